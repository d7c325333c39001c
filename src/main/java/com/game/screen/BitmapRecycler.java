/*
 * Background thread that sleeps one second, then passes MemoryBoard's cardFrames, cardFaces,
 * background, cardBack and backButton bitmaps to BitmapUtils and finally calls
 * MemoryBoard.allowRestart.
 */
package com.game.screen;

import com.game.media.BitmapUtils;

final class BitmapRecycler extends Thread 
{
	@Override
	public final void run() 
	{

		try 
		{
			Thread.sleep(1000L);
		} catch (InterruptedException e) 
		{

			e.printStackTrace();
		}

		// 回收卡牌相关
		BitmapUtils.clearRecycled(MemoryBoard.cardFrames);
		BitmapUtils.clearRecycled(MemoryBoard.cardFaces);

		BitmapUtils.recycleIfRecycled(MemoryBoard.background);
		BitmapUtils.recycleIfRecycled(MemoryBoard.cardBack);
		BitmapUtils.recycleIfRecycled(MemoryBoard.backButton);

		MemoryBoard.allowRestart();
	}
}
