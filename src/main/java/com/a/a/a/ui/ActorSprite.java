/*
 * Runs one enemy or boss in a side-view fight: per-type setup, movement and attack decisions,
 * reactions to damage, drops and rewards on death, and drawing. updateFrame advances the logic and
 * draw renders the result. Each update rebuilds the hit box, fires strikes at fixed animation
 * entries, lets decideMove pick a state while the enemy is alive and not reacting, then plays the
 * animation for that state. Outside code deals damage through takeDamage or tryHit, whose
 * chooseState and animStep bookkeeping steer the next updates. On death most fields reset and the
 * sprite fades out, after which init can reuse the instance with fresh frames, sounds, drops and
 * rewards.
 */
package com.a.a.a.ui;

import static com.game.engine.assets.ui.SpriteBank.*;
import static com.game.media.BitmapUtils.flipMatrix;
import static com.game.media.BitmapUtils.randomInRange;
import static com.game.media.BitmapUtils.randomItemType;
import static com.game.media.BitmapUtils.redPaint;
import static com.game.media.BitmapUtils.scaleMatrix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.SoundPool;

import com.game.sprite.BaseCharacter;
import com.game.effect.AchievementBanner;
import com.game.effect.EffectList;
import com.game.effect.GameItem;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.game.screen.GameScreen;
import com.game.screen.LevelMapScreen;
import com.game.screen.MemoryBoard;
import com.game.screen.SpriteBank;
import com.a.a.storage.AchievementStore;
import com.a.a.storage.SizeCalculator;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * Keeps all per-type behavior in switch statements on actorType. Types 1 to 9 and 16 are regular
 * enemies with a head bar, and types 17 to 21 are bosses configured by the setupBoss methods.
 * updateFrame and decideMove share state with draw through the show* flags and their frame
 * counters: the logic raises a flag, and draw steps the effect and usually clears the flag when it
 * ends.
 */
public final class ActorSprite extends BaseCharacter {
    /**
     * Static, so every instance writes the same value. updateFrame zeroes it each update and then
     * sets it: 1 for boss effect strikes, 2 for type 3 and 3 for type 2. It passes the value to
     * onAttacked in the same call, before another enemy's update can overwrite it.
     */
    public static int attackKind = 0;
    /**
     * Computed once when the class loads, so SpriteBank.hudEffectFrames must already hold its
     * bitmaps by then. Half the scaled shadow width lets draw center the shadow on getCenterX.
     */
    private static final float shadowHalfWidth = BitmapUtils.scaleByWidth800(SpriteBank.hudEffectFrames[8].getWidth() / 2);
    /**
     * Vertical lift of the shadow above the point getCenterY returns, scaled with
     * scaleByHeight480.
     */
    private static final float shadowOffsetY = BitmapUtils.scaleByHeight480(55.0f);

    /**
     * Set when the boss-arrival sequence at the end of updateFrame runs, so that sequence happens
     * at most once per life; init clears it again.
     */
    public boolean triggered;
    /**
     * Gates playAttack: while false, state 3 keeps whatever animation is already playing. It is
     * cleared while types 4 and 7 rest after an attack and on death, and set again by the walk
     * branches of decideMove and the recovery steps of updateFrame.
     */
    private boolean ready = true;
    /**
     * Chooses which attack list playAttack starts. takeDamage sets it from the parity of animStep
     * after each reacted hit: true on even counts and false on odd ones.
     */
    public boolean firstAttackNext = false;
    /**
     * Player's horizontal position, copied from player.x_position + player.originX at every
     * update. Every movement and facing decision compares it with getCenterX.
     */
    private float targetX;
    /**
     * Horizontal gap between getCenterX and the near edge of attackBox. Only types 4 and 7 set it
     * to a nonzero value (138 and 100 before scaling); the bosses and other types use 0.
     */
    private float targetOffset;
    /**
     * Only 2 and 3 are assigned. 2 is chosen when the player is at lower x; the sprite is then
     * drawn flipped and the edge checks use the left bound. 3 is the other side. With any other
     * value draw would skip the body.
     */
    private byte facing;
    /**
     * Behavior state read by the final switch in updateFrame: 1 stand, 2 walk, 3 attack, 4 hurt, 5
     * death list (a knockdown while health is still above 0), 6 special, 7 recover.
     */
    private int state;
    /**
     * Bosses farther than this from the player may start recovering in decideMove. It equals the
     * screen width minus 200 scaled by scaleByWidth800, so recovery only starts when the boss is
     * nearly a screen away.
     */
    private float recoverDistance = GameView.screenWidth - BitmapUtils.scaleByWidth800(200.0f);
    /**
     * How far past the player an enemy of type 4 or 7 walks back inward after touching a play-area
     * bound, before the normal range-keeping resumes.
     */
    private float edgeRetreatDistance = GameView.screenWidth / 4;
    private final int stateIdle = 1;
    private final int stateWalk = 2;
    private final int stateSpecial = 6;
    private final int stateRecover = 7;
    /**
     * Position in GameHud.rollTable used by rollChance. It resets to 0 on death, so the first read
     * of the next life is entry 1, because rollChance steps before it reads.
     */
    private int rollIndex = 0;
    /**
     * Holds current and max health plus the attack values from setStats or setStatsScaled. Damage
     * and burn can push current below 0; the death step refills it to max.
     */
    public final HealthBar healthBar = new HealthBar();
    /**
     * bodyLeftOffset, bodyWidth, bodyTop and bodyHeight size the hit box around getCenterX and the
     * sprite top. init fills them per regular type and the setupBoss methods fill them for bosses.
     */
    private float bodyLeftOffset;
    private float bodyWidth;
    private float bodyTop;
    private float bodyHeight;
    /**
     * effectWidth and effectHeight place the recovery effect drawn in state 7, centered on
     * getCenterX above the hit box.
     */
    private float effectWidth;
    private float effectHeight;
    /**
     * Offset of the two-draw slash trail from the sprite's top-left corner.
     */
    private float effectOffsetX = BitmapUtils.scaleByWidth800(50.0f);
    private float effectOffsetY = BitmapUtils.scaleByHeight480(50.0f);
    /**
     * Either 0 or 1: the slash trail draws once at each value and then turns off.
     */
    private int effectFrame = 0;
    /**
     * Current frame of the recovery effect in state 7; it loops back to 0 after the last frame.
     */
    private int trailFrame = 0;
    /**
     * Counts draws spent in state 7. It paces the recovery effect and switches the overlay icon
     * every 10 counts.
     */
    private int tickCounter = 0;
    /**
     * Each effect has a left offset used when facing 2, a right offset used when facing 3 and a
     * vertical offset from the sprite top. draw subtracts the left offsets from getCenterX and
     * adds the right ones, except the aura's right offset, which draw also subtracts.
     */
    private float heavyOffsetX = BitmapUtils.scaleByWidth800(955.0f);
    private float heavyOffsetRightX = BitmapUtils.scaleByWidth800(120.0f);
    private float heavyOffsetY = BitmapUtils.scaleByHeight480(55.0f);
    private float slashOffsetX = BitmapUtils.scaleByWidth800(900.0f);
    private float slashOffsetRightX = BitmapUtils.scaleByWidth800(75.0f);
    private float slashOffsetY = BitmapUtils.scaleByHeight480(100.0f);
    private float burstOffsetX = BitmapUtils.scaleByWidth800(162.0f);
    private float burstOffsetRightX = BitmapUtils.scaleByWidth800(63.0f);
    private float burstOffsetY = BitmapUtils.scaleByHeight480(158.0f);
    private float shotOffsetX = BitmapUtils.scaleByWidth800(206.0f);
    private float shotOffsetRightX = BitmapUtils.scaleByWidth800(116.0f);
    private float shotOffsetY = BitmapUtils.scaleByHeight480(56.0f);
    private float beamOffsetX = BitmapUtils.scaleByWidth800(230.0f);
    private float beamOffsetRightX = BitmapUtils.scaleByWidth800(230.0f);
    private float beamOffsetY = BitmapUtils.scaleByHeight480(50.0f);
    private float waveOffsetX = BitmapUtils.scaleByWidth800(200.0f);
    private float waveOffsetRightX = BitmapUtils.scaleByWidth800(180.0f);
    private float waveOffsetY = BitmapUtils.scaleByHeight480(45.0f);
    private float auraOffsetX = BitmapUtils.scaleByWidth800(295.0f);
    private float auraOffsetRightX = BitmapUtils.scaleByWidth800(130.0f);
    private float auraOffsetY = BitmapUtils.scaleByHeight480(150.0f);
    /**
     * leavingEdge is set when an enemy of type 4 or 7 reaches a play-area bound, and fromLeftEdge
     * or fromRightEdge records which bound. decideMove clears all three once the enemy is back far
     * enough.
     */
    private boolean leavingEdge = false;
    private boolean fromRightEdge = false;
    private boolean fromLeftEdge = false;
    /**
     * Frame index shared by the beam and wave effects. If both are on at once, each draw advances
     * it twice and both end together.
     */
    private int effectIndex = 0;
    public boolean showsBossBar;
    /**
     * When true, both updateFrame and draw do nothing for this enemy.
     */
    public boolean hidden;
    /**
     * hitBox is rebuilt every live update from the body fields, and on death it moves to x =
     * -50000 so no overlap test can match it. attackBox is only rebuilt on the updates where a
     * strike fires.
     */
    public final RectF hitBox = new RectF();
    public final RectF attackBox = new RectF();
    /**
     * The show* flags are raised by decideMove or updateFrame and cleared by draw once their
     * effect ends. showHeavy and showSlash are the exceptions: decideMove recomputes them every
     * update and draw never clears them.
     */
    private boolean showSlash = false;
    private boolean showHeavy = false;
    private boolean showBurst = false;
    private boolean showShot = false;
    /**
     * Draw counter shared by the burst and shot effects; each effect ends once it reaches 6.
     */
    private int effectTimer = 0;
    private boolean showBeam = false;
    private boolean showWave = false;
    private boolean showSlashTrail = false;
    private boolean showAura = false;
    /**
     * auraFrame indexes the aura frames and auraTick counts aura draws; the frame steps on every
     * fifth tick.
     */
    private int auraFrame = 0;
    private int auraTick = 0;
    /**
     * Cleared by updateFrame when the enemy faces a play-area bound it has reached or passed.
     * advance then refuses movement toward that side.
     */
    private boolean canMoveLeft = true;
    private boolean canMoveRight = true;
    /**
     * takeDamage sets flashPending, and the next draw turns it into flashing. While flashing, draw
     * shows the hit frames for 200 draws and updateFrame subtracts burn damage every update.
     */
    private boolean flashPending = false;
    private boolean flashing = false;
    private int flashFrame = 0;
    private int flashTimer = 0;
    private int flashTick = 0;
    public boolean selected = false;
    /**
     * True while updateHit's bounce arc is in progress. It blocks takeDamage's reaction logic and
     * the base frame advance in updateFrame.
     */
    public boolean hasHit = false;
    /**
     * bounceRising is true on the way up. bouncePeakY is the height the bottom of the hit box
     * rises to. bounceCount counts the rising steps so the fall takes the same number.
     */
    private boolean bounceRising = true;
    private float bouncePeakY = GameView.screenHeight * 5 / 8;
    private int bounceCount = 0;
    private byte hitCounter = 0;
    /**
     * Counts type 5 strikes. From 10 on, each strike jumps the animation back, and at 40 the count
     * resets.
     */
    private byte comboCount;
    /**
     * Updates to wait before the next random wander choice. It is a byte holding values from 5 to
     * 40, or 30 after the player comes into reach.
     */
    private byte waitLimit = 10;
    private int energyReward = 50;
    /**
     * Owned by this instance: loadSounds releases it and builds a new one, and the death step
     * releases it and sets it to null.
     */
    private SoundPool sound;
    /**
     * Selects every per-type branch in this class: 1 to 9 and 16 are regular enemies, 17 to 21 are
     * bosses.
     */
    public byte actorType;
    /**
     * When true, chooseState may send the enemy to state 5 and takeDamage passes its heavy flag
     * on; when false, heavy hits count as normal ones.
     */
    public boolean canKnockDown;
    public boolean hasHeadBar;
    public byte animStep;
    /**
     * Direction of the shadow pulse: true while alpha is falling toward 100, false while it climbs
     * toward 255.
     */
    private boolean shadowFading;
    /**
     * Body alpha. It stays 255 while alive and drops by 10 per update during the fade after death
     * or pause.
     */
    private int alpha = 255;
    /**
     * Counts the rest updates of types 4 and 7 after an attack.
     */
    private int restTimer = 0;
    /**
     * When true, updateFrame skips all logic and runs the fade-out branch instead, exactly as for
     * a dead enemy.
     */
    public boolean paused;
    /**
     * Set at the end of the death step; blocks takeDamage and sends updateFrame to the fade branch
     * until init clears it.
     */
    public boolean dead;
    /**
     * Horizontal distance from the sprite's x to the point getCenterX returns; set per type.
     */
    public float offsetX;
    /**
     * Half width and height of the head health bar, read from the bar bitmap in init.
     */
    private float headBarHalfWidth;
    private float headBarHeight;
    private Bitmap[] deathFrames;
    private int[] deathSteps;
    private Bitmap bossIcon;
    /**
     * Guards the death sample so it plays once per life; setStats clears it.
     */
    private boolean deathSoundPlayed;
    /**
     * The four box presets (small, medium, large, extra-large) each hold a width, a top and a
     * height. The setBox methods copy one preset into attackWidth, attackTop and attackHeight.
     */
    private float largeBoxTop;
    private float largeBoxWidth;
    private float largeBoxHeight;
    /**
     * While true, decideMove skips tryDodge. takeDamage may set it with chance 80, and any update
     * with a strike clears it.
     */
    private boolean dodgeLatched;
    /**
     * Set by a coin flip in takeDamage once health falls low enough for the type. tryDodge clears
     * it whenever no dodge starts.
     */
    private boolean dodgeReady;
    /**
     * Used by type 7 while resting: the first in-reach check fixes facing, and later checks keep
     * it until the next strike clears the flag.
     */
    private boolean skillActive;
    private float attackTop;
    private float flashHalfWidth;
    private float smallBoxHeight;
    private float mediumBoxHeight;
    private float mediumBoxWidth;
    private float smallBoxWidth;
    private float mediumBoxTop;
    private float smallBoxTop;
    private float xLargeBoxWidth;
    private float xLargeBoxTop;
    private float xLargeBoxHeight;
    private float attackWidth;
    private float attackHeight;
    /**
     * Full size of the boss health bar bitmap; draw scales the width by current / max.
     */
    private float barWidth;
    private float barHeight;
    /**
     * True while types 4 and 7 stand after finishing an attack; updateFrame ends it after its
     * timer.
     */
    private boolean restingAfterAttack;
    /**
     * knockedBack blocks tryHit until knockTimer runs out in updateFrame.
     */
    private boolean knockedBack;
    private byte knockTimer;
    /**
     * waitTimer counts toward waitLimit in the wander cycle. waitCount counts completed cycles for
     * types 2, 8, 9 and 16.
     */
    private byte waitTimer;
    /**
     * When true and the hit box overlaps BitmapUtils.insetRect, types 2, 8, 9 and 16 wander
     * instead of chasing.
     */
    private boolean wandering;
    private byte waitCount;
    /**
     * When delayLimit is nonzero, delayCounter slows the frame advance of the attack state in
     * updateFrame.
     */
    private int delayCounter;
    private int delayLimit;
    /**
     * Items this life will drop, rolled in init by rollDrops, or null when nothing drops. On death
     * the array is handed to EffectList.
     */
    private GameItem[] fragments;
    /**
     * Each animation is a bitmap array plus a step list, and setFrames receives both. The numbers
     * tested with isAtFrame and getFrame count step entries, not bitmaps: type 7 tests entry 40 of
     * a 46-entry list whose values only run from 0 to 7.
     */
    private Bitmap[] firstAttackFrames;
    private int[] firstAttackSteps;
    private Bitmap[] standFrames;
    private Bitmap[] specialFrames;
    private Bitmap[] hurtFrames;
    private Bitmap[] secondAttackFrames;
    private int[] secondAttackSteps;
    private Bitmap[] walkFrames;
    private int[] walkSteps;
    private int[] standSteps;
    private int[] specialSteps;
    private int[] hurtSteps;
    private Bitmap[] recoverFrames;
    private int[] recoverSteps;
    /**
     * Paint used only for the shadow. updateFrame pulses its alpha on shadow variants.
     */
    private Paint shadowPaint = new Paint();
    private Matrix shadowMatrix = new Matrix();
    private int shadowAlpha = 255;
    /**
     * The player this enemy chases and strikes at; it is set at construction and not replaced in
     * this class.
     */
    private PlayerCharacter player;
    /**
     * Marks a stronger variant. Such an enemy draws a pulsing shadow, rolls larger drops, has its
     * stats scaled up and pays 1.5 times coins in endless mode. Cleared on death.
     */
    public boolean shadowOn;

