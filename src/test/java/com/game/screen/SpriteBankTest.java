package com.game.screen;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.cyletia.timer.GameHost;
import com.cyletia.timer.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteBankTest {

    /** Every slot an animation may draw holds a picture once its bank is loaded. */
    @Test
    public void theHerosNunchakuAndEnemySevensHitFramesAreAllLoaded() {
        StartTest.toTitle();
        // The start's loader decodes the hero's banks; a level's loader decodes the enemies'.
        for (int i = 0; i < 100 && SpriteBank.loadStep < 500; i++) {
            GameHost.waitFor(100);
        }
        // The start does not load enemy set 7, so the test loads it directly.
        SceneTimer.loadNpcSet7();
        // A null slot would leave the animation nothing to draw for that frame.
        for (Bitmap frame : SpriteBank.heroNunchakuFrames) {
            assertNotNull(frame);
        }
        for (Bitmap frame : SceneTimer.npcFrames70020) {
            assertNotNull(frame);
        }
    }
}
