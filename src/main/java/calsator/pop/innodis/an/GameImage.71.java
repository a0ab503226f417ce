/*
 * Draws the sell and upgrade buttons beside the army picked in the shared GameData, taking sprite
 * cells from one button sheet and screen rectangles from the army's block, floor, tier and army
 * number. It first checks the selection, then works out button offsets. Types 1, 2 and 5 draw
 * fixed frames, while types 3 and 4 step through four animation frames. Each call adds m_nTimeTerm
 * to ButtonAniTime and changes Type once a threshold is reached, so repeated calls run the button
 * sequence. Any draw failure sets m_nGameState to 9000 and returns true.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Sheet holding every sell/upgrade button cell; each cell is 74 wide and 71 tall, and rows sit
	 * at tops 0, 71, 142 and 213.
	 */
	COMMON_IMAGE	m_pCommonImage;
	GameData		m_pDGData		= GameData.getInstance(mContext);

	/**
	 * Returns true only when a draw or a nested draw fails; an invalid selection and a completed
	 * frame both return false, so callers cannot tell them apart.
	 */
	boolean Draw_Sell_Upgrade_Button_Image() {
		int				AniNum;
		boolean			r;

		int				BlockNum;
		int				Floor;
		int				Row_X;
		int				Row_Y;

		MYRECT			ScRt							= new MYRECT();
		MYRECT			HsRt							= new MYRECT();

		BlockNum	= m_pDGData.m_SellUp_ArmyInfo.BlockNum;
		Floor		= m_pDGData.m_SellUp_ArmyInfo.Floor;
		// These bounds guard the m_BlockInfo and MapArmy indexes used below: BlockNum 0..33, Floor
		// 0..2.
		if(BlockNum < 0 || BlockNum >= 34 || Floor < 0 || Floor >= 3) { return false; }
		// Tier 1..4, ArmyNum 1..5 and UpgradeNum 1..3 are enforced because they later index
		// m_BasicArmyInfo as [Tier-1][ArmyNum-1][UpgradeNum].
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 4) { return false; }
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum <= 0 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 5) { return false; }
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum <= 0 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 3) { return false; }
		// Row_X / Row_Y place the upgrade button, Sell_Y places the sell button
		Row_X = 0;
		int Sell_Y = 0;
		Row_Y = 0;
		// Army number 5 gets offsets per tier, and block 21 moves the upgrade button right rather
		// than down. For example, tier 3 on block 4 gives Row_Y 140, so the upgrade button top is
		// 4*70+140 = 420 before scrolling.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
		{
			if(BlockNum == 21)
			{
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3)
				{
					Row_Y = 23;
					Row_X = 70;
					Sell_Y = -64;
				}
				else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4)
				{
					Row_Y = 23;
					Row_X = 120;
					Sell_Y = -73;
				}
			}
			else
			{
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1)
				{
					Row_Y = 104;
					Row_X = 0;
					Sell_Y = -64;
				}
				else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2)
				{
					Row_Y = 69;
					Row_X = 0;
					Sell_Y = -73;
				}
				else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3)
				{
					Row_Y = 140;
					Row_X = 0;
					Sell_Y = -64;
				}
				else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4)
				{
					Row_Y = 75;
					Row_X = 0;
					Sell_Y = -73;
				}
			}
		}
		else
		{
			if(BlockNum == 21)
			{
				Row_Y = 23;
				Row_X = 70;
				Sell_Y = -71;
			}
			else
			{
				Row_Y = 69;
				Row_X = 0;
				Sell_Y = -71;
			}
		}

		// Type 5 shows buttons with an affordability row, types 1 and 2 each highlight one button,
		// and types 3 and 4 animate.
		if(m_pDGData.m_SellUp_ArmyInfo.Type != 3 && m_pDGData.m_SellUp_ArmyInfo.Type != 4)
		{
			if(m_pDGData.m_SellUp_ArmyInfo.Type == 5)
			{
				// The upgrade row is chosen as follows: top 213 when UpgradeNum is 3, top 142 when
				// the next upgrade needs more stars than RetentionStar, otherwise top 71. Row 0
				// always holds the sell button.
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
				{
					HsRt.left			= 0;
					HsRt.right			= 74;
					HsRt.top			= 213;
					HsRt.bottom			= 284;
				}
				else if(m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum].Upgrade > m_pDGData.m_GamePlayInfo.RetentionStar)
				{
					HsRt.left			= 0;
					HsRt.right			= 74;
					HsRt.top			= 142;
					HsRt.bottom			= 213;
				}
				else
				{
					HsRt.left			= 0;
					HsRt.right			= 74;
					HsRt.top			= 71;
					HsRt.bottom			= 142;
				}
				// The screen position is x = Floor*70 + 113 + Row_X and y = BlockNum*70 + Row_Y -
				// m_nShowMapTop. For Floor 1, BlockNum 2, Row_Y 69 and a scroll of 100, that gives
				// left 183 and top 109.
				ScRt.left				= Floor * 70 + 113 + Row_X;
				ScRt.right				= ScRt.left + 74;
				ScRt.top				= BlockNum * 70 + Row_Y - m_pDGData.m_nShowMapTop;
				ScRt.bottom				= ScRt.top + 71;
				// A nonzero size check only skips the bitmap; the star number below is still drawn
				// at ScRt.
				if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					r					= MyDrawBitmap(m_pCommonImage.Sel_Up_Button, HsRt, ScRt);
					if(IsFailed(r) == true)
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Show Army Upgrade Button Error");
					  	return true;
					}
				}

				// Gets the rectangle just computed, so the number follows the button; the last
				// argument is 2 for the upgrade button and 1 for the sell button.
				if(Draw_Sell_Upgrade_Star_Num_Image(BlockNum, Floor, ScRt.left, ScRt.top, 2) == true)
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}

				HsRt.left			= 0;
				HsRt.right			= 74;
				HsRt.top			= 0;
				HsRt.bottom			= 71;
				// The sell button never takes Row_X; only its vertical offset Sell_Y changes.
				ScRt.left			= Floor * 70 + 113 + 0;
				ScRt.right			= ScRt.left + 74;
				ScRt.top			= BlockNum * 70 + Sell_Y - m_pDGData.m_nShowMapTop;
				ScRt.bottom			= ScRt.top + 71;
				if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					r				= MyDrawBitmap(m_pCommonImage.Sel_Up_Button, HsRt, ScRt);
					if(IsFailed(r) == true)
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Show Army Sell Button Error");
					  	return true;
					}
				}

				if(Draw_Sell_Upgrade_Star_Num_Image(BlockNum, Floor, ScRt.left, ScRt.top, 1) == true)
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				if(Draw_Army_InMap_Max_HP_And_Attack_Num_Image(BlockNum, Floor) == true)
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}

				// Type 5 stays static until ButtonAniTime reaches 4000, then switches to type 4
				// and restarts the timer for the closing animation.
				m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime += m_pDGData.m_nTimeTerm;
				if(m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime >= 4000)
				{
					m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime		= 0;
					m_pDGData.m_SellUp_ArmyInfo.Type				= 4;
				}
			}
			else if(m_pDGData.m_SellUp_ArmyInfo.Type == 1 || m_pDGData.m_SellUp_ArmyInfo.Type == 2)
			{
				// Cells at left 296 (4*74, past the four animation frames) are the highlighted
				// ones. Type 2 highlights upgrade, type 1 highlights sell, and the other button
				// uses column 0.
				if(m_pDGData.m_SellUp_ArmyInfo.Type == 2)
				{
					HsRt.left			= 296;
					HsRt.right			= 370;
					HsRt.top			= 71;
					HsRt.bottom			= 142;
				}
				else
				{
					HsRt.left			= 0;
					HsRt.right			= 74;
					HsRt.top			= 71;
					HsRt.bottom			= 142;
				}
				ScRt.left				= Floor * 70 + 113 + Row_X;
				ScRt.right				= ScRt.left + 74;
				ScRt.top				= BlockNum * 70 + Row_Y - m_pDGData.m_nShowMapTop;
				ScRt.bottom				= ScRt.top + 71;
				if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					r					= MyDrawBitmap(m_pCommonImage.Sel_Up_Button, HsRt, ScRt);
					if(IsFailed(r) == true)
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Show Army Upgrade Button Error");
					  	return true;
					}
				}

				if(Draw_Sell_Upgrade_Star_Num_Image(BlockNum, Floor, ScRt.left, ScRt.top, 2) == true)
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}

				if(m_pDGData.m_SellUp_ArmyInfo.Type == 1)
				{
					HsRt.left			= 296;
					HsRt.right			= 370;
					HsRt.top			= 0;
					HsRt.bottom			= 71;
				}
				else
				{
					HsRt.left			= 0;
					HsRt.right			= 74;
					HsRt.top			= 0;
					HsRt.bottom			= 71;
				}
				ScRt.left				= Floor * 70 + 113 + 0;
				ScRt.right				= ScRt.left + 74;
				ScRt.top				= BlockNum * 70 + Sell_Y - m_pDGData.m_nShowMapTop;
				ScRt.bottom				= ScRt.top + 71;
				if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					r					= MyDrawBitmap(m_pCommonImage.Sel_Up_Button, HsRt, ScRt);
					if(IsFailed(r) == true)
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Show Army Sell Button Error");
					  	return true;
					}
				}
				if(Draw_Sell_Upgrade_Star_Num_Image(BlockNum, Floor, ScRt.left, ScRt.top, 1) == true)
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				if(Draw_Army_InMap_Max_HP_And_Attack_Num_Image(BlockNum, Floor) == true)
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}

				m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime += m_pDGData.m_nTimeTerm;
				// Types 1 and 2 switch to type 4 after only 100, so the highlight is brief.
				if(m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime >= 100)
				{
					m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime			= 0;
					m_pDGData.m_SellUp_ArmyInfo.Type					= 4;
				}
			}
		}
		else
		{
			// Types 3 and 4 play the button frames; type 3 runs them in reverse order
			AniNum				= m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime / 30;
			// The frame is ButtonAniTime/30 clamped to 0..3. For example, a time of 75 gives frame
			// 2, which type 3 reverses to 1.
			if(AniNum <= 0) { AniNum = 0; } else if(AniNum >= 4) { AniNum = 3; }

			if(m_pDGData.m_SellUp_ArmyInfo.Type == 3) { AniNum = 3 - AniNum; }
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
			{
				HsRt.left			= AniNum * 74;
				HsRt.right			= HsRt.left + 74;
				HsRt.top			= 213;
				HsRt.bottom			= 284;
			}
			else if(m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum].Upgrade > m_pDGData.m_GamePlayInfo.RetentionStar)
			{
				HsRt.left			= AniNum * 74;
				HsRt.right			= HsRt.left + 74;
				HsRt.top			= 142;
				HsRt.bottom			= 213;
			}
			else
			{
				HsRt.left			= AniNum * 74;
				HsRt.right			= HsRt.left + 74;
				HsRt.top			= 71;
				HsRt.bottom			= 142;
			}
			ScRt.left				= Floor * 70 + 113 + Row_X;
			ScRt.right				= ScRt.left + 74;
			ScRt.top				= BlockNum * 70 + Row_Y - m_pDGData.m_nShowMapTop;
			ScRt.bottom				= ScRt.top + 71;
			// During the tutorial the upgrade button is drawn only at the listed m_nIsTutorial
			// values, while the sell button is always drawn.
			if((m_pDGData.m_nIsTutorial == 0 || m_pDGData.m_nIsTutorial == 14 || m_pDGData.m_nIsTutorial == 15 || m_pDGData.m_nIsTutorial == 19 || m_pDGData.m_nIsTutorial == 20) && Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r					= MyDrawBitmap(m_pCommonImage.Sel_Up_Button, HsRt, ScRt);
				if(IsFailed(r) == true)
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Show Army Upgrade Button Error");
				  	return true;
				}
			}

			HsRt.left			= AniNum * 74;
			HsRt.right			= HsRt.left + 74;
			HsRt.top			= 0;
			HsRt.bottom			= 71;
			ScRt.left			= Floor * 70 + 113 + 0;
			ScRt.right			= ScRt.left + 74;
			ScRt.top			= BlockNum * 70 + Sell_Y - m_pDGData.m_nShowMapTop;
			ScRt.bottom			= ScRt.top + 71;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r				= MyDrawBitmap(m_pCommonImage.Sel_Up_Button, HsRt, ScRt);
				if(IsFailed(r) == true)
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Show Army Sell Button Error");
				  	return true;
				}
			}

			// After 120 the animation ends: type 3 becomes static type 5, and type 4 resets the
			// selection with memset(-1).
			m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime += m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime >= 120)
			{
				m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime		= 0;
				if(m_pDGData.m_SellUp_ArmyInfo.Type == 3) { m_pDGData.m_SellUp_ArmyInfo.Type = 5; } else if(m_pDGData.m_SellUp_ArmyInfo.Type == 4) { m_pDGData.m_SellUp_ArmyInfo.memset(-1); }
			}
		}

		// Also reached when a type outside 1 to 5 draws nothing.
		return false;
	}

}
