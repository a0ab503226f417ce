/*
 * Draws two timed animations: the stage-number badges with their twinkling stars on the
 * constellation selection screen, and the blizzard spell's ice blades on the scrolling map. Each
 * method reads and writes per-frame state in the shared GameData, copies slices of sprite sheets
 * to the screen, then advances animation timers by m_nTimeTerm, so it must run exactly once per
 * frame to keep timing right. The badge method draws the number first and then calls the star
 * method with the badge's top-left corner as the origin. Any draw failure sets m_nGameState to
 * 9000, logs, and returns true; false means the frame completed.
 */
package calsator.pop.innodis.an;

import android.graphics.Point;
import android.graphics.Rect;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Shared game state: timers, blade slots and m_nGameState are both read and written here, so
     * changes made by these methods are visible to every other user of the instance.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Sprite sets read by the draw methods; both must be loaded before any draw call or the field
	 * accesses below throw.
	 */
	GOD_SPELL_UI_IMAGE m_pGodSpell;
	CONSTELLATION_SELECT_IMAGE m_pConstellationImage;

    /**
     * Draws one 25x31 stage-number glyph at a fixed screen spot for Constellation 1..6, then its
     * stars; returns true only on a draw error.
     */
    boolean Draw_Constellation_Select_Stage_Simbol_Num(int Constellation)
    {
		MYRECT ScRt = new MYRECT(); 
    	MYRECT HsRt = new MYRECT();
    	boolean r = false;
    	// Constellation 7 has no badge and is reported as success without drawing anything.
    	if(Constellation == 7) return false;	
		
		HsRt.left = 0;
		HsRt.right = 25;
		// The glyphs are stacked vertically in one strip, so Constellation 3 takes source rows
		// 62..93.
		HsRt.top = (Constellation - 1) * 31;
		HsRt.bottom = HsRt.top + 31;

		// Fixed screen positions per constellation; a value outside 1..6 leaves ScRt.left and
		// ScRt.top unassigned here.
		if(Constellation == 1)
		{
			ScRt.left = 326;
			ScRt.top = 145;
		}
		else if(Constellation == 2)
		{
			ScRt.left = 313;
			ScRt.top = 406;
		}
		else if(Constellation == 3)
		{
			ScRt.left = 364;
			ScRt.top = 572;
		}
		else if(Constellation == 4)
		{
			ScRt.left = 114;
			ScRt.top = 121;
		}
		else if(Constellation == 5)
		{
			ScRt.left = 83;
			ScRt.top = 351;
		}
		else if(Constellation == 6)
		{
			ScRt.left = 111;
			ScRt.top = 533;
		}
	
		// Destination is the same 25x31 size as the source cell, so the glyph is drawn unscaled.
		ScRt.right = ScRt.left + 25;
		ScRt.bottom = ScRt.top + 31;
		r = MyDrawBitmap(m_pConstellationImage.StageNum, HsRt, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Constellation Select Stage Number Error");
			return true;
		}
	
		// Stars are drawn after the number so they overlay it; their coordinates are relative to
		// this top-left corner.
		if(Draw_Constellation_Select_Stage_Simbol_Num_Star(Constellation, ScRt.left, ScRt.top))
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
    	return false;
    }
    
    /**
     * Constellation must be 1..6, since it indexes six-row tables; the caller filters out 7.
     */
    boolean Draw_Constellation_Select_Stage_Simbol_Num_Star(int Constellation, int Num_Left, int Num_Top)
    {
    	MYRECT ScRt = new MYRECT();
    	
    	int PointNum[];
    	int i = 0;
    	
		// Star centres relative to the badge corner, one row per constellation, padded with {0, 0}
		// to twelve; only the first PointNum entries of a row are read.
		int Local_XY[][][] = {

			{{3, 15},   {9, 15},  {15, 15}, {21, 15}, {0, 0},   {0, 0},  {0, 0},   {0, 0},  {0, 0},   {0, 0},  {0, 0},  {0, 0}},	
			{{3, 12},   {9, 12},  {15, 12}, {21, 12}, {3, 18},  {9, 18}, {15, 18}, {21, 18},{0, 0},   {0, 0},  {0, 0},  {0, 0}},
			{{3, 8},    {9, 8},   {15, 8},  {21, 8}, {3, 15},  {9, 15},  {15, 15}, {21, 15},{3, 22},  {9, 22}, {15, 22}, {21, 22}},
			{{3, 3},    {9, 3},   {15, 3},  {21, 3},   {21, 9},  {15, 12},  {9, 15},  {3, 18},  {9, 21},  {15, 24},{21, 27},{0, 0}},
			{{21, 6},   {15, 9},  {9, 12},  {3, 15},    {9, 18}, {15, 21}, {21, 24}, {0, 0},  {0, 0},   {0, 0},  {0, 0},  {0, 0}},
			{{21, 3},   {15, 6},  {9, 9},   {3, 12},   {9, 15},  {15, 18}, {21, 21}, {3, 27},{9, 27},   {15, 27}, {21, 27}, {0, 0}},
		};
	
		// Stars per constellation; each count must equal the number of real entries in the
		// matching Local_XY row.
		PointNum = new int[]		{4, 8, 12, 11, 7, 11};	
	
		for(i=0;i<PointNum[Constellation-1];i++)
		{
			// Each star has its own timer, so stars whose timers start at different values twinkle
			// out of step.
			if(m_pDGData.m_ConstellationSelectInfo.StageNumStarAniTime[Constellation-1][i] < 600)	// 600ms 동안 별이 반짝인다.
			{
				// A 7x7 star centred on its point: constellation 1, star 0 at (3, 15) with the
				// badge at (326, 145) gives left 326 and top 157.
				ScRt.left = Local_XY[Constellation-1][i][0] + Num_Left - 3;
				ScRt.right = ScRt.left + 7;
				ScRt.top = Local_XY[Constellation-1][i][1] + Num_Top - 3;
				ScRt.bottom = ScRt.top + 7;
			
				boolean r = MyDrawBitmap(m_pConstellationImage.StageNumStar, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Constellation Select Stage Number Star Error");
					return true;
				}
			}
			// The timer advances whether or not the star was drawn; on reaching 2000 it resets to
			// 0 and the overshoot is dropped, so each cycle lasts at least 2000 ms.
			m_pDGData.m_ConstellationSelectInfo.StageNumStarAniTime[Constellation-1][i] += m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_ConstellationSelectInfo.StageNumStarAniTime[Constellation-1][i] >= 2000)	// 2000ms 후 별의 애니메이션을 처음부터 다시 진행한다.
			{
				m_pDGData.m_ConstellationSelectInfo.StageNumStarAniTime[Constellation-1][i] = 0;
			}
		}
	
		return false;
    }
  
    /**
     * Walks six ice-blade slots and dispatches on Type: 1–3 spinning snowflake, 4 and 5 flying
     * blades, 6 and 7 shattering fragments, 8 fading smog; any other Type is skipped. Returns true
     * only on a draw error.
     */
    boolean Draw_GodSkill_Snow_IceBlade_InMap()
    {
    	// A negative count means no blades are active; a count of 0 still walks the slots.
    	if(m_pDGData.m_GodBlizzardSkillInfo.IceBladeNum < 0)	return false;
		
		boolean r = false;
    	Point BitmapPoint = new Point();
    	Rect DstRect = new Rect();
    	int i = 0, AniNum = 0, Angle = 0;
    	Rect SnowRt = new Rect();	
    	MYRECT HsRt = new MYRECT();	
    	MYRECT ScRt = new MYRECT();	
    	
    	// Six fixed slots; IceBlade must hold at least six entries.
    	for(i=0;i<6;i++)
    	{
    		if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 1 && 
    			m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 3)
    		{
    			// Type selects a 47-pixel column of the sheet: Type 2 takes source columns 47..94.
    			SnowRt.left = (m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type - 1) * 47;
    			SnowRt.right = SnowRt.left + 47;
    			SnowRt.top = 0;
    			SnowRt.bottom = SnowRt.top + 42;
    			
    			// The frame alternates every 200 ms between Snow[0] and Snow[1]: AniTime 450 gives
    			// 2, then 0.
    			AniNum = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime / 200;
    			AniNum %= 2;
    	    	
    			// Rotation pivot per screen mode; unmatched heights keep the previous pivot
    			if(Def.DISPLAY_MODE_WIDTH == 480 && Def.DISPLAY_MODE_HEIGHT == 800)
    			{
    				BitmapPoint.x = 23;
    				BitmapPoint.y = 21;
    			}
    			else if(Def.DISPLAY_MODE_WIDTH == 240)
    			{
    				if(Def.DISPLAY_MODE_HEIGHT == 400)
    				{
    					BitmapPoint.x = 23 / 2;
    					BitmapPoint.y = 21 / 2;
    				}
    			}
    			else if(Def.DISPLAY_MODE_WIDTH == 320)
    			{
    				if(Def.DISPLAY_MODE_HEIGHT == 480)
    				{
    					BitmapPoint.x = 15;
    					BitmapPoint.y = 13 - 1;
    				}
    			}
    			else if(Def.DISPLAY_MODE_WIDTH == 480)
    			{
    				if(Def.DISPLAY_MODE_HEIGHT == 854)
    				{
    					BitmapPoint.x = 23;
    					BitmapPoint.y = 23 - 1;
    				}
    			}
    			else if(Def.DISPLAY_MODE_WIDTH == 540)
    			{
    				if(Def.DISPLAY_MODE_HEIGHT == 960)
    				{
    					BitmapPoint.x = 25;
    					BitmapPoint.y = 26 - 1;
    				}
    			}
    			else if(Def.DISPLAY_MODE_WIDTH == 600)
    			{
    				if(Def.DISPLAY_MODE_HEIGHT == 1024)
    				{
    					BitmapPoint.x = 28;
    					BitmapPoint.y = 27 - 1;
    				}
    			}
    			else if(Def.DISPLAY_MODE_WIDTH == 720)
    			{	
    				if(Def.DISPLAY_MODE_HEIGHT == 1280)
    				{
    					BitmapPoint.x = 34;
    					BitmapPoint.y = 34 - 1;
    				}	
    				else if(Def.DISPLAY_MODE_HEIGHT == 1184)
    				{
    					BitmapPoint.x = 34;
    					BitmapPoint.y = 33 - 2;
    				}
    			}
    			else if(Def.DISPLAY_MODE_WIDTH == 752 || Def.DISPLAY_MODE_WIDTH == 800)
    			{
    				if(Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1232)
    				{
    					BitmapPoint.x = 38;
    					if(Def.GALLAXY_NOTE)
    					{
    						BitmapPoint.y = 34 - 1;
    					}
    					else
    					{
    						BitmapPoint.y = 33 - 1;
    					}
    				}
    			}
    			else
    			{
    				// Fallback pivot for widths not listed above.
    				BitmapPoint.x = 23;
    				BitmapPoint.y = 21;
    			}
    			
    			// Map y is turned into screen y by subtracting the scroll offset m_nShowMapTop;
    			// the destination keeps the 47x42 source size.
    			DstRect.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX;
    			DstRect.right = DstRect.left + 47;
    			DstRect.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_pDGData.m_nShowMapTop;
    			DstRect.bottom = DstRect.top + 42;
    			
    			// Rotation is 20 degrees per 100 ms: AniTime 450 gives 4 steps, 80 degrees. The
    			// 36000 ms wrap is 360 steps (7200 degrees) and 180 frame flips, so resetting to 0
    			// jumps neither the angle nor the frame.
    			Angle = 20 * (m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime / 100);
    			Angle %= 360;
    			MyRotateDrawBitmap(m_pGodSpell.Blizzard.Snow[AniNum], SnowRt, DstRect, BitmapPoint, Angle);
    			
    			m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime += m_pDGData.m_nTimeTerm;
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime >= 36000)
    			{
    				m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
    			}
    		}
    		else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 4)
    		{
    			// Type 4 uses the first 131-pixel frame for 200 ms, then the second; the clamp
    			// below holds AniTime at 200, so it stays on the second frame.
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime < 200)
    			{
    				HsRt.left = 0;
    				HsRt.right = 131;
    			}
    			else
    			{
    				HsRt.left = 131;
    				HsRt.right = HsRt.left + 131;
    			}
    			HsRt.top = 0;
    			HsRt.bottom = HsRt.top + 45;

    			// The top sits 22 above nY, about half of the 45-pixel height, so the frame is
    			// centred vertically on nY.
    			ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
    			ScRt.right = ScRt.left + 131;
    			ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 22 - m_pDGData.m_nShowMapTop;
    			ScRt.bottom = ScRt.top + 45;

    			// A non-zero result from Check_Blt_Image_Size skips the draw, but the timer below
    			// still advances.
    			if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )	{
	    			r = MyDrawBitmap(m_pGodSpell.Blizzard.IceBlade[0], HsRt, ScRt);

        			if(IsFailed(r))
        			{
        				m_pDGData.m_nGameState = 9000;
        				OutputDebugString("Draw Blizzard IceBlade_1 Move Error");
        				return true;
        			}
    			}
    			
    			m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime += m_pDGData.m_nTimeTerm;
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime >= 200)
    			{
    				m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 200;
    			}
    		}
    		else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 5)
    		{
    			// Type 5 follows Type 4 with a 124x28 frame and IceBlade[1].
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime < 200)
    			{
    				HsRt.left = 0;
    				HsRt.right = 124;
    			}
    			else
    			{
    				HsRt.left = 124;
    				HsRt.right = HsRt.left + 124;
    			}
    			HsRt.top = 0;
    			HsRt.bottom = HsRt.top + 28;

    			ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
    			ScRt.right = ScRt.left + 124;
    			ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 14 - m_pDGData.m_nShowMapTop;
    			ScRt.bottom = ScRt.top + 28;

    			if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )	{
    				
    			r = MyDrawBitmap(m_pGodSpell.Blizzard.IceBlade[1], HsRt, ScRt);
    			if(IsFailed(r))
    			{
    				m_pDGData.m_nGameState = 9000;
    				OutputDebugString("Draw Blizzard IceBlade_2 Move Error");
    				return true;
    			}
    			
    			}
    			m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime += m_pDGData.m_nTimeTerm;
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime >= 200)
    			{
    				m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 200;
    			}
    		}
    		else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 6)
    		{
    			// Fragment frame advances every 50 ms, clamped to 0..4.
    			AniNum = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime / 50;
    			if(AniNum <= 0)
    			{
    				AniNum = 0;
    			}
    			else if(AniNum >= 5)
    			{
    				AniNum = 4;
    			}
    			// Once the last frame is reached and the blade hit no monster, the smog is drawn
    			// first so the fragment frame overlays it.
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack == 0 && AniNum >= 4)
    			{
    				HsRt.left = 0;
    				HsRt.right = 44;
    				HsRt.top = 0;
    				HsRt.bottom = 171;

    				ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
    				ScRt.right = ScRt.left + 44;
    				ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 85 - m_pDGData.m_nShowMapTop;
    				ScRt.bottom = ScRt.top + 171;

    				if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )	{
    				
    				r = MyDrawBitmap(m_pGodSpell.Blizzard.Smog, HsRt, ScRt);
        			if(IsFailed(r))
        			{
        				m_pDGData.m_nGameState = 9000;
        				OutputDebugString("Draw Blizzard IceBlade Smog Error");
        				return true;
        			}
    				
    				}
    				
    			}
    			// Frames are 98 pixels wide: AniTime 130 gives frame 2, source columns 196..294.
    			HsRt.left = AniNum * 98;
    			HsRt.right = HsRt.left + 98;
    			HsRt.top = 0;
    			HsRt.bottom = HsRt.top + 180;

    			ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
    			ScRt.right = ScRt.left + 98;
    			ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 90 - m_pDGData.m_nShowMapTop;
    			ScRt.bottom = ScRt.top + 180;

    			if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )	{
    				
    			r = MyDrawBitmap(m_pGodSpell.Blizzard.IceBladeFragment[0], HsRt, ScRt);
    			if(IsFailed(r))
    			{
    				m_pDGData.m_nGameState = 9000;
    				OutputDebugString("Draw Blizzard IceBlade Fragment_1 Error");
    				return true;
    			}
    			}
    			
    			m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime += m_pDGData.m_nTimeTerm;
    			// After 250 ms a blade that hit a monster has its whole slot zeroed, so Type
    			// becomes 0 and it is no longer drawn; otherwise it moves on to the Type 8 smog
    			// with its timer reset.
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime >= 250)
    			{
    				if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack == 1)
    				{
    					m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].memset(0);
    				}
    				else
    				{
    					m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
    					m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = 8;
    				}
    			}
    			
    		}
    		else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 7)
    		{
    			// Type 7 repeats Type 6 with 117x178 frames from IceBladeFragment[1].
    			AniNum = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime / 50;
    			if(AniNum <= 0)
    			{
    				AniNum = 0;
    			}
    			else if(AniNum >= 5)
    			{
    				AniNum = 4;
    			}
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack == 0 && AniNum >= 4)
    			{
    				HsRt.left = 0;
    				HsRt.right = 44;
    				HsRt.top = 0;
    				HsRt.bottom = 171;
				
    				ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
    				ScRt.right = ScRt.left + 44;
    				ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 85 - m_pDGData.m_nShowMapTop;
    				ScRt.bottom = ScRt.top + 171;

    				if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )	{
    					
    				r = MyDrawBitmap(m_pGodSpell.Blizzard.Smog, HsRt, ScRt);
        			if(IsFailed(r))
    				{
    					m_pDGData.m_nGameState = 9000;
    					OutputDebugString("Draw Blizzard IceBlade Smog Error");
    					return true;
    				}
    				
    				}
    			}
    			HsRt.left = AniNum * 117;
    			HsRt.right = HsRt.left + 117;
    			HsRt.top = 0;
    			HsRt.bottom = HsRt.top + 178;

    			ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
    			ScRt.right = ScRt.left + 117;
    			ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 89 - m_pDGData.m_nShowMapTop;
    			ScRt.bottom = ScRt.top + 178;

    			if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )	{
    				
    			r = MyDrawBitmap(m_pGodSpell.Blizzard.IceBladeFragment[1], HsRt, ScRt);
    			if(IsFailed(r))
    			{
    				m_pDGData.m_nGameState = 9000;
    				OutputDebugString("Draw Blizzard IceBlade Fragment_2 Error");
    				return true;
    			}
    				
    			}
    			
    			m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime += m_pDGData.m_nTimeTerm;
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime >= 250)
    			{
    				if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack == 1)
    				{
    					m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].memset(0);
    				}
    				else
    				{
    					m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
    					m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = 8;
    				}
    			}
    		}
    		else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 8)
    		{
    			AniNum = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime / 50;
    			if(AniNum <= 0)
    			{
    				AniNum = 0;
    			}
    			else if(AniNum >= 3)
    			{
    				AniNum = 2;
    			}
    			// The smog uses strip frames 1..3, one per 50 ms; frame 0 is the one shown at the
    			// end of Types 6 and 7. AniTime 120 gives frame 2, source columns 132..176.
    			HsRt.left = (AniNum+1) * 44;
    			HsRt.right = HsRt.left + 44;
    			HsRt.top = 0;
    			HsRt.bottom = HsRt.top + 171;

    			ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
    			ScRt.right = ScRt.left + 44;
    			ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 85 - m_pDGData.m_nShowMapTop;
    			ScRt.bottom = ScRt.top + 171;

    			if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )	{
 
    			r = MyDrawBitmap(m_pGodSpell.Blizzard.Smog, HsRt, ScRt);
    			if(IsFailed(r))
    			{
    				m_pDGData.m_nGameState = 9000;
    				OutputDebugString("Draw Blizzard IceBlade Smog Error");
    				return true;
    			}
    				
    			}

    			// After 150 ms the slot is cleared, which ends the blade's life cycle.
    			m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime += m_pDGData.m_nTimeTerm;
    			if(m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime >= 150)
    			{
    				m_pDGData.m_GodBlizzardSkillInfo.IceBlade[i].memset(0);
    			}
    		}
    	}

    	// All slots were processed without a draw error.
    	return false;
   }  

}
