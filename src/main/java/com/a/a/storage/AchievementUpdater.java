package com.a.a.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.game.effect.AchievementBanner;
import com.game.screen.LevelMapScreen;

/**
 * Background task that bumps the stored kill counters and unlocks achievements once thresholds are
 * met.
 */
final class AchievementUpdater extends Thread
{
	   private final Context appContext;
		
	   private final boolean shadowKill;//确认成就符合updata成就要求

		AchievementUpdater(Context context,boolean shadowKill) {
			super();
			appContext = context;
			this.shadowKill = shadowKill;
		}

		 @Override
		public final void run()
	    {
			try {
				// Delays the update by half a second before reading preferences.
				Thread.sleep(500);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// One update at a time, so two close calls cannot both read the same count and store the
			// same increment.
			synchronized (AchievementUpdater.class) {
			Context context = appContext;
			SharedPreferences sp = context.getSharedPreferences("laotouACH",Context.MODE_PRIVATE);
			// A stored value that is not numeric makes parseInt throw and ends this thread with no
			// counter update.
			int count = Integer.parseInt(sp.getString("dataACHNpc", "0"));
			// The counter is matched against its value before this increment; at each milestone
			// skillCharges7 becomes skillLevel7+9 unless skillLevel7 equals that milestone's position (1 for 50,
			// 2 for 100, and so on).
			switch (count) {
		    case 50:
            	if (LevelMapScreen.saveData.skillLevel7 != 1) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 100:
		    	if (LevelMapScreen.saveData.skillLevel7 != 2) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 200:
		    	if (LevelMapScreen.saveData.skillLevel7 != 3) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 300:
		    	if (LevelMapScreen.saveData.skillLevel7 != 4) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 400:
		    	if (LevelMapScreen.saveData.skillLevel7 != 5) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 500:
		    	if (LevelMapScreen.saveData.skillLevel7 != 6) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 650:
		    	if (LevelMapScreen.saveData.skillLevel7 != 7) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 800:
		    	if (LevelMapScreen.saveData.skillLevel7 != 8) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 1000:
		    	if (LevelMapScreen.saveData.skillLevel7 != 9) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
		    case 1200:
		    	if (LevelMapScreen.saveData.skillLevel7 != 10) 
            		LevelMapScreen.saveData.skillCharges7 = (byte) (LevelMapScreen.saveData.skillLevel7 + 9);
		        break;
			}
			// Read but never used afterwards.
			int shadowKills = Integer.parseInt(sp.getString("dataAcHUp", "0"));
			// The increment also changes count, so both variables hold the new count from here
			// on.
			int killCount = ++count;
			sp = context.getSharedPreferences("laotouACH",Context.MODE_PRIVATE);
			Editor edit = sp.edit();
			edit.putString("dataACHNpc", killCount+"").commit();
			if (shadowKill)
	        {
				// Separate counter that only advances when the enemy killed was a shadow enemy; reaching 5
				// or more unlocks achievement 10 on every later call too.
				count = Integer.parseInt(appContext.getSharedPreferences("laotouACH",Context.MODE_PRIVATE).getString("dataAcHUp", "0"));
				count++;
				appContext.getSharedPreferences("laotouACH",Context.MODE_PRIVATE).edit().putString("dataAcHUp", count+"").commit();
	            
	            if(count >=5){
	            	AchievementBanner.unlock(10);
	            }
	        }
			
			// Uses the post-increment count, so achievement 2 fires on the call that stores
			// exactly 100.
			switch (killCount) {
			case 100:
				AchievementBanner.unlock(2);
				break;
			case 200:
				AchievementBanner.unlock(6);
				break;
			case 500:
				AchievementBanner.unlock(7);
				break;
			}			
			}
		}
}
