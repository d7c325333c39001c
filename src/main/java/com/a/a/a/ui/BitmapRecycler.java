package com.a.a.a.ui;

import com.game.media.BitmapUtils;

/**
 * Frees the GameScreen bitmaps after a one-second delay, then signals BitmapLoader by setting
 * bitmapsReleased to true.
 */
final class BitmapRecycler extends Thread {
	@Override
	public final void run() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		BitmapUtils.clearRecycled(GameScreen.sprites);
		BitmapUtils.clearRecycled(GameScreen.flashFrames);
		BitmapUtils.clearRecycled(GameScreen.overlayFrames);
		GameScreen.flashFrames = null;
		// overlayFrames is recycled but not set to null.
		GameScreen.sprites = null;
		GameScreen.bitmapsReleased = true;
	}
}
