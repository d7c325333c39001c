/*
 * Plays the intro in two phases. In phase 0, update() shows each logoFrames image for 41 ticks,
 * then starts the music if sound is on and switches to phase 1. In phase 1, update() moves
 * subPhase from 0 through 13 by changing scale, alpha, position and tick fields. draw() reads
 * those same fields to render the matching frame, with the skip button on top. subPhase stays -1
 * until ImageLoadThread finishes, so until then phase 1 matches no case in either method. There
 * are two ways out: the end of step 13, or a tap on the skip button in onTouch. Both set
 * GameView.gameState to 3 and hand the bitmaps to BitmapUtils.
 */
package com.game.screen;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * Plays the intro sequence: a logo screen first, then a chain of animated steps
 * selected by {@code subPhase}. Touching the skip button skips to the level screen.
 */
public final class SplashAnimator {
    /**
     * Right-aligns nothing by itself: the skip button's vertical base is 430 on a 480-high layout,
     * scaled to the real screen height.
     */
    public static ProgressDialog progressDialog;
    /**
     * Being static final, this is computed once when the class is initialized. It is not
     * recomputed for each instance or for each draw.
     */
    private static final float skipButtonY = BitmapUtils.scaleByHeight480(430.0F);
    /**
     * Set to true only when phase 0 ends with sound enabled. It is static, so it keeps its value
     * across SplashAnimator instances.
     */
    public static boolean musicStarted = false;
    int ticks11;
    int ticks12;
    float pos5X;
    float pos5Y;
    float scale5X;
    float scale5Y;
    float scale7X;
    float scale7Y;
    float scale9X;
    float scale9Y;
    float skipButtonX;
    /**
     * 0 shows logoFrames and 1 runs the animated steps. Only update() changes it, from 0 to 1, and
     * nothing here sets it back.
     */
    private int phase;
    /**
     * Counts ticks for the current logo image in phase 0. It is reset to 0 each time imageIndex
     * advances.
     */
    private int frameCounter;
    Bitmap skipButton;
    int skipButtonOffsetY;
    float lineWidth;
    float scaleX1;
    float scaleY1;
    float scaleX4;
    float scaleY4;
    /**
     * These start at 0 and grow each tick in step 1, so the shrink speeds up while it runs.
     */
    float shrinkSpeedX;
    float shrinkSpeedY;
    /**
     * Horizontal offset of frames[4] in steps 9 and 10. It starts at 0 and only decreases.
     */
    int slideX;
    int lineAlpha;
    int layer4Alpha;
    int layer56Alpha;
    int layer78Alpha;
    int layer910Alpha;
    int layer11Alpha;
    int layer1213Alpha;
    /**
     * Counts ticks after both step-1 scales have reached their clamps.
     */
    int settleFrames;
    int ticks2;
    int ticks3;
    int ticks4;
    int ticks5;
    int ticks7;
    int ticks9;
    /**
     * The loader thread fills these. Each step in draw() reads a fixed index, so the indices must
     * match the resources assigned in ImageLoadThread.
     */
    Bitmap[] frames = new Bitmap[8];
    // -1 until the loader thread has finished
    public int subPhase = -1;
    /**
     * The length of this array sets how long phase 0 lasts, at 41 ticks per image.
     */
    Bitmap[] logoFrames = new Bitmap[1];
    private int imageIndex = 0;
    /**
     * Shared by all draw steps. Steps that set alpha reset it afterwards so the alpha does not
     * carry into the next frame.
     */
    Paint paint = new Paint();

    /**
     * The logo is decoded on the calling thread so phase 0 can draw at once. The intro frames load
     * in the background. A new instance always has frames[0] null, so the loader is always
     * started.
     */
    public SplashAnimator() {
        this.logoFrames[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.l);
        System.out.println("dialog");
        if (this.frames[0] == null) {
            (new ImageLoadThread(this)).start();
        }
    }

