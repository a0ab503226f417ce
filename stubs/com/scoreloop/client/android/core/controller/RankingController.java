// Stand-in for Scoreloop's RankingController, written from what PopScoreLoop uses. The ranking is
// computed from the local leaderboard (LocalLeaderboard), on the main thread after the caller
// returns, as an answer from a server would come; the observer is then told.
package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.LocalLeaderboard;
import com.scoreloop.client.android.core.model.Ranking;
import com.scoreloop.client.android.core.model.User;

public class RankingController extends RequestController {
	private Ranking mRanking = null;

	public RankingController(RequestControllerObserver observer) {
		super(observer);
	}

	public void loadRankingForUserInGameMode(final User user, final Integer mode) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				mRanking = LocalLeaderboard.getRanking(user, mode);
				getObserver().requestControllerDidReceiveResponse(RankingController.this);
			}
		});
	}

	/** The last loaded ranking; null until a load has been answered. */
	public Ranking getRanking() {
		return mRanking;
	}
}
