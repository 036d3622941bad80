/*
 * Handles the promote dialog's Download button: a click opens the market page for the task's app,
 * using the activity the task holds.
 */
package talroVel.module.promote;

import android.content.DialogInterface;

import talroVel.module.AppNavigator;

/**
 * "Download" in PromoteDialog: opens the promoted app's market page.
 */
class DownloadClickListener implements DialogInterface.OnClickListener {
	final PromoteDialogTask task;

	DownloadClickListener(PromoteDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppNavigator.openMarketPage(task.activity, task.app.getPackageName());
	}
}
