package com.a.a.storage;

import com.a.a.a.ui.SkillTable;

/**
 * Save-state record; toString defines the field order of the persisted '|' string, and readers
 * index by that order.
 */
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
	public byte skillCharges8;
	
	public byte	skillCharges1;
	public byte	skillCharges2;
	public byte	skillCharges3;
	public byte	skillCharges4;
	public byte	skillCharges5;
	public byte	skillCharges6;
	
	public byte skillCharges7; //成就部分
	
	public int	gold;
	public byte	unlockedLevel;
	public byte	energyLevel;
	public byte	attackLevel;
	public byte	healthLevel;
	public byte	defenseLevel;
	public byte	active;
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
		unlockedLevel = 1;
		energyLevel = 0;
		attackLevel = 0;
		healthLevel = 0;
		defenseLevel = 0;
		active = 1;
		tutorialDone = 0;
		
	}

	public GameData(final byte skillLevel1, final byte skillLevel2, final byte skillLevel3, final byte skillLevel4, final byte skillLevel5, final byte skillLevel6, byte skillLevel7, final int gold, final byte unlockedLevel, final byte energyLevel, final byte attackLevel, final byte healthLevel, final byte defenseLevel, final byte active, final byte tutorialDone,final byte skillLevel8)
	{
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
		this.active = active;
		this.tutorialDone = tutorialDone;
		// Constructing also pushes the loaded values into HeroStats and SkillTable static
		// state, so building one for a copy has side effects.
		HeroStats.computeStats(attackLevel,healthLevel,defenseLevel,energyLevel,true);
		SkillTable.applyLevels(skillLevel1, skillLevel2, skillLevel3, skillLevel4, skillLevel5, skillLevel6,skillLevel7,skillLevel8);
		
	}

	/**
	 * Order: skillLevel1..skillLevel7, gold, unlockedLevel, energyLevel, attackLevel, healthLevel,
	 * defenseLevel, active, skillCharges1..skillCharges7, tutorialDone, skillLevel8, skillCharges8, each
	 * followed by '|'. Reordering breaks index-based readers.
	 */
	@Override
	public String toString()
	{
		StringBuilder aStringBuffer1 = new StringBuilder();
        aStringBuffer1.append(skillLevel1);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillLevel2);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillLevel3);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillLevel4);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillLevel5);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillLevel6);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillLevel7);
        aStringBuffer1.append('|');
        aStringBuffer1.append(gold);
        aStringBuffer1.append('|');
        aStringBuffer1.append(unlockedLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(energyLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(attackLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(healthLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(defenseLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(active);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges1);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges2);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges3);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges4);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges5);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges6);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges7);
        aStringBuffer1.append('|');
        aStringBuffer1.append(tutorialDone);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillLevel8);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges8);
        aStringBuffer1.append('|');
        return aStringBuffer1.toString();
	}
}
