/*
 * Runs a typewriter loop while GameSceneRenderer.bossTalking holds: every 100 ms, unless an
 * advance is requested, it reveals one more character of the current dialog line into
 * GameHud.message. When the measured text reaches lineWidth, or any exception occurs while reading
 * the line, it calls GameHud.startNextLine. All state it reads and writes is static GameHud
 * fields.
 */
package com.a.a.a.ui;

import android.graphics.Rect;

import com.cyletia.timer.GameSceneRenderer;

final class TextMeasureThread extends Thread {
	@Override
	public final void run() {
		while (GameSceneRenderer.bossTalking) {
			if (!(GameHud.advanceRequested))
				try {
					String str = GameHud.dialogLines
							.get(GameHud.chapter)[GameHud.lineIndex];
					System.out.println("str" + str);
					if (GameHud.charIndex < str.length())
						GameHud.charIndex = GameHud.charIndex + 1;
					Rect bounds = new Rect();
					GameHud.message = str.substring(GameHud.charStart,
							GameHud.charIndex);
					GameHud.textPaint.getTextBounds(GameHud.message, 0,
							GameHud.message.length(), bounds);
					// Once the measured width reaches lineWidth, the text wraps by starting a
					// new line.
					if (bounds.width() >= GameHud.lineWidth)
						GameHud.startNextLine();
				} catch (Exception e) {
					GameHud.startNextLine();
				}
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
