package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MAP_OB_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * GameData's readers fill the unit and monster tables, the stage scripts and the
 * map obstacles from the shipped res/raw files, and the rules resting on them (stage totals, wave
 * spawning, the wave's card, difficulty and infinity-loop scaling) compute what they should. The
 * GameData is the game's singleton, set up as GameThread.OnAppInitializing sets it up; a stage is
 * started the way New_Game_Start starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS)
public class GameDataRulesTest {
	private GameData data;

	@Before
	public void setUp() throws Exception {
		Field f = GameData.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		data = GameData.getInstance(RuntimeEnvironment.getApplication());
		data.Class_Variable_All_Init();
		assertFalse(data.Loading_Basic_Army_Info());
		assertFalse(data.Loading_Basic_Monster_Info());
	}

	/** New_Game_Start's steps 2 and 30 for a stage, at a difficulty. */
	private void startStage(int constellation, int stage, int difficulty) {
		data.m_GamePlayInfo.Constellation = constellation;
		data.m_GamePlayInfo.StageNum = stage;
		data.m_GamePlayInfo.LevelOfDifficulty = difficulty;
		assertFalse(data.Init_New_Start_Game_Info(constellation, stage));
		assertFalse(data.Get_Total_Monster_Num_Add_Stage_Monster_Type());
	}

	/** The first monster that wave's script line puts on the map. */
	private MAP_MONSTER_INFO firstMonsterOfWave(int wave) {
		data.Init_MapMonster_Info();
		data.m_GamePlayInfo.WaveNum = wave;
		assertFalse(data.Loading_MapMonster_Info());
		return data.m_MapMonsterInfo[0];
	}

	@Test
	public void unitTableIsFilledTypeByKindByUpgradeFromTheFileOrder() {
		// the file runs kind, then type, then upgrade; the table is [type][kind][upgrade]
		BASIC_ARMY_INFO melee = data.m_BasicArmyInfo[0][0][0];
		assertEquals(11100, melee.Type);
		assertEquals(50, melee.Bye);
		assertEquals(25, melee.Sell);
		assertEquals(250, melee.BasicHp);
		assertEquals(15, melee.AttackPower);
		assertEquals(50, melee.AttackRange);

		BASIC_ARMY_INFO meleeUp = data.m_BasicArmyInfo[0][0][1];
		assertEquals(11200, meleeUp.Type);
		assertEquals(40, meleeUp.Upgrade);
		assertEquals(325, meleeUp.BasicHp);

		BASIC_ARMY_INFO last = data.m_BasicArmyInfo[3][4][2];
		assertEquals(45300, last.Type);
		assertEquals(500, last.Bye);

		// kind 4 is the bomb: no hit points, only its blast
		BASIC_ARMY_INFO bomb = data.m_BasicArmyInfo[0][3][0];
		assertEquals(14100, bomb.Type);
		assertEquals(0, bomb.BasicHp);
		assertEquals(100, bomb.AttackPower);
	}

	@Test
	public void monsterTableIsFilledByNameAndTheWeakCopiesAreAFifth() {
		BASIC_MON_INFO a1 = data.m_BasicMonster_Type_A_Info[0];
		assertEquals(10001, a1.Type);
		assertEquals(50, a1.MaxHp);
		assertEquals(20, a1.AttackPower);
		assertEquals(30, a1.MoveSpeed);
		assertEquals(20, a1.AttackRange);
		assertEquals(1100, a1.AttackSpeed);
		// A_2 splits in two (column 29)
		assertEquals(2, data.m_BasicMonster_Type_A_Info[1].Separation_Num);
		assertEquals(0, a1.Separation_Num);

		// A_S, B_S and C_S are A_2, B_4 and C_4 at a fifth of their HP and attack
		BASIC_MON_INFO as = data.Get_Basic_MonInfo_Address(10100)[0];
		assertEquals(24, as.MaxHp);
		assertEquals(6, as.AttackPower);
		assertEquals(data.m_BasicMonster_Type_A_Info[1].MoveSpeed, as.MoveSpeed);
		BASIC_MON_INFO bs = data.Get_Basic_MonInfo_Address(10200)[0];
		assertEquals(52, bs.MaxHp);
		assertEquals(8, bs.AttackPower);
		BASIC_MON_INFO cs = data.Get_Basic_MonInfo_Address(10300)[0];
		assertEquals(60, cs.MaxHp);
		assertEquals(10, cs.AttackPower);
	}

