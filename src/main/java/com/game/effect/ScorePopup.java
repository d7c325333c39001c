/*
 * Draws a short-lived reward popup for a GameItem: start() arms it at a point, and update() pulses
 * its alpha, lifts it and drifts it sideways for 80 calls. draw() paints either the value as
 * digits (style 1) or a fixed bitmap (styles 2 and 3). When its life ends, update() releases the
 * SoundPool of the item passed in. move() lets the owning item scroll the popup with the scene.
 */
package com.game.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.game.media.BitmapUtils;
import com.game.screen.SpriteBank;

public final class ScorePopup {
    private static final float popupWidth = BitmapUtils.scaleByWidth854(220f);
    private static final float popupHeight = BitmapUtils.scaleByHeight480(90f);
    /**
     * Built when the class loads, so SpriteBank.hudEffectFrames must already be loaded. Each sheet
     * holds 11 equal cells, and the pairs give cell width and height for sheets 5, 6 and 7.
     */
    private static final float[] frameSizes = new float[] {
        SpriteBank.hudEffectFrames[5].getWidth() / 11f,
        SpriteBank.hudEffectFrames[5].getHeight(),
        SpriteBank.hudEffectFrames[6].getWidth() / 11f,
        SpriteBank.hudEffectFrames[6].getHeight(),
        SpriteBank.hudEffectFrames[7].getWidth() / 11f,
        SpriteBank.hudEffectFrames[7].getHeight()
    };
    
    public float x;
    public float y;
    private byte ageTicks;
    private boolean active;
    /**
     * 0 while alpha climbs by 10, 1 while it falls by 10; from 255 it swings between exactly 125
     * and 255.
     */
    private byte pulseState;
    private int alpha;
    private int value;
    /**
     * Age at which the popup ends. update() compares for equality, so an active popup lasts 80
     * moving updates plus the one that ends it.
     */
    private byte lifeTicks = 80;
    private Rect srcRect = new Rect(0, 0, 220, 90);
    private RectF dstRect = new RectF();
    private Paint paint = new Paint();
    private byte direction;
    /**
     * Rise per update in raw pixels, 1 to 6 from randomInRange, fixed for one popup.
     */
    private int drift;
    /**
     * Never changed in this class, so digit popups always draw from hudEffectFrames[5].
     */
    private int frameIndex = 0;
    public byte style;

    public ScorePopup(byte style) {
        this.ageTicks = 0;
        this.pulseState = 0;
        this.direction = 0;
        this.alpha = 255;
        this.style = style;
    }

    public final void move(float offsetX) {
        if (this.active) {
            this.x += offsetX;
        }
    }

    public final void start(float x, float y, byte direction, int value) {
        this.direction = direction;
        this.x = x;
        this.y = y;
        this.active = true;
        // A new lifetime starts its age and pulse over.
        this.ageTicks = 0;
        this.pulseState = 0;
        this.alpha = 255;
        this.value = value;
        this.drift = BitmapUtils.randomInRange(1, 6);
    }

    public final void draw(Canvas canvas) {
        if (this.active) {
            switch (this.style) {
                case 1: {
                    // The last entry of digits is drawn at x and each earlier entry one cell
                    // further right, so entry 0 ends up rightmost. Cell 10 of the sheet is drawn
                    // one cell left of x, ahead of the digits.
                    int[] digits = BitmapUtils.digitsReversed6(value);
                    int len = digits.length;
                    int idx = len - 1;
                    
                    while (idx >= 0) {
                        float drawX = this.x + (len - 1 - idx) * frameSizes[frameIndex * 2];
                        BitmapUtils.drawClipped(canvas,
                                    null,
                                    drawX,
                                    this.y,
                                    frameSizes[frameIndex * 2],
                                    frameSizes[(frameIndex * 2) + 1],
                                    digits[idx],
                                    SpriteBank.hudEffectFrames[frameIndex + 5]);
                        idx--;
                    }
                    
                    BitmapUtils.drawClipped(canvas,
                                null,
                                this.x - frameSizes[frameIndex * 2],
                                this.y,
                                frameSizes[frameIndex * 2],
                                frameSizes[(frameIndex * 2) + 1],
                                10f,
                                SpriteBank.hudEffectFrames[frameIndex + 5]);
                    break;
                }
                // Styles 2 and 3 draw into dstRect, which only update() sets, so they appear
                // wherever the last update() left it.
                case 2:
                    canvas.drawBitmap(SpriteBank.hudEffectFrames[3], this.srcRect, this.dstRect, this.paint);
                    break;
                case 3:
                    canvas.drawBitmap(SpriteBank.hudEffectFrames[4], this.srcRect, this.dstRect, this.paint);
                    break;
            }
        }
    }

    public final void update(GameItem item) {
        if (this.active) {
            // The paint takes the alpha from before this update's change, so the drawn alpha lags
            // one step behind.
            this.paint.setAlpha(this.alpha);
            
            if (this.pulseState == 0) {
                if (this.alpha < 255) {
                    this.alpha += 10;
                } else {
                    this.pulseState = 1;
                }
            } else if (this.pulseState == 1) {
                if (this.alpha > 125) {
                    this.alpha -= 10;
                } else {
                    this.pulseState = 0;
                }
            }
            
            // Each living update lifts the popup by drift and moves it scaledDp1 left for
            // direction 2 or right for direction 3; any other direction rises straight up.
            if (this.ageTicks != this.lifeTicks) {
                this.ageTicks++;
                this.y -= this.drift;
                
                switch (this.direction) {
                    case 2:
                        this.x -= BitmapUtils.scaledDp1;
                        break;
                    case 3:
                        this.x += BitmapUtils.scaledDp1;
                        break;
                }
            } else {
                // Ending also releases the passed item's SoundPool, the same one GameItem.update()
                // releases when the item's fade runs out.
                this.active = false;
                item.sound.release();
            }
            
            this.dstRect.set(this.x, this.y, this.x + popupWidth, this.y + popupHeight);
        }
    }
}
