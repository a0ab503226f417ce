// Stand-in for Scoreloop's ScoreloopManager, written from what SnsApplication and PopScoreLoop use.
// A score that ends a game play is kept on the local leaderboard (LocalLeaderboard) at once; the
// outcome goes to the score submit observer on the main thread later, as an answer from a server
// would, and waits for an observer if none is set then.
package com.scoreloop.client.android.ui;

import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.LocalLeaderboard;
import com.scoreloop.client.android.core.model.Session;

public class ScoreloopManager {
	/** Submit outcomes: the score was kept; the score was refused (PopScoreLoop reads 3 so). */
	static final int STATUS_SCORE_KEPT = 1;
	static final int STATUS_SCORE_REFUSED = 3;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private OnScoreSubmitObserver mScoreSubmitObserver = null;

	private boolean mIsOutcomePending = false;
	private int mOutcomeStatus;
	private Exception mOutcomeError;

	private final Runnable mTellOutcome = new Runnable() {
		public void run() {
			if (mIsOutcomePending && mScoreSubmitObserver != null) {
				mIsOutcomePending = false;
				mScoreSubmitObserver.onScoreSubmit(mOutcomeStatus, mOutcomeError);
			}
		}
	};

	ScoreloopManager() {
	}

	/** Submits score for the session's user in mode. */
	public void onGamePlayEnded(Double score, Integer mode) {
		if (LocalLeaderboard.submit(Session.getCurrentSession().getUser(), mode, score)) {
			mOutcomeStatus = STATUS_SCORE_KEPT;
			mOutcomeError = null;
		} else {
			mOutcomeStatus = STATUS_SCORE_REFUSED;
			mOutcomeError = new IllegalArgumentException("no score or mode to submit");
		}
		mIsOutcomePending = true;
		mHandler.post(mTellOutcome);
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		mScoreSubmitObserver = observer;
		if (observer != null && mIsOutcomePending)
			mHandler.post(mTellOutcome);
	}

	/**
	 * The stand-in starts no game play of its own (no challenges), so it never asks the observer;
	 * it is not kept.
	 */
	public void setOnCanStartGamePlayObserver(OnCanStartGamePlayObserver observer) {
	}
}
