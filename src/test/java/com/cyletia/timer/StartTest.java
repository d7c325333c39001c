/*
 * Checks the game's start-up under Robolectric on an 854x480 landscape screen, driving it through
 * GameHost taps and waits and then reading its static state. toTitle is the shared entry point
 * that other tests call before their own steps, and it leaves gameState at 3 unless its loop gives
 * out.
 */
package com.cyletia.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.media.SoundPlayer;
import com.game.screen.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the game and skips the splash to the title menu. */
    public static GameViewActivity toTitle() {
        GameViewActivity activity = GameHost.start();
        // At most 100 polls, so a game that never reaches state 3 ends the loop and the callers'
        // assertions fail instead of hanging.
        for (int i = 0; i < 100 && GameView.gameState != 3; i++) {
            GameHost.waitFor(200);
            if (GameView.gameState == 2) {
                // The tap is sent on every poll that finds state 2, so it is repeated if one tap
                // does not move the game on.
                GameHost.tap(activity, 750, 455);
            }
        }
        return activity;
    }

    @Test
    public void splashSkipsToTheTitleMenu() {
        toTitle();
        assertEquals(3, GameView.gameState);
        assertEquals(0, LevelScene.mode);
    }

    @Test
    public void soundButtonSwitchesSoundOffAndOn() {
        GameViewActivity activity = toTitle();
        // The first tap must turn sound off, so the test relies on sound starting enabled.
        GameHost.tap(activity, 825, 40);
        assertFalse(SoundPlayer.soundEnabled);
        GameHost.tap(activity, 825, 40);
        assertTrue(SoundPlayer.soundEnabled);
    }
}
