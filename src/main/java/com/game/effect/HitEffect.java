/*
 * Shows a two-frame hit flash: start() places it, update() toggles the glow frame every fourth
 * call for 20 calls, and draw() paints the glow plus an overlay bitmap that grows and shrinks with
 * it. The animation and the overlay rect are static, so all instances share them, and each new
 * HitEffect replaces the shared animation. scroll() keeps both moving with the scene.
 */
package com.game.effect;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.game.media.BitmapUtils;
import com.game.sprite.Animation;
import com.game.screen.SpriteBank;

public final class HitEffect {
    /** Offset applied to the hit point when placing the effect. */
    private static final float centerOffset = BitmapUtils.scaleByHeight480(100f);
    /** Source rect for the effect bitmap. */
    private static final Rect srcRect = new Rect(0, 0, 186, 55);
    /** Destination rect for drawing the effect. */
    private static final RectF dstRect = new RectF();
    /** Scaled effect width. */
    private static final float width = BitmapUtils.scaleByWidth800(186f);
    /** Scaled effect height. */
    private static final float height = BitmapUtils.scaleByHeight480(55f);
    /** Vertical offset for the effect bitmap. */
    private static final float yOffset = width + BitmapUtils.scaledDp50;

    /** Animation for the glow effect. */
    private static Animation animation;

    private float posX;
    private float posY;
    private byte kind;
    /**
     * -1 while idle; start() sets 0, and update() counts to 20 before going idle again.
     */
    private byte frame = -1;

    public HitEffect() {
        animation = new Animation(SpriteBank.glowFrames, 0);
    }

    public final void update() {
        if (frame != -1) {
            frame++;
            // Frames 4, 8, 12, 16 and 20 flip the glow between index 1 and 0. Index 0 shows the
            // overlay at full size and index 1 at three quarters, both anchored at the same
            // top-left corner.
            if (frame % 4 == 0) {
                if (animation.getIndex() == 1) {
                    animation.setIndex(0);
                    dstRect.set(posX + width, posY + yOffset,
                                posX + width * 2f, posY + height + yOffset);
                } else {
                    animation.setIndex(1);
                    dstRect.set(posX + width, posY + yOffset,
                                posX + width + width * 3f / 4f,
                                posY + height * 3f / 4f + yOffset);
                }
            }
            if (frame == 20) {
                frame = -1;
                animation.setIndex(-1);
            }
        }
    }

    public final void scroll(float scrollAmount) {
        if (frame != -1) {
            animation.moveBy(scrollAmount, 0f);
            posX += scrollAmount;
            dstRect.offset(scrollAmount, 0f);
        }
    }

    public final void start(float startX, float startY, byte kind) {
        float adjustedX;
        // Kind 2 moves the start left by centerOffset and kind 3 keeps x; both kinds raise y by
        // centerOffset. The overlay sits one effect width to the right of that point.
        if (2 == kind) {
            adjustedX = startX - centerOffset;
        } else {
            adjustedX = startX;
        }
        this.posX = adjustedX;
        this.kind = kind;
        posY = startY - centerOffset;
        animation.setPosition(this.posX, posY);
        dstRect.set(this.posX + width, posY + yOffset,
                    this.posX + width * 2f, posY + height + yOffset);
        frame = 0;
    }

    public final void draw(Canvas canvas) {
        if (frame != -1) {
            switch (kind) {
                case 2:
                    animation.drawNormal(canvas);
                    break;
                case 3:
                    animation.drawFlipped(canvas);
                    break;
            }
            // The overlay is drawn for every active kind, even one other than 2 or 3 that draws no
            // glow.
            canvas.drawBitmap(SpriteBank.hudEffectFrames[1], srcRect, dstRect, null);
        }
    }
}
