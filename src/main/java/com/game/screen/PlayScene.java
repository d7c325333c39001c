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

public final class PlayScene
{
  private static boolean MainRun;
  private static int shownScoreTime;
  private static int shownScoreChance;
  private static int shownScoreLevel;
  private static int shownScoreAll;
  private static int nowGold;
  private static int CurrentWinCoin;
  private static float scaleState;
  private static float VectorRate;
  private static boolean RunLoad;
  private static Matrix drawPro;
  private static Bitmap[] imgList;
  private static int targetChange;
  private static byte blinkCounter;
  private static byte imgIDFrame;
  private static byte PassGrade;
  private static byte randomNumber;
  private static float spinSpeed;
  public static boolean backGroundLoad;
  private static boolean setEmpty;
  public static boolean menuLoad;
  public static byte stageLevel;
  public static byte speedLevel;
  public static byte comboLevel;
  public static boolean ActivateScene;
  public static int timeBonus;
  public static int score;
  public static int ScoreLevel;
  public static int ScoreAllLevel;
  private static Bitmap extraImg;
  private static Bitmap menuImg;
  private static boolean runOut;
  private static boolean newLevelUnlocked;
  private static Bitmap resultImg;
  private static final int[] PassTimeBenchmark = new int[]{15, 20, 8, 20, 25, 10, 30, 35, 12, 40, 45, 14, 45, 50, 40};
  private static RectF MenuRectYes = new RectF(BitmapUtils.scaleByWidth854(116.0F), BitmapUtils.scaleByHeight480(266.0F), BitmapUtils.scaleByWidth854(188.0F), BitmapUtils.scaleByHeight480(341.0F));
  private static RectF MenuRectNo = new RectF(BitmapUtils.scaleByWidth854(654.0F), BitmapUtils.scaleByHeight480(266.0F), BitmapUtils.scaleByWidth854(734.0F), BitmapUtils.scaleByHeight480(341.0F));
  private static RectF UpdateRectRestart = new RectF(BitmapUtils.scaleByWidth854(520.0F), BitmapUtils.scaleByHeight480(187.0F), BitmapUtils.scaleByWidth854(624.0F), BitmapUtils.scaleByHeight480(249.0F));
  private static RectF UpdateRectHome = new RectF(BitmapUtils.scaleByWidth854(471.0F), BitmapUtils.scaleByHeight480(296.0F), BitmapUtils.scaleByWidth854(676.0F), BitmapUtils.scaleByHeight480(345.0F));
  private static RectF UpdateRectMenu = new RectF(BitmapUtils.scaleByWidth854(457.0F), BitmapUtils.scaleByHeight480(400.0F), BitmapUtils.scaleByWidth854(701.0F), BitmapUtils.scaleByHeight480(446.0F));
  private static RectF LevelRectNext = new RectF(BitmapUtils.scaleByWidth854(588.0F), BitmapUtils.scaleByHeight480(286.0F), BitmapUtils.scaleByWidth854(761.0F), BitmapUtils.scaleByHeight480(322.0F));
  private static RectF LevelRectAgain = new RectF(BitmapUtils.scaleByWidth854(588.0F), BitmapUtils.scaleByHeight480(355.0F), BitmapUtils.scaleByWidth854(761.0F), BitmapUtils.scaleByHeight480(395.0F));
  private static RectF LevelRectQuit = new RectF(BitmapUtils.scaleByWidth854(541.0F), BitmapUtils.scaleByHeight480(426.0F), BitmapUtils.scaleByWidth854(761.0F), BitmapUtils.scaleByHeight480(465.0F));
  private static byte imgID = 0;
  private static byte imgExtraFrame = 0;
  private static BoardLayout turn = new BoardLayout();
  private static final int[] levelScores = new int[]{1000, 1200, 2000, 1300, 1400, 2500, 1500, 1600, 3000, 1700, 1800, 3500, 1900, 2000, 4000};
  private static final int[] levelTargetScores = new int[]{2000, 4000, 2000, 6000, 7000, 3000, 7500, 8500, 4000, 10000, 11000, 5000, 12000, 15000, 6000};
  private static final int[] levelCoins = new int[]{500, 600, 800, 1000, 1200, 1400, 1600, 1800, 2000, 2200, 2400, 3000, 3500, 4000, 5000};
  private static final float[] gradeRates = new float[]{1.5F, 1.2F, 1.0F, 0.8F, 0.6F};
  private static float SpeedGuide = 1.5F;
  private static final RectF shopRect = new RectF(BitmapUtils.scaleByWidth854(42.0F), BitmapUtils.scaleByHeight480(412.0F), BitmapUtils.scaleByWidth854(148.0F), BitmapUtils.scaleByHeight480(454.0F));
  private static final RectF ScoreRect = new RectF(BitmapUtils.scaleByWidth854(70.0F), BitmapUtils.scaleByHeight480(70.0F), BitmapUtils.scaleByWidth800(370.0F), BitmapUtils.scaleByWidth800(300.0F) + BitmapUtils.scaleByHeight480(70.0F));
  private static final float[] wheelRatios = new float[]{0.25F, 0.5F, 0.8F};

