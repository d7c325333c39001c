package com.game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.a.a.a.ui.GameHud;
import com.a.a.storage.GameData;
import com.cyletia.timer.GameHost;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameViewActivity;
import com.cyletia.timer.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoryBoardTest {

    @Test
    public void theResultsBoardShowsAnEarnedCardAsEarnedAndClosesBackToTheResult() {
        // A player past the tutorial who has earned achievement 4 (a boss down).
        GameData record = new GameData();
        record.tutorialDone = 1;
        // Committed before toTitle so that startup reads this record.
        GameHost.prefs("laotou").edit().putString("data", record.toString()).commit();
        // One character per achievement. The '1' in fourth place marks achievement 4 as earned.
        GameHost.prefs("laotouACH").edit().putString("dataACH", "000100000000000").commit();
        // The state is static and outlives a test. Reset it so an earlier test's scene doesn't
        // carry over.
        GameSceneRenderer.sceneState = 0;
        GameViewActivity activity = StartTest.toTitle();
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        GameHost.tap(activity, 147, 120);
        // Waits up to 10 s for enemies, which shows the level is running.
        for (int i = 0; i < 100 && GameHud.enemyCount == 0; i++) {
            GameHost.waitFor(100);
        }
        // Paused and resumed, the result screen starts afresh, whatever an earlier level left.
        GameHost.tap(activity, 800, 33);
        GameHost.tap(activity, 570, 218);
        // The level is won, as when its boss falls; the result counts up, then takes taps.
        GameSceneRenderer.showWinScreen = true;
        GameHost.waitForScene(4);
        GameHost.waitFor(3000);
        // "Again" opens the board.
        GameHost.tap(activity, 670, 375);
        // Polls up to 5 s for the board to appear.
        for (int i = 0; i < 50 && !MemoryBoard.visible; i++) {
            GameHost.waitFor(100);
        }
        assertTrue(MemoryBoard.visible);
        // Once the board is up, its wait dialog is gone.
        GameHost.waitFor(200);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        Bitmap board = GameHost.screen(activity);
        // The fourth card of the top row is open on the background; the first is still locked.
        int x = (int) MemoryBoard.layout.column4X + 2;
        int y = (int) MemoryBoard.layout.row1Y + 2;
        // An open card shows the background at this point. A locked card shows cardBack, as the
        // next check expects.
        assertEquals(MemoryBoard.background.getPixel(x, y), board.getPixel(x, y));
        x = (int) MemoryBoard.layout.column1X + 2;
        assertEquals(MemoryBoard.cardBack.getPixel(2, 2), board.getPixel(x, y));
        // Tapped, the earned card shows its earned face, not the one for an achievement to come.
        GameHost.tap(activity, 667, 150);
        GameHost.waitFor(200);
        int face = GameHost.screen(activity).getPixel((int) (MemoryBoard.layout.frameStepX * 4) + 4, 100);
        // The earned face must be drawn. The two faces differ at this pixel, so the second check
        // tells them apart.
        assertEquals(MemoryBoard.cardFaces[18].getPixel(4, 40), face);
        assertNotEquals(MemoryBoard.cardFaces[3].getPixel(4, 40), face);
        // Its back button returns to the result.
        GameHost.tap(activity, 800, 430);
        // Checked with no wait: the board must hide during the tap itself.
        assertFalse(MemoryBoard.visible);
        assertEquals(4, GameSceneRenderer.sceneState);
        // Its bitmaps go after a second; Quit then leaves the result, so a later level's starts afresh.
        GameHost.waitFor(1200);
        GameHost.tap(activity, 650, 445);
    }
}
