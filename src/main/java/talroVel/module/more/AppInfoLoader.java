/*
 * Polling thread for the More list: every 200 ms it counts the loaded apps again and posts a
 * RefreshTask only when the count has changed.
 */
package talroVel.module.more;

/**
 * Watches the adapter's apps while they load in the background and refreshes the list on the UI
 * thread whenever more of them are loaded. It ends when all are loaded or the activity finishes.
 */
class AppInfoLoader extends Thread {
	final MoreAdapter adapter;

	AppInfoLoader(MoreAdapter adapter) {
		this.adapter = adapter;
		// Daemon thread, so this loop never keeps the process alive.
		setDaemon(true);
	}

	@Override
	public void run() {
		while (adapter.appCount < adapter.apps.length
				&& !adapter.activity.isFinishing()) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				return;
			}
			int count = adapter.countApps();
			if (count != adapter.appCount) {
				adapter.appCount = count;
				adapter.activity.runOnUiThread(new RefreshTask(adapter));
			}
		}
	}
}
