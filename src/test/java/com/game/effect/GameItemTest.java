/*
 * Checks two behaviours against live game state. Colliding a GameItem with the hero must count the
 * pickup without changing the hero's hit box. A ScorePopup started again after its life ends must
 * take part in updates and scrolling again. The first test stops the game loop so only the test
 * touches the hero, and the second waits for a sprite slot to load before building the popup.
 */
package com.game.effect;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import com.a.a.a.ui.PlayerCharacter;
import com.cyletia.timer.GameHost;
import com.cyletia.timer.GameView;
import com.cyletia.timer.LevelTest;
import com.cyletia.timer.StartTest;
import com.game.screen.PlayScene;
import com.game.screen.SpriteBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameItemTest {

    @Test
    public void pickingUpAnItemLeavesTheHerosHitBoxAsItWas() {
        LevelTest.toLevelOne();
        GameHost.waitFor(300);
        // The game's loop stands still from here, so the hero stays where he is.
        GameView.updatesEnabled = false;
        GameHost.waitFor(100);
        PlayerCharacter hero = GameView.currentScene.hero;
        // A copy, since hero.hitBox is the object compared at the end; keeping the reference would
        // compare the box with itself.
        RectF hitBox = new RectF(hero.hitBox);
        int picked = PlayScene.item11Count;
        GameItem item = new GameItem(58, 40, (byte) 11);
        // Placed from a point on the hit box itself, so collide sees the item on the hero and
        // counts a pickup.
        item.setPosition(hitBox.left, hitBox.centerY());
        item.collide(hero);
        assertEquals(picked + 1, PlayScene.item11Count);
        assertEquals(hitBox, hero.hitBox);
    }

    @Test
    public void aPopupStartedAgainLivesAgain() {
        StartTest.toTitle();
        // Waits for slot 7 of the HUD effect frames before any popup is built, giving up after 100
        // polls.
        for (int i = 0; i < 100 && SpriteBank.hudEffectFrames[7] == null; i++) {
            GameHost.waitFor(100);
        }
        GameItem item = new GameItem(58, 40, (byte) 11);
        ScorePopup popup = new ScorePopup((byte) 2);
        popup.start(100, 100, (byte) 0, 0);
        // 80 updates of life, then the one that ends it.
        for (int i = 0; i <= 80; i++) {
            popup.update(item);
        }
        popup.start(100, 100, (byte) 0, 0);
        popup.update(item);
        // Only a live popup scrolls with the screen.
        popup.move(5);
        // A delta of 0 makes x exactly 100 + 5; a popup left ended would stay at 100.
        assertEquals(105, popup.x, 0);
    }
}
