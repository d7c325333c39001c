package com.cyletia.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.GameScreen;
import com.a.a.storage.GameData;
import com.game.screen.GiftScreen;
import com.game.screen.HelpScreen;
import com.game.screen.LevelMapScreen;
import com.game.screen.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens around a level: pause, result, failure, endless result and the tutorial. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AroundTest {

    /** A saved record whose tutorial is done, or a new one (tutorial to come). */
    private static void saveRecord(boolean tutorialDone) {
        GameData record = new GameData();
        // Stored as GameData's text form under "laotou"/"data", where the game reads it at start.
        record.tutorialDone = (byte) (tutorialDone ? 1 : 0);
        GameHost.prefs("laotou").edit().putString("data", record.toString()).commit();
    }

    /** Taps a map button and waits until its level plays and the loader has let go of the map. */
    private static void startFromMap(GameViewActivity activity, float x, float y) {
        GameHost.tap(activity, x, y);
        GameHost.waitForState(4);
        GameHost.waitFor(1200);
    }

    /** From the title: Play, then a map button. */
    private static GameViewActivity toLevel(float x, float y) {
        // A new process starts in play state 0; an earlier test may have left a screen showing.
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        // An earlier test may leave this set. bringHeroDown's loop ends on it.
        GameScreen.pausedFlag = false;
        // The device is 854x480 mdpi, so tap coordinates are design coordinates. Level 1's button
        // is 87..207 by 80..160.
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        startFromMap(activity, x, y);
        return activity;
    }

    @Test
    public void pauseContinuesRestartsFromTheMapAndGoesBackToTheMenu() {
        saveRecord(true);
        GameViewActivity activity = toLevel(147, 120);
        // (800, 33) is the pause button. Scene state 3 is the pause screen.
        GameHost.tap(activity, 800, 33);
        assertEquals(3, GameSceneRenderer.sceneState);
        // Continue: play goes on.
        GameHost.tap(activity, 570, 220);
        assertEquals(0, GameSceneRenderer.sceneState);
        int frame = GameHud.frame;
        GameHost.waitFor(200);
        assertTrue(GameHud.frame > frame);
        // Restart: the level loads again while the map shows.
        GameHost.tap(activity, 800, 33);
        GameHost.tap(activity, 570, 320);
        // While the restart loads, the game is in state 3 with the map (mode 1). State 4 follows
        // once the level plays.
        assertEquals(3, GameView.gameState);
        assertEquals(1, LevelScene.mode);
        GameHost.waitForState(4);
        assertEquals(1, GameHud.phase);
        GameHost.waitFor(1200);
        // Menu asks first: No plays on, Yes leaves for the map.
        GameHost.tap(activity, 800, 33);
        GameHost.tap(activity, 570, 420);
        // State 2 is the menu's confirmation.
        assertEquals(2, GameSceneRenderer.sceneState);
        GameHost.tap(activity, 700, 300);
        assertEquals(0, GameSceneRenderer.sceneState);
        assertEquals(4, GameView.gameState);
        GameHost.tap(activity, 800, 33);
        GameHost.tap(activity, 570, 420);
        GameHost.tap(activity, 150, 300);
        assertEquals(3, GameView.gameState);
        assertEquals(1, LevelScene.mode);
        // The map takes taps again: level 1 plays.
        startFromMap(activity, 147, 120);
        assertEquals(4, GameView.gameState);
    }

    @Test
    public void wonLevelPaysItsCoinsUnlocksTheNextAndQuitsToTheTitle() {
        saveRecord(true);
        GameViewActivity activity = toLevel(147, 120);
        // What GameHud sets once the boss is down (LevelTest fights it there).
        GameSceneRenderer.showWinScreen = true;
        GameHost.waitForScene(4);
        // A quick first clear with no score: grade S, 500 * 1.5 / 2 + 1000 / 2000 * 500 / 2.
        assertEquals(500, LevelMapScreen.passState.gold);
        assertEquals(2, LevelMapScreen.passState.unlockedLevel);
        String[] saved = GameHost.prefs("laotou").getString("data", "").split("\\|");
        // The saved record is '|'-separated. Field 7 holds the gold and field 8 the unlocked
        // level.
        assertEquals("500", saved[7]);
        assertEquals("2", saved[8]);
        // The buttons wait for the coin count; "next" after level 1 stays behind the purchase gate.
        GameHost.waitFor(2500);
        GameHost.tap(activity, 670, 300);
        assertEquals(4, GameSceneRenderer.sceneState);
        GameHost.tap(activity, 650, 445);
        assertEquals(3, GameView.gameState);
        // Mode 0 is the title.
        assertEquals(0, LevelScene.mode);
        assertEquals(0, GameSceneRenderer.sceneState);
    }

    @Test
    public void lastLevelsAreGradedOnTheirOwnTimeAndLevelFifteenEndsTheStory() {
        saveRecord(true);
        GameViewActivity activity = toLevel(147, 120);
        // Level 14, cleared for the first time in 130 s: under 3 times its 50 s, grade S:
        // 4000 * 1.5 / 2 + 2000 / 15000 * 4000 / 2.
        GameHud.phase = 14;
        // unlockedLevel 14 makes this clear of level 14 a first clear.
        LevelMapScreen.passState.unlockedLevel = 14;
        // 3250 frames is 130 s at 25 frames a second.
        GameHud.frame = 3250;
        GameSceneRenderer.showWinScreen = true;
        GameHost.waitForScene(4);
        // 3000 + 266 (fraction dropped) = 3266.
        assertEquals(3266, LevelMapScreen.passState.gold);
        // "Next" plays level 15; cleared in 130 s, over 3 times its 40 s, grade A, replay pay:
        // (5000 * 1.2 / 2 + 4000 / 6000 * 5000 / 2) / 4.
        GameHost.waitFor(2500);
        GameHost.tap(activity, 670, 300);
        GameHost.waitForState(4);
        GameHost.waitFor(1200);
        assertEquals(15, GameHud.phase);
        GameHud.frame = 3250;
        GameSceneRenderer.showWinScreen = true;
        GameHost.waitForScene(4);
        assertEquals(15, GameHud.phase);
        // (3000 + 1666) / 4 truncates to 1166.
        assertEquals(3266 + 1166, LevelMapScreen.passState.gold);
        // There is no level after it: "next" stays on the result.
        GameHost.waitFor(2500);
        GameHost.tap(activity, 670, 300);
        assertEquals(4, GameSceneRenderer.sceneState);
        assertEquals(4, GameView.gameState);
    }

    @Test
    public void lostLevelLeadsToTheMapAndTheLevelIsPlayedAndLostAgain() {
        saveRecord(true);
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        // An earlier test (LevelTest) may have left its failure screen up: its map choice takes it
        // down, as a player's would.
        GiftScreen.onTouch(740, 435);
        GameScreen.pausedFlag = false;
        // Nor has a new process loaded the shop's pictures, which the low-health gift offer waits for.
        GameScreen.continueBitmap1 = null;
        startFromMap(activity, 147, 120);
        // The relive offer is declined.
        GameHost.bringHeroDown(activity);
        GameHost.screen(activity);
        // (330, 400) declines the relive offer.
        GameHost.tap(activity, 330, 400);
        GameHost.waitForScene(5);
        // The failure screen's third choice, the map, taken while its animation still plays.
        GameHost.tap(activity, 740, 435);
        assertEquals(3, GameView.gameState);
        assertEquals(1, LevelScene.mode);
        assertFalse(GameSceneRenderer.showFailScreen);
        // The hero of the next try walks again, and a second fall shows the failure screen again.
        startFromMap(activity, 147, 120);
        GameHost.hold(activity, 230, 410, 500);
        assertFalse(GameView.currentScene.hero.locked);
        assertTrue(GameView.currentScene.hero.x_position > 0);
        GameHud.showDefeat();
        GameHost.waitForScene(5);
        assertEquals(5, GameSceneRenderer.sceneState);
    }

    @Test
    public void endlessRunEndsInItsResultWhichKeepsTheBest() {
        saveRecord(true);
        // Stored endless record: 1 wave and a best of 600, as "waves|best|".
        GameHost.prefs("laotouInfinite").edit().putString("dataInfinite", "1|600|").commit();
        GameViewActivity activity = toLevel(697, 435);
        assertTrue(GameHud.endless);
        // Five waves cleared and 1234 points when the hero falls (GameHud.showDefeat):
        // 1234 + 100000 * 5 / 200 beats the stored 600.
        GameHud.level = 6;
        com.game.screen.PlayScene.score = 1234;
        GameHud.showDefeat();
        GameHost.waitForScene(6);
        GameHost.waitFor(300);
        // Waves cleared is level - 1 = 5. 1234 + 2500 = 3734, and both fields are replaced.
        assertEquals("5|3734|", GameHost.prefs("laotouInfinite").getString("dataInfinite", ""));
        // Again: back to the map, and story levels hold one weapon again.
        GameHost.waitFor(800);
        GameHost.tap(activity, 720, 340);
        assertEquals(3, GameView.gameState);
        assertEquals(1, LevelScene.mode);
        assertFalse(GameHud.endless);
        // Endless had widened the lanes; leaving it goes back to one.
        assertEquals(1, GameHud.laneTotal);
        // A weaker run leaves the best as it is.
        startFromMap(activity, 697, 435);
        GameHud.level = 2;
        com.game.screen.PlayScene.score = 0;
        GameHud.showDefeat();
        GameHost.waitForScene(6);
        GameHost.waitFor(300);
        // Level 2 gives 1 wave and 500 points, below 3734, so the wave count stays too.
        assertEquals("5|3734|", GameHost.prefs("laotouInfinite").getString("dataInfinite", ""));
    }

    @Test
    public void firstPlayTeachesEachControlOnceAndTheNextPlayDoesNot() {
        saveRecord(false);
        GameViewActivity activity = toLevel(147, 120);
        assertEquals(1, HelpScreen.step);
        // The pause button waits for its step.
        GameHost.tap(activity, 800, 33);
        assertEquals(0, GameSceneRenderer.sceneState);
        // Left, right, jump, weapon switch, punch, weapon, ultimate: each tap moves one step on
        // (the weapon's two).
        float[][] taps = { { 80, 413 }, { 229, 413 }, { 679, 337 }, { 794, 308 }, { 774, 415 }, { 646, 430 }, { 30, 30 } };
        int[] steps = { 2, 3, 4, 5, 6, 8, 9 };
        for (int i = 0; i < taps.length; i++) {
            GameHost.tap(activity, taps[i][0], taps[i][1]);
            GameHost.waitFor(300);
            assertEquals(steps[i], HelpScreen.step);
        }
        // Pause, then continue; then the shop, and back from it.
        GameHost.tap(activity, 800, 33);
        assertEquals(3, GameSceneRenderer.sceneState);
        GameHost.tap(activity, 570, 220);
        GameHost.waitFor(300);
        assertEquals(10, HelpScreen.step);
        GameHost.tap(activity, 730, 33);
        // Waits up to 5 s for the shop to open.
        for (int i = 0; i < 50 && !GameScreen.gameRunning; i++) {
            GameHost.waitFor(100);
        }
        GameHost.tap(activity, 778, 452);
        GameHost.waitFor(300);
        assertEquals(11, HelpScreen.step);
        // The last page's OK ends it for good.
        GameHost.tap(activity, 430, 300);
        assertEquals(0, HelpScreen.step);
        // Ending the tutorial is written to the record, so later plays skip it.
        assertEquals(1, LevelMapScreen.saveData.tutorialDone);
        // The next play (the pause screen's restart) has no tutorial: the pause button works at once.
        GameHost.tap(activity, 800, 33);
        GameHost.tap(activity, 570, 320);
        GameHost.waitForState(4);
        GameHost.waitFor(1200);
        assertEquals(0, HelpScreen.step);
        GameHost.tap(activity, 800, 33);
        assertEquals(3, GameSceneRenderer.sceneState);
    }
}
