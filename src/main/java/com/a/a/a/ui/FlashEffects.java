/*
 * Holds static state for three overlays drawn beside a character: a two-frame slash flash, a
 * five-frame heal pulse and a five-frame dizzy spin. Each place or update call sets the overlay's
 * destination rectangle from a fixed scaled offset plus the given x and y, and the matching draw
 * call renders the current frame. Pulse and spin stay visible until clearPulse or clearSpin, while
 * the flash follows stepCounter and also drives a paint's alpha and PlayerCharacter.poisonFrame.
 */
package com.a.a.a.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.game.media.BitmapUtils;
import com.game.screen.SpriteBank;

public final class FlashEffects {
	private static final float flashWidth;
	private static final float flashHeight;
	private static final float flashX;
	private static final float flashY;
	/**
	 * -1 turns the flash off; otherwise updateFlash counts it from 1 to 9 and wraps 10 back to 0.
	 */
	public static byte stepCounter;
	private static boolean pulseActive;
	private static final Rect flashSrc;
	private static final RectF flashDst;
	private static final Rect pulseSrc;
	private static final RectF pulseDst;
	private static byte blinkPhase;
	private static final float pulseWidth;
	private static final float pulseHeight;
	private static final float pulseX;
	private static final float pulseY;
	private static byte pulseFrame;
	private static byte pulseTicks;
	private static byte spinFrame;
	private static boolean spinActive;
	private static byte spinTicks;
	private static final Rect spinSrc;
	private static final RectF spinDst;
	private static final float spinX;
	private static final float spinY;
	private static final float spinWidth;
	private static final float spinHeight;

	static {
		// Source rectangles use the raw frame sizes in pixels, while the destination sizes are the
		// same values scaled to the screen.
		flashWidth = BitmapUtils.scaleByWidth800(43);
		flashHeight = (int) BitmapUtils.scaleByHeight480(189);
		flashX = BitmapUtils.scaleByWidth800(200);
		flashY = BitmapUtils.scaleByHeight480(48);
		flashSrc = new Rect(0, 0, 43, 189);
		flashDst = new RectF();
		pulseSrc = new Rect(0, 0, 166, 176);
		pulseDst = new RectF();
		pulseWidth = BitmapUtils.scaleByWidth800(166);
		pulseHeight = BitmapUtils.scaleByHeight480(176);
		pulseX = BitmapUtils.scaleByWidth800(140);
		pulseY = BitmapUtils.scaleByHeight480(48);
		spinSrc = new Rect(0, 0, 92, 142);
		spinDst = new RectF();
		spinX = BitmapUtils.scaleByWidth800(170);
		spinY = BitmapUtils.scaleByHeight480(20);
		spinWidth = BitmapUtils.scaleByWidth800(92);
		spinHeight = BitmapUtils.scaleByHeight480(142);
	}

	public static void clearPulse() {
		pulseActive = false;
	}

	public static final void placePulse(final float x, final float y) {
		pulseDst.set(pulseX + x, pulseY + y, pulseWidth + x + pulseX, pulseHeight + y + pulseY);
		// The post-increment compares the old value, so the frame advances on every third call:
		// five frames make a 15-call cycle.
		if (pulseTicks++ == 2) {
			pulseTicks = 0;
			if (pulseFrame < 4) {
				++pulseFrame;
			} else {
				pulseFrame = 0;
			}
		}
		pulseActive = true;
	}

	public static void updateFlash(final float x, final float y,
			final Paint paint) {
		// With stepCounter -1, both the rectangle update and the count are skipped.
		if (FlashEffects.stepCounter != -1) {
			flashDst.set(flashX + x, flashY + y, flashX + x + flashWidth, flashY
					+ y + flashHeight);
			FlashEffects.stepCounter += 1;
		}
		if (FlashEffects.stepCounter == 10) {
			// Every tenth step dims the paint to alpha 125.
			paint.setAlpha(125);
			FlashEffects.stepCounter = 0;
			// After two 10-step blinks alpha goes back to 255 and PlayerCharacter.poisonFrame is
			// cleared.
			if (++FlashEffects.blinkPhase == 2) {
				FlashEffects.blinkPhase = 0;
				paint.setAlpha(255);
				PlayerCharacter.poisonFrame = 0;
			}
		}
	}

	public static final void drawFlash(final Canvas canvas) {
		if (stepCounter > 0) {
			// Steps 1 to 4 show the first slash frame and 5 to 9 the second; step 0 draws nothing.
			if (FlashEffects.stepCounter % 10 < 5) {
				BitmapUtils.drawBitmapScaled(canvas, flashSrc, flashDst,
						SpriteBank.slashFrames[0]);
			} else {
				BitmapUtils.drawBitmapScaled(canvas, flashSrc, flashDst,
						SpriteBank.slashFrames[1]);
			}
		}
	}

	public static void clearSpin() {
		spinActive = false;
	}

	public final static void drawPulse(final Canvas canvas) {
		if (FlashEffects.pulseActive) {
			// placePulse only sets pulseFrame to 0 through 4, one case per heal frame.
			switch (pulseFrame) {
			case 0:
				BitmapUtils.drawBitmapScaled(canvas, pulseSrc, pulseDst,
						SpriteBank.healFrames[0]);
				break;
			case 1:
				BitmapUtils.drawBitmapScaled(canvas, pulseSrc, pulseDst,
						SpriteBank.healFrames[1]);
				break;
			case 2:
				BitmapUtils.drawBitmapScaled(canvas, pulseSrc, pulseDst,
						SpriteBank.healFrames[2]);
				break;
			case 3:
				BitmapUtils.drawBitmapScaled(canvas, pulseSrc, pulseDst,
						SpriteBank.healFrames[3]);
				break;
			case 4:
				BitmapUtils.drawBitmapScaled(canvas, pulseSrc, pulseDst,
						SpriteBank.healFrames[4]);
				break;
			}
		}
	}

	public final static void placeSpin(final float x, final float y) {
		spinDst.set(spinX + x, spinY + y, spinWidth + x + spinX, spinHeight + y
				+ spinY);
		// Same three-call pacing as placePulse, cycling five dizzy frames.
		if (spinTicks++ == 2) {
			spinTicks = 0;
			if (spinFrame < 4) {
				++spinFrame;
			} else {
				spinFrame = 0;
			}
		}
		spinActive = true;
	}

	public static final void drawSpin(final Canvas canvas) {
		if (spinActive) {
			switch (spinFrame) {
			case 0:
				BitmapUtils.drawBitmapScaled(canvas, spinSrc, spinDst,
						SpriteBank.dizzyFrames[0]);
				break;
			case 1:
				BitmapUtils.drawBitmapScaled(canvas, spinSrc, spinDst,
						SpriteBank.dizzyFrames[1]);
				break;
			case 2:
				BitmapUtils.drawBitmapScaled(canvas, spinSrc, spinDst,
						SpriteBank.dizzyFrames[2]);
				break;
			case 3:
				BitmapUtils.drawBitmapScaled(canvas, spinSrc, spinDst,
						SpriteBank.dizzyFrames[3]);
				break;
			case 4:
				BitmapUtils.drawBitmapScaled(canvas, spinSrc, spinDst,
						SpriteBank.dizzyFrames[4]);
				break;
			}
		}
	}
}
