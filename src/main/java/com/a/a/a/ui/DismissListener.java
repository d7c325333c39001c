/*
 * Dismisses GameScreen.waitDialog on any button click, ignoring both arguments.
 */
package com.a.a.a.ui;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		GameScreen.waitDialog.dismiss();
	}
}
