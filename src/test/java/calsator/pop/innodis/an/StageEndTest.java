package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import calsator.pop.innodis.an.struct.EVENT_POPUP_GIVEITEM_SELECT_INFO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The in-game menu, the stage result, game over, and the modes locked
 * behind the free build's cap. Each test starts the program through GameStart and plays with
 * touches in the 480x800 layout; the state is read back from GameData, GameImage and GameSound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageEndTest {
	private GameHost host;

	@After
	public void stop() {
		if (host != null) host.stop();
	}

	private GameData d() {
		return host.data();
	}

	/** Runs change while the game loop does no update or draw pass (the loop skips both while not in the foreground). */
	private void paused(Runnable change) {
		d().m_nIsForeground = 0;
		host.pump(150);
		change.run();
		d().m_nIsForeground = 1;
	}

	private void waitFor(String what, java.util.function.BooleanSupplier cond, long ms) {
		assertTrue(what + " (state " + host.state() + ")", host.waitFor(cond, ms));
	}

	private void reach(int state, long ms) {
		assertTrue("state " + state + ", is " + host.state(), host.until(state, ms));
	}

	/** Waits until the loading page is gone, so touches are taken again. */
	private void loaded() {
		waitFor("loaded", () -> d().m_nIsLoading == 0, 10000);
	}

	/** Stage select and the army table take their buttons once loaded and shown for a second. */
	private void settled() {
		loaded();
		waitFor("shown for a second", () -> host.image().m_nShowSumTick >= 1000, 5000);
	}

	/** Start command to the main menu. */

	/**
	 * A saved record as a player who cleared stages 1..cleared has it: their high scores, the
	 * stage they are on and one unit in the army table (fields Save_GamePlay_And_StageRun_Info
	 * keeps).
	 */
	private void record(int cleared) {
		paused(() -> {
			for (int i = 0; i < cleared; i++) {
				d().m_StageRunInfo[i].HighScore[0] = 100;
				d().m_StageRunInfo[i].RunScore[0] = 100;
				d().m_StageRunInfo[i].LastRunLevel = 1;
			}
			d().m_GamePlayInfo.StageNum = cleared > 1 ? cleared + 1 : 1;
			d().m_UIbottomUserArmyInfo.UseArmyInfo[0].Tier = 1;
			d().m_UIbottomUserArmyInfo.UseArmyInfo[0].ArmyNum = 1;
		});
	}

	/** Main menu Play with a record: stage select, the selected stage, its army table. */
	private void playToArmyTable() {
		loaded();
		host.pump(300);
		host.tap(314, 365);
		reach(Def.GAME_STAGE_SELECT, 10000);
		settled();
		int[][] symbol = d().m_StageSelectInfo.Constellation == 1
				? new int[][] { { 125, 106 }, { 187, 221 }, { 339, 366 }, { 288, 517 }, { 204, 604 } }
				: new int[][] { { 176, 64 }, { 256, 158 }, { 274, 278 }, { 251, 399 }, { 146, 467 }, { 175, 617 }, { 299, 608 } };
		int[] s = symbol[d().m_StageSelectInfo.Select_Stage - 1];
		declineEventPopUp();
		// tapping the stage that is already selected starts it
		host.tap(s[0] + 35, s[1] + 35);
		reach(Def.USE_TABLE_ARMY_SELECT, 10000);
	}

	/** Stages 4 to 6 of constellation 2 greet with an event popup that takes the touches: Cancel. */
	private void declineEventPopUp() {
		EVENT_POPUP_GIVEITEM_SELECT_INFO e = d().m_EventPopUpGiveItemSelectInfo;
		int stage = d().m_StageSelectInfo.Select_Stage;
		if (d().m_StageSelectInfo.Constellation == 2 && (stage == 4 && e.bShow || stage == 5 && e.bShow1 || stage == 6 && e.bShow2)) {
			host.tap(145, 497);
			waitFor("event popup closed", () -> !e.bShow && stage == 4 || !e.bShow1 && stage == 5 || !e.bShow2 && stage == 6, 5000);
		}
	}

	/** Army table OK, the loading screen (600), play (1100). */
	private void armyTableToPlay() {
		settled();
		host.tap(167, 727);
		reach(Def.GAME_PLAYING, 20000);
		loaded();
	}

	/**
	 * Brings on the stage's last wave the way the wave bar does when it runs out, with the waves
	 * before it taken as cleared, and waits for its monsters.
	 */
	private void lastWave() {
		paused(() -> {
			d().m_GamePlayInfo.WaveNum = d().m_GamePlayInfo.TotalWaveNum - 1;
			d().m_GamePlayInfo.WaveBar.Now = 1;
		});
		waitFor("last wave", () -> d().m_GamePlayInfo.WaveNum == d().m_GamePlayInfo.TotalWaveNum
				&& monsters() > 0, 10000);
	}

	private int monsters() {
		int n = 0;
		for (int i = 0; i < 50; i++)
			if (d().m_MapMonsterInfo[i].Type > 0) n++;
		return n;
	}

	/**
	 * Clears the stage: the last wave's monsters all lose their HP (the earlier waves counted as
	 * killed), so the game's own death handling counts them down, shows the clear message and
	 * moves to the stage result.
	 */
	private void clearStage() {
		lastWave();
		// the earlier waves count as killed; the last wave's monsters come on at once
		paused(() -> {
			d().m_GamePlayInfo.TotalMonNum = monsters();
			for (int i = 0; i < 50; i++)
				if (d().m_MapMonsterInfo[i].Type > 0 && d().m_MapMonsterInfo[i].AniTime < 0) d().m_MapMonsterInfo[i].AniTime = -1;
		});
		waitFor("monsters on the map", () -> {
			for (int i = 0; i < 50; i++)
				if (d().m_MapMonsterInfo[i].Type > 0 && d().m_MapMonsterInfo[i].nY <= 0) return false;
			return true;
		}, 10000);
		paused(() -> {
			for (int i = 0; i < 50; i++)
				if (d().m_MapMonsterInfo[i].Type > 0) d().m_MapMonsterInfo[i].NowHp = 0;
		});
		// a stage that hands out an army card clears once the player picks the card up
		waitFor("monsters dead", () -> d().m_GamePlayInfo.TotalMonNum <= 0, 10000);
		if (d().m_ArmyCardInfo.Tier > 0) {
			waitFor("army card landed", () -> d().m_ArmyCardInfo.State == 2, 10000);
			host.tap(d().m_ArmyCardInfo.nX, d().m_ArmyCardInfo.nY - d().m_nShowMapTop);
		}
		reach(Def.GAME_STAGE_RESULT, 20000);
		loaded();
	}

	/** Main menu with a record of stage 1, then play stage 1. */
	private void toStageOne() {
		host = GameHost.startToMainMenu(null);
		record(1);
		playToArmyTable();
		assertEquals(1, d().m_GamePlayInfo.StageNum);
		armyTableToPlay();
		// the opening message is gone and the wave bar runs
		waitFor("wave bar runs", () -> host.image().m_pPlayMsg.Type == 0
				&& d().m_GamePlayInfo.WaveBar.Now < d().m_GamePlayInfo.WaveBar.Total, 10000);
	}

	@Test
	public void inGameMenuPausesAndRestartsOrContinues() {
		toStageOne();

		// the menu opens only for a touch that starts on its button, not one dragged onto it
		host.drag(200, 300, 30, 60);
		host.pump(200);
		assertEquals(0, d().m_nIsMenuPopUpRun);

		// menu button (0-60, 0-135): the popup opens and the play stops
		host.tap(30, 60);
		waitFor("menu open", () -> d().m_nIsMenuPopUpRun == 1 && d().m_PopUpWindow[0].Type == 20, 5000);
		int bar = d().m_GamePlayInfo.WaveBar.Now;
		host.pump(500);
		assertEquals("paused", bar, d().m_GamePlayInfo.WaveBar.Now);

		// options: sound off, OK; back on the menu
		host.tap(230, 400);
		waitFor("options", () -> d().m_PopUpWindow[1].Type == 8, 5000);
		host.tap(289, 500);
		host.tap(154, 320);
		waitFor("options closed", () -> d().m_PopUpWindow[1].Type == 0 && d().m_PopUpWindow[0].IsSubPopUp == 0, 5000);
		assertEquals(0, host.core.mThread.m_DGSound.m_nVolume);
		assertEquals(20, d().m_PopUpWindow[0].Type);
		assertEquals(bar, d().m_GamePlayInfo.WaveBar.Now);

		// continue: the popup closes and the play runs on
		host.tap(320, 400);
		waitFor("menu closed", () -> d().m_nIsMenuPopUpRun == 0, 5000);
		waitFor("play runs", () -> d().m_GamePlayInfo.WaveBar.Now < bar, 5000);

		// restart: the stage's army table
		host.tap(30, 60);
		waitFor("menu open", () -> d().m_nIsMenuPopUpRun == 1, 5000);
		host.tap(130, 400);
		reach(Def.USE_TABLE_ARMY_SELECT, 10000);
		assertEquals(1, d().m_GamePlayInfo.StageNum);
		assertEquals(0, d().m_nIsMenuPopUpRun);
	}

	@Test
	public void stageResultNextGoesOnAndTheLastFreeStageShowsTheFullVersionScreen() {
		host = GameHost.startToMainMenu(null);
		record(9);
		// stage select opens on the record's stage, 10
		playToArmyTable();
		assertEquals(10, d().m_GamePlayInfo.StageNum);
		armyTableToPlay();
		clearStage();
		assertTrue("record kept", d().m_StageRunInfo[9].HighScore[0] + d().m_StageRunInfo[9].HighScore[1]
				+ d().m_StageRunInfo[9].HighScore[2] > 0);

		// next: stage select on stage 11, whose start opens its army table
		host.tap(88, 526);
		reach(Def.GAME_STAGE_SELECT, 10000);
		assertEquals(11, d().m_GamePlayInfo.StageNum);
		assertEquals(6, d().m_StageSelectInfo.Select_Stage);
		settled();
		declineEventPopUp();
		host.tap(40, 728);
		reach(Def.USE_TABLE_ARMY_SELECT, 10000);
		assertEquals(11, d().m_GamePlayInfo.StageNum);
		armyTableToPlay();
		clearStage();

		// next after stage 11, the free build's last: the full-version screen, then the menu
		host.tap(88, 526);
		reach(Def.SHOW_FULL_VERSION_INFO, 10000);
		assertEquals(1, d().m_GamePlayInfo.StageNum);
		loaded();
		host.tap(120, 570);
		reach(Def.MAIN_MENU, 10000);
	}

	@Test
	public void stageResultMenuGoesToTheMainMenu() {
		toStageOne();
		clearStage();
		host.tap(88, 280);
		reach(Def.MAIN_MENU, 10000);
		assertEquals(0, d().m_GamePlayInfo.Grade);
		assertEquals(0, d().m_nIsInfinityMode);
	}

	/** The tower falls: the hit a monster deals, taking all its HP; the game shows the failure and game over. */
	private void loseStage() {
		paused(() -> d().Decrease_Atea_Tower_Hp(d().m_AteaTowerInfo.Now_Hp));
		reach(Def.GAME_OVER, 20000);
		loaded();
	}

	@Test
	public void gameOverShopAndBackRetryAndMenu() {
		toStageOne();
		loseStage();

		// shop and back
		host.tap(213, 528);
		reach(Def.MAIN_MENU_ITEMSHOP_SELECT, 10000);
		assertEquals(Def.GAME_OVER, d().m_ItemShopSelectInfo.Prev_GameStage);
		loaded();
		host.tap(443, 750);
		reach(Def.GAME_OVER, 10000);
		loaded();

		// retry: the same stage's army table
		host.tap(115, 260);
		reach(Def.USE_TABLE_ARMY_SELECT, 10000);
		assertEquals(1, d().m_nIsReTry);
		assertEquals(1, d().m_GamePlayInfo.StageNum);
		armyTableToPlay();
		loseStage();

		// menu
		host.tap(115, 543);
		reach(Def.MAIN_MENU, 10000);
		assertEquals(0, d().m_nIsInfinityMode);
	}

	@Test
	public void lockedInfinityModeLoopsItsWavesAndRecordsItsResult() {
		host = GameHost.startToMainMenu(null);
		// the infinity record's army table (kept by Save_InfinityMode_Practicable_Info) holds one unit
		paused(() -> {
			d().m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[0].Tier = 1;
			d().m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[0].ArmyNum = 1;
		});
		// Behind the lock: the main menu's infinity button only shows its explanation in this
		// build (IsPracticable stays 0); here the test sets what the unlocked button would, the
		// menu value 5 with the loading screen, and Draw_Main_Menu's branch for it runs.
		paused(() -> {
			d().m_nSelectedMainMenu = 5;
			d().m_nIsLoading = 1;
			host.image().m_nShowSumTick = 0;
			host.image().Loading_Loading_BackGround(0);
		});
		reach(Def.USE_TABLE_ARMY_SELECT, 10000);
		assertEquals(1, d().m_nIsInfinityMode);
		assertEquals(6, d().m_GamePlayInfo.StageNum);
		armyTableToPlay();
		assertEquals(18, d().m_GamePlayInfo.TotalWaveNum);

		// past wave 18 the waves start again from 1, one loop further
		paused(() -> {
			d().m_GamePlayInfo.WaveNum = 18;
			d().m_GamePlayInfo.WaveBar.Now = 1;
		});
		waitFor("waves loop", () -> d().m_GamePlayInfo.WaveNum == 1 && d().m_InfinityPlayInfo.WaveLoopNum == 1, 10000);

		// the tower falls: the infinity result, with the run in the ranking
		paused(() -> d().Decrease_Atea_Tower_Hp(d().m_AteaTowerInfo.Now_Hp));
		reach(Def.INFINITY_RESULT, 20000);
		waitFor("record kept", () -> d().resultSaved, 5000);
		RankData.InfiniteModeRecord best = new RankData(host.activity).getInfiniteModeRecord(0);
		assertEquals(2, best.getLevel());
		assertEquals(d().m_InfinityPlayInfo.PlayScore, best.getScore());
		loaded();

		// menu
		host.tap(113, 288);
		reach(Def.MAIN_MENU, 10000);
		assertEquals(0, d().m_nIsInfinityMode);
		assertEquals(0, d().m_InfinityModeInfo.IsPracticable);
	}

	private int scenarioStep(int scenario) {
		GameImage m = host.image();
		switch (scenario) {
			case Def.SCENARIO_1: return m.mScenario1.Step;
			case Def.SCENARIO_2: return m.mScenario2.Step;
			case Def.SCENARIO_3: return m.mScenario3.Step;
			case Def.SCENARIO_4: return m.mScenario4.Step;
			default: return m.mScenario5.Step;
		}
	}

	/** Plays the scenario story shown in the current state 400..404 as a player taps through it. */
	private void tapThroughScenario() {
		int scenario = host.state();
		// the story's images load on its first frame, which moves it to step 1
		waitFor("story shown", () -> scenarioStep(scenario) > 0, 5000);
		long end = System.currentTimeMillis() + 60000;
		while (host.state() == scenario && !host.quit() && System.currentTimeMillis() < end) {
			GameImage m = host.image();
			if (scenario == Def.SCENARIO_1 && m.mScenario1.Step < 3) {
				// the little star wants a tap on itself, once it stands still
				if (m.mScenario1.dx == 0 && m.mScenario1.dy == 0) host.tap(m.mScenario1.x + 39, m.mScenario1.y + 39);
			} else if (scenario == Def.SCENARIO_5) {
				// the last one starts with beats on the drum (0-380, 261-539)
				host.tap(200, 400);
			} else {
				host.tap(400, 700);
			}
			host.pump(300);
		}
	}

	@Test
	public void lockedScenarioStoriesRunToStageSelect() {
		host = GameHost.startToMainMenu(null);
		int[] firstStage = { 13, 23, 35, 48, 63 };
		for (int n = 0; n < 5; n++) {
			int stage = firstStage[n], constellation = n + 3, scenario = Def.SCENARIO_1 + n;
			// Behind the lock: after clearing a constellation's last stage the game would set the
			// next constellation's first stage and, with no score on it yet, the scenario state
			// (Check_UserSkill_Tutorial_End_Start_StageSelect); the free build never gets past
			// stage 11, so the test sets those.
			paused(() -> {
				d().m_StageRunInfo[stage - 2].HighScore[0] = 100;
				d().m_StageRunInfo[stage - 2].RunScore[0] = 100;
				d().m_StageRunInfo[stage - 2].LastRunLevel = 1;
				d().m_GamePlayInfo.StageNum = stage;
				d().m_GamePlayInfo.Constellation = constellation;
				d().m_StageSelectInfo.Constellation = constellation;
				d().m_StageSelectInfo.Select_Stage = 1;
				d().m_nGameState = scenario;
			});
			tapThroughScenario();
			reach(Def.GAME_STAGE_SELECT, 10);
			assertEquals(constellation, d().m_StageSelectInfo.Constellation);
		}
	}

	@Test
	public void lockedEndingRunsToTheMainMenu() {
		host = GameHost.startToMainMenu(null);
		// Behind the lock: the last stage's (63) boss falling would start the ending; the test
		// sets what that code sets: the ending's clock, its first images and state 7400.
		paused(() -> {
			d().m_GamePlayInfo.StageNum = 63;
			d().m_GamePlayInfo.Constellation = 7;
			host.image().m_pEndingImage.ShowTime = 0;
			host.image().Loading_Game_Ending_Image(1);
			d().m_nGameState = Def.SHOW_GAME_ENDING_1;
		});
		// the first part runs on its own; a tap moves on each later scene, and one on the last
		// page starts its close
		long end = System.currentTimeMillis() + 60000;
		while (host.state() != Def.MAIN_MENU && !host.quit() && System.currentTimeMillis() < end) {
			if (host.state() == Def.SHOW_GAME_ENDING_2
					|| host.state() == Def.SHOW_GAME_ENDING_3 && host.image().m_pEndingImage.ShowTime < 12000)
				host.tap(240, 400);
			host.pump(300);
		}
		reach(Def.MAIN_MENU, 10);
		assertEquals(0, d().m_InfinityModeInfo.IsPracticable);
	}
}
