// Stand-in for the Facebook SDK's Util, written from what PopScoreLoop and PopFacebookEvent use.
package calsator.pop.innodis.an.sns;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
	/** Parses an answer; an answer holding "error" throws FacebookError with its message. */
	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		if (json.has("error"))
			throw new FacebookError(json.getJSONObject("error").getString("message"));
		return json;
	}
}
