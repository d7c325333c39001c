/*
 * Plays the ultimate frames once at a caller-given point. show() moves the animator by the point's
 * offset from a fixed scaled centre, update() advances it and at frame 25 ends it and moves it
 * back by the same offset, and draw() renders only while it is active.
 */
package com.a.a.a.ui;

import android.graphics.Canvas;

import com.game.sprite.Animation2;
import com.game.media.BitmapUtils;
import com.game.screen.SpriteBank;

public final class TutorialHint {
	private boolean active;
	private Animation2 animator;
	private int centerX;
	private int centerY;
	private int offsetX;
	private int offsetY;

	public TutorialHint() {
		// Each of the nine images appears three times in the sequence, so one image lasts three
		// frames.
		this.animator = new Animation2(SpriteBank.ultimateFrames,
				0, new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2,
						3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, });
		this.centerX = (int) BitmapUtils.scaleByWidth800(320);
		this.centerY = (int) BitmapUtils.scaleByHeight480(434);
	}

	public final void update() {
		if (this.active) {
			this.animator.nextFrame();
			if (this.animator.getFrame() == 25) {
				this.active = false;
				this.animator.setFrame(-1);
				this.animator.move(-this.offsetX, -this.offsetY);
				this.offsetX = 0;
				this.offsetY = 0;
			}
		}
	}

	public final void show(final float x, final float y) {
		// Calls made while the animation is running are ignored, so the first point is kept.
		if (this.active)
			return;
		this.active = true;
		if (this.offsetX != 0 || this.offsetY != 0)
			return;
		this.offsetX = (int) x - this.centerX;
		this.offsetY = (int) y - this.centerY;
		this.animator.move(this.offsetX, this.offsetY);
	}

	public final void draw(final Canvas canvas) {
		if (this.active) {
			this.animator.drawNormal(canvas, null);
		}
	}
}
