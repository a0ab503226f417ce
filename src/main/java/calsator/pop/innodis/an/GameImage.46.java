/*
 * Draws army sprites onto the map grid: beaten and death animations, the HP gauge, rotated
 * bullets, and single-frame ghost images of an army on a floor cell. Each method builds a source
 * rectangle inside a sprite strip (frame index times frame width) and a screen rectangle from the
 * block row and floor column, minus the map scroll m_nShowMapTop. It blits only when
 * Check_Blt_Image_Size returns 0. A failed blit sets m_nGameState to 9000, logs, and returns true;
 * false means the call succeeded. Per-army timers kept in the shared GameData are advanced by
 * m_nTimeTerm after drawing, so each call is one animation step and should run once per frame.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
	
	/**
	 * Shared game state. Every method reads army, bullet and scroll data from it and writes
	 * timers, states and m_nGameState back into it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	
	UI_TIER_IMAGE m_pTier;
	/**
	 * Sprite sets indexed [Tier-1][ArmyNum-1][UpgradeNum-1]. Army and bullet records hold these as
	 * 1-based values, so all three must be at least 1 when a draw method runs.
	 */
	ARMY_IMAGE m_pArmy[][][];
	
	COMMON_IMAGE m_pCommonImage;
	
	/**
	 * Returns true only when a blit fails. NowHpBarRatio is used directly as the filled bar's
	 * pixel height, in both the source and the screen rectangle, so the fill is copied 1:1 without
	 * scaling. BlockNum and Floor are used only to update HpShowTime.
	 */
	boolean Draw_One_Army_1_2_Hp_GaugeBar_Image( int BlockNum, int Floor, int NowHpBarRatio,  MYRECT ArmyScRt )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// MaxHpGauge Blt
		{
			HsRt.left   = 0;
			HsRt.right  = 9;
			HsRt.top    = 0;
			HsRt.bottom = 59;
			
			// The background sits against the army's right edge, 10 px below its top. For example,
			// ArmyScRt right 200 and top 50 give x 200..209 and y 60..119.
			ScRt.left   = ArmyScRt.right;
			ScRt.right  = ScRt.left + 9;
			ScRt.top    = ArmyScRt.top + 10;
			ScRt.bottom = ScRt.top + 59;
			
			if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
			{
				boolean r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt );
				if( IsFailed(r) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Draw Small Army 1-2-1 MaxHpGauge Error" );
					return true;
				}
			}
		}
		
		// NowHpGauge Blt
		{
			HsRt.left   = 0;
			HsRt.right  = 5;
			HsRt.top    = 0;
			HsRt.bottom = NowHpBarRatio;
			
			// The fill is inset 2 px from the background's left and top and grows downward. A
			// ratio of 40 covers y top+12 to top+52.
			ScRt.left   = ArmyScRt.right + 2;
			ScRt.right  = ScRt.left + 5;
			ScRt.top    = ArmyScRt.top + 10 + 2;
			ScRt.bottom = ScRt.top + NowHpBarRatio;
			
			if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
			{
				boolean r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt );
				if( IsFailed(r) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Draw Small Army 1-2-1 HpGauge Error" );
					return true;
				}
			}
		}
		
		// HpShowTime accumulates frame time and wraps once it reaches 2000. When the ratio is
		// under 30 it restarts at 10 instead of 0. Nothing in this method's drawing reads
		// HpShowTime.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000 )
		{
			if( NowHpBarRatio < 30 )
			{
				// 如果是30%以下就要快閃
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			}
			else
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
			}
		}
		
		return false;
	}
	
		
	
	
	/**
	 * Four-frame beaten animation, 80 ms per frame. For example, AniTime 250 gives 250/80 = 3, so
	 * the source left edge is 3 * Image_Width. With UpgradeNum outside 1..3, width and height stay
	 * 0 and the rectangles are empty.
	 */
	boolean Draw_Army_1_2_Beaten_Image( int BlockNum, int Floor )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;
		
		// 根據進化 設定圖像大小
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) { Image_Width = 50; Image_Height = 69; Add_Top = 12; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) { Image_Width = 60; Image_Height = 86; Add_Top = -4; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) { Image_Width = 60; Image_Height = 79; Add_Top = -4; }
				
		// 設定圖像 是哪一張
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		// Clamping keeps the frame in 0..3 so the source rectangle stays inside the four-frame
		// strip, even if AniTime overshoots before the state changes.
		if( AniNum < 0 ) { AniNum = 0; }
		else if( AniNum >= 4 ) { AniNum = 3; }
		
		// 設定BMP範圍
		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;
		
		// 設定顯示螢幕範圍
		ScRt.left   = Floor * 70 + 40 + 73;
		ScRt.right  = ScRt.left + Image_Width;
		// Cells are 70 px. Screen x is Floor*70 + 113 and y is BlockNum*70 + Add_Top - scroll. For
		// example, Floor 2, Block 3, upgrade 1 and scroll 100 give left 253 and top 210+12-100 =
		// 122.
		ScRt.top    = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;
		
		// Check是否需要Blt
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			// Blt
			boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1 ].Beaten, HsRt, ScRt );
			// A failed blit stops here, before AniTime advances, so the same frame is retried on
			// the next call.
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 1 - 2 Beaten Error" );
				return true;
			}
		}
		
		// 血條圖像
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) )
		{
			// Reached only when the army is stunned and the stun draw fails. Because &&
			// short-circuits, the stun draw is skipped when Mon_StunTime is 0. A stunned army
			// whose stun draw succeeds falls through to the else branch, so its animation and HP
			// bar still advance.
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else
		{
			// 時間條件
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// AniTime advances after the frame is drawn, so this call shows the time before this
			// step. At 320 (4 frames × 80 ms), GameData chooses the next state. AniTime is not
			// reset here.
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 320 )
			{
				// 根據目前狀態的Stop 去改下個狀態
				m_pDGData.Check_Army_Beaten_Next_State( BlockNum, Floor );
			}
			
			// The gauge is placed from this sprite's screen rectangle, so it follows the row,
			// column, scroll and Add_Top offset.
			if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) == true )
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Two-frame beaten loop, 100 ms per frame. Unlike the four-frame version, it also counts down
	 * NowAttackDelay after drawing.
	 */
	boolean Draw_Army_1_3_Beaten_Image( int BlockNum, int Floor )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;
		
		// 根據進化 設定圖像大小
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) { Image_Width = 63; Image_Height = 53; Add_Top = 10; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) { Image_Width = 66; Image_Height = 61; Add_Top = 9; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) { Image_Width = 67; Image_Height = 72; Add_Top = -1; }
				
		// 設定圖像 是哪一張
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 100;
		// Positive values alternate frames through % 2. For example, AniTime 350 gives 3, then 3 %
		// 2 = 1. Over the 400 ms window the frames run 0, 1, 0, 1 instead of clamping.
		if( AniNum < 0 ) { AniNum = 0; }
		else if( AniNum > 0 ) { AniNum %= 2; }
		
		// 設定BMP範圍
		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;
		
		// 設定顯示螢幕範圍
		ScRt.left   = Floor * 70 + 40 + 73;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;
		
		// Check是否需要Blt
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			// Blt
			boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1 ].Beaten, HsRt, ScRt );
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 1 - 3 Beaten Error" );
				return true;
			}
		}
		
		// 血條圖像
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else
		{
			// 時間條件
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// 400 ms is two full passes of the two-frame loop.
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 400 )
			{
				// 根據目前狀態的Stop 去改下個狀態
				m_pDGData.Check_Army_Beaten_Next_State( BlockNum, Floor );
			}
			
			if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) == true )
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		// 進制時間
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay > 0 )
		{
			// The delay counts down by the frame time and floors at 0. For example, 30 with a term
			// of 50 gives -20, which is set to 0. It is skipped whenever an earlier failure
			// returned.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay -= m_pDGData.m_nTimeTerm;
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay <= 0 ) { m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0; }
		}
		
		return false;
	}
	
	/**
	 * Same flow as the 1-3 beaten image, with its own frame sizes. Upgrade 3 uses a wider 87 px
	 * frame.
	 */
	boolean Draw_Army_2_3_Beaten_Image( int BlockNum, int Floor )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;
		
		// 根據進化 設定圖像大小
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) { Image_Width = 59; Image_Height = 70; Add_Top = 2; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) { Image_Width = 59; Image_Height = 72; Add_Top = 0; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) { Image_Width = 87; Image_Height = 76; Add_Top = -3; }
				
		// 設定圖像 是哪一張
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 100;
		// Negative AniTime falls back to frame 0; positive values alternate between frames 0 and
		// 1.
		if( AniNum < 0 ) { AniNum = 0; }
		else if( AniNum > 0 ) { AniNum %= 2; }
		
		// 設定BMP範圍
		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;
		
		// 設定顯示螢幕範圍
		ScRt.left   = Floor * 70 + 40 + 73;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;
		
		// Check是否需要Blt
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			// Blt
			boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1 ].Beaten, HsRt, ScRt );
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 2 - 3 Beaten Error" );
				return true;
			}
		}
		
		// 血條圖像
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else
		{
			// 時間條件
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// The state hand-off happens after 400 ms, matching the 1-3 timing.
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 400 )
			{
				// 根據目前狀態的Stop 去改下個狀態
				m_pDGData.Check_Army_Beaten_Next_State( BlockNum, Floor );
			}
			
			if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) == true )
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		// 進制時間
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay > 0 )
		{
			// Countdown identical to the 1-3 version, floored at 0.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay -= m_pDGData.m_nTimeTerm;
			if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay <= 0 ) { m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0; }
		}
		
		return false;
	}
	
	
	/**
	 * Nine-frame death animation, 70 ms per frame. It draws no stun effect or HP gauge. At 630 ms
	 * it resets AniTime and sets State to 7.
	 */
	boolean Draw_Army_1_2_Death_Image( int BlockNum, int Floor )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Image_Width  = 0;
		int Image_Height = 0;
		int Add_Top      = 0;
		
		// 根據進化 設定圖像大小
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 ) { Image_Width = 71; Image_Height = 87; Add_Top = -7; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 ) { Image_Width = 73; Image_Height = 87; Add_Top = -7; }
		else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) { Image_Width = 68; Image_Height = 91; Add_Top = -11; }
				
		// 設定圖像 是哪一張
		int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70;
		// Clamping keeps the frame in 0..8, the last index of the nine-frame strip.
		if( AniNum < 0 ) { AniNum = 0; }
		else if( AniNum >= 9 ) { AniNum = 8; }
		
		// 設定BMP範圍
		HsRt.left   = AniNum * Image_Width;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;
		
		// 設定顯示螢幕範圍
		ScRt.left   = Floor * 70 + 40 + 73;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + Image_Height;
		
		// Check是否需要Blt
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			// Blt
			boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1 ].Death, HsRt, ScRt );
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 1 - 2  Death Error" );
				return true;
			}
		}
		
		// The frame is drawn before time advances. For example, AniTime 600 with a term of 50
		// reaches 650, which is at least 630, so the animation resets this call.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 630 )
		{
			// 死亡動畫結束 改為狀態7
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
		}
		
		return false;
	}
	
	
	/**
	 * Draws the bullet rotated about BitmapPoint at the bullet's canvas position. The
	 * MyRotateDrawBitmap result is not checked, so this method always returns false.
	 */
	boolean Draw_Army_1_2_Bullet_Image( int BulletIndex )
	{
		Point BitmapPoint = new Point();
		Point CanvasPoint = new Point();
		
		// 設定原點 Angle = 0 Image
		BitmapPoint.x = 0;
		
		// 設定Y
		if( m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1 ) { BitmapPoint.y = 4; }
		else if( m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2 ) { BitmapPoint.y = 7; }
		else if( m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 ) { BitmapPoint.y = 5; }
		
		// 設定最終顯示在 螢幕的那個位置 ,
		        CanvasPoint.x = (int) m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
		        // Only y is shifted by the map scroll. x is already a screen column.
		        CanvasPoint.y = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);
		
		int Angle2 = 0;
		
		// The stored angle is converted as 270 minus Angle. For example, Angle 30 gives 240, and
		// Angle 0 gives 270.
		if( m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle == 0 ) { Angle2 = 270; }
		else { Angle2 =  270 - m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle; }
		
		MyRotateDrawBitmap( CanvasPoint, 
				m_pArmy[ m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier - 1 ][ m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum - 1 ][ m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1 ].Attack_Floor1_Weapon, 
				BitmapPoint, Angle2 );
		
		// Once the bullet's x is at or left of 113, the x where floor column 0 begins, it lingers
		// while TotalTime builds up to 2000 ms. After that, memset(0) clears the whole record.
		// TotalTime only advances inside this zone.
		if( m_pDGData.m_ArmyBulletInfo[BulletIndex].nX <= 73 + 40 )
		{
			if( m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime < 2000 )
			{
				m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime += m_pDGData.m_nTimeTerm;
			}
			else
			{
				// 如果 到這裡了 就代表 
				// 這個子彈 要消失了 我該把他設定為還沒出現
				
				m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
			}
		}
		
		return false;
	}
	
	
	/**
	 * Draws one unanimated 58x47 ghost image from m_pTier.ArmyGhost[ArmyTier-1][ArmyNum-1]. It
	 * changes no timers.
	 */
	boolean Draw_Tier_1_Army_3_Ghost_Floor_Image( int BlockNum, int Floor, int ArmyTier, int ArmyNum )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// BMP區域 BMP大小和參數2是一樣的
		HsRt.left   = 0;
		HsRt.right  = 58; 
		HsRt.top    = 0;
		HsRt.bottom = 47;
		
		// 顯示到螢幕上的區域
		ScRt.left   = (Floor  - 1) * 70 + 40 + 73;
		// Uses Floor - 1, so Floor 1 lands at x 113. For the same Floor value, this is one column
		// left of where the beaten and death images draw.
		ScRt.right  = ScRt.left + 58;
		ScRt.top    = BlockNum * 70 + 14 - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + 47;
		
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pTier.ArmyGhost[ ArmyTier - 1 ][ ArmyNum - 1 ], HsRt, ScRt );
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Tier 1 Army 3 Ghost Error" );
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Same layout with a 72x68 image and no top offset, so it starts at the row's top edge.
	 */
	boolean Draw_Tier_2_Army_1_Ghost_Floor_Image( int BlockNum, int Floor, int ArmyTier, int ArmyNum )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// BMP區域 BMP大小和參數2是一樣的
		HsRt.left   = 0;
		HsRt.right  = 72; 
		HsRt.top    = 0;
		HsRt.bottom = 68;
		
		// 顯示到螢幕上的區域
		ScRt.left   = (Floor  - 1) * 70 + 40 + 73;
		ScRt.right  = ScRt.left + 72;
		ScRt.top    = BlockNum * 70 - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + 68;
		
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pTier.ArmyGhost[ ArmyTier - 1 ][ ArmyNum - 1 ], HsRt, ScRt );
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Tier 2 Army 1 Ghost Error" );
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Same layout with a 59x51 image, shifted down 10 px within the row.
	 */
	boolean Draw_Tier_2_Army_2_Ghost_Floor_Image( int BlockNum, int Floor, int ArmyTier, int ArmyNum )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// BMP區域 BMP大小和參數2是一樣的
		// 59*51
		HsRt.left   = 0;
		HsRt.right  = 59; 
		HsRt.top    = 0;
		HsRt.bottom = 51;
		
		// 顯示到螢幕上的區域
		ScRt.left   = (Floor  - 1) * 70 + 40 + 73;
		ScRt.right  = ScRt.left + 59;
		ScRt.top    = BlockNum * 70 + 10 - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + 51;
		
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pTier.ArmyGhost[ ArmyTier - 1 ][ ArmyNum - 1 ], HsRt, ScRt );
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Tier 2 Army 2 Ghost Error" );
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Same layout with a 66x66 image, shifted down 3 px within the row.
	 */
	boolean Draw_Tier_2_Army_3_Ghost_Floor_Image( int BlockNum, int Floor, int ArmyTier, int ArmyNum )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// BMP區域 BMP大小和參數2是一樣的
		HsRt.left   = 0;
		HsRt.right  = 66; 
		HsRt.top    = 0;
		HsRt.bottom = 66;
		
		// 顯示到螢幕上的區域
		ScRt.left   = (Floor  - 1) * 70 + 40 + 73;
		ScRt.right  = ScRt.left + 66;
		ScRt.top    = BlockNum * 70 + 3 - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + 66;
		
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			boolean r = MyDrawBitmap( m_pTier.ArmyGhost[ ArmyTier - 1 ][ ArmyNum - 1 ], HsRt, ScRt );
			if( IsFailed(r) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Tier 2 Army 3 Ghost Error" );
				return true;
			}
		}
		
		return false;
	}



}
