package com.cyletia.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.GameScreen;
import com.a.a.storage.GameData;
import com.game.screen.GiftScreen;
import com.game.screen.LevelMapScreen;
import com.game.screen.LevelScene;

import org.junit.After;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

    /**
     * The same preferences the game loads its record from.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("laotou", Context.MODE_PRIVATE);
    }

    /** A saved record whose tutorial is done, holding gold. */
    private static GameData record(int gold) {
        GameData record = new GameData();
        record.tutorialDone = 1;
        record.gold = gold;
        return record;
    }

    private static void save(GameData record) {
        saved().edit().putString("data", record.toString()).commit();
    }

    /** From the title: Play, then the map's first level, until it plays. */
    private static GameViewActivity toLevelOne() {
        // A new process starts in play state 0 with the shop on its front page (set once the
        // activity has measured the screen, which the shop's layout reads as it loads).
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        GameScreen.currentPage = -1;
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        GameHost.tap(activity, 147, 120);
        // The level loader lets the map go a second after the level shows.
        for (int i = 0; i < 300 && (GameView.gameState != 4 || LevelMapScreen.levelStarted); i++) {
            GameHost.waitFor(100);
        }
        return activity;
    }

    /** Waits while the shop loads its pictures behind the wait dialog. */
    private static void waitForShop() {
        // Up to 10 seconds; the assert fails the test if the shop never runs.
        for (int i = 0; i < 100 && !GameScreen.gameRunning; i++) {
            GameHost.waitFor(100);
        }
        assertTrue(GameScreen.gameRunning);
    }

    /**
     * A new process has not loaded the shop's pictures, and a level offers a low hero the
     * continue gifts only once they are in.
     */
    @After
    public void forgetShopPictures() {
        GameScreen.continueBitmap1 = null;
    }

    @Test
    public void hudShopRefusesAnUpgradeShortOfGoldReturnsToTheLevelAndOpensAgainAtOnce() {
        // 150 gold, less than the 200 the first health level costs.
        save(record(150));
        GameViewActivity activity = toLevelOne();
        // The HUD's shop button.
        GameHost.tap(activity, 730, 33);
        waitForShop();
        // The level holds while the shop runs, and the relive offer stays out of it.
        assertFalse(GameView.updatesEnabled);
        assertFalse(GameScreen.pausedFlag);
        // The health page's first level costs 200: nothing is bought, and the coin shop stays
        // shut behind the purchase gate.
        GameHost.tap(activity, 630, 210);
        assertEquals(0, GameScreen.currentPage);
        // The page's buy button.
        GameHost.tap(activity, 505, 413);
        assertEquals(0, LevelMapScreen.saveData.energyLevel);
        assertEquals(150, LevelMapScreen.saveData.gold);
        assertFalse(GameScreen.menuOpen);
        // Back to the shop's front page, then home to the level.
        GameHost.tap(activity, 590, 85);
        assertEquals(-1, GameScreen.currentPage);
        // Home leaves the shop and lets the level run again.
        GameHost.tap(activity, 780, 452);
        assertFalse(GameScreen.gameRunning);
        assertTrue(GameView.updatesEnabled);
        assertEquals(4, GameView.gameState);
        // Opened again at once, the shop waits until its last pictures are let go, then opens.
        GameHost.tap(activity, 730, 33);
        waitForShop();
        GameHost.tap(activity, 780, 452);
    }

    @Test
    public void upgradesBoughtOnEachStatPageAreSavedAndLoadedAgain() {
        save(record(5000));
        GameViewActivity activity = toLevelOne();
        GameHost.tap(activity, 730, 33);
        waitForShop();
        // Health (200), attack (300) and the third page (500), each raised one level.
        int[][] pages = { { 630, 0, 4800 }, { 217, 2, 4500 }, { 426, 3, 4000 } };
        for (int[] page : pages) {
            GameHost.tap(activity, page[0], 210);
            assertEquals(page[1], GameScreen.currentPage);
            GameHost.tap(activity, 505, 413);
            assertEquals(page[2], LevelMapScreen.saveData.gold);
            GameHost.tap(activity, 590, 85);
        }
        assertEquals(1, LevelMapScreen.saveData.energyLevel);
        assertEquals(1, LevelMapScreen.saveData.attackLevel);
        assertEquals(1, LevelMapScreen.saveData.defenseLevel);
        // Home saves the record; a new start of the activity loads it.
        GameHost.tap(activity, 780, 452);
        // Home may store the record later than the tap, so the test polls up to 5 seconds for the
        // stored string to match.
        String bought = LevelMapScreen.saveData.toString();
        for (int i = 0; i < 50 && !bought.equals(saved().getString("data", "")); i++) {
            GameHost.waitFor(100);
        }
        // A fresh start loads the stored record, which must equal what was bought.
        GameHost.start();
        assertEquals(bought, LevelMapScreen.saveData.toString());
    }

    @Test
    public void failureScreenOpensTheForgeWhoseLevelsAndRefillsGiveLevelPlusNineCharges() throws Exception {
        GameData record = record(20000);
        // The darts are at their top level with two charges left.
        record.skillLevel3 = 10;
        record.skillCharges3 = 2;
        save(record);
        GameViewActivity activity = toLevelOne();
        GameHud.showDefeat();
        // The failure screen comes, and its last picture plays in before a tap.
        for (int i = 0; i < 100 && (GameSceneRenderer.sceneState != 5 || GiftScreen.showingSecondPhase); i++) {
            GameHost.waitFor(100);
        }
        // The failure screen's weapon offer opens the forge over the level map.
        GameHost.tap(activity, 760, 325);
        waitForShop();
        // Page 4 is the forge, and play state 3 is the map beneath it.
        assertEquals(4, GameScreen.currentPage);
        assertEquals(3, GameView.gameState);
        // Two levels of the gloves: 1000 then 1500, charges level + 9.
        GameHost.tap(activity, 177, 247);
        GameHost.tap(activity, 177, 247);
        assertEquals(2, LevelMapScreen.saveData.skillLevel6);
        assertEquals(11, LevelMapScreen.saveData.skillCharges6);
        // 20000 − 1000 − 1500 = 17500, with 2 + 9 = 11 charges.
        assertEquals(17500, LevelMapScreen.saveData.gold);
        // At the top level a purchase refills the charges to 19 for the last price, 12000.
        GameHost.tap(activity, 673, 247);
        assertEquals(10, LevelMapScreen.saveData.skillLevel3);
        assertEquals(19, LevelMapScreen.saveData.skillCharges3);
        // The level stays at 10, the charges become 10 + 9 = 19, and 17500 − 12000 = 5500.
        assertEquals(5500, LevelMapScreen.saveData.gold);
        // The hammer's first level, 600: its flash runs out as the others' do, and the selection
        // highlight comes back.
        GameHost.tap(activity, 507, 383);
        assertEquals(1, LevelMapScreen.saveData.skillLevel8);
        // 45 drawn frames give the flash time to run out.
        for (int i = 0; i < 45; i++) {
            GameHost.screen(activity);
        }
        // animState is private, so it is read by reflection.
        Field animState = GameScreen.class.getDeclaredField("animState");
        animState.setAccessible(true);
        assertEquals((byte) 0, animState.get(null));
        // Home leaves the shop for the map.
        GameHost.tap(activity, 780, 452);
        assertFalse(GameScreen.gameRunning);
        assertEquals(3, GameView.gameState);
        // Leaving the forge for the map puts LevelScene in mode 1.
        assertEquals(1, LevelScene.mode);
    }
}
