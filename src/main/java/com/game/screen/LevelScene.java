/*
 * Runs the title menu with its own bitmaps and tick counters. In the menu, update plays the title
 * frames once, one every nine ticks, or while the exit page is open slides its panel in and
 * decodes one more side image every six ticks; the about page freezes both. draw decodes any
 * missing background images before painting the active page, and onTouch reacts on release:
 * toggling sound, opening pages, entering the level map or quitting. Entering the map sets mode 1
 * and releases the menu bitmaps.
 */
package com.game.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.a.a.touch.TouchZones;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.GameViewActivity;
import com.cyletia.timer.R;

/**
 * Title scene: mode 0 is the menu, with an about page and a sliding exit page; mode 1 hands
 * update, draw and touch to LevelMapScreen.
 */
public final class LevelScene
{
  /**
   * Static, so other scenes switch it too: GameScreen's again button sets 1 and reset sets 0.
   */
  public static byte mode = 0;
  /**
   * Static; picks which HUD sound icon draw shows and is flipped by the sound toggle.
   */
  public static boolean soundOn = true;
  /**
   * Filled by the constructor in raw screen pixels, because the sound toggle tests unscaled touch
   * coordinates.
   */
  private static final RectF soundRect = new RectF();
  private Bitmap backBitmap;
  private Bitmap aboutBitmap;
  /**
   * Slots 0 to 5 are decoded in the constructor and slot 6 in draw, since slot 6 is nulled when
   * the map opens and must be decoded again.
   */
  private Bitmap[] frames = new Bitmap[7];
  /**
   * Only rises, from 0 to 6, so the animation plays once and holds its last frame.
   */
  private byte frameIndex;
  /**
   * Slot 0 is the background, slots 1 to 7 cycle as the moving panel, and 8 to 18 are loaded one
   * per step as exitStep advances.
   */
  private Bitmap[] exitBitmaps = new Bitmap[19];
  private byte exitFrame = 1;
  
  /**
   * Highest extra image loaded so far; 7 means none yet, and draw shows the side image only above
   * 7.
   */
  private byte exitStep = 7;
  /**
   * Step factor for the slide: each exit step raises it by 0.5 first, so the panel moves further
   * each time.
   */
  private float zoom = 1.5F;
  /**
   * baseMatrix draws full-screen layers; frameMatrix and rightMatrix are shifted right by 380
   * design units, and exitMatrix carries the slide offset.
   */
  private Matrix baseMatrix;
  private Matrix frameMatrix;
  private Matrix rightMatrix;
  private Matrix exitMatrix;
  private byte frameTicks;
  private byte exitTicks;
  private boolean showAbout;
  private boolean exitConfirm;
  private boolean exitLoaded;
  /**
   * Horizontal offset of the sliding panel: negative while it slides in, 0 once in place.
   */
  private float scrollX;
  private final int soundX;
  private final int soundY;
  private LevelMapScreen mapScreen;
  
