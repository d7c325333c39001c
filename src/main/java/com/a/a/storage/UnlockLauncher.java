package com.a.a.storage;

import android.content.Context;

import com.game.media.BitmapUtils;
import com.game.screen.LevelMapScreen;
import com.game.screen.MemoryBoard;

public final class UnlockLauncher
{
	public static final void recordSkillUse(Context context, int index)
	{
		if(LevelMapScreen.skillUses.markUsed(index)){
			// Once achieved[2] is set, only slot 1 changes are persisted.
			if(!(MemoryBoard.achieved[2] && index != 1))
				new UsageWriter(context).start();
		}
	}

	/**
	 * Reads back the flags UsageWriter stored; all clear when nothing is stored.
	 */
	public static final UnlockFlags loadFlags(Context context)
	{
		UnlockFlags flags = new UnlockFlags();
		String saved = context.getSharedPreferences("laotouUse", Context.MODE_PRIVATE).getString("dataUse", "");
		if(saved.length() != 0){
			flags.setFlags(BitmapUtils.parseIntArray(saved.split("\\|")));
		}
		return flags;
	}
}
