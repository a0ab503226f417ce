// Stand-in for Scoreloop's post-score overlay, which PopScoreLoop starts with
// startActivityForResult. Nothing is shown: it hands RESULT_OK back at once.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class PostScoreOverlayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK);
		finish();
	}
}
