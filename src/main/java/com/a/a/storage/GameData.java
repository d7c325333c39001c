/*
 * Holds the player's saved progress: eight skill levels, eight skill charge values, gold, the
 * unlocked level, four upgrade levels and two flags. The no-argument constructor builds a fresh
 * record. The full constructor, which DataSaver.loadData uses, also pushes the loaded levels into
 * SizeCalculator and SkillTable, so building one changes global game state. toString produces the
 * pipe-separated text that DataSaver stores and DataWriter reads by index.
 */
package com.a.a.storage;

import com.a.a.a.ui.SkillTable;

public final class GameData
{
	public byte	skillLevel1;
	public byte	skillLevel2;
	public byte	skillLevel3;
	public byte	skillLevel4;
	public byte	skillLevel5;
	public byte	skillLevel6;
	public byte	skillLevel7;
	public byte skillLevel8;
	/**
	 * Declared next to skillLevel8, but written last by toString, at index 23.
	 */
	public byte skillCharges8;
	
	public byte	skillCharges1;
	public byte	skillCharges2;
	public byte	skillCharges3;
	public byte	skillCharges4;
	public byte	skillCharges5;
	public byte	skillCharges6;
	
	/**
	 * AchievementUpdater sets this to skillLevel7+9 at kill milestones. Both constructors start it
	 * at 9.
	 */
	public byte skillCharges7; //成就部分
	
	/**
	 * The only int field, stored at index 7; DataSaver casts every other field back to byte.
	 */
	public int	gold;
	public byte	unlockedLevel;
	public byte	energyLevel;
	public byte	attackLevel;
	public byte	healthLevel;
	public byte	defenseLevel;
	public byte	ultimateAchievementOn;
	public byte	tutorialDone;
	
	public GameData()
	{
		skillLevel1 = 0;
		skillLevel2 =  0;
		skillLevel3 =  0;
		skillLevel4 =0;
		skillLevel5 = 0;
		skillLevel6 =0;
		skillLevel7 =0;
		
		skillLevel8 =0 ;
		
		skillCharges1 = 0;
		skillCharges2 = 0;
		skillCharges3 = 0;
		skillCharges4 = 0;
		skillCharges5 = 0;
		skillCharges6 = 0;

		// skillLevel7 is 0 here, so this sets 9, matching the other constructor.
		skillCharges7 = (byte) (skillLevel7+9);
		
		skillCharges8 = 0;
		gold = 0;
		// Starts at 1 rather than 0, so a fresh record already has the first level open.
		unlockedLevel = 1;
		energyLevel = 0;
		attackLevel = 0;
		healthLevel = 0;
		defenseLevel = 0;
		ultimateAchievementOn = 1;
		tutorialDone = 0;
		
	}

	/**
	 * No charge values are passed in, so callers set them afterwards; DataSaver fills them from
	 * indices 14-20 and 23. skillLevel8 comes last, after tutorialDone.
	 */
	public GameData(final byte skillLevel1, final byte skillLevel2, final byte skillLevel3, final byte skillLevel4, final byte skillLevel5, final byte skillLevel6, byte skillLevel7, final int gold, final byte unlockedLevel, final byte energyLevel, final byte attackLevel, final byte healthLevel, final byte defenseLevel, final byte ultimateAchievementOn, final byte tutorialDone,final byte skillLevel8)
	{
		// Only a default; a value the caller assigns after construction replaces it.
		skillCharges7 = 9;
		this.skillLevel1 = skillLevel1;
		this.skillLevel2 = skillLevel2;
		this.skillLevel3 = skillLevel3;
		this.skillLevel4 = skillLevel4;
		this.skillLevel5 = skillLevel5;
		this.skillLevel6 = skillLevel6;
		this.skillLevel7 = skillLevel7;
		this.skillLevel8 = skillLevel8;
		this.gold = gold;
		this.unlockedLevel = unlockedLevel;
		this.energyLevel = energyLevel;
		this.attackLevel = attackLevel;
		this.healthLevel = healthLevel;
		this.defenseLevel = defenseLevel;
		this.ultimateAchievementOn = ultimateAchievementOn;
		this.tutorialDone = tutorialDone;
		// Overwrites SizeCalculator's static stats. Which formula runs depends on GameHud.endless.
		// Passing true also refills health to the new maxHealth.
		SizeCalculator.computeStats(attackLevel,healthLevel,defenseLevel,energyLevel,true);
		// Hands the eight skill levels to SkillTable in order 1 to 8 as soon as the record is
		// built.
		SkillTable.applyLevels(skillLevel1, skillLevel2, skillLevel3, skillLevel4, skillLevel5, skillLevel6,skillLevel7,skillLevel8);
		
	}

	/**
	 * Order: skillLevel1..skillLevel7, gold, unlockedLevel, energyLevel, attackLevel, healthLevel,
	 * defenseLevel, ultimateAchievementOn, skillCharges1..skillCharges7, tutorialDone, skillLevel8, skillCharges8, each
	 * followed by '|'. Reordering breaks index-based readers.
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
        builder.append(skillLevel1);
        builder.append('|');
        builder.append(skillLevel2);
        builder.append('|');
        builder.append(skillLevel3);
        builder.append('|');
        builder.append(skillLevel4);
        builder.append('|');
        builder.append(skillLevel5);
        builder.append('|');
        builder.append(skillLevel6);
        builder.append('|');
        builder.append(skillLevel7);
        builder.append('|');
        builder.append(gold);
        builder.append('|');
        builder.append(unlockedLevel);
        builder.append('|');
        builder.append(energyLevel);
        builder.append('|');
        builder.append(attackLevel);
        builder.append('|');
        builder.append(healthLevel);
        builder.append('|');
        builder.append(defenseLevel);
        builder.append('|');
        builder.append(ultimateAchievementOn);
        builder.append('|');
        builder.append(skillCharges1);
        builder.append('|');
        builder.append(skillCharges2);
        builder.append('|');
        builder.append(skillCharges3);
        builder.append('|');
        builder.append(skillCharges4);
        builder.append('|');
        builder.append(skillCharges5);
        builder.append('|');
        builder.append(skillCharges6);
        builder.append('|');
        builder.append(skillCharges7);
        builder.append('|');
        builder.append(tutorialDone);
        builder.append('|');
        builder.append(skillLevel8);
        builder.append('|');
        builder.append(skillCharges8);
        builder.append('|');
        // String.split drops the trailing empty field, so readers that split on '|' get exactly 24
        // values.
        return builder.toString();
	}
}
