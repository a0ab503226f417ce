/*
 * Draws a guardian's second attack and a map monster's standby animation, and routes moving
 * monsters to per-type draw routines, all by reading and writing the shared game-data singleton.
 * The guardian attack is a timer-driven state machine. The guardian winds up in place, sweeps
 * upward hitting monsters, sweeps back down to its saved start height, plays two recovery
 * animations, and then hands the guardian a new State. Each draw routine blits a frame rectangle
 * (HsRt) from a sprite sheet onto a screen rectangle (ScRt), then advances its animation timer by
 * m_nTimeTerm. On a failed blit a routine sets m_nGameState to 9000 and returns true.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	
	/**
	 * Shared game state that every method here reads and mutates: guardian and monster tables, the
	 * map scroll offset m_nShowMapTop, the frame time m_nTimeTerm and the game state.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Holds the guardian attack timer mAniTime, the attack sprite sheets in mAttackAry, and
	 * mBulletCnt/mMaxBulletCnt. Within the attack, mBulletCnt holds the guardian's starting nY.
	 */
	GuardianImage mGuardianImg;
	
	/**
	 * One frame of the attack. Phase is chosen by the range of mAniTime: [0,1e6) wind-up,
	 * [1e6,2e6) rise, [2e6,3e6) fall, [3e6,4e6) and [4e6,5e6) recovery. Each phase jumps mAniTime
	 * to the next base so the following phase starts at frame 0. Returns true only on a draw
	 * failure; values outside every range draw nothing and return false.
	 */
	boolean Draw_Guardian_2_Attack_2_Image(){
		boolean IsErr;
		MYRECT ScRt,HsRt,Box1,Box2;
		int st;
		
		ScRt = new MYRECT();
		HsRt = new MYRECT();
		Box1 = new MYRECT();
		Box2 = new MYRECT();
		
		if( mGuardianImg.mAniTime >= 0 && mGuardianImg.mAniTime < 1000000 )
		{
			// Five 200-tick frames, for example mAniTime 650 gives st 3, so the source x runs 537
			// to 716 on the 179-wide sheet.
			st = mGuardianImg.mAniTime/200;
			if( st < 0 )
				st = 0;
			else if( st > 4 )
				st = 4;
			
			HsRt.left = (st)*179;
			HsRt.right = HsRt.left + 179;
			HsRt.top = 0;
			HsRt.bottom = 185;
			
			ScRt.left = 113;
			ScRt.right = ScRt.left + HsRt.getWidth();
			// Screen y is the guardian's map y minus the scroll offset, so the sprite moves with
			// the map.
			ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
			
			// A non-zero result skips only the blit. The timer below still advances, so an
			// off-screen guardian keeps animating.
			if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
			{
				IsErr = MyDrawBitmap(mGuardianImg.mAttackAry[1][0],HsRt,ScRt);
				if( IsFailed(IsErr) == true )
				{
					// Returning here skips the timer advance, so the phase does not progress on a
					// failed frame.
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Guardian Attack StandBy Error");
					return true;
				}
			}
			
			mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
			if( mGuardianImg.mAniTime >= 1000 )
			{
				// Jumping to the base rather than adding keeps the rise phase aligned to its own
				// frame 0, whatever overshoot m_nTimeTerm caused.
				mGuardianImg.mAniTime = 1000000;
				
				// remember the start position so the guardian can return to it
				mGuardianImg.mBulletCnt = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY;
			}
		}
		else
		{
			MYRECT MonBox;

			// Rising sweep using the 140x296 sheet. The drawn sprite sits 15 pixels above nY.
			if( 1000000 <= mGuardianImg.mAniTime && mGuardianImg.mAniTime < 2000000 )
			{
				// Looping four-frame cycle of 80 ticks each, for example mAniTime 1000500 gives
				// 500/80 = 6, then 6%4 = 2, so left is 280.
				HsRt.left = (((mGuardianImg.mAniTime-1000000)/80)%4)*140;
				HsRt.right = HsRt.left + 140;
				HsRt.top = 0;
				HsRt.bottom = 296;
				
				ScRt.left = 113;
				ScRt.right = ScRt.left + HsRt.getWidth();
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 15 - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + HsRt.getHeight();
				
				if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
				{
					IsErr = MyDrawBitmap(mGuardianImg.mAttackAry[1][1],HsRt,ScRt);
					if( IsFailed(IsErr) == true )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Guardian Attack StandBy Error");
						return true;
					}
				}
				
				// hit box at the leading (upper) edge while moving up
				Box2.left = 113;
				Box2.right = Box2.left + HsRt.getWidth();
				// The hit box covers map y from nY-15 to nY. It stays in map coordinates because
				// m_nShowMapTop is not subtracted, unlike ScRt.
				Box2.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 15;
				Box2.bottom = Box2.top + 15;
				
				// Scans all 50 monster slots and skips empty types, monsters at or above map y 0,
				// and dead monsters before the costlier collision test.
				for( int i=0 ; i<50 ; i++ )
				{
					if( m_pDGData.m_MapMonsterInfo[i].Type <= 0 )
						continue;
					if( m_pDGData.m_MapMonsterInfo[i].nY <= 0 )
						continue;
					if( m_pDGData.m_MapMonsterInfo[i].NowHp <= 0 )
						continue;
					
					MonBox = m_pDGData.Get_Monster_DamageBox(i);
					if( m_pDGData.Check_Collision(MonBox, Box2) == false )
						continue;
					
					// Monsters already in any of these states are not hit again, so one pass
					// cannot restack the 17/18 states or damage a monster that is already in them.
					if( m_pDGData.m_MapMonsterInfo[i].getState() == 4 || m_pDGData.m_MapMonsterInfo[i].getState() == 5 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 6 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 8 || m_pDGData.m_MapMonsterInfo[i].getState() == 9 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 16 || m_pDGData.m_MapMonsterInfo[i].getState() == 17 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 18 )
					{
						continue;
					}
					
					// These three types get a fixed small hit instead of the random launch or
					// percentage damage.
					if( m_pDGData.m_MapMonsterInfo[i].Type == 1001 || m_pDGData.m_MapMonsterInfo[i].Type == 1101 ||
					   m_pDGData.m_MapMonsterInfo[i].Type == 1103 )
					{
						// HitBossCnt limits the rising pass to one boss hit, and the falling pass
						// checks <2 for a second one. This code never resets it.
						if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HitBossCnt < 1 )
						{
							int nDamage = 0;
							
							m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HitBossCnt = 1;
							
							// One percent of max HP truncated, with a floor of 1, for example
							// MaxHp 50 gives 0.5, then 0, then 1.
							nDamage = (int)(m_pDGData.m_MapMonsterInfo[i].MaxHp * 0.01);
							if( nDamage < 1 )
								nDamage = 1;
							m_pDGData.Decrease_Monster_Hp(i, nDamage);
							m_pDGData.Add_MonDamageNum_Info(i, 1, nDamage);
							
							m_pDGData.Set_Monster_Beaten_Effect(i,-1);
						}
					}
					else if( (m_pDGData.MyRand()%100) < 20 )
					{
						// Twenty percent of ordinary hits put the monster into state 17 with its
						// timer at 1000000 instead of dealing damage.
						m_pDGData.m_MapMonsterInfo[i].setState(17);
						m_pDGData.m_MapMonsterInfo[i].AniTime = 1000000;
					}
					else
					{
						int nDamage = 0;
						
						// Integer math, multiplied before dividing, for example MaxHp 1000 with
						// AttackPower 30 gives 30000/200 = 150.
						nDamage = m_pDGData.m_MapMonsterInfo[i].MaxHp
								*m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackPower / 200;

						m_pDGData.Decrease_Monster_Hp(i, nDamage);
						m_pDGData.Add_MonDamageNum_Info(i, 1, nDamage);

						m_pDGData.Check_Monster_State_Beaten_Chagne(i);
					}
				}
				mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
				
				// Moves 180 pixels per 1000 ticks, truncated, for example m_nTimeTerm 33 gives
				// 5940/1000 = 5. Any m_nTimeTerm of 5 or less moves 0 pixels.
				m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY -= ((m_pDGData.m_nTimeTerm*180)/1000);
				
				// Reaching map y below 10 ends the rise and starts the fall at its own frame 0.
				if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY < 10 )
				{
					mGuardianImg.mAniTime = 2000000;
				}
			}
			else if( 2000000 <= mGuardianImg.mAniTime && mGuardianImg.mAniTime < 3000000 )
			{
				// Falling sweep, the mirror of the rise, with the same sheet and the same 15-pixel
				// upward draw offset.
				HsRt.left = (((mGuardianImg.mAniTime-2000000)/80)%4)*140;
				HsRt.right = HsRt.left + 140;
				HsRt.top = 0;
				HsRt.bottom = 296;
				
				ScRt.left = 113;
				ScRt.right = ScRt.left + HsRt.getWidth();
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 15 - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + HsRt.getHeight();
				
				if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
				{
					IsErr = MyDrawBitmap(mGuardianImg.mAttackAry[1][1],HsRt,ScRt);
					
					if( IsFailed(IsErr) == true )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Guardian Attack StandBy Error");
						return true;
					}
				}
				
				// hit box at the leading (lower) edge while moving down
				Box2.left = 113;
				Box2.right = Box2.left + HsRt.getWidth();
				// The hit box is the bottom 15 rows of the 296-tall sprite in map coordinates, the
				// leading edge while descending.
				Box2.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + HsRt.getHeight() - 15;
				Box2.bottom = Box2.top + 15;
				
				for( int i=0 ; i<50 ; i++ )
				{
					if( m_pDGData.m_MapMonsterInfo[i].Type <= 0 )
						continue;
					if( m_pDGData.m_MapMonsterInfo[i].nY <= 0 )
						continue;
					if( m_pDGData.m_MapMonsterInfo[i].NowHp <= 0 )
						continue;
					
					MonBox = m_pDGData.Get_Monster_DamageBox(i);
					if( m_pDGData.Check_Collision(MonBox, Box2) == false )
						continue;
					
					if( m_pDGData.m_MapMonsterInfo[i].getState() == 4 || m_pDGData.m_MapMonsterInfo[i].getState() == 5 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 6 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 8 || m_pDGData.m_MapMonsterInfo[i].getState() == 9 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 16 || m_pDGData.m_MapMonsterInfo[i].getState() == 17 || 
							m_pDGData.m_MapMonsterInfo[i].getState() == 18 )
					{
						continue;
					}
					
					if( m_pDGData.m_MapMonsterInfo[i].Type == 1001 || m_pDGData.m_MapMonsterInfo[i].Type == 1101 ||
					   m_pDGData.m_MapMonsterInfo[i].Type == 1103 )
					{
						// A boss already hit on the way up, with HitBossCnt 1, can be hit once
						// more here.
						if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HitBossCnt < 2 )
						{
							int nDamage = 0;
							
							m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HitBossCnt = 2;
							
							nDamage = (int)(m_pDGData.m_MapMonsterInfo[i].MaxHp * 0.01);
							if( nDamage < 1 )
								nDamage = 1;
							m_pDGData.Decrease_Monster_Hp(i, nDamage);
							m_pDGData.Add_MonDamageNum_Info(i, 1, nDamage);
							
							m_pDGData.Set_Monster_Beaten_Effect(i,-1);
						}
					}
					else if( (m_pDGData.MyRand()%100) < 20 )
					{
						// The falling pass uses state 18 where the rising pass uses 17.
						m_pDGData.m_MapMonsterInfo[i].setState(18);
						m_pDGData.m_MapMonsterInfo[i].AniTime = 1000000;
					}
					else
					{
						int nDamage = 0;
						
						nDamage = m_pDGData.m_MapMonsterInfo[i].MaxHp
								*m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackPower / 200;
						
						m_pDGData.Decrease_Monster_Hp(i, nDamage);
						m_pDGData.Add_MonDamageNum_Info(i, 1, nDamage);
						
						m_pDGData.Check_Monster_State_Beaten_Chagne(i);
					}
				}
				
				mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
				
				m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY += ((m_pDGData.m_nTimeTerm*180)/1000);
				
				// Stops within 30 pixels of the saved start and snaps to it exactly, for example a
				// start of 400 ends once nY reaches 370 and nY becomes 400, so per-frame
				// truncation cannot leave the guardian off its start.
				if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY >= mGuardianImg.mBulletCnt-30 )
				{
					mGuardianImg.mAniTime = 3000000;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY = mGuardianImg.mBulletCnt;
				}
			}
			else if( 3000000 <= mGuardianImg.mAniTime && mGuardianImg.mAniTime < 4000000 )
			{
				// First recovery animation, two 160-tick frames on sheet [1][2], drawn back at nY
				// with no offset.
				st = (mGuardianImg.mAniTime-3000000)/160;
				if( st < 0 )
					st = 0;
				else if( st > 1 )
					st = 1;
				
				HsRt.left = (st)*179;
				HsRt.right = HsRt.left + 179;
				HsRt.top = 0;
				HsRt.bottom = 185;
				
				ScRt.left = 113;
				ScRt.right = ScRt.left + HsRt.getWidth();
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + HsRt.getHeight();
				
				if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
				{
					IsErr = MyDrawBitmap(mGuardianImg.mAttackAry[1][2],HsRt,ScRt);
					if( IsFailed(IsErr) == true )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Guardian Attack StandBy Error");
						return true;
					}
				}
				
				mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
				// 320 ticks covers both 160-tick frames before moving to the last phase.
				if( mGuardianImg.mAniTime >= 3000000 + 320 )
				{
					mGuardianImg.mAniTime = 4000000;
				}
			}
			else if( 4000000 <= mGuardianImg.mAniTime && mGuardianImg.mAniTime < 5000000 )
			{
				// Second recovery animation, four 80-tick frames on sheet [1][3], clamped at frame
				// 3.
				st = (mGuardianImg.mAniTime-4000000)/80;
				if( st < 0 )
					st = 0;
				else if( st > 3 )
					st = 3;
				
				HsRt.left = (st)*179;
				HsRt.right = HsRt.left + 179;
				HsRt.top = 0;
				HsRt.bottom = 185;
				
				ScRt.left = 113;
				ScRt.right = ScRt.left + HsRt.getWidth();
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + HsRt.getHeight();
				
				if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
				{
					IsErr = MyDrawBitmap(mGuardianImg.mAttackAry[1][3],HsRt,ScRt);
					if( IsFailed(IsErr) == true )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Guardian Attack StandBy Error");
						return true;
					}
				}
				
				mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
				if( mGuardianImg.mAniTime >= 4000000 + 320 )
				{
					// Reset to 0 first. When the check below fails, the next call replays the
					// attack from the wind-up.
					mGuardianImg.mAniTime = 0;
					// If this holds, both counters are cleared and the guardian leaves the attack
					// through death or a new State.
					if( mGuardianImg.mBulletCnt >= mGuardianImg.mMaxBulletCnt )
					{
						mGuardianImg.mBulletCnt = 0;
						mGuardianImg.mMaxBulletCnt = 0;
						
						// A guardian whose HP is at or below zero dies here, after the attack
						// finishes rather than during it.
						if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0 )
						{
							m_pDGData.Set_Guardian_Death();
						}
						else
						{
							if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge == 1 )
							{
								// With IsDischarge set, the guardian goes to State 2 and its
								// attack counters and timer are cleared.
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 2;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
							}
							else
							{
								// Otherwise it goes to State 3 with its delay, animation and
								// HP-regeneration timers zeroed.
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
								
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
								m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AddHpTime = 0;
							}
						}
					}
				}
			}
		}
		
		// Reached on every successful frame, including frames whose blit was skipped as
		// off-screen.
		return false;
	}
	
	
	/**
	 * Loops a five-frame idle animation for one map monster, choosing the sheet by MonsterType and
	 * the frame row by MonsterNum. Returns true only when the blit fails.
	 */
	boolean Draw_Monster_A_1_InMap_StandBy_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		boolean IsErr = false;
		MYRECT HsRt, ScRt;
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);
		
		ScRt = new MYRECT();
		HsRt = new MYRECT();
		// 내가 가지고 오는 크기 : 49x50
		int st = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80);//보는법, 프레임 0부터시작해서 5개면 4까지있는것이다.
		
		// Clamps the frame index so a negative or overrun timer still picks a valid frame.
		if( st < 0 )
		{
			st = 0;
		}
		else if( st >= 5 )
		{
			st = 4;
		}
		// For example AniTime 250 gives st 3, so the source x runs 147 to 196.
		HsRt.left = (st) * 49;
		HsRt.right = HsRt.left + 49;
		HsRt.top = 0;
		HsRt.bottom = 50;
		
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + HsRt.getWidth();
		// The sprite is anchored by its bottom edge at the monster's map y, so nY marks its feet
		// and the image extends upward 50 pixels.
		ScRt.bottom	= m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top	= ScRt.bottom - HsRt.getHeight(); 
		
		if( Check_Blt_Image_Size(HsRt,ScRt) == 0 )
		{
			IsErr = MyDrawBitmap(MonsterImage[MonsterNum].StandBy ,HsRt, ScRt);
			if( IsFailed(IsErr) == true )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 1-1 StandBy Draw Error");
				return true;
			}
		}
		
		// Wraps at 400, which is 5 frames of 80 ticks, so the idle animation repeats forever.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400 )
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		
		return false;
	}
	
	/**
	 * Routes a moving monster to its draw routine by the (MonsterType, MonsterNum) pair and passes
	 * its result through.
	 */
	boolean Draw_Monster_InMap_Moving_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		boolean IsErr = false;
		
		// Any pair not listed, for example type 1100 with number 1, draws nothing and returns
		// false, so it looks like a successful frame.
		if( MonsterType == 100 && MonsterNum == 0 )
			return Draw_Monster_A_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 100 && MonsterNum == 1 )
			return Draw_Monster_A_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 100 && MonsterNum == 2 )
			return Draw_Monster_A_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 100 && MonsterNum == 3 )
			return Draw_Monster_A_4_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 100 && MonsterNum == 4 )
			return Draw_Monster_A_5_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 10100 && MonsterNum == 0 )
			return Draw_Monster_A_S_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 200 && MonsterNum == 0 )
			return Draw_Monster_B_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 200 && MonsterNum == 1 )
			return Draw_Monster_B_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 200 && MonsterNum == 2 )
			return Draw_Monster_B_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 200 && MonsterNum == 3 )
			return Draw_Monster_B_4_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 300 && MonsterNum == 0 )
			return Draw_Monster_C_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 300 && MonsterNum == 1 )
			return Draw_Monster_C_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 300 && MonsterNum == 2 )
			return Draw_Monster_C_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 400 && MonsterNum == 0 )
			return Draw_Monster_D_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 400 && MonsterNum == 1 )
			return Draw_Monster_D_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 400 && MonsterNum == 2 )
			return Draw_Monster_D_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 500 && MonsterNum == 0 )
			return Draw_Monster_E_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 500 && MonsterNum == 1 )
			return Draw_Monster_E_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 500 && MonsterNum == 2 )
			return Draw_Monster_E_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 600 && MonsterNum == 0 )
			return Draw_Monster_F_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 700 && MonsterNum == 0 )
			return Draw_Monster_G_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 700 && MonsterNum == 1 )
			return Draw_Monster_G_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 700 && MonsterNum == 2 )
			return Draw_Monster_G_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 10400 && MonsterNum == 0 )
			return Draw_Monster_G_M_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 10400 && MonsterNum == 1 )
			return Draw_Monster_G_M_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 10400 && MonsterNum == 2 )
			return Draw_Monster_G_M_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 800 && MonsterNum == 0 )
			return Draw_Monster_H_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 800 && MonsterNum == 1 )
			return Draw_Monster_H_2_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 800 && MonsterNum == 2 )
			return Draw_Monster_H_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 1000 && MonsterNum == 0 )
			return Draw_Monster_J_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		
		else if( MonsterType == 1100 && MonsterNum == 0 )
			return Draw_Monster_K_1_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else if( MonsterType == 1100 && MonsterNum == 2 )
			return Draw_Monster_K_3_InMap_Moving_Image(MapMonIndex,MonsterType,MonsterNum);
		else
			return IsErr;
	}
}
