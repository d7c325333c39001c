/*
 * Runs the in-level screen. It draws play, the on-screen controls and a stack of shop, gift and
 * prompt popups, turns touches into hero steering and queued actions, and steps the per-frame
 * updates. draw(), onTouch() and update() all branch first on the static sceneState. In state 0
 * they read popup flags kept as statics on GameScreen, GameHud and PlayerCharacter, so a popup
 * opened by one method is drawn and handled by the others. Touches go through handleMoveTouch and
 * handleActionTouch, which move the hero or queue an action and record a highlighted button; the
 * release methods and a full lift undo both. Popup bitmaps are decoded lazily while drawing, and
 * the confirm and cancel rects that onTouch tests are the ones draw() last set.
 */
package com.cyletia.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;

import com.game.effect.AchievementBanner;
import com.a.a.storage.DataSaver;
import com.game.play.score.ScoreTracker;
import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.GameScreen;
import com.a.a.a.ui.PlayerCharacter;
import com.game.screen.GiftScreen;
import com.game.screen.HelpScreen;
import com.game.screen.LevelMapScreen;
import com.game.screen.PlayScene;
import com.game.screen.SpriteBank;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;

public final class GameSceneRenderer {
    /**
     * Selects what draw(), onTouch() and update() do. In state 0 play runs with its overlays.
     * States 2 and 3 hand drawing and lifts to PlayScene's menu and pause screens, and states 4 to
     * 6 show a result screen on its own. Any other value draws nothing, updates only the
     * achievement banner, and sends touches to the play-input path.
     */
    public static byte sceneState = 0;

    /**
     * Overlay flags read in state 0. While one is set, draw() paints it over play every frame and
     * drops held hero input, and onTouch() refuses play input by returning false.
     */
    public static boolean showWinScreen = false;
    public static boolean showFailScreen = false;
    public static boolean showEndlessResult = false;

    public static GameHud hud;
    /**
     * Four action-button rects built by initRects(). Index i is drawn with
     * SpriteBank.controlButtons[i + 2] and hit-tested in handleActionTouch().
     */
    public static RectF[] actionButtonRects;
    public static RectF specialButtonRect = new RectF();
    /**
     * Highlighted move button, 0 or 1, or -1 for none. While it is -1, moveMatrix holds only the
     * 1.5x scale, and handleMoveTouch() relies on that when it adds a single translation.
     */
    private static byte selectedMoveIndex = -1;
    /**
     * Highlighted action button, 0 to 3, or -1. draw() paints that button through actionMatrix and
     * the others at their rect corners.
     */
    private static byte selectedActionIndex = -1;
    public static RectF[] moveButtonRects;
    public static boolean bossTalking = false;
    /**
     * Set true by a move release or a full lift and false by any move-button hit. ACTION_MOVE
     * re-tests the move buttons only while it is false.
     */
    private boolean dragEnded;
    /**
     * Set by action button 0, by the 80 ms repeat in draw() and by the no-cost choice in the skill
     * prompt. Cleared by action button 3.
     */
    public static boolean punchSelected = false;
    public static boolean skipPromo = false;
    public static boolean noticeShown = false;
    /**
     * While true, draw() queues action 1 again each time at least 80 ms have passed since
     * lastPunchTime. A down on action button 0 sets it, and any ACTION_UP or ACTION_POINTER_UP
     * clears it.
     */
    public static boolean punchHeld = false;
    public static boolean restartRequested = false;
    /**
     * Wall-clock milliseconds of the last repeat. It starts at 0, so the first repeat, or any
     * press made more than 80 ms after the last repeat, fires on the very next frame.
     */
    public static long lastPunchTime;
    /**
     * True only after handleActionTouch() queued an action and froze the hero. onActionRelease()
     * sends action -1 and unfreezes only while it is set, so releasing a press that queued nothing
     * leaves the hero as it was.
     */
    private boolean pressActive;

    int flashCounter;
    /**
     * Set by a permitted move-button hit and cleared by a move release, a full lift or the skill
     * prompt. update() tests it but changes nothing through it.
     */
    private boolean steering = true;
    private int activePointer = 0; // 第几个点间触发的
    /**
     * Pointer index that drives the action cluster, always the other one of 0 and 1 from
     * activePointer. Overlays reset both to 0.
     */
    private int secondaryPointer = 0;
    /**
     * Best time from private preferences. The constructor replaces the tracker made by this
     * initializer.
     */
    private ScoreTracker bestTimeScore = new ScoreTracker();
    int stateCounter = 0;

    Paint paint = new Paint();
    /**
     * The controlled character, sized through scaleByWidth800(8.0f). clearHero() sets it to null.
     */
    public PlayerCharacter hero = new PlayerCharacter(BitmapUtils.scaleByWidth800(8.0f));

    private int screenWidth;
    private int screenHeight;
    /**
     * Width in pixels of control button 0. It also serves as the spacing unit when the second move
     * button is placed.
     */
    int buttonWidth;
    /**
     * Three quarters of the button width, in integer math before widening: 60 gives 45 and 61
     * gives 183 / 4 = 45. That is half the width of a 1.5x bitmap, so translating a highlight to
     * the button's center minus this value centers it horizontally. For width 60 and center x 100
     * the translation is 55, and the 90 px scaled bitmap spans 55 to 145.
     */
    float buttonOffset;
    /**
     * Touch targets for the two move buttons. They are wider and taller than the drawn
     * moveButtonRects, so a slightly off press still counts.
     */
    private RectF[] moveHitAreas;
    /**
     * Each matrix draws a highlighted button at 1.5x. The scale is set first, and a translation is
     * added for each selection.
     */
    private final Matrix moveMatrix;
    private final Matrix actionMatrix;
    private final Matrix specialMatrix;
    /**
     * Label drawn by drawPrice() next to every price digit row.
     */
    public Bitmap costBitmap;

