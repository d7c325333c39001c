package com.game.screen;

import com.a.a.a.ui.GameHud;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;

/**
 * Loader thread that polls every 5 ms, using loadTicks and tickCount as stage counters for loading
 * a level.
 */
final class TimerThread extends Thread {

  private final int level;

  private final LevelScene scene;

  TimerThread(int level, LevelScene scene) {
    this.level = level;
    this.scene = scene;
  }
  
  @Override
  public final void run() {
    while (SceneTimer.running) {
      // loadTicks rises only while tickCount is 0; once tickCount starts counting, loadTicks stops
      // changing.
      if (SceneTimer.tickCount == 0) {
        LevelMapScreen.loadTicks += 1;
      }
      
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      
      // The NPC and boss sets load in one pass, when loadTicks reaches 10.
      if (LevelMapScreen.loadTicks == 10) {
        SceneTimer.loadNpcSet1();
        SceneTimer.loadNpcSet2();
        SceneTimer.loadNpcSet3();
        SceneTimer.loadNpcSet4();
        SceneTimer.loadNpcSet5();
        SceneTimer.loadNpcSet6();
        SceneTimer.loadNpcSet7();
        
        SceneTimer.loadNpcSet8a();
        SceneTimer.loadNpcSet8b();
        SceneTimer.loadNpcSet8c();
        
        SceneTimer.loadBossBarsAndHud();
        
        SceneTimer.loadBossSet1();
        SceneTimer.loadBossSet2();
        SceneTimer.loadBossSet3();
        SceneTimer.loadBossSet4();
        SceneTimer.loadBossSet5();
      }
      
      // tickCount starts counting only at loadTicks 500, so the steps below run after roughly 490
      // more 5 ms polls.
      if (LevelMapScreen.loadTicks == 500) {
        if ((SceneTimer.tickCount == 10) 
            && (GameView.currentScene == null)) {
          GameView.currentScene = new GameSceneRenderer(GameView.hostActivity);
          if (GameView.currentScene.hero != null) {
            GameView.currentScene.hero.resetForLevel();
          }
        }

        SceneTimer.tickCount += 1;
      }
      
      // At tick 50 GameView.currentScene must already exist, because the step at tick 10 creates
      // it if it was null.
      if (SceneTimer.tickCount == 50) {
        if (LevelMapScreen.saveData.tutorialDone == 0) {
          HelpScreen.init();
        }

        if (GameView.currentScene.hero != null) {
          GameView.currentScene.hero.resetForLevel();
        }

        GameView.frameDelay = 30;
        GameSceneRenderer.hud.setLevel(level);
        // With a delay of 30, spawnStep becomes 300/30 = 10.
        GameHud.spawnStep = (300 / GameView.frameDelay);
      }

      // Final step: switches state, waits one second, then stops the loop and resets the counters;
      // loadTicks resumes at 12, not 0.
      if (SceneTimer.tickCount == 100) {
        GameView.gameState = 4;
        
        try {
          Thread.sleep(1000);
        } catch (InterruptedException ignored) {}

        LevelMapScreen.levelStarted = false;
        SceneTimer.running = false;
        
        scene.reset();
        
        SceneTimer.tickCount = 0;
        LevelMapScreen.loadTicks = 12;
      }
    }
  }
}
