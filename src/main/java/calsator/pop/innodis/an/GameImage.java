/*
 * Keeps one shared store of bitmaps for the game, grouped into per-screen holder objects, and
 * fills those holders on demand through loader methods. getInstance builds the single object and
 * records the Android Context, which the loaders need to reach resources, so it must be called
 * before any loader. The constructor only allocates empty holders and arrays. Each loader fills
 * one holder step by step and stops at the first image that comes back null or cannot be found, so
 * a partly filled holder may remain after a failure.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.manager.BitmapManager;
import calsator.pop.innodis.an.object.CGameObject;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.ARMY_TABLE_IMAGE;
import calsator.pop.innodis.an.struct.ATEA_TOWER_IMAGE;
import calsator.pop.innodis.an.struct.ATTACK_RANGE_IMAGE;
import calsator.pop.innodis.an.struct.BOMB_ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.ENDLINE_IMAGE;
import calsator.pop.innodis.an.struct.EVENT_POPUP_GIVEITEM_IMAGE;
import calsator.pop.innodis.an.struct.EXPLANATION_TEXT_IMAGE;
import calsator.pop.innodis.an.struct.FULL_VERSION_INFO_IMAGE;
import calsator.pop.innodis.an.struct.GAME_OVER_IMAGE;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.HELP_IMAGE;
import calsator.pop.innodis.an.struct.HP_ATTACK_INFO_IMAGE;
import calsator.pop.innodis.an.struct.INFINITY_INFO_IMAGE;
import calsator.pop.innodis.an.struct.ITEMSHOP_POPUP_IMAGE;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.ITEM_CATD_IMAGE;
import calsator.pop.innodis.an.struct.LOADING_IMAGE;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOSS_TETIS_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOS_TITAN_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_MIDDLE_BOSS_KAISER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MON_DAMAGE_NUM_IMAGE;
import calsator.pop.innodis.an.struct.MON_START_LOCATION_IMAGE;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;
import calsator.pop.innodis.an.struct.RANK_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_1_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_2_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_3_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_4_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_5_IMAGE;
import calsator.pop.innodis.an.struct.SHOW_GAME_ENDING_IMAGE;
import calsator.pop.innodis.an.struct.SKIP_BUTTON_IMAGE;
import calsator.pop.innodis.an.struct.STAGE_RESULT_IMAGE;
import calsator.pop.innodis.an.struct.STAGE_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;
import calsator.pop.innodis.an.struct.UI_USER_SKILL_IMAGE;
import calsator.pop.innodis.an.struct.UI_WAVE_INFO_IMAGE;

import java.util.ArrayList;

/**
 * Holds the game's image resources and their loaders.
 * The loaders return true on failure and set the game state to 9000.
 */
public class GameImage
{
	
	/**
	 * The one shared object, created lazily by getInstance and kept for the life of the process.
	 */
	private static GameImage instance = null;
	/**
	 * Wraps a single bitmap so it can be passed or stored by reference; m_lp stays null until
	 * something assigns it.
	 */
	class IMG {
		public Bitmap m_lp = null;
	}
	
	private BitmapManager mBitmapManager;
	public ArrayList<CGameObject> mObjects = new ArrayList<CGameObject>();
	/**
	 * Created empty here, so m_lp is null until a bitmap is stored in it.
	 */
	IMG m_pbmpBackGround= new IMG();
	/**
	 * Sized 4 by 27 in the constructor; every slot starts null, so each IMG must be created before
	 * its m_lp is used.
	 */
	IMG [][] m_pbmpMapOB;

	  public String sWhatsNewMessage ="";
	  public boolean IsConnectFail = false;
	  public boolean IsWhatsNewView = false;
	  public Context mContext = null;
	  Canvas m_pBackBuffer;
	  /**
	   * Both singletons are fetched while fields are initialized, which happens before getInstance
	   * assigns mContext, so whatever context they need cannot come from this field.
	   */
	  GameData m_pDGData =GameData.getInstance(mContext);
	  GameSound m_pDGSound = GameSound.getInstance(mContext);
	  public boolean IsWorldRankingReg = false;
	  