    /**
     * Lays out the controls and loads saved settings. SpriteBank.controlButtons 0 and 2 to 5,
     * SpriteBank.specialIcon, GameView.screenWidth and GameView.screenHeight must already be set.
     * The static hud and all static button rects are replaced on every construction, so the newest
     * instance's layout is the one used.
     */
    public GameSceneRenderer(Context context) {
        hud = new GameHud(context, hero);
        screenWidth = GameView.screenWidth;
        screenHeight = GameView.screenHeight;
        System.out.println(screenWidth + ":" + screenHeight);

        // 计算按键的大小和区域
        buttonWidth = SpriteBank.controlButtons[0].getWidth();
        int buttonHeight = SpriteBank.controlButtons[0].getHeight();
        // Integer multiply and divide happen before the float assignment, so any fraction is
        // dropped.
        buttonOffset = buttonWidth * 3 / 4;
        moveButtonRects = new RectF[2];
        moveButtonRects[0] = new RectF();
        moveButtonRects[1] = new RectF();
        // Both move buttons sit scaledDp20 above the bottom edge and are one button tall. Button 0
        // starts at scaleByWidth480(18). Button 1 starts at scaleByWidth480(48) plus one button
        // width, which leaves a gap of the difference of the two scaled offsets between them.
        moveButtonRects[0].set(BitmapUtils.scaleByWidth480(18), screenHeight - BitmapUtils.scaledDp20
                - buttonHeight, BitmapUtils.scaleByWidth480(18)
                + buttonWidth, screenHeight - BitmapUtils.scaledDp20);
        moveButtonRects[1].set(BitmapUtils.scaleByWidth480(48)
                + buttonWidth, screenHeight - BitmapUtils.scaledDp20
                - buttonHeight, BitmapUtils.scaleByWidth480(48) + buttonWidth
                * 2, screenHeight - BitmapUtils.scaledDp20);
        // The hit areas surround the drawn rects: horizontally from scaled 8 to scaled 28 plus a
        // width, and from scaled 38 plus a width to scaled 58 plus two widths. Vertically they run
        // from scaledDp30 plus a button height above the bottom edge down to scaledDp10 above it.
        moveHitAreas = new RectF[2];
        moveHitAreas[0] = new RectF();
        moveHitAreas[1] = new RectF();
        // If the two areas ever overlapped, area 0 would win, because handleMoveTouch() tests it
        // first.
        moveHitAreas[0].set(BitmapUtils.scaleByWidth480(8), screenHeight - BitmapUtils.scaledDp30
                - buttonHeight, BitmapUtils.scaleByWidth480(28)
                + buttonWidth, screenHeight - BitmapUtils.scaledDp10);
        moveHitAreas[1].set(BitmapUtils.scaleByWidth480(38)
                + buttonWidth, screenHeight - BitmapUtils.scaledDp30
                - buttonHeight, BitmapUtils.scaleByWidth480(58) + buttonWidth
                * 2, screenHeight - BitmapUtils.scaledDp10);
        // Rebuilds the static action and special-button rects from the already loaded sprites.
        initRects();

        // postScale on a fresh identity matrix leaves a plain 1.5x scale. That is the same state
        // setScale(1.5f, 1.5f) restores after every highlight.
        moveMatrix = new Matrix();
        actionMatrix = new Matrix();
        specialMatrix = new Matrix();
        moveMatrix.postScale(1.5f, 1.5f);
        actionMatrix.postScale(1.5f, 1.5f);
        specialMatrix.postScale(1.5f, 1.5f);

        int bestTime = 0;
        // Reads a saved int from private preferences, or 0 when the key is absent.
        SharedPreferences prefs = context.getSharedPreferences("laotoutime", Context.MODE_PRIVATE);
        bestTime = prefs.getInt("datatime", 0);

        // This local shadows the field, and the assignment below replaces the field's initial
        // tracker with this one.
        ScoreTracker bestTimeScore = new ScoreTracker();
        bestTimeScore.setScore(bestTime);
        this.bestTimeScore = bestTimeScore;

        // Promo hiding is on only when the saved flag is exactly 1. Any other value is rewritten
        // as 0 with commit(), which writes synchronously. skipPromo gates both the flashing
        // special button in draw() and its tap test in onTouch().
        if (GameViewActivity.prefs.getInt("DATA_LAOTOOU", 0) == 1) {
            skipPromo = true;
        } else {
            skipPromo = false;
            GameViewActivity.prefs.edit().putInt("DATA_LAOTOOU", 0).commit();
        }

        // Decoded once per construction and reused by every drawPrice() call.
        costBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.notice_huafei);
        // Cleared for the new scene. Only the unlock popup's confirm in onTouch() sets it again.
        restartRequested = false;
    }

    /**
     * Drops both highlights, so draw() paints every button at its plain rect position. It is
     * static, so code without an instance can call it.
     */
    public static void clearSelection() {
        selectedMoveIndex = -1;
        selectedActionIndex = -1;
    }

    /**
     * Draws a price under action button 3. The digits form a row that starts 110 px left of the
     * button and 5 px above its top, each cell one levelPanel.cellWidth wide. costBitmap follows
     * with its right edge 3 px short of the row's end, 42 px above the button's top. Nothing is
     * drawn while GameScreen.waitingFlag is set.
     */
    private void drawPrice(Canvas canvas, int cost) {
        if (GameScreen.waitingFlag) {
            return;
        }
        int[] digits = BitmapUtils.digitsReversed6(cost);
        int lastIndex = digits.length - 1;
        // The shared sprites array is created with 19 slots if absent, and slot 10 is filled from
        // R.drawable.shuzihong on first use. The other digit draws in this class read the same
        // slot.
        if (GameScreen.sprites == null) {
            GameScreen.sprites = new Bitmap[19];
        }
        if (GameScreen.sprites[10] == null) {
            GameScreen.sprites[10] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shuzihong));
        }
        // The digits come reversed, so walking from the last index down to 0 lays them out left to
        // right. With 3 digits, digitIndex = 2, 1, 0 land at offsets 0, 1 and 2 panel widths.
        int digitIndex = lastIndex;
        // Worked layout: 3 digits with cellWidth 20 land at left - 110, left - 90 and left - 70.
        // The row then ends at left - 50, so a 40 px costBitmap starts at left - 50 - 40 - 3 =
        // left - 93.
        while (true) {
            if (digitIndex >= 0) {
                BitmapUtils.drawClipped(canvas, null, (actionButtonRects[3].left - 110.0f) + (lastIndex - digitIndex) * GameScreen.levelPanel.cellWidth, actionButtonRects[3].top - 5.0f, GameScreen.levelPanel.cellWidth, GameScreen.levelPanel.cellHeight, digits[digitIndex], GameScreen.sprites[10]);
                digitIndex--;
            } else {
                canvas.drawBitmap(costBitmap, (actionButtonRects[3].left - 110.0f) + digits.length * GameScreen.levelPanel.cellWidth - costBitmap.getWidth() - 3.0f, actionButtonRects[3].top - 42.0f, null);
                return;
            }
        }
    }

    /**
     * Steers the hero from the left/right buttons using the active pointer. When input is blocked
     * by controlsBlocked, stunned or locked, it returns true so the event still counts as consumed. Movement
     * happens only when the tutorial allows the step; the highlight updates regardless.
     */
    private boolean handleMoveTouch(MotionEvent event, boolean isInitialDown) {
        if (GameView.controlsBlocked || PlayerCharacter.stunned || hero.locked) return true;

        // Coordinates are read at pointer index activePointer. ACTION_DOWN normally sets it from
        // the half of the screen the first finger hit, and overlays and the punch repeat reset it.
        float touchX = event.getX(activePointer);
        float touchY = event.getY(activePointer);
        boolean isHit = false;

        if (moveHitAreas[0].contains(touchX, touchY)) { // 点中了左边的按键
            isHit = true;

            if (HelpScreen.checkStep(1)) {
                // Direction 2 belongs to the left button and 3 to the right. isInitialDown is true
                // only when onTouch() calls from ACTION_DOWN or POINTER_2_DOWN, and false for
                // POINTER_1_DOWN and ACTION_MOVE.
                hero.setDirection((byte) 2, isInitialDown);
                hero.startMoving();
                steering = true;
            }

            byte newIndex = 0;
            // Pressing the already highlighted button again leaves the matrix alone. Switching
            // from the other button first resets to the plain scale, because postTranslate adds to
            // the existing translation; coming from -1, the matrix is already plain.
            if (newIndex != selectedMoveIndex) {
                if (selectedMoveIndex != -1) {
                    moveMatrix.setScale(1.5f, 1.5f);
                }
                selectedMoveIndex = 0;
                moveMatrix.postTranslate(moveButtonRects[selectedMoveIndex].centerX() - buttonOffset, moveButtonRects[selectedMoveIndex].centerY() - buttonOffset);
            }
        } else if (moveHitAreas[1].contains(touchX, touchY)) { // 点中了右边的按键
            isHit = true;

            if (HelpScreen.checkStep(2)) {
                hero.setDirection((byte) 3, isInitialDown);
                hero.startMoving();
                steering = true;
            }
            byte newIndex = 1;
            if (newIndex != selectedMoveIndex) {
                if (selectedMoveIndex != -1) {
                    moveMatrix.setScale(1.5f, 1.5f);
                }
                selectedMoveIndex = 1;
                moveMatrix.postTranslate(moveButtonRects[selectedMoveIndex].centerX() - buttonOffset, moveButtonRects[selectedMoveIndex].centerY() - buttonOffset);
            }
        }

        // Any hit re-arms move tracking and puts the hero in auto mode until a release.
        if (isHit) {
            dragEnded = false;
            hero.setAutoMode(true);
        }

        return isHit;
    }

    /**
     * Handles the action buttons using the pointer with id 0. Button 1 only highlights. The others
     * queue an action when the tutorial step permits. A queued action freezes the hero until
     * onActionRelease or a full lift.
     */
    private boolean handleActionTouch(MotionEvent event) {
        if (GameView.controlsBlocked || PlayerCharacter.stunned || hero.locked) return true;

        // Coordinates are read at the index equal to the first pointer's id. secondaryPointer is
        // not consulted here.
        int actionIndex = event.getPointerId(0);
        float touchX = event.getX(actionIndex);
        float touchY = event.getY(actionIndex);
        boolean result = false;
        if (actionButtonRects[0].contains(touchX, touchY)) { // 点中了按键0
            // Buttons 0 and 3 are paired. Button 0 sets punchSelected and button 3 clears it.
            if (HelpScreen.checkStep(7) || HelpScreen.checkStep(5)) {
                punchSelected = true;
                hero.queueAction((byte) 1);
                result = true;
            }
            // Every action highlight resets the matrix before translating, so repeated presses
            // never stack translations, unlike the move highlight.
            selectedActionIndex = 0;
            actionMatrix.setScale(1.5f, 1.5f);
            actionMatrix.postTranslate(actionButtonRects[selectedActionIndex].centerX() - buttonOffset, actionButtonRects[selectedActionIndex].centerY() - buttonOffset);
        } else if (actionButtonRects[1].contains(touchX, touchY)) { // 点中了按键1
            // Button 1 only moves the highlight and leaves result false, so it never freezes the
            // hero or arms pressActive.
            selectedActionIndex = 1;
            actionMatrix.setScale(1.5f, 1.5f);
            actionMatrix.postTranslate(actionButtonRects[selectedActionIndex].centerX() - buttonOffset, actionButtonRects[selectedActionIndex].centerY() - buttonOffset);
        } else if (actionButtonRects[2].contains(touchX, touchY)) { // 点中了按键2
            // Button 2 queues action 2 only at tutorial step 3. Buttons 0 and 3 queue 1 and 5 at
            // steps 5 or 7.
            if (HelpScreen.checkStep(3)) {
                hero.queueAction((byte) 2);
                result = true;
            }
            selectedActionIndex = 2;
            actionMatrix.setScale(1.5f, 1.5f);
            actionMatrix.postTranslate(actionButtonRects[selectedActionIndex].centerX() - buttonOffset, actionButtonRects[selectedActionIndex].centerY() - buttonOffset);
        } else if (actionButtonRects[3].contains(touchX, touchY)) { // 点中了按键3
            if (HelpScreen.checkStep(7) || HelpScreen.checkStep(5)) {
                punchSelected = false;
                hero.queueAction((byte) 5);
                result = true;
            }
            selectedActionIndex = 3;
            actionMatrix.setScale(1.5f, 1.5f);
            actionMatrix.postTranslate(actionButtonRects[selectedActionIndex].centerX() - buttonOffset, actionButtonRects[selectedActionIndex].centerY() - buttonOffset);
        } else if (touchX >= 0 && touchX <= BitmapUtils.scaleByWidth800(120) && touchY >= 0 && touchY <= BitmapUtils.scaleByHeight480(105)) {// 左上角区域
            if (HelpScreen.checkStep(8)) {
                hero.queueAction((byte) 0);
                result = true;
            }
        }

        // Only a queued action freezes the hero and arms pressActive. Every caller in onTouch()
        // ignores the return value.
        if (result) {
            pressActive = true;
            hero.setFrozen(true);
        }

        return result;
    }

    // 初始化右侧按键区域
    private static void initRects() {
        // Anchors are top-left corners in an 800 by 480 layout passed through the scale helpers.
        // Button 3 is the leftmost and lowest, and drawPrice() places prices relative to it.
        float button0X = BitmapUtils.scaleByWidth800(675);
        float button0Y = BitmapUtils.scaleByHeight480(366);
        float button2X = BitmapUtils.scaleByWidth800(600);
        float button2Y = BitmapUtils.scaleByHeight480(297);
        float button1X = BitmapUtils.scaleByWidth800(694);
        float button1Y = BitmapUtils.scaleByHeight480(258);
        float button3X = BitmapUtils.scaleByWidth800(560);
        float button3Y = BitmapUtils.scaleByHeight480(385);

        // A new array is made on every call, so rects obtained from an earlier call are no longer
        // the ones drawn or tested.
        actionButtonRects = new RectF[4];
        for (int i = 0; i < actionButtonRects.length; i++) {
            actionButtonRects[i] = new RectF();
        }

        // Each rect takes its size from its own bitmap, controlButtons 2 to 5. An unhighlighted
        // button's hit area is therefore exactly where draw() paints it.
        actionButtonRects[0].set(button0X, button0Y, SpriteBank.controlButtons[2].getWidth() + button0X, SpriteBank.controlButtons[2].getHeight() + button0Y);
        actionButtonRects[1].set(button1X, button1Y, SpriteBank.controlButtons[3].getWidth() + button1X, SpriteBank.controlButtons[3].getHeight() + button1Y);
        actionButtonRects[2].set(button2X, button2Y, SpriteBank.controlButtons[4].getWidth() + button2X, SpriteBank.controlButtons[4].getHeight() + button2Y);
        actionButtonRects[3].set(button3X, button3Y, SpriteBank.controlButtons[5].getWidth() + button3X, SpriteBank.controlButtons[5].getHeight() + button3Y);

        // 特殊按钮
        float specialX = BitmapUtils.scaleByWidth800(350);
        // The special button uses specialIcon's size. onTouch() pads this rect by 10 px on every
        // side for its tap test.
        float specialY = BitmapUtils.scaleByHeight480(387);
        specialButtonRect.set(specialX, specialY, SpriteBank.specialIcon.getWidth() + specialX, SpriteBank.specialIcon.getHeight() + specialY);
    }

    /**
     * Ends steering and clears the move highlight. It returns false, or true when input is
     * blocked.
     */
    private boolean onMoveRelease() {
        if (GameView.controlsBlocked || PlayerCharacter.stunned || hero.locked) {
            return true;
        }

        // Clearing the highlight resets the scale first, which keeps the rule that -1 means an
        // untranslated moveMatrix.
        if (selectedMoveIndex != -1) {
            moveMatrix.setScale(1.5f, 1.5f);
            selectedMoveIndex = -1;
        }
        boolean result = false;

        // result is always false, so steering always ends here and an unblocked call returns
        // false.
        steering = result;
        hero.resumeAction();
        // Together with auto mode off, this stops ACTION_MOVE from steering again until a new
        // move-button hit.
        dragEnded = true;
        hero.setAutoMode(false);

        return result;
    }

    /**
     * Undoes a press that handleActionTouch() armed: it queues action -1, unfreezes the hero, then
     * clears the action highlight. Unlike onMoveRelease() it leaves steering and auto mode
     * unchanged, and blocked input skips it entirely.
     */
    private void onActionRelease() {
        if (GameView.controlsBlocked || PlayerCharacter.stunned || hero.locked) {
            return;
        }
        if (pressActive) {
            hero.queueAction((byte) -1);
            hero.setFrozen(false);
            pressActive = false;
        }
        if (selectedActionIndex != -1) {
            actionMatrix.setScale(1.5f, 1.5f);
            selectedActionIndex = -1;
        }
    }

    // 绘制界面
    public final void draw(Canvas canvas) {
        // States 2, 3 and 6 draw one screen each. States 4 and 5 also clear their overlay flag
        // every frame. State 1 and unlisted states draw nothing.
        switch (GameSceneRenderer.sceneState) {
            case 0:
                // While GameScreen runs its own game, that screen draws everything. The hero, the
                // buttons and the tutorial are skipped.
                if (!GameScreen.gameRunning) {
                    // Layers go frame, hero effects, projectiles, hero, hero overlay, then
                    // controls, so the buttons always sit above the hero.
                    hud.drawFrame(canvas);
                    hero.drawEffects(canvas);
                    hero.drawProjectiles(canvas);
                    hero.draw(canvas);
                    hero.drawOverlay(canvas);

                    paint.setColor(Color.GREEN);

                    // The highlighted move button is drawn through moveMatrix at 1.5x around its
                    // center, and the other at its rect's top-left at normal size.
                    for (int i = 0; i < 2; i++) {
                        if (i == selectedMoveIndex) {
                            canvas.drawBitmap(SpriteBank.controlButtons[i], moveMatrix, null);
                        } else {
                            canvas.drawBitmap(SpriteBank.controlButtons[i], moveButtonRects[i].left, moveButtonRects[i].top, null);
                        }
                    }

                    // Action button i uses bitmap i + 2, because bitmaps 0 and 1 are the move
                    // buttons.
                    for (int i = 0; i < 4; i++) {
                        if (i == selectedActionIndex) {
                            canvas.drawBitmap(SpriteBank.controlButtons[i + 2], actionMatrix, null);
                        } else {
                            canvas.drawBitmap(SpriteBank.controlButtons[i + 2], actionButtonRects[i].left, actionButtonRects[i].top, null);
                        }
                    }

                    // The special button shows from level 3 when promos are not hidden, the same
                    // condition onTouch() applies to its tap.
                    if (LevelMapScreen.currentLevel >= 3 && !skipPromo) {
                        // flashCounter cycles through 41 frames. From 0 the else branch draws the
                        // 1.5x icon and counts to 1. Then 1 to 19 draw the plain icon up to 20.
                        // The 20 frame draws nothing and jumps to -20. Then -20 through 0 draw the
                        // scaled icon for 21 frames.
                        if (flashCounter > 0 && flashCounter < 20) {
                            canvas.drawBitmap(SpriteBank.specialIcon,
                                    specialButtonRect.left, specialButtonRect.top, null);
                            flashCounter++;
                        } else if (flashCounter >= 19) {
                            // Reached only at 20, since 1 to 19 take the branch above.
                            flashCounter = -20;
                        } else {
                            flashCounter++;

                            // The scaled frames are shifted 18 px up and left of the plain icon's
                            // corner.
                            specialMatrix.setScale(1.5f, 1.5f);
                            specialMatrix.postTranslate(specialButtonRect.left - 18, specialButtonRect.top - 18);
                            canvas.drawBitmap(SpriteBank.specialIcon,
                                    specialMatrix, null);
                        }
                    }

                    // The tutorial overlay is drawn until saveData.tutorialDone becomes non-zero.
                    if (LevelMapScreen.saveData.tutorialDone == 0) {
                        HelpScreen.draw(canvas);
                    }

                    // The HUD countdown shows only in hud phases 4 and 10.
                    if (GameHud.phase == 4 || GameHud.phase == 10) {
                        hud.drawCountdown(canvas);
                    }

                    // If frames come 16 ms apart, this repeat fires on every fifth frame (80 ms).
                    // Slower frames fire on each frame that crosses the 80 ms mark.
                    if (punchHeld && (System.currentTimeMillis() - lastPunchTime) >= 80L) {
                        // The repeat forces the left-half pointer roles, the same as an
                        // ACTION_DOWN on the left half.
                        activePointer = 0;
                        secondaryPointer = 1;
                        punchSelected = true;
                        hero.queueAction((byte) 1);
                        lastPunchTime = System.currentTimeMillis();
                    }
                } else {
                    // GameScreen draws its own game here, and the overlays below still paint on
                    // top of it.
                    GameScreen.drawGame(canvas);
                }

                // Each open overlay cancels any held hero input every frame, so a press that
                // began before the overlay cannot keep acting under it.
                if (showWinScreen) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);
                    PlayScene.render(canvas);
                }

                if (showFailScreen) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);
                    GiftScreen.draw(canvas);
                }

                // The boss dialog is drawn after the win and fail screens and before the endless
                // result, the price and the shop popups, which cover it.
                if (GameSceneRenderer.bossTalking) {
                    hud.drawDialogBox(canvas);
                    hud.drawMessage(canvas);
                }

                if (showEndlessResult) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);
                    com.game.screen.GameScreen.draw(canvas);
                }

                // The price shown under the fourth action button follows the lane at laneSlot.
                // It is drawn only when that skill's count is 0, i.e. no charges are left. Same
                // price table as the purchase path.
                int price = 552;
                // GameHud.laneOrder[GameHud.laneSlot] picks the skill. For example, lane skill 4
                // with skillLevel4 2 and skillCharges4 0 draws (2 + 1) * 500 = 1500, while any
                // charge left hides the price.
                switch (GameHud.laneOrder[GameHud.laneSlot]) {
                    case 1:
                        price = (LevelMapScreen.saveData.skillLevel1 + 1) * 200;
                        if (LevelMapScreen.saveData.skillCharges1 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                    case 2:
                        price = (LevelMapScreen.saveData.skillLevel2 + 1) * 300;
                        if (LevelMapScreen.saveData.skillCharges2 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                    case 3:
                        price = (LevelMapScreen.saveData.skillLevel3 + 1) * 300;
                        if (LevelMapScreen.saveData.skillCharges3 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                    case 4:
                        price = (LevelMapScreen.saveData.skillLevel4 + 1) * 500;
                        if (LevelMapScreen.saveData.skillCharges4 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                    case 5:
                        price = (LevelMapScreen.saveData.skillLevel5 + 1) * 400;
                        if (LevelMapScreen.saveData.skillCharges5 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                    case 6:
                        price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                        if (LevelMapScreen.saveData.skillCharges6 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                    case 7:
                        // Case 7 uses skillLevel6 for its price, the same as the touch path. Display
                        // and charge stay equal only while both match.
                        price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                        if (LevelMapScreen.saveData.skillCharges7 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                    case 8:
                        price = (LevelMapScreen.saveData.skillLevel8 + 1) * 800;
                        if (LevelMapScreen.saveData.skillCharges8 > 0) {

                        } else {
                            drawPrice(canvas, price);
                        }
                        break;
                }

                // The shop menu is drawn independently of the popup chain below, so a popup from
                // that chain can appear on top of it. Its bitmap and rects are set only when the
                // bitmap is first decoded.
                if (GameScreen.menuOpen) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);
                    if (GameScreen.moneyBuyBitmap == null) {
                        GameScreen.moneyBuyBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_moneybuy);
                        GameScreen.menuOpenRect1.set(BitmapUtils.scaleByWidth854(197),
                                BitmapUtils.scaleByHeight480(136), BitmapUtils.scaleByWidth854(401),
                                BitmapUtils.scaleByHeight480(249));
                        GameScreen.menuOpenRect2.set(BitmapUtils.scaleByWidth854(488),
                                BitmapUtils.scaleByHeight480(112), BitmapUtils.scaleByWidth854(695),
                                BitmapUtils.scaleByHeight480(249));
                        GameScreen.featureRect1.set(BitmapUtils.scaleByWidth854(125),
                                BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(300),
                                BitmapUtils.scaleByHeight480(390));
                        GameScreen.featureRect2.set(BitmapUtils.scaleByWidth854(348),
                                BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(525),
                                BitmapUtils.scaleByHeight480(390));
                        GameScreen.featureRect3.set(BitmapUtils.scaleByWidth854(568),
                                BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(745),
                                BitmapUtils.scaleByHeight480(390));
                        GameScreen.menuCloseRectAlt.set(BitmapUtils.scaleByWidth854(715),
                                BitmapUtils.scaleByHeight480(429), BitmapUtils.scaleByWidth854(845),
                                BitmapUtils.scaleByHeight480(475));
                    }
                    // scaleMatrix stretches design-sized art to the screen, and every popup in
                    // this method draws its mask and art through it.
                    canvas.drawBitmap(GameScreen.moneyBuyBitmap, BitmapUtils.scaleMatrix, null);

                    // Coins are drawn most significant digit first, left to right, one panel width
                    // apart. The modulo index equals digitIndex for every digitIndex in 0..length-1.
                    int[] digits = BitmapUtils.digitsReversed6(LevelMapScreen.saveData.gold);
                    int lastIndex = digits.length - 1;
                    int digitIndex = lastIndex;
                    while (true) {
                        if (digitIndex < 0) {
                            break;
                        }
                        BitmapUtils.drawClipped(canvas, null, GameScreen.levelPanel.originX + (lastIndex - digitIndex) * GameScreen.levelPanel.cellWidth, GameScreen.levelPanel.originY, GameScreen.levelPanel.cellWidth, GameScreen.levelPanel.cellHeight, digits[(digitIndex + digits.length) % digits.length], GameScreen.sprites[10]);
                        digitIndex--;
                    }
                }
                // 商店菜单之上还可能叠加礼包弹窗
                if (GameScreen.showBuyOther) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);
                    // The coin-pack and weapon-pack popups share the buttonRect1, buttonRect2 and
                    // menuCloseRect values. Each sets them on its own first decode.
                    if (GameScreen.bundleBitmap == null) {
                        GameScreen.bundleBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_jjlb);
                        GameScreen.buttonRect1.set(257, 335, 353, 390);
                        GameScreen.buttonRect2.set(445, 335, 544, 390);
                        GameScreen.menuCloseRect.set(511, 14, 570, 58);
                    }
                    if (GameScreen.maskBitmap == null) {
                        GameScreen.maskBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_mask);
                    }
                    canvas.drawBitmap(GameScreen.maskBitmap, BitmapUtils.scaleMatrix, null);

                    GameScreen.drawPaint.setAntiAlias(true);
                    GameScreen.drawPaint.setDither(true);
                    canvas.drawBitmap(GameScreen.bundleBitmap, BitmapUtils.scaleMatrix, GameScreen.drawPaint);

                } else if (GameScreen.showBuyThird) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);
                    if (GameScreen.wqlbBitmap == null) {
                        GameScreen.wqlbBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_wqlb);
                        GameScreen.buttonRect1.set(257, 335, 353, 390);
                        GameScreen.buttonRect2.set(445, 335, 544, 390);
                        GameScreen.menuCloseRect.set(511, 14, 570, 58);
                    }
                    if (GameScreen.maskBitmap == null) {
                        GameScreen.maskBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_mask);
                    }
                    canvas.drawBitmap(GameScreen.maskBitmap, BitmapUtils.scaleMatrix, null);

                    GameScreen.drawPaint.setAntiAlias(true);
                    GameScreen.drawPaint.setDither(true);
                    canvas.drawBitmap(GameScreen.wqlbBitmap, BitmapUtils.scaleMatrix, GameScreen.drawPaint);
                } else if (GameScreen.loadingFlag) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);
                    if (GameScreen.unlockCuiziBitmap == null) {
                        GameScreen.unlockCuiziBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_unlockcuizi);
                        GameScreen.buttonRect1.set(257, 335, 353, 390);
                        GameScreen.buttonRect2.set(445, 335, 544, 390);
                        GameScreen.menuCloseRect.set(511, 14, 570, 58);
                        if (GameScreen.maskBitmap == null) {
                            GameScreen.maskBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_mask);
                        }
                    }
                    canvas.drawBitmap(GameScreen.maskBitmap, BitmapUtils.scaleMatrix, null);

                    GameScreen.drawPaint.setAntiAlias(true);
                    GameScreen.drawPaint.setDither(true);
                    canvas.drawBitmap(GameScreen.unlockCuiziBitmap, BitmapUtils.scaleMatrix, GameScreen.drawPaint);
                } else if (GameHud.giftPending) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);

                    canvas.drawBitmap(GameScreen.maskBitmap, BitmapUtils.scaleMatrix, null);

                    if (GameHud.giftCount == 0) {
                        GameScreen.drawPaint.setAntiAlias(true);
                        GameScreen.drawPaint.setDither(true);
                        canvas.drawBitmap(GameScreen.continueBitmap1, BitmapUtils.scaleMatrix, GameScreen.drawPaint);
                    } else if (GameHud.giftCount == 1) {
                        GameScreen.drawPaint.setAntiAlias(true);
                        GameScreen.drawPaint.setDither(true);
                        canvas.drawBitmap(GameScreen.continueBitmap2, BitmapUtils.scaleMatrix, GameScreen.drawPaint);
                    } else if (GameHud.giftCount == 2) {
                        GameScreen.drawPaint.setAntiAlias(true);
                        GameScreen.drawPaint.setDither(true);
                        canvas.drawBitmap(GameScreen.bundleBitmap, BitmapUtils.scaleMatrix, GameScreen.drawPaint);
                    } else if (GameHud.giftCount == 3) {
                        if (GameScreen.moneyBuyBitmap == null) {
                            GameScreen.moneyBuyBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_moneybuy);
                            GameScreen.menuOpenRect1.set(BitmapUtils.scaleByWidth854(197),
                                    BitmapUtils.scaleByHeight480(136), BitmapUtils.scaleByWidth854(401),
                                    BitmapUtils.scaleByHeight480(249));
                            GameScreen.menuOpenRect2.set(BitmapUtils.scaleByWidth854(488),
                                    BitmapUtils.scaleByHeight480(112), BitmapUtils.scaleByWidth854(695),
                                    BitmapUtils.scaleByHeight480(249));
                            GameScreen.featureRect1.set(BitmapUtils.scaleByWidth854(125),
                                    BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(300),
                                    BitmapUtils.scaleByHeight480(390));
                            GameScreen.featureRect2.set(BitmapUtils.scaleByWidth854(348),
                                    BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(525),
                                    BitmapUtils.scaleByHeight480(390));
                            GameScreen.featureRect3.set(BitmapUtils.scaleByWidth854(568),
                                    BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(745),
                                    BitmapUtils.scaleByHeight480(390));
                        }
                        canvas.drawBitmap(GameScreen.moneyBuyBitmap, BitmapUtils.scaleMatrix, null);


                        int[] digits = BitmapUtils.digitsReversed6(LevelMapScreen.saveData.gold);
                        int lastIndex = digits.length - 1;
                        int digitIndex = lastIndex;
                        while (true) {
                            if (digitIndex < 0) {
                                break;
                            }
                            BitmapUtils.drawClipped(canvas, null, GameScreen.levelPanel.originX + (lastIndex - digitIndex) * GameScreen.levelPanel.cellWidth, GameScreen.levelPanel.originY, GameScreen.levelPanel.cellWidth, GameScreen.levelPanel.cellHeight, digits[(digitIndex + digits.length) % digits.length], GameScreen.sprites[10]);
                            digitIndex--;
                        }
                    }
                } else if (PlayerCharacter.autoTriggered) {
                    pressActive = false;
                    steering = false;
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);

                    if (GameScreen.extraBitmap == null) {
                        GameScreen.extraBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.notice_never);
                    }
                    GameScreen.cancelRect.set(BitmapUtils.scaleByWidth854(260),
                            BitmapUtils.scaleByHeight480(375), BitmapUtils.scaleByWidth854(395),
                            BitmapUtils.scaleByHeight480(425));
                    GameScreen.confirmRect.set(BitmapUtils.scaleByWidth854(460),
                            BitmapUtils.scaleByHeight480(375), BitmapUtils.scaleByWidth854(590),
                            BitmapUtils.scaleByHeight480(425));
                    if (GameScreen.maskBitmap == null) {
                        GameScreen.maskBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_mask);
                    }

                    // If requestedSkill is outside 1 to 8, price keeps whatever the lane switch
                    // above left: 552 or that lane's price.
                    switch (PlayerCharacter.requestedSkill) {
                        case 1:
                            price = (LevelMapScreen.saveData.skillLevel1 + 1) * 200;
                            break;
                        case 2:
                            price = (LevelMapScreen.saveData.skillLevel2 + 1) * 300;
                            break;
                        case 3:
                            price = (LevelMapScreen.saveData.skillLevel3 + 1) * 300;
                            break;
                        case 4:
                            price = (LevelMapScreen.saveData.skillLevel4 + 1) * 500;
                            break;
                        case 5:
                            price = (LevelMapScreen.saveData.skillLevel5 + 1) * 400;
                            break;
                        case 6:
                            price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                            break;
                        case 7:
                            price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                            break;
                        case 8:
                            price = (LevelMapScreen.saveData.skillLevel8 + 1) * 800;
                            break;
                    }

                    canvas.drawBitmap(GameScreen.maskBitmap, BitmapUtils.scaleMatrix, null);
                    // The prompt art and its price digits are placed in raw pixels, at (253, 109)
                    // and (415, 135), not through the scale helpers used for the mask.
                    canvas.drawBitmap(GameScreen.extraBitmap, 253, 109, null);
                    int[] digits = BitmapUtils.digitsReversed6(price);
                    int i = digits.length - 1;

                    if (GameScreen.sprites == null) {
                        GameScreen.sprites = new Bitmap[19];
                    }

                    if (GameScreen.sprites[10] == null) {
                        GameScreen.sprites[10] = BitmapUtils.scaleToFit800(
                                BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shuzihong));
                    }

                    int i2 = i;
                    while (true) {
                        int i3 = i2;
                        if (i3 < 0) {
                            break;
                        }
                        BitmapUtils.drawClipped(canvas, null, 415 + (i - i3) * GameScreen.levelPanel.cellWidth, 135, GameScreen.levelPanel.cellWidth, GameScreen.levelPanel.cellHeight, digits[(i3 + digits.length) % digits.length], GameScreen.sprites[10]);
                        i2 = i3 - 1;
                    }

                    // purchaseFlag is flipped by a down in the region that onTouch() tests for the
                    // skill prompt.
                    if (PlayerCharacter.purchaseFlag) {
                        canvas.drawBitmap(PlayerCharacter.noticeBitmap, 502, 224, null);
                    }
                } else if (GameScreen.pausedFlag) {
                    hero.resumeAction();
                    hero.queueAction((byte) -1);
                    activePointer = secondaryPointer = 0;
                    hero.setFrozen(false);
                    hero.setAutoMode(false);

                    if (GameScreen.reliveBitmap == null) {
                        GameScreen.reliveBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_relive);
                        GameScreen.cancelRect.set(BitmapUtils.scaleByWidth854(260),
                                BitmapUtils.scaleByHeight480(375), BitmapUtils.scaleByWidth854(395),
                                BitmapUtils.scaleByHeight480(425));
                        GameScreen.confirmRect.set(BitmapUtils.scaleByWidth854(460),
                                BitmapUtils.scaleByHeight480(375), BitmapUtils.scaleByWidth854(590),
                                BitmapUtils.scaleByHeight480(425));
                        if (GameScreen.maskBitmap == null) {
                            GameScreen.maskBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_mask);
                        }
                    }
                    canvas.drawBitmap(GameScreen.maskBitmap, BitmapUtils.scaleMatrix, null);

                    GameScreen.drawPaint.setAntiAlias(true);
                    GameScreen.drawPaint.setDither(true);
                    canvas.drawBitmap(GameScreen.reliveBitmap, BitmapUtils.scaleMatrix, GameScreen.drawPaint);
                }
                break;
            case 2:
                PlayScene.drawMenu(canvas);
                break;
            case 3:
                PlayScene.drawPause(canvas);
                break;
            case 4:
                // Clearing the flag each frame means state 0 will not also draw this screen as an
                // overlay if the state returns to 0.
                showWinScreen = false;
                PlayScene.render(canvas);
                break;
            case 5:
                showFailScreen = false;
                GiftScreen.draw(canvas);
                break;
            // State 6 leaves showEndlessResult as it is.
            case 6:
                com.game.screen.GameScreen.draw(canvas);
                break;
        }
    }

    /**
     * Routes a touch by priority: tutorial step 11 takes every event, then the boss dialog, then
     * sceneState. It returns false only when the dialog or a menu screen passes on a non-lift
     * event, or when an overlay or a locked hero blocks play.
     */
    public final boolean onTouch(MotionEvent event) {
        int action = event.getAction();
        boolean handled = true;

        // At step 11 only the lift reaches the tutorial, and every event returns true so nothing
        // gets to play.
        if (HelpScreen.step == 11) {
            if (action == MotionEvent.ACTION_UP) {
                HelpScreen.onTouch(event.getX(), event.getY());
            }
            return handled;
        } else if (GameSceneRenderer.bossTalking) {
            if (action == MotionEvent.ACTION_UP) {
                hud.advanceTyping();
                return true;
            }
            return false;
        }

        switch (GameSceneRenderer.sceneState) {
            case 2:
                if (action == MotionEvent.ACTION_UP) {
                    PlayScene.onMenuTouch(event.getX(), event.getY());
                    return true;
                }
                return false;
            case 3:
                if (action == MotionEvent.ACTION_UP) {
                    PlayScene.onPauseTouch(event.getX(), event.getY());
                    return true;
                }
                return false;
            // Case 4 has no break. A non-lift event is first shown to the result screen at (-100,
            // -100), then falls through cases 5 and 6, whose lift tests fail, into default.
            case 4:
                if (action == MotionEvent.ACTION_UP) {
                    PlayScene.onResultTouch(event, event.getX(), event.getY());
                    return true;
                }
                PlayScene.onResultTouch(event, -100.0f, -100.0f);
                // 非抬起事件继续走下面的通用处理
            case 5:
                // Case 5 likewise sends non-lift events through case 6 into default.
                if (action == MotionEvent.ACTION_UP) {
                    GiftScreen.onTouch(event.getX(), event.getY());
                    return true;
                }
            case 6:
                if (action == MotionEvent.ACTION_UP) {
                    com.game.screen.GameScreen.onTouch(event.getX(), event.getY());
                    return true;
                }
            default:
                // Any result overlay or a locked hero blocks play input, and this is the play
                // path's only false return.
                if (showWinScreen || showFailScreen || hero.locked || showEndlessResult) {
                    return false;
                }

                // While GameScreen's game runs, the HUD takes every event and the popups below are
                // skipped.
                if (GameScreen.gameRunning) {
                    hud.onTouchEvent(event);
                    return true;
                } else {
                    // These rects are rebuilt on every event: the three popup button rects in raw
                    // pixels and the menu rects through the scale helpers. confirmRect and
                    // cancelRect are not set here; they hold whatever draw() last set.
                    GameScreen.buttonRect1.set(257, 335, 353, 390);
                    GameScreen.buttonRect2.set(445, 335, 544, 390);
                    GameScreen.menuCloseRect.set(511, 14, 570, 58);
                    GameScreen.menuOpenRect1.set(BitmapUtils.scaleByWidth854(197),
                            BitmapUtils.scaleByHeight480(136), BitmapUtils.scaleByWidth854(401),
                            BitmapUtils.scaleByHeight480(249));
                    GameScreen.menuOpenRect2.set(BitmapUtils.scaleByWidth854(488),
                            BitmapUtils.scaleByHeight480(112), BitmapUtils.scaleByWidth854(695),
                            BitmapUtils.scaleByHeight480(249));
                    GameScreen.featureRect1.set(BitmapUtils.scaleByWidth854(125),
                            BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(300),
                            BitmapUtils.scaleByHeight480(390));
                    GameScreen.featureRect2.set(BitmapUtils.scaleByWidth854(348),
                            BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(525),
                            BitmapUtils.scaleByHeight480(390));
                    GameScreen.featureRect3.set(BitmapUtils.scaleByWidth854(568),
                            BitmapUtils.scaleByHeight480(270), BitmapUtils.scaleByWidth854(745),
                            BitmapUtils.scaleByHeight480(390));
                    GameScreen.menuCloseRectAlt.set(BitmapUtils.scaleByWidth854(715),
                            BitmapUtils.scaleByHeight480(429), BitmapUtils.scaleByWidth854(845),
                            BitmapUtils.scaleByHeight480(475));
                    // Popups are tried in this order: coin pack, weapon pack, shop menu, gift
                    // sequence, relive, unlock, skill prompt, special button, then play. Every
                    // test except the gift sequence also requires ACTION_DOWN, so other actions
                    // pass on to the later tests.
                    if (GameScreen.showBuyOther && action == MotionEvent.ACTION_DOWN) {
                        if (GameScreen.confirmRect.contains(event.getX(), event.getY())) {
                            // Messages carry only arg1 and go to the activity's handler: 6 from
                            // the coin pack, 8 from the weapon pack, 3 to 5 from the menu
                            // features, 2 from relive and 4 from unlock.
                            Message msg = new Message();
                            msg.arg1 = 6;
                            GameViewActivity.gameHandler.sendMessage(msg);
                            GameScreen.showBuyOther = false;
                        }
                        // Cancelling the coin pack returns to the shop menu, while cancelling the
                        // weapon pack below only closes it.
                        if (GameScreen.cancelRect.contains(event.getX(), event.getY())) {
                            GameScreen.showBuyOther = false;
                            GameScreen.menuOpen = true;
                        }
                    } else if (GameScreen.showBuyThird && action == MotionEvent.ACTION_DOWN) {
                        if (GameScreen.confirmRect.contains(event.getX(), event.getY())) {
                            Message msg = new Message();
                            msg.arg1 = 8;
                            GameViewActivity.gameHandler.sendMessage(msg);
                            GameScreen.showBuyThird = false;
                        }
                        if (GameScreen.cancelRect.contains(event.getX(), event.getY())) {
                            GameScreen.showBuyThird = false;
                        }
                    } else if (GameScreen.menuOpen && action == MotionEvent.ACTION_DOWN) {
                        // Each rect is tested on its own rather than with else-if, so one tap
                        // fires every action whose rect contains it.
                        if (GameScreen.menuOpenRect1.contains(event.getX(), event.getY())) {
                            GameScreen.showBuyOther = true;
                        }
                        if (GameScreen.menuOpenRect2.contains(event.getX(), event.getY())) {
                            GameScreen.showBuyThird = true;
                        }
                        if (GameScreen.featureRect1.contains(event.getX(), event.getY())) {
                            Message msg = new Message();
                            msg.arg1 = 3;
                            GameViewActivity.gameHandler.sendMessage(msg);
                        }
                        if (GameScreen.featureRect2.contains(event.getX(), event.getY())) {
                            Message msg = new Message();
                            msg.arg1 = 4;
                            GameViewActivity.gameHandler.sendMessage(msg);
                        }
                        if (GameScreen.featureRect3.contains(event.getX(), event.getY())) {
                            Message msg = new Message();
                            msg.arg1 = 5;
                            GameViewActivity.gameHandler.sendMessage(msg);
                        }
                        // Closing the menu restarts updates. If a gift was pending, it is marked
                        // shown, no longer pending, and giftCount advances.
                        if (GameScreen.menuCloseRectAlt.contains(event.getX(), event.getY())) {
                            GameScreen.menuOpen = false;
                            GameView.updatesEnabled = true;
                            if (GameHud.giftPending == true) {
                                GameHud.giftShown = true;
                                GameHud.giftPending = false;
                                GameHud.giftCount++;
                            }
                        }
                    } else if (GameHud.giftPending) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            if (GameHud.giftCount == 0) {
                                if (GameHud.bannerRect.contains(event.getX(), event.getY())) {
                                    GameHud.giftCount++;
                                }
                            } else if (GameHud.giftCount == 1) {
                                if (GameHud.bannerRect.contains(event.getX(), event.getY())) {
                                    GameHud.giftCount++;
                                }
                            } else if (GameHud.giftCount == 2) {
                                if (GameScreen.confirmRect.contains(event.getX(), event.getY())) {
                                    Message msg = new Message();
                                    msg.arg1 = 6;
                                    GameViewActivity.gameHandler.sendMessage(msg);
                                }
                                if (GameScreen.cancelRect.contains(event.getX(), event.getY())) {
                                    GameHud.giftCount++;
                                    GameScreen.menuOpen = true;
                                }
                            } else if (GameHud.giftCount == 3) {

                            }
                        }
                        hero.resumeAction();
                        hero.queueAction((byte) -1);
                        activePointer = secondaryPointer = 0;
                        hero.setFrozen(false);
                        hero.setAutoMode(false);
                    } else if (GameScreen.pausedFlag && action == MotionEvent.ACTION_DOWN) {
                        if (GameScreen.confirmRect.contains(event.getX(), event.getY())) {
                            Message msg = new Message();
                            msg.arg1 = 2;
                            GameViewActivity.gameHandler.sendMessage(msg);
                            GameScreen.pausedFlag = false;
                        }

                        // Declining ends the run. It stops playing on GameView.currentScene's hero
                        // and plays sound 2 at effect volume. Then it locks and kills this hero,
                        // moves it to x 50000, makes its hitBox a zero-size rect at x -100, and
                        // restarts updates.
                        if (GameScreen.cancelRect.contains(event.getX(), event.getY())) {
                            GameView.currentScene.hero.playing = false;
                            hero.soundPool.play(2, SoundPlayer.effectVolume,
                                    SoundPlayer.effectVolume, 0, 0, 1.0F);
                            hero.locked = true;
                            hero.playDeath();
                            hero.x_position = 50000.0F;
                            hero.hitBox.set(-100.0F, 0, -100.0F, 0);
                            GameView.updatesEnabled = true;
                            GameScreen.pausedFlag = false;
                        }
                    } else if (GameScreen.loadingFlag && action == MotionEvent.ACTION_DOWN) {
                        if (GameScreen.confirmRect.contains(event.getX(), event.getY())) {
                            Message msg = new Message();
                            msg.arg1 = 4;
                            restartRequested = true;
                            GameViewActivity.gameHandler.sendMessage(msg);
                            GameScreen.loadingFlag = false;
                        }
                        if (GameScreen.cancelRect.contains(event.getX(), event.getY())) {
                            GameScreen.loadingFlag = false;
                            GameScreen.menuOpen = true;
                        }
                    } else if (PlayerCharacter.autoTriggered && action == MotionEvent.ACTION_DOWN) {

                        // The toggle region spans x 295 to 560 and y 225 to 287 in raw pixels.
                        // Each down inside it flips purchaseFlag, which draw() shows as a notice.
                        if (event.getX() >= 295 && event.getX() <= 560 && event.getY() >= 225 && event.getY() <= 287 && action == MotionEvent.ACTION_DOWN) {
                            PlayerCharacter.purchaseFlag = !PlayerCharacter.purchaseFlag;
                        }

                        // Both option rects are set in raw pixels before each test. adRect2 spends
                        // gold, and adRect1 resumes without spending any.
                        GameScreen.adRect1.set(270, 365, 400, 410);
                        GameScreen.adRect2.set(467, 365, 595, 410);

                        if (GameScreen.adRect2.contains(event.getX(), event.getY())) {
                            // Price rule, shared with draw(): (level + 1) times a per-skill
                            // factor. For example, skill 2 at level 3 costs (3 + 1) * 300 = 1200
                            // coins. Skill 7 is priced from skillLevel6. 552 is kept only when
                            // lastSkill is outside 1..8.
                            int price = 552;
                            // For example, requestedSkill 8 at skillLevel8 1 costs (1 + 1) * 800 =
                            // 1600 coins.
                            switch (PlayerCharacter.requestedSkill) {
                                case 1:
                                    price = (LevelMapScreen.saveData.skillLevel1 + 1) * 200;
                                    break;
                                case 2:
                                    price = (LevelMapScreen.saveData.skillLevel2 + 1) * 300;
                                    break;
                                case 3:
                                    price = (LevelMapScreen.saveData.skillLevel3 + 1) * 300;
                                    break;
                                case 4:
                                    price = (LevelMapScreen.saveData.skillLevel4 + 1) * 500;
                                    break;
                                case 5:
                                    price = (LevelMapScreen.saveData.skillLevel5 + 1) * 400;
                                    break;
                                case 6:
                                    price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                                    break;
                                case 7:
                                    price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                                    break;
                                case 8:
                                    price = (LevelMapScreen.saveData.skillLevel8 + 1) * 800;
                                    break;
                            }

                            // Buying needs gold at least equal to price. A shortfall closes the
                            // prompt and opens the coin-pack popup instead, with updates still
                            // off.
                            if (LevelMapScreen.saveData.gold >= price) {
                                switch (PlayerCharacter.requestedSkill) {
                                    case 1:
                                        // Skill 1 is refilled to a flat 10 charges.
                                        LevelMapScreen.saveData.skillCharges1 = 10;
                                        break;
                                    case 2:
                                        // The other skills refill to their level plus 9, so level
                                        // 3 gives 12. The byte cast keeps only the low 8 bits, so
                                        // a level above 118 would wrap negative.
                                        LevelMapScreen.saveData.skillCharges2 = (byte) (LevelMapScreen.saveData.skillLevel2 + 9);
                                        break;
                                    case 3:
                                        LevelMapScreen.saveData.skillCharges3 = (byte) (LevelMapScreen.saveData.skillLevel3 + 9);
                                        break;
                                    case 4:
                                        LevelMapScreen.saveData.skillCharges4 = (byte) (LevelMapScreen.saveData.skillLevel4 + 9);
                                        break;
                                    case 5:
                                        LevelMapScreen.saveData.skillCharges5 = (byte) (LevelMapScreen.saveData.skillLevel5 + 9);
                                        break;
                                    case 6:
                                        LevelMapScreen.saveData.skillCharges6 = (byte) (LevelMapScreen.saveData.skillLevel6 + 9);
                                        break;
                                    case 7:
                                        LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
                                        break;
                                    case 8:
                                        LevelMapScreen.saveData.skillCharges8 = (byte) (LevelMapScreen.saveData.skillLevel8 + 9);
                                        break;
                                }

                                // Gold is deducted after the refill and saved at once, for example
                                // 1500 - 1200 leaves 300. Then the prompt closes, updates resume,
                                // the shield turns on and the hero's action stops.
                                LevelMapScreen.saveData.gold -= price;
                                DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                                PlayerCharacter.autoTriggered = false;
                                GameView.updatesEnabled = true;
                                PlayerCharacter.shieldActive = true;
                                hero.stopAction();
                            } else {
                                PlayerCharacter.autoTriggered = false;
                                GameScreen.showBuyOther = true;
                            }
                        } else if (GameScreen.adRect1.contains(event.getX(), event.getY())) {
                            // Closes the prompt without spending gold. It turns on the shield,
                            // sets punchSelected and makes 9 the active skill.
                            PlayerCharacter.autoTriggered = false;
                            GameView.updatesEnabled = true;
                            PlayerCharacter.shieldActive = true;
                            punchSelected = true;
                            PlayerCharacter.currentActiveSkill = 9;
                            hero.stopAction();
                        }
                    } else if (event.getX() >= specialButtonRect.left - 10 && event.getX() <= specialButtonRect.right + 10 && event.getY() >= specialButtonRect.top - 10 && event.getY() <= specialButtonRect.bottom + 10 && LevelMapScreen.currentLevel >= 3 && !skipPromo && !PlayerCharacter.autoTriggered && action == MotionEvent.ACTION_DOWN) {
                        // A down near the special button opens the unlock popup and stops updates
                        // until a confirm or cancel closes it.
                        GameScreen.loadingFlag = true;
                        GameView.updatesEnabled = false;
                    } else {
                        // Holding the first action button starts auto-repeat: draw() re-queues
                        // action 1 every 80 ms while punchHeld is set. Any lift below also
                        // clears it, even outside the button, so a finger that slides off cannot
                        // leave the repeat running.
                        if (actionButtonRects[0].contains(event.getX(), event.getY())) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                punchHeld = true;
                            }
                            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                                punchHeld = false;
                            }
                        }

                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                            punchHeld = false;
                        }

                        // Pointer routing rule: the half of the screen where the first finger
                        // lands decides which pointer index drives which cluster. With
                        // activePointer 0, pointer 0 steers the left/right buttons and pointer 1
                        // uses the action buttons. With activePointer 1 the roles swap. The
                        // POINTER_1 and POINTER_2 cases below rely on this assignment to pick the
                        // move or action handler.
                        switch (action) {
                            // The first finger's half of the screen assigns the roles. screenWidth
                            // / 2 is integer division, so on an 855 px screen x 427 counts as left
                            // and 427.5 as right.
                            case MotionEvent.ACTION_DOWN: // 当触摸屏上有第一根手指按下
                                float downX = event.getX();
                                float downY = event.getY();
                                if (downX <= GameView.screenWidth / 2) {
                                    activePointer = 0;
                                    secondaryPointer = 1;
                                    if (downX >= 0 && downX <= BitmapUtils.scaleByWidth800(120) && downY >= 0 && downY <= BitmapUtils.scaleByHeight480(105)) {
                                        handleActionTouch(event);
                                    } else {
                                        handleMoveTouch(event, true);
                                    }
                                } else if (downX > GameView.screenWidth / 2) {
                                    activePointer = 1;
                                    secondaryPointer = 0;
                                    handleActionTouch(event);
                                }
                                break;
                            // getAction() keeps the pointer index in its upper bits. The
                            // deprecated POINTER_1 and POINTER_2 constants therefore match only
                            // indices 0 and 1, so a third finger's down or up reaches default and
                            // is ignored.
                            case MotionEvent.ACTION_POINTER_2_DOWN:
                                if (activePointer == 1) {
                                    handleMoveTouch(event, true);
                                } else if (secondaryPointer == 1) {
                                    handleActionTouch(event);
                                }
                                break;
                            // This action code refers to the first pointer. The third argument to
                            // handleMoveTouch is false here, unlike a fresh ACTION_DOWN.
                            case MotionEvent.ACTION_POINTER_1_DOWN:
                                // 有手指进入屏幕
                                if (activePointer == 0) {
                                    handleMoveTouch(event, false);
                                } else if (secondaryPointer == 0) {
                                    handleActionTouch(event);
                                }
                                break;
                            // Each move re-tests the move buttons while dragEnded is false.
                            // Sliding between left and right switches direction and highlight, and
                            // sliding off both changes nothing until a release.
                            case MotionEvent.ACTION_MOVE: // 当触屏上的手指移动时
                                if (!dragEnded) {
                                    handleMoveTouch(event, false);
                                }
                                break;
                            // A pointer lift goes to the cluster that pointer drives: a move
                            // release or an action release.
                            case MotionEvent.ACTION_POINTER_1_UP:
                                if (activePointer == 0) {
                                    onMoveRelease();
                                } else if (secondaryPointer == 0) {
                                    onActionRelease();
                                }
                                break;
                            case MotionEvent.ACTION_POINTER_2_UP:
                                if (activePointer == 1) {
                                    onMoveRelease();
                                } else if (secondaryPointer == 1) {
                                    onActionRelease();
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                // At tutorial step 6 a lift jumps the tutorial to step 8 and
                                // returns before any held input is cleared.
                                if (HelpScreen.step == 6) {
                                    HelpScreen.step += 2;
                                    return handled;
                                }

                                // A full lift clears every held input. It drops the queued action
                                // (-1), unfreezes the hero, leaves auto mode and zeroes both
                                // pointer indices. Then it restores both matrices to the plain
                                // 1.5x scale so the next selection translates from a clean origin.
                                dragEnded = true;
                                hud.onTouchEvent(event);
                                pressActive = false;
                                steering = false;
                                hero.resumeAction();
                                hero.queueAction((byte) -1);
                                activePointer = secondaryPointer = 0;
                                hero.setFrozen(false);
                                hero.setAutoMode(false);

                                if (selectedMoveIndex != -1) {
                                    moveMatrix.setScale(1.5f, 1.5f);
                                    selectedMoveIndex = -1;
                                }
                                if (selectedActionIndex != -1) {
                                    actionMatrix.setScale(1.5f, 1.5f);
                                    selectedActionIndex = -1;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
        }

        // handled never changes after its declaration, so every path that reaches here returns
        // true.
        return handled;
    }

    /**
     * Per-frame update. The hero's position and animation advance only while it is not locked;
     * steering changes nothing here. Overlay screens update alongside play in state 0 and
     * alone in states 4–6. The achievement banner updates in every state.
     */
    public final void update() {
        switch (GameSceneRenderer.sceneState) {
            case 0:
                // A locked hero keeps its position and animation, but still gets updateFrame() and
                // the HUD update below.
                if (hero != null && !hero.locked) {
                    hero.syncPosition();
                    hero.updateAnimation();
                }

                hero.updateFrame();
                if (steering) {
                    if (!this.hero.locked) {
                        // The hero's frames step in hud.update(), once an update, steered or not.
                    }
                }
                // Runs after the hero's own updates every frame in state 0.
                hud.update();

                // These overlay updates run alongside play, in the same order that draw() paints
                // them.
                if (showWinScreen) {
                    PlayScene.update();
                }
                if (showFailScreen) {
                    GiftScreen.update();
                }
                if (showEndlessResult) {
                    com.game.screen.GameScreen.update();
                }
                break;
            // Menu and pause states freeze everything except the banner update below.
            case 2:
            case 3:
                break;
            case 4:
                PlayScene.update();
                break;
            case 5:
                GiftScreen.update();
                break;
            case 6:
                com.game.screen.GameScreen.update();
                break;
        }
        // Runs in every state, including 2, 3 and any unlisted value.
        AchievementBanner.update();
    }

    /**
     * After this, draw, touch and update in state 0 dereference hero, so this must only be called
     * once the scene is no longer used.
     */
    public final void clearHero() {
        hero = null;
    }
}
