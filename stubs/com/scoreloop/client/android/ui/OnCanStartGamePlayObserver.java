// Stand-in for Scoreloop's OnCanStartGamePlayObserver, written from what SnsApplication implements.
package com.scoreloop.client.android.ui;

public interface OnCanStartGamePlayObserver {
	boolean onCanStartGamePlay();
}
