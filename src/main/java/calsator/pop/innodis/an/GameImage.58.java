/*
 * Draws the user-skill star animations and the tower sprites onto the map, and advances each
 * item's timer by m_nTimeTerm on every call. All state lives in the shared GameData and GameSound
 * singletons. Each draw step builds a source rectangle that picks a frame from a sprite strip and
 * a destination rectangle in screen space, where the screen y is the map y minus m_nShowMapTop. A
 * draw is skipped unless Check_Blt_Image_Size returns 0; a failed MyDrawBitmap sets m_nGameState
 * to 9000 and makes the method return true. Loading_AteaTower_Image must fill m_pAteaTower before
 * Draw_Atea_Tower_Image runs.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ATEA_TOWER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_USER_SKILL_IMAGE;

public class GameImage
{
    public Context mContext = null;
    /**
     * Field initializers run in declaration order, so both getInstance calls receive mContext
     * while it is still null. mContext must be assigned before Loading_AteaTower_Image, which
     * calls getResources on it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);

	UI_USER_SKILL_IMAGE      m_pUserSkill;
	ATEA_TOWER_IMAGE		m_pAteaTower;
	
	/**
	 * Plays the star's ending animation over a 2000 ms cycle. AniNum forms a triangle wave (0 up
	 * to 10, down to 0, up to 10, down to 0) that is added to the x position, so the star sways
	 * sideways. Returns true only when a draw fails.
	 */
	boolean Draw_UserSkill_Star_InMap_Moving_End(int StarIndex)
	{
		int AniNum;
		MYRECT ScRt = new MYRECT();				
		MYRECT HsRt = new MYRECT();	
		
		// Example: AniTime 700 falls in the second band, so (700-500)/50 = 4 and 10-4 = 6 pixels
		// of offset.
		if(m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime < 500)
		{	
			AniNum = m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime / 50;
		}
		else if(m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime >= 500 && m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime < 1000)
		{
			AniNum = ((m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime-500) / 50);
			AniNum = 10-AniNum;
		}
		else if(m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime >= 1000 && m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime < 1500)
		{
			AniNum = (m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime-1000) / 50;
		}
		else
		{
			AniNum = ((m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime-1500) / 50);
			AniNum = 10-AniNum;
		}
	
		// Clamps times outside the bands. A negative AniTime, or one at or past 2000 after a large
		// time step, would otherwise give an offset below 0.
		if(AniNum <= 0)			AniNum = 0;
		else if ( AniNum > 10 ) AniNum = 10;
		
		// Blink: only draw during the first 300 ms of each 500 ms cycle
		if ( (m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime % 500 ) <= 300 )
		{
			// Size 1 uses the 48x49 big star and Size 2 the 34x35 small star, each centred on
			// nX,nY. Any other Size draws nothing, but the timer still advances.
			if ( m_pDGData.m_UserSkill_StarInfo[StarIndex].Size == 1 )
			{
				// Src
				HsRt.left = 0; HsRt.right = 48;
				HsRt.top = 0; HsRt.bottom = 49;
				// Dest
				ScRt.left = (m_pDGData.m_UserSkill_StarInfo[StarIndex].nX-24) + AniNum;
				ScRt.right = ScRt.left + 48;
				
				ScRt.top =  (m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop) -24;
				ScRt.bottom = ScRt.top + 49;
				
				if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
				{
					if( false != IsFailed( MyDrawBitmap( m_pUserSkill.Big_Star, HsRt, ScRt ) ) )
					{
						 m_pDGData.m_nGameState = 9000;	OutputDebugString("Draw User Skill Big Star Move End Error");	return true;
					}
				}
			}
			else if ( m_pDGData.m_UserSkill_StarInfo[StarIndex].Size == 2 )
			{
				// Src
				HsRt.left = 0; HsRt.right = 34;
				HsRt.top = 0; HsRt.bottom = 35;
				// Dest
				ScRt.left = (m_pDGData.m_UserSkill_StarInfo[StarIndex].nX-17) + AniNum;
				ScRt.right = ScRt.left + 34;
				
				ScRt.top =  (m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop) -17;
				ScRt.bottom = ScRt.top + 35;

				if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
				{
					if( false != IsFailed( MyDrawBitmap( m_pUserSkill.Small_Star, HsRt, ScRt ) ) )
					{
						 m_pDGData.m_nGameState = 9000;	OutputDebugString("Draw User Skill Small Star Move End Error");	return true;
					}
				}
			}						
		}
		
		// The timer advances even in the hidden part of the blink, so the cycle keeps real time.
		m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime += m_pDGData.m_nTimeTerm;

		// At 2000 ms the star record is cleared and the star-get sound is closed, which ends this
		// star.
		if(m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime >= 2000)
		{
		    m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime = 0;
		    m_pDGData.m_UserSkill_StarInfo[StarIndex].memset(0);
			m_pDGSound.Close_Effect_Sound(m_pDGSound.m_EffStarGet); 
		}

		return false;
	}
	
	/**
	 * Animates up to 50 trail particles, each with its own timer. HsRt's top and bottom are set
	 * once before the loop because every frame shares the same 23-pixel row.
	 */
	boolean Draw_UserSkill_Star_InMap_Moving_Effect()
	{
		boolean result = false;

		int AniNum;
		MYRECT ScRt = new MYRECT();				
		MYRECT HsRt = new MYRECT();	
		
		// Souce RECT 초기화
		HsRt.top = 0; HsRt.bottom = 23;
		
		for ( int i = 0; i < 50; i++)
		{
			// A slot whose nX or nY is 0 or less counts as empty, which is what memset(0) below
			// produces.
			if(m_pDGData.m_UserSkill_StarMoveInfo[i].nX <= 0 || m_pDGData.m_UserSkill_StarMoveInfo[i].nY <= 0 ) continue;
			
			// Picks one of 9 frames that are 23 pixels wide. Example: AniTime 260 gives frame 5,
			// so the source x range is 115 to 138.
			AniNum = m_pDGData.m_UserSkill_StarMoveInfo[i].AniTime / 50;
			
			if(AniNum <= 0)			AniNum = 0;
			else if ( AniNum >= 9 ) AniNum = 8;
			
			HsRt.left = 23 * AniNum;
			HsRt.right = HsRt.left + 23;
			
			// 23/2 is integer division and gives 11, so the sprite is centred to within one pixel.
			ScRt.left = m_pDGData.m_UserSkill_StarMoveInfo[i].nX - (23/2);
			ScRt.right = ScRt.left + 23;
			
			ScRt.top = (m_pDGData.m_UserSkill_StarMoveInfo[i].nY - m_pDGData.m_nShowMapTop) - (23/2);
			ScRt.bottom = ScRt.top + 23;

			if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
			{						
				if( false != IsFailed( MyDrawBitmap( m_pUserSkill.Star_Move_Effect, HsRt, ScRt ) ) )
				{
					 m_pDGData.m_nGameState = 9000;	
					 OutputDebugString("Draw User Skill Star Move Effect Error"); 
					 // Returning here leaves the later slots unadvanced for this tick.
					 return true;
				}
			}
			
			m_pDGData.m_UserSkill_StarMoveInfo[i].AniTime += m_pDGData.m_nTimeTerm;
			// After 450 ms the particle's slot is cleared and becomes free.
			if(m_pDGData.m_UserSkill_StarMoveInfo[i].AniTime >= 450)
			{
				m_pDGData.m_UserSkill_StarMoveInfo[i].AniTime = 0;
				m_pDGData.m_UserSkill_StarMoveInfo[i].memset(0);
			}
		}
		return result;
	}
	
	/**
	 * Plays the 92x80 touch effect centred on the star. After 700 ms it switches the star to state
	 * 4 and sets its flight velocity.
	 */
	boolean Draw_UserSkill_Star_InMap_Select(int StarIndex)
	{
		boolean result = false;
		int AniNum;
		MYRECT ScRt = new MYRECT();				
		MYRECT HsRt = new MYRECT();	
		
		// Each 50 ms of AniTime moves the source x along the strip by 92 pixels.
		AniNum = m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime / 50;
		
		if(AniNum <= 0) AniNum = 0;
		else if ( AniNum > 14 ) AniNum = 13;

		// Src
		HsRt.left = 92*AniNum; HsRt.right = HsRt.left + 92;
		HsRt.top = 0; HsRt.bottom = 80;
		
		// Dest
		ScRt.left = m_pDGData.m_UserSkill_StarInfo[StarIndex].nX - 46;
		ScRt.right = ScRt.left + 92;
		
		ScRt.top =  (m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop) - 40;
		ScRt.bottom = ScRt.top + 80;

		if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
		{
			if( false != IsFailed( MyDrawBitmap( m_pUserSkill.Start_Touch_Effect, HsRt, ScRt ) ) )
			{
				 m_pDGData.m_nGameState = 9000;	
				 OutputDebugString("Draw User Skill Star Select Effect Error"); 
				 return true;
			}
		}

		m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime += m_pDGData.m_nTimeTerm;

		
		// dX is fixed at -20 per step, and dY is scaled by the slope from the star to screen point
		// (60, 40). Example: screen y 240 and nX 460 give PixelGap = 200/400 = 0.5, so dY =
		// (int)(-10 - 1) = -11.
		if(m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime >= 700)
		{
		    m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime = 0;
		    m_pDGData.m_UserSkill_StarInfo[StarIndex].State = 4;
		    // Compute the per-step vertical move so the star heads toward (60, 40) on screen
		    
		    double PixelGap;
		    if( ( m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop ) >= 40 )
		    {
		        PixelGap = ( ((double)(m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop-40) / (double)(m_pDGData.m_UserSkill_StarInfo[StarIndex].nX-60)) );
			
				m_pDGData.m_UserSkill_StarInfo[StarIndex].dY = (int)(-(20.00) * PixelGap - 1);
		    }
		    else
		    {
	    		PixelGap = ( ((double)(40 - (m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop)) / (double)(m_pDGData.m_UserSkill_StarInfo[StarIndex].nX-60)) );
    			
				m_pDGData.m_UserSkill_StarInfo[StarIndex].dY = (int)((20.00) * PixelGap + 1);
    	    }     
		
			m_pDGData.m_UserSkill_StarInfo[StarIndex].dX = -20;
			// nY becomes a screen coordinate here. Draw_UserSkill_Star_InMap_Selected_Moving
			// relies on this and does not subtract m_nShowMapTop again.
			m_pDGData.m_UserSkill_StarInfo[StarIndex].nY = m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop;			
		}		
		return result;
	}
	
	/**
	 * Draws a state-4 star at its screen-space nX,nY and leaves its position and timer unchanged.
	 * result starts as true so that the error returns report a failure, while the normal path
	 * returns false.
	 */
	boolean Draw_UserSkill_Star_InMap_Selected_Moving(int StarIndex)
	{
		boolean result = true;
		MYRECT ScRt = new MYRECT();				
		MYRECT HsRt = new MYRECT();	
		
		if ( m_pDGData.m_UserSkill_StarInfo[StarIndex].Size == 1 )
		{
			// Src
			HsRt.left = 0; HsRt.right = 48;
			HsRt.top = 0; HsRt.bottom = 49;
			// Dest
			ScRt.left = m_pDGData.m_UserSkill_StarInfo[StarIndex].nX - 24;
			ScRt.right = ScRt.left + 48;
			
			ScRt.top =  m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - 24;
			ScRt.bottom = ScRt.top + 49;
			
			if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
			{
				if( false != IsFailed( MyDrawBitmap( m_pUserSkill.Big_Star, HsRt, ScRt ) ) )
				{
					 m_pDGData.m_nGameState = 9000;	OutputDebugString("Draw User Skill Star Selected Move Error");	return result;
				}
			}
		}
		else if ( m_pDGData.m_UserSkill_StarInfo[StarIndex].Size == 2 )
		{
			// Src
			HsRt.left = 0; HsRt.right = 34;
			HsRt.top = 0; HsRt.bottom = 35;
			// Dest
			ScRt.left = m_pDGData.m_UserSkill_StarInfo[StarIndex].nX - 17;
			ScRt.right = ScRt.left + 34;
			
			ScRt.top =  m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - 17;
			ScRt.bottom = ScRt.top + 35;
			
			if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
			{
				if( false != IsFailed( MyDrawBitmap( m_pUserSkill.Small_Star, HsRt, ScRt ) ) )
				{
					 m_pDGData.m_nGameState = 9000;	OutputDebugString("Draw User Skill Star Selected Move Error");	return result;
				}
			}		
		}			
		return false;
	}

