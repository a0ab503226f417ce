package calsator.pop.innodis.an.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes the game's drawables. Every image of the game passes through load(); the frames are
 * cut by pixel rectangles in the 480x800 layout, so nothing is scaled for the screen density.
 */
public class BitmapManager {
	private Context mContext;

	public BitmapManager(Context context) {
		mContext = context;
	}

	/**
	 * Returns the decoded drawable, or null when it can't be found or decoded.
	 */
	public Bitmap load(int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		try {
			return BitmapFactory.decodeResource(mContext.getResources(), resId, opts);
		} catch (Exception e) {
			return null;
		}
	}
}
