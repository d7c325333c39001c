package com.cyletia.timer;

import com.a.a.a.ui.GameScreen;

/**
 * Frame loop thread that dispatches on GameView.gameState each tick while the owning view's
 * running is true.
 */
final class LoopThread extends Thread {final GameView owner;
LoopThread(GameView view) {super();owner=view;}
@Override
public final void run() {
        while (owner.running) {
            long startTime = System.currentTimeMillis();
            // State handlers only run once updatesEnabled is set; states not listed (e.g. 5, 6, 8) fall
            // to default and do nothing.
            if (GameView.updatesEnabled) {
                switch(GameView.gameState) {
                    case 1:
                    GameView.createSplash();
                        break;
                        case 2:owner.updateSplash();
                        break;
                    case 3: GameView.updateLevelScene();
                        break;
                        case 4:GameView.updateScene();
                        break;
                        case 7: owner.exitGame(); break;
                        case 9:GameView.clearLevelScene();
                        break;
                    case 16: GameView.clearScene();
                        break;
                    default:
                        break;
                }
            }
            // GameScreen.tick is called on every frame while gameRunning is true, not once per
            // transition.
            if (GameScreen.gameRunning) {
                GameScreen.tick();
            }
            // sleep for whatever is left of the frame time
            long remaining = GameView.frameDelay - (System.currentTimeMillis() - startTime);
            // A frame that overruns frameDelay starts the next one at once, with no sleep.
            if (remaining > 0L) {
               GameView.sleepFrame(remaining);
            }
        }
    }



}
