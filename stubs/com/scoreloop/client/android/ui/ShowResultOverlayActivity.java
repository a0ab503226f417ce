// Stand-in for Scoreloop's result overlay (shown after a score is submitted), which PopScoreLoop starts with
// startActivityForResult. Nothing is shown: it hands RESULT_OK back at once.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class ShowResultOverlayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK);
		finish();
	}
}
