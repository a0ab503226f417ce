/*
 * Draws one animation frame per call for map monsters, army bullets, tree-removal effects and an
 * army unit's attack, and advances the animation timers and states those frames depend on. Every
 * draw method follows one pattern: pick a frame index from an elapsed-time counter, cut that frame
 * from a horizontal sprite strip into HsRt, place it on screen in ScRt by subtracting
 * m_nShowMapTop from the map Y, and blit only when Check_Blt_Image_Size returns 0. All animation
 * and game state lives in the shared GameData object, so drawing here also moves the game forward
 * by m_nTimeTerm each call. A failed blit sets m_nGameState to 9000 and returns true, and callers
 * pass that true straight up to stop the frame; false means carry on.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	GameData 		m_pDGData = GameData.getInstance(mContext);
	GameSound		m_pDGSound = GameSound.getInstance(mContext);
	/**
	 * Indexed as [Tier-1][ArmyNum-1][UpgradeNum-1]; unit numbers 101, 201, 301 and 401 reach the
	 * same second index as 1 by subtracting 101 instead.
	 */
	ARMY_IMAGE		m_pArmy[][][];
	/**
	 * Holds the Tree1 to Tree4 strips that the tree-removal phases draw from.
	 */
	COMMON_IMAGE	m_pCommonImage;

	/**
	 * 맵 몬스터 피격 이미지 그림
	 */
	boolean Draw_Monster_A_1_InMap_Beaten_Image(int MapMonsterArrayNum, int Monster_Kind, int Monster_Number) {
		boolean r;
		MYRECT ScRt = new MYRECT();		// 출력 영역
		MYRECT HsRt = new MYRECT();		// 이미지 영역
		int AniNum, Army_nY;
		
		// Only monster kind 100, number 0 is handled; any other pair does nothing and falls
		// through to return false.
		if((Monster_Kind==100) && (Monster_Number==0)) {
			MONSTER_IMAGE []MonsterImage = Get_Monster_Image_Address(Monster_Kind);
			BASIC_MON_INFO []MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(Monster_Kind);

			// The beaten strip has four frames of 80 ms each, so AniTime 250 gives 250/80 = 3, the
			// last frame, and the clamp keeps overshoot on frame 3.
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AniTime / 80;
			if(AniNum<0) {
				AniNum = 0;
			}
			else if(AniNum>=4) {
				AniNum = 3;
			}
			
			// Frames are 49x53 side by side; frame 2 cuts x 98 to 147.
			HsRt.left = AniNum * 49;
			HsRt.right = HsRt.left + 49;
			HsRt.top = 0;
			HsRt.bottom = 53;
			
			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].nX;
			ScRt.right = ScRt.left + HsRt.getWidth();
			// The sprite is anchored at its bottom edge on the monster's nY, so it grows upward
			// from the monster's footing.
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].nY - m_pDGData.m_nShowMapTop;
			ScRt.top = ScRt.bottom - HsRt.getHeight();
	
			// When the size check fails the draw is skipped, but the state updates below still
			// run.
			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(MonsterImage[Monster_Number].Beaten, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster Beaten Draw Error");
				return true;
				}
			}
		
			// These writes come before Monster_Death_InMap_ReOrdering_Array, so they land on the
			// entry at MapMonsterArrayNum as it stands before that call.
			if(m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].NowHp<=0) {
				m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].Attack_IsDamage = 0;

				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonsterArrayNum);
			}
			else {
				// AttackDelayTime is only compared and reset here, never advanced; once it reaches
				// the kind's AttackDelay the hit animation is cut short and an attack is tried.
				if(m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AttackDelayTime>=MonsterInfo[Monster_Number].AttackDelay) {

					// Army_nY is the position that Check_Monster_Attack tests against AttackRange
					// for the block the monster targets.
					Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].Attack_Army_BlockNum,0);
					
					// A successful attack restarts the delay and clears the damage flag; otherwise
					// the monster switches to state 2.
					if(m_pDGData.Check_Monster_Attack(MapMonsterArrayNum, Monster_Kind, MonsterInfo[Monster_Number].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].Attack_Army_BlockNum)) {
						m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AttackDelayTime = 0;	// 공격 한 후 공격 지연 시간
						m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].Attack_IsDamage = 0;
					}
					else {
						m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].setState(2);
					}

					// AniTime restarts whichever way the attack check went, so the next state
					// begins its animation from frame 0.
					m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AniTime = 0;
				}
				else {
					m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AniTime+=m_pDGData.m_nTimeTerm;
					// 320 is four frames of 80 ms, so the beaten strip plays exactly once before
					// the monster resumes moving.
					if(m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AniTime >= 320) {
						m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].AniTime = 0;

						// 맨 윗층 아니면 이동
						if(m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].nY < 300) {
							m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].setState(2);		// 걷기 상태로 변경
						}
						else {
							m_pDGData.m_MapMonsterInfo[MapMonsterArrayNum].setState(1);		// 걷기 상태로 변경
						}
					}
				}
			}
		}

		return false;
	}

	/****************************************************************************************************/
	/*																	    Army 공격 이미지 그림
	/****************************************************************************************************/
	boolean Draw_Army_Bullet_Image() {
		// All 100 bullet slots are scanned each call; a slot whose Tier and ArmyNum pair matches
		// no branch, such as a wiped one, is skipped.
		for(int i=0; i<100; i++) {
			// ArmyNum 101, 201, 301 and 401 share the handler of ArmyNum 1 in their tier; Tier 99
			// selects the two guardian bullets.
			if((m_pDGData.m_ArmyBulletInfo[i].Tier==1 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==1) ||
						((m_pDGData.m_ArmyBulletInfo[i].Tier==1 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==101))) {
				// The first handler that returns true stops the scan, so later bullets are not
				// drawn this frame and the caller sees true.
				if(Draw_Army_1_1_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==1 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==2) {
				if(Draw_Army_1_2_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==1 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==5) {
				if(Draw_Army_1_5_Bullet_Image(i)) {
					return true;
				}
			}
			else if((m_pDGData.m_ArmyBulletInfo[i].Tier==2 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==1) ||
						(m_pDGData.m_ArmyBulletInfo[i].Tier==2 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==201)) {
				if(Draw_Army_2_1_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==2 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==2) {
				if(Draw_Army_2_2_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==2 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==5) {
				if(Draw_Army_2_5_Bullet_Image(i)) {
					return true;
				}
			}
			else if((m_pDGData.m_ArmyBulletInfo[i].Tier==3 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==1) ||
						(m_pDGData.m_ArmyBulletInfo[i].Tier==3 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==301)) {
				if(Draw_Army_3_1_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==3 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==2) {
				if(Draw_Army_3_2_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==3 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==5) {
				if(Draw_Army_3_5_Bullet_Image(i)) {
					return true;
				}
			}
			else if((m_pDGData.m_ArmyBulletInfo[i].Tier==4 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==1) ||
						(m_pDGData.m_ArmyBulletInfo[i].Tier==4 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==401)) {
				if(Draw_Army_4_1_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==4 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==2) {
				if(Draw_Army_4_2_Bullet_Image(i)) {
					return true;
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==4 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==5) {
				if(Draw_Army_4_5_Bullet_Image(i)) {
					return true;	
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==99 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==1) {
				if(Draw_Guardian_2_Bullet_Image(i)) {
					return true;	
				}
			}
			else if(m_pDGData.m_ArmyBulletInfo[i].Tier==99 && m_pDGData.m_ArmyBulletInfo[i].ArmyNum==2) {
				if(Draw_Guardian_3_Bullet_Image(i)) {
					return true;	
				}
			}
		}

		return false;
	}

	// Draw Army 1-1 Bullet Image
	boolean Draw_Army_1_1_Bullet_Image(int BulletIndex) {
		// Starts as true so that r holds a value even when neither ArmyNum branch below draws.
		boolean r = true;
		int Image_Width=0, Image_Height=0;
		MYRECT ScRt = new MYRECT();		// 출력 영역
		MYRECT HsRt = new MYRECT();		// 이미지 영역
		int AniNum;

		// Frames are square and sized by upgrade level; an UpgradeNum outside 1 to 3 leaves 0 by
		// 0, giving empty rectangles.
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==1) {
			Image_Width = 63;
			Image_Height = 63;
		}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==2) {
			Image_Width = 61;
			Image_Height = 61;
		}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3) {
			Image_Width = 72;
			Image_Height = 72;
		}

		// Four frames of 50 ms each; the timer wraps at 200 below, so the bullet loops.
		AniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
		
		if(AniNum<0) {
			AniNum = 0;
		}
		else if(AniNum>=4) {
			AniNum = 3;
		}

		HsRt.left = AniNum * Image_Width;
		HsRt.right = HsRt.left + Image_Width;
		HsRt.top = 0;
		HsRt.bottom = Image_Height;
		
		// The cast drops any fractional part of the bullet position.
		ScRt.left = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nX);
		ScRt.right = ScRt.left + Image_Width;
		// Unlike the monster sprite, bullets are anchored at their top-left corner.
		ScRt.top = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);
		ScRt.bottom = ScRt.top + Image_Height;

		if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
		// Both branches select the same strip index 0; ArmyNum 101 only changes which constant is
		// subtracted.
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum==1) {
			r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor2_Weapon, HsRt, ScRt);
		}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum==101) {
			r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-101][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor2_Weapon, HsRt, ScRt);
		}
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 1 - 1 Attack Floor2 Weapon Error");
				return true;
			}
		}

		// The timer advances even when nothing was drawn, so off-screen bullets keep animating.
		m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime>=200) {
			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
		}
		
		// 공격 이펙트 타격영상이 모두 플레이 한 후 사라지기
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1) {
			// A bullet marked as hit is wiped after its current frame is drawn, which frees the
			// slot for the dispatch loop to skip.
			m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
		}

		return false;
	}

	/****************************************************************************************************/
	/*																	Army 나무 삭제 애니메이션 그림
	/****************************************************************************************************/
  // 나무 삭제 Animation
	boolean Draw_Army_Delete_Tree_Image(int BlockNum,int Floor) {
		boolean r;
		MYRECT ScRt = new MYRECT();		// 출력 영역
		MYRECT HsRt = new MYRECT();		// 이미지 영역
		int AniNum;

		// 나무 삭제 Animation1
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=40000 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime<50000) {
			AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime-40000) / 50;
			// Frames play in reverse; TreeAniTime 40120 gives (120/50) = 2, so frame 3-2 = 1.
			AniNum = 3 - AniNum;

			if(AniNum<=0) {
				AniNum = 0;
			}
			else if(AniNum>=4) {
				AniNum = 3;
			}

			// Tree1 and Tree2 frames are 169x140 at fixed x 113; each block row is 70 px tall, so
			// one frame covers two rows.
			HsRt.left = AniNum * 169;
			HsRt.right = HsRt.left + 169;
			HsRt.top = 0;
			HsRt.bottom = 140;
			
			ScRt.left = 113;
			ScRt.right = ScRt.left + 169;
			ScRt.top = BlockNum * 70 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 140;

			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pCommonImage.Tree1, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army Delete Tree1 Error");
				return true;
				}
			}

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime+=m_pDGData.m_nTimeTerm;
			// Four frames of 50 ms end at 40200; overshoot such as 40190 plus a 30 ms step still
			// resets, to 0.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=40200) {
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
			}
		}
		// 나무 삭제 Animation2
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=50000 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime<60000) {
			AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime-50000) / 50;
			// Tree2 has six frames, so it counts down from 5 and runs for 300 ms.
			AniNum = 5 - AniNum;

			if(AniNum<0) {
				AniNum = 0;
			}
			else if(AniNum>=6) {
				AniNum = 5;
			}

			HsRt.left = AniNum * 169;
			HsRt.right = HsRt.left + 169;
			HsRt.top = 0;
			HsRt.bottom = 140;
			
			ScRt.left = 113;
			ScRt.right = ScRt.left + 169;
			ScRt.top = BlockNum * 70 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 140;

			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pCommonImage.Tree2, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army Delete Tree2 Error");
				return true;
				}
			}

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime+=m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=50300) {
				// Tree2 ends by jumping to 21000, which is outside every drawn range, so nothing
				// more is drawn until TreeAniTime is changed elsewhere.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 21000;
			}
		}
		// 나무 삭제 Animation3
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=80000 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime<90000) {
			AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime-80000) / 50;
			AniNum = 3 - AniNum;

			if(AniNum<=0) {
				AniNum = 0;
			}
			else if(AniNum>=4) {
				AniNum = 3;
			}

			// Tree3 and Tree4 use taller 172x205 frames from the same x and block row.
			HsRt.left = AniNum * 172;
			HsRt.right = HsRt.left + 172;
			HsRt.top = 0;
			HsRt.bottom = 205;
			
			ScRt.left = 113;
			ScRt.right = ScRt.left + 172;
			ScRt.top = BlockNum * 70 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 205;

			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pCommonImage.Tree3, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army Delete Tree3 Error");
				return true;
				}
			}

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime+=m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=80200) {
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
			}
		}
		// 나무 삭제 Animation4
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=90000 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime<100000) {
			AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime-90000) / 50;
			// Tree4 has only three frames, so it lasts 150 ms and ends at 90150.
			AniNum = 2 - AniNum;

			if(AniNum<=0) {
				AniNum = 0;
			}
			else if(AniNum>=3) {
				AniNum = 2;
			}

			HsRt.left = AniNum * 172;
			HsRt.right = HsRt.left + 172;
			HsRt.top = 0;
			HsRt.bottom = 205;
			
			ScRt.left = 113;
			ScRt.right = ScRt.left + 172;
			ScRt.top = BlockNum * 70 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 205;

			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pCommonImage.Tree4, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army Delete Tree4 Error");
				return true;
				}
			}

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime+=m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime>=90150) {
				// Like Tree2, Tree4 leaves by jumping to a value outside every drawn range, here
				// 61000.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 61000;
			}
		}


		return false;
	}

	/****************************************************************************************************/
	/*																	    Army 공격 이미지 그림
	/****************************************************************************************************/
	// Draw Small Army Attack Image
	boolean Draw_Army_1_2_Attack_Image(int BlockNum,int Floor) {
		boolean r;
		MYRECT ScRt = new MYRECT();		// 출력 영역
		MYRECT HsRt = new MYRECT();		// 이미지 영역
		MyInt TotalAniTime = new MyInt();
		int Add_Top, Image_Width, Image_Height;
		int FrmWidth, AniNum;

		// Horizontal spacing between floors; floor n is drawn at x 113 + 70n.
		FrmWidth = 70;

    Add_Top = Image_Width = Image_Height =0;
		// Get_Army_Attack_AniNum also fills TotalAniTime, the full length of the attack cycle used
		// further down.
		AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);
		
		// This return value means no attack frame applies, and the whole draw and update is
		// skipped.
		if(AniNum != 0x1869F) {
			// The attack strip has eleven frames, 0 to 10.
			if(AniNum<=0) {
				AniNum = 0;
			}
			else if(AniNum>=11) {
				AniNum = 10;
			}

			// Small Army 출력
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1) {
				Image_Width = 55;
				Image_Height = 79;
				// Add_Top raises taller upgrades above the block's top edge, so their feet stay
				// aligned.
				Add_Top = -3;
			}
			else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2) {
				Image_Width = 68;
				Image_Height = 91;
				Add_Top = -12;
			}
			else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3) {
				Image_Width = 60;
				Image_Height = 98;
				Add_Top = -14;
			}

			HsRt.left = AniNum * Image_Width;
			HsRt.right = HsRt.left + Image_Width;
			HsRt.top = 0;
			HsRt.bottom = Image_Height;
			
			ScRt.left = Floor * FrmWidth + 113;
			ScRt.right = ScRt.left + Image_Width;
			// Block 3, floor 2, upgrade 2 with m_nShowMapTop 100 gives ScRt left 253, right 321,
			// top 210-12-100 = 98, bottom 189.
			ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + Image_Height;

			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army(1-2) Foor 1 Attack Error");
				return true;
				}
			}

			// Draw One Army Hp GaugeBar
			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum,Floor,ScRt)) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}


			// Attack 무기 그림(전사 1 - 5 제외)
			if(AniNum>=7) {
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage==0) {
					m_pDGSound.PlayEffSound(m_pDGSound.m_EffArmyWeaponSound);
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
					m_pDGData.Add_Army_Bullet_Info(BlockNum,Floor);
				}
			}

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// At the end of the cycle a unit with no HP goes to state 5 and lowers the stage
			// score; a surviving unit enters attack delay and may queue a sell or upgrade effect
			// of kind 1 or 2.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime>=TotalAniTime.val) {
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp<=0) {
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;

					// 탑이 하나 죽었을 때 스테이지 평가 감소
					m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum,Floor);
				}
				else {
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;		// 공격 딜레이 상태
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade==1) {
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor, 1);
					}
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade==2) {
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor, 2);
					}
				}

				// Clearing these three values lets the next cycle start from frame 0, fire one
				// bullet again and count its delay from zero.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
			}
		}

		return false;
	}


}
