/*
 * Runs the pause overlay, the return-to-menu prompt and the level result screen from static state
 * that update(), render() and the touch handlers share. For a result, update() first steps the
 * closing transition. It then loads the panel images, may advance the unlocked level, grades the
 * clear time, totals the scores, pays coins into passState and saves outside an endless run, all
 * in one pass, before stepping the opening transition. Once resultShown is set, it copies the
 * scores into their display values and shrinks, spins and settles the wheel on the earned grade.
 * render() follows the same flags, and resetScene and clearScores prepare the shared state for the
 * next level.
 */
package com.game.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.GameScreen;
import com.game.effect.AchievementBanner;
import com.game.effect.EffectList;
import com.a.a.storage.DataSaver;
import com.game.media.BitmapUtils;
import com.game.media.BoardLayout;
import com.game.media.SoundPlayer;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * All members are static, so a single shared copy of this state serves every pause, menu and
 * result screen.
 */
public final class PlayScene
{
  /**
   * Chooses between the transition phase and the finished panel in both update() and render(). The
   * Restart, Next and Quit handlers and resetScene clear it.
   */
  private static boolean resultShown;
  /**
   * The shown values are what render() draws. Once resultShown is set, update() copies each one
   * from its target, and shownCoins only after the wheel has settled.
   */
  private static int shownBonusScore;
  private static int shownScore;
  private static int shownLevelScore;
  private static int shownTotalScore;
  private static int shownCoins;
  private static int wonCoins;
  /**
   * These drive the wheel transform that update() rebuilds, and drawWheel draws nothing while the
   * shown total is zero.
   */
  private static float wheelScale;
  private static float wheelAngle;
  private static boolean wheelSettled;
  private static Matrix wheelMatrix;
  private static Bitmap[] wheelImages;
  private static int wheelImage;
  /**
   * blinkCounter and wheelImage alternate the two wheel images. gradeFrame is the clipped cell of
   * the five-cell grade strip, and resultGrade is the cell it ends on.
   */
  private static byte blinkCounter;
  private static byte gradeFrame;
  private static byte resultGrade;
  /**
   * spinTicks counts spin updates up to 60, where the spin stops. A tap on the score panel can
   * restart it from a random value.
   */
  private static byte spinTicks;
  private static float spinSlowdown;
  public static boolean pauseLoaded;
  /**
   * Set by a tap on the score panel to stop gradeFrame from cycling. Only resetScene clears it.
   */
  private static boolean framesFrozen;
  public static boolean menuLoaded;
  public static byte item13Count;
  public static byte item12Count;
  public static byte item11Count;
  public static boolean resultLoaded;
  /**
   * Public scores shared with the play code. update() adds the level's base score and any time
   * bonus and sums them into totalScore. clearScores and resetScene zero them.
   */
  public static int bonusScore;
  public static int score;
  public static int levelScore;
  public static int totalScore;
  private static Bitmap pauseImg;
  private static Bitmap menuImg;
  private static boolean runOut;
  /**
   * True only when this result advanced passState.unlockedLevel. It selects full rather than
   * quarter coin pay.
   */
  private static boolean newLevelUnlocked;
  private static Bitmap resultImg;
  /**
   * Benchmark seconds per level, indexed by phase - 1. currentGrade divides the elapsed seconds by
   * the matching entry.
   */
  private static final int[] PassTimeBenchmark = new int[]{15, 20, 8, 20, 25, 10, 30, 35, 12, 40, 45, 14, 45, 50, 40};
  /**
   * The touch areas are given in 854x480 design coordinates and scaled to the screen once, when
   * the class loads.
   */
  private static RectF MenuRectYes = new RectF(BitmapUtils.scaleByWidth854(116.0F), BitmapUtils.scaleByHeight480(266.0F), BitmapUtils.scaleByWidth854(188.0F), BitmapUtils.scaleByHeight480(341.0F));
  private static RectF MenuRectNo = new RectF(BitmapUtils.scaleByWidth854(654.0F), BitmapUtils.scaleByHeight480(266.0F), BitmapUtils.scaleByWidth854(734.0F), BitmapUtils.scaleByHeight480(341.0F));
  private static RectF PauseRectContinue = new RectF(BitmapUtils.scaleByWidth854(520.0F), BitmapUtils.scaleByHeight480(187.0F), BitmapUtils.scaleByWidth854(624.0F), BitmapUtils.scaleByHeight480(249.0F));
  private static RectF PauseRectRestart = new RectF(BitmapUtils.scaleByWidth854(471.0F), BitmapUtils.scaleByHeight480(296.0F), BitmapUtils.scaleByWidth854(676.0F), BitmapUtils.scaleByHeight480(345.0F));
  private static RectF PauseRectMenu = new RectF(BitmapUtils.scaleByWidth854(457.0F), BitmapUtils.scaleByHeight480(400.0F), BitmapUtils.scaleByWidth854(701.0F), BitmapUtils.scaleByHeight480(446.0F));
  private static RectF LevelRectNext = new RectF(BitmapUtils.scaleByWidth854(588.0F), BitmapUtils.scaleByHeight480(286.0F), BitmapUtils.scaleByWidth854(761.0F), BitmapUtils.scaleByHeight480(322.0F));
  private static RectF LevelRectAgain = new RectF(BitmapUtils.scaleByWidth854(588.0F), BitmapUtils.scaleByHeight480(355.0F), BitmapUtils.scaleByWidth854(761.0F), BitmapUtils.scaleByHeight480(395.0F));
  private static RectF LevelRectQuit = new RectF(BitmapUtils.scaleByWidth854(541.0F), BitmapUtils.scaleByHeight480(426.0F), BitmapUtils.scaleByWidth854(761.0F), BitmapUtils.scaleByHeight480(465.0F));
  /**
   * Indices into the closing and opening transition frame arrays. Each is stepped once per update
   * and drawn by render().
   */
  private static byte closeFrame = 0;
  private static byte openFrame = 0;
  /**
   * Layout of the result panel, filled once in update() and read by render() and drawWheel.
   */
  private static BoardLayout resultLayout = new BoardLayout();
  /**
   * levelScores, levelTargetScores and levelCoins each hold 15 entries indexed by phase - 1. They
   * give the base score, the total that scoreRatio counts as 1.0, and the coin pool.
   */
  private static final int[] levelScores = new int[]{1000, 1200, 2000, 1300, 1400, 2500, 1500, 1600, 3000, 1700, 1800, 3500, 1900, 2000, 4000};
  private static final int[] levelTargetScores = new int[]{2000, 4000, 2000, 6000, 7000, 3000, 7500, 8500, 4000, 10000, 11000, 5000, 12000, 15000, 6000};
  private static final int[] levelCoins = new int[]{500, 600, 800, 1000, 1200, 1400, 1600, 1800, 2000, 2200, 2400, 3000, 3500, 4000, 5000};
  /**
   * Coin multiplier per grade from currentGrade: grade 0 pays 1.5 times and grade 4 pays 0.6
   * times.
   */
  private static final float[] gradeRates = new float[]{1.5F, 1.2F, 1.0F, 0.8F, 0.6F};
  /**
   * The next spinSlowdown value at which gradeFrame advances during the slowdown. It doubles on
   * each match.
   */
  private static float frameSlowdown = 1.5F;
  private static final RectF shopRect = new RectF(BitmapUtils.scaleByWidth854(42.0F), BitmapUtils.scaleByHeight480(412.0F), BitmapUtils.scaleByWidth854(148.0F), BitmapUtils.scaleByHeight480(454.0F));
  private static final RectF ScoreRect = new RectF(BitmapUtils.scaleByWidth854(70.0F), BitmapUtils.scaleByHeight480(70.0F), BitmapUtils.scaleByWidth800(370.0F), BitmapUtils.scaleByWidth800(300.0F) + BitmapUtils.scaleByHeight480(70.0F));
  private static final float[] wheelRatios = new float[]{0.25F, 0.5F, 0.8F};

