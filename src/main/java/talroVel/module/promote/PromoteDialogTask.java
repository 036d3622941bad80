/*
 * Runs on the UI thread and builds an AlertDialog from the app's name, description and optional
 * icon. Its Download button gets this task, and DownloadClickListener reads the activity and app
 * back from it.
 */
package talroVel.module.promote;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;

/**
 * Builds and shows PromoteDialog on the UI thread.
 */
class PromoteDialogTask implements Runnable {
	final Activity activity;
	final AppInfo app;

	PromoteDialogTask(Activity activity, AppInfo app) {
		this.activity = activity;
		this.app = app;
	}

	@Override
	public void run() {
		// A dialog on a finishing activity would leak its window.
		if (activity.isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(app.getName());
		builder.setMessage(app.getDescription());
		if (app.getIcon() != null) {
			builder.setIcon(new BitmapDrawable(activity.getResources(), app
					.getIcon()));
		}
		builder.setPositiveButton("Download", new DownloadClickListener(this));
		// With a null listener the button only dismisses the dialog.
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}
}
