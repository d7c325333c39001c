package com.game.sprite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Animation2Test {

    /** The hero's jump (PlayerCharacter.update): hold at take-off, rise, hang, fall, land. */
    @Test
    public void everyJumpRisesTheSameHeightFromItsTakeOff() {
        // A single 8x8 frame is enough, because only position is checked.
        Animation2 sprite = new Animation2(new Bitmap[] { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888) }, 0, null);
        // The second pass shows the height counts from the new mark, not from the first take-off.
        for (int jump = 0; jump < 2; jump++) {
            sprite.markHeight();
            sprite.move(0.0f, -199.0f);
            // A rise of 199 falls one short of the 200 limit.
            assertFalse(sprite.reachedHeight(200.0f));
            sprite.move(0.0f, -1.0f);
            assertTrue(sprite.reachedHeight(200.0f));
            // The hang and the fall mark the height again; landing resets the loop.
            sprite.markHeight();
            sprite.move(0.0f, 200.0f);
            sprite.markHeight();
            sprite.resetLoop();
        }
    }
}
