/*
 * Shows a board of fifteen cards in three rows of five, laid out in an 854 by 480 design space and
 * scaled to the device through BitmapUtils. startLoading puts up a wait dialog and starts
 * ResourceLoader. handleTouch turns a touch into either a press of the back button or the choice
 * of one card, and draw paints each frame from the same static fields. achieved and cardState are
 * both indexed row by row as row times five plus column, and they decide what is painted: a back
 * for each card not achieved, plus the face of the one chosen card, which bobs up and down.
 * initLayout fills layout with the scaled positions that draw translates each bitmap by. Every
 * field and method is static, so the board keeps one shared state.
 */
package com.game.screen;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import com.game.media.BitmapUtils;
import com.game.media.BoardLayout;
import com.game.media.SoundPlayer;
import com.cyletia.timer.GameView;

/**
 * Card index i sits in row i / 5 and column i % 5, counted from zero, in both handleTouch and
 * draw. For example, card 7 is row 1, column 2, the middle card of the middle row.
 */
public final class MemoryBoard
{
    /**
     * Painted first on every visible frame with BitmapUtils.scaleMatrix and no translation, so
     * everything drawn after it lies on top.
     */
    static Bitmap background;
    /**
     * One bitmap is reused for every card that is not achieved, so a frame can paint it up to
     * fifteen times, each at its own grid slot.
     */
    static Bitmap cardBack;
    /**
     * draw reads index 4 alone and paints it under the chosen card's face with the same matrix, so
     * the array needs at least five entries.
     */
    static Bitmap[] cardFrames;
    /**
     * Needs at least 30 entries: card i uses cardFaces[i] in state 2 and cardFaces[15 + i] in
     * state 1. Card 7, for example, shows entry 7 when not achieved and entry 22 when achieved.
     */
    static Bitmap[] cardFaces;
    /**
     * Vertical translation of the chosen card, in output pixels. handleTouch sets it to the scaled
     * design height 50, 150 or 250 for rows one, two and three, and draw then moves it by bobStep
     * each frame.
     */
    private static float bobOffset;
    /**
     * Amount added to or taken from bobOffset per frame. It has no initializer, so until it is set
     * it stays 0.0f and the chosen card does not move.
     */
    static float bobStep;
    /**
     * Set to 0 while bobOffset grows and 1 while it shrinks; handleTouch resets it to 0 for each
     * newly chosen card.
     */
    private static int bobPhase;
    /**
     * Counts frames in the current bobPhase. draw zeroes it at each phase change, and handleTouch
     * zeroes it for each newly chosen card.
     */
    private static int bobTick;
    /**
     * Public per-card flags. A true entry hides that card's back in draw and makes a touch on it
     * set state 1 instead of 2.
     */
    public static boolean[] achieved;
    /**
     * After any card touch exactly one entry is nonzero, and because the array is private only
     * this class changes it; startLoading and the back button leave its entries as they are.
     */
    private static int[] cardState; //0=不显示, 1=显示 cardFaces[15+i], 2=显示 cardFaces[i]
    /**
     * Both initLayout and draw dereference it without a check, so it must hold a BoardLayout
     * before either runs.
     */
    static BoardLayout layout;
    /**
     * Painted last in draw at layout.cursorX and cursorY. Its touch zone is the fixed design
     * rectangle tested in handleTouch, not the bitmap's own bounds.
     */
    static Bitmap backButton;
    /**
     * Replaced by a new dialog on each startLoading call; the earlier reference is overwritten.
     */
    static ProgressDialog waitDialog;
    /**
     * True at class load, cleared by the back button in handleTouch and set again by allowRestart.
     */
    static boolean canRestart;
    /**
     * Gates draw and the bob animation. This class only ever sets it to false: at load, in
     * startLoading and on the back button.
     */
    public static boolean visible;
    
    public static byte gapSmall;
    public static byte dropChance;
    public static byte gapLarge;
    
    /**
     * Shared scratch matrix for card backs and the backButton. Each use first copies scaleMatrix
     * into it with set and then post-translates, because postTranslate adds to what the matrix
     * already holds and offsets would otherwise pile up from one card to the next.
     */
    public static final Matrix drawMatrix;
    
