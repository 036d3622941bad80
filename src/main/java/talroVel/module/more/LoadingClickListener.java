/*
 * Click handler whose onClick does nothing; it only keeps a reference to the adapter.
 */
package talroVel.module.more;

import android.view.View;

/**
 * A tap on a row still loading: there is no app to open yet, so nothing happens.
 */
class LoadingClickListener implements View.OnClickListener {
	final MoreAdapter adapter;

	LoadingClickListener(MoreAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
