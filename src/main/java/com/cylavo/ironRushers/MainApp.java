/*
 * Sets up the Scoreloop manager singleton at process start, right after a call that is given the
 * app icon drawable, and destroys it in onTerminate.
 */
package com.cylavo.ironRushers;

import android.app.Application;

public class MainApp extends Application{
	
	@Override
    public void onCreate() {
        super.onCreate();
        
		com.scoreloop.client.android.ui.a.a(R.drawable.icon);

		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.init(this);
    }
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.destroy();
	}
	
}
