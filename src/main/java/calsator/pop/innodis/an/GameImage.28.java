/*
 * Draws army and guardian sprites by cutting a frame rectangle out of a sprite sheet and copying
 * it to a screen rectangle, with positions, timers and the current guardian all read from the
 * shared GameData instance. Each draw method turns an accumulated animation time into a frame
 * index and draws only when Check_Blt_Image_Size returns 0. It then adds m_nTimeTerm to the timer,
 * so calling it once per frame plays the animation. A failed MyDrawBitmap sets the game state to
 * 9000 and returns true, while false means success. Screen y values subtract m_nShowMapTop, so
 * sprites scroll with the map.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {	

	/**
	 * Shared game state: block and army layout, guardian data, the frame time step and the scroll
	 * offset. Every method here both reads it and writes animation timers or the game state back
	 * into it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

	// Standby army information
	// 
	ARMY_IMAGE[][][] m_pArmy;
	
	// Guardian information
	// 
	GUARDIAN_IMAGE m_pGuardianImage;
	/**
	 * Holds the death images and the mAniTime and mBulletCnt counters for guardians 1 and 2.
	 * Guardian 0 keeps its timer in GameData and draws from m_pGuardianImage instead.
	 */
	GuardianImage mGuardianImg;
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// View component draw functions
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Army component: picks the standby drawer by tier and army number.
	// Returns true on a draw failure.
	// 
	boolean Draw_Army_StandBy_Image( int BlockNum, int Floor )
	{
		// The first matching tier and army pair picks the drawer, and its result is passed
		// straight through. ArmyNum 4, or a tier outside 1 to 4, matches no branch and yields
		// false, so nothing is drawn and no failure is reported.
		return(
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ) ? Draw_Army_1_1_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ) ? Draw_Army_1_2_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) ? Draw_Army_1_3_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 ) ? Draw_Army_1_5_StandBy_Image(BlockNum, Floor) :	
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ) ? Draw_Army_2_1_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ) ? Draw_Army_2_2_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) ? Draw_Army_2_3_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 ) ? Draw_Army_2_5_StandBy_Image(BlockNum, Floor) :	
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ) ? Draw_Army_3_1_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ) ? Draw_Army_3_2_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) ? Draw_Army_3_3_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 ) ? Draw_Army_3_5_StandBy_Image(BlockNum, Floor) :	
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ) ? Draw_Army_4_1_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ) ? Draw_Army_4_2_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) ? Draw_Army_4_3_StandBy_Image(BlockNum, Floor) :
				( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 ) ? Draw_Army_4_5_StandBy_Image(BlockNum, Floor) : false			
		); 
	}

	// Guardian component: draws the death animation of the current guardian.
	// Returns true on a draw failure or an unknown guardian number.
	//
	boolean Draw_Guardian_Death_Image( )
	{
		// Each branch draws a four-frame (or six-frame) body animation and, past a start time, a
		// three-strip effect. Only guardian 0 takes its timer and x position from
		// mGuardianInfoAry.
		if( m_pDGData.mGuardianNo == 0 ) 
		{
			MYRECT ScRt = new MYRECT( );
			MYRECT HsRt = new MYRECT( );

			boolean r;
			// Frames are 80 ms each and clamp at 3, so the last body frame is held from AniTime
			// 240 onward. Example: AniTime 250 gives 250/80 = 3, so the source x is 378.
			int AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 80;
			if( AniNum < 0 )
				AniNum = 0;
			else if( AniNum >= 4 )
				AniNum = 3;
			//이미지크기 126X181
			HsRt.left = 126 * AniNum;
			HsRt.right = HsRt.left + 126;
			HsRt.top = 0;
			HsRt.bottom = 181;

			// The destination sits 20 px left of and 17 px above the guardian's stored position
			// and uses the full 126x181 frame size.
			ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX - 20;
			ScRt.right = ScRt.left + 126;
			ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 17 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 181;
			if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
			{
				r = MyDrawBitmap( m_pGuardianImage.Death, HsRt, ScRt );
				if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;OutputDebugString( "Draw Guardian Death Error" );return(true);}
			}
			// Guardian death effect 
			// small animation images
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 320 )
			{
				// The effect starts at 320 ms and advances one step every 50 ms up to step 15.
				// That step is reached exactly at 320 + 15*50 = 1070, the same time the guardian
				// is hidden.
				AniNum = ( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 320 ) / 50;
				if( AniNum < 0 ) AniNum = 0;
				else if( AniNum > 15 ) AniNum = 15;

				//이미지크기 367X45
				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 15;
				HsRt.bottom = 30;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				// The centre band, source rows 15 to 30, is stretched vertically around base+90,
				// where base is nY - m_nShowMapTop - 17. Its height is 12*AniNum - 15. Example:
				// AniNum 3 gives a top of base+87 and a bottom of base+108, which is 21 px.
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 - AniNum*6 + 15 ;
				ScRt.bottom = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop-17 + 90 + AniNum*6;

				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( m_pGuardianImage.Death_Effect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;OutputDebugString( "Draw Guardian Death_Effect Center Error" );return(true);}
				}

				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 0;
				HsRt.bottom = 15;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				// The top strip, source rows 0 to 15, rises 6 px per step above base+90, while the
				// bottom strip below falls 6 px per step. The two strips open apart as the effect
				// plays.
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 - AniNum*6 ;						
				ScRt.bottom = ScRt.top + 15;

				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( m_pGuardianImage.Death_Effect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;OutputDebugString( "Draw Guardian Death_Effect Left Error" );return(true);}
				}

				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 30;
				HsRt.bottom = 45;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 + AniNum*6 ;						
				ScRt.bottom = ScRt.top + 15;

				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( m_pGuardianImage.Death_Effect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;OutputDebugString( "Draw Guardian Death_Effect Right Error" );return(true);}
				}
			}


			// The timer advances only after every draw has succeeded. An early failure return
			// leaves it unchanged for that frame.
			m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
			// Guardian 0 is hidden at 1070 ms, but its AniTime is not reset here, unlike the
			// mAniTime reset in the other two branches.
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 1070 )
				m_pDGData.Set_Guardian_Hide( );

			return(false);
		}
		else if(m_pDGData.mGuardianNo == 1)
		{
			MYRECT ScRt = new MYRECT( );
			MYRECT HsRt = new MYRECT( );

			boolean r;
			// Same timing as guardian 0, but the frames are 180x210 and the timer is
			// mGuardianImg.mAniTime. Example: mAniTime 170 gives frame 2, so the source x is 360.
			int AniNum = mGuardianImg.mAniTime / 80;
			if( AniNum < 0 )
				AniNum = 0;
			else if( AniNum >= 4 )
				AniNum = 3;
			//이미지크기 180X210
			HsRt.left = 180 * AniNum;
			HsRt.right = HsRt.left + 180;
			HsRt.top = 0;
			HsRt.bottom = 210;

			// Guardians 1 and 2 are drawn at a fixed screen x of 113 and take their width and
			// height from the source frame rectangle.
			ScRt.left = 113;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 17 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
			if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
			{
				r = MyDrawBitmap( mGuardianImg.mDeath, HsRt, ScRt );
				if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
			}
			// Guardian death effect 
			// small animation images
			if( mGuardianImg.mAniTime >= 320 )
			{
				// The effect bands use the same geometry as guardian 0 but draw from
				// mGuardianImg.mDeathEffect. These failures log no debug string.
				AniNum = ( mGuardianImg.mAniTime - 320 ) / 50;
				if( AniNum < 0 ) AniNum = 0;
				else if( AniNum > 15 ) AniNum = 15;

				//이미지크기 367X45
				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 15;
				HsRt.bottom = 30;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 - AniNum*6 + 15 ;					
				ScRt.bottom = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 + AniNum*6;


				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( mGuardianImg.mDeathEffect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
				}

				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 0;
				HsRt.bottom = 15;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 - AniNum*6 ;												
				ScRt.bottom = ScRt.top + 15;

				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( mGuardianImg.mDeathEffect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
				}

				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 30;
				HsRt.bottom = 45;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 + AniNum*6 ;					
				ScRt.bottom = ScRt.top + 15;

				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( mGuardianImg.mDeathEffect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
				}
			}

			mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
			// On finishing, this branch also resets mAniTime and mBulletCnt, so the next use of
			// mGuardianImg starts from zero.
			if( mGuardianImg.mAniTime >= 1070 )
			{
				m_pDGData.Set_Guardian_Hide( );
				mGuardianImg.mAniTime = 0;
				mGuardianImg.mBulletCnt = 0;
			}

			return(false);
		}
		else if(m_pDGData.mGuardianNo == 2)
		{
			MYRECT ScRt = new MYRECT( );
			MYRECT HsRt = new MYRECT( );

			boolean r;
			// Guardian 2 has six 60 ms frames clamped at 5, so frame 5 is held from 300 ms. Its
			// frames are 155x162.
			int AniNum = mGuardianImg.mAniTime / 60;
			if( AniNum < 0 )
				AniNum = 0;
			else if( AniNum > 5 )
				AniNum = 5;

			//이미지크기 155X162 
			HsRt.left = 155 * AniNum;
			HsRt.right = HsRt.left + 155;
			HsRt.top = 0;
			HsRt.bottom = 162;

			ScRt.left = 113;																		
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 17 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
			if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
			{
				r = MyDrawBitmap( mGuardianImg.mDeath, HsRt, ScRt );
				if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
			}
			// Guardian death effect 
			// small animation images
			if( mGuardianImg.mAniTime >= 360 )
			{
				// Here the effect starts at 360 ms. At the 1070 ms hide time the step is
				// (1070-360)/50 = 14.
				AniNum = ( mGuardianImg.mAniTime - 360 ) / 50;
				if( AniNum < 0 ) AniNum = 0;
				else if( AniNum > 15 ) AniNum = 15;

				//이미지크기 367X45
				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 15;
				HsRt.bottom = 30;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 - AniNum*6 + 15 ;						
				ScRt.bottom = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 + AniNum*6;


				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( mGuardianImg.mDeathEffect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
				}

				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 0;
				HsRt.bottom = 15;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 - AniNum*6 ;							
				ScRt.bottom = ScRt.top + 15;

				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( mGuardianImg.mDeathEffect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
				}

				HsRt.left = 0;
				HsRt.right = 367;
				HsRt.top = 30;
				HsRt.bottom = 45;

				ScRt.left = 113;
				ScRt.right = ScRt.left + 367;
				ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 17 + 90 + AniNum*6 ;					
				ScRt.bottom = ScRt.top + 15;

				if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap( mGuardianImg.mDeathEffect, HsRt, ScRt );
					if( IsFailed(r) ) {m_pDGData.m_nGameState = 9000;return(true);}
				}
			}

			mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
			if( mGuardianImg.mAniTime >= 1070 )
			{
				m_pDGData.Set_Guardian_Hide( );
				mGuardianImg.mAniTime = 0;
				mGuardianImg.mBulletCnt = 0;
			}

			return(false);
		}
		// Any guardian number other than 0, 1 or 2 returns true without touching the game state or
		// any timer.
		return(true);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Army Standby function 
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////		
	boolean Draw_Army_1_1_StandBy_Image( int BlockNum, int Floor )
	{
		// Draws one tier-1, army-1 unit standing in its map cell, then its HP gauge and, if
		// stunned, its stun effect, all aligned to the same screen rectangle.
		MYRECT ScRt = new MYRECT( );
		MYRECT HsRt = new MYRECT( );

		int Image_Width =0;
		int Image_Height =0;
		int Add_Top=0;

		// Frame size and vertical offset depend on the upgrade level
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
		{
			// Upgrade levels 1 to 3 use different frame sizes, and Add_Top shifts taller sprites
			// upward so they stand on the same cell line. Any other UpgradeNum leaves the size at
			// 0.
			Image_Width = 54;
			Image_Height = 63;
			Add_Top = 7;
		}else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
		{
			Image_Width = 64;
			Image_Height = 76;
			Add_Top = -9;
		}else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
		{
			Image_Width = 63;
			Image_Height = 84;
			Add_Top = -13;
		}

		// Nine 80 ms frames are laid out horizontally. Example: UpgradeNum 2 and AniTime 350 give
		// frame 4, so the source x is 4*64 = 256.
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		if( AniNum < 0 )
			AniNum = 0;
		else if( AniNum >= 9 )
			AniNum = 8;

		HsRt.left = ( AniNum * Image_Width );
		HsRt.right = HsRt.left + Image_Width;
		HsRt.top = 0;
		HsRt.bottom = Image_Height;


		// Cells are 70 px apart, with columns starting at x 113. Example: Floor 2, BlockNum 3,
		// UpgradeNum 1 and m_nShowMapTop 100 give left 253 and top 210+7-100 = 117.
		ScRt.left = ( 113 + ( Floor * 70 ) );
		ScRt.right = ScRt.left + Image_Width;
		ScRt.top = ( BlockNum * 70 ) + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;

		boolean r;
		if ( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )							
		{ 	
			// Tier, ArmyNum and UpgradeNum are 1-based in the map data, so each is lowered by one
			// to index the m_pArmy sheet table.
			r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1 ].StandBy, HsRt, ScRt );
			if( IsFailed(r) ) { m_pDGData.m_nGameState = 9000; OutputDebugString( "Army 1 - 1 StandBy Error" ); return(true); }
		}
		// The timer advances even when the clip check skipped the draw, so an off-screen unit
		// stays in step with its animation.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm ;
		// Loop after 9 frames of 80 ms
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 720 )
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

		// The gauge and stun drawers receive this unit's screen rectangle. Either one failing is
		// reported the same way as a sprite failure.
		if( Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt ) ) { m_pDGData.m_nGameState = 9000; return(true); }
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0 )
			if( Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt ) ) { m_pDGData.m_nGameState = 9000; return(true); }
		return(false);
	}
}
