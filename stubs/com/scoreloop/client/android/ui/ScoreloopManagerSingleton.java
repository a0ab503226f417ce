// Stand-in for Scoreloop's ScoreloopManagerSingleton, written from what SnsApplication and
// PopScoreLoop use. init makes a new ScoreloopManager on the local leaderboard of the given
// context's app.
package com.scoreloop.client.android.ui;

import android.content.Context;

import com.scoreloop.client.android.core.model.LocalLeaderboard;

public class ScoreloopManagerSingleton {
	private static ScoreloopManager sManager = null;

	public static void init(Context context) {
		LocalLeaderboard.init(context);
		sManager = new ScoreloopManager();
	}

	/** The manager made by the last init; null before init. */
	public static ScoreloopManager get() {
		return sManager;
	}
}
