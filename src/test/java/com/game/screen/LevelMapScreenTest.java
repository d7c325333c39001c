/*
 * Tests the level map reached from the title. toMap taps the title at (620, 210), and the map
 * shows as LevelScene.mode 1. Tapping level one's spot must bring gameState to 4 with
 * GameHud.phase 1 within 60 polls. Tapping the next spot, a locked level, must leave the state at
 * 3, the mode at 1 and levelStarted false.
 */
package com.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.a.a.a.ui.GameHud;
import com.cyletia.timer.GameHost;
import com.cyletia.timer.GameView;
import com.cyletia.timer.GameViewActivity;
import com.cyletia.timer.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelMapScreenTest {

    static GameViewActivity toMap() {
        GameViewActivity activity = StartTest.toTitle();
        GameHost.tap(activity, 620, 210);
        return activity;
    }

    @Test
    public void choosingLevelOneStartsIt() {
        GameViewActivity activity = toMap();
        assertEquals(1, LevelScene.mode);
        GameHost.tap(activity, 147, 120);
        for (int i = 0; i < 60 && GameView.gameState != 4; i++) {
            GameHost.waitFor(200);
        }
        assertEquals(4, GameView.gameState);
        assertEquals(1, GameHud.phase);
    }

    @Test
    public void lockedLevelStaysOnTheMap() {
        GameViewActivity activity = toMap();
        GameHost.tap(activity, 287, 120);
        // A fixed wait rather than a poll, since the expected outcome is that nothing changes.
        GameHost.waitFor(500);
        assertEquals(3, GameView.gameState);
        assertEquals(1, LevelScene.mode);
        assertFalse(LevelMapScreen.levelStarted);
    }
}
