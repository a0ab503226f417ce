/*
 * Draws one army unit at a map cell (BlockNum row, FloorNum column) for its stand-by, attack,
 * beaten and death states, and loads the infinity result images. Each draw method turns the unit's
 * AniTime into a frame, builds a source rect in the sprite strip and a screen rect from the cell
 * and the scroll value m_nShowMapTop, and draws only when Check_Blt_Image_Size returns 0. It then
 * adds m_nTimeTerm to AniTime and changes the unit's State when the animation ends. All unit state
 * lives in the shared GameData record. Any failure sets m_nGameState to 9000 and returns true, so
 * true means failure and false means success.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_RESULT_IMAGE;

// Draws army sprites, their hit-point gauges and stun effects,
// and loads the infinity result screen images.
public class GameImage {
	/**
	 * Shared GameData instance; every method here reads and writes the unit records in its
	 * m_BlockInfo[BlockNum].MapArmy[FloorNum].
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Indexed as [Tier-1][ArmyNum-1][UpgradeNum-1], so those unit fields are 1-based.
	 */
	ARMY_IMAGE[][][] m_pArmy;
	COMMON_IMAGE m_pCommonImage;
	STAGE_RESULT_IMAGE  m_pStageResult;

	/**
	 * Draws a vertical HP gauge just right of ArmyScRt: a 9x59 background, then a 5-pixel-wide
	 * fill inset 2 pixels, whose height in pixels is NowHpBarRatio. It also counts how long the
	 * gauge has been shown.
	 */
	boolean Draw_One_Army_4_3_Hp_GaugeBar_Image(int BlockNum,int FloorNum,int NowHpBarRatio, MYRECT ArmyScRt)
	{
		MYRECT	ScRt = new MYRECT();
		MYRECT	HsRt = new MYRECT();

		// Max 알아보는 부분
		HsRt.left    = 0;
		HsRt.right   = 9;
		HsRt.top     = 0;
		HsRt.bottom  = 59;

		ScRt.left   = ArmyScRt.right;
		ScRt.right  = ScRt.left + 9;
		ScRt.top    = ArmyScRt.top + 10;
		ScRt.bottom = ScRt.top + 59;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{
			boolean rTF = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg,HsRt,ScRt);

			if(IsFailed(rTF))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 4-3-1 MaxHpGauge Error");
				return true;
			}
		}

		// The fill's source and screen heights both equal NowHpBarRatio. For example, 30 gives a
		// 30-pixel bar starting at ArmyScRt.top + 12.
		HsRt.left    = 0;
		HsRt.right   = 5;
		HsRt.top     = 0;
		HsRt.bottom  = NowHpBarRatio;

		ScRt.left   = ArmyScRt.right + 2;
		ScRt.right  = ScRt.left + 5;
		ScRt.top    = ArmyScRt.top + 10 + 2;
		ScRt.bottom = ScRt.top + NowHpBarRatio;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{
			boolean rTF = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp,HsRt,ScRt);

			if(IsFailed(rTF))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 4-3 HpGauge Error");
				return true;
			}
		}

		// 2초 후에 사라진다
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].HpShowTime += m_pDGData.m_nTimeTerm;
		// HpShowTime builds up frame time. Once it reaches 2000 ms it is set to 10 when the ratio
		// is under 30, otherwise to 0.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].HpShowTime >= 2000)
		{
			if(NowHpBarRatio < 30)
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].HpShowTime = 10;
			else
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].HpShowTime = 0;
		}
		return false;
	}

	/**
	 * Stand-by loop of six 80 ms frames that repeats every 480 ms, with the HP gauge and, while
	 * stunned, the stun effect drawn over it.
	 */
	boolean Draw_Army_4_5_StandBy_Image(int BlockNum, int FloorNum)
	{
		MYRECT	HsRt = new MYRECT();
		MYRECT	ScRt = new MYRECT();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;

		// The frame size and vertical offset depend on UpgradeNum. Any value other than 1 to 3
		// leaves the width and height at 0.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 1){
			Image_Width   = 106;
			Image_Height  = 95;
			Add_Top	      = -12;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 2){
			Image_Width   = 110;
			Image_Height  = 103;
			Add_Top	      = -12;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 3){
			Image_Width   = 110;
			Image_Height  = 97;
			Add_Top	      = -12;
		}

		// The frame index is AniTime / 80, clamped to 0..5. For example, AniTime 250 gives frame
		// 3, so with upgrade 1 the source x is 3 * 106 = 318.
		int Temp = m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime / 80;
		
		if(Temp < 0)
			Temp = 0;
		else if(Temp >= 6)
			Temp = 5;

		HsRt.left = Temp * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;

		// Each floor is 70 pixels wide from x 113, and each block is 70 pixels tall, shifted by
		// the scroll value. For example, floor 2, block 1, upgrade 1 and scroll 0 give left 253
		// and top 58.
		ScRt.left = 113 + (70 * FloorNum);
		ScRt.right = ScRt.left + Image_Width;
		ScRt.top = (BlockNum * 70) + (Add_Top - m_pDGData.m_nShowMapTop);
		ScRt.bottom = ScRt.top + Image_Height;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{
			boolean rTF = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum-1].StandBy,HsRt,ScRt);

			if(IsFailed(rTF))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 4 - 5 StandBy Error");
				return true;
			}
		}

		// Time advances only after a successful draw. 480 is six frames of 80 ms, so the loop
		// restarts at frame 0.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime += m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime >= 480)
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime = 0;

		// The gauge and stun effect are drawn after the sprite so they appear on top of it, and
		// they are anchored to its screen rect.
		if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum,FloorNum,ScRt))
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Mon_StunTime > 0) {
			if (Draw_One_Army_Stun_Effect_Image(BlockNum, FloorNum, ScRt)) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}

		return false;
	}

	/**
	 * Attack playback. Get_Army_Attack_AniNum gives the frame and fills TotalAniTime through the
	 * MyInt holder. The bullet is spawned mid-animation, and the State changes when the total time
	 * is reached.
	 */
	boolean Draw_Army_4_5_Attack_Image(int BlockNum, int FloorNum)
	{
		MYRECT	ScRt = new MYRECT();
		MYRECT	HsRt = new MYRECT();
		MyInt TotalAniTime = new MyInt();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 1){
			Image_Width   = 159;
			Image_Height  = 153;
			Add_Top	      = -54;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 2){
			Image_Width   = 159;
			Image_Height  = 153;
			Add_Top	      = -54;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 3){
			Image_Width   = 159;
			Image_Height  = 153;
			Add_Top	      = -54;
		}

		int Temp = m_pDGData.Get_Army_Attack_AniNum(BlockNum,FloorNum,TotalAniTime);

		// 99999: no attack frame to draw
		if(Temp == 99999)
		{
			return false;
		}
		else
		{
			// Eight 159-pixel frames, so the index is clamped to 0..7.
			if (Temp <= 0) {
				Temp = 0;
			} else if (Temp >= 8) {
				Temp = 7;
			}
	  
			HsRt.left = Temp * Image_Width;
			HsRt.right  = HsRt.left + Image_Width;
			HsRt.top    = 0;
			HsRt.bottom = Image_Height;
	  
			ScRt.left = 113 + (70 * FloorNum);
			ScRt.right = ScRt.left + Image_Width;
			ScRt.top = (BlockNum * 70) + (Add_Top - m_pDGData.m_nShowMapTop);
			ScRt.bottom = ScRt.top + Image_Height;
	  
			if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
			{
				boolean rTF = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum-1].Attack_Floor1,HsRt,ScRt);
	  
				if(IsFailed(rTF))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Small Army(4-5) Foor 1 Attack Error");
					return true;
				}
			}
	  
			// Moves the gauge anchor 40 pixels left and 50 down from the larger attack frame's
			// rect before the gauge is drawn.
			ScRt.right -= 40;
			ScRt.top += 50;
	  
			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum,FloorNum,ScRt))
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
	  
			// From frame 4 onward a bullet is queued once. Attack_IsDamage latches so later frames
			// of the same attack add no more bullets.
			if(Temp >= 4)
			{
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Attack_IsDamage == 0)
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Attack_IsDamage = 1;
					m_pDGData.Add_Army_Bullet_Info(BlockNum,FloorNum);
				}
			}
	  
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime += m_pDGData.m_nTimeTerm;
	  
			// At the end of the attack a unit with no HP goes to State 5 and lowers the stage
			// score. Otherwise it returns to State 3, and a pending IsSellUpgrade of 1 or 2 queues
			// the matching effect. Both paths clear AniTime, the damage latch and NowAttackDelay
			// for the next attack.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime >= TotalAniTime.val)
			{
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].NowHp <= 0)
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].State              = 5;
					m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum,FloorNum);
				}
				else
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].State = 3;
			
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].IsSellUpgrade == 1)
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,FloorNum,1);
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].IsSellUpgrade == 2)
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,FloorNum,2);
				}
	  
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime            = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Attack_IsDamage    = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].NowAttackDelay     = 0;
			}
		}
		return false;
	}

	/**
	 * Hit reaction: one frame that bounces between two heights every 80 ms. After 640 ms, GameData
	 * decides the next state.
	 */
	boolean Draw_Army_4_5_Beaten_Image(int BlockNum,int FloorNum)
	{
		MYRECT	HsRt = new MYRECT();
		MYRECT	ScRt = new MYRECT();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 1){
			Image_Width   = 107;
			Image_Height  = 99;
			Add_Top	      =	-12;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 2){
			Image_Width   = 111;
			Image_Height  = 108;
			Add_Top	      = -12;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 3){
			Image_Width   = 111;
			Image_Height  = 102;
			Add_Top	      = -13;
		}

		// The beaten strip is not sliced into frames, so the source always starts at x 0.
		HsRt.left = 0;
		HsRt.right  = Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;

		// AniTime / 80 is clamped to 0..7, and its parity picks the height. For example, 170 gives
		// 2, which is even, so the base top is used; 250 gives 3, which is odd, so the sprite is
		// drawn 5 pixels lower.
		int Temp = m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime / 80;
		
		if(Temp < 0)
			Temp = 0;
		else if(Temp >= 8)
			Temp = 7;

		// Alternate between two vertical positions to shake the sprite
		Temp %= 2;

		ScRt.left = 113 + (70 * FloorNum);
		ScRt.right = ScRt.left + Image_Width;
		
		if(Temp == 0)
			ScRt.top = (BlockNum * 70) + (Add_Top - m_pDGData.m_nShowMapTop);
		else if(Temp == 1)
			ScRt.top = (BlockNum * 70) + (Add_Top + 5 - m_pDGData.m_nShowMapTop);
			
		ScRt.bottom = ScRt.top + Image_Height;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{
			boolean rTF = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum-1].Beaten,HsRt,ScRt);

			if(IsFailed(rTF))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 4 - 5 Beaten Error");
				return true;
			}
		}

		// The method stops only if the stun draw fails. When the unit is not stunned, or the stun
		// draw succeeds, the else branch still advances time and draws the gauge.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image(BlockNum, FloorNum, ScRt)) {
			m_pDGData.m_nGameState = 9000;
			return true;
		} else {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime += m_pDGData.m_nTimeTerm;

			// 640 ms is eight 80 ms steps. Check_Army_Beaten_Next_State is called on every frame
			// from then on until it changes AniTime or State.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime >= 640)
			{
				m_pDGData.Check_Army_Beaten_Next_State(BlockNum,FloorNum);
			}

			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum,FloorNum,ScRt))
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		return false;
	}

	/**
	 * Death playback of six 100 ms frames, shifted 2 pixels left. After 600 ms AniTime resets and
	 * State becomes 7. No gauge is drawn.
	 */
	boolean Draw_Army_4_5_Death_Image(int BlockNum,int FloorNum)
	{
		MYRECT	HsRt = new MYRECT();
		MYRECT	ScRt = new MYRECT();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;
		int Add_Left     = 0;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 1){
			Image_Width   = 109;
			Image_Height  = 103;
			Add_Left      = -2;
			Add_Top		  = -14;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 2){
			Image_Width   = 113;
			Image_Height  = 110;
			Add_Left      = -2;
			Add_Top		  = -14;
		}else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum == 3){
			Image_Width   = 113;
			Image_Height  = 103;
			Add_Left      = -2;
			Add_Top		  = -14;
		}

		// For example, AniTime 420 gives frame 4, so with upgrade 1 the source x is 4 * 109 = 436.
		// Values from 600 on clamp to frame 5.
		int Temp = m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime / 100;
		
		if(Temp < 0)
			Temp = 0;
		else if(Temp >= 6)
			Temp = 5;

		HsRt.left = Temp * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;

		ScRt.left = 113 + (70 * FloorNum) + Add_Left;
		ScRt.right = ScRt.left + Image_Width;
		ScRt.top = (BlockNum * 70) + (Add_Top - m_pDGData.m_nShowMapTop);
		ScRt.bottom = ScRt.top + Image_Height;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{
			boolean rTF = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].UpgradeNum-1].Death,HsRt,ScRt);

			if(IsFailed(rTF))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 4 - 5  Death Error");
				return true;
			}
		}

		m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime += m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime >= 600)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].AniTime            = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[FloorNum].State              = 7;
		}
		return false;
	}

	/**
	 * Frees any previous stage result surfaces first, then loads four images into m_pStageResult
	 * in order. It stops at the first null, so the images after it stay unloaded.
	 */
	boolean Loading_Infinity_Result_Image()
	{
		FreeSurface_Stage_Result_Image();

		m_pStageResult.PopUpBg = Loading_Image_And_Change_Bmp_Image(R.drawable.infinity_result_bg);
		if(m_pStageResult.PopUpBg == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Infinity Result PopUp Background Error");
			return true;
		}

		m_pStageResult.Button = Loading_Image_And_Change_Bmp_Image(R.drawable.infinity_result_button);
		if(m_pStageResult.Button == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Infinity Result Button Error");
			return true;
		}

		// The Grade slot is filled with the constellation_background image.
		m_pStageResult.Grade = Loading_Image_And_Change_Bmp_Image(R.drawable.constellation_background);
		if(m_pStageResult.Grade == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Infinity Result Background Error");
			return true;
		}

		m_pStageResult.Number = Loading_Image_And_Change_Bmp_Image(R.drawable.infinity_result_number);
		if(m_pStageResult.Number == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Infinity Result Number Error");
			return true;
		}

		return false;
	}
}
