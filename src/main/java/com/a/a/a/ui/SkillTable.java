/*
 * Holds skill tuning numbers and resolves skill casts against targets, with all state kept in
 * static fields. applyLevels stores eight skill levels and derives per-skill damage and side stats
 * from a base unit. castSkill reads those values. It first places the player's attackBox or starts
 * a projectile, then damages overlapping targets, adds bonus score, records the use and decrements
 * charges in LevelMapScreen.saveData. Until applyLevels runs, the damage fields hold their
 * initializer values. castSkill calls start on entries of projectiles and effectPool, so those
 * entries must be set before a skill 3 or skill 6 cast.
 */
package com.a.a.a.ui;

import com.game.effect.HitEffect;
import com.game.media.BitmapUtils;
import com.game.screen.LevelMapScreen;
import com.game.screen.PlayScene;
import com.a.a.storage.SizeCalculator;
import com.a.a.storage.UnlockLauncher;
import com.cyletia.timer.GameView;

public final class SkillTable {
	/**
	 * Only skillLevel7 is read by castSkill, as its crit chance. Case 1 and case 2 read their
	 * levels from saveData instead.
	 */
	private static byte skillLevel1, skillLevel2, skillLevel3, skillLevel4, skillLevel5, skillLevel6, skillLevel7,
			skillLevel8;
	/**
	 * Of these, castSkill reads keepChargeChance, healPower, tripleDamageChance and
	 * damageFactorMax. pierceCount, hitChanceSeven, armor and countEight are only written in this
	 * class.
	 */
	public static int keepChargeChance, healPower, pierceCount, tripleDamageChance,
			damageFactorMax, hitChanceSeven, armor, countEight;
	private static int baseDamage = 88;
	/**
	 * The initializers use the starting 88 with flat multipliers, for example 88 * 1.4 = 123.2.
	 * This is not the level-0 result of applyLevels, which is 1.6 * 88 = 140.8.
	 */
	public static float skillOneDamage = baseDamage * 1.4f;
	public static float skillTwoDamage = baseDamage * 1.5f;
	public static float skillThreeDamage = baseDamage * 1.9f;
	public static float skillFourDamage = baseDamage * 2.0f;
	public static float skillFiveDamage = baseDamage * 3.2f;
	public static float skillSixDamage = baseDamage * 2.8f;
	public static float skillSevenDamage = baseDamage * 1.8f;
	public static float skillEightDamage = baseDamage * 5.0f;
	/**
	 * Cycled by effectIndex in skill 6. The index resets to 0 when it reaches 2 before use, so
	 * entries alternate 0, 1, 0.
	 */
	public static HitEffect[] effectPool = new HitEffect[2];
	public static byte effectIndex = 0;
	private static byte projectileCursor;
	/**
	 * Skill 3 round-robins through these five slots using projectileCursor, which starts at 0.
	 */
	public static final BitmapSlider[] projectiles = new BitmapSlider[5];
	/**
	 * Rectangles are set as left, top, right, bottom. Box 1 reaches 300 sideways and spans 17 to
	 * 172 below the origin, while box 2 spans 29 to 154, all in the design units given here.
	 */
	private static final float boxOffsetX1 = BitmapUtils.scaleByWidth800(0.0f),
			boxOffsetY1 = BitmapUtils.scaleByHeight480(17.0f),
			boxWidth1 = BitmapUtils.scaleByWidth800(300.0f),
			boxHeight1 = BitmapUtils.scaleByHeight480(172.0f),
			boxOffsetX2 = BitmapUtils.scaleByWidth800(0.0f),
			boxOffsetY2 = BitmapUtils.scaleByHeight480(29.0f),
			boxWidth2 = BitmapUtils.scaleByWidth800(300.0f),
			boxHeight2 = BitmapUtils.scaleByHeight480(154.0f),
			projectileOffsetX = BitmapUtils.scaleByWidth800(0.0f),
			projectileOffsetY = BitmapUtils.scaleByHeight480(72.0f);

