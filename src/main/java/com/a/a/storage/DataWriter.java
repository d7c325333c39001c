package com.a.a.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.game.effect.AchievementBanner;
import com.game.media.BitmapUtils;

final class DataWriter extends Thread
{
	private 	final GameData data;
		private final Context context;

		DataWriter(GameData data, Context context) {
			super();
			this.data = data;
			this.context = context;
		}

		/**
		 * Persists the '|' string, then checks achievements only if commit succeeded.
		 */
		public void run()
	    {
	        SharedPreferences sp;
	        String record;
	        boolean success;
	        // One save at a time, each reading the record when its turn comes, so an older state
	        // cannot be committed over a newer one.
	        synchronized (DataWriter.class) {
	            record = data.toString();
	            sp = context.getSharedPreferences("laotou",Context.MODE_PRIVATE);
	            Editor edit = sp.edit();
	            success = edit.putString("data",record).commit();
	        }
	        System.out.println("当前保存writeData的数据位"+ record);
	        if(success){//成就部分
	        	int []results=null;
	            
	            // Indices follow GameData.toString order: 2 is skillLevel3, 10 attackLevel, 11 healthLevel,
	            // 12 defenseLevel.
	            results = BitmapUtils.parseIntArray(record.split("\\|"));
	            
	            if(results[11]>=10){
	            	AchievementBanner.unlock(12);
	            }
	            
	            if(results[12]>=10){
	            	AchievementBanner.unlock(14);
	            }
	            
	            if(results[2]>=10){
	            	AchievementBanner.unlock(11);
	            }
	            if(results[10]>=10){
	            	AchievementBanner.unlock(5);
	            }
	        }
	    }
	}
