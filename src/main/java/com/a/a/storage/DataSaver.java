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
		String saved = context.getSharedPreferences("laotou",Context.MODE_PRIVATE).getString("data", "");
		if(saved.length() == 0){
			return new GameData();
		}
		int []fields = BitmapUtils.parseIntArray(saved.split("\\|"));
		GameData data = new GameData((byte)fields[0], (byte)fields[1], (byte)fields[2], (byte)fields[3], (byte)fields[4], (byte)fields[5], (byte)fields[6], fields[7],
				(byte)fields[8], (byte)fields[9], (byte)fields[10], (byte)fields[11], (byte)fields[12], (byte)fields[13], (byte)fields[21], (byte)fields[22]);
		data.skillCharges1 = (byte)fields[14];
		data.skillCharges2 = (byte)fields[15];
		data.skillCharges3 = (byte)fields[16];
		data.skillCharges4 = (byte)fields[17];
		data.skillCharges5 = (byte)fields[18];
		data.skillCharges6 = (byte)fields[19];
		data.skillCharges7 = (byte)fields[20];
		data.skillCharges8 = (byte)fields[23];
		return data;
	}
}
