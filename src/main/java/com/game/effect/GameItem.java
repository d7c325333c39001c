/*
 * Runs one collectible pickup: setPosition() places it, update() bobs it and fades it out,
 * collide() grants the reward for its type when the character touches it, and draw() renders it.
 * Each item owns a ScorePopup, chosen by type, that shows the reward. The popup keeps drawing
 * after pickup and is moved, updated and drawn through the item. Rewards go straight into the
 * shared save data, score and item counters. Both the item and its popup can release the item's
 * SoundPool.
 */
package com.game.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.media.BitmapUtils;
import com.game.media.SoundPlayer;
import com.a.a.a.ui.GameHud;
import com.a.a.a.ui.PlayerCharacter;
import com.game.screen.LevelMapScreen;
import com.game.screen.PlayScene;
import com.game.screen.SpriteBank;
import com.cyletia.timer.GameView;
import com.cyletia.timer.R;

public final class GameItem {
    /**
     * Extends the pickup box by this much above and below the sprite, so the character collects an
     * item it passes just over or under.
     */
    private static final int pickupMargin = (int) BitmapUtils.scaledDp20;

    private float posX;
    private float posY;
    private Rect srcRect = new Rect();
    private RectF dstRect = new RectF();
    /**
     * Bob phase for types 1 to 7, cycling 0 to 18. Even steps 0 to 8 raise the sprite by scaledDp2
     * and even steps 10 to 18 lower it, five moves each way, so it returns to its start every 19
     * updates.
     */
    private byte bobStep;
    /**
     * False only while placed: setPosition() clears it, and it is set again by pickup in collide()
     * or by the end of the fade in update().
     */
    public boolean idle = true;
    private float width;
    private float height;
    private Paint paint;
    private byte type;
    private int alpha = 255;
    /**
     * Counts updates while placed and stops at 300; update() uses it to drive the flicker, the
     * fade and the removal.
     */
    private int fadeTimer;
    /**
     * Each item has its own SoundPool, loaded once in the constructor with the pickup sound, which
     * collide() plays by id 1.
     */
    public SoundPool sound = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    private ScorePopup popup;
    /**
     * Direction of the flicker between updates 101 and 139: true while alpha falls toward 80,
     * false while it climbs toward 200.
     */
    private boolean dimming;



