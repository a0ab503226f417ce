package calsator.pop.innodis.an;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import calsator.pop.innodis.an.stub.NoticeServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The host's part of running the game under Robolectric, for Play and for tests: it starts
 * GameStart, tells the GameCore its surface exists, keeps the main looper running on real time and
 * sends touches and the back key. A test class using it needs
 * <pre>
 * &#64;RunWith(RobolectricTestRunner.class)
 * &#64;Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
 * &#64;GraphicsMode(GraphicsMode.Mode.NATIVE)
 * </pre>
 * and should call stop() when done. The game's System.exit is turned into the end of the run.
 */
@SuppressWarnings("removal")
public class GameHost {
	/** A 480x800 portrait mdpi display, so Def.DISPLAY_MODE_* is 480x800. */
	public static final String QUALIFIERS = "w480dp-h800dp-port-mdpi";

	public final ActivityController<GameStart> controller;
	public final GameStart activity;
	public final GameCore core;
	public final ShadowGameSurfaceView.FrameHolder holder;
	public final NoticeServer notice;

	private static ExitGuard guard = null;
	private long mLastPump = System.currentTimeMillis();

	/**
	 * Starts the game with no notice: GameStart through setup(), then the surface, so the game
	 * thread runs.
	 */
	public static GameHost start() {
		return start(null);
	}