	  /**
	   * Two slots, both null until filled.
	   */
	  Bitmap[] mGameClassImgAry = new Bitmap[2];
	  IMG m_pbmpBtmUI = new IMG();
	  IMG m_pbmpStarPoint = new IMG();
	  IMG m_pTestGreed = null;
	 UI_USER_SKILL_IMAGE m_pUserSkill = null;
	 UI_WAVE_INFO_IMAGE m_pWave = null;
	 GOD_SPELL_UI_IMAGE m_pGodSpell = null;
	 UI_TIER_IMAGE m_pTier = null;
	 /**
	  * Three-level table sized 4 by 5 by 3 in the constructor, 60 slots in all, each null until an
	  * ARMY_IMAGE is placed there.
	  */
	 ARMY_IMAGE[][][] m_pArmy;
	 COMMON_IMAGE m_pCommonImage;
	 MONSTER_IMAGE[] m_Monster_Type_A;
	 MONSTER_IMAGE[] m_Monster_Type_B;
	 MONSTER_IMAGE[] m_Monster_Type_C;
	 MONSTER_IMAGE[] m_Monster_Type_D;
	 MONSTER_IMAGE[] m_Monster_Type_E;
	 MONSTER_IMAGE[] m_Monster_Type_F;
	 MONSTER_IMAGE[] m_Monster_Type_G;
	 MONSTER_IMAGE[] m_Monster_Type_H;
	 MONSTER_IMAGE[] m_Monster_Type_I;
	 MONSTER_IMAGE[] m_Monster_Type_J;
	 MONSTER_IMAGE[] m_Monster_Type_K;
	 MONSTER_IMAGE[] m_Monster_Type_A_S;
	 MONSTER_IMAGE[] m_Monster_Type_B_S;
	 MONSTER_IMAGE[] m_Monster_Type_C_S;
	 MONSTER_IMAGE[] m_Monster_Type_G_M;
	 MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;
	 MONSTER_COMMON_IMAGE m_MonsterCommon;
	 BOMB_ARMY_IMAGE[] m_pBombArmyImage;
	 MAIN_MENU_IMAGE m_pMainMenu;
	 GAME_PLAY_MESSAGE_IMAGE m_pPlayMsg;
	 ENDLINE_IMAGE m_pEndline;
	 GAME_OVER_IMAGE m_pGameOver;
	 EXPLANATION_TEXT_IMAGE m_pExpText;
	 ATEA_TOWER_IMAGE m_pAteaTower;
	 STAGE_RESULT_IMAGE m_pStageResult;
	 STAGE_SELECT_IMAGE m_pStageSelect;
	 POP_UP_WINDOW_IMAGE[] m_pPopUpWindow;
	 SKIP_BUTTON_IMAGE m_pSkipButton;
	 HP_ATTACK_INFO_IMAGE m_pHpAttackInfoImage;
	 CONSTELLATION_SELECT_IMAGE m_pConstellationImage;
	 ITEM_CATD_IMAGE m_pItemCardImage;
	 MON_DAMAGE_NUM_IMAGE m_pMonDamageNumImage;
	 ARMY_TABLE_IMAGE m_pArmyTableImage;
	 MONSTER_MIDDLE_BOSS_KAISER_IMAGE m_pKaiserImage;
	 MONSTER_LAST_BOSS_TETIS_IMAGE m_pTetisImage;
	 MONSTER_LAST_BOS_TITAN_IMAGE m_pTitanImage;
	 SHOW_GAME_ENDING_IMAGE m_pEndingImage;
	 MON_START_LOCATION_IMAGE m_pMonStartMsg;
	 TUTORIAL_IMAGE m_pTutorialImage;
	 ITEMSHOP_SELECT_IMAGE m_pItemShopImage;
	 INFINITY_INFO_IMAGE m_pInfinityInfoImage;
	 GUARDIAN_IMAGE m_pGuardianImage;
	 LOADING_IMAGE m_LoadingImage;
	 FULL_VERSION_INFO_IMAGE m_FullVersionInfoImage;
	 ITEMSHOP_POPUP_IMAGE mItemShopPopUpImage;
	 EVENT_POPUP_GIVEITEM_IMAGE mEventPopUpGiveItemImage;
	 HELP_IMAGE mHelpImage;
	 RANK_IMAGE mRankImage;
	 SCENARIO_1_IMAGE mScenario1;
	 SCENARIO_2_IMAGE mScenario2;
	 SCENARIO_3_IMAGE mScenario3;
	 SCENARIO_4_IMAGE mScenario4;
	 SCENARIO_5_IMAGE mScenario5;
	 ATTACK_RANGE_IMAGE mAttackRange;
	 GuardianImage mGuardianImg;
	 
