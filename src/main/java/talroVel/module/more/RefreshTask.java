/*
 * Runnable for the UI thread that tells the adapter its data changed, so the list binds its rows
 * again.
 */
package talroVel.module.more;

/**
 * Posted by AppInfoLoader: redraws the rows of the apps loaded so far.
 */
class RefreshTask implements Runnable {
	final MoreAdapter adapter;

	RefreshTask(MoreAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
