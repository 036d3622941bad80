/*
 * Plain holder for the image and text views of one row; it only stores the fields that the row's
 * builder sets.
 */
package talroVel.module.more;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one MoreAdapter row, kept as the row's tag.
 */
class ViewHolder {
	final MoreAdapter adapter;

	ImageView icon;
	ImageView select;
	ImageView background;
	TextView title;
	TextView description;

	ViewHolder(MoreAdapter adapter) {
		this.adapter = adapter;
	}
}
