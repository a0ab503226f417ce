// Stand-in for Scoreloop's Ranking, written from what PopScoreLoop uses: where a user's best score
// stands on the local leaderboard of one mode (see LocalLeaderboard).
package com.scoreloop.client.android.core.model;

public class Ranking {
	private final Integer mRank;
	private final Integer mTotal;
	private final Score mScore;

	Ranking(Integer rank, Integer total, Score score) {
		mRank = rank;
		mTotal = total;
		mScore = score;
	}

	/** 1 for the best score of the mode; null when the user has no score in it. */
	public Integer getRank() {
		return mRank;
	}

	/** How many players have a score in the mode. */
	public Integer getTotal() {
		return mTotal;
	}

	/** The user's best score in the mode; null when there is none. */
	public Score getScore() {
		return mScore;
	}
}
