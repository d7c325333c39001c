/*
 * Moves a scaled bitmap horizontally across the screen as a sliding attack and tests it against
 * actor hit boxes. start() places it and picks a direction, update() advances it and its matrices
 * by OFFSET_LARGE, checkHit() counts hits and starts pooled BoomEffect bursts, and draw() renders
 * it or, once distanceLeft is used up, parks it back at 0,0. originY == 0 marks an idle slider, so
 * movement, scrolling, drawing and hit tests all skip it. The six effects live in one static pool
 * shared by every instance, and each constructor call replaces all of them.
 */
package com.a.a.a.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.game.effect.BoomEffect;
import com.game.media.BitmapUtils;
import com.cyletia.timer.GameView;

public final class BitmapSlider {
	public static final int OFFSET_LARGE = (int) BitmapUtils.scaleByWidth800(20);
	public static final int OFFSET_SMALL = (int) BitmapUtils.scaleByWidth800(10);
	private static final int BASE_Y = (int) BitmapUtils.scaleByHeight480(30);
	/**
	 * Reused round robin by checkHit through particleIndex; update, scrollBy and draw step every
	 * entry whether or not it was started.
	 */
	private static final BoomEffect[] particles = new BoomEffect[6];
	private final float width;
	/**
	 * Set to 2 by start and 3 by the reset in draw, so a second reset without a new start leaves
	 * the matrices alone.
	 */
	private byte state;
	/**
	 * 2 slides left with the mirrored image, 3 slides right with the normal one; any other value
	 * neither moves nor draws.
	 */
	private byte direction;
	private final float height;
	private byte particleIndex;
	private byte hitCount;
	private Matrix normalMatrix = new Matrix();
	private Matrix mirroredMatrix = new Matrix();
	/**
	 * Travel budget: on an 800-wide screen with OFFSET_LARGE 20, start sets 799, and after 40
	 * updates it is -1, so the next draw resets the slider.
	 */
	public float distanceLeft = GameView.screenWidth;
	int counter = 0;
	/**
	 * Hit rectangle; for direction 2 it spans originX - width to originX because the mirrored
	 * image lies left of the origin.
	 */
	private RectF bounds = new RectF();
	private int originX = 0;
	private int originY = 0;
	Bitmap bitmap;

	public BitmapSlider(Bitmap bitmap) {
		this.bitmap = bitmap;
		int w = this.bitmap.getWidth();
		int h = this.bitmap.getHeight();
		final float[] s = BitmapUtils.scaleToScreenPair(w, h);
		// Both matrices scale the bitmap to the size from scaleToScreenPair, and later steps only
		// add translations to them.
		this.normalMatrix.postScale(s[0] / w, s[1] / h);
		// Negative x scale mirrors the image, so mirroredMatrix draws it flipped and is used for
		// direction 2.
		this.mirroredMatrix.postScale(-s[0] / w, s[1] / h);
		this.width = s[0];
		this.height = s[1];
		this.bounds.set(this.originX, this.originY, this.originX + this.width,
				this.originY + this.height);
		initParticles();
	}

	private static void initParticles() {
		for (int i = 0; i < particles.length; i++) {
			particles[i] = new BoomEffect();
		}
	}

	public final void update() {
		// Only moves while active; distanceLeft counts down by OFFSET_LARGE per update and draw() resets
		// the slider once it reaches zero or below.
		if (this.originY != 0) {
			switch (this.direction) {
			case 2:
				this.distanceLeft -= OFFSET_LARGE;
				this.originX -= OFFSET_LARGE;
				this.mirroredMatrix.postTranslate(-OFFSET_LARGE, 0);
				this.normalMatrix.postTranslate(-OFFSET_LARGE, 0);
				this.bounds.set(this.originX - this.width, this.originY,
						this.originX, this.originY + this.height);
				break;
			case 3:
				this.distanceLeft -= OFFSET_LARGE;
				this.originX += OFFSET_LARGE;
				this.normalMatrix.postTranslate(OFFSET_LARGE, 0);
				this.mirroredMatrix.postTranslate(OFFSET_LARGE, 0);
				this.bounds.set(this.originX, this.originY, this.originX
						+ this.width, this.originY + this.height);
				break;
			default:
				break;
			}
		}
		for (BoomEffect b : particles) {
			b.update();
		}
	}