    /**
     * Creates the enemy and at once initializes it off to one side of the play area.
     */
    protected ActorSprite(PlayerCharacter player, int moveSpeed, Bitmap[] frames, int flipWidth, byte type, boolean canKnockDown, int[] animationSteps, int spawnSide, int initialY) {
        super(moveSpeed, frames, flipWidth, animationSteps);
        this.player = player;
        // SoundPool with up to 5 streams on stream type 3 (AudioManager.STREAM_MUSIC). loadSounds,
        // called from init, releases it and builds another.
        this.sound = new SoundPool(5, 3, 0);
        // Every third phase (3, 6, 9 ...) turns regular types into shadow variants. This must
        // happen before init, because its rollDrops reads shadowOn.
        if (GameHud.phase % 3 == 0 && type <= 16) {
            this.shadowOn = true;
        }
        // spawnSide <= 0 places the enemy 200 to 300 units left of GameHud.originX, otherwise 20
        // to 300 units past originX + extent. init then scales this x with scaleByWidth800.
        init(frames, flipWidth, type, canKnockDown, animationSteps, spawnSide <= 0 ? (int) (GameHud.originX - randomInRange(200, 300)) : (int) (GameHud.originX + GameHud.extent + randomInRange(20, 300)), initialY, false);
    }

    /**
     * Maps an item type from 1 to 13 to a GameItem built with two fixed integers for that type.
     * Any other type gives null, which leaves that slot of the drop array empty.
     */
    private static GameItem createFragment(byte type) {
        GameItem fragment = null;
        switch (type) {
            case 1:
                fragment = new GameItem(110, 16, (byte) 1);
                break;
            case 2:
                fragment = new GameItem(66, 18, (byte) 2);
                break;
            case 3:
                fragment = new GameItem(64, 29, (byte) 3);
                break;
            case 4:
                fragment = new GameItem(98, 11, (byte) 4);
                break;
            case 5:
                fragment = new GameItem(84, 22, (byte) 5);
                break;
            case 6:
                fragment = new GameItem(54, 26, (byte) 6);
                break;
            case 7:
                fragment = new GameItem(53, 17, (byte) 7);
                break;
            case 8:
                fragment = new GameItem(90, 60, (byte) 8);
                break;
            case 9:
                fragment = new GameItem(70, 45, (byte) 9);
                break;
            case 10:
                fragment = new GameItem(70, 50, (byte) 10);
                break;
            case 11:
                fragment = new GameItem(58, 40, (byte) 11);
                break;
            case 12:
                fragment = new GameItem(58, 40, (byte) 12);
                break;
            case 13:
                fragment = new GameItem(58, 40, (byte) 13);
                break;
        }
        return fragment;
    }

    /**
     * Pushes the body away from the player horizontally: 6 times forceX toward lower x when the
     * enemy's sprite center is left of the player's, otherwise toward higher x. The vertical move
     * is 4 times forceY. With moveSpeed 2, a rising step from updateHit moves 12 away and 8 up.
     */
    private void knockBack(float forceX, float forceY) {
        if (this.sprite.getX() + (this.sprite.getWidth() / 2.0f) < this.player.sprite.getX() + (this.player.sprite.getWidth() / 2.0f)) {
            this.sprite.move((-forceX) * 6.0f, 4.0f * forceY);
        } else {
            this.sprite.move(6.0f * forceX, 4.0f * forceY);
        }
    }

    // Bounces the body up on each hit frame, then lets it fall back by the same number of steps.
    private void updateHit(int frameIndex, Bitmap[] frames) {
        // Only updates where the sprite sits on entry frameIndex of the given list move the body,
        // so each pass through that entry gives one step.
        if (this.sprite.isAtFrame(frameIndex, frames)) {
            this.hasHit = true;
            // Rising continues while getCenterY, the bottom of the hit box, is still below
            // bouncePeakY (five eighths down the screen). On a 480-pixel-tall screen that peak is
            // y = 300.
            if (getCenterY() > this.bouncePeakY && this.bounceRising) {
                knockBack(this.moveSpeed, -this.moveSpeed);
                this.bounceCount++;
            } else {
                this.bounceRising = false;
                if (this.bounceCount > 0) {
                    knockBack(this.moveSpeed, this.moveSpeed);
                    this.bounceCount--;
                    // Once the fall has undone every rising step, hasHit clears, so takeDamage
                    // reacts to hits again and a new arc can start.
                    if (this.bounceCount == 0) {
                        this.hasHit = false;
                        this.bounceRising = true;
                    }
                }
            }
        }
    }

    /**
     * Rolls which items this life will drop. Shadow variants use a high base chance and 2 to 5
     * items; the others use MemoryBoard.dropChance and 1 to 3 items.
     */
    private void rollDrops(boolean boosted) {
        if (this.shadowOn) {
            // Example: level 10 in phase 3 gives 10 / 2 + 65 + 3 = 73, so a first roll of 73 or
            // less drops something.
            int chance = (GameHud.level / 2) + 65 + GameHud.phase;
            if (randomInRange(0, 100) <= chance) {
                int roll = randomInRange(0, 100);
                // A second roll sets the count: 5 or less gives 5 items, 20 or less gives 4, 50 or
                // less gives 3, anything higher gives 2.
                if (roll <= 5) {
                    this.fragments = new GameItem[5];
                    for (int m = 0; m < this.fragments.length; m++) {
                        this.fragments[m] = createFragment((byte) randomItemType());
                    }
                    return;
                }
                if (roll <= 20) {
                    this.fragments = new GameItem[4];
                    for (int m = 0; m < this.fragments.length; m++) {
                        this.fragments[m] = createFragment((byte) randomItemType());
                    }
                } else if (roll <= 50) {
                    this.fragments = new GameItem[3];
                    for (int m = 0; m < this.fragments.length; m++) {
                        this.fragments[m] = createFragment((byte) randomItemType());
                    }
                } else {
                    this.fragments = new GameItem[2];
                    for (int m = 0; m < this.fragments.length; m++) {
                        this.fragments[m] = createFragment((byte) randomItemType());
                    }
                }
            }
        } else {
            // Types 4 and 7 keep wandering as it is; every other type gets a fresh coin flip.
            if (!(this.actorType == 4 || this.actorType == 7)) {
                this.wandering = randomInRange(0, 1) != 0;
            }
            // The sums are cast to byte, so they only keep their value while they stay at or below
            // 127; larger values wrap negative and the drop test then never passes.
            byte chance;
            if (boosted) {
                // A boosted init doubles dropChance + phase; with dropChance 10 in phase 2 that
                // gives 24.
                chance = (byte) ((MemoryBoard.dropChance + GameHud.phase) * 2);
            } else if (GameHud.endless) {
                // Endless mode adds half the level instead of the phase: dropChance 10 at level 20
                // gives 20.
                chance = (byte) (MemoryBoard.dropChance + (GameHud.level / 2));
            } else {
                chance = (byte) (MemoryBoard.dropChance + GameHud.phase);
            }
            if (randomInRange(0, 100) <= chance) {
                int roll = randomInRange(0, 100);
                // Regular enemies drop 3 items on a second roll of 5 or less, 2 on 15 or less,
                // otherwise 1.
                if (roll <= 5) {
                    this.fragments = new GameItem[3];
                    for (int n = 0; n < this.fragments.length; n++) {
                        this.fragments[n] = createFragment((byte) randomItemType());
                    }
                } else if (roll <= 15) {
                    this.fragments = new GameItem[2];
                    for (int n = 0; n < this.fragments.length; n++) {
                        this.fragments[n] = createFragment((byte) randomItemType());
                    }
                } else {
                    this.fragments = new GameItem[1];
                    for (int n = 0; n < this.fragments.length; n++) {
                        this.fragments[n] = createFragment((byte) randomItemType());
                    }
                }
            }
        }
    }

    /**
     * Each call steps rollIndex through GameHud.rollTable in a circle and tests the next
     * entry, so successive calls read different entries instead of drawing a random number.
     */
    private boolean rollChance(int percent) {
        int poolSize = GameHud.rollTable.length;
        if (this.rollIndex < poolSize - 1) {
            this.rollIndex++;
        } else {
            this.rollIndex = 0;
        }
        // An entry below percent counts as a hit, so rollChance(2) succeeds on entries 0 and 1
        // when the table holds whole numbers.
        return GameHud.rollTable[this.rollIndex] < percent;
    }

    /**
     * True when box lies inside or overlaps the player's hit box. Callers pass the enemy's own
     * hitBox to test reach and attackBox to test a strike.
     */
    private boolean isHitting(RectF box) {
        return this.player.hitBox.contains(box) || RectF.intersects(this.player.hitBox, box);
    }

    /**
     * A live enemy without a heavy hit goes to state 4, or to state 3 or 5 depending on the head bar
     * and animStep. A dead or heavy-hit enemy goes to state 5 only when canKnockDown; otherwise state
     * stays as it was.
     */
    private void chooseState(boolean heavy) {
        this.wandering = false;
        // animStep is still the count from before takeDamage adds the current hit.
        if (!(this.healthBar.current <= 0.0f) && !heavy) {
            if (this.hasHeadBar || this.animStep >= 5) {
                // An enemy with a head bar that can be knocked down goes to state 5 when the count
                // before this hit is exactly 5.
                if (this.hasHeadBar && this.animStep == 5 && this.canKnockDown) {
                    this.state = 5;
                    return;
                }
                // This condition reduces to !hasHeadBar && animStep >= 5. It holds for the boss
                // types, whose setup clears hasHeadBar, and sends them straight to the attack
                // state 3.
                if ((!this.hasHeadBar || this.animStep == 5) && !this.hasHeadBar && this.animStep >= 5) {
                    this.state = 3;
                    return;
                }
            }
            // Every other live hit that is not heavy falls through to the hurt state 4.
            this.state = 4;
        } else if (this.canKnockDown) {
            this.state = 5;
        }
    }

    /**
     * energyReward is the per-type energy passed to PlayerCharacter.addEnergy on
     * death. Types not listed keep their previous value, which starts at 50.
     */
    private void setEnergyReward() {
        switch (this.actorType) {
            case 1:
                this.energyReward = 50;
                return;
            case 2:
                this.energyReward = 35;
                return;
            case 3:
                this.energyReward = 60;
                return;
            case 4:
                this.energyReward = 40;
                return;
            case 5:
                this.energyReward = 30;
                return;
            case 6:
                this.energyReward = 30;
                return;
            case 7:
                this.energyReward = 60;
                return;
            case 8:
                this.energyReward = 40;
                return;
            case 9:
                this.energyReward = 45;
                return;
            case 16:
                this.energyReward = 45;
                return;
            case 17:
                // Bosses give 100 to 250 energy, rising with type; regular types give 30 to 60.
                this.energyReward = 100;
                return;
            case 18:
                this.energyReward = 150;
                return;
            case 19:
                this.energyReward = 200;
                return;
            case 20:
                this.energyReward = 250;
                return;
            case 21:
                this.energyReward = 250;
                return;
            default:
                return;
        }
    }

    /**
     * Loads exactly four samples for every type. SoundPool numbers samples from 1 in load order,
     * so the IDs passed to play elsewhere pick samples by their position here: 1 when hurt, 2 and
     * 3 on strikes, 4 once on death.
     */
    private void loadSounds() {
        // Releasing first frees the pool of the previous life, or the one from the constructor,
        // before a new one is built.
        if (this.sound != null) {
            this.sound.release();
        }
        this.sound = new SoundPool(5, 3, 0);
        if (this.actorType == 1) {
            this.sound.load(GameView.hostActivity, R.raw.npc_nv_aida, 0);
            this.sound.load(GameView.hostActivity, R.raw.npc_nv_quanda, 0);
            this.sound.load(GameView.hostActivity, R.raw.npc_nv_jiaoti, 0);
            this.sound.load(GameView.hostActivity, R.raw.npc_nv_siwang, 0);
        } else if (this.actorType <= 16) {
            this.sound.load(GameView.hostActivity, R.raw.npc_aida, 0);
            if (this.actorType == 4 || this.actorType == 7) {
                if (this.actorType == 4) {
                    this.sound.load(GameView.hostActivity, R.raw.npc_qiang, 0);
                } else {
                    this.sound.load(GameView.hostActivity, R.raw.npc_dangong, 0);
                }
            } else {
                this.sound.load(GameView.hostActivity, R.raw.npc_gongji, 0);
            }
            this.sound.load(GameView.hostActivity, R.raw.npc_daodi, 0);
            this.sound.load(GameView.hostActivity, R.raw.npc_siwang, 0);
        } else if (this.actorType > 16) {
            this.sound.load(GameView.hostActivity, R.raw.bossaida, 0);
            this.sound.load(GameView.hostActivity, R.raw.bossquanda, 0);
            this.sound.load(GameView.hostActivity, R.raw.bossjiaoti, 0);
            this.sound.load(GameView.hostActivity, R.raw.bosssiwang, 0);
        }
    }

