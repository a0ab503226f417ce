// Stand-in for Scoreloop's Session, written from what PopScoreLoop uses. There is no sign-in: the
// session's user is the local player of the local leaderboard.
package com.scoreloop.client.android.core.model;

public class Session {
	/** Login under which the local player's scores are kept. */
	static final String LOCAL_LOGIN = "Player";

	private static Session sCurrentSession = null;
	private final User mUser;

	private Session(User user) {
		mUser = user;
	}

	public static Session getCurrentSession() {
		if (sCurrentSession == null)
			sCurrentSession = new Session(new User(LOCAL_LOGIN));
		return sCurrentSession;
	}

	public User getUser() {
		return mUser;
	}
}
