package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Every drawable and raw name that a reachable screen builds resolves and decodes. The
 * game's own loaders are called with the arguments their callers pass, and over the stage data that
 * ships, on GameData, GameSound and GameImage set up as GameThread.OnAppInitializing sets them up.
 * A loader that can't find or decode one of its images returns true or sets state 9000; each such
 * call is collected, so a failure names every loader call that broke.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourcesTest {
	private GameData data;
	private GameSound sound;
	private GameImage image;
	private final List<String> failed = new ArrayList<String>();

	interface Load {
		boolean run();
	}

	@Before
	public void setUp() throws Exception {
		// fresh singletons holding this test's application
		for (Class<?> c : new Class<?>[] { GameData.class, GameImage.class, GameSound.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		// Robolectric's MediaPlayer prepares only sources it has media info for
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Application app = RuntimeEnvironment.getApplication();
		data = GameData.getInstance(app);
		sound = GameSound.getInstance(app);
		image = GameImage.getInstance(app);
		data.Class_Variable_All_Init();
		sound.Class_Variable_All_Init();
		image.Class_Variable_All_Init();
		sound.Load_Option_Info();
		assertTrue(!data.Loading_Basic_Army_Info() && !data.Loading_Basic_Monster_Info());
	}

	/** Runs one loader call; a true result, state 9000 or a throw is recorded under what. */
	private void check(String what, Load load) {
		data.m_nGameState = Def.SHOW_GAME_PLAY_DATA_LOADING;
		try {
			if (load.run() || data.m_nGameState == Def.GAME_QUIT) failed.add(what);
		} catch (RuntimeException e) {
			failed.add(what + ": " + e);
		}
		data.m_nGameState = Def.SHOW_GAME_PLAY_DATA_LOADING;
	}

	@Test
	public void menuScreensLoadTheirImages() {
		// the logo runs frames 0..13 (Draw_Innodis_CI stops loading at 14)
		for (int n = 0; n < 14; n++) {
			final int ani = n;
			check("Loading_Innodis_CI_Image m_nAniNum=" + n, () -> {
				image.m_nAniNum = ani;
				return image.Loading_Innodis_CI_Image();
			});
		}
		check("Loading_Title_Image", () -> image.Loading_Title_Image());
		// every caller passes BgNum 1
		check("Loading_Main_Menu_Image(1)", () -> image.Loading_Main_Menu_Image(1));
		check("Loading_Help_Image", () -> image.Loading_Help_Image());
		check("Loading_Rank_Image", () -> image.Loading_Rank_Image());
		check("Loading_Constellation_Select_Image", () -> image.Loading_Constellation_Select_Image());
		check("Loading_ItemShop_Select_Image", () -> image.Loading_ItemShop_Select_Image());
		check("Loading_Full_Version_Info_Image", () -> image.Loading_Full_Version_Info_Image());
		check("Loading_ToBeContinue_Image", () -> image.Loading_ToBeContinue_Image());
		check("Loading_GameOver_Image", () -> image.Loading_GameOver_Image());
		check("Loading_Infinity_Result_Image", () -> image.Loading_Infinity_Result_Image());
		// the popups as their callers open them: {slot, Type}
		int[][] popups = { { 0, 3 }, { 1, 10 }, { 0, 7 }, { 0, 20 }, { 0, 100 }, { 1, 12 }, { 1, 8 } };
		for (int[] p : popups) {
			check("Loading_PopUp_Window_Image(" + p[0] + ") Type=" + p[1], () -> {
				data.m_PopUpWindow[p[0]].Type = p[1];
				return image.Loading_PopUp_Window_Image(p[0]);
			});
		}
		// the prologue (ExpText) and, where their art ships, the locked scenario and ending
		for (int t = 1; t <= 5; t++) {
			final int tt = t;
			check("Loading_ExpText_Image(" + t + ")", () -> image.Loading_ExpText_Image(tt));
			check("Loading_Scenario_Image(" + t + ")", () -> image.Loading_Scenario_Image(tt));
		}
		for (int t = 1; t <= 15; t++) {
			final int tt = t;
			check("Loading_Game_Ending_Image(" + t + ")", () -> image.Loading_Game_Ending_Image(tt));
		}
		assertEquals(new ArrayList<String>(), failed);
	}

	@Test
	public void everyShippedStageLoadsItsMapUnitsMonstersAndPlayImages() {
		// Stage select, army table and the loading steps for each stage of the free build, as the
		// stage select screen numbers them; a constellation ends where its script has no waves.
		for (int c = 1; c <= Def.MAX_CONSTELLATION_NUM; c++) {
			data.m_StageSelectInfo.Constellation = c;
			data.m_StageSelectInfo.Select_Stage = 1;
			data.Set_GamePlay_Constellation_And_StageNum();
			if (data.m_GamePlayInfo.StageNum > Def.MAX_STAGE_NUM) break;
			final int cc = c;
			check("Loading_Stage_Select_Image(" + c + ")", () -> image.Loading_Stage_Select_Image(cc));
			for (int sel = 1;; sel++) {
				data.m_StageSelectInfo.Constellation = c;
				data.m_StageSelectInfo.Select_Stage = sel;
				data.Set_GamePlay_Constellation_And_StageNum();
				if (data.m_GamePlayInfo.StageNum > Def.MAX_STAGE_NUM || !loadStage(0, 0)) break;
			}
		}
		// the tutorial stage and infinity mode, as the main menu starts them
		data.m_GamePlayInfo.Constellation = 2;
		data.m_GamePlayInfo.StageNum = 6;
		assertTrue(loadStage(1, 0));
		data.Init_Infinity_PlayInfo();
		data.New_Start_Infinity_Play();
		assertTrue(loadStage(0, 1));
		data.m_nIsInfinityMode = 0;

		// every map: the tutorial's (6), the constellations' (7, 8) and infinity's random 1..5
		for (int map = 1; map <= 8; map++) {
			final int mm = map;
			check("Loading_MapOb_Info(" + map + ") + Loading_MapOB_All_Image", () -> data.Loading_MapOb_Info(mm) || image.Loading_MapOB_All_Image(mm));
			check("Loading_UserSkill_Image(" + map + ")", () -> image.Loading_UserSkill_Image(mm));
		}

		// the loading screen's message: infinity mode picks any of its types at random
		for (int i = 0; i < 500; i++) {
			check("Loading_Loading_BackGround(1) infinity", () -> {
				data.m_nIsInfinityMode = 1;
				return image.Loading_Loading_BackGround(1);
			});
		}
		data.m_nIsInfinityMode = 0;

		// units on each floor, in both orders the loader's floor counting takes
		for (int order = 0; order < 2; order++) {
			image.FreeSurface_All_Army_Image();
			for (int t = 0; t < 4; t++) {
				for (int a = 0; a < 5; a++) {
					// kind 4 is the bomb, which Loading_Bom_Army_Image loads
					if (a == 3) continue;
					for (int u = 0; u < 3; u++) {
						for (int f : order == 0 ? new int[] { 0, 1 } : new int[] { 1, 0 }) {
							final int tt = t, aa = a, uu = u;
							check("Loading_One_Army_Image(" + t + "," + a + "," + u + "," + f + ")",
									() -> image.Loading_One_Army_Image(tt, aa, uu, f));
						}
					}
				}
			}
		}
		for (int t = 0; t < 4; t++) {
			final int tt = t;
			check("Loading_Bom_Army_Image(" + t + ")", () -> image.Loading_Bom_Army_Image(tt));
		}
		for (int g = 0; g < data.mGuardianInfoAry.length; g++) {
			final int gg = g;
			check("Loading_Guardian_Image mGuardianNo=" + g, () -> {
				data.mGuardianNo = gg;
				return image.Loading_Guardian_Image();
			});
		}
		// the tower through each damage stage Decrease_Atea_Tower_Hp moves it to
		data.m_AteaTowerInfo.Type = 1;
		data.m_AteaTowerInfo.Max_Hp = 1000;
		data.m_AteaTowerInfo.Now_Hp = 1000;
		check("Loading_AteaTower_Image(1) Type=1", () -> image.Loading_AteaTower_Image(1));
		int types = 1;
		while (data.m_AteaTowerInfo.Now_Hp > 0) {
			if (data.Decrease_Atea_Tower_Hp(50)) {
				types++;
				check("Loading_AteaTower_Image(0) Type=" + data.m_AteaTowerInfo.Type, () -> image.Loading_AteaTower_Image(0));
			}
		}
		assertEquals(7, types);
		// the play messages, weapon effects and boss images not already reached above
		for (int m = 1; m <= 5; m++) {
			final int mm = m;
			check("Loading_Game_Play_Message_Image(" + m + ")", () -> image.Loading_Game_Play_Message_Image(mm));
		}
		check("Loading_Stage_Clear_Msg", () -> image.Loading_Stage_Clear_Msg());
		check("Loading_Middle_Boss_Kaiser_Image", () -> image.Loading_Middle_Boss_Kaiser_Image());
		check("Loading_Last_Boss_Tetis_Image", () -> image.Loading_Last_Boss_Tetis_Image());
		check("Loading_Last_Boss_Titan_Image", () -> image.Loading_Last_Boss_Titan_Image());
		for (int s = 1; s <= 5; s++) {
			final int ss = s;
			check("Loading_Stage_Result_Image Grade=" + s, () -> {
				data.m_GamePlayInfo.Grade = ss;
				return image.Loading_Stage_Result_Image();
			});
		}
		// Loading_Tutorial_Image as its callers call it: {step set before the call, arguments}
		int[][] tutorial = { { 1, 1, 0, 0 }, { 2, 0, 1, 1 }, { 3, 1, 0, 0 }, { 4, 0, 1, 2 }, { 5, 0, 1, 2 },
				{ 7, 1, 0, 0 }, { 8, 0, 1, 2 }, { 10, 1, 0, 0 }, { 11, 0, 2, 0 }, { 12, 1, 0, 0 }, { 13, 0, 3, 2 },
				{ 16, 0, 1, 0 }, { 16, 0, 3, 2 }, { 19, 0, 1, 0 }, { 19, 0, 3, 2 }, { 22, 1, 0, 0 }, { 23, 1, 0, 0 },
				{ 23, 1, 0, 5 }, { 100, 1, 0, 1 }, { 1101, 1, 0, 1 }, { 1102, 0, 1, 4 }, { 1103, 0, 3, 2 },
				{ 1201, 1, 0, 1 }, { 1202, 0, 1, 4 }, { 1203, 0, 3, 2 } };
		for (int[] a : tutorial) {
			check("Loading_Tutorial_Image(" + a[1] + "," + a[2] + "," + a[3] + ") step " + a[0], () -> {
				data.m_nIsTutorial = a[0];
				return image.Loading_Tutorial_Image(a[1], a[2], a[3]);
			});
		}
		data.m_nIsTutorial = 0;
		assertEquals(new ArrayList<String>(), failed);
	}

	/**
	 * Loads the stage in m_GamePlayInfo as the game does: the army table (Loading_Use_Table_Army_
	 * Select_Image), the loading screen, New_Game_Start's 300 steps, then each wave's monsters
	 * and the card it brings. False if the stage script has no waves for it.
	 */
	private boolean loadStage(int tutorial, int infinity) {
		final int c = data.m_GamePlayInfo.Constellation, s = data.m_GamePlayInfo.StageNum;
		String at = (infinity == 1 ? "infinity" : tutorial > 0 ? "tutorial" : "stage " + s) + ": ";
		data.m_nIsTutorial = tutorial;
		data.m_nIsInfinityMode = infinity;
		data.m_nIsReTry = 0;
		check(at + "Loading_Use_Table_Army_Select_Image(" + c + "," + s + ")", () -> image.Loading_Use_Table_Army_Select_Image(c, s));
		check(at + "Loading_Army_Table_Image", () -> image.Loading_Army_Table_Image());
		check(at + "Loading_Loading_BackGround(1)", () -> image.Loading_Loading_BackGround(1));
		for (int n = 0; n < 300; n++) {
			final int ani = n;
			check(at + "New_Game_Start m_nAniNum=" + n, () -> {
				image.m_nAniNum = ani;
				return image.New_Game_Start();
			});
		}
		int waves = data.m_GamePlayInfo.TotalWaveNum;
		for (int w = 1; w <= waves; w++) {
			data.m_GamePlayInfo.WaveNum = w;
			data.Init_MapMonster_Info();
			check(at + "Loading_MapMonster_Info wave " + w, () -> data.Loading_MapMonster_Info());
			if (data.m_ArmyCardInfo.Tier > 0 && data.m_ArmyCardInfo.ArmyNum > 0) {
				image.FreeSurface_ItemCard_Image();
				check(at + "Loading_ArmyCard_Item_Image " + data.m_ArmyCardInfo.Tier + "_" + data.m_ArmyCardInfo.ArmyNum,
						() -> image.Loading_ArmyCard_Item_Image());
				data.m_ArmyCardInfo.memset(0);
			}
		}
		data.m_nIsTutorial = 0;
		return waves > 0;
	}

	@Test
	public void everyMusicAndEffectSoundOpens() {
		for (int b = 1; b <= 9; b++) {
			final int bb = b;
			check("Loading_BGM_Sound(" + b + ")", () -> sound.Loading_BGM_Sound(bb) || sound.m_pBgmSound == null);
		}
		// Loading_Eff_Sound returns false even when the player can't be made
		check("Loading_Eff_Sound(1)", () -> sound.Loading_Eff_Sound(1) || sound.m_EffMonBetenSound.EffSound == null);
		check("Loading_Eff_Sound(2)", () -> sound.Loading_Eff_Sound(2) || sound.m_EffArmyWeaponSound.EffSound == null);
		check("Loading_Eff_Sound(3)", () -> sound.Loading_Eff_Sound(3) || sound.m_EffArmyCreateSound.EffSound == null);
		check("Loading_Eff_Sound(4)", () -> sound.Loading_Eff_Sound(4) || sound.m_EffButtonSound.EffSound == null);
		check("Loading_Eff_Sound(15)", () -> sound.Loading_Eff_Sound(15) || sound.m_EffStarGet.EffSound == null);
		// released, every effect loads again
		sound.Release_All_Sound();
		check("Loading_Eff_Sound(1) after Release_All_Sound", () -> sound.Loading_Eff_Sound(1) || sound.m_EffMonBetenSound.EffSound == null);
		check("Loading_Eff_Sound(15) after Release_All_Sound", () -> sound.Loading_Eff_Sound(15) || sound.m_EffStarGet.EffSound == null);
		assertEquals(new ArrayList<String>(), failed);
	}
}
