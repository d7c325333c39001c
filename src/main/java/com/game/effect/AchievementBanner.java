package com.game.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import com.a.a.storage.AchievementStore;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.game.screen.MemoryBoard;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * Displays an animated achievement banner that slides in from the bottom
 * when the player unlocks a new achievement.
 */
public final class AchievementBanner {

    /** Source rectangle for drawing the banner bitmap. */
    private static final Rect srcRect = new Rect(0, 0, 330, 70);

    /** Destination rectangle on screen for the banner. */
    private static final RectF dstRect = new RectF();

    /** Horizontal destination offset. */
    private static final float dstX = BitmapUtils.scaleByWidth800(235f);

    /** Base vertical position of the banner. */
    private static final float baseY = BitmapUtils.scaleByHeight480(480f);

    /** Banner width. */
    private static final float dstWidth = BitmapUtils.scaleByWidth800(330f);

    /** Banner height. */
    private static final float dstHeight = BitmapUtils.scaleByWidth800(70f);

    // --- State flags ---

    /** Whether a banner is currently visible. */
    private static boolean visible;

    /** Whether the banner is retracting (sliding back down). */
    private static boolean retracting;

    /** Ticks since banner started loading, -1 = idle. */
    private static byte delayTicks = -1;

    // --- Animation state ---

    /** Current vertical offset from base position (0 = hidden). */
    private static float offsetY;

    /** Counter used to throttle animation updates to every sixth call. */
    private static int frameCounter;

    /** Counter of hold steps at the top before retracting. */
    private static byte holdSteps;

    // --- Achievement info ---

    /** The loaded achievement bitmap. */
    static volatile Bitmap bannerImage;

    /** ID of the most recently unlocked achievement (1-based). */
    static int achievementIndex;

    /** Whether the achievement sound has been loaded. */
    private static boolean soundLoaded;

    /** Sound pool for achievement success sound. */
    private static final SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

    /**
     * Updates the achievement banner animation each frame.
     */
    public static void update() {
        if (delayTicks != -1) {
            delayTicks++;
            // The image load runs on its own thread two ticks after unlock.
            if (delayTicks == 2) {
                new BannerImageLoader().start();
            }
            // At tick 10 the banner shows, rising anew over one still retracting, and the delay
            // counter goes back to idle (-1) so it stops counting; until the image has loaded the
            // count holds at 10.
            if (delayTicks == 10) {
                if (bannerImage == null) {
                    delayTicks--;
                } else {
                    visible = true;
                    retracting = false;
                    delayTicks = -1;
                }
            }
        }
        if (visible) {
            if (!retracting) {
                // Sliding up (expanding)
                if (frameCounter++ == 5) {
                    frameCounter = 0;
                    dstRect.set(dstX, baseY + offsetY, dstWidth + dstX, dstHeight + baseY + offsetY);
                    System.out.println("R_YR_YR_YR_Y" + offsetY);
                    // The banner rises by scaledDp10 each step until it is more than six such
                    // steps above the base, then holds for 21 steps before retracting.
                    if (offsetY < (-BitmapUtils.scaledDp10 * 6f)) {
                        // holdSteps is compared before it is incremented, so the hold lasts 21
                        // movement steps, about 126 update calls.
                        if (holdSteps++ == 20) {
                            holdSteps = 0;
                            retracting = true;
                        }
                    } else {
                        offsetY -= BitmapUtils.scaledDp10;
                    }
                }
            } else {
                // Sliding down (retracting)
                if (frameCounter++ == 5) {
                    frameCounter = 0;
                    dstRect.set(dstX, baseY + offsetY, dstWidth + dstX, dstHeight + baseY + offsetY);
                    // The banner is hidden once it has dropped more than one step below the base,
                    // and the bitmap is released so the next unlock loads a fresh one, unless an
                    // unlock since is already loading its own.
                    if (offsetY > BitmapUtils.scaledDp10) {
                        retracting = false;
                        visible = false;
                        offsetY = 0f;
                        if (delayTicks == -1) {
                            BitmapUtils.recycleIfRecycled(bannerImage);
                            bannerImage = null;
                        }
                    } else {
                        offsetY += BitmapUtils.scaledDp10;
                    }
                }
            }
        }
    }

    /**
     * Unlocks an achievement, if not already unlocked, and triggers the banner display.
     */
    public static void unlock(int id) {
        System.out.println("............" + id);  
        if (!soundLoaded) {
            soundLoaded = true;
            // The sound is loaded only once, and the play call below refers to it by sample ID 1,
            // which assumes it is the first sample loaded into this pool.
            soundPool.load(GameView.hostActivity, R.raw.chengjiu, 0);
        }
        // Achievements are reloaded before the check so the achieved flags reflect stored state; an
        // id outside 1 to achieved.length throws an exception here.
        AchievementStore.loadAchievements(GameView.hostActivity);
        // An achievement that is already unlocked plays no sound, shows no banner and is not saved
        // again.
        if (!MemoryBoard.achieved[id - 1]) {
        	System.out.println("成就音效播放-------------------");
            soundPool.play(1, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1f);
            MemoryBoard.achieved[id - 1] = true;
            // Starting the delay at 0 begins the load-then-show sequence in update().
            delayTicks = 0;
            holdSteps = 0;
            achievementIndex = id;
            AchievementStore.saveAchievements(GameView.hostActivity);
        }
    }

    /**
     * Draws the achievement banner on the canvas if visible.
     */
    public static void draw(Canvas canvas) {
        if (visible) {
            // bannerImage is set by a background thread; update() makes the banner visible only
            // once that load has finished.
            canvas.drawBitmap(bannerImage, srcRect, dstRect, null);
        }
    }
}
