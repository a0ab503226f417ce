package calsator.pop.innodis.an;

import android.content.Context;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.ARMY_CARD_INFO;
import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.BACKUP_PLAY_INFO;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.CLICK_POSITION_INFO;
import calsator.pop.innodis.an.struct.COLUMN_OF_WATER_INFO_IN_MAP;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_INFO;
import calsator.pop.innodis.an.struct.DEFEND_EFFECT_INFO;
import calsator.pop.innodis.an.struct.EVENT_POPUP_GIVEITEM_SELECT_INFO;
import calsator.pop.innodis.an.struct.FIRE_INFO;
import calsator.pop.innodis.an.struct.FULL_VERSION_INFO;
import calsator.pop.innodis.an.struct.GAME_OVER_CLICK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_BLIZZARD_SKILL_INFO;
import calsator.pop.innodis.an.struct.GOD_FLAME_SHOWER_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_SKILL_BUTTON_INFO;
import calsator.pop.innodis.an.struct.GOD_SUN_INFO;
import calsator.pop.innodis.an.struct.GOD_THUNDER_INFO;
import calsator.pop.innodis.an.struct.GOD_TORNADO_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.Heal_DEFEND_ITEM_INFO;
import calsator.pop.innodis.an.struct.INFINITY_MODE_INFO;
import calsator.pop.innodis.an.struct.INFINITY_PLAY_INFO;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_INFO;
import calsator.pop.innodis.an.struct.MAIN_MENU_FLOWER_INFO;
import calsator.pop.innodis.an.struct.MAP_BOMB_ARMY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MAP_OB_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;
import calsator.pop.innodis.an.struct.MON_DAMAGE_NUM_INFO;
import calsator.pop.innodis.an.struct.POP_UP_OPTION_INFO;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_INFO;
import calsator.pop.innodis.an.struct.PRIORITY_ATTACK_INFO;
import calsator.pop.innodis.an.struct.PROLOG_DRUMS_RUN_INFO;
import calsator.pop.innodis.an.struct.RECOGNITION_RANGE_INFO;
import calsator.pop.innodis.an.struct.SCREEN_ATTACK_INFO;
import calsator.pop.innodis.an.struct.SELL_UPGRADE_ARMY_INFO;
import calsator.pop.innodis.an.struct.SELL_UPGRADE_EFFECT_INFO;
import calsator.pop.innodis.an.struct.STAGE_RUN_INFO;
import calsator.pop.innodis.an.struct.STAGE_SELECT_INFO;
import calsator.pop.innodis.an.struct.TUTORIAL_INFO;
import calsator.pop.innodis.an.struct.UI_BOTTOM_USER_ARMY_INFO;
import calsator.pop.innodis.an.struct.USER_SKILL_STAR_INFO;
import calsator.pop.innodis.an.struct.USER_SKILL_STAR_MOVE_EFFECT_INFO;
import java.lang.reflect.Array;

/**
 * Shared game state singleton: holds the state fields, the static guardian
 * lookup table, byte-swap helpers and the info arrays with their entries.
 */
public class GameData {
	public String versionName = "1.0.00";
	/**
	 * Three tables, each holding 15 rows of four ints; the outer count equals the three
	 * mGuardianInfoAry slots. In every table the first, third and fourth columns never fall from
	 * one row to the next, and the second column never rises.
	 */
	private final static int[][][] GdnDataAry = {
			{ { 6, 6000, 100, 30 }, { 7, 6000, 200, 60 }, { 8, 6000, 300, 80 },
					{ 9, 6000, 400, 100 }, { 10, 6000, 500, 130 },
					{ 11, 5500, 600, 160 }, { 12, 5500, 700, 190 },
					{ 13, 5500, 800, 220 }, { 15, 5500, 900, 250 },
					{ 16, 5500, 1000, 280 }, { 17, 5000, 1200, 310 },
					{ 18, 5000, 1400, 330 }, { 19, 5000, 1600, 360 },
					{ 20, 5000, 1800, 400 }, { 25, 5000, 2500, 400 } },
			{ { 4, 4000, 300, 30 }, { 5, 4000, 400, 60 }, { 6, 4000, 500, 80 },
					{ 7, 4000, 600, 100 }, { 8, 4000, 700, 130 },
					{ 9, 3500, 800, 160 }, { 10, 3500, 900, 190 },
					{ 11, 3500, 1000, 220 }, { 12, 3500, 1200, 250 },
					{ 13, 3500, 1400, 280 }, { 14, 3000, 1600, 310 },
					{ 15, 3000, 1800, 330 }, { 16, 3000, 2200, 360 },
					{ 17, 3000, 2600, 400 }, { 18, 3000, 3000, 400 } },
			{ { 10, 6000, 600, 30 }, { 12, 6000, 800, 60 }, { 14, 6000, 1000, 80 }, { 16, 6000, 1200, 100 },
				{ 18, 6000, 1400, 130 }, { 20, 5500, 1600, 160 }, { 22, 5500, 1800, 190 },
				{ 24, 5500, 2000, 220 }, { 26, 5500, 2200, 250 }, { 28, 5000, 2400, 280 }, { 30, 5000, 2600, 310 }, {32, 5000, 2800, 330},
				{34, 5000, 3000, 360}, {36, 4000, 3500, 400}, {40, 4000, 4000, 400} } };
	private static GameData instance;
	/**
	 * Lazy singleton. Only the Context passed on the call that creates the instance is stored;
	 * later calls return the same object and ignore their argument.
	 */
	public static GameData getInstance(Context pContext) {
		if(instance == null) {
			instance = new GameData();
			instance.mContext = pContext;
		}

		return instance;
	}

