/*
 * Holds the game's shared constants: screen geometry, numeric ids for game states and popups,
 * animation states for armies, monsters, bombs and guardians, pool and array sizes, item-shop ids
 * and store build flags, plus static helpers that read device configuration. Most fields are
 * compile-time constants, but DISPLAY_MODE_*, DISPLAY_TEXT_*, NOTICE_BASE_URL and GALLAXY_NOTE are
 * mutable statics shared by every reader, so an assignment anywhere is seen everywhere.
 * getAndroidVersion writes GALLAXY_NOTE as a side effect, so that field only holds its detected
 * value after the method has run. getLanguageCode and getNoticeCode both reduce the device
 * language to one of nine supported uppercase codes, falling back to EN.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.os.Build;

public class Def {
	
	// Global Def
	public static final int SCREEN_WIDTH = 480;
	/**
	 * SCREEN_WIDTH and SCREEN_HEIGHT are final, while the DISPLAY_MODE pair below starts from the
	 * same 480 by 800 but can be reassigned at runtime, so code needing the current mode must read
	 * the mutable pair.
	 */
	public static final int SCREEN_HEIGHT = 800; 
	
	public static int DISPLAY_MODE_WIDTH = 480;
	public static int DISPLAY_MODE_HEIGHT = 800; 
	
	/**
	 * These text placement values are non-final statics, so any class can change them and every
	 * later reader sees the change.
	 */
	public static int DISPLAY_TEXT_SIZE = 18; 
	public static int DISPLAY_TEXT_LEFT = 62;	 
	public static int DISPLAY_TEXT_TOP = 365;	
	public static int DISPLAY_TEXT_LEFT_TOP = 200;

	/**
	 * Evaluates to 192 at compile time.
	 */
	public static final int MAX_STRING_LENGTH = 64*3;

	
	public static final int MAP_START_X = 113;
	
	public static final int MAX_POPUP_WINDOW_NUM = 3;
	public static final int MAX_POPUP_WINDOW_BTN_NUM = 4;

	// GLGameMode //
	
	// state
	public static final int SHOW_INNODIS_CI = 100;
	/**
	 * State ids are spaced by hundreds per group and do not follow declaration order: SHOW_TITLE
	 * (150) sits between SHOW_INNODIS_CI (100) and MAIN_MENU (200) numerically. A new state needs
	 * a value not used by any other state constant here.
	 */
	public static final int MAIN_MENU = 200;	
	public static final int SHOW_TITLE = 150;	
	public static final int PROLOG_1_1 = 300 ;
	public static final int PROLOG_1_2 = 301;
	public static final int PROLOG_2 = 302;
	public static final int PROLOG_3_1 = 303;
	public static final int PROLOG_3_2 = 304;
	/**
	 * Scenario ids run consecutively from 400 to 404.
	 */
	public static final int SCENARIO_1 = 400;
	public static final int SCENARIO_2 = 401;
	public static final int SCENARIO_3 = 402;
	public static final int SCENARIO_4 = 403;
	public static final int SCENARIO_5 = 404;
	
	
	
	
	// sub state
	public static final int USE_TABLE_ARMY_SELECT = 500;
	
	// state shop
	public static final int MAIN_MENU_ITEMSHOP_SELECT = 7450;
	public static final int MAIN_MENU_CONSTELLATION_SELECT = 7350;
	
	/**
	 * These popup ids are small values (2 to 6), unlike the 7000-range ids around them, so they do
	 * not collide with the state values above.
	 */
	public static final int EVENT_POPUP_STAGE_CONSTELLATION = 2;
	public static final int EVENT_POPUP_STAGE_CONSTELLATION3 = 3;
	public static final int EVENT_POPUP_STAGE_STAGE3 = 4;
	public static final int EVENT_POPUP_STAGE_STAGE4 = 5;
	public static final int EVENT_POPUP_STAGE_STAGE5 = 6;
	/**
	 * The give-item popup ids 7490 and 7491 sit in the same 7400 to 7499 band as the shop, ending
	 * and item-shop popup ids; a new id there must avoid all of them.
	 */
	public static final int EVENT_POPUP_GIVEITEM_SELECT_CANCEL = 7490;
	public static final int EVENT_POPUP_GIVEITEM_SELECT_COMMENT = 7491;
	
	public static final int SHOW_GAME_PLAY_DATA_LOADING = 600;
	public static final int GAME_PLAYING = 1100;		

	// state result
	public static final int SHOW_GAME_ENDING_1 = 7400; 
	public static final int SHOW_GAME_ENDING_2 = 7401;
	public static final int SHOW_GAME_ENDING_3 = 7402;
	
	public static final int GAME_STAGE_CLEAR = 7000;
	public static final int GAME_STAGE_RESULT = 7100;	
	public static final int GAME_STAGE_SELECT = 7200;
	public static final int GMAE_CONSTELLATION_SELECT = 7300;

	public static final int GAME_OVER = 8000;
	
	public static final int GAME_QUIT = 9000;
	
	
	
	
	
	public static final int GAME_TO_BE_CONTINUE = 7500;
	public static final int INFINITY_RESULT = 7600;
	public static final int SHOW_FULL_VERSION_INFO = 7700;

	// constellation map
	public static final int ARIES_END_STAGE = 5;
	/**
	 * Stage end numbers are cumulative and strictly increasing in constellation order, so a stage
	 * belongs to the first constellation whose end it does not exceed; for example stage 10 is
	 * past ARIES (5) and within BIG_DIPPER (12). TITAN ends at 63, just one stage after DRACO's
	 * 62.
	 */
	public static final int BIG_DIPPER_END_STAGE = 12;
	public static final int AQUARIUS_END_STAGE = 22;
	public static final int CAPRICORN_END_STAGE = 34;
	public static final int PISCES_END_STAGE = 47;
	public static final int DRACO_END_STAGE = 62;
	public static final int TITAN_END_STAGE = 63;

	public static final int MAX_STAGE_NUM = 11;
	/**
	 * Equals the count of constellation ids ARIES (1) through TITAN (7) declared at the end of
	 * this class.
	 */
	public static final int MAX_CONSTELLATION_NUM = 7;
	/**
	 * A fractional value kept as a double; it is declared next to USE_TIME_LIMIT-related settings
	 * but nothing here reads it.
	 */
	public static final double TIME_LIMIT_DATE = 7.30407736378426;
	// level
	public static final int LEVEL_EASY = 1;
	public static final int LEVEL_NORMAL = 2;
	public static final int LEVEL_HARD = 3;	
	
	/**
	 * Matches the three level values LEVEL_EASY (1) to LEVEL_HARD (3) and the three entries of
	 * StageLevelBonusAry.
	 */
	public static final int MAX_LEVEL_NUM = 3;
	public static final int MAX_CLICK_NUM = 5;
	public static final int MAX_FLOOR = 3;

	// OB DIS
	public static final int MAX_MAP_OB_DIS_NUM = 27;
	public static final int MAX_MAP_OB_DIS_TYPE = 4;

	
	// skill
	public static final int MAX_USER_SKILL_NUM = 3;
	public static final int MAX_USER_SKILL_STAR_MOVE_EFFECT_NUM = 50;
	public static final int MAX_USER_SKILL_STAR_NUM = 30;
	
	// army type
	public static final int MAX_ARMY_TYPE_NUM = 5;
	public static final int MAX_ARMY_TYPE = 4;
	public static final int MAX_ARMY_TYPE_UPGRADE = 3;
	
	
	// Bullet
	public static final int MAX_ARMY_BULLET_NUM = 100;
	public static final int MAX_MON_BULLET_NUM = 100;
	
	// Army Option
	public static final int MAX_ARMY_BEATEN_EFFECT_TYPE_NUM = 1;
	public static final int MAX_ARMY_HP_GAUGE_TYPE_NUM = 1;
	public static final int MAX_HP_GAUGE_BAR_1_NUM = 55;
	
	public static final int MAX_MON_BEATEN_EFFECT_TYPE_NUM = 1;
	
	// map
	public static final int MAX_MAP_MONSTER_NUM = 50;
	public static final int MAX_MAP_OB_NUM = 50;
	public static final int MAX_STAGE_MONSTER_NUM = 50;
	public static final int MAX_INFINITY_LOOP_WAVE_NUM = 18;
	public static final int MAX_TATIN_WAVE_NUM = 31;
	public static final int MAX_ICE_BLADE_NUM = 6;
	public static final int MAX_THUNDER_LIGHTNING = 6;
	public static final int MAX_COLUMN_OF_WATER_NUM = 20;
	public static final int MAX_LIQUID_DROP_TYP_NUM = 3;
	public static final int MAX_FLAME_SHOWER_NUM = 8;
	
	public static final int MAX_MAIN_MENU_FLOWER_NUM = 15;
	public static final int MAX_BOMB_ARMY_NUM = 50;
	public static final int MAX_TOTAL_MONSTER_TYPE_NUM = 30;	
	public static final int MAX_GOD_SPELL_SKILL_NUM = 5;
	public static final int MAX_UI_BOTTOM_ARMY_NUM = 6;
	public static final int MAX_FIRE_NUM = 30;
	public static final int MAX_SHOW_MON_DAMAGE_NUM = 100;
	public static final int MAX_BEATEN_EFFECT_NUM = 100;
	
	/**
	 * Tied to MAX_FIRE_NUM, so changing the fire count also resizes this limit (currently 30).
	 */
	public static final int MAX_FLAME_SHOWER_ASHES_NUM = MAX_FIRE_NUM; // 30
	public static final int MAX_FLAME_SHOWER_BOTTOM_FIRE_NUM = 20;
	
	// effect
	public static final int MAX_MAP_Heal_DEFEND_ITEM_NUM = 15;
	public static final int MAX_DEFEND_EFFECT_NUM = 30;
	public static final int MAX_SELL_UPGRADE_EFFECT_NUM = 30;
	
	// Monster
	public static final int TREE_CREATE = 1;
	
	/**
	 * FIRST_ARMY_BLOCK and ATEA_TOWER_BLOCK are block indexes; MAX_SA_ROW_NUM times MAX_SA_COL_NUM
	 * gives 11 * 4 = 44 cells.
	 */
	public static final int FIRST_ARMY_BLOCK = 7;
	public static final int ATEA_TOWER_BLOCK = 18;
	public static final int MAX_SA_ROW_NUM = 11;
	public static final int MAX_SA_COL_NUM = 4;


	/**
	 * Item state values start at 1, so 0 is free for an unset state.
	 */
	public static final int HEAL_DEFEND_ITEM_CREATE = 1;
	public static final int HEAL_DEFEND_ITEM_READY = 2;
	public static final int HEAL_DEFEND_ITEM_CLICK = 3;
	
	// effect
	public static final int CLICK_STAY = 0;
	/**
	 * CLICK_STAY is 0, so a zero-initialized int field reads as this idle click state.
	 */
	public static final int CLICK_DOWN = 1;
	public static final int CLICK_UP = 2;
	public static final int CLICK_MOVEING = 3;
	public static final int CLICK_DOWN_WORK = 4;
	
	public static final int EFFECT_SOUND_AUTO_DELETE_TIME = 250;
	public static final int BUTTON_ON_TIME = 100;
	public static final int MAX_SOUND = 32;

	
	// Army
	public static final int ARMY_CREATE = 2;
	public static final int ARMY_STANDBY = 3;
	public static final int ARMY_ATTACK = 4;
	public static final int ARMY_DEATH = 5;
	public static final int ARMY_BEATEN = 6;
	public static final int ARMY_SHOW_GRAVESTONE = 7;
	public static final int ARMY_HIDE_GRAVESTONE = 8;
	public static final int ARMY_MOVE_DOWN = 9;
	public static final int ARMY_MOVE_DOWN_END = 10;
	public static final int ARMY_DEFENSE = 11;
	public static final int ARMY_SHOW_SELL_SIMBOL = 12;
	public static final int ARMY_HIDE_SELL_SIMBOL = 13;
	public static final int ARMY_FROG_STANDBY = 14;
	public static final int ARMY_FROG_JUMP = 15;
	
	// bomb
	public static final int BOMB_COUNT = 1;
	public static final int BOMB_MOVE_LEFT = 2;
	public static final int BOMB_MOVE_RIGHT = 3;
	public static final int BOMB_EXPLOSION = 4;
	public static final int BOMB_EXPLOSION_EFFECT = 5;
	
	public static final int ARMY_CARD_ITEM_CREATE = 1;
	public static final int ARMY_CARD_ITEM_READY = 2;
	public static final int ARMY_CARD_ITEM_CLICK = 3;
	public static final int ARMY_CARD_ITEM_MOVE = 4;
	public static final int ARMY_CARD_ITEM_MOVE_END = 5;
	public static final int ARMY_CARD_ITEM_GET_EFFECT = 6;
	
	// Monster
	public static final int MON_STANDBY = 1;
	/**
	 * Monster states run from 1 to 18, with 13 not assigned to any constant here.
	 */
	public static final int MON_MOVING = 2;
	public static final int MON_ATTACK = 3;
	public static final int MON_BEATEN = 4;
	public static final int MON_DEATH = 5;
	public static final int MON_FIRE_DEATH = 6;
	public static final int MON_FORCE_MOVING = 7;
	public static final int MON_ICE_FLOWER = 8;
	public static final int MON_ICE_BLOCK = 9;	
	public static final int MON_CHANGE = 10;		
	public static final int MON_SPECIAL_ATTACK = 11;
	public static final int MON_SPECIAL_ATTACK2 = 12;
	public static final int MON_SKELETON = 14;
	public static final int MON_ELECTRIC_SHOCK = 15;
	public static final int MON_TORNADO = 16;
	public static final int MON_GUARDIAN_2_SPIN_1 = 17;
	public static final int MON_GUARDIAN_2_SPIN_2 = 18;

	
	
	
	// monster id
	public static final int MAX_MONSTER_TYPE_A_NUM = 5;
	public static final int MAX_MONSTER_TYPE_B_NUM = 4;
	public static final int MAX_MONSTER_TYPE_C_NUM = 4;
	public static final int MAX_MONSTER_TYPE_D_NUM = 3;
	
	public static final int MAX_MONSTER_TYPE_E_NUM = 3;
	public static final int MAX_MONSTER_TYPE_F_NUM = 1;
	public static final int MAX_MONSTER_TYPE_G_NUM = 3;
	public static final int MAX_MONSTER_TYPE_H_NUM = 3;	
	public static final int MAX_MONSTER_TYPE_I_NUM = 1;
	
	public static final int MAX_MONSTER_TYPE_J_NUM = 1;
	public static final int MAX_MONSTER_TYPE_K_NUM = 3;	
	
	public static final int MAX_MONSTER_TYPE_A_S_NUM = 1;
	public static final int MAX_MONSTER_TYPE_B_S_NUM = 1;
	public static final int MAX_MONSTER_TYPE_C_S_NUM = 1;
	
	
	/**
	 * These cheat and debug switches are final booleans, so javac treats them as constant
	 * expressions and any code guarded by a false one is skipped at compile time.
	 */
	public static final boolean CHEAT_QUICK_CLEAR = false;
	public static final boolean USE_TIME_LIMIT = false;
	public static final boolean CHEAT_VERSION = false;

	// GoogleMarket Ver
	public static final boolean USE_LGOZ_MARKET = false;
	/**
	 * Of the store flags, only USE_ANDROID_MARKET is true; switching store means flipping these
	 * constants and rebuilding, since they cannot change at runtime.
	 */
	public static final boolean USE_ANDROID_MARKET = true; 
	public static final boolean USE_OLLEH_MARKET = false;
	public static final boolean USE_SAMSUNG_APPS = false;
	
	public static final boolean USE_SAMSUNG_APPS_EN =false;
	public static final boolean USE_SAMSUNG_APPS_FR = false;
	public static final boolean USE_SAMSUNG_APPS_DE = false;
	public static final boolean USE_SAMSUNG_APPS_KO = false;
	public static final boolean USE_SAMSUNG_APPS_JA = false;
	public static final boolean USE_SAMSUNG_APPS_RU = false;	
	public static final boolean USE_SAMSUNG_APPS_IT = false;
	public static final boolean USE_SAMSUNG_APPS_ES = false;	
	public static final boolean USE_SAMSUNG_APPS_ZH = false;

	public static final boolean USE_TSTORE_MARKET = false;
	public static final boolean USE_TSTORE_ARM = false;
	
	public static final boolean USE_ADMOB = false;
	public static final boolean FOR_AMAZON = false;
	
	public static final boolean FOR_RNC_TEST = false;
	public static final boolean FOR_INNODIS_TEST = false;
	public static final boolean FOR_INNODIS_TEST_JA = false;
	public static final boolean FOR_ARVATO_TEST = false;	
	public static final boolean FOR_INNODIS_DEBUG = false;

	public static final boolean CHALLENGE_MODE = false;
	
	/**
	 * LITE_VERSION is true, while getNoticeCode always writes the LITE tag as a literal rather
	 * than reading this flag.
	 */
	public static final boolean LITE_VERSION = true;
	public static final boolean VERSION_1_MODE = false;
	public static final boolean SINGLE_BGM_MODE = false;

	/**
	 * Result codes expressed as booleans, so success compares equal to true and failure to false.
	 */
	public static final boolean E_SUCCESS = true;
	public static final boolean E_FAILURE = false;	


	
	public static final String URL_NOTICE = "http://www.notice-site.example/";
	/**
	 * Base URL of the notice server; <lang>/notice_top1.asp and <lang>/facebook_txt.asp are
	 * fetched under it. Not final: the start command and the tests point it at the stand-in
	 * notice server (stubs/calsator/pop/innodis/an/stub/NoticeServer).
	 */
	public static String NOTICE_BASE_URL = "http://www.game-notice.example/";
	/**
	 * The string value equals the constant's own name.
	 */
	public static final String DB_INIT_SYNC_CHECK ="DB_INIT_SYNC_CHECK";
	/**
	 * These are five- and six-digit approximations, not Math.PI; DEGREE_TO_RAD is about PI / 180
	 * and RAD_TO_DEGREE about 180 / PI, so results differ from Math.toRadians and Math.toDegrees
	 * in later digits.
	 */
	public static final double PI = 3.14159;
	public static final double DEGREE_TO_RAD = 0.017453;
	public static final double RAD_TO_DEGREE = 57.295828;
	
	public static final double ACCELERATE_G = 0.98;
	public static final int MAX_GUARDIAN_NUM = 3;
	public static final int MAX_GUARDIAN_LEVEL = 15;	
	public static final int MAX_GUARDIAN_DAMAGEBOX_CHECK_NUM = 5;
	public static final int MAX_MONSTER_DAMAGEBOX_CHECK_NUM = 10;
	public static final boolean INFINITE_GUARDIAN = false;
	public static final int THUNDER_CLOUD_CNT = 4;
	public static final int THUNDER_LIFE_TIME = 11000;
	public static final int THUNDER_LIGHT_CLOSE_TIME = 4000;
	
	public static final int PROLOG_SHOW_TIME = 10000;
	public static final int PRIORITY_ATTACK_SHOW_TIME = 10000;
	public static final int BOSS_DEATH_FRAME_DELAY = 700;	
	public static final int TITAN_DEATH_FRAME_DELAY = 200;	
	public static final int MAX_GUARDIAN_3_TARGETTINGZ_TIME = 4000;
	
	/**
	 * Each row is a two-int coordinate pair; row order follows the trailing comments (button2,
	 * button3, button1), not button number, so index 0 is button2.
	 */
	public static final int[][] GuardianSelectButtonPosAry = 
	{
			{ 363, 638 },//button2 
			{ 306, 710 },//button3 
			{ 249, 638 },//button1 
	}
	;

	/**
	 * For scale, MAX_BLOCK_NUM times BLOCK_SIZE below is 34 * 70 = 2380.
	 */
	public static final int MAX_MAP_LENGTH = 2400;


	
	// etc
	public static boolean GALLAXY_NOTE = false;	
	
	//------------------------------------------------------//
	// Item Shop
	//------------------------------------------------------//
	public static final int ItemShop_ItemCount = 9;
	/**
	 * Item-shop popup ids 7466 to 7472 share the 7400 band with the shop select ids 7460 to 7476;
	 * the two groups interleave, so a new id must be checked against both.
	 */
	public static final int ITEMSHOP_POPUP_SELECT_YES = 7466;
	public static final int ITEMSHOP_POPUP_SELECT_NO = 7467;
	public static final int ITEMSHOP_POPUP_SELECT_CONFIRM =7468;
	public static final int ITEMSHOP_POPUP_SELECT_CLOSE =7469;
	public static final int ITEMSHOP_POPUP_KIND_PURCHASE_FAILED =7470;
	public static final int ITEMSHIP_POPUP_KIND_PURCHASE_SUCCESS =7471;
	public static final int ITEMSHOP_POPUP_KIND_PURCHASE_REQUEST  =7472;

	
	/**
	 * Item ids run from 0 to 18; ItemShop_ItemCount (9) equals the number of ids 0 through 8.
	 * STONEY (17) is declared after HP_SP_PACK (18).
	 */
	public static final int ITEMSHOP_ITEM_HP_20 = 0;
	public static final int ITEMSHOP_ITEM_SHIELD_20 = 1;					
	public static final int ITEMSHOP_ITEM_SPADE_PACK = 2;		
	public static final int ITEMSHOP_ITEM_STONEY_PACK = 3;					
	public static final int ITEMSHOP_ITEM_PACK1 = 4;
	public static final int ITEMSHOP_ITEM_PACK2 = 5;		
	public static final int ITEMSHOP_ITEM_REDSCORPION = 6;					
	public static final int ITEMSHOP_ITEM_APPLEHUNTER = 7;
	public static final int ITEMSHOP_ITEM_BLACKTURTLE = 8;	
	public static final int ITEMSHOP_ITEM_HP_05 = 9;				
	public static final int ITEMSHOP_ITEM_SP_05 = 10;	
	public static final int ITEMSHOP_ITEM_HP_10 = 11;	
	public static final int ITEMSHOP_ITEM_HP_30 = 12;
	public static final int ITEMSHOP_ITEM_SP_30 = 13;		
	public static final int ITEMSHOP_ITEM_HP_50 = 14;					
	public static final int ITEMSHOP_ITEM_SP_50 = 15;
	public static final int ITEMSHOP_ITEM_SPADE = 16;
	public static final int ITEMSHOP_ITEM_HP_SP_PACK = 18; //shop hp,sp pack
	public static final int ITEMSHOP_ITEM_STONEY = 17;	
	
	public static final int ITEMSHOP_SELECT_CLOSE = 7460;	
	/**
	 * Buy and box ids are not paired by offset: BUY3 is 7475 while BOX3 is 7473, and BUY4 is 7476
	 * while BOX4 is 7474.
	 */
	public static final int ITEMSHOP_SELECT_BUY1 =7461;
	public static final int ITEMSHOP_SELECT_BUY2 =7462;
	public static final int ITEMSHOP_SELECT_BOX1 =7464;
	public static final int ITEMSHOP_SELECT_BOX2 =7465;
	public static final int ITEMSHOP_SELECT_BUY3 =7475;
	public static final int ITEMSHOP_SELECT_BOX3  =7473;
	public static final int ITEMSHOP_SELECT_BUY4 = 7476;	
	public static final int ITEMSHOP_SELECT_BOX4 =7474;
	
	//Define - Shop Amount Per Item 
	public static final int ITEM_HP_PURCHASE_TOTALMAX = 999;
	public static final int ITEM_SHIELD_PURCHASE_TOTALMAX = 999;

	public static final int ITEM_HP_MAXCOUNT_50_PER_PURCHASE = 50;
	public static final int ITEM_HP_MAXCOUNT_30_PER_PURCHASE = 30;
	public static final int ITEM_HP_MAXCOUNT_20_PER_PURCHASE = 20;
	public static final int ITEM_HP_MAXCOUNT_10_PER_PURCHASE = 10;
	public static final int ITEM_HP_MAXCOUNT_05_PER_PURCHASE = 5;

	public static final int ITEM_SHIELD_MAXCOUNT_50_PER_PURCHASE = 50;
	public static final int ITEM_SHIELD_MAXCOUNT_30_PER_PURCHASE = 30;
	public static final int ITEM_SHIELD_MAXCOUNT_20_PER_PURCHASE = 20;
	public static final int ITEM_SHIELD_MAXCOUNT_05_PER_PURCHASE = 5;	
	
	public static final int ITEM_SPADE_MAXCOUNT_PER_PURCHASE = 1;
	public static final int ITEM_STONEY_MAXCOUNT_PER_PURCHASE = 1;
	public static final int ITEM_REDSCORPION_MAXCOUNT_PER_PURCHASE = 1;
	public static final int ITEM_APPLEHUNTER_MAXCOUNT_PER_PURCHASE = 1;
	public static final int ITEM_BLACKTURTLE_MAXCOUNT_PER_PURCHASE = 1;
	

		
	
	//--------------------------------------------------------------------------//
	//Define - Shop String
	//--------------------------------------------------------------------------//	
	public static final String ITEM_TITLE_NAME_HEAL = "hp";
	public static final String ITEM_TITLE_NAME_SHIELD = "shield";
	public static final String ITEM_TITLE_NAME_SPADE = "gdnspade";
	public static final String ITEM_TITLE_NAME_STONEY = "gdnstoney";
	
	
	
	
	//--------------------------------------------------------------------------//
	// Common
	//--------------------------------------------------------------------------//
	public static final long ADMOB_DELAY = 10000; 
	/**
	 * 3 * 60 * 1000 evaluates to 180000.
	 */
	public static final long ADMOB_SHOW_TIME = 3*60*1000;
	public static final boolean ANDROID_MARKET_NOCHARGE_TEST = false;
	
	/**
	 * Sets the shared GALLAXY_NOTE flag from the running API level and returns it: SDK_INT 12 or
	 * above gives false, anything lower gives true, so a device on API 10 yields true. Each call
	 * overwrites the field.
	 */
	public static boolean getAndroidVersion() {

		if (Build.VERSION.SDK_INT >= 12) 
			GALLAXY_NOTE = false;
		else 
			GALLAXY_NOTE = true;

		return GALLAXY_NOTE;
	}		
	
	
	
	/**
	 * Reads the language of the context's current configuration locale, uppercases it and returns
	 * it only if it is exactly one of nine supported codes; anything else falls back to EN. For
	 * example "ko" becomes "KO", while "pt" becomes "EN". The context must be non-null, because it
	 * is dereferenced straight away.
	 */
	public static String getLanguageCode(Context context) {
		String locale = 
				context.getResources().getConfiguration().locale.getLanguage();
		
		// Uppercasing first lets the exact compareTo checks below match regardless of the case the
		// locale reports.
		locale = locale.toUpperCase();
		
		if ( locale.compareTo("DE") == 0 ||
			 locale.compareTo("EN") == 0 ||
			 locale.compareTo("ES") == 0 ||
			 locale.compareTo("FR") == 0 ||
			 locale.compareTo("IT") == 0 ||
			 locale.compareTo("JA") == 0 ||
			 locale.compareTo("KO") == 0 ||
			 locale.compareTo("RU") == 0 ||
			 locale.compareTo("ZH") == 0
			)
			return locale;
		
		return "EN";
	}
	
	/**
	 * Builds a tag of the form ANDROID|LITE|<code>, using the same nine-code whitelist as
	 * getLanguageCode; a French device gives "ANDROID|LITE|FR". Unlike getLanguageCode, a null
	 * context is accepted and yields "ANDROID|LITE|EN".
	 */
	public static String getNoticeCode(Context context) {
		String locale;
		String result = "ANDROID|LITE|";
		
		// Without a context there is no configuration to read, so the null branch appends EN
		// directly.
		if(context != null) {
			locale = context.getResources().getConfiguration().locale.getLanguage();
			locale = locale.toUpperCase();
			
			if ( locale.compareTo("DE") == 0 ||
					 locale.compareTo("EN") == 0 ||
					 locale.compareTo("ES") == 0 ||
					 locale.compareTo("FR") == 0 ||
					 locale.compareTo("IT") == 0 ||
					 locale.compareTo("JA") == 0 ||
					 locale.compareTo("KO") == 0 ||
					 locale.compareTo("RU") == 0 ||
					 locale.compareTo("ZH") == 0
					)
					result = result + locale;
			else  
					result = result + "EN";
		}
		else 
			result = result + "EN";
		
		return result;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 레벨별 보너스
	public static final int[] StageLevelBonusAry = 
		{
			0, 1500, 3000
		};

	/**
	 * Guardian state ids are declared out of numeric order but cover 0 to 8 exactly once each;
	 * GUARDIAN_HIDE is 0, so a zero-initialized state field reads as hidden.
	 */
	public static final int GUARDIAN_ATTACK_2 = 6;	  
	public static final int GUARDIAN_DISCHARGE = 2;
	public static final int GUARDIAN_STANDBY = 3;	  
	public static final int GUARDIAN_ATTACK = 5;
	public static final int GUARDIAN_HIDE = 0;
	public static final int GUARDIAN_MOVING = 4;	  
	public static final int GUARDIAN_SUMMONS = 1;
	public static final int GUARDIAN_DEATH = 8;
	public static final int GUARDIAN_BEATEN = 7;	  


	/**
	 * Infinite mode base star value and per-loop addition, alongside the attack and hp increments
	 * used for that mode.
	 */
	public static final int INFINITE_STAR_BASIC = 25;
	public static final int INFINITE_STAR_LOOP_ADD = 5;

	public static final int INFINITE_MODE_ATTACK_INC = 80;
	public static final int INFINITE_MODE_HP_INC = 150;
	

	/**
	 * Blocks are 70 units wide; with 34 blocks that spans 2380 units.
	 */
	public static final int BLOCK_SIZE = 70;
	public static final int MAX_BLOCK_NUM = 34;
	public static final int EXPIRATION_TERM = 10;
	public static final int RANK_INFINITE_MODE_RECORD_COUNT = 20;
	
	
	//=============================================
	// Constellation List
	//=============================================
	public static final int ARIES = 1;
	/**
	 * Constellation ids run from 1 to 7 in the same order as the *_END_STAGE values above, so
	 * ARIES pairs with ARIES_END_STAGE and TITAN with TITAN_END_STAGE.
	 */
	public static final int BIG_DIPPER = 2;
	public static final int AQUARIUS = 3;
	public static final int CAPRICORN = 4;
	public static final int PISCES = 5;
	public static final int DRACO = 6;
	public static final int TITAN = 7;
	
	
	
}
