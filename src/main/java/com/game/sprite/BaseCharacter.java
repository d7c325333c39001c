package com.game.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BaseCharacter {
    public final byte directionLeft = 0;
    public final byte directionRight = 1;
    public float distance;
    public float scale;
    public byte step = 1;
    // 2=向左移动，3=向右移动
    protected byte direction = 4;
    public byte mode = 3;
    public Animation2 frames;
    public boolean running = true;
    public boolean ready = true;
    public boolean active = true;
    public boolean visible;
    public Paint paint = new Paint();
    
    /**
     * The first argument becomes the per-update move distance. direction starts at 4, so nothing
     * moves until setDirection; mode 3 draws unflipped.
     */
    protected BaseCharacter(float scale, Bitmap[] frames, int offset,
            int[] order) {
        this.frames = new Animation2(frames, offset, order);
        this.distance = scale;
        this.running = false;
    }
    
    protected void advance() {
        switch (this.direction) {
            case 2:
                // After a pause, moves at 1.5 times distance until 1500 ms have passed since
                // lastTime; the update that ends the boost still moves at 1.5 times.
                if (this.pauseActive) {
                    this.frames.moveBy(-this.distance * 1.5f, 0.0f);
                    if (System.currentTimeMillis() - this.lastTime >= 1500) {
                        this.pauseActive = false;
                    }
                    break;
                }
                this.frames.moveBy(-this.distance, 0.0f);
                break;
            case 3:
                if (this.pauseActive) {
                    this.frames.moveBy(this.distance * 1.5f, 0.0f);
                    if (System.currentTimeMillis() - this.lastTime >= 1500) {
                        this.pauseActive = false;
                    }
                    break;
                }
                this.frames.moveBy(this.distance, 0.0f);
                break;
        }
    }
    
    /**
     * Only directions 2 and 3 change mode, so any other direction stops movement but keeps the
     * last facing.
     */
    public void setDirection(byte newState, boolean allowDuplication) {
        this.direction = newState;
        switch (newState) {
            case 2:
                this.mode = newState;
                break;
            case 3:
                this.mode = newState;
                break;
            default: break;
        }
    }
    
    public boolean pauseActive = false;
    public long lastTime = 0L;
    public void draw(Canvas canvas) {
        // States 0 and 1 draw the same way: mode 2 is mirrored, mode 3 normal, any other mode
        // draws nothing.
        switch (this.state) {
            case 0:
                switch (this.mode) {
                    case 2:
                        this.frames.drawFlipped(canvas, this.paint);
                        break;
                    case 3:
                        this.frames.drawNormal(canvas, this.paint);
                    default: break;
                }
                break;
            case 1:
                switch (this.mode) {
                    case 2:
                        this.frames.drawFlipped(canvas, this.paint);
                        break;
                    case 3:
                        this.frames.drawNormal(canvas, this.paint);
                    default: break;
                }
            default: break;
        }
    }

	private byte state = 0;
    
    protected final void setFrames(Bitmap[] frames, int[] order) {
        this.frames.setBitmaps(frames, order);
    }

    public void update() {
        switch (state) {
            case 1:
                // 移动
                advance();
                break;
        }
    }
    
    public void nextFrame() {
    	this.frames.cycleOrder();
    }

    public boolean isDone() {
        return false;
    }

    /**
     * Only update in state 1 moves; calling again changes nothing, and no method here resets state
     * to 0.
     */
    public final void start() {
        switch (state) {
            case 1:
                return;
            default:
                state = 1;
        }
    }
}
