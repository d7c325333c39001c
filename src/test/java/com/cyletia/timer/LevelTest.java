package com.cyletia.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.GameScreen;
import com.a.a.storage.GameData;
import com.game.screen.LevelMapScreen;
import com.game.screen.PlayScene;
import com.game.screen.SpriteBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Robolectric gives an 854 by 480 landscape screen at mdpi, where one dp is one pixel, so every
 * tap below is in screen pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTest {

    /** A saved record whose tutorial is done, with the hero's attack upgraded to attackLevel. */
    private static void saveRecord(int attackLevel) {
        // Each call writes a new record, so nothing bought or unlocked by an earlier test carries
        // over.
        GameData record = new GameData();
        record.tutorialDone = 1;
        record.attackLevel = (byte) attackLevel;
        // commit() writes at once, so the record is stored before the game starts and loads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("laotou", Context.MODE_PRIVATE)
                .edit().putString("data", record.toString()).commit();
    }

    /** From the title: Play, then the map's first level, until its enemies are on their way. */
    public static GameViewActivity toLevelOne() {
        // A new process starts in play state 0; an earlier test may have left a result showing.
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        // Play on the title, then the first level's spot on the map.
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        GameHost.tap(activity, 147, 120);
        GameHost.waitForState(4);
        return activity;
    }

    /** Stops the game's loop, so the test drives the level itself. */
    private static GameHud stopLoop() {
        // The short wait lets the loop take up the cleared flag before the test touches the HUD.
        GameView.updatesEnabled = false;
        GameHost.waitFor(100);
        return GameSceneRenderer.hud;
    }

    @Test
    public void levelOneIsFoughtThroughItsWavesAndBossToTheResult() throws Exception {
        // A raised attack, so the waves and boss can fall within the loop's 200 rounds.
        saveRecord(10);
        GameViewActivity activity = toLevelOne();
        assertEquals(4, GameView.gameState);
        boolean sceneSeen = false;
        float farthest = 0;
        for (int i = 0; i < 200 && GameSceneRenderer.sceneState != 4; i++) {
            // The largest scroll seen is checked at the end against the world's limit.
            farthest = Math.max(farthest, GameHud.scrollX);
            if (GameSceneRenderer.bossTalking) {
                // The boss's line: a tap once it takes taps ends it.
                sceneSeen = true;
                // The wait lets the boss's line start taking taps, as a tap that comes earlier
                // would not end it.
                GameHost.waitFor(800);
                GameHost.tap(activity, 400, 200);
            } else if (GameHud.enemyCount == 4 && GameHud.scrollX < GameView.screenWidth
                    || GameHud.enemyCount == 1 && GameHud.scrollX < 2 * GameView.screenWidth) {
                // A wave of three is down: on to the next one.
                GameHost.hold(activity, 230, 410, 500);
            } else {
                // Punches to the right and to the left, and the ultimate whenever it is ready
                // (the energy panel's corner).
                GameHost.hold(activity, 230, 410, 40);
                // Level 1 starts with 7 enemies, two waves of three plus the boss, so 4 left is
                // one wave down and 1 left is only the boss.
                GameHost.hold(activity, 775, 415, 150);
                GameHost.hold(activity, 80, 410, 40);
                GameHost.hold(activity, 775, 415, 150);
                GameHost.tap(activity, 30, 30);
            }
        }
        assertEquals(4, GameSceneRenderer.sceneState);
        assertTrue(sceneSeen);
        // Two waves a screen apart, the boss one screen on, and the world no further.
        assertEquals(2 * GameView.screenWidth, farthest, 0.01f);
        assertEquals(0, GameHud.enemyCount);
        // Clearing level 1 opens level 2.
        assertEquals(2, LevelMapScreen.passState.unlockedLevel);
    }

    @Test
    public void heroDownShowsTheFailureScreen() {
        saveRecord(0);
        GameViewActivity activity = toLevelOne();
        GameHost.hold(activity, 230, 410, 300);
        GameHost.bringHeroDown(activity);
        // The paused flag marks the relive offer as up.
        assertTrue(GameScreen.pausedFlag);
        // The relive offer is declined.
        GameHost.screen(activity);
        GameHost.tap(activity, 330, 400);
        GameHost.waitForScene(5);
        assertEquals(5, GameSceneRenderer.sceneState);
    }

    @Test
    public void specialIconFromLevelThreeIsDrawnOverTheAreaThatTakesItsTap() {
        saveRecord(0);
        GameViewActivity activity = toLevelOne();
        stopLoop();
        // The special icon is drawn from level 3 on; the level is set back to 1 right after the
        // frame is drawn.
        LevelMapScreen.currentLevel = 3;
        // The plain icon: its lower left corner is the tap area's.
        GameView.currentScene.flashCounter = 1;
        RectF area = GameSceneRenderer.specialButtonRect;
        Bitmap screen = GameHost.screen(activity);
        LevelMapScreen.currentLevel = 1;
        Bitmap icon = SpriteBank.specialIcon;
        // The icon's pixel 3 in from its lower left must match the pixel 3 in from the tap area's
        // lower left.
        assertEquals(icon.getPixel(3, icon.getHeight() - 3), screen.getPixel((int) area.left + 3, (int) area.bottom - 3));
    }

    @Test
    public void pauseButtonOpensThePauseScreen() {
        saveRecord(0);
        GameViewActivity activity = toLevelOne();
        GameHost.tap(activity, 800, 33);
        assertEquals(3, GameSceneRenderer.sceneState);
        assertFalse(GameView.updatesEnabled);
    }

    @Test
    public void phasesSetTheirWavesAndBossAndTheWorldHoldsAtTheWave() {
        saveRecord(0);
        toLevelOne();
        GameHud hud = stopLoop();
        // Waves of 2 + (phase-1)/3, each of 3 + phase/4 enemies, then one boss.
        int[][] expected = { { 1, 7, 0 }, { 3, 7, 0 }, { 4, 13, 0 }, { 5, 13, 1 }, { 9, 21, 2 }, { 13, 37, 3 }, { 15, 37, 3 } };
        for (int[] phase : expected) {
            hud.setLevel(phase[0]);
            assertEquals(phase[1], GameHud.enemyCount);
            assertEquals(phase[2], GameHud.chapter);
        }
        // At the first wave the world holds: a step on is taken in place, a step back is refused.
        hud.setLevel(1);
        assertTrue(hud.scroll(-20.0f));
        assertEquals(0.0f, GameHud.scrollX, 0.0f);
        assertFalse(hud.scroll(20.0f));
        // An endless run starts with two enemies on one screen and every weapon in the lane.
        GameHud.endless = true;
        hud.setLevel(1);
        assertEquals(1, GameHud.level);
        assertEquals(2, GameHud.enemyCount);
        assertEquals(8, GameHud.laneTotal);
        assertFalse(hud.scroll(-20.0f));
        // Static flags outlive the test, so endless is turned off before the next setLevel.
        GameHud.endless = false;
    }

    @Test
    public void levelsAreLostToTheClockOrTheHeroAndTheWeaponSwitchCycles() {
        saveRecord(0);
        toLevelOne();
        GameHud hud = stopLoop();
        // Levels 4 and 10 end when their 300 seconds are up; others have no clock.
        int second = 1000 / GameView.frameDelay;
        for (int phase : new int[] { 4, 5 }) {
            hud.setLevel(phase);
            GameHud.elapsedSeconds = 299;
            // The last frame of second 299, so one update makes it 300.
            GameHud.frame = second - 1;
            hud.update();
            assertEquals(phase == 4, GameSceneRenderer.showFailScreen);
        }
        // A fallen hero fails a story level once, and ends an endless run at the waves cleared.
        hud.setLevel(1);
        GameHud.showDefeat();
        assertTrue(GameSceneRenderer.showFailScreen);
        GameSceneRenderer.showFailScreen = false;
        GameHud.showDefeat();
        // A second defeat in the same level does not bring the failure screen up again.
        assertFalse(GameSceneRenderer.showFailScreen);
        GameHud.endless = true;
        hud.setLevel(1);
        GameHud.level = 7;
        GameHud.showDefeat();
        assertTrue(GameSceneRenderer.showEndlessResult);
        // Level 7 reached means 6 waves cleared.
        assertEquals(6, com.game.screen.GameScreen.progress);
        // The switch steps through the lane's weapons and the fist: all eight in an endless run,
        // weapon 7 alone in a story level.
        float x = GameSceneRenderer.actionButtonRects[1].centerX();
        float y = GameSceneRenderer.actionButtonRects[1].centerY();
        // A lift over the centre of action button 1, the weapon switch.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
        // Endless is still on from above: nine slots, the eight weapons and the fist, then back to
        // 0.
        for (int slot : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 0 }) {
            hud.onTouchEvent(up);
            assertEquals(slot, GameHud.laneSlot);
        }
        PlayScene.clearScores();
        hud.setLevel(1);
        // The lane now holds 7 and 9, so the third tap is back at 7.
        for (int weapon : new int[] { 7, 9, 7 }) {
            hud.onTouchEvent(up);
            assertEquals(weapon, GameHud.laneOrder[GameHud.laneSlot]);
        }
    }
}
