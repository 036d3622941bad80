/*
 * Stand-in for the Scoreloop UI SDK screen com.scoreloop.client.android.ui.LeaderboardsScreenActivity.
 * No network: it lists, best first, the scores this process was given for the "mode" extra.
 */
package com.scoreloop.client.android.ui;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the stored scores for the intent's "mode" extra (default 0), best first and rounded, under
 * a title carrying any icon set through a.a.
 */
public class LeaderboardsScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int mode = getIntent().getIntExtra("mode", 0);

		List<String> rows = new ArrayList<String>();
		List<Double> scores = ScoreloopManagerSingleton.get().getScores(mode);
		for (int i = 0; i < scores.size(); i++) {
			rows.add((i + 1) + ".  " + Math.round(scores.get(i)));
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText("Leaderboard, mode " + mode);
		title.setTextSize(20);
		if (a.iconId != 0) {
			title.setCompoundDrawablesWithIntrinsicBounds(a.iconId, 0, 0, 0);
		}
		root.addView(title);
		TextView empty = new TextView(this);
		empty.setText("No scores yet");
		root.addView(empty);
		ListView list = new ListView(this);
		list.setEmptyView(empty);
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
		root.addView(list);
		setContentView(root);
	}
}
