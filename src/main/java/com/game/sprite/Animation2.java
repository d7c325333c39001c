/*
 * Draws frames through a normal and a mirrored Matrix, in the same way as Animation. Frames are
 * chosen through frameOrder, a list that maps sequence positions to bitmap indices. frameIndex is
 * the position in that list, and currentIndex is the bitmap actually drawn. A separate loop range
 * steps bitmap indices directly, and a marked Y offset measures how far the sprite has risen.
 */
package com.game.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.game.media.BitmapUtils;

public final class Animation2 {
	private float[] fitSize;
	/**
	 * frameIndex is the position in frameOrder. It is -1 just after setBitmaps.
	 */
	private int frameIndex, flipWidth;
	private int width, height;
	/**
	 * The index into bitmaps that the draw methods use.
	 */
	private int currentIndex;
	private float offsetX, offsetY;
	private float scaleX, scaleY;
	/**
	 * Bitmap indices for nextLoopFrame. Both are 0 until startLoop runs.
	 */
	private int rangeStart, rangeEnd;
	private float scaledWidth,scaledHeight;
	private float markedY = 0.0f;
	private boolean changed, heightMarked;
	private Bitmap[] bitmaps;
	private Matrix matrix = new Matrix();
	private Matrix flippedMatrix = new Matrix();
	private int[] frameOrder;

	public Animation2(Bitmap[] bitmaps, int flipWidth, int[] order) {
		this.setFrames(bitmaps, flipWidth, order);
	}
	
	public final float getScale(){
		return this.scaleX;
	}

	/**
	 * The current offset is undone and the target is applied, so the result is an absolute
	 * position.
	 */
	public final void setPosition(float positionX, float positionY) {
		move(-this.offsetX, -this.offsetY);
		move(positionX, positionY);
	}
	
	/**
	 * frameIndex stores the position exactly as given. A negative position still shows
	 * frameOrder[0], and nextFrame then counts up from it.
	 */
	public final void setFrame(int position) {
		this.frameIndex = position;
		if(this.frameOrder != null){
			if(this.frameIndex >= 0){
				this.currentIndex = this.frameOrder[this.frameIndex];
			}
			else
			{
				this.currentIndex = this.frameOrder[0];
			}
		}
	}
	
	/**
	 * currentIndex -1 draws frame 0, and an index past the end draws the last frame.
	 */
	public final void drawFlipped(Canvas canvas, Paint paint) {
		if(bitmaps != null){
			if (this.currentIndex == -1) {
				BitmapUtils.drawBitmapWithMatrix(canvas, paint, 
						this.flippedMatrix, this.bitmaps[0]);
			} else if (this.currentIndex >= this.bitmaps.length) {
				BitmapUtils.drawBitmapWithMatrix(canvas, paint,
						this.flippedMatrix, this.bitmaps[this.bitmaps.length-1]);
			} else {
				BitmapUtils.drawBitmapWithMatrix(canvas, paint, 
						this.flippedMatrix, this.bitmaps[this.currentIndex]);
			}
		}
	}
	
	/**
	 * Rebuilds both matrices and resets the offset to 0, so any earlier position is lost.
	 */
	public final void setFrames(Bitmap[] bitmaps, int flipWidth, int[] order) {
		try {
			this.width = bitmaps[0].getWidth();
			this.height = bitmaps[0].getHeight();
			this.bitmaps = bitmaps;
			this.matrix = new Matrix();
			this.flippedMatrix = new Matrix();
			this.flipWidth = 0;
			if (flipWidth != 0d) {
				this.flipWidth = flipWidth;
			} else {
				this.flipWidth = 0;
			}
			this.offsetX = 0.0f;
			this.offsetY = 0.0f;
			this.fitSize = BitmapUtils.scaleToScreenPair(width, height);
			this.scaleX = fitSize[0] / width;
			this.scaleY = fitSize[1] / this.height;
			this.matrix.postTranslate(this.offsetX, this.offsetY);
			this.matrix.postScale(this.scaleX, this.scaleY);
			if (this.flipWidth == 0) {
				this.flippedMatrix.postTranslate(this.offsetX - width, this.offsetY);
			} else {
				this.flippedMatrix.postTranslate(this.offsetX - this.flipWidth, this.offsetY);
			}
			this.flippedMatrix.postScale(-this.scaleX, this.scaleY);
		} catch (Exception e) {
			Log.e("图片不能为null", "不能初始化BitmapsSprite");
		}
		
		this.scaledWidth = (int)(this.width * this.scaleX);
		this.scaledHeight = (int)(this.height * this.scaleY);
		// A null order gives the identity order. For example, 3 bitmaps give {0, 1, 2}.
		if(order == null){
			this.frameOrder = new int[bitmaps.length];
			for(int i = 0; i < bitmaps.length; i++){
				this.frameOrder[i] = i;
			}
		}else{
			this.frameOrder = order;
		}
		// Shows the first entry of the order.
		this.setFrame(0);
	}
	
