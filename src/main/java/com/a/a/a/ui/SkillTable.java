package com.a.a.a.ui;

import com.game.effect.HitEffect;
import com.game.media.BitmapUtils;
import com.game.screen.LevelMapScreen;
import com.game.screen.PlayScene;
import com.a.a.storage.HeroStats;
import com.a.a.storage.UnlockLauncher;
import com.cyletia.timer.GameView;

/**
 * Per-skill tuning derived from eight upgrade levels, plus dispatch of skill hits against targets.
 */
public final class SkillTable {
	private static byte levelA, levelB, levelC, levelD, levelE, levelF, levelG,
			levelH;
	public static int hitChanceOne, powerTwo, countThree, hitChanceFour,
			countFive, hitChanceSeven, countSix, countEight;
	/**
	 * Base unit for every tier size. It is reassigned in applyLevels, but the static initial tier
	 * values are fixed at 88.
	 */
	private static int unitSize = 88;
	public static float tierOneSize = unitSize * 1.4f;
	public static float tierTwoSize = unitSize * 1.5f;
	public static float tierThreeSize = unitSize * 1.9f;
	public static float tierFourSize = unitSize * 2.0f;
	public static float tierFiveSize = unitSize * 3.2f;
	public static float tierSixSize = unitSize * 2.8f;
	public static float tierSevenSize = unitSize * 1.8f;
	public static float tierEightSize = unitSize * 5.0f;
	public static HitEffect[] effectPool = new HitEffect[2];
	public static byte effectIndex = 0;
	private static byte pulseCursor;
	public static final BitmapSlider[] pulseAnims = new BitmapSlider[5];
	private static final float boxOffsetX1 = BitmapUtils.scaleByWidth800(0.0f),
			boxOffsetY1 = BitmapUtils.scaleByHeight480(17.0f),
			boxWidth1 = BitmapUtils.scaleByWidth800(300.0f),
			boxHeight1 = BitmapUtils.scaleByHeight480(172.0f),
			boxOffsetX2 = BitmapUtils.scaleByWidth800(0.0f),
			boxOffsetY2 = BitmapUtils.scaleByHeight480(29.0f),
			boxWidth2 = BitmapUtils.scaleByWidth800(300.0f),
			boxHeight2 = BitmapUtils.scaleByHeight480(154.0f),
			pulseOffsetX = BitmapUtils.scaleByWidth800(0.0f),
			pulseOffsetY = BitmapUtils.scaleByHeight480(72.0f);

	/**
	 * Level 10 is a maxed case with its own fixed values. Any other level uses a linear formula;
	 * for example, levelA 5 with unit 88 gives (1.6 + 0.7) * 88 = 202.4.
	 */
	public static final void applyLevels(byte levelA1, byte levelB1,
			byte levelC1, byte levelD1, byte levelE1, byte levelF1,
			byte levelG1, byte levelH1) {
		SkillTable.levelA = levelA1;
		SkillTable.levelB = levelB1;
		SkillTable.levelC = levelC1;
		SkillTable.levelD = levelD1;
		SkillTable.levelE = levelE1;
		SkillTable.levelF = levelF1;
		SkillTable.levelG = levelG1;
		SkillTable.levelH = levelH1;
		// While the HUD is active, the unit follows HeroStats.attack plus 22 instead of the
		// fixed 88.
		if (GameHud.active) {
			unitSize = HeroStats.attack + 22;
		} else {
			unitSize = 88;
		}
		tierOneSize = levelA != 10 ? (1.6f + levelA1 * 0.14f) * unitSize
				: unitSize * 1.8f;
		tierTwoSize = levelB != 10 ? (1.5f + levelB1 * 0.15f) * unitSize
				: unitSize * 2.4f;
		tierThreeSize = levelC != 10 ? (1.9f + levelC1 * 0.12f) * unitSize
				: unitSize * 2.0f;
		tierFourSize = levelD != 10 ? (2.0f + levelD1 * 0.18f) * unitSize
				: unitSize * 3.0f;
		tierFiveSize = levelE != 10 ? (3.2f + levelE1 * 0.28f) * unitSize
				: unitSize * 5.0f;
		tierSixSize = levelF != 10 ? (2.8f + levelF1 * 0.22f) * unitSize
				: unitSize * 3.8f;
		tierSevenSize = levelG != 10 ? (1.8f + levelG1 * 0.25f) * unitSize
				: unitSize * 3.5f;
		// Tier eight is derived from levelE, the same as tier five.
		tierEightSize = levelE != 10 ? (3.2f + levelE1 * 0.28f) * unitSize
				: unitSize * 5.0f;
		// For example, levelA 3 gives a hitChanceOne of 25 + 21 = 46.
		hitChanceOne = levelA != 10 ? 25 + levelA1 * 7 : 100;
		powerTwo = levelB != 10 ? 5 + levelB1 * 2 : 30;
		countThree = levelC != 10 ? levelC1 + 1 : 20;
		hitChanceFour = levelD != 10 ? 20 + levelD1 * 4 : 80;
		countEight = levelE != 10 ? 3 + levelE1 * 2 : 30;
		countFive = levelF != 10 ? 5 + levelF1 * 2 : 24;
		hitChanceSeven = levelG != 10 ? 20 + levelG1 * 10 : 150;
		countSix = levelH != 10 ? 5 + levelH1 * 2 : 24;
	}

