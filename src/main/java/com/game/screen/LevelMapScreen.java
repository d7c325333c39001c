package com.game.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.GameScreen;
import com.a.a.storage.GameData;
import com.a.a.storage.UnlockFlags;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;

/**
 * The level map, LevelScene's mode 1: fifteen story levels, those up to the record's unlocked
 * level open, an endless-mode button and a back button. Also holds the saved record the game
 * plays with.
 */
public final class LevelMapScreen {
    public static GameData saveData;
    public static GameData passState;
    public static UnlockFlags skillUses;
    public static int currentLevel;
    // The purchase gate: opened only by a paid answer of the billing service.
    public static int activateState;
    public static int loadTicks;
    public static boolean levelStarted;
    public static int coins;
    private static int markerLevel = 1;
    // Buttons in the 854x480 design space: levels 1..15 in three rows, then endless and back.
    private static final RectF[] buttons = new RectF[17];
    boolean mapLoaded;
    private Bitmap background;
    private Bitmap open;
    private Bitmap locked;
    private Bitmap marker;
    private Bitmap endless;
    private Bitmap back;
    private final Paint numberPaint = new Paint();
    private final Matrix matrix = new Matrix();
    private float bob;
    private float bobStep = 1.0F;

    static {
        for (int i = 0; i < 15; i++) {
            // Five columns 140 apart and rows 110 apart: for i = 7, left = 87 + 2 * 140 = 367 and
            // top = 80 + 110 = 190, giving 367..487 by 190..270.
            float left = 87 + (i % 5) * 140;
            float top = 80 + (i / 5) * 110;
            buttons[i] = new RectF(left, top, left + 120, top + 80);
        }
        // Endless and back sit outside the level grid, so a tap lands in at most one button.
        buttons[15] = new RectF(627, 410, 767, 460);
        buttons[16] = new RectF(20, 15, 106, 55);
    }

    /**
     * Nothing is loaded here; the bitmaps load on the first drawScreen that finds mapLoaded false.
     */
    LevelMapScreen(LevelScene scene) {
    }

    /** Weapon page (1..8)'s upgrade level, as the shop numbers them. */
    private static byte weaponLevel(byte page) {
        // Any page outside 1..7, including 0 or a negative byte, reads skillLevel8.
        switch (page) {
            case 1: return saveData.skillLevel1;
            case 2: return saveData.skillLevel2;
            case 3: return saveData.skillLevel3;
            case 4: return saveData.skillLevel4;
            case 5: return saveData.skillLevel5;
            case 6: return saveData.skillLevel6;
            case 7: return saveData.skillLevel7;
            default: return saveData.skillLevel8;
        }
    }

    /**
     * Same page mapping as weaponLevel, for the charge counts.
     */
    private static byte weaponCharges(byte page) {
        switch (page) {
            case 1: return saveData.skillCharges1;
            case 2: return saveData.skillCharges2;
            case 3: return saveData.skillCharges3;
            case 4: return saveData.skillCharges4;
            case 5: return saveData.skillCharges5;
            case 6: return saveData.skillCharges6;
            case 7: return saveData.skillCharges7;
            default: return saveData.skillCharges8;
        }
    }

    /** The weapon on that page is at its highest level, 10. */
    public static boolean isStarFull(byte page) {
        // The >= means a stored level above 10 also counts as full.
        return weaponLevel(page) >= 10;
    }

    /** A maxed weapon may be refilled while its charges are below its level plus 9. */
    public static boolean canClaimGift(byte page) {
        // Byte values are widened to int, so the sum cannot overflow. A level 10 weapon can be
        // refilled while it holds fewer than 19 charges.
        return weaponCharges(page) < weaponLevel(page) + 9;
    }

    /** Loads level (1..15) while the map shows; TimerThread switches to play when it is ready. */
    public static void startLevel(int level) {
        // levelStarted is set before the load begins, so onTouch drops further taps while it runs.
        currentLevel = level;
        levelStarted = true;
        SceneTimer.startTimer(GameView.levelScene, level);
    }

