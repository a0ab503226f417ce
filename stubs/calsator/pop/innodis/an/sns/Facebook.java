// Stand-in for the Facebook SDK's Facebook class, written from what PopScoreLoop and
// PopFacebookEvent use. The session is a local user signed in by LoginButton or restored by
// SessionStore. A "stream.publish" dialog by a signed-in user records the post in the app's private
// preferences "facebook_wall" (key: the post id "<user id>_<number>", value: the dialog parameters
// and the app id as JSON) and hands the listener that "post_id"; any other dialog, or no signed-in
// user, hands it no "post_id". The listener is called on the main thread.
package calsator.pop.innodis.an.sns;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {
	private final String mAppId;
	/** The signed-in local user (set by LoginButton and SessionStore); null when none. */
	String mUserId = null;
	String mUserName = null;

	public Facebook(String appId) {
		mAppId = appId;
	}

	public boolean isSessionValid() {
		return mUserId != null;
	}

	public void dialog(Context context, String action, Bundle parameters, final BaseDialogListener listener) {
		final Bundle values = new Bundle();
		if (isSessionValid() && "stream.publish".equals(action)) {
			SharedPreferences wall = context.getSharedPreferences("facebook_wall", Context.MODE_PRIVATE);
			String postId = mUserId + "_" + (wall.getAll().size() + 1);
			try {
				JSONObject post = new JSONObject();
				post.put("app_id", mAppId);
				for (String key : parameters.keySet())
					post.put(key, parameters.getString(key));
				wall.edit().putString(postId, post.toString()).commit();
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			values.putString("post_id", postId);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(values);
			}
		});
	}
}