	/**
	 * Sets the attack box or starts a pulse for the direction, then applies damage to overlapping
	 * targets. It returns true if anything was hit. Direction 2 extends the box left of the origin
	 * and direction 3 extends it right; any other direction leaves attackBox unchanged from the
	 * previous call.
	 */
	public static final boolean castSkill(byte skillIndex, float originX,
			float originY, ActorSprite[] targets, byte direction,
			PlayerCharacter player, boolean flagA) {
		switch (skillIndex) {
		case 1:
		case 4:
		case 5:
		case 8:
			switch (direction) {
			case 2:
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
			// Round-robins through the five pulse animations. The cursor advances before use, so
			// slot 0 is first used only after wrapping.
			if (pulseCursor < pulseAnims.length - 1) {
				pulseCursor++;
			} else {
				pulseCursor = 0;
			}
			switch (direction) {
			case 2:
				pulseAnims[pulseCursor].start(originX - pulseOffsetX, originY
						+ pulseOffsetY, direction);
				break;
			case 3:
				pulseAnims[pulseCursor].start(originX + pulseOffsetX, originY
						+ pulseOffsetY, direction);
				break;
			}
		}
		// In the second switch, level 2 never consumes stock.
		boolean fired = false;
		switch (skillIndex) {
		case 1: {
			UnlockLauncher.recordSkillUse(GameView.hostActivity, 0);
			PlayScene.bonusScore += 5;
			byte count = LevelMapScreen.saveData.skillLevel1;
			ActorSprite[] arrowTargets = targets;
			int arrowLimit = targets.length;
			// This case stops at the first overlapping target, so it hits one target at most.
			for (int c = 0; c < arrowLimit; c++) {
				ActorSprite arrowTarget = arrowTargets[c];
				if (BitmapUtils.rectsOverlap(arrowTarget.hitBox,
						player.attackBox)) {
					arrowTarget.takeDamage(tierOneSize, false, true);
					player.emitEffect(arrowTarget.hitBox.centerX(),
							arrowTarget.hitBox.centerY());
					fired = true;
					break;
				}
			}
			// Consumption is checked against stockA but decrements stockI. It happens only when
			// the roll reaches at least hitChanceOne.
			if (count < 10
					&& BitmapUtils.randomInRange(0, 100) >= hitChanceOne
					&& LevelMapScreen.currentLevel != 2) {
				LevelMapScreen.saveData.skillCharges1--;
			}
			break;
		}
		case 2:
			PlayScene.bonusScore += 6;
			if (!flagA) {
				UnlockLauncher.recordSkillUse(GameView.hostActivity, 1);
				ActorSprite[] shieldTargets = targets;
				int c = targets.length;
				for (int d = 0; d < c; d++) {
					ActorSprite shieldTarget = shieldTargets[d];
					if (BitmapUtils.rectsOverlap(player.attackBox,
							shieldTarget.hitBox)) {
						// Energy gained is powerTwo * tierTwoSize / 25 plus 20 * (1 + 0.2 *
						// powerB). For example, 5 * 132 / 25 + 20 = 46.4 when powerB is 0.
						player.heal(powerTwo * tierTwoSize
								/ 25.0f + (LevelMapScreen.saveData.skillLevel2
								* 0.2f + 1.0f) * 20.0f);
						shieldTarget.takeDamage(tierTwoSize, false, false);
						fired = true;
					}
				}
			} else {
				ActorSprite[] berserkTargets = targets;
				int c = targets.length;
				for (int d = 0; d < c; d++) {
					ActorSprite berserkTarget = berserkTargets[d];
					if (BitmapUtils.rectsOverlap(player.attackBox,
							berserkTarget.hitBox)) {
						berserkTarget.takeDamage(tierTwoSize, false, true);
						fired = true;
					}
				}
			}
			break;
		case 3:
			PlayScene.bonusScore += 10;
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
			// On a successful roll, every overlapping target takes triple tier-four damage and
			// adds 5 more time bonus. Either way, only the first hit emits an effect.
			if (BitmapUtils.randomInRange(0, 100) <= hitChanceFour) {
				boolean pierce = false;
				ActorSprite[] sweepTargets = targets;
				int c = targets.length;
				for (int d = 0; d < c; d++) {
					ActorSprite sweepTarget = sweepTargets[d];
					if (BitmapUtils.rectsOverlap(sweepTarget.hitBox,
							player.attackBox)) {
						sweepTarget.takeDamage(tierFourSize * 3.0f,
								false, true);
						fired = true;
						PlayScene.bonusScore += 5;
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
				ActorSprite[] sweepTargets = targets;
				int c = targets.length;
				for (int d = 0; d < c; d++) {
					ActorSprite sweepTarget = sweepTargets[d];
					if (BitmapUtils.rectsOverlap(sweepTarget.hitBox,
							player.attackBox)) {
						sweepTarget.takeDamage(tierFourSize, false, false);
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
			ActorSprite[] bulletTargets = targets;
			int c = targets.length;
			for (int d = 0; d < c; d++) {
				ActorSprite bulletTarget = bulletTargets[d];
				if (BitmapUtils.rectsOverlap(bulletTarget.hitBox,
						player.attackBox)) {
					bulletTarget.takeDamage(tierFiveSize, false, true);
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
			if (flagA) {
				UnlockLauncher.recordSkillUse(GameView.hostActivity, 5);
				// randomInRange(0, 100) <= 100 always passes for an inclusive range up to 100, so
				// the else branch only matters if the range can exceed 100.
				if (BitmapUtils.randomInRange(0, 100) <= 100) {
					ActorSprite[] jumpTargets = targets;
					int c = targets.length;
					for (int d = 0; d < c; d++) {
						ActorSprite jumpTarget = jumpTargets[d];
						if (BitmapUtils.rectsOverlap(player.attackBox,
								jumpTarget.hitBox)) {
							// effectPool has two entries, and the index wraps before use so it
							// stays in 0 to 1.
							if (effectIndex == 2) {
								effectIndex = 0;
							}
							PlayScene.bonusScore += 100;
							effectPool[effectIndex++].start(
									player.x_position, player.y_position,
									player.direction);
							// Damage is tierSixSize multiplied by a random factor between
							// countFive / 3 + 2 and countFive. For example, countFive 24 gives a
							// factor of 10 to 24.
							jumpTarget
									.takeDamage(
											tierSixSize
													* BitmapUtils
															.randomInRange(
																	countFive / 3 + 2,
																	countFive),
											false, true);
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
					// flagA is false.
					break;
				} else {
					ActorSprite[] strikeTargets = targets;
					int c = targets.length;
					for (int d = 0; d < c; d++) {
						ActorSprite strikeTarget = strikeTargets[d];
						if (BitmapUtils.rectsOverlap(player.attackBox,
								strikeTarget.hitBox)) {
							strikeTarget.takeDamage(tierSixSize,
									false, false);
							fired = true;
							break;
						}
					}
					break;
				}
			}
			ActorSprite[] baseTargets = targets;
			int c = targets.length;
			for (int d = 0; d < c; d++) {
				ActorSprite baseTarget = baseTargets[d];
				if (BitmapUtils.rectsOverlap(player.attackBox,
						baseTarget.hitBox)) {
					baseTarget.takeDamage(tierSixSize, false, false);
					fired = true;
					break;
				}
			}
			break;
		}
		case 7:
			PlayScene.bonusScore += 8;
			if (!flagA) {
				ActorSprite[] sparkTargets = targets;
				int c = targets.length;
				for (int d = 0; d < c; d++) {
					ActorSprite sparkTarget = sparkTargets[d];
					if (BitmapUtils.rectsOverlap(player.attackBox,
							sparkTarget.hitBox)) {
						// Crit chance is levelG plus 25 percent, or plus 60 in the flagA branch.
						if (BitmapUtils.randomInRange(0, 100) < levelG + 25) {
							sparkTarget.takeDamage(tierSevenSize,
									true, false);
						} else {
							sparkTarget.takeDamage(tierSevenSize,
									false, false);
						}
						fired = true;
					}
				}
			} else {
				UnlockLauncher.recordSkillUse(GameView.hostActivity, 6);
				ActorSprite[] shockTargets = targets;
				int c = targets.length;
				for (int d = 0; d < c; d++) {
					ActorSprite shockTarget = shockTargets[d];
					if (BitmapUtils.rectsOverlap(player.attackBox,
							shockTarget.hitBox)) {
						if (BitmapUtils.randomInRange(0, 100) < levelG + 60) {
							shockTarget.takeDamage(tierSevenSize, true,
									false);
						} else {
							shockTarget.takeDamage(tierSevenSize, false,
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
				LevelMapScreen.saveData.skillCharges8--;
			}
			// Uses skill-use index 4, the same as case 5.
			UnlockLauncher.recordSkillUse(GameView.hostActivity, 4);
			boolean pierce = false;
			ActorSprite[] lootTargets = targets;
			int c = targets.length;
			for (int d = 0; d < c; d++) {
				ActorSprite lootTarget = lootTargets[d];
				if (BitmapUtils.rectsOverlap(lootTarget.hitBox,
						player.attackBox)) {
					lootTarget.takeDamage(tierEightSize, false, true);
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
		return fired;
	}
}
