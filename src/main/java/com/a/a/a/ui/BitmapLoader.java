/*
 * Rebuilds the bitmap arrays that GameScreen draws from and then switches the game on, all on a
 * separate thread. It spins until GameScreen.bitmapsReleased is true. It then restores button
 * textures and the tutorial typewriter, prepares the screen, and decodes resources into fresh
 * flashFrames, sprites and overlayFrames arrays. After that it closes the wait dialog and clears
 * the flag. It lays out the screen unless a reset is pending, anchors overlayOffset on the first
 * slot, and finally sets gameRunning and spawns the save button.
 */
package com.a.a.a.ui;

import android.graphics.Bitmap;

import com.game.media.BitmapUtils;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * Background loader that rebuilds every bitmap array on GameScreen, then starts the game. It pairs
 * with BitmapRecycler through the GameScreen.bitmapsReleased handshake flag.
 */
final class BitmapLoader extends Thread {
	@Override
	public final void run() {
		// wait until the previously loaded bitmaps have been released
		do {
		} while (!GameScreen.bitmapsReleased);
		// BitmapRecycler nulls sprites and flashFrames just before it sets the flag, so without
		// this wait it could wipe out the arrays built below.
		GameScreen.restoreButtonTextures();
		GameScreen.restoreTutorialTypewriter();
		GameScreen.prepareScreen();
		// Only indices 0, 1, 2, 3, 5, 7, 9, 10, 11, 12, 15, 16 and 17 are filled below, so slots
		// 4, 6, 8, 13, 14 and 18 stay null after this method.
		GameScreen.sprites = new Bitmap[19];
		GameScreen.flashFrames = new Bitmap[13];
		// Every flashFrames entry passes through scaleToFit800. Entries 0 to 5 and 6 to 12 come
		// from two separate numbered image sets.
		GameScreen.flashFrames[0] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity,
						R.drawable.guomaitishi1));
		GameScreen.flashFrames[1] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity,
						R.drawable.guomaitishi2));
		GameScreen.flashFrames[2] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity,
						R.drawable.guomaitishi3));
		GameScreen.flashFrames[3] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity,
						R.drawable.guomaitishi4));
		GameScreen.flashFrames[4] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity,
						R.drawable.guomaitishi5));
		GameScreen.flashFrames[5] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity,
						R.drawable.guomaitishi6));
		GameScreen.flashFrames[6] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.sm1));
		GameScreen.flashFrames[7] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.sm2));
		GameScreen.flashFrames[8] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.sm3));
		GameScreen.flashFrames[9] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.sm4));
		GameScreen.flashFrames[10] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.sm5));
		GameScreen.flashFrames[11] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.sm6));
		GameScreen.flashFrames[12] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.sm7));
		// Sprites 0 to 7 are kept at their decoded size, while sprites 9 to 17 are passed through
		// scaleToFit800.
		GameScreen.sprites[0] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.shop_common);
		GameScreen.sprites[1] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.pom);
		GameScreen.sprites[2] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.atk);
		GameScreen.sprites[3] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.qxj);
		GameScreen.sprites[5] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.shop_weapon);
		GameScreen.sprites[7] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.gm2);
		GameScreen.sprites[9] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.zhi));
		GameScreen.sprites[10] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.shuzihong));
		GameScreen.sprites[11] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.shuzida));
		GameScreen.sprites[12] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.wqsdflag));
		GameScreen.sprites[15] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.wqguomai));
		GameScreen.sprites[16] = BitmapUtils.scaleToFit800(BitmapUtils
				.decodeRawResource(GameView.hostActivity, R.drawable.hgang));
		GameScreen.sprites[17] = BitmapUtils
				.scaleToFit800(BitmapUtils.decodeRawResource(
						GameView.hostActivity, R.drawable.shiyongcishu));
		GameScreen.overlayFrames = new Bitmap[4];
		GameScreen.overlayFrames[0] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.xs1);
		GameScreen.overlayFrames[1] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.huangbu);
		GameScreen.overlayFrames[2] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.bm);
		GameScreen.overlayFrames[3] = BitmapUtils.decodeRawResource(
				GameView.hostActivity, R.drawable.bm2);
		// The dialog is closed only after every decode has finished. The null check covers runs
		// where no wait dialog was shown.
		if (GameScreen.waitDialog != null) {
			GameScreen.waitDialog.dismiss();
		}
		// Clearing the flag makes the next loader wait again until the recycler signals a new
		// release.
		GameScreen.bitmapsReleased = false;
		if (!GameScreen.resetPending) {
			GameScreen.initLayout();
			GameScreen.applyLayoutMetrics();
			// This reads sprites[9], so it must stay after that sprite is decoded.
			GameScreen.iconSpacing = GameScreen.sprites[9].getWidth();
		}
		// Matrix.set copies the scale into overlayOffset, and postTranslate then moves it after
		// scaling. For example, a slot rect of (100, 50, 300, 150) shifts it by centerX 200 and
		// top 50.
		GameScreen.overlayOffset.set(BitmapUtils.scaleMatrix);
		GameScreen.overlayOffset.postTranslate(GameScreen.slotRects[0].centerX(),
				GameScreen.slotRects[0].top);
		// Set only after every array and overlayOffset are ready, since the game starts reading
		// them once it runs.
		GameScreen.gameRunning = true;
		GameScreen.spawnSaveButton();
	}
}
