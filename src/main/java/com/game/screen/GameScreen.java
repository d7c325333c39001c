/*
 * Shows the end-of-run result board entirely through static state shared with other scenes. update
 * runs three phases in turn: it steps through the closing transition while decoding the board
 * images, then once computes the total, loads the best record and saves the new one when it is
 * higher, then steps through the opening transition and sets ended. draw paints the matching
 * phase, and only the board once ended is set. onTouch restarts or returns to the menu, clearing
 * ended and starting DelayedResetThread to zero the scores and drop the images a second later.
 */
package com.game.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.a.a.a.ui.GameHud;
import com.a.a.storage.InfiniteRecord;
import com.a.a.storage.InfiniteStore;
import com.a.a.touch.TouchZones;
import com.game.media.BitmapUtils;
import com.game.media.BoardLayout;
import com.game.media.SoundPlayer;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

public final class GameScreen {
  /**
   * Slot 0 is the board background and slot 1 the strip of ten digit cells used for the total;
   * null means update must decode them again.
   */
  static Bitmap[] bitmaps = null;

  public static int score = 0;

  public static int bonus = 0;

  public static int total = 0;

  /**
   * Compared against 100: exactly 100 adds the full 100000 to score, any other value adds a
   * prorated share; also drawn as the three-digit readout.
   */
  public static int progress = 0;

  /**
   * Set once the total is computed; together with ended it selects the phase update and draw run.
   */
  private static boolean resultShown = false;

  /**
   * Set when the opening transition finishes; the board then stays drawn until a button clears it.
   */
  private static boolean ended = false;

  /**
   * Index into SpriteBank.transitionCloseFrames; it stops at the last index and returns to 0 when
   * the whole sequence ends.
   */
  private static byte introFrame = 0;

  /**
   * Index into SpriteBank.transitionOpenFrames, advanced the same way once the result is shown.
   */
  private static byte resultFrame = 0;

  private static final BoardLayout layout = new BoardLayout();

  /**
   * Button areas are given in the 854x480 design space and scaled to the screen once, when the
   * class loads; the again button spans y 299 to 389 and the menu button 389 to 480.
   */
  private static RectF againButton = new RectF(BitmapUtils.scaleByWidth854(597.0F),
      BitmapUtils.scaleByHeight480(299.0F), BitmapUtils.scaleByWidth854(854.0F),
      BitmapUtils.scaleByHeight480(389.0F));

  private static RectF menuButton = new RectF(BitmapUtils.scaleByWidth854(597.0F),
      BitmapUtils.scaleByHeight480(389.0F), BitmapUtils.scaleByWidth854(854.0F),
      BitmapUtils.scaleByHeight480(480.0F));

  /**
   * Replaced by the stored record each time a result is computed, so the best drawn is the one
   * stored before this run's total is saved.
   */
  private static InfiniteRecord bestRecord = new InfiniteRecord();

  public static void update() {
    if (!ended) {
      if (!resultShown) {
        // The images are decoded on the first intro frame, so they exist before drawBoard needs
        // them in the result phase.
        if (introFrame < SpriteBank.transitionCloseFrames.length - 1) {
          if (bitmaps == null) {
            bitmaps = new Bitmap[2];
            bitmaps[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.wuxian1);

            Bitmap bitmap = BitmapUtils.decodeRawResource(
                GameView.hostActivity, R.drawable.suziwuxian);
            bitmaps[1] = BitmapUtils.transformBitmap(bitmap, BitmapUtils.scaleMatrix);
          }
          introFrame = (byte) (introFrame + 1);
        } else {
          // Load previous bestRecord
          InfiniteRecord loaded = InfiniteStore.loadInfinite(GameView.hostActivity);
          if (loaded != null) {
            bestRecord = loaded;
          }

          // Add the progress bonus and calculate total
          if (progress == 100) {
            score += 100000;
          } else {
            // Integer arithmetic: progress 50 adds 100000 * 50 / 200 = 25000 and 99 adds 49500,
            // while 100 takes the branch above and adds 100000.
            score += 100000 * progress / 200;
          }
          // total is fixed here, so draw shows the value from this moment even if score or bonus
          // change later.
          total = score + bonus;

          // Setup layout
          if (layout.digitsX == 0) {
            layout.setDigitsPosition(BitmapUtils.scaleByWidth854(715.0F), BitmapUtils
                .scaleByHeight480(98.0F));
            layout.setTotalPosition(BitmapUtils.scaleByWidth854(450.0F), BitmapUtils
                .scaleByHeight480(168.0F));
            // Each digit strip holds ten equal cells, so one cell is a tenth of the strip width.
            layout.setDigitSize(SpriteBank.hudFrames[12].getWidth() / 10.0F, SpriteBank.hudFrames[12].getHeight());

            layout.setTotalSize(bitmaps[1].getWidth() / 10.0F, bitmaps[1].getHeight());
            layout.setBestPosition(BitmapUtils.scaleByWidth854(450.0F), BitmapUtils
                .scaleByHeight480(240.0F));
          }
          // resultShown makes this branch run once per result; later updates advance the opening
          // transition instead.
          resultShown = true;
          GameSceneRenderer.sceneState = 6;
          GameSceneRenderer.showEndlessResult = false;

          Context context = GameView.hostActivity;
          // progress is narrowed to a byte for the record.
          InfiniteRecord current = new InfiniteRecord((byte) progress, total);
          String record = current.toString();
          
          // The record is written only when none exists or the new total beats the stored total;
          // equal totals leave it unchanged.
          InfiniteRecord loadedRecord = InfiniteStore.loadInfinite(context);
          if (loadedRecord == null) {
            SharedPreferences.Editor transaction = context.getSharedPreferences(
                "laotouInfinite", Context.MODE_PRIVATE).edit();
            transaction.putString("dataInfinite", record);
            // commit writes synchronously, so the record is stored before update returns.
            transaction.commit();
          } else {
            if (current.total > loadedRecord.total) {
              SharedPreferences.Editor transaction = context.getSharedPreferences(
                  "laotouInfinite", Context.MODE_PRIVATE).edit();
              transaction.putString("dataInfinite", record);
              transaction.commit();
            }
          }
        }
      } else if (resultFrame < SpriteBank.transitionOpenFrames.length - 1) {
        resultFrame = (byte) (resultFrame + 1);
      } else {
        introFrame = 0;
        resultFrame = 0;
        resultShown = false;
        ended = true;
      }
    }
  }

