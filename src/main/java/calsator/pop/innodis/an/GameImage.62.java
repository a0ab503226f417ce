/*
 * Draws three animation states of a map monster (attack, death and being hit) and advances each
 * monster's timer and state from inside those draw calls. It also loads and draws a full-screen
 * expiration image and drops the references held for monster weapon effects. Each draw method
 * builds a source rectangle in a sprite strip and a screen rectangle from the monster's map
 * position minus m_nShowMapTop. It adds m_nTimeTerm to AniTime and, when a cycle ends, applies
 * damage, changes state or reorders the monster arrays through the shared GameData object. Every
 * draw method returns true only after writing 9000 into m_nGameState on a failed draw or load, and
 * false otherwise.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage
{
	/**
	 * Shared game state read and changed by every method here: monster, army, guardian and tower
	 * records, the map scroll offset and the frame time step.
	 */
	GameData		m_pDGData = GameData.getInstance(mContext);	
	/**
	 * Used here only to start the vibrator when a monster hits the tower.
	 */
	GameSound       m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * Holds the expiration image; loaded on first use by Loading_Expiration_Term_Image and reused
	 * by Draw_Expiration_Term_Image.
	 */
	IMG				m_pbmpBackGround = new IMG();  	

	/**
	 * Must be assigned before FreeSurface_Monster_Weapon_Effect_Image runs, since that method
	 * reads its fields without a null check on the object itself.
	 */
	MONSTER_WEAPON_EFFECT	m_MonsterWeaponEffect;

	//-------------------- Attack Draw Function --------------------//
	boolean Draw_Monster_A_S_1_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT					ScRt = new MYRECT();
		MYRECT					HsRt = new MYRECT();
		MyInt					TotalAniTime = new MyInt();
		MONSTER_IMAGE[]			MonsterImage;		

		// Returns the frame for the current AniTime and fills TotalAniTime with the cycle length;
		// 99999 means nothing is drawn and no timer or state changes this call.
		int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
		if(AniNum != 99999)
		{
			MonsterImage = Get_Monster_Image_Address(MonsterType);

			// Clamps to the eleven frames 0..10 of a 68-pixel-wide strip, e.g. frame 3 reads
			// source x 204..272, 134 high.
			if(AniNum <= 0) 
				AniNum = 0;
			else if(AniNum >= 11)
				AniNum = 10;

			HsRt.left = AniNum * 68;
			HsRt.right = HsRt.left + 68;
			HsRt.top = 0;
			HsRt.bottom = 134;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			ScRt.right = ScRt.left + 68;
			// Bottom sits 85 below the monster's map y in screen space, e.g. nY 400 with
			// m_nShowMapTop 100 gives bottom 385 and top 251.
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 85;
			ScRt.top = ScRt.bottom - 134;

			// The bitmap is drawn only when the size check returns 0, but the timer and damage
			// logic below run either way.
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				boolean r=MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Separation Monster 1-2-1 Attack Draw Error");
					return true;	
				}					
			}

			// Damage lands once per cycle, from frame 5 on; Attack_IsDamage blocks repeats until
			// the cycle end resets it, and a negative floor or zero block skips the hit.
			if(AniNum >= 5 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
				
				int		Guardian_nY = 0;
				// Guardian_nY stays 0 when the current guardian is not owned, which sends the hit
				// to the army branch even if IsGuardianAttack is set.
				if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1)
				{
					Guardian_nY = m_pDGData.Get_Guardian_Left_Side();
				}
				
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && Guardian_nY > 0)
				{
					m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 30, m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10, 0);
					m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
				}
				else
				{
					m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);

					// Blocks numbered 18 and up hit the tower when its Type is 1..6; otherwise the
					// bounds check below keeps the array indexes within 3 floors and 34 blocks.
					if(m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)
					{
						m_pDGSound.StartVibrator(1);
						m_pDGData.Set_Atea_Beaten_Effect();
						// A true result here leads to reloading the tower image with argument 0;
						// only a failed reload ends the call early.
						if(m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower) == true)
						{
							if(Loading_AteaTower_Image(0) == true)
							{
								m_pDGData.m_nGameState = 9000;
								return true;	
							}
						}
					}								
					else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34)
					{
						// The defense-success check runs before the HP cut, so it sees the army's
						// hit points from before this attack.
						if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3)
							m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);

						m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);

						// The stun and the change from State 3 to 6 apply only when no shield time
						// remains.
						if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime == 0)
						{
							if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3)
							{
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
							}

							m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
						}						
					}
				}
			}

			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			// At cycle end the timer, damage flag and attack delay restart, so the next cycle can
			// deal damage again.
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
				{
					if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0)
					{
						// The first finished cycle may set IsDoubleAttack and keep the state,
						// replaying the attack; the second clears the flag and moves to state 1,
						// so at most two attacks run back to back.
						if(m_pDGData.Check_MonDoubleAttack(MapMonIndex) == true)
						{
							m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
						}
						else
							m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}
					else
					{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}		
				}
				else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
				{
					// A monster killed during its own attack switches to state 5 with its timer
					// already at 0.
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
					m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
				}
			}
		}	

		return false;
	}

	//-------------------- Death Draw Function --------------------//
	boolean Draw_Monster_A_S_1_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT				ScRt = new MYRECT();
		MYRECT				HsRt = new MYRECT();
		MONSTER_IMAGE[]		MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// With no image for the type, nothing draws and AniTime never advances, so the removal
		// below is never reached.
		if(MonsterImage != null)
		{
			// Frames last 60 time units across eight 41x37 frames, e.g. AniTime 250 gives frame 4,
			// source x 164..205.
			int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
			if(AniNum < 0) 	AniNum = 0;
			else if(AniNum >= 8) AniNum = 7;

			HsRt.left = AniNum * 41;
			HsRt.right = HsRt.left + 41;
			HsRt.top = 0;
			HsRt.bottom = 37;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			ScRt.right = ScRt.left + 41;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 5;
			ScRt.top = ScRt.bottom - 37;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				boolean r=MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Separation Monster 1-2-1 Death Draw Error");
					return true;					
				}			
			}

			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			// 480 is eight frames of 60, so removal follows the last frame.
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
			{
				Monster_Death_Add_StarPoint(MapMonIndex);

				// When the last monster falls, tier 0 shows the stage-clear message and other
				// tiers create an army card instead.
				m_pDGData.m_GamePlayInfo.TotalMonNum--;
				if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
				{
					if(m_pDGData.m_ArmyCardInfo.Tier == 0)
					{
						if(Loading_Stage_Clear_Msg() == true)
						{
							m_pDGData.m_nGameState = 9000;
							return true;					
						}
					}
					else
					{
						m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
					}
				}

				// Runs in every branch that does not return early, after the count and reward
				// updates have read this slot.
				m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
			}
		}

		return false;
	}

	//-------------------- Beaten Draw Function --------------------//
	boolean Draw_Monster_A_S_1_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT					ScRt = new MYRECT();
		MYRECT					HsRt = new MYRECT();
		MONSTER_IMAGE[]			MonsterImage;
		BASIC_MON_INFO[]		MonsterInfo;

		// Only type 10100 number 0 has this handling; any other monster returns false with no
		// drawing or timer change.
		if(MonsterType == 10100 && MonsterNum == 0)
		{
			MonsterImage = Get_Monster_Image_Address(MonsterType);
			MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

			HsRt.left = 0;
			HsRt.right = 24;
			HsRt.top = 0;
			HsRt.bottom = 29;

			// The one 24x29 frame bobs instead of animating: AniTime/80 is clamped to 0..7, then
			// its parity picks an offset, e.g. AniTime 170 gives 2, then 0, so bottom is 3 above
			// the map y.
			int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
			if(AniNum < 0) AniNum = 0;
			else if(AniNum >= 8) AniNum = 7;

			AniNum = AniNum % 2;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			ScRt.right = ScRt.left + 24;

			if(AniNum == 0) ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 3;
			else if(AniNum == 1) ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 3;			
			ScRt.top = ScRt.bottom - 29;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				boolean r=MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Separation Monster Beaten Draw Error");
					return true;					
				}			
			}

			// Death takes priority over the attack-delay check, and AniTime and the damage flag
			// are cleared so the death animation starts from frame 0.
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);				
			}
			else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)
			{
				int ArmyNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum;
				// The left side of the first army in the monster's target block (index 0) is the
				// position tested against the attack range.
				int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(ArmyNum, 0);

				// When in range, only the delay and damage flag reset and the state is unchanged;
				// out of range the state becomes 2; AniTime restarts in both cases.
				if(m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true)
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				}
				else
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);

				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			}
			else
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
				// After 320 units the beaten pose ends; map y under 300 gives state 2, otherwise
				// state 1.
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
					else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
				}			
			}
		}

		return false;
	}

	//-------------------- Expiration Term Message Function --------------------//
	boolean Loading_Expiration_Term_Image()
	{
		// Loads only when nothing is held, so repeat calls reuse the first image.
		if(m_pbmpBackGround.m_lp == null)
		{
			m_pbmpBackGround.m_lp = Loading_Image_And_Change_Bmp_Image(R.drawable.no_run);
		}

		// True signals that the image could not be loaded.
		if(m_pbmpBackGround.m_lp == null) return true;
			else return false;
	}

	boolean Draw_Expiration_Term_Image()
	{
		MYRECT					ScRt = new MYRECT();

		// Fills a fixed 480 by 800 screen rectangle with the whole image.
		ScRt.left = 0; ScRt.right = 480;
		ScRt.top = 0; ScRt.bottom = 800;
		boolean r=MyDrawBitmap(m_pbmpBackGround.m_lp, ScRt);

		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Expiration Message Draw Error");
			return true;					
		}

		return false;
	}	

	//-------------------- Free Image Function --------------------//
	void FreeSurface_Monster_Weapon_Effect_Image()
	{
		// Each weapon-effect image reference is dropped to null.
		if(m_MonsterWeaponEffect.TreeFire != null)
			m_MonsterWeaponEffect.TreeFire = null;

		if(m_MonsterWeaponEffect.FireBombImpact != null)
			m_MonsterWeaponEffect.FireBombImpact = null;

		if(m_MonsterWeaponEffect.FireBombImpactNormal != null)
			m_MonsterWeaponEffect.FireBombImpactNormal = null;

		if(m_MonsterWeaponEffect.PumpkinBombImpact != null)
			m_MonsterWeaponEffect.PumpkinBombImpact = null;

		if(m_MonsterWeaponEffect.BlackBombImpact != null)
			m_MonsterWeaponEffect.BlackBombImpact = null;

		if(m_MonsterWeaponEffect.RushImpact != null)
			m_MonsterWeaponEffect.RushImpact = null;

		if(m_MonsterWeaponEffect.Middle_Fire != null)
			m_MonsterWeaponEffect.Middle_Fire = null;

		if(m_MonsterWeaponEffect.GreenBombImpact != null)
			m_MonsterWeaponEffect.GreenBombImpact = null;

		if(m_MonsterWeaponEffect.SnowBombImpact != null)
			m_MonsterWeaponEffect.SnowBombImpact = null;

		if(m_MonsterWeaponEffect.Ice_Awl != null)
			m_MonsterWeaponEffect.Ice_Awl = null;

		if(m_MonsterWeaponEffect.Missile_Impact != null)
			m_MonsterWeaponEffect.Missile_Impact = null;

		if(m_MonsterWeaponEffect.Bead_Impact != null)
			m_MonsterWeaponEffect.Bead_Impact = null;

		if(m_MonsterWeaponEffect.WitchBomb_Impact != null)
			m_MonsterWeaponEffect.WitchBomb_Impact = null;

		if(m_MonsterWeaponEffect.Laser_Gather != null)
			m_MonsterWeaponEffect.Laser_Gather = null;

		if(m_MonsterWeaponEffect.Laser_End != null)
			m_MonsterWeaponEffect.Laser_End = null;
	}

} //End of Class
