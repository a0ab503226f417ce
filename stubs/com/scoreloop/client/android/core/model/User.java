// Stand-in for Scoreloop's User, written from what PopScoreLoop uses: a player of the local
// leaderboard, known by its login.
package com.scoreloop.client.android.core.model;

public class User {
	private final String mLogin;

	User(String login) {
		mLogin = login;
	}

	public String getLogin() {
		return mLogin;
	}
}
