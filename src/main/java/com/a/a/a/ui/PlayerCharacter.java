/*
 * Controls the player's fighter. setDirection and queueAction turn input into walking, jumping,
 * combo, hit-sequence, skill or ultimate animations, and updateAnimation strikes enemies when
 * those animations reach fixed frame positions. updateFrame is the per-frame tick for energy,
 * poison, stun, heal pulses, projectiles, knockback and defeat, and it calls update for jump
 * physics. Health, energy and attack are static fields of SizeCalculator, and gold and skill
 * charges live in LevelMapScreen.saveData, so other screens read and change the same values.
 * setEnemies must run before any per-frame or combat call, because those loops walk the enemy
 * array.
 */
package com.a.a.a.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.SoundPool;

import com.game.effect.AchievementBanner;
import com.game.effect.HitEffect;
import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.game.screen.LevelMapScreen;
import com.game.screen.PlayScene;
import com.game.screen.SpriteBank;
import com.game.screen.HelpScreen;
import com.game.sprite.Animation2;
import com.game.sprite.BaseCharacter;
import com.a.a.storage.DataSaver;
import com.a.a.storage.SizeCalculator;
import com.cyletia.timer.GameSceneRenderer;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

/**
 * Direction codes used throughout: 2 moves the sprite toward smaller x and 3 toward larger x, as
 * advance and moveHorizontally show. A heldDirection of 4 means nothing is held, and
 * loadWalkFrames turns that into the standing loop.
 */
public final class PlayerCharacter extends BaseCharacter implements Dimens
{
    /**
     * Static and shared with other classes: true while a combo, hit sequence, skill or ultimate
     * owns the character. While it is set, setDirection only records heldDirection and queueAction
     * can only queue or extend the running action, so movement input cannot cut an attack short.
     */
    public static boolean inAction;
    /**
     * Skill read from GameHud.laneOrder at GameHud.laneSlot. Values 1 to 8 pick a weapon skill in
     * triggerSkill; 9 means no skill, so triggerSkill plays the punch combo without the skill
     * banner, and onAttackStep keeps punching.
     */
    public static byte currentActiveSkill;
    /**
     * Poison state shared statically: poisonFrame counts frames toward the tick at 40 in
     * updateFrame and gates the flash in drawOverlay, poisonTicks counts ticks applied, and
     * poisonDamage is the health lost per tick, set by onAttacked.
     */
    public static byte poisonFrame;
    public static byte poisonTicks;
    public static int poisonDamage;
    /**
     * Set by a type 2 hit in onAttacked and cleared by the stun timer in updateFrame or by
     * knockback; while it is set and health is positive, the spin effect is placed and drawn over
     * the character.
     */
    public static boolean stunned;
    /**
     * Set when a defeated character's faint animation reaches position 15; from then on each
     * updateFrame call asks GameHud to show the defeat screen until resetForLevel or cancelJump
     * clears it.
     */
    public static boolean gameOverPending;
    /**
     * Whether the last input was an action rather than a release; switchAnimation and resumeAction
     * use it to choose between starting pendingAction and loading walk frames.
     */
    private static boolean attacking;
    /**
     * Right-hand scroll threshold for x_position, shared statically. moveHorizontally moves the
     * sprite up to it and asks the HUD to scroll beyond it; the constructor traces its value.
     */
    public static float x_limit;
    /**
     * Banner animation drawn over the character after a weapon skill starts. triggerSkill sets
     * skillAnimActive, and drawOverlay clears it once the instance's skillAnimFrame reaches 12.
     */
    public static Animation2 skillAnim;
    public static Bitmap noticeBitmap = null;
    public static boolean skillAnimActive = false;
    /**
     * Skill refill flow in triggerSkill. When a skill has no charges and purchaseFlag is false,
     * autoTriggered, requestedSkill and skillTriggerTime record the request and updates stop, at
     * most once per 1000 ms. When purchaseFlag is true, the refill is bought from gold instead.
     */
    public static boolean purchaseFlag = false;
    public static boolean autoTriggered = false;
    public static int requestedSkill = 0;
    public static long skillTriggerTime = 0L;
    public static boolean shieldActive = false;
    public static byte idleState = -1;
    /**
     * Copied from the sprite by syncPosition. Hit boxes, attack boxes, effects and the scroll
     * limit read this copy, so it lags the sprite until syncPosition runs again. Death sets it to
     * 50000.
     */
    public float x_position;
    float y_position;
    /**
     * Strikes left in the running combo or hit sequence, capped at 2 by queueAction. onAttackStep
     * and the loop ends of the hit sequence lower it, and the action stops when it reaches 0.
     */
    public byte chainSteps;
    /**
     * Action being animated: 0 ultimate, 1 punch combo, 3 hit sequence, 5 weapon skill, -1 none
     * after stopAction. updateAnimation dispatches on it to decide which frames strike.
     */
    public byte currentAction;
    public SoundPool soundPool;
    /**
     * Animation selector: 4 after standing frames load, 7 for a jump in place, 8 for a moving
     * jump, -1 after input release. setDirection only records the direction while it equals 12.
     */
    private int animIndex;
    /**
     * True from the start of the ultimate until its animation finishes. onAttacked ignores every
     * hit meanwhile, and drawProjectiles draws the ultimate effect.
     */
    private boolean ultimateActive;
    private int hintX;
    /**
     * Counter for the ultimate-ready hint. updateFrame raises it once per call while ultimateReady
     * holds, and drawEffects resets it to 0 when it is between 8 and 15.
     */
    private byte hintFrame;
    /**
     * Set when a combo, hit sequence or skill starts. stopAction, knockback, stun and resets clear
     * it, and queueAction reads it when the input is released.
     */
    private boolean comboActive;
    /**
     * Hurt-flash state: onAttacked sets flashAlpha to 125, and updateAnimation steps flashTick
     * through several alpha values until tick 25 restores 255.
     */
    private int flashAlpha;
    private byte flashTick;
    /**
     * Jump phases used by update. takenOff is set after the take-off frames and
     * reachedHighestPoint once jumpHeight is reached. hangFrames counts up to 8 frames held near
     * the top before the fall begins.
     */
    private boolean reachedHighestPoint;
    private boolean takenOff;
    private byte hangFrames;
    /**
     * Enemies checked for body blocking, attack hits, projectile hits and the ultimate. setEnemies
     * must fill it first, because iterating a null array throws NullPointerException.
     */
    private ActorSprite[] enemies;
    private boolean healPulseActive;
    private byte healPulseTick;
    private byte stunTick;
    /**
     * knockedBack is true during the faint animation after a heavy hit or death. It blocks input
     * and further hits, and updateFrame slides the character toward knockDirection during it.
     */
    private boolean knockedBack;
    private byte knockDirection;
    private SoundPool battleSound;
    /**
     * Action to start next: 0 ultimate, 1 combo, 2 jump, 3 hit sequence, 5 skill. 4 means none,
     * which startAction ignores. A jump pressed in the air stays here until update lands and
     * starts it.
     */
    private int pendingAction;
    /**
     * Set by updateFrame when energy reaches 1000, so the next action 0 starts the ultimate.
     * startAction clears it and empties energy.
     */
    private boolean ultimateReady;
    /**
     * Set by resetForLevel; takeDamage raises the game-over pause only while it is true.
     */
    public boolean playing;
    private int jumpMarker = -2;
    public int skillAnimFrame = 0;
    public final int drainBase;
    public final RectF hitBox;
    public final RectF attackBox;
    /**
     * Attack queued while another action runs; -10 means none. onAttackStep treats -10 and 1 alike
     * and switches to the hit sequence when it holds 3.
     */
    private byte nextAttack;
    /**
     * Energy regeneration timer. energyCounter counts frames and grants energy when it matches
     * energyInterval minus ten times the energy level, as traced in updateFrame.
     */
    private byte energyInterval;
    private byte energyCounter;
    private boolean poisoned;
    /**
     * Knockback speed multiplier. It starts at 3, drops by 0.2 on each knockback frame and is
     * restored when the faint animation ends.
     */
    private float knockSpeed;
    /**
     * Grace timer after knockback: -1 when idle, otherwise it counts from 0 to 10 in updateFrame.
     * Heavy and stun hits cannot knock back or stun again until it returns to -1.
     */
    public byte recoverTimer;
    private HintBubble attackSpark;
    /**
     * Body geometry in pixels, scaled in the constructor. originX and originY mark the point used
     * as the character's centre for boxes, blocking and effects. The body offsets are measured
     * left and right of originX, and syncPosition swaps them when the character faces 2.
     */
    public int bodyLeftOffset;
    public int bodyTop;
    public int bodyRightOffset;
    public int bodyHeight;
    public int originX;
    public int originY;
    public int baseOffset;
    /**
     * Attack box edges. Each *X value is a horizontal offset from originX, and each *Y value is a
     * vertical offset from y_position. updateAnimation places a box at x_position + originX plus
     * the offsets when facing 3, and mirrors them when facing 2.
     */
    private int leftBoxInnerX;
    private int leftBoxTopY;
    private int leftBoxOuterX;
    private int leftBoxBottomY;
    private int lowerBoxTopY;
    private int lowerBoxBottomY;
    private int midBoxTopY;
    private int midBoxOuterX;
    private int midBoxBottomY;
    private int jumpBoxInnerX;
    private int jumpBoxTopY;
    private int jumpBoxOuterX;
    private int jumpBoxBottomY;
    private int slideBoxInnerX;
    private int slideBoxTopY;
    private int slideBoxOuterX;
    private int slideBoxBottomY;
    private int highBoxInnerX;
    private int highBoxTopY;
    private int highBoxOuterX;
    private int highBoxBottomY;
    private int hintY;
    private TutorialHint ultimateEffect;
    private float shadowX;
    private float shadowY;
    private CounterView comboCounter;
    /**
     * Last direction held by input, 4 for none. It survives actions, so combos can turn between
     * strikes and stopAction can face it in automatic mode.
     */
    private byte heldDirection = 4;
    boolean flying;
    private boolean dead;
    private boolean isAutomatic;
    private boolean frozen;
    /**
     * Sprite y of the standing position. Jumps land on it, and knockback, stun and death snap the
     * sprite back to it.
     */
    private float groundY;
    public boolean locked;

