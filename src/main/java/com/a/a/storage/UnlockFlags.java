package com.a.a.storage;

import com.game.effect.AchievementBanner;

/**
 * Seven skill-use slots; slot 1 is a counter rather than a 0/1 flag.
 */
public final class UnlockFlags
{
	private byte	unlockFirst;
	
	private byte    useCount;
	private byte 	unlockSecond;
	private byte 	unlockThird;
	private byte 	unlockFourth;
	
	private byte 	unlockFifth;
	private byte 	unlockSixth;
	
	public final void setFlags(final int[] flags){
		unlockFirst 	= 	(byte) flags[0];
		useCount = (byte) flags[1];
		unlockSecond 	= 	(byte) flags[2];
		unlockThird 	= 	(byte) flags[3];
		unlockFourth 	= 	(byte) flags[4];
		unlockFifth 	= 	(byte) flags[5];
		unlockSixth 	= 	(byte) flags[6];
	}
	
	/**
	 * Slot 1 only needs a count above zero.
	 */
	public final boolean allUsed(){
		
		return unlockFirst == 1 && useCount>0
				&& unlockSecond == 1 && unlockThird == 1
				&&unlockFourth == 1 && unlockFifth == 1
				&& unlockSixth == 1;
	}
	
	/**
	 * Returns true only when the call changed state; repeats on a one-shot slot return false.
	 */
	public final boolean markUsed(final int index){
		if(index < 0 || index >= 7) return false;
		
		boolean flag = true;
		switch(index){
		case 0:
			if(unlockFirst == 0){
				unlockFirst = 1;
			}else flag = false;
			break;
		case 1:
			// Counting continues to 11, so the cap is 11, and achievement 1 fires only on the step
			// to exactly 10.
			if(useCount<=10){
				useCount += 1;
				if(useCount == 10){
					AchievementBanner.unlock(1);
				}
			}else flag = false;
			break;
		case 2: 
			if(unlockSecond == 0){
				unlockSecond = 1;
			}else flag = false;
			break;
		case 3:
			if(unlockThird == 0){
				unlockThird = 1;
			}else flag = false;
			break;
		case 4:
			if(unlockFourth == 0){
				unlockFourth = 1;
			}else flag = false;
			break;
		case 5:
			if(unlockFifth == 0){
				unlockFifth = 1;
			}else flag = false;
			break;
		case 6:
			if(unlockSixth == 0){
				unlockSixth = 1;
				// The result is discarded; this call has no effect.
				allUsed();
			}else flag = false;
			break;
		default:
			flag = false;
		}
		return flag;
	}

	@Override
	public String toString()
	{
		// Same slot order as setFlags, each followed by '|'.
		return unlockFirst +"|"+ useCount+"|"+unlockSecond+"|"+unlockThird+"|"+unlockFourth+"|"
	+unlockFifth+"|"+unlockSixth+"|";
	}
}
