package com.cyletia.timer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The game's host: starts GameViewActivity on an 854x480 landscape device and carries out the
 * steps given in the system property "steps", separated by ';': "wait MS", "tap X Y", "hold X Y MS", "back",
 * "shot NAME" (a PNG of the screen under target/screens/). Run through the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameHost {

    private static GameView view;

    /**
     * Starts the game as a new process would: the previous run's loop ends and the start state
     * comes back.
     */
    public static GameViewActivity start() {
        if (view != null) {
            // Ends the previous run's loop and gives it 100 ms to stop before its statics are
            // reset.
            view.running = false;
            waitFor(100);
        }
        // Statics outlive an activity, so they are put back to a new process's values.
        GameView.gameState = 1;
        GameView.updatesEnabled = true;
        GameView.inputEnabled = true;
        GameView.levelScene = null;
        GameView.currentScene = null;
        com.game.screen.LevelScene.mode = 0;
        com.game.screen.LevelScene.soundOn = true;
        com.game.media.SoundPlayer.soundEnabled = true;
        com.game.media.SoundPlayer.effectVolume = 0.8F;
        // Every media source gets a 1000 ms duration, so the game's players prepare without real
        // files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameViewActivity activity = Robolectric.buildActivity(GameViewActivity.class).setup().get();
        // The GameView is the content's first child. The cast fails if anything else comes first.
        view = (GameView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return activity;
    }

    /** The app's preferences file of that name, as the game reads and writes it. */
    public static android.content.SharedPreferences prefs(String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(name, android.content.Context.MODE_PRIVATE);
    }

    /** Lets the game's loop run for ms while the main looper handles what it posts. */
    public static void waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The do-while idles the looper at least once even for 0 ms. The 10 ms sleeps let the
        // game's own thread run.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, without an error.
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 10 s for the game to reach that state. */
    public static void waitForState(int gameState) {
        // There is no failure on timeout; the caller's next assertion catches a missed state.
        for (int i = 0; i < 100 && GameView.gameState != gameState; i++) {
            waitFor(100);
        }
    }

    /** Waits up to 10 s for the level's screen to reach that state. */
    public static void waitForScene(int sceneState) {
        for (int i = 0; i < 100 && GameSceneRenderer.sceneState != sceneState; i++) {
            waitFor(100);
        }
    }

    public static void tap(GameViewActivity activity, float x, float y) {
        View view = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press in event time, then 100 ms pass for the game to
        // react.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(100);
    }

    /** Presses (x, y) for ms, as a finger held on a button. */
    public static void hold(GameViewActivity activity, float x, float y, long ms) {
        View view = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        waitFor(ms);
        // The release's event time matches the hold, and waitFor(0) still lets the looper handle
        // it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(0);
    }

    /** Draws the screen once, as the device does all the time: an overlay places its buttons then. */
    public static Bitmap screen(GameViewActivity activity) {
        Bitmap bitmap = Bitmap.createBitmap(GameView.screenWidth, GameView.screenHeight, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * One hit is enough from here on, and the hero walks to and fro until he is down. The continue
     * gifts, offered once a level to a low hero, count as shown already.
     */
    public static void bringHeroDown(GameViewActivity activity) {
        com.a.a.a.ui.GameHud.giftShown = true;
        com.a.a.storage.SizeCalculator.health = 1;
        // At most 40 rounds of about 0.8 s. Each pair of rounds walks right (230) and then left
        // (80).
        for (int i = 0; i < 40 && !com.a.a.a.ui.GameScreen.pausedFlag; i++) {
            // Enemies may hold off at a distance from a hero who stands: he walks up to them.
            hold(activity, i % 4 < 2 ? 230 : 80, 410, 300);
            waitFor(500);
        }
    }

    public static File shot(GameViewActivity activity, String name) throws Exception {
        Bitmap bitmap = screen(activity);
        // The path is relative to the working directory, and the folder is created if absent.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void run() throws Exception {
        GameViewActivity activity = start();
        // With no "steps" property, the single empty step falls to default and nothing runs.
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split("\\s+");
            switch (words[0]) {
                case "wait":
                    waitFor(Long.parseLong(words[1]));
                    break;
                case "tap":
                    tap(activity, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    break;
                case "hold":
                    hold(activity, Float.parseFloat(words[1]), Float.parseFloat(words[2]), Long.parseLong(words[3]));
                    break;
                case "back":
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    waitFor(100);
                    break;
                case "shot":
                    shot(activity, words[1]);
                    break;
                default:
                    // Unknown steps are skipped without a log line. A known step with missing
                    // numbers throws.
                    continue;
            }
            System.out.println("step: " + step.trim() + " -> gameState " + GameView.gameState);
        }
    }
}