/**
 * Drops the tower bitmap references. The tower body is always dropped; the crystal, dust,
 * hit-effect and attack images are dropped only when IsInit is 1.
 */
void FreeSurface_GodTower_Image( int IsInit )
{
	if ( m_pAteaTower.Tower != null ) 
	{ 
		m_pAteaTower.Tower = null;
	}

	if ( IsInit == 1 )
	{
		if ( m_pAteaTower.Crystal_Full != null ) 
		{
			m_pAteaTower.Crystal_Full = null;
		}
		
		if ( m_pAteaTower.Crystal_Empty != null ) 
		{
			m_pAteaTower.Crystal_Empty = null;
		}
		
		if ( m_pAteaTower.Crystal_Ruin != null ) 
		{
			m_pAteaTower.Crystal_Ruin = null;
		}
		
		if ( m_pAteaTower.Tower_Dust != null ) 
		{
			m_pAteaTower.Tower_Dust = null;
		}
	
		if ( m_pAteaTower.Tower_Beaten_Effect != null ) 
		{
			m_pAteaTower.Tower_Beaten_Effect = null;
		}

		if ( m_pAteaTower.Attack != null ) 
		{
			m_pAteaTower.Attack = null;
		}
	}
}

/**
 * Frees and then reloads the tower images for m_AteaTowerInfo.Type. Returns true when the resource
 * lookup or any image load fails, and does nothing when Type is 0 or less.
 */