	private Context mContext = null;
	String m_strImagePath;
	String m_strSoundPath;
	/**
	 * The constructor does not create this, so it stays null until assigned elsewhere.
	 */
	Point m_TrackPoint;
	int m_nIsTimerRun;
	int m_nIsBossMonDeath;
	int m_nIsInfinityMode;
	int m_nIsTutorial;
	int[] m_ShotOfMoneyAniTime = new int[6];
	int m_nMapObNum;
	int m_nBackGroundNum;
	int m_nGameState;
	int m_nUserSkillType;
	int m_nTimeTerm;
	int m_nTimeTermForPopup;
	int m_nArmyDeathNum;
	int m_nMonDeathNum;
	int m_nIsReTry;
	int m_nIsMenuPopUpRun;
	/**
	 * Array.newInstance with {4, 5} builds a rectangular, zero-filled int[4][5]. Its shape matches
	 * the first two dimensions of m_BasicArmyInfo.
	 */
	int[][] m_nArmyIsAvailable = (int[][]) Array.newInstance(int.class, new int[] { 4, 5 });
	int m_nScrollDis;
	int m_nSelectedMainMenu;
	long m_nLastUpdate;
	long m_nCcurrTick;
	long m_nRefreshRate;
	int m_nShowMapTop;
	int m_nMaxShowMapTop;
	int m_nSelectedGameOverButton;
	int m_nStageResultButton;
	int m_nIsLoading;
	long mLastMoveTick;
	int m_nIsForeground;
	/**
	 * Zero-filled ints; unlike the object arrays, nothing in the constructor touches it.
	 */
	int[] m_nStageMonsterType = new int[50];
	CLICK_POSITION_INFO[] m_ClickPosition = new CLICK_POSITION_INFO[5];
	MAP_OB_INFO[] m_MapObInfo = new MAP_OB_INFO[50];
	GAME_PLAY_INFO m_GamePlayInfo;
	/**
	 * Rectangular 4x5x3 array with 60 slots; the constructor's triple loop fills every one.
	 */
	BASIC_ARMY_INFO[][][] m_BasicArmyInfo = (BASIC_ARMY_INFO[][][]) Array.newInstance(BASIC_ARMY_INFO.class, new int[] { 4, 5, 3 });
	BASIC_MON_INFO[] m_BasicMonster_Type_A_Info = new BASIC_MON_INFO[5];
	BASIC_MON_INFO[] m_BasicMonster_Type_B_Info = new BASIC_MON_INFO[4];
	BASIC_MON_INFO[] m_BasicMonster_Type_C_Info = new BASIC_MON_INFO[4];
	BASIC_MON_INFO[] m_BasicMonster_Type_D_Info = new BASIC_MON_INFO[3];
	BASIC_MON_INFO[] m_BasicMonster_Type_E_Info = new BASIC_MON_INFO[3];
	BASIC_MON_INFO[] m_BasicMonster_Type_F_Info = new BASIC_MON_INFO[1];
	BASIC_MON_INFO[] m_BasicMonster_Type_G_Info = new BASIC_MON_INFO[3];
	BASIC_MON_INFO[] m_BasicMonster_Type_H_Info = new BASIC_MON_INFO[3];
	BASIC_MON_INFO[] m_BasicMonster_Type_I_Info = new BASIC_MON_INFO[1];
	BASIC_MON_INFO[] m_BasicMonster_Type_J_Info = new BASIC_MON_INFO[1];
	BASIC_MON_INFO[] m_BasicMonster_Type_K_Info = new BASIC_MON_INFO[3];
	BASIC_MON_INFO[] m_BasicMonster_Type_A_S_Info = new BASIC_MON_INFO[1];
	BASIC_MON_INFO[] m_BasicMonster_Type_B_S_Info = new BASIC_MON_INFO[1];
	BASIC_MON_INFO[] m_BasicMonster_Type_C_S_Info = new BASIC_MON_INFO[1];
	BLOCK_INFO[] m_BlockInfo = new BLOCK_INFO[34];
	MAP_MONSTER_INFO[] m_MapMonsterInfo = new MAP_MONSTER_INFO[50];
	ARMY_BULLET_INFO[] m_ArmyBulletInfo = new ARMY_BULLET_INFO[100];
	BEATEN_EFFECT_INFO[] m_Beaten_EffectInfo = new BEATEN_EFFECT_INFO[100];
	MAP_BOMB_ARMY_INFO[] m_MapBombArmyInof = new MAP_BOMB_ARMY_INFO[50];
	MON_BULLET_INFO[] m_MonBulletInfo = new MON_BULLET_INFO[100];
	DEFEND_EFFECT_INFO[] m_Defend_EffectInfo = new DEFEND_EFFECT_INFO[30];
	PROLOG_DRUMS_RUN_INFO m_PrologDrums;
	USER_SKILL_STAR_INFO[] m_UserSkill_StarInfo = new USER_SKILL_STAR_INFO[30];
	int m_nEndLinePosition;
	ATEA_TOWER_INFO m_AteaTowerInfo;
	int m_nMonsterAdventGap_InMap;
	USER_SKILL_STAR_MOVE_EFFECT_INFO[] m_UserSkill_StarMoveInfo = new USER_SKILL_STAR_MOVE_EFFECT_INFO[50];
	STAGE_RUN_INFO[] m_StageRunInfo = new STAGE_RUN_INFO[63];
	FIRE_INFO[] m_FireInfo = new FIRE_INFO[30];
	STAGE_SELECT_INFO m_StageSelectInfo;
	POP_UP_WINDOW_INFO[] m_PopUpWindow = new POP_UP_WINDOW_INFO[3];
	POP_UP_OPTION_INFO m_popUpOptionInfo;
	SELL_UPGRADE_ARMY_INFO m_SellUp_ArmyInfo;
	SELL_UPGRADE_EFFECT_INFO[] m_SellUpgradeEffectInfo = new SELL_UPGRADE_EFFECT_INFO[30];
	CONSTELLATION_SELECT_INFO m_ConstellationSelectInfo;
	Heal_DEFEND_ITEM_INFO[] m_HealDefend_Item_Info = new Heal_DEFEND_ITEM_INFO[15];
	ARMY_CARD_INFO m_ArmyCardInfo;
	GOD_SPELL_SKILL_BUTTON_INFO m_GodSkillButtonInfo;
	GOD_BLIZZARD_SKILL_INFO m_GodBlizzardSkillInfo;
	GOD_FLAME_SHOWER_INFO m_GodFlameShowerInfo;
	MON_DAMAGE_NUM_INFO[] m_MonDamageNumInfo = new MON_DAMAGE_NUM_INFO[100];
	UI_BOTTOM_USER_ARMY_INFO m_UIbottomUserArmyInfo;
	SCREEN_ATTACK_INFO m_ScreenAttackInfo;
	INFINITY_PLAY_INFO m_InfinityPlayInfo;
	COLUMN_OF_WATER_INFO_IN_MAP m_WaterInfo;
	INFINITY_MODE_INFO m_InfinityModeInfo;
	BACKUP_PLAY_INFO m_BackUpPlayInfo;
	TUTORIAL_INFO m_TutorialInfo;
	GOD_THUNDER_INFO m_GodThunderInfo;
	GOD_TORNADO_INFO m_GodTornadoInfo;
	GOD_SUN_INFO m_GodSunInfo;
	int mGuardianNo = 0;
	GUARDIAN_INFO[] mGuardianInfoAry = new GUARDIAN_INFO[3];
	MAIN_MENU_FLOWER_INFO m_MainMenuFlowerInfo;
	PRIORITY_ATTACK_INFO m_PriorityAttackInfo;
	RECOGNITION_RANGE_INFO m_RecognitionRangeInfo;
	FULL_VERSION_INFO m_FullVersionInfo;
	ITEMSHOP_SELECT_INFO m_ItemShopSelectInfo;
	GAME_OVER_CLICK_INFO m_GameOverClickInfo;
	/**
	 * Starts null and is not created by the constructor.
	 */
	RankData mRankData = null;
	boolean resultSaved = false;
	EVENT_POPUP_GIVEITEM_SELECT_INFO m_EventPopUpGiveItemSelectInfo;

