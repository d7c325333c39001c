package com.a.a.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.game.media.BitmapUtils;
import com.game.screen.MemoryBoard;

public final class AchievementStore
{
	/**
	 * Writes each achieved flag as '1' or '0' in array order, so the string length equals the array
	 * length.
	 */
	public final static void saveAchievements(Context context){
		SharedPreferences sp;
		StringBuilder builder = new StringBuilder();
		for(boolean achieved:MemoryBoard.achieved){
		    builder.append(achieved?1:0);
		}
		String resultStr = builder.toString();
		sp = context.getSharedPreferences("laotouACH", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putString("dataACH",resultStr).commit();
	}
	
	public final static void startUpdate(Context context,boolean shadowKill){
		new AchievementUpdater(context, shadowKill).start();
	}
	
	/**
	 * Returns a zero-filled array of 15 when nothing is stored; otherwise also replaces
	 * MemoryBoard.achieved with the parsed flags.
	 */
	public final static int[] loadAchievements(Context context){
		SharedPreferences sp;
		int []results=new int[15];
		sp = context.getSharedPreferences("laotouACH",Context.MODE_PRIVATE);
		String data = sp.getString("dataACH", "");
		// The == comparison checks reference identity, so the length test is what actually catches
		// an empty string.
		if(data==null||data.trim()==""||data.length()==0){ 
			return results;
		}
		System.out.println("当前读取的数据为"+ data);
		results = BitmapUtils.parseBinaryString(data);
		MemoryBoard.achieved = BitmapUtils.toBooleanArray(results);
		
		return results;
	}
}
