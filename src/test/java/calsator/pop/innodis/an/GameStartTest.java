package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
}
