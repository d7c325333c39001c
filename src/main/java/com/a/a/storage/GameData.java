package com.a.a.storage;

import com.a.a.a.ui.SkillTable;

/**
 * Save-state record; toString defines the field order of the persisted '|' string, and readers
 * index by that order.
 */
public final class GameData
{
	public byte	slotA;
	public byte	slotB;
	public byte	slotC;
	public byte	slotD;
	public byte	slotE;
	public byte	slotF;
	public byte	level;
	public byte slotH;
	public byte skillCharges8;
	
	public byte	skillCharges1;
	public byte	skillCharges2;
	public byte	skillCharges3;
	public byte	skillCharges4;
	public byte	skillCharges5;
	public byte	skillCharges6;
	
	public byte nextLevelTarget; //成就部分
	
	public int	gold;
	public byte	unlockedLevel;
	public byte	stageOneLevel;
	public byte	stageThreeLevel;
	public byte	stageTwoLevel;
	public byte	stageFourLevel;
	public byte	active;
	public byte	x;
	
	public GameData()
	{
		slotA = 0;
		slotB =  0;
		slotC =  0;
		slotD =0;
		slotE = 0;
		slotF =0;
		level =0;
		
		slotH =0 ;
		
		skillCharges1 = 0;
		skillCharges2 = 0;
		skillCharges3 = 0;
		skillCharges4 = 0;
		skillCharges5 = 0;
		skillCharges6 = 0;

		// level is 0 here, so this sets 9, matching the other constructor.
		nextLevelTarget = (byte) (level+9);
		
		skillCharges8 = 0;
		gold = 0;
		unlockedLevel = 1;
		stageOneLevel = 0;
		stageThreeLevel = 0;
		stageTwoLevel = 0;
		stageFourLevel = 0;
		active = 1;
		x = 0;
		
	}

	public GameData(final byte coins1, final byte gems1, final byte lives1, final byte shields1, final byte bombs1, final byte magnets1, byte level1, final int timer1, final byte speed1, final byte rank1, final byte sizeTier1, final byte pageCount1, final byte bonusTier1, final byte active1, final byte finished1,final byte boost1)
	{
		nextLevelTarget = 9;
		slotA = coins1;
		slotB = gems1;
		slotC = lives1;
		slotD = shields1;
		slotE = bombs1;
		slotF = magnets1;
		level = level1;
		slotH = boost1;
		gold = timer1;
		unlockedLevel = speed1;
		stageOneLevel = rank1;
		stageThreeLevel = sizeTier1;
		stageTwoLevel = pageCount1;
		stageFourLevel = bonusTier1;
		active = active1;
		x = finished1;
		// Constructing also pushes the loaded values into HeroStats and SkillTable static
		// state, so building one for a copy has side effects.
		HeroStats.computeStats(stageThreeLevel,stageTwoLevel,stageFourLevel,stageOneLevel,true);
		SkillTable.applyLevels(slotA, slotB, slotC, slotD, slotE, slotF,level,slotH);
		
	}

	/**
	 * Order: slotA, slotB, slotC, slotD, slotE, slotF, level, gold, unlockedLevel, stageOneLevel, stageThreeLevel,
	 * stageTwoLevel, stageFourLevel, active, skillCharges1..N, nextLevelTarget, x, slotH, skillCharges8, each
	 * followed by '|'. Reordering breaks index-based readers.
	 */
	@Override
	public String toString()
	{
		StringBuilder aStringBuffer1 = new StringBuilder();
        aStringBuffer1.append(slotA);
        aStringBuffer1.append('|');
        aStringBuffer1.append(slotB);
        aStringBuffer1.append('|');
        aStringBuffer1.append(slotC);
        aStringBuffer1.append('|');
        aStringBuffer1.append(slotD);
        aStringBuffer1.append('|');
        aStringBuffer1.append(slotE);
        aStringBuffer1.append('|');
        aStringBuffer1.append(slotF);
        aStringBuffer1.append('|');
        aStringBuffer1.append(level);
        aStringBuffer1.append('|');
        aStringBuffer1.append(gold);
        aStringBuffer1.append('|');
        aStringBuffer1.append(unlockedLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(stageOneLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(stageThreeLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(stageTwoLevel);
        aStringBuffer1.append('|');
        aStringBuffer1.append(stageFourLevel);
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
        aStringBuffer1.append(nextLevelTarget);
        aStringBuffer1.append('|');
        aStringBuffer1.append(x);
        aStringBuffer1.append('|');
        aStringBuffer1.append(slotH);
        aStringBuffer1.append('|');
        aStringBuffer1.append(skillCharges8);
        aStringBuffer1.append('|');
        return aStringBuffer1.toString();
	}
}
