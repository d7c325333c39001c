package com.a.a.a.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class GameHud {
    public static byte phase;
    public static boolean active;
    public static int level;
    public static byte[] laneOrder = new byte[9];
    public static int frameIndex;
    public static int laneTotal;
    public static float originX;
    public static float extent;
    public static float posX;
    public static float posY;
    public static float speed;
    public static int giftCount;
    public static boolean giftPending;
    public static boolean giftShown;
    public static RectF bannerRect = new RectF();
    public static int lives;
    public static boolean godMode;
    public static int[] highScores = new int[0];
    public static int lastHitType;
    public static int enemyCount;
    public static int streak;
    public static float markerX;
    public static float markerY;
    public static int frame;
    public static int elapsedTicks;
    public static int bonusIndex;
    public static RectF pauseButtonRect = new RectF();
    public static RectF shopButtonRect = new RectF();
    public static boolean advanceRequested;
    public static ArrayList<String[]> dialogLines = new ArrayList<String[]>();
    public static int dialogState;
    public static int dialogSpeaker;
    public static int charIndex;
    public static int charStart;
    public static String message = "";
    public static Paint textPaint = new Paint();
    public static float dialogBaseY;
    public static boolean alertShown;
    int cursorPos;
    int actorCount;
    Bitmap[] sprites = new Bitmap[0];

    public GameHud(Context context, PlayerCharacter player) {
    }

    public static void startNextLine() {
    }

    public static void notifyAutoPlayDone() {
    }

    public static void resetCombo() {
    }

    public static void onBossArrived() {
    }

    public static void showDefeat() {
    }

    public static void recycleBitmaps() {
    }

    void showSprite(Bitmap sprite) {
    }

    void finishAutoPlay() {
    }

    public void drawFrame(Canvas canvas) {
    }

    public void drawSpin(Canvas canvas) {
    }

    public void drawMarker(Canvas canvas) {
    }

    public void drawMessage(Canvas canvas) {
    }

    public void advanceTyping() {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void update() {
    }

    public void setLevel(int stage) {
    }

    public boolean scroll(float dx) {
        return false;
    }
}
