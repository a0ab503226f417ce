// Stand-in for Scoreloop's OnScoreSubmitObserver, written from what PopScoreLoop implements: it
// hears the outcome of ScoreloopManager.onGamePlayEnded. PopScoreLoop reads status 3 as "not
// accepted".
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
