/*
 * Draws animated sprites for map monsters and monster projectiles, and advances each one's
 * animation timer and state machine by m_nTimeTerm on every call. Each Draw_* method picks a frame
 * from AniTime, cuts that frame from a horizontal sprite strip into HsRt, and places it on screen
 * in ScRt by subtracting m_nShowMapTop from map Y. Drawing is skipped when Check_Blt_Image_Size is
 * nonzero, but the timers still advance. All game state lives in the shared GameData, and the
 * attack, beaten and death handlers hand monsters between states through setState. A draw failure
 * sets m_nGameState to 9000 and returns true; otherwise the methods return false.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

	/**
	 * Shared game model; every method reads and writes monster, bullet, army and guardian records
	 * through it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	
	/**
	 * Its animation time and bullet counter are reset when a middle-fire blast knocks the guardian
	 * from state 3 into state 7.
	 */
	GuardianImage mGuardianImg;
	/**
	 * Holds the Middle_Fire bitmap drawn for bullets whose TotalTime is 1000.
	 */
	MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;

	/**
	 * Plays one attack cycle: draws the frame, fires a bullet once, and at the cycle's end either
	 * repeats for a double attack or leaves the attack state.
	 */
	boolean Draw_Monster_E_1_InMap_Attack_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;
		boolean r;
		MyInt TotalAniTime = new MyInt();
		int AniNum;

		// Fills TotalAniTime with the cycle length. A return of 99999 makes the method return
		// false at once, with no drawing and no timer advance.
		AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType,
				MonsterNum, TotalAniTime);
		if (AniNum == 99999)
			return false;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// The strip has six 125-px frames, so the index is clamped to 0..5; AniNum 3 cuts source x
		// 375..500.
		if (AniNum <= 0)
			AniNum = 0;
		else if (AniNum >= 6)
			AniNum = 5;

		HsRt.left = AniNum * 125;
		HsRt.right = HsRt.left + 125;
		HsRt.top = 0;
		HsRt.bottom = 152;

		// The 152-px sprite hangs so its bottom sits 37 px below the monster's screen Y.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 125;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop + 37;
		ScRt.top = ScRt.bottom - 152;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 5-1 Attack Draw Error");
				return true;
			}
		}

		// Attack_IsDamage stays 1 until the cycle ends, so the bullet is spawned once per cycle
		// from frame 2 on. It is only spawned if a target block (>0) and floor (>=0) are set.
		if (AniNum >= 2
				&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0
				&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
				&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
			m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
		}

		// When the accumulated time reaches the cycle length, the damage flag and the attack delay
		// are cleared so the next cycle can fire again.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
				// A living monster that has not yet double-attacked may stay in this state for one
				// more cycle if Check_MonDoubleAttack allows it. After that second cycle the flag
				// is cleared and the state becomes 1.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
					if (m_pDGData.Check_MonDoubleAttack(MapMonIndex)) {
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
			}

			else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				// A monster killed during its attack switches to state 5 and is reordered in the
				// map array.
				m_pDGData.m_MapMonsterInfo[MapMonIndex]
						.setState(5);
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
		}

		return false;
	}

	/**
	 * Plays the death animation, then credits star points, counts the kill and removes the
	 * monster.
	 */
	boolean Draw_Monster_E_1_InMap_Death_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;
		boolean r;
		int AniNum;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage == null)
			return false;

		// Eight 99-px frames last 60 time units each; AniTime 150 gives frame 2, and later values
		// stick on frame 7.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;

		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 8)
			AniNum = 7;

		HsRt.left = AniNum * 99;
		HsRt.right = HsRt.left + 99;
		HsRt.top = 0;
		HsRt.bottom = 151;

		// The 151-px sprite bottom sits 20 px below the monster's screen Y.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 99;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop + 20;
		ScRt.top = ScRt.bottom - 151;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 5-1 Death Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		// 420 units is seven frames' worth, so the last frame is shown briefly before removal.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 420) {
			Monster_Death_Add_StarPoint(MapMonIndex);

			// At zero remaining monsters, a Tier of 0 loads the stage clear message, and any other
			// tier calls Set_ArmyCard_Create_Info.
			m_pDGData.m_GamePlayInfo.TotalMonNum--;
			if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
				if (m_pDGData.m_ArmyCardInfo.Tier == 0) {
					// A true result sets state 9000 and returns before the monster is removed from
					// the map array.
					if (Loading_Stage_Clear_Msg()) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
				else
					m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
			}

			m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
		}

		return false;
	}

	/**
	 * Handles the hit reaction, but only for MonsterType 500 with MonsterNum 0; any other monster
	 * draws nothing, changes nothing and returns false.
	 */
	boolean Draw_Monster_E_1_InMap_Beaten_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;
		BASIC_MON_INFO[] MonsterInfo;
		int AniNum;
		boolean r;

		if (MonsterType == 500 && MonsterNum == 0)
		{
			MonsterImage = Get_Monster_Image_Address(MonsterType);
			MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

			// Dividing by 80 and taking the result mod 2 flips between the two vertical offsets
			// every 80 units. The single 94x130 frame is always cut from source x 0.
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
			AniNum %= 2;

			HsRt.left = 0;
			HsRt.right = HsRt.left + 94;
			HsRt.top = 0;
			HsRt.bottom = 130;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			ScRt.right = ScRt.left + 94;

			// shake up and down while being hit
			if (AniNum == 0)
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
						- m_pDGData.m_nShowMapTop + 25 - 3;
			else
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
						- m_pDGData.m_nShowMapTop + 25 + 3;
			ScRt.top = ScRt.bottom - 130;

			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 5 - 1 Beaten  Draw Error");
					return true;
				}
			}

			// Death takes priority: the timer and damage flag are cleared so the death animation
			// starts at frame 0.
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex]
						.setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
				return false;
			}

			// AttackDelayTime is compared but never advanced here. Once it reaches the monster's
			// AttackDelay, an in-range target makes the monster attack again without leaving this
			// state, and otherwise it goes to state 2.
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay) {
				int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
						0);

				if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType,
						MonsterInfo[MonsterNum].AttackRange, Army_nY,
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				} else {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
				}

				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			} else {
				// Without a ready attack, the reaction lasts 320 units. It then leaves for state 2
				// when nY is below 300, or for state 1 otherwise.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
					else
						m_pDGData.m_MapMonsterInfo[MapMonIndex]
								.setState(1);
				}
			}
		}

		return false;
	}

	/**
	 * Draws a monster bullet in one of two phases chosen by TotalTime: 0 for the flying weapon and
	 * 1000 for the fire blast. Any other TotalTime draws nothing.
	 */
	boolean Draw_Mon_5_1_Bullet_Image(int BulletIndex) {
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;
		boolean r;
		int AniNum;
		int MonsterType;
		int MonsterNum; // 0 base

		// Type packs the monster type and a 1-based number, so Type 503 gives MonsterType 500 and
		// MonsterNum 2 after the decrement.
		MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
		MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
		MonsterNum--;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage == null)
			return false;

		if (m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
			AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
			if (AniNum < 0)
				AniNum = 0;
			else if (AniNum >= 4)
				AniNum = 3;

			HsRt.left = AniNum * 88;
			HsRt.right = HsRt.left + 88;
			HsRt.top = 0;
			HsRt.bottom = 99;

			// The 88x99 frame is centred on the bullet: 44 px left of nX, with its bottom 47 px
			// below the screen Y.
			ScRt.left = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nX - 44.0);
			ScRt.right = ScRt.left + 88;
			ScRt.bottom = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY
					- m_pDGData.m_nShowMapTop + 47.0);
			ScRt.top = ScRt.bottom - 99;

			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon, HsRt,
						ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Monster 5-1 Attack Weapon Error");
					return true;
				}
			}

			m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
			// Four 50-unit frames loop every 200 units for as long as the bullet stays in this
			// phase.
			if (m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200)
				m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
		} else if (m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 1000) {

			// The blast uses six 90x227 frames of 50 units each. Its left edge sits at nX and its
			// bottom 113 px below the screen Y.
			AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
			if (AniNum < 0)
				AniNum = 0;
			else if (AniNum >= 6)
				AniNum = 5;

			HsRt.left = AniNum * 90;
			HsRt.right = HsRt.left + 90;
			HsRt.top = 0;
			HsRt.bottom = 227;

			ScRt.left = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nX);
			ScRt.right = ScRt.left + 90;
			ScRt.bottom = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY
					- m_pDGData.m_nShowMapTop + 113.0);
			ScRt.top = ScRt.bottom - 227;

			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_MonsterWeaponEffect.Middle_Fire, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Monster 5-1 Attack Weapon Middle Fire Error");
					return true;
				}
			}

			// IsHit limits damage to one application, at the first AniTime of 50 or more.
			if (AniNum >= 1
					&& m_pDGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
				Check_Army_Damage_By_Monster_Middle_Fire(BulletIndex);
				m_pDGData.m_MonBulletInfo[BulletIndex].IsHit = 1;
			}

			m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
			// After 300 units the bullet record is zeroed, which frees the slot and ends drawing.
			if (m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 300) {
				m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
			}
		}

		return false;
	}

	/**
	 * Applies one fire-blast hit to the guardian and armies. The strip is horizontal for
	 * Fire_Attack_Direction 1 and vertical for 2, and other values do nothing.
	 */
	void Check_Army_Damage_By_Monster_Middle_Fire(int BulletIndex) {
		MYRECT FireRt = new MYRECT(), ArmyRt = new MYRECT();
		int MonsterType, MonsterNum;
		BASIC_MON_INFO[] MonsterInfo;

		MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
		MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
		MonsterNum--;

		MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

		// Horizontal blast: a 30-px-tall strip from x 113 rightward by Fire_Attack_Range, covering
		// the one 70-px block row that contains nY, e.g. nY 215 is block 3.
		if (MonsterInfo[MonsterNum].Fire_Attack_Direction == 1) {
			int FireBlock = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY / 70.0);

			FireRt.top = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY - 10.0);
			FireRt.bottom = FireRt.top + 30;
			FireRt.left = 113;
			FireRt.right = FireRt.left
					+ MonsterInfo[MonsterNum].Fire_Attack_Range;

			// Damaging the guardian from state 3 moves it to state 7 and restarts both its
			// record's and mGuardianImg's timers.
			if (m_pDGData.Check_Multi_Guardian_DamageBox(FireRt)) {
				m_pDGData
						.Decrease_Guardian_Hp(m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power);
				if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 3) {
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 7;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
					mGuardianImg.mAniTime = 0;
					mGuardianImg.mBulletCnt = 0;
				}
			}

			// Up to three army slots share a block; slots with Tier <= 0 are empty, and shielded
			// armies take no damage.
			for (int i = 0; i < 3; i++) {
				if (m_pDGData.m_BlockInfo[FireBlock].MapArmy[i].Tier <= 0)
					continue;

				ArmyRt = m_pDGData.Get_Army_DamageBox(FireBlock, i);

				if (m_pDGData.Check_Collision(FireRt, ArmyRt)) {
					if (m_pDGData.m_BlockInfo[FireBlock].MapArmy[i].ShieldEffectTime != 0)
						continue;

					// Armies with ArmyNum 1 take half power, truncated, so a power of 25 deals 12.
					if (m_pDGData.m_BlockInfo[FireBlock].MapArmy[i].ArmyNum == 1)
						m_pDGData
								.Decrease_Army_Hp(FireBlock, i,
										(int) (m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
					else
						m_pDGData
								.Decrease_Army_Hp(FireBlock, i,
										m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power);

					// A damaged army in state 3 is moved to state 6 with its animation restarted.
					if (m_pDGData.m_BlockInfo[FireBlock].MapArmy[i].State == 3) {
						m_pDGData.m_BlockInfo[FireBlock].MapArmy[i].State = 6;
						m_pDGData.m_BlockInfo[FireBlock].MapArmy[i].AniTime = 0;
					}
				}
			}
		}

		else if (MonsterInfo[MonsterNum].Fire_Attack_Direction == 2) {
			// Vertical blast: a 30-px-wide column at x 113, Fire_Attack_Range tall and centred on
			// nY.
			FireRt.left = 113;
			FireRt.right = FireRt.left + 30;
			FireRt.top = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY - MonsterInfo[MonsterNum].Fire_Attack_Range / 2);
			FireRt.bottom = FireRt.top
					+ MonsterInfo[MonsterNum].Fire_Attack_Range;

			if (m_pDGData.Check_Multi_Guardian_DamageBox(FireRt)) {
				m_pDGData
						.Decrease_Guardian_Hp(m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power);
				if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 3) {
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 7;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
					mGuardianImg.mAniTime = 0;
					mGuardianImg.mBulletCnt = 0;
				}
			}

			// Rows overlapped by the column, e.g. nY 350 and range 140 give blocks 280/70=4
			// through 420/70=6.
			int FirstBlock = (int) ((m_pDGData.m_MonBulletInfo[BulletIndex].nY - MonsterInfo[MonsterNum].Fire_Attack_Range / 2) / 70.0);
			int EndBlock = (int) ((m_pDGData.m_MonBulletInfo[BulletIndex].nY + MonsterInfo[MonsterNum].Fire_Attack_Range / 2) / 70.0);

			// The block range is clamped to 0..18, and only slot 0 of each block is tested.
			if (FirstBlock <= 0)
				FirstBlock = 0;
			if (EndBlock >= 18)
				EndBlock = 18;

			for (int i = FirstBlock; i <= EndBlock; i++) {
				ArmyRt = m_pDGData.Get_Army_DamageBox(i, 0);

				if (m_pDGData.Check_Collision(FireRt, ArmyRt)) {
					if (m_pDGData.m_BlockInfo[i].MapArmy[0].ShieldEffectTime != 0)
						continue;

					m_pDGData
							.Decrease_Army_Hp(i, 0,
									m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power);
					if (m_pDGData.m_BlockInfo[i].MapArmy[0].State == 3) {
						m_pDGData.m_BlockInfo[i].MapArmy[0].State = 6;
						m_pDGData.m_BlockInfo[i].MapArmy[0].AniTime = 0;
					}
				}
			}
		}
	}

	/**
	 * Loops a four-frame idle animation of 61x38 frames, 80 units each, wrapping at 320; it never
	 * changes the monster's state.
	 */
	boolean Draw_Monster_G_1_InMap_StandBy_Image(int MapMonIndex,
			int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;
		boolean r;
		int AniNum;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;

		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 4)
			AniNum = 3;

		HsRt.left = AniNum * 61;
		HsRt.right = HsRt.left + 61;
		HsRt.top = 0;
		HsRt.bottom = 38;

		// The frame is drawn 2 px left of nX, with its bottom on the monster's screen Y.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 2;
		ScRt.right = ScRt.left + 61;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
				- m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 38;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 7-1 StandBy Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return false;
	}

}