    /**
     * width and height are the source size in bitmap pixels. srcRect keeps them unscaled, while
     * the drawn size is scaled with scaleByWidth854 and scaleByHeight480.
     */
    public GameItem(int width, int height, byte type) {
        this.paint = new Paint();
        
        // Load the pickup sound
        this.sound.load(GameView.hostActivity, R.raw.chidaoju, 0);
        
        this.srcRect.set(0, 0, width, height);
        this.fadeTimer = 0;
        this.type = type;
        this.width = BitmapUtils.scaleByWidth854(width);
        this.height = BitmapUtils.scaleByHeight480(height);
        this.idle = true;
        
        // Create ScorePopup based on type
        switch (this.type) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7:
            case 11: case 12: case 13:
                this.popup = new ScorePopup((byte) 2);
                return;
            case 8: case 9:
                this.popup = new ScorePopup((byte) 1);
                return;
            case 10:
                this.popup = new ScorePopup((byte) 3);
                return;
            default:
                return;
        }
    }

    public final float getWidth() {
        return this.width;
    }

    /**
     * Shifts the item horizontally with the scene; dstRect catches up at the next update(). The
     * popup is moved even after pickup, so a live popup keeps scrolling.
     */
    public final void move(float offsetX) {
        if (!this.idle) {
            this.posX += offsetX;
        }
        this.popup.move(offsetX);
    }

    /**
     * y is the wanted vertical centre: with a scaled height of 40 and y = 200, the top lands at
     * 180. dstRect is filled here so the item can be drawn and hit before its first update().
     */
    public final void setPosition(float x, float y) {
        this.posX = x;
        this.posY = y - (this.height / 2);
        this.dstRect.set(this.posX, this.posY, this.posX + this.width, this.posY + this.height);
        this.idle = false;
    }

    /**
     * Types 1 to 7 draw frames from the weapon sheet and types 8 to 13 draw consecutive frames
     * from the item sheet. The popup is drawn even when the item is idle, so it outlives the
     * pickup.
     */
    public final void draw(Canvas canvas) {
        if (!this.idle) {
            switch (this.type) {
                case 1:
                    canvas.drawBitmap(SpriteBank.weaponFrames[8], this.srcRect, this.dstRect, this.paint);
                    break;
                case 2:
                    canvas.drawBitmap(SpriteBank.weaponFrames[7], this.srcRect, this.dstRect, this.paint);
                    break;
                case 3:
                    canvas.drawBitmap(SpriteBank.weaponFrames[6], this.srcRect, this.dstRect, this.paint);
                    break;
                case 4:
                    canvas.drawBitmap(SpriteBank.weaponFrames[0], this.srcRect, this.dstRect, this.paint);
                    break;
                case 5:
                    canvas.drawBitmap(SpriteBank.weaponFrames[1], this.srcRect, this.dstRect, this.paint);
                    break;
                case 6:
                    canvas.drawBitmap(SpriteBank.weaponFrames[4], this.srcRect, this.dstRect, this.paint);
                    break;
                case 7:
                    canvas.drawBitmap(SpriteBank.weaponFrames[3], this.srcRect, this.dstRect, this.paint);
                    break;
                case 8:
                    canvas.drawBitmap(SpriteBank.itemFrames[0], this.srcRect, this.dstRect, this.paint);
                    break;
                case 9:
                    canvas.drawBitmap(SpriteBank.itemFrames[1], this.srcRect, this.dstRect, this.paint);
                    break;
                case 10:
                    canvas.drawBitmap(SpriteBank.itemFrames[2], this.srcRect, this.dstRect, this.paint);
                    break;
                case 11:
                    canvas.drawBitmap(SpriteBank.itemFrames[3], this.srcRect, this.dstRect, this.paint);
                    break;
                case 12:
                    canvas.drawBitmap(SpriteBank.itemFrames[4], this.srcRect, this.dstRect, this.paint);
                    break;
                case 13:
                    canvas.drawBitmap(SpriteBank.itemFrames[5], this.srcRect, this.dstRect, this.paint);
                    break;
            }
        }
        this.popup.draw(canvas);
    }

    /**
     * Returns true whenever the item is idle: picked up by this call, picked up earlier, or never
     * placed. A placed item that is not touched returns false.
     */
    public final boolean collide(PlayerCharacter character) {
        if (!this.idle) {
            // A fresh box keeps the sprite's horizontal span but reaches pickupMargin further up
            // and down.
            RectF hitbox = new RectF(this.dstRect.left, 
                         this.dstRect.top - pickupMargin, 
                         this.dstRect.right, 
                         this.dstRect.bottom + pickupMargin);
            
            if (BitmapUtils.rectsOverlap(character.hitBox, hitbox)) {
                RectF characterHitbox = character.hitBox;
                
                // Each type grants its reward and starts the popup near the character's top-left
                // corner, shifted by a random offset between -3×scaledDp20 and scaledDp10. The
                // direction is 3 when the character is in the right half of the screen and 2
                // otherwise, so the popup drifts away from the screen's middle.
                switch (this.type) {
                    case 1:
                        // Type 1 sets its charges to a flat 10, while types 2 to 7 set theirs to
                        // the matching skill level plus 9.
                        LevelMapScreen.saveData.skillCharges1 = 10;
                        PlayScene.score += 50;
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 2:
                        PlayScene.score += 50;
                        // With skillLevel2 at 3 the charges become 12; the byte cast wraps any sum
                        // above 127.
                        LevelMapScreen.saveData.skillCharges2 = (byte)(LevelMapScreen.saveData.skillLevel2 + 9);
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 3:
                        PlayScene.score += 50;
                        LevelMapScreen.saveData.skillCharges3 = (byte)(LevelMapScreen.saveData.skillLevel3 + 9);
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 4:
                        PlayScene.score += 50;
                        LevelMapScreen.saveData.skillCharges4 = (byte)(LevelMapScreen.saveData.skillLevel4 + 9);
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 5:
                        PlayScene.score += 50;
                        LevelMapScreen.saveData.skillCharges5 = (byte)(LevelMapScreen.saveData.skillLevel5 + 9);
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 6:
                        PlayScene.score += 50;
                        LevelMapScreen.saveData.skillCharges6 = (byte)(LevelMapScreen.saveData.skillLevel6 + 9);
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 7:
                        PlayScene.score += 50;
                        LevelMapScreen.saveData.skillCharges7 = (byte)(LevelMapScreen.saveData.skillLevel7 + 9);
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 8:
                        int score;
                        // The gold reward is 150 plus 50 per step. A step is every three levels in
                        // endless mode and each phase otherwise, so level 7 in endless gives 150 +
                        // 2×50 = 250.
                        if (GameHud.endless) {
                            score = 150 + (GameHud.level / 3) * 50;
                        } else {
                            score = 150 + GameHud.phase * 50;
                        }
                        // The same amount goes to the saved gold and to the run's score.
                        LevelMapScreen.saveData.gold += score;
                        PlayScene.score += score;
                        // Gold popups sit at the character's left edge with no random x offset and
                        // show the amount awarded.
                        this.popup.start(characterHitbox.left,
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, score);
                        break;
                        
                    case 9:
                        int min;
                        int max;
                        // Random gold between bounds that grow with progress: in phase 1 the range
                        // is 50 to 220, and at endless level 6 it is 60 to 320.
                        if (GameHud.endless) {
                            min = 40 + (GameHud.level / 3) * 10;
                            max = 120 + (GameHud.level / 3) * 100;
                        } else {
                            min = 40 + GameHud.phase * 10;
                            max = 120 + GameHud.phase * 100;
                        }
                        int randomScore = BitmapUtils.randomInRange(min, max);
                        LevelMapScreen.saveData.gold += randomScore;
                        PlayScene.score += randomScore;
                        this.popup.start(characterHitbox.left,
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, randomScore);
                        break;
                        
                    case 10:
                        // Adds a random 100 to 300 energy and 68 score, then calls healPercent
                        // with 6 on the character.
                        PlayerCharacter.addEnergy(BitmapUtils.randomInRange(100, 300));
                        PlayScene.score += 68;
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        character.healPercent(6f);
                        break;
                        
                    case 11:
                        // Types 11 to 13 each raise their own counter and add score scaled by
                        // phase; at phase 2 they give 108, 198 and 348. Type 13 also calls
                        // healPercent with 10.
                        PlayScene.item11Count++;
                        PlayScene.score += 10 * GameHud.phase + 88;
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 12:
                        PlayScene.item12Count++;
                        PlayScene.score += 15 * GameHud.phase + 168;
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        break;
                        
                    case 13:
                        PlayScene.item13Count++;
                        PlayScene.score += 30 * GameHud.phase + 288;
                        this.popup.start(characterHitbox.left + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.top + BitmapUtils.randomInRange((int)(-BitmapUtils.scaledDp20 * 3f), (int)BitmapUtils.scaledDp10),
                                        characterHitbox.left >= BitmapUtils.halfWidth ? (byte) 3 : 2, 0);
                        character.healPercent(10f);
                        break;
                }
                
                // Play sound and mark as idle after collision
                this.sound.play(1, SoundPlayer.effectVolume, SoundPlayer.effectVolume, 0, 0, 1f);
                // Pickup leaves the item idle with its bob phase reset and dstRect moved to y =
                // -10000, far off screen, until setPosition() places it again.
                this.idle = true;
                this.posY = -10000f;
                this.bobStep = 0;
                this.dstRect.set(this.posX, this.posY, this.posX + this.width, this.posY + this.height);
            }
        }
        return this.idle;
    }

    /**
     * Bobs the item, refreshes dstRect, then runs the fade clock. The paint alpha and the popup
     * are updated on every call, placed or not, so a popup keeps animating after pickup.
     */
    public final void update() {
        if (!this.idle) {
            switch (this.type) {
                // Only weapon types 1 to 7 bob; the other types stay at their placed height.
                case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                    if (this.bobStep < 19) {
                        if (this.bobStep <= 9) {
                            if (this.bobStep % 2 == 0) {
                                this.posY -= BitmapUtils.scaledDp2;
                            }
                        } else if (this.bobStep % 2 == 0) {
                            this.posY += BitmapUtils.scaledDp2;
                        }
                        this.bobStep++;
                        if (this.bobStep == 19) {
                            this.bobStep = 0;
                        }
                    }
                    break;
            }
            
            this.dstRect.set(this.posX, this.posY, this.posX + this.width, this.posY + this.height);
            
            // Until update 100 the item keeps its starting alpha of 255. From 101 to 139 it
            // flickers, from 140 it fades, and at 300 it is removed.
            if (this.fadeTimer != 300) {
                this.fadeTimer++;
                if (this.fadeTimer >= 140) {
                    if (this.fadeTimer == 140) {
                        // The fade restarts from 190 and loses 3 per update, so alpha reaches 0 at
                        // update 203 and the item stays invisible until removal at 300.
                        this.alpha = 190;
                    }
                    // Paint.setAlpha keeps only the low 8 bits, so the fade stops at 0 rather
                    // than going below it before update 300.
                    this.alpha = Math.max(this.alpha - 3, 0);
                } else if (this.fadeTimer > 100) {
                    // Starting at 255 with dimming false, update 101 only flips to dimming. Alpha
                    // then drops by 10 to 75 at update 119, climbs back to 205 by 133, and falls
                    // again until 140.
                    if (this.dimming) {
                        if (this.alpha > 80) {
                            this.alpha -= 10;
                        } else {
                            this.dimming = false;
                        }
                    } else if (this.alpha < 200) {
                        this.alpha += 10;
                    } else {
                        this.dimming = true;
                    }
                }
            } else {
                // Time is up: the item goes idle without granting any reward and releases its
                // SoundPool.
                this.idle = true;
                this.sound.release();
            }
        }
        this.paint.setAlpha(this.alpha);
        this.popup.update(this);
    }
}
