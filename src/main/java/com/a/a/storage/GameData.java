package com.a.a.storage;

import com.a.a.a.ui.SkillTable;

/**
 * Save-state record; toString defines the field order of the persisted '|' string, and readers
 * index by that order.
 */
public final class GameData
{
	public byte	coins;
	public byte	gems;
	public byte	lives;
	public byte	shields;
	public byte	bombs;
	public byte	magnets;
	public byte	level;
	public byte boost;
	public byte extra;
	
	public byte	bonusI;
	public byte	bonusJ;
	public byte	bonusK;
	public byte	bonusL;
	public byte	bonusM;
	public byte	bonusN;
	
	public byte nextLevelTarget; //成就部分
	
	public int	timer;
	public byte	speed;
	public byte	rank;
	public byte	sizeTier;
	public byte	pageCount;
	public byte	bonusTier;
	public byte	active;
	public byte	finished;
	
	public GameData()
	{
		coins = 0;
		gems =  0;
		lives =  0;
		shields =0;
		bombs = 0;
		magnets =0;
		level =0;
		
		boost =0 ;
		
		bonusI = 0;
		bonusJ = 0;
		bonusK = 0;
		bonusL = 0;
		bonusM = 0;
		bonusN = 0;

		// level is 0 here, so this sets 9, matching the other constructor.
		nextLevelTarget = (byte) (level+9);
		
		extra = 0;
		timer = 0;
		speed = 1;
		rank = 0;
		sizeTier = 0;
		pageCount = 0;
		bonusTier = 0;
		active = 1;
		finished = 0;
		
	}

	public GameData(final byte coins1, final byte gems1, final byte lives1, final byte shields1, final byte bombs1, final byte magnets1, byte level1, final int timer1, final byte speed1, final byte rank1, final byte sizeTier1, final byte pageCount1, final byte bonusTier1, final byte active1, final byte finished1,final byte boost1)
	{
		nextLevelTarget = 9;
		coins = coins1;
		gems = gems1;
		lives = lives1;
		shields = shields1;
		bombs = bombs1;
		magnets = magnets1;
		level = level1;
		boost = boost1;
		timer = timer1;
		speed = speed1;
		rank = rank1;
		sizeTier = sizeTier1;
		pageCount = pageCount1;
		bonusTier = bonusTier1;
		active = active1;
		finished = finished1;
		// Constructing also pushes the loaded values into SizeCalculator and SkillTable static
		// state, so building one for a copy has side effects.
		SizeCalculator.computeSizes(sizeTier,pageCount,bonusTier,rank,true);
		SkillTable.applyLevels(coins, gems, lives, shields, bombs, magnets,level,boost);
		
	}

	/**
	 * Order: coins, gems, lives, shields, bombs, magnets, level, timer, speed, rank, sizeTier,
	 * pageCount, bonusTier, active, bonusI..N, nextLevelTarget, finished, boost, extra, each
	 * followed by '|'. Reordering breaks index-based readers.
	 */
	@Override
	public String toString()
	{
		StringBuilder aStringBuffer1 = new StringBuilder();
        aStringBuffer1.append(coins);
        aStringBuffer1.append('|');
        aStringBuffer1.append(gems);
        aStringBuffer1.append('|');
        aStringBuffer1.append(lives);
        aStringBuffer1.append('|');
        aStringBuffer1.append(shields);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bombs);
        aStringBuffer1.append('|');
        aStringBuffer1.append(magnets);
        aStringBuffer1.append('|');
        aStringBuffer1.append(level);
        aStringBuffer1.append('|');
        aStringBuffer1.append(timer);
        aStringBuffer1.append('|');
        aStringBuffer1.append(speed);
        aStringBuffer1.append('|');
        aStringBuffer1.append(rank);
        aStringBuffer1.append('|');
        aStringBuffer1.append(sizeTier);
        aStringBuffer1.append('|');
        aStringBuffer1.append(pageCount);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bonusTier);
        aStringBuffer1.append('|');
        aStringBuffer1.append(active);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bonusI);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bonusJ);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bonusK);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bonusL);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bonusM);
        aStringBuffer1.append('|');
        aStringBuffer1.append(bonusN);
        aStringBuffer1.append('|');
        aStringBuffer1.append(nextLevelTarget);
        aStringBuffer1.append('|');
        aStringBuffer1.append(finished);
        aStringBuffer1.append('|');
        aStringBuffer1.append(boost);
        aStringBuffer1.append('|');
        aStringBuffer1.append(extra);
        aStringBuffer1.append('|');
        return aStringBuffer1.toString();
	}
}
