// Stand-in for the Facebook SDK sample's LoginButton, written from what PopScoreLoop and
// PopFacebookEvent use. It is no view and opens no sign-in window: loginwindow() signs in a local
// user, keeps it (SessionStore) and then, on the main thread, tells the auth listeners
// (SessionEvents).
package calsator.pop.innodis.an.sns;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class LoginButton {
	/** Name of the local user that loginwindow() signs in. */
	static final String LOCAL_USER_NAME = "Local user";

	private final Context mContext;
	private Facebook mFacebook = null;

	public LoginButton(Context context) {
		mContext = context;
	}

	/** activity is not needed: no window is opened. */
	public void init(Activity activity, Facebook facebook) {
		mFacebook = facebook;
	}

	public void loginwindow() {
		mFacebook.mUserId = String.valueOf(1 + new Random().nextInt(Integer.MAX_VALUE - 1));
		mFacebook.mUserName = LOCAL_USER_NAME;
		SessionStore.save(mFacebook, mContext);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				SessionEvents.onLoginSuccess();
			}
		});
	}
}
