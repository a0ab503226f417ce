// Stand-in for Scoreloop's RequestController, written from what PopScoreLoop uses: a request to the
// local leaderboard that tells its observer when it is answered.
package com.scoreloop.client.android.core.controller;

public abstract class RequestController {
	private final RequestControllerObserver mObserver;

	RequestController(RequestControllerObserver observer) {
		mObserver = observer;
	}

	RequestControllerObserver getObserver() {
		return mObserver;
	}
}