	// Byte-order swap helpers
	static char          swap(char           x) { return (char)          (x<<8 | x>>8 & 0xff); }
    /**
     * & binds tighter than |, so only the shifted-down high byte is masked. For short the mask
     * clears the sign bits that x>>8 copies in from the widened value: 0x1234 becomes 0x3412, and
     * 0x80FF becomes 0xFF80 rather than all ones. The char form above reads the same way, but char
     * widens without sign, so its mask changes nothing.
     */
    static short         swap(short          x) { return (short)         (x<<8 | x>>8 & 0xff); }
    /**
     * Each 16-bit half is swapped and the halves exchanged, so 0x12345678 becomes 0x78563412. The
     * swapped short sign-extends when widened, so the right-hand term needs & 0xffff; the left
     * term's extension is shifted out by <<16.
     */
    static int           swap(int            x) { return swap((short) x)<<16 | swap((short) (x>>16)) & 0xffff; }
    /**
     * The (long) cast comes before <<32 because shifting an int by 32 leaves it unchanged. The
     * swapped low word sign-extends when widened, so it is masked with 0xffffffffL to keep it out
     * of the upper word.
     */
    static long          swap(long           x) { return (long)swap((int)x)<<32 | swap((int)(x>>32)) & 0xffffffffL; }
    /**
     * Raw bit conversion passes a NaN's own bit pattern to the swap instead of the canonical NaN
     * pattern.
     */
    static float         swap(float          x) { return Float.intBitsToFloat(swap(Float.floatToRawIntBits(x))); }
    static double        swap(double         x) { return Double.longBitsToDouble(swap(Double.doubleToRawLongBits(x))); }

