/*
 * Draws tier-3 army units 3 and 5 on a map made of 70-pixel cells, taking per-unit animation state
 * from the shared GameData instance and advancing it. Each draw method picks a source rectangle (a
 * frame slot in a horizontal sprite strip) and a screen rectangle built from BlockNum, Floor and
 * the scroll offset m_nShowMapTop, then blits with MyDrawBitmap. When a draw fails, it sets
 * m_nGameState to 9000 and returns true; false means the frame was drawn or skipped. Most methods
 * then add m_nTimeTerm to the unit's AniTime and, once the animation's full length has passed,
 * reset AniTime and move the unit's State on (creation to 3, death to 7, attack to 3 or 5).
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

// 게임 내부에서 게임 정보에 따라 이미지 출력 설정을 해주는 곳
public class GameImage {

    /**
     * Every method reads unit data from m_BlockInfo[BlockNum].MapArmy[Floor] in this shared
     * instance and writes timers and State back into it, so these draw calls also drive the unit
     * state machine.
     */
    GameData m_pDGData = GameData.getInstance(mContext);



    /**
     * Ghost images indexed as [ArmyTier - 1][ArmyNum - 1], so both arguments are 1-based.
     */
    UI_TIER_IMAGE m_pTier ;
    /**
     * Unit sprite sets indexed as [Tier - 1][ArmyNum - 1][UpgradeNum - 1], which all take the
     * unit's 1-based values; each entry holds strips such as Death, StandBy and Attack_Floor1.
     */
    ARMY_IMAGE[][][] m_pArmy;
    /**
     * Holds the shared HP gauge bitmaps and the Small_Army_Create_Effect strip.
     */
    COMMON_IMAGE m_pCommonImage;


    /////////////////////////////////////////////////////////// 3 - 3
    boolean Draw_Army_3_3_Death_Image(int BlockNum, int Floor)
    {
        // HsRt is the source rectangle inside the sprite strip and ScRt is the destination on
        // screen.
        MYRECT ScRt = new MYRECT() ;
        MYRECT HsRt = new MYRECT() ;
        int Add_Left=0, Add_Top=0, Image_Width=0, Image_Height=0;

        // Each upgrade level has its own frame size and a small offset that shifts the larger
        // sprites up or left; for any other UpgradeNum the sizes stay 0.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )        { Image_Width = 81;    Image_Height = 68  ; Add_Left=0;Add_Top=0;  }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )   { Image_Width = 82;    Image_Height = 75  ; Add_Left=-1;Add_Top=0; }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )   { Image_Width = 82;    Image_Height = 92  ; Add_Left=-1;Add_Top=-3; }

        // Each frame lasts 70 time units, so AniTime 350 gives frame 5; the clamp keeps the index
        // in 0..6 for a seven-frame strip.
        int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70 ) ;

        if( AniNum < 0 ) AniNum = 0 ;
        else if( AniNum >= 7 ) AniNum = 6 ;

        // Frames sit side by side, so frame 3 at upgrade 2 (width 82) is taken from x 246 to 328.
        HsRt.left    = AniNum*Image_Width ;
        HsRt.right   = HsRt.left+Image_Width ;
        HsRt.top     = 0 ;
        HsRt.bottom  = Image_Height ;


        // Floor picks the column and BlockNum the row, each 70 pixels wide, starting 113 pixels
        // from the left; Floor 2 at upgrade 3 gives left 140 + 113 - 1 = 252.
        ScRt.left    = Floor * 70 + 113 + Add_Left;
        ScRt.right   = ScRt.left + Image_Width ;
        // Subtracting m_nShowMapTop scrolls the map vertically, so the same block moves up the
        // screen as the view scrolls down.
        ScRt.top     = BlockNum*70 + Add_Top - m_pDGData.m_nShowMapTop ;
        ScRt.bottom  = ScRt.top + Image_Height ;

        // The blit happens only when Check_Blt_Image_Size returns 0. Otherwise nothing is drawn,
        // but the timer below still advances, so the animation keeps time while it is not drawn.
        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            boolean r = MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Death , HsRt, ScRt ) ;

            if( IsFailed( r ) )
            {
                m_pDGData.m_nGameState = 9000 ;
                OutputDebugString( "Army 3 - 3  Death Error");
                return true ;
            }
        }

        // 490 is seven frames of 70. After the last frame the timer resets and State becomes 7,
        // which ends the death animation.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm ;

        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 490 )
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0 ;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7 ;


        }
        return false ;
    }

    /**
     * Draws a 9x59 gauge background just right of the unit's screen rectangle and 10 pixels below
     * its top. A 5-pixel-wide fill sits 2 pixels inside it, and its height in pixels is
     * NowHpBarRatio, so the fill grows downward from the top of the background.
     */
    boolean Draw_One_Army_3_3_Hp_GaugeBar_Image(int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt)
    {
        MYRECT ScRt = new MYRECT() ;
        MYRECT HsRt = new MYRECT() ;


        HsRt.left   = 0 ;
        HsRt.right  = 9 ;
        HsRt.top    = 0 ;
        HsRt.bottom = 59;

        ScRt.left   = ArmyScRt.right  ;
        ScRt.right  = ScRt.left + 9   ;
        ScRt.top    = ArmyScRt.top + 10 ;
        ScRt.bottom = ScRt.top + 59   ;

        boolean r;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
                r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt ) ;

                if( IsFailed( r ) )
                {
                    m_pDGData.m_nGameState = 9000 ; OutputDebugString("Draw Small Army 3-3-1 MaxHpGauge Error");
                    return true ;
                }
        }

        // The fill takes its height straight from NowHpBarRatio in both rectangles, so a ratio of
        // 0 gives an empty rectangle and values above 55 run past the background's inner area.
        HsRt.left   = 0 ;
        HsRt.right  = 5 ;
        HsRt.top    = 0 ;
        HsRt.bottom = NowHpBarRatio;

        ScRt.left   = ArmyScRt.right + 2 ;
        ScRt.right  = ScRt.left  + 5 ;
        ScRt.top    = ArmyScRt.top + 10 + 2 ;
        ScRt.bottom = ScRt.top  + NowHpBarRatio;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt ) ;

            if( IsFailed( r ) )
            {
                m_pDGData.m_nGameState = 9000 ; OutputDebugString("Draw Small Army 3-3 HpGauge Error");
                return true ;
            }
        }

        //아군이 데미지를 입었을때 HP를 2초동안만 보이도록 한다

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;

        // HpShowTime counts up by m_nTimeTerm on each call. At 2000 it goes back to 0, or to 10
        // when the fill is under 30 pixels, so a low-HP unit's counter never ends at 0.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000 )
        {
            if( NowHpBarRatio < 30 ) m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10 ;
            else m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0 ;

        }


        return false ;
    }


    /**
     * Draws a 63x62 ghost preview one column to the left of Floor ((Floor - 1) * 70). It skips the
     * size check and touches no animation state.
     */
    boolean Draw_Tier_3_Army_3_Ghost_Floor_Image(int BlockNum, int Floor, int ArmyTier, int ArmyNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        HsRt.left = 0;
        HsRt.right = 63;
        HsRt.top = 0;
        HsRt.bottom = 62;

        ScRt.left = (Floor - 1) * 70 + 113;
        ScRt.right = ScRt.left + 63;

        ScRt.top = BlockNum * 70 - m_pDGData.m_nShowMapTop + 2;
        ScRt.bottom = ScRt.top + 62;

        boolean r = MyDrawBitmap(m_pTier.ArmyGhost[ArmyTier - 1][ArmyNum - 1], HsRt, ScRt);

        if (IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString( "Draw Tier 3 Army 3 Ghost Error" );
            return true;
        }

        return false;
    }

    /**
     * Plays an eight-frame creation effect at 80 units per frame. The unit's standby sprite
     * appears from frame 2 onward (AniTime 160 and up). The effect is drawn after the standby
     * sprite so it covers it.
     */
    boolean Draw_Army_3_3_Create_Effect( int BlockNum, int Floor )
    {
        MYRECT ScRt = new MYRECT() ;
        MYRECT HsRt = new MYRECT() ;

        int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/80 ) ;

        if( AniNum < 0 ) AniNum = 0 ;
        else if( AniNum >= 8 ) AniNum = 7 ;

        boolean r ;

        // 2번 진행 후 아군을 출력해준다
        if( AniNum >= 2 )
        {
            HsRt.left    = 0 ;
            HsRt.right   = 65 ;
            HsRt.top     = 0 ;
            HsRt.bottom  = 64 ;

            // Draws the first standby frame only; the standby animation does not run while the
            // creation effect plays.
            ScRt.left    = Floor * 70 + 113 ;
            ScRt.right   = ScRt.left + 65 ;
            ScRt.top     = BlockNum*70 - m_pDGData.m_nShowMapTop + 1  ;
            ScRt.bottom  = ScRt.top + 64 ;


            if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
            {
                r = MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].StandBy, HsRt, ScRt );
                if( IsFailed( r ) )
                {
                    m_pDGData.m_nGameState = 9000 ; OutputDebugString("Draw Tier 3 Army 3 StandBy Image Error");
                    return true ;
                }
            }
        }

        // The effect strip uses 111x167 frames, wider and taller than one cell.
        HsRt.left    = AniNum*111 ;
        HsRt.right   = HsRt.left+111 ;
        HsRt.top     = 0 ;
        HsRt.bottom  = 167 ;

        ScRt.left    = Floor * 70 + 113 ;
        ScRt.right   = ScRt.left + 111 ;
        // Placing the effect 49 pixels above the block's top lets it rise above the unit's own
        // cell.
        ScRt.top     = BlockNum*70 - 49 - m_pDGData.m_nShowMapTop  ;
        ScRt.bottom  = ScRt.top + 167 ;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            r = MyDrawBitmap( m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt );
            if( IsFailed( r ) )
            {
                m_pDGData.m_nGameState = 9000 ; OutputDebugString("Draw Small Army Create Effect Error");
                return true ;
            }
        }

        // 640 is eight frames of 80. When the effect ends, State becomes 3 and AniTime resets so
        // the next animation starts at frame 0.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm ;
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640 )
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State    = 3 ;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0 ;
        }

        return false ;
    }


    ////////////////////////////////// 3 - 5 ////////////////////////////////////////////////



    boolean Draw_Tier_3_Army_5_Ghost_Floor_Image( int BlockNum, int Floor, int ArmyTier, int ArmyNum )
    {
        // Same layout as the unit 3 ghost, but 63x132 and placed 14 pixels down, one column left
        // of Floor.
        MYRECT ScRt = new MYRECT() ;
        MYRECT HsRt = new MYRECT() ;

        HsRt.left    = 0 ;
        HsRt.right   = 63 ;
        HsRt.top     = 0 ;
        HsRt.bottom  = 132 ;

        ScRt.left    = (Floor-1) * 70 + 113 ;
        ScRt.right   = ScRt.left + 63 ;

        ScRt.top     = BlockNum*70 - m_pDGData.m_nShowMapTop + 14  ;
        ScRt.bottom  = ScRt.top + 132 ;

        boolean r = MyDrawBitmap( m_pTier.ArmyGhost[ArmyTier-1][ArmyNum-1], HsRt, ScRt ) ;

        if( IsFailed( r ) )
        {
            m_pDGData.m_nGameState = 9000 ;
            OutputDebugString("Draw Tier 3 Army 5 Ghost Error");
            return true ;
        }

        return false ;
    }


    boolean Draw_Army_3_5_Create_Effect( int BlockNum, int Floor )
    {
        // Same flow as the unit 3 creation effect: eight 80-unit frames, standby sprite from frame
        // 2, then State 3 at 640. Only the standby size (74x132, top +14) differs.
        MYRECT ScRt = new MYRECT() ;
        MYRECT HsRt = new MYRECT() ;

        int AniNum = ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/80 ) ;

        if( AniNum < 0 ) AniNum = 0 ;
        else if( AniNum >= 8 ) AniNum = 7 ;

        boolean r ;

        // 2번 진행 후 아군을 출력해준다
        if( AniNum >= 2 )
        {
            HsRt.left    = 0 ;
            HsRt.right   = 74 ;
            HsRt.top     = 0 ;
            HsRt.bottom  = 132 ;

            ScRt.left    = Floor * 70 + 113 ;
            ScRt.right   = ScRt.left + 74 ;

            ScRt.top     = BlockNum*70 - m_pDGData.m_nShowMapTop + 14  ;
            ScRt.bottom  = ScRt.top + 132 ;


            if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
            {
                r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 ][ m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[Floor].ArmyNum - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].StandBy , HsRt, ScRt ) ;

                if( IsFailed( r ) )
                {
                    m_pDGData.m_nGameState = 9000 ; OutputDebugString("Draw Tier 3 Army 5 StandBy Image Error");
                    return true ;
                }
            }
        }

        HsRt.left    = AniNum*111 ;
        HsRt.right   = HsRt.left+111 ;
        HsRt.top     = 0 ;
        HsRt.bottom  = 167 ;

        ScRt.left    = Floor * 70 + 113 ;
        ScRt.right   = ScRt.left + 111 ;
        ScRt.top     = BlockNum*70 - 49 - m_pDGData.m_nShowMapTop  ;
        ScRt.bottom  = ScRt.top + 167 ;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            r = MyDrawBitmap( m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt  ) ;
            if( IsFailed( r ) )
            {
                m_pDGData.m_nGameState = 9000 ; OutputDebugString("Draw Small Army Create Effect Error");
                return true ;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm ;
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640 )
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3 ;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0 ;
        }

        return false ;
    }

    boolean Draw_Army_3_5_StandBy_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Upgrades 1 and 2 use 74x132 at top +14. Upgrade 3 is 136 tall at top +10, so every level
        // ends at the same bottom edge (146 below the block top).
        int Add_Top = 0, Image_Width = 0, Image_Height = 0;

        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
        {
            Image_Width = 74;
            Image_Height = 132;
            Add_Top = 14;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            Image_Width = 74;
            Image_Height = 132;
            Add_Top = 14;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            Image_Width = 74;
            Image_Height = 136;
            Add_Top = 10;
        }


        // Six frames of 80 units. The clamp holds the index at 0..5, and the timer wraps at 480 (6
        // x 80), so the standby animation loops with no State change.
        int AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80);

        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 6) AniNum = 5;

        HsRt.left = AniNum * Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = Image_Height;

        ScRt.left = Floor * 70 + 113;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            boolean r = MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1 ][ m_pDGData.m_BlockInfo[ BlockNum ].MapArmy[Floor].ArmyNum - 1 ][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].StandBy , HsRt, ScRt ) ;

            if( IsFailed( r ) )
            {
                m_pDGData.m_nGameState = 9000 ; OutputDebugString("Army 3 - 5 StandBy Error");
                return true ;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm ;

        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 480 )
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0 ;

        }

        // The HP gauge and stun overlay use ScRt as set for this frame, so they follow the unit's
        // position and upgrade offsets. A failure in either also sets the error state and stops
        // the method.
        if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ){ m_pDGData.m_nGameState = 9000 ; return true ; }

        // 아군이 기절 상태일 때 마비 효과 그려주기
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0)
        {
            if( Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) )
            {
                m_pDGData.m_nGameState = 9000 ;
                return true ;
            }

        }


        return false ;
    }



    /////////////////////////////////////////////////////////////////////////// 공격 이미지 그려주기

    boolean Draw_Army_3_5_Attack_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // TotalAniTime is filled in by Get_Army_Attack_AniNum and gives the length of this attack
        // cycle.
        MyInt 	TotalAniTime = new MyInt();

        int Add_Left=0, Add_Top=0, Image_Width=0, Image_Height=0;


        // As with standby, upgrades 1 and 2 share a 70x145 frame at top +13, while upgrade 3 is
        // 75x154, shifted 1 left and placed at top +4. All three end 158 below the block top.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            Image_Width = 70;
            Image_Height = 145;
            Add_Left = 0;
            Add_Top = 13;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            Image_Width = 70;
            Image_Height = 145;
            Add_Left = 0;
            Add_Top = 13;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            Image_Width = 75;
            Image_Height = 154;
            Add_Left = -1;
            Add_Top = 4;
        }

        // Get_Army_Attack_AniNum returns the frame index. A return of 99999 skips everything
        // below, so no frame is drawn, the timer does not advance and State does not change on
        // that call.
        int AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);

        if( AniNum != 99999 )
        {

            // Clamps the index to the six frames (0..5) of the Attack_Floor1 strip.
            if (AniNum <= 0) AniNum = 0;
            else if (AniNum >= 6) AniNum = 5;

            HsRt.left = AniNum * Image_Width;
            HsRt.right = HsRt.left + Image_Width;
            HsRt.top = 0;
            HsRt.bottom = Image_Height;


            ScRt.left = Floor * 70 + 113 + Add_Left;
            ScRt.right = ScRt.left + Image_Width;
            ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + Image_Height;

            if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
            {
                boolean r = MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor1, HsRt, ScRt);
                if( IsFailed( r ) ) { m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Small Army(3-5) Foor 1 Attack Error"); return true;
                }
            }
            // The gauge is drawn even when the size check skipped the attack sprite.
            if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) ){ m_pDGData.m_nGameState = 9000 ; return true ; }

            // 4번 프레임부터 탄환을 한 번만 추가한다
            if( ( AniNum >= 4 ) && ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0 ) )
            {
                // Attack_IsDamage makes sure only one bullet is added per attack cycle. It is set
                // on the first call that reaches frame 4 and cleared again when the cycle ends.
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1 ;
                m_pDGData.Add_Army_Bullet_Info( BlockNum, Floor ) ;
            }


            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

            // When the cycle ends, a unit with NowHp at or below 0 moves to State 5 and the stage
            // score is lowered. A living unit goes back to State 3 and gets a sell or upgrade
            // effect if IsSellUpgrade is 1 or 2.
            if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val )
            {
                if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0 )
                {
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5 ;
                    m_pDGData.Army_Death_Decrease_Stage_Score( BlockNum, Floor ) ;
                }
                else
                {
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3 ;
                    //판매/업그레이드 중이면 그 종류(1 또는 2)에 맞는 이펙트를 추가해준다
                    if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1 ) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor, 1 ) ;
                    else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2 ) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect( BlockNum, Floor, 2 );

                }
                // Resetting the timer, the bullet flag and NowAttackDelay together lets the next
                // attack start from frame 0 and fire one new bullet.
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0 ;
            }
        }

        return false;
    }

}
