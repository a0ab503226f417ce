/*
 * Draws animated sprite frames for the guardian's fire attack, a stand-by army unit and in-map
 * monster attacks, and advances the combat timers that drive them. Each draw method picks a frame
 * from an accumulated animation time and cuts that frame from a horizontal sprite strip into a
 * source rect. It places a destination rect on screen by subtracting the map scroll m_nShowMapTop,
 * and it blits only when Check_Blt_Image_Size returns 0. After drawing, it adds m_nTimeTerm to the
 * time and applies damage or state changes through GameData once a set frame is reached, guarded
 * by an Attack_IsDamage flag. All state lives in the GameData object; a true return means a draw
 * failed and m_nGameState is 9000. Draw_Monster_InMap_Attack_Image routes each monster type and
 * number to its own method.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * All game state read and changed here lives in the GameData object from getInstance, and
     * every method works directly on its arrays and fields.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Used here only to start the vibrator when a monster's hit lands on the tower.
     */
    GameSound m_pDGSound = GameSound.getInstance(mContext);
    GUARDIAN_IMAGE m_pGuardianImage;
    /**
     * Its mAniTime is zeroed whenever the guardian's fire attack ends without death, so this
     * separate clock restarts together with the guardian's AniTime.
     */
    GuardianImage mGuardianImg;
    /**
     * Army sprite sets indexed [Tier-1][ArmyNum-1][UpgradeNum-1], so the unit fields hold values
     * counted from 1.
     */
    ARMY_IMAGE m_pArmy[][][];

    /**
     * Plays the fire attack only while the current guardian is in State 5 and its AniTime has
     * reached 480; before that it draws nothing, changes nothing and returns false. Returns true
     * only when the weapon blit fails.
     */
    boolean Draw_Guardian_Attack_Fire_Image()
    {
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 5 && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 480)
        {
            MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
            // Six frames of 120 ms each from 480 to 1200; AniTime 720 gives (720-480)/120 = frame
            // 2, and 1199 gives frame 5.
            int AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 480) / 120;
            if (AniNum < 0) AniNum = 0;
            else if (AniNum >= 6) AniNum = 5;
            // Frames are 236×491 cells side by side, so frame 2 is cut from x 472 to 708.
            HsRt.left = AniNum * 236; HsRt.right = HsRt.left + 236; HsRt.top = 0; HsRt.bottom = 491;
            ScRt.left = 113; ScRt.right = ScRt.left + 236;
            // Anchored 453 pixels above the guardian's nY and shifted by the scroll; nY 600 with
            // m_nShowMapTop 100 puts the image from 47 to 538.
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 453 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 491;

            // A nonzero result skips only the blit; timing and damage below still advance, so the
            // attack finishes even when it is not drawn.
            if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
            {
                boolean r = MyDrawBitmap(m_pGuardianImage.Attack_Weapon, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack Weapon(Fire) Error");
                    return true;
                }
            }

            // Damage is dealt once, on the first call at frame 2 or later (AniTime 720 and up);
            // the flag stops the later frames of the same swing from repeating it.
            if( AniNum >= 2 && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage == 0 )
            {
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 1;
                m_pDGData.Check_Monster_Damage_By_Guardian_Fire();
            }

            // Time advances after the blit, so this call drew the frame for the time before the
            // increment.
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
            // At 1200 the swing is over. A guardian with no HP dies; one with IsDischarge 1 goes
            // to State 2 with its attack count cleared; any other goes to State 3 with
            // NowDelayTime and AddHpTime zeroed. Both live branches clear the damage and discharge
            // flags so the next swing can hit again.
            if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 1200 )
            {
                if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0 )
                    m_pDGData.Set_Guardian_Death();
                else if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge == 1 )
                {
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 2;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                    mGuardianImg.mAniTime = 0;
                }
                else
                {
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AddHpTime = 0;
                    mGuardianImg.mAniTime = 0;
                }
            }
        }
        return false;
    }

    /**
     * Draws one stand-by frame for the unit on block BlockNum and floor Floor, loops its
     * animation, then draws its HP bar and, while Mon_StunTime is above 0, its stun effect.
     * Returns true when any of these draws fails, with m_nGameState set to 9000, and false
     * otherwise.
     */
    boolean Draw_Army_1_2_StandBy_Image( int BlockNum, int Floor )
    {
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

        int Image_Width = 0, Image_Height = 0, Add_Top = 0;
        // Each upgrade level has its own cell size and upward shift; level 3 uses 62×85 cells
        // drawn 8 pixels higher.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
        { Image_Width = 52; Image_Height = 71; Add_Top = 0; }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
        { Image_Width = 58; Image_Height = 77; Add_Top = -3; }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
        { Image_Width = 62; Image_Height = 85; Add_Top = -8; }

        // 80 ms per frame over six frames, wrapping at 480 below; with UpgradeNum 2 and AniTime
        // 250 the frame is 3 and the cell spans x 174 to 232.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if( AniNum < 0 ) AniNum = 0; else if( AniNum >= 6 ) AniNum = 5;
        HsRt.left = AniNum * Image_Width; HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0; HsRt.bottom = Image_Height;
        // Floors step 70 pixels right from x 113 and blocks step 70 down; block 4, floor 1,
        // upgrade 2 and scroll 100 give left 183 and top 280-3-100 = 177.
        ScRt.left = 113 + 70*Floor;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = 70*BlockNum+Add_Top - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            // Tier, ArmyNum and UpgradeNum must each be at least 1 for this lookup to pick a
            // sprite set.
            boolean r = MyDrawBitmap(
                    m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
                            [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
                            [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 1 - 2 StandBy Error");
                return true;
            }
        }
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 480 )
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

        // The HP bar is placed from the same destination rect, so it follows the unit's screen
        // position even when the sprite blit was skipped.
        if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) )
            m_pDGData.m_nGameState = 9000;
        else
        {
            if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0 )
            {
                if( Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) )
                    m_pDGData.m_nGameState = 9000;
                else return false;
            }
            else return false;
        }
        return true;
    }

    /**
     * Draws one attack frame of the map monster at MapMonIndex and applies its hit once per attack
     * cycle. At the end of the cycle it chooses between a repeat attack, a return to State 1 or
     * death. Returns true only when the blit or the tower image reload fails.
     */
    boolean Draw_Monster_A_1_InMap_Attack_Image( int MapMonIndex, int MonsterType, int MonsterNum )
    {
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
        MyInt TotalAniTime = new MyInt();
        // Get_Mon_Attack_AniNum also writes the cycle length into TotalAniTime; when it returns
        // 99999 nothing is drawn or advanced and the method returns false.
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum, TotalAniTime );
        if( AniNum == 99999 ) return false;
        MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address( MonsterType );

        // Eleven frames of 72×130; frame 10 is cut from x 720 to 792.
        if( AniNum <= 0 ) AniNum = 0;
        else if( AniNum >= 11 ) AniNum = 10;
        HsRt.left = AniNum * 72; HsRt.right = HsRt.left + 72;
        HsRt.top = 0; HsRt.bottom = 130;
        // Drawn 10 pixels left of nX and 63 pixels above nY less the scroll; nY 500 with scroll
        // 200 puts the top at 237.
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 10;
        ScRt.right = ScRt.left + HsRt.getWidth();
        ScRt.top = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop-36-9*3;
        ScRt.bottom = ScRt.top + HsRt.getHeight();

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            boolean r = MyDrawBitmap( MonsterImage[MonsterNum].Attack, HsRt, ScRt );
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 1-1 Attack Draw Error");
                return true;
            }
        }

        // The hit lands once, on the first call at frame 4 or later, and only when the target
        // block is above 0 and the target floor is 0 or more.
        if( AniNum >= 4 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 )
        {
            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 )
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

                // Guardian_nY stays 0 unless the current guardian's IsGet is 1. A monster aimed at
                // the guardian therefore falls through to the army branch when IsGet is not 1 or
                // Get_Guardian_Left_Side gives 0 or less.
                int Guardian_nY = 0;
                if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1 )
                    Guardian_nY = m_pDGData.Get_Guardian_Left_Side();

                if( m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && Guardian_nY > 0 )
                {
                    // The guardian's hit effect sits 30 right of and 10 below its position, and
                    // the guardian loses AttackPower plus PowerUpSum.
                    m_pDGData.Set_Guardian_Beaten_Effect( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 30,
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10, 0 );
                    m_pDGData.Decrease_Guardian_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum );
                }
                else
                {
                    // The army hit effect is set before the tower check, so it shows on the target
                    // block even when the tower takes the damage.
                    m_pDGData.Set_Army_Beaten_Effect( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex );

                    // Blocks 18 and up strike the tower while its Type is 1 to 6, and the tower
                    // loses AttackPower alone, without PowerUpSum. When Decrease_Atea_Tower_Hp
                    // returns true the tower image is reloaded with 0; a failed reload sets state
                    // 9000 and returns true.
                    if( m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 &&
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18 )
                    {
                        m_pDGSound.StartVibrator( 1 );
                        m_pDGData.Set_Atea_Beaten_Effect();

                        if( m_pDGData.Decrease_Atea_Tower_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower ) )
                        {
                            if( Loading_AteaTower_Image( 0 ) )
                            {
                                m_pDGData.m_nGameState = 9000;
                                return true;
                            }
                        }
                    }
                    else
                    {
                        // Damage applies only to an occupied, living unit on floors 0 to 2 and
                        // blocks 0 to 33.
                        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 &&
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34 &&
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].Tier > 0 &&
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].NowHp > 0 )
                        {
                            // A unit with ArmyNum 3 first runs Check_Army_Defense_Success and then
                            // takes half damage, truncated by the int cast: AttackPower 30 plus
                            // PowerUpSum 5 deals 17 instead of 35.
                            if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3 )
                                m_pDGData.Check_Army_Defense_Success( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor );

                            if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3 )
                                m_pDGData.Decrease_Army_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor,
                                        (int)((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * 0.5) );
                            else
                                m_pDGData.Decrease_Army_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor,
                                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum );

                            // While ShieldEffectTime is nonzero the unit keeps its state and skips
                            // the stun check. Otherwise a unit in State 3 moves to State 6 with
                            // AniTime reset, and Check_Army_Stun_By_Monster runs.
                            if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime == 0 )
                            {
                                if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3 )
                                {
                                    m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
                                    m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                                }
                                m_pDGData.Check_Army_Stun_By_Monster( MonsterType, MonsterNum,
                                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor );
                            }
                        }
                    }
                }
            }
        }

        // When AniTime reaches TotalAniTime the cycle resets its time, hit flag and attack delay,
        // so the next cycle can hit again.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val )
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0 )
            {
                // A living monster may attack twice in a row. On the first finish
                // Check_MonDoubleAttack can set IsDoubleAttack and leave the state as it is, so
                // another cycle plays. The second finish clears the flag and sets State 1, so at
                // most two cycles chain.
                if( m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0 )
                {
                    if( m_pDGData.Check_MonDoubleAttack( MapMonIndex ) )
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
                else
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
            else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 )
            {
                // A dead monster moves to State 5, and Monster_Death_InMap_ReOrdering_Array is
                // called with its index.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array( MapMonIndex );
            }
        }

        return false;
    }

    /**
     * Routes each known MonsterType and MonsterNum pair to its own drawing method and returns that
     * method's result. Any other pair, such as type 1100 with number 1, draws nothing and returns
     * false.
     */
    boolean Draw_Monster_InMap_Attack_Image( int MapMonIndex, int MonsterType, int MonsterNum )
    {
        if( MonsterType == 100 && MonsterNum == 0 ) return Draw_Monster_A_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 100 && MonsterNum == 1 ) return Draw_Monster_A_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 100 && MonsterNum == 2 ) return Draw_Monster_A_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 100 && MonsterNum == 3 ) return Draw_Monster_A_4_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 100 && MonsterNum == 4 ) return Draw_Monster_A_5_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 10100 && MonsterNum == 0 ) return Draw_Monster_A_S_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 200 && MonsterNum == 0 ) return Draw_Monster_B_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 200 && MonsterNum == 1 ) return Draw_Monster_B_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 200 && MonsterNum == 2 ) return Draw_Monster_B_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 200 && MonsterNum == 3 ) return Draw_Monster_B_4_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 300 && MonsterNum == 0 ) return Draw_Monster_C_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 300 && MonsterNum == 1 ) return Draw_Monster_C_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 300 && MonsterNum == 2 ) return Draw_Monster_C_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 400 && MonsterNum == 0 ) return Draw_Monster_D_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 400 && MonsterNum == 1 ) return Draw_Monster_D_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 400 && MonsterNum == 2 ) return Draw_Monster_D_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 500 && MonsterNum == 0 ) return Draw_Monster_E_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 500 && MonsterNum == 1 ) return Draw_Monster_E_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 500 && MonsterNum == 2 ) return Draw_Monster_E_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 600 && MonsterNum == 0 ) return Draw_Monster_F_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 700 && MonsterNum == 0 ) return Draw_Monster_G_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 700 && MonsterNum == 1 ) return Draw_Monster_G_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 700 && MonsterNum == 2 ) return Draw_Monster_G_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 10400 && MonsterNum == 0 ) return Draw_Monster_G_M_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 10400 && MonsterNum == 1 ) return Draw_Monster_G_M_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 10400 && MonsterNum == 2 ) return Draw_Monster_G_M_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 800 && MonsterNum == 0 ) return Draw_Monster_H_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 800 && MonsterNum == 1 ) return Draw_Monster_H_2_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 800 && MonsterNum == 2 ) return Draw_Monster_H_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 1000 && MonsterNum == 0 ) return Draw_Monster_J_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 1100 && MonsterNum == 0 ) return Draw_Monster_K_1_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );
        else if( MonsterType == 1100 && MonsterNum == 2 ) return Draw_Monster_K_3_InMap_Attack_Image( MapMonIndex, MonsterType, MonsterNum );

        return false;
    }
}
