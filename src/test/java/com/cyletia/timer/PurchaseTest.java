/*
 * Tests the relive offer and the hammer unlock, unpaid and paid, through BillingService's paid
 * flag. toLevel saves a record under "laotou" with the tutorial done and levels up to the given
 * one open, then taps from the title through Play into that level. The relive and unlock paths end
 * by drawing the dialog once, so its buttons get placed, and tapping OK. The paid flag and
 * LevelMapScreen.activateState are static and outlive a test, so the @After method resets them.
 */
package com.cyletia.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import billing.BillingService;

import com.a.a.a.ui.GameScreen;
import com.a.a.storage.GameData;
import com.a.a.storage.SizeCalculator;
import com.game.screen.LevelMapScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {

    @After
    public void unpaidAgain() {
        // As a new process has them: the stand-in unpaid, the gate closed.
        BillingService.setPaid(false);
        LevelMapScreen.activateState = 0;
    }

    /** From a saved record with levels up to level open and the tutorial done, into that level. */
    private static GameViewActivity toLevel(int level) {
        GameData record = new GameData();
        record.tutorialDone = 1;
        record.unlockedLevel = (byte) level;
        RuntimeEnvironment.getApplication().getSharedPreferences("laotou", Context.MODE_PRIVATE)
                .edit().putString("data", record.toString()).commit();
        // Without this, a result screen left by an earlier test would keep its scene state.
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        // Level slots sit 140 px apart on the map: level 1 is at x 147 and level 3 at 427.
        GameHost.tap(activity, 147 + (level - 1) * 140, 120);
        for (int i = 0; i < 300 && GameView.gameState != 4; i++) {
            GameHost.waitFor(100);
        }
        return activity;
    }

    /** Lets the hero fall to the enemies and confirms the relive offer. */
    private static void fallAndConfirmRelive(GameViewActivity activity) {
        GameHost.hold(activity, 230, 410, 300);
        GameHost.bringHeroDown(activity);
        assertTrue(GameScreen.pausedFlag);
        confirm(activity);
    }

    /** Draws the dialog once, which places its buttons, and taps its OK. */
    private static void confirm(GameViewActivity activity) {
        GameHost.screen(activity);
        // OK is at (525, 400), and LevelTest declines the same offer at (330, 400).
        GameHost.tap(activity, 525, 400);
    }

    @Test
    public void refusedReliveEndsTheRunAsOnCancel() {
        GameViewActivity activity = toLevel(1);
        fallAndConfirmRelive(activity);
        // Unpaid, a confirmed relive ends as a cancel does: the hero stops and stays locked while
        // the loop runs on.
        assertFalse(GameView.currentScene.hero.playing);
        assertTrue(GameView.currentScene.hero.locked);
        assertTrue(GameView.updatesEnabled);
        assertEquals(0, LevelMapScreen.activateState);
    }

    @Test
    public void paidReliveRevives() {
        GameViewActivity activity = toLevel(1);
        BillingService.setPaid(true);
        fallAndConfirmRelive(activity);
        assertTrue(GameView.currentScene.hero.playing);
        // Paid, the hero plays again with health above the single point that bringHeroDown left.
        assertTrue(SizeCalculator.health > 0);
        assertTrue(GameView.updatesEnabled);
    }

    @Test
    public void hammerUnlockIsRefusedUnpaidAndRememberedPaid() {
        GameViewActivity activity = toLevel(3);
        // This is the hammer's unlock button in level 3, and tapping it raises the loading flag
        // while its dialog shows.
        GameHost.tap(activity, 395, 405);
        assertTrue(GameScreen.loadingFlag);
        confirm(activity);
        assertTrue(GameView.updatesEnabled);
        assertFalse(GameSceneRenderer.skipPromo);
        assertEquals(0, GameViewActivity.prefs.getInt("DATA_LAOTOOU", 0));

        BillingService.setPaid(true);
        // Paid, the same tap and OK skip the promo and store 1 under DATA_LAOTOOU.
        GameHost.tap(activity, 395, 405);
        confirm(activity);
        assertTrue(GameSceneRenderer.skipPromo);
        assertEquals(1, GameViewActivity.prefs.getInt("DATA_LAOTOOU", 0));
    }
}