    /**
     * Runs once when the class is first loaded, so BitmapUtils.scaleMatrix must already exist by
     * then for the copy on the last line.
     */
    static 
    {
        // Fifteen entries, one per card; Java fills them with false and 0, so no card is achieved
        // and none is shown.
        achieved = new boolean[15];
        cardState = new int[15];
        canRestart = true;
        visible = false;
        gapSmall = 30;
        dropChance = 25;
        gapLarge = 5;
        // Matrix(Matrix) copies the values, so later set and postTranslate calls on drawMatrix
        // leave scaleMatrix itself untouched.
        drawMatrix = new Matrix(BitmapUtils.scaleMatrix);
    }
    
    /**
     * visible is cleared before the loader thread starts, so draw() stays idle while bitmaps are
     * still missing.
     */
    public static final void startLoading() {
        MemoryBoard.visible = false;
        (MemoryBoard.waitDialog = new ProgressDialog(GameView.hostActivity)).setMessage("\u7b49\u5f85.......");
        // The dialog's button gets a new DismissListener on each call.
        MemoryBoard.waitDialog.setButton("\u53d6\u6d88", new DismissListener());
        MemoryBoard.waitDialog.setIndeterminate(false);
        // Being cancelable, the dialog can also be closed with the back key; that cancels it
        // without a click on the button, so DismissListener is not called on that path.
        MemoryBoard.waitDialog.setCancelable(true);
        // The dialog is shown before the loader thread starts, so it is already up when loading
        // begins.
        MemoryBoard.waitDialog.show();
        // start returns at once; the loading runs on the new thread while this method returns to
        // its caller.
        new ResourceLoader().start();
    }
    
