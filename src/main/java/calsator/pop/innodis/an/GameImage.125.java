/*
 * Draws sprite animations for two kinds of units: the Army 4-5 bullet weapon effect with its HP
 * gauge, and the bomb army's countdown, move, explosion and explosion effect. Each method cuts one
 * frame out of a horizontal sprite strip by index and blits it to a screen rectangle, shifted up
 * by the map scroll m_nShowMapTop. All state lives in the shared GameData singleton: each call
 * advances the entity's AniTime by m_nTimeTerm and clears or changes its record when a time limit
 * is reached. A failed blit sets m_nGameState to 9000, logs, and returns true; otherwise the
 * methods return false.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.BOMB_ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Image arrays are indexed with 1-based values from the game records minus one; for example,
 * m_pArmy is read as [Tier-1][ArmyNum-1][UpgradeNum-1] and m_pBombArmyImage as [Tier-1].
 */
public class GameImage {
	// ======== Class ========
	GameData m_pDGData = GameData.getInstance(mContext);

	/////////////////////////////////
	// Image Struct
	/////////////////////////////////
	// Army
	ARMY_IMAGE m_pArmy[][][] /* [Tier][Army][Upgrade] */;
	
	// Common
	COMMON_IMAGE m_pCommonImage;

	// BombArmy
	BOMB_ARMY_IMAGE m_pBombArmyImage[];