	/**
	 * Level 10 is a maxed case with its own fixed values. Any other level uses a linear formula;
	 * for example, skillLevel1 5 with unit 88 gives (1.6 + 0.7) * 88 = 202.4.
	 */
	public static final void applyLevels(byte skillLevel1, byte skillLevel2,
			byte skillLevel3, byte skillLevel4, byte skillLevel5, byte skillLevel6,
			byte skillLevel7, byte skillLevel8) {
		SkillTable.skillLevel1 = skillLevel1;
		SkillTable.skillLevel2 = skillLevel2;
		SkillTable.skillLevel3 = skillLevel3;
		SkillTable.skillLevel4 = skillLevel4;
		SkillTable.skillLevel5 = skillLevel5;
		SkillTable.skillLevel6 = skillLevel6;
		SkillTable.skillLevel7 = skillLevel7;
		SkillTable.skillLevel8 = skillLevel8;
		// During an endless run, the unit follows SizeCalculator.attack plus 22 instead of the
		// fixed 88.
		if (GameHud.endless) {
			// For example, an attack of 100 gives a unit of 122.
			baseDamage = SizeCalculator.attack + 22;
		} else {
			baseDamage = 88;
		}
		skillOneDamage = skillLevel1 != 10 ? (1.6f + skillLevel1 * 0.14f) * baseDamage
				: baseDamage * 1.8f;
		// For example, skillLevel2 4 gives (1.5 + 0.6) * 88 = 184.8, while level 10 gives 88 * 2.4
		// = 211.2.
		skillTwoDamage = skillLevel2 != 10 ? (1.5f + skillLevel2 * 0.15f) * baseDamage
				: baseDamage * 2.4f;
		skillThreeDamage = skillLevel3 != 10 ? (1.9f + skillLevel3 * 0.12f) * baseDamage
				: baseDamage * 2.0f;
		skillFourDamage = skillLevel4 != 10 ? (2.0f + skillLevel4 * 0.18f) * baseDamage
				: baseDamage * 3.0f;
		skillFiveDamage = skillLevel5 != 10 ? (3.2f + skillLevel5 * 0.28f) * baseDamage
				: baseDamage * 5.0f;
		skillSixDamage = skillLevel6 != 10 ? (2.8f + skillLevel6 * 0.22f) * baseDamage
				: baseDamage * 3.8f;
		skillSevenDamage = skillLevel7 != 10 ? (1.8f + skillLevel7 * 0.25f) * baseDamage
				: baseDamage * 3.5f;
		// Tier eight is derived from skillLevel5, the same as tier five.
		skillEightDamage = skillLevel5 != 10 ? (3.2f + skillLevel5 * 0.28f) * baseDamage
				: baseDamage * 5.0f;
		// For example, skillLevel1 3 gives a keepChargeChance of 25 + 21 = 46.
		keepChargeChance = skillLevel1 != 10 ? 25 + skillLevel1 * 7 : 100;
		// For example, level 3 gives 5 + 6 = 11 health power.
		healPower = skillLevel2 != 10 ? 5 + skillLevel2 * 2 : 30;
		pierceCount = skillLevel3 != 10 ? skillLevel3 + 1 : 20;
		tripleDamageChance = skillLevel4 != 10 ? 20 + skillLevel4 * 4 : 80;
		// countEight follows skillLevel5, not a separate eighth level.
		countEight = skillLevel5 != 10 ? 3 + skillLevel5 * 2 : 30;
		damageFactorMax = skillLevel6 != 10 ? 5 + skillLevel6 * 2 : 24;
		hitChanceSeven = skillLevel7 != 10 ? 20 + skillLevel7 * 10 : 150;
		// This is the only place skillLevel8 is used.
		armor = skillLevel8 != 10 ? 5 + skillLevel8 * 2 : 24;
	}

