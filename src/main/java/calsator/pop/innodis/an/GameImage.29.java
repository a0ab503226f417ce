/*
 * Draws the army tree cut-scene and the guardian attack animations from horizontal sprite strips,
 * and releases monster image surfaces by type code. Each draw method reads a timer from the shared
 * GameData instance and divides the elapsed time by a per-frame duration to get a frame index.
 * That index becomes a source rectangle in the strip, which is blitted only when
 * Check_Blt_Image_Size returns 0. After a failed blit a method sets m_nGameState to 9000, logs and
 * returns true; otherwise it returns false. Each tree animation ends by parking TreeAniTime on a
 * fixed value, which Draw_Army_Tree_Image then draws as a still.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

	/**
	 * Shared game state: timers, positions, states, the scroll offset and m_nTimeTerm (time added
	 * per call) are all read and written through this instance.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Holds the Tree1 to Tree4 strips used by both tree methods.
	 */
	COMMON_IMAGE m_pCommonImage;
	/**
	 * Holds the Attack_StandBy strip and the single Attack frame used for guardian 0.
	 */
	GUARDIAN_IMAGE m_pGuardianImage;
	/**
	 * Keeps guardian 1's own attack timer and bullet counters, separate from the AniTime in
	 * mGuardianInfoAry.
	 */
	GuardianImage mGuardianImg;

	/************************************************************************************************/
	//										군대 나무 컷신
	/************************************************************************************************/

	boolean Draw_Army_Create_Tree_Image( int BlockNum , int Floor )
	{
		// TreeAniTime carries both the variant and the progress: 20000 to 39999 and 60000 to 79999
		// are the two bands, and each floor subtracts its own base. Every call draws one frame and
		// then adds m_nTimeTerm.
		int AniNum;
		boolean r;
		MYRECT ScRt, HsRt;

		ScRt = new MYRECT();
		HsRt = new MYRECT();

		// 20000	: 21000		Floor 1
		if( ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime >= 20000 ) && ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime < 40000 ) )
		{
			if( Floor == 1 )
			{
				// Example: TreeAniTime 20130 gives 130 / 50 = 2, so the source spans x 338 to 507;
				// the clamp keeps the index within the four frames.
				AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime - 20000 ) / 50;
				if( AniNum < 0 ) { AniNum = 0; }
				else if( AniNum >= 4 ) { AniNum = 3; }

				HsRt.left = ( AniNum * 169 );
				HsRt.right = HsRt.left + 169;
				HsRt.top = 0;
				HsRt.bottom = 140;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 169;
				// Blocks are 70 px apart in map space and subtracting the scroll offset gives
				// screen y; block 3 with m_nShowMapTop 100 gives top 110 and bottom 250.
				ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
				ScRt.bottom = ScRt.top + 140;

				// A nonzero result only skips the blit. The timer below still advances, so the
				// animation completes even when it is not drawn.
				if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
				{
					r = MyDrawBitmap( m_pCommonImage.Tree1 , HsRt , ScRt );
					if( IsFailed( r ) )
					{
						// Returning true right after setting 9000 tells the caller the frame
						// failed; the timer is not advanced on this path.
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Army Create Tree1 Error");
						return true;
					}
				}
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime += m_pDGData.m_nTimeTerm;

				// 200 = four frames of 50. The parked value 21000 is exactly what
				// Draw_Army_Tree_Image matches to show the final frame, and AniTime and State are
				// reset at the same moment.
				if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime >= 20200 )
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime = 21000;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].AniTime = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State = 2;
				}
			}
			else if( Floor == 2 )
			{
				// Floor 2 measures from 30000 with six frames, so a value between 20000 and 29999
				// clamps to frame 0.
				AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime - 30000 ) / 50;
				if( AniNum < 0 ) { AniNum = 0; }
				else if( AniNum >= 6) { AniNum = 5; }

				HsRt.left = ( AniNum * 169 );
				HsRt.right = HsRt.left + 169;
				HsRt.top = 0;
				HsRt.bottom = 140;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 169;
				ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
				ScRt.bottom = ScRt.top + 140;

				if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
				{

					r = MyDrawBitmap( m_pCommonImage.Tree2 , HsRt , ScRt );
					if( IsFailed( r ) )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Army Create Tree2 Error");
						return true;
					}
				}
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime += m_pDGData.m_nTimeTerm;

				// 300 = six frames of 50; parking at 31000 hands over to the still frame.
				if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime >= 30300 )
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime = 31000;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].AniTime = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State = 2;
				}
			}
		}

		else if( ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime >= 60000 ) && ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime < 80000 ) )
		{
			if( Floor == 1 )
			{
				// The second band uses the taller 172 by 205 strip, with four 50 ms frames
				// measured from 60000.
				AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime - 60000 ) / 50;
				if( AniNum < 0 ) { AniNum = 0; }
				else if( AniNum >= 4 ) { AniNum = 3; }

				HsRt.left = ( AniNum * 172 );
				HsRt.right = HsRt.left + 172;
				HsRt.top = 0;
				HsRt.bottom = 205;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 172;
				ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
				ScRt.bottom = ScRt.top + 205;

				if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
				{

					r = MyDrawBitmap( m_pCommonImage.Tree3 , HsRt , ScRt );
					if( IsFailed( r ) )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Army Create Tree3 Error");
						return true;
					}
				}
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime += m_pDGData.m_nTimeTerm;

				if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime >= 60200 )
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime = 61000;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].AniTime = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State = 2;
				}
			}
			else if( Floor == 2 )
			{
				// 80 ms per frame over three frames, so 240 elapsed (70240) ends the animation.
				AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime - 70000 ) / 80;
				if( AniNum < 0 ) { AniNum = 0; }
				else if( AniNum >= 3) { AniNum = 2; }

				HsRt.left = ( AniNum * 172 );
				HsRt.right = HsRt.left + 172;
				HsRt.top = 0;
				HsRt.bottom = 205;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 172;
				ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
				ScRt.bottom = ScRt.top + 205;

				if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
				{

					r = MyDrawBitmap( m_pCommonImage.Tree4 , HsRt , ScRt );
					if( IsFailed( r ) )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Army Create Tree4 Error");
						return true;
					}
				}
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime += m_pDGData.m_nTimeTerm;

				if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime >= 70240 )
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime = 71000;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].AniTime = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State = 2;
				}
			}
		}

		return false;
	}

	/**
	 * Draws the last animation frame for each parked TreeAniTime value. Only exact matches draw;
	 * any other value draws nothing and returns false.
	 */
	boolean Draw_Army_Tree_Image( int BlockNum , int Floor )
	{
		boolean r;
		MYRECT ScRt, HsRt;

		ScRt = new MYRECT();
		HsRt = new MYRECT();

		// 21000	Floor 1
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime == 21000 )
		{
			// 507 = 3 × 169, the fourth and last frame of the Tree1 strip.
			HsRt.left = 507;
			HsRt.right = HsRt.left + 169;
			HsRt.top = 0;
			HsRt.bottom = 140;

			ScRt.left = 113;
			ScRt.right = ScRt.left + 169;
			ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
			ScRt.bottom = ScRt.top + 140;

			if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
			{
				r = MyDrawBitmap( m_pCommonImage.Tree1 , HsRt , ScRt );
				if( IsFailed( r ) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Army Tree1 Error");
					return true;
				}
			}
		}

		// 31000	Floor 2
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime == 31000 )
		{
			// 845 = 5 × 169, the sixth and last frame of the Tree2 strip.
			HsRt.left = 845;
			HsRt.right = HsRt.left + 169;
			HsRt.top = 0;
			HsRt.bottom = 140;

			ScRt.left = 113;
			ScRt.right = ScRt.left + 169;
			ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
			ScRt.bottom = ScRt.top + 140;

			if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
			{
				r = MyDrawBitmap( m_pCommonImage.Tree2 , HsRt , ScRt );
				if( IsFailed( r ) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Army Tree2 Error");
					return true;
				}
			}
		}

		// 61000	Floor 1
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime == 61000 )
		{
			// 516 = 3 × 172, the last of Tree3's four frames.
			HsRt.left = 516;
			HsRt.right = HsRt.left + 172;
			HsRt.top = 0;
			HsRt.bottom = 205;

			ScRt.left = 113;
			ScRt.right = ScRt.left + 172;
			ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
			ScRt.bottom = ScRt.top + 205;

			if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
			{
				r = MyDrawBitmap( m_pCommonImage.Tree3 , HsRt , ScRt );
				if( IsFailed( r ) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Army Tree3 Error");
					return true;
				}
			}
		}

		// 71000	Floor 2
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].TreeAniTime == 71000 )
		{
			// 344 = 2 × 172, the last of Tree4's three frames.
			HsRt.left = 344;
			HsRt.right = HsRt.left + 172;
			HsRt.top = 0;
			HsRt.bottom = 205;

			ScRt.left = 113;
			ScRt.right = ScRt.left + 172;
			ScRt.top = ( BlockNum * 70 ) - m_pDGData.m_nShowMapTop ;
			ScRt.bottom = ScRt.top + 205;

			if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
			{
				r = MyDrawBitmap( m_pCommonImage.Tree4 , HsRt , ScRt );
				if( IsFailed( r ) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Army Tree4 Error");
					return true;
				}
			}
		}

		return false;
	}
	/************************************************************************************************/
	//									가디언 공격 비쥬얼 
	/************************************************************************************************/
	boolean Draw_Guardian_Attack_Image() {
		// Chooses the routine by guardian index; any other index returns true, the same value the
		// draw methods return on failure.
		switch( m_pDGData.mGuardianNo ) {
			case 0:
				return Draw_Guardian_1_Attack_Image();
			case 1:
				return Draw_Guardian_2_Attack_Image();
			case 2:
				return Draw_Guardian_3_Attack_Image();
		}
		return true;
	}	

	boolean Draw_Guardian_1_Attack_Image()
	{
		boolean r;
		MYRECT ScRt, HsRt;
		int AniNum;

		ScRt = new MYRECT();
		HsRt = new MYRECT();

		// The first 480 ms play four standby frames of 120 ms each.
		if( ( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 480 ) )
		{
			// Example: AniTime 250 gives 250 / 120 = 2, so the source x is 318 to 477.
			AniNum = m_pDGData.mGuardianInfoAry[ m_pDGData.mGuardianNo ].AniTime / 120;
			if( AniNum < 0 ) { AniNum = 0; }
			else if( AniNum >= 4) { AniNum = 3; }

			HsRt.left = ( AniNum * 159 );
			HsRt.right = HsRt.left + 159;
			HsRt.top = 0;
			HsRt.bottom = 158;

			// Both phases position relative to the guardian's nX and nY, with small per-strip
			// offsets so the two differently sized images line up.
			ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 6;
			ScRt.right = ScRt.left + 159;
			ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 12 - m_pDGData.m_nShowMapTop ;
			ScRt.bottom = ScRt.top + 158;

			if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
			{
				r = MyDrawBitmap( m_pGuardianImage.Attack_StandBy , HsRt , ScRt );
				if( IsFailed( r ) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Guardian Attack StandBy Error");
					return true;
				}
			}
			m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
		}

		else if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 480 )
		{
			// From 480 on, this branch no longer advances AniTime, so the single Attack frame
			// stays until other code changes it.
			HsRt.left = 0;
			HsRt.right = HsRt.left + 130;
			HsRt.top = 0;
			HsRt.bottom = 144;

			ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 7;
			ScRt.right = ScRt.left + 130;
			ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 11 - m_pDGData.m_nShowMapTop ;
			ScRt.bottom = ScRt.top + 144;

			if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
			{
				r = MyDrawBitmap( m_pGuardianImage.Attack , HsRt , ScRt );
				if( IsFailed( r ) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Guardian Attack Error");
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Releases indices 0 to 4 under code 100. The sibling methods below follow the same pattern
	 * with other codes and counts.
	 */
	void FreeSurface_All_Monster_Type_A_Image()
	{
		int i;
		for( i=0 ; i<5 ; i++ )
		{
			FreeSurface_One_Monster_Image( 100 , i , 1 );
		}
	}

	/**
	 * The loop runs once, releasing index 0 under code 10100.
	 */
	void FreeSurface_All_Monster_Type_A_S_Image()
	{
		int i;
		for( i=0 ; i<1 ; i++ )
		{
			FreeSurface_One_Monster_Image( 10100 , i , 1 );
		}
	}

	void FreeSurface_All_Monster_Type_B_S_Image()
	{
		int i;
		for( i=0 ; i<1 ; i++ )
		{
			FreeSurface_One_Monster_Image( 10200 , i , 1 );
		}
	}


	/**
	 * Loops a 480 ms attack cycle on mGuardianImg's own timer, firing at most one bullet per
	 * cycle. When the bullet quota is met, it decides between death, discharge and the next state.
	 */
	boolean Draw_Guardian_2_Attack_Image() {
		boolean r;
		MYRECT ScRt, HsRt;
		int AniNum;

		ScRt = new MYRECT();
		HsRt = new MYRECT();

		// Six frames of 80 ms each; mAniTime 250 gives frame 3, so the source x is 552.
		AniNum = mGuardianImg.mAniTime / 80;
		if( AniNum < 0 ) { AniNum = 0; }
		else if( AniNum > 5) { AniNum = 5; }

		HsRt.left = ( AniNum * 184 );
		HsRt.right = HsRt.left + 184;
		HsRt.top = 0;
		HsRt.bottom = 257;

		// The x position is fixed at 113, and the screen size is copied from the source rectangle
		// so the two always match.
		ScRt.left = 113;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 5 - m_pDGData.m_nShowMapTop ;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 )
		{
			r = MyDrawBitmap( mGuardianImg.mAttackAry[0][0] , HsRt , ScRt );
			if( IsFailed( r ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Guardian Attack StandBy Error");
				return true;
			}
		}

		// A bullet fires once the animation reaches frame 3. Clearing mBulletReady stops later
		// frames in the same cycle from firing again.
		if( AniNum >= 3 && mGuardianImg.mBulletReady == 1 && mGuardianImg.mBulletCnt < mGuardianImg.mMaxBulletCnt ) {
			m_pDGData.Add_Guardian_Bullet_Info( -1 , -1 );
			mGuardianImg.mBulletCnt++;
			mGuardianImg.mBulletReady = 0;
		}

		mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

		if( mGuardianImg.mAniTime >= 480 ) {

			// If a large m_nTimeTerm jumped from frame 2 straight past 480 (for example 200 to
			// 500), frame 3 was never seen, so the missed bullet is fired here.
			if( mGuardianImg.mBulletReady == 1 && mGuardianImg.mBulletCnt < mGuardianImg.mMaxBulletCnt ) {
				m_pDGData.Add_Guardian_Bullet_Info( -1 , -1 );
				mGuardianImg.mBulletCnt++;
				mGuardianImg.mBulletReady = 0;
			}

			// The timer restarts and the next cycle is armed to fire.
			mGuardianImg.mAniTime = 0;
			mGuardianImg.mBulletReady = 1;

			// Example: with mMaxBulletCnt 2, cycles one and two each fire once, and at the end of
			// cycle two 2 >= 2 resolves the attack. A quota of 0 resolves at the end of the first
			// cycle without firing.
			if( mGuardianImg.mBulletCnt >= mGuardianImg.mMaxBulletCnt ) {

				mGuardianImg.mBulletCnt = 0;
				// Zeroing both counters also zeroes the quota, so until mMaxBulletCnt is set again
				// the next cycle's end resolves the attack without firing.
				mGuardianImg.mMaxBulletCnt = 0;

				// 이때 HP가 0라면 Death
				if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0 ) {
					m_pDGData.Set_Guardian_Death();
				}
				// HP는 남아 있으나 퇴장 플래그가 설정되어 있다면 퇴장한다
				else if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge == 1 ) {

					// Discharge moves the guardian to state 2 and clears its attack bookkeeping,
					// including the flag itself.
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 2;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;

				}else
				{
					// Otherwise the guardian moves to state 3 with its delay, animation and HP
					// timers cleared.
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
					m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AddHpTime = 0;
				}
			}
		}

		return false;
	}

	/**
	 * Releases index 0 only, under code 10300.
	 */
	void FreeSurface_All_Monster_Type_C_S_Image()
	{
		int i;
		for( i=0 ; i<1 ; i++ )
		{
			FreeSurface_One_Monster_Image( 10300 , i , 1 );
		}
	}

	/**
	 * Releases indices 0 to 3 under code 200.
	 */
	void FreeSurface_All_Monster_Type_B_Image()
	{
		int i;
		for( i=0 ; i<4 ; i++ )
		{
			FreeSurface_One_Monster_Image( 200 , i , 1 );
		}
	}

	/**
	 * Releases indices 0 to 3 under code 300.
	 */
	void FreeSurface_All_Monster_Type_C_Image()
	{
		int i;
		for( i=0 ; i<4 ; i++ )
		{
			FreeSurface_One_Monster_Image( 300 , i , 1 );
		}
	}

	/**
	 * Releases indices 0 to 2 under code 400.
	 */
	void FreeSurface_All_Monster_Type_D_Image()
	{
		int i;
		for( i=0 ; i<3 ; i++ )
		{
			FreeSurface_One_Monster_Image( 400 , i , 1 );
		}
	}

	/**
	 * Releases indices 0 to 2 under code 500.
	 */
	void FreeSurface_All_Monster_Type_E_Image()
	{
		int i;
		for( i=0 ; i<3 ; i++ )
		{
			FreeSurface_One_Monster_Image( 500 , i , 1 );
		}
	}

	/**
	 * Releases index 0 only, under code 600.
	 */
	void FreeSurface_All_Monster_Type_F_Image()
	{
		int i;
		for( i=0 ; i<1 ; i++ )
		{
			FreeSurface_One_Monster_Image( 600 , i , 1 );
		}
	}

	/**
	 * Releases indices 0 to 2 under code 700.
	 */
	void FreeSurface_All_Monster_Type_G_Image()
	{
		int i;
		for( i=0 ; i<3 ; i++ )
		{
			FreeSurface_One_Monster_Image( 700 , i , 1 );
		}
	}

	/**
	 * Releases indices 0 to 2 under code 800.
	 */
	void FreeSurface_All_Monster_Type_H_Image()
	{
		int i;
		for( i=0 ; i<3 ; i++ )
		{
			FreeSurface_One_Monster_Image( 800 , i , 1 );
		}
	}

}
