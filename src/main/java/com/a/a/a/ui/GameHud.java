package com.a.a.a.ui;

import static com.game.engine.assets.ui.SpriteBank.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.a.a.storage.SizeCalculator;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;
import com.game.effect.EffectList;
import com.game.effect.GameItem;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.game.screen.HelpScreen;
import com.game.screen.LevelMapScreen;
import com.game.screen.PlayScene;
import com.game.screen.SpriteBank;

import java.util.ArrayList;

/**
 * The level controller and HUD. A story level (phase 1..15) is a row of waves one screen apart:
 * the world scrolls up to the next wave, stands still until its enemies are down, and after the
 * last wave the level's boss comes. An endless run (endless) fights its waves on one screen and
 * counts them in level.
 */
public final class GameHud {
    public static byte phase;
    public static boolean endless;
    public static int level;
    // Weapon lane: the weapon switch steps laneSlot through slots 0..laneTotal-1 and the fist in
    // slot 8. A story run holds weapon 7 only, the one a new record has charges for.
    public static byte[] laneOrder = new byte[] { 7, 1, 2, 3, 4, 5, 6, 8, 9 };
    /**
     * Every level starts on the fist; setLevel puts it back there.
     */
    public static int laneSlot = 8;
    /**
     * Story runs have one lane weapon; setLevel sets 8 for an endless run.
     */
    public static int laneTotal = 1;
    public static float originX;
    public static float extent;
    public static float scrollX;
    public static float scrollY;
    public static float speed;
    public static int giftCount;
    public static boolean giftPending;
    public static boolean giftShown;
    public static RectF bannerRect = new RectF();
    public static int lives = 20;
    public static boolean godMode;
    /**
     * Refilled by setLevel with randomInRange(0, 99) values each level.
     */
    public static int[] rollTable = new int[100];
    public static int lastHitType;
    /**
     * Story levels start it at all their enemies plus the boss; the level is won once the boss is
     * out and it is 0 or less.
     */
    public static int enemyCount;
    /**
     * Enemies sent since its last reset; in levels 1 to 3 runWaves sends no more while it is 2.
     */
    public static int streak;
    public static float dialogX;
    public static float dialogY;
    public static int frame;
    public static int elapsedSeconds;
    /**
     * One enemy may come every spawnStep * 3 updates.
     */
    public static int spawnStep;
    public static RectF pauseButtonRect = new RectF();
    public static RectF shopButtonRect = new RectF();
    public static boolean advanceRequested;
    public static ArrayList<String[]> dialogLines = new ArrayList<String[]>();
    public static int chapter;
    public static int lineIndex;
    public static int charIndex;
    public static int charStart;
    public static String message = "";
    public static Paint textPaint = new Paint();
    public static float lineWidth;
    public static boolean previewing;
    int previewIndex;
    int previewCount;
    Bitmap[] previewSprites = new Bitmap[0];

