/*
 * Plays a one-shot bubble animation near a point and, while a caller has set visible, overlays a
 * five-frame critical flash and a label image. show() positions the animation relative to the
 * point and starts it, update() advances it and, on its last frame, hides it and parks it at
 * -10000,-10000, and draw() renders it with the style chosen at show time. Style 2 draws the
 * animation flipped under the overlays with the label on the left; style 3 draws the label on the
 * right and the animation over the overlays. overlayLayout is static, so each constructor rewrites
 * it for all instances.
 */
package com.a.a.a.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.game.sprite.Animation;
import com.game.media.BitmapUtils;
import com.game.media.LayoutRects;
import com.game.screen.SpriteBank;

public final class HintBubble {
	private final Bitmap[] frames;
	public boolean visible;
	private boolean shown;
	private Animation animator;
	private int x;
	private int y;
	/**
	 * Subtracted from the point passed to show, so the animation sits up and to the left of it.
	 */
	private int offsetX;
	private int offsetY;
	private byte frame;
	private static final LayoutRects overlayLayout = new LayoutRects();
	private int yOffset;
	/**
	 * -1 draws nothing until the first show sets a style.
	 */
	private int style = -1;

	public HintBubble(final Bitmap[] frames) {
		this.frames = frames;
		// Flip width 558 is passed straight to Animation.
		this.animator = new Animation(this.frames, 558);
		this.offsetX = (int) BitmapUtils.scaleByWidth800(279);
		this.offsetY = (int) BitmapUtils.scaleByHeight480(132);
		HintBubble.overlayLayout.flashSrcWidth = 455;
		HintBubble.overlayLayout.flashSrcHeight = 400;
		HintBubble.overlayLayout.labelWidth = (int) BitmapUtils.scaleByWidth800(100);
		HintBubble.overlayLayout.labelHeight = (int) BitmapUtils.scaleByHeight480(55);
		HintBubble.overlayLayout.flashRight = (int) BitmapUtils.scaleByWidth800(455
				+ BitmapUtils.scaledDp50);
		HintBubble.overlayLayout.flashBottom = (int) BitmapUtils.scaleByHeight480(400
				- BitmapUtils.scaledDp50);
		HintBubble.overlayLayout.leftLabelStart = (int) BitmapUtils.scaleByWidth800(155);
		HintBubble.overlayLayout.leftLabelEnd = (int) BitmapUtils.scaleByWidth800(255);
		HintBubble.overlayLayout.rightLabelStart = (int) BitmapUtils.scaleByWidth800(300);
		HintBubble.overlayLayout.rightLabelEnd = (int) BitmapUtils.scaleByWidth800(400);
	}

	public final void update() {
		if (this.shown) {
			this.animator.nextFrame();
			// Parking at negative coordinates makes the next show take its fresh-start branch.
			if (this.animator.getIndex() == this.frames.length - 1) {
				this.shown = false;
				this.visible = false;
				this.animator.setIndex(0);
				this.x = -10000;
				this.y = -10000;
				this.animator.setPosition(this.x, this.y);
			}
		}
	}

	public final void show(final float x, final float y, final int direction) {
		// Resetting frame replays the five critical flash frames on each show.
		this.frame = 0;
		this.yOffset = 0;
		// A bubble still placed on screen restarts from index -1 at the new point and keeps its
		// old style; only a parked or never-shown bubble takes the new direction.
		if (this.x > 0 || this.y > 0) {
			this.animator.setIndex(-1);
			this.x = (int) x - this.offsetX;
			this.y = (int) y - this.offsetY;
			this.animator.setPosition(this.x, this.y);
		} else {
			this.x = (int) x - this.offsetX;
			this.y = (int) y - this.offsetY;
			animator.setPosition(this.x, this.y);
			this.style = direction;
		}
		this.shown = true;
	}

	public final void draw(final Canvas canvas) {
		if (this.shown) {
			switch (style) {
			case 2:
				animator.drawFlipped(canvas);
				// visible is public and only cleared in this class, so the overlays appear only
				// after a caller sets it.
				if (this.visible && this.frame < 5) {
					BitmapUtils
							.drawBitmapScaled(
									canvas,
									new Rect(0, 0, 455, 400),
									new RectF(x + BitmapUtils.scaledDp50, y
											- BitmapUtils.scaledDp50,
											x + HintBubble.overlayLayout.flashRight, y
													+ HintBubble.overlayLayout.flashBottom),
									SpriteBank.criticalFrames[this.frame]);
					this.frame++;
				}
				if (this.visible) {
					BitmapUtils
							.drawBitmapScaled(
									canvas,
									new Rect(0, 0, 100, 55),
									new RectF(x + HintBubble.overlayLayout.leftLabelStart, y
											- BitmapUtils.scaledDp10
											+ this.yOffset, x
											+ HintBubble.overlayLayout.leftLabelEnd, y + HintBubble.overlayLayout.labelHeight
											- BitmapUtils.scaledDp10
											+ this.yOffset),
									SpriteBank.hudEffectFrames[0]);
				}
				break;
			case 3:
				// Style 3 draws the overlays first, so the animation drawn last covers them.
				if (this.visible && this.frame < 5) {
					BitmapUtils
							.drawBitmapScaled(
									canvas,
									new Rect(0, 0, 455, 400),
									new RectF(x + BitmapUtils.scaledDp50, y
											- BitmapUtils.scaledDp50,
											x + HintBubble.overlayLayout.flashRight, y
													+ HintBubble.overlayLayout.flashBottom),
									SpriteBank.criticalFrames[this.frame]);
					this.frame++;
				}
				if (this.visible) {
					BitmapUtils
							.drawBitmapScaled(
									canvas,
									new Rect(0, 0, 100, 55),
									new RectF(x + HintBubble.overlayLayout.rightLabelStart, y
											- BitmapUtils.scaledDp10
											+ this.yOffset, x
											+ HintBubble.overlayLayout.rightLabelEnd, y + HintBubble.overlayLayout.labelHeight
											- BitmapUtils.scaledDp10
											+ this.yOffset),
									SpriteBank.hudEffectFrames[0]);
				}
				animator.drawNormal(canvas);
				break;
			}
		}
	}
}
