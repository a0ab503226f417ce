// Stand-in for Scoreloop's Score, written from what PopScoreLoop uses: a score kept on the local
// leaderboard.
package com.scoreloop.client.android.core.model;

public class Score {
	private final Double mResult;

	Score(Double result) {
		mResult = result;
	}

	public Double getResult() {
		return mResult;
	}
}
