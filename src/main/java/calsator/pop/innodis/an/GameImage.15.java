/*
 * Draws the god-spell skill buttons and the star-point counter, and loads and releases the bitmaps
 * for the star-point, tier and guardian UI. All methods work through the shared GameData in
 * m_pDGData. They read gauge, wave, timing and star values, write gauge progress back, and set
 * m_nGameState when something fails. Every boolean method returns true on failure and false on
 * success. Each loader first calls its matching FreeSurface method, so loading can be repeated,
 * and the star-point image must be loaded before Draw_StarPoint_Image runs.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
	/**
	 * Must be set before Loading_Tier_Image, which reads resources and the package name through
	 * it.
	 */
	public Context mContext = null;
	
	GameData m_pDGData = GameData.getInstance(mContext);
	GOD_SPELL_UI_IMAGE m_pGodSpell;
	IMG m_pbmpStarPoint = new IMG();
	UI_TIER_IMAGE m_pTier;
	
	/**
	 * Draws five skill buttons in a column at x 407..471, one per Local_Y row, and advances their
	 * timers. On the first failed draw it sets m_nGameState to 9000 and returns true. Slots whose
	 * IsAvailable is not 1 are neither drawn nor charged.
	 */
	boolean Draw_GodSpell_UI_Image(){
		// Per-slot fraction of Skill_Gauge_Max added on each charge step, so later slots charge
		// slower; for example, slot 0 with max 1000 gains 8 per step and fills from empty in 125
		// steps.
		double[] Gauge_Speed ={0.008, 0.006, 0.004, 0.002, 0.0015};
		int[] Local_Y = {414, 489, 564, 639, 714};
		double Ratio = 0;
		
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();
		
		for(int i = 0; i < 5; i++){
			// Pixel width of the fillable part of the button after a fixed 5-pixel edge; it is
			// reset for each slot because the partial branch scales it.
			int GaugeRatio = 55;
			if(m_pDGData.m_GodSkillButtonInfo.IsAvailable[i] == 1){
				Ratio = m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Now[i] / m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Max[i];
				if(Ratio >= 1.0){ // gauge full: blinking button
					HsRt.left = i * 64;
					HsRt.right = HsRt.left + 64;
					// Skill_Gauge_AniNum accumulates elapsed time; within each 500-unit cycle the
					// first 301 units show source row 130 and the rest show row 195, which makes
					// the button blink.
					if(m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] % 500 <= 300){
						HsRt.top = 130;
					}
					else{
						HsRt.top = 195;
					}
					HsRt.bottom = HsRt.top + 65;
					
					ScRt.left = 407;
					ScRt.right = ScRt.left + 64;		
					ScRt.top = Local_Y[i];
					ScRt.bottom = ScRt.top + 65;
				
					boolean r = MyDrawBitmap(m_pGodSpell.Button, HsRt, ScRt);
					if(IsFailed(r)){
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("God Spell Skill Button(Full_O) UI Error");
						return true;
					}
					
					m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] += m_pDGData.m_nTimeTerm;
					if(m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] >= 500){
						m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
					}
				}
				else{
					// Splits the button at 5 + GaugeRatio pixels into a filled and an empty piece.
					// For example, Ratio 0.5 gives GaugeRatio 27, so source i*64..i*64+32 of row
					// 65 is drawn to 407..439, and row 0 fills the remaining 439..471.
					GaugeRatio = (int)(GaugeRatio * Ratio);
					// filled part of the gauge
					HsRt.left = i * 64;
					HsRt.right = HsRt.left + 5 + GaugeRatio;
					HsRt.top = 65;
					HsRt.bottom = 130;

					ScRt.left = 407;
					ScRt.right = ScRt.left + 5 + GaugeRatio;
					ScRt.top = Local_Y[i];
					ScRt.bottom = ScRt.top + 65;
					boolean r = MyDrawBitmap(m_pGodSpell.Button, HsRt, ScRt);
					if(IsFailed(r)){
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("God Spell Skill Button(Full_X_1) UI Error");
						return true;
					}
					// empty rest of the gauge
					HsRt.left = HsRt.right;
					HsRt.right = (i + 1) * 64;
					HsRt.top = 0;
					HsRt.bottom = 65;

					ScRt.left = ScRt.right;
					ScRt.right = 471;
				
					r = MyDrawBitmap(m_pGodSpell.Button, HsRt, ScRt);
					if(IsFailed(r)){
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("God Spell Skill Button(Full_X_0) UI Error");
						return true;
					}
					
					// Gauges charge only once a wave has started. The same AniNum counter times
					// charging here and blinking once the gauge is full, so blinking starts from
					// whatever value the counter had when the gauge filled.
					if(m_pDGData.m_GamePlayInfo.WaveNum >= 1){
						m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] += m_pDGData.m_nTimeTerm;
						// One charge step per 1000 accumulated time units; the clamp keeps Now at
						// Max, so Ratio reaches exactly 1 and the blink branch takes over.
						if(m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] >= 1000){
							m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
							m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Now[i] += m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Max[i] * Gauge_Speed[i];
							if(m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Now[i] > m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Max[i])
								m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Now[i] = m_pDGData.m_GodSkillButtonInfo.Skill_Gauge_Max[i];
						}
					}
				}
			}
		}
		
		return false;
	}
	
	void FreeSurface_StarPoint_Image(){
		if(m_pbmpStarPoint.m_lp != null){
			m_pbmpStarPoint.m_lp = null;
		}
	}
	
	/**
	 * Returns true when the star-point font could not be loaded; because the free runs first, the
	 * null check always passes and every call reloads.
	 */
	boolean Loading_StarPoint_Image(){
		FreeSurface_StarPoint_Image();

		if(m_pbmpStarPoint.m_lp == null)
			m_pbmpStarPoint.m_lp = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_font_starpoint);

		return m_pbmpStarPoint.m_lp == null;
	}
	
	boolean Draw_StarPoint_Image(){
		// Pads to at least three digits, so 42 becomes "042"; larger counts give more digits.
		String resName = String.format("%03d", m_pDGData.m_GamePlayInfo.RetentionStar);
		char[] StarPoint = resName.toCharArray();
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();
		int len = StarPoint.length;
		
		HsRt.left = 0;
		HsRt.right = 22;		

		ScRt.left = 66;
		ScRt.right = ScRt.left + 22;
		
		// Walks the digits from last to first, placing each one 17 pixels above the previous. For
		// "042", the 2 uses source row 34 at y 105..122, the 4 uses row 68 at 88..105, and the 0
		// uses row 0 at 71..88. Non-digit characters such as a minus sign are skipped.
		for(int i = len - 1; i >= 0; --i){
			if((StarPoint[i] >= '1' && StarPoint[i] <= '9') || StarPoint[i] == '0'){
				HsRt.top = (StarPoint[i] - '0') * 17;
				HsRt.bottom = HsRt.top + 17;
				ScRt.top = 105 - (len - 1 - i) * 17;
				ScRt.bottom = ScRt.top + 17;
				
				// A digit whose rectangles fail the size check is skipped without reporting an
				// error.
				if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
					boolean r = MyDrawBitmap(m_pbmpStarPoint.m_lp, HsRt, ScRt);
					if(IsFailed(r)){
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("StarPoint Number UI Draw Error");
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	
	/**
	 * Drops every tier and guardian bitmap reference so that Loading_Tier_Image reloads them all.
	 * m_pTier and its arrays (4 army entries, 4 by 5 ghost and thumbnail entries, 3 symbol
	 * entries) must already exist.
	 */
	void FreeSurface_Tier_Image(){
		if(m_pTier.Bg != null){
			m_pTier.Bg = null;
		}
		if(m_pTier.Std_Bg != null){
			m_pTier.Std_Bg = null;
		}
		if(m_pTier.Buy_font != null){
			m_pTier.Buy_font = null;
		}
		for(int i = 0; i < 4; i++){
			if(m_pTier.Army[i] != null){
				m_pTier.Army[i] = null;
			}
		}
		for(int i = 0; i < 4; i++){
			for(int j = 0; j < 5; j++){
				if(m_pTier.ArmyGhost[i][j] != null){
					m_pTier.ArmyGhost[i][j] = null;
				}
				if(m_pTier.ArmyThumbnail[i][j] != null){
					m_pTier.ArmyThumbnail[i][j] = null;
				}
			}
		}
		if(m_pTier.ShotOfMoney != null) {
			m_pTier.ShotOfMoney = null;
		}
		if(m_pTier.GuardianHpButton != null){
			m_pTier.GuardianHpButton = null;
		}
		for(int i = 0; i < 3; i++){
			m_pTier.GuardianHpButtonSimbolAry[i] = null;
		}
		if(m_pTier.GuardianLevelButton != null){
			m_pTier.GuardianLevelButton = null;
		}
		if(m_pTier.GuardianLevelNumber != null){
			m_pTier.GuardianLevelNumber = null;
		}
		if(m_pTier.GuardianLevelUpText != null){
			m_pTier.GuardianLevelUpText = null;
		}
		if(m_pTier.GuardianLowHpWarning != null){
			m_pTier.GuardianLowHpWarning = null;
		}
		if(m_pTier.GuardianHPAttackInfoBg != null){
			m_pTier.GuardianHPAttackInfoBg = null;
		}
		if(m_pTier.GuardianLevelMax != null){
			m_pTier.GuardianLevelMax = null;
		}
	}
	
	/**
	 * Loads every tier and guardian image in order, returning true at the first failure and false
	 * when all succeed. Some failures also set m_nGameState to 9000 and log a message, while
	 * others only return true.
	 */
	boolean Loading_Tier_Image(){
		String resName = null;
		int resId = 0;
		Resources res = mContext.getResources();
		
		FreeSurface_Tier_Image();
		
		if(m_pTier.Bg == null)
		m_pTier.Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_thumbnail_bg);
		if(m_pTier.Bg == null)				return true;

		if(m_pTier.Std_Bg == null)
		m_pTier.Std_Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_thumbnail_choice);
		if(m_pTier.Std_Bg == null)			return true;
		
		// The three-argument load with Buy_font is tried first, and a true result aborts; the
		// one-argument load below then fills the field if it is still null.
		if(Loading_Image_And_Change_Bmp_Image(m_pTier.Buy_font, R.drawable.ui_font_buypoint, 1)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Army Price Number UI Error");
			return true;
		}
		if(m_pTier.Buy_font == null)
		m_pTier.Buy_font = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_font_buypoint);
		if(m_pTier.Buy_font == null)		return true;
		
		for(int i = 0; i < 4; ++i){	//4개
			
			// Resource names are built from 1-based indices, so i 0 gives ui_thumbnail_pc_t1;
			// getIdentifier returns 0 when no such drawable exists.
			resName = String.format("ui_thumbnail_pc_t%d", i+1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if (resId == 0) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			
			if(m_pTier.Army[i] == null)
				m_pTier.Army[i] = Loading_Image_And_Change_Bmp_Image(resId);
			if(m_pTier.Army[i] == null)	return true;
				
			for(int j = 0; j < 5; ++j){	//5개
				
				// there is no ghost image for the fourth thumbnail
				if(j != 3){
					// For example, i 0 and j 4 give ghost_1_5; ArmyGhost[i][3] stays null after
					// the free.
					resName = String.format("ghost_%d_%d", i+1, j+1);
					resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
					if(resId == 0){
						m_pDGData.m_nGameState = 9000;
						return true;
					}
						
					if(m_pTier.ArmyGhost[i][j] == null)
						m_pTier.ArmyGhost[i][j] = Loading_Image_And_Change_Bmp_Image(resId);
					if(m_pTier.ArmyGhost[i][j] == null)	return true;
			}
				resName = String.format("ui_thumbnail_ani_pc_t%d_%d", i+1, j+1);
				resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
				if(resId == 0){
					m_pDGData.m_nGameState = 9000;
					return true;
				}
					
				if(m_pTier.ArmyThumbnail[i][j] == null)
					m_pTier.ArmyThumbnail[i][j] = Loading_Image_And_Change_Bmp_Image(resId);
				if(m_pTier.ArmyThumbnail[i][j] == null)	return true;	
				
			}
		}
		
		if(m_pTier.ShotOfMoney == null)
		m_pTier.ShotOfMoney = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_shot_of_money);
		if(m_pTier.ShotOfMoney == null)		return true;
		
		// The guardian images are loaded without a null guard and replace whatever each field
		// held.
		m_pTier.GuardianHpButton = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_guardian_hpbutton);
		if(m_pTier.GuardianHpButton == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Guardian Hp Button UI Error");
			return true;
		}
		
		// Loads three HP-button symbol images, named ui_guardian_hpbutton_simbol_1 to _3.
		for(int i = 0; i < 3; i++)
		{
			resName = String.format("ui_guardian_hpbutton_simbol_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			m_pTier.GuardianHpButtonSimbolAry[i] = Loading_Image_And_Change_Bmp_Image(resId);
			if(m_pTier.GuardianHpButtonSimbolAry[i] == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Guardian Button Simbol UI Error");
				return true;
			}
		}
		
		m_pTier.GuardianLevelButton = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_guardian_level_button);
		if(m_pTier.GuardianLevelButton == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Guardian Level Button UI Error");
			return true;
		}
		
		m_pTier.GuardianLevelNumber = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_guardian_level_num);
		if(m_pTier.GuardianLevelNumber == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Guardian Level Number UI Error");
			return true;
		}
		
		m_pTier.GuardianLevelUpText = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_guardian_levelup_text);
		if(m_pTier.GuardianLevelUpText == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Guardian Level Up Text UI Error");
			return true;
		}
		
		m_pTier.GuardianLowHpWarning = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_guardian_low_hp_warning);
		if(m_pTier.GuardianLowHpWarning == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Guardian Low Hp Warning UI Error");
			return true;
		}
		
		m_pTier.GuardianHPAttackInfoBg = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_guardian_hp_attack_info_bg);
		if(m_pTier.GuardianHPAttackInfoBg == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Guardian Hp Attack info. Background UI Error");
			return true;
		}
		
		m_pTier.GuardianLevelMax = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_guardian_level_max);
		if(m_pTier.GuardianLevelMax == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Guardian Level Number UI Error");
			return true;
		}
		
		return false;
	}

}
