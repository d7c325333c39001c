/*
 * Draws one frame out of a bitmap array through a Matrix. The matrix scales the first frame's size
 * to the width and height that BitmapUtils.scaleToScreenPair returns. A second, mirrored matrix
 * draws the same frame facing the other way. Every move is applied to both matrices as a
 * post-translation, so the two stay at the same position. The matrices saved at the end of
 * construction let setPosition start again from that state.
 */
package com.game.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.game.media.BitmapUtils;

public final class Animation {
	/**
	 * Holds the target width at [0] and the target height at [1]. Dividing them by the first
	 * frame's size gives scaleX and scaleY.
	 */
	private float[] fitSize;
	/**
	 * All frames are measured from bitmaps[0]. flipWidth sets the shift used for mirroring, and 0
	 * means the frame width is used.
	 */
	private int width, height, flipWidth;
	private float scaleX, scaleY;
	private float scaledWidth,scaledHeight;
	private float offsetX, offsetY;
	private float angle = 0.0f;
	private Bitmap[] bitmaps;
	/**
	 * Copies made at the end of the constructor. setPosition restores them before placing the
	 * sprite.
	 */
	private Matrix initialMatrix;
	private Matrix initialFlipMatrix;
	private Matrix normalMatrix = new Matrix();
	private Matrix flippedMatrix = new Matrix();
	private int index;

	public Animation(Bitmap[] bitmaps, int flipWidth) {
		try {
			this.width = bitmaps[0].getWidth();
			this.height = bitmaps[0].getHeight();
			this.bitmaps = bitmaps;
			this.index = 0;
			this.normalMatrix.setRotate(0.0f);
			// set(null) resets both matrices to identity before the translate and scale are
			// applied.
			this.normalMatrix.set(null);
			this.flippedMatrix.set(null);
			if (flipWidth != 0d) {
				this.flipWidth = flipWidth;
			} else {
				this.flipWidth = 0;
			}
			moveTo(0.0f, 0.0f);
			this.fitSize = BitmapUtils.scaleToScreenPair(width, height);
			this.scaleX = fitSize[0] / width;
			this.scaleY = fitSize[1] / height;
			this.normalMatrix.postTranslate(this.offsetX, this.offsetY);
			// postScale runs after the translate, so the offset is scaled too. Both offsets are
			// still 0 at this point.
			this.normalMatrix.postScale(this.scaleX, this.scaleY);
			if (this.flipWidth == 0) {
				// x maps to (width - x) * scaleX, so the mirrored image covers the same span as
				// the normal one. For example, width 100 and scale 1.5 send pixel 0 to 150 and
				// pixel 100 to 0.
				this.flippedMatrix
						.postTranslate(this.offsetX - width, this.offsetY);
			} else {
				this.flippedMatrix.postTranslate(this.offsetX
						- this.flipWidth, this.offsetY);
			}
			this.flippedMatrix.postScale(-this.scaleX, this.scaleY);
			moveTo(this.offsetX, this.offsetY);
		} catch (Exception e) {
			Log.e("图片不能为null", "不能初始化BitmapsSprite");
		}
		// The int cast truncates the result. A width of 33 at scale 1.5 gives 49.5, stored as 49.
		this.scaledWidth = (int)(this.width * this.scaleX);
		this.scaledHeight = (int)(this.height *this.scaleY);
		this.initialMatrix = new Matrix(this.normalMatrix);
		this.initialFlipMatrix = new Matrix(this.flippedMatrix);
	}
	
	/**
	 * Wraps to 0 after the last frame.
	 */
	public final void nextFrame() {
		if (this.index < this.bitmaps.length - 1) {
			this.index += 1;
		} else {
			this.index = 0;
		}
	}

	/**
	 * The current offset is undone and then the target is applied, so the sprite ends at an
	 * absolute position.
	 */
	public final void moveTo(float positionX, float positionY) {
		moveBy(-this.offsetX, -this.offsetY);
		moveBy(positionX, positionY);
	}
	
	/**
	 * No range check is made here. The draw methods draw frame 0 for any index at or below 0, and
	 * the last frame for any index at or past the last.
	 */
	public final void setIndex(int index) {
		this.index = index;
	}
	
	public final void drawFlipped(Canvas canvas) {
		if(bitmaps != null){
			if (this.index <= 0) {
				BitmapUtils.drawBitmapWithMatrix(canvas, null, 
						this.flippedMatrix, this.bitmaps[0]);
			} else if (this.index < this.bitmaps.length - 1) {
				if (this.index < this.bitmaps.length - 1) {
					BitmapUtils.drawBitmapWithMatrix(canvas, null,
							this.flippedMatrix, this.bitmaps[index]);
				} else {
					BitmapUtils.drawBitmapWithMatrix(canvas, null,
							this.flippedMatrix, this.bitmaps[0]);
				}
			} else {
				BitmapUtils.drawBitmapWithMatrix(canvas, null,
						this.flippedMatrix, this.bitmaps[this.bitmaps.length-1]);
			}
		}
	}
	
	public final int getIndex() {
		return this.index;
	}
	
	public final void drawNormal(Canvas canvas) {
		if(bitmaps != null){
			if (this.index <= 0) {
				BitmapUtils.drawBitmapWithMatrix(canvas, null, 
						this.normalMatrix, this.bitmaps[0]);
			} else if (this.index < this.bitmaps.length - 1) {
				if (this.index < this.bitmaps.length - 1) {
					BitmapUtils.drawBitmapWithMatrix(canvas, null,
							this.normalMatrix, this.bitmaps[index]);
				} else {
					BitmapUtils.drawBitmapWithMatrix(canvas, null,
							this.normalMatrix, this.bitmaps[0]);
				}
			} else {
				BitmapUtils.drawBitmapWithMatrix(canvas, null,
						this.normalMatrix, this.bitmaps[this.bitmaps.length-1]);
			}
		}
	}
	
	/**
	 * Starts again from the constructor's matrices, then translates. The translation comes after
	 * the scale, so newX and newY are in unscaled screen units.
	 */
	public final void setPosition(float newX, float newY) {
		this.normalMatrix.set(this.initialMatrix);
		this.flippedMatrix.set(this.initialFlipMatrix);
		this.offsetX = newX;
		this.offsetY = newY;
		this.normalMatrix.postTranslate(newX, newY);
		this.flippedMatrix.postTranslate(newX, newY);
	}

	/**
	 * Moves both matrices by the same amount, in screen units after scaling, and keeps the offsets
	 * in step with them.
	 */
	public final void moveBy(float deltaX, float deltaY) {
		this.offsetX += deltaX;
		this.offsetY += deltaY;
		this.normalMatrix.postTranslate(deltaX, deltaY);
		this.flippedMatrix.postTranslate(deltaX, deltaY);
	}
}
