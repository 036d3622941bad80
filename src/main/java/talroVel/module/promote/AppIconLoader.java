/*
 * Thread that turns the parsed entries into AppInfo objects one at a time, writing each into the
 * manager's apps array as soon as it is built.
 */
package talroVel.module.promote;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Background thread of AppInfoManager: decodes each listed app's icon and then fills in its
 * entry, in list order. It ends when every entry is filled.
 */
class AppIconLoader extends Thread {
	final AppInfoManager manager;

	AppIconLoader(AppInfoManager manager) {
		this.manager = manager;
		setDaemon(true);
	}

	@Override
	public void run() {
		Resources rs = manager.context.getResources();
		String packageName = manager.context.getPackageName();
		for (int i = 0; i < manager.apps.length; i++) {
			String fields[] = manager.entries.get(i);
			// The icon is looked up by name among this app's drawables; an unknown name gives id 0
			// and a null icon, not an error.
			int iconId = rs.getIdentifier(fields[3].trim(), "drawable",
					packageName);
			Bitmap icon = iconId == 0 ? null : BitmapFactory.decodeResource(rs,
					iconId);
			manager.apps[i] = new AppInfo(fields[0].trim(), fields[1].trim(),
					fields[2].trim(), icon);
		}
	}
}