	 private   long admobTimeMillis = 0;   
	 private     long gameStartTimeMillis = 0;
	 int m_nAniNum; //애니메이션 숫자
	 int m_nIsScreenOn;
	 
	 int m_nShowSumTick;

		/**
		 * Loads the help screen: three tabs, each with one background and five pages, then the
		 * shared buttons and page mark. It finishes by resetting the button animation timers and
		 * page numbers so the screen starts from a known state. Requires mContext to be set, since
		 * resources are looked up through it.
		 */
		boolean Loading_Help_Image()
		{
		    // Starts as true so that every early return reports failure. Only the final step
		    // clears it.
		    boolean bError = true;
			Resources res = mContext.getResources();
			// 탭 3개, 탭마다 배경 1장과 도움말 페이지 5장
			for(int i = 0; i < 3; i++)
			{
				// Resource names are numbered from 1 while the arrays are indexed from 0, so loop
				// index 0 maps to help_bg1 and index 2 maps to help_bg3.
				String resName = String.format("help_bg%d", i + 1);
				int resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
				// getIdentifier returns 0 when no drawable has that name, so a missing background
				// is caught here, before any load is tried.
				if(resId == 0)
				{
				  m_pDGData.m_nGameState = 9000; 
				    return bError;
				}
				// A null result from the loader counts as failure. Backgrounds of earlier tabs
				// stay in mBgAry even when a later one fails.
				mHelpImage.mBgAry[i] = Loading_Image_And_Change_Bmp_Image(resId);
				if(mHelpImage.mBgAry[i] == null )
				{
				  m_pDGData.m_nGameState = 9000; 
				    return bError;
				}
				// Loads five pages for the current tab. For example, i = 1 and j = 4 looks up
				// help_tab2_5 and stores it in mHelpAry[1][4].
				for(int j = 0; j < 5; j++)
				{
					// The same 1-based naming applies to both the tab and the page number.
					resName = String.format("help_tab%d_%d", i + 1, j + 1);
					resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
					if(resId == 0)
					{
					  m_pDGData.m_nGameState = 9000; 
					    return bError;
					}
					mHelpImage.mHelpAry[i][j] = Loading_Image_And_Change_Bmp_Image(resId);
					if(mHelpImage.mHelpAry[i][j] == null )
					{
					  m_pDGData.m_nGameState = 9000; 
					    return bError;
					}
				}
			}
			
			// The buttons and page mark use fixed resource IDs, so they need no lookup by name.
			// They load only after all 18 tab images have succeeded.
			mHelpImage.mBtnClose = Loading_Image_And_Change_Bmp_Image(R.drawable.help_btn_close);
			if(mHelpImage.mBtnClose == null )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mHelpImage.mBtnPrev = Loading_Image_And_Change_Bmp_Image(R.drawable.help_btn_prev);
			if(mHelpImage.mBtnPrev == null )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mHelpImage.mBtnNext = Loading_Image_And_Change_Bmp_Image(R.drawable.help_btn_next);
			if(mHelpImage.mBtnNext == null )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mHelpImage.mBtnAbout = Loading_Image_And_Change_Bmp_Image(R.drawable.help_btn_about);
			if(mHelpImage.mBtnAbout == null )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mHelpImage.mPagemark = Loading_Image_And_Change_Bmp_Image(R.drawable.help_pagemark);
			if(mHelpImage.mPagemark == null )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			
			// Runs only after every image has loaded, so a failed load leaves the timers and page
			// numbers as they were.
			mHelpImage.mAniTimeBtnClose = 0;
			mHelpImage.mAniTimeBtnPrev = 0;
			mHelpImage.mAniTimeBtnNext = 0;
			mHelpImage.mAniTimeBtnAbout = 0;
			// mTabNo is set to 2 and every tab's page number is set to 0.
			mHelpImage.mTabNo = 2;
			for(int i = 0; i < 3; i++)
			{
				mHelpImage.mPageNoAry[i] = 0;
			}
			
			// Reached only when all 23 help images (3 backgrounds, 15 pages and 5 fixed images)
			// loaded without a null result.
			bError = false;
			 return bError;
		}

