/*
 * Static helpers that show one stage icon centred above the middle of the screen, fade it out and
 * free it, and blink a second icon at a caller-given spot. show() must run before fadeStep() and
 * draw() for a stage; nextFrame() drives the blink that drawAt() reads.
 */
package com.a.a.a.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.game.media.BitmapUtils;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

public final class FadeIcon {
	private static int steps = 0;
	private static final Paint paint = new Paint();
	private static int alpha = 255;
	private static Bitmap icon;
	private static final Matrix matrix = new Matrix();
	private static int frame;
	private static Bitmap pulseIcon = BitmapUtils.decodeRawResource(
			GameView.hostActivity, R.drawable.jg);
	private static float iconOffset = (BitmapUtils.scaledDp10 + BitmapUtils.scaledDp40 * 3);

	public static final void fadeStep() {
		// steps -1 means nothing to draw; after 50 steps alpha fades by 5 per step, 51 steps from
		// 255 to 0.
		if (steps != -1) {
			steps += 1;
			if (steps >= 50)
				if (alpha - 5 <= 0)
					alpha = 0;
				else
					alpha -= 5;
		}
	}

	public static final void show(int stage) {
		icon = BitmapUtils.decodeRawResource(GameView.hostActivity,
				(stage - 1) + 2130838110);
		int width = (int) BitmapUtils.scaleByWidth800(icon.getWidth());
		int height = (int) BitmapUtils.scaleByHeight480(icon.getHeight());
		matrix.set(BitmapUtils.scaleMatrix);
		// Centres the scaled icon horizontally and lifts it 80 scaled pixels above the vertical
		// centre.
		matrix.postTranslate(
				(GameView.screenWidth - width) >> 1,
				((GameView.screenHeight - height) >> 1)
						- BitmapUtils.scaleByHeight480(80));
		alpha = 255;
		// Stages 4 and 10 start at 40, so the fade begins after 10 steps instead of 50.
		if ((stage == 4) || (stage == 10))
			steps = 40;
		else
			steps = 0;
		System.out.println(steps + "setNameBeginsetNameBegin" + stage);
	}

	public static final void draw(Canvas canvas) {
		if (steps != -1) {
			paint.setAlpha(alpha);
			canvas.drawBitmap(icon, matrix, paint);
			// After the fully transparent draw the bitmap is recycled and steps becomes -1,
			// stopping fadeStep and draw until the next show.
			if (alpha == 0) {
				icon.recycle();
				icon = null;
				steps = -1;
			}
		}
	}

	public static final void drawAt(final Canvas canvas, final float x,
			final float y) {
		matrix.set(BitmapUtils.scaleMatrix);
		matrix.postTranslate(iconOffset + x, y);
		// frame runs 0 to 10, so the icon shows at 0 to 6 and at 10, and hides at 7, 8 and 9.
		if (frame % 10 <= 6) {
			canvas.drawBitmap(pulseIcon, matrix, null);
		}
	}

	public static final void nextFrame() {
		if (frame < 10)
			++frame;
		else
			frame = 0;
	}
}
