/*
 * Draws one frame of a bomb unit or of a placed army unit and advances that unit's timers in the
 * same call. Every method reads and writes an entry in the shared GameData: bomb entries in
 * m_MapBombArmyInof and army entries in m_BlockInfo[BlockNum].MapArmy[Floor]. Each one picks a
 * frame from AniTime, builds a source rect into the sprite strip and a screen rect shifted by
 * m_nShowMapTop, and draws only when Check_Blt_Image_Size returns 0. It then adds m_nTimeTerm to
 * the counters, so each entry must be handled once per frame for its timing to hold. A failed draw
 * sets m_nGameState to 9000 and returns true; otherwise the result is false.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.BOMB_ARMY_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Every bomb and army counter lives in this shared object, not in this class, so the draw
	 * methods change game state as well as the screen.
	 */
	GameData	m_pDGData = GameData.getInstance(mContext);
	/**
	 * Sprite sets are indexed by Tier-1, so a bomb entry's Tier must be from 1 to the array length
	 * when it is drawn.
	 */
	BOMB_ARMY_IMAGE			[] m_pBombArmyImage;
	/**
	 * Each index is taken from the MapArmy entry minus one (Tier-1, ArmyNum-1, UpgradeNum-1), so
	 * all three values start at 1.
	 */
	ARMY_IMAGE				[][][]m_pArmy;//[KIND][분류][단계]

	/**
	 * Draws the waiting bomb and its countdown digits, then burns the fuse; when the fuse ends it
	 * turns the bomb into an explosion entry.
	 */
	boolean Draw_Bomb_Army_3_Count_Image(int BombIndex){
		MYRECT						ScRt				= new MYRECT();
		MYRECT						HsRt				= new MYRECT();
		boolean					r;
		int						i, Count, Count1;

		Count = m_pDGData.m_MapBombArmyInof[BombIndex].WickTime;

		// AniTime wraps at 840, so AniTime/120 runs from 0 to 6; values 4 to 6 clamp to 3, and the
		// last frame holds for three steps. Example: AniTime 250 gives frame 2 and source left
		// 138.
		Count1 = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 120;
		Count1 = ( Count1 < 0 ? 0 : Count1 >= 4 ? 3 : Count1 );
		HsRt.left		= (Count1 * 69);
		HsRt.right		= HsRt.left + 69;
		HsRt.top		= 0;
		HsRt.bottom		= 74;
		ScRt.left		= (int)m_pDGData.m_MapBombArmyInof[BombIndex].nX;
		ScRt.right		= ScRt.left + 69;
		// Map y becomes screen y by subtracting the scroll offset m_nShowMapTop; the same pattern
		// is used in every method here.
		ScRt.top		= ( int )( m_pDGData.m_MapBombArmyInof[BombIndex].nY - 15 - m_pDGData.m_nShowMapTop );
		ScRt.bottom		= ScRt.top + 74;
		// When this check fails the draw is skipped, but the timers below still advance, so
		// off-screen bombs keep counting down.
		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
		    r = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier -1].StandBy, HsRt, ScRt );
		    if( IsFailed( r ) ) {
		         m_pDGData.m_nGameState = 9000;
		         OutputDebugString( "Draw Bomb Army 3 Error" );
		         return( true );
		    } 
		}

		// Each whole second of WickTime spans four digit cells, and the fraction picks one of
		// them. Example: WickTime 2850 leaves 850, giving 2, then 2*4+2=10, so source left is 340.
		Count1 = m_pDGData.m_MapBombArmyInof[ BombIndex ].WickTime % 1000;
		if( Count1 >= 900 )				Count1 = 3;
		else if( Count1 < 900 && Count1 >= 800 )	Count1 = 2;
		else if( Count1 < 800 && Count1 >= 700 )	Count1 = 1;
		else						Count1 = 0;
		Count1 = ( m_pDGData.m_MapBombArmyInof[ BombIndex ].WickTime / 1000 ) * 4 + Count1;
		// Clamping to 0..15 keeps the index inside a 16-cell strip of 34-px cells.
		Count1 = ( Count1 <= 0 ? 0 : Count1 >= 16 ? 15 : Count1 );

		HsRt.left		= (Count1 * 34);
		HsRt.right		= HsRt.left + 34;
		HsRt.top		= 0;
		HsRt.bottom		= 19;
		ScRt.left		= (int)( m_pDGData.m_MapBombArmyInof[BombIndex].nX + 10 );
		ScRt.right		= ScRt.left + 34;
		ScRt.top		= (int)( m_pDGData.m_MapBombArmyInof[BombIndex].nY - 15 + 50 - m_pDGData.m_nShowMapTop );
		ScRt.bottom		= ScRt.top + 19;

		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
		     r = MyDrawBitmap( m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].TimeNum,HsRt, ScRt);
		    if( IsFailed( r ) ) {
		         m_pDGData.m_nGameState = 9000;
		         OutputDebugString( "Draw Bomb Army 3 TimeNum Error" );
		         return( true );
		    } 
		}

		m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 120 * 7 )
			m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;

		// The fuse is done at 500 ms rather than 0, so the last half second is never shown.
		m_pDGData.m_MapBombArmyInof[BombIndex].WickTime -= m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapBombArmyInof[BombIndex].WickTime <= 500)
		{
			m_pDGData.m_MapBombArmyInof[BombIndex].WickTime = 0;
			m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
			// The original entry is kept with State 4, and a copy carries the explosion.
			m_pDGData.m_MapBombArmyInof[BombIndex].State = 4;
			// copy the bomb into the first free slot as its explosion entry
			for(i = 0; i < 50; i++)
			{
				// A slot counts as free only when its Tier is 0 or less; if all 50 slots are
				// taken, no explosion entry is made.
				if( m_pDGData.m_MapBombArmyInof[i].Tier > 0) continue;
				m_pDGData.m_MapBombArmyInof[i].set(m_pDGData.m_MapBombArmyInof[BombIndex]);
				m_pDGData.m_MapBombArmyInof[i].State = 3;
				m_pDGData.m_MapBombArmyInof[i].AniTime = 0;
				m_pDGData.m_MapBombArmyInof[i].WickTime = 0;
				// The copy is moved 70 px right and 25 px down. Start_X and Start_Y are read after
				// this shift, so they must stay below these updates.
				m_pDGData.m_MapBombArmyInof[i].nX += 70;
				m_pDGData.m_MapBombArmyInof[i].nY = m_pDGData.m_MapBombArmyInof[i].nY - 15 + 40;
				m_pDGData.m_MapBombArmyInof[i].Start_X     = (int)m_pDGData.m_MapBombArmyInof[i].nX;
				m_pDGData.m_MapBombArmyInof[i].Start_Y     = (int)m_pDGData.m_MapBombArmyInof[i].nY;
				// Target_Block is what Draw_Bomb_Army_3_Explosion_Effect_Image later uses for its
				// screen row.
				m_pDGData.m_MapBombArmyInof[i].Target_Block = m_pDGData.m_MapBombArmyInof[i].BlockNum;
				m_pDGData.m_MapBombArmyInof[i].Fx = 0;
				m_pDGData.m_MapBombArmyInof[i].Fy = 7;
				break;
			}
			// Runs whether or not a free slot was found.
			m_pDGData.Add_Map_Bomb_Army_Info(-1,-1,BombIndex);
		}
		return( false );
	}

	/**
	 * Plays six explosion frames of 99x135 px, 50 ms each, then clears the entry. Example: AniTime
	 * 170 gives frame 3 and source left 297.
	 */
	boolean Draw_Bomb_Army_3_Explosion_Image(int BombIndex){
		MYRECT		ScRt = new MYRECT();
		MYRECT		HsRt	= new MYRECT();
		boolean	r, Result = false;
		int		Count;
		
		Count = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 50;
		Count = ( Count <= 0 ? 0 : Count >= 6 ? 5 : Count );
		HsRt.left		= (Count * 99);
		HsRt.right		= HsRt.left + 99;
		HsRt.top		= 0;
		HsRt.bottom		= 135;
		ScRt.left		= (int)m_pDGData.m_MapBombArmyInof[BombIndex].nX;
		ScRt.right		= ScRt.left + 99;
		ScRt.top		= (int)( m_pDGData.m_MapBombArmyInof[BombIndex].nY - 35 - m_pDGData.m_nShowMapTop );
		ScRt.bottom		= ScRt.top + 135;
		if(Check_Blt_Image_Size(HsRt,ScRt)==0){
			r = MyDrawBitmap( m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].Explosion, HsRt, ScRt);
			if( IsFailed( r ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Bomb Army 3 Explosion Error" );
				return( true );
			    } 
			}
	    m_pDGData.m_MapBombArmyInof[ BombIndex ].AniTime += m_pDGData.m_nTimeTerm;
	    // After 300 ms the whole entry is zeroed with memset(0), which ends this explosion.
	    if( m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 50 * 6 ) {
	      m_pDGData.m_MapBombArmyInof[ BombIndex ].memset( 0 );
	    } 

	    return( Result );
	}

	/**
	 * Loops four 59x66-px frames every 200 ms, with the sprite placed 30 px left of nX. Only
	 * AniTime changes here; nX, nY and State are left as they are.
	 */
	boolean Draw_Bomb_Army_3_Move_Image(int BombIndex){
		MYRECT		ScRt = new MYRECT();
		MYRECT		HsRt = new MYRECT();
		boolean	r, Result = false;
		int		Count;
		Count = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 50;
		Count = ( Count < 0 ? 0 : Count >= 4 ? 3 : Count );
		HsRt.left		= (Count * 59);
		HsRt.right		= HsRt.left + 59;
		HsRt.top		= 0;
		HsRt.bottom		= 66;
		ScRt.left		= (int)( m_pDGData.m_MapBombArmyInof[ BombIndex ].nX - 30 );
		ScRt.right		= ScRt.left + 59;
		ScRt.top		= (int)( m_pDGData.m_MapBombArmyInof[BombIndex].nY - 33 - m_pDGData.m_nShowMapTop );
		ScRt.bottom		= ScRt.top + 66;

		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			r = MyDrawBitmap( m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[ BombIndex].Tier-1].Explosion_Move, HsRt, ScRt);
			if( IsFailed( r ) ) 
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Bomb Army 3 Explosion Move Error" );
				return( true );
			} 
		}
		m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 50 * 4 )
			m_pDGData.m_MapBombArmyInof[ BombIndex].AniTime = 0;

		return( Result );
	}

	/**
	 * Plays five 126x168-px frames of 70 ms each, then clears the entry after 350 ms.
	 */
	boolean Draw_Bomb_Army_3_Explosion_Effect_Image( int BombIndex){
		MYRECT		ScRt = new MYRECT();
		MYRECT		HsRt = new MYRECT();
		boolean	r, Result = false;
		int		Count;

		Count = m_pDGData.m_MapBombArmyInof[ BombIndex].AniTime / 70;
		Count = ( Count <= 0 ? 0 : Count >= 5 ? 4 : Count );
		HsRt.left		= (Count * 126);
		HsRt.right		= HsRt.left + 126;
		HsRt.top		= 0;
		HsRt.bottom		= 168;
		// The position comes from the grid rather than from nX/nY: the column is Floor*70+53 and
		// the row is Target_Block*70-35. Example: Floor 2 gives left 193.
		ScRt.left		= m_pDGData.m_MapBombArmyInof[ BombIndex ].Floor * 70 + 113 - 60;
		ScRt.right		= ScRt.left + 126;
		ScRt.top		= m_pDGData.m_MapBombArmyInof[ BombIndex ].Target_Block * 70 - 35 - m_pDGData.m_nShowMapTop;
		ScRt.bottom		= ScRt.top + 168;

		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			r = MyDrawBitmap( m_pBombArmyImage[ m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].Explosion_Effect, HsRt, ScRt);
		    if( IsFailed( r ) ) 
			{
		         m_pDGData.m_nGameState = 9000;
				 OutputDebugString( "Draw Bomb Army 3 Explosion Effect Error" );
		         return( true );
		    } 
		}

	    m_pDGData.m_MapBombArmyInof[ BombIndex ].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_MapBombArmyInof[ BombIndex ].AniTime >= 70 * 5 )
		{
			m_pDGData.m_MapBombArmyInof[ BombIndex ].AniTime = 0;
			m_pDGData.m_MapBombArmyInof[ BombIndex ].memset( 0 );
		}

	    return( Result );
	}

	/**
	 * Loops a six-frame idle strip every 600 ms, then draws the HP gauge, counts down the attack
	 * delay and draws the stun overlay.
	 */
	boolean Draw_Army_3_3_StandBy_Image(int BlockNum,int Floor){
		MYRECT		ScRt			= new MYRECT();
		MYRECT		HsRt			= new MYRECT();
		int			Add_Top			= 0;
		int			Count			= 0;
		int			Image_Width		= 0;
		int			Image_Height	= 0;

		// Frame size and vertical nudge depend on UpgradeNum; only values 1 to 3 set them.
		if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 1 )
		{
			Image_Width		= 65;
			Image_Height	= 64;
			Add_Top			= 1;
		}
		else if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 2 )
		{
			Image_Width		= 72;
			Image_Height	= 67;
			Add_Top			= 2;
		}
		else if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 3 )
		{
			Image_Width		= 70;
			Image_Height	= 86;
			Add_Top			= -2;
		}

	    // Example: with UpgradeNum 2 and AniTime 350, the frame is 3 and the source left is 216.
	    Count = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 100;
	    Count = ( Count < 0 ? 0 : Count >= 6 ? 5 : Count );
	    HsRt.left		= (Count * Image_Width);
	    HsRt.right		= HsRt.left + Image_Width;
	    HsRt.top		= 0;
	    HsRt.bottom		= Image_Height;
		// Floors are columns 70 px apart starting at x 113, and BlockNum picks rows 70 px apart.
		ScRt.left		= Floor * 70 + 113 + 0;
	    ScRt.right		= ScRt.left + Image_Width;
	    ScRt.top		= BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
	    ScRt.bottom		= ScRt.top + Image_Height;
	 
		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			boolean r = MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
			if( IsFailed( r )) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 3 - 3 StandBy Error" );
				return( true );
			} 
		}
		m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime >= 600 ) 
			m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime = 0;

		boolean Result = false;
		// The gauge is drawn after the sprite so it lies on top, and it is placed from the same
		// ScRt. If the gauge fails, the attack delay is not counted down this frame.
		if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt )) {
			m_pDGData.m_nGameState = 9000;
			Result = true;
		}
		else {

			// The delay only counts down to zero; an overshoot is clamped to 0.
			if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay > 0 ) {
				m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay -= m_pDGData.m_nTimeTerm;
				if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay <= 0 )
					m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay = 0;
			}

			if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].Mon_StunTime > 0 ) {
				if( Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) ) {
					m_pDGData.m_nGameState = 9000;
					Result = true;
				}
			}
		}

		return( Result );
	}
	

	/**
	 * Shows one fixed frame (source left is always 0) and shakes it by moving it 5 px down on
	 * every other 80-ms step.
	 */
	boolean Draw_Army_3_3_Beaten_Image(int BlockNum,int Floor){
		MYRECT		ScRt			= new MYRECT();
		MYRECT		HsRt			= new MYRECT();
		int			Add_Left		= 0;
		int			Add_Top			= 0;
		int			Count			= 0;
		int			Image_Width		= 0;
		int			Image_Height	= 0;

		if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 1 )
		{
			Image_Width		= 62;
			Image_Height	= 61;
			Add_Left		= 0;
			Add_Top			= 7;
		}
		else if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 2 )
		{
			Image_Width		= 70;
			Image_Height	= 68;
			Add_Left		= -1;
			Add_Top			= 7;
		}
		else if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 3 )
		{
			Image_Width		= 71;
			Image_Height	= 87;
			Add_Left		= -1;
			Add_Top			= 2;
		}
	
		HsRt.left		= 0;
		HsRt.right		= Image_Width;
		HsRt.top		= 0;
		HsRt.bottom		= Image_Height;

		// Example: AniTime 170 gives step 2, which is even, so there is no shift; 250 gives step
		// 3, so the sprite is drawn 5 px lower.
		Count = m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime / 80;
		Count = ( Count < 0 ? 0 : Count >= 8 ? 7 : Count );
		Count %= 2;

		ScRt.left			= Floor * 70 + 113 + Add_Left;
		ScRt.right			= ScRt.left + Image_Width;

		if( Count == 0 )
			ScRt.top		= BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
		else
			ScRt.top		= BlockNum * 70 + Add_Top + 5 - m_pDGData.m_nShowMapTop;

		ScRt.bottom		= ScRt.top + Image_Height ;
		

		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			boolean r = MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].Tier - 1][m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].ArmyNum - 1][m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum - 1].Beaten, HsRt, ScRt);
			if( IsFailed( r) ) 
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 3 - 3 Beaten Error" );
				return( true );
			} 
		}

		boolean Result = false;
		// The stun overlay is drawn only while Mon_StunTime is above 0. If it fails, AniTime does
		// not advance and the gauge is not drawn this frame.
		if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) ) 
		{
			m_pDGData.m_nGameState = 9000;
			Result = true;
		}
		else {
			m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime += m_pDGData.m_nTimeTerm;
			// After 400 ms control passes to Check_Army_Beaten_Next_State. AniTime is not reset
			// here.
			if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime >= 400 ) 
				m_pDGData.Check_Army_Beaten_Next_State( BlockNum, Floor );
			if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ) {
				m_pDGData.m_nGameState = 9000;
				Result = true;
			}
			else {

				if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay > 0 ) {
					m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay -= m_pDGData.m_nTimeTerm;
					if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay <= 0 )
						m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].NowAttackDelay = 0;
				}

			}
		}
		return( Result );
	}

	/**
	 * Plays the Attack_Floor1 strip for 3000 ms, then sets State to 3 and may queue a sell or
	 * upgrade effect; the HP gauge is drawn on every frame.
	 */
	boolean Draw_Army_3_3_Defense_Image(int BlockNum,int Floor){
		MYRECT					ScRt			= new MYRECT();
		MYRECT					HsRt			= new MYRECT();
		boolean					result			= false;
		boolean					r;
		int						Add_Top			= 0;
		int						Count;
		int						Image_Width		= 0;
		int						Image_Height	= 0;

		if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 1 )
		{
			Image_Width		= 62;
			Image_Height	= 75;
			Add_Top			= 0;
		}
		else if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 2 )
		{
			Image_Width		= 69;
			Image_Height	= 77;
			Add_Top			= -1;
		}
		else if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum == 3 )
		{
			Image_Width		= 62;
			Image_Height	= 89;
			Add_Top			= -4;
		}	

		// Four 80-ms frames reach the last frame at 320 ms, and it then holds until 3000 ms.
		Count = m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime / 80;
		Count = ( Count < 0 ? 0 : Count >= 4 ? 3 : Count );
		HsRt.left		= (Count * Image_Width);
		HsRt.right		= HsRt.left + Image_Width;
		HsRt.top		= 0;
		HsRt.bottom		= Image_Height;
		ScRt.left		= Floor * 70 + 113 + 0;
		ScRt.right		= ScRt.left + Image_Width;
		ScRt.top		= BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
		ScRt.bottom		= ScRt.top + Image_Height;

		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			r = MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].Tier - 1][m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].ArmyNum - 1][m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].UpgradeNum - 1].Attack_Floor1, HsRt, ScRt);
			if( IsFailed(r) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Army 3 - 3 Defense Error" );
				return( true );
			} 
		}

		m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime >= 3000 ) {
			m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].AniTime = 0;
			m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].State = 3;
			// IsSellUpgrade 1 or 2 is passed on as the effect kind; any other value queues
			// nothing.
			if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].IsSellUpgrade == 1 )
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor, 1 );
			else if( m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[ Floor ].IsSellUpgrade == 2 )
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor, 2 );
		}

		if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ) {
			m_pDGData.m_nGameState = 9000;
			result = true;
		}

		return( result );		
	}
}