  /**
   * Total as a fraction of the level's target. Example: phase 1 has a target of 2000, so a total
   * of 3000 gives 1.5. GameHud.phase must be 1 to 15 to stay inside the table.
   */
  private static final float scoreRatio(int total)
  {
    return (float)total / levelTargetScores[GameHud.phase - 1];
  }

  /**
   * Advances the result screen by exactly one step per call, so the caller's update rate sets the
   * pace of the transitions, counters and spin.
   */
  public static final void update()
  {
    if (!resultShown)
    {
      if (!resultLoaded)
      {
        // Each update shows one more closing frame. The payout below runs on the update after the
        // last frame is reached.
        if (closeFrame < SpriteBank.transitionCloseFrames.length - 1)
        {
          closeFrame++;
        }
        else
        {
          newLevelUnlocked = false;
          resultImg = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.gg2);
          SceneTimer.idle();
          // Only finishing the highest unlocked level moves the frontier. Example: unlockedLevel 5
          // with phase 5 becomes 6 and sets newLevelUnlocked, while replaying phase 3 leaves it at
          // 5. At 15 nothing advances, so that clear also pays the quarter rate.
          if (LevelMapScreen.passState.unlockedLevel == GameHud.phase)
          {
            if (LevelMapScreen.passState.unlockedLevel < 15)
            {
              LevelMapScreen.passState.unlockedLevel++;
              newLevelUnlocked = true;
            }
            else
            {
              LevelMapScreen.passState.unlockedLevel = 15;
            }
            // The level 15 achievement is requested on every clear of phase 15 while it is the
            // frontier level.
            if (GameHud.phase == 15)
              AchievementBanner.unlock(15);
          }
          GameHud.recycleBitmaps();
          // resultLayout.originX still being 0 means the layout has not been set yet. It is computed only once,
          // because resultLayout is static and survives resetScene().
          if (resultLayout.originX == 0.0F)
          {
            resultLayout.setOrigin(BitmapUtils.scaleByWidth854(622.0F), BitmapUtils.scaleByHeight480(85.0F));
            resultLayout.setRowYs(BitmapUtils.scaleByHeight480(135.0F), BitmapUtils.scaleByHeight480(180.0F));
            // Each digit cell is one tenth of the digit strip's width, so each digit value picks
            // its own cell.
            resultLayout.setCellSize(SpriteBank.hudFrames[10].getWidth() / 10.0F, SpriteBank.hudFrames[10].getHeight());
            resultLayout.setPivot(BitmapUtils.scaleByWidth800(150.0F), BitmapUtils.scaleByWidth800(150.0F));
            resultLayout.setTotalPosition(BitmapUtils.scaleByWidth854(611.0F), BitmapUtils.scaleByHeight480(233.0F));
            resultLayout.posX = BitmapUtils.scaleByWidth854(70.0F);
            resultLayout.posY = BitmapUtils.scaleByHeight480(70.0F);
            resultLayout.gradeX = BitmapUtils.scaleByWidth854(160.0F);
            resultLayout.gradeY = BitmapUtils.scaleByHeight480(134.0F);
            resultLayout.goldX = BitmapUtils.scaleByWidth854(347.0F);
            resultLayout.goldY = BitmapUtils.scaleByHeight480(410.0F);
            resultLayout.goldCellWidth = SpriteBank.hudFrames[7].getWidth() / 10.0F;
            resultLayout.goldCellHeight = SpriteBank.hudFrames[7].getHeight();
            // The wheel matrix starts from the screen scale plus the panel offset. After the
            // result appears, update() rebuilds it on every update.
            wheelMatrix = new Matrix(BitmapUtils.uniformMatrix);
            wheelMatrix.postTranslate(resultLayout.posX, resultLayout.posY);
          }
          // These images are recycled and set to null by resetScene(). This check reloads them for
          // each result screen and restarts the zoom at 1.6.
          if (wheelImages == null)
          {
            wheelImages = new Bitmap[3];
            wheelImages[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.taiji);
            wheelImages[1] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.taiji2);
            wheelImages[2] = BitmapUtils.transformBitmap(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.abcds), BitmapUtils.uniformMatrix);
            // The third image is split into five equal steps. gradeFrame and resultGrade pick one of
            // them.
            resultLayout.setGradeSize(wheelImages[2].getWidth() / 5.0F, wheelImages[2].getHeight());
            resultLayout.halfWidth = wheelImages[1].getWidth() / 2.0F;
            wheelScale = 1.6F;
          }
          // Setting resultLoaded makes the following updates run the opening transition instead of
          // repeating this payout.
          resultLoaded = true;
          GameSceneRenderer.sceneState = 4;
          levelScore = levelScores[GameHud.phase - 1];
          // levels 4 and 10 award a bonus for the remaining time
          bonusScore = (GameHud.phase == 4 || GameHud.phase == 10 ? (300 - GameHud.elapsedSeconds) * 15 : 0) + bonusScore;
          totalScore = levelScore + score + bonusScore;
          if (newLevelUnlocked)
          {
            // The grade must be known before the payout, because gradeRates sets one half of it
            // and scoreRatio the other. Example: phase 1 (500 coins), grade 2 (rate 1.0) and a
            // total of 2000 (ratio 1.0) give 250 + 250 = 500.
            resultGrade = currentGrade();
            wonCoins = (int)(levelCoins[GameHud.phase - 1] * gradeRates[resultGrade] / 2.0F + scoreRatio(totalScore) * levelCoins[GameHud.phase - 1] / 2.0F);
          }
          else
          {
            // replaying an already passed level pays a quarter
            resultGrade = currentGrade();
            // The float sum is cast to int before the division by 4, so the 500 above becomes 125
            // and any remainder is dropped.
            wonCoins = (int)(levelCoins[GameHud.phase - 1] * gradeRates[resultGrade] / 2.0F + scoreRatio(totalScore) * levelCoins[GameHud.phase - 1] / 2.0F) / 4;
          }
          // The coins are added to passState before the save check, so an endless run still gains
          // them in memory without writing them.
          LevelMapScreen.passState.gold += wonCoins;
          // Progress is saved only outside an endless run.
          if (!GameHud.endless)
            DataSaver.saveData(GameView.hostActivity, LevelMapScreen.passState);
        }
      }
      else if (openFrame < SpriteBank.transitionOpenFrames.length - 1)
      {
        openFrame++;
      }
      else
      {
        // Every effect is cleared when the panel appears. The frame counters are zeroed for the
        // next transition, and resultLoaded is cleared because resultShown now gates all later
        // branches.
        EffectList.items.removeAll(EffectList.items);
        closeFrame = 0;
        openFrame = 0;
        resultLoaded = false;
        resultShown = true;
        LevelMapScreen.refresh();
      }
    }
    else
    {
      // Each displayed value jumps to its target in a single update rather than counting up.
      if (shownBonusScore != bonusScore)
        shownBonusScore = bonusScore;
      if (shownScore != score)
        shownScore = score;
      if (shownLevelScore != levelScore)
        shownLevelScore = levelScore;
      if (shownTotalScore != totalScore)
        shownTotalScore = totalScore;
      // shownCoins matching wonCoins is what unlocks onResultTouch, so the buttons stay inert
      // until the wheel has settled.
      if ((wheelSettled) && (shownCoins != wonCoins))
        shownCoins = wonCoins;
      // The wheel shrinks by 0.05 per update from 1.6 until it reaches 0.2 or less, which takes
      // about 28 updates. Only then does wheelSettled turn on, which shows the coin counter and lets
      // shownCoins catch up.
      if (wheelScale <= 0.2F)
      {
        wheelMatrix.set(BitmapUtils.uniformMatrix);
        wheelMatrix.postRotate(wheelAngle, resultLayout.pivotX, resultLayout.pivotX);
        wheelMatrix.postTranslate(resultLayout.posX, resultLayout.posY);
        wheelSettled = true;
      }
      else if (shownTotalScore != 0)
      {
        wheelScale -= 0.05F;
        wheelMatrix.set(BitmapUtils.uniformMatrix);
        // Rotation and scale both use the pivot (pivotX, pivotX) before the translate places the
        // wheel at posX, posY. The wheel therefore spins and shrinks around that point, not the
        // screen origin.
        wheelMatrix.postRotate(wheelAngle, resultLayout.pivotX, resultLayout.pivotX);
        wheelMatrix.postScale(wheelScale, wheelScale, resultLayout.pivotX, resultLayout.pivotX);
        wheelMatrix.postTranslate(resultLayout.posX, resultLayout.posY);
      }
      // The post-increment lets the counter reach 6 before it resets, so wheelImage flips every
      // six updates. This alternates which of the two wheel images drawWheel draws.
      if (blinkCounter++ == 5)
      {
        blinkCounter = 0;
        wheelImage = wheelImage != 0 ? 0 : 1;
      }
      // spinTicks counts up only once the total is on screen. Up to 40 the wheel spins at full
      // speed. From 41 to 60 it decelerates, and at 60 it stops on the frame matching resultGrade.
      if (spinTicks != 60)
      {
        // The ticks start only once the displayed total matches the real one, which is one update
        // after the panel appears.
        if (shownTotalScore == totalScore)
          spinTicks++;
        if (spinTicks > 40)
        {
          // the wheel slows down until it stops
          spinSlowdown = (float)(spinSlowdown + 0.5);
          // The wrap tests for exactly 360, which full-speed steps of 10 from 0 reach after 36
          // updates.
          if (wheelAngle != 360.0F)
            wheelAngle += 10.0F - spinSlowdown;
          else
            wheelAngle = 0.0F;
          if (!framesFrozen)
          {
            if (gradeFrame < 3)
            {
              // A frame advances only when spinSlowdown equals frameSlowdown exactly: at 1.5, then 3, 6
              // and so on. Each match doubles the guide, so the frame changes less and less often.
              // resetScene() restores the guide to 1.5.
              if (spinSlowdown == frameSlowdown)
              {
                frameSlowdown *= 2.0F;
                gradeFrame++;
              }
            }
            else
            {
              gradeFrame = 0;
            }
          }
          if (spinTicks == 60)
            spinSlowdown = 0.0F;
        }
        else
        {
          if (wheelAngle != 360.0F)
            wheelAngle += 10.0F;
          else
            wheelAngle = 0.0F;
          // framesFrozen freezes the frame cycling after the score panel has been tapped.
          if (!framesFrozen)
          {
            if (gradeFrame < 3)
              gradeFrame++;
            else
              gradeFrame = 0;
          }
        }
      }
      else
      {
        // After the spin ends, every update pins the strip cell to the computed grade, whatever
        // cell the cycling stopped on.
        gradeFrame = resultGrade;
      }
    }
  }

  /**
   * A visible MemoryBoard takes every pause tap. Otherwise the first button whose rectangle holds
   * the point wins, and a tap outside all of them does nothing.
   */
  public static final void onPauseTouch(float x, float y)
  {
    if (MemoryBoard.visible)
    {
      MemoryBoard.handleTouch(x, y);
    }
    else if (PauseRectContinue.contains(x, y))
    {
      SoundPlayer.playEffect(0);
      // resetScene recycles the pause image and clears pauseLoaded, so drawPause decodes it again
      // the next time.
      resetScene();
      if (SoundPlayer.soundEnabled)
        SoundPlayer.mediaPlayer.start();
      // Updates stay off while GameSceneRenderer.bossTalking is set, even though the pause screen
      // closes.
      if (!GameSceneRenderer.bossTalking)
        GameView.updatesEnabled = true;
      GameSceneRenderer.sceneState = 0;
    }
    else if (PauseRectRestart.contains(x, y))
    {
      SoundPlayer.playEffect(0);
      LevelScene.mode = 1;
      GameView.gameState = 3;
      GameSceneRenderer.sceneState = 0;
      GameSceneRenderer.showWinScreen = false;
      LevelMapScreen.startLevel(GameHud.phase);
      GameView.updatesEnabled = true;
      resultShown = false;
    }
    else if (PauseRectMenu.contains(x, y))
    {
      SoundPlayer.playEffect(0);
      GameSceneRenderer.sceneState = 2;
    }
  }

  /**
   * Decodes the pause image on its first use after each reset. The same MemoryBoard check as
   * onPauseTouch decides what is drawn.
   */
  public static final void drawPause(Canvas canvas)
  {
    if (!pauseLoaded)
    {
      pauseLoaded = true;
      pauseImg = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zt);
    }
    if (MemoryBoard.visible)
      MemoryBoard.draw(canvas);
    else
      canvas.drawBitmap(pauseImg, BitmapUtils.scaleMatrix, null);
  }

  /**
   * Inside the gate, a running GameScreen and then a visible MemoryBoard take the tap first. After
   * them the buttons are tested in this order: Next, Again, Quit, shop, score panel.
   */
  public static final void onResultTouch(MotionEvent event, float x, float y)
  {
    // buttons react only once the coin counter has finished
    if (shownCoins == wonCoins)
    {
      if (GameScreen.gameRunning)
      {
        GameScreen.onTouch(event);
      }
      else if (MemoryBoard.visible)
      {
        MemoryBoard.handleTouch(x, y);
      }
      else if ((LevelRectNext.contains(x, y)) && (GameHud.phase + 1 <= 15))
      {
        if ((GameHud.phase != 1) || (LevelMapScreen.activateState != 0))
        {
          SoundPlayer.playEffect(0);
          LevelScene.mode = 1;
          GameView.gameState = 3;
          GameSceneRenderer.sceneState = 0;
          GameSceneRenderer.showWinScreen = false;
          resultShown = false;
          // clearScores runs first so that an endless run is ended. resetScene then zeroes every
          // display value and recycles the result images before the next level starts.
          clearScores();
          resetScene();
          LevelMapScreen.startLevel(GameHud.phase + 1);
        }
      }
      else if (LevelRectAgain.contains(x, y))
      {
        SoundPlayer.playEffect(0);
        MemoryBoard.startLoading();
      }
      else if (LevelRectQuit.contains(x, y))
      {
        SoundPlayer.playEffect(0);
        GameView.gameState = 3;
        // Unlike Next, Quit sets LevelScene.mode to 0 and starts no level.
        LevelScene.mode = 0;
        GameSceneRenderer.sceneState = 0;
        GameSceneRenderer.showWinScreen = false;
        resultShown = false;
        clearScores();
        resetScene();
      }
      else if (shopRect.contains(x, y))
      {
        SoundPlayer.playEffect(0);
        System.out.println("\u5546\u5e97\u6309\u94ae");
        GameScreen.startGame();
      }
      else if (ScoreRect.contains(x, y))
      {
        framesFrozen = true;
        // The spin restarts from a random tick. A start of 40 or less spins at full speed again
        // first, and a negative start lengthens that run.
        spinTicks = (byte)BitmapUtils.randomInRange(-100, 60);
        spinSlowdown = 0.0F;
      }
    }
  }

  /**
   * This ends an endless run (resetting its lanes) and zeroes the four scores. It does not reset
   * the displayed values; that is done by resetScene().
   */
  public static final void clearScores()
  {
    if (GameHud.endless)
    {
      GameHud.endless = false;
      GameHud.laneTotal = 1;
      GameHud.laneOrder[0] = 7;
      GameHud.laneOrder[7] = 8;
      GameScreen.clearSlotDone();
    }
    bonusScore = 0;
    score = 0;
    levelScore = 0;
    totalScore = 0;
  }

  /**
   * Yes ends any endless run and zeroes the scores before play resumes, while No only returns to
   * sceneState 0. Both re-enable updates.
   */
  public static final void onMenuTouch(float x, float y)
  {
    if (MenuRectYes.contains(x, y))
    {
      SoundPlayer.playEffect(0);
      clearScores();
      LevelScene.mode = 1;
      GameView.gameState = 3;
      GameSceneRenderer.sceneState = 0;
      GameView.updatesEnabled = true;
    }
    else if (MenuRectNo.contains(x, y))
    {
      SoundPlayer.playEffect(0);
      GameSceneRenderer.sceneState = 0;
      GameView.updatesEnabled = true;
    }
  }

  /**
   * Uses the same lazy load as drawPause, keyed on menuLoaded, which resetScene clears after
   * recycling menuImg.
   */
  public static final void drawMenu(Canvas canvas)
  {
    if (!menuLoaded)
    {
      menuLoaded = true;
      menuImg = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.fanhuicaidan);
    }
    canvas.drawBitmap(menuImg, BitmapUtils.scaleMatrix, null);
  }

  /**
   * Grades the clear time against the level's benchmark, where 0 is best and 4 is worst; the
   * result indexes gradeRates. Levels 1 to 3 cut at 7, 9, 12 and 15 times the benchmark, and later
   * levels cut at 3, 5, 7 and 10. Example: phase 5 has a benchmark of 25 seconds, so 150 seconds
   * gives a ratio of 6, which is above 5 but not above 7, so grade 2.
   */
  private static byte currentGrade()
  {
    int grade = 0;
    // The index is clamped to the last entry, so it can never pass the array; GameHud.phase itself
    // is left as it is.
    float seconds = GameHud.frame * GameView.frameInterval / 1000;
    int index = GameHud.phase - 1;
    if (index >= PassTimeBenchmark.length)
      index = PassTimeBenchmark.length - 1;
    // PassTimeBenchmark is indexed by phase - 1, like the score tables.
    float ratio = seconds / PassTimeBenchmark[index];
    if (GameHud.phase <= 3)
    {
      // A ratio of exactly 7 already counts as grade 1. The upper cut points use a strict
      // greater-than, except the last, where exactly 15 gives grade 4.
      if (!(ratio < 7.0F))
        grade = ratio >= 15.0F ? 4 : ratio > 12.0F ? 3 : ratio > 9.0F ? 2 : 1;
    }
    else if (!(ratio < 3.0F))
    {
      grade = ratio >= 10.0F ? 4 : ratio > 7.0F ? 3 : ratio > 5.0F ? 2 : 1;
    }
    return (byte)grade;
  }

  /**
   * Draws whatever stage update() has reached, using the same flags: first the closing frame, then
   * the result image under the current opening frame, then the full panel.
   */
  public static final void render(Canvas canvas)
  {
    // Clearing flags 0 and setting flags 3 adds ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG to every
    // draw on this canvas.
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    if (GameScreen.gameRunning)
    {
      GameScreen.drawGame(canvas);
    }
    else if (!resultShown)
    {
      if (!resultLoaded)
      {
        canvas.drawBitmap(SpriteBank.transitionCloseFrames[closeFrame], BitmapUtils.scaleMatrix, null);
      }
      else
      {
        canvas.drawBitmap(resultImg, BitmapUtils.scaleMatrix, null);
        if (!resultShown)
          canvas.drawBitmap(SpriteBank.transitionOpenFrames[openFrame], BitmapUtils.scaleMatrix, null);
      }
    }
    else if (!MemoryBoard.visible)
    {
      canvas.drawBitmap(resultImg, BitmapUtils.scaleMatrix, null);
      int[] bonusDigits = BitmapUtils.digitsPadded6(shownBonusScore);
      // Each entry of the digit array picks one tenth-width cell of the strip, and entry k sits k
      // cells to the right of the row's origin. Example: with 20-pixel cells, entry 2 starts 40
      // pixels right of originX.
      for (int k = bonusDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(canvas, null, k * resultLayout.cellWidth + resultLayout.originX, resultLayout.originY, resultLayout.cellWidth, resultLayout.cellHeight, bonusDigits[k], SpriteBank.hudFrames[10]);
      int[] scoreDigits = BitmapUtils.digitsPadded6(shownScore);
      for (int k = scoreDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(canvas, null, k * resultLayout.cellWidth + resultLayout.originX, resultLayout.rowY0, resultLayout.cellWidth, resultLayout.cellHeight, scoreDigits[k], SpriteBank.hudFrames[10]);
      int[] levelDigits = BitmapUtils.digitsPadded6(shownLevelScore);
      for (int k = levelDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(canvas, null, k * resultLayout.cellWidth + resultLayout.originX, resultLayout.rowY1, resultLayout.cellWidth, resultLayout.cellHeight, levelDigits[k], SpriteBank.hudFrames[10]);
      int[] totalDigits = BitmapUtils.digitsPadded6(shownTotalScore);
      // The total row uses hudFrames[11] as its strip but keeps the cell size measured from
      // hudFrames[10].
      for (int k = totalDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(canvas, null, k * resultLayout.cellWidth + resultLayout.totalX, resultLayout.totalY, resultLayout.cellWidth, resultLayout.cellHeight, totalDigits[k], SpriteBank.hudFrames[11]);
      drawWheel(canvas);
    }
    else
    {
      MemoryBoard.draw(canvas);
    }
  }

  /**
   * This resets all scene state so the next result screen starts from scratch. Clearing the load
   * flags makes drawPause and drawMenu decode their images again after the bitmaps below are
   * recycled.
   */
  private static void resetScene()
  {
    pauseLoaded = false;
    menuLoaded = false;
    runOut = false;
    bonusScore = 0;
    shownBonusScore = 0;
    score = 0;
    shownScore = 0;
    levelScore = 0;
    shownLevelScore = 0;
    totalScore = 0;
    shownTotalScore = 0;
    wonCoins = 0;
    shownCoins = 0;
    wheelAngle = 0.0F;
    wheelScale = 1.6F;
    wheelSettled = false;
    // gradeFrame, resultGrade, blinkCounter and wheelImage are not reset here and carry over to
    // the next result.
    spinTicks = 0;
    spinSlowdown = 0.0F;
    frameSlowdown = 1.5F;
    closeFrame = 0;
    openFrame = 0;
    resultLoaded = false;
    resultShown = false;
    framesFrozen = false;
    BitmapUtils.recycleIfRecycled(pauseImg);
    BitmapUtils.recycleIfRecycled(menuImg);
    BitmapUtils.recycleIfRecycled(resultImg);
    BitmapUtils.clearRecycled(wheelImages);
    wheelImages = null;
  }

  /**
   * Draws nothing until a nonzero total is shown. The grade cell and the coin digits appear only
   * after the wheel has settled.
   */
  private static void drawWheel(Canvas canvas)
  {
    if (shownTotalScore != 0)
    {
      canvas.drawBitmap(wheelImages[wheelImage], wheelMatrix, null);
      if (wheelSettled)
      {
        // gradeFrame selects which fifth of the grade strip is clipped out and drawn.
        BitmapUtils.drawClipped(canvas, null, resultLayout.gradeX, resultLayout.gradeY, resultLayout.gradeWidth, resultLayout.gradeHeight, gradeFrame, wheelImages[2]);
        int[] coinDigits = BitmapUtils.digitsPadded6(shownCoins);
        for (int j = coinDigits.length - 1; j >= 0; j--)
          BitmapUtils.drawClipped(canvas, null, j * resultLayout.goldCellWidth + resultLayout.goldX, resultLayout.goldY, resultLayout.goldCellWidth, resultLayout.goldCellHeight, coinDigits[j], SpriteBank.hudFrames[7]);
      }
    }
  }
}
