/*
 * Click handler for one row, bound to one AppInfo; the adapter supplies the activity that
 * AppNavigator uses to open the market page for that app's package name.
 */
package talroVel.module.more;

import android.view.View;

import talroVel.module.AppNavigator;
import talroVel.module.promote.AppInfo;

/**
 * A tap on a loaded row opens that app's market page.
 */
class AppClickListener implements View.OnClickListener {
	final MoreAdapter adapter;
	final AppInfo app;

	AppClickListener(MoreAdapter adapter, AppInfo app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		AppNavigator.openMarketPage(adapter.activity, app.getPackageName());
	}
}
