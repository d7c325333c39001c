/*
 * Draws the shop and upgrade screen and turns taps on it into spending of the saved gold.
 * initLayout scales fixed reference coordinates into hit rectangles and digit panels and loads the
 * dialog bitmaps. drawGame then paints the base sprite, the gold count and the page chosen by
 * currentPage: pages 0 to 3 each raise one saved level (energy, health, attack, defense) and page
 * 4 is the weapon forge; the menu and the three buy dialogs are painted on top, and onTouch routes
 * each event through the same layers in the same priority order. The two methods share static
 * state: press flags set on ACTION_DOWN hide a button's hint in drawGame and are cleared on
 * ACTION_UP by resetSlotFlags, while purchases change LevelMapScreen.saveData and dialog choices
 * go out as Messages to GameViewActivity.gameHandler. initLayout must run after sprites is filled
 * and before page 4 is drawn or touched, and startGame and the home button start the BitmapLoader
 * and BitmapRecycler threads.
 */
package com.a.a.a.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;

import com.game.screen.LevelMapScreen;
import com.a.a.storage.DataSaver;
import com.a.a.storage.SizeCalculator;
import com.game.media.BitmapUtils;
import com.game.media.BoardLayout;
import com.game.media.SoundPlayer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.GameViewActivity;
import com.cyletia.timer.R;

import java.util.HashMap;

/**
 * 商店与升级界面的绘制和触摸处理
 */

public final class GameScreen
{
    /**
     * Gates everything drawGame paints, including the dialogs. The home-page branch of onTouch
     * also requires it, and both home buttons and startGame set it to false.
     */
    public static boolean gameRunning = false;

    /**
     * Sprite sheet indexed by position: 0 is painted first over the whole screen, 1 to 5 are the
     * page panels, 7 the upgrade highlight, 9 the level pip, 10, 11 and 17 digit strips, 12 sets
     * the forge cell width, 15 the unpressed buy button and 16 the slot lock.
     */
    public static Bitmap[] sprites;
    /**
     * Frames 0 to 5 are shown during the forge notice, chosen by animState in drawGame.
     */
    static Bitmap[] flashFrames;
    /**
     * Frame 0 fades out after a forge purchase, frame 1 marks the selected forge slot, and frames
     * 2 and 3 replace the buy button when isStarFull holds, picked by canClaimGift.
     */
    static Bitmap[] overlayFrames;
    /**
     * -1 is the home page with the tabs, 0 to 3 the level pages and 4 the forge; drawGame and
     * onTouch both switch on it.
     */
    public static byte currentPage = -1; // 打开的面板
    /**
     * Step counter for drawUpgradeHighlight, cycling 0, 1, 2, 3 and back to 0.
     */
    private static byte flashStep = 0;
    /**
     * Skill number of the selected forge slot, one of 1 to 6 or 8. Opening the forge sets 6,
     * closing sets 0, which matches no case in drawGame, so no slot is marked.
     */
    public static byte activeSkill = 6;

    /**
     * Rebuilt on each initLayout call as scaleMatrix shifted to the home button's top-left corner.
     */
    private static Matrix baseMatrix;
    /**
     * Checked on release on the home page; homeButtonAltRect below gets the same coordinates and
     * is checked on the forge page.
     */
    private static final RectF homeButtonRect = new RectF();  // 回到首页
    private static final RectF homeButtonAltRect = new RectF();  // 回到首页

    /**
     * Only left and top are read: the first level pip is drawn there and later pips step right
     * from it.
     */
    private static final RectF heartRect = new RectF();
    /**
     * Tab rectangles of the home page. The top tab opens page 0, the left tab page 2 and the
     * middle tab page 3, while a release in the bottom or centre tab changes nothing.
     */
    private static final RectF tabRectTop = new RectF(); // 顶部tab
    private static final RectF tabRectMid = new RectF();
    private static final RectF tabRectLeft = new RectF();
    private static final RectF tabRectBottom = new RectF();
    private static final RectF tabRectCenter = new RectF();
    /**
     * Opens page 4 from the home page. closeRectAlt gets the same coordinates and leaves page 4,
     * so the same corner toggles the forge.
     */
    private static final RectF forgeTabRect = new RectF();
    private static final RectF closeRectAlt = new RectF();
    private final static RectF shopPageRect = new RectF();
    /**
     * Copies scaleMatrix when the class loads, and initLayout appends a translation to it. The
     * matrix is not rebuilt, so every further initLayout call adds another shift of the same size.
     */
    private static final Matrix iconMatrix = new Matrix(BitmapUtils.scaleMatrix);
    /**
     * On pages other than 4, a release here returns to the home page and clears the press flags.
     */
    private static final RectF backRect = new RectF(); // 返回键部分
    private static final RectF helpRect = new RectF();

    /**
     * A press here hides the highlight of pages 0 to 3, a release buys the next level, and
     * drawUpgradeHighlight draws at its top-left corner.
     */
    private static final RectF actionRect = new RectF(); // 升级按钮
    private static final RectF markRect = new RectF();

    /**
     * A release here on the home page opens the menu.
     */
    private static final RectF openShopRect = new RectF();
    /**
     * Tested before the page branches of onTouch: a release inside it on any page but home skips
     * all page handling for that event.
     */
    private static final RectF openShopRectAlt = new RectF();
    /**
     * On page 4 a release here raises showBuyDialog.
     */
    private static final RectF purchaseRect = new RectF();

    /**
     * Created and shown by startGame.
     */
    static ProgressDialog waitDialog;
    /**
     * Extra gap between level pips: pip n is drawn at heartRect.left + n * (1 + iconSpacing), so
     * with iconSpacing 24 the third pip (n = 2) sits 50 pixels right of the first.
     */
    static float iconSpacing; // 一级界面的lock 的间隔

