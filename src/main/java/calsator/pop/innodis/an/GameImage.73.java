/*
 * Loads the bitmaps for the army HP/attack info panel and the skip button, and draws map overlays
 * from them: per-army stat digits, sell or upgrade star costs, and the sell-symbol show and hide
 * animations. All drawing goes through Check_Blt_Image_Size and MyDrawBitmap using a source rect
 * (HsRt) and a screen rect (ScRt). On a draw failure a method sets m_nGameState to 9000 and
 * returns true; loaders likewise return true when a bitmap is still null. State is shared through
 * the GameData singleton: per-slot AniTime, the frame delta m_nTimeTerm and the scroll offset
 * m_nShowMapTop. The loaders must run before the matching draw methods.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.HP_ATTACK_INFO_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SKIP_BUTTON_IMAGE;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
	/**
	 * Both helpers are fetched from their singletons with mContext when the object is constructed.
	 */
	GameData m_pDGData 		= GameData.getInstance(mContext);
	GameSound m_pDGSound	= GameSound.getInstance(mContext);
	int m_nShowSumTick;
	int m_nAniNum;
	
	UI_TIER_IMAGE			m_pTier;
	COMMON_IMAGE			m_pCommonImage;
	SKIP_BUTTON_IMAGE		m_pSkipButton;
	HP_ATTACK_INFO_IMAGE	m_pHpAttackInfoImage;

	void FreeSurface_Hp_Attack_Info_Image() {
		if (m_pHpAttackInfoImage.BackGround != null) {
			m_pHpAttackInfoImage.BackGround = null;
		}
		if (m_pHpAttackInfoImage.Number != null) {
			m_pHpAttackInfoImage.Number = null;
		}
	}

	/**
	 * Frees first, so both bitmaps are always reloaded. It stops at the first bitmap that fails,
	 * so Number stays null if the background failed.
	 */
	boolean Loading_Hp_Attack_Info_Image()
	{
		FreeSurface_Hp_Attack_Info_Image();
		if (m_pHpAttackInfoImage.BackGround == null) {
			m_pHpAttackInfoImage.BackGround = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_hp_attack_info_bg);
		}
		if (m_pHpAttackInfoImage.BackGround == null) {
			return true;
		}
		if (m_pHpAttackInfoImage.Number == null) {
			m_pHpAttackInfoImage.Number = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_hp_attack_info_num);
		}
		if (m_pHpAttackInfoImage.Number == null) {
			return true;
		}
		return false;
	}

	
	/**
	 * Draws a 33x60 panel beside the army, then two vertical digit columns over it: attack power
	 * at x+19 and max HP at x+7.
	 */
	boolean Draw_Army_InMap_Max_HP_And_Attack_Num_Image(int BlockNum, int Floor)
	{
		MYRECT ScRt	= new MYRECT();
		MYRECT HsRt	= new MYRECT();
		char InfoNum[];
		int  i, len;
		boolean r;

		// 부대 HP/Attack 정보 배경 뿌려주기
		HsRt.left	= 0;
		HsRt.right	= HsRt.left + 33;
		HsRt.top	= 0;
		HsRt.bottom	= HsRt.top + 60;

		// 신과 숀 부대는...
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
			// Tier 4, army 5 sits 32 px further right. For example, on Floor 0 the panel starts at
			// x 218 instead of 186.
			ScRt.left	= (Floor * 70 + 113) + 105;
		}
		else {
			ScRt.left	= (Floor * 70 + 113) + 73;
		}

		ScRt.right	= ScRt.left + 33;

		// 신과 숀 부대는...
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
			ScRt.top	= BlockNum * 70 - 12 - 14 - m_pDGData.m_nShowMapTop;
		}
		else {
			ScRt.top	= BlockNum * 70 - 12 - 14 - m_pDGData.m_nShowMapTop;
		}

		ScRt.bottom	= ScRt.top + 60;

		int Bg_Left = ScRt.left;
		int Bg_Top	= ScRt.top;

		// A non-zero size check skips the blit without raising an error, so only an actual draw
		// failure aborts.
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r		= MyDrawBitmap(m_pHpAttackInfoImage.BackGround, HsRt, ScRt);
	
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Max Hp And Max Attack Info Background Error");
				return true;
			}
		}

		// 부대 최대 공격력 뿌려주기
		InfoNum	= String.format("%d", m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower + m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum).toCharArray();
		len		= InfoNum.length;

		if (len > 0) {
			HsRt.left	= 0;
			HsRt.right	= HsRt.left + 12;

			ScRt.left	= Bg_Left + 19;
			ScRt.right	= ScRt.left + 12;

			// Digits are laid out from the units digit upward, 10 px each, in 12x10 glyphs taken
			// from row digit*10 of the number strip. For example, "125" puts '5' at Bg_Top+43, '2'
			// at +33 and '1' at +23.
			for (i = len - 1; i >= 0; i--) {
				if ((InfoNum[i] >= '1' && InfoNum[i] <= '9') || InfoNum[i] == '0') {
					HsRt.top	= (InfoNum[i] - '0') * 10;
					HsRt.bottom	= HsRt.top + 10;

					ScRt.top	= Bg_Top + 43 - (len - 1 - i) * 10;
					ScRt.bottom	= ScRt.top + 10;

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
						r		= MyDrawBitmap(m_pHpAttackInfoImage.Number, HsRt, ScRt);
			
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Max Attack Info Num Error");
							return true;
						}
					}
				}
			}
		}

		// 부대 최대 체력
		InfoNum = String.format("%d", m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp).toCharArray();
		len		= InfoNum.length;

		if (len > 0) {
			HsRt.left	= 0;
			HsRt.right	= HsRt.left + 12;

			ScRt.left	= Bg_Left + 7;
			ScRt.right	= ScRt.left + 12;

			for (i = len - 1; i >= 0; i--) {
				if ((InfoNum[i] >= '1' && InfoNum[i] <= '9') || InfoNum[i] == '0') {
					HsRt.top	= (InfoNum[i] - '0') * 10;
					HsRt.bottom	= HsRt.top + 10;

					ScRt.top	= Bg_Top + 43 - (len - 1 - i) * 10;
					ScRt.bottom	= ScRt.top + 10;

					if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
						r		= MyDrawBitmap(m_pHpAttackInfoImage.Number, HsRt, ScRt);
			
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Max Attack Info Num Error");
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Type 1 shows the sell price at the current upgrade level. Type 2 shows the cost entry at
	 * index UpgradeNum, which is the next level's row, and only while UpgradeNum < 3. Any other
	 * Type, or an out-of-range slot, draws nothing and returns false.
	 */
	boolean Draw_Sell_Upgrade_Star_Num_Image(int BlockNum, int Floor, int Row_X, int Row_Y, int Type)
	{
		MYRECT ScRt		= new MYRECT();
		MYRECT HsRt		= new MYRECT();
		char StarNum[]	= null;
		int i, len;
		boolean r;
		
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 4 &&
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum <= 5 &&
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum <= 3) {
			if (Type == 1) {
				StarNum = String.format("%d", m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Sell).toCharArray();
			}
			else if(Type == 2) {
				if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum < 3) {
					StarNum = String.format("%d", m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum].Upgrade).toCharArray();
				}
			}

			// With no number to show (Type 2 at max upgrade, or an unknown Type), len is 0 and the
			// method returns false.
			if (StarNum == null) {
				len = 0;
			}
			else {
				len	= StarNum.length;
			}

			if (len > 0) {
				if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 < 0 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum < -1) {
					return false;
				}

				// When the upgrade cost exceeds the player's RetentionStar, glyphs come from the
				// column starting at x 15 of Buy_font instead of x 0.
				if (Type != 1 && m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum].Upgrade > m_pDGData.m_GamePlayInfo.RetentionStar) {
					HsRt.left	= 15;
					HsRt.right	= HsRt.left + 15;
				}
				else {
					HsRt.left	= 0;
					HsRt.right	= HsRt.left + 15;
				}

				ScRt.left	= Row_X + 1;
				ScRt.right	= ScRt.left + 15;

				for (i = len - 1; i >= 0; i--) {
					if ((StarNum[i] >= '1' && StarNum[i] <= '9') || StarNum[i] == '0') {
						HsRt.top	= (StarNum[i] - '0') * 12;
						HsRt.bottom	= HsRt.top + 12;

						// Glyphs are 15x12, stacked upward from Row_Y+52.
						ScRt.top	= Row_Y + 52 - (len - 1 - i) * 12;
						ScRt.bottom	= ScRt.top + 12;

						if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
							r		= MyDrawBitmap(m_pTier.Buy_font, HsRt, ScRt);
				
							if (IsFailed(r)) {
								m_pDGData.m_nGameState = 9000;
								OutputDebugString("Draw Sell Or Upgrade Star Num Error");
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Clearing RunDelayTime returns the button to its unpressed frame and stops the timer in
	 * Draw_Skip_Button.
	 */
	void FreeSurface_Skip_Button_Image()
	{
		if (m_pSkipButton.SkipButton != null) {
			m_pSkipButton.SkipButton = null;
		}

		m_pSkipButton.RunDelayTime	= 0;
	}

	/**
	 * Returns true when the bitmap could not be loaded.
	 */
	boolean Loading_Skip_Button_Image()
	{
		FreeSurface_Skip_Button_Image();

		if (m_pSkipButton.SkipButton == null) {
			m_pSkipButton.SkipButton = Loading_Image_And_Change_Bmp_Image(R.drawable.skip_button);
		}

		return m_pSkipButton.SkipButton == null;
	}

	/**
	 * Frame 0 (x 0) is drawn while RunDelayTime is 0; any other value shows the second 49x87
	 * frame. The button sits at the fixed screen point 431,713.
	 */
	boolean Draw_Skip_Button()
	{
		MYRECT ScRt	= new MYRECT();
		MYRECT HsRt	= new MYRECT();
		boolean r;

		if (m_pSkipButton.RunDelayTime == 0) {
			HsRt.left	= 0;
			HsRt.right	= HsRt.left + 49;
		}
		else {
			HsRt.left	= 49;
			HsRt.right	= HsRt.left + 49;
		}

		HsRt.top		= 0;
		HsRt.bottom		= HsRt.top + 87;
		ScRt.left		= 431;
		ScRt.right		= ScRt.left + 49;
		ScRt.top		= 713;
		ScRt.bottom		= ScRt.top + 87;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r	= MyDrawBitmap(m_pSkipButton.SkipButton, HsRt, ScRt);

			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}

		// The timer advances only after something has made RunDelayTime non-zero. It adds one
		// frame delta per call.
		if (m_pSkipButton.RunDelayTime > 0) {
			m_pSkipButton.RunDelayTime	+= m_pDGData.m_nTimeTerm;

			// Setting m_nIsLoading to 5 ensures the BGM is closed only once, at the first frame
			// reaching 200 ms.
			if (m_pDGData.m_nIsLoading == 1) {
				// 0.2 초 이후 루핑 사운드를 끈다.
				if (m_pSkipButton.RunDelayTime >= 200) {
					m_pDGData.m_nIsLoading	= 5;

					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
				}
			}

			// 일정 시간 sleep 후에 로딩을 한다.
			if (m_pSkipButton.RunDelayTime >= 300) {
				// Freeing the button also zeroes RunDelayTime, so this block runs once. For states
				// outside 300..302, nothing else happens.
				FreeSurface_Skip_Button_Image();

				if (m_pDGData.m_nGameState >= 300 && m_pDGData.m_nGameState <= 302) {
					FreeSurface_ExpText_Image();

					m_nShowSumTick	= 0;

					// 별자리 사이를 움직이는 장면에 필요한 이미지들을 로딩한다.
					if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					else { // 문제가 없을 경우에만 다음 상태로 넘어간다.
						m_pDGData.m_nGameState	= 7200;

						m_pDGData.Init_PopUp_Window_Info(0);

						m_pDGSound.Loading_BGM_Sound(5);
						m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

						m_nAniNum			= 0;
						m_nShowSumTick		= 0;

						m_pDGData.m_nStageResultButton	= 0;

						m_pDGData.m_nIsLoading			= 10;
					}
				}
			}
		}

		return false;
	}

	/**
	 * AniTime below 10000 and AniTime from 10000 up both map to 80 ms frames, clamped to 0..7.
	 * Frames are 154x126 cells laid side by side.
	 */
	boolean Draw_Army_Show_SellSimbol_Image(int BlockNum, int Floor)
	{
		MYRECT ScRt	= new MYRECT();
		MYRECT HsRt	= new MYRECT();
		int AniNum	= 0;
		boolean r;

		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime < 10000) {
			AniNum	= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		}
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 10000) {
			AniNum	= (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime - 10000) / 80;
		}

		if (AniNum <= 0) {
			AniNum = 0;
		}
		else {
			if (AniNum >= 8) {
				AniNum = 7;
			}
		}

		HsRt.left	= AniNum * 154;
		HsRt.right	= HsRt.left + 154;
		HsRt.top	= 0;
		HsRt.bottom	= HsRt.top + 126;

		ScRt.left	= (Floor * 70 + 113) - 33;
		ScRt.right	= ScRt.left + 154;
		ScRt.top	= BlockNum * 70 - 29 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	= ScRt.top + 126;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r		= MyDrawBitmap(m_pCommonImage.Army_Sell_Simbol[0], HsRt, ScRt);
	
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Show Army Sell Simbol Error");
				return true;
			}
		}

		// After advancing, any AniTime in 0..640 jumps to 10000. So the counted run is 10000 to
		// 10640, which is 8 frames at 80 ms each. After that, AniTime resets to 0 and State
		// becomes 13.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime	+= m_pDGData.m_nTimeTerm;

		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 0 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime <= 640) {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime	= 10000;
		}
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 10640) {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime	= 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State	= 13;
		}

		return false;
	}

	/**
	 * Plays 4 frames of 80 ms, sliding 10 px right per frame. Once AniTime reaches 320 the army is
	 * sold and its slot is cleared.
	 */
	boolean Draw_Army_Hide_SellSimbol_Image(int BlockNum, int Floor)
	{
		MYRECT ScRt	= new MYRECT();
		MYRECT HsRt	= new MYRECT();
		int AniNum	= 0;
		int Tier, ArmyNum, UpgradeNum;
		boolean r;

		AniNum		= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;

		if (AniNum <= 0) {
			AniNum = 0;
		}
		else {
			if (AniNum >= 4) {
				AniNum = 3;
			}
		}

		HsRt.left	= AniNum * 154;
		HsRt.right	= HsRt.left + 154;
		HsRt.top	= 0;
		HsRt.bottom	= HsRt.top + 126;

		ScRt.left	= (Floor * 70 + 113) - 33 + AniNum * 10;
		ScRt.right	= ScRt.left + 154;
		ScRt.top	= BlockNum * 70 - 29 - m_pDGData.m_nShowMapTop;
		ScRt.bottom	= ScRt.top + 126;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r		= MyDrawBitmap(m_pCommonImage.Army_Sell_Simbol[1], HsRt, ScRt);
	
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Hide Army Sell Simbol Error");
				return true;
			}
		}

		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime	+= m_pDGData.m_nTimeTerm;

		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 320) {
			Tier		= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
			ArmyNum		= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum;
			UpgradeNum	= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum;

			// The refund is halved when current HP is below half of the table's BasicHp. For
			// example, Sell 10 refunds 5.
			if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp < m_pDGData.m_BasicArmyInfo[Tier - 1][ArmyNum - 1][UpgradeNum - 1].BasicHp * 0.5) {
				m_pDGData.m_GamePlayInfo.RetentionStar	+= m_pDGData.m_BasicArmyInfo[Tier - 1][ArmyNum - 1][UpgradeNum - 1].Sell * 0.5;
			}
			else {
				m_pDGData.m_GamePlayInfo.RetentionStar	+= m_pDGData.m_BasicArmyInfo[Tier - 1][ArmyNum - 1][UpgradeNum - 1].Sell;
			}

			// Each sale costs 80 points of stage score.
			m_pDGData.m_GamePlayInfo.StageScore	-= 80;

			// 실제 무림 부대 이미지를 릴리즈 한다.
			FreeSurface_One_Army_Image(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1, m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1, m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1, Floor, 0);

			// 영웅 판매 시 격려 능력에 사용되는 데이타 삭제 및 복원을 처리한다.
			if (ArmyNum == 3) {
				// Army 3 gets its ability data removed and restored while the slot still holds its
				// values.
				m_pDGData.Check_Del_Ability_By_Tower_Army(BlockNum, Floor);
			}

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].memset(0);

			// 블럭에 설치 가능한 부대수를 1 증가 시켜준다.
			m_pDGData.m_BlockInfo[BlockNum].Total_Army_Num--;

			if (m_pDGData.m_BlockInfo[BlockNum].Total_Army_Num < 0) {
				m_pDGData.m_BlockInfo[BlockNum].Total_Army_Num	= 0;
			}

			// In infinity mode the sale also sets MonDeathScore to 1.
			if (m_pDGData.m_nIsInfinityMode == 1) {
				m_pDGData.m_InfinityPlayInfo.MonDeathScore = 1;
			}
		}

		return false;
	}

	
}
