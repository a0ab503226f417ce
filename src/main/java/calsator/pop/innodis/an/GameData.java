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
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import calsator.free.innodis.an.R;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import calsator.pop.innodis.an.struct.MYRECT;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import android.content.SharedPreferences;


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

    /**
     * mContext and every struct and array must already exist, since they are dereferenced here. If
     * the package lookup fails, versionName stays "1.0.00".
     */
    void Class_Variable_All_Init()
    {
        PackageInfo packInfo = null;
        try {
            packInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(packInfo!=null)
            versionName = packInfo.versionName;

        // 전역변수 초기화
        m_nGameState = Def.SHOW_INNODIS_CI;
        m_nCcurrTick = 0;
        m_nLastUpdate = 0;
        m_nRefreshRate = 0;
        m_nTimeTerm = 0;
        m_nScrollDis = 0;
        m_nIsForeground = 0;
        m_nIsTimerRun = 0;

        m_nShowMapTop = 0;
        m_nMaxShowMapTop = 1600;
        m_nUserSkillType = 0;
        m_nSelectedMainMenu = 0;

        m_nEndLinePosition = 2330;
        m_nSelectedGameOverButton = 0;
        m_nIsInfinityMode = 0;

        m_nIsReTry = 0;
        m_nIsLoading = 0;
        m_nIsTutorial = 0;

        m_nBackGroundNum = 1;
        m_FullVersionInfo.memset(0);

        m_nIsMenuPopUpRun = 0;
        m_SellUp_ArmyInfo.memset(-1);

        // Popup window slots 0 to 2 are reset.
        for(int i=0; i<3; i++)
        {
            Init_PopUp_Window_Info(i);
        }


        Init_MapOb_Info();
        Init_GamePlay_Info();
        Init_Basic_Army_Info();
        Init_Block_Info();
        Init_MapMonster_Info();
        Init_Army_Bullet_Info();
        Init_Beaten_Effect_Info();
        Init_Shot_Of_Money_AniTime();
        Init_Map_Bomb_Army_Info();
        Init_Mon_Bullet_Info();
        Init_Defend_Effect_Info();
        Init_UserSkill_StarInfo();
        Init_UserSkill_Star_InMap_Moving_Effect();
        Init_StageRun_Info();
        Init_Fire_Info();
        Init_Sell_Upgrade_Effect_Info();
        Init_Heal_Defend_Item_Info();
        Init_GodSkill_Button_Info();
        Init_GodSkill_BlizzardSkill_Info();

        Init_Tier_Available_Info();			// 티어 사용 허용 개수 초기화
        Init_GodSkill_FlameShower_Info();

        Init_Infinity_PlayInfo();

        Init_Column_of_Water_Info_InMap();

        Init_InfinityMode_Info();

        Init_BackUp_Play_Info();
        Init_Tutorial_Info();

        Init_Ui_Bottom_User_Army_Info();

        Init_Stage_monster_Type();
        Init_Main_Menu_Flower_Info();

        Init_GodSkill_Thunder_Info();
        Init_GodSkill_Tornado_Info();
        Init_GodSkill_Sun_Info();

        Init_Priority_Attack_Info();
        Init_Recognition_Range_Info();

        Init_ClickPosition_Info();

        // create & load
        mRankData = new RankData(mContext);

        // setup
        resultSaved = false;
        // This runs after all Init_ calls and after RankData exists, so the stored infinite-mode
        // high score is the value left in place.
        m_InfinityPlayInfo.OldHighScore = mRankData.getHighScoreOfInfiniteMode();

    }


    /**
     * Messages passed here are discarded.
     */
    void OutputDebugString(String Message)
    {
    }



                            // 함수 정의

    // Map몬의 HP감소
    void Decrease_Monster_Hp(int MapMonIndex, int DecreaseHp)
    {
        // 전면에 있을 때만
        if(m_MapMonsterInfo[MapMonIndex].nY >= 100)
        {
            // NowHp is not clamped and may go negative, so callers must test for death themselves.
            m_MapMonsterInfo[MapMonIndex].NowHp = m_MapMonsterInfo[MapMonIndex].NowHp - DecreaseHp;
            m_MapMonsterInfo[MapMonIndex].Safety_Time = 0;
        }
    }


    // 병사의 HP감소
    void Decrease_Army_Hp(int Attack_Army_BlockNum, int Attack_Army_Floor, int DecreaseHp)
    {
        // An army in state 14 or 15 takes no damage.
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].State == Def.ARMY_FROG_STANDBY || m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].State == Def.ARMY_FROG_JUMP)
            return;

        // 판매 중일 때 or 업그레이드 중일 때 병사의 Hp감소 없음
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].IsSellUpgrade == 1 || m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].IsSellUpgrade == 2)
            return;


                    // 병사 판매&업그레이드 작업 실행여부 체크
        for(int i=0; i<30; i++)
        {
            if(m_SellUpgradeEffectInfo[i].Type > 0)
            {
                // 자신이 판매&업그레이드 작업이 실행 중이라면 skip
                if(m_SellUpgradeEffectInfo[i].BlockNum == Attack_Army_BlockNum && m_SellUpgradeEffectInfo[i].Floor == Attack_Army_Floor)
                    return;
            }
        }

        // 쉴드 처리
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ShieldEffectTime > 0)
        {
            // 쉴드 시간이 줄어드는 시간 텀 설정
            if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ShieldEffectTime < 10000)
                m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ShieldEffectTime = 10000;

            Set_Army_Shield_Effect(Attack_Army_BlockNum, Attack_Army_Floor);
            return;
        }

        // 강화상태에서는 쉴드 감소
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].State == Def.ARMY_DEFENSE)
        {
            // In state 11 damage is halved and truncated toward zero, so 7 damage removes 3.
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum -= (int)(DecreaseHp * 0.5);
        }
        else
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum -= DecreaseHp;


        // HpUpSum absorbs damage first and only the overflow reaches NowHp. With HpUpSum 20 and 50
        // damage, HpUpSum becomes -30, so NowHp drops by 30 and HpUpSum is reset to 0. NowHp is
        // not clamped and can go below zero.
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum < 0)
        {
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].NowHp += m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum;
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum = 0;
        }
    }


    /**
     * This is wall-clock time, so it jumps if the device clock is changed.
     */
    long GetSystemTicks() {
        return System.currentTimeMillis();
        // 현재 tick 반환
    }

    	// 맵 장애물 정보 초기화
    void Init_MapOb_Info()
    {
        m_nMapObNum = 0;

        // All 50 obstacle slots get -1, and m_nMapObNum counts only the slots that were loaded.
        for(int i = 0; i<50; ++i)
        {
            m_MapObInfo[i].Map_Left = -1;
            m_MapObInfo[i].Map_Top = -1;
            m_MapObInfo[i].Width = -1;
            m_MapObInfo[i].Height = -1;
            m_MapObInfo[i].ShowDisType = -1;
            m_MapObInfo[i].OB_Num = -1;
        }
    }

    /**
     * This returns true only when reading fails and false on success. Earlier obstacle data is
     * always cleared first, so a failed read can leave a partial set.
     */
    boolean Loading_MapOb_Info(int MapNum)
    {
        Init_MapOb_Info();
        // 해당 맵 번호에 맞는 파일명 만들기
        Resources res = mContext.getResources();
        // MapNum 3 gives "data_info_03". If no such raw resource exists, getIdentifier returns 0
        // and openRawResource throws Resources.NotFoundException, which is not caught here.
        String resName = String.format("data_info_%02d", MapNum);
        int resId = res.getIdentifier(resName, "raw", mContext.getPackageName());
        InputStream is = res.openRawResource(resId);
        DataInputStream dis = new DataInputStream(is);

        try {
            // 첫 번째 값은 읽고 버림
            swap(dis.readInt());

            // Each record is six ints, which is 24 bytes. A trailing partial record is ignored.
            while(dis.available() >= 24)
            {
                m_MapObInfo[m_nMapObNum].Map_Left = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].Map_Top = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].Width = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].Height = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].ShowDisType = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].OB_Num = swap(dis.readInt());
                m_nMapObNum++;

            }

            dis.close();



        }catch (IOException e) {
            e.printStackTrace();
            return true;
        }

        // The background only switches to MapNum when the whole file was read.
        m_nBackGroundNum = MapNum;

        return false;
    }


    void Init_GamePlay_Info()
    {
        m_GamePlayInfo.Constellation = 1;
        m_GamePlayInfo.StageNum = 1;
        m_GamePlayInfo.StageScore = 0;
        m_GamePlayInfo.Grade = 0;
        m_GamePlayInfo.LevelOfDifficulty = 1;
        m_GamePlayInfo.WaveNum = 0;
        m_GamePlayInfo.TotalWaveNum = 0;
        m_GamePlayInfo.TotalMonNum = 0;
        m_GamePlayInfo.WaveTimeRun = 1;

        // The wave bar starts full.
        m_GamePlayInfo.WaveBar.Total = 35000;
        m_GamePlayInfo.WaveBar.Now = m_GamePlayInfo.WaveBar.Total;

        m_GamePlayInfo.TopSkill_Defend.Now = 0;
        m_GamePlayInfo.TopSkill_Defend.Total = 100;

        m_GamePlayInfo.TopSkill_Heal.Now = 0;
        m_GamePlayInfo.TopSkill_Heal.Total = 100;

        m_GamePlayInfo.TopSkill_Star.Now = 0;
        m_GamePlayInfo.TopSkill_Star.Total = 100;

        m_GamePlayInfo.AddStartTime = 0;
        m_GamePlayInfo.RetentionStar = 0;
        m_GamePlayInfo.MaxUseArmyNum = 2;

        m_GamePlayInfo.BosMonNumInMap = 0;

        m_GamePlayInfo.CommonType = 0;
        m_GamePlayInfo.CommonAniTime = 0;

        for(int i=0; i<3; i++)
            m_GamePlayInfo.IsUserSkillAvailable[i] = 0;
    }


    // 콤마가 붙을 자리에 , 붙임
    String AddComma(long DataNum)
    {
        // Grouping follows the default locale. In an English locale, 1234567 becomes "1,234,567".
        return String.format("%,d", DataNum);
    }


    /**
     * The dimensions are [Type 4][TypeNum 5][Upgrade 3], matching the loops in
     * Loading_Basic_Army_Info.
     */
    void Init_Basic_Army_Info()
    {
        for(int i = 0; i< 4; i++)
        {
            for(int j=0; j<5; j++)
            {
                for(int k=0; k<3; k++)
                {
                    m_BasicArmyInfo[i][j][k].memset(0);
                }
            }
        }
    }

    // 기본 병사에 대한 정보를 읽어들여온다.
    boolean Loading_Basic_Army_Info()
    {
        int TypeNum, Type, Upgrade;

        // 해당 경로의 txt파일 불러오기
        InputStream is = mContext.getResources().openRawResource(R.raw.basicarmyinfo);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader bufReader = new BufferedReader(isr);

        String strLine = null;
        StringTokenizer tokenLine;

        try{
            // The file order is TypeNum, then Type, then Upgrade, while the array is indexed
            // [Type][TypeNum][Upgrade]. Zero-based line n fills TypeNum = n / 12, Type = (n / 3) %
            // 4 and Upgrade = n % 3, across 60 lines.
            for (TypeNum = 0; TypeNum < 5; TypeNum++)
            {
                for (Type = 0; Type < 4; Type++)
                {
                    for (Upgrade = 0; Upgrade < 3; Upgrade++)
                    {
                        // This sets the code before the line is read. Type 1, TypeNum 2, Upgrade 0
                        // gives 20000 + 3000 + 100 = 23100. If the file ends early, the slot keeps
                        // this code and its zeroed stats.
                        m_BasicArmyInfo[Type][TypeNum][Upgrade].Type = (Type + 1) * 10000 + (TypeNum + 1) * 1000 + (Upgrade + 1) * 100;

                        strLine = bufReader.readLine();

                        if (strLine != null)
                        {
                            // A line starting with "XXX" replaces the slot with null, so every
                            // later access to m_BasicArmyInfo must check for null.
                            if (strLine.indexOf("XXX") == 0)//XXX인지 판별
                            {
                                m_BasicArmyInfo[Type][TypeNum][Upgrade] = null;
                                continue;
                            }
                            tokenLine = new StringTokenizer(strLine,",");

                            // Columns are taken by position. The first two and every float column
                            // are skipped. A missing column throws NoSuchElementException and a
                            // non-integer throws NumberFormatException, and neither is caught by
                            // the IOException handler.
                            tokenLine.nextToken();//string isJelly
                            tokenLine.nextToken();//string Index

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Bye = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Sell = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Upgrade = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].BasicHp = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackPower = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackRange = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackSpeed = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackDelay = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].ProjectileNum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackBound = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackOverlap = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float AopProIncrease
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].DoubleAttackProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float DoAttIncrease;
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].EatAttackTime = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float EatAttIncrease
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PushMaxNum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PushRang = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float PushPeroAop

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_DelaySum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_DelayTime = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_DelayProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//Delay Incrase

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_MoveSpeedDownSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_MoveSpeedDownTime = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_MoveSpeedDownProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//SlowDown Incrase
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_StunTime = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_StunProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//Stun Incrase

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].DefenseProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//Defent AopProb increase

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].HpUpSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].HpUpRang = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//HeaCheHeal

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PowerUpSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PowerUpRang = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//HealInPowerUp


                            m_BasicArmyInfo[Type][TypeNum][Upgrade].SpeedUpSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].SpeedUpRang = Integer.parseInt(tokenLine.nextToken());
                        }
                    }
                }
            }

            bufReader.close();
        }catch (IOException e) {
            e.printStackTrace();

            // Any IOException ends the process, so this method always returns false when it
            // returns at all.
            System.exit(0);
        }

        return false;
    }


    /**
     * The loop bounds must match each array's allocated length, or a slot is missed or the index
     * runs out of range.
     */
    void Init_Basic_Monster_Info()
    {
        for(int i=0; i<5; ++i)			{ m_BasicMonster_Type_A_Info[i].memset(0); }
        for(int i=0; i<4; ++i)			{ m_BasicMonster_Type_B_Info[i].memset(0); }
        for(int i=0; i<4; ++i)			{ m_BasicMonster_Type_C_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_D_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_E_Info[i].memset(0); }
        for(int i=0; i<1; ++i)			{ m_BasicMonster_Type_F_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_G_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_H_Info[i].memset(0); }
        for(int i=0; i<1; ++i)			{ m_BasicMonster_Type_I_Info[i].memset(0); }
        for(int i=0; i<1; ++i)			{ m_BasicMonster_Type_J_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_K_Info[i].memset(0); }

        for(int i=0; i<1; ++i)	{ m_BasicMonster_Type_A_S_Info[i].memset(0); }
        for(int i=0; i<1; ++i)	{ m_BasicMonster_Type_B_S_Info[i].memset(0); }
        for(int i=0; i<1; ++i)	{ m_BasicMonster_Type_C_S_Info[i].memset(0); }
    }


    /**
     * The file must have at least 30 lines, because a null from readLine reaches the
     * StringTokenizer. A blank line yields no tokens and is skipped.
     */
    boolean Loading_Basic_Monster_Info()
    {
        InputStream is = mContext.getResources().openRawResource(R.raw.basicmonsterinfo);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader bufReader = new BufferedReader(isr);

        String strLine = null;
        try{
            for(int i = 0; i < 30; i++)
            {
                strLine = bufReader.readLine();
                StringTokenizer st = new StringTokenizer(strLine, ",");
                int datanum = 0;
                int count = st.countTokens();
                if (count > 0)
                {
                    // Set_Monster_Type writes the type and number back through these holders. The
                    // values are then used for every remaining column of the line.
                    MyInt MonsterType = new MyInt();
                    MonsterType.val = 0;
                    MyInt MonsterNum = new MyInt();
                    MonsterNum.val = 0;
                    while (st.hasMoreTokens())
                    {
                        datanum++;
                        String token = st.nextToken();

                        if (datanum == 1)
                        {
                            Set_Monster_Type(token, MonsterType, MonsterNum);
                        }

                        else if (2 <= datanum && datanum <= 35)
                            Set_Monster_Info(datanum, token, MonsterType.val, MonsterNum.val);

                    }
                }


            }

            bufReader.close();
        }catch (IOException e) {
            e.printStackTrace();

            System.exit(0);
        }

        return false;
    }


    /**
     * An empty token gives 0. Anything else goes to Integer.parseInt, which throws on spaces or
     * non-digits.
     */
    int MyAtoi(String token)
    {
        int ReturnNum = 0;

        int len = token.length();

        if(len > 0)
            ReturnNum = Integer.parseInt(token);

        return ReturnNum;
    }
	
	/**
	 * Splits a name such as "X_B_3" on "_" into MonsterType 200 and MonsterNum 3. The first part
	 * is ignored. Names shorter than three characters, or an unknown letter, leave the outputs as
	 * they were, so callers reset them to 0 first.
	 */
	void Set_Monster_Type(String Type, MyInt MonsterType, MyInt MonsterNum)
	{
		String token = "0";
		int datanum = 0;
		int count = 0;
		StringTokenizer st = null;
		
		if(Type.length() < 3)
		{
			return;
		}
		
		st = new StringTokenizer(Type, "_");
		count = st.countTokens();
		
		if(count > 0)
		{
			while(st.hasMoreTokens())
			{
				datanum++;
				
				token = st.nextToken();
		
				// The first token is a prefix and is skipped
				if(datanum == 1)
				{					
				}
				else if(datanum == 2)
				{					
					if(token.compareTo("A") == 0)		MonsterType.val = 100;					
					else if(token.compareTo("B") == 0)	MonsterType.val = 200;
					else if(token.compareTo("C") == 0)	MonsterType.val = 300;
					else if(token.compareTo("D") == 0)	MonsterType.val = 400;
					else if(token.compareTo("E") == 0)	MonsterType.val = 500;
					else if(token.compareTo("F") == 0)	MonsterType.val = 600;
					else if(token.compareTo("G") == 0)	MonsterType.val = 700;
					else if(token.compareTo("H") == 0)	MonsterType.val = 800;
					else if(token.compareTo("I") == 0)	MonsterType.val = 900;
					else if(token.compareTo("J") == 0)	MonsterType.val = 1000;
					else if(token.compareTo("K") == 0)	MonsterType.val = 1100;
				}
				else if(datanum == 3)
				{
					MonsterNum.val = MyAtoi(token);
				}				
			}			
		}		
	}
	
	/**
	 * Stores one column of a monster's row. datanum is the column number, with 2 through 35 used,
	 * and MonsterNum is 1-based. Type becomes MonsterType*100+MonsterNum, so C #4 gives 30004. The
	 * empty branches drop their columns.
	 */
	void Set_Monster_Info(int datanum, String token, int MonsterType, int MonsterNum)
	{
		BASIC_MON_INFO MonsterInfo[] = null;	
		
		MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);		
		
		if(MonsterInfo != null)
		{
			if(datanum == 2)
			{
				MonsterInfo[MonsterNum-1].Type = (MonsterType * 100) + MonsterNum;
				MonsterInfo[MonsterNum-1].MaxHp = MyAtoi(token);
			}
			else if(datanum == 3)	MonsterInfo[MonsterNum-1].AttackPower = MyAtoi(token);
			else if(datanum == 4)	MonsterInfo[MonsterNum-1].MoveSpeed = MyAtoi(token);
			else if(datanum == 5)	MonsterInfo[MonsterNum-1].AttackRange = MyAtoi(token);
			else if(datanum == 6)	MonsterInfo[MonsterNum-1].AttackSpeed= MyAtoi(token);
			else if(datanum == 7)	MonsterInfo[MonsterNum-1].AttackDelay= MyAtoi(token);
			else if(datanum == 8)	MonsterInfo[MonsterNum-1].ProjectileNum= MyAtoi(token);
			else if(datanum == 9)	MonsterInfo[MonsterNum-1].AttackOverlap= MyAtoi(token);
			else if(datanum == 10)	MonsterInfo[MonsterNum-1].AttackScreen= MyAtoi(token);
			else if(datanum == 11)
			{			
			}
			else if(datanum == 12)	MonsterInfo[MonsterNum-1].DoubleAttackProb= MyAtoi(token);
			else if(datanum == 13)	
			{			
			}		
			else if(datanum == 14)	MonsterInfo[MonsterNum-1].Army_AttackSpeedDownRatio= MyAtoi(token);
			else if(datanum == 15)	MonsterInfo[MonsterNum-1].Army_AttackSpeedDownTime= MyAtoi(token);
			else if(datanum == 16)	MonsterInfo[MonsterNum-1].Army_AttackSpeedDownProb= MyAtoi(token);
			else if(datanum == 17)
			{			
			}
			else if(datanum == 18)	MonsterInfo[MonsterNum-1].Fire_AttackProb= MyAtoi(token);
			else if(datanum == 19)	MonsterInfo[MonsterNum-1].Fire_Attack_Time= MyAtoi(token);
			else if(datanum == 20)	MonsterInfo[MonsterNum-1].Fire_Attack_Direction= MyAtoi(token);
			else if(datanum == 21)	MonsterInfo[MonsterNum-1].Fire_Attack_Range= MyAtoi(token);
			else if(datanum == 22)
			{			
			}
			else if(datanum == 23)	MonsterInfo[MonsterNum-1].Army_StunTime= MyAtoi(token);
			else if(datanum == 24)	MonsterInfo[MonsterNum-1].Army_StunProb= MyAtoi(token);
			else if(datanum == 25)
			{
			}
			else if(datanum == 26)	MonsterInfo[MonsterNum-1].Army_Rush_Num= MyAtoi(token);
			else if(datanum == 27)	MonsterInfo[MonsterNum-1].Army_Rush_PowerDown_Ratio= MyAtoi(token);
			else if(datanum == 28)
			{			
			}
			else if(datanum == 29)	MonsterInfo[MonsterNum-1].Separation_Num= MyAtoi(token);
			else if(datanum == 30)
			{			
			}
			else if(datanum == 31)	MonsterInfo[MonsterNum-1].PowerUpSum= MyAtoi(token);
			else if(datanum == 32)	MonsterInfo[MonsterNum-1].PowerUpRang= MyAtoi(token);
			else if(datanum == 33)
			{			
			}
			else if(datanum == 34)	MonsterInfo[MonsterNum-1].SpeedUpSum= MyAtoi(token);
			else if(datanum == 35)	MonsterInfo[MonsterNum-1].SpeedUpRang= MyAtoi(token);
		}
			
		// Some monsters have a weaker variant with a fifth of the power and hp
		if(MonsterType == 100 && MonsterNum == 2)
		{
			BASIC_MON_INFO MonsterInfo2[] = null;
			
			MonsterInfo2 = Get_Basic_MonInfo_Address(10100);
			
			if(MonsterInfo2 != null)
			{
				// This runs for every column of the source monster. The variant is re-copied from
				// the full entry before scaling, so after the last column it holds the full stats
				// at a fifth, for example MaxHp 1000 gives 200.
				MonsterInfo2[0].set(MonsterInfo[MonsterNum-1]);
				MonsterInfo2[0].AttackPower *= 0.2;
				MonsterInfo2[0].MaxHp *= 0.2;
			}			
		}	
		if(MonsterType== 200 && MonsterNum== 4)
		{
			BASIC_MON_INFO MonsterInfo2[] = null;
			
			MonsterInfo2 = Get_Basic_MonInfo_Address(10200);
			
			if(MonsterInfo2 != null)
			{
				MonsterInfo2[0].set(MonsterInfo[MonsterNum-1]);
				MonsterInfo2[0].AttackPower *= 0.2;
				MonsterInfo2[0].MaxHp *= 0.2;
			}			
		}		
		if(MonsterType== 300 && MonsterNum== 4)
		{
			BASIC_MON_INFO MonsterInfo2[] = null;
			
			MonsterInfo2 = Get_Basic_MonInfo_Address(10300);
			
			if(MonsterInfo2 != null)
			{
				MonsterInfo2[0].set(MonsterInfo[MonsterNum-1]);
				MonsterInfo2[0].AttackPower *= 0.2;
				MonsterInfo2[0].MaxHp *= 0.2;
			}			
		}
	}
	
	void Init_MapMonster_Info()
	{
		for(int i=0; i<50; i++)
		{
			m_MapMonsterInfo[i].memset(0);
		}
	}
	
	void Init_Block_Info()
	{
		for(int i=0; i<34; i++)
		{
			m_BlockInfo[i].memset(0);
		}		
	}
	
	/**
	 * Returns false once a row past the current stage and wave is reached or the file ends.
	 * Returns true only when reading fails. The file must be sorted by stage, then wave.
	 */
	boolean Loading_MapMonster_Info()
	{
		int StageNum = 0;
		int WaveNum = 0;
		int MsgType = 0;		
		MyInt MonsterType = new MyInt();
		MyInt MonsterNum = new MyInt();
		String line = null, token = null;
		StringTokenizer st = null;
		int count = 0;
		int AttactAbility = 0;
		int HpAbility = 0;
		double level_ratio = 1.0;
		
		// Any difficulty other than 1 to 3 keeps the ratio at 1.0.
		if(m_GamePlayInfo.LevelOfDifficulty == 1)		level_ratio = 0.7;
		else if(m_GamePlayInfo.LevelOfDifficulty == 2)	level_ratio = 1.0;
		else if(m_GamePlayInfo.LevelOfDifficulty == 3)	level_ratio = 1.3;
		
		String resName = null;
		
		if(m_nIsInfinityMode == 0)
		{
			if(m_nIsTutorial == 0)
				resName = String.format("constellation_%d", m_GamePlayInfo.Constellation);
			else
				resName = String.format("tutorial_01");
		}
		else if(m_nIsInfinityMode == 1)
		{
			resName = String.format("infinitymode");
		}
		
		Resources res = mContext.getResources();
		// getIdentifier returns 0 for an unknown name, and openRawResource then throws
		// Resources.NotFoundException.
		int resId = res.getIdentifier(resName, "raw", mContext.getPackageName());
		
		InputStream is = res.openRawResource(resId);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader bufReader = new BufferedReader(isr);
		
		try
		{
			line = bufReader.readLine();
			
			while(line != null)
			{
				count = 0;
				AttactAbility = 0;
				HpAbility = 0;
				StageNum = 0;
				WaveNum = 0;
				MsgType = 0;
				st = new StringTokenizer(line, ",");
				count = st.countTokens();
				MonsterType.val = 0;
				MonsterNum.val = 0;
				
				for(int i=0; i<count && st.hasMoreTokens(); i++)
				{
					token = st.nextToken();
					
					if(i == 0)
					{
						StageNum = MyAtoi(token);
					}
					else if(i == 1)
					{
						AttactAbility = MyAtoi(token);
						
						if(m_nIsInfinityMode == 0)
							AttactAbility *= level_ratio;
						else if(m_nIsInfinityMode == 1)
							AttactAbility += m_InfinityPlayInfo.WaveLoopNum * 80;
					}
					else if(i == 2)
					{
						HpAbility = MyAtoi(token);
						
						if(m_nIsInfinityMode == 0)
							HpAbility *= level_ratio;
						else if(m_nIsInfinityMode == 1)
							HpAbility += m_InfinityPlayInfo.WaveLoopNum * 150;							
					}
					else if(i == 3)
					{
						MsgType = MyAtoi(token);
					}
					else if(i ==4)
					{
						WaveNum = MyAtoi(token);
						
						// This is the first row after the current wave, so nothing later can match
						// and reading stops.
						if(StageNum > m_GamePlayInfo.StageNum || (StageNum == m_GamePlayInfo.StageNum && WaveNum > m_GamePlayInfo.WaveNum))
							return false;	
						else if(StageNum < m_GamePlayInfo.StageNum || (StageNum == m_GamePlayInfo.StageNum && WaveNum < m_GamePlayInfo.WaveNum))
						{
							// Earlier rows are skipped before their columns are read.
							break;
						}
					}		
					else if(i ==5)
					{
						// Only rows of the current stage and wave get this far.
						Set_PlayStage_Get_AramyCard_Skill(token);	
					}
					else if(StageNum == m_GamePlayInfo.StageNum && WaveNum == m_GamePlayInfo.WaveNum)
					{	
						m_GamePlayInfo.CommonType = MsgType;
						
						MonsterType.val = 0;
						MonsterNum.val = 0;
						Set_Monster_Type(token, MonsterType, MonsterNum);
						
						if(MonsterType.val >= 100 && MonsterType.val <= 1100)
						{									
							// Monster columns start at index 6, so the first monster of a row gets
							// ReadMonsterNum 1.
							Set_MapMonster_Info(i-5, MonsterType.val, MonsterNum.val, AttactAbility, HpAbility);
						}						
					}					
				}
				
				line = bufReader.readLine();
			}			
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return true;
		}
		
		return false;
	}	
	
	/**
	 * Scales the base stats by the row's percent abilities. For example, MaxHp 500 with HpAbility
	 * 130 gives 650. Unknown types are ignored.
	 */
	void Set_MapMonster_Info(int ReadMonsterNum, int MonsterType, int MonsterNum, int AttactAbility, int HpAbility)
	{
		BASIC_MON_INFO MonsterInfo[] = null;
		int i=0;
		int Prob = 0;
		
		MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);
		
		if(MonsterInfo == null)
			return;
		
		for(i=0; i<50; i++)
		{
			// A Type of 0 marks a free slot, which Init_MapMonster_Info sets up.
			if(m_MapMonsterInfo[i].Type == 0)
			{
				break;
			}				
		}
		
		// When all 50 slots are in use, i is 50 and the monster is not added.
		if(i>=0 && i<50)
		{
			m_MapMonsterInfo[i].Type = MonsterType+MonsterNum;
			m_MapMonsterInfo[i].MaxHp = (int)(MonsterInfo[MonsterNum-1].MaxHp * ((double)HpAbility/100));
			m_MapMonsterInfo[i].NowHp = m_MapMonsterInfo[i].MaxHp;
			m_MapMonsterInfo[i].AttackPower= (int)(MonsterInfo[MonsterNum-1].AttackPower * ((double)AttactAbility/100));
			m_MapMonsterInfo[i].PowerUpSum = MonsterInfo[MonsterNum-1].PowerUpSum;
			m_MapMonsterInfo[i].PowerUpRang = MonsterInfo[MonsterNum-1].PowerUpRang;
			m_MapMonsterInfo[i].SpeedUpSum = MonsterInfo[MonsterNum-1].SpeedUpSum;
			m_MapMonsterInfo[i].SpeedUpRang = MonsterInfo[MonsterNum-1].SpeedUpRang;
			
			if(MonsterType == 400)
			{
				Prob = MyRand() % 100;
				if(Prob < 30)						m_MapMonsterInfo[i].nX = 113;
				else if(Prob < 60)					m_MapMonsterInfo[i].nX = 183;
				else								m_MapMonsterInfo[i].nX = 253;
			}				
			else if(MonsterType == 600)
			{
				// MyRand is 0 to 32766, so nX falls between 113 and 362.
				m_MapMonsterInfo[i].nX = 113 + (MyRand() % 250);
			}
			else if(MonsterType == 700 && MonsterNum == 2)
			{
				Prob = MyRand() % 100;
				if(Prob < 30)						m_MapMonsterInfo[i].nX = 113;
				else if(Prob < 60)					m_MapMonsterInfo[i].nX = 183;
				else								m_MapMonsterInfo[i].nX = 253;
			}			
			else if(MonsterType == 800)
			{
				Prob = MyRand() % 100;
				if(Prob < 50)						
				{
					m_MapMonsterInfo[i].nX = 183;
				}
				else
				{
					m_MapMonsterInfo[i].nX = 253;
				}
			}
			else
			{
				m_MapMonsterInfo[i].nX = 113;
			}			
				
			m_MapMonsterInfo[i].nY = 0;
			// Later monsters start further back in time so they appear one after another
			m_MapMonsterInfo[i].AniTime = ((ReadMonsterNum-1) * (m_nMonsterAdventGap_InMap * -1)) - 10;
			m_MapMonsterInfo[i].Move_Remainder = 0;
			m_MapMonsterInfo[i].setState(Def.MON_STANDBY);
			
			m_MapMonsterInfo[i].AttackDelayTime = -1;
			m_MapMonsterInfo[i].Attack_Army_BlockNum = -1;
			m_MapMonsterInfo[i].Attack_Army_Floor = -1;
			m_MapMonsterInfo[i].Attack_IsDamage = 0;
			m_MapMonsterInfo[i].Safety_Time = 0;
			
			// Gives 3 to 6 screen attacks.
			if(MonsterType == 600)	m_MapMonsterInfo[i].ScreenAttackNum = 3 + (MyRand() % 4);
			else 					m_MapMonsterInfo[i].ScreenAttackNum = 0;
			
			if(MonsterType == 1000 || MonsterType == 1100)
				m_GamePlayInfo.BosMonNumInMap++;
		}		
	}		
	
	// Math.random needs no seeding
	void MySrand()
	{
	}
	
	int MyRand()
	{				
		// Returns 0 to 32766.
		return (int)(Math.random() * 32767);
	}
	
	/**
	 * Returns null for any code not listed. 10400 shares the G table with 700.
	 */
	BASIC_MON_INFO[] Get_Basic_MonInfo_Address(int MonsterType)
	{
		BASIC_MON_INFO MonsterInfo[] = null;		
		
		if(MonsterType == 100)			MonsterInfo = m_BasicMonster_Type_A_Info;
		else if(MonsterType== 200)		MonsterInfo = m_BasicMonster_Type_B_Info;
		else if(MonsterType== 300)		MonsterInfo = m_BasicMonster_Type_C_Info;		
		else if(MonsterType == 400)		MonsterInfo = m_BasicMonster_Type_D_Info;
		else if(MonsterType == 500)		MonsterInfo = m_BasicMonster_Type_E_Info;
		else if(MonsterType == 600)		MonsterInfo = m_BasicMonster_Type_F_Info;
		else if(MonsterType == 700)		MonsterInfo = m_BasicMonster_Type_G_Info;
		else if(MonsterType == 800)		MonsterInfo = m_BasicMonster_Type_H_Info;
		else if(MonsterType == 900)		MonsterInfo = m_BasicMonster_Type_I_Info;
		else if(MonsterType == 1000)	MonsterInfo = m_BasicMonster_Type_J_Info;
		else if(MonsterType == 1100)	MonsterInfo = m_BasicMonster_Type_K_Info;
		
		else if(MonsterType == 10100)	MonsterInfo = m_BasicMonster_Type_A_S_Info;
		else if(MonsterType == 10200)	MonsterInfo = m_BasicMonster_Type_B_S_Info;
		else if(MonsterType == 10300)	MonsterInfo = m_BasicMonster_Type_C_S_Info;
		else if(MonsterType == 10400)	MonsterInfo = m_BasicMonster_Type_G_Info;
		
		return MonsterInfo;
	}

	/**
	 * Resets per-stage play state before a new game. It always returns false.
	 */
	boolean Init_New_Start_Game_Info(int Constellation, int StageNum) {
		Init_ClickPosition_Info();
		m_nUserSkillType = 0;
		m_nSelectedMainMenu = 0;
		m_nScrollDis =0;
		m_nShowMapTop = 0;
		// This caps how far the map view can scroll. m_nShowMapTop starts at 0.
		m_nMaxShowMapTop = 1600;
		m_nStageResultButton = 0;
		m_nIsMenuPopUpRun = 0;
		m_nArmyDeathNum = 0;
		m_nMonDeathNum = 0;
		m_nIsBossMonDeath = 0;

		Init_Block_Info();
		Init_MapMonster_Info();
		Init_Army_Bullet_Info();
		Init_Beaten_Effect_Info();

		Init_Shot_Of_Money_AniTime();

		Init_Map_Bomb_Army_Info();

		Init_Mon_Bullet_Info();
		Init_Defend_Effect_Info();

		Init_UserSkill_StarInfo();
		Init_UserSkill_Star_InMap_Moving_Effect();
		Init_Fire_Info();
		Init_Sell_Upgrade_Effect_Info();
		Init_Heal_Defend_Item_Info();
		Init_GodSkill_BlizzardSkill_Info();
		Init_GodSkill_FlameShower_Info();
		Init_MonDamageNum_Info();

		Init_Screen_Attack_Info();
		Init_Column_of_Water_Info_InMap();
		Init_GodSkill_Thunder_Info();
		Init_GodSkill_Tornado_Info();
		Init_GodSkill_Sun_Info();

		// Runs after the effect resets above and before the play info and tower setup below.
		Set_Guardian_Hide();

		// 플레이 정보 초기화
		m_GamePlayInfo.WaveNum = 0;
		m_GamePlayInfo.TotalWaveNum = 0;
		m_GamePlayInfo.TotalMonNum = 0;
		m_GamePlayInfo.WaveTimeRun = 1;
		m_nMonsterAdventGap_InMap = 2000;
		m_GamePlayInfo.TopSkill_Defend.Total = 100;
		m_GamePlayInfo.TopSkill_Defend.Now = 100;
		m_GamePlayInfo.TopSkill_Defend.AniTime = 0;

		m_GamePlayInfo.TopSkill_Heal.Total = 100;
		m_GamePlayInfo.TopSkill_Heal.Now = 100;
		m_GamePlayInfo.TopSkill_Heal.AniTime = 0;

		m_GamePlayInfo.TopSkill_Star.Total = 100;
		// The star skill gauge starts empty, while the defend and heal gauges start full.
		m_GamePlayInfo.TopSkill_Star.Now = 0;
		m_GamePlayInfo.TopSkill_Star.AniTime = 0;

		m_GamePlayInfo.WaveBar.Total = 35000;
		// The wave bar starts full at its total of 35000.
		m_GamePlayInfo.WaveBar.Now = m_GamePlayInfo.WaveBar.Total;

		Set_GodTower_Info();

		// 장비조합 정보 초기화
		m_SellUp_ArmyInfo.memset(-1);

		// Card info is zero-filled, unlike the sell/upgrade info above, which is filled with -1.
		m_ArmyCardInfo.memset(0);

		Init_Priority_Attack_Info();
		Init_Recognition_Range_Info();

		m_FullVersionInfo.memset(0);
		
		// Cleared so this run's result is not treated as already saved.
		resultSaved = false;
		
		// 무한모드 정보 재설정
		m_InfinityPlayInfo.OldHighScore = mRankData.getHighScoreOfInfiniteMode();
		
		return false;
	}

/**
 * Returns the attack frame index for a map monster, and optionally the full attack cycle length
 * through TotalAniTime.
 */
int Get_Mon_Attack_AniNum(int MapMonIndex, int MonsterType, int MonsterNum, MyInt TotalAniTime)
{
	int Attack_AniNum,TotalImageNum = 0,OneFrameTime;
	BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);
	if(MonsterInfo != null){
		if(MonsterType == 100 && MonsterNum == 0)	TotalImageNum = 11;
		else if(MonsterType == 100 && MonsterNum == 1)	TotalImageNum = 11;
		else if(MonsterType == 100 && MonsterNum == 2)	TotalImageNum = 9;
		else if(MonsterType == 100 && MonsterNum == 3)	TotalImageNum = 7;
		else if(MonsterType == 100 && MonsterNum == 4)	TotalImageNum = 9;
		else if(MonsterType == 10100 && MonsterNum == 0)	TotalImageNum = 11;
		else if(MonsterType == 200 && MonsterNum == 0)	TotalImageNum = 10;
		else if(MonsterType == 200 && MonsterNum == 1)	TotalImageNum = 12;
		else if(MonsterType == 200 && MonsterNum == 2)	TotalImageNum = 7;
		else if(MonsterType == 200 && MonsterNum == 3)	TotalImageNum = 7;
		else if(MonsterType == 300 && MonsterNum == 0)	TotalImageNum = 10;
		else if(MonsterType == 300 && MonsterNum == 1)	TotalImageNum = 6;
		else if(MonsterType == 300 && MonsterNum == 2)	TotalImageNum = 5;
		else if(MonsterType == 500 && MonsterNum == 0)	TotalImageNum = 6;
		else if(MonsterType == 500 && MonsterNum == 1)	TotalImageNum = 7;
		else if(MonsterType == 600 && MonsterNum == 0)	TotalImageNum = 8;
		else if(MonsterType == 700 && MonsterNum == 0)	TotalImageNum = 8;
		else if(MonsterType == 700 && MonsterNum == 1)	TotalImageNum = 5;
		else if(MonsterType == 700 && MonsterNum == 2)	TotalImageNum = 6;
		else if(MonsterType == 10400 && MonsterNum == 0)	TotalImageNum = 8;
		else if(MonsterType == 10400 && MonsterNum == 1)	TotalImageNum = 5;
		else if(MonsterType == 10400 && MonsterNum == 2)	TotalImageNum = 5;
		else if(MonsterType == 800 && MonsterNum == 0)	TotalImageNum = 11;
		else if(MonsterType == 800 && MonsterNum == 1)	TotalImageNum = 8;
		else if(MonsterType == 800 && MonsterNum == 2)	TotalImageNum = 5;
		else if(MonsterType == 1000 && MonsterNum == 0)	TotalImageNum = 6;
		else if(MonsterType == 1100 && MonsterNum == 0)	TotalImageNum = 4;
		// The frame count comes only from the type/number pairs listed above. AttackSpeed is split
		// evenly across the frames; for example, 1000 / 10 frames gives 100 per frame.
		OneFrameTime = MonsterInfo[MonsterNum].AttackSpeed/TotalImageNum;
		// Clamped so the division below never divides by zero when AttackSpeed is smaller than the
		// frame count.
		if(OneFrameTime < 1)	OneFrameTime = 1;
		// Elapsed attack time picks the frame. With 100 per frame, AniTime 350 gives frame 3.
		Attack_AniNum = m_MapMonsterInfo[MapMonIndex].AniTime/OneFrameTime;
		// The result is kept within 0..TotalImageNum-1, so an AniTime past the end holds the last
		// frame instead of indexing past the strip.
		if(Attack_AniNum < 0)	Attack_AniNum = 0;
		else if(Attack_AniNum >= TotalImageNum)	Attack_AniNum = TotalImageNum-1;
		// Reports frame time × frame count, which can be below AttackSpeed because of integer
		// truncation. For example, 1005 / 11 gives 91 per frame and a total of 1001.
		if(TotalAniTime != null)	TotalAniTime.val = OneFrameTime * TotalImageNum;
	}else{
		// 99999 is returned when no monster table exists for this type. TotalAniTime is left
		// unchanged in that case.
		Attack_AniNum = 99999;
	}

	return Attack_AniNum;
}

/**
 * Returns the attack frame index for the unit on one floor of a block. Only Tier 1-4 with ArmyNum
 * 1, 2 or 5 have frame counts.
 */
int Get_Army_Attack_AniNum(int BlockIndex, int Floor, MyInt TotalAniTime)
{
	int Attack_AniNum,TotalImageNum = 0,OneFrameTime;
	if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 10;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 11;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 11;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 7;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 9;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 10;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 9;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 8;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 6;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 6;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 7;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 8;
	// Unlisted Tier/ArmyNum pairs leave the count at 0. They skip the division and return 99999.
	if(TotalImageNum > 0)
	{
		// Tier, ArmyNum and UpgradeNum are 1-based, so each is reduced by 1 to index the table.
		OneFrameTime = m_BasicArmyInfo[m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1][m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1].AttackSpeed/TotalImageNum;
		if(OneFrameTime < 1)	OneFrameTime = 1;
		Attack_AniNum = m_BlockInfo[BlockIndex].MapArmy[Floor].AniTime/OneFrameTime;
		if(Attack_AniNum < 0)	Attack_AniNum = 0;
		else if(Attack_AniNum >= TotalImageNum)	Attack_AniNum = TotalImageNum-1;
		if(TotalAniTime != null)	TotalAniTime.val = OneFrameTime * TotalImageNum;
	}else{
		Attack_AniNum = 99999;
	}
	return Attack_AniNum;
}

/**
 * Returns the y coordinate of the damage box for one floor's unit. Blocks are 70 apart, so the
 * value is BlockIndex*70 plus a per-unit offset. For example, block 3, Tier 1, ArmyNum 1,
 * UpgradeNum 1 gives 210+22 = 232.
 */
int Get_Army_DamageBox_left_nY(int BlockIndex, int Floor)
{
	int Army_nY = 0;

	// 몹이 있을 때만 수행
	if(m_MapMonsterInfo[0].Type > 0)
	{
		// In states 14 and 15 the per-unit offset is not used, and the box sits at the block's
		// top.
		if(m_BlockInfo[BlockIndex].MapArmy[Floor].State != Def.ARMY_FROG_STANDBY && m_BlockInfo[BlockIndex].MapArmy[Floor].State != Def.ARMY_FROG_JUMP)
		{
			// Any Tier/ArmyNum/UpgradeNum combination not matched below leaves the result at 0.
			if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+7+15;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-9+20;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-13+23;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+12;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-3+20;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-8+20;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+11;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70+4;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70+2;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1 || m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2 || m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70+5;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				    Army_nY = BlockIndex*70+10;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				    Army_nY = BlockIndex*70-8;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				    Army_nY = BlockIndex*70-6;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
			    Army_nY = BlockIndex*70-4;
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+5+2;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-2+2;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-3+2;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70-1;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-7;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-10;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
				// Here only UpgradeNum 3 differs. Every other upgrade value takes the else branch.
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70+10+4;
				}
				else
				{
				   Army_nY = BlockIndex*70+14+6;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70-1;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-6;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-10;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70-6;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-12;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-11;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
				 Army_nY = BlockIndex*70-12+5;
			}
		}
		else
		{
			// This is the block top with no offset.
			Army_nY = BlockIndex*70;
		}
	}

	return Army_nY;
}

/**
 * Clears exactly 100 slots. m_ArmyBulletInfo must hold at least 100 non-null entries, or this
 * throws.
 */
void Init_Army_Bullet_Info(){
	for(int i = 0; i < 100; i++){
		m_ArmyBulletInfo[i].memset(0);
	}
}

/**
 * Same rule as the army bullets: at least 100 non-null entries are required.
 */
void Init_Mon_Bullet_Info(){
	for(int i = 0; i < 100; i++){
		m_MonBulletInfo[i].memset(0);
	}
}

/**
 * Same rule: at least 100 non-null entries are required.
 */
void Init_Beaten_Effect_Info(){
	for(int i = 0; i < 100; i++){
		m_Beaten_EffectInfo[i].memset(0);
	}
}

	/**
	 * Holds battle state and maps a block/floor soldier to its left edge, where each block spans 70
	 * units.
	 */


	// _ 获取区块中最前面士兵的左侧坐标，没有时返回0
	int Get_Block_First_Army_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		// 0 is the "no soldier" result. Any state or type combination not matched below also falls
		// through to it.
		int Army_nY=0;

		// The field has 34 blocks (0..33) and 3 floors (0..2). Anything outside returns 0, the
		// same as an empty block.
		if(FirstArmyBlock<0 || FirstArmyBlock>=34) return 0;
		if(MonFloor<0 || MonFloor>=3) return 0;

		// _ 首先判断是否为城塔所在的区块
		if     ( (m_AteaTowerInfo.Type>=1 && m_AteaTowerInfo.Type<=6) && FirstArmyBlock==18){	Army_nY = FirstArmyBlock*70 + 70;}
		else if( (m_AteaTowerInfo.Type==7 || m_AteaTowerInfo.Type==8) && FirstArmyBlock==18){	Army_nY = FirstArmyBlock*70 +30;}
		
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_FROG_STANDBY || m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_FROG_JUMP ){
			// The tower check comes first, so block 18 ignores its army while the tower type is
			// 1..8. Example: type 3 gives 18*70 + 70 = 1330, and type 7 gives 1290.
			Army_nY = FirstArmyBlock*70;
		}
		// _ 根据士兵的类型调整士兵的左坐标
		// 等级1，数量1，升级1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_1_1_Left_Side(FirstArmyBlock, MonFloor);}
		// 等级1，数量1，升级2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_1_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-1-3, 下同
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_1_3_Left_Side(FirstArmyBlock, MonFloor);}
		//1-2-1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_2_1_Left_Side(FirstArmyBlock, MonFloor);}
		//1-2-2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_2_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-2-3
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_2_3_Left_Side(FirstArmyBlock, MonFloor);}
		//1-3-1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_3_1_Left_Side(FirstArmyBlock, MonFloor);}
		//1-3-2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_3_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-3-3
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_3_3_Left_Side(FirstArmyBlock, MonFloor);}
		
		//1-5-1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_5_1_Left_Side(FirstArmyBlock, MonFloor);}
		//1-5-2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_5_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-5-3
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_5_3_Left_Side(FirstArmyBlock, MonFloor);}
		
		// 2 阶
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 ){	Army_nY = Get_Block_First_Army_2_1_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 ){	Army_nY = Get_Block_First_Army_2_2_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 ){	Army_nY = Get_Block_First_Army_2_3_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 ){	Army_nY = Get_Block_First_Army_2_5_Left_Side(FirstArmyBlock, MonFloor);}
		
		// 3 阶
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 ){	Army_nY = Get_Block_First_Army_3_1_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 ){	Army_nY = Get_Block_First_Army_3_2_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 ){	Army_nY = Get_Block_First_Army_3_3_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 ){	Army_nY = Get_Block_First_Army_3_5_Left_Side(FirstArmyBlock, MonFloor);}
		// 4 阶
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 ){	Army_nY = Get_Block_First_Army_4_1_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 ){	Army_nY = Get_Block_First_Army_4_2_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 ){	Army_nY = Get_Block_First_Army_4_3_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 ){	Army_nY = Get_Block_First_Army_4_5_Left_Side(FirstArmyBlock, MonFloor);}

		// 第0层状态为2时
		else if( MonFloor==0 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_CREATE ){
			// Tried only after every tier/count combination failed to match. A soldier with a
			// matched combination never reaches this fallback, even in state 2.
			Army_nY = FirstArmyBlock*70;
		}

		return Army_nY;
	}
	// _ 1-2-1
	int Get_Block_First_Army_1_2_1_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// Each helper starts from FirstArmyBlock*70 and adds a per-state offset. States not listed
		// return 0. Example: block 5 in state 4 gives 350 - 4 + 22 = 368.
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY ){		Army_nY = FirstArmyBlock*70 + 12; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_ATTACK ){	Army_nY = FirstArmyBlock*70 -4 + 22; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN ){	Army_nY = FirstArmyBlock*70 + 12; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH ){	Army_nY = FirstArmyBlock*70; }
		return Army_nY;
	}
	// _ 1-2-2
	int Get_Block_First_Army_1_2_2_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY ){		Army_nY = FirstArmyBlock*70 -3 + 20; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_ATTACK ){	Army_nY = FirstArmyBlock*70 -12 + 35; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN ){	Army_nY = FirstArmyBlock*70 -4 + 25; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH ){	Army_nY = FirstArmyBlock*70; }
		return Army_nY;
	}
	// _ 1-2-3
	int Get_Block_First_Army_1_2_3_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY ){		Army_nY = FirstArmyBlock*70 - 8 + 20; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_ATTACK ){	Army_nY = FirstArmyBlock*70 - 14 + 40; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN ){	Army_nY = FirstArmyBlock*70 - 4 + 20; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH ){	Army_nY = FirstArmyBlock*70; }
		return Army_nY;
	}
	// _ 1-3-1
	int Get_Block_First_Army_1_3_1_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// This group uses state 11 where the two-soldier helpers use state 4.
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY ){			Army_nY = FirstArmyBlock*70 + 10; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEFENSE ){	Army_nY = FirstArmyBlock*70 + 3; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN ){	Army_nY = FirstArmyBlock*70 + 10; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH ){	Army_nY = FirstArmyBlock*70 + 14; }
		return Army_nY;
	}
	// _ 1-3-2
	int Get_Block_First_Army_1_3_2_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY ){			Army_nY = FirstArmyBlock*70; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEFENSE ){	Army_nY = FirstArmyBlock*70 - 8; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN ){	Army_nY = FirstArmyBlock*70 + 9; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH ){	Army_nY = FirstArmyBlock*70 +13; }
		return Army_nY;
	}
	// _ 1-3-3
	int Get_Block_First_Army_1_3_3_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// The offsets here can be negative. Block 0 in state 3 gives -2, which is non-zero, so
		// callers treat the soldier as present.
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY ){			Army_nY = FirstArmyBlock*70 - 2; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEFENSE ){	Army_nY = FirstArmyBlock*70 - 2; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN ){	Army_nY = FirstArmyBlock*70 - 1; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH ){	Army_nY = FirstArmyBlock*70 + 9; }
		return Army_nY;
	}
	// _ 2-3
	int Get_Block_First_Army_2_3_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// UpgradeNum chooses the offset inside each state. Values other than 1..3 leave 0.
		// Example: block 2, state 11, upgrade 3 gives 140 - 22 = 118.
		if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 + 2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70 + 2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 + 2;
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEFENSE)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 -7;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70 -18;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 -22;
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 +2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 -3;
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 +2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70 +2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 +2;
		}
		return Army_nY;
	}
	
	// _ 战斗效果
	// Type: 1:射击效果；	2:伤害效果
	void Set_Army_Beaten_Effect(int Attack_Army_BlockNum, int Attack_Army_Floor, int Type, int Index)
	{
		// _ 区块中没有士兵时不显示效果
		int Army_nY = Get_Block_First_Army_Left_Side(Attack_Army_BlockNum, Attack_Army_Floor);
		// A 0 from the lookup means no placeable soldier, including an out-of-range block or
		// floor. That check keeps the bullet array from being read in those cases.
		if(Army_nY == 0) return;
		// Scans exactly 100 slots, so m_Beaten_EffectInfo must hold at least 100 entries. A slot
		// counts as free only while both nX and nY are 0. If none is free, the effect is dropped
		// without notice.
		for(int i=0;i<100;i++){
			// 寻找空闲的效果位置
			if(m_Beaten_EffectInfo[i].nX!=0||m_Beaten_EffectInfo[i].nY!=0) continue;
			// For Type 2 this becomes 3 left of block 18 and 1 from block 18 on. Every other Type,
			// on either side, stays 0 (blood bar).
			int EffType=0;
			if(Attack_Army_BlockNum<18)
			{
				if(Type==2)
				{
					EffType = 3;
				}
				else
				{
					EffType = 0;
				}
			}
			else if(Attack_Army_BlockNum>=18)
			{
				// Reaching this branch already means the block is 18 or more, so the test above
				// always holds here.
				if(Type==1)
				{
					EffType = 0;
				}
				else if(Type==2)
				{
					EffType = 1;
				}
			}
			if(EffType==0) //显示士兵的血条
			{
				// The floor picks the nX band and the block position goes into nY. Floor 1 gives
				// 70 + 113 + 25 = 208, plus the MyRand()%20 jitter.
				m_Beaten_EffectInfo[i].nX = Attack_Army_Floor*70 + 113+ MyRand()%20 +25;
				m_Beaten_EffectInfo[i].nY = Army_nY;
				m_Beaten_EffectInfo[i].Type = 10000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				// The damage effect (type 3) and the blood bar keep the soldier's HP visible for
				// 10 ticks. The type 1 effect leaves HpShowTime unchanged.
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
			else if(EffType==1) 
			{
				// Only types 1 and 3 read m_MonBulletInfo, so Index must be a valid bullet slot
				// when Type is 2. For Type 1 it is ignored.
				m_Beaten_EffectInfo[i].nX = (int) m_MonBulletInfo[Index].nX;
				// Offset 10 down from the bullet, so even a bullet at the origin marks the slot as
				// taken.
				m_Beaten_EffectInfo[i].nY = (int) m_MonBulletInfo[Index].nY +10;
				m_Beaten_EffectInfo[i].Type = 10000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				break;
			}
			else if(EffType==3) {
				// Placed exactly at the bullet position. If the bullet sits at 0,0, the slot still
				// reads as free afterwards.
				m_Beaten_EffectInfo[i].nX = (int) m_MonBulletInfo[Index].nX;
				m_Beaten_EffectInfo[i].nY = (int) m_MonBulletInfo[Index].nY;
				m_Beaten_EffectInfo[i].Type = 10000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}

		}
		
	}

	// Game 에 사용되려는 모든 데이타는 이곳에 담겨져 있다.
					// 지금 하 게임 진행의 총 데이타 관리

	// Puts a hit effect for the monster into the first free effect slot (nX and nY both 0).
	void Set_Monster_Beaten_Effect(int MonIndex, int BulletIndex)
	{
		int MonsterType;
		int MonsterNum;
		
		// The array must hold at least 100 slots. The first slot with nX and nY both 0 is taken.
		for (int i = 0; i < 100; i++)
		{
			if ((0 == m_Beaten_EffectInfo[i].nX) && 
				(0 == m_Beaten_EffectInfo[i].nY))
			{
				MonsterNum = m_MapMonsterInfo[MonIndex].Type%100;
				// The type code is split so its last two digits give MonsterNum and the remainder
				// gives the family. For example, Type 10403 gives MonsterNum 3 and MonsterType
				// 10400.
				MonsterType = (m_MapMonsterInfo[MonIndex].Type - MonsterNum);

				if (100 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						// With a non-negative MyRand(), the x offset is 10..29 from the monster.
						// For example, a monster at x=200 with MyRand()%20 = 7 gives 217, and y is
						// always 50 above the monster. The 100 and 10100 families ignore
						// BulletIndex.
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
					else if (2 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
					else if (3 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;										
					}
					else if (4 == MonsterNum)
					{
						// Types 104 and 105 shift 10 further right, giving an offset of 20..39.
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 20;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
					else if (5 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 20;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;										
					}
				}
				else if (10100 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;						
					}
				}
				else if (200 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						// This type uses a narrower x spread of 5..14.
						m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 10) + 5;
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						// A negative BulletIndex means there is no bullet, so the effect is placed
						// from the monster's position. Otherwise it sits at the bullet, truncated
						// to int, 5 right and 20 up.
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (4 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (300 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (400 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (500 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (700 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (10400 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + 40 + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + 40 + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							// This type uses much larger offsets than the others: 100 + 10..29 in
							// x and 1200 up in y.
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + 100 + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 1200;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (800 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (2 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
					else if (3 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}
				else if (1000 == MonsterType)
				{
					if (1 == MonsterNum)
					{
						if (BulletIndex < 0) {
							m_Beaten_EffectInfo[i].nX = m_MapMonsterInfo[MonIndex].nX + (MyRand() % 20) + 10;
							m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MonIndex].nY - 50;
						}
						else {
							m_Beaten_EffectInfo[i].nX = (int)m_ArmyBulletInfo[BulletIndex].nX + 5;
							m_Beaten_EffectInfo[i].nY = (int)m_ArmyBulletInfo[BulletIndex].nY - 20;
						}
						m_Beaten_EffectInfo[i].Type = 30000;
					}
				}

				// This runs for every type code, including ones no branch matches. In that case nX
				// and nY stay 0, so the slot still tests as free.
				m_Beaten_EffectInfo[i].AniTime = 0;
				// Only one effect is placed per call. If all 100 slots are in use, nothing is
				// placed.
				break;
			}
		}
	}
	
	/**
	 * 죽은 몬스터 정보를 사용 중인 몬스터들 뒤로 옮기고, 뒤의 몬스터들을 한 칸씩 앞으로 당긴다.
	 * @param DeathMonIndex
	 */
	void Monster_Death_InMap_ReOrdering_Array(int DeathMonIndex)
{
	// Only indices 0..49 are handled, and other values are ignored. The monster array must hold at
	// least 50 entries.
	if(DeathMonIndex<0 || DeathMonIndex>=50)
		return;

	// The dead record is copied out first because its slot is overwritten by the first shift. The
	// same copy is then written into each slot as it is vacated.
	MAP_MONSTER_INFO DeathMonster = new MAP_MONSTER_INFO();
	
	DeathMonster.set(m_MapMonsterInfo[DeathMonIndex]);
	
	// The dead record is swapped backward one step per live entry, so it ends just after the last
	// entry with Type > 0. For example, with live entries 0..4 and a death at 1, entries 2..4 move
	// to 1..3 and the dead copy lands at 4.
	for(int i=DeathMonIndex+1;i>=0 && i<50;i++)
	{
		// Entries with Type <= 0 end the live run, so nothing past the first empty slot moves.
		if(m_MapMonsterInfo[i].Type <= 0) {
			break;			
		}
		
		m_MapMonsterInfo[i-1].set( m_MapMonsterInfo[i]);
		m_MapMonsterInfo[i].set( DeathMonster);		
	}		
}	
	
	/**
	 * Clears the removed monster's slot and shifts later live monsters down one slot. If the wave
	 * timer is running, it also takes 1500 off the wave bar.
	 */
	void Monster_Del_InMap_ReOrdering_Array(int DelMonIndex)
{
	if(DelMonIndex<0 || DelMonIndex>=50)
		return;

		// The slot is cleared before the shift, so a live entry from DelMonIndex+1 can move into
		// it.
		m_MapMonsterInfo[DelMonIndex].memset(0);
		
	// The bar is reduced only while WaveTimeRun is 1, and no lower bound is applied here.
	if(m_GamePlayInfo.WaveTimeRun==1)
		m_GamePlayInfo.WaveBar.Now -= 1500;
	
	// Unlike the death reorder, this loop continues past empty slots, so every live entry after
	// DelMonIndex moves down exactly one slot. For example, deleting 2 with live 3, 4 and 6 moves
	// them to 2, 3 and 5, and the gap at 4 stays.
	for(int i=DelMonIndex+1;i>=0 && i<50;i++)
	{
		if( m_MapMonsterInfo[i].Type<=0) 
		{
			continue;
		}
		
		m_MapMonsterInfo[i-1].set(m_MapMonsterInfo[i]);
		// The source slot is cleared after each move, so no entry is left in two slots.
		m_MapMonsterInfo[i].memset(0);
	}		
}

    //------------------------------------------------
    // 몬스터가 아군 부대를 공격할 수 있는지 체크
    //------------------------------------------------
    boolean Check_Monster_Attack(int MonIndex, int MonsterType, int MonAttackRange,
                                 int Army_nY, int AttackArmyBlock)
    {
        // Only blocks 0 to 33 are accepted. Rejecting others before any state change keeps the
        // m_BlockInfo indexing below in range.
        if (AttackArmyBlock < 0 || AttackArmyBlock >= 34)
            return false;

        // Tower types 7 and 8 force state 1 with no delay, even when the army is within range.
        if (m_AteaTowerInfo.Type == 7 || m_AteaTowerInfo.Type == 8) // 타워 타입 7, 8 에서는 공격하지 않음
        {
            m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
            m_MapMonsterInfo[MonIndex].setState(Def.MON_STANDBY);
            return false;
        } else if (MonAttackRange < Army_nY - m_MapMonsterInfo[MonIndex].nY || Army_nY == 0)
            return false; // 공격 거리 안이외라면

        // This is zeroed before the type-400 branch and the block exclusion check, so it stays
        // zero even when the call later returns false.
        m_MapMonsterInfo[MonIndex].AttackDelayTime = 0; // 바로 공격할 수 있게 해주기 위해서

        // 타입 400 몬스터는 자기 위치의 층을 공격
        if (MonsterType == 400) {
            // Type 400 returns here before the army-state exclusion check, so it attacks even a
            // block whose armies would otherwise be skipped.
            m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK);
            m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = AttackArmyBlock;

            int nX = m_MapMonsterInfo[MonIndex].nX;
            // Integer division truncates toward zero. For example, nX 253 gives floor 2, nX 100
            // gives floor 0, and nX 40 gives -1.
            nX -= 113; // 시작 X 좌표 빼주기
            nX /= 70; // 블럭 가로 길이 나눠주기
            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = nX;
            
            m_MapMonsterInfo[MonIndex].AttackDelayTime = 0; // 몬스터 곧바로 공격할 수 있게
            m_MapMonsterInfo[MonIndex].IsGuardianAttack = 0; // 수호성에 의해 공격받고 있는건 아닌 상태
            return true;
        }
        
        // 공격할 수 없는 상태의 부대 블럭은 제외
        if (m_BlockInfo[AttackArmyBlock].MapArmy[0].State == Def.ARMY_DEATH
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == Def.ARMY_SHOW_GRAVESTONE
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == Def.ARMY_HIDE_GRAVESTONE
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == Def.ARMY_MOVE_DOWN_END
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == Def.ARMY_SHOW_SELL_SIMBOL
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == Def.ARMY_HIDE_SELL_SIMBOL
            || (m_BlockInfo[AttackArmyBlock].MapArmy[0].Tier <= 0
                && (m_BlockInfo[AttackArmyBlock].MapArmy[1].State == Def.ARMY_MOVE_DOWN
                    || m_BlockInfo[AttackArmyBlock].MapArmy[1].State == Def.ARMY_MOVE_DOWN_END
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == Def.ARMY_MOVE_DOWN
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == Def.ARMY_MOVE_DOWN_END
                    || m_BlockInfo[AttackArmyBlock].MapArmy[1].State == Def.ARMY_SHOW_SELL_SIMBOL
                    || m_BlockInfo[AttackArmyBlock].MapArmy[1].State == Def.ARMY_HIDE_SELL_SIMBOL
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == Def.ARMY_SHOW_SELL_SIMBOL
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == Def.ARMY_HIDE_SELL_SIMBOL))
            || (m_BlockInfo[AttackArmyBlock].Total_Army_Num <= 0 && AttackArmyBlock != 18) //총합 부대갯수가 0개면 예외 처리
           )                                                                                //부대가 없을 때는 18번 블럭만 때릴수 있음
            return false;
        
        // 몬스터를 공격 상태로 만든다.
        m_MapMonsterInfo[MonIndex].AniTime = 0;
        m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = AttackArmyBlock;
        m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;  // 즉시 공격이 되도록 해줌
        
        switch (MonsterType) {
            case 1100:
                // Any other Type under 1100 falls through without setState, so its state is left
                // as it was.
                if (m_MapMonsterInfo[MonIndex].Type == 1101) {
                    if (MyRand() % 100 < 15) // 액체 공격
                        m_MapMonsterInfo[MonIndex].setState(Def.MON_SPECIAL_ATTACK);
                    else // 일반 공격
                        m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK);
                } else if (m_MapMonsterInfo[MonIndex].Type == 1103) {
                    // Two separate draws give roughly 45% state 3, 45% state 11 and 10% state 12.
                    if (MyRand() % 100 < 90)
                    {
                        if (MyRand() % 100 < 50) {
                            m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK);
                        }
                        else {
                            m_MapMonsterInfo[MonIndex].setState(Def.MON_SPECIAL_ATTACK);
                        }
                    }
                    else {
                        m_MapMonsterInfo[MonIndex].setState(Def.MON_SPECIAL_ATTACK2);
                    }
                }
                break;
            case 1000:
                //액체 공격 확률이 30%
                if (MyRand() % 100 < 30) { // 액체 공격
                    m_MapMonsterInfo[MonIndex].setState(Def.MON_SPECIAL_ATTACK);
                    m_MapMonsterInfo[MonIndex].LiquidAttackNum = MyRand() % 4 + 5; // 액체 공격 횟수 5~8회
                } else {
                    m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK);
                    // The count is reset so a value left over from an earlier liquid attack is not
                    // reused.
                    m_MapMonsterInfo[MonIndex].LiquidAttackNum = 0;
                }
                break;
            default:
                m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK);
                break;
        } // switch(MonsterType) end


        // SP몬스터가 공격하는 부대블럭 층수 설정
        if (MonsterType == 100
            || MonsterType == 10100)
            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
        else if (MonsterType == 700) {
            if (m_MapMonsterInfo[MonIndex].Type == 701 || m_MapMonsterInfo[MonIndex].Type == 703)
                m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
            else if (m_MapMonsterInfo[MonIndex].Type == 702) {
                int MonFloor = (m_MapMonsterInfo[MonIndex].nX - 113) / 70; // 몬스터 위치의 층
                m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
            }
        }
        else {
            // Monster types not listed in this chain, or 700 with a Type other than 701 to 703,
            // leave Attack_Army_Floor at whatever value it already had.
            if (MonsterType == 200
                || MonsterType == 300
                || MonsterType == 500
                || MonsterType == 800
                || MonsterType == 1000
                || MonsterType == 1100) {
                int Rn = 0;
                // The seed is changed before the single Rn roll, and that one roll is shared by
                // whichever branch below is used.
                MySrand(); // seed값 변경
                Rn = MyRand() % 100; // 공격 목표 floor에 대한 확률

                // Block 18 is the only block that may be attacked with no army present, so its
                // floor is picked at random without looking at the armies.
                if (AttackArmyBlock == 18) { // 18번 블럭이면 랜덤 층 공격
                    if (Rn < 30) // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    else if (Rn >= 30 && Rn < 70) // 40%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    else // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                } else {
                    if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 0) { // 부대가 없는 곳이라면 위치0 로 공격
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    }
                    else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 1) { // 부대가 한 부대만 있는곳이라면 해당 floor로 공격
                        // Takes the first floor whose army has HP above 0 and Tier above 0. If no
                        // floor matches, the previous Attack_Army_Floor is kept.
                        for (int i = 0; i < 3; i++) {
                            if(m_BlockInfo[AttackArmyBlock].MapArmy[i].NowHp > 0)
                                if(m_BlockInfo[AttackArmyBlock].MapArmy[i].Tier > 0) {
                                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = i;
                                    break;
                                }
                        }
                    }
                    else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 2) { // 두곳에 부대가몰려 있다면 확률로 때린다.
                        int Order = 0;
                        
                        // Rn below 50 hits the first live floor, otherwise the second. If only one
                        // floor qualifies and Rn is 50 or more, the floor stays unchanged.
                        for (int i = 0; i < 3; i++) {
                            if(m_BlockInfo[AttackArmyBlock].MapArmy[i].NowHp > 0)
                                if(m_BlockInfo[AttackArmyBlock].MapArmy[i].Tier > 0) {
                                    Order ++;
                                    if(Rn < 50 && Order == 1) { // 50의 확률로 첫번째 부대 먼져 때린다
                                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = i;
                                        break;
                                    }
                                    else if(Order == 2) { // 나머지는 두번째 부대를 때린다
                                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = i;
                                        break;
                                    }
                                }
                        }
                    }
                    else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 3) { // 세곳에 부대가몰려 있다면 확률로 때린다.
                        // With three armies, the floor is chosen purely by chance, 40/30/30,
                        // without checking HP.
                        if (Rn < 40) // 40%
                        {
                            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                        }
                        else if (Rn >= 40 && Rn < 70) { // 30%
                            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                        }
                        else { // 30%
                            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                        }
                    }
                }
            }
            else if (MonsterType == 10400) {
                if (AttackArmyBlock == 18) { // 18번 블럭이면 랜덤 층 공격
                    MySrand(); // seed값 변경
                    int Rn = MyRand() % 100;
                    if (Rn < 30) // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    else if (Rn >= 30 && Rn < 70) // 40%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    else // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                }
                else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 0
                         || m_BlockInfo[AttackArmyBlock].Total_Army_Num == 1) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                }
                else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num >= 2) { // 1층에 부대가 있으면 1층 공격
                    // Floor 1 is chosen if its Tier is above 0, regardless of its HP.
                    if (m_BlockInfo[AttackArmyBlock].MapArmy[1].Tier > 0)
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    else
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                }
            }
        }
        
        // 타입 503 몬스터는 공격 대상 블럭과 층을 비워 둔다
        if(m_MapMonsterInfo[MonIndex].Type == 503)
        {
            // This runs after the state has been set and overrides any block or floor chosen
            // above, yet the call still returns true.
            m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = -1;
            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = -1;
        }
        
        // This is cleared on every successful attack, the same as in the type-400 branch.
        m_MapMonsterInfo[MonIndex].IsGuardianAttack = 0; // 수호성에 의해 공격받고 있는건 아닌 상태
        return true;
    };

	/**
	 * Spawns one bullet for the army placed at MapArmy[Floor] of block BlockNum, using the first
	 * free slot of m_ArmyBulletInfo. The placed army's Tier, ArmyNum and UpgradeNum must all be at
	 * least 1, since each indexes m_BasicArmyInfo minus one.
	 */
	void Add_Army_Bullet_Info(int BlockNum, int Floor) {
		int i;

		// find the first free bullet slot
		for (i = 0; i < 100; i++)
			if (m_ArmyBulletInfo[i].Tier == 0 &&
					m_ArmyBulletInfo[i].ArmyNum == 0 &&
					m_ArmyBulletInfo[i].UpgradeNum == 0)
				break;

		// When all 100 slots are taken the shot is dropped and no existing bullet is overwritten.
		if (i < 0 || i >= 100)
			return;

		// Copying a nonzero Tier here is what marks the slot as taken for later searches.
		m_ArmyBulletInfo[i].Tier = m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
		m_ArmyBulletInfo[i].ArmyNum = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum;
		m_ArmyBulletInfo[i].UpgradeNum = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum;
		m_ArmyBulletInfo[i].BlockNum = BlockNum;
		m_ArmyBulletInfo[i].Floor = Floor;

		// power-up sum of the placed army plus the base attack power of its tier, type and upgrade
		m_ArmyBulletInfo[i].Attack_Power =
				m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum +
						m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower;

		// Start points step 70 per floor along X from 113 and 70 per block along Y, plus an offset
		// per sprite. For example, Floor 2, BlockNum 3 and upgrade 1 give X = 140 + 113 + 20 = 273
		// and Y = 210 - 63 = 147. Combinations not listed below keep only identity and power and
		// get no start point or motion.
		if (m_ArmyBulletInfo[i].Tier == 1 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;
			// Upgrade numbers other than 1 to 3 leave Start_X and Start_Y at whatever the reused
			// slot held.
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 - 63;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 - 61;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 - 72;
			}
			// The slot is reused, so position, timers and angle are reset for every new bullet.
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			// Floors above 0 fire straight with Fy 5. On floor 0 the curved path is used only if
			// block BlockNum - 1 has an army on floor 0. The index check comes first, so block 0
			// never reads index -1. Otherwise Fx and Fy stay as the slot held them.
			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 5.f;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
				// ArmyNum becomes Tier * 100 + 1 to mark the floor-0 variant. It stays nonzero, so
				// the slot remains taken.
				m_ArmyBulletInfo[i].ArmyNum = 101;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 1 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 40;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-3) + 10;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 45;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-12) + 10;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 45;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-14) + 3;
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			// Type 2 uses the same velocity helper on every tier, as type 5 does with its own
			// helper.
			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 1 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 80;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + 30;
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 2 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;
			// Here the start point depends on the floor, not on the upgrade number.
			if (Floor > 0) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-50);
			} else {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 80;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-30);
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 0.f;
				// This is set after the Angle reset above; moving it earlier would lose it.
				m_ArmyBulletInfo[i].Angle = 270;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);

				m_ArmyBulletInfo[i].ArmyNum = 201;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 2 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 40;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-17) + 20;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 50;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-13) + 20;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 40;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-8) + 20;
			}

			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 2 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 80;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-20);
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 3 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-12) + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-54) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-6) + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-62) + (-10);

			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-7) + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-60) + (-10);
			}

			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 0.f;
				m_ArmyBulletInfo[i].Angle = 270;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);

				m_ArmyBulletInfo[i].ArmyNum = 301;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 3 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-4) + 70;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-6) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-3) + 70;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-15) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-3) + 70;
				// Upgrades 2 and 3 share one start point.
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-15) + (-10);
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 3 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1 ||
					m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 42;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (13) + 74;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-1) + 50;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (4) + 80;
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 4 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;

			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-43) + 100;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-69) + (-10);
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 5.f;
				m_ArmyBulletInfo[i].Angle = 0;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);

				m_ArmyBulletInfo[i].ArmyNum = 401;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 4 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;

			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-54) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-57) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 55;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-52) + (-10);
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 4 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 100;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-54) + 35;
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		}
	}

	/**
	 * Holds the map monster records and the view offset that the damage-box lookup reads.
	 */

	
	// Damage rectangle of a map monster, taken from its type, number, state and animation frame
	MYRECT Get_Monster_DamageBox(int MapMonIndex)
	{
		// A new rectangle is built on every call, so the caller gets its own instance. Every
		// branch builds the box up from bottom, with top = bottom - height, so a smaller y is
		// higher on screen. A family, number or state with no branch leaves all four fields at
		// zero.
		MYRECT Mon_DamageBox = new MYRECT();
		// Each branch may set only some of the fields, so zeroing first makes unset fields read 0.
		Mon_DamageBox.memset(0);

		// The negative index test must stay first. The || chain stops there before any array
		// access, so a negative index never reaches m_MapMonsterInfo. Any test that hits returns
		// the box still zeroed by memset, which is the same result an unmatched family, number or
		// state gives below.
		if( MapMonIndex < 0 ||
			m_MapMonsterInfo[MapMonIndex].NowHp <= 0 || 
			m_MapMonsterInfo[MapMonIndex].nY  <= 30 ||
			m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ICE_FLOWER ||
			m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ICE_BLOCK )
			return Mon_DamageBox;

		// Type packs a family and a number as family*100 + number, so Type 302 gives MonsterNum 2
		// and MonsterType 300. A number of 100 or more would spill into the family value. Type
		// 10100 itself gives MonsterNum 0 and MonsterType 10100.
		int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type % 100;
		// MonsterType keeps the hundreds and above, so Type 10105 gives 10100.
		int MonsterType = m_MapMonsterInfo[MapMonIndex].Type - MonsterNum;

		if(MonsterType == 100)// 지하몹
		{
			if(MonsterNum == 1)// 지하몹 1 
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					// The box is placed relative to (nX, nY), with nY as its bottom line: here x
					// runs from nX+10 to nX+59 and y from nY-50 to nY.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+49;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+52;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-48;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					// The number is passed as a zero-based index, MonsterNum-1. TotalAniTime is
					// only a holder for the call and is not read later in this method.
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 10
					if(AniNum < 0 || AniNum > 10)
						return Mon_DamageBox;							

					// Frames 2 and 3 drop the 10 px left inset that every other frame uses.
					if(AniNum == 2 || AniNum == 3)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					else
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;

					// AniNum 5 gives bottom nY+20 and top nY-16. Every frame 0 to 10 hits one of
					// these branches, so bottom is always set past the guard above.
					if(AniNum == 0 ||  AniNum == 1)
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					else if(AniNum == 2 || AniNum == 3)
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					else if(AniNum >= 4 && AniNum <= 8)
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+20;
					else if(AniNum >= 9 && AniNum <= 10 )
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10;

					Mon_DamageBox.right  = Mon_DamageBox.left+56;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-36;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+49;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-53;
				}
			}
			else if(MonsterNum == 2) // 지하몹 2 - 라빗
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+52;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;

				}
				else if(		m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{

					// This stand animation counts AniTime at 80 per frame: AniTime 650 gives frame
					// 8. The clamp keeps the frame in 0 to 16, so negative or overlong times reuse
					// the first or last frame.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 17 ) 
						AniNum = 16;

					// Frames 0 to 5 and 16 share the resting box. Frames 6 to 15 each get their
					// own offset box, which moves well to the right of nX (up to nX+70).
					if((AniNum >= 0 && AniNum <= 5) || AniNum == 16)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+52;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 5;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-65;

					}
					else if( AniNum == 6 || AniNum == 7 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+62;
						Mon_DamageBox.right  = Mon_DamageBox.left+59;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 10;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-58;
					}
					else if( AniNum == 8 || AniNum == 9 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+66;
						Mon_DamageBox.right  = Mon_DamageBox.left+59;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 10;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-58;
					}
					else if( AniNum == 10 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+70;
						Mon_DamageBox.right  = Mon_DamageBox.left+49;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-63;
					}
					else if( AniNum == 11 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+53;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-63;
					}
					else if( AniNum == 12 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+29;
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-44;
					}
					else if( AniNum == 13 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+24;
						Mon_DamageBox.right  = Mon_DamageBox.left+44;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
					}
					else if( AniNum == 14 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+64;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-30;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-42;
					}
					else if( AniNum == 15 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+44;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 6;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 10
					if(AniNum < 0 || AniNum > 10)
						return Mon_DamageBox;							

					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;

					// 66-86 nets to nY-20 for frames 0 to 4. Frames 5 to 9 reach nY+60 with a
					// height of 118, so top is nY-58.
					if(AniNum >= 0 && AniNum <= 4)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+66-86;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-84;
					}
					else if(AniNum >= 5 && AniNum <= 9)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+53;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+66-6;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-118;
					}
					else if(AniNum == 10 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+55;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+66-64;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-69;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+46;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 4;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
				}
			}
			else if(MonsterNum == 3)// 지하몹 3 - 롯엄
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+50;
					// +1-7 nets to nY-6, with top at nY-56.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+1-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;				
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+50;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-51;				
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 8
					if(AniNum <= 0)	AniNum = 0;
					if(AniNum >= 9)	AniNum = 8;

					// Unlike the families that return on an out-of-range frame, this one clamps. A
					// frame of 12 uses frame 8's box, and frames 3 to 8 all fall to the else.
					if(AniNum == 0)	
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-12;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-52;
					}
					else if(AniNum == 1)	
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+53;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-4;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-63;
					}
					else if(AniNum == 2)	
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+47;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-12;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-48;
					}
					else
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+45;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-12;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-48;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-1;
					Mon_DamageBox.right  = Mon_DamageBox.left+40;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-1-8;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
				}
			}
			else if(MonsterNum == 4)// 지하몹 4 - 스넬렉
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+72;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-85;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+72;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-85;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 6
					if(AniNum <= 0)	
						AniNum = 0;
					else if(AniNum >= 7)	
						AniNum = 6;

					// Left is shared by all attack frames; only the width and vertical extent
					// change per frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+19;

					if(AniNum == 0 || AniNum == 1)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						// Every attack box of this monster sits 72 to 84 px above nY, clear of the
						// foot line.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-75;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-92;
					}
					else if(AniNum == 2 || AniNum == 5)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+80;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-72;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-95;
					}
					else if(AniNum == 3 || AniNum == 4)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+108;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-80;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-87;
					}
					else if(AniNum == 6)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+73;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-84;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-83;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+64;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+17-25;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-92;
				}
			}
			else if(MonsterNum == 5)// 지하몹 5 (수레)
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+95;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-70;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+95;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-17;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-73;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 8
					if(AniNum <= 0)	AniNum = 0;
					if(AniNum >= 9)	AniNum = 8;

					// Clamped to 0 to 8 above, so every frame lands in one of the four pairs.
					if(AniNum == 0 || AniNum == 1 || AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+6;
						Mon_DamageBox.right  = Mon_DamageBox.left+97;
						// Frames 0 to 2 put bottom at nY-105 and top at nY-176.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-105;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-71;
					}
					else if(AniNum == 3 || AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+28;
						Mon_DamageBox.right  = Mon_DamageBox.left+73;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-71;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-82;
					}
					else if(AniNum == 5 || AniNum == 6)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+21;
						Mon_DamageBox.right  = Mon_DamageBox.left+83;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-71;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-82;
					}
					else if(AniNum == 7 || AniNum == 8)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+6;
						Mon_DamageBox.right  = Mon_DamageBox.left+97;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-100;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-75;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+96;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-78;
				}
			}
		}
		else if(MonsterType == 200)// 지. 무리 몹
		{
			if(MonsterNum == 1)// 대만족
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+33;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+33;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 9
					if(AniNum < 0 || AniNum > 9)
						return Mon_DamageBox;							

					Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX;

					if(AniNum >= 0 && AniNum <= 4)
					{
						Mon_DamageBox.right   = Mon_DamageBox.left+37;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY-10;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-45;
					}
					else if(AniNum >= 5 && AniNum <= 8)
					{
						Mon_DamageBox.right   = Mon_DamageBox.left+33;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+15;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 9)
					{
						Mon_DamageBox.right   = Mon_DamageBox.left+33;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+10;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-48;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+27;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
				}
			}
			else if(MonsterNum == 2)// 대핫스
			{

				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+35;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-43;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					// The stand animation runs at 80 per frame, clamped to 0 to 9. Only the
					// horizontal position moves, by up to 30 px.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 10 ) 
						AniNum = 9;

					if( AniNum == 0 || AniNum == 9)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else if( AniNum == 1 ) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+8;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else if( AniNum == 2 || AniNum == 8) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else// 나머지
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+30;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					// 6-12 nets to nY-6 for every stand frame.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+6-12;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-43;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					// Bottom and top are set before the frame test, and the final else takes every
					// other frame. So any frame value, including negative ones, gets a full box:
					// bottom nY-5, top nY-51.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-15;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-46;

					if(AniNum == 0 || AniNum == 1 || AniNum == 11 )
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else if(AniNum == 2 || AniNum == 10 )
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
					}
					else if(AniNum == 8 || AniNum == 9)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+29;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+36;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+30;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+2-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-49;
				}					
			}
			else if(MonsterNum == 3)// 대보여
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-73;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{

					// Stand frames are clamped to 0 to 7. The branches cover every one of them, so
					// left and right are always set.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 8 ) 
						AniNum = 7;

					if(AniNum == 0 || AniNum == 1 || AniNum == 6 || AniNum == 7)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+55;
					}
					else if(AniNum == 2 || AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+61;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+28;
						Mon_DamageBox.right  = Mon_DamageBox.left+55;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+19;
						Mon_DamageBox.right  = Mon_DamageBox.left+54;
					}
					// 7-14 nets to nY-7.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-70;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					// This attack box does not depend on the frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+61;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+6-17;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-73;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+61;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-1-12;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-69;
				}					
			}
			else if(MonsterNum == 4)// 대부핫스
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{

					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					// Bottom (nY-4), top (nY-104) and left are set for every frame. Right is set
					// only for frames 0 to 6.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+49-53;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-100;
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;

					if(AniNum == 0 || AniNum == 1 )
						Mon_DamageBox.right  = Mon_DamageBox.left+60;
					else if(AniNum == 2 || AniNum == 6 )
						Mon_DamageBox.right  = Mon_DamageBox.left+81;
					else if(AniNum >= 3 && AniNum <= 5 )
						Mon_DamageBox.right  = Mon_DamageBox.left+90;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-1-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-101;
				}					
			}
		}
		else if(MonsterType == 300)// 지. 무리 몹 - 용시리즈
		{
			if(MonsterNum == 1)// 소용
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+60;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-48;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+60;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-47;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 9 match no branch, and the box stays zero.
					if(AniNum == 0 )
					{			
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-21;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-47;				
					}
					else if(AniNum >= 1 && AniNum <= 5)
					{			
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+60;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-21;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-52;				
					}
					else if(AniNum >= 6 && AniNum <= 9)
					{			
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+68;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-19;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;				
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+46;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+5-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-58;
				}
			}
			else if(MonsterNum == 2)// 워용
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					// The move box starts 12 px left of nX.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12;
					Mon_DamageBox.right  = Mon_DamageBox.left+74;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-13;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2;
					Mon_DamageBox.right  = Mon_DamageBox.left+64;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-8;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-70;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					// This attack box does not depend on the frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-1;
					Mon_DamageBox.right  = Mon_DamageBox.left+63;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-66;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+61;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-17;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-66;
				}
			}
			else if(MonsterNum == 3)// 용대리
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+66;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-11;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-69;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+67;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					// 46-56 nets to nY-10, whatever the frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+62;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+46-56;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-72;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+71;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-8-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-79;
				}
			}
		}
		else if(MonsterType == 400)// 지. 거대몹 - 거탐시리즈
		{
			if(MonsterNum == 1)// 소탐
			{
				// All five live states share one box for this family, and only the rush count
				// changes it. Any other state leaves the box zero.
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN )
				{
					// In this family, the box shrinks as RushNum grows toward the table's
					// Army_Rush_Num. The formula is ratio = RushNum / Army_Rush_Num * 0.7, with
					// the division done first: Army_Rush_Num 10 and RushNum 5 give 0.35. When
					// Army_Rush_Num is 0 or less the division is skipped and ratio stays 0, which
					// is full size.
					double ratio = 0;
					BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);

					// the box shrinks with every rush
					if( MonsterInfo[MonsterNum-1].Army_Rush_Num > 0 )
						ratio = (double)m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum-1].Army_Rush_Num*0.7;

					// With RushNum equal to Army_Rush_Num, ratio is only 0.7. It reaches the 1.0
					// clamp only once RushNum is about 1.43 times Army_Rush_Num or more. At 1.0
					// the width and height are 0 and the box collapses to the point (nX, nY). A
					// negative RushNum clamps to 0, the full-size box.
					if(ratio <= 0.0)		ratio = 0.0;
					else if(ratio >= 1.0) 	ratio = 1.0;

					// The (int) casts truncate. With ratio 0.35 the width is 36*0.65 = 23.4 → 23
					// and the height is 48*0.65 = 31.2 → 31.
					int Rt_Width	= (int)((1.0-ratio) * 36);
					int Rt_Height	= (int)((1.0-ratio) * 48);

					// The right edge is nX + 62*(1-ratio), truncated after adding nX: ratio 0.35
					// gives nX+40 (from 40.3), and left = right - width = nX+17. Both edges move
					// toward nX as ratio grows, while bottom stays at nY.
					Mon_DamageBox.right  = (int)(m_MapMonsterInfo[MapMonIndex].nX + (62*((1.0-ratio)) ) );
					Mon_DamageBox.left   = Mon_DamageBox.right - Rt_Width;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom - Rt_Height;
				}
			}
			else if(MonsterNum == 2)// 假탐
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN )
				{
					double ratio = 0;
					BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);

					if( MonsterInfo[MonsterNum-1].Army_Rush_Num > 0 )
						ratio = (double)m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum-1].Army_Rush_Num*0.7;

					if(ratio <= 0.0)		ratio = 0.0;
					else if(ratio >= 1.0) 	ratio = 1.0;

					// These are the same rush-shrink rules as number 1, with a full size of 65 by
					// 66. With ratio 0.35 that gives 42 by 42.
					int Rt_Width	= (int)((1.0-ratio) * 65);
					int Rt_Height	= (int)((1.0-ratio) * 66);

					// With ratio 0.35 the right edge is nX + 76*0.65 = nX+49.4 → nX+49, so left is
					// nX+7.
					Mon_DamageBox.right  = (int)(m_MapMonsterInfo[MapMonIndex].nX + (76*((1.0-ratio)) ) );
					Mon_DamageBox.left   = Mon_DamageBox.right - Rt_Width;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom - Rt_Height;
				}
			}
			else if(MonsterNum == 3)// 假大탐
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN )
				{
						double ratio = 0;
						BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);

						if( MonsterInfo[MonsterNum-1].Army_Rush_Num > 0 )
							ratio = (double)m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum-1].Army_Rush_Num*0.7;

						if(ratio <= 0.0)		ratio = 0.0;
						else if(ratio >= 1.0) 	ratio = 1.0;

						// These are the same rush-shrink rules, with a full size of 61 by 121.
						int Rt_Width	= (int)((1.0-ratio) * 61);
						int Rt_Height	= (int)((1.0-ratio) * 121);

						// The extra 4 keeps the collapsed box at nX+4 rather than nX when ratio
						// reaches 1.0.
						Mon_DamageBox.right  = (int)(m_MapMonsterInfo[MapMonIndex].nX + 4 + (66*((1.0-ratio)) ) );
						Mon_DamageBox.left   = Mon_DamageBox.right - Rt_Width;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
						Mon_DamageBox.top    = Mon_DamageBox.bottom - Rt_Height;
				}
			}
		}
		else if(MonsterType == 500)// 빙설원
		{
			if(MonsterNum == 1)// 로비트
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-90;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+66;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+1-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					
					// Frames 0, 4 and 5 share a box. Frames outside 0 to 5 leave the box zero.
					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+66;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+37-43;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
					}
					else if(AniNum == 1 || AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+81;
						// 37-70 nets to nY-33, with top at nY-108.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+37-70;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-75;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+76;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+37-57;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-83;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+90;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+25-33;
					// This box is only 28 px tall, much flatter than the other states of this
					// monster.
					Mon_DamageBox.top    = Mon_DamageBox.bottom-28;
				}
			}
			else if(MonsterNum == 2)// 빙결 로비트
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2;
					Mon_DamageBox.right  = Mon_DamageBox.left+86;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-88;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+93;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-90;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					
					// Any frame outside 0 to 3, including negative values, takes the else box, so
					// this attack never yields a zero box.
					if(AniNum >= 0 && AniNum <= 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+82;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+26-38;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-90;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+82;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+26-35;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-100;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+83;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+1-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
				}
			}
			else if(MonsterNum == 3)// 용언초
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+105;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-111;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2+2;
					Mon_DamageBox.right  = Mon_DamageBox.left+106;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-105;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK )
				{
					// Only AniTime 0 to 79 uses the smaller box. Negative AniTime falls to the
					// else along with later times.
					if( m_MapMonsterInfo[MapMonIndex].AniTime >= 0 && m_MapMonsterInfo[MapMonIndex].AniTime < 80)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7;
						Mon_DamageBox.right  = Mon_DamageBox.left+109;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+52-50;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-107;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7;
						Mon_DamageBox.right  = Mon_DamageBox.left+115;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+52-37;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-120;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4;
					Mon_DamageBox.right  = Mon_DamageBox.left+96;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-10;
					// 11-10 nets to nY+1, with a height of 141.
					Mon_DamageBox.top    = Mon_DamageBox.bottom-141;
				}
			}
		}
		else if(MonsterType == 600)// 메타 보스
		{
			if(MonsterNum == 1)// 탐욕
			{
				// This is the only family that adds m_nShowMapTop to bottom. With nY 100 and
				// m_nShowMapTop 20, the box spans y 70 to 120. S_ATTACK_MOVE (4) has no branch for
				// this monster, so it gets the zero box.
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY ||
					m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
					m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+30;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+m_nShowMapTop;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					if(AniNum >= 0 && AniNum <= 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
						// nY+14+m_nShowMapTop+13 nets to nY+m_nShowMapTop+27. Frames outside 0 to
						// 7 match no branch, and the box stays zero.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+39;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12+6;
						Mon_DamageBox.right  = Mon_DamageBox.left+48;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12;
						Mon_DamageBox.right  = Mon_DamageBox.left+40;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 6 || AniNum == 7)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12;
						Mon_DamageBox.right  = Mon_DamageBox.left+40;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
				}
			}
		}
		else if(MonsterType == 700)// 보스2
		{
			if(MonsterNum == 1)// 노시
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2+2;
					Mon_DamageBox.right  = Mon_DamageBox.left+58;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-38;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-38;					
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// 84-90 nets to nY-6. Frames outside 0 to 7 match no branch, and the box stays
					// zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-9+9;
						Mon_DamageBox.right  = Mon_DamageBox.left+56;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+84-90;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
					}
					else if(AniNum >= 1 && AniNum <= 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-9+9;
						Mon_DamageBox.right  = Mon_DamageBox.left+56;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+84-98;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
					}
					else if(AniNum >= 5 && AniNum <= 7)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-9+9;
						Mon_DamageBox.right  = Mon_DamageBox.left+56;
						// Frames 5 to 7 put bottom at nY+21, below the foot line.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+84-63;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+56;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-41;					
				}
			}
			else if(MonsterNum == 2)
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+5+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+5+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// nX-7+10 nets to nX+3. Frames outside 0 to 4 match no branch, and the box
					// stays zero.
					if(AniNum == 0 || AniNum == 1)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55-39;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
					}
					else if(AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+18;
						Mon_DamageBox.right  = Mon_DamageBox.left+46;
						// Frame 2 reaches nY+55 and spans up to nY-26.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-81;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+19;
						Mon_DamageBox.right  = Mon_DamageBox.left+41;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55-38;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+39;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55-58;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+2-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-61;					
				}
			}
			else if(MonsterNum == 3)
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-3+2;
					Mon_DamageBox.right  = Mon_DamageBox.left+68;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-4;
					// The move box is only 23 px tall.
					Mon_DamageBox.top    = Mon_DamageBox.bottom-23;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+67;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 5 match no branch, and the box stays zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+67;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-46;
					}
					else if(AniNum == 1 || AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+67;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-25;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-52;
					}
					else if(AniNum >= 3 && AniNum <= 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+27;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-11;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-36;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+68;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-3-4;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-45;					
				}
			}
		}
		else if(MonsterType == 800)// 보스3
		{
			if(MonsterNum == 1)// 흑마변
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+43;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-19;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-47;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					// Stand frames run at 80 per frame, clamped to 0 to 9. Vertical extent is
					// fixed, and only left shifts, by 8 to 20 px.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 10 ) 
						AniNum = 9;

					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-19;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-47;

					if(AniNum == 0 || AniNum == 6)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+14;
					else if(AniNum >= 1 && AniNum <= 5)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+20;
					else if(AniNum >= 7 && AniNum <= 9)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+8;

					// The width is fixed at 42 for every stand frame.
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 10 match no branch, and the box stays zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+12;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-30;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-29;
					}
					else if(AniNum >= 1 && AniNum <= 6)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+52;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-39;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-30;
					}
					else if(AniNum >= 7 && AniNum <= 10)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+16;
						Mon_DamageBox.right  = Mon_DamageBox.left+29;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-21;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-51;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-3+3;
					Mon_DamageBox.right  = Mon_DamageBox.left+51;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+5-26;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-32;					
				}
			}
			else if(MonsterNum == 2)// 흑그럴
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-59;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-4;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-59;

					// Stand frames are clamped to 0 to 5, and every value gets a left edge, from
					// nX+7 to nX+24.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 6 ) 
						AniNum = 5;

					if(AniNum == 0)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7;
					else if(AniNum == 1 || AniNum == 5)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+7;
					else if(AniNum == 2)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+11;
					else if(AniNum == 3)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+17;
					else if(AniNum == 4)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+13;

					Mon_DamageBox.right  = Mon_DamageBox.left+55;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Left and width are fixed for all attack frames. Any frame other than 0, 1 or
					// 3 takes the else heights.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+76;

					if(AniNum == 0 || AniNum == 1)
					{
						// 33-48 nets to nY-15, with top at nY-67.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+33-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-52;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+33-38;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-62;
					}
					else
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+33-55;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-45;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+60;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-22;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-49;					
				}
			}
			else if(MonsterNum == 3)// 대격변의 망령
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-26;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+4+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+67;
					// -11-28 nets to nY-39.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-11-28;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-41;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 4 match no branch, and the box stays zero.
					if(AniNum == 0 || AniNum == 1)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+68;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-26;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-66;
					}
					else if(AniNum == 2 || AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+12;
						Mon_DamageBox.right  = Mon_DamageBox.left+69;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-30;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-49;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+7;
						Mon_DamageBox.right  = Mon_DamageBox.left+66;
						// 11-43 nets to nY-32, with top at nY-71.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-43;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-39;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+71;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+8-47;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-42;					
				}
			}
		}
		else if(MonsterType == 10100)// MB 지하 몬스터 1레벨대
		{
			// MonsterNum is not tested here. Every Type from 10100 to 10199 shares these boxes,
			// and it is only passed on to the attack frame lookup.
			if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
			{
				Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
				Mon_DamageBox.right  = Mon_DamageBox.left+23;
				Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
				Mon_DamageBox.top    = Mon_DamageBox.bottom-23;

			}
			else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
					m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
			{
				// This family uses the same 80-per-frame count and 0..16 clamp as the second
				// family-100 monster, but with much smaller boxes.
				int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
				if( AniNum < 0 ) 
					AniNum = 0;
				else if( AniNum >= 17 ) 
					AniNum = 16;

				if((AniNum >= 0 && AniNum <= 5) || AniNum == 16)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+23;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-13;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-25;
				}
				else
				{
					// Frames 6 to 15 all land here. Bottom and top are set for every one of them,
					// while left and right are set only for frames 6 to 11.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-31;

					if( AniNum == 6 ) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+31;
						Mon_DamageBox.right  = Mon_DamageBox.left+27;
					}
					else if( AniNum == 7 || AniNum == 8 || AniNum == 9 ) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+43;
						Mon_DamageBox.right  = Mon_DamageBox.left+27;
					}
					else if( AniNum == 10) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+46;
						Mon_DamageBox.right  = Mon_DamageBox.left+26;
					}
					else if( AniNum == 11) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+41;
						Mon_DamageBox.right  = Mon_DamageBox.left+24;
					}
				}
				// Frames 12 to 15 first pass through the else above, which sets only bottom and
				// top. This chain then sets all four fields, so those else values never survive
				// for these frames.
				if(AniNum == 12)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+25;
					Mon_DamageBox.right  = Mon_DamageBox.left+29;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-24;
				}
				else if(AniNum == 13)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+19;
					Mon_DamageBox.right  = Mon_DamageBox.left+25;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-28;
				}
				else if(AniNum == 14)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+13;
					Mon_DamageBox.right  = Mon_DamageBox.left+29;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-26;
				}
				else if(AniNum == 15)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+24;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-11;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-27;
				}
			}
			else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
			{
				MyInt TotalAniTime = new MyInt();
				int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

				// Frames outside 0 to 10 match nothing, and the box stays zero.
				if(AniNum >= 0 && AniNum <= 10)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;

					if(AniNum >= 0 && AniNum <= 4)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+31;
						// 85-94 nets to nY-9 for frames 0 to 4. Frames 6 to 8 reach nY+25, below
						// the foot line.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-94;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-30;
					}
					else if(AniNum == 5 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-66;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-35;
					}
					else if(AniNum >= 6 && AniNum <= 8 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+37;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-60;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-36;
					}
					else if(AniNum == 9 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+33;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-57;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-34;
					}
					else if(AniNum == 10 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+30;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-69;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-26;
					}
				}
			}
			else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
			{
				Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
				Mon_DamageBox.right  = Mon_DamageBox.left+22;
				Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2;
				Mon_DamageBox.top    = Mon_DamageBox.bottom-26;
			}
		}
		else if(MonsterType == 10400)// MB 지하 몬스터 1레벨대 - 보스몬스터
		{
			if(MonsterNum == 1)// 제로프
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4;
					Mon_DamageBox.right  = Mon_DamageBox.left+90;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					// Stand frames are clamped to 0 to 4. Frame 4 and above use the tallest box:
					// bottom nY+2, top nY-103.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;
					if( AniNum < 0 )
						AniNum = 0;
					else if( AniNum >= 5 )
						AniNum = 4;

					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4;
					Mon_DamageBox.right  = Mon_DamageBox.left+90;

					if(AniNum == 0)
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-19;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-84;
					}
					else if(AniNum >= 1 && AniNum <= 3)
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-24;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
					}
					else
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-5;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-105;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Left and width are fixed for all attack frames.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-22;
					Mon_DamageBox.right  = Mon_DamageBox.left+88;

					if(AniNum >= 0 && AniNum <= 4)
					{
						// 147-169 nets to nY-22 for frames 0 to 4. Every other frame, negative
						// ones included, uses bottom nY+9.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+147-169;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-111;
					}
					else
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+147-138;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-96;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-3;
					Mon_DamageBox.right  = Mon_DamageBox.left+83;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+8-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-100;
				}
			}
			else if(MonsterNum == 2)// 제닉스
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+18;
					Mon_DamageBox.right  = Mon_DamageBox.left+86;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-128;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+18;
					Mon_DamageBox.right  = Mon_DamageBox.left+86;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-128;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					if(AniNum == 0 || AniNum == 1)
					{
						// nX-49+56 nets to nX+7, with a width of 142. Frames outside 0 to 4 match
						// no branch, and the box stays zero.
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+56;
						Mon_DamageBox.right  = Mon_DamageBox.left+142;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-74;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-132;
					}
					else if(AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+67;
						Mon_DamageBox.right  = Mon_DamageBox.left+100;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-142;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+69;
						Mon_DamageBox.right  = Mon_DamageBox.left+89;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-33;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-133;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+60;
						Mon_DamageBox.right  = Mon_DamageBox.left+82;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-83;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-130;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4+24;
					Mon_DamageBox.right  = Mon_DamageBox.left+83;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-127;
				}
			}
			else if(MonsterNum == 3)// 콜드
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+4;
					Mon_DamageBox.right  = Mon_DamageBox.left+122;
					// The move box sits 120 px above nY, so it does not touch the foot line.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-120;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-97;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+123;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-119;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-102;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					if(AniNum >= 0 && AniNum <= 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+5;
						Mon_DamageBox.right  = Mon_DamageBox.left+125;
						// 243-362 nets to nY-119. Frames outside 0 to 4 match no branch, and the
						// box stays zero.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+243-362;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-95;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+5;
						Mon_DamageBox.right  = Mon_DamageBox.left+112;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+243-340;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+5;
						Mon_DamageBox.right  = Mon_DamageBox.left+128;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+243-351;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-106;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+127;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7-116;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
				}
			}
		}
		else if(MonsterType == 1000)// 보스4
		{
			if(MonsterNum == 1)// 불진노
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+175;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-227;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+180;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+29-32;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-253;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 5 match no branch, and the box stays zero.
					if(AniNum >= 0 && AniNum <= 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+180;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+78-82;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-242;
					}
					else if(AniNum >= 3 && AniNum <= 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+180;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+78-33;
						// Frames 3 and 4 put bottom at nY+45 and top at nY-255.
						Mon_DamageBox.top    = Mon_DamageBox.bottom-300;
					}
					else if(AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+135;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+78-68;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-262;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+170;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-210;
				}
			}
		}
		else if(MonsterType == 1100)// MB 지하보스 - 록셀
		{
			if(MonsterNum == 1)// 록셀
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+186;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-156;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+186;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-156;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Bottom is nY-3 for all three cases, and only the height and width change.
					// Frames outside 0 to 3 match no branch, and the box stays zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+185;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+45-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-156;
					}
					else if(AniNum == 1)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+185;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+45-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-122;
					}
                    else if(AniNum == 2 || AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+190;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+45-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-89;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_SPECIAL_ATTACK)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+186;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+28-38;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-149;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+193;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-22;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-128;
				}
			}
			else if(MonsterNum == 3)// 홈보과
			{
				// Only numbers 1 and 3 of this family have boxes. Number 2 matches nothing and
				// gets the zero box.
				if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-18+16;
					Mon_DamageBox.right  = Mon_DamageBox.left+204;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-74;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-132;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING ||
						m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING )
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-18+16;
					Mon_DamageBox.right  = Mon_DamageBox.left+204;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-74;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-132;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_ATTACK)
				{
					// AniTime below 240 (frames 0 to 2 at the 80-per-frame count used elsewhere)
					// uses the wide box. Later times use a narrower box at nY-20.
					if( m_MapMonsterInfo[MapMonIndex].AniTime < 240)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-16+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+210;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+12-66;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-136;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-18+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+168;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+150-170;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-143;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_BEATEN)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-14+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+202;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-68;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-130;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_SPECIAL_ATTACK)		// 돌기2
				{
					// This has the same first phase as S_ATTACK. After AniTime 240 the box is nX+2
					// to nX+180, with bottom at nY-23.
					if( m_MapMonsterInfo[MapMonIndex].AniTime < 240)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-16+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+210;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+12-66;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-136;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+7;
						Mon_DamageBox.right  = Mon_DamageBox.left+178;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+94-117;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-156;	    	
			    	}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_SPECIAL_ATTACK2)		// 돌기3
				{
					// Three phases by AniTime: below 1000, 1000 to 9999, and 10000 or more.
					// Negative AniTime takes the first phase.
					if( m_MapMonsterInfo[MapMonIndex].AniTime < 1000)	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-19;
						Mon_DamageBox.right  = Mon_DamageBox.left+250;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+34-35;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-231;
					}
					else if( m_MapMonsterInfo[MapMonIndex].AniTime >= 1000 && m_MapMonsterInfo[MapMonIndex].AniTime < 10000)	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8;
						Mon_DamageBox.right  = Mon_DamageBox.left+270;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-28;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-220;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-19+19;
						Mon_DamageBox.right  = Mon_DamageBox.left+207;
						// 34-96 nets to nY-62, with top at nY-195.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+34-96;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-133;
					}
				}

			}
		}	
		
		// Only top is clamped. Left, right and bottom keep whatever the branch produced, so a box
		// reaching above row 0 is cut short rather than moved down. Zero boxes from unmatched
		// cases pass through unchanged.
		if( Mon_DamageBox.top < 0 )
			Mon_DamageBox.top = 0;
		
		return Mon_DamageBox;
	}

	boolean Check_Arrmy_Attack(int BlockNum, int Floor, int Army_nY){
		//////如果有在地圖上的冰凍怪會有暈眩狀態///
		if(m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0)
			return false;
		///////////////////////////////////////////

		MYRECT T = new MYRECT();
		int Index_F0;
		Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);

		//////沒有怪物, 或最前面的怪物是601時不攻擊/////////////////////////
   		if(Index_F0 < 0 || m_MapMonsterInfo[Index_F0].Type == 601){
			return false;
		}

		///////////////////////////////////////////////
		if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1){ // 近戰  

   		  if(Index_F0 >= 0){ // 第1排有怪物
   		  	  if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0){
			  	  if(m_MapMonsterInfo[Index_F0].Type == 101 && m_MapMonsterInfo[Index_F0].getState() == Def.MON_ATTACK){
			  	  	T = Get_Monster_DamageBox(Index_F0);
			  	  	T.bottom = m_MapMonsterInfo[Index_F0].nY;
				  }else{
					// Splits Type into its last two digits and its hundreds group. For example,
					// 813 gives MonNum 13 and MonType 800.
					int MonNum = m_MapMonsterInfo[Index_F0].Type % 100;
					int MonType= m_MapMonsterInfo[Index_F0].Type - MonNum;

					//////蘑菇怪開始放毒後變成陣內則會被攻擊到////
					if(MonType == 800 || MonType == 400 || m_MapMonsterInfo[Index_F0].Type == 702 || m_MapMonsterInfo[Index_F0].Type == 10402){
					  // Turns the monster's x back into a slot index, the inverse of
					  // (Floor-1)*70+113. For example, nX = 253 gives (253-113)/70 = 2, so only
					  // monsters at or before this slot are hit.
					  int MonFloor = (m_MapMonsterInfo[Index_F0].nX - 113) / 70;
					  if(MonFloor <= Floor)
						T = Get_Monster_DamageBox(Index_F0);
					}else
					/////////////////					
					  T = Get_Monster_DamageBox(Index_F0);
				  }
			  }

   		  }
   		}
   		else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2){ // 遠距離
   		  if(Index_F0 >= 0){ // 第1排有怪物
   		  	if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0){
		  	  T = Get_Monster_DamageBox(Index_F0);
		  	  if(m_MapMonsterInfo[Index_F0].Type == 101 && m_MapMonsterInfo[Index_F0].getState() == Def.MON_ATTACK)
		  	  	T.bottom = m_MapMonsterInfo[Index_F0].nY;
			}
		  }

   		}
   		else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5){ // 近戰
   			if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0){
				T = Get_Monster_DamageBox(Index_F0);
			  	if(m_MapMonsterInfo[Index_F0].Type == 101 && m_MapMonsterInfo[Index_F0].getState() == Def.MON_ATTACK)
			  		T.bottom = m_MapMonsterInfo[Index_F0].nY;
			}	
			
			//////懸掛在樹上的青蚌不被陣內的怪物攻擊////
			if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].Type == 801){
				int MonFloor = (m_MapMonsterInfo[Index_F0].nX - 113) / 70;
				
				if(MonFloor <= Floor && m_MapMonsterInfo[Index_F0].nY > 0)
					T = Get_Monster_DamageBox(Index_F0);
			}
			/////////////////
		}

		// A target box only counts when its bottom is above -100. If no branch above picked a
		// monster, T is still the fresh MYRECT.
		if(T.bottom > -100){
			// The lookup indexes by Tier-1, ArmyNum-1 and UpgradeNum-1, so all three must be at
			// least 1 for an occupied slot or this throws.
			if(Army_nY - T.bottom <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange)
		  		return true;
		  	else if(BlockNum-1 >= 0 && Floor == 0 && m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier > 0 && m_BlockInfo[BlockNum].MapArmy[Floor].Tier == m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 && Army_nY - T.bottom <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange * 2) // 第2排並小兵跑到1排時開始追殺怪物
		  		return true;
		}
	  	return false;
	}

	void Set_Army_MoveDownEnd_Effect(int BlockNum, int Floor){
		///////////設定陣下移時落下的灰塵效果////////
		for(int i = 0; i < 100; i++){
			// A slot is treated as free when both nX and nY are 0. If all 100 slots are taken, no
			// dust is added.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				// For example, with Floor = 2, BlockNum = 3 and m_nShowMapTop = 50, this gives nX
				// = 183 and nY = 160.
				m_Beaten_EffectInfo[i].nX = (Floor-1) * 70 + 113;
				m_Beaten_EffectInfo[i].nY = BlockNum*70 - m_nShowMapTop;
				m_Beaten_EffectInfo[i].Type = 20000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				break;
			}
		}
		////////////////////////////////////
	}

	void Check_Army_Beaten_Next_State(int BlockNum, int Floor){

		   // AniTime is reset on every path, so each new state starts its animation from frame 0.
		   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime  = 0;
		   if(m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0){
			   m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_DEATH;	 // Death
			   m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;	
			   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;	
			   Army_Death_Decrease_Stage_Score(BlockNum, Floor);		   	
		   }
		   else if(m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay >= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackDelay){
				   //////如果此兵處於被冰凍0.5熱狀態則不出招///////////
				    if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 0){
						  // ArmyNum 3 never attacks from here and always goes idle.
						  if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3){
					  		   m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_STANDBY; // Idle;
							   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
							}else{	 // Attack
							   if(m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime == 0){
							  	 int Army_nY = Get_Army_DamageBox_left_nY(BlockNum, Floor);
				   			     if(Check_Arrmy_Attack(BlockNum, Floor, Army_nY)){
				        			  m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_ATTACK;
				   					  m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				   					  m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0; 
			   					 }
							     else{
								  	 m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_STANDBY; // Idle;
							  	     m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				   				 }
							   }else{
							  	 m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_STANDBY; // Idle;
							  	 m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
							   }
						  }
			        }
			        else if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1){
			        	m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_STANDBY;
			        	m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);			        	
			        }
			        else if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2){
			        	m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_STANDBY;
			        	m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
			        }
				    //////////////////////////////////////////////////  
				}	
				else{
				   // Even before the delay is reached, a pending sell or upgrade still shows its
				   // effect.
				   m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_STANDBY; // Idle
				   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				   /////////////////////////////////////
			       if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1)
			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);			        	
			       else if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2)
			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
				   /////////////////////////////////////
				}	
	}


	boolean Check_Army_MoveEnd_Change_BlockIndex(int BlockNum, int Floor){
		// Floor must be at least 1, because the army moves into slot Floor-1. It moves only when
		// that slot has no Tier, and the caller gets true.
		if(m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier <= 0){  // 前1格沒兵, 將此兵往前1格移動
		   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime  = 0;
		   // State and TreeAniTime are set on the source slot before the copy below, so the moved
		   // army arrives already in MoveEnd with its tree timer.
		   m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_MOVE_DOWN_END; 	 // MoveEnd
		   // The dust is drawn at the destination slot's x, since the effect uses
		   // (Floor-1)*70+113.
		   Set_Army_MoveDownEnd_Effect(BlockNum, Floor);

		   //////給定懸掛強化點樹的初始轉樹時間//////
			if(Floor == 2){  					//1號位
				if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5)
					m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 50000;	
				else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
					m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 90000;	
			}
			else if(Floor == 1){
				if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5){
					if(m_BlockInfo[BlockNum].Total_Army_Num == 1)
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 40000;	
					else
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
				}else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5){
					if(m_BlockInfo[BlockNum].Total_Army_Num == 1)
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 80000;	
					else
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
				}
			}
		   ///////////////////////////////////////
		   			   				
		   /////////////Army data//////////////////
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier= m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].ArmyNum= m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].UpgradeNum= m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].State = m_BlockInfo[BlockNum].MapArmy[Floor].State;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].AniTime = m_BlockInfo[BlockNum].MapArmy[Floor].AniTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Attack_IsDamage = m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].NowAttackDelay = m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].NowHp = m_BlockInfo[BlockNum].MapArmy[Floor].NowHp;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].MaxHp = m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].HpUpSum = m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].PowerUpSum = m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].SpeedUpSum = m_BlockInfo[BlockNum].MapArmy[Floor].SpeedUpSum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Mon_SpeedDownRatio = m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownRatio;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Mon_SpeedDownTime = m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Mon_StunTime = m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].TreeAniTime = m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].HpShowTime = m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].HealEffectTime = m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].ShieldEffectTime = m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].IsSellUpgrade = m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].FrogChangeTime = m_BlockInfo[BlockNum].MapArmy[Floor].FrogChangeTime;
		   							   
		   for(int i = 0; i < 3; i++)
	  		 m_BlockInfo[BlockNum].MapArmy[Floor-1].Buff_Num[i] = m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[i];
		   /////////////////////////////////////////

		   		//////////////Army data///////////////////
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Tier = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].State = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].SpeedUpSum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownRatio = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 0;
		   		
		   		for(int i = 0; i < 3; i++)
		   			m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[i] = 0;

		   		m_BlockInfo[BlockNum].MapArmy[Floor].FrogChangeTime = 0;
		   		//////////////////////////////////////
			return true;
		}
		else											// 前1格有兵, 等待往前1格
		{
			// The slot ahead is occupied, so the army holds still with the Move Stop marker and
			// the method returns false.
			m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 10000; // 10000 : Move Stop
		}
		return false;
	}

	double MySqrt(double X){
		double	A;
		// Negative input returns 0 instead of NaN.
		if(X >= 0)	A = Math.sqrt(X);
		else		A = 0;
		return A;
	}
	double MySin(double X){
		return Math.sin(X);
	}
	double MyCos(double X){
		return Math.cos(X);
	}
	double MyArcTan(double X){
		return Math.atan(X);
	}
	int MyAbs(int X){
		return Math.abs(X);
	}
	double MyPow(double X, double Y){
		return Math.pow(X, Y);
	}

	void MySleep(long milliSeconds){
	}

	// 快攻小兵
	void Get_Army_1_1_Bullet_V0_Fx_Fy(int Index, int BlockNum, int Floor){
		double v0, radian;
		int R, H;

		///尋找自己前2格內的怪物///////////////////////////////////////////////////////
		int Index_F0, Attack_Mon_Index = -1, MonNum = 0;
		Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);
   		int Army_nY = m_ArmyBulletInfo[Index].Start_Y;
   		if(Index_F0 >= 0){ 
   		  int i = Index_F0;;

   		  // Only the first monster of the front row is checked. It must be inside the 50-entry
   		  // table, alive, and at nY of 10 or more.
   		  if(i >= 0 && i < 50 && m_MapMonsterInfo[i].NowHp > 0 && m_MapMonsterInfo[i].Type > 0){
		   	if(m_MapMonsterInfo[i].nY >= 10){
		   		if(Army_nY - m_MapMonsterInfo[i].nY <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2) 
		   			MonNum++;
		   	}
		  }

		  // With no monster within twice the range, the shot is aimed at the full doubled range
		  // instead.
		  if(MonNum == 0)
		  	MonNum = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2;  // 撈空
		  else
		  	Attack_Mon_Index = Index_F0;
		  ///////////////////////////////
   		  if(Attack_Mon_Index >= 0 && Attack_Mon_Index >= Index_F0 && Attack_Mon_Index <= Index_F0+2) // 0~2排內的怪物才攻擊, 後3排只是障礙物
   		  	R = Army_nY - m_MapMonsterInfo[Attack_Mon_Index].nY;
   		  else
   		  	R = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2;

		}
		else
			R = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2;
		///////////////////////////////////////////////////////////////////////		

		if(R <= 30) R = 30;
		else if(R >= 200) R = 200;

		// This is 60 degrees in radians, so cos is about 0.5 and sin is about 0.866.
		radian = 1.04718;  // 60'
		H = Floor * 70;

		// Launch speed so that a shot at angle radian under gravity 0.98 travels R across and ends
		// H below the start, from v0² = gR² / (2cos²θ(H + R·tanθ)). With R = 100 and H = 0 this
		// gives v0 ≈ 10.75, so Fx ≈ 5.37 and Fy ≈ 9.31.
		v0 = MySqrt((Def.ACCELERATE_G * R * R) / (MyCos(radian) * MyCos(radian) * 2.0 * Def.ACCELERATE_G * H + MySin(2.0 * radian) * Def.ACCELERATE_G * R));
		m_ArmyBulletInfo[Index].Fx = MyCos(radian) * v0;
		m_ArmyBulletInfo[Index].Fy = MySin(radian) * v0;

	}
	
	void Init_Map_Bomb_Army_Info()
	{
		// Assumes the array holds at least 50 slots.
		for(int i=0;i<50;i++)
			m_MapBombArmyInof[i].memset(0);
	}
	
	boolean Check_Bomb_Army_Exist(int BlockNum,int Floor)
	{
		for(int i=0;i<50;i++)
		{
			// True for a bomb in this block at this floor or any lower floor.
			if(m_MapBombArmyInof[i].BlockNum==BlockNum
			  &&m_MapBombArmyInof[i].Floor<=Floor
			  )
					return true;
		}
		return false;
	}
	
	boolean Check_Collision(MYRECT Rect1,MYRECT Rect2)
	{
		MYRECT SumRect = new MYRECT();
		
		if (Rect1.left < Rect2.left) SumRect.left = Rect1.left;
		else SumRect.left = Rect2.left;
		if (Rect1.right > Rect2.right) SumRect.right = Rect1.right;
		else SumRect.right = Rect2.right;
		if (Rect1.top < Rect2.top) SumRect.top = Rect1.top;
		else SumRect.top = Rect2.top;
		if (Rect1.bottom > Rect2.bottom) SumRect.bottom = Rect1.bottom;
		else SumRect.bottom = Rect2.bottom;		
		
		// Rectangles overlap when the summed widths and summed heights each reach the size of the
		// box enclosing both. Shared edges count: left 0/right 10 and left 10/right 20 give 20 >=
		// 20.
		if ( (Rect1.right-Rect1.left + Rect2.right-Rect2.left) >= (SumRect.right-SumRect.left) 
		   && (Rect1.bottom-Rect1.top + Rect2.bottom-Rect2.top) >= (SumRect.bottom-SumRect.top)
		    )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	void Get_Army_1_2_Bullet_V0_Fx_Fy(int Index,int BlockNum,int Floor)
	{
		int    R=0,MonNum = 0,Attack_Mon_Index = -1,Rn,H=0,Index_F0;
		double V0,Angle=0.0;
		MYRECT MonRt;
	    boolean IsPriority_Attack = false;
	    
		{
			Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);
			int Army_nY = m_ArmyBulletInfo[Index].Start_Y;			
			
			// A priority target within attack range takes precedence
			if (Army_nY > m_PriorityAttackInfo.nY + 10
			 && m_PriorityAttackInfo.nY > 0 
			 && m_PriorityAttackInfo.AniTime > 0 
			 && (Army_nY - m_PriorityAttackInfo.nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange
			   )
			{
				IsPriority_Attack = true;
				R=(Army_nY - m_PriorityAttackInfo.nY);
				H=0;
			}			
			
			if (IsPriority_Attack==false)
			{				
				if (Index_F0 >= 0)
				{
					MonNum = 0;
					// Counts at most 3 consecutive live, typed monsters with nY >= 30 from
					// Index_F0, stopping at the first one out of range. Only these can be picked
					// below.
					for(int i=Index_F0;i<50&&m_MapMonsterInfo[i].NowHp>0&&m_MapMonsterInfo[i].Type>0&&m_MapMonsterInfo[i].nY>=30;i++)
					{
						if (Army_nY - (m_MapMonsterInfo[i].nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange)
						{
							 MonNum++;
							 if(MonNum>=3) break;
						}
						else break;
					}

					if (MonNum == 0)
					{ 
						R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
						H=0;
					}
					else if(Floor == 0) // attack first floor
					{ 
						Attack_Mon_Index = Index_F0; 
					}
					else if(MonNum == 1)
					{ 
						Attack_Mon_Index = Index_F0;
					}
					else if (MonNum == 2) 
					{ 
						// For a non-negative roll, the first monster takes 71 of the 100 values
						// and the second takes 29.
						Rn = MyRand()%100;
						if(Rn <= 70)
							Attack_Mon_Index = Index_F0;
						else
							Attack_Mon_Index = Index_F0 + 1;
					}
					else if (MonNum >= 3) 
					{
						// Split 51/30/19 over the first three monsters.
						Rn = MyRand()%100;
						if (Rn <= 50) Attack_Mon_Index = Index_F0;
						else
						if (Rn > 50 && Rn <= 80) Attack_Mon_Index=Index_F0 + 1;
						else          Attack_Mon_Index=Index_F0+2;
					}
					
					// Attack_Mon_Index stays -1 when no monster was counted, so R and H keep the
					// range-based values.
					if (Attack_Mon_Index >= Index_F0 && Attack_Mon_Index <= Index_F0+2)
					{	
						MonRt = Get_Monster_DamageBox(Attack_Mon_Index);	
						if(MonRt.top==0 && MonRt.bottom==0 && MonRt.left==0 && MonRt.right==0) // empty damage box: aim at the monster's position
						   R = Army_nY - m_MapMonsterInfo[Attack_Mon_Index].nY;
						else
						{
							R=Army_nY - MonRt.bottom + 10;
						}	
						// Types 801 and 802 get 40 more distance. Types 1001, 1101 and 1103 get a
						// random 0 to 149 more.
						if(m_MapMonsterInfo[Attack_Mon_Index].Type== 801 || m_MapMonsterInfo[Attack_Mon_Index].Type==802) R+= 40;
						else
						if(m_MapMonsterInfo[Attack_Mon_Index].Type==1001 || m_MapMonsterInfo[Attack_Mon_Index].Type==1101|| m_MapMonsterInfo[Attack_Mon_Index].Type==1103) R+=(MyRand()%150);
						H = (m_MapMonsterInfo[Attack_Mon_Index].nX) - 113; 						
					}
				}
				else
				{
					R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
					H=0;
				}
			}
			// Keeps the aim point on screen. With Army_nY 50 and R 45, 50-45-10 < 0 gives R = 20,
			// which the next line raises to 30.
			if((Army_nY - R -10)<0) R= Army_nY - 30;
			if(R<=30) R = 30; 
			// Start_X and H carry the same 113 offset, so only their difference matters. Equal
			// values take the else branch with H = 0.
			if (H<(m_ArmyBulletInfo[Index].Start_X-113))
			{
				H = (m_ArmyBulletInfo[Index].Start_X-113) - H;
				Angle = 1.04718;
				// Launch speed that lands a shot at Angle R away and H lower. The 0.98 factors
				// cancel, so V0² = R² / (2cos²·H + sin2·R).
				V0 = MySqrt((Def.ACCELERATE_G*R*R)/ (MyCos(Angle)*MyCos(Angle)*2*Def.ACCELERATE_G*H+(MySin(2*Angle)*Def.ACCELERATE_G*R)));
			}
			else
			{
				H = H - (m_ArmyBulletInfo[Index].Start_X-113);
				// About 80 degrees, used when the target is at or past the start column. The
				// negative term treats H as a rise rather than a drop.
				Angle = 1.39624;
				V0 = MySqrt((Def.ACCELERATE_G*R*R)/ (MyCos(Angle)*MyCos(Angle)*-2*Def.ACCELERATE_G*H+(MySin(2*Angle)*Def.ACCELERATE_G*R)));
			}
			// A non-positive speed falls back to 3.
			if (V0 <= 0) V0 = 3;
			m_ArmyBulletInfo[Index].Fx = (MyCos(Angle)*V0);
			m_ArmyBulletInfo[Index].Fy = (MySin(Angle)*V0);	
		}
	}
	
	void Get_Army_1_5_Bullet_V0_Fx_Fy(int Index,int BlockNum,int Floor)
	{
		int    R=0,MonNum = 0,Attack_Mon_Index = -1,Rn,Index_F0,H=0;
		double V0,Angle=1.04718;
		MYRECT MonRt;
	    boolean IsPriority_Attack = false;
		
		{
			Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);
			int Army_nY = m_ArmyBulletInfo[Index].Start_Y;			
			
			// A priority target within attack range takes precedence
			if (Army_nY > m_PriorityAttackInfo.nY + 10 
			 && m_PriorityAttackInfo.nY > 0 
			 && m_PriorityAttackInfo.AniTime > 0 
			 && (Army_nY - m_PriorityAttackInfo.nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange
			   )
			{
				IsPriority_Attack = true;
				R=(Army_nY - m_PriorityAttackInfo.nY);
				Angle = 1.04718;               // 60˚
				H=0;
			}			
			if (IsPriority_Attack==false)
			{
				if (Index_F0 >= 0)
				{			
					for(int i=Index_F0;i<50&&m_MapMonsterInfo[i].NowHp>0&&m_MapMonsterInfo[i].Type>0&&m_MapMonsterInfo[i].nY>=30;i++)
					{
						if (Army_nY - (m_MapMonsterInfo[i].nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange)
						{
							MonNum++;
							if(MonNum>=3) break;
						}
						else break;
					}
					if (MonNum == 0)
					{ 
						R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
						H=0;
					}
					else if(Floor == 0) // attack first floor
					{ 
						Attack_Mon_Index = Index_F0; // 直接往第一個敵兵攻擊
					}
					else if(MonNum == 1)
					{ 
						Attack_Mon_Index = Index_F0;
					}
					else if (MonNum == 2) 
					{ 
						Rn = MyRand()%100;
						if(Rn <= 70)
							Attack_Mon_Index = Index_F0;
						else
							Attack_Mon_Index = Index_F0 + 1;
					}
					else if (MonNum >= 3) 
					{
						Rn = MyRand()%100;
						if (Rn <= 50) Attack_Mon_Index = Index_F0;
						else
						if (Rn > 50 && Rn <= 80) Attack_Mon_Index = Index_F0 + 1;
						else          Attack_Mon_Index = Index_F0 + 2;	
					}
					
					if (Attack_Mon_Index >= Index_F0 && Attack_Mon_Index <= Index_F0+2)
					{	
						MonRt = Get_Monster_DamageBox(Attack_Mon_Index);
						if(MonRt.top ==0 
						 &&MonRt.bottom == 0 
						 &&MonRt.left == 0 
						 &&MonRt.right == 0
						 ) // empty damage box: aim at the monster's position
						   R = Army_nY - m_MapMonsterInfo[Attack_Mon_Index].nY;
						else
						{
							// Unlike the 1_2 bullet, this has no +10, no 801/802 bonus, and the
							// random spread only applies when a damage box exists.
							R=Army_nY - MonRt.bottom;
							if(m_MapMonsterInfo[Attack_Mon_Index].Type==1001|| m_MapMonsterInfo[Attack_Mon_Index].Type==1101|| m_MapMonsterInfo[Attack_Mon_Index].Type==1103) R+=(MyRand()%150);
						}

						H = (m_MapMonsterInfo[Attack_Mon_Index].nX) - 113 + 10; 
					}
				}
				else
				{
					R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
					H=0;
				}
			}
			
			if((Army_nY - R -10 )<0) R= Army_nY - 30;
			if(R<=30) R = 30; 
			// The angle stays at 60 degrees in both directions. Only the sign of the H term
			// changes.
			if (H>(m_ArmyBulletInfo[Index].Start_X-113))
			{	
				H = H - (m_ArmyBulletInfo[Index].Start_X-113);
				V0 = MySqrt((Def.ACCELERATE_G *R*R)/ (MyCos(Angle)*MyCos(Angle)*-2*Def.ACCELERATE_G*H+(MySin(2*Angle)*Def.ACCELERATE_G*R)));
			}
			else
			{
				H = (m_ArmyBulletInfo[Index].Start_X-113) - H;
				V0 = MySqrt((Def.ACCELERATE_G *R*R)/ (MyCos(Angle)*MyCos(Angle)*2*Def.ACCELERATE_G*H+(MySin(2*Angle)*Def.ACCELERATE_G*R)));
			}	
			if (V0 <= 0) 
			{
				V0 = 3;
			}
			m_ArmyBulletInfo[Index].Fx = (MyCos(Angle)*V0);
			m_ArmyBulletInfo[Index].Fy = (MySin(Angle)*V0);							
		}		
	}
	
	int Get_First_Army_BlockNum(int MonIndex)
	{
		int FirstArmyBlock=34,i,MonFloor,MonBlock;
		MonBlock=m_MapMonsterInfo[MonIndex].nY/70;		
		// Floors are 70 wide and clamped to 0..2.
		MonFloor = (m_MapMonsterInfo[MonIndex].nX - 113) / 70;
		if(MonFloor<0)
			MonFloor=0;
		else
		if(MonFloor>=3) 
			MonFloor=2;
		if(((double)(m_MapMonsterInfo[MonIndex].nY/70)-MonBlock)<=0.2) i=MonBlock;
		else
			i=MonBlock+1;
		// Blocks are scanned up to 33. Floor 0 stops at any block with an army. Other floors need
		// an army on that floor. Type 10402 also accepts the floor above, if one exists.
		for(;i<34;i++)
		{
           if(		 MonFloor==0
        		   &&m_BlockInfo[i].Total_Army_Num>0 ) 
           {
        	    break;
           }
           else if(		 MonFloor!=0
        		  &&(m_MapMonsterInfo[MonIndex].Type!=10402?
        		   ( m_BlockInfo[i].MapArmy[MonFloor].Tier > 0 )                                                                                                          		 
        		  :(
        			  ( m_BlockInfo[i].MapArmy[MonFloor].Tier > 0 || ( (MonFloor+1)<3&&m_BlockInfo[i].MapArmy[MonFloor+1].Tier > 0) )
        		  ))
        	 )
           {
              break;
           }    
           else
           {
        	   continue;
           }
		}
		// An index below 7 or a scan with no match leaves 34.
		if (i >= 7 && i <= 34) FirstArmyBlock = i;
		if (m_AteaTowerInfo.Type >= 1 && m_AteaTowerInfo.Type <= 8)
		{
			// Tower types 1 to 8 cap the result at 18.
			if (FirstArmyBlock >= 18) FirstArmyBlock = 18;
		}
		return FirstArmyBlock;
	}
	
	void Check_Army_Defense_Success(int BlockNum,int Floor)
	{
		int Check_Tier,Check_ArmyNum,Check_UpgradeNum,Row_Prob;  
	    // Armies in states 14 or 15, or still in their attack delay, never roll.
	    if (  ( m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_FROG_STANDBY )
	        ||( m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_FROG_JUMP )
	        ||( m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay!=0 )
	        )
	        return;
	    // Tier, ArmyNum and UpgradeNum are 1-based and must be at least 1, since each is used
	    // minus one as an index.
	    Check_Tier = m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1;             // Tier:1 => Check_Tier:0
	    Check_ArmyNum = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1;       // ArmyNum:1=>Check_Army:0
	    Check_UpgradeNum = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1; // UpgradeNum:1=>Check_UpgradeNum:0
	    Row_Prob = m_BasicArmyInfo[Check_Tier][Check_ArmyNum][Check_UpgradeNum].DefenseProb;
	    MySrand();
	    // `<=` makes the chance DefenseProb+1 out of 100.
	    if ((MyRand() % 100) <= Row_Prob)           
	    {
	        m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_DEFENSE;
	        m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
	        // Success switches to state 11 and blocks further rolls until the delay returns to 0.
	        m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 5000;
	    }
	}
	
	void Init_Shot_Of_Money_AniTime()
	{
		for(int i=0;i<=5;i++)
			m_ShotOfMoneyAniTime[i]=0;
	}

	/**
	 * Holds the per-block map state plus the tower and water column data. The three
	 * Check_IsShow_Ghost_Block_Army_N methods test floor N of a block, reading MapArmy[N] and
	 * MonNum[N], and always reject blocks below 7.
	 */


	boolean Check_IsShow_Ghost_Block_Army_0( int BlockNum, int EndBlock , int SelectedArmyTier, int SelectedArmyNum )
	{
		boolean IsShow = true;

		if( BlockNum < 7 )
		{
			IsShow=false;
		}
		else if( BlockNum > EndBlock )
		{
			IsShow=false;
		}

		// The else-if chain below stops at the first rule that rejects, so later rules are not
		// evaluated. The else at the end rejects anything outside 7..EndBlock.
		if( BlockNum <= EndBlock &&
			    IsShow == true )
		{
			// 폭탄 Army가 특정 Floor에 1개라도 있을경우 생성 안됨
			if( Check_Bomb_Army_Exist( BlockNum,  0 ) )
			{
				IsShow=false;
			}
			// Army가 있으면 생성 안됨
			else if( m_BlockInfo[BlockNum].MapArmy[0].Tier > 0 )
			{
				IsShow=false;
			}
			// 몬스터가 있으면 생성 안됨
			else if( m_BlockInfo[BlockNum].MonNum[0] > 0 )
			{
				IsShow=false;
			}
			// 옆 Army Tree가 Visible되어있으면 불가능
			else if( BlockNum-1 >=0 && ( m_BlockInfo[BlockNum-1].MapArmy[0].TreeAniTime > 0 ||
					m_BlockInfo[BlockNum-1].MapArmy[1].TreeAniTime > 0 ||
					m_BlockInfo[BlockNum-1].MapArmy[2].TreeAniTime > 0 ) )
			{
				IsShow=false;
			}

			// 옆 Army가 Cannon, Rocket이면 생성 안됨.
			else if( BlockNum-1 >=0 &&
					  ( m_BlockInfo[BlockNum-1].MapArmy[0].Tier==1 ||  m_BlockInfo[BlockNum-1].MapArmy[0].Tier==3 ) &&
						   m_BlockInfo[BlockNum-1].MapArmy[0].ArmyNum==5 )
			{
				IsShow=false;
			}
				
				//   -- Army_LV - 2
			else if( BlockNum-2 >= 0 &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].Tier==1 && m_BlockInfo[BlockNum-2].MapArmy[0].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[1].Tier==1 && m_BlockInfo[BlockNum-2].MapArmy[1].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[2].Tier==1 && m_BlockInfo[BlockNum-2].MapArmy[2].ArmyNum==5 ) ) &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].TreeAniTime > 0 ||
							   m_BlockInfo[BlockNum-2].MapArmy[1].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum-2].MapArmy[2].TreeAniTime > 0   )  ) )
			{
				IsShow=false;
			}



				//   -- Army_LV - 2
			else if( BlockNum-2 >= 0 &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].Tier==3 && m_BlockInfo[BlockNum-2].MapArmy[0].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[1].Tier==3 && m_BlockInfo[BlockNum-2].MapArmy[1].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[2].Tier==3 && m_BlockInfo[BlockNum-2].MapArmy[2].ArmyNum==5 ) ) &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].TreeAniTime > 0 ||
							   m_BlockInfo[BlockNum-2].MapArmy[1].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum-2].MapArmy[2].TreeAniTime > 0   )  ) )
			{
				IsShow=false;
			}
				

			// The rules split three ways: ArmyNum other than 5, tier 1 or 3 with ArmyNum 5, and
			// tier 2 or 4 with ArmyNum 5. Any other tier with ArmyNum 5 gets no further checks.
			if(IsShow)
			{
				// Ladder는 특수
				if( SelectedArmyNum != 5 )
				{
					// For any ArmyNum other than 5, the block is refused when its floor 1 is 61000
					// or its floor 2 is 71000.
					if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime == 61000 ||
						 m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime == 71000  )
					{
						IsShow=false;
					}
				}

				// Rocket 성문 대포쪽에 생성하는지 조사
				else if( ((SelectedArmyTier==1) || (SelectedArmyTier==3)) &&
					          SelectedArmyNum==5 )
				{
					// 폭탄 Army가 특정 Floor에 1개라도 있을경우 생성 안됨
					if( Check_Bomb_Army_Exist( BlockNum+1, 0 ) )
					{
						IsShow=false;
					}

					// TreeAni가 있으면 Rocket 불가능 (단 MonsterLader는 예외)
					else if( m_BlockInfo[BlockNum].MapArmy[0].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime > 0 )
					{
						if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 61000 &&
							 m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime != 71000 )
						{
							IsShow=false;
						}
					}

					else if( BlockNum + 1 >= 0  &&
									BlockNum + 1 < EndBlock &&
										m_BlockInfo[BlockNum+1].MapArmy[0].Tier > 0 )
					{
						IsShow=false;
					}
					else if( m_BlockInfo[BlockNum+1].MapArmy[0].Tier <= 0 &&
									( m_BlockInfo[BlockNum+1].MapArmy[1].TreeAniTime == 61000 ||
										m_BlockInfo[BlockNum+1].MapArmy[2].TreeAniTime == 71000 ) )
					{
						IsShow= false;
					}

					// 다음 Army블록에 TreeAni가 Visible되어있으면 불가능한데
					// Floor 상관 없이 한다. ( TreeAni는 컨트롤이 불가능 한데 처리를 대강해놔서.. )
					// (단 MonsterLader는 예외)

					else if( BlockNum + 1 >= 0 &&
										( ( m_BlockInfo[BlockNum+1].MapArmy[0].TreeAniTime > 0 ||
											m_BlockInfo[BlockNum+1].MapArmy[1].TreeAniTime > 0 ||
												m_BlockInfo[BlockNum+1].MapArmy[2].TreeAniTime > 0 ) ) )
					{
						if( m_BlockInfo[BlockNum+1].MapArmy[1].TreeAniTime != 61000 &&
							 m_BlockInfo[BlockNum+1].MapArmy[2].TreeAniTime != 71000 )
						{
							IsShow=false;
						}
					}

					//  맵에서 가장 마지막은 설치 불가능 하다
					else if( BlockNum + 1 >= m_AteaTowerInfo.BlockNum )
					{
						IsShow=false;
					}
				}

				// 특정 움직임 애니메이션에 방해가 되지 않는지 Check  ( Army끼리 이동하거나 설치하는데 방해 되지 않는지 Check )
				else if( (SelectedArmyTier==2 || SelectedArmyTier==4 ) &&
					          SelectedArmyNum==5 )
				{
					// Army가 있으면 불가능

					if( m_BlockInfo[BlockNum].Total_Army_Num > 0 )
					{
						IsShow=false;
					}

					// Rocket,Cannon 막고 있으면 안됨
					else if( Check_Bomb_Army_Exist( BlockNum,  1 ) )
					{
						
						IsShow=false;
					}
					// 몬스터가 있으면 생성 안됨
					else if( m_BlockInfo[BlockNum].MonNum[1] > 0 )
					{
						IsShow=false;
					}
				}

				
			}

			
		}
		else
		{
			IsShow=false;
		}


		if( IsShow==true &&
			 m_WaterInfo.Total_ColumnNum > 0 )
		{
			// Runs last, and only when every other rule passed and the map has water columns. The
			// second argument is the floor index plus one: 1, 2 and 3 across the three methods.
			if( Check_Ghost_Column_Of_Water( BlockNum,
									1,
									SelectedArmyTier,
										SelectedArmyNum ) )
			{ 
				IsShow=false;
			}
		}
		

		return IsShow;
	}
		
	/**
	 * IsCreate: 0 is the original spot, -1 the left and 1 the right. -1 skips every side-specific
	 * rule below, so only the shared rules apply to it.
	 */
	boolean Check_IsShow_Ghost_Block_Army_1( int BlockNum, int EndBlock , int SelectedArmyTier, int SelectedArmyNum,

										  int IsCreate //  0 = 원래 있던곳, -1 = 왼쪽, 1 = 오른쪽
				 )
	{
		boolean IsShow=true;

		if( BlockNum < 7 )
		{
			IsShow=false;
		}
		else if( BlockNum > EndBlock )
		{
			IsShow=false;
		}

		if( IsShow )
		{
			if( ( ( SelectedArmyTier == 2 || SelectedArmyTier == 4 )  &&
				        SelectedArmyNum == 5 )  )
			{
				// 원래 있던 곳엔 설치 안됨
				if( IsCreate == 0 )
				{
					IsShow=false;
				}

				else if( IsCreate == 1 )
				{
					// 아래 Floor에 Army가 있으면 안됨
					if( m_BlockInfo[BlockNum].MapArmy[0].Tier > 0 )
					{
						IsShow=false;
					}
					// 왼쪽 블록의 윗 Floor에 Army가 있으면 안됨
					else if( BlockNum-1 >=7 &&
						           ( m_BlockInfo[BlockNum-1].MapArmy[1].Tier > 0 ||
							            m_BlockInfo[BlockNum-1].MapArmy[2].Tier > 0  ) )
					{
						IsShow=false;
					}
				}
			}
			// 아래, 위가 되는 지 조사
			else
			{
				// 자신이 있는 곳
				if( m_BlockInfo[BlockNum].MapArmy[1].Tier > 0 )
				{
					IsShow=false;
				}
				// 몬스터가 있으면 생성 안됨
				else if( m_BlockInfo[BlockNum].MonNum[1] > 0 )
				{
					IsShow=false;
				}

				// Rocket,Cannon 막고 있으면 안됨
				else if( Check_Bomb_Army_Exist( BlockNum,  1 ) )
				{
					
					IsShow=false;
				}
				// 윗사다리가 있으면 아무것도 생성 안된다.
				else if( BlockNum+1 <= EndBlock &&
								  m_BlockInfo[BlockNum+1].Total_Army_Num > 0 )
				{
					IsShow=false;
				}
					// 아래가 Cannon,Tree등이 있으면 아래로 계속생성안됨.
				else if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 2 ||  m_BlockInfo[BlockNum].MapArmy[0].Tier == 4 ) &&
						   m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
				{
					IsShow=false;
				}
			}
			
		}


		if( IsShow )
		{
			//  Army Ladder랑 멀어지면 설치 안된다.
			if( SelectedArmyNum != 5 )
			{
				// 폭탄은 밑에서 생성 안된다 .
				if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 )&&
						m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
				{
					IsShow=false;
				}
				// 폭탄은 밑에서 생성 안된다 .
				else if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 2 ||  m_BlockInfo[BlockNum].MapArmy[0].Tier == 4 )&&
						m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
				{
					IsShow=false;
				}

				//자기 블록에 있거나 아래에 공간이 있거나 둘중 하나여야 한다.
				else
				{
					// 자기에 있으면 된다.
					if( m_BlockInfo[BlockNum].MapArmy[1].Tier > 0 )
					{
						// IsShow is already true inside this block, so these assignments only keep
						// it true. The placement is rejected only by the final else.
						IsShow=true;
					}
						// 자기에 없으면 아래에 있어야한다.
					else if( m_BlockInfo[BlockNum].MapArmy[1].Tier <= 0 &&
							  ( m_BlockInfo[BlockNum].MapArmy[0].Tier > 0 && ! (  ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 ) &&
															  m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5 ) )  )
					{
						IsShow=true; 
					}
						// 아래가 비어 있어도 Tree 애니메이션이 있으면 설치 할 수 있다.
					else if( m_BlockInfo[BlockNum].MapArmy[1].Tier <= 0 &&
								m_BlockInfo[BlockNum].MapArmy[0].Tier <= 0 &&
								( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime == 21000 ||
									m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime == 31000 ) )
					{
						IsShow=true;
					}

					else
					{
						IsShow=false;
					}
						
				}
			}

			// SpaceTree는 특수
			else if( (SelectedArmyTier==1 ||  SelectedArmyTier==3 ) &&
					 SelectedArmyNum==5 )
			{
				// 다음에 폭탄이 있으면 가능하지 않다
				if( Check_Bomb_Army_Exist( BlockNum+1,  1 ) )
				{
					IsShow=false;
				}

				// 원래있던곳이 아닐때에 피해(?)를 주는 Army가 다음 다음블록안에 있다면  설치 할수없다.
				else if( IsCreate == 0  &&
 							BlockNum+2  < EndBlock &&
					   				m_BlockInfo[BlockNum+2].Total_Army_Num > 0  )
				{
					IsShow=false;
				}

				
				// 오른쪽일 때 아래에 Cannon이 있고, 다음 다음블록안에 Army가 있으면 설치 할수없다.
				else if( IsCreate == 1 &&
						( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 ) &&
									m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5 ) &&
					  		BlockNum+2  < EndBlock &&
					   				m_BlockInfo[BlockNum+2].Total_Army_Num > 0  )
				{
					IsShow=false;
				}


				// 아래 Army가 Tier 1, 3 인데 ArmyNum이 5가 아니면 설치 불가능
				else if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 ) &&
					 	  ( m_BlockInfo[BlockNum].MapArmy[0].ArmyNum!=5 ) )
				{
					IsShow=false;
				}
				else if( m_BlockInfo[BlockNum].MapArmy[1].Tier > 0 )
				{
					IsShow=true;
				}
				// 현재 블록에 공간이 없고, MonsterLader도 없으면 설치 위치를 조사
				else if( m_BlockInfo[BlockNum].MapArmy[1].Tier <= 0 &&
							( m_BlockInfo[BlockNum].MapArmy[0].Tier != 1 && m_BlockInfo[BlockNum].MapArmy[0].Tier != 3 || 
								m_BlockInfo[BlockNum].MapArmy[0].ArmyNum!=5  ) &&
								m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 61000 &&
									m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime != 71000 )
				{
					if( IsCreate == 0 )
					{
						IsShow = false;
					}
					// 왼쪽에 Ladder가 있어야한다.
					else if( IsCreate == 1  )
					{ 
						// A right-side placement needs the left block's floor 0 to hold tier 1 or
						// 3 with ArmyNum 5, and that block's floor 1 must be empty.
						if( BlockNum-1 >= 7 &&
							( (  m_BlockInfo[BlockNum-1].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum-1].MapArmy[0].Tier == 3  )&&
								 m_BlockInfo[BlockNum-1].MapArmy[0].ArmyNum==5  )  )
						{
							if( m_BlockInfo[BlockNum-1].MapArmy[1].Tier > 0 )
							{
								IsShow = false;
							}
						}
						else
						{
							IsShow = false;
						}

					}
				}
			}

			
		}

		if( IsShow==true &&
			 m_WaterInfo.Total_ColumnNum > 0 )
		{
			if( Check_Ghost_Column_Of_Water( BlockNum,
									2,
									SelectedArmyTier,
										SelectedArmyNum ) )
			{
				IsShow=false;
			}
		}

		return IsShow;
	}


	/**
	 * Only the lower bound of 7 is checked here. The caller must pass a BlockNum whose entry, and
	 * the entry after it, exist in m_BlockInfo.
	 */
	boolean Check_IsShow_Ghost_Block_Army_2( int BlockNum , int SelectedArmyTier, int SelectedArmyNum,
										   int IsCreate //  0 = 원래 있던곳, -1 = 왼쪽, 1 = 오른쪽
		 )
	{
		boolean IsShow=true;

		if( BlockNum < 7 )
		{
			IsShow=false;
		}

		if( IsShow )
		{
			// TreeObj가 있으면 안됨
			if( m_BlockInfo[BlockNum].MapArmy[2].Tier > 0 )
			{
				IsShow=false;
			}
			// 몬스터가 있으면 생성 안됨
			else if( m_BlockInfo[BlockNum].MonNum[2] > 0 )
			{
				IsShow=false;
			}

			// Rocket,Cannon 막고 있으면 안됨
			else if( Check_Bomb_Army_Exist( BlockNum,  2 ) )
			{
				IsShow=false;
			}
			// Cannon,Tree등이 있으면 계속생성안됨.
			else if(( m_BlockInfo[BlockNum].MapArmy[0].Tier == 2 ||  m_BlockInfo[BlockNum].MapArmy[0].Tier == 4 ) &&
					  m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
			{
				IsShow=false;
			}
		}


		// 특정 움직임 애니메이션에 방해가 되지 않는지 Check
		if( IsShow )
		{
			// 사다리는 특수
			if( SelectedArmyNum!=5 )
			{
				// 현재 블럭에만 길이 있어야한다.
			   if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 21000 )
				{
					IsShow=false;
				}
			}

			// SpaceTree는 특수
			else if( (SelectedArmyTier==1 ||  SelectedArmyTier==3 ) &&
					 SelectedArmyNum==5 )
			{
				// 다음 블럭에 폭탄 Army가 있으면 안됨.
				if( Check_Bomb_Army_Exist( BlockNum+1,  2 ) )
				{
					IsShow=false;
				}
				// MonsterLader 있어야함
				else if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 61000 )
				{

					if( IsCreate ==0 )
					{
						IsShow=false;
					}
					// 왼쪽에 Cannon있어야한다.
					else if( IsCreate==1 )
					{
						if( BlockNum-1 >= 7 && m_BlockInfo[BlockNum-1].MapArmy[2].Tier > 0 )
						{
							IsShow=false;
						}

						
						// This test is separate from the one above and never sets IsShow back to
						// true, so a right-side placement passes only when the left block's floor
						// 2 is empty and its floor 1 holds tier 1 or 3 with ArmyNum 5. At BlockNum
						// 7 the left index is below 7, so this always rejects.
						if( BlockNum-1 >= 7 && ( m_BlockInfo[BlockNum-1].MapArmy[1].Tier == 1 ||  m_BlockInfo[BlockNum-1].MapArmy[1].Tier == 3 ) &&
							 m_BlockInfo[BlockNum-1].MapArmy[1].ArmyNum==5  )
						{
						}
						else
						{
							IsShow=false;
						}
					}
				}
			}

			// 4번째 레벨이 있다면 밑에 Ladder에 놓을수 없다
			else if( ( SelectedArmyTier==2 || SelectedArmyTier==4 ) &&
						SelectedArmyNum==5 )
			{
				// Tier 2 or 4 with ArmyNum 5 is never shown on floor 2.
				IsShow=false;
			}
		}

		if( IsShow==true &&
			 m_WaterInfo.Total_ColumnNum > 0 )
		{
			if( Check_Ghost_Column_Of_Water( BlockNum,
									3,
									SelectedArmyTier,
										SelectedArmyNum ) )
			{
				IsShow=false;
			}
		}

		return IsShow;
	}

	

	// State에 따른 1_5_1 Army의 왼쪽 Y 위치
	int Get_Block_First_Army_1_5_1_Left_Side( int FirstArmyBlock, int MonFloor )
	{
		int Army_nY =0;

		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY )
		{
			Army_nY = FirstArmyBlock * 70 + 11; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK )
		{
			Army_nY = FirstArmyBlock * 70 + 3; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN )
		{
			Army_nY = FirstArmyBlock * 70 + 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH )
		{
			Army_nY = FirstArmyBlock * 70; 
		}

		return Army_nY;
	}

	// State에 따른 1_5_2 Army의 왼쪽 Y 위치
	int Get_Block_First_Army_1_5_2_Left_Side( int FirstArmyBlock, int MonFloor )
	{
		int Army_nY =0;

		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY )
		{
			Army_nY = FirstArmyBlock * 70 + 4; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK )
		{
			Army_nY = FirstArmyBlock * 70 + 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN )
		{
			Army_nY = FirstArmyBlock * 70 + 7; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH )
		{
			Army_nY = FirstArmyBlock * 70; 
		}

		return Army_nY;
	}

	// State에 따른 1_5_3 Army의 왼쪽 Y 위치
	int Get_Block_First_Army_1_5_3_Left_Side( int FirstArmyBlock, int MonFloor )
	{
		int Army_nY =0;

		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY )
		{
			Army_nY = FirstArmyBlock * 70 + 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK )
		{
			// The only negative offset: block 10 in State 4 gives 698, which is below the block's
			// base of 700.
			Army_nY = FirstArmyBlock * 70 - 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN )
		{
			Army_nY = FirstArmyBlock * 70 + 4; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH )
		{
			Army_nY = FirstArmyBlock * 70; 
		}

		return Army_nY;
	}

	/**
	 * Holds the map, monster and bullet tables that monster attacks read and write.
	 */


    /**
     * Spawns one bullet for the given map monster, picks its target and works out its launch
     * velocity.
     */
    void Add_Mon_Bullet_Info(int MapMonIndex) {
        int IsArmy = 0;
        int IsFireAttack = 0;
        // Type carries the family in its hundreds and a 1-based member number in its last two
        // digits. Type 302 gives MonsterNum 2 and MonsterType 300; the decrement below makes it
        // index 1.
        int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type % 100;
        int MonsterType = m_MapMonsterInfo[MapMonIndex].Type - MonsterNum;
        MonsterNum--;
        BASIC_MON_INFO[] MonsterInfo = this.Get_Basic_MonInfo_Address(MonsterType);
        this.MySrand();
        // Fire_AttackProb acts as a percentage. At 30, rolls 0 to 29 give a fire attack.
        if (MonsterInfo[MonsterNum].Fire_AttackProb > 0 && this.MyRand() % 100 < MonsterInfo[MonsterNum].Fire_AttackProb) {
            IsFireAttack = 1;
        }
        // The guardian stays a target only while the current guardian is owned and
        // Get_Guardian_Left_Side is nonzero. Otherwise the monster falls back to army targeting
        // below.
        if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1) {
            if (this.mGuardianInfoAry[mGuardianNo].IsGet == 1) {
                if (this.Get_Guardian_Left_Side() == 0) {
                    this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack = 0;
                }
            } else {
                this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack = 0;
            }
        }
        int i;
        if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 0) {
            // Blocks are 70 units deep. At nY 140 with range 100 the search covers blocks 2 to 3.
            int FirstBlock = this.m_MapMonsterInfo[MapMonIndex].nY / 70;
            int EndBlock = (this.m_MapMonsterInfo[MapMonIndex].nY + MonsterInfo[MonsterNum].AttackRange) / 70;
            if (IsFireAttack == 0 && MonsterType != 800 && MonsterType != 500 && (MonsterType == 200 || MonsterType == 300)) {
                // Type 200 only targets ArmyNum 2 or 5, and type 300 only 3 or 5, on a living
                // tiered floor. The first match, scanning nearest block and lowest floor first,
                // ends the whole search.
                l1: for (int i2 = FirstBlock; i2 <= EndBlock; i2++) {
                    if (this.m_BlockInfo[i2].Total_Army_Num > 0) {
                        int j = 0;
                        while (true) {
                            if (j < 3) {
                                if (MonsterType == 200) {
                                    if (this.m_BlockInfo[i2].MapArmy[j].Tier<= 0 || this.m_BlockInfo[i2].MapArmy[j].NowHp <= 0 || (this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 2 && this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 5)) {
                                        j++;
                                        continue;
                                    } else {
                                        IsArmy = 1;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i2;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = j;
                                    }
                                } else {
                                    if (MonsterType != 300 || this.m_BlockInfo[i2].MapArmy[j].Tier<= 0 || this.m_BlockInfo[i2].MapArmy[j].NowHp <= 0 || (this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 3 && this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 5)) {
                                        j++;
                                        continue;
                                    } else {
                                        IsArmy = 1;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i2;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = j;
                                    }
                                }
                            }
                            // The plain break moves on to the next block once all three floors
                            // fail. The labelled break stops at the first hit.
                            if (IsArmy != 1) {
                                break;
                            }
                            break l1;
                        }
                    }
                }
            } else if (IsFireAttack == 0 && MonsterType == 800) {
                // The inner break only leaves the floor loop, so the last matching block in range
                // wins, at its highest matching floor.
                for (int i2 = FirstBlock; i2 <= EndBlock; i2++) {
                    for (int j2 = 2; j2 >= 0; j2--) {
                        if (this.m_BlockInfo[i2].MapArmy[j2].Tier > 0 && this.m_BlockInfo[i2].MapArmy[j2].NowHp > 0 && (this.m_BlockInfo[i2].MapArmy[j2].ArmyNum == 2 || this.m_BlockInfo[i2].MapArmy[j2].ArmyNum == 5)) {
                            this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i2;
                            this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = j2;
                            break;
                        }
                    }
                }
            } else if (IsFireAttack == 0 && MonsterType == 500) {
                int NewAttackBlock = 0;
                // The last block in range that holds at least as many units as the current target,
                // and has floor 0 occupied, wins. The current target must be in 0..33 for any
                // change.
                for (int i3 = FirstBlock; i3 <= EndBlock; i3++) {
                    if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>= 0 && this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum< 34 && this.m_BlockInfo[i3].Total_Army_Num >= this.m_BlockInfo[this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].Total_Army_Num && this.m_BlockInfo[i3].MapArmy[0].Tier > 0) {
                        NewAttackBlock = i3;
                    }
                }
                // A result of 0 means "none found", so block 0 is never chosen here.
                if (NewAttackBlock > 0) {
                    this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = NewAttackBlock;
                    this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
                }
            } else if (IsFireAttack == 1) {
                int Old_LongDis_ArmyNum = 0;
                // A fire attack picks the block with the most living ArmyNum 2 or 5 units. On a
                // tie the earlier block is kept, and the shot always aims at floor 0.
                for (int i4 = FirstBlock; i4 <= EndBlock; i4++) {
                    int LongDis_ArmyNum = 0;
                    for (int j3 = 0; j3 < 3; j3++) {
                        if (this.m_BlockInfo[i4].MapArmy[j3].Tier > 0 && this.m_BlockInfo[i4].MapArmy[j3].NowHp > 0 && (this.m_BlockInfo[i4].MapArmy[j3].ArmyNum == 2 || this.m_BlockInfo[i4].MapArmy[j3].ArmyNum == 5)) {
                            LongDis_ArmyNum++;
                        }
                    }
                    if (LongDis_ArmyNum > Old_LongDis_ArmyNum) {
                        Old_LongDis_ArmyNum = LongDis_ArmyNum;
                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i4;
                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
                    }
                }
            }
        }
        // find a free bullet slot
        for (i = 0; i < 100 && this.m_MonBulletInfo[i].Type != 0; i++) {
        }
        if (i >= 0 && i < 100) {
            this.m_MonBulletInfo[i].Type = this.m_MapMonsterInfo[MapMonIndex].Type;
            this.m_MonBulletInfo[i].IsHit = 0;
            this.m_MonBulletInfo[i].IsGuardianHit = 0;
            this.m_MonBulletInfo[i].IsGuardianTaget = this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack;
            // Launch points are fixed offsets from the monster per type and member. Some shots
            // also push the monster's Safety_Time up by 5000.
            if (MonsterType == 200 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 40;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY - 30;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 200 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 75;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY - 30;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 200 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 60;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY + 40;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 200 && MonsterNum == 3) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 75;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY + 15;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 300 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 86;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY - 20;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 300 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 1) + 78;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY - 2) - 51;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 300 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 70;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 46) - 20;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 500 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 50;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 37) - 62;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 500 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 7) + 90;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY + 26;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 700 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 57;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 7) - 20;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 800 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 5) + 68;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY - 2) - 73;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 800 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 8) + 30;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 33) - 30;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 800 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX + 3) + 82;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 11) - 25;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            }
            this.m_MonBulletInfo[i].AniTime = 0;
            this.m_MonBulletInfo[i].TotalTime = 0;
            this.m_MonBulletInfo[i].Angle = 0;
            this.m_MonBulletInfo[i].Attack_Power = this.m_MapMonsterInfo[MapMonIndex].AttackPower+ this.m_MapMonsterInfo[MapMonIndex].PowerUpSum;
            // Bullets aimed at block 18 or beyond, or at the guardian, never carry the fire
            // effect.
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>= 18) {
                this.m_MonBulletInfo[i].IsFireAttack = 0;
            } else if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 0) {
                this.m_MonBulletInfo[i].IsFireAttack = IsFireAttack;
            } else if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1) {
                this.m_MonBulletInfo[i].IsFireAttack = 0;
            }
            // Members 1 to 3 of type 200 share one trajectory routine, and type 700 member 2
            // reuses the 2_1 routine.
            if (MonsterType == 200 && MonsterNum == 0) {
                Get_Mon_2_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 200 && MonsterNum == 1) {
                Get_Mon_2_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 200 && MonsterNum == 2) {
                Get_Mon_2_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 200 && MonsterNum == 3) {
                Get_Mon_2_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 300 && MonsterNum == 0) {
                Get_Mon_3_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 300 && MonsterNum == 1) {
                Get_Mon_3_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 300 && MonsterNum == 2) {
                Get_Mon_3_3_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 500 && MonsterNum == 0) {
                Get_Mon_5_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 500 && MonsterNum == 1) {
                Get_Mon_5_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 700 && MonsterNum == 2) {
                Get_Mon_2_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 800 && MonsterNum == 0) {
                Get_Mon_8_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 800 && MonsterNum == 1) {
                Get_Mon_8_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 800 && MonsterNum == 2) {
                Get_Mon_8_3_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            }
        }
    }

    /**
     * Sets the initial velocity (Fx, Fy) so the bullet lands R away at height H, under a gravity
     * of 0.98 per step.
     */
    void Get_Mon_2_1_Bullet_Fx_Fy(int i, int MapMonIndex, int AttackRange) {
        double radian = 0.0d;
        int H = 0;
        int Mon_nY = this.m_MonBulletInfo[i].Start_Y;
        int R;
        if (this.m_MonBulletInfo[i].IsGuardianTaget == 0) {
            // The launch angle steepens with floor: about 30°, 50° and 80° for floors 0, 1 and 2.
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0) {
                radian = 0.52359d;
            } else if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1) {
                radian = 0.87265d;
            } else if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2) {
                radian = 1.39624d;
            }
            // Range falls back to AttackRange only when both block and floor are negative, or when
            // the army lookup returns a non-positive position.
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0) {
                R = AttackRange;
            } else {
                int Army_nY = Get_Block_First_Army_Left_Side(this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                if (Army_nY > 0) {
                    // Aims 30 past the army's edge, measured from the launch point. An army at 400
                    // with launch Y 250 gives R 180.
                    R = (Army_nY + 30) - Mon_nY;
                } else {
                    R = AttackRange;
                }
            }
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor > 0) {
                // Floor height is 70 per floor plus 40, so floor 2 gives H 180.
                H = (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor * 70) + 40;
            }
        } else {
            int Guardian_nY = Get_Guardian_Left_Side();
            if (Guardian_nY > 0) {
                // The guardian is aimed at only when the monster is more than 10 units short of
                // it. The shot overshoots by 50 plus a random 0 to 49.
                if (this.m_MapMonsterInfo[MapMonIndex].nY + 10 < Guardian_nY) {
                    R = (Guardian_nY - Mon_nY) + 50 + (this.MyRand() % 50);
                } else {
                    R = AttackRange;
                }
            } else {
                R = AttackRange;
            }
            // Shots at the guardian use a random height of 90 to 119 at about 50°.
            H = (this.MyRand() % 30) + 90;
            radian = 0.87265d;
        }
        // Very short shots are clamped to 30. A range of 50 or less becomes a flat 20° shot at
        // floor 0, and this also rewrites the monster's stored target floor.
        if (R <= 30) {
            R = 30;
        }
        if (R <= 50) {
            this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
            H = 0;
            radian = 0.34906d;
        }
        double V0;
        // Height H is measured on the X axis from 113 and range R along Y. When the target is
        // above the launch point, H becomes the rise; otherwise it becomes the drop, which flips
        // the sign of the cos² term. The 0.98 factors cancel, so V0² = R² / (R·sin2θ ∓ 2H·cos²θ).
        // At 20°, H 0 and R 50, V0 ≈ sqrt(2500 / 32.1) ≈ 8.8.
        if (H > this.m_MonBulletInfo[i].Start_X - 113) {
            H -= this.m_MonBulletInfo[i].Start_X - 113;
            V0 = MySqrt((Def.ACCELERATE_G * ((double) R) * ((double) R)) / (((MyCos(radian) * MyCos(radian)) * (-2.0d) * Def.ACCELERATE_G * ((double) H)) + (MySin(2.0d * radian) * Def.ACCELERATE_G * ((double) R))));
        } else {
            H = (this.m_MonBulletInfo[i].Start_X - 113) - H;
            V0 = MySqrt((Def.ACCELERATE_G * ((double) R) * ((double) R)) / (((MyCos(radian) * MyCos(radian)) * 2.0d * Def.ACCELERATE_G * ((double) H)) + (MySin(2.0d * radian) * Def.ACCELERATE_G * ((double) R))));
        }
        this.m_MonBulletInfo[i].Fx = MyCos(radian) * V0;
        this.m_MonBulletInfo[i].Fy = MySin(radian) * V0;
    }

    /**
     * Floor must be 0..2 and BlockNum 0..33; otherwise the box at -10..-5 is returned, left of the
     * screen. Combinations with no branch below also keep that default.
     */
    MYRECT Get_Army_DamageBox(int BlockNum, int Floor) {
        // Off-screen default box for invalid positions
        MYRECT Army_DamageBox = new MYRECT();
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (Floor < 0 || Floor >= 3) {
            return Army_DamageBox;
        }
        if (BlockNum < 0 || BlockNum >= 34) {
            return Army_DamageBox;
        }
        // An active tower of type 1..6 takes precedence for every block from 18 up, before any
        // army state. Example: nY 1265 gives a box from x 113 to 373 and y 1320 to 1400.
        if (m_AteaTowerInfo.Type >= 1 && m_AteaTowerInfo.Type <= 6 && BlockNum >= 18) {
            Army_DamageBox.left = 113;
            Army_DamageBox.right = Army_DamageBox.left + 260;
            Army_DamageBox.top = m_AteaTowerInfo.nY + 55;
            Army_DamageBox.bottom = Army_DamageBox.top + 80;
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_FROG_STANDBY) {
            Army_DamageBox = Get_Army_Frog_Standby_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_FROG_JUMP) {
            Army_DamageBox = Get_Army_Frog_Jump_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_1_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_1_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_1_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_1_5_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_2_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_2_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_2_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_2_5_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_3_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_3_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_3_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_3_5_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_4_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_4_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_4_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_4_5_DamageBox(BlockNum, Floor);
        }
        return Army_DamageBox;
    }

    /**
     * Queues a shield effect at the top-left corner of the attacker's damage box, using the first
     * free slot. A slot is free when its nX and nY are both 0.
     */
    void Set_Army_Shield_Effect(int Attack_Army_BlockNum, int Attack_Army_Floor) {
        new MYRECT();
        MYRECT ArmyScRt = Get_Army_DamageBox(Attack_Army_BlockNum, Attack_Army_Floor);
        if (ArmyScRt.left < 0) {
            ArmyScRt.left = 0;
        }
        // The off-screen default box has its left of -10 clamped to 0 just above, so it returns
        // here. A real box with left 0 also returns, so a stored effect never has nX 0 and can't
        // be mistaken for a free slot.
        if (ArmyScRt.left <= 0) {
            return;
        }
        int i = 0;
        while (true) {
            if (i >= 100) {
                break;
            } else if (this.m_Defend_EffectInfo[i].nX == 0 && this.m_Defend_EffectInfo[i].nY == 0) {
                // ArmyType is 2 for ArmyNum 5 on tier 1 or 3, 3 for ArmyNum 5 on tier 2 or 4, and
                // 1 for any other ArmyNum. ArmyNum 5 on another tier keeps the slot's previous
                // ArmyType.
                if ((this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 1 || this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 3) && this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ArmyNum == 5) {
                    this.m_Defend_EffectInfo[i].ArmyType = 2;
                } else if ((this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 2 || this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 4) && this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ArmyNum == 5) {
                    this.m_Defend_EffectInfo[i].ArmyType = 3;
                } else if (this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ArmyNum != 5) {
                    this.m_Defend_EffectInfo[i].ArmyType = 1;
                }
                this.m_Defend_EffectInfo[i].nX = ArmyScRt.left;
                this.m_Defend_EffectInfo[i].nY = ArmyScRt.top;
                this.m_Defend_EffectInfo[i].AniTime = 0;
                return;
            } else {
                i++;
            }
        }
    }

    void Init_Defend_Effect_Info() {
        for (int i = 0; i < 30; i++) {
            this.m_Defend_EffectInfo[i].nX = 0;
            this.m_Defend_EffectInfo[i].nY = 0;
            this.m_Defend_EffectInfo[i].AniTime = 0;
            this.m_Defend_EffectInfo[i].ArmyType = 0;
        }
    }

    /**
     * A slot counts only when Type > 0, NowHp > 0 and its state is neither 8 nor 9.
     */
    int Get_MapMonster_Number() {
        int MonNum = 0;
        for (int i = 0; i < 50; i++) {
            if (this.m_MapMonsterInfo[i].Type <= 0 || this.m_MapMonsterInfo[i].NowHp <= 0 || this.m_MapMonsterInfo[i].getState() == Def.MON_ICE_FLOWER || this.m_MapMonsterInfo[i].getState() == Def.MON_ICE_BLOCK) {
                MonNum += 0;
            } else {
                MonNum++;
            }
        }
        return MonNum;
    }

    /**
     * Size 0 marks a slot as free for Add_UserSkill_Star_InMap.
     */
    void Init_UserSkill_StarInfo() {
        for (int i = 0; i < 30; i++) {
            this.m_UserSkill_StarInfo[i].Size = 0;
            this.m_UserSkill_StarInfo[i].nX = 0;
            this.m_UserSkill_StarInfo[i].nY = 0;
            this.m_UserSkill_StarInfo[i].dX = 0;
            this.m_UserSkill_StarInfo[i].dY = 0;
            this.m_UserSkill_StarInfo[i].State = 0;
            this.m_UserSkill_StarInfo[i].AniTime = 0;
        }
    }

    /**
     * Converts TopSkill_Star.Now into stars. Big stars cost 20 and are made only when Now is at
     * least 50; small stars cost 10. Example: 57 gives 2 big, then 1 small from 17, leaving 7. 45
     * gives 4 small, leaving 5.
     */
    void Add_UserSkill_Star_InMap() {
        int BigNum = 0;
        if (this.m_GamePlayInfo.TopSkill_Star.Now >= 50) {
            BigNum = this.m_GamePlayInfo.TopSkill_Star.Now / 20;
            if (BigNum > 0) {
                this.m_GamePlayInfo.TopSkill_Star.Now -= BigNum * 20;
            }
        }
        int SmallNum = this.m_GamePlayInfo.TopSkill_Star.Now / 10;
        if (SmallNum > 0) {
            this.m_GamePlayInfo.TopSkill_Star.Now -= SmallNum * 10;
        }
        int TotalNum = BigNum + SmallNum;
        int i = 0;
        int j = 0;
        // Now is reduced before placing, so stars that find no free slot (Size 0) are not added
        // back. j is not reset between stars, and big stars come first because i < BigNum.
        while (i < TotalNum) {
            while (j < 30 && this.m_UserSkill_StarInfo[j].Size != 0) {
                j++;
            }
            if (j >= 30) {
                break;
            }
            // Spawns at x 437, 213 below the visible map top. It moves left 15 per frame; the
            // vertical speed is MyRand() % 15 + 10, 10..24 for a non-negative roll, and an even
            // roll flips its sign.
            this.m_UserSkill_StarInfo[j].nY = this.m_nShowMapTop + 213;
            this.m_UserSkill_StarInfo[j].nX = 437;
            this.m_UserSkill_StarInfo[j].State = 1;
            this.m_UserSkill_StarInfo[j].AniTime = 0;
            if (i < BigNum) {
                this.m_UserSkill_StarInfo[j].Size = 1;
            } else {
                this.m_UserSkill_StarInfo[j].Size = 2;
            }
            this.m_UserSkill_StarInfo[j].dX = -15;
            this.m_UserSkill_StarInfo[j].dY = MyRand() % 15 + 10;
            if (MyRand() % 2 == 0) {
                this.m_UserSkill_StarInfo[j].dY *= -1;
            }
            i++;
        }
    }

    /**
     * Advances all 30 stars by one frame. State 2 drifts across the map and state 4 flies to (85,
     * 40); other states are left unchanged. The method always returns false.
     */
    boolean UserSkill_Star_InMap_Moving() {
        int i = 0;
        while (i < 30) {
            if (this.m_UserSkill_StarInfo[i].Size <= 0 || this.m_UserSkill_StarInfo[i].State != 2) {
                if (this.m_UserSkill_StarInfo[i].Size > 0 && this.m_UserSkill_StarInfo[i].State == 4) {
                    // Arrival needs an exact match, which the clamps below provide. Stars are
                    // credited only while m_nGameState is 1100, but the slot is cleared to free it
                    // in every case.
                    if (this.m_UserSkill_StarInfo[i].nX == 85 && this.m_UserSkill_StarInfo[i].nY == 40) {
                        if (this.m_nGameState == Def.GAME_PLAYING) {
                            if (this.m_UserSkill_StarInfo[i].Size == 1) {
                                // Big stars give 100 in infinity mode. Otherwise constellations
                                // 1..7 give 30, 40, 50, 60, 70, 70, 70, plus 10 score; a
                                // constellation outside 1..7 adds score only.
                                if (this.m_nIsInfinityMode == 1) {
                                    this.m_GamePlayInfo.RetentionStar += 100;
                                } else {
                                    if (this.m_GamePlayInfo.Constellation == 1) {
                                        this.m_GamePlayInfo.RetentionStar += 30;
                                    } else if (this.m_GamePlayInfo.Constellation == 2) {
                                        this.m_GamePlayInfo.RetentionStar += 40;
                                    } else if (this.m_GamePlayInfo.Constellation == 3) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    } else if (this.m_GamePlayInfo.Constellation == 4) {
                                        this.m_GamePlayInfo.RetentionStar += 60;
                                    } else if (this.m_GamePlayInfo.Constellation == 5) {
                                        this.m_GamePlayInfo.RetentionStar += 70;
                                    } else if (this.m_GamePlayInfo.Constellation == 6) {
                                        this.m_GamePlayInfo.RetentionStar += 70;
                                    } else if (this.m_GamePlayInfo.Constellation == 7) {
                                        this.m_GamePlayInfo.RetentionStar += 70;
                                    }
                                    this.m_GamePlayInfo.StageScore += 10;
                                }
                            } else if (this.m_UserSkill_StarInfo[i].Size == 2) {
                                // Small stars give 50 in infinity mode. Otherwise constellations
                                // 1..7 give 15, 20, 30, 40, 50, 50, 50, plus 5 score.
                                if (this.m_nIsInfinityMode == 1) {
                                    this.m_GamePlayInfo.RetentionStar += 50;
                                } else {
                                    if (this.m_GamePlayInfo.Constellation == 1) {
                                        this.m_GamePlayInfo.RetentionStar += 15;
                                    } else if (this.m_GamePlayInfo.Constellation == 2) {
                                        this.m_GamePlayInfo.RetentionStar += 20;
                                    } else if (this.m_GamePlayInfo.Constellation == 3) {
                                        this.m_GamePlayInfo.RetentionStar += 30;
                                    } else if (this.m_GamePlayInfo.Constellation == 4) {
                                        this.m_GamePlayInfo.RetentionStar += 40;
                                    } else if (this.m_GamePlayInfo.Constellation == 5) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    } else if (this.m_GamePlayInfo.Constellation == 6) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    } else if (this.m_GamePlayInfo.Constellation == 7) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    }
                                    this.m_GamePlayInfo.StageScore += 5;
                                }
                            }
                        }
                        this.m_UserSkill_StarInfo[i].memset(0);
                    } else {
                        this.m_UserSkill_StarInfo[i].nX += this.m_UserSkill_StarInfo[i].dX;
                        // Clamps pin nX to 85 and nY to 40 so the exact arrival check above can
                        // succeed on a later frame.
                        if (this.m_UserSkill_StarInfo[i].nX <= 85) {
                            this.m_UserSkill_StarInfo[i].nX = 85;
                        }
                        this.m_UserSkill_StarInfo[i].nY += this.m_UserSkill_StarInfo[i].dY;
                        if (this.m_UserSkill_StarInfo[i].dY < 0 && this.m_UserSkill_StarInfo[i].nY <= 40) {
                            this.m_UserSkill_StarInfo[i].nY = 40;
                        } else if (this.m_UserSkill_StarInfo[i].dY > 0 && this.m_UserSkill_StarInfo[i].nY >= 40) {
                            this.m_UserSkill_StarInfo[i].nY = 40;
                        }
                    }
                }
                i++;
            } else {
                this.m_UserSkill_StarInfo[i].nX += this.m_UserSkill_StarInfo[i].dX;
                // On first crossing x 350 while still fast, the star slows to dX -2. It picks a
                // vertical speed of 1..5 with the previous sign, and dY 0 turns upward.
                if (this.m_UserSkill_StarInfo[i].nX <= 350 && this.m_UserSkill_StarInfo[i].dX < -5) {
                    this.m_UserSkill_StarInfo[i].dX = -2;
                    if (this.m_UserSkill_StarInfo[i].dY > 0) {
                        this.m_UserSkill_StarInfo[i].dY = (MyRand() % 5) + 1;
                    } else if (this.m_UserSkill_StarInfo[i].dY <= 0) {
                        this.m_UserSkill_StarInfo[i].dY = ((MyRand() % 5) + 1) * -1;
                    }
                }
                // Big stars stop at x 143 and small ones at 138. Both then enter state 5 with
                // AniTime reset.
                if (this.m_UserSkill_StarInfo[i].Size == 1 && this.m_UserSkill_StarInfo[i].nX <= 143) {
                    this.m_UserSkill_StarInfo[i].nX = 143;
                    this.m_UserSkill_StarInfo[i].State = 5;
                    this.m_UserSkill_StarInfo[i].AniTime = 0;
                } else if (this.m_UserSkill_StarInfo[i].Size == 2 && this.m_UserSkill_StarInfo[i].nX <= 138) {
                    this.m_UserSkill_StarInfo[i].nX = 138;
                    this.m_UserSkill_StarInfo[i].State = 5;
                    this.m_UserSkill_StarInfo[i].AniTime = 0;
                } else {
                    this.m_UserSkill_StarInfo[i].nY += this.m_UserSkill_StarInfo[i].dY;
                    // The star bounces between y 20 and m_nEndLinePosition by reversing dY.
                    if (this.m_UserSkill_StarInfo[i].nY <= 20) {
                        this.m_UserSkill_StarInfo[i].nY = 20;
                        this.m_UserSkill_StarInfo[i].dY *= -1;
                    } else if (this.m_UserSkill_StarInfo[i].nY >= this.m_nEndLinePosition) {
                        this.m_UserSkill_StarInfo[i].nY = this.m_nEndLinePosition;
                        this.m_UserSkill_StarInfo[i].dY *= -1;
                    }
                }
                i++;
            }
        }
        return false;
    }

    void Init_UserSkill_Star_InMap_Moving_Effect() {
        for (int i = 0; i < 50; i++) {
            this.m_UserSkill_StarMoveInfo[i].nX = 0;
            this.m_UserSkill_StarMoveInfo[i].nY = 0;
            this.m_UserSkill_StarMoveInfo[i].AniTime = 0;
        }
    }

    /**
     * Records a trail point at the star's position in the first slot whose nX and nY are both 0.
     * When all 50 are taken, the point is dropped.
     */
    void Add_UserSkill_Star_InMap_Moving_Effect(int StarIndex) {
        int i = 0;
        while (i < 50 && (this.m_UserSkill_StarMoveInfo[i].nX != 0 || this.m_UserSkill_StarMoveInfo[i].nY != 0)) {
            i++;
        }
        if (i < 50) {
            this.m_UserSkill_StarMoveInfo[i].nX = this.m_UserSkill_StarInfo[StarIndex].nX;
            this.m_UserSkill_StarMoveInfo[i].nY = this.m_UserSkill_StarInfo[StarIndex].nY;
            this.m_UserSkill_StarMoveInfo[i].AniTime = 0;
        }
    }

    /**
     * Stage 1 of constellation 1 gets 10 HP and its other stages below 5 get 100. Later stages get
     * 210 per constellation, so constellation 3 gets 630. A constellation below 1 keeps HP 0 from
     * the reset.
     */
    void Set_GodTower_Info() {
        this.m_AteaTowerInfo.memset(0);
        if (this.m_GamePlayInfo.Constellation > 1 || (this.m_GamePlayInfo.Constellation == 1 && this.m_GamePlayInfo.StageNum >= 5)) {
            this.m_AteaTowerInfo.Max_Hp = this.m_GamePlayInfo.Constellation * 210;
            this.m_AteaTowerInfo.Now_Hp = this.m_AteaTowerInfo.Max_Hp;
        } else if (this.m_GamePlayInfo.Constellation == 1 && this.m_GamePlayInfo.StageNum == 1) {
            this.m_AteaTowerInfo.Max_Hp = 10;
            this.m_AteaTowerInfo.Now_Hp = this.m_AteaTowerInfo.Max_Hp;
        } else if (this.m_GamePlayInfo.Constellation == 1 && this.m_GamePlayInfo.StageNum < 5) {
            this.m_AteaTowerInfo.Max_Hp = 100;
            this.m_AteaTowerInfo.Now_Hp = this.m_AteaTowerInfo.Max_Hp;
        }
        this.m_AteaTowerInfo.Type = 1;
        this.m_AteaTowerInfo.BlockNum = 18;
        // Keeps BlockNum within 8..31.
        if (this.m_AteaTowerInfo.BlockNum <= 7) {
            this.m_AteaTowerInfo.BlockNum = 8;
        } else if (this.m_AteaTowerInfo.BlockNum >= 34) {
            this.m_AteaTowerInfo.BlockNum = 31;
        }
        this.m_AteaTowerInfo.nY = 1265;
        this.m_AteaTowerInfo.AniTime = 4000;
        this.m_AteaTowerInfo.AttackTime = 0;
        this.m_AteaTowerInfo.Attack_nY = -1;
        this.m_AteaTowerInfo.IsAttack = 0;
        // With nY 1265, the highest map top is 765 and the end line is 1415, which is the lower
        // bounce limit for drifting stars.
        this.m_nMaxShowMapTop = this.m_AteaTowerInfo.nY - 500;
        this.m_nEndLinePosition = this.m_AteaTowerInfo.nY + 150;
    }

	// 设置守护塔被打效果
	void Set_Atea_Beaten_Effect()
	{
		for(int i = 0; i < 100; i++){
			// A slot at (0,0) is free. Only the first free one is filled, and a full table adds
			// nothing.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				int Rn = 0;								

				// Type 5 and 6 narrow the choice to the first five or four spots. Any other Type
				// leaves Rn at 0, the first spot.
				if(m_AteaTowerInfo.Type>=1 && m_AteaTowerInfo.Type<=4) Rn = MyRand()%6;
				else if(m_AteaTowerInfo.Type == 5) Rn = MyRand()%5;
				else if(m_AteaTowerInfo.Type == 6) Rn = MyRand()%4;

				if(Rn == 0){
					m_Beaten_EffectInfo[i].nX = 201; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+55;
				}else if(Rn == 1){
					m_Beaten_EffectInfo[i].nX = 207; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+123;
				}else if(Rn == 2){
					m_Beaten_EffectInfo[i].nX = 253; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+71;
				}else if(Rn == 3){
					m_Beaten_EffectInfo[i].nX = 292; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+88;
				}else if(Rn == 4){
					m_Beaten_EffectInfo[i].nX = 305; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+51;
				}else if(Rn == 5){
					m_Beaten_EffectInfo[i].nX = 360; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+58;
				}
				m_Beaten_EffectInfo[i].Type = 40000;
				m_Beaten_EffectInfo[i].AniTime = 0; 

				// The tower's AniTime restarts once it reaches 3000.
				if(m_AteaTowerInfo.AniTime >= 3000)
					m_AteaTowerInfo.AniTime = 0;

				break;
			}
		}
	}

	// 计算是否被攻击 破坏
	boolean Decrease_Atea_Tower_Hp(int DecreaseHp)
	{
		boolean result = true;

		int New_Type;
		int Old_Type = m_AteaTowerInfo.Type;

		m_AteaTowerInfo.Now_Hp -= DecreaseHp;

		if(m_AteaTowerInfo.Now_Hp <= 0){
			New_Type = 7;
		}else{
			double Hp_Ratio = (double)m_AteaTowerInfo.Now_Hp/(double)m_AteaTowerInfo.Max_Hp;
			// The stage follows the remaining share of HP. For example, 600 of 1000 is 0.60, which
			// falls to stage 3; stage 7 means destroyed.
			if(Hp_Ratio > 0.85) New_Type = 1;
			else if(Hp_Ratio > 0.70) New_Type = 2;
			else if(Hp_Ratio > 0.55) New_Type = 3;
			else if(Hp_Ratio > 0.40) New_Type = 4;
			else if(Hp_Ratio > 0.25) New_Type = 5;
			else New_Type = 6;
		}

		// Type only ever moves forward, so the method returns true only when the tower drops into
		// a worse damage stage.
		if(New_Type > Old_Type){
			m_AteaTowerInfo.Type = New_Type;

			if(m_AteaTowerInfo.Type == 7){
				m_AteaTowerInfo.AniTime = 0;
				m_AteaTowerInfo.Crystal_AniTime = 0;

				// The pairs (20,1), (20,2) and (21,0) are the block and floor slots whose armies
				// switch to state 5 when the tower is destroyed.
				int Block[] = {20, 20, 21};
				int Floor[] = {1, 2, 0};

				for(int i = 0; i < Block.length; i++){
					if(m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].Tier > 0){	
						m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].State = Def.ARMY_DEATH;
						m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].NowAttackDelay = 0; 
						m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].AniTime = 0;
					}
				}
			}
		}else result = false;

		return result;
	}

	// 士兵死亡时扣除部分得分（仅限游戏行动界面中）
	void Army_Death_Decrease_Stage_Score(int BlockNum, int Floor)
	{
		if(m_GamePlayInfo.StageScore > 0){
			if(m_nGameState == Def.GAME_PLAYING){ 
				int Tower_Series = m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
				int Tower_Num = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum;
				int Tower_Upgrade = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum;
				// Tier, ArmyNum and UpgradeNum are 1-based. The loss is half the army's Bye value,
				// and the score is held at 0 or more.
				int ByePrice = m_BasicArmyInfo[Tower_Series-1][Tower_Num-1][Tower_Upgrade-1].Bye/2;

				m_GamePlayInfo.StageScore -= ByePrice;

				if(m_GamePlayInfo.StageScore < 0) m_GamePlayInfo.StageScore = 0;
			}		
		}

		if(m_nGameState == Def.GAME_PLAYING){ 

			for(int i = 0; i < 4; i++){
				if(m_GodSkillButtonInfo.IsAvailable[i] == 1){
					// The refill share is (4 − i + difficulty − 1)%. For example, slot 0 on
					// difficulty 1 gains 4% of its max, and slot 3 on difficulty 3 gains 3%.
					m_GodSkillButtonInfo.Skill_Gauge_Now[i] += m_GodSkillButtonInfo.Skill_Gauge_Max[i]*((4-i +m_GamePlayInfo.LevelOfDifficulty-1)/100.0);
					if(m_GodSkillButtonInfo.Skill_Gauge_Now[i] >= m_GodSkillButtonInfo.Skill_Gauge_Max[i])
						m_GodSkillButtonInfo.Skill_Gauge_Now[i] = m_GodSkillButtonInfo.Skill_Gauge_Max[i];
				}
			}
		}
	}

	// 设置游戏结果信息
	void Set_Stage_Result_Info()
	{
		int Score = m_GamePlayInfo.StageScore;
		Score += m_GamePlayInfo.RetentionStar; 
		Score += Def.StageLevelBonusAry[m_GamePlayInfo.LevelOfDifficulty-1]; 

		// StageNum and difficulty are 1-based. HighScore only rises, while RunScore always takes
		// the latest result.
		if(  m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[m_GamePlayInfo.LevelOfDifficulty-1] < Score )
			m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[m_GamePlayInfo.LevelOfDifficulty-1] = Score;

		m_StageRunInfo[m_GamePlayInfo.StageNum-1].RunScore[m_GamePlayInfo.LevelOfDifficulty-1] = Score; 
		m_StageRunInfo[m_GamePlayInfo.StageNum-1].LastRunLevel = m_GamePlayInfo.LevelOfDifficulty; 

		m_GamePlayInfo.Grade =
			Get_Grad_Info(Score,m_StageRunInfo[m_GamePlayInfo.StageNum-1].LastRunLevel,m_GamePlayInfo.Constellation);
	}

	// 判断怪物是否加强攻击
	boolean Check_MonDoubleAttack(int MapMonIndex)
	{
		boolean result = false;

		// Type packs a group in the hundreds and a 1-based number below it. For example, 203 gives
		// group 200 and index 2 after the decrement.
		int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type%100;
		int MonsterType = m_MapMonsterInfo[MapMonIndex].Type-MonsterNum;
		MonsterNum--;

		BASIC_MON_INFO MonsterInfo[] = Get_Basic_MonInfo_Address(MonsterType);

		if(m_MapMonsterInfo[MapMonIndex].NowHp>0){	
			// The comparison is inclusive, and a zero probability never double attacks.
			if(MonsterInfo[MonsterNum].DoubleAttackProb>0 &&
					MyRand()%100<=MonsterInfo[MonsterNum].DoubleAttackProb){
				result = true;
			}
		}		

		return result;
	}

	// 增加分身怪物
	boolean Add_Separation_Monster(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		boolean result = false;
		int j = 0;

		BASIC_MON_INFO RowMonsterInfo[] = Get_Basic_MonInfo_Address(MonsterType);

		if(RowMonsterInfo != null){
			for(int i = 0; i < RowMonsterInfo[MonsterNum].Separation_Num; i++){

				// Each clone takes the first free slot (Type 0) among the first 50. With none
				// free, that clone is skipped.
				for(j = 0; j < 50; j++){
					if(m_MapMonsterInfo[j].Type == 0) break;
				}

				if(j<50){ // 空怪物 idx

					if(MonsterType==100 && MonsterNum==1 ){
						m_MapMonsterInfo[j].Type = 10101;
					}
					if(MonsterType==200 && MonsterNum==3 ){
						m_MapMonsterInfo[j].Type = 10201;				
					}	
					if(MonsterType==300 && MonsterNum==3 ){
						m_MapMonsterInfo[j].Type = 10301;				
					}	
					// The first three clones start in successive hundreds of AniTime, which
					// staggers them; later ones take a random hundred.
					if(i<3) m_MapMonsterInfo[j].AniTime = (i+1)*100+MyRand()%100;
					else m_MapMonsterInfo[j].AniTime = (MyRand()%3+1)*100;

					m_MapMonsterInfo[j].Move_Remainder = -1.0f;

					m_MapMonsterInfo[j].setState(Def.MON_MOVING);
					m_MapMonsterInfo[j].AttackDelayTime = 0;

					m_MapMonsterInfo[j].Attack_Army_BlockNum = -1;
					m_MapMonsterInfo[j].Attack_Army_Floor = -1;
					m_MapMonsterInfo[j].Attack_IsDamage = 0;
					m_MapMonsterInfo[j].Safety_Time = 0;
					m_MapMonsterInfo[j].IsDoubleAttack = 0;

					// Clones get 20% of the parent's HP and attack, never below 1. For example, a
					// MaxHp of 37 gives 7.
					m_MapMonsterInfo[j].MaxHp = (int)(m_MapMonsterInfo[MapMonIndex].MaxHp*0.2);
					if(m_MapMonsterInfo[j].MaxHp<1) m_MapMonsterInfo[j].MaxHp = 1;
					m_MapMonsterInfo[j].NowHp = m_MapMonsterInfo[j].MaxHp;

					m_MapMonsterInfo[j].AttackPower = (int)(m_MapMonsterInfo[MapMonIndex].AttackPower*0.2);
					if(m_MapMonsterInfo[j].AttackPower<1) m_MapMonsterInfo[j].AttackPower = 1;

					// nX 113 is the ground floor, so the count below always lands on floor 0.
					// Blocks outside 0–33 are not counted.
					m_MapMonsterInfo[j].nX = 113;
					m_MapMonsterInfo[j].nY = m_MapMonsterInfo[MapMonIndex].nY-(MyRand()%20+1);
					m_GamePlayInfo.TotalMonNum ++;

					int MonBlock = m_MapMonsterInfo[j].nY/70;
					int MonFloor = (m_MapMonsterInfo[j].nX-113)/70;

					if(MonBlock >= 0 && MonBlock < 34 &&
							MonFloor >= 0 && MonFloor < 3){
						m_BlockInfo[MonBlock].MonNum[MonFloor]++;
					}
				}
			}
		}

		return result;
	}	

	// stage run info 초기화
	void Init_StageRun_Info()
	{
		// There are 11 stages with 3 difficulties each, and difficulty levels are 1-based.
		for(int i=0; i<11; i++){
			for(int j=0; j<3; j++){
				m_StageRunInfo[i].HighScore[j] = 0; //최고쩜수
				m_StageRunInfo[i].RunScore[j] = 0;  //최신쩜수
			}
			m_StageRunInfo[i].LastRunLevel = 1; //최신 난이도
		}
	}

	// 目标怪物的受伤状态改变
	boolean Check_Monster_State_Beaten_Chagne(int MapMonIndex)
	{	   
		boolean result = false;

		// Type 601, monsters outside state 1 or 2, and monsters already at 0 HP are left as they
		// are.
		if(m_MapMonsterInfo[MapMonIndex].Type != 601 &&
				(m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY ||	m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING) &&
				m_MapMonsterInfo[MapMonIndex].NowHp>0){

			int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type%100;
			int MonsterType = m_MapMonsterInfo[MapMonIndex].Type-MonsterNum;

			MonsterNum--;

			// Type 102 and the clone type 10101 keep their state instead of switching to state 4
			// while in state 2 with AniTime in [480, 1200).
			if(MonsterType == 100 && MonsterNum == 1 &&
					m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING &&
					m_MapMonsterInfo[MapMonIndex].AniTime >= 480 && m_MapMonsterInfo[MapMonIndex].AniTime < 1200){
				// 屏蔽
			}else if(MonsterType == 10100 && MonsterNum == 0 &&
					m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING &&
					m_MapMonsterInfo[MapMonIndex].AniTime >= 480 && m_MapMonsterInfo[MapMonIndex].AniTime < 1200){
				// 屏蔽
			}else{
				m_MapMonsterInfo[MapMonIndex].setState(Def.MON_BEATEN);
				m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			}
		}


		return result;
	}	

	// 子弹的座标位置
	// 攻击距离(2点的Lenth), 启动角(Fsingle), 怪物高度(Fheight)	
	void Get_Mon_2_2_Bullet_Fx_Fy(	int Index, int MapMonIndex, int AttackRange)
	{
		double Fsingle = 0.0;
		int Fheight = 0;  

		int Lenth = 0;
		int Left_start = m_MonBulletInfo[Index].Start_Y;

		if(m_MonBulletInfo[Index].IsGuardianTaget == 0){
			if(m_MonBulletInfo[Index].IsFireAttack == 1){
				Fsingle = 1.04718;

				Lenth = m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum*70+35-Left_start;
				Fheight = 0; 
			}else{

				// Angles are in radians: 20°, 40° and 60° for floors 0, 1 and 2.
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0) Fsingle = 0.34906;
				else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1) Fsingle = 0.69812;
				else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2) Fsingle = 1.04718;

				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum<0 &&
						m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor<0){
					Lenth = AttackRange;
				}else{		 
					int Army_left_start = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);
					if(Army_left_start>0){			
						Lenth = Army_left_start-Left_start;
					}else Lenth = AttackRange;			
				} 

				// When the target is under 70 away, a floor 2 target is replaced by floor 0.
				if(Lenth<70 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor>=2){
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
				}
				Fheight = m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70+40;
			} 
		}
		else{
			int Guardian_Left_start = Get_Guardian_Left_Side();
			if(Guardian_Left_start>0){ 
				if(m_MapMonsterInfo[MapMonIndex].nY+10<Guardian_Left_start){
					Lenth = Guardian_Left_start-Left_start+50+(MyRand()%50);
				}else Lenth = AttackRange;			
			}else Lenth = AttackRange;	  

			Fheight = MyRand()%30+90;
			Fsingle = 0.87265;
		}  

		// ********************************* 算出发射的初速度，角度, 高度，距离 *************/
		if(Lenth <= 30) Lenth = 30;
		// Shots of 50 or less, after the floor of 30, become a flat 30° lob at the ground floor.
		if(Lenth <= 50){ // 如果太近,重新发射
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
			Fheight = 0;
			Fsingle = 0.52359;
		}

		double V0 = 0;

		// Start_X − 113 is the bullet's start height. 113 is ground level, so X is vertical and Y
		// runs along the lane. For example, a floor 1 target is at 110 and a start X of 153 gives
		// height 40, so the target is 70 above.
		if(Fheight > (m_MonBulletInfo[Index].Start_X-113)){
			Fheight = Fheight-(m_MonBulletInfo[Index].Start_X-113);
			// Launch speed comes from the projectile relation y = x·tanθ − g·x²/(2v²cos²θ) with g
			// = 0.98. The g cancels, leaving v² = L²/(L·sin2θ − 2cos²θ·h), where h is positive
			// when the target is above the start.
			V0 = MySqrt( ((Def.ACCELERATE_G*Lenth*Lenth)/(MyCos(Fsingle)*MyCos(Fsingle)*(-2.0)*Def.ACCELERATE_G*Fheight+MySin(2.0*Fsingle)*Def.ACCELERATE_G*Lenth)));
		}else{
			Fheight = (m_MonBulletInfo[Index].Start_X-113)-Fheight;
			V0 = MySqrt( (Def.ACCELERATE_G*Lenth*Lenth)/(MyCos(Fsingle)*MyCos(Fsingle)*(2.0)*Def.ACCELERATE_G*Fheight+MySin(2.0*Fsingle)*Def.ACCELERATE_G*Lenth));
		}

		m_MonBulletInfo[Index].Fx = MyCos(Fsingle)*V0;
		m_MonBulletInfo[Index].Fy = MySin(Fsingle)*V0;

	}

	// 火灾信息初始化
	void Init_Fire_Info() {
		for(int i = 0; i < 30; i++){
			// Type 0 marks a free fire slot for Add_Fire_Info.
			m_FireInfo[i].Type = 0;
			m_FireInfo[i].BlockNum = 0;
			m_FireInfo[i].Floor = 0; 
			m_FireInfo[i].TreeFireAniTime = 0;
			m_FireInfo[i].LastTime = 0;
			m_FireInfo[i].Damage = 0;
		}
	}

	// 火枪伤害(使那一块地方燃烧,指定BlockNum , Floor 燃烧)
	void Check_Fire_Damage(int BulletIndex)
	{
		int Army_BlockNum = 0;
		int Max_Attack_Floor = 0;
		int MonsterNum = m_MonBulletInfo[BulletIndex].Type%100;
		int MonsterType = m_MonBulletInfo[BulletIndex].Type-MonsterNum;
		MonsterNum--;
		BASIC_MON_INFO MonsterInfo[] = Get_Basic_MonInfo_Address(MonsterType);

		// The number of floors reached scales with fire range. For example, a range of 150 gives
		// 2, capped at 3.
		Max_Attack_Floor = MonsterInfo[MonsterNum].Fire_Attack_Range/70;
		if(Max_Attack_Floor>3) Max_Attack_Floor = 3;

		Army_BlockNum = (int)(m_MonBulletInfo[BulletIndex].nY/70.0);

		// Block 0 is never burned.
		if(Army_BlockNum>0){

			for(int i = 0; i < Max_Attack_Floor; i++){			  

				if(m_BlockInfo[Army_BlockNum].MapArmy[i].NowHp>0 &&
						(m_BlockInfo[Army_BlockNum].MapArmy[i].State == Def.ARMY_STANDBY || m_BlockInfo[Army_BlockNum].MapArmy[i].State == Def.ARMY_ATTACK ||
								m_BlockInfo[Army_BlockNum].MapArmy[i].State == Def.ARMY_BEATEN || m_BlockInfo[Army_BlockNum].MapArmy[i].State == Def.ARMY_DEFENSE) ){

					// ArmyNum 3 takes no direct hit but still catches fire. ArmyNum 1 takes half,
					// so power 100 gives 15 instead of 30.
					if(m_BlockInfo[Army_BlockNum].MapArmy[i].ArmyNum != 3){
						if(m_BlockInfo[Army_BlockNum].MapArmy[i].ArmyNum == 1 )
							Decrease_Army_Hp(Army_BlockNum,i,(int)(m_MonBulletInfo[BulletIndex].Attack_Power*0.3*0.5));
						else
							Decrease_Army_Hp(Army_BlockNum,i,(int)(m_MonBulletInfo[BulletIndex].Attack_Power*0.3));

						if(m_BlockInfo[Army_BlockNum].MapArmy[i].ShieldEffectTime == 0 &&
								m_BlockInfo[Army_BlockNum].MapArmy[i].State == Def.ARMY_STANDBY){
							m_BlockInfo[Army_BlockNum].MapArmy[i].State = Def.ARMY_BEATEN;
							m_BlockInfo[Army_BlockNum].MapArmy[i].AniTime = 0;
						}
					}

					Add_Fire_Info(BulletIndex, Army_BlockNum, i, MonsterInfo, MonsterNum);
				}
			}
		} 
	}

	// 加為燃燒信息
	void Add_Fire_Info(int BulletIndex, int BlockNum, int Floor, BASIC_MON_INFO MonsterInfo[], int MonsterNum)
	{
		int AddIndex = -1;
		for(int i = 0; i < 30; i++){
			// An existing fire at the same block and floor is refreshed ahead of any earlier free
			// slot. A full table with no match adds nothing.
			if(m_FireInfo[i].BlockNum == BlockNum && m_FireInfo[i].Floor == Floor){
				AddIndex = i;
				break;
			}else if(m_FireInfo[i].Type == 0 && AddIndex<0){
				AddIndex = i;
			}
		}

		if(AddIndex >= 0){
			m_FireInfo[AddIndex].Type = m_MonBulletInfo[BulletIndex].Type;
			m_FireInfo[AddIndex].BlockNum = BlockNum;
			m_FireInfo[AddIndex].Floor = Floor;
			m_FireInfo[AddIndex].TreeFireAniTime = 0;

			if(MonsterInfo != null){
				m_FireInfo[AddIndex].LastTime = MonsterInfo[MonsterNum].Fire_Attack_Time;
				if(m_FireInfo[AddIndex].LastTime < 1000) m_FireInfo[AddIndex].LastTime = 1000;

				// 30% of attack power is spread over each 1000 of burn time, never below 1. For
				// example, power 100 over 2000 gives 15 per 1000.
				m_FireInfo[AddIndex].Damage = (int)(MonsterInfo[MonsterNum].AttackPower*0.3/(m_FireInfo[AddIndex].LastTime/1000.0));
				if( m_FireInfo[AddIndex].Damage < 1) m_FireInfo[AddIndex].Damage = 1;
			}else{
				m_FireInfo[AddIndex].LastTime = 1000;
				m_FireInfo[AddIndex].Damage = 1;
			}
		} 
	}
	
	/**
	 * Fire slots are walked every frame. Damage lands only when LastTime (ms) crosses a
	 * whole-second boundary. This method always returns false.
	 */
	boolean Check_Army_Damage_By_Fire_And_Fire_Extinguish()
	{
		
		for(int i=0; i<30; i++)
		{
			if(m_FireInfo[i].Type>0)
			{
				int Old_LastTime = m_FireInfo[i].LastTime;
				// Whole seconds before the countdown. For example, 2100 drops to 1900 with a 200
				// ms term, and 2 != 1 fires one damage tick.
				Old_LastTime/=1000;
				
				m_FireInfo[i].LastTime-=m_nTimeTerm;
				
				if(Old_LastTime != m_FireInfo[i].LastTime/1000)		//1초가 지났다.
				{
					// Only armies with HP left and in state 3, 4, 6 or 11 take fire damage;
					// ArmyNum 3 is always exempt.
					if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].NowHp>0)	//체력이 있어야 한다.
					{
						if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==Def.ARMY_STANDBY ||
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==Def.ARMY_ATTACK ||
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==Def.ARMY_BEATEN || 
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==Def.ARMY_DEFENSE)
						{
							//ArmyNum 3은 제외
							if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].ArmyNum!=3)
							{
								Decrease_Army_Hp(m_FireInfo[i].BlockNum, m_FireInfo[i].Floor, m_FireInfo[i].Damage);
								
								// Damage still applies while a shield is active, but the hit
								// reaction is suppressed until ShieldEffectTime is 0.
								if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].ShieldEffectTime==0)
								{
									if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==Def.ARMY_STANDBY)	//공격 상태일 경우
									{
										m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State = Def.ARMY_BEATEN;		//Hit상태
										m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].AniTime =  0;		//누적 시간(0으로 초기화)
									}
								}
							}
						}
					}
				}
				
				// The slot is freed only after LastTime goes below zero. The final partial second
				// still deals its tick above.
				if(m_FireInfo[i].LastTime<0)	//fire를 초기화 시킨다.
				{
					m_FireInfo[i].Type=0;
					m_FireInfo[i].BlockNum=0;
					m_FireInfo[i].Floor=0;
					m_FireInfo[i].TreeFireAniTime=0;
					m_FireInfo[i].LastTime=0;
					m_FireInfo[i].Damage=0;
				}

									
				// TreeAniTime in 40000–59999 or 80000–99999 ends the fire early, whatever time is
				// left. The two halves of each pair form one continuous range.
				if((m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=40000 && 
						m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<50000) || 
						(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=50000 && 
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<60000) ||
						(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=80000 && 
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<90000  )||
						(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=90000 && 
							m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<100000)
						)		//나무가 다 없어졌으면
				{
					m_FireInfo[i].Type=0;
					m_FireInfo[i].BlockNum=0;
					m_FireInfo[i].Floor=0;
					m_FireInfo[i].TreeFireAniTime= 0;
					
					m_FireInfo[i].LastTime=0;
					m_FireInfo[i].Damage=0;
				}
			}
			
		}

		return false;
	}
	
	void Set_FireBomb_Impact_Effect(int BulletIndex)		//파이어 충격 이펙트 생성
	{
		// A slot counts as free when both nX and nY are 0. If all 100 slots are in use, the effect
		// is silently dropped.
		for(int i=0; i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0 )
			{
				// The X position is fixed at 113 here, unlike the black bomb, which takes the
				// bullet's nX.
				m_Beaten_EffectInfo[i].nX =105 +8;
				m_Beaten_EffectInfo[i].nY =	(int)(m_MonBulletInfo[BulletIndex].nY + 10);
				m_Beaten_EffectInfo[i].Type = 50000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				break;
			}
		}
	}
	
	/**
	 * Sets the launch velocity so a lob with gravity 0.98 per tick travels R along Y and ends H
	 * above or below its launch height. The angles are in radians.
	 */
	void Get_Mon_3_1_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double Rad = 0.0;
		int R;
		int H;
		
		int Mon_nY = m_MonBulletInfo[Index].Start_Y;
		if(m_MonBulletInfo[Index].IsGuardianTaget==0)	//군대를 공격 시
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor==0)
			{
				Rad = 0.34906;	//20도
			}
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor==1)
			{
				Rad = 0.69812;	//40도
			}
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor==2)
			{
				Rad = 1.04718;	//60도
			}
			
			int Army_nY;
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 ||m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
			{
				// Floor 0 is passed instead of the target floor, so the range uses the block's
				// base position.
				Army_nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);	//넉백이 될 경우를 위해서 원래의 중심을 넣는다
			
				if(Army_nY>0)
				R = Army_nY - Mon_nY;	
				else R = AttackRange;
			}
			else R = AttackRange;							
			
			// A target closer than 70 cannot be lobbed up to floor 2 or above, so the aim drops to
			// floor 0.
			if(R<70 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
			{
				m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
			}
			
			// Target height per floor, for example floor 1 gives 1 * 70 + 40 = 110.
			H = m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor * 70+40;
		}
		else	//가디언을 공격
		{
			int Guardian_nY = Get_Guardian_Left_Side();
			if(Guardian_nY>0)
			{
				if(m_MapMonsterInfo[MapMonIndex].nY+10 < Guardian_nY)
				R = Guardian_nY - Mon_nY+50+MyRand()%50;	
				else R = AttackRange;
			}
			else R = AttackRange;

			Rad = 0.69812;	//40도
			H = 90+MyRand()%30;
		}
		
		
		// R is floored at 30. Anything at or below 50 becomes a flat 20° shot at height 0.
		if(R<=30) R=30;
		if(R<=50) 
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor=0;
			H=0;
			Rad = 0.34906;	//20도
		}
		
		double V0;
		// Start_X - 113 is the launch height. H is converted to a height difference relative to
		// it, and the cos² term changes sign to match.
		if(H>m_MonBulletInfo[Index].Start_X - 113)
		{
			H = H - (m_MonBulletInfo[Index].Start_X - 113);
			// V0 = sqrt(g R² / (R sin2θ - 2 h cos²θ)). The denominator must stay positive or the
			// result is not a number.
			V0 = MySqrt(Def.ACCELERATE_G * R * R /(-2*(MyCos(Rad)*MyCos(Rad))*Def.ACCELERATE_G*H + MySin(2*Rad)*Def.ACCELERATE_G*R));
		}
		else
		{
			H = (m_MonBulletInfo[Index].Start_X - 113) - H;
			V0 = MySqrt(Def.ACCELERATE_G * R * R /(2*(MyCos(Rad)*MyCos(Rad))*Def.ACCELERATE_G*H + MySin(2*Rad)*Def.ACCELERATE_G*R));
		}
		
		m_MonBulletInfo[Index].Fx=V0*MyCos(Rad);	//가로 방향 속도
		m_MonBulletInfo[Index].Fy=V0*MySin(Rad);	//세로 방향 속도
		

	}
	void Set_BlackBomb_Impact_Effect(int BulletIndex, int Attack_Army_BlockNum, int Attack_Army_Floor)		//암흑 폭탄 충격 이펙트 생성
	{
		for(int i=0; i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0 )
			{
				m_Beaten_EffectInfo[i].nX = (int)(m_MonBulletInfo[BulletIndex].nX);
				m_Beaten_EffectInfo[i].nY =	(int)(m_MonBulletInfo[BulletIndex].nY + 10);
				m_Beaten_EffectInfo[i].Type = 60000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				
				if(Attack_Army_BlockNum>=0 && Attack_Army_Floor >=0)
					m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				
				break;
			}
		}
	}
	
	void Get_Mon_8_1_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		
		// This monster fires at a fixed 60° unless the short-range case below flattens it to 20°.
		double Rad = 1.04718;	//60도
		int Mon_nY = m_MonBulletInfo[Index].Start_Y;
		
		int R;
		int H;
		
		if(m_MonBulletInfo[Index].IsGuardianTaget==0)	//군대를 공격 시
		{
			int Army_nY;
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 ||m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
			{
				Army_nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
			
				// Aims 30 past the army's left side, unlike the 3_1 bullet.
				if(Army_nY>0)
				R = Army_nY +30 - Mon_nY;	
				else R = AttackRange;
			}
			else R = AttackRange;							
			
			if(R<70 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
			{
				m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
			}
			
			H = m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor * 70+40;
			
		}
		else	//가디언을 공격
		{
			int Guardian_nY = Get_Guardian_Left_Side();
			if(Guardian_nY>0)
			{
				if(m_MapMonsterInfo[MapMonIndex].nY+10 < Guardian_nY)
				R = Guardian_nY - Mon_nY+50+MyRand()%50;
				else R = AttackRange;
			}
			else R = AttackRange;

			// The guardian target height is always 50; no random spread is added.
			H = 50;	//가디언의 공격 중심점 정해져 있음
		}
		
		if(R<=30) R=30;
		if(R<=50) 
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor=0;
			H=0;
			Rad = 0.34906;	//20도
		}
		
		double V0;
		
		
		
		if(H>m_MonBulletInfo[Index].Start_X - 113)
		{
			H = H - (m_MonBulletInfo[Index].Start_X - 113);
			V0 = MySqrt(Def.ACCELERATE_G * R * R /(-2*(MyCos(Rad)*MyCos(Rad))*Def.ACCELERATE_G*H + MySin(2*Rad)*Def.ACCELERATE_G*R));
		}
		else
		{
			H = (m_MonBulletInfo[Index].Start_X - 113) - H;
			V0 = MySqrt(Def.ACCELERATE_G * R * R /(2*(MyCos(Rad)*MyCos(Rad))*Def.ACCELERATE_G*H + MySin(2*Rad)*Def.ACCELERATE_G*R));
		}

		m_MonBulletInfo[Index].Fx=V0*MyCos(Rad);	//가로 방향 속도
		m_MonBulletInfo[Index].Fy=V0*MySin(Rad);	//세로 방향 속도

	}
	
	/**
	 * Returns the lowest array index that qualifies, not necessarily the nearest monster, or -1 if
	 * none do.
	 */
	int Get_First_Monster_Index_In_Floor_0(int ArmyBlockNum)	//특정블록에서 적의 선두 index를 알아낸다.
	{
		int MonsterIndex = -1;
		// Block 3 gives 3 * 70 + 21 = 231. Monsters at or before this Y count as reaching the
		// block.
		int Army_nY = ArmyBlockNum * 70 + 21;	//이것은 밑에 index의 중심점이어야 한다
		
		for(int i=0;i<50; i++)
		{
			// Dead monsters, off-map ones (nY <= 0), states 8 and 9, and type 601 are never
			// chosen.
			if(m_MapMonsterInfo[i].NowHp>0
					&& m_MapMonsterInfo[i].nY > 0 
					&& m_MapMonsterInfo[i].nY <= Army_nY
					&& m_MapMonsterInfo[i].getState() != Def.MON_ICE_FLOWER
					&& m_MapMonsterInfo[i].getState() != Def.MON_ICE_BLOCK
					&& m_MapMonsterInfo[i].Type != 601
					)
			{
				MonsterIndex = i;
				break;
			}
		}
		return MonsterIndex;
	}
	
	/**
	 * Only monsters with Y in 700–1400 inclusive and X at least 113 qualify; the result is -1 if
	 * none do.
	 */
	int Get_First_Monster_Index_From_Atea()	//활성화 영역에 들어온 적들
	{
		int MonsterIndex = -1;
		
		int Min_Y = 700;
		int Max_Y = 1400;
		
		for(int i=0;i<50; i++)
		{
			if(m_MapMonsterInfo[i].NowHp>0
					&& m_MapMonsterInfo[i].nX >= 113	
					&& m_MapMonsterInfo[i].nY > 0
					&& m_MapMonsterInfo[i].nY >= Min_Y
					&& m_MapMonsterInfo[i].nY <= Max_Y
					&& m_MapMonsterInfo[i].getState() != Def.MON_ICE_FLOWER
					&& m_MapMonsterInfo[i].getState() != Def.MON_ICE_BLOCK
					&& m_MapMonsterInfo[i].Type != 601
					)
			{
				MonsterIndex = i;
				break;
			}
		}
		return MonsterIndex;
	}
	
	/**
	 * This matches the fire bomb impact but uses the bullet's own X. It also shows the hit army's
	 * HP bar when a valid block and floor are given.
	 */
	void Set_Army_Beaten_Effect_By_FireBomb(int BulletIndex, int Attack_Army_BlockNum, int Attack_Army_Floor)
	{
		for(int i=0; i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0 )
			{
				m_Beaten_EffectInfo[i].nX = (int)(m_MonBulletInfo[BulletIndex].nX);
				m_Beaten_EffectInfo[i].nY =	(int)(m_MonBulletInfo[BulletIndex].nY + 10);
				m_Beaten_EffectInfo[i].Type = 50000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				
				if(Attack_Army_BlockNum>=0 && Attack_Army_Floor >=0)
					m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
		}
	}
	
	/**
	 * Returns true on failure and false on success. The write order, widths and leading version
	 * 1000 form the file layout, so any loader must read fields in exactly this sequence.
	 */
	boolean Save_GamePlay_And_StageRun_Info()
	{
		boolean result = false;
		
		FileOutputStream fos;
		try {
			fos = mContext.openFileOutput("gp_sr_if.dat.tmp", Context.MODE_PRIVATE);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			result = true;
			return result;
		}
		int GamePlayInfoVer = 1000;
		DataOutputStream dos = new DataOutputStream(fos);
		try {
				
			dos.writeInt(GamePlayInfoVer);
		
			dos.writeInt(m_GamePlayInfo.Constellation);
			dos.writeInt(m_GamePlayInfo.StageNum);
			dos.writeInt(m_GamePlayInfo.StageScore);
			dos.writeInt(m_GamePlayInfo.Grade);
			dos.writeInt(m_GamePlayInfo.LevelOfDifficulty);
			dos.writeInt(m_GamePlayInfo.TotalMonNum);
			dos.writeInt(m_GamePlayInfo.WaveNum);
			dos.writeInt(m_GamePlayInfo.TotalWaveNum);
			dos.writeInt(m_GamePlayInfo.WaveTimeRun);
			dos.writeInt(m_GamePlayInfo.BosMonNumInMap);
			dos.writeInt(m_GamePlayInfo.AddStartTime);
			dos.writeInt(m_GamePlayInfo.RetentionStar);
			dos.writeInt(m_GamePlayInfo.MaxUseArmyNum);
			dos.writeInt(m_GamePlayInfo.CommonType);
			dos.writeInt(m_GamePlayInfo.CommonAniTime);
			for(int i=0;i<3;i++)	dos.writeInt(m_GamePlayInfo.IsUserSkillAvailable[i]);
		
			dos.writeInt(m_GamePlayInfo.WaveBar.Now);
			dos.writeInt(m_GamePlayInfo.WaveBar.Total);
			dos.writeInt(m_GamePlayInfo.WaveBar.AniTime);
			dos.writeInt(m_GamePlayInfo.TopSkill_Defend.Now);
			dos.writeInt(m_GamePlayInfo.TopSkill_Defend.Total);
			dos.writeInt(m_GamePlayInfo.TopSkill_Defend.AniTime);
			dos.writeInt(m_GamePlayInfo.TopSkill_Heal.Now);
			dos.writeInt(m_GamePlayInfo.TopSkill_Heal.Total);
			dos.writeInt(m_GamePlayInfo.TopSkill_Heal.AniTime);
			dos.writeInt(m_GamePlayInfo.TopSkill_Star.Now);
			dos.writeInt(m_GamePlayInfo.TopSkill_Star.Total);
			dos.writeInt(m_GamePlayInfo.TopSkill_Star.AniTime);
			
			// For each of 63 stages, three pairs of HighScore and RunScore values are written,
			// followed by LastRunLevel.
			for(int i=0;i<63;i++)
			{
				for(int j=0;j<3;j++)
				{
					dos.writeInt(m_StageRunInfo[i].HighScore[j]);
					dos.writeInt(m_StageRunInfo[i].RunScore[j]);
				}
				dos.writeInt(m_StageRunInfo[i].LastRunLevel);
			}
			
		
			///	UI_BOTTOM_USER_ARMY_INFO - start ----------------------------
			m_UIbottomUserArmyInfo.SelectedArmy=-1;
			// These touch and table fields are reset in memory before writing. The file therefore
			// always holds these defaults, and the live UI loses its current selection.
			m_UIbottomUserArmyInfo.TouchIndex=-1;		//게임 중 군대 버튼 터치유무
			m_UIbottomUserArmyInfo.Table_Army_Tier = 1;	//군대 리스트 테이블에서 현재 위치한 계급 tier
			m_UIbottomUserArmyInfo.Table_Army_ArmyNum =1;//군대 리스트 테이블에서 현재 위치한 군대 종류
			m_UIbottomUserArmyInfo.Table_TouchIndex=-1;	//군대 부대 테이블에서 어디를 터치했는지
			m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime =0;
			
			for(int i=0;i<6;i++)
			{
				dos.writeInt(m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier);
				dos.writeInt(m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum);
			}
			
			dos.writeInt(m_UIbottomUserArmyInfo.SelectedArmy);
			dos.writeInt(m_UIbottomUserArmyInfo.AniTime);	
			dos.writeInt(m_UIbottomUserArmyInfo.ShowTime);
			dos.writeInt(m_UIbottomUserArmyInfo.TouchIndex);		//게임 중 군대 버튼 터치유무
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Army_Tier );	//군대 리스트 테이블에서 현재 위치한 계급 tier
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Army_ArmyNum );//군대 리스트 테이블에서 현재 위치한 군대 종류
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Arrow_Time);
			dos.writeInt(m_UIbottomUserArmyInfo.Table_TouchIndex);	//군대 부대 테이블에서 어디를 터치했는지
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Button_ShowTime);
			dos.writeInt(m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime);
			// UI_BOTTOM_USER_ARMY_INFO - end ----------------------------
			
			for(int i=0;i<4;i++)
			{
				for(int j=0;j<5;j++)	dos.writeInt(m_nArmyIsAvailable[i][j]);	// 버튼 구매가능여부
			}
			
			
			for(int i =0;i<5;i++)	//신의 기술 버튼 정보
			{
				dos.writeInt(m_GodSkillButtonInfo.IsAvailable[i]);
				dos.writeInt(m_GodSkillButtonInfo.Skill_Gauge_Max[i]);
				// Skill_Gauge_Now is written as 8 bytes, while the fields around it are 4-byte
				// ints.
				dos.writeDouble(m_GodSkillButtonInfo.Skill_Gauge_Now[i]);	//double형
				dos.writeInt(m_GodSkillButtonInfo.Skill_Gauge_AniNum[i]);
			}
			
			
			// The guardian is hidden before its fields are written, so the saved State reflects
			// the hidden state.
			Set_Guardian_Hide();	//안보이게 한다.
			dos.writeInt(mGuardianNo);
			for(int i=0; i<3; i++)
			{
				dos.writeInt(mGuardianInfoAry[i].IsGet);
				dos.writeInt(mGuardianInfoAry[i].State);
				dos.writeInt(mGuardianInfoAry[i].IsDischarge);
				dos.writeInt(mGuardianInfoAry[i].Level);
				dos.writeInt(mGuardianInfoAry[i].AttackPower);
				dos.writeInt(mGuardianInfoAry[i].AttackRange);
				dos.writeInt(mGuardianInfoAry[i].AttackNum);
				dos.writeInt(mGuardianInfoAry[i].Attack_IsDamage);
				dos.writeInt(mGuardianInfoAry[i].BasicDelayTime);
				dos.writeInt(mGuardianInfoAry[i].NowDelayTime);
				dos.writeInt(mGuardianInfoAry[i].AniTime);
				dos.writeInt(mGuardianInfoAry[i].AddHpTime);
				dos.writeInt(mGuardianInfoAry[i].nX);
				dos.writeInt(mGuardianInfoAry[i].nY);
				// Move_Remainder and LpRatio are written as 4-byte floats.
				dos.writeFloat(mGuardianInfoAry[i].Move_Remainder);
				dos.writeFloat(mGuardianInfoAry[i].LpRatio);
				dos.writeInt(mGuardianInfoAry[i].LowHpWarningTime);
				dos.writeInt(mGuardianInfoAry[i].HpAttackInfoShowTime);
				dos.writeInt(mGuardianInfoAry[i].Hp.Now);
				dos.writeInt(mGuardianInfoAry[i].Hp.Total);
				dos.writeInt(mGuardianInfoAry[i].Hp.AniTime);
				dos.writeInt(mGuardianInfoAry[i].Lp.Now);
				dos.writeInt(mGuardianInfoAry[i].Lp.Total);
				dos.writeInt(mGuardianInfoAry[i].Lp.AniTime);
			}
			
			dos.close();
			mContext.getFileStreamPath("gp_sr_if.dat.tmp").renameTo(mContext.getFileStreamPath("gp_sr_if.dat"));

		} catch (IOException e) {
			e.printStackTrace();
			try { dos.close(); } catch (IOException e2) { }
			result = true;
		}
		
		
		return result;
	}

	/**
	 * Returns true when there is no save file or reading failed, and false when the data was
	 * loaded. Fields are filled in place, so every array and struct must already be allocated.
	 */
	boolean Load_GamePlay_And_StageRun_Info()
	{
		FileInputStream fis;

		try {
			fis = mContext.openFileInput("gp_sr_if.dat");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			// A missing file returns true without writing anything, unlike a read failure, which
			// rewrites the file.
			return true;	//파일을 찾을 수 없습니다.
		}
		DataInputStream dis = new DataInputStream(fis);

		int n=0;
		int i = 0;
		int j = 0;
		int nSaveVersion = 0;

		try {
			//첫번째 읽는 것은 버전이다.
			//Save ver 1000
			nSaveVersion = dis.readInt();
			// Only 1000 is recognised as a version; any other first int is taken as the
			// Constellation of a file written before versions existed. The read order and the
			// counts 3, 63, 6, 4 by 5, 5 and 3 must match what Save_GamePlay_And_StageRun_Info
			// writes, since any change shifts every later field.
			if(nSaveVersion == 1000)
			{
				m_GamePlayInfo.Constellation = dis.readInt();
				m_GamePlayInfo.StageNum = dis.readInt();
				m_GamePlayInfo.StageScore = dis.readInt();
				m_GamePlayInfo.Grade = dis.readInt();

				m_GamePlayInfo.LevelOfDifficulty = dis.readInt();
				m_GamePlayInfo.TotalMonNum = dis.readInt();
				m_GamePlayInfo.WaveNum = dis.readInt(); //맵진행시 현재 몇웨이브인가
				m_GamePlayInfo.TotalWaveNum = dis.readInt();
				m_GamePlayInfo.WaveTimeRun = dis.readInt();
				m_GamePlayInfo.BosMonNumInMap = dis.readInt();
				m_GamePlayInfo.AddStartTime = dis.readInt();
				m_GamePlayInfo.RetentionStar = dis.readInt();
				m_GamePlayInfo.MaxUseArmyNum = dis.readInt();

				m_GamePlayInfo.CommonType = dis.readInt();
				m_GamePlayInfo.CommonAniTime = dis.readInt();

				for(i = 0;i < 3; i++)
				{
					m_GamePlayInfo.IsUserSkillAvailable[i] = dis.readInt();
				}

				m_GamePlayInfo.WaveBar.Now = dis.readInt();
				m_GamePlayInfo.WaveBar.Total = dis.readInt();
				m_GamePlayInfo.WaveBar.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Defend.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Heal.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Star.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.AniTime = dis.readInt();


				for(i = 0; i < 63; i++)
				{
					for(j = 0; j < 3; j++)
					{
						m_StageRunInfo[i].HighScore[j] = dis.readInt();
						m_StageRunInfo[i].RunScore[j] = dis.readInt();
					}
					m_StageRunInfo[i].LastRunLevel = dis.readInt();
				}

				for(i = 0; i < 6; i++)
				{
					m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = dis.readInt();
					m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = dis.readInt();
				}

				m_UIbottomUserArmyInfo.SelectedArmy = dis.readInt();
				m_UIbottomUserArmyInfo.AniTime = dis.readInt();
				m_UIbottomUserArmyInfo.ShowTime = dis.readInt();

				m_UIbottomUserArmyInfo.TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_Tier = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_ArmyNum = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Arrow_Time = dis.readInt();
				m_UIbottomUserArmyInfo.Table_TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Button_ShowTime = dis.readInt();
				m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = dis.readInt();

				for(i = 0; i < 4; i++)
				{
					for(j = 0; j < 5; j++)
					{
						m_nArmyIsAvailable[i][j] = dis.readInt();
					}
				}
				// These checks run once the army availability table has been read, and before the
				// god spell data.
				Check_Red_Scorpion_Army_Use();
				Check_Apple_Cannoneer();
				Check_Black_Turtle_Army_Use();

				for(i = 0; i < 5; i++) //God Spell Skill
				{
					m_GodSkillButtonInfo.IsAvailable[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Max[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Now[i] = dis.readDouble();
					m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = dis.readInt();
				}
				mGuardianNo = dis.readInt();
				for(i = 0; i < 3; i++)
				{
					mGuardianInfoAry[i].IsGet = dis.readInt();
					mGuardianInfoAry[i].State = dis.readInt();
					mGuardianInfoAry[i].IsDischarge = dis.readInt();
					mGuardianInfoAry[i].Level = dis.readInt();

					mGuardianInfoAry[i].AttackPower = dis.readInt();
					mGuardianInfoAry[i].AttackRange = dis.readInt();
					mGuardianInfoAry[i].AttackNum = dis.readInt();
					mGuardianInfoAry[i].Attack_IsDamage = dis.readInt();
					mGuardianInfoAry[i].BasicDelayTime = dis.readInt();
					mGuardianInfoAry[i].NowDelayTime = dis.readInt();
					mGuardianInfoAry[i].AniTime = dis.readInt();
					mGuardianInfoAry[i].AddHpTime = dis.readInt();
					mGuardianInfoAry[i].nX = dis.readInt();
					mGuardianInfoAry[i].nY = dis.readInt();
					mGuardianInfoAry[i].Move_Remainder = dis.readFloat();
					mGuardianInfoAry[i].LpRatio = dis.readFloat();
					mGuardianInfoAry[i].LowHpWarningTime = dis.readInt();
					mGuardianInfoAry[i].HpAttackInfoShowTime = dis.readInt();

					mGuardianInfoAry[i].Hp.Now = dis.readInt();
					mGuardianInfoAry[i].Hp.Total = dis.readInt();
					mGuardianInfoAry[i].Hp.AniTime = dis.readInt();
					mGuardianInfoAry[i].Lp.Now = dis.readInt();
					mGuardianInfoAry[i].Lp.Total = dis.readInt();
					mGuardianInfoAry[i].Lp.AniTime = dis.readInt();
				}
			}
			else
			{
				//버전 없는 옛 파일: 첫 값이 별자리 값이다.
				m_GamePlayInfo.Constellation = nSaveVersion;
				m_GamePlayInfo.StageNum = dis.readInt();
				m_GamePlayInfo.StageScore = dis.readInt();
				m_GamePlayInfo.Grade = dis.readInt();

				m_GamePlayInfo.LevelOfDifficulty = dis.readInt();
				m_GamePlayInfo.TotalMonNum = dis.readInt();
				m_GamePlayInfo.WaveNum = dis.readInt(); //맵진행시 현재 몇웨이브인가
				m_GamePlayInfo.TotalWaveNum = dis.readInt();
				m_GamePlayInfo.WaveTimeRun = dis.readInt();
				m_GamePlayInfo.BosMonNumInMap = dis.readInt();
				m_GamePlayInfo.AddStartTime = dis.readInt();
				m_GamePlayInfo.RetentionStar = dis.readInt();
				m_GamePlayInfo.MaxUseArmyNum = dis.readInt();

				m_GamePlayInfo.CommonType = dis.readInt();
				m_GamePlayInfo.CommonAniTime = dis.readInt();

				for(i = 0;i < 3; i++)
				{
					m_GamePlayInfo.IsUserSkillAvailable[i] = dis.readInt();
				}

				m_GamePlayInfo.WaveBar.Now = dis.readInt();
				m_GamePlayInfo.WaveBar.Total = dis.readInt();
				m_GamePlayInfo.WaveBar.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Defend.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Heal.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Star.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.AniTime = dis.readInt();

				double[] ratioAry = {1.0, 1.5, 3.0};

				for(i = 0; i < 63; i++)
				{
					for(j = 0; j < 3; j++)
					{
						m_StageRunInfo[i].HighScore[j] = dis.readInt();
						m_StageRunInfo[i].RunScore[j] = dis.readInt();
						// Scores from versionless files are rescaled per difficulty by ratioAry
						// and then given Def.StageLevelBonusAry[j]. For example, a difficulty 2
						// score of 3000 becomes 1000 plus that bonus. Zero is left alone, so
						// unplayed stages stay unplayed.
						if (m_StageRunInfo[i].HighScore[j] > 0) {
							m_StageRunInfo[i].HighScore[j] = (int) ((m_StageRunInfo[i].HighScore[j] / ratioAry[j]) + Def.StageLevelBonusAry[j]);
						}
						if (m_StageRunInfo[i].RunScore[j] > 0) {
							m_StageRunInfo[i].RunScore[j] = (int) ((m_StageRunInfo[i].RunScore[j] / ratioAry[j]) + Def.StageLevelBonusAry[j]);
						}
					}
					m_StageRunInfo[i].LastRunLevel = dis.readInt();
				}
				for(i = 0; i < 6; i++)
				{
					m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = dis.readInt();
					m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = dis.readInt();
				}

				m_UIbottomUserArmyInfo.SelectedArmy = dis.readInt();
				m_UIbottomUserArmyInfo.AniTime = dis.readInt();
				m_UIbottomUserArmyInfo.ShowTime = dis.readInt();

				m_UIbottomUserArmyInfo.TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_Tier = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_ArmyNum = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Arrow_Time = dis.readInt();
				m_UIbottomUserArmyInfo.Table_TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Button_ShowTime = dis.readInt();
				m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = dis.readInt();

				for(i = 0; i < 4; i++)
				{
					for(j = 0; j < 5; j++)
					{
						m_nArmyIsAvailable[i][j] = dis.readInt();
					}
				}
				Check_Red_Scorpion_Army_Use();
				Check_Apple_Cannoneer();
				Check_Black_Turtle_Army_Use();

				for(i = 0; i < 5; i++) //God Spell Skill
				{
					m_GodSkillButtonInfo.IsAvailable[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Max[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Now[i] = dis.readDouble();
					m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = dis.readInt();
				}

				// In files without a version header this int is either 2, meaning a block for all
				// three guardians follows, or the IsGet value of guardian 0, whose other fields
				// follow with no other guardians stored.
				n = dis.readInt(); //가디언 정보 버전, 옛 파일에서는 IsGet 값
				if(n == 2)
				{
					mGuardianNo = dis.readInt();
					for(i = 0; i < 3; i++)
					{
						mGuardianInfoAry[i].IsGet = dis.readInt();
						mGuardianInfoAry[i].State = dis.readInt();
						mGuardianInfoAry[i].IsDischarge = dis.readInt();
						mGuardianInfoAry[i].Level = dis.readInt();

						mGuardianInfoAry[i].AttackPower = dis.readInt();
						mGuardianInfoAry[i].AttackRange = dis.readInt();
						mGuardianInfoAry[i].AttackNum = dis.readInt();
						mGuardianInfoAry[i].Attack_IsDamage = dis.readInt();
						mGuardianInfoAry[i].BasicDelayTime = dis.readInt();
						mGuardianInfoAry[i].NowDelayTime = dis.readInt();
						mGuardianInfoAry[i].AniTime = dis.readInt();
						mGuardianInfoAry[i].AddHpTime = dis.readInt();
						mGuardianInfoAry[i].nX = dis.readInt();
						mGuardianInfoAry[i].nY = dis.readInt();
						mGuardianInfoAry[i].Move_Remainder = dis.readFloat();
						mGuardianInfoAry[i].LpRatio = dis.readFloat();
						mGuardianInfoAry[i].LowHpWarningTime = dis.readInt();
						mGuardianInfoAry[i].HpAttackInfoShowTime = dis.readInt();

						mGuardianInfoAry[i].Hp.Now = dis.readInt();
						mGuardianInfoAry[i].Hp.Total = dis.readInt();
						mGuardianInfoAry[i].Hp.AniTime = dis.readInt();
						mGuardianInfoAry[i].Lp.Now = dis.readInt();
						mGuardianInfoAry[i].Lp.Total = dis.readInt();
						mGuardianInfoAry[i].Lp.AniTime = dis.readInt();
					}
				}
				else
				{
					mGuardianNo = 0;
					mGuardianInfoAry[mGuardianNo].IsGet = n;
					mGuardianInfoAry[mGuardianNo].State = dis.readInt();
					mGuardianInfoAry[mGuardianNo].IsDischarge = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Level = dis.readInt();

					mGuardianInfoAry[mGuardianNo].AttackPower = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AttackRange = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AttackNum = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Attack_IsDamage = dis.readInt();
					mGuardianInfoAry[mGuardianNo].BasicDelayTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].NowDelayTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AniTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AddHpTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].nX = dis.readInt();
					mGuardianInfoAry[mGuardianNo].nY = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Move_Remainder = dis.readFloat();
					mGuardianInfoAry[mGuardianNo].LpRatio = dis.readFloat();
					mGuardianInfoAry[mGuardianNo].LowHpWarningTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].HpAttackInfoShowTime = dis.readInt();

					mGuardianInfoAry[mGuardianNo].Hp.Now = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Hp.Total = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Hp.AniTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Lp.Now = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Lp.Total = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Lp.AniTime = dis.readInt();
					// Old files kept Lp.Now ten times larger. It is divided by 10 but kept at
					// least 1, so a positive value stays positive: 25 becomes 2, 7 becomes 1, and
					// 0 or less is left as read.
					if(mGuardianInfoAry[mGuardianNo].Lp.Now > 0) 
					{
						mGuardianInfoAry[mGuardianNo].Lp.Now = mGuardianInfoAry[mGuardianNo].Lp.Now/10;
						if(mGuardianInfoAry[mGuardianNo].Lp.Now == 0) mGuardianInfoAry[mGuardianNo].Lp.Now = 1;
					}
				}
			}
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
			try { dis.close(); } catch (IOException e2) { }

			// Reached on a truncated or unreadable file, after some fields may already hold values
			// read from it. Guardian 0 is set back to level 0 and leveled up again, and the file
			// is rewritten from the current state.
			mGuardianNo = 0; //가디언의 번호;
			mGuardianInfoAry[mGuardianNo].Level = 0; //정보가 없어서 첫 설정으로 되었다.
			Set_Guardian_LevelUp_Info();

			Save_GamePlay_And_StageRun_Info();
			return true;
		}

		// Versionless loads only. If guardian 0 has an AttackPower outside 1..100, its level is
		// lowered by one before Set_Guardian_LevelUp_Info is called again. The file is then saved,
		// so the next load takes the 1000 branch.
		if(nSaveVersion < 1000)
		{
			if((mGuardianInfoAry[0].AttackPower < 1)
				|| (mGuardianInfoAry[0].AttackPower > 100))
			{
				mGuardianNo = 0;
				mGuardianInfoAry[0].Level -= 1;
				Set_Guardian_LevelUp_Info();
			}
			Save_GamePlay_And_StageRun_Info(); //옛 파일을 읽었으므로 새 형식으로 바로 저장해준다.
		}
		return false;
	}

	/**
	 * Returns true when the file could not be deleted.
	 */
	boolean Remove_GamePlay_And_StageRun_Info()
	{
		return !mContext.deleteFile("gp_sr_if.dat");
	}

	/**
	 * Clears only the first of the 30 fire slots with type 202 on the given block and floor; other
	 * matching slots are kept. Always returns false.
	 */
	boolean Check_Monster_Attribute_Attack_Cure(int ArmyBlockNum, int ArmyFloor)
	{
		for(int i = 0; i < 30;i++)
		{
			if((m_FireInfo[i].Type == 202) &&
				(m_FireInfo[i].BlockNum == ArmyBlockNum) &&
				(m_FireInfo[i].Floor == ArmyFloor))
			{
				m_FireInfo[i].Type = 0;
				m_FireInfo[i].BlockNum = 0;
				m_FireInfo[i].Floor = 0;
				m_FireInfo[i].TreeFireAniTime = 0;
				m_FireInfo[i].LastTime = 0;
				m_FireInfo[i].Damage = 0;
				break;
			}
		}
		return false;
	}

	/**
	 * Index must be a valid slot of m_PopUpWindow.
	 */
	void Init_PopUp_Window_Info(int Index)
	{
		m_PopUpWindow[Index].Type = 0;
		m_PopUpWindow[Index].SelectedButton = 0;

		m_PopUpWindow[Index].IsSubPopUp = 0;
		m_PopUpWindow[Index].DelayRunTime = 0;
	}

	//별자리에 따라서 스테이지를 설정한다.
	void Set_StageSelect_Constellation(int IsChangeStageMenu)
	{
		// Mode 0 picks the first of stages 1..11 with no high score at any difficulty, or stage 1
		// when all have one. Mode 1 keeps StageNum, and mode 2 advances it by one. Unknown modes
		// act like 0.
		switch(IsChangeStageMenu)
		{
		case 0:
		default: //0
			int i;
			for(i = 0; i < 11; i++)
			{
				// A zero sum over the three difficulties means the stage has no high score at any
				// of them.
				if((m_StageRunInfo[i].HighScore[0] + m_StageRunInfo[i].HighScore[1] + m_StageRunInfo[i].HighScore[2]) == 0)
				{
					m_GamePlayInfo.StageNum = i + 1;
					break;
				}
			}
			if(i >= 11) m_GamePlayInfo.StageNum = 1;
			break;
		case 1: //Stage Back
			break;
		case 2: //Stage Next
			m_GamePlayInfo.StageNum += 1;
			// From stage 63 on, the number wraps to 1 if stage 63 has a high score at any
			// difficulty, and is held at 63 otherwise.
			if(m_GamePlayInfo.StageNum >= 63)
			{
				if((m_StageRunInfo[62].HighScore[0] > 0) ||
					(m_StageRunInfo[62].HighScore[1] > 0) ||
					(m_StageRunInfo[62].HighScore[2] > 0))
				{
					m_GamePlayInfo.StageNum = 1;
				}
				else
				{
					m_GamePlayInfo.StageNum = 63;
				}
			}
			break;
		}

		// Any stage above 11 is reset to 1 here, whichever mode ran.
		if(m_GamePlayInfo.StageNum > 11)
		{
			m_GamePlayInfo.StageNum = 1;
		}

		// Stage numbers map to constellations in fixed ranges: 1-5, 6-12, 13-22, 23-34, 35-47,
		// 48-62 and 63. Select_Stage is the position inside the range, so stage 8 gives
		// Constellation 2 and Select_Stage 3.
		if((m_GamePlayInfo.StageNum >= 1) && (m_GamePlayInfo.StageNum <= 5) )
		{
			m_StageSelectInfo.Constellation = 1;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum;
		}
		else if((m_GamePlayInfo.StageNum >= 6) && (m_GamePlayInfo.StageNum <= 12) )
		{
			m_StageSelectInfo.Constellation = 2;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 5;
		}
		else if((m_GamePlayInfo.StageNum >= 13) && (m_GamePlayInfo.StageNum <= 22) )
		{
			m_StageSelectInfo.Constellation = 3;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 12;
		}
		else if((m_GamePlayInfo.StageNum >= 23) && (m_GamePlayInfo.StageNum <= 34) )
		{
			m_StageSelectInfo.Constellation = 4;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 22;
		}
		else if((m_GamePlayInfo.StageNum >= 35) && (m_GamePlayInfo.StageNum <= 47) )
		{
			m_StageSelectInfo.Constellation = 5;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 34;
		}
		else if((m_GamePlayInfo.StageNum >= 48) && (m_GamePlayInfo.StageNum <= 62) )
		{
			m_StageSelectInfo.Constellation = 6;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 47;
		}
		else if((m_GamePlayInfo.StageNum >= 63) && (m_GamePlayInfo.StageNum <= 63) )
		{
			m_StageSelectInfo.Constellation = 7;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 62;
		}
		// A StageNum below 1 matches no range, so the previous Constellation and Select_Stage are
		// kept.
		m_GamePlayInfo.Constellation = m_StageSelectInfo.Constellation;

		// The selection animation, delay and button state start over after each stage change.
		m_StageSelectInfo.ArrowAniTime = 0;
		m_StageSelectInfo.ActionDelayTime = 0;
		m_StageSelectInfo.Select_Button = 0;
	}

	// 게임 데이터및 관련 search


	void Init_Sell_Upgrade_Effect_Info() {
		// Type 0 marks a slot as free for Add_ArmyInMap_Sell_Upgrade_Effect.
		for (int i = 0; i < 30; i++) {
			m_SellUpgradeEffectInfo[i].BlockNum = 0;
			m_SellUpgradeEffectInfo[i].Floor = 0;
			m_SellUpgradeEffectInfo[i].Type = 0;
			m_SellUpgradeEffectInfo[i].AniTime = 0;
		}
	}

	// Type 1 = 판매, 2 = 업그레이드
	void Add_ArmyInMap_Sell_Upgrade_Effect(int BlockNum, int Floor, int Type) {
		// Only an army that is still alive gets an effect.
		if (m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0) {
			int i;
			// 빈 이펙트 슬롯 찾기
			for (i = 0; i < 30 && m_SellUpgradeEffectInfo[i].Type != 0; i++) {}
			if (i >= 0 && i < 30) {
				// Army numbers 1 to 3 get effect Type 1 for a sell or 4 for an upgrade. For army
				// 5, tiers 1 and 3 give 2 or 5, and tiers 2 and 4 give 3 or 6. For any other army
				// the Type stays 0, so the next search still sees the slot as free.
				if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 1
						&& m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 2
						&& m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 3) {
					if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
						if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 2;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 5;
							}
						} else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 3;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 6;
							}
						} else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 2;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 5;
							}
						} else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 3;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 6;
							}
						}
					}
				} else if (Type == 1) {
					m_SellUpgradeEffectInfo[i].Type = 1;
				} else if (Type == 2) {
					m_SellUpgradeEffectInfo[i].Type = 4;
				}
				m_SellUpgradeEffectInfo[i].BlockNum = BlockNum;
				m_SellUpgradeEffectInfo[i].Floor = Floor;
				m_SellUpgradeEffectInfo[i].AniTime = 0;
			}
			return;
		}
	}

	// 업그레이드 성공 시 true
	boolean Change_UpGrade_Army_InMap(int BlockNum, int Floor) {
		boolean bIsUpgraded = false;
		// UpgradeNum is capped at 3. At the cap only IsSellUpgrade is cleared, and the method
		// returns false.
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum >= 3) {
			m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 0;
		} else {
			if (m_nIsInfinityMode == 1) {
				// The cast to double keeps the ratio from truncating to 0. The infinity bonus is
				// only given when NowHp plus the tower HP bonus is under 10% of MaxHp before this
				// upgrade refills HP. Example: (8 + 0) / 100 = 0.08 earns 50.
				if ((double) (m_BlockInfo[BlockNum].MapArmy[Floor].NowHp + m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum)
						/ m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp < 0.1) {
					m_InfinityPlayInfo.PlayScore += 50L;
				}
			} else {
				m_GamePlayInfo.StageScore += 30;
			}
			// The increment must come before the table reads below, because index UpgradeNum - 1
			// has to pick the new level's stats.
			m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum++;
			if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum >= 3) {
				m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum = 3;
			}
			m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum
					- 1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].BasicHp;
			m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum
					- 1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].BasicHp;
			// The buff sums are cleared here so the Check calls below rebuild them from the new
			// base stats. Without the reset they would stack on top of the old values.
			m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].SpeedUpSum = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
			// A tower also re-applies its own buffs to its neighbours before it takes buffs from
			// other towers. IsAdd 0 leaves every Buff_Num count unchanged.
			if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 3) {
				Check_Add_Ability_By_Tower_Army(BlockNum, Floor, 0);
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
				Check_Army_Add_Ability_By_Add_Tower(BlockNum, Floor, 0);
				Check_Add_Ability_By_Tower_Army(BlockNum, Floor, 0);
			}
			bIsUpgraded = true;
		}
		return bIsUpgraded;
	}

	// 주변 타워(ArmyNum 3)의 범위 안에 있으면 해당 병사의 능력치 증가
	void Check_Add_Ability_By_Tower_Army(int BlockIndex, int Floor, int IsAdd) {
		// Only blocks 7 through 32 are checked, each with floors 0 to 2. The (i, j) test keeps a
		// tower from buffing itself.
		for (int i = 7; i < 33; i++) {
			if (m_BlockInfo[i].Total_Army_Num > 0) {
				for (int j = 0; j < 3; j++) {
					if (m_BlockInfo[i].MapArmy[j].ArmyNum == 3 && (i != BlockIndex || j != Floor)) {
						int Tower_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
						int Tower_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
						int Tower_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
						// Distance is the difference in block index, and a range of 0 turns that
						// buff off. The bonus is the target's base stat times the tower percent /
						// 100, truncated. Example: BasicHp 250 at 12 gives 30.
						if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang > 0 && MyAbs(i
								- BlockIndex) <= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang) {
							int Add_Tier = m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1;
							int Add_ArmyNum = m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1;
							int Add_UpgradeNum = m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1;
							// The bonus is taken from the table base HP and not from the current
							// MaxHp, so several towers add up linearly.
							int Add_Ability = (int) (m_BasicArmyInfo[Add_Tier][Add_ArmyNum][Add_UpgradeNum].BasicHp
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpSum / 100.0);
							m_BlockInfo[BlockIndex].MapArmy[Floor].HpUpSum += Add_Ability;
							m_BlockInfo[BlockIndex].MapArmy[Floor].MaxHp += Add_Ability;
							// Buff_Num only counts when IsAdd is 1, so re-applying after an
							// upgrade does not count a buff twice.
							if (IsAdd == 1) {
								m_BlockInfo[BlockIndex].MapArmy[Floor].Buff_Num[0]++;
							}
						}
						if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang > 0 && MyAbs(i
								- BlockIndex) <= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang) {
							int Add_Tier = m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1;
							int Add_ArmyNum = m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1;
							int Add_UpgradeNum = m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1;
							m_BlockInfo[BlockIndex].MapArmy[Floor].PowerUpSum += (int) (m_BasicArmyInfo[Add_Tier][Add_ArmyNum][Add_UpgradeNum].AttackPower
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[BlockIndex].MapArmy[Floor].Buff_Num[1]++;
							}
						}
						if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang > 0 && MyAbs(i
								- BlockIndex) <= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang) {
							int Add_Tier = m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1;
							int Add_ArmyNum = m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1;
							int Add_UpgradeNum = m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1;
							m_BlockInfo[BlockIndex].MapArmy[Floor].SpeedUpSum += (int) (m_BasicArmyInfo[Add_Tier][Add_ArmyNum][Add_UpgradeNum].AttackDelay
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[BlockIndex].MapArmy[Floor].Buff_Num[2]++;
							}
						}
					}
				}
			}
		}
	}

	// 타워 추가/업그레이드 시 범위 안 병사들의 능력치 갱신 (IsAdd != 1 이면 이전 단계 증가분 제거)
	void Check_Army_Add_Ability_By_Add_Tower(int BlockNum, int Floor, int IsAdd) {
		int Tower_Tier = m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1;
		int Tower_ArmyNum = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1;
		int Tower_Upgrade = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1;
		int i;
		if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang > 0) {
			// Covers blocks BlockNum - HpUpRang through BlockNum + HpUpRang inclusive, so all of
			// those indices must exist in m_BlockInfo.
			for (i = BlockNum - m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang; i
					<= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang + BlockNum; i++) {
				if (m_BlockInfo[i].Total_Army_Num > 0) {
					for (int j = 0; j < 3; j++) {
						// The HP pass skips dead armies, army 4 and the tower itself. The power
						// and speed passes below skip only dead armies and army 4.
						if (m_BlockInfo[i].MapArmy[j].NowHp > 0 && (BlockNum != i || Floor != j)
								&& m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
							int Change_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
							int Change_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
							int Change_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
							int Add_Ability = (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].BasicHp
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpSum / 100.0);
							m_BlockInfo[i].MapArmy[j].HpUpSum += Add_Ability;
							m_BlockInfo[i].MapArmy[j].MaxHp += Add_Ability;
							if (IsAdd == 1) {
								m_BlockInfo[i].MapArmy[j].Buff_Num[0]++;
							} else {
								// With IsAdd not 1, the new level's bonus is added and the
								// previous level's bonus is taken away, so only the difference
								// remains. This needs UpgradeNum of at least 2. Example: BasicHp
								// 200 going from 10% to 15% gives +30 - 20 = +10.
								Add_Ability = (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].BasicHp
										* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade - 1].HpUpSum / 100.0);
								m_BlockInfo[i].MapArmy[j].HpUpSum -= Add_Ability;
								m_BlockInfo[i].MapArmy[j].MaxHp -= Add_Ability;
							}
						}
					}
				}
			}
		}
		if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang > 0) {
			for (i = BlockNum - m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang; i
					<= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang + BlockNum; i++) {
				if (m_BlockInfo[i].Total_Army_Num > 0) {
					for (int j = 0; j < 3; j++) {
						if (m_BlockInfo[i].MapArmy[j].NowHp > 0 && m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
							int Change_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
							int Change_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
							int Change_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
							m_BlockInfo[i].MapArmy[j].PowerUpSum += (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackPower
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[i].MapArmy[j].Buff_Num[1]++;
							} else {
								m_BlockInfo[i].MapArmy[j].PowerUpSum -= (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackPower
										* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade - 1].PowerUpSum
										/ 100.0);
							}
						}
					}
				}
			}
		}
		if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang > 0) {
			for (i = BlockNum - m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang; i
					<= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang + BlockNum; i++) {
				if (m_BlockInfo[i].Total_Army_Num > 0) {
					for (int j = 0; j < 3; j++) {
						if (m_BlockInfo[i].MapArmy[j].NowHp > 0 && m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
							int Change_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
							int Change_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
							int Change_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
							m_BlockInfo[i].MapArmy[j].SpeedUpSum += (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackDelay
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[i].MapArmy[j].Buff_Num[2]++;
							} else {
								m_BlockInfo[i].MapArmy[j].SpeedUpSum -= (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackDelay
										* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade - 1].SpeedUpSum
										/ 100.0);
							}
						}
					}
				}
			}
			return;
		}
	}

	// 블록 첫 병사의 왼쪽 경계 Y 좌표 (State 별)
	int Get_Block_First_Army_1_1_1_Left_Side(int FirstArmyBlock, int MonFloor) {
		int Army_nY = 0;
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY) {
			// Each block spans 70 in Y. Any state not handled here, and attack frames above 9,
			// return 0.
			Army_nY = FirstArmyBlock * 70 + 7 + 16;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK) {
			int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
			if (Army_Attack_AniNum < 0 || Army_Attack_AniNum > 5) {
				if (Army_Attack_AniNum >= 6 && Army_Attack_AniNum <= 9) {
					Army_nY = FirstArmyBlock * 70 - 36 + 46;
					// Frames 6 to 9 pull the edge toward the monster by AttackRange - 45 once the
					// gap is at least 45. Example: block 10 gives 710, and with monster nY 600 and
					// range 60 the result is 695.
					if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
							- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45
							&& Army_nY - m_MapMonsterInfo[MonFloor].nY >= 45) {
						Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
								- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
					}
				}
			} else {
				Army_nY = FirstArmyBlock * 70 - 36 + 64;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN) {
			Army_nY = FirstArmyBlock * 70 + 21 + 10;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH) {
			Army_nY = FirstArmyBlock * 70;
		}
		return Army_nY;
	}

	/**
	 * This works the same as the 1_1_1 variant, but with different offsets for states 3, 4 and 6.
	 */
	int Get_Block_First_Army_1_1_2_Left_Side(int FirstArmyBlock, int MonFloor) {
		int Army_nY = 0;
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY) {
			Army_nY = FirstArmyBlock * 70 - 9 + 23;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK) {
			int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
			if (Army_Attack_AniNum < 0 || Army_Attack_AniNum > 5) {
				if (Army_Attack_AniNum >= 6 && Army_Attack_AniNum <= 9) {
					Army_nY = FirstArmyBlock * 70 - 41 + 46;
					if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
							- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45
							&& Army_nY - m_MapMonsterInfo[MonFloor].nY >= 45) {
						Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
								- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
					}
				}
			} else {
				Army_nY = FirstArmyBlock * 70 - 41 + 64;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN) {
			Army_nY = FirstArmyBlock * 70 + 19 + 10;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH) {
			Army_nY = FirstArmyBlock * 70;
		}
		return Army_nY;
	}

	/**
	 * These tables describe armies, blocks and monsters. The methods turn an army's block, floor,
	 * state and upgrade level into map coordinates, with each block or floor step worth 70 units.
	 */


    // ********************************************************************************
    // 获取 1-1-3
    // ********************************************************************************
    int Get_Block_First_Army_1_1_3_Left_Side(int FirstArmyBlock, int MonFloor) {
        int Army_nY = 0;
        // Y is 70 per block plus an offset for each state. States other than 3, 4, 5 and 6 return
        // 0. With FirstArmyBlock 2, state 3 gives 140 - 13 + 26 = 153.
        if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY)
        {
            Army_nY = 70 * FirstArmyBlock - 13 + 26;
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK)
        {
            int Army_Attack_fAniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            // Frames 0-5 go to the else branch (+22). Frames 6-9 start on the block line and may
            // be pulled back. Any other frame, negatives included, leaves 0.
            if (Army_Attack_fAniNum < 0 || Army_Attack_fAniNum > 5)
            {
                if (Army_Attack_fAniNum >= 6 && Army_Attack_fAniNum <= 9)
                {
                    Army_nY = 70 * FirstArmyBlock - 42 + 42;
                    // Long-range armies stay back from the monster
                    if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45 && (Army_nY - m_MapMonsterInfo[MonFloor].nY) >= 45) {
                        // The army is pulled back by the part of its range beyond 45. This happens
                        // only when the range is at least 45, so the shift is never negative, and
                        // only when the army is 45 or more past the monster. Example: block 2,
                        // range 60, monster nY 80. 140 - 80 = 60 is at least 45, so nY becomes 140
                        // - 15 = 125.
                        Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
                    }
                }
            } else
            {
                Army_nY = 70 * FirstArmyBlock - 42 + 64;
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN)
        {
            Army_nY = 70 * FirstArmyBlock + 18 + 10;
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH)
        {
            Army_nY = 70 * FirstArmyBlock;
        }
        return Army_nY;
    }

    // ********************************************************************************
    // 获取 2-1
    // ********************************************************************************
    int Get_Block_First_Army_2_1_Left_Side(int FirstArmyBlock, int MonFloor) {
        int Army_nY = 0;
        if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY)
        {
            // Only upgrade levels 1-3 get a position in states 3, 4 and 6, and any other level
            // returns 0. State 5 ignores the level.
            if ((m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3)) {
                Army_nY = 70 * FirstArmyBlock + 5;
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK)
        {
            // The frame is fetched before the upgrade check, so it is read even when the level
            // leads to 0.
            int Army_Attack_fAniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            if ((m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3)) {
                // Frame 0 gives +5, frames 1-3 give +20, and frames 4-6 give +10 plus the
                // pull-back. Negative frames and frames above 6 leave 0. Frame 0 must be tested
                // first, because the following "< 1" test would otherwise catch it.
                if (Army_Attack_fAniNum == 0)
                {
                    Army_nY = 70 * FirstArmyBlock - 70 + 75;
                } else if (Army_Attack_fAniNum < 1 || Army_Attack_fAniNum > 3)
                {
                    if (Army_Attack_fAniNum >= 4 && Army_Attack_fAniNum <= 6)
                    {
                        Army_nY = 70 * FirstArmyBlock - 70 + 80;
                        // Long-range armies stay back from the monster
                        if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45 && (Army_nY - m_MapMonsterInfo[MonFloor].nY) >= 45) {
                            // This is the same pull-back as in the 1-1-3 getter, measured from 70
                            // * FirstArmyBlock + 10.
                            Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
                        }
                    }
                } else
                {
                    Army_nY = 70 * FirstArmyBlock - 70 + 90;
                }
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN)
        {

            if ((m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3)) {
                // State 6 puts the army 22 past the block line, but only for levels 1-3. Other
                // levels leave 0.
                Army_nY = 70 * FirstArmyBlock + 17 + 5;
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH)
        {
            Army_nY = 70 * FirstArmyBlock;
        }
        return Army_nY;
    }

    // ********************************************************************************
    // 获取 1-1 碰撞盒
    // ********************************************************************************
    MYRECT Get_Army_1_1_DamageBox(int BlockNum, int Floor) {
        // A new rectangle is built on every call. x comes from Floor (113 + 70 per floor) and y
        // comes from BlockNum (70 per block). Upgrade levels other than 1-3, and states other than
        // 3, 4 and 6, return the 5x5 default box.
        MYRECT Army_DamageBox = new MYRECT();
        int AniNum;
        // This is passed to Get_Army_Attack_AniNum as the third argument. The 1-1-3 and 2-1
        // getters pass null there instead.
        MyInt TotalAniTime = new MyInt();
        // Default: a small box at negative coordinates, outside the map
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                // Example: floor 2, block 1 gives left 253, right 307, top 93, bottom 140.
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 54;
                Army_DamageBox.top = 23 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 47;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
            {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 54;
                // Frames 0-5 sit 17 lower than the other frames. The box height is 45 either way.
                if (AniNum >= 0 && AniNum <= 5) {
                    Army_DamageBox.top = 25 + BlockNum * 70;
                } else {
                    Army_DamageBox.top = 8 + BlockNum * 70;
                }
                Army_DamageBox.bottom = Army_DamageBox.top + 45;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = 27 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 64;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                Army_DamageBox.top = -9 + 25 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 40;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
            {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                // Net offsets at this level are left 116, and top 24 for frames 0-5 or 4
                // otherwise.
                Army_DamageBox.left = 113 + Floor * 70 - 7 + 10;
                Army_DamageBox.right = Army_DamageBox.left + 61;
                if (AniNum >= 0 && AniNum <= 5) {
                    Army_DamageBox.top = -41 + 65 + BlockNum * 70;
                } else {
                    Army_DamageBox.top = -41 + 45 + BlockNum * 70;
                }
                Army_DamageBox.bottom = Army_DamageBox.top + 42;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = 19 + 10 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 44;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 54;
                Army_DamageBox.top = -13 + 28 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 48;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
            {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                // Net offsets at this level are left 118, and top 22 for frames 0-5 or 3
                // otherwise.
                Army_DamageBox.left = 113 + Floor * 70 - 15 + 20;
                Army_DamageBox.right = Army_DamageBox.left + 56;

                if (AniNum >= 0 && AniNum <= 5) {
                    Army_DamageBox.top = -42 + 64 + BlockNum * 70;
                } else {
                    Army_DamageBox.top = -42 + 45 + BlockNum * 70;
                }
                Army_DamageBox.bottom = Army_DamageBox.top + 48;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 57;
                Army_DamageBox.top = 18 + 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 52;
            }
        }

        return Army_DamageBox;
    }

    // ********************************************************************************
    // 获取 1-2 碰撞盒
    // ********************************************************************************
    MYRECT Get_Army_1_2_DamageBox(int BlockNum, int Floor) {
        // This has the same layout and default as the 1-1 box. The attack state (4) does not
        // depend on the animation frame, so no frame is fetched.
        MYRECT Army_DamageBox = new MYRECT();
        // Default: a small box at negative coordinates, outside the map
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
            {
                // This is identical to state 3 at this level.
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;

                Army_DamageBox.top = 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 40;
                Army_DamageBox.top = 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 40;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = -3 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 40;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = -12 + 33 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 47;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 45;
                Army_DamageBox.top = -4 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = -8 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 52;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = -14 + 37 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = -4 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 59;
            }
        }
        return Army_DamageBox;
    }

    // ********************************************************************************
    // 获取 1-3 碰撞盒
    // ********************************************************************************
    MYRECT Get_Army_1_3_DamageBox(int BlockNum, int Floor) {
        // This uses the same layout as the other boxes, but the second handled state is 11, not 4.
        // An army in state 4 gets the default box here.
        MYRECT Army_DamageBox = new MYRECT();
        // Default: a small box at negative coordinates, outside the map
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 68;
                Army_DamageBox.top = 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 46;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;

                Army_DamageBox.top = 8 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 45;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 71;
                Army_DamageBox.top = 18 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 42;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 57;
                Army_DamageBox.top = -8 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = 9 + 5 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 45;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 73;
                Army_DamageBox.top = -2 + 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 53;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 57;
                Army_DamageBox.top = -2 + 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = -1 + 10 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            }
        }
        return Army_DamageBox;
    }

	
	/**
	 * Builds the hit box of a 1_5 army in cell (BlockNum, Floor) from its upgrade level (1 to 3)
	 * and State (3, 4 or 6). Columns step 70 from x 113 and rows step 70 from y 0. For example,
	 * Floor 2, BlockNum 3, level 1, State 3 gives left 253, right 310, top 223, bottom 288.
	 * BlockNum and Floor must index m_BlockInfo and MapArmy, or the array access throws.
	 */
	MYRECT	Get_Army_1_5_DamageBox(int BlockNum,int Floor)
	{
		int				AniNum;
		MYRECT			Army_DamageBox = new MYRECT();
		MyInt			TotalAniTime = new MyInt();
		

		// This 5 by 5 box at negative coordinates is returned unchanged when the level or State
		// matches no branch below.
		Army_DamageBox.left  = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top   = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)		//레벨1
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;
				Army_DamageBox.top    = BlockNum*70 + 13;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;

				// Only the top edge depends on the attack frame. Left and right are already set,
				// and bottom is derived from top after the branch, so that line must stay below
				// it.
				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=6)		//타격시
				{
					Army_DamageBox.top    = BlockNum*70 + 16;
				}
				//--------------------------------------------------------------------
				//-	타격전/타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = BlockNum*70 + 8;
				}
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 10;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}

		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)		//레벨2
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;
				Army_DamageBox.top    = BlockNum*70 + 4 + 7;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=6)		//타격시
				{
					Army_DamageBox.top = 2 + BlockNum*70 + 15;
				}
				//--------------------------------------------------------------------
				//-	타격전/타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top = 2 + BlockNum*70 + 6;
				}
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 7 + 11;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)		//레벨3
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;
				Army_DamageBox.top    = BlockNum*70 + 2 + 7;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=6)		//타격시
				{
					Army_DamageBox.top = -2 + BlockNum*70 + 20;
				}
				//--------------------------------------------------------------------
				//-	타격전/타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top = -2 + BlockNum*70 + 8;
				}
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 4 + 11;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
		}

		return Army_DamageBox;
	}


	/**
	 * Uses the same grid and fallback as Get_Army_1_5_DamageBox. Here levels 2 and 3 share one
	 * branch, and in State 4 the height also changes with the frame and with whether Floor is 0.
	 */
	MYRECT	Get_Army_2_1_DamageBox(int BlockNum,int Floor)
	{
		int				AniNum;
		MYRECT			Army_DamageBox = new MYRECT();
		MyInt			TotalAniTime = new MyInt();
		

		Army_DamageBox.left  = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top   = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)		//레벨1
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 56;
				Army_DamageBox.top    = BlockNum*70 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 55;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 56;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//-----------------------------------------------------------------------------------
				//-		1. 1층 부터 일경우.
				//-----------------------------------------------------------------------------------
				if(Floor==0)
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0)		//타격시
					{
						// BlockNum*70 - 70 + 75 reduces to BlockNum*70 + 5, so BlockNum 2 gives
						// top 145 and bottom 200.
						Army_DamageBox.top    = BlockNum*70 - 70 + 75;
						Army_DamageBox.bottom = Army_DamageBox.top + 55;
					}
					else if(AniNum>=1 && AniNum<=3)	//타격전
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 90;
						Army_DamageBox.bottom = Army_DamageBox.top + 45;
					}
					else									//타격후
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 80;
						Army_DamageBox.bottom = Army_DamageBox.top + 35;
					}
				}
				//-----------------------------------------------------------------------------------
				//-		2. 2층 이상 부터 일경우.
				//-----------------------------------------------------------------------------------
				else
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0 || AniNum==1)		//타격시
					{
						// This reduces to BlockNum*70 + 20. The else branch reduces to BlockNum*70
						// - 20, which starts above the row, so BlockNum 0 gives top -20 and bottom
						// 40.
						Army_DamageBox.top    = BlockNum*70 - 40 + 60;
						Army_DamageBox.bottom = Army_DamageBox.top + 50;
					}
					//--------------------------------------------------------------------
					//-	타격전/타격후
					//--------------------------------------------------------------------
					else
					{
						Army_DamageBox.top    = BlockNum*70 - 40 + 20;
						Army_DamageBox.bottom = Army_DamageBox.top + 60;
					}
				}

			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				// State 6 uses width 65, the widest box in this method.
				Army_DamageBox.right  = Army_DamageBox.left + 65;
				Army_DamageBox.top    = BlockNum*70 + 17 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 45;
			}

		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2 || 
				m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)		//레벨2및 3
		{
			// Levels 2 and 3 differ from level 1 only in width, 60 instead of 56 in States 3 and
			// 4. Every top and bottom matches the level 1 values.
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 55;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//-----------------------------------------------------------------------------------
				//-		1. 1층 부터 일경우.
				//-----------------------------------------------------------------------------------
				if(Floor==0)
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0)		//타격시
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 75;
						Army_DamageBox.bottom = Army_DamageBox.top + 55;
					}
					else if(AniNum>=1 && AniNum<=3)	//타격전
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 90;
						Army_DamageBox.bottom = Army_DamageBox.top + 45;
					}
					else									//타격후
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 80;
						Army_DamageBox.bottom = Army_DamageBox.top + 35;
					}
				}
				//-----------------------------------------------------------------------------------
				//-		2. 2층 이상 부터 일경우.
				//-----------------------------------------------------------------------------------
				else
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0 || AniNum==1)		//타격시
					{
						Army_DamageBox.top    = BlockNum*70 - 40 + 60;
						Army_DamageBox.bottom = Army_DamageBox.top + 50;
					}
					//--------------------------------------------------------------------
					//-	타격전/타격후
					//--------------------------------------------------------------------
					else
					{
						Army_DamageBox.top    = BlockNum*70 - 40 + 20;
						Army_DamageBox.bottom = Army_DamageBox.top + 60;
					}
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 65;
				Army_DamageBox.top    = BlockNum*70 + 17 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 45;
			}
		}

		return Army_DamageBox;
	}


	// Y position of the army's left side, by state, upgrade level and attack frame.
	int	Get_Block_First_Army_2_2_Left_Side(int BlockNum,int MonFloor)
	{
		// 0 is also the result for any State other than 3, 4, 5 or 6, for a level outside 1 to 3
		// in States 3, 4 and 6, and in State 4 for a frame outside 0 to 8. Unlike the damage-box
		// methods, this method tests State before the level.
		int		Army_nY=0;
		int		Army_Attack_AniNum;

		if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==Def.ARMY_STANDBY)
		{
			if		(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==1){ Army_nY=10 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==2){ Army_nY= -8 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==3){ Army_nY= -6 + BlockNum*70;}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==Def.ARMY_ATTACK)
		{
			// Passes null where the damage-box methods pass a fresh MyInt.
			Army_Attack_AniNum = Get_Army_Attack_AniNum(BlockNum,MonFloor,null) ;

			if		(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==1)
			{
				if(Army_Attack_AniNum>=0 && Army_Attack_AniNum<=3)//타격전1
				{
					// This reduces to BlockNum*70 + 8 for frames 0 to 3. Frames 4 to 8 give
					// BlockNum*70 + 17.
					Army_nY = -17 + BlockNum*70 + 25;
				}
				else if(Army_Attack_AniNum>=4 && Army_Attack_AniNum<=8)//타격후
				{
					Army_nY = -17 + BlockNum*70 + 34;
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==2)
			{
				// Level 2 has five frame groups. The offset after -13 rises 10, 15, 20, 33 and
				// drops back to 15 at frame 8. BlockNum 1 at frame 5 gives -13 + 70 + 33 = 90.
				if(Army_Attack_AniNum==0)//타격전1
				{
					Army_nY = -13 + BlockNum*70 + 10;
				}
				else if(Army_Attack_AniNum>=1 && Army_Attack_AniNum<=3)//타격전2
				{
					Army_nY = -13 + BlockNum*70 + 15;
				}
				else if(Army_Attack_AniNum==4)//타격전1
				{
					Army_nY = -13 + BlockNum*70 + 20;
				}
				else if(Army_Attack_AniNum>=5 && Army_Attack_AniNum<=7)//타격후1
				{
					Army_nY = -13 + BlockNum*70 + 33;
				}
				else  if(Army_Attack_AniNum==8)//타격후2
				{
					Army_nY = -13 + BlockNum*70 + 15;
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==3)
			{
				if(Army_Attack_AniNum>=0 && Army_Attack_AniNum<=3)//타격전1
				{
					Army_nY = -8 + BlockNum*70 + 5;
				}
				else if(Army_Attack_AniNum>=4 && Army_Attack_AniNum<=8)//타격후
				{
					Army_nY = -8 + BlockNum*70 + 20;
				}
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==Def.ARMY_BEATEN)
		{
			if		(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==1){ Army_nY=10 +10 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==2){ Army_nY=12 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==3){ Army_nY=-2+10 + BlockNum*70;}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==Def.ARMY_DEATH	)
		{
			// State 5 gives the row start at every level, including levels outside 1 to 3.
			Army_nY=BlockNum*70;
		}

		return Army_nY;
	}

	//---------------------------------------------------------------------------------------------
	//-
	//-	타격시, Army_DamageBox의 위치 및 크기를 정한다.
	//-
	//---------------------------------------------------------------------------------------------
	MYRECT	Get_Army_2_2_DamageBox(int BlockNum,int Floor)
	{

		// Hit box of a 2_2 army, using the same grid and fallback as the other damage-box methods.
		// In State 4, frames 0 to 3, 4 to 7 and the rest each get their own top and height.
		int				AniNum;
		MYRECT			Army_DamageBox = new MYRECT();
		MyInt			TotalAniTime = new MyInt();
		

		Army_DamageBox.left  = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top   = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)		//레벨1
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				// Level 1 is 53 wide in State 3 but 50 in State 4.
				Army_DamageBox.right  = Army_DamageBox.left + 53;
				Army_DamageBox.top    = BlockNum*70 + 10 +5;
				Army_DamageBox.bottom = Army_DamageBox.top + 38;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 50;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=3)		//타격시
				{
					// For BlockNum 1, frames 0 to 3 give top 80 and bottom 128. Frames 4 to 7 give
					// 93 and 128, and later frames give 88 and 125.
					Army_DamageBox.top    = BlockNum*70 - 17 + 27;
					Army_DamageBox.bottom = Army_DamageBox.top + 48;
				}
				//--------------------------------------------------------------------
				//-	타격전
				//--------------------------------------------------------------------
				else if(AniNum>=4 && AniNum<=7)		//타격전
				{
					Army_DamageBox.top    = BlockNum*70 - 17 + 40;
					Army_DamageBox.bottom = Army_DamageBox.top + 35;
				}
				//--------------------------------------------------------------------
				//-	타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = BlockNum*70 - 17 + 35;
					Army_DamageBox.bottom = Army_DamageBox.top + 37;
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 10 +10;
				Army_DamageBox.bottom = Army_DamageBox.top + 50;
			}

		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)		//레벨2
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				// This reduces to BlockNum*70 - 2, so row 0 gives a top of -2.
				Army_DamageBox.top    = BlockNum*70 - 8 + 6;
				Army_DamageBox.bottom = Army_DamageBox.top + 60;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);


				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=3)		//타격시 13
				{
					// -13 + BlockNum*70 + 13 is exactly the row start. The numbers in the trailing
					// comments are the last offset added.
					Army_DamageBox.top    = -13 + BlockNum*70 + 13;
					Army_DamageBox.bottom = Army_DamageBox.top + 50;
				}
				//--------------------------------------------------------------------
				//-	타격전
				//--------------------------------------------------------------------
				else if(AniNum>=4 && AniNum<=7)		//타격전 30
				{
					Army_DamageBox.top    = -13 + BlockNum*70 + 30;
					Army_DamageBox.bottom = Army_DamageBox.top + 53;
				}
				//--------------------------------------------------------------------
				//-	타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = -13 + BlockNum*70 + 17;
					Army_DamageBox.bottom = Army_DamageBox.top + 57;
				}
			}					
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 12 + 3;
				Army_DamageBox.bottom = Army_DamageBox.top + 55;
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)		//레벨3
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 55;
				// This reduces to BlockNum*70 - 1, so the box starts one pixel above the row.
				Army_DamageBox.top    = BlockNum*70 - 6 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 58;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=3)		//타격시
				{
					// For BlockNum 2 this gives top 137 and bottom 199. Frames 4 to 7 give 158 and
					// 224, and later frames give 150 and 210.
					Army_DamageBox.top    = -8 + BlockNum*70 + 5;
					Army_DamageBox.bottom = Army_DamageBox.top + 62;
				}
				//--------------------------------------------------------------------
				//-	타격전
				//--------------------------------------------------------------------
				else if(AniNum>=4 && AniNum<=7)		//타격전
				{
					Army_DamageBox.top    = -8 + BlockNum*70 + 26;
					Army_DamageBox.bottom = Army_DamageBox.top + 66;
				}
				//--------------------------------------------------------------------
				//-	타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = -8 + BlockNum*70 + 18;
					Army_DamageBox.bottom = Army_DamageBox.top + 60;
				}
			}					
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				// -2 + 14 puts the top 12 below the row start, and the box is 66 tall, so for
				// BlockNum 2 it spans 152 to 218.
				Army_DamageBox.top    = -2 + BlockNum*70 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;
			}
		}

		return Army_DamageBox;
	}

	/**
	 * This class holds the shared game state and derives positions, hit boxes, grades and stage
	 * numbers from it. All pixel values assume the fixed 70-pixel grid used below.
	 */


	/**
	 * This returns the damage box for the army at this block and floor, chosen by its UpgradeNum
	 * and State. BlockNum and Floor must be valid indexes into m_BlockInfo and MapArmy.
	 */
	MYRECT Get_Army_2_3_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();

        // Any UpgradeNum or State not matched below keeps this box at x -10 to -5. Every matched
        // branch starts at x Floor*70 + 113, so for a nonnegative Floor the two never overlap
        // horizontally.
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;

        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
                if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                    // Each Floor column is 70 wide starting at x 113, and each block row is 70
                    // tall. For Floor 2, BlockNum 1 this gives left 253, right 308, top 85, bottom
                    // 130.
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 55;
                    Army_DamageBox.top = BlockNum*70 + 15;
                    Army_DamageBox.bottom = Army_DamageBox.top + 45;
                } else
                if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 50;
                    Army_DamageBox.top = BlockNum*70;
                    Army_DamageBox.bottom = Army_DamageBox.top + 60;
                } else
                if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 50;
                    Army_DamageBox.top = BlockNum*70 + 15;
                    Army_DamageBox.bottom = Army_DamageBox.top + 45;
                }
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = BlockNum*70 + 2 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = BlockNum*70  -18 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = BlockNum*70 + 2 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = BlockNum*70 - 22 + 23;
                Army_DamageBox.bottom = Army_DamageBox.top + 58;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = BlockNum*70 - 3 + 13;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            }
        }
        return Army_DamageBox;
    }

    /**
     * This returns the y position used for the first army in a block, chosen by its State.
     */
    int Get_Block_First_Army_2_5_Left_Side(int FirstArmyBlock, int MonFloor) {
        // Returns 0 for any State not listed. It also returns 0 for State 4 when the attack frame
        // is outside 0..9.
        int Army_nY = 0;
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY) {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                // All three upgrade levels use the same offset, -4. An UpgradeNum outside 1..3
                // leaves 0.
                Army_nY = FirstArmyBlock*70 - 4;
            } else
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = FirstArmyBlock*70 - 4;
            } else
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = FirstArmyBlock*70 - 4;
            }
        } else
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK) {
            // Only the returned frame number is used here, so null is passed where the other
            // callers supply a MyInt.
            int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            if(Army_Attack_AniNum >= 0 && Army_Attack_AniNum <= 7) {
                    Army_nY = FirstArmyBlock*70 - 13;
            } else
            if(Army_Attack_AniNum >= 8 && Army_Attack_AniNum <= 9) {
                    Army_nY = FirstArmyBlock*70 - 13 + 35;
            }
        } else
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN) {
            Army_nY = FirstArmyBlock*70 + 8;
        } else
        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH) {
            Army_nY = FirstArmyBlock*70;
        }
        return Army_nY;
    }

    /**
     * This works like Get_Army_2_3_DamageBox, except that State 4 also varies the box by the
     * current attack animation frame.
     */
    MYRECT Get_Army_2_5_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();
        // The callee fills this value, but only AniNum is read in this method.
        MyInt TotalAniTime = new MyInt();

        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;

        int AniNum;
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 110;
                Army_DamageBox.top = BlockNum*70 - 4 + 16;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                // The attack frame picks the box shape. A frame outside 0..9 keeps the default
                // off-grid box.
                AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);
                if(AniNum >= 0 && AniNum <= 1) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 110;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 93;
                } else
                if(AniNum == 2) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 69;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 110;
                } else
                if(AniNum >= 3 && AniNum <= 6) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 80;
                    Army_DamageBox.top = BlockNum*70 - 12 + 5;
                    Army_DamageBox.bottom = Army_DamageBox.top + 103;
                } else
                if(AniNum >= 7 && AniNum <= 9) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = BlockNum*70 - 12 + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 75;
                }
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 90;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 110;
                Army_DamageBox.top = BlockNum*70 - 4 + 16;
                Army_DamageBox.bottom = Army_DamageBox.top + 66;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor,TotalAniTime);
                if(AniNum >= 0 && AniNum <= 1) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 110;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 93;
                } else
                if(AniNum == 2) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 69;
                    Army_DamageBox.top = BlockNum*70 - 12 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 110;
                } else
                if(AniNum >= 3 && AniNum <= 6) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 80;
                    Army_DamageBox.top = BlockNum*70 - 12 + 5;
                    Army_DamageBox.bottom = Army_DamageBox.top + 103;
                } else
                if(AniNum >= 7 && AniNum <= 9) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = BlockNum*70 - 12 + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 75;
                }
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 90;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            }
        } else
        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 110;
                Army_DamageBox.top = BlockNum*70 - 4 + 16;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor,TotalAniTime);
                if(AniNum >= 0 && AniNum <= 1) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 110;
                    Army_DamageBox.top = BlockNum*70 - 15 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 90;
                } else
                if(AniNum == 2) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 70;
                    Army_DamageBox.top = BlockNum*70 - 15 + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 110;
                } else
                if(AniNum >= 3 && AniNum <= 6) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 80;
                    Army_DamageBox.top = BlockNum*70 - 15 + 5;
                    Army_DamageBox.bottom = Army_DamageBox.top + 120;
                } else
                if(AniNum >= 7 && AniNum <= 9) {
                    Army_DamageBox.left = Floor*70 + 113;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = BlockNum*70 - 15 + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 90;
                }
            } else
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = Floor*70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 90;
                Army_DamageBox.top = BlockNum*70 + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 70;
            }
        }

        return Army_DamageBox;

    }

	int Get_Grad_Info(int Score, int Level, int Constellation) {
        int i;
        int Grad;

        // Level is 1-based, so Level 0 would index -1 and throw. The grade is judged on the score
        // minus that level's bonus.
        i = Score-Def.StageLevelBonusAry[Level-1];

        // The grade runs from 1 for the highest adjusted score to 5 for the lowest. For
        // Constellation 1, an adjusted score of 800 is at least 750 but below 850, so it gives 3.
        if(Constellation == 1) {
		    if(i < 700)					Grad = 5;
		    else if(i < 750)	Grad = 4;
		    else if(i < 850)	    Grad = 3;
		    else if(i < 1000)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 2) {
		    if(i < 800)					Grad = 5;
		    else if(i < 950)	Grad = 4;
		    else if(i < 1100)	    Grad = 3;
		    else if(i < 1300)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 3) {
		    if(i < 900)					Grad = 5;
		    else if(i < 1100)	Grad = 4;
		    else if(i < 1300)	    Grad = 3;
		    else if(i < 1500)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 4) {
		    if(i < 1500)					Grad = 5;
		    else if(i < 2000)	Grad = 4;
		    else if(i < 2600)	    Grad = 3;
		    else if(i < 3000)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 5) {
		    if(i < 1800)					Grad = 5;
		    else if(i < 2300)	Grad = 4;
		    else if(i < 3000)	    Grad = 3;
		    else if(i < 3500)	    Grad = 2;
		    else							Grad = 1;
        } else
        if(Constellation == 6) {
		    if(i < 2000)					Grad = 5;
		    else if(i < 2800)	Grad = 4;
		    else if(i < 3500)	    Grad = 3;
		    else if(i < 4000)	    Grad = 2;
		    else							Grad = 1;
        } else {
		    // Constellation 7 and any other unlisted value use the same thresholds as
		    // Constellation 2.
		    if(i < 800)					Grad = 5;
		    else if(i < 950)	Grad = 4;
		    else if(i < 1100)	    Grad = 3;
		    else if(i < 1300)	    Grad = 2;
		    else							Grad = 1;
        }

        return Grad;
    }

	/**
	 * This resets the constellation screen: it finds the first uncleared stage among the 11 and
	 * randomizes the animation start times. m_StageRunInfo and StageAniTime need at least 11
	 * entries.
	 */
	void Set_Constellation_Select_Info() {

        m_ConstellationSelectInfo.Select_Constellation = 0;
        m_ConstellationSelectInfo.StartStageNum = 0;
        m_ConstellationSelectInfo.AniTime = 0;
        int i;
        for(i = 0; i < 11; i++) {
            // A stage with no positive high score in any of the three slots counts as not yet
            // cleared. It gets -10 instead of a random animation start.
            if(
            m_StageRunInfo[i].HighScore[0] <= 0 &&
            m_StageRunInfo[i].HighScore[1] <= 0 &&
            m_StageRunInfo[i].HighScore[2] <= 0) {
                m_ConstellationSelectInfo.StageAniTime[i] = -10;
                // StartStageNum is 1-based, so 0 means "not yet found". Only the first uncleared
                // stage is recorded.
                if(m_ConstellationSelectInfo.StartStageNum == 0) {
                    m_ConstellationSelectInfo.StartStageNum = i + 1;
                    if(m_ConstellationSelectInfo.StartStageNum > 11)
                        m_ConstellationSelectInfo.StartStageNum = 11;
                }
            } else
                m_ConstellationSelectInfo.StageAniTime[i] = MyRand()%1500;
        }
        int j;
        // This fills a 6 by 12 table of random star animation offsets.
        // m_ConstellationSelectInfo.StageNumStarAniTime must be at least that size.
        for(i = 0; i < 6; i++) {
            for(j = 0; j < 12; j++) {
                m_ConstellationSelectInfo.StageNumStarAniTime[i][j] = MyRand()%2000;
            }
        }
        // When every one of the 11 stages has a score, StartStageNum becomes 12, one past the last
        // stage checked.
        if(m_ConstellationSelectInfo.StartStageNum == 0)
            m_ConstellationSelectInfo.StartStageNum = 12;
    }

	/**
	 * This opens the item shop with CurSelItem both selected and highlighted in the list. The
	 * description window shows first, and the list window is hidden.
	 */
	void Set_ItemShop_Select_Info(int CurSelItem, int GameStage) {
        m_ItemShopSelectInfo.Select_ItemShop = 7464;
        m_ItemShopSelectInfo.First_List_Item = 0;//리스트 윈도우에서 최상단에 표시된 아이템의 인덱스번호
        m_ItemShopSelectInfo.Current_Select_Item = CurSelItem;//현재 선택된 아이템의 인덱스
        m_ItemShopSelectInfo.Current_List_Item = CurSelItem;
        m_ItemShopSelectInfo.bScroll_Moving = false;
        m_ItemShopSelectInfo.bIsItemShopPopUpRun = false;
        m_ItemShopSelectInfo.Select_ItemShopPopUp = 0;

        // ItemShop_ItemCount must be nonzero before this call, or the division throws
        // ArithmeticException. The integer division truncates per item, so with 10 items each step
        // is 33, and CurSelItem 3 gives nWidth 99, left 246 and right 307. A higher selection
        // moves the button further left.
        int nWidth = (334/m_ItemShopSelectInfo.ItemShop_ItemCount)*CurSelItem;
        // The scroll button is 61 wide and sits on the fixed row from y 469 to 481.
        m_ItemShopSelectInfo.rt_ScrollButton.left = 345 - nWidth;
        m_ItemShopSelectInfo.rt_ScrollButton.right = m_ItemShopSelectInfo.rt_ScrollButton.left + 61;
        m_ItemShopSelectInfo.rt_ScrollButton.top = 469;
        m_ItemShopSelectInfo.rt_ScrollButton.bottom = 481;
        // This records the stage to return to when the shop closes.
        m_ItemShopSelectInfo.Prev_GameStage = GameStage;
        m_ItemShopSelectInfo.bDescript_Win = true;
        m_ItemShopSelectInfo.bList_Win = false;
    }

	/**
	 * This restarts the game-over animation from time 0 and the first rotation.
	 */
	void Set_GameOver_Click_Info() {
        m_GameOverClickInfo.AniTime = 0.0F;
        m_GameOverClickInfo.RotationIdx = 0;
    }

	void Set_GamePlay_Info_StageNum_By_StageSelect() {

        // The offsets are cumulative stage counts, so the constellations hold 5, 7, 10, 12, 13 and
        // 15 stages before Constellation 7. For Constellation 3 with Select_Stage 4, StageNum is
        // 16.
        if(m_StageSelectInfo.Constellation == 1) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage;
        } else if(m_StageSelectInfo.Constellation == 2) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 5;
        } else if(m_StageSelectInfo.Constellation == 3) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 12;
        } else if(m_StageSelectInfo.Constellation == 4) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 22;
        } else if(m_StageSelectInfo.Constellation == 5) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 34;
        } else if(m_StageSelectInfo.Constellation == 6) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 47;
        } else if(m_StageSelectInfo.Constellation == 7) {
            m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage + 62;
        }

        // This copy runs even when Constellation matched no branch above. In that case StageNum
        // keeps its previous value.
        m_GamePlayInfo.Constellation = m_StageSelectInfo.Constellation;
    }
	
	/**
	 * Constellations 1 to 7 start at stages 1, 6, 13, 23, 35, 48 and 63. Select_Stage is the
	 * position of a stage within its constellation.
	 */
	void Set_StageSelect_BaseSelect(int Select_Constellation)
	{
		m_StageSelectInfo.Constellation = Select_Constellation;
		m_GamePlayInfo.Constellation = Select_Constellation;
		m_GamePlayInfo.StageNum = m_ConstellationSelectInfo.StartStageNum;
		
		if(Select_Constellation == 1)
		{
			// Index 4 is stage 5, the last stage of constellation 1. The later checks use 11, 21,
			// 33, 46 and 61 in the same way.
			if(m_ConstellationSelectInfo.StageAniTime[4] >= 0)
			{
			    m_StageSelectInfo.Select_Stage = 1;
			    m_GamePlayInfo.StageNum = 1;
			}

			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum;
		}
		else if(Select_Constellation == 2)
		{
			if(m_ConstellationSelectInfo.StageAniTime[11] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;	
				m_GamePlayInfo.StageNum = 6;
			}
				
			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 5;
		}
		else if(Select_Constellation == 3)
		{
			if(m_ConstellationSelectInfo.StageAniTime[21] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;
				m_GamePlayInfo.StageNum = 13;
			}
			   
			 else
			  m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 12;  
		}
		else if(Select_Constellation == 4)
		{
			if(m_ConstellationSelectInfo.StageAniTime[33] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;
				m_GamePlayInfo.StageNum = 23;
			}
				
			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 22;
		}
		else if(Select_Constellation == 5)
		{
			if(m_ConstellationSelectInfo.StageAniTime[46] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;
				m_GamePlayInfo.StageNum = 35;
				
			}
			
			else
			  m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 34;
		}
		else if(Select_Constellation == 6)
		{
			if(m_ConstellationSelectInfo.StageAniTime[61] >= 0)
			{
			  m_StageSelectInfo.Select_Stage = 1;
			  m_GamePlayInfo.StageNum = 48;
			}
			  
			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 47;
		}
		else if(Select_Constellation == 7)
		{
		    m_StageSelectInfo.Select_Stage = 1;
		    m_GamePlayInfo.StageNum = 63;
		}
		    
	}
	
	void ReSet_ClickPoisition()
	{
		for( int i = 0 ; i < 5 ; i++)
		{
			// ID >= 0 marks a touch slot in use. Its down point is moved to where the touch is
			// now.
			if( m_ClickPosition [i].ID >= 0 )
			{
				m_ClickPosition [i].nDown_X = m_ClickPosition [i].nX;
				m_ClickPosition [i].nDown_Y = m_ClickPosition [i].nY;
				m_ClickPosition [i].MoveDirection = 0;
			}
				
		}
	}
	boolean Add_Map_Bomb_Army_Info( int Tier , int TouchIndex , int BombIndex)
	{
		if(Tier > 0)
		{
			// Rows are 70 px tall and counted from the scrolled map top. For example,
			// m_nShowMapTop 700 and nUp_Y 150 give 850 / 70 = row 12. Accepted rows are 0 to 32.
			int BlockNum = (m_nShowMapTop + m_ClickPosition [TouchIndex].nUp_Y) / 70;
			if( BlockNum >= 33 )
				return false;
			
			// Lanes are 70 px wide, starting at x = 113, and there are three of them. For example,
			// nUp_X 260 gives (260 - 113) / 70 = lane 2.
			int Floor = ( m_ClickPosition [TouchIndex].nUp_X - 113 ) / 70;
			if( Floor < 0  || Floor >= 3)
				return false;
			
			if( BlockNum < 0 || BlockNum >= 34 )
				return false;
			
			for(int i = 0 ; i < 50 ; i++)
			{
				// A Tier <= 0 marks a free slot. The first free slot among the 50 is used, and
				// false is returned when none is free.
				if(m_MapBombArmyInof [i].Tier <= 0)
				{
					m_MapBombArmyInof [i].Tier = Tier;
					m_MapBombArmyInof [i].BlockNum = BlockNum;
					m_MapBombArmyInof [i].Floor = Floor;
					m_MapBombArmyInof [i].Target_Block = m_MapBombArmyInof [i].BlockNum;
					
					m_MapBombArmyInof [i].Attack_Power = m_BasicArmyInfo[Tier-1][3][0].AttackPower;
					// The range is stored in pixels; this converts it to whole blocks.
					m_MapBombArmyInof [i].Attack_Rang = m_BasicArmyInfo[Tier-1][3][0].AttackRange / 70;
					
					m_MapBombArmyInof [i].State = Def.BOMB_COUNT;
					
					m_MapBombArmyInof [i].AniTime = 0;
					// 57 * 70 = 3990.
					m_MapBombArmyInof [i].WickTime = 57*70 ;
					
					if(Tier == 1)
					{
					   m_MapBombArmyInof [i].nX = Floor*70 + 113 + 24;
					   m_MapBombArmyInof [i].nY = BlockNum*70 + 24;
					}
					else if(Tier == 2)
					{
						m_MapBombArmyInof [i].nX = Floor*70 + 113 + 15;
						m_MapBombArmyInof [i].nY = BlockNum*70 + 35;   
					}
					else if( Tier == 3 )
					{
						m_MapBombArmyInof [i].nX = Floor*70 + 113;
						m_MapBombArmyInof [i].nY = BlockNum*70 - 15;
					}
					else if( Tier == 4 )
					{
						m_MapBombArmyInof [i].nX = Floor*70 + 113;
						m_MapBombArmyInof [i].nY = BlockNum*70 - 8;
					}
					
					m_MapBombArmyInof [i].Start_X = (int)m_MapBombArmyInof [i].nX;
					m_MapBombArmyInof [i].Start_Y = (int)m_MapBombArmyInof [i].nY;
					m_MapBombArmyInof [i].Fx = 0;
					m_MapBombArmyInof [i].Fy = 0; 
					
					return true;
				}
			}
			
			return false;
			
		}
		else
		{
			// With Tier <= 0 the bomb at BombIndex splits into Attack_Rang fragments on each side,
			// aimed at blocks BlockNum-1 … BlockNum-range and then BlockNum+1 … BlockNum+range.
			// This branch always returns false.
			if( BombIndex >= 0 )
			{
				for(int i = 1 ; i <= m_MapBombArmyInof [BombIndex].Attack_Rang ; i++)
				{
					int j;
					for( j = 0 ; j < 50 ; j++)
					{
						if(m_MapBombArmyInof [j].Tier <= 0)
							break;
					}
					
					// When all 50 slots are taken, that fragment is dropped without notice.
					if(j < 50)
					{
						m_MapBombArmyInof [j].set(m_MapBombArmyInof [BombIndex]);
						m_MapBombArmyInof [j].Target_Block = m_MapBombArmyInof [j].BlockNum - i;
						
						if(m_MapBombArmyInof [j].Tier == 3)
						{
							m_MapBombArmyInof [j].nX += 70 ;
						    m_MapBombArmyInof [j].nY -= 15 ;
						   	m_MapBombArmyInof [j].nY += 40 ; 
						   	
						   	m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						}
				    	else if(m_MapBombArmyInof [j].Tier == 4)
					    {
							m_MapBombArmyInof [j].nX += 50 ;
						    m_MapBombArmyInof [j].nY += 25 ;
						    m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						   
					    }
						
						// Get_Army_2_4_Bullet_V0_Fx_Fy reads State, Start_Y and Target_Block, so
						// all three must be set before it is called below.
						m_MapBombArmyInof [j].State = Def.BOMB_MOVE_LEFT;
						m_MapBombArmyInof [j].AniTime = 0;
						m_MapBombArmyInof [j].WickTime = 0;
						
						if(m_MapBombArmyInof [j].Tier == 1)
				    	{
							m_MapBombArmyInof [j].Fx = -7;
				    	}
						else if(m_MapBombArmyInof [j].Tier == 2)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
						    // State 2 fragments fly toward lower block numbers, so the horizontal
						    // speed is negated; the State 3 loop keeps it positive.
						    m_MapBombArmyInof [j].Fx *= -1;
						    
				    	}
						else if(m_MapBombArmyInof [j].Tier == 3)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
						    m_MapBombArmyInof [j].Fx *= -1;
						    
				    	}
						else if(m_MapBombArmyInof [j].Tier == 4)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
						    m_MapBombArmyInof [j].Fx *= -1;
						    
				    	}
					}
				}
				
				for(int i = 1 ; i <= m_MapBombArmyInof [BombIndex].Attack_Rang ; i++)
				{
					int j;
					for( j = 0 ; j < 50 ; j++)
					{
						if(m_MapBombArmyInof [j].Tier <= 0)
							break;
					}
					
					if(j < 50)
					{
						m_MapBombArmyInof [j].set(m_MapBombArmyInof [BombIndex]);
						m_MapBombArmyInof [j].Target_Block = m_MapBombArmyInof [j].BlockNum + i;
						
						if(m_MapBombArmyInof [j].Tier == 3)
						{
							m_MapBombArmyInof [j].nX += 70 ;
						    m_MapBombArmyInof [j].nY -= 15 ;
						   	m_MapBombArmyInof [j].nY += 40 ; 
						   	
						   	m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						}
				    	else if(m_MapBombArmyInof [j].Tier == 4)
					    {
							m_MapBombArmyInof [j].nX += 50 ;
						    m_MapBombArmyInof [j].nY += 25 ;
						    m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						   
					    }
						
						m_MapBombArmyInof [j].State = Def.BOMB_MOVE_RIGHT;
						m_MapBombArmyInof [j].AniTime = 0;
						m_MapBombArmyInof [j].WickTime = 0;
						
						if(m_MapBombArmyInof [j].Tier == 1)
				    	{
							m_MapBombArmyInof [j].Fx = 7;
				    	}
						else if(m_MapBombArmyInof [j].Tier == 2)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
				    	}
						else if(m_MapBombArmyInof [j].Tier == 3)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
				    	}
						else if(m_MapBombArmyInof [j].Tier == 4)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
				    	}
					}
				}
			}
				
		}
		
		return false;
	}
	
				
	boolean Check_Attack_MapBomb(int BombIndex)
	{
		MYRECT BombRect = new MYRECT();
		MYRECT MonRect = new MYRECT();
		
		// The hit box is the full 70 x 70 cell of the bomb's lane at its target block.
		BombRect.left = (m_MapBombArmyInof [BombIndex].Floor * 70) + 113;
		BombRect.right = BombRect.left + 70;
		BombRect.top = m_MapBombArmyInof [BombIndex].Target_Block * 70;
		BombRect.bottom = BombRect.top + 70;
		
		for(int i = 0 ; i < 50 ; i++)
		{
			// Empty slots, dead monsters, monsters with a negative AniTime and type 601 cannot be
			// hit.
			if(m_MapMonsterInfo [i].Type <= 0 || m_MapMonsterInfo [i].NowHp <= 0 || m_MapMonsterInfo [i].AniTime < 0 || m_MapMonsterInfo [i].Type == 601)
				continue;
			
			MonRect.memset(-1);
			MonRect = Get_Monster_DamageBox( i );
			
			if(Check_Collision(MonRect , BombRect) == true )
			{
				// Type 1103 takes triple damage.
				if(m_MapMonsterInfo [i].Type == 1103)
				{
					Decrease_Monster_Hp( i , m_MapBombArmyInof [BombIndex].Attack_Power * 3 );
				    Add_MonDamageNum_Info( i , 2 , m_MapBombArmyInof [BombIndex].Attack_Power * 3 );
				}
				else
				{
				    Decrease_Monster_Hp( i , m_MapBombArmyInof [BombIndex].Attack_Power );
				    Add_MonDamageNum_Info( i , 2 , m_MapBombArmyInof [BombIndex].Attack_Power );
				}
				if(m_MapMonsterInfo [i].NowHp <= 0 )
	             {
					 // Types 1101, 1103 and 1001 do not switch to state 6 here.
					 if( m_MapMonsterInfo [i].Type != 1101 && m_MapMonsterInfo [i].Type != 1103 && m_MapMonsterInfo [i].Type != 1001)
					 {
						 m_MapMonsterInfo [i].setState( Def.MON_FIRE_DEATH );
	                     m_MapMonsterInfo [i].AniTime = 0;
					 }
	                   
	             }
	             else 
	             {
	           	   Check_Monster_State_Beaten_Chagne( i );
	             }
				
			}
			
		}
		
		return false;
	}
	void Get_Army_2_4_Bullet_V0_Fx_Fy(int BombIndex , int Order)
	{
		 double V0;
		 
		 int Army_nY;
		 int H = 0;		 
		 int L;
		 double radian = 0;
		 
		 Army_nY = m_MapBombArmyInof [BombIndex].Start_Y;
		 
		 L = Army_nY  - (m_MapBombArmyInof [BombIndex].Target_Block * 70 + 35);
		 if( L < 0 )
			 L *= -1;
	 
		 // launch angle in radians, one step of 10 degrees per block of distance
		 if(m_MapBombArmyInof [BombIndex].State == Def.BOMB_MOVE_LEFT)
		 {
			 // 0.017453 converts degrees to radians. State 2 gives 20, 30 … 70 degrees for Order 1
			 // to 6, and 80 degrees from Order 7 on. Order 3 gives 40 * 0.017453 = 0.698.
			 if(Order < 7)
			     radian = (((Order - 1)  * 10) + 20)  * Def.DEGREE_TO_RAD;
			 else
				 radian = (80 * Def.DEGREE_TO_RAD);
		
		}
		 else if(m_MapBombArmyInof [BombIndex].State == Def.BOMB_MOVE_RIGHT)
		 {
			 // State 3 gives 35, 45, 55 or 65 degrees for Order 1 to 4, and 75 degrees from Order
			 // 5 on.
			 if(Order < 5)
			     radian = (((Order - 1)  * 10) + 35)  * Def.DEGREE_TO_RAD;
			 else
				 radian = (75 * Def.DEGREE_TO_RAD);
			 
		 }
		
		 
		 // With H fixed at 0 the first term of the denominator vanishes, so for L != 0 this
		 // reduces to L / MySin(2*radian); L = 0 gives V0 = 0 and the fragment does not move.
		 V0 = Def.ACCELERATE_G * L * L / ( MyCos(radian)*MyCos(radian)*2*Def.ACCELERATE_G*H + MySin((2*radian))*Def.ACCELERATE_G*L);
		 
		 V0 = MySqrt(V0);
		 
		 m_MapBombArmyInof [BombIndex].Fx = MyCos(radian)*V0;
		 m_MapBombArmyInof [BombIndex].Fy = MySin(radian)*V0;
		 
	}
	
	void Init_Heal_Defend_Item_Info()
	{
		// Type 0 marks each of the 15 item slots as free.
		for(int i = 0 ; i < 15 ; i++)
		{
			m_HealDefend_Item_Info [i].State = 0;
			m_HealDefend_Item_Info [i].Type = 0;
			
			m_HealDefend_Item_Info [i].nX = 0;
			m_HealDefend_Item_Info [i].nY = 0;
			
			m_HealDefend_Item_Info [i].Fx = 0;
			m_HealDefend_Item_Info [i].Fy = 0;
			
			m_HealDefend_Item_Info [i].AniTime = 0;
			
		}
	}
	boolean Check_Heal_Defend_Item_Create(int MapMonIndex)
	{
		int ItemMakeNum = 6;
		MySrand();
		
		if(m_GamePlayInfo.TotalMonNum > 1)
		{
			m_nMonDeathNum ++;
			
			if(m_nIsInfinityMode == 0)
			{
				ItemMakeNum = ItemMakeNum - m_GamePlayInfo.Constellation - m_nIsReTry + 1;
			    if( ItemMakeNum <= 3 )
					ItemMakeNum = 3;
			    
			    // Item drops happen only on every ItemMakeNum-th death, and then only half the
			    // time. For example, constellation 2 with m_nIsReTry 1 gives 6 - 2 - 1 + 1 = 4, so
			    // every 4th death rolls.
			    if( m_nMonDeathNum % ItemMakeNum != 0 || MyRand()%100 < 50)
					return false;
			}
			else if(m_nIsInfinityMode == 1)
			{
				// In infinity mode the interval shrinks by the wave loop count and the retry flag,
				// down to a floor of 2.
				ItemMakeNum -= m_InfinityPlayInfo.WaveLoopNum;
				ItemMakeNum -= m_nIsReTry;
				if( ItemMakeNum <= 2 )
					ItemMakeNum = 2;
				
				if( m_nMonDeathNum % ItemMakeNum != 0 || MyRand()%100 < 50)
					return false;
			}
			
			
			
			
			int Heal_Ratio = 0;
			int Defend_Ratio = 0;
			
			// The ratio is the percent of the gauge that is missing, so Now 30 of Total 100 gives
			// 70. Heal items start at stage 2 and defend items at stage 3.
			if(m_GamePlayInfo.StageNum >= 2)
				Heal_Ratio = 100 - (int)((double)m_GamePlayInfo.TopSkill_Heal.Now / (double)m_GamePlayInfo.TopSkill_Heal.Total * 100);
			
			if(m_GamePlayInfo.StageNum >= 3)
				Defend_Ratio = 100 - (int)((double)m_GamePlayInfo.TopSkill_Defend.Now / (double)m_GamePlayInfo.TopSkill_Defend.Total * 100);
			
			if(Heal_Ratio == 0 && Defend_Ratio == 0)
				return false;
			
			// Only the larger need is rolled, and a tie goes to heal. A hit gives the small item
			// 70% of the time.
			if( Heal_Ratio >= Defend_Ratio )
			{
				if(MyRand()%100 < Heal_Ratio)
				{
				     if((MyRand()%100) < 70)
				    	 Add_Heal_Defend_Item( MapMonIndex , 1 );//힐아템
				     else
				    	 Add_Heal_Defend_Item( MapMonIndex , 2 );//힐 더 큰 아템
				}
			}
			else
			{
				if(MyRand()%100 < Defend_Ratio)
				{
				    if((MyRand()%100) < 70)
				    	 Add_Heal_Defend_Item( MapMonIndex , 3 );//방어 아템
				     else
				    	 Add_Heal_Defend_Item( MapMonIndex , 4 );//방어 더 큰 아템
					
				}
			}
			
			
		}
		
		
		// The result is always false; the drop itself happens through Add_Heal_Defend_Item.
		return false;
	}
	
	void Add_Heal_Defend_Item(int MapMonIndex , int ItemType)
	{
		int i;
		// The item takes the first slot with Type <= 0; with all 15 slots in use, no item is made.
		for(i = 0 ; i < 15 ; i++)
		{
			if(m_HealDefend_Item_Info [i].Type > 0 )
				continue;
			
			m_HealDefend_Item_Info [i].State = Def.HEAL_DEFEND_ITEM_CREATE;
			m_HealDefend_Item_Info [i].Type = ItemType;
			m_HealDefend_Item_Info [i].nX = m_MapMonsterInfo [MapMonIndex].nX+30;
			m_HealDefend_Item_Info [i].nY = m_MapMonsterInfo [MapMonIndex].nY;
			m_HealDefend_Item_Info [i].Fx = -3;
			m_HealDefend_Item_Info [i].Fy = 20;
			m_HealDefend_Item_Info [i].AniTime = 0;
			
			break;
		}
	
		
	}
	
	boolean Hear_Defend_Create_Item_InMap_Moving()
	{
		double MoveSpeed = 4;
		
		for(int i = 0 ; i < 15 ; i++ )
		{
			if(m_HealDefend_Item_Info [i].Type <= 0 || m_HealDefend_Item_Info [i].State != Def.HEAL_DEFEND_ITEM_CREATE )
				continue;
			
			
			// Sideways drift along nY is applied only while the item is above the landing line.
			if( (m_HealDefend_Item_Info [i].nX - 30) > 113 )
			    m_HealDefend_Item_Info [i].nY += m_HealDefend_Item_Info [i].Fx;
			
			  // Fy acts on nX here. Each tick it loses 0.98 * 4 = 3.92, so the item rises and then
			  // falls back toward x = 143.
			  m_HealDefend_Item_Info [i].Fy -= (Def.ACCELERATE_G*MoveSpeed);
			
			m_HealDefend_Item_Info [i].nX += m_HealDefend_Item_Info [i].Fy;
			
			// A landed item is pinned at 113 + 30. It moves to State 2 once AniTime reaches 500.
			if( (m_HealDefend_Item_Info [i].nX - 30) <= 113)
			{
				m_HealDefend_Item_Info [i].nX = 143;
				
				if(m_HealDefend_Item_Info [i].AniTime >= 500 )
			    {
					m_HealDefend_Item_Info [i].State = Def.HEAL_DEFEND_ITEM_READY;
					m_HealDefend_Item_Info [i].AniTime = 0;
			    }
				
			}			
			else
			{
				// bounce off the top and bottom of the map
				if((m_HealDefend_Item_Info [i].nY - 30 ) <= 0 || (m_HealDefend_Item_Info [i].nY + 30 ) >= (m_nMaxShowMapTop+800) )
					m_HealDefend_Item_Info [i].Fx *= -1 ;
				
			}
				
		}
		
		return false;
	}

	/**
	 * Holds the per-stage game state and the rules for army cards, tower buffs and god skills, all
	 * kept in mutable fields shared across the methods below.
	 */


    /**
     * Maps a card name to Tier and ArmyNum on m_ArmyCardInfo: 1 to 4 are army tiers, 1000 user
     * skills, 2000 god skills and 3000 guardians. A null Type throws on compareTo. The result
     * always comes back as false, so callers must read m_ArmyCardInfo instead.
     */
    boolean Set_PlayStage_Get_AramyCard_Skill(String Type) {
        if (Type.compareTo("PC_A-3") == 0) {
            this.m_ArmyCardInfo.Tier = 1;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_A-4") == 0) {
            this.m_ArmyCardInfo.Tier = 1;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_A-5") == 0) {
            this.m_ArmyCardInfo.Tier = 1;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("PC_B-1") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("PC_B-2") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("PC_B-3") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_B-4") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_B-5") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("PC_C-1") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("PC_C-2") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("PC_C-3") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_C-4") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_C-5") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("PC_D-1") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("PC_D-2") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("PC_D-3") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_D-4") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_D-5") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("Normal skill_01") == 0) {
            this.m_ArmyCardInfo.Tier = 1000;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("Normal skill_02") == 0) {
            this.m_ArmyCardInfo.Tier = 1000;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("Normal skill_03") == 0) {
            this.m_ArmyCardInfo.Tier = 1000;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("Special skill_A") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("Special skill_B") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("Special skill_C") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("Special skill_D") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("Special skill_E") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("Guardian_1") == 0) {
            this.m_ArmyCardInfo.Tier = 3000;
            this.m_ArmyCardInfo.ArmyNum = 1;
        }
        // An unmatched Type leaves Tier and ArmyNum as they were before the call, so whatever card
        // was set earlier is checked again here. Tier 0 skips every check.
        if (this.m_ArmyCardInfo.Tier > 0) {
            if (this.m_ArmyCardInfo.Tier < 1000) {
                // Tier values 1 to 4 index this table one-based, so Tier 1, ArmyNum 3 reads
                // m_nArmyIsAvailable[0][2]. An entry of 1 clears the card to 0/0, so a card
                // already held is not granted again.
                if (this.m_nArmyIsAvailable[this.m_ArmyCardInfo.Tier - 1][this.m_ArmyCardInfo.ArmyNum - 1] == 1) {
                    this.m_ArmyCardInfo.Tier = 0;
                    this.m_ArmyCardInfo.ArmyNum = 0;
                }
            } else if (this.m_ArmyCardInfo.Tier == 1000) {
                if (this.m_GamePlayInfo.IsUserSkillAvailable[this.m_ArmyCardInfo.ArmyNum - 1] == 1) {
                    this.m_ArmyCardInfo.Tier = 0;
                    this.m_ArmyCardInfo.ArmyNum = 0;
                }
            } else if (this.m_ArmyCardInfo.Tier == 2000) {
                if (this.m_GodSkillButtonInfo.IsAvailable[this.m_ArmyCardInfo.ArmyNum - 1] == 1) {
                    this.m_ArmyCardInfo.Tier = 0;
                    this.m_ArmyCardInfo.ArmyNum = 0;
                }
            } else if (this.m_ArmyCardInfo.Tier == 3000 && this.mGuardianInfoAry[this.m_ArmyCardInfo.ArmyNum - 1].IsGet == 1) {
                this.m_ArmyCardInfo.Tier = 0;
                this.m_ArmyCardInfo.ArmyNum = 0;
            }
        }
        return false;
    }

    /**
     * A card is only spawned once TotalMonNum has reached 0 or below. It starts 30 to the right of
     * monster MapMonIndex with State 1.
     */
    void Set_ArmyCard_Create_Info(int MapMonIndex) {
        if (this.m_GamePlayInfo.TotalMonNum <= 0) {
            this.m_ArmyCardInfo.State = Def.ARMY_CARD_ITEM_CREATE;
            this.m_ArmyCardInfo.nX = this.m_MapMonsterInfo[MapMonIndex].nX + 30;
            // A negative monster nY is clamped to 0.
            if (this.m_MapMonsterInfo[MapMonIndex].nY > 0) {
                this.m_ArmyCardInfo.nY = this.m_MapMonsterInfo[MapMonIndex].nY;
            } else {
                this.m_ArmyCardInfo.nY = 0;
            }
            // Cards spawned at nY <= 30 drift toward larger nY and the rest drift toward smaller
            // nY.
            if (this.m_ArmyCardInfo.nY <= 30) {
                this.m_ArmyCardInfo.Fx = 5.0d;
            } else {
                this.m_ArmyCardInfo.Fx = -5.0d;
            }
            this.m_ArmyCardInfo.Fy = 20.0d;
            this.m_ArmyCardInfo.AniTime = 0;
        }
    }

    boolean ArmyCard_Create_Item_InMap_Moving() {
        double MoveSpeed = 4.0d;
        if (this.m_ArmyCardInfo.State == Def.ARMY_CARD_ITEM_CREATE) {
            // nY drifts by Fx only while the card is still above the landing line. After landing
            // only nX is touched.
            if (this.m_ArmyCardInfo.nX - 53 > 113) {
                this.m_ArmyCardInfo.nY = (int) (this.m_ArmyCardInfo.nY + this.m_ArmyCardInfo.Fx);
            }
            // Fy shrinks by 0.98 * 4 = 3.92 every frame, so nX climbs and then falls like a thrown
            // object. From Fy 20 the steps are 20, 16.08, 12.16, 8.24, 4.32, 0.40 and then turn
            // negative. Each step is truncated to int when added.
            this.m_ArmyCardInfo.Fy = this.m_ArmyCardInfo.Fy - Def.ACCELERATE_G * MoveSpeed;
            this.m_ArmyCardInfo.nX = (int) (this.m_ArmyCardInfo.nX + this.m_ArmyCardInfo.Fy);
            // nX <= 166 (113 + 53) counts as landed, and nX is pinned to 166. This method never
            // advances AniTime, so State 2 follows only once AniTime has reached 500 by other
            // means.
            if (this.m_ArmyCardInfo.nX - 53 <= 113) {
                this.m_ArmyCardInfo.nX = 166;
                if (this.m_ArmyCardInfo.AniTime >= 500) {
                    this.m_ArmyCardInfo.State = Def.ARMY_CARD_ITEM_READY;
                    this.m_ArmyCardInfo.AniTime = 0;
                }
            } else if (this.m_ArmyCardInfo.nY - 40 <= 0 || this.m_ArmyCardInfo.nY + 40 >= this.m_nMaxShowMapTop + 800) {
                this.m_ArmyCardInfo.Fx *= -1.0d;
            }
        } else if (this.m_ArmyCardInfo.State == Def.ARMY_CARD_ITEM_MOVE) {
            // State 5 needs both coordinates to equal (50, 200) exactly. Each axis below steps by
            // Fx or Fy and snaps to the target once it would pass it, so the check can be met.
            if (this.m_ArmyCardInfo.nX == 50 && this.m_ArmyCardInfo.nY == 200) {
                this.m_ArmyCardInfo.AniTime = 0;
                this.m_ArmyCardInfo.State = Def.ARMY_CARD_ITEM_MOVE_END;
            } else {
                if (this.m_ArmyCardInfo.nX > 50) {
                    this.m_ArmyCardInfo.nX = (int) (this.m_ArmyCardInfo.nX - this.m_ArmyCardInfo.Fx);
                    if (this.m_ArmyCardInfo.nX <= 50) {
                        this.m_ArmyCardInfo.nX = 50;
                    }
                } else if (this.m_ArmyCardInfo.nX < 50) {
                    this.m_ArmyCardInfo.nX = (int) (this.m_ArmyCardInfo.nX + this.m_ArmyCardInfo.Fx);
                    if (this.m_ArmyCardInfo.nX >= 50) {
                        this.m_ArmyCardInfo.nX = 50;
                    }
                }
                if (this.m_ArmyCardInfo.nY > 200) {
                    this.m_ArmyCardInfo.nY = (int) (this.m_ArmyCardInfo.nY - this.m_ArmyCardInfo.Fy);
                    if (this.m_ArmyCardInfo.nY <= 200) {
                        this.m_ArmyCardInfo.nY = 200;
                    }
                } else if (this.m_ArmyCardInfo.nY < 200) {
                    this.m_ArmyCardInfo.nY = (int) (this.m_ArmyCardInfo.nY + this.m_ArmyCardInfo.Fy);
                    if (this.m_ArmyCardInfo.nY >= 200) {
                        this.m_ArmyCardInfo.nY = 200;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes back the HP, power and speed buffs that the tower at BlockNum/Floor gave to its
     * neighbours. Tier, ArmyNum and UpgradeNum are one-based and must be at least 1. The scan runs
     * from BlockNum - range to BlockNum + range inclusive with no clamping, so that window must
     * lie inside m_BlockInfo.
     */
    void Check_Del_Ability_By_Tower_Army(int BlockNum, int Floor) {
        int Tower_Tier = this.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1;
        int Tower_ArmyNum = this.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1;
        int Tower_Upgrade = this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1;
        int j;
        if (this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang > 0) {
            for (int i = BlockNum - this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang; 
                    i <= this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang + BlockNum; i++) {
                if (this.m_BlockInfo[i].Total_Army_Num > 0) {
                    for (j = 0; j < 3; j++) {
                        // This skips the tower itself, dead units and units with ArmyNum 4. Each
                        // block is scanned across its three floors.
                        if ((i != BlockNum || j != Floor) && this.m_BlockInfo[i].MapArmy[j].NowHp > 0 && this.m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
                            int Change_Tier = this.m_BlockInfo[i].MapArmy[j].Tier - 1;
                            int Change_ArmyNum = this.m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
                            int Change_Upgrade = this.m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
                            // The loss is a percentage of the unit's own BasicHp. For example,
                            // BasicHp 200 with a tower HpUpSum of 15 gives (int) 30.
                            int Del_Ability = (int) (this.m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].BasicHp * this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpSum / 100.0d);
                            if (this.m_BlockInfo[i].MapArmy[j].HpUpSum > 0) {
                                this.m_BlockInfo[i].MapArmy[j].HpUpSum -= Del_Ability;
                                if (this.m_BlockInfo[i].MapArmy[j].HpUpSum <= 0) {
                                    this.m_BlockInfo[i].MapArmy[j].HpUpSum = 0;
                                }
                            }
                            this.m_BlockInfo[i].MapArmy[j].MaxHp -= Del_Ability;
                            // After MaxHp drops, any excess of NowHp + HpUpSum over MaxHp is
                            // trimmed from HpUpSum.
                            if (this.m_BlockInfo[i].MapArmy[j].NowHp + this.m_BlockInfo[i].MapArmy[j].HpUpSum > this.m_BlockInfo[i].MapArmy[j].MaxHp) {
                                Del_Ability = (this.m_BlockInfo[i].MapArmy[j].NowHp + this.m_BlockInfo[i].MapArmy[j].HpUpSum) - this.m_BlockInfo[i].MapArmy[j].MaxHp;
                                this.m_BlockInfo[i].MapArmy[j].HpUpSum -= Del_Ability;
                                if (this.m_BlockInfo[i].MapArmy[j].HpUpSum < 0) {
                                    this.m_BlockInfo[i].MapArmy[j].HpUpSum = 0;
                                    this.m_BlockInfo[i].MapArmy[j].NowHp -= this.m_BlockInfo[i].MapArmy[j].HpUpSum;
                                    if (this.m_BlockInfo[i].MapArmy[j].NowHp < 0) {
                                        this.m_BlockInfo[i].MapArmy[j].NowHp = 1;
                                    }
                                }
                            }
                            // Buff_Num counts stacked buffs per kind: 0 is HP, 1 is power and 2 is
                            // speed. Each tower removes one, and the count is floored at 0.
                            this.m_BlockInfo[i].MapArmy[j].Buff_Num[0]--;
                            if (this.m_BlockInfo[i].MapArmy[j].Buff_Num[0] < 0) {
                                this.m_BlockInfo[i].MapArmy[j].Buff_Num[0] = 0;
                            }
                        }
                    }
                }
            }
        }
        if (this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang > 0) {
            for (int i = BlockNum - this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang; 
                    i <= this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang + BlockNum; i++) {
                if (this.m_BlockInfo[i].Total_Army_Num > 0) {
                    for (j = 0; j < 3; j++) {
                        if ((i != BlockNum || j != Floor) && this.m_BlockInfo[i].MapArmy[j].NowHp > 0 && this.m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
                            int Change_Tier2 = this.m_BlockInfo[i].MapArmy[j].Tier - 1;
                            int Change_ArmyNum2 = this.m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
                            int Change_Upgrade2 = this.m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
                            // AttackPower 50 with a tower PowerUpSum of 20 removes (int) 10. The
                            // total is floored at 0.
                            this.m_BlockInfo[i].MapArmy[j].PowerUpSum -= (int) (this.m_BasicArmyInfo[Change_Tier2][Change_ArmyNum2][Change_Upgrade2].AttackPower * this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpSum / 100.0d);
                            if (this.m_BlockInfo[i].MapArmy[j].PowerUpSum < 0) {
                                this.m_BlockInfo[i].MapArmy[j].PowerUpSum = 0;
                            }
                            this.m_BlockInfo[i].MapArmy[j].Buff_Num[1]--;
                            if (this.m_BlockInfo[i].MapArmy[j].Buff_Num[1] < 0) {
                                this.m_BlockInfo[i].MapArmy[j].Buff_Num[1] = 0;
                            }
                        }
                    }
                }
            }
        }
        if (this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang > 0) {
            for (int i = BlockNum - this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang; 
                    i <= this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang + BlockNum; i++) {
                if (this.m_BlockInfo[i].Total_Army_Num > 0) {
                    for (j = 0; j < 3; j++) {
                        if ((i != BlockNum || j != Floor) && this.m_BlockInfo[i].MapArmy[j].NowHp > 0 && this.m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
                            int Change_Tier3 = this.m_BlockInfo[i].MapArmy[j].Tier - 1;
                            int Change_ArmyNum3 = this.m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
                            int Change_Upgrade3 = this.m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
                            // The speed buff is measured against AttackDelay rather than any speed
                            // field. For example, AttackDelay 30 with a tower SpeedUpSum of 10
                            // removes 3.
                            this.m_BlockInfo[i].MapArmy[j].SpeedUpSum -= (int) (this.m_BasicArmyInfo[Change_Tier3][Change_ArmyNum3][Change_Upgrade3].AttackDelay * this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpSum / 100.0d);
                            if (this.m_BlockInfo[i].MapArmy[j].SpeedUpSum < 0) {
                                this.m_BlockInfo[i].MapArmy[j].SpeedUpSum = 0;
                            }
                            this.m_BlockInfo[i].MapArmy[j].Buff_Num[2]--;
                            if (this.m_BlockInfo[i].MapArmy[j].Buff_Num[2] < 0) {
                                this.m_BlockInfo[i].MapArmy[j].Buff_Num[2] = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    void Init_GodSkill_Button_Info() {
        for (int i = 0; i < 5; i++) {
            this.m_GodSkillButtonInfo.IsAvailable[i] = 0;
            this.m_GodSkillButtonInfo.Skill_Gauge_Now[i] = 0.0d;
            this.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
            // Gauge caps grow with the slot: 100, 200, 300, 400 and 500 for the five buttons.
            this.m_GodSkillButtonInfo.Skill_Gauge_Max[i] = (i + 1) * 100;
        }
    }

    void Init_GodSkill_BlizzardSkill_Info() {
        this.m_GodBlizzardSkillInfo.IceBladeNum = 0;
        this.m_GodBlizzardSkillInfo.IceBlockNum = 0;
        // Six blade and six block slots are cleared. IceBlade and IceBlock must each hold at least
        // six entries.
        for (int i = 0; i < 6; i++) {
            this.m_GodBlizzardSkillInfo.IceBlade[i].Type = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].nX = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].nY = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0.0d;
            this.m_GodBlizzardSkillInfo.IceBlade[i].Fy = 0.0d;
            this.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].Type = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].nX = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].nY = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].BladeOrder = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].AniTime = 0;
        }
        this.m_GodBlizzardSkillInfo.IceFlower.IsMiddle = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.nX = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.nY = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.AniTime = 0;
        // These later writes decide the final state: IceBladeNum ends at -1 and IceFlower.AniTime
        // at -10, overriding the zeros set above.
        this.m_GodBlizzardSkillInfo.IceBladeNum = -1;
        this.m_GodBlizzardSkillInfo.IceBlockNum = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.AniTime = -10;
    }

    void Make_GodSkill_Snow()
    {

        if( m_GodBlizzardSkillInfo.IceBladeNum < 0 ) {
            for( int i=0; i<6; i++ ) {
                m_GodBlizzardSkillInfo.IceBlade[i].Type = MyRand()%3 + 1;
                m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
                m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0;
                m_GodBlizzardSkillInfo.IceBlade[i].Fy = 2;
                m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
                m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;

                if( MyRand()%2 == 0 ) {
                    // nX falls in 410..429 or 401..410, clustering around 410.
                    m_GodBlizzardSkillInfo.IceBlade[i].nX = MyRand()%20 + 410;
                } else {
                    m_GodBlizzardSkillInfo.IceBlade[i].nX = 410 - MyRand()%10;
                }

                m_GodBlizzardSkillInfo.IceBlade[i].nY = m_nShowMapTop + 30 + MyRand()%600;
            }

            m_GodBlizzardSkillInfo.IceBladeNum = 0;
        }
    }

    boolean Init_Tier_Available_Info() {

        for(int i=0; i < 4; ++i)
        {
            for(int j=0; j < 5; ++j)
                m_nArmyIsAvailable[i][j] = 0;
        }


        // Only these two entries start available. The method always returns false.
        m_nArmyIsAvailable[0][0] = 1;
        m_nArmyIsAvailable[0][1] = 1;

        return false;
    }

    void Init_GodSkill_FlameShower_Info()
    {
        m_GodFlameShowerInfo.FlameNum    = 0;
        m_GodFlameShowerInfo.AshesNum    = 0;
        m_GodFlameShowerInfo.FlameTime   = 0;
        m_GodFlameShowerInfo.BottomFireNum = 0;

        for( int i=0; i<8; i++ )
        {
            m_GodFlameShowerInfo.Flame[i].Type = 0;
            m_GodFlameShowerInfo.Flame[i].nX   = 0;
            m_GodFlameShowerInfo.Flame[i].nY   = 0;
            m_GodFlameShowerInfo.Flame[i].Fy   = 0;
            m_GodFlameShowerInfo.Flame[i].AniTime = 0;
            m_GodFlameShowerInfo.Flame[i].IsMonAttack = 0;
        }

        for( int i=0; i<30; i++ )
        {
            m_GodFlameShowerInfo.Ashes[i].Type = 0;
            m_GodFlameShowerInfo.Ashes[i].nX   = 0;
            m_GodFlameShowerInfo.Ashes[i].nY   = 0;
            m_GodFlameShowerInfo.Ashes[i].Fy   = 0;
            m_GodFlameShowerInfo.Ashes[i].AniTime = 0;
            m_GodFlameShowerInfo.Ashes[i].IsMonAttack = 0;
        }

        for( int i=0; i<20; i++ )
        {
            m_GodFlameShowerInfo.BottomFire[i].Type = 0;
            m_GodFlameShowerInfo.BottomFire[i].nY = 0;
            m_GodFlameShowerInfo.BottomFire[i].AniTime = 0;
            m_GodFlameShowerInfo.BottomFire[i].AttackTime = 0;
            m_GodFlameShowerInfo.BottomFire[i].AttackNum = 0;
        }

    }


    void Make_GodSkill_Flame_Shower() {

        int MinNum = 5;

        if( m_GodFlameShowerInfo.FlameNum == 0 ) {

            m_GodFlameShowerInfo.FlameTime = 5000;
            // With MyRand() non-negative this gives 6 to 8 flames. The cap keeps the count within
            // the 8 Flame entries that Init_GodSkill_FlameShower_Info clears.
            m_GodFlameShowerInfo.FlameNum  = (MyRand()%3 + 1) + MinNum;
            if( m_GodFlameShowerInfo.FlameNum >= 8 )
                m_GodFlameShowerInfo.FlameNum = 8;

            for( int i=0; i<m_GodFlameShowerInfo.FlameNum; i++ ) {

                m_GodFlameShowerInfo.Flame[i].Type = 1;
                m_GodFlameShowerInfo.Flame[i].IsMonAttack = 0;

                if( MyRand()%2 == 0 ) {
                    m_GodFlameShowerInfo.Flame[i].nX = MyRand()%20 + 410;
                } else {
                    m_GodFlameShowerInfo.Flame[i].nX = 410 - MyRand()%10;
                }

                m_GodFlameShowerInfo.Flame[i].nY = m_nShowMapTop + 30 + MyRand()%600;

                // Only the first flame starts at 0. The others get a negative AniTime from -999 to
                // 0, so they don't all share one start value.
                if(i==0)
                    m_GodFlameShowerInfo.Flame[i].AniTime = 0;
                else
                    m_GodFlameShowerInfo.Flame[i].AniTime = (MyRand()%1000) * -1;
            }

            for( int i=0; i<30; i++ ) {

                m_GodFlameShowerInfo.Ashes[i].Type = MyRand()%3 + 6;
                m_GodFlameShowerInfo.Ashes[i].IsMonAttack = 0;
                m_GodFlameShowerInfo.Ashes[i].Fy = 2;
                m_GodFlameShowerInfo.Ashes[i].nX = (+MyRand()%70 + 350);
                m_GodFlameShowerInfo.Ashes[i].nY = (+MyRand()%730 + 30) + m_nShowMapTop;
                m_GodFlameShowerInfo.Ashes[i].AniTime = (MyRand()%2000) * -1;
                // This adds to AshesNum rather than setting it, so the count is right only if
                // Init_GodSkill_FlameShower_Info zeroed it first. Each call adds 30.
                m_GodFlameShowerInfo.AshesNum ++;
            }
        }
    }

    void Re_Make_GodSkill_Flame_Shower_Ashes( int Index ) {

        m_GodFlameShowerInfo.Ashes[Index].Type = MyRand()%3 + 6;
        m_GodFlameShowerInfo.Ashes[Index].IsMonAttack = 0;
        m_GodFlameShowerInfo.Ashes[Index].Fy = 2;
        m_GodFlameShowerInfo.Ashes[Index].nX = (+MyRand()%70 + 350);
        m_GodFlameShowerInfo.Ashes[Index].nY = (+MyRand()%730 + 30) + m_nShowMapTop;
        // Respawned ashes wait at most 99 ticks, compared with up to 1999 at first creation.
        m_GodFlameShowerInfo.Ashes[Index].AniTime = (MyRand()%100) * -1;
        m_GodFlameShowerInfo.AshesNum ++;
    }

    void Re_Make_GodSkill_Flame_Shower_Del_Flame( int Index ) {

        m_GodFlameShowerInfo.Flame[Index].Type = 1;
        m_GodFlameShowerInfo.Flame[Index].IsMonAttack = 0;

        if( MyRand()%2 == 0 ) {
            m_GodFlameShowerInfo.Flame[Index].nX = MyRand()%20 + 410;
        } else {
            m_GodFlameShowerInfo.Flame[Index].nX = 410 - MyRand()%10;
        }

        m_GodFlameShowerInfo.Flame[Index].nY = m_nShowMapTop + 30 + MyRand()%600;
        m_GodFlameShowerInfo.Flame[Index].AniTime = (MyRand()%500) * -1;
        // FlameNum goes up without a bound check, so callers must keep Index below 8 and the count
        // matching the live flames.
        m_GodFlameShowerInfo.FlameNum++;
    }

     
    void Check_Destroy_IceFlower() {

        // Only values strictly between 0 and 200000 jump to 200000. Zero, negative, and
        // already-finished times stay as they are.
        if( m_GodBlizzardSkillInfo.IceFlower.AniTime >  0 &&
            m_GodBlizzardSkillInfo.IceFlower.AniTime < 200000 )   {
            m_GodBlizzardSkillInfo.IceFlower.AniTime = 200000;
        }
    }

	/**
	 * Holds the map's monster slots and the state of the blizzard and flame shower god skills, which
	 * the methods here update in place.
	 */


	// Orders the map monsters by descending nY; on equal nY a live monster goes before an empty slot
	void Sort_Monster_InMap_MoveDis (){

		// MaxDisMon and SwapMon are value copies, not references, so comparisons always use the
		// best candidate's saved fields even while the slots are being rewritten.
		MAP_MONSTER_INFO MaxDisMon = new MAP_MONSTER_INFO();
		MAP_MONSTER_INFO SwapMon = new MAP_MONSTER_INFO();
		int MaxIndex;

		// Selection sort over slots 0 to 49, so m_MapMonsterInfo must have at least 50 non-null
		// entries; the last slot needs no pass of its own.
		for(int i = 0; i < 49; i++){
		
			// Every field is copied one by one, here and in the three blocks below; a field
			// missing from any block stays with its slot instead of moving with its monster.
			MaxDisMon.Type				= m_MapMonsterInfo[i].Type;
			MaxDisMon.NowHp				= m_MapMonsterInfo[i].NowHp;
			MaxDisMon.MaxHp				= m_MapMonsterInfo[i].MaxHp;
			MaxDisMon.AttackPower		= m_MapMonsterInfo[i].AttackPower;
			MaxDisMon.nX				= m_MapMonsterInfo[i].nX;
			MaxDisMon.nY				= m_MapMonsterInfo[i].nY;
			MaxDisMon.setState ( m_MapMonsterInfo[i].getState());
			MaxDisMon.AniTime			= m_MapMonsterInfo[i].AniTime;
			MaxDisMon.AttackDelayTime	= m_MapMonsterInfo[i].AttackDelayTime;
			MaxDisMon.Move_Remainder	= m_MapMonsterInfo[i].Move_Remainder;
			MaxDisMon.Attack_Army_BlockNum	= m_MapMonsterInfo[i].Attack_Army_BlockNum;
			MaxDisMon.Attack_Army_Floor	= m_MapMonsterInfo[i].Attack_Army_Floor;
			MaxDisMon.Attack_IsDamage	= m_MapMonsterInfo[i].Attack_IsDamage;
			MaxDisMon.Safety_Time		= m_MapMonsterInfo[i].Safety_Time;
			MaxDisMon.IsDoubleAttack	= m_MapMonsterInfo[i].IsDoubleAttack;
			MaxDisMon.PowerUpSum		= m_MapMonsterInfo[i].PowerUpSum;
			MaxDisMon.PowerUpRang		= m_MapMonsterInfo[i].PowerUpRang;
			MaxDisMon.SpeedUpSum		= m_MapMonsterInfo[i].SpeedUpSum;
			MaxDisMon.SpeedUpRang		= m_MapMonsterInfo[i].SpeedUpRang;
			MaxDisMon.IceBlockIndex		= m_MapMonsterInfo[i].IceBlockIndex;
			MaxDisMon.RushNum			= m_MapMonsterInfo[i].RushNum;
			MaxDisMon.IsChange			= m_MapMonsterInfo[i].IsChange;
			MaxDisMon.ScreenAttackNum	= m_MapMonsterInfo[i].ScreenAttackNum;
			MaxDisMon.LiquidAttackNum	= m_MapMonsterInfo[i].LiquidAttackNum;
			MaxDisMon.RippleAniTime		= m_MapMonsterInfo[i].RippleAniTime;
			MaxIndex	= i;

			// A strictly larger nY replaces the candidate, so among live monsters with equal nY
			// the one met first is kept.
			for(int j = i + 1; j < 50; j++){

				if(m_MapMonsterInfo[j].nY > MaxDisMon.nY){

					
					MaxDisMon.Type				= m_MapMonsterInfo[j].Type;
					MaxDisMon.NowHp				= m_MapMonsterInfo[j].NowHp;
					MaxDisMon.MaxHp				= m_MapMonsterInfo[j].MaxHp;
					MaxDisMon.AttackPower		= m_MapMonsterInfo[j].AttackPower;
					MaxDisMon.nX				= m_MapMonsterInfo[j].nX;
					MaxDisMon.nY				= m_MapMonsterInfo[j].nY;
					MaxDisMon.setState( m_MapMonsterInfo[j].getState());
					MaxDisMon.AniTime			= m_MapMonsterInfo[j].AniTime;
					MaxDisMon.AttackDelayTime	= m_MapMonsterInfo[j].AttackDelayTime;
					MaxDisMon.Move_Remainder	= m_MapMonsterInfo[j].Move_Remainder;
					MaxDisMon.Attack_Army_BlockNum	= m_MapMonsterInfo[j].Attack_Army_BlockNum;
					MaxDisMon.Attack_Army_Floor	= m_MapMonsterInfo[j].Attack_Army_Floor;
					MaxDisMon.Attack_IsDamage	= m_MapMonsterInfo[j].Attack_IsDamage;
					MaxDisMon.Safety_Time		= m_MapMonsterInfo[j].Safety_Time;
					MaxDisMon.IsDoubleAttack	= m_MapMonsterInfo[j].IsDoubleAttack;
					MaxDisMon.PowerUpSum		= m_MapMonsterInfo[j].PowerUpSum;
					MaxDisMon.PowerUpRang		= m_MapMonsterInfo[j].PowerUpRang;
					MaxDisMon.SpeedUpSum		= m_MapMonsterInfo[j].SpeedUpSum;
					MaxDisMon.SpeedUpRang		= m_MapMonsterInfo[j].SpeedUpRang;
					MaxDisMon.IceBlockIndex		= m_MapMonsterInfo[j].IceBlockIndex;
					MaxDisMon.RushNum			= m_MapMonsterInfo[j].RushNum;
					MaxDisMon.IsChange			= m_MapMonsterInfo[j].IsChange;
					MaxDisMon.ScreenAttackNum	= m_MapMonsterInfo[j].ScreenAttackNum;
					MaxDisMon.LiquidAttackNum	= m_MapMonsterInfo[j].LiquidAttackNum;
					MaxDisMon.RippleAniTime		= m_MapMonsterInfo[j].RippleAniTime;
					
					MaxIndex	= j;
				}else if(m_MapMonsterInfo[j].nY == MaxDisMon.nY){
					// On equal nY a slot with Type > 0 displaces only a candidate with Type <= 0,
					// so live monsters come before empty slots at the same nY.
					if(m_MapMonsterInfo[j].Type > 0){
						if(MaxDisMon.Type <= 0){						
					
							MaxDisMon.Type				= m_MapMonsterInfo[j].Type;
							MaxDisMon.NowHp				= m_MapMonsterInfo[j].NowHp;
							MaxDisMon.MaxHp				= m_MapMonsterInfo[j].MaxHp;
							MaxDisMon.AttackPower		= m_MapMonsterInfo[j].AttackPower;
							MaxDisMon.nX				= m_MapMonsterInfo[j].nX;
							MaxDisMon.nY				= m_MapMonsterInfo[j].nY;
							MaxDisMon.setState ( m_MapMonsterInfo[j].getState());
							MaxDisMon.AniTime			= m_MapMonsterInfo[j].AniTime;
							MaxDisMon.AttackDelayTime	= m_MapMonsterInfo[j].AttackDelayTime;
							MaxDisMon.Move_Remainder	= m_MapMonsterInfo[j].Move_Remainder;
							MaxDisMon.Attack_Army_BlockNum	= m_MapMonsterInfo[j].Attack_Army_BlockNum;
							MaxDisMon.Attack_Army_Floor	= m_MapMonsterInfo[j].Attack_Army_Floor;
							MaxDisMon.Attack_IsDamage	= m_MapMonsterInfo[j].Attack_IsDamage;
							MaxDisMon.Safety_Time		= m_MapMonsterInfo[j].Safety_Time;
							MaxDisMon.IsDoubleAttack	= m_MapMonsterInfo[j].IsDoubleAttack;
							MaxDisMon.PowerUpSum		= m_MapMonsterInfo[j].PowerUpSum;
							MaxDisMon.PowerUpRang		= m_MapMonsterInfo[j].PowerUpRang;
							MaxDisMon.SpeedUpSum		= m_MapMonsterInfo[j].SpeedUpSum;
							MaxDisMon.SpeedUpRang		= m_MapMonsterInfo[j].SpeedUpRang;
							MaxDisMon.IceBlockIndex		= m_MapMonsterInfo[j].IceBlockIndex;
							MaxDisMon.RushNum			= m_MapMonsterInfo[j].RushNum;
							MaxDisMon.IsChange			= m_MapMonsterInfo[j].IsChange;
							MaxDisMon.ScreenAttackNum	= m_MapMonsterInfo[j].ScreenAttackNum;
							MaxDisMon.LiquidAttackNum	= m_MapMonsterInfo[j].LiquidAttackNum;
							MaxDisMon.RippleAniTime		= m_MapMonsterInfo[j].RippleAniTime;
							
							MaxIndex	= j;
						}
					}
				}
			}

		
	
			// The contents of slots i and MaxIndex are exchanged while the objects stay in place;
			// when MaxIndex == i the slot is copied onto itself.
			SwapMon.Type				= m_MapMonsterInfo[i].Type;
			SwapMon.NowHp				= m_MapMonsterInfo[i].NowHp;
			SwapMon.MaxHp				= m_MapMonsterInfo[i].MaxHp;
			SwapMon.AttackPower			= m_MapMonsterInfo[i].AttackPower;
			SwapMon.nX					= m_MapMonsterInfo[i].nX;
			SwapMon.nY					= m_MapMonsterInfo[i].nY;
			SwapMon.setState ( m_MapMonsterInfo[i].getState());
			SwapMon.AniTime				= m_MapMonsterInfo[i].AniTime;
			SwapMon.AttackDelayTime		= m_MapMonsterInfo[i].AttackDelayTime;
			SwapMon.Move_Remainder		= m_MapMonsterInfo[i].Move_Remainder;
			SwapMon.Attack_Army_BlockNum= m_MapMonsterInfo[i].Attack_Army_BlockNum;
			SwapMon.Attack_Army_Floor	= m_MapMonsterInfo[i].Attack_Army_Floor;
			SwapMon.Attack_IsDamage		= m_MapMonsterInfo[i].Attack_IsDamage;
			SwapMon.Safety_Time			= m_MapMonsterInfo[i].Safety_Time;
			SwapMon.IsDoubleAttack		= m_MapMonsterInfo[i].IsDoubleAttack;
			SwapMon.PowerUpSum			= m_MapMonsterInfo[i].PowerUpSum;
			SwapMon.PowerUpRang			= m_MapMonsterInfo[i].PowerUpRang;
			SwapMon.SpeedUpSum			= m_MapMonsterInfo[i].SpeedUpSum;
			SwapMon.SpeedUpRang			= m_MapMonsterInfo[i].SpeedUpRang;
			SwapMon.IceBlockIndex		= m_MapMonsterInfo[i].IceBlockIndex;
			SwapMon.RushNum				= m_MapMonsterInfo[i].RushNum;
			SwapMon.IsChange			= m_MapMonsterInfo[i].IsChange;
			SwapMon.ScreenAttackNum		= m_MapMonsterInfo[i].ScreenAttackNum;
			SwapMon.LiquidAttackNum		= m_MapMonsterInfo[i].LiquidAttackNum;
			SwapMon.RippleAniTime		= m_MapMonsterInfo[i].RippleAniTime;


			m_MapMonsterInfo[i].Type				= m_MapMonsterInfo[MaxIndex].Type;
			m_MapMonsterInfo[i].NowHp				= m_MapMonsterInfo[MaxIndex].NowHp;
			m_MapMonsterInfo[i].MaxHp				= m_MapMonsterInfo[MaxIndex].MaxHp;
			m_MapMonsterInfo[i].AttackPower			= m_MapMonsterInfo[MaxIndex].AttackPower;
			m_MapMonsterInfo[i].nX					= m_MapMonsterInfo[MaxIndex].nX;
			m_MapMonsterInfo[i].nY					= m_MapMonsterInfo[MaxIndex].nY;
			m_MapMonsterInfo[i].setState( m_MapMonsterInfo[MaxIndex].getState());
			m_MapMonsterInfo[i].AniTime				= m_MapMonsterInfo[MaxIndex].AniTime;
			m_MapMonsterInfo[i].AttackDelayTime		= m_MapMonsterInfo[MaxIndex].AttackDelayTime;
			m_MapMonsterInfo[i].Move_Remainder		= m_MapMonsterInfo[MaxIndex].Move_Remainder;
			m_MapMonsterInfo[i].Attack_Army_BlockNum= m_MapMonsterInfo[MaxIndex].Attack_Army_BlockNum;
			m_MapMonsterInfo[i].Attack_Army_Floor	= m_MapMonsterInfo[MaxIndex].Attack_Army_Floor;
			m_MapMonsterInfo[i].Attack_IsDamage		= m_MapMonsterInfo[MaxIndex].Attack_IsDamage;
			m_MapMonsterInfo[i].Safety_Time			= m_MapMonsterInfo[MaxIndex].Safety_Time;
			m_MapMonsterInfo[i].IsDoubleAttack		= m_MapMonsterInfo[MaxIndex].IsDoubleAttack;
			m_MapMonsterInfo[i].PowerUpSum			= m_MapMonsterInfo[MaxIndex].PowerUpSum;
			m_MapMonsterInfo[i].PowerUpRang			= m_MapMonsterInfo[MaxIndex].PowerUpRang;
			m_MapMonsterInfo[i].SpeedUpSum			= m_MapMonsterInfo[MaxIndex].SpeedUpSum;
			m_MapMonsterInfo[i].SpeedUpRang			= m_MapMonsterInfo[MaxIndex].SpeedUpRang;
			m_MapMonsterInfo[i].IceBlockIndex		= m_MapMonsterInfo[MaxIndex].IceBlockIndex;
			m_MapMonsterInfo[i].RushNum				= m_MapMonsterInfo[MaxIndex].RushNum;
			m_MapMonsterInfo[i].IsChange			= m_MapMonsterInfo[MaxIndex].IsChange;
			m_MapMonsterInfo[i].ScreenAttackNum		= m_MapMonsterInfo[MaxIndex].ScreenAttackNum;
			m_MapMonsterInfo[i].LiquidAttackNum		= m_MapMonsterInfo[MaxIndex].LiquidAttackNum;
			m_MapMonsterInfo[i].RippleAniTime		= m_MapMonsterInfo[MaxIndex].RippleAniTime;


			m_MapMonsterInfo[MaxIndex].Type				= SwapMon.Type;
			m_MapMonsterInfo[MaxIndex].NowHp			= SwapMon.NowHp;
			m_MapMonsterInfo[MaxIndex].MaxHp			= SwapMon.MaxHp;
			m_MapMonsterInfo[MaxIndex].AttackPower		= SwapMon.AttackPower;
			m_MapMonsterInfo[MaxIndex].nX				= SwapMon.nX;
			m_MapMonsterInfo[MaxIndex].nY				= SwapMon.nY;
			m_MapMonsterInfo[MaxIndex].setState ( SwapMon.getState());
			m_MapMonsterInfo[MaxIndex].AniTime			= SwapMon.AniTime;
			m_MapMonsterInfo[MaxIndex].AttackDelayTime	= SwapMon.AttackDelayTime;
			m_MapMonsterInfo[MaxIndex].Move_Remainder	= SwapMon.Move_Remainder;
			m_MapMonsterInfo[MaxIndex].Attack_Army_BlockNum	= SwapMon.Attack_Army_BlockNum;
			m_MapMonsterInfo[MaxIndex].Attack_Army_Floor	= SwapMon.Attack_Army_Floor;
			m_MapMonsterInfo[MaxIndex].Attack_IsDamage	= SwapMon.Attack_IsDamage;
			m_MapMonsterInfo[MaxIndex].Safety_Time		= SwapMon.Safety_Time;
			m_MapMonsterInfo[MaxIndex].IsDoubleAttack	= SwapMon.IsDoubleAttack;
			m_MapMonsterInfo[MaxIndex].PowerUpSum		= SwapMon.PowerUpSum;
			m_MapMonsterInfo[MaxIndex].PowerUpRang		= SwapMon.PowerUpRang;
			m_MapMonsterInfo[MaxIndex].SpeedUpSum		= SwapMon.SpeedUpSum;
			m_MapMonsterInfo[MaxIndex].SpeedUpRang		= SwapMon.SpeedUpRang;
			m_MapMonsterInfo[MaxIndex].IceBlockIndex	= SwapMon.IceBlockIndex;
			m_MapMonsterInfo[MaxIndex].RushNum			= SwapMon.RushNum;
			m_MapMonsterInfo[MaxIndex].IsChange			= SwapMon.IsChange;
			m_MapMonsterInfo[MaxIndex].ScreenAttackNum	= SwapMon.ScreenAttackNum;
			m_MapMonsterInfo[MaxIndex].LiquidAttackNum	= SwapMon.LiquidAttackNum;
			m_MapMonsterInfo[MaxIndex].RippleAniTime	= SwapMon.RippleAniTime;

		}
	}// end of "Sort_Monster_InMap_MoveDis"

	/**
	 * Takes the first free of the 6 ice block slots and freezes the monster into it; when all 6
	 * are in use nothing changes. The result is false whether or not a slot was taken.
	 */
	boolean Add_GodBlizzardSkill_IceBlock (int MapMonIndex, MYRECT Monster_DamageBox, int BladeIndex){

		int i;
		for(i = 0; i < 6; i++){

			if(m_GodBlizzardSkillInfo.IceBlock[i].Type == 0)		break;
		}// end of for(i = 0; i < 6; i++)

		if(i < 6){
			m_GodBlizzardSkillInfo.IceBlockNum ++;
			m_GodBlizzardSkillInfo.IceBlock[i].Type = 1;
			// BladeIndex must be a valid index into IceBlade.
			m_GodBlizzardSkillInfo.IceBlock[i].BladeOrder = m_GodBlizzardSkillInfo.IceBlade[BladeIndex].BladeOrder;
			m_GodBlizzardSkillInfo.IceBlock[i].AniTime = 0;

			// Only these monster types put the block at the damage box's left edge; all others use
			// the fixed x of 113.
			if(m_MapMonsterInfo[MapMonIndex].Type == 102  ||
				m_MapMonsterInfo[MapMonIndex].Type == 202  ||
				m_MapMonsterInfo[MapMonIndex].Type == 601  ||
				m_MapMonsterInfo[MapMonIndex].Type == 801  ||
				m_MapMonsterInfo[MapMonIndex].Type == 10101  ){
			m_GodBlizzardSkillInfo.IceBlock[i].nX = Monster_DamageBox.left;
			}else{
				m_GodBlizzardSkillInfo.IceBlock[i].nX = 113;
			}
			// Vertical middle of the damage box, e.g. top 40 and bottom 100 give 70.
			m_GodBlizzardSkillInfo.IceBlock[i].nY = Monster_DamageBox.top + (Monster_DamageBox.bottom - Monster_DamageBox.top) / 2;

			// State 9 is the value the bottom fire damage check skips, and IceBlockIndex links the
			// monster back to its block.
			m_MapMonsterInfo[MapMonIndex].setState ( 9);
			m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_MapMonsterInfo[MapMonIndex].IceBlockIndex = i;
		}

		return false;

	}// end of "Add_GodBlizzardSkill_IceBlock"

	/**
	 * Flame hit test for active ice blocks (Type 1), worked in screen coordinates, so
	 * m_nShowMapTop is subtracted from nY.
	 */
	void Check_IceBlock_Flame_Collision (MYRECT FlameRt){

		MYRECT IceBlockRt = new MYRECT();
		for(int i = 0; i < 6; i++){
			if(m_GodBlizzardSkillInfo.IceBlock[i].Type == 1){

				// Block box is 74 wide and 132 tall, e.g. nX 113 and nY 300 with top 100 give left
				// 111, right 185, top 120, bottom 252.
				IceBlockRt.left	= m_GodBlizzardSkillInfo.IceBlock[i].nX - 2;
				IceBlockRt.right	= IceBlockRt.left + 74;
				IceBlockRt.top		= m_GodBlizzardSkillInfo.IceBlock[i].nY - 80 - m_nShowMapTop;
				IceBlockRt.bottom	= IceBlockRt.top + 132;
				if(Check_Collision (IceBlockRt, FlameRt) == true){

					// A block with AniTime 0 is not touched, and one already at 500000 or more is
					// skipped so the search goes on.
					if(m_GodBlizzardSkillInfo.IceBlock[i].AniTime > 0){
						if(m_GodBlizzardSkillInfo.IceBlock[i].AniTime < 500000){
							m_GodBlizzardSkillInfo.IceBlock[i].AniTime = 500000;
							// At most one ice block is jumped to 500000 per call.
							return;
						}
					}
				
				}
			}
		}

	}// end of "Check_IceBlock_Flame_Collision"

	/**
	 * Takes the first of the 20 bottom fire slots with Type 0; when all are in use the fire is
	 * dropped and BottomFireNum is unchanged.
	 */
	void Add_GodSkill_FlameShower_Bottom_Fire (int FlameIndex, int FlameType){

		for(int i = 0; i < 20; i++){
			if(m_GodFlameShowerInfo.BottomFire[i].Type == 0){

				m_GodFlameShowerInfo.BottomFire[i].Type = FlameType;
				m_GodFlameShowerInfo.BottomFire[i].AniTime = 0;
				m_GodFlameShowerInfo.BottomFire[i].AttackTime = 0;
				// Gives 4 to 7 attacks when MyRand returns a non-negative value.
				m_GodFlameShowerInfo.BottomFire[i].AttackNum = MyRand() % 4 + 4;
				// The fire takes the row of the flame at FlameIndex.
				m_GodFlameShowerInfo.BottomFire[i].nY = m_GodFlameShowerInfo.Flame[FlameIndex].nY;

				m_GodFlameShowerInfo.BottomFireNum++;
				break;
			}
		}// end of for(int i = 0; i < 20; i++)

	}// end of "Add_GodSkill_FlameShower_Bottom_Fire"

	void Check_GodSkill_FlameShower_Bottom_Fire_Damage (int FireIndex){

		MYRECT FireRt = new MYRECT();
		MYRECT MonRt = null;
		int ImgHeight = 0;
		int i;

		// Only types 2 and 3 have a height; any other type leaves a zero-height box.
		if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 2){
			ImgHeight = 69;
		}else if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 3){
			ImgHeight = 125;
		}

		// Fire box spans x 113 to 133, centred on nY, e.g. type 2 at nY 200 gives top 166 and
		// bottom 235.
		FireRt.left = 113;
		FireRt.right = FireRt.left + 20;
		FireRt.top = m_GodFlameShowerInfo.BottomFire[FireIndex].nY - ImgHeight / 2;
		FireRt.bottom = FireRt.top + ImgHeight;

		// Every overlapping monster is hit on each call, not just the first one found.
		for( i = 0; i < 50; i++){

			// Monsters in state 9 or 8, with no HP left, or with nY of 10 or less are not hit.
			if(m_MapMonsterInfo[i].getState() != Def.MON_ICE_BLOCK  && 
				m_MapMonsterInfo[i].getState() != Def.MON_ICE_FLOWER  && 
				m_MapMonsterInfo[i].NowHp > 0  && 
				m_MapMonsterInfo[i].nY > 10){


				MonRt = Get_Monster_DamageBox(i);

				if(Check_Collision (FireRt, MonRt) == true){

					// These types show a damage number of 0, lose no HP, and are never moved to
					// state 6 below.
					if(m_MapMonsterInfo[i].Type == 1001  || 
						m_MapMonsterInfo[i].Type == 1101  ||
						m_MapMonsterInfo[i].Type == 1103  ){
						
						Add_MonDamageNum_Info (i, 2, 0);
					}else{
						if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 2){
							// Three percent of MaxHp, truncated, with at least 1, e.g. MaxHp 1000
							// gives 30, and MaxHp 20 gives 0.6, which becomes 1.
							int DecreaseHp = (int)(m_MapMonsterInfo[i].MaxHp * 0.03);
							if(DecreaseHp <= 0)		DecreaseHp = 1;

							Decrease_Monster_Hp (i, DecreaseHp);
							Add_MonDamageNum_Info (i, 2, DecreaseHp);
						}else if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 3){
							// Five percent of MaxHp, truncated, with at least 1, e.g. MaxHp 1000
							// gives 50.
							int DecreaseHp = (int)(m_MapMonsterInfo[i].MaxHp * 0.05);
							if(DecreaseHp <= 0)		DecreaseHp = 1;

							Decrease_Monster_Hp (i, DecreaseHp);
							Add_MonDamageNum_Info (i, 2, DecreaseHp);
						}// end of if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 2)
					}// end of if(m_MapMonsterInfo[i].Type == 1001  || ...)

					// monster killed by the fire
					if(m_MapMonsterInfo[i].NowHp <= 0
					&& m_MapMonsterInfo[i].Type != 1101
					&& m_MapMonsterInfo[i].Type != 1103
					&& m_MapMonsterInfo[i].Type != 1001){

						// State 6 with AniTime reset starts the death sequence from its first
						// frame.
						m_MapMonsterInfo[i].setState ( 6);
						m_MapMonsterInfo[i].AniTime = 0;
					}
				}// end of if(Check_Collision (FireRt, MonRt) == true)
			}// end of if(m_MapMonsterInfo[i].getState() != 9  && ...)
		}// end of for(i = 0; i < 50; i++)
	}// end of "Check_GodSkill_FlameShower_Bottom_Fire_Damage"

	
	void Reset_Game_All_Info()
	{
		Init_GamePlay_Info();
		Init_StageRun_Info();
		
		Init_GodSkill_Button_Info();

		Init_Tier_Available_Info();
		Init_Ui_Bottom_User_Army_Info();
		
		// 보너스 아이템 증정 관련...
    	SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);
    	SharedPreferences.Editor prefEdit = pref.edit();
    	prefEdit.putBoolean("GiveItem", false);
    	prefEdit.putBoolean("GiveItem1", false);
    	prefEdit.putBoolean("GiveItem2", false);
    	prefEdit.putBoolean("GiveItem3", false);
    	prefEdit.putBoolean("GiveItem4", false);
    	prefEdit.putBoolean("GiveItem5", false);
    	prefEdit.putBoolean("GiveItem5", false);
    	
    	prefEdit.putBoolean("ShowGuardWin", false);
    	prefEdit.putBoolean("ShowGuardWin1", false);
    	prefEdit.putBoolean("ShowGuardWin2", false);
    	
    	// Base count is 6. Each bought item overwrites it rather than adding, so the last bought
    	// in the order Scorpion, Hunter, Turtle wins: Scorpion alone gives 7, Turtle gives 9
    	// whatever else was bought.
    	m_ItemShopSelectInfo.ItemShop_ItemCount = 6;
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Scorpion == false)
    	{
    		m_ItemShopSelectInfo.bUseItem_Scorpion = false;
    		prefEdit.putBoolean("UseScorpion", false);
    	}
    	else
    	{
    		m_ItemShopSelectInfo.ItemShop_ItemCount = 7;
    	}
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Hunter == false)
    	{
    		m_ItemShopSelectInfo.bUseItem_Hunter = false;
    		prefEdit.putBoolean("UseCannoneer", false);
    	}
    	else
    	{
    		m_ItemShopSelectInfo.ItemShop_ItemCount = 8;
    	}
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Turtle == false)
    	{
    		m_ItemShopSelectInfo.bUseItem_Turtle = false;
    		prefEdit.putBoolean("UseTurtle", false);
    	}
    	else
    	{
    		m_ItemShopSelectInfo.ItemShop_ItemCount = 9;
    	}
    	
    	// commit() writes synchronously, so the cleared flags are stored before the guardian and
    	// army checks below run.
    	prefEdit.commit();
    	
    	// Resets every guardian first. Bought guardians are then set up again and marked as owned.
    	Init_Guardian_Info(-1);
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Spade == true)
    	{
    		Init_Guardian_Info(1);
    		
    		mGuardianInfoAry[1].IsGet = 1;
    	}
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Stoney == true)
    	{
    		Init_Guardian_Info(2);
    		
    		mGuardianInfoAry[2].IsGet = 1;
    	}
    	
    	Check_Red_Scorpion_Army_Use();
    	Check_Apple_Cannoneer();
    	Check_Black_Turtle_Army_Use();
	}
	
	// 처음 시작 시 보유 별 값
	int Set_First_RetentionStar(int Constellation,int StageNum,int Grade)
	{
		int RetentionStar = 200;
		
		if(Grade > 0)
		{
			RetentionStar = 200 + ((Constellation-1)*100) + (5-Grade)*25;
		}
		else if(m_GamePlayInfo.Grade == 0)
		{
			RetentionStar = 200 + ((Constellation-1)*100);
		}
		
		// From constellation 3, each stage above 12 adds 25 and each stage below subtracts 25.
		// Example: constellation 3, stage 14, grade 1 gives 500+50 = 550.
		if(Constellation >= 3)
		{
			RetentionStar = RetentionStar + (StageNum-12)*25;
		}
		
		return RetentionStar;
	}
	
	void Init_MonDamageNum_Info()
	{
		for(int i=0;i<100;i++)
		{
			m_MonDamageNumInfo[i].Type = 0;
			m_MonDamageNumInfo[i].AniTime = 0;
			m_MonDamageNumInfo[i].nX = 0;
			m_MonDamageNumInfo[i].nY = 0;
			m_MonDamageNumInfo[i].len = 0;
			
			for(int nj=0;nj<16;nj++)
			{
				m_MonDamageNumInfo[i].Dameage[nj] = 0;
			}
		}
	}
	
	/**
	 * Takes the first free slot of the 100, where Type 0 means free. If all are taken the number
	 * is dropped. Type must be nonzero, or the slot still reads as free.
	 */
	void Add_MonDamageNum_Info(int MapMonIndex,int Type,int MonDecreaseHp)
	{
		String damage = "";
		
		for(int i=0;i<100;i++)
		{
			if(m_MonDamageNumInfo[i].Type == 0)
			{
				m_MonDamageNumInfo[i].Type = Type;
				m_MonDamageNumInfo[i].AniTime = 0;
				
				// Negative damage is shown as 0.
				if(MonDecreaseHp >= 0)
				{
					damage = String.format("%d",MonDecreaseHp);
				}
				else
				{
					damage = String.format("%d",0);
				}
				
				// Digits are stored as chars and padded with 0. An int string is at most 11 chars,
				// so 16 always fits.
				for(int j=0;j<16;j++)
				{
					if(j < damage.length())
					{
						m_MonDamageNumInfo[i].Dameage[j] = damage.charAt(j);
					}
					else
					{
						m_MonDamageNumInfo[i].Dameage[j] = 0;
					}
				}
				
				m_MonDamageNumInfo[i].len = damage.length();
			
				// Each monster type has its own offset so the number appears over its body.
				// MyRand()%30 scatters repeated hits.
				if(m_MapMonsterInfo[MapMonIndex].Type == 10401 || m_MapMonsterInfo[MapMonIndex].Type == 10402)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 90 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 60 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 10403)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 130 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 160 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 1001)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 160 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 150 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 1101)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 190 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 30 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 1103)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 250 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 100 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 502 || m_MapMonsterInfo[MapMonIndex].Type == 503)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 110 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 30 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 104)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 70 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 40 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 105)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 100 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 30 - MyRand()%30;
				}
				else
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 50 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 20 - MyRand()%30;
				}
				
				return;
			}
		}
	}
	
	void Init_Ui_Bottom_User_Army_Info()
	{
		for(int i=0;i<6;i++)
		{
			m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = 0;
			m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = 0;
		}
		
		m_UIbottomUserArmyInfo.SelectedArmy = 0;
		m_UIbottomUserArmyInfo.AniTime = 0;
		m_UIbottomUserArmyInfo.ShowTime = 0;
		m_UIbottomUserArmyInfo.TouchIndex = 0;
		
		m_UIbottomUserArmyInfo.Table_Army_Tier = 0;
		m_UIbottomUserArmyInfo.Table_Army_ArmyNum = 0;
		
		m_UIbottomUserArmyInfo.Table_Arrow_Time = 0;
		m_UIbottomUserArmyInfo.Table_TouchIndex = 0;
		
		m_UIbottomUserArmyInfo.Table_Button_ShowTime = 0;
		m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
		
		// These later assignments win over the zeroing above, so the final state is no selection
		// (-1), no touch (-1) and table tier and army 1.
		m_UIbottomUserArmyInfo.SelectedArmy = -1;
		m_UIbottomUserArmyInfo.TouchIndex = -1;
		
		m_UIbottomUserArmyInfo.Table_Army_Tier = 1;
		m_UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;
		m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
		m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
		
		m_UIbottomUserArmyInfo.nSelectGuardian = 0;
		m_UIbottomUserArmyInfo.bGuardWinShow = false;
		m_UIbottomUserArmyInfo.bGuardWinShow1 = false;
		m_UIbottomUserArmyInfo.bGuardWinShow2 = false;
		
		m_UIbottomUserArmyInfo.bGuardWinUse = false;
		m_UIbottomUserArmyInfo.bGuardWinUse1 = false;
		m_UIbottomUserArmyInfo.bGuardWinUse2 = false;
		
		m_UIbottomUserArmyInfo.bGuardWinCheck = false;
		m_UIbottomUserArmyInfo.bGuardWinCheck1 = false;
		m_UIbottomUserArmyInfo.bGuardWinCheck2 = false;
		
		m_UIbottomUserArmyInfo.bGuardWinClose = false;
		
	}
	
	boolean Check_RushMonster_Army_Collision(int MapMonIndex)
	{
		boolean bCollision = false;
		
		// Blocks are 70 pixels tall. Example: nY 1435 gives block 20.
		int MonBlock = m_MapMonsterInfo[MapMonIndex].nY/70;
		MYRECT Mon_DamageBox = Get_Monster_DamageBox(MapMonIndex);
		MYRECT Army_DamageBox = Get_Army_DamageBox(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
		
		// Counts as a hit only while Attack_IsDamage is 0, so one rush damages its target once.
		if(Check_Collision(Mon_DamageBox,Army_DamageBox) && m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0)
		{
			bCollision = true;
		}
		else
		{
			// Once the monster has moved past the block it attacked, the target is cleared and it
			// resumes with state 1 from block 20 on, otherwise state 2.
			if(MonBlock > m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)
			{
				m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = 0;
				m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
				
				if(MonBlock >= 20)
				{
					m_MapMonsterInfo[MapMonIndex].setState(Def.MON_STANDBY);
				}
				else
				{
					m_MapMonsterInfo[MapMonIndex].setState(Def.MON_MOVING);
				}
			}
		}
		
		return bCollision;
	}
	
	
	
	void Set_Rush_Impact_Effect(int MapMonIndex,double ratio)
	{
		// Bounds on floor (0-2) and block (0-33) guard the m_BlockInfo index below.
		if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34)
			{
				for(int i=0;i<100;i++)
				{
					// A slot is free when both nX and nY are 0. If none is free the effect and the
					// HP display are skipped.
					if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
					{
						m_Beaten_EffectInfo[i].nX = (int) (m_MapMonsterInfo[MapMonIndex].nX+7*(1-ratio));
						m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY;
						// Encodes the ratio in the type. Example: ratio 0.3 gives 70030 and shifts
						// nX by 7*0.7, truncated.
						m_Beaten_EffectInfo[i].Type = (int)(70000 + ratio*100);
						m_Beaten_EffectInfo[i].AniTime = 0;
						
						m_BlockInfo[m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].HpShowTime = 10;
			
						return;
					}
				}
			}
		}
	}
	
	
	// 발사각에서 목표 블록까지 닿는 초기 속도로 탄의 Fx, Fy 를 구한다.
	void Get_Mon_5_1_Bullet_Fx_Fy(int Index,int MapMonIndex,int AttackRange)
	{
		int Mon_nY = m_MonBulletInfo[Index].Start_Y;
		int Big_Diff_V = 0;
		
		double radian = 1.04718;
		
		// The target is the centre of a 70-pixel block (block*70+35), one block further for
		// guardian targets or blocks 18 and up. Example: block 5, Start_Y 100 gives 5*70+35-100 =
		// 285.
		if(m_MonBulletInfo[Index].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)
			{
				Big_Diff_V = (m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum+1) * 70 + 35 - Mon_nY;
			}
			else
			{
				Big_Diff_V = (m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) * 70 + 35 - Mon_nY;
			}
		}
		else
		{
			Big_Diff_V = (m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum+1) * 70 + 35 - Mon_nY;
		}
		
		int Small_Diff_V = 0;
		
		// Keeps a minimum of 30 pixels, so a target at or behind the start still gets a short lob.
		if(Big_Diff_V <= 30)
		{
			Big_Diff_V = 30;
		}
		
		int H = 0;
		double V0 = 0;
		
		// Start_X-113 measures from the same x origin of 113 that Add_ScreenAttack_Info uses for
		// floors.
		if(Small_Diff_V > m_MonBulletInfo[Index].Start_X-113)
		{
			H = (Small_Diff_V - m_MonBulletInfo[Index].Start_X-113);
			V0 = MySqrt( Def.ACCELERATE_G*Big_Diff_V*Big_Diff_V / ( MyCos(radian)*MyCos(radian)*(-2*Def.ACCELERATE_G*H) + MySin(2*radian)*(Def.ACCELERATE_G*Big_Diff_V)  ) );
		}
		else
		{
			H = (m_MonBulletInfo[Index].Start_X-113 - Small_Diff_V);
			V0 = MySqrt( Def.ACCELERATE_G*Big_Diff_V*Big_Diff_V / ( MyCos(radian)*MyCos(radian)*(2*Def.ACCELERATE_G*H) + MySin(2*radian)*(Def.ACCELERATE_G*Big_Diff_V)  ) );
		}
		
		m_MonBulletInfo[Index].Fx = V0 * MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0 * MySin(radian);
	}
	
	/**
	 * Turns the global stage number into the number within its constellation by subtracting the
	 * stages of earlier constellations (0, 5, 12, 22, 34, 47, 62). Example: constellation 4, stage
	 * 25 gives 3. Any other constellation gives 1.
	 */
	int Get_GamePlay_StageNum()
	{
		int StageNum = 1;
		
		if(m_GamePlayInfo.Constellation == 1)
		{
			StageNum = m_GamePlayInfo.StageNum;
		}
		else if(m_GamePlayInfo.Constellation == 2)
		{
			StageNum = m_GamePlayInfo.StageNum - 5;
		}
		else if(m_GamePlayInfo.Constellation == 3)
		{
			StageNum = m_GamePlayInfo.StageNum - 12;
		}
		else if(m_GamePlayInfo.Constellation == 4)
		{
			StageNum = m_GamePlayInfo.StageNum - 22;
		}
		else if(m_GamePlayInfo.Constellation == 5)
		{
			StageNum = m_GamePlayInfo.StageNum - 34;
		}
		else if(m_GamePlayInfo.Constellation == 6)
		{
			StageNum = m_GamePlayInfo.StageNum - 47;
		}
		else if(m_GamePlayInfo.Constellation == 7)
		{
			StageNum = m_GamePlayInfo.StageNum - 62;
		}
		
		return StageNum;
	}
	
	void Init_Screen_Attack_Info()
	{
		for(int i=0;i<11;i++)
		{
			for(int j=0;j<4;j++)
			{
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].AttackNum = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime = 0;
				
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].nX = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].nY = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].IsClean = 0;
			}
		}
	}
	
	boolean Add_ScreenAttack_Info(int MapMonIndex)
	{
		boolean bAdd = true;
		
		int MonBlock = m_MapMonsterInfo[MapMonIndex].nY/70;
		// Floors are 70 pixels wide from x = 113. Integer division truncates toward zero, so nX
		// from 44 to 112 also gives floor 0. Example: nX 253 gives floor 2.
		int MonFloor = (m_MapMonsterInfo[MapMonIndex].nX - 113)/70;
		
		// Each cell of the 11x4 grid holds one attack. An occupied or out-of-grid cell returns
		// false, and AttackBlockNum counts the occupied cells.
		if(MonBlock >= 0 && MonBlock < 11 && MonFloor >= 0 && MonFloor < 4
				&& m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].AttackNum == 0)
		{
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].AttackNum = 1;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].nX = m_MapMonsterInfo[MapMonIndex].nX-12+7;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].nY = m_MapMonsterInfo[MapMonIndex].nY +14- 40;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].AniTime = 0;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].IsClean = 0;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].ratio = 0.3;
			
			m_ScreenAttackInfo.AttackBlockNum++;
		}
		else
		{
			bAdd = false;
		}
		
		return bAdd;
	}
	
	void Add_Claw_Attack_Chip_Effect(int MapMonIndex)
	{
		for(int i=0;i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				// nX is fixed at 50, never 0, so the slot reads as taken.
				m_Beaten_EffectInfo[i].nX = 50;
				m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 116;
				m_Beaten_EffectInfo[i].Type = 80000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				
				return;
			}
		}
	}
	
	boolean Check_Multi_Monster_DamageBox(int MapMonIndex,MYRECT Army_DamageBox)
	{
		boolean bCollision = false;
		
		MYRECT[] Mon_DamageBox = new MYRECT[10];
		
		for(int i=0;i<10;i++)
		{
			Mon_DamageBox[i] = new MYRECT();
			Mon_DamageBox[i].left = 0;
			Mon_DamageBox[i].right = 0;
			Mon_DamageBox[i].top = 0;
			Mon_DamageBox[i].bottom = 0;
		}

		MyInt Total_Check_DamageBox_Num = new MyInt();
		
		// Only type 1001 has several damage boxes. Any other type returns false. The helper fills
		// up to 10 boxes and sets how many to check.
		if(m_MapMonsterInfo[MapMonIndex].Type == 1001)
		{
			Get_Monster_J_1_Multi_DamageBox(MapMonIndex,Mon_DamageBox,Total_Check_DamageBox_Num);
			
			for(int i=0;i<Total_Check_DamageBox_Num.val;i++)
			{
				if(Check_Collision(Mon_DamageBox[i],Army_DamageBox) == true)
				{
					bCollision =	true;	
					break;
				}
			}
		}
		
		return bCollision;
	}

    /*
     * Fills Mon_DamageBox with the hit boxes of the map monster for its current state
     * and animation frame, and stores the number of boxes in Total_Check_DamageBox_Num.
     * Dead, hidden or closed monsters (states 8 and 9) get no boxes.
     */
    void Get_Monster_J_1_Multi_DamageBox(int Mon_Linker_index,MYRECT Mon_DamageBox[], MyInt Total_Check_DamageBox_Num)
    {
        // j is both the next slot to fill and the final box count. It reaches 6 at most (state 3,
        // frame 2). Mon_DamageBox must therefore hold at least six MYRECT objects that already
        // exist, because this method only sets their fields and never creates them.
        int j=0;
        // This return leaves Total_Check_DamageBox_Num.val unchanged, so the caller sees whatever
        // value it held before. The same is true for any state not handled below, such as 5, 6 or
        // 10, where the method falls off the end without writing anything.
        if(m_MapMonsterInfo[Mon_Linker_index].NowHp <= 0 || m_MapMonsterInfo[Mon_Linker_index].nY <= 5 || m_MapMonsterInfo[Mon_Linker_index].getState() == Def.MON_ICE_FLOWER || m_MapMonsterInfo[Mon_Linker_index].getState() == Def.MON_ICE_BLOCK) return;

        if(m_MapMonsterInfo[Mon_Linker_index].getState() ==Def.MON_STANDBY)
        {
            int AttackInterval=100;
            // Integer division gives one frame per 100 units of AniTime. For example, 250 gives
            // frame 2, and 470 gives 4, which is clamped to 3. Java truncates toward zero, so -1
            // to -99 already give 0, and lower values are clamped to 0.
            int AniNum=m_MapMonsterInfo[Mon_Linker_index].AniTime/AttackInterval;

            if(AniNum<0){ AniNum=0;}
            else if(AniNum>=4){ AniNum=3;}

            if(AniNum==0){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+3;
                // Every box is built the same way: right = left + width and top = bottom - height,
                // so top is numerically smaller than bottom. Example with nX 100 and nY 300 in
                // frame 0: the first box has left 96, right 218, bottom 126 and top 73.
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+122;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-174;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+3;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+132;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-57;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-117;	j++;
            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+3;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+93;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-13;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-44;	j++;
            }
            else if(AniNum==1){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+116;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-172;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-50;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+129;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-57;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-115;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+90;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-8;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;
            }
            else if(AniNum==2){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+8;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+113;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-178;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+8;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+125;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-54;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-124;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+8;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+90;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-7;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;	j++;
            }
            else if(AniNum==3){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+6;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+115;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-174;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-50;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+6;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+128;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-56;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-118;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7+6;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+89;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-8;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-48;	j++;
            }
            // Only the first val entries of Mon_DamageBox hold boxes for this call, and later
            // entries keep earlier contents. State 1 always reports 3.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==Def.MON_MOVING || m_MapMonsterInfo[Mon_Linker_index].getState() ==Def.MON_FORCE_MOVING )
        {
            int AttackInterval=100;
            // This uses the same 100-per-frame rule, but with six frames. States 2 and 7 share
            // these boxes. For example, 530 gives frame 5, and 800 gives 8, which is clamped to 5.
            int AniNum=m_MapMonsterInfo[Mon_Linker_index].AniTime/AttackInterval;

            if(AniNum<0){ AniNum=0;}
            else if(AniNum>=6){ AniNum=5;}

            if(AniNum==0){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+106;
                // The +29 is a base shift shared by every box in states 2 and 7, so this bottom is
                // nY-173. With nY 300 that gives bottom 127 and top 79.
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-202;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-48;	j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+136;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-83;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-119;j++;
            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+84;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-34;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;
            }
            else if(AniNum==1){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+109;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-207;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+134;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-83;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-124;j++;
            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+89;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-34;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;
            }
            else if(AniNum==2){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+42;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+44;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-252;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-32;	j++;
            //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+23;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+84;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-206;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-46;j++;

            //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+132;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-88;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-118;j++;
                // Frame 2 of states 2 and 7 adds a fourth box here, so this frame reports 4 boxes
                // instead of 3.
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+5;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+85;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-20;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-68;j++;
            }
            else if(AniNum==3){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+110;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-202;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+134;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-79;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-123;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+22;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+65;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-9;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-70;	j++;
            }
            else if(AniNum==4){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+108;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-204;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+133;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-85;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-119;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+87;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-37;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-48;	j++;
            }
            else if(AniNum==5){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+110;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-201;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-51;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+135;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-85;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-116;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+85;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+29-35;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-50;	j++;
            }
            // States 2 and 7 report 3, or 4 in frame 2.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==Def.MON_ATTACK )
        {
            MyInt Total_AniSpeed = new MyInt();
            // Type splits into hundreds and units. For example, Type 305 gives MonsterNum 5 and
            // Type 300, and the units are passed as the zero-based index 4. A Type that is an
            // exact multiple of 100 passes -1.
            int MonsterNum=m_MapMonsterInfo[Mon_Linker_index].Type%100;
            int Type=m_MapMonsterInfo[Mon_Linker_index].Type-MonsterNum;
            // In this state the frame comes from Get_Mon_Attack_AniNum, not from AniTime.
            // Total_AniSpeed is handed over but not read again in this method.
            int AniNum=Get_Mon_Attack_AniNum(Mon_Linker_index,Type,MonsterNum-1,Total_AniSpeed);

            // Values at or below 0 map to frame 0, and values at or above 6 map to frame 5. Frames
            // 3 and 4 share one set of boxes below.
            if(AniNum<=0){ AniNum=0;}
            else if(AniNum>=6){ AniNum=5;}

            if(AniNum==0){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+97;
                // In state 3 the shared base is nX-51 and nY+78. With nX 100 and nY 300 this box
                // has left 97, right 194, bottom 125 and top 78.
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-253;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+129;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-129;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom - 124;
                j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+87;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-84;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -45;	j++;
            }
            else if(AniNum==1){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+49;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+108;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-258;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-49;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+67;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+128;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-145;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-113;j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+67;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+90;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-86;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -59;
                j++;
            }
            else if(AniNum==2){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+50;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+86;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-184;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-131;	j++;
                // Frame 2 of state 3 writes six boxes, the most of any branch. This branch sets
                // the minimum length of Mon_DamageBox.
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+136;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+26;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-291;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-47;	j++;
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+136;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+74;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-184;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom - 107;
                j++;


                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+90;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+82;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-96;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-88;j++;
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+183;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+28;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-161;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -23;
                j++;
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+211;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+32;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-133;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom -35;
                j++;
            }
            else if(AniNum==3 || AniNum==4){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+116;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-255;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-56;j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+48;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+132;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-140;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-115;j++;


                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+30;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+85;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-68;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-72;j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+130;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+52;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-128;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-12;
                j++;

                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+169;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+67;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-111;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-17;
                j++;

            }
            else if(AniNum == 5){
                //칼날 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+50;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+114;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-252;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-55;	j++;

                //몸 통
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+50;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+129;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-127;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-125;	j++;

                //다리 공격범위
                Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-51+30;
                Mon_DamageBox[j].right = Mon_DamageBox[j].left+118;
                Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+78-67;
                Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-60;	j++;
            }
            // State 3 reports 3 boxes in frames 0, 1 and 5, 6 boxes in frame 2, and 5 boxes in
            // frames 3 and 4.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==Def.MON_BEATEN )
        {
            // State 4 ignores animation time and always gives three side-by-side columns. Their
            // widths are 79, 27 and 26, and they start at nX-4, nX+75 and nX+102. They touch each
            // other and span 132 units in total. Their bottoms are nY-6, nY-25 and nY-54. The
            // first two tops are both nY-222, and the third top is nY-175.
            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+79;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+16-22;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-216;	j++;

            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+79;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+27;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+16-41;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-197;	j++;

            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-4+106;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+26;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY+16-70;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-121;	j++;

            // State 4 always reports 3.
            Total_Check_DamageBox_Num.val = j;
            return;
        }
        else if(m_MapMonsterInfo[Mon_Linker_index].getState() ==Def.MON_SPECIAL_ATTACK )
        {
            // State 11 also has no frames and always gives two boxes. The upper box runs from
            // nY-119 down to nY-58, and the lower box runs from nY-58 down to nY-5, so the two
            // meet at nY-58.
            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+133;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-1-57;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-61;	j++;

            Mon_DamageBox[j].left = m_MapMonsterInfo[Mon_Linker_index].nX-7;
            Mon_DamageBox[j].right = Mon_DamageBox[j].left+95;
            Mon_DamageBox[j].bottom = m_MapMonsterInfo[Mon_Linker_index].nY-1-4;
            Mon_DamageBox[j].top = Mon_DamageBox[j].bottom-53;	j++;

            // State 11 always reports 2.
            Total_Check_DamageBox_Num.val = j;
            return;
        }

    } 


	void Set_GreenBomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			// A slot is free while both coordinates are 0, so an effect placed exactly at (0,0)
			// would be reused. When all 100 slots are busy, the effect is dropped.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 1;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}		
	}



	void Get_Mon_3_2_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;

		if(m_MonBulletInfo[Index].IsGuardianTaget == 0)
		{
			// 0.34906, 0.69812 and 1.04718 are 20, 40 and 60 degrees in radians. A floor outside
			// 0..2 leaves radian at 0 unless the short-range rule below replaces it.
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0)
				radian = 0.34906;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1)
				radian = 0.69812;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2)
				radian = 1.04718;


			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				// Measures to the army's left side on floor 0 of the attacked block, whatever
				// floor is being attacked.
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);

				if(nY > 0)
				{
					TargetArmy_BlockNum = nY - Mon_nY;
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			// This writes back to the monster. A target closer than 70 can no longer be aimed at
			// floor 2 or higher, so later shots also use floor 0.
			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			// Floors 0, 1 and 2 give target heights 40, 110 and 180.
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				// The shot aims past the guardian only when the monster is more than 10 units
				// short of the guardian's left side. It then adds 50 plus MyRand()%50 to the
				// distance.
				if(  ( (m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = nY - Mon_nY;
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			// Guardian shots aim at a height of 90 plus MyRand()%30, at 40 degrees.
			TargetArmy_Floor = 90 + (MyRand()%30);

			radian = 0.69812;
		}

		// The distance is never below 30. At 50 or less the shot is flattened to 20 degrees at
		// floor 0, and the monster's stored floor is reset as well.
		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		// launch speed that carries the bullet over the distance with the given height offset
		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			// V0 squared is 0.98·L² over (cos²θ·∓2·0.98·height + sin2θ·0.98·L). The speed is real
			// only while this denominator stays positive, and that fails once the height offset
			// grows too large for the distance at the chosen angle. Example: radian 0.34906,
			// length 30 and Target_X 0 give 882 / 18.9 ≈ 46.7, so V0 ≈ 6.83.
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}

		// For the example speed of 6.83 at 20 degrees, Fx ≈ 6.42 and Fy ≈ 2.34.
		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}



	void Set_PumpkinBomb_Impact_Effect(int BulletIndex, int Attack_Army_BlockNum, int Attack_Army_Floor)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 2;
			m_Beaten_EffectInfo[index].AniTime = 0;


			if(Attack_Army_BlockNum >= 0 && Attack_Army_Floor  >= 0)
			{
				// The army's HP bar is shown only when an effect slot was found and both indices
				// are non-negative.
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
			}
		}	
	}


	void Get_Mon_8_2_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;
		// This is a fixed 60-degree lob unless the short-range rule flattens it.
		radian = 1.04718;

		if(m_MonBulletInfo[Index].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);

				if(nY > 0)
				{
					// Aims 100 units past the left side of the army on the attacked block and
					// floor.
					TargetArmy_BlockNum = nY + 30 + 70 - Mon_nY;
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				if(  ( (m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = nY - Mon_nY;
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			// Guardian shots aim at a fixed height of 50.
			TargetArmy_Floor = 50;
		}

		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}

	
	void Get_Mon_5_2_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;


		Mon_nY = m_MonBulletInfo[Index].Start_Y;
		radian = 1.04718;


		if(m_MonBulletInfo[Index].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)
			{
				// The target is the block centre (block*70+35), measured from the bullet's start.
				// From block 18 on, it aims one block further. Block 4 with Start_Y 100 gives 215.
				TargetArmy_BlockNum = ((m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum + 1)*70) + 35 - Mon_nY;
			}
			else
			{
				TargetArmy_BlockNum = (m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum*70) + 35 - Mon_nY;
			}
		}
		else
		{
			TargetArmy_BlockNum = ((m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum + 1)*70) + 35 - Mon_nY;
		}
		TargetArmy_Floor = 0;


		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}


	void Check_Army_Stun_By_Monster(int MonsterType, int MonsterNum, int Army_BlockNum, int Army_Floor)
	{
		BASIC_MON_INFO TempMonInfo[];
		int temp_prob = 0;

		TempMonInfo = Get_Basic_MonInfo_Address(MonsterType); 
		// A monster type with no info gets no stun.
		if(TempMonInfo == null)return;

		if(TempMonInfo[MonsterNum].Army_StunTime <= 0)	
			return;

		// Army_StunProb works as a percent chance: the stun fires only when the roll is below it.
		temp_prob = MyRand()%100;
		if(temp_prob >= TempMonInfo[MonsterNum].Army_StunProb ) // 스턴 효과 발동 안되는 경우
			return;
			
	
		// Armies with Tier or NowHp at 0 or below are never stunned.
		if(m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier <= 0 || m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp <= 0)
			return;

		// An army that is already stunned keeps its remaining time. A new stun neither restarts
		// nor extends it.
		if(m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Mon_StunTime <= 0)
		{
			m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Mon_StunTime = TempMonInfo[MonsterNum].Army_StunTime;
		}
	}


	void Check_Army_Stun_By_Monster_Bullet(int BulletIndex, int Army_BlockNum, int Army_Floor)
	{
		int monNumber = 0, MonsterType = 0;
		
		// Bullet Type holds the monster type in the hundreds and a 1-based number in the last two
		// digits. For example, 305 gives MonsterType 300 and array index 4.
		monNumber = m_MonBulletInfo[BulletIndex].Type%100;
		MonsterType = m_MonBulletInfo[BulletIndex].Type - monNumber;
		monNumber--;	

		Check_Army_Stun_By_Monster(MonsterType, monNumber, Army_BlockNum, Army_Floor);
	}

	
	boolean Check_Boss_Monster_Block(int BlockNum)
	{
		int i;
		int StartNum = 0, EndNum = 0;

		for(i=0; i<50; i++)
		{
			if(m_MapMonsterInfo[i].Type == 1001)
			{
				// A boss at nY covers blocks (nY-250)/70 through (nY+15)/70, using integer
				// division. nY 500 gives blocks 3 to 7. Only the first 50 monster slots are
				// searched.
				StartNum = (m_MapMonsterInfo[i].nY - 250)/70;
				EndNum = (m_MapMonsterInfo[i].nY + 15)/70;


				if(BlockNum >= StartNum && BlockNum <= EndNum)
					return true;
			}
		}

		return false;
	}


	void Set_Missile_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 3;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}		
	}


	/**
	 * Targeting is the same as in Get_Mon_3_2_Bullet_Fx_Fy.
	 */
	void Get_Mon_3_3_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;

		if(m_MonBulletInfo[Index].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0)
				radian = 0.34906;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1)
				radian = 0.69812;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2)
				radian = 1.04718;


			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);

				if(nY > 0)
				{
					TargetArmy_BlockNum = nY - Mon_nY;
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				if(  ( (m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = nY - Mon_nY;
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			TargetArmy_Floor = 90 + (MyRand()%30);

			radian = 0.69812;
		}

		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}



	void Set_BeadBomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 4;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}



	void Get_Mon_8_3_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;
		radian = 1.04718;

		if(m_MonBulletInfo[Index].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);

				if(nY > 0)
				{
					// Aims 50 units past the left side of the army on the attacked block and
					// floor.
					TargetArmy_BlockNum = nY + 50 - Mon_nY;
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				if(  ( (m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = nY - Mon_nY;
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			TargetArmy_Floor = 50;
		}

		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = Def.ACCELERATE_G*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*Def.ACCELERATE_G*Target_X + MySin(2.0*radian)*Def.ACCELERATE_G*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}



	void Set_Witch_Bomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 5;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}



	void Add_Mon_Special_Liquid_Bullet_Info(int MapMonIndex)
	{
		int i;

		for(i=0; i<100; i++)
		{			
			// Takes the first slot whose Type is 0. When all 100 slots are taken, i ends at 100
			// and nothing is added.
			if(m_MonBulletInfo[i].Type == 0)
				break;
		}
		if(i >= 0 && i < 100)
		{
			m_MonBulletInfo[i].Type = m_MapMonsterInfo[MapMonIndex].Type;
			m_MonBulletInfo[i].IsHit = 0;


			if(m_MapMonsterInfo[MapMonIndex].Type == 1001)
			{				
				// The bullet starts offset from the boss position by +71 in X and -111 in Y.
				m_MonBulletInfo[i].Start_X = m_MapMonsterInfo[MapMonIndex].nX - 7 + 78;
				m_MonBulletInfo[i].Start_Y = m_MapMonsterInfo[MapMonIndex].nY - 1 - 110;
			
				m_MonBulletInfo[i].nX = m_MonBulletInfo[i].Start_X;
				m_MonBulletInfo[i].nY = m_MonBulletInfo[i].Start_Y;
				// Power comes from MyRand()%3+1, Fx from MyRand()%5+3, and Fy from MyRand()%3+1,
				// with the Fy sign flipped in about half the rolls.
				m_MonBulletInfo[i].Attack_Power = MyRand()%3 +1;
				m_MonBulletInfo[i].AniTime = 0;
				m_MonBulletInfo[i].TotalTime = 0;
				m_MonBulletInfo[i].Angle = 0;

				m_MonBulletInfo[i].IsFireAttack = 0;				
				
				m_MonBulletInfo[i].Fx = MyRand()%5 + 3;
				m_MonBulletInfo[i].Fy = MyRand()%3 +1;
				if(MyRand()%100 < 50)
					m_MonBulletInfo[i].Fy *= -1.0;
				
				
				// Every liquid shot adds 5000 to the boss's Safety_Time.
				m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;			

			}
		}
	}

	void Set_Liquid_Bomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 6;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}


	void Set_Army_Frog_Change_Effect(int BlockNum, int Floor)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			// Places the effect at the centre of the army cell, using the 113 base and 70-unit
			// cells. Floor 1 and BlockNum 2 give (218, 175).
			m_Beaten_EffectInfo[index].nX = (113 + (Floor*70) + 35);
			m_Beaten_EffectInfo[index].nY = (BlockNum*70) + 35;
			// Uses effect type 6, the same type as the liquid bomb.
			m_Beaten_EffectInfo[index].Type = 6;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}
	
	MYRECT Get_Army_Frog_Standby_DamageBox(int BlockNum,int Floor){
		MYRECT Army_DamageBox=new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right =  -5;
		Army_DamageBox.top =  -10;
		Army_DamageBox.bottom =  -5;
		//대기상태
		Army_DamageBox.left = (113)+Floor*70;
		Army_DamageBox.right = Army_DamageBox.left+24;
		//가로그림
		Army_DamageBox.top = 0+BlockNum*70;
		Army_DamageBox.bottom = Army_DamageBox.top+29;
		return Army_DamageBox;
	}
	MYRECT Get_Army_Frog_Jump_DamageBox(int BlockNum,int Floor){
		MYRECT Army_DamageBox=new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right =  -5;
		Army_DamageBox.top =  -10;
		Army_DamageBox.bottom =  -5;
		// AniTime is split into 80-unit frames and clamped to 0..4, so AniTime 250 gives frame 3
		// and anything from 400 up stays on frame 4.
		int AniNum = m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/80;
		if(AniNum < 0)
			AniNum = 0;
		else if(AniNum >= 5)
			AniNum = 4;
		if(AniNum == 0){
			Army_DamageBox.left = (113)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+23;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		else if(AniNum == 1){
			Army_DamageBox.left = (113)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+27;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		else if(AniNum == 2){
			Army_DamageBox.left = (113+3)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+28;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		else if(AniNum == 3){
			Army_DamageBox.left = (113+15)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+26;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 31;
		}
		else if(AniNum == 4){
			Army_DamageBox.left = (113)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+27;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		return Army_DamageBox;
	}
	
	void Init_Infinity_PlayInfo(){
		// MonDeathScore starts at 1 while the other counters start at 0.
		m_InfinityPlayInfo.WaveLoopNum = 0;
		m_InfinityPlayInfo.TotalLoopMonsterNum = 0;
		m_InfinityPlayInfo.PlayScore=0;
		m_InfinityPlayInfo.MonDeathScore=1;
		m_InfinityPlayInfo.OldHighScore = 0;
	}

	//마지막 보스의 패턴정보(테티스 공격)
	void Add_Last_Boss_Mon_Tetis_Bullet_Info(int MapMonIndex){
		int i;
		// The first slot with Type 0 is free. If all 100 are in use, i ends at 100 and no bullet
		// is added.
		for(i = 0;i < 100;i++)
			if(m_MonBulletInfo[i].Type == 0)
				break;
		if(i < 0 || i >= 100)
			return;
		// Copying the monster Type makes Type non-zero, which marks the slot as taken for the next
		// search.
		m_MonBulletInfo[i].Type = m_MapMonsterInfo[MapMonIndex].Type;
		m_MonBulletInfo[i].IsHit = 0;
		m_MonBulletInfo[i].Start_X = m_MapMonsterInfo[MapMonIndex].nX;
		m_MonBulletInfo[i].Start_Y = m_MapMonsterInfo[MapMonIndex].nY+10;
		m_MonBulletInfo[i].nX = m_MonBulletInfo[i].Start_X;
		m_MonBulletInfo[i].nY = m_MonBulletInfo[i].Start_Y;
		m_MonBulletInfo[i].AniTime = 0;
		m_MonBulletInfo[i].TotalTime = 0;
		m_MonBulletInfo[i].Angle = 0;
		m_MonBulletInfo[i].Attack_Power = m_MapMonsterInfo[MapMonIndex].AttackPower
				+m_MapMonsterInfo[MapMonIndex].PowerUpSum;
		m_MonBulletInfo[i].Fx = 15;
		m_MonBulletInfo[i].Fy = 0;
		m_MonBulletInfo[i].Angle = 0;
	}
	
	// 빈 슬롯에 테티스 타격 이펙트 추가
	void Set_Army_Beaten_Effect_By_Tetis(int Attack_Army_BlockNum,int Attack_Army_Floor){
		int Army_nY = Get_Block_First_Army_Left_Side(Attack_Army_BlockNum,
				Attack_Army_Floor);
		// A result of 0 is taken as no army in front, so no effect is added.
		if(Army_nY == 0)
			return;
		for(int i = 0;i < 100;i++){
			// A slot is free only when nX and nY are both 0. If none is free, HpShowTime is left
			// unchanged too.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				// Floor 1 with MyRand() % 20 equal to 7 gives 113 + 70 + 7 + 25 = 215.
				m_Beaten_EffectInfo[i].nX = (113) + Attack_Army_Floor*70
						+MyRand() % 20
						+ 25 ;
				m_Beaten_EffectInfo[i].nY = Army_nY;
				m_Beaten_EffectInfo[i].Type = 7;
				m_Beaten_EffectInfo[i].AniTime = 0;
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
		}
	}
	
	
	// 빈 슬롯에 타이탄 타격 이펙트 추가
	void Set_Army_Beaten_Effect_By_Titan(int Attack_Army_BlockNum,int Attack_Army_Floor){
		int Army_nY = Get_Block_First_Army_Left_Side(Attack_Army_BlockNum,
				Attack_Army_Floor);
		if(Army_nY == 0)
			return;
		for(int i = 0;i < 100;i++){
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				m_Beaten_EffectInfo[i].nX = (113) + Attack_Army_Floor*70 + MyRand() % 20
						+ 25;
				m_Beaten_EffectInfo[i].nY = Army_nY;
				m_Beaten_EffectInfo[i].Type = 8;
				m_Beaten_EffectInfo[i].AniTime = 0;
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
		}
	}
	
	// 맵 물기둥 정보 초기화
	void Init_Column_of_Water_Info_InMap() {
		m_WaterInfo.Total_ColumnNum = 0;
		for (int i = 0; i < 20; i++) {
			m_WaterInfo.WaterBlock[i].Block = 0;
			m_WaterInfo.WaterBlock[i].Floor = 0;
			m_WaterInfo.WaterBlock[i].Type = 0;
			m_WaterInfo.WaterBlock[i].AttackPower = 0;
            m_WaterInfo.WaterBlock[i].AniTime = 0;
		}
	}

	// Add 기둥 info
	void Add_Mon_Special_Column_Of_Water_Attack_Info(int MapMonIndex) {
		int AttackBlock = -1;
		int FirstBlock = -1;
		int EndBlock = -1;
		int CheckBlockNum = 5;

		// At most 20 columns can be active, matching the size of WaterBlock.
		if(m_WaterInfo.Total_ColumnNum >= 20)
			return;
		// nY is turned into a block index of 70 per block, so nY 300 gives block 4.
		int MonBlock = m_MapMonsterInfo[MapMonIndex].nY/70;
		int i;
		// The window starts at the first block at or below the monster that holds army units and
		// spans CheckBlockNum blocks. It is cut at 19, so FirstBlock 16 gives EndBlock 19 and
		// CheckBlockNum 3.
		for(i = MonBlock;i < 18;i++){
			if(m_BlockInfo[i].Total_Army_Num <= 0)
				continue;
			FirstBlock = i;
			EndBlock = i+CheckBlockNum;
			if(EndBlock > 18){
				EndBlock = 19;
				CheckBlockNum = EndBlock-FirstBlock;
			}
			break;
		}
		// With no army from the monster's block on there is no window, and no column.
		if(FirstBlock < 0)
			return;
		
		// The block with the most living units whose UpgradeNum is 1 is chosen. A tie replaces the
		// pick with a 50% chance, including ties at 0.
		int UnUpgradeNum = 0;
		int MaxUnUpgradeNum = 0;
		for (i = FirstBlock; i < EndBlock; i++) {
			UnUpgradeNum = 0;
			for (int j = 0; j < 3; j++) {
				if (m_BlockInfo[i].MapArmy[j].Tier > 0
						&& m_BlockInfo[i].MapArmy[j].NowHp > 0
						&& m_BlockInfo[i].MapArmy[j].UpgradeNum == 1) {
					UnUpgradeNum++;
				}
			}
			if (UnUpgradeNum > MaxUnUpgradeNum) {
				MaxUnUpgradeNum = UnUpgradeNum;
				AttackBlock = i;
			}
			else if (UnUpgradeNum == MaxUnUpgradeNum) {
				if (MyRand() % 100 < 50) {
					AttackBlock = i;
				}
			}
		}
		if(AttackBlock < 0)
			AttackBlock = FirstBlock+MyRand()%CheckBlockNum;
		
		// A new column starts at Floor 0 and grows one floor for each hit.
		for(i = 0;i < 20;i++){
			if(m_WaterInfo.WaterBlock[i].Type == 0){
				m_WaterInfo.WaterBlock[i].Block = AttackBlock;
				m_WaterInfo.WaterBlock[i].Floor = 0;
				m_WaterInfo.WaterBlock[i].Type = 1;
				m_WaterInfo.WaterBlock[i].AniTime = 0;
				m_WaterInfo.WaterBlock[i].AttackPower = m_MapMonsterInfo[MapMonIndex].AttackPower
				+m_MapMonsterInfo[MapMonIndex].PowerUpSum;
				m_WaterInfo.Total_ColumnNum++;
				break;
			}
		}
	}

	// 물기둥으로 데미지 주기
	void Check_Column_Of_Water_Attack_Floor(int WaterIndex) {
		int BlockNum = m_WaterInfo.WaterBlock[WaterIndex].Block;
		//효과 표시
		m_WaterInfo.WaterBlock[WaterIndex].Type = 2;
        m_WaterInfo.WaterBlock[WaterIndex].AniTime = 7000;
		// 공격할 아군 없음
		if(m_BlockInfo[BlockNum].Total_Army_Num == 0){
			// With no army, Floor 3 makes the column cover all three floors, which also widens the
			// guardian box below.
			if(BlockNum < 18)
				m_WaterInfo.WaterBlock[WaterIndex].Floor = 3;
		}
		else{
			for (int Floor = 0;Floor < 3;Floor++) {
				if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0
						&& m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0) {
					// 데미지 주기.
					Decrease_Army_Hp(BlockNum, Floor,m_WaterInfo.WaterBlock[WaterIndex].AttackPower);
                    // Damage is dealt before the shield check. A shield stops the column at that
                    // floor, and Floor is not advanced past it.
                    if(m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime > 0){
                        m_WaterInfo.WaterBlock[WaterIndex].Floor = Floor;
                        m_WaterInfo.WaterBlock[WaterIndex].AniTime = 500;
                        break;
                    }
					else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1){
                        m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = 0;
                        m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum = 0;
					}
					else{
                        m_WaterInfo.WaterBlock[WaterIndex].AniTime = 500;
                        // 타격 이펙트
                        Set_Army_Beaten_Effect_By_Tetis(BlockNum,Floor);
                        // A unit in State 3 is moved to State 6 with its animation restarted.
                        if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY){
                            m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_BEATEN;
                            m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
                        }
					}
					//다음공격시 다음 floor로 진행
					m_WaterInfo.WaterBlock[WaterIndex].Floor = Floor+1;
				}
			}
		}
		// 물기둥 범위에 가디언이 있으면 가디언도 공격
		if(mGuardianInfoAry[mGuardianNo].IsGet == 1
			&& mGuardianInfoAry[mGuardianNo].State != Def.GUARDIAN_HIDE
			){
			MYRECT Weapon_DamageBox=new MYRECT();
			Weapon_DamageBox.memset(0);
			Weapon_DamageBox.left = (113);
			// The guardian box width follows the floors the column reached. Floor 2 gives
			// 113..253, and Floor 0 gives an empty width.
			Weapon_DamageBox.right = Weapon_DamageBox.left+m_WaterInfo.WaterBlock[WaterIndex].Floor*70;
			Weapon_DamageBox.top = BlockNum*70;
			Weapon_DamageBox.bottom = Weapon_DamageBox.top+70;
			if(Check_Multi_Guardian_DamageBox(Weapon_DamageBox) == true){
				//물기둥 공격력만큼 가디언 HP 감소
				Decrease_Guardian_Hp(m_WaterInfo.WaterBlock[WaterIndex].AttackPower);
			}
		}
	}

	// 유령 물기둥 처리
	boolean Check_Ghost_Column_Of_Water(int BlockNum,int Floor,int SelectedArmyTier,int SelectedArmyNum){
		boolean isGhost = false;
		for (int i = 0; i < 20; i++) {
			if(m_WaterInfo.WaterBlock[i].Type > 0){
				// Unit 5 of tier 1 or 3 also matches a column whose Block is one greater than
				// BlockNum. A column counts for this floor when it reached Floor or beyond.
				if(SelectedArmyTier == 1 || SelectedArmyTier == 3){
					//티어 1, 3의 5번 아군은 아래 블록도 함께 검사
					if(SelectedArmyNum == 5){
						if((m_WaterInfo.WaterBlock[i].Block == BlockNum || m_WaterInfo.WaterBlock[i].Block-1 == BlockNum)
								&& m_WaterInfo.WaterBlock[i].Floor >= Floor){
							isGhost = true;
						}
					}
					else if(m_WaterInfo.WaterBlock[i].Block == BlockNum && m_WaterInfo.WaterBlock[i].Floor >= Floor){
						isGhost = true;
					}
				}
				else if(m_WaterInfo.WaterBlock[i].Block == BlockNum && m_WaterInfo.WaterBlock[i].Floor >= Floor){
					isGhost = true;
				}
			}
		}
		return isGhost;
	}
	
	
	// Add
	void Add_Mon_Special_Wave_Attack_Info(int MapMonIndex) {
		int i;
		for(i = 0;i < 100;i++)
			if(m_MonBulletInfo[i].Type == 0)
				break;
		if(i < 0 || i >= 100)
			return;
		m_MonBulletInfo[i].Type = m_MapMonsterInfo[MapMonIndex].Type;
		m_MonBulletInfo[i].IsHit = 0;
		m_MonBulletInfo[i].Start_X = m_MapMonsterInfo[MapMonIndex].nX;
		m_MonBulletInfo[i].Start_Y = m_MapMonsterInfo[MapMonIndex].nY+10;
		m_MonBulletInfo[i].nX = m_MonBulletInfo[i].Start_X;
		m_MonBulletInfo[i].nY = m_MonBulletInfo[i].Start_Y;
		m_MonBulletInfo[i].AniTime = 0;
		m_MonBulletInfo[i].TotalTime = 0;
		m_MonBulletInfo[i].Angle = 0;
		m_MonBulletInfo[i].Attack_Power = m_MapMonsterInfo[MapMonIndex].AttackPower
				+m_MapMonsterInfo[MapMonIndex].PowerUpSum;
		m_MonBulletInfo[i].Fx = 15;
		m_MonBulletInfo[i].Fy = 0;
		m_MonBulletInfo[i].Angle = 0;
	}
	
	/**
	 * Each call moves every bullet with Tier > 0 and TotalTime 0 by 10 per axis toward the
	 * monster's nX+150, nY-130.
	 */
	void Check_Pull_Army_Bullet(int MapMonIndex) {
		for (int i = 0; i < 100; i++) {
			if(m_ArmyBulletInfo[i].Tier <= 0)
				continue;
			//term time 후에 끌어당김 모션 보여줌.
			if(m_ArmyBulletInfo[i].TotalTime != 0)
				continue;
			//2번 가디언일 때 목표 위치 고정
			if(mGuardianNo == 2){
				m_ArmyBulletInfo[i].mTargetPos.set(323,10);
			}
			if(m_MapMonsterInfo[MapMonIndex].nX + 150 < m_ArmyBulletInfo[i].nX){
				m_ArmyBulletInfo[i].nX-=10;
				if(m_MapMonsterInfo[MapMonIndex].nX + 150 > m_ArmyBulletInfo[i].nX)
					m_ArmyBulletInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 150;
			}
			else{
				m_ArmyBulletInfo[i].nX+=10;
				if(m_MapMonsterInfo[MapMonIndex].nX + 150 < m_ArmyBulletInfo[i].nX)
					m_ArmyBulletInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 140;
			}
			if(m_MapMonsterInfo[MapMonIndex].nY - 130 < m_ArmyBulletInfo[i].nY){
				m_ArmyBulletInfo[i].nY-=10;
				if(m_MapMonsterInfo[MapMonIndex].nY - 130 > m_ArmyBulletInfo[i].nY)
					m_ArmyBulletInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 130;
			}
			else{
				if(m_ArmyBulletInfo[i].Tier == 99){
					// Tier 99 bullets first close 4/5 of the vertical gap. A gap of 50 gives 40,
					// and the 10 step then lands on the target after the clamp.
					int delta = (int) ((m_MapMonsterInfo[MapMonIndex].nY - 130 - m_ArmyBulletInfo[i].nY) * 4/5);
					if(delta > 0)
						m_ArmyBulletInfo[i].nY += delta;
				}
				m_ArmyBulletInfo[i].nY+=10;
				if(m_MapMonsterInfo[MapMonIndex].nY - 130 < m_ArmyBulletInfo[i].nY)
					m_ArmyBulletInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 130;
			}
			
			//충돌 체크
			if(m_ArmyBulletInfo[i].nX >= (m_MapMonsterInfo[MapMonIndex].nX - 8) + 128
					&& m_ArmyBulletInfo[i].nX <= (m_MapMonsterInfo[MapMonIndex].nX - 8) + 177
					&& m_ArmyBulletInfo[i].nY <= (m_MapMonsterInfo[MapMonIndex].nY + 11) - 98
					&& m_ArmyBulletInfo[i].nY >= (m_MapMonsterInfo[MapMonIndex].nY + 11) - 154){
				// The bullet is cleared once inside the monster box, x from nX+120 to nX+169 and y
				// from nY-143 to nY-87.
				m_ArmyBulletInfo[i].memset(0);
			}
		}
	}
	
	
	
	//인피니티 모드 정보 읽기
	boolean Load_InfinityMode_Practicable_Info() {
		// 정보 초기화
		Init_InfinityMode_Info();

		FileInputStream fis = null;
		try {
			// The method returns true when there is no file or a read fails, leaving default info,
			// and false after a full load.
			fis = mContext.openFileInput("im_gp_if.dat");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return true;
		}
		// The read order must match the writer: one int, six Tier/ArmyNum int pairs, ten ints,
		// then three longs.
		DataInputStream dis = new DataInputStream(fis);
		// 순서대로 읽어온다
		try {
			// 인피니티 모드 진입가능유무
			m_InfinityModeInfo.IsPracticable = dis.readInt();
			// 사용중인 아군 정보
			for(int i = 0;i < 6;i++){
				m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier = dis.readInt();
				m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = dis.readInt();
			}
			m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = dis.readInt();
			// 최고 점수 정보
			for(int i = 0;i < 3;i++){
				m_InfinityModeInfo.HighScore[i] = dis.readLong();
			}
			// 파일 닫기
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
			try { dis.close(); } catch (IOException e2) { }
			// Resetting here drops any fields already read before the failure.
			Init_InfinityMode_Info();
			return true;
		}
		
		// 로컬데이터로 저장되있던 기록을 랭크 데이터로 옮긴다.
		if(mRankData.getHighScoreOfInfiniteMode() == 0 && m_InfinityModeInfo.HighScore[1] > 0) {
			mRankData.addInfiniteModeRecord(-1, m_InfinityModeInfo.HighScore[1]);
		}
		
		// A successful load always leaves IsPracticable at 0, whatever value was read.
		m_InfinityModeInfo.IsPracticable = 0;
		return false;
	}

	/**
	 * Holds block, army, monster and infinity-mode state. The methods below read it to place units and
	 * to write the infinity-mode save file.
	 */






	// 최초, 무한모드를 연습했는지 안 했는지에 대하여 파일로 저장한다.
	boolean Save_InfinityMode_Practicable_Info()
	{
		// The return value is true on failure and false on success, so callers must treat true as
		// the error case.
		boolean abort = false;

		// 최초의 무한모드 연습 정보
		m_InfinityModeInfo.IsPracticable = 0;



		// 저장 파일을 연다.
		int i;
		FileOutputStream out;

		try
		{
			// MODE_PRIVATE replaces any earlier file of this name instead of appending to it.
			out = mContext.openFileOutput("im_gp_if.dat.tmp", Context.MODE_PRIVATE);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			// If the file cannot be opened, nothing is written and the method reports failure.
			return true;
		}


		DataOutputStream outData = new DataOutputStream(out);
		try
		{
			// 무한모드의 최초 경험 유무.
			outData.writeInt(m_InfinityModeInfo.IsPracticable);



			// The selection and touch fields are reset before writing, so the saved file holds
			// these reset values, not the live ones.
			m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = -1;
			m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = -1;			
			
			
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = 1;				
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;				
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = -1;				
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
			


			///////////////////////////////////////////////////////////////
			// 평상시에 사용하던 UIbottomArmyInfo 정보를 저장한다.
			///////////////////////////////////////////////////////////////
			for(i = 0; i < 6; i++)
			{
				// The field order below is the file layout and must match the reader. It is one
				// int flag, 6 pairs of ints, 10 ints, then 3 longs: 4 + 48 + 40 + 24 = 116 bytes.
				outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier);
				outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum);
			}
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime);

			///////////////////////////////////////////////////////////////
			// 기타 정보: 0 값 세 개를 기록한다.
			///////////////////////////////////////////////////////////////
			for(i = 0; i < 3; i++)
			{
				// The three longs are always 0. They still belong to the layout, so removing them
				// shortens the file by 24 bytes.
				outData.writeLong((long)0);				
			}
			
			// Closing the stream flushes it and closes the underlying file stream as well.
			outData.close();
			mContext.getFileStreamPath("im_gp_if.dat.tmp").renameTo(mContext.getFileStreamPath("im_gp_if.dat"));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			try { outData.close(); } catch (IOException e2) { }
			// A write or close error still returns normally, with true to signal failure.
			abort = true;
		}


		////////////////////////////////////////////////////////////////////////

		return abort;
	} 


	





	// 블럭의 첫 유닛의 상태, 업그레이드, 공격 애니메이션에 따른 y 위치를 구한다.
	int Get_Block_First_Army_4_1_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		// The result starts from BlockNum * 70, so each block is 70 pixels tall. For example,
		// block 2 in state 3 with upgrade 1 gives 2 * 70 - 1 = 139. A state other than 3, 4, 5 or
		// 6, or an upgrade outside 1..3 in those branches, returns 0.
		int Army_nY = 0;

		if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
				Army_nY = FirstArmyBlock * 70 - 1;				
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
				Army_nY = FirstArmyBlock * 70 - 6;	
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
				Army_nY = FirstArmyBlock * 70 - 10;				
			}
		}			
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK)
		{
			// Only the frame number is needed here, so no time holder is passed.
			int AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);


			// Floor 0 uses separate offsets for each frame. Floors 1 and 2 share one table, and
			// frames are grouped {0,1,5} and {2,3,4} instead of floor 0's {0,4,5}.
			if(MonFloor == 0)
			{
				if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 80 - 25;
					}
					else if(AniNum == 1)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 60 - 30;
					}
					else if(AniNum == 2)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 70 - 50;
					}		
					else if(AniNum == 3)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 64 - 28;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 82 - 25;
					}
					else if(AniNum == 1)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 60 - 30;
					}
					else if(AniNum == 2)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 70 - 50;
					}		
					else if(AniNum == 3)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 78 - 35;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 89 - 28;
					}
					else if(AniNum == 1)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 38;
					}
					else if(AniNum == 2)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 72 - 48;
					}		
					else if(AniNum == 3)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 85 - 37;
					}
				}								
			}
			else if(MonFloor == 1 || MonFloor == 2)
			{
				if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {


					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 69 + 71 - 3;
					}						
					else if(AniNum == 2 || AniNum == 3 || AniNum == 4)
					{
						Army_nY = FirstArmyBlock * 70 - 69 + 59 - 9;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {

					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 70 + 69 - 3;
					}						
					else if(AniNum == 2 || AniNum == 3 || AniNum == 4)
					{
						Army_nY = FirstArmyBlock * 70 - 70 + 55 - 8;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 77 + 71 - 4;
					}						
					else if(AniNum == 2 || AniNum == 3 || AniNum == 4)
					{
						Army_nY = FirstArmyBlock * 70 - 77 + 60 - 13;
					}			
				}								
			}

			// 공격 가능거리가 55 이상이고, 몬스터와의 거리가 55 이상이면
			// 넘어간 만큼 위치를 보정한다.
			if(m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 55)
			{
				// Tier, ArmyNum and UpgradeNum are used as 1-based indexes, so each must be at
				// least 1 or the lookup goes out of bounds.
				if(Army_nY - m_MapMonsterInfo[MonFloor].nY >= 55)
				{
					// This subtracts the range beyond 55, not the distance. For example, with
					// range 70 the position moves up by 15.
					Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 55;
				}									
			}		

		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
				Army_nY = FirstArmyBlock * 70 - 6;				
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
				Army_nY = FirstArmyBlock * 70 - 9;
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
				Army_nY = FirstArmyBlock * 70 - 15;
			}
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH)
		{
			// State 5 has no per-upgrade offset.
			Army_nY = FirstArmyBlock * 70;
		}




		// 요기서 리턴.
		return Army_nY;
	}




	// 유닛의 데미지 상자를 구한다.
	MYRECT Get_Army_4_1_DamageBox(int BlockNum, int Floor)
	{
		// The box's x comes from Floor and its y from BlockNum, with both steps 70 pixels wide.
		MYRECT Army_DamageBox = new MYRECT();
		MyInt TotalAniTime = new MyInt();

		int AniNum;



		// This default box lies at negative coordinates. It is returned unchanged for state 5, for
		// other unmatched states, and for upgrades outside 1..3.
		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				// For example, with Floor 0, BlockNum 1 and upgrade 1, the box is left 113, right
				// 174, top 139 - 66 = 73, bottom 138.
				Army_DamageBox.left = Floor * 70 + 113 - 2 + 2;
				Army_DamageBox.right = Army_DamageBox.left + 61;
				Army_DamageBox.top = (BlockNum * 70 - 1 + 70) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				// TotalAniTime receives the attack animation time, but only the frame number is
				// used afterwards.
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);


				// On floor 0, frames outside 0..5 leave the default box in place.
				if(Floor == 0) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 65;
						Army_DamageBox.bottom = Army_DamageBox.top + 63;
					}
					else if(AniNum == 1)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 69;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 99;
						Army_DamageBox.bottom = Army_DamageBox.top + 75;
					}
					else if(AniNum == 2)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 68;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 109;
						Army_DamageBox.bottom = Army_DamageBox.top + 76;
					}		
					else if(AniNum == 3)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 70;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 91;
						Army_DamageBox.bottom = Army_DamageBox.top + 79;
					}


				}
				else
				{
					// Every floor other than 0 takes this branch. Any frame not in {0,1,5},
					// including ones outside 0..5, gets the second box.
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 41;
						Army_DamageBox.right = Army_DamageBox.left + 60;

						Army_DamageBox.top = (BlockNum * 70 - 69 + 140) - 69;
						Army_DamageBox.bottom = Army_DamageBox.top + 65;
					}						
					else
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 61;
						Army_DamageBox.right = Army_DamageBox.left + 59;

						Army_DamageBox.top = (BlockNum * 70 - 69 + 140) - 88;
						Army_DamageBox.bottom = Army_DamageBox.top + 81;
					}
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 63;

				Army_DamageBox.top = (BlockNum * 70 - 6 + 78) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;				
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113 - 3 + 2;
				Army_DamageBox.right = Army_DamageBox.left + 68;
				Army_DamageBox.top = (BlockNum * 70 - 6 + 70) - 64;
				Army_DamageBox.bottom = Army_DamageBox.top + 71;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);


				if(Floor == 0) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 138;
						Army_DamageBox.bottom = Army_DamageBox.top + 69;
					}
					else if(AniNum == 1)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 74;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 166;
						Army_DamageBox.bottom = Army_DamageBox.top + 83;
					}
					else if(AniNum == 2)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 74;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 177;
						Army_DamageBox.bottom = Army_DamageBox.top + 84;
					}		
					else if(AniNum == 3)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 74;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 158;
						Army_DamageBox.bottom = Army_DamageBox.top + 82;
					}


				}
				else
				{
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 43;
						Army_DamageBox.right = Army_DamageBox.left + 62;

						Army_DamageBox.top = (BlockNum * 70 - 70 + 140) - 73;
						Army_DamageBox.bottom = Army_DamageBox.top + 72;
					}						
					else
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 60;
						Army_DamageBox.right = Army_DamageBox.left + 63;

						Army_DamageBox.top = (BlockNum * 70 - 70 + 140) - 90;
						Army_DamageBox.bottom = Army_DamageBox.top + 84;
					}

				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 65;

				Army_DamageBox.top = (BlockNum * 70 - 9 + 78) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;				
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113 - 3 + 3;
				Army_DamageBox.right = Army_DamageBox.left + 66;
				Army_DamageBox.top = (BlockNum * 70 - 10 + 12 + 55) - 65;
				Army_DamageBox.bottom = Army_DamageBox.top + 71;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);


				if(Floor == 0) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 151;
						Army_DamageBox.bottom = Army_DamageBox.top + 68;
					}
					else if(AniNum == 1)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 75;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 177;
						Army_DamageBox.bottom = Army_DamageBox.top + 80;
					}
					else if(AniNum == 2)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 75;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 190;
						Army_DamageBox.bottom = Army_DamageBox.top + 80;
					}		
					else if(AniNum == 3)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 75;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 170;
						Army_DamageBox.bottom = Army_DamageBox.top + 80;
					}


				}
				else
				{
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 43;
						Army_DamageBox.right = Army_DamageBox.left + 61;

						Army_DamageBox.top = (BlockNum * 70 - 77 + 145) - 75;
						Army_DamageBox.bottom = Army_DamageBox.top + 70;
					}						
					else
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 61;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 77 + 145) - 99;
						Army_DamageBox.bottom = Army_DamageBox.top + 87;
					}

				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = (-2 + Floor * 70 + 113);
				Army_DamageBox.right = Army_DamageBox.left + 65;

				Army_DamageBox.top = (BlockNum * 70 - 15 + 78) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 67;				
			}
		}


		return Army_DamageBox;
	}

	/**
	 * Holds the block grid, infinity mode info and backup play state, plus geometry helpers. Rows are
	 * 70 units apart: Y comes from the block index times 70, and X from the floor index times 70 plus
	 * 113.
	 */


    /**
     * Returns the draw Y for the army at the given block and floor in the 4_2 layout: block*70
     * shifted by a per-state, per-upgrade offset. Example: State 3, upgrade 2, block 4 gives 280 -
     * 12 = 268.
     */
    int Get_Block_First_Army_4_2_Left_Side(int FirstArmyBlock, int MonFloor) {
        // Army_nY stays 0 when State or UpgradeNum matches no branch. That is the same value State
        // 5 yields for block 0, so a result of 0 does not by itself mean the army was unmatched.
        int Army_nY = 0;
        if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 6;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 12;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK) {
            // AniNum picks one of three Y offsets: 3, 4, or any other value, which falls into the
            // last branch.
            int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                if (Army_Attack_AniNum == 3) {
                    Army_nY = ((FirstArmyBlock * 70) - 54) + 40;
                } else if (Army_Attack_AniNum == 4) {
                    Army_nY = ((FirstArmyBlock * 70) - 54) + 35;
                } else {
                    Army_nY = ((FirstArmyBlock * 70) - 54) + 52;
                }
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                if (Army_Attack_AniNum == 3) {
                    Army_nY = ((FirstArmyBlock * 70) - 57) + 40;
                } else if (Army_Attack_AniNum == 4) {
                    Army_nY = ((FirstArmyBlock * 70) - 57) + 25;
                } else {
                    Army_nY = ((FirstArmyBlock * 70) - 57) + 46;
                }
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                if (Army_Attack_AniNum == 3) {
                    Army_nY = ((FirstArmyBlock * 70) - 52) + 32;
                } else if (Army_Attack_AniNum == 4) {
                    Army_nY = ((FirstArmyBlock * 70) - 52) + 31;
                } else {
                    Army_nY = ((FirstArmyBlock * 70) - 52) + 42;
                }
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 7;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH) {
            Army_nY = FirstArmyBlock * 70;
        }
        return Army_nY;
    }

    /**
     * Builds the hit box for the same army. Each box's top and bottom track the Y from
     * Get_Block_First_Army_4_2_Left_Side, while left and right come from Floor.
     */
    MYRECT Get_Army_4_2_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();
        MyInt TotalAniTime = new MyInt();
        // This fallback box has negative coordinates. It is returned unchanged whenever UpgradeNum
        // is not 1 to 3 or State has no branch. That includes State 5, which the Y method does
        // handle.
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                // X depends only on Floor. Floor 2 gives left 253 and, with width 58, right 311.
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 58;
                // The first offset in each top value repeats the Y base that
                // Get_Block_First_Army_4_2_Left_Side returns for the same state and upgrade (here
                // -6). The second offset is the hit box inset from that base, so change both
                // methods together. Example: BlockNum 3 gives top 210 - 6 + 2 = 206 and bottom
                // 280.
                Army_DamageBox.top = ((BlockNum * 70) - 6) + 2;
                Army_DamageBox.bottom = Army_DamageBox.top + 74;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                // TotalAniTime is a fresh object on each call and is not read afterwards, so only
                // AniNum affects the box.
                int AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (AniNum == 3) {
                    Army_DamageBox.top = ((BlockNum * 70) - 54) + 47;
                    Army_DamageBox.bottom = Army_DamageBox.top + 77;
                } else if (AniNum == 4) {
                    Army_DamageBox.top = ((BlockNum * 70) - 54) + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 89;
                } else {
                    Army_DamageBox.top = ((BlockNum * 70) - 54) + 54;
                    Army_DamageBox.bottom = Army_DamageBox.top + 70;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 52;
                Army_DamageBox.top = ((BlockNum * 70) - 7) + 5;
                Army_DamageBox.bottom = Army_DamageBox.top + 72;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = ((BlockNum * 70) - 12) + 4;
                Army_DamageBox.bottom = Army_DamageBox.top + 81;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 65;
                int AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (AniNum == 3) {
                    Army_DamageBox.top = ((BlockNum * 70) - 57) + 41;
                    Army_DamageBox.bottom = Army_DamageBox.top + 95;
                } else if (AniNum == 4) {
                    Army_DamageBox.top = ((BlockNum * 70) - 57) + 28;
                    Army_DamageBox.bottom = Army_DamageBox.top + 108;
                } else {
                    Army_DamageBox.top = ((BlockNum * 70) - 57) + 52;
                    Army_DamageBox.bottom = Army_DamageBox.top + 84;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 58;
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 1;
                Army_DamageBox.bottom = Army_DamageBox.top + 87;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 62;
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 3;
                Army_DamageBox.bottom = Army_DamageBox.top + 88;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 62;
                int AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (AniNum == 3) {
                    Army_DamageBox.top = ((BlockNum * 70) - 52) + 36;
                    Army_DamageBox.bottom = Army_DamageBox.top + 100;
                } else if (AniNum == 4) {
                    Army_DamageBox.top = ((BlockNum * 70) - 52) + 32;
                    Army_DamageBox.bottom = Army_DamageBox.top + 100;
                } else {
                    Army_DamageBox.top = ((BlockNum * 70) - 52) + 46;
                    Army_DamageBox.bottom = Army_DamageBox.top + 90;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 58;
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 2;
                Army_DamageBox.bottom = Army_DamageBox.top + 90;
            }
        }
        return Army_DamageBox;
    }

    /**
     * Y for the 4_3 layout. State 11 takes the place that State 4 has in the 4_2 method and needs
     * no animation lookup. Upgrades 1 and 2 share offsets except in State 11.
     */
    int Get_Block_First_Army_4_3_Left_Side(int FirstArmyBlock, int MonFloor) {
        int Army_nY = 0;
        if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 4;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 4;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 5;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEFENSE) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 16;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 18;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 20;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        }
        return Army_nY;
    }

    /**
     * Hit box for the 4_3 layout. Its tops start from the same bases as
     * Get_Block_First_Army_4_3_Left_Side, followed by an inset.
     */
    MYRECT Get_Army_4_3_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        // Only UpgradeNum 1 to 3 with States 3, 11 or 6 produce a box. State 5 gets the fallback
        // even though Get_Block_First_Army_4_3_Left_Side gives it a Y.
        if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
                if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                    // In the 4_3 boxes, X is pulled 7 left for State 3 and 5 left for States 11
                    // and 6. Example: Floor 1, upgrade 2, State 3 gives left 176 and right 252.
                    Army_DamageBox.left = ((Floor * 70) + 113) - 7;
                    Army_DamageBox.right = Army_DamageBox.left + 74;
                    Army_DamageBox.top = ((BlockNum * 70) - 4) + 9;
                    Army_DamageBox.bottom = Army_DamageBox.top + 52;
                } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE) {
                    Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                    Army_DamageBox.right = Army_DamageBox.left + 71;
                    Army_DamageBox.top = ((BlockNum * 70) - 16) + 6;
                    Army_DamageBox.bottom = Army_DamageBox.top + 70;
                } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                    Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                    Army_DamageBox.right = Army_DamageBox.left + 76;
                    Army_DamageBox.top = ((BlockNum * 70) - 2) + 9;
                    Army_DamageBox.bottom = Army_DamageBox.top + 55;
                }
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 7;
                Army_DamageBox.right = Army_DamageBox.left + 76;
                Army_DamageBox.top = ((BlockNum * 70) - 4) + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 53;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 73;
                Army_DamageBox.top = ((BlockNum * 70) - 18) + 7;
                Army_DamageBox.bottom = Army_DamageBox.top + 73;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 78;
                Army_DamageBox.top = ((BlockNum * 70) - 2) + 9;
                Army_DamageBox.bottom = Army_DamageBox.top + 57;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 7;
                Army_DamageBox.right = Army_DamageBox.left + 76;
                Army_DamageBox.top = ((BlockNum * 70) - 5) + 12;
                Army_DamageBox.bottom = Army_DamageBox.top + 57;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 73;
                Army_DamageBox.top = ((BlockNum * 70) - 20) + 8;
                Army_DamageBox.bottom = Army_DamageBox.top + 79;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 78;
                // Top works out to BlockNum*70 + 8, below the row start, while the Y method places
                // this army at BlockNum*70 - 11. Example: BlockNum 2 gives top 148 and bottom 205.
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 19;
                Army_DamageBox.bottom = Army_DamageBox.top + 57;
            }
        }
        return Army_DamageBox;
    }

    void Init_InfinityMode_Info() {
        this.m_InfinityModeInfo.IsPracticable = 0;
        // These loops assume HighScore has at least 3 entries and UseArmyInfo has at least 6
        // non-null elements; otherwise they throw.
        for (int i = 0; i < 3; i++) {
            this.m_InfinityModeInfo.HighScore[i] = 0L;
        }
        for (int i = 0; i < 6; i++) {
            this.m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier = 0;
            this.m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = 0;
        }
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
        // These writes override the zeros above. The final values are -1 for SelectedArmy,
        // TouchIndex and Table_TouchIndex, and 1 for the table tier and army number, so keep these
        // lines after the zeroing block.
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = -1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = -1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = 1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = -1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
    }

    /**
     * Restores the backup play state to fresh-game defaults by running each section reset in turn.
     */
    void Init_BackUp_Play_Info() {
        Init_BackUp_GamePlay_Info();
        Init_BackUp_StageRun_Info();
        Init_BackUp_GodSkill_Button_Info();
        Init_BackUp_BottomUI_UuserArmy_Info();
    }

    void Init_BackUp_GamePlay_Info() {
        // Constellation, stage number and difficulty start at 1, while score, grade and wave
        // counters start at 0.
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.Constellation = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.StageNum = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.StageScore = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.Grade = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.LevelOfDifficulty = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveNum = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalWaveNum = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalMonNum = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveTimeRun = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total = 35000;
        // This copies Total, so it must follow the line above. The wave bar starts full at 35000.
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Now = this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total;
        // Skill gauges start empty. Defend needs 110 to fill, Heal and Star need 100.
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Now = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Total = 110;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Now = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Total = 100;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Now = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Total = 100;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.AddStartTime = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.RetentionStar = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.MaxUseArmyNum = 2;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.BosMonNumInMap = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonType = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonAniTime = 0;
        for (int i = 0; i < 3; i++) {
            this.m_BackUpPlayInfo.BackUp_GamePlayInfo.IsUserSkillAvailable[i] = 0;
        }
    }

    void Init_BackUp_StageRun_Info() {
        // This clears 11 stage entries with 3 score slots each. LastRunLevel resets to 1, not 0.
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 3; j++) {
                this.m_BackUpPlayInfo.BackUp_StageRunInfo[i].HighScore[j] = 0;
                this.m_BackUpPlayInfo.BackUp_StageRunInfo[i].RunScore[j] = 0;
            }
            this.m_BackUpPlayInfo.BackUp_StageRunInfo[i].LastRunLevel = 1;
        }
    }

    void Init_BackUp_GodSkill_Button_Info() {
        for (int i = 0; i < 5; i++) {
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.IsAvailable[i] = 0;
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Now[i] = 0.0d;
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
            // The maximum grows with the slot: 100, 200, 300, 400 and 500 for slots 0 to 4.
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Max[i] = (i + 1) * 100;
        }
    }

    /**
     * Zeroes every field of the backup bottom bar, then resets only some live fields. Live
     * UseArmyInfo, AniTime, ShowTime, Table_Arrow_Time and Table_Button_ShowTime keep their
     * current values.
     */
    void Init_BackUp_BottomUI_UuserArmy_Info(){
        // 원주율 노멀모드 백업용 게임 하단 UI
        {
            // Assumes six bottom-bar slots, the same count as the MaxUseArmyNum of 6 set in
            // New_Start_Infinity_Play.
            for( int i=0; i < 6; i++ ){
                m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = 0;
                m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = 0;
            }
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.SelectedArmy	= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.AniTime		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.ShowTime		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.TouchIndex 	= 0;

            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_Tier 		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_ArmyNum 	= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Arrow_Time		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_TouchIndex		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Button_ShowTime	= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime	= 0;

            // 하단 UI와 군대 테이블과 군대 정보 초기화
            m_UIbottomUserArmyInfo.SelectedArmy	= -1;
            // The live bar resets SelectedArmy and TouchIndex to -1, while the backup resets them
            // to 0.
            m_UIbottomUserArmyInfo.TouchIndex	= -1;

            // The live table's tier and army number restart at 1, not 0.
            m_UIbottomUserArmyInfo.Table_Army_Tier = 1;
            m_UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;

            m_UIbottomUserArmyInfo.Table_TouchIndex		 = -1;
            m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
        }
    }

    //---------------------------------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------
    void	New_Start_Infinity_Play(){
        //---------------------------------------------------------------------------------------------------------------
        // 새로 시작 - 원주율 모드
        //---------------------------------------------------------------------------------------------------------------
        m_GamePlayInfo.Constellation = 2;

        // Sets the play state for a fresh start of 원주율 mode.
        m_GamePlayInfo.StageNum		= 6;
        m_GamePlayInfo.StageScore	= 0;
        m_GamePlayInfo.Grade		= 0;

        m_GamePlayInfo.WaveNum	   = 0;
        m_GamePlayInfo.TotalMonNum = 0;	//잡은 몬스터수

        m_GamePlayInfo.WaveTimeRun				= 1;
        m_GamePlayInfo.WaveBar.Total	= 35000;
        // The wave bar starts full, with Now and Total both 35000.
        m_GamePlayInfo.WaveBar.Now	    = m_GamePlayInfo.WaveBar.Total;

        m_GamePlayInfo.TopSkill_Defend.Now = 0;
        m_GamePlayInfo.TopSkill_Defend.Total 	= 100;
        m_GamePlayInfo.TopSkill_Heal.Now = 0;
        m_GamePlayInfo.TopSkill_Heal.Total 	= 100;
        m_GamePlayInfo.TopSkill_Star.Now      = 0;
        m_GamePlayInfo.TopSkill_Star.Total  = 100;

        m_GamePlayInfo.AddStartTime = 0;
        m_GamePlayInfo.RetentionStar = 0;

        // This stays 2 while the three Check_ calls below run, and is raised to 6 further down.
        m_GamePlayInfo.MaxUseArmyNum = 2;

        m_GamePlayInfo.BosMonNumInMap =  0;
        m_GamePlayInfo.CommonType = 0;
        m_GamePlayInfo.CommonAniTime = 0;

        m_GamePlayInfo.LevelOfDifficulty = 2;

        m_nMonDeathNum 	= 0;

        // Marks every entry of the 4x5 table as available before the Check_ calls run. Any change
        // those calls make here is not overwritten afterwards.
        for( int i=0; i<4; i++){
            for( int q=0; q<5; q++){
                m_nArmyIsAvailable[i][q] = 1;
            }
        }
        Check_Red_Scorpion_Army_Use();
        Check_Apple_Cannoneer();
        Check_Black_Turtle_Army_Use();

        // God's Skill Button Info
        for( int i=0; i< 5; i++ ){
            m_GodSkillButtonInfo.IsAvailable[i] = 1;
            m_GodSkillButtonInfo.Skill_Gauge_Now[i] = 0.0;
            m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
            // Each god skill needs a larger gauge: 100, 200, 300, 400 and 500 for slots 0 to 4.
            m_GodSkillButtonInfo.Skill_Gauge_Max[i] = ((i+1)*100);
        }
        for( int i=0; i<3; i++ ){
            m_GamePlayInfo.IsUserSkillAvailable[i] = 1;
        }
        m_GamePlayInfo.TopSkill_Defend.Now = 0;
        m_GamePlayInfo.TopSkill_Defend.Total = 100;
        m_GamePlayInfo.TopSkill_Heal.Now = 0;
        m_GamePlayInfo.TopSkill_Heal.Total = 100;
        m_GamePlayInfo.TopSkill_Star.Now = 0;
        m_GamePlayInfo.TopSkill_Star.Total = 100;

        m_GamePlayInfo.MaxUseArmyNum = 6;				// 게임 플레이 최대 사용 가능 군대 수

        // Copies values field by field from the saved infinity layout, so the live bar and
        // m_InfinityModeInfo remain separate objects.
        for( int i=0; i<6; i++ ){
            m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier;
            m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum;
        }

        // SelectedArmy and TouchIndex come from the saved layout here, rather than being reset to
        // -1 as in Init_BackUp_BottomUI_UuserArmy_Info.
        m_UIbottomUserArmyInfo.SelectedArmy 	     = m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy;
        m_UIbottomUserArmyInfo.AniTime 		     = m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime;
        m_UIbottomUserArmyInfo.ShowTime 		 = m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime;
        m_UIbottomUserArmyInfo.TouchIndex 		 = m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex;

        m_UIbottomUserArmyInfo.Table_Army_Tier 	 = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier;
        m_UIbottomUserArmyInfo.Table_Army_ArmyNum = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum;
        m_UIbottomUserArmyInfo.Table_Arrow_Time 	 = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time;
        m_UIbottomUserArmyInfo.Table_TouchIndex 	 = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex;
        m_UIbottomUserArmyInfo.Table_Button_ShowTime = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime;
        m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime= m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime;
    }

	// Type 1 copies the current play state into the backup, Type 2 restores it from the backup.
	void Change_BackUp_Data_Info(int Type) {
		// Any Type other than 1 or 2 does nothing. Both branches copy field by field into objects
		// that must already exist, so every nested backup and live object has to be allocated
		// before this runs.
		if (Type == 1)
		{
			m_BackUpPlayInfo.BackUp_GamePlayInfo.Constellation = m_GamePlayInfo.Constellation;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.StageNum = m_GamePlayInfo.StageNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.StageScore = m_GamePlayInfo.StageScore;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.Grade = m_GamePlayInfo.Grade;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.LevelOfDifficulty = m_GamePlayInfo.LevelOfDifficulty;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalMonNum = m_GamePlayInfo.TotalMonNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveNum = m_GamePlayInfo.WaveNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalWaveNum = m_GamePlayInfo.TotalWaveNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveTimeRun = m_GamePlayInfo.WaveTimeRun;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.BosMonNumInMap = m_GamePlayInfo.BosMonNumInMap;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.AddStartTime = m_GamePlayInfo.AddStartTime;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.RetentionStar = m_GamePlayInfo.RetentionStar;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.MaxUseArmyNum = m_GamePlayInfo.MaxUseArmyNum;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonType = m_GamePlayInfo.CommonType;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonAniTime = m_GamePlayInfo.CommonAniTime;

			int i;
			// The fixed bounds (3, 5, 6, 11 and 4x5) must match the sizes of the live and backup
			// arrays. A larger bound throws ArrayIndexOutOfBoundsException, and a smaller one
			// leaves the tail entries uncopied.
			for (i = 0; i < 3; i++) {
				m_BackUpPlayInfo.BackUp_GamePlayInfo.IsUserSkillAvailable[i] = m_GamePlayInfo.IsUserSkillAvailable[i];
			}

			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Now = m_GamePlayInfo.WaveBar.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total = m_GamePlayInfo.WaveBar.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.AniTime = m_GamePlayInfo.WaveBar.AniTime;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Now = m_GamePlayInfo.TopSkill_Defend.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Total = m_GamePlayInfo.TopSkill_Defend.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.AniTime = m_GamePlayInfo.TopSkill_Defend.AniTime;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Now = m_GamePlayInfo.TopSkill_Heal.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Total = m_GamePlayInfo.TopSkill_Heal.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.AniTime = m_GamePlayInfo.TopSkill_Heal.AniTime;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Now = m_GamePlayInfo.TopSkill_Star.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Total = m_GamePlayInfo.TopSkill_Star.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.AniTime = m_GamePlayInfo.TopSkill_Star.AniTime;

			for (i = 0; i < 5; i++) {
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.IsAvailable[i] = m_GodSkillButtonInfo.IsAvailable[i];
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Max[i] = m_GodSkillButtonInfo.Skill_Gauge_Max[i];
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Now[i] = m_GodSkillButtonInfo.Skill_Gauge_Now[i];
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = m_GodSkillButtonInfo.Skill_Gauge_AniNum[i];
			}

			for (i = 0; i < 6; i++) {
				m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier;
				m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum;
			}
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.SelectedArmy = m_UIbottomUserArmyInfo.SelectedArmy;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.AniTime = m_UIbottomUserArmyInfo.AniTime;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.ShowTime = m_UIbottomUserArmyInfo.ShowTime;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.TouchIndex = m_UIbottomUserArmyInfo.TouchIndex;

			// These six Table_ fields are copied as single assignments, not element by element
			// like the loops above.
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_Tier = m_UIbottomUserArmyInfo.Table_Army_Tier;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_ArmyNum = m_UIbottomUserArmyInfo.Table_Army_ArmyNum;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Arrow_Time = m_UIbottomUserArmyInfo.Table_Arrow_Time;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_TouchIndex = m_UIbottomUserArmyInfo.Table_TouchIndex;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Button_ShowTime = m_UIbottomUserArmyInfo.Table_Button_ShowTime;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime;

			// Covers the first 11 entries of m_StageRunInfo and both backup arrays, with 3 scores
			// per stage.
			for (i = 0; i < 11; i++) {
				for (int j = 0; j < 3; j++) {
					m_BackUpPlayInfo.BackUp_StageRunInfo[i].HighScore[j] = m_StageRunInfo[i].HighScore[j];
					m_BackUpPlayInfo.BackUp_StageRunInfo[i].RunScore[j] = m_StageRunInfo[i].RunScore[j];
				}
				m_BackUpPlayInfo.BackUp_StageRunInfo[i].LastRunLevel = m_StageRunInfo[i].LastRunLevel;
			}
			for (i = 0; i < 4; i++) {
				for (int j = 0; j < 5; j++) {
					m_BackUpPlayInfo.BackUp_ArmyIsAvailable[i][j] = m_nArmyIsAvailable[i][j];
				}
			}
		} else if (Type == 2)
		{
			m_GamePlayInfo.Constellation = m_BackUpPlayInfo.BackUp_GamePlayInfo.Constellation;
			m_GamePlayInfo.StageNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.StageNum;
			m_GamePlayInfo.StageScore = m_BackUpPlayInfo.BackUp_GamePlayInfo.StageScore;
			m_GamePlayInfo.Grade = m_BackUpPlayInfo.BackUp_GamePlayInfo.Grade;
			m_GamePlayInfo.LevelOfDifficulty = m_BackUpPlayInfo.BackUp_GamePlayInfo.LevelOfDifficulty;

			m_GamePlayInfo.TotalMonNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalMonNum;
			m_GamePlayInfo.WaveNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveNum;
			m_GamePlayInfo.TotalWaveNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalWaveNum;
			m_GamePlayInfo.WaveTimeRun = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveTimeRun;

			m_GamePlayInfo.BosMonNumInMap = m_BackUpPlayInfo.BackUp_GamePlayInfo.BosMonNumInMap;
			m_GamePlayInfo.AddStartTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.AddStartTime;
			m_GamePlayInfo.RetentionStar = m_BackUpPlayInfo.BackUp_GamePlayInfo.RetentionStar;
			m_GamePlayInfo.MaxUseArmyNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.MaxUseArmyNum;

			m_GamePlayInfo.CommonType = m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonType;
			m_GamePlayInfo.CommonAniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonAniTime;

			int i;
			for (i = 0; i < 3; i++) {
				m_GamePlayInfo.IsUserSkillAvailable[i] = m_BackUpPlayInfo.BackUp_GamePlayInfo.IsUserSkillAvailable[i];
			}

			m_GamePlayInfo.WaveBar.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Now;
			m_GamePlayInfo.WaveBar.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total;
			m_GamePlayInfo.WaveBar.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.AniTime;

			m_GamePlayInfo.TopSkill_Defend.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Now;
			m_GamePlayInfo.TopSkill_Defend.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Total;
			m_GamePlayInfo.TopSkill_Defend.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.AniTime;

			m_GamePlayInfo.TopSkill_Heal.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Now;
			m_GamePlayInfo.TopSkill_Heal.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Total;
			m_GamePlayInfo.TopSkill_Heal.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.AniTime;

			m_GamePlayInfo.TopSkill_Star.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Now;
			m_GamePlayInfo.TopSkill_Star.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Total;
			m_GamePlayInfo.TopSkill_Star.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.AniTime;

			for (i = 0; i < 5; i++) {
				m_GodSkillButtonInfo.IsAvailable[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.IsAvailable[i];
				m_GodSkillButtonInfo.Skill_Gauge_Max[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Max[i];
				m_GodSkillButtonInfo.Skill_Gauge_Now[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Now[i];
				m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_AniNum[i];
			}

			for (i = 0; i < 6; i++) {
				m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].Tier;
				m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum;
			}
			m_UIbottomUserArmyInfo.SelectedArmy = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.SelectedArmy;
			m_UIbottomUserArmyInfo.AniTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.AniTime;
			m_UIbottomUserArmyInfo.ShowTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.ShowTime;
			m_UIbottomUserArmyInfo.TouchIndex = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.TouchIndex;

			m_UIbottomUserArmyInfo.Table_Army_Tier = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_Tier;
			m_UIbottomUserArmyInfo.Table_Army_ArmyNum = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_ArmyNum;
			m_UIbottomUserArmyInfo.Table_Arrow_Time = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Arrow_Time;
			m_UIbottomUserArmyInfo.Table_TouchIndex = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_TouchIndex;
			m_UIbottomUserArmyInfo.Table_Button_ShowTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Button_ShowTime;
			m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime;

			// Only HighScore and RunScore are copied back here. LastRunLevel is saved by Type 1
			// but keeps its current value after Type 2.
			for (i = 0; i < 11; i++) {
				for (int j = 0; j < 3; j++) {
					m_StageRunInfo[i].HighScore[j] = m_BackUpPlayInfo.BackUp_StageRunInfo[i].HighScore[j];
					m_StageRunInfo[i].RunScore[j] = m_BackUpPlayInfo.BackUp_StageRunInfo[i].RunScore[j];
				}
			}
			for (i = 0; i < 4; i++) {
				for (int j = 0; j < 5; j++) {
					m_nArmyIsAvailable[i][j] = m_BackUpPlayInfo.BackUp_ArmyIsAvailable[i][j];
				}
			}

			// These checks run only after every field, including m_nArmyIsAvailable, has been
			// restored, so they see the restored state. Moving them above the copies would make
			// them read the pre-restore values.
			Check_Red_Scorpion_Army_Use();
			Check_Apple_Cannoneer();
			Check_Black_Turtle_Army_Use();
		}
	}
	
	/**
	 * Returns a y position from the block index at 70 per block, offset by the state of the army
	 * on MonFloor in that block. Only states 3, 4, 5 and 6 give an offset. Any other state returns
	 * 0, which is indistinguishable from a computed 0. FirstArmyBlock must be a valid index into
	 * m_BlockInfo, and MonFloor a valid index into that block's MapArmy.
	 */
	int Get_Block_First_Army_4_5_Left_Side(int FirstArmyBlock, int MonFloor) {
		int Army_nY = 0;
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY)
		{
			// Example for block 2: 140 - 12 + 5 = 133.
			Army_nY = FirstArmyBlock * 70 - 12 + 5;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK)
		{
			// Example for block 2: 140 - 54 + 45 = 131.
			Army_nY = FirstArmyBlock * 70 - 54 + 45;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN)
		{
			// Example for block 2: 140 - 12 + 10 = 138.
			Army_nY = FirstArmyBlock * 70 - 12 + 10;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH)
		{
			// Example for block 2: 140 - 14 = 126. For block 0 this gives -14, so the result can
			// be negative.
			Army_nY = FirstArmyBlock * 70 - 14;
		}

		return Army_nY;
	}

	/**
	 * These arrays hold the battle state. The methods below index them with block, floor, bullet and
	 * monster numbers without range checks, so callers must pass indexes that fit each array.
	 */


	/////////////////////////////////////////////////////////////////
	// @ 유닛의 대미지박스 정보를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	MYRECT Get_Army_4_5_DamageBox(int BlockNum, int Floor) {
		// Every damage box starts as a 5 by 5 rect at negative coordinates. It is returned
		// unchanged when UpgradeNum is not 1 to 3 or State has no case. Floor sets left and
		// BlockNum sets top.
		MYRECT Army_DamageBox = new MYRECT();
		// 유닛의 대미지박스를 나타내는 구조체입니다.

		int AniNum;
		// 애니메이션에서 현재 몇번째 프레임을 그려줘야 하는지를 나타냅니다.

		MyInt TotalAniTime = new MyInt();
		// 에니메이션의 총 시간를 넣어주기 위한 변수이다.

		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		// 1업일 때
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				// For example, Floor 1 and BlockNum 2 give left 183, right 283, top 136 and bottom
				// 216.
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 100;
				Army_DamageBox.top = BlockNum * 70 - 12 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 80;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				// In state 4 the width follows the current attack frame, and frames 0 and 7 get
				// the wider box.
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);

				// Top and height are the same at all three upgrades. For example, BlockNum 2 gives
				// 134 to 219.
				Army_DamageBox.top = BlockNum * 70 - 54 + 48;
				Army_DamageBox.bottom = Army_DamageBox.top + 85;

				if (AniNum == 0 || AniNum == 7) {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 86;
				} else {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 67;
				}
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 100;
				Army_DamageBox.top = BlockNum * 70 - 12 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 78;
			}
		}
		// 2업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 101;
				Army_DamageBox.top = BlockNum * 70 - 12 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 83;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);

				Army_DamageBox.top = BlockNum * 70 - 54 + 48;
				Army_DamageBox.bottom = Army_DamageBox.top + 85;

				if (AniNum == 0 || AniNum == 7) {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 88;
				} else {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 67;
				}
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 105;
				Army_DamageBox.top = BlockNum * 70 - 12 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 83;
			}
		}
		// 3업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 104;
				Army_DamageBox.top = BlockNum * 70 - 12 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 84;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);

				Army_DamageBox.top = BlockNum * 70 - 54 + 48;
				Army_DamageBox.bottom = Army_DamageBox.top + 85;

				if (AniNum == 0 || AniNum == 7) {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 88;
				} else {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 67;
				}
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 105;
				Army_DamageBox.top = BlockNum * 70 - 13 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 83;
			}
		}

		return Army_DamageBox;
	}

	/////////////////////////////////////////////////////////////////
	// @ 블록의 첫 유닛의 Y 좌표를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	int Get_Block_First_Army_3_3_Left_Side(int FirstArmyBlock, int MonFloor) {
		// 위치 설정을 위해 필요하다.
		int Army_nY = 0;

		// Returns 0 when State or UpgradeNum matches no case. Block 0 in state 5 at upgrade 1 or 2
		// also returns 0.
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 1 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 2 + 5;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 2 + 9;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEFENSE)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 1 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 4 + 11;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 2;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 3;
			}
		}

		return Army_nY;
	}

	/////////////////////////////////////////////////////////////////
	// @ 유닛의 대미지박스 정보를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	MYRECT Get_Army_3_3_DamageBox(int BlockNum, int Floor) {
		// Same default box as the other damage box methods. The states handled here are 3, 11 and
		// 6, not 4.
		MYRECT Army_DamageBox = new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		// 1업일 때
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
				if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
				{
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 58;
					Army_DamageBox.top = BlockNum * 70 + 1 + 8;
					Army_DamageBox.bottom = Army_DamageBox.top + 45;
				} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE)
				{
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 58;
					Army_DamageBox.top = BlockNum * 70 + 7;
					Army_DamageBox.bottom = Army_DamageBox.top + 54;
				} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
				{
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 58;
					Army_DamageBox.top = BlockNum * 70 + 7 + 2;
					Army_DamageBox.bottom = Army_DamageBox.top + 52;
				}
			}
		}
		// 2업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 59;
				Army_DamageBox.top = BlockNum * 70 + 2 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 56;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 51;
				Army_DamageBox.top = BlockNum * 70 - 1 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 60;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				// For state 6 at upgrades 2 and 3, left starts one unit further left than in the
				// other cases.
				Army_DamageBox.left = Floor * 70 + 113 - 1;
				Army_DamageBox.right = Army_DamageBox.left + 61;
				Army_DamageBox.top = BlockNum * 70 + 7 + 3;
				Army_DamageBox.bottom = Army_DamageBox.top + 57;
			}
		}
		// 3업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 65;
				Army_DamageBox.top = BlockNum * 70 - 2 + 6;
				Army_DamageBox.bottom = Army_DamageBox.top + 67;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 52;
				Army_DamageBox.top = BlockNum * 70 - 4 + 7;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113 - 1;
				Army_DamageBox.right = Army_DamageBox.left + 65;
				Army_DamageBox.top = BlockNum * 70 + 2 + 4;
				Army_DamageBox.bottom = Army_DamageBox.top + 68;
			}
		}

		return Army_DamageBox;
	}

	/////////////////////////////////////////////////////////////////
	// @ 블록의 첫 유닛의 Y 좌표를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	int Get_Block_First_Army_3_5_Left_Side(int FirstArmyBlock, int MonFloor) {
		// 위치 설정을 위해 필요하다.
		int Army_nY = 0;

		// Any UpgradeNum other than 3 takes the else branch, and state 5 ignores UpgradeNum.
		// Unmatched states return 0. For example, block 2, state 3, upgrade 1 gives 160.
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_STANDBY)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 10 + 4;
			} else {
				Army_nY = FirstArmyBlock * 70 + 14 + 6;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_ATTACK)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 4 + 8;
			} else {
				Army_nY = FirstArmyBlock * 70 + 13 + 6;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_BEATEN)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 3 + 6;
			} else {
				Army_nY = FirstArmyBlock * 70 + 10 + 3;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == Def.ARMY_DEATH)
		{
			Army_nY = FirstArmyBlock * 70 - 14 + 25;
		}

		return Army_nY;
	}

	/////////////////////////////////////////////////////////////////
	// @ 유닛의 대미지박스 정보를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	MYRECT Get_Army_3_5_DamageBox(int BlockNum, int Floor) {
		// Boxes here are narrow and tall. For example, upgrade 1 in state 3 at Floor 0 and
		// BlockNum 0 spans 113 to 155 across and 20 to 120 down.
		MYRECT Army_DamageBox = new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		// 1업일 때
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 42;
				Army_DamageBox.top = BlockNum * 70 + 14 + 6;
				Army_DamageBox.bottom = Army_DamageBox.top + 100;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 42;
				Army_DamageBox.top = BlockNum * 70 + 13 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 107;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 38;
				Army_DamageBox.top = BlockNum * 70 + 10 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 117;
			}
		}
		// 2업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 44;
				Army_DamageBox.top = BlockNum * 70 + 14 + 2;
				Army_DamageBox.bottom = Army_DamageBox.top + 114;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 44;
				Army_DamageBox.top = BlockNum * 70 + 13 + 4;
				Army_DamageBox.bottom = Army_DamageBox.top + 110;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 40;
				Army_DamageBox.top = BlockNum * 70 + 10 + 3;
				Army_DamageBox.bottom = Army_DamageBox.top + 123;
			}
		}
		// 3업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 47;
				Army_DamageBox.top = BlockNum * 70 + 10 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 113;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK)
			{
				// This is the only case in this method that shifts left by one.
				Army_DamageBox.left = Floor * 70 + 113 - 1;
				Army_DamageBox.right = Army_DamageBox.left + 48;
				Army_DamageBox.top = BlockNum * 70 + 4 + 11;
				Army_DamageBox.bottom = Army_DamageBox.top + 117;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 41;
				Army_DamageBox.top = BlockNum * 70 + 3 + 9;
				Army_DamageBox.bottom = Army_DamageBox.top + 126;
			}
		}

		return Army_DamageBox;
	}

	/////////////////////////////////////////////////////////////////
	// @ 적이 맞았는지 검사한다.
	/////////////////////////////////////////////////////////////////
	// 몬스터에 톱날이 맞았는지를 판단합니다.
	boolean Check_Monster_Damage_By_Saw_Blade(int BulletIndex) {
		MYRECT BombRect = new MYRECT();
		// 몬스터와 비교할 톱날의 대미지박스 좌표를 저장할 구조체이다.

		int IsSoundPlay = 0;

		// The blade box is 40 wide and 120 tall, centred vertically on the bullet's nY. For
		// example, nY 200.7 gives top 140 and bottom 260, because the casts truncate.
		BombRect.left = (int) m_ArmyBulletInfo[BulletIndex].nX;
		BombRect.right = BombRect.left + 40;
		BombRect.top = (int) (m_ArmyBulletInfo[BulletIndex].nY - 60.0);
		BombRect.bottom = BombRect.top + 120;

		// 모든 몬스터에 대하여 충돌을 검사합니다.
		for (int i = 0; i < 50; i++) {
			// 사용하는 몬스터에 대하여
			if (m_MapMonsterInfo[i].Type > 0 && m_MapMonsterInfo[i].NowHp > 0
					&& m_MapMonsterInfo[i].nY > 5) {
				// Only monsters with a positive Type, positive NowHp and nY above 5 get here. The
				// loop reads indexes 0 to 49, so m_MapMonsterInfo must hold at least 50 entries.
				int IsCollision = 0;
				// Type 601 is never counted as hit by the blade. Type 1001 is tested with
				// Check_Multi_Monster_DamageBox instead of a single damage box.
				if (m_MapMonsterInfo[i].Type != 601) {
					if (m_MapMonsterInfo[i].Type != 1001) {
						MYRECT Monster_DamageBox = Get_Monster_DamageBox(i);

						if (Check_Collision(Monster_DamageBox, BombRect)) {
							IsCollision = 1;
						}
					} else if (m_MapMonsterInfo[i].Type == 1001) {
						if (Check_Multi_Monster_DamageBox(i, BombRect)) {
							IsCollision = 1;
						}
					}
				}

				// 만약 몬스터에 충돌감지가 되면..
				if (IsCollision == 1) {
					// Type packs a family and a member number in base 100. For Type 1101 this
					// gives MonsterNum 1 and MonsterType 1100, and for 302 it gives 2 and 300.
					int MonsterNum = m_MapMonsterInfo[i].Type % 100;
					int MonsterType = m_MapMonsterInfo[i].Type - MonsterNum;
					int MonsterIndex = MonsterNum - 1;

					// Families 300 and 500 take half damage. The exception is Type 302 in state 1,
					// which takes none but still counts as a hit.
					if (MonsterType != 300 && MonsterType != 500) {
						if (m_MapMonsterInfo[i].Type == 1101
								&& m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
							// Damage is a tenth of Attack_Power, tripled for Type 1101 when the
							// bullet is at upgrade 3. With Attack_Power 50 that is 15 instead of
							// 5, and the int cast truncates.
							Decrease_Monster_Hp(
									i,
									(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power
											* 3
											* 0.1));

							// 가끔 몬스터가 맞았다는 것을 알리기 위하여 이펙트를 생성한다.
							if (MyRand() % 100 < 10) {
								// The damage number and beaten effect appear only when MyRand() %
								// 100 is below 10. The Hp loss above applies on every hit.
								Add_MonDamageNum_Info(
										i,
										1,
										(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power
												* 3 * 0.1));

								Set_Monster_Beaten_Effect(i, -1);
							}
						} else {
							// 몬스터의 히트 대미지치를 감소시킵니다.
							Decrease_Monster_Hp(
									i,
									(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));

							// 가끔 몬스터가 맞았다는 것을 알리기 위하여 이펙트를 생성한다.
							if (MyRand() % 100 < 10) {
								Add_MonDamageNum_Info(
										i,
										1,
										(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));

								Set_Monster_Beaten_Effect(i, -1);
							}
						}
					} else if (m_MapMonsterInfo[i].Type == 302
							&& m_MapMonsterInfo[i].getState() == Def.MON_STANDBY) {
						// 이 상태에서는 대미지를 받지 않는다.
						if (MyRand() % 100 < 10) {
							Add_MonDamageNum_Info(i, 1, 0);

							Set_Monster_Beaten_Effect(i, -1);
						}
					} else {
						// This is half of a tenth, truncated. Attack_Power 50 gives 2, and any
						// Attack_Power below 20 gives 0.
						Decrease_Monster_Hp(i,
								(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));

						// 가끔 적이 맞았다는 것을 알리기 위하여 이펙트를 생성한다.
						if (MyRand() % 100 < 10) {
							Add_MonDamageNum_Info(
									i,
									1,
									(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));

							Set_Monster_Beaten_Effect(i, -1);
						}
					}

					// Every overlapping monster is damaged in the same call. The result is true if
					// at least one was hit, even when the damage was zero.
					IsSoundPlay = 1;
				}
			}
		}

		if (IsSoundPlay == 1)
			return true;
		else
			return false;
	}

	/**
	 * Per-map state used to place armies. Rows are 70 units apart, so block N starts at N*70 on the Y
	 * axis and floor F at F*70 (+113 margin) on the X axis.
	 */


    /**
     * Returns the Y of the army on this block and floor, by State and UpgradeNum. Block 2, State
     * 3, UpgradeNum 2 gives 140-7=133. Any other State, or UpgradeNum outside 1..3, returns 0.
     */
    int Get_Block_First_Army_3_2_Left_Side(int FirstArmyBlock, int MonFloor)
    {
        int Army_nY = 0;

        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70-1;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-7;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-10;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_ATTACK)
        {
            // The returned frame index is discarded here. Only the call's own side effects, if
            // any, matter.
            Get_Army_Attack_AniNum(FirstArmyBlock,MonFloor,null);
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70-6+4;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-15+8;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-15+11;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70+1;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-5;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-8;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH)
        {
            Army_nY=FirstArmyBlock*70;
        }
        return Army_nY;
    }
    /**
     * Builds the hit rectangle of the army at BlockNum/Floor. The floor drives left/right and the
     * block drives top/bottom. UpgradeNum 1, State 3, BlockNum 2, Floor 1 gives left 183, right
     * 235, top 143, bottom 205.
     */
    MYRECT Get_Army_3_2_DamageBox(int BlockNum,int Floor)
    {
        MYRECT Army_DamageBox=new MYRECT();
        MyInt TotalAniTime=new MyInt();
        int AniNum;

        // Off-screen default. It is returned unchanged for State 5, for any State other than
        // 3/4/6, and for UpgradeNum outside 1..3.
        Army_DamageBox.left=-10;
        Army_DamageBox.right=-5;
        Army_DamageBox.top=-10;
        Army_DamageBox.bottom=-5;

        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
        {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+52;
                // The base -1 matches the State 3 / UpgradeNum 1 Y in
                // Get_Block_First_Army_3_2_Left_Side, plus a 4-unit inset. Keep both in step.
                Army_DamageBox.top=BlockNum*70-1+4;
                Army_DamageBox.bottom=Army_DamageBox.top+62;
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
            {
                // Width and left edge vary per attack frame. Only frames 0..7 are handled.
                AniNum=Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);
                
                // Top/bottom are set before the frame check. An AniNum outside 0..7 yields this
                // top/bottom with the default left/right of -10/-5.
                Army_DamageBox.top=BlockNum*70-6+8;
                Army_DamageBox.bottom=Army_DamageBox.top+65;

                if(AniNum==0)
                {
                    Army_DamageBox.left=Floor*70+113-4+4;
                    Army_DamageBox.right=Army_DamageBox.left+52;
                }
                else if(AniNum==1)
                {
                    Army_DamageBox.left=Floor*70+113-4+11;
                    Army_DamageBox.right=Army_DamageBox.left+53;
                }
                else if(AniNum==2)
                {
                    Army_DamageBox.left=Floor*70+113-4+7;
                    Army_DamageBox.right=Army_DamageBox.left+57;
                }
                else if(AniNum==3)
                {
                    Army_DamageBox.left=Floor*70+113-4+5;
                    Army_DamageBox.right=Army_DamageBox.left+58;
                }
                else if(AniNum==4)
                {
                    Army_DamageBox.left=Floor*70+113-4+8;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
                else if(AniNum==5)
                {
                    Army_DamageBox.left=Floor*70+113-4+10;
                    Army_DamageBox.right=Army_DamageBox.left+58;
                }
                else if(AniNum==6)
                {
                    Army_DamageBox.left=Floor*70+113-4+6;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==7)
                {
                    Army_DamageBox.left=Floor*70+113-4+11;
                    Army_DamageBox.right=Army_DamageBox.left+54;
                }
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+50;
                // Base +1 matches the State 6 / UpgradeNum 1 Y in
                // Get_Block_First_Army_3_2_Left_Side.
                Army_DamageBox.top=BlockNum*70+1+3;
                Army_DamageBox.bottom=Army_DamageBox.top+66;
            }
        }
        else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
        {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+54;
                // Base -7 matches the State 3 / UpgradeNum 2 Y in
                // Get_Block_First_Army_3_2_Left_Side.
                Army_DamageBox.top=BlockNum*70-7+5;
                Army_DamageBox.bottom=Army_DamageBox.top+68;
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
            {
                AniNum=Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

                Army_DamageBox.top=BlockNum*70-3+16;
                Army_DamageBox.bottom=Army_DamageBox.top+64;

                if(AniNum==0)
                {
                    Army_DamageBox.left=Floor*70+113-15+3;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
                else if(AniNum==1)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
                else if(AniNum==2)
                {
                    Army_DamageBox.left=Floor*70+113-15+5;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==3)
                {
                    Army_DamageBox.left=Floor*70+113-15+5;
                    Army_DamageBox.right=Army_DamageBox.left+59;
                }
                else if(AniNum==4)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+62;
                }
                else if(AniNum==5)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==6)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==7)
                {
                    Army_DamageBox.left=Floor*70+113-15+11;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+53;
                Army_DamageBox.top=BlockNum*70-5+7;
                Army_DamageBox.bottom=Army_DamageBox.top+69;
            }
        }
        else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
        {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_STANDBY)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+54;
                // Base -10 matches the State 3 / UpgradeNum 3 Y in
                // Get_Block_First_Army_3_2_Left_Side.
                Army_DamageBox.top=BlockNum*70-10+14;
                Army_DamageBox.bottom=Army_DamageBox.top+68;
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_ATTACK)
            {
                AniNum=Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

                Army_DamageBox.top=BlockNum*70-3+19;
                Army_DamageBox.bottom=Army_DamageBox.top+66;

                if(AniNum==0)
                {
                    Army_DamageBox.left=Floor*70+113-15+3;
                    Army_DamageBox.right=Army_DamageBox.left+54;
                }
                else if(AniNum==1)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+59;
                }
                else if(AniNum==2)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
                else if(AniNum==3)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
                else if(AniNum==4)
                {
                    Army_DamageBox.left=Floor*70+113-15+11;
                    Army_DamageBox.right=Army_DamageBox.left+62;
                }
                else if(AniNum==5)
                {
                    Army_DamageBox.left=Floor*70+113-15+13;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
                else if(AniNum==6)
                {
                    Army_DamageBox.left=Floor*70+113-15+7;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==7)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==Def.ARMY_BEATEN)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+54;
                Army_DamageBox.top=BlockNum*70-8+10;
                Army_DamageBox.bottom=Army_DamageBox.top+72;
            }
        }
        return Army_DamageBox;
    }
    /**
     * Same contract as Get_Block_First_Army_3_2_Left_Side, with different offsets. In State 4 the
     * Y also depends on the floor and may be pulled back by attack range. It returns 0 where no
     * branch matches.
     */
    int Get_Block_First_Army_3_1_Left_Side(int FirstArmyBlock,int MonFloor)
    {
        int Army_nY = 0;

        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_STANDBY)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70+5+2;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-2+2;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-3+2;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_ATTACK)
        {
            // The returned frame index is discarded here.
            Get_Army_Attack_AniNum(FirstArmyBlock,MonFloor,null);
            // Only floors 0, 1 and 2 get an offset. Other floors keep Army_nY at 0, and the range
            // check below still runs on that 0.
            if(MonFloor==0)
            {
                if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
                {
                    // Block 3 gives 210-94+113=229.
                    Army_nY=FirstArmyBlock*70-94+113;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
                {
                    Army_nY=FirstArmyBlock*70-93+111;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
                {
                    Army_nY=FirstArmyBlock*70-94+96;
                }
            }
            else if(MonFloor==1||MonFloor==2)
            {
                if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
                {
                    Army_nY=FirstArmyBlock*70-54+74;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
                {
                    Army_nY=FirstArmyBlock*70-62+76;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
                {
                    Army_nY=FirstArmyBlock*70-60+63;
                }
            }

            // Long-range units (AttackRange 55 or more) are shifted toward the monster's Y when at
            // least 55 units away from it. This lookup runs for every State 4 army, so Tier,
            // ArmyNum and UpgradeNum must all be 1 or more.
            if(m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier-1]
            [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum-1]
            [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum-1].AttackRange>=55)
            {
                // The whole range-minus-55 is subtracted, since compound assignment evaluates the
                // right side first. With Y 229, monster nY 150 and AttackRange 80, the gap is 79,
                // so Y becomes 229-25=204. The shift does not depend on the gap, so the result can
                // end closer than 55.
                if(Army_nY-m_MapMonsterInfo[MonFloor].nY>=55)
                    Army_nY-=m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier-1]
                    [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum-1]
                    [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum-1].AttackRange-55;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_BEATEN)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70+7;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70+1;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-1;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==Def.ARMY_DEATH)
        {
            Army_nY=FirstArmyBlock*70;
        }
        return Army_nY;
    }

	/**
	 * Per-stage data: blocks indexed by BlockNum, each holding a MapArmy array indexed by Floor, plus
	 * map monsters, the sell/upgrade button state and the tutorial timers.
	 */


    // Damage box of the 3-1 army by upgrade level, state and attack frame; stays off-screen when nothing matches.
    MYRECT Get_Army_3_1_DamageBox(int BlockNum, int Floor) {
        // A new rectangle is built on every call, so callers may keep or change the result without
        // affecting later calls.
        MYRECT Army_DamageBox = new MYRECT();
        // Only filled in by Get_Army_Attack_AniNum; this method never reads it afterwards.
        MyInt TotalAniTime = new MyInt();
        // These values are kept for any UpgradeNum other than 1 to 3, any State other than 3, 4 or
        // 6, and any attack frame outside 0 to 8.
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        int AniNum;
        // Every box starts from a grid where a floor step is 70 px across, starting at x = 113,
        // and a block step is 70 px down, starting at y = 0.
        if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                // Example: Floor 2, BlockNum 1 gives left 253, right 313, top 82, bottom 132.
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = (BlockNum * 70 + 5) + 7;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                // The attack frame picks the box, so the hit area follows the swing of the
                // animation. Frames that share a box are grouped in one branch.
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                // Floor 0 uses its own frame table with wider and taller boxes than every other
                // floor at the same upgrade level.
                if (Floor == 0) {
                    if (AniNum == 0 || AniNum == 1) {
                        // The y terms fold to BlockNum * 70 + 10 here. For BlockNum 0 and frame 0
                        // the box is (107, 10) to (172, 60).
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 65;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 104;
                        Army_DamageBox.bottom = Army_DamageBox.top + 50;
                    } else if (AniNum == 2) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 76;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 120;
                        Army_DamageBox.bottom = Army_DamageBox.top + 49;
                    } else if (AniNum == 3) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 94;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 113;
                        Army_DamageBox.bottom = Army_DamageBox.top + 42;
                    } else if (AniNum == 4) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 83;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 59;
                        Army_DamageBox.bottom = Army_DamageBox.top + 87;
                    } else if (AniNum == 5 || AniNum == 6) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 55;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 97;
                    } else if (AniNum == 7) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 45;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 62;
                        Army_DamageBox.bottom = Army_DamageBox.top + 77;
                    } else if (AniNum == 8) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 64;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 89;
                        Army_DamageBox.bottom = Army_DamageBox.top + 57;
                    }
                } else if (AniNum == 0) {
                    // For example, -12 + 12 adds nothing, and top folds to BlockNum * 70 + 12.
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 73;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 66;
                    Army_DamageBox.bottom = Army_DamageBox.top + 52;
                } else if (AniNum == 1) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 67;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 76;
                    Army_DamageBox.bottom = Army_DamageBox.top + 70;
                } else if (AniNum == 2) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 58;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 72;
                    Army_DamageBox.bottom = Army_DamageBox.top + 78;
                } else if (AniNum == 3) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 67;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 101;
                } else if (AniNum == 4) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 33;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 48;
                    Army_DamageBox.bottom = Army_DamageBox.top + 71;
                } else if (AniNum == 5) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 57;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                } else if (AniNum == 6) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 54;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                } else if (AniNum == 7) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 59;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                } else if (AniNum == 8) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 65;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 59;
                Army_DamageBox.top = (BlockNum * 70 + 7) + 6;
                Army_DamageBox.bottom = Army_DamageBox.top + 52;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            // The same layout as upgrade 1, with different box sizes per frame. Changing one
            // level's numbers leaves the others untouched.
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                Army_DamageBox.top = (BlockNum * 70 - 2) + 9;
                Army_DamageBox.bottom = Army_DamageBox.top + 56;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (Floor == 0) {
                    if (AniNum == 0) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 59;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 99;
                        Army_DamageBox.bottom = Army_DamageBox.top + 54;
                    } else if (AniNum == 1) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 61;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 99;
                        Army_DamageBox.bottom = Army_DamageBox.top + 54;
                    } else if (AniNum == 2) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 86;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 109;
                        Army_DamageBox.bottom = Army_DamageBox.top + 55;
                    } else if (AniNum == 3) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 99;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 103;
                        Army_DamageBox.bottom = Army_DamageBox.top + 50;
                    } else if (AniNum == 4) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 72;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 110;
                    } else if (AniNum == 5) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 54;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 110;
                    } else if (AniNum == 6) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 55;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 110;
                    } else if (AniNum == 7) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 48;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 76;
                        Army_DamageBox.bottom = Army_DamageBox.top + 77;
                    } else if (AniNum == 8) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 64;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 76;
                        Army_DamageBox.bottom = Army_DamageBox.top + 77;
                    }
                } else if (AniNum == 0) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 62;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 47;
                } else if (AniNum == 1) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 77;
                } else if (AniNum == 2) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 59;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 77;
                } else if (AniNum == 3) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 40;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 13;
                    Army_DamageBox.bottom = Army_DamageBox.top + 114;
                } else if (AniNum == 4) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 19;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 56;
                    Army_DamageBox.bottom = Army_DamageBox.top + 71;
                } else if (AniNum == 5 || AniNum == 6) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 43;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 47;
                } else if (AniNum == 7 || AniNum == 8) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 53;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 47;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 61;
                Army_DamageBox.top = (BlockNum * 70 + 1) + 7;
                Army_DamageBox.bottom = Army_DamageBox.top + 58;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY) {
                Army_DamageBox.left = (Floor * 70 + 113) - 1;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                Army_DamageBox.top = (BlockNum * 70 - 3) + 3;
                Army_DamageBox.bottom = Army_DamageBox.top + 63;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (Floor == 0) {
                    if (AniNum == 0 || AniNum == 1) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 73;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 97;
                        Army_DamageBox.bottom = Army_DamageBox.top + 64;
                    } else if (AniNum == 2) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 97;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 97;
                        Army_DamageBox.bottom = Army_DamageBox.top + 64;
                    } else if (AniNum == 3) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 107;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 88;
                        Army_DamageBox.bottom = Army_DamageBox.top + 73;
                    } else if (AniNum == 4) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 89;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 42;
                        Army_DamageBox.bottom = Army_DamageBox.top + 119;
                    } else if (AniNum == 5 || AniNum == 6) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 73;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 42;
                        Army_DamageBox.bottom = Army_DamageBox.top + 119;
                    } else if (AniNum == 7) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 66;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 72;
                        Army_DamageBox.bottom = Army_DamageBox.top + 89;
                    } else if (AniNum == 8) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 78;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 72;
                        Army_DamageBox.bottom = Army_DamageBox.top + 89;
                    }
                } else if (AniNum == 0) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 63;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                } else if (AniNum == 1 || AniNum == 2) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 63;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 80;
                } else if (AniNum == 3) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 54;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 4;
                    Army_DamageBox.bottom = Army_DamageBox.top + 123;
                } else if (AniNum == 4) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 29;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                } else if (AniNum == 5 || AniNum == 6) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 45;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                } else if (AniNum == 7 || AniNum == 8) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 51;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN) {
                Army_DamageBox.left = (Floor * 70 + 113) - 1;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = (BlockNum * 70 - 1) + 4;
                Army_DamageBox.bottom = Army_DamageBox.top + 65;
            }
        }
        return Army_DamageBox;
    }

    /**
     * True only for a monster that is not of an excluded kind and is in state 1, 2 or 7.
     */
    boolean Check_Slaughter_And_Eat(int MapMonIndex) {
        // Type packs a kind in the hundreds and a number below 100. For example, 803 splits into
        // number 3 and kind 800, and 10412 splits into 12 and 10400.
        int MonsterNum = this.m_MapMonsterInfo[MapMonIndex].Type % 100;
        int MonsterType = this.m_MapMonsterInfo[MapMonIndex].Type - MonsterNum;
        // These kinds never qualify, whatever their state. Kind 800 is excluded only for number 3,
        // so 801 or 802 still reach the state check.
        if (MonsterType == 400 || MonsterType == 500 || MonsterType == 600 || MonsterType == 700 || ((MonsterType == 800 && MonsterNum == 3) || MonsterType == 1000 || MonsterType == 1100 || MonsterType == 10400)) {
            return false;
        }
        // Any state not listed here, including state 0, returns false.
        if (this.m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_STANDBY || this.m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_MOVING || this.m_MapMonsterInfo[MapMonIndex].getState() == Def.MON_FORCE_MOVING) {
            return true;
        }
        return false;
    }

    /**
     * When the army on this block and floor dies, the open sell/upgrade button for it is switched
     * to Type 4.
     */
    void Check_SellUp_Button_Delete_By_ArmyDeath(int BlockNum, int Floor) {
        // Type 0 or below means no button, so nothing changes. The Type 4 check stops repeated
        // death calls from restarting the animation.
        if (BlockNum == this.m_SellUp_ArmyInfo.BlockNum && Floor == this.m_SellUp_ArmyInfo.Floor && this.m_SellUp_ArmyInfo.Type > 0 && this.m_SellUp_ArmyInfo.Type != 4) {
            // The timer is reset so the Type 4 animation starts from its first frame.
            this.m_SellUp_ArmyInfo.ButtonAniTime = 0;
            this.m_SellUp_ArmyInfo.Type = 4;
        }
    }

    /**
     * Resets only the tutorial timers and the message box. Any other TUTORIAL_INFO fields keep
     * their values, and m_TutorialInfo must already exist.
     */
    void Init_Tutorial_Info() {
        this.m_TutorialInfo.Title_Text_ShowTime = 0;
        this.m_TutorialInfo.Message_Box = 0;
        this.m_TutorialInfo.AniTime = 0;
        this.m_TutorialInfo.Arrow_AniTime = 0;
        this.m_TutorialInfo.Msg_PopUp_Button_AniTime = 0;
        this.m_TutorialInfo.Bottom_Army_UI_AniTime = 0;
        this.m_TutorialInfo.Continue_Button_AniTime = 0;
        this.m_TutorialInfo.Run_Delay_Time = 0;
    }
	
	// Reads the stage script and counts the waves and monsters of the current stage.
	// Returns true only when reading the script failed.
	boolean Get_Total_Monster_Num_Add_Stage_Monster_Type()
	{
		MyInt MonsterType = new MyInt();
		MyInt MonsterNum = new MyInt();
		
		Init_Stage_monster_Type();

		String resName = null;
				
		if(m_nIsInfinityMode == 0)
		{
			if( m_nIsTutorial == 0 )
			{
				resName = String.format("constellation_%d", m_GamePlayInfo.Constellation);
			}
			else
			{
				resName = String.format("tutorial_01" );
			}
		}
		else if(m_nIsInfinityMode == 1)
 		{
			resName = String.format("infinitymode" );
 		}
		
		Resources	res		= mContext.getResources();
		int			resId	= res.getIdentifier(resName, "raw", mContext.getPackageName());

		InputStream		is	= res.openRawResource(resId);
		InputStreamReader	isr = new InputStreamReader(is);
		BufferedReader		bufReader = new BufferedReader(isr);

		try {
			String line = bufReader.readLine();
			while(line != null)
			{
				StringTokenizer st = new StringTokenizer(line, ",");
				int count = st.countTokens();

				for(int j=0; j<count && st.hasMoreTokens(); j++)
				{
					String token = st.nextToken();
					if(j == 0)
					{
						int StageNum = MyAtoi(token);
						// Script lines are ordered by stage number, so a larger stage number ends
						// the scan with success.
						if( StageNum > m_GamePlayInfo.StageNum ) return false;
						// lines of other stages are skipped
						if( StageNum != m_GamePlayInfo.StageNum ) break;
						m_GamePlayInfo.TotalWaveNum++;
					}
					else if( j >= 5 )
					{
						// Tokens from index 5 on are monster entries, and only those whose text
						// before the first "_" is "NPC" are counted.
						StringTokenizer st_monster = new StringTokenizer(token, "_");
						String Compare_text = st_monster.nextToken();
						
						if( Compare_text.compareTo("NPC") == 0 )
						{
							m_GamePlayInfo.TotalMonNum++;

							// Presetting -1 means a token that Set_Monster_Type leaves unset gives
							// non-positive values and is not added.
							MonsterType.val = -1;
							MonsterNum.val  = -1;
							
							Set_Monster_Type( token, MonsterType, MonsterNum );
							if( MonsterType.val > 0 && MonsterNum.val > 0 )
							{				
								Add_Stage_monster_Type( MonsterType.val, MonsterNum.val );
							}
						}
					}
				}

				line = bufReader.readLine();
			}

			bufReader.close();
		} catch (IOException e) {
			e.printStackTrace();

			return true;
		}

		return false;
	}
	
	void Init_Stage_monster_Type()
	{
		// A zero marks a free slot, so this must run before any Add_Stage_monster_Type call.
		for(int i=0; i<50; i++ )
		{
			m_nStageMonsterType[i] = 0;
		}		
	}
	
	void Add_Stage_monster_Type( int MonsterType, int MonsterNum )
	{
		for(int i=0; i<50; i++ )
		{
			if( m_nStageMonsterType[i] == 0 )
			{
				// Slots hold the sum of type and number, so type 100 with number 3 is stored as
				// 103. Pairs with the same sum count as one entry. Once all 50 slots are used, new
				// sums are dropped.
				m_nStageMonsterType[i] = MonsterType + MonsterNum;
				break;
			}
			else if( m_nStageMonsterType[i] > 0 && m_nStageMonsterType[i] == MonsterType + MonsterNum )
			{
				break;
			}
		}		
	}
	
	void Make_GodSkill_Thunder()
	{
		if(m_GodThunderInfo.Step == 0)
		{
			// Init resets Step to 0, so Step and nY must be set after it.
			Init_GodSkill_Thunder_Info();
			
			m_GodThunderInfo.Step++;
			m_GodThunderInfo.nY = m_nShowMapTop + 10;
		}
	}
	
	void Make_GodSkill_Tornado()
	{
		if( m_GodTornadoInfo.Step == 0)
		{
			// The tornado starts at least at block 7 (y 490), or lower at the deepest monster with
			// nX 113.
			int posY = 7*70;
			
			for(int i=0; i<50; i++)
			{
				if( m_MapMonsterInfo[i].nX == 113 && m_MapMonsterInfo[i].nY > posY )
				{
					posY = m_MapMonsterInfo[i].nY;
				}
			}
			
			// the tornado starts no higher than the first block holding an army
			for(int i=7; i<18; i++)
			{		
				if( m_BlockInfo[i].Total_Army_Num > 0 )
				{
					if( posY < i*70 ) posY = i*70;
					break;
				}
			}
			
			// Init clears Step, nY and DustTime, so they are set only after it; DustTime ends at
			// 1.
			Init_GodSkill_Tornado_Info();
			
			m_GodTornadoInfo.Step++;
			m_GodTornadoInfo.nY = posY;
			m_GodTornadoInfo.DustTime++;
		}
	}
	
	void Make_GodSkill_Sun()
	{
		if( m_GodSunInfo.Step == 0)
		{
			// Init clears Step and nY, so both are set only after it.
			Init_GodSkill_Sun_Info();
			
			m_GodSunInfo.Step++;
			m_GodSunInfo.nY = m_nShowMapTop;
		}
	}
	
	void Init_GodSkill_Thunder_Info()
	{
		m_GodThunderInfo.LifeTime = 0;
		m_GodThunderInfo.Step = 0;
		// -1 marks position, type, touch and cloud fields as unset.
		m_GodThunderInfo.nY = -1;
		
		for(int i=0; i<4; i++)
		{
			m_GodThunderInfo.CloudAniTime[i] = 0;
		}
		
		for(int i=0; i<6; i++)
		{
			m_GodThunderInfo.Lightning[i].Type = -1;
			m_GodThunderInfo.Lightning[i].nY = -1;
			m_GodThunderInfo.Lightning[i].Step = 0;
			m_GodThunderInfo.Lightning[i].AniTime = 0;
			m_GodThunderInfo.Lightning[i].PressTime = 0;
			m_GodThunderInfo.Lightning[i].TouchIndex = -1;
			m_GodThunderInfo.Lightning[i].CloudNo = -1;
			m_GodThunderInfo.Lightning[i].IsAttack = 0;
		}
		
		m_GodThunderInfo.Countdoun = 13000;
	}
	
	void Init_GodSkill_Tornado_Info()
	{
		m_GodTornadoInfo.Step = 0;
		m_GodTornadoInfo.nY = -1;
		m_GodTornadoInfo.Drag = 0;
		m_GodTornadoInfo.AniTime = 0;
		m_GodTornadoInfo.DustTime = 0;
	}
	
	void Init_GodSkill_Sun_Info()
	{
		m_GodSunInfo.Step = 0;
		m_GodSunInfo.nX = -1;
		m_GodSunInfo.nY = -1;
		m_GodSunInfo.Drag = 0;
		m_GodSunInfo.AniTime = 0;
		m_GodSunInfo.LifeTime = 0;
		m_GodSunInfo.OldTime = 0;
		m_GodSunInfo.OldY = -1;
	}

	
	void Init_Monster_Location_InMap()
	{
		// Clears the per-block monster counts for all 34 blocks, three counts per block.
		for(int i=0; i<34; i++)
		{
			for(int j=0; j<3; j++)
			{				
				m_BlockInfo[i].MonNum[j] = 0;
			}
		}
	}
	
	// A guardian number out of range resets all guardians.
	void Init_Guardian_Info( int GuardianNo )
	{	
		if( GuardianNo >= 0 && GuardianNo < 3 )
		{
			mGuardianInfoAry[GuardianNo].IsGet = 0;
			mGuardianInfoAry[GuardianNo].State = Def.GUARDIAN_HIDE;
			mGuardianInfoAry[GuardianNo].IsDischarge = 0;
			mGuardianInfoAry[GuardianNo].Level = 1;
			// Row 0 of the guardian's table gives attack power [0], delay [1], HP total [2] and
			// level-point total [3].
			mGuardianInfoAry[GuardianNo].AttackPower = GdnDataAry[GuardianNo][0][0];
			
			// Guardian 0 gets range 450 and the others 400. The reset-all branch below gives every
			// guardian 450.
			if(GuardianNo == 0) mGuardianInfoAry[GuardianNo].AttackRange = 450;
			else				mGuardianInfoAry[GuardianNo].AttackRange = 400;
			
			mGuardianInfoAry[GuardianNo].AttackNum = 0;
			mGuardianInfoAry[GuardianNo].BasicDelayTime = 5000;
			mGuardianInfoAry[GuardianNo].BasicDelayTime = GdnDataAry[GuardianNo][0][1];
			mGuardianInfoAry[GuardianNo].NowDelayTime = 0;
			mGuardianInfoAry[GuardianNo].AniTime = 0;
			mGuardianInfoAry[GuardianNo].AddHpTime = 0;
			mGuardianInfoAry[GuardianNo].LowHpWarningTime = 0;
			mGuardianInfoAry[GuardianNo].HpAttackInfoShowTime = 0;
			mGuardianInfoAry[GuardianNo].nX = 0;
			mGuardianInfoAry[GuardianNo].nY = 0;
			mGuardianInfoAry[GuardianNo].Move_Remainder = 0;
			mGuardianInfoAry[GuardianNo].Hp.Now = 0;
			mGuardianInfoAry[GuardianNo].Hp.Total = GdnDataAry[GuardianNo][0][2];
			mGuardianInfoAry[GuardianNo].Hp.AniTime = 0;
			mGuardianInfoAry[GuardianNo].Lp.Now = 0;
			mGuardianInfoAry[GuardianNo].Lp.Total = GdnDataAry[GuardianNo][0][3];
			mGuardianInfoAry[GuardianNo].Lp.AniTime = 0;
			mGuardianInfoAry[GuardianNo].LpRatio = 0.02F;
		}
		else
		{
			// Resetting all guardians also selects guardian 0.
			mGuardianNo = 0;
			
			for(int i=0; i<3; i++)
			{
				mGuardianInfoAry[i].IsGet = 0;
				mGuardianInfoAry[i].State = Def.GUARDIAN_HIDE;
				mGuardianInfoAry[i].IsDischarge = 0;
				mGuardianInfoAry[i].Level = 1;
				mGuardianInfoAry[i].AttackPower = GdnDataAry[i][0][0];
				mGuardianInfoAry[i].AttackRange = 450;
				mGuardianInfoAry[i].AttackNum = 0;
				mGuardianInfoAry[i].BasicDelayTime = 5000;
				mGuardianInfoAry[i].BasicDelayTime = GdnDataAry[i][0][1];
				mGuardianInfoAry[i].NowDelayTime = 0;
				mGuardianInfoAry[i].AniTime = 0;
				mGuardianInfoAry[i].AddHpTime = 0;
				mGuardianInfoAry[i].LowHpWarningTime = 0;
				mGuardianInfoAry[i].HpAttackInfoShowTime = 0;
				mGuardianInfoAry[i].nX = 0;
				mGuardianInfoAry[i].nY = 0;
				mGuardianInfoAry[i].Move_Remainder = 0;
				mGuardianInfoAry[i].Hp.Now = 0;
				mGuardianInfoAry[i].Hp.Total = GdnDataAry[i][0][2];
				mGuardianInfoAry[i].Hp.AniTime = 0;
				mGuardianInfoAry[i].Lp.Now = 0;
				mGuardianInfoAry[i].Lp.Total = GdnDataAry[i][0][3];
				mGuardianInfoAry[i].Lp.AniTime = 0;
				mGuardianInfoAry[i].LpRatio = 0.02F;
			}
		}
	}
	
	void Set_Guardian_Hide()
	{
		mGuardianInfoAry[mGuardianNo].State = Def.GUARDIAN_HIDE;
		mGuardianInfoAry[mGuardianNo].IsDischarge = 0;
		mGuardianInfoAry[mGuardianNo].AttackNum = 0;
		mGuardianInfoAry[mGuardianNo].Attack_IsDamage = 0;
		mGuardianInfoAry[mGuardianNo].NowDelayTime = 0;
		mGuardianInfoAry[mGuardianNo].AniTime = 0;
		
		// AddHpTime survives hiding only when it lies between -60000 and 0. Hp.Now and Lp are
		// kept.
		if( mGuardianInfoAry[mGuardianNo].AddHpTime > 0 || mGuardianInfoAry[mGuardianNo].AddHpTime < -60000 )
			mGuardianInfoAry[mGuardianNo].AddHpTime = 0;
			
		mGuardianInfoAry[mGuardianNo].LowHpWarningTime = 0;
		mGuardianInfoAry[mGuardianNo].HpAttackInfoShowTime = 0;
		mGuardianInfoAry[mGuardianNo].nX = 0;
		mGuardianInfoAry[mGuardianNo].nY = 0;
		mGuardianInfoAry[mGuardianNo].Move_Remainder = 0;
		mGuardianInfoAry[mGuardianNo].Hp.AniTime = 0;
	}
	
	// True when the nearest monster in front of the guardian is within its attack range.
	boolean Check_Guardian_Attack()
	{
		MYRECT 	Monster_DamageBox = null;
		int 	Index_F0 = -1;
		
		int IsEnableAttack = 0;
		// With 70-pixel blocks, nY 1400 gives block 20.
		int BlockNum = mGuardianInfoAry[mGuardianNo].nY / 70;
		
		if( BlockNum >= 0 && BlockNum < 34 )
		{			
			Index_F0 = Get_First_Monster_Index_In_Floor_0( BlockNum );
			
			if( Index_F0 >= 0 && Index_F0 < 50 )
			{
				// Java division truncates toward zero, so any nX from 44 to 252 gives floor 0 or
				// 1.
				int MonFloor = (m_MapMonsterInfo[Index_F0].nX - 113) / 70;	
		
				if( MonFloor >= 0 && MonFloor < 2 ) 
				{
					Monster_DamageBox = new MYRECT();
					Monster_DamageBox.memset(0);
					
					if( m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0 )
					{
						Monster_DamageBox = Get_Monster_DamageBox( Index_F0 );

						// Type 101 in state 3 is measured from its nY instead of its damage box.
						if( m_MapMonsterInfo[Index_F0].Type == 101	&& 
							m_MapMonsterInfo[Index_F0].getState() == Def.MON_ATTACK)
						{
							Monster_DamageBox.bottom = m_MapMonsterInfo[Index_F0].nY;	
						}
					}
					
					// A dead monster, or one with nY <= 0, leaves the zeroed box, so bottom stays
					// 0 and no attack is allowed.
					if( Monster_DamageBox.bottom > 0 )
					{
						if( (mGuardianInfoAry[mGuardianNo].nY - Monster_DamageBox.bottom ) <= mGuardianInfoAry[mGuardianNo].AttackRange )
						{					
							IsEnableAttack = 1;
						}
					}
				}
			}
		}

		return (IsEnableAttack == 1);
	} 

	// Damages every monster hit by the guardian's fire; returns true if any was hit.
	boolean Check_Monster_Damage_By_Guardian_Fire()
	{
		MYRECT FireRect = new MYRECT();
		MYRECT Monster_DamageBox = null;
		
		int IsSoundPlay = 0;
		
		int IsCollision = 0;
			
		FireRect.left 	= 113;
		// The fire covers both floors: x from 113 to 253. With nY 1400 and range 450, y runs from
		// 939 to 1389.
		FireRect.right 	= FireRect.left + 140;
		FireRect.bottom = mGuardianInfoAry[mGuardianNo].nY - 11;
		FireRect.top 	= FireRect.bottom - mGuardianInfoAry[mGuardianNo].AttackRange;
		
		for(int i=0; i<50; i++)
		{
			if( m_MapMonsterInfo[i].Type > 0 && m_MapMonsterInfo[i].NowHp > 0 && m_MapMonsterInfo[i].nY > 5 )
			{
				IsCollision = 0;
				
				// Type 601 is never hit, and type 1001 is tested against several boxes.
				if( m_MapMonsterInfo[i].Type != 601 )
				{
					if( m_MapMonsterInfo[i].Type != 1001 ) 
					{					
						Monster_DamageBox = Get_Monster_DamageBox( i );
					
						if( Check_Collision( Monster_DamageBox, FireRect ) )
						{
							IsCollision = 1;
						}
					}
					else if( m_MapMonsterInfo[i].Type == 1001 && 
							 Check_Multi_Monster_DamageBox( i, FireRect ) ) 
					{
						IsCollision = 1;
					}
				}
				
				if(IsCollision == 1)
				{
					// A RandNum below 30 adds 5% of MaxHp, from 30 to 49 adds the full MaxHp, and
					// 50 or more adds nothing.
					int RandNum = MyRand() % 100;
					
					if( m_MapMonsterInfo[i].Type == 302 )
					{
						if( m_MapMonsterInfo[i].Type == 302 && 
							 m_MapMonsterInfo[i].getState() == Def.MON_STANDBY    )
						{
							// In state 1 a type 302 monster takes no damage and shows a zero
							// damage number one time in ten.
							if( MyRand() % 100 < 10 )
							{
								Add_MonDamageNum_Info( i, 1, 0 );
								Set_Monster_Beaten_Effect( i, -1 );
							}
						}	
						else
						{
							// For example, MaxHp 200 with AttackPower 7 deals 14. Damage is never
							// below 1.
							int damage = (int)(m_MapMonsterInfo[i].MaxHp * mGuardianInfoAry[mGuardianNo].AttackPower / 100.0);
							if(damage < 1) damage = 1;
							
							Decrease_Monster_Hp( i, damage );
							Add_MonDamageNum_Info( i, 1, damage );
							Set_Monster_Beaten_Effect( i, -1 );
													
	   						if( RandNum < 30 )
	   						{
	   							damage = (int)(m_MapMonsterInfo[i].MaxHp * 0.05);
	   							if(damage < 1) damage = 1;
	   							
								Decrease_Monster_Hp( i, damage );
							
								Add_MonDamageNum_Info( i, 1, damage);
	   						}
	   						else if( RandNum >= 30 && RandNum < 50 )
	   						{			   
	   							Decrease_Monster_Hp( i, m_MapMonsterInfo[i].MaxHp );
	   							
	   							Add_MonDamageNum_Info( i, 1, m_MapMonsterInfo[i].MaxHp);
	   						}
						}
					}				 
					else if( m_MapMonsterInfo[i].Type == 1001 	|| 
							 m_MapMonsterInfo[i].Type == 1101	|| 
							 m_MapMonsterInfo[i].Type == 1103	)
					{
						// These types take a flat 1% of MaxHp and are not switched to state 6 when
						// their HP runs out.
						int damage = (int)(m_MapMonsterInfo[i].MaxHp * 0.01);
						if(damage < 1) damage = 1;

						Decrease_Monster_Hp( i, damage );
					
						Add_MonDamageNum_Info( i, 1, damage);
						Set_Monster_Beaten_Effect( i, -1 );
					}	
					else
					{
						int damage = (int)(m_MapMonsterInfo[i].MaxHp * mGuardianInfoAry[mGuardianNo].AttackPower / 100.0);
						if(damage < 1) damage = 1; 
							
						Decrease_Monster_Hp( i, damage );
						
						Add_MonDamageNum_Info( i, 1, damage );
						Set_Monster_Beaten_Effect( i, -1 );
												
   						if( RandNum < 30 )
   						{
   							damage = (int)(m_MapMonsterInfo[i].MaxHp * 0.05);
   							if(damage < 1) damage = 1;
   							
							Decrease_Monster_Hp( i, damage );
						
							Add_MonDamageNum_Info( i, 1, damage);
   						}
   						else if( RandNum >= 30 && RandNum < 50 )
   						{			   
   							Decrease_Monster_Hp( i, m_MapMonsterInfo[i].MaxHp );
   							
   							Add_MonDamageNum_Info( i, 1, m_MapMonsterInfo[i].MaxHp);
   						}
					}
					
					if( m_MapMonsterInfo[i].NowHp <= 0 )
					{
						if(	m_MapMonsterInfo[i].Type != 1001	&&
							m_MapMonsterInfo[i].Type != 1101	&&
							m_MapMonsterInfo[i].Type != 1103	)
						{
							m_MapMonsterInfo[i].setState(Def.MON_FIRE_DEATH);	
							m_MapMonsterInfo[i].NowHp = 0;
							m_MapMonsterInfo[i].AniTime = 0;	
						}
						
						// Level points stop accumulating at level 15, and a level-up only happens
						// while the guardian has HP.
						if( mGuardianInfoAry[mGuardianNo].Level < 15 ) mGuardianInfoAry[mGuardianNo].Lp.Now++;
	
						if( mGuardianInfoAry[mGuardianNo].Lp.Now >= mGuardianInfoAry[mGuardianNo].Lp.Total && 
							mGuardianInfoAry[mGuardianNo].Hp.Now > 0 )
						{
							Set_Guardian_LevelUp_Info();
						}
					}
					
					IsSoundPlay = 1;
				}
			}
		}
		
		// True if at least one monster was hit this call.
		return (IsSoundPlay == 1);
	} //필드정보

    int Get_Guardian_Left_Side() {

//상대가 수호신일 경우에 Y좌표값~Y+자신길이///내목숨이 0일 경우엔 체크하지 않는다

        int LeftSide = 0;
        // A guardian with no life left, or in a state not listed below, gives 0.
        if (mGuardianInfoAry[mGuardianNo].Hp.Now <= 0) {

            LeftSide = 0;
        } else {
            if (mGuardianNo == 0) //대왕대빠구리
            {
                if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_STANDBY)
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY - 20 + 10;

                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_MOVING)
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY - 20 + 10;

                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_BEATEN)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY - 7;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK) {
                    if (mGuardianInfoAry[mGuardianNo].AniTime < 480)
                    {
                        LeftSide = mGuardianInfoAry[mGuardianNo].nY - 12 + 10;
                    } else {
                        LeftSide = mGuardianInfoAry[mGuardianNo].nY - 11 + 10;
                    }
                } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK_2)
                    if ((mGuardianNo == 1) || (mGuardianNo == 2)) {
                        LeftSide = 0;
                    } else  //대왕만 해당
                    {
                        // Outside the AniTime range 40000 to 59999, the left side stays 0.
                        if ((mGuardianInfoAry[mGuardianNo].AniTime >= 40000) && (mGuardianInfoAry[mGuardianNo].AniTime < 50000)) {
                            LeftSide = mGuardianInfoAry[mGuardianNo].nY - 7 + 7;     //왼쪽 뛰기 상
                        } else if ((mGuardianInfoAry[mGuardianNo].AniTime >= 50000) && (mGuardianInfoAry[mGuardianNo].AniTime < 60000)) {
                            LeftSide = mGuardianInfoAry[mGuardianNo].nY - 4 + 10;     //왼쪽 뛰기 하
                        }
                    }
            } else if (mGuardianNo == 1) //수호신비사표
            {
                if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_STANDBY)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_MOVING)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_BEATEN)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK) {

                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 5;

                } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK_2) {

                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
            } else if (mGuardianNo == 2) //제갈공명
            {
                if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_STANDBY)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_MOVING)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 40;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_BEATEN)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 10;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK) {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 5;

                } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK_2) {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
            }
        }

        return LeftSide;
    }

    int
    Check_Monster_Guardian_Attack(int MonIndex,
                                  int MonsterType,  //몬스터의타입
                                  int MonAttackRange, //몬스터 공격거리범위
                                  int Army_nY)      //상대 군부대의 값이다(nY여야 한다 Block번호X)
    {
        // A block is 70 units of nY. For example, nY 150 falls in block 2.
        int GuardianBlock = mGuardianInfoAry[mGuardianNo].nY / 70;
        // Integer division truncates toward zero, so nX from 44 to 112 also gives floor 0 and
        // passes the range check below. For example, nX 253 gives (253-113)/70 = 2.
        int GuardianFloor = (mGuardianInfoAry[mGuardianNo].nX - 113) / 70;
        int MonFloor = (m_MapMonsterInfo[MonIndex].nX - 113) / 70;

        // Valid blocks are 0 to 34 and valid floors are 0 to 2.
        if ((GuardianBlock < 0) || (GuardianBlock > 34) || (GuardianFloor < 0) ||
                (GuardianFloor > 2) || (MonFloor < 0) || (MonFloor > 2)) {
            return 0;   //이세가지조건중 한가지라도 해당되면 진행 불가능
        }

        // Field types 7 and 8 put the monster back in state 1 before any distance check, so no
        // monster attacks on these fields.
        if ((m_AteaTowerInfo.Type == 7) || (m_AteaTowerInfo.Type == 8)) {
            m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
            m_MapMonsterInfo[MonIndex].setState(Def.MON_STANDBY); //우기는 못공격

            return 0;
        }

        //인접한 블럭에 군부대가 있는지 체크한다

        int Distance = 0;

        if (m_MapMonsterInfo[MonIndex].Type == 101) {
            // The cast truncates, so a range of 100 gives 20 and any range below 5 gives 0.
            Distance = (int) (MonAttackRange * 0.2); //소대소총병공격거리는 1블럭이기에(옆면도 1블럭이평면에 경우 거리가 증가하므로0.2곱해준다)
        } else {
            Distance = MonAttackRange;
        }

        // Only a target more than Distance ahead in Y is rejected. A negative difference, with the
        // army behind the monster, never returns here.
        if (Distance < (Army_nY - m_MapMonsterInfo[MonIndex].nY)) //군부대Y-몬스터Y    
            return 0;

        // An Army_nY of 0 means there is no army to attack, and the call always ends with 0.
        if (Army_nY != 0) {
            if (MonsterType != 400) {
                m_MapMonsterInfo[MonIndex].AniTime = 0; //공격을 한다
                m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
                m_MapMonsterInfo[MonIndex].IsGuardianAttack = 1; //수호신을 공격한다

                if (m_MapMonsterInfo[MonIndex].Type == 103) {
                    // Type 103 rounds its target block by the guardian's offset within its block.
                    // For example, nY 170 gives block 2 with offset 30, so it targets 2. nY 171
                    // targets 3.
                    if ((mGuardianInfoAry[mGuardianNo].nY - GuardianBlock * 70) <= 30) {
                        m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock + 0;
                    } else {
                        m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock + 1;
                    }
                } else {
                    m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock;
                }

                // Both branches enter state 3. Only type 1000 also resets LiquidAttackNum.
                if ((MonsterType == 1000)) {
                    m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK); //원거리공격(독공격)

                    m_MapMonsterInfo[MonIndex].LiquidAttackNum = 0; //거대트롤의 독공 초기설정을 해준다
                } else {
                    m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK); //근거리공격
                }

                //몬스터가 속한 층에 따라 공격하는 층을 다르게 설정한다
                if ((MonsterType == 700)) {
                    // For type 700, a MonIndex other than 0, 1 or 2 keeps whatever
                    // Attack_Army_Floor it already had.
                    if ((MonIndex == 0) || (MonIndex == 2)) {
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    } else if (MonIndex == 1) {
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
                    }
                } else if ((MonsterType == 800) || (MonsterType == 1000) || (MonsterType == 1100)) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
                } else if ((MonsterType == 10400)) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
                } else if ((MonsterType == 200) || (MonsterType == 300) || (MonsterType == 500)) {
                    // Even odds between floor 2 and floor 1. Floor 0 is never picked here.
                    if (MyRand() % 100 < 50) m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                    else m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    //랜덤가운데아니면 제일 아래(무작위 타겟설정이기에)
                }//마법몬스터의 경우는 한층으로만 이동하면서 타겟을 찾기에
                //자신의 아래층에 타겟이 없으면 다른 블럭으로 이동하면서 타겟을 찾기에
                //그 블럭의 아래층만 체크하면 된다
                else if ((MonsterType == 100) || (MonsterType == 10100)) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                }

                //거대박쥐의경우일 경우 원거리공격이기에 층에 상관없이 z축범위안에 들어오면 공격을 한다
                if (m_MapMonsterInfo[MonIndex].Type == 503) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = -1; //이방향성이필요없다는 o/x플러그를 세워둔다
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = -1; //이방향성이필요없다는 o/x플러그를 세워둔다
                }
                return 1;
            } else //공중공격인 몬스터일경우
            {
                //군부대가 공중으로 보이기때문에 이를 피해서 공격하려면 층위치로 공격해야한다
                //그러나 층위치로 공격할락카면 수호신의 층위치의 범위안에 들어있지 않으면 않된다
                //그래야 피격판정으로 수호신 공격이 된다
                if ((MonFloor == 0) || (MonFloor == 1)) {
                    m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK); //근거리공격

                    m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock;
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = GuardianFloor;
                    m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
                    m_MapMonsterInfo[MonIndex].IsGuardianAttack = 0;

                    return 1;
                }
            }
        }

        return 0;
    }

    boolean Check_Multi_Guardian_DamageBox(MYRECT Mon_DamageBox)    //수호신DamageBox
    {
        if (mGuardianNo == 0) {
            MYRECT[] Gudian_DamageBox = new MYRECT[5];

            for (int i = 0; i < 5; i++) {
                Gudian_DamageBox[i] = new MYRECT();
                Gudian_DamageBox[i].memset(0);
            }

            // The returned count must not exceed 5, the size of the array filled here.
            int Total_Check_DamageBox_Num = Get_Guardian_Multi_DamageBox(Gudian_DamageBox);

            for (int i = 0; i < Total_Check_DamageBox_Num; i++) {
                if (Check_Collision(Gudian_DamageBox[i], Mon_DamageBox)) {
                    return true;
                }
            }
            return false;
        } else if (mGuardianNo == 1) {
            MYRECT gdnBox = new MYRECT();

            if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_STANDBY) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 140 - 15;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 140;
            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_MOVING) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 128;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 146;
            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_BEATEN) {
                gdnBox.left = 128;
                gdnBox.right = gdnBox.left + 115;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 5;
                gdnBox.bottom = gdnBox.top + 161;
            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 141;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 5;
                gdnBox.bottom = gdnBox.top + 161;

                //대기

            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK_2) {
                // In state 6 this guardian cannot be hit.
                return false;
            }
            if (Check_Collision(gdnBox, Mon_DamageBox)) {
                return true;
            }
        } else if (mGuardianNo == 2) {
            MYRECT gdnBox = new MYRECT();

            if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_STANDBY) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 140;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 140;
            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_MOVING) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 146;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 134;
            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_BEATEN) {
                gdnBox.left = 113 + 10;
                gdnBox.right = gdnBox.left + 139;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 20;
                gdnBox.bottom = gdnBox.top + 139;
            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK) {
                gdnBox.left = 113 + 15;
                gdnBox.right = gdnBox.left + 135;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 15;
                gdnBox.bottom = gdnBox.top + 135;
            } else if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_ATTACK_2) {
                // The taller box is used only when LpRatio is exactly 1.0f. It runs from 150 above
                // nY to 150 below it, 300 in all.
                if (mGuardianInfoAry[mGuardianNo].LpRatio == 1.0f) {
                    gdnBox.left = 113;
                    gdnBox.right = gdnBox.left + 170;
                    gdnBox.top = mGuardianInfoAry[mGuardianNo].nY - 150 + 0;
                    gdnBox.bottom = gdnBox.top + 100 + 200;
                } else {
                    gdnBox.left = 113;
                    gdnBox.right = gdnBox.left + 146;
                    gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                    gdnBox.bottom = gdnBox.top + 154;
                }
            }
            if (Check_Collision(gdnBox, Mon_DamageBox)) {
                return true;
            }
        }
        // A guardian number other than 0, 1 or 2 is never hit.
        return false;
    }

    /**
     * 取得魔王伤害区域
     *
     * @param Gudian_DamageBox 魔王伤害线
     * @return 伤害块数量
     */
    int Get_Guardian_Multi_DamageBox(MYRECT[] Gudian_DamageBox) {
        // No boxes when Hp is at or below 0, or State is 0, 1, 2 or 8. Any State not handled
        // below, such as 9 or a negative one, also returns 0 because n stays 0. Set_Guardian_Death
        // sets State 8, so a dead guardian never reports a box.
        if (0 >= mGuardianInfoAry[mGuardianNo].Hp.Now || 0 == mGuardianInfoAry[mGuardianNo].State || 1 == mGuardianInfoAry[mGuardianNo].State
                || 2 == mGuardianInfoAry[mGuardianNo].State || 8 == mGuardianInfoAry[mGuardianNo].State) {
            return 0;
        }
        // Gudian_DamageBox must hold at least 3 non-null entries. They are filled from index 0,
        // and entries past the returned count are left as they were.
        int n = 0;
        int AniNum = 0;
        int BoxIndex = 0;

        // AniTime 0 to 599 steps frames 0 to 4, one every 120. From 600 the frame counts back
        // down, e.g. 850 gives 4 - 250/120 = 2. Past 1199 the result goes negative and is clamped
        // to 0.
        if (3 == mGuardianInfoAry[mGuardianNo].State) {
            if (mGuardianInfoAry[mGuardianNo].AniTime < 600) {
                AniNum = mGuardianInfoAry[mGuardianNo].AniTime / 120;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 600) {
                AniNum = (mGuardianInfoAry[mGuardianNo].AniTime - 600) / 120;
                AniNum = 4 - AniNum;
            }

            // The clamp keeps the left shift AniNum * 3 within 0 to 12. Java integer division
            // truncates toward zero, so AniTime from -119 to -1 still gives frame 0.
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum > 4) {
                AniNum = 4;
            }

            // Both boxes slide left 3 pixels per frame. Each box is right = left + width and
            // bottom = top + height, here 67 wide and 70 high.
            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + (67 - 13);
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 67;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 76 - 6;
            BoxIndex++;

            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + 3;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 64;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (60 - 13);
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 126 - 17;
            BoxIndex++;

            n = BoxIndex;
        } else if (4 == mGuardianInfoAry[mGuardianNo].State) {
            // This is the same rise and fall as State 3, at 80 per frame over frames 0 to 5, so
            // the shift is 0 to 15. For example, 560 gives 5 - 80/80 = 4.
            if (mGuardianInfoAry[mGuardianNo].AniTime < 480) {
                AniNum = mGuardianInfoAry[mGuardianNo].AniTime / 80;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 480) {
                AniNum = (mGuardianInfoAry[mGuardianNo].AniTime - 480) / 80;
                AniNum =  5 - AniNum;
            }

            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum > 5) {
                AniNum = 5;
            }

            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + (68 - 27);
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 62;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 81 - 11;
            BoxIndex++;


            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + 14;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 50;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (75 - 11);
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 118 - 11;
            BoxIndex++;

            n = BoxIndex;
        } else if (7 == mGuardianInfoAry[mGuardianNo].State) {
            // State 7 boxes do not depend on AniTime.
            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 2 + 32;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 77;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 7 + 7;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 78 - 9;
            BoxIndex++;

            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 2;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 67;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 7 + 50;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 110;
            BoxIndex++;

            n = BoxIndex;
        } else if (5 == mGuardianInfoAry[mGuardianNo].State) {
            // Below 480 the frame is AniTime/120, at most 3 (479/120). Frame 0 uses a box 9 pixels
            // taller. Frames 1 to 3 start 9 pixels lower and end at the same bottom, nY + 84.
            if (mGuardianInfoAry[mGuardianNo].AniTime < 480) {
                AniNum = mGuardianInfoAry[mGuardianNo].AniTime / 120;

                if (AniNum < 0) {
                    AniNum = 0;
                } else if (AniNum >= 4) {
                    AniNum = 4 - 1;
                }

                if (AniNum == 0) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 6;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 135;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 12 + 10;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 95 - 9;
                    BoxIndex++;
                } else {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 6;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 135;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 12 + 19;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 77;
                    BoxIndex++;
                }
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 480) {
                // From 480 onward there are three fixed boxes with no upper time limit.
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 7 + 25;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (80 - 31);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 11 + (64 - 37);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 69 - 39;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 7 + 74;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 85 - 33;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 11 + 8;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 77;
                BoxIndex++;


                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 7;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 85 - 11;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 11 + (156 - 99);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 104;
                BoxIndex++;
            }

            n = BoxIndex;
        } else if (6 == mGuardianInfoAry[mGuardianNo].State) {
            // State 6 picks boxes by AniTime band. Below 2000 (negatives included) and 30000 to
            // 39999 both give the frame-0 boxes of State 4 with no shift. AniTime from 2000 to
            // 9999, or 60000 and up, matches no band and returns 0.
            if (mGuardianInfoAry[mGuardianNo].AniTime < 2000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (68 - 27);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 62;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 81 - 11;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 14;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 50;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (75 - 11);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 118 - 11;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 10000 && mGuardianInfoAry[mGuardianNo].AniTime < 20000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 83);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 13);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + (106 - 31);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 107 - 75;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (137 - 80);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (137 - 57);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 14;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 99 - 14;
                BoxIndex++;


                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 59);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 37);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 107;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 107;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 20000 && mGuardianInfoAry[mGuardianNo].AniTime < 30000) {
                // AniTime counts up from 20000, and every 100 is one frame. Frame 3 and later
                // clamp to frame 2. For example, 20150 gives frame 1, and 20900 gives frame 2,
                // whose two boxes then hold until 30000.
                AniNum = (mGuardianInfoAry[mGuardianNo].AniTime - 20000) / 100;

                if (AniNum < 0) {
                    AniNum = 0;
                } else if (AniNum >= 3) {
                    AniNum = 3 - 1;
                }

                if (AniNum == 0) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 83);
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 13);
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + (106 - 31);
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 107 - 75;
                    BoxIndex++;

                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (137 - 80);
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (137 - 57);
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 14;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 99 - 14;
                    BoxIndex++;


                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 59);
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 37);
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 107;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 107;
                    BoxIndex++;
                } else if (AniNum == 1) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 64;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 60;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 94 - 60;
                    BoxIndex++;

                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 64;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 119 - 64;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 8;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 105 - 8;
                    BoxIndex++;


                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 17;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 73 - 17;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 94;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 94;
                    BoxIndex++;
                } else if (AniNum == 2) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 48;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 134 - 48;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 10;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 105 - 10;
                    BoxIndex++;

                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 20;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 70 - 20;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 77;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 178 - 77;
                    BoxIndex++;
                }
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 30000 && mGuardianInfoAry[mGuardianNo].AniTime < 40000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (68 - 27);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 62;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 81 - 11;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 14;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 50;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (75 - 11);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 118 - 11;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 40000 && mGuardianInfoAry[mGuardianNo].AniTime < 50000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 180 - 50;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 7 + 7;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 89 - 7;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 50000 && mGuardianInfoAry[mGuardianNo].AniTime < 60000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 167 - 37;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 4 + 11;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 167 - 86;
                BoxIndex++;
            }

            n = BoxIndex;
        }

        // Number of filled entries: 0, 1, 2 or 3.
        return n;
    }

    /**
     * 设置魔王死亡
     */
    void Set_Guardian_Death() {
        // State 8 is one of the states Get_Guardian_Multi_DamageBox rejects. Timers and attack
        // flags are reset so nothing from the previous state carries over.
        mGuardianInfoAry[mGuardianNo].State = Def.GUARDIAN_DEATH;
        mGuardianInfoAry[mGuardianNo].IsDischarge = 0;
        mGuardianInfoAry[mGuardianNo].Attack_IsDamage = 0;
        mGuardianInfoAry[mGuardianNo].NowDelayTime = 0;
        mGuardianInfoAry[mGuardianNo].AniTime = 0;
        mGuardianInfoAry[mGuardianNo].AddHpTime = -60000;
        mGuardianInfoAry[mGuardianNo].LowHpWarningTime = 0;

        mGuardianInfoAry[mGuardianNo].HpAttackInfoShowTime = 0;
    }

    // Puts a beaten effect into the first free slot (nX and nY both 0)
    void Set_Guardian_Beaten_Effect(int Effect_nX, int Effect_nY, int Type) {
        int i = 0;

        // The pool is a fixed 100 slots, so m_Beaten_EffectInfo must hold at least 100 entries. If
        // no slot is free, the effect is dropped without notice.
        for (i = 0; i < 100; i++) {
            if (m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0) {
                // Only Type 0 adds MyRand() % 20 to the x position. Positive types use Effect_nX
                // exactly.
                if (Type == 0) {
                    m_Beaten_EffectInfo[i].nX = Effect_nX + MyRand() % 20;
                } else if (Type > 0) {
                    m_Beaten_EffectInfo[i].nX = Effect_nX;
                }

                m_Beaten_EffectInfo[i].nY = Effect_nY;

                m_Beaten_EffectInfo[i].AniTime = 0;

                // The stored Type is a separate code from the Type passed in. Inputs 0, 1 and 7 to
                // 13 all store 10000. Any input not listed, e.g. 16, leaves the slot's previous
                // Type in place.
                if (993 == Type) {
                    m_Beaten_EffectInfo[i].Type = 993;
                } else if (0 == Type || 1 == Type || 7 == Type || 8 == Type || 9 == Type || 10 == Type || 11 == Type || 12 == Type || 13 == Type) {
                    m_Beaten_EffectInfo[i].Type = 10000;
                } else if (2 == Type) {
                    m_Beaten_EffectInfo[i].Type = 50000;
                } else if (3 == Type) {
                    m_Beaten_EffectInfo[i].Type = 1;
                } else if (4 == Type) {
                    m_Beaten_EffectInfo[i].Type = 4;
                } else if (5 == Type) {
                    m_Beaten_EffectInfo[i].Type = 60000;
                } else if (6 == Type) {
                    m_Beaten_EffectInfo[i].Type = 2;
                } else if (14 == Type) {
                    m_Beaten_EffectInfo[i].Type = 7;
                } else if (15 == Type) {
                    m_Beaten_EffectInfo[i].Type = 8;
                }

                break;
            }
        }
    }

    // Hp 降到 0 以下表示死亡
    void Decrease_Guardian_Hp(int DecreaseHp) {
        mGuardianInfoAry[mGuardianNo].Hp.Now -= DecreaseHp;

        // In State 6 a lethal hit does not call Set_Guardian_Death. Hp simply stays at or below 0,
        // and that alone makes Get_Guardian_Multi_DamageBox return 0. Hp is never clamped, and a
        // negative DecreaseHp raises it.
        if (mGuardianInfoAry[mGuardianNo].Hp.Now <= 0) {
            if (mGuardianInfoAry[mGuardianNo].State != Def.GUARDIAN_ATTACK_2) {
                Set_Guardian_Death();
            }
        } else {
            // A hit that leaves Hp above 0 in State 3 or 4 switches to State 7 and restarts
            // AniTime. A hit in any other state changes only Hp.
            if (mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_STANDBY || mGuardianInfoAry[mGuardianNo].State == Def.GUARDIAN_MOVING) {
                mGuardianInfoAry[mGuardianNo].State = Def.GUARDIAN_BEATEN;
                mGuardianInfoAry[mGuardianNo].AniTime = 0;
            }
        }
    }
    
	void Set_Guardian_LevelUp_Info(){
		mGuardianInfoAry[mGuardianNo].Level++;
		// level is kept within 1..15
		if(mGuardianInfoAry[mGuardianNo].Level > 15)
			mGuardianInfoAry[mGuardianNo].Level = 15;
		else if(mGuardianInfoAry[mGuardianNo].Level < 1)
			mGuardianInfoAry[mGuardianNo].Level = 1;
		
		// Table row is Level-1, so the clamp above keeps the index within 0..14. Columns 0..3 give
		// attack power, delay, HP total and LP total.
		mGuardianInfoAry[mGuardianNo].AttackPower = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][0];
		mGuardianInfoAry[mGuardianNo].BasicDelayTime = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][1];
		mGuardianInfoAry[mGuardianNo].Hp.Total = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][2];
		mGuardianInfoAry[mGuardianNo].Lp.Total = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][3];
		// Level-up refills HP and empties LP.
		mGuardianInfoAry[mGuardianNo].Hp.Now = mGuardianInfoAry[mGuardianNo].Hp.Total;
		mGuardianInfoAry[mGuardianNo].Hp.AniTime = 0;
		mGuardianInfoAry[mGuardianNo].Lp.Now = 0;
		mGuardianInfoAry[mGuardianNo].Lp.AniTime = 1;
	}
	
	void Add_Guardian_Bullet_Info(int TargetX, int TargetY){
		
		// Only guardians 1 and 2 fire bullets.
		if(mGuardianNo < 1 || mGuardianNo >2) return;
		
		int No = 0;
		
		// A slot is free only when Tier, ArmyNum and UpgradeNum are all zero. Writing Tier 99 and
		// a non-zero ArmyNum below marks it taken. If all 100 slots are busy, no bullet is added.
		while(No < 100 && (m_ArmyBulletInfo[No].Tier != 0 || m_ArmyBulletInfo[No].ArmyNum != 0 || m_ArmyBulletInfo[No].UpgradeNum != 0))
			No++;
		
		if(No >= 0 && No < 100){
			m_ArmyBulletInfo[No].Tier =	99; 
			m_ArmyBulletInfo[No].ArmyNum =	mGuardianNo;
			m_ArmyBulletInfo[No].UpgradeNum =	0;
			m_ArmyBulletInfo[No].BlockNum =	0;
			m_ArmyBulletInfo[No].Floor =	0;
			m_ArmyBulletInfo[No].Attack_Power =	mGuardianInfoAry[mGuardianNo].AttackPower;
			m_ArmyBulletInfo[No].TotalTime =	0;
			m_ArmyBulletInfo[No].IsHit =	0;
			
			if(mGuardianNo == 1){
				m_ArmyBulletInfo[No].Start_X = 133;
				m_ArmyBulletInfo[No].Start_Y = mGuardianInfoAry[mGuardianNo].nY;
			}else if(mGuardianNo == 2){
				m_ArmyBulletInfo[No].Start_X = 153 + MyRand()%20;
				m_ArmyBulletInfo[No].Start_Y = mGuardianInfoAry[mGuardianNo].nY;
				m_ArmyBulletInfo[No].mTargetPos.set(TargetX, TargetY);
				// Trace points start at (-1,-1) so no stale trail from an earlier bullet in this
				// slot is kept.
				for(int s=0; s< 5; s++){
					m_ArmyBulletInfo[No].mTraceAry[s] = new Point(-1,-1);
				}
				m_ArmyBulletInfo[No].mShiftDir = MyRand()%23+1;
			}
					
			m_ArmyBulletInfo[No].nX = m_ArmyBulletInfo[No].Start_X;
			m_ArmyBulletInfo[No].nY = m_ArmyBulletInfo[No].Start_Y;
			m_ArmyBulletInfo[No].AniTime =	0;
			m_ArmyBulletInfo[No].TotalTime =	0;
			m_ArmyBulletInfo[No].Angle =	0;
			// The tick is taken modulo 1,000,000 so the id fits in an int.
			m_ArmyBulletInfo[No].id = (int)(m_nCcurrTick%1000000);
		}
	}
	
	void Init_Main_Menu_Flower_Info(){
		m_MainMenuFlowerInfo.Num = 0;
		for(int i=0; i<15; i++){
			m_MainMenuFlowerInfo.Flower[i].IsBloom = 0;
			m_MainMenuFlowerInfo.Flower[i].AniTime = 0;
		}
	}

	/**
	 * Returns true on failure. The layout is Num, then 15 IsBloom ints, and must match the read
	 * order in Load.
	 */
	boolean Save_Main_Menu_Flower_Info(){
		boolean IsFail = false;

		FileOutputStream fos = null;
		try{
			fos = mContext.openFileOutput("mf_if.dat.tmp", Context.MODE_PRIVATE);
		}catch(FileNotFoundException e1){
			e1.printStackTrace();
			IsFail = true;
			return IsFail;
		}
		DataOutputStream dos = new DataOutputStream(fos);     
		try{

			dos.writeInt(m_MainMenuFlowerInfo.Num);

			for(int i = 0; i< 15; i++){
				dos.writeInt(m_MainMenuFlowerInfo.Flower[i].IsBloom);
			}

			dos.close();	
			mContext.getFileStreamPath("mf_if.dat.tmp").renameTo(mContext.getFileStreamPath("mf_if.dat"));

		}catch(IOException e){
			e.printStackTrace();	
			try { dos.close(); } catch (IOException e2) { }
			OutputDebugString("Main Menu Flower Info Write Error");
			IsFail = true;
		}
		return IsFail;
	}

	boolean Load_Main_Menu_Flower_Info(){
		boolean IsFail = false;

		// Resets first so that a missing or short file leaves defaults rather than partial data.
		Init_Main_Menu_Flower_Info();

		FileInputStream fis = null;
		try{
			fis = mContext.openFileInput("mf_if.dat");
		}catch(FileNotFoundException e1){
			e1.printStackTrace();
			IsFail = true;
			return IsFail;
		}
		DataInputStream dis = new DataInputStream(fis);
		try {
			m_MainMenuFlowerInfo.Num = dis.readInt();

			for(int i = 0; i< 15; i++){
				m_MainMenuFlowerInfo.Flower[i].IsBloom = dis.readInt();
			}

			dis.close();

		} catch (IOException e) {
			e.printStackTrace();
			try { dis.close(); } catch (IOException e2) { }
			IsFail = true;	
			Init_Main_Menu_Flower_Info();
		}
		
		return IsFail;
	}

	/**
	 * Picks one unbloomed flower at random and blooms it; does nothing once all 15 have bloomed.
	 */
	void Add_Main_Menu_Flower(){
		if(m_MainMenuFlowerInfo.Num >= 15)
			return;
		int PossibleFlower[] = new int[15];
		int PossibleNum = 15 - m_MainMenuFlowerInfo.Num;
		
		// Entries are 1-based flower indexes so that 0 can mean "already bloomed".
		for(int i=0; i<15; i++){
			if(m_MainMenuFlowerInfo.Flower[i].IsBloom == 0)
				PossibleFlower[i] = i+1;
			else 
				PossibleFlower[i] = 0;
		}
		
		// Compacts the candidates to the front: each empty slot takes the last non-zero entry from
		// the tail. Example: with only flowers 3 and 7 unbloomed, [0,0,3,0,0,0,7,0,…] becomes
		// [7,3,0,…], so indexes 0..PossibleNum-1 hold the candidates.
		for(int i=0;i<15; i++){
			if(PossibleFlower[i] == 0){
				for(int j=14; j>=0; j--){
					if(PossibleFlower[j] != 0){
						PossibleFlower[i] = PossibleFlower[j];
						PossibleFlower[j] = 0;
						break;
					}
					if(j <= i) break;
				}
			}
		}

		// Relies on Num matching the count of bloomed flowers, so that PossibleNum equals the
		// number of candidates.
		int AddPlower = MyRand()%PossibleNum;
		if(PossibleFlower[AddPlower]-1 >= 0 && PossibleFlower[AddPlower]-1 < 15)
			m_MainMenuFlowerInfo.Flower[PossibleFlower[AddPlower]-1].IsBloom = 1; 
		
		m_MainMenuFlowerInfo.Num++;
		if(m_MainMenuFlowerInfo.Num >15)
			m_MainMenuFlowerInfo.Num = 15;
	}
	
	void Init_Priority_Attack_Info(){
		m_PriorityAttackInfo.nY = -1;
		m_PriorityAttackInfo.AniTime = 0;
	}
	
	void Init_Recognition_Range_Info(){
		m_RecognitionRangeInfo.BlockNum = -1;
		m_RecognitionRangeInfo.Floor = -1;
		m_RecognitionRangeInfo.ShowTime = 0;
	}
	
	void Init_ClickPosition_Info(){
		for(int i = 0; i < 5; i++){
			m_ClickPosition[i].init();
		}	
	}
	
	boolean Chack_StageResult_Run_Tutorial(){
		// Bounds the StageRunInfo index below to 0..9.
		if(m_GamePlayInfo.StageNum <=0 || m_GamePlayInfo.StageNum>= 11)
			return false;
		
		// The tutorial runs only when the stage has no high score yet.
		if(m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[0] != 0 ||
		   m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[1] != 0 ||
		   m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[2] != 0){
			return false;
		}
		
		
		
		if(m_GamePlayInfo.StageNum == 2){
			m_nIsTutorial = 1101;	
			return true;
		}
		else if(m_GamePlayInfo.StageNum == 3){
			m_nIsTutorial = 1201;
			return true;
		}	
		else
			return false;
	}
	
	void Set_GamePlay_Constellation_And_StageNum(){
		m_GamePlayInfo.Constellation = m_StageSelectInfo.Constellation;
		// Offsets turn a per-constellation stage into a global StageNum. Example: constellation 3,
		// Select_Stage 2 gives 14. Any other constellation value leaves StageNum unchanged.
		if(m_StageSelectInfo.Constellation == 1){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage;
		}else if(m_StageSelectInfo.Constellation == 2){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+5;
		}else if(m_StageSelectInfo.Constellation == 3){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+12;
		}else if(m_StageSelectInfo.Constellation == 4){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+22;
		}else if(m_StageSelectInfo.Constellation == 5){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+34;
		}else if(m_StageSelectInfo.Constellation == 6){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+47;
		}else if(m_StageSelectInfo.Constellation == 7){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+62;
		}
	}
	
	void Buy_Spade_Guardian(){
		// Init, then IsGet, then save, so the purchase is persisted with fresh stats.
		Init_Guardian_Info(1);
		mGuardianInfoAry[1].IsGet = 1;
		Save_GamePlay_And_StageRun_Info();
	}
	
	void Buy_Stoney_Guardian(){
		Init_Guardian_Info(2);
		mGuardianInfoAry[2].IsGet = 1;
		Save_GamePlay_And_StageRun_Info();
	}
	
	void Buy_Red_Scorpion_Army(){
		m_nArmyIsAvailable[2][4] = 1;
	}
	
	void Buy_Black_Turtle_Army(){
		m_nArmyIsAvailable[3][4] = 1;
	}
	
	void Buy_Apple_Cannoneer_Army(){
		m_nArmyIsAvailable[3][1] = 1;
	}
	
	/**
	 * Sets 1 when bought, otherwise 2. Always returns 0.
	 */
	int Check_Red_Scorpion_Army_Use(){
		if(m_ItemShopSelectInfo.bBuyItem_Scorpion)
			m_nArmyIsAvailable[2][4] = 1;
		else
			m_nArmyIsAvailable[2][4] = 2;
		return 0;
	}
	
	int Check_Apple_Cannoneer(){
		if(m_ItemShopSelectInfo.bBuyItem_Hunter)
			m_nArmyIsAvailable[3][1] = 1;
		else
			m_nArmyIsAvailable[3][1] = 2;
		return 0;
	}
	
	int Check_Black_Turtle_Army_Use(){
		if(m_ItemShopSelectInfo.bBuyItem_Turtle)
			m_nArmyIsAvailable[3][4] = 1;
		else
			m_nArmyIsAvailable[3][4] = 2;
		return 0;
	}}
