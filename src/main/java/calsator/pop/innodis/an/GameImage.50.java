/*
 * Draws single sprite frames for the 1-5 army type and the B_1 map monster, and moves their
 * animation timers and states forward in the shared GameData. Each draw method picks a frame by
 * dividing a timer by a per-frame duration. It cuts that frame from a horizontal sprite strip
 * (HsRt) and places it on screen (ScRt), with the map scroll m_nShowMapTop subtracted. It then
 * adds m_nTimeTerm to the timer. When a timer reaches its end, the method resets it or hands the
 * unit to another state. Methods return true after a draw failure, with m_nGameState set to 9000,
 * and false otherwise.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

	/**
	 * Shared game state that every method here both reads and changes: block and army records,
	 * bullets, monsters, the scroll offset and the frame time step.
	 */
	GameData				m_pDGData = GameData.getInstance(mContext);
	/**
	 * Army sprite sets, indexed [Tier-1][ArmyNum-1][UpgradeNum-1] from the 1-based fields of each
	 * army or bullet record.
	 */
	ARMY_IMAGE[][][]		m_pArmy;
	COMMON_IMAGE			m_pCommonImage;

	boolean Draw_Army_1_5_Beaten_Image(int BlockNum, int Floor)		// 1-5 군종 전용
	{
		MYRECT			ScRt = new MYRECT(), HsRt = new MYRECT();
		int				Image_Height = 0, Image_Width = 0;
		int				Add_Top = 0, AniNum;

		// Frame size and vertical nudge depend on the upgrade level; for any other UpgradeNum the
		// sizes stay 0.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			Image_Height = 134;
			Image_Width = 63;
			Add_Top = 2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			Image_Height = 124;
			Image_Width = 61;
			Add_Top = 7;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			Image_Height = 140;
			Image_Width = 79;
			Add_Top = 4;
		}

		// Alternates two frames every 80 time units: AniTime 0-79 gives frame 0, 80-159 frame 1,
		// 160-239 frame 0, 240-319 frame 1.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80 % 2;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 2) AniNum = 1;

		HsRt.left = AniNum * Image_Width;
		HsRt.right = HsRt.left + Image_Width;
		HsRt.top = 0;
		HsRt.bottom = Image_Height;

		// Armies sit on a 70-pixel grid. For example, Floor 2 gives left 253, and BlockNum 3 with
		// Add_Top 7 and scroll 100 gives top 127.
		ScRt.left = (Floor * 70) + 113;
		ScRt.right = ScRt.left + Image_Width;
		ScRt.top = (BlockNum * 70) + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;

		// The bitmap is drawn only when Check_Blt_Image_Size returns 0; otherwise the frame is
		// skipped but the timers below still advance.
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1]
					[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1]
					[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Beaten,
					HsRt, ScRt)))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 1 - 5 Beaten Error");
				return true;
			}
		}

		// A stunned army whose stun effect draws fine still runs the beaten animation below
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt) == true)
		{
			m_pDGData.m_nGameState = 9000;
		}
		else
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// After four 80-unit frames, GameData decides which state the army takes next.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 320)
			{
				m_pDGData.Check_Army_Beaten_Next_State(BlockNum, Floor);
			}

			// The gauge is placed from ScRt, so it must be drawn after the sprite position is
			// computed.
			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt) == true)
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			return false;
		}
		return true;
	}

	boolean Draw_Army_1_5_Death_Image(int BlockNum, int Floor)		// 1-5 군종 전용
	{
		MYRECT			ScRt = new MYRECT(), HsRt = new MYRECT();
		int				Image_Height = 0, Image_Width = 0;
		int				Add_Top = 0, AniNum;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			Image_Width = 103;
			Image_Height = 144;
			Add_Top = 2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			Image_Width = 103;
			Image_Height = 145;
			Add_Top = 0;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			Image_Width = 103;
			Image_Height = 145;
			Add_Top = 2;
		}

		// Six frames of 70 units each, clamped to the last frame so the final pose holds until the
		// timer ends.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 6) AniNum = 5;

		HsRt.left = AniNum * Image_Width;
		HsRt.right = HsRt.left + Image_Width;
		HsRt.top = 0;
		HsRt.bottom = Image_Height;

		ScRt.left = (Floor * 70) + 113;
		ScRt.right = ScRt.left + Image_Width;
		ScRt.top = (BlockNum * 70) + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1]
					[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1]
					[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Death,
					HsRt, ScRt)))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 1 - 5  Death Error");
				return true;
			}
		}


		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		// 420 equals 6 × 70, so the switch to State 7 happens right after the last frame has been
		// shown.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 420)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
		}

		return false;
	}

	boolean Draw_Army_1_5_Attack_Image(int BlockNum, int Floor)		// 1-5 군종 전용
	{
		MYRECT			ScRt = new MYRECT(), HsRt = new MYRECT();
		MyInt			TotalAniTime = new MyInt();
		int				Image_Height = 0, Image_Width = 0;
		int				Add_Top = 0, AniNum;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			Image_Width = 92;
			Image_Height = 130;
			Add_Top = 3;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			Image_Width = 90;
			Image_Height = 139;
			Add_Top = 2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			Image_Width = 92;
			Image_Height = 145;
			Add_Top = -2;
		}

		// Returns the current frame and fills TotalAniTime through the MyInt holder; 99999 means
		// nothing is drawn this frame and the timer does not advance.
		AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
		if(AniNum != 99999)
		{
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 11) AniNum = 10;

			HsRt.left = AniNum * Image_Width;
			HsRt.right = HsRt.left + Image_Width;
			HsRt.top = 0;
			HsRt.bottom = Image_Height;

			ScRt.left = (Floor * 70) + 113;
			ScRt.right = ScRt.left + Image_Width;
			ScRt.top = (BlockNum * 70) + Add_Top - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + Image_Height;

			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1]
						[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1]
						[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor1,
						HsRt, ScRt)))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Small Army(1-5) Foor 1 Attack Error");
					return true;
				}
			}


			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt) == true)
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}

			// Attack_IsDamage latches, so the bullet is spawned only once per attack cycle, at the
			// first frame of 8 or higher.
			if(AniNum >= 8 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
				m_pDGData.Add_Army_Bullet_Info(BlockNum, Floor);
			}

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// At the end of the attack, a dead army (NowHp <= 0) goes to State 5 and loses stage
			// score; a living one goes to State 3 and may show a sell or upgrade effect for
			// IsSellUpgrade 1 or 2.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val)
			{
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0)
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;
					m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum, Floor);
				}
				else
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1)
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2)
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
				}
				// These three resets start the next cycle cleanly, so the damage latch and attack
				// delay must be cleared here as well.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
			}
		}
		return false;
	}

	boolean Draw_One_Army_1_5_Hp_GaugeBar_Image(int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt)		// 1-5 군종 전용
	{
		MYRECT		ScRt = new MYRECT(), HsRt = new MYRECT();

		// The 9×59 gauge background sits against the army sprite's right edge, 10 pixels below its
		// top.
		HsRt.left = 0;
		HsRt.right = 9;
		HsRt.top = 0;
		HsRt.bottom = 59;

		ScRt.left = ArmyScRt.right;
		ScRt.right = ScRt.left + 9;
		ScRt.top = ArmyScRt.top + 10;
		ScRt.bottom = ScRt.top + 59;

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if(IsFailed(MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt)))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 1-5 MaxHpGauge Error");
				return true;
			}
		}

		// Source and destination both use NowHpBarRatio as height, so the fill is cropped, not
		// stretched. It is inset 2 pixels; a ratio of 40 fills from ArmyScRt.top+12 to
		// ArmyScRt.top+52.
		HsRt.left = 0;
		HsRt.right = 5;
		HsRt.top = 0;
		HsRt.bottom = NowHpBarRatio;

		ScRt.left = ArmyScRt.right + 2;
		ScRt.right = ScRt.left + 5;
		ScRt.top = ArmyScRt.top + 10 + 2;
		ScRt.bottom = ScRt.top + NowHpBarRatio;

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if(IsFailed(MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt)))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 1-5 HpGauge Error");
				return true;
			}
		}

		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
		// Every 2000 units the show timer wraps: to 10 when the ratio is below 30, otherwise to 0.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000)
		{
			if(NowHpBarRatio < 30) m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			else m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		}

		return false;
	}

	boolean Draw_Army_1_5_Bullet_Image(int BulletIndex)			// 1-5 군종 전용
	{
		// A TotalTime of 0 draws the projectile in flight; 1000 or more draws the hit effect;
		// values from 1 to 999 draw nothing.
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
		{
			Point		BitmapPoint = new Point(), CanvasPoint = new Point();

			// BitmapPoint is a point within the weapon bitmap, set per upgrade level and passed to
			// the rotated draw with the bullet's Angle.
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1)
			{
				BitmapPoint.x = 20;
				BitmapPoint.y = 11;
			}
			else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2)
			{
				BitmapPoint.x = 21;
				BitmapPoint.y = 13;
			}
			else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
			{
				BitmapPoint.x = 24;
				BitmapPoint.y = 14;
			}

			CanvasPoint.x = (int)m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
			CanvasPoint.y = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);
			// The result of the rotated draw is not checked, so this branch always returns false.
			MyRotateDrawBitmap(CanvasPoint, m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier - 1]
										   [m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum - 1]
										   [m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].Attack_Floor1_Weapon,
										   BitmapPoint, m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle);
		}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime >= 1000)
		{
			MYRECT			ScRt = new MYRECT(), HsRt = new MYRECT();
			int				AniNum;

			// Sixteen 91×106 effect frames of 50 units each; 800 = 16 × 50, so the record is
			// cleared with memset(0) right after the last frame.
			AniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 16) AniNum = 15;

			HsRt.left = 91 * AniNum;
			HsRt.right = HsRt.left + 91;
			HsRt.top = 0;
			HsRt.bottom = 106;
			ScRt.left = (int)m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
			ScRt.right = ScRt.left + 91;
			// The effect is anchored by its bottom edge at nY + 20 (70 / 3.5) minus the scroll,
			// and it grows upward.
			ScRt.bottom = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY + (70.0 / 3.5) - m_pDGData.m_nShowMapTop);
			ScRt.top = ScRt.bottom - 106;

			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier - 1]
										 [m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum - 1]
										 [m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].Attack_Floor1_Weapon_Effect,
										 HsRt, ScRt)))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Army 1 - 5 Weapon Effect Error");
					return true;
				}
			}

			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 800) m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
		}
		return false;
	}

	boolean Draw_Monster_B_1_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT					ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[]			MonsterImage = Get_Monster_Image_Address(MonsterType);
		int						AniNum;

		// Six 47×69 frames of 80 units each; at 480 (6 × 80) the loop restarts at frame 0.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 6) AniNum = 5;

		HsRt.left = AniNum * 47;
		HsRt.right = HsRt.left + 47;
		HsRt.top = 0;
		HsRt.bottom = 69;

		// Anchoring at the bottom edge puts the monster's feet at nY on screen, whatever the frame
		// height.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 47;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 69;

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if(IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt)))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 2-1 StandBy Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		return false;
	}

	boolean Draw_Monster_B_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT					ScRt = new MYRECT(), HsRt = new MYRECT();
		// The image array for the monster type is indexed by MonsterNum.
		MONSTER_IMAGE[]			MonsterImage = Get_Monster_Image_Address(MonsterType);
		int						AniNum;

		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 6) AniNum = 5;

		// The moving strip uses 50×71 frames, is drawn 2 pixels lower than standby, and loops on
		// the same 480-unit cycle.
		HsRt.left = AniNum * 50;
		HsRt.right = HsRt.left + 50;
		HsRt.top = 0;
		HsRt.bottom = 71;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 50;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 2;
		ScRt.top = ScRt.bottom - 71;

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if(IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt)))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 2-1 Moving Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		return false;
	}

}
