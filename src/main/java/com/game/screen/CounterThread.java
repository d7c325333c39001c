/*
 * Loads the HUD bitmaps and transition frames first when SpriteBank.loadStep is 0, then raises
 * loadStep to 500, loading level bitmaps each step.
 */
package com.game.screen;

final class CounterThread extends Thread {
  final SpriteBank owner;
  
  CounterThread(SpriteBank owner)
  {
    this.owner = owner;
  }
  
  public final void run() {
    while (SpriteBank.loadStep < 500) {
      if (SpriteBank.loadStep == 0) {
        owner.loadHudBitmaps();
        
        SpriteBank.loadTransitionFrames();
      }
      
      SpriteBank.loadStep += 1;
      owner.loadLevelBitmaps();
    }
  }
}