    /** Moves the map's marker to the newest open level. */
    public static void refresh() {
        // drawScreen reads buttons[markerLevel - 1], so unlockedLevel must be in 1..15 here.
        markerLevel = passState.unlockedLevel;
    }

    /**
     * bob runs 0 up to 10 and back to 0, one unit a call, and flips direction at either end.
     */
    void updateBob() {
        bob += bobStep;
        if (bob >= 10.0F || bob <= 0.0F) {
            bobStep = -bobStep;
        }
    }

    private void load() {
        background = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.map_bg);
        open = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.map_level);
        locked = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.map_locked);
        marker = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.map_marker);
        endless = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.map_endless);
        back = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.back);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextSize(BitmapUtils.scaleByHeight480(36));
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setFakeBoldText(true);
        // Places the marker from the record before the first frame shows it. mapLoaded is set
        // last, after everything is loaded.
        refresh();
        mapLoaded = true;
    }

    private void drawAt(Canvas canvas, Bitmap bitmap, float x, float y) {
        // The translate is applied before the screen scale, so x and y are 854x480 design
        // coordinates.
        matrix.set(BitmapUtils.scaleMatrix);
        matrix.preTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    void drawScreen(Canvas canvas) {
        // The failure screen's offers open the shop over the map; it covers the map while it runs.
        if (GameScreen.gameRunning) {
            GameScreen.drawGame(canvas);
            return;
        }
        if (!mapLoaded) {
            load();
        }
        drawAt(canvas, background, 0, 0);
        for (int i = 0; i < 15; i++) {
            // Level i + 1 is open while i < unlockedLevel. An unlockedLevel of 2 opens levels 1
            // and 2.
            if (i < passState.unlockedLevel) {
                drawAt(canvas, open, buttons[i].left, buttons[i].top);
                // Text does not go through the matrix, so its position is scaled by hand. The +12
                // lowers the baseline so the digits sit near the button's middle.
                canvas.drawText(Integer.toString(i + 1),
                        BitmapUtils.scaleByWidth854(buttons[i].centerX()),
                        BitmapUtils.scaleByHeight480(buttons[i].centerY() + 12), numberPaint);
            } else {
                drawAt(canvas, locked, buttons[i].left, buttons[i].top);
            }
        }
        drawAt(canvas, endless, buttons[15].left, buttons[15].top);
        drawAt(canvas, back, buttons[16].left, buttons[16].top);
        RectF next = buttons[markerLevel - 1];
        // Centres the marker over the newest open button and lifts it by bob, 0..10 units.
        drawAt(canvas, marker, next.centerX() - marker.getWidth() / 2, next.top - marker.getHeight() - bob);
    }

    void onTouch(MotionEvent event, LevelScene scene) {
        if (GameScreen.gameRunning) {
            GameScreen.onTouch(event);
            return;
        }
        // Only a finger lifting acts, and nothing acts while a level is already loading.
        if (event.getAction() != MotionEvent.ACTION_UP || levelStarted) {
            return;
        }
        // Maps screen pixels to the design space. On a 1708x960 screen, x 294 becomes 147.
        float x = event.getX() * 854.0F / GameView.screenWidth;
        float y = event.getY() * 480.0F / GameView.screenHeight;
        for (int i = 0; i < 15; i++) {
            // A tap on a locked level falls through to the endless and back checks, which never
            // contain it.
            if (buttons[i].contains(x, y) && i < passState.unlockedLevel) {
                SoundPlayer.playEffect(1);
                GameHud.endless = false;
                startLevel(i + 1);
                return;
            }
        }
        if (buttons[15].contains(x, y)) {
            SoundPlayer.playEffect(1);
            // The endless flag is set before the load starts, and endless always begins at level
            // 1.
            GameHud.endless = true;
            startLevel(1);
        } else if (buttons[16].contains(x, y)) {
            SoundPlayer.playEffect(0);
            scene.reset();
        }
    }
}