  public static void onTouch(float x, float y) {
    // Both buttons set gameState 3 and sceneState 0 and clear ended; the again button also puts
    // LevelScene in map mode and clears the fail screen, while the menu button re-enables updates.
    if (againButton.contains(x, y)) {
      SoundPlayer.playEffect(0);
      GameView.gameState = 3;
      LevelScene.mode = 1;
      GameSceneRenderer.sceneState = 0;
      GameSceneRenderer.showFailScreen = false;
      ended = false;
      PlayScene.clearScores();
      GameHud.endless = false;
      // Scores and images are cleared a second later on another thread, so this touch returns at
      // once.
      resetAsync();
    } else if (menuButton.contains(x, y)) {
      GameView.gameState = 3;
      GameSceneRenderer.sceneState = 0;
      GameView.updatesEnabled = true;
      PlayScene.clearScores();
      GameHud.endless = false;
      ended = false;
      resetAsync();
    }

    // Every touch also goes to TouchZones, whether or not a button was hit.
    TouchZones.checkTouch(x, y);
  }

  public static void draw(Canvas canvas) {
    if (!ended) {
      if (!resultShown) {
        canvas.drawBitmap(SpriteBank.transitionCloseFrames[introFrame], BitmapUtils.scaleMatrix, null);
      } else {
        drawBoard(canvas);

        if (!ended) {
          // The opening frame is layered over the board, so the board appears as the transition
          // plays.
          canvas.drawBitmap(SpriteBank.transitionOpenFrames[resultFrame], BitmapUtils.scaleMatrix, null);
        }
      }
    } else {
      drawBoard(canvas);

      // TouchZones is reset on every draw while the final board is up.
      TouchZones.reset();
    }
  }

  private static void drawBoard(Canvas canvas) {
    canvas.drawBitmap(bitmaps[0], BitmapUtils.scaleMatrix, null);

    // Digit i lands at totalX + i * totalW and shows cell totalDigits[i] of the strip; with totalW
    // 20, i = 2 starts 40 pixels right of totalX, so loop direction does not change the result.
    int[] totalDigits = BitmapUtils.digitsPadded6(total);
    for (int i = (totalDigits.length - 1); i >= 0; i--) {
      float startX = layout.totalX + i * layout.totalW;

      BitmapUtils.drawClipped(canvas, null, startX, layout.totalY,
          layout.totalW, layout.totalH, totalDigits[i], bitmaps[1]);
    }

    int[] progressDigits = BitmapUtils.digitsPadded3(progress);
    for (int i = (progressDigits.length - 1); i >= 0; i--) {
      float startX = layout.digitsX + i * layout.digitW;
      BitmapUtils.drawClipped(canvas, null, startX, layout.digitsY,
          layout.digitW, layout.digitH, progressDigits[i], SpriteBank.hudFrames[12]);
    }

    // The best total reuses the HUD digit strip and the progress digit size but is placed at bestX
    // and bestY.
    int[] bestDigits = BitmapUtils.digitsPadded6(bestRecord.total);
    for (int i = (bestDigits.length - 1); i >= 0; i--) {
      float startX = layout.bestX + i * layout.digitW;
      BitmapUtils.drawClipped(canvas, null, startX, layout.bestY,
          layout.digitW, layout.digitH, bestDigits[i], SpriteBank.hudFrames[12]);
    }
  }

  private static void resetAsync() {
    // A new thread starts on each call; nothing here waits for it.
    new DelayedResetThread().start();
  }

}