	/**
	 * Shifts the active slider and every effect by dx, leaving bounds as is until the next update
	 * or start rebuilds it from originX.
	 */
	public final void scrollBy(final float dx) {
		if (this.originY == 0)
			return;
		this.originY += 0;
		this.originX += dx;
		this.normalMatrix.postTranslate(dx, 0);
		this.mirroredMatrix.postTranslate(dx, 0);
		for (BoomEffect b : particles) {
			b.scroll(dx);
		}
	}

	public final void start(final float x, final float y,
			final byte direction) {
		int iX = (int) x;
		int iY = (int) y;
		this.direction = direction;
		// One below screenWidth so distanceLeft is positive but distinct from the idle value set in
		// draw().
		this.distanceLeft = GameView.screenWidth - 1;
		// Undoes the old origin, then adds the new one, so the scale stays and only the position
		// changes.
		this.normalMatrix.postTranslate(-this.originX, -this.originY);
		this.normalMatrix.postTranslate(iX, iY);
		switch (this.direction) {
		case 2:
			// The +width and -width cancel, leaving the mirrored image spanning iX - width to iX,
			// which is what bounds gets.
			this.mirroredMatrix
					.postTranslate(-this.originX + this.width, -this.originY);
			this.mirroredMatrix.postTranslate(iX - this.width, iY);
			this.bounds.set(iX - this.width, iY, iX, iY + this.height);
			break;
		case 3:
			this.mirroredMatrix.postTranslate(-this.originX, -this.originY);
			this.mirroredMatrix.postTranslate(iX, iY);
			this.bounds.set(iX, iY, iX + this.width, iY + this.height);
			break;
		default:
			break;
		}
		this.originX = iX;
		this.originY = iY;
		this.state = 0x02;
	}

	public final void draw(final Canvas canvas) {
		// Distance used up: the reset runs once (guarded by state 3), moving both matrices back to
		// 0,0 and clearing hits.
		if (this.distanceLeft <= 0) {
			this.hitCount = 0;
			this.distanceLeft = GameView.screenWidth;
			if (this.state != 3) {
				this.normalMatrix.postTranslate(-this.originX, -this.originY);
				this.mirroredMatrix.postTranslate(-this.originX, -this.originY);
				this.originX = 0;
				this.originY = 0;
				this.state = 3;
				this.bounds.set(this.originX, this.originY, this.originX
						+ this.width, this.originY + this.height);
			}
		} else if (this.originY != 0) {
			switch (this.direction) {
			case 2:
				canvas.drawBitmap(bitmap, mirroredMatrix, null);
				break;
			case 3:
				canvas.drawBitmap(bitmap, normalMatrix, null);
				break;
			}
		}
		for (BoomEffect b : particles) {
			b.draw(canvas);
		}
	}

	/**
	 * Returns true for each counted hit up to SkillTable.pierceCount; the hit after that ends the
	 * slide by zeroing distanceLeft instead.
	 */
	public final boolean checkHit(final ActorSprite target) {
		boolean hit = false;
		RectF r = target.hitBox;
		if (this.originY != 0) {
			// narrow vertical strip around the centre of the target's hit box
			RectF strip = new RectF(r.left + r.width() / 2 - OFFSET_SMALL,
					r.top, r.width() / 2 + r.left + OFFSET_SMALL,
					r.bottom);
			// tryHit runs only when the rectangles overlap, because && stops at a false first
			// operand.
			if (BitmapUtils.rectsOverlap(this.bounds, strip)
					&& target.tryHit(SkillTable.skillThreeDamage)) {
				this.hitCount += 1;
				// With pierceCount 2, hits 1 and 2 return true and start effects, and hit 3 zeroes
				// distanceLeft and returns false.
				if (SkillTable.pierceCount < this.hitCount) {
					this.distanceLeft = 0f;
				} else {
					if (this.particleIndex > particles.length - 1) {
						this.particleIndex = 0;
					}
					if (this.direction == 2) {
						particles[this.particleIndex++].start(this.bounds.left,
								this.bounds.top - BASE_Y, this.direction);
					} else {
						// Effects for direction 3 start scaledDp10 left of the slider.
						particles[this.particleIndex++].start(
								this.bounds.left - BitmapUtils.scaledDp10,
								this.bounds.top - BASE_Y, this.direction);
					}
					hit = true;
				}
			}
		}
		return hit;
	}

}
