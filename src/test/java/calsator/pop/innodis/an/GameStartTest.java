package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import calsator.pop.innodis.an.sns.SnsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartTest {
	@Test
	public void startReachesTheTitleAndOneTapTheMainMenu() {
		GameHost host = GameHost.start();
		try {
			assertSame(host.activity, SnsApplication._gs);
			assertEquals(480, Def.DISPLAY_MODE_WIDTH);
			assertEquals(800, Def.DISPLAY_MODE_HEIGHT);

			assertTrue("title", host.until(Def.SHOW_TITLE, 20000));
			// the title takes taps once it has shown for a moment
			host.pump(500);
			host.tap(240, 400);
			assertTrue("main menu", host.until(Def.MAIN_MENU, 10000));

			assertNotNull(host.image().m_pMainMenu.BackGround);
			assertNotNull(host.image().m_pMainMenu.Play.Image);
			host.pump(200);
			assertTrue(host.holder.getFrameCount() > 0);
		} finally {
			host.stop();
		}
	}

	// A multi-finger tap on a 1080x1920 display: a finger lifting while others stay down is
	// released at its own position, so a help tap by the third finger opens help.
	@Test
	public void aFingerOfAMultiFingerTapOpensHelp() {
		GameHost host = GameHost.startToMainMenu(null);
		try {
			Def.DISPLAY_MODE_WIDTH = 1080;
			Def.DISPLAY_MODE_HEIGHT = 1920;
			long down = SystemClock.uptimeMillis();
			int pDown = MotionEvent.ACTION_POINTER_DOWN, pUp = MotionEvent.ACTION_POINTER_UP;
			int at1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, at2 = 2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// fingers 0 and 1 outside every region, finger 2 on the help entry near its foot (which
			// other scale factors than the display's would miss); 1 lifts, then 2 (at index 1), then 0
			fingers(host, down, MotionEvent.ACTION_DOWN, 0, 40, 600);
			fingers(host, down, pDown | at1, 0, 40, 600, 1, 40, 600);
			fingers(host, down, pDown | at2, 0, 40, 600, 1, 40, 600, 2, 160, 345);
			fingers(host, down, pUp | at1, 0, 40, 600, 1, 40, 600, 2, 160, 345);
			fingers(host, down, pUp | at1, 0, 40, 600, 2, 160, 345);
			fingers(host, down, MotionEvent.ACTION_UP, 0, 40, 600);
			host.await(() -> host.data().m_PopUpWindow[0].Type == 13, 5000);
		} finally {
			Def.DISPLAY_MODE_WIDTH = 480;
			Def.DISPLAY_MODE_HEIGHT = 800;
			host.stop();
		}
	}

	/** Sends one event of fingers given as (id, x, y) in the layout, on a 1080x1920 screen. */
	private static void fingers(GameHost host, long down, int action, int... f) {
		int n = f.length / 3;
		MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			p[i] = new MotionEvent.PointerProperties();
			p[i].id = f[3 * i];
			p[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			c[i] = new MotionEvent.PointerCoords();
			c[i].x = f[3 * i + 1] * 2.25f;
			c[i].y = f[3 * i + 2] * 2.4f;
		}
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
		host.core.dispatchTouchEvent(e);
		e.recycle();
		host.pump(30);
	}
}
