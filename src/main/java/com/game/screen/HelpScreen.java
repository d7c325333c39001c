/*
 * Runs the first-play tutorial as a numbered sequence of steps. For each step, draw shows a
 * blinking highlight and a caption bitmap near the HUD control that step covers. checkStep gates
 * player actions against the current step, and update advances the step six ticks after the
 * matching action is accepted. All state is static and shared by these methods, and init must run
 * before draw because draw indexes helpBitmaps and helpAnimator. After the last step a panel waits
 * for a tap on okButtonArea, which ends the tutorial.
 */
package com.game.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.game.sprite.Animation2;
import com.a.a.a.ui.GameHud;
import com.game.media.BitmapUtils;
import com.a.a.storage.DataSaver;
import com.a.a.storage.SizeCalculator;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

public final class HelpScreen 
{
	// 局部
	public static byte step = 1;
	private static int counter = 0;

	// 图片
	private static Bitmap[] helpBitmaps;

	// 矩阵
	static Matrix matrix = new Matrix();

	// 跳转
	private static int pageTick;
	/**
	 * checkStep sets this when the current step's action is accepted. While it is true, update
	 * counts pageTick up to 5 and then advances step, and repeated matching actions do not restart
	 * the count.
	 */
	private static boolean pageAnimating;

	/**
	 * Passes any bitmaps from an earlier run to BitmapUtils.clearRecycled, resets step to 1 and
	 * the page counters, then decodes all 17 tutorial bitmaps and rebuilds helpAnimator. blinkTick
	 * is not reset, so the blink phase carries over from a previous run.
	 */
	public static void init() 
	{
		// 回收
		BitmapUtils.clearRecycled(helpBitmaps);

		helpBitmaps = null;
		pageAnimating = false;
		step = 1;
		pageTick = 0;

		// 图片
		helpBitmaps = new Bitmap[17];
		// Indices 0 to 15 hold help1 to help16 and index 16 holds helpwuqikuang; draw never reads
		// indices 0, 1, 2 or 8.
		helpBitmaps[0] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help1);
		helpBitmaps[1] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help2);
		helpBitmaps[2] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help3);
		helpBitmaps[3] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help4);
		helpBitmaps[4] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help5);
		helpBitmaps[5] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help6);
		helpBitmaps[6] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help7);
		helpBitmaps[7] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help8);
		helpBitmaps[8] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help9);
		helpBitmaps[9] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help10);
		helpBitmaps[10] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help11);
		helpBitmaps[11] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help12);
		helpBitmaps[12] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help13);
		helpBitmaps[13] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help14);
		helpBitmaps[14] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help15);
		helpBitmaps[15] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.help16);
		helpBitmaps[16] = BitmapUtils.decodeRawResource(GameView.hostActivity,
				R.drawable.helpwuqikuang);

		// 动画
		helpAnimator = new Animation2(SpriteBank.ultimateHintFrames, 0,
				new int[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2,
						2, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5,
						6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 7 });
	}

	// 触碰
	private static RectF okButtonArea = new RectF(
			// -->左
			BitmapUtils.scaleByWidth854(345.0f), // 基准值
			// -->上
			BitmapUtils.scaleByHeight480(261.0f), // 基准值
			// -->右
			BitmapUtils.scaleByWidth854(515.0f),
			// -->下
			BitmapUtils.scaleByHeight480(335.0f));

	/**
	 * init builds this from SpriteBank.ultimateHintFrames with an index list naming frames 0 to 7
	 * six times each, 48 entries in all. Only step 8 uses it.
	 */
	public static Animation2 helpAnimator; // 动画

	/**
	 * update cycles this through 0 to 31. draw shows a step's highlight only while it is below 5,
	 * so the highlight is on for ticks 0 to 4 and off for ticks 5 to 31, 5 of every 32 updates.
	 */
	private static int blinkTick;

	/**
	 * Only step 11 reacts, and only inside okButtonArea. After the tap, step 0 has no case in
	 * draw, so nothing is drawn, and tutorialDone = 1 makes checkStep accept every action.
	 */
	public static void onTouch(float x, float y) 
	{
		// 最终画面
		if (step == 11) 
		{
			// 确认按钮
			if (okButtonArea.contains(x, y)) 
			{
				step = 0;

				// 标记帮助已完成
				LevelMapScreen.saveData.tutorialDone = 1;
			}
		}
	}

	public static void draw(Canvas canvas) 
	{
		// Steps 1 and 2 point at the two move buttons, 3 to 6 at action buttons 2, 1, 0 and 3, 8
		// plays helpAnimator, 9 and 10 point at the pause and shop buttons, and 11 shows the final
		// panel; steps 0 and 7 draw nothing.
		switch (step) 
		{

		case 1:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.uniformMatrix);
				// The highlight starts scaledDp5 left of the button and scaledDp15 (scaledDp10
				// plus scaledDp5) above its top edge; the caption is drawn afterwards, so it is
				// painted over the highlight where they overlap.
				matrix
						.postTranslate(
								GameSceneRenderer.moveButtonRects[0].left
										- BitmapUtils.scaledDp5,
								GameSceneRenderer.moveButtonRects[0].top
										- BitmapUtils.scaledDp10
										- BitmapUtils.scaledDp5);
				canvas.drawBitmap(helpBitmaps[14], matrix, null);
			}

			// The caption on steps 1 and 2 uses uniformMatrix; the other steps use scaleMatrix.
			matrix.set(BitmapUtils.uniformMatrix);
			matrix.postTranslate(
					GameSceneRenderer.moveButtonRects[0].left
							- BitmapUtils.scaledDp20,
					GameSceneRenderer.moveButtonRects[0].top
							- BitmapUtils.scaledDp50);
			canvas.drawBitmap(helpBitmaps[13], matrix, null);
			break;

		case 2:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.uniformMatrix);
				matrix
						.postTranslate(
								GameSceneRenderer.moveButtonRects[1].left
										- BitmapUtils.scaledDp5,
								GameSceneRenderer.moveButtonRects[1].top
										- BitmapUtils.scaledDp10
										- BitmapUtils.scaledDp5);
				canvas.drawBitmap(helpBitmaps[14], matrix, null);
			}

			matrix.set(BitmapUtils.uniformMatrix);
			matrix.postTranslate(
					GameSceneRenderer.moveButtonRects[1].left
							- BitmapUtils.scaledDp20,
					GameSceneRenderer.moveButtonRects[1].top
							- BitmapUtils.scaledDp50);
			canvas.drawBitmap(helpBitmaps[9], matrix, null);
			break;

		case 3:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.scaleMatrix);
				// All action-button steps share helpBitmaps[10] as the highlight, offset scaledDp7
				// left and scaledDp15 up; only the caption image and its offset differ per button.
				matrix
						.postTranslate(
								GameSceneRenderer.actionButtonRects[2].left
										- BitmapUtils.scaledDp7,
								GameSceneRenderer.actionButtonRects[2].top
										- BitmapUtils.scaledDp10
										- BitmapUtils.scaledDp5);
				canvas.drawBitmap(helpBitmaps[10], matrix, null);
			}

			matrix.set(BitmapUtils.scaleMatrix);
			matrix.postTranslate(GameSceneRenderer.actionButtonRects[2].left,
					GameSceneRenderer.actionButtonRects[2].top
							- BitmapUtils.scaledDp50);
			canvas.drawBitmap(helpBitmaps[6], matrix, null);
			break;

		case 4:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.scaleMatrix);
				matrix
						.postTranslate(
								GameSceneRenderer.actionButtonRects[1].left
										- BitmapUtils.scaledDp7,
								GameSceneRenderer.actionButtonRects[1].top
										- BitmapUtils.scaledDp10
										- BitmapUtils.scaledDp5);
				canvas.drawBitmap(helpBitmaps[10], matrix, null);
			}

			matrix.set(BitmapUtils.scaleMatrix);
			matrix
					.postTranslate(
							GameSceneRenderer.actionButtonRects[1].left
									- BitmapUtils.scaledDp30,
							GameSceneRenderer.actionButtonRects[1].top
									- BitmapUtils.scaledDp50);
			canvas.drawBitmap(helpBitmaps[7], matrix, null);
			break;

		case 5:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.scaleMatrix);
				matrix
						.postTranslate(
								GameSceneRenderer.actionButtonRects[0].left
										- BitmapUtils.scaledDp7,
								GameSceneRenderer.actionButtonRects[0].top
										- BitmapUtils.scaledDp10
										- BitmapUtils.scaledDp5);
				canvas.drawBitmap(helpBitmaps[10], matrix, null);
			}

			matrix.set(BitmapUtils.scaleMatrix);
			matrix
					.postTranslate(
							GameSceneRenderer.actionButtonRects[0].left
									- BitmapUtils.scaledDp30
									- BitmapUtils.scaledDp5,
							GameSceneRenderer.actionButtonRects[0].top
									- BitmapUtils.scaledDp50);
			canvas.drawBitmap(helpBitmaps[5], matrix, null);
			break;

		case 6:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.scaleMatrix);
				matrix
						.postTranslate(
								GameSceneRenderer.actionButtonRects[3].left
										- BitmapUtils.scaledDp7,
								GameSceneRenderer.actionButtonRects[3].top
										- BitmapUtils.scaledDp10
										- BitmapUtils.scaledDp5);
				canvas.drawBitmap(helpBitmaps[10], matrix, null);
			}

			matrix.set(BitmapUtils.scaleMatrix);
			matrix
					.postTranslate(
							GameSceneRenderer.actionButtonRects[3].left
									- BitmapUtils.scaledDp20,
							GameSceneRenderer.actionButtonRects[3].top
									- BitmapUtils.scaledDp50);
			canvas.drawBitmap(helpBitmaps[16], matrix, null);
			break;

		case 8:
			// 映射对齐
			helpAnimator.setPosition(-45.0F, -10.0F);
			helpAnimator.drawNormal(canvas, null);
			helpAnimator.nextFrame();

			break;

		case 9:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.scaleMatrix);
				// The pause highlight is pinned to y = 0 and shifted right by scaledDp4, while the
				// caption sits scaledDp5 below the button's bottom edge.
				matrix.postTranslate(
						GameHud.pauseButtonRect.left + BitmapUtils.scaledDp4,
						0.0F);
				canvas.drawBitmap(helpBitmaps[12], matrix, null);
			}

			matrix.set(BitmapUtils.scaleMatrix);
			matrix.postTranslate(GameHud.pauseButtonRect.left
					- BitmapUtils.scaledDp10 - BitmapUtils.scaledDp5,
					GameHud.pauseButtonRect.bottom + BitmapUtils.scaledDp5);
			canvas.drawBitmap(helpBitmaps[11], matrix, null);
			break;

		case 10:
			if (blinkTick < 5) 
			{
				// 闪烁
				matrix.set(BitmapUtils.scaleMatrix);
				matrix.postTranslate(
						GameHud.shopButtonRect.left - BitmapUtils.scaledDp8,
						0.0F);
				canvas.drawBitmap(helpBitmaps[4], matrix, null);
			}

			matrix.set(BitmapUtils.scaleMatrix);
			matrix.postTranslate(GameHud.shopButtonRect.left
					- BitmapUtils.scaledDp5 - BitmapUtils.scaledDp10,
					GameHud.shopButtonRect.bottom + BitmapUtils.scaledDp5);
			canvas.drawBitmap(helpBitmaps[3], matrix, null);
			break;

		case 11:

			// 最终画面
			matrix.set(BitmapUtils.scaleMatrix);
			matrix.postTranslate(
					// -->左
					BitmapUtils.scaleByWidth854(289.0f),
					// -->上
					BitmapUtils.scaleByHeight480(145.0f));
			canvas.drawBitmap(helpBitmaps[15], matrix, null);
			break;
		}
	}

	/**
	 * Returns whether the action for stepValue is allowed. Before the tutorial is done, a later
	 * step's action is refused, and an earlier step's action is allowed without advancing. The
	 * current step's action is allowed and starts the page advance unless one is already running.
	 * Example: with step 3, checkStep(5) is false, checkStep(2) is true, and checkStep(3) is true
	 * and sets pageAnimating. Once tutorialDone is non-zero, every call returns true.
	 */
	public static boolean checkStep(int stepValue) 
	{
		// 帮助尚未完成
		if (LevelMapScreen.saveData.tutorialDone == 0) 
		{

			// 未达合理值
			if (stepValue > step) 
			{
				return false;
			}

			if (stepValue < step) 
			{
				if (stepValue == 8) 
				{
					// Step 8's action refills SizeCalculator.energy to 1000, whether it is
					// repeated or newly accepted.
					SizeCalculator.energy = 1000;
				}

			} else if (!pageAnimating) 
			{
				// 局部值重置
				pageTick = 0;
				pageAnimating = true;

				if (stepValue == 8) 
				{
					SizeCalculator.energy = 1000;
				}
			}
		}

		return true;
	}

	/**
	 * When an advance is pending, pageTick climbs from 0 to 5 and the next call moves step on, so
	 * step changes on the sixth update after checkStep accepted it. Steps below 10 go up by one,
	 * and leaving step 10 jumps straight to the panel at step 11.
	 */
	public static void update() 
	{
		// 跳转处理
		if (pageAnimating) 
		{
			if (pageTick < 5)
			{
				pageTick++;
			} else 
			{
				pageTick = 0;
				pageAnimating = false;
				
				if (step < 10) 
				{
					step++;
				} else 
				{
					// The save happens before saveData.skillCharges2 is set to 9 and before the OK tap sets tutorialDone
					// to 1.
					DataSaver.saveData(GameView.hostActivity,
							LevelMapScreen.saveData);

					step = 11;
					LevelMapScreen.saveData.skillCharges2 = 9;
				}
			}
		}

		// 闪烁频率
		if (blinkTick <= 30) 
		{
			blinkTick++;
		} else 
		{
			blinkTick = 0;
		}
	}
}
