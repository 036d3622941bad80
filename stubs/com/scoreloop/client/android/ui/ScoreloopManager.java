/*
 * Stand-in for the Scoreloop UI SDK score manager com.scoreloop.client.android.ui.ScoreloopManager.
 * No network: it keeps the scores it is given per mode, in memory, for
 * LeaderboardsScreenActivity.
 */
package com.scoreloop.client.android.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreloopManager {

	private final Map<Integer, List<Double>> scores = new HashMap<Integer, List<Double>>();

	public synchronized void onGamePlayEnded(Double score, Integer mode) {
		List<Double> list = scores.get(mode);
		if (list == null) {
			list = new ArrayList<Double>();
			scores.put(mode, list);
		}
		list.add(score);
	}

	/** The scores given for a mode, best first. */
	synchronized List<Double> getScores(int mode) {
		List<Double> list = scores.get(mode);
		List<Double> sorted = list == null ? new ArrayList<Double>() : new ArrayList<Double>(list);
		Collections.sort(sorted, Collections.reverseOrder());
		return sorted;
	}
}
