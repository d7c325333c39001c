/*
 * Checks the game's music and effect volume, both through the title screen's sound switch and
 * through direct track changes. Two tests tap from the title into level 1 and then read
 * SoundPlayer's shared media player and effect volume. The third starts the game through
 * GameHost.start, which turns the static sound fields back on with effect volume 0.8. It then
 * calls the track methods in turn and inspects each replaced player through Robolectric's shadow.
 */
package com.cyletia.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.game.media.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicTest {

    /** From the title, with the sound button tapped or not, into level 1. */
    private static void playLevelOne(boolean soundOff) {
        GameViewActivity activity = StartTest.toTitle();
        if (soundOff) {
            // The sound button sits at the title's top right, and tapping it before Play carries
            // the off setting into the level.
            GameHost.tap(activity, 825, 40);
        }
        GameHost.tap(activity, 620, 210);
        GameHost.waitFor(500);
        GameHost.tap(activity, 147, 120);
        // The loop allows up to 300 waits of 100 ms, about 30 s, to reach game state 4. The extra
        // 300 ms lets the level start its music before the player is read.
        for (int i = 0; i < 300 && GameView.gameState != 4; i++) {
            GameHost.waitFor(100);
        }
        GameHost.waitFor(300);
    }

    @Test
    public void soundSwitchedOffKeepsTheLevelSilent() {
        playLevelOne(true);
        assertEquals(4, GameView.gameState);
        assertFalse(SoundPlayer.mediaPlayer.isPlaying());
        // Effects are muted as well as the music.
        assertEquals(0.0f, SoundPlayer.effectVolume, 0.0f);
    }

    @Test
    public void soundOnPlaysTheLevelsMusic() {
        playLevelOne(false);
        assertEquals(4, GameView.gameState);
        assertTrue(SoundPlayer.mediaPlayer.isPlaying());
        assertEquals(0.8f, SoundPlayer.effectVolume, 0.0f);
    }

    @Test
    public void eachTrackChangeReleasesTheTrackBefore() {
        GameHost.start();
        MediaPlayer before = SoundPlayer.mediaPlayer;
        SoundPlayer.playDayMusic();
        // END is the shadow's state after release, so the old player has been freed and not merely
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        before = SoundPlayer.mediaPlayer;
        SoundPlayer.playEveningMusic();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        before = SoundPlayer.mediaPlayer;
        SoundPlayer.playMenuMusic(true);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertTrue(SoundPlayer.mediaPlayer.isPlaying());
    }
}