    @Override
    protected final void advance() {
        if ((this.facing == 2 && this.canMoveLeft) || (this.facing == 3 && this.canMoveRight)) {
            super.advance();
        }
    }

    /**
     * Horizontal anchor for hit boxes, attack boxes, effects and every distance check: the
     * sprite's x plus the per-type offsetX.
     */
    private float getCenterX() {
        return this.sprite.getX() + this.offsetX;
    }

    /**
     * Returns the bottom of the hit box (sprite y + bodyTop + bodyHeight), not its middle. The
     * shadow, dropped items and the bounce peak are all measured from this point.
     */
    private float getCenterY() {
        return (this.sprite.getY() + this.bodyTop) + this.bodyHeight;
    }

    /**
     * Boss type 17's animations and geometry. All five boss setups share this layout and differ in
     * frames, some step lists and a few box values. The first attack list has 21 entries over
     * bitmaps 0 to 6, and updateFrame strikes at its entries 4 and 13.
     */
    private void setupBossOne() {
        this.firstAttackFrames = bossFrames10001;
        this.secondAttackFrames = bossFrames10009;
        this.walkFrames = bossFrames10023;
        this.standFrames = bossFrames10004;
        this.deathFrames = bossFrames10037;
        this.hurtFrames = bossFrames10040;
        this.recoverFrames = bossFrames10018;
        this.bossIcon = bossIcon1;
        // Repeating an index holds that bitmap for several steps: bitmap 5 here spans six entries.
        this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6};
        this.secondAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7};
        this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
        this.standSteps = new int[]{0, 0, 0, 0, 0, 0};
        this.deathSteps = new int[]{0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.recoverSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        this.offsetX = BitmapUtils.scaleByWidth800(218.0f);
        this.hasHeadBar = false;
        this.targetOffset = 0.0f;
        this.bodyLeftOffset = BitmapUtils.scaleByWidth800(71.0f);
        this.bodyWidth = BitmapUtils.scaleByWidth800(140.0f);
        this.bodyTop = BitmapUtils.scaleByHeight480(107.0f);
        this.bodyHeight = BitmapUtils.scaleByHeight480(162.0f);
        this.smallBoxWidth = BitmapUtils.scaleByWidth800(145.0f);
        this.smallBoxTop = BitmapUtils.scaleByHeight480(150.0f);
        this.smallBoxHeight = BitmapUtils.scaleByHeight480(85.0f);
        this.mediumBoxWidth = BitmapUtils.scaleByWidth800(193.0f);
        this.mediumBoxTop = BitmapUtils.scaleByHeight480(75.0f);
        this.mediumBoxHeight = BitmapUtils.scaleByHeight480(78.0f);
        this.largeBoxWidth = BitmapUtils.scaleByWidth800(218.0f);
        this.largeBoxTop = BitmapUtils.scaleByHeight480(85.0f);
        this.largeBoxHeight = BitmapUtils.scaleByHeight480(64.0f);
        this.xLargeBoxWidth = BitmapUtils.scaleByWidth800(187.0f);
        this.xLargeBoxTop = BitmapUtils.scaleByHeight480(74.0f);
        this.xLargeBoxHeight = BitmapUtils.scaleByHeight480(80.0f);
    }

    /**
     * Boss type 18: the same geometry as type 17, with its own frames and icon and a 10-entry hurt
     * list.
     */
    private void setupBossTwo() {
        this.firstAttackFrames = bossFrames20001;
        this.secondAttackFrames = bossFrames20009;
        this.walkFrames = bossFrames20023;
        this.standFrames = bossFrames20004;
        this.deathFrames = bossFrames20037;
        this.hurtFrames = bossFrames20040;
        this.recoverFrames = bossFrames20018;
        this.bossIcon = bossIcon2;
        this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6};
        this.secondAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7};
        this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
        this.standSteps = new int[]{0, 0, 0, 0, 0, 0};
        this.deathSteps = new int[]{0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.recoverSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        this.offsetX = BitmapUtils.scaleByWidth800(218.0f);
        this.hasHeadBar = false;
        this.targetOffset = 0.0f;
        this.bodyLeftOffset = BitmapUtils.scaleByWidth800(71.0f);
        this.bodyWidth = BitmapUtils.scaleByWidth800(140.0f);
        this.bodyTop = BitmapUtils.scaleByHeight480(107.0f);
        this.bodyHeight = BitmapUtils.scaleByHeight480(162.0f);
        this.smallBoxWidth = BitmapUtils.scaleByWidth800(145.0f);
        this.smallBoxTop = BitmapUtils.scaleByHeight480(150.0f);
        this.smallBoxHeight = BitmapUtils.scaleByHeight480(85.0f);
        this.mediumBoxWidth = BitmapUtils.scaleByWidth800(193.0f);
        this.mediumBoxTop = BitmapUtils.scaleByHeight480(75.0f);
        this.mediumBoxHeight = BitmapUtils.scaleByHeight480(78.0f);
        this.largeBoxWidth = BitmapUtils.scaleByWidth800(218.0f);
        this.largeBoxTop = BitmapUtils.scaleByHeight480(85.0f);
        this.largeBoxHeight = BitmapUtils.scaleByHeight480(64.0f);
        this.xLargeBoxWidth = BitmapUtils.scaleByWidth800(187.0f);
        this.xLargeBoxTop = BitmapUtils.scaleByHeight480(74.0f);
        this.xLargeBoxHeight = BitmapUtils.scaleByHeight480(80.0f);
    }

    /**
     * Boss type 19: the body and boxes sit about 20 units lower than type 17's, the large box is
     * narrower and taller, and the second attack list has 21 entries. It sets no extra-large box,
     * and type 19's strikes in updateFrame never select one.
     */
    private void setupBossThree() {
        this.firstAttackFrames = bossFrames30001;
        this.secondAttackFrames = bossFrames30009;
        this.walkFrames = bossFrames30023;
        this.standFrames = bossFrames30004;
        this.deathFrames = bossFrames30037;
        this.hurtFrames = bossFrames30040;
        this.recoverFrames = bossFrames30018;
        this.bossIcon = bossIcon3;
        this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6};
        this.secondAttackSteps = new int[]{0, 0, 1, 2, 2, 2, 2, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 6};
        this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
        this.standSteps = new int[]{0, 0, 0, 0, 0, 0};
        this.deathSteps = new int[]{0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.recoverSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        this.offsetX = BitmapUtils.scaleByWidth800(218.0f);
        this.hasHeadBar = false;
        this.targetOffset = 0.0f;
        this.bodyLeftOffset = BitmapUtils.scaleByWidth800(71.0f);
        this.bodyWidth = BitmapUtils.scaleByWidth800(140.0f);
        this.bodyTop = BitmapUtils.scaleByHeight480(127.0f);
        this.bodyHeight = BitmapUtils.scaleByHeight480(162.0f);
        this.smallBoxWidth = BitmapUtils.scaleByWidth800(145.0f);
        this.smallBoxTop = BitmapUtils.scaleByHeight480(170.0f);
        this.smallBoxHeight = BitmapUtils.scaleByHeight480(85.0f);
        this.mediumBoxWidth = BitmapUtils.scaleByWidth800(193.0f);
        this.mediumBoxTop = BitmapUtils.scaleByHeight480(97.0f);
        this.mediumBoxHeight = BitmapUtils.scaleByHeight480(78.0f);
        this.largeBoxWidth = BitmapUtils.scaleByWidth800(141.0f);
        this.largeBoxTop = BitmapUtils.scaleByHeight480(150.0f);
        this.largeBoxHeight = BitmapUtils.scaleByHeight480(123.0f);
    }

    /**
     * Boss type 20: the same values as type 17 apart from frames, icon and a 9-entry hurt list.
     */
    private void setupBossFour() {
        this.firstAttackFrames = bossFrames40001;
        this.secondAttackFrames = bossFrames40009;
        this.walkFrames = bossFrames40023;
        this.standFrames = bossFrames40004;
        this.deathFrames = bossFrames40037;
        this.hurtFrames = bossFrames40040;
        this.recoverFrames = bossFrames40018;
        this.bossIcon = bossIcon4;
        this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6};
        this.secondAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7};
        this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
        this.standSteps = new int[]{0, 0, 0, 0, 0, 0};
        this.deathSteps = new int[]{0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        this.recoverSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        this.offsetX = BitmapUtils.scaleByWidth800(218.0f);
        this.hasHeadBar = false;
        this.targetOffset = 0.0f;
        this.bodyLeftOffset = BitmapUtils.scaleByWidth800(71.0f);
        this.bodyWidth = BitmapUtils.scaleByWidth800(140.0f);
        this.bodyTop = BitmapUtils.scaleByHeight480(107.0f);
        this.bodyHeight = BitmapUtils.scaleByHeight480(162.0f);
        this.smallBoxWidth = BitmapUtils.scaleByWidth800(145.0f);
        this.smallBoxTop = BitmapUtils.scaleByHeight480(150.0f);
        this.smallBoxHeight = BitmapUtils.scaleByHeight480(85.0f);
        this.mediumBoxWidth = BitmapUtils.scaleByWidth800(193.0f);
        this.mediumBoxTop = BitmapUtils.scaleByHeight480(75.0f);
        this.mediumBoxHeight = BitmapUtils.scaleByHeight480(78.0f);
        this.largeBoxWidth = BitmapUtils.scaleByWidth800(218.0f);
        this.largeBoxTop = BitmapUtils.scaleByHeight480(85.0f);
        this.largeBoxHeight = BitmapUtils.scaleByHeight480(64.0f);
        this.xLargeBoxWidth = BitmapUtils.scaleByWidth800(187.0f);
        this.xLargeBoxTop = BitmapUtils.scaleByHeight480(74.0f);
        this.xLargeBoxHeight = BitmapUtils.scaleByHeight480(80.0f);
    }

    /**
     * Boss type 21: as type 17, with a 4-entry stand list and a 7-entry hurt list.
     */
    private void setupBossFive() {
        this.firstAttackFrames = bossFrames50001;
        this.secondAttackFrames = bossFrames50009;
        this.walkFrames = bossFrames50023;
        this.standFrames = bossFrames50004;
        this.deathFrames = bossFrames50037;
        this.hurtFrames = bossFrames50040;
        this.recoverFrames = bossFrames50018;
        this.bossIcon = bossIcon5;
        this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6};
        this.secondAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7};
        this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
        this.standSteps = new int[]{0, 0, 0, 0};
        this.deathSteps = new int[]{0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0};
        this.recoverSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
        this.offsetX = BitmapUtils.scaleByWidth800(218.0f);
        this.hasHeadBar = false;
        this.targetOffset = 0.0f;
        this.bodyLeftOffset = BitmapUtils.scaleByWidth800(71.0f);
        this.bodyWidth = BitmapUtils.scaleByWidth800(140.0f);
        this.bodyTop = BitmapUtils.scaleByHeight480(107.0f);
        this.bodyHeight = BitmapUtils.scaleByHeight480(162.0f);
        this.smallBoxWidth = BitmapUtils.scaleByWidth800(145.0f);
        this.smallBoxTop = BitmapUtils.scaleByHeight480(150.0f);
        this.smallBoxHeight = BitmapUtils.scaleByHeight480(85.0f);
        this.mediumBoxWidth = BitmapUtils.scaleByWidth800(193.0f);
        this.mediumBoxTop = BitmapUtils.scaleByHeight480(75.0f);
        this.mediumBoxHeight = BitmapUtils.scaleByHeight480(78.0f);
        this.largeBoxWidth = BitmapUtils.scaleByWidth800(218.0f);
        this.largeBoxTop = BitmapUtils.scaleByHeight480(85.0f);
        this.largeBoxHeight = BitmapUtils.scaleByHeight480(64.0f);
        this.xLargeBoxWidth = BitmapUtils.scaleByWidth800(187.0f);
        this.xLargeBoxTop = BitmapUtils.scaleByHeight480(74.0f);
        this.xLargeBoxHeight = BitmapUtils.scaleByHeight480(80.0f);
    }

    /**
     * Each setBox method copies one preset into the attack size. updateFrame calls one on a strike
     * update before it builds attackBox from these fields.
     */
    private void setBoxSmall() {
        this.attackWidth = this.smallBoxWidth;
        this.attackTop = this.smallBoxTop;
        this.attackHeight = this.smallBoxHeight;
    }

    private void setBoxMedium() {
        this.attackWidth = this.mediumBoxWidth;
        this.attackTop = this.mediumBoxTop;
        this.attackHeight = this.mediumBoxHeight;
    }

    private void setBoxLarge() {
        this.attackWidth = this.largeBoxWidth;
        this.attackTop = this.largeBoxTop;
        this.attackHeight = this.largeBoxHeight;
    }

    private void setBoxXLarge() {
        this.attackWidth = this.xLargeBoxWidth;
        this.attackTop = this.xLargeBoxTop;
        this.attackHeight = this.xLargeBoxHeight;
    }

    /**
     * Starts the first or second attack list according to firstAttackNext, but only while ready;
     * when ready is false the current animation keeps running.
     */
    private void playAttack() {
        if (this.ready) {
            if (this.firstAttackNext) {
                setFrames(this.firstAttackFrames, this.firstAttackSteps);
            } else {
                setFrames(this.secondAttackFrames, this.secondAttackSteps);
            }
        }
    }

    /**
     * The death list also serves as the knockdown animation in state 5.
     */
    private void playDeath() {
        setFrames(this.deathFrames, this.deathSteps);
    }

    private void playHurt() {
        setFrames(this.hurtFrames, this.hurtSteps);
    }

    /**
     * Chooses facing and state for one update by actorType. Walk orders wait for animationFinished
     * so the current animation ends first, while attack orders (state 3) apply at once. Types 4
     * and 7 keep a distance band from the player, bosses may recover health when far away, and the
     * rest chase until in reach.
     */
    private void decideMove() {
        switch (this.actorType) {
            case 1:
                // Type 1 never dodges. It walks toward the player until the hit boxes touch, then
                // attacks facing the player. Equal x values match no branch and leave everything
                // as it was.
                if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    if (animationFinished()) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                        return;
                    }
                    return;
                } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    if (animationFinished()) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                        return;
                    }
                    return;
                } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    this.facing = 2;
                    this.state = 3;
                    return;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 3;
                    this.state = 3;
                    return;
                } else {
                    return;
                }
            case 2:
                // Type 2 first tries a dodge unless dodgeLatched is set; when tryDodge starts one,
                // nothing else runs this update.
                if (this.dodgeLatched || !tryDodge()) {
                    // It chases as type 1 does, unless it is wandering and its hit box overlaps
                    // BitmapUtils.insetRect.
                    if (!this.wandering || !BitmapUtils.rectsOverlap(this.hitBox, BitmapUtils.insetRect)) {
                        if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                            if (animationFinished()) {
                                this.facing = 2;
                                this.state = 2;
                                this.ready = true;
                                return;
                            }
                            return;
                        } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                            if (animationFinished()) {
                                this.facing = 3;
                                this.state = 2;
                                this.ready = true;
                                return;
                            }
                            return;
                        } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                            this.facing = 2;
                            this.state = 3;
                            return;
                        } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                            this.facing = 3;
                            this.state = 3;
                            return;
                        } else {
                            return;
                        }
                    } else if (this.waitTimer == this.waitLimit) {
                        this.waitCount = (byte) (this.waitCount + 1);
                        if (this.waitCount > 20) {
                            this.wandering = randomInRange(0, 1) == 1;
                        }
                        this.waitLimit = (byte) randomInRange(5, 20);
                        this.facing = randomInRange(0, 1) == 1 ? (byte) 3 : (byte) 2;
                        this.state = randomInRange(0, 1) == 1 ? 2 : 1;
                        if (this.state == 1) {
                            this.waitLimit += 20;
                        }
                        this.ready = true;
                        this.waitTimer = 0;
                        return;
                    } else {
                        this.waitTimer = (byte) (this.waitTimer + 1);
                        // In reach while wandering, the enemy walks away from the player (facing 3
                        // when the player is at lower x) and waits 30 updates before its next
                        // choice.
                        if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                            this.facing = 3;
                            this.state = 2;
                            this.waitTimer = 0;
                            this.waitLimit = 30;
                            return;
                        } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                            this.facing = 2;
                            this.state = 2;
                            this.waitTimer = 0;
                            this.waitLimit = 30;
                            return;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 4:
                // Type 4 runs a wander cycle while resting, but it walks only when
                // randomInRange(0, 4) returns 1 and otherwise stands. In reach, it turns away from
                // the player and walks.
                if (this.restingAfterAttack) {
                    if (this.waitTimer == this.waitLimit) {
                        this.waitLimit = (byte) randomInRange(5, 20);
                        this.facing = randomInRange(0, 1) == 1 ? (byte) 3 : (byte) 2;
                        this.state = randomInRange(0, 4) == 1 ? 2 : 1;
                        if (this.state == 1) {
                            this.waitLimit += 20;
                        }
                        this.waitTimer = 0;
                    } else {
                        this.waitTimer = (byte) (this.waitTimer + 1);
                        if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                            this.facing = 3;
                            this.state = 2;
                            this.waitTimer = 0;
                            this.waitLimit = 30;
                        } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                            this.facing = 2;
                            this.state = 2;
                            this.waitTimer = 0;
                            this.waitLimit = 30;
                        }
                    }
                } else if (getCenterX() - GameHud.originX <= 0.0f) {
                    this.leavingEdge = true;
                    this.fromLeftEdge = true;
                } else if (getCenterX() - GameHud.originX >= GameHud.extent) {
                    this.leavingEdge = true;
                    this.fromRightEdge = true;
                }
                if (this.leavingEdge) {
                    if (this.fromLeftEdge) {
                        if (animationFinished()) {
                            this.canMoveLeft = true;
                            this.facing = 3;
                            this.state = 2;
                            this.ready = true;
                        }
                        // It walks back inward until it is more than edgeRetreatDistance beyond
                        // the player, then releases the edge flags.
                        if (getCenterX() > this.targetX + this.edgeRetreatDistance) {
                            this.leavingEdge = false;
                            this.fromLeftEdge = false;
                        }
                    } else if (this.fromRightEdge) {
                        if (animationFinished()) {
                            this.canMoveRight = true;
                            this.facing = 2;
                            this.state = 2;
                            this.ready = true;
                        }
                        if (getCenterX() < this.targetX - this.edgeRetreatDistance) {
                            this.leavingEdge = false;
                            this.fromRightEdge = false;
                        }
                    }
                }
                if (!this.leavingEdge && !this.restingAfterAttack) {
                    // Distance band, with d the gap from the player and W the screen width:
                    // farther than W / 3 walks toward the player, closer than W / 4 walks away,
                    // and between W / 4 and W / 3 attacks facing the player. On a width of 800
                    // that holds the player between 200 and about 267 away; exact boundary values
                    // match no branch.
                    if (getCenterX() - this.targetX > (GameView.screenWidth / 3)) {
                        if (animationFinished()) {
                            this.facing = 2;
                            this.state = 2;
                            this.ready = true;
                        }
                    } else if (this.targetX - getCenterX() < (GameView.screenWidth / 4) && this.targetX - getCenterX() > 0.0f) {
                        if (animationFinished()) {
                            this.facing = 2;
                            this.state = 2;
                            this.ready = true;
                        }
                    } else if (this.targetX - getCenterX() > (GameView.screenWidth / 3)) {
                        if (animationFinished()) {
                            this.facing = 3;
                            this.state = 2;
                            this.ready = true;
                        }
                    } else if (getCenterX() - this.targetX < (GameView.screenWidth / 4) && getCenterX() - this.targetX > 0.0f) {
                        if (animationFinished()) {
                            this.facing = 3;
                            this.state = 2;
                            this.ready = true;
                        }
                    } else if (getCenterX() - this.targetX > (GameView.screenWidth / 4) && getCenterX() - this.targetX < (GameView.screenWidth / 3)) {
                        this.facing = 2;
                        this.state = 3;
                    } else if (this.targetX - getCenterX() > (GameView.screenWidth / 4) && this.targetX - getCenterX() < (GameView.screenWidth / 3)) {
                        this.facing = 3;
                        this.state = 3;
                    }
                }
                // The heavy effect shows only on attack entries 9 to 11, the last three of type
                // 4's 12-entry list.
                if (this.state != 3 || !this.ready) {
                    this.showHeavy = false;
                    return;
                } else if (this.sprite.getFrame() == 9 || this.sprite.getFrame() == 10 || this.sprite.getFrame() == 11) {
                    this.showHeavy = true;
                    return;
                } else {
                    this.showHeavy = false;
                    return;
                }
            // Types 3, 5 and 6 dodge like type 2 but never wander.
            case 3:
            case 5:
            case 6:
                if (this.dodgeLatched || !tryDodge()) {
                    if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                        if (animationFinished()) {
                            this.facing = 2;
                            this.state = 2;
                            this.ready = true;
                            return;
                        }
                        return;
                    } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                        if (animationFinished()) {
                            this.facing = 3;
                            this.state = 2;
                            this.ready = true;
                            return;
                        }
                        return;
                    } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                        this.facing = 2;
                        this.state = 3;
                        return;
                    } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                        this.facing = 3;
                        this.state = 3;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Type 7 rests like type 4 but tests the timer with >=. When the player comes into
            // reach while it rests, it turns toward the player once per strike cycle and walks.
            case 7:
                if (this.restingAfterAttack) {
                    if (this.waitTimer >= this.waitLimit) {
                        this.waitLimit = (byte) randomInRange(5, 20);
                        this.facing = randomInRange(0, 1) == 1 ? (byte) 3 : (byte) 2;
                        this.state = randomInRange(0, 4) == 1 ? 2 : 1;
                        if (this.state == 1) {
                            this.waitLimit += 20;
                        }
                        this.waitTimer = 0;
                    } else {
                        this.waitTimer = (byte) (this.waitTimer + 1);
                        if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                            if (!this.skillActive) {
                                this.skillActive = true;
                                this.facing = 2;
                            }
                            this.state = 2;
                            this.waitTimer = 0;
                            this.waitLimit = 30;
                        } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                            if (!this.skillActive) {
                                this.skillActive = true;
                                this.facing = 3;
                            }
                            this.state = 2;
                            this.waitTimer = 0;
                            this.waitLimit = 30;
                        }
                    }
                } else if (getCenterX() - GameHud.originX <= 0.0f) {
                    this.leavingEdge = true;
                    this.fromLeftEdge = true;
                } else if (getCenterX() - GameHud.originX >= GameHud.extent) {
                    this.leavingEdge = true;
                    this.fromRightEdge = true;
                }
                if (this.leavingEdge) {
                    if (this.fromLeftEdge) {
                        if (animationFinished()) {
                            this.canMoveLeft = true;
                            this.facing = 3;
                            this.state = 2;
                            this.ready = true;
                        }
                        if (getCenterX() > this.targetX + this.edgeRetreatDistance) {
                            this.leavingEdge = false;
                            this.fromLeftEdge = false;
                        }
                    } else if (this.fromRightEdge) {
                        if (animationFinished()) {
                            this.canMoveRight = true;
                            this.facing = 2;
                            this.state = 2;
                            this.ready = true;
                        }
                        if (getCenterX() < this.targetX - this.edgeRetreatDistance) {
                            this.leavingEdge = false;
                            this.fromRightEdge = false;
                        }
                    }
                }
                if (this.leavingEdge || this.restingAfterAttack) {
                    return;
                }
                // The same band logic as type 4, with W / 2 and 2W / 5: on a width of 800 it
                // attacks from 320 to 400 away and walks otherwise.
                if (getCenterX() - this.targetX > (GameView.screenWidth / 2)) {
                    if (animationFinished()) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                    }
                } else if (this.targetX - getCenterX() < ((GameView.screenWidth * 2) / 5) && this.targetX - getCenterX() > 0.0f) {
                    if (animationFinished()) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                    }
                } else if (this.targetX - getCenterX() > (GameView.screenWidth / 2)) {
                    if (animationFinished()) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                    }
                } else if (getCenterX() - this.targetX < ((GameView.screenWidth * 2) / 5) && getCenterX() - this.targetX > 0.0f) {
                    if (animationFinished()) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                    }
                } else if (getCenterX() - this.targetX > ((GameView.screenWidth * 2) / 5) && getCenterX() - this.targetX < (GameView.screenWidth / 2)) {
                    this.facing = 2;
                    this.state = 3;
                } else if (this.targetX - getCenterX() > ((GameView.screenWidth * 2) / 5) && this.targetX - getCenterX() < (GameView.screenWidth / 2)) {
                    this.facing = 3;
                    this.state = 3;
                }
                // The slash effect shows on entries 10 to 12 and 37 to 42 of type 7's 46-entry
                // attack list.
                if (this.state != 3 || !this.ready) {
                    this.showSlash = false;
                    return;
                } else if (this.sprite.getFrame() == 10 || this.sprite.getFrame() == 11 || this.sprite.getFrame() == 12 || this.sprite.getFrame() == 37 || this.sprite.getFrame() == 38 || this.sprite.getFrame() == 39 || this.sprite.getFrame() == 40 || this.sprite.getFrame() == 41 || this.sprite.getFrame() == 42) {
                    this.showSlash = true;
                    return;
                } else {
                    this.showSlash = false;
                    return;
                }
            case 8:
            case 9:
            case 16:
                // Types 8, 9 and 16 share decideIdle, which follows the same tree as type 2.
                decideIdle();
                return;
            case 17:
                // Bosses out of reach and farther than recoverDistance, with health below max, may
                // enter the recovery state 7. Type 17 uses rollChance(2) and regains 1 health once
                // on entry. Otherwise they only turn toward the player. Nearer, they walk in once
                // the current animation ends, unless recovering.
                if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    if (getCenterX() - this.targetX > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        // While state 7 holds, the far branch only sets facing and the walk branch
                        // is skipped. Recovery ends through the in-reach branches below, through
                        // takeDamage or at zero health.
                        if (this.state != 7 && rollChance(2)) {
                            this.healthBar.current += 1.0f;
                            this.facing = 2;
                            this.state = 7;
                            return;
                        }
                        this.facing = 2;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    if (this.targetX - getCenterX() > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(2)) {
                            this.healthBar.current += 1.0f;
                            this.facing = 3;
                            this.state = 7;
                            return;
                        }
                        this.facing = 3;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    // In reach, a boss attacks facing the player; this also ends any recovery.
                    this.facing = 2;
                    this.state = 3;
                    return;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 3;
                    this.state = 3;
                    return;
                } else {
                    return;
                }
            // Type 18: as type 17, with rollChance(3) and 2 health regained.
            case 18:
                if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    if (getCenterX() - this.targetX > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(3)) {
                            this.healthBar.current += 2.0f;
                            this.facing = 2;
                            this.state = 7;
                            return;
                        }
                        this.facing = 2;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    if (this.targetX - getCenterX() > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(3)) {
                            this.healthBar.current += 2.0f;
                            this.facing = 3;
                            this.state = 7;
                            return;
                        }
                        this.facing = 3;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    this.facing = 2;
                    this.state = 3;
                    return;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 3;
                    this.state = 3;
                    return;
                } else {
                    return;
                }
            // Type 19: rollChance(4) and 3 health regained.
            case 19:
                if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    if (getCenterX() - this.targetX > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(4)) {
                            this.healthBar.current += 3.0f;
                            this.facing = 2;
                            this.state = 7;
                            return;
                        }
                        this.facing = 2;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    if (this.targetX - getCenterX() > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(4)) {
                            this.healthBar.current += 3.0f;
                            this.facing = 3;
                            this.state = 7;
                            return;
                        }
                        this.facing = 3;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    this.facing = 2;
                    this.state = 3;
                    return;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 3;
                    this.state = 3;
                    return;
                } else {
                    return;
                }
            // Type 20: rollChance(5) and 3 health regained.
            case 20:
                if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    if (getCenterX() - this.targetX > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(5)) {
                            this.healthBar.current += 3.0f;
                            this.facing = 2;
                            this.state = 7;
                            return;
                        }
                        this.facing = 2;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    if (this.targetX - getCenterX() > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(5)) {
                            this.healthBar.current += 3.0f;
                            this.facing = 3;
                            this.state = 7;
                            return;
                        }
                        this.facing = 3;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    this.facing = 2;
                    this.state = 3;
                    return;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 3;
                    this.state = 3;
                    return;
                } else {
                    return;
                }
            // Type 21: rollChance(6) and 4 health regained.
            case 21:
                if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    if (getCenterX() - this.targetX > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(6)) {
                            this.healthBar.current += 4.0f;
                            this.facing = 2;
                            this.state = 7;
                            return;
                        }
                        this.facing = 2;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    if (this.targetX - getCenterX() > this.recoverDistance && this.healthBar.current < this.healthBar.max) {
                        if (this.state != 7 && rollChance(6)) {
                            this.healthBar.current += 4.0f;
                            this.facing = 3;
                            this.state = 7;
                            return;
                        }
                        this.facing = 3;
                        return;
                    } else if (animationFinished() && this.state != 7) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                        return;
                    } else {
                        return;
                    }
                } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    this.facing = 2;
                    this.state = 3;
                    return;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 3;
                    this.state = 3;
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Starts a dodge when dodgeReady is set and the hit box overlaps BitmapUtils.insetRect. The
     * enemy walks away from the player and, with chance 30, latches dodgeLatched so later updates
     * skip dodging. It returns true while dodging. Otherwise it clears dodgeReady, so a new
     * low-health hit is needed before the next dodge.
     */
    private boolean tryDodge() {
        if (this.dodgeReady && BitmapUtils.rectsOverlap(this.hitBox, BitmapUtils.insetRect)) {
            if (getCenterX() > this.targetX) {
                if (!this.dodgeLatched) {
                    this.dodgeLatched = BitmapUtils.isChance(30);
                }
                this.facing = 3;
                this.state = 2;
            } else if (getCenterX() < this.targetX) {
                if (!this.dodgeLatched) {
                    this.dodgeLatched = BitmapUtils.isChance(30);
                }
                this.facing = 2;
                this.state = 2;
            }
            return true;
        }
        this.dodgeReady = false;
        return false;
    }

    /**
     * Type 2's decision tree from decideMove, used by types 8, 9 and 16: dodge first, then either
     * wander or chase and attack.
     */
    private void decideIdle() {
        if (this.dodgeLatched || !tryDodge()) {
            if (!this.wandering || !BitmapUtils.rectsOverlap(this.hitBox, BitmapUtils.insetRect)) {
                if (!isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    if (animationFinished()) {
                        this.facing = 2;
                        this.state = 2;
                        this.ready = true;
                    }
                } else if (!isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    if (animationFinished()) {
                        this.facing = 3;
                        this.state = 2;
                        this.ready = true;
                    }
                } else if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    this.facing = 2;
                    this.state = 3;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 3;
                    this.state = 3;
                }
            } else if (this.waitTimer == this.waitLimit) {
                this.waitCount = (byte) (this.waitCount + 1);
                if (this.waitCount > 20) {
                    this.wandering = randomInRange(0, 1) == 1;
                }
                this.waitLimit = (byte) randomInRange(5, 20);
                this.facing = randomInRange(0, 1) == 1 ? (byte) 3 : (byte) 2;
                this.state = randomInRange(0, 1) == 1 ? 2 : 1;
                if (this.state == 1) {
                    this.waitLimit += 20;
                }
                this.ready = true;
                this.waitTimer = 0;
            } else {
                this.waitTimer = (byte) (this.waitTimer + 1);
                if (isHitting(this.hitBox) && getCenterX() > this.targetX) {
                    this.facing = 3;
                    this.state = 2;
                    this.waitTimer = 0;
                    this.waitLimit = 30;
                } else if (isHitting(this.hitBox) && getCenterX() < this.targetX) {
                    this.facing = 2;
                    this.state = 2;
                    this.waitTimer = 0;
                    this.waitLimit = 30;
                }
            }
        }
    }

    /**
     * Every direction change also restarts the walk animation.
     */
    @Override
    public final void setDirection(byte newDirection, boolean force) {
        super.setDirection(newDirection, force);
        setFrames(this.walkFrames, this.walkSteps);
    }

    /**
     * While the boost is active (set by init), pushes are 1.5 times stronger. The boost ends on
     * the first push at least 1500 ms after init.
     */
    public final void pushBy(float amount) {
        if (this.boostActive) {
            this.sprite.move(1.5f * amount, 0.0f);
            if (System.currentTimeMillis() - this.boostStartTime >= 1500) {
                this.boostActive = false;
                return;
            }
            return;
        }
        this.sprite.move(amount, 0.0f);
    }

    /**
     * Applies damage and, unless a bounce arc is in progress, picks the reaction state and
     * animation. It does nothing once dead.
     */
    public final void takeDamage(float damage, boolean showFlash, boolean heavy) {
        if (!this.dead) {
            this.healthBar.current -= damage;
            // The hurt sample (ID 1) plays only when the hit is not lethal.
            if (this.healthBar.current > 0.0f) {
                this.sound.play(1, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
            }
            // chooseState runs before animStep counts this hit, so it sees the previous count.
            if (!this.hasHit) {
                if (!this.canKnockDown) {
                    chooseState(false);
                } else {
                    System.out.println("dddddddddddddddddd" + (int) this.actorType);
                    chooseState(heavy);
                }
                // The flash does not start here: the next draw turns this pending flag into an
                // active flash.
                this.flashPending = showFlash;
                // animStep counts hits and decides which reaction animation plays; each type wraps
                // it at 6 or 8. Its parity sets firstAttackNext for the next attack animation.
                this.animStep = (byte) (this.animStep + 1);
                // With chance 80 the enemy stops dodging until it next lands a strike.
                if (!this.dodgeLatched) {
                    this.dodgeLatched = BitmapUtils.isChance(80);
                }
                switch (this.actorType) {
                    // Types 1, 4 and 7 switch animation here directly; the other types leave the
                    // animation to the state chosen above.
                    case 1:
                        if (this.healthBar.current > 0.0f) {
                            playHurt();
                            break;
                        }
                        playDeath();
                        break;
                    case 2:
                    case 3:
                        // Types 2 and 3 wrap the count at 6. Once below a third of max health
                        // (below 100 of 300), each hit flips a coin for dodgeReady.
                        if (this.animStep == 6) {
                            this.animStep = 0;
                        }
                        if (this.healthBar.current < this.healthBar.max / 3) {
                            this.dodgeReady = randomInRange(0, 1) == 1;
                            break;
                        }
                        break;
                    case 4:
                        if (this.healthBar.current > 0.0f) {
                            playHurt();
                            break;
                        }
                        playDeath();
                        break;
                    case 5:
                    case 6:
                        // Types 5 and 6 do the same below a quarter of max health.
                        if (this.animStep == 6) {
                            this.animStep = 0;
                        }
                        if (this.healthBar.current < this.healthBar.max / 4) {
                            this.dodgeReady = randomInRange(0, 1) == 1;
                            break;
                        }
                        break;
                    case 7:
                        if (this.healthBar.current > 0.0f) {
                            playHurt();
                            break;
                        }
                        playDeath();
                        break;
                    case 8:
                        // Type 8 flips twice, once here and once in the inner switch; the second
                        // flip sets the value.
                        this.dodgeReady = randomInRange(0, 1) == 1;
                        // falls through
                    case 9:
                    case 16:
                        switch (this.actorType) {
                            case 8:
                                this.dodgeReady = randomInRange(0, 1) == 1;
                                break;
                            case 9:
                                // Type 9 can start dodging below half health, type 16 below a
                                // fifth.
                                if (this.healthBar.current < this.healthBar.max / 2) {
                                    this.dodgeReady = randomInRange(0, 1) == 1;
                                    break;
                                }
                                break;
                            case 16:
                                if (this.healthBar.current < this.healthBar.max / 5) {
                                    this.dodgeReady = randomInRange(0, 1) == 1;
                                    break;
                                }
                                break;
                            default:
                                break;
                        }
                        if (this.animStep == 6) {
                            this.animStep = 0;
                            break;
                        }
                        break;
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                        if (this.healthBar.current > 0.0f) {
                            // Bosses counter on the fifth to eighth hit of each cycle: the attack
                            // list starts at once instead of the hurt list, and animStep wraps to
                            // 0 at 8.
                            if (this.animStep >= 5) {
                                playAttack();
                                if (this.animStep == 8) {
                                    this.animStep = 0;
                                }
                                break;
                            }
                            playHurt();
                            break;
                        }
                        playDeath();
                        break;
                    default:
                        break;
                }
                // playAttack above read the value left by the previous hit, so a boss's counters
                // on hits 5 to 8 use the first, second, first and second list in turn.
                if (this.animStep % 2 == 1) {
                    this.firstAttackNext = false;
                } else {
                    this.firstAttackNext = true;
                }
            }
        }
    }

    /**
     * Sets health and attack values for this life, scaled by phase or, for shadow variants, by a
     * random factor, and rearms the once-per-life death sound. Call it after enableShadow, because
     * it reads shadowOn.
     */
    public final void setStats(int health, int attack, int heavyAttack) {
        float scale = 0.8f;
        if (this.shadowOn) {
            // The shadow factor is a random tenth between phase + 20 and 2 * phase + 35, for
            // example 2.6 to 4.7 in phase 6; phases up to 3 use 0.6 instead. Both attack values
            // scale by the same factor, truncated to int.
            scale = randomInRange(GameHud.phase + 20, (GameHud.phase * 2) + 35) / 10.0f;
            if (GameHud.phase <= 3) {
                scale = 0.6f;
            }
            this.healthBar.setStats((int) (health * scale), (int) (health * scale), (int) (attack * scale), (int) (heavyAttack * scale));
        } else {
            // Regular enemies scale only health: 0.8 in phases 1 and 2, 0.7 in phase 3, unchanged
            // from phase 4 on. Health 200 in phase 3 gives 140.
            if (GameHud.phase != 1) {
                if (GameHud.phase != 2) {
                    if (GameHud.phase == 3) {
                        scale = 0.7f;
                    } else {
                        scale = 1.0f;
                    }
                }
            }
            this.healthBar.setStats((int) (health * scale), (int) (health * scale), attack, heavyAttack);
        }
        this.deathSoundPlayed = false;
    }

    /**
     * A speed of 0 keeps the current value. Shadow enemies get 2 more before scaling.
     */
    public final void setStatsScaled(int health, int attack, int heavyAttack, float speed) {
        // Like setStats but with separate health and damage factors and an optional speed. Regular
        // enemies take the values unscaled.
        float healthFactor = 0.7f;
        float damageFactor = 0.8f;
        if (this.shadowOn) {
            if (GameHud.endless) {
                // Endless shadow variants use a health factor of 2.5 to 8.0 and a damage factor of
                // 2.5 to 6.5. Up to phase 3, health uses 0.6 and damage keeps 0.8.
                float healthScale = randomInRange(25, 80) / 10.0f;
                float damageScale = randomInRange(25, 65) / 10.0f;
                if (GameHud.phase <= 3) {
                    healthScale = 0.6f;
                } else {
                    damageFactor = damageScale;
                }
                this.healthBar.setStats((int) (health * healthScale), (int) (health * healthScale), (int) (attack * damageFactor), (int) (heavyAttack * damageFactor));
            } else {
                // Story-mode shadow variants by phase: phase 1 gives health 1.0 and damage 0.8,
                // phase 2 gives 0.8 and 0.8, and phase 3 gives 0.7 and 0.7. Later phases use
                // random tenths, for example health 3.0 to 3.5 and damage 2.0 to 2.5 in phase 5.
                float healthScale = randomInRange(GameHud.phase + 25, GameHud.phase + 30) / 10.0f;
                float damageScale = randomInRange(GameHud.phase + 15, GameHud.phase + 20) / 10.0f;
                if (GameHud.phase == 1) {
                    healthFactor = 1.0f;
                } else if (GameHud.phase == 2) {
                    healthFactor = 0.8f;
                } else if (GameHud.phase == 3) {
                    damageFactor = 0.7f;
                } else {
                    damageFactor = damageScale;
                    healthFactor = healthScale;
                }
                this.healthBar.setStats((int) (health * healthFactor), (int) (health * healthFactor), (int) (attack * damageFactor), (int) (heavyAttack * damageFactor));
            }
        } else {
            this.healthBar.setStats(health, health, attack, heavyAttack);
        }
        if (speed != 0.0f) {
            if (this.shadowOn) {
                this.moveSpeed = BitmapUtils.scaleByWidth800(2.0f + speed);
            } else {
                this.moveSpeed = BitmapUtils.scaleByWidth800(speed);
            }
        }
    }

    /**
     * Draw order runs from back to front: shadow, effects behind the body, health bars, the body, then
     * effects in front of it. The effect counters advance here, so their speed depends on the
     * render rate.
     */
    @Override
    public final void draw(Canvas canvas) {
        Matrix matrix;
        if (!this.hidden) {
            if (this.shadowOn) {
                this.shadowMatrix.set(scaleMatrix);
                // The shadow uses the shared scale matrix, is centered on getCenterX and is lifted
                // shadowOffsetY above the bottom of the hit box.
                this.shadowMatrix.postTranslate(getCenterX() - shadowHalfWidth, getCenterY() - shadowOffsetY);
                canvas.drawBitmap(SpriteBank.hudEffectFrames[8], this.shadowMatrix, this.shadowPaint);
            }
            // The slash trail lasts two draws, at effectFrame 0 and then 1, before its flag
            // clears. When facing 3 it shifts right by bodyWidth.
            if (this.showSlashTrail) {
                switch (this.facing) {
                    case 2:
                        canvas.drawBitmap(flameFrames[this.effectFrame], this.sprite.getX() + this.effectOffsetX, this.sprite.getY() + this.effectOffsetY, redPaint);
                        break;
                    case 3:
                        canvas.drawBitmap(flameFramesMirrored[this.effectFrame], (this.sprite.getX() + this.effectOffsetX) + this.bodyWidth, this.sprite.getY() + this.effectOffsetY, redPaint);
                        break;
                }
                if (this.effectFrame == 0) {
                    this.effectFrame++;
                } else {
                    this.effectFrame = 0;
                    this.showSlashTrail = false;
                }
            }
            // showHeavy and showSlash stay on for as long as decideMove keeps them set, since draw
            // never clears them.
            if (this.showHeavy) {
                switch (this.facing) {
                    case 2:
                        canvas.drawBitmap(zd2Source, getCenterX() - this.heavyOffsetX, this.sprite.getY() + this.heavyOffsetY, redPaint);
                        break;
                    case 3:
                        canvas.drawBitmap(zd2Mirrored, getCenterX() + this.heavyOffsetRightX, this.sprite.getY() + this.heavyOffsetY, redPaint);
                        break;
                }
            }
            if (this.showSlash) {
                switch (this.facing) {
                    case 2:
                        canvas.drawBitmap(zd1Source, getCenterX() - this.slashOffsetX, this.sprite.getY() + this.slashOffsetY, redPaint);
                        break;
                    case 3:
                        canvas.drawBitmap(zd1Mirrored, getCenterX() + this.slashOffsetRightX, this.sprite.getY() + this.slashOffsetY, redPaint);
                        break;
                }
            }
            // auraFrame steps on every fifth draw, and the last frame shows once before the aura
            // ends. With 4 frames, frames 0 to 2 each show for 5 draws and frame 3 for 1.
            if (this.showAura) {
                this.auraTick++;
                switch (this.facing) {
                    case 2:
                        // A new Matrix per draw copies scaleMatrix, so translating it leaves the
                        // shared matrix untouched.
                        matrix = new Matrix(scaleMatrix);
                        matrix.postTranslate(getCenterX() - this.auraOffsetX, this.sprite.getY() + this.auraOffsetY);
                        canvas.drawBitmap(zdFrames0001[this.auraFrame], matrix, redPaint);
                        break;
                    case 3:
                        matrix = new Matrix(scaleMatrix);
                        matrix.postTranslate(getCenterX() - this.auraOffsetRightX, this.sprite.getY() + this.auraOffsetY);
                        canvas.drawBitmap(zdFrames0001[this.auraFrame], matrix, redPaint);
                        break;
                }
                if (this.auraFrame < zdFrames0001.length - 1) {
                    if (this.auraTick % 5 == 0) {
                        this.auraFrame++;
                    }
                } else {
                    this.showAura = false;
                    this.auraFrame = 0;
                    this.auraTick = 0;
                }
            }
            // The head bar sits two bar heights above the hit box. drawClipped receives 1 -
            // current / max, which is 0 at full health and 0.75 at a quarter.
            if (this.hasHeadBar) {
                canvas.drawBitmap(SpriteBank.npcHealthBarFrames[1], getCenterX() - this.headBarHalfWidth, this.hitBox.top - this.headBarHeight * 2.0f, redPaint);
                BitmapUtils.drawClipped(canvas, null, getCenterX() - this.headBarHalfWidth, this.hitBox.top - (2.0f * this.headBarHeight), 2.0f * this.headBarHalfWidth, this.headBarHeight, 1.0f - (this.healthBar.current / this.healthBar.max), SpriteBank.npcHealthBarFrames[0]);
            }
            if (!this.dead) {
                // The boss bar layout uses an 854 by 480 reference scaled to the screen. The fill
                // width is barWidth * current / max, so 50 of 200 health on a 400-pixel bar draws
                // 100.
                if (!this.hasHeadBar && this.actorType >= 17 && this.showsBossBar) {
                    Matrix barMatrix = new Matrix(scaleMatrix);
                    barMatrix.postTranslate((GameView.screenWidth * 292) / 854, 0.0f);
                    canvas.drawBitmap(bossBloodFrames[0], barMatrix, null);
                    BitmapUtils.drawClipped(canvas, null, (GameView.screenWidth * 351) / 854, (GameView.screenHeight * 36) / 480, (this.barWidth * this.healthBar.current) / this.healthBar.max, this.barHeight, 0.0f, bossBloodFrames[1]);
                    if (this.bossIcon != null) {
                        barMatrix = new Matrix(scaleMatrix);
                        barMatrix.postTranslate((GameView.screenWidth * 292) / 854, 3.0f);
                        canvas.drawBitmap(this.bossIcon, barMatrix, null);
                    }
                }
                // In state 7 an overlay image is drawn, plus an icon that switches every 10
                // counted state-7 draws.
                if (this.state == 7) {
                    canvas.drawBitmap(hx3Image, (GameView.screenWidth * 347) / 854, (GameView.screenHeight * 4) / 480, redPaint);
                    if (this.tickCounter % 20 < 10) {
                        canvas.drawBitmap(hxFrames[0], (GameView.screenWidth * 380) / 854, (GameView.screenHeight * 6) / 480, redPaint);
                    } else {
                        canvas.drawBitmap(hxFrames[1], (GameView.screenWidth * 380) / 854, (GameView.screenHeight * 6) / 480, redPaint);
                    }
                }
            }
            // Facing 2 draws the flipped sprite and facing 3 draws it as is. The body comes after
            // the back effects and before the front ones, which sets the layering.
            switch (this.facing) {
                case 2:
                    this.sprite.drawFlipped(canvas, this.paint);
                    break;
                case 3:
                    this.sprite.drawNormal(canvas, this.paint);
                    break;
            }
            // Beam frames step one per draw and reset once past the last; facing 3 uses flipMatrix
            // to mirror them.
            if (this.showBeam) {
                if (this.effectIndex < imageFrames78.length) {
                    switch (this.facing) {
                        case 2:
                            matrix = new Matrix(scaleMatrix);
                            matrix.postTranslate(getCenterX() - this.beamOffsetX, this.sprite.getY() + this.beamOffsetY);
                            canvas.drawBitmap(imageFrames78[this.effectIndex], matrix, redPaint);
                            this.effectIndex++;
                            break;
                        case 3:
                            matrix = new Matrix(flipMatrix);
                            matrix.postTranslate(getCenterX() + this.beamOffsetRightX, this.sprite.getY() + this.beamOffsetY);
                            canvas.drawBitmap(imageFrames78[this.effectIndex], matrix, redPaint);
                            this.effectIndex++;
                            break;
                    }
                } else {
                    this.showBeam = false;
                    this.effectIndex = 0;
                }
            }
            if (this.showWave) {
                if (this.effectIndex < imageFrames78.length) {
                    switch (this.facing) {
                        case 2:
                            matrix = new Matrix(scaleMatrix);
                            matrix.postTranslate(getCenterX() - this.waveOffsetX, this.sprite.getY() + this.waveOffsetY);
                            canvas.drawBitmap(imageFrames78[this.effectIndex], matrix, redPaint);
                            this.effectIndex++;
                            break;
                        case 3:
                            matrix = new Matrix(flipMatrix);
                            matrix.postTranslate(getCenterX() + this.waveOffsetRightX, this.sprite.getY() + this.waveOffsetY);
                            canvas.drawBitmap(imageFrames78[this.effectIndex], matrix, redPaint);
                            this.effectIndex++;
                            break;
                    }
                } else {
                    this.showWave = false;
                    this.effectIndex = 0;
                }
            }
            // Burst and shot each draw one wind image until the shared effectTimer reaches 6.
            if (this.showBurst) {
                switch (this.facing) {
                    case 2:
                        canvas.drawBitmap(windSource, getCenterX() - this.burstOffsetX, this.sprite.getY() + this.burstOffsetY, redPaint);
                        this.effectTimer++;
                        break;
                    case 3:
                        canvas.drawBitmap(windMirrored, getCenterX() + this.burstOffsetRightX, this.sprite.getY() + this.burstOffsetY, redPaint);
                        this.effectTimer++;
                        break;
                }
                if (this.effectTimer >= 6) {
                    this.effectTimer = 0;
                    this.showBurst = false;
                }
            }
            if (this.showShot) {
                switch (this.facing) {
                    case 2:
                        canvas.drawBitmap(windSource, getCenterX() - this.shotOffsetX, this.sprite.getY() + this.shotOffsetY, redPaint);
                        this.effectTimer++;
                        break;
                    case 3:
                        canvas.drawBitmap(windMirrored, getCenterX() + this.shotOffsetRightX, this.sprite.getY() + this.shotOffsetY, redPaint);
                        this.effectTimer++;
                        break;
                }
                if (this.effectTimer >= 6) {
                    this.effectTimer = 0;
                    this.showShot = false;
                }
            }
            // Turns a flash requested by takeDamage into an active one, so it starts on this draw.
            if (this.flashPending) {
                this.flashing = true;
                this.flashPending = false;
            }
            if (this.flashing) {
                // Frames step on every fifth flash draw, starting with the first, and wrap at 2,
                // so frames 0 and 1 alternate. After 200 draws the flash ends, and with it the
                // burn damage in updateFrame.
                canvas.drawBitmap(npcSlashFrames[this.flashFrame], getCenterX() - this.flashHalfWidth, this.hitBox.top, redPaint);
                if (this.flashTick % 5 == 0) {
                    this.flashFrame++;
                }
                this.flashTimer++;
                this.flashTick++;
                if (this.flashFrame == 2) {
                    this.flashFrame = 0;
                }
                if (this.flashTimer >= 200) {
                    this.flashing = false;
                    this.flashTimer = 0;
                    this.flashFrame = 0;
                    this.flashTick = 0;
                }
            }
            // Recovery cancels any pending flash and loops the heal frames, one step every fifth
            // counted draw; the last frame shows once before the loop restarts at 0.
            if (this.state == 7) {
                this.flashPending = false;
                this.tickCounter++;
                matrix = new Matrix(scaleMatrix);
                matrix.postTranslate(getCenterX() - this.effectWidth, this.hitBox.top - this.effectHeight);
                canvas.drawBitmap(npcHealFrames[this.trailFrame], matrix, redPaint);
                if (this.trailFrame < npcHealFrames.length - 1) {
                    if (this.tickCounter % 5 == 0) {
                        this.trailFrame++;
                        return;
                    }
                    return;
                }
                this.trailFrame = 0;
            }
        }
    }

    /**
     * Resets this instance for a new life and picks all per-type frames and sizes. The order at
     * the end matters: rollDrops needs shadowOn and actorType, and loadSounds must run before
     * any play call.
     */
    public final void init(Bitmap[] frames, int flipWidth, byte type, boolean canKnockDown, int[] animationSteps, int worldX, int worldY, boolean boostedDrops) {
        // Every life starts walking toward lower x; the first decision in updateFrame turns it as
        // needed.
        this.state = 2;
        this.facing = 2;
        this.actorType = type;
        this.canKnockDown = canKnockDown;
        // Bar and effect sizes come from the loaded bitmaps, so SpriteBank frames must exist
        // before init runs.
        this.headBarHalfWidth = SpriteBank.npcHealthBarFrames[1].getWidth() / 2;
        this.headBarHeight = SpriteBank.npcHealthBarFrames[1].getHeight();
        this.barWidth = bossBloodFrames[1].getWidth();
        this.barHeight = bossBloodFrames[1].getHeight();
        this.effectWidth = npcHealFrames[0].getWidth() / 2;
        this.effectHeight = BitmapUtils.scaleByHeight480(60.0f);
        this.flashHalfWidth = npcSlashFrames[1].getWidth() / 2;
        // worldX and worldY are scaled with scaleByWidth800 and scaleByHeight480 before the sprite
        // is placed.
        this.sprite.setFrames(frames, flipWidth, animationSteps);
        this.sprite.setPosition(BitmapUtils.scaleByWidth800(worldX), BitmapUtils.scaleByHeight480(worldY));
        switch (this.actorType) {
            case 1:
                this.firstAttackFrames = npcFrames10015;
                this.secondAttackFrames = npcFrames10020;
                this.walkFrames = npcFrames10001;
                this.standFrames = npcFrames10010;
                this.deathFrames = npcFrames10024;
                this.hurtFrames = npcFrames10027;
                this.firstAttackSteps = new int[]{0, 0, 0, 1, 1, 1, 1, 2, 2, 3, 3, 3};
                this.secondAttackSteps = new int[]{0, 0, 0, 0, 1, 1, 2, 2, 2};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
                this.deathSteps = new int[]{0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(130.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                // rnd widens the hit box by rnd on each side of the center. For type 1 with rnd 4
                // it spans center - 54 to center + 52, before scaling.
                float rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(50.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 98.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(18.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(153.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(91.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(47.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(33.0f);
                this.mediumBoxWidth = BitmapUtils.scaleByWidth800(100.0f);
                this.mediumBoxTop = BitmapUtils.scaleByHeight480(85.0f);
                this.mediumBoxHeight = BitmapUtils.scaleByHeight480(74.0f);
                break;
            case 2:
                this.firstAttackFrames = npcFrames20010Set;
                this.secondAttackFrames = npcFrames20010Set;
                this.walkFrames = npcFrames20001;
                this.standFrames = npcFrames20010;
                this.deathFrames = npcFrames20026;
                this.hurtFrames = npcFrames20023;
                this.firstAttackSteps = new int[]{0, 0, 1, 1, 1, 1, 2, 2, 2, 3, 3, 4, 5, 6, 6, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 11};
                this.secondAttackSteps = new int[]{0, 0, 1, 1, 1, 1, 2, 2, 2, 3, 3, 4, 5, 6, 6, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 11};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 0, 0, 0, 0, 0};
                this.deathSteps = new int[]{0, 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(103.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(44.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 88.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(66.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(150.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(103.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(17.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(198.0f);
                this.mediumBoxWidth = BitmapUtils.scaleByWidth800(87.0f);
                this.mediumBoxTop = BitmapUtils.scaleByHeight480(57.0f);
                this.mediumBoxHeight = BitmapUtils.scaleByHeight480(126.0f);
                break;
            case 3:
                this.firstAttackFrames = npcFrames30010Set;
                this.secondAttackFrames = npcFrames30010Set;
                this.walkFrames = npcFrames30001;
                this.standFrames = npcFrames30010;
                this.deathFrames = npcFrames30022;
                this.hurtFrames = npcFrames30027;
                this.firstAttackSteps = new int[]{0, 0, 0, 0, 1, 1, 1, 2, 2, 3, 4, 5, 5, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 10};
                this.secondAttackSteps = new int[]{0, 0, 0, 0, 1, 1, 1, 2, 2, 3, 4, 5, 5, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 10};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 0, 0};
                this.deathSteps = new int[]{0, 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(100.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(47.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 91.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(97.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(150.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(100.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(44.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(198.0f);
                this.mediumBoxWidth = BitmapUtils.scaleByWidth800(88.0f);
                this.mediumBoxTop = BitmapUtils.scaleByHeight480(83.0f);
                this.mediumBoxHeight = BitmapUtils.scaleByHeight480(129.0f);
                break;
            case 4:
                // Type 4's attack box starts 138 units from the center, so its strikes only land
                // at a distance.
                this.firstAttackFrames = npcFrames40002;
                this.secondAttackFrames = npcFrames40002;
                this.walkFrames = npcFrames40016;
                this.standFrames = npcFrames40001;
                this.deathFrames = npcFrames40010;
                this.hurtFrames = npcFrames40007;
                this.firstAttackSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
                this.secondAttackSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6};
                this.standSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                this.deathSteps = new int[]{0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(190.0f);
                this.hasHeadBar = true;
                this.targetOffset = BitmapUtils.scaleByWidth800(138.0f);
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(38.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 82.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(10.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(160.0f);
                break;
            case 5:
                this.firstAttackFrames = npcFrames50025;
                this.secondAttackFrames = npcFrames50025;
                this.walkFrames = npcFrames50003;
                this.standFrames = npcFrames50012;
                this.deathFrames = npcFrames50016;
                this.specialFrames = npcFrames50021;
                this.hurtFrames = npcFrames50001;
                this.firstAttackSteps = new int[]{0, 0, 1, 1, 1, 2, 2, 3, 3, 3, 4, 4, 4};
                this.secondAttackSteps = new int[]{0, 0, 1, 1, 1, 2, 2, 3, 3, 3, 4, 4, 4};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 1, 2, 3};
                this.deathSteps = new int[]{0, 1, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4};
                this.specialSteps = new int[]{0, 0, 0, 0, 1, 1, 2, 2};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
                this.offsetX = BitmapUtils.scaleByWidth800(84.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(51.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 98.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(34.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(177.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(84.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(81.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(45.0f);
                break;
            case 6:
                this.firstAttackFrames = npcFrames60016;
                this.secondAttackFrames = npcFrames60016;
                this.walkFrames = npcFrames60001;
                this.standFrames = npcFrames60011;
                this.deathFrames = npcFrames60025;
                this.specialFrames = npcFrames60032;
                this.hurtFrames = npcFrames60022;
                this.firstAttackSteps = new int[]{0, 0, 1, 1, 1, 2, 2, 3, 3, 4, 4, 4};
                this.secondAttackSteps = new int[]{0, 0, 1, 1, 1, 2, 2, 3, 3, 4, 4, 4};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8};
                this.standSteps = new int[]{0, 1, 2, 3};
                this.deathSteps = new int[]{0, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6};
                this.specialSteps = new int[]{0, 0, 0, 0, 1, 1, 2, 2};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(84.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(51.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 98.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(34.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(177.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(84.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(81.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(45.0f);
                break;
            case 7:
                this.firstAttackFrames = npcFrames70001;
                this.secondAttackFrames = npcFrames70001;
                this.walkFrames = npcFrames70020;
                this.standFrames = npcFrames70010;
                this.deathFrames = npcFrames70013;
                this.hurtFrames = npcFrames70010Alt;
                this.firstAttackSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 7, 7, 7};
                this.secondAttackSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 7, 7, 7};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                this.deathSteps = new int[]{0, 1, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(228.0f);
                this.hasHeadBar = true;
                this.targetOffset = BitmapUtils.scaleByWidth800(100.0f);
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(94.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 170.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(45.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(186.0f);
                // Type 7's small box is 730 wide and starts 100 from the center: facing 3, it
                // covers center + 100 to center + 830 before scaling.
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(730.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(110.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(18.0f);
                break;
            case 8:
                this.firstAttackFrames = npcFrames8a0013;
                this.secondAttackFrames = npcFrames8a0013;
                this.walkFrames = npcFrames8a0001;
                this.standFrames = npcFrames8a0009;
                this.deathFrames = npcFrames8a0024;
                this.specialFrames = npcFrames8a0032;
                this.hurtFrames = npcFrames8a0022;
                this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 8};
                this.secondAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 8};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 1, 2, 3};
                this.deathSteps = new int[]{0, 1, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7};
                this.specialSteps = new int[]{0, 0, 0, 0, 1, 1, 2, 2};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(93.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(46.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 91.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(53.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(175.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(88.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(91.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(46.0f);
                break;
            case 9:
                this.firstAttackFrames = npcFrames8b0013;
                this.secondAttackFrames = npcFrames8b0013;
                this.walkFrames = npcFrames8b0001;
                this.standFrames = npcFrames8b0009;
                this.deathFrames = npcFrames8b0024;
                this.specialFrames = npcFrames8b0032;
                this.hurtFrames = npcFrames8b0022;
                this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 8};
                this.secondAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 8};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 1, 2, 3};
                this.deathSteps = new int[]{0, 1, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7};
                this.specialSteps = new int[]{0, 0, 0, 0, 1, 1, 2, 2};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(93.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(46.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 91.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(53.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(175.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(88.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(91.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(46.0f);
                break;
            case 16:
                this.firstAttackFrames = npcFrames80013;
                this.secondAttackFrames = npcFrames80013;
                this.walkFrames = npcFrames80001;
                this.standFrames = npcFrames80009;
                this.deathFrames = npcFrames80024;
                this.specialFrames = npcFrames80032;
                this.hurtFrames = npcFrames80022;
                this.firstAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 8};
                this.secondAttackSteps = new int[]{0, 0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 8};
                this.walkSteps = new int[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                this.standSteps = new int[]{0, 1, 2, 3};
                this.deathSteps = new int[]{0, 1, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 7, 7, 7, 7, 7, 7, 7, 7, 7};
                this.specialSteps = new int[]{0, 0, 0, 0, 1, 1, 2, 2};
                this.hurtSteps = new int[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1};
                this.offsetX = BitmapUtils.scaleByWidth800(93.0f);
                this.hasHeadBar = true;
                this.targetOffset = 0.0f;
                rnd = randomInRange(0, 10);
                this.bodyLeftOffset = BitmapUtils.scaleByWidth800(46.0f + rnd);
                this.bodyWidth = BitmapUtils.scaleByWidth800((2.0f * rnd) + 91.0f);
                this.bodyTop = BitmapUtils.scaleByHeight480(53.0f);
                this.bodyHeight = BitmapUtils.scaleByHeight480(175.0f);
                this.smallBoxWidth = BitmapUtils.scaleByWidth800(88.0f);
                this.smallBoxTop = BitmapUtils.scaleByHeight480(91.0f);
                this.smallBoxHeight = BitmapUtils.scaleByHeight480(46.0f);
                break;
            // Bosses take their frames, steps and geometry from the shared setup methods.
            case 17:
                setupBossOne();
                break;
            case 18:
                setupBossTwo();
                break;
            case 19:
                setupBossThree();
                break;
            case 20:
                setupBossFour();
                break;
            case 21:
                setupBossFive();
                break;
        }
        rollDrops(boostedDrops);
        setEnergyReward();
        loadSounds();
        this.triggered = false;
        this.alpha = 255;
        // Makes the paint opaque again after the previous life's fade.
        this.paint.setAlpha(this.alpha);
        this.dead = false;
        // Each new life starts with the 1.5x push boost for 1.5 seconds.
        this.boostActive = true;
        this.boostStartTime = System.currentTimeMillis();
    }

    /**
     * Advances one enemy by one update. The order is: housekeeping, hit box, strike checks at
     * fixed animation entries, frame advance, movement decision, state animation, death handling,
     * edge flags, shadow pulse and the boss-arrival trigger. A dead or paused enemy fades out
     * instead.
     */
    public final void updateFrame() {
        if (!this.hidden) {
            if (!this.dead && !this.paused) {
                // tryHit sets knockedBack. With the post-increment the flag clears on the seventh
                // update after it, so tryHit refuses hits for the six updates before that.
                if (this.knockedBack && this.knockTimer++ > 5) {
                    this.knockTimer = 0;
                    this.knockedBack = false;
                }
                // While the flash effect is on, the enemy loses saveData.skillLevel7 + 1 health every update;
                // with level 2 that is 3 per frame, and the flash lasts 200 render ticks.
                float burnDamage = LevelMapScreen.saveData.skillLevel7 + 1;
                if (this.flashing) {
                    this.healthBar.current -= burnDamage;
                }
                // Any enemy at 0 health or below enters state 5 here, whatever dealt the damage,
                // so the death step below can finish it.
                if (this.healthBar.current <= 0.0f) {
                    this.state = 5;
                }
                float centerX = getCenterX();
                float top = this.sprite.getY();
                // The hit box runs from centerX - bodyLeftOffset to centerX - bodyLeftOffset +
                // bodyWidth horizontally, and from top + bodyTop down by bodyHeight. It is
                // rebuilt every update, so it follows the sprite's position.
                this.hitBox.set(centerX - this.bodyLeftOffset, this.bodyTop + top, centerX - this.bodyLeftOffset + this.bodyWidth, top + this.bodyTop + this.bodyHeight);
                this.targetX = this.player.x_position + this.player.originX;
                boolean attacking = false;
                attackKind = 0;
                switch (this.actorType) {
                    case 1:
                        // Type 1's first attack strikes at entries 4 and 10 with the small box and
                        // sample 2; its second attack strikes at entry 5 with the medium box and
                        // sample 3.
                        if (!this.sprite.isAtFrame(4, this.firstAttackFrames) && !this.sprite.isAtFrame(10, this.firstAttackFrames)) {
                            if (this.sprite.isAtFrame(5, this.secondAttackFrames)) {
                                this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                                setBoxMedium();
                                attacking = true;
                            }
                            break;
                        }
                        // play takes the sample ID, left and right volume, priority 0, no loop and
                        // rate 1.0.
                        this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                        setBoxSmall();
                        attacking = true;
                        break;
                    case 2:
                        // Types 2 and 3 use one list for both attacks, each with two strikes. Type
                        // 2 rolls attackKind 3 with rollChance(8) and then (6); type 3 rolls
                        // attackKind 2 with rollChance(5) on both.
                        if (this.sprite.isAtFrame(9, this.firstAttackFrames)) {
                            setBoxSmall();
                            attacking = true;
                            if (rollChance(8)) {
                                attackKind = 3;
                            }
                        } else if (this.sprite.isAtFrame(21, this.firstAttackFrames)) {
                            setBoxMedium();
                            attacking = true;
                            if (rollChance(6)) {
                                attackKind = 3;
                            }
                        }
                        break;
                    case 3:
                        if (this.sprite.isAtFrame(8, this.firstAttackFrames)) {
                            setBoxSmall();
                            attacking = true;
                            if (rollChance(5)) {
                                attackKind = 2;
                            }
                        } else if (this.sprite.isAtFrame(19, this.firstAttackFrames)) {
                            setBoxMedium();
                            attacking = true;
                            if (rollChance(5)) {
                                attackKind = 2;
                            }
                        }
                        break;
                    case 4:
                        // Type 4 strikes on entry 11 and then runs the type 5 test as well.
                        if (this.sprite.isAtFrame(11, this.firstAttackFrames)) {
                            setBoxSmall();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            attacking = true;
                            this.hitCounter++;
                        }
                        // type 4 also runs the type 5 check
                    case 5:
                        if (this.sprite.isAtFrame(4, this.firstAttackFrames) || this.sprite.isAtFrame(12, this.firstAttackFrames)) {
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            setBoxSmall();
                            this.comboCount++;
                            attacking = true;
                            // From the tenth counted strike on, each strike jumps back to entry 2
                            // or 9 by parity, so the attack keeps repeating; at 40 the count
                            // restarts.
                            if (this.comboCount >= 10) {
                                if (this.comboCount % 2 == 0) {
                                    this.sprite.setFrame(2);
                                } else {
                                    this.sprite.setFrame(9);
                                }
                                if (this.comboCount == 40) {
                                    this.comboCount = 0;
                                }
                            }
                        }
                        break;
                    case 6:
                        if (this.sprite.isAtFrame(3, this.firstAttackFrames) || this.sprite.isAtFrame(10, this.firstAttackFrames)) {
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            setBoxSmall();
                            attacking = true;
                        }
                        break;
                    case 7:
                        // Type 7 strikes at entries 11 and 40, which ends the skillActive hold,
                        // and then runs the type 8 test.
                        if (this.sprite.isAtFrame(11, this.firstAttackFrames) || this.sprite.isAtFrame(40, this.firstAttackFrames)) {
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            setBoxSmall();
                            attacking = true;
                            this.skillActive = false;
                            this.hitCounter++;
                        }
                        // type 7 also runs the type 8 check
                    case 8:
                    case 9:
                    case 16:
                        if (this.sprite.isAtFrame(5, this.firstAttackFrames) || this.sprite.isAtFrame(12, this.firstAttackFrames)) {
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            setBoxSmall();
                            attacking = true;
                        }
                        break;
                    case 17:
                        // Bosses strike twice per attack list with growing boxes: small then
                        // medium in the first list, large then extra-large in the second. Each
                        // strike may add an effect (burst, shot, beam or wave) and set attackKind
                        // 1, with rollChance rising from 2 for type 17 to 5 for type 21. Type 17
                        // plays its samples at rate 2.0, twice normal speed.
                        if (this.sprite.isAtFrame(4, this.firstAttackFrames)) {
                            setBoxSmall();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 2.0f);
                            attacking = true;
                            if (rollChance(2)) {
                                this.showBurst = true;
                                attackKind = 1;
                            }
                        } else if (this.sprite.isAtFrame(13, this.firstAttackFrames)) {
                            setBoxMedium();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 2.0f);
                            attacking = true;
                            if (rollChance(2)) {
                                this.showShot = true;
                                attackKind = 1;
                            }
                        } else if (this.sprite.isAtFrame(9, this.secondAttackFrames)) {
                            setBoxLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 2.0f);
                            if (rollChance(2)) {
                                this.showBeam = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(21, this.secondAttackFrames)) {
                            setBoxXLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 2.0f);
                            if (rollChance(2)) {
                                this.showWave = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        }
                        break;
                    case 18:
                        if (this.sprite.isAtFrame(4, this.firstAttackFrames)) {
                            setBoxSmall();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(3)) {
                                this.showBurst = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(13, this.firstAttackFrames)) {
                            setBoxMedium();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(3)) {
                                this.showShot = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(9, this.secondAttackFrames)) {
                            setBoxLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(3)) {
                                this.showBeam = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(21, this.secondAttackFrames)) {
                            setBoxXLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(3)) {
                                this.showWave = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        }
                        break;
                    case 19:
                        // Type 19 strikes at entries 6 and 16 of its first list and 8 of its
                        // second, where the aura always shows. Its shot roll also sets
                        // GameHud.lastHitType to -1.
                        if (this.sprite.isAtFrame(6, this.firstAttackFrames)) {
                            setBoxSmall();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(3)) {
                                this.showBurst = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(16, this.firstAttackFrames)) {
                            setBoxMedium();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(3)) {
                                GameHud.lastHitType = -1;
                                this.showShot = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(8, this.secondAttackFrames)) {
                            setBoxLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            attacking = true;
                            this.showAura = true;
                            attackKind = 1;
                        }
                        break;
                    case 20:
                        if (this.sprite.isAtFrame(4, this.firstAttackFrames)) {
                            setBoxSmall();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(4)) {
                                this.showBurst = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(13, this.firstAttackFrames)) {
                            setBoxMedium();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(4)) {
                                this.showShot = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(9, this.secondAttackFrames)) {
                            setBoxLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(4)) {
                                this.showBeam = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(21, this.secondAttackFrames)) {
                            setBoxXLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(4)) {
                                this.showWave = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        }
                        break;
                    case 21:
                        if (this.sprite.isAtFrame(4, this.firstAttackFrames)) {
                            setBoxSmall();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(5)) {
                                this.showBurst = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(13, this.firstAttackFrames)) {
                            setBoxMedium();
                            this.sound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(5)) {
                                this.showShot = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(9, this.secondAttackFrames)) {
                            setBoxLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(5)) {
                                this.showBeam = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        } else if (this.sprite.isAtFrame(21, this.secondAttackFrames)) {
                            setBoxXLarge();
                            this.sound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                            if (rollChance(5)) {
                                this.showWave = true;
                                attackKind = 1;
                            }
                            attacking = true;
                        }
                        break;
                    default:
                        break;
                }
                // A strike clears dodgeLatched and places attackBox on the facing side. It reports
                // to the player only if the box touches the player's hit box.
                if (attacking) {
                    this.dodgeLatched = false;
                    float attackX = getCenterX();
                    float attackY = this.sprite.getY();
                    switch (this.facing) {
                        case 2:
                            // Facing 2 ends the box targetOffset left of the center, and facing 3
                            // mirrors it. Facing 3 with center 400, targetOffset 100 and width 730
                            // gives a box from 500 to 1230.
                            this.attackBox.set(attackX - this.targetOffset - this.attackWidth, this.attackTop + attackY, attackX - this.targetOffset, attackY + this.attackTop + this.attackHeight);
                            break;
                        case 3:
                            this.attackBox.set(this.targetOffset + attackX, this.attackTop + attackY, attackX + this.targetOffset + this.attackWidth, attackY + this.attackTop + this.attackHeight);
                            break;
                        default:
                            break;
                    }
                    if (isHitting(this.attackBox)) {
                        this.player.onAttacked(this, attackKind);
                    }
                }
                // The animation stays frozen during a bounce arc. In the attack state with a
                // nonzero delayLimit, the base advance runs once per delayLimit + 1 updates: with
                // 2 the counter reads 0, 1, 2 and advances on the third.
                if (!this.hasHit) {
                    if (this.delayLimit != 0 && this.state == 3) {
                        if (this.delayCounter++ == this.delayLimit) {
                            this.delayCounter = 0;
                            super.advance();
                        }
                    } else {
                        super.advance();
                    }
                }
                // For types 4 and 7, once the walk animation ends they switch to the attack loop
                // for 61 updates and then go back to walking. While looping, state 1 and ready =
                // false hold them in place.
                if (this.actorType == 4 || this.actorType == 7) {
                    if (this.restingAfterAttack) {
                        if (this.restTimer++ == 60) {
                            this.restTimer = 0;
                            this.restingAfterAttack = false;
                            this.ready = true;
                            this.state = 2;
                        }
                    } else if (this.sprite.isAnimationDone(this.firstAttackFrames) || this.sprite.isAnimationDone(this.secondAttackFrames)) {
                        setFrames(this.standFrames, this.standSteps);
                        this.restingAfterAttack = true;
                        this.state = 1;
                        this.ready = false;
                    }
                }
                // decideMove does not run in the hurt, knockdown or special states or at 0 health,
                // so those animations play out first.
                if (this.state != 4 && this.healthBar.current > 0.0f && this.state != 5 && this.state != 6) {
                    decideMove();
                }
                switch (this.state) {
                    case 1:
                        setFrames(this.standFrames, this.standSteps);
                        break;
                    case 2:
                        // Walking reapplies facing and the walk list every update, then moves
                        // through the edge-gated advance.
                        setDirection(this.facing, false);
                        advance();
                        break;
                    case 3:
                        playAttack();
                        break;
                    case 4: {
                        // frame is read before setFrames switches the list, so it reflects where
                        // the animation already stands.
                        int frame = this.sprite.getFrame();
                        switch (this.actorType) {
                            case 1:
                                setFrames(this.hurtFrames, this.hurtSteps);
                                // Type 1's hurt also carries a hit. On entry 1, out of reach, it
                                // steps scaledDp6 in its facing direction. In reach, it shows the
                                // slash trail, takes 100 from SizeCalculator.health unless
                                // GameHud.godMode is set, and pushes the player by scaledDp9. At
                                // the last entry it moves to attack.
                                if (frame == 1) {
                                    if (!isHitting(this.hitBox)) {
                                        switch (this.facing) {
                                            case 2:
                                                this.sprite.move(-BitmapUtils.scaledDp6, 0.0f);
                                                break;
                                            case 3:
                                                this.sprite.move(BitmapUtils.scaledDp6, 0.0f);
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        this.showSlashTrail = true;
                                        if (!GameHud.godMode) {
                                            SizeCalculator.health -= 100;
                                        }
                                        switch (this.facing) {
                                            case 2:
                                                this.player.moveHorizontally(-BitmapUtils.scaledDp9);
                                                break;
                                            case 3:
                                                this.player.moveHorizontally(BitmapUtils.scaledDp9);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                } else if (frame == this.hurtSteps.length - 1) {
                                    this.state = 3;
                                    this.ready = true;
                                }
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 16:
                                setFrames(this.hurtFrames, this.hurtSteps);
                                // Regular types go back to walking once the hurt list reaches its
                                // last entry; bosses go to attack instead.
                                if (frame == this.hurtSteps.length - 1) {
                                    this.state = 2;
                                    this.ready = true;
                                }
                                break;
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                                setFrames(this.hurtFrames, this.hurtSteps);
                                if (frame == this.hurtSteps.length - 1) {
                                    this.state = 3;
                                    this.ready = true;
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 5: {
                        // Knockdown and death share the death list. Live regular types get up at a
                        // type-specific entry: 14 of 18 for types 2 and 3, 11 of 16 for 5, 15 of
                        // 20 for 6, and 16 of 21 for 8, 9 and 16. updateHit bounces the body on
                        // one early entry.
                        int frame = this.sprite.getFrame();
                        setFrames(this.deathFrames, this.deathSteps);
                        switch (this.actorType) {
                            case 1:
                                updateHit(0, this.deathFrames);
                                break;
                            case 2:
                            case 3:
                                if (frame == 14 && this.healthBar.current > 0.0f) {
                                    this.state = 2;
                                }
                                updateHit(2, this.deathFrames);
                                break;
                            case 5:
                                if (frame == 11 && this.healthBar.current > 0.0f) {
                                    this.state = 2;
                                }
                                updateHit(1, this.deathFrames);
                                break;
                            case 6:
                                if (frame == 15 && this.healthBar.current > 0.0f) {
                                    this.state = 2;
                                }
                                updateHit(2, this.deathFrames);
                                break;
                            case 8:
                            case 9:
                            case 16:
                                if (frame == 16 && this.healthBar.current > 0.0f) {
                                    this.state = 2;
                                }
                                updateHit(3, this.deathFrames);
                                break;
                            default:
                                break;
                        }
                        // The death sound plays once per life. setStats resets deathSoundPlayed.
                        if (this.healthBar.current <= 0.0f && !this.deathSoundPlayed) {
                            this.deathSoundPlayed = true;
                            this.sound.play(4, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                        }
                        // Death completes only when health is still at 0 or below after the death
                        // list has ended.
                        if (this.healthBar.current <= 0.0f && this.sprite.isAnimationDone(this.deathFrames)) {
                            // Passes shadowOn before the reset below clears it.
                            AchievementStore.startUpdate(GameView.hostActivity, this.shadowOn);
                            // Drops are laid out side by side around getCenterX and then handed to
                            // EffectList. fragments is set to null so this instance keeps no
                            // reference to the array it handed off.
                            if (this.fragments != null) {
                                GameItem[] items = this.fragments;
                                int length = items.length;
                                float dropX = getCenterX();
                                // lay the dropped items out side by side around the enemy's center
                                switch (length) {
                                    case 1: {
                                        float x0 = dropX - items[0].getWidth() / 2.0f;
                                        // The lower bound is scaledDp6 - scaledDp6, which is always
                                        // 0, so each item drops between 0 and -(scaledDp20 +
                                        // scaledDp10) relative to the center.
                                        items[0].setPosition(x0, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        break;
                                    }
                                    case 2: {
                                        // With two items, the first ends at the center and the
                                        // second starts there.
                                        float x0 = dropX - items[0].getWidth();
                                        items[0].setPosition(x0, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        items[1].setPosition(dropX, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        break;
                                    }
                                    case 3: {
                                        // With three items, the middle one is centered and the
                                        // other two sit flush on each side.
                                        float x0 = dropX - items[0].getWidth() - items[1].getWidth() / 2.0f;
                                        items[0].setPosition(x0, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x1 = dropX - items[1].getWidth() / 2.0f;
                                        items[1].setPosition(x1, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x2 = items[1].getWidth() / 2.0f + dropX;
                                        items[2].setPosition(x2, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        break;
                                    }
                                    case 4: {
                                        // With four items, two end at the center and two start
                                        // there.
                                        float x0 = dropX - items[0].getWidth() - items[1].getWidth();
                                        items[0].setPosition(x0, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x1 = dropX - items[1].getWidth();
                                        items[1].setPosition(x1, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        items[2].setPosition(dropX, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x3 = items[2].getWidth() + dropX;
                                        items[3].setPosition(x3, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        break;
                                    }
                                    case 5: {
                                        // With five items, the middle one is centered and two sit
                                        // flush on each side.
                                        float x0 = dropX - items[0].getWidth() - items[1].getWidth() - items[2].getWidth() / 2.0f;
                                        items[0].setPosition(x0, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x1 = dropX - items[1].getWidth() - items[2].getWidth() / 2.0f;
                                        items[1].setPosition(x1, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x2 = dropX - items[2].getWidth() / 2.0f;
                                        items[2].setPosition(x2, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x3 = items[2].getWidth() / 2.0f + dropX;
                                        items[3].setPosition(x3, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        float x4 = items[2].getWidth() / 2.0f + dropX + items[3].getWidth();
                                        items[4].setPosition(x4, getCenterY() - randomInRange((int) (BitmapUtils.scaledDp6 - BitmapUtils.scaledDp6), (int) (-BitmapUtils.scaledDp20 - BitmapUtils.scaledDp10)));
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                EffectList.items.add(this.fragments);
                                this.fragments = null;
                            }
                            // Kill bookkeeping: one fewer live enemy, and energyReward goes to the
                            // player.
                            GameHud.enemyCount--;
                            PlayerCharacter.addEnergy(this.energyReward);
                            // Outside endless mode, in phases up to 3, each kill resets the spawn
                            // timer and zeroes GameHud.streak.
                            if (!GameHud.endless && GameHud.phase <= 3) {
                                GameHud.resetSpawnTimer();
                                GameHud.streak = 0;
                            }
                            if (this.actorType >= 17) {
                                AchievementBanner.unlock(4);
                            }
                            // Moving the hit box far left keeps it from overlapping anything
                            // during the fade. The refilled health and dead = true send later
                            // updates to the fade branch.
                            this.hitBox.set(-50000.0f, 0.0f, 0.0f, 0.0f);
                            this.healthBar.current = this.healthBar.max;
                            this.dead = true;
                            if (GameHud.endless) {
                                // Endless mode pays GameHud.level + 150 coins for each listed
                                // type, and 1.5 times that, truncated, for shadow variants: at
                                // level 10 that is 160 or 240.
                                int coins = LevelMapScreen.coins;
                                int reward = 0;
                                switch (this.actorType) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 16:
                                    case 17:
                                    case 18:
                                    case 19:
                                    case 20:
                                    case 21:
                                        reward = GameHud.level + 150;
                                        break;
                                    default:
                                        break;
                                }
                                LevelMapScreen.coins = (this.shadowOn ? (int) (reward * 1.5) : reward) + coins;
                            }
                            // The resets below return the fields to their starting values so init
                            // can reuse this instance. The sound pool is released and nulled, and
                            // loadSounds in init builds a new one.
                            this.hidden = false;
                            this.ready = false;
                            this.showSlash = false;
                            this.showHeavy = false;
                            this.showSlashTrail = false;
                            this.bounceRising = true;
                            this.hasHit = false;
                            this.selected = false;
                            this.bounceCount = 0;
                            this.animStep = 0;
                            this.comboCount = 0;
                            this.state = 1;
                            this.firstAttackNext = false;
                            this.hasHeadBar = false;
                            this.rollIndex = 0;
                            this.effectFrame = 0;
                            this.auraFrame = 0;
                            this.leavingEdge = false;
                            this.fromRightEdge = false;
                            this.fromLeftEdge = false;
                            this.flashPending = false;
                            this.flashing = false;
                            this.flashTimer = 0;
                            this.flashFrame = 0;
                            this.targetOffset = 0.0f;
                            this.shadowOn = false;
                            this.sound.release();
                            this.sound = null;
                        }
                        break;
                    }
                    case 6:
                        // The special state plays its list once and then returns to walking.
                        setFrames(this.specialFrames, this.specialSteps);
                        if (this.sprite.isAnimationDone(this.specialFrames)) {
                            this.state = 2;
                            this.ready = true;
                        }
                        break;
                    case 7:
                        // Recovery loops its list until decideMove or damage changes the state.
                        setFrames(this.recoverFrames, this.recoverSteps);
                        break;
                    default:
                        break;
                }
                // The facing flags stop frame advance when the enemy is at or past the play-area
                // edge it is facing; advance checks them.
                if (this.facing == 2) {
                    if (getCenterX() - GameHud.originX <= 0.0f) {
                        this.canMoveLeft = false;
                    } else {
                        this.canMoveLeft = true;
                    }
                }
                if (this.facing == 3) {
                    if (getCenterX() - GameHud.originX >= GameHud.extent) {
                        this.canMoveRight = false;
                    } else {
                        this.canMoveRight = true;
                    }
                }
                // shadow enemies pulse their shadow between alpha 100 and 255
                if (this.shadowOn) {
                    // Shadow alpha moves 5 per update: going from 255 down to 100 takes 31
                    // updates, then it climbs back.
                    if (this.shadowFading) {
                        if (this.shadowAlpha > 100) {
                            this.shadowPaint.setAlpha(this.shadowAlpha -= 5);
                        } else {
                            this.shadowFading = false;
                        }
                    } else if (this.shadowAlpha < 255) {
                        this.shadowPaint.setAlpha(this.shadowAlpha += 5);
                    } else {
                        this.shadowFading = true;
                    }
                }
                // Story mode only: types 18 and up trigger the arrival sequence the first time the
                // bottom-right corner of their hit box enters BitmapUtils.fullRect. It sets the
                // dialog position beside the sprite, disables input, resumes the player's action
                // and notifies the renderer and GameHud.
                if (!GameHud.endless && this.actorType >= 18 && !this.triggered && BitmapUtils.fullRect.contains(this.hitBox.right, this.hitBox.bottom)) {
                    GameHud.dialogX = this.sprite.getX() - BitmapUtils.scaleByWidth800(135.0f);
                    GameHud.dialogY = this.sprite.getY() - BitmapUtils.scaleByHeight480(28.0f);
                    this.triggered = true;
                    GameView.inputEnabled = false;
                    this.player.resumeAction();
                    GameSceneRenderer.bossTalking = true;
                    GameHud.onBossArrived();
                }
            } else if (this.alpha > 0) {
                if (this.alpha <= 10) {
                    this.sprite.move(-50000.0f, 0.0f);
                    this.alpha = 0;
                    this.paint.setAlpha(0);
                } else {
                    this.paint.setAlpha(this.alpha -= 10);
                }
            }
        }
    }

    /**
     * Damage entry for repeated contact. It refuses while an earlier tryHit's window is open;
     * otherwise it applies damage without flash or heavy and opens a new window, which updateFrame
     * closes.
     */
    public final boolean tryHit(float damage) {
        if (this.knockedBack) {
            return false;
        }
        takeDamage(damage, false, false);
        this.knockedBack = true;
        this.knockTimer = 0;
        return true;
    }

    @Override
    public final boolean animationFinished() {
        return this.sprite.isAnimationDone(this.firstAttackFrames) || this.sprite.isAnimationDone(this.secondAttackFrames) || this.sprite.isAnimationDone(this.specialFrames) || this.sprite.isAnimationDone(this.hurtFrames) || this.sprite.isAnimationDone(this.deathFrames) || this.sprite.isAnimationDone(this.standFrames) || this.sprite.isAnimationDone(this.walkFrames) || this.sprite.isAnimationDone(this.recoverFrames);
    }

    /**
     * Makes this enemy a shadow variant. setStats, setStatsScaled and the drop roll in init read
     * shadowOn, so call this before them.
     */
    public final void enableShadow() {
        this.shadowOn = true;
    }
}