boolean Loading_AteaTower_Image( int IsInit )
{
	if(m_pDGData.m_AteaTowerInfo.Type > 0)
	{
		FreeSurface_GodTower_Image( IsInit );

        Resources res = mContext.getResources();
        // The body image is found by name at run time. For example, Type 3 looks up drawable
        // "god_tower_3", and a result id of 0 means no such drawable exists.
        String resName = String.format("god_tower_%d",m_pDGData.m_AteaTowerInfo.Type);
        int resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());

        if(resId == 0)	{	m_pDGData.m_nGameState = 9000;	return true; }

		if ( m_pAteaTower.Tower == null ) 
  		{
			m_pAteaTower.Tower = Loading_Image_And_Change_Bmp_Image( resId );
  		}

		if ( m_pAteaTower.Tower == null ) return true;
		
		// Type 7 also triggers the vibrator and needs the ruin and dust images. With IsInit 0
		// these were not freed, so images loaded earlier are reused.
		if ( m_pDGData.m_AteaTowerInfo.Type == 7 )
		{
			m_pDGSound.StartVibrator(2);
			
			if ( m_pAteaTower.Crystal_Ruin == null ) 
	  		{
				m_pAteaTower.Crystal_Ruin = Loading_Image_And_Change_Bmp_Image( R.drawable.god_tower_crystal_ruin );
	  		}

			if ( m_pAteaTower.Crystal_Ruin == null ) return true;
			
			if ( m_pAteaTower.Tower_Dust == null ) 
	  		{
				m_pAteaTower.Tower_Dust = Loading_Image_And_Change_Bmp_Image( R.drawable.god_tower_dust );
	  		}

			if ( m_pAteaTower.Tower_Dust == null ) return true;
		}

		// The crystal, hit-effect and attack images are loaded only on the initializing call,
		// matching what FreeSurface_GodTower_Image drops.
		if ( IsInit == 1 ) 
		{
			if ( m_pAteaTower.Crystal_Full == null ) 
	  		{
				m_pAteaTower.Crystal_Full = Loading_Image_And_Change_Bmp_Image( R.drawable.god_tower_crystal_full );
	  		}

			if ( m_pAteaTower.Crystal_Full == null ) return true;

			if ( m_pAteaTower.Crystal_Empty == null ) 
	  		{
				m_pAteaTower.Crystal_Empty = Loading_Image_And_Change_Bmp_Image( R.drawable.god_tower_crystal_empty );
	  		}

			if ( m_pAteaTower.Crystal_Empty == null ) return true;

			if ( m_pAteaTower.Tower_Beaten_Effect == null ) 
	  		{
				m_pAteaTower.Tower_Beaten_Effect = Loading_Image_And_Change_Bmp_Image( R.drawable.god_tower_beaten_effect );
	  		}

			if ( m_pAteaTower.Tower_Beaten_Effect == null ) return true;

			if ( m_pAteaTower.Attack == null ) 
	  		{
				m_pAteaTower.Attack = Loading_Image_And_Change_Bmp_Image( R.drawable.god_tower_attack );
	  		}

			if ( m_pAteaTower.Attack == null ) return true;
		}
	}
	return false;
}

