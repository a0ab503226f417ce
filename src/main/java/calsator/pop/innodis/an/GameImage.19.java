/*
 * Draws timed overlays on the map view and advances their state: a sun that moves along a parabola
 * through four steps, a skeleton overlay that later strikes nearby monsters and sends its host
 * back to normal states, and an electric-shock overlay that ends in the dying state. All state
 * lives in the shared GameData instance. Each method is called once per frame and adds m_nTimeTerm
 * to its timers after drawing. A method returns true only after a failed draw, having first set
 * m_nGameState to 9000; false means the frame can go on.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Shared game state that every method here reads and writes: the sun and map-monster records,
	 * the frame time m_nTimeTerm, the map scroll m_nShowMapTop and the game state.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Sun bitmaps: SunAround is drawn first as a halo, then Sun on top of it, each a strip of six
	 * 201x214 frames.
	 */
	GOD_SPELL_UI_IMAGE m_pGodSpell;
	/**
	 * Skeleton and ElectricShock bitmaps, each indexed 0 for the small size and 1 for the large
	 * size.
	 */
	MONSTER_COMMON_IMAGE m_MonsterCommon;

	/*******************************************************************************
	함수명 :  Draw_GodSkill_Sun_InMap
	인  자 :  
	리턴값 :  Error Status
	설  명 :  Draw Sun Animation
	*******************************************************************************/
	boolean Draw_GodSkill_Sun_InMap() {
		// Step 0 means no sun is active, so nothing is drawn and nothing has failed; steps 1 to 4
		// are the phases handled below.
		if (m_pDGData.m_GodSunInfo.Step == 0)
			return false;

		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		boolean r;

		//Draw Sun Image 
		if (m_pDGData.m_GodSunInfo.Step == 1) {
			//Calculate Sun Point 
			m_pDGData.m_GodSunInfo.nY = 110 + m_pDGData.m_GodSunInfo.LifeTime * 700 / 6000;
			// nY falls 700 pixels over 6000 ms of LifeTime, starting from 110, and nX follows a
			// parabola that peaks at 413 when nY is 400. For example, LifeTime 3000 gives nY 460,
			// yy 60 and nX 413 - 4.5, truncated to 408, while nY 110 gives nX 307.
			int yy = m_pDGData.m_GodSunInfo.nY - 400;
			m_pDGData.m_GodSunInfo.nX = (int) (413.0 - yy * yy / 800.0);

			//Show Sun Effect
			int ImgNum = m_pDGData.m_GodSunInfo.AniTime / 80 % 6;
			// ImgNum cycles through six frames of 80 ms each, so AniTime 500 gives 6 % 6 = 0. The
			// source rect picks that 201-wide column, and the destination is centred on (nX, nY)
			// in screen coordinates.
			HsRt.left = ImgNum * 201;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - 107;
			ScRt.bottom = ScRt.top + 214;
			// Drawing is skipped, not treated as failed, when Check_Blt_Image_Size returns
			// anything but 0; only a failed draw stops the frame with game state 9000.
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.SunAround, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun Around 1 Error");
					return true;
				}
			}

			// The rects are rebuilt with the same values so the Sun frame lands exactly over its
			// halo.
			HsRt.left = ImgNum * 201;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - 107;
			ScRt.bottom = ScRt.top + 214;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.Sun, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun 1 Error");
					return true;
				}
			}
		}
		//Draw Sun Image At Map's Top
		else if (m_pDGData.m_GodSunInfo.Step == 2) {
			// In step 2, nY is kept in map coordinates, m_nShowMapTop is subtracted only when
			// drawing, and a horizontal shake is added.
			int nXAdd = 0;

			//Below Calculation is To Shake Sunlight
			if (m_pDGData.m_GodSunInfo.nY == m_pDGData.m_GodSunInfo.OldY) {
				// The shake starts only once nY has stayed the same for more than 200 ms. AniTime
				// / 100 % 10, folded when above 5, gives a back-and-forth offset of 0 to 5; for
				// example, AniTime 1700 gives 7, which folds to 3.
				if (m_pDGData.m_GodSunInfo.OldTime + 200 < m_pDGData.m_GodSunInfo.AniTime) {
					nXAdd = m_pDGData.m_GodSunInfo.AniTime / 100 % 10;
					if (nXAdd > 5)
						nXAdd = 10 - nXAdd;
				}
			}

			//Show Sun Effect
			int ImgNum = m_pDGData.m_GodSunInfo.AniTime / 80 % 6;
			HsRt.left = ImgNum * 201;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100 + nXAdd;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - m_pDGData.m_nShowMapTop - 107;
			ScRt.bottom = ScRt.top + 214;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.SunAround, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun Around 2 Error");
					return true;
				}
			}

			HsRt.left = ImgNum * 201;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100 + nXAdd;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - m_pDGData.m_nShowMapTop - 107;
			ScRt.bottom = ScRt.top + 214;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.Sun, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun 2 Error");
					return true;
				}
			}

			// Recording the last nY and the time it changed is what restarts the 200 ms wait
			// whenever the sun moves.
			if (m_pDGData.m_GodSunInfo.nY != m_pDGData.m_GodSunInfo.OldY) {
				m_pDGData.m_GodSunInfo.OldY = m_pDGData.m_GodSunInfo.nY;
				m_pDGData.m_GodSunInfo.OldTime = m_pDGData.m_GodSunInfo.AniTime;
			}
		} else if (m_pDGData.m_GodSunInfo.Step == 3) {
			//Show Sun Effect
			int ImgNum = m_pDGData.m_GodSunInfo.AniTime / 80 % 6;
			HsRt.left = ImgNum * 201;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			// In step 3, nY is already in screen coordinates, because the switch from step 2
			// subtracted m_nShowMapTop once.
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - 107;
			ScRt.bottom = ScRt.top + 214;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.SunAround, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun Around 3 Error");
					return true;
				}
			}

			HsRt.left = ImgNum * 201;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - 107;
			ScRt.bottom = ScRt.top + 214;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.Sun, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun 3 Error");
					return true;
				}
			}

			//Calculate Sun Point 
			int yy = m_pDGData.m_GodSunInfo.nY - 400;
			// destX is the point on the step-1 parabola for the sun's current height.
			int destX = (int) (413.0 - yy * yy / 800.0);

			//Move Sun Position
			if (m_pDGData.m_GodSunInfo.nX < destX) {
				// nX moves toward destX by m_nTimeTerm * 700 / 6000 per call and is clamped so it
				// never passes it; for example, m_nTimeTerm 33 gives a move of 3 pixels.
				m_pDGData.m_GodSunInfo.nX += m_pDGData.m_nTimeTerm * 700 / 6000;
				if (m_pDGData.m_GodSunInfo.nX >= destX)
					m_pDGData.m_GodSunInfo.nX = destX;
			} else if (m_pDGData.m_GodSunInfo.nX > destX) {
				m_pDGData.m_GodSunInfo.nX -= m_pDGData.m_nTimeTerm * 700 / 6000;
				if (m_pDGData.m_GodSunInfo.nX <= destX)
					m_pDGData.m_GodSunInfo.nX = destX;
			} else {
				// Once the sun is back on the curve, LifeTime is recomputed as the inverse of the
				// nY formula so step 4 carries on from the current height; for example, nY 460
				// gives LifeTime 3000.
				m_pDGData.m_GodSunInfo.LifeTime = 6000 * (m_pDGData.m_GodSunInfo.nY - 110) / 700;

				m_pDGData.m_GodSunInfo.Step = 4;
			}
		}
		//Draw Sun Image Gradually
		else if (m_pDGData.m_GodSunInfo.Step == 4) {
			//Show Sun Effect
			int ImgNum = m_pDGData.m_GodSunInfo.AniTime / 80 % 6;
			HsRt.left = ImgNum * 201;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - 107;
			ScRt.bottom = ScRt.top + 214;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.SunAround, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun Around 4 Error");
					return true;
				}
			}

			// 1206 * ImgNum / 6 equals ImgNum * 201, which is the same frame as the halo.
			HsRt.left = 1206 * ImgNum / 6;
			HsRt.right = HsRt.left + 201;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 214;
			ScRt.left = m_pDGData.m_GodSunInfo.nX - 100;
			ScRt.right = ScRt.left + 201;
			ScRt.top = m_pDGData.m_GodSunInfo.nY - 107;
			ScRt.bottom = ScRt.top + 214;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pGodSpell.Sun.Sun, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw GodSkill Sun 4 Error");
					return true;
				}
			}

			//Calculate Sun Point 
			m_pDGData.m_GodSunInfo.nY = 110 + m_pDGData.m_GodSunInfo.LifeTime * 700 / 6000;
			int yy = m_pDGData.m_GodSunInfo.nY - 400;
			m_pDGData.m_GodSunInfo.nX = (int) (413.0 - yy * yy / 800.0);

			//Initialize Sun Information From Limit
			if (m_pDGData.m_GodSunInfo.nY > 750) {
				// nY exceeds 750 once LifeTime reaches 5495 (641 + 110 = 751), and at that point
				// Init_GodSkill_Sun_Info is called.
				m_pDGData.Init_GodSkill_Sun_Info();
			}
		}

		// Timers advance after drawing, so each frame is drawn with the AniTime and LifeTime from
		// before this call.
		m_pDGData.m_GodSunInfo.AniTime += m_pDGData.m_nTimeTerm;
		m_pDGData.m_GodSunInfo.LifeTime += m_pDGData.m_nTimeTerm;
		// After 6000 ms of LifeTime, step 2 converts nY to screen coordinates and moves to step 3
		// to glide back onto the curve. Step 1 jumps straight to step 4, whose first nY is then
		// past 810, so it resets on that call.
		if (m_pDGData.m_GodSunInfo.LifeTime > 6000) {
			if (m_pDGData.m_GodSunInfo.Step < 3) {
				if (m_pDGData.m_GodSunInfo.Step == 2) {
					m_pDGData.m_GodSunInfo.nY -= m_pDGData.m_nShowMapTop;
					m_pDGData.m_GodSunInfo.Step = 3;
				} else
					m_pDGData.m_GodSunInfo.Step = 4;
			}
		}

		return false;
	}

	/*******************************************************************************
	함수명 :  Draw_Monster_InMap_Skeleton_Image
	인  자 :  Monster Array Number, Monster Type, Monster Number
	리턴값 :  Error Status
	설  명 :  맵 안에 있는 모습에 해골 그림을 그려준다 
	*******************************************************************************/
	boolean Draw_Monster_InMap_Skeleton_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		// Frame width and height of the small (index 0) and large (index 1) skeleton strips.
		int[][] SkeletonSize = { { 86, 70 }, { 120, 99 } };
		int ImgNo = 0;

		// The large strip is used for the listed type-plus-number sums and for the listed whole
		// types; for example, type 300 with number 4 sums to 304 and picks index 1.
		if (MonsterType + MonsterNum == 104 || MonsterType + MonsterNum == 105 || MonsterType + MonsterNum == 303 || MonsterType + MonsterNum == 304 || MonsterType + MonsterNum == 403 || MonsterType == 500 || MonsterType + MonsterNum == 803 || MonsterType + MonsterNum == 901 || MonsterType + MonsterNum == 902 || MonsterType + MonsterNum == 903 || MonsterType == 1000 || MonsterType == 1100 || MonsterType == 10400) {
			ImgNo = 1;
		}

		// There are four 80 ms frames; AniTime 250 gives frame 3, so a large skeleton reads from x
		// 360.
		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80 % 4;
		HsRt.left = SkeletonSize[ImgNo][0] * AniNum;
		HsRt.right = HsRt.left + SkeletonSize[ImgNo][0];
		HsRt.top = 0;
		HsRt.bottom = SkeletonSize[ImgNo][1];

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + SkeletonSize[ImgNo][0];

		// The skeleton's bottom sits 8 pixels below nY on screen, raised by 100 pixels for type
		// 10400 number 2.
		if (MonsterType == 10400 && MonsterNum == 2)
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 8 - 100;
		else
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 8;
		ScRt.top = ScRt.bottom - SkeletonSize[ImgNo][1];

		//Draw Skeleton
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			boolean r = MyDrawBitmap(m_MonsterCommon.Skeleton[ImgNo], HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Monster Skeleton Error");
				return true;
			}
		}

		// AniTime also serves as the skeleton's lifetime: the overlay keeps animating until it
		// reaches 2000 ms.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		//공격을 한번 한다 
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 2000) {
			//해골이 옆에 있는 몬스터를 공격한다 
			MYRECT MonBox = new MYRECT(), MyRt = new MYRECT();
			MyRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			MyRt.right = MyRt.left + SkeletonSize[ImgNo][0];
			if (MonsterType == 10400 && MonsterNum == 2)
				MyRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 20 - 100;
			else
				MyRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 20;
			// Unlike the drawn rect, this hit box is in map coordinates, reaches 20 pixels below
			// nY and extends 10 pixels higher than the image.
			MyRt.top = MyRt.bottom - SkeletonSize[ImgNo][1] - 10;
			// The loop scans all 50 map slots, skipping the host itself, empty or off-map slots,
			// dead monsters and types 1001, 1101 and 1103.
			for (int j = 0; j < 50; j++) {
				if (j == MapMonIndex || m_pDGData.m_MapMonsterInfo[j].Type <= 0 || m_pDGData.m_MapMonsterInfo[j].nY <= 0 || m_pDGData.m_MapMonsterInfo[j].NowHp <= 0 || m_pDGData.m_MapMonsterInfo[j].Type == 1001 || m_pDGData.m_MapMonsterInfo[j].Type == 1101 || m_pDGData.m_MapMonsterInfo[j].Type == 1103)
					continue;

				MonBox = m_pDGData.Get_Monster_DamageBox(j);
				if (m_pDGData.Check_Collision(MonBox, MyRt)) {
					// Each monster whose damage box overlaps has a 30 percent chance to be killed
					// outright: it gets state 15, NowHp 0 and a damage number equal to its full
					// MaxHp.
					if (m_pDGData.MyRand() % 100 < 30) {
						m_pDGData.m_MapMonsterInfo[j].setState(15);
						m_pDGData.m_MapMonsterInfo[j].NowHp = 0;
						m_pDGData.Add_MonDamageNum_Info(j, 2, m_pDGData.m_MapMonsterInfo[j].MaxHp);
					}
				}
			}
			//죽었으면 죽는 모습을 그리자 
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				// A host that is already dead switches to state 5, and the map array is rebuilt
				// around its index.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

				//죽었을때 배열을 다시 만들어 준다 
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
			//살아있으면 공격을 하자 
			else {
				BASIC_MON_INFO MonsterInfo[] = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
				// A living host resumes combat: once its attack delay has elapsed, it tries the
				// block's front army and either restarts the delay or falls back to state 2.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay) {
					int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);

					if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
					} else {
						//공격할 대상이 없으므로 서있는 모습으로 바꾸자 
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
					}

					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				}
				//아직 공격을 할 수 없으면 애니 타임을 늘리자 
				else {
					// AniTime is already at least 2000 here, so with a non-negative m_nTimeTerm
					// the 320 limit is met at once and the host returns to state 1 with AniTime 0.
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
					//애니 타임이 다되었으면 다시 처음부터 다른모션을 보여주자 
					if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}
				}
			}
		}

		return false;
	}

	/*******************************************************************************
	함수명 :  Draw_Monster_InMap_ElectricShock_Image
	인  자 :  Monster Array Number, Monster Type, Monster Number
	리턴값 :  Error Status
	설  명 :  맵 안에 있는 모습에 감전 그림을 그려준다 
	*******************************************************************************/
	boolean Draw_Monster_InMap_ElectricShock_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
		// The shock is drawn over the monster's stand-by image, so a failure there aborts before
		// the overlay is drawn.
		if (Draw_Monster_InMap_StandBy_Image(MapMonIndex, MonsterType, MonsterNum))
			return true;

		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		// Frame width and height of the small (index 0) and large (index 1) shock strips.
		int[][] ElectricSize = { { 92, 88 }, { 115, 114 } };
		int ImgNo = 0;

		// This follows the same large-size rule as the skeleton, but without sums 104, 105 and 303
		// or type 10400.
		if (MonsterType + MonsterNum == 304 || MonsterType + MonsterNum == 403 || MonsterType == 500 || MonsterType + MonsterNum == 803 || MonsterType + MonsterNum == 901 || MonsterType + MonsterNum == 902 || MonsterType + MonsterNum == 903 || MonsterType == 1000 || MonsterType == 1100) {
			ImgNo = 1;
		}

		// Five 40 ms frames cover exactly 200 ms, the limit checked below.
		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 40 % 5;
		HsRt.left = ElectricSize[ImgNo][0] * AniNum;
		HsRt.right = HsRt.left + ElectricSize[ImgNo][0];
		HsRt.top = 0;
		HsRt.bottom = ElectricSize[ImgNo][1];

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + ElectricSize[ImgNo][0];
		// The shock's bottom sits 8 pixels below nY on screen.
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 8;
		ScRt.top = ScRt.bottom - ElectricSize[ImgNo][1];

		//Draw ElectricShock
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			boolean r = MyDrawBitmap(m_MonsterCommon.ElectricShock[ImgNo], HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster ElectricShock Draw Error");
				return true;
			}
		}

		// This method never advances AniTime itself; once AniTime reaches 200, the monster enters
		// state 5 and the map array is rebuilt.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 200) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

			//죽었을때 배열을 다시 만들어 준다 
			m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
		}

		return false;
	}
}