	@Test
	public void stageScriptGivesTheTotalsAndEachWaveItsMonstersAndCard() {
		startStage(1, 1, 2);
		assertEquals(3, data.m_GamePlayInfo.TotalWaveNum);
		assertEquals(12, data.m_GamePlayInfo.TotalMonNum);
		// one monster kind, A_1, for the loading steps to load
		assertEquals(101, data.m_nStageMonsterType[0]);
		assertEquals(0, data.m_nStageMonsterType[1]);

		// each wave adds its monsters to the free slots, one monster gap apart in time
		int[] perWave = { 3, 4, 5 };
		int slot = 0;
		for (int wave = 1; wave <= 3; wave++) {
			data.m_GamePlayInfo.WaveNum = wave;
			assertFalse(data.Loading_MapMonster_Info());
			for (int n = 0; n < perWave[wave - 1]; n++, slot++) {
				MAP_MONSTER_INFO m = data.m_MapMonsterInfo[slot];
				assertEquals("wave " + wave + " monster " + n, 101, m.Type);
				assertEquals(50, m.MaxHp);
				assertEquals(50, m.NowHp);
				assertEquals(20, m.AttackPower);
				assertEquals(113, m.nX);
				assertEquals(1, m.getState());
				assertEquals(-n * data.m_nMonsterAdventGap_InMap - 10, m.AniTime);
			}
			assertEquals(0, data.m_MapMonsterInfo[slot].Type);
			// only the last wave brings a card: Normal skill_01, the first user skill
			assertEquals(wave == 3 ? 1000 : 0, data.m_ArmyCardInfo.Tier);
			assertEquals(wave == 3 ? 1 : 0, data.m_ArmyCardInfo.ArmyNum);
		}

		// a skill already held is not handed out again
		data.m_ArmyCardInfo.memset(0);
		data.m_GamePlayInfo.IsUserSkillAvailable[0] = 1;
		firstMonsterOfWave(3);
		assertEquals(0, data.m_ArmyCardInfo.Tier);
		assertEquals(0, data.m_ArmyCardInfo.ArmyNum);
	}

	@Test
	public void difficultyAndInfinityLoopsScaleTheWaveMonsters() {
		// the script's attack % and HP % times 0.7, 1.0 or 1.3, cut to int, then the base stats
		int[][] stage1 = { { 1, 35, 14 }, { 2, 50, 20 }, { 3, 65, 26 } };
		for (int[] d : stage1) {
			startStage(1, 1, d[0]);
			MAP_MONSTER_INFO m = firstMonsterOfWave(1);
			assertEquals("difficulty " + d[0], d[1], m.MaxHp);
			assertEquals("difficulty " + d[0], d[2], m.AttackPower);
		}
		// stage 2 has HP % 110: 77 % and 143 % of A_1's 50
		startStage(1, 2, 1);
		assertEquals(38, firstMonsterOfWave(1).MaxHp);
		startStage(1, 2, 3);
		assertEquals(71, firstMonsterOfWave(1).MaxHp);

		// infinity mode ignores the difficulty and adds 80 attack % and 150 HP % per loop
		data.Init_Infinity_PlayInfo();
		data.New_Start_Infinity_Play();
		data.m_nIsInfinityMode = 1;
		startStage(data.m_GamePlayInfo.Constellation, data.m_GamePlayInfo.StageNum, 1);
		assertEquals(18, data.m_GamePlayInfo.TotalWaveNum);
		MAP_MONSTER_INFO loop0 = firstMonsterOfWave(1);
		assertEquals(101, loop0.Type);
		assertEquals(50, loop0.MaxHp);
		assertEquals(20, loop0.AttackPower);
		data.m_InfinityPlayInfo.WaveLoopNum = 1;
		MAP_MONSTER_INFO loop1 = firstMonsterOfWave(1);
		assertEquals(125, loop1.MaxHp);
		assertEquals(36, loop1.AttackPower);
	}

	@Test
	public void mapObstaclesAreReadFromTheLittleEndianDataFile() {
		assertFalse(data.Loading_MapOb_Info(7));
		assertEquals(6, data.m_nMapObNum);
		assertEquals(7, data.m_nBackGroundNum);
		MAP_OB_INFO first = data.m_MapObInfo[0];
		assertEquals(340, first.Map_Left);
		assertEquals(59, first.Map_Top);
		assertEquals(130, first.Width);
		assertEquals(110, first.Height);
		assertEquals(1, first.ShowDisType);
		assertEquals(19, first.OB_Num);
		MAP_OB_INFO last = data.m_MapObInfo[5];
		assertEquals(1399, last.Map_Top);
		assertEquals(4, last.ShowDisType);
		assertEquals(1, last.OB_Num);
		// the slots past the file stay unused
		assertEquals(-1, data.m_MapObInfo[6].OB_Num);
		assertEquals(-1, data.m_MapObInfo[6].Map_Left);
	}

