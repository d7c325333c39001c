package com.game.screen;

import com.game.media.BitmapUtils;

/**
 * Frees all board images after a one-second delay, then tells MemoryBoard it may restart.
 */
final class BitmapRecycler extends Thread 
{
	@Override
	public final void run() 
	{

		try 
		{
			// The delay gives any frame still drawing these bitmaps time to finish before they are
			// recycled.
			Thread.sleep(1000L);
		} catch (InterruptedException e) 
		{

			e.printStackTrace();
		}

		// 回收卡牌相关
		BitmapUtils.recycleBitmaps(MemoryBoard.cardFrames);
		BitmapUtils.recycleBitmaps(MemoryBoard.cardFaces);

		BitmapUtils.recycleIfUnused(MemoryBoard.background);
		BitmapUtils.recycleIfUnused(MemoryBoard.cardBack);
		BitmapUtils.recycleIfUnused(MemoryBoard.backButton);

		// Runs last, only after every board bitmap has been handed to the recycler.
		MemoryBoard.allowRestart();
	}
}