    /**
     * Needs sprites filled at least up to index 17 and GameView.hostActivity set, because it reads
     * sprite sizes and decodes resources. It also allocates the seven entries of slotRects and
     * purchaseSlotRects, which stay null until it runs.
     */
    public static void initLayout()
    {
        // The home button's edges in reference units; the alternate button reuses the same
        // numbers, so both rectangles cover the same area.
        final float homeBtnL = BitmapUtils.scaleByWidth854(713);
        final float homeBtnT = BitmapUtils.scaleByHeight480(429);
        final float homeBtnR = BitmapUtils.scaleByWidth854(843);
        final float homeBtnB = BitmapUtils.scaleByHeight480(476);
        final float homeBtnAltL = BitmapUtils.scaleByWidth854(713);
        final float homeBtnAltT = BitmapUtils.scaleByHeight480(429);
        final float homeBtnAltR = BitmapUtils.scaleByWidth854(843);
        final float homeBtnAltB = BitmapUtils.scaleByHeight480(476);
        // A fresh copy on each call, so unlike iconMatrix this one does not build up translations.
        baseMatrix = new Matrix(BitmapUtils.scaleMatrix);
        baseMatrix.postTranslate(homeBtnL, homeBtnT);
        // Each tab is given as origin plus size before scaling; the top tab spans x 553 to 717 and
        // y 157 to 268 in reference units.
        tabRectTop.set(
                BitmapUtils.scaleByWidth854(553), BitmapUtils.scaleByHeight480(157),
                BitmapUtils.scaleByWidth854(553 + 164), BitmapUtils.scaleByHeight480(157 + 111));
        tabRectMid.set(
                BitmapUtils.scaleByWidth854(346), BitmapUtils.scaleByHeight480(157),
                BitmapUtils.scaleByWidth854(346 + 160), BitmapUtils.scaleByHeight480(157 + 111));
        tabRectLeft.set(
                BitmapUtils.scaleByWidth854(136), BitmapUtils.scaleByHeight480(157),
                BitmapUtils.scaleByWidth854(136 + 162), BitmapUtils.scaleByHeight480(157 + 111));
        tabRectBottom.set(
                BitmapUtils.scaleByWidth854(115), BitmapUtils.scaleByHeight480(257),
                BitmapUtils.scaleByWidth854(115 + 137), BitmapUtils.scaleByHeight480(257 + 93));
        // The centre tab and shopPageRect scale their x values with the 800-wide helper, while
        // their neighbours use the 854-wide one.
        tabRectCenter.set(
                BitmapUtils.scaleByWidth800(262), BitmapUtils.scaleByHeight480(257),
                BitmapUtils.scaleByWidth800(262 + 138), BitmapUtils.scaleByHeight480(257 + 93));
        shopPageRect.set(
                BitmapUtils.scaleByWidth800(463), BitmapUtils.scaleByHeight480(174),
                BitmapUtils.scaleByWidth800(463 + 128), BitmapUtils.scaleByHeight480(174 + 125));
        // Same box as closeRectAlt on the next statement.
        forgeTabRect.set(
                BitmapUtils.scaleByWidth854(680), BitmapUtils.scaleByHeight480(8),
                BitmapUtils.scaleByWidth854(680 + 160), BitmapUtils.scaleByHeight480(8 + 48));
        closeRectAlt.set(
                BitmapUtils.scaleByWidth854(680), BitmapUtils.scaleByHeight480(8),
                BitmapUtils.scaleByWidth854(680 + 160), BitmapUtils.scaleByHeight480(8 + 48));
        // Shifts iconMatrix and overlayMatrix from their current state, so these two grow by one
        // more offset on every call.
        iconMatrix.postTranslate(BitmapUtils.scaleByWidth854(422), BitmapUtils.scaleByHeight480(139));
        overlayMatrix.postTranslate(BitmapUtils.scaleByWidth854(562), BitmapUtils.scaleByHeight480(240));
        // backRect's right and bottom come to 631 and 126 in reference units, from 721 - 90 and
        // 169 - 43.
        backRect.set(BitmapUtils.scaleByWidth854(547), BitmapUtils.scaleByHeight480(43),
                BitmapUtils.scaleByWidth854(721 + -90), BitmapUtils.scaleByHeight480(169 + -43));
        // helpRect mixes the two width helpers: its left edge uses the 854 scale and its right
        // edge (800) the 800 scale.
        helpRect.set(BitmapUtils.scaleByWidth854(700), BitmapUtils.scaleByHeight480(0),
                BitmapUtils.scaleByWidth800(660 + 140), BitmapUtils.scaleByHeight480(73 + 32));
        homeButtonRect.set(homeBtnL, homeBtnT, homeBtnR, homeBtnB);
        homeButtonAltRect.set(homeBtnAltL, homeBtnAltT, homeBtnAltR, homeBtnAltB);
        // Only the top-left of this 24 by 22 box is used, as the anchor of the pip row.
        heartRect.set(
                BitmapUtils.scaleByWidth854(291), BitmapUtils.scaleByHeight480(312),
                BitmapUtils.scaleByWidth854(291 + 24), BitmapUtils.scaleByHeight480(312 + 22));
        actionRect.set(
                BitmapUtils.scaleByWidth854(438), BitmapUtils.scaleByHeight480(386),
                BitmapUtils.scaleByWidth854(438 + 135), BitmapUtils.scaleByHeight480(386 + 55));
        markRect.set(BitmapUtils.scaleByWidth854(340), BitmapUtils.scaleByHeight480(304),
                BitmapUtils.scaleByWidth854(366), BitmapUtils.scaleByHeight480(328));
        // The gold digits use a strip split into ten equal cells, so cell width is the strip width
        // over ten; a 200-pixel strip gives 20-pixel digits.
        levelPanel.setOrigin(BitmapUtils.scaleByWidth854(155), BitmapUtils.scaleByHeight480(100));
        levelPanel.setCellSize(sprites[10].getWidth() / 10.0F, sprites[10].getHeight());
        levelPanel.setCostOrigin(BitmapUtils.scaleByWidth854(421), BitmapUtils.scaleByHeight480(257));
        levelPanel.setCostCellSize(sprites[11].getWidth() / 10.0F, sprites[11].getHeight());
        // Set directly because the drawing code reads costY for the cost row's top while costX
        // comes from setCostOrigin.
        levelPanel.costY = BitmapUtils.scaleByHeight480(283);
        levelPanel.setOffset(BitmapUtils.scaleByWidth854(477), BitmapUtils.scaleByHeight480(370));
        // Same values as levelPanel; page 4 draws its gold count through this copy.
        levelPanelAlt.setOrigin(BitmapUtils.scaleByWidth854(155), BitmapUtils.scaleByHeight480(100));
        levelPanelAlt.setCellSize(sprites[10].getWidth() / 10.0F, sprites[10].getHeight());
        levelPanelAlt.setCostOrigin(BitmapUtils.scaleByWidth854(421), BitmapUtils.scaleByHeight480(257));
        levelPanelAlt.setCostCellSize(sprites[11].getWidth() / 10.0F, sprites[11].getHeight());
        levelPanelAlt.costY = BitmapUtils.scaleByHeight480(283);
        levelPanelAlt.setOffset(BitmapUtils.scaleByWidth854(477), BitmapUtils.scaleByHeight480(370));
        // forgePanel's offset of 145 by 48 reference units is added to every slot rectangle when
        // page 4 places costs, locks and digits.
        forgePanel.setOrigin(BitmapUtils.scaleByWidth854(126), BitmapUtils.scaleByHeight480(163));
        forgePanel.setCellSize(sprites[12].getWidth(), BitmapUtils.scaleByHeight480(352));
        forgePanel.setCostOrigin(BitmapUtils.scaleByWidth854(335), BitmapUtils.scaleByWidth854(453 + 94));
        forgePanel.setCostCellSize(BitmapUtils.scaleByWidth854(69), BitmapUtils.scaleByHeight480(19));
        forgePanel.setLevelCellSize(BitmapUtils.scaleByWidth854(50), BitmapUtils.scaleByHeight480(13));
        forgePanel.setOffset(BitmapUtils.scaleByWidth854(43 + 102), BitmapUtils.scaleByHeight480(48));
        // The forge digit strip is sprites[17] in ten cells; originX here is also the left edge
        // from which the forge notice frames slide.
        forgeDigitPanel.setCellSize(sprites[17].getWidth() / 10.0F, sprites[17].getHeight());
        forgeDigitPanel.setOrigin(BitmapUtils.scaleByWidth854(298), BitmapUtils.scaleByWidth854(305 + -72));

        // Allocation has to happen here because the arrays are created with null entries; drawing
        // or touching page 4 before this loop would throw NullPointerException.
        for (int idx = 0; idx < slotRects.length; idx++) {
            slotRects[idx] = new RectF();
            purchaseSlotRects[idx] = new RectF();
        }
        // Array order differs from screen order: the top row holds slots 3, 2, 4, 0 at x 107, 270,
        // 436, 602 and the bottom row slots 1, 5, 6 at x 107, 270, 438, each about 110 by 55.
        slotRects[3].set(BitmapUtils.scaleByWidth854(107), BitmapUtils.scaleByHeight480(145),
                BitmapUtils.scaleByWidth854(107 + 110), BitmapUtils.scaleByHeight480(145 + 55));
        slotRects[2].set(BitmapUtils.scaleByWidth854(270), BitmapUtils.scaleByHeight480(145),
                BitmapUtils.scaleByWidth854(270 + 110), BitmapUtils.scaleByHeight480(145 + 55));
        slotRects[4].set(BitmapUtils.scaleByWidth854(436), BitmapUtils.scaleByHeight480(145),
                BitmapUtils.scaleByWidth854(436 + 110), BitmapUtils.scaleByHeight480(145 + 55));
        slotRects[0].set(BitmapUtils.scaleByWidth854(602), BitmapUtils.scaleByHeight480(145),
                BitmapUtils.scaleByWidth854(602 + 110), BitmapUtils.scaleByHeight480(145 + 55));
        slotRects[1].set(BitmapUtils.scaleByWidth854(107), BitmapUtils.scaleByHeight480(280),
                BitmapUtils.scaleByWidth854(107 + 110), BitmapUtils.scaleByHeight480(280 + 55));
        slotRects[5].set(BitmapUtils.scaleByWidth854(270), BitmapUtils.scaleByHeight480(280),
                BitmapUtils.scaleByWidth854(270 + 110), BitmapUtils.scaleByHeight480(280 + 55));
        slotRects[6].set(BitmapUtils.scaleByWidth854(438), BitmapUtils.scaleByHeight480(280),
                BitmapUtils.scaleByWidth854(438 + 109), BitmapUtils.scaleByHeight480(280 + 55));
        // Purchase buttons sit under the slot of the same index, about 80 by 26, with tops at y
        // 234 for the upper row and 370 for the lower.
        purchaseSlotRects[3].set(BitmapUtils.scaleByWidth854(137), BitmapUtils.scaleByHeight480(234),
                BitmapUtils.scaleByWidth854(137 + 80), BitmapUtils.scaleByHeight480(234 + 26));
        purchaseSlotRects[2].set(BitmapUtils.scaleByWidth854(302), BitmapUtils.scaleByHeight480(234),
                BitmapUtils.scaleByWidth854(302 + 78), BitmapUtils.scaleByHeight480(234 + 26));
        purchaseSlotRects[4].set(BitmapUtils.scaleByWidth854(469), BitmapUtils.scaleByHeight480(234),
                BitmapUtils.scaleByWidth854(469 + 77), BitmapUtils.scaleByHeight480(234 + 26));
        purchaseSlotRects[0].set(BitmapUtils.scaleByWidth854(634), BitmapUtils.scaleByHeight480(234),
                BitmapUtils.scaleByWidth854(634 + 78), BitmapUtils.scaleByHeight480(234 + 26));
        purchaseSlotRects[1].set(BitmapUtils.scaleByWidth854(137), BitmapUtils.scaleByHeight480(370),
                BitmapUtils.scaleByWidth854(137 + 80), BitmapUtils.scaleByHeight480(370 + 26));
        purchaseSlotRects[5].set(BitmapUtils.scaleByWidth854(302), BitmapUtils.scaleByHeight480(370),
                BitmapUtils.scaleByWidth854(302 + 78), BitmapUtils.scaleByHeight480(370 + 26));
        purchaseSlotRects[6].set(BitmapUtils.scaleByWidth854(469), BitmapUtils.scaleByHeight480(370),
                BitmapUtils.scaleByWidth854(469 + 77), BitmapUtils.scaleByHeight480(370 + 26));
        // The bottom edge is the absolute 390 rather than an origin plus height like most
        // rectangles here.
        openShopRect.set(
                BitmapUtils.scaleByWidth854(590), BitmapUtils.scaleByHeight480(280),
                BitmapUtils.scaleByWidth854(590 + 140), BitmapUtils.scaleByHeight480(390));
        openShopRectAlt.set(
                BitmapUtils.scaleByWidth800(623), BitmapUtils.scaleByHeight480(101),
                BitmapUtils.scaleByWidth800(623 + 107), BitmapUtils.scaleByHeight480(230));

        // Each decode uses GameView.hostActivity as context, so that field must be set before
        // initLayout; until then these bitmaps are null and drawGame cannot paint the menu or
        // dialogs.
        bundleBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_jjlb);
        reliveBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_relive);
        unlockCuiziBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_unlockcuizi);
        yjmjBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_yjmj);
        continueBitmap1 = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_continue_1);
        continueBitmap2 = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_continue_2);
        maskBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_mask);
        wqlbBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_wqlb);
        moneyBuyBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_moneybuy);

        // These four rectangles get raw numbers with no scaling, unlike the cancel and confirm
        // boxes set next.
        buttonRect1.set(257, 335, 353, 390);
        buttonRect2.set(445, 335, 544, 390);
        menuCloseRect.set(511, 14, 570, 58);
        adRect1.set(270, 365, 400, 410);
        adRect2.set(467, 365, 595, 410);
        // Sets the same values the field initialisers already gave cancelRect and confirmRect.
        cancelRect.set(BitmapUtils.scaleByWidth854(260), BitmapUtils.scaleByHeight480(375),
                BitmapUtils.scaleByWidth854(395), BitmapUtils.scaleByHeight480(425));
        confirmRect.set(BitmapUtils.scaleByWidth854(460), BitmapUtils.scaleByHeight480(375),
                BitmapUtils.scaleByWidth854(590), BitmapUtils.scaleByHeight480(425));
        // Raw, unscaled origins.
        topPanel.setOrigin(208, 57);
        bottomPanel.setOrigin(104, 83);
        // Both boxes end at reference y 249: 136 + 113 for the first and 137 + 112 for the second,
        // whose top is 112.
        menuOpenRect1.set(BitmapUtils.scaleByWidth854(197), BitmapUtils.scaleByHeight480(136),
                BitmapUtils.scaleByWidth854(197 + 204), BitmapUtils.scaleByHeight480(136 + 113));
        menuOpenRect2.set(BitmapUtils.scaleByWidth854(488), BitmapUtils.scaleByHeight480(112),
                BitmapUtils.scaleByWidth854(488 + 207), BitmapUtils.scaleByHeight480(137 + 112));
        // Three boxes in a row, each 120 units tall; a release in one while the menu is open sends
        // message arg1 3, 4 or 5.
        featureRect1.set(BitmapUtils.scaleByWidth854(125), BitmapUtils.scaleByHeight480(270),
                BitmapUtils.scaleByWidth854(125 + 175), BitmapUtils.scaleByHeight480(270 + 120));
        featureRect2.set(BitmapUtils.scaleByWidth854(348), BitmapUtils.scaleByHeight480(270),
                BitmapUtils.scaleByWidth854(348 + 177), BitmapUtils.scaleByHeight480(270 + 120));
        featureRect3.set(BitmapUtils.scaleByWidth854(568), BitmapUtils.scaleByHeight480(270),
                BitmapUtils.scaleByWidth854(568 + 177), BitmapUtils.scaleByHeight480(270 + 120));
        // menuCloseRectAlt gets the same box and closes the menu on release.
        bottomRect.set(BitmapUtils.scaleByWidth854(715), BitmapUtils.scaleByHeight480(429),
                BitmapUtils.scaleByWidth854(715 + 130), BitmapUtils.scaleByHeight480(429 + 46));
        menuCloseRectAlt.set(BitmapUtils.scaleByWidth854(715), BitmapUtils.scaleByHeight480(429),
                BitmapUtils.scaleByWidth854(715 + 130), BitmapUtils.scaleByHeight480(429 + 46));
        purchaseRect.set(BitmapUtils.scaleByWidth854(572), BitmapUtils.scaleByHeight480(430),
                BitmapUtils.scaleByWidth854(572 + 128), BitmapUtils.scaleByHeight480(430 + 50));
        // White text at a 20-pixel size.
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(20);
        // drawGame sets these two flags again before painting each dialog.
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
    }

    /**
     * Loaded by initLayout and null until then; drawGame paints moneyBuyBitmap while menuOpen, and
     * mask plus one offer bitmap per buy dialog.
     */
    public static Bitmap moneyBuyBitmap = null;
    public static Bitmap bundleBitmap = null;
    public static Bitmap reliveBitmap = null;
    public static Bitmap unlockCuiziBitmap = null;
    public static Bitmap yjmjBitmap = null;
    public static Bitmap continueBitmap1 = null;
    public static Bitmap continueBitmap2 = null;
    public static Bitmap maskBitmap = null;
    public static Bitmap wqlbBitmap = null;
    public static Bitmap extraBitmap = null;
    public final static RectF buttonRect1 = new RectF();
    public final static RectF buttonRect2 = new RectF();
    public final static RectF menuCloseRect = new RectF();
    public final static RectF menuCloseRectAlt = new RectF();
    // Placed from the start: the level's hammer offer uses them before any shop or relive has.
    public final static RectF cancelRect = new RectF(BitmapUtils.scaleByWidth854(260), BitmapUtils.scaleByHeight480(375),
            BitmapUtils.scaleByWidth854(395), BitmapUtils.scaleByHeight480(425));
    /**
     * Hit boxes of the buy dialogs; they lie side by side (x 260 to 395 and 460 to 590 in
     * reference units), so one release hits at most one of them.
     */
    public final static RectF confirmRect = new RectF(BitmapUtils.scaleByWidth854(460), BitmapUtils.scaleByHeight480(375),
            BitmapUtils.scaleByWidth854(590), BitmapUtils.scaleByHeight480(425));
    public final static RectF adRect1 = new RectF();
    public final static RectF adRect2 = new RectF();
    public final static RectF menuOpenRect1 = new RectF();
    public final static RectF menuOpenRect2 = new RectF();
    public final static RectF featureRect1 = new RectF();
    public final static RectF featureRect2 = new RectF();
    public final static RectF featureRect3 = new RectF();
    public final static RectF bottomRect = new RectF();
    /**
     * Origins are set by initLayout with raw reference values.
     */
    public static BoardLayout topPanel = new BoardLayout();
    public static BoardLayout bottomPanel = new BoardLayout();
    /**
     * Marked volatile so a write made on one thread, such as the recycler or loader, is seen by
     * the thread drawing or handling touches.
     */
    static volatile boolean bitmapsReleased = true;
    public static Paint textPaint = new Paint();
    public static Paint drawPaint = new Paint();

    /**
     * Zeroing animTicks gives the new state a fresh run: advanceFlash resets animState to 0 on its
     * 41st call after this, so a notice started with state 3 shows flashFrames[0] for 41 drawn
     * frames of page 4.
     */
    public static void setAnimState(byte state)
    {
        animState = state;
        animTicks = 0;
    }

    /**
     * Restarts the page 4 fade at full alpha, anchored with its top-left corner at (x, y); callers
     * pass a slot's horizontal centre and top edge.
     */
    private static void setOverlayOffset(float x, float y)
    {
        overlayAlpha = 255;
        overlayOffset.set(BitmapUtils.scaleMatrix);
        overlayOffset.postTranslate(x, y);
    }

    /**
     * Index to skill: 0 to 3, 1 to 2, 2 to 4, 3 to 6, 4 to 1, 5 to 5, 6 to 8. touch selection,
     * purchase handling and the drawGame notice all use this mapping.
     */
    static final RectF[] slotRects = new RectF[7]; // 7个打造的lock坐标
    /**
     * Same index order as slotRects, one buy button per slot.
     */
    private final static RectF[] purchaseSlotRects = new RectF[7];
    /**
     * Cleared only by clearSlotDone; resetSlotFlags leaves it alone.
     */
    private final static boolean[] slotSelected = new boolean[7];
    /**
     * Set on ACTION_DOWN when the slot is affordable; while true drawGame skips the buy sprite, so
     * the button looks pressed until the release clears it.
     */
    private static boolean[] slotPurchased = new boolean[7];
    /**
     * Set when a purchase is applied on release, and cleared by resetSlotFlags at the end of that
     * same release.
     */
    private static boolean[] slotBought = new boolean[7];
    /**
     * One entry per level page 0 to 3, set when that page's upgrade is applied and cleared on
     * release.
     */
    private static boolean[] slotAttempted = new boolean[4];
    /**
     * One entry per level page 0 to 3, set by a press in actionRect; while set, pages 0, 2 and 3
     * and page 1 below level 10 skip the highlight.
     */
    private static boolean[] slotHinted = new boolean[4];
    /**
     * Horizontal slide of the notice frames, kept within 0 to 20 by advanceFlash.
     */
    private static int flashOffset;
    private static byte animTicks;
    private static boolean flashDirectionUp;
    private static int tickCounter = 0;
    /**
     * Incremented once per drawGame call that paints the base sprite.
     */
    static int frameCount = 0;
    public static boolean gameStateFlag = false;
    static boolean resetPending;
    private static byte animState;

    /**
     * Paints one frame: base sprite and gold, then the page body for currentPage, then the menu,
     * then at most one buy dialog, in that order so later layers cover earlier ones. Nothing is
     * drawn while gameRunning is false; the page body also needs sprites.
     */
    public static final void drawGame(Canvas canvas)
    {
        if (gameRunning) {
            // Only the page body depends on sprites; the menu and dialogs below are drawn even
            // when it is null.
            if (sprites != null) {
                canvas.drawBitmap(sprites[0], BitmapUtils.scaleMatrix, null);
                frameCount++;
                // Digits are drawn from the highest index down: index startIndex lands at offset 0
                // and index 0 at startIndex cells, so a three-element array fills cells 0, 1 and 2
                // from index 2 to index 0.
                int[] digits1 = BitmapUtils.digitsReversed6(LevelMapScreen.saveData.gold);
                int startIndex = digits1.length - 1;
                if (currentPage == -1) {
                    for (int idx = startIndex; idx >= 0; idx--) {
                        float baseX = levelPanel.originX;
                        BitmapUtils.drawClipped(canvas, null, baseX + ((startIndex - idx) * levelPanel.cellWidth),
                                levelPanel.originY, levelPanel.cellWidth, levelPanel.cellHeight,
                                digits1[idx], sprites[10]);
                    }
                }

                switch (currentPage) {
                    case 0:
                        drawGold(canvas);
                        canvas.drawBitmap(sprites[1], BitmapUtils.scaleMatrix, null);
                        // One pip per energy level; with energyLevel 3 pips go at heartRect.left,
                        // left + (1 + iconSpacing) and left + 2 * (1 + iconSpacing).
                        for (int idx = 0; idx < LevelMapScreen.saveData.energyLevel; idx++) {
                            canvas.drawBitmap(sprites[9], heartRect.left + (1.0F + iconSpacing) * idx, heartRect.top, null);
                        }
                        // At level 10 neither cost nor highlight is drawn; below it the level is
                        // the index into the ten-entry cost table, e.g. level 4 shows 2300.
                        if (LevelMapScreen.saveData.energyLevel < 10) {
                            drawUpgradeCost(canvas, costsStageA[LevelMapScreen.saveData.energyLevel]);
                            // The highlight shows only when the gold covers the cost and the
                            // button is not being pressed.
                            if (LevelMapScreen.saveData.gold >= costsStageA[LevelMapScreen.saveData.energyLevel]
                                    && !slotHinted[0]) {
                                drawUpgradeHighlight(canvas);
                            }
                        }
                        break;
                    case 1:
                        canvas.drawBitmap(sprites[4], BitmapUtils.scaleMatrix, null);

                        // Page 1 draws its cost digits inline with the same placement
                        // drawUpgradeCost uses, but at levelPanel.costY.
                        if (LevelMapScreen.saveData.healthLevel < 10) {
                            int[] digits2 = BitmapUtils.digitsReversed6(costsStageB[LevelMapScreen.saveData.healthLevel]);
                            startIndex = digits2.length - 1;
                            for (int idx = startIndex; idx >= 0; idx--) {
                                float baseX = levelPanel.costX;
                                BitmapUtils.drawClipped(canvas, null,
                                        baseX + (levelPanel.costCellWidth * (startIndex - idx)),
                                        levelPanel.costY, levelPanel.costCellWidth, levelPanel.costCellHeight,
                                        digits2[idx], sprites[11]);
                            }
                            // Unlike the other pages, the health page also requires
                            // SizeCalculator.maxHealth and SizeCalculator.health to differ before
                            // it highlights, matching the touch handler's gate.
                            if (LevelMapScreen.saveData.gold >= costsStageB[LevelMapScreen.saveData.healthLevel]
                                    && SizeCalculator.maxHealth != SizeCalculator.health
                                    && !slotHinted[1]) {
                                drawUpgradeHighlight(canvas);
                            }
                        } else if (LevelMapScreen.saveData.healthLevel >= 10) {
                            // 满级后价格每级上涨20%
                            int[] digits2 = BitmapUtils.digitsReversed6(
                                    (int) (costsStageB[9] * (1.0F + (LevelMapScreen.saveData.healthLevel - 10) * 0.2F)));
                            startIndex = digits2.length - 1;
                            for (int idx = startIndex; idx >= 0; idx--) {
                                float baseX = levelPanel.costX;
                                BitmapUtils.drawClipped(canvas, null,
                                        baseX + (levelPanel.costCellWidth * (startIndex - idx)),
                                        levelPanel.costY, levelPanel.costCellWidth, levelPanel.costCellHeight,
                                        digits2[idx], sprites[11]);
                            }
                            // Past level 10 the highlight compares gold with the scaled float cost
                            // and does not consult slotHinted, so a press leaves it showing.
                            if (LevelMapScreen.saveData.gold >= costsStageB[9] * (1.0F + (LevelMapScreen.saveData.healthLevel - 10) * 0.2F)
                                    && SizeCalculator.maxHealth != SizeCalculator.health) {
                                drawUpgradeHighlight(canvas);
                            }
                        }
                        break;
                    case 2:
                        drawGold(canvas);
                        canvas.drawBitmap(sprites[2], BitmapUtils.scaleMatrix, null);
                        // Same layout as page 0, driven by attackLevel and costsStageC.
                        for (int idx = 0; idx < LevelMapScreen.saveData.attackLevel; idx++) {
                            canvas.drawBitmap(sprites[9], heartRect.left + (1.0F + iconSpacing) * idx, heartRect.top, null);
                        }
                        if (LevelMapScreen.saveData.attackLevel < 10) {
                            drawUpgradeCost(canvas, costsStageC[LevelMapScreen.saveData.attackLevel]);
                            if (LevelMapScreen.saveData.gold >= costsStageC[LevelMapScreen.saveData.attackLevel]
                                    && !slotHinted[2]) {
                                drawUpgradeHighlight(canvas);
                            }
                        }
                        break;
                    case 3:
                        drawGold(canvas);
                        canvas.drawBitmap(sprites[3], BitmapUtils.scaleMatrix, null);
                        for (int idx = 0; idx < LevelMapScreen.saveData.defenseLevel; idx++) {
                            canvas.drawBitmap(sprites[9], heartRect.left + (1.0F + iconSpacing) * idx, heartRect.top, null);
                        }
                        // Here the highlight is drawn before the cost digits, so the digits are
                        // painted over it.
                        if (LevelMapScreen.saveData.defenseLevel < 10) {
                            if (LevelMapScreen.saveData.gold >= costsStageD[LevelMapScreen.saveData.defenseLevel]
                                    && !slotHinted[3]) {
                                drawUpgradeHighlight(canvas);
                            }
                            drawUpgradeCost(canvas, costsStageD[LevelMapScreen.saveData.defenseLevel]);
                        }
                        break;
                    case 4:
                        // 武器打造面板
                        canvas.drawBitmap(sprites[5], BitmapUtils.scaleMatrix, null);
                        // A level of 10 reads index 9 of the ten-entry table, e.g. skillLevel3 at
                        // 10 compares against costsWeapon1[9] = 12000; the slot is only decorated
                        // when gold covers that cost.
                        if (LevelMapScreen.saveData.gold >= costsWeapon1[( LevelMapScreen.saveData.skillLevel3==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel3)]) {
                            // With full stars the slot shows overlayFrames[2] when canClaimGift is
                            // true and overlayFrames[3] otherwise; without them the buy sprite is
                            // drawn unless the slot is pressed.
                            if (LevelMapScreen.isStarFull((byte) 3)) {
                                if (LevelMapScreen.canClaimGift((byte) 3)) {
                                    canvas.drawBitmap(overlayFrames[2], purchaseSlotRects[0].left, purchaseSlotRects[0].top, null);
                                } else {
                                    canvas.drawBitmap(overlayFrames[3], purchaseSlotRects[0].left, purchaseSlotRects[0].top, null);
                                }
                            } else if (!slotPurchased[0]) {
                                canvas.drawBitmap(sprites[15], purchaseSlotRects[0].left, purchaseSlotRects[0].top, null);
                            }
                        }
                        // The six blocks below repeat the pattern for the other slots: button 1
                        // with skill 2, 2 with 4, 3 with 6, 4 with 1, 5 with 5 and 6 with 8, each
                        // using its own cost table.
                        if (LevelMapScreen.saveData.gold >= costsWeapon2[( LevelMapScreen.saveData.skillLevel2==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel2)]) {
                            if (LevelMapScreen.isStarFull((byte) 2)) {
                                if (LevelMapScreen.canClaimGift((byte) 2)) {
                                    canvas.drawBitmap(overlayFrames[2], purchaseSlotRects[1].left, purchaseSlotRects[1].top, null);
                                } else {
                                    canvas.drawBitmap(overlayFrames[3], purchaseSlotRects[1].left, purchaseSlotRects[1].top, null);
                                }
                            } else if (!slotPurchased[1]) {
                                canvas.drawBitmap(sprites[15], purchaseSlotRects[1].left, purchaseSlotRects[1].top, null);
                            }
                        }
                        if (LevelMapScreen.saveData.gold >= costsWeapon3[( LevelMapScreen.saveData.skillLevel4==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel4)]) {
                            if (LevelMapScreen.isStarFull((byte) 4)) {
                                if (LevelMapScreen.canClaimGift((byte) 4)) {
                                    canvas.drawBitmap(overlayFrames[2], purchaseSlotRects[2].left, purchaseSlotRects[2].top, null);
                                } else {
                                    canvas.drawBitmap(overlayFrames[3], purchaseSlotRects[2].left, purchaseSlotRects[2].top, null);
                                }
                            } else if (!slotPurchased[2]) {
                                canvas.drawBitmap(sprites[15], purchaseSlotRects[2].left, purchaseSlotRects[2].top, null);
                            }
                        }
                        if (LevelMapScreen.saveData.gold >= costsWeapon4[( LevelMapScreen.saveData.skillLevel6==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel6)]) {
                            if (LevelMapScreen.isStarFull((byte) 6)) {
                                if (LevelMapScreen.canClaimGift((byte) 6)) {
                                    canvas.drawBitmap(overlayFrames[2], purchaseSlotRects[3].left, purchaseSlotRects[3].top, null);
                                } else {
                                    canvas.drawBitmap(overlayFrames[3], purchaseSlotRects[3].left, purchaseSlotRects[3].top, null);
                                }
                            } else if (!slotPurchased[3]) {
                                canvas.drawBitmap(sprites[15], purchaseSlotRects[3].left, purchaseSlotRects[3].top, null);
                            }
                        }
                        if (LevelMapScreen.saveData.gold >= costsWeapon5[( LevelMapScreen.saveData.skillLevel1==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel1)]) {
                            if (LevelMapScreen.isStarFull((byte) 1)) {
                                if (LevelMapScreen.canClaimGift((byte) 1)) {
                                    canvas.drawBitmap(overlayFrames[2], purchaseSlotRects[4].left, purchaseSlotRects[4].top, null);
                                } else {
                                    canvas.drawBitmap(overlayFrames[3], purchaseSlotRects[4].left, purchaseSlotRects[4].top, null);
                                }
                            } else if (!slotPurchased[4]) {
                                canvas.drawBitmap(sprites[15], purchaseSlotRects[4].left, purchaseSlotRects[4].top, null);
                            }
                        }
                        if (LevelMapScreen.saveData.gold >= costsWeapon6[( LevelMapScreen.saveData.skillLevel5==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel5)]) {
                            if (LevelMapScreen.isStarFull((byte) 5)) {
                                if (LevelMapScreen.canClaimGift((byte) 5)) {
                                    canvas.drawBitmap(overlayFrames[2], purchaseSlotRects[5].left, purchaseSlotRects[5].top, null);
                                } else {
                                    canvas.drawBitmap(overlayFrames[3], purchaseSlotRects[5].left, purchaseSlotRects[5].top, null);
                                }
                            } else if (!slotPurchased[5]) {
                                canvas.drawBitmap(sprites[15], purchaseSlotRects[5].left, purchaseSlotRects[5].top, null);
                            }
                        }
                        if (LevelMapScreen.saveData.gold >= costsWeapon7[( LevelMapScreen.saveData.skillLevel8==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel8)]) {
                            if (LevelMapScreen.isStarFull((byte) 8)) {
                                if (LevelMapScreen.canClaimGift((byte) 8)) {
                                    canvas.drawBitmap(overlayFrames[2], purchaseSlotRects[6].left, purchaseSlotRects[6].top, null);
                                } else {
                                    canvas.drawBitmap(overlayFrames[3], purchaseSlotRects[6].left, purchaseSlotRects[6].top, null);
                                }
                            } else if (!slotPurchased[6]) {
                                canvas.drawBitmap(sprites[15], purchaseSlotRects[6].left, purchaseSlotRects[6].top, null);
                            }
                        }
                        float costX;
                        // 价格位置弄下
                        costX = forgePanel.offsetX + slotRects[3].left + (forgeDigitPanel.cellWidth / 2.0F) + -125.0F;
                        // Each cost starts at the slot's left edge plus forgePanel.offsetX and
                        // half a forge digit cell, less 125 pixels, then shifted by scaledDp2;
                        // upper-row costs drop 19 pixels below the slot top plus offsetY.
                        drawCostAt(canvas, costX + BitmapUtils.scaledDp2, slotRects[3].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + 19,
                                costsWeapon4[LevelMapScreen.saveData.skillLevel6==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel6]);
                        costX = forgePanel.offsetX + slotRects[2].left + (forgeDigitPanel.cellWidth / 2.0F) + -125.0F;
                        drawCostAt(canvas, costX + BitmapUtils.scaledDp2, slotRects[2].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + 19,
                                costsWeapon3[LevelMapScreen.saveData.skillLevel4==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel4]);
                        costX = forgePanel.offsetX + slotRects[4].left + (forgeDigitPanel.cellWidth / 2.0F) + -125.0F;
                        drawCostAt(canvas, costX + BitmapUtils.scaledDp2, slotRects[4].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + 19,
                                costsWeapon5[LevelMapScreen.saveData.skillLevel1==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel1]);
                        costX = forgePanel.offsetX + slotRects[0].left + (forgeDigitPanel.cellWidth / 2.0F) + -125.0F;
                        drawCostAt(canvas, costX + BitmapUtils.scaledDp2, slotRects[0].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + 19,
                                costsWeapon1[LevelMapScreen.saveData.skillLevel3==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel3]);
                        costX = forgePanel.offsetX + slotRects[1].left + (forgeDigitPanel.cellWidth / 2.0F) + -125.0F;
                        // Lower-row slots add 25 rather than 19 to their vertical position.
                        drawCostAt(canvas, costX + BitmapUtils.scaledDp2, slotRects[1].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + 25,
                                costsWeapon2[LevelMapScreen.saveData.skillLevel2==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel2]);
                        costX = forgePanel.offsetX + slotRects[5].left + (forgeDigitPanel.cellWidth / 2.0F) + -125.0F;
                        drawCostAt(canvas, costX + BitmapUtils.scaledDp2, slotRects[5].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + 25,
                                costsWeapon6[LevelMapScreen.saveData.skillLevel5==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel5]);
                        // The last slot steps left by a full digit cell and adds a raw 43 pixels
                        // instead of half a cell and scaledDp2.
                        costX = forgePanel.offsetX + slotRects[6].left - forgeDigitPanel.cellWidth + -125.0F;
                        drawCostAt(canvas, costX + 43, slotRects[6].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + 25,
                                costsWeapon7[LevelMapScreen.saveData.skillLevel8==10 ? (byte) 9 : LevelMapScreen.saveData.skillLevel8]);
                        // 锁画下
                        for (int idx = 0; idx < slotRects.length; idx++) {
                            // Each lock sprite sits 20 pixels left of and 5 pixels above the
                            // slot's offset corner.
                            RectF rect = slotRects[idx];
                            canvas.drawBitmap(sprites[16], forgePanel.offsetX + rect.left + -20F, rect.top + forgePanel.offsetY + -5F, null);
                        }
                        // Shows the skill level plus 9, e.g. "12" for skillLevel6 at 3, drawn left
                        // to right from the given point.
                        drawLevelDigits(canvas, forgePanel.offsetX + slotRects[3].left + (forgeDigitPanel.cellWidth / 2.0F) + -20F + BitmapUtils.scaledDp2,
                                slotRects[3].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillLevel6 + 9);
                        drawLevelDigits(canvas, forgePanel.offsetX + slotRects[2].left + (forgeDigitPanel.cellWidth / 2.0F) + -20F + BitmapUtils.scaledDp2,
                                slotRects[2].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillLevel4 + 9);
                        // Slot 4 shows a fixed 10, the same value its purchase writes into
                        // skillCharges1.
                        drawLevelDigits(canvas, forgePanel.offsetX + slotRects[4].left + (forgeDigitPanel.cellWidth / 2.0F) + -20F + BitmapUtils.scaledDp2,
                                slotRects[4].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F, 10);
                        drawLevelDigits(canvas, forgePanel.offsetX + slotRects[0].left + (forgeDigitPanel.cellWidth / 2.0F) + -20F + BitmapUtils.scaledDp2,
                                slotRects[0].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillLevel3 + 9);
                        drawLevelDigits(canvas, forgePanel.offsetX + slotRects[1].left + (forgeDigitPanel.cellWidth / 2.0F) + -20F + BitmapUtils.scaledDp2,
                                slotRects[1].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillLevel2 + 9);
                        drawLevelDigits(canvas, forgePanel.offsetX + slotRects[5].left + (forgeDigitPanel.cellWidth / 2.0F) + -20F + BitmapUtils.scaledDp2,
                                slotRects[5].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillLevel5 + 9);
                        drawLevelDigits(canvas, forgePanel.offsetX + slotRects[6].left + (forgeDigitPanel.cellWidth / 2.0F) + -20F + BitmapUtils.scaledDp2,
                                slotRects[6].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillLevel8 + 9);
                        // 等级位置
                        drawDisplayDigits(canvas, forgePanel.offsetX + slotRects[3].left + (-forgeDigitPanel.cellWidth) + -20F,
                                slotRects[3].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillCharges6);
                        // The skillCharges values are drawn through drawDisplayDigits, which grows
                        // leftward from a point one digit cell left of the slot.
                        drawDisplayDigits(canvas, forgePanel.offsetX + slotRects[2].left + (-forgeDigitPanel.cellWidth) + -20F,
                                slotRects[2].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillCharges4);
                        drawDisplayDigits(canvas, forgePanel.offsetX + slotRects[4].left + (-forgeDigitPanel.cellWidth) + -20F,
                                slotRects[4].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillCharges1);
                        drawDisplayDigits(canvas, forgePanel.offsetX + slotRects[0].left + (-forgeDigitPanel.cellWidth) + -20F,
                                slotRects[0].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillCharges3);
                        drawDisplayDigits(canvas, forgePanel.offsetX + slotRects[1].left + (-forgeDigitPanel.cellWidth) + -20F,
                                slotRects[1].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillCharges2);
                        drawDisplayDigits(canvas, forgePanel.offsetX + slotRects[5].left + (-forgeDigitPanel.cellWidth) + -20F,
                                slotRects[5].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillCharges5);
                        drawDisplayDigits(canvas, forgePanel.offsetX + slotRects[6].left + (-forgeDigitPanel.cellWidth) + -20F,
                                slotRects[6].top + forgePanel.offsetY - BitmapUtils.scaledDp2 + -5F,
                                LevelMapScreen.saveData.skillCharges8);
                        // Fades by 5 per frame, so from 255 the overlay takes 51 frames to reach 0
                        // exactly. The paint's alpha is set after drawing, so each frame uses the
                        // previous value; right after setOverlayOffset the frame draws with
                        // whatever alpha the last fade left.
                        if (overlayAlpha != 0) {
                            canvas.drawBitmap(overlayFrames[0], overlayOffset, alphaPaint);
                            alphaPaint.setAlpha((overlayAlpha -= 5));
                            if (overlayAlpha < 0) {
                                overlayAlpha = 0;
                            }
                        }
                        // 打造出来的提示
                        switch (animState) {
                            // State 0 marks the selected slot with overlayFrames[1] stretched to
                            // its rectangle and sets weaponName every frame; advanceFlash still
                            // runs so the slide keeps moving.
                            case 0:
                                switch (activeSkill) {
                                    case 1:
                                        canvas.drawBitmap(overlayFrames[1], null, slotRects[4], null);
                                        advanceFlash();
                                        weaponName = "木棒";
                                        break;
                                    case 2:
                                        canvas.drawBitmap(overlayFrames[1], null, slotRects[1], null);
                                        advanceFlash();
                                        weaponName = "双节棍";
                                        break;
                                    case 3:
                                        canvas.drawBitmap(overlayFrames[1], null, slotRects[0], null);
                                        advanceFlash();
                                        weaponName = "飞镖";
                                        break;
                                    case 4:
                                        canvas.drawBitmap(overlayFrames[1], null, slotRects[2], null);
                                        advanceFlash();
                                        weaponName = "钢管";
                                        break;
                                    case 5:
                                        canvas.drawBitmap(overlayFrames[1], null, slotRects[5], null);
                                        advanceFlash();
                                        weaponName = "平底锅";
                                        break;
                                    case 6:
                                        canvas.drawBitmap(overlayFrames[1], null, slotRects[3], null);
                                        advanceFlash();
                                        weaponName = "拳套";
                                        break;
                                    case 8:
                                        canvas.drawBitmap(overlayFrames[1], null, slotRects[6], null);
                                        advanceFlash();
                                        weaponName = "大锤子";
                                        break;
                                    // activeSkill 0, set when the forge is closed, or any unlisted
                                    // number marks nothing.
                                    default:
                                        break;
                                }
                                break;
                        // 打造的武器来显示动画效果
                            case 1:
                                // States 1 to 6 each show one notice frame sliding by flashOffset:
                                // 1 uses frame 4, 2 frame 1, 3 frame 0, 4 frame 2, 5 frame 5 and 6
                                // frame 3.
                                canvas.drawBitmap(flashFrames[4], forgeDigitPanel.originX + flashOffset, BitmapUtils.scaledDp2, null);
                                advanceFlash();
                                break;
                            case 2:
                                canvas.drawBitmap(flashFrames[1], forgeDigitPanel.originX + flashOffset, BitmapUtils.scaledDp2, null);
                                advanceFlash();
                                break;
                            case 3:
                                canvas.drawBitmap(flashFrames[0], forgeDigitPanel.originX + flashOffset, BitmapUtils.scaledDp2, null);
                                advanceFlash();
                                break;
                            case 4:
                                canvas.drawBitmap(flashFrames[2], forgeDigitPanel.originX + flashOffset, BitmapUtils.scaledDp2, null);
                                advanceFlash();
                                break;
                            case 5:
                                canvas.drawBitmap(flashFrames[5], forgeDigitPanel.originX + flashOffset, BitmapUtils.scaledDp2, null);
                                advanceFlash();
                                break;
                            case 6:
                                canvas.drawBitmap(flashFrames[3], forgeDigitPanel.originX + flashOffset, BitmapUtils.scaledDp2, null);
                                advanceFlash();
                                break;
                            case 8:
                                // The hammer has no bought notice: its flash only runs out.
                                advanceFlash();
                                break;
                            default:
                                break;
                        }
                        // 金币面板显示
                        if (currentPage != -1) {
                            // Reached only from the page 4 case, so the gold count is drawn here
                            // through levelPanelAlt.
                            digits1 = BitmapUtils.digitsReversed6(LevelMapScreen.saveData.gold);
                            startIndex = digits1.length - 1;
                            for (int idx = startIndex; idx >= 0; idx--) {
                                float baseX = levelPanelAlt.originX;
                                BitmapUtils.drawClipped(canvas, null,
                                        baseX + (levelPanelAlt.cellWidth * (startIndex - idx)),
                                        levelPanelAlt.originY, levelPanelAlt.cellWidth, levelPanelAlt.cellHeight,
                                        digits1[idx], sprites[10]);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            // The menu covers the current page; on the home page the gold digits are drawn again
            // so they stay visible above it.
            if (menuOpen) {
                canvas.drawBitmap(moneyBuyBitmap, BitmapUtils.scaleMatrix, null);
                int[] goldDigits = BitmapUtils.digitsReversed6(LevelMapScreen.saveData.gold);
                int lastIndex = goldDigits.length - 1;
                if (currentPage == -1) {
                    for (int idx = lastIndex; idx >= 0; idx--) {
                        float baseX = levelPanel.originX;
                        BitmapUtils.drawClipped(canvas, null, baseX + ((lastIndex - idx) * levelPanel.cellWidth),
                                levelPanel.originY, levelPanel.cellWidth, levelPanel.cellHeight,
                                goldDigits[idx], sprites[10]);
                    }
                }
            }
            // Only one dialog is painted per frame, in the same priority order onTouch checks:
            // showBuyDialog, then showBuyOther, then showBuyThird, each over the shared mask.
            if (showBuyDialog) {
                canvas.drawBitmap(maskBitmap, BitmapUtils.scaleMatrix, null);
                drawPaint.setAntiAlias(true);
                drawPaint.setDither(true);
                canvas.drawBitmap(yjmjBitmap, BitmapUtils.scaleMatrix, drawPaint);
            } else if (showBuyOther) {
                canvas.drawBitmap(maskBitmap, BitmapUtils.scaleMatrix, null);
                drawPaint.setAntiAlias(true);
                drawPaint.setDither(true);
                canvas.drawBitmap(bundleBitmap, BitmapUtils.scaleMatrix, drawPaint);
            } else if (showBuyThird) {
                canvas.drawBitmap(maskBitmap, BitmapUtils.scaleMatrix, null);
                drawPaint.setAntiAlias(true);
                drawPaint.setDither(true);
                canvas.drawBitmap(wqlbBitmap, BitmapUtils.scaleMatrix, drawPaint);
            }
        }
    }

    /**
     * Places digits left to right from (left, top) with levelPanel's cost cell size and the
     * sprites[11] strip; page 4 passes its per-slot positions here.
     */
    private static final void drawCostAt(Canvas canvas, float left, float top, int value)
    {
        int[] costDigits = BitmapUtils.digitsReversed6(value);
        int startIndex = costDigits.length - 1;
        for (int idx = startIndex; idx >= 0; idx--) {
            BitmapUtils.drawClipped(canvas, null,
                    left + (startIndex - idx) * levelPanel.costCellWidth,
                    top, levelPanel.costCellWidth, levelPanel.costCellHeight,
                    costDigits[idx], sprites[11]);
        }
    }

    /**
     * originX and originY are computed here, but the digits are placed at levelPanel.costX and
     * originY.
     */
    private static final void drawUpgradeCost(Canvas canvas, int value)
    {
        int[] costDigits = BitmapUtils.digitsReversed6(value);
        int startIndex = costDigits.length - 1;
        final float originX = BitmapUtils.scaleByWidth854(380);
        final float originY = BitmapUtils.scaleByHeight480(348);
        // Pages 0, 2 and 3 call this with the cost of their current level, e.g. attackLevel 2
        // passes costsStageC[2] = 1500.
        for (int idx = startIndex; idx >= 0; idx--) {
            float baseX = levelPanel.costX;
            BitmapUtils.drawClipped(canvas, null,
                    baseX + (levelPanel.costCellWidth * (startIndex - idx)),
                    originY, levelPanel.costCellWidth, levelPanel.costCellHeight,
                    costDigits[idx], sprites[11]);
        }
    }

    /**
     * 首页的点击
     */
    public static void onTouch(MotionEvent event)
    {
        // Sentinel far off screen: only ACTION_UP overwrites these, so on any other action every
        // test below that uses ex and ey misses rectangles built from positive scaled coordinates.
        float ex = -100.0F;
        float ey = -100.0F;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                ex = event.getX();
                ey = event.getY();
                break;
            default:
                break;
        }

        // 购买弹框
        if (showBuyDialog) {
            // Confirm posts a Message with arg1 9 to gameHandler and closes the dialog; what the
            // number triggers is decided by the handler.
            if (confirmRect.contains(ex, ey)) {
                Message message = new Message();
                message.arg1 = 9;
                GameViewActivity.gameHandler.sendMessage(message);
                showBuyDialog = false;
            }
            if (cancelRect.contains(ex, ey)) {
                showBuyDialog = false;
            }
        } else if (showBuyOther) {
            // Same flow for the second dialog, posting arg1 6.
            if (confirmRect.contains(ex, ey)) {
                Message message = new Message();
                message.arg1 = 6;
                GameViewActivity.gameHandler.sendMessage(message);
                showBuyOther = false;
            }
            if (cancelRect.contains(ex, ey)) {
                showBuyOther = false;
            }
        } else if (showBuyThird) {
            // Same flow for the third dialog, posting arg1 8.
            if (confirmRect.contains(ex, ey)) {
                Message message = new Message();
                message.arg1 = 8;
                GameViewActivity.gameHandler.sendMessage(message);
                showBuyThird = false;
            }
            if (cancelRect.contains(ex, ey)) {
                showBuyThird = false;
            }

        } else if (menuOpen) {
            // These tests are independent ifs, so a point inside several boxes triggers each.
            // Opening a dialog keeps menuOpen set, and the dialog takes priority on the next
            // touch.
            if (menuOpenRect1.contains(ex, ey)) {
                showBuyOther = true;
            }
            if (menuOpenRect2.contains(ex, ey)) {
                showBuyThird = true;
            }
            // Each feature box posts its own arg1 value (3, 4 or 5) to gameHandler and leaves the
            // menu open.
            if (featureRect1.contains(ex, ey)) {
                Message message = new Message();
                message.arg1 = 3;
                GameViewActivity.gameHandler.sendMessage(message);
            }
            if (featureRect2.contains(ex, ey)) {
                Message message = new Message();
                message.arg1 = 4;
                GameViewActivity.gameHandler.sendMessage(message);
            }
            if (featureRect3.contains(ex, ey)) {
                Message message = new Message();
                message.arg1 = 5;
                GameViewActivity.gameHandler.sendMessage(message);
            }
            if (menuCloseRectAlt.contains(ex, ey)) {
                menuOpen = false;
            }

        // 主页的相关点击
        } else if (ex != -100.0F && ey != -100.0F
                && gameRunning && currentPage == -1) {
            // The shop box is tested first, then the home button, then the tabs, so overlapping
            // boxes resolve in this order.
            if (openShopRect.contains(ex, ey)) {
                menuOpen = true;
            } else if (homeButtonRect.contains(ex, ey)) {
                // 返回主页
                SoundPlayer.playEffect(0);
                // With gameRunning false, later drawGame calls paint nothing while the recycler
                // thread runs.
                gameRunning = false;
                // Bitmaps are released on a background thread before the scene is marked done.
                // Data is saved here only when GameHud is not endless.
                startBitmapRecycler();
                GameView.updatesEnabled = true;
                if (!GameHud.endless) {
                    DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                }
                waitingFlag = false;
            } else if (tabRectTop.contains(ex, ey)) {
                SoundPlayer.playEffect(0);
                currentPage = 0;
            } else if (!tabRectCenter.contains(ex, ey)) {
                // Reached only when the centre tab was missed; a release in the bottom tab also
                // falls through without a change.
                if (tabRectLeft.contains(ex, ey)) {
                    currentPage = 2;
                    SoundPlayer.playEffect(0);
                } else if (tabRectMid.contains(ex, ey)) {
                    SoundPlayer.playEffect(0);
                    currentPage = 3;
                } else if (!tabRectBottom.contains(ex, ey) && forgeTabRect.contains(ex, ey)) {
                    // Opening the forge preselects skill 6, so its first frame marks slot 3.
                    SoundPlayer.playEffect(0);
                    currentPage = 4;
                    activeSkill = 6;
                }
            }
        } else if (!openShopRectAlt.contains(ex, ey)) {
            // Page 4 handles the buy box, the home button, closing, slot selection and the buy
            // buttons; any other page goes to the else branch further down.
            if (currentPage == 4) {
                if (purchaseRect.contains(ex, ey)) {
                    showBuyDialog = true;
                } else if (homeButtonAltRect.contains(ex, ey)) {
                    // 返回主页
                    SoundPlayer.playEffect(0);
                    // Same exit as the home page; the return skips the slot and buy handling for
                    // this event.
                    gameRunning = false;
                    startBitmapRecycler();
                    GameView.updatesEnabled = true;
                    if (!GameHud.endless) {
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                    }
                    waitingFlag = false;
                    return;
                }

                // Closing the forge returns home and sets activeSkill to 0.
                if (closeRectAlt.contains(ex, ey)) {
                    SoundPlayer.playEffect(0);
                    currentPage = -1;
                    activeSkill = 0;
                } else {

                    // A release on a slot selects its skill by the index mapping of slotRects;
                    // only the first hit counts.
                    if (slotRects[0].contains(ex, ey)) {
                        SoundPlayer.playEffect(0);
                        activeSkill = 3;
                    } else if (slotRects[1].contains(ex, ey)) {
                        SoundPlayer.playEffect(0);
                        activeSkill = 2;
                    } else if (slotRects[2].contains(ex, ey)) {
                        SoundPlayer.playEffect(0);
                        activeSkill = 4;
                    } else if (slotRects[3].contains(ex, ey)) {
                        SoundPlayer.playEffect(0);
                        activeSkill = 6;
                    } else if (slotRects[4].contains(ex, ey)) {
                        SoundPlayer.playEffect(0);
                        activeSkill = 1;
                    } else if (slotRects[5].contains(ex, ey)) {
                        SoundPlayer.playEffect(0);
                        activeSkill = 5;
                    } else if (slotRects[6].contains(ex, ey)) {
                        SoundPlayer.playEffect(0);
                        activeSkill = 8;
                    }

                    // Buy buttons are handled on the raw action with fresh coordinates, so presses
                    // are seen here even though ex and ey only hold release positions.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            float pointX = event.getX();
                            float pointY = event.getY();
                            // A press on an affordable button below level 10 sets its pressed
                            // flag; if unaffordable and activateState is 1 the menu opens instead.
                            // At level 10 the press does nothing.
                            if (purchaseSlotRects[0].contains(pointX, pointY)) {
                                SoundPlayer.playEffect(0);
                                if (LevelMapScreen.saveData.skillLevel3 == 10) {

                                } else if (LevelMapScreen.saveData.gold - costsWeapon1[LevelMapScreen.saveData.skillLevel3] >= 0) {
                                    slotPurchased[0] = true;
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                            } else if (purchaseSlotRects[1].contains(pointX, pointY)) {
                                SoundPlayer.playEffect(0);
                                if (LevelMapScreen.saveData.skillLevel2 == 10) {

                                } else if (LevelMapScreen.saveData.gold - costsWeapon2[LevelMapScreen.saveData.skillLevel2] >= 0) {
                                    slotPurchased[1] = true;
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                            } else if (purchaseSlotRects[2].contains(pointX, pointY)) {
                                SoundPlayer.playEffect(0);
                                if (LevelMapScreen.saveData.skillLevel4 == 10) {

                                } else if (LevelMapScreen.saveData.gold - costsWeapon3[LevelMapScreen.saveData.skillLevel4] >= 0) {
                                    slotPurchased[2] = true;
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                            } else if (purchaseSlotRects[3].contains(pointX, pointY)) {
                                SoundPlayer.playEffect(0);
                                if (LevelMapScreen.saveData.skillLevel6 == 10) {

                                } else if (LevelMapScreen.saveData.gold - costsWeapon4[LevelMapScreen.saveData.skillLevel6] >= 0) {
                                    slotPurchased[3] = true;
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                            } else if (purchaseSlotRects[4].contains(pointX, pointY)) {
                                SoundPlayer.playEffect(0);
                                if (LevelMapScreen.saveData.skillLevel1 == 10) {

                                } else if (LevelMapScreen.saveData.gold - costsWeapon5[LevelMapScreen.saveData.skillLevel1] >= 0) {
                                    slotPurchased[4] = true;
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                            } else if (purchaseSlotRects[5].contains(pointX, pointY)) {
                                SoundPlayer.playEffect(0);
                                if (LevelMapScreen.saveData.skillLevel5 == 10) {

                                } else if (LevelMapScreen.saveData.gold - costsWeapon6[LevelMapScreen.saveData.skillLevel5] >= 0) {
                                    slotPurchased[5] = true;
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                            } else if (purchaseSlotRects[6].contains(pointX, pointY)) {
                                SoundPlayer.playEffect(0);
                                if (LevelMapScreen.saveData.skillLevel8 == 10) {

                                } else if (LevelMapScreen.saveData.gold - costsWeapon7[LevelMapScreen.saveData.skillLevel8] >= 0) {
                                    slotPurchased[6] = true;
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            pointX = event.getX();
                            pointY = event.getY();

                            // Release applies the buy. Below level 10, e.g. skillLevel3 2 with
                            // 2000 gold: cost costsWeapon1[2] = 1300 leaves 700, the level becomes
                            // 3, charges 12, and notice state 3 starts over slot 0.
                            if (purchaseSlotRects[0].contains(pointX, pointY)) {
                                if (LevelMapScreen.saveData.skillLevel3 == 10) {
                                    // At level 10 the level stays put: if canClaimGift and gold
                                    // covers costsWeapon1[9] = 12000, that amount is taken and
                                    // charges are reset to 19 with a fade but no notice state.
                                    if (LevelMapScreen.canClaimGift((byte) 3) && (LevelMapScreen.saveData.gold - costsWeapon1[9] >= 0)) {
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon1[9];
                                        LevelMapScreen.saveData.skillCharges3 = (byte) (LevelMapScreen.saveData.skillLevel3 + 9);
                                        setOverlayOffset(slotRects[0].centerX(), slotRects[0].top);
                                    }
                                } else if (LevelMapScreen.saveData.gold - costsWeapon1[LevelMapScreen.saveData.skillLevel3] >= 0
                                        && !slotBought[0]) {
                                    // slotBought is checked before spending so a second match
                                    // within the same release does not buy twice.
                                    slotBought[0] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon1[LevelMapScreen.saveData.skillLevel3];
                                    // The level increments only while below 10, because the
                                    // level-10 case is handled by the branch above. This keeps
                                    // later lookups with skillLevel3 as an index within 0..9 or at the
                                    // capped value 10.
                                    LevelMapScreen.saveData.skillLevel3 = (byte) (LevelMapScreen.saveData.skillLevel3 + 1);
                                    // Charges follow the new level plus 9; SkillTable.applyLevels
                                    // then receives all eight levels, including skillLevel7, which
                                    // no slot here changes.
                                    LevelMapScreen.saveData.skillCharges3 = (byte) (LevelMapScreen.saveData.skillLevel3 + 9);
                                    SkillTable.applyLevels((LevelMapScreen.saveData.skillLevel1), (LevelMapScreen.saveData.skillLevel2), (LevelMapScreen.saveData.skillLevel3), (LevelMapScreen.saveData.skillLevel4), (LevelMapScreen.saveData.skillLevel5), (LevelMapScreen.saveData.skillLevel6), (LevelMapScreen.saveData.skillLevel7), (LevelMapScreen.saveData.skillLevel8));
                                    setAnimState((byte) 3);
                                    setOverlayOffset(slotRects[0].centerX(), slotRects[0].top);
                                    new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.skillLevel3));

                                }
                            } else if (purchaseSlotRects[1].contains(pointX, pointY)) {
                                if (LevelMapScreen.saveData.skillLevel2 == 10) {
                                    if (LevelMapScreen.canClaimGift((byte) 2) && (LevelMapScreen.saveData.gold - costsWeapon2[9] >= 0)) {
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon2[9];
                                        LevelMapScreen.saveData.skillCharges2 = (byte) (LevelMapScreen.saveData.skillLevel2 + 9);
                                        setOverlayOffset(slotRects[1].centerX(), slotRects[1].top);
                                    }
                                } else if (LevelMapScreen.saveData.gold - costsWeapon2[LevelMapScreen.saveData.skillLevel2] >= 0
                                        && !slotBought[1]) {
                                    slotBought[1] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon2[LevelMapScreen.saveData.skillLevel2];
                                    LevelMapScreen.saveData.skillLevel2 = (byte) (LevelMapScreen.saveData.skillLevel2 + 1);
                                    LevelMapScreen.saveData.skillCharges2 = (byte) (LevelMapScreen.saveData.skillLevel2 + 9);
                                    SkillTable.applyLevels((LevelMapScreen.saveData.skillLevel1), (LevelMapScreen.saveData.skillLevel2), (LevelMapScreen.saveData.skillLevel3), (LevelMapScreen.saveData.skillLevel4), (LevelMapScreen.saveData.skillLevel5), (LevelMapScreen.saveData.skillLevel6), (LevelMapScreen.saveData.skillLevel7), (LevelMapScreen.saveData.skillLevel8));
                                    setAnimState((byte) 2);
                                    setOverlayOffset(slotRects[1].centerX(), slotRects[1].top);
                                    new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.skillLevel2));

                                }
                            } else if (purchaseSlotRects[2].contains(pointX, pointY)) {
                                if (LevelMapScreen.saveData.skillLevel4 == 10) {
                                    if (LevelMapScreen.canClaimGift((byte) 4) && (LevelMapScreen.saveData.gold - costsWeapon3[9] >= 0)) {
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon3[9];
                                        LevelMapScreen.saveData.skillCharges4 = (byte) (LevelMapScreen.saveData.skillLevel4 + 9);
                                        setOverlayOffset(slotRects[2].centerX(), slotRects[2].top);
                                    }
                                } else if (LevelMapScreen.saveData.gold - costsWeapon3[LevelMapScreen.saveData.skillLevel4] >= 0
                                        && !slotBought[2]) {
                                    slotBought[2] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon3[LevelMapScreen.saveData.skillLevel4];
                                    LevelMapScreen.saveData.skillLevel4 = (byte) (LevelMapScreen.saveData.skillLevel4 + 1);
                                    LevelMapScreen.saveData.skillCharges4 = (byte) (LevelMapScreen.saveData.skillLevel4 + 9);
                                    SkillTable.applyLevels((LevelMapScreen.saveData.skillLevel1), (LevelMapScreen.saveData.skillLevel2), (LevelMapScreen.saveData.skillLevel3), (LevelMapScreen.saveData.skillLevel4), (LevelMapScreen.saveData.skillLevel5), (LevelMapScreen.saveData.skillLevel6), (LevelMapScreen.saveData.skillLevel7), (LevelMapScreen.saveData.skillLevel8));
                                    setAnimState((byte) 4);
                                    setOverlayOffset(slotRects[2].centerX(), slotRects[2].top);
                                    new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.skillLevel4));

                                }
                            } else if (purchaseSlotRects[3].contains(pointX, pointY)) {
                                if (LevelMapScreen.saveData.skillLevel6 == 10) {
                                    if (LevelMapScreen.canClaimGift((byte) 6) && (LevelMapScreen.saveData.gold - costsWeapon4[9] >= 0)) {
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon4[9];
                                        LevelMapScreen.saveData.skillCharges6 = (byte) (LevelMapScreen.saveData.skillLevel6 + 9);
                                        setOverlayOffset(slotRects[3].centerX(), slotRects[3].top);
                                    }
                                } else if (LevelMapScreen.saveData.gold - costsWeapon4[LevelMapScreen.saveData.skillLevel6] >= 0
                                        && !slotBought[3]) {
                                    slotBought[3] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon4[LevelMapScreen.saveData.skillLevel6];
                                    LevelMapScreen.saveData.skillLevel6 = (byte) (LevelMapScreen.saveData.skillLevel6 + 1);
                                    LevelMapScreen.saveData.skillCharges6 = (byte) (LevelMapScreen.saveData.skillLevel6 + 9);
                                    SkillTable.applyLevels((LevelMapScreen.saveData.skillLevel1), (LevelMapScreen.saveData.skillLevel2), (LevelMapScreen.saveData.skillLevel3), (LevelMapScreen.saveData.skillLevel4), (LevelMapScreen.saveData.skillLevel5), (LevelMapScreen.saveData.skillLevel6), (LevelMapScreen.saveData.skillLevel7), (LevelMapScreen.saveData.skillLevel8));
                                    setAnimState((byte) 6);
                                    setOverlayOffset(slotRects[3].centerX(), slotRects[3].top);
                                    new HashMap<String, String>().put("level", Integer.toString((LevelMapScreen.saveData.skillLevel6)));
                                }
                            } else if (purchaseSlotRects[4].contains(pointX, pointY)) {
                                if (LevelMapScreen.saveData.skillLevel1 == 10) {
                                    if (LevelMapScreen.canClaimGift((byte) 1) && (LevelMapScreen.saveData.gold - costsWeapon5[9] >= 0)) {
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon5[9];
                                        // Skill 1's display is fixed at 10 instead of skillLevel1 + 9, in
                                        // both the capped and the normal branch.
                                        LevelMapScreen.saveData.skillCharges1 = (byte) (10);
                                        setOverlayOffset(slotRects[4].centerX(), slotRects[4].top);
                                    }
                                } else if (LevelMapScreen.saveData.gold - costsWeapon5[LevelMapScreen.saveData.skillLevel1] >= 0
                                        && !slotBought[4]) {
                                    slotBought[4] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon5[LevelMapScreen.saveData.skillLevel1];
                                    LevelMapScreen.saveData.skillLevel1 = (byte) (LevelMapScreen.saveData.skillLevel1 + 1);
                                    LevelMapScreen.saveData.skillCharges1 = (byte) (10);
                                    SkillTable.applyLevels((LevelMapScreen.saveData.skillLevel1), (LevelMapScreen.saveData.skillLevel2), (LevelMapScreen.saveData.skillLevel3), (LevelMapScreen.saveData.skillLevel4), (LevelMapScreen.saveData.skillLevel5), (LevelMapScreen.saveData.skillLevel6), (LevelMapScreen.saveData.skillLevel7), (LevelMapScreen.saveData.skillLevel8));
                                    setAnimState((byte) 1);
                                    setOverlayOffset(slotRects[4].centerX(), slotRects[4].top);
                                    new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.skillLevel1));
                                }
                            } else if (purchaseSlotRects[5].contains(pointX, pointY)) {
                                if (LevelMapScreen.saveData.skillLevel5 == 10) {
                                    if (LevelMapScreen.canClaimGift((byte) 5) && (LevelMapScreen.saveData.gold - costsWeapon6[9] >= 0)) {
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon6[9];
                                        LevelMapScreen.saveData.skillCharges5 = (byte) (LevelMapScreen.saveData.skillLevel5 + 9);
                                        setOverlayOffset(slotRects[5].centerX(), slotRects[5].top);
                                    }
                                } else if (LevelMapScreen.saveData.gold - costsWeapon6[LevelMapScreen.saveData.skillLevel5] >= 0
                                        && !slotBought[5]) {
                                    slotBought[5] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon6[LevelMapScreen.saveData.skillLevel5];
                                    LevelMapScreen.saveData.skillLevel5 = (byte) (LevelMapScreen.saveData.skillLevel5 + 1);
                                    LevelMapScreen.saveData.skillCharges5 = (byte) (LevelMapScreen.saveData.skillLevel5 + 9);
                                    SkillTable.applyLevels((LevelMapScreen.saveData.skillLevel1), (LevelMapScreen.saveData.skillLevel2), (LevelMapScreen.saveData.skillLevel3), (LevelMapScreen.saveData.skillLevel4), (LevelMapScreen.saveData.skillLevel5), (LevelMapScreen.saveData.skillLevel6), (LevelMapScreen.saveData.skillLevel7), (LevelMapScreen.saveData.skillLevel8));
                                    setAnimState((byte) 5);
                                    setOverlayOffset(slotRects[5].centerX(), slotRects[5].top);
                                    new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.skillLevel5));
                                }
                            } else if (purchaseSlotRects[6].contains(pointX, pointY)) {
                                if (LevelMapScreen.saveData.skillLevel8 == 10) {
                                    if (LevelMapScreen.canClaimGift((byte) 8) && (LevelMapScreen.saveData.gold - costsWeapon7[9] >= 0)) {
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon7[9];
                                        LevelMapScreen.saveData.skillCharges8 = (byte) (LevelMapScreen.saveData.skillLevel8 + 9);
                                        setOverlayOffset(slotRects[6].centerX(), slotRects[6].top);
                                    }
                                } else if (LevelMapScreen.saveData.gold - costsWeapon7[LevelMapScreen.saveData.skillLevel8] >= 0
                                        && !slotBought[6]) {
                                    slotBought[6] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsWeapon7[LevelMapScreen.saveData.skillLevel8];
                                    LevelMapScreen.saveData.skillLevel8 = (byte) (LevelMapScreen.saveData.skillLevel8 + 1);
                                    LevelMapScreen.saveData.skillCharges8 = (byte) (LevelMapScreen.saveData.skillLevel8 + 9);
                                    SkillTable.applyLevels((LevelMapScreen.saveData.skillLevel1), (LevelMapScreen.saveData.skillLevel2), (LevelMapScreen.saveData.skillLevel3), (LevelMapScreen.saveData.skillLevel4), (LevelMapScreen.saveData.skillLevel5), (LevelMapScreen.saveData.skillLevel6), (LevelMapScreen.saveData.skillLevel7), (LevelMapScreen.saveData.skillLevel8));
                                    setAnimState((byte) 8);
                                    setOverlayOffset(slotRects[6].centerX(), slotRects[6].top);
                                    new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.skillLevel8));
                                }
                            }
                            // Runs on every release on page 4, inside a button or not, so pressed
                            // and bought flags last only from press to release.
                            resetSlotFlags();
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // On pages 0 to 3, a press in actionRect plays the sound and marks the page's
                // highlight hidden; pages 0, 2 and 3 do so only below level 10, page 1 at any
                // level.
                if (MotionEvent.ACTION_DOWN == action) {
                    float pointX = event.getX();
                    float pointY = event.getY();
                    if (actionRect.contains(pointX, pointY)) {
                        SoundPlayer.playEffect(0);
                        switch (currentPage) {
                            case 0:
                                if (LevelMapScreen.saveData.energyLevel < 10) {
                                    slotHinted[0] = true;
                                }
                                break;
                            case 1:
                                slotHinted[1] = true;
                                break;
                            case 2:
                                if (LevelMapScreen.saveData.attackLevel < 10) {
                                    slotHinted[2] = true;
                                }
                                break;
                            case 3:
                                if (LevelMapScreen.saveData.defenseLevel < 10) {
                                    slotHinted[3] = true;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Back wins over actionRect if the release falls in both, since they are tested in
                // this else-if order.
                if (backRect.contains(ex, ey)) {
                    SoundPlayer.playEffect(0);
                    lastTouch = -1;
                    resetSlotFlags();
                    currentPage = -1;
                } else if (actionRect.contains(ex, ey)) {
                    // The upgrade is applied on release. Example for page 0: energyLevel 3 and
                    // 2000 gold pay costsStageA[3] = 1700, leaving 300 and level 4, then
                    // computeStats gets attackLevel, 0, 0, 4 and false.
                    switch (currentPage) {
                        case 0:
                            if (LevelMapScreen.saveData.energyLevel < 10) {
                                byte level = LevelMapScreen.saveData.energyLevel;
                                if (LevelMapScreen.saveData.gold - costsStageA[level] >= 0
                                        && !slotAttempted[0]) {
                                    slotAttempted[0] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsStageA[level];
                                    LevelMapScreen.saveData.energyLevel = (byte) (LevelMapScreen.saveData.energyLevel + 1);
                                    SizeCalculator.computeStats(LevelMapScreen.saveData.attackLevel, 0, 0, LevelMapScreen.saveData.energyLevel, false);
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                                new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.energyLevel));
                            }
                            break;
                        case 1:
                            // Page 1 upgrades apply only while health is below maxHealth.
                            // The drawing code gates the highlight the same way.
                            if (SizeCalculator.maxHealth != SizeCalculator.health) {
                                if (LevelMapScreen.saveData.healthLevel < 10) {
                                    byte level = LevelMapScreen.saveData.healthLevel;
                                    if (LevelMapScreen.saveData.gold - costsStageB[level] >= 0
                                            && !slotAttempted[1]) {
                                        slotAttempted[1] = true;
                                        LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsStageB[level];
                                        LevelMapScreen.saveData.healthLevel = (byte) (LevelMapScreen.saveData.healthLevel + 1);
                                        SizeCalculator.computeStats(LevelMapScreen.saveData.attackLevel, LevelMapScreen.saveData.healthLevel, LevelMapScreen.saveData.defenseLevel, LevelMapScreen.saveData.energyLevel, true);
                                    } else if (LevelMapScreen.activateState == 1) {
                                        menuOpen = true;
                                    }
                                } else if (LevelMapScreen.saveData.gold - (int) (costsStageB[9] * (1.0F + (LevelMapScreen.saveData.healthLevel - 10) * 0.2F)) >= 0) {
                                    // Past level 10 the price is costsStageB[9] scaled up 20
                                    // percent per level and truncated to int: level 11 costs 5760
                                    // and level 12 costs 6720; this path has no slotAttempted
                                    // guard.
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - (int) (costsStageB[9] * (1.0F + (LevelMapScreen.saveData.healthLevel - 10) * 0.2F));
                                    LevelMapScreen.saveData.healthLevel = (byte) (LevelMapScreen.saveData.healthLevel + 1);
                                    SizeCalculator.computeStats(LevelMapScreen.saveData.attackLevel, LevelMapScreen.saveData.healthLevel, LevelMapScreen.saveData.defenseLevel, LevelMapScreen.saveData.energyLevel, true);
                                }
                            }
                            new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.healthLevel));
                            break;
                        case 2:
                            if (LevelMapScreen.saveData.attackLevel < 10) {
                                byte level = LevelMapScreen.saveData.attackLevel;
                                if (LevelMapScreen.saveData.gold - costsStageC[level] >= 0
                                        && !slotAttempted[2]) {
                                    slotAttempted[2] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsStageC[level];
                                    LevelMapScreen.saveData.attackLevel = (byte) (LevelMapScreen.saveData.attackLevel + 1);
                                    // Attack and energy upgrades pass 0 for the health and defense
                                    // arguments and false as the last flag, while the defense
                                    // upgrade passes all four levels.
                                    SizeCalculator.computeStats(LevelMapScreen.saveData.attackLevel, 0, 0, LevelMapScreen.saveData.energyLevel, false);
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                                new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.attackLevel));
                            }
                            break;
                        case 3:
                            if (LevelMapScreen.saveData.defenseLevel < 10) {
                                byte level = LevelMapScreen.saveData.defenseLevel;
                                if (LevelMapScreen.saveData.gold - costsStageD[level] >= 0
                                        && !slotAttempted[3]) {
                                    slotAttempted[3] = true;
                                    LevelMapScreen.saveData.gold = LevelMapScreen.saveData.gold - costsStageD[level];
                                    LevelMapScreen.saveData.defenseLevel = (byte) (LevelMapScreen.saveData.defenseLevel + 1);
                                    SizeCalculator.computeStats(LevelMapScreen.saveData.attackLevel, LevelMapScreen.saveData.healthLevel, LevelMapScreen.saveData.defenseLevel, LevelMapScreen.saveData.energyLevel, false);
                                } else if (LevelMapScreen.activateState == 1) {
                                    menuOpen = true;
                                }
                                new HashMap<String, String>().put("level", Integer.toString(LevelMapScreen.saveData.defenseLevel));
                            }
                            break;
                        default:
                            break;
                    }
                }

                // Any release on these pages clears every press and attempt flag, so the highlight
                // returns once the finger lifts.
                if (MotionEvent.ACTION_UP == action) {
                    resetSlotFlags();
                    System.out.println("MotionEventMotionEvent" + lastTouch);
                }
            }
        }
    }

    /**
     * Clears the seven forge flags and, for indices below four, the page flags; the length check
     * uses slotHinted for both four-entry arrays, so slotAttempted must stay the same length.
     */
    static final void resetSlotFlags()
    {
        for (int idx = 0; idx < slotPurchased.length; idx++) {
            slotPurchased[idx] = false;
            slotBought[idx] = false;
            if (idx < slotHinted.length) {
                slotHinted[idx] = false;
                slotAttempted[idx] = false;
            }
        }
    }

    /**
     * Flags read by drawGame to pick layers and by onTouch to pick which layer receives the touch.
     */
    public static boolean gameStarted = false;
    public static boolean pausedFlag = false;
    public static boolean loadingFlag = false;
    public static boolean showBuyDialog = false;
    public static boolean waitingFlag = false;
    public static boolean showBuyOther = false;
    public static boolean showBuyThird = false;
    public static boolean menuOpen = false;

    /**
     * Marks the screen as waiting and not running, starts the BitmapLoader thread, then shows a
     * cancelable progress dialog whose cancel button is handled by DismissListener.
     */
    public static void startGame()
    {
        waitingFlag = true;
        gameRunning = false;
        new BitmapLoader().start();
        waitDialog = new ProgressDialog(GameView.hostActivity);
        waitDialog.setMessage("等待.......");
        DismissListener dialogListener = new DismissListener();
        waitDialog.setButton("取消", dialogListener);
        waitDialog.setIndeterminate(false);
        waitDialog.setCancelable(true);
        waitDialog.show();
    }

    /**
     * Draws sprites[7] at actionRect's corner on each call while flashStep steps 0, 1, 2, 3 and
     * wraps to 0; all four steps draw the same sprite.
     */
    private static void drawUpgradeHighlight(Canvas canvas)
    {
        Matrix matrix = new Matrix(BitmapUtils.scaleMatrix);
        matrix.postTranslate(actionRect.left, actionRect.top);
        switch (flashStep) {
            case 0:
                flashStep = (byte) (flashStep + 1);
                canvas.drawBitmap(sprites[7], matrix, null);
                break;
            case 1:
                flashStep = (byte) (flashStep + 1);
                canvas.drawBitmap(sprites[7], matrix, null);
                break;
            case 2:
                flashStep = (byte) (flashStep + 1);
                canvas.drawBitmap(sprites[7], matrix, null);
                break;
            case 3:
                flashStep = 0;
                canvas.drawBitmap(sprites[7], matrix, null);
                break;
            default:
                break;
        }
    }

    private static final void drawLevelDigits(Canvas canvas, float left, float top, int value)
    {
        // Left-to-right placement with the forge digit strip: index startIndex at left and index 0
        // at startIndex cells further right.
        int[] digits = BitmapUtils.digitsReversed6(value);
        int startIndex = digits.length - 1;
        for (int idx = startIndex; idx >= 0; idx--) {
            BitmapUtils.drawClipped(canvas, null,
                    left + (forgeDigitPanel.cellWidth * (startIndex - idx)),
                    top, forgeDigitPanel.cellWidth, forgeDigitPanel.cellHeight,
                    digits[idx], sprites[17]);
        }
    }

    public final static void tick()
    {

    }

    // Loading steps that BitmapLoader calls; the code gives them nothing to do, so they stay empty
    // like tick().
    static void restoreButtonTextures()
    {
    }

    static void restoreTutorialTypewriter()
    {
    }

    static void prepareScreen()
    {
    }

    static void applyLayoutMetrics()
    {
    }

    static void spawnSaveButton()
    {
    }

    /**
     * 绘制金币数字
     */
    private static void drawGold(Canvas canvas)
    {
        // Gold count drawn left to right from levelPanel's origin with the sprites[10] strip;
        // pages 0, 2 and 3 call this.
        int[] goldDigits = BitmapUtils.digitsReversed6(LevelMapScreen.saveData.gold);
        int startIndex = goldDigits.length - 1;
        for (int idx = startIndex; idx >= 0; idx--) {
            float baseX = levelPanel.originX;
            BitmapUtils.drawClipped(canvas, null,
                    baseX + ((startIndex - idx) * levelPanel.cellWidth),
                    levelPanel.originY, levelPanel.cellWidth, levelPanel.cellHeight,
                    goldDigits[idx], sprites[10]);
        }
    }

    private static final void drawDisplayDigits(Canvas canvas, float left, float top, int value)
    {
        // Grows leftward: index 0 lands at left and index idx at left minus idx cells, so a
        // three-element array fills left, left - w and left - 2w.
        int[] digits = BitmapUtils.digitsReversed6(value);
        int startIndex = digits.length - 1;
        for (int idx = startIndex; idx >= 0; idx--) {
            BitmapUtils.drawClipped(canvas, null,
                    left - (idx * forgeDigitPanel.cellWidth),
                    top, forgeDigitPanel.cellWidth, forgeDigitPanel.cellHeight,
                    digits[idx], sprites[17]);
        }
    }

    public static void startBitmapRecycler()
    {
        // Each call starts a new BitmapRecycler thread.
        new BitmapRecycler().start();
    }

    public static void clearSlotDone()
    {
        // Only this method clears slotSelected.
        for (int idx = 0; idx < slotSelected.length; idx++) {
            slotSelected[idx] = false;
        }
    }

    private final static void advanceFlash()
    {
        // 图标在 0..20 之间来回移动
        if (flashDirectionUp) {
            // flashOffset bounces between 0 and 20; at either end one call flips direction without
            // moving, so the end positions are held for two frames, e.g. 19, 20, 20, 19.
            if (flashOffset < 20) {
                flashOffset++;
            } else {
                flashDirectionUp = false;
            }
        } else if (flashOffset > 0) {
            flashOffset--;
        } else {
            flashDirectionUp = true;
        }
        // animTicks counts calls since setAnimState; when it passes 40, animState goes back to 0,
        // ending the notice.
        if (++animTicks > 40) {
            animState = 0;
        }
    }

    /**
     * Reset to -1 by the back button and printed on each release on pages 0 to 3.
     */
    static byte lastTouch = -1;
    /**
     * Public, so its digit cell sizes and origins can be read from other classes.
     */
    public static final BoardLayout levelPanel = new BoardLayout();
    private static final BoardLayout levelPanelAlt = new BoardLayout();
    private static final BoardLayout forgePanel = new BoardLayout();
    private static final BoardLayout forgeDigitPanel = new BoardLayout();

    /**
     * Starts at the name state 0 assigns for activeSkill 6, which is also activeSkill's initial
     * value.
     */
    static String weaponName = "拳套";
    /**
     * Shifted by initLayout; drawGame paints with overlayOffset, not with this matrix.
     */
    private static Matrix overlayMatrix = new Matrix();
    private final static Paint alphaPaint = new Paint();
    /**
     * Starting at 255 means the first page 4 frame after load runs a fade with overlayOffset as
     * built so far.
     */
    static int overlayAlpha = 255;
    static Matrix overlayOffset = new Matrix();

    /**
     * Level page costs indexed by the current level 0 to 9, e.g. energyLevel 0 costs 200 and level
     * 9 costs 6500; at level 10 pages 0, 2 and 3 stop selling.
     */
    private static final int[] costsStageA = {200, 700, 1200, 1700, 2300, 2800, 3500, 4200, 5000, 6500};
    /**
     * Health levels past 10 reuse the last entry, 4800, scaled up 20 percent per level beyond 10.
     */
    private static final int[] costsStageB = {100, 300, 500, 800, 1300, 1800, 2300, 2800, 3800, 4800};
    private static final int[] costsStageC = {300, 900, 1500, 2100, 2700, 3200, 4500, 5000, 5500, 6000};
    private static final int[] costsStageD = {500, 1500, 2500, 3500, 4500, 6000, 7000, 8000, 9000, 10000};
    private static final int[] unusedCosts = {1000, 3000, 5000, 10000, 20000, 30000};
    /**
     * Forge costs indexed by the slot's skill level, with level 10 reading index 9 as the price of
     * the capped purchase.
     */
    private static final int[] costsWeapon1 = {1000, 1100, 1300, 1500, 1800, 3000, 3200, 3500, 4000, 12000}; // 飞镖
    private static final int[] costsWeapon2 = {500, 800, 1500, 2200, 3000, 3800, 4800, 5800, 7000, 15000}; // 双节棍
    private static final int[] costsWeapon3 = {400, 1200, 1500, 1900, 2400, 3000, 3700, 4500, 5100, 12000}; // 钢管
    private static final int[] costsWeapon4 = {1000, 1500, 2000, 2500, 3000, 4000, 5000, 6000, 8000, 18000};// 拳套

    private static final int[] costsWeapon5 = { 500, 600, 700, 800, 900, 1000,  1200,1400,  2000, 5000}; // 木棒
    private static final int[] costsWeapon6 = {600,1000,1500,2000,3000, 4000,5000,8000, 10000,20000 }; // 平底锅
    private static final int[] costsWeapon7 = { 600,1000,1500,2000,3000, 4000,5000,8000, 10000,20000 }; //大锤子
}
