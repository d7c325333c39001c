package com.a.a.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.game.effect.AchievementBanner;
import com.game.screen.LevelMapScreen;

final class UsageWriter extends Thread
{
private final Context appContext;
	
	UsageWriter(Context context) {
		super();
		appContext = context;
	}

	/**
	 * Saves the current flags, then unlocks achievement 3 if all are set; this reads shared static
	 * state from a background thread.
	 */
	@Override
	public void run(){
		// One writer at a time, each reading the flags when its turn comes, so an older snapshot
		// cannot be committed over a newer one.
		synchronized (UsageWriter.class) {
			SharedPreferences sp = appContext.getSharedPreferences("laotouUse", Context.MODE_PRIVATE);
			Editor edit = sp.edit();
			edit.putString("dataUse", LevelMapScreen.skillUses.toString()).commit();
		}
		
        if(LevelMapScreen.skillUses.allUsed()){
			AchievementBanner.unlock(3);
		}
	}
}
