package calsator.pop.innodis.an;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{
	public class GameThread extends Thread {
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		GameBillingMarket m_DGBillingMarket = null;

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
					if(m_DGData.m_ClickPosition[Index].State == 2) {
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
			
			if(m_DGData.m_ClickPosition[Index].State == 2) {
				/////////////////////////////////////////////////////////////////////////////////////////////
				if(m_DGData.m_nGameState == 150) {
					//잠시 대기
					if(m_DGImage.m_nShowSumTick >= 100) {
						// Taps in state 150 only count once the tick total has reached 100;
						// earlier taps are just cleared at the end of this method.
						m_DGImage.m_nShowSumTick = 0;
						m_DGImage.m_nAniNum = 0;
						
						m_DGData.m_nGameState = 200;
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
							m_DGData.m_nGameState = 9000;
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
						m_DGData.m_nGameState = 9000;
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
					else if((m_DGData.m_nGameState == 200)) {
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
					else if((300 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= 302)) {
						Check_Prolog_Touch_Next_Run(Index);
					}
					else if((400 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= 404)) {
						Check_Scenario_Touch(Index);
					}
					else if((7400 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= 7402)) {
						//게임 엔딩 터치
						Check_Game_Ending_Touch(Index);
					}//500
					else if(m_DGData.m_nGameState == 500) {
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
					else if(m_DGData.m_nGameState == 8000) {
						Check_GameOver_Selected_Button(Index);
					}
					else if(m_DGData.m_nGameState == 7500) {
						// Same return to the main menu as state 150, but without the tick wait,
						// without freeing the background and without the billing sync.
						m_DGImage.m_nAniNum = 0;
						m_DGImage.m_nShowSumTick = 0;
						m_DGData.m_nGameState = 200;
						m_DGData.m_nIsMenuPopUpRun = 0;		// 메뉴 팝업창이 떠있는지 체크 햇다. 왜냐하면 특수 스킬을 사용하기 위해
						
						m_DGData.m_nIsInfinityMode = 0;
						
						//라운드 정보 초기화
						m_DGData.Init_Infinity_PlayInfo();
						
						
						//메인메뉴 이미지로드
						if(m_DGImage.Loading_Main_Menu_Image(1) == true) {
							m_DGData.m_nGameState = 9000;
							return true;
						}
						
						//기존 bgm 사운드를 닫고 새로운 사운드를 연다.
						m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
						m_DGSound.Loading_BGM_Sound(4);
						//bgm사운드 실행한다
						m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
						
						SnsApplication._gs.msgShowAdWeb(1);
						
					}
					else if(m_DGData.m_nGameState == 7100) {
						//스테이지 클리어 메시지 및 보상
						Check_StageResult_Selected_Button(Index);
					}
					else if(m_DGData.m_nGameState == 7600) {
						//무한대전 클리어 메시지 및 보상
						Check_InfinityResult_Selected_Button(Index);
					}
					else if(m_DGData.m_nGameState == 7200) {
						//스테이지 선택
						Check_Select_Stage(Index);
					}
					
					else if(m_DGData.m_nGameState == 7300) {
						//별자리 선택
						Check_Select_Constellation(Index);
					}
					else if(m_DGData.m_nGameState == 7350) {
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
					else if(m_DGData.m_nGameState == 1100 || m_DGData.m_nGameState == 7000)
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
				if(m_DGData.m_nGameState == 9000) {
					return true;
				}
				else {
					// Forces the cleanup block below to run even though State is not checked
					// again.
					IsRun = 1;
				}
			}
			else {
				if(m_DGData.m_ClickPosition[Index].State == 3) {
					// isClickDown makes the press handling below run only once per touch, although
					// State 3 is seen on every drag update.
					if(m_DGData.m_ClickPosition[Index].isClickDown == 0) {
						m_DGData.m_ClickPosition[Index].isClickDown = 1;
						
						if(m_DGData.m_nGameState == 500) {
							//용병 테이블에서 용병 선택 테이블의 용병 선택했는가 검출
							if((m_DGData.m_nIsTutorial == 0) && (m_DGData.m_nIsMenuPopUpRun == 0)) {
								if(Check_Table_Army_Select(Index)) {
									if(m_DGData.m_nGameState == 9000) {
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
						else if(m_DGData.m_nGameState == 1100 ||
							m_DGData.m_nGameState == 7000) {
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
						else if((400 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= 404)) {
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
						if(m_DGData.m_nGameState == 1100)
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
					if(m_DGData.m_ClickPosition[Index].State == 1) {
						m_DGData.m_ClickPosition[Index].isClickDown = 1;
						
						if(m_DGData.m_nGameState == 500) {
							//용병 테이블에서 용병 선택 테이블의 용병 선택했는가 검출
							if((m_DGData.m_nIsTutorial == 0) && (m_DGData.m_nIsMenuPopUpRun == 0)) {
								if(Check_Table_Army_Select(Index)) {
									if(m_DGData.m_nGameState == 9000) {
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
						else if(m_DGData.m_nGameState == 1100 ||
							m_DGData.m_nGameState == 7000) {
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
						else if((400 <= m_DGData.m_nGameState) && (m_DGData.m_nGameState <= 404)) {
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
			
			if(m_DGData.m_ClickPosition[Index].State == 2 || IsRun == 1) {
				// A released touch, or one ended early by IsRun, is cleared along with any pending
				// scroll distance.
				m_DGData.m_ClickPosition[Index].init();
				m_DGData.m_nScrollDis = 0;
				
				if(m_DGData.m_nGameState == 1100)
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

		private Context mContext;

	}
	
}
