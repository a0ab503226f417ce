package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stage select, the tutorial and prologue (its drums and its skip button), the
 * army table (slots, the shop cell, guardians, its menu) and play, each run
 * from the start command through GameStart with touches in the 480x800 layout. Where the game
 * would take long in real time (monsters walk 30 px/s) the test moves spawned monsters on and
 * lowers their HP in GameData, and says so at the spot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageFlowTest {

	private GameHost h;

	@After
	public void stop() {
		if (h != null) h.stop();
	}

	/** Starts the game and leaves the title for the main menu. */
	private GameData toMainMenu() {
		h = GameHost.startToMainMenu(null);
		return h.data();
	}

	/**
	 * The game thread handles a touch slot outside the touch lock and frees it only after the
	 * screen it opens has loaded; a touch sent before that lands in the old slot and is lost. So
	 * every touch waits for the slots and the loading page to be free.
	 */
	private void settle() {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			boolean free = h.data().m_nIsLoading == 0;
			for (int i = 0; i < 5; i++) if (h.data().m_ClickPosition[i].State != 0) free = false;
			if (free) break;
			h.pump(20);
		}
		h.pump(100);
	}

	/**
	 * True once the game thread has seen every held press (a slot's isClickDown is set when its
	 * press is handled). The army table handles presses, not releases, so a release sent before
	 * the thread's next pass would lose the press.
	 */
	private boolean pressesSeen() {
		for (int i = 0; i < 5; i++)
			if (h.data().m_ClickPosition[i].State != 0 && h.data().m_ClickPosition[i].isClickDown == 0) return false;
		return true;
	}

	private boolean slotsFree() {
		for (int i = 0; i < 5; i++) if (h.data().m_ClickPosition[i].State != 0) return false;
		return true;
	}

	/** Presses at (x1,y1), waits for the press to be handled, moves to (x2,y2), releases. */
	private void touch(int x1, int y1, int x2, int y2) {
		settle();
		long down = SystemClock.uptimeMillis();
		h.touch(MotionEvent.ACTION_DOWN, x1, y1, down);
		h.waitFor(this::pressesSeen, 5000);
		h.pump(30);
		if (x1 != x2 || y1 != y2) {
			for (int i = 1; i <= 10; i++) {
				h.touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, down);
				h.pump(20);
			}
		}
		h.touch(MotionEvent.ACTION_UP, x2, y2, down);
		h.waitFor(this::slotsFree, 5000);
		h.pump(20);
	}

	private void tap(int x, int y) {
		touch(x, y, x, y);
	}

	private void drag(int x1, int y1, int x2, int y2) {
		touch(x1, y1, x2, y2);
	}

	private boolean tutorialStep(final int step, long ms) {
		return h.waitFor(() -> h.data().m_nIsTutorial == step, ms);
	}

	private String slots() {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < 6; i++)
			b.append(h.data().m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier).append('/')
					.append(h.data().m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum).append(' ');
		return b.toString().trim();
	}

	private int unitsOnMap() {
		int n = 0;
		for (int i = 0; i < h.data().m_BlockInfo.length; i++)
			for (int j = 0; j < h.data().m_BlockInfo[i].MapArmy.length; j++)
				if (h.data().m_BlockInfo[i].MapArmy[j].Tier > 0) n++;
		return n;
	}

	/**
	 * Drives a running stage faster than real time: the wave bar is run down, spawned monsters
	 * waiting to enter come at once, those on the map are moved on to y (map coordinates) and,
	 * if weak, left with 1 HP.
	 */
	private void hurryMonsters(int y, boolean weak) {
		GameData d = h.data();
		if (d.m_GamePlayInfo.WaveTimeRun == 1 && d.m_GamePlayInfo.WaveBar.Now > 100) d.m_GamePlayInfo.WaveBar.Now = 100;
		for (int i = 0; i < d.m_MapMonsterInfo.length; i++) {
			if (d.m_MapMonsterInfo[i].Type <= 0) continue;
			if (d.m_MapMonsterInfo[i].nY == 0 && d.m_MapMonsterInfo[i].AniTime < -1) d.m_MapMonsterInfo[i].AniTime = -1;
			if (d.m_MapMonsterInfo[i].nY > 0 && d.m_MapMonsterInfo[i].nY < y) d.m_MapMonsterInfo[i].nY = y;
			if (weak && d.m_MapMonsterInfo[i].NowHp > 1) d.m_MapMonsterInfo[i].NowHp = 1;
		}
	}

	/** From the main menu with a record on stage 1: Play, wait out stage select's guard time. */
	private void toStageSelect() {
		h.data().m_StageRunInfo[0].HighScore[0] = 100;
		tap(314, 365);
		assertTrue("stage select", h.until(7200, 10000));
		h.pump(1100);
	}

	// Stage select
	@Test
	public void stageSelectSetsDifficultyChoosesConstellationsAndOpensTheArmyTable() {
		GameData d = toMainMenu();
		// Constellation 1 cleared but for stage 2, so constellation 2 can be chosen and stage 2
		// is still a first play.
		for (int i = 0; i < 5; i++) d.m_StageRunInfo[i].HighScore[0] = i == 1 ? 0 : 100;

		// The main menu's constellation region opens constellation select (7350).
		tap(280, 520);
		assertTrue("constellation select from the menu", h.until(7350, 10000));
		tap(360, 380);
		assertTrue(h.waitFor(() -> h.state() == 7200 && h.data().m_StageSelectInfo.Constellation == 2, 10000));
		h.pump(1100);

		// Stage select's constellation button opens 7300; constellation 1 is chosen there.
		tap(30, 580);
		assertTrue("constellation select from stage select", h.until(7300, 10000));
		tap(340, 160);
		assertTrue(h.waitFor(() -> h.state() == 7200 && h.data().m_StageSelectInfo.Constellation == 1, 10000));
		h.pump(1100);

		tap(30, 440);
		assertEquals(3, d.m_GamePlayInfo.LevelOfDifficulty);
		tap(30, 320);
		assertEquals(2, d.m_GamePlayInfo.LevelOfDifficulty);

		// Back returns to the menu and saves the stage records.
		File save = new File(h.activity.getFilesDir(), "gp_sr_if.dat");
		save.delete();
		tap(40, 70);
		assertTrue("back to the menu", h.until(Def.MAIN_MENU, 10000));
		assertTrue("gp_sr_if.dat saved", save.exists());

		// Play again: a symbol selects stage 2, a second tap on it opens its army table, which
		// a first play of stage 2 passes straight into its skill tutorial.
		tap(314, 365);
		assertTrue(h.until(7200, 10000));
		h.pump(1100);
		tap(222, 256);
		assertEquals(2, d.m_StageSelectInfo.Select_Stage);
		tap(222, 256);
		// the army table passes on at once, so a slowed test may see only the states after it
		assertTrue("army table", h.waitFor(() -> h.state() == 500 || h.state() == 600 || h.state() == 1100, 10000));
		assertEquals(1, d.m_GamePlayInfo.Constellation);
		assertEquals(2, d.m_GamePlayInfo.StageNum);
		assertEquals(2, d.m_GamePlayInfo.LevelOfDifficulty);
		assertTrue("skill tutorial", h.until(1100, 10000));
		assertEquals(1101, d.m_nIsTutorial);
	}

	// Tutorial and prologue
	@Test
	public void firstPlayRunsTheTutorialThenThePrologueThenStageSelect() {
		final GameData d = toMainMenu();
		tap(314, 365);
		assertTrue("tutorial stage", h.until(1100, 15000));
		assertEquals(1, d.m_nIsTutorial);
		assertEquals(6, d.m_GamePlayInfo.StageNum);

		tap(205, 600);
		assertTrue(tutorialStep(2, 5000));
		// Step 2 scrolls the map after 5 s of showing it; the test starts the scroll at once.
		d.m_TutorialInfo.AniTime = 5001;
		assertTrue(tutorialStep(3, 15000));
		tap(205, 600);
		assertTrue(tutorialStep(4, 5000));

		// Placing: the left unit into the left column, then the right one into the middle.
		int stars = d.m_GamePlayInfo.RetentionStar;
		drag(50, 290, 150, 520);
		assertTrue(tutorialStep(7, 5000));
		assertEquals(stars - d.m_BasicArmyInfo[0][0][0].Bye, d.m_GamePlayInfo.RetentionStar);
		tap(205, 600);
		assertTrue(tutorialStep(8, 5000));
		drag(50, 290, 220, 520);
		assertTrue(tutorialStep(10, 5000));
		tap(205, 600);
		assertTrue(tutorialStep(11, 5000));

		// Step 11 is the tutorial's wave; its monsters are moved up to the units and weakened.
		assertTrue("tutorial wave cleared", h.waitFor(() -> {
			hurryMonsters(450, true);
			return d.m_nIsTutorial == 12;
		}, 30000));

		// Sell/upgrade steps: open the unit's buttons, upgrade, then sell.
		tap(205, 600);
		assertTrue(tutorialStep(13, 5000));
		tap(150, 525);
		assertTrue(tutorialStep(19, 5000));
		stars = d.m_GamePlayInfo.RetentionStar;
		tap(150, 590);
		assertTrue(d.m_GamePlayInfo.RetentionStar < stars);
		assertTrue(tutorialStep(16, 5000));
		stars = d.m_GamePlayInfo.RetentionStar;
		tap(150, 450);
		assertTrue(tutorialStep(23, 5000));
		assertTrue(d.m_GamePlayInfo.RetentionStar > stars);

		// Its end leads into the prologue: pages 300 and 301, then the drums (302).
		tap(205, 600);
		assertTrue("prologue", h.until(300, 5000));
		assertEquals(0, d.m_nIsTutorial);
		h.pump(600);
		tap(240, 400);
		assertTrue(h.until(301, 5000));
		h.pump(600);
		tap(240, 400);
		assertTrue(h.until(302, 5000));
		tap(260, 250);
		tap(260, 250);
		assertTrue("stage select after the drums", h.until(7200, 10000));
		assertEquals(1, d.m_StageSelectInfo.Constellation);
	}

	// The prologue's skip button
	@Test
	public void theProloguesSkipButtonLeadsToStageSelect() {
		final GameData d = toMainMenu();
		tap(314, 365);
		assertTrue("tutorial stage", h.until(1100, 15000));
		assertEquals(1, d.m_nIsTutorial);
		// The tutorial's steps are run by the test above; this one starts at its last step (23),
		// whose continue button calls Tutorial_End_Stage_Select_Start and so opens the prologue.
		d.m_nIsTutorial = 23;
		tap(205, 600);
		assertTrue("prologue", h.until(300, 5000));

		// Skip (403-480, 665-800) leaves from page 300, passing over page 301 and the drums (302).
		final boolean[] paged = { false };
		tap(440, 750);
		assertTrue("stage select after skip", h.waitFor(() -> {
			if (h.state() == 301 || h.state() == 302) paged[0] = true;
			return h.state() == 7200;
		}, 10000));
		assertFalse(paged[0]);
		assertEquals(0, d.m_PrologDrums.Left_Run + d.m_PrologDrums.Right_Run);
		assertEquals(1, d.m_StageSelectInfo.Constellation);
	}

	// Army table
	@Test
	public void armyTableFillsSwapsAndEmptiesSlotsAndOkStartsTheStage() {
		final GameData d = toMainMenu();
		toStageSelect();
		tap(160, 141);
		tap(40, 720);
		assertTrue("army table", h.until(500, 10000));
		h.pump(500);
		assertEquals("0/0 0/0 0/0 0/0 0/0 0/0", slots());

		// The locked Red Scorpion cell (tier 3, army 5: x 209-289, y 527-612) is a shop cell; a
		// touch on it does nothing until the shop offers it.
		assertEquals(2, d.m_nArmyIsAvailable[2][4]);
		tap(249, 570);
		h.frames(2);
		assertEquals(500, h.state());
		// The offer, as the stage result sets it once constellation 3's stage 8 is cleared
		// (bUseItem_Scorpion, and the shop's seventh item).
		d.m_ItemShopSelectInfo.bUseItem_Scorpion = true;
		d.m_ItemShopSelectInfo.ItemShop_ItemCount = 7;
		tap(249, 570);
		assertTrue("item shop", h.until(7450, 10000));
		assertEquals(6, d.m_ItemShopSelectInfo.Current_Select_Item);
		assertEquals(500, d.m_ItemShopSelectInfo.Prev_GameStage);
		tap(443, 750);
		assertTrue("back to the table", h.until(500, 10000));

		// Guardian 2 (button at 249,638), owned as its purchase (Buy_Stoney_Guardian) sets it: a
		// touch chooses it and opens its info window, which takes every touch until its close
		// button (320-373, 569-622) shuts it.
		d.Init_Guardian_Info(2);
		d.mGuardianInfoAry[2].IsGet = 1;
		assertEquals(0, d.mGuardianNo);
		tap(287, 676);
		assertEquals(2, d.mGuardianNo);
		assertTrue(d.m_UIbottomUserArmyInfo.bGuardWinShow2);
		assertEquals(3, d.m_UIbottomUserArmyInfo.nSelectGuardian);
		tap(409, 314);
		assertEquals(1, d.m_UIbottomUserArmyInfo.Table_Army_ArmyNum);
		tap(346, 595);
		assertFalse(d.m_UIbottomUserArmyInfo.bGuardWinShow2);
		assertFalse(d.m_UIbottomUserArmyInfo.bGuardWinUse2);
		assertEquals(2, d.mGuardianNo);

		// The menu (0-60, 0-135): its third button closes it.
		tap(30, 60);
		assertTrue("menu", h.waitFor(() -> d.m_nIsMenuPopUpRun == 1 && d.m_PopUpWindow[0].Type == 7, 5000));
		tap(320, 400);
		assertTrue("menu closed", h.waitFor(() -> d.m_nIsMenuPopUpRun == 0, 5000));
		assertEquals(500, h.state());
		// Its second button opens the options (popup 8) over it; OK returns to the menu.
		tap(30, 60);
		assertTrue("menu", h.waitFor(() -> d.m_nIsMenuPopUpRun == 1 && d.m_PopUpWindow[0].Type == 7, 5000));
		tap(225, 400);
		assertTrue("options", h.waitFor(() -> d.m_PopUpWindow[1].Type == 8, 5000));
		tap(154, 320);
		assertTrue("options closed", h.waitFor(() -> d.m_PopUpWindow[1].Type == 0 && d.m_PopUpWindow[0].IsSubPopUp == 0, 5000));
		// Its first button leaves for stage select, on constellation 1.
		tap(130, 400);
		assertTrue("stage select", h.until(7200, 10000));
		assertEquals(1, d.m_StageSelectInfo.Constellation);
		assertEquals(0, d.m_nIsMenuPopUpRun);
		h.pump(1100);
		tap(160, 141);
		tap(40, 720);
		assertTrue("army table again", h.until(500, 10000));
		h.pump(500);

		// Table cells: tier columns from the right at x 369, army rows from y 187.
		drag(409, 229, 50, 290);
		drag(409, 314, 50, 376);
		assertEquals("1/1 1/2 0/0 0/0 0/0 0/0", slots());
		drag(50, 290, 50, 376);
		assertEquals("1/2 1/1 0/0 0/0 0/0 0/0", slots());
		drag(50, 376, 300, 100);
		assertEquals("1/2 0/0 0/0 0/0 0/0 0/0", slots());

		tap(167, 720);
		assertTrue("loading", h.waitFor(() -> h.state() == 600 || h.state() == 1100, 10000));
		assertTrue("play", h.until(1100, 15000));
		assertEquals(1, d.m_GamePlayInfo.StageNum);
		assertEquals(0, d.m_nIsTutorial);
		assertEquals(1, d.m_UIbottomUserArmyInfo.UseArmyInfo[0].Tier);
		assertEquals(2, d.m_UIbottomUserArmyInfo.UseArmyInfo[0].ArmyNum);
		assertEquals(2, d.mGuardianNo);
	}

	/** Stage 1 with a melee unit in slot 0 and an archer in slot 1, playing. */
	private GameData toStageOne() {
		GameData d = toMainMenu();
		toStageSelect();
		tap(160, 141);
		tap(40, 720);
		assertTrue("army table", h.until(500, 10000));
		drag(409, 229, 50, 290);
		drag(409, 314, 50, 376);
		tap(167, 720);
		assertTrue("play", h.until(1100, 15000));
		h.pump(1000);
		return d;
	}

	// Play: placing, fighting, clearing
	@Test
	public void placedUnitsKillTheWavesAndClearTheStage() {
		final GameData d = toStageOne();
		assertEquals(200, d.m_GamePlayInfo.RetentionStar);
		assertEquals(10, d.m_AteaTowerInfo.Now_Hp);

		// A mistake: picking a unit without enough stars shows the shortage and places nothing.
		d.m_GamePlayInfo.RetentionStar = 10;
		drag(50, 290, 150, 560);
		assertEquals(0, unitsOnMap());
		assertEquals(10, d.m_GamePlayInfo.RetentionStar);
		assertTrue(d.m_ShotOfMoneyAniTime[0] > 0);

		d.m_GamePlayInfo.RetentionStar = 200;
		drag(50, 290, 150, 560);
		assertTrue(h.waitFor(() -> unitsOnMap() == 1, 2000));
		assertEquals(150, d.m_GamePlayInfo.RetentionStar);
		drag(50, 376, 220, 560);
		assertTrue(h.waitFor(() -> unitsOnMap() == 2, 2000));
		assertEquals(80, d.m_GamePlayInfo.RetentionStar);

		// Dragging on the map scrolls it.
		drag(300, 600, 300, 300);
		assertTrue(d.m_nShowMapTop > 0);
		drag(300, 300, 300, 700);
		assertEquals(0, d.m_nShowMapTop);

		// The waves come; the monsters are moved up to the units and weakened (12 monsters at
		// 30 px/s would take minutes), and the units kill them all.
		assertTrue("waves spawn", h.waitFor(() -> {
			hurryMonsters(520, true);
			return d.m_GamePlayInfo.WaveNum >= 1;
		}, 10000));
		assertTrue("all killed", h.waitFor(() -> {
			hurryMonsters(520, true);
			return d.m_GamePlayInfo.TotalMonNum <= 0;
		}, 40000));

		// The last kill drops the wave's card, stage 1's "Normal skill_01" (user skill 1);
		// picking it up makes that skill available and clears the stage.
		assertTrue("card", h.waitFor(() -> d.m_ArmyCardInfo.State == 2, 15000));
		assertEquals(1000, d.m_ArmyCardInfo.Tier);
		assertEquals(1, d.m_ArmyCardInfo.ArmyNum);
		assertEquals(0, d.m_GamePlayInfo.IsUserSkillAvailable[0]);
		tap(d.m_ArmyCardInfo.nX + 5, d.m_ArmyCardInfo.nY - d.m_nShowMapTop);
		assertTrue("stage result", h.until(7100, 15000));
		assertEquals(1, d.m_GamePlayInfo.IsUserSkillAvailable[0]);
		int level = d.m_GamePlayInfo.LevelOfDifficulty - 1;
		assertTrue(d.m_StageRunInfo[0].RunScore[level] > 0);
		assertEquals(Math.max(100, d.m_StageRunInfo[0].RunScore[level]), d.m_StageRunInfo[0].HighScore[level]);
		assertTrue(d.m_GamePlayInfo.Grade > 0);
	}

	// Play: losing with nothing placed
	@Test
	public void withNothingPlacedTheMonstersReachTheEndAndTheStageIsLost() {
		final GameData d = toStageOne();
		// Spawned monsters are moved on close to the end line.
		final int y = d.m_nEndLinePosition - 20;
		assertTrue("game over", h.waitFor(() -> {
			hurryMonsters(y, false);
			return h.state() == 8000;
		}, 30000));
		assertEquals(0, unitsOnMap());
	}
}
