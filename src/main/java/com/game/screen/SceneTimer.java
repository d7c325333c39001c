package com.game.screen;

import com.game.core.ui.NpcLoader;

/**
 * Drives the level loading sequence on a background thread; running is cleared by that thread when
 * loading completes.
 */
public final class SceneTimer extends NpcLoader {
  static int tickCount = 0;
  static boolean running = true;

  public final static void startTimer(LevelScene stage, int stageIndex) {
    // Set before the thread starts so its loop runs at least once.
    running = true;
    
    new TimerThread(stageIndex, stage).start();
  }

  public static final void idle() {}

}