/**
 * Dispatches on Type: 1 to 6 use the standard drawing and 7 or 8 use Draw_Atea_Tower_Type_7_Image.
 * The attack is drawn on top whenever Attack_nY is positive.
 */
boolean Draw_Atea_Tower_Image()
{
	if(m_pDGData.m_AteaTowerInfo.Type > 0 && m_pDGData.m_AteaTowerInfo.Type < 7)
	{
		if( false != ( Draw_Atea_Tower_Type_1_6_Image()) ) 	return true;
	}
	else if(m_pDGData.m_AteaTowerInfo.Type == 7 || m_pDGData.m_AteaTowerInfo.Type == 8)
	{
		if( false != ( Draw_Atea_Tower_Type_7_Image()) ) return true;
	}

	if ( m_pDGData.m_AteaTowerInfo.Attack_nY > 0 )
	{
		if( false != ( Draw_Atea_Tower_Attack_Image() ) ) 	return true;
	}		
	return false;
}


/**
 * Draws the tower body, shaking it while AniTime is between 1 and 500. It then draws the animated
 * crystal gauge, whose filled width follows Now_Hp / Max_Hp.
 */
boolean Draw_Atea_Tower_Type_1_6_Image()
{
	MYRECT ScRt = new MYRECT();				
	MYRECT HsRt = new MYRECT();	
	int AniNum = 0;
	
	if(m_pDGData.m_AteaTowerInfo.AniTime > 0 && m_pDGData.m_AteaTowerInfo.AniTime <= 500)
	{
		// In the shake window AniNum runs from 1 to 11 and is capped at 10. Odd frames lift the
		// tower 2 pixels and even frames drop it 2, so it jitters every 50 ms. Outside the window
		// AniNum stays 0 and the tower sits 2 pixels low.
		AniNum = m_pDGData.m_AteaTowerInfo.AniTime / 50 + 1;
		
		if(AniNum <= 0)			 AniNum = 0;
		else if ( AniNum >= 10 ) AniNum = 10;
	}

	// Tower body, shaken up and down by the animation frame
	
	// Src
	HsRt.left = 0; HsRt.right = 261;
	HsRt.top = 0; HsRt.bottom = 220;
	// Dest
	ScRt.left = 113;
	ScRt.right = ScRt.left + 261;
	
	if ( (AniNum % 2) == 1 )
		ScRt.top = (m_pDGData.m_AteaTowerInfo.nY - m_pDGData.m_nShowMapTop) - 2;
	else if( (AniNum % 2 ) == 0 )
		ScRt.top = (m_pDGData.m_AteaTowerInfo.nY - m_pDGData.m_nShowMapTop) + 2;
	else
		ScRt.top = (m_pDGData.m_AteaTowerInfo.nY - m_pDGData.m_nShowMapTop) ;
	
	ScRt.bottom = ScRt.top + 220;

	if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
	{
		if( false != IsFailed( MyDrawBitmap( m_pAteaTower.Tower, HsRt, ScRt ) ) )
		{
			 m_pDGData.m_nGameState = 9000;	OutputDebugString("Draw Atea Tower Image Error");	return true;
		}
	}	

	// Crystal animation frame
	AniNum = m_pDGData.m_AteaTowerInfo.Crystal_AniTime / 50;
	
	if(AniNum <= 0)			 AniNum = 0;
	else if ( AniNum >= 16 ) AniNum = 15;
	
	// Src
	HsRt.left = 83*AniNum; HsRt.right = HsRt.left + 83;
	HsRt.top = 0; HsRt.bottom = 44;
	// Dest
	ScRt.left = 345;
	ScRt.right = ScRt.left + 83;
	ScRt.top = m_pDGData.m_AteaTowerInfo.nY + 97 - m_pDGData.m_nShowMapTop;
	ScRt.bottom = ScRt.top + 44;

	if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
	{
		if( false != IsFailed( MyDrawBitmap( m_pAteaTower.Crystal_Empty, HsRt, ScRt ) ) )
		{
			 m_pDGData.m_nGameState = 9000;	OutputDebugString("Draw Atea Tower Crystal Empty Image Error");	return true;
		}
	}
	
	// Filled part of the crystal gauge follows the tower's remaining HP
	double PixelGap;
	// Example: Now_Hp 30 and Max_Hp 100 give 0.3 * 68 = 20.4, which truncates to 20. With the
	// fixed 7 pixels added, 27 columns of the full crystal are drawn over the empty one.
	PixelGap = ( (double ) m_pDGData.m_AteaTowerInfo.Now_Hp / (double) m_pDGData.m_AteaTowerInfo.Max_Hp );

	if(PixelGap <= 0.00)		PixelGap = 0.00;
	else if(PixelGap >= 1.00)	PixelGap = 1.00;

	// The gauge is 68 pixels wide
	PixelGap = (int)(68.00 * PixelGap);

	if(PixelGap <= 0)
	{
		// Keep at least one pixel while the tower still has HP
		if(m_pDGData.m_AteaTowerInfo.Now_Hp > 0)
		    PixelGap = 1;
	    else
		 	PixelGap = 0;
	}
	else if(PixelGap >= 68)
	{
		PixelGap = 68;
	}

	// Src
	HsRt.left = 83*AniNum; HsRt.right = (int) (HsRt.left + 7 + PixelGap);
	HsRt.top = 0; HsRt.bottom = 44;
	// Dest
	ScRt.left = 345;
	ScRt.right = (int) (ScRt.left + 7 + PixelGap);
	ScRt.top = m_pDGData.m_AteaTowerInfo.nY + 97 - m_pDGData.m_nShowMapTop;
	ScRt.bottom = ScRt.top + 44;

	if ( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) 
	{
		if( false != IsFailed( MyDrawBitmap( m_pAteaTower.Crystal_Full, HsRt, ScRt ) ) )
		{
			 m_pDGData.m_nGameState = 9000;	OutputDebugString("Draw Atea Tower Crystal Full Image Error");	return true;
		}
	}

	m_pDGData.m_AteaTowerInfo.Crystal_AniTime += m_pDGData.m_nTimeTerm;	
	
	if(m_pDGData.m_AteaTowerInfo.Crystal_AniTime >= 3000)
		m_pDGData.m_AteaTowerInfo.Crystal_AniTime = 0;

	m_pDGData.m_AteaTowerInfo.AniTime += m_pDGData.m_nTimeTerm;
		
	// Sets AniTime to 4000, outside the 1 to 500 window, so the shake stops. Each later tick
	// resets it to 4000 until AniTime is set back into range.
	if(m_pDGData.m_AteaTowerInfo.AniTime >= 3000)
		m_pDGData.m_AteaTowerInfo.AniTime = 4000;
	
	return false;
}
}
