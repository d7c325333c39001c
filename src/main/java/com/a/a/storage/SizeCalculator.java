package com.a.a.storage;

import com.a.a.a.ui.GameHud;

/**
 * The hero's attack, health, ultimate damage and energy, shared by all callers; computeStats
 * overwrites them in place.
 */
public final class SizeCalculator 
{
    public static int attack = 66;
    public static int health = 1300;
    public static int maxHealth = 1300;
    public static int ultimateDamage = 100;
    public static int	energy = 100;
    
    
    /**
     * attackLevel scales attack, healthLevel and defenseLevel scale maxHealth, energyLevel sets
     * ultimateDamage; refillHealth also sets health.
     */
    public static void computeStats(int attackLevel, int healthLevel, int defenseLevel, int energyLevel, boolean refillHealth)
    {
        if(GameHud.endless){
            // Example: attackLevel=5 gives 66 + (int)(0.8*330) = 330.
            attack = 66 + (int)(0.8F * (attackLevel * 66));
            // When healthLevel and defenseLevel are both 0 it returns early, after ultimateDamage, so
            // maxHealth and the level bonus below are skipped.
            if(defenseLevel == 0 && healthLevel == 0){
            	// maxHealth is left unchanged
            	ultimateDamage = 100 + (int)(0.4F * (energyLevel * 100));
            	return;
            }else{
            	if(refillHealth)
            		maxHealth = health = (int)((1300 + healthLevel * 300) * (1.0F + 0.5F * defenseLevel));
        		else
        			maxHealth = (int)((1300 + healthLevel * 300) * (1.0F + 0.5F * defenseLevel));
            }
            if(GameHud.endless){
                switch(GameHud.level)
                {
                case 10:
                    attack += 15;
                    // These bonuses add to the current health; if refillHealth was false, health
                    // still holds an older value.
                    maxHealth = health += 500;
                    break;
                case 20:
                    attack += 35;
                    maxHealth = health += 800;
                    break;
                case 30:
                    attack += 60;
                    maxHealth = health += 1500;
                    break;
                case 40:
                    attack += 100;
                    maxHealth = health += 3000;
                    break;
                case 50:
                	attack += 150;
                	maxHealth = health += 5000;
                    break;
                case 60:
                	attack += 200;
                	maxHealth = health += 8000;
                    break;
                case 70:
                	attack += 280;
                	maxHealth = health += 12000;
                    break;
                case 80:
                	attack += 330;
                	maxHealth = health += 15000;
                    break;
                case 90:
                	attack += 400;
                	maxHealth = health += 20000;
                    break;
                case 100:
                	attack += 1000;
                	maxHealth = health += 50000;
                    break;
                default:
                }
            }
        } 
        else 
        {
            attack = 66 + (int)(0.4F * (attackLevel * 66));
            if(defenseLevel == 0 && healthLevel == 0){
            	ultimateDamage = 100 + (int)(0.4F * (energyLevel * 100));
            	return;
            }else{
            	if(refillHealth){
            		// Example: healthLevel=1, defenseLevel=1 gives (int)(1500*1.4)+800 = 2900.
            		maxHealth = health = (int)((1300 + healthLevel * 200) * (1.0F + 0.4F * defenseLevel)) + 800;
            	}else{
            		maxHealth = (int)((1300 + healthLevel * 200) * (1.0F + 0.4F * defenseLevel)) + 800;
            	}
            }
            
        }
        // Example: energyLevel=3 gives 100 + 120 = 220.
        ultimateDamage = 100 + (int)(0.4F * (energyLevel * 100));
    }
}
