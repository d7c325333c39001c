/*
 * Runnable that swaps SoundPlayer to the looping evening track.
 */
package com.game.media;

final class PlayMusicTask implements Runnable {
    @Override
    public final void run() {
        SoundPlayer.playEveningMusic();
    }
}