    // Enemy kinds in the order the levels bring them in: the npc sets 1..7, 8a, 8b and 8c.
    private static final byte[] npcTypes = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 16 };
    /**
     * Indexed by chapter: levels 1 to 4 use 0, levels 13 to 15 use 3.
     */
    private static final int[] backgrounds = { R.drawable.level_bg_1, R.drawable.level_bg_2, R.drawable.level_bg_3, R.drawable.level_bg_4 };
    /**
     * Finished lines above the one being typed; startNextLine keeps no more than 4.
     */
    private static final String[] shownLines = new String[4];
    private static int shownCount;
    private static boolean over;
    private static boolean waveActive;
    private static boolean bossSent;
    private static int waves;
    private static int waveSize;
    private static int waveIndex;
    private static int sent;
    private static int spawnTimer;
    private static int inputWait;
    /**
     * The world scrolls only between scrollStart and scrollLimit, both whole screen widths.
     */
    private static float scrollStart;
    private static float scrollLimit;
    private static Bitmap background;
    private static int backgroundId;
    private static Bitmap dialogBox;
    private final PlayerCharacter player;
    /**
     * Up to 6 wave enemies on the field at once, the boss apart.
     */
    private final ActorSprite[] actors = new ActorSprite[6];
    private final ActorSprite boss;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();
    private final RectF barRect = new RectF();
    private Bitmap shownSprite;

    /**
     * Makes six hidden wave actors and a hidden boss, lays out the buttons and loads the speech
     * box and boss lines.
     */
    public GameHud(Context context, PlayerCharacter player) {
        this.player = player;
        for (int i = 0; i < this.actors.length; i++) {
            // Kind 1 placeholders, hidden until spawn sets them up again.
            this.actors[i] = new ActorSprite(player, 4, walkFrames((byte) 1), 0, (byte) 1, false, null, 0, 0);
            hide(this.actors[i]);
        }
        this.boss = new ActorSprite(player, 4, walkFrames((byte) 18), 0, (byte) 18, false, null, 1, 0);
        hide(this.boss);
        // The boss is index 0 of the hero's targets, the wave actors follow.
        player.setEnemies(this.actors, this.boss);
        // The shop and pause buttons share one picture, shop on the left half, pause on the right.
        float left = BitmapUtils.scaleByWidth800(650.0f);
        float top = BitmapUtils.scaleByHeight480(8.0f);
        // Integer half, so with an odd width the two buttons cover one pixel less than the
        // picture.
        float half = SpriteBank.hudFrames[2].getWidth() / 2;
        shopButtonRect.set(left, top, left + half, top + SpriteBank.hudFrames[2].getHeight());
        pauseButtonRect.set(left + half, top, left + half * 2, top + SpriteBank.hudFrames[2].getHeight());
        dialogBox = BitmapUtils.decodeRawResource(context, R.drawable.dialog_box);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(BitmapUtils.scaleByHeight480(20.0f));
        // Text stays 16 pixels inside each side of the box, as drawMessage's 16 offset expects.
        lineWidth = BitmapUtils.scaleByWidth854(dialogBox.getWidth() - 32);
        // One record per story boss (types 18..21), one field per line.
        dialogLines = BitmapUtils.parseRecords(BitmapUtils.readStreamToString(context.getResources().openRawResource(R.raw.boss_lines)));
    }

    /** The first walk frames of each kind, which also start its animation. */
    private static Bitmap[] walkFrames(byte type) {
        // Unlisted kinds, 21 among them, get the last boss set.
        switch (type) {
            case 1: return npcFrames10001;
            case 2: return npcFrames20001;
            case 3: return npcFrames30001;
            case 4: return npcFrames40016;
            case 5: return npcFrames50003;
            case 6: return npcFrames60001;
            case 7: return npcFrames70020;
            case 8: return npcFrames8a0001;
            case 9: return npcFrames8b0001;
            case 16: return npcFrames80001;
            case 17: return bossFrames10023;
            case 18: return bossFrames20023;
            case 19: return bossFrames30023;
            case 20: return bossFrames40023;
            default: return bossFrames50023;
        }
    }

    /**
     * Top of each kind's picture, on the 480 high design, that puts the bottom of its body (its
     * bodyTop plus bodyHeight in ActorSprite.init) on the hero's ground line, 370.
     */
    private static int groundTop(byte type) {
        switch (type) {
            case 1: return 199;
            case 2: return 154;
            case 3: return 123;
            case 4: return 200;
            case 5:
            case 6: return 159;
            case 7: return 139;
            case 19: return 81;
            // Kind 19 aside, bosses use 101; kinds 8, 9 and 16 use 142.
            default: return type >= 17 ? 101 : 142;
        }
    }

    /**
     * Health, attack and heavy attack of each kind. They follow the energy a kind pays when it
     * falls (ActorSprite.setEnergyReward): health 8 times it, bosses 20 times, attack a tenth plus 3.
     */
    private static int[] stats(byte type) {
        int reward;
        switch (type) {
            case 2: reward = 35; break;
            case 3:
            case 7: reward = 60; break;
            case 4:
            case 8: reward = 40; break;
            case 5:
            case 6: reward = 30; break;
            case 9:
            case 16: reward = 45; break;
            case 17: reward = 100; break;
            case 18: reward = 150; break;
            case 19: reward = 200; break;
            case 20:
            case 21: reward = 250; break;
            default: reward = 50; break;
        }
        // E.g. kind 3: reward 60 gives health 480, attack 9, heavy 18; kind 19: health 4000,
        // attack 23, heavy 46.
        int attack = reward / 10 + 3;
        return new int[] { reward * (type >= 17 ? 20 : 8), attack, attack * 2 };
    }

    private static void hide(ActorSprite actor) {
        actor.hidden = true;
        actor.hitBox.set(-50000.0f, 0.0f, 0.0f, 0.0f);
    }

    /** Actors whose death has faded out are moved far off screen by ActorSprite and can be reused. */
    private static boolean isFree(ActorSprite actor) {
        return actor.hidden || (actor.dead && actor.sprite.getX() < -10000.0f);
    }

    /**
     * Wave actors on the field and not yet fallen; the boss is not counted.
     */
    private int alive() {
        int count = 0;
        for (ActorSprite actor : this.actors) {
            if (!isFree(actor) && !actor.dead) {
                count++;
            }
        }
        return count;
    }

    /** Brings an enemy of that kind in from one side, as ActorSprite's constructor places one. */
    private void spawn(ActorSprite actor, byte type, int side) {
        // Every third story level, and every third endless wave, sends shadow enemies.
        actor.shadowOn = type <= 16 && (endless ? level % 3 == 0 : phase % 3 == 0);
        // Left side: 200 to 300 left of originX; right side: 20 to 300 past the screen's right
        // edge.
        int x = side <= 0 ? (int) (originX - BitmapUtils.randomInRange(200, 300)) : (int) (originX + extent + BitmapUtils.randomInRange(20, 300));
        // The kinds whose death animation doubles as a knock-down get up again (canKnockDown).
        boolean canKnockDown = type == 2 || type == 3 || type == 5 || type == 6 || type == 8 || type == 9 || type == 16;
        actor.init(walkFrames(type), 0, type, canKnockDown, null, x, groundTop(type), false);
        int[] stats = stats(type);
        if (endless) {
            // Endless waves grow a tenth stronger with each wave.
            int grow = 10 + level;
            // E.g. wave 5: grow 15, so kind 1's 400 health becomes 600 and its attack 8 becomes
            // 12.
            actor.setStatsScaled(stats[0] * grow / 10, stats[1] * grow / 10, stats[2] * grow / 10, type >= 17 ? 5.0f : 4.0f);
        } else {
            actor.setStats(stats[0], stats[1], stats[2]);
            actor.moveSpeed = BitmapUtils.scaleByWidth800(type >= 17 ? 5.0f : 4.0f);
        }
        // Only bosses show the boss health bar.
        actor.showsBossBar = type >= 17;
        actor.hidden = false;
    }

    private void sendBoss(byte type) {
        spawn(this.boss, type, 1);
        bossSent = true;
    }

    /** Starts a story level (stage 1..15) or, if endless, an endless run. */
    public void setLevel(int stage) {
        phase = (byte) stage;
        for (ActorSprite actor : this.actors) {
            hide(actor);
        }
        hide(this.boss);
        EffectList.items.clear();
        PlayScene.score = 0;
        originX = 0.0f;
        extent = GameView.screenWidth;
        scrollX = 0.0f;
        scrollStart = 0.0f;
        scrollLimit = 0.0f;
        frame = 0;
        elapsedSeconds = 0;
        enemyCount = 0;
        streak = 0;
        spawnTimer = 0;
        waveIndex = 0;
        waveActive = false;
        bossSent = false;
        over = false;
        giftPending = false;
        giftShown = false;
        giftCount = 0;
        laneSlot = 8;
        GameSceneRenderer.bossTalking = false;
        GameSceneRenderer.showWinScreen = false;
        GameSceneRenderer.showFailScreen = false;
        GameSceneRenderer.showEndlessResult = false;
        // A fresh random table for each level.
        for (int i = 0; i < rollTable.length; i++) {
            rollTable[i] = BitmapUtils.randomInRange(0, 99);
        }
        if (endless) {
            level = 1;
            LevelMapScreen.coins = 0;
            laneTotal = 8;
            // Endless fills lane slots 0 to 7 with weapons 1 to 8; slot 8 keeps weapon 9.
            for (int i = 0; i < 8; i++) {
                laneOrder[i] = (byte) (i + 1);
            }
        } else {
            // Story levels have 2 to 6 waves of 3 to 6 enemies, then the boss of their range.
            waves = 2 + (phase - 1) / 3;
            waveSize = 3 + phase / 4;
            // The 1 is the boss, e.g. level 1: 2 waves of 3 give 7, level 15: 6 waves of 6 give
            // 37.
            enemyCount = waves * waveSize + 1;
            // ActorSprite plays the boss scene for types 18..21 only: they are the story's bosses,
            // one for each four levels. The first set, type 17, comes in endless runs.
            chapter = (phase - 1) / 4;
        }
        // Health and damage follow the mode (SizeCalculator and SkillTable read endless).
        SizeCalculator.computeStats(LevelMapScreen.saveData.attackLevel, LevelMapScreen.saveData.healthLevel, LevelMapScreen.saveData.defenseLevel, LevelMapScreen.saveData.energyLevel, true);
        SkillTable.applyLevels(LevelMapScreen.saveData.skillLevel1, LevelMapScreen.saveData.skillLevel2, LevelMapScreen.saveData.skillLevel3, LevelMapScreen.saveData.skillLevel4, LevelMapScreen.saveData.skillLevel5, LevelMapScreen.saveData.skillLevel6, LevelMapScreen.saveData.skillLevel7, LevelMapScreen.saveData.skillLevel8);
        int id = endless ? R.drawable.level_bg_endless : backgrounds[chapter];
        // Decodes only when the picture changes, or after recycleBitmaps dropped it.
        if (background == null || backgroundId != id) {
            background = BitmapUtils.decodeRawResource(GameView.hostActivity, id);
            backgroundId = id;
        }
        FadeIcon.show(phase);
        if (endless) {
            previewing = false;
            startWave();
        } else {
            // Level n brings the first n + 1 kinds; they and the boss are shown one a second
            // before the first wave comes.
            int kinds = Math.min(npcTypes.length, phase + 1);
            // One slot more, last, for the chapter's boss, e.g. level 1 shows 3 pictures.
            this.previewSprites = new Bitmap[kinds + 1];
            for (int i = 0; i < kinds; i++) {
                this.previewSprites[i] = walkFrames(npcTypes[i])[0];
            }
            this.previewSprites[kinds] = walkFrames((byte) (18 + chapter))[0];
            this.previewCount = this.previewSprites.length;
            this.previewIndex = 0;
            previewing = true;
            new AutoPlayThread(this).start();
        }
    }

    private static void startWave() {
        waveActive = true;
        sent = 0;
        streak = 0;
        if (endless) {
            // E.g. wave 1 has 2 enemies, wave 10 has 7, and from wave 20 on 12.
            waveSize = Math.min(12, 2 + level / 2);
            enemyCount = waveSize;
        }
    }

    void showSprite(Bitmap sprite) {
        this.shownSprite = sprite;
    }

    void finishAutoPlay() {
        this.shownSprite = null;
    }

    /** The preview is over: the level's first enemy comes at once. */
    public static void notifyAutoPlayDone() {
        // Sets the timer to the spawn threshold so the next runWaves tick sends an enemy.
        spawnTimer = spawnStep * 3;
    }

    /** A fallen enemy in the first levels gives the hero the full spawn delay before the next. */
    public static void resetSpawnTimer() {
        spawnTimer = 0;
    }

    /**
     * One game tick; the boss scene and an ended level freeze everything but the scene's input
     * wait.
     */
    public void update() {
        if (GameSceneRenderer.bossTalking) {
            // The boss scene takes taps a moment after it starts, so a held button cannot skip it.
            if (!GameView.inputEnabled && ++inputWait > 20) {
                GameView.inputEnabled = true;
            }
            return;
        }
        if (over) {
            return;
        }
        frame++;
        FadeIcon.fadeStep();
        if (LevelMapScreen.saveData.tutorialDone == 0) {
            HelpScreen.update();
        }
        // Levels 4 and 10 are played against 300 seconds.
        if (!endless && (phase == 4 || phase == 10) && frame % (1000 / GameView.frameDelay) == 0 && ++elapsedSeconds >= 300) {
            showDefeat();
            return;
        }
        // Every character's picture steps once an update; the hero's jump steps its own.
        if (!this.player.flying) {
            this.player.nextFrame();
        }
        for (ActorSprite actor : this.actors) {
            actor.updateFrame();
            actor.nextFrame();
        }
        this.boss.updateFrame();
        this.boss.nextFrame();
        for (int i = 0; i < EffectList.items.size(); i++) {
            for (GameItem item : (GameItem[]) EffectList.items.get(i)) {
                item.update();
                item.collide(this.player);
            }
        }
        // The level's enemies wait for the end of its preview.
        if (!previewing) {
            runWaves();
        }
        // A low hero is offered the continue gifts once a level, when the shop's pictures are in.
        if (!giftShown && !giftPending && GameScreen.continueBitmap1 != null && GameScreen.maskBitmap != null && SizeCalculator.health > 0 && SizeCalculator.health * 100 / SizeCalculator.maxHealth < 18) {
            bannerRect.set(0.0f, 0.0f, BitmapUtils.scaleByWidth854(GameScreen.continueBitmap1.getWidth()), BitmapUtils.scaleByHeight480(GameScreen.continueBitmap1.getHeight()));
            giftCount = 0;
            giftPending = true;
            // Updates stop while the gift offer is up.
            GameView.updatesEnabled = false;
        }
    }

    /**
     * Story waves wait a screen apart while the world scrolls; endless waves follow each other in
     * place.
     */
    private void runWaves() {
        if (waveActive) {
            spawnTimer++;
            if (sent < waveSize) {
                // One enemy every three spawn steps while the field has room; in the first three
                // levels at most two come between two kills.
                int room = endless ? 5 : 2 + phase / 5;
                if (spawnTimer >= spawnStep * 3 && alive() < room && (endless || phase > 3 || streak < 2)) {
                    for (ActorSprite actor : this.actors) {
                        if (isFree(actor)) {
                            // Kinds from the front of npcTypes: endless wave 1 uses 2, from wave
                            // 24 on all 10.
                            int kinds = Math.min(npcTypes.length, (endless ? 2 + level / 3 : phase + 1));
                            spawn(actor, npcTypes[BitmapUtils.randomInRange(0, kinds - 1)], BitmapUtils.randomInRange(0, 1));
                            sent++;
                            streak++;
                            spawnTimer = 0;
                            break;
                        }
                    }
                }
                // The wave stays in this branch until all its enemies are sent.
                return;
            }
            // Over only when no wave enemy stands and any boss sent has fallen.
            if (alive() > 0 || (bossSent && !this.boss.dead)) {
                return;
            }
            waveActive = false;
            if (endless) {
                // Clearing wave 100 ends the run and shows its result through showDefeat.
                if (level == 100) {
                    showDefeat();
                    return;
                }
                level++;
                // Every tenth wave the hero grows (SizeCalculator) and a boss joins the wave.
                SizeCalculator.computeStats(LevelMapScreen.saveData.attackLevel, LevelMapScreen.saveData.healthLevel, LevelMapScreen.saveData.defenseLevel, LevelMapScreen.saveData.energyLevel, false);
                SkillTable.applyLevels(LevelMapScreen.saveData.skillLevel1, LevelMapScreen.saveData.skillLevel2, LevelMapScreen.saveData.skillLevel3, LevelMapScreen.saveData.skillLevel4, LevelMapScreen.saveData.skillLevel5, LevelMapScreen.saveData.skillLevel6, LevelMapScreen.saveData.skillLevel7, LevelMapScreen.saveData.skillLevel8);
                startWave();
                // startWave resets enemyCount, so the boss is counted after it.
                if (level % 10 == 0) {
                    enemyCount++;
                    // Bosses cycle through kinds 17 to 21: wave 10 gets 17, wave 50 gets 21, wave
                    // 60 gets 17 again.
                    sendBoss((byte) (17 + (level / 10 - 1) % 5));
                }
                return;
            }
            waveIndex++;
            // The next wave, or after the last one the boss, waits a screen further on.
            scrollLimit = waveIndex * GameView.screenWidth;
        } else if (!bossSent && scrollX >= scrollLimit) {
            // The world stops scrolling here until this wave is down.
            scrollStart = scrollLimit;
            // Wave 0 starts at once, since scrollX and scrollLimit both begin at 0; after waves -
            // 1 the boss comes.
            if (waveIndex < waves) {
                startWave();
            } else {
                sendBoss((byte) (18 + chapter));
            }
        } else if (bossSent && enemyCount <= 0) {
            over = true;
            GameSceneRenderer.showWinScreen = true;
        }
    }

    /**
     * Moves the world by dx (negative while the hero walks right) and tells the hero it has. The
     * world goes no further than the next wave, where the hero holds his place until that wave is
     * down, and not back behind the wave he has reached, where he walks instead. An endless run is
     * fought on one screen.
     */
    public boolean scroll(float dx) {
        if (endless) {
            return false;
        }
        // E.g. scrollX 100 and dx -30 give 130.
        float next = scrollX - dx;
        if (next > scrollLimit) {
            // Moves only as far as scrollLimit.
            dx = scrollX - scrollLimit;
            next = scrollLimit;
        } else if (next < scrollStart) {
            // Already at the back edge: nothing moves and the caller is told so.
            if (scrollX <= scrollStart) {
                return false;
            }
            dx = scrollX - scrollStart;
            next = scrollStart;
        }
        scrollX = next;
        for (ActorSprite actor : this.actors) {
            actor.sprite.move(dx, 0.0f);
        }
        this.boss.sprite.move(dx, 0.0f);
        for (int i = 0; i < EffectList.items.size(); i++) {
            for (GameItem item : (GameItem[]) EffectList.items.get(i)) {
                item.move(dx);
            }
        }
        return true;
    }

    /** The boss has walked in: its one line is typed out while the renderer is paused. */
    public static void onBossArrived() {
        lineIndex = 0;
        charIndex = 0;
        charStart = 0;
        message = "";
        shownCount = 0;
        inputWait = 0;
        advanceRequested = false;
        new TextMeasureThread().start();
        // The boss brings the level's evening.
        if (SoundPlayer.soundEnabled) {
            SoundPlayer.playEffect(12);
        }
    }

    /** A full line moves up and the typing goes on below it. */
    public static void startNextLine() {
        // Nothing is stored when no character was typed since the last break.
        if (charIndex > charStart) {
            // Past 4 finished lines the text is dropped, though typing goes on below.
            if (shownCount < shownLines.length) {
                shownLines[shownCount++] = message;
            }
            charStart = charIndex;
            message = "";
        }
    }

    /** A tap in the boss scene shows the next line, and after the last one the fight starts. */
    public void advanceTyping() {
        advanceRequested = true;
        lineIndex++;
        charIndex = 0;
        charStart = 0;
        message = "";
        shownCount = 0;
        // Ends the scene when the chapter has no record or its lines are done; lineIndex is reset
        // for the next boss.
        if (chapter >= dialogLines.size() || lineIndex >= dialogLines.get(chapter).length) {
            lineIndex = 0;
            GameSceneRenderer.bossTalking = false;
        }
        advanceRequested = false;
    }

    /** The hero is down: the failure screen, or at the end of an endless run its result. */
    public static void showDefeat() {
        // Runs once per level; over also stops update.
        if (over) {
            return;
        }
        over = true;
        if (endless) {
            com.game.screen.GameScreen.score = PlayScene.score;
            com.game.screen.GameScreen.bonus = LevelMapScreen.coins;
            // 100 only when wave 100 is cleared, otherwise the waves finished, e.g. falling in
            // wave 7 gives 6.
            com.game.screen.GameScreen.progress = level == 100 && enemyCount <= 0 ? 100 : level - 1;
            GameSceneRenderer.showEndlessResult = true;
        } else {
            GameSceneRenderer.showFailScreen = true;
        }
    }

    /** Lets the level's background go once the level is over; the next level loads its own. */
    public static void recycleBitmaps() {
        background = null;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // While the shop runs it takes every touch.
        if (GameScreen.gameRunning) {
            GameScreen.onTouch(event);
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        if (pauseButtonRect.contains(x, y)) {
            if (HelpScreen.checkStep(9)) {
                GameSceneRenderer.sceneState = 3;
                SoundPlayer.mediaPlayer.pause();
                GameView.updatesEnabled = false;
            }
        } else if (shopButtonRect.contains(x, y)) {
            if (HelpScreen.checkStep(10)) {
                GameView.updatesEnabled = false;
                GameScreen.startGame();
            }
        } else if (GameSceneRenderer.actionButtonRects[1].contains(x, y)) {
            // The weapon switch: the next weapon of the lane, then the fist, then the first again.
            if (HelpScreen.checkStep(4)) {
                // E.g. a story run: fist, slot 0, fist; endless: fist, 0 through 7, fist.
                laneSlot = laneSlot == 8 ? 0 : laneSlot + 1;
                if (laneSlot >= laneTotal) {
                    laneSlot = 8;
                }
            }
        }
        return true;
    }

    /** Draws a picture made for the 854x480 design at (x, y) on the screen. */
    private void drawAt(Canvas canvas, Bitmap bitmap, float x, float y) {
        this.matrix.set(BitmapUtils.scaleMatrix);
        this.matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, this.matrix, null);
    }

    private void drawNumber(Canvas canvas, int value, float x, float y) {
        int[] digits = BitmapUtils.digitsReversed6(value);
        float width = BitmapUtils.scaleByWidth854(SpriteBank.digitImages[0].getWidth());
        // The last element is drawn leftmost.
        for (int i = digits.length - 1; i >= 0; i--) {
            drawAt(canvas, SpriteBank.digitImages[digits[i]], x + (digits.length - 1 - i) * width, y);
        }
    }

    /** The world (background, enemies, dropped items) and the HUD. */
    public void drawFrame(Canvas canvas) {
        Bitmap bg = background;
        if (bg != null) {
            float width = BitmapUtils.scaleByWidth854(bg.getWidth());
            // Two copies, shifted by scrollX modulo the picture width, tile the view, e.g. width
            // 1000 and scrollX 2300 draw at -300 and 700.
            float shift = scrollX % width;
            drawAt(canvas, bg, -shift, 0.0f);
            drawAt(canvas, bg, width - shift, 0.0f);
        }
        for (ActorSprite actor : this.actors) {
            actor.draw(canvas);
        }
        this.boss.draw(canvas);
        // A won level's drops are cleared by PlayScene while this may draw: they are left out then.
        for (int i = 0; !over && i < EffectList.items.size(); i++) {
            for (GameItem item : (GameItem[]) EffectList.items.get(i)) {
                item.draw(canvas);
            }
        }
        // Panel with the hero's face, health and energy.
        drawAt(canvas, SpriteBank.hudFrames[0], 0.0f, 0.0f);
        canvas.drawBitmap(SpriteBank.hudFrames[14], BitmapUtils.scaleByWidth800(8.0f), BitmapUtils.scaleByHeight480(8.0f), null);
        float barX = BitmapUtils.scaleByWidth800(80.0f);
        float healthY = BitmapUtils.scaleByHeight480(14.0f);
        float energyY = BitmapUtils.scaleByHeight480(42.0f);
        Bitmap health = SpriteBank.hudFrames[1];
        this.barRect.set(barX, healthY, barX + health.getWidth(), healthY + health.getHeight());
        canvas.drawBitmap(SpriteBank.emptyBloodIcon, null, this.barRect, null);
        // Kept within 0 to 1 so the bar never draws negative or past its frame.
        float ratio = Math.max(0.0f, (float) SizeCalculator.health / SizeCalculator.maxHealth);
        BitmapUtils.drawClipped(canvas, null, barX, healthY, health.getWidth() * Math.min(1.0f, ratio), health.getHeight(), 0.0f, health);
        Bitmap energy = SpriteBank.hudFrames[5];
        // Energy is full at 1000; a full bar shows the full-power picture instead.
        if (SizeCalculator.energy >= 1000) {
            this.barRect.set(barX, energyY, barX + energy.getWidth(), energyY + energy.getHeight());
            canvas.drawBitmap(SpriteBank.fullPowerIcon, null, this.barRect, null);
        } else {
            BitmapUtils.drawClipped(canvas, null, barX, energyY, energy.getWidth() * SizeCalculator.energy / 1000.0f, energy.getHeight(), 0.0f, energy);
        }
        // Score, the weapon lane and the shop and pause buttons.
        drawNumber(canvas, PlayScene.score, BitmapUtils.scaleByWidth854(310.0f), BitmapUtils.scaleByHeight480(44.0f));
        float iconSize = BitmapUtils.scaleByWidth854(30.0f);
        // The laneTotal lane slots, then the fist, 30 wide with 3 between, e.g. 9 icons in an
        // endless run.
        for (int i = 0; i <= laneTotal; i++) {
            int slot = i == laneTotal ? 8 : i;
            float left = BitmapUtils.scaleByWidth854(380.0f) + i * (iconSize + BitmapUtils.scaleByWidth854(3.0f));
            this.barRect.set(left, BitmapUtils.scaleByHeight480(44.0f), left + iconSize, BitmapUtils.scaleByHeight480(44.0f) + iconSize);
            // The chosen slot is opaque, the others drawn at 110 of 255.
            this.paint.setAlpha(slot == laneSlot ? 255 : 110);
            canvas.drawBitmap(SpriteBank.skillIcons[laneOrder[slot]], null, this.barRect, this.paint);
        }
        // One picture draws both buttons; pauseButtonRect is its right half.
        canvas.drawBitmap(SpriteBank.hudFrames[2], shopButtonRect.left, shopButtonRect.top, null);
        if (endless) {
            drawNumber(canvas, level, BitmapUtils.scaleByWidth854(310.0f), BitmapUtils.scaleByHeight480(80.0f));
        }
        // The level's preview, one kind at a time.
        if (this.shownSprite != null) {
            this.barRect.set(BitmapUtils.scaleByWidth854(600.0f), BitmapUtils.scaleByHeight480(150.0f), BitmapUtils.scaleByWidth854(720.0f), BitmapUtils.scaleByHeight480(230.0f));
            canvas.drawBitmap(this.shownSprite, null, this.barRect, null);
        }
        // Between two waves an arrow points the way on; it blinks.
        if (!endless && !waveActive && scrollX < scrollLimit && frame % 20 < 14) {
            // Shown 14 of every 20 updates.
            drawAt(canvas, SpriteBank.noticeRightIcon, GameView.screenWidth - BitmapUtils.scaleByWidth854(100.0f), BitmapUtils.scaleByHeight480(200.0f));
        }
    }

    /** The countdown of levels 4 and 10. */
    public void drawCountdown(Canvas canvas) {
        drawAt(canvas, SpriteBank.hudEffectFrames[9], BitmapUtils.scaleByWidth854(347.0f), BitmapUtils.scaleByHeight480(90.0f));
        Bitmap digits = SpriteBank.hudEffectFrames[10];
        // The strip holds ten equal digit cells.
        float width = digits.getWidth() / 10.0f;
        // Seconds left, never below 0, e.g. 255 after 45 seconds.
        int[] left = BitmapUtils.digitsPadded3(Math.max(0, 300 - elapsedSeconds));
        for (int i = 0; i < left.length; i++) {
            BitmapUtils.drawClipped(canvas, null, BitmapUtils.scaleByWidth854(390.0f) + i * width, BitmapUtils.scaleByHeight480(142.0f), width, digits.getHeight(), left[i], digits);
        }
    }

    /** The speech box by the boss. */
    public void drawDialogBox(Canvas canvas) {
        drawAt(canvas, dialogBox, dialogX, dialogY);
    }

    public void drawMessage(Canvas canvas) {
        float x = dialogX + BitmapUtils.scaleByWidth854(16.0f);
        // Lines are 1.3 text heights apart; the first baseline is one text size below the 16
        // inset.
        float lineHeight = textPaint.getTextSize() * 1.3f;
        float y = dialogY + BitmapUtils.scaleByHeight480(16.0f) + textPaint.getTextSize();
        for (int i = 0; i < shownCount; i++) {
            canvas.drawText(shownLines[i], x, y + i * lineHeight, textPaint);
        }
        // The line being typed goes under the finished ones.
        canvas.drawText(message, x, y + shownCount * lineHeight, textPaint);
    }
}
