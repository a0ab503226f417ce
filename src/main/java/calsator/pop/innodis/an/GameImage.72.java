/*
 * Draws and advances up to 30 sell and upgrade effect animations over army positions on the map,
 * one pass per call. Each slot of m_pDGData.m_SellUpgradeEffectInfo has a Type, a BlockNum, a
 * Floor and an AniTime clock. The clock picks a frame column from a horizontal sprite strip in
 * m_pCommonImage, and that frame is drawn into a screen rectangle worked out from Floor, BlockNum
 * and m_nShowMapTop. After drawing, the clock grows by m_nTimeTerm, and passing set thresholds
 * changes the army in m_BlockInfo: sell effects reset that army's State, AniTime and
 * FrogChangeTime, while upgrade effects swap in the upgraded army and its image. Any draw or
 * image-load failure sets m_nGameState to 9000 and returns true at once.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

//-----------------------------------------------------------------------------
// 遊戲 主要影像資料
//-----------------------------------------------------------------------------
public class GameImage
{
	/**
	 * Game data that the effect loop both reads and writes: effect slots, block and army info, the
	 * scroll offset m_nShowMapTop, the frame time m_nTimeTerm and the game state.
	 */
	GameData	m_pDGData = GameData.getInstance(mContext);
	/**
	 * Source strips: Army_Sell_Effect[0], [1], [2] serve Types 1, 2, 3, and
	 * Army_Upgrade_Effect[0], [1], [2] serve Types 4, 5, 6.
	 */
	COMMON_IMAGE	m_pCommonImage;

	//////////////////////////////////////////////////////////////////////
	// 遊戲內 部隊動畫 處理
	//////////////////////////////////////////////////////////////////////	
	boolean Draw_ArmyInMap_Sell_Upgrade_Effect()
	{
		// The source (HsRt) and destination (ScRt) rectangles are created once and reused for
		// every slot. Each branch sets all four sides of both before drawing, so nothing from the
		// previous slot carries over.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// Old_AniNum holds the clamped frame from before the clock advances, so the sell branches
		// act only on a call where the frame index changes.
		int AniNum ,Old_AniNum;
		boolean r;

		// Slots are visited in order 0 to 29. A failure return leaves the later slots undrawn and
		// unadvanced for this call.
		for (int i=0; i<30; i++) {

			// A slot is processed only when Type is above 0, BlockNum is in 0..33 and Floor is in
			// 0..2. The same BlockNum and Floor later index m_BlockInfo and MapArmy, so these
			// checks bound those lookups.
			if (m_pDGData.m_SellUpgradeEffectInfo[i].Type<=0  || m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum<0 || m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum>= 34
					|| m_pDGData.m_SellUpgradeEffectInfo[i].Floor<0 || m_pDGData.m_SellUpgradeEffectInfo[i].Floor>=3)
				continue;

			if (m_pDGData.m_SellUpgradeEffectInfo[i].Type == 1)
			{	// Sell
				// Sell strips have five frames of 120 time units each, and the clamp keeps the
				// index within 0..4. Example: AniTime 250 gives 250/120 = 2, so the source column
				// starts at 2*145 = 290 and ends at 435.
				AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime/120;
				if (AniNum<=0) AniNum = 0;
				else if (AniNum >= 5) AniNum = 4;
				Old_AniNum = AniNum;
				// Frame k of the strip spans x from k*145 to k*145+145 at the full strip height of
				// 111.
				HsRt.left	= AniNum*145;
				HsRt.right	= HsRt.left + ((int)( 145 ));
				HsRt.top	= 0;
				HsRt.bottom	= ((int)( 111 ));
				// Destination x depends only on Floor, as Floor*70 + 113. Floors 0, 1 and 2 land
				// at x 113, 183 and 253.
				ScRt.left	= m_pDGData.m_SellUpgradeEffectInfo[i].Floor*70 + 68 + 45;
				ScRt.right	= ScRt.left + ((int)( 145 ));
				// Destination y follows the block row, raised by 17 and shifted by the scroll
				// offset. Example: BlockNum 5 with m_nShowMapTop 100 gives top 350 - 17 - 100 =
				// 233 and bottom 344.
				ScRt.top	= m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum*70 - 17 - m_pDGData.m_nShowMapTop;
				ScRt.bottom	= ScRt.top  + ((int)( 111 ));

				// The frame is drawn only when Check_Blt_Image_Size returns 0 for this pair.
				// Otherwise drawing is skipped, but the clock below still advances, so the effect
				// keeps its timing.
				if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
				{
					r = MyDrawBitmap(m_pCommonImage.Army_Sell_Effect[0], HsRt, ScRt);
					// A failed draw ends the whole pass: m_nGameState becomes 9000, a debug
					// message is written and true is returned to the caller.
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Show Army Sell Effect 1 Error");
						return true;
					}
				}

				// Advances by the elapsed frame time. The sell effect lasts 600 units (5 frames ×
				// 120), after which memset(0) is called on the slot.
				m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
				if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 600) {
					m_pDGData.m_SellUpgradeEffectInfo[i].memset(0);
				}
				// Recomputed without the clamp applied to Old_AniNum, from whatever AniTime the
				// slot now holds.
				AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime/120;

				// The army update fires on each frame change that lands on index 3 or higher.
				// Example: AniTime 350 plus m_nTimeTerm 20 gives 370, so the old index is 2 and
				// the new one is 3. The army at BlockNum/Floor then gets State 12, with AniTime
				// and FrogChangeTime zeroed, and the same happens again on the change from 3 to 4.
				if(Old_AniNum != AniNum){
					if (AniNum >= 3) {
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].State = 12;
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].AniTime = 0;
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].FrogChangeTime = 0;
					}
				}
			}
			else if (m_pDGData.m_SellUpgradeEffectInfo[i].Type == 2) {
				// Sell
				AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime / 120;
				if (AniNum <= 0) AniNum = 0;
				else if (AniNum >= 5) AniNum = 4;
				Old_AniNum = AniNum;
				// Type 2 follows Type 1 step for step, but with 203×185 frames from
				// Army_Sell_Effect[1], drawn 33 above the block row instead of 17.
				HsRt.left = AniNum * 203;
				HsRt.right = HsRt.left + ((int)(203));
				HsRt.top = 0;
				HsRt.bottom = ((int)(185));
				ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
				ScRt.right = ScRt.left + ((int)(203));
				ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 33 - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + ((int)(185));

				if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					r = MyDrawBitmap(m_pCommonImage.Army_Sell_Effect[1], HsRt, ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Show Army Sell Effect 2 Error");
						return true;
					}
				}

				m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
				if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 600) {
					m_pDGData.m_SellUpgradeEffectInfo[i].memset(0);
				}
				AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime / 120;

				if (Old_AniNum != AniNum) {
					if (AniNum >= 3) {
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].State = 12;
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].AniTime = 0;
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].FrogChangeTime = 0;
					}
				}
			}
			else if (m_pDGData.m_SellUpgradeEffectInfo[i].Type == 3) {
				// Sell
				AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime / 120;
				if (AniNum <= 0) AniNum = 0;
				else if (AniNum >= 5) AniNum = 4;
				Old_AniNum = AniNum;
				// Type 3 uses 231×184 frames from Army_Sell_Effect[2], drawn 61 above the block
				// row. Its timing and army reset match Type 1.
				HsRt.left = AniNum * 231;
				HsRt.right = HsRt.left + ((int)(231));
				HsRt.top = 0;
				HsRt.bottom = ((int)(184));
				ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
				ScRt.right = ScRt.left + ((int)(231));
				ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 61 - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + ((int)(184));

				if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					r = MyDrawBitmap(m_pCommonImage.Army_Sell_Effect[2], HsRt, ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Show Army Sell Effect 3 Error");
						return true;
					}
				}

				m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
				if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 600) {
					m_pDGData.m_SellUpgradeEffectInfo[i].memset(0);
				}
				AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime / 120;

				if (Old_AniNum != AniNum) {
					if (AniNum >= 3) {
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].State = 12;
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].AniTime = 0;
						m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].FrogChangeTime = 0;
					}
				}
			}
			else if (m_pDGData.m_SellUpgradeEffectInfo[i].Type == 4) {
				// upgrade: frames play forward, then from AniTime 100000 on they play backward
				if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime < 100000) {
					// Forward phase of the upgrade: three frames of 80 units each, clamped to
					// 0..2. Frame 2 is therefore held from AniTime 160 until the phase ends at
					// 500.
					AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime / 80;
					if (AniNum <= 0) AniNum = 0;
					else if (AniNum >= 3) AniNum = 2;
					// Frames are 82 wide and 100 tall, and are drawn 14 above the block row.
					HsRt.left = AniNum * 82;
					HsRt.right = HsRt.left + ((int)(82));
					HsRt.top = 0;
					HsRt.bottom = ((int)(100));
					ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
					ScRt.right = ScRt.left + ((int)(82));
					ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 14 - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + ((int)(100));

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
					{
						r = MyDrawBitmap(m_pCommonImage.Army_Upgrade_Effect[0], HsRt, ScRt);
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Show Army Upgrade Effect 1 Error");
							return true;
						}
					}

					// At 500 the clock jumps to 100000. This ends the forward phase and starts the
					// reverse phase on the next call, so the army swap below runs only once, on
					// this transition.
					m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
					if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 500) {
						m_pDGData.m_SellUpgradeEffectInfo[i].AniTime = 100000;

						// Only an army with NowHp above 0 is upgraded. Otherwise the effect just
						// goes on to play its reverse phase.
						if (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].NowHp > 0) {
							// These values are saved before Change_UpGrade_Army_InMap runs. The
							// image freed afterwards is looked up by these old values, while the
							// image loaded uses the values read after the call.
							int Befor_Tier = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].Tier;
							int Befor_ArmyNum = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].ArmyNum;
							int Befor_Upgrade = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].UpgradeNum;

							if (m_pDGData.Change_UpGrade_Army_InMap(m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum, m_pDGData.m_SellUpgradeEffectInfo[i].Floor)) {
								// The new image is loaded first, with Tier, ArmyNum and UpgradeNum
								// each reduced by 1. A true result is handled as failure: it sets
								// m_nGameState to 9000 and returns true without freeing the old
								// image.
								if (Loading_One_Army_Image((m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].Tier - 1), (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].ArmyNum - 1), (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].UpgradeNum - 1), m_pDGData.m_SellUpgradeEffectInfo[i].Floor)) {
									m_pDGData.m_nGameState = 9000;
									return true;
								}
								// The old image is freed only after the new one has loaded. The
								// call uses the saved values minus 1 and the same Floor, with 0 as
								// the last argument.
								FreeSurface_One_Army_Image((Befor_Tier - 1), (Befor_ArmyNum - 1), (Befor_Upgrade - 1), m_pDGData.m_SellUpgradeEffectInfo[i].Floor, 0);
							}
						}
					}
				}
				else if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 100000) {
					// Reverse phase: the time elapsed since 100000 picks the frame, and 2 - AniNum
					// plays the strip backwards. Example: AniTime 100170 gives 170/80 = 2, so
					// column 0 (HsRt.left 0) is shown.
					AniNum = (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime - 100000) / 80;
					if (AniNum <= 0) AniNum = 0;
					else if (AniNum >= 3) AniNum = 2;
					HsRt.left = (2 - AniNum) * 82;
					HsRt.right = HsRt.left + ((int)(82));
					HsRt.top = 0;
					HsRt.bottom = ((int)(100));
					ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
					ScRt.right = ScRt.left + ((int)(82));
					ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 14 - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + ((int)(100));

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
					{
						r = MyDrawBitmap(m_pCommonImage.Army_Upgrade_Effect[0], HsRt, ScRt);
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Show Army Upgrade Effect 1 Error");
							return true;
						}
					}

					m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
					// The reverse phase lasts 240 units (3 frames × 80), after which memset(0) is
					// called on the slot.
					if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 100240) {
						m_pDGData.m_SellUpgradeEffectInfo[i].memset(0);
					}
				}
			}
			else if (m_pDGData.m_SellUpgradeEffectInfo[i].Type == 5) {
				// upgrade
				if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime < 100000) {
					AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime / 80;
					if (AniNum <= 0) AniNum = 0;
					else if (AniNum >= 3) AniNum = 2;
					// Type 5 repeats Type 4 with 84×160 frames from Army_Upgrade_Effect[1],
					// including the same army swap when the clock reaches 500.
					HsRt.left = AniNum * 84;
					HsRt.right = HsRt.left + ((int)(84));
					HsRt.top = 0;
					HsRt.bottom = ((int)(160));
					ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
					ScRt.right = ScRt.left + ((int)(84));
					ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 14 - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + ((int)(160));

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
					{
						r = MyDrawBitmap(m_pCommonImage.Army_Upgrade_Effect[1], HsRt, ScRt);
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Show Army Upgrade Effect 2 Error");
							return true;
						}
					}

					m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
					if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 500) {
						m_pDGData.m_SellUpgradeEffectInfo[i].AniTime = 100000;

						if (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].NowHp > 0) {
							int Befor_Tier = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].Tier;
							int Befor_ArmyNum = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].ArmyNum;
							int Befor_Upgrade = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].UpgradeNum;

							if (m_pDGData.Change_UpGrade_Army_InMap(m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum, m_pDGData.m_SellUpgradeEffectInfo[i].Floor)) {
								if (Loading_One_Army_Image((m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].Tier - 1), (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].ArmyNum - 1), (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].UpgradeNum - 1), m_pDGData.m_SellUpgradeEffectInfo[i].Floor)) {
									m_pDGData.m_nGameState = 9000;
									return true;
								}
								FreeSurface_One_Army_Image((Befor_Tier - 1), (Befor_ArmyNum - 1), (Befor_Upgrade - 1), m_pDGData.m_SellUpgradeEffectInfo[i].Floor, 0);
							}
						}
					}
				}
				else if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 100000) {
					// Reverse phase for Type 5: column (2 - AniNum)*84, ending at 100240 as in
					// Type 4.
					AniNum = (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime - 100000) / 80;
					if (AniNum <= 0) AniNum = 0;
					else if (AniNum >= 3) AniNum = 2;
					HsRt.left = (2 - AniNum) * 84;
					HsRt.right = HsRt.left + ((int)(84));
					HsRt.top = 0;
					HsRt.bottom = ((int)(160));
					ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
					ScRt.right = ScRt.left + ((int)(84));
					ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 14 - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + ((int)(160));

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
					{
						r = MyDrawBitmap(m_pCommonImage.Army_Upgrade_Effect[1], HsRt, ScRt);

						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Show Army Upgrade Effect 2 Error");
							return true;
						}
					}

					m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
					if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 100240) {
						m_pDGData.m_SellUpgradeEffectInfo[i].memset(0);
					}
				}
			}
			else if (m_pDGData.m_SellUpgradeEffectInfo[i].Type == 6) {
				// upgrade
				if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime < 100000) {
					AniNum = m_pDGData.m_SellUpgradeEffectInfo[i].AniTime / 80;
					if (AniNum <= 0) AniNum = 0;
					else if (AniNum >= 3) AniNum = 2;
					// Type 6 repeats Type 4 with 152×115 frames from Army_Upgrade_Effect[2], drawn
					// 18 above the block row.
					HsRt.left = AniNum * 152;
					HsRt.right = HsRt.left + ((int)(152));
					HsRt.top = 0;
					HsRt.bottom = ((int)(115));
					ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
					ScRt.right = ScRt.left + ((int)(152));
					ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 18 - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + ((int)(115));

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
					{
						r = MyDrawBitmap(m_pCommonImage.Army_Upgrade_Effect[2], HsRt, ScRt);
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Show Army Upgrade Effect 3 Error");
							return true;
						}
					}

					m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
					if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 500) {
						m_pDGData.m_SellUpgradeEffectInfo[i].AniTime = 100000;

						if (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].NowHp > 0) {
							int Befor_Tier = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].Tier;
							int Befor_ArmyNum = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].ArmyNum;
							int Befor_Upgrade = m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].UpgradeNum;

							if (m_pDGData.Change_UpGrade_Army_InMap(m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum, m_pDGData.m_SellUpgradeEffectInfo[i].Floor)) {
								if (Loading_One_Army_Image((m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].Tier - 1), (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].ArmyNum - 1), (m_pDGData.m_BlockInfo[m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum].MapArmy[m_pDGData.m_SellUpgradeEffectInfo[i].Floor].UpgradeNum - 1), m_pDGData.m_SellUpgradeEffectInfo[i].Floor)) {
									m_pDGData.m_nGameState = 9000;
									return true;
								}
								FreeSurface_One_Army_Image((Befor_Tier - 1), (Befor_ArmyNum - 1), (Befor_Upgrade - 1), m_pDGData.m_SellUpgradeEffectInfo[i].Floor, 0);
							}
						}
					}
				}
				else if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 100000) {
					AniNum = (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime - 100000) / 80;
					if (AniNum <= 0) AniNum = 0;
					else if (AniNum >= 3) AniNum = 2;
					// Reverse phase for Type 6: column (2 - AniNum)*152, with the same 240-unit
					// length.
					HsRt.left = (2 - AniNum) * 152;
					HsRt.right = HsRt.left + ((int)(152));
					HsRt.top = 0;
					HsRt.bottom = ((int)(115));
					ScRt.left = m_pDGData.m_SellUpgradeEffectInfo[i].Floor * 70 + 68 + 45;
					ScRt.right = ScRt.left + ((int)(152));
					ScRt.top = m_pDGData.m_SellUpgradeEffectInfo[i].BlockNum * 70 - 18 - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + ((int)(115));

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
					{
						r = MyDrawBitmap(m_pCommonImage.Army_Upgrade_Effect[2], HsRt, ScRt);
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Show Army Upgrade Effect 3 Error");
							return true;
						}
					}

					m_pDGData.m_SellUpgradeEffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
					if (m_pDGData.m_SellUpgradeEffectInfo[i].AniTime >= 100240) {
						m_pDGData.m_SellUpgradeEffectInfo[i].memset(0);
					}
				}
			}
		}

		// Reached only when every slot was processed without a draw or load failure.
		return false;
	}
}
