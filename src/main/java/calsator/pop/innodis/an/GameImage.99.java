/*
 * Draws per-frame sprite animations for map monsters (attack, death, beaten, standby and moving)
 * and for one kind of monster bullet. Each call also advances that monster's or bullet's timers
 * and state in the shared GameData. Every method picks a frame index from AniTime and clamps it,
 * cuts that frame out of a horizontal sprite strip, and places it at the monster's map position
 * shifted by m_nShowMapTop. It draws only when Check_Blt_Image_Size returns 0, then adds
 * m_nTimeTerm to AniTime and handles what happens when the animation ends. A failed draw sets
 * m_nGameState to 9000 and returns true; every other path returns false, so callers should treat
 * true as an error.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Shared GameData singleton through which every method reads and mutates the m_MapMonsterInfo
	 * and m_MonBulletInfo records, the scroll offset and the frame time step.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

	/**
	 * Plays one frame of this monster's attack swing and advances it. The frame comes from
	 * Get_Mon_Attack_AniNum, which also fills TotalAniTime with the swing length. The bullet is
	 * fired from frame 3 onward, and the state is settled once AniTime reaches TotalAniTime.
	 */
	boolean Draw_Monster_C_2_InMap_Attack_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		boolean bRet = true;
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		MONSTER_IMAGE[] MonsterImage;
		MyInt TotalAniTime = new MyInt();

		AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType,
				MonsterNum, TotalAniTime);
		// A result of 99999 from Get_Mon_Attack_AniNum means nothing is drawn or advanced this
		// call, and the method returns false.
		if (AniNum == 99999)
			return false;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// Clamps to the six frames 0..5 of the strip, so an index of 9 draws frame 5.
		if (AniNum <= 0)
			AniNum = 0;
		else if (AniNum >= 6)
			AniNum = 6 - 1;

		// Frames are 87 wide and sit side by side, so frame 3 is cut from x 261 to 348.
		HsRt.left = AniNum * 87;
		HsRt.right = HsRt.left + 87;
		HsRt.top = 0;
		HsRt.bottom = 115;

		// The destination is anchored by its bottom edge at nY minus the scroll offset, so the
		// sprite grows upward 115 pixels from the monster's foot.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 1;
		ScRt.right = ScRt.left + 87;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop - 2;
		ScRt.top = ScRt.bottom - 115;

		// When the size check is non-zero the draw is skipped, but the timer and state logic below
		// still runs.
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt,
					ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 3-2 Attack Draw Error");
				return bRet;
			}
		}

		// Attack_IsDamage makes the bullet fire only once per swing, even though frames 3 to 5 are
		// drawn over several calls. It also requires a target block number above 0 and a floor of
		// 0 or more.
		if (AniNum >= 3) {
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0) {
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
						&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
					m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
				}
			}
		}

		// The timer is advanced after drawing, so the frame shown this call reflects the time
		// before this tick.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// End of the swing: clearing AniTime, the damage flag and AttackDelayTime lets the next
		// swing or delay count start from zero.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
				// On the first finished swing, Check_MonDoubleAttack may set IsDoubleAttack and
				// leave the state unchanged, so the swing replays. The second finish clears the
				// flag and moves to state 1.
				if (0 == m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack) {
					if (m_pDGData.Check_MonDoubleAttack(MapMonIndex)) // 연속 2회 공격 여부
					{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
					} else {
						m_pDGData.m_MapMonsterInfo[MapMonIndex]
								.setState(1);
					}
				} else {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex]
							.setState(1);
				}
			} else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex]
						.setState(5);
				// A monster whose HP ran out during the swing enters state 5 and is handed to the
				// death reordering.
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
		}

		return false;
	}

	/**
	 * Plays the seven-frame death animation at 60 time units per frame. For example, AniTime 130
	 * gives frame 2, cut from x 162 to 243. At 420 units the monster is counted out and removed
	 * from the map array.
	 */
	boolean Draw_Monster_C_2_InMap_Death_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		boolean bRet = true;
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage == null) {
			return false;
		}

		// Dividing by 60 gives the frame. The clamp holds the last frame while AniTime passes 360
		// on its way to 420.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 7)
			AniNum = 7 - 1;

		HsRt.left = AniNum * 81;
		HsRt.right = HsRt.left + 81;
		HsRt.top = 0;
		HsRt.bottom = 89;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 81;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop - 13;
		ScRt.top = ScRt.bottom - 89;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt,
					ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 3-2 Death Draw Error");
				return bRet;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 60 * 7) {

			// Runs once, on the tick that crosses 420, because the monster is deleted from the
			// array below on that same tick.
			Monster_Death_Add_StarPoint(MapMonIndex);

			// When the count reaches zero with Tier 0, a true result from Loading_Stage_Clear_Msg
			// sets state 9000 and returns true before the deletion. A false result falls through
			// to the deletion. A non-zero Tier creates army card info instead.
			m_pDGData.m_GamePlayInfo.TotalMonNum--;
			if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
				if (0 == m_pDGData.m_ArmyCardInfo.Tier) {
					if (Loading_Stage_Clear_Msg()) {
						m_pDGData.m_nGameState = 9000;
						return bRet;
					}
				} else {
					m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
				}
			}

			m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex); // 이미지
																		// 출력이
																		// 끝났으면
																		// 배열을
																		// 다시
																		// 숫자대로
																		// 맞춰준다.
		}

		return false;
	}

	/**
	 * Plays the hit reaction, and handles only MonsterType 300 with MonsterNum 1; any other pair
	 * returns false at once. It decides death, renewed attack or resumed movement before the
	 * reaction's timer runs out.
	 */
	boolean Draw_Monster_C_2_InMap_Beaten_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Army_nY;
		int AniNum;
		BASIC_MON_INFO[] MonsterInfo;
		MONSTER_IMAGE[] MonsterImage;

		if (MonsterType != 300 || MonsterNum != 1)
			return false;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

		// Yields 0 or 1 every 80 units: AniTime 0 to 79 draws the sprite 3 pixels higher, and 80
		// to 159 draws it 3 pixels lower, which makes the single frame shake.
		AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80);
		AniNum = AniNum % 2;

		// The strip holds one 81 by 77 frame, so the source rectangle is fixed.
		HsRt.left = 0;
		HsRt.right = 81;
		HsRt.top = 0;
		HsRt.bottom = 77;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 81;
		if (AniNum == 0)
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
					- m_pDGData.m_nShowMapTop - 17 - 3;
		else
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
					- m_pDGData.m_nShowMapTop - 17 + 3;
		ScRt.top = ScRt.bottom - 77;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt,
					ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 3 - 2 Beaten  Draw Error");
				return true;
			}
		}

		// Checked after drawing, so a killed monster still shows one beaten frame before switching
		// to state 5 with its timer and damage flag cleared.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex]
					.setState(5);
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			return false;
		}

		// AttackDelayTime is compared here but never increased in this method. Once it reaches the
		// monster's AttackDelay, the monster either attacks again or changes to state 2, and the
		// reaction ends early.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay) {
			// The target's y position comes from the first army in the monster's attack block, and
			// Check_Monster_Attack compares it against AttackRange.
			Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
					0);
			if (m_pDGData.Check_Monster_Attack(MapMonIndex,
					MonsterType,
					MonsterInfo[MonsterNum].AttackRange, Army_nY,
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum))// 공격 사정거리를
																					// 체크해준다.
			{
				// In range: zeroing the delay and damage flag readies a new swing without changing
				// state.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			} else // 공격 사정거리 밖에 있을 때
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex]
						.setState(2);
			}
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			return false;
		}

		// Advances only when neither the death branch nor the delay branch returned above.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// After 320 units, four 80-unit shakes, the reaction ends. A monster with nY below 300
		// goes to state 2, and any other goes to state 1.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex]
						.setState(2);
			} else {
				m_pDGData.m_MapMonsterInfo[MapMonIndex]
						.setState(1);
			}
			return false;
		}

		return false;
	}

	/**
	 * Draws one monster bullet and advances it, clearing the record once the bullet reaches the
	 * left limit. Returns true only when the draw fails.
	 */
	boolean Draw_Mon_3_2_Bullet_Image(int BulletIndex) {
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		int MonsterNum, MonsterType;
		MONSTER_IMAGE[] MonsterImage;

		boolean bRet = false;

		// Type packs both values. For example, Type 302 gives MonsterNum 2, MonsterType 300, and
		// after the decrement the zero-based image index 1.
		MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
		MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
		MonsterNum--;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage == null) {
			return bRet;
		}

		// Two 50-unit frames that loop every 100 units, with frames 49 wide.
		AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 2)
			AniNum = 2 - 1;

		HsRt.left = AniNum * 49;
		HsRt.right = HsRt.left + 49;
		HsRt.top = 0;
		HsRt.bottom = 45;

		// The bullet position is cast to int for the rectangle, and nY is treated as the bullet's
		// bottom edge.
		ScRt.left = (int) m_pDGData.m_MonBulletInfo[BulletIndex].nX;
		ScRt.right = ScRt.left + 49;
		ScRt.bottom = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);
		ScRt.top = ScRt.bottom - 45;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon,
					HsRt, ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Monster 3-2 Attack Weapon Error");
				return true;
			}
		}

		m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;

		if (m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 100)
			m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;

		// Once nX is 113 or less, memset(0) wipes the bullet record. The bullet is still drawn on
		// the tick it reaches the limit.
		if (m_pDGData.m_MonBulletInfo[BulletIndex].nX <= 80 + 33)
			m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);

		return bRet;
	}

	/**
	 * Loops a six-frame idle animation at 80 units per frame, with no state changes. Frames are 70
	 * wide and drawn 7 pixels right of nX.
	 */
	boolean Draw_Monster_H_2_InMap_StandBy_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		boolean bRet = false;
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 6)
			AniNum = 6 - 1;

		HsRt.left = AniNum * 70;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 0;
		HsRt.bottom = 68;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 7;
		ScRt.right = ScRt.left + 70;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 68;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt,
					ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-2 StandBy Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// Wrapping at 480 units restarts the loop. Because the wrap happens after drawing, frame 5
		// is shown for AniTime 400 to 479.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 80 * 6)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return bRet;
	}

	/**
	 * Loops the six-frame walking animation with the same 80-unit timing as idle, using 77-wide
	 * frames. Position is not changed here.
	 */
	boolean Draw_Monster_H_2_InMap_Moving_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		boolean bRet = false;
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 6)
			AniNum = 6 - 1;

		HsRt.left = AniNum * 77;
		HsRt.right = HsRt.left + 77;
		HsRt.top = 0;
		HsRt.bottom = 69;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 7;
		ScRt.right = ScRt.left + 77;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 69;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt,
					ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-2 Moving Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 80 * 6)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return bRet;
	}

	/**
	 * Attack swing over eight 93-wide frames. The bullet fires from frame 4, and the end-of-swing
	 * and double-attack handling is the same as the three-frame-bullet attack above.
	 */
	boolean Draw_Monster_H_2_InMap_Attack_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		MONSTER_IMAGE[] MonsterImage;
		MyInt TotalAniTime = new MyInt();

		AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType,
				MonsterNum, TotalAniTime);
		if (AniNum == 99999)
			return false;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		if (AniNum <= 0)
			AniNum = 0;
		else if (AniNum >= 8)
			AniNum = 8 - 1;

		HsRt.left = AniNum * 93;
		HsRt.right = HsRt.left + 93;
		HsRt.top = 0;
		HsRt.bottom = 122;

		// Shifted 8 left and 33 down relative to the other poses, so the taller 122-pixel attack
		// frame lines up with the monster.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 8;
		ScRt.right = ScRt.left + 93;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop + 33;
		ScRt.top = ScRt.bottom - 122;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt,
					ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-2 Attack Draw Error");
				return true;
			}
		}

		if (AniNum >= 4) {
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0) {
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
						&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
					m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);

					if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) // 최대 체력의
																			// 5%를
																			// 회복한다.
					{
						// Each fired bullet heals by truncating 5% of MaxHp. MaxHp 1000 adds 50,
						// while any MaxHp below 20 adds 0.
						m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp += (int) (m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp * 0.05);
					}
				}
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
				if (0 == m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack) {
					if (m_pDGData.Check_MonDoubleAttack(MapMonIndex)) // 연속 2회 공격 여부
					{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
					} else {
						m_pDGData.m_MapMonsterInfo[MapMonIndex]
								.setState(1);
					}
				} else {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex]
							.setState(1);
				}
			} else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex]
						.setState(5);
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
		}

		return false;
	}

	/**
	 * Six-frame death animation at 60 units per frame, using 117-wide frames shifted 15 left. At
	 * 360 units it awards points, updates the remaining-monster count and removes the monster, as
	 * in the seven-frame death above.
	 */
	boolean Draw_Monster_H_2_InMap_Death_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		boolean bRet = true;
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage == null) {
			return false;
		}

		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 6)
			AniNum = 6 - 1;

		HsRt.left = AniNum * 117;
		HsRt.right = HsRt.left + 117;
		HsRt.top = 0;
		HsRt.bottom = 69;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 15;
		ScRt.right = ScRt.left + 117;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop - 20;
		ScRt.top = ScRt.bottom - 69;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			if (IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt,
					ScRt))) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-2 Death Draw Error");
				return bRet;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// 360 is six frames of 60. The count and removal below run on that single tick, because
		// the monster leaves the array afterward.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 60 * 6) {
			Monster_Death_Add_StarPoint(MapMonIndex);

			m_pDGData.m_GamePlayInfo.TotalMonNum--;
			if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) 	{
				if (0 == m_pDGData.m_ArmyCardInfo.Tier) {
					if (Loading_Stage_Clear_Msg()) {
						m_pDGData.m_nGameState = 9000;
						return bRet;
					}
				} else {
					m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
				}
			}

			m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex); // 이미지
																		// 출력이
																		// 끝났으면
																		// 배열을
																		// 다시
																		// 숫자대로
																		// 맞춰준다.
		}

		return false;
	}

}