    /**
     * Handles one touch given in screen pixels. Every test uses strict bounds, so a touch exactly
     * on a zone edge hits nothing. A card whose state is already nonzero ignores the touch, so
     * tapping the card that is already shown changes nothing and does not restart its bob.
     */
    public static void handleTouch(float screenX, float screenY) {
        // Both axes are rescaled to the 854 by 480 design space before any test. On a 1280 by 720
        // screen a touch at (640, 360) becomes (427, 240), which falls in x 410–510, y 210–300,
        // the zone of card 6. If screenWidth or screenHeight is zero, the float division gives
        // Infinity or NaN, which fails every comparison, so the touch is ignored.
        screenX = 854.0f * screenX / GameView.screenWidth;
        screenY = 480.0f * screenY / GameView.screenHeight;
        // The back button zone covers x 760–854 and y 408–450. It lies below the lowest card row,
        // which ends at y 405, so the card tests that follow in the same call can never also match
        // this touch.
        if (screenX > 760.0f && screenX < 854.0f && screenY > 408.0f && screenY < 450.0f) { MemoryBoard.canRestart = false; MemoryBoard.visible = false; new BitmapRecycler().start(); SoundPlayer.playEffect(0); }
        // Row one spans design y 100–196, and its columns step by 100 from x 310; card 0 is the
        // leftmost.
        if (screenX > 310.0f && screenX < 410.0f && screenY > 100.0f && screenY < 196.0f && MemoryBoard.cardState[0] == 0) {
            SoundPlayer.playEffect(0);
            // The chosen card starts at scaled design height 50 for row one; rows two and three
            // use 150 and 250.
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(50.0f);
            // Zeroing bobTick and bobPhase together restarts the bob at the start of phase 0, so
            // each new card first moves by +bobStep for eleven frames.
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            // Only one card can be shown at a time, so every other state is set back to 0. A card
            // that is not achieved gets state 2, and an achieved one gets state 1.
            if (!MemoryBoard.achieved[0]) { MemoryBoard.cardState[0] = 2; MemoryBoard.cardState[1] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[0] = 1; MemoryBoard.cardState[1] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        // Because the bounds are strict, x exactly 410 lies in neither card 0 nor card 1.
        if (screenX > 410.0f && screenX < 510.0f && screenY > 100.0f && screenY < 196.0f && MemoryBoard.cardState[1] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(50.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[1]) { MemoryBoard.cardState[1] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[1] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 510.0f && screenX < 610.0f && screenY > 100.0f && screenY < 196.0f && MemoryBoard.cardState[2] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(50.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[2]) { MemoryBoard.cardState[2] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[2] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 610.0f && screenX < 710.0f && screenY > 100.0f && screenY < 196.0f && MemoryBoard.cardState[3] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(50.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            // Index 1 appears out of order in this chain, yet the chain still covers every index
            // from 0 to 14 except 3; the later blocks reorder it the same way around their own
            // index.
            if (!MemoryBoard.achieved[3]) { MemoryBoard.cardState[3] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[3] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        // The last column ends at x 810, so a touch between 810 and 854 in this row hits no card.
        if (screenX > 710.0f && screenX < 810.0f && screenY > 100.0f && screenY < 196.0f && MemoryBoard.cardState[4] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(50.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[4]) { MemoryBoard.cardState[4] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[4] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        // Row two spans y 210–300; a touch in the gap from 196 to 210 matches no row.
        if (screenX > 310.0f && screenX < 410.0f && screenY > 210.0f && screenY < 300.0f && MemoryBoard.cardState[5] == 0) {
            SoundPlayer.playEffect(0);
            // Row two's chosen card starts 100 design units lower than row one's.
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(150.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[5]) { MemoryBoard.cardState[5] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[5] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 410.0f && screenX < 510.0f && screenY > 210.0f && screenY < 300.0f && MemoryBoard.cardState[6] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(150.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[6]) { MemoryBoard.cardState[6] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[6] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 510.0f && screenX < 610.0f && screenY > 210.0f && screenY < 300.0f && MemoryBoard.cardState[7] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(150.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[7]) { MemoryBoard.cardState[7] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[7] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 610.0f && screenX < 710.0f && screenY > 210.0f && screenY < 300.0f && MemoryBoard.cardState[8] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(150.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[8]) { MemoryBoard.cardState[8] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[8] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 710.0f && screenX < 810.0f && screenY > 210.0f && screenY < 300.0f && MemoryBoard.cardState[9] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(150.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[9]) { MemoryBoard.cardState[9] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[9] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        // Row three spans y 310–405, below the gap from 300 to 310.
        if (screenX > 310.0f && screenX < 410.0f && screenY > 310.0f && screenY < 405.0f && MemoryBoard.cardState[10] == 0) {
            SoundPlayer.playEffect(0);
            // Row three's chosen card starts at 250, another 100 design units lower.
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(250.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[10]) { MemoryBoard.cardState[10] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[10] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 410.0f && screenX < 510.0f && screenY > 310.0f && screenY < 405.0f && MemoryBoard.cardState[11] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(250.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[11]) { MemoryBoard.cardState[11] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[11] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 510.0f && screenX < 610.0f && screenY > 310.0f && screenY < 405.0f && MemoryBoard.cardState[12] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(250.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[12]) { MemoryBoard.cardState[12] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[12] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 610.0f && screenX < 710.0f && screenY > 310.0f && screenY < 405.0f && MemoryBoard.cardState[13] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(250.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            if (!MemoryBoard.achieved[13]) { MemoryBoard.cardState[13] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[14] = 0))))))))))))); }
            else { MemoryBoard.cardState[13] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[1] = (MemoryBoard.cardState[14] = 0))))))))))))); }
        }
        if (screenX > 710.0f && screenX < 810.0f && screenY > 310.0f && screenY < 405.0f && MemoryBoard.cardState[14] == 0) {
            SoundPlayer.playEffect(0);
            MemoryBoard.bobOffset = BitmapUtils.scaleByHeight480(250.0f);
            MemoryBoard.bobTick = 0;
            MemoryBoard.bobPhase = 0;
            // Card 14 is the bottom right card, x 710–810 and y 310–405; it ends with state 1 when
            // achieved[14] is true and 2 otherwise.
            if (!MemoryBoard.achieved[14]) { MemoryBoard.cardState[14] = 2; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[1] = 0))))))))))))); }
            else { MemoryBoard.cardState[14] = 1; MemoryBoard.cardState[0] = (MemoryBoard.cardState[2] = (MemoryBoard.cardState[3] = (MemoryBoard.cardState[4] = (MemoryBoard.cardState[5] = (MemoryBoard.cardState[6] = (MemoryBoard.cardState[7] = (MemoryBoard.cardState[8] = (MemoryBoard.cardState[9] = (MemoryBoard.cardState[10] = (MemoryBoard.cardState[11] = (MemoryBoard.cardState[12] = (MemoryBoard.cardState[13] = (MemoryBoard.cardState[1] = 0))))))))))))); }
        }
    }
    
    /**
     * Draws one frame: the background, a back for every card that is not achieved, then the shown
     * card with its bob offset, and the backButton on top. Nothing is drawn and the bob does not
     * advance while visible is false.
     */
    public static final void draw(final Canvas canvas) {
        if (!MemoryBoard.visible) {
            return;
        }
        // bobTick is incremented before the check, so each phase runs 11 frames (tick 1 to 11)
        // before it flips. 11 additions followed by 11 subtractions of bobStep give no net
        // drift over a 22-frame cycle.
        ++bobTick;
        // bobPhase only takes 0 or 1 in this class; any other value would match neither case and
        // leave bobOffset still.
        switch (bobPhase) {
            case 0: {
                // With a starting offset b and step s, the card reaches b + 11s at the end of
                // phase 0 and returns to b by the end of phase 1. With s at 2, the card moves from
                // b to b + 22 and back.
                MemoryBoard.bobOffset += MemoryBoard.bobStep;
                if (bobTick > 10) {
                    bobPhase = 1;
                    bobTick = 0;
                    break;
                }
                
                break;
            }
            case 1: {
                MemoryBoard.bobOffset -= MemoryBoard.bobStep;
                if (bobTick > 10) {
                    bobPhase = 0;
                    bobTick = 0;
                    break;
                    
                }
                
                break;
            }
        }
        
        // The background uses scaleMatrix directly because it needs no offset.
        canvas.drawBitmap(MemoryBoard.background, BitmapUtils.scaleMatrix, null);
        if (!MemoryBoard.achieved[0]) {
            // Each back block resets drawMatrix from scaleMatrix and then post-translates it. The
            // translation is applied after scaling, so it is measured in output pixels; that is
            // why layout holds values that are already scaled.
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            // Card 0 goes at (column1X, row1Y), the scaled design point (322, 113).
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column1X, MemoryBoard.layout.row1Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[1]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column2X, MemoryBoard.layout.row1Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[2]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column3X, MemoryBoard.layout.row1Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[3]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column4X, MemoryBoard.layout.row1Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[4]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column5X, MemoryBoard.layout.row1Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        // Row two uses row2Y, scaled from 217; the columns repeat the row-one x values.
        if (!MemoryBoard.achieved[5]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column1X, MemoryBoard.layout.row2Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[6]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column2X, MemoryBoard.layout.row2Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[7]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column3X, MemoryBoard.layout.row2Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[8]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column4X, MemoryBoard.layout.row2Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[9]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column5X, MemoryBoard.layout.row2Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        // Row three uses row3Y, scaled from 321.
        if (!MemoryBoard.achieved[10]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column1X, MemoryBoard.layout.row3Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[11]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column2X, MemoryBoard.layout.row3Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[12]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column3X, MemoryBoard.layout.row3Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[13]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column4X, MemoryBoard.layout.row3Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        if (!MemoryBoard.achieved[14]) {
            MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
            MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.column5X, MemoryBoard.layout.row3Y);
            canvas.drawBitmap(MemoryBoard.cardBack, MemoryBoard.drawMatrix, null);
        }
        // A fresh local matrix per frame holds the chosen card's transform, kept apart from
        // drawMatrix.
        final Matrix matrix = new Matrix();
        // At most one of the fifteen state checks below can match, since handleTouch leaves only
        // one nonzero entry, so at most one frame-and-face pair is drawn per frame. State 1, for
        // an achieved card, uses face 15 + i.
        if (MemoryBoard.cardState[0] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            // The shown card's x is frameStepX times its column number (1 to 5), and its y is only
            // bobOffset. Cards in the same column but different rows are therefore placed by
            // bobOffset alone. With frameStepX at 100 design units, column 3 lands at 300.
            matrix.postTranslate(MemoryBoard.layout.frameStepX, bobOffset);
            // The frame goes down first and the face on top of it, both with the same matrix so
            // they line up.
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[15], matrix, null);
        }
        else if (MemoryBoard.cardState[0] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[0], matrix, null);
        }
        if (MemoryBoard.cardState[1] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            // Column two's x is twice frameStepX, 200 design units when frameStepX is scaled from
            // 100.
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 2.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[16], matrix, null);
        }
        else if (MemoryBoard.cardState[1] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 2.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[1], matrix, null);
        }
        if (MemoryBoard.cardState[2] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 3.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[17], matrix, null);
        }
        else if (MemoryBoard.cardState[2] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 3.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[2], matrix, null);
        }
        if (MemoryBoard.cardState[3] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 4.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[18], matrix, null);
        }
        else if (MemoryBoard.cardState[3] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 4.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[3], matrix, null);
        }
        if (MemoryBoard.cardState[4] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 5.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[19], matrix, null);
        }
        else if (MemoryBoard.cardState[4] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 5.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[4], matrix, null);
        }
        // Card 5 shares card 0's x; only bobOffset, started at 150 instead of 50, places it lower.
        if (MemoryBoard.cardState[5] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[20], matrix, null);
        }
        else if (MemoryBoard.cardState[5] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[5], matrix, null);
        }
        if (MemoryBoard.cardState[6] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 2.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[21], matrix, null);
        }
        else if (MemoryBoard.cardState[6] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 2.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[6], matrix, null);
        }
        if (MemoryBoard.cardState[7] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 3.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[22], matrix, null);
        }
        else if (MemoryBoard.cardState[7] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 3.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[7], matrix, null);
        }
        if (MemoryBoard.cardState[8] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 4.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[23], matrix, null);
        }
        else if (MemoryBoard.cardState[8] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 4.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[8], matrix, null);
        }
        if (MemoryBoard.cardState[9] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 5.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[24], matrix, null);
        }
        else if (MemoryBoard.cardState[9] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 5.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[9], matrix, null);
        }
        // Card 10 uses column one's x again, and its bobOffset starts at 250.
        if (MemoryBoard.cardState[10] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[25], matrix, null);
        }
        else if (MemoryBoard.cardState[10] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[10], matrix, null);
        }
        if (MemoryBoard.cardState[11] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 2.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[26], matrix, null);
        }
        else if (MemoryBoard.cardState[11] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 2.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[11], matrix, null);
        }
        if (MemoryBoard.cardState[12] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 3.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[27], matrix, null);
        }
        else if (MemoryBoard.cardState[12] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 3.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[12], matrix, null);
        }
        if (MemoryBoard.cardState[13] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 4.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[28], matrix, null);
        }
        else if (MemoryBoard.cardState[13] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 4.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[13], matrix, null);
        }
        if (MemoryBoard.cardState[14] == 1) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 5.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            // Card 14 in state 1 uses face 29, the highest index cardFaces must hold.
            canvas.drawBitmap(MemoryBoard.cardFaces[29], matrix, null);
        }
        else if (MemoryBoard.cardState[14] == 2) {
            matrix.set(BitmapUtils.scaleMatrix);
            matrix.postTranslate(MemoryBoard.layout.frameStepX * 5.0f, bobOffset);
            canvas.drawBitmap(MemoryBoard.cardFrames[4], matrix, null);
            canvas.drawBitmap(MemoryBoard.cardFaces[14], matrix, null);
        }
        // The backButton is drawn last so that it stays above the cards.
        MemoryBoard.drawMatrix.set(BitmapUtils.scaleMatrix);
        // The backButton's place comes from the layout cursor that initLayout sets.
        MemoryBoard.drawMatrix.postTranslate(MemoryBoard.layout.cursorX, MemoryBoard.layout.cursorY);
        canvas.drawBitmap(MemoryBoard.backButton, MemoryBoard.drawMatrix, null);
    }
    
    //按 854x480 基准设置棋盘坐标
    static void initLayout() {
        // The backButton at (764, 414) sits inside the back button zone of handleTouch.
        MemoryBoard.layout.setCursor(BitmapUtils.scaleByWidth854(764.0f), BitmapUtils.scaleByHeight480(414.0f));
        // Card back columns sit at design x 322, 422, 522, 622 and 722, each 12 units right of the
        // left edge of its touch zone in handleTouch (310, 410, 510, 610, 710). Every value goes
        // through scaleByWidth854 or scaleByHeight480 because draw applies these offsets after the
        // scale.
        MemoryBoard.layout.setColumns1And2(BitmapUtils.scaleByWidth854(322.0f), BitmapUtils.scaleByWidth854(422.0f));
        MemoryBoard.layout.setColumns3And4(BitmapUtils.scaleByWidth854(522.0f), BitmapUtils.scaleByWidth854(622.0f));
        // The fifth column and the first row are set in one call; row one's 113 lies 13 units
        // below its touch zone top of 100.
        MemoryBoard.layout.setColumn5AndRow1(BitmapUtils.scaleByWidth854(722.0f), BitmapUtils.scaleByHeight480(113.0f));
        // Rows two and three at 217 and 321 lie 7 and 11 units below their zone tops of 210 and
        // 310.
        MemoryBoard.layout.setRows2And3(BitmapUtils.scaleByHeight480(217.0f), BitmapUtils.scaleByHeight480(321.0f));
        // draw multiplies frameStepX by the column number, 1 to 5, which gives the chosen card a
        // design x from 100 to 500.
        MemoryBoard.layout.setFrameStep(BitmapUtils.scaleByWidth854(100.0f), BitmapUtils.scaleByHeight480(200.0f));
    }
    
    /**
     * Sets canRestart back to true after the back button in handleTouch has cleared it.
     */
    static void allowRestart() {
        MemoryBoard.canRestart = true;
    }
}