	 /**
	  * Creates every holder object and sizes every array without loading any bitmap. Elements of
	  * the object arrays stay null, and the loaders fill the holders later.
	  */
	 public GameImage() 
		{
			// The map overlay grid is 4 rows of 27 empty slots.
			m_pbmpMapOB = new IMG[4][27];
			m_pTestGreed = new IMG();
			m_pUserSkill= new UI_USER_SKILL_IMAGE(); 
			m_pWave  = new UI_WAVE_INFO_IMAGE(); 
			m_pGodSpell  = new GOD_SPELL_UI_IMAGE(); 
			m_pTier = new UI_TIER_IMAGE();  
			// 4 by 5 by 3 army slots, all null after this line.
			m_pArmy = new ARMY_IMAGE[4][5][3];
			 m_pCommonImage = new COMMON_IMAGE();
			 // Each monster type gets its own slot count (A has 5, B and C have 4, several have 3
			 // and some have 1). Only the arrays are created here, so every element is null until
			 // filled.
			 m_Monster_Type_A  = new MONSTER_IMAGE[5] ;
			  m_Monster_Type_B =  new MONSTER_IMAGE[4];	  
			  m_Monster_Type_C =  new MONSTER_IMAGE[4]; 
			  m_Monster_Type_D  = new MONSTER_IMAGE[3]; 
			  m_Monster_Type_E =  new MONSTER_IMAGE[3]; 
			  m_Monster_Type_F =  new MONSTER_IMAGE[1]; 
			  m_Monster_Type_G =  new MONSTER_IMAGE[3]; 
			  m_Monster_Type_H =  new MONSTER_IMAGE[3]; 
			  m_Monster_Type_I  = new MONSTER_IMAGE[1]; 
			  m_Monster_Type_J =  new MONSTER_IMAGE[1]; 
			  m_Monster_Type_K =  new MONSTER_IMAGE[3]; 
			  m_Monster_Type_A_S =  new MONSTER_IMAGE[1]; 
			  m_Monster_Type_B_S  = new MONSTER_IMAGE[1]; 
			  m_Monster_Type_C_S  = new MONSTER_IMAGE[1]; 
			  m_Monster_Type_G_M =  new MONSTER_IMAGE[3]; 
			 m_MonsterWeaponEffect = new MONSTER_WEAPON_EFFECT();
			  m_MonsterCommon  = new MONSTER_COMMON_IMAGE();
			  // Four bomb slots and, further down, three popup window slots; none of their
			  // elements are created in this constructor.
			  m_pBombArmyImage =  new BOMB_ARMY_IMAGE[4];
			  m_pMainMenu  = new MAIN_MENU_IMAGE();

			 m_pPlayMsg = new GAME_PLAY_MESSAGE_IMAGE();
			m_pEndline = new ENDLINE_IMAGE();
			 
			 m_pGameOver  = new  GAME_OVER_IMAGE();
			 m_pExpText = new EXPLANATION_TEXT_IMAGE(); 
			m_pAteaTower = new  ATEA_TOWER_IMAGE();
			 m_pStageResult  = new STAGE_RESULT_IMAGE();
			 m_pStageSelect = new STAGE_SELECT_IMAGE();  
			 m_pPopUpWindow  = new POP_UP_WINDOW_IMAGE[3]; 
			 m_pSkipButton  = new SKIP_BUTTON_IMAGE(); 
			 m_pHpAttackInfoImage  = new HP_ATTACK_INFO_IMAGE();
			 m_pConstellationImage = new CONSTELLATION_SELECT_IMAGE();
			 m_pItemCardImage = new ITEM_CATD_IMAGE();
			 m_pMonDamageNumImage  = new MON_DAMAGE_NUM_IMAGE(); 
			 m_pArmyTableImage  = new ARMY_TABLE_IMAGE();
			 m_pKaiserImage  = new MONSTER_MIDDLE_BOSS_KAISER_IMAGE(); 
			 m_pTetisImage  = new MONSTER_LAST_BOSS_TETIS_IMAGE(); 
			m_pTitanImage = new MONSTER_LAST_BOS_TITAN_IMAGE(); 
			 m_pEndingImage  = new SHOW_GAME_ENDING_IMAGE(); 
			 m_pMonStartMsg = new MON_START_LOCATION_IMAGE();
			 m_pTutorialImage  = new TUTORIAL_IMAGE(); 
			 m_pItemShopImage  = new ITEMSHOP_SELECT_IMAGE();
			 m_pInfinityInfoImage  = new INFINITY_INFO_IMAGE(); 
			 m_pGuardianImage = new GUARDIAN_IMAGE();
			 m_LoadingImage = new LOADING_IMAGE();
			 m_FullVersionInfoImage  = new FULL_VERSION_INFO_IMAGE(); 
			 mItemShopPopUpImage  = new ITEMSHOP_POPUP_IMAGE();
			 mEventPopUpGiveItemImage = new EVENT_POPUP_GIVEITEM_IMAGE();
			 mHelpImage = new HELP_IMAGE();

			 mRankImage = new RANK_IMAGE();
			 
			 mScenario1 = new SCENARIO_1_IMAGE();
			 mScenario2 = new SCENARIO_2_IMAGE();
			 mScenario3 = new SCENARIO_3_IMAGE();
			 mScenario4 = new SCENARIO_4_IMAGE();
			 mScenario5 = new SCENARIO_5_IMAGE();
			 mAttackRange = new ATTACK_RANGE_IMAGE();
			 mGuardianImg = new GuardianImage();
		}
		
