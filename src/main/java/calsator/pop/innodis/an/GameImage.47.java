/*
 * Draws army sprites on a grid of 70-pixel cells, where a block index picks the row and a floor
 * index picks the column. Columns start 113 pixels from the left, and rows are shifted up by the
 * shared m_nShowMapTop. Each method builds a source rectangle, a frame cut from a horizontal
 * strip, and a screen rectangle of the same size, then passes both to MyDrawBitmap. Animation
 * state lives in m_pDGData's MapArmy entries: the animated methods read AniTime to pick a frame
 * and then advance it by m_nTimeTerm, so each should run once per displayed frame. Every method
 * sets m_nGameState to 9000 and returns true on a draw failure, and returns false otherwise.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {

	/**
	 * Shared game state; every method here reads block, army and timing values through it and
	 * writes animation and state fields back into it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	UI_TIER_IMAGE m_pTier;
	/**
	 * Indexed by Tier-1, ArmyNum-1 and UpgradeNum-1, so those MapArmy values are 1-based; a value
	 * of 0 gives index -1 and throws ArrayIndexOutOfBoundsException.
	 */
	ARMY_IMAGE[][][] m_pArmy;
	COMMON_IMAGE m_pCommonImage;
	
	/**
	 * Draws the whole 130x83 ghost image for the 1-based ArmyTier and ArmyNum, with no size check
	 * and no animation. Unlike the other methods, the column uses Floor-1: Floor 3 gives left
	 * (3-1)*70+113 = 253 and right 383. The top sits 4 pixels above the block row.
	 */
	boolean Draw_Tier_2_Army_5_Ghost_Floor_Image(int BlockNum, int Floor, int ArmyTier, int ArmyNum)
	{

		boolean failed = false;
		// ScRt is the destination on screen and HsRt the region read from the source image; every
		// method keeps the two the same width and height.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		HsRt.left	 = 0;
		HsRt.right	 = 130 ;
		HsRt.top	 = 0 ;
		HsRt.bottom  = 83 ;
	    
		ScRt.left	 = (Floor-1)*70 + 113;
		ScRt.right   = ScRt.left + 130;
		ScRt.top	 = (BlockNum * 70 ) - 4 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + 83;
		 
		boolean drawResult = MyDrawBitmap (m_pTier.ArmyGhost[ArmyTier-1][ArmyNum-1], HsRt, ScRt);
		if(IsFailed(drawResult) )			
		{
			// 9000 is the state value that every method in this class sets when a draw fails.
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Tier 2 Army 5 Ghost Error");
			failed = true;
			return failed;
		}

		return failed;
	}
	
	/**
	 * Plays an eight-frame creation effect on a cell and then hands the army entry to State 3. The
	 * failure return value is true, the success value false.
	 */
	boolean Draw_Army_1_3_Create_Effect(int BlockNum, int Floor)
	{

		boolean failed = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
				
		// The frame advances every 80 time units: AniTime 250 gives 250/80 = 3. Values outside
		// 0..7 are clamped so the strip offset never passes the eighth frame.
		int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80 );
		if(AniNum < 0)
		{
			AniNum = 0;
		}
		else if(AniNum >= 8)
		{
			AniNum = 7;
		}
	
		// From the third frame on, the army's first standby frame is drawn before the effect so
		// the effect overlays it. Frames 0 and 1 show the effect alone.
		if(AniNum >= 2)
		{
			HsRt.left	 = 0;
			HsRt.right	 = 68 ;
			HsRt.top	 = 0 ;
			HsRt.bottom  = 58 ;
		    
			ScRt.left	 = Floor*70 + 113;
			ScRt.right   = ScRt.left + 68;
			ScRt.top	 = (BlockNum * 70 ) + 10 - m_pDGData.m_nShowMapTop;
			ScRt.bottom	 = ScRt.top + 58;
			
			// Drawing happens only when Check_Blt_Image_Size returns 0; otherwise this layer is
			// skipped and the method carries on without failing.
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
			   
			   boolean drawResult = MyDrawBitmap (m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			   
			   if(IsFailed(drawResult) )			
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Tier 1 Army 3 StandBy Image Error");
					// Returning here skips the AniTime advance below, so the effect does not
					// progress on a failed frame.
					return failed;
				}
			}
			
		}
		   
		
		
		// Effect frames are 111 wide in one strip, so frame 3 reads x 333..444. The 167-tall frame
		// is lifted 49 pixels above the row so it rises over the cell.
		HsRt.left	 = AniNum*111;
		HsRt.right	 = HsRt.left + 111;
		HsRt.top	 = 0 ;
		HsRt.bottom  = 167;
	    
		ScRt.left	 = Floor*70 + 113;
		ScRt.right   = ScRt.left + 111;
		ScRt.top	 = (BlockNum * 70) - 49 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + 167; 
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
		   
			boolean drawResult =MyDrawBitmap (m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
			
			if(IsFailed(drawResult) )			
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army Create Effect Error");
				return failed;
			}
		}
		
		
		// The advance comes after drawing, so the frame shown in this call was chosen from the
		// time before this step.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		
		//8*80
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)
		{
			// After all eight frames (640 units) the entry moves to State 3, and AniTime restarts
			// at 0 so the next phase begins at its first frame.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		}
		
		return false;
	}
	
	/**
	 * Same creation sequence as Draw_Army_1_3_Create_Effect. Only the standby frame differs: it is
	 * 72x68 and aligned with the block row with no vertical offset.
	 */
	boolean Draw_Army_2_1_Create_Effect(int BlockNum, int Floor)
	{

		boolean failed = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
				
		int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80 );
		if(AniNum < 0)
		{
			AniNum = 0;
		}
		else if(AniNum >= 8)
		{
			AniNum = 7;
		}
	
		if(AniNum >= 2)
		{
			HsRt.left	 = 0;
			HsRt.right	 = 72 ;
			HsRt.top	 = 0 ;
			HsRt.bottom  = 68 ;
		    
			ScRt.left	 = Floor*70 + 113;
			ScRt.right   = ScRt.left + 72;
			ScRt.top	 = (BlockNum * 70 ) - m_pDGData.m_nShowMapTop;
			ScRt.bottom	 = ScRt.top + 68;
			
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
			   
			   boolean drawResult =MyDrawBitmap (m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			   
			   if(IsFailed(drawResult) )			
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Tier 2 Army 1 StandBy Image Error");
					return failed;
				}
			}
			
		}
		   
		
		
		HsRt.left	 = AniNum*111;
		HsRt.right	 = HsRt.left + 111;
		HsRt.top	 = 0 ;
		HsRt.bottom  = 167;
	    
		ScRt.left	 = Floor*70 + 113;
		ScRt.right   = ScRt.left + 111;
		ScRt.top	 = (BlockNum * 70) - 49 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + 167; 
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
		   
		   boolean	drawResult =MyDrawBitmap (m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
			
			if(IsFailed(drawResult) )			
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army Create Effect Error");
				return failed;
			}
		}
		
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		
		//8*80
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		}
		
		return false;
	}
	
	/**
	 * Same creation sequence as Draw_Army_1_3_Create_Effect, with a 59x51 standby frame placed 10
	 * pixels below the row.
	 */
	boolean Draw_Army_2_2_Create_Effect(int BlockNum, int Floor)
	{

		boolean failed = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
				
		int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80 );
		if(AniNum < 0)
		{
			AniNum = 0;
		}
		else if(AniNum >= 8)
		{
			AniNum = 7;
		}
	
		if(AniNum >= 2)
		{
			HsRt.left	 = 0;
			HsRt.right	 = 59 ;
			HsRt.top	 = 0 ;
			HsRt.bottom  = 51 ;
		    
			ScRt.left	 = Floor*70 + 113;
			ScRt.right   = ScRt.left + 59;
			ScRt.top	 = (BlockNum * 70 ) + 10 - m_pDGData.m_nShowMapTop;
			ScRt.bottom	 = ScRt.top + 51;
			
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
			   
			   boolean drawResult =MyDrawBitmap (m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			   
			   if(IsFailed(drawResult) )			
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Tier 2 Army 2 StandBy Image Error");
					return failed;
				}
			}
			
		}
		   
		
		
		HsRt.left	 = AniNum*111;
		HsRt.right	 = HsRt.left + 111;
		HsRt.top	 = 0 ;
		HsRt.bottom  = 167;
	    
		ScRt.left	 = Floor*70 + 113;
		ScRt.right   = ScRt.left + 111;
		ScRt.top	 = (BlockNum * 70) - 49 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + 167;
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
		   
		   boolean drawResult =MyDrawBitmap (m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
			
			if(IsFailed(drawResult) )			
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army Create Effect Error");
				return failed;
			}
		}
		
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		
		//8*80
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		}
		
		return false;
	}

	/**
	 * Same creation sequence as Draw_Army_1_3_Create_Effect, with a 66x66 standby frame placed 3
	 * pixels below the row.
	 */
	boolean Draw_Army_2_3_Create_Effect(int BlockNum, int Floor)
	{

		boolean failed = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
				
		int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80 );
		if(AniNum < 0)
		{
			AniNum = 0;
		}
		else if(AniNum >= 8)
		{
			AniNum = 7;
		}
	
		if(AniNum >= 2)
		{
			HsRt.left	 = 0;
			HsRt.right	 = 66 ;
			HsRt.top	 = 0 ;
			HsRt.bottom  = 66 ;
		    
			ScRt.left	 = Floor*70 + 113;
			ScRt.right   = ScRt.left + 66;
			ScRt.top	 = (BlockNum * 70 ) + 3 - m_pDGData.m_nShowMapTop;
			ScRt.bottom	 = ScRt.top + 66;
			
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
			   
			   boolean drawResult =MyDrawBitmap (m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			   
			   if(IsFailed(drawResult) )			
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Tier 2 Army 3 StandBy Image Error");
					return failed;
				}
			}
			
		}
		   
		
		
		HsRt.left	 = AniNum*111;
		HsRt.right	 = HsRt.left + 111;
		HsRt.top	 = 0 ;
		HsRt.bottom  = 167;
	    
		ScRt.left	 = Floor*70 + 113;
		ScRt.right   = ScRt.left + 111;
		ScRt.top	 = (BlockNum * 70) - 49 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + 167;
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
		   
		   boolean drawResult =MyDrawBitmap (m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
			
			if(IsFailed(drawResult) )			
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army Create Effect Error");
				return failed;
			}
		}
		
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		
		//8*80
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		}
		
		return false;
	}
	

	/**
	 * Same creation sequence as Draw_Army_1_3_Create_Effect, with a 130x83 standby frame placed 4
	 * pixels above the row. The column uses Floor directly, so Floor 3 starts at 323, not at 253
	 * as in the ghost method.
	 */
	boolean Draw_Army_2_5_Create_Effect(int BlockNum, int Floor)
	{

		boolean failed = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
				
		int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80 );
		if(AniNum < 0)
		{
			AniNum = 0;
		}
		else if(AniNum >= 8)
		{
			AniNum = 7;
		}
	
		if(AniNum >= 2)
		{
			HsRt.left	 = 0;
			HsRt.right	 = 130 ;
			HsRt.top	 = 0 ;
			HsRt.bottom  = 83 ;
		    
			ScRt.left	 = Floor*70 + 113;
			ScRt.right   = ScRt.left + 130;
			ScRt.top	 = (BlockNum * 70 ) - 4 - m_pDGData.m_nShowMapTop;
			ScRt.bottom	 = ScRt.top + 83;
			
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
			   
			   boolean drawResult =MyDrawBitmap (m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			   
			   if(IsFailed(drawResult) )			
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Tier 2 Army 5 StandBy Image Error");
					return failed;
				}
			}
			
		}
		   
		
		
		HsRt.left	 = AniNum*111;
		HsRt.right	 = HsRt.left + 111;
		HsRt.top	 = 0 ;
		HsRt.bottom  = 167;
	    
		ScRt.left	 = Floor*70 + 113;
		ScRt.right   = ScRt.left + 111;
		ScRt.top	 = (BlockNum * 70) - 49 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + 167;
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
		   
		   boolean drawResult =MyDrawBitmap (m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
			
			if(IsFailed(drawResult) )			
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army Create Effect Error");
				return failed;
			}
		}
		
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		
		//8*80
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		}
		
		return false;
	}
	
	
	

	/**
	 * Draws one frame of an army's looping standby animation, then its HP bar, then the
	 * attack-delay countdown and stun effect.
	 */
	boolean Draw_Army_1_3_StandBy_Image(int BlockNum, int Floor)
	{

		boolean failed = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Add_Top = 0;
		int Image_Height = 0;
		int Image_Width = 0;
		
		
		// Frame size and vertical offset depend on UpgradeNum. Any value other than 1..3 leaves
		// width and height at 0, which gives empty rectangles.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			Image_Width  = 68;
			Image_Height = 58;
			Add_Top = 10;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			Image_Width  = 71;
			Image_Height = 67;
			Add_Top = 0;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			Image_Width  = 73;
			Image_Height = 71;
			Add_Top = -2;
		}
		
		// Subtracting 10 holds frame 0 for the first 800 units of each cycle. AniTime 960 gives
		// 12-10 = 2, so with UpgradeNum 2 (width 71) the source is x 142..213.
		int AniNum = ( (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80 ) - 10);
		if(AniNum < 0)
		{
			AniNum = 0;
		}
		else if(AniNum >= 7)
		{
			AniNum = 6;
		}

		HsRt.left	 = AniNum*Image_Width;
		HsRt.right	 = HsRt.left + Image_Width;
		HsRt.top	 = 0 ;
		HsRt.bottom  = Image_Height ;
	    
		ScRt.left	 = Floor*70 + 113;
		ScRt.right   = ScRt.left + Image_Width;
		ScRt.top	 = (BlockNum * 70 ) + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + Image_Height;
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
		   
			boolean drawResult =MyDrawBitmap (m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			
			if(IsFailed(drawResult) )			
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 1 - 3 StandBy Error");
				return failed;
			}
		}
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		
		//15*80
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 1200)
		{
			// Resetting to 0 drops any overshoot past 1200, so each cycle starts again at the held
			// frame 0.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		}
		
		
		 
		// The HP bar is positioned from ScRt, so it follows this sprite's on-screen rectangle. A
		// true result means failure and leaves failed true.
		if( Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt) )		
		{
			m_pDGData.m_nGameState = 9000;
		}
		else
		{
// The labeled block lets a stun-draw failure leave before failed is cleared, after the attack
// delay has already been counted down.
stunCheck:
		{
			
			// The attack cooldown drops by the elapsed term and is floored at 0. It only ticks in
			// calls where the HP bar drew without failure.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay > 0)
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay -= m_pDGData.m_nTimeTerm;
				
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay <= 0)
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
				}
			}
			
			
			// The stun effect is drawn only while Mon_StunTime is positive; this method reads that
			// value but never changes it.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0 )
			{
								
				boolean drawResult =Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt);
				
				if(drawResult)
				{
					m_pDGData.m_nGameState = 9000;
										
					break stunCheck;
				}

			}
											
			// Reached when the HP bar and any stun effect raised no failure, including the case
			// where the sprite itself was skipped by the size check.
			failed = false;
		}
		}

			return failed;
		
	}

	/**
	 * Standby loop for Tier 2 Army 3, with four frames of 150 units each and no initial held
	 * frame.
	 */
	boolean Draw_Army_2_3_StandBy_Image(int BlockNum, int Floor)
	{

		boolean failed = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Add_Top = 0;
		int Image_Height = 0;
		int Image_Width = 0;
		
		
		// All three upgrades sit 2 pixels below the row, and only the frame size changes. An
		// UpgradeNum outside 1..3 leaves a 0x0 frame.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			Image_Width  = 66;
			Image_Height = 66;
			Add_Top = 2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			Image_Width  = 64;
			Image_Height = 70;
			Add_Top = 2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			Image_Width  = 95;
			Image_Height = 68;
			Add_Top = 2;
		}
		
		// AniTime 320 gives 320/150 = 2, so with UpgradeNum 3 (width 95) the source is x 190..285.
		// The clamp keeps the index within the four frames.
		int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 150 );
		if(AniNum < 0)
		{
			AniNum = 0;
		}
		else if(AniNum >= 4)
		{
			AniNum = 3;
		}

		HsRt.left	 = AniNum*Image_Width;
		HsRt.right	 = HsRt.left + Image_Width;
		HsRt.top	 = 0 ;
		HsRt.bottom  = Image_Height ;
	    
		ScRt.left	 = Floor*70 + 113;
		ScRt.right   = ScRt.left + Image_Width;
		ScRt.top	 = (BlockNum * 70 ) + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom	 = ScRt.top + Image_Height;
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
		   
		   boolean drawResult =MyDrawBitmap (m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			
			if(IsFailed(drawResult) )			
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 2 - 3 StandBy Error");
				return failed;
			}
		}
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		
		//4*150
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 600)
		{
			// Resetting when AniTime reaches 600 restarts the loop at frame 0, so the clamp to 3
			// only matters for values set outside this method.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		}
		
		
		 
		// The bookkeeping after the draw matches Draw_Army_1_3_StandBy_Image: HP bar, attack-delay
		// countdown, then stun effect, with each failure setting state 9000 and leaving failed
		// true.
		if( Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt) )		
		{
			m_pDGData.m_nGameState = 9000;
		}
		else
		{
stunCheck:
		{
			
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay > 0)
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay -= m_pDGData.m_nTimeTerm;
				
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay <= 0)
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
				}
			}
			
			
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0 )
			{
				
				boolean drawResult =Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt);
				
				if(drawResult)
				{
					m_pDGData.m_nGameState = 9000;
										
					break stunCheck;
				}

			}
											
			failed = false;
		}
		}

			return failed;
		
	}
	
}
