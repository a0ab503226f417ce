// Stand-in for Scoreloop's RequestControllerObserver, written from what PopScoreLoop implements:
// it hears how a request to the local leaderboard ended.
package com.scoreloop.client.android.core.controller;

public interface RequestControllerObserver {
	void requestControllerDidFail(RequestController aRequestController, Exception anException);

	void requestControllerDidReceiveResponse(RequestController aRequestController);
}
