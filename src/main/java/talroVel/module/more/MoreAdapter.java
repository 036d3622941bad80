/*
 * Supplies list rows for the app list, one per slot of the AppInfo array taken from
 * AppInfoManager. The constructor decodes the row backgrounds and the placeholder icon once,
 * counts the slots already filled, and starts an AppInfoLoader with this adapter. getView fills
 * loaded slots with icon, name, description and a click listener, shows a loading placeholder for
 * null slots, and picks a rounded background by row position.
 */
package talroVel.module.more;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavo.ironRushers.R;

import talroVel.module.promote.AppInfo;
import talroVel.module.promote.AppInfoManager;

public class MoreAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private BitmapDrawable backgrounds[];

	AppInfo apps[];

	/**
	 * These are positions in backgrounds, which follows the order of backgroundIds.
	 */
	private final int topIndex = 0;
	private final int middleIndex = 1;
	private final int bottomIndex = 2;
	private final int singleIndex = 3;
	private final int unloadIconIndex = 4;

	private int backgroundIds[] = { R.drawable.award_item_rect_up,
			R.drawable.award_item_rect_mid, R.drawable.award_item_rect_down,
			R.drawable.award_item_rect_all, R.drawable.award_unload_icon };

	Activity activity;
	int appCount = 0;

	public MoreAdapter(Activity act) {
		this.activity = act;

		inflater = act.getLayoutInflater();

		Resources rs = act.getResources();
		TypedValue value = new TypedValue();
		BitmapFactory.Options options = new BitmapFactory.Options();
		backgrounds = new BitmapDrawable[backgroundIds.length];
		for (int i = 0; i < backgroundIds.length; i++) {
			// Read only for the resource's density
			rs.getValue(backgroundIds[i], value, true);
			// The target density is set to the resource's own density, so the bitmap is decoded
			// without scaling to the screen density.
			options.inTargetDensity = value.density;
			Bitmap bitmap = BitmapFactory.decodeResource(rs, backgroundIds[i],
					options);
			backgrounds[i] = new BitmapDrawable(bitmap);
		}
		apps = AppInfoManager.getInstance(act).getApps();
		if (apps != null) {
			appCount = countApps();
			// AppInfoLoader starts only when the array exists; with no array, hasApps is false and
			// MoreActivity does not attach this adapter.
			new AppInfoLoader(this).start();
		}
	}

	/**
	 * Counts the apps that are already loaded (not null).
	 */
	final int countApps() {
		int count = 0;
		for (int i = 0; i < apps.length; i++) {
			if (apps[i] != null) {
				count += 1;
			}
		}
		return count;
	}

	@Override
	public AppInfo getItem(int position) {
		return apps[position];
	}

	protected final boolean hasApps() {
		return apps != null;
	}

	@Override
	public int getCount() {
		// Counts every slot, including ones still null, so unloaded apps get placeholder rows;
		// countApps counts only the filled ones.
		return apps.length;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = null;
		ViewHolder vh = null;
		// A recycled view already carries its ViewHolder as its tag, so only new views are
		// inflated and looked up.
		if (convertView == null) {
			vh = new ViewHolder(this);
			view = inflater.inflate(R.layout.main, null,
					false);
			vh.icon = (ImageView) view.findViewById(R.id.icon);
			vh.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			vh.select = (ImageView) view.findViewById(R.id.select);
			vh.background = (ImageView) view.findViewById(R.id.background);
			vh.title = (TextView) view.findViewById(R.id.title);
			vh.description = (TextView) view.findViewById(R.id.description);
			vh.description.setSingleLine(false);
			vh.description.setMarqueeRepeatLimit(6);
			view.setTag(vh);
		} else {
			view = convertView;
		}
		vh = (ViewHolder) view.getTag();
		AppInfo ai = getItem(position);
		if (ai != null) {
			vh.icon.setImageBitmap(ai.getIcon());
			vh.title.setText(ai.getName());
			vh.description.setText(ai.getDescription());
			vh.description.requestLayout();
			vh.select.setOnClickListener(new AppClickListener(this, ai));
		} else {
			vh.icon.setImageDrawable(backgrounds[unloadIconIndex]);
			vh.title.setText("loading");
			vh.description.setText("......");
			vh.select.setOnClickListener(new LoadingClickListener(this));
		}
		// Rows get rounded ends by position. With one row, it takes the all-round background; with
		// three rows, row 0 takes the top, row 1 the middle and row 2 the bottom background.
		if (getCount() == 1) {
			vh.background.setBackgroundDrawable(backgrounds[singleIndex]);
		} else {
			if (position == 0) {
				vh.background.setBackgroundDrawable(backgrounds[topIndex]);
			} else if (position == getCount() - 1) {
				vh.background.setBackgroundDrawable(backgrounds[bottomIndex]);
			} else {
				vh.background.setBackgroundDrawable(backgrounds[middleIndex]);
			}
		}
		return view;
	}

}