	/**
	 * Swaps the frames but keeps the position, matrices and scale. Passing the array already in
	 * use does nothing, so calling this on every update does not restart the sequence.
	 */
	public final void setBitmaps(Bitmap[] bitmaps, int[]order)
	{
		if(bitmaps != null)
		{
			if(bitmaps != this.bitmaps){
				this.bitmaps = bitmaps;
				this.changed = true;
				if(order == null){
					this.frameOrder = new int[bitmaps.length];
					for(int i = 0; i < bitmaps.length; i++){
						this.frameOrder[i] = i;
					}
				}else{
					this.frameOrder = order;
				}
				// frameIndex becomes -1 while currentIndex shows frameOrder[0]. The next nextFrame
				// moves to position 0, so the first frame is drawn for two steps.
				this.setFrame(-1);
			}
		}
	}
	
	/**
	 * markHeight stores offsetY in markedY, so this turns true once offsetY has dropped by height,
	 * e.g. paused at 300 with height 50, at 250 or below.
	 */
	public final boolean reachedHeight(float height)
	{
		boolean result = false;
		if(this.markedY - this.offsetY >= height){
			this.heightMarked = false;
			this.markedY = 0.0f;
			result = true;
		}
		return result;
	}
	
	/**
	 * The bitmap arrays are compared by reference, not by content.
	 */
	public final boolean isAtFrame(int index, Bitmap[] bitmaps)
	{
		return bitmaps == this.bitmaps && index == this.frameIndex ? true : false;
	}
	
	/**
	 * True when the same array is at the last position of its order.
	 */
	public final boolean isAnimationDone(Bitmap[] bitmaps)
	{
		return bitmaps == this.bitmaps && this.frameIndex == this.frameOrder.length-1 ? true : false;
	}
	
	/**
	 * Only the first call after a reset records offsetY. Later calls keep the first mark until
	 * reachedHeight or resetLoop clears it.
	 */
	public final void markHeight()
	{
		if(!this.heightMarked)
		{
			this.heightMarked = true;
			this.markedY = this.offsetY;
		}
	}
	
	public final void drawNormal(Canvas canvas, Paint paint) {
		if(bitmaps != null){
			if (this.currentIndex == -1) {
				BitmapUtils.drawBitmapWithMatrix(canvas, paint, 
						this.matrix, this.bitmaps[0]);
			} else if (this.currentIndex >= this.bitmaps.length) {
				BitmapUtils.drawBitmapWithMatrix(canvas, paint,
						this.matrix, this.bitmaps[this.bitmaps.length-1]);
			} else {
				BitmapUtils.drawBitmapWithMatrix(canvas, paint,
						this.matrix, this.bitmaps[this.currentIndex]);
			}
		}
	}

	public final void move(float deltaX, float deltaY) {
		this.offsetX += deltaX;
		this.offsetY += deltaY;
		this.matrix.postTranslate(deltaX, deltaY);
		this.flippedMatrix.postTranslate(deltaX, deltaY);
	}
	
	/**
	 * Steps the bitmap index directly and wraps to 0. frameOrder and frameIndex are left
	 * unchanged.
	 */
	public final void stepFrame() {
		if (this.currentIndex < this.bitmaps.length - 1) {
			this.currentIndex += 1;
		} else {
			this.currentIndex = 0;
		}
	}
	
	/**
	 * Advances one position and wraps at the end. For example, with an order of length 4, position
	 * 3 goes to 0.
	 */
	public final void nextFrame() {
		if(this.frameOrder != null){
			if(this.frameIndex >= 0 && this.frameIndex < this.frameOrder.length - 1){
				this.frameIndex++;
				this.currentIndex = this.frameOrder[this.frameIndex];
			}
			else if(this.frameIndex < 0){
				this.frameIndex++;
				this.currentIndex = this.frameOrder[0];
			}
			//重置
			else {
				this.frameIndex = 0;
				this.currentIndex = this.frameOrder[this.frameIndex];
			}
		}
	}
	
	/**
	 * Only sets the range when both ends are 0, so an existing range is kept; resetLoop restores
	 * that state.
	 */
	public final void startLoop() {
		if(rangeStart == 0 && rangeEnd == 0)
		{
			rangeStart = 7;
			rangeEnd = 9;
		}
	}
	
	public final void resetLoop() {
		rangeStart = 0;
		rangeEnd = 0;
		// A jump's hang and fall hold the height again after it was reached; without this the
		// next jump would rise from that old height, each one higher.
		this.heightMarked = false;
	}
	
	/**
	 * An index below the range first jumps to rangeStart and then advances. With range 7..9, index
	 * 2 becomes 8, 8 becomes 9, and 9 becomes 7. frameIndex is set to the bitmap index.
	 */
	public final void nextLoopFrame() {
		if(currentIndex < rangeStart)
		{
			currentIndex = rangeStart;
		}
		if (this.currentIndex < this.rangeEnd) {
			this.currentIndex += 1;
		} else {
			this.currentIndex = this.rangeStart;
		}
		this.frameIndex = this.currentIndex;
	}
	
	public final float getX(){
		return this.offsetX;
	}
	
	public final float getY()
	{
		return this.offsetY;
	}
	
	/**
	 * Returns the first frame's width times scaleX, truncated when it was set.
	 */
	public final float getWidth(){
		return this.scaledWidth;
	}
	
	public final int getFrame()
	{
		return this.frameIndex;
	}
}
