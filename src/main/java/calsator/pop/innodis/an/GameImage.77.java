/*
 * Draws one army type's attack, beaten and death animations, its hit points gauge and its bullets,
 * and advances the timers and states that drive them, all stored in the shared GameData instance.
 * Each routine picks a sprite sheet frame as the source rectangle and places a screen rectangle
 * shifted up by m_nShowMapTop. It blits only when Check_Blt_Image_Size returns 0, then adds
 * m_nTimeTerm to the animation time and changes state once a threshold is reached. A failed draw
 * sets m_nGameState to 9000, logs a message and returns true; false means the frame went normally.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

// Drawing routines for army attacks, deaths, beaten states, hit points gauges and bullets.
public class GameImage {
	/**
	 * Every timer, state and bullet record read or changed here lives in this shared instance, so
	 * these draw calls also move the game state forward.
	 */
	GameData		m_pDGData		= GameData.getInstance(mContext);
	COMMON_IMAGE		m_pCommonImage;
	/**
	 * Indexed as [Tier-1][ArmyNum-1][UpgradeNum-1], so all three values must be 1-based and in
	 * range.
	 */
	ARMY_IMAGE		m_pArmy[][][];

	/**
	 * TotalTime works as a phase flag here: 0 draws the bullet in flight and 10 plays the impact
	 * effect; other values draw nothing.
	 */
	boolean Draw_Army_2_2_Bullet_Image(int BulletIndex) {
		MYRECT ScRt1 = new MYRECT(), HsRt1 = new MYRECT();		
					
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
		{	
			HsRt1.left	= 0;	HsRt1.right		= 21;
			HsRt1.top	= 0;	HsRt1.bottom	= 21;
								
			// Centres the 21x21 sprite on the bullet, so nX 100 covers screen x 90 to 111.
			ScRt1.left	= (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nX-10);
			ScRt1.right	= ScRt1.left + 21;
			ScRt1.top	= (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY-10 - m_pDGData.m_nShowMapTop);
			ScRt1.bottom= ScRt1.top + 21;

			// When the size check is non-zero the blit is skipped, but the hit test below still
			// runs.
			if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0 ) {
				if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon,HsRt1,ScRt1))) {
					m_pDGData.m_nGameState = 9000;								
					OutputDebugString("Army 2 - 2 Attack Weapon Error");
					return true;
				};
				
			}

			// The switch to the effect phase comes after drawing, so the flying sprite still shows
			// on the hit frame; AniTime is reset so the effect starts at frame 0.
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1) {
				m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
				m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
			}
		}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 10)
		{
			// One frame per 50 units of AniTime, clamped to frames 0..6; AniTime 170 gives frame
			// 3, source x 150 to 200.
			int m_nAniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
								
			if(m_nAniNum < 0)
					m_nAniNum = 0;
			else if(m_nAniNum >= 7)
					m_nAniNum = 6;		
	
			HsRt1.left	= 50*m_nAniNum;		HsRt1.right	= HsRt1.left+50;
			HsRt1.top	= 0;				HsRt1.bottom = 63;
										
			ScRt1.left	= (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nX-20);	ScRt1.right	= ScRt1.left+50;
			// The effect is anchored by its bottom edge, 30 below the bullet, and extends 63
			// upward.
			ScRt1.bottom= (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop+30);	ScRt1.top = ScRt1.bottom - 63;
			

			if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0 ) {
				if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon_Effect,HsRt1,ScRt1))) {
					m_pDGData.m_nGameState = 9000;								
					OutputDebugString("Army 2 - 2 Attack Weapon Effect Error");
					return true;
				};
			}

			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
					
			// 350 is seven frames of 50, so the record is cleared with memset(0) only after the
			// last frame has been shown.
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 350) m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);	
		}
		return false;
	};

	boolean Draw_Army_2_5_Attack_Image(int BlockNum,int Floor) {

		MYRECT ScRt1 = new MYRECT(), HsRt1 = new MYRECT();
		MyInt TotalAniTime = new MyInt();
		int m_nAniNum, Image_Width = 0, Image_Height = 0, Add_Top = 0; 	

		// Frame size and vertical offset depend on UpgradeNum; any value outside 1..3 leaves them
		// 0, which gives empty rectangles.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) {
			Image_Width = 128;
			Image_Height = 127;
			Add_Top = -12;			
		} else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) {
			Image_Width = 127;
			Image_Height = 128;
			Add_Top = -12;
		} else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
			Image_Width = 128;
			Image_Height = 134;
			Add_Top = -15;
		}

		// Also returns the length of the whole cycle through TotalAniTime; 99999 means nothing to
		// draw, so the method returns before any timer advances.
		m_nAniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);
				
		if(m_nAniNum == 99999)return false;
			
		if(m_nAniNum <= 0)
			m_nAniNum = 0;
		else if(m_nAniNum >= 10)
			m_nAniNum = 9;

		// Frames are laid out side by side; UpgradeNum 1 at frame 4 takes source x 512 to 640.
		HsRt1.left	= Image_Width*m_nAniNum;		HsRt1.right	= HsRt1.left+Image_Width;
		HsRt1.top	= 0;							HsRt1.bottom = Image_Height;
												
		// Floors are 70 pixels apart from x 113 and blocks 70 pixels apart down the map; Floor 2,
		// Block 3, UpgradeNum 1 and m_nShowMapTop 0 give left 253, top 198.
		ScRt1.left	= 113+70*Floor;					ScRt1.right	= ScRt1.left+Image_Width;
		ScRt1.top	= 70*BlockNum+Add_Top-m_pDGData.m_nShowMapTop;		ScRt1.bottom= ScRt1.top + Image_Height;					


		if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0 ) {
			if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1,HsRt1,ScRt1))) {
				m_pDGData.m_nGameState = 9000;								
				OutputDebugString("Draw Small Army(2-5) Foor 1 Attack Error");
				return true;
			};
		
		}
		
		// The gauge is placed from the army's screen rectangle and drawn after the sprite, so it
		// overlays it.
		if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt1)) {
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// The bullet is spawned once per cycle, on reaching frame 7; Attack_IsDamage stops later
		// frames of the same cycle from spawning more.
		if(m_nAniNum >= 7		&& 
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0) 
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
			m_pDGData.Add_Army_Bullet_Info(BlockNum,Floor);
		}

			
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		// At cycle end a unit with NowHp at or below 0 moves to State 5 and the stage score is
		// reduced; otherwise it moves to State 3 and any sell or upgrade effect (IsSellUpgrade 1
		// or 2) is queued. Timer, damage flag and attack delay are then cleared so the next cycle
		// starts from frame 0.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val) {
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0)  {
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;

				m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum,Floor);
			}
			else {
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;

				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1)
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
				else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2)
						m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);

			}
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
		}
	
		return false;
	};

	boolean Draw_Army_2_5_Beaten_Image(int BlockNum,int Floor) {
		MYRECT ScRt1 = new MYRECT(), HsRt1 = new MYRECT();

		int AniNum, Image_Width = 0, Image_Height = 0, Add_Top = 0;

		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) {
			Image_Width = 112;
			Image_Height = 110;
			Add_Top = 8;			
		} else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) {
			Image_Width = 112;
			Image_Height = 109;
			Add_Top = 8;
		} else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
			Image_Width = 112;
			Image_Height = 109;
			Add_Top = 8;				
		}

		HsRt1.left	= 0;					HsRt1.right	= Image_Width;
		HsRt1.top	= 0;					HsRt1.bottom = Image_Height;

		// AniTime/80, clamped to 0..7 and then taken mod 2, alternates every 80 units; AniTime 250
		// gives 3, then 1, so the single frame is drawn 5 pixels lower, making it shake.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
							
		if(AniNum < 0)
			AniNum = 0;
		else if(AniNum >= 8)
			AniNum = 7;
		
		AniNum %= 2;
								
		ScRt1.left	= 113+70*Floor;				ScRt1.right	= ScRt1.left+Image_Width;


		if(AniNum == 0)
			ScRt1.top = 70*BlockNum+Add_Top-m_pDGData.m_nShowMapTop;
		else if(AniNum == 1)
			ScRt1.top = 70*BlockNum+Add_Top+5-m_pDGData.m_nShowMapTop;

		ScRt1.bottom = ScRt1.top + Image_Height;

	
		if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0) {
			if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Beaten,HsRt1,ScRt1))) {
				m_pDGData.m_nGameState = 9000;								
				OutputDebugString("Army 2 - 5 Beaten Error");
				return true;
			};	
		}

		// The stun effect is drawn only while Mon_StunTime is above 0; when it draws without
		// error, or there is no stun, the else branch advances time and draws the gauge.
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt1)) {
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else {

			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// 640 is eight steps of 80; Check_Army_Beaten_Next_State picks the next state, and
			// AniTime is not reset here.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640) 
						m_pDGData.Check_Army_Beaten_Next_State(BlockNum, Floor);

			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt1)) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}		
		return false;
	};

	boolean Draw_Army_2_5_Death_Image(int BlockNum,int Floor) {
		MYRECT ScRt1 = new MYRECT(), HsRt1 = new MYRECT();
		int  m_nAniNum, Image_Width = 0, Image_Height = 0, Add_Top = 0;

		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) {
			Image_Width = 146;
			Image_Height = 102;
			Add_Top = 6;			
		} else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) {
			Image_Width = 146;
			Image_Height = 126;
			Add_Top = -1;
		} else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
			Image_Width = 146;
			Image_Height = 151;
			Add_Top = -16;			
		}

		// Nine death frames of 70 units each, clamped to 0..8.
		m_nAniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime /70;

		if(m_nAniNum < 0)
			m_nAniNum = 0;
		else if(m_nAniNum >= 9)
			m_nAniNum = 8;

		HsRt1.left	= Image_Width*m_nAniNum;		HsRt1.right	= HsRt1.left+Image_Width;
		HsRt1.top	= 0;							HsRt1.bottom = Image_Height;
											
		ScRt1.left	= 113+70*Floor;					ScRt1.right	= ScRt1.left+Image_Width;
		ScRt1.top	= 70*BlockNum+Add_Top-m_pDGData.m_nShowMapTop;				ScRt1.bottom= ScRt1.top + Image_Height;						


		if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0) {
			if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Death,HsRt1,ScRt1))) {
				m_pDGData.m_nGameState = 9000;								
				OutputDebugString("Army 2 - 5  Death Error");
				return true;
			};	
		}
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		// 64*9+54 equals 630, nine frames of 70, so State 7 is set only after the last frame has
		// had its full time.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 64*9+54)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
		}
		return false;
	};

	/**
	 * Draws a 9x59 background to the right of the army rectangle, 10 below its top, then a 5-wide
	 * fill inset by 2 whose height in pixels is NowHpBarRatio.
	 */
	boolean Draw_One_Army_2_5_Hp_GaugeBar_Image(int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt) {
		
		MYRECT ScRt1 = new MYRECT(), HsRt1 = new MYRECT();

		HsRt1.left = 0;
		HsRt1.right = 9;
		HsRt1.top = 0;
		HsRt1.bottom =  59;

		ScRt1.left =  ArmyScRt.right;
		ScRt1.right =  ScRt1.left+9;
		ScRt1.top = ArmyScRt.top + 10;
		ScRt1.bottom =  ScRt1.top+59;


		if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0) {
			if(IsFailed(MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg,HsRt1,ScRt1))) {
				m_pDGData.m_nGameState = 9000;								
				OutputDebugString("Draw Small Army 2-5 MaxHpGauge Error");
				return true;
			};	
		}

		HsRt1.left = 0;
		HsRt1.right = 5;
		HsRt1.top = 0;
		// The fill is cut from the top of the source and grows downward from the inset top, so a
		// ratio of 0 draws an empty rectangle.
		HsRt1.bottom =  NowHpBarRatio;

		ScRt1.left =  ArmyScRt.right + 2;
		ScRt1.right =  ScRt1.left+5;
		ScRt1.top = ArmyScRt.top + 10 + 2;
		ScRt1.bottom =  ScRt1.top+ NowHpBarRatio;

		if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0) {
			if(IsFailed(MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp,HsRt1,ScRt1))) {
				m_pDGData.m_nGameState = 9000;				
				OutputDebugString("Draw Small Army 2-5 HpGauge Error");
				return true;
			};
		}


		// HpShowTime grows every call; at 2000 it wraps to 10 when the ratio is under 30, or to 0
		// otherwise.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
		
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000) {
			if(NowHpBarRatio < 30)	m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			else							m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		}

		return false;
	};

	/**
	 * Phase is again held in TotalTime: 0 draws the flying bullet rotated, 1000 or more plays the
	 * impact effect, and values from 1 to 999 draw nothing.
	 */
	boolean Draw_Army_2_5_Bullet_Image(int BulletIndex) {
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
		{
			Point BitmapPoint = new Point(), CanvasPoint = new Point();

			// This bitmap point and the bullet's canvas point are passed to MyRotateDrawBitmap
			// together with the rotation.
			BitmapPoint.x = 0;
			BitmapPoint.y = 23;

			CanvasPoint.x = (int)m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
			CanvasPoint.y = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);

			int Rotation;// rotation in degrees
														   
			// Rotation is 270 minus Angle, so Angle 45 gives 225.
			if( m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle == 0) 
				Rotation = 270;
			else
				Rotation = 270 - m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle;

			MyRotateDrawBitmap(CanvasPoint,m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon, BitmapPoint, Rotation);
		}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime >= 1000)
		{
			MYRECT ScRt1 = new MYRECT(), HsRt1 = new MYRECT();

			// Frames are 119 wide, clamped to 0..6; the record is cleared once AniTime reaches
			// 350, seven frames of 50.
			int m_nAniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
								
			if(m_nAniNum <= 0)
					m_nAniNum = 0;
			else if(m_nAniNum >= 7)
					m_nAniNum = 6;		
		
			HsRt1.left		= 119*m_nAniNum;		HsRt1.right	= HsRt1.left+119;
			HsRt1.top		= 0;					HsRt1.bottom = 149;
											
			ScRt1.left	= (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nX);				ScRt1.right	= ScRt1.left+119;
			// The effect starts at the bullet's x rather than being centred on it, and its bottom
			// sits 45 below the bullet, extending 149 upward.
			ScRt1.bottom= (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY + 45 - m_pDGData.m_nShowMapTop);	ScRt1.top = ScRt1.bottom - 149;
			

			if( Check_Blt_Image_Size(HsRt1,ScRt1) == 0) {
				if(IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon_Effect,HsRt1,ScRt1))) {
					m_pDGData.m_nGameState = 9000;								
					OutputDebugString("Draw Army 1 - 5 Weapon Effect Error");
					return true;
				};	
			}

			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 350)
				m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
			
		}

		return false;
		
	};
}