  private static final float SucceedTimeAnalysis(int paramInt)
  {
    // Score as a fraction of the current level's target. GameHud.phase is 1-based, so level 1
    // reads index 0. For example, a total of 3000 on level 1 against a target of 2000 gives 1.5.
    return (float)paramInt / levelTargetScores[GameHud.phase - 1];
  }

  public static final void update()
  {
    if (!MainRun)
    {
      if (!ActivateScene)
      {
        if (imgID < SpriteBank.heroBlinkFrames.length - 1)
        {
          imgID++;
        }
        else
        {
          newLevelUnlocked = false;
          resultImg = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.gg2);
          byte finishedPhase = GameHud.phase;
          SceneTimer.idle();
          // A new level unlocks only when the finished phase is the highest one unlocked. The
          // count is capped at 15, so replaying an older level unlocks nothing and pays the
          // quarter rate.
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
            if (GameHud.phase == 15)
              AchievementBanner.unlock(15);
          }
          GameHud.recycleBitmaps();
          // turn.first still being 0 means the layout has not been set yet. It is computed only once,
          // because turn is static and survives correction().
          if (turn.first == 0.0F)
          {
            turn.setOrigin(BitmapUtils.scaleByWidth854(622.0F), BitmapUtils.scaleByHeight480(85.0F));
            turn.setRowYs(BitmapUtils.scaleByHeight480(135.0F), BitmapUtils.scaleByHeight480(180.0F));
            // Each cell is one tenth of the strip's width, so the strip holds ten digit glyphs and
            // the digit value selects the clip.
            turn.setCellSize(SpriteBank.hudFrames[10].getWidth() / 10.0F, SpriteBank.hudFrames[10].getHeight());
            turn.setPivot(BitmapUtils.scaleByWidth800(150.0F), BitmapUtils.scaleByWidth800(150.0F));
            turn.setTotalPosition(BitmapUtils.scaleByWidth854(611.0F), BitmapUtils.scaleByHeight480(233.0F));
            float posX = BitmapUtils.scaleByWidth854(70.0F);
            float posY = BitmapUtils.scaleByHeight480(70.0F);
            turn.posX = posX;
            turn.posY = posY;
            float turnX = BitmapUtils.scaleByWidth854(160.0F);
            float turnY = BitmapUtils.scaleByHeight480(134.0F);
            turn.turnX = turnX;
            turn.turnY = turnY;
            float targetX = BitmapUtils.scaleByWidth854(347.0F);
            float targetY = BitmapUtils.scaleByHeight480(410.0F);
            turn.targetX = targetX;
            turn.targetY = targetY;
            float repNum = SpriteBank.hudFrames[7].getWidth() / 10.0F;
            float repHeight = SpriteBank.hudFrames[7].getHeight();
            turn.repNum = repNum;
            turn.repHeight = repHeight;
            drawPro = new Matrix(BitmapUtils.squareMatrix);
            drawPro.postTranslate(turn.posX, turn.posY);
          }
          // These images are recycled and set to null by correction(). This check reloads them for
          // each result screen and restarts the zoom at 1.6.
          if (imgList == null)
          {
            imgList = new Bitmap[3];
            imgList[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.taiji);
            imgList[1] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.taiji2);
            imgList[2] = BitmapUtils.transformBitmap(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.abcds), BitmapUtils.squareMatrix);
            // The third image is split into five equal steps. imgIDFrame and PassGrade pick one of
            // them.
            turn.setStepSize(imgList[2].getWidth() / 5.0F, imgList[2].getHeight());
            turn.halfWidth = imgList[1].getWidth() / 2.0F;
            scaleState = 1.6F;
          }
          ActivateScene = true;
          GameSceneRenderer.sceneState = 4;
          ScoreLevel = levelScores[GameHud.phase - 1];
          // levels 4 and 10 award a bonus for the remaining time
          timeBonus = (GameHud.phase == 4 || GameHud.phase == 10 ? (300 - GameHud.elapsedSeconds) * 15 : 0) + timeBonus;
          ScoreAllLevel = ScoreLevel + score + timeBonus;
          if (newLevelUnlocked)
          {
            PassGrade = NowGrade();
            // Half the coins come from the grade rate and half from the score-to-target ratio. For
            // example, on level 1 with grade 0 and a total of 2000: 500 * 1.5 / 2 + 1.0 * 500 / 2
            // = 625.
            CurrentWinCoin = (int)(levelCoins[GameHud.phase - 1] * gradeRates[PassGrade] / 2.0F + SucceedTimeAnalysis(ScoreAllLevel) * levelCoins[GameHud.phase - 1] / 2.0F);
          }
          else
          {
            // replaying an already passed level pays a quarter
            PassGrade = NowGrade();
            // The cast to int happens before the division by 4, so 625 becomes 156.
            CurrentWinCoin = (int)(levelCoins[GameHud.phase - 1] * gradeRates[PassGrade] / 2.0F + SucceedTimeAnalysis(ScoreAllLevel) * levelCoins[GameHud.phase - 1] / 2.0F) / 4;
          }
          LevelMapScreen.passState.gold += CurrentWinCoin;
          // Progress is saved only when the HUD is not active.
          if (!GameHud.endless)
            DataSaver.saveData(GameView.hostActivity, LevelMapScreen.passState);
        }
      }
      else if (imgExtraFrame < SpriteBank.heroAltFrames.length - 1)
      {
        imgExtraFrame++;
      }
      else
      {
        // Removing the list from itself empties every pending event.
        EffectList.items.removeAll(EffectList.items);
        imgID = 0;
        imgExtraFrame = 0;
        ActivateScene = false;
        MainRun = true;
        LevelMapScreen.refresh();
      }
    }
    else
    {
      if (shownScoreTime != timeBonus)
        shownScoreTime = timeBonus;
      if (shownScoreChance != score)
        shownScoreChance = score;
      if (shownScoreLevel != ScoreLevel)
        shownScoreLevel = ScoreLevel;
      if ((shownScoreAll != ScoreAllLevel) && (shownScoreAll != ScoreAllLevel))
        shownScoreAll = ScoreAllLevel;
      if ((RunLoad) && (nowGold != CurrentWinCoin))
        nowGold = CurrentWinCoin;
      // The wheel shrinks by 0.05 per update from 1.6 until it reaches 0.2 or less, which takes
      // about 28 updates. Only then does RunLoad turn on, which shows the coin counter and lets
      // nowGold catch up.
      if (scaleState <= 0.2F)
      {
        drawPro.set(BitmapUtils.squareMatrix);
        drawPro.postRotate(VectorRate, turn.pivot, turn.pivot);
        drawPro.postTranslate(turn.posX, turn.posY);
        RunLoad = true;
      }
      else if (shownScoreAll != 0)
      {
        scaleState -= 0.05F;
        drawPro.set(BitmapUtils.squareMatrix);
        drawPro.postRotate(VectorRate, turn.pivot, turn.pivot);
        drawPro.postScale(scaleState, scaleState, turn.pivot, turn.pivot);
        drawPro.postTranslate(turn.posX, turn.posY);
      }
      // The post-increment lets the counter reach 6 before it resets, so targetChange flips every
      // six updates. This alternates which of the two wheel images turnArrow draws.
      if (blinkCounter++ == 5)
      {
        blinkCounter = 0;
        targetChange = targetChange != 0 ? 0 : 1;
      }
      // randomNumber counts up only once the total is on screen. Up to 40 the wheel spins at full
      // speed. From 41 to 60 it decelerates, and at 60 it stops on the frame matching PassGrade.
      if (randomNumber != 60)
      {
        if (shownScoreAll == ScoreAllLevel)
          randomNumber++;
        if (randomNumber > 40)
        {
          // the wheel slows down until it stops
          spinSpeed = (float)(spinSpeed + 0.5);
          // The angle only resets when it lands exactly on 360. Full-speed steps of 10 hit 360
          // exactly; the slowing steps may not.
          if (VectorRate != 360.0F)
            VectorRate += 10.0F - spinSpeed;
          else
            VectorRate = 0.0F;
          if (!setEmpty)
          {
            if (imgIDFrame < 3)
            {
              // A frame advances only when spinSpeed equals SpeedGuide exactly: at 1.5, then 3, 6
              // and so on. Each match doubles the guide, so the frame changes less and less often.
              // correction() restores the guide to 1.5.
              if (spinSpeed == SpeedGuide)
              {
                SpeedGuide *= 2.0F;
                imgIDFrame++;
              }
            }
            else
            {
              imgIDFrame = 0;
            }
          }
          if (randomNumber == 60)
            spinSpeed = 0.0F;
        }
        else
        {
          if (VectorRate != 360.0F)
            VectorRate += 10.0F;
          else
            VectorRate = 0.0F;
          // setEmpty freezes the frame cycling after the score panel has been tapped.
          if (!setEmpty)
          {
            if (imgIDFrame < 3)
              imgIDFrame++;
            else
              imgIDFrame = 0;
          }
        }
      }
      else
      {
        imgIDFrame = PassGrade;
      }
    }
  }

  public static final void onTouch(float paramFloat1, float paramFloat2)
  {
    if (MemoryBoard.animating)
    {
      MemoryBoard.handleTouch(paramFloat1, paramFloat2);
    }
    else if (UpdateRectRestart.contains(paramFloat1, paramFloat2))
    {
      SoundPlayer.playEffect(0);
      correction();
      if (SoundPlayer.soundEnabled)
        SoundPlayer.mediaPlayer.start();
      if (!GameSceneRenderer.paused)
        GameView.sceneDone = true;
      GameSceneRenderer.sceneState = 0;
    }
    else if (UpdateRectHome.contains(paramFloat1, paramFloat2))
    {
      SoundPlayer.playEffect(0);
      LevelScene.mode = 1;
      GameView.gameState = 3;
      GameSceneRenderer.sceneState = 0;
      GameSceneRenderer.showPauseMenu = false;
      LevelMapScreen.startLevel((int)GameHud.phase);
      GameView.sceneDone = true;
      MainRun = false;
    }
    else if (UpdateRectMenu.contains(paramFloat1, paramFloat2))
    {
      SoundPlayer.playEffect(0);
      GameSceneRenderer.sceneState = 2;
    }
  }

  public static final void drawScene(Canvas paramCanvas)
  {
    if (!backGroundLoad)
    {
      backGroundLoad = true;
      extraImg = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zt);
    }
    if (MemoryBoard.animating)
      MemoryBoard.draw(paramCanvas);
    else
      paramCanvas.drawBitmap(extraImg, BitmapUtils.scaleMatrix, null);
  }

  public static final void onResultTouch(MotionEvent paramMotionEvent, float paramFloat1, float paramFloat2)
  {
    // buttons react only once the coin counter has finished
    if (nowGold == CurrentWinCoin)
    {
      if (GameScreen.gameRunning)
      {
        GameScreen.onTouch(paramMotionEvent);
      }
      else if (MemoryBoard.animating)
      {
        MemoryBoard.handleTouch(paramFloat1, paramFloat2);
      }
      else if ((LevelRectNext.contains(paramFloat1, paramFloat2)) && (GameHud.phase + 1 <= 15))
      {
        // On phase 1, moving to the next level also requires LevelMapScreen.activateState to be
        // nonzero.
        if ((GameHud.phase != 1) || (LevelMapScreen.activateState != 0))
        {
          SoundPlayer.playEffect(0);
          LevelScene.mode = 1;
          GameView.gameState = 3;
          GameSceneRenderer.sceneState = 0;
          GameSceneRenderer.showPauseMenu = false;
          MainRun = false;
          processVector();
          correction();
          LevelMapScreen.startLevel(GameHud.phase + 1);
        }
      }
      else if (LevelRectAgain.contains(paramFloat1, paramFloat2))
      {
        SoundPlayer.playEffect(0);
        MemoryBoard.startLoading();
      }
      else if (LevelRectQuit.contains(paramFloat1, paramFloat2))
      {
        SoundPlayer.playEffect(0);
        GameView.gameState = 3;
        LevelScene.mode = 0;
        GameSceneRenderer.sceneState = 0;
        GameSceneRenderer.showPauseMenu = false;
        MainRun = false;
        processVector();
        correction();
      }
      else if (shopRect.contains(paramFloat1, paramFloat2))
      {
        SoundPlayer.playEffect(0);
        System.out.println("\u5546\u5e97\u6309\u94ae");
        GameScreen.startGame();
      }
      else if (ScoreRect.contains(paramFloat1, paramFloat2))
      {
        setEmpty = true;
        // Tapping the score panel restarts the spin counter at a random value from -100 to 60. The
        // value is narrowed to byte, and a value of 60 skips the spin entirely.
        randomNumber = (byte)BitmapUtils.randomInRange(-100, 60);
        spinSpeed = 0.0F;
      }
    }
  }

  /**
   * This clears the HUD slot state if it is active and zeroes the four scores. It does not reset
   * the displayed values; that is done by correction().
   */
  public static final void processVector()
  {
    if (GameHud.endless)
    {
      GameHud.endless = false;
      GameHud.laneTotal = 1;
      GameHud.laneOrder[0] = 7;
      GameHud.laneOrder[7] = 8;
      GameScreen.clearSlotDone();
    }
    timeBonus = 0;
    score = 0;
    ScoreLevel = 0;
    ScoreAllLevel = 0;
  }

  public static final void onMenuTouch(float paramFloat1, float paramFloat2)
  {
    if (MenuRectYes.contains(paramFloat1, paramFloat2))
    {
      SoundPlayer.playEffect(0);
      processVector();
      LevelScene.mode = 1;
      GameView.gameState = 3;
      GameSceneRenderer.sceneState = 0;
      GameView.sceneDone = true;
    }
    else if (MenuRectNo.contains(paramFloat1, paramFloat2))
    {
      SoundPlayer.playEffect(0);
      GameSceneRenderer.sceneState = 0;
      GameView.sceneDone = true;
    }
  }

  public static final void drawMenu(Canvas paramCanvas)
  {
    if (!menuLoad)
    {
      menuLoad = true;
      menuImg = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.fanhuicaidan);
    }
    paramCanvas.drawBitmap(menuImg, BitmapUtils.scaleMatrix, null);
  }

  private static byte NowGrade()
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
      // For phases up to 3, a ratio under 7 keeps grade 0 (best rate, 1.5). A ratio of 15 or more
      // gives grade 4 (rate 0.6). The grade indexes gradeRates, so it must stay in the range 0..4.
      if (!(ratio < 7.0F))
        grade = ratio >= 15.0F ? 4 : ratio > 12.0F ? 3 : ratio > 9.0F ? 2 : 1;
    }
    else if (!(ratio < 3.0F))
    {
      // For later phases the thresholds are 3, 5, 7 and 10 instead.
      grade = ratio >= 10.0F ? 4 : ratio > 7.0F ? 3 : ratio > 5.0F ? 2 : 1;
    }
    return (byte)grade;
  }

  public static final void render(Canvas paramCanvas)
  {
    // Clearing no flags and setting 3 (anti-alias and bitmap filtering) smooths the scaled
    // bitmaps.
    paramCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    if (GameScreen.gameRunning)
    {
      GameScreen.drawGame(paramCanvas);
    }
    else if (!MainRun)
    {
      if (!ActivateScene)
      {
        paramCanvas.drawBitmap(SpriteBank.heroBlinkFrames[imgID], BitmapUtils.scaleMatrix, null);
      }
      else
      {
        paramCanvas.drawBitmap(resultImg, BitmapUtils.scaleMatrix, null);
        if (!MainRun)
          paramCanvas.drawBitmap(SpriteBank.heroAltFrames[imgExtraFrame], BitmapUtils.scaleMatrix, null);
      }
    }
    else if (!MemoryBoard.animating)
    {
      paramCanvas.drawBitmap(resultImg, BitmapUtils.scaleMatrix, null);
      int[] timeDigits = BitmapUtils.digitsPadded6(shownScoreTime);
      // Digits are drawn at offsets of k cell widths from the row origin, with the value picking
      // the glyph from the ten-glyph strip.
      for (int k = timeDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(paramCanvas, null, k * turn.third + turn.first, turn.second, turn.third, turn.fourth, timeDigits[k], SpriteBank.hudFrames[10]);
      int[] chanceDigits = BitmapUtils.digitsPadded6(shownScoreChance);
      for (int k = chanceDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(paramCanvas, null, k * turn.third + turn.first, turn.rowY0, turn.third, turn.fourth, chanceDigits[k], SpriteBank.hudFrames[10]);
      int[] levelDigits = BitmapUtils.digitsPadded6(shownScoreLevel);
      for (int k = levelDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(paramCanvas, null, k * turn.third + turn.first, turn.rowY1, turn.third, turn.fourth, levelDigits[k], SpriteBank.hudFrames[10]);
      int[] totalDigits = BitmapUtils.digitsPadded6(shownScoreAll);
      for (int k = totalDigits.length - 1; k >= 0; k--)
        BitmapUtils.drawClipped(paramCanvas, null, k * turn.third + turn.totalX, turn.totalY, turn.third, turn.fourth, totalDigits[k], SpriteBank.hudFrames[11]);
      turnArrow(paramCanvas);
    }
    else
    {
      MemoryBoard.draw(paramCanvas);
    }
  }

  /**
   * This resets all scene state so the next result screen starts from scratch. Clearing the load
   * flags makes drawScene and drawMenu decode their images again after the bitmaps below are
   * recycled.
   */
  private static void correction()
  {
    backGroundLoad = false;
    menuLoad = false;
    runOut = false;
    timeBonus = 0;
    shownScoreTime = 0;
    score = 0;
    shownScoreChance = 0;
    ScoreLevel = 0;
    shownScoreLevel = 0;
    ScoreAllLevel = 0;
    shownScoreAll = 0;
    CurrentWinCoin = 0;
    nowGold = 0;
    VectorRate = 0.0F;
    scaleState = 1.6F;
    RunLoad = false;
    randomNumber = 0;
    spinSpeed = 0.0F;
    SpeedGuide = 1.5F;
    imgID = 0;
    imgExtraFrame = 0;
    ActivateScene = false;
    MainRun = false;
    setEmpty = false;
    BitmapUtils.recycleIfUnused(extraImg);
    BitmapUtils.recycleIfUnused(menuImg);
    BitmapUtils.recycleIfUnused(resultImg);
    BitmapUtils.recycleBitmaps(imgList);
    imgList = null;
  }

  private static void turnArrow(Canvas paramCanvas)
  {
    // Nothing is drawn until the total score is displayed. The spin frame and coin digits appear
    // only once the zoom has finished.
    if (shownScoreAll != 0)
    {
      paramCanvas.drawBitmap(imgList[targetChange], drawPro, null);
      if (RunLoad)
      {
        BitmapUtils.drawClipped(paramCanvas, null, turn.turnX, turn.turnY, turn.turnWidth, turn.turnHeight, imgIDFrame, imgList[2]);
        int[] arrayOfInt = BitmapUtils.digitsPadded6(nowGold);
        for (int j = arrayOfInt.length - 1; j >= 0; j--)
          BitmapUtils.drawClipped(paramCanvas, null, j * turn.repNum + turn.targetX, turn.targetY, turn.repNum, turn.repHeight, arrayOfInt[j], SpriteBank.hudFrames[7]);
      }
    }
  }
}
