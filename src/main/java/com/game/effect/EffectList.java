/*
 * Holds one public static list with no declared element type.
 */
package com.game.effect;

import java.util.ArrayList;

public final class EffectList {
    public static final ArrayList items = new ArrayList<>();
}
