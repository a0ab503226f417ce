// Stand-in for the Facebook SDK sample's BaseDialogListener, written from what PopScoreLoop and
// PopFacebookEvent use: it hears how a Facebook.dialog ended.
package calsator.pop.innodis.an.sns;

import android.os.Bundle;

public abstract class BaseDialogListener {
	/** values holds "post_id" when a post was made. Called on the main thread. */
	public abstract void onComplete(Bundle values);
}