	/**
	 * Starts the game with the notice stand-in serving noticeFile (a NoticeServer notice file;
	 * null serves nothing new).
	 */
	public static GameHost start(File noticeFile) {
		installExitGuard();
		// The game keeps GameData, GameImage and GameSound as singletons holding the first
		// context; each start gets fresh ones for this test's application.
		clearInstance(GameData.class);
		clearInstance(GameImage.class);
		clearInstance(GameSound.class);
		clearInstance(GameBillingMarket.class);
		// Robolectric's MediaPlayer plays only sources it has media info for; the game's sounds
		// all get an hour of silence. (Its looping players post two events at each loop's end,
		// so a short looping BGM doubles the main looper's queue every loop.)
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));

		// The notice stand-in, before the GameCore is built (its NoticeThread starts in the
		// constructor).
		NoticeServer notice;
		try {
			if (noticeFile == null) {
				noticeFile = File.createTempFile("notice", ".properties");
				noticeFile.deleteOnExit();
			}
			notice = NoticeServer.start(noticeFile);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		Def.NOTICE_BASE_URL = notice.getBaseUrl();

		return new GameHost(notice, Robolectric.buildActivity(GameStart.class).setup());
	}

	private GameHost(NoticeServer notice, ActivityController<GameStart> c) {
		this.notice = notice;
		controller = c;
		activity = c.get();
		core = activity.mGameCore;
		ShadowGameSurfaceView shadow = Shadow.extract(core);
		holder = (ShadowGameSurfaceView.FrameHolder) shadow.getHolder();
		core.mThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				if (!(e instanceof ExitGuard.Exit)) e.printStackTrace();
			}
		});
		holder.create();
	}

	public GameData data() {
		return core.mThread.m_DGData;
	}

	public GameImage image() {
		return core.mThread.m_DGImage;
	}

	public int state() {
		return data().m_nGameState;
	}

	/** True once the game called System.exit or its thread ended. */
	public boolean quit() {
		return guard.exited || !core.mThread.isAlive();
	}

	/** Runs the main looper for ms of real time (the game thread runs meanwhile). */
	public void pump(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			long now = System.currentTimeMillis();
			// The clock moves on with real time; then the tasks due run, a bounded number a pass,
			// since the game thread keeps posting (sound players' events) while they run.
			ShadowLooper looper = shadowOf(Looper.getMainLooper());
			ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, now - mLastPump)));
			mLastPump = now;
			for (int i = 0; i < 500 && !looper.isIdle(); i++) looper.runOneTask();
			if (quit()) return;
			try {
				Thread.sleep(Math.min(10, Math.max(1, end - now)));
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Starts the game (notice file as in start) and leaves the title for the main menu. */
	public static GameHost startToMainMenu(File noticeFile) {
		GameHost host = start(noticeFile);
		host.toMainMenu();
		return host;
	}

	/** Leaves the title for the main menu and waits until the main menu takes touches. */
	public void toMainMenu() {
		if (!until(Def.SHOW_TITLE, 20000)) throw new AssertionError("title");
		pump(500);
		tap(240, 400);
		if (!until(Def.MAIN_MENU, 10000)) throw new AssertionError("main menu");
		// the title's tap is still being handled (images, music) when the state turns 200
		frames(2);
	}

	/** Pumps until cond holds, the game quits or ms pass; returns cond. */
	public boolean waitFor(BooleanSupplier cond, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean() && !quit() && System.currentTimeMillis() < end) pump(20);
		return cond.getAsBoolean();
	}

	/** Waits until n more frames are posted: a touch sent before is then handled. */
	public void frames(int n) {
		int f = holder.getFrameCount();
		if (!waitFor(() -> holder.getFrameCount() >= f + n, 10000) && !quit()) throw new AssertionError("frames");
	}

	/** Waits until cond holds (within ms), then lets the game finish that frame. */
	public void await(BooleanSupplier cond, long ms) {
		if (!waitFor(cond, ms)) throw new AssertionError("condition not reached in " + ms + " ms");
		frames(1);
	}

	/** Taps and waits until the game has handled the tap. */
	public void tapHandled(float x, float y) {
		tap(x, y);
		if (!quit()) frames(2);
	}

	/** Waits up to ms for m_nGameState to be the state; true if it got there. */
	public boolean until(int gameState, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (state() != gameState && !quit() && System.currentTimeMillis() < end) pump(20);
		return state() == gameState;
	}

	/** Sends one touch event to the GameCore; x and y are in the 480x800 layout. */
	public void touch(int action, float x, float y, long downTime) {
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		core.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		hold(x, y, 60);
	}

	/** Presses, waits ms, releases (over 1000 ms is a long press). */
	public void hold(float x, float y, long ms) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y, down);
		pump(ms);
		touch(MotionEvent.ACTION_UP, x, y, down);
		pump(60);
	}

	/** Presses at (x1,y1), moves to (x2,y2) in ten steps over 200 ms, releases. */
	public void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x1, y1, down);
		pump(30);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, down);
			pump(20);
		}
		touch(MotionEvent.ACTION_UP, x2, y2, down);
		pump(60);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		pump(60);
	}

	public Bitmap frame() {
		return holder.getLastFrame();
	}

	/** Ends the game loop (its own exit is caught), waits for the thread, stops the notice. */
	public void stop() {
		try {
			Field run = GameCore.GameThread.class.getDeclaredField("mRun");
			run.setAccessible(true);
			run.setBoolean(core.mThread, false);
			// A thread still running would end later through GameDestroy, finishing the next
			// start's activity and reporting its quit.
			core.mThread.join(30000);
			if (core.mThread.isAlive()) throw new AssertionError("game thread still running");
			notice.stop();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void clearInstance(Class<?> c) {
		try {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void installExitGuard() {
		if (guard == null || System.getSecurityManager() != guard) {
			guard = new ExitGuard();
			System.setSecurityManager(guard);
		}
		guard.exited = false;
	}

	/**
	 * Turns System.exit called from the game's code into an Exit thrown in the caller, so it ends
	 * the game and not the test JVM; any other exit (the test runner's) goes through.
	 */
	static class ExitGuard extends SecurityManager {
		static class Exit extends SecurityException {
			Exit(int status) {
				super("System.exit(" + status + ") by the game");
			}
		}

		volatile boolean exited = false;

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkPermission(Permission perm, Object context) {
		}

		@Override
		public void checkExit(int status) {
			for (StackTraceElement e : new Throwable().getStackTrace()) {
				if (e.getClassName().startsWith("calsator.pop.innodis.an.")
						&& !e.getClassName().startsWith(GameHost.class.getName())) {
					exited = true;
					throw new Exit(status);
				}
			}
		}
	}
}