	@Test
	public void waterColumnFallsOnTheFirstArmyBlockBelowTheMonsterAndNowhereWithoutArmy() {
		// with no army from the monster's block down no column is added; with one unit it lands on its block
		MAP_MONSTER_INFO mon = data.m_MapMonsterInfo[0];
		mon.nY = 300;
		mon.AttackPower = 20;
		data.Add_Mon_Special_Column_Of_Water_Attack_Info(0);
		assertEquals(0, data.m_WaterInfo.Total_ColumnNum);
		for (int i = 0; i < 20; i++)
			assertEquals(0, data.m_WaterInfo.WaterBlock[i].Type);

		// a freshly placed unit, as GameCore places it, in block 9 below the monster's block 4
		data.m_BlockInfo[9].MapArmy[0].Tier = 1;
		data.m_BlockInfo[9].MapArmy[0].UpgradeNum = 1;
		data.m_BlockInfo[9].MapArmy[0].NowHp = 250;
		data.m_BlockInfo[9].Total_Army_Num = 1;
		data.Add_Mon_Special_Column_Of_Water_Attack_Info(0);
		assertEquals(1, data.m_WaterInfo.Total_ColumnNum);
		assertEquals(1, data.m_WaterInfo.WaterBlock[0].Type);
		assertEquals(9, data.m_WaterInfo.WaterBlock[0].Block);
		assertEquals(20, data.m_WaterInfo.WaterBlock[0].AttackPower);
	}

	@Test
	public void monsterBulletsTakeTheGuardianFlagFromTheirOwnSlot() {
		// a bullet in slot 1 fired by monster 0 aims like slot 0's guardian shot (2_2 and 3_x draw
		// a random height, so only their angle is compared)
		data.mGuardianInfoAry[data.mGuardianNo].Hp.Now = 0;
		String[] kinds = { "2_2", "3_1", "8_1", "3_2", "8_2", "5_2", "3_3", "8_3" };
		StringBuilder wrong = new StringBuilder();
		for (String kind : kinds) {
			double[][] shot = new double[2][];
			for (int slot = 1; slot >= 0; slot--) {
				data.m_MapMonsterInfo[0].Attack_Army_BlockNum = 5;
				data.m_MapMonsterInfo[0].Attack_Army_Floor = 2;
				for (int s = 0; s < 2; s++) {
					MON_BULLET_INFO b = data.m_MonBulletInfo[s];
					b.memset(0);
					b.Start_X = 113;
					b.Start_Y = 100;
					b.IsGuardianTaget = s == slot ? 1 : 0;
				}
				switch (kind) {
					case "2_2" -> data.Get_Mon_2_2_Bullet_Fx_Fy(slot, 0, 200);
					case "3_1" -> data.Get_Mon_3_1_Bullet_Fx_Fy(slot, 0, 200);
					case "8_1" -> data.Get_Mon_8_1_Bullet_Fx_Fy(slot, 0, 200);
					case "3_2" -> data.Get_Mon_3_2_Bullet_Fx_Fy(slot, 0, 200);
					case "8_2" -> data.Get_Mon_8_2_Bullet_Fx_Fy(slot, 0, 200);
					case "5_2" -> data.Get_Mon_5_2_Bullet_Fx_Fy(slot, 0, 200);
					case "3_3" -> data.Get_Mon_3_3_Bullet_Fx_Fy(slot, 0, 200);
					default -> data.Get_Mon_8_3_Bullet_Fx_Fy(slot, 0, 200);
				}
				MON_BULLET_INFO b = data.m_MonBulletInfo[slot];
				shot[slot] = new double[] { Math.atan2(b.Fy, b.Fx), b.Fx };
			}
			boolean fixed = kind.startsWith("8") || kind.equals("5_2");
			if (Math.abs(shot[1][0] - shot[0][0]) > 1e-9 || fixed && Math.abs(shot[1][1] - shot[0][1]) > 1e-9)
				wrong.append(kind).append(' ');
		}
		assertEquals("launches not aimed at the guardian", "", wrong.toString());
	}
}
