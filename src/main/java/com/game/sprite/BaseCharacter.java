/*
 * A game character that owns an Animation2 sprite, a move distance per update, and numeric
 * direction and facing codes. Calling update moves the sprite only after startMoving has set
 * moveMode to 1. It shifts the sprite left for direction 2 and right for direction 3, at 1.5 times
 * the distance while a boost runs. draw picks the mirrored or normal frame from facing, and
 * nextFrame steps the sprite's frame order.
 */
package com.game.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BaseCharacter {
    public final byte directionLeft = 0;
    public final byte directionRight = 1;
    public float moveSpeed;
    public float scale;
    public byte step = 1;
    // 2=向左移动，3=向右移动
    public byte direction = 4;
    /**
     * Facing 2 draws mirrored and 3 draws normally. Any other value draws nothing.
     */
    public byte facing = 3;
    public Animation2 sprite;
    public boolean running = true;
    public boolean ready = true;
    public boolean active = true;
    public boolean visible;
    /**
     * The same Paint is passed to every sprite draw call.
     */
    public Paint paint = new Paint();
    
    /**
     * The first argument becomes the per-update move distance. direction starts at 4, so nothing
     * moves until setDirection; facing 3 draws unflipped.
     */
    protected BaseCharacter(float moveSpeed, Bitmap[] frames, int flipWidth,
            int[] order) {
        this.sprite = new Animation2(frames, flipWidth, order);
        this.moveSpeed = moveSpeed;
        this.running = false;
    }
    
    protected void advance() {
        // Any direction other than 2 or 3 leaves the sprite where it is.
        switch (this.direction) {
            case 2:
                // After a pause, moves at 1.5 times distance until 1500 ms have passed since
                // boostStartTime; the update that ends the boost still moves at 1.5 times.
                if (this.boostActive) {
                    this.sprite.move(-this.moveSpeed * 1.5f, 0.0f);
                    if (System.currentTimeMillis() - this.boostStartTime >= 1500) {
                        this.boostActive = false;
                    }
                    break;
                }
                // For example, moveSpeed 4 moves 4 screen units left per update, or 6 while
                // boosted.
                this.sprite.move(-this.moveSpeed, 0.0f);
                break;
            case 3:
                if (this.boostActive) {
                    this.sprite.move(this.moveSpeed * 1.5f, 0.0f);
                    if (System.currentTimeMillis() - this.boostStartTime >= 1500) {
                        this.boostActive = false;
                    }
                    break;
                }
                this.sprite.move(this.moveSpeed, 0.0f);
                break;
        }
    }
    
    /**
     * Only directions 2 and 3 change facing, so any other direction stops movement but keeps the
     * last facing.
     */
    public void setDirection(byte newDirection, boolean force) {
        this.direction = newDirection;
        switch (newDirection) {
            case 2:
                this.facing = newDirection;
                break;
            case 3:
                this.facing = newDirection;
                break;
            default: break;
        }
    }
    
    public boolean boostActive = false;
    /**
     * Measured in System.currentTimeMillis milliseconds and compared against the current time in
     * advance.
     */
    public long boostStartTime = 0L;
    public void draw(Canvas canvas) {
        // States 0 and 1 draw the same way: facing 2 is mirrored, facing 3 normal, any other facing
        // draws nothing.
        switch (this.moveMode) {
            case 0:
                switch (this.facing) {
                    case 2:
                        this.sprite.drawFlipped(canvas, this.paint);
                        break;
                    case 3:
                        this.sprite.drawNormal(canvas, this.paint);
                    default: break;
                }
                break;
            case 1:
                switch (this.facing) {
                    case 2:
                        this.sprite.drawFlipped(canvas, this.paint);
                        break;
                    case 3:
                        this.sprite.drawNormal(canvas, this.paint);
                    default: break;
                }
            default: break;
        }
    }

	/**
	 * 0 draws without moving, and 1 also moves on each update.
	 */
	protected byte moveMode = 0;
    
    /**
     * setBitmaps ignores the array already in use, so passing the current frames again keeps the
     * animation's position.
     */
    protected final void setFrames(Bitmap[] frames, int[] order) {
        this.sprite.setBitmaps(frames, order);
    }

    public void update() {
        // Only moveMode 1 moves the sprite.
        switch (moveMode) {
            case 1:
                // 移动
                advance();
                break;
        }
    }
    
    public void nextFrame() {
    	this.sprite.nextFrame();
    }

    public boolean animationFinished() {
        return false;
    }

    /**
     * Switches from any other mode to 1. Calling it again while already moving changes nothing.
     */
    public final void startMoving() {
        switch (moveMode) {
            case 1:
                return;
            default:
                moveMode = 1;
        }
    }
}
