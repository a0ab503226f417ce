/*
 * Draws the animation frames of tier-2 army units on the map (death, attack and beaten), their HP
 * gauges and their bullets, and advances each unit's timers as it draws. Each method reads the
 * unit's record from the shared GameData singleton at m_BlockInfo[BlockNum].MapArmy[Floor]. It
 * picks a frame by dividing AniTime by a fixed frame length, builds a source rectangle HsRt and a
 * screen rectangle ScRt, and blits only when Check_Blt_Image_Size returns 0. It then adds
 * m_nTimeTerm to the timer and, once the strip's total length is reached, changes State or hands
 * off to GameData. A method returns true only after a failed draw, having set m_nGameState to
 * 9000; otherwise it returns false.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage{

	/**
	 * Holds the shared sprites, including the HpGauge background and fill bitmaps used by both
	 * gauge methods.
	 */
	COMMON_IMAGE		m_pCommonImage;
	
	/**
	 * Each index is the unit's 1-based Tier, ArmyNum or UpgradeNum minus one, so every caller
	 * subtracts one before indexing.
	 */
	ARMY_IMAGE  [][][]	m_pArmy;		// Army [티어][부대번호][업그레이드]
	
	/**
	 * Both singletons are fetched once per instance, and the draw methods change the unit and
	 * bullet records inside m_pDGData directly.
	 */
	GameData m_pDGData				= GameData.getInstance(mContext);
	GameSound  m_pDGSound			= GameSound.getInstance(mContext);
	
	//***************************************************************************************
	//  Draw_Army_2_1_Death_Image
	//***************************************************************************************
	boolean Draw_Army_2_1_Death_Image(int BlockNum, int Floor)
	{
		MYRECT           ScRt;
		MYRECT           HsRt;
		
		ScRt= new MYRECT();
		HsRt= new MYRECT();
		
		int				 AniNum;
		int				 Add_Top = 0;
		
		int				 Image_Width  = 0;
		int				 Image_Height = 0;
		
		// All three upgrade levels share a 75x85 frame; any other UpgradeNum leaves the width and
		// height at 0, which gives empty rectangles.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
		{
			Image_Width	 = 75;
			Image_Height = 85;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
		{
			Image_Width	 = 75;
			Image_Height = 85;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
		{
			Image_Width	 = 75;
			Image_Height = 85;
		}
				 
		// Each frame lasts 70 ms and the index is clamped to the 7 frames 0..6. For example,
		// AniTime 250 gives frame 3, so the source x range is 225..300.
		AniNum=m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/70;
		
		if( AniNum < 0 ) AniNum=0;
		else if( AniNum >= 7 ) AniNum=6;
		
		// Frames sit side by side in one horizontal strip, so the source x is the frame index
		// times the frame width.
		HsRt.left   = 0 + AniNum*Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0 + Add_Top;
		HsRt.bottom = Image_Height;
		
		// Units sit on a 70-pixel grid: Floor picks the column starting at x=113, and BlockNum
		// picks the row, shifted up by the scroll m_nShowMapTop. Example: Floor 2, BlockNum 3 and
		// m_nShowMapTop 100 give left 253 and top 110.
		ScRt.left   = 113 + Floor*70;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = 0 + BlockNum*70 - m_pDGData.m_nShowMapTop + Add_Top;
		ScRt.bottom = ScRt.top + Image_Height;
                 
		 
		// When Check_Blt_Image_Size is nonzero the blit is skipped, but the timer below still
		// advances, so off-screen deaths still finish.
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1 ].Death, HsRt, ScRt ); 
			if( IsFailed(r) )  
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 2 - 1  Death Error" );
				return true;
			}
			
		}
		
		// After 7 frames of 70 ms (490 in total), AniTime resets and the unit moves to State 7, so
		// the death strip plays once.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime +=m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >=(7*70) )
		{ 
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime=0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State=7;
		}
			
		return false;
	
	}

	//***************************************************************************************
	//  Draw_One_Army_2_1_Hp_GaugeBar_Image
	//***************************************************************************************
	boolean Draw_One_Army_2_1_Hp_GaugeBar_Image( int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt )
	{
		MYRECT           ScRt;
		MYRECT           HsRt;
		
		ScRt= new MYRECT();
		HsRt= new MYRECT();
		
		
		// The 9x59 background bar is drawn first, against the right edge of the unit's screen
		// rectangle, so the fill drawn next lands on top of it.
		HsRt.left  = 0;
		HsRt.right = HsRt.left + 9;
		HsRt.top   = 0;
		HsRt.bottom= 59;
							
		ScRt.left  = ArmyScRt.right;
		ScRt.right = ScRt.left + 9;
		// The bar's vertical offset depends on State: 80 px below the unit's top for State 4, 5 px
		// for State 6, and 10 px otherwise.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4 ) ScRt.top   = ArmyScRt.top + 80;	
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6 ) ScRt.top   = ArmyScRt.top + 5;	
		else ScRt.top   = ArmyScRt.top + 10;	
		ScRt.bottom= ScRt.top + 59;					
						
							
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt );
			if( IsFailed(r) )  
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 2-1 MaxHpGauge Error" );
				return true;
			}		
		}
				
		
		HsRt.left  = 0;
		HsRt.right = HsRt.left + 5;
		HsRt.top   = 0;
		// NowHpBarRatio is used as a pixel height in both rectangles, so the fill stays inside the
		// background only while it is at most 57 (2 px inset plus 57 equals 59).
		HsRt.bottom= NowHpBarRatio;
							
		ScRt.left  = ArmyScRt.right + 2;
		ScRt.right = ScRt.left + 5;
		
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4 ) ScRt.top   = ArmyScRt.top + 80;	
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6 ) ScRt.top   = ArmyScRt.top + 5;	
		else ScRt.top   = ArmyScRt.top + 10;	
		// The fill is inset 2 px inside the background on both axes; the x inset comes from the +2
		// on left above.
		ScRt.top+=2;
		ScRt.bottom= ScRt.top + NowHpBarRatio;					
						
							
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt );
			if( IsFailed(r) )   
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 1-1 HpGauge Error" );
				return true;
			}		
		}
				
		// HpShowTime wraps once it reaches 2000: to 10 when the ratio is below 30, otherwise to 0,
		// so the two cases restart from different values.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime +=m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000 )
		{
			  if( NowHpBarRatio < 30 ) m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			  else  m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		}		
		
		
		return false;
	}
	
	//***************************************************************************************
	//  Draw_Army_2_1_Bullet_Image
	//***************************************************************************************
	boolean Draw_Army_2_1_Bullet_Image( int BulletIndex )
	{
		// BitmapPoint (0,15) is the bitmap-side point passed to MyRotateDrawBitmap together with
		// the screen point and the angle.
		Point          BitmapPoint = new Point();
		Point          CanvasPoint = new Point();
		int nAngle;

		BitmapPoint.x = 0;
		BitmapPoint.y = 15;
		
		// Bullet positions are in map coordinates; subtracting m_nShowMapTop converts y to screen
		// space, and the int casts drop any fraction.
		CanvasPoint.x = (int)m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
		CanvasPoint.y = (int)( m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop );
								 
		// The stored Angle is turned into a drawing angle as 270 minus Angle. For example, Angle
		// 45 draws at 225, and Angle 0 gives 270 either way.
		if( m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle == 0 ) nAngle=270;
		else
		{
			nAngle=270-m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle;
		}
			
		
		// Only ArmyNum 1 and 201 draw a sprite, and both map to army index 0 (1-1 and 201-201).
		// Any other ArmyNum draws nothing, but the hit check below still runs.
		if( m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum == 1 )
			MyRotateDrawBitmap( CanvasPoint, 
					               m_pArmy[ m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][ m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][ m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1 ].Attack_Floor2_Weapon, 
					               BitmapPoint, 
					               nAngle );													
		else if( m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum == 201 )
			MyRotateDrawBitmap( CanvasPoint, 
					               m_pArmy[ m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][ m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-201][ m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1 ].Attack_Floor2_Weapon, 
					               BitmapPoint, 
					               nAngle );													
							
		// Once the bullet has hit, its record is zeroed with memset(0) after this frame is drawn,
		// so this is the last frame it appears.
		if( m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1 ) m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
		
		return false;
	}

	//***************************************************************************************
	//  Draw_Army_2_2_Attack_Image
	//***************************************************************************************
	boolean Draw_Army_2_2_Attack_Image( int BlockNum, int Floor )
	{
		MYRECT         ScRt;
		MYRECT         HsRt;
		
		ScRt= new MYRECT();
		HsRt= new MYRECT();
		
		// TotalAniTime is an out-parameter: Get_Army_Attack_AniNum writes the attack strip's total
		// duration into its val, which is used later to end the cycle.
		MyInt				 TotalAniTime = new MyInt();
		                  
		int                  AniNum;
		int				 Add_Top = 0;
		
		int				 Image_Width  = 0;
		int				 Image_Height = 0;
		 
		 
		AniNum = m_pDGData.Get_Army_Attack_AniNum( BlockNum, Floor, TotalAniTime );
		// A return of 99999 skips drawing, the damage trigger and the timer advance entirely, and
		// the method still returns false.
		if( AniNum != 99999)
		{
			// The frame index is clamped to the 9 frames 0..8 of the attack strip.
			if( AniNum <= 0 ) AniNum  = 0;
			else if( AniNum >= 9 ) AniNum  = 8;
					
			// Each upgrade level has its own frame size, and a negative Add_Top lifts the larger
			// sprites above the grid cell; any other UpgradeNum leaves everything at 0.
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
			{
				Image_Width	 = 81;
				Image_Height = 89;
				Add_Top = -17;
			}
			else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
			{
				Image_Width	 = 81;
				Image_Height = 89;
				Add_Top = -13;
			}
			else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
			{
				Image_Width	 = 83;
				Image_Height = 101;
				Add_Top = -8;
			}
			
			HsRt.left   = 0 + AniNum*Image_Width;
			HsRt.right  = HsRt.left + Image_Width;
			HsRt.top    = 0;
			HsRt.bottom = Image_Height;
							
			ScRt.left   = 113 + Floor*70;
			ScRt.right  = ScRt.left + Image_Width;
			ScRt.top    = 0 + BlockNum*70 - m_pDGData.m_nShowMapTop + Add_Top;
			ScRt.bottom = ScRt.top + Image_Height;
			            
							
			if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
			{
				boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1 ].Attack_Floor1, HsRt, ScRt ); 
				if( IsFailed(r) )   
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Draw Small Army(2-2) Foor 1 Attack Error" );
					return true;
				}		
			}
		
			// The HP gauge is positioned from ScRt, so it must be drawn after ScRt is computed for
			// this frame.
			if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ) { m_pDGData.m_nGameState = 9000; return true; }
			
			// From frame 4 onward the hit fires once per cycle: Attack_IsDamage guards it, so the
			// effect sound and Add_Army_Bullet_Info run only on the first qualifying frame and are
			// re-armed only when the cycle ends.
			if( AniNum >= 4 )
			{
		 
				if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0 ) 
				{
					m_pDGSound.PlayEffSound( m_pDGSound.m_EffArmyWeaponSound );
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
					m_pDGData.Add_Army_Bullet_Info( BlockNum, Floor );
					m_pDGSound.PlayEffSound( m_pDGSound.m_EffArmyWeaponSound );
				}
			}
			
					
			// When AniTime reaches the total from Get_Army_Attack_AniNum, the cycle ends and the
			// next state is chosen.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val )
			{ 
				// A unit whose HP fell to 0 or below during the attack goes to State 5 and reduces
				// the stage score; otherwise it returns to State 3 and may start a sell or upgrade
				// effect of kind 1 or 2.
				if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0 ) 
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State=5;
					
					m_pDGData.Army_Death_Decrease_Stage_Score( BlockNum, Floor );
				}
				else 
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State=3;
					if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1 ) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor, 1 );
					else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2 ) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor, 2 );
				}
				
				// The timer, the damage flag and the attack delay are cleared together so the next
				// attack starts from frame 0 with a fresh hit trigger.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime=0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
			}
		}
		
		return false;
	}
	
	//***************************************************************************************
	//  Draw_Army_2_2_Beaten_Image
	//***************************************************************************************
	boolean Draw_Army_2_2_Beaten_Image( int BlockNum, int Floor )
	{
		MYRECT           ScRt;
		MYRECT           HsRt;
		
		ScRt= new MYRECT();
		HsRt= new MYRECT();
		
		
		int				 AniNum=0;
		int				 Add_Top = 0;
		
		int				 Image_Width  = 0;
		int				 Image_Height = 0;
		
		// The beaten sprite is a single image rather than a strip, so HsRt stays at x 0 and only
		// the per-upgrade size and offset change.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
		{
			Image_Width	 = 60;
			Image_Height = 63;
			Add_Top = 10;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
		{
			Image_Width	 = 72;
			Image_Height = 71;
			Add_Top = 12;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
		{
			Image_Width	 = 70;
			Image_Height = 88;
			Add_Top = -2;
		}
							 
		HsRt.left   = 0 ;		// 각 오브젝트들의 서피스중에서 그려야 할 위치를 지정한다
		HsRt.right  = Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;                       
		
		
		// The frame index (80 ms each, clamped to 0..7) is reduced mod 2 to make the sprite bob by
		// 5 px. For example, AniTime 170 gives 2, then 0 (no shift), and AniTime 250 gives 3, then
		// 1 (shift down 5).
		AniNum=m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		if( AniNum < 0 ) AniNum = 0;
		else if( AniNum >= 8 ) AniNum = 7;
		
		AniNum=AniNum % 2;
						
		ScRt.left   = 113 + Floor*70;
		ScRt.right  = ScRt.left + Image_Width;
		if( AniNum == 0 )
		{
			ScRt.top    = 0 + BlockNum*70 - m_pDGData.m_nShowMapTop + Add_Top;
		}
		else if( AniNum == 1 )
		{
			ScRt.top    = 0 + BlockNum*70 - m_pDGData.m_nShowMapTop + 5 + Add_Top;
		}
		ScRt.bottom = ScRt.top + Image_Height;
		
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1 ].Beaten, HsRt, ScRt ); 
			if( IsFailed(r) )   
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 2 - 2 Beaten Error" );
				return true;
			}		
		}
		
		// Because of the short-circuit, the else branch runs both when the unit is not stunned and
		// when the stun effect draws without failure.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) == true )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime +=m_pDGData.m_nTimeTerm;			 	
			// After 8 periods of 80 ms (640), Check_Army_Beaten_Next_State decides what comes
			// next; AniTime is not reset in this method.
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >=(8*80) )
			{ 
						  m_pDGData.Check_Army_Beaten_Next_State( BlockNum, Floor );
			}
			
			// The gauge is drawn after the timer advances, and a gauge failure also sets state
			// 9000.
			if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ) 
			{
				m_pDGData.m_nGameState = 9000; 
				return true;
			}
		}		
		return false;	 
	}

	//***************************************************************************************
	//  Draw_Army_2_2_Death_Image
	//***************************************************************************************
	boolean Draw_Army_2_2_Death_Image( int BlockNum, int Floor )
	{
		MYRECT           ScRt;
		MYRECT           HsRt;
		
		ScRt= new MYRECT();
		HsRt= new MYRECT();
		
		
		int				 AniNum;
		int				 Add_Top = 0;
		
		int				 Image_Width  = 0;
		int				 Image_Height = 0;
		
		// Death frames differ in size per upgrade, and Add_Top shifts each one to line up with the
		// grid cell.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
		{
			Image_Width	 = 79;
			Image_Height = 98;
			Add_Top = 1;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
		{
			Image_Width	 = 79;
			Image_Height = 106;
			Add_Top = -5;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
		{
			Image_Width	 = 89;
			Image_Height = 117;
			Add_Top = -3;
		}
				 
		// Each frame lasts 70 ms and the index is clamped to the 9 frames 0..8. For example,
		// AniTime 600 gives frame 8.
		AniNum=m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/70;
		
		if( AniNum < 0 ) AniNum=0;
		else if( AniNum >= 9 ) AniNum=8;
		
		HsRt.left   = 0 + AniNum*Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;
		
		ScRt.left   = 113 + Floor*70;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = 0 + BlockNum*70 - m_pDGData.m_nShowMapTop + Add_Top;
		ScRt.bottom = ScRt.top + Image_Height;
                 
		 
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1 ].Death, HsRt, ScRt ); 
			if( IsFailed(r) )  
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 2 - 1  Death Error" );
				return true;
			}
			
		}
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime +=m_pDGData.m_nTimeTerm;
		// After 9 frames of 70 ms (630 in total), AniTime resets and the unit moves to State 7, so
		// the strip plays once.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >=(9*70) )
		{ 
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime=0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State=7;
		}
			
		return false;
	
	}
	
	//***************************************************************************************
	//  Draw_One_Army_2_2_Hp_GaugeBar_Image
	//***************************************************************************************
	boolean Draw_One_Army_2_2_Hp_GaugeBar_Image( int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt )
	{
		MYRECT           ScRt;
		MYRECT           HsRt;
		
		ScRt= new MYRECT();
		HsRt= new MYRECT();
		
		
		HsRt.left  = 0;
		HsRt.right = HsRt.left + 9;
		HsRt.top   = 0;
		HsRt.bottom= 59;
							
		ScRt.left  = ArmyScRt.right;
		ScRt.right = ScRt.left + 9; 
		// Unlike the 2-1 gauge, the bar's offset is fixed at 10 px below the unit's top whatever
		// the State is.
		ScRt.top   = ArmyScRt.top + 10;	
		ScRt.bottom= ScRt.top + 59;					
						
							
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt );
			if( IsFailed(r) )  
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 1-2-1 MaxHpGauge Error" );
				return true;
			}		
		}
				
		
		HsRt.left  = 0;
		HsRt.right = HsRt.left + 5;
		HsRt.top   = 0;
		HsRt.bottom= NowHpBarRatio;
							
		ScRt.left  = ArmyScRt.right + 2;
		ScRt.right = ScRt.left + 5;
		// The fill starts 2 px below the background's top, and its height is NowHpBarRatio pixels,
		// so it fits inside only up to 57.
		ScRt.top   = ArmyScRt.top + 10 + 2;	
		ScRt.bottom= ScRt.top + NowHpBarRatio;					
						
							
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt );
			if( IsFailed(r) )   
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 2-2 HpGauge Error" );
				return true;
			}		
		}
				
		// The HpShowTime wrap matches the 2-1 gauge: at 2000 it restarts at 10 for a ratio below
		// 30, otherwise at 0.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime +=m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000 )
		{
			  if( NowHpBarRatio < 30 ) m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			  else  m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		}		
		
		
		return false;
	}
}
