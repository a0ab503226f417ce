// Stand-in for the Facebook SDK sample's SessionStore, written from what PopScoreLoop and
// PopFacebookEvent use: the signed-in local user is kept in the app's private preferences
// "facebook-session", so a later Facebook session is valid without signing in again.
package calsator.pop.innodis.an.sns;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
	private static final String PREFS_NAME = "facebook-session";

	/** Called by LoginButton after the sign-in. */
	static boolean save(Facebook session, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("user_id", session.mUserId);
		editor.putString("user_name", session.mUserName);
		return editor.commit();
	}

	/** Returns whether a signed-in user was restored. */
	public static boolean restore(Facebook session, Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		session.mUserId = pref.getString("user_id", null);
		session.mUserName = pref.getString("user_name", null);
		return session.isSessionValid();
	}
}
