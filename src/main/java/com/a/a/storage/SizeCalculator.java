package com.a.a.storage;

import com.a.a.a.ui.GameHud;

/**
 * Static size limits shared by all callers; computeSizes overwrites them in place.
 */
public final class SizeCalculator 
{
    public static int baseSize = 66;
    public static int widthLimit = 1300;
    public static int heightLimit = 1300;
    public static int padding = 100;
    public static int	spacing = 100;
    
    
    /**
     * i scales baseSize, j and k scale the limits, i1 sets padding; flag also updates widthLimit.
     */
    public static void computeSizes(int i, int j, int k, int i1, boolean flag)
    {
        if(GameHud.endless){
            // Example: i=5 gives 66 + (int)(0.8*330) = 330.
            baseSize = 66 + (int)(0.8F * (float)(i * 66));
            // When j and k are both 0 it returns early, after padding, so the limits and the level
            // bonus below are skipped.
            if(k == 0 && j == 0){
            	// limits are left unchanged
            	padding = 100 + (int)(0.4F * (float)(i1 * 100));
            	return;
            }else{
            	if(flag)
            		heightLimit = widthLimit = (int)((float)(1300 + j * 300) * (1.0F + 0.5F * (float)k));
        		else
        			heightLimit = (int)((float)(1300 + j * 300) * (1.0F + 0.5F * (float)k));
            }
            if(GameHud.endless){
                switch(GameHud.level)
                {
                case 10:
                    baseSize += 15;
                    // These bonuses add to the current widthLimit; if flag was false, widthLimit
                    // still holds an older value.
                    heightLimit = widthLimit += 500;
                    break;
                case 20:
                    baseSize += 35;
                    heightLimit = widthLimit += 800;
                    break;
                case 30:
                    baseSize += 60;
                    heightLimit = widthLimit += 1500;
                    break;
                case 40:
                    baseSize += 100;
                    heightLimit = widthLimit += 3000;
                    break;
                case 50:
                	baseSize += 150;
                	heightLimit = widthLimit += 5000;
                    break;
                case 60:
                	baseSize += 200;
                	heightLimit = widthLimit += 8000;
                    break;
                case 70:
                	baseSize += 280;
                	heightLimit = widthLimit += 12000;
                    break;
                case 80:
                	baseSize += 330;
                	heightLimit = widthLimit += 15000;
                    break;
                case 90:
                	baseSize += 400;
                	heightLimit = widthLimit += 20000;
                    break;
                case 100:
                	baseSize += 1000;
                	heightLimit = widthLimit += 50000;
                    break;
                default:
                }
            }
        } 
        else 
        {
            baseSize = 66 + (int)(0.4F * (float)(i * 66));
            if(k == 0 && j == 0){
            	padding = 100 + (int)(0.4F * (float)(i1 * 100));
            	return;
            }else{
            	if(flag){
            		// Example: j=1, k=1 gives (int)(1500*1.4)+800 = 2900.
            		heightLimit = widthLimit = (int)((float)(1300 + j * 200) * (1.0F + 0.4F * (float)k)) + 800;
            	}else{
            		heightLimit = (int)((float)(1300 + j * 200) * (1.0F + 0.4F * (float)k)) + 800;
            	}
            }
            
        }
        // Example: i1=3 gives 100 + 120 = 220.
        padding = 100 + (int)(0.4F * (float)(i1 * 100));
    }
}
