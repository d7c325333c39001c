/*
 * Tracks which of seven skills have been used. markUsed records a use by index and reports whether
 * anything changed, and allUsed checks every slot. toString gives the '|'-separated form that
 * UsageWriter stores and that UnlockLauncher.loadFlags feeds back through setFlags.
 */
package com.a.a.storage;

import com.game.effect.AchievementBanner;

/**
 * Seven skill-use slots; slot 1 is a counter rather than a 0/1 flag.
 */
public final class UnlockFlags
{
	private byte	skillOneUsed;
	
	private byte    skillTwoUses;
	private byte 	skillThreeUsed;
	private byte 	skillFourUsed;
	private byte 	skillFiveUsed;
	
	private byte 	skillSixUsed;
	private byte 	skillSevenUsed;
	
	/**
	 * Expects at least seven values in toString's slot order; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final void setFlags(final int[] uses){
		skillOneUsed 	= 	(byte) uses[0];
		skillTwoUses = (byte) uses[1];
		skillThreeUsed 	= 	(byte) uses[2];
		skillFourUsed 	= 	(byte) uses[3];
		skillFiveUsed 	= 	(byte) uses[4];
		skillSixUsed 	= 	(byte) uses[5];
		skillSevenUsed 	= 	(byte) uses[6];
	}
	
	public final boolean allUsed(){
		
		// Slot 1 only needs a count above zero; every other slot must be exactly 1.
		return skillOneUsed == 1 && skillTwoUses>0
				&& skillThreeUsed == 1 && skillFourUsed == 1
				&&skillFiveUsed == 1 && skillSixUsed == 1
				&& skillSevenUsed == 1;
	}
	
	public final boolean markUsed(final int index){
		// Returns false for an out-of-range index, and UnlockLauncher.recordSkillUse then saves
		// nothing.
		if(index < 0 || index >= 7) return false;
		
		boolean changed = true;
		switch(index){
		case 0:
			if(skillOneUsed == 0){
				skillOneUsed = 1;
			}else changed = false;
			break;
		case 1:
			// Counts up while the value is at most 10, so it stops at 11. Achievement 1 fires only
			// on the step from 9 to 10. The step from 10 to 11 still returns true, and at 11 the
			// call returns false.
			if(skillTwoUses<=10){
				skillTwoUses += 1;
				if(skillTwoUses == 10){
					AchievementBanner.unlock(1);
				}
			}else changed = false;
			break;
		case 2: 
			if(skillThreeUsed == 0){
				skillThreeUsed = 1;
			}else changed = false;
			break;
		case 3:
			if(skillFourUsed == 0){
				skillFourUsed = 1;
			}else changed = false;
			break;
		case 4:
			if(skillFiveUsed == 0){
				skillFiveUsed = 1;
			}else changed = false;
			break;
		case 5:
			if(skillSixUsed == 0){
				skillSixUsed = 1;
			}else changed = false;
			break;
		case 6:
			if(skillSevenUsed == 0){
				skillSevenUsed = 1;
				allUsed();
			}else changed = false;
			break;
		default:
			changed = false;
		}
		return changed;
	}

	@Override
	public String toString()
	{
		return skillOneUsed +"|"+ skillTwoUses+"|"+skillThreeUsed+"|"+skillFourUsed+"|"+skillFiveUsed+"|"
	+skillSixUsed+"|"+skillSevenUsed+"|";
	}
}
