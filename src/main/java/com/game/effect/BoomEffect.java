/*
 * Plays a sprite animation at a given point for 20 updates and scrolls it with the scene. A frame
 * of -1 marks it idle: start() arms it, and update() stops it after twenty calls.
 */
package com.game.effect;

import android.graphics.Canvas;

import com.game.sprite.Animation;
import com.game.screen.SpriteBank;

public final class BoomEffect {
    private float posX;
    private float posY;
    private byte frame = -1;
    private byte kind;
    Animation animation;

    public BoomEffect() {
        this.animation = new Animation(SpriteBank.chargeFrames, 0);
    }

    public final void update() {
        if (frame != -1) {
            frame++;
            animation.nextFrame();
            if (frame == 20) {
                frame = -1;
                animation.setIndex(-1);
            }
        }
    }

    public final void scroll(float scrollAmount) {
        if (frame != -1) {
            animation.moveBy(scrollAmount, 0f);
        }
    }

    /**
     * Each call restarts the effect from frame 0 at the new point, and the kind picks the drawing
     * direction.
     */
    public final void start(float startX, float startY, byte effectKind) {
        kind = effectKind;
        System.out.println("setBoom" + effectKind);
        posX = startX;
        posY = startY;
        animation.setPosition(posX, posY);
        frame = 0;
    }

    /**
     * Only kinds 2 and 3 draw, normal or flipped; any other kind runs its frames without showing.
     */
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
        }
    }
}
