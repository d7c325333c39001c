/*
 * Dialog button handler that dismisses MemoryBoard.waitDialog, whichever button was pressed.
 */
package com.game.screen;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// 关闭进度窗
		MemoryBoard.waitDialog.dismiss();
	}
}
