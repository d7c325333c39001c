package com.a.a.a.ui;

import com.game.media.BitmapUtils;

interface Dimens {
	/**
	 * Sizes scaled from a 480 or 320 high design to the current screen.
	 */
	static final int ITEM_HEIGHT = (int) BitmapUtils.scaleByHeight480(200);
	static final float STEP_SMALL = BitmapUtils.scaleByHeight320(6);
	static final float STEP_LARGE = BitmapUtils.scaleByHeight320(9);
}
