package com.a.a.storage;

import android.content.Context;

import com.game.screen.LevelMapScreen;
import com.game.screen.MemoryBoard;

public final class UnlockLauncher
{
	public static final void launchIfAllowed(Context context, int index)
	{
		if(LevelMapScreen.achievements.unlockFlag(index)){
			// Once matched[2] is set, only slot 1 changes are persisted.
			if(!(MemoryBoard.matched[2] && index != 1))
				new UsageWriter(context).start();
		}
	}
}
