package com.a.a.storage;

import android.content.Context;

import com.game.media.BitmapUtils;

public final class DataSaver
{
	/**
	 * Saves on a new thread each call; the threads write one at a time (see DataWriter), so the
	 * last one to write stores the newest record.
	 */
	public static void saveData(Context context, GameData data)
	{
		new DataWriter(data,context).start();
	}

	/**
	 * Reads back what saveData wrote, in GameData.toString's order, or a fresh record when nothing
	 * is stored.
	 */
	public static GameData loadData(Context context)
	{
		String s = context.getSharedPreferences("laotou",Context.MODE_PRIVATE).getString("data", "");
		if(s.length() == 0){
			return new GameData();
		}
		int []r = BitmapUtils.parseIntArray(s.split("\\|"));
		GameData data = new GameData((byte)r[0], (byte)r[1], (byte)r[2], (byte)r[3], (byte)r[4], (byte)r[5], (byte)r[6], r[7],
				(byte)r[8], (byte)r[9], (byte)r[10], (byte)r[11], (byte)r[12], (byte)r[13], (byte)r[21], (byte)r[22]);
		data.skillCharges1 = (byte)r[14];
		data.skillCharges2 = (byte)r[15];
		data.skillCharges3 = (byte)r[16];
		data.skillCharges4 = (byte)r[17];
		data.skillCharges5 = (byte)r[18];
		data.skillCharges6 = (byte)r[19];
		data.skillCharges7 = (byte)r[20];
		data.skillCharges8 = (byte)r[23];
		return data;
	}
}
