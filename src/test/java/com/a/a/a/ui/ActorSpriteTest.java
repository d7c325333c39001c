/*
 * Saves a record with the tutorial done, enters level one, and stops the game loop. It then builds
 * one enemy beside the hero and checks that the enemy's frame update leaves the hero's overlapping
 * hit box unchanged.
 */
package com.a.a.a.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import com.a.a.storage.GameData;
import com.cyletia.timer.GameHost;
import com.cyletia.timer.GameView;
import com.cyletia.timer.LevelTest;
import com.game.engine.assets.ui.SpriteBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActorSpriteTest {

    @Test
    public void anEnemyOverlappingTheHeroLeavesTheHerosHitBoxAsItIs() {
        GameData record = new GameData();
        record.tutorialDone = 1;
        GameHost.prefs("laotou").edit().putString("data", record.toString()).commit();
        LevelTest.toLevelOne();
        // The game's loop holds, so only the test moves the enemy.
        GameView.updatesEnabled = false;
        GameHost.waitFor(100);
        PlayerCharacter hero = GameView.currentScene.hero;
        ActorSprite enemy = new ActorSprite(hero, 4, SpriteBank.npcFrames10001, 0, (byte) 1, false, null, 0, 0);
        enemy.setStats(100, 10, 10);
        // The first update gives the enemy a hit box to measure against.
        enemy.updateFrame();
        // The hero's box reaches over the enemy's left half.
        RectF box = enemy.hitBox;
        // Ending the box at the enemy's centerX covers only its left half; the box reaches 100
        // units past its left, top and bottom.
        hero.hitBox.set(box.left - 100, box.top - 100, box.centerX(), box.bottom + 100);
        // A copy is taken, since hero.hitBox is the same object that any update would change.
        RectF before = new RectF(hero.hitBox);
        enemy.updateFrame();
        assertEquals(before, hero.hitBox);
    }
}
