package com.game.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.GameScreen;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

import java.util.HashMap;

/**
 * 
 * 闯关失败
 * 
 */
public final class GiftScreen 
{
	// 动画
	private static byte introFrame = 0;
	/**
	 * introFrame and outroFrame index transitionCloseFrames and transitionOpenFrames, and each stops one short
	 * of its array length.
	 */
	private static byte outroFrame = 0;
	public static boolean showingSecondPhase;
	private static boolean finished;

	// 动画
	private static byte frameIndex = -1;
	/**
	 * frames holds seven slots, but only slots 0 to 4 are ever loaded; null means the failure
	 * images still have to be loaded.
	 */
	private static Bitmap[] frames;
	private static byte tickCounter = 0;

	// 触碰
	private static RectF packArea = new RectF(
	// -->左
			BitmapUtils.scaleByWidth854(668.0f), // 基准值
			// -->上
			BitmapUtils.scaleByHeight480(198.0f), // 基准值
			// -->右
			BitmapUtils.scaleByWidth854(854.0f),
			// -->下
			BitmapUtils.scaleByHeight480(240.0f));

	private static RectF weaponsArea = new RectF(
	// -->左
			BitmapUtils.scaleByWidth854(668.0f), // 基准值
			// -->上
			BitmapUtils.scaleByHeight480(303.0f), // 基准值
			// -->右
			BitmapUtils.scaleByWidth854(854.0f),
			// -->下
			BitmapUtils.scaleByHeight480(346.0f));

	private static RectF mapArea = new RectF(
	// -->左
			BitmapUtils.scaleByWidth854(626.0f), // 基准值
			// -->上
			BitmapUtils.scaleByHeight480(412.0f), // 基准值
			// -->右
			BitmapUtils.scaleByWidth854(854.0f),
			// -->下
			BitmapUtils.scaleByHeight480(457.0f));

