package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The front-end jobs, each run from the start through GameStart: the main menu's music and ad
 * banner, options, reset, help/About, rank and quit (the world ranking and the notices are in
 * SnsTest). Coordinates are in the 480x800 layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrontEndTest {
	private GameHost host = null;

	@After
	public void tearDown() throws InterruptedException {
		if (host != null) host.stop();
	}

	private GameData data() {
		return host.data();
	}

	private GameImage image() {
		return host.image();
	}

	private GameSound sound() {
		return host.core.mThread.m_DGSound;
	}

	private float bgmVolume() {
		return shadowOf(sound().m_pBgmSound).getLeftVolume();
	}

	private int[] readOptionFile() throws IOException {
		File f = new File(host.activity.getFilesDir(), "sd_op_if.dat");
		DataInputStream in = new DataInputStream(new FileInputStream(f));
		try {
			return new int[] { in.readInt(), in.readInt() };
		} finally {
			in.close();
		}
	}

	// Leaving the title starts the menu music and shows the ad banner (the way to the main menu
	// itself is GameStartTest's); a tap outside every region changes nothing.
	@Test
	public void mainMenuPlaysItsMusicAndShowsTheAdBanner() {
		host = GameHost.startToMainMenu(null);
		assertEquals(4, sound().mBgmNo);
		host.await(() -> sound().m_pBgmSound != null && sound().m_pBgmSound.isPlaying(), 5000);
		host.await(() -> host.activity.mAdView.getVisibility() == View.VISIBLE, 5000);

		host.tapHandled(40, 600);		// outside every region: nothing happens
		host.pump(700);
		assertEquals(Def.MAIN_MENU, host.state());
		assertEquals(0, data().m_nSelectedMainMenu);
		assertEquals(0, data().m_PopUpWindow[0].Type);
	}

	// Options: on/off marks, OK keeps and saves them and a new start reads them back; Cancel and
	// X drop the change; back does nothing while the popup is open.
	@Test
	public void optionsOkKeepsAndSavesCancelAndCloseDropTheChange() throws Exception {
		host = GameHost.startToMainMenu(null);
		assertEquals(1, sound().m_nVolume);
		assertEquals(1, sound().m_nIsVibration);

		host.tapHandled(320, 200);		// option entry
		host.await(() -> data().m_PopUpWindow[0].Type == 3, 5000);
		assertEquals(1, data().m_popUpOptionInfo.Volume);
		host.back();			// no quit popup over an open popup
		host.frames(2);
		assertEquals(3, data().m_PopUpWindow[0].Type);
		host.tapHandled(300, 500);		// volume off: the music goes silent at once
		assertEquals(0f, bgmVolume(), 0f);
		host.tapHandled(255, 500);		// vibration off
		assertEquals(0, data().m_popUpOptionInfo.Volume);
		assertEquals(0, data().m_popUpOptionInfo.IsVibration);
		host.tapHandled(154, 320);		// OK
		host.await(() -> data().m_PopUpWindow[0].Type == 0, 5000);
		assertEquals(0, sound().m_nVolume);
		assertEquals(0, sound().m_nIsVibration);
		assertEquals(0, data().m_nSelectedMainMenu);
		int[] saved = readOptionFile();
		assertEquals(0, saved[0]);
		assertEquals(0, saved[1]);

		// Cancel, then X, each after turning both on: nothing changes
		int[][] closers = { { 154, 480 }, { 368, 615 } };
		for (int[] at : closers) {
			host.tapHandled(320, 200);
			host.await(() -> data().m_PopUpWindow[0].Type == 3, 5000);
			host.tapHandled(300, 390);		// volume on
			host.tapHandled(255, 390);		// vibration on
			assertEquals(1, data().m_popUpOptionInfo.Volume);
			assertEquals(1f, bgmVolume(), 0f);
			host.tapHandled(at[0], at[1]);
			host.await(() -> data().m_PopUpWindow[0].Type == 0, 5000);
			assertEquals(0f, bgmVolume(), 0f);
			assertEquals(0, sound().m_nVolume);
			assertEquals(0, sound().m_nIsVibration);
		}
		assertEquals(0, readOptionFile()[0]);

		// a new start reads them back
		host.stop();
		host = GameHost.start();
		assertTrue(host.until(Def.SHOW_TITLE, 20000));
		assertEquals(0, sound().m_nVolume);
		assertEquals(0, sound().m_nIsVibration);
	}

	// Options in game: the army table's menu (popup 7) opens options as popup 8, whose OK keeps
	// and saves.
	@Test
	public void optionsInGameThroughTheMenu() throws IOException {
		host = GameHost.startToMainMenu(null);
		data().m_StageRunInfo[0].HighScore[0] = 100;	// stage 1 cleared: play goes to stage select
		host.tapHandled(314, 365);
		assertTrue("stage select", host.until(Def.GAME_STAGE_SELECT, 10000));
		host.await(() -> image().m_nShowSumTick >= 1000, 5000);	// start waits a second
		host.tapHandled(40, 730);		// start
		assertTrue("army table", host.until(500, 10000));
		host.await(() -> data().m_nIsLoading == 0, 5000);
		host.tapHandled(30, 60);		// menu
		host.await(() -> data().m_PopUpWindow[0].Type == 7, 5000);
		host.tapHandled(225, 400);		// options
		host.await(() -> data().m_PopUpWindow[1].Type == 8, 5000);
		assertEquals(1, data().m_popUpOptionInfo.Volume);
		host.tapHandled(290, 500);		// volume off
		host.tapHandled(230, 500);		// vibration off
		host.tapHandled(154, 320);		// OK
		host.await(() -> data().m_PopUpWindow[1].Type == 0, 5000);
		assertEquals(0, sound().m_nVolume);
		assertEquals(0, sound().m_nIsVibration);
		assertEquals(0, readOptionFile()[0]);
		assertEquals(7, data().m_PopUpWindow[0].Type);	// back in the menu
		assertEquals(500, host.state());
	}

	// Reset all progress: the reset button, its confirm popup (10), then OK.
	@Test
	public void resetClearsTheStageRecordsAndDeletesTheirFile() {
		host = GameHost.startToMainMenu(null);
		data().m_StageRunInfo[0].HighScore[0] = 1200;
		data().m_StageRunInfo[3].HighScore[2] = 800;
		assertFalse(data().Save_GamePlay_And_StageRun_Info());
		File records = new File(host.activity.getFilesDir(), "gp_sr_if.dat");
		assertTrue(records.exists());

		host.tapHandled(320, 200);
		host.await(() -> data().m_PopUpWindow[0].Type == 3, 5000);
		host.tapHandled(212, 390);		// reset
		assertEquals(10, data().m_PopUpWindow[1].Type);
		assertEquals(1, data().m_PopUpWindow[0].IsSubPopUp);
		host.tapHandled(154, 320);		// confirm OK
		host.await(() -> data().m_PopUpWindow[1].Type == 0, 5000);
		assertEquals(1, data().m_popUpOptionInfo.IsDataReSet);
		assertEquals(1200, data().m_StageRunInfo[0].HighScore[0]);	// nothing cleared before OK
		host.tapHandled(154, 320);		// option OK
		host.await(() -> data().m_PopUpWindow[0].Type == 0, 5000);
		assertEquals(0, data().m_StageRunInfo[0].HighScore[0]);
		assertEquals(0, data().m_StageRunInfo[3].HighScore[2]);
		assertFalse(records.exists());
	}

	// Help: tabs and pages, About opens and closes, close.
	@Test
	public void helpTabsPagesAndAbout() {
		host = GameHost.startToMainMenu(null);
		host.tapHandled(160, 290);		// help entry
		host.await(() -> data().m_PopUpWindow[0].Type == 13, 5000);	// after the menu delay
		assertEquals(2, image().mHelpImage.mTabNo);

		host.tapHandled(435, 350);		// tab 0
		assertEquals(0, image().mHelpImage.mTabNo);
		host.tapHandled(235, 735);		// next
		host.await(() -> image().mHelpImage.mPageNoAry[0] == 1, 5000);
		host.tapHandled(235, 735);
		host.await(() -> image().mHelpImage.mPageNoAry[0] == 2, 5000);
		host.tapHandled(235, 65);		// previous
		host.await(() -> image().mHelpImage.mPageNoAry[0] == 1, 5000);
		host.tapHandled(435, 520);		// tab 1 keeps its own page
		assertEquals(1, image().mHelpImage.mTabNo);
		assertEquals(0, image().mHelpImage.mPageNoAry[1]);

		host.tapHandled(55, 740);		// About
		host.await(() -> data().m_PopUpWindow[1].Type == 12, 5000);
		assertEquals(1, data().m_PopUpWindow[0].IsSubPopUp);
		host.tapHandled(235, 735);		// next is behind About: no page change
		host.pump(200);
		assertEquals(0, image().mHelpImage.mPageNoAry[1]);
		host.tapHandled(368, 615);		// close About
		host.await(() -> data().m_PopUpWindow[1].Type == 0, 5000);
		assertEquals(0, data().m_PopUpWindow[0].IsSubPopUp);
		assertEquals(13, data().m_PopUpWindow[0].Type);

		host.tapHandled(440, 740);		// close help
		host.await(() -> data().m_PopUpWindow[0].Type == 0, 5000);
		assertEquals(0, data().m_nSelectedMainMenu);
	}

	// Rank: tabs and pages, close (the world-rank button is in SnsTest).
	@Test
	public void rankTabsPagesAndClose() {
		host = GameHost.startToMainMenu(null);
		host.tapHandled(160, 140);		// rank entry
		host.await(() -> data().m_PopUpWindow[0].Type == 14, 5000);
		assertEquals(0, data().mRankData.getTabNo());

		host.tapHandled(110, 710);		// page down
		host.await(() -> data().mRankData.getPageNo() == 1, 5000);
		host.tapHandled(430, 550);		// tab 1 starts on its own first page
		assertEquals(1, data().mRankData.getTabNo());
		assertEquals(0, data().mRankData.getPageNo());
		host.tapHandled(320, 710);		// page up on the first page stays there
		host.await(() -> image().mRankImage.mAniTimeBtnUp == 0, 5000);
		assertEquals(0, data().mRankData.getPageNo());
		host.tapHandled(430, 340);		// tab 0 kept its page
		assertEquals(0, data().mRankData.getTabNo());
		assertEquals(1, data().mRankData.getPageNo());
		host.tapHandled(320, 710);
		host.await(() -> data().mRankData.getPageNo() == 0, 5000);

		host.tapHandled(430, 715);		// close
		host.await(() -> data().m_PopUpWindow[0].Type == 0, 5000);
		assertEquals(0, data().m_nSelectedMainMenu);
	}

	// Quit: back at the title opens the quit popup, whose first button ends the game; back on
	// the logo is dropped.
	@Test
	public void backAtTheTitleQuitsThroughTheQuitPopup() {
		host = GameHost.start();
		assertEquals(Def.SHOW_INNODIS_CI, host.state());
		host.back();			// on the logo: dropped
		host.frames(2);
		assertEquals(0, data().m_PopUpWindow[0].Type);
		assertTrue(host.until(Def.SHOW_TITLE, 20000));
		host.back();
		host.await(() -> data().m_PopUpWindow[0].Type == 100, 5000);
		assertEquals(Def.SHOW_TITLE, host.state());
		host.tapHandled(154, 320);
		host.await(host::quit, 5000);
		assertEquals(9000, host.state());
		assertTrue(host.activity.isFinishing());
	}

	// Quit from a popup-free main menu; its close button leaves the game running.
	@Test
	public void backInTheMainMenuQuitsAndTheQuitPopupsCloseKeepsPlaying() {
		host = GameHost.startToMainMenu(null);
		host.back();
		host.await(() -> data().m_PopUpWindow[0].Type == 100, 5000);
		host.tapHandled(368, 615);		// close
		host.await(() -> data().m_PopUpWindow[0].Type == 0, 5000);
		assertEquals(Def.MAIN_MENU, host.state());
		assertFalse(host.quit());

		host.back();
		host.await(() -> data().m_PopUpWindow[0].Type == 100, 5000);
		host.tapHandled(154, 320);
		host.await(host::quit, 5000);
		assertEquals(9000, host.state());
		assertTrue(host.activity.isFinishing());
	}
}
