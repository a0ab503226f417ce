// Part of the Scoreloop stand-in (no Scoreloop class of this name): the local leaderboard that
// stands in for Scoreloop's servers. Each mode keeps one best score per login in the app's private
// preferences "scoreloop_leaderboard", key "<mode>/<login>", value the score as a decimal string.
// ScoreloopManager submits to it and RankingController ranks from it.
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class LocalLeaderboard {
	private static final String PREFS_NAME = "scoreloop_leaderboard";
	private static Context sContext = null;

	/** Called by ScoreloopManagerSingleton.init. */
	public static void init(Context context) {
		sContext = context.getApplicationContext();
	}

	private static SharedPreferences getPrefs() {
		return sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Keeps score as the user's score in mode when it beats the one kept. Returns false, keeping
	 * nothing, when there is no score or no mode.
	 */
	public static boolean submit(User user, Integer mode, Double score) {
		if (score == null || mode == null || score.isNaN())
			return false;

		SharedPreferences pref = getPrefs();
		String key = mode + "/" + user.getLogin();
		String kept = pref.getString(key, null);
		if (kept == null || Double.parseDouble(kept) < score)
			pref.edit().putString(key, String.valueOf(score)).commit();
		return true;
	}

	/** Ranks the user's best score in mode among the scores kept for that mode. */
	public static Ranking getRanking(User user, Integer mode) {
		String prefix = mode + "/";
		Map<String, ?> all = getPrefs().getAll();
		Object own = all.get(prefix + user.getLogin());
		Double best = (own == null) ? null : Double.valueOf((String) own);

		int total = 0;
		int better = 0;
		for (Map.Entry<String, ?> entry : all.entrySet()) {
			if (!entry.getKey().startsWith(prefix))
				continue;
			total++;
			if (best != null && Double.parseDouble((String) entry.getValue()) > best)
				better++;
		}

		if (best == null)
			return new Ranking(null, total, null);
		return new Ranking(better + 1, total, new Score(best));
	}
}
