/*
 * Loads MemoryBoard's bitmaps and data on a background thread, then shows the board. It waits
 * until MemoryBoard.canRestart is true, then decodes background, cardBack, backButton, one card
 * frame and thirty card faces into MemoryBoard's static fields. It then loads achievements, builds
 * the board layout on the first run, sets visible and dismisses the wait dialog. BitmapRecycler
 * works on the same fields, passing them to BitmapUtils before calling allowRestart.
 */
package com.game.screen;

import android.graphics.Bitmap;

import com.game.media.BitmapUtils;
import com.game.media.BoardLayout;
import com.a.a.storage.AchievementStore;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

final class ResourceLoader extends Thread 
{

	/**
	 * Polls MemoryBoard.canRestart in an empty loop; nothing loads until it reads true, and if it
	 * never does, this thread never finishes.
	 */
	@Override
	public final void run() 
	{
		// 等待重启游戏
		while (!MemoryBoard.canRestart) 
		{
		}

		// 游戏基本素材加载
		MemoryBoard.bobStep = BitmapUtils.scaledDp1;
		MemoryBoard.background = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.chengjiubj);
		MemoryBoard.cardBack = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.chengjiusuo);
		MemoryBoard.backButton = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.back);

		// 卡牌框架图片加载
		MemoryBoard.cardFrames = new Bitmap[5];
		// cardFrames gets five slots but only index 4 is filled; this method leaves indices 0 to 3
		// null.
		MemoryBoard.cardFrames[4] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hza0005);

		// 卡牌正面图片加载
		MemoryBoard.cardFaces = new Bitmap[30];
		// Indices 0 to 14 load cj001 to cj015 in order.
		MemoryBoard.cardFaces[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj001);
		MemoryBoard.cardFaces[1] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj002);
		MemoryBoard.cardFaces[2] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj003);
		MemoryBoard.cardFaces[3] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj004);
		MemoryBoard.cardFaces[4] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj005);
		MemoryBoard.cardFaces[5] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj006);
		MemoryBoard.cardFaces[6] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj007);
		MemoryBoard.cardFaces[7] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj008);
		MemoryBoard.cardFaces[8] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj009);
		MemoryBoard.cardFaces[9] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj010);
		MemoryBoard.cardFaces[10] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj011);
		MemoryBoard.cardFaces[11] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj012);
		MemoryBoard.cardFaces[12] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj013);
		MemoryBoard.cardFaces[13] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj014);
		MemoryBoard.cardFaces[14] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.cj015);
		// From index 15 the resource suffixes run 16, 19, 17, 18, 20 onward, so index 16 holds
		// hzb0019; reordering these lines changes which face each index shows.
		MemoryBoard.cardFaces[15] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0016);
		MemoryBoard.cardFaces[16] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0019);
		MemoryBoard.cardFaces[17] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0017);
		MemoryBoard.cardFaces[18] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0018);
		MemoryBoard.cardFaces[19] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0020);
		MemoryBoard.cardFaces[20] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0021);
		MemoryBoard.cardFaces[21] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0022);
		MemoryBoard.cardFaces[22] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0023);
		MemoryBoard.cardFaces[23] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0024);
		MemoryBoard.cardFaces[24] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0025);
		MemoryBoard.cardFaces[25] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0026);
		MemoryBoard.cardFaces[26] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0027);
		MemoryBoard.cardFaces[27] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0028);
		MemoryBoard.cardFaces[28] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0029);
		MemoryBoard.cardFaces[29] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hzb0030);

		// 初始化成就系统
		AchievementStore.loadAchievements(GameView.hostActivity);

		// The layout is created and placed only on the first run; later restarts reuse
		// the existing layout.
		if (MemoryBoard.layout == null) 
		{
			MemoryBoard.layout = new BoardLayout();
			MemoryBoard.initLayout();
		}
		
		// Set only after every image and the layout are ready; once it is true, GiftScreen sends
		// touches and drawing to MemoryBoard.
		MemoryBoard.visible = true;

		// 关闭等待
		MemoryBoard.waitDialog.dismiss();
	}
}