    public final void update() {
        // Each call moves the animation forward one tick. Limits are checked with clamps and exact
        // equality against the same float literals, so each value settles on exactly its target.
        switch (phase)
        {
            case 0:
                // show each intro image for 40 frames
                if (imageIndex < logoFrames.length) {
                    // frameCounter reaches 40 after 40 calls, and the 41st call resets it and
                    // moves to the next image. With the single logo frame, phase 1 starts on the
                    // 42nd call.
                    if (frameCounter < 40) {
                        ++frameCounter;
                    } else {
                        frameCounter = 0;
                        ++imageIndex;
                    }
                } else {
                    phase = 1;
                    // This branch runs only once, because phase never returns to 0.
                    if (SoundPlayer.soundEnabled) {
                        SoundPlayer.mediaPlayer.start();
                        musicStarted = true;
                    }
                }
                break;
            case 1:
                // While subPhase is still -1, the default case applies and nothing changes.
                switch(subPhase){
                    case 0:
                        lineAlpha += 15;
                        if (lineAlpha >= 255) {
                            lineAlpha = 255;
                        }
                        // Only lineWidth reaching 0 ends this step. lineAlpha is just clamped at
                        // 255 along the way.
                        lineWidth = (float)(lineWidth - 0.15D);
                        if (lineWidth <= 0.0F) {
                            lineWidth = 0.0F;
                            subPhase = 1;
                        }
                        break;
                    case 1:
                        // The drop after n ticks is speed increment × n(n-1)/2, because each speed
                        // starts at 0. For X: 8.78E-4 × 465 ≈ 0.408 ≥ 0.39 at n = 31, so the scale
                        // clamps on about tick 31. Y clamps at about the same tick. Then 21 more
                        // ticks pass before step 2.
                        scaleX1 -= shrinkSpeedX;
                        if (scaleX1 <= 0.61D) {
                            scaleX1 = 0.61F;
                        }

                        scaleY1 -= shrinkSpeedY;
                        if (scaleY1 <= 0.52D) {
                            scaleY1 = 0.52F;
                        }

                        // Exact comparison works here because the clamp above assigns this same
                        // literal.
                        if (scaleX1 != 0.61F) {
                            shrinkSpeedX = (float)(shrinkSpeedX + 8.78E-4D);
                        }

                        if (scaleY1 != 0.52F) {
                            shrinkSpeedY = (float)(shrinkSpeedY + 0.0011D);
                        }

                        if (scaleX1 == 0.61F && scaleY1 == 0.52F) {
                            ++settleFrames;
                            if (settleFrames > 20) {
                                subPhase = 2;
                                settleFrames = 0;
                            }
                        }
                        break;
                    case 2:
                        // Steps 2 and 3 show frames[6] for 2 ticks and then frames[7] for 3 ticks.
                        ++ticks2;
                        if (ticks2 >= 2) {
                            subPhase = 3;
                            ticks2 = 0;
                        }
                        break;
                    case 3:
                        ++ticks3;
                        if (ticks3 >= 3) {
                            subPhase = 4;
                            ticks3 = 0;
                        }
                        break;
                    case 4:
                        // The first 9 ticks only wait. After that the scale grows 0.009 per tick,
                        // from 0.9 to 1.1 in about 23 ticks. The fade then takes 51 ticks, 255 /
                        // 5.
                        ++ticks4;
                        if (ticks4 >= 10) {
                            scaleX4 = (float)(scaleX4 + 0.009D);
                            scaleY4 = (float)(scaleY4 + 0.009D);
                            if (scaleX4 >= 1.1F) {
                                scaleX4 = 1.1F;
                            }

                            if (scaleY4 >= 1.1F) {
                                scaleY4 = 1.1F;
                            }
                        }

                        if (scaleX4 == 1.1F && scaleY4 == 1.1F) {
                            layer4Alpha -= 5;
                            if (layer4Alpha <= 0) {
                                subPhase = 5;
                                ticks4 = 0;
                            }
                        }
                        break;
                    case 5: {
                        // The fade-in takes 26 ticks (26 × 10 clamps at 255). Only then does the
                        // frame slide left by scaledDp5 per tick, moving down by scaledDp2 until
                        // it reaches targetX.
                        int targetX = (int)(-BitmapUtils.scaleByWidth854(430.0F));
                        layer56Alpha += 10;
                        if (layer56Alpha >= 255) {
                            layer56Alpha = 255;
                        }

                        if (layer56Alpha == 255) {
                            pos5X -= BitmapUtils.scaledDp5;
                            if (pos5X <= targetX) {
                                pos5X = targetX;
                            }

                            if (pos5X != targetX) {
                                pos5Y += BitmapUtils.scaledDp2;
                            }
                        }

                        if (pos5X <= targetX) {
                            ++ticks5;
                            // The shrink starts 15 ticks after the slide stops. At 0.003 per tick,
                            // going from 1.0 to 0.9 takes about 34 ticks.
                            if (ticks5 >= 15 && scale5X != 0.9F) {
                                scale5X = (float)(scale5X - 0.003D);
                                scale5Y = (float)(scale5Y - 0.003D);
                            }
                        }

                        System.out.println("piantou" + scale5X);
                        if (scale5X <= 0.9F) {
                            scale5X = 0.9F;
                            subPhase = 6;
                            ticks5 = 0;
                        }

                        // This runs on the same tick as the clamp above, so step 6 starts from an
                        // alpha of 245.
                        if (scale5X == 0.9F) {
                            layer56Alpha -= 10;
                        }
                        break;
                    }
                    case 6:
                        // From 245, dropping 5 per tick reaches 30 or below after 43 ticks. It is
                        // then forced to 0, so nothing from this layer is visible.
                        layer56Alpha -= 5;
                        if (layer56Alpha <= 30) {
                            subPhase = 7;
                            layer56Alpha = 0;
                        }
                        break;
                    case 7:
                        // scale7Y grows only while scale7X is below 1.0, so both grow by the same
                        // amount over about 67 ticks. The alpha reaches 255 after 51 ticks.
                        layer78Alpha += 5;
                        if (layer78Alpha >= 255) {
                            layer78Alpha = 255;
                        }

                        scale7X += 0.003F;
                        if (scale7X >= 1.0F) {
                            scale7X = 1.0F;
                        }

                        if (scale7X != 1.0F) {
                            scale7Y += 0.003F;
                        }

                        if (scale7X == 1.0F) {
                            ++ticks7;
                            // The frame is held 40 ticks at full size. ticks7 is not reset,
                            // because this step is not entered again.
                            if (ticks7 >= 40) {
                                subPhase = 8;
                            }
                        }
                        break;
                    case 8:
                        // From 255 at 5 per tick, this ends after 45 ticks.
                        layer78Alpha -= 5;
                        if (layer78Alpha <= 30) {
                            subPhase = 9;
                            layer78Alpha = 0;
                        }
                        break;
                    case 9:
                        // scale9X drops only while scale9Y is above 1.0. That is about 37 ticks,
                        // leaving scale9X near 1.94.
                        scale9Y = (float)(scale9Y - 0.008D);
                        if (scale9Y <= 1.0F) {
                            scale9Y = 1.0F;
                        }

                        if (scale9Y != 1.0F) {
                            scale9X = (float)(scale9X - 0.015D);
                        }

                        if (scale9Y == 1.0F) {
                            ++ticks9;
                            // The slide starts on the 16th tick at full height. ticks9 is not
                            // reset, so slideX keeps moving each tick until it passes the scaled
                            // -280 mark.
                            if (ticks9 > 15) {
                                slideX = (int)((double)slideX - BitmapUtils.scaledDp4);
                                if ((double)slideX <= -BitmapUtils.scaleByWidth854(280.0F)) {
                                    subPhase = 10;
                                }
                            }
                        }
                        break;
                    case 10:
                        // From 255 at 10 per tick, this ends after 23 ticks.
                        layer910Alpha -= 10;
                        if (layer910Alpha <= 30) {
                            subPhase = 11;
                            layer910Alpha = 0;
                        }
                        break;
                    case 11:
                        // The frame holds for 50 ticks. Then it fades 5 per tick from 255 until it
                        // reaches 50, which takes 41 ticks.
                        ++ticks11;
                        if (ticks11 >= 50) {
                            layer11Alpha -= 5;
                            if (layer11Alpha <= 50) {
                                subPhase = 12;
                                layer11Alpha = 0;
                            }
                        }
                        break;
                    case 12:
                        // 17 ticks of 15 reach exactly 255. Then the frame holds for 60 ticks.
                        layer1213Alpha += 15;
                        if (layer1213Alpha >= 255) {
                            layer1213Alpha = 255;
                        }

                        if (layer1213Alpha == 255) {
                            ++ticks12;
                            if (ticks12 >= 60) {
                                subPhase = 13;
                                ticks12 = 0;
                            }
                        }
                        break;
                    case 13:
                        // From 255 at 5 per tick, the teardown below runs after 41 ticks.
                        layer1213Alpha -= 5;
                        // This teardown is the same as the skip button tap in onTouch. Both paths
                        // must stay in step.
                        if (layer1213Alpha <= 50) {
                            layer1213Alpha = 0;
                            // intro finished: switch to the level screen and free the intro bitmaps
                            GameView.frameDelay = 20;
                            // The level scene is created only once, so an existing instance is
                            // reused.
                            if (GameView.levelScene == null) {
                                GameView.levelScene = new LevelScene();
                            }

                            GameView.gameState = 3;
                            BitmapUtils.clearRecycled(frames);
                            BitmapUtils.recycleIfRecycled(skipButton);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Draws the current step. The skip button is drawn last in every step, so it stays above the
     * animated layers.
     */
    public final void draw(Canvas canvas) {
        // Every frame is drawn at its current state, and nothing is changed here. All state
        // changes happen in update().
        switch(this.phase)
        {
            case 0: {
                int index = this.imageIndex;
                // imageIndex can equal logoFrames.length for one tick before update() switches
                // phase, so the index is clamped.
                if (this.imageIndex > this.logoFrames.length-1) {
                    index = this.logoFrames.length - 1;
                }

                // The logo is drawn through BitmapUtils.scaleMatrix rather than at its raw size.
                canvas.drawBitmap(this.logoFrames[index], BitmapUtils.scaleMatrix, null);
                break;
            }

            case 1:
                // paint.reset() in earlier steps clears anti-aliasing, so it is turned back on for
                // each phase-1 frame.
                this.paint.setAntiAlias(true);
                switch(this.subPhase)
                {
                    case 0:
                        // Here alpha applies to both frames[0] and the skip button. The paint is
                        // reset before the lines so they draw fully opaque.
                        this.paint.setAlpha(this.lineAlpha);
                        canvas.drawBitmap(this.frames[0], 0.0F, 0.0F, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        this.paint.reset();
                        this.paint.setColor(-16777216);
                        this.paint.setStrokeWidth(this.lineWidth);

                        // 100 lines, one every 5 pixels, cover y from 0 to 495 across 854 pixels.
                        // These are raw pixel values, not scaled ones.
                        for(int line = 0; line < 100; ++line) {
                            // A stroke width of 0 would make Android draw one-pixel hairlines, so
                            // drawing stops once the width reaches 0.
                            if (this.lineWidth > 0.0F) {
                                canvas.drawLine(0.0F, line * 5, 854.0F, line * 5, this.paint);
                            }
                        }
                        break;

                    case 1: {
                        Matrix matrix = new Matrix();
                        // The scale is applied about the origin, so frames[0] shrinks toward the
                        // top-left corner.
                        matrix.postScale(this.scaleX1, this.scaleY1);
                        matrix.postTranslate(0.0F, 0.0F);
                        canvas.drawBitmap(this.frames[0], matrix, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        break;
                    }

                    case 2:
                        canvas.drawBitmap(this.frames[6], 0.0F, 0.0F, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        break;

                    case 3:
                        canvas.drawBitmap(this.frames[7], 0.0F, 0.0F, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        break;

                    case 4: {
                        this.paint.setAlpha(this.layer4Alpha);
                        Matrix matrix = new Matrix();
                        // The scale pivots on a point given in 854×480 layout units, and then the
                        // frame is shifted up and left.
                        matrix.postScale(this.scaleX4, this.scaleY4, BitmapUtils.scaleByWidth854(850.0F), BitmapUtils.scaleByHeight480(630.0F));
                        matrix.postTranslate(-BitmapUtils.scaleByWidth854(380.0F), -BitmapUtils.scaleByHeight480(405.0F));
                        canvas.drawBitmap(this.frames[1], matrix, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        // Resetting also clears the alpha, so the next step starts from an opaque
                        // paint.
                        this.paint.reset();
                        break;
                    }

                    case 5:
                    case 6: {
                        // Steps 5 and 6 draw the same way. Step 6 only lowers the alpha that is
                        // set here.
                        this.paint.setAlpha(this.layer56Alpha);
                        Matrix matrix = new Matrix();
                        matrix.postScale(this.scale5X, this.scale5Y, BitmapUtils.scaleByWidth854(512.0F), BitmapUtils.scaleByHeight480(218.0F));
                        matrix.postTranslate(this.pos5X, this.pos5Y);
                        canvas.drawBitmap(this.frames[2], matrix, this.paint);
                        // A second copy of frames[2] uses the same position and scale, but with a
                        // -200 layout-unit offset.
                        BitmapUtils.drawBitmapTransformed(this.frames[2], canvas, this.pos5X, this.pos5Y, -BitmapUtils.scaleByWidth854(200.0F), 0.0F, this.scale5X, this.scale5Y, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        this.paint.reset();
                        break;
                    }
                    case 7:
                    case 8: {
                        this.paint.setAlpha(this.layer78Alpha);
                        Matrix matrix = new Matrix();
                        matrix.postScale(this.scale7X, this.scale7Y, BitmapUtils.scaleByWidth854(412.0F), BitmapUtils.scaleByHeight480(218.0F));
                        matrix.postTranslate(-BitmapUtils.scaleByWidth854(288.0F), -BitmapUtils.scaleByHeight480(282.0F));
                        canvas.drawBitmap(this.frames[3], matrix, this.paint);
                        // The second copy is placed at fixed positions, while its scale follows
                        // scale7X and scale7Y.
                        BitmapUtils.drawBitmapTransformed(this.frames[3], canvas, -BitmapUtils.scaleByWidth854(150.0F), -BitmapUtils.scaleByHeight480(250.0F), BitmapUtils.scaleByWidth854(100.0F), 0.0F, this.scale7X, this.scale7Y, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        this.paint.reset();
                        break;
                    }
                    case 9:
                    case 10: {
                        this.paint.setAlpha(this.layer910Alpha);
                        Matrix matrix = new Matrix();
                        matrix.postScale(this.scale9X, this.scale9Y);
                        matrix.postTranslate(this.slideX, 0.0F);
                        canvas.drawBitmap(this.frames[4], matrix, this.paint);
                        // Both copies slide together with slideX.
                        BitmapUtils.drawBitmapTransformed(this.frames[4], canvas, this.slideX, 0.0F, 0.0F, 0.0F, this.scale9X, this.scale9Y, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        this.paint.reset();
                        break;
                    }
                    case 11:
                        this.paint.setAlpha(this.layer11Alpha);
                        canvas.drawBitmap(this.frames[5], 0.0F, 0.0F, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        this.paint.reset();
                        break;
                    case 12:
                    case 13: {
                        this.paint.setAlpha(this.layer1213Alpha);
                        Matrix matrix = new Matrix();
                        // A fixed 1.5× horizontal stretch. In steps 12 and 13, only the alpha
                        // changes.
                        matrix.postScale(1.5F, 1.0F);
                        canvas.drawBitmap(this.frames[4], matrix, this.paint);
                        BitmapUtils.drawBitmapTransformed(this.frames[4], canvas, 0.0F, 0.0F, 0.0F, 0.0F, 1.5F, 1.0F, this.paint);
                        canvas.drawBitmap(this.skipButton, this.skipButtonX, skipButtonY + this.skipButtonOffsetY, this.paint);
                        this.paint.reset();
                        break;
                    }
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public final void onTouch(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        // Taps are handled only in phase 1. skipButton is assigned just before subPhase becomes 0,
        // so a skip can be taken as soon as the loader has set it. Every event that reaches here
        // is tested, whatever its action.
        switch(this.phase)
        {
            case 1:
                // tap on the skip button skips the intro
                if (this.skipButton != null) {
                    // The hit box is the skip button's strip: from skipButtonX to the right screen edge,
                    // and the skip button's height up from the bottom edge.
                    if (eventX > this.skipButtonX && eventX < GameView.screenWidth && eventY > GameView.screenHeight - this.skipButton.getHeight() && eventY < GameView.screenHeight) {
                        // The sound effect plays first, and then the same teardown runs as at the
                        // end of step 13.
                        SoundPlayer.playEffect(0);
                        GameView.frameDelay = 20;
                        if (GameView.levelScene == null) {
                            GameView.levelScene = new LevelScene();
                        }

                        GameView.gameState = 3;
                        BitmapUtils.clearRecycled(this.frames);
                        BitmapUtils.recycleIfRecycled(this.skipButton);
                    }
                }
                break;
            default:
                break;
        }
    }
}
