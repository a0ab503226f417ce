package calsator.pop.innodis.an;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import calsator.free.innodis.an.R;
import java.util.Date;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import android.content.Intent;
import android.net.Uri;
import calsator.pop.innodis.an.struct.RATIO_INFO;
import calsator.pop.innodis.an.struct.UI_BOTTOM_ARMY_INFO;
import calsator.pop.innodis.an.struct.EFF_SOUND_INFO;
import android.graphics.Paint;
import calsator.pop.innodis.an.object.CGameObject;
import android.content.pm.PackageManager;
import java.net.URL;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;


/**
 * Surface view that owns the game thread and a notice thread. It scales raw touch coordinates to a
 * 480x800 layout and drives the foreground/screen-on timer flags in GameData.
 */
public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

	private static final String LOG_TAG = GameCore.class.getSimpleName();
	/**
	 * Static, so this flag is shared by every GameCore instance; GamePause sets it.
	 */
	private static boolean bIsPause = false; 
   
	public class GameThread extends Thread {

		private boolean mRun = false;
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		GameThread m_DGCore = this;
		
		GameBillingMarket m_DGBillingMarket = null;	
		GameSKTBillingMarket m_DGSKTBillingMarket = null;

		private int mYear = 0;
		private int mMonth = 0;
		private int mDay = 0;
		double mTodayVal = 0;
		
                
        private SurfaceHolder mSurfaceHolder;
        private Handler mHandler;
        private Context mContext;
        
            
		/**
		 * Fetches the shared GameData, GameSound and GameImage instances. It then restores
		 * event-item and unlock flags from the "EventPopUpGiveItem" preferences. The thread is not
		 * started here.
		 */
		public GameThread(SurfaceHolder surfaceHolder, Context context,Handler handler) {
			mSurfaceHolder = surfaceHolder;
			mHandler = handler;
			mContext = context;
            
			m_DGData = GameData.getInstance(mContext);
			m_DGSound = GameSound.getInstance(mContext);
			m_DGImage = GameImage.getInstance(mContext);
			/** Initialization */
			OnAppInitializing();
			mRun = true;
			Date today;
			int round = (int) Math.pow(10, 7.304077363784260000);
			// The rounded value is read as decimal digits yyyymmdd: the top digits become the
			// year, the next two the month and the last two the day.
			mYear  = (int)round/10000;
			mMonth = ((int)round%10000)/100;
			mDay      = (int)round%100;

			today = new Date(System.currentTimeMillis());     
			// Builds the same yyyymmdd form from the current date. Date.getYear counts from 1900
			// and getMonth is zero-based, hence the +1900 and +1.
			int todayInt = (today.getYear()+1900)*10000+ (today.getMonth()+1)*100 + today.getDate();	
			// Only the base-10 logarithm of the yyyymmdd integer is kept.
			double todayDouble = Math.log10(todayInt);
			mTodayVal = todayDouble;

			
			SharedPreferences pref;		
			pref = mContext.getSharedPreferences("EventPopUpGiveItem",mContext.MODE_PRIVATE);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse =pref.getBoolean("GiveItem", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 =pref.getBoolean("GiveItem1", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 =pref.getBoolean("GiveItem2", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 =pref.getBoolean("GiveItem3", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 =pref.getBoolean("GiveItem4", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 =pref.getBoolean("GiveItem5", false);
			
			m_DGData.m_EventPopUpGiveItemSelectInfo.hp =pref.getInt("hp", 0);
			m_DGData.m_EventPopUpGiveItemSelectInfo.sp =pref.getInt("sp", 0);
			// Stored gift counts are added on top of whatever counts GameData already holds, each
			// time a GameThread is constructed.
			m_DGData.m_ItemShopSelectInfo.nBuyItem_HP += m_DGData.m_EventPopUpGiveItemSelectInfo.hp;
			m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield += m_DGData.m_EventPopUpGiveItemSelectInfo.sp;
			
			// A gift popup is shown only while its matching "GiveItem" flag is still unset.
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5;
			
			m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse =pref.getBoolean("ShowGuardWin", false);
			m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 =pref.getBoolean("ShowGuardWin1", false);
			m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 =pref.getBoolean("ShowGuardWin2", false);
			
			// The base shop has 6 entries. Each unlock below overwrites the count rather than
			// adding to it, so the last set flag wins. Turtle alone still gives 9.
			m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 6;
			m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion =pref.getBoolean("UseScorpion", false);
			if(m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion)m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 7;
			m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter =pref.getBoolean("UseCannoneer", false);
			if(m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter)m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 8;
			m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle =pref.getBoolean("UseTurtle", false);
			if(m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle)m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 9;	
			
			
			// Runs only when exactly one of the HP/shield flags is set. The other flag is switched
			// on if its stock is above zero. When both flags match, nothing changes.
			if(m_DGData.m_ItemShopSelectInfo.bUseHPItem != m_DGData.m_ItemShopSelectInfo.bUseShieldItem){
				if(!m_DGData.m_ItemShopSelectInfo.bUseHPItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0)
					m_DGData.m_ItemShopSelectInfo.bUseHPItem = true;
				if(!m_DGData.m_ItemShopSelectInfo.bUseShieldItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0)
					m_DGData.m_ItemShopSelectInfo.bUseShieldItem = true;				
			}
			
		}
		/**
		 * Interrupts and drops the notice thread only while it is alive. A thread that has already
		 * finished keeps its reference.
		 */
		public void NoticeThreadDestroy()
		{
			if(mNoticeThread!=null)
			{
				if(mNoticeThread.isAlive())
				{
					mNoticeThread.interrupt();
					mNoticeThread = null;
				}
			}
		}
		/**
		 * Resets the shared data, sound and image state, then reloads the sound options after the
		 * sound reset.
		 */
		void Class_Variable_All_Init()
		{					
			m_DGData.Class_Variable_All_Init();
			m_DGSound.Class_Variable_All_Init();
			m_DGImage.Class_Variable_All_Init();
			m_DGSound.Load_Option_Info();
		}
		
		void OutputDebugString( String Message )
		{
		}

		/**
		 * Handles one pointer slot. Returns true only when the quit popup takes the touch or the
		 * state has become 9000, and false otherwise. State 2 always ends the slot.
		 */
		boolean Processing_TouchEvent(int Index) {
			//터치시 실행 전에 쓰레드 실행이 정지된후 백그라운드로 넘어간경우 처리
			if(m_DGData.m_nIsForeground == 0) {
				// The slot is cleared so a touch taken while in the background is not replayed on
				// return.
				m_DGData.m_ClickPosition[Index].init();
				return false;
			}
			//팝업이 나와있는 경우 거기에 대한 제어만 한다.
			/////////////////////////////////////////////////////////////////////////////////////////////
			
			//팝업이 나와 있을때 터치 처리
			if(m_DGData.m_PopUpWindow[0].Type == 100) {
				// While this popup is up it takes every touch; on release the click info is reset
				// so nothing reaches the screen behind it.
				if(Check_Main_Menu_Quit_PopUp(Index)) {
					return true;
				}
				else {
					if(m_DGData.m_ClickPosition[Index].State == Def.CLICK_UP) {
						m_DGData.Init_ClickPosition_Info();
					}
					return false;
				}
			}
			//로딩중인경우 터치 제어
			else if(m_DGData.m_nIsLoading > 0) {
				// Touches are dropped while loading.
				m_DGData.m_ClickPosition[Index].init();
				return false;
			}
			
			
			//////////////////////////////////////////////////////////////////////////////////////////////
			boolean bIsBreak = false;
			int IsRun = 0;
			int IsUserSkillClick = 0;	//유저 스킬을 터치했는지의 유무
										//1은 스킬 선택, 2는 아군에 스킬 적용
			int IsSellUpButtonClick = 0; //판매/업그레이드 버튼 클릭 유무
			
			if(m_DGData.m_ClickPosition[Index].State == Def.CLICK_UP) {
				/////////////////////////////////////////////////////////////////////////////////////////////
				if(m_DGData.m_nGameState == Def.SHOW_TITLE) {
					//잠시 대기
					if(m_DGImage.m_nShowSumTick >= 100) {
						// Taps in state 150 only count once the tick total has reached 100;
						// earlier taps are just cleared at the end of this method.
						m_DGImage.m_nShowSumTick = 0;
						m_DGImage.m_nAniNum = 0;
						
						m_DGData.m_nGameState = Def.MAIN_MENU;
						m_DGData.m_nIsMenuPopUpRun = 0;		// 메뉴 팝업창이 떠있는지 체크 햇다. 왜냐하면 특수 스킬을 사용하기 위해
						m_DGData.m_nIsInfinityMode = 0;
						
						//라운드 정보 초기화
						m_DGData.Init_Infinity_PlayInfo();
						
						// The background is freed before the main menu images are loaded.
						m_DGImage.FreeSurface_BackGround_Image();
						
						//메인메뉴 이미지로드
						if(m_DGImage.Loading_Main_Menu_Image(1) == true) {
							// If main menu images report true, the state jumps to 9000 and the
							// sound change, ad call and billing sync are all skipped.
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
						
						//기존 bgm 사운드를 닫고 새로운 사운드를 연다.
						m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
						m_DGSound.Loading_BGM_Sound(4);
						//bgm사운드 실행한다
						m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
						
						SnsApplication._gs.msgShowAdWeb(1);
						
						//결제 정보 동기화 및 보유 아이템 초기화
						if(m_DGBillingMarket != null) {
							// One-shot flag: the billing database is synced only while the flag is
							// true and the flag is cleared right after, so the sync runs once per
							// time it is set. Owned items are reinitialized on every exit from
							// state 150.
							SharedPreferences prefs = mContext.getSharedPreferences("DB_INIT_SYNC_CHECK", 0);
							boolean initialized = prefs.getBoolean("DB_INIT_SYNC_CHECK", false);
							if(initialized) {
								m_DGBillingMarket.SyncCheckDatabase();
								SharedPreferences.Editor edit = prefs.edit();
								edit.putBoolean("DB_INIT_SYNC_CHECK", false);
								edit.commit();
							}
							m_DGBillingMarket.initializeOwnedItems();
						}
					}
				}
				else {
					if(m_DGData.m_nGameState == 10) {
						m_DGImage.FreeSurface_BackGround_Image();
						m_DGData.m_nGameState = Def.GAME_QUIT;
						return true;
					}
					else if(m_DGData.m_nGameState == 7700) {
						//정식버전 안내 버튼 처리
						if((m_DGData.m_ClickPosition[Index].nUp_X >= 70) && (m_DGData.m_ClickPosition[Index].nUp_X <= 170)
							&& (m_DGData.m_ClickPosition[Index].nUp_Y >= 520) && (m_DGData.m_ClickPosition[Index].nUp_Y <= 620)
							&& (m_DGData.m_ClickPosition[Index].nDown_X >= 70) && (m_DGData.m_ClickPosition[Index].nDown_X <= 170)
							&& (m_DGData.m_ClickPosition[Index].nDown_Y >= 520) && (m_DGData.m_ClickPosition[Index].nDown_Y <= 620)) {
							// Only the first button pressed is taken; later taps wait until
							// SelectedButton returns to 0.
							if(m_DGData.m_FullVersionInfo.SelectedButton == 0) {
								m_DGData.m_FullVersionInfo.SelectedButton = 2;
								m_DGData.m_FullVersionInfo.AniTime = 0;
							}
						}
						else if((m_DGData.m_ClickPosition[Index].nUp_X >= 60) && (m_DGData.m_ClickPosition[Index].nUp_X <= 210)
							&& (m_DGData.m_ClickPosition[Index].nUp_Y >= 50) && (m_DGData.m_ClickPosition[Index].nUp_Y <= 200)
							&& (m_DGData.m_ClickPosition[Index].nDown_X >= 60) && (m_DGData.m_ClickPosition[Index].nDown_X <= 210)
							&& (m_DGData.m_ClickPosition[Index].nDown_Y >= 50) && (m_DGData.m_ClickPosition[Index].nDown_Y <= 200)
							&& (m_DGData.m_FullVersionInfo.SelectedButton == 0)) {
							m_DGData.m_FullVersionInfo.SelectedButton = 1;
							m_DGData.m_FullVersionInfo.AniTime = 0;
						}
					}
					else if((m_DGData.m_nGameState == Def.MAIN_MENU)) {
						if(m_DGData.m_nSelectedMainMenu == 0) {
							Check_Main_Menu_Selected_SubMenu(Index);
						}
						else if(m_DGData.m_nSelectedMainMenu == 1) {
							Check_Main_Menu_Option_PopUp(0, Index);
						}
						else if(m_DGData.m_nSelectedMainMenu == 3) {
							Check_Main_Menu_Rank_Image(0, Index);
						}
						else if(m_DGData.m_nSelectedMainMenu == 4) {
							Check_Main_Menu_Help_Image(0, Index);
						}
					} //300~302
					else if((Def.PROLOG_1_1 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= Def.PROLOG_2)) {
						Check_Prolog_Touch_Next_Run(Index);
					}
					else if((Def.SCENARIO_1 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= Def.SCENARIO_5)) {
						Check_Scenario_Touch(Index);
					}
					else if((Def.SHOW_GAME_ENDING_1 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= Def.SHOW_GAME_ENDING_3)) {
						//게임 엔딩 터치
						Check_Game_Ending_Touch(Index);
					}//500
					else if(m_DGData.m_nGameState == Def.USE_TABLE_ARMY_SELECT) {
						if(m_DGData.m_nIsTutorial == 100) {
							Check_Tutorial_Click(Index);
						}
						else {
							if((Check_Menu_Run_UseArmy_Table(Index) == false) && (m_DGData.m_nIsMenuPopUpRun == 0)) {
								Check_Table_Army_Use(Index);

								// TouchIndex and Table_TouchIndex hold the pointer slot that owns
								// the current selection; they are released only when that same
								// slot lifts, so another finger cannot end it.
								if(m_DGData.m_UIbottomUserArmyInfo.TouchIndex >= 0)
									Check_Bottom_UI_Army_Delete_Or_Change(Index);

								Check_Use_Table_Army_Select_End(Index);
							}
							
							if(Index == m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex)
								m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
								
							
							if(Index == m_DGData.m_UIbottomUserArmyInfo.TouchIndex)
								m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
						}
					}
					else if(m_DGData.m_nGameState == Def.GAME_OVER) {
						Check_GameOver_Selected_Button(Index);
					}
					else if(m_DGData.m_nGameState == 7500) {
						// Same return to the main menu as state 150, but without the tick wait,
						// without freeing the background and without the billing sync.
						m_DGImage.m_nAniNum = 0;
						m_DGImage.m_nShowSumTick = 0;
						m_DGData.m_nGameState = Def.MAIN_MENU;
						m_DGData.m_nIsMenuPopUpRun = 0;		// 메뉴 팝업창이 떠있는지 체크 햇다. 왜냐하면 특수 스킬을 사용하기 위해
						
						m_DGData.m_nIsInfinityMode = 0;
						
						//라운드 정보 초기화
						m_DGData.Init_Infinity_PlayInfo();
						
						
						//메인메뉴 이미지로드
						if(m_DGImage.Loading_Main_Menu_Image(1) == true) {
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
						
						//기존 bgm 사운드를 닫고 새로운 사운드를 연다.
						m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
						m_DGSound.Loading_BGM_Sound(4);
						//bgm사운드 실행한다
						m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
						
						SnsApplication._gs.msgShowAdWeb(1);
						
					}
					else if(m_DGData.m_nGameState == Def.GAME_STAGE_RESULT) {
						//스테이지 클리어 메시지 및 보상
						Check_StageResult_Selected_Button(Index);
					}
					else if(m_DGData.m_nGameState == Def.INFINITY_RESULT) {
						//무한대전 클리어 메시지 및 보상
						Check_InfinityResult_Selected_Button(Index);
					}
					else if(m_DGData.m_nGameState == Def.GAME_STAGE_SELECT) {
						//스테이지 선택
						Check_Select_Stage(Index);
					}
					
					else if(m_DGData.m_nGameState == Def.GMAE_CONSTELLATION_SELECT) {
						//별자리 선택
						Check_Select_Constellation(Index);
					}
					else if(m_DGData.m_nGameState == Def.MAIN_MENU_CONSTELLATION_SELECT) {
						//별자리 선택
						Check_Select_Constellation(Index);
					}
					else if(m_DGData.m_nGameState == 7450) {
						//아이템 상점에서 아이템을 구입
						if(m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun)
							Check_Select_ItemShop_PopUp(Index);
						else
							Check_Select_ItemShop(Index);
					}
					else if(m_DGData.m_nGameState == Def.GAME_PLAYING || m_DGData.m_nGameState == Def.GAME_STAGE_CLEAR)
					{
						// Tutorial steps below 100 and from 1100 up are handled; values 100 to
						// 1099 do nothing in these states.
						if(m_DGData.m_nIsTutorial > 0) {
							if(m_DGData.m_nIsTutorial < 100) {
								if(Check_Tutorial_Click(Index) == true) {
									if((m_DGData.m_SellUp_ArmyInfo.BlockNum != -1) || (m_DGData.m_SellUp_ArmyInfo.Floor != -1)) {
										IsSellUpButtonClick = 1;
									}
								}
							}
							else if(m_DGData.m_nIsTutorial >= 1100) {
								Check_UserSkill_Tutorial_Click(Index);
							}
						}
						else {
							//중간에 게임중 메뉴가 실행되었는가를 검출한다.
							if(Check_Menu_Run_GamePlaying(Index)) {
								// The checks below form a priority chain: the first one that
								// claims the touch sets bIsBreak and every later check is skipped,
								// so reordering them changes which action wins.
								bIsBreak = true;
							}
							
							//팝업이 실행되지 않았는가 검출
							if((bIsBreak==false) && (m_DGData.m_nIsMenuPopUpRun == 0)) {
								//화면 공격차단  청소차
								bIsBreak = Check_Screen_Attack_Block_Clean(Index);
								
								//신 스킬중 번개 스킬 위치 지정
								if(bIsBreak==false) {bIsBreak = Check_GodSkill_Thunder_InMap(Index);}
								//신 스킬중 태양신 클릭 처리
								if(bIsBreak==false) {bIsBreak = Check_GodSkill_Sun_InMap(Index);}
								//신 스킬중 눈파티클 회오리 스킬 위치 지정
								if(bIsBreak==false) {bIsBreak = Check_GodSkill_Blizzard_Snow_InMap(Index);}
								//신 스킬중 눈파티클 아이스플라워 위치 지정
								if(bIsBreak==false) {bIsBreak = Check_GodSkill_Blizzard_IceFlower(Index);}
								
								//스킬 사용시 별을 클릭했는지의 여부를 확인
								if(bIsBreak==false) {bIsBreak = Check_Select_UserSkill_Star_InMap(Index);}

								//가디언 소환 수비 아이템 처리 선 클릭으로 인해 공성기에 사용을 막기위해 설정
								if(bIsBreak==false) {bIsBreak = Check_Guardian_Attack_InMap(Index);}
								//방어 회복 아이템 선택시 이력 검출
								if(bIsBreak==false) {bIsBreak = Check_ItemToggle_Heal_Defend_Item_InMap(Index);}
								//회복 및 방어 아이템 사용시 클릭 처리
								if(bIsBreak==false) {bIsBreak = Check_Heal_Defend_Item_InMap(Index);}
								//아군 카드 아이템 사용처리
								if(bIsBreak==false) {bIsBreak = Check_ArmyCard_Item_InMap(Index);}
								
								//아군 판매 및 업그레이드 버튼 클릭 처리
								if(bIsBreak==false) {
									// Only one of these runs per touch; the flags they set decide
									// below whether the skill selection and the sell/upgrade panel
									// survive this touch.
									if(Check_ArmyInMap_Sell(Index)) {
										IsSellUpButtonClick = 1;
									}
									else if(Check_ArmyInMap_Upgrade(Index)) {
										IsSellUpButtonClick = 1;
									}
									else if(Check_UserSkill_Select(Index)) {
										IsUserSkillClick = 1;
									}
									else if(Check_GodSkill_Select(Index)) {
										
									}
									else if(Check_UserSkill_Army_Apply(Index)) {
										IsUserSkillClick = 2;
									}
									else if(Check_Tier_Army_Create_InMap(Index)) {
										
									}
									else if(Check_Show_Army_Hp(Index)) {
										
									}
									else if(Check_Army_Sell_Upgrade_Button(Index)) {
										IsSellUpButtonClick = 1;
									}
									else if(Check_Guardian_Summons_Discharge(Index)) {
										
									}
									else {
										Check_Priority_Attack(Index);
									}
								}
							}
							
							if(Index == m_DGData.m_UIbottomUserArmyInfo.TouchIndex)
								m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
						}
					}
				}
				
				// Any handler above may have switched to state 9000; returning true here skips the
				// slot reset and panel cleanup below.
				if(m_DGData.m_nGameState == Def.GAME_QUIT) {
					return true;
				}
				else {
					// Forces the cleanup block below to run even though State is not checked
					// again.
					IsRun = 1;
				}
			}
			else {
				if(m_DGData.m_ClickPosition[Index].State == Def.CLICK_MOVEING) {
					// isClickDown makes the press handling below run only once per touch, although
					// State 3 is seen on every drag update.
					if(m_DGData.m_ClickPosition[Index].isClickDown == 0) {
						m_DGData.m_ClickPosition[Index].isClickDown = 1;
						
						if(m_DGData.m_nGameState == Def.USE_TABLE_ARMY_SELECT) {
							//용병 테이블에서 용병 선택 테이블의 용병 선택했는가 검출
							if((m_DGData.m_nIsTutorial == 0) && (m_DGData.m_nIsMenuPopUpRun == 0)) {
								if(Check_Table_Army_Select(Index)) {
									if(m_DGData.m_nGameState == Def.GAME_QUIT) {
										return true;
									}
								}
								else if(Check_Tier_Army_Select(Index)) {
									// A negative SelectedArmy after the select call means nothing
									// was picked, so the touch is ended at once through the reset
									// below.
									if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0) {
										IsRun = 1;
									}
								}
							}
						}
						else if(m_DGData.m_nGameState == Def.GAME_PLAYING ||
							m_DGData.m_nGameState == Def.GAME_STAGE_CLEAR) {
							if(m_DGData.m_nIsTutorial == 0) 
							{
								//화면 스크롤중 아이템 선택시 스크롤 차단
								if(Check_GodSkill_Thunder_InMap(Index) == true) {
								}
								else if(Check_GodSkill_Sun_InMap(Index) == true) {
								}
								//가디언 소환 수비 아이템 처리 선 클릭으로 인해 공성기에 사용을 막기위해 설정
								else if(Check_Guardian_Attack_InMap(Index) == true) {
								}
								else if(m_DGData.m_nIsMenuPopUpRun == 0) {
									//아군 용사 선택 검출
									if(Check_Tier_Army_Select(Index)) {
										if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0) {
											IsRun = 1;
										}
									}
								}
							}
							else if((m_DGData.m_nIsTutorial == 4) || (m_DGData.m_nIsTutorial == 5) || (m_DGData.m_nIsTutorial == 8)) {
								if(Check_Tutorial_Tier_Army_Select(Index)) {
									if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0) {
										IsRun = 1;
									}
								}
							}

						}
						else if((Def.SCENARIO_1 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= Def.SCENARIO_5)) {
							Check_Scenario_Touch(Index);
						}
					}
					//드래그 중 처리
					else if(m_DGData.m_nGameState == 7450) {
						//아이템 상점 스크롤바 이동
						
						if(m_DGData.m_ClickPosition[0].nX > 345)
						{
							m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 345;
							m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 406;
						}
						else if(m_DGData.m_ClickPosition[0].nX < 11)
						{
							m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 11;
							m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 72;
						}
						else
						{
							m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = m_DGData.m_ClickPosition[0].nX ;
							m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = m_DGData.m_ClickPosition[0].nX + 61;								
							
							//스크롤바 위치로 현재 선택 아이템 계산
							if(m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 0)
							{
								// Spreads the 334-pixel track over the item count; with 5 items
								// the step is 334/4 = 83, so left 11 gives (334-0)/83 = 4 and left
								// 345 gives 0: the far left maps to the last offset, not the
								// first.
								int ListHeightPerItemCount = 334/(m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount-1);
								int nPosList = (334-(m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left-11))/ListHeightPerItemCount;
								if(nPosList < 0)
									nPosList = 0;
								// The offset is counted from First_List_Item and wraps with the
								// modulo, so the result always stays below ItemShop_ItemCount.
								m_DGData.m_ItemShopSelectInfo.Current_List_Item = (m_DGData.m_ItemShopSelectInfo.First_List_Item + nPosList) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
							}
						}							
					}
					
					// Drag scrolling only applies in state 1100, not 7000. The pending distance is
					// consumed so it is added once, and the top is clamped to 0..m_nMaxShowMapTop.
					if(m_DGData.m_nIsTutorial == 0) 
					{
						if(m_DGData.m_nGameState == Def.GAME_PLAYING)
						{
							if(m_DGData.m_nIsMenuPopUpRun == 0) {
								//신 스킬중 번개 스킬 위치 지정
								if(Check_GodSkill_Thunder_InMap(Index) == true) {
								}
								//신 스킬중 태양신 클릭 처리
								else if(Check_GodSkill_Sun_InMap(Index) == true) {
								}
								//가디언 소환수비 아이템 처리 선 클릭으로 인해 공성기에 사용을 막기위해 설정
								else if(Check_Guardian_Attack_InMap(Index) == true) {
								}
								else if(m_DGData.m_nScrollDis != 0) {
									//신 스킬중 눈파티클 회오리 스킬 위치 지정
									Check_GodSkill_Blizzard_Snow_InMap(Index);
									//화면 드래그 처리
									m_DGData.m_nShowMapTop += m_DGData.m_nScrollDis;
									m_DGData.m_nScrollDis = 0;
									
									if(m_DGData.m_nShowMapTop <= 0)				m_DGData.m_nShowMapTop = 0;
									else if(m_DGData.m_nShowMapTop >= m_DGData.m_nMaxShowMapTop)	m_DGData.m_nShowMapTop = m_DGData.m_nMaxShowMapTop;
								}
							}
						}
					}
				}
				else {
					if(m_DGData.m_ClickPosition[Index].State == Def.CLICK_DOWN) {
						m_DGData.m_ClickPosition[Index].isClickDown = 1;
						
						if(m_DGData.m_nGameState == Def.USE_TABLE_ARMY_SELECT) {
							//용병 테이블에서 용병 선택 테이블의 용병 선택했는가 검출
							if((m_DGData.m_nIsTutorial == 0) && (m_DGData.m_nIsMenuPopUpRun == 0)) {
								if(Check_Table_Army_Select(Index)) {
									if(m_DGData.m_nGameState == Def.GAME_QUIT) {
										return true;
									}
								}
								else if(Check_Tier_Army_Select(Index)) {
									if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0) {
										IsRun = 1;
									}
								}
							}
						}
						else if(m_DGData.m_nGameState == Def.GAME_PLAYING ||
							m_DGData.m_nGameState == Def.GAME_STAGE_CLEAR) {
							if(m_DGData.m_nIsTutorial == 0) 
							{
								//화면 스크롤중 아이템 선택시 스크롤 차단
								if(Check_GodSkill_Thunder_InMap(Index) == true) {
								}
								else if(Check_GodSkill_Sun_InMap(Index) == true) {
								}
								//가디언 소환 수비 아이템 처리 선 클릭으로 인해 공성기에 사용을 막기위해 설정
								else if(Check_Guardian_Attack_InMap(Index) == true) {
								}
								else if(m_DGData.m_nIsMenuPopUpRun == 0) {
									//아군 용사 선택 검출
									if(Check_Tier_Army_Select(Index)) {
										if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0) {
											IsRun = 1;
										}
									}
								}
							}
							else if((m_DGData.m_nIsTutorial == 4) || (m_DGData.m_nIsTutorial == 5) || (m_DGData.m_nIsTutorial == 8)) {
								if(Check_Tutorial_Tier_Army_Select(Index)) {
									if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0) {
										IsRun = 1;
									}
								}
							}
						}
						else if((Def.SCENARIO_1 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= Def.SCENARIO_5)) {
							Check_Scenario_Touch(Index);
						}
						else if(m_DGData.m_nGameState == 7450) {
							//아이템 상점에서 아이템을 구입
							if(m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun)
								Check_Select_ItemShop_PopUp(Index);
							else
								Check_Select_ItemShop(Index);
						}
					}
				}
			}
			
			
			
			////////////////////////////////////////////////////////////////////////////
			
			if(m_DGData.m_ClickPosition[Index].State == Def.CLICK_UP || IsRun == 1) {
				// A released touch, or one ended early by IsRun, is cleared along with any pending
				// scroll distance.
				m_DGData.m_ClickPosition[Index].init();
				m_DGData.m_nScrollDis = 0;
				
				if(m_DGData.m_nGameState == Def.GAME_PLAYING)
				{
					if(m_DGData.m_nIsMenuPopUpRun == 0) {
						if(m_DGData.m_nIsTutorial == 0) 
						{
							//스킬 사용중 영향권 및 선택 스킬의 리셋 처리
							//스킬 선택만 하고 터치 하지 않았을때의 처리
							if((IsUserSkillClick == 0) && ((m_DGData.m_nUserSkillType == 1) || (m_DGData.m_nUserSkillType == 2))) {
								m_DGData.m_nUserSkillType = 0;
							}
							else if(IsUserSkillClick == 2) {
								if((m_DGData.m_GamePlayInfo.TopSkill_Heal.Now == 0) && (m_DGData.m_nUserSkillType == 1)) {
									m_DGData.m_nUserSkillType = 0;
								}
								else if((m_DGData.m_GamePlayInfo.TopSkill_Defend.Now == 0) && (m_DGData.m_nUserSkillType == 2)) {
									m_DGData.m_nUserSkillType = 0;
								}
							}
							//판매/업그레이드 버튼 이외를 터치하면 아군 판매/업그레이드 창 닫기
							if((IsSellUpButtonClick == 0) && (m_DGData.m_SellUp_ArmyInfo.Type != 1) && (m_DGData.m_SellUp_ArmyInfo.Type != 2) && (m_DGData.m_SellUp_ArmyInfo.Type != 4)) {
								m_DGData.m_SellUp_ArmyInfo.Type = 4;
								m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
							}
						}
					}
				}
			}
			
			return false;
		}

		//---------------------------------------------------------------
		boolean GamePlaying( boolean AddEffect )
		{
			// Zeroing the time term freezes every timer below (wave bar, star gain, guardian
			// regen) while loading.
			if( m_DGData.m_nIsLoading >= 10 )
			{
				m_DGData.m_nTimeTerm=0;
			}


			if( m_DGData.m_nGameState == Def.GAME_PLAYING
				|| m_DGData.m_nGameState == Def.GAME_STAGE_CLEAR
				|| m_DGData.m_nGameState == Def.GAME_STAGE_RESULT )
			{
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_GodSpell_Skill_Blizzard_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_GodSpell_Skill_FlameShower_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_GodSpell_Skill_Thunder_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_GodSpell_Skill_Tornado_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_GodSpell_Skill_Sun_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_Guardian_State_And_Action( AddEffect ) == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_Army_State_And_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_Army_Bullet_Info_And_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_Army_Bomb_Info_And_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_Monster_State_And_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_Mon_Bullet_Info_And_Action() == true )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( m_DGData.Check_Army_Damage_By_Fire_And_Fire_Extinguish() == true )
					{
						m_DGData.m_nGameState = Def.GAME_QUIT;
						return true;
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 && m_DGData.m_nIsTutorial == 0 )
				{
					if( Check_Atea_Tower_Action() == true )
					{
						m_DGData.m_nGameState = Def.GAME_QUIT;
						return true;
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						m_DGData.Hear_Defend_Create_Item_InMap_Moving();
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( m_DGData.m_ArmyCardInfo.Tier>0 )
						{
							m_DGData.ArmyCard_Create_Item_InMap_Moving();
						}
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						m_DGData.UserSkill_Star_InMap_Moving();
					}
				}
				if( m_DGData.m_nGameState != Def.GAME_QUIT && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( m_DGData.m_nGameState == Def.GAME_PLAYING )
					{
						boolean ChagnegWave = false;

						if( m_DGData.m_GamePlayInfo.WaveTimeRun == 1
								&& m_DGImage.m_pPlayMsg.Type == 0 )
						{
							m_DGData.m_GamePlayInfo.WaveBar.Now -= m_DGData.m_nTimeTerm;
							if( m_DGData.m_GamePlayInfo.WaveBar.Now <= 0
									&& m_DGData.m_GamePlayInfo.WaveNum == 0 )
							{
								ChagnegWave = true;
							}
							else if( m_DGData.m_GamePlayInfo.WaveBar.Now <= 0
									|| ( m_DGData.m_MapMonsterInfo[0].Type <= 0 && m_DGData.m_GamePlayInfo.WaveNum > 0 ) )
							{
								// Reached when the bar runs out, or when the first map-monster
								// slot is empty after wave 1. With 10 or more monsters on the map
								// the wave is held back instead: the bar gains one monster gap per
								// monster over 9, so 12 monsters with a gap of 500 add 1500. Total
								// is raised so Now stays within it; otherwise Now is floored at
								// 1000.
								int MapMonNum = m_DGData.Get_MapMonster_Number();
								if( MapMonNum >= 10 )
								{
									m_DGData.m_GamePlayInfo.WaveBar.Now += (MapMonNum-9)*m_DGData.m_nMonsterAdventGap_InMap;
									if( m_DGData.m_GamePlayInfo.WaveBar.Now > m_DGData.m_GamePlayInfo.WaveBar.Total )
									{
										m_DGData.m_GamePlayInfo.WaveBar.Total = m_DGData.m_GamePlayInfo.WaveBar.Now;
									}
									else if( m_DGData.m_GamePlayInfo.WaveBar.Now <= 1000 )
									{
										m_DGData.m_GamePlayInfo.WaveBar.Now = 1000;
									}
								}
								else
								{
									if( m_DGData.m_nIsInfinityMode==1 )
									{
										// Infinity bonus of 10 score for clearing the map with the
										// tower at full HP.
										if( MapMonNum==0 && m_DGData.m_AteaTowerInfo.Now_Hp==m_DGData.m_AteaTowerInfo.Max_Hp )
										{
											m_DGData.m_InfinityPlayInfo.PlayScore += 10;
										}
									}
									ChagnegWave = true;
								}
							}
						}

						if( ChagnegWave == true
								&& m_DGData.m_GamePlayInfo.WaveNum <= m_DGData.m_GamePlayInfo.TotalWaveNum
								&& m_DGImage.m_pPlayMsg.Type==0 )
						{
							if( m_DGData.m_nIsInfinityMode==0 )
							{
								// Constellation 7 has no final wave: past 31 it loops back to 27
								// and counts the loop.
								if( m_DGData.m_GamePlayInfo.Constellation==7 )
								{
									m_DGData.m_GamePlayInfo.WaveNum++;
									m_DGData.m_GamePlayInfo.TotalMonNum = 1000;
									if( m_DGData.m_GamePlayInfo.WaveNum > 31 )
									{
										m_DGData.m_GamePlayInfo.WaveNum = 27;
										m_DGData.m_InfinityPlayInfo.WaveLoopNum++;
									}
								}
								else
								{
									m_DGData.m_GamePlayInfo.WaveNum++;
								}
							}
							else if( m_DGData.m_nIsInfinityMode==1 )
							{
								if( m_DGData.m_GamePlayInfo.WaveNum==0 )
								{
									m_DGData.m_GamePlayInfo.WaveNum=1;
								}
								else
								{
									m_DGData.m_GamePlayInfo.WaveNum++;
									// Infinity mode runs 18 waves per loop, then restarts at 1. It
									// replays the loop message and sets the monster total to the
									// loop count plus 10.
									if( m_DGData.m_GamePlayInfo.WaveNum > 3*6 )
									{
										m_DGData.m_GamePlayInfo.WaveNum = 1;
										m_DGData.m_InfinityPlayInfo.WaveLoopNum++;

										m_DGImage.m_pInfinityInfoImage.MsgAniTime = 0;

										m_DGData.m_GamePlayInfo.TotalMonNum = m_DGData.m_InfinityPlayInfo.TotalLoopMonsterNum+10;
									}
								}
							}

							// The wave-1 message shows only on the first infinity loop, and
							// tutorials show no wave messages.
							if( m_DGData.m_GamePlayInfo.WaveNum==1
									&& ( m_DGData.m_nIsInfinityMode == 0
									|| ( m_DGData.m_nIsInfinityMode == 1 && m_DGData.m_InfinityPlayInfo.WaveLoopNum==0 ) ) )
							{
								if( m_DGData.m_nIsTutorial == 0 )
								{
									if( m_DGImage.Loading_Game_Play_Message_Image( 1 ) == true )
									{
										m_DGData.m_nGameState = Def.GAME_QUIT;
										return true;
									}
								}
							}
							else if( m_DGData.m_GamePlayInfo.WaveNum == m_DGData.m_GamePlayInfo.TotalWaveNum
									&& m_DGData.m_nIsInfinityMode == 0
									&& m_DGData.m_GamePlayInfo.Constellation != 7 )
							{
								if( m_DGData.m_nIsTutorial == 0 )
								{
									if( m_DGImage.Loading_Game_Play_Message_Image( 2 ) == true )
									{
										m_DGData.m_nGameState = Def.GAME_QUIT;
										return true;
									}
								}
							}
							else if( m_DGData.m_GamePlayInfo.WaveNum >= m_DGData.m_GamePlayInfo.TotalWaveNum
									&& m_DGData.m_nIsInfinityMode == 0
									&& m_DGData.m_GamePlayInfo.Constellation != 7 )
							{
								if( m_DGData.m_nIsTutorial == 0 )
								{
								}
							}

							// Total is the monster gap times 35, so a gap of 500 gives 17500.
							// WaveTimeRun 0 pauses the countdown until it is set to 1 again.
							m_DGData.m_GamePlayInfo.WaveTimeRun = 0;
							m_DGData.m_GamePlayInfo.WaveBar.Total = m_DGData.m_nMonsterAdventGap_InMap * 35;
							m_DGData.m_GamePlayInfo.WaveBar.Now = m_DGData.m_GamePlayInfo.WaveBar.Total;
							m_DGData.m_GamePlayInfo.WaveBar.AniTime = 0;

							if( m_DGData.Loading_MapMonster_Info() == true )
							{
								m_DGData.m_nGameState = Def.GAME_QUIT;
								return true;
							}
							if( m_DGData.m_ArmyCardInfo.Tier>0 && m_DGData.m_ArmyCardInfo.ArmyNum>0 )
							{
								if( m_DGImage.Loading_ArmyCard_Item_Image() == true )
								{
									m_DGData.m_nGameState = Def.GAME_QUIT;
									return true;
								}
							}
						}

						// Stars accrue once per 1000 ms of summed frame time. The rate is 1 plus
						// 0.1 per army death, capped at 2, then truncated to int. So 7 deaths give
						// 1.7 and still add 1; only 10 or more deaths add 2.
						if( m_DGData.m_GamePlayInfo.WaveNum > 0
								&& m_DGData.m_GamePlayInfo.TopSkill_Star.Now < 100
								&& m_DGData.m_GamePlayInfo.TotalMonNum > 0 )
						{
							m_DGData.m_GamePlayInfo.AddStartTime += m_DGData.m_nTimeTerm;
							if( m_DGData.m_GamePlayInfo.AddStartTime >= 1*1000 )
							{
								double StarRate = 1.0;

								StarRate += m_DGData.m_nArmyDeathNum*0.1;
								if( StarRate >= 1.0*2 )
									StarRate = 1.0*2;

								m_DGData.m_GamePlayInfo.AddStartTime = 0;
								m_DGData.m_GamePlayInfo.TopSkill_Star.Now += 1 * (int)StarRate;

								if( m_DGData.m_GamePlayInfo.TopSkill_Star.Now >= m_DGData.m_GamePlayInfo.TopSkill_Star.Total )
									m_DGData.m_GamePlayInfo.TopSkill_Star.Now = m_DGData.m_GamePlayInfo.TopSkill_Star.Total;
							}
						}

						if( m_DGData.m_nIsInfinityMode==0
								&& m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1
								&& m_DGData.m_GamePlayInfo.WaveNum > 0
								&& m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_HIDE
								&& m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total )
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AddHpTime += m_DGData.m_nTimeTerm;

							if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AddHpTime >= 1000 )
							{
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AddHpTime = 0;
								// Regenerates 0.8% of max HP per second, at least 1. Total 500
								// adds 4; Total 100 gives 0.8, which truncates to 0 and is raised
								// to 1.
								int AddHP = (int)(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total*0.008);
								if( AddHP <= 0 )
									AddHP = 1;
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now += AddHP;
								if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total )
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now = m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total;
							}

						}
					}
				}
			}


			// Drawing happens only in the foreground with the screen on. A true result sets state
			// 9000 like the steps above.
			if( m_DGData.m_nIsForeground == 1
					&& m_DGImage.m_nIsScreenOn == 1
					&& m_DGData.m_nGameState != Def.GAME_QUIT
					&& m_DGImage.Draw_Game_Full_Screen() == true )
			{
				m_DGData.m_nGameState = Def.GAME_QUIT;
				return true;
			}

			// Runs every frame, whatever the game state.
			Check_Effect_Sound_State();

			return false;
		}

		//---------------------------------------------------------------
		boolean Check_Tier_Army_Select( int TouchIndex )
		{
			int i;
			boolean Trigger = false;


			// A touch in this strip (x 68..93, y 23..128) drops any pending army touch and is not
			// consumed.
			if( m_DGData.m_ClickPosition[ TouchIndex ].nDown_X >= 68
					&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_X <= 93
					&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y >= 43-20
					&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y <= 43+85 )
			{
				m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
				m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
				return false;
			}

			if( m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0  )
				return false;

			// Six slots 86 px tall start at y 254, so slot i spans 254+86i to 340+86i; slot 2
			// covers 426..512. Neighbouring slots share an edge pixel, and the lower index wins
			// because of the break.
			for( i=0; i<6; i++ )
			{
				if( m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier > 0 ) //사용 가능한 군단
				{
					if( m_DGData.m_ClickPosition[ TouchIndex ].nDown_X >= 0
							&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_X <= 110
							&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y >= 254+i*86
							&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y <= 254+i*86+86 )
					{
						// Touching the selected slot again clears the selection.
						if( m_DGData.m_UIbottomUserArmyInfo.SelectedArmy == i )
						{
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;

							m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
							m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
						}
						else if( m_DGData.m_GamePlayInfo.RetentionStar >= m_DGData.m_BasicArmyInfo[ m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier-1 ][ m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum-1 ][0].Bye )
						{
							// The price is the first-level cost for the slot's tier and army, so
							// Tier and ArmyNum must both be at least 1.
							m_DGData.m_ClickPosition[ TouchIndex ].State = Def.CLICK_DOWN_WORK;
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = TouchIndex;
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = i;

							m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
							m_DGData.m_ShotOfMoneyAniTime[i] = 0;

							m_DGData.m_UIbottomUserArmyInfo.AniTime = 800;
							m_DGData.mGuardianInfoAry[ m_DGData.mGuardianNo ].HpAttackInfoShowTime = 0;
						}
						else if( m_DGData.m_nGameState == Def.USE_TABLE_ARMY_SELECT )
						{
							// State 500 allows selection without enough stars.
							m_DGData.m_ClickPosition[ TouchIndex ].State = Def.CLICK_DOWN_WORK;
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = TouchIndex;
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = i;

							m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
							m_DGData.m_ShotOfMoneyAniTime[i] = 0;

							m_DGData.m_UIbottomUserArmyInfo.AniTime = 800;
							m_DGData.mGuardianInfoAry[ m_DGData.mGuardianNo ].HpAttackInfoShowTime = 0;
						}
						else
						{
							// Not enough stars: the touch is released and the cost animation
							// restarts at 1000.
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
							m_DGData.m_ShotOfMoneyAniTime[i] = 1000;
						}

						// Every branch counts the touch as handled, including a refused purchase.
						Trigger = true;
						break;
					}
				}
			}

			if( Trigger == true )
			{
				return true;
			}

			return false;
		}		
		
		/**
		 * 檢查是否有下軍隊,以及顯示對應軍隊結合動畫
		 * @param TouchIndex
		 * @return true:產生軍隊成功, false:不產生軍隊
		 */
		boolean Check_Tier_Army_Create_InMap( int TouchIndex )
		{
			int Tier = 0 ; 
			int ArmyNum = 0 ; 
			
			// SelectedArmy must be 0 to 6 and the tower Type 1 to 6, or nothing is placed.
			if( m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0  || m_DGData.m_UIbottomUserArmyInfo.SelectedArmy > 6 )
			  return false ;			
			else if ( m_DGData.m_AteaTowerInfo.Type <= 0 || m_DGData.m_AteaTowerInfo.Type >= 7 )
			  return false ;
			
			Tier    = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier ;
			ArmyNum = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum ;
			
			// Tier 1 to 4 and ArmyNum 1 to 5 are needed because m_BasicArmyInfo is indexed with
			// Tier-1 and ArmyNum-1.
			if( Tier <= 0 || Tier > 4 || ArmyNum <= 0 || ArmyNum > 5 )
			  return false ;			
			
			int ClickBlock = 0 ;			//玩家按的方格為哪一個
			int Lane       = 0 ;			//放在地圖哪一 Lane
			int AddArmy    = 0 ;			//是否有加軍隊
			int FirstBlock = 0 ;        
			int EndBlock   = 0 ;       
			
			if( m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0  )
			  return false ;
			
			// Map blocks are 70 pixels tall. For example, a scroll top of 350 gives block 5.
			FirstBlock = m_DGData.m_nShowMapTop/70 ;
				
			// EndBlock is the tower's block when the tower is inside the 800-pixel view. Otherwise
			// it is one past the view's bottom block. For example, top 700 and tower nY 1200 give
			// 17; with the tower off screen, top 700 gives 1500/70+1 = 22.
			if( m_DGData.m_AteaTowerInfo.nY >= m_DGData.m_nShowMapTop && m_DGData.m_AteaTowerInfo.nY 
					<= m_DGData.m_nShowMapTop+800 )
				EndBlock = m_DGData.m_AteaTowerInfo.nY/70+1-1 ;
			else
				EndBlock = (m_DGData.m_nShowMapTop+800)/70+1 ;
			
			// EndBlock is kept within 7 to 33, the same block range accepted for clicks.
			if( EndBlock < 7 )
			  EndBlock = 7 ;
			else if( EndBlock >= 34 )
			  EndBlock = 34-1 ;
			
			// ArmyNum 4 is dropped as a bomb and skips the block and lane rules.
			if( ArmyNum != 4 )
			{
    			if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 113+70*3 )
    			{
    				// The tap's Y is on screen, so the scroll top is added to get a map block. For
    				// example, top 700 and nUp_Y 150 give 850/70 = 12.
    				ClickBlock = (m_DGData.m_nShowMapTop+m_DGData.m_ClickPosition[TouchIndex].nUp_Y)/70 ;
    				// Three lanes 70 pixels wide start at x 113. For example, nUp_X 200 gives lane
    				// 1, and x 323 gives lane 3, which the check below rejects.
    				Lane = (m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70 ;
    				
    				// Only blocks 7 to 33 can be built on. A block whose lane holds a live monster
    				// is refused, using the MonNum counts built in Check_Monster_State_And_Action.
    				if( Lane < 0 || Lane >= 3 || ClickBlock < 7 || ClickBlock >= 34 )
    				  return false ;
    				else if( m_DGData.m_BlockInfo[ClickBlock].MonNum[Lane] > 0 )
    				  return false ;
    				else if( m_DGData.m_AteaTowerInfo.BlockNum <= 7 )
    				  m_DGData.m_AteaTowerInfo.BlockNum = 7+1 ;				  
    				else if( m_DGData.m_AteaTowerInfo.BlockNum >= 34 )    			    
    				  m_DGData.m_AteaTowerInfo.BlockNum = 34-3 ;
    				//-----------------------------特例處理區
    				if( m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 )
    				{//-----------------世紀哨塔
    					// Cells beside the tower (BlockNum+2 in lanes 1 and 2, BlockNum+3 in lane
    					// 0) take only certain ArmyNum values, and only when the slot is empty.
    					// They set AddArmy to 2, which skips the above-the-tower rule and the lane
    					// helpers.
    					if( ClickBlock == m_DGData.m_AteaTowerInfo.BlockNum+2 && Lane == 1 )
    					{//中間 1
    						if( m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier <= 0 )    						
    							if( ArmyNum == 2 )
    								AddArmy = 2 ;
    					}
    					else if( ClickBlock == m_DGData.m_AteaTowerInfo.BlockNum+2 && Lane == 2 )
    					{//右邊 1
    						if( m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier <= 0 )    						
    							if( ArmyNum == 2 )
    								AddArmy = 2 ;
    					}
    					else if( ClickBlock == m_DGData.m_AteaTowerInfo.BlockNum+3 && Lane == 0 )
    					{//左邊 0
    						if( m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier <= 0 )    						
    							if( ArmyNum == 2 || ArmyNum == 5 )
    								AddArmy = 2 ;
    					}
    				}
    				
    				//-----------------如果有增加 就不走產生邏輯 ------------------------
    				if( AddArmy == 0 && ClickBlock >= m_DGData.m_AteaTowerInfo.BlockNum )
    				{
    					return false ;
    				}
    				
    				//-----------------挖坑單位
    				if( AddArmy == 0 && Lane == 0 )
    				{
    					if( m_DGData.Check_IsShow_Ghost_Block_Army_0( ClickBlock , EndBlock , Tier ,ArmyNum) )
    					{
    						AddArmy = 1 ;
    					}
    				}
    				//-----------------樹幹單位
    				else if( AddArmy == 0 && Lane == 1 )
    				{
    					if( m_DGData.Check_IsShow_Ghost_Block_Army_1( ClickBlock , EndBlock , Tier ,ArmyNum , 1) )
    					{
    						AddArmy = 1 ;
    						
    						// A Tier 2 or 4 unit with ArmyNum 5 that passes the lane 1 check is
    						// stored in lane 0.
    						if( (Tier == 2 || Tier == 4 )  && ArmyNum == 5 )
    						{
    							Lane = 0 ;    							
    						}
    						else if( (Tier == 1 || Tier == 3 )  && ArmyNum == 5 && ClickBlock-1 >= 7 && 
    						   ( m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[0].Tier == 1 || m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[0].Tier == 3 )  &&
    		    			   m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[0].ArmyNum == 5 )
    						{
    							ClickBlock = ClickBlock-1 ;
							}    						
    					}
    				}
    				else if( AddArmy == 0 && Lane == 2 )
    				{					
    					if( m_DGData.Check_IsShow_Ghost_Block_Army_2( ClickBlock , Tier ,ArmyNum , 1) )
    					{
    						AddArmy = 1 ;
    						
		    				// In lane 2 the move up one block depends only on lane 1 of the block
		    				// above having ArmyNum 5.
		    				if( (Tier == 1 || Tier == 3 ) && ArmyNum == 5 && ClickBlock-1 >= 7 &&
		    					m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[1].ArmyNum == 5 )
		    				{
		    					ClickBlock = ClickBlock-1 ;
							}   
    					}    					
    				}
    				
    				if( AddArmy == 1 )
    				{//一般單位    						
    					m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound) ;
    					
    					m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye ;
    					
    					// On the first placement before wave 1, a WaveBar total between 5000 and
    					// 35000 is cut to 5000 and Now is refilled to it.
    					if( m_DGData.m_GamePlayInfo.WaveNum == 0 && m_DGData.m_GamePlayInfo.WaveBar.Total >= 5000 
    							&& m_DGData.m_GamePlayInfo.WaveBar.Total <= 35000 )
    					{
    						m_DGData.m_GamePlayInfo.WaveBar.Total = 5000 ;
    				    	m_DGData.m_GamePlayInfo.WaveBar.Now   = m_DGData.m_GamePlayInfo.WaveBar.Total ;
    					}
    							
    				    // Every field of the slot is reset, because it may still hold values from
    				    // an earlier army.
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier     = Tier ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].ArmyNum  = ArmyNum ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].UpgradeNum = 1 ;
    				    
        			    // Lane 0 units start in State 2. Lanes 1 and 2 start in State 1, with a
        			    // longer TreeAniTime for the Tier 1 or 3, ArmyNum 5 unit.
        			    if( Lane == 0 )
        			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = Def.ARMY_CREATE ;
        			    else if( Lane == 1 )
        			    {
        			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = Def.TREE_CREATE ;
        			    	if( (Tier == 1 || Tier == 3 )  && ArmyNum == 5 )
        			    	  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 60000 ;
        			    	else
                			  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 20000 ;
        			    }
        			    else if( Lane == 2 )
        			    {
        			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = Def.TREE_CREATE ;
        			    	if( (Tier == 1 || Tier == 3 )  && ArmyNum == 5 )
        			    	  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 70000 ;
        			    	else
        			    	  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 30000 ;
        			    }
        			    	
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].AniTime  = 0 ;
        			    
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowAttackDelay = 0 ;
        			    
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownRatio = 0 ;
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownTime  = 0 ;       			        
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_StunTime       = 0 ;        			    
        			    
        			    // HP comes from the level-0 entry of the base table, which matches
        			    // UpgradeNum 1.
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].MaxHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
        			    
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].HpUpSum = 0 ;
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].PowerUpSum = 0 ;  
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].SpeedUpSum = 0 ;  
        			    //------------------------------------------------------					
        			    m_DGData.m_BlockInfo[ClickBlock].Total_Army_Num += 1 ;  // 一個軍隊 算一格
        			    
        			    //更新占格資料
        			    if( ArmyNum != 3 )
        			    {
                		   	m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ; 
        			    }
                		else if( ArmyNum == 3 )
                		{
                			m_DGData.Check_Army_Add_Ability_By_Add_Tower( ClickBlock , Lane , 1 ) ;
                			m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ;
						} 
                		//---------------部隊圖片讀取
                		if( m_DGImage.Loading_One_Army_Image( Tier-1 , ArmyNum-1 , 0 , Lane ) )
                		{
                			m_DGData.m_nGameState = Def.GAME_QUIT ;
                			return true ;
                		}
                		//--------------軍隊之後需要del
						m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1 ;	
						m_DGData.m_UIbottomUserArmyInfo.AniTime     = 0 ;
    		    	    m_DGData.m_UIbottomUserArmyInfo.ShowTime    = 0 ;
							
        	    	    return true ;
    				}   				
    				else if( AddArmy == 2 )
    				{//軍隊增加方格 
    					m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound) ;
    					
    					m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye ;
    					
    					if( m_DGData.m_GamePlayInfo.WaveNum == 0 && m_DGData.m_GamePlayInfo.WaveBar.Total >= 5000 
    							&& m_DGData.m_GamePlayInfo.WaveBar.Total <= 35000 )
    					{
    						m_DGData.m_GamePlayInfo.WaveBar.Total = 5000 ;
    				    	m_DGData.m_GamePlayInfo.WaveBar.Now   = m_DGData.m_GamePlayInfo.WaveBar.Total ;
    					}
    							
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier     = Tier ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].ArmyNum  = ArmyNum ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].UpgradeNum = 1 ;
    				    
   			    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = Def.ARMY_CREATE ;
    		    	    		
    			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].AniTime  = 0 ;
    			    	
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowAttackDelay = 0 ;
    	    			
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownRatio = 0 ;
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownTime  = 0 ;       			        
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_StunTime       = 0 ;       
    			    				    			    
    			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].MaxHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
    			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
    				    	
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].HpUpSum = 0 ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].PowerUpSum = 0 ;    				       
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].SpeedUpSum = 0 ;  
    				    //------------------------------------------------------
    				    m_DGData.m_BlockInfo[ClickBlock].Total_Army_Num += 1 ;  // 一個軍隊 算一格	
    				    
    				    //更新占格資料
    				    if( ArmyNum != 3 )
    				    {
    				    	m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ; 
    				    }
    				    else if( ArmyNum == 3 )
    				    {
    				    	m_DGData.Check_Army_Add_Ability_By_Add_Tower( ClickBlock , Lane , 1 ) ;
    				    	m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ;
    				    }
    				    //---------------部隊圖片讀取
    			        if( m_DGImage.Loading_One_Army_Image( Tier-1 , ArmyNum-1 , 0 , Lane ) )
    				    {
    					    m_DGData.m_nGameState = Def.GAME_QUIT ;
    					    return true ;
    				    }
    				  //--------------軍隊之後需要del
    				    m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1 ;	
    				    m_DGData.m_UIbottomUserArmyInfo.AniTime     = 0 ;
    				    m_DGData.m_UIbottomUserArmyInfo.ShowTime    = 0 ;
    				    
        	    	    return true ;
					}    			    			    			    	    				    
    		    }    				
    		}
    		else
  		    {//投彈   			    
  		    	if( ArmyNum == 4 )
    			{
  		    		if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 113+70*3 )
        			{
  		    			// The sound plays before Add_Map_Bomb_Army_Info, so it plays even when the
  		    			// bomb is refused. Stars are charged only on success.
  		    			m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound) ;
  		    			//--------------------------------------------不考慮格式 就放進去
    		    		if( m_DGData.Add_Map_Bomb_Army_Info( Tier , TouchIndex , -1 ) )
    		    		{
    		    			m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye ;
    		    			
    		    			if( m_DGImage.Loading_Bom_Army_Image( Tier-1 ) )
    				    	{
    					    	m_DGData.m_nGameState = Def.GAME_QUIT ;
    					    	return true ;
    				    	}
    		    			//--------------軍隊之後需要del
    		    			m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1 ;	
    		    			m_DGData.m_UIbottomUserArmyInfo.AniTime     = 0 ;
    		    			m_DGData.m_UIbottomUserArmyInfo.ShowTime    = 0 ;
    		    				
        		    	    return true ;
    		    		}    				  
        			}
    			}	
  		    }
			
			return false;
		}
		/* 檢查是否有按下選單按鈕,以及選單彈出視窗中的按鈕 */
		boolean Check_Menu_Run_UseArmy_Table( int TouchIndex )
		{
			//------------------檢查玩家是否有按到menu
		    if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 0+60 && 
			    m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 0+135 )
			{
				// The menu opens only when the touch both started and ended on the 60x135 button.
				if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 0+60 && 
					m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 0+135 )
				{
					if( m_DGData.m_nIsMenuPopUpRun == 0 )
				    {
				 	   m_DGData.m_PopUpWindow[0].Type = 7 ;			 	   
					   if( m_DGImage.Loading_PopUp_Window_Image(0) )
					   {//需要等待
						  //------------------等待中就會進入等待狀態 
						  m_DGData.m_nGameState = Def.GAME_QUIT ;					 
				          return true ;
					   }
					   
					   // The popup counts as open only after its image has loaded. A wait leaves
					   // m_nIsMenuPopUpRun at 0.
					   m_DGData.m_nIsMenuPopUpRun = 1 ;
					   m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;	
				    }
				}
			}			
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[0].Type == 7 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 0 )
			{
				for( int Loop = 0 ; Loop < 3 ; Loop++ )
				{			
					// The three buttons sit 94 pixels apart from x 99 and are 65 wide.
					// SelectedButton 0 lets only the first tap on them act.
					if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 99+Loop*94    && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 99+Loop*94+65 && 
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 273 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 527 &&
							m_DGData.m_PopUpWindow[0].SelectedButton == 0 ) //表示還沒產生動作
					{
						m_DGData.m_PopUpWindow[0].SelectedButton = Loop+1 ;
						
						if( Loop == 0 || Loop == 3 )
						{//繼續或重新開始 					
						    // Only the first button sets m_nIsLoading and loads the loading
						    // background.
						    m_DGData.m_nIsLoading = 1 ;
							//------------------更新掃描線
			                if( m_DGImage.Loading_Loading_BackGround(0) )
			                {
		                 	   m_DGData.m_nGameState = Def.GAME_QUIT ;				
		                	   return true ; 
			                }
						}
						
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;
						//----------------------------------------------
						SnsApplication._gs.msgShowAdWeb( 0 ) ;
						return true ;							
					}	
				}
				
				if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 389 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 389+71 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 496 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 496+74 )
				{
					// Close only starts the button animation. Freeing the popup is left to
					// whatever reads mAniTimeBtnAry.
					m_DGImage.m_pPopUpWindow[0].mAniTimeBtnAry[0][0] = 100 ;
					m_DGSound.PlayEffSound( m_DGSound.m_EffButtonSound ) ;
					return true ;
				}
			}
			//---------------------------------針對介面選項另外處理
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[1].Type == 8 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 1 )
			{
				Check_GamePlay_Menu_Option_PopUp( 1 ,TouchIndex ); 
				   
			}
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[1].Type == 13 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 1 )
			{
				Check_Main_Menu_Help_Image( 1 ,TouchIndex );				
			}
				
			// While the menu is open, every touch is reported as handled, so it never reaches the
			// map.
			if( m_DGData.m_nIsMenuPopUpRun == 1 )
			  return true ;		   			
			
			return false ;
		}
		/* 檢查遊戲中是否有按下選單按鈕,以及選單彈出視窗中的按鈕 */
		boolean Check_Menu_Run_GamePlaying( int TouchIndex )
		{
			//------------------檢查玩家是否有按到menu
		    if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 0+60 && 
			    m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 0+135 )
			{
				if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 0+60 && 
					m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 0+135 )
				{
					if( m_DGData.m_nIsMenuPopUpRun == 0 )
				    {
				 	   m_DGData.m_PopUpWindow[0].Type = 20 ;
					   		   
					   if( m_DGImage.Loading_PopUp_Window_Image(0) )
					   {//需要等待
						  //------------------等待中就會進入等待狀態 
						  m_DGData.m_nGameState = Def.GAME_QUIT ;					 
				          return true ;
					   }
					   
					   m_DGData.m_nIsMenuPopUpRun = 1 ;
					   m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;	
				    }
				}
			}			
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[0].Type == 20 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 0 )
			{
				for( int Loop = 0 ; Loop < 3 ; Loop++ )
				{			
					if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 99+Loop*94     && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 99+Loop*94+65 && 
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 273 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 527 &&
							m_DGData.m_PopUpWindow[0].SelectedButton == 0 ) //表示還沒產生動作
					{
						m_DGData.m_PopUpWindow[0].SelectedButton = Loop+1 ;
						
						if( Loop == 0 || Loop == 3 )
						{//繼續或重新開始 					
						    m_DGData.m_nIsLoading = 1 ;
							//------------------更新掃描線
			                if( m_DGImage.Loading_Loading_BackGround(0) )
			                {
		                 	   m_DGData.m_nGameState = Def.GAME_QUIT ;				
		                	   return true ; 
			                }
						}
						
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;
						//----------------------------------------------
						SnsApplication._gs.msgShowAdWeb( 0 ) ;
						return true ;							
					}	
				}
				
				if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 400  && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 450 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 510 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 561 )
				{
					// In play, close frees the popup image and resets its info at once.
					m_DGImage.FreeSurface_PopUp_Window_Image(0) ;
					m_DGData.Init_PopUp_Window_Info( 0 ) ;
					
					m_DGData.m_nIsMenuPopUpRun = 0 ;
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;	
				    return true ;
				}
			}
			//---------------------------------針對介面選項另外處理
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[1].Type == 8 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 1 )
			{				
				Check_GamePlay_Menu_Option_PopUp( 1 ,TouchIndex ); 
				   
			}
				
			if( m_DGData.m_nIsMenuPopUpRun == 1 )
			  return true ;		   			
			
			return false ;
		}
		
		
		boolean Check_Monster_State_And_Action()
		{
			//---------------初始化
			m_DGData.Init_Monster_Location_InMap() ;
			
			boolean IsMonster = false ;						//目前是否有怪物
			int     NowMonBlock  = 0 ;              //怪物目前在哪一個方格
			int     MonFloor     = 0 ;              //怪物目前在哪一 Lane
			
			for( int Loop = 0 ; Loop < 50 ; Loop++ )
			{
			    if( m_DGData.m_MapMonsterInfo[Loop].Type > 0  )
			    {  //裡面有怪物
			    	IsMonster = true ;
			    	
			    	// Type 601 monsters run their own routine and never add to the block counts.
			    	if( m_DGData.m_MapMonsterInfo[Loop].Type != 601 )
			    	{
			    		// A true result means the game must wait. The remaining slots and the sort
			    		// are skipped until the next call.
			    		if( Monster_State_And_Action( Loop ) )
				        {    		      
			    			m_DGData.m_nGameState = Def.GAME_QUIT ;
				            return true ;
				        }
				    	
				    	if( m_DGData.m_MapMonsterInfo[Loop].NowHp > 0 )
				    	{//只將活動怪物放在Block 若不是說明怪物死亡（不也是門神死亡）
					    	// For example, nY 850 and nX 260 put the monster in block 12, lane 2.
					    	NowMonBlock = m_DGData.m_MapMonsterInfo[Loop].nY/70 ;          // 怪物目前在哪一個方格
					    	MonFloor    = (m_DGData.m_MapMonsterInfo[Loop].nX-113)/70 ;    // 怪物目前在哪一 Lane
					    	
							if( NowMonBlock >= 0 && NowMonBlock < 34 && MonFloor >= 0 && MonFloor < 3 ) 
							  m_DGData.m_BlockInfo[NowMonBlock].MonNum[MonFloor] += 1 ;	
				    	}
			    	}
			    	else if( m_DGData.m_MapMonsterInfo[Loop].Type == 601 )
			    	{//門神
			    		if( ScreenAttack_Monster_State_And_Action( Loop ) )
				        {
			    			m_DGData.m_nGameState = Def.GAME_QUIT ;
				            return true ;
				        }
			    	}			    				    		
			    }
			}
			
			// Sorting runs only when at least one slot holds a monster.
			if( IsMonster == true )
			{// 只有有怪物 才需要排序
			    m_DGData.Sort_Monster_InMap_MoveDis() ; 
			}
			
			return false ;
		}		
		
		boolean Monster_StandBy_State(int MonIndex)  // 몬스터 대기상태
		{
			int			MonsterNum, MonsterType;
			int			Army_nY = 0, FirstArmyBlock, RandNum;
			int 		StandByMove;
			int			Guardian_nY = 0;
			
			if( m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 0  && m_DGImage.m_pPlayMsg.Type == 0 )
			{
				// A negative AniTime is a countdown before appearing. It is clamped to 0 on
				// reaching it, so state 2 starts from a clean timer.
				m_DGData.m_MapMonsterInfo[MonIndex].AniTime += m_DGData.m_nTimeTerm;					
				if( m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 0 ) // 대기 --> 등장
				{
					m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
					
					m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_MOVING);

					// 다음 몬스터 MonIndex+1 가 이미 등장해 있으면 WaveTimeRun 을 켠다.
					if( MonIndex + 1 < 50 && m_DGData.m_MapMonsterInfo[MonIndex+1].AniTime >= 0)
					m_DGData.m_GamePlayInfo.WaveTimeRun = 1;
					
					// Type packs the group in its hundreds and a 1-based number below 100. For
					// example, 10402 gives MonsterType 10400 and MonsterNum 1 after the decrement.
					// A Type that is an exact multiple of 100 leaves MonsterNum at -1.
					MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
					MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
					MonsterNum--;
					if( MonsterType >= 0 && MonsterNum >= 0 )
					{
						// Every other path returns false. This path and the end-line message are
						// the only places that return true, after setting state 9000.
						if( m_DGImage.Loading_One_Monster_Type_Image(MonsterType, MonsterNum) )
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
			}
			else if( m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 0 )
			{
				MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
				MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
				MonsterNum--;
				
				// Safety_Time at or above 50000 forces state 7 and rewinds Safety_Time to 20000.
				// Type 400 is exempt.
				if( m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time >= 50000 )
				{
					if( MonsterType != 400 ) // UC는 제외
					{
						m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time = 20000 ;
						
						m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;		
						m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
						m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_FORCE_MOVING);
					}
				}
				else
				{
					// 일부 몬스터는 5% 확률로 Army 와 충분히 떨어져 있으면 상태 7 로 전환
					if( (MonsterType == 200 && MonsterNum == 1)
					 || (MonsterType == 300 && MonsterNum == 0)
					 || (MonsterType == 800 && MonsterNum == 0) )
					{
						// There is a 5% roll, and the switch happens only when the target is at
						// least 140 units ahead.
						if( (m_DGData.MyRand()%100) < 5 )
						{
							if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1 )
								Guardian_nY = m_DGData.Get_Guardian_Left_Side();
							
							FirstArmyBlock = m_DGData.Get_First_Army_BlockNum(MonIndex);
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 0);
							
							// The guardian replaces the army as the limit only when it stands in
							// front of the army and the monster has not passed it.
							if( (Guardian_nY < Army_nY) && (m_DGData.m_MapMonsterInfo[MonIndex].nY < Guardian_nY) )
								Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
							
							if( m_DGData.m_MapMonsterInfo[MonIndex].nY + 140 <= Army_nY )
							{
								
								m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
								m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
								m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_FORCE_MOVING);
								
								return false;
							}
						}
					}
					else if( MonsterType == 400 )
					{
						// 이동 안함.
						return false;
					}
					
					// Only state 1 drifts and charges its attack timer here.
					if( m_DGData.m_MapMonsterInfo[MonIndex].getState() == Def.MON_STANDBY )
					{
						RandNum = m_DGData.MyRand()%100;
						if( RandNum < 20 )
						{
							// The divisor is 5..7, so the monster drifts back by 0..6 for
							// non-negative MyRand values.
							StandByMove = m_DGData.MyRand()%(m_DGData.MyRand()%3 + 5) ;
							m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY - StandByMove;
						}
						else if( RandNum >= 20 && RandNum < 40 )
						{
							if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1)
								Guardian_nY = m_DGData.Get_Guardian_Left_Side();
							
							FirstArmyBlock = m_DGData.Get_First_Army_BlockNum(MonIndex);
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 0);
							
							if( (Guardian_nY < Army_nY) && (m_DGData.m_MapMonsterInfo[MonIndex].nY < Guardian_nY) )
								Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
							
							// The divisor is 3..5, so the monster drifts forward by 0..4 for
							// non-negative MyRand values.
							StandByMove = m_DGData.MyRand()%(m_DGData.MyRand()%3 + 3);
							m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + StandByMove;
							
							
							// Monster가 어떤 상황에서든 Human Army 를 '넘어'가지 못하게...
							if( m_DGData.m_MapMonsterInfo[MonIndex].nY >= Army_nY && Army_nY != 0)
							{
								
								m_DGData.m_MapMonsterInfo[MonIndex].nY = Army_nY - 10;
								m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = 0;
							}
						}
						
						// In standby the attack timer advances only inside state 1. Reaching
						// AttackDelay restarts the animation in state 2.
						m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
						
						BASIC_MON_INFO[]	MonsterInfo = m_DGData.Get_Basic_MonInfo_Address(MonsterType);				
						if( m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay )
						{						
							
							m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
							m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_MOVING);
						}
					}
				}
			}
			
			return false;
		}
		
		
		boolean Monster_Moving_State(int MonIndex)	// 몬스터 이동상태
		{
			int i;
			
			int Army_nY = 0;
			
			int Guardian_nY = 0;
			int GuardianBlock = 0;
			MYRECT Monster_DamageBox = new MYRECT();
			Monster_DamageBox.memset(-1);
			
			int IsGuardianFirst = 0; // Guardian 을 만났는지 안만났는지 여부
			
			int MonsterType, MonsterNum, MoveDir;
			int FirstArmyBlock;
			int MonFloor;
			double Dist = 0;
			
			m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
			
			
			MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
			MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
			MonsterNum--;
			
			BASIC_MON_INFO []	MonsterInfo = m_DGData.Get_Basic_MonInfo_Address(MonsterType);
	
			
			// These kinds hold still during part of their animation while on screen. Dist 0 also
			// drops any carried Move_Remainder at the store below.
			if( ((MonsterType == 100 && MonsterNum == 1) || (MonsterType == 10100 && MonsterNum == 0) ) && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480 )
			{
				Dist = 0;
			}				
			else if( MonsterType == 200 && MonsterNum == 2 && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400 ) )
			{								
				Dist = 0;
			}				
			else
			{
				// Distance is speed times m_nTimeTerm/1000 plus the fraction left over from the
				// previous frame. For example, MoveSpeed 30 with m_nTimeTerm 50 and a remainder of
				// 0.7 gives 2.2, so the monster moves 2 and 0.2 carries forward.
				Dist = MonsterInfo[MonsterNum].MoveSpeed * (m_DGData.m_nTimeTerm/1000.0) + m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
			}
			
			MoveDir = (int) Dist;
	
			// 저지선을 넘으면 이동을 멈추고 메세지를 띄운다.
			if( m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir > m_DGData.m_nEndLinePosition )
			{
				MoveDir = 0;
				if( m_DGImage.m_pPlayMsg.Type == 0 && m_DGData.m_nGameState == Def.GAME_PLAYING )
				{
					if( m_DGImage.Loading_Game_Play_Message_Image(4) )
					{
						m_DGData.m_nGameState = Def.GAME_QUIT;
						return true;
					}
				}
			}

			if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1 )
			{
				Guardian_nY = m_DGData.Get_Guardian_Left_Side();
				if( Guardian_nY > 0 && Guardian_nY < 1260 )
				{
					// 70-unit blocks. With the 0..1260 bound, GuardianBlock is 0..17. Block 0
					// counts as no guardian in the checks below.
					GuardianBlock = Guardian_nY / 70;
					
					// 몬스터의 공격 Damagebox
					Monster_DamageBox = m_DGData.Get_Monster_DamageBox(MonIndex);
				}
			}			

			
			FirstArmyBlock = m_DGData.Get_First_Army_BlockNum(MonIndex);
			// Floors are 70 units tall starting at nX 113, so 183..252 is floor 1. Integer
			// division truncates toward zero, so nX 44..112 also yields floor 0. MapArmy is
			// indexed by floor 0..2.
			MonFloor = (m_DGData.m_MapMonsterInfo[MonIndex].nX - 113)/70;
				
			// Guardian 이 Army 보다 앞에 있으면 Guardian 을 먼저 공격 대상으로 한다.
			if( (GuardianBlock > 0) && (FirstArmyBlock > GuardianBlock) &&
				(MonFloor >= 0 && MonFloor <= 1) &&
				(m_DGData.m_MapMonsterInfo[MonIndex].nY < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) &&
				(m_DGData.m_MapMonsterInfo[MonIndex].nY < Guardian_nY) && 
				(Monster_DamageBox.bottom > 0 && Monster_DamageBox.bottom < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
			{
				FirstArmyBlock = GuardianBlock;
				IsGuardianFirst = 1;
			}
			
			
			// Army Block 안에 있을때
			if( FirstArmyBlock >= 5 && FirstArmyBlock <= 33 )
			{
				// Guardian 이 먼저가 아닌 경우
				if( IsGuardianFirst == 0 )
				{
					Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, MonFloor);
		
					if( (GuardianBlock > 0) && (FirstArmyBlock == GuardianBlock) && (Army_nY > Guardian_nY) &&
						(Monster_DamageBox.bottom > 0 && Monster_DamageBox.bottom < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
					{
						Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
						IsGuardianFirst = 1;
					}
				}
				else if( IsGuardianFirst == 1 )
				{
					Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
				}
				
				
				// 자신이 속해있는 Floor 에 Army 가 없으면 다른 Floor 의 Army 를 찾는다.
				if( IsGuardianFirst == 0 )
				{
					
					// If no army is found on this floor, some kinds look on other floors. Type 200
					// looks for ArmyNum 2, type 300 for ArmyNum 3, and types 1000/1100 for
					// anything but 4. The first live match wins.
					if( MonsterType == 200 && Army_nY == 0 )
					{
						Army_nY = 0;
						for( i = 0; i < 3; i++ )
						{
							if( i != MonFloor && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].ArmyNum == 2 && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].NowHp > 0 )
							{
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, i);
								break;
							}
						}
					}
					else if( MonsterType == 300 && Army_nY == 0 )
					{
						Army_nY = 0;
						for( i = 0; i < 3; i++ )
						{
							if( i != MonFloor && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].ArmyNum == 3  && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].NowHp > 0 )
							{
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, i);
								break;
							}
						}
					}
					else if( MonsterType == 10400 && MonsterNum == 0 && Army_nY == 0 )
					{
						if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[1].NowHp > 0 )
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 1);
					}
					else if( MonsterType == 10400 && MonsterNum == 1 && Army_nY == 0 )
					{
						// Keeps MonFloor+1 inside the three MapArmy floors.
						if( MonFloor + 1 < 3 )
						{
							if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor+1].NowHp > 0 )
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, MonFloor+1);
						}
					}
					else if( MonsterType == 10400 && MonsterNum == 2 && Army_nY == 0 )
					{
						if( MonFloor + 1 < 3 )
						{
							if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor+1].NowHp > 0 )
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, MonFloor+1);
						}
					}
					else if( MonsterType == 500 && MonsterNum == 1 && Army_nY == 0)
					{
						if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[1].NowHp > 0 )
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 1);
					}
					else if( MonsterType == 500 && MonsterNum == 2 && Army_nY == 0)
					{
						if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[1].NowHp > 0 )
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 1);
					}
					else if( (MonsterType == 1000 || MonsterType == 1100) && Army_nY == 0 )
					{
						Army_nY = 0;
						for( i = 0; i < 3; i++ )
						{
							if( i != MonFloor && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].ArmyNum != 4 && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].NowHp > 0 )
							{
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, i);
								break;
							}
						}
					}
				}
				
			
				// ==== 거리의 좌표이동 처리 및 조정 부분. =====
				if( MonsterType == 100 || MonsterType == 200 || MonsterType == 300
				 || MonsterType == 500 || MonsterType == 700 || MonsterType == 800
				 || MonsterType == 1000|| MonsterType == 1100|| MonsterType == 10100
				 || MonsterType == 10400)
				{
					// 좌표이동...
					if( m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir >= Army_nY && Army_nY != 0 )
					{
						
						if( MonsterType == 10100 )
							m_DGData.m_MapMonsterInfo[MonIndex].nY = Army_nY - 20;
						else				
							m_DGData.m_MapMonsterInfo[MonIndex].nY = Army_nY - 10;
						
						m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = 0;
						
						// The monster drops back to standby only while its attack is not ready.
						// When ready, it stays in state and the attack check below fires this
						// frame.
						if( m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime < MonsterInfo[MonsterNum].AttackDelay )
						{
							m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
							
							m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_STANDBY);
						}
					}
					else
					{
						m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir;
						m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
					}
				}
				else if( MonsterType == 400 )
				{
					m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir;
					m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
				}			
	
				// === ATTACK 조건 ===
				if( m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay )
				{
					// 'Guardian 공격'
					if( IsGuardianFirst == 1 )
					{
						// ATTACK
						if( (MonsterType == 100 && MonsterNum == 1) || (MonsterType == 10100 && MonsterNum == 0) )
						{
							
							if(m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480)
							{
								m_DGData.Check_Monster_Guardian_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY);
							}
						}
						else if( MonsterType == 200 && MonsterNum == 2 && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400) )
						{
							m_DGData.Check_Monster_Guardian_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY);
						}
						else
						{
							m_DGData.Check_Monster_Guardian_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY);
						}
					}
					else
					{
						// ATTACK
						if( (MonsterType == 100 && MonsterNum == 1) || (MonsterType == 10100 && MonsterNum == 0) )
						{						
							if(m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480)
							{
								m_DGData.Check_Monster_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, FirstArmyBlock);
							}
						}
						else if( MonsterType == 200 && MonsterNum == 2 && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400) )
						{
							m_DGData.Check_Monster_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, FirstArmyBlock);
						}
						else
						{
							m_DGData.Check_Monster_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, FirstArmyBlock);
						}
					}
				}
			}
			// Army Block 범위 뒤쪽에 있을때
			else if( FirstArmyBlock > 33 )
			{
				m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir;
				m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
			}
			return false;
		}

        // 전사 병사 Tier 1
        boolean Check_Army_1_1_Bullet_Info_And_Action(int BulletIndex)
        {
            double MoveSpeed = 1.0;

            MYRECT Arms_DamageBox = new MYRECT();

            if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit!=1)
            {
                // Fy loses 0.98 each tick and is then added to nX, so the bullet slows, stops and
                // moves back. With Fy at 5.0 the steps are 4.02, 3.04, 2.06 and so on. Once nX
                // falls to 113.0 or below, the else branch retires the bullet.
                m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - Def.ACCELERATE_G*MoveSpeed;

                m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

                if(!(m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113.0))
                {
                    // The damage box is a square at the bullet position, 63, 61 or 72 units wide
                    // for upgrades 1, 2 and 3.
                    if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==1)
                    {
                        Arms_DamageBox.left = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nX;
                        Arms_DamageBox.right = Arms_DamageBox.left + 63;
                        Arms_DamageBox.top = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nY;
                        Arms_DamageBox.bottom = Arms_DamageBox.top + 63;
                    }
                    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==2)
                    {
                        Arms_DamageBox.left = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nX;
                        Arms_DamageBox.right = Arms_DamageBox.left + 61;
                        Arms_DamageBox.top = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nY;
                        Arms_DamageBox.bottom = Arms_DamageBox.top + 61;
                    }
                    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3)
                    {
                        Arms_DamageBox.left = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nX;
                        Arms_DamageBox.right = Arms_DamageBox.left + 72;
                        Arms_DamageBox.top = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nY;
                        Arms_DamageBox.bottom = Arms_DamageBox.top + 72;
                    }

                    // Only the 50 monster slots that have a type, HP left and a positive nY can be
                    // hit.
                    for(int i=0;i<50;i++)
                    {
                        if(m_DGData.m_MapMonsterInfo[i].Type>0 && m_DGData.m_MapMonsterInfo[i].NowHp>0 && m_DGData.m_MapMonsterInfo[i].nY>0)
                        {
                            int IsCollision = 0;
                            // Type 601 never collides, so bullets pass through it. Type 1001 is
                            // tested against several damage boxes instead of one.
                            if(m_DGData.m_MapMonsterInfo[i].Type != 601) {
                                if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
                                    MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);

                                    if (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox)) {
                                        IsCollision = 1;
                                    }
                                }
                                else if (m_DGData.m_MapMonsterInfo[i].Type == 1001)
                                {
                                    if(m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))
                                        IsCollision = 1;
                                }
                            }

                            if(IsCollision==1)
                            {
                                // A 1103 monster in state 12 ends the scan without setting IsHit.
                                // The bullet keeps flying, and no damage, sound or effect is
                                // applied.
                                if(m_DGData.m_MapMonsterInfo[i].Type==1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2)
                                {
                                    return (false);
                                }
                                else
                                {
                                    m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                                    int SkillMonster_Def = 0;

                                    // This test runs before the group split. Type 1101 takes
                                    // triple damage only from an upgrade 3 bullet, and lower
                                    // upgrades fall through to group 1100, which takes plain
                                    // damage.
                                    if(m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
                                    {
                                        m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3 );
                                        m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                    }
                                    else if (m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY) {
                                        m_DGData.Add_MonDamageNum_Info(i, 1, 0);
                                    }
                                    else
                                    {
                                        // Type splits into a hundreds group and an index. Type 305
                                        // gives MonsterNum 5 and MonsterType 300, and Type 1101
                                        // gives 1 and 1100.
                                        int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
                                        int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;

                                        // Groups 200, 300, 500 and 800 take double damage. Group
                                        // 400 loses its full MaxHp in one hit. Every other group
                                        // takes plain Attack_Power.
                                        if (MonsterType == 200 || MonsterType == 300 || MonsterType == 500 || MonsterType == 800)
                                        {
                                            m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                            m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                        }
                                        else if (MonsterType == 400) {
                                            m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                            m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                        }
                                        else {
                                            m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power - SkillMonster_Def);
                                            m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power - SkillMonster_Def);
                                        }
                                    }

                                    // 302 몬스터가 상태 1일 때는 피격 상태로 바꾸지 않음
                                    if(m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != Def.MON_STANDBY)
                                    {
                                        m_DGData.Check_Monster_State_Beaten_Chagne(i);
                                    }
                                    m_DGData.Set_Monster_Beaten_Effect(i, -1);
                                    // Setting IsHit stops all further movement and collision for
                                    // this slot. Returning here means a bullet damages at most one
                                    // monster, the first match in slot order.
                                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                                    m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

                                    return (false);
                                }
                            }
                        }
                    }
                }
                else
                {
                    //해당 화살은 소멸시키기.
                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                }

            }

            // Always returns false, so a tier 1, ArmyNum 1 bullet never stops the dispatch loop.
            return(false);
        }

        boolean Check_Army_State_And_Action()
        {
            // Only blocks 7 to 33 are scanned, each with three floors. A block with no army is
            // skipped whole.
            for(int i=7;i<34;i++)
            {
                if(m_DGData.m_BlockInfo[i].Total_Army_Num>0)
                {
                    for(int Floor=0;Floor<3;Floor++)
                    {
                        if(m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier > 0)
                        {
                            if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State==Def.ARMY_STANDBY || m_DGData.m_BlockInfo[i].MapArmy[Floor].State==Def.ARMY_BEATEN || m_DGData.m_BlockInfo[i].MapArmy[Floor].State==Def.ARMY_DEFENSE)
                            {
                                // A dead unit is set to state 5 before the branches below, so none
                                // of them match it and it neither changes form nor attacks this
                                // tick.
                                if(m_DGData.m_BlockInfo[i].MapArmy[Floor].NowHp <= 0)
                                {
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].State = Def.ARMY_DEATH;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay = 0;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;

                                    m_DGData.Army_Death_Decrease_Stage_Score(i, Floor);
                                }
                            }

                            int Army_nY = 0;
                            boolean IsAttack = false;

                            // Army_nY is set only in states 3 and 6. In any other state it stays
                            // 0, and the attack test below is skipped.
                            if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_STANDBY)
                            {
                                Army_nY = m_DGData.Get_Army_DamageBox_left_nY(i, Floor);
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_ATTACK)
                            {

                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_BEATEN)
                            {
                                Army_nY = m_DGData.Get_Army_DamageBox_left_nY(i, Floor);
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_DEATH || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_MOVE_DOWN || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_MOVE_DOWN_END)
                            {

                            }

                            // States 14 and 15 count FrogChangeTime down by the frame term. At
                            // zero or below the unit returns to state 3 with the timer cleared,
                            // which keeps the next branch from starting the change again.
                            if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_FROG_STANDBY || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_FROG_JUMP)
                            {
                                m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime -= m_DGData.m_nTimeTerm;

                                if(m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime <= 0)
                                {
                                    m_DGData.Set_Army_Frog_Change_Effect(i, Floor);

                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime = 0;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].State = Def.ARMY_STANDBY;
                                }
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime == 0 && m_DGData.m_BlockInfo[i].MapArmy[Floor].NowHp > 0 && m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime > 0 && (m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_STANDBY  || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_BEATEN || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_DEFENSE))
                            {
                                m_DGData.Set_Army_Frog_Change_Effect( i, Floor);
                                m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;
                                m_DGData.m_BlockInfo[i].MapArmy[Floor].State = Def.ARMY_FROG_STANDBY;
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum != 3 && m_DGData.m_BlockInfo[i].MapArmy[Floor].IsSellUpgrade==0 && (m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_BEATEN || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == Def.ARMY_STANDBY))
                            {
                                int AttackDelay = 0;
                                if((i - 1 >= 0) && (Floor==0) && (m_DGData.m_BlockInfo[i - 1].MapArmy[Floor].Tier > 0) && m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier==1 && m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum==1)
                                {
                                    // A tier 1, ArmyNum 1 unit on floor 0 whose left block (i - 1)
                                    // has a floor 0 unit gets a flat 10% cut, so a base of 1000
                                    // becomes 900. The int cast truncates the cut, so a base of 45
                                    // becomes 41.
                                    AttackDelay =
                                            m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay
                                    - (int)(m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay * (0.1));
                                }
                                else
                                {
                                    // Otherwise the cut is 10% per floor. A base of 1000 stays
                                    // 1000 on floor 0, becomes 900 on floor 1 and 800 on floor 2.
                                    AttackDelay =
                                            m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay
                                            - (int)(m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay * 0.1 * Floor);
                                }

                                // SpeedUpSum shortens the delay further. It is in the same time
                                // units as m_nTimeTerm, because NowAttackDelay grows by that term.
                                if(m_DGData.m_BlockInfo[i].MapArmy[Floor].SpeedUpSum != 0)
                                {
                                    AttackDelay = AttackDelay - m_DGData.m_BlockInfo[i].MapArmy[Floor].SpeedUpSum;
                                }

                                if(Army_nY!=0)
                                {
                                    // The unit fires only once NowAttackDelay has reached
                                    // AttackDelay and Check_Arrmy_Attack accepts the target.
                                    // Firing resets the delay and switches to state 4.
                                    if(!(m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay<AttackDelay))
                                    {
                                        if(m_DGData.Check_Arrmy_Attack(i, Floor, Army_nY))
                                        {
                                            IsAttack = true;

                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].State = Def.ARMY_ATTACK; // 공격 바로 하기
                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;
                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay = 0;
                                        }
                                    }
                                }

                                if(IsAttack==false)
                                {
                                    // The delay grows only while below AttackDelay and while
                                    // Mon_StunTime is 0. A stun freezes the charge, and a ready
                                    // unit waits without the counter growing further.
                                    if(m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay < AttackDelay)
                                    {
                                        if(m_DGData.m_BlockInfo[i].MapArmy[Floor].Mon_StunTime == 0)
                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay += m_DGData.m_nTimeTerm;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return(false);
        }

        // 총알의 Tier, ArmyNum에 따라 해당 처리 함수로 분기
        boolean Check_Army_Bullet_Info_And_Action()
        {
            // All 100 bullet slots are checked each call. A slot whose Tier and ArmyNum pair
            // matches no handler is ignored. Tier 99 marks guardian bullets.
            for(int i=0;i<100;i++)
            {
                boolean RetValue = false;
                if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_1_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==101)
                {
                    RetValue = Check_Army_1_101_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue = Check_Army_1_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue = Check_Army_1_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_2_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==201)
                {
                    RetValue = Check_Army_2_201_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue = Check_Army_2_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue = Check_Army_2_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_3_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==301)
                {
                    RetValue = Check_Army_3_301_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue = Check_Army_3_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue = Check_Army_3_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_4_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==401)
                {
                    RetValue =Check_Army_4_401_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue =Check_Army_4_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue =Check_Army_4_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==99 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue =Check_Guardian_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==99 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue =Check_Guardian_3_Bullet_Info_And_Action(i);
                }

                // The first handler that returns true ends the scan, so later slots are not
                // processed this call.
                if(RetValue)
                {
                    return (true);
                }
            }


            return(false);
        }

		boolean Check_Army_1_2_Bullet_Info_And_Action(int BulletIndex) {
			double MoveSpeed = 2.0;

			if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {

				// Each tick, nY moves by Fx while Fy falls by 0.98 per unit of speed and is added
				// to nX. So nX eventually decreases until it reaches the 113 limit.
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - (Def.ACCELERATE_G * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
				// A near-zero Fx would make the Fy/Fx division blow up, so a fixed angle of 270 is
				// used instead.
				if ((m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001)
						&& (m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001))
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				else {
					double radian = m_DGData.MyArcTan(m_DGData.m_ArmyBulletInfo[BulletIndex].Fy
							/ m_DGData.m_ArmyBulletInfo[BulletIndex].Fx);
					// 57.295828 is roughly 180/π and turns the arc tangent from radians into
					// degrees.
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int) (Def.RAD_TO_DEGREE * radian);
				}
				// The bullet stops at 105 with TotalTime 1000. Since the whole update needs
				// TotalTime 0, the bullet is never moved or checked again.
				if (m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 105;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 1000;
				} else {
					// 攻击框
					MYRECT Weapon_DamageBox = new MYRECT();

					Weapon_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 5);
					Weapon_DamageBox.right = Weapon_DamageBox.left + 10;
					Weapon_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 5);
					Weapon_DamageBox.bottom = Weapon_DamageBox.top + 10;
					// There are 50 monster slots. A slot counts only if its Type and NowHp are
					// positive and nY is above 0; Type 601 is never hit.
					for (int i = 0; i < 50; i++) {
						if ((m_DGData.m_MapMonsterInfo[i].Type > 0) && (m_DGData.m_MapMonsterInfo[i].NowHp > 0)
								&& (m_DGData.m_MapMonsterInfo[i].nY > 0)) {
							MYRECT Monster_DamageBox;
							int IsCollision = 0;
							// Type 1001 is checked against several boxes rather than a single
							// damage box.
							if (m_DGData.m_MapMonsterInfo[i].Type == 601)
								continue;
							else if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
								// 보스몬스터가 아닐경우
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								if (m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox)) {
									IsCollision = 1;
								}
							} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1001)
									&& (m_DGData.Check_Multi_Monster_DamageBox(i, Weapon_DamageBox))) {
								IsCollision = 1;
							}

							if (IsCollision == 1) {
								// Type 1103 in state 12 stops the search without clearing the
								// bullet, so it keeps moving next frame.
								if ((m_DGData.m_MapMonsterInfo[i].Type == 1103)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2))
									return false;

								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

								// Type is read as hundreds plus number. For example, 302 gives
								// MonsterNum 2 and MonsterType 300.
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;

								int MonsterIndex = MonsterNum - 1;
								// The 200 series takes half damage, truncated, so Attack_Power 7
								// deals 3. This is checked before the 1101 triple-damage case.
								if (MonsterType == 200) {
									m_DGData.Decrease_Monster_Hp(i,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
									m_DGData.Add_MonDamageNum_Info(i, 1,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1101)
										&& (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)) {
									m_DGData.Decrease_Monster_Hp(i,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									m_DGData.Add_MonDamageNum_Info(i, 1,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)) {
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);
								} else {
									m_DGData.Decrease_Monster_Hp(i,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									m_DGData.Add_MonDamageNum_Info(i, 1,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								}

								// The state-1 302 case took zero damage, so its beaten state is
								// left unchanged.
								if ((m_DGData.m_MapMonsterInfo[i].Type != 302)
										|| (m_DGData.m_MapMonsterInfo[i]
												.getState() != Def.MON_STANDBY))
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
								// Clearing the slot ends the bullet, so each bullet hits at most
								// one monster.
								m_DGData.m_ArmyBulletInfo[BulletIndex].memset(0);
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								return false;
							}
						}
					}
				}
			}
			// Every path returns false.
			return false;
		}

		boolean Check_Army_1_101_Bullet_Info_And_Action(int BulletIndex) {
			double MoveSpeed = 1.0;

			// IsHit 1 stops all further movement and hits, but the slot is not cleared here.
			if ((m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit != 1)
					&& (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)) {
				// 공격프레임
				MYRECT Arms_DamageBox = new MYRECT();
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx *  MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - (Def.ACCELERATE_G * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

				if (m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				} else {
					// This box is anchored at nX, nY as its top-left corner, not centered, and its
					// size depends on the upgrade level.
					if (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1) {
						Arms_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
						Arms_DamageBox.right = Arms_DamageBox.left + 63;
						Arms_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY);
						Arms_DamageBox.bottom = Arms_DamageBox.top + 63;
					} else if (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2) {
						Arms_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
						Arms_DamageBox.right = Arms_DamageBox.left + 61;
						Arms_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY);
						Arms_DamageBox.bottom = Arms_DamageBox.top + 61;
					} else if (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
						Arms_DamageBox.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
						Arms_DamageBox.right = Arms_DamageBox.left + 72;
						Arms_DamageBox.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY);
						Arms_DamageBox.bottom = Arms_DamageBox.top + 72;
					}

					for (int i = 0; i < 50; i++) {
						if ((m_DGData.m_MapMonsterInfo[i].Type > 0) && (m_DGData.m_MapMonsterInfo[i].NowHp > 0)
								&& (m_DGData.m_MapMonsterInfo[i].nY > 0)) {
							MYRECT Monster_DamageBox;
							int IsCollision = 0;

							if ((m_DGData.m_MapMonsterInfo[i].Type == 601))
								continue;
							else if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								if (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox))
									IsCollision = 1;
								// 보스몬스터
							} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1001)
									&& (m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))) {
								IsCollision = 1;
							}

							if (IsCollision == 1) {
								if ((m_DGData.m_MapMonsterInfo[i].Type == 1103)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2))
									return false;
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								if ((m_DGData.m_MapMonsterInfo[i].Type == 1101)
										&& (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)) {
									m_DGData.Decrease_Monster_Hp(i,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									m_DGData.Add_MonDamageNum_Info(i, 1,
											m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
										&& (m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)) {
									// 죽은 좀비에게 쏘면 안깍이도록
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);
								} else {
									int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
									int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
									// Hundreds 200, 300, 500 and 800 take double damage from this
									// weapon.
									if ((MonsterType == 200)
											|| (MonsterType == 300)
											|| (MonsterType == 500)
											|| (MonsterType == 800)) {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
									} else if (MonsterType == 400) {
										m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
										m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
									} else {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									}
								}
								if ((m_DGData.m_MapMonsterInfo[i].Type != 302)
										|| (m_DGData.m_MapMonsterInfo[i]
												.getState() != Def.MON_STANDBY))
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								m_DGData.Set_Monster_Beaten_Effect(i, -1);
								// The bullet is marked hit rather than cleared, so it still hits
								// at most one monster.
								m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								return false;
							}
						}
					}
				}
			}
			return false;
		}

		boolean Check_Army_1_5_Bullet_Info_And_Action(int BulletIndex) {
			double MoveSpeed = 2.0;
			if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {
				// 공격프레임
				MYRECT BombRect = new MYRECT();
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - (Def.ACCELERATE_G * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

				// The frame is taken from AniTime before it advances, so it lags one tick. Each of
				// the 4 frames lasts 320/4 = 80; for example, AniTime 250 gives 250/80 = 3, which
				// is frame 3.
				int AniNum = (m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime / (320 / 4)) % 4;
				m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime
						+ m_DGData.m_nTimeTerm;
				if (m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 320) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
				}

				// The box alternates between 39x20 and 20x39 as the bomb turns through 0, 90, 180
				// and 270 degrees.
				if (AniNum == 0) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 0;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 20);
					BombRect.right = BombRect.left + 39;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 10);
					BombRect.bottom = BombRect.top + 20;

				} else if (AniNum == 1) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 90;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 10);
					BombRect.right = BombRect.left + 20;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 20);
					BombRect.bottom = BombRect.top + 39;

				} else if (AniNum == 2) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 180;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 20);
					BombRect.right = BombRect.left + 39;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 10);
					BombRect.bottom = BombRect.top + 20;

				} else if (AniNum == 3) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
					BombRect.left = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 10);
					BombRect.right = BombRect.left + 20;
					BombRect.top = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 20);
					BombRect.bottom = BombRect.top + 39;
				}

				// Once the bomb's left edge reaches 113 it lands: TotalTime becomes 1000 and the
				// box is rebuilt as a column starting at x 113. The loop below then runs in this
				// same call with TotalTime 1000 and damages every monster in the column. Later
				// calls skip the whole body, so the landing blast hits only once.
				if (BombRect.left <= 113) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 1000;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					BombRect.left = 113;

					BombRect.right = BombRect.left
							+ m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier - 1][m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum
									- 1][m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].AttackBound;
					BombRect.bottom = (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY + 20);
					// The column is AttackBound tall, ending 20 below nY. For example, nY 50 and
					// AttackBound 100 give bottom 70 and top -30, which is raised to 10 below.
					// Tier, ArmyNum and UpgradeNum must each be at least 1 for these table
					// indexes.
					BombRect.top = BombRect.bottom
							- m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier - 1][m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum
									- 1][m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].AttackBound;
					if (BombRect.top < 10)
						BombRect.top = 10;
					if (BombRect.bottom < BombRect.top)
						BombRect.bottom = BombRect.top;
				}

				for (int i = 0; i < 50; i++) {
					if ((m_DGData.m_MapMonsterInfo[i].Type > 0) && (m_DGData.m_MapMonsterInfo[i].NowHp > 0)
							&& (m_DGData.m_MapMonsterInfo[i].nY > 5)) {
						MYRECT Monster_DamageBox;
						int IsCollision = 0;
						if ((m_DGData.m_MapMonsterInfo[i].Type == 601))
							continue;
						else if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
							Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
							if (m_DGData.Check_Collision(Monster_DamageBox, BombRect))
								IsCollision = 1;
							// 보스몬스터
						} else if ((m_DGData.m_MapMonsterInfo[i].Type == 1001)
								&& (m_DGData.Check_Multi_Monster_DamageBox(i, BombRect))) {
							IsCollision = 1;
						}

						if (IsCollision == 1) {
							// Type 1103 in state 12 blocks only the in-flight bomb. It returns
							// without using up the bomb, while the landed blast still damages it.
							if ((m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
									&& (m_DGData.m_MapMonsterInfo[i].Type == 1103)
									&& (m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2))
								return false;

							m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {
								// In flight the bomb damages only the first monster it touches,
								// for 30% (Attack_Power 7 gives (int)2.1 = 2). IsHit then stays 1,
								// so later overlaps in flight deal nothing and the bomb keeps
								// falling.
								if (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0) {
									if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
											&& (m_DGData.m_MapMonsterInfo[i]
													.getState() == Def.MON_STANDBY)) {
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);
									} else {
										m_DGData.Decrease_Monster_Hp(i,
												(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Add_MonDamageNum_Info(i, 1,
												(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Check_Monster_State_Beaten_Chagne(i);
										m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
									}
									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									return false;
								}
							} else if (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 1000) {
								// 일직선상의 모두에게 데미지입힌다
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int MonsterIndex = MonsterNum - 1;
								// Type 302 has hundreds 300, so its state-1 zero-damage case must
								// be checked inside the 300/500 branch. Other 300 and 500 monsters
								// take half damage.
								if ((MonsterType != 300)
										&& (MonsterType != 500)) {
									if ((m_DGData.m_MapMonsterInfo[i].Type == 1101)
											&& (m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)) {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									} else {
										m_DGData.Decrease_Monster_Hp(i,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
										m_DGData.Add_MonDamageNum_Info(i, 1,
												m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									}
								} else if ((m_DGData.m_MapMonsterInfo[i].Type == 302)
										&& (m_DGData.m_MapMonsterInfo[i]
												.getState() == Def.MON_STANDBY)) {
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);
								} else {
									m_DGData.Decrease_Monster_Hp(i,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
									m_DGData.Add_MonDamageNum_Info(i, 1,
											(int) (m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
								}
								if ((m_DGData.m_MapMonsterInfo[i].Type != 302)
										|| (m_DGData.m_MapMonsterInfo[i]
												.getState() != Def.MON_STANDBY))
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
							}
						}
					}
				}
			}
			return false;
		}

    	//몬스터의 이동상태 처리
    	boolean Monster_Force_Moving_State(int MonIndex)
    	{
    		/*
    		1. 최전방 아군의 위치좌표를 체크한다. 가디언이 더 앞에 있을때는 가디언의 위치좌표,
    		2. 몬스터의 이동거리만큼 이동하였을때 최전방 아군의 위치보다 초과했는지 체크한다.(이동 이후의 좌표 체크)
    		3. 초과하지 않았다면 그대로 이동시킴
    		4. 초과하였다면 아군의 위치로 최종이동시키고 이동상태는 스톱으로 전환
    		*/

    		int ArmyX = 0;
    		
    		double Distance = 0.0;
    		MYRECT DamageBox = new MYRECT();
    		DamageBox.memset(-1);
    		
    		// Type packs the family and a 1-based variant. For example, Type 10402 gives MonType 2
    		// and MonNum 10400.
    		int MonType = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
    		int MonNum = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonType;
    		
    		// Converts the variant to a 0-based MonInfo index, so 10402 reads MonInfo[1]. Type's
    		// last two digits must be at least 1.
    		MonType -= 1;
    		BASIC_MON_INFO MonInfo[] = m_DGData.Get_Basic_MonInfo_Address(MonNum);
    		
    		//가디언의 블록번호와 최전방위치
    		int TrapNum = 0, TrapY = 0;

    		//특정 몬스터가 애니메이션 초반일때는 그대로 멈춘다.
    		if( ( ( (MonNum == 100) && (MonType == 1) ) || ( (MonNum == 10100) && (MonType == 0) ) )
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].nY > 0)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480) )
    		{
    			//그대로 스톱함.
    			Distance = 0;    			
    		}
    		//200번 몬스터(2번)는 지정된 애니메이션 구간 밖일때 그대로 멈춘다.
    		else if( (MonNum == 200) && (MonType == 2) && (m_DGData.m_MapMonsterInfo[MonIndex].nY > 0)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400) )
    		{
    			// Neither stop branch adds Move_Remainder. When a move branch below stores
    			// Distance - MoveLocation, that is 0, so a stop discards the carried fraction.
    			Distance = 0;
    		}
    		else
    		{
	    		//몬스터의 이동좌표를 얻는다.(1초 기준 속도에서 현재 카운트시간을 곱해서 이동좌표를 계산하고 나머지 소수점이 있다면 그부분을 누적시켜줌)
	    		Distance = MonInfo[MonType].MoveSpeed * (m_DGData.m_nTimeTerm/1000.0) + m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
    		}
    		
    		//이번 프레임의 이동거리(정수부분)
    		int MoveLocation = (int)(Distance);
    		// Worked example: MoveSpeed 50, m_nTimeTerm 33 and a carried remainder of 0.5 give
    		// Distance 2.15. MoveLocation is then 2 and 0.15 is carried to the next frame.
    		int FutureY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveLocation;
    		
    		//엔드라인 초과하는지 검사함.
    		if(FutureY > m_DGData.m_nEndLinePosition)
    		{
    			//이동좌표 계산이 엔드라인을 넘으면 금지
    			MoveLocation = 0;

    			// The breach ends the game only when no play message is showing and the state is
    			// 1100. Otherwise the monster just holds its position.
    			if( (m_DGImage.m_pPlayMsg.Type == 0) && (m_DGData.m_nGameState == Def.GAME_PLAYING) )
    			{
            		if(m_DGImage.Loading_Game_Play_Message_Image(4) == true)
            		{
            			m_DGData.m_nGameState = Def.GAME_QUIT;

        				// Returning here skips the attack delay update; the true result marks the
        				// switch to state 9000.
        				return true;
            		}
    			}
    		}

    		//가디언 타겟팅한다.
    		if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1)
    		{
    			TrapY = m_DGData.Get_Guardian_Left_Side();
    			
    			if((TrapY > 0) && (TrapY < 1260))
    			{
    				// Blocks are 70 wide, so TrapY 455 gives block 6. The 1260 bound keeps TrapNum
    				// at 17 or below, and TrapY under 70 gives 0, which disables guardian
    				// targeting below.
    				TrapNum = TrapY / 70;
    				// When this branch is skipped, TrapNum stays 0, so every guardian test below
    				// fails whatever DamageBox holds.
    				DamageBox = m_DGData.Get_Monster_DamageBox(MonIndex);
    			}
    		}

    		
    		//타겟 아군의 블록번호를 확인한다.
    		int TargetBlockNo = m_DGData.Get_First_Army_BlockNum(MonIndex);
    		
    		//이동층 체크
    		int Floor = (m_DGData.m_MapMonsterInfo[MonIndex].nX - 113) / 70; 

    		int Is_Make_Guardian = 0;
    		
    		// Floor uses 70-wide lanes starting at x 113, e.g. nX 200 gives floor 1. Integer
    		// division truncates toward zero, so nX from 44 to 112 also gives floor 0. The
    		// guardian is chosen only on floors 0 and 1, when its block is lower-numbered than the
    		// first army's and the monster has not reached it yet.
    		if( (TrapNum > 0) && (TargetBlockNo > TrapNum) && (Floor >= 0) && (Floor <= 1)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].nY < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].nY < TrapY) && (DamageBox.bottom>0) && (DamageBox.bottom<m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
    		{
    			//가디언을 우선타겟한다.
    			TargetBlockNo = TrapNum;
    			Is_Make_Guardian = 1;
    		}
    		
    		// Targets below block 5 match neither branch, so the monster does not move this frame;
    		// only the attack delay still accumulates.
    		if(TargetBlockNo >= 5 && TargetBlockNo <= 33)
    		{
	    		if(Is_Make_Guardian == 0)
	    		{
	    			//블록의 첫번째 부대의 좌표를 찾는다.
	    			ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, Floor);
	    			
	    			//가디언 타겟팅 우선처리
	    			if((TrapNum > 0) && (TargetBlockNo == TrapNum) && (ArmyX > TrapY) && (DamageBox.bottom>0) && (DamageBox.bottom<m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
	    			{
	    				ArmyX = TrapY;
	    				Is_Make_Guardian = 1;
	    			}
	    		}	
	    		else if(Is_Make_Guardian == 1)
	    		{
	    			ArmyX = TrapY;
	    		}
	    		
	    		// Other floors are searched only when there is no guardian target and the own
	    		// floor gave ArmyX 0. Which floors and army kinds qualify depends on the family
	    		// and variant.
	    		if(Is_Make_Guardian == 0)	// 같은 층에 타겟이 없으면 다른 층의 아군을 찾는다.
	    		{
	    			if( (MonNum == 200) && (ArmyX == 0) )
	    			{
		    			for(int i=0; i<3; i++)
		    			{
		    				// Reset on each pass so a skipped or unmatched last floor leaves 0
		    				// rather than a stale position.
		    				ArmyX = 0;
		    				
		    				//현재 이동중인 층은 패스시킴
		    				if( i == Floor)
		    				{
		    					continue;
		    				}

		    				if(	(m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].ArmyNum == 2)
		    					&& (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].NowHp > 0))
		    				{
		    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, i);
		    					break;
		    				}
		    			}
					}
	    			else if( (MonNum == 300) && (ArmyX == 0) )
					{
		    			for(int i=0; i<3; i++)
		    			{
		    				ArmyX = 0;
		    				
		    				//현재 이동중인 층은 패스시킴
		    				if( (i == Floor) )
		    				{
		    					continue;
		    				}

		    				if(	(m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].ArmyNum == 3)
		    					&& (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].NowHp > 0))
		    				{
		    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, i);
		    					break;
		    				}
		    			}						
					}
	    			else if( (MonNum == 10400) && (MonType == 0) && (ArmyX == 0) )
					{
		    			if( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[1].NowHp > 0 )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, 1);	
		    			}
					}
	    			else if( (MonNum == 10400) && (MonType == 1) && (ArmyX == 0) )
					{
		    			// Floor 2 has no floor above it; this bound keeps the index within
		    			// MapArmy's three floors.
		    			if( Floor+1 < 3 && ( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[Floor+1].NowHp > 0) )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, Floor+1);	
		    			}
					}					
	    			else if( (MonNum == 10400) && (MonType == 2) && (ArmyX == 0) )
					{
		    			if( Floor+1 < 3 && ( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[Floor+1].NowHp > 0) )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, Floor+1);	
		    			}
					}					
	    			else if( (MonNum == 500) && (MonType == 1) && (ArmyX == 0) )
					{
		    			if( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[1].NowHp > 0 )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, 1);	
		    			}
					}					
	    			else if( (MonNum == 500) && (MonType == 2) && (ArmyX == 0) )
					{
		    			if( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[1].NowHp > 0 )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, 1);	
		    			}
					}					
	    			else if( ( (MonNum == 1000) || (MonNum == 1100) ) && (ArmyX == 0) )
					{
		    			for(int i=0; i<3; i++)
		    			{
		    				ArmyX = 0;
		    				
		    				//현재 이동중인 층은 패스시킴
		    				if(i == Floor)
		    				{
		    					continue;
		    				}

		    				if( (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].ArmyNum != 4)
		    					&& (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].NowHp > 0))
		    				{
		    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, i);
		    					break;
		    				}
		    			}						
					}					
				}
	    		
	    		// Families not listed here never move while the target is within blocks 5 to 33.
	    		if( (MonNum == 100) || (MonNum == 200) || (MonNum == 300) || (MonNum == 500)
	    				|| (MonNum == 700) || (MonNum == 800) || (MonNum == 1000) || (MonNum == 1100)
	    				|| (MonNum == 10100) || (MonNum == 10400) )
				{
	        		if( ((m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveLocation) >= ArmyX) && (ArmyX != 0) )
	        		{
	        			//다음 이동지점부터 아군이 있을경우 이동중지한다.
	        			m_DGData.m_MapMonsterInfo[MonIndex].nY = ArmyX - 10;
	        			// The monster halts 10 short of the army's edge with no carried fraction,
	        			// so it restarts from a whole coordinate.
	        			m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = 0.0f;
	        			m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_MOVING);
	        		}
	        		else
	        		{
	        			//아군이 없다면 이동하고 소수점 이하 부분은 나머지에 누적시킨다.
	        			m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveLocation;
	        			m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Distance - MoveLocation);
	        		}
				}
	    	}
    		else if(TargetBlockNo > 33)
    		{
    			//타겟 아군이 없는 경우 무조건 무시하고 이동한다.
    			m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveLocation;
    			m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Distance - MoveLocation);
    		}
    		
   			//몬스터의 공격지연시간을 누적시킴.
    		m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;

			// AttackDelayTime is not reset here. Once it reaches AttackDelay, the state is set to
			// 2 on every call, whether the monster moved or not.
			if(m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime >= MonInfo[MonType].AttackDelay)
			{
				m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_MOVING);
			}    		
    		
    		return false;
    	}

    	//몬스터 발사체 정보 및 발사체 관련 액션
    	boolean Check_Mon_Bullet_Info_And_Action()
    	{
    		boolean Is_Exist = true;
    		// Slots 0 to 99 are scanned in order. The first handler that returns true stops the
    		// scan, so later bullets are not processed this frame.
    		int MonBulletBuffer = 100;
    		
    		for(int i=0; i<MonBulletBuffer; i++)
    		{
    			if(m_DGData.m_MonBulletInfo[i].Type == 201)
    			{
    				if(Check_Mon_2_1_Bullet_Info_And_Action(i) == true)	{return Is_Exist;}
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 202)
    			{
    				if(Check_Mon_2_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 203)
    			{
    				if(Check_Mon_2_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 204)
    			{
    				if(Check_Mon_2_4_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 301)
    			{
    				if(Check_Mon_3_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 302)
    			{
    				if(Check_Mon_3_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 303)
    			{
    				if(Check_Mon_3_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 501)
    			{
    				if(Check_Mon_5_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 502)
    			{
    				if(Check_Mon_5_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 703)
    			{
    				if(Check_Mon_7_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 801)
    			{
    				if(Check_Mon_8_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 802)
    			{
    				if(Check_Mon_8_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 803)
    			{
    				if(Check_Mon_8_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 1001)
    			{
    				if(Check_Mon_10_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 1101)
    			{
    				if(Check_Mon_11_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 1103)
    			{
    				if(Check_Mon_11_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    		}
    		
    		return false;
    	}

    	//201번 발사체 정보 및 발사체 관련 액션
    	boolean Check_Mon_2_1_Bullet_Info_And_Action(int BulletIndex)
    	{
    		double JumpSpeed = 2.0;
    		
    		//0단계 : 바닥에 닿을때까지 점프시킴
    		if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0)
    		{
    			//2.0 스케일업
        		m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * JumpSpeed;
        		// Fy is updated before nX, so this frame's step already includes gravity. With Fy
        		// 10, Fy becomes 8.04 and nX rises by 8.04.
        		m_DGData.m_MonBulletInfo[BulletIndex].Fy  = m_DGData.m_MonBulletInfo[BulletIndex].Fy - Def.ACCELERATE_G * JumpSpeed;
        		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

        		//각도 계산(라디안 -> 도)
        		double Angle = m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx);
        		// 57.295828 is about 180/π. An arctangent of 0.785 gives 44 after truncation.
        		m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int)(Def.RAD_TO_DEGREE * Angle);

        		//착지계산
        		if(m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113.0)
        		{
        			// Landing clamps nX to 105 and sets TotalTime to 1000, so later calls to this
        			// method neither move the bullet nor test hits.
        			m_DGData.m_MonBulletInfo[BulletIndex].nX = 105.0;
        			m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
        		}
        		else
        		{
            		
            		//착지 데미지박스 검사
            		MYRECT WeaponDamageBox = new MYRECT();
            		
            		//데미지 처리 확인
                	int Block_Num = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                	int Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);
                	
                	// Outside 34 blocks and 3 floors, collision is skipped for this frame only and
                	// the bullet keeps flying.
                	if(Block_Num < 0 || Block_Num >= 34 || Floor < 0 || Floor >= 3)
                	{
                		return false;
                	}
                	
            		// A 10 by 10 box centred on the bullet.
            		WeaponDamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX - 5.0);
            		WeaponDamageBox.right = WeaponDamageBox.left + 10;
            		WeaponDamageBox.top = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY - 5.0);
            		WeaponDamageBox.bottom = WeaponDamageBox.top + 10;
            		
                	//가디언과 데미지계산 함
            		if(m_DGData.Check_Multi_Guardian_DamageBox(WeaponDamageBox) == true)
            		{
            			// In this guardian state at full LpRatio, the hit shows effect 993 and
            			// takes no HP.
            			if( (m_DGData.mGuardianNo == 2) && (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2) && (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) )
            			{
                			m_DGData.Set_Guardian_Beaten_Effect((int)(m_DGData.m_MonBulletInfo[BulletIndex].nX), (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY), 993);
            			}
            			else
            			{
                			m_DGData.Set_Guardian_Beaten_Effect((int)(m_DGData.m_MonBulletInfo[BulletIndex].nX), (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY), 1);            				
            				m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
            			}
            			
        				// Clearing the bullet here keeps it from also hitting an army this frame.
        				m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
        				
        				return false;
            		}
            		
            		//아텐토탑 또는 아군부대 명중 검사
            		if( ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6) && (Block_Num >= 18))
            			|| (m_DGData.m_BlockInfo[Block_Num].Total_Army_Num > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].Tier > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].ArmyNum > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].UpgradeNum > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].NowHp > 0) )
        			{
            			// Because && binds tighter than ||, the test above passes either for tower
            			// type 1 to 6 at block 18 or later, or when every army check holds. In the
            			// tower case the hit is still tested against that block and floor's army
            			// damage box.
            			MYRECT DamageBox = m_DGData.Get_Army_DamageBox(Block_Num, Floor);
            			
    		    		if(m_DGData.Check_Collision(DamageBox, WeaponDamageBox) == true)
    		    		{
    		    			m_DGData.Set_Army_Beaten_Effect(Block_Num, Floor, 2, BulletIndex);
    		    			
    		    			//아군 데미지계산
    		    			if(Block_Num < 18)
    		    			{
    		    				// Army HP is only reduced below block 18. Army kind 1 takes half
    		    				// the power, truncated, so 25 becomes 12.
    		    				if(m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].ArmyNum == 1)
    		    				{
    		        				//1번 부대는 데미지 절반
    		        				m_DGData.Decrease_Army_Hp(Block_Num, Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
    		    				}
    		    				else
    		    				{
                					m_DGData.Decrease_Army_Hp(Block_Num, Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
    		    				}
    		    			}
                    		
                    		//ateatower 공격시 설정 수치 처리
                			if( ( (m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6) && (Block_Num >= 18)))
                			{
                				//아텐토탑 타격진동 및 공격효과 처리
                				m_DGSound.StartVibrator(1);
                				m_DGData.Set_Atea_Beaten_Effect();
                				
                				//아텐토탑 hp 업데이트
                				if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) == true)
                				{
                            		// If the collapse image loads, the method returns true without
                            		// clearing the bullet. If not, the bullet is cleared below and
                            		// play goes on.
                            		if(m_DGImage.Loading_AteaTower_Image(0) == true)
                            		{
                            			//아텐토탑 붕괴상태로 로딩
                            			m_DGData.m_nGameState = Def.GAME_QUIT;

                            			return true;
                            		}                    				
                				}    						
                			}
    		    			else
    		    			{
        	            		if(m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].ShieldEffectTime == 0)		//방어기 튕기기 공격받고 있는 중에서는 스턴안먹음.
        	            		{
        	            			// State 3 switches to 6 with AniTime restarted before the stun
        	            			// update runs.
        	            			if(m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].State == Def.ARMY_STANDBY)
        	            			{
                        				m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].State = Def.ARMY_BEATEN;
                        				m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].AniTime = 0;
        	            			}
        	            			
                					//몹 발사체와 아군에 대한 충돌정보 체크하고 스턴타임 업데이트함
                					m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Block_Num, Floor);    			         				
        	            		}
    		    			}
    		        		
    		    			//발사체초기화.
    		        		m_DGData.m_MonBulletInfo[BulletIndex].memset(0);    						
    		    		}
        			}
        		}
    		}
    		
    		return false;
    	}
		
    	//터치스크린 클릭벡터 정보에 따른 유저스킬 선택
		boolean Check_UserSkill_Select(int TouchIndex)
    	{
    		// 유저스킬 좌표 정의  
    		if(    (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 390) 
    			&& (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 476) 
    			&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 3) 
    			&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 79) )
    		{
    			// Tapping the selected skill again deselects it. Selecting it requires at least 10
    			// in that skill's Now gauge.
    			if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[0] == 1)
    			{
    				if(m_DGData.m_nUserSkillType == 1)
    				{
    					m_DGData.m_nUserSkillType = 0;
    				}
    				else if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now >= 10)
    				{
    					//스킬 선택되었음.
    					m_DGData.m_nUserSkillType = 1;
    				}
    			}

	    		// Returns true whenever the touch lands on the button, even if nothing changed, so
	    		// the touch counts as consumed.
	    		return true;
    		}
    		else if(    (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 390) 
        				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 476) 
        				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 89) 
        				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 165) )
    		{
    			if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[1] == 1)
    			{
    				if(m_DGData.m_nUserSkillType == 2)
    				{
    					m_DGData.m_nUserSkillType = 0;
    				}
    				else if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now >= 10)
    				{
    					//스킬 선택되었음.
    					m_DGData.m_nUserSkillType = 2;
    				}
    			}

    			return true;
    		}
    		else if((m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 399) 
    				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 476) 
    				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 175) 
    				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 251)
    				&& (m_DGData.m_GamePlayInfo.IsUserSkillAvailable[2] == 1) 
    				&& (m_DGData.m_GamePlayInfo.TopSkill_Star.Now >= 10) )
    		{
    			//스킬 선택되었음.
    			m_DGData.Add_UserSkill_Star_InMap();

    			// The third button puts availability and gauge into its hit test, so a tap on it
    			// otherwise returns false. It adds a star at once instead of changing
    			// m_nUserSkillType.
    			return true;
    		}
    		
    		return false;
    	}

		
		/**
		 * Applies the selected user skill (1 = heal, 2 = shield) to the army cell under the touch
		 * release point. Returns true only when a heal or shield was actually applied.
		 */
		boolean Check_UserSkill_Army_Apply(int TouchIndex)
		{	
									
			int Floor = 0;
			int BlockNum = 0;
			int IsArmy = 0;
			int Add_Hp = 0;
			
			boolean bApply = false;
			
			// Army columns start at x = 113; each block is 70 pixels wide and high
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113)
			{			
				// Worked example: nUp_X = 253 gives (253 - 113) / 70 = 2, so floor 2. Any x from
				// 323 up gives a floor of 3 or more, which the range check below rejects.
				Floor = (m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113) / 70;
			
				// Row index uses map scroll: nUp_Y = 100 with m_nShowMapTop = 250 gives 350 / 70 =
				// block 5.
				BlockNum = (m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop) / 70;			
				
				if(Floor >= 0 && Floor < 3 && BlockNum >= 0 && BlockNum < 34)
				{
					if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0  && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)
					{									
										
						IsArmy = 1;
					}
					else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0)
					{										
						// An empty cell may be covered by a large army unit from the block above or the floor to the left
						if(BlockNum - 1 >= 0 && BlockNum - 1 < 34 && (m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 1 || m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 3) && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].NowHp > 0)
						{				
							IsArmy = 1;
							
							BlockNum--;
						}
						else if(Floor - 1 >= 0 && Floor - 1 < 3 && (m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 2 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 4) && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].NowHp > 0)
						{				
							IsArmy = 1;
							
							Floor--;
						}
					}						
					
					
					// Re-checked because BlockNum or Floor may have just been decremented to the
					// owning cell.
					if(BlockNum >= 0 && BlockNum < 34 && Floor >= 0 && Floor < 3 && IsArmy == 1)
					{
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_DEFENSE)
						{
							if(m_DGData.m_nUserSkillType > 0)
							{
								boolean bCheck = false;
								
								if(m_DGData.m_nUserSkillType == 1)
								{
									// Heal is allowed only while current HP plus HpUpSum stays
									// below MaxHp.
									if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp + m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum < m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp)
									{										
										bCheck = true;
									}
								}
								else if(m_DGData.m_nUserSkillType == 2)
								{
									if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime == 0)
									{
										bCheck = true;
									}
								}								
								
								if(bCheck == true)
								{
									// Skills take effect only on blocks 0 to 17. Taps on lower
									// blocks return false with no gauge spent.
									if(BlockNum < 18)
									{
										if(m_DGData.m_nUserSkillType == 1)
										{

											// Units with ArmyNum other than 5 cost 10 gauge and
											// heal 35% of base HP. ArmyNum 5 costs 20 and heals
											// 15%.
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5)
											{
												
												m_DGData.m_GamePlayInfo.TopSkill_Heal.Now-=10;		
												
												// Skill gauge used up: consume one HP item and refill it
												if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseHPItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0){
													m_DGData.m_ItemShopSelectInfo.nBuyItem_HP--;
													
													if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP == 0){
														m_DGData.m_ItemShopSelectInfo.bUseHPItem = false;
													}
													
													// The stored "hp" count is written only while it
													// stays above zero. Once it reaches zero, the last
													// positive value remains in preferences.
													m_DGData.m_EventPopUpGiveItemSelectInfo.hp--;
													
													if(m_DGData.m_EventPopUpGiveItemSelectInfo.hp > 0){
														// Mode 0 is private. commit() writes synchronously
														// on this thread.
														SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
														SharedPreferences.Editor prefEdit = pref.edit();
												        
											        	prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);

											        	prefEdit.commit();
													}
													
													// The gauge is refilled to 100 only when an item was
													// consumed.
													m_DGData.m_GamePlayInfo.TopSkill_Heal.Now=100;
													
													if(mThread.m_DGBillingMarket != null)
														m_DGBillingMarket.initializeOwnedItems();
												}
												
												// Table indices are 1-based fields minus one. The
												// checks above guarantee Tier, ArmyNum and
												// UpgradeNum are positive. Example: BasicHp 200
												// gives (int)(200 * 0.35) = 70.
												Add_Hp = (int)((double)m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].BasicHp * 0.35);
											}
											else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
											{

												m_DGData.m_GamePlayInfo.TopSkill_Heal.Now-=20;	
												

												if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseHPItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0){
													m_DGData.m_ItemShopSelectInfo.nBuyItem_HP--;
													
													if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP == 0){
														m_DGData.m_ItemShopSelectInfo.bUseHPItem = false;
													}
													
													m_DGData.m_EventPopUpGiveItemSelectInfo.hp--;
													
													if(m_DGData.m_EventPopUpGiveItemSelectInfo.hp > 0){
														SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
														SharedPreferences.Editor prefEdit = pref.edit();
												        
											        	prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);

											        	prefEdit.commit();
													}
													
													m_DGData.m_GamePlayInfo.TopSkill_Heal.Now=100;
													
													if(mThread.m_DGBillingMarket != null)
														m_DGBillingMarket.initializeOwnedItems();
												}
												
												Add_Hp = (int)((double)m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].BasicHp * 0.15);
											}				
											
											m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp += Add_Hp;
											
											// Clamp so healing never exceeds MaxHp.
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp >= m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp)
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp;
											
											// Both timers restart at 10 on every heal, so the heal
											// effect and HP bar show again.
											m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime = 10;
											m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
											
											
											m_DGData.Check_Monster_Attribute_Attack_Cure(BlockNum, Floor);
											
											// Healing lifts the frog transformation
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_FROG_STANDBY || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_FROG_JUMP)
											{
												// States 14 and 15 are cleared back to state 3 with
												// the frog timers zeroed. The effect is set before
												// the state changes.
												m_DGData.Set_Army_Frog_Change_Effect(BlockNum, Floor);									
						
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].FrogChangeTime = 0;
						 	
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
												
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = Def.ARMY_STANDBY;
											}	
											
											bApply = true;
										}
										else if(m_DGData.m_nUserSkillType == 2)
										{

											// Same condition as the eligibility check above, so
											// this branch always runs when reached.
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime == 0)
											{

												if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5)
												{
													
													m_DGData.m_GamePlayInfo.TopSkill_Defend.Now-=10;			
													
													// Skill gauge used up: consume one shield item and refill it
													if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseShieldItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0){
														m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield--;
														
														if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield == 0){
															m_DGData.m_ItemShopSelectInfo.bUseShieldItem = false;
														}
														
														m_DGData.m_EventPopUpGiveItemSelectInfo.sp--;
														
														if(m_DGData.m_EventPopUpGiveItemSelectInfo.sp > 0){
															SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
															SharedPreferences.Editor prefEdit = pref.edit();
													        
												        	prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);

												        	prefEdit.commit();
														}
														
														m_DGData.m_GamePlayInfo.TopSkill_Defend.Now=100;
														
														if(mThread.m_DGBillingMarket != null)
															m_DGBillingMarket.initializeOwnedItems();
													}
												}
												else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
												{
													
													m_DGData.m_GamePlayInfo.TopSkill_Defend.Now-=20;								
													

													if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseShieldItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0){
														m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield--;
														
														if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield == 0){
															m_DGData.m_ItemShopSelectInfo.bUseShieldItem = false;
														}
														
														m_DGData.m_EventPopUpGiveItemSelectInfo.sp--;
														
														if(m_DGData.m_EventPopUpGiveItemSelectInfo.sp > 0){
															SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
															SharedPreferences.Editor prefEdit = pref.edit();
													        
												        	prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);

												        	prefEdit.commit();
														}
														
														m_DGData.m_GamePlayInfo.TopSkill_Defend.Now=100;
														
														if(mThread.m_DGBillingMarket != null)
															m_DGBillingMarket.initializeOwnedItems();
													}
												}				
												
												// The shield runs for 10 units of ShieldEffectTime.
												// While it is non-zero, further shield taps on this
												// cell are refused.
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime = 10;
												
												bApply = true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			
			return bApply;
		}
		
		
		/**
		 * Shows the HP bar of the army under a tap and records that cell in
		 * m_RecognitionRangeInfo. Always returns false.
		 */
		boolean Check_Show_Army_Hp(int TouchIndex)
		{
			
			int Floor = -1;
			int BlockNum = 0;
			int IsArmy = 0;
			
			// Defaults -1 and -2 keep a press left of x = 113 from ever matching. -1 fails the
			// floor range check, and -2 never equals a valid floor.
			int _UpFloor = -1;
			int _DownFloor = -2;
			
			
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113)
			{			
				_UpFloor = (m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113) / 70;
				
			}
			
			BlockNum = (m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop) / 70;			
			
			Floor = _UpFloor;
			
			if(Floor >= 0 && Floor < 3 && BlockNum >= 0 && BlockNum < 34)
			{
				
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113)
				{			
					_DownFloor = (m_DGData.m_ClickPosition[TouchIndex].nDown_X - 113) / 70;
					
				}
				
				// Only a tap that went down and up on the same cell counts
				if((m_DGData.m_ClickPosition[TouchIndex].nDown_Y + m_DGData.m_nShowMapTop) / 70 == BlockNum)
				{	
					if(_DownFloor == Floor)
					{
				
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)
						{								
							
							IsArmy = 1;
						}
						else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0)
						{	
							
							if(BlockNum - 1 >= 0 && BlockNum - 1 < 34 && (m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 1 || m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 3) && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].NowHp > 0)
							{				
								IsArmy = 1;
								
								BlockNum--;
							}
							else if(Floor - 1 >= 0 && Floor - 1 < 3 && (m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 2 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 4) && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].NowHp > 0)
							{				
								IsArmy = 1;
								
								Floor--;
							}
						}						
						
						
						// The upper bound here is 33, so a block-33 cell never shows its HP bar.
						if(BlockNum >= 0 && BlockNum < 33 && Floor >= 0 && Floor < 3 && IsArmy == 1)
						{
							
							if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_ATTACK || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_STANDBY || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == Def.ARMY_BEATEN)
							{			
								
								m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
								
								m_DGData.m_RecognitionRangeInfo.BlockNum = BlockNum;
								m_DGData.m_RecognitionRangeInfo.Floor = Floor;
								// ShowTime restarts at 0 for the newly selected cell.
								m_DGData.m_RecognitionRangeInfo.ShowTime = 0;	
							}
						}
					}
				}
			}

			// Result is constant. Callers get no signal whether the bar was shown.
			return false;
		}

        /**
         * Hit-tests the released touch at TouchIndex against the main menu regions and returns
         * true when the touch was consumed. Most entries only act while no menu is selected
         * (m_nSelectedMainMenu == 0), so a second tap cannot replace a pending selection.
         */
        boolean Check_Main_Menu_Selected_SubMenu(int TouchIndex) {

            boolean IsRun;

            IsRun = false;

            // This first region sits outside the else chain below, so after it sets 9 the later
            // checks still run on the same touch and can still change the selection.
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 238 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 326 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800)
            {
                if(m_DGData.m_nSelectedMainMenu == 0)
                {
                    m_DGData.m_nSelectedMainMenu = 9;

                    IsRun = true;

                    // When the loader returns true, the state becomes 9000 and handling stops at
                    // once, so the shared reset, the button sound and the ad below are skipped.
                    if(m_DGImage.Loading_Loading_BackGround(0) == true)
                    {
                        m_DGData.m_nGameState=Def.GAME_QUIT;

                        return true;
                    }
                }
            }

            // While the What's New view is up and no menu popup is running, every touch is
            // consumed (IsRun is true even outside its buttons), and the else chain keeps the menu
            // regions below from reacting.
            if(mThread.m_DGImage.IsWhatsNewView && mThread.m_DGData.m_nIsMenuPopUpRun==0)
                {
                    if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 104 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 195 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 262 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 400)
                    {
                        m_DGData.m_nSelectedMainMenu = 8;
                        m_DGImage.IsWhatsNewView = false;

                        boolean bNetWork = mThread.m_DGImage.IsConnectionNet();

                        // The local scores are only handed to SnsApplication when a connection
                        // exists; otherwise the connect-fail view takes over the next touches.
                        if(bNetWork) {
                            int stage,level;
                            int totalScore=0;


                            // Sums 62 stages times 3 levels, which is 186 entries into an int;
                            // with every entry at 10000 the total would be 1,860,000.
                            for(stage=0;stage<62;stage++) {
                                for(level=0;level<=2;level++) {
                                    totalScore += m_DGData.m_StageRunInfo[stage].HighScore[level];
                                }
                            }

                            SnsApplication.UserLocalTotalScore=String.valueOf(totalScore);
                            SnsApplication.UserLocalInfinitScore=String.valueOf(m_DGData.mRankData.getHighScoreOfInfiniteMode());
                            SnsApplication._gs.setNoticeAllowed();
                            SnsApplication._gs.goNotice();
                        }
                        else mThread.m_DGImage.IsConnectFail=true;
                    }
                    else
                    if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 104 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 200 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 401 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 550)
                    {
                        m_DGData.m_nSelectedMainMenu = 8;
                        m_DGImage.IsWhatsNewView = false;
                    }

                    IsRun = true;
                }
            else
            if(m_DGImage.IsConnectFail && mThread.m_DGData.m_nIsMenuPopUpRun==0)
                {
                    // The connect-fail view also consumes every touch while no menu popup runs,
                    // but only its button region closes it and clears IsWhatsNewView as well.
                    if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 126 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 195 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 293 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 554)
                    {
                        m_DGData.m_nSelectedMainMenu = 8;
                        m_DGImage.IsWhatsNewView = false;
                        m_DGImage.IsConnectFail = false;
                    }

                    IsRun = true;
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 340			&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 480  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 615 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800)
                {
                    // Starts the message-open animation only when it is idle (AniTime 0), so
                    // repeated taps do not restart it.
                    if(m_DGImage.m_pMainMenu.NewMessageOpen.AniTime == 0)
                    {
                        m_DGImage.m_pMainMenu.NewMessageOpen.AniTime = 1;
                        m_DGImage.m_pMainMenu.NewMessage.AniTime = 0;

                        IsRun = true;
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 244 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 124 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 274)
                {
                    if(m_DGData.m_nSelectedMainMenu == 0)
                    {
                        m_DGData.m_nSelectedMainMenu = 1;

                        IsRun = true;
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 218 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 410  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 274 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 457)
                {
                    if(m_DGData.m_nSelectedMainMenu == 0)
                    {
                        m_DGData.m_nSelectedMainMenu = 2;
                        m_DGData.m_nIsLoading = 1;

                        IsRun = true;

                        if(m_DGImage.Loading_Loading_BackGround(0) == true)
                        {
                            m_DGData.m_nGameState=Def.GAME_QUIT;

                            return true;
                        }

                        SnsApplication._gs.msgShowAdWeb(0); // MainMenu 광고 출력
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 84 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 235  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 60 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 217)
            {
                if(m_DGData.m_nSelectedMainMenu == 0)
                {
                    m_DGData.m_nSelectedMainMenu = 3;

                    IsRun = true;
                }
            }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 80 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 237  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 214 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 364)
                {
                    if(m_DGData.m_nSelectedMainMenu == 0)
                    {
                        m_DGData.m_nSelectedMainMenu = 4;

                        IsRun = true;
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 80 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 235  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 363 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 508)
                {
                    int IsPracticable;

                    IsPracticable = m_DGData.m_InfinityModeInfo.IsPracticable;

                    // This region only starts the explanation animation and leaves IsRun false, so
                    // no sound plays and popup 0 is not reset.
                    m_DGImage.m_pMainMenu.Infinity_Explain.AniTime = 3000;
                }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 210 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 352  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 453 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 597)
                    {
                        if(m_DGData.m_nSelectedMainMenu == 0)
                        {
                            m_DGData.m_nSelectedMainMenu = 6;
                            m_DGData.m_nIsLoading = 1;

                            IsRun = true;

                            if(m_DGImage.Loading_Loading_BackGround(0) == true)
                            {
                                m_DGData.m_nGameState=Def.GAME_QUIT;

                                return true;
                            }
                        }
                    }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 								&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 100  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 250)
                {
                }

            // Shared follow-up for any consumed touch: restarts the show ticks and animation frame
            // and clears popup 0's button, sub-popup and delay before it is configured.
            if(IsRun == true)
            {
                m_DGImage.m_nShowSumTick = 0;
                m_DGImage.m_nAniNum = 0;
                m_DGData.m_PopUpWindow[0].SelectedButton = 0;
                m_DGData.m_PopUpWindow[0].IsSubPopUp = 0;
                m_DGData.m_PopUpWindow[0].DelayRunTime = 0;

                if(m_DGData.m_nSelectedMainMenu == 1)
                {
                    m_DGData.m_PopUpWindow[0].Type = 3;
                    // The option popup starts from the current sound volume and vibration setting,
                    // and its data-reset choice always starts off.
                    m_DGData.m_popUpOptionInfo.Volume = m_DGSound.m_nVolume;
                    m_DGData.m_popUpOptionInfo.IsVibration = m_DGSound.m_nIsVibration;
                    m_DGData.m_popUpOptionInfo.IsDataReSet = 0;

                    if(m_DGImage.Loading_PopUp_Window_Image(0) == true)
                    {
                        m_DGData.m_nGameState=Def.GAME_QUIT;

                        return true;
                    }
                }
		    	else
                if(m_DGData.m_nSelectedMainMenu == 2 || m_DGData.m_nSelectedMainMenu == 3)
                {
                }
                else
                if(m_DGData.m_nSelectedMainMenu == 4)
                {
                }
                else
                if(m_DGData.m_nSelectedMainMenu == 5)
                {
                }

                // Reached only when no loader returned true, so an early return also skips this
                // sound.
                m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
            }

            return IsRun;
        }


        /**
         * Handles the game-over buttons only while none is chosen yet, so any tap after the first
         * choice is ignored. Returns true only when the loader returns true; a normal button press
         * still returns false.
         */
        boolean Check_GameOver_Selected_Button(int TouchIndex) {
            if(m_DGData.m_nSelectedGameOverButton == 0)
            {
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 90 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 141 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 170 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 352)
                {
                    m_DGData.m_nSelectedGameOverButton = 1;
                    m_DGData.m_nIsLoading = 1;
                    // The loader runs before the sound and the ad, so a true result skips both.
                    if(m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = Def.GAME_QUIT;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // Game Over 광고 출력
                }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 90 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 141 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 452 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 634)
                {
                    m_DGData.m_nSelectedGameOverButton = 2;
                    m_DGData.m_nIsLoading = 1;
                    if(m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = Def.GAME_QUIT;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // Game Over 광고 출력
                }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 168 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 258 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 437 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 619)
                {
                    m_DGData.m_nSelectedGameOverButton = 3;
                    m_DGData.m_nIsLoading = 1;
                    if(m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = Def.GAME_QUIT;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // Game Over 광고 출력
                }
            }

            return false;
        }

        /**
         * Returns true for the first of the 30 skill-star slots that is tappable and hit. Only
         * slots with Size above 0 and State 2 or 5 can be tapped; sizes 1 and 2 use the same hit
         * box.
         */
        boolean Check_Select_UserSkill_Star_InMap(int TouchIndex) {
            for(int index = 0; index < 30; ++index )
            {
                if(m_DGData.m_UserSkill_StarInfo[index].Size > 0 && ( m_DGData.m_UserSkill_StarInfo[index].State == 2 || m_DGData.m_UserSkill_StarInfo[index].State == 5 ))
                {
                    if(m_DGData.m_UserSkill_StarInfo[index].Size == 1)
                    {
                        // Star Y is a map coordinate, so m_nShowMapTop is subtracted to compare it
                        // in screen space. A star at nX 200, nY 900 with map top 400 is hit for X
                        // 150..250 and Y 450..550.
                        if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= m_DGData.m_UserSkill_StarInfo[index].nX - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= m_DGData.m_UserSkill_StarInfo[index].nX + 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop + 50 )
                                {
                                    // State 3 with AniTime 0 restarts the pickup animation, and
                                    // the star no longer matches State 2 or 5, so it cannot be
                                    // picked twice.
                                    m_DGData.m_UserSkill_StarInfo[index].State = 3;
                                    m_DGData.m_UserSkill_StarInfo[index].AniTime = 0;

                                    m_DGSound.PlayEffSound(m_DGSound.m_EffStarGet);

                                    return true;
                                }
                    }
                    else
                    if(m_DGData.m_UserSkill_StarInfo[index].Size == 2)
                    {
                        if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= m_DGData.m_UserSkill_StarInfo[index].nX - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= m_DGData.m_UserSkill_StarInfo[index].nX + 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop + 50 )
                                    {
                                        m_DGData.m_UserSkill_StarInfo[index].State = 3;
                                        m_DGData.m_UserSkill_StarInfo[index].AniTime = 0;

                                        m_DGSound.PlayEffSound(m_DGSound.m_EffStarGet);

                                        return true;
                                    }
                    }

                }
            }

            return false;
        }

        /**
         * Advances the tower timer for tower types 1 to 6 and, once it reaches 5000, aims at the
         * first monster. This method always returns false.
         */
        boolean Check_Atea_Tower_Action() {
            if(m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6)
            {
                if(m_DGData.m_AteaTowerInfo.AttackTime < 5000)
                {
                    // Adds the frame time each call; with a 33 ms term the 5000 mark is reached
                    // after 152 calls.
                    m_DGData.m_AteaTowerInfo.AttackTime += m_DGData.m_nTimeTerm;

                    if(m_DGData.m_AteaTowerInfo.AttackTime >= 5000)
                    {
                        int Index;

                        Index = m_DGData.Get_First_Monster_Index_From_Atea();

                        // Only indexes 0 to 49 are used as targets, and only while the tower is
                        // not attacking. Any other result resets the timer to 0, so the next try
                        // waits another full 5000.
                        if(Index >= 0 && Index < 50 && m_DGData.m_AteaTowerInfo.IsAttack == 0)
                        {
                            // these monster types are aimed higher
                            if(m_DGData.m_MapMonsterInfo[Index].Type == 1001 || m_DGData.m_MapMonsterInfo[Index].Type == 10402 || m_DGData.m_MapMonsterInfo[Index].Type == 1101 || m_DGData.m_MapMonsterInfo[Index].Type == 1103)
                                m_DGData.m_AteaTowerInfo.Attack_nY = m_DGData.m_MapMonsterInfo[Index].nY - 100;
                            else
                                m_DGData.m_AteaTowerInfo.Attack_nY = m_DGData.m_MapMonsterInfo[Index].nY - 30;

                            // 1000000 is far above 5000, so the timer stops advancing here until
                            // it is reset elsewhere.
                            m_DGData.m_AteaTowerInfo.AttackTime = 1000000;
                        }
                        else
                            m_DGData.m_AteaTowerInfo.AttackTime = 0;
                    }
                }
            }

            return false;
        }

        /**
         * On the stage result screen, applies item unlocks and then hit-tests the two result
         * buttons. It does nothing once a button is chosen.
         */
        boolean Check_StageResult_Selected_Button(int TouchIndex) {
            if (m_DGData.m_nStageResultButton == 0) {
                // Mode 0 is Context.MODE_PRIVATE. The unlock checks below run on every call while
                // no button is chosen, wherever the touch lands.
                SharedPreferences ItemShopPrefs = mContext.getSharedPreferences("EventPopUpGiveItem", 0);

                SharedPreferences.Editor editor = ItemShopPrefs.edit();

                // Each unlock only turns a flag from false to true, so each preference write
                // happens once. commit() writes synchronously on this thread.
                if (m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion == false) {
                    if ((m_DGData.m_StageSelectInfo.Constellation >= 3
                            && m_DGData.m_StageSelectInfo.Select_Stage >= 8) ||
                            m_DGData.m_StageSelectInfo.Constellation >= 5) {
                        m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion = true;

                        editor.putBoolean("UseScorpion", true);

                        editor.commit();

                        // Unlocks are checked in the order Scorpion, Hunter, Turtle. When several
                        // happen in one call, the last one sets ItemShop_ItemCount, giving 9 over
                        // 8 over 7.
                        m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 7;
                    }
                }

                if (m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter == false) {
                    if ((m_DGData.m_StageSelectInfo.Constellation >= 4
                            && m_DGData.m_StageSelectInfo.Select_Stage >= 2) ||
                            m_DGData.m_StageSelectInfo.Constellation >= 5) {
                        m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter = true;

                        editor.putBoolean("UseCannoneer", true);

                        editor.commit();

                        m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 8;
                    }
                }
                if (m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle == false) {
                    if ((m_DGData.m_StageSelectInfo.Constellation >= 4
                            && m_DGData.m_StageSelectInfo.Select_Stage >= 6) ||
                            m_DGData.m_StageSelectInfo.Constellation >= 5) {
                        m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle = true;

                        editor.putBoolean("UseTurtle", true);

                        editor.commit();

                        m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 9;
                    }
                }

                // Button 1 clears the show ticks and marks loading before the loader runs, so
                // those values hold even when the loader returns true.
                if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 57 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 120 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 182 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 376) {
                    m_DGData.m_nStageResultButton = 1;
                    m_DGImage.m_nShowSumTick = 0;
                    m_DGData.m_nIsLoading = 1;

                    if (m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = Def.GAME_QUIT;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // StageResult 광고 출력

                } else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 57 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 120 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 429 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 623) {
                    m_DGData.m_nStageResultButton = 2;
                    m_DGImage.m_nShowSumTick = 0;
                    m_DGData.m_nIsLoading = 1;

                    // The event popups for stages 3 to 5 of constellations 2 and 3 are flagged
                    // before the loader runs, so they stay flagged even on an early return. Popups
                    // whose bUse flag is already set are not shown again.
                    if (m_DGData.m_StageSelectInfo.Constellation == 2) {
                        if (m_DGData.m_StageSelectInfo.Select_Stage == 3 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = true;
                        }
                    } else if (m_DGData.m_StageSelectInfo.Constellation == 3) {
                        if (m_DGData.m_StageSelectInfo.Select_Stage == 3 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = true;
                        }
                    }

                    if (m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = Def.GAME_QUIT;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // StageResult2 광고 출력

                }
            }

            return false;
        }
		
		/**
		 * Reacts only while no result button is chosen; once m_nStageResultButton is 1 or 2,
		 * further touches are ignored. Bounds are inclusive on the release point: x 82 to 145 with
		 * y 201 to 375 for button 1, y 443 to 617 for button 2.
		 */
		boolean Check_InfinityResult_Selected_Button(int TouchIndex)
		{
			if(m_DGData.m_nStageResultButton == 0)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=82 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=145 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=201 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=375)
				{
					m_DGData.m_nStageResultButton = 1;
					m_DGImage.m_nShowSumTick = 0;

					// The loading flag is set before the background load; the button sound plays
					// only when the load returns false.
					m_DGData.m_nIsLoading = 1;
					if(m_DGImage.Loading_Loading_BackGround(0) == true)
					{
						m_DGData.m_nGameState = Def.GAME_QUIT;
						return true;
					}
					m_DGSound.PlayEffSound( m_DGSound.m_EffButtonSound );
					// Only button 1 calls msgShowAdWeb.
					SnsApplication._gs.msgShowAdWeb(0);

					return false;
				}
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=82 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=145 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=443 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=617)
				{
					m_DGData.m_nStageResultButton = 2;
					m_DGImage.m_nShowSumTick = 0;

					m_DGData.m_nIsLoading = 1;
					if(m_DGImage.Loading_Loading_BackGround(0) == true)
					{
						m_DGData.m_nGameState = Def.GAME_QUIT;
						return true;
					}
					m_DGSound.PlayEffSound( m_DGSound.m_EffButtonSound );
					return false;
				}
			}

			return false;
		}

		/**
		 * Moves one fire bomb per tick and applies its hit; returns true only when a tower image
		 * load succeeds.
		 */
		boolean Check_Mon_2_2_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;

			// Only a bullet with TotalTime 0 is moved or tested; a nonzero TotalTime freezes it
			// here.
			if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0)
			{
				// Fx moves the bullet along nY at a fixed rate, while Fy loses 0.98 each tick and
				// is added to nX, so nX is eventually pulled down to the 113 line unless something
				// is hit first.
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].Fy -= Def.ACCELERATE_G*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

				if(m_DGData.m_MonBulletInfo[BulletIndex].nX+21<=113)
				{
					if(m_DGData.m_MonBulletInfo[BulletIndex].IsFireAttack == 0)
					{
						m_DGData.Set_FireBomb_Impact_Effect(BulletIndex);
						m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
					}
					else if(m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianTaget == 1)
					{
						m_DGData.Set_FireBomb_Impact_Effect(BulletIndex);
						m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
					}
					else
					{
						// A landed fire bullet not aimed at the guardian stays on the ground at nX
						// 98, and TotalTime 1000 stops this method from moving or testing it
						// again.
						m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
						m_DGData.m_MonBulletInfo[BulletIndex].nX = 98;
						m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
					}
				}
				else
				{
					MYRECT Bomb_DamageBox = new MYRECT();

					int Army_BlockNum = 0;
					int Army_Floor = 0;

					// The grid is 70 units per cell: nY picks one of 34 blocks and nX above 113
					// picks one of 3 floors. Example: nY=1300, nX=260 gives block 18, floor
					// 147/70=2. The int cast truncates toward zero, so nX between 92 and 113 still
					// maps to floor 0.
					Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
					Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0) / 70.0);

					Bomb_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-21);
					Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+21);
					Bomb_DamageBox.top =(int)(m_DGData.m_MonBulletInfo[BulletIndex].nY-21);
					Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+21);

					if(Army_BlockNum>=0 && Army_BlockNum<34 && Army_Floor>=0 && Army_Floor<3)
					{
						if(m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)==true)
						{
							// Guardian 2 in state 6 at a full LpRatio of 1.0 only shows effect 993
							// and loses no HP.
							if(m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f)
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 993);
							}
							else
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 2);
								m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
							}

							m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
							return false;
						}

						// With an Atea tower of type 1 to 6 standing, blocks 18 and up count as
						// tower hits and the army slot checks are skipped; army HP is only taken
						// below block 18.
						if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0) )
						{
							MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

							if(m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)==true)
							{
								// IsHit keeps a fire bullet from dealing damage every tick while
								// it overlaps a target; it clears once the boxes separate, so
								// leaving and re-entering hits again.
								if(m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
								{
									m_DGData.Set_Army_Beaten_Effect_By_FireBomb(BulletIndex, Army_BlockNum, Army_Floor);

									m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

									if(Army_BlockNum<18)
									{
										// A slot with ArmyNum 1 takes half damage, truncated:
										// Attack_Power 5 deals 2.
										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1)
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
										}
										else
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
										}
									}

									if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) )
									{
										m_DGSound.StartVibrator(1);
										m_DGData.Set_Atea_Beaten_Effect();

										if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)==true)
										{
											// A true load result sets state 9000 and returns at
											// once, skipping the rest of this bullet's update.
											if(m_DGImage.Loading_AteaTower_Image(0)==true)
											{
												m_DGData.m_nGameState = Def.GAME_QUIT;
												return true;
											}
										}
									}
									else
									{
										// With a shield active the HP loss above still applies,
										// but the army is neither knocked out of state 3 nor
										// stunned.
										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0)
										{
											if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==Def.ARMY_STANDBY)
											{ m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN; m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0; }

											m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
										}
									}

									// Only fire-attack bullets survive a hit; all others are
									// cleared here.
									if(m_DGData.m_MonBulletInfo[BulletIndex].IsFireAttack == 0)
									{
										m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
									}
								}
							}
							else
							{
								m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
							}
						}
					}
				}
			}
			return false;
		}

		boolean Monster_State_And_Action(int MonIndex)
		{
			// A monster with no HP left that is not already in a death animation is switched to the dying state and removed from the map ordering.
			if( (m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_STANDBY || m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_BEATEN || ((m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_MOVING||m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_FORCE_MOVING) && m_DGData.m_MapMonsterInfo[MonIndex].AniTime==0))
				&& m_DGData.m_MapMonsterInfo[MonIndex].NowHp<=0)
			{
				// This runs before the state dispatch below, so a monster killed here falls into
				// the do-nothing branch in the same call.
				m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_DEATH);
				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;

				m_DGData.m_MapMonsterInfo[MonIndex].Attack_IsDamage = 0;

				m_DGData.Monster_Death_InMap_ReOrdering_Array(MonIndex);
			}

			if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_STANDBY)
			{
				if(Monster_StandBy_State(MonIndex)==true)
				{
					m_DGData.m_nGameState = Def.GAME_QUIT;
					return true;
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_MOVING)
			{
				if(Monster_Moving_State(MonIndex)==true)
				{
					m_DGData.m_nGameState = Def.GAME_QUIT;
					return true;
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_FORCE_MOVING)
			{
				if(Monster_Force_Moving_State(MonIndex)==true)
				{
					m_DGData.m_nGameState = Def.GAME_QUIT;
					return true;
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_ATTACK)
			{
				int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
				// Type minus its last two digits equal to 400 selects types 400 to 499 for
				// non-negative Type; these keep moving in states 3 and 4.
				if(m_DGData.m_MapMonsterInfo[MonIndex].Type-MonsterNum == 400)
				{
					RushMon_Moving(MonIndex);
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_BEATEN)
			{
				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;

				int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
				if(m_DGData.m_MapMonsterInfo[MonIndex].Type-MonsterNum == 400)
				{
					RushMon_Moving(MonIndex);
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_DEATH || m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_ICE_FLOWER
				 || m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_ICE_BLOCK || m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_CHANGE
				 || m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_SPECIAL_ATTACK)
			{
				//Do Nothing...
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==Def.MON_SPECIAL_ATTACK2)
			{
				m_DGData.Check_Pull_Army_Bullet(MonIndex);
			}

			// Adding stops once 60000 is reached, so the value can overshoot by less than one
			// m_nTimeTerm.
			if(m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time<60000) { m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time+=m_DGData.m_nTimeTerm; }

			return false;
		}

		/**
		 * Moves one black bomb per tick and applies its hit; returns true only when a tower image
		 * load succeeds.
		 */
		boolean Check_Mon_3_1_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;

			if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0)
			{
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].Fy -= Def.ACCELERATE_G*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

				if(m_DGData.m_MonBulletInfo[BulletIndex].nX+19<=113)
				{
					m_DGData.Set_BlackBomb_Impact_Effect(BulletIndex,-1,-1);
					m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
				}
				else
				{
					MYRECT Bomb_DamageBox = new MYRECT();

					int Army_BlockNum = 0;
					int Army_Floor = 0;

					Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
					Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0) / 70.0);

					Bomb_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-19);
					// The box is 39 units wide, reaching one unit further right and down than left
					// and up.
					Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+20);
					Bomb_DamageBox.top =(int)(m_DGData.m_MonBulletInfo[BulletIndex].nY-19);
					Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+20);

					if(Army_BlockNum>=0 && Army_BlockNum<34 && Army_Floor>=0 && Army_Floor<3)
					{
						if(m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)==true)
						{
							if(m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f)
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 993);
							}
							else
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 5);
								// Guardian 2 takes triple damage from this bomb; others take the
								// base value.
								if(m_DGData.mGuardianNo == 2) { m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3); }
								else { m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power); }
							}

							m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
							return false;
						}

						if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0) )
						{
							MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

							if(m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)==true)
							{
								if(Army_BlockNum<18)
									{
										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1)
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
										}
										else if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==3)
										{
											// ArmyNum 3 takes triple, ArmyNum 1 half, any other
											// count the base value.
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3);
										}
										else
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
										}
									}

									if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) )
									{
										m_DGSound.StartVibrator(1);
										m_DGData.Set_BlackBomb_Impact_Effect(BulletIndex,-1,-1);
										m_DGData.Set_Atea_Beaten_Effect();

										// The tower takes triple damage from this bomb.
										if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3)==true)
										{
											if(m_DGImage.Loading_AteaTower_Image(0)==true)
											{
												m_DGData.m_nGameState = Def.GAME_QUIT;
												return true;
											}
										}
									}
									else
									{
										m_DGData.Set_BlackBomb_Impact_Effect(BulletIndex, Army_BlockNum, Army_Floor);

										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0)
										{
											if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==Def.ARMY_STANDBY) { m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN; m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0; }

											m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
										}
									}

								// This bullet has no IsHit latch and is always cleared after its
								// first collision.
								m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
							}
						}
					}
				}
			}
			return false;
		}

        /**
         * Advances monster bullet BulletIndex by one step and resolves its hits. Returns true only
         * when the Atea tower's hit points run out and its image loads, after the game state is
         * set to 9000; otherwise false.
         */
        boolean Check_Mon_8_1_Bullet_Info_And_Action(int BulletIndex) {
            int Army_BlockNum, Army_Floor, Old_BlockNum, Old_Floor, Now_BlockNum, Now_Floor;
            double radian;
            MYRECT Army_DamageBox, Weapon_DamageBox;
            double MoveSpeed = 1;

            // Only bullets with TotalTime 0 move. Setting it to 1000 at ground level parks the
            // bullet so later calls skip it.
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // nY indexes blocks and nX indexes floors, both 70 wide, with floors starting at
                // 113. For example, nY 150 and nX 260 give block 2 and floor (260-113)/70 = 2.
                Old_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);
                Old_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                m_DGData.m_MonBulletInfo[BulletIndex].nY += (m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed);
                // Each step lowers Fy by 0.98, so nX rises and then falls back toward the ground.
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= (Def.ACCELERATE_G * MoveSpeed);
                m_DGData.m_MonBulletInfo[BulletIndex].nX += (m_DGData.m_MonBulletInfo[BulletIndex].Fy);

                Now_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);
                Now_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                // A Fx of 0 yields an infinite or NaN ratio in double arithmetic rather than an
                // exception.
                radian = m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx);
                // radians to degrees
                m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int) (Def.RAD_TO_DEGREE * radian);

                // IsHit allows one army hit per cell. It is cleared once the bullet enters a new
                // block or floor.
                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1) {
                    if (Now_BlockNum != Old_BlockNum || Now_Floor != Old_Floor) m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                }

                // At or below 113 the bullet is snapped to 105 and parked without any hit test.
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    m_DGData.m_MonBulletInfo[BulletIndex].nX = 105;
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
                } else {
                    Weapon_DamageBox = new MYRECT();

                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                    // Hits are only checked inside the grid of 34 blocks and 3 floors.
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34) {
                        if (Army_Floor >= 0 && Army_Floor < 3) {

                            Weapon_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - 5);
                            Weapon_DamageBox.right = Weapon_DamageBox.left + 10;
                            Weapon_DamageBox.top = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY - 5);
                            Weapon_DamageBox.bottom = Weapon_DamageBox.top + 10;

                            // A bullet can hurt the guardian at most once.
                            if (m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0) {
                                if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                                    // Against guardian 2 in state 6 with LpRatio 1, the bullet is
                                    // cleared with effect 993 and does no damage.
                                    if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1) {
                                        m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                                        m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                        return false;
                                    } else {
                                        m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 11);
                                        m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;
                                    }
                                }
                            }


                            // With a tower of type 1 to 6, any block from 18 up counts as a target
                            // even without a living army there.
                            if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)
                                    || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {

                                Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                                if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox) == true) {
                                    if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                        m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                        // Every block from 18 up shows its effect at block 18.
                                        if (Army_BlockNum >= 18) {
                                            m_DGData.Set_Army_Beaten_Effect(18, Army_Floor, 2, BulletIndex);
                                        }
                                        else {
                                            m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
                                        }

                                        if (Army_BlockNum < 18) {
                                            // A cell holding a single army takes half damage,
                                            // truncated. For example, power 15 deals 7.
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                                m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                            else
                                                m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        }


                                        if (m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) {
                                            m_DGSound.StartVibrator(1);
                                            m_DGData.Set_Atea_Beaten_Effect();
                                            if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                                if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                    m_DGData.m_nGameState = Def.GAME_QUIT;
                                                    return true;
                                                }
                                            }
                                            // The bullet is cleared after hitting the tower. An
                                            // army hit leaves it in flight.
                                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                        } else {
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                                if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY) {
                                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
                                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                                }

                                                m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                            }
                                        }
                                    }

                                } else {
                                    // Leaving the army's box re-arms the bullet for another hit.
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
		
		boolean Check_Select_Stage(int TouchIndex)
		{
			// Each event popup belongs to one constellation and stage, and while its bShow flag is
			// set it takes the touch, so the stage screen below is skipped. Only the first
			// matching popup in this chain is handled.
			if(m_DGData.m_StageSelectInfo.Constellation == 2 && m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow)
			{
				// Popup buttons are hit-tested on the press position (nDown), while the stage
				// screen below uses the release position (nUp). The upper box accepts and the
				// lower box declines; a touch outside both leaves the popup open.
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					// This accept path writes nothing to preferences; only the decline below
					// stores GiveItem as false.
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = false;
					SnsApplication._gs.regFacebookEvent(1);
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					// Mode 0 is MODE_PRIVATE.
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 2 && m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					// The accepted state is stored before the reward is applied; commit writes
					// synchronously.
					prefEdit.putBoolean("GiveItem1", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 = true;					
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp = m_DGData.m_EventPopUpGiveItemSelectInfo.hp+5;
					// The same editor is reused, so this second commit stores the new hp.
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					// Adds the whole stored hp total, not just the 5 granted here. With hp at 0
					// the first grant adds 5; if the other HP popup is accepted later, hp rises to
					// 10 and 10 more are added.
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP +=  m_DGData.m_EventPopUpGiveItemSelectInfo.hp;
					// Called only after the item count has changed.
					m_DGBillingMarket.initializeOwnedItems();
					Uri uri = Uri.parse("market://details?id=calsator.pop.innodis.an");
			    	Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
			    	mContext.startActivity(intent); 
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem1", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 2 && m_DGData.m_StageSelectInfo.Select_Stage == 6 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem2", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.sp = m_DGData.m_EventPopUpGiveItemSelectInfo.sp+5;
					prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);
					prefEdit.commit();
					// Like the HP grant, this adds the whole stored sp total, which the stage 6
					// popups of constellations 2 and 3 share.
					m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield += m_DGData.m_EventPopUpGiveItemSelectInfo.sp;
					m_DGBillingMarket.initializeOwnedItems();
					SnsApplication._gs.openMe2day();
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem2", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 3 && m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = false;
					SnsApplication._gs.regFacebookEvent(2);
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem3", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 3 && m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem4", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp = m_DGData.m_EventPopUpGiveItemSelectInfo.hp+5;
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					// Shares hp with the stage 5 popup of constellation 2, so this also adds the
					// running total rather than 5.
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP +=  m_DGData.m_EventPopUpGiveItemSelectInfo.hp;
					m_DGBillingMarket.initializeOwnedItems();
					Uri uri = Uri.parse("market://details?id=calsator.pop.innodis.an");
			    	Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
					mContext.startActivity(intent);
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem4", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 3 && m_DGData.m_StageSelectInfo.Select_Stage == 6 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem5", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.sp = m_DGData.m_EventPopUpGiveItemSelectInfo.sp+5;
					prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);
					prefEdit.commit();
					m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield += m_DGData.m_EventPopUpGiveItemSelectInfo.sp;
					m_DGBillingMarket.initializeOwnedItems();
					SnsApplication._gs.openMe2day();
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem5", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = false;
				}
			}
			else
			{
				// Simbol holds the top-left corners of the stage symbols, and each hit box is 70
				// by 70 from there. Only the first StageNum rows are filled.
				int Old_Stage = 0;
				int StartIndex = 0;
				int StageNum = 0;
				int[][] Simbol;
				Simbol = new int[20][2];
				Old_Stage = m_DGData.m_StageSelectInfo.Select_Stage;
				int StageSelect = -1;
				
				boolean IsButtonClick = false;
				
				// Touches are handled only while Select_Button is 0; any other value drops the
				// touch and returns false.
				if(m_DGData.m_StageSelectInfo.Select_Button == 0)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 81 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 143 )
					{
						// Until m_nShowSumTick reaches 1000 this button is ignored, with no sound.
						if(m_DGImage.m_nShowSumTick >= 1000)
						{
							m_DGData.m_StageSelectInfo.Select_Button = 1;
							m_DGData.m_nIsLoading = 1;
							// A true result from loading switches to state 9000 and returns true;
							// this and the full version path are the only true results.
							if(m_DGImage.Loading_Loading_BackGround(0))
							{
								m_DGData.m_nGameState = Def.GAME_QUIT;
								return true;
							}
							else
							{
								IsButtonClick = true; //Button Click
								SnsApplication._gs.msgShowAdWeb(0);
							}
						}
					}
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 144 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 261 )
					{
						// The difficulty bands are 117 pixels tall with one-pixel gaps at y 262,
						// 381 and 500; a tap there falls through to the symbol check.
						m_DGData.m_GamePlayInfo.LevelOfDifficulty = 1;
						IsButtonClick = true; //Button Click
					}				
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 263 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 380 )
					{
						m_DGData.m_GamePlayInfo.LevelOfDifficulty = 2;
						IsButtonClick = true; //Button Click
					}				
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 382 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 499 )
					{
						m_DGData.m_GamePlayInfo.LevelOfDifficulty = 3;
						IsButtonClick = true; //Button Click
					}
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 501 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 654 )
					{
						m_DGData.m_StageSelectInfo.Select_Button = 5;
						IsButtonClick = true; //Button Click
					}	
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 81 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 657 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800 )
					{
						// Ignored until a stage has been selected; Select_Stage counts from 1.
						if(m_DGData.m_StageSelectInfo.Select_Stage > 0)
						{
							if(m_DGImage.m_nShowSumTick >= 1000)
							{
								m_DGData.m_StageSelectInfo.Select_Button = 6;
								m_DGData.m_nIsLoading = 1;
								if(m_DGImage.Loading_Loading_BackGround(0))
								{
									m_DGData.m_nGameState = Def.GAME_QUIT;
									return true;
								}
								else
								{
									IsButtonClick = true; //Button Click
									SnsApplication._gs.msgShowAdWeb(0);
								}
							}
						}					
					}
					else 
					{
						// Constellation 1 covers stage records 0 to 4 and constellation 2 covers
						// records 5 to 11. For any other constellation StageNum stays 0, so no
						// symbol can be hit.
						if(m_DGData.m_StageSelectInfo.Constellation == 1)
						{
							StartIndex = 0;
							StageNum = 5;
							Simbol[0][0] = 125; Simbol[0][1] = 106;
							Simbol[1][0] = 187; Simbol[1][1] = 221;
							Simbol[2][0] = 339; Simbol[2][1] = 366;
							Simbol[3][0] = 288; Simbol[3][1] = 517;
							Simbol[4][0] = 204; Simbol[4][1] = 604;
						}
						else if(m_DGData.m_StageSelectInfo.Constellation == 2)
						{
							// Symbol i maps to m_StageRunInfo[i + StartIndex], while Select_Stage
							// is set to i + 1 and counts within the constellation.
							StartIndex = 5;
							StageNum = 7;
							Simbol[0][0] = 176; Simbol[0][1] = 64;
							Simbol[1][0] = 256; Simbol[1][1] = 158;
							Simbol[2][0] = 274; Simbol[2][1] = 278;
							Simbol[3][0] = 251; Simbol[3][1] = 399;
							Simbol[4][0] = 146; Simbol[4][1] = 467;
							Simbol[5][0] = 175; Simbol[5][1] = 617;
							Simbol[6][0] = 299; Simbol[6][1] = 608;
						}
						
						if(m_DGData.m_StageSelectInfo.Constellation == 2)
						{
							for(int i=0; i<StageNum; i++)
							{
								if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= Simbol[i][0] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_X <= Simbol[i][0]+70 && 
									m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= Simbol[i][1] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= Simbol[i][1]+70)
								{
									// Only the seventh symbol of this constellation (stage record
									// 11) reaches this. It frees the stage select images before
									// the full version info images load.
									if(i+5 >= 11)
									{
										m_DGData.m_nGameState = 7700;//Full Version Info [0]
										
										m_DGImage.FreeSurface_Stage_Select_Image();
										
										if(m_DGImage.Loading_Full_Version_Info_Image())
										{
											m_DGData.m_nGameState = Def.GAME_QUIT;
											return true;
										}
										
										// A false load result returns here without the button
										// sound.
										return false;
									}
									
									// A stage counts as cleared when its three high scores sum
									// above zero. It is selectable if cleared, if it is the first
									// of its constellation, or if the stage before it is cleared.
									if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] > 0)
									{
										m_DGData.m_StageSelectInfo.Select_Stage = i+1;
										StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
										break;
									}
									else
									{
										if(i == 0)
										{
											m_DGData.m_StageSelectInfo.Select_Stage = i+1;
											StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
											break;
										}
										else
										{
											if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] == 0)
											{
												if(m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[2] > 0)
												{
													m_DGData.m_StageSelectInfo.Select_Stage = i+1;	
													StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
													break;
												}
											}
										}
									}								
								}
							}
						}
						else if(m_DGData.m_StageSelectInfo.Constellation != 7)
						{
							for(int i=0; i<StageNum; i++)
							{
								if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= Simbol[i][0] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_X <= Simbol[i][0]+70 && 
									m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= Simbol[i][1] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= Simbol[i][1]+70)
								{
									if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] > 0)
									{
										m_DGData.m_StageSelectInfo.Select_Stage = i+1;
										StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
										break;
									}
									else
									{
										if(i == 0)
										{
											m_DGData.m_StageSelectInfo.Select_Stage = i+1;
											StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
											break;
										}
										else
										{
											if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] == 0)
											{
												if(m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[2] > 0)
												{
													m_DGData.m_StageSelectInfo.Select_Stage = i+1;	
													StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
													break;
												}
											}
										}
									}								
								}
							}
						}
					}
					
					// StageSelect stays -1 unless a symbol was hit, so the game starts only when
					// the tap lands on the stage that was already selected; the first tap just
					// selects it. This also runs after the button branches above, where
					// StageSelect is still -1.
					if(Old_Stage == StageSelect)//GAME START for First  Play
					{
						if(m_DGImage.m_nShowSumTick >= 1000)
						{
							m_DGData.m_StageSelectInfo.Select_Button = 6;
							m_DGData.m_nIsLoading = 1;
							if(m_DGImage.Loading_Loading_BackGround(0))
							{
								m_DGData.m_nGameState = Def.GAME_QUIT;
								return true;
							}
							else
							{
								IsButtonClick = true; //Button Click
								SnsApplication._gs.msgShowAdWeb(0);
							}
						}					
					}
				}
	
				// Selecting a symbol plays no sound; only buttons and the game start do.
				if(IsButtonClick)
				{
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);	//Button SE
				}
	
				return false;
			}
			return false;
		}
		
		void CallbackFacebookEvent(int pFlag)
		{
			// Flags 1 and 2 each set their own key and add 5 HP. Any other flag changes nothing.
			SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
			SharedPreferences.Editor prefEdit = pref.edit();
			switch(pFlag)
			{
				case 1:
				{
					prefEdit.putBoolean("GiveItem", true);
					// The give flag is committed before the HP count, so each one is saved
					// separately.
					prefEdit.commit();
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP += 5;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp += 5;
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					m_DGBillingMarket.initializeOwnedItems();
				}
				break;
				case 2:
				{
					prefEdit.putBoolean("GiveItem3", true);
					prefEdit.commit();
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP += 5;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp += 5;
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					m_DGBillingMarket.initializeOwnedItems();
				}
				break;
			}
		}

		//메인메뉴 팝업처리
		boolean Check_Main_Menu_Option_PopUp(int PopIndex, int TouchIndex) {
			int IsButtonClick = 0;
			if (m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 0) {// 버튼포커스 비서브팝업 선택시에 보이는 (원래팝업)
				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 252
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 391) {
					// A value of 100 starts the press animation of that button.
					m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 413
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 552) {
					m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 650) {
					m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 100;
					IsButtonClick = 1;
				}

				// These rows are separate if blocks from the chain above, so one release can hit
				// more than one region.
				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 190 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 234
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 361
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 420) {

					// A nonzero IsDataReSet makes this tap only clear the flag; the settings
					// sub-popup opens on the next tap.
					if (m_DGData.m_popUpOptionInfo.IsDataReSet == 0) {
						m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp = 1;
						m_DGData.m_PopUpWindow[PopIndex + 1].Type = 10;
						// This returns true only when the sub-popup image loads and the state
						// moves to 9000. Every other tap returns false, even when a button was
						// hit. PopIndex + 1 must be a valid popup slot.
						if (m_DGImage.Loading_PopUp_Window_Image(PopIndex + 1) == true) {
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
						IsButtonClick = 1;

					} else {
						m_DGData.m_popUpOptionInfo.IsDataReSet = 0;
						IsButtonClick = 1;
					}
				}

				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 235 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 276
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 361
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 420) {
					m_DGData.m_popUpOptionInfo.IsVibration = 1;
					IsButtonClick = 1;
					m_DGSound.m_VibratorInfo.mVibrator.vibrate(200);
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 235 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 276
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 470
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 535) {
					m_DGData.m_popUpOptionInfo.IsVibration = 0;
					IsButtonClick = 1;
				}

				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 276 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 322
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 361
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 420) {

					m_DGData.m_popUpOptionInfo.Volume = 1;
					// 해당 볼륨을 조정한다
					m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 276 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 322
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 470
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 535) {
					m_DGData.m_popUpOptionInfo.Volume = 0;
					m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
					IsButtonClick = 1;
				}
			}

			else if (m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 1
					&& m_DGData.m_PopUpWindow[PopIndex + 1].Type == 10) {// 버튼포커스 서브팝업 선택시에 보이는 (설정모드 팝업)
				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 252
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 391) {
					m_DGImage.m_pPopUpWindow[PopIndex + 1].mAniTimeBtnAry[1][0] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 413
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 552) {
					m_DGImage.m_pPopUpWindow[PopIndex + 1].mAniTimeBtnAry[1][1] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 650) {
					m_DGImage.m_pPopUpWindow[PopIndex + 1].mAniTimeBtnAry[0][0] = 100;
					IsButtonClick = 1;
				}

			}

			if (IsButtonClick == 1) {
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
			}
			return false;
		}

		//업그레이드 판매 버튼처리
		boolean Check_Army_Sell_Upgrade_Button(int TouchIndex) {
			int Floor = -1;
			int DownFloor = -2;
			int BlockNum = -1;	
			int IsArmy = 0;
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113)
			{
				// The x >= 113 guard is needed because Java division truncates toward zero: x = 60
				// gives (60 - 113) / 70 = 0, which would wrongly pick column 0 instead of leaving
				// Floor at -1.
				Floor = (m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113)/70;
			}
			// Rows are 70 px and scroll with m_nShowMapTop, so the map row comes from screen y
			// plus the offset. Example: y 100 with offset 1400 gives 1500 / 70 = row 21.
			BlockNum = (m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop)/70;
			if(Floor >= 0 && Floor < 3)
			{
				if(BlockNum >= 0 && BlockNum < 34)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113)
					{	DownFloor = (m_DGData.m_ClickPosition[TouchIndex].nDown_X - 113)/70;
					}
					// The press and release must fall in the same cell, so a drag across cells
					// selects nothing. DownFloor starts at -2 so a press left of x 113 never
					// matches a valid Floor.
					if((m_DGData.m_ClickPosition[TouchIndex].nDown_Y + m_DGData.m_nShowMapTop)/70 == BlockNum && DownFloor == Floor)
					{ 
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)//아군임?
						{
							IsArmy = 1;
						}
						else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0)
						{
							// A five-unit army of tier 1 or 3 also covers the row below it.
							// Tapping that empty row selects the army one row up.
							if( BlockNum-1 >= 0 && BlockNum-1 < 34 && (m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier == 1 || m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier == 3) 
								&& m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].NowHp > 0)
							{
								IsArmy = 1;
								BlockNum--;
							}
							else if(Floor-1 >= 0 && Floor-1 < 3 && (m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier == 2 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier == 4)
								&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].NowHp > 0)
							{
								IsArmy = 1;
								Floor--;
							}
						}
						// 각 판매 및 업그레이드 버튼팝업이 사눌아 있거나 버튼 생성될 예정일때

						if(BlockNum >= 0 && BlockNum < 33 && Floor >= 0 && Floor < 3)
						{
							if(m_DGData.m_nUserSkillType == 0)
							{
								if(m_DGData.m_SellUp_ArmyInfo.BlockNum == -1 && m_DGData.m_SellUp_ArmyInfo.Floor == -1 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)
								{
									if(IsArmy == 1)
									{
										// In states 2, 9, 10, 12 and 13 no selection is recorded,
										// but the tap is still consumed by returning true.
										if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != Def.ARMY_CREATE
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != Def.ARMY_SHOW_SELL_SIMBOL
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != Def.ARMY_HIDE_SELL_SIMBOL
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != Def.ARMY_MOVE_DOWN
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != Def.ARMY_MOVE_DOWN_END)
										{
											m_DGData.m_SellUp_ArmyInfo.BlockNum = BlockNum;
											m_DGData.m_SellUp_ArmyInfo.Floor = Floor;
											m_DGData.m_SellUp_ArmyInfo.Type = 3;
											m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
										}
										return true;
									}
								}
								else if(m_DGData.m_SellUp_ArmyInfo.BlockNum == BlockNum && m_DGData.m_SellUp_ArmyInfo.Floor == Floor)
								{
									if(m_DGData.m_SellUp_ArmyInfo.Type != 1 && m_DGData.m_SellUp_ArmyInfo.Type != 2 && m_DGData.m_SellUp_ArmyInfo.Type != 4)
									{
										m_DGData.m_SellUp_ArmyInfo.Type = 4;
										m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
										return true;
									}
								}
								else if(m_DGData.m_SellUp_ArmyInfo.BlockNum != BlockNum || m_DGData.m_SellUp_ArmyInfo.Floor != Floor)
								{
									if(m_DGData.m_SellUp_ArmyInfo.Type != 1 && m_DGData.m_SellUp_ArmyInfo.Type != 2 && m_DGData.m_SellUp_ArmyInfo.Type != 4)
									{
										m_DGData.m_SellUp_ArmyInfo.Type = 4;
										m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
										return true;
									}
								}
							}
						}

					}
				}
			}
			return false;
		}
		
		//판매 버튼 처리
		boolean Check_ArmyInMap_Sell(int TouchIndex) {
			if(m_DGData.m_SellUp_ArmyInfo.BlockNum < 0 || m_DGData.m_SellUp_ArmyInfo.Floor < 0 || m_DGData.m_SellUp_ArmyInfo.BlockNum >= 34 ||  m_DGData.m_SellUp_ArmyInfo.Floor >= 3)
			{
				return false;
			}

			int BlockNum = m_DGData.m_SellUp_ArmyInfo.BlockNum;
			int Floor = m_DGData.m_SellUp_ArmyInfo.Floor;
			
			if(BlockNum < 0 || Floor < 0)
			{
				return false;
			}
			
			MYRECT SellRt = new MYRECT();
			int Sell_Y = 0;
			if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
			{
				if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1)
				{
					// The sell button sits above the army's row by an offset that depends on tier.
					// Armies with fewer than five units use -71, and a five-unit army with a tier
					// outside 1 to 4 uses 0.
					Sell_Y = -64;
				}
				else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2)
				{
					Sell_Y = -73;
				}
				else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3)
				{
					Sell_Y = -64;
				}
				else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4)
				{
					Sell_Y = -73;
				}
			}
			else
			{
				Sell_Y = -71;
			}
			if(BlockNum >= 0 && BlockNum < 34)
			{
				// Example: Floor 1, row 10, offset 500 and Sell_Y -71 give left 183, right 257,
				// top 700 - 71 - 500 = 129, bottom 200.
				SellRt.left = (Floor*70+113+0);
				SellRt.right = SellRt.left + 74;
				SellRt.top = (BlockNum*70) + Sell_Y - m_DGData.m_nShowMapTop;
				SellRt.bottom = SellRt.top + 71;
				
				// Taps are accepted only while the popup is in Type 5.
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= SellRt.left && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= SellRt.right 
					&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= SellRt.top && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= SellRt.bottom
					&& m_DGData.m_SellUp_ArmyInfo.Type == 5)
				{

					//판매를 할 수 있는 군대인지 검사
					if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0 
							&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 0)//아군임?
					{
						m_DGData.m_SellUp_ArmyInfo.Type = 1;
						m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
						// IsSellUpgrade is set here so the same army cannot be sold twice.
						m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 1;
						// No sell effect is added while the army is in state 4.
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != Def.ARMY_ATTACK)
						{
							m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
						}
						return true;
					}
					else
					{
						return false;
					}
				}
			}
			else
			{
				return false;
			}
			return false;
		}
		/**
		 * Hit-tests the upgrade button of the selected army against the touch release at
		 * TouchIndex; if the upgrade is allowed and affordable, it spends the stars and starts it.
		 * Returns true only in that case.
		 */
		boolean Check_ArmyInMap_Upgrade(int TouchIndex) {
			MYRECT UpgradeRt = new MYRECT();
			int arr_x = 0;
			int arr_y = 0;
			
			int BlockNum = m_DGData.m_SellUp_ArmyInfo.BlockNum;
			int Floor = m_DGData.m_SellUp_ArmyInfo.Floor;
			
			// Keeps BlockNum within 0 to 33 and Floor within 0 to 2 before they index m_BlockInfo
			// and MapArmy.
			if( BlockNum<0 || Floor<0 || BlockNum>=34 || Floor>=3 )return false;

			
			// Army 5 uses a button offset that depends on Tier, and block 21 uses its own column
			// offset. A Tier outside 1 to 4 leaves both offsets at 0.
			if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum == 5 )
			{
				if( BlockNum == 21 )
				{
					if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 1 || 
							m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 3)
					{
						arr_x = 70;
						arr_y = 23;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 2 || 
							m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 4)
					{
						arr_x = 120;
						arr_y = 23;
					}
				}
				else
				{
					if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 1 )
					{
						arr_x = 0;
						arr_y = 104;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 2 )
					{
						arr_x = 0;
						arr_y = 69;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 3 )
					{
						arr_x = 0;
						arr_y = 140;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 4 )
					{
						arr_x = 0;
						arr_y = 75;
					}
				}
			}
			else
			{
				if( BlockNum == 21 )
				{
					arr_x = 70;
					arr_y = 23;
				}
				else
				{
					arr_x = 0;
					arr_y = 69;
				}
			}
			
			if( BlockNum <0 || BlockNum >= 34 )return false;
			
			// The button box is 74 by 71 pixels. For Floor 1 on block 3 with the default offsets
			// (0, 69) and m_nShowMapTop 0, it spans x 183 to 257 and y 279 to 350. Scrolling moves
			// it up by m_nShowMapTop.
			UpgradeRt.left = Floor*70 + 113 + arr_x;
			UpgradeRt.right = UpgradeRt.left + 74;
			UpgradeRt.top = BlockNum*70 + arr_y - m_DGData.m_nShowMapTop;
			UpgradeRt.bottom = UpgradeRt.top + 71;
			
			// The index into m_BasicArmyInfo comes last, so the && chain has already checked that
			// Tier and ArmyNum are at least 1 and UpgradeNum is 1 or 2 before it is read. Type 5
			// means the sell/upgrade menu is open.
			if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >=UpgradeRt.left && 
				m_DGData.m_ClickPosition[TouchIndex].nUp_X <=UpgradeRt.right &&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y >=UpgradeRt.top &&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=UpgradeRt.bottom &&
				m_DGData.m_SellUp_ArmyInfo.Type == 5 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier > 0 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum > 0 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum > 0 && 
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].NowHp > 0 && 
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade == 0 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum < 3 &&
				m_DGData.m_BasicArmyInfo[ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum ].Upgrade<=m_DGData.m_GamePlayInfo.RetentionStar)//업그레이트 
			{
				// Type 2 switches the menu to upgrade mode and restarts its button animation.
				m_DGData.m_SellUp_ArmyInfo.Type = 2;//업그레이드 모드로 
				m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
				
				//별 감소 시켜줌 
				m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum ].Upgrade;
				
				
				// Stars are already spent here, whatever branch follows. A stopped unit (State 4)
				// only gets IsSellUpgrade set to 2, while other states start the upgrade effect at
				// once.
				if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State == Def.ARMY_CREATE || m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade != 0 )//이미 업그레이드 됨
				{
					
				}
				else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State == Def.ARMY_ATTACK )//스톱상태면 IsSellUpgrade에 업그레이드 값(2)을 넣어줌 
				{
					m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade = 2;
				}
				else
				{
					//업그레이드에 필요한 정보를 넣어준다.   
					if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade == 0 )
						m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
				}
				
				return true;
			}
			
			return false;
		}
		
		/**
		 * Advances one 2_1 bullet by a frame and damages the first monster it touches. It does
		 * nothing once IsHit is 1 or TotalTime is nonzero.
		 */
		boolean Check_Army_2_1_Bullet_Info_And_Action(int BulletIndex) 
		{
			MYRECT Weapon_DamageBox = new MYRECT();
			
 
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit==1 || m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0 )return false;
			
			// Fx moves the bullet along Y. Fy, lowered by 0.98 every frame, moves it along X, so
			// the path bends toward smaller X.
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY-= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*1.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy-=Def.ACCELERATE_G*1.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].nX+=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
			
			// At X 113 or below the bullet counts as hit without damaging anything.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX<= 113.0 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				return false; 
			}

			// The 50 by 50 damage box starts 3 pixels right of nX and is centred on nY. For nX
			// 200.7 and nY 100.4 it spans x 203 to 253 and y 75 to 125.
			Weapon_DamageBox.left = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nX + 3 );
			Weapon_DamageBox.right = Weapon_DamageBox.left + 50;
			Weapon_DamageBox.top = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25 );
			Weapon_DamageBox.bottom = Weapon_DamageBox.top + 50;
			
			for( int j=0; j<50; j++ )
			{
				// Skips empty slots (Type 0 or less), dead monsters and monsters with nY of 0 or
				// less.
				if( m_DGData.m_MapMonsterInfo[j].Type<=0 || m_DGData.m_MapMonsterInfo[j].NowHp <=0 || m_DGData.m_MapMonsterInfo[j].nY <=0)continue;
				
				boolean isCollision = false;
				// Type 601 is never tested for collision, so bullets pass through it.
				if( m_DGData.m_MapMonsterInfo[j].Type == 601 )
				{
					
				}
				else if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )//이동하는 멀티 몬스터
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )
					{
						if( m_DGData.Check_Multi_Monster_DamageBox(j, Weapon_DamageBox) )isCollision = true; 
					}
				}
				else//나머지 
				{
					MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
					if( m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox) )isCollision = true; 
				}
				
				if( isCollision == true )
				{

					if( m_DGData.m_MapMonsterInfo[j].Type == 1103 )//다크슬랩
					{
						// A blocking 1103 ends the whole scan without marking the bullet hit. The
						// bullet keeps flying, and no later monster is tested this frame.
						if( m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_SPECIAL_ATTACK2 )return false;//막기 상태면 데미지 안들어감
					}
					
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					
					// 1101 is handled before the hundreds grouping, so it never gets the doubled
					// or MaxHp damage.
					if( m_DGData.m_MapMonsterInfo[j].Type == 1101 )//고통의 골렘에게는 업그레이드 3단계일 때 3배의 데미지를 입힘
					{
						if( m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3 )
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3);
							m_DGData.Add_MonDamageNum_Info(j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}

					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스터 나이트 챠지 중일때 멀쩡.
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_STANDBY )
						{
							m_DGData.Add_MonDamageNum_Info( j,1, 0);
						}
						else
						{
							int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
							int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
							if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
							{
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2);
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
							}
							else if( arr_x == 400 )//자폭병은 무한데미지 
							{
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
							}
							else
							{
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							}
						}
					}
					else
					{
						// Type minus Type % 100 gives the hundreds group; for example, 302 becomes
						// 300 and 415 becomes 400.
						int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
						int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
						if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
						}
						else if( arr_x == 400 )//자폭병은 무한데미지 
						{
							// Group 400 takes damage equal to its full MaxHp, whatever the
							// bullet's power.
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}
					}

					if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스트 나이트는 챠지 중이 아닐때만 해당 함수 호출 
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() != Def.MON_STANDBY )
						{
							//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수  
							m_DGData.Check_Monster_State_Beaten_Chagne(j);
						}
					}
					else
					{
						//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수
						m_DGData.Check_Monster_State_Beaten_Chagne(j);
					}
					
					//몬스터 마다 타격 준비 
					m_DGData.Set_Monster_Beaten_Effect(j, -1);
					//총알이 몬스터를 타격했으면 총알의 동작을 멈춤. 
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					// A bullet damages at most one monster, because the scan stops at the first
					// hit.
					break;
					
				}
			}
			
			// The result is always false. Whether the bullet hit is carried by IsHit instead.
			return false;
		}
		
		/**
		 * Same as the 2_1 bullet, with a faster step and an Angle kept in line with its direction
		 * of travel.
		 */
		boolean Check_Army_2_201_Bullet_Info_And_Action(int BulletIndex) 
		{
			MYRECT Weapon_DamageBox = new MYRECT();
			
 
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit==1 || m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0 )return false;
			
			// Fx and the 0.98 pull are both doubled, so this bullet moves and bends twice as fast
			// per frame.
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY-= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy-=Def.ACCELERATE_G*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].nX+=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
			
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX<= 113.0 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				return false; 
			}
			
			double sita;
			double Ratio;
			
			// A near-zero Fx would make Fy/Fx blow up, so the angle is fixed at 270 instead.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].Fx>=-0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx<=0.0001 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
			}
			else
			{
				Ratio=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy/m_DGData.m_ArmyBulletInfo[BulletIndex].Fx;
				sita=m_DGData.MyArcTan(Ratio);
				// 57.295828 is about 180/pi, which converts radians to degrees. The int cast then
				// truncates, so 0.5 radian becomes 28.
				sita*=Def.RAD_TO_DEGREE;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)sita;
			}
			
			Weapon_DamageBox.left = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nX + 3 );
			Weapon_DamageBox.right = Weapon_DamageBox.left + 50;
			Weapon_DamageBox.top = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25 );
			Weapon_DamageBox.bottom = Weapon_DamageBox.top + 50;
			
			for( int j=0; j<50; j++ )
			{
				if( m_DGData.m_MapMonsterInfo[j].Type<=0 || m_DGData.m_MapMonsterInfo[j].NowHp <=0 || m_DGData.m_MapMonsterInfo[j].nY <=0)continue;
				
				boolean isCollision = false;
				if( m_DGData.m_MapMonsterInfo[j].Type == 601 )
				{
					
				}
				else if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )//이동하는 멀티 몬스터
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )
					{
						if( m_DGData.Check_Multi_Monster_DamageBox(j, Weapon_DamageBox) )isCollision = true; 
					}
				}
				else//나머지 
				{
					MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
					if( m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox) )isCollision = true; 
				}
				
				if( isCollision == true )
				{

					if( m_DGData.m_MapMonsterInfo[j].Type == 1103 )//다크슬랩
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_SPECIAL_ATTACK2 )return false;//막기 상태면 데미지 안들어감
					}
					
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					
					if( m_DGData.m_MapMonsterInfo[j].Type == 1101 )//고통의 골렘에게는 업그레이드 3단계일 때 3배의 데미지를 입힘
					{
						if( m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3 )
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3);
							m_DGData.Add_MonDamageNum_Info(j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}

					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스터 나이트 챠지 중일때 멀쩡.
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_STANDBY )
						{
							m_DGData.Add_MonDamageNum_Info( j,1, 0);
						}
						else
						{
							int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
							int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
							if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
							{
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2);
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
							}
							else if( arr_x == 400 )//자폭병은 무한데미지 
							{
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
							}
							else
							{
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							}
						}
					}
					else
					{
						int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
						int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
						if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
						}
						else if( arr_x == 400 )//자폭병은 무한데미지 
						{
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}
					}

					if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스트 나이트는 챠지 중이 아닐때만 해당 함수 호출 
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() != Def.MON_STANDBY )
						{
							//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수  
							m_DGData.Check_Monster_State_Beaten_Chagne(j);
						}
					}
					else
					{
						//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수
						m_DGData.Check_Monster_State_Beaten_Chagne(j);
					}
					
					//몬스터 마다 타격 준비 
					m_DGData.Set_Monster_Beaten_Effect(j, -1);
					//총알이 몬스터를 타격했으면 총알의 동작을 멈춤. 
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					break;
					
				}
			}
			
			return false;
		}
		
		/**
		 * Advances a 2_2 bullet. A landing or a hit starts a 10-step TotalTime instead of setting
		 * IsHit.
		 */
		boolean Check_Army_2_2_Bullet_Info_And_Action(int BulletIndex) 
		{
			MYRECT Weapon_DamageBox = new MYRECT();

			// While TotalTime is nonzero the bullet neither moves nor hits. IsHit is not consulted
			// here.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0 )return false;
			
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY-= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy-=Def.ACCELERATE_G*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].nX+=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
			
			// The bullet lands once nX is 103 or less. It is then pinned to 113 and its timer
			// starts with AniTime reset.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX + 10<= 113.0 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113.0;
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
				m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
				return false; 
			}
			
			// A 20 by 20 box centred on the bullet. For example, nX 150.6 and nY 80.2 give x 140
			// to 160 and y 70 to 90.
			Weapon_DamageBox.left = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nX-10 );
			Weapon_DamageBox.right = Weapon_DamageBox.left + 20;
			Weapon_DamageBox.top = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nY-10 );
			Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;
			
			for( int j=0; j<50; j++ )
			{
				if( m_DGData.m_MapMonsterInfo[j].Type<=0 || m_DGData.m_MapMonsterInfo[j].NowHp <=0 || m_DGData.m_MapMonsterInfo[j].nY <=0)continue;
			
				boolean isCollision = false;
				if( m_DGData.m_MapMonsterInfo[j].Type == 601 )
				{
					
				}
				else if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )//이동하는 멀티 몬스터
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )
					{
						if( m_DGData.Check_Multi_Monster_DamageBox(j, Weapon_DamageBox) )isCollision = true; 
					}
				}
				else//나머지 
				{
					MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
					if( m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox) )isCollision = true; 
				}
				
				if( isCollision == true )
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1103 )//다크슬랩
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_SPECIAL_ATTACK2 )return false;//막기 상태면 데미지 안들어감
					}
					
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

					int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
					int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 몬스터 
					int type_offset = arr_offset - 1;//몬스터 계산용				
					// Group 200 takes half damage, truncated, so Attack_Power 15 deals 7.
					if( arr_x == 200 )//그레이 울프는 절반 데미지 
					{
						m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5));
						m_DGData.Add_MonDamageNum_Info( j,1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5) );
					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 1101 )//고통의 골렘에게는 업그레이드 3단계일 때 3배의 데미지를 입힘
					{
						if( m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3 )
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3);
							m_DGData.Add_MonDamageNum_Info(j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}

					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스터 나이트 챠지 중일때 멀쩡.
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_STANDBY )
						{
							m_DGData.Add_MonDamageNum_Info( j,1, 0);
						}
						else
						{
							// This bullet gives 302 plain damage, and no group gets the doubled
							// rule.
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}
					}
					else
					{
						m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
					}

					if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스트 나이트는 챠지 중이 아닐때만 해당 함수 호출 
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() != Def.MON_STANDBY )
						{
							//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수  
							m_DGData.Check_Monster_State_Beaten_Chagne(j);
						}
					}
					else
					{
						//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수
						m_DGData.Check_Monster_State_Beaten_Chagne(j);
					}
					
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					// This bullet passes its own index to the beaten effect, where the other
					// bullet types pass -1.
					m_DGData.Set_Monster_Beaten_Effect(j, BulletIndex);
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					break;
					
				}
			}
			
			return false;
		}
						

		boolean Check_Army_2_5_Bullet_Info_And_Action(int BulletIndex)	
		{
			int i;
			int IsCollision = 0;
			double MoveSpeed = 2;
			MYRECT BombRect;
			MYRECT Monster_DamageBox;
					
			
			if ( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 )			// bullet still in flight
				{					
				BombRect = new MYRECT();
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - Def.ACCELERATE_G * MoveSpeed; 
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

				if ( m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 
						&& m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001 )
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				}


				else
				{
					double radian = m_DGData.MyArcTan( m_DGData.m_ArmyBulletInfo[BulletIndex].Fy /m_DGData.m_ArmyBulletInfo[BulletIndex].Fx );
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int) (Def.RAD_TO_DEGREE*radian);
				}

				BombRect.left	= (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
				BombRect.right	= BombRect.left + 30;
				BombRect.top	= (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 20);
				BombRect.bottom	= BombRect.top + 39;
				
					
				if ( BombRect.left <= 113 )
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 1000;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					BombRect.left	= 113;
					BombRect.right	= BombRect.left + m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].AttackBound;
					BombRect.bottom	= (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY + 45);
					BombRect.top	= BombRect.bottom - m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].AttackBound;

					if ( BombRect.top < 7 )
					{
						BombRect.top = 7;
					}

					if (BombRect.bottom < BombRect.top) {
						BombRect.bottom = BombRect.top;
					}
				}

				for ( i = 0; i < 50; i++ )
				{
					IsCollision = 0;

					if ( m_DGData.m_MapMonsterInfo[i].Type > 0 
						&& m_DGData.m_MapMonsterInfo[i].NowHp > 0 
						&& m_DGData.m_MapMonsterInfo[i].nY > 5 )
					{
						if ( m_DGData.m_MapMonsterInfo[i].Type != 601 )
						{
							if ( m_DGData.m_MapMonsterInfo[i].Type != 1001 )
							{	
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								if ( m_DGData.Check_Collision(Monster_DamageBox, BombRect) )	
									{
										
										IsCollision = 1;							
									}
							}		
							else if ( m_DGData.m_MapMonsterInfo[i].Type == 1001 )
							{
								if ( m_DGData.Check_Multi_Monster_DamageBox(i, BombRect) )
									{									
										IsCollision = 1;								
									}
							}
						}

						if ( IsCollision == 1 )
						{
							if ( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 
							&& m_DGData.m_MapMonsterInfo[i].Type == 1103 
							&& m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2 )
							{
								return false;
							}

							
							m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							if ( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 )
							{
								if ( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0 )
								{
									if ( (m_DGData.m_MapMonsterInfo[i].Type == 302) && (m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY ))
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0 );	
									}
									else
									{										
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3) );		

										m_DGData.Check_Monster_State_Beaten_Chagne(i);
									}		

									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
									return false;
								}
							}
							else if (  (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 1000) )
							{				
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int MonsterLevel = MonsterNum - 1;
								
								if ( (MonsterType == 300) || (MonsterType == 500) )
								{
									if ( (m_DGData.m_MapMonsterInfo[i].Type == 302) && (m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY ))
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0 );
									}
									else
									{
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5) );
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5) );
									}
								}
								else
								{								
									if ( (m_DGData.m_MapMonsterInfo[i].Type == 1101) && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 )
									{
										m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
										m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3 );
									}
									else
									{		
										m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
										m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power );
									}
								}
								if ( (m_DGData.m_MapMonsterInfo[i].Type != 302) || (m_DGData.m_MapMonsterInfo[i].getState() != Def.MON_STANDBY ))
								{
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								}
							}
						}
					}
				}
				
				return false;
				
				}
			else
			{
				return false;
			}
	}

		

		boolean Check_Select_ItemShop_PopUp(int TouchIndex)
		{	
			
			if ( m_DGData.m_ClickPosition[TouchIndex].State == Def.CLICK_UP)
			{
				if ( m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7472 )			
				{
					if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 129
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 201
					 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 252
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 392 )
					{							
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);				


						m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp = 7466;
						
						Thread calT = new Thread(new Runnable() {
							public void run() {
								boolean bBuySuccess = false;

								try {
									Thread.sleep(50);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
						       if (m_DGBillingMarket == null)
						       { 
						        m_DGBillingMarket = GameBillingMarket.getInstance(mActivity, mContext,mHandler);	        
						       }
						       
						       String strNextId = "";
						       
						       if( m_DGBillingMarket != null ) {
							        if(m_DGBillingMarket.mbCheckSupport == false) {
							            m_DGBillingMarket.CheckBillingSupported();
							        }
							        
							    
								   if(m_DGBillingMarket.mbCheckSupport ) {									   
										if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 0 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+20) <= 999 )
											{
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 1 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield+20) <= 999 )
											{
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 2 )
										{
											if ( m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+5) <= 999 
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku) == false )
												{
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade = true;										
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 3 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false) )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+5) <= 999 
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku) == false )
												{
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney = true;										
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}																		
										}
										else if ( (m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 4) || (m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 5) )
										{
											if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 4 )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+10) <= 999 
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku)== false)
												{	
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney = true;										
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade = true;	
											
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}
											if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 5 )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+30) <= 999 
													&& (m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield+30) <= 999 
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku)== false)
												{	
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney = true;										
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade = true;	
											
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 6 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Scorpion == false)
												&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku)== false )
											{
												m_DGData.m_ItemShopSelectInfo.bBuyItem_Scorpion = true;
										
												m_DGData.m_nArmyIsAvailable[2][4] = 1;		
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[6].sku);	
											}
										}		
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 7 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Hunter == false)
												&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[7].sku)== false )
											{
												m_DGData.m_ItemShopSelectInfo.bBuyItem_Hunter = true;
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[7].sku);

												m_DGData.m_nArmyIsAvailable[3][1] = 1;		
											}
										}	
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 8 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Turtle == false)
												&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[8].sku)== false )
											{
												m_DGData.m_ItemShopSelectInfo.bBuyItem_Turtle = true;
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[8].sku);

												m_DGData.m_nArmyIsAvailable[3][4] = 1;		
											}
										}	
										
										// if there is a next product to buy, then send request to buy it.
										if(strNextId != "") {
											if( m_DGBillingMarket.RequestPurchase(strNextId) ) {
									            // successfully start buying the item
												bBuySuccess = true;
											}
										}
								   }
						       }
								
								   if ( bBuySuccess == false )
								   {
									   m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7470;	
										m_DGImage.Loading_ItemShop_PopUp_Image();							
										m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
								   }
							}
						});
						 
						 calT.start();		

						
						return true;
					}
					else if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 129
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 201
					 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 413
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 553 )
					{							
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	= 7467;
						return true;
					}	
					
				}
				else if ( m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7470 
					|| m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7471 )
				{
					if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 130
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 199
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 328
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 554 )
					{
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	= 7468;
						
						if ( m_DGBillingMarket != null )
							m_DGBillingMarket.initializeOwnedItems();
											
						return true;
					}	
				}
				if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 392
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 639 )
				{
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
					m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	= 7469;				

					if ( m_DGBillingMarket != null )
						m_DGBillingMarket.initializeOwnedItems();
										
					return true;
				}
				
			}
			
			return false;
		}
		
		/**
		 * Checks the touch on the item shop screen.
		 * Scrollbar drag, up and down buttons, close button, buy buttons and item slots.
		 * @param TouchIndex touch index
		 * @return true if the touch was handled, false otherwise.
		 */
		boolean Check_Select_ItemShop(int TouchIndex){
			boolean bResult = false;
			
			//Scrollbar drag
			if(m_DGData.m_ClickPosition[TouchIndex].State == Def.CLICK_MOVEING && m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 4 && 
					m_DGData.m_ClickPosition[0].nDown_X >= 0 && m_DGData.m_ClickPosition[0].nDown_X <= 406 &&
					m_DGData.m_ClickPosition[0].nDown_Y >= 0 && m_DGData.m_ClickPosition[0].nDown_Y <= 500){
				m_DGData.m_ItemShopSelectInfo.bScroll_Moving = true;
				// The thumb is 61 wide and its left edge stays between 11 and 345, so its right
				// edge stays between 72 and 406. The list position is recomputed only inside that
				// range, and at either end the current item is left as it was.
				if(m_DGData.m_ClickPosition[0].nX > 345){
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 345;
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 406;
				} else if(m_DGData.m_ClickPosition[0].nX < 11){	
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 11;
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 72;
				} else {
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = m_DGData.m_ClickPosition[0].nX;
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = m_DGData.m_ClickPosition[0].nX + 61;
					if(m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 0){
						int ScrollHeight = 334;
						// The drag branch only runs when ItemShop_ItemCount is above 4, so this
						// divisor is at least 3 and never zero. For example, 6 items give 334 / 4
						// = 83. A thumb at left 100 gives (334 - 89) / 83 = 2, so the list starts
						// two items past First_List_Item, wrapped by the item count.
						int ListHeightPerItemCount = ScrollHeight / (m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount - 2);
						int nPosList = (ScrollHeight - (m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left - 11)) / ListHeightPerItemCount;
						if(nPosList < 0) nPosList = 0;
						m_DGData.m_ItemShopSelectInfo.Current_List_Item = (m_DGData.m_ItemShopSelectInfo.First_List_Item + nPosList) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
					}
				}	
			
				bResult = true;
			} else {
				//Up
				if(m_DGData.m_ClickPosition[TouchIndex].State == Def.CLICK_UP){
					// Up and Down both swap the two windows. The code keeps exactly one of
					// bDescript_Win and bList_Win true.
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 405 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 448 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 509 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 608){
						
						if(m_DGData.m_ItemShopSelectInfo.bDescript_Win == false){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						else{
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = false;
							m_DGData.m_ItemShopSelectInfo.bList_Win = true;
						}
					}
					//Down
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 405 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 448 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 609 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 708){
						
						if(m_DGData.m_ItemShopSelectInfo.bList_Win == false){
							m_DGData.m_ItemShopSelectInfo.bList_Win = true;
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = false;
						}
						else{
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
						}
					}
					
					//Close button
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 410 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 477 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 707 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 793){
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7460;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						// The owned-item refresh is skipped while no billing market is attached.
						if(m_DGBillingMarket!=null)
	            			m_DGBillingMarket.initializeOwnedItems();
						bResult = true;
					}
					//Buy button of list slot 1
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 327 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 389 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = m_DGData.m_ItemShopSelectInfo.Current_List_Item % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7461;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
						
					}
					//Buy button of list slot 2
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 227 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 289 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7462;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
					}
					//Buy button of list slot 3
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 126 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 188 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7475;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
					}
					//Buy button of list slot 4
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 26 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 88 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7476;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
					}
					//List slot 1
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 313 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 407 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = m_DGData.m_ItemShopSelectInfo.Current_List_Item % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7464;
						
						// Selecting a slot from the list view switches to the description view.
						// From the description view, the view is left unchanged.
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						
						bResult = true;
					}
					//List slot 2
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 213 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 307 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7465;
						
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}

						bResult = true;
					}
					//List slot 3
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 207 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7473;
						
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						
						bResult = true;
					}
					//List slot 4
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 13 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 107 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7474;
					
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						
						bResult = true;
					}
				}
				//Touch down on the scrollbar
				else if(m_DGData.m_ClickPosition[0].State == Def.CLICK_DOWN && m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 4 &&
						m_DGData.m_ClickPosition[0].nDown_X >= 0 && m_DGData.m_ClickPosition[0].nDown_X <= 406 &&
						m_DGData.m_ClickPosition[0].nDown_Y >= 469 && m_DGData.m_ClickPosition[0].nDown_Y <= 500){
					m_DGData.m_ItemShopSelectInfo.bScroll_Moving = true;
					if(m_DGData.m_ClickPosition[0].nX > 345){
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 345;
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 406;
						
						bResult = true;
					} else if(m_DGData.m_ClickPosition[0].nX < 11){	
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 11;
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 72;
						
						bResult = true;
					} else {
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = m_DGData.m_ClickPosition[0].nX;
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = m_DGData.m_ClickPosition[0].nX + 61;
						if(m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 0){
							int ScrollHeight = 334;
							// A touch-down uses ItemShop_ItemCount - 1 where a drag uses - 2, so
							// the same thumb position can map to a different item. With 6 items
							// this gives 334 / 5 = 66. A thumb at left 100 gives 245 / 66 = 3,
							// where a drag at the same spot gives 2.
							int ListHeightPerItemCount = ScrollHeight / (m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount - 1);
							int nPosList = (ScrollHeight - (m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left - 11)) / ListHeightPerItemCount;
							if(nPosList < 0) nPosList = 0;
							m_DGData.m_ItemShopSelectInfo.Current_List_Item = (m_DGData.m_ItemShopSelectInfo.First_List_Item + nPosList) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						}
						
						bResult = true;
					}	
				}
			}
			
			return bResult;
		}

		/**
		 * Toggles the heal and shield items in the map and uses them when the skill is spent.
		 * @param TouchIndex touch index
		 * @return true if the item button was touched, false otherwise.
		 */
		boolean Check_ItemToggle_Heal_Defend_Item_InMap(int TouchIndex){
			boolean bResult = false;
			boolean	nbuy = false;

			MYRECT	ItemRt = new MYRECT();
			
			// The button spans X 348 to 410 and Y 724 to 792. Its left edge sits 10 past 338, and
			// it is 10 wider than the 52 base.
			ItemRt.left = 338 + 10;
			ItemRt.right = ItemRt.left + 52 + 10;
			ItemRt.top = 724;
			ItemRt.bottom = ItemRt.top + 68;
			
			// One button toggles both the heal item and the shield item, each only while at least
			// one is owned.
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= ItemRt.left && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= ItemRt.right &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= ItemRt.top && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= ItemRt.bottom){
				
				if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0){
					m_DGData.m_ItemShopSelectInfo.bUseHPItem = !m_DGData.m_ItemShopSelectInfo.bUseHPItem;
					
					if(m_DGData.m_ItemShopSelectInfo.bUseHPItem == true){
						// Turning an item on spends it only when its skill gauge is empty. The
						// gauge is refilled to 100 and the owned count drops by one. If the gauge
						// still has charge, only the flag flips.
						if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now <= 0){
							nbuy = true;
							
							m_DGData.m_GamePlayInfo.TopSkill_Heal.Now = 100;
							m_DGData.m_ItemShopSelectInfo.nBuyItem_HP--;
							// When the last item is spent, the flag is cleared so it cannot stay
							// on with nothing left to use.
							if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP == 0)
								m_DGData.m_ItemShopSelectInfo.bUseHPItem = false;
							
							m_DGData.m_EventPopUpGiveItemSelectInfo.hp--;
							if(m_DGData.m_EventPopUpGiveItemSelectInfo.hp > 0) {
								SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
								SharedPreferences.Editor prefEdit = pref1.edit();
								prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
								prefEdit.commit();
							}
						}
					}
				}
				if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0){
					m_DGData.m_ItemShopSelectInfo.bUseShieldItem = !m_DGData.m_ItemShopSelectInfo.bUseShieldItem;
					
					if(m_DGData.m_ItemShopSelectInfo.bUseShieldItem == true){
						if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now <= 0){
							nbuy = true;
							
							m_DGData.m_GamePlayInfo.TopSkill_Defend.Now = 100;
							m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield--;
							if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield == 0)
								m_DGData.m_ItemShopSelectInfo.bUseShieldItem = false;

							m_DGData.m_EventPopUpGiveItemSelectInfo.sp--;
							if(m_DGData.m_EventPopUpGiveItemSelectInfo.sp > 0) {
								SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
								SharedPreferences.Editor prefEdit = pref1.edit();
								prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);
								prefEdit.commit();
							}
						}	
					}
				}
				// nbuy makes the owned-item refresh run once, even when both a heal and a shield
				// are spent on the same touch.
				if(nbuy)
					if(mThread.m_DGBillingMarket!=null)
						m_DGBillingMarket.initializeOwnedItems();
				
				bResult = true;
			}else{
				ItemRt.left = 338;
				ItemRt.right = ItemRt.left + 52;
				ItemRt.top = 81 + 12;
				ItemRt.bottom = ItemRt.top + 68;
				
				bResult = false;
			}

			return bResult;
		}

		/**
		 * Checks the touch on the constellation selection screen.
		 * @param TouchIndex touch index
		 * @return true if one of the buttons was touched, false otherwise.
		 */
		boolean Check_Select_Constellation(int TouchIndex){
			boolean bResult = false;
			
			// The bottom-left button is the only one here that plays the button sound.
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 116 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 648 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800){
				// Only the first choice is taken while Select_Constellation is 0. Later touches on
				// any button are still reported as handled but change nothing.
				if(m_DGData.m_ConstellationSelectInfo.Select_Constellation == 0){
					m_DGData.m_ConstellationSelectInfo.Select_Constellation = 1000;
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				}
				
				bResult = true;
			}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 272 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 405 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 88 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 245){
				if(m_DGData.m_ConstellationSelectInfo.Select_Constellation == 0){
					m_DGData.m_ConstellationSelectInfo.Select_Constellation = 1;
				}
				
				bResult = true;
			}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 273 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 458 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 293 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 478){
				// This button needs StageAniTime[4] to be zero or more in addition to no prior
				// choice.
				if(m_DGData.m_ConstellationSelectInfo.Select_Constellation == 0 && m_DGData.m_ConstellationSelectInfo.StageAniTime[4] >= 0){
					m_DGData.m_ConstellationSelectInfo.Select_Constellation = 2;
				}
				
				bResult = true;
			}
			
			return bResult;
		} //게임 기본 정보 저장 포인터..
		boolean Check_Army_Bomb_Info_And_Action() {
			// All 50 slots are scanned, but the first bomb whose check returns true stops the scan
			// and sets state 9000.
			for(int i=0;i<50;i++) {
				if(m_DGData.m_MapBombArmyInof[i].State==Def.BOMB_MOVE_LEFT || m_DGData.m_MapBombArmyInof[i].State==Def.BOMB_MOVE_RIGHT) {
					if(m_DGData.m_MapBombArmyInof[i].Tier==1) {
						if(Check_Army_1_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
					else if(m_DGData.m_MapBombArmyInof[i].Tier==2) {
						if(Check_Army_2_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
					else if(m_DGData.m_MapBombArmyInof[i].Tier==3) {
						if(Check_Army_3_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
					else if(m_DGData.m_MapBombArmyInof[i].Tier==4) {
						if(Check_Army_4_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return true;
						}
					}
				}
			}
			return false;
		}
		boolean Check_Army_1_Bomb_Info_And_Action(int BombIndex) {
			double MoveSpeed = 2.0;
			int i = BombIndex;
			// The card's Add_X is bounded by the same 0..10 fold, so the hit box slides with the
			// drawn image.
			int Taget_Y = (m_DGData.m_MapBombArmyInof[i].Floor * 70 + 113 + 24);
			int Taget_X = m_DGData.m_MapBombArmyInof[i].Target_Block * 70 + 24;
			// The cast truncates each step, so abs(Fx*2.0) below 1 never moves the bomb.
			m_DGData.m_MapBombArmyInof[i].nY += (int)(m_DGData.m_MapBombArmyInof[i].Fx * MoveSpeed);
			// State 2 stops once nY falls below the target and state 3 once it rises above it.
			// Either way the bomb goes to state 4 with its animation restarted.
			if(m_DGData.m_MapBombArmyInof[i].State == Def.BOMB_MOVE_LEFT) {
				if(Taget_X > m_DGData.m_MapBombArmyInof[i].nY) {
					m_DGData.m_MapBombArmyInof[i].State = Def.BOMB_EXPLOSION;
					m_DGData.m_MapBombArmyInof[i].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[i].State == Def.BOMB_MOVE_RIGHT) {
				if(Taget_X < m_DGData.m_MapBombArmyInof[i].nY) {
					m_DGData.m_MapBombArmyInof[i].State = Def.BOMB_EXPLOSION;
					m_DGData.m_MapBombArmyInof[i].AniTime = 0;
				}
			}
			return false;
		}
		boolean Check_Army_2_Bomb_Info_And_Action(int BombIndex) {
			double MoveSpeed = 1.0;
			int i = BombIndex;
			// For example, Floor 2 gives 2*70+113+15 = 268.
			int Taget_X = (m_DGData.m_MapBombArmyInof[i].Floor * 70 + 113 + 15);
			int Taget_Y = m_DGData.m_MapBombArmyInof[i].Target_Block * 70 + 35;
			m_DGData.m_MapBombArmyInof[i].nY += (int)(m_DGData.m_MapBombArmyInof[i].Fx * MoveSpeed);
			// Fy drops by 0.98 each tick and is then added to nX, so nX follows a curve that turns
			// downward.
			m_DGData.m_MapBombArmyInof[i].Fy -= (Def.ACCELERATE_G * MoveSpeed);
			m_DGData.m_MapBombArmyInof[i].nX += m_DGData.m_MapBombArmyInof[i].Fy;
			if(m_DGData.m_MapBombArmyInof[i].State == Def.BOMB_MOVE_LEFT) {
				if(Taget_Y > m_DGData.m_MapBombArmyInof[i].nY || Taget_X > m_DGData.m_MapBombArmyInof[i].nX) {
					// Damage is applied before the state changes, and only on the tick the target
					// is first passed.
					m_DGData.Check_Attack_MapBomb(i);
					m_DGData.m_MapBombArmyInof[i].State = Def.BOMB_EXPLOSION_EFFECT;
					m_DGData.m_MapBombArmyInof[i].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[i].State == Def.BOMB_MOVE_RIGHT) {
				if(Taget_Y < m_DGData.m_MapBombArmyInof[i].nY || Taget_X > m_DGData.m_MapBombArmyInof[i].nX) {
					m_DGData.Check_Attack_MapBomb(i);
					m_DGData.m_MapBombArmyInof[i].State = Def.BOMB_EXPLOSION_EFFECT;
					m_DGData.m_MapBombArmyInof[i].AniTime = 0;
				}
			}
			return false;
		}
		boolean Check_Heal_Defend_Item_InMap(int TouchIndex) {
			MYRECT ItemRt = new MYRECT();
			for(int i=0;i<15;i++) {
				if(m_DGData.m_HealDefend_Item_Info[i].Type > 0) { 
					// Folds AniTime into a back-and-forth offset of 0..10. For example, 1500 gives
					// 15, then 20-15 = 5. A negative remainder becomes 0.
					int Add_X = ((m_DGData.m_HealDefend_Item_Info[i].AniTime/100) % 20);
					if(Add_X <= 0)	Add_X = 0;
					else if(Add_X >= 10) {
						Add_X = 20 - Add_X;
						if(Add_X <= 0) Add_X = 0;
					}
					ItemRt.left = m_DGData.m_HealDefend_Item_Info[i].nX - 30 + Add_X;
					ItemRt.right = ItemRt.left + 60;
					// Only the vertical position is shifted by the map scroll. The hit box is
					// 60x60 around nX, nY.
					ItemRt.top = m_DGData.m_HealDefend_Item_Info[i].nY - 30 - m_DGData.m_nShowMapTop;
					ItemRt.bottom = ItemRt.top + 60;
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= ItemRt.left && 
					   m_DGData.m_ClickPosition[TouchIndex].nUp_X <= ItemRt.right &&
					   m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= ItemRt.top &&
					   m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= ItemRt.bottom) {
						// Only a state-2 item can be taken. A hit on an item in any other state
						// does not return and the scan continues.
						if(m_DGData.m_HealDefend_Item_Info[i].State == Def.HEAL_DEFEND_ITEM_READY) {
							m_DGData.m_HealDefend_Item_Info[i].AniTime = 0;
							// State 3 is set before the effect, so one item pays out once. An
							// unknown Type is still consumed.
							m_DGData.m_HealDefend_Item_Info[i].State = Def.HEAL_DEFEND_ITEM_CLICK;
							//클릭으로 아이템을 먹었다.. 먹는 아이템에 따라서 처리가 달라진다..
							if(m_DGData.m_HealDefend_Item_Info[i].Type == 1) {
								// Type 1 adds 20% of Total. Now is capped at Total, so Total 100
								// with Now 90 becomes 100.
								m_DGData.m_GamePlayInfo.TopSkill_Heal.Now += (m_DGData.m_GamePlayInfo.TopSkill_Heal.Total*0.2);
								if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now >=  m_DGData.m_GamePlayInfo.TopSkill_Heal.Total) {
									m_DGData.m_GamePlayInfo.TopSkill_Heal.Now = m_DGData.m_GamePlayInfo.TopSkill_Heal.Total;
								}
								return true;
							}
							else if(m_DGData.m_HealDefend_Item_Info[i].Type == 2) {
								// Type 2 adds 50% of Total, with the same cap.
								m_DGData.m_GamePlayInfo.TopSkill_Heal.Now += (m_DGData.m_GamePlayInfo.TopSkill_Heal.Total*0.5);
								if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now >=  m_DGData.m_GamePlayInfo.TopSkill_Heal.Total) {
									m_DGData.m_GamePlayInfo.TopSkill_Heal.Now = m_DGData.m_GamePlayInfo.TopSkill_Heal.Total;
								}
								return true;
							}
							else if(m_DGData.m_HealDefend_Item_Info[i].Type == 3) {
								m_DGData.m_GamePlayInfo.TopSkill_Defend.Now += (m_DGData.m_GamePlayInfo.TopSkill_Defend.Total*0.2);
								if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now >=  m_DGData.m_GamePlayInfo.TopSkill_Defend.Total) {
									m_DGData.m_GamePlayInfo.TopSkill_Defend.Now = m_DGData.m_GamePlayInfo.TopSkill_Defend.Total;
								}
								return true;
							}
							else if(m_DGData.m_HealDefend_Item_Info[i].Type == 4) {
								m_DGData.m_GamePlayInfo.TopSkill_Defend.Now += (m_DGData.m_GamePlayInfo.TopSkill_Defend.Total*0.5);
								if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now >=  m_DGData.m_GamePlayInfo.TopSkill_Defend.Total) {
									m_DGData.m_GamePlayInfo.TopSkill_Defend.Now = m_DGData.m_GamePlayInfo.TopSkill_Defend.Total;
								}
								return true;
							}
							return true;
						}
					}
				}
			}
			return false;
		}
		
		boolean Check_ArmyCard_Item_InMap(int TouchIndex) {
			//아래 처리로 카드가 사라진다..한장밖에 없지만, 그래도 크기라 어차피.. 한번에 한장뿐이다.
			if(m_DGData.m_ArmyCardInfo.Tier > 0) {
				if(m_DGData.m_ArmyCardInfo.State == Def.ARMY_CARD_ITEM_READY) {
					MYRECT ItemRt = new MYRECT();
					int Add_X = ((m_DGData.m_ArmyCardInfo.AniTime/100) % 20);
					if(Add_X <= 0)	Add_X = 0;
					else if(Add_X >= 10) {
						Add_X = 20 - Add_X;
						if(Add_X <= 0) Add_X = 0;
					}
					ItemRt.left = m_DGData.m_ArmyCardInfo.nX - 53 + Add_X;
					ItemRt.right = ItemRt.left + 107;
					ItemRt.top = m_DGData.m_ArmyCardInfo.nY - 40 - m_DGData.m_nShowMapTop;
					ItemRt.bottom = ItemRt.top + 80;
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= ItemRt.left && 
					   m_DGData.m_ClickPosition[TouchIndex].nUp_X <= ItemRt.right &&
					   m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= ItemRt.top &&
					   m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= ItemRt.bottom) {
						//살아진다.
						m_DGData.m_ArmyCardInfo.AniTime = 0;
						m_DGData.m_ArmyCardInfo.State = Def.ARMY_CARD_ITEM_CLICK;
						return true;
					}
				}
			}
			return false;
		}
		boolean Check_GodSkill_Select(int TouchIndex) {
			//스킬 버튼 위치로 가자..
			int Button_X = (325 + 82);
			// The five buttons are 64 wide and 65 tall, starting at x 407 and y 414, 75 apart.
			int Button_Y[] = {(245+169),(245+244),(245+319),(245+394),(245+469)};
			for(int i=0;i<5;i++) {
				// 누를수 있는데..누른 상태이면..
				if(m_DGData.m_GodSkillButtonInfo.IsAvailable[i] == 1){
					// A button fires only when it is available and its gauge is full. The gauge is
					// reset to 0 before the skill is made.
					if(m_DGData.m_GodSkillButtonInfo.Skill_Gauge_Now[i] >= m_DGData.m_GodSkillButtonInfo.Skill_Gauge_Max[i]) {
						if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= Button_X && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (Button_X + 64) &&  
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (Button_Y[i]) && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (Button_Y[i]+65)) {
							//눌렸다.. i번째 눌렸다..
							m_DGData.m_GodSkillButtonInfo.Skill_Gauge_Now[i] = 0;
							if(i == 0) m_DGData.Make_GodSkill_Snow();
							else if(i == 1) m_DGData.Make_GodSkill_Flame_Shower();
							else if(i == 2) m_DGData.Make_GodSkill_Thunder();
							else if(i == 3) m_DGData.Make_GodSkill_Tornado();
							else if(i == 4) m_DGData.Make_GodSkill_Sun();
							return true;
						}
					}
				}
			}
			return false;
		}
	
	    /**
	     * Advances every ice blade by one frame while the skill is active (IceBladeNum >= 0) and
	     * always returns false. Types 1 to 3 drift left, types 4 and 5 are thrown blades that
	     * speed up, and Type 0 marks a finished slot.
	     */
	    boolean Check_GodSpell_Skill_Blizzard_Action()
	    {
	    	//雪地返回的移动速度
	    	double MoveSpeed = 2.0;
	    	
	    	// Counts only slots at Type 0 this frame. Types 6 and 7 are not counted, so the skill
	    	// stays active until those slots return to 0.
	    	int Count = 0;
	    	//判断有效雪地数
	    	if(m_DGData.m_GodBlizzardSkillInfo.IceBladeNum >= 0)
	    	{
	    		//循环所有冰柱
	    		for (int i = 0; i < 6; i++)
				{
					if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 0)
						Count ++;
					else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 1 &&
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 3)
					{
						// Fx sets the vertical drift of a drifting blade. A touch elsewhere sets
						// it to -3 or 3 to steer it towards the chosen blade's row.
						m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY += m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx;
						
						if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 1)
							 m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX -= 2;
						else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 2)
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX --;
						else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 3)
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX --;
				
						//删除无效的雪地				
						if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23 <= 113)
						{
							// A drifting blade is removed once nX <= 136 (nX - 23 <= 113). It
							// counts as consumed and adds one to IceBladeNum, just like a blade
							// that touches a monster.
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
				  			Count ++;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
				  			continue;
						}
						
						//判断碰撞
						MYRECT Snow_DamageBox = new MYRECT();
						// The snow box is 47 x 42, from nX - 23 and nY - 21. For example, nX = 200
						// and nY = 100 give left 177, right 224, top 79 and bottom 121.
						Snow_DamageBox.left = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23;
						Snow_DamageBox.right = Snow_DamageBox.left + 47;
						Snow_DamageBox.top = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 21;
						Snow_DamageBox.bottom = Snow_DamageBox.top + 42;
						
						for (int j = 0; j < 50; j++)
						{
							// A monster slot takes part only if it has a type, positive HP and nY
							// > 0.
							if(m_DGData.m_MapMonsterInfo[j].Type > 0 && m_DGData.m_MapMonsterInfo[j].NowHp > 0 &&
							   m_DGData.m_MapMonsterInfo[j].nY > 0)
							{
								int IsCollision = 0;
								
								// Type 1001 is tested against several boxes through
								// Check_Multi_Monster_DamageBox, not a single damage box.
								if(m_DGData.m_MapMonsterInfo[j].Type != 1001)
								{
									MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
									if(m_DGData.Check_Collision(Monster_DamageBox, Snow_DamageBox))
										IsCollision = 1;
								}
								else if(m_DGData.m_MapMonsterInfo[j].Type == 1001)
								{
									if(m_DGData.Check_Multi_Monster_DamageBox(j, Snow_DamageBox))
										IsCollision = 1;
								}
								
								if(IsCollision == 1)
								{
									m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
						  			Count ++;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
						  			
						  			// A drifting blade is used up by the first monster it touches,
						  			// so it never hits two monsters in one frame.
						  			break;
								}
							}
						}
					}
					else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 4 &&
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 5)
					{
						// Fy grows by 1.96 every frame (2.0 * 0.98) and is taken from nX, so a
						// thrown blade speeds up as it moves left.
						m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy += (MoveSpeed * Def.ACCELERATE_G);
            			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX -= m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy;
            			
            			//到达边界后切换为下一阶段
            			if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30 <= 113)
            			{
        				    // Type 4 becomes 6 and type 5 becomes 7. Both fall outside every
        				    // branch here, so the blade is not moved or tested again.
        				    m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type += 2;
            				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
            			}
            			else
            			{
            				//判断碰撞
            				MYRECT Monster_DamageBox = null;
            				MYRECT Blade_DamageBox = new MYRECT();
            				// The blade box is 80 wide. It is 30 high for type 4 and 20 high for
            				// type 5.
            				Blade_DamageBox.left = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
            				Blade_DamageBox.right = Blade_DamageBox.left + 80;
            				
            				if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 4)
            				{
            					 Blade_DamageBox.top = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 15;
            					 Blade_DamageBox.bottom = Blade_DamageBox.top + 30;
            				}
            				else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 5)
            				{
            					Blade_DamageBox.top = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 10;
            					Blade_DamageBox.bottom = Blade_DamageBox.top + 20;
            				}		
            				
            				// Keeps the box's top edge below 0. If this pushes top past bottom,
            				// the next check turns the box into a flat line instead of an inverted
            				// box.
            				if(Blade_DamageBox.top <= 0)
            					Blade_DamageBox.top = 5;
            				
            				if(Blade_DamageBox.bottom <= Blade_DamageBox.top)
            					Blade_DamageBox.bottom = Blade_DamageBox.top;
   					
            				for (int j = 0; j < 50; j++)
							{
								if(m_DGData.m_MapMonsterInfo[j].Type > 0 && m_DGData.m_MapMonsterInfo[j].NowHp > 0 &&
								   m_DGData.m_MapMonsterInfo[j].nY > 0)
								{
									int IsCollision = 0;
									if(m_DGData.m_MapMonsterInfo[j].Type != 1001)
									{
										// Monster_DamageBox is set only for types other than 1001.
										// The ice-block calls further down run only for other
										// types, so they never see a null box.
										Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
										if(m_DGData.Check_Collision(Monster_DamageBox, Blade_DamageBox))
											IsCollision = 1;
									}
									else if(m_DGData.m_MapMonsterInfo[j].Type == 1001)
									{
										if(m_DGData.Check_Multi_Monster_DamageBox(j, Blade_DamageBox))
											IsCollision = 1;
									}
									
									if(IsCollision == 1)
									{
										m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 1;
								
										m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type += 2;
                        				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
                        				
                        				//Monster Beaten Effect
                        				m_DGData.Set_Monster_Beaten_Effect(j, -1);
                        				
                        				// Types 701 to 703 take no HP loss. The first hit moves
                        				// them to state 10 if they are in state 1, 2 or 7, and
                        				// IsChange stops this happening again. When already in
                        				// state 10 they fall through and only record a zero damage
                        				// number.
                        				if((m_DGData.m_MapMonsterInfo[j].Type == 701 ||
                        					m_DGData.m_MapMonsterInfo[j].Type == 702 ||
                        					m_DGData.m_MapMonsterInfo[j].Type == 703) &&
                        				   !(m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_CHANGE))
                        				{
                        					if(m_DGData.m_MapMonsterInfo[j].IsChange == 0)
                        					{
                        						if(m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_STANDBY ||
                        						   m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_MOVING ||
                        						   m_DGData.m_MapMonsterInfo[j].getState() == Def.MON_FORCE_MOVING)
                        						{
                        							m_DGData.m_MapMonsterInfo[j].setState(Def.MON_CHANGE);
                        							m_DGData.m_MapMonsterInfo[j].AniTime = 0;
                        						}
  							
                        						m_DGData.m_MapMonsterInfo[j].IsChange = 1;
                        						
                        						//记录伤害值
                        						m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					}

                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 701 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 702 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 703)
                        				{
                        					//记录伤害值
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				// These types only show a zero damage number. They lose no
                        				// HP and get no ice block.
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 10401 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 10402 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 10403)
                        				{
                        					//记录伤害值
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 1001)
                        				{
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 1101)
                        				{
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 1103)
                        				{
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				// Type 601 loses no HP here but shows MaxHp as damage. It
                        				// is always turned into an ice block and earns 50 points
                        				// in infinity mode.
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 601)
                        				{
                        					//记录伤害值
                        					m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                        					
                        					m_DGData.Add_GodBlizzardSkill_IceBlock(j, Monster_DamageBox, i);
                        					if(m_DGData.m_nIsInfinityMode == 1)
                        						m_DGData.m_InfinityPlayInfo.PlayScore += 50L;
                        					
                        					break;
                        				}
                 	 
                        				//扣除怪物血量
                        				m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_MapMonsterInfo[j].MaxHp * 0.3));
                        				
                        				//记录伤害值
                        				m_DGData.Add_MonDamageNum_Info(j, 2, (int)(m_DGData.m_MapMonsterInfo[j].MaxHp * 0.3));
                        				
                        				//生成一个冰雕怪物  
                        				if(m_DGData.m_MapMonsterInfo[j].NowHp > 0)
                        				{
                        					// The ice block and the 50 points are given only if
                        					// the monster survived the 30% hit.
                        					m_DGData.Add_GodBlizzardSkill_IceBlock(j, Monster_DamageBox, i);
                        					if(m_DGData.m_nIsInfinityMode == 1)
                        						m_DGData.m_InfinityPlayInfo.PlayScore += 50L;
                        				}
  							
                        				// A thrown blade changes type on its first hit and stops
                        				// checking more monsters in that frame.
                        				break;
                        			 }
								}
							}	
            			 }
            		}
            	}
	    	
		    	//测试所有冰瓶是否已经消耗完毕        
		    	if(Count >= 6)
		    		m_DGData.m_GodBlizzardSkillInfo.IceBladeNum = -1;
		    	return false;
	    	}
	    	// Nothing is done while IceBladeNum is negative, which means the skill is not active.
	    	return false;
	    }
		
	    //判断触摸点是否击中地图上的冰柱
	    boolean Check_GodSkill_Blizzard_Snow_InMap(int TouchIndex)
	    {
	    	// Returns true only if the touch hit a drifting blade (types 1 to 3) while 0 <=
	    	// IceBladeNum < 6. Only the first matching blade is thrown.
	    	boolean  result = true;
	    	
	    	int IceBladeIndex = -1;
	    	
	    	//首先判断是否是有效的index
	    	if(m_DGData.m_GodBlizzardSkillInfo.IceBladeNum >= 0 && m_DGData.m_GodBlizzardSkillInfo.IceBladeNum < 6)
	    	{
	    		//查找对应的index值 	    		
	    		for (int i = 0; i < 6; i++)
	    		{
	    			if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 1 &&
	    			   m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 3)
	    			{
	    				//判断是否在有效区域内	
	    				if((m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23)) &&
	    				   (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX + 47 + 20)) &&
	    				   (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop - 21)) &&
	    				   (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop + 42 + 20)))
	    				{
	    					// The blade randomly becomes type 4 or 5. BladeOrder takes the
	    					// increased IceBladeNum, so throws are numbered in the order they
	    					// happen.
	    					m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = (m_DGData.MyRand() % 2) + 4;
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = m_DGData.m_GodBlizzardSkillInfo.IceBladeNum;
	    	 				
	    	 				IceBladeIndex = i;
	    	 				
	    	 				break;
	    				}
	    				else if((m_DGData.m_ClickPosition[TouchIndex].nX >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23)) &&
	    						(m_DGData.m_ClickPosition[TouchIndex].nX <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX + 47 + 20)) &&
	    						(m_DGData.m_ClickPosition[TouchIndex].nY >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop - 21)) &&
	    						(m_DGData.m_ClickPosition[TouchIndex].nY <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop + 42 + 20)))
	    	 			{
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = (m_DGData.MyRand() % 2) + 4;
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
							m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = m_DGData.m_GodBlizzardSkillInfo.IceBladeNum;
							
							IceBladeIndex = i;
							break;
	    	 			}
	    			}
	    		}
	    		
	    		if(IceBladeIndex < 0)
	    			return false;
	    		else
	    		{
	    			//修改左右冰柱的朝向
	    			for (int i = 0; i < 6; i++)
	    			{
	    				if(i != IceBladeIndex)
	    				{
	    					if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 1 &&
	    					   m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 3)
	    					{
	    						// Blades below the thrown one get Fx = -3 and blades above it get
	    						// 3, so they drift towards its row. A blade in the same row keeps
	    						// its Fx.
	    						if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY > m_DGData.m_GodBlizzardSkillInfo.IceBlade[IceBladeIndex].nY)
	    			  				 m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = -3;
	    			  			else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY < m_DGData.m_GodBlizzardSkillInfo.IceBlade[IceBladeIndex].nY)
	    			  				 m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 3;
	    					}
	    				}
	    			}
	    			
	    			return result;
	    		}
	    	}
	    	else
	    		return false;
	    }
        /**
         * Places the blizzard ice flower at the touch given by TouchIndex and applies its effect
         * to overlapping monsters; returns true only when the flower was placed.
         */
        boolean Check_GodSkill_Blizzard_IceFlower(int TouchIndex)
        {
            int di, si;
            int Collision, ActionIceFlower, IceFlower_MonNum;

            MYRECT MonBox = new MYRECT();
            MYRECT FlowerRt = new MYRECT();

            Collision = 0;
            ActionIceFlower = 0;
            IceFlower_MonNum = 0;

            // Only taps strictly between x 113 and 400 can place a flower; others return false
            // with no effect.
            if((m_DGData.m_ClickPosition[TouchIndex].nUp_X < 400) && (m_DGData.m_ClickPosition[TouchIndex].nUp_X > 113))
            {
                // Blades still in flight block the flower; nothing is checked or changed in that
                // case.
                if(m_DGData.m_GodBlizzardSkillInfo.IceBladeNum != 0) return false;

                FlowerRt.left = m_DGData.m_ClickPosition[TouchIndex].nUp_X - 35;
                FlowerRt.right = FlowerRt.left + 70;
                // 70x70 box centred on the tap, shifted by the map scroll; e.g. tap (200,300) with
                // m_nShowMapTop 40 gives left 165, top 305.
                FlowerRt.top = m_DGData.m_ClickPosition[TouchIndex].nUp_Y - 35 + m_DGData.m_nShowMapTop;
                FlowerRt.bottom = FlowerRt.top + 70;
                
                // Keeps the top edge positive; the next line stops bottom from ending above top.
                if( FlowerRt.top <= 0 ) FlowerRt.top = 5;
                if( FlowerRt.bottom <= FlowerRt.top ) FlowerRt.bottom = FlowerRt.top;

                for( si=0; si<50; si++ )
                {
                    Collision = 0;

                    // Only types 100 through 10403 can be hit by the flower.
                    if( (m_DGData.m_MapMonsterInfo[si].Type < 100)||(m_DGData.m_MapMonsterInfo[si].Type > 10403) ) continue;
                    if( m_DGData.m_MapMonsterInfo[si].nY <= 0 ) continue;
                    if( m_DGData.m_MapMonsterInfo[si].NowHp <= 0 ) continue;

                    // Type 1001 has several damage boxes, so it is tested with its own helper
                    // instead of one box.
                    if( m_DGData.m_MapMonsterInfo[si].Type != 1001 )
                    {
                        MonBox = m_DGData.Get_Monster_DamageBox(si);
                        if( m_DGData.Check_Collision(MonBox, FlowerRt) ) Collision = 1;
                    }
                    else if( m_DGData.m_MapMonsterInfo[si].Type == 1001 )
                    {
                        if( m_DGData.Check_Multi_Monster_DamageBox(si, FlowerRt) ) Collision = 1;
                    }

                    if( Collision == 1 )
                    {
                        ActionIceFlower = 1;

                        // Types 701-703 lose no HP; the first hit switches them to state 10 from
                        // states 1, 2 or 7, and IsChange keeps that from happening twice.
                        if( ((m_DGData.m_MapMonsterInfo[si].Type == 701) || (m_DGData.m_MapMonsterInfo[si].Type == 702) || (m_DGData.m_MapMonsterInfo[si].Type == 703)) &&
                            (m_DGData.m_MapMonsterInfo[si].nY > 0) && (m_DGData.m_MapMonsterInfo[si].NowHp > 0) )
                        {
                            if( m_DGData.m_MapMonsterInfo[si].IsChange == 0 )
                            {
                                if( (m_DGData.m_MapMonsterInfo[si].getState() == Def.MON_STANDBY) || (m_DGData.m_MapMonsterInfo[si].getState() == Def.MON_MOVING) || (m_DGData.m_MapMonsterInfo[si].getState() == Def.MON_FORCE_MOVING) )
                                {
                                    m_DGData.m_MapMonsterInfo[si].setState(Def.MON_CHANGE);
                                    m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                                }
                                m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                                m_DGData.m_MapMonsterInfo[si].IsChange = 1;
                            }
                        }
                        else if( ((m_DGData.m_MapMonsterInfo[si].Type == 701) || (m_DGData.m_MapMonsterInfo[si].Type == 702) || (m_DGData.m_MapMonsterInfo[si].Type == 703)) &&
                            (m_DGData.m_MapMonsterInfo[si].getState() == Def.MON_CHANGE) )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( (m_DGData.m_MapMonsterInfo[si].Type == 10401) || (m_DGData.m_MapMonsterInfo[si].Type == 10402) || (m_DGData.m_MapMonsterInfo[si].Type == 10403) )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 1001 )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 1101 )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 1103 )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 601 )
                        {
                            // Type 601 shows MaxHp as its damage number and always goes to state
                            // 8, whatever IceFlower_MonNum already is.
                            m_DGData.Add_MonDamageNum_Info(si, 2, m_DGData.m_MapMonsterInfo[si].MaxHp);
                            m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                            m_DGData.m_MapMonsterInfo[si].setState(Def.MON_ICE_FLOWER);
                            IceFlower_MonNum += 1;
                            if( m_DGData.m_nIsInfinityMode  == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                        }
                        else
                        {
                            // 30% of MaxHp, truncated toward zero; e.g. MaxHp 55 gives 16. The
                            // same expression feeds the damage number on the next line.
                            m_DGData.Decrease_Monster_Hp(si, (int)(m_DGData.m_MapMonsterInfo[si].MaxHp * 0.3) );
                            m_DGData.Add_MonDamageNum_Info(si, 2, (int)(m_DGData.m_MapMonsterInfo[si].MaxHp * 0.3));

                            if( m_DGData.m_MapMonsterInfo[si].NowHp <= 0 )
                            {
                                m_DGData.m_MapMonsterInfo[si].setState(Def.MON_DEATH);
                                m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                                m_DGData.m_MapMonsterInfo[si].Attack_IsDamage = 0;
                                m_DGData.Monster_Death_InMap_ReOrdering_Array(si);
                                if( m_DGData.m_nIsInfinityMode  == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                            }
                            else if( m_DGData.m_MapMonsterInfo[si].NowHp > 0 )
                            {
                                // At most two monsters per flower go to state 8 here, and type 601
                                // hits count toward the same two; monsters past the cap only get
                                // the beaten-state check.
                                if( IceFlower_MonNum < 2 )
                                {
                                    m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                                    m_DGData.m_MapMonsterInfo[si].setState(Def.MON_ICE_FLOWER);
                                    IceFlower_MonNum += 1;
                                    if( m_DGData.m_nIsInfinityMode  == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                                }
                                else
                                {
                                    m_DGData.Check_Monster_State_Beaten_Chagne(si);
                                }
                            }
                        }
                    }
                }

                // Set on any overlap, even with zero-damage types, so the flower is placed
                // whenever anything was touched.
                if( ActionIceFlower == 1 )
                {
                    // Runs before the flower fields below are written, so those values come after
                    // whatever this call sets.
                    m_DGData.Init_GodSkill_BlizzardSkill_Info();

                    // A flower that froze at least one monster lasts 2000; otherwise only 100.
                    if( IceFlower_MonNum > 0 ) m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = 2000;
                    else m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = 100;

                    // Snap the flower to the 70-pixel column grid starting at x = 113
                    di = (m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113) / 70;
                    // Worked example: a tap at x 260 gives di = 147 / 70 = 2, so the flower sits
                    // at x 253.
                    m_DGData.m_GodBlizzardSkillInfo.IceFlower.nX = 113 + (70*di);
                    m_DGData.m_GodBlizzardSkillInfo.IceFlower.nY = m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop;

                    return true;
                }
            }

            // Reached when the tap is out of range or no monster overlapped the flower.
            return false;
        }


        /**
         * Moves the flame shower's ashes and flames one step, applies flame hits to monsters and
         * ice, and counts FlameTime down.
         */
        boolean Check_GodSpell_Skill_FlameShower_Action()
        {
            int di, si;
            int Collision;
            int MonsterNum, MonsterType;
            double MoveSpeed = 3;

            MYRECT MonBox = new MYRECT();
            MYRECT FlameRt = new MYRECT();


            if( m_DGData.m_GodFlameShowerInfo.AshesNum > 0 )
            {
                // Once any ashes exist, MoveSpeed stays 1 for the flames below as well, so flames
                // fall a third as fast in that call.
                MoveSpeed = 1;
                for( si=0; si<30; si++ )
                {
                    if( (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type < 6) || (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type > 8) ) continue;
                    if( m_DGData.m_GodFlameShowerInfo.Ashes[si].AniTime < 0 ) continue;

                    // Fy works as a velocity that grows every call and nX drops by it, so ashes
                    // speed up; e.g. type 6 from Fy 0 with MoveSpeed 1 moves 1.28 then 2.56.
                    m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy += (Def.ACCELERATE_G*MoveSpeed);
           
                    if( (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type == 6) || (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type == 8) ) m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy += 0.3;
                    else m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy += 0.2;

                    m_DGData.m_GodFlameShowerInfo.Ashes[si].nX -= m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy;

                    // Pins the ash so its left edge (nX - 6) rests on x 113.
                    if( (m_DGData.m_GodFlameShowerInfo.Ashes[si].nX - 6) <= 113 ) m_DGData.m_GodFlameShowerInfo.Ashes[si].nX = 119;
                }
            }


            if( m_DGData.m_GodFlameShowerInfo.FlameNum > 0 )
            {
                // Only type 1 flames with non-negative AniTime move and collide.
                for( si=0; si<8; si++ )
                {
                    if( (m_DGData.m_GodFlameShowerInfo.Flame[si].Type != 1) ) continue;
                    if( m_DGData.m_GodFlameShowerInfo.Flame[si].AniTime < 0 ) continue;

                    m_DGData.m_GodFlameShowerInfo.Flame[si].Fy += (Def.ACCELERATE_G*MoveSpeed);
                    m_DGData.m_GodFlameShowerInfo.Flame[si].nX -= m_DGData.m_GodFlameShowerInfo.Flame[si].Fy;

                    
                    // 60x60 box centred on the flame; unlike the flower box, no map scroll offset
                    // is added.
                    FlameRt.left = m_DGData.m_GodFlameShowerInfo.Flame[si].nX - 30;
                    FlameRt.right = FlameRt.left + 60;
                    FlameRt.top = m_DGData.m_GodFlameShowerInfo.Flame[si].nY - 30;
                    FlameRt.bottom = FlameRt.top + 60;

                    if( FlameRt.top <= 0 ) FlameRt.top = 3;
                    if( FlameRt.bottom <= FlameRt.top ) FlameRt.bottom = FlameRt.top;


                    // 몬스터와 충돌확인.,        
                    if( m_DGData.m_GodFlameShowerInfo.Flame[si].IsMonAttack == 0 )
                    {
                        for( di=0; di<50; di++ )
                        {
                            // Any positive type counts here, a wider range than the flower's
                            // 100..10403.
                            if( m_DGData.m_MapMonsterInfo[di].Type <= 0 ) continue;
                            if( m_DGData.m_MapMonsterInfo[di].nY <= 0 ) continue;
                            if( m_DGData.m_MapMonsterInfo[di].NowHp <= 0 ) continue;

                            Collision = 0;

                            if( m_DGData.m_MapMonsterInfo[di].Type != 1001 )
                            {
                                MonBox = m_DGData.Get_Monster_DamageBox(di);
                                if( m_DGData.Check_Collision(MonBox, FlameRt) ) Collision = 1;
                            }
                            else if( m_DGData.m_MapMonsterInfo[di].Type == 1001 )
                            {
                                if( m_DGData.Check_Multi_Monster_DamageBox(di, FlameRt) ) Collision = 1;
                            }

                            
                            if( Collision == 1 )
                            {
                                // Set on the first hit, but the scan still runs over all remaining
                                // slots, so one flame damages every monster it overlaps in this
                                // call and no monster in later calls.
                                m_DGData.m_GodFlameShowerInfo.Flame[si].IsMonAttack = 1;
                                m_DGData.Set_Monster_Beaten_Effect(di, -1);

                                if( ((m_DGData.m_MapMonsterInfo[di].Type == 701) || (m_DGData.m_MapMonsterInfo[di].Type == 702) || (m_DGData.m_MapMonsterInfo[di].Type == 703)) &&
                                    (m_DGData.m_MapMonsterInfo[di].getState() != Def.MON_CHANGE) )
                                {
                                    if( m_DGData.m_MapMonsterInfo[di].IsChange == 0 )
                                    {
                                        if( (m_DGData.m_MapMonsterInfo[di].getState() == Def.MON_STANDBY) || (m_DGData.m_MapMonsterInfo[di].getState() == Def.MON_MOVING) || (m_DGData.m_MapMonsterInfo[di].getState() == Def.MON_FORCE_MOVING) )
                                        {
                                            m_DGData.m_MapMonsterInfo[di].setState(Def.MON_CHANGE);
                                            m_DGData.m_MapMonsterInfo[di].AniTime = 0;
                                        }
                                        m_DGData.m_MapMonsterInfo[di].IsChange = 1;
                                        m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                    }
                                }
                                else if( ((m_DGData.m_MapMonsterInfo[di].Type == 701) || (m_DGData.m_MapMonsterInfo[di].Type == 702) || (m_DGData.m_MapMonsterInfo[di].Type == 703)) &&
                                    (m_DGData.m_MapMonsterInfo[di].getState() == Def.MON_CHANGE) )
                                {
                                    m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                }
                                else if( (m_DGData.m_MapMonsterInfo[di].Type == 10401) || (m_DGData.m_MapMonsterInfo[di].Type == 10402) || (m_DGData.m_MapMonsterInfo[di].Type == 10403) )
                                {
                                    m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                }
                                else
                                {
                                    // Splits the type into hundreds and last two digits, minus
                                    // one; e.g. type 803 gives MonsterType 800 and MonsterNum 2,
                                    // so the 20% branch below applies to type 803 only.
                                    MonsterNum = m_DGData.m_MapMonsterInfo[di].Type % 100;
                                    MonsterType = m_DGData.m_MapMonsterInfo[di].Type - MonsterNum;
                                    MonsterNum -= 1;

                                    if( MonsterType == 300 )
                                    {
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.75));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.75));
                                    }
                                    else if( MonsterType == 800 )
                                    {
                                        if( MonsterNum == 2 )
                                        {
                                            m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                            m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                        }
                                        else
                                        {
                                            m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                            m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                        }
                                    }
                                    else if( MonsterType == 400 )
                                    {
                                        // Twice MaxHp, so this class dies from any remaining HP.
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*2.0));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*2.0));
                                    }
                                    else if( MonsterType == 600 )
                                    {
                                        // The 600 class takes its full MaxHp and handles its own
                                        // death right here, including moving nY by the scroll
                                        // offset before state 5.
                                        m_DGData.Decrease_Monster_Hp(di, m_DGData.m_MapMonsterInfo[di].MaxHp);
                                        m_DGData.Add_MonDamageNum_Info(di, 2, m_DGData.m_MapMonsterInfo[di].MaxHp);

                                        if( m_DGData.m_MapMonsterInfo[di].NowHp <= 0 )
                                        {
                                            m_DGData.m_MapMonsterInfo[di].AniTime = 0;
                                            m_DGData.m_MapMonsterInfo[di].Attack_IsDamage = 0;
                                            m_DGData.m_MapMonsterInfo[di].nY = m_DGData.m_MapMonsterInfo[di].nY + m_DGData.m_nShowMapTop;
                                            m_DGData.m_MapMonsterInfo[di].setState(Def.MON_DEATH);
                                            m_DGData.Monster_Death_InMap_ReOrdering_Array(di);
                                            if( m_DGData.m_nIsInfinityMode == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                                        }
                                    }
                                    else if( MonsterType == 500 )
                                    {
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                    }
                                    else if( MonsterType == 1000 )
                                    {
                                        m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                    }
                                    else if( MonsterType == 1100 )
                                    {
                                        m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                    }
                                    else
                                    {
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                    }

                                    // Every class except 600 goes through the beaten-state check;
                                    // 600 already handled its death above.
                                    if( MonsterType != 600 )
                                    {
                                        m_DGData.Check_Monster_State_Beaten_Chagne(di);
                                    }
                                    else if( (MonsterType == 600) && (m_DGData.m_MapMonsterInfo[di].NowHp <= 0) )
                                    {
                                        if( m_DGData.m_nIsInfinityMode == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                                    }
                                }
                            }
                        }
                    }


                    // A flame reaching the left edge is pinned so its box starts at x 113, and
                    // skips the ice checks for this call.
                    if( (m_DGData.m_GodFlameShowerInfo.Flame[si].nX - 30) <= 113 ) m_DGData.m_GodFlameShowerInfo.Flame[si].nX = 143;
                    else 
                    {
                        if( m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime > 0 )
                        {
                            if( m_DGData.m_GodBlizzardSkillInfo.IceFlower.IsMiddle == 0 )
                            {
                                // The flower's nY was stored with m_nShowMapTop added, so it is
                                // subtracted here to compare against the flame box; IsMiddle picks
                                // a 178x230 or a 259x316 box.
                                MonBox.left = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nX - 50;
                                MonBox.right = MonBox.left + 178;
                                MonBox.top = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nY - 115 - m_DGData.m_nShowMapTop;
                                MonBox.bottom = MonBox.top + 230;
                            }
                            else
                            {
                                MonBox.left = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nX - 55;
                                MonBox.right = MonBox.left + 259;
                                MonBox.top = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nY - 158 - m_DGData.m_nShowMapTop;
                                MonBox.bottom = MonBox.top + 316;
                            }

                            if( m_DGData.Check_Collision(MonBox, FlameRt) )
                            {
                                // Any flame touching the flower pushes its AniTime to 200000 once;
                                // values already at or above 200000 are left as they are.
                                if( (m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime > 0) && (m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime < 200000) )
                                {
                                    m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = 200000;
                                }
                            }
                        }

                        if( m_DGData.m_GodBlizzardSkillInfo.IceBlockNum > 0 )
                        {
                            m_DGData.Check_IceBlock_Flame_Collision(FlameRt);
                        }
                    }
                }
            }

            if( m_DGData.m_GodFlameShowerInfo.FlameTime > 0 )
            {
                // Counts down by the ticks elapsed since the last move and stops at 0.
                m_DGData.m_GodFlameShowerInfo.FlameTime -= (m_DGData.m_nCcurrTick - m_DGData.mLastMoveTick);

                if( m_DGData.m_GodFlameShowerInfo.FlameTime <= 0 ) m_DGData.m_GodFlameShowerInfo.FlameTime = 0;
            }


            // Always returns false; callers get no hit signal from this method.
            return false;
        }
		
		/**
		 * Handles a touch released during the prologue. Returns true when the skip area is hit, or
		 * when the drum path stops at state 9000; every other touch returns false.
		 */
		boolean Check_Prolog_Touch_Next_Run(int TouchIndex)
		{
			boolean b 							= true;
			// The skip area is checked before any state branch, so it works in states 300, 301 and
			// 302 alike.
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (403))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (480))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (665))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (800))		)
			{
				// Button
				m_DGImage.m_pSkipButton.RunDelayTime 	= 10;
				
				// Loading
				m_DGData.m_nIsLoading = 1;
				
				// A true result from the background loader sends the game to state 9000; only a
				// false result goes on to msgShowAdWeb.
				if(m_DGImage.Loading_Loading_BackGround(0))
				{
					m_DGData.m_nGameState 			= Def.GAME_QUIT;
				}
                else {
                    SnsApplication._gs.msgShowAdWeb(0);
                }
			}
			else
			{
				// State
				if		(		(m_DGData.m_nGameState == Def.PROLOG_1_1)
							||	(m_DGData.m_nGameState == Def.PROLOG_1_2)		)
				{
					// A tap only jumps the text animation to its end once it has run at least 500;
					// earlier taps are ignored.
					if (m_DGImage.m_pExpText.AniTime >= (500))	{	m_DGImage.m_pExpText.AniTime = (10000);	}
				}
				else if	(m_DGData.m_nGameState == Def.PROLOG_2)
				{
					if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (198))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (326))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (177))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (344))		)
					{
						{
							m_DGData.m_PrologDrums.Left_Run++;
							m_DGData.m_PrologDrums.Left_AniTime = 1000;
							
							// A negative time holds the explanation text back while the drum
							// animation plays.
							m_DGImage.m_pExpText.AniTime = -10000;
						}
					}
					else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (198))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (326))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (446))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (613))		)
					{
						{
							m_DGData.m_PrologDrums.Right_Run++;
							m_DGData.m_PrologDrums.Right_AniTime = 1000;
							
							m_DGImage.m_pExpText.AniTime = -10000;
						}
					}
					else
					{
						// The text is restarted only when neither drum is still animating, so a
						// miss during a drum hit changes nothing.
						if		(		(m_DGData.m_PrologDrums.Right_AniTime <= 0)
								&&	(m_DGData.m_PrologDrums.Left_AniTime <= 0)		)
						{
							{
								m_DGImage.m_pExpText.AniTime = (0);
							}
						}
					}
					
					// Hits on each drum are counted apart: one left and one right hit (1 and 1) do
					// not pass, two on the same drum do.
					if	(		(m_DGData.m_PrologDrums.Left_Run >= (2))
							||	(m_DGData.m_PrologDrums.Right_Run >= (2))		)
					{
						// Image
						m_DGImage.FreeSurface_ExpText_Image();
						
						// Loading	Stage Select
						if (m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							// This returns true because b is only cleared further down, unlike a
							// normal drum pass.
							return b;
						}
						
						// PopUp Init
						m_DGData.Init_PopUp_Window_Info(0);
						
						// Loading Background
						if(m_DGImage.Loading_Loading_BackGround(0))
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
							return b;
						}
						
						// The stage-select state is set only after both loaders reported no
						// failure; the sound and counters below follow it.
						m_DGData.m_nGameState = Def.GAME_STAGE_SELECT;
						
						// Sound Setting
						m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
						m_DGSound.Loading_BGM_Sound(5);
						m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
						
						// Ani
						m_DGImage.m_nAniNum = (0);
						
						// Score
						m_DGImage.m_nShowSumTick = (0);
						
						m_DGData.m_nStageResultButton = (0);
						
						m_DGData.m_nIsLoading = 10;
					}
				}
				
				b = false;
			}
			
			return b;
		}
		
		/**
		 * Handles a touch released on the options popup. Always returns false, since b is never
		 * changed.
		 */
		boolean Check_GamePlay_Menu_Option_PopUp(int PopIndex, int TouchIndex)
		{
			boolean b 							= false;
			int IsButtonClick = 0;
			// The three popup buttons are exclusive of each other, but the vibration and volume
			// toggles below are tested on their own.
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (119))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (189))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (252))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (391))		)
			{
				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = (100);
				IsButtonClick = 1;
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (119))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (189))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (413))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (552))		)
			{
				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = (100);
				IsButtonClick = 1;
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (336))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (400))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (581))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (650))		)
			{
				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = (100);
				IsButtonClick = 1;
			}
			
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (206))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (256))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (360))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (420))		)
			{
				// Vibration
				m_DGData.m_popUpOptionInfo.IsVibration = 1;
				IsButtonClick = 1;
				// Turning vibration on gives a 200 ms pulse at once as feedback.
				m_DGSound.m_VibratorInfo.mVibrator.vibrate(200L);
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (206))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (256))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (470))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (530))		)
			{
				// Vibration
				m_DGData.m_popUpOptionInfo.IsVibration = 0;
				IsButtonClick = 1;
			}
			
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (258))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (320))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (360))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (420))		)
			{
				// On
				m_DGData.m_popUpOptionInfo.Volume = 1;
				
				// Volume	Sound
				m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
				
				IsButtonClick = 1;
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (258))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (320))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (470))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (530))		)
			{
				// Off
				m_DGData.m_popUpOptionInfo.Volume = 0;
				
				// Volume	Sound
				m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
				
				IsButtonClick = 1;
			}
			
			// Sound
			if (IsButtonClick == 1)
			{				
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
			}
			
			return b;
		}
		
		/**
		 * Handles a touch press (nDown coordinates, not nUp) on the army table. Only the first
		 * open guardian info popup, in the order 0, 1, 2, takes the touch; the table and guardian
		 * buttons are then skipped.
		 */
		boolean Check_Table_Army_Select(int TouchIndex)
		{
			if	(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow)
			{
				int IsButtonClick = 0;
				
				if (		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (320))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (373))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (569))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (622))	)
				{
					IsButtonClick = 1;
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = true;
					// Don't Show	Guardian Info	PopUp	Next	Stage..	YES
					if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck == true)
					{						
						// The "don't show again" choice is saved under its own key, so it survives
						// a restart; commit writes it before returning.
						SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);

						SharedPreferences.Editor prefEdit = pref1.edit();
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse = true;
						prefEdit.putBoolean("ShowGuardWin", true);
						prefEdit.commit();
					}
					else
					{
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse = false;
					}
				}				
				
				// Sound
				if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
			}			
			else if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1)
			{
				int IsButtonClick = 0;
				if (		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (320))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (373))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (569))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (622))	)
				{
					IsButtonClick = 1;
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = true;
					// Don't	Show	Guardian	Info	PopUp	Next	Stage..	YES
					if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1 == true)
					{
						SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);

						SharedPreferences.Editor prefEdit = pref1.edit();
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 = true;
						prefEdit.putBoolean("ShowGuardWin1", true);
						prefEdit.commit();
					}
					else
					{
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 = false;
					}
				}								
				// Sound
				if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
			}
			else if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2)
			{
				int IsButtonClick = 0;
				if (		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (320))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (373))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (569))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (622))	)
				{
					IsButtonClick = 1;
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = true;
					// Don't	Show	Guardian	Info	PopUp	Next	Stage..	YES
					if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2 == true)
					{
						SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);

						SharedPreferences.Editor prefEdit = pref1.edit();
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 = true;
						prefEdit.putBoolean("ShowGuardWin2", true);
						prefEdit.commit();
					}
					else
					{
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 = false;
					}
				}								
				// Sound
				if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
			}
			
			else
			{
				// Bottom	Button
				if	(		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (68))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (93))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (23))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (128))		)
				{
					// Clears both touch indices and leaves the grid unchecked.
					m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
					m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
					return false;
				}
				
				// Skip
				else if (m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0)
					return false;
				
				MYRECT	CellRt 						= new MYRECT();
				
				int Cell_StartX = (129);
				int Cell_StartY = (187);
				
				// table
				for (int j = 0; j < 5; j++)
				{
					// Column (tiers are laid out right to left)
					int i;						
					// Cells are 80 x 85, columns right to left: i = 3 gives left 129, i = 0 gives
					// 129 + 3*80 = 369 to 449; row j = 4 spans 527 to 612. Edges are inclusive, so
					// a point on a shared edge goes to the cell scanned first, the left or upper
					// one.
					for (i= 3; i >= 0; i--)
					{
						// Cell Rect
						CellRt.left		= Cell_StartX + (3 - i) * (80);
						CellRt.right 	= CellRt.left + (80);
						CellRt.top 		= Cell_StartY + (j) * (85);
						CellRt.bottom 	= CellRt.top + (85);
						
						// Cell Hit
						if	(		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= CellRt.left)
								&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= CellRt.right)
								&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= CellRt.top)
								&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= CellRt.bottom)		)
						{
							// The array is indexed [column][row]. 1 selects the army; 2 marks an
							// item shop cell.
							if(m_DGData.m_nArmyIsAvailable[i][j] == 1)
							{
							m_DGData.m_ClickPosition[TouchIndex].State	 		=	(4);
							
							m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier			= i + 1;
							m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum 		= j + 1;
							m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = TouchIndex;
							m_DGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime 	= 0;
							}
							// item shop
							else if (m_DGData.m_nArmyIsAvailable[i][j] == 2)
							{
								{
								// Available
								int nSelItem 						= 0;
								
								
								// The condition is true exactly when bUseItem_Scorpion is set,
								// whatever the mode; only cell (2, 4) qualifies.
								if (		(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion)
												||	(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion)
														&&	(m_DGData.m_nIsInfinityMode == 1)				)			)
										&&	(i == 2)
										&&	(j == 4)				)
								{
									{
										nSelItem = 6;	// Scorpion
										
										// The current state is handed over before it is replaced
										// by 7450.
										m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
																				
										// State
										m_DGData.m_nGameState = 7450;
										
										// Reinitialize owned items
										 if(mThread.m_DGBillingMarket != null)
											m_DGBillingMarket.doInitializeOwnedItems();
										
										// Loading
										if(m_DGImage.Loading_ItemShop_Select_Image())
										{
											m_DGData.m_nGameState = Def.GAME_QUIT;
											return true;
										}
										return true;
									}
								}
								else if		(		(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter)
														||	(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter)
																&&	(m_DGData.m_nIsInfinityMode == 1)				)			)
												&&	(i == 3)
												&&	(j == 1)				)
								{
									{
										// Hunter sits at cell (3, 1).
										nSelItem = 7;	// Hunter
										
										m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
										
										// State
										m_DGData.m_nGameState = 7450;
										
										// Reinitialize owned items
										 if(mThread.m_DGBillingMarket != null)
											m_DGBillingMarket.doInitializeOwnedItems();
										
										// Loading
										if(m_DGImage.Loading_ItemShop_Select_Image())
										{
											m_DGData.m_nGameState = Def.GAME_QUIT;
											return true;
										}
										return true;
									}								
								}
								else if		(		(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle)
														||	(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle)
																&&	(m_DGData.m_nIsInfinityMode == 1)					)			)
												&&	(i == 3)
												&&	(j == 4)				)
								{
									{
										// Turtle sits at cell (3, 4).
										nSelItem = 8;	// Turtle
										
										m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
										
										// State
										m_DGData.m_nGameState = 7450;
										
										// Reinitialize owned items
										 if(mThread.m_DGBillingMarket != null)
											m_DGBillingMarket.doInitializeOwnedItems();
										
										// Loading
										if(m_DGImage.Loading_ItemShop_Select_Image())
										{
											m_DGData.m_nGameState = Def.GAME_QUIT;
											return true;
										}
										return true;
									}								
								}
								}
							}
							
							// Any cell hit takes the touch and returns true, even one whose value
							// is neither 1 nor 2.
							return true;
						}
					}
				}

				int maxGuardianNum = Def.MAX_GUARDIAN_NUM;
				
				// Guardian
				for (int i = 0; i < maxGuardianNum; i++)
				{
					// Each guardian button is a 76 x 76 square starting at its Def position.
					if	(		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= Def.GuardianSelectButtonPosAry[i][0])
							&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= Def.GuardianSelectButtonPosAry[i][0] + (76))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= Def.GuardianSelectButtonPosAry[i][1])
							&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= Def.GuardianSelectButtonPosAry[i][1] + (76))		)
					{	
						int IsButtonClick = 0;
						// Infinity mode makes every guardian selectable whether or not it is
						// owned.
						if	(		(m_DGData.mGuardianInfoAry[i].IsGet == 1)
									||	(m_DGData.m_nIsInfinityMode == 1)								)
						{
							m_DGData.mGuardianNo						= i;
							m_DGData.mGuardianInfoAry[i].HpAttackInfoShowTime = 5000;
							
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy 	= -1;
							m_DGData.m_UIbottomUserArmyInfo.AniTime 		= 0;
							m_DGData.m_UIbottomUserArmyInfo.ShowTime 		= 0;							
							
							// The info popup opens only while the matching bGuardWinUse flag is
							// false. The click sound plays only when a popup opens.
							if	(		(m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse == false)
									&&	(m_DGData.mGuardianNo == 0)							)
							{ 
								IsButtonClick = 1;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow = true;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = false;
								m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 1;
							}
							if	(		(m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 == false)
									&&	(m_DGData.mGuardianNo == 1)							)
							{ 
								IsButtonClick = 1;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1 = true;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = false;
								m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 2;
							}
							
							if	(		(m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 == false)
									&&	(m_DGData.mGuardianNo == 2)							)
							{ 
								IsButtonClick = 1;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2 = true;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = false;
								m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 3;
							}		
							if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
							break;
						}
						else if	(		(m_DGData.mGuardianInfoAry[i].IsGet == 0)
									&&	(m_DGData.m_nIsInfinityMode != 1)				)
						{
							
							// Check
							if	(		(m_DGData == null)
									||	(m_DGImage == null)		)
							{
								break;
							}
							
							// Available
							  boolean bSuccess = false;
							
							int nSelItem = 0;
							  // Guardian 0 is never offered for sale, and 1 or 2 only while not
							  // yet bought.
							  if (i == 1)
							  {
								 if (m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false)
								 {
									bSuccess = true;
									nSelItem = 2;	// Spade
								 }
							  }
							  else if (i == 2)
							  {
								 if (m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false)
								 {
									bSuccess = true;
									nSelItem = 3;	// Stoney
								 }
							  }
							
							if (bSuccess)
							{
								m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
								
								// State
								m_DGData.m_nGameState = 7450;
								
								// Reinitialize owned items
								 if(mThread.m_DGBillingMarket != null)
									m_DGBillingMarket.doInitializeOwnedItems();
								
								// Loading
								if(m_DGImage.Loading_ItemShop_Select_Image())
								{
									// Only a loader failure returns true. A successful switch to
									// 7450 still breaks out and returns false.
									m_DGData.m_nGameState = Def.GAME_QUIT;
									return true;
								}
							}
						}
						
						break;
					}
				}
			}
			
			return false;
		}
		
    	/**
    	 * Drops the army picked in the table onto the slot under the release point. Returns true
    	 * when a slot was hit, even if it was occupied and nothing changed. Returns false while
    	 * the table button countdown runs.
    	 */
    	boolean Check_Table_Army_Use(int TouchIndex)
    	{
    		if(m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0)
    			return false;
    		
    		int i, nTopX = 0, nTopY = 0, nBottomX = 0, nBottomY = 0, IsRun = 0;
    		for(i=0; i<m_DGData.m_GamePlayInfo.MaxUseArmyNum; i++)
    		{
    			nTopX = 0;
    			// Slots are 110x86 boxes stacked from y=254, so slot 2 spans y 426 to 512. Bounds
    			// are inclusive, so y=340 falls in both slot 0 and slot 1, and the lower index
    			// wins because of the break.
    			nTopY = 254+(86*i);
    			nBottomX = nTopX+110;
    			nBottomY = nTopY+86;
    			
    			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=nTopX 
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_X<=nBottomX
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=nTopY
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=nBottomY)
    			{
    				// A non-negative Table_TouchIndex overwrites whatever the slot holds.
    				// Otherwise only an empty slot (Tier and ArmyNum both 0) is filled, and an
    				// occupied one just cancels the drag.
    				if(m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex >= 0)
    				{
        				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier;
        				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum;
    				}
    				else if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier==0 && m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum==0)
        				{
            				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier;
            				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum;
        				}
    				else
    				{
    					m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
    					IsRun = 1;
    					break;
    				}
    					
    				m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
    				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
    				m_DGData.m_UIbottomUserArmyInfo.Table_Arrow_Time = 100000;
    				
    				// Clear any other slot already holding the same army
    				int j;
    				// Only the first duplicate is cleared. If it was the selected or touched slot,
    				// those indices are reset to -1 so they never point at an empty slot.
    				for(j=0; j<m_DGData.m_GamePlayInfo.MaxUseArmyNum; j++)
    				{
    					if(i==j)
    						continue;
    					
    					if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].Tier == m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier
    							&& m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].ArmyNum == m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum)
    					{
    						if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy == j)
    							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
    						
    						if(m_DGData.m_UIbottomUserArmyInfo.TouchIndex == j)
    							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
    						
    						m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].Tier = 0;
    						m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].ArmyNum = 0;
    						break;
    					}
    				}
    				
    				m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
					IsRun = 1;
					break;
    			}
    		}
    		
    		if(IsRun != 0)
    			return true;
    		else
    			return false;
    	}
    	
    	/**
    	 * Requires a selected slot and a TouchIndex from 0 to 4. Releasing on the selected slot
    	 * keeps it, and releasing on another slot swaps them. Releasing outside every slot empties
    	 * the selected one and returns false.
    	 */
    	boolean Check_Bottom_UI_Army_Delete_Or_Change(int TouchIndex)
    	{	
    		if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy<0 || m_DGData.m_UIbottomUserArmyInfo.TouchIndex<0 
    			|| m_DGData.m_UIbottomUserArmyInfo.TouchIndex>=5 || m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime>0)
    			return false;
    		
    		int i, nTopX = 0, nTopY = 0, nBottomX = 0, nBottomY = 0, IsRun = 0;
    		for(i=0; i<m_DGData.m_GamePlayInfo.MaxUseArmyNum; i++)
    		{
    			nTopX = 0;
    			nTopY = 254+(86*i);
    			nBottomX = nTopX+110;
    			nBottomY = nTopY+86;
    			
    			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=nTopX 
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_X<=nBottomX
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=nTopY
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=nBottomY)
    			{
    				if(i==m_DGData.m_UIbottomUserArmyInfo.SelectedArmy)
    				{
						IsRun = 1;
						break;
    				}
    				else if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy>=0)
    				{
    					// Swap the touched slot with the selected one
    					UI_BOTTOM_ARMY_INFO ChangeArmy;
    					// Swaps the array entries themselves, so both slot objects move with all
    					// their fields.
    					ChangeArmy = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i];
    					m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i] = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy];
    					m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy] = ChangeArmy;
    					
						m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
    					m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
        				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
        				
    					IsRun = 1;
    					break;
    				}
    			}
    		}
    		
    		// Released outside the slots: remove the selected army
    		if(IsRun == 0)
    		{
    			if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy>=0)
    			{
	        		m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier = 0;
		    		m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum = 0;
    			}
    			m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
				m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
    		}
    		
    		if(IsRun != 0)
    			return true;
    		else
    			return false;
    	}
    	
    	/**
    	 * Needs at least 1000 ticks of display. Both the press and the release must lie inside the
    	 * 113..221 by 655..800 box. At least one slot must hold an army with Tier above 0. Always
    	 * returns false unless the loader returns true.
    	 */
    	boolean Check_Use_Table_Army_Select_End(int TouchIndex)
    	{
    		if(m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0)
    			return false;
    		
    		if(m_DGImage.m_nShowSumTick<1000)
    			return false;
    		
    		int i, IsRun = 0;
    		if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=221 
				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=655 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=800
				&& m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=221 
	    		&& m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=655 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=800)
    		{
				for(i=0; i<m_DGData.m_GamePlayInfo.MaxUseArmyNum; i++)
				{
					if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier <= 0)
						continue;
					
					IsRun = 1;
					break;
				}
				
				if(IsRun != 0)
				{
		    		// A positive Table_Button_ShowTime makes the other table handlers ignore
		    		// touches, so no slot changes after confirming.
		    		m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime = 10;
		    		
					m_DGData.m_nIsLoading = 1;
    				
    				if(m_DGImage.Loading_Loading_BackGround(1))
    		    	{
    		    		m_DGData.m_nGameState = Def.GAME_QUIT;
    		    		return true;
    		    	}
					// The sound plays only when the loader returned false.
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
    			}
    		}
    		
    		return false;
    	}
    	
    	/**
    	 * Adds the frame time to AttackDelayTime even while moving. The monster is held at its
    	 * position once the next step would pass m_nEndLinePosition.
    	 */
    	boolean RushMon_Moving(int MonIndex)
    	{
    		m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
    		
    		// For example, Type 305 gives MonsterNum 5 and MonsterType 300, which reads entry 4.
    		// MonsterNum must be at least 1, or the index becomes -1.
    		int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
    		int MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
    		
    		// Only the whole-pixel part of the distance is applied, and the fraction carries to
    		// the next frame. With speed 45 and 33 ms the step is 1.485, so slow monsters still
    		// move on short frames.
    		double Dist = (double)m_DGData.Get_Basic_MonInfo_Address(MonsterType)[MonsterNum-1].MoveSpeed*(m_DGData.m_nTimeTerm/1000.0)+(double)m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
    		int MoveDir = (int)Dist;
    		
    		if(m_DGData.m_MapMonsterInfo[MonIndex].nY+MoveDir > m_DGData.m_nEndLinePosition)
    		{
    			MoveDir = 0;
    			// The end-line message is requested only when no message is showing and the state
    			// is 1100.
    			if(m_DGImage.m_pPlayMsg.Type==0 && m_DGData.m_nGameState==Def.GAME_PLAYING)
    			{
    				if(m_DGImage.Loading_Game_Play_Message_Image(4))
    				{	
    					m_DGData.m_nGameState = Def.GAME_QUIT;
    					return true;
    				}
    			}
    		}
    		m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveDir;
    		m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
    		return false;
    	}
    	
    	boolean Check_Mon_5_1_Bullet_Info_And_Action(int BulletIndex)
    	{
    		double m_dFriction_Y = 0.98;
    		double MoveSpeed = 1.0;
    		int Army_BlockNum, Army_Floor;
    		
    		if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0)
    		{
    			// The axes are crossed: nY advances by Fx and nX by Fy. Fy loses 0.98 each call,
    			// so nX bends back toward smaller values along an arc.
    			m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
    			m_DGData.m_MonBulletInfo[BulletIndex].Fy -= m_dFriction_Y*MoveSpeed;
    			
    			m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

    			// The bullet lands once nX drops to 92 or lower. It is pinned at 113, and a
    			// non-zero TotalTime keeps it out of this flight branch afterwards.
    			if(m_DGData.m_MonBulletInfo[BulletIndex].nX+21 <= 113)
    			{
            		m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
        			m_DGData.m_MonBulletInfo[BulletIndex].nX = 113;
        			
        			m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
        			m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
    			}
    			else
    			{
            		MYRECT Bomb_DamageBox = new MYRECT(); 
            		
            		// Cells are 70 px wide, so nY=500 and nX=260 give block 7 and floor 2. Casts
            		// truncate toward zero, so nX from 93 to 112 still maps to floor 0.
            		Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
            		Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113)/70.0);
            		
        			if(Army_BlockNum>=0&&Army_BlockNum<34&&Army_Floor>=0&&Army_Floor<3)
        			{
        				Bomb_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-21);
                		Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+21);
                		Bomb_DamageBox.top = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY-21);
                		Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+21);
                		
                		// IsGuardianHit limits each bullet to one guardian hit. A normal hit deals
                		// 10% of the attack power, so 250 becomes 25.
                		if(m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0 && m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox))
                		{
                			if(m_DGData.mGuardianNo==2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1)
                			{
                				m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 993);
                        		// In this guardian state the bullet is cleared at once and no army
                        		// or tower below is hit.
                        		m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                        		return false;
                			}
                			else
                			{
                				m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY, 8);
                				m_DGData.Decrease_Guardian_Hp((int)((double)m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.10));
                				m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;	
                			}
                		}
                				
                		// With an Atea tower of type 1 to 6, blocks 18 and up count as a target
                		// even without a living army there.
                		if(((m_DGData.m_AteaTowerInfo.Type>=1&&m_DGData.m_AteaTowerInfo.Type<=6) && Army_BlockNum>=18) 
                    		|| (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0))
                    	{
                    		MYRECT Army_DamageBox;
                    		Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);
                    		
            				if(m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox))
                    		{       						
            					// IsHit prevents damage on every frame of one overlap. It is reset
            					// when the boxes separate, so a later overlap hits again.
            					if(m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
            					{
            						m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
            						m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;
            						
                            		if(Army_BlockNum<18)
                            		{
                						// A single army in the cell takes half damage. Only blocks
                						// below 18 lose army HP.
                						if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                							m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int)(((double)m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5)));
                						else
                							m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            		}
                        			
                    				if(((m_DGData.m_AteaTowerInfo.Type>=1&&m_DGData.m_AteaTowerInfo.Type<=6) && Army_BlockNum>=18))
                            		{		
    									m_DGSound.StartVibrator(1);
                						m_DGData.Set_Atea_Beaten_Effect();
                						// Damage the Atea tower
	                					if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power))
	                					{
	                						if(m_DGImage.Loading_AteaTower_Image(0)) {
		        								m_DGData.m_nGameState = Def.GAME_QUIT;
		        								return true;
	                						}	
	                					}
                            		}
                            		else
                            		{
	                					// Shielded armies skip the state change to 6 and the stun
	                					// check.
	                					if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0)
	                					{
	                						if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY)
	                						{
	                							m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
	                							m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
	                						}
	                						m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
	                					}          								
                            		}	   					
            					}

            				}
            				else
            				{
        						m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
            				}
                    	}
        			}
    			}
    		}
    		return false;
    	}
    	
    	/**
    	 * Only states 1 and 2 are handled here. Any other state does nothing.
    	 */
    	boolean ScreenAttack_Monster_State_And_Action(int MonIndex)
    	{
    		if(m_DGData.m_MapMonsterInfo[MonIndex].getState() == Def.MON_STANDBY)
    		{	
    			if(ScreenAttack_Monster_StandBy_State(MonIndex))
    			{
    				m_DGData.m_nGameState = Def.GAME_QUIT;
    				return true;
    			}
    		}
    		else if(m_DGData.m_MapMonsterInfo[MonIndex].getState() == Def.MON_MOVING)
    		{
    			if(ScreenAttack_Monster_Moving_State(MonIndex))
    			{
    				m_DGData.m_nGameState = Def.GAME_QUIT;
    				return true;
    			}
    		}
    		
    		return false;
    	}
    	
    	boolean ScreenAttack_Monster_StandBy_State(int MonIndex)
    	{
    		// A negative AniTime is a countdown that advances only while no play message is shown.
    		// At zero the monster starts moving.
    		if(m_DGData.m_MapMonsterInfo[MonIndex].AniTime<0&&m_DGImage.m_pPlayMsg.Type==0)
			{
    			m_DGData.m_MapMonsterInfo[MonIndex].AniTime += m_DGData.m_nTimeTerm;
    			
    			if(m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 0)
    			{
    				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
    				
    				m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_MOVING);
    				
    				// Resume the wave timer when the next monster is not waiting
    				if(MonIndex+1<50)
    				{
    					if(m_DGData.m_MapMonsterInfo[MonIndex+1].AniTime>=0)
    						m_DGData.m_GamePlayInfo.WaveTimeRun = 1;
    				}
    				
    				if(m_DGImage.Loading_One_Monster_Type_Image(600, 0)) {
    					m_DGData.m_nGameState = Def.GAME_QUIT;
    					return true;
    				}
    			}
			}
    		else if (m_DGData.m_MapMonsterInfo[MonIndex].AniTime>=0)
    		{
    			// A monster that entered state 1 with AniTime at 0 (after an attack decision)
    			// waits 1000 ms of Safety_Time before state 3.
    			if(m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time>=1000)
    			{
    				m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time = 0;
    				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
    				
    				m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_ATTACK);
    			}
    			else
    				m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time += m_DGData.m_nTimeTerm;
    		}
    		
    		return false;
    	}
    	
    	boolean ScreenAttack_Monster_Moving_State(int MonIndex)
    	{	
    		int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
    		int MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
    		
    		BASIC_MON_INFO[] MonsterInfo = m_DGData.Get_Basic_MonInfo_Address(MonsterType);
        	
    		int y = m_DGData.m_MapMonsterInfo[MonIndex].nY/70;
    		
    		double Dist = (double)MonsterInfo[MonsterNum-1].MoveSpeed*(m_DGData.m_nTimeTerm/1000.0)+(double)m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
    		int MoveDir = (int)Dist;
    		
    		m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveDir;
    		m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
    		
    		// The block is taken after this frame's move.
    		int Now_Block = m_DGData.m_MapMonsterInfo[MonIndex].nY/70;
    		
    		// Zigzag sideways between the left and right edges
    		if(m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack == 0)
    		{
    			// IsDoubleAttack serves as the sideways direction here, and other values stop
    			// sideways motion. The left edge resets to 115, not 113, and the right edge clamps
    			// at 358.
    			m_DGData.m_MapMonsterInfo[MonIndex].nX -= m_DGData.MyRand()%3+5;
    			if(m_DGData.m_MapMonsterInfo[MonIndex].nX <= 113){
    				m_DGData.m_MapMonsterInfo[MonIndex].nX = 115;
    				m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack = 1;
    			}
    		} else if(m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack == 1){
    			m_DGData.m_MapMonsterInfo[MonIndex].nX += m_DGData.MyRand()%3+5;
    			if(m_DGData.m_MapMonsterInfo[MonIndex].nX >= 358){
    				m_DGData.m_MapMonsterInfo[MonIndex].nX = 358;
    				m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack = 0;
    			}
    		}
    		
    		// For nX from 115 to 358 this gives floors 0 to 3. For example, 358 gives 245/70 = 3.
    		int Mon_Floor = (m_DGData.m_MapMonsterInfo[MonIndex].nX - 113) / 70;	
    		
    		if(m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime>=MonsterInfo[MonsterNum-1].AttackDelay)
    		{
        		if(m_DGData.m_MapMonsterInfo[MonIndex].nY >= 30 && m_DGData.m_MapMonsterInfo[MonIndex].nY <= 770)
        		{
        			// Do not attack a block that is already being attacked
        			if(Now_Block>=0&&Now_Block<11&&Mon_Floor>=0&&Mon_Floor<4
        				&& m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[Now_Block][Mon_Floor].AttackNum > 0)
        			{
        				// Takes 500 ms off the delay, so the attack is retried about 500 ms later
        				// instead of waiting a full delay.
        				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime -= 500; 
        			}
        			else
        			{
        				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
        				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
        				m_DGData.m_MapMonsterInfo[MonIndex].setState(Def.MON_STANDBY);
        			}
        		}
    			else
    			{
    				// Outside y 30..770 no attack starts, and the same 500 ms retry applies.
    				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime -= 500;
    			}
    		}
    		else
    		{
    			m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
	        }
    		
    		return false;
    	}    // 遊戲圖像物件

        // ---------------------------------------------------------------------------
        // 函數: Check_Screen_Attack_Block_Clean
        // 功能: 判斷該按鍵是否點擊到螢幕上出現的攻擊障礙
        // ---------------------------------------------------------------------------
        boolean Check_Screen_Attack_Block_Clean(int TouchIndex) {
            int x, y, ImgWidth, ImgHeight; // 圖像資訊

            // The scan is skipped when AttackBlockNum is 0. x runs from 10 down and y from 3 down,
            // so ScreenBlockInfo must be at least 11 by 4. The highest matching index wins, and
            // only one block is cleared per touch.
            if (m_DGData.m_ScreenAttackInfo.AttackBlockNum > 0) {
                // The touch area is the image less 30 px on each side and 20 px at top and bottom,
                // about 132 by 243 around (nX, nY). For example, nX 300 accepts nUp_X from 234 to
                // 366.
                ImgWidth = 192;        // 圖像寬度
                ImgHeight = 283;    // 圖像高度
                for (x = 10; x >= 0; x--) {
                    for (y = 3; y >= 0; y--) {
                        if (m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].AttackNum > 0 &&
                                m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].IsClean == 0 &&
                                m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].ratio >= 1 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_X >= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nX - ImgWidth / 2.0 + 30 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_X <= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nX + ImgWidth / 2.0 - 30 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nY - ImgHeight / 2.0 + 20 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nY + ImgHeight / 2.0 - 20) {
                            // 碰到該圖像
                            m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].AniTime = 0;
                            // IsClean = 1 keeps this block from matching a later touch.
                            m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].IsClean = 1;
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        // ---------------------------------------------------------------------------
        // 函數: Check_Mon_2_3_Bullet_Info_And_Action
        // 功能: 判斷綠色炸彈子彈是否與軍隊碰撞
        // ---------------------------------------------------------------------------
        boolean Check_Mon_2_3_Bullet_Info_And_Action(int BulletIndex)
        {
            MYRECT Bomb_DamageBox = null;        // 子彈攻擊範圍
            MYRECT Army_DamageBox = null;        // 攻擊目標範圍
            int Army_BlockNum, Army_Floor;

            double MoveSpeed = 1;    // 移動加速系數

            // 炸彈動態判斷
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // The axes are crossed against the names. nY moves by Fx each frame and picks the
                // block (nY / 70). nX moves by Fy, which loses 0.98 per frame, and picks the floor
                // above 113. Example: Fy = -2 and nX = 150 give Fy = -2.98 and nX = 147.02.
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= Def.ACCELERATE_G * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                // The bomb lands once its lower edge, nX - 23, reaches 113. For example, nX = 130
                // lands, since 130 - 23 = 107. An nX at or below 113 is clamped to 113 so the
                // impact effect sits on that line.
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX - 23 <= 113) {
                    if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113)
                        m_DGData.m_MonBulletInfo[BulletIndex].nX = 113;
                    m_DGData.Set_GreenBomb_Impact_Effect(BulletIndex);
                    // Frees the slot. It stays after the impact effect, which is handed this
                    // bullet's index.
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                } else {
                    Bomb_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                    // nX is above 113 in this branch, so the floor is never negative. For example,
                    // nX = 260 gives (260 - 113) / 70 = 2.
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);
                    Bomb_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - 20);
                    Bomb_DamageBox.right = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX + 20);
                    Bomb_DamageBox.top = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY - 23);
                    Bomb_DamageBox.bottom = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY + 23);

                    // m_BlockInfo and MapArmy are indexed only inside this range of 34 blocks and
                    // 3 floors. Outside it the bomb keeps flying.
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 判斷守護神防禦
                        if (m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)) {

                            // The guardian is tested before any army or tower, so it shields
                            // everything behind it. Guardian 2 in state 6 with LpRatio exactly 1.0
                            // loses no HP and shows effect 993 ten pixels further in nY. Any other
                            // guardian loses Attack_Power. Either way the bullet is removed and
                            // false is returned.
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                            } else {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 3);
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            }
                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            return false;
                        }
                        // 判斷要攻擊的箭塔或軍隊
                        else if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) ||
                                (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            // A target exists when a tower of type 1 to 6 stands and the bomb is
                            // in block 18 or beyond. It also exists when the cell holds an army
                            // with Tier, ArmyNum, UpgradeNum and NowHp all positive.
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // Army HP is reduced only below block 18. A lone unit takes half,
                            // truncated, so Attack_Power 25 deals 12.
                            if (m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)) {
                                m_DGData.Set_GreenBomb_Impact_Effect(BulletIndex);
                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;    // 表示已經打中
                                // 對該軍隊進行攻擊
                                if (Army_BlockNum < 18) {
                                    // 如果該軍隊只有一個, 則傷害減半
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                    else
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].HpShowTime = 10;
                                }
                                // 判斷該炸彈是否炸中箭塔
                                if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                    // 開啟智慧型手機震動效果
                                    m_DGSound.StartVibrator(1);
                                    m_DGData.Set_Atea_Beaten_Effect();
                                    if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                        if (m_DGImage.Loading_AteaTower_Image(0)) {
                                            // True is returned only here, after the tower HP call
                                            // reports true and its image loads. The state becomes
                                            // 9000, and the method returns before the slot is
                                            // cleared.
                                            m_DGData.m_nGameState = Def.GAME_QUIT;
                                            return true;
                                        }
                                    }
                                }
                                // 檢查軍隊是否能夠被瘀暈
                                else if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                    // 判斷瘀暈
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY) {
                                        // Stun applies only while ShieldEffectTime is 0. An army
                                        // in state 3 is switched to 6 with its animation
                                        // restarted. The stun check then runs whatever the state.
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                    }
                                    m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                }

                                // Without a collision the bomb stays in flight for the next frame.
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            }
                        }
                    }
                }
            }
            return false;
        }

        // ---------------------------------------------------------------------------
        // 函數: Check_Mon_3_2_Bullet_Info_And_Action
        // 功能: 判斷南瓜炸彈子彈是否與軍隊碰撞
        // ---------------------------------------------------------------------------
        boolean Check_Mon_3_2_Bullet_Info_And_Action(int BulletIndex)
        {
            MYRECT Army_DamageBox = null;                // 攻擊目標範圍
            MYRECT Bomb_DamageBox = null;                // 攻擊範圍
            int Army_BlockNum, Army_Floor;        // 軍隊所在位置

            double MoveSpeed = 1;    // 移動加速系數

            // 如果該子彈有被使用
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= Def.ACCELERATE_G * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                // Landing needs nX itself at or below 113, with no edge offset and no clamp. The
                // effect gets -1, -1 for no cell.
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    m_DGData.Set_PumpkinBomb_Impact_Effect(BulletIndex, -1, -1);
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                } else {
                    Bomb_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);
                    // The damage box is 27 by 43 and hangs from (nX, nY) rather than being
                    // centred. nX = 200 and nY = 500 give left 200, right 227, top 457, bottom
                    // 500.
                    Bomb_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX);
                    Bomb_DamageBox.right = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX + 27);
                    Bomb_DamageBox.bottom = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY);
                    Bomb_DamageBox.top = Bomb_DamageBox.bottom - 43;

                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 判斷守護神防禦
                        if (m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)) {

                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                            } else {
                                // Effect code 6 here. Guardian 2 outside the shielding case takes
                                // triple damage, while other guardians take Attack_Power.
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 6);
                                if (m_DGData.mGuardianNo == 2) {
                                    m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 3);
                                } else {
                                    m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                }
                            }
                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            return false;
                        }
                        // 判斷要攻擊的箭塔或軍隊
                        else if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) ||
                                (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // Below block 18, damage depends on group size: one unit takes half,
                            // three units take triple, and any other count takes normal damage.
                            // Attack_Power 20 deals 10, 60 or 20. The tower always takes triple.
                            if (m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)) {
                                // 對該軍隊進行攻擊
                                if (Army_BlockNum < 18) {
                                    // 如果該軍隊只有一個, 則傷害減半
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                    else if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 3)    // 如果該軍隊有三個, 則傷害三倍
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 3);
                                    else
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                }
                                // 判斷該炸彈是否炸中箭塔
                                if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                    // 開啟智慧型手機震動效果
                                    m_DGSound.StartVibrator(1);
                                    // The impact effect is set before the tower HP check, so it
                                    // shows even when true is returned.
                                    m_DGData.Set_PumpkinBomb_Impact_Effect(BulletIndex, -1, -1);
                                    m_DGData.Set_Atea_Beaten_Effect();
                                    if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 3)) {
                                        if (m_DGImage.Loading_AteaTower_Image(0)) {
                                            m_DGData.m_nGameState = Def.GAME_QUIT;
                                            return true;
                                        }
                                    }
                                } else {
                                    // An army hit passes its block and floor to the effect instead
                                    // of -1, -1.
                                    m_DGData.Set_PumpkinBomb_Impact_Effect(BulletIndex, Army_BlockNum, Army_Floor);
                                    // 檢查軍隊是否能夠被瘀暈
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                        // 判斷瘀暈
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY) {
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                        }
                                        m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                    }
                                }
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            }
                        }
                    }
                }
            }
            return false;
        }

        // ---------------------------------------------------------------------------
        // 函數: Check_Mon_8_2_Bullet_Info_And_Action
        // 功能: 判斷怪物穿透子彈是否與軍隊碰撞 軌道
        // y = Fy*x/Fx - a*x*x/(2*Fx*Fx)  a: 重力加速度 (Fx,Fy):起始點速度
        // ---------------------------------------------------------------------------
        boolean Check_Mon_8_2_Bullet_Info_And_Action(int BulletIndex)
        {
            MYRECT Army_DamageBox = null;                // 軍隊攻擊範圍
            MYRECT Weapon_DamageBox = null;            // 子彈攻擊範圍
            int Army_BlockNum, Army_Floor;        // 軍隊所在位置
            int Old_BlockNum, Now_BlockNum, Old_Floor, Now_Floor;    // 經過破壞範圍的格子

            double MoveSpeed = 1;    // 移動加速系數

            // 如果該子彈有被使用
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // The cell is read before and after the move. A change of block or floor re-arms
                // IsHit, so the piercing bullet can damage each cell it enters once.
                Old_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                Old_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= Def.ACCELERATE_G * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                Now_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                Now_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                // 重設角度
                double Ratio = m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx;

                double radian = m_DGData.MyArcTan(Ratio);
                // 57.295828 is degrees per radian. The int cast truncates toward zero, so 44.9
                // becomes 44.
                m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int) (Def.RAD_TO_DEGREE * radian);

                // 判斷是否已經離開上次命中的格子
                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && (Now_BlockNum != Old_BlockNum || Now_Floor != Old_Floor)) {
                    // 將命中狀態復原
                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                }

                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    // On reaching 113 the bullet is parked at 105 and TotalTime is set to 1000.
                    // The movement step above then stops running for it. The slot is not cleared
                    // here.
                    m_DGData.m_MonBulletInfo[BulletIndex].nX = 105;
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
                } else {
                    Weapon_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                    // 判斷格子是否有效
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // A 10 by 10 box centred on the bullet.
                        Weapon_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - 5);
                        Weapon_DamageBox.right = Weapon_DamageBox.left + 10;
                        Weapon_DamageBox.top = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY - 5);
                        Weapon_DamageBox.bottom = Weapon_DamageBox.top + 10;

                        // 如果還未打中守護神
                        if (m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0 && m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                            // 第 2 號守護神在狀態 6 且 LpRatio 滿時
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                                // Only the guardian-2 shielding case removes this bullet.
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                return false;
                            } else {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 12);
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                // IsGuardianHit lets one bullet damage the guardian at most once.
                                // The bullet is not removed and can still hit an army in the same
                                // frame.
                                m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;
                            }
                        }

                        // 檢查是否有可攻擊的目標
                        if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) ||
                                (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox)) {
                                // IsHit = 1 marks the current army as already damaged. It is
                                // cleared when the bullet leaves the army box or changes cell, so
                                // each pass hits once.
                                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                    // 設定該狀態為打中而且穿透狀態
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                    // 加入命中效果
                                    if (Army_BlockNum >= 18) {
                                        // Every block from 18 up shares the effect position of
                                        // block 18.
                                        m_DGData.Set_Army_Beaten_Effect(18, Army_Floor, 2, BulletIndex);
                                    } else {
                                        m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
                                    }

                                    // 對該軍隊進行攻擊
                                    if (Army_BlockNum < 18) {
                                        // 如果該軍隊只有一個, 則傷害減半
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                        else
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                    }
                                    if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // 開啟智慧型手機震動效果
                                        m_DGSound.StartVibrator(1);
                                        m_DGData.Set_Atea_Beaten_Effect();
                                        if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                            if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                m_DGData.m_nGameState = Def.GAME_QUIT;
                                                return true;
                                            }
                                        }
                                        // A tower hit removes the bullet. Army hits leave it in
                                        // flight so it can pierce on.
                                        m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                    }
                                    // 檢查軍隊是否能夠被瘀暈
                                    else if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                        // 判斷瘀暈
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY) {
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                        }
                                        m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                    }
                                }
                            } else
                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                        }
                    }
                }
            }
            return false;
        }
		
		/**
		 * Moves bullet BulletIndex one step while TotalTime is 0, then checks ground, guardian,
		 * army and tower contact. Returns true only when the tower falls and the game state
		 * becomes 9000.
		 */
		boolean Check_Mon_5_2_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;
			
			if( m_DGData.m_MonBulletInfo[BulletIndex].TotalTime  == 0    ) //飛行狀態
			{
				// Fx moves nY by the same amount every call. Fy loses 0.98 before it moves nX, so
				// the path is a falling arc: an Fy of 5.0 becomes 4.02 and nX rises by 4.02 this
				// step.
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy-Def.ACCELERATE_G*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;
		  		
		  		//碰撞判斷
		  		if( m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0 )
		  		{
		  			//碰底爆炸
		  			m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0 ;
		  			m_DGData.m_MonBulletInfo[BulletIndex].nX = 113.0;
		  			// A nonzero TotalTime keeps later calls out of the flight branch, so the bomb
		  			// stays at the ground line instead of being cleared here.
		  			m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000 ;
		  			m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ;
		  			
		  		}
		  		else //沒碰地面
		  		{
		  			MYRECT Bomb_DamageBox = new MYRECT();	  			
		  			// nY is the horizontal axis and nX the vertical one, measured up from the
		  			// ground line at 113. Cells are 70 wide, giving blocks 0 to 33 and floors 0 to
		  			// 2. Example: nY 1300 and nX 253 give block 18, floor 2. The int cast
		  			// truncates toward zero, so an nY between -70 and 0 also lands in block 0.
		  			int Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  	  		int Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);		
		  	  		
		  	  		if( (Army_BlockNum>=0)&&(Army_BlockNum<34)&&(Army_Floor>=0)&&(Army_Floor<3) )
		  	  		{
		  	  			//命中寶石盾
		  		  		{		  		  			
		  			  		Bomb_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX;
		  					Bomb_DamageBox.right = Bomb_DamageBox.left + 61 ;
		  					Bomb_DamageBox.bottom = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY;
		  					Bomb_DamageBox.top = Bomb_DamageBox.bottom - 63 ;
		  		  			
	  		        		//判斷 怪物子彈是否 碰到流星子彈
		  					if( m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit==0 && m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox) )
		  					{// 打到DamageBox
	  		  			   		  					           
		  						// Guardian 2 in state 6 at full LpRatio only shows effect 993 and
		  						// takes no damage; the bomb is removed before any army check.
		  						if( (m_DGData.mGuardianNo==2)&&
		  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==Def.GUARDIAN_ATTACK_2)&&
		  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1.0f)
		  						  )
		  						{
		  							m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10 ,993 );
		  							//清除掉彈						
			  		  	 			m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
			  		  	 			return false ;
		  						}
		  						
		  						m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY ,9 );
			  					// The guardian takes a tenth of Attack_Power, truncated: 25 does
			  					// 2, and anything under 10 does 0.
			  					m_DGData.Decrease_Guardian_Hp( (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.1) );	  					
		  		 
			  					// IsGuardianHit is never reset in this method, so one bomb damages
			  					// the guardian at most once.
			  					m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1 ;
		  					}
	  		        		
	  		        		// && binds tighter than ||, so this reads as (tower type 1 to 6 and
	  		        		// block 18 or beyond) or (every army field of this cell above zero). A
	  		        		// tower block passes even with no army on it.
	  		        		if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ||
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0 ) )
		  		  			{//如果有客家軍 或 軍符站
		  		  			  		  				
		  		  				MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum,Army_Floor) ;
		  	        			
		  						if( m_DGData.Check_Collision(Bomb_DamageBox,Army_DamageBox) )
		  						{//子彈打到客家軍
		  							//判斷子彈是否已經打過客家軍了
		  							if( m_DGData.m_MonBulletInfo[BulletIndex].IsHit==0 )
		  							{	  								
		  								//被打到特效
		  								m_DGData.Set_Army_Beaten_Effect(Army_BlockNum,Army_Floor,2,BulletIndex);
		  								
		  								m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1 ; //不要再打一次
		  								
		  								// Unit HP is only reduced below block 18. A hit at block
		  								// 18 or beyond with a tower type outside 1 to 6 still
		  								// reaches the stun check below.
		  								if( Army_BlockNum<18 )
		  								{//如果是打到 客家軍 不算到打到軍符站
			  								//計算客家軍傷害
			  			  					if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1 )
			  			  					{
			  			  						// A lone unit (ArmyNum 1) takes half damage,
			  			  						// truncated: Attack_Power 15 does 7.
			  			  						m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5) );
			  			  					}
			  			  					else
			  			  					{
			  			  						m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power );
			  			  					}
		  								}
		  								
		  								if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ) 
			  							{
			  								m_DGSound.StartVibrator(1) ;			  								
			  								m_DGData.Set_Atea_Beaten_Effect();				  								
			  								
			  								// The game switches to state 9000 and returns true
			  								// only when the tower HP call returns true and the
			  								// image loads; if loading fails the method goes on and
			  								// returns false.
			  								if( m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) )
			  								{
			  									if( m_DGImage.Loading_AteaTower_Image(0) )
			  									{			  												  								
					  								m_DGData.m_nGameState = Def.GAME_QUIT ;
			  										return true ;
					  							}
			  								}
			  								
			  							}
			  							else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0 )
			  							{
			  								//如果不是碰到客家軍 就要判斷客家軍是否要Shield
		  									  			                	        			 
		  	        			        	//如果客家軍是在防禦狀態改變成普通狀態
		  	        			        	if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==Def.ARMY_STANDBY )
		  	        			        	{
		  	        			        		// A unit in state 3 moves to state 6 with its
		  	        			        		// animation restarted before the stun check runs.
		  	        			        		m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
		  	        			        		m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
		  	        			        	}  	        			        	
			  			       			  
			  								m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
			  							}			  									  							
		  							}
		  						}
		  						else
		  						{		  							
		  							// Leaving the army box resets IsHit, so a bullet that exits
		  							// and re-enters the box can hit the same unit again.
		  							m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ; 
		  						}
		
		  		  			}

		  		  		}
		  	  		}
		  	  		
		  		}
		  		
			}
			
			return false ;
			
		}
		
		
		
		boolean Check_Mon_3_3_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;
			
			if( m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0 ) //飛行狀態
			{
				// The cell before the move is kept so IsHit can be cleared when the missile
				// crosses into another cell.
				int Old_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  		int Old_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);		
				
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy-Def.ACCELERATE_G*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;
		  		
		  		//計算流星子彈 格子位置如果移動到另外一格後 命中狀態歸零
		  		int Now_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  		int Now_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);
			  		  		
		  		// Fy/Fx is a plain double division; an Fx of 0 gives an infinite or NaN ratio, not
		  		// an exception.
		  		double radian =m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy/m_DGData.m_MonBulletInfo[BulletIndex].Fx);
		  		// 57.295828 is about 180/π and turns radians into degrees: 0.5 rad becomes 28
		  		// after truncation.
		  		m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int)(radian*Def.RAD_TO_DEGREE);
		  		
		  		// Clearing IsHit on entering a new cell lets the missile damage each cell it
		  		// passes through once, rather than once in total.
		  		if( (m_DGData.m_MonBulletInfo[BulletIndex].IsHit==1)&&
		  			((Now_BlockNum!=Old_BlockNum)||(Now_Floor!=Old_Floor)	) )
		  		{//已經打到那個位置		  			
		  			m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ;
		  		}
		  		//計算流星子彈 end
		  		
		  		//碰撞判斷
		  		if( m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0 )
		  		{		  			 
		  			//碰底爆炸
		  			m_DGData.m_MonBulletInfo[BulletIndex].nX = 113.0;
		  			m_DGData.Set_Missile_Impact_Effect(BulletIndex);	
  		  	 	  	m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;  
		  			
		  		}
		  		
		  		else //沒碰地面
		  		{
		  		
		  			int Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  	  		int Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);		
		  	  		
		  	  		if( (Army_BlockNum>=0)&&(Army_BlockNum<34)&&(Army_Floor>=0)&&(Army_Floor<3) )
		  	  		{
		  	  			//命中客家軍
		  			  		//進入客家軍格中
			  				MYRECT Weapon_DamageBox = new MYRECT();
			  				// The missile box is 30 wide, centred on nX, and reaches 20 below nY.
			  				Weapon_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-15.0) ;
		  	  				Weapon_DamageBox.right = Weapon_DamageBox.left + 30 ;
		  	  				Weapon_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY) ;
		  	  				Weapon_DamageBox.top = Weapon_DamageBox.bottom- 20 ;
			  			  		  			
			  				//判斷 怪物子彈是否 碰到流星子彈		  			  		
			  				if( m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit==0  && m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox) )
			  				{// 打到DamageBox
			  			   		  					           
			  					if( (m_DGData.mGuardianNo==2)&&
			  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==Def.GUARDIAN_ATTACK_2)&&
			  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1.0f)
			  						  )
			  					{
			  						m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10 ,993 );
			  						//清除掉彈						
				  		  	 		m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
				  		  	 		return false ;
			  					}
			  							
			  					m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY ,7 );
			  					// Guardian 2 takes triple Attack_Power from this missile; the
			  					// others take it as is.
			  					if( m_DGData.mGuardianNo==2 )
			  						m_DGData.Decrease_Guardian_Hp(  m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3  );
			  					else
			  						m_DGData.Decrease_Guardian_Hp(  m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power  );	  					
			  		 
				  				m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1 ;	  					
			  				}
			  				
			  				if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ||
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0 ) )
				  			{//如果有客家軍 或 軍符站
				  			  		  				
				  				MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum,Army_Floor) ;
			  			        			
			  					if( m_DGData.Check_Collision(Army_DamageBox,Weapon_DamageBox) )
			  					{//子彈打到客家軍
			  						//判斷子彈是否已經打過客家軍了
			  						if( m_DGData.m_MonBulletInfo[BulletIndex].IsHit==0 )
			  						{	  								
			  							m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1 ;		  							
			  							
			  							// Any tower block shows its hit effect at block 18.
			  							if (Army_BlockNum >= 18)
			  								m_DGData.Set_Army_Beaten_Effect(18,Army_Floor,2,BulletIndex);
				  						else
				  							m_DGData.Set_Army_Beaten_Effect(Army_BlockNum,Army_Floor,2,BulletIndex);
			  							
			  							if( Army_BlockNum<18 )
			  							{//如果是打到 客家軍 不算到打到軍符站
				  								
				  							  // Damage depends on unit count: one unit takes half,
				  							  // three take triple, any other count takes
				  							  // Attack_Power as is.
				  							  if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1 )
				  			  				  {
				  			  						m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,(int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
				  			  				  }
				  			  				  else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==3 )
				  			  				  {
				  			  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3);
				  			  				  }
				  			  				  else
				  			  				  {
				  			  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
				  			  				  }			  			
			  							}
			  							
		  				  				if( (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ) 
		  				  				{
		  				  					m_DGSound.StartVibrator(1) ;		
		  				  					m_DGData.Set_Missile_Impact_Effect(BulletIndex);
		  				  					m_DGData.Set_Atea_Beaten_Effect();		
		  					  							
		  				  					if( m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) )
		  				  					{
		  				  						if( m_DGImage.Loading_AteaTower_Image(0) )
		  				  						{
						  							m_DGData.m_nGameState = Def.GAME_QUIT ;
				  									return true ;
						  						}				  									
		  				  					}				  						
		  				  					
		  				  					// A tower hit uses up the missile. An army hit does
		  				  					// not, so the missile keeps flying through further
		  				  					// cells.
		  				  					m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;  
		  				  				}
		  				  				else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0 ) 
		  				  				{
				  				        	//判斷客家軍是否要Shield
			  	        			        	
			  	        			//如果客家軍是在防禦狀態改變成普通狀態
			  	        			if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==Def.ARMY_STANDBY )
			  	        			{
			  	        				m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
			  	        				m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
			  	        			}
			  							 
			  							m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
		  				  					  				  					  				
								}			  							  							
			  						}
			  					}
			  					else
			  					{		  							
			  						m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ; 
			  					}
		
				  			}
		  	  		}
		  	  		
		  		}
		  		
			}
			
			return false ;
			
		}
		
		
		
		
		boolean Check_Mon_2_4_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;
			
			if( m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0 ) //飛行狀態
			{
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy-Def.ACCELERATE_G*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;
		  		
		  		//碰撞判斷
		  		if( m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0 )
		  		{		  			 
		  			//碰底爆炸 
		  			if( m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0)
		  			{
							m_DGData.m_MonBulletInfo[BulletIndex].nX = 113.0 ; 
		  			}	
		  			
		  			// A ground impact shows the bead-bomb effect and then removes the bomb.
		  			m_DGData.Set_BeadBomb_Impact_Effect(BulletIndex);
		  			//清除掉彈
  		  	 		m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
		  			
		  		}
		  		else //沒碰地面
		  		{
		  			MYRECT Bomb_DamageBox = new MYRECT();
		  			int Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  			int Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);
		  			
		  	  		// This box runs 38 toward larger nX and nY, unlike the boxes of the other two
		  	  		// bullets, which extend below nY.
		  	  		Bomb_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX     ;
		  	  		Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+38.0) ;
		  	  		Bomb_DamageBox.top = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY ;
		  	  		Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+38.0) ;
		  			
		  			if( (Army_BlockNum>=0)&&(Army_BlockNum<34)&&(Army_Floor>=0)&&(Army_Floor<3) )
		  			{
		  				//命中寶石盾
			  		        	if( m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox) )
			  					{// 打到DamageBox
			  						// No IsGuardianHit flag is needed here because the bomb is
			  						// removed after any guardian contact, with or without damage.
			  						if( (m_DGData.mGuardianNo==2)&&
				  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==Def.GUARDIAN_ATTACK_2)&&
				  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1.0f)
				  						  )
				  					{
				  						m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10 ,993 );
				  					}
			  						else
			  						{
			  							m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY ,4 );
				  						m_DGData.Decrease_Guardian_Hp( m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power  );
			  						}
			  		        	
			  		        		//清除掉彈						
			  						m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
			  						
			  						return false ;
			  					}
	
		  				if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ||
		  					  (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0) )
				  			{//如果有客家軍
				  			  		  				
				  				MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum,Army_Floor) ;
			  			        			
			  					// There is no IsHit test here: every army or tower contact removes
			  					// the bomb, so it hits only once.
			  					if( m_DGData.Check_Collision(Bomb_DamageBox,Army_DamageBox) )
			  					{//子彈打到客家軍
	  								m_DGData.Set_BeadBomb_Impact_Effect(BulletIndex);	  							
			  		  	 			
				  					m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1 ;

				  					//計算客家軍傷害
				  					if( Army_BlockNum<18 )
					  				{
					  					if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1 )
					  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,(int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
					  					else
					  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
					  					
					  					// HpShowTime is set only for army blocks, never for the
					  					// tower.
					  					m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].HpShowTime = 10 ;	  					
				  					}
				  										
									if( (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) )												
									{
										m_DGSound.StartVibrator(1) ;
										m_DGData.Set_Atea_Beaten_Effect();
										//計算傷害
			  							if( m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) )
			  							{
			  								// Returning here skips the clear at the end of the
			  								// branch, so the bomb slot is left as it is once the
			  								// game enters state 9000.
			  								if( m_DGImage.Loading_AteaTower_Image(0) )  //讀取死亡的圖形
			  								{	
				  								m_DGData.m_nGameState = Def.GAME_QUIT ;
			  									return true ;
				  							}
			  							}
												  								
									}
									else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0 ) //沒有盾 才會被擊暈
									{
					        			//判斷客家軍是否要Shield
				        			   	 	  			       			
				        			    //如果客家軍是在防禦狀態改變成普通狀態
				        			    if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==Def.ARMY_STANDBY )
				        			    {
				        			       	m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
				        			       	m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
				        			    }  	        			        	
				        			        
					        			m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
									}  			          				
									
									//清除掉彈
				  		  	 		m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
				  		  	 		
				  		  	 	 }
				  			  			
				  			}
			  				
		  			}
		  			  			
		  		}
		  		
			}
			
			return false ;
			
		}

        // witch bullet
        boolean Check_Mon_8_3_Bullet_Info_And_Action(int BulletIndex) {
            // init
            int Army_BlockNum = 0, Army_Floor = 0, Old_BlockNum = 0, Now_BlockNum = 0, Old_Floor = 0, Now_Floor = 0;
            MYRECT Weapon_DamageBox = null, Army_DamageBox = null;
            double radian = 0.0, MoveSpeed = 1.0;


            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0)
            {
                // 設定紀錄
                Old_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                // The old cell is taken before the move. Comparing it with the cell after the move
                // shows whether the bullet crossed into a new block or floor.
                Old_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                // 改變座標
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;//改變魔法彈x
                // Fx moves nY and Fy moves nX. nY runs along the 70-wide blocks, and nX runs
                // across the floors above the tower line at 113. Gravity of 0.98 is taken from Fy
                // before Fy is added to nX, so each tick bends the arc back toward the tower line.
                m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy - (Def.ACCELERATE_G * MoveSpeed); // 改變魔法彈y

                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;//改變魔法彈y

                // 更新角度
                Now_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                // When the cell after the move differs from the old one, IsHit is cleared below,
                // so one bullet can wound one army in each new cell it enters.
                Now_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);
                radian = m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx);
                // 57.295828 is about 180/π, so the radian result is stored in degrees.
                m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int) (Def.RAD_TO_DEGREE * radian);

                // 這擊還拋在空中 && 換區塊 -> 解除傷害限制
                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && (Now_BlockNum != Old_BlockNum || Now_Floor != Old_Floor))
                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;

                // 碰到塔
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    // 調整
                    if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) // 避免飛太後面
                    {
                        // The impact effect receives only the index, so it must run while the slot
                        // still holds the clamped position, before memset clears it.
                        m_DGData.m_MonBulletInfo[BulletIndex].nX = 113;
                    }

                    // 怪物攻擊塔特效

                    m_DGData.Set_Witch_Bomb_Impact_Effect(BulletIndex);
                    // 釋放彈
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                } else {
                    // init
                    Weapon_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                    // For example, nY 1300 gives block 18, and nX 260 gives floor (260-113)/70 =
                    // 2.1, truncated to 2. Values outside 0..33 and 0..2 are skipped below because
                    // they index m_BlockInfo and MapArmy.
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                    // avoid out of range
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 攻擊判定箱 更新 及設定
                        Weapon_DamageBox.left = (int) m_DGData.m_MonBulletInfo[BulletIndex].nX;
                        // The box is 30 wide and starts at nX. It is 30 tall and ends at nY, so it
                        // lies on one side of the bullet point, not centred on it.
                        Weapon_DamageBox.right = Weapon_DamageBox.left + 30;
                        Weapon_DamageBox.bottom = (int) m_DGData.m_MonBulletInfo[BulletIndex].nY;
                        Weapon_DamageBox.top = Weapon_DamageBox.bottom - 30;

                        // 有擊中多結界的防禦傷害判定箱 && 沒有被擊中過
                        if (m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0 && m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                            // 如果是死神 並且處於扭曲狀態則撞不死
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY + 10, 993);
                                // 釋放魔法彈
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                // Guardian no.2 in this state frees the bullet without losing HP
                                // and without any army test. On the other branch IsGuardianHit
                                // stays 1 for the bullet's life, so the guardian is damaged by it
                                // at most once, and that hit does not stop the bullet.
                                return false;
                            } else {
                                // 怪物攻擊多結界免疫特效
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY, 13);

                                // 減少結界血量
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);

                                // 設定已經攻擊過
                                m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;
                            }
                        }

                        // 有遠城 或 此格有守軍
                        if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)
                                || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            // 士兵攻擊判定箱
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // 有擊中
                            if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox)) {
                                // 還沒有傷害過
                                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                    // 這顆彈已經傷害過了 不能再對別的塔造成傷害
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                    //怪物攻擊守軍特效
                                    if (Army_BlockNum >= 18) {
                                        // Every block from 18 upward shows its effect at block 18.
                                        m_DGData.Set_Army_Beaten_Effect(18, Army_Floor, 2, BulletIndex);
                                    } else {
                                        m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
                                    }

                                    // 遠城補償
                                    if (Army_BlockNum < 18) {
                                        // Only blocks below 18 take army damage. A cell with
                                        // ArmyNum 1 takes half, truncated: power 7 gives 3, power
                                        // 1 gives 0.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1) {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                        } else {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        }
                                    }

                                    // 有遠城
                                    if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // 震動
                                        m_DGSound.StartVibrator(1);

                                        // 遠城被怪物攻擊特效
                                        m_DGData.Set_Atea_Beaten_Effect();

                                        m_DGData.Set_Witch_Bomb_Impact_Effect(BulletIndex);
                                        // 遠城血量減少
                                        if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                            // 讀取塔壞掉的非占用性圖片
                                            if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                // The game ends only when Decrease_Atea_Tower_Hp
                                                // returns true and the image loads. If the load
                                                // fails, execution falls through and the bullet is
                                                // freed. This is the only place the method returns
                                                // true.
                                                m_DGData.m_nGameState = Def.GAME_QUIT;
                                                return true; // 遊戲結束
                                            }
                                        }
                                        // 釋放彈+釋放
                                        m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                    } else {
                                        // 沒有遠城 並且 目前沒無敵
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                            // 狀態切換
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY)
                                            {
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN; // 指定好行走狀態 此時不會有攻撃狀態 隨後就會判定新動畫避免暈眩
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                            }
                                            // 施放Stun
                                            m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                        }
                                    }
                                }
                            } else {
                                // Leaving the army box clears IsHit, so re-entering it hits again.
                                // In the army branch above, the bullet is not freed after a hit.
                                // It keeps flying with IsHit 1 until it leaves the box or changes
                                // cell.
                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                            }
                        }
                    }
                }
            }
            // The method returns false in every case except the game end above. It also returns
            // false when TotalTime is not 0, in which case the bullet neither moves nor tests for
            // hits.
            return false;
        }

        // 牛蛙的子彈-液態彈
        boolean Check_Mon_10_1_Bullet_Info_And_Action(int BulletIndex) {
            // init
            int Army_BlockNum = 0, Army_Floor = 0, ImgWidth = 0, ImgHeight = 0;
            MYRECT Weapon_DamageBox = null, Army_DamageBox = null;
            double MoveSpeed = 1.0;

            // No gravity is applied, so this bullet moves in a straight line by the same step
            // every tick.
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // 改變座標
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                // 圖可用到的寬高 & 判斷
                if (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power == 1)
                {
                    // The size depends on Attack_Power 1 to 3. Any other value leaves 0 by 0, so
                    // the hit box is a point and the off-screen test has no margin.
                    ImgWidth = 42;
                    ImgHeight = 46;
                } else if (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power == 2)
                {
                    ImgWidth = 50;
                    // With power 2 the bullet is dropped once nX <= -25, nX >= 505, or nY >= 2428.
                    // Small or negative nY is never dropped by this test.
                    ImgHeight = 56;
                } else if (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power == 3)
                {
                    ImgWidth = 58;
                    ImgHeight = 64;
                }
                // 飛出畫面就刪掉
                if (!((m_DGData.m_MonBulletInfo[BulletIndex].nX + ImgWidth / 2 <= 0) || (m_DGData.m_MonBulletInfo[BulletIndex].nX - ImgWidth / 2 >= 480) || (m_DGData.m_MonBulletInfo[BulletIndex].nY - ImgHeight / 2 >= 2400))) {
                    // init
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                    // (int) truncates toward zero, and this path has no tower-line check before
                    // it. Any nX above 43 up to 113 therefore also gives floor 0.
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                    // avoid out of range
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 有遠城 或 此格有守軍
                        if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)
                                || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&

                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].FrogChangeTime == 0)) {
                            // 攻擊判定箱 更新 及設定 攻擊防禦判定
                            Weapon_DamageBox = new MYRECT();
                            // This box is centred on the bullet point. The target test above
                            // requires FrogChangeTime 0, so an army that is already a frog is not
                            // a target and the bullet passes it.
                            Weapon_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - ImgWidth / 2);
                            Weapon_DamageBox.right = Weapon_DamageBox.left + ImgWidth;
                            Weapon_DamageBox.bottom = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY + ImgHeight / 2);
                            Weapon_DamageBox.top = Weapon_DamageBox.bottom - ImgHeight;

                            // 士兵攻擊判定箱
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // 有擊中
                            if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox)) {
                                // 還沒有傷害過
                                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                    // 攻擊特效
                                    m_DGData.Set_Liquid_Bomb_Impact_Effect(BulletIndex);

                                    // 這顆彈已經傷害過了 不能再對別的塔造成傷害
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                    // 沒有遠城 並且 目前沒無敵
                                    if (!(m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // In a tower cell only the impact effect plays and nothing
                                        // loses HP. After any collision the bullet is freed below,
                                        // even when IsHit was already 1.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                            // FrogChangeTime is set on a successful roll even when
                                            // the state is neither 3 nor 6. In that case only the
                                            // timer changes.
                                            if (m_DGData.MyRand() % 100 < 50) { // 50% 機率
                                                // 青蛙變身時間
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].FrogChangeTime = 3000;

                                                // 狀態切換
                                                if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY || m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_BEATEN) {
                                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0) {
                                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_FROG_STANDBY; // 青蛙
                                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0; // 動變初始化
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // 釋放彈+釋放
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            }
                        }
                    }
                }


                else {
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0); //出界刪除
                }
            }

            return false;
        }

        // 電蜘蛛蛛網炸彈
        boolean Check_Mon_7_3_Bullet_Info_And_Action(int BulletIndex) {
            // init
            int Army_BlockNum = 0, Army_Floor = 0;
            MYRECT Weapon_DamageBox = null, Army_DamageBox = null;
            double MoveSpeed = 1.0;

            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // 改變座標
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;//改變魔法彈x
                m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy - (Def.ACCELERATE_G * MoveSpeed); // 改變魔法彈y
                // Once nX reaches 113, it is pinned to 108 below and the bullet is not freed. Each
                // later tick, gravity pulls it under 113 again and re-pins it, while nY still
                // moves by Fx.
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;//改變魔法彈y

                // 碰到塔
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    // 改變座標 維持在塔的地方
                    m_DGData.m_MonBulletInfo[BulletIndex].nX = 108;
                } else {
                    // init
                    Weapon_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                    // 攻擊判定箱 更新 及設定
                    Weapon_DamageBox.left = (int) m_DGData.m_MonBulletInfo[BulletIndex].nX;
                    // This is a 49 by 49 box anchored the same way as the witch bullet's box. It
                    // is built before the bounds test, but it is only used inside that test.
                    Weapon_DamageBox.right = Weapon_DamageBox.left + 49;
                    Weapon_DamageBox.bottom = (int) m_DGData.m_MonBulletInfo[BulletIndex].nY;
                    Weapon_DamageBox.top = Weapon_DamageBox.bottom - 49;

                    // avoid out of range
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 電蜘蛛蛛絲有擊中多結界
                        if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                            // 如果是死神 並且處於扭曲狀態則撞不死
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                // Either branch frees the bullet and skips the army test. Because
                                // of that, no IsGuardianHit flag is needed here.
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY + 10, 993);
                            } else {

                                // 怪物攻擊多結界免疫特效
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY, 10);

                                // 減少結界血量
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            }

                            // 釋放彈
                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                        }
                        // 直接攻擊塔和守軍
                        else {
                            // 有遠城 或 此格有守軍
                            if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                                // 士兵攻擊判定箱
                                Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                                // 有擊中
                                if (m_DGData.Check_Collision(Weapon_DamageBox, Army_DamageBox)) {
                                    //怪物攻擊守軍特效
                                    m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);

                                    // 遠城補償
                                    if (Army_BlockNum < 18) {
                                        // This uses the same halving as the witch bullet,
                                        // truncated toward zero.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1) {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                        } else {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        }
                                    }

                                    // 有遠城
                                    if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // 震動
                                        m_DGSound.StartVibrator(1);

                                        // 遠城被怪物攻擊特效
                                        m_DGData.Set_Atea_Beaten_Effect();

                                        // Unlike the witch bullet, no bomb impact effect plays
                                        // here. After any army or tower hit, the bullet is freed
                                        // once this if/else finishes, unless the game ends first.
                                        if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                            // 讀取塔壞掉的非占用性圖片
                                            if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                m_DGData.m_nGameState = Def.GAME_QUIT;
                                                return true; // 遊戲結束
                                            }
                                        }
                                    } else {
                                        // A nonzero ShieldEffectTime skips both the state switch
                                        // and the stun, but damage above has already been applied.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                            // 狀態切換
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY)
                                            {
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN; // 指定好行走狀態 此時不會有攻撃狀態 隨後就會判定新動畫避免暈眩
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                            }

                                            // 施放Stun
                                            m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                        }
                                    }

                                    // 釋放彈+釋放
                                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                }
                            }
                        }
                    }
                }
            }
            // The method returns false unless the tower branch ended the game.
            return false;
        }

        /**
         * Moves one falling monster bullet by Fx and applies its hits to the tower, the armies in
         * its block and the guardian. Returns true only when the tower falls and the game state
         * becomes 9000.
         */
        boolean Check_Mon_11_1_Bullet_Info_And_Action(int BulletIndex)
        {
            int Army_Floor = 0;
            int Now_BlockNum = 0;
            if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0)
            {

                // The block number is the falling coordinate split into 70-pixel rows, e.g. nY 139
                // gives block 1 and nY 140 gives block 2. Comparing the block before and after the
                // move clears IsHit only on entering a new block, so an army in one block is
                // struck at most once per pass.
                int Old_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx;
                Now_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
                if(m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && Now_BlockNum != Old_BlockNum)
                {
                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit=0;
                }
                if    (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
                {

                    int Army_BlockNum = Now_BlockNum;
                    // While the tower type is 1 to 6, the tower takes the hit from block 19 on,
                    // that is once nY reaches 1330. This branch retires the bullet and never sets
                    // IsHit.
                    if    (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum >= 19)
                    {
                        m_DGSound.StartVibrator(1);
                        m_DGData.Set_Atea_Beaten_Effect();
                        if    (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) == true)
                        {
                            if    (m_DGImage.Loading_AteaTower_Image(0) == true)
                            {
                                // This is the only path that returns true. The tower's HP reached
                                // zero and its image loaded, so the caller sees the state change
                                // to 9000 at once.
                                m_DGData.m_nGameState = Def.GAME_QUIT;
                                return true;
                            }
                        }
                        // A nonzero TotalTime skips all movement and hit checks at the top of this
                        // method, so setting it here retires the bullet. The range and guardian
                        // checks below still run in this same frame.
                        m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                        m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                    }
                    else if(m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num >0)
                    {
                        // Every living floor in the block takes the full hit in the same frame,
                        // not just the first one found.
                        for    (Army_Floor = 0; Army_Floor <3; Army_Floor ++)
                        {
                            if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)
                            {

                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;
                                // Only blocks below 18 lose HP. Block 18 and beyond still get the
                                // beaten effect and the stun check.
                                if (Army_BlockNum < 18)
                                {
                                    m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                }

                                m_DGData.Set_Army_Beaten_Effect_By_Tetis(Army_BlockNum,Army_Floor);

                                // While a shield effect runs, the army still loses HP but keeps
                                // its state and is not checked for stun.
                                if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0)
                                {
                                    if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY)    // if state is skill, change it to beaten
                                    {
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                    }
                                    m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
                                }
                            }
                        }
                    }
                }

                // 540 pixels of travel from Start_Y is about seven and a half blocks of 70.
                if    (m_DGData.m_MonBulletInfo[BulletIndex].nY >= (m_DGData.m_MonBulletInfo[BulletIndex].Start_Y + 540))    // fell past its range
                {
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                    m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                }
                else if    (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < m_DGData.m_MonBulletInfo[BulletIndex].nY && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State != Def.GUARDIAN_HIDE)    // collide with guardian
                {

                    // A 210 by 50 box with its bottom-left corner at the bullet point. The other
                    // monster bullet uses a 70-wide box.
                    MYRECT Weapon_DamageBox = new MYRECT();
                    Weapon_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX;
                    Weapon_DamageBox.right = Weapon_DamageBox.left + 210;
                    Weapon_DamageBox.bottom = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY;
                    Weapon_DamageBox.top = Weapon_DamageBox.bottom - 50;
                    if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox))
                    {
                        m_DGData.Set_Guardian_Beaten_Effect(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX + 130,m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY,14);
                        m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                        m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                        m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                    }
                }
            }

            return false;

        }

        boolean Check_Mon_11_3_Bullet_Info_And_Action(int BulletIndex)
        {
            int Army_Floor = 0;
            int Now_BlockNum = 0;
            // Same movement and hit rules as Check_Mon_11_1_Bullet_Info_And_Action, except only
            // floor 0 is hit and the guardian box is 70 wide.
            if    (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime != 0)
            {
                return false;
            }

            int Old_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
            m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx;
            Now_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
            if    (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && Now_BlockNum != Old_BlockNum)
            {
                m_DGData.m_MonBulletInfo[BulletIndex].IsHit=0;
            }

            if    (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
            {

                int Army_BlockNum = Now_BlockNum;
                if    (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum >= 19)
                {
                    m_DGSound.StartVibrator(1);
                    m_DGData.Set_Atea_Beaten_Effect();
                    if    (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) == true)
                    {
                        if    (m_DGImage.Loading_AteaTower_Image(0) == true)
                        {
                            m_DGData.m_nGameState = Def.GAME_QUIT;
                            // Unlike the other monster bullet, this returns false even after
                            // setting state 9000, so callers must read m_nGameState rather than
                            // the return value.
                            return false;
                        }
                    }
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                    m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                }
                else if(m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num >0)
                {
                    // only the ground floor is hit
                    for    (Army_Floor = 0; Army_Floor <1; Army_Floor ++)
                    {
                        if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)
                        {

                            m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;
                            if    (Army_BlockNum < 18)
                            {
                                m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            }

                            m_DGData.Set_Army_Beaten_Effect_By_Titan(Army_BlockNum,Army_Floor);

                            if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0)
                            {
                                if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == Def.ARMY_STANDBY)    // if state is skill, change it to beaten
                                {
                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = Def.ARMY_BEATEN;
                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                }
                                m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
                            }
                        }
                    }
                }
            }

            if    (m_DGData.m_MonBulletInfo[BulletIndex].nY >= (m_DGData.m_MonBulletInfo[BulletIndex].Start_Y + 540))    // fell past its range
            {
                m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
            }
            else if    (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < m_DGData.m_MonBulletInfo[BulletIndex].nY && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State != Def.GUARDIAN_HIDE)    // collide with guardian
            {

                MYRECT Weapon_DamageBox = new MYRECT();
                Weapon_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX;
                Weapon_DamageBox.right = Weapon_DamageBox.left + 70;
                Weapon_DamageBox.bottom = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY;
                Weapon_DamageBox.top = Weapon_DamageBox.bottom - 50;
                if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox))
                {
                    m_DGData.Set_Guardian_Beaten_Effect(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX + 130, m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY, 15);
                    m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                    m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                }
            }
            return false;
        }

        boolean Check_Army_4_1_Bullet_Info_And_Action(int BulletIndex)
        {
            double WeaponImage_Size_X = 0;
            double WeaponImage_Size_Y = 0;
            double MoveSpeed = 1;    // 1 is normal
            boolean IsCollision = false;

            // IsHit 1 means landed or spent, and a nonzero TotalTime also skips the bullet. Both
            // army bullet methods always return false.
            if    (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit !=1 && m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime==0)
            {
                MYRECT Arms_DamageBox = new MYRECT();
                WeaponImage_Size_X = 46.0;
                WeaponImage_Size_Y = 42.0;
                // The bullet moves along Y at a fixed rate and arcs along X: Fy drops by 0.98 each
                // frame before it is added to nX. With Fy at 10, the next frames move nX by 9.02,
                // then 8.04.
                m_DGData.m_ArmyBulletInfo[BulletIndex].nY      -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].Fy      -= Def.ACCELERATE_G*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX        += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

                // The bullet lands once its left edge reaches 113 or below. Snapping nX to 136
                // puts that edge exactly at 113 (136 - 46/2).
                if    ( !(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-WeaponImage_Size_X/2 <= 113.0))
                {
                    Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-WeaponImage_Size_X/2);
                    Arms_DamageBox.right = Arms_DamageBox.left + (int)WeaponImage_Size_X;
                    Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-WeaponImage_Size_Y/2);
                    Arms_DamageBox.bottom = Arms_DamageBox.top + (int)WeaponImage_Size_Y;
                }
                else
                {
                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                    m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 136;
                    return false;
                }

                // Scans the 50 monster slots in order. The first one hit takes the damage and the
                // bullet is spent, so one bullet never damages two monsters.
                for    (int i=0; i<50; i++)
                {
                    IsCollision = false;
                    // Only spawned, living monsters with a positive nY are tested.
                    if    (m_DGData.m_MapMonsterInfo[i].Type > 0 && m_DGData.m_MapMonsterInfo[i].NowHp > 0 && m_DGData.m_MapMonsterInfo[i].nY > 0)
                    {

                        // Type 601 never collides, and type 1001 is tested against its several
                        // damage boxes.
                        if ((m_DGData.m_MapMonsterInfo[i].Type != 601) && (m_DGData.m_MapMonsterInfo[i].Type != 1001))
                        {
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);

                            if    (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox) == true)
                            {
                                IsCollision = true;
                            }
                        }
                        else if    (m_DGData.m_MapMonsterInfo[i].Type == 1001)
                        {
                            if (m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))
                            {
                                IsCollision = true;
                            }
                        }
                    }

                    if    (IsCollision == true)
                    {
                        // Returning without setting IsHit lets the bullet keep flying through this
                        // monster. No later slot is checked this frame.
                        if    (m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2)
                        {
                            return false;
                        }
                        else
                        {
                            // The hit sound plays here and again just before returning.
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

                            if    (m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
                            {
                                m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                            }
                            else if    (m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)
                            {
                                // Type 302 in state 1 takes no damage and shows a zero. It also
                                // skips the beaten-state change below.
                                m_DGData.Add_MonDamageNum_Info(i,1,0);
                            }
                            else
                            {
                                // check monster shield
                                int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
                                // The hundreds part picks the damage rule. For example, Type 305
                                // gives MonsterNum 5 and MonsterType 300, which takes double
                                // damage. Type 1101 gives 1100 and takes normal damage unless
                                // caught by the upgrade check above.
                                int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
                                if    (MonsterType==200 || MonsterType==300 || MonsterType==500 || MonsterType==800)
                                {

                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                    m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);

                                }

                                else if    (MonsterType==400)
                                {
                                    // Damage equals MaxHp. The shown number is recorded before the
                                    // HP is reduced.
                                    m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_MapMonsterInfo[i].MaxHp);
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                }
                                else
                                {
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                    m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                }
                            }

                            if (m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != Def.MON_STANDBY)
                            {
                                m_DGData.Check_Monster_State_Beaten_Chagne(i);
                            }
                            m_DGData.Set_Monster_Beaten_Effect(i, -1);
                            m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                            return false;

                        }
                    }
                }
            }
            return false;
        }

        boolean Check_Army_4_401_Bullet_Info_And_Action(int BulletIndex)
        {
            double WeaponImage_Size_X=0;
            double WeaponImage_Size_Y=0;
            double MoveSpeed = 2;    // 1 is normal
            boolean IsCollision = false;
            if    (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit !=1 && m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime==0)
            {
                MYRECT Arms_DamageBox = new MYRECT();
                WeaponImage_Size_X = 46.0;
                WeaponImage_Size_Y = 42.0;
                // This bullet moves at twice the speed of the 4_1 bullet: Y moves by 2*Fx and Fy
                // drops by 1.96 per frame.
                m_DGData.m_ArmyBulletInfo[BulletIndex].nY      -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].Fy      -= Def.ACCELERATE_G*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX        += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

                // Here the right edge is tested, so landing needs nX at 90 or below instead of
                // 136. The bullet flies 46 pixels further than the 4_1 kind, and nX is not
                // snapped.
                if    ( !(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+WeaponImage_Size_X/2 <= 113.0))
                {
                    Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-WeaponImage_Size_X/2);
                    Arms_DamageBox.right = Arms_DamageBox.left + (int)WeaponImage_Size_X;
                    Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-WeaponImage_Size_Y/2);
                    Arms_DamageBox.bottom = Arms_DamageBox.top + (int)WeaponImage_Size_Y;
                }
                else
                {
                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                    return false;
                }


                for    (int i=0; i<50; i++)
                {
                    IsCollision = false;
                    if    (m_DGData.m_MapMonsterInfo[i].Type > 0 && m_DGData.m_MapMonsterInfo[i].NowHp > 0 && m_DGData.m_MapMonsterInfo[i].nY > 0)
                    {
                        if ((m_DGData.m_MapMonsterInfo[i].Type != 601) && (m_DGData.m_MapMonsterInfo[i].Type != 1001))
                        {
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);

                            if    (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox) == true)
                            {
                                IsCollision = true;
                            }
                        }
                        else if    (m_DGData.m_MapMonsterInfo[i].Type == 1001)
                        {
                            if (m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))
                            {
                                IsCollision = true;
                            }
                        }
                    }

                    if    (IsCollision == true)
                    {

                        if    (m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2)
                        {
                            return false;
                        }
                        else
                        {
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

                            if    (m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
                            {
                                m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                m_DGData.Add_MonDamageNum_Info(i,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                            }
                            else if    (m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)
                            {
                                m_DGData.Add_MonDamageNum_Info(i,1,0);
                            }
                            else
                            {
                                // check monster shield
                                int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
                                int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
                                if    (MonsterType==200 || MonsterType==300 || MonsterType==500 || MonsterType==800)
                                {
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                    m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                }

                                else if    (MonsterType==400)
                                {
                                    m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                }
                                else
                                {
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                    m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                }
                            }

                            if    (m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != Def.MON_STANDBY)
                            {
                                m_DGData.Check_Monster_State_Beaten_Chagne(i);
                            }
                            m_DGData.Set_Monster_Beaten_Effect(i, -1);
                            m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                            return false;
                        }
                    }
                }
            }
            return false;
        }
		
		/**
		 * Advances one bullet by one tick while TotalTime is 0. The first monster it touches takes
		 * the hit, and TotalTime is set to 10 so later calls skip it. Always returns false.
		 */
		boolean Check_Army_4_2_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 2.0;
			
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
			{
				// nX carries the gravity: Fy loses 1.96 per tick and is added to nX, while nY
				// moves by a constant -2 * Fx.
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed; 
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy -=(Def.ACCELERATE_G * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
						
				// Fx near zero would make Fy / Fx blow up, so the angle is pinned to 270 instead.
				if(m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001)
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				}
				else
				{
					double radian =0.0;
					radian = m_DGData.MyArcTan(m_DGData.m_ArmyBulletInfo[BulletIndex].Fy / m_DGData.m_ArmyBulletInfo[BulletIndex].Fx);
					// Radians to degrees: a ratio of 1 gives about 0.785 rad, which becomes 45.
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)(Def.RAD_TO_DEGREE * radian);
				}
				
				// At or below 113 the bullet has landed. It is clamped to 113 and TotalTime is set
				// to 10 with no damage dealt.
				if(m_DGData.m_ArmyBulletInfo[BulletIndex].nX > 113)
				{	
					MYRECT Weapon_DamageBox = new MYRECT();	
					
					// Box width grows with level: 33, 43, 55. At level 1 with nX 200 the box spans
					// 182 to 215, and it runs 20 down from nY.
					if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1)
					{//Lv 1
						Weapon_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 18);
						Weapon_DamageBox.right = Weapon_DamageBox.left + 33;
						Weapon_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY );
						Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;	
					}
					else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2)
					{//Lv 2
						Weapon_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 22);
						Weapon_DamageBox.right = Weapon_DamageBox.left + 43;
						Weapon_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY );
						Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;	
					}
					else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
					{//Lv 3
						Weapon_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 28);
						Weapon_DamageBox.right = Weapon_DamageBox.left + 55;
						Weapon_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY );
						Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;	
					}
					
					
					for (int i = 0; i < 50; i++) 
					{
						MYRECT Monster_DamageBox;
						// Empty slots (Type 0), dead monsters and monsters at nY 0 or above the
						// screen top are skipped.
						if (m_DGData.m_MapMonsterInfo[i].Type > 0 && m_DGData.m_MapMonsterInfo[i].NowHp > 0 && m_DGData.m_MapMonsterInfo[i].nY > 0) 
						{
							int IsCollision = 0;
							
							// Type 601 never collides. Type 1001 is tested against its several
							// boxes instead of one.
							if(m_DGData.m_MapMonsterInfo[i].Type != 601)
							{
								if(m_DGData.m_MapMonsterInfo[i].Type != 1001)
								{
									Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
									
									if(m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox))
									{
										IsCollision = 1;
									}	
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1001)
								{
									if(m_DGData.Check_Multi_Monster_DamageBox(i, Weapon_DamageBox))
									{
										IsCollision = 1;
									}
								}
							}
							
							if(IsCollision == 1)
							{
								// Type 1103 in state 12 stops the bullet's check for this tick
								// without damage, and TotalTime stays 0, so the bullet keeps
								// flying.
								if(m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2)
								{
									return false;
								}
												
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								
								// Type splits into series and number: 215 gives MonsterNum 15 and
								// MonsterType 200.
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int MonsterIndex = MonsterNum - 1;
								
								if(MonsterType == 200)
								{
									// The 200 series takes half damage, truncated: Attack_Power 25
									// deals 12.
									m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
									m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
								{
									m_DGData.Decrease_Monster_Hp(i,  m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)//제로는 스피드
								{
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
								}
								else
								{
									m_DGData.Decrease_Monster_Hp(i,  m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								}
								
								// A 302 in state 1 that dodged keeps its state; every other hit
								// monster goes through the beaten-state change.
								if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)
								{
								}
								else
								{
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								}
																		
								m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
								m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
								
								m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
								
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								return false;
							}
						}
					}
				}
				else
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_4_5_Bullet_Info_And_Action(int BulletIndex)
		{
			MYRECT Monster_DamageBox;
			MYRECT BombRect;
			double MoveSpeed = 2.0;
			
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
			{
				BombRect = new MYRECT();
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed; 
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy -=(Def.ACCELERATE_G * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
								
				// Blast box is 59 by 51, starting 29 left of nX and 25 above nY.
				BombRect.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 29);
				BombRect.right = BombRect.left + 59;
				BombRect.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25);
				BombRect.bottom = BombRect.top + 51;	
				
				// Collisions are only checked while the whole blast box is right of 113; otherwise
				// the bomb lands at once.
				if(BombRect.left > 113)
				{
					for (int i = 0; i < 50; i++) 
					{
						if (m_DGData.m_MapMonsterInfo[i].Type > 0 
								&& m_DGData.m_MapMonsterInfo[i].NowHp > 0 
									&& m_DGData.m_MapMonsterInfo[i].nY > 5) 
						{
							int IsCollision = 0;
							
							if(m_DGData.m_MapMonsterInfo[i].Type != 601)
							{
								if(m_DGData.m_MapMonsterInfo[i].Type != 1001)
								{
									Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
									
									if(m_DGData.Check_Collision(Monster_DamageBox, BombRect))
									{
										IsCollision = 1;
									}	
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1001)
								{
									if(m_DGData.Check_Multi_Monster_DamageBox(i, BombRect))
									{
										IsCollision = 1;
									}
								}
							}
							
							if(IsCollision == 1)
							{
								if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 && m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2)
								{
									return false;
								}
								else if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 
											&& m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0)
								{
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기
									
									if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)//제로는 스피드
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
									}
									else
									{
										// Direct bomb damage is 30 percent, truncated:
										// Attack_Power 25 deals 7.
										m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));

										m_DGData.Check_Monster_State_Beaten_Chagne(i);
									}
									
									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									
									//탄 사운드
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//play 사운드 붐용으로 바꾸기
									return false;
								}
							}
						}
					}
				}
				else
				{
					// IsHit is cleared on landing so the bullet slot starts fresh the next time it
					// is fired.
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_4_Bomb_Info_And_Action(int BombIndex)//bomb
		{
			double MoveSpeed = 1.0;
			int Taget_X = ((m_DGData.m_MapBombArmyInof[BombIndex].Floor * 70) + 113) + 15;
			// Target point for a map bomb: X = Floor * 70 + 128, Y = Target_Block * 70 + 35, so
			// Floor 2 and Target_Block 3 give (268, 245).
			int Taget_Y = (m_DGData.m_MapBombArmyInof[BombIndex].Target_Block * 70) + 35;
			
			// Unlike the bullets, nY moves by Fx truncated to an int each tick, and the motion is
			// applied in every state, including 5.
			m_DGData.m_MapBombArmyInof[BombIndex].nY += (int)(m_DGData.m_MapBombArmyInof[BombIndex].Fx * MoveSpeed);

			m_DGData.m_MapBombArmyInof[BombIndex].Fy -=(Def.ACCELERATE_G * MoveSpeed);
			m_DGData.m_MapBombArmyInof[BombIndex].nX += m_DGData.m_MapBombArmyInof[BombIndex].Fy;
						
			if(m_DGData.m_MapBombArmyInof[BombIndex].State == Def.BOMB_MOVE_LEFT)
			{
				// State 2 explodes once nY drops below the target Y, state 3 once it rises above
				// it; either explodes once nX falls below the target X. Setting state 5 stops this
				// check from firing again.
				if(Taget_Y > m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = Def.BOMB_EXPLOSION_EFFECT;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[BombIndex].State == Def.BOMB_MOVE_RIGHT)
			{
				if(Taget_Y < m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = Def.BOMB_EXPLOSION_EFFECT;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_3_Bomb_Info_And_Action(int BombIndex)//bomb//폭발
		{
			double MoveSpeed = 1.0;
			int Taget_X = ((m_DGData.m_MapBombArmyInof[BombIndex].Floor * 70) + 113) + 15;
			int Taget_Y = (m_DGData.m_MapBombArmyInof[BombIndex].Target_Block * 70) + 35;
			

			m_DGData.m_MapBombArmyInof[BombIndex].nY += (int)(m_DGData.m_MapBombArmyInof[BombIndex].Fx * MoveSpeed);
			m_DGData.m_MapBombArmyInof[BombIndex].Fy -=(Def.ACCELERATE_G * MoveSpeed);
			m_DGData.m_MapBombArmyInof[BombIndex].nX += m_DGData.m_MapBombArmyInof[BombIndex].Fy;
						
			if(m_DGData.m_MapBombArmyInof[BombIndex].State == Def.BOMB_MOVE_LEFT)
			{
				if(Taget_Y > m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = Def.BOMB_EXPLOSION_EFFECT;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[BombIndex].State == Def.BOMB_MOVE_RIGHT)// 폭탄
			{
				if(Taget_Y < m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = Def.BOMB_EXPLOSION_EFFECT;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_3_5_Bullet_Info_And_Action(int BulletIndex)
		{
			MYRECT Monster_DamageBox;
			MYRECT BombRect;
			double MoveSpeed = 2.0;
			
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
			{
				BombRect = new MYRECT();
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed; 
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy -=(Def.ACCELERATE_G * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
				
				BombRect.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 25);
				BombRect.right = BombRect.left + 50;
				BombRect.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25);
				BombRect.bottom = BombRect.top + 50;
				
				// On landing, the box is swapped for a ground splash 40 wide and 120 tall, from nY
				// - 60 to nY + 60. TotalTime becomes 10 before the monster loop, so this same tick
				// takes the splash branch below.
				if(BombRect.left <= 113)
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					
					BombRect.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX );
					BombRect.right = BombRect.left + 40;
					BombRect.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 60);
					BombRect.bottom = BombRect.top + 120;
				}
				
				for (int i = 0; i < 50; i++) 
				{
					if (m_DGData.m_MapMonsterInfo[i].Type > 0 
							&& m_DGData.m_MapMonsterInfo[i].NowHp > 0 
								&& m_DGData.m_MapMonsterInfo[i].nY > 5) 
					{
						int IsCollision = 0;
						
						if(m_DGData.m_MapMonsterInfo[i].Type != 601)
						{
							if(m_DGData.m_MapMonsterInfo[i].Type != 1001)
							{
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								
								if(m_DGData.Check_Collision(Monster_DamageBox, BombRect))
								{
									IsCollision = 1;
								}	
							}
							else if(m_DGData.m_MapMonsterInfo[i].Type == 1001)
							{
								if(m_DGData.Check_Multi_Monster_DamageBox(i, BombRect))
								{
									IsCollision = 1;
								}
							}
						}
						
						if(IsCollision == 1)
						{
							if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 && m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2)
							{
								return false;
							}
							
							// In flight, IsHit limits the bullet to one monster per flight; it
							// does not stop on that hit.
							if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
							{
								if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0)
								{
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기
									
									if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)//제로는 스피드
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
									}
									m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
									m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));

									m_DGData.Check_Monster_State_Beaten_Chagne(i);
									
									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									
									//탄 사운드
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기
									return false;
								}
							}
							else if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 10)
							{
								//탄 사운드
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기..재장전 사운드로 바꾸기
								
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int MonsterIndex = MonsterNum - 1;
								
								// Splash damage is a tenth of the direct rate. With Attack_Power
								// 100: 300 and 500 series take 5, type 1101 against upgrade 3
								// takes 30, everything else takes 10.
								if(MonsterType == 300 || MonsterType == 500)//300, 500번대 몬스터는 절반 뎀지
								{
									if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)//제로는 스피드
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
									}
									else
									{
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));
									}
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
								{
									m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3 * 0.1));
									m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3 * 0.1));
								}
								else
								{
									m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));
									m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));
								}
								
								//이 총알이 맞혔다는 능동적인 지표없으므로 인덱스 ;
								m_DGData.Set_Monster_Beaten_Effect(i, -1);
								
								//탄 사운드
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							}
						}
					}
				}	
			}
			else
			{
				return false;
			}
			
			return false;
		}
    	/*================================================
		 * Bullet Section
		 ================================================*/
    	boolean Check_Army_3_2_Bullet_Info_And_Action(int BulletIndex){
    		int    i,j,Calc;
     		double MoveSpeed = 2;
    		
	     	//ANIMATION TYPE 1 ARMS ATTACK
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 ) { 					//MOVE STATE				
				// The axes are swapped here. Fx moves the bullet along Y. Fy, which gravity
				// reduces every frame, moves it along X, so the arc falls toward smaller nX. With
				// MoveSpeed 2, Fy drops by 1.96 per frame, so an Fy of 5 gives X steps of 3.04,
				// 1.08, then -0.88.
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY  = m_DGData.m_ArmyBulletInfo[BulletIndex].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed; //JUMP FLY
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy  = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - Def.ACCELERATE_G*MoveSpeed; //THROW GRAVITY
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX  = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + m_DGData.m_ArmyBulletInfo[BulletIndex].Fy; //X+de X MOVE
				
				//FOR ARMS ANGLE AND IMAGE ANIMATION ACTOR ANGLE
				if( m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001 ) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				}
				else { //NOT DIV.0
					// Fx is not near zero here, so the ratio stays finite. 57.295828 is degrees
					// per radian and the int cast truncates, so a result of 1.0 radian becomes 57.
					double radian = m_DGData.MyArcTan(m_DGData.m_ArmyBulletInfo[BulletIndex].Fy/m_DGData.m_ArmyBulletInfo[BulletIndex].Fx);
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)(radian*Def.RAD_TO_DEGREE);
				}
				
			// An nX of 113 is the ground line. The bullet is pinned to it, and TotalTime 10 with
			// AniTime 0 is set, the same values a monster hit sets. That takes the bullet out of
			// the move branch above.
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113) {
					///IS BOMB
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0; 					
				}
				else //CHECK MONSTER BODY
				{ 
					//COLLISION BOX, SIZE BY UPGRADE LEVEL
					MYRECT ToolsBox = new MYRECT();
		
					// The box is centred on nX and runs from nY down 20. Its width grows with
					// UpgradeNum: 30, 32, then 39 (nX-19 to nX+20). Any other UpgradeNum leaves
					// the box as MYRECT constructs it.
					if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1) {
				        ToolsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-15); ToolsBox.right  = ToolsBox.left+30; ToolsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY); ToolsBox.bottom = ToolsBox.top+20;
					}
				    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2) {
				        ToolsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-16); ToolsBox.right  = ToolsBox.left+32; ToolsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY); ToolsBox.bottom = ToolsBox.top+20;
				    }
				    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
				        ToolsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-19); ToolsBox.right  = ToolsBox.left+39; ToolsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY); ToolsBox.bottom = ToolsBox.top+20;
				    }
					
					// This scans 50 monster slots, so m_MapMonsterInfo must hold at least 50
					// entries. Calc is reset for each slot. Only the first slot that collides is
					// handled, because every hit path returns.
					for (i=0; i<50; i=i+1) {
						//MAP MONSTER TYPE(601)
						//SPECIAL MONSTER TYPE(1001)
						Calc = 0;
					   	// A slot is a target only when it has a Type, HP left and an nY above 0.
					   	// Type 601 never collides. Type 1001 is tested with its several damage
					   	// boxes instead of one.
					   	if(m_DGData.m_MapMonsterInfo[i].Type>0 && m_DGData.m_MapMonsterInfo[i].NowHp>0 && m_DGData.m_MapMonsterInfo[i].nY>0) {
					       	 if(m_DGData.m_MapMonsterInfo[i].Type != 601) {
					           if(m_DGData.m_MapMonsterInfo[i].Type != 1001) {
					        	    MYRECT MonBox = m_DGData.Get_Monster_DamageBox(i);
					                if( m_DGData.Check_Collision( MonBox, ToolsBox ) ) {
					                	Calc = 1; 
					                }
					           }
					           else if( m_DGData.m_MapMonsterInfo[i].Type == 1001) {
					               if(m_DGData.Check_Multi_Monster_DamageBox(i, ToolsBox) ) {
					            	   Calc = 1; 
					               } 
					           }
					       }
					   
					   //SHOOT MONSTER SUCCESS
					   if( Calc == 1 ) {
					           //IS LUMINOUS STATE
					           if( m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2)
					           {
					           // Type 1103 in state 12 takes nothing. The method leaves with the
					           // bullet still moving, and slots after this one are not checked
					           // this frame.
					           return false;
					           }
					           
					           //SE_MONSTER_BETEN
					           m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound); 
					           
					           // Calc is reused to split Type into its hundreds group: Type 215
					           // gives Calc 15 and j 200. Only group 200 takes half damage,
					           // truncated by the int cast, so an Attack_Power of 7 deals 3.
					           Calc = m_DGData.m_MapMonsterInfo[i].Type%100;
					           j    = m_DGData.m_MapMonsterInfo[i].Type-Calc;
					           //CHECK MONSTER TYPE
					           if( j == 200 ) { 
					        	   m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5) );
								   m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5) ); 	
					           } //ATK
					           else
					           { 
					           //ITEM LUCK 3
					           if( m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 )
					           {
					        	   // Type 1101 takes triple damage only from an UpgradeNum 3
					        	   // bullet.
					        	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
								   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 ); 	            
					           }//LUCK FLAG 3
					           else
					           { 
					           //STONE
					           if( m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY )
					           {
					               //SHOOT STONE MATTER 
					        	   m_DGData.Add_MonDamageNum_Info(i, 1, 0); 	
					           } //STONE  
					           else
					           {
					        	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power );
								   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power ); 	 
					           }//STONE
					           }//ITEM LUCK 3
					           }//ITEM ATK
					           
					           //MONSTER STATE CHANGE
					           if( m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != Def.MON_STANDBY ) {
					        	   // Type 302 in state 1 loses no HP and shows a 0 damage number.
					        	   // This call is also skipped for it, so its state is left as it
					        	   // was.
					        	   m_DGData.Check_Monster_State_Beaten_Chagne( i );
				               }
					           
					           //ACTOR STATUS SETTING
					           m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					           m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					           // This passes BulletIndex; the other two bullet handlers pass -1.
					           m_DGData.Set_Monster_Beaten_Effect( i, BulletIndex );
				              
					          //SE_MONSTER_BETEN
					          m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							  return false;
					   }
					   }
					}//for;
				}//MOVE
		}//BULLET CALCULATION
		
			// Every path returns false, so a hit is read from TotalTime or IsHit, not from the
			// result.
			return false;
    	}
    	
		/*================================================
		 * Bullet Section
		================================================*/
    	boolean Check_Army_3_1_Bullet_Info_And_Action(int BulletIndex) {
        	int i=0,j=0,Calc=0;
        	double MoveSpeed = 1;
	        
        	//ANIMATION TYPE 1 (Not Bullet Rotation)
        	if( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit != 1) {
            	//MOVE STATE
            	if( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 ) { 
            		//COLLISION MONSTER CHECK USE
            		MYRECT ArmsBox = new MYRECT();
           			// This uses the same swapped-axis step as the other bullets, but MoveSpeed 1
           			// halves it. Gravity takes 0.98 from Fy per frame, so an Fy of 5 gives X steps
           			// of 4.02, 3.04, then 2.06.
           			m_DGData.m_ArmyBulletInfo[BulletIndex].nY  = m_DGData.m_ArmyBulletInfo[BulletIndex].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed; //JUMP FLY 
           			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy  = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - Def.ACCELERATE_G*MoveSpeed; //THROW GRAVITY
           			m_DGData.m_ArmyBulletInfo[BulletIndex].nX  = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + m_DGData.m_ArmyBulletInfo[BulletIndex].Fy; //X+de X MOVE
           
           			//MOVE STATE TO LEFT
           			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113 ) {
           				// Reaching the ground line ends this bullet through IsHit alone. nX is not
           				// pinned, and no monster is checked this frame.
           				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
           			}
           			else //CHECK MONSTER BODY
           			{ 
           				//COLLISION BOX SIZE BY UPGRADE LEVEL
           				if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1) {
		                    // The box starts 3 past nX and reaches forward. Vertically it sits
		                    // around nY; UpgradeNum 1 spans nY-22 to nY+23.
		                    ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+46;
		                    ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-22); ArmsBox.bottom = ArmsBox.top+45; 
           				}
           				else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2) {
           					ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+46;
           					ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-29); ArmsBox.bottom = ArmsBox.top+59;    
           				}
           				else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
           					ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+54;
           					ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-27); ArmsBox.bottom = ArmsBox.top+55;         	
           				}
           			
           				//CHECK MAP MONSTER STATE
           				for (i=0; i<50; i++) {
           					//MAP MONSTER TYPE(601)
           					//SPECIAL MONSTER TYPE(1001)
        			    	Calc = 0;
        			    	if( m_DGData.m_MapMonsterInfo[i].Type>0 && m_DGData.m_MapMonsterInfo[i].NowHp>0 && m_DGData.m_MapMonsterInfo[i].nY>0 ) {
           			    		if(  m_DGData.m_MapMonsterInfo[i].Type != 601 ) {
           			    			if( m_DGData.m_MapMonsterInfo[i].Type != 1001 ) {
           			    				MYRECT MonBox = m_DGData.Get_Monster_DamageBox( i );
           			    				if( m_DGData.Check_Collision( MonBox, ArmsBox ) ) { Calc = 1; }    
           			    			}//TYPE != SPECIFIC MONSTER
           			    			else if( m_DGData.m_MapMonsterInfo[i].Type == 1001 ) {
           			    				if(m_DGData.Check_Multi_Monster_DamageBox( i, ArmsBox ) ) { Calc = 1; }
           			    			}
        			    		}//TYPE != 601
        			   
        			    	//SHOOT MONSTER SUCCESS
        			    	if( Calc == 1 ) {
        			    		//IS LUMINOUS STATE
        			    		if( m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2 )
        			    		{
        			    			return false;
        			    		}
        			    		
        			    		//SE_MONSTER_BETEN
        			    		m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
        			    		
        			    		//CHECK ARMS TYPE
        			    		if( m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 ) {
        			    			m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
        			    			m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );             
               				 	}//LUCK FLAG 3
               				 	else {
               				 		//STONE
               				 		if( m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY )
               				 		{
                    					//SHOOT STONE MATTER 
                    					m_DGData.Add_MonDamageNum_Info(i, 1, 0); 	
                    				} //STONE  
                    				else{
                    					// Type minus its last two digits gives the group, so 302
                    					// gives 300 and 1101 gives 1100. Group 300 takes double
                    					// damage, except the stone case checked above. Type 1101
                    					// below UpgradeNum 3 falls through to normal damage.
                    					j = m_DGData.m_MapMonsterInfo[i].Type%100;
                    					j = m_DGData.m_MapMonsterInfo[i].Type-j;
                    					//MONSTER TYPE(MAGIC)
                    					if( j == 200 || j == 300 || j == 500 || j == 800 )
                    					{
                        					m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
                        					m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 ); 	           	
                    					}//ATK
                    					else{
                    						if( j == 400 ) {
                        						// Group 400 loses its full MaxHp in one hit, and the
                        						// damage number shows MaxHp rather than the bullet's
                        						// power.
                        						m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp );
                        						m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp );	          
                    						}//TYPE 400
                    						else {
                        						m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power );
               									m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power ); 	
                    						}//THE OTHER MONSTER
               				 			}//ATK
               				 		}//STONE
               				 	}//LUCK FLAG 3
               				 
           			   			//MONSTER STATE CHANGE
           			   			if(m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != Def.MON_STANDBY) {
           			   				m_DGData.Check_Monster_State_Beaten_Chagne( i ); 
           			   			}
           			   
           			   			//ACTOR STATUS SETTING
           			   			m_DGData.Set_Monster_Beaten_Effect(i, -1);
           			   			// IsHit 1 stops all further movement and collision for this
           			   			// bullet, because the whole body is guarded by IsHit != 1.
           			   			m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
           			   			
             			    	//SE_MONSTER_BETEN
             			    	m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
         			    		
           			   			return false;
           			    	}//SHOOT MONSTER
        			    	}//CHECK VALUE
           				}//CHECK MONSTER
           			}//MOVE OR COLLISION
           		}//CHECK RANGE     
        	}//ANIMATION TYPE
	    
        	return false;
    	}
    	
		/*================================================
		Section: Arms Bullet 3_301
		------------------------------------------------
		================================================*/
    	boolean Check_Army_3_301_Bullet_Info_And_Action(int BulletIndex){
    
        	int i,Calc,j;
        	double MoveSpeed = 2;
        	
	        //ANIMATION TYPE1
        	if (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit != 1 && m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
        	{ 
        		//MOVE STATE                
           		//COLLISION MONSTER CHECK USE
           		MYRECT ArmsBox = new MYRECT();
        
           		// Fy is updated before nX, so the X step already includes this frame's gravity.
           		m_DGData.m_ArmyBulletInfo[BulletIndex].nY  = m_DGData.m_ArmyBulletInfo[BulletIndex].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed; //JUMP FLY
           		m_DGData.m_ArmyBulletInfo[BulletIndex].Fy  = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - Def.ACCELERATE_G*MoveSpeed; //THROW GRAVITY
           		m_DGData.m_ArmyBulletInfo[BulletIndex].nX  = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + m_DGData.m_ArmyBulletInfo[BulletIndex].Fy; //X+de X MOVE
           
           		//MOVE STATE TO LEFT
           		if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113 ) {
        			// The ground rule matches the 3_1 bullet: IsHit becomes 1 without pinning nX.
        			// The angle keeps last frame's value, since it is only refreshed above the
        			// ground.
        			m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
           		}
           		else //CHECK MONSTER BODY
           		{ 
				   	if(m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001 ) {
				    	m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				   	}
				   	else { //NOT DIV.0
				        //ANGLE FROM VELOCITY
						double radian = m_DGData.MyArcTan((m_DGData.m_ArmyBulletInfo[BulletIndex].Fy/m_DGData.m_ArmyBulletInfo[BulletIndex].Fx));
			    		m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)(radian*Def.RAD_TO_DEGREE);
				   	}
	
                	// This is a fixed 50 by 50 box, from nX+3 forward and from nY-25 to nY+25,
                	// whatever the UpgradeNum.
                	ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+50;
                	ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-25); ArmsBox.bottom = ArmsBox.top+50; 
        
        	   		//CHECK MAP MONSTER STATE
	        	    
	        	    for (i=0; i<50; i++) {
	        	    	//MAP MONSTER TYPE(601)
	        	    	//SPECIAL MONSTER TYPE(1001)
	        	    	Calc = 0;
	        	    	if((m_DGData.m_MapMonsterInfo[i].Type>0) && (m_DGData.m_MapMonsterInfo[i].NowHp>0) && (m_DGData.m_MapMonsterInfo[i].nY>0) ) {
	        	       	 if(m_DGData.m_MapMonsterInfo[i].Type != 601) {
	        	           if(m_DGData.m_MapMonsterInfo[i].Type != 1001) {
	        	        	   MYRECT MonBox = m_DGData.Get_Monster_DamageBox( i ); 
	        	                if( m_DGData.Check_Collision( MonBox, ArmsBox ) ){ Calc = 1; } 
	        	           }
	        	           else if( m_DGData.m_MapMonsterInfo[i].Type == 1001) {
	        	               if(m_DGData.Check_Multi_Monster_DamageBox( i , ArmsBox )){ Calc = 1; } 
	        	           }
	        	       }
				   
	        	   //SHOOT MONSTER SUCCESS
				   if( Calc == 1 ) {
				           //IS LUMINOUS STATE
				           if( m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_SPECIAL_ATTACK2 )
				           {
				           return false;
				           }
				           
				           //SE_MONSTER_BETEN
				           m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound); 
				           
				           //CHECK ARMS TYPE
				           if( m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 )
				           {
				           		m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
				        		m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );             
				           } //LUCK FLAG 3
				           else
				           {
				               //STONE
				               if( m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY )
				               {
				                   //SHOOT STONE MATTER 
				            	   m_DGData.Add_MonDamageNum_Info(i, 1, 0); 	
				               } //STONE  
				               else
				               {
				                   // This is the same grouping as the 3_1 bullet. Type 415 gives
				                   // 400, which loses its full MaxHp whatever the Attack_Power.
				                   j = m_DGData.m_MapMonsterInfo[i].Type%100;
				                   j = m_DGData.m_MapMonsterInfo[i].Type-j;
				                   //MONSTER TYPE(MAGIC)
				                   if( j == 200 || j == 300 || j == 500 || j == 800 )
				                   {
				                	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
				                	   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 ); 	           
				                   }//ATK
				                   else
				                   {
				                       if( j == 400 ) {
				                           //MONSTER TYPE 400 TAKES ITS MAX HP
				                    	   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp ); 	           
				                    	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp ); 	           
				                       }//TYPE 400
				                       else {
				                           //THE OTHER MONSTER
				                    	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
					                	   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power); 	           
				                       }//THE OTHER MONSTER
				                   }// ATK
				               }//STONE
				           }//LUCK FLAG 3
				           
				           //MONSTER STATE CHANGE
				           if( m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != Def.MON_STANDBY ) {
				        	   m_DGData.Check_Monster_State_Beaten_Chagne(i);    //CHECK MONSTER
				           }
				           
				           //ACTOR STATUS SETTING
				           m_DGData.Set_Monster_Beaten_Effect(i, -1);
			        	   m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				           
				           //SE_MONSTER_BETEN
				           m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound); 
				           
				           return false;
						}//SHOOT MONSTER
	        	    	}
	        	    }//FOR-MAP MONSTER
           		}//MOVING
        	}
        	
        	return false;
    	}
    	
    	/*================================================
		 * PopUp Function
		 ================================================*/
    	boolean Check_Main_Menu_Quit_PopUp(int TouchIndex) {
    		int IsButtonClick=0;
    
    		// Buttons are checked only while popup 0 is of Type 100. They are tested against the
    		// press position (nDown), unlike the About popup, which uses the release.
    		if( m_DGData.m_PopUpWindow[0].Type == 100 ) { 
	    		
    			//CHECK FIRST BUTTON: LEAVE THE GAME LOOP
        		if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 189 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 252 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 391 )
        		{
        			// The leave button sets state 9000 and clears mRun, then returns true, the
        			// only true result here. No button sound is played on this path.
        			m_DGData.m_nGameState = Def.GAME_QUIT;
        			mRun = false;
        			return true;
        		}
        		
        		//CHECK SECOND BUTTON
        		if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 189 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 413 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 552 )
        		{
        			// The second button and close exclude each other. Setting that button's
        			// animation time to 100 is all they do here, and the result stays false.
        			m_DGImage.m_pPopUpWindow[0].mAniTimeBtnAry[1][1] = 100;
        			IsButtonClick = 1;
        		}
        
        		//CHECK CLOSE
        		else if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 400 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 581 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 650 )
        		{
        			m_DGImage.m_pPopUpWindow[0].mAniTimeBtnAry[0][0] = 100;
        			IsButtonClick = 1;
        		}
    		}
    		
    		// The sound plays at most once per call, and only when one of the two lower buttons
    		// matched.
    		if(IsButtonClick == 1)
    		{
    			m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
    		}
    		return false;
    	}
    	
    	boolean Check_Main_Menu_About_PopUp(int PopIndex, int TouchIndex) {
    		int IsButtonClick = 0;
    
    		// Close is checked only while this popup is Type 12 with no sub popup. It is tested on
    		// the release position (nUp), within the same bounds as the quit popup's close.
    		if( m_DGData.m_PopUpWindow[PopIndex].Type == 12 && m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 0 )
    		{
    			//CHECK 關閉SUB POP UP WINDOW
    			if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 650 )
    			{
    				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 100;
    				IsButtonClick = 1;
    			} //CHECK CLOSE
    		}
    		if(IsButtonClick == 1)
    		{
    			m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
    		}
    		return false;
    	}
		// Menu 메인부분/ Help Panel
		boolean Check_Main_Menu_Help_Image(int PopIndex , int TouchIndex)
		{
			// Only decides whether the button click sound plays. Tab switches leave it at 0 and
			// stay silent.
			int	IsButtonClick = 0;
			// popup type 13: help
			if(m_DGData.m_PopUpWindow[PopIndex].Type == 13 && m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 0)
				{
				// The close box shares the y = 700 line with the third tab box below, so close is
				// tested first and wins for x 405 to 470 at that height. Keep this order if the
				// boxes move.
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=405 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=475 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 780)
				{
					m_DGImage.mHelpImage.mAniTimeBtnClose = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=195 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=275 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 30 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 100)
				{
					m_DGImage.mHelpImage.mAniTimeBtnPrev = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=195 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=275 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 770)
				{
					m_DGImage.mHelpImage.mAniTimeBtnNext = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=15 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=95 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 780)
				{
					m_DGImage.mHelpImage.mAniTimeBtnAbout = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=400 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 275 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=430)
				{
					m_DGImage.mHelpImage.mTabNo = 0 ;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=400 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 445 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=600)
				{
					m_DGImage.mHelpImage.mTabNo = 1 ;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=400 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 605 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=700)
				{
					m_DGImage.mHelpImage.mTabNo =2;
				}

				}
			else if(m_DGData.m_PopUpWindow[PopIndex].Type == 13 && m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 1)
				{
				// The About sub-popup is expected in the slot right after the help panel. This is
				// the only path that can return true.
				if(Check_Main_Menu_About_PopUp(PopIndex+1,TouchIndex))
				{
					return true;
				}
				}

			// The result is false whether or not a button was hit, so callers cannot use it to
			// detect a button press.
			if(IsButtonClick == 1)
			{
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				return false;
			}
			return false;
		}
		/**
		 * Handles the rank popup (type 14). The close button and the scroll and score buttons
		 * start a 100-tick button animation and play the click sound. The two tab areas only call
		 * setTabNo.
		 */
		boolean Check_Main_Menu_Rank_Image(int PopIndex , int TouchIndex)
		{
			int	IsButtonClick = 0;
			// popup type 14: rank
			if(m_DGData.m_PopUpWindow[PopIndex].Type == 14  )
				{
				// Close is tested before the tab areas. Its y range 670 to 760 starts below the
				// second tab's 450 to 650, so they never overlap.
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=390 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 670 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 760)
				{
					m_DGImage.mRankImage.mAniTimeBtnClose = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=390  && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 250 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=437)
				{
					m_DGData.mRankData.setTabNo(0);
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=390 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 450 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=650)
				{
					m_DGData.mRankData.setTabNo(1);
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=65 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=155 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 660 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=760)
				{
					m_DGImage.mRankImage.mAniTimeBtnDown = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=275 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=365 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 660 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=760)
				{
					m_DGImage.mRankImage.mAniTimeBtnUp = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=70 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 10 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=130)
				{
					m_DGImage.mRankImage.mAniTimeBtnScoreloop = 100;
					IsButtonClick = 1;
				}

				}

			if(IsButtonClick == 1)
			{
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				return false;
			}
			return false;
		}
		// Game states 400..404 are scenarios 1..5; leaving a scenario goes to 9000 (loading) or 7200 (reward)
		boolean Check_Scenario_Touch(int TouchIndex)
		{
			if(m_DGData.m_nGameState == Def.SCENARIO_1 )
			{
				if(m_DGImage.mScenario1.Step < 3)
				{
					// The hit box uses the press-down point, not the release point, and reaches 10
					// px beyond the sprite. For x = 100 it spans 90 to 188.
					if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= m_DGImage.mScenario1.x-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= m_DGImage.mScenario1.x+88
						&& m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= m_DGImage.mScenario1.y-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= m_DGImage.mScenario1.y+88)
					{
						// A tap during a move is ignored, so a move in flight is never retargeted
						// and Step does not advance twice.
						if(m_DGImage.mScenario1.dx != 0 || m_DGImage.mScenario1.dy != 0)
							return false;	
				
						// The new target minus the current position gives the offset. For example,
						// MyRand() = 170 and x = 30 give 170 % 150 + 50 - 30 = 40.
						m_DGImage.mScenario1.dx = m_DGData.MyRand()%150+50 - m_DGImage.mScenario1.x;
						m_DGImage.mScenario1.dy = m_DGData.MyRand()%360 - m_DGImage.mScenario1.y;
						// Steps 0 to 2 each need a tap on the sprite. Steps 3 and 5 take no touch
						// here.
						m_DGImage.mScenario1.Step++;
						m_DGImage.mScenario1.AniTime = 0;
						return true;
					}
				}
				else if(m_DGImage.mScenario1.Step == 4)
				{
					// At step 4 the tap must land outside the sprite's box. The sprite is sent 30
					// px up and left of it, so a tap at (200, 400) targets (170, 370).
					if(!(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= m_DGImage.mScenario1.x-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= m_DGImage.mScenario1.x+88
						&& m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= m_DGImage.mScenario1.y-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= m_DGImage.mScenario1.y+88))
					{
						if(m_DGImage.mScenario1.dx != 0 || m_DGImage.mScenario1.dy != 0)
							return false;						
						m_DGImage.mScenario1.dx = (m_DGData.m_ClickPosition[TouchIndex].nDown_X-30) - m_DGImage.mScenario1.x;
						m_DGImage.mScenario1.dy = (m_DGData.m_ClickPosition[TouchIndex].nDown_Y-30) - m_DGImage.mScenario1.y;
						m_DGImage.mScenario1.Step++;
						return true;
					}

				}
				else if(m_DGImage.mScenario1.Step == 6)
				{
					// The box is the whole 480x800 screen. Only a release outside it is ignored.
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// This advances the step but still falls through to return false.
						m_DGImage.mScenario1.Step++;
						m_DGImage.mScenario1.AniTime = 0;
					}
				}
				else if(m_DGImage.mScenario1.Step  == 7)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
						}
						else
						{
							// When loading returns false, the popup info is reset and the old BGM
							// is closed before the next one is loaded into the same m_pBgmSound
							// field and played.
							m_DGData.m_nGameState = Def.GAME_STAGE_SELECT;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}
				}
				
				return false;
			}
			else if(m_DGData.m_nGameState == Def.SCENARIO_2 )
			{
				// Steps 2 and 3 take no touch here, so they must advance elsewhere.
				if(m_DGImage.mScenario2.Step  == 1 || m_DGImage.mScenario2.Step  == 4 || m_DGImage.mScenario2.Step  == 5)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario2.Step++;
						m_DGImage.mScenario2.AniTime = 0;
						return true;
					}
				}
				else if(m_DGImage.mScenario2.Step  == 6)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
						}
						else
						{
							m_DGData.m_nGameState = Def.GAME_STAGE_SELECT;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}

				}

				return false;
			}
			else if(m_DGData.m_nGameState == Def.SCENARIO_3 )
			{
				// Steps 0 to 4 advance on any tap inside the screen box.
				if(m_DGImage.mScenario3.Step  >= 5)
				{
					if( m_DGImage.mScenario3.Step  == 7 || m_DGImage.mScenario3.Step  == 8)
					{
						if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
						{
							m_DGImage.mScenario3.Step++;
							m_DGImage.mScenario3.AniTime = 0;
							return true;
						}
					}

					else if( m_DGImage.mScenario3.Step  == 5 || m_DGImage.mScenario3.Step  == 6)
					{
						if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
						{
							// A full-screen tap skips a step: 5 goes to 7 and 6 goes to 8.
							m_DGImage.mScenario3.Step++;
							m_DGImage.mScenario3.Step++;
							m_DGImage.mScenario3.AniTime = 0;
							return true;
						}

						// This is reached only when the release point lies outside the 480x800 box
						// checked above.
						if(m_DGImage.mScenario3.Step == 5)
						{
							// A vertical drag of more than 400 px, from press-down to the current
							// nY, moves step 5 to 6.
							if(m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nDown_Y - m_DGData.m_ClickPosition[TouchIndex].nY) > 400)
							{
								m_DGImage.mScenario3.Step++;
								m_DGImage.mScenario3.AniTime = 0;
							}

						}
						else if(m_DGImage.mScenario3.Step == 6)
						{
							// Here the current point must be back within 200 px of the press-down
							// y to move step 6 to 7.
							if(m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nDown_Y - m_DGData.m_ClickPosition[TouchIndex].nY) < 200)
							{
								m_DGImage.mScenario3.Step++;
								m_DGImage.mScenario3.AniTime = 0;
							}

						}

					}
					else  if( m_DGImage.mScenario3.Step  == 9)
					{
						if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
						{
							// m_DGImage.m_pScenario DATA Free..
							m_DGImage.Free_Scenario_Image(0);
							if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
							{
								m_DGData.m_nGameState = Def.GAME_QUIT;
							}
							else
							{
								m_DGData.m_nGameState = Def.GAME_STAGE_SELECT;
								m_DGData.Init_PopUp_Window_Info(0);		
								m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
								m_DGSound.Loading_BGM_Sound(5);
								m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
								SnsApplication._gs.msgShowAdWeb(0);
							}
							return true;
						}
					}
				}
				else
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario3.Step++;
						m_DGImage.mScenario3.AniTime = 0;
						return true;
					}
				}

				return false;
			}
			else if(m_DGData.m_nGameState == Def.SCENARIO_4)
			{
				// Step 0 takes no touch. Steps 1 to 7 advance on any tap but return false.
				if(1 <= m_DGImage.mScenario4.Step  && m_DGImage.mScenario4.Step < 8)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario4.Step++;
						m_DGImage.mScenario4.AniTime = 0;
					}
				}
				else if(m_DGImage.mScenario4.Step ==8)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
						}
						else
						{
							m_DGData.m_nGameState = Def.GAME_STAGE_SELECT;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}

				}

				return false;
			}
			else if(m_DGData.m_nGameState == Def.SCENARIO_5)
			{
				if(m_DGImage.mScenario5.Step==1)
				{
					// The drum area is x 0 to 380 and y 261 to 539, smaller than the full screen.
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=380 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 261 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=539 )
					{
						// A touch counts only while DrumTime is 0. Setting it to 1 blocks further
						// counts until it is set back to 0.
						if(m_DGImage.mScenario5.DrumTime==0)
						{
							m_DGImage.mScenario5.DrumCnt++;
							m_DGImage.mScenario5.DrumTime = 1;
						}
					}
				}
				else if(3<= m_DGImage.mScenario5.Step  && m_DGImage.mScenario5.Step< 7)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario5.Step++;
						m_DGImage.mScenario5.AniTime = 0;
					}
				}
				else if(m_DGImage.mScenario5.Step ==7)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = Def.GAME_QUIT;
						}
						else
						{
							m_DGData.m_nGameState = Def.GAME_STAGE_SELECT;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}

				}

				return false;
			}
			
			return false;
		}
		
		// 检测雷神天怒
        boolean Check_GodSkill_Thunder_InMap( int TouchIndex )
        {                
        	// Each touch method returns true after acting on one slot, so a call changes at most
        	// one lightning.
        	if( m_DGData.m_GodThunderInfo.Step==2 )                                                // 可以使用状态
        	{
        		if( m_DGData.m_ClickPosition[TouchIndex].State==Def.CLICK_DOWN )					// 触摸点按
        		{
        			// 查找是否有正在使用的雷劫
        			for( int k=0; k<6; k++ )
        			{
        				// One touch may drive only one slot at a time. A second press event for
        				// the same touch allocates nothing.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex==TouchIndex )
        				{
        					return false;
        				}
        			}
        			// 查找一个未使用的, 分配雷劫使用
        			for( int k=0; k<6; k++ )
                    {
        				// A new strike is only accepted from a down point in the X range 340..400.
        				// Vertically it must fall inside the skill area converted to screen space
        				// by subtracting the map scroll.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].Step==0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X>=340 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=400 && 
        					m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=m_DGData.m_GodThunderInfo.nY-m_DGData.m_nShowMapTop && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=m_DGData.m_GodThunderInfo.nY+780-m_DGData.m_nShowMapTop )
        				{
        					// The point is stored in map coordinates and clamped to
        					// nY+100..nY+700. For example, with the area at 0 and scroll 0, a
        					// touch at Y 20 becomes 100.
        					m_DGData.m_GodThunderInfo.Lightning[k].nY = m_DGData.m_ClickPosition[TouchIndex].nDown_Y+m_DGData.m_nShowMapTop;
        					if( m_DGData.m_GodThunderInfo.Lightning[k].nY<m_DGData.m_GodThunderInfo.nY+100 )
        					{
        						m_DGData.m_GodThunderInfo.Lightning[k].nY = m_DGData.m_GodThunderInfo.nY+100;
        					}
        					if( m_DGData.m_GodThunderInfo.Lightning[k].nY>m_DGData.m_GodThunderInfo.nY+700 )
        					{
        						m_DGData.m_GodThunderInfo.Lightning[k].nY = m_DGData.m_GodThunderInfo.nY+700;
        					}
        					m_DGData.m_GodThunderInfo.Lightning[k].Step = 1;
        					m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex = TouchIndex;
        					return true;
        				}
        			}
        		}
        		else if( m_DGData.m_ClickPosition[TouchIndex].State==Def.CLICK_MOVEING )			// 触摸点移动
        		{
        			// 检测可移动的雷劫
        			for( int k=0; k<6; k++ )
                    {
        				// A stroke is committed only when the finger is more than 20 px left of
        				// where it went down, e.g. down at X 380 commits once X drops below 360.
        				// PressTime then picks the strength and how much LifeTime it adds.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex==TouchIndex && m_DGData.m_ClickPosition[TouchIndex].nX+20<m_DGData.m_ClickPosition[TouchIndex].nDown_X &&
        					m_DGData.m_GodThunderInfo.Lightning[k].Step==1 )
        				{
        					// 分配雷劫属性
                            if( m_DGData.m_GodThunderInfo.Lightning[k].PressTime<1000 )
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[k].Type = 0;                                // 微雷
                            	m_DGData.m_GodThunderInfo.LifeTime+=1250;
                            }
                            else if( m_DGData.m_GodThunderInfo.Lightning[k].PressTime<3000 )
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[k].Type = 1;                                // 中雷
                            	m_DGData.m_GodThunderInfo.LifeTime+=1600;
                            }
                            else
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[k].Type = 2;                                // 强雷
                            	m_DGData.m_GodThunderInfo.LifeTime+=2000;
                            }
         					// Clearing TouchIndex detaches the slot from the finger but leaves
         					// Step at 1. A later lift on the same touch no longer matches it, so a
         					// committed stroke is not cancelled.
         					m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex = -1;
         					return true;
         				}
                    }
            	}
        		else if( m_DGData.m_ClickPosition[TouchIndex].State==Def.CLICK_UP )			// 触摸点抬起
        		{
        			// 检测可移动的雷劫
        			for( int k=0; k<6; k++ )
                    {
        				// A lift while the slot is still bound to the finger means no qualifying
        				// leftward stroke happened. The slot is fully reset so it can be
        				// reallocated.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex==TouchIndex && m_DGData.m_GodThunderInfo.Lightning[k].Step==1 )
        				{
        					m_DGData.m_GodThunderInfo.Lightning[k].Type = -1;
        					// 清除该项
        					m_DGData.m_GodThunderInfo.Lightning[k].AniTime = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].PressTime = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex = -1;
                            m_DGData.m_GodThunderInfo.Lightning[k].Step = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].nY = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].CloudNo = -1;
        					return true;
        				}
                    }
        		}
        	}
        	return false;
        }
		
		// 检测圣阳神辉
        boolean Check_GodSkill_Sun_InMap( int TouchIndex )
        {           
        	if( m_DGData.m_GodSunInfo.Step==1 )                            // 等待拾取状态
        	{
        		// The pickup box is the sprite size shrunk by 50 on each side, i.e. ±50 by ±57
        		// around the centre. For nX 200 that is X 150..250.
        		if( m_DGData.m_GodSunInfo.Drag==0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X>=m_DGData.m_GodSunInfo.nX-100+50 && 
        			m_DGData.m_ClickPosition[TouchIndex].nDown_X<=m_DGData.m_GodSunInfo.nX+100-50 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=m_DGData.m_GodSunInfo.nY-107+50 &&
        			m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=m_DGData.m_GodSunInfo.nY+107-50 )
        		{
        			m_DGData.m_GodSunInfo.Step = 2;
        			m_DGData.m_GodSunInfo.Drag = 1;
        			m_DGData.m_GodSunInfo.nX = m_DGData.m_ClickPosition[TouchIndex].nDown_X;
        			// From here on nY is held in map coordinates by adding the scroll offset.
        			m_DGData.m_GodSunInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nDown_Y+m_DGData.m_nShowMapTop;
        			return true;
        		}
        	}
        	else if( m_DGData.m_GodSunInfo.Step==2 )// 可以使用状态
        	{
        		if( m_DGData.m_GodSunInfo.Drag==0 )								// 等待触摸移动
        		{
        			if( m_DGData.m_ClickPosition[TouchIndex].nDown_X>=m_DGData.m_GodSunInfo.nX-100+50 && 
        				m_DGData.m_ClickPosition[TouchIndex].nDown_X<=m_DGData.m_GodSunInfo.nX+100-50 && 
        				m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=m_DGData.m_GodSunInfo.nY-107+50-m_DGData.m_nShowMapTop &&
        				m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=m_DGData.m_GodSunInfo.nY+107-m_DGData.m_nShowMapTop-50 )
        			{
        				m_DGData.m_GodSunInfo.Drag = 1;
            			m_DGData.m_GodSunInfo.nX = m_DGData.m_ClickPosition[TouchIndex].nDown_X;
            			m_DGData.m_GodSunInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nDown_Y+m_DGData.m_nShowMapTop;
        				return true;
        			}
        		}
        		else if( m_DGData.m_GodSunInfo.Drag==1 )				// 触摸移动中
        		{
        			// A lift only ends the drag. Step stays 2, so the sun stays active and can be
        			// grabbed again through the Drag 0 branch.
        			if( m_DGData.m_ClickPosition[TouchIndex].State==Def.CLICK_UP )			// 触摸点抬起
        			{
        				m_DGData.m_GodSunInfo.Drag = 0;
        			}
        			else if( m_DGData.m_ClickPosition[TouchIndex].State==Def.CLICK_MOVEING )			// 触摸点移动
        			{
        				// Dragging near the top or bottom edge scrolls the map at 800 px per 2000
        				// ms of frame time. A 50 ms frame moves it 20 px, clamped to
        				// 0..m_nMaxShowMapTop.
        				if( m_DGData.m_ClickPosition[TouchIndex].nY<157 )
                        {
                            m_DGData.m_nShowMapTop-=m_DGData.m_nTimeTerm*800/2000;
                            if( m_DGData.m_nShowMapTop<0 )
                            {
                            	m_DGData.m_nShowMapTop = 0;
                            }
                            // While scrolling, the sun is pinned just inside the edge rather than
                            // under the finger.
                            m_DGData.m_GodSunInfo.nY = m_DGData.m_nShowMapTop+107+50;
                        }
                        else if( 800-m_DGData.m_ClickPosition[TouchIndex].nY<157 )
                        {
                            m_DGData.m_nShowMapTop+=m_DGData.m_nTimeTerm*800/2000;
                            if( m_DGData.m_nShowMapTop>m_DGData.m_nMaxShowMapTop ) m_DGData.m_nShowMapTop = m_DGData.m_nMaxShowMapTop;
                            m_DGData.m_GodSunInfo.nY = m_DGData.m_nShowMapTop+800-107+50;
                        }
                        else
                        {
                            m_DGData.m_GodSunInfo.nY = m_DGData.m_nShowMapTop+m_DGData.m_ClickPosition[TouchIndex].nY;
                        }
                        m_DGData.m_GodSunInfo.nX = m_DGData.m_ClickPosition[TouchIndex].nX;
                        // The horizontal position is always clamped to 163..380 during a drag,
                        // whatever the finger X is.
                        if( m_DGData.m_GodSunInfo.nX<163 )
        				{
        					m_DGData.m_GodSunInfo.nX=163;
        				}
                        if( m_DGData.m_GodSunInfo.nX>380 )
        				{
        					m_DGData.m_GodSunInfo.nX=380;
        				}
                        return true;
        			}
        		}
        	}
            return false;
        }
		
		// 神技 雷劫伏诛
		boolean Check_GodSpell_Skill_Thunder_Action()
        {
        	MYRECT MonBox = new MYRECT();
            MYRECT SkillRt = new MYRECT();
            int MonType = 0;
            int[] DieHeight = { 63, 119, 156 };

            for( int i=0; i<6; i++ )
            {
            	// IsAttack is set on the first monster hit but the monster loop keeps going. One
            	// strike damages every overlapping monster in a single pass, and the flag stops it
            	// hitting again on later frames.
            	if( m_DGData.m_GodThunderInfo.Lightning[i].Step==3 && m_DGData.m_GodThunderInfo.Lightning[i].IsAttack==0 )
                {
                    SkillRt.left = 113;
                    SkillRt.right = SkillRt.left+261;
                    // Type indexes DieHeight, so it must be 0..2 by the time Step reaches 3. The
                    // -1 written on cancel is only ever paired with Step 0. The band is centred on
                    // nY, e.g. Type 1 at nY 500 covers 441..560.
                    SkillRt.top = m_DGData.m_GodThunderInfo.Lightning[i].nY-DieHeight[m_DGData.m_GodThunderInfo.Lightning[i].Type]/2;
                    SkillRt.bottom = SkillRt.top+DieHeight[m_DGData.m_GodThunderInfo.Lightning[i].Type];
                    // Only the top edge is moved. A band that pokes above the map keeps its
                    // original bottom and so gets shorter.
                    if( SkillRt.top<=0 )
                    {
                    	SkillRt.top = 3;
                    }

                    for( int j=0; j<50; j++ )
                    {
                        // Only live, placed monsters with nY above 10 are tested. The sun check
                        // uses nY above 0 instead.
                        if( m_DGData.m_MapMonsterInfo[j].Type>0 && m_DGData.m_MapMonsterInfo[j].nY>10 && m_DGData.m_MapMonsterInfo[j].NowHp>0 )
                        {
                        	MonBox = m_DGData.Get_Monster_DamageBox(j);

                            if( m_DGData.Check_Collision(MonBox, SkillRt) )
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[i].IsAttack = 1;
                                
                            	// 判定对象类型     妖兽
                            	if( m_DGData.m_MapMonsterInfo[j].Type==701 || m_DGData.m_MapMonsterInfo[j].Type==702 || m_DGData.m_MapMonsterInfo[j].Type==703 ) MonType=16;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==801 || m_DGData.m_MapMonsterInfo[j].Type==802 || m_DGData.m_MapMonsterInfo[j].Type==803 ) MonType=8;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==1001 || m_DGData.m_MapMonsterInfo[j].Type==1101 || m_DGData.m_MapMonsterInfo[j].Type==1103 ) MonType=4;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==501 || m_DGData.m_MapMonsterInfo[j].Type==502 || m_DGData.m_MapMonsterInfo[j].Type==503 ) MonType=3;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==304 || m_DGData.m_MapMonsterInfo[j].Type==403 || m_DGData.m_MapMonsterInfo[j].Type==901 ||
                                		m_DGData.m_MapMonsterInfo[j].Type==902 || m_DGData.m_MapMonsterInfo[j].Type==903
                                		|| m_DGData.m_MapMonsterInfo[j].Type==10401 || m_DGData.m_MapMonsterInfo[j].Type==10402 || m_DGData.m_MapMonsterInfo[j].Type==10403) MonType=2;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==201 || m_DGData.m_MapMonsterInfo[j].Type==202 || m_DGData.m_MapMonsterInfo[j].Type==203 ) MonType=1;
                                else MonType=0;

                                if( MonType==0 )          // 主动一般型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(Def.MON_SKELETON);
                                    if( m_DGData.MyRand()%100<50 )
                                    {
                                    	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);       // 计数伤害
                                    }
                                    else
                                    {
                                    	// The damage is integer percent of MaxHp, truncated. With
                                    	// MaxHp 200 it is 100 for a weak strike, 150 medium and
                                    	// 200 strong. The same amount is passed to both calls so
                                    	// the shown number matches the HP lost.
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+50)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+50)/100);      // 计数伤害
                                    }
                                }
                                else if( MonType==1 )		// 被动活动型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(Def.MON_SKELETON);
                                	if( m_DGData.MyRand()%100<50 )
                                    {
                                		m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                		m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                    }
                                    else
                                    {
                                    	// For this group the percentage passes 100 at medium
                                    	// strength (105%) and reaches 130% when strong.
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+80)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+80)/100);
                                    }
                                }
                                else if( MonType==2 )         // 主动粉碎型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(Def.MON_SKELETON);
                                	if( m_DGData.MyRand()%100<50 )
                                    {
                                    	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                    }
                                    else
                                    {
                                    	// This group takes the smallest share: 30%, 40% or 50% of
                                    	// MaxHp by strength.
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*10+30)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*10+30)/100);
                                    }
                                }
                                else if( MonType==3 )         // 被动一般型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(Def.MON_SKELETON);
                                	if( m_DGData.MyRand()%100<50 )
                                    {
                                    	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                    }
                                    else
                                    {
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+60)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+60)/100);
                                    }
                                }
                                else if( MonType==4 )         // 人参
                                {
                                	// This group takes no damage; only a zero damage number is
                                	// recorded.
                                	m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                                }
                                else if( MonType==8 )         // 青铜箭塔
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(Def.MON_SKELETON);
                                	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                }
                                else if( MonType==16 )        // 白玉能量石
                                {
                                	// This group is not hurt. Its state is switched and its
                                	// animation restarted from 0.
                                	m_DGData.m_MapMonsterInfo[j].setState(Def.MON_CHANGE);		// 获得射击动画
                                	m_DGData.m_MapMonsterInfo[j].AniTime = 0;
                                	m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                                }
                            }
                        }
                    }
                }
            }
            // This method always returns false; its effect is only on monster and lightning state.
            return false;
        }
		
		// 神技 天女散花
		boolean Check_GodSpell_Skill_Tornado_Action()
        {
            
            return false;
        }
        
        // 神技 圣阳神辉
        boolean Check_GodSpell_Skill_Sun_Action()
        {
            if( m_DGData.m_GodSunInfo.Step==2 )       // 使用圣阳神辉中
            {
            	MYRECT MonBox = new MYRECT();
                MYRECT SkillRt = new MYRECT();

                // The area is 201 by 214 around the sun centre in map coordinates. As with the
                // thunder band, only its top is clamped to 3.
                SkillRt.left = m_DGData.m_GodSunInfo.nX-100;
                SkillRt.right = SkillRt.left+201;
                SkillRt.top = m_DGData.m_GodSunInfo.nY-107;
                SkillRt.bottom = SkillRt.top+214;
                if( SkillRt.top<=0 )
                {
                	SkillRt.top = 3;
                }

                for( int j=0; j<50; j++ )
                {
                	if( m_DGData.m_MapMonsterInfo[j].Type>0 && m_DGData.m_MapMonsterInfo[j].nY>0 && m_DGData.m_MapMonsterInfo[j].NowHp>0 )
                    {
                		MonBox = m_DGData.Get_Monster_DamageBox(j);

                        if( m_DGData.Check_Collision(MonBox, SkillRt) )
                        {
                        	// 判定不会被圣阳烧死的妖兽
                            if( m_DGData.m_MapMonsterInfo[j].Type==1001 || m_DGData.m_MapMonsterInfo[j].Type==1101 || m_DGData.m_MapMonsterInfo[j].Type==1103 )
                            {
                            	// Monsters of these types are never killed by the sun. The damage
                            	// number appears only in the first 80 ms of each 480 ms animation
                            	// cycle, and then only half the time, so it does not show every
                            	// frame.
                            	if( (m_DGData.m_GodSunInfo.AniTime/80%6)==0 && m_DGData.MyRand()%100<50 )
                                {
                					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                                }
                            }
                            else        // 玩家控制单位 或 一般妖兽
                            {
                            	// All other monsters are killed on every frame the sun overlaps
                            	// them while Step is 2, regardless of HP.
                            	m_DGData.m_MapMonsterInfo[j].setState(Def.MON_FIRE_DEATH);			// 获得死亡状态
                            	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                            	m_DGData.m_MapMonsterInfo[j].AniTime = 0;
                            	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                            }
                        }
                    }
                }
            }

            return false;
        }
        
        
        // 检测音效加载
        void Check_Effect_Sound_Load(int nType, EFF_SOUND_INFO clSound)
        {
        	// Nothing happens once DelayTime is 0. A sound in state 4 is closed and reloaded by
        	// its type number, and in state 0 the delay counts down by frame time and stops at 0.
        	// Other states leave the delay untouched.
        	if( clSound.DelayTime>0 )
            {
        		if( clSound.State==4 )
                {
        			m_DGSound.Close_Effect_Sound(clSound);
        			m_DGSound.Loading_Eff_Sound( nType );	// 重新加载
                }
                else if( clSound.State==0 )
                {
                	clSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( clSound.DelayTime<=0 )
                    {
                    	clSound.DelayTime = 0;
                    }
                }
            }
        }
        
        // 检测音效播放
        void Check_Effect_Sound_State()
        {
        	// The vibrator delay only counts down to 0 and does not depend on any sound state.
        	if( m_DGSound.m_VibratorInfo.DelayTime>0 )
            {
        		m_DGSound.m_VibratorInfo.DelayTime-=m_DGData.m_nTimeTerm;
                if( m_DGSound.m_VibratorInfo.DelayTime<=0 )
                {
                	m_DGSound.m_VibratorInfo.DelayTime = 0;
                }
            }
            // Each block below follows the same pattern as Check_Effect_Sound_Load, pairing a
            // sound field with the type number given to Loading_Eff_Sound.
            if( m_DGSound.m_EffMonBetenSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffMonBetenSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffMonBetenSound);
            		m_DGSound.Loading_Eff_Sound( 1 );	// to Load
                }
                else if( m_DGSound.m_EffMonBetenSound.State==0 )
                {
                	m_DGSound.m_EffMonBetenSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffMonBetenSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffMonBetenSound.DelayTime = 0;
                    }
                }
            }
            if( m_DGSound.m_EffArmyWeaponSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffArmyWeaponSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffArmyWeaponSound);
            		m_DGSound.Loading_Eff_Sound( 2 );	// to Load
                }
                else if( m_DGSound.m_EffArmyWeaponSound.State==0 )
                {
                	m_DGSound.m_EffArmyWeaponSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffArmyWeaponSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffArmyWeaponSound.DelayTime = 0;
                    }
                }
            }
            if( m_DGSound.m_EffArmyCreateSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffArmyCreateSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffArmyCreateSound);
            		m_DGSound.Loading_Eff_Sound( 3 );	// to Load
                }
                else if( m_DGSound.m_EffArmyCreateSound.State==0 )
                {
                	m_DGSound.m_EffArmyCreateSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffArmyCreateSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffArmyCreateSound.DelayTime = 0;
                    }
                }
            }
            if( m_DGSound.m_EffButtonSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffButtonSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffButtonSound);
            		m_DGSound.Loading_Eff_Sound( 4 );	// to Load
                }
                else if( m_DGSound.m_EffButtonSound.State==0 )
                {
                	m_DGSound.m_EffButtonSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffButtonSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffButtonSound.DelayTime = 0;
                    }
                }
            }
            Check_Effect_Sound_Load( 15, m_DGSound.m_EffStarGet);
        }
		
		
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//집결지 설정...
		boolean Check_Guardian_Summons_Discharge(int TouchIndex)    {
		
			 if(m_DGData.m_nIsInfinityMode == 1) return false;
			 
			 // The release point must lie in the box x 0 to 113, y 143 to 248, with edges
			 // included.
			 if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 
			 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 113
			 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 143
			 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 248
			 	){			 		
				 
				//Hp 비율을 검사해서 일정 이상 남아있어야 발동이 가능하다...
				double dGuardianHpRate = (double)m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now/m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total;
				
				if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_HIDE &&  dGuardianHpRate >= 0.3)
				{
					 //집결지 행동을 셋팅해 줌...
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_SUMMONS;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Attack_IsDamage = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].HpAttackInfoShowTime = 5000;
					 
					 m_DGImage.mGuardianImg.mAniTime = 0;
					 
					 //집결지의 위치를 설정한다...
					 //유닛과...유닛관련 Npc....을 피해갈 수 있도록...
					 Set_Guardian_Summons_Location();
				}
				else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_STANDBY ||  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_MOVING 
						||  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_BEATEN)        
				{
					 //상태 3, 4, 7에서는 상태 2로 전환시켜줌..
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_DISCHARGE;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Attack_IsDamage = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 0;
				
					 m_DGImage.mGuardianImg.mAniTime = 0;
				}
				else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK ||  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2)
				{
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 1; //발동 상태로 설정한다...
				}
				
				// This runs for every release inside the box, even when no guardian state changed,
				// and it clears the army selection.
				m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
				m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0; //나타나기 시작한다...
				
			 }            
		
			 // The result is false on every path, so a caller never treats the touch as consumed
			 // by this method.
			 return false;
		}
		
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//집결지 행동시작하는 위치를 설정해 주는 부분:: 점령하고 있는...Npc를 피해갈 수 있도록 적당한 행동위치를 잡아준다...
		//유닛에 Npc도 피해갈 수 있도록...
		void Set_Guardian_Summons_Location()           
		{                              
			
			int i= 0;
			int nGroundNpcNum = 0;
			
			// The search starts at 490, so the spot is never above that before the icon offset is
			// added.
			int nTempY = 490;
		 
			for(i= 0 ; i < 50 ; i++ ) // 지상 맵 Npc의 경우만 스캔하면서 위치를 설정한다...
			{
				if(m_DGData.m_MapMonsterInfo[i].nX != 113)          continue;
				if(m_DGData.m_MapMonsterInfo[i].nY <= nTempY)       continue;
				
				// This counts only NPCs that raise the running maximum, so it is zero exactly when
				// no ground NPC at x 113 lies below y 490.
				nGroundNpcNum++;
				nTempY = m_DGData.m_MapMonsterInfo[i].nY;              
			}   
			
			// This takes the first block from 7 to 17 that holds army and lowers the spot to at
			// least block × 70. For example, army in block 9 gives 630, which becomes 770 after
			// the icon offset. If no block has army, the loop ends with i at 18.
			for(i= 7 ; i  < 7+11 ; i++)
			{     
				 if( m_DGData.m_BlockInfo[i].Total_Army_Num <= 0) continue;
				 if(nTempY < (i+0)*70 ) nTempY = i*70;
			
				 break;
			} 
		
			
			nTempY += 140; //집결지의 아이콘의 크기는 더 크기 때문에
			//고려되어야 함...
			
			if(i  == 18 )
			{
				// This runs only when no block has army and no ground NPC was counted. The
				// compared value already includes the 140 offset.
				if(nGroundNpcNum == 0 && nTempY < m_DGData.m_nShowMapTop + 400) nTempY = m_DGData.m_nShowMapTop + 400;
				
				//가장 아래가 비어있으면 거기로 이동하고 
				//아니면 Npc위에 이동하도록 한다...
			}
			
			
			m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = nTempY;  
			// Guardian 0 stands at x 133, and every other guardian stands at x 113, the column
			// that the NPC scan checks.
			if(m_DGData.mGuardianNo == 0)
			{
				m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 133;  //공격위치로 이동한다....
			} 
			else
			{
				m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 113;  //공격위치로 이동한다....
			}
		}
		
		//////////////////////////////////////////////////////////////////////////////////
		//집결지의 상태와 행동에 대한 처리와 관련된 부분...
		//지상의 행동만 처리하는 부분에서 집결지 관련된 부분을 처리 해 줄 수 있도록한다...
		//////////////////////////////////////////////////////////////////////////////////
		boolean Check_Guardian_State_And_Action(boolean ChackBuilding)           
		{    			
		 // Nothing runs until the guardian has been obtained (IsGet is 1).
		 if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet != 1) return false;
		 
		 //집결지의 Hp가 없으면 상태 3, 4, 7에서 상태 2로 돌려버린다..
		 if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now <= 0 && (
		 
		                m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_STANDBY ||
		                m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_MOVING ||
		                m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_BEATEN
		              )
		   )
		 {
			 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_DISCHARGE;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Attack_IsDamage = 0;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 0;
		 }
		 
		 if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_STANDBY) 
		 {               
			 if(Guardian_StandBy_State() == true)
			 {
				m_DGData.m_nGameState = Def.GAME_QUIT;
			    return true;
			 }
		 }
		 else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_MOVING)
		 { 
		
			 if(Guardian_Moving_State() == true)
			 {
				m_DGData.m_nGameState = Def.GAME_QUIT;
				return true;
			 }
		 }
		 else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_BEATEN)
		 {
			 // State 7 only accumulates delay here. Its exit is handled elsewhere.
			 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
		 }
		 else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK_2)
		 {
		 
		  // State 6 advances only on passes that process buildings.
		  if(ChackBuilding == true)
		  {
		   if(Guardian_Attack_2_State() == true)
		   {
		    m_DGData.m_nGameState = Def.GAME_QUIT;
		    return true;
		   }
		  }
		 }
		
		 return false;
		}

		//////////////////////////////////////////////////////////////////////////////////
		//Standby상태에서의 처리 작업들....
		//////////////////////////////////////////////////////////////////////////////////
		boolean Guardian_StandBy_State()           
		{                                                       
			
			// If the delay has already reached BasicDelayTime on entry, nothing changes and the
			// guardian stays in state 3.
			if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime <  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
			{     
				m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
				
				if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime >=  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
				{
				 //이동으로 상태가 이동됨...
				 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_MOVING;
				 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
				 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
				}   
			}
			
			  return false;
		}
		
		//////////////////////////////////////////////////////////////////////////////////
		//Moving상태에서의 처리 작업들....
		//////////////////////////////////////////////////////////////////////////////////
		boolean Guardian_Moving_State()         
		{
			float Move_Remainder;
			int Move_Speed;
			int Move_Distance;
			int RandNum = 0;
			
			
			//Moving방향으로 이동하다가 공격 대상이 있으면 공격 상태로 바뀐다...
			 if(m_DGData.mGuardianNo == 0) //Noboru일 경우
			 {
			  
			  Move_Speed = 50;
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime <  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
			      m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
			  
			  // Speed is 50 units per second, and the fraction left over each frame carries into
			  // the next. With a 33 ms frame, 50 × 0.033 = 1.65 gives a move of 1 with 0.65
			  // carried, then 2.3 gives a move of 2 with 0.3 carried.
			  Move_Remainder = (float)((( 1.0f )*Move_Speed*((double)(m_DGData.m_nTimeTerm)/1000.0f)) + m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder);
			  
			
			  Move_Distance = (int)(Move_Remainder);
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = (Move_Remainder - (float)(Move_Distance)); //이동후에 남은 소수점을 남겨놓도록...0.2....
			  //****************************************************************************
			  
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= Move_Distance;
			  
			  
			
			
			  // Here 420 is the upper limit of the march. Reaching it with no target sends the
			  // guardian back to standby (state 3), which later returns it to moving.
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < 420 ) m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = 420;
			  
			  // The attack check comes before the arrival check, so a target found at y 420 wins
			  // over switching to standby.
			  if(m_DGData.Check_Guardian_Attack() == true)
			  {                                                            
		   // After six plain attacks, the next trigger picks state 6 or 5 evenly and restarts the
		   // count.
		   if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum >= 6 )
		   {
		    RandNum = m_DGData.MyRand() % 100;
		    if(RandNum < 50) 
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK_2;
		    else  
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK;
		  
		    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
		   }
		   else
		   {
		    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK;
		   
		    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum++;  
		   }
			  
		   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
		   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
		   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
		
			  }
			  
			  else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY == 420  )
			  {  
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_STANDBY;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
			  }   
			  
			 }
			 else if(m_DGData.mGuardianNo == 1) //ShangLun일 경우
			 {   
			  Move_Speed = 10;
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime <  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
			      m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
			  
			  
			  // At 10 units per second a 33 ms frame adds only 0.33, so the guardian moves 1 unit
			  // about every third frame. This relies on the carried remainder.
			  Move_Remainder = (float)((( 1.0f )*Move_Speed*((double)(m_DGData.m_nTimeTerm)/1000.0f)) + m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder);
			  
			
			  Move_Distance = (int)(Move_Remainder);
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = (Move_Remainder - (float)(Move_Distance)); //이동후에 남은 소수점을 남겨놓도록...0.2....
			  //****************************************************************************
			  
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= Move_Distance;
			  
			
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < 420 ) m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = 420;
			  
					if(m_DGData.Check_Guardian_Attack() == true)
					{    
					int nAreaMissileIsReady = 0;
							
							// One roll is shared by both choices. Below 10 always means state 5
							// with a 3-bullet burst, because such a roll can never be above 70.
							RandNum = m_DGData.MyRand() % 100;
						            
					
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum >= 5 )
						{
							// From the sixth trigger on, the odds are 29% for state 6 (roll 71 to
							// 99), 10% for a 3-bullet state 5 and the rest for a single-bullet
							// state 5.
							if(RandNum < 10) nAreaMissileIsReady = 1; //전방위 공격을 개시하는 부분...
							
								if(RandNum > 70) 
								{
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK_2;			    	
								}
								else  
								{
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK;
									   if(nAreaMissileIsReady == 1)
									   {
									     m_DGImage.mGuardianImg.mBulletReady = 1;
											   m_DGImage.mGuardianImg.mBulletCnt = 0;
											   m_DGImage.mGuardianImg.mMaxBulletCnt = 3;		    
									   }
								      else
								      {
									     m_DGImage.mGuardianImg.mBulletReady = 1;
											   m_DGImage.mGuardianImg.mBulletCnt = 0;
											   m_DGImage.mGuardianImg.mMaxBulletCnt = 1;	
								      }
								}
						
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;			            
						}
						else
						{    
							if(RandNum < 15) nAreaMissileIsReady = 1; //전방위 공격을 개시하는 부분...
						
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK;					
							   if(nAreaMissileIsReady == 1)
							   {
							     m_DGImage.mGuardianImg.mBulletReady = 1;
									   m_DGImage.mGuardianImg.mBulletCnt = 0;
									   m_DGImage.mGuardianImg.mMaxBulletCnt = 3;		    
							   }
						      else
						      {
							     m_DGImage.mGuardianImg.mBulletReady = 1;
									   m_DGImage.mGuardianImg.mBulletCnt = 0;
									   m_DGImage.mGuardianImg.mMaxBulletCnt = 1;	
						      }	 
							
							
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum++;   
						}     
									
					 
					
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;		
						
						m_DGImage.mGuardianImg.mAniTime = 0;

					 
			  }
			  
			  else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY == 420 )
			  {  
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_STANDBY;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
			   
			   m_DGImage.mGuardianImg.mAniTime = 0;
			  }   
			 }
			 else if(m_DGData.mGuardianNo == 2) //Han1일 경우
			 {   
					// This uses integer math with no carried fraction. A 33 ms frame gives 1650 /
					// 1000 = 1 unit per frame, and a frame under 20 ms gives 0, so the guardian
					// does not move.
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= (50*m_DGData.m_nTimeTerm)/1000;

					if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < 420 ) m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = 420;
					
					
					
					if(m_DGData.Check_Guardian_Attack() == true)
					{                                                            
							if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum >= 5 )
							{
								// State 6 sets mStep to -1. Only state 5 sets mStep to 0 and
								// clears the target to (-1, -1).
								if(m_DGData.MyRand() % 100 < 30) 
								{	
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK_2;	
								m_DGImage.mGuardianImg.mStep = -1;
								}
								else 
								{
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK; 
									m_DGImage.mGuardianImg.mStep = 0;
									
									m_DGImage.mGuardianImg.mTargetPos.set(-1,-1);
								}
								
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							}
							else 
							{
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_ATTACK;
								
								m_DGImage.mGuardianImg.mStep = 0;								
								m_DGImage.mGuardianImg.mTargetPos.set(-1,-1);
								
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum++;
							}
						
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
							
							m_DGImage.mGuardianImg.mAniTime = 0;
					}
			  
			  else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY == 420 )
			  {  
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = Def.GUARDIAN_STANDBY;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
			   
						m_DGImage.mGuardianImg.mAniTime = 0;
			
					} 
			 }
			  
			 return false;
		}
	
		/**
		 * Only guardian 0 has a flight path. AniTime is a phase marker: below 20000 climb right,
		 * 20000 to 100000 dive, 100000 to 200000 climb left, 200000 to 300000 climb right, 300000
		 * to 400000 slow climb left. Every path returns false.
		 */
		boolean Guardian_Attack_2_State()
		{
			switch(m_DGData.mGuardianNo)
			{
				case 0:
				{
					if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 20000) //向右上角飞
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -=  30;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX +=  8;
						// Leaves the climb once x reaches 490 or the sprite's lower edge (nY +
						// 170) rises above the visible map top, then snaps to x 380, 70 above the
						// top, to start the dive.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX >= 490 || m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY + 170 <= m_DGData.m_nShowMapTop)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 20000;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop - 70;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 380;
							
						}		
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 20000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 100000) //向下飞
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY += 30;
						// Ends the dive once nY - 70 passes the bottom of an 800-high view. The
						// guardian then re-enters at x 490 below the lowest lane-113 monster.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX >= 490 || m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY - 70 >= m_DGData.m_nShowMapTop + 800)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 100000;
							int Mon_nY = 0;
							// Finds the lowest monster in lane x 113, skipping any whose Type /
							// 100 is 4. Starting at 0 means monsters at nY 0 or above the map
							// never count.
							for(int i=0; i<50; i++)
							{
								if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY && m_DGData.m_MapMonsterInfo[i].nX == 113 && (m_DGData.m_MapMonsterInfo[i].Type/100) != 4)
									Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
							}		
							// Spawns 400 below that monster, but never inside the view. With the
							// map top at 0, a monster at 500 gives nY 900, and one at 300 gives
							// 810.
							if((Mon_nY + 400) < (m_DGData.m_nShowMapTop + 800))
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop + 800 + 10;
							else
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = Mon_nY + 400;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 490;
							return false;
						}
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 100000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 200000)
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= 30;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX -= 37;
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX <= 113)
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 113;
						// This exit tests nY + 170 against 0, not against the map top. It jumps
						// straight to the 300000 phase with AttackNum cleared.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX == 113 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY + 170 < 0)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 300000;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 490;
							int Mon_nY = 0;
							for(int i=0; i<50; i++)
							{
								if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY && m_DGData.m_MapMonsterInfo[i].nX == 113 && (m_DGData.m_MapMonsterInfo[i].Type/100) != 4)
		                            Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
							}		
							if((Mon_nY + 400) < (m_DGData.m_nShowMapTop + 800))
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop + 800 + 10;
							else
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = Mon_nY + 400;
							return false;
						}
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 200000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 300000)
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -=  30;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX +=  15;
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX >= 490 || m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY + 170 <= m_DGData.m_nShowMapTop)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 300000;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 490;
							int Mon_nY = 0;
							for(int i=0; i<50; i++)
							{
								if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY  && m_DGData.m_MapMonsterInfo[i].nX == 113 && (m_DGData.m_MapMonsterInfo[i].Type/100) != 4)
									Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
							}		
							if((Mon_nY + 400) < (m_DGData.m_nShowMapTop + 800))
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop + 800 + 10;
							else
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = Mon_nY + 400;
							return false;
						}		
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 300000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 400000)
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= 15;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX -= 37;
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX <= 113)
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 113;
						// Here the search starts at 420 and includes every type, so the guardian
						// always stops at nY 470 or lower.
						int Mon_nY = 420;
						for(int i=0; i<50; i++)
						{
							if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY  && m_DGData.m_MapMonsterInfo[i].nX == 113)
								Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
						}		
						// At 400000 no branch matches, so the guardian no longer moves in this
						// method.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY <= Mon_nY + 50)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 400000;
						}
					}					
				}
				break;	
			}
			
			return false;		
		}	
		
		boolean Check_Guardian_Attack_InMap(int TouchIndex)
		{
			// Aiming applies only to guardian 2 in state 5 while its image is at step 2.
			if(m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == Def.GUARDIAN_ATTACK && m_DGImage.mGuardianImg.mStep == 2)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].State == Def.CLICK_DOWN)							//按下
				{
					// The target is kept in map coordinates, so the map top is subtracted to
					// compare with the screen touch. The grab area is 80 on each side.
					if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= m_DGImage.mGuardianImg.mTargetPos.x - 80
					 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= m_DGImage.mGuardianImg.mTargetPos.x + 80
					 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= m_DGImage.mGuardianImg.mTargetPos.y - m_DGData.m_nShowMapTop - 80
					 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= m_DGImage.mGuardianImg.mTargetPos.y - m_DGData.m_nShowMapTop + 80)
					 {
					 	m_DGImage.mGuardianImg.mClick = 1;
					 }
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].State == Def.CLICK_MOVEING)
				{
					if(m_DGImage.mGuardianImg.mClick == 1)
					{
						// Drags only move the target strictly between x 123 and 363 and above the
						// guardian's nY - 70. The event is still consumed when the drag leaves
						// that area.
						if(123 < m_DGData.m_ClickPosition[TouchIndex].nX && m_DGData.m_ClickPosition[TouchIndex].nX < 363 &&
							m_DGData.m_ClickPosition[TouchIndex].nY + m_DGData.m_nShowMapTop < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY - 70) //允许移动的区域
						{
							m_DGImage.mGuardianImg.mTargetPos.x = m_DGData.m_ClickPosition[TouchIndex].nX;
							m_DGImage.mGuardianImg.mTargetPos.y = m_DGData.m_ClickPosition[TouchIndex].nY	+ m_DGData.m_nShowMapTop;				
						}	
						return true;			
					}		
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].State == Def.CLICK_UP)
				{
					// Releasing after a grab sets the aim animation time to 4000.
					if(m_DGImage.mGuardianImg.mClick == 1)	{m_DGImage.mGuardianImg.mAniTime = 4000;}			//抬起
					m_DGImage.mGuardianImg.mClick = 0;
				}
			}
			
			return false;
		}
			
	
		boolean Check_Guardian_2_Bullet_Info_And_Action(int BulletIndex)
		{
			// A bullet that has hit, or whose TotalTime is not zero, is not moved or checked.
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1 || m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime != 0)
				return false;
		
			double MoveSpeed = 70;
			MYRECT Arms_DamageBox = new MYRECT();
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= MoveSpeed;
			// Bullets rise 70 per call and are retired once nY reaches -200.
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].nY <= -200)
				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
			else
			{
				Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
				Arms_DamageBox.right = Arms_DamageBox.left + 60;
				Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY + 5);
				Arms_DamageBox.bottom = Arms_DamageBox.top + 25;
			
				// Collisions are checked only while the top of the 60 x 25 box is below 0.
				if(Arms_DamageBox.top > 0)
				{
					for(int i=0; i<50; i++)
					{
						// A bullet damages each monster at most once, but it keeps flying and can
						// hit others.
						if(m_DGData.m_MapMonsterInfo[i].HitBulletId == m_DGData.m_ArmyBulletInfo[BulletIndex].id) continue; //同一个子弹无法重复伤害同一个怪物
						if(m_DGData.m_MapMonsterInfo[i].Type <= 0) continue;					
						if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0 || m_DGData.m_MapMonsterInfo[i].nY <= 0) continue;
						int IsCollision = 0;					
						if(m_DGData.m_MapMonsterInfo[i].Type == 601) continue; //此类怪物不检查碰撞				
						if(m_DGData.m_MapMonsterInfo[i].Type == 1001 || m_DGData.m_MapMonsterInfo[i].Type == 1101 || m_DGData.m_MapMonsterInfo[i].Type == 1103) //特殊怪物
						{
							MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
							if(m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox))
							{
								IsCollision = 1;
								m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
							}							
						}
						else
						{
							MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
							if(m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox))
							{
								IsCollision = 1;
								m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
							}																			
						}		

						if(IsCollision == 1)
						{
							m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							// Type 302 in state 1 takes no HP loss and only shows a 0.
							if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY)
							{	//造成0 伤害 						
								m_DGData.Add_MonDamageNum_Info(i, 1, 0);
							}	
							else
							{
								if(m_DGData.m_MapMonsterInfo[i].Type == 1001 || m_DGData.m_MapMonsterInfo[i].Type == 1101 || m_DGData.m_MapMonsterInfo[i].Type == 1103) //boss 类特殊处理
								{
									// A bullet damages only one boss, for 0.1% of MaxHp and at
									// least 1. MaxHp 5000 gives 5.
									if(m_DGData.m_ArmyBulletInfo[BulletIndex].HitBossCnt < 1)
									{		
										m_DGData.m_ArmyBulletInfo[BulletIndex].HitBossCnt = 1;
										int DamageValue = (int)(m_DGData.m_MapMonsterInfo[i].MaxHp * 0.001);
										if(DamageValue < 1) DamageValue = 1;
										m_DGData.Decrease_Monster_Hp(i, DamageValue);
										m_DGData.Add_MonDamageNum_Info(i, 1, DamageValue);
										m_DGData.Set_Monster_Beaten_Effect(i, -1);
										
										m_DGData.Check_Monster_State_Beaten_Chagne(i);
										if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0)
										{
											m_DGData.m_MapMonsterInfo[i].NowHp = 0;
											m_DGData.m_MapMonsterInfo[i].AniTime = 0;
											m_DGData.Monster_Death_InMap_ReOrdering_Array(i);	
											// Kill points stop growing at level 15. A level-up
											// needs the guardian alive.
											if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level < 15)
												m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now++;
											if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now >= m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Total && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > 0)		
												m_DGData.Set_Guardian_LevelUp_Info();
										}
									}							
								}
								else
								{
									int DamageValue = 0;
									int MonsterNum = (m_DGData.m_MapMonsterInfo[i].Type) % 100;
									// Monsters of type 400 to 499 always lose their full MaxHp.
									if((m_DGData.m_MapMonsterInfo[i].Type - MonsterNum) == 400) //400 类怪物特殊处理
									{
										DamageValue = m_DGData.m_MapMonsterInfo[i].MaxHp;
										m_DGData.Add_MonDamageNum_Info(i, 1, DamageValue);
										m_DGData.Decrease_Monster_Hp(i, DamageValue);
									}
									else
									{
										// A MyRand() below 20 also deals full MaxHp. Otherwise
										// damage is an integer percentage, so MaxHp 300 at power
										// 15 gives 45.
										if(m_DGData.MyRand() < 20) //暴击
											DamageValue = m_DGData.m_MapMonsterInfo[i].MaxHp;										
										else
											DamageValue = m_DGData.m_MapMonsterInfo[i].MaxHp * m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power / 100;
											
										if(DamageValue <= 0)
											DamageValue = 1;
											
										m_DGData.Decrease_Monster_Hp(i, DamageValue);
										m_DGData.Add_MonDamageNum_Info(i, 1, DamageValue);
									}
								
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
									if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0)
									{
										m_DGData.m_MapMonsterInfo[i].NowHp = 0;
										m_DGData.m_MapMonsterInfo[i].AniTime = 0;
										m_DGData.Monster_Death_InMap_ReOrdering_Array(i);								
										if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level < 15)
											m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now++;
										if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now >= m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Total && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > 0)		
											m_DGData.Set_Guardian_LevelUp_Info();
									}
								}
							}						
							m_DGData.Set_Monster_Beaten_Effect(i, -1); //增加受打击效果
						}
					}				
				}
			}
			
			return false;
		}

        boolean Check_Guardian_3_Bullet_Info_And_Action(int BulletIndex){
            final double MoveSpeed = 35;
            if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1)
                return false;
            if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0)
                return false;
            MYRECT Arms_DamageBox = new MYRECT();
            double refX;
            // Undo last frame's sideways sway to recover the centre line. The phase runs 0..23;
            // its fold (0..6, then 7→4 down to 11→0) times 5 gives 0..30 px, taken off in the
            // first half and added back in the second, the reverse of the step below.
            int AniNum = (m_DGData.m_ArmyBulletInfo[BulletIndex].mShiftDir - 1) % 24;
            if(AniNum /12==0){
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                refX = m_DGData.m_ArmyBulletInfo[BulletIndex].nX - AniNum * 5;
            }else{
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                refX = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + AniNum * 5;
            }
            // Steering only ever pulls right, toward a target that is right of the centre line. It
            // closes 1/maxTern of the gap per frame: guardian nY 500, target y 150 gives 350/35 -
            // 2 = 8, so 1/8 of the gap.
            if(refX < m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.x) {
                double maxTern = (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.y) / MoveSpeed
                        - 2.0;
                // Clamped so the divisor never drops under 1 and the step never overshoots the
                // target.
                if (maxTern < 1.0) maxTern = 1.0;
                refX += (m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.x - refX) / maxTern;
            }

            // Reapply the sway at the new phase mShiftDir, which is one past the phase undone
            // above.
            AniNum = (m_DGData.m_ArmyBulletInfo[BulletIndex].mShiftDir) % 24;
            if(AniNum/12==0){
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX = AniNum*5 + refX;
            }else{
                AniNum %= 12;
                if(AniNum > 6) AniNum = 11 - AniNum;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX =refX - AniNum*5;
            }
            m_DGData.m_ArmyBulletInfo[BulletIndex].mShiftDir++;
            m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= MoveSpeed;
            // Until nY passes above the target y, the bullet deals damage on its way up. It
            // reports false on every path.
            if(m_DGData.m_ArmyBulletInfo[BulletIndex].nY  > m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.y){
                // Damage per hit is split by Level + 2 (at most 10), so raising the level lowers
                // each hit.
                int BulletCnt = m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level + 2;
                if(BulletCnt > 10) BulletCnt = 10;
                // Damage box is 29 by 25 px, anchored 14 left of and 19 above the bullet position.
                Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 14);
                Arms_DamageBox.right = Arms_DamageBox.left+29;
                Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 19);
                Arms_DamageBox.bottom = Arms_DamageBox.top+25;
                for(int i = 0 ; i < 50 ; i++){
                    // A monster takes only one hit per bullet id, while the bullet keeps flying on
                    // to other monsters.
                    if(m_DGData.m_MapMonsterInfo[i].HitBulletId == m_DGData.m_ArmyBulletInfo[BulletIndex].id ) continue;
                    if(m_DGData.m_MapMonsterInfo[i].Type <= 0 || m_DGData.m_MapMonsterInfo[i].NowHp <= 0) continue;
                    if(m_DGData.m_MapMonsterInfo[i].nY <= 0) continue;
                    int IsCollision = 0;
                    // type 601 monsters are never hit by this bullet
                    if(	m_DGData.m_MapMonsterInfo[i].Type == 601){
                        continue;
                    }else{
                        if(m_DGData.m_MapMonsterInfo[i].Type==1101 || m_DGData.m_MapMonsterInfo[i].Type==1001 ||
                                m_DGData.m_MapMonsterInfo[i].Type==1103){
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
                            if(m_DGData.Check_Collision(Monster_DamageBox,Arms_DamageBox) == true){
                                IsCollision = 1;
                                m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
                            }
                        }else{
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
                            if(m_DGData.Check_Collision(Monster_DamageBox,Arms_DamageBox) == true){
                                IsCollision = 1;
                                m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
                            }

                        }
                    }
                    if(IsCollision ==1){
                        m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                        // Type 302 in state 1 shows a 0 damage number and loses no HP.
                        if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == Def.MON_STANDBY){
                            m_DGData.Add_MonDamageNum_Info(i, 1, 0);
                        }else{
                            int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type%100;
                            int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
                            // Types 400..499 lose their whole MaxHp in one hit. For example, 412 -
                            // 12 = 400.
                            if(MonsterType == 400){
                                m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                            }else{
                                // Integer maths, multiplied before dividing, so MaxHp *
                                // Attack_Power must fit in an int. MaxHp 1000, power 50, BulletCnt
                                // 5 gives 50000/100/10/5 = 10. Anything that rounds to 0 becomes
                                // 1.
                                int monster_dmg = m_DGData.m_MapMonsterInfo[i].MaxHp * m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power / 100 / 10 / BulletCnt;
                                if(monster_dmg < 1) monster_dmg = 1;
                                m_DGData.Decrease_Monster_Hp(i, monster_dmg);
                                m_DGData.Add_MonDamageNum_Info(i, 1, monster_dmg);
                            }
                            m_DGData.Check_Monster_State_Beaten_Chagne(i);
                            if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0){
                                m_DGData.m_MapMonsterInfo[i].NowHp = 0;
                                m_DGData.m_MapMonsterInfo[i].AniTime = 0;
                                m_DGData.Monster_Death_InMap_ReOrdering_Array(i);
                                // Lp stops growing at level 15, and a level-up needs the guardian
                                // to still have HP.
                                if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level < 15)
                                    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now++;
                                if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now >= m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Total &&
                                        m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > 0){
                                    m_DGData.Set_Guardian_LevelUp_Info();
                                }
                            }
                        }
                    }
                }
                return false;
            }
            // target reached: stop moving and place the bullet near the target
            m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
            m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 0;
            // For non-negative MyRand, the bullet settles between 25 above and 4 below the target
            // y.
            m_DGData.m_ArmyBulletInfo[BulletIndex].nY = m_DGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.y - 25 + m_DGData.MyRand() % 30;
            return false;
        }

        // priority attack
        boolean Check_Priority_Attack(int TouchIndex){
            if(m_DGData.m_PriorityAttackInfo.nY>0 &&
                    m_DGData.m_PriorityAttackInfo.AniTime > 0){
                // Both the press and the release must fall within x 217..258 and within 45 px of
                // the marker's screen y (map y minus m_nShowMapTop), or the marker is not cleared.
                if(	m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 217 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 258 &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_Y >=m_DGData.m_PriorityAttackInfo.nY - 45 - m_DGData.m_nShowMapTop &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=m_DGData.m_PriorityAttackInfo.nY + 45 - m_DGData.m_nShowMapTop &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 217 &&  m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 258 &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_Y >=m_DGData.m_PriorityAttackInfo.nY - 45 - m_DGData.m_nShowMapTop &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_Y <=m_DGData.m_PriorityAttackInfo.nY + 45 - m_DGData.m_nShowMapTop){
                    m_DGData.Init_Priority_Attack_Info();
                }else if( m_DGData.m_ClickPosition[TouchIndex].nIsLongPressed == 1 &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 193 &&
                        m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 193 &&
                        m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nUp_Y - m_DGData.m_ClickPosition[TouchIndex].nDown_Y) <= 10 &&
                        m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0){
                    // Stored in map coordinates, so the marker stays put when the view scrolls.
                    m_DGData.m_PriorityAttackInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop;
                    m_DGData.m_PriorityAttackInfo.AniTime = 10000;
                }
            }else if(m_DGData.m_ClickPosition[TouchIndex].nIsLongPressed == 1 &&
                    m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 193 &&
                    m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 193 &&
                    m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nUp_Y - m_DGData.m_ClickPosition[TouchIndex].nDown_Y) <= 10 &&
                    m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0){
                m_DGData.m_PriorityAttackInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop;
                m_DGData.m_PriorityAttackInfo.AniTime = 10000;
            }
            return false;
        }

        // tutorial-button
        boolean Check_Tutorial_Click(int TouchIndex){
            if(m_DGData.m_nIsTutorial==1 || m_DGData.m_nIsTutorial==3 ||  m_DGData.m_nIsTutorial==7 ||
                    m_DGData.m_nIsTutorial==10 || m_DGData.m_nIsTutorial==12 ||  m_DGData.m_nIsTutorial==15 ||
                    m_DGData.m_nIsTutorial==18 || m_DGData.m_nIsTutorial==21 ||  m_DGData.m_nIsTutorial==22 ||
                    m_DGData.m_nIsTutorial==23 || m_DGData.m_nIsTutorial==100){
                if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 162 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 249 &&
                        m_DGData.m_ClickPosition[TouchIndex].nUp_Y >=560 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 646
                        ) {
                    m_DGData.m_TutorialInfo.Continue_Button_AniTime = 10000;
                    return false;
                }
            }else if((m_DGData.m_nIsTutorial==5 || m_DGData.m_nIsTutorial==8) &&
                    Check_Tutorial_Army_Create_InMap(TouchIndex)){
                return false;
            }else if((m_DGData.m_nIsTutorial==13 || m_DGData.m_nIsTutorial==16 || m_DGData.m_nIsTutorial==19) &&
                    Check_Tutorial_Army_Sell_Upgrade_Button(TouchIndex)){
                // This is the only path that returns true, and it happens only when the
                // sell/upgrade handler consumed the touch.
                return true;
            }

            return false;
        }

        // tutorial-tier army select
        boolean Check_Tutorial_Tier_Army_Select(int TouchIndex){
            boolean IsRun = false;
            for(int i = 0;i < 6 ;i++){
                // Slots with Tier 0 or less cannot be selected.
                if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier > 0){
                    //tier
                    int y1 = 254 + 86*i;
                    int y2 = 254 + 86*(i+1);
                    if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 0+110 &&
                            m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= y1 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= y2) {
                        m_DGData.m_ClickPosition[TouchIndex].State = Def.CLICK_DOWN_WORK;
                        m_DGData.m_UIbottomUserArmyInfo.TouchIndex = TouchIndex;
                        m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = i;
                        m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
                        m_DGData.m_ShotOfMoneyAniTime[i] = 0;
                        m_DGData.m_UIbottomUserArmyInfo.AniTime = 800;
                        IsRun = true;
                        // Tutorial step 4 advances to 5 on the first selection. When the image
                        // load returns true, the game state becomes 9000 and the method returns
                        // straight away.
                        if(m_DGData.m_nIsTutorial == 4){
                            m_DGData.m_nIsTutorial = 5;
                            if(m_DGImage.Loading_Tutorial_Image(0, 1, 2)){
                                m_DGData.m_nGameState = Def.GAME_QUIT;
                                return  true;
                            }
                        }
                        break;
                    }
                }
            }
            // True whenever a slot was selected.
            return IsRun;
        }
		
		/**
		 * Places the selected army during tutorial steps 5 and 8. Returns true when the touch was
		 * used.
		 */
		boolean Check_Tutorial_Army_Create_InMap(int TouchIndex)  ///if Click_Position move Mouse , Click
		{
			int Tier=m_DGData.m_UIbottomUserArmyInfo.SelectedArmy;
			if(Tier<0) return false;
			Tier=m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier;
			int Num=m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum;
			if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy<0) return false; ///if Empty
			
			// Rows visible in the 800 px view: a top of 140 gives rows 2 to 940/70 = 13. If the
			// end line is on screen, the last row is the end line's row instead. The result is
			// then capped at 18 when a tower type is set, otherwise at 33.
			int StartBlockNum=m_DGData.m_nShowMapTop/70;
			int EndBlockNum=(m_DGData.m_nShowMapTop+800)/70;
			
			if(m_DGData.m_nEndLinePosition>=m_DGData.m_nShowMapTop&&m_DGData.m_nEndLinePosition<=m_DGData.m_nShowMapTop+800)
				EndBlockNum=m_DGData.m_nEndLinePosition/70;
			if(m_DGData.m_AteaTowerInfo.Type>0&&EndBlockNum>=18) EndBlockNum=18;
			else if(EndBlockNum>=33) EndBlockNum=33;

			if(Num==4) return false;
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X<113||m_DGData.m_ClickPosition[TouchIndex].nUp_X>323) return false; ///if Army Create
					
			// Rows and columns are 70 px cells. Columns start at x = 113: x = 200 gives
			// (200-113)/70 = 1, the middle column. The row adds the map scroll: y = 300 with
			// m_nShowMapTop = 210 gives 510/70 = 7.
			int BlockNum=(m_DGData.m_ClickPosition[TouchIndex].nUp_Y+m_DGData.m_nShowMapTop)/70;
			int MapArmyNum_X=(m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70;			

			if(m_DGData.m_nIsTutorial==5&&MapArmyNum_X!=0)///Left Army
				return false;
			if(m_DGData.m_nIsTutorial==8&&MapArmyNum_X!=1) ///Middle Army
				return false;
			if(m_DGData.m_BlockInfo[BlockNum].MonNum[MapArmyNum_X]>0) return false;
			if(BlockNum<7||BlockNum>=34||MapArmyNum_X<0||MapArmyNum_X>=3) return false;

	
			int Bye=0;
			if(Bye==0)	{ ///Normal Army Mode
				// Only rows 7 to 17 accept an army, and never a row holding a boss monster.
				if(BlockNum>=18) return false;
				boolean IsBoss=false;	
				if(m_DGData.m_GamePlayInfo.BosMonNumInMap>0)
					if(m_DGData.Check_Boss_Monster_Block(BlockNum))
						IsBoss=true;
				 if(IsBoss) return false;	
				 
				 if( MapArmyNum_X==0)  {
					if(Bye==0) {
						 if(!m_DGData.Check_IsShow_Ghost_Block_Army_0(BlockNum,EndBlockNum,Tier,Num)) return false; 
						 else Bye=1;
					}
				}  
					
				
				 if(MapArmyNum_X==1)  {
					if(Bye==0) {
						 if(!m_DGData.Check_IsShow_Ghost_Block_Army_1(BlockNum,EndBlockNum,Tier,Num,1)) return false;
						 else Bye=1;
					}
				}  

				if(MapArmyNum_X==2)  {
					if(Bye==0) {
						 if(!m_DGData.Check_IsShow_Ghost_Block_Army_2(BlockNum,Tier,Num,1)) return false;  
						 else Bye=1;
					}
				}
			}
			
			if(Bye==0) return false;

			m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound); ///Army Create Sound Start					

			
			// Tier and Num are 1-based, and index 0 is the base level, so this costs what a
			// freshly placed army costs.
			m_DGData.m_GamePlayInfo.RetentionStar
			-=m_DGData.m_BasicArmyInfo[Tier-1][Num-1][0].Bye;

			///Army Data Setting	
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier=Tier;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum=Num;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum=1;
			if(Bye==1) {
				if(MapArmyNum_X==0) m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=Def.ARMY_CREATE;
				else if(MapArmyNum_X==1) {
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=Def.TREE_CREATE;
					// Column 0 starts in State 2. Columns 1 and 2 start in State 1 with a timer:
					// 20000 or 30000, or 60000 or 70000 for army 5 of tier 1 or 3.
					if((m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==1||
						m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==3)&&
					   m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum==5)
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=60000;
					else m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=20000;
				}
				else if(MapArmyNum_X==2){
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=Def.TREE_CREATE;
					if((m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==1||
						m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==3)&&
					   m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum==5)
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=70000;
					else m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=30000;
				}
			}
			else if(Bye==2) {
				m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=Def.ARMY_CREATE;
			}
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].AniTime=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowAttackDelay=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Mon_SpeedDownRatio=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Mon_SpeedDownTime=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Mon_StunTime=0;		
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].MaxHp=
				m_DGData.m_BasicArmyInfo[Tier-1][Num-1][0].BasicHp;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp=
				m_DGData.m_BasicArmyInfo[Tier-1][Num-1][0].BasicHp;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].HpUpSum=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].PowerUpSum=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].SpeedUpSum=0;				
			m_DGData.m_BlockInfo[BlockNum].Total_Army_Num++;
			

			// Army data and the star cost are already applied here. On a true result the method
			// returns without clearing the selection or advancing the tutorial.
			if(m_DGImage.Loading_One_Army_Image(Tier-1,Num-1,0,MapArmyNum_X))   {
				m_DGData.m_nGameState=Def.GAME_QUIT;  return true;
			}
			
			m_DGData.m_UIbottomUserArmyInfo.SelectedArmy=-1;   	
			m_DGData.m_UIbottomUserArmyInfo.AniTime=0;  m_DGData.m_UIbottomUserArmyInfo.ShowTime=0;

			if(m_DGData.m_nIsTutorial==5) {  ///Army Create Success Time is Next Tutorial Setting Tutorial
				m_DGData.m_nIsTutorial=6;
				m_DGData.m_TutorialInfo.Run_Delay_Time=2000;
			}
			else if(m_DGData.m_nIsTutorial==8) {
				m_DGData.m_nIsTutorial=9;
				m_DGData.m_TutorialInfo.Run_Delay_Time=2000;
			}
			return true;  
		}
	
		boolean Check_Tutorial_Army_Sell_Upgrade_Button(int TouchIndex)  ///if Click_Position move Mouse , Click
		{
			// Both the press and the release must fall inside the same 70 by 70 box (x 113 to 183,
			// y 490 to 560), so a drag into or out of it does not count. That box is row 490/70 =
			// 7, column 0, which is why block 7 column 0 is used throughout the tutorial. This
			// branch runs at any tutorial step, but only while no army is marked for sell or
			// upgrade (BlockNum and Floor both -1).
			if(		m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=183 &&
					m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=490 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=560 && 
					m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=183 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=490 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=560) {
				if(m_DGData.m_SellUp_ArmyInfo.BlockNum==-1&&m_DGData.m_SellUp_ArmyInfo.Floor==-1) {
					m_DGData.m_SellUp_ArmyInfo.BlockNum=7;
					m_DGData.m_SellUp_ArmyInfo.Floor=0;
					m_DGData.m_SellUp_ArmyInfo.Type=3;///Survey Button Show
					m_DGData.m_SellUp_ArmyInfo.ButtonAniTime=0;
					m_DGData.m_nIsTutorial=14;
					m_DGData.m_TutorialInfo.Run_Delay_Time=700;
					return true;
				}
			}
			else if(m_DGData.m_nIsTutorial==16) {
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=419 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=490 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=419 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=490) {
					if(m_DGData.m_SellUp_ArmyInfo.Type==5) {///if Sell and Up Button Show
						int BlockNum=7; int MapArmyNum_X=0;
						// The army at block 7 column 0 must exist, be alive, and not already be in
						// sell or upgrade mode.
						if(	m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].IsSellUpgrade==0) {
							m_DGData.m_SellUp_ArmyInfo.Type=1; ///Sell and Cancel
							m_DGData.m_SellUp_ArmyInfo.ButtonAniTime=0;
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].IsSellUpgrade=1;
							// No sell effect is added while the army is in State 4.
							if(m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State!=Def.ARMY_ATTACK)
								m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,MapArmyNum_X,1);
							m_DGData.m_nIsTutorial=20;
							m_DGData.m_TutorialInfo.Run_Delay_Time=1500;
							return true;
						}
					}
				}
			}
			else if(m_DGData.m_nIsTutorial==19) {
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=559 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=630 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=559 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=630) {
					if(m_DGData.m_SellUp_ArmyInfo.Type==5) {///if Sell and Up Button Show
						int BlockNum=7; int MapArmyNum_X=0;
						if(	m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].IsSellUpgrade==0) {
							m_DGData.m_SellUp_ArmyInfo.Type=2; ///Up and Cancel
							m_DGData.m_SellUp_ArmyInfo.ButtonAniTime=0;
							
							// The cost is read at index UpgradeNum. For a fresh army (UpgradeNum =
							// 1) that is entry 1, not the base entry 0.
							m_DGData.m_GamePlayInfo.RetentionStar
							-=m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier-1]
							 						  [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum-1]
							 						  [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum].Upgrade;
							m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,MapArmyNum_X,2);
							// Steps are not sequential: 19 leads to 17, and 16 leads to 20.
							m_DGData.m_nIsTutorial=17;
							m_DGData.m_TutorialInfo.Run_Delay_Time=1500;
							return true;
						}
					}
				}
			}
			return false;
		}

		boolean Check_UserSkill_Tutorial_Click(int TouchIndex) ///if Click_Position move Mouse , Click
		{
			if(m_DGData.m_nIsTutorial==1101||m_DGData.m_nIsTutorial==1201) { ///start Tutorial
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=162&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_X<=249&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=560&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=646) 
				{
					m_DGData.m_TutorialInfo.Continue_Button_AniTime=10000;
				}
			}
			else if(m_DGData.m_nIsTutorial==1102||m_DGData.m_nIsTutorial==1103||
				    m_DGData.m_nIsTutorial==1202||m_DGData.m_nIsTutorial==1203	)
				Check_UserSkill_Tutorial_UserSkill_Select_And_Apply(TouchIndex);
			// Always returns false, whatever the helper returns.
			return false;			
		}
		
		boolean Check_UserSkill_Tutorial_UserSkill_Select_And_Apply(int TouchIndex) 
		{
			if(m_DGData.m_nIsTutorial==1102&&  ///Select Heal Skill
				m_DGData.m_ClickPosition[TouchIndex].nUp_X>=399&&
				m_DGData.m_ClickPosition[TouchIndex].nUp_X<=476&&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=3&&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=79) {

			  // A skill is chosen only when it is available and no other skill is already
			  // selected.
			  if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[0]==1&&m_DGData.m_nUserSkillType==0) {
						   m_DGData.m_nIsTutorial=1103;
						   m_DGData.m_nUserSkillType=1;
						   if(m_DGImage.Loading_Tutorial_Image(0,3,2)) {
							 m_DGData.m_nGameState=Def.GAME_QUIT; return true;  
						   }
					   }								
			}
			else if(m_DGData.m_nIsTutorial==1103) {  ///Heal User_Skill of Apply
				int MapArmyNum_X=(m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70;

				int BlockNum=(m_DGData.m_ClickPosition[TouchIndex].nUp_Y+m_DGData.m_nShowMapTop)/70;
				// The skill applies only to the tutorial army at block 7, column 0.
				if(BlockNum==7&&MapArmyNum_X==0) {
					m_DGData.m_GamePlayInfo.TopSkill_Heal.Now-=10;
					// Heal adds 35% of the level's BasicHp (200 gives 70), capped at MaxHp. Each
					// heal costs 10 from TopSkill_Heal.Now.
					int Hp_Add=(int)((double)m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier-1]
				                             [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum-1]
				                             [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum-1].BasicHp*0.35);
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp+=Hp_Add;
					if(m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp>=m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].MaxHp)
						m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp=m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].MaxHp;

					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].HealEffectTime=10;	
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].HpShowTime=10;	
				
					m_DGData.m_nIsTutorial=1104;
					m_DGData.m_TutorialInfo.Run_Delay_Time=3000;
				}
			}	
			else if(m_DGData.m_nIsTutorial==1202&&  ///Select Shield Skill
					m_DGData.m_ClickPosition[TouchIndex].nUp_X>=399&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_X<=476&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=89&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=165) {

				  if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[1]==1&&m_DGData.m_nUserSkillType==0) {
						   m_DGData.m_nIsTutorial=1203;
						   m_DGData.m_nUserSkillType=2;
						   if(m_DGImage.Loading_Tutorial_Image(0,3,2)) {
							 m_DGData.m_nGameState=Def.GAME_QUIT; return true;  
						   }
					   }								
			}
			else if(m_DGData.m_nIsTutorial==1203) {///Shield User_Skill of Apply
				int MapArmyNum_X=(m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70;
				int BlockNum=(m_DGData.m_ClickPosition[TouchIndex].nUp_Y+m_DGData.m_nShowMapTop)/70;
				if(BlockNum==7&&MapArmyNum_X==0) {

					m_DGData.m_GamePlayInfo.TopSkill_Defend.Now-=10;				
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ShieldEffectTime=10;
					
					m_DGData.m_nIsTutorial=1204;
					m_DGData.m_TutorialInfo.Run_Delay_Time=3000;
				}
			}
			return false;
		}
		
		boolean Check_Game_Ending_Touch(int TouchIndex)
		{
			if(m_DGData.m_nGameState==Def.SHOW_GAME_ENDING_2) {
				// ShowTime encodes the scene as (ShowTime-2000)/10000. For example, 25000 gives
				// scene 2. A tap sets it to 2000+10000*3 = 32000, the start of the next scene.
				// Negative results count as scene 0, and only scenes 0 to 9 can be advanced.
				int State=(m_DGImage.m_pEndingImage.ShowTime-2000)/10000;
				if(State<=0) State=0;
				if(State>=0&&State<10) {
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_X<=480&&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=800) { ///Touch moves to the next ending scene
							 State++; 
							 m_DGImage.m_pEndingImage.ShowTime=2000+10000*State;
							 return true;
					}
				}
			}
			else if(m_DGData.m_nGameState==Def.SHOW_GAME_ENDING_3) { ///Last Ending
				// The last ending accepts a tap only after ShowTime passes 2000. The tap then
				// jumps to 12000.
				if(m_DGImage.m_pEndingImage.ShowTime>2000) {
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_X<=480&&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=800) { ///Last Touch State Ending
						m_DGImage.m_pEndingImage.ShowTime=12000;
						return true;
					}					
				}
			} 
			return false;
		}
		
		 boolean OnAppInitializing()
			{	
				IsRun=0;
				Class_Variable_All_Init();				
				// Continues only if IsRun is still 0 after Class_Variable_All_Init.
				if(IsRun==0) {
					m_DGData.m_nGameState=Def.SHOW_INNODIS_CI;
					m_DGCore.m_DGImage.m_nAniNum=0;
					m_DGCore.m_DGImage.m_nShowSumTick=0;
					// Setup continues only when both loaders return false. If the army loader
					// returns true, the monster loader is never called.
					if( !m_DGData.Loading_Basic_Army_Info()&&!m_DGData.Loading_Basic_Monster_Info()) {
						m_DGData.Load_GamePlay_And_StageRun_Info();
						m_DGData.Load_InfinityMode_Practicable_Info();
						m_DGData.m_nCcurrTick=m_DGData.GetSystemTicks();
						// Starting the last update at the current tick makes the first frame's
						// elapsed time zero.
						m_DGData.m_nLastUpdate=m_DGData.m_nCcurrTick;
						m_DGData.m_nRefreshRate=10;				
						return true;
					}	
				}
				return false;
			}
		
		public void GameDestroy() {
			if(m_DGBillingMarket != null)	{
				m_DGBillingMarket.initializeOwnedItems();
				if (m_DGBillingMarket.mAndroidMarketPurchaseObserver != null) {
					ResponseHandler.unregister(m_DGBillingMarket.mAndroidMarketPurchaseObserver);
					m_DGBillingMarket.mAndroidMarketPurchaseObserver = null;
				}
				if (m_DGBillingMarket.mBillingService != null) {
					m_DGBillingMarket.mBillingService.unbind();
					m_DGBillingMarket.mBillingService = null;
				}
				m_DGBillingMarket = null;
			}
			// finish() and System.exit(0) end the process, so billing must be released before
			// them. Nothing after this point runs.
			SnsApplication._gs.finish();
			System.exit(0);
		}
		   
		public void GameRender(Canvas c)
		{
			// lockCanvas can return null, for example when the surface is not ready.
			if (c==null) return;
			
			// Overwrites the text layout values in Def on every frame. Sizes not listed keep their
			// current values, and 480x854 changes only the top offsets.
			if (Def.DISPLAY_MODE_WIDTH!=480 || Def.DISPLAY_MODE_HEIGHT!=800)
			{
				switch(Def.DISPLAY_MODE_WIDTH)
				{
					case 240:
						if (Def.DISPLAY_MODE_HEIGHT==400)
						{
							Def.DISPLAY_TEXT_SIZE    = 9;
							Def.DISPLAY_TEXT_LEFT    = 30;
							Def.DISPLAY_TEXT_TOP     = 183;
							Def.DISPLAY_TEXT_LEFT_TOP = 100;
						}						
						break;
					case 320:
						if (Def.DISPLAY_MODE_HEIGHT==480)
						{
							Def.DISPLAY_TEXT_SIZE     = 11;
							Def.DISPLAY_TEXT_LEFT     = 34;
							Def.DISPLAY_TEXT_TOP      = 219;
							
							Def.DISPLAY_TEXT_LEFT_TOP = 120;
						}						
						break;
					case 480:
						if (Def.DISPLAY_MODE_HEIGHT==854)
						{
							Def.DISPLAY_TEXT_TOP      = 387;
							Def.DISPLAY_TEXT_LEFT_TOP = 206;
						}						
						break;
					case 540:
						if (Def.DISPLAY_MODE_HEIGHT==960)
						{
							Def.DISPLAY_TEXT_SIZE     = 20;
							Def.DISPLAY_TEXT_LEFT     = 65;
							Def.DISPLAY_TEXT_TOP      = 438;
							
							Def.DISPLAY_TEXT_LEFT_TOP = 232;
						}						
						break;
					case 600:
						if (Def.DISPLAY_MODE_HEIGHT==1024)
						{
							Def.DISPLAY_TEXT_SIZE     = 23;
							Def.DISPLAY_TEXT_LEFT     = 72;
							Def.DISPLAY_TEXT_TOP      = 467;
							
							Def.DISPLAY_TEXT_LEFT_TOP = 252;
						}						
						break;
					case 720:
						if (Def.DISPLAY_MODE_HEIGHT==1280)
						{
							Def.DISPLAY_TEXT_SIZE     = 27;
							Def.DISPLAY_TEXT_LEFT     = 100;
							Def.DISPLAY_TEXT_TOP      = 562;
							Def.DISPLAY_TEXT_LEFT_TOP = 304;
						}else
						if (Def.DISPLAY_MODE_HEIGHT==1184)
						{
							Def.DISPLAY_TEXT_SIZE     = 27;
							Def.DISPLAY_TEXT_LEFT     = 100;
							Def.DISPLAY_TEXT_TOP      = 562;
							Def.DISPLAY_TEXT_LEFT_TOP = 304;
						}
						break;
					case 752:
					case 800:
						if (Def.DISPLAY_MODE_HEIGHT==1280 || Def.DISPLAY_MODE_HEIGHT==1232)
						{
							Def.DISPLAY_TEXT_SIZE     = 28;
							Def.DISPLAY_TEXT_LEFT     = 100;
							Def.DISPLAY_TEXT_TOP      = 562;
							Def.DISPLAY_TEXT_LEFT_TOP = 320;
						}						
						break;						
				}
			}
			
			int i;
			
			// The canvas is cleared to black only when there is something to draw.
			if (m_DGImage.mObjects.size()>0) {
				Paint paintBlack = new Paint();
		        paintBlack.setColor(Color.BLACK);
		        c.drawPaint(paintBlack);
			}
			
			for (CGameObject temp: m_DGImage.mObjects) {
					temp.Render(c);
			}
			
			if (GameCore.this.mThread.m_DGData.m_nIsMenuPopUpRun==0 && GameCore.this.mThread.m_DGData.m_nGameState == Def.MAIN_MENU)
			{
				if (GameCore.this.mThread.m_DGImage.IsWhatsNewView && GameCore.this.mThread.m_DGImage.sWhatsNewMessage.length()>1)
				{
					int nTotalH = 0;
					// A limit of 0 drops trailing empty pieces. Each line goes 2 text sizes lower,
					// so size 27 gives 54 px steps, drawn rotated 90 degrees about the screen
					// center.
					String[] Msg = GameCore.this.mThread.m_DGImage.sWhatsNewMessage.split("/", 0);
					

					Paint txtPaint = new Paint();
					txtPaint.setTextSize(Def.DISPLAY_TEXT_SIZE);
					txtPaint.setAntiAlias(true);
					txtPaint.setColor(Color.argb(0xFF, 0xCC, 0xFF, 0x29));
					c.save();				
					c.rotate(90,Def.DISPLAY_MODE_WIDTH/2,Def.DISPLAY_MODE_HEIGHT/2);
					for(i=0; i<Msg.length; i++)
					{
						c.drawText(Msg[i], Def.DISPLAY_TEXT_LEFT, Def.DISPLAY_TEXT_TOP+nTotalH, txtPaint);
						nTotalH += (Def.DISPLAY_TEXT_SIZE*2);
					}
					 
					c.restore();					
				}
			}
		}

		@Override
		public void run() 
		{
			boolean bTouched;
			int i;
				
			while (mRun) 
			{		
				Canvas  m_pBackBuffer=null;
				try
				{
					m_DGImage.mObjects.clear();
					
					m_DGData.m_nIsTimerRun = 0;
					
					m_DGData.m_nCcurrTick = System.currentTimeMillis();
					m_DGData.m_nTimeTerm = (int)(m_DGData.m_nCcurrTick - m_DGData.m_nLastUpdate);
					// Copied before the 500 ms clamp below, so the popup timing sees the real
					// elapsed time even after a long stall.
					m_DGData.m_nTimeTermForPopup = m_DGData.m_nTimeTerm;
					
					if (Def.DISPLAY_MODE_WIDTH==480 && Def.DISPLAY_MODE_HEIGHT==800)
					{
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
		
					// Caps one step at 500 ms and moves the last update back to match. After a
					// 2000 ms stall the term becomes 500 and m_nLastUpdate becomes now minus 500,
					// so the game does not jump ahead.
					if(m_DGData.m_nTimeTerm>=500)
					{
						m_DGData.m_nTimeTerm=500;
						m_DGData.m_nLastUpdate = m_DGData.m_nCcurrTick - 500;
					}
					
					// finished state: nothing to update or draw
					if (m_DGData.m_nGameState == Def.GAME_QUIT)
					{
						// Leaves through the finally block with no canvas locked, so nothing is
						// posted. The loop keeps spinning here while mRun stays true.
						continue;
					}
					
					if (Check_Back_Key())
					{
						m_DGData.m_nGameState = Def.GAME_QUIT;
						// Leaves the loop for good, so GameDestroy runs after the finally block.
						break;
					}
					
					for(i=0; i<5; i++)
					{
						// Only pressed (1), released (2) and moved (3) slots are processed. The
						// first handler that returns true ends this pass.
						if (!(m_DGData.m_ClickPosition[i].State==Def.CLICK_DOWN || m_DGData.m_ClickPosition[i].State==Def.CLICK_UP || m_DGData.m_ClickPosition[i].State==Def.CLICK_MOVEING)) continue;
		
						if (m_DGCore.Processing_TouchEvent(i))
						{
							break;
						}
					}
	
					if (m_DGData.m_nGameState != Def.GAME_QUIT)
					{
						// m_nLastUpdate only moves when a frame is drawn, so the term keeps
						// growing across passes until it reaches m_nRefreshRate. Nothing is
						// updated or drawn while m_nIsForeground is not 1.
						if (m_DGData.m_nTimeTerm >= m_DGData.m_nRefreshRate && m_DGData.m_nIsForeground == 1)
						{
							bTouched = false;
							// bTouched is true only when more than 50 ms have passed since the
							// last accepted move tick. That tick is reset only in that case.
							if (m_DGData.mLastMoveTick+50<m_DGData.m_nCcurrTick)	bTouched = true;
			    			
			    			if (m_DGCore.GamePlaying(bTouched))
			    			{
		    					m_DGData.m_nGameState = Def.GAME_QUIT;
			    			}

							m_DGData.m_nLastUpdate = m_DGData.m_nCcurrTick;
							
							if (bTouched) m_DGData.mLastMoveTick = m_DGData.m_nCcurrTick;
		
		    				m_pBackBuffer = mSurfaceHolder.lockCanvas(null);
		    				synchronized (mSurfaceHolder) 
		    				{
		    					GameRender( m_pBackBuffer );
		    				}
						}
					}
					
				}
				finally
				{
					if (m_pBackBuffer != null)
					{
						mSurfaceHolder.unlockCanvasAndPost(m_pBackBuffer);
					}
				}
			}
			

			GameDestroy();		
		}
		   
		void OnTouchPressed(final int x, final int y, final int row_ID)
		{
			Point currentPoint = new Point();
			currentPoint.x = x;
			currentPoint.y = y;
			
			// These toggles run before the loading and foreground checks, so they also react
			// during loading. The three windows share one rectangle, so every shown window
			// toggles.
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow && (x >= 105 && x <= 158) && (y >= 372 && y <= 662))
			{
				if(!m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck)
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck = true;
				else
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck = false;
			}	
			
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1 && (x >= 105 && x <= 158) && (y >= 372 && y <= 662))
			{
				if(!m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1)
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1 = true;
				else
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1 = false;
			}	
			
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2 && (x >= 105 && x <= 158) && (y >= 372 && y <= 662))
			{
				if(!m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2)
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2 = true;
				else
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2 = false;
			}	
			
			if(m_DGData.m_nIsLoading != 0 && m_DGData.m_PopUpWindow[0].Type != 100)
				return;
			
			if(m_DGData.m_EventPopUpGiveItemSelectInfo.bShow ||m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 ||m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 ||m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5)
			{
				// Set on press; OnTouchReleased sets Select back to 0 in the same two rectangles.
				if((x >= 110 && x <= 180) && (y >= 246 && y <= 392))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 7491;
				if((x >= 110 && x <= 180) && (y >= 424 && y <= 570))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 7490;
			}
			
			if (m_DGData.m_nIsForeground!=1)
				return;
			
			// Takes the first free slot out of 5. When all are busy the press is dropped.
			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].State==Def.CLICK_STAY)
				{
					m_DGData.m_ClickPosition[i].nDown_X = currentPoint.x;
					m_DGData.m_ClickPosition[i].nDown_Y = currentPoint.y;
					m_DGData.m_ClickPosition[i].nX = currentPoint.x;
					m_DGData.m_ClickPosition[i].nY = currentPoint.y;
					m_DGData.m_ClickPosition[i].MoveDirection = 0;
					
					m_DGData.m_ClickPosition[i].ID = row_ID;
					m_DGData.m_ClickPosition[i].State = Def.CLICK_DOWN;
					
					break;
				}
			}
		}

		void OnTouchLongPressed(final int x, final int y, final int row_ID)
		{
			
			if(m_DGData.m_nIsLoading != 0)
				return;

			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].ID==row_ID 
					&& m_DGData.m_ClickPosition[i].State!=Def.CLICK_STAY)
				{
					m_DGData.m_ClickPosition[i].nIsLongPressed = 1;			
					break;
				}
			}			
		}
		
		
		void OnTouchReleased(final int x, final int y, final int row_ID)
		{
			Point currentPoint = new Point();
			currentPoint.x = x;
			currentPoint.y = y;
			
			if(m_DGData.m_EventPopUpGiveItemSelectInfo.bShow || m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 || m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 || m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5)
			{
				if((x >= 110 && x <= 180) && (y >= 246 && y <= 392))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 0;
				if((x >= 110 && x <= 180) && (y >= 424 && y <= 570))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 0;
			}
			
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow)
			{
				if(x >= 320 && x <= (373) && y >= 569 && y <= (622))
				{
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow = false;
					m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 0;
				}
			}else if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1)
			{
				if(x >= 320 && x <= (373) && y >= 569 && y <= (622))
				{
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1 = false;
					m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 0;
				}
			}
			else if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2)
			{
				if(x >= 320 && x <= (373) && y >= 569 && y <= (622))
				{
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2 = false;
					m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 0;
				}
			}
			
			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].ID==row_ID && m_DGData.m_ClickPosition[i].State!=Def.CLICK_STAY)
				{
					if(m_DGData.m_nIsLoading != 0)  
					{
						m_DGData.m_ClickPosition[i].init();
						break;
					}
					
					// A slot whose down point has x or y at 0 is skipped, so a touch on the left
					// or top edge never completes.
					if(!(m_DGData.m_ClickPosition[i].nDown_X > 0 && m_DGData.m_ClickPosition[i].nDown_Y > 0))
						continue;
					
					// The direction is taken from the down point only if nothing was recorded yet
					// (0 or 5). It works as a 3x3 grid: 1 is left-down, 2 down, 3 right-down, 4
					// left, 6 right, 7 left-up, 8 up, 9 right-up. A release at the down point
					// leaves the direction unchanged.
					if(m_DGData.m_ClickPosition[i].MoveDirection == 0 || m_DGData.m_ClickPosition[i].MoveDirection == 5)
					{
						if(m_DGData.m_ClickPosition[i].nDown_X > currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y < currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 1;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X == currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y < currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 2;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X < currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y < currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 3;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X > currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y == currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 4;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X < currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y == currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 6;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X > currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y > currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 7;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X == currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y > currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 8;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X < currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y > currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 9;
					}
					
					m_DGData.m_ClickPosition[i].nUp_X = currentPoint.x;
					m_DGData.m_ClickPosition[i].nUp_Y = currentPoint.y;
					m_DGData.m_ClickPosition[i].State = Def.CLICK_UP;
					break;
				}
			}
			
			if(m_DGData.m_ClickPosition[row_ID].ID >= 0)
					m_DGData.m_ClickPosition[row_ID].State = Def.CLICK_UP;
		}
		
		void OnTouchMoved(final int x, final int y, final int row_ID)
		{
			Point currentPoint = new Point();
			currentPoint.x = x;
			currentPoint.y = y;
			
			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].ID==row_ID
					&& (
						m_DGData.m_ClickPosition[i].State == Def.CLICK_DOWN || 
						m_DGData.m_ClickPosition[i].State == Def.CLICK_DOWN_WORK || 
						m_DGData.m_ClickPosition[i].State == Def.CLICK_MOVEING))
				{
					if(m_DGData.m_nIsLoading != 0)
					{
						m_DGData.m_ClickPosition[i].init();
						return;
					}
					
					if(!(m_DGData.m_ClickPosition[i].nDown_X > 0 && m_DGData.m_ClickPosition[i].nDown_Y > 0))
						continue;
					
					// a freshly pressed point that has not moved yet
					if(m_DGData.m_ClickPosition[i].State == Def.CLICK_DOWN
						&& m_DGData.m_ClickPosition[i].nDown_X == x && m_DGData.m_ClickPosition[i].nDown_Y == y)
						return;
					
					// Unlike on release, the direction here is measured from the last reported
					// position, not from the down point.
					if(m_DGData.m_ClickPosition[i].nX > currentPoint.x && m_DGData.m_ClickPosition[i].nY < currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 1;
					
					else if(m_DGData.m_ClickPosition[i].nX == currentPoint.x && m_DGData.m_ClickPosition[i].nY < currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 2;
					
					else if(m_DGData.m_ClickPosition[i].nX < currentPoint.x && m_DGData.m_ClickPosition[i].nY < currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 3;
					
					else if(m_DGData.m_ClickPosition[i].nX > currentPoint.x && m_DGData.m_ClickPosition[i].nY == currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 4;
					
					else if(m_DGData.m_ClickPosition[i].nX < currentPoint.x && m_DGData.m_ClickPosition[i].nY == currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 6;
					
					else if(m_DGData.m_ClickPosition[i].nX > currentPoint.x && m_DGData.m_ClickPosition[i].nY > currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 7;
					
					else if(m_DGData.m_ClickPosition[i].nX == currentPoint.x && m_DGData.m_ClickPosition[i].nY > currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 8;
					
					else if(m_DGData.m_ClickPosition[i].nX < currentPoint.x && m_DGData.m_ClickPosition[i].nY > currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 9;
					
					// Scrolling counts only at x of 113 or more when y changed. Moving from y 400
					// to 380 adds 20 to m_nScrollDis. A TouchIndex of 0 to 4 resets it instead.
					if(currentPoint.x >= 113 && m_DGData.m_ClickPosition[i].nY != currentPoint.y)
					{
						if(m_DGData.m_UIbottomUserArmyInfo.TouchIndex >= 0 && m_DGData.m_UIbottomUserArmyInfo.TouchIndex < 5)
							m_DGData.m_nScrollDis = 0;
						else
							m_DGData.m_nScrollDis += m_DGData.m_ClickPosition[i].nY - currentPoint.y;
					}
					
					m_DGData.m_ClickPosition[i].nX = currentPoint.x;
					m_DGData.m_ClickPosition[i].nY = currentPoint.y;
					m_DGData.m_ClickPosition[i].State = Def.CLICK_MOVEING;
					break;
				}
			}
		}
		
		public void onTouchEvent(int touchType, int id, float x, float y, MotionEvent event) 
		{
			// Locks the same monitor as GameRender, so touch slots do not change while a frame is
			// drawn.
			synchronized (mSurfaceHolder) 
			{
					Point currentPoint = new Point();
					switch(touchType)
					{
					case MotionEvent.ACTION_POINTER_DOWN:
					case MotionEvent.ACTION_DOWN:
						{
							currentPoint.x =(int)x;
							currentPoint.y =(int)y;
							OnTouchPressed(currentPoint.x, currentPoint.y, id);
						}
						break;
	
					case MotionEvent.ACTION_POINTER_UP:
					case MotionEvent.ACTION_UP:
						{
							currentPoint.x =(int)x;
							currentPoint.y =(int)y;
							OnTouchReleased(currentPoint.x, currentPoint.y, id);
							// Long press is judged only on release, once the finger has been down
							// for more than 1000 ms. The slot is already in state 2 by then.
							if(event.getDownTime()+1000 < event.getEventTime())
								OnTouchLongPressed(currentPoint.x, currentPoint.y, id);
						}
						break;
	
					case MotionEvent.ACTION_MOVE:
						{
							currentPoint.x =(int)x;
							currentPoint.y =(int)y;
							OnTouchMoved(currentPoint.x, currentPoint.y, id);
						}
						break;				
					}
			}			
		}
		
		boolean Check_Back_Key()
		{
			if (IsBackKey==false) return false;
			IsBackKey = false;
	
			
			// The back key flag is cleared before this check, so a press below state 150 is
			// dropped, not queued.
			if(m_DGData.m_nGameState<Def.SHOW_TITLE) return false;
			
			
			if(m_DGData.m_PopUpWindow[0].Type == 0)
			{
				m_DGData.m_nIsMenuPopUpRun = 1;	
				m_DGImage.m_nShowSumTick = 0;
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				m_DGData.m_PopUpWindow[0].SelectedButton = 0;
				m_DGData.m_PopUpWindow[0].IsSubPopUp = 0;
				m_DGData.m_PopUpWindow[0].DelayRunTime = 0;
				// Type 100 is the only popup type that OnTouchPressed still accepts while loading.
				m_DGData.m_PopUpWindow[0].Type = 100;
				
				// If the popup image fails to load, the popup fields above stay set but the state
				// is not changed to 9000.
				if (m_DGImage.Loading_PopUp_Window_Image(0)==false) return false;
	
				m_DGData.m_nGameState = Def.GAME_QUIT;
				return true;
			}
			return false;			
		}
	}

	private TextView mStatusText;
	public Point mTrackPoint;
	public boolean  IsBackKey = false;
	/** A pointer to the thread that runs the animation */
	public GameThread mThread;
	public NoticeThread mNoticeThread;

	public int IsRun = 0;
	boolean IsWait = false;

	public String strMsg = "";
	
	// vibration
	boolean IsVibrate = true;
	
	// Activity - invoking
	Activity mActivity = null;
	
	// SKT결제 정보
	public Handler mHandlerSKTPurchase = null;

    /**
     * This constructor creates no threads and registers no surface callback, so mThread stays
     * null.
     */
    public GameCore(Context context) {
        super(context);

    }

    /**
     * Constructor called by XML
     */
    public GameCore(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // register our interest in hearing about changes to our surface
        SurfaceHolder holder = getHolder();
        // Registers for surface callbacks before the thread exists. The thread is started later in
        // surfaceCreated.
        holder.addCallback(this);

        // create thread only; it's started in surfaceCreated()
        mThread = new GameThread(holder, context, new Handler() {
            @Override
            public void handleMessage(Message m) {
            }
        });

        setFocusable(true); // make sure we get key events
        
        mNoticeThread = new NoticeThread(holder, context, new Handler() {
			@Override
            public void handleMessage(Message m) {
			
			}});
        // As a daemon, the notice thread does not keep the process alive. It starts right away,
        // unlike the game thread.
        mNoticeThread.setDaemon(true);
	    mNoticeThread.start();

    }
    
    public void setActivity(Activity a) {
    	mActivity = a;
    }

	/**
	 * Returns early if there is no activity or no game thread. While "BillingSeq" is 0, the
	 * billing object is created only when the network is up. "BillingSeq" becomes 1 only after
	 * that creation, so an offline first run repeats this branch next time.
	 */
	void InitBillingService(Activity activity){
		if ( activity == null ) return;	
		if ( mThread == null ) return;	
		setActivity(activity);
		
		SharedPreferences pref = mThread.mContext.getSharedPreferences("BILLING", activity.MODE_PRIVATE);  		
		int iiSeq = pref.getInt("BillingSeq",0);
		if(iiSeq ==0) {
			SharedPreferences pref1 = mThread.mContext.getSharedPreferences("DB_INIT_SYNC_CHECK", activity.MODE_PRIVATE);								
			SharedPreferences.Editor edit1 = pref1.edit();
			edit1.putBoolean("DB_INIT_SYNC_CHECK",false); 
			edit1.commit();
			boolean bNetWork = mThread.m_DGImage.IsConnectionNet();
			if(bNetWork){
				mThread.m_DGBillingMarket = GameBillingMarket.getInstance(mActivity, mThread.mContext,mThread.mHandler); 												
				SharedPreferences.Editor prefEdit = pref.edit();
				prefEdit.putInt("BillingSeq",1); 
				prefEdit.commit();	 
			}
		}else{
			// On later runs, going online clears "db_initialized" and sets "DB_INIT_SYNC_CHECK".
			// The billing object is created here whether or not the network is up.
			boolean bNetWork = mThread.m_DGImage.IsConnectionNet();
			if(bNetWork){					
				SharedPreferences kpref = mActivity.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor Ekedit = kpref.edit();
				Ekedit.putBoolean("db_initialized", false);
				Ekedit.commit();
				
				SharedPreferences pref1 = mThread.mContext.getSharedPreferences("DB_INIT_SYNC_CHECK", activity.MODE_PRIVATE);								
				SharedPreferences.Editor edit1 = pref1.edit();
				edit1.putBoolean("DB_INIT_SYNC_CHECK",true); 
				edit1.commit();
			}
			mThread.m_DGBillingMarket = GameBillingMarket.getInstance(mActivity, mThread.mContext,mThread.mHandler); 	
		}
	}
    
    public void onDraw(Canvas canvas) {
    	 Bitmap bm =
       		 BitmapFactory.decodeResource(getResources(), R.drawable.icon);
	    canvas.drawColor(Color.parseColor("#dedede"));
	    canvas.drawBitmap(bm, 70, 70, null);
    }

    /**
     * Fetches the game thread of this view.
     * 
     * @return the game thread
     */
    public GameThread getThread() {
        return mThread;
    }

    /* Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {


    }

    /*
     * Callback invoked when the Surface has been created and is ready to be
     * used.
     */
    public void surfaceCreated(SurfaceHolder holder) {
    	// Thread.start may run only once per Thread object; a second call throws
    	// IllegalThreadStateException. GamePause sets IsRun to 1, so a surface recreated after a
    	// pause skips the start. In that case IsRun is reset to 0 instead.
    	synchronized (holder) {
	        // start the thread here so that we don't busy-wait in run()
	        // waiting for the surface to be created
	        if (!mThread.isAlive() && IsRun==0 ) {
	
	            // Foreground and screen-on are marked right after the start, so the timer runs
	            // from the first frame.
	            mThread.start();
			 	OnForeground();
				OnScreenOn();
	        	
	
	        } else {
	        	IsRun=0;
	        }
    	}

    }

    /*
     * Callback invoked when the Surface has been destroyed.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /* Callback invoked when the user touches the screen. */

	@Override
	public boolean onTouchEvent(MotionEvent event) {	
     
		// An IsRun value of 2 is cleared on any touch.
		if(IsRun==2) IsRun = 0;

		int mX = -1;
		int mY = -1;
			
		int action = event.getAction();

		if ( event.getPointerCount() > 1 ) {
			// 멀티 포인터: 포인터 ID와 동작을 분리한다.
			int pointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			action = action & MotionEvent.ACTION_MASK;
			
			int inx = event.findPointerIndex(pointerId);
			if ( inx >= 0 ) {
				// 480x800 is the layout size, so its coordinates pass through unscaled.
				if(Def.DISPLAY_MODE_WIDTH==480&&Def.DISPLAY_MODE_HEIGHT==800){  
					mX = (int)event.getX(inx);
					mY = (int)event.getY(inx);			
				}else{
				
					switch(Def.DISPLAY_MODE_WIDTH){
					case 240: //240X400 50x50
						if (Def.DISPLAY_MODE_HEIGHT==400) {
							// Each factor is the screen size as a percentage of the 480x800
							// layout. For example, at 720x1280, x*100/150 maps 720 to 480 and
							// y*100/160 maps 1280 to 800.
							mX = (int)(event.getX(inx)*100f/50f);
							mY = (int)(event.getY(inx)*100f/50f);
						} 					
						break;
					case 320: //320X480 66x60
						if (Def.DISPLAY_MODE_HEIGHT==480) {
							mX = (int)(event.getX(inx)*100f/66f);
							mY = (int)(event.getY(inx)*100f/60f);
						} 					
						break;	
					case 480: //480X854 100x106
						if(Def.DISPLAY_MODE_HEIGHT==854){
							mX = (int)(event.getX(inx));
							mY = (int)(event.getY(inx)*100f/106f);
						}
						break;
					case 540: //540X960 112x120
						if(Def.DISPLAY_MODE_HEIGHT==960){
							mX = (int)(event.getX(inx)*100f/112f);
							mY = (int)(event.getY(inx)*100f/120f);
						}
						break;	
					case 600: //600x1024 125x128
						if(Def.DISPLAY_MODE_HEIGHT==1024){
							mX = (int)(event.getX(inx)*100f/125f);
							mY = (int)(event.getY(inx)*100f/128f);
						}
						break;	
				
					case 720: //720X1280 150x160		/ 720X1184 150x148
						if(Def.DISPLAY_MODE_HEIGHT==1280){
							mX = (int)(event.getX(inx)*100f/150f);
							mY = (int)(event.getY(inx)*100f/160f);						
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1184){  
							mX = (int)(event.getX(inx)*100f/150f);
							mY = (int)(event.getY(inx)*100f/148f);
						}
						break;	
					case 752: 
					case 800: //800X1280/1232
						if(Def.DISPLAY_MODE_HEIGHT==1280){
							mX = (int)(event.getX(inx)*100f/166f);
							if(Def.GALLAXY_NOTE){
								mY = (int)(event.getY(inx)*100f/160f);
							}else{
								mY = (int)(event.getY(inx)*100f/154f);
							}
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1232){
							mX = (int)(event.getX(inx)*100f/166f);
							mY = (int)(event.getY(inx)*100f/154f);
						}					
						break;
					case 768: //768X1280 or 768X1184 160x160
						if(Def.DISPLAY_MODE_HEIGHT==1280){
							mX = (int)(event.getX(inx)*100f/160f);
							mY = (int)(event.getY(inx)*100f/160f);  
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1184){
							mX = (int)(event.getX(inx)*100f/160f);
							mY = (int)(event.getY(inx)*100f/160f); 
						}				
						break;
					case 1080: 
						//1080X1920 225x240
						if(Def.DISPLAY_MODE_HEIGHT==1920){
							mX = (int)(event.getX(inx)*100f/225f);
							mY = (int)(event.getY(inx)*100f/240f); 
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1776){
							mX =    (int)(event.getX(inx)*100f/225f); 
							mY =    (int)(event.getY(inx)*100f/222f);
						}
						break;	 					
					case 1440: 
						//1440x2392   300 x 300
						//1440x2560  300x320
						if(Def.DISPLAY_MODE_HEIGHT==2392){
							mX = (int)(event.getX(inx)*100f/300f);
							mY = (int)(event.getY(inx)*100f/300f);								
						}						
						else if(Def.DISPLAY_MODE_HEIGHT==2560){ 
							mX = (int)(event.getX(inx)*100f/300f);
							mY = (int)(event.getY(inx)*100f/320f);								
						}
					 	break;	
								
					// An unlisted width passes coordinates through unscaled. A listed width with
					// an unlisted height leaves mX and mY at -1.
					default :
						mX = (int)event.getX(inx);
						mY = (int)event.getY(inx);
						break;						
					}
				}  //end
				mThread.onTouchEvent(action, pointerId, mX, mY, event);
			}
		} 
		else if(Def.DISPLAY_MODE_WIDTH==480&&Def.DISPLAY_MODE_HEIGHT==800){  
			int touchX = (int)event.getX();
			int touchY = (int)event.getY();
			mThread.onTouchEvent(event.getAction(), event.getPointerId(0), event.getX(), event.getY(), event);			
		}else{
			// scaling resolution
			switch(Def.DISPLAY_MODE_WIDTH){			
			case 240: //240X400 50x50
				if (Def.DISPLAY_MODE_HEIGHT==400) {
					mX = (int)(event.getX()*100f/50f);
					mY = (int)(event.getY()*100f/50f);
				} 					
				break;
			case 320: //320X480 66x60
				if (Def.DISPLAY_MODE_HEIGHT==480) {
					mX = (int)(event.getX()*100f/66f);
					mY = (int)(event.getY()*100f/60f);
				} 					
				break;	
			case 480: //480X854 100x106
				if(Def.DISPLAY_MODE_HEIGHT==854){
					mX = (int)(event.getX());
					mY = (int)(event.getY()*100f/106f);
				}
				break;
			case 540: //540X960 112x120
				if(Def.DISPLAY_MODE_HEIGHT==960){
					mX = (int)(event.getX()*100f/112f);
					mY = (int)(event.getY()*100f/120f);
				}
				break;	
			case 600: //600x1024 125x128
				if(Def.DISPLAY_MODE_HEIGHT==1024){
					mX = (int)(event.getX()*100f/125f);
					mY = (int)(event.getY()*100f/128f);
				}
				break;	
			
			case 720: //720X1280 150x160		/ 720X1184 150x148
				if(Def.DISPLAY_MODE_HEIGHT==1280){
					mX = (int)(event.getX()*100f/150f);
					mY = (int)(event.getY()*100f/160f);						
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1184){  
					mX = (int)(event.getX()*100f/150f);
					mY = (int)(event.getY()*100f/148f);
				}
				break;	
			case 752: 
			case 800: //800X1280/1232
				if(Def.DISPLAY_MODE_HEIGHT==1280){
					mX = (int)(event.getX()*100f/166f);
					if(Def.GALLAXY_NOTE){
						mY = (int)(event.getY()*100f/160f);
					}else{
						mY = (int)(event.getY()*100f/154f);
					}
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1232){
					mX = (int)(event.getX()*100f/166f);
					mY = (int)(event.getY()*100f/154f);
				}					
				break;
			case 768: //768X1280 or 768X1184 160x160
				if(Def.DISPLAY_MODE_HEIGHT==1280){
					mX = (int)(event.getX()*100f/160f);
					mY = (int)(event.getY()*100f/160f);  
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1184){
					mX = (int)(event.getX()*100f/160f);
					mY = (int)(event.getY()*100f/160f); 
				}				
				break;
			case 1080: 
				//1080X1920 225x240
				if(Def.DISPLAY_MODE_HEIGHT==1920){
					mX = (int)(event.getX()*100f/225f);
					mY = (int)(event.getY()*100f/240f); 
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1776){
					mX =    (int)(event.getX()*100f/225f); 
					mY =    (int)(event.getY()*100f/222f);
				}
				break;	 					
			case 1440: 
				//1440x2392   300 x 300
				//1440x2560  300x320
				if(Def.DISPLAY_MODE_HEIGHT==2392){
					mX = (int)(event.getX()*100f/300f);
					mY = (int)(event.getY()*100f/300f);								
				}						
				else if(Def.DISPLAY_MODE_HEIGHT==2560){ 
					mX = (int)(event.getX()*100f/300f);
					mY = (int)(event.getY()*100f/320f);								
				}
			 	break;	
						
			default :
				mX = (int)event.getX();
				mY =(int)event.getY();
				break;						
			}
			
			mThread.onTouchEvent(event.getAction(), event.getPointerId(0), mX, mY, event);			
		}

		return true;


	}

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
    	super.onRestoreInstanceState(state);   
    }
    
    /**
     * IsRun = 1 stops surfaceCreated from starting the thread again. Owned items are re-read
     * before the timer is stopped.
     */
    public void GamePause(){
         	IsRun = 1;
        	bIsPause = true;
        	if(mThread.m_DGBillingMarket!=null){
        		mThread.m_DGBillingMarket.initializeOwnedItems();
        	}	 
			OnBackground();
			OnScreenOff();
    } 
    
	
    /**
     * The timer starts only when the app is in the foreground and the screen is on. OnScreenOn
     * holds the mirror check, so the two may be called in either order.
     */
    void OnForeground()
	{
		mThread.m_DGData.m_nIsForeground = 1;
 
		// 화면이 켜져 있고 아직 타이머가 켜져있지 않으면 
		// 타이머를 가동시킨다.
		if ( mThread.m_DGImage.m_nIsScreenOn == 1
				&& mThread.m_DGData.m_nIsTimerRun == 0 ) {

			// The current tick and the last update are set to the same instant, so the first
			// elapsed interval measured after a resume is zero, not the time spent paused.
			mThread.m_DGData.m_nCcurrTick = System.currentTimeMillis();
			mThread.m_DGData.m_nLastUpdate = mThread.m_DGData.m_nCcurrTick;
			mThread.m_DGData.m_nIsTimerRun = 1;
		}
	}
    
    void OnBackground()
	{
		mThread.m_DGData.m_nIsForeground = 0;
				
		// Click positions are cleared so that a touch in progress does not carry over the pause.
		mThread.m_DGData.Init_ClickPosition_Info();		
	   
		// Background로 가면 타이머를 정지시킨다. 
		if ( mThread.m_DGData.m_nIsTimerRun == 1 ) {
			mThread.m_DGData.m_nIsTimerRun = 0;
		}		
	}
    
    // 화면이 켜질경우 Tick Count를 할당하고 이때부터 시작으로 한다.
	void OnScreenOn()
	{
		mThread.m_DGImage.m_nIsScreenOn = 1;
		
		// 타이머가 동작하고 있지 않고, Background에 있는 상황이 아니라면
		// Timer를 가동한다.

		if ( mThread.m_DGData.m_nIsForeground == 1
				&& mThread.m_DGData.m_nIsTimerRun == 0 ) {
			mThread.m_DGData.m_nCcurrTick = System.currentTimeMillis();
			mThread.m_DGData.m_nLastUpdate = mThread.m_DGData.m_nCcurrTick;
			mThread.m_DGData.m_nIsTimerRun = 1;
		}
	}
	
	// 화면 동작이 꺼졌을 경우는 타이머를 정지시킨다.
	void OnScreenOff()
	{
		mThread.m_DGImage.m_nIsScreenOn = 0;
			
		// Clears the first five click slots, so m_ClickPosition must hold at least five entries.
		for (int i = 0; i < 5; i++) {
			mThread.m_DGData.m_ClickPosition[i].init();
		}

		if ( mThread.m_DGData.m_nIsTimerRun == 1 ) {
			mThread.m_DGData.m_nIsTimerRun = 0;
		}
	}
    
    /**
     * Sets the TextView that will be used to give information (such as "Game
     * Over") to the user.
     * 
     * @param newView
     */
    public void setTextView(TextView newView) {
        mStatusText = newView;
    }
    

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        
        // Losing focus pauses the game and all sounds. Regaining focus restarts the timer and
        // sounds, but the thread is not started again.
        if (!hasWindowFocus) {
        	GamePause();
			mThread.m_DGSound.Playing_Sound_All_Pause();
        }
		else
		{
			OnForeground();
			OnScreenOn();
			mThread.m_DGSound.RePlaying_Sound_All_Paused();
		}
    }

	/**
	 * Game surface view; the nested GameThread holds the touch handlers that act on the army grid in
	 * m_DGData.
	 */


	/**
	 * Surface view that holds the game frame thread; the touch handlers below read and change shared
	 * state in m_DGData and m_DGImage through that thread.
	 */
;

	/**
	 * Game surface view. Its thread holds the touch-handling routines for the item shop,
	 * the item toggles in the map and the constellation selection.
	 */
//public class GameThread
	

	//public class GameCore extends SurfaceView implements SurfaceHolder.Callback


	// The GameThread inner class checks enemy and army bullets each frame for hits against blocks,
	// towers, guardians and monsters, and applies the resulting damage.


	/*
	 * This file shows part of the GameCore class. It holds the game thread's logic for the
	 * guardian's attack state machine, the guardian's click-to-aim handling, and the collision
	 * and damage handling for guardian bullets.
	 */


	// ============================== GAME LOOP ============================ //
            /** 게임로직을 처리하는 쓰레드 **/

	public class NoticeThread extends Thread {
        private long mLastTime;
        private SurfaceHolder mSurfaceHolder;
        private Handler mHandler;
        private Context mContext;

        public NoticeThread(SurfaceHolder surfaceHolder, Context context,
                Handler handler) {
            // get handles to some important objects
            mSurfaceHolder = surfaceHolder;
            mHandler = handler;
            mContext = context;
        }

        @Override
		public void run() {
        	try{
        		String pUrl = Def.NOTICE_BASE_URL + Def.getLanguageCode(mContext) +"/notice_top1.asp";
                boolean bNetWork = mThread.m_DGImage.IsConnectionNet();
                int iiSeq,iVersion;
                if(bNetWork) {		//	Network Access Ok
        			SharedPreferences pref = mContext.getSharedPreferences("NOTICE", Activity.MODE_PRIVATE); 
                    iiSeq = pref.getInt("NoticeSeq", 0);
                    iVersion = 0;
                    try {
                    	iVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    try{
                    	DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                    	// do not expand entities from the downloaded document
                    	dbFactory.setExpandEntityReferences(false);
                    	DocumentBuilder docBuilder = dbFactory.newDocumentBuilder();
                    	long now  = System.currentTimeMillis();
	                    do{
		                    URL url = new URL(pUrl + "?seq=" + iiSeq + "&version=" + iVersion
		                    		+"&code="+Def.getNoticeCode(mContext));
		                    Document doc = docBuilder.parse(new InputSource(url.openStream()));
		                    NodeList pSeq = doc.getElementsByTagName("Str0");
		                    String Seq = pSeq.item(0).getFirstChild().getNodeValue();
		                    doc.getElementsByTagName("Str1");
		                    mThread.m_DGImage.sWhatsNewMessage = ".";
		                    if(Integer.parseInt(Seq) > 0){
		                        if (mThread.m_DGData.m_nGameState == Def.SHOW_TITLE || mThread.m_DGData.m_nGameState == Def.MAIN_MENU) {
		                        	mThread.m_DGImage.sWhatsNewMessage = ".";
		            	            mThread.m_DGImage.IsWhatsNewView = true;
			                    }
		                    }
		                    else{
		                        mThread.m_DGImage.IsWhatsNewView = false;
		                    }
		    	            if ( (System.currentTimeMillis()-now)/1000.0 > 5.0 || mThread.m_DGImage.IsWhatsNewView == true) break;
	                    }while(true);

                    }catch (Exception e) {
    	                mThread.m_DGImage.IsWhatsNewView = false;
                    }

    			//********** FaceBook ****************************************************************************
                    try{
                    	DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                    	// do not expand entities from the downloaded document
                    	dbFactory.setExpandEntityReferences(false);
                    	DocumentBuilder docBuilder = dbFactory.newDocumentBuilder();
                    	long now  = System.currentTimeMillis();
                    	
                    	SharedPreferences prefer = mContext.getSharedPreferences("FACEBOOK", Activity.MODE_PRIVATE); 
	                    iiSeq = prefer.getInt("FacebookSeq", 0);
	                    do{
	                    	pUrl = Def.NOTICE_BASE_URL + Def.getLanguageCode(mContext) +"/facebook_txt.asp";
		                    URL url = new URL(pUrl + "?seq=" + iiSeq + "&version=" + iVersion
		                    		+"&code="+Def.getNoticeCode(mContext));
		                    Document doc = docBuilder.parse(new InputSource(url.openStream()));
		                    NodeList pSeq = doc.getElementsByTagName("Seq");
		                    String Seq = pSeq.item(0).getFirstChild().getNodeValue();
		                    if(Integer.parseInt(Seq) > 0){
		                    	int i;
		                    	for(i=1; i<=38; i++){
                                    NodeList pMsg = doc.getElementsByTagName("Str"+i);
                                    SnsApplication.FacebookMsg[i] = pMsg.item(0).getFirstChild().getNodeValue();
		                    	}
    	                        SharedPreferences.Editor editor = prefer.edit();
                                editor.putInt("FacebookSeq", Integer.parseInt(Seq));
                                for(i=1; i<=38; i++)
                                    editor.putString("facebook_msg" + i, SnsApplication.FacebookMsg[i]);
                                editor.commit();
                                break;
		                    }
		                    if ( (System.currentTimeMillis()-now)/1000.0 > 5.0) break;
	                    }while(true);
                    }catch (Exception e) {
                    }
                    mThread.NoticeThreadDestroy();
                }
                else {
	                mThread.m_DGImage.IsWhatsNewView = false;
                }
                mThread.NoticeThreadDestroy();
        	}
        	catch(Exception e){
                mThread.m_DGImage.IsWhatsNewView = false;
                mThread.NoticeThreadDestroy();
        	}
        }
	}}
