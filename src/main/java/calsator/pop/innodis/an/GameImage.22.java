/*
 * Draws per-frame sprites for a spinning guardian weapon effect, the main-menu star sign, the
 * guardian HP and level HUD, and army ghost tiles. Each draw method copies a source rectangle from
 * a sprite sheet to a screen rectangle; map items subtract m_nShowMapTop so they scroll with the
 * map. All state lives in the shared GameData instance and the image holders, and each method
 * advances its own animation timer by m_nTimeTerm only after a successful draw. On a failed draw a
 * method sets m_nGameState to 9000 and returns true, so callers stop the frame; false means
 * drawing went through.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
	/* 图像对象指针 */
	GameData m_pDGData = GameData.getInstance( mContext );             // 游戏的数据关联
	UI_TIER_IMAGE m_pTier;				// 级别选择用资源图片
	MAIN_MENU_IMAGE m_pMainMenu;		// 主菜单用图片资源
	GuardianImage mGuardianImg;			// 守护者图像
	
	/**
	 * AniTime holds both phase and clock: below 2,000,000 is flight, below 3,000,000 is descent,
	 * below 4,000,000 is leaving, and the part above the phase base counts elapsed time. Values of
	 * 4,000,000 and above draw nothing and return false. NowHp is reused as an arc amplitude
	 * between flight and descent.
	 */
	boolean Draw_Monster_InMap_Guardian2_Spin_Image( int MapMonIndex, int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT();     // Screen
		MYRECT HsRt = new MYRECT();     // Source
		int AniNum;
		double dy;
		boolean result;

		// Tornad3 Flight
		if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 2000000 ) {
			// Six frames of 50 time units each; for example an elapsed 170 gives frame 3, so the
			// source strip starts at 3*107 = 321.
			AniNum = ((m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime-1000000)/50)%6;
			if( AniNum > 5 ) AniNum = 5;

			// 画面表示位置的适用
			HsRt.left   = AniNum * 107;
			HsRt.right  = HsRt.left + 107;;
			HsRt.top    = 0;
			HsRt.bottom = 108;

			ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			ScRt.right  = ScRt.left + 107;
			// The sprite is anchored by its bottom edge at the monster's map Y minus the scroll
			// offset, and it extends 108 pixels upward.
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
			ScRt.top    = ScRt.bottom - 108;

			// Blt
			result = MyDrawBitmap(mGuardianImg.mWeaponEffectAry[1][0], HsRt, ScRt);
			if( IsFailed( result ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw_Monster_InMap_Guardian2_Spin_Image Error");
				return true;
			}

			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			// After 300 units of flight the effect switches to the descent phase and picks an arc
			// amplitude of 1 to 3 at random.
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime-1000000 >= 300 ) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 2000000;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = m_pDGData.MyRand() % 3 + 1;

				// Tornad3 Y座标确定
				if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nX > 148 ) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = 3;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].nY = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + (int)(m_pDGData.MySqrt(323-m_pDGData.m_MapMonsterInfo[MapMonIndex].nX))-100;
				}
			}
		}
		// Tornad3 Down
		else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 3000000 ) {
			int NowHp = m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp;
			// An amplitude of at least 1 keeps the arc from collapsing onto x 113.
			if( NowHp <= 0 ) NowHp = 1;

			// Within 150 of the guardian's Y the tornado moves up, otherwise down, at 400 per 1000
			// time units. X then follows a parabola in dy: 113 + 70*h - (dy-100)^2*70*h/10000. It
			// peaks at 113+70h when dy is 100 and returns to 113 at dy 0 or 200; for example h=2
			// and dy=50 gives 253 - 35 = 218.
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nY <= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY+150 ) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].nY = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nTimeTerm*400/1000;

				dy = m_pDGData.MyAbs(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY-m_pDGData.m_MapMonsterInfo[MapMonIndex].nY);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = (int)(113 + NowHp*70 - (dy-100.0)*(dy-100.0)*70.0*(double)NowHp/10000.0) ;
				if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nX < 113 ) m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = 113;
			}
			else {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].nY += m_pDGData.m_nTimeTerm*400/1000;

				dy = m_pDGData.MyAbs(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_MapMonsterInfo[MapMonIndex].nY);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = (int)(113 + NowHp * 70 - (dy-100.0)*(dy-100.0)*70.0*(double)NowHp/10000.0) ;
				if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nX < 113 ) m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = 113;
			}

			// Kamaitachi Draw
			// 画面表示位置的适用
			HsRt.left   = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/30)%4*72;
			HsRt.right  = HsRt.left + 72;
			HsRt.top    = 0;
			HsRt.bottom = 75;

			ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			// The 72-wide source frame is drawn into a 57-wide screen rectangle, so it is squeezed
			// horizontally.
			ScRt.right  = ScRt.left + 57;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
			ScRt.top    = ScRt.bottom - 75;

			// Blt
			result = MyDrawBitmap(mGuardianImg.mWeaponEffectAry[1][1], HsRt, ScRt);

			if( IsFailed( result ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster Tornad 3 Draw Error");
				return true;
			}

			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

			// At the top of the map Y is clamped to 10 and damage is switched off. AniTime moves
			// straight into the leave phase, and that overrides the earlier reset to 0.
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nY <= 10 ) {
				// 动画流动
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

				// Y座标调整
				m_pDGData.m_MapMonsterInfo[MapMonIndex].nY = 10;

				// 攻击无力化
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

				// Auto-Down
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 3000000;
			}
			else if( dy >= 200 ) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = 113;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			}

			// Score Check
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 ) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

				// 数组触摸编号重新编号处理
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

				// Level Up
				if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level < 15) m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now += 1;

				if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now>=m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Total
						&& m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now>0)
				{
					m_pDGData.Set_Guardian_LevelUp_Info();
				}
			}
		}
		// Tornad3 Leave
		else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 4000000 ) {
			// Integer arithmetic moves X twice as far as Y; for example a term of 33 gives 13 down
			// and 26 left.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].nY = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + m_pDGData.m_nTimeTerm*400/1000;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - m_pDGData.m_nTimeTerm*400/1000*2;
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nX < 113 ) m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = 113;           

			// 画面表示位置的适用
			HsRt.left   = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/30)%4*72;
			HsRt.right  = HsRt.left + 72;
			HsRt.top    = 0;
			HsRt.bottom = 75;

			ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
			ScRt.right  = ScRt.left + 57;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
			ScRt.top    = ScRt.bottom - 75;

			// Blt
			result = MyDrawBitmap(mGuardianImg.mWeaponEffectAry[1][1], HsRt, ScRt);
			if( IsFailed( result ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster Tornad 3 Draw Error");
				return true;
			}

			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			// Reaching the left edge at 113 retires the effect through the score check below.
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nX <= 113 ) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].nX = 113;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			}

			// Score Check
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 ) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

				// 数组触摸编号重新编号处理
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

				// Level Up
				if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level < 15) m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now += 1;

				if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now>=m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Total && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now>0 ) {
					m_pDGData.Set_Guardian_LevelUp_Info();
				}
			}
		}

		return false;
	}
	
	/**
	 * The star sign animates on a 2400-unit cycle. Over the first 1200 units AniNum rises 0..5,
	 * then it goes 6 back down to 1. AniNum trims that many pixels off the source's left edge
	 * while the screen left stays at 61, so the art shifts left by AniNum pixels.
	 */
	boolean Draw_Main_Menu_StarSign_SubMenu() {
		MYRECT ScRt = new MYRECT();         // Screen
		MYRECT HsRt = new MYRECT();         // Source
		int AniNum;

		if( m_pMainMenu.StarSign.AniTime  < 200*6 ) {
			AniNum = m_pMainMenu.StarSign.AniTime/200;
		}
		else {
			AniNum = (m_pMainMenu.StarSign.AniTime-200*6)/200;
			AniNum = 6-AniNum;
		}
		if( AniNum <= 0 ) AniNum = 0;
		else if( AniNum > 6 ) AniNum = 6;


		HsRt.left   = (0)*291+AniNum;
		HsRt.right  = HsRt.left + 291-AniNum;
		// Menu selection 6 uses the second 157-pixel row of the sheet.
		if( m_pDGData.m_nSelectedMainMenu == 6 ) {
			HsRt.top    = (0)*157+157;
			HsRt.bottom = HsRt.top + 157;
		}
		else {
			HsRt.top    = (0)*157+0;
			HsRt.bottom = HsRt.top + 157;
		}

		ScRt.left   = 61;
		ScRt.right  = ScRt.left + HsRt.right - HsRt.left;
		ScRt.top    = 453;
		ScRt.bottom = ScRt.top + HsRt.bottom - HsRt.top;

		boolean result = MyDrawBitmap(m_pMainMenu.StarSign.Image, HsRt, ScRt);

		if( IsFailed( result ) ) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu StarSign Error");
			return true;
		}

		m_pMainMenu.StarSign.AniTime += m_pDGData.m_nTimeTerm;
		if( m_pMainMenu.StarSign.AniTime >= 200*12 ) {
			m_pMainMenu.StarSign.AniTime = 0;
		}
		// Only flowers 6, 7 and 14 are drawn. Each gets -AniNum as an offset so it shifts in step
		// with the sign.
		for( int ii=6; ii<=14; ii++ ) {
			if( ii==9 || ii==10 || ii==8 || ii==11 || ii==13 || ii==12) continue;

			if( (ii==6 || ii==7 || ii==14) ) {
				if( Draw_Main_Menu_Flower_Image(ii, -1*AniNum, 0) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}    

		return false;
	}
	
	// 守护者的HP和等级按钮画面
	boolean Draw_Guardian_Hp_And_Level_Button_Image() {
		double HpPercent;
		int AniNum;
		MYRECT ScRt = new MYRECT();         // Screen
		MYRECT HsRt = new MYRECT();         // Source
		boolean result;

		// The HUD is skipped entirely in infinity mode or when the current guardian has not been
		// obtained.
		if( m_pDGData.m_nIsInfinityMode == 1
				|| m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet != 1 )
		{
			return false;
		}

		/*****************************************/
		/*           守护者的HP, 等级             */
		/*****************************************/
		if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Total > 0 )
			HpPercent = 1.0*m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now/m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Total;
		else
			HpPercent = 0;

		// 数据校准
		if( HpPercent < 0 ) HpPercent = 0;
		else if( HpPercent > 1 ) HpPercent = 1;

		HsRt.left   = 12;
		// The bar width scales with the HP fraction; for example 30 of 120 HP gives 0.25, so 20 of
		// the 81 pixels. A zero Total is treated as empty HP to avoid dividing by zero.
		HsRt.right  = HsRt.left + (int)(81*HpPercent);
		HsRt.top    = 0;
		HsRt.bottom = 105;

		ScRt.left   = 12;
		ScRt.right  = ScRt.left + HsRt.getWidth();
		ScRt.top    = 143;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		// 宽度小于1时不绘制
		if( ScRt.right - ScRt.left >= 1  ) {
			result = MyDrawBitmap( m_pTier.GuardianHpButton, HsRt, ScRt );
			if( IsFailed( result ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Ui Guardian Hp Button Error");
				return true;
			}
		}

		// 最后的HP时，HP警告画面の显示
		if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now > 0 
				&& HpPercent <= 0.2 
				&& m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State > 0
				)
		{
			// 闪烁显示
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LowHpWarningTime < 50 ) {
				ScRt.left   = 14;
				ScRt.right  = ScRt.left + 78/2*2;
				ScRt.top    = 156;
				ScRt.bottom = ScRt.top + 78;

				result = MyDrawBitmap(m_pTier.GuardianLowHpWarning, ScRt);

				if( IsFailed( result ) ) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Ui Guardian Low Hp Warning Error");
					return true;
				}
			}

			m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LowHpWarningTime += m_pDGData.m_nTimeTerm;
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LowHpWarningTime >= 100 ) {
				m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LowHpWarningTime = 0;
			}
		}
		// 伙伴的表情显示
		if( HpPercent >= 0.3 ) {
			// At 30% HP or more the middle face cell is shown. It blinks with the Hp.AniTime cycle
			// only when State is not positive.
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.AniTime<100 
					|| m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State > 0 ) 
			{
				HsRt.left   = 57;
				HsRt.right  = 57*2;
				HsRt.top    = 0;
				HsRt.bottom = 51;

				ScRt.left   = 14+13;
				ScRt.right  = ScRt.left + 57;
				ScRt.top    = 156+14;
				ScRt.bottom = ScRt.top + 51;

				result = MyDrawBitmap( m_pTier.GuardianHpButtonSimbolAry[m_pDGData.mGuardianNo], HsRt, ScRt );

				if( IsFailed( result ) ) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Ui Guardian Simbol Error");
					return true;
				}
			}
		}
		else {
			// Below 30% HP the right face cell is used while AddHpTime is negative, otherwise the
			// left cell.
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AddHpTime < 0 ) {
				HsRt.left   = 114;
				HsRt.right  = 171;
				HsRt.top    = 0;
				HsRt.bottom = 51;
			}
			else {
				HsRt.left   = 0;
				HsRt.right  = 57;
				HsRt.top    = 0;
				HsRt.bottom = 51;
			}

			ScRt.left   = 14+13;
			ScRt.right  = ScRt.left + 57;
			ScRt.top    = 156+14;
			ScRt.bottom = ScRt.top + 51;

			result = MyDrawBitmap( m_pTier.GuardianHpButtonSimbolAry[m_pDGData.mGuardianNo], HsRt, ScRt );
			if( IsFailed( result ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Ui Guardian Simbol Error");
				return true;
			}
		}

		// Hp.AniTime cycles through 0..199, which drives the face blink above.
		m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.AniTime >= 200 ) {
			m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.AniTime = 0;
		}

		/***********************************/
		/*      守护者的等级 Button         */
		/***********************************/
		if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State > 0 ) {
			// Level Image
			if( Draw_Guardian_Level_Button_Image() ) return true;

			// 表示攻击-> HP Draw 
			if( Draw_Guardian_Hp_Attack_Info_Image() ) return true;
		}

		/*****************************************/
		/*               LEVEL UP !              */
		/*****************************************/
		if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.AniTime > 0 ) {
			// Frames run at 80 units each. Frames 0-3 play, frame 4 holds while AniNum is 4
			// through 27, and AniNum 28 or more maps to frame 5 onward; for example AniTime 2300
			// gives 28, so frame 5.
			AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.AniTime/80;
			if( AniNum < 0 ) AniNum = 0;
			else if( AniNum >= 30 ) AniNum = 30;

			if( AniNum >= 4 && AniNum < 28 ) AniNum = 4;
			else if( AniNum >= 28 ) AniNum = AniNum - 23;

			HsRt.left   = (AniNum)*27;
			HsRt.right  = HsRt.left + 27;
			HsRt.top    = 0;
			HsRt.bottom = 120;

			ScRt.left   = 79;
			ScRt.right  = ScRt.left + 27;
			ScRt.top    = 135;
			ScRt.bottom = ScRt.top + 120;

			result = MyDrawBitmap( m_pTier.GuardianLevelUpText, HsRt, ScRt );
			if( IsFailed( result ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Ui Guardian LevelUp Text Error");
				return true;
			}

			m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.AniTime += m_pDGData.m_nTimeTerm;
			// Reaching 2400 resets AniTime to 0, which stops the effect because the block only
			// runs while it is positive.
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.AniTime >= 40*60 ) {
				m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.AniTime = 0;
			}
		}

		return false;
	}
	
	// Tier 1 Army 1 Ghost Map Draw
	boolean Draw_Tier_1_Army_1_Ghost_Floor_Image( int BlockNum, int Floor, int ArmyTier, int ArmyNum ) {
		MYRECT ScRt = new MYRECT();         // Screen
		MYRECT HsRt = new MYRECT();         // Source
		
		HsRt.left   = 0;
		HsRt.right  = HsRt.left+52;
		HsRt.top    = 0;
		HsRt.bottom = HsRt.top + 59;

		// Each floor is a 70-pixel column starting at x 113, so floor 1 is at 113 and floor 3 at
		// 253. BlockNum picks a 70-pixel row on the scrolled map.
		ScRt.left   = (Floor-1)*70+113; 		 // 屏幕上的位置
		ScRt.right  = ScRt.left + 52;
		ScRt.top = BlockNum*70+7-m_pDGData.m_nShowMapTop;  	// 地图上で表示する位置
		ScRt.bottom  = ScRt.top + 59;

		// ArmyTier and ArmyNum are 1-based and converted to array indexes here.
		boolean result = MyDrawBitmap(m_pTier.ArmyGhost[ArmyTier-1][ArmyNum-1], HsRt, ScRt);

		if( IsFailed( result ) ) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Tier 1 Army 1 Ghost Error");
			return true;
		}
		return false;
	}
};
