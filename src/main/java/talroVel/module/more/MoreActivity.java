/*
 * Shows a full-screen, keep-screen-on page that lists promoted apps through MoreAdapter, with a
 * non-selectable image header above the list and a back button wired to BackClickListener. The
 * list is filled only when the layout has a list view and the adapter found app data.
 */
package talroVel.module.more;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.cylavo.ironRushers.R;

public class MoreActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window win = getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.more);
		ListView lv = (ListView) this.findViewById(R.id.listView);
		MoreAdapter adapter = new MoreAdapter(this);
		if (lv != null && adapter.hasApps()) {
			LayoutInflater inflater = getLayoutInflater();
			View headView = inflater.inflate(R.layout.item2, null, false);
			ImageView image = (ImageView) headView.findViewById(R.id.image);
			image.setImageResource(R.drawable.award_free_games);
			// The header is added before setAdapter, which older ListView versions require;
			// passing false keeps the header from being selected.
			lv.addHeaderView(headView, null, false);
			lv.setAdapter(adapter);
			lv.setDividerHeight(-1);
			lv.setCacheColorHint(Color.TRANSPARENT);
		}
		ImageView backButton = (ImageView) this.findViewById(R.id.back_button);
		if (backButton != null) {
			backButton.setOnClickListener(new BackClickListener(this));
			backButton.setSoundEffectsEnabled(true);
		}

	}

}
