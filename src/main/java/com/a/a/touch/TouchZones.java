/*
 * Tests touch positions against three static rectangles: in onTouch on ACTION_UP, or directly in
 * checkTouch. No branch does anything with a hit, and init and reset have empty bodies. The
 * rectangles are created with the class and never given bounds here.
 */
package com.a.a.touch;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.cyletia.timer.GameView;

public final class TouchZones
{
	private static final RectF leftZone = new RectF();
	private static final RectF rightZone = new RectF();
	private static final RectF bottomZone = new RectF();
	
	public static final void init() {
		
	}
	
	private final static Matrix matrix = new Matrix();
	private final static Matrix transform = new Matrix();
	
	public static final void reset() {
		
	}
	
	/**
	 * Ratio of screen size to an 800x480 layout. It is computed once, when the class loads, so a
	 * later change to GameView's size is not seen.
	 */
	private final static float  scaleX = GameView.screenWidth/800;
	private final static float  scaleY = GameView.screenHeight/480;
	private final static float  offsetX = GameView.screenWidth/800;
	private final static float  offsetY = GameView.screenHeight/480;
	
	public static final void onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// zones are only hit-tested; no action is bound to them
			if (leftZone.contains(event.getX(), event.getY()) ) {
				
			}
			if (rightZone.contains(event.getX(), event.getY())) {	
				
			}
		}
	}

	
/**
 * Takes coordinates directly rather than from a MotionEvent, and tests the bottom zone where
 * onTouch tests the right one.
 */
public static final void checkTouch(float x,float y) {
			
			if (leftZone.contains(x, y)) {
				
			}
			
			if (bottomZone.contains(x, y)) {
				
			}
	}
}
