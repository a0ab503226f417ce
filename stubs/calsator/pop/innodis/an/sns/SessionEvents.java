// Stand-in for the Facebook SDK sample's SessionEvents, written from what PopScoreLoop and
// PopFacebookEvent use. An auth listener hears the outcome of the next sign-in (LoginButton) and is
// then dropped.
package calsator.pop.innodis.an.sns;

import java.util.ArrayList;

public class SessionEvents {
	private static final ArrayList<AuthListener> sAuthListeners = new ArrayList<AuthListener>();

	public static void addAuthListener(AuthListener listener) {
		sAuthListeners.add(listener);
	}

	/** Called by LoginButton when the local user is signed in. */
	static void onLoginSuccess() {
		AuthListener[] listeners = sAuthListeners.toArray(new AuthListener[0]);
		sAuthListeners.clear();
		for (AuthListener listener : listeners)
			listener.onAuthSucceed();
	}

	public interface AuthListener {
		void onAuthSucceed();

		/** The local sign-in does not fail, so the stand-in never calls this. */
		void onAuthFail(String error);
	}
}