		/**
		 * Loads the nine images of the event popup in a fixed order: background, title, three
		 * messages, then pressed and normal states of the comment and cancel buttons. The first
		 * null result sets the game state to 9000 and returns true, leaving any images loaded
		 * before it in place. The images are loaded by fixed resource IDs, so no name lookup is
		 * involved.
		 */
		boolean Load_Event_PopUp_GiveItem_Image()
		{
		    // True until the last image succeeds, so every early return reports an error.
		    boolean bError = true;
			mEventPopUpGiveItemImage.mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_dlg); 	//팝업 배경이미지	
			if(mEventPopUpGiveItemImage.mBg == null )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			
			// The title is tried only after the background loaded. Each later step likewise
			// depends on all earlier ones having succeeded.
			mEventPopUpGiveItemImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_title); 	//팝업 타이틀 이미지	  
			if(mEventPopUpGiveItemImage.mTitle == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mEventPopUpGiveItemImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_msg); 		//팝업 메세지 이미지
			if(mEventPopUpGiveItemImage.mMSG == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mEventPopUpGiveItemImage.mMSG1 = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_msg1); 	//팝업 메세지1 이미지	
			if(mEventPopUpGiveItemImage.mMSG1 == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mEventPopUpGiveItemImage.mMSG2 = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_msg2); 	//팝업 메세지2 이미지	
			if(mEventPopUpGiveItemImage.mMSG2 == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			
			// Each button has a pressed image and a normal image, and both must load for the popup
			// to be usable.
			mEventPopUpGiveItemImage.mBtnComment_Press = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_comment_press); 	//팝업 코멘트 버튼 이미지	
			if(mEventPopUpGiveItemImage.mBtnComment_Press == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mEventPopUpGiveItemImage.mBtnComment_Normal = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_commant_normal); 	//팝업 코멘트 버튼 이미지
			if(mEventPopUpGiveItemImage.mBtnComment_Normal == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mEventPopUpGiveItemImage.mBtnCancel_Press = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_cancle_press); 	//팝업 취소  이미지	
			if(mEventPopUpGiveItemImage.mBtnCancel_Press == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}
			mEventPopUpGiveItemImage.mBtnCancel_Normal = Loading_Image_And_Change_Bmp_Image(R.drawable.event_popup_giveitem_cancel_normal); 	//팝업 취소 이미지	
			if(mEventPopUpGiveItemImage.mBtnCancel_Normal == null  )
			{
			  m_pDGData.m_nGameState = 9000; 
			    return bError;
			}	
			
			
			// Reached only when all nine images are non-null.
			bError = false;
			 return bError;
		}
		
	  /**
	   * Returns the single shared GameImage, creating it on the first call.
	   */
	  public static GameImage getInstance(Context pContext)
		{
			// The context is recorded only when the object is created. If the first call passes
			// context A and a later call passes B, the same object is returned and still holds A.
			if(instance == null)
			{
				instance = new GameImage();
				// Assigned after the constructor has run, so no code inside the constructor or
				// field initializers can use this context.
				instance.mContext = pContext;
			}
			
			// Every call after the first returns the same object, whatever context is passed.
			return instance;
		}
	 
}
