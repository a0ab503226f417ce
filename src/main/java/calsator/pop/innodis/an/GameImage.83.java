package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import calsator.pop.innodis.an.struct.ITEM_CATD_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Context used by Loading_ArmyCard_Item_Image to look up a drawable by name and the package
	 * name, so it must be set before that method runs.
	 */
	public Context mContext = null;

    /**
     * Shared game data that every draw method here reads positions, timers and map scroll from,
     * and writes AniTime, State, m_nGameState and unlock flags back into.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Bitmap holder for item and card images; Army_Card is filled lazily by
     * Loading_ArmyCard_Item_Image, and the other images are read as they are.
     */
    ITEM_CATD_IMAGE m_pItemCardImage;
    
    /**
     * Draws one frame of a heal/defend item waiting to be picked up, then advances its timer by
     * m_nTimeTerm; returns true only when drawing fails, after setting m_nGameState to 9000.
     */
    boolean Draw_Heal_Defend_Item_Ready_Image(int ItemIndex)
	{
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		int IsShow = 1;
		// From AniTime 10000 on, the item blinks: it is shown when AniTime % 500 <= 300, so 10200
		// is drawn and 10350 is skipped.
		if(m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime >= 10000)
		{
			if(m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime % 500 <= 300)
				IsShow = 1;
			else
				IsShow = 0;
		}
		
		if(IsShow == 1)
		{
			// Horizontal wobble: AniTime/100 % 20 gives 0..19, and 10..19 are mirrored to 10..1,
			// making a 0→10→0 swing every 2000 ms; for example AniTime 1500 gives 15, which
			// becomes 5.
			int Add_X = m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime / 100 % 20;
			if(Add_X <= 0) Add_X = 0;
			else if(Add_X >= 10)
			{
				Add_X = 20 - Add_X;
				if(Add_X <= 0) Add_X = 0;
			}
			
			// Picks the Type-th 60-pixel cell of the image strip, so Type 1 uses x 0..60 and Type
			// 2 uses x 60..120.
			HsRt.left = (m_pDGData.m_HealDefend_Item_Info[ItemIndex].Type - 1) * 60;
			HsRt.right = HsRt.left + 60;
			HsRt.top = 0;
			HsRt.bottom = 60;
		
			// Centres the 60x60 sprite on nX,nY plus the wobble, and turns the map y into a screen
			// y by subtracting m_nShowMapTop.
			ScRt.left = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nX - 30 + Add_X;
			ScRt.right = ScRt.left + 60;
			ScRt.top = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nY - 30 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 60;
		
			// Drawing only happens when Check_Blt_Image_Size returns 0; a skipped frame still lets
			// the timer below advance.
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Heal_Defend_Item, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Heal Defend Item Ready Error");
					return true;
				}
			}
		}
		
		// The timer runs even on hidden blink frames; at 13000, 3000 ms after blinking starts, the
		// whole entry is cleared with memset(0).
		m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime >= 13000)
			m_pDGData.m_HealDefend_Item_Info[ItemIndex].memset(0);
		
		return false;
	}

	/**
	 * Plays two overlapping effects for a clicked heal/defend item: four 66x94 frames during
	 * 0..319 ms, and from 80 ms three 36x112 frames placed beside the item.
	 */
	boolean Draw_Heal_Defend_Item_Click_Image(int ItemIndex)
	{
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		if(m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime < 320)
		{
			// Each frame lasts 80 ms: 0..79 gives frame 0 and 240..319 gives frame 3, and the
			// clamps keep the index within 0..3.
			int AniNum = m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime / 80;
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 4) AniNum = 3;
			
			HsRt.left = AniNum * 66;
			HsRt.right = HsRt.left + 66;
			HsRt.top = 0;
			HsRt.bottom = 94;
		
			ScRt.left = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nX - 33;
			ScRt.right = ScRt.left + 66;
			ScRt.top = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nY - 47 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 94;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card_Click_Effect, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Heal Defend Item Click Effect 1 Error");
					return true;
				}
			}
		}
		
		if(m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime >= 80)
		{
			// Runs 80 ms behind the first effect, so 80..159 gives frame 0 and anything from 240
			// on stays on frame 2.
			int AniNum = (m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime-80) / 80;
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 3) AniNum = 2;
			
			HsRt.left = AniNum * 36;
			HsRt.right = HsRt.left + 36;
			HsRt.top = 0;
			HsRt.bottom = 112;
		
			// Centres the 36-pixel-wide strip on nX+66, which puts it to the right of the first
			// effect.
			ScRt.left = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nX + 66 - 18;
			ScRt.right = ScRt.left + 36;
			ScRt.top = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nY - 56 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 112;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Heal_Defend_Item_Click_Effect, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Heal Defend Item Click Effect 2 Error");
					return true;
				}
			}
		}
		
		// Once AniTime reaches 320, both effects are over and the entry is cleared.
		m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime >= 320)
			m_pDGData.m_HealDefend_Item_Info[ItemIndex].memset(0);
		
		return false;
	}
    
	/**
	 * Builds the drawable name from Tier and ArmyNum, so Tier 2, ArmyNum 3 gives "army_card_2_3";
	 * getIdentifier returns 0 when no such drawable exists, which sets m_nGameState to 9000.
	 */
	boolean Loading_ArmyCard_Item_Image()
	{
		Resources res = mContext.getResources();
		String resName = String.format("army_card_%d_%d", m_pDGData.m_ArmyCardInfo.Tier, m_pDGData.m_ArmyCardInfo.ArmyNum);
		int resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
		if(resId == 0){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		// The bitmap is loaded only while Army_Card is null, so an image that is already loaded is
		// reused.
		if(m_pItemCardImage.Army_Card == null)
			m_pItemCardImage.Army_Card = Loading_Image_And_Change_Bmp_Image(resId);
		// Returns true when the loader gives back no bitmap.
		if(m_pItemCardImage.Army_Card == null)
			return true;
		
		return false;
	}

	/**
	 * Chooses the card animation by State: 1 create, 2 ready, 3 click, 4 and 5 move, and 6 get
	 * effect; any other State draws nothing and returns false.
	 */
	boolean Draw_ArmyCard_Item_Image()
	{
		if(m_pDGData.m_ArmyCardInfo.State == 1){
			if(Draw_ArmyCard_Item_Create_Image()){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_ArmyCardInfo.State == 2){
			if(Draw_ArmyCard_Item_Ready_Image()){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_ArmyCardInfo.State == 3){
			if(Draw_ArmyCard_Item_Click_Image()){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_ArmyCardInfo.State == 4 || m_pDGData.m_ArmyCardInfo.State == 5){
			if(Draw_ArmyCard_Item_Click_Move_Image()){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_ArmyCardInfo.State == 6){
			if(Draw_ArmyCard_Item_Get_Effect_Image()){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		return false;
	}
	
	boolean Draw_ArmyCard_Item_Create_Image()
	{
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		HsRt.left = 0;
		HsRt.right = HsRt.left + 107;
		HsRt.top = 0;
		HsRt.bottom = 80;
		
		// The card grows in 50 ms steps. ImageSize is AniTime/50+1, capped at 10, and gives
		// half-sizes of ImageSize*5.3 by ImageSize*4. For example, AniTime 100 gives size 3, which
		// is 15x12 each side. At size 10 the halves are 53x40, a 106x80 card centred on nX,nY.
		int ImageSize = m_pDGData.m_ArmyCardInfo.AniTime / 50 + 1;
		if(ImageSize > 0)
		{
			if(ImageSize >= 10) ImageSize = 10;
			int ImageWidthSize = (int) (ImageSize * 5.3);
			int ImageHeightSize = ImageSize * 4;
			ScRt.left = m_pDGData.m_ArmyCardInfo.nX - ImageWidthSize;
			ScRt.right = ScRt.left + ImageWidthSize + ImageWidthSize;
			ScRt.top = m_pDGData.m_ArmyCardInfo.nY - ImageHeightSize - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + ImageHeightSize + ImageHeightSize;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw ArmyCard Item Create Error");
					return true;
				}
			}
		}
		
		// The timer holds at 500, so later calls keep drawing the card at full size.
		m_pDGData.m_ArmyCardInfo.AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_ArmyCardInfo.AniTime >= 500)
			m_pDGData.m_ArmyCardInfo.AniTime = 500;
		
		return false;
	}

	boolean Draw_ArmyCard_Item_Ready_Image()
	{
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		int IsShow = 1;
		// Uses the same blink rule as the heal/defend item once AniTime passes 10000.
		if(m_pDGData.m_ArmyCardInfo.AniTime >= 10000)
		{
			if(m_pDGData.m_ArmyCardInfo.AniTime % 500 <= 300)
				IsShow = 1;
			else
				IsShow = 0;
		}
		
		if(IsShow == 1)
		{
			int Add_X = m_pDGData.m_ArmyCardInfo.AniTime / 100 % 20;
			if(Add_X <= 0) Add_X = 0;
			else if(Add_X >= 10)
			{
				Add_X = 20 - Add_X;
				if(Add_X <= 0) Add_X = 0;
			}
			HsRt.left = 0;
			HsRt.right = 107;
			HsRt.top = 0;
			HsRt.bottom = 80;
		
			// Centres the 107x80 card on nX,nY, offset by the 0..10 wobble.
			ScRt.left = m_pDGData.m_ArmyCardInfo.nX - 53 + Add_X;
			ScRt.right = ScRt.left + 107;
			ScRt.top = m_pDGData.m_ArmyCardInfo.nY - 40 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 80;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw ArmyCard Item Ready Error");
					return true;
				}
			}
		}
			
		// Wraps back to 10000 instead of clearing, so the card keeps blinking for as long as State
		// stays 2.
		m_pDGData.m_ArmyCardInfo.AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_ArmyCardInfo.AniTime >= 13000)
			m_pDGData.m_ArmyCardInfo.AniTime = 10000;
		
		return false;
	}
	
	/**
	 * Shows the clicked card in three phases with a click effect on top, and after 600 ms switches
	 * to move State 4 with a computed step.
	 */
	boolean Draw_ArmyCard_Item_Click_Image()
	{
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
    	
		// Phases by time: 0..149 ms shows the plain card, 150..449 ms shows Army_Card_Click frames
		// (113x158), and from 450 ms shows the first Army_Card_Move frame at nX.
		if(m_pDGData.m_ArmyCardInfo.AniTime < 150)
		{
			HsRt.left = 0;
			HsRt.right = 107;
			HsRt.top = 0;
			HsRt.bottom = 80;
		
			ScRt.left = m_pDGData.m_ArmyCardInfo.nX - 53;
			ScRt.right = ScRt.left + 107;
			ScRt.top = m_pDGData.m_ArmyCardInfo.nY - 40 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 80;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw ArmyCard Item Click 1 Error");
					return true;
				}
			}
		}
		else if(m_pDGData.m_ArmyCardInfo.AniTime >= 150 && m_pDGData.m_ArmyCardInfo.AniTime < 450)
		{
			// Within 150..449, AniTime/150-1 is 0 for 150..299 and 1 for 300..449.
			int AniNum = m_pDGData.m_ArmyCardInfo.AniTime / 150 - 1;
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 2) AniNum = 2;
			
			HsRt.left = AniNum * 113;
			HsRt.right = HsRt.left + 113;
			HsRt.top = 0;
			HsRt.bottom = 158;
		
			ScRt.left = m_pDGData.m_ArmyCardInfo.nX - 56;
			ScRt.right = ScRt.left + 113;
			ScRt.top = m_pDGData.m_ArmyCardInfo.nY - 79 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 158;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card_Click, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw ArmyCard Item Click 2 Error");
					return true;
				}
			}
		}
		else
		{
			HsRt.left = 0;
			HsRt.right = 16;
			HsRt.top = 0;
			HsRt.bottom = 54;
		
			ScRt.left = m_pDGData.m_ArmyCardInfo.nX;
			ScRt.right = ScRt.left + 16;
			ScRt.top = m_pDGData.m_ArmyCardInfo.nY - 27 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 54;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card_Move, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw ArmyCard Item Click 3 Error");
					return true;
				}
			}
		}
		
		// Uses the same four-frame, 80 ms click effect as the heal/defend item, drawn over the
		// card for the first 320 ms.
		if(m_pDGData.m_ArmyCardInfo.AniTime < 320)
		{
			int AniNum = m_pDGData.m_ArmyCardInfo.AniTime / 80;
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 4) AniNum = 3;
			
			HsRt.left = AniNum * 66;
			HsRt.right = HsRt.left + 66;
			HsRt.top = 0;
			HsRt.bottom = 94;
		
			ScRt.left = m_pDGData.m_ArmyCardInfo.nX - 33;
			ScRt.right = ScRt.left + 66;
			ScRt.top = m_pDGData.m_ArmyCardInfo.nY - 47 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 94;
		
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card_Click_Effect, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw ArmyCard Item Click Effect Error");
					return true;
				}
			}
		}
		
		m_pDGData.m_ArmyCardInfo.AniTime += m_pDGData.m_nTimeTerm;
		
		// At 600 ms, nY is converted once from map to screen coordinates, which is why the move
		// states draw nY without subtracting m_nShowMapTop.
		if(m_pDGData.m_ArmyCardInfo.AniTime >= 600)
		{
			m_pDGData.m_ArmyCardInfo.AniTime = 0;
			m_pDGData.m_ArmyCardInfo.State = 4;
			m_pDGData.m_ArmyCardInfo.nY = m_pDGData.m_ArmyCardInfo.nY - m_pDGData.m_nShowMapTop;
			
			// Fx is fixed at 20, and Fy is the slope from (50,200) to the card, scaled by 20, made
			// positive and increased by 1; for example, nX 250 and nY 400 give ratio 1.0 and Fy
			// 21.
			m_pDGData.m_ArmyCardInfo.Fx = 20;
			double ratio = (double)(m_pDGData.m_ArmyCardInfo.nY - 200) / (m_pDGData.m_ArmyCardInfo.nX - 50);
			m_pDGData.m_ArmyCardInfo.Fy = (int) (ratio * 20);
			if(m_pDGData.m_ArmyCardInfo.Fy < 0) 
				m_pDGData.m_ArmyCardInfo.Fy *= -1;
			m_pDGData.m_ArmyCardInfo.Fy += 1;
		}
		
		return false;
	}
	
	/**
	 * State 4 draws the first 16x54 Army_Card_Move frame centred on screen-space nX,nY, and this
	 * method neither moves the card nor changes State while it is 4.
	 */
	boolean Draw_ArmyCard_Item_Click_Move_Image()
	{
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
    	
		if(m_pDGData.m_ArmyCardInfo.State == 4)
		{
			HsRt.left = 0;
			HsRt.right = 16;
			HsRt.top = 0;
			HsRt.bottom = 54;

			ScRt.left = m_pDGData.m_ArmyCardInfo.nX - 8;
			ScRt.right = ScRt.left + 16;
			ScRt.top = m_pDGData.m_ArmyCardInfo.nY - 27;
			ScRt.bottom = ScRt.top + 54;

			if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
				r = MyDrawBitmap(m_pItemCardImage.Army_Card_Move, HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw ArmyCard Item Move Error");
					return true;
				}
			}
		}
		else if(m_pDGData.m_ArmyCardInfo.State == 5)
		{
			// State 5 uses the strip's second and third cells, 80 ms each, through (AniNum+1)*16;
			// nothing is drawn from 160 ms until the switch at 300 ms.
			if(m_pDGData.m_ArmyCardInfo.AniTime < 160)
			{
				int AniNum = m_pDGData.m_ArmyCardInfo.AniTime / 80;
				if(AniNum <= 0) AniNum = 0;
				else if(AniNum >= 2) AniNum = 1;
			
				HsRt.left = (AniNum+1) * 16;
				HsRt.right = HsRt.left + 16;
				HsRt.top = 0;
				HsRt.bottom = 54;

				ScRt.left = m_pDGData.m_ArmyCardInfo.nX - 8;
				ScRt.right = ScRt.left + 16;
				ScRt.top = m_pDGData.m_ArmyCardInfo.nY - 27;
				ScRt.bottom = ScRt.top + 54;

				if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
					r = MyDrawBitmap(m_pItemCardImage.Army_Card_Move, HsRt, ScRt);
					if(IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw ArmyCard Item Move Error");
						return true;
					}
				}
			}
			
			m_pDGData.m_ArmyCardInfo.AniTime += m_pDGData.m_nTimeTerm;
			
			// At 300 ms it moves on to State 6 and loads the stage-clear message, and a load
			// failure sets m_nGameState to 9000.
			if(m_pDGData.m_ArmyCardInfo.AniTime >= 300)
			{
				m_pDGData.m_ArmyCardInfo.AniTime = 0;
				m_pDGData.m_ArmyCardInfo.State = 6;
				if(Loading_Stage_Clear_Msg()){
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Draws the get effect at a fixed 82x82 screen rectangle at (13,155) using the two-argument
	 * MyDrawBitmap, with no source rectangle and no size check.
	 */
	boolean Draw_ArmyCard_Item_Get_Effect_Image()
	{
		boolean r;
		MYRECT ScRt = new MYRECT();
		ScRt.left = 13;
		ScRt.right = ScRt.left + 82;
		ScRt.top = 155;
		ScRt.bottom = ScRt.top + 82;
		
		r = MyDrawBitmap(m_pItemCardImage.Army_Card_Get_Effect, ScRt);
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw ArmyCard Item Get Effect Error");
			return true;
		}
			
		m_pDGData.m_ArmyCardInfo.AniTime += m_pDGData.m_nTimeTerm;
		// After 300 ms the card is granted by Tier: 1000 is a user skill, 2000 a god skill button,
		// 3000 a guardian that is set up and marked IsGet, and any other Tier is a unit slot.
		// ArmyNum, and Tier for units, are 1-based indexes.
		if(m_pDGData.m_ArmyCardInfo.AniTime >= 300)
		{
 			if(m_pDGData.m_ArmyCardInfo.Tier == 1000){
				m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[m_pDGData.m_ArmyCardInfo.ArmyNum-1] = 1;
 			}else if(m_pDGData.m_ArmyCardInfo.Tier == 2000){
				m_pDGData.m_GodSkillButtonInfo.IsAvailable[m_pDGData.m_ArmyCardInfo.ArmyNum-1] = 1;
 			}else if(m_pDGData.m_ArmyCardInfo.Tier == 3000){
 				m_pDGData.Init_Guardian_Info(m_pDGData.m_ArmyCardInfo.ArmyNum-1);
				m_pDGData.mGuardianInfoAry[m_pDGData.m_ArmyCardInfo.ArmyNum-1].IsGet = 1;
			}else{
				m_pDGData.m_nArmyIsAvailable[m_pDGData.m_ArmyCardInfo.Tier-1][m_pDGData.m_ArmyCardInfo.ArmyNum-1] = 1;
				// MaxUseArmyNum grows by one up to 6. For Tier 1, or Tier 2 with ArmyNum 1, the
				// unit fills bottom slot MaxUseArmyNum-1, so going from 3 to 4 writes slot index
				// 3.
				++m_pDGData.m_GamePlayInfo.MaxUseArmyNum;
				if(m_pDGData.m_GamePlayInfo.MaxUseArmyNum >= 6) m_pDGData.m_GamePlayInfo.MaxUseArmyNum = 6;
				if(m_pDGData.m_ArmyCardInfo.Tier == 1 || (m_pDGData.m_ArmyCardInfo.Tier == 2 && m_pDGData.m_ArmyCardInfo.ArmyNum == 1) ){
					m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_GamePlayInfo.MaxUseArmyNum-1].Tier = m_pDGData.m_ArmyCardInfo.Tier;
					m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_GamePlayInfo.MaxUseArmyNum-1].ArmyNum = m_pDGData.m_ArmyCardInfo.ArmyNum;
				}
			}
			// Clearing the card info ends the sequence, and the method returns false because
			// nothing failed.
			m_pDGData.m_ArmyCardInfo.memset(0);
			return false;
		}
		
		return false;
	}

}
