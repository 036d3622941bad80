/*
 * Click handler that finishes the given MoreActivity.
 */
package talroVel.module.more;

import android.view.View;

/**
 * The back button closes the More page.
 */
class BackClickListener implements View.OnClickListener {
	final MoreActivity activity;

	BackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