	// ################################
	// 失败动画逐帧推进
	// ################################
	public static final void update() 
	{
		// 第一次开始
		if (!finished) 
		{
			// 第二次开始
			if (!showingSecondPhase) 
			{
				// Phase one steps through transitionCloseFrames one frame per update. On its last frame
				// it loads the first failure image, resets PlayScene and switches to scene state
				// 5.
				if (introFrame < SpriteBank.transitionCloseFrames.length - 1) 
				{
					introFrame++;
				} else 
				{
					if (frames == null) 
					{
						frames = new Bitmap[7];
						frameIndex = 0;
						frames[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shibai0001);
					}

					// 第二次初始化
					PlayScene.clearScores();
					showingSecondPhase = true;

					// 跳转场景
					GameSceneRenderer.sceneState = 5;
				}
			} else 
			{
				// Phase two plays transitionOpenFrames once, then marks the sequence finished and clears
				// both counters for the next failure.
				if (outroFrame < SpriteBank.transitionOpenFrames.length - 1) 
				{
					outroFrame++;
				} else 
				{
					introFrame = outroFrame = 0;
					finished = true;
					showingSecondPhase = false;
				}
			}
		}

		// 第二次动画, 镜头时间, 逐帧
		if (finished) 
		{
			// 合理时间范围
			if (tickCounter < 5) 
			{
				// Advances one failure image every 5 updates: 0 to 1 to 2 to 3 to 4. Once
				// frameIndex is 4, no case matches and that image stays on screen.
				tickCounter++;

				// 最终步骤
				if (tickCounter == 5) 
				{
					switch (frameIndex) 
					{
					case 0:
						frames[1] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shibai0002);
						frameIndex = 1;
						break;
					case 1:
						frames[2] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shibai0003);
						frameIndex = 2;
						// 回收前一个
						BitmapUtils.recycleIfRecycled(frames[1]);
						break;
					case 2:
						frames[3] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shibai0004);
						frameIndex = 3;
						// 回收前一个
						BitmapUtils.recycleIfRecycled(frames[2]);
						break;
					case 3:
						frames[4] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shibai0005);
						frameIndex = 4;
						// 回收前一个
						BitmapUtils.recycleIfRecycled(frames[3]);
						break;

					}
					tickCounter = 0;
				}
			}
		}
	}

	/**
	 * While MemoryBoard is visible, all touches go to it and the gift areas are ignored.
	 */
	public static final void onTouch(float x, float y) 
	{
		if (MemoryBoard.visible) 
		{
			MemoryBoard.handleTouch(x, y);
		} else if (packArea.contains(x, y)) 
		{
			System.out.println("da libao");
			SoundPlayer.playEffect(0);

			// 生命恢复满，更新模式。
			GameHud.lives = 20;
			GameView.gameState = 3;
			LevelScene.mode = 1;

			// 重置终止标志
			GameSceneRenderer.sceneState = 0;
			GameSceneRenderer.showFailScreen = false;
			// Clearing finished and nulling frames makes the next failure start again from the
			// intro and reload frame 0.
			finished = false;
			showingSecondPhase = false;
			introFrame = outroFrame = 0;

			// 回收重置帧画面
			BitmapUtils.clearRecycled(frames);
			frames = null;

			// 播放按钮声音
			SoundPlayer.playEffect(0);

			// 游戏场景启动
			GameScreen.startGame();
			GameScreen.menuOpen = true;
			new HashMap<String, String>().put("level", Integer
					.toString(GameHud.phase));
		} else if (weaponsArea.contains(x, y)) 
		{
			System.out.println("wuqi libao");
			SoundPlayer.playEffect(0);

			// 生命恢复满，更新模式。
			GameHud.lives = 20;
			GameView.gameState = 3;
			LevelScene.mode = 1;

			// 重置终止标志
			GameSceneRenderer.sceneState = 0;
			GameSceneRenderer.showFailScreen = false;
			finished = false;
			showingSecondPhase = false;
			introFrame = outroFrame = 0;

			// 回收重置帧画面
			BitmapUtils.clearRecycled(frames);
			frames = null;

			// 游戏场景启动
			GameScreen.startGame();
			GameScreen.currentPage = 4;
			GameScreen.activeSkill = 6;
			new HashMap<String, String>().put("level", Integer
					.toString(GameHud.phase));
		} else if (mapArea.contains(x, y)) 
		{
			SoundPlayer.playEffect(0);

			// 生命恢复满。
			GameHud.lives = 20;
			GameView.gameState = 3;
			LevelScene.mode = 1;
			
			// 重置终止标志
			GameSceneRenderer.sceneState = 0;
			GameSceneRenderer.showFailScreen = false;
			finished = false;
			showingSecondPhase = false;
			introFrame = outroFrame = 0;

			// 回收重置帧画面
			BitmapUtils.clearRecycled(frames);
			frames = null;
			
			new HashMap<String, String>().put("level", Integer
					.toString(GameHud.phase));
		}
	}

	public static final void draw(Canvas canvas) 
	{
		// 第一次执行
		if (!finished) 
		{
			// 第二次达成
			if (!showingSecondPhase) 
			{
				canvas.drawBitmap(SpriteBank.transitionCloseFrames[introFrame],
						BitmapUtils.scaleMatrix, null);
			} else 
			{
				// 第二次镜头
				if (frames != null) 
				{
					canvas.drawBitmap(frames[frameIndex],
							BitmapUtils.scaleMatrix, null);
				}

				// 第二次动画执行
				if (!finished) 
				{
					canvas.drawBitmap(SpriteBank.transitionOpenFrames[outroFrame],
							BitmapUtils.scaleMatrix, null);
				}
			}
		} else 
		{
			if (MemoryBoard.visible) 
			{
				MemoryBoard.draw(canvas);
			} else 
			{
				// Relies on frames being loaded; it is non-null whenever finished is true, because
				// phase one loads it first.
				canvas.drawBitmap(frames[frameIndex], BitmapUtils.scaleMatrix,
						null);
			}
		}
	}
}
