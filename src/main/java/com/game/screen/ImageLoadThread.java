/*
 * Runs on its own thread, started by the SplashAnimator constructor, and fills in the animator's
 * package-private fields before the animated steps can begin. It first sets the starting scale,
 * alpha, width and position values that update() counts from. It then decodes and scales each
 * intro frame and the skip button, but only into slots that are still null. Last, it sets subPhase
 * to 0, which lets the animator's phase-1 steps run, and sets GameView.frameDelay to 40.
 */
package com.game.screen;

import com.game.media.BitmapUtils;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * Sets the starting values of the intro animation and loads its bitmaps in the background.
 */
final class ImageLoadThread extends Thread{
    /**
     * The animator whose fields this thread writes. The same object is read by update(), draw()
     * and onTouch().
     */
    final SplashAnimator animator;

    ImageLoadThread(SplashAnimator splashAnimator) {
        super();
        this.animator = splashAnimator;
    }

    @Override
    public final void run() {
        // Each value is where a step in update() starts counting. For example, lineAlpha 50 rises
        // by 15 per tick and reaches the 255 clamp after 14 ticks. lineWidth 3.0 falls by 0.15 per
        // tick and reaches 0 after about 20 ticks.
        this.animator.lineAlpha = 50;
        this.animator.layer11Alpha = 255;
        this.animator.layer910Alpha = 255;
        this.animator.layer4Alpha = 255;
        this.animator.scaleY1 = 1.0F;
        this.animator.scaleX1 = 1.0F;
        // Step 9 shrinks these two values until scale9Y reaches 1.0. At 0.008 per tick, going from
        // 1.3 takes about 38 ticks.
        this.animator.scale9X = 2.5F;
        this.animator.scale9Y = 1.3F;
        this.animator.scaleX4 = 0.9F;
        this.animator.scaleY4 = 0.9F;
        this.animator.lineWidth = 3.0F;
        // These start negative, which shifts frames[2] up and left. Step 5 then slides pos5X
        // further left toward the scaled -430 target.
        this.animator.pos5X = -BitmapUtils.scaleByWidth854(200.0F);
        this.animator.pos5Y = -BitmapUtils.scaleByHeight480(255.0F);
        this.animator.scale5Y = 1.0F;
        this.animator.scale5X = 1.0F;
        this.animator.scale7Y = 0.8F;
        this.animator.scale7X = 0.8F;
        // Because of the null checks, a slot that already holds a bitmap is kept, and only empty
        // slots are decoded. Frames 0 to 5 come from the piantou resources. Frames 6 and 7, from
        // heibu and baibu, are shown in steps 2 and 3.
        if(this.animator.frames[0] == null){
            this.animator.frames[0] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.piantou0));
        }
        if(this.animator.frames[1] == null){
            this.animator.frames[1] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.piantou1));
        }
        if(this.animator.frames[2] == null){
            this.animator.frames[2] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.piantou2));
        }
        if(this.animator.frames[3] == null){
            this.animator.frames[3] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.piantou3));
        }
        if(this.animator.frames[4] == null){
            this.animator.frames[4] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.piantou4));
        }
        if(this.animator.frames[5] == null){
            this.animator.frames[5] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.piantou5));
        }
        if(this.animator.frames[6] == null){
            this.animator.frames[6] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.heibu));
        }
        if(this.animator.frames[7] == null){
            this.animator.frames[7] = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.baibu));
        }
        if(this.animator.skipButton== null){
            this.animator.skipButton = BitmapUtils.scaleToFit854(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tg));
        }
        // Right-aligns the skip button. This relies on skipButton having been loaded just above.
        this.animator.skipButtonX = GameView.screenWidth - this.animator.skipButton.getWidth();
        // This must stay after every frame and skipButtonX assignment, because it is the signal that
        // lets update() and draw() use them.
        this.animator.subPhase = 0;
        // The intro runs with this frame delay. Both exit paths in SplashAnimator set it back to
        // 20.
        GameView.frameDelay =40;
        System.out.println("ending");
    }
}
