package com.a.a.storage;

import android.content.Context;

public final class DataSaver
{
	/**
	 * Saves on a new thread each call, so two saves can finish out of order.
	 */
	public static void saveData(Context context, GameData data)
	{
		new DataWriter(data,context).start();
	}
}
