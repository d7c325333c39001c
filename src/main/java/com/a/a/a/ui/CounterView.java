/*
 * Draws a combo count near the right edge of the screen from a digit strip image, with a second
 * image beside it. increment() raises the count and restarts its animation; draw() shows enlarged
 * digits for the first six draws of each new count, then the normal ones at alpha 160. The count
 * is hidden 22 draws after the last increment by setting it to 0.
 */
package com.a.a.a.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.effect.AchievementBanner;
import com.game.media.BitmapUtils;
import com.game.screen.SpriteBank;
import com.cyletia.timer.GameView;

public final class CounterView {
	/**
	 * Static, so every CounterView shares it and each constructor sets its alpha to 160 again.
	 */
	private static final Paint paint = new Paint();
	private final float gapWide;
	private final float gap;
	private int count;
	private int frame;
	private float progress;
	private float y;
	private float digitWidth;
	private float digitHeight;
	private float startX;
	private Bitmap[] enlargedImages;
	private final float enlargedCellWidth;
	private final float enlargedCellHeight;
	private final float gapX;
	private final float gapY;
	private final float gapYWide;
	private final float gapXWide;

	public CounterView() {
		this.gap = BitmapUtils.scaleByHeight480(10);
		this.gapWide = this.gap * 1.4f;
		this.y = BitmapUtils.scaleByHeight480(80);
		// The strip holds ten digit cells side by side, so one cell is a tenth of its width.
		this.digitWidth = SpriteBank.comboDigitImages[0].getWidth() / 10.0f;
		this.digitHeight = SpriteBank.comboDigitImages[0].getHeight();
		this.startX = (GameView.screenWidth - this.digitWidth * 2);
		this.enlargedImages = new Bitmap[2];
		this.enlargedImages[0] = BitmapUtils
				.enlargeBitmap(SpriteBank.comboDigitImages[0]);
		this.enlargedImages[1] = BitmapUtils
				.enlargeBitmap(SpriteBank.comboDigitImages[1]);
		this.enlargedCellWidth = enlargedImages[0].getWidth() / 10.0f;
		this.enlargedCellHeight = enlargedImages[0].getHeight();
		this.gapX = BitmapUtils.scaleByWidth800(18);
		this.gapY = BitmapUtils.scaleByHeight480(0);
		this.gapYWide = this.gapY * 1.4f;
		this.gapXWide = this.gapX * 1.4f;
		paint.setAlpha(160);
	}

	public final void increment() {
		count += 1;
		this.progress = 0f;
		this.frame = 0;
		// The hundredth increment unlocks achievement 8 and resets the count, so 100 is never
		// shown.
		if (count > 99) {
			AchievementBanner.unlock(8);
			count = 0;
		}
	}

	public final void draw(final Canvas canvas) {
		if (count > 0) {
			final int[] digits = BitmapUtils.digitsReversed6(count);
			this.frame += 1;
			// A count of 1 skips the enlarged frames and starts with the normal digits.
			if (frame <= 6 && count != 1) {
				for (int i = 0; i < digits.length; i++) {
					// With more than one digit, index 0 goes right of startX and all other indices
					// share the left slot.
					if ((digits.length > 1) && (i == 0))
						BitmapUtils.drawClipped(canvas, null, startX
								+ gapXWide - 20, this.y, enlargedCellWidth, enlargedCellHeight,
								digits[i], enlargedImages[0]);
					else
						BitmapUtils.drawClipped(canvas, null, startX - gapXWide
								- 20, y, enlargedCellWidth, enlargedCellHeight, digits[i],
								enlargedImages[0]);
				}
				canvas.drawBitmap(enlargedImages[1], startX - enlargedCellWidth - enlargedCellWidth / 2
						- 50, y, null);
			} else {
				for (int i = 0; i < digits.length; i++) {
					if ((digits.length > 1) && (i == 0))
						BitmapUtils.drawClipped(canvas, paint, startX + gapX
								- 20, y, digitWidth, digitHeight, digits[i],
								SpriteBank.comboDigitImages[0]);
					else
						BitmapUtils.drawClipped(canvas, paint, startX - gapX
								- 20, y, digitWidth, digitHeight, digits[i],
								SpriteBank.comboDigitImages[0]);
				}
				canvas.drawBitmap(SpriteBank.comboDigitImages[1], startX
						- digitWidth - digitWidth / 2 - 50, y, null);
			}
			// progress climbs from 0 to 21 over 21 draws; the 22nd draw still shows the count and
			// then clears it.
			if (this.progress <= 20) {
				progress += 1;
			} else {
				count = 0;
			}
		}
	}

}
