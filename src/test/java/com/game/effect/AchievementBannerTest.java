package com.game.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.a.a.a.ui.GameHud;
import com.a.a.storage.GameData;
import com.cyletia.timer.GameHost;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.GameViewActivity;
import com.cyletia.timer.StartTest;
import com.game.media.BitmapUtils;
import com.game.screen.MemoryBoard;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Robolectric gives an 854 by 480 landscape screen at mdpi, so screen pixels match the test
 * canvas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchievementBannerTest {

    /** Whether the screen shows the loaded banner at its lower left, in sight from its first step up. */
    private static boolean bannerOnScreen(GameViewActivity activity) {
        Bitmap banner = AchievementBanner.bannerImage;
        // With no image loaded there is no banner to see.
        if (banner == null) {
            return false;
        }
        // Row 474 is six pixels above the screen's bottom edge, so the banner shows there from its
        // first step up.
        return GameHost.screen(activity).getPixel(262, 474) == banner.getPixel(10, 10);
    }

    @Test
    public void theHundredthKillShowsItsBannerOnceAndARestartKeepsItEarned() {
        // A player past the tutorial with 99 kills behind him.
        GameData record = new GameData();
        record.tutorialDone = 1;
        GameHost.prefs("laotou").edit().putString("data", record.toString()).commit();
        // 99 kills, so the next kill is the hundredth.
        GameHost.prefs("laotouACH").edit().putString("dataACHNpc", "99").commit();
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        // A new process has nothing earned in memory yet.
        MemoryBoard.achieved = new boolean[15];
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        GameHost.tap(activity, 147, 120);
        // Up to 10 seconds for the enemies to appear.
        for (int i = 0; i < 100 && GameHud.enemyCount == 0; i++) {
            GameHost.waitFor(100);
        }
        int enemies = GameHud.enemyCount;
        // Punches until the enemy count drops, that is, until one kill.
        for (int i = 0; i < 100 && GameHud.enemyCount == enemies; i++) {
            GameHost.hold(activity, 775, 415, 150);
            GameHost.hold(activity, 80, 410, 40);
            GameHost.hold(activity, 775, 415, 150);
            GameHost.hold(activity, 230, 410, 40);
        }
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            GameHost.waitFor(100);
            // Up to 4 seconds for achievement 2's banner to be drawn.
            shown = AchievementBanner.achievementIndex == 2 && bannerOnScreen(activity);
        }
        assertTrue(shown);
        // One character per achievement, 15 in all; id 2 is the second character, as it is
        // achieved[1] below.
        assertEquals("010000000000000", GameHost.prefs("laotouACH").getString("dataACH", ""));
        // Left for the title through the pause menu, the banner goes on and leaves the screen.
        GameHost.tap(activity, 800, 33);
        GameHost.tap(activity, 580, 423);
        GameHost.tap(activity, 150, 300);
        assertEquals(3, GameView.gameState);
        // Up to 10 seconds for the banner, still moving at the title, to leave the screen.
        for (int i = 0; i < 100 && shown; i++) {
            GameHost.waitFor(100);
            shown = bannerOnScreen(activity);
        }
        assertFalse(shown);

        // Started again, as a new process: nothing in memory, and no banner yet.
        GameHost.start();
        MemoryBoard.achieved = new boolean[15];
        AchievementBanner.achievementIndex = 0;
        // Already earned in the stored record, the achievement is marked in memory again, but no
        // banner comes up.
        AchievementBanner.unlock(2);
        assertTrue(MemoryBoard.achieved[1]);
        assertEquals(0, AchievementBanner.achievementIndex);
    }

    /** One of the banner's own fields. */
    private static Field field(String name) throws Exception {
        Field field = AchievementBanner.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A started game, no banner up, whose loop stands still so only the test moves the banner on. */
    private static Canvas idleGame() throws Exception {
        // Started with the loop stopped, so only frames() moves the banner.
        GameHost.start();
        GameView.updatesEnabled = false;
        MemoryBoard.achieved = new boolean[15];
        // The private fields are reset by reflection to a banner that is down and waiting.
        AchievementBanner.bannerImage = null;
        field("visible").setBoolean(null, false);
        field("retracting").setBoolean(null, false);
        field("offsetY").setFloat(null, 0f);
        field("delayTicks").setByte(null, (byte) -1);
        // A canvas the size of the screen.
        return new Canvas(Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888));
    }

    /** n frames of the game: the banner moves on, then the screen is drawn. */
    private static void frames(int n, Canvas canvas) {
        for (int i = 0; i < n; i++) {
            AchievementBanner.update();
            AchievementBanner.draw(canvas);
        }
    }

    /** Unlocks id, lets its image load on its own thread, and runs on to the banner's tick 10. */
    private static void unlockAndLoad(int id, Canvas canvas) throws Exception {
        // The image is compared by reference, as a new load puts a new Bitmap in place.
        Bitmap before = AchievementBanner.bannerImage;
        AchievementBanner.unlock(id);
        frames(2, canvas);
        // Up to 2 seconds for the image decoded on its own thread.
        for (int i = 0; i < 200 && AchievementBanner.bannerImage == before; i++) {
            Thread.sleep(10);
        }
        // 2 frames before the wait and 8 after make tick 10.
        frames(8, canvas);
    }

    @Test
    public void aBannerWhoseImageLoadsSlowlyShowsOnceItIsIn() throws Exception {
        Canvas canvas = idleGame();
        AchievementBanner.unlock(1);
        // Ten frames come faster than the image, decoded on its own thread, can be in.
        frames(10, canvas);
        // Up to 2 seconds, one frame per 10 ms, for the banner to show.
        for (int i = 0; i < 200 && !field("visible").getBoolean(null); i++) {
            Thread.sleep(10);
            frames(1, canvas);
        }
        assertTrue(field("visible").getBoolean(null));
    }

    @Test
    public void achievementsEarnedWhileTheLastBannerLeavesShowTheirOwnBanners() throws Exception {
        Canvas canvas = idleGame();
        unlockAndLoad(1, canvas);
        // The first banner has just begun to go down when the second is earned: the second rises
        // and holds rather than leave with the first.
        field("retracting").setBoolean(null, true);
        // Offsets are in multiples of scaledDp10, so the test follows the screen's density.
        field("offsetY").setFloat(null, -BitmapUtils.scaledDp10 * 5);
        unlockAndLoad(2, canvas);
        // 60 frames later the second banner still holds.
        frames(60, canvas);
        assertTrue(field("visible").getBoolean(null));
        // The second is one step from gone when the third is earned; the third's image, loaded
        // before that step, is what it shows.
        field("retracting").setBoolean(null, true);
        field("offsetY").setFloat(null, BitmapUtils.scaledDp10 * 2);
        field("frameCounter").setInt(null, 0);
        unlockAndLoad(3, canvas);
        assertTrue(field("visible").getBoolean(null));
    }
}
