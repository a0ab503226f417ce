package calsator.pop.innodis.an;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Gives a SurfaceView a display under Robolectric, whose own holder hands out no canvas: this
 * holder's lockCanvas draws on a 480x800 bitmap and unlockCanvasAndPost keeps a copy of the last
 * frame posted. Needs @GraphicsMode(NATIVE) for real drawing.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurfaceView extends ShadowSurfaceView {

	private final FrameHolder holder = new FrameHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static class FrameHolder implements SurfaceHolder {
		public static final int WIDTH = 480;
		public static final int HEIGHT = 800;

		private final Set<Callback> callbacks = new CopyOnWriteArraySet<Callback>();
		private Bitmap back = null;
		private final int[] last = new int[WIDTH * HEIGHT];
		private volatile int frames = 0;

		/** Tells the callbacks (the GameCore) that the surface exists, as Android would. */
		public void create() {
			for (Callback c : callbacks) {
				c.surfaceCreated(this);
				c.surfaceChanged(this, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
			}
		}

		/** Frames posted so far. */
		public int getFrameCount() {
			return frames;
		}

		/** A copy of the last frame posted (black before the first). */
		public Bitmap getLastFrame() {
			synchronized (last) {
				return Bitmap.createBitmap(last, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
			}
		}

		@Override public void addCallback(Callback callback) { callbacks.add(callback); }
		@Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) {}
		@Override public void setFixedSize(int width, int height) {}
		@Override public void setSizeFromLayout() {}
		@Override public void setFormat(int format) {}
		@Override public void setKeepScreenOn(boolean screenOn) {}

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public synchronized Canvas lockCanvas(Rect dirty) {
			if (back == null) back = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
			return new Canvas(back);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			synchronized (last) {
				back.getPixels(last, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
			}
			frames++;
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, WIDTH, HEIGHT);
		}

		@Override
		public Surface getSurface() {
			return null;
		}
	}
}