	/**
	 * Sets the attack box or starts a projectile for the direction, then applies damage to overlapping
	 * targets. It returns true if anything was hit. Direction 2 extends the box left of the origin
	 * and direction 3 extends it right; any other direction leaves attackBox unchanged from the
	 * previous call.
	 */
	public static final boolean castSkill(byte skillIndex, float originX,
			float originY, ActorSprite[] targets, byte direction,
			PlayerCharacter player, boolean secondStrike) {
		// Skills 1, 4, 5 and 8 share box 1, skill 2 uses box 2 and skill 3 launches a projectile.
		// Skills 6 and 7 match no case here, so they hit with whatever attackBox the last cast
		// left.
		switch (skillIndex) {
		case 1:
		case 4:
		case 5:
		case 8:
			switch (direction) {
			case 2:
				// Facing left mirrors the box. For example, originX 400 with width 300 and offset
				// 0 gives a left edge of 100 and a right edge of 400.
				player.attackBox.set(originX - boxWidth1, originY + boxOffsetY1,
						originX - boxOffsetX1, originY + boxHeight1);
				break;
			case 3:
				player.attackBox.set(originX + boxOffsetX1, originY + boxOffsetY1,
						originX + boxWidth1, originY + boxHeight1);
				break;
			}
			break;
		case 2:
			switch (direction) {
			case 2:
				player.attackBox.set(originX - boxWidth2, originY + boxOffsetY2,
						originX - boxOffsetX2, originY + boxHeight2);
				break;
			case 3:
				player.attackBox.set(originX + boxOffsetX2, originY + boxOffsetY2,
						originX + boxWidth2, originY + boxHeight2);
				break;
			}
			break;
		case 3:
			// Round-robins through the five projectile animations. The cursor advances before use, so
			// slot 0 is first used only after wrapping.
			if (projectileCursor < projectiles.length - 1) {
				projectileCursor++;
			} else {
				// For example, a cursor at 4 wraps to 0, and a cursor at 0 moves to 1.
				projectileCursor = 0;
			}
			// For a direction other than 2 or 3, the cursor still advances but no projectile
			// starts.
			switch (direction) {
			case 2:
				projectiles[projectileCursor].start(originX - projectileOffsetX, originY
						+ projectileOffsetY, direction);
				break;
			case 3:
				projectiles[projectileCursor].start(originX + projectileOffsetX, originY
						+ projectileOffsetY, direction);
				break;
			}
		}
		// In the second switch, level 2 never consumes charges.
		boolean fired = false;
		switch (skillIndex) {
		case 1: {
			UnlockLauncher.recordSkillUse(GameView.hostActivity, 0);
			PlayScene.bonusScore += 5;
			// Level 10 never spends a charge, since the check below requires level < 10.
			byte level = LevelMapScreen.saveData.skillLevel1;
			// The break stops at the first overlapping target in array order, so skill 1 damages
			// at most one target.
			for (ActorSprite arrowTarget : targets) {
				if (BitmapUtils.rectsOverlap(arrowTarget.hitBox,
						player.attackBox)) {
					arrowTarget.takeDamage(skillOneDamage, false, true);
					player.emitEffect(arrowTarget.hitBox.centerX(),
							arrowTarget.hitBox.centerY());
					fired = true;
					break;
				}
			}
			// Consumption is checked against skillLevel1 but decrements skillCharges1. It happens only when
			// the roll reaches at least keepChargeChance.
			if (level < 10
					&& BitmapUtils.randomInRange(0, 100) >= keepChargeChance
					&& LevelMapScreen.currentLevel != 2) {
				LevelMapScreen.saveData.skillCharges1--;
			}
			break;
		}
		case 2:
			PlayScene.bonusScore += 6;
			// The first strike heals once per overlapping target and records the use. The second
			// strike only deals damage and records nothing.
			if (!secondStrike) {
				UnlockLauncher.recordSkillUse(GameView.hostActivity, 1);
				for (ActorSprite shieldTarget : targets) {
					if (BitmapUtils.rectsOverlap(player.attackBox,
							shieldTarget.hitBox)) {
						// Health gained is healPower * skillTwoDamage / 25 plus 20 * (1 + 0.2 *
						// skillLevel2). For example, 5 * 132 / 25 + 20 = 46.4 when skillLevel2 is 0.
						player.heal(healPower * skillTwoDamage
								/ 25.0f + (LevelMapScreen.saveData.skillLevel2
								* 0.2f + 1.0f) * 20.0f);
						shieldTarget.takeDamage(skillTwoDamage, false, false);
						fired = true;
					}
				}
			} else {
				for (ActorSprite berserkTarget : targets) {
					if (BitmapUtils.rectsOverlap(player.attackBox,
							berserkTarget.hitBox)) {
						berserkTarget.takeDamage(skillTwoDamage, false, true);
						fired = true;
					}
				}
			}
			break;
		case 3:
			PlayScene.bonusScore += 10;
			// Skill 3 damages nothing here, so fired stays false and castSkill returns false for
			// it.
			if (LevelMapScreen.currentLevel != 2) {
				LevelMapScreen.saveData.skillCharges3--;
			}
			UnlockLauncher.recordSkillUse(GameView.hostActivity, 2);
			break;
		case 4:
			PlayScene.bonusScore += 12;
			if (LevelMapScreen.currentLevel != 2) {
				LevelMapScreen.saveData.skillCharges4--;
			}
			UnlockLauncher.recordSkillUse(GameView.hostActivity, 3);
			// For example, level 10 gives an 80 chance, and each target then takes skillFourDamage
			// * 3 = 264 * 3 = 792 at base 88 and earns 5 more bonus points.
			if (BitmapUtils.randomInRange(0, 100) <= tripleDamageChance) {
				boolean pierce = false;
				for (ActorSprite sweepTarget : targets) {
					if (BitmapUtils.rectsOverlap(sweepTarget.hitBox,
							player.attackBox)) {
						sweepTarget.takeDamage(skillFourDamage * 3.0f,
								false, true);
						fired = true;
						PlayScene.bonusScore += 5;
						// Every overlapping target takes damage, but the pierce flag limits
						// emitEffect to the first one.
						if (!pierce) {
							pierce = true;
							player.emitEffect(
									sweepTarget.hitBox.centerX(),
									sweepTarget.hitBox.centerY());
						}
					}
				}
			} else {
				boolean pierce = false;
				for (ActorSprite sweepTarget : targets) {
					if (BitmapUtils.rectsOverlap(sweepTarget.hitBox,
							player.attackBox)) {
						sweepTarget.takeDamage(skillFourDamage, false, false);
						fired = true;
						if (!pierce) {
							pierce = true;
							player.emitEffect(
									sweepTarget.hitBox.centerX(),
									sweepTarget.hitBox.centerY());
						}
					}
				}
			}
			break;
		case 5: {
			PlayScene.bonusScore += 7;
			if (LevelMapScreen.currentLevel != 2) {
				LevelMapScreen.saveData.skillCharges5--;
			}
			UnlockLauncher.recordSkillUse(GameView.hostActivity, 4);
			boolean pierce = false;
			for (ActorSprite bulletTarget : targets) {
				if (BitmapUtils.rectsOverlap(bulletTarget.hitBox,
						player.attackBox)) {
					bulletTarget.takeDamage(skillFiveDamage, false, true);
					fired = true;
					if (!pierce) {
						pierce = true;
						player.emitEffect(bulletTarget.hitBox.centerX(),
								bulletTarget.hitBox.centerY());
					}
				}
			}
			break;
		}
		case 6: {
			PlayScene.bonusScore += 15;
			// Only the second strike records skill 6 use and applies the random multiplier and the
			// knockback.
			if (secondStrike) {
				UnlockLauncher.recordSkillUse(GameView.hostActivity, 5);
				if (BitmapUtils.randomInRange(0, 100) <= 100) {
					for (ActorSprite jumpTarget : targets) {
						if (BitmapUtils.rectsOverlap(player.attackBox,
								jumpTarget.hitBox)) {
							// Resetting before use keeps the index at 0 or 1 when effectPool is
							// read, even though the post-increment can leave it at 2.
							if (effectIndex == 2) {
								effectIndex = 0;
							}
							PlayScene.bonusScore += 100;
							effectPool[effectIndex++].start(
									player.x_position, player.y_position,
									player.direction);
							// Damage is skillSixDamage multiplied by a random factor between
							// damageFactorMax / 3 + 2 and damageFactorMax. For example, damageFactorMax 24 gives a
							// factor of 10 to 24.
							jumpTarget
									.takeDamage(
											skillSixDamage
													* BitmapUtils
															.randomInRange(
																	damageFactorMax / 3 + 2,
																	damageFactorMax),
											false, true);
							// Pushes the target by scaledDp40 in the player's facing direction,
							// leftward when the direction is 2.
							if (player.direction == 2) {
								jumpTarget.sprite
										.move(-BitmapUtils.scaledDp40, 0.0f);
							} else {
								jumpTarget.sprite
										.move(BitmapUtils.scaledDp40, 0.0f);
							}
							fired = true;
							break;
						}
					}
					// This break leaves the whole case 6, so the base loop below runs only when
					// secondStrike is false.
					break;
				} else {
					for (ActorSprite strikeTarget : targets) {
						if (BitmapUtils.rectsOverlap(player.attackBox,
								strikeTarget.hitBox)) {
							strikeTarget.takeDamage(skillSixDamage,
									false, false);
							fired = true;
							break;
						}
					}
					break;
				}
			}
			// The first strike of skill 6 hits one target with plain damage and records no use.
			for (ActorSprite baseTarget : targets) {
				if (BitmapUtils.rectsOverlap(player.attackBox,
						baseTarget.hitBox)) {
					baseTarget.takeDamage(skillSixDamage, false, false);
					fired = true;
					break;
				}
			}
			break;
		}
		case 7:
			PlayScene.bonusScore += 8;
			if (!secondStrike) {
				for (ActorSprite sparkTarget : targets) {
					if (BitmapUtils.rectsOverlap(player.attackBox,
							sparkTarget.hitBox)) {
						// Crit chance is skillLevel7 plus 25 percent, or plus 60 in the secondStrike branch.
						if (BitmapUtils.randomInRange(0, 100) < skillLevel7 + 25) {
							sparkTarget.takeDamage(skillSevenDamage,
									true, false);
						} else {
							sparkTarget.takeDamage(skillSevenDamage,
									false, false);
						}
						fired = true;
					}
				}
			} else {
				// Skill 7 use is recorded only on the second strike. On both strikes, every
				// overlapping target is hit.
				UnlockLauncher.recordSkillUse(GameView.hostActivity, 6);
				for (ActorSprite shockTarget : targets) {
					if (BitmapUtils.rectsOverlap(player.attackBox,
							shockTarget.hitBox)) {
						// For example, skillLevel7 5 gives a crit when the roll is below 65.
						if (BitmapUtils.randomInRange(0, 100) < skillLevel7 + 60) {
							shockTarget.takeDamage(skillSevenDamage, true,
									false);
						} else {
							shockTarget.takeDamage(skillSevenDamage, false,
									false);
						}
						fired = true;
					}
				}
			}
			break;
		case 8: {
			PlayScene.bonusScore += 7;
			if (LevelMapScreen.currentLevel != 2) {
				// Skill 8 spends its own charge counter, even though its damage comes from
				// skillLevel5.
				LevelMapScreen.saveData.skillCharges8--;
			}
			// Uses skill-use index 4, the same as case 5.
			UnlockLauncher.recordSkillUse(GameView.hostActivity, 4);
			boolean pierce = false;
			for (ActorSprite lootTarget : targets) {
				if (BitmapUtils.rectsOverlap(lootTarget.hitBox,
						player.attackBox)) {
					lootTarget.takeDamage(skillEightDamage, false, true);
					fired = true;
					if (!pierce) {
						pierce = true;
						player.emitEffect(lootTarget.hitBox.centerX(),
								lootTarget.hitBox.centerY());
					}
				}
			}
			break;
		}
		}
		// True if any target overlapped the attackBox, whatever its damage. Skill 3 always returns
		// false.
		return fired;
	}
}