	/**
	   ******************************************************************************
	   * <p>Function	: Draw_Army_4_5_Bullet_Weapon_Effect_Image</p>
	   * <p>Note	: Army4-5弾頭の武器攻撃</p>
	   ******************************************************************************
	 **/
	boolean Draw_Army_4_5_Bullet_Weapon_Effect_Image(int BulletIndex) {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int i, j;
		// UpgradeNum sets how many 70-pixel columns the effect spans, and the outer loop draws
		// three rows (j = -1, 0, 1) in each column.
		int AttackEndFloor = m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum;
		// Frame index advances once per 50 units of AniTime.
		int Row_AniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
		int AniNum = 0;
		for(i = 0 ; i < AttackEndFloor ; i++) {
			for(j = -1 ; j <= 1 ; j++) {
				if(j != 0) {
					// The upper and lower rows lag two frames behind the centre row. At Row_AniNum
					// 3 the centre row shows frame 3 and the side rows show frame 1; at Row_AniNum
					// 0 or 1 the side indices are negative and are skipped below.
					AniNum = Row_AniNum - 2;
				} else {
					AniNum = Row_AniNum;
				}
				// The strip holds 8 frames of 113x112, so the centre row stops drawing after index
				// 7 and the side rows after Row_AniNum 9.
				if(AniNum >= 0 && AniNum < 8) {
					HsRt.left = AniNum * 113;
					HsRt.right = HsRt.left + 113;
					HsRt.top = 0;
					HsRt.bottom = 112;

					// Centres the 113-wide frame on column i, whose centre is 113 + i*70 + 35. For
					// i = 0, left is 92.
					ScRt.left = 113 + (i * 70) + 35 - 56;
					// Row j is offset 70 pixels up for j = 1 and down for j = -1, with 56 as the
					// half-height, converted to screen space by subtracting the scroll.
					ScRt.top = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - (j * 70) - 56.0 - m_pDGData.m_nShowMapTop);
					ScRt.right = ScRt.left + 113;
					ScRt.bottom = ScRt.top + 112;

					boolean r = false;
					if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
						r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor2_Weapon,HsRt,ScRt);
						if(IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Army 4 - 5 Weapon Effect(2) Error");
							return true;
						}
					}
				}
			}
		}

		// Damage is applied once the centre animation reaches frame 5. IsHit then blocks any
		// further hits from this bullet.
		if(Row_AniNum >= 5) {
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0) {
				/* モンスターに命中 */
				int IsCollision = 0;
				int Attack_Power = 0;
				MYRECT BombRect = new MYRECT();
				MYRECT MonRect = new MYRECT();
				// The hit box spans (AttackEndFloor+1) columns from x = 113 and three rows around
				// nY. With UpgradeNum 2 it runs from x = 113 to 323 and from nY-105 to nY+105.
				// Unlike the drawn rectangles, it is not shifted by m_nShowMapTop.
				BombRect.left = 113;
				BombRect.right = BombRect.left + (AttackEndFloor + 1) * 70;
				BombRect.top = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - 70.0 - 35.0);
				BombRect.bottom = BombRect.top + (3 * 70);
				// Scans all 50 monster slots. It skips empty types, dead monsters, monsters at nY
				// <= 5, type 601, and type 1103 while in state 12.
				for(i = 0 ; i < 50 ; i++) {
					if(m_pDGData.m_MapMonsterInfo[i].Type <= 0) continue;
					if(m_pDGData.m_MapMonsterInfo[i].NowHp <= 0) continue;
					if(m_pDGData.m_MapMonsterInfo[i].nY <= 5) continue;
					if(m_pDGData.m_MapMonsterInfo[i].Type == 601) continue;
					if(m_pDGData.m_MapMonsterInfo[i].Type == 1103 &&
							m_pDGData.m_MapMonsterInfo[i].getState() == 12) continue;
					// Type 1001 is tested against several damage boxes; every other type uses a
					// single box.
					if(m_pDGData.m_MapMonsterInfo[i].Type != 1001) {
						MonRect = m_pDGData.Get_Monster_DamageBox(i);
						if(m_pDGData.Check_Collision(MonRect,BombRect)) {
							IsCollision = 1;
							// Splits the type into hundreds and remainder. Type 302 gives
							// MonsterType 300 and MonsterNum 2.
							int MonsterNum = m_pDGData.m_MapMonsterInfo[i].Type % 100;
							int MonsterType = m_pDGData.m_MapMonsterInfo[i].Type - MonsterNum;
							MonsterNum--;
							// Types in the 300s and 500s take half damage, truncated: an
							// Attack_Power of 25 deals 12. Type 302 in state 1 loses no HP and
							// shows a damage number of 0.
							if(MonsterType == 300 || MonsterType == 500) {
								/* 半減ダメージ */
								if(m_pDGData.m_MapMonsterInfo[i].Type == 302 &&
										m_pDGData.m_MapMonsterInfo[i].getState() == 1) {
									m_pDGData.Add_MonDamageNum_Info(i,1,0);
								} else {
									Attack_Power = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5);
									m_pDGData.Decrease_Monster_Hp(i,Attack_Power);
									m_pDGData.Add_MonDamageNum_Info(i,1,Attack_Power);
								}
							} else {
								// Type 1101 takes triple damage from a bullet with UpgradeNum 3.
								if(m_pDGData.m_MapMonsterInfo[i].Type == 1101) {
									if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
										m_pDGData.Decrease_Monster_Hp(i,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
										m_pDGData.Add_MonDamageNum_Info(i,1,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									} else {
										m_pDGData.Decrease_Monster_Hp(i,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
										m_pDGData.Add_MonDamageNum_Info(i,1,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									}
								} else {
									m_pDGData.Decrease_Monster_Hp(i,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									m_pDGData.Add_MonDamageNum_Info(i,1,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								}
							}
							// Skips the beaten-state change only for the 302 / state 1 case, which
							// took no damage.
							if(m_pDGData.m_MapMonsterInfo[i].Type != 302 ||
									m_pDGData.m_MapMonsterInfo[i].getState() != 1) {
								m_pDGData.Check_Monster_State_Beaten_Chagne(i);
							}
							m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
						}
					} else {
						/* 複数ダメージボックスのモンスター */
						if(m_pDGData.Check_Multi_Monster_DamageBox(i,BombRect)) {
							IsCollision = 1;
							m_pDGData.Decrease_Monster_Hp(i,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_pDGData.Add_MonDamageNum_Info(i,1,m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_pDGData.Check_Monster_State_Beaten_Chagne(i);
							m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
						}
					}
				}
				if(IsCollision == 1) {
					m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				}
			}
		}

		// The frame drawn above is always rendered before this check. Once AniTime reaches 500,
		// the whole bullet record is zeroed, which frees the slot.
		m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 500) {
			m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
		}
		return false;
	}

	/**
	  ******************************************************************************
	  * <p>Function	: Draw_One_Army_4_5_Hp_GaugeBar_Image</p>
	  * <p>Note	: Army4-5のHPゲージバー</p>
	  ******************************************************************************
	**/
	boolean Draw_One_Army_4_5_Hp_GaugeBar_Image(int BlockNum,int Floor,int NowHpBarRatio,MYRECT ArmyScRt) {
			MYRECT ScRt = new MYRECT();
			MYRECT HsRt = new MYRECT();
			// The background bar is 9x59, placed against the right edge of the army rectangle and
			// 10 pixels below its top.
			HsRt.left = 0;
			HsRt.right = 9;
			HsRt.top = 0;
			HsRt.bottom = 9 + 50;
			ScRt.left = ArmyScRt.right;
			ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
			ScRt.top = ArmyScRt.top + 10;
			ScRt.bottom = ScRt.top + (HsRt.bottom - HsRt.top);
			boolean r = false;
			if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
				r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg,HsRt,ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Small Army 4-5 MaxHpGauge Error");
					return true;
				}
			}

			// The fill bar is 5 pixels wide and NowHpBarRatio pixels tall, inset 2 pixels inside
			// the background. The ratio is used directly as a pixel height, and a value of 0 or
			// less gives an empty rectangle.
			HsRt.left = 0;
			HsRt.right = 5;
			HsRt.top = 0;
			HsRt.bottom = NowHpBarRatio;
			ScRt.left = ArmyScRt.right + 2;
			ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
			ScRt.top = ArmyScRt.top + 10 + 2;
			ScRt.bottom = ScRt.top + NowHpBarRatio;

			if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
				r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp,HsRt,ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Small Army 4-5 HpGauge Error");
					return true;
				}
			}

			/** HPゲージ関係 **/
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime +=m_pDGData.m_nTimeTerm;
			// HpShowTime accumulates each call. At 2000 it wraps to 10 when the ratio is below 30,
			// otherwise to 0.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000) {
				if(NowHpBarRatio < 30) {
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
				} else {
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
				}
			}
			return false;
	}

	/**
	  ******************************************************************************
	  * <p>Function	: Draw_Bomb_Army_4_Count_Image</p>
	  * <p>Note	: 爆弾兵Army4カウントダウン画像描写</p>
	  ******************************************************************************
	**/
	boolean Draw_Bomb_Army_4_Count_Image(int BombIndex) {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int i;
		int temp = m_pDGData.m_MapBombArmyInof[BombIndex].WickTime;
		// Standby frames change every 120 units, clamped to 0..3. Because AniTime wraps at 840
		// below, frame 3 holds from 360 to 839.
		int AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 120;
		if(AniNum < 0) {
			AniNum = 0;
		} else if(AniNum >= 4) {
			AniNum = 3;
		}
		/* 計算用 */
		HsRt.left = AniNum * 63;
		HsRt.right = HsRt.left + 63;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 102;

		// The 63x102 standby frame is drawn at nX and 8 pixels above nY.
		ScRt.left = (int)m_pDGData.m_MapBombArmyInof[BombIndex].nX;
		ScRt.top = (int)((m_pDGData.m_MapBombArmyInof[BombIndex].nY - 8) - m_pDGData.m_nShowMapTop);

		ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
		ScRt.bottom = ScRt.top + (HsRt.bottom - HsRt.top);

		boolean r;
		if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].StandBy,HsRt,ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Bomb Army 4 Error");
				return true;
			}
		}

		/* 数字描写 */
		AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].WickTime % 1000;
		// Picks a digit sub-frame from the fractional part of the wick: 900-999 gives 3, 800-899
		// gives 2, 700-799 gives 1, else 0.
		if(AniNum >= 900) {
			AniNum = 3;
		} else if(AniNum < 900 && AniNum >= 800) {
			AniNum = 2;
		} else if(AniNum < 800 && AniNum >= 700) {
			AniNum = 1;
		} else {
			AniNum = 0;
		}
		// Adds 4 frames per whole thousand, then clamps to the 16 frames of the 34x19 strip. For
		// WickTime 2850, the remainder 850 gives 2, and 2 + 2*4 = 10.
		AniNum += m_pDGData.m_MapBombArmyInof[BombIndex].WickTime / 1000 * 4;
		if(AniNum <= 0) {
			AniNum = 0;
		} else if(AniNum >= 16) {
			AniNum = 15;
		}
		HsRt.left = AniNum * 34;
		HsRt.right = HsRt.left + 34;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 19;
		// The number is drawn 10 pixels right of and below the bomb position.
		ScRt.left = (int)(m_pDGData.m_MapBombArmyInof[BombIndex].nX + 10);
		ScRt.top = (int)((m_pDGData.m_MapBombArmyInof[BombIndex].nY + 10) - m_pDGData.m_nShowMapTop);
		ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
		ScRt.bottom = ScRt.top + (HsRt.bottom - HsRt.top);
		if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].TimeNum,HsRt,ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Bomb Army 4 TimeNum Error");
				return true;
			}
		}

		m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 840) {
			m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
		}

		m_pDGData.m_MapBombArmyInof[BombIndex].WickTime -= m_pDGData.m_nTimeTerm;
		// The wick counts down by the frame time, and the bomb detonates once it is at 500 or
		// less. This record is then reset and set to state 4.
		if(m_pDGData.m_MapBombArmyInof[BombIndex].WickTime <= 500) {
			m_pDGData.m_MapBombArmyInof[BombIndex].WickTime = 0;
			m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
			m_pDGData.m_MapBombArmyInof[BombIndex].State = 4;

			/* 爆弾兵爆発移動画像追加 */
			for(i = 0 ; i < 50 ; i++) {
				// A slot with Tier at or below zero counts as free. Only the first free slot
				// receives a copy of this bomb (the break ends the loop); if none is free, no copy
				// is made.
				if(m_pDGData.m_MapBombArmyInof[i].Tier > 0) continue;
				m_pDGData.m_MapBombArmyInof[i].set(m_pDGData.m_MapBombArmyInof[BombIndex]);
				m_pDGData.m_MapBombArmyInof[i].State = 3;
				m_pDGData.m_MapBombArmyInof[i].AniTime = 0;
				m_pDGData.m_MapBombArmyInof[i].WickTime = 0;
				// The copy is shifted by +50,+40 and records that shifted point as its start, with
				// the bomb's BlockNum as its Target_Block.
				m_pDGData.m_MapBombArmyInof[i].nX += 50.0;
				m_pDGData.m_MapBombArmyInof[i].nY += 40.0;
				m_pDGData.m_MapBombArmyInof[i].Start_X = (int)m_pDGData.m_MapBombArmyInof[i].nX;
				m_pDGData.m_MapBombArmyInof[i].Start_Y = (int)m_pDGData.m_MapBombArmyInof[i].nY;
				m_pDGData.m_MapBombArmyInof[i].Target_Block = m_pDGData.m_MapBombArmyInof[i].BlockNum;
				m_pDGData.m_MapBombArmyInof[i].Fx = 0;
				m_pDGData.m_MapBombArmyInof[i].Fy = 7;
				/* 画像登録 */
				if(Loading_Bom_Army_Image(m_pDGData.m_MapBombArmyInof[BombIndex].Tier - 1)) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				break;
			}

			/* モンスター攻撃 */
			m_pDGData.Add_Map_Bomb_Army_Info(-1,-1,BombIndex);

			/* 爆弾兵爆発画像を追加 */
			for(i = 0 ; i < (m_pDGData.m_MapBombArmyInof[BombIndex].Attack_Rang * 2) ; i++) {
				/* 画像登録 */
				if(Loading_Bom_Army_Image(m_pDGData.m_MapBombArmyInof[BombIndex].Tier - 1)) {
					// Loads the tier's image Attack_Rang*2 times, and any failure aborts with the
					// error state. The monster-attack call above has already run by this point.
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}
		return false;
	}

	/**
	  ******************************************************************************
	  * <p>Function	: Draw_Bomb_Army_4_Explosion_Image</p>
	  * <p>Note	: 爆弾兵爆発画像を描写</p>
	  ******************************************************************************
	**/
	boolean Draw_Bomb_Army_4_Explosion_Image(int BombIndex) {
		boolean r = false;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		// 8 frames of 107x160 at 50 units each, clamped to 0..7.
		int AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 50;
		if(AniNum <= 0) {
			AniNum = 0;
		} else if(AniNum >= 8) {
			AniNum = 7;
		}

		HsRt.left = AniNum * 107;
		HsRt.right = HsRt.left + 107;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 160;

		ScRt.left = (int)m_pDGData.m_MapBombArmyInof[BombIndex].nX;
		// Drawn 28 pixels above nY, converted to screen space.
		ScRt.top = (int)((m_pDGData.m_MapBombArmyInof[BombIndex].nY - 28.0) - m_pDGData.m_nShowMapTop);

		ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
		ScRt.bottom = ScRt.top + (HsRt.bottom - HsRt.top);

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier - 1].Explosion,HsRt,ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Bomb Army 4 Explosion Error");
				return true;
			}
		}

		m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
		// The record is zeroed at 400, so frame 7 shows from 350 to 399 before the slot is freed.
		if(m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 400) {
			m_pDGData.m_MapBombArmyInof[BombIndex].memset(0);
		}
		return false;
	}

	/**
	  ******************************************************************************
	  * <p>Function	: Draw_Bomb_Army_4_Move_Image</p>
	  * <p>Note	: 爆弾兵移動画像描写</p>
	  ******************************************************************************
	**/
	boolean Draw_Bomb_Army_4_Move_Image(int BombIndex) {
		boolean r = false;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		// 4 frames of 63x63 at 50 units each, clamped to 0..3.
		int AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 50;
		if(AniNum < 0) {
			AniNum = 0;
		} else if(AniNum >= 4) {
			AniNum = 3;
		}

		HsRt.left = AniNum * 63;
		HsRt.right = HsRt.left + 63;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 63;

		// Offsets by 31 on each axis so the frame is centred on (nX, nY). Position is only read
		// here, never changed.
		ScRt.left = (int)(m_pDGData.m_MapBombArmyInof[BombIndex].nX -31.0);
		ScRt.top = (int)((m_pDGData.m_MapBombArmyInof[BombIndex].nY -31.0) - m_pDGData.m_nShowMapTop);

		ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
		ScRt.bottom = ScRt.top + (HsRt.bottom - HsRt.top);

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier - 1].Explosion_Move,HsRt,ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Bomb Army 4 Explosion Move Error");
				return true;
			}
		}

		m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
		// AniTime wraps at 200, so the four frames loop for as long as the record stays in this
		// phase.
		if(m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 200) {
			m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
		}
		return false;
	}

	/**
	  ******************************************************************************
	  * <p>Function	: Draw_Bomb_Army_4_Explosion_Effect_Image</p>
	  * <p>Note	: 爆弾爆発エフェクト画像を描写</p>
	  ******************************************************************************
	**/
	boolean Draw_Bomb_Army_4_Explosion_Effect_Image(int BombIndex) {
		boolean r = false;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		// 5 frames of 151x141 at 70 units each, clamped to 0..4.
		int AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 70;
		if(AniNum <= 0) {
			AniNum = 0;
		} else if(AniNum >= 5) {
			AniNum = 4;
		}

		HsRt.left = AniNum * 151;
		HsRt.right = HsRt.left + 151;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 141;

		// Placed by grid cell rather than by nX/nY: column Floor and row Target_Block, 70 pixels
		// each. For Floor 2 and Target_Block 3, left is 203 and top is 175 minus the scroll.
		ScRt.left = (m_pDGData.m_MapBombArmyInof[BombIndex].Floor * 70) + 113;
		ScRt.left -= 50;
		ScRt.top = m_pDGData.m_MapBombArmyInof[BombIndex].Target_Block * 70;
		ScRt.top -= 35;
		ScRt.top -= m_pDGData.m_nShowMapTop;

		ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
		ScRt.bottom = ScRt.top + (HsRt.bottom - HsRt.top);

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
			r = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier - 1].Explosion_Effect,HsRt,ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Bomb Army 4 Explosion Effect Error");
				return true;
			}
		}

		m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
		// Frame 4 shows from 280 to 349. At 350 the whole record is zeroed, so the AniTime reset
		// on the line before has no further effect.
		if(m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 350) {
			m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
			m_pDGData.m_MapBombArmyInof[BombIndex].memset(0);
		}
		return false;
	}

}
