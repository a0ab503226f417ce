/*
 * Draws animated sprites and advances their timers: a liquid-drop special attack and its bullets,
 * army frog units standing and jumping, and a monster's standby, moving, attack and death poses.
 * Each method derives a frame index from the entity's AniTime, cuts that frame from a horizontal
 * sprite strip, places it on screen relative to m_nShowMapTop, and draws it through MyDrawBitmap
 * when Check_Blt_Image_Size returns 0. It then adds m_nTimeTerm to AniTime and wraps it at the
 * cycle length, sometimes changing state or attack fields at the wrap. All state is read from and
 * written back to the shared game data arrays, so each call advances the animation by one time
 * step. A draw failure sets m_nGameState to 9000 and returns true; every other path returns false.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_MIDDLE_BOSS_KAISER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Shared game data read and written by every method here: map monster, bullet and block
     * arrays, the scroll offset m_nShowMapTop, the per-frame time step m_nTimeTerm, and the game
     * state code.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Holds the Laser_Gather strip used for the two charge effects in the attack method.
     */
    MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;
    /**
     * Holds the liquid-drop attack strip, the three bullet strips and the two frog strips.
     */
    MONSTER_MIDDLE_BOSS_KAISER_IMAGE m_pKaiserImage;

    //**************************************************************************
    // Monster 10-1 (Kaiser) Special Attack
    //**************************************************************************

    boolean Draw_Monster_J_1_InMap_Special_Attack_Image( int MapMonIndex, int MonsterType, int MonsterNum)
        {
        int AniNum = 0;
        boolean r;
        MYRECT      ScRt = new MYRECT();
        MYRECT      HsRt = new MYRECT();
        // Each frame lasts 100 time units and there are three, so AniTime 250 gives 250/100 = 2,
        // the last frame; the clamp also catches values past the 300 wrap.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/100;
        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 3 ) AniNum = 2;

        // Frames are 197 by 230 and sit side by side, so frame 2 is cut from x 394 to 591.
        HsRt.left   = 197*AniNum;
        HsRt.right  = HsRt.left + 197;
        HsRt.top    = 0;
        HsRt.bottom = 230;

        // The sprite hangs upward from the monster's foot point: its bottom edge is nY converted
        // to screen space by subtracting the scroll offset, then raised 1 pixel, and it is shifted
        // 7 pixels left of nX.
        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7;
        ScRt.right  = ScRt.left + 197;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 1;
        ScRt.top    = ScRt.bottom - 230;

        // A nonzero result from Check_Blt_Image_Size only skips the draw; the damage check and
        // timer advance below still run, so an off-screen attack still fires and ends.
        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            r = MyDrawBitmap ( m_pKaiserImage.LiquidDropAttack, HsRt, ScRt);
            if( IsFailed(r) ) {
                // State 9000 together with the true return tells the caller to stop; the timer is
                // not advanced on this path.
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 10-1 Liquid Droop Attack Draw Error");
                return true;
            }
        }

        // Army Damage Check
        if( (AniNum >= 2) && (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0)
            && (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0)
            && (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) ) {
            // Liquid Bullet Create
             m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;    // Damage Check
        // Special Attack Num-- 
        m_pDGData.m_MapMonsterInfo[MapMonIndex].LiquidAttackNum--;

        // Add Liquid Bullet 
        m_pDGData.Add_Mon_Special_Liquid_Bullet_Info(MapMonIndex);
           }

        // By this point the liquid bullet has been added at most once this cycle: the block above
        // requires frame 2, a valid target, and Attack_IsDamage still 0, and it sets
        // Attack_IsDamage to 1 so later calls in the same cycle skip it.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // One cycle is 300 time units, three frames of 100.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 300 )
           {
            // Clearing Attack_IsDamage lets the next cycle add another bullet; AttackDelayTime is
            // cleared alongside it.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

        // Once LiquidAttackNum has been counted down to zero, or the monster's HP has reached
        // zero, the count or HP is clamped to 0 and the monster is put into state 1; otherwise the
        // attack repeats from frame 0.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].LiquidAttackNum <= 0 ) {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].LiquidAttackNum = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
           }   // end of if
        else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 ) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
        }
   }   // end of if

        // Returned after a normal frame, including when nothing was drawn.
        return false;
    }   // end of function

    //**********************************************************************************
    // Bullet Draw Function
    //**********************************************************************************
    boolean Draw_Mon_10_1_Bullet_Image( int BulletIndex)
        {
        int AniNum = 0;
        int ImgWidth, ImgHeight;
        boolean r;
        MYRECT      ScRt = new MYRECT();
        MYRECT      HsRt = new MYRECT();
        // Image size depends on Attack_Power
        ImgWidth = 0;
        ImgHeight = 0;

        // Attack_Power outside 1 to 3 draws nothing and returns false as if it succeeded; the
        // range also protects the LiquidDrop index below.
        if( (m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power < 1) || (m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power > 3) ){
            return false;
        }

        // Higher power means a larger drop: 42x46, 50x56 or 58x64 pixels.
        if( m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power == 1 ) {
            ImgWidth    = 42;
            ImgHeight   = 46;
        }
        else if( m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power == 2 ) {
            ImgWidth    = 50;
            ImgHeight   = 56;
        }
        else if( m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power == 3 ) {
            ImgWidth    = 58;
            ImgHeight   = 64;
        }

        // Four frames of 50 time units each; the wrap at 200 keeps the index in 0 to 3 in normal
        // play.
        AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime/50;
        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 4 ) AniNum = 3;

        // For power 2 at frame 3 the source is x 150 to 200, y 0 to 56.
        HsRt.left   = ImgWidth*AniNum;
        HsRt.right  = HsRt.left + ImgWidth;
        HsRt.top    = 0;
        HsRt.bottom = ImgHeight;

        // The drop is centred on the bullet's position: for power 1 at nX 100 the left edge is 100
        // - 21 = 79, and the bottom is the screen y plus 23, half of 46.
        ScRt.left   = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nX - ImgWidth/2);
        ScRt.right  = ScRt.left + ImgWidth;
        ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop + ImgHeight/2 );
        ScRt.top    = ScRt.bottom - ImgHeight;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            // Power 1 to 3 maps to strips 0 to 2.
            r = MyDrawBitmap ( m_pKaiserImage.LiquidDrop[(m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power-1)], HsRt, ScRt);
            if( IsFailed(r) ){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Monster 10-3 Attack Weapon Error");
                return true;
            }
        }

        // Bullet position is not changed here; only the animation timer advances.
        m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200 )
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;

        return false;
    }   // end of function
	
    //************************************************************************
    // Army Frog Standby Draw Function
    //************************************************************************
    boolean Draw_Army_Frog_Image( int BlockNum, int Floor)
        {

        int AniNum;
        boolean r;
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

        // Four 80-unit frames; the cycle wraps at 320.
        AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime) / 80;
        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 4 ) AniNum = 3;

        // Standby frames are 24 by 29 pixels.
        HsRt.left   = 24*AniNum;
        HsRt.right  = HsRt.left + 24;
        HsRt.top    = 0;
        HsRt.bottom = 29;

        // Frogs sit on a grid: each Floor is a 70-pixel column starting at x 113, and each
        // BlockNum is a 70-pixel row. For Floor 2, BlockNum 5 and scroll 100 the sprite's top-left
        // is (253, 250).
        ScRt.left   = 113 + 70*Floor;
        ScRt.right  = ScRt.left + 24;
        ScRt.top    = BlockNum * 70 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 29;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            r = MyDrawBitmap( m_pKaiserImage.Frog_StandBy, HsRt, ScRt);
            if( IsFailed(r) ) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army Frog StandBy Error");
                return true;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        // At each full standby cycle the frog switches to State 15 when MyRand()%100 is below 40;
        // otherwise it repeats the standby loop.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 320 ) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

            // 40% chance to switch state
            if( m_pDGData.MyRand()%100 < 40 )
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 15;
        }// end of if

        // A state change takes effect on a later call; this frame still showed the standby sprite.
        return false;
    }   // end of function

    //**************************************************************************
    // Army Frog Jump Draw Function
    //**************************************************************************
    boolean Draw_Army_Frog_Jump_Image( int BlockNum, int Floor)
        {

        int AniNum;
        boolean r;
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

        // Five 80-unit frames; the jump lasts exactly one 400-unit cycle.
        AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime) / 80;
        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 5 ) AniNum = 4;

        // Jump frames are wider and taller, 43 by 33, but share the standby's top-left grid point,
        // so the extra width extends to the right.
        HsRt.left   = 43*AniNum;
        HsRt.right  = HsRt.left + 43;
        HsRt.top    = 0;
        HsRt.bottom = 33;

        ScRt.left   = 113 + 70*Floor;
        ScRt.right  = ScRt.left + 43;
        ScRt.top    = BlockNum * 70 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 33;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            r = MyDrawBitmap( m_pKaiserImage.Frog_Jump, HsRt, ScRt);
            if( IsFailed(r) ) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army Frog Jump Error");
                return true;
            }

        }
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        // After one full jump the timer resets and State is set to 14, a different value from the
        // 15 the standby method sets.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 400 ) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 14;
        }   // end of if

        return false;
    }   // end of function

    //*******************************************************************************
    // Monster Drawing(StandBy Image)
    //*******************************************************************************
    boolean Draw_Monster_E_3_InMap_StandBy_Image( int MapMonIndex, int MonsterType, int MonsterNum)
        {
        int AniNum = 0;
        boolean r;
        MYRECT      ScRt = new MYRECT();
        MYRECT      HsRt = new MYRECT();

        // The image table is chosen by MonsterType, and MonsterNum picks the entry whose StandBy
        // strip is drawn.
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Six 80-unit frames; the cycle wraps at 480.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 6 ) AniNum = 5;

        // Standby frames are 110 by 130, with the bottom edge at the monster's foot point and the
        // left edge at nX.
        HsRt.left   = 110*AniNum;
        HsRt.right  = HsRt.left + 110;
        HsRt.top    = 0;
        HsRt.bottom = 130;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right  = ScRt.left + 110;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top    = ScRt.bottom - 130;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            r = MyDrawBitmap ( MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
            if( IsFailed(r) ) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-3 StandBy Draw Error");
                return true;
            }
        }

        // Standby loops indefinitely; this method never changes state.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }   // end of function

    //*******************************************************************************
    // Monster Drawing(Moving Image)
    //*******************************************************************************
    boolean Draw_Monster_E_3_InMap_Moving_Image( int MapMonIndex, int MonsterType, int MonsterNum)
        {
        int AniNum = 0;
        boolean r;
        MYRECT      ScRt = new MYRECT();
        MYRECT      HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Eight 80-unit frames; the cycle wraps at 640.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 8 ) AniNum = 7;

        // Moving frames are 111 by 126, drawn 2 pixels left of nX so they line up with the standby
        // sprite.
        HsRt.left   = 111*AniNum;
        HsRt.right  = HsRt.left + 111;
        HsRt.top    = 0;
        HsRt.bottom = 126;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 2;
        ScRt.right  = ScRt.left + 111;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top    = ScRt.bottom - 126;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            r = MyDrawBitmap ( MonsterImage[MonsterNum].Moving, HsRt, ScRt);
            if( IsFailed(r) ) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-3 Moving Draw Error");
                return true;
            }
        }

        // Moving also loops without changing state; movement itself is not applied here.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }   // end of function

    //*******************************************************************************
    // Monster Drawing(Attack Image + Weapon Event(Laser))
    //*******************************************************************************
    boolean Draw_Monster_E_3_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
        {
        int     AniNum = 0;
        boolean r;
        MYRECT      ScRt = new MYRECT();
        MYRECT      HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // The body animation runs eight 80-unit frames over the first 640 units and then holds
        // frame 7 until the whole attack ends at 3320.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if( AniNum <= 0 ) AniNum = 0;
        else if( AniNum >= 8 ) AniNum = 7;

        HsRt.left   = 142*AniNum;
        HsRt.right  = HsRt.left + 142;
        HsRt.top    = 0;
        HsRt.bottom = 197;

        // The attack frame is 142 by 197 and hangs 52 pixels below the foot point, 7 pixels left
        // of nX.
        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7;
        ScRt.right  = ScRt.left + 142;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 52;
        ScRt.top    = ScRt.bottom - 197;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            r = MyDrawBitmap ( MonsterImage[MonsterNum].Attack, HsRt, ScRt);
            if( IsFailed(r) ) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-3 Attack Draw Error");
                return true;
            }
        }

        // From 400 units a charge effect appears. Up to 880 it plays frames 0 to 5 once; after
        // that it loops frames 2 to 5. For example, AniTime 1200 gives 800/80 = 10, and 10%4 + 2 =
        // 4.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400 ) {
            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 880 ) {
                AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime - 400)/80;
                if( AniNum <= 0 ) AniNum = 0;
                else if( AniNum >= 6) AniNum = 5;
            } else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 880 ) {
                AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime - 400)/80;
                if( AniNum <= 0 ) AniNum = 0;
                AniNum = AniNum%4 + 2;
            }
            // Charge frames are 49 pixels square. The left one sits at nX - 1, and both sit with
            // their bottom 80 pixels below the foot point.
            HsRt.left = 49*AniNum;
            HsRt.right = HsRt.left + 49;
            HsRt.top = 0;
            HsRt.bottom = 49;

            // Left Laser
            ScRt.left = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7+6);
            ScRt.right = ScRt.left + 49;
            ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop+52+28);
            ScRt.top = ScRt.bottom - 49;

            if( Check_Blt_Image_Size( HsRt, ScRt )== 0 ) {
                r = MyDrawBitmap ( m_MonsterWeaponEffect.Laser_Gather, HsRt, ScRt);
                if( IsFailed(r) ) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 5-3 Attack Laser Gather 1 Draw Error");
                    return true;
                }
            }
            // Right Laser
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7+6+70;
            ScRt.right = ScRt.left + 49;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop+52+28;
            ScRt.top = ScRt.bottom - 49;

            if( Check_Blt_Image_Size( HsRt, ScRt )== 0 ){
                r = MyDrawBitmap ( m_MonsterWeaponEffect.Laser_Gather, HsRt, ScRt);
                if( IsFailed(r) ) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 5-3 Attack Laser Gather 2 Draw Error");
                    return true;
                }
            }
        }

        // Laser Draw
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 2500 ) {
            // The laser fires from 2500 units on. Check_Laser_End_Block_And_ArmyDamage is called
            // only while both target fields are still negative, so the call is skipped once either
            // has been set.
            if( (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0)
                &&(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0) )
                Check_Laser_End_Block_And_ArmyDamage(MapMonIndex);
            // Left Laser
            if(  m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 ) {
                // The left beam starts 28 pixels into the left charge sprite and uses
                // Attack_Army_BlockNum as its last argument. It passes map y without subtracting
                // the scroll offset, and it is drawn only when that value is above 0.
                if( Draw_Monster_Laser_Image( MapMonIndex,
                    (m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7+6+28),
                    (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 52+28),
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
                    // Draw_Monster_Laser_Image returning true is treated as a draw failure.
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }
            // Right Laser
            if(  m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor > 0 ) {
                // The right beam starts 70 pixels further right and uses Attack_Army_Floor, again
                // only when above 0.
                if( Draw_Monster_Laser_Image( MapMonIndex,
                    (m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7+6+70+28),
                    (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 52+28),
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }
        }   // end of if

        // The whole attack, including laser time, lasts 3320 units.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 3320 ) {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

            // A living monster that has not yet doubled asks Check_MonDoubleAttack. If it agrees,
            // IsDoubleAttack is set and the state is left unchanged, so the attack replays from
            // AniTime 0. The second completion clears the flag and returns to state 1.
            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0 ) {
                if( m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0 ) {
                    // try a double attack
                    if(  m_pDGData.Check_MonDoubleAttack(MapMonIndex) ){
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    }
                    else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
                else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
            else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 ) {
                // A dead monster goes to state 5 and Monster_Death_InMap_ReOrdering_Array is
                // called for its index.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
        }   // end of if

        return false;
    }   // end of function

    //*******************************************************************************
    // Monster Drawing(Death Image)
    //*******************************************************************************
    boolean Draw_Monster_E_3_InMap_Death_Image( int MapMonIndex, int MonsterType, int MonsterNum)
        {
        int AniNum = 0;
        boolean r;
        MYRECT      ScRt = new MYRECT();
        MYRECT      HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // A missing image table skips the whole death sequence, including the timer, and is not
        // reported as an error.
        if( MonsterImage == null ) return false;

        // Eight 80-unit frames; the sequence finishes at 640.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 8 ) AniNum = 7;

        // Death frames are 127 by 207, drawn 20 pixels left of nX and hanging 49 pixels below the
        // foot point.
        HsRt.left   = 127*AniNum;
        HsRt.right  = HsRt.left + 127;
        HsRt.top    = 0;
        HsRt.bottom = 207;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 20;
        ScRt.right  = ScRt.left + 127;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 49;
        ScRt.top    = ScRt.bottom - 207;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 ) {
            r = MyDrawBitmap ( MonsterImage[MonsterNum].Death, HsRt, ScRt);
            if( IsFailed(r) ) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-3 Death Draw Error");
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // When the death animation finishes, star points are awarded and the remaining monster
        // count drops by one. The timer is not reset here.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640 ) {
            Monster_Death_Add_StarPoint(MapMonIndex);
            m_pDGData.m_GamePlayInfo.TotalMonNum--;
            if( m_pDGData.m_GamePlayInfo.TotalMonNum <= 0 ) {
                // With the count at zero, tier 0 loads the stage-clear message, and a true result
                // from that load is a failure; any other tier sets up army card creation for this
                // monster instead.
                if(	m_pDGData.m_ArmyCardInfo.Tier == 0 ){
                    if( Loading_Stage_Clear_Msg() ) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }   // end of if
            // Removal from the map array comes last so the earlier calls still find this monster
            // at MapMonIndex.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }   // end of if

        return false;
    }   // end of function

}
