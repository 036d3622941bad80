/*
 * Value that holds one app's package name, display texts and optional icon. It is built by
 * AppIconLoader and read by the More page. Every field is final and set only in the constructor.
 */
package talroVel.module.promote;

import android.graphics.Bitmap;

/**
 * One promoted app: its package name (the market id), name, description and icon.
 */
public class AppInfo {

	private final String packageName;
	private final CharSequence name;
	private final CharSequence description;
	private final Bitmap icon;

	public AppInfo(String packageName, CharSequence name,
			CharSequence description, Bitmap icon) {
		this.packageName = packageName;
		this.name = name;
		this.description = description;
		this.icon = icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public CharSequence getName() {
		return name;
	}

	public CharSequence getDescription() {
		return description;
	}

	/**
	 * Null when the icon named in the list could not be decoded.
	 */
	public Bitmap getIcon() {
		return icon;
	}

}
