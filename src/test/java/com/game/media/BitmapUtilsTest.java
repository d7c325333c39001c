/*
 * Unit tests for two BitmapUtils helpers with no game set up. readStreamToString must decode UTF-8
 * intact when a two-byte character straddles its read boundary, and rectsOverlap must report
 * overlap without changing its first argument.
 */
package com.game.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void textLongerThanOneBufferKeepsACharacterAcrossTheBoundary() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1023; i++) {
            text.append('a');
        }
        // Its two bytes in UTF-8 fall at 1023 and 1024, one in each read.
        text.append("\u00e9 end");
        byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        // The whole string must come back equal, including the trailing " end" after the split
        // character.
        assertEquals(text.toString(), BitmapUtils.readStreamToString(new ByteArrayInputStream(bytes)));
    }

    @Test
    public void overlappingRectanglesAreLeftAsTheyWere() {
        RectF first = new RectF(0, 0, 10, 10);
        assertTrue(BitmapUtils.rectsOverlap(first, new RectF(5, 5, 15, 15)));
        // RectF equality compares all four edges, so any in-place change to first fails here.
        assertEquals(new RectF(0, 0, 10, 10), first);
    }
}
