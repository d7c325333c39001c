package com.cyletia.timer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.game.effect.AchievementBanner;
import com.game.media.SoundPlayer;
import com.game.screen.LevelScene;
import com.game.screen.SplashAnimator;

/**
 * The one view of the game. LoopThread advances the screen of the current gameState; this view
 * draws it every frame and hands it the touches. States: 1 makes the splash, 2 runs it, 3 is the
 * title and the level map, 4 a level, 7 leaves, 9 and 16 drop the title and the level.
 */
public class GameView extends View {
    public static Activity hostActivity;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean updatesEnabled = true;
    public static int gameState = 1;
    public static int frameDelay = 40;
    public static int frameInterval = 40;
    public static boolean controlsBlocked;
    public static boolean inputEnabled = true;
    public static LevelScene levelScene;
    public static GameSceneRenderer currentScene;
    private static SplashAnimator splash;
    // A level's music starts when play begins, and the menu's when the title or the map returns.
    private static boolean inLevel;
    /**
     * volatile because another thread clears this; once false, onDraw stops asking for the next
     * frame.
     */
    volatile boolean running = true;

    public GameView(Context context) {
        super(context);
        setFocusable(true);
        // The loop thread starts as the view is built, so the static state must be ready before
        // construction.
        new LoopThread(this).start();
    }

    static void createSplash() {
        splash = new SplashAnimator();
        gameState = 2;
    }

    /**
     * The flag makes leaving a level play effect 13 once, on the first update after it, not every
     * frame.
     */
    static void updateLevelScene() {
        if (inLevel) {
            inLevel = false;
            if (SoundPlayer.soundEnabled) {
                SoundPlayer.playEffect(13);
            }
        }
        levelScene.update();
        // A banner earned at a level's end goes on rising and leaving over the title and the map.
        AchievementBanner.update();
    }

    /**
     * Day music starts once, on the first level update after the title or the map.
     */
    static void updateScene() {
        if (!inLevel) {
            inLevel = true;
            if (SoundPlayer.soundEnabled) {
                SoundPlayer.playDayMusic();
            }
        }
        currentScene.update();
    }

    static void clearLevelScene() {
        levelScene = null;
    }

    static void clearScene() {
        currentScene = null;
    }

    static void sleepFrame(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt status that the catch cleared, so the calling thread can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }

    void updateSplash() {
        splash.update();
    }

    void exitGame() {
        running = false;
        hostActivity.finish();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // States without a screen of their own draw only the banner.
        switch (gameState) {
            case 2:
                splash.draw(canvas);
                break;
            case 3:
                levelScene.draw(canvas);
                break;
            case 4:
                currentScene.draw(canvas);
                break;
            default:
                break;
        }
        AchievementBanner.draw(canvas);
        // Each draw asks for the next one; after exitGame the chain stops at the following frame.
        if (running) {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed while input is off, so nothing else receives them.
        if (!inputEnabled) {
            return true;
        }
        switch (gameState) {
            case 2:
                splash.onTouch(event);
                break;
            case 3:
                levelScene.onTouch(event);
                break;
            case 4:
                currentScene.onTouch(event);
                break;
            default:
                break;
        }
        return true;
    }
}
