/*
 * Draws the defending and dying animations of tier 1 and tier 2 units of army number 3 on the map,
 * plus their health gauge and buff icons. Each method reads one unit slot from the shared GameData
 * instance, `m_BlockInfo[BlockNum].MapArmy[Floor]`. It picks a frame from that slot's `AniTime`,
 * builds source and screen rectangles and blits only when `Check_Blt_Image_Size` returns 0. It
 * then advances `AniTime`, or `HpShowTime`, by `m_nTimeTerm` and may change the slot's `State`.
 * Every method returns true after setting `m_nGameState` to 9000 when a blit fails, and false
 * otherwise.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Shared game state read and written by every draw method here: unit slots, frame time step,
	 * map scroll offset and game state.
	 */
	GameData m_pDGData = GameData.getInstance(this.mContext);
	
	/**
	 * Sprite sets indexed by [Tier-1][ArmyNum-1][UpgradeNum-1], since the unit fields are 1-based.
	 */
	ARMY_IMAGE[][][] m_pArmy;
	COMMON_IMAGE m_pCommonImage; 
	
	/**
	 * Dispatches only units whose ArmyNum is 3, choosing the drawer by Tier 1 to 4. Any other
	 * ArmyNum or tier falls through to false, so nothing is drawn and no error is reported. A true
	 * result is passed straight up from the chosen drawer.
	 */
	boolean Draw_Army_Defense_Image( int BlockNum , int Floor ) {
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) {
			if( Draw_Army_1_3_Defense_Image( BlockNum , Floor ) ) 
				return true;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) {
			if( Draw_Army_2_3_Defense_Image( BlockNum , Floor ) ) 
				return true;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) {
			if( Draw_Army_3_3_Defense_Image( BlockNum , Floor ) ) 
				return true;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 ) {
			if( Draw_Army_4_3_Defense_Image( BlockNum , Floor ) ) 
				return true;
		}
		// Reached both when no branch matched and when the chosen drawer succeeded.
		return false;
	}
	 
	/**
	 * The defense animation uses three 80 ms frames laid side by side in one strip. The last frame
	 * is held until `AniTime` reaches 3000, and then the slot moves to state 3. The health gauge
	 * is drawn after the sprite, at the sprite's screen rectangle.
	 */
	boolean Draw_Army_1_3_Defense_Image( int BlockNum , int Floor ){
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		int Add_Top = 0, Image_Width = 0, Image_Height = 0;
		// Frame size and vertical offset depend on the upgrade level. For example, upgrade 2 is
		// 65x77 and is raised 8 px so the taller sprite still sits on its cell.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) {
			Image_Width = 61; Image_Height = 65;
			Add_Top = 3;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) {
			Image_Width = 65; Image_Height = 77;
			Add_Top = -8;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
			Image_Width = 66; Image_Height = 77;
			Add_Top = -2;
		}
		
		// Frame index is elapsed time over 80 ms, clamped to 0..2. For example, `AniTime` 175
		// gives 2, and so does 2900, so the last frame is held.
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		     if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 3) AniNum = 2;

		// The source x moves across the strip by whole frames. Frame 2 at width 61 reads pixels
		// 122 to 183.
		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;

		// Cells are 70 px apart both ways: floors run across from x=113 and blocks run down. Floor
		// 2 gives a left edge of 253.
		ScRt.left   = 113 + Floor * 70;
		ScRt.right  = ScRt.left + Image_Width;
		// Subtracting the scroll offset turns map y into screen y. Block 3 with `Add_Top` 3 and
		// `m_nShowMapTop` 100 gives top 113.
		ScRt.top    = Add_Top + (BlockNum*70) - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;

		// A nonzero result skips the blit but not the timing below, so the animation keeps
		// advancing while not drawn.
		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			// Drawing happens before `AniTime` is advanced, so this tick shows the frame for the
			// time before the step.
			if( IsFailed( MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1, HsRt, ScRt ) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 1 - 3 Defense Error" );

				return true;
			}
		}

		// Time advances by the frame step held in `m_nTimeTerm`, not by a fixed amount.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		// On reaching 3000 the clock restarts at 0 for the next state. `IsSellUpgrade` 1 or 2 also
		// queues the matching effect in GameData.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 3000 ) {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;

			if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) {
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor ,1);
			}
			else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) {
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor ,2);
			}
		}

		//Hp바 표시!
		if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ) {
			// A failing gauge draw sets the same game state as a failing sprite draw; the sprite
			// and timing updates above are already done.
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		return false;
	}
	/**
	 * Same flow as the tier 1 defense drawer, with larger frames raised further above the cell.
	 * For example, upgrade 3 is 79x90 with an offset of -22.
	 */
	boolean Draw_Army_2_3_Defense_Image( int BlockNum , int Floor ){
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		int Add_Top = 0, Image_Width = 0, Image_Height = 0;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) {
			Image_Width = 64; Image_Height = 75;
			Add_Top = -7;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) {
			Image_Width = 60; Image_Height = 90;
			Add_Top = -18;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
			Image_Width = 79; Image_Height = 90;
			Add_Top = -22;
		}
		
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		     if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 3) AniNum = 2;

		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;

		ScRt.left   = 113 + Floor * 70;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = Add_Top + (BlockNum*70) - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;

		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			if( IsFailed( MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1, HsRt, ScRt ) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 2 - 3 Defense Error" );

				return true;
			}
		}

		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 3000 ) {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			
			if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) {
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor ,1);
			}
			else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) {
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor ,2);
			}
		}

		//Hp바 표시!
		if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ) {
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		return false;
	}
	
	/**
	 * The death strip has nine 70 ms frames. Once `AniTime` reaches 630 (9 x 70) the clock resets
	 * and the slot moves to state 7. No health gauge is drawn while dying.
	 */
	boolean Draw_Army_1_3_Death_Image( int BlockNum , int Floor ){
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		int Add_Top = 0, Image_Width = 0, Image_Height = 0;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) {
			Image_Width = 68; Image_Height = 47;
			Add_Top = 14;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) {
			Image_Width = 68; Image_Height = 55;
			Add_Top = 13;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
			Image_Width = 70; Image_Height = 61;
			Add_Top = 9;
		}
		
		// Clamped to 0..8 so a late tick still shows the last frame. For example, `AniTime` 650
		// gives 9, which becomes 8.
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 9) AniNum = 8;

		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;

		ScRt.left   = 113 + Floor * 70;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = Add_Top + (BlockNum*70) - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;

		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			if( IsFailed( MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Death, HsRt, ScRt ) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 1 - 3  Death Error" );

				return true;
			}
		}

		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		// 630 equals frame count times frame time, so the switch comes right after the last
		// frame's slot.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 630 ) {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
		}

		return false;
	}

	/**
	 * Death animation for tier 2 with seven 70 ms frames, ending after 490 ms in state 7. Upgrades
	 * 1 and 2 share the same size and offset.
	 */
	boolean Draw_Army_2_3_Death_Image( int BlockNum , int Floor ){
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		int Add_Top = 0, Image_Width = 0, Image_Height = 0;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) {
			Image_Width = 69; Image_Height = 63;
			Add_Top = 2;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) {
			Image_Width = 69; Image_Height = 63;
			Add_Top = 2;
		}
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
			Image_Width = 94; Image_Height = 67;
			Add_Top = 2;
		}
		
		// Clamped to 0..6 to match the seven frames.
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 7) AniNum = 6;

		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;

		ScRt.left   = 113 + Floor * 70;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = Add_Top + (BlockNum*70) - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;

		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			if( IsFailed( MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Death, HsRt, ScRt ) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 2 - 3  Death Error" );

				return true;
			}
		}

		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 490 ) {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
		}

		return false;
	}
	/**
	 * Draws a vertical gauge beside the sprite: a 9x59 base strip at the sprite's right edge and
	 * 10 px below its top. A 5 px wide fill sits inset 2 px inside the base, with its height taken
	 * directly from `NowHpBarRatio`. It then advances the slot's `HpShowTime`.
	 */
	boolean Draw_One_Army_2_3_Hp_GaugeBar_Image( int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt ){

		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		//체력바 베이스!
		HsRt.left   = 0;
		HsRt.right  = 9;
		HsRt.top    = 0;
		HsRt.bottom = 59;
		
		ScRt.left   = ArmyScRt.right;
		ScRt.right  = ScRt.left + 9;
		ScRt.top    = ArmyScRt.top + 10;
		ScRt.bottom = ScRt.top + 59;
		
		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			if( IsFailed( MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 2-3-1 MaxHpGauge Error" );
				return true;
			}
		}
			
		//체력바
		HsRt.left   = 0;
		HsRt.right  = 5;
		HsRt.top    = 0;
		// The fill grows downward from the top inset. A value of 30 gives a fill spanning screen y
		// `top+12` to `top+42`.
		HsRt.bottom = NowHpBarRatio;
		
		ScRt.left   = ArmyScRt.right + 2;
		ScRt.right  = ScRt.left + 5;
		ScRt.top    = ArmyScRt.top + 10 + 2;
		ScRt.bottom = ScRt.top + NowHpBarRatio;
		
		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			if( IsFailed( MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 2-3 HpGauge Error" );
				return true;
			}
		}
		
		// `HpShowTime` wraps after 2000 ms. It restarts at 10 instead of 0 while the fill is under
		// 30, so callers can tell the two cases apart.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000 ) {
			if( NowHpBarRatio < 30 )//체력바가 30 미만이면 계속 표시
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			else
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		}

		return false;
	}

	
	/**
	 * Draws up to three 16x16 icons from one strip along the sprite's lower edge.
	 * `Tower_Buffer_Icon` source x 0, 16 and 32 go to screen x offsets 2, 19 and 36, leaving a 1
	 * px gap between icons. Each icon is drawn for its own `Buff_Num` entry, or for the tier that
	 * matches it.
	 */
	boolean Draw_Tower_Army_Buff_Icon_Image( int BlockNum, int Floor, MYRECT ArmyScRt ){
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		// `bufType` takes the tier only for army number 3; every other unit keeps 0 and shows
		// icons only from `Buff_Num`.
		int bufType = 0;
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3){
			bufType = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
		}
				
		// Tier 1 army 3 units and ordinary units with no buff counts draw nothing and return
		// false.
		if( bufType > 1 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[0] > 0 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[1] > 0|| m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[2] > 0  ) { // 일반  유닛인 경우 여기서 나간다  버프가 한개라도 있는경우 출력한다.

			if( bufType == 2 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[0] > 0 ) {
				HsRt.left   = 0;
				HsRt.right  = 16;
				HsRt.top    = 0;
				HsRt.bottom = 16;
					
				ScRt.left   = ArmyScRt.left + 2;
				ScRt.right  = ScRt.left + 16;
				// The icons start 10 px above the sprite's bottom, so they overlap its lower edge.
				ScRt.top    = ArmyScRt.bottom - 10; 
				ScRt.bottom = ScRt.top + 16;
									
				if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
					if( IsFailed( MyDrawBitmap( m_pCommonImage.Tower_Buffer_Icon, HsRt, ScRt) )) {
						m_pDGData.m_nGameState = 9000;
						OutputDebugString( "Draw Tower Hp Buff Icon Error" );
						return true;
					}
				}
			}		
			// Second icon: tier 3 or a positive `Buff_Num[1]`; it shows even when the first icon
			// was skipped, leaving that slot empty.
			if( bufType == 3 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[1] > 0 ) {
				HsRt.left   = 16;
				HsRt.right  = HsRt.left + 16;
				HsRt.top    = 0;
				HsRt.bottom = 16;
					
				ScRt.left   = ArmyScRt.left + 2 + 16 + 1;
				ScRt.right  = ScRt.left + 16; 
				ScRt.top    = ArmyScRt.bottom - 10; 
				ScRt.bottom = ScRt.top + 16;
							
				if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
					if( IsFailed( MyDrawBitmap( m_pCommonImage.Tower_Buffer_Icon, HsRt, ScRt) )) {
						m_pDGData.m_nGameState = 9000;
						OutputDebugString( "Draw Tower Power Buff Icon Error" );
						return true;
					}
				}
			}
			// Third icon: tier 4 or a positive `Buff_Num[2]`, placed two icon widths plus gaps
			// from the left.
			if( bufType == 4 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[2] > 0 ) {
				HsRt.left   = 16*2;
				HsRt.right  = HsRt.left + 16;
				HsRt.top    = 0;
				HsRt.bottom = 16;
					
				ScRt.left   = ArmyScRt.left + 2 + 16 + 1 + 16 + 1;
				ScRt.right  = ScRt.left + 16; 
				ScRt.top    = ArmyScRt.bottom - 10; 
				ScRt.bottom = ScRt.top + 16;
							
				if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
					if( IsFailed( MyDrawBitmap( m_pCommonImage.Tower_Buffer_Icon, HsRt, ScRt) )) {
						m_pDGData.m_nGameState = 9000;
						OutputDebugString( "Draw Tower Speed Buff Icon Error" );
						return true;
					}
				}
			}
		}	
		return false;
	}
	
	/**
	 * Same gauge layout and `HpShowTime` timing as the tier 2 gauge; only the debug messages
	 * differ.
	 */
	boolean Draw_One_Army_1_3_Hp_GaugeBar_Image( int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt ){
		
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		//체력바 베이스!
		HsRt.left   = 0;
		HsRt.right  = 9;
		HsRt.top    = 0;
		HsRt.bottom = 59;
		
		ScRt.left   = ArmyScRt.right;
		ScRt.right  = ScRt.left + 9;
		ScRt.top    = ArmyScRt.top + 10;
		ScRt.bottom = ScRt.top + 59;
		
		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			if( IsFailed( MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 1-3-1 MaxHpGauge Error" );
				return true;
			}
		}
			
		//체력바
		HsRt.left   = 0;
		HsRt.right  = 5;
		HsRt.top    = 0;
		HsRt.bottom = NowHpBarRatio;
		
		ScRt.left   = ArmyScRt.right + 2;
		ScRt.right  = ScRt.left + 5;
		ScRt.top    = ArmyScRt.top + 10 + 2;
		ScRt.bottom = ScRt.top + NowHpBarRatio;
		
		if( Check_Blt_Image_Size( HsRt , ScRt ) == 0 ) {
			if( IsFailed( MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt) )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 1-3 HpGauge Error" );
				return true;
			}
		}
		
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000 ) {
			if( NowHpBarRatio < 30 )//체력바가 30 미만이면 계속 표시
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			else
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		}

		return false;
	}

}
