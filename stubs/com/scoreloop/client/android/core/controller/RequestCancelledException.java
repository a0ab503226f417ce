// Stand-in for Scoreloop's RequestCancelledException, which PopScoreLoop tells apart from other
// request failures. The local leaderboard's requests are never cancelled, so nothing throws it.
package com.scoreloop.client.android.core.controller;

public class RequestCancelledException extends Exception {
	private static final long serialVersionUID = 1L;
}
