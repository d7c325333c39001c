/*
 * Reads the endless-mode text from the laotouInfinite preferences and splits it into an
 * InfiniteRecord. Unlike the other loaders, it returns null when nothing is stored, so callers
 * must check for null.
 */
package com.a.a.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.game.media.BitmapUtils;

public final class InfiniteStore
{
	public static InfiniteRecord loadInfinite(Context context) {
		 String saved;
	        SharedPreferences sp;
	        sp = context.getSharedPreferences("laotouInfinite",Context.MODE_PRIVATE);
	        saved = sp.getString("dataInfinite", "");
	        System.out.println("当前读取的数据为"+ saved);
	        
	        if(saved ==null || saved.trim()=="" ||saved.length()== 0){  //防止无数据出现 
	        
	        	return null;
	        }
	    
		    // The progress is truncated to a byte; fewer than two fields throws.
		    int []results = BitmapUtils.parseIntArray(saved.split("\\|"));
            InfiniteRecord data =new InfiniteRecord((byte)results[0], results[1]);
		return data;
	}
}
