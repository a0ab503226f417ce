/*
 * Draws animated sprites for boss monsters and their column-of-water effects, and loads and clears
 * the Titan boss bitmaps, all through state held in a shared GameData object. Each draw method
 * turns an elapsed-time counter into a frame number. It copies that frame from a horizontal sprite
 * strip into a screen rectangle shifted by the map scroll offset m_nShowMapTop, then adds the
 * frame time m_nTimeTerm to the counter and wraps or retires it. Throughout the class a true
 * return means failure, and every failure path also sets m_nGameState to 9000.
 * Loading_Last_Boss_Titan_Image clears the Titan set first, then loads images one by one and stops
 * at the first that fails.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOSS_TETIS_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOS_TITAN_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Used by the Titan loader to reach resources and the package name for looking up the death
	 * frames by name.
	 */
	public Context		mContext = null; 
	/**
	 * Every method reads and writes monster, water, timing and game state through this shared
	 * GameData object.
	 */
	GameData			m_pDGData = GameData.getInstance(mContext);
	/**
	 * Supplies the column-of-water bitmaps drawn by the K_1 attack and the water-column methods.
	 */
	MONSTER_LAST_BOSS_TETIS_IMAGE	m_pTetisImage;
	/**
	 * Filled by Loading_Last_Boss_Titan_Image and emptied by FreeSurface_Last_Boss_Titan_Image.
	 */
	MONSTER_LAST_BOS_TITAN_IMAGE	m_pTitanImage;
	
	/**
	 * Plays a 7-frame attack of 195x268 pixels, applies its damage once midway, and ends the
	 * attack after 700 ms. It returns true on a draw failure or when the ripple effect fails, and
	 * false otherwise.
	 */
	boolean Draw_Monster_K_1_InMap_Special_Attack_Image( int MapMonIndex, int MonsterType, int MonsterNum )
	{
		boolean Result = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		// 0 부터 6 까지
		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
		// Clamps the frame to 0..6, e.g. AniTime 350 gives frame 3 and source columns 585 to 780.
		if( AniNum < 0 ) AniNum = 0;
		else if( AniNum >= 7 ) AniNum = 6;
		// 스프라이트의 그림 모양
		HsRt.left = AniNum * 195;
		HsRt.right = HsRt.left + 195;
		HsRt.top = 0;
		HsRt.bottom = 268;
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 195;
		// The sprite's bottom sits 28 pixels below the monster's map y. For example, nY 500 with
		// the map scrolled to 200 gives bottom 328 and top 60.
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 28;
		ScRt.top = ScRt.bottom - 268;
		// Only a 0 result from the size check leads to a draw. Otherwise drawing is skipped and
		// the animation still advances.
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			if( IsFailed( MyDrawBitmap( m_pTetisImage.Column_Of_Water_Attack, HsRt, ScRt )) == true )
			{
				m_pDGData.m_nGameState = 9000;
				
				OutputDebugString( "Map Monster 11-1 Column Of Water Attack Draw Error" );
				return Result;
			}
		}

		// Damage is queued from frame 4 (AniTime 400 and up), and only when a target block and
		// floor are set. Attack_IsDamage makes this fire once per cycle until the 700 ms reset
		// clears it.
		if( AniNum >= 4 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 &&
			   m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 &&
			   m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
			
			m_pDGData.Add_Mon_Special_Column_Of_Water_Attack_Info( MapMonIndex );
		}

		// 0 - 700 까지
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		// At the end of the cycle the timers and damage flag reset. A living monster returns to
		// state 1, and a dead one goes to state 5 and is removed from the monster ordering.
		if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 700 ) 
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0 )
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
			}
			else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 )
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.Monster_Death_InMap_ReOrdering_Array( MapMonIndex );
			}
		}

		// The ripple is drawn after the timer update, so on the wrap frame it sees the reset
		// values.
		if( Draw_Monster_K_1_InMap_Ripple_Effect_Image( MapMonIndex ) == true )
		{
			m_pDGData.m_nGameState = 9000;
		}
		else
		{
			Result = false;
		}

		return Result;
	}

	/**
	 * Walks the fixed 20 water slots only while Total_ColumnNum is positive. It draws every slot
	 * whose Type is nonzero and stops with true at the first failure.
	 */
	boolean	Draw_Column_Of_Water_By_Tetis_Image()
	{
		boolean Result = false;
		if( m_pDGData.m_WaterInfo.Total_ColumnNum > 0 )
		{
			for( int i = 0; i < 20; i ++ )
			{
				if( m_pDGData.m_WaterInfo.WaterBlock[i].Type > 0 )
				{
					if( Draw_One_Column_Of_Water_Image( i ) == true )
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}
		}
		return Result;
	}

	/**
	 * Draws one water column on its block's row. The column is built from a variable-length body
	 * and an end cap (Type 2 only) plus a base piece (all types). It then advances or drains the
	 * slot's timer. It returns false on success and true on a draw failure.
	 */
	boolean Draw_One_Column_Of_Water_Image( int WaterIndex )
	{
		boolean Result = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();	
		// Top 의 좌표 만들기
		int BlockCenter = m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Block * 70 + 35;

		// Column Of Water Style Left 
		int AniNum = (m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].AniTime / 80) % 4;
		if( AniNum < 0 ) AniNum = 0;
		else if( AniNum >= 4 ) AniNum = 3;
		if( m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Type == 2 ) // 공격
		{
			HsRt.left =  AniNum * 167; // 스프라이트 그림의 번호 결정
			// Floor 3 uses the full 167-pixel body. Otherwise the width is Floor*70-10, e.g. 60
			// for floor 1 and 130 for floor 2, always starting at x 113.
			if( m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Floor == 3 )
			{
				// 기본값
				HsRt.right = HsRt.left + 167;
			}
			else
			{
				HsRt.right = HsRt.left + m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Floor * 70 - 10;
			}
			HsRt.top = 0;
			HsRt.bottom = 46;
			// x,y
			ScRt.left = 113;
			ScRt.right = ScRt.left + (HsRt.right-HsRt.left);
			ScRt.top = BlockCenter - m_pDGData.m_nShowMapTop - 23;
			ScRt.bottom = ScRt.top + 46;
			if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
			{
				if( IsFailed( MyDrawBitmap( m_pTetisImage.Column_Of_Water, HsRt, ScRt )) == true )
				{
					m_pDGData.m_nGameState = 9000;
					
					OutputDebugString( "Map Monster 11-1 Column Of Water Effect Draw Error" );
					return Result;
				}
			}

			// 11-1 Column Of Water Style Right
			if( m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Floor == 1 ||
				   m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Floor == 2 )
			{
				HsRt.left =  AniNum * 36; // 스프라이트 그림의 번호 결정
				HsRt.right = HsRt.left + 36;
				HsRt.top = 0;
				HsRt.bottom = 46;
				// x,y
				ScRt.right = m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Floor * 70 + 113;
				ScRt.left = ScRt.right - 36;
				ScRt.top = BlockCenter - m_pDGData.m_nShowMapTop - 23;
				ScRt.bottom = ScRt.top + 46;
				if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					if( IsFailed( MyDrawBitmap( m_pTetisImage.Column_Of_Water_Top, HsRt, ScRt ) ) )
					{
						m_pDGData.m_nGameState = 9000;
						
						OutputDebugString( "Map Monster 11-1 Column Of Water End Effect Draw Error" );
						return Result;
					}
				}
			}
		}

		// 11-1 Column Of Water Style Bottom
		HsRt.left =  AniNum * 39; // 스프라이트 그림의 번호 결정
		HsRt.right = HsRt.left + 39;
		HsRt.top = 0;
		HsRt.bottom = 46;
		// x,y
		ScRt.left = 113;
		ScRt.right = ScRt.left + 39;
		ScRt.top = BlockCenter - m_pDGData.m_nShowMapTop - 23;
		ScRt.bottom = ScRt.top + 46;
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			if( IsFailed( MyDrawBitmap( m_pTetisImage.Column_Of_Water_Bottom, HsRt, ScRt ) ) == true )
			{
				m_pDGData.m_nGameState = 9000;
				
				OutputDebugString( "Map Monster 11-1 Column Of Water Start Effect Draw Error" );
				return Result;
			}
		}
		// A Type 1 slot builds up for 2000 ms, then resets and passes the slot to
		// Check_Column_Of_Water_Attack_Floor.
		if( m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Type == 1 )
		{
			// 0 - 2000 까지
			m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].AniTime += m_pDGData.m_nTimeTerm;
			if( m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].AniTime >= 2000 )
			{
				m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].AniTime = 0;
				
				m_pDGData.Check_Column_Of_Water_Attack_Floor( WaterIndex );
			}
		}
		else if( m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].Type == 2 )
		{
			// A Type 2 slot drains its timer. At zero the slot is cleared with memset(0) and the
			// live-column count drops, held at no less than 0.
			m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].AniTime -= m_pDGData.m_nTimeTerm;
			if( m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].AniTime <= 0 )
			{
				m_pDGData.m_WaterInfo.WaterBlock[WaterIndex].memset( 0 );
				m_pDGData.m_WaterInfo.Total_ColumnNum --;
				if( m_pDGData.m_WaterInfo.Total_ColumnNum < 0 ) m_pDGData.m_WaterInfo.Total_ColumnNum = 0;
			}
		}
		return false;
	}

	/**
	 * Drops every Titan bitmap reference, including the 8 death frames, so a reload never mixes
	 * old and new images.
	 */
	void FreeSurface_Last_Boss_Titan_Image()
	{
		if( null != m_pTitanImage.Attack_Normal ) m_pTitanImage.Attack_Normal = null;
		if( null != m_pTitanImage.Attack_Wave ) m_pTitanImage.Attack_Wave = null;
		if( null != m_pTitanImage.Attack_Wave_Effect ) m_pTitanImage.Attack_Wave_Effect = null;
		if( null != m_pTitanImage.Beaten_Effect ) m_pTitanImage.Beaten_Effect = null;
		if( null != m_pTitanImage.Whirlpool_Befor ) m_pTitanImage.Whirlpool_Befor = null;
		if( null != m_pTitanImage.Whirlpool_Now ) m_pTitanImage.Whirlpool_Now = null;
		if( null != m_pTitanImage.Whirlpool_After ) m_pTitanImage.Whirlpool_After = null;
		if( null != m_pTitanImage.Whirlpool_Bottom_Effect ) m_pTitanImage.Whirlpool_Bottom_Effect = null;
		if( null != m_pTitanImage.Army_Beaten_Effect ) m_pTitanImage.Army_Beaten_Effect = null;

		for( int i = 0; i < 8; i ++ )
		{
			m_pTitanImage.DeathAry[i] = null;
		}
	}

	/**
	 * Loads the Titan bitmaps in a fixed order and returns false only when all of them, including
	 * the 8 death frames, have loaded. On any failure it sets the game state and returns true,
	 * leaving the images loaded so far in place.
	 */
	boolean Loading_Last_Boss_Titan_Image()
	{
		boolean Result = true;

		// Cleared first so that a failed load leaves no bitmaps from an earlier load in the slots
		// not yet reached.
		FreeSurface_Last_Boss_Titan_Image();
		///////////////////////////////
		m_pTitanImage.Attack_Normal = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_normal );
		if( null == m_pTitanImage.Attack_Normal )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Normal Attack Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Attack_Wave = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_wave );
		if( null == m_pTitanImage.Attack_Wave )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Wave Attack Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Attack_Wave_Effect = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_wave_effect );
		if( null == m_pTitanImage.Attack_Wave_Effect )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Wave Attack Effect Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Beaten_Effect = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_beaten_effect );
		if( null == m_pTitanImage.Beaten_Effect )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Beaten Effect Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Whirlpool_Befor = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_whirlpool_befor );
		if( null == m_pTitanImage.Whirlpool_Befor )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Whirlpool 1 Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Whirlpool_Now = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_whirlpool_now );
		if( null == m_pTitanImage.Whirlpool_Now )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Whirlpool 2 Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Whirlpool_After = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_whirlpool_after );
		if( null == m_pTitanImage.Whirlpool_After )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Whirlpool 3 Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Whirlpool_Bottom_Effect = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_whirlpool_effect );
		if( null == m_pTitanImage.Whirlpool_Bottom_Effect )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Whirlpool 4 Error" );
			return Result;
		}

		///////////////////////////////
		m_pTitanImage.Army_Beaten_Effect = Loading_Image_And_Change_Bmp_Image( R.drawable.npc_k_3_attack_army_beaten_effect );
		if( null == m_pTitanImage.Army_Beaten_Effect )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Last Boss Def.TITAN Whirlpool 4 Error" );
			return Result;
		}

		int ResID;
		
		Resources res = mContext.getResources();

		// k_3_death 8장
		for( int i = 0; i < 8; i ++ )
		{
			// Death frames are found by name, npc_k_3_death_1 through npc_k_3_death_8, and
			// getIdentifier returns 0 when no drawable has that name.
			String resName = String.format( "npc_k_3_death_%d", i+1 );
			ResID = res.getIdentifier( resName, "drawable", mContext.getPackageName() );
			if( ResID == 0 )
			{
				m_pDGData.m_nGameState = 9000;
				return Result;
			}
			
			m_pTitanImage.DeathAry[i] = Loading_Image_And_Change_Bmp_Image( ResID );
			if( null == m_pTitanImage.DeathAry[i] )
			{
				m_pDGData.m_nGameState = 9000;
				return Result;
			}
		}
		return false;
	}		

	/**
	 * Plays the Titan's 8-frame idle loop of 286x246 pixels on an 800 ms cycle, then draws its HP
	 * bar. It returns true if either draw fails.
	 */
	boolean Draw_Monster_K_3_InMap_StandBy_Image( int MapMonIndex, int MonsterType, int MonsterNum )
	{
		boolean Result = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE[]	MonsterImage;
		MonsterImage = Get_Monster_Image_Address( MonsterType );
		// 0 부터 7 까지
		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
		if( AniNum < 0 ) AniNum = 0;
		else if( AniNum >= 8 ) AniNum = 7;
		// 스프라이트의 그림 모양
		HsRt.left = AniNum * 286;
		HsRt.right = HsRt.left + 286;
		HsRt.top = 0;
		HsRt.bottom = 246;
		// The sprite is drawn 18 pixels left of the monster's x and 10 pixels below its map y.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 18;
		ScRt.right = ScRt.left + 286;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 10;
		ScRt.top = ScRt.bottom - 246;
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			if( IsFailed( MyDrawBitmap( MonsterImage[MonsterNum].StandBy, HsRt, ScRt ) ) == true )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Map Monster 11-3 StandBy Draw Error" );
				return true;
			}
		}
		// 0 - 800 까지
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 800 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}

		// Monster Hp Gauge Bar
		if( Draw_Boss_Monster_Hp_GaugeBar_Image( MapMonIndex, ScRt.left + 290, ScRt.bottom-90 ) == true )
		{
			m_pDGData.m_nGameState = 9000;
		}
		else
		{
			Result = false;
		}
		return Result;
	}

	/**
	 * Plays the Titan's 4-frame walk of 286x248 pixels on a 400 ms cycle. It returns true only on
	 * a draw failure and draws no HP bar.
	 */
	boolean Draw_Monster_K_3_InMap_Moving_Image( int MapMonIndex, int MonsterType, int MonsterNum )
	{
		boolean Result = false;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE[]	MonsterImage;
		MonsterImage = Get_Monster_Image_Address( MonsterType );
		// 0 부터 3 까지
		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
		if( AniNum < 0 ) AniNum = 0;
		else if( AniNum >= 4 ) AniNum = 3;
		// 스프라이트의 그림 모양
		HsRt.left = AniNum * 286;
		HsRt.right = HsRt.left + 286;
		HsRt.top = 0;
		HsRt.bottom = 248;
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 18;
		ScRt.right = ScRt.left + 286;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 10;
		ScRt.top = ScRt.bottom - 248;
		if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
		{
			if( IsFailed( MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt ) ) == true )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Map Monster 11-3 Move Draw Error" );
				return true;
			}
		}
		// 0 - 400 까지
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		// The 400 ms wrap matches the four 100 ms frames, so the clamp at frame 3 is reached only
		// if a single time step overshoots.
		if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400 )
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}

		return Result;
	}

};
