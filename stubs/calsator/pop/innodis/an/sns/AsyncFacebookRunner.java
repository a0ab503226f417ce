// Stand-in for the Facebook SDK's AsyncFacebookRunner, written from what PopScoreLoop and
// PopFacebookEvent use. A request is answered on a new thread from the signed-in local user of the
// Facebook session: "me" gives that user as JSON ("id", "name"); any other path, or no signed-in
// user, gives a JSON error that Util.parseJson turns into a FacebookError.
package calsator.pop.innodis.an.sns;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFacebookRunner {
	private final Facebook mFacebook;

	public AsyncFacebookRunner(Facebook facebook) {
		mFacebook = facebook;
	}

	public void request(final String graphPath, final BaseRequestListener listener) {
		new Thread() {
			public void run() {
				listener.onComplete(answer(graphPath), null);
			}
		}.start();
	}

	private String answer(String graphPath) {
		try {
			JSONObject json = new JSONObject();
			if (mFacebook.isSessionValid() && "me".equals(graphPath)) {
				json.put("id", mFacebook.mUserId);
				json.put("name", mFacebook.mUserName);
			} else {
				JSONObject error = new JSONObject();
				error.put("message", mFacebook.isSessionValid() ? "unknown path: " + graphPath : "no signed-in user");
				json.put("error", error);
			}
			return json.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
