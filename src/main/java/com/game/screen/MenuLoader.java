/*
 * Builds a SpriteBank from the context, keeping no reference.
 */
package com.game.screen;

import android.content.Context;

public final class MenuLoader {
	public MenuLoader(Context context) {
		new SpriteBank(context);
	}
}
