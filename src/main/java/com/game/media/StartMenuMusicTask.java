/*
 * Runnable that rebuilds the looping menu track and starts it playing.
 */
package com.game.media;

final class StartMenuMusicTask implements Runnable {
    @Override
    public final void run() {
        SoundPlayer.playMenuMusic(true);
    }
}
