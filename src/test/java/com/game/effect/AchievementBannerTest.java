package com.game.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.a.a.a.ui.GameHud;
import com.a.a.storage.GameData;
import com.cyletia.timer.GameHost;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.GameViewActivity;
import com.cyletia.timer.StartTest;
import com.game.screen.MemoryBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchievementBannerTest {

    /** Whether the screen shows the loaded banner at its lower left, in sight from its first step up. */
    private static boolean bannerOnScreen(GameViewActivity activity) {
        Bitmap banner = AchievementBanner.bannerImage;
        if (banner == null) {
            return false;
        }
        return GameHost.screen(activity).getPixel(262, 474) == banner.getPixel(10, 10);
    }

    @Test
    public void theHundredthKillShowsItsBannerOnceAndARestartKeepsItEarned() {
        // A player past the tutorial with 99 kills behind him.
        GameData record = new GameData();
        record.x = 1;
        GameHost.prefs("laotou").edit().putString("data", record.toString()).commit();
        GameHost.prefs("laotouACH").edit().putString("dataACHNpc", "99").commit();
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        // A new process has nothing earned in memory yet.
        MemoryBoard.matched = new boolean[15];
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        GameHost.tap(activity, 147, 120);
        for (int i = 0; i < 100 && GameHud.enemyCount == 0; i++) {
            GameHost.waitFor(100);
        }
        int enemies = GameHud.enemyCount;
        for (int i = 0; i < 100 && GameHud.enemyCount == enemies; i++) {
            GameHost.hold(activity, 775, 415, 150);
            GameHost.hold(activity, 80, 410, 40);
            GameHost.hold(activity, 775, 415, 150);
            GameHost.hold(activity, 230, 410, 40);
        }
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            GameHost.waitFor(100);
            shown = AchievementBanner.achievementIndex == 2 && bannerOnScreen(activity);
        }
        assertTrue(shown);
        assertEquals("010000000000000", GameHost.prefs("laotouACH").getString("dataACH", ""));
        // Left for the title through the pause menu, the banner goes on and leaves the screen.
        GameHost.tap(activity, 800, 33);
        GameHost.tap(activity, 580, 423);
        GameHost.tap(activity, 150, 300);
        assertEquals(3, GameView.gameState);
        for (int i = 0; i < 100 && shown; i++) {
            GameHost.waitFor(100);
            shown = bannerOnScreen(activity);
        }
        assertFalse(shown);

        // Started again, as a new process: nothing in memory, and no banner yet.
        GameHost.start();
        MemoryBoard.matched = new boolean[15];
        AchievementBanner.achievementIndex = 0;
        AchievementBanner.unlock(2);
        assertTrue(MemoryBoard.matched[1]);
        assertEquals(0, AchievementBanner.achievementIndex);
    }
}
