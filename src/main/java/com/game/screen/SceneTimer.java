/*
 * Shares the tick counter and running flag with TimerThread; startTimer sets running, then starts
 * one.
 */
package com.game.screen;


public final class SceneTimer extends com.game.engine.assets.ui.SpriteBank {
  static int tickCount = 0;
  static boolean running = true;

  public final static void startTimer(LevelScene scene, int level) {
    running = true;
    
    new TimerThread(level, scene).start();
  }

  public static final void idle() {}

}
