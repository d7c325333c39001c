/*
 * Waits one second, zeroes GameScreen's bonus and score, and drops its result bitmaps so
 * GameScreen.update decodes them again.
 */
package com.game.screen;

import com.game.media.BitmapUtils;

final class DelayedResetThread extends Thread {
  @Override
  public final void run() {
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    
    GameScreen.bonus = 0;
    GameScreen.score = 0;
    GameScreen.score = 0;
    
    BitmapUtils.clearRecycled(GameScreen.bitmaps);
    GameScreen.bitmaps = null;
  }
}
