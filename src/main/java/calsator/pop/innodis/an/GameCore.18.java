package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.RATIO_INFO;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
	public class GameThread extends Thread {
		GameData m_DGData = null; //게임 기본 정보 저장 포인터..
		boolean Check_Army_Bomb_Info_And_Action() {
			// All 50 slots are scanned, but the first bomb whose check returns true stops the scan
			// and sets state 9000.
			for(int i=0;i<50;i++) {
				if(m_DGData.m_MapBombArmyInof[i].State==2 || m_DGData.m_MapBombArmyInof[i].State==3) {
					if(m_DGData.m_MapBombArmyInof[i].Tier==1) {
						if(Check_Army_1_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
					else if(m_DGData.m_MapBombArmyInof[i].Tier==2) {
						if(Check_Army_2_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
					else if(m_DGData.m_MapBombArmyInof[i].Tier==3) {
						if(Check_Army_3_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
					else if(m_DGData.m_MapBombArmyInof[i].Tier==4) {
						if(Check_Army_4_Bomb_Info_And_Action(i)) {
							m_DGData.m_nGameState = 9000;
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
			if(m_DGData.m_MapBombArmyInof[i].State == 2) {
				if(Taget_X > m_DGData.m_MapBombArmyInof[i].nY) {
					m_DGData.m_MapBombArmyInof[i].State = 4;
					m_DGData.m_MapBombArmyInof[i].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[i].State == 3) {
				if(Taget_X < m_DGData.m_MapBombArmyInof[i].nY) {
					m_DGData.m_MapBombArmyInof[i].State = 4;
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
			m_DGData.m_MapBombArmyInof[i].Fy -= (0.98 * MoveSpeed);
			m_DGData.m_MapBombArmyInof[i].nX += m_DGData.m_MapBombArmyInof[i].Fy;
			if(m_DGData.m_MapBombArmyInof[i].State == 2) {
				if(Taget_Y > m_DGData.m_MapBombArmyInof[i].nY || Taget_X > m_DGData.m_MapBombArmyInof[i].nX) {
					// Damage is applied before the state changes, and only on the tick the target
					// is first passed.
					m_DGData.Check_Attack_MapBomb(i);
					m_DGData.m_MapBombArmyInof[i].State = 5;
					m_DGData.m_MapBombArmyInof[i].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[i].State == 3) {
				if(Taget_Y < m_DGData.m_MapBombArmyInof[i].nY || Taget_X > m_DGData.m_MapBombArmyInof[i].nX) {
					m_DGData.Check_Attack_MapBomb(i);
					m_DGData.m_MapBombArmyInof[i].State = 5;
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
						if(m_DGData.m_HealDefend_Item_Info[i].State == 2) {
							m_DGData.m_HealDefend_Item_Info[i].AniTime = 0;
							// State 3 is set before the effect, so one item pays out once. An
							// unknown Type is still consumed.
							m_DGData.m_HealDefend_Item_Info[i].State = 3;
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
				if(m_DGData.m_ArmyCardInfo.State == 2) {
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
						m_DGData.m_ArmyCardInfo.State = 3;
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
	}
}
