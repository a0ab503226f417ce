/*
 * Draws one animation frame per call for map monsters, using the shared GameData state, and
 * advances that monster's timers and state. The frame is picked from AniTime and cut from a sprite
 * strip. It is placed at the monster's map position, shifted up by m_nShowMapTop, and then AniTime
 * grows by m_nTimeTerm. The attack method also resolves rush hits against the guardian, the tower
 * and army blocks. The death method also does the scoring and stage-end bookkeeping. Every method
 * returns true only after a failed draw or load, once it has set m_nGameState to 9000; otherwise
 * it returns false.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage
{
	/**
	 * Shared game-state singleton; every method reads and mutates m_MapMonsterInfo and the other
	 * arrays on this instance rather than keeping local state.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Sound singleton, used here only to start the vibrator when a rushing monster hits the tower.
	 */
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * Draws the rushing monster's attack frame, then resolves its collisions; MapMonIndex selects
	 * the live map entry and MonsterType/MonsterNum select the static info and image rows.
	 */
	boolean Draw_Monster_D_2_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT		ScRt = new MYRECT() ;
		MYRECT		HsRt = new MYRECT() ;
		int			Image_Width ;
		int			Image_Height ;
		double		ratio = 0.0 ;//크기 감소율;
		BASIC_MON_INFO	MonsterInfo[] = null;
		MONSTER_IMAGE	MonsterImage[] = null;
		boolean		r;
		int			AniNum;
		
		MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

		if ( MonsterInfo[MonsterNum].Army_Rush_Num > 0 )
		{
			// The sprite shrinks as the monster uses up rushes: with RushNum 2 of Army_Rush_Num 4,
			// ratio is 0.5*0.7=0.35, giving a 56x76 image instead of 87x117.
			ratio = (double)m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum].Army_Rush_Num ;
			ratio *= 0.7;
		}

		if ( ratio <= 0.0 )
		{
			ratio = 0.0 ;
		}
		else if ( ratio >= 1.0 )
		{
			// Because of the 0.7 factor, this exit needs RushNum at least about 1.43 times
			// Army_Rush_Num (e.g. 3 of 2 gives 1.05); it skips drawing, timing and collision
			// entirely.
			return false;
		}

		Image_Width = (int)( ( 1.0 - ratio ) * (double)87) ;
		Image_Height = (int)( ( 1.0 - ratio ) * (double)117 ) ;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		
		// Six 80-unit frames; AniTime wraps at 480, so the clamp only matters if AniTime was left
		// out of range (e.g. 250 gives frame 3, source x 261 to 348).
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

		if ( AniNum < 0 ) AniNum = 0;
		else if ( AniNum >= 6 ) AniNum = 5 ;

		HsRt.left   = AniNum*87;
		HsRt.right  = HsRt.left + 87;
		HsRt.top	= 0;
		HsRt.bottom = 117;

		ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top	= ScRt.bottom - Image_Height;

		// Drawing is skipped when the size check returns nonzero, but the timer and hit logic
		// below still run.
		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
		{
			r = MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt );
			if ( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 4-2 Attack Draw Error") ;
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}
		
		// A monster with no HP left switches to state 5 and is reordered in the map array instead
		// of attacking.
		if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
		}
		else
		{
			//수호반신 판정
			if ( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State != 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 0 && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY < m_pDGData.m_MapMonsterInfo[MapMonIndex].nY )
			{
				MYRECT	Mon_DamageBox;
				Mon_DamageBox = m_pDGData.Get_Monster_DamageBox( MapMonIndex );

				if ( m_pDGData.Check_Multi_Guardian_DamageBox( Mon_DamageBox ) )
				{
					// Special guardian case: guardian 2 in state 6 at full LpRatio removes the
					// monster without taking damage, and the early return also skips the collision
					// check below.
					if ( m_pDGData.mGuardianNo == 2 && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 6 && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LpRatio == 1.0 )
					{//낙뢰 명왕 HP가 최대 일때는 폭파 하기전에는 공격 못한다.
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
						m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
						return false;
					}
					m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum += 1;
					// Flagging IsGuardianAttack makes the guardian take at most one hit from each
					// monster, since the outer condition requires it to be 0.
					m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack = 1;

					// Each rush past the first loses power: with Army_Rush_PowerDown_Ratio 20 and
					// RushNum now 3, ratio is 20*2/100=0.4, so 50+10 power deals (int)(60*0.6)=36.
					ratio = MonsterInfo[MonsterNum].Army_Rush_PowerDown_Ratio * (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum-1);
					ratio = ratio / (double)100;

					if ( ratio <= 0.0 )
					{
						ratio = 0.0 ;
					}
					else if ( ratio >= 1.0 )
					{
						ratio = 1.0 ;
					}

					m_pDGData.Decrease_Guardian_Hp( (int)( ((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * (1-ratio) ) ) );

					// The impact effect plays only while rushes remain; reaching the limit instead
					// ends the monster in the next block.
					if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum < MonsterInfo[MonsterNum].Army_Rush_Num )
					{
						m_pDGData.Set_Rush_Impact_Effect(MapMonIndex, ratio);
					}
	
					if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum >= MonsterInfo[MonsterNum].Army_Rush_Num )
					{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
						m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
					}
				}
			}
			//유닛 충돌 판정
			if ( ( m_pDGData.m_MapMonsterInfo[MapMonIndex].getState()!= 5 ) && ( m_pDGData.Check_RushMonster_Army_Collision(MapMonIndex) ) )
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum += 1;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

				ratio = MonsterInfo[MonsterNum].Army_Rush_PowerDown_Ratio * (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum-1);
				ratio = ratio / (double)100;

				if ( ratio <= 0.0 )
				{
					ratio = 0.0 ;
				}
				else if ( ratio >= 1.0 )
				{
					ratio = 1.0 ;
				}
				
				// Tower branch: it applies only for tower types 1 to 6 and block numbers 18 and
				// up, and it always consumes the monster whatever the tower HP result.
				if ( m_pDGData.m_AteaTowerInfo.Type >=1 && m_pDGData.m_AteaTowerInfo.Type <=6 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18 )
				{
					m_pDGSound.StartVibrator(1);
					m_pDGData.Set_Atea_Beaten_Effect();
					// When Decrease_Atea_Tower_Hp returns true the tower image is reloaded with
					// argument 0, and a true result from that load is treated as failure.
					if ( m_pDGData.Decrease_Atea_Tower_Hp( (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower*(1-ratio)) ) )
					{
						if ( Loading_AteaTower_Image(0) )
						{
							m_pDGData.m_nGameState = 9000;
							return true;
						}
					}
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
				}
				else if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34 )
				{
					// ShieldEffectTime 0 means the army takes damage; a positive value means the
					// shield absorbs the rush instead.
					if ( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime == 0 )
					{
						if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3 )
						{
							// An army whose ArmyNum is 3 loses half its MaxHp per hit, regardless
							// of the monster's power or the rush ratio.
							m_pDGData.Decrease_Army_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, (int)(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].MaxHp * 0.5) );
							// A unit in state 3 hit here is moved to state 6 with its animation
							// restarted.
							if ( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3 )
							{
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
							}
						}
						else
						{
							// Other armies take the same power-down-scaled damage as the guardian:
							// (AttackPower + PowerUpSum) * (1 - ratio).
							m_pDGData.Decrease_Army_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, (int)((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum )*(1-ratio)) );
							if ( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3 )
							{
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
							}
						}
						if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum < MonsterInfo[MonsterNum].Army_Rush_Num )
						{
							m_pDGData.Set_Rush_Impact_Effect(MapMonIndex, ratio);
						}
					}
					else if ( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime > 0 )
					{
						// Hitting a shield raises its timer to at least 10000, leaves a higher
						// value unchanged, and consumes the monster.
						if ( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime < 10000 )
						{
							m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime = 10000;
						}
						m_pDGData.Set_Army_Shield_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor );

						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
						m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

						// Infinity mode awards 100 score for each rush blocked by a shield.
						if ( m_pDGData.m_nIsInfinityMode == 1 )
						{
							m_pDGData.m_InfinityPlayInfo.PlayScore += 100;
						}
					}
				}
				
				// Whatever target was hit, the monster ends once RushNum reaches Army_Rush_Num;
				// e.g. with a limit of 3, the third collision ends it.
				if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum >= MonsterInfo[MonsterNum].Army_Rush_Num )
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
				}
			}
		}
		
		return false;
	}

	/**
	 * Plays the eight-frame death animation and, once it completes, removes the monster and
	 * updates the stage counters.
	 */
	boolean Draw_Monster_D_2_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT		ScRt = new MYRECT() ;
		MYRECT		HsRt = new MYRECT() ;
		int			AniNum;
		MONSTER_IMAGE	MonsterImage[] = null;
		boolean		r;

		MonsterImage = Get_Monster_Image_Address( MonsterType );

		// A null image table returns false without advancing AniTime, so the monster stays in this
		// state and is never removed.
		if ( MonsterImage == null ) return false;
		
		// Frames last 60 units, so eight frames fill the same 480 span that triggers removal
		// below.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/60;

		if ( AniNum < 0 ) AniNum = 0;
		else if ( AniNum >= 8 ) AniNum = 7 ;
		
		HsRt.left   = AniNum*86;
		HsRt.right  = HsRt.left + 86;
		HsRt.top	= 0;
		HsRt.bottom = 77;
		
		// The death strip is drawn 10 left and 5 lower than the monster's position, with an
		// unscaled 86x77 size.
		ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 10;
		ScRt.right  = ScRt.left + 86;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 5;
		ScRt.top	= ScRt.bottom - 77;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
		{
			r = MyDrawBitmap( MonsterImage[MonsterNum].Death, HsRt, ScRt );
			if ( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 4-2 Death Draw Error") ;
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// Runs once per death: removal takes the entry out of the map array, so AniTime is not
		// reset here.
		if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
		{
			Monster_Death_Add_StarPoint(MapMonIndex);
			// TotalMonNum counts the monsters still to die in the stage; reaching 0 or below ends
			// the stage.
			m_pDGData.m_GamePlayInfo.TotalMonNum -= 1;

			if ( m_pDGData.m_GamePlayInfo.TotalMonNum <= 0 )
			{//스테이지 클리어
				// Tier 0 shows the stage-clear message, where a true result is a load failure and
				// returns before the deletion; any other tier creates army card info from this
				// monster instead.
				if( m_pDGData.m_ArmyCardInfo.Tier == 0 )
				{
					if( Loading_Stage_Clear_Msg() )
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
			
			m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
		}

		return false;
	}

	/**
	 * One-call hit reaction: it draws a shrunken attack-strip frame, then either ends the monster
	 * or returns it to state 2.
	 */
	boolean  Draw_Monster_D_2_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT		ScRt = new MYRECT() ;
		MYRECT		HsRt = new MYRECT() ;
		int			Image_Width ;
		int			Image_Height ;
		double		ratio = 0.0 ;//크기 감소율;
		BASIC_MON_INFO	MonsterInfo[] = null;
		MONSTER_IMAGE	MonsterImage[] = null;
		boolean		r;
		int			AniNum;
		
		MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

		if ( MonsterInfo[MonsterNum].Army_Rush_Num > 0 )
		{
			ratio = (double)m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum].Army_Rush_Num ;
			ratio *= 0.7;
		}

		if ( ratio <= 0.0 )
		{
			ratio = 0.0 ;
		}
		else if ( ratio >= 1.0 )
		{
			return false;
		}

		// Same shrink ratio as the attack frame but with a 72x97 target; at ratio 0.35 that gives
		// 46x63.
		Image_Width = (int)( ( 1.0 - ratio ) * (double)72) ;
		Image_Height = (int)( ( 1.0 - ratio ) * (double)97 ) ;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

		if ( AniNum < 0 ) AniNum = 0;
		else if ( AniNum >= 6 ) AniNum = 5 ;

		// The source rectangle is the same 87x117 cell of the Moving strip used by the attack
		// frame, so the image is scaled down into the smaller target.
		HsRt.left   = AniNum*87;
		HsRt.right  = HsRt.left + 87;
		HsRt.top	= 0;
		HsRt.bottom = 117;


		ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top	= ScRt.bottom - Image_Height;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
		{
			r = MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt );
			if ( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 4-2 Beaten Draw Error") ;
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}

		if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
		}
		else
		{
			// A surviving monster leaves this state after a single frame, so the beaten image
			// shows for only one call.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
		}

		return false;
	}

	// 맵 안의 몬스터 타입 2 대기 상태일때의 이미지
	boolean  Draw_Monster_C_2_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT		ScRt = new MYRECT() ;
		MYRECT		HsRt = new MYRECT() ;
		MONSTER_IMAGE	MonsterImage[] = null;
		int			AniNum;
		boolean		r;

		MonsterImage = Get_Monster_Image_Address( MonsterType );

		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

		if ( AniNum < 0 ) AniNum = 0;
		else if ( AniNum >= 6 ) AniNum = 5 ;
		
		HsRt.left   = AniNum*89;
		HsRt.right  = HsRt.left + 89;
		HsRt.top	= 0;
		HsRt.bottom = 84;
		
		ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 12;
		ScRt.right  = ScRt.left + 89;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top	= ScRt.bottom - 84;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
		{
			r = MyDrawBitmap( MonsterImage[MonsterNum].StandBy, HsRt, ScRt );
			if ( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 3-2 StandBy Draw Error") ;
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}


		return false;
	}

	// 맵 안의 몬스터 타입 2 이동중 상태일때의 이미지
	boolean  Draw_Monster_C_2_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT		ScRt = new MYRECT() ;
		MYRECT		HsRt = new MYRECT() ;
		MONSTER_IMAGE	MonsterImage[] = null;
		boolean		r;
		int			AniNum;
		
		MonsterImage = Get_Monster_Image_Address( MonsterType );
		
		// The moving strip has eight 79x76 frames, and the wrap point 80*8=640 matches that,
		// unlike the 480 used by the six-frame states.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

		if ( AniNum < 0 ) AniNum = 0;
		else if ( AniNum >= 8 ) AniNum = 7 ;

		HsRt.left   = AniNum*79;
		HsRt.right  = HsRt.left + 79;
		HsRt.top	= 0;
		HsRt.bottom = 76;

		// The offsets (2 left, 8 up) align this smaller strip with the standby frame's position;
		// changing them shifts the sprite on screen only.
		ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 2;
		ScRt.right  = ScRt.left + 79;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 8;
		ScRt.top	= ScRt.bottom - 76;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
		{
			r = MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt );
			if ( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 3-2 Moving Draw Error") ;
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if ( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 80*8 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}


		return false;
	}
	
	
}