  public LevelScene()
  {
    frames[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm0001);
    frames[1] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm0002);
    frames[2] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm0003);
    frames[3] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm0004);
    frames[4] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm0005);
    frames[5] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm0006);
    frames[6] = null;
    // Each layer gets its own copy of scaleMatrix, so later translations leave the shared matrix
    // untouched.
    baseMatrix = new Matrix(BitmapUtils.scaleMatrix);
    frameMatrix = new Matrix(BitmapUtils.scaleMatrix);
    frameMatrix.postTranslate(BitmapUtils.scaleByWidth854(380.0F), 0.0F);
    rightMatrix = new Matrix(BitmapUtils.scaleMatrix);
    exitMatrix = new Matrix(BitmapUtils.scaleMatrix);
    
    rightMatrix.postTranslate(BitmapUtils.scaleByWidth854(  380.0F), 0.0F);
    // The exit layer and scrollX both start one screen height off to the left so the panels slide
    // in.
    exitMatrix.postTranslate(-GameView.screenHeight, scrollX = -GameView.screenHeight);
    // The sound icon uses the 800-wide scale, not the 854 one used elsewhere, and its hit box is
    // 50 by 44 design units.
    soundX = (int)BitmapUtils.scaleByWidth800(750.0F);
    soundY = (int)BitmapUtils.scaleByHeight480(20.0F);
    
    float right = soundX + BitmapUtils.scaleByWidth800(50.0F);
    float bottom = soundY + BitmapUtils.scaleByHeight480(44.0F);
    
    soundRect.set(soundX, soundY, right, bottom);
    
    // The map screen gets this scene so it can call back into it.
    mapScreen = new LevelMapScreen(this);
  }
  
  /**
   * Exit animation advances every 6 frames; the title animation advances every 9.
   */
  public final void update() {
    switch (mode) {
    case 0:
      // While the about page is open, neither animation advances.
      if (!showAbout) {
        if (exitConfirm) {
          exitTicks = (byte)(exitTicks + 1);
          if (exitTicks == 6)
          {
            // Rebuilt from scaleMatrix each step; preTranslate applies the offset before scaling,
            // so scrollX is in unscaled image units.
            exitMatrix.set(BitmapUtils.scaleMatrix);
            
            // The test uses the next zoom, the same one added after, so scrollX never passes 0 and
            // the last step snaps to 0. If scaledDp40 were 40, with zoom 1.5 and scrollX -480:
            // -480 + 40 * 2.0 = -400 < 0, so zoom becomes 2.0 and scrollX -400.
            if (scrollX + BitmapUtils.scaledDp40 * (zoom + 0.5F) < 0.0F) {
              zoom += 0.5F;
              exitMatrix.preTranslate(scrollX += BitmapUtils.scaledDp40 * zoom, 0.0F);
            } else {
              scrollX = 0.0F;
              exitMatrix.preTranslate(0.0F, 0.0F);
            }
            
            // Loads the image at index exitStep + 1 and then advances, so the largest index used
            // is 18, the last array slot.
            if (exitStep < exitBitmaps.length - 1) {
              // Each case decodes the next image into slot exitStep + 1 and raises exitStep, one
              // image per step until 18.
              switch (exitStep) {
              case 7:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30001);
                exitStep = (byte)(exitStep +1);
                break;
              case 8:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30002);
                exitStep = (byte)(exitStep + 1);
                break;
              case 9:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30003);
                exitStep = (byte)(exitStep + 1);
                break;
              case 10:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30004);
                exitStep = (byte)(exitStep + 1);
                break;
              case 11:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30005);
                exitStep = (byte)(exitStep + 1);
                break;
              case 12:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30006);
                exitStep = (byte)(exitStep + 1);
                break;
              case 13:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30007);
                exitStep = (byte)(exitStep + 1);
                break;
              case 14:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30008);
                exitStep = (byte)(exitStep + 1);
                break;
              case 15:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30009);
                exitStep = (byte)(exitStep + 1);
                break;
              case 16:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30010);
                exitStep = (byte)(exitStep + 1);
                break;
              case 17:
                exitBitmaps[(exitStep + 1)] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc30011);
                exitStep = (byte)(exitStep + 1);
                break;
              default: 
            	  break;
              }
            }
            
            // The panel cycles through indices 1 to 7 and then wraps back to 1.
            if (exitFrame < 7) {
              exitFrame = (byte)(exitFrame + 1);
            } else {
              exitFrame = 1;
            }
            exitTicks = 0;
          }
        } else {
          frameTicks = (byte)(frameTicks + 1);
          // Only every ninth update advances the title frame.
          if (frameTicks == 9) {
            frameTicks = 0;
            if (frameIndex < 6) {
              frameIndex = (byte)(frameIndex + 1);
              
              // The frame just left behind goes to recycleIfRecycled; frameIndex never goes back,
              // so this scene does not draw it again.
              BitmapUtils.recycleIfRecycled(frames[(frameIndex - 1)]);
            }
          }
        }
      }
      break;
    case 1: 
      // In map mode only the map screen's updateBob runs.
      mapScreen.updateBob();
      break;
    }
  }
  
  public final void draw(Canvas canvas)
  {
    // These null checks run in every mode, so images nulled on entering the map are decoded again
    // on the next draw.
    if (backBitmap == null) {
      backBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm);
    }
    if (aboutBitmap == null) {
      aboutBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.guanyu);
    }
    if (frames[6] == null) {
      frames[6] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zjm007);
    }
    switch (mode) {
    case 0:
      if (showAbout) {
        canvas.drawBitmap(aboutBitmap, baseMatrix, null);
      } else if (exitConfirm) {
        // Layer order: exit background, the sliding panel at exitMatrix, then the newest side
        // image on the right.
        canvas.drawBitmap(exitBitmaps[0], baseMatrix, null);
        canvas.drawBitmap(exitBitmaps[(exitFrame)], exitMatrix, null);
        // Above 7, exitStep always indexes an image loaded in update.
        if (exitStep > 7) {
          canvas.drawBitmap(exitBitmaps[exitStep], rightMatrix, null);
        }
      } else {
        canvas.drawBitmap(backBitmap, baseMatrix, null);

        if (frames[frameIndex] != null)
          canvas.drawBitmap(frames[frameIndex], frameMatrix, null);

        // hudFrames[0] is taken as the sign that the HUD set exists; frames 3 and 4 are the sound
        // on and off icons.
        if (SpriteBank.hudFrames[0] != null) {
          if (soundOn) {
            canvas.drawBitmap(SpriteBank.hudFrames[3], soundX, soundY, null);
          } else {
            canvas.drawBitmap(SpriteBank.hudFrames[4], soundX, soundY, null);
          }
        }

        // TouchZones is initialised on every draw of the main menu.
        TouchZones.init();
      }
      break;
    case 1:
      // The menu background stays under the map screen until it reports the map loaded.
      if (!mapScreen.mapLoaded) {
        canvas.drawBitmap(backBitmap, baseMatrix, null);
      }
      mapScreen.drawScreen(canvas);
    }
  }
  
  /**
   * Hit areas use the 854x480 design space, except the sound toggle, which checks raw screen
   * coordinates against soundRect.
   */
  public final void onTouch(MotionEvent event)
  {
    float touchX = event.getX();
    float touchY = event.getY();
    // Touches are mapped into the 854x480 design space; on a 1708x960 screen, x 1080 becomes 540.
    float scaledX = touchX * 854.0F / GameView.screenWidth;
    float scaledY = touchY * 480.0F / GameView.screenHeight;

    // Action 1 is MotionEvent.ACTION_UP, so the menu reacts only when the finger lifts.
    int action = event.getAction();

    switch (mode) {
    case 0: 
      switch (action) {
      case 1: 
        if ((!showAbout) &&
          (!exitConfirm))
        {
          if (soundRect.contains(event.getX(), event.getY())) {
            SoundPlayer.playEffect(0);

            soundOn = !soundOn;
            if (soundOn) {
              SoundPlayer.soundEnabled = true;
              // On: music resumes and effects play at 0.8; off: music pauses and effect volume is
              // 0.
              SoundPlayer.mediaPlayer.start();
              SoundPlayer.effectVolume = 0.8F;
            } else {
              SoundPlayer.soundEnabled = false;
              SoundPlayer.mediaPlayer.pause();
              SoundPlayer.effectVolume = 0.0F;
            }
          }
          
          // A sound toggle does not stop the menu buttons below from being tested for the same
          // release.
          TouchZones.onTouch(event);
          // 闯关
          if ((scaledX > 540.0F) && (scaledX < 700.0F) && (scaledY > 175.0F) && (scaledY < 240.0F))
          {
            // Ignored until CounterThread has raised loadStep to 500; break leaves the action
            // switch.
            if (SpriteBank.loadStep < 500) break; // Not loaded yet
            mode = 1;
            SoundPlayer.playEffect(0);

            // The menu images are released before the map takes over; draw decodes them again
            // because its checks run in every mode.
            BitmapUtils.recycleIfRecycled(backBitmap);
            BitmapUtils.recycleIfRecycled(aboutBitmap);
            BitmapUtils.clearRecycled(frames);
            
            frames[6] = null;
            backBitmap = null;
            aboutBitmap = null;
            
            // 关于
          } else if ((scaledX > 540.0F) && (scaledX < 700.0F) && (scaledY > 285.0F) && (scaledY < 345.0F)) {
            showAbout = true;

            SoundPlayer.playEffect(0);
          // 退出确认
          } else if ((scaledX > 540.0F) && (scaledX < 700.0F) && (scaledY > 405.0F) && (scaledY < 460.0F)) {
            // exitLoaded prevents loading the base panels twice; it is cleared when the panels are
            // recycled on exit.
            if (!exitLoaded) {
              // Slot 0 is the exit background and slots 1 to 7 the panel cycle; later slots come
              // from update.
              exitBitmaps[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc1);
              exitBitmaps[1] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc20001);
              exitBitmaps[2] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc20002);
              exitBitmaps[3] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc20003);
              exitBitmaps[4] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc20004);
              exitBitmaps[5] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc20005);
              exitBitmaps[6] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc20006);
              exitBitmaps[7] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.tc20007);

              exitLoaded = true;
            }
            exitConfirm = true;
            SoundPlayer.playEffect(0);
          }
          else if ((scaledX < 140.0F) && (scaledY < 70.0F)) {
            // Top-left corner of the design space.
            GameViewActivity.clearState();
          }
        }
        else if (exitConfirm) {
          if ((scaledX > 466.0F) && (scaledX < 777.0F) && (scaledY > 69.0F) && (scaledY < 195.0F))
          {
            // Returning to the menu resets the exit sequence, and zoom restarts at 2.0, not the
            // constructor's 1.5.
            exitStep = 7;
            exitFrame = 1;
            zoom = 2.0F;
            // preTranslate shifts the current exitMatrix, but the next exit step rebuilds it;
            // scrollX restarting at -screenHeight makes the slide replay.
            exitMatrix.preTranslate(scrollX = -GameView.screenHeight, 0.0F);
            SoundPlayer.playEffect(0);
            exitConfirm = false;
            // All exit bitmaps go to clearRecycled, so the next exit page decodes them again
            // because exitLoaded is cleared.
            BitmapUtils.clearRecycled(exitBitmaps);
            exitLoaded = false;
          }else if ((scaledX > 375.0F) && (scaledX < 633.0F) && (scaledY > 312.0F) && (scaledY < 416.0F)) {
        	  this.exitConfirm = false;
        	  // Confirming quits the process with status 1.
        	  System.exit(1);
          }
          
        }
        else if ((showAbout) && (scaledX > 747.0F) && (scaledX < 822.0F) 
          && (scaledY > 366.0F) && (scaledY < 465.0F)) {
          // Closing the about page lets the title animation resume.
          showAbout = false;

          SoundPlayer.playEffect(0);
        }

        break;
      default:;
      }
      break;
    case 1: 
      // Map mode hands the whole event and this scene to the map screen.
      mapScreen.onTouch(event, this);
    }
  }
  
  /**
   * Leaves the exit and frame state as it is; only the mode and the page flags are reset.
   */
  public final void reset()
  {
    showAbout = false;
    exitConfirm = false;
    mode = 0;
  }
}
