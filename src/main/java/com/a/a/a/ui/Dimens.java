/*
 * Jump height, step and speed, scaled by screen height through BitmapUtils and shared as interface
 * constants.
 */
package com.a.a.a.ui;

import com.game.media.BitmapUtils;

interface Dimens {
	static final int jumpHeight = (int) BitmapUtils.scaleByHeight480(200);
	static final float jumpStep = BitmapUtils.scaleByHeight320(6);
	static final float jumpSpeed = BitmapUtils.scaleByHeight320(9);
}