    /**
     * Builds the geometry from layout constants, creates the effect helpers, sets the static
     * scroll limit and banner animation, and loads sounds and the shared projectile and effect
     * pools through loadSounds. moveSpeed goes to the base class and also scales enemy push-back
     * and knockback.
     */
    public PlayerCharacter(final float moveSpeed) {
        // Starts on the standing frames. The int array repeats frame indices so each image shows
        // for several ticks.
        super(moveSpeed, SpriteBank.heroStandFrames, 442, new int[] { 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5 });
        this.drainBase = 12;
        this.hitBox = new RectF();
        this.attackBox = new RectF();
        this.nextAttack = -10;
        this.energyInterval = 127;
        this.energyCounter = 0;
        this.poisoned = false;
        this.knockSpeed = 3.0f;
        this.recoverTimer = -1;
        this.attackSpark = new HintBubble(SpriteBank.attackEffectFrames);
        this.bodyLeftOffset = (int)BitmapUtils.scaleByWidth800(35.0f);
        this.bodyTop = (int)BitmapUtils.scaleByHeight480(93.0f);
        this.bodyRightOffset = (int)BitmapUtils.scaleByWidth800(27.0f);
        this.bodyHeight = (int)BitmapUtils.scaleByHeight480(87.0f);
        this.originX = (int)BitmapUtils.scaleByWidth800(220.0f);
        this.originY = (int)BitmapUtils.scaleByHeight480(220.0f);
        // Initial body box relative to originX. syncPosition replaces it with a world-space box
        // whose bottom is originY.
        this.hitBox.set(this.originX - this.bodyLeftOffset, this.bodyTop, this.originX + this.bodyRightOffset, this.bodyHeight + this.bodyTop);
        this.baseOffset = (int)(this.sprite.getScale() * 77.0f);
        // Worked example, assuming both scaling calls return their argument: leftBoxInnerX is 244
        // - 220 = 24 and leftBoxOuterX is 332 - 220 = 112. A strike facing 3 at x_position 0 then
        // covers x 244 to 332, and one facing 2 covers 220 - 112 = 108 to 196.
        this.leftBoxInnerX = (int)BitmapUtils.scaleByWidth800(244.0f) - this.originX;
        this.leftBoxTopY = (int)BitmapUtils.scaleByHeight480(87.0f);
        this.leftBoxOuterX = (int)BitmapUtils.scaleByWidth800(332.0f) - this.originX;
        this.leftBoxBottomY = (int)BitmapUtils.scaleByHeight480(108.0f);
        this.lowerBoxTopY = (int)BitmapUtils.scaleByHeight480(96.0f);
        this.lowerBoxBottomY = (int)BitmapUtils.scaleByHeight480(118.0f);
        this.midBoxTopY = (int)BitmapUtils.scaleByHeight480(68.0f);
        this.midBoxOuterX = (int)BitmapUtils.scaleByWidth800(334.0f) - this.originX;
        this.midBoxBottomY = (int)BitmapUtils.scaleByHeight480(102.0f);
        // x_position and y_position are 0 at this point, so this box sits at the bare layout
        // offsets until updateAnimation moves it for a strike.
        this.attackBox.set(this.x_position + this.leftBoxInnerX, this.y_position + this.leftBoxTopY, this.leftBoxOuterX + this.x_position, this.leftBoxBottomY + this.y_position);
        this.jumpBoxInnerX = (int)BitmapUtils.scaleByWidth800(237.0f) - this.originX;
        this.jumpBoxTopY = (int)BitmapUtils.scaleByHeight480(140.0f);
        this.jumpBoxOuterX = (int)BitmapUtils.scaleByWidth800(328.0f) - this.originX;
        this.jumpBoxBottomY = (int)BitmapUtils.scaleByHeight480(179.0f);
        this.slideBoxInnerX = (int)BitmapUtils.scaleByWidth800(237.0f) - this.originX;
        this.slideBoxTopY = (int)BitmapUtils.scaleByHeight480(84.0f);
        this.slideBoxOuterX = (int)BitmapUtils.scaleByWidth800(318.0f) - this.originX;
        this.slideBoxBottomY = (int)BitmapUtils.scaleByHeight480(142.0f);
        this.highBoxInnerX = (int)BitmapUtils.scaleByWidth800(259.0f) - this.originX;
        this.highBoxTopY = (int)BitmapUtils.scaleByHeight480(23.0f);
        this.highBoxOuterX = (int)BitmapUtils.scaleByWidth800(354.0f) - this.originX;
        this.highBoxBottomY = (int)BitmapUtils.scaleByHeight480(95.0f);
        this.hintY = (int)BitmapUtils.scaleByHeight480(94.0f);
        // Ground line in sprite y; the sprite starts at x 0 on it.
        this.groundY = BitmapUtils.scaleByHeight320(100.0f);
        this.sprite.setPosition(0.0f, this.groundY);
        // With unscaled values x_limit is 400 - 220 = 180. Rightward input moves the sprite until
        // x_position passes 180, which puts originX at x 400, and after that it asks the HUD to
        // scroll.
        PlayerCharacter.x_limit = BitmapUtils.scaleByWidth800(400.0f) - this.originX;
        this.ultimateEffect = new TutorialHint();
        PlayerCharacter.currentActiveSkill = 9;
        // Twelve entries, matching the 12-call limit that drawOverlay applies to the banner.
        PlayerCharacter.skillAnim = new Animation2(SpriteBank.weaponEffectFrames, 0, new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3 });
        // Centres the shadow bitmap under originX and raises it 20 scaled units above originY.
        this.shadowX = this.originX - SpriteBank.hudFrames[6].getWidth() / 2;
        this.shadowY = this.originY - BitmapUtils.scaleByHeight480(20.0f);
        this.comboCounter = new CounterView();
        this.loadSounds();
    }
    
    /**
     * Adds to the shared energy and caps it at 1000 so that updateFrame's equality check can arm
     * the ultimate. From 980, adding 50 gives 1000. A negative amount is added with no lower
     * bound.
     */
    public static void addEnergy(final int amount) {
        SizeCalculator.energy += amount;
        if (SizeCalculator.energy >= 1000) {
            SizeCalculator.energy = 1000;
        }
    }
    
    /**
     * Applies a strike through checkEnemyHits. If anything was hit, it shows the spark at the
     * attack box's leading top corner: the left edge when facing 2, the right edge when facing 3.
     */
    private void hitEnemies(final boolean primary) {
        if (this.checkEnemyHits(primary)) {
            switch (this.direction) {
                case 2: {
                    this.attackSpark.show(this.attackBox.left, this.attackBox.top, this.direction);
                    break;
                }
                case 3: {
                    this.attackSpark.show(this.attackBox.right, this.attackBox.top, this.direction);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
    
    /**
     * Lowers health by damage scaled by armour and defence unless god mode is on. With armor 10
     * and defenseLevel 5 the factor is 100 - 10 - 10 = 80, so 50 damage removes 40 health. The int
     * cast truncates the new total.
     */
    private void takeDamage(final float damage) {
        if (!GameHud.godMode) {
            SizeCalculator.health = (int)(SizeCalculator.health - (100 - SkillTable.armor - LevelMapScreen.saveData.defenseLevel * 2) * damage / 100.0f);
        }
        // Each hit taken adds 30 energy, capped at 1000, so being hit also charges the ultimate.
        SizeCalculator.energy += 30;
        if (SizeCalculator.energy > 1000) {
            SizeCalculator.energy = 1000;
        }
        // The game-over screen is raised only once: updatesEnabled is cleared so later hits cannot show
        // it again.
        if (SizeCalculator.health <= 0 && this.playing && GameView.updatesEnabled) {
            GameView.updatesEnabled = false;
            GameScreen.pausedFlag = true;
        }
    }
    
    /**
     * Deals SizeCalculator.attack to each enemy whose hit box overlaps attackBox, adds one to the
     * combo counter per enemy hit, and returns whether anything was hit. With two enemies inside
     * the box, the counter rises by 2.
     */
    private boolean checkEnemyHits(final boolean primary) {
        boolean hit = false;
        for (final ActorSprite enemy : this.enemies) {
            if (BitmapUtils.rectsOverlap(this.attackBox, enemy.hitBox)) {
                enemy.takeDamage(SizeCalculator.attack, false, false);
                if (primary) {
                    // Primary strikes roll the spark against (attackLevel + 15) * 2, so at
                    // attackLevel 5 a roll below 40 shows it. A shown spark also pushes the enemy
                    // 2 * moveSpeed in the facing direction. The flag is reassigned for each
                    // enemy, so the last overlapping enemy's roll decides whether it stays
                    // visible.
                    this.attackSpark.visible = (BitmapUtils.randomInRange(0, 100) < (LevelMapScreen.saveData.attackLevel + 15) * 2);
                    if (this.attackSpark.visible) {
                        switch (this.direction) {
                            case 2: {
                                enemy.sprite.move(-this.moveSpeed * 2.0f, 0.0f);
                                break;
                            }
                            case 3: {
                                enemy.sprite.move(this.moveSpeed * 2.0f, 0.0f);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
                else {
                    // Non-primary strikes use a flat threshold of 15 regardless of attack level.
                    this.attackSpark.visible = (BitmapUtils.randomInRange(0, 100) < 15);
                    if (this.attackSpark.visible) {
                        switch (this.direction) {
                            case 2: {
                                enemy.sprite.move(-this.moveSpeed * 2.0f, 0.0f);
                                break;
                            }
                            case 3: {
                                enemy.sprite.move(this.moveSpeed * 2.0f, 0.0f);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
                this.comboCounter.increment();
                hit = true;
            }
        }
        return hit;
    }
    
    /**
     * animIndex 4 marks standing. resumeAction, stun and knockback recovery come back to this
     * loop.
     */
    private void loadStandFrames() {
        this.animIndex = 4;
        this.setFrames(SpriteBank.heroStandFrames, new int[] { 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5 });
    }
    
    /**
     * After a direction change, starts pendingAction if the last input was an action; otherwise it
     * walks or stands according to heldDirection.
     */
    private void switchAnimation() {
        if (!PlayerCharacter.attacking) {
            this.loadWalkFrames();
        }
        else {
            this.startAction();
        }
    }
    
    /**
     * Starts the hit sequence. Its 34 entries put the loop ends that updateAnimation checks at
     * positions 10, 20 and 33, and moveMode 0 keeps advance from walking during it.
     */
    private void loadCombatSkillFrames() {
        PlayerCharacter.inAction = true;
        this.moveMode = 0;
        this.setFrames(SpriteBank.heroHitFrames, new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13, 14, 14, 15, 15 });
    }
    
    /**
     * Starts pendingAction. Action 0 needs ultimateReady and does nothing without it. 1 starts the
     * combo with one step, 2 jumps, and 3 starts the hit sequence. 5 takes the skill from the HUD
     * lane and hands over to triggerSkill, which can refuse when charges are empty. Any other
     * value, including 4, does nothing.
     */
    private void startAction() {
        switch (this.pendingAction) {
            case 0: {
                if (this.ultimateReady) {
                    this.ultimateReady = false;
                    this.ultimateActive = true;
                    // The ultimate spends the full 1000 energy, so updateFrame's regeneration
                    // starts over before it can be armed again.
                    PlayScene.score += 100;
                    SizeCalculator.energy = 0;
                    this.battleSound.play(3, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    if (LevelMapScreen.saveData.ultimateAchievementOn == 1) {
                        AchievementBanner.unlock(13);
                    }
                    this.currentAction = 0;
                    PlayerCharacter.inAction = true;
                    this.moveMode = 0;
                    // The ultimate sequence has 33 entries. updateAnimation shows its effect at
                    // position 4, hits on positions divisible by 3 from 6 on, and ends the action
                    // when the sprite reports the sequence done.
                    this.setFrames(SpriteBank.ultimateFrames, new int[] { 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 });
                }
                break;
            }
            case 1: {
                this.currentAction = 1;
                this.comboActive = true;
                PlayerCharacter.inAction = true;
                // One step means a single strike: onAttackStep at position 9 lowers it to 0 and
                // ends the combo after the strike at 7, unless queueAction added a step first.
                this.chainSteps = 1;
                this.moveMode = 0;
                this.currentAction = 1;
                this.setFrames(SpriteBank.comboFrames, new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 10, 11, 11, 12, 12, 12, 13, 13, 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 18, 19, 19, 20, 20, 21, 21, 22, 22, 22, 23, 23, 24, 24, 25, 25, 26, 26, 26, 27, 27, 27 });
                break;
            }
            case 2: {
                this.sprite.startLoop();
                this.flying = true;
                // Jumping straight up is used when standing (4) or facing 0 or 1. A moving jump is
                // used when facing left or right, or when animIndex is already 8. Any other facing
                // cancels the jump after starting the sprite's loop.
                if ((this.heldDirection != 4 && this.heldDirection != 0 && this.heldDirection != 1) || this.animIndex == 8) {
                    if (this.heldDirection != 2 && this.heldDirection != 3) {
                        break;
                    }
                    // A moving jump keeps moveMode 1, so advance carries the character sideways
                    // while update handles height.
                    this.animIndex = 8;
                    this.moveMode = 1;
                    if (this.jumpMarker != -2) {
                        this.jumpMarker = -2;
                    }
                }
                else {
                    // A jump in place sets moveMode 0, so the character rises and falls without
                    // horizontal movement unless setDirection steers it in the air.
                    this.moveMode = 0;
                    this.animIndex = 7;
                }
                this.setFrames(SpriteBank.heroJumpFrames, null);
                break;
            }
            case 3: {
                this.currentAction = 3;
                this.comboActive = true;
                this.chainSteps = 1;
                this.loadCombatSkillFrames();
                break;
            }
            case 5: {
                this.currentAction = 5;
                this.comboActive = true;
                PlayerCharacter.inAction = true;
                this.chainSteps = 1;
                this.moveMode = 0;
                // The skill is read from the HUD lane at the moment of the press, not from an
                // earlier selection.
                PlayerCharacter.currentActiveSkill = GameHud.laneOrder[GameHud.laneSlot];
                this.triggerSkill();
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Picks walking frames from heldDirection. 2 and 3 run with moveMode 1, and 4 stands. Any
     * other value leaves the current frames and moveMode unchanged.
     */
    private void loadWalkFrames() {
        switch (this.heldDirection) {
            case 2: {
                this.moveMode = 1;
                this.setFrames(SpriteBank.heroRunFrames, new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7 });
                break;
            }
            case 3: {
                this.moveMode = 1;
                this.setFrames(SpriteBank.heroRunFrames, new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7 });
                break;
            }
            case 4: {
                this.loadStandFrames();
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Runs at combo positions 9, 25 and 37, which end each punch. It turns the combo into a skill
     * when one is selected; otherwise it spends a step and then continues, switches to the hit
     * sequence, or stops. With one press, chainSteps drops from 1 to 0 at position 9 and the combo
     * ends after the strike at 7. A second press before that raises it to 2, so position 9 leaves
     * 1 and the strike at 23 also lands.
     */
    private void onAttackStep() {
        PlayerCharacter.currentActiveSkill = GameHud.laneOrder[GameHud.laneSlot];
        // If a skill is selected and the punch is not, the combo step turns into a skill
        // cast instead.
        if (!GameSceneRenderer.punchSelected && PlayerCharacter.currentActiveSkill != 9) {
            this.currentAction = 5;
            this.chainSteps = 1;
            this.triggerSkill();
        }
        else {
            // Turning between punches is allowed: a held left or right becomes the new facing
            // before the next strike.
            if (this.heldDirection == 2 || this.heldDirection == 3) {
                this.direction = this.heldDirection;
            }
            --this.chainSteps;
            // A queued action 3 takes over here by restarting on the hit-sequence frames; other
            // queued values leave the combo running.
            if (this.nextAttack != 1 && this.nextAttack != -10) {
                if (this.nextAttack == 3) {
                    this.pendingAction = 3;
                    this.currentAction = 3;
                    this.loadCombatSkillFrames();
                }
            }
            else {
                this.currentAction = 1;
            }
            if (this.chainSteps <= 0) {
                this.chainSteps = 0;
                this.stopAction();
            }
        }
    }
    
    /**
     * Starts the selected weapon skill if it has charges; otherwise it runs the refill flow
     * described at purchaseFlag. Skill 9 falls back to the punch combo. A successful refill
     * restores charges and saves but leaves inAction false, so the skill does not play on that
     * call.
     */
    private void triggerSkill() {
        if (PlayerCharacter.currentActiveSkill != 9) {
            PlayerCharacter.skillAnimActive = true;
        }
        // gold needed to refill the charges of the chosen skill
        int price = 552;
        // Example: skillLevel1 at 2 gives (2 + 1) * 200 = 600 gold. A skill number outside 1 to 8
        // keeps 552.
        switch (PlayerCharacter.currentActiveSkill) {
            case 1: {
                price = (LevelMapScreen.saveData.skillLevel1 + 1) * 200;
                break;
            }
            case 2: {
                price = (LevelMapScreen.saveData.skillLevel2 + 1) * 300;
                break;
            }
            case 3: {
                price = (LevelMapScreen.saveData.skillLevel3 + 1) * 300;
                break;
            }
            case 4: {
                price = (LevelMapScreen.saveData.skillLevel4 + 1) * 500;
                break;
            }
            case 5: {
                price = (LevelMapScreen.saveData.skillLevel5 + 1) * 400;
                break;
            }
            case 6: {
                price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                break;
            }
            case 7: {
                price = (LevelMapScreen.saveData.skillLevel6 + 1) * 500;
                break;
            }
            case 8: {
                price = (LevelMapScreen.saveData.skillLevel8 + 1) * 800;
                break;
            }
            default: {
                break;
            }
        }
        switch (PlayerCharacter.currentActiveSkill) {
            case 1: {
                // With empty charges the action is dropped. Without purchaseFlag, a request is
                // recorded and updates pause at most once per second, measured from
                // skillTriggerTime. With it, the refill costs price gold, sets 10 charges for this
                // skill, and saves; if gold is short, the menu opens and updates pause.
                if (LevelMapScreen.saveData.skillCharges1 <= 0) {
                    PlayerCharacter.inAction = false;
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        LevelMapScreen.saveData.skillCharges1 = 10;
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                // Charges remain, so the skill animation plays. updateAnimation casts on its
                // frames and ends the action at its last position.
                this.setFrames(SpriteBank.heroStickFrames, new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 5, 5, 6, 6, 6, 6, 7, 7 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 2: {
                if (LevelMapScreen.saveData.skillCharges2 <= 0) {
                    PlayerCharacter.inAction = false;
                    System.out.println(String.valueOf(System.currentTimeMillis()) + ":" + PlayerCharacter.skillTriggerTime);
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        // Other skills refill to their level plus 9, stored as a byte.
                        LevelMapScreen.saveData.skillCharges2 = (byte)(LevelMapScreen.saveData.skillLevel2 + 9);
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                this.setFrames(SpriteBank.heroNunchakuFrames, new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 3: {
                if (LevelMapScreen.saveData.skillCharges3 <= 0) {
                    PlayerCharacter.inAction = false;
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        // Example: skillLevel3 at 2 restores 11 charges for (2 + 1) * 300 = 900
                        // gold.
                        LevelMapScreen.saveData.skillCharges3 = (byte)(LevelMapScreen.saveData.skillLevel3 + 9);
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                this.setFrames(SpriteBank.heroDartFrames, new int[] { 0, 0, 0, 0, 1, 1, 2, 2, 2, 2, 3, 4, 4, 5, 5 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 4: {
                if (LevelMapScreen.saveData.skillCharges4 <= 0) {
                    PlayerCharacter.inAction = false;
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        LevelMapScreen.saveData.skillCharges4 = (byte)(LevelMapScreen.saveData.skillLevel4 + 9);
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                this.setFrames(SpriteBank.heroPipeFrames, new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 5, 5, 6, 6, 6, 6, 7, 7 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 5: {
                if (LevelMapScreen.saveData.skillCharges5 <= 0) {
                    PlayerCharacter.inAction = false;
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        LevelMapScreen.saveData.skillCharges5 = (byte)(LevelMapScreen.saveData.skillLevel5 + 9);
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                this.setFrames(SpriteBank.heroPanFrames, new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 5, 5, 6, 6, 6, 6, 7, 7 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 6: {
                if (LevelMapScreen.saveData.skillCharges6 <= 0) {
                    PlayerCharacter.inAction = false;
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        LevelMapScreen.saveData.skillCharges6 = (byte)(LevelMapScreen.saveData.skillLevel6 + 9);
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                this.setFrames(SpriteBank.heroGloveFrames, new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 7: {
                if (LevelMapScreen.saveData.skillCharges7 <= 0) {
                    PlayerCharacter.inAction = false;
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        LevelMapScreen.saveData.skillCharges7 = (byte)(LevelMapScreen.saveData.skillLevel7 + 9);
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                this.setFrames(SpriteBank.heroGloveFrames, new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 8: {
                if (LevelMapScreen.saveData.skillCharges8 <= 0) {
                    PlayerCharacter.inAction = false;
                    if (!PlayerCharacter.purchaseFlag) {
                        if (System.currentTimeMillis() - PlayerCharacter.skillTriggerTime >= 1000L) {
                            PlayerCharacter.autoTriggered = true;
                            PlayerCharacter.skillTriggerTime = System.currentTimeMillis();
                            PlayerCharacter.requestedSkill = PlayerCharacter.currentActiveSkill;
                            GameView.updatesEnabled = false;
                        }
                        break;
                    }
                    if (LevelMapScreen.saveData.gold >= price) {
                        LevelMapScreen.saveData.gold -= price;
                        LevelMapScreen.saveData.skillCharges8 = (byte)(LevelMapScreen.saveData.skillLevel8 + 9);
                        DataSaver.saveData(GameView.hostActivity, LevelMapScreen.saveData);
                        break;
                    }
                    PlayerCharacter.autoTriggered = false;
                    GameScreen.menuOpen = true;
                    GameView.updatesEnabled = false;
                    break;
                }
                this.setFrames(SpriteBank.heroHammerFrames, new int[] { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 5, 5, 6, 6, 6, 6, 7, 7 });
                PlayerCharacter.inAction = true;
                break;
            }
            case 9: {
                // Skill 9 resets the lane slot to 8 and re-reads the skill from the lane. It then
                // starts the punch combo with currentAction 1, so updateAnimation treats it as a
                // combo.
                GameHud.laneSlot = 8;
                PlayerCharacter.currentActiveSkill = GameHud.laneOrder[GameHud.laneSlot];
                this.currentAction = 1;
                this.setFrames(SpriteBank.comboFrames, new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 10, 11, 11, 12, 12, 12, 13, 13, 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 18, 19, 19, 20, 20, 21, 21, 22, 22, 22, 23, 23, 24, 24, 25, 25, 26, 26, 26, 27, 27, 27 });
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Creates two SoundPools with three streams each on stream type 3, AudioManager.STREAM_MUSIC,
     * and fills SkillTable's static projectile and effect pools. drawEffects, drawOverlay and
     * updateFrame iterate those pools, so this must run before them; the constructor calls it.
     */
    private void loadSounds() {
        int i = 0;
        // Sound ids follow load order starting at 1. In soundPool, 1 is hurt and 2 is death. In
        // battleSound, 1 to 5 are used by the play calls.
        this.soundPool = new SoundPool(3, 3, 0);
        this.soundPool.load(GameView.hostActivity, R.raw.wj_aida, 0);
        this.soundPool.load(GameView.hostActivity, R.raw.wj_siwang, 0);
        this.battleSound = new SoundPool(3, 3, 0);
        this.battleSound.load(GameView.hostActivity, R.raw.wj_quan, 0);
        this.battleSound.load(GameView.hostActivity, R.raw.wj_jiao, 0);
        this.battleSound.load(GameView.hostActivity, R.raw.wj_dazhao, 0);
        this.battleSound.load(GameView.hostActivity, R.raw.wjwuqi1, 0);
        this.battleSound.load(GameView.hostActivity, R.raw.wjwuqi2, 0);
        // Each projectile starts with the first skill icon.
        for (int j = 0; j < SkillTable.projectiles.length; ++j) {
            SkillTable.projectiles[j] = new BitmapSlider(SpriteBank.skillIcons[0]);
        }
        for (; i < SkillTable.effectPool.length; ++i) {
            SkillTable.effectPool[i] = new HitEffect();
        }
    }
    
    /**
     * Walking step, active only while moveMode is 1. The character stops when its body overlaps an
     * enemy whose centre lies ahead of originX in the facing direction, so it cannot walk into an
     * enemy in front but can walk away from one behind.
     */
    @Override
    protected final void advance() {
        if (this.moveMode == 1) {
            for (final ActorSprite enemy : this.enemies) {
                switch (this.direction) {
                    case 2: {
                        if (BitmapUtils.rectsOverlap(this.hitBox, enemy.hitBox) && enemy.hitBox.centerX() < this.x_position + this.originX) {
                            return;
                        }
                        break;
                    }
                    case 3: {
                        if (BitmapUtils.rectsOverlap(this.hitBox, enemy.hitBox) && enemy.hitBox.centerX() > this.x_position + this.originX) {
                            return;
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            switch (this.direction) {
                case 2: {
                    this.moveHorizontally(-this.moveSpeed);
                    return;
                }
                case 3: {
                    this.moveHorizontally(this.moveSpeed);
                    return;
                }
                default: {
                    return;
                }
            }
        }
    }
    
    /**
     * Receives an action code from input, with -1 for release. During knockback it is ignored.
     * During an action it can only queue or extend. On the ground with no action it becomes
     * pendingAction and starts or releases. In the air, only release and jump are stored for
     * landing.
     */
    public final void queueAction(final byte action) {
        if (!this.knockedBack) {
            // The ultimate, currentAction 0, cannot be changed. A different action is queued in
            // nextAttack unless a skill runs, and repeating the combo, hit sequence or skill adds
            // a step, up to 2.
            if (PlayerCharacter.inAction && action != -1 && this.currentAction != 0) {
                if (this.currentAction != action) {
                    if (this.currentAction != 5) {
                        this.nextAttack = action;
                    }
                }
                else if (this.currentAction != 1 && this.currentAction != 5) {
                    if (this.currentAction == 3) {
                        this.moveMode = 0;
                        if (this.chainSteps < 2) {
                            ++this.chainSteps;
                        }
                    }
                }
                else {
                    this.moveMode = 0;
                    if (this.chainSteps < 2) {
                        ++this.chainSteps;
                    }
                }
            }
            // A new action is taken only on the ground with nothing running. It is kept in
            // pendingAction so that switchAnimation, resumeAction and landing can start it later
            // as well.
            if (!this.flying && !PlayerCharacter.inAction) {
                this.pendingAction = action;
                // -1 means the input was released. If a combo is still marked with comboActive, it is
                // held in action with 2 steps left instead of returning to walking.
                if (action == -1) {
                    PlayerCharacter.attacking = false;
                    if (this.heldDirection == 3 || this.heldDirection == 2) {
                        this.moveMode = 1;
                    }
                    this.animIndex = -1;
                    if (!this.comboActive) {
                        this.loadWalkFrames();
                    }
                    else {
                        PlayerCharacter.inAction = true;
                        this.moveMode = 0;
                        this.chainSteps = 2;
                    }
                }
                else {
                    PlayerCharacter.attacking = true;
                    this.startAction();
                }
            }
            else if (this.flying) {
                // Release is stored as 4 (none), and a jump as 2. update applies the stored value
                // on landing, so a jump pressed in the air chains a new jump.
                if (action == -1) {
                    this.pendingAction = 4;
                }
                else if (action == 2) {
                    this.pendingAction = 2;
                }
            }
        }
    }
    
    /**
     * Direction input. Knockback ignores it, and a running action only records it. In the air it
     * steers at once with moveMode 1. On the ground, force cancels a pending attack before
     * changing direction and animation; otherwise the direction applies unless animIndex is 12, in
     * which case it is only recorded.
     */
    @Override
    public final void setDirection(final byte newDirection, final boolean force) {
        if (!this.knockedBack) {
            if (!PlayerCharacter.inAction) {
                if (!this.flying) {
                    // With force, attacking is cleared and pendingAction reset first, so
                    // switchAnimation walks instead of starting an attack.
                    if (force) {
                        PlayerCharacter.attacking = false;
                        this.pendingAction = 4;
                        super.setDirection(newDirection, false);
                        if (newDirection == 3 || newDirection == 2) {
                            this.moveMode = 1;
                        }
                        this.switchAnimation();
                    }
                    else if (this.animIndex != 12) {
                        if (newDirection == 3 || newDirection == 2) {
                            this.moveMode = 1;
                        }
                        if (!this.flying) {
                            super.setDirection(newDirection, false);
                        }
                        this.switchAnimation();
                    }
                    else {
                        this.heldDirection = newDirection;
                    }
                }
                else {
                    this.heldDirection = newDirection;
                    this.moveMode = 1;
                    this.direction = newDirection;
                }
            }
            else {
                this.heldDirection = newDirection;
            }
        }
    }
    
    /**
     * Moves the sprite by dx while keeping originX on screen. Moving right past x_limit, HUD
     * scroll(-dx) is tried first, and the sprite stays put when it returns true. Moving left, the
     * scroll is tried only while x_position is below x_limit. A dx of 0 does nothing. With width
     * 800 and originX 220, rightward movement stops once x_position reaches 580.
     */
    public final void moveHorizontally(final float dx) {
        if (dx > 0.0f) {
            if (this.x_position + this.originX >= GameView.screenWidth) {
                return;
            }
            if (!(PlayerCharacter.x_limit < this.x_position)) {
                this.sprite.move(dx, 0.0f);
                return;
            }
            if (GameSceneRenderer.hud.scroll(-dx)) {
                return;
            }
        }
        else if (!(dx < 0.0f) || this.x_position + this.originX <= 0.0f || (PlayerCharacter.x_limit > this.x_position && GameSceneRenderer.hud.scroll(-dx))) {
            return;
        }
        this.sprite.move(dx, 0.0f);
    }
    
    /**
     * Shows the spark at the given point, and only when facing 2 or 3.
     */
    public final void emitEffect(final float x, final float y) {
        switch (this.direction) {
            case 2: {
                this.attackSpark.show(x, y, this.direction);
                break;
            }
            case 3: {
                this.attackSpark.show(x, y, this.direction);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Reacts to an enemy hit. type selects normal, heavy (1), stun (2) or poison (3) behaviour
     * after the shared hurt feedback.
     */
    public final void onAttacked(final ActorSprite attacker, final int type) {
        // Hits are ignored during the ultimate, death, a jump, or knockback. Type 1 is heavy: it
        // uses heavyAttack and can knock back. Type 2 starts stun. Type 3 poisons for attack/2 +
        // 10 per tick.
        if (!this.ultimateActive && !this.dead && !this.takenOff && !this.knockedBack && !this.flying) {
            // A hit that passes the guards plays hurt sound 1, dims the sprite to alpha 125 for
            // updateAnimation to restore, and pushes the character scaledDp3 in the attacker's
            // facing direction.
            this.soundPool.play(1, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
            this.flashAlpha = 125;
            this.paint.setAlpha(125);
            switch (attacker.direction) {
                case 2: {
                    this.moveHorizontally(-BitmapUtils.scaledDp3);
                    break;
                }
                case 3: {
                    this.moveHorizontally(BitmapUtils.scaledDp3);
                    break;
                }
                default: {
                    break;
                }
            }
            // Non-heavy hits deal the normal attack first. If that empties health while updates
            // run, death starts and the type effects are skipped. A heavy hit skips this and deals
            // heavyAttack instead, so a single hit never applies both.
            if (type != 1) {
                this.takeDamage(attacker.healthBar.attack);
                if (SizeCalculator.health <= 0 && GameView.updatesEnabled) {
                    this.soundPool.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.dead = true;
                    this.playDeath();
                    // After death, x_position is set to 50000 and the body box is collapsed to
                    // zero size at x -100, away from the play area, until syncPosition rebuilds
                    // them.
                    this.x_position = 50000.0f;
                    this.hitBox.set(-100.0f, 0.0f, -100.0f, 0.0f);
                    return;
                }
            }
            switch (type) {
                case 1: {
                    this.takeDamage(attacker.healthBar.heavyAttack);
                    if (SizeCalculator.health <= 0 && GameView.updatesEnabled) {
                        this.soundPool.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                        this.dead = true;
                        this.playDeath();
                        this.x_position = 50000.0f;
                        this.hitBox.set(-100.0f, 0.0f, -100.0f, 0.0f);
                        break;
                    }
                    final byte attackerDirection = attacker.direction;
                    // Knockback from a heavy hit needs the recovery timer idle and no jump,
                    // ultimate or death. It cancels the current action, drops the sprite to the
                    // ground and starts the 36-entry faint sequence that updateFrame drives.
                    if (this.recoverTimer == -1 && !this.takenOff && !this.ultimateActive && !this.dead) {
                        this.moveMode = 0;
                        final float drop = this.groundY - this.sprite.getY();
                        PlayerCharacter.inAction = false;
                        this.comboActive = false;
                        this.chainSteps = 0;
                        PlayerCharacter.attacking = false;
                        this.pendingAction = 4;
                        this.sprite.move(0.0f, drop);
                        if (!this.knockedBack) {
                            this.knockDirection = attackerDirection;
                            this.knockedBack = true;
                            this.setFrames(SpriteBank.heroFaintFrames, new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 6, 6, 7, 7 });
                        }
                    }
                    break;
                }
                case 2: {
                    // A stun ends any jump and current action and stands the character on the
                    // ground before marking it stunned.
                    if (this.stunTick == 0 && !this.dead && this.recoverTimer == -1 && !this.takenOff && !this.ultimateActive && !this.knockedBack) {
                        this.flying = false;
                        this.moveMode = 0;
                        final float drop = this.groundY - this.sprite.getY();
                        PlayerCharacter.inAction = false;
                        this.comboActive = false;
                        this.chainSteps = 0;
                        PlayerCharacter.attacking = false;
                        this.pendingAction = 4;
                        this.sprite.move(0.0f, drop);
                        this.loadStandFrames();
                        PlayerCharacter.stunned = true;
                    }
                    break;
                }
                case 3: {
                    // Each type 3 hit restarts poison. An attack of 30 gives 30 / 2 + 10 = 25 per
                    // tick, using integer division.
                    final int poisonDamage = attacker.healthBar.attack / 2 + 10;
                    this.poisoned = true;
                    PlayerCharacter.poisonTicks = 0;
                    PlayerCharacter.poisonDamage = poisonDamage;
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
    
    public final void setAutoMode(final boolean isAutomatic) {
        this.isAutomatic = isAutomatic;
    }
    
    /**
     * With a boss, builds a new array with the boss first and the regular enemies after it: three
     * enemies plus a boss give [boss, e0, e1, e2]. Without a boss, the caller's array is kept by
     * reference, so later changes to it are seen here.
     */
    public final void setEnemies(final ActorSprite[] enemies, final ActorSprite boss) {
        if (boss == null) {
            this.enemies = enemies;
        }
        else {
            this.enemies = new ActorSprite[enemies.length + 1];
            for (int i = 0; i < this.enemies.length; ++i) {
                if (i == 0) {
                    this.enemies[i] = boss;
                }
                else {
                    this.enemies[i] = enemies[i - 1];
                }
            }
        }
    }
    
    /**
     * Places the heal pulse, restarts its timer and adds amount, truncated to int. A result at or
     * above maxHealth becomes maxHealth.
     */
    public final void heal(final float amount) {
        FlashEffects.placePulse(this.x_position, this.y_position);
        this.healPulseTick = 0;
        // Health is capped at maxHealth.
        if (SizeCalculator.health + amount < SizeCalculator.maxHealth) {
            SizeCalculator.health = (int)(SizeCalculator.health + amount);
        }
        else {
            SizeCalculator.health = SizeCalculator.maxHealth;
        }
        this.healPulseActive = true;
    }
    
    /**
     * Draws the layer under the character: projectiles, combo counter, the ground shadow while not
     * jumping, and the ultimate-ready hint. The hint draws the first image while hintFrame is 0 to
     * 7 and the second once it reaches 8 to 15, which resets it to 0. The shared HelpScreen
     * animator is created on first use.
     */
    public final void drawEffects(final Canvas canvas) {
        for (final BitmapSlider projectile : SkillTable.projectiles) {
            projectile.draw(canvas);
        }
        this.comboCounter.draw(canvas);
        if (!this.flying) {
            canvas.drawBitmap(SpriteBank.hudFrames[6], this.shadowX + this.x_position, this.shadowY + this.y_position, null);
        }
        if (this.ultimateReady) {
            switch (this.hintFrame) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    canvas.drawBitmap(SpriteBank.ultimateHintFrames[0], this.hintX, this.hintY, null);
                    // Both try blocks catch any exception from the hint animator, print a message
                    // and end the case, so the rest of the frame still draws.
                    try {
                        if (HelpScreen.helpAnimator == null) {
                            HelpScreen.helpAnimator = new Animation2(SpriteBank.ultimateHintFrames, 0, new int[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6, 6, 6, 6, 6, 7, 7, 7, 7, 7, 7 });
                        }
                        HelpScreen.helpAnimator.setPosition(-45.0f, -10.0f);
                        HelpScreen.helpAnimator.drawNormal(canvas, null);
                        HelpScreen.helpAnimator.nextFrame();
                        break;
                    }
                    catch (Exception ex) {
                        System.out.println("dazhao tishi 1 err");
                        break;
                    }
                }
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15: {
                    canvas.drawBitmap(SpriteBank.ultimateHintFrames[1], this.hintX, this.hintY, null);
                    try {
                        HelpScreen.helpAnimator.setPosition(-45.0f, -10.0f);
                        HelpScreen.helpAnimator.drawNormal(canvas, null);
                        HelpScreen.helpAnimator.nextFrame();
                        this.hintFrame = 0;
                        break;
                    }
                    catch (Exception ex2) {
                        this.hintFrame = 0;
                        System.out.println("dazhao tishi 2 err");
                        break;
                    }
                }
                default: {
                    break;
                }
            }
        }
    }
    
    public final void setFrozen(final boolean frozen) {
        this.frozen = frozen;
    }
    
    /**
     * Jump physics while flying and not knocked back; otherwise the base class step. Take-off
     * rises jumpSpeed per frame until frame 7, and the climb rises jumpStep until jumpHeight. Near
     * the top the character holds up to 8 frames and then descends by jumpStep. Within 16
     * jumpSteps of the ground it falls at jumpSpeed and lands. Sprite y grows downward, so rising
     * subtracts.
     */
    @Override
    public final void update() {
        if (this.flying) {
            if (!this.knockedBack) {
                if (!this.takenOff) {
                    this.sprite.nextFrame();
                    this.sprite.move(0.0f, -this.jumpSpeed);
                    if (this.sprite.getFrame() == 7) {
                        this.takenOff = true;
                    }
                }
                else if (!this.reachedHighestPoint) {
                    if (this.sprite.reachedHeight(this.jumpHeight)) {
                        this.reachedHighestPoint = true;
                    }
                    else {
                        this.sprite.move(0.0f, -this.jumpStep);
                    }
                    if (this.takenOff) {
                        this.sprite.nextLoopFrame();
                        this.sprite.markHeight();
                    }
                }
                else {
                    final float y = this.sprite.getY();
                    // Landing zone: with jumpStep 5 and groundY 150, the fall switches to landing
                    // frames once y passes 70. Overlapping enemies push the character away by
                    // scaledDp4, so it does not come down inside one.
                    if (this.jumpStep * 16.0f + y > this.groundY) {
                        for (final ActorSprite enemy : this.enemies) {
                            if (BitmapUtils.rectsOverlap(this.hitBox, enemy.hitBox)) {
                                if (enemy.hitBox.centerX() < this.x_position + this.originX) {
                                    this.moveHorizontally(BitmapUtils.scaledDp4);
                                }
                                else {
                                    this.moveHorizontally(-BitmapUtils.scaledDp4);
                                }
                            }
                        }
                        if (this.sprite.getFrame() < 9) {
                            this.sprite.setFrame(9);
                        }
                        // Snaps to the ground when the next step would pass it, resets the jump
                        // flags, then walks if nothing was queued in the air or starts the queued
                        // action.
                        if (this.jumpStep + y > this.groundY) {
                            final float drop = this.groundY - y;
                            this.sprite.move(0.0f, drop);
                            this.sprite.setFrame(-1);
                            this.hangFrames = 0;
                            this.flying = false;
                            this.reachedHighestPoint = false;
                            this.sprite.resetLoop();
                            this.takenOff = false;
                            if (this.pendingAction == 4) {
                                PlayerCharacter.attacking = false;
                                this.loadWalkFrames();
                                return;
                            }
                            this.startAction();
                            return;
                        }
                        // Falling frames advance up to position 18 and then hold there.
                        if (this.sprite.getFrame() < 18) {
                            this.sprite.nextFrame();
                        }
                        this.sprite.move(0.0f, this.jumpSpeed);
                        return;
                    }
                    if (this.hangFrames < 8) {
                        ++this.hangFrames;
                        this.sprite.markHeight();
                    }
                    else {
                        this.sprite.move(0.0f, this.jumpStep);
                        this.sprite.markHeight();
                    }
                }
            }
        }
        else {
            super.update();
        }
    }
    
    /**
     * Heals a share of maxHealth: 10 percent of 500 is 50, truncated to int before adding, and
     * capped like heal. The pulse is not placed here; updateFrame places it while healPulseActive
     * is set.
     */
    public final void healPercent(final float percent) {
        this.healPulseActive = true;
        this.healPulseTick = 0;
        final int amount = (int)(SizeCalculator.maxHealth * percent / 100.0f);
        if (SizeCalculator.health + amount < SizeCalculator.maxHealth) {
            SizeCalculator.health = amount + SizeCalculator.health;
        }
        else {
            SizeCalculator.health = SizeCalculator.maxHealth;
        }
    }
    
    /**
     * Draws the effects layer: the ultimate effect while it is active, then the attack spark.
     */
    public final void drawProjectiles(final Canvas canvas) {
        if (this.ultimateActive) {
            this.ultimateEffect.draw(canvas);
        }
        this.attackSpark.draw(canvas);
    }
    
    /**
     * Draws status effects over the character. The low-health icon uses an integer percent: with
     * maxHealth 500, health 89 gives 8900 / 500 = 17 and shows it, while health 90 gives 18 and
     * hides it. The skill banner advances one frame per call and stops after 12 calls.
     */
    public final void drawOverlay(final Canvas canvas) {
        if (this.poisoned && PlayerCharacter.poisonFrame > 40) {
            FlashEffects.drawFlash(canvas);
        }
        if (this.healPulseActive) {
            FlashEffects.drawPulse(canvas);
        }
        if (PlayerCharacter.stunned && SizeCalculator.health > 0) {
            FlashEffects.drawSpin(canvas);
        }
        for (final HitEffect effect : SkillTable.effectPool) {
            effect.draw(canvas);
        }
        if (SizeCalculator.health * 100 / SizeCalculator.maxHealth < 18) {
            FadeIcon.drawAt(canvas, this.x_position, this.y_position);
        }
        if (PlayerCharacter.skillAnimActive) {
            // The banner sits 150 units right of and 20 units below the sprite position; these
            // offsets are not scaled.
            PlayerCharacter.skillAnim.setPosition(this.sprite.getX() + 150.0f, this.sprite.getY() + 20.0f);
            PlayerCharacter.skillAnim.drawNormal(canvas, null);
            PlayerCharacter.skillAnim.nextFrame();
            ++this.skillAnimFrame;
            if (this.skillAnimFrame >= 12) {
                PlayerCharacter.skillAnimActive = false;
                this.skillAnimFrame = 0;
            }
        }
        FadeIcon.draw(canvas);
    }
    
    /**
     * Puts the character back at x 0 on the ground with full health and zero energy, clears the
     * action, jump, knockback, stun and poison flags, and resets HUD scrolling. It then decodes
     * the shop and notice bitmaps and lays out GameScreen.levelPanel.
     */
    public final void resetForLevel() {
        GameHud.scrollX = 0.0f;
        GameHud.scrollY = 0.0f;
        GameHud.extent = 0.0f;
        GameHud.speed = 0.0f;
        this.playing = true;
        this.takenOff = false;
        this.knockedBack = false;
        PlayerCharacter.inAction = false;
        this.comboActive = false;
        this.chainSteps = 0;
        PlayerCharacter.attacking = false;
        this.pendingAction = 4;
        this.animIndex = 4;
        this.flying = false;
        this.dead = false;
        this.locked = false;
        SizeCalculator.health = SizeCalculator.maxHealth;
        SizeCalculator.energy = 0;
        this.moveMode = 0;
        this.poisoned = false;
        this.ultimateReady = false;
        this.stunTick = 0;
        PlayerCharacter.stunned = false;
        this.sprite.setPosition(0.0f, this.groundY);
        this.knockDirection = 0;
        this.recoverTimer = -1;
        PlayerCharacter.gameOverPending = false;
        this.sprite.startLoop();
        this.sprite.resetLoop();
        this.hangFrames = 0;
        PlayerCharacter.attacking = false;
        this.isAutomatic = false;
        this.frozen = false;
        this.heldDirection = 4;
        this.reachedHighestPoint = false;
        // stopAction runs after isAutomatic and heldDirection are reset, so it takes the manual
        // branch and loads the standing frames.
        this.stopAction();
        GameSceneRenderer.clearSelection();
        PlayerCharacter.noticeBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.notice_gou);
        GameScreen.extraBitmap = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.notice_never);
        (GameScreen.sprites = new Bitmap[19])[0] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_common);
        // GameScreen.sprites is now a fresh 19-slot array. Slots 4, 6, 8, 13, 14 and 18 are left
        // null here.
        GameScreen.sprites[1] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.pom);
        GameScreen.sprites[2] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.atk);
        GameScreen.sprites[3] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.qxj);
        GameScreen.sprites[5] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shop_weapon);
        GameScreen.sprites[7] = BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.gm2);
        GameScreen.sprites[9] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.zhi));
        GameScreen.sprites[10] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shuzihong));
        GameScreen.sprites[11] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shuzida));
        GameScreen.sprites[12] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.wqsdflag));
        GameScreen.sprites[15] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.wqguomai));
        GameScreen.sprites[16] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.hgang));
        GameScreen.sprites[17] = BitmapUtils.scaleToFit800(BitmapUtils.decodeRawResource(GameView.hostActivity, R.drawable.shiyongcishu));
        GameScreen.levelPanel.setOrigin(BitmapUtils.scaleByWidth854(155.0f), BitmapUtils.scaleByHeight480(100.0f));
        // Each cell is a tenth of the bitmap's width and its full height, so these bitmaps are
        // split into ten equal cells.
        GameScreen.levelPanel.setCellSize(GameScreen.sprites[10].getWidth() / 10.0f, GameScreen.sprites[10].getHeight());
        GameScreen.levelPanel.setCostOrigin(BitmapUtils.scaleByWidth854(421.0f), BitmapUtils.scaleByHeight480(257.0f));
        GameScreen.levelPanel.setCostCellSize(GameScreen.sprites[11].getWidth() / 10.0f, GameScreen.sprites[11].getHeight());
        GameScreen.levelPanel.costY = BitmapUtils.scaleByHeight480(283.0f);
        GameScreen.levelPanel.setOffset(BitmapUtils.scaleByWidth854(477.0f), BitmapUtils.scaleByHeight480(370.0f));
    }
    
    /**
     * Clears the held direction. If idle on the ground, it loads standing frames unless an action
     * was pressed, then starts pendingAction. In the air it only clears the held direction, so
     * landing either walks or runs what was queued.
     */
    public final void resumeAction() {
        if (!this.knockedBack && !PlayerCharacter.inAction) {
            if (!this.flying) {
                this.heldDirection = 4;
                if (!PlayerCharacter.attacking) {
                    this.loadWalkFrames();
                }
                this.startAction();
            }
            else {
                this.heldDirection = 4;
            }
        }
    }
    
    /**
     * Copies the sprite position, advances the ultimate effect and the spark, and rebuilds hitBox
     * in world space, mirrored by facing. Directions other than 2 and 3 keep the previous box.
     */
    public final void syncPosition() {
        this.x_position = this.sprite.getX();
        this.y_position = this.sprite.getY();
        this.ultimateEffect.update();
        this.attackSpark.update();
        switch (this.direction) {
            case 2: {
                // Example with unscaled offsets at x_position 100: facing 3 gives 100 + 220 - 35 =
                // 285 to 100 + 220 + 27 = 347, and facing 2 gives 293 to 355.
                this.hitBox.set(this.originX - this.bodyRightOffset + this.x_position, this.bodyTop + this.y_position, this.originX + this.bodyLeftOffset + this.x_position, this.originY + this.y_position);
                break;
            }
            case 3: {
                this.hitBox.set(this.originX - this.bodyLeftOffset + this.x_position, this.bodyTop + this.y_position, this.originX + this.bodyRightOffset + this.x_position, this.originY + this.y_position);
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * Per-frame combat step. It fades the hurt flash, then, unless knocked back, acts on the
     * current action's frame position: combo strikes, hit-sequence strikes, ultimate damage and
     * skill casts. Positions up to 58 are checked for the combo, within its 63-entry sequence.
     */
    public final void updateAnimation() {
        int finished = 1;
        // fades the hurt flash back to full opacity
        if (this.flashAlpha != 255) {
            ++this.flashTick;
            // Alpha pattern over 25 ticks: 240, 140, 245, 160 and finally 255, which makes the
            // sprite flicker after a hit.
            switch (this.flashTick) {
                case 5: {
                    this.paint.setAlpha(240);
                    break;
                }
                case 10: {
                    this.paint.setAlpha(140);
                    break;
                }
                case 15: {
                    this.paint.setAlpha(245);
                    break;
                }
                case 20: {
                    this.paint.setAlpha(160);
                    break;
                }
                case 25: {
                    this.flashTick = 0;
                    this.flashAlpha = 255;
                    this.paint.setAlpha(255);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        if (!this.knockedBack && PlayerCharacter.inAction) {
            if (this.currentAction == 1) {
                final int frame = this.sprite.getFrame();
                // Positions 9, 25 and 37 end the three punches. onAttackStep may stop the combo
                // here, before the strike checks below run on the same frame value.
                if (frame == 37) {
                    this.onAttackStep();
                }
                else if (frame == 25) {
                    this.onAttackStep();
                }
                else if (frame == 9) {
                    this.onAttackStep();
                }
                // Each strike frame places attackBox from its own offset set, mirrored for facing
                // 2, before testing enemies. 32 uses the mid box, 23 the lower box and 7 the left
                // box, all primary with battle sound 1.
                if (frame == 32) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.midBoxOuterX + this.originX, this.y_position + this.midBoxTopY, this.x_position - this.leftBoxInnerX + this.originX, this.midBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.leftBoxInnerX + this.originX, this.y_position + this.midBoxTopY, this.midBoxOuterX + this.x_position + this.originX, this.midBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(1, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.hitEnemies(true);
                }
                else if (frame == 23) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.leftBoxOuterX + this.originX, this.y_position + this.lowerBoxTopY, this.x_position - this.leftBoxInnerX + this.originX, this.lowerBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.leftBoxInnerX + this.originX, this.y_position + this.lowerBoxTopY, this.leftBoxOuterX + this.x_position + this.originX, this.lowerBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(1, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.hitEnemies(true);
                }
                else if (frame == 7) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.leftBoxOuterX + this.originX, this.y_position + this.leftBoxTopY, this.x_position - this.leftBoxInnerX + this.originX, this.leftBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.leftBoxInnerX + this.originX, this.y_position + this.leftBoxTopY, this.leftBoxOuterX + this.x_position + this.originX, this.leftBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(1, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.hitEnemies(true);
                }
                else if (frame == 48) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.jumpBoxOuterX + this.originX, this.y_position + this.jumpBoxTopY, -this.jumpBoxInnerX + this.x_position + this.originX, this.jumpBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.jumpBoxInnerX + this.originX, this.y_position + this.jumpBoxTopY, this.jumpBoxOuterX + this.x_position + this.originX, this.jumpBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.hitEnemies(false);
                }
                else if (frame == 54) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.slideBoxOuterX + this.originX, this.y_position + this.slideBoxTopY, -this.slideBoxInnerX + this.x_position + this.originX, this.slideBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.slideBoxInnerX + this.originX, this.y_position + this.slideBoxTopY, this.slideBoxOuterX + this.x_position + this.originX, this.slideBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.hitEnemies(false);
                }
                else if (frame == 58) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.highBoxOuterX + this.originX, this.y_position + this.highBoxTopY, -this.highBoxInnerX + this.x_position + this.originX, this.highBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.highBoxInnerX + this.originX, this.y_position + this.highBoxTopY, this.highBoxOuterX + this.x_position + this.originX, this.highBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    if (this.checkEnemyHits(false)) {
                        switch (this.direction) {
                            case 2: {
                                this.attackSpark.show(this.attackBox.left, this.attackBox.centerY(), this.direction);
                                break;
                            }
                            case 3: {
                                this.attackSpark.show(this.attackBox.right, this.attackBox.centerY(), this.direction);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            }
            else if (this.currentAction == 3) {
                final int frame = this.sprite.getFrame();
                // Frames 10, 20 and 33 end each loop of the hit sequence. The next loop restarts
                // at random: 40% at frame 0, 40% at frame 11, 20% at frame 21. This repeats until
                // chainSteps runs out.
                if (frame == 33 || frame == 20 || frame == 10) {
                    --this.chainSteps;
                    final int roll = BitmapUtils.randomInRange(0, 10);
                    if (roll < 4) {
                        this.sprite.setFrame(0);
                    }
                    else if (roll < 8) {
                        this.sprite.setFrame(11);
                    }
                    else if (roll < 10) {
                        this.sprite.setFrame(21);
                    }
                    // Facing may change between loops of the sequence.
                    if (this.heldDirection == 2 || this.heldDirection == 3) {
                        this.direction = this.heldDirection;
                    }
                    if (this.chainSteps <= 0) {
                        this.chainSteps = 0;
                        this.stopAction();
                    }
                }
                // Hit-sequence strikes at 28 (high box), 15 (slide box) and 2 (jump box), all
                // non-primary with sound 2.
                if (frame == 28) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.highBoxOuterX + this.originX, this.y_position + this.highBoxTopY, -this.highBoxInnerX + this.x_position + this.originX, this.highBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.highBoxInnerX + this.originX, this.y_position + this.highBoxTopY, this.highBoxOuterX + this.x_position + this.originX, this.highBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    if (this.checkEnemyHits(false)) {
                        switch (this.direction) {
                            case 2: {
                                this.attackSpark.show(this.attackBox.left, this.attackBox.centerY(), this.direction);
                                break;
                            }
                            case 3: {
                                this.attackSpark.show(this.attackBox.right, this.attackBox.centerY(), this.direction);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
                else if (frame == 15) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.slideBoxOuterX + this.originX, this.y_position + this.slideBoxTopY, -this.slideBoxInnerX + this.x_position + this.originX, this.slideBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.slideBoxInnerX + this.originX, this.y_position + this.slideBoxTopY, this.slideBoxOuterX + this.x_position + this.originX, this.slideBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.hitEnemies(false);
                }
                else if (frame == 2) {
                    switch (this.direction) {
                        case 2: {
                            this.attackBox.set(this.x_position - this.jumpBoxOuterX + this.originX, this.y_position + this.jumpBoxTopY, -this.jumpBoxInnerX + this.x_position + this.originX, this.jumpBoxBottomY + this.y_position);
                            break;
                        }
                        case 3: {
                            this.attackBox.set(this.x_position + this.jumpBoxInnerX + this.originX, this.y_position + this.jumpBoxTopY, this.jumpBoxOuterX + this.x_position + this.originX, this.jumpBoxBottomY + this.y_position);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.battleSound.play(2, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                    this.hitEnemies(false);
                }
            }
            else if (this.currentAction == 0) {
                // Position 4 shows the effect. Positions 6, 9, 12 and so on hit every enemy
                // overlapping BitmapUtils.fullRect with ultimateDamage and raise the combo counter
                // once per enemy.
                if (this.sprite.isAnimationDone(SpriteBank.ultimateFrames)) {
                    this.ultimateActive = false;
                    this.stopAction();
                }
                else if (this.sprite.getFrame() == 4) {
                    this.ultimateEffect.show(this.x_position + this.originX, this.y_position + this.originY);
                }
                else if (this.sprite.getFrame() % 3 == 0 && this.sprite.getFrame() >= 4) {
                    for (final ActorSprite enemy : this.enemies) {
                        if (BitmapUtils.rectsOverlap(enemy.hitBox, BitmapUtils.fullRect)) {
                            enemy.takeDamage(SizeCalculator.ultimateDamage, false, true);
                            this.comboCounter.increment();
                        }
                    }
                }
            }
            else if (this.currentAction == 5) {
                // A skill ends when its charges are empty or at the last position of its sequence:
                // 18 for skills 1, 4, 5 and 8, 23 for 2, 14 for 3, and 21 for 6 and 7. Any other
                // skill value reaches default and keeps running.
                final int frame = this.sprite.getFrame();
                // leaving this block early ends the skill; falling through keeps it running
                skillCheck: {
                    switch (PlayerCharacter.currentActiveSkill) {
                        case 1:
                        case 4:
                        case 5:
                        case 8: {
                            switch (PlayerCharacter.currentActiveSkill) {
                                case 1: {
                                    if (LevelMapScreen.saveData.skillCharges1 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                case 4: {
                                    if (LevelMapScreen.saveData.skillCharges4 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                case 5: {
                                    if (LevelMapScreen.saveData.skillCharges5 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                case 8: {
                                    if (LevelMapScreen.saveData.skillCharges8 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            // Skills 1, 4, 5 and 8 cast once at position 11; battle sound 5 plays
                            // only when castSkill returns true.
                            if (frame != 18) {
                                if (frame == 11 && SkillTable.castSkill(PlayerCharacter.currentActiveSkill, this.x_position + this.originX, this.y_position, this.enemies, this.direction, this, false)) {
                                    this.battleSound.play(5, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                                }
                                break;
                            }
                            break skillCheck;
                        }
                        case 2: {
                            switch (PlayerCharacter.currentActiveSkill) {
                                case 2: {
                                    if (LevelMapScreen.saveData.skillCharges2 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            if (frame != 23) {
                                if (frame == 6) {
                                    // Skill 2 spends a charge at position 6 unless currentLevel is
                                    // 2, casts there with sound 5 at double rate, and casts again
                                    // at 15 with its last argument true.
                                    if (LevelMapScreen.currentLevel != 2) {
                                        --LevelMapScreen.saveData.skillCharges2;
                                    }
                                    if (SkillTable.castSkill(PlayerCharacter.currentActiveSkill, this.x_position + this.originX, this.y_position, this.enemies, this.direction, this, false)) {
                                        switch (this.direction) {
                                            case 2: {
                                                this.attackSpark.show(this.attackBox.left, this.attackBox.centerY(), this.direction);
                                                break;
                                            }
                                            case 3: {
                                                this.attackSpark.show(this.attackBox.right, this.attackBox.centerY(), this.direction);
                                                break;
                                            }
                                            default: {
                                                break;
                                            }
                                        }
                                    }
                                    this.battleSound.play(5, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 2.0f);
                                    break;
                                }
                                if (frame == 15) {
                                    if (SkillTable.castSkill(PlayerCharacter.currentActiveSkill, this.x_position + this.originX, this.y_position, this.enemies, this.direction, this, true)) {
                                        switch (this.direction) {
                                            case 2: {
                                                this.attackSpark.show(this.attackBox.left, this.attackBox.centerY(), this.direction);
                                                break;
                                            }
                                            case 3: {
                                                this.attackSpark.show(this.attackBox.right, this.attackBox.centerY(), this.direction);
                                                break;
                                            }
                                            default: {
                                                break;
                                            }
                                        }
                                    }
                                    this.battleSound.play(4, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 0.0f);
                                }
                                break;
                            }
                            break skillCheck;
                        }
                        case 3: {
                            switch (PlayerCharacter.currentActiveSkill) {
                                case 3: {
                                    if (LevelMapScreen.saveData.skillCharges3 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            if (frame != 14) {
                                // Skill 3 casts once at position 10 with sound 4, whatever
                                // castSkill returns.
                                if (frame == 10) {
                                    SkillTable.castSkill(PlayerCharacter.currentActiveSkill, this.x_position + this.originX, this.y_position, this.enemies, this.direction, this, false);
                                    this.battleSound.play(4, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                                }
                                break;
                            }
                            break skillCheck;
                        }
                        case 6:
                        case 7: {
                            switch (PlayerCharacter.currentActiveSkill) {
                                case 6: {
                                    if (LevelMapScreen.saveData.skillCharges6 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                case 7: {
                                    if (LevelMapScreen.saveData.skillCharges7 <= 0) {
                                        break skillCheck;
                                    }
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            if (frame != 21) {
                                // Skills 6 and 7 spend a charge at position 4 unless currentLevel
                                // is 2, then strike from the left box at 4 and from the lower box
                                // at 16. castSkill receives 0, 0 as the position here, and the
                                // spark follows the box.
                                if (frame == 4) {
                                    switch (PlayerCharacter.currentActiveSkill) {
                                        case 6: {
                                            if (LevelMapScreen.currentLevel != 2) {
                                                --LevelMapScreen.saveData.skillCharges6;
                                            }
                                            break;
                                        }
                                        case 7: {
                                            if (LevelMapScreen.currentLevel != 2) {
                                                --LevelMapScreen.saveData.skillCharges7;
                                            }
                                            break;
                                        }
                                        default: {
                                            break;
                                        }
                                    }
                                    this.battleSound.play(5, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1.0f);
                                    switch (this.direction) {
                                        case 2: {
                                            this.attackBox.set(this.x_position - this.leftBoxOuterX + this.originX, this.y_position + this.leftBoxTopY, this.x_position - this.leftBoxInnerX + this.originX, this.leftBoxBottomY + this.y_position);
                                            if (SkillTable.castSkill(PlayerCharacter.currentActiveSkill, 0.0f, 0.0f, this.enemies, this.direction, this, false)) {
                                                this.attackSpark.show(this.attackBox.left, this.attackBox.top, this.direction);
                                            }
                                            break;
                                        }
                                        case 3: {
                                            this.attackBox.set(this.x_position + this.leftBoxInnerX + this.originX, this.y_position + this.leftBoxTopY, this.leftBoxOuterX + this.x_position + this.originX, this.leftBoxBottomY + this.y_position);
                                            if (SkillTable.castSkill(PlayerCharacter.currentActiveSkill, 0.0f, 0.0f, this.enemies, this.direction, this, false)) {
                                                this.attackSpark.show(this.attackBox.right, this.attackBox.top, this.direction);
                                            }
                                            break;
                                        }
                                        default: {
                                            break;
                                        }
                                    }
                                    break;
                                }
                                if (frame == 16) {
                                    this.battleSound.play(5, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 0.0f);
                                    switch (this.direction) {
                                        case 2: {
                                            this.attackBox.set(this.x_position - this.leftBoxOuterX + this.originX, this.y_position + this.lowerBoxTopY, this.x_position - this.leftBoxInnerX + this.originX, this.lowerBoxBottomY + this.y_position);
                                            if (SkillTable.castSkill(PlayerCharacter.currentActiveSkill, 0.0f, 0.0f, this.enemies, this.direction, this, true)) {
                                                this.attackSpark.show(this.attackBox.left, this.attackBox.top, this.direction);
                                            }
                                            break;
                                        }
                                        case 3: {
                                            this.attackBox.set(this.x_position + this.leftBoxInnerX + this.originX, this.y_position + this.lowerBoxTopY, this.leftBoxOuterX + this.x_position + this.originX, this.lowerBoxBottomY + this.y_position);
                                            if (SkillTable.castSkill(PlayerCharacter.currentActiveSkill, 0.0f, 0.0f, this.enemies, this.direction, this, true)) {
                                                this.attackSpark.show(this.attackBox.right, this.attackBox.top, this.direction);
                                            }
                                            break;
                                        }
                                        default: {
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                            break skillCheck;
                        }
                        default: {
                            break;
                        }
                    }
                    finished = 0;
                }
                if (finished != 0) {
                    this.stopAction();
                }
            }
        }
    }
    
    /**
     * Returns to idle: clears action state, sets pendingAction to 4 and re-reads the skill from
     * the HUD lane. Manual control drops the held direction so the character stands; automatic
     * mode keeps it and faces it, so loadWalkFrames resumes running that way.
     */
    public final void stopAction() {
        PlayerCharacter.inAction = false;
        this.pendingAction = 4;
        this.comboActive = false;
        this.chainSteps = 0;
        this.currentAction = -1;
        PlayerCharacter.attacking = false;
        if (!this.isAutomatic) {
            this.heldDirection = 4;
        }
        else {
            this.direction = this.heldDirection;
        }
        // Re-reading the lane here means a skill chosen during an action applies to the next
        // press.
        PlayerCharacter.currentActiveSkill = GameHud.laneOrder[GameHud.laneSlot];
        this.loadWalkFrames();
    }
    
    /**
     * Per-frame tick. While alive, it handles energy and the ultimate, poison, the heal pulse,
     * projectiles, stun, recovery and FadeIcon, then calls update. Knockback and defeat are
     * handled afterwards even when dead, which is how the death faint advances.
     */
    public final void updateFrame() {
        if (!this.dead) {
            // Energy (SizeCalculator.energy) full at exactly 1000 arms the ultimate. Every writer
            // in this class clamps to 1000, so the equality can be reached.
            if (SizeCalculator.energy == 1000) {
                // Once set, ultimateReady stays true until the ultimate starts or resetForLevel
                // clears it, and regeneration is skipped while energy sits at 1000.
                this.ultimateReady = true;
            }
            else {
                // Example: energyInterval 127 and energyLevel 3 give a target of 97. On the call
                // where energyCounter was 97, it resets and energy rises by 3 + 5 = 8. At
                // energyLevel 0 the target is 127, the byte maximum.
                int regen = LevelMapScreen.saveData.energyLevel;
                if (this.energyCounter++ == this.energyInterval - regen * 10) {
                    this.energyCounter = 0;
                    final int energy = SizeCalculator.energy;
                    regen += 5;
                    SizeCalculator.energy = regen + energy;
                    if (SizeCalculator.energy > 1000) {
                        SizeCalculator.energy = 1000;
                    }
                }
            }
            if (this.ultimateReady) {
                ++this.hintFrame;
            }
            // Poison ticks once every 40 frames, for 8 ticks. poisonFrame is not reset here, so
            // once it passes 40 only the flash update runs.
            if (this.poisoned) {
                if (PlayerCharacter.poisonFrame <= 40) {
                    if (++PlayerCharacter.poisonFrame == 40) {
                        ++PlayerCharacter.poisonTicks;
                        if (!GameHud.godMode) {
                            SizeCalculator.health -= PlayerCharacter.poisonDamage;
                        }
                        if (PlayerCharacter.poisonTicks == 8) {
                            PlayerCharacter.poisonTicks = 0;
                            this.poisoned = false;
                        }
                    }
                }
                else {
                    FlashEffects.updateFlash(this.x_position, this.y_position, this.paint);
                }
            }
            if (this.healPulseActive) {
                // The pulse lasts 21 calls, because healPulseTick is compared before it is
                // incremented and matches at its old value 20.
                if (this.healPulseTick++ == 20) {
                    this.healPulseTick = 0;
                    this.healPulseActive = false;
                    FlashEffects.clearPulse();
                }
                FlashEffects.placePulse(this.x_position, this.y_position);
            }
            // Projectiles test enemy hits only while distanceLeft is positive and not equal to the
            // screen width.
            for (int i = 0; i < SkillTable.projectiles.length; ++i) {
                final BitmapSlider projectile = SkillTable.projectiles[i];
                projectile.update();
                if (projectile.distanceLeft > 0.0f && projectile.distanceLeft != GameView.screenWidth) {
                    for (final ActorSprite enemy : this.enemies) {
                        projectile.checkHit(enemy);
                    }
                }
            }
            if (PlayerCharacter.stunned && SizeCalculator.health > 0) {
                FlashEffects.placeSpin(this.x_position, this.y_position);
            }
            for (final HitEffect effect : SkillTable.effectPool) {
                effect.update();
            }
            // Example: knockback ends with recoverTimer at 0, and ten calls later it returns to
            // -1, so a heavy hit can knock back again.
            if (this.recoverTimer != -1) {
                ++this.recoverTimer;
                if (this.recoverTimer == 10) {
                    this.recoverTimer = -1;
                }
            }
            if (SizeCalculator.health > 0) {
                if (PlayerCharacter.stunned) {
                    // Stun lasts while stunTick climbs to 30 - stunLevel. stunTick then keeps
                    // counting to 50 before it resets, and onHit type 2 accepts a new stun only
                    // when stunTick is 0.
                    if (this.stunTick++ >= 30 - LevelMapScreen.saveData.healthLevel) {
                        // With healthLevel 5 the stun ends on the call where stunTick was 25,
                        // since the comparison uses the value before the increment.
                        PlayerCharacter.stunned = false;
                    }
                }
                else if (this.stunTick != 0 && this.stunTick++ == 50) {
                    this.stunTick = 0;
                    FlashEffects.clearSpin();
                }
            }
            FadeIcon.nextFrame();
            this.update();
        }
        // Knockback also runs for a dead character. With health gone and updates enabled, it steps
        // the animation with update until position 15, then sets gameOverPending instead of
        // stepping further, so the faint holds there.
        if (this.knockedBack && !PlayerCharacter.gameOverPending) {
            PlayerCharacter.stunned = false;
            this.stunTick = 0;
            FlashEffects.clearSpin();
            if (SizeCalculator.health <= 0 && this.sprite.getFrame() != 15 && GameView.updatesEnabled) {
                this.update();
            }
            else if (SizeCalculator.health <= 0 && GameView.updatesEnabled) {
                this.moveMode = 0;
                PlayerCharacter.gameOverPending = true;
            }
            final int frame = this.sprite.getFrame();
            this.flying = false;
            // Slides toward knockDirection during positions 0 to 13 at moveSpeed times knockSpeed:
            // 3 at the start and 3 - 13 * 0.2 = 0.4 after thirteen calls.
            if (frame < 14) {
                switch (this.knockDirection) {
                    case 2: {
                        this.moveHorizontally(-this.moveSpeed * this.knockSpeed);
                        break;
                    }
                    case 3: {
                        this.moveHorizontally(this.moveSpeed * this.knockSpeed);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            this.knockSpeed -= 0.2f;
            // Position 35 is the last of the 36-entry faint sequence. The character stands again
            // and the recovery timer starts.
            if (this.sprite.getFrame() == 35) {
                this.moveMode = 0;
                this.loadStandFrames();
                this.knockSpeed = 3.0f;
                this.recoverTimer = 0;
                this.knockedBack = false;
            }
        }
        if (PlayerCharacter.gameOverPending) {
            GameHud.showDefeat();
        }
    }
    
    /**
     * Starts the death faint: cancels actions, drops the sprite to the ground and sets
     * knockDirection opposite to the facing (3 when facing 2, otherwise 2), so the body slides
     * backward while updateFrame drives the faint.
     */
    public final void playDeath() {
        this.moveMode = 0;
        final float drop = this.groundY - this.sprite.getY();
        PlayerCharacter.inAction = false;
        this.comboActive = false;
        this.chainSteps = 0;
        PlayerCharacter.attacking = false;
        this.pendingAction = 4;
        this.sprite.move(0.0f, drop);
        this.knockDirection = ((this.direction == 2) ? (byte)3 : (byte)2);
        this.setFrames(SpriteBank.heroFaintFrames, new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 6, 6, 7, 7 });
        this.knockedBack = true;
    }
    
    /**
     * If mid-jump, resets jump and action state, returns the sprite to x 0 on the ground and
     * refreshes x_position and y_position at once. The HUD selection is cleared in either case.
     */
    public final void cancelJump() {
        if (this.flying) {
            this.takenOff = false;
            this.knockedBack = false;
            PlayerCharacter.inAction = false;
            this.comboActive = false;
            this.chainSteps = 0;
            PlayerCharacter.attacking = false;
            this.pendingAction = 4;
            this.animIndex = 4;
            this.flying = false;
            this.moveMode = 0;
            this.sprite.setPosition(0.0f, this.groundY);
            this.recoverTimer = -1;
            PlayerCharacter.gameOverPending = false;
            this.sprite.startLoop();
            this.sprite.resetLoop();
            this.hangFrames = 0;
            PlayerCharacter.attacking = false;
            this.isAutomatic = false;
            this.frozen = false;
            this.heldDirection = 4;
            this.reachedHighestPoint = false;
            this.stopAction();
            this.x_position = this.sprite.getX();
            this.y_position = this.sprite.getY();
        }
        GameSceneRenderer.clearSelection();
    }
}