	/**
	 * Being public, this can also be called directly, giving an object outside the singleton whose
	 * mContext stays null. Every array slot is filled here, so no entry is null after
	 * construction. Each loop bound repeats its array's declared length and must change together
	 * with it.
	 */
	public GameData() {
		int i;
		for (i = 0; i < 5; i++) {
			m_ClickPosition[i] = new CLICK_POSITION_INFO();
		}
		for (i = 0; i < 50; i++) {
			m_MapObInfo[i] = new MAP_OB_INFO();
		}
		m_GamePlayInfo = new GAME_PLAY_INFO();
		for (i = 0; i < 4; i++) {
			for (int j = 0; j < 5; j++) {
				for (int k = 0; k < 3; k++) {
					m_BasicArmyInfo[i][j][k] = new BASIC_ARMY_INFO();
				}
			}
		}
		for (i = 0; i < 5; i++) {
			m_BasicMonster_Type_A_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 4; i++) {
			m_BasicMonster_Type_B_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 4; i++) {
			m_BasicMonster_Type_C_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 3; i++) {
			m_BasicMonster_Type_D_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 3; i++) {
			m_BasicMonster_Type_E_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 1; i++) {
			m_BasicMonster_Type_F_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 3; i++) {
			m_BasicMonster_Type_G_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 3; i++) {
			m_BasicMonster_Type_H_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 1; i++) {
			m_BasicMonster_Type_I_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 1; i++) {
			m_BasicMonster_Type_J_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 3; i++) {
			m_BasicMonster_Type_K_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 1; i++) {
			m_BasicMonster_Type_A_S_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 1; i++) {
			m_BasicMonster_Type_B_S_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 1; i++) {
			m_BasicMonster_Type_C_S_Info[i] = new BASIC_MON_INFO();
		}
		for (i = 0; i < 34; i++) {
			m_BlockInfo[i] = new BLOCK_INFO();
		}
		for (i = 0; i < 50; i++) {
			m_MapMonsterInfo[i] = new MAP_MONSTER_INFO();
		}
		for (i = 0; i < 100; i++) {
			m_ArmyBulletInfo[i] = new ARMY_BULLET_INFO();
		}
		for (i = 0; i < 100; i++) {
			m_Beaten_EffectInfo[i] = new BEATEN_EFFECT_INFO();
		}
		for (i = 0; i < 50; i++) {
			m_MapBombArmyInof[i] = new MAP_BOMB_ARMY_INFO();
		}
		for (i = 0; i < 100; i++) {
			m_MonBulletInfo[i] = new MON_BULLET_INFO();
		}
		for (i = 0; i < 30; i++) {
			m_Defend_EffectInfo[i] = new DEFEND_EFFECT_INFO();
		}
		m_PrologDrums = new PROLOG_DRUMS_RUN_INFO();
		for (i = 0; i < 30; i++) {
			m_UserSkill_StarInfo[i] = new USER_SKILL_STAR_INFO();
		}
		for (i = 0; i < 50; i++) {
			m_UserSkill_StarMoveInfo[i] = new USER_SKILL_STAR_MOVE_EFFECT_INFO();
		}
		m_AteaTowerInfo = new ATEA_TOWER_INFO();
		for (i = 0; i < 63; i++) {
			m_StageRunInfo[i] = new STAGE_RUN_INFO();
		}
		for (i = 0; i < 30; i++) {
			m_FireInfo[i] = new FIRE_INFO();
		}
		m_StageSelectInfo = new STAGE_SELECT_INFO();
		for (i = 0; i < 3; i++) {
			m_PopUpWindow[i] = new POP_UP_WINDOW_INFO();
		}
		m_popUpOptionInfo = new POP_UP_OPTION_INFO();
		m_SellUp_ArmyInfo = new SELL_UPGRADE_ARMY_INFO();
		for (i = 0; i < 30; i++) {
			m_SellUpgradeEffectInfo[i] = new SELL_UPGRADE_EFFECT_INFO();
		}
		m_ConstellationSelectInfo = new CONSTELLATION_SELECT_INFO();
		for (i = 0; i < 15; i++) {
			m_HealDefend_Item_Info[i] = new Heal_DEFEND_ITEM_INFO();
		}
		m_ArmyCardInfo = new ARMY_CARD_INFO();
		m_GodSkillButtonInfo = new GOD_SPELL_SKILL_BUTTON_INFO();
		m_GodBlizzardSkillInfo = new GOD_BLIZZARD_SKILL_INFO();
		m_GodFlameShowerInfo = new GOD_FLAME_SHOWER_INFO();
		for (i = 0; i < 100; i++) {
			m_MonDamageNumInfo[i] = new MON_DAMAGE_NUM_INFO();
		}
		m_UIbottomUserArmyInfo = new UI_BOTTOM_USER_ARMY_INFO();
		m_ScreenAttackInfo = new SCREEN_ATTACK_INFO();
		m_InfinityPlayInfo = new INFINITY_PLAY_INFO();
		m_WaterInfo = new COLUMN_OF_WATER_INFO_IN_MAP();
		m_InfinityModeInfo = new INFINITY_MODE_INFO();
		m_BackUpPlayInfo = new BACKUP_PLAY_INFO();
		m_TutorialInfo = new TUTORIAL_INFO();
		m_GodThunderInfo = new GOD_THUNDER_INFO();
		m_GodTornadoInfo = new GOD_TORNADO_INFO();
		m_GodSunInfo = new GOD_SUN_INFO();
		for (i = 0; i < 3; i++) {
			mGuardianInfoAry[i] = new GUARDIAN_INFO();
		}
		m_MainMenuFlowerInfo = new MAIN_MENU_FLOWER_INFO();
		m_PriorityAttackInfo = new PRIORITY_ATTACK_INFO();
		m_RecognitionRangeInfo = new RECOGNITION_RANGE_INFO();
		m_FullVersionInfo = new FULL_VERSION_INFO();
		m_ItemShopSelectInfo = new ITEMSHOP_SELECT_INFO();
		m_GameOverClickInfo = new GAME_OVER_CLICK_INFO();
		m_EventPopUpGiveItemSelectInfo = new EVENT_POPUP_GIVEITEM_SELECT_INFO();
	}

}
