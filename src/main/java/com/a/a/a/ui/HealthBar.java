package com.a.a.a.ui;

public final class HealthBar {
    public float current;
    public float max;
    public int attack;
    public int heavyAttack;

    /**
     * Sets health (current and max) and the two damage figures: attack for a normal hit,
     * heavyAttack for a type 1 hit.
     */
    public void setStats(int current, int max, int attack, int heavyAttack) {
        // The int health arguments widen to float here, while the two attack figures stay int.
        this.current = current;
        this.max = max;
        this.attack = attack;
        this.heavyAttack = heavyAttack;
    }
}
