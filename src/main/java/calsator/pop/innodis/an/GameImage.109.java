/*
 * Draws pieces of the battle screen and works out one monster's laser hit against the shared game
 * state in GameData. Each drawing method builds a source rectangle in a sprite sheet and a screen
 * rectangle shifted by the map scroll m_nShowMapTop. Any piece that Check_Blt_Image_Size rejects
 * is skipped, and the rest go to MyDrawBitmap. On a draw failure the method sets m_nGameState to
 * 9000 and returns true; false means the call finished. The laser logic walks 70-pixel block rows
 * down two lanes, hurting armies, the Atea tower or a guardian, and stores where each lane's beam
 * stops on the monster record. The animated sprites advance the monster's AniTime by m_nTimeTerm
 * on every call.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_TABLE_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Every method here reads and writes game state through this object: army and monster records,
     * blocks, guardians, scroll offset, frame time and game state.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    //怪物圖片
    MONSTER_IMAGE[] m_Monster_Type_E;
    /**
     * Holds the Laser_End sheet: four 76-pixel-wide frames drawn where the beam stops.
     */
    MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;

    //部隊/神樹圖片
    ARMY_TABLE_IMAGE m_pArmyTableImage;

    /**
     * Only its animation counters are touched here, and only when a laser knocks the guardian out
     * of defence.
     */
    GuardianImage mGuardianImg;

    /**
     * Draws the attack power and base HP of the army chosen in the bottom army table as vertical
     * digit columns. The tier and army number are 1-based, so both must be at least 1 or the array
     * index goes negative. Only entry [0] of the third index is read. Returns true after a draw
     * failure, otherwise false.
     */
    boolean Draw_Army_Table_Selected_ArmyInfo_Max_HP_And_Attack_Num_Image()
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        int Tier = m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier;
        int ArmyNum = m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum;

        //畫出攻擊力
        String resName = String.format("%d", m_pDGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].AttackPower );
        // Non-digit characters, such as a minus sign, fail the digit test below and are skipped,
        // but they still take up a slot in len.
        char[] InfoNum = resName.toCharArray();
        int len = InfoNum.length;


        if( len > 0 )
        {
            HsRt.left = 0;
            HsRt.right = 19;
            ScRt.left = 217;
            ScRt.right = ScRt.left+19;

            // Digits go from last to first and are stacked upward. For 352: '2' goes at top 120
            // (source top 28), '5' at 106 (source top 70), '3' at 92 (source top 42).
            for( int i = len - 1; i >= 0; i-- )
            {
                if( (InfoNum[i] >= '1' && InfoNum[i] <= '9') || InfoNum[i] == '0' )
                {
                    HsRt.top = (InfoNum[i]-'0')*14;
                    HsRt.bottom = HsRt.top+14;
                    ScRt.top = 120-(len-1-i)*14;
                    ScRt.bottom = ScRt.top+14;

                    // A rejected digit is skipped rather than aborting, so the other digits still
                    // draw in their fixed slots.
                    if( 0 != Check_Blt_Image_Size(HsRt, ScRt) )
                        continue;
                    r = MyDrawBitmap( m_pArmyTableImage.Army_Info_Num, HsRt, ScRt);

                    if( IsFailed( r ) )
                    {
                        //出現錯誤畫面
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString( "Draw Army Info Table Max Attack Num Error" );
                        return true;
                    }
                }
            }
        }

        //畫出血量
        InfoNum = String.format( "%d", m_pDGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ).toCharArray();

        len = InfoNum.length;

        if( len > 0 )
        {
            HsRt.left = 0;
            HsRt.right = 19;
            // The HP column sits 22 pixels left of the attack column, and its base row is one
            // pixel higher (119 against 120).
            ScRt.left = 195;
            ScRt.right = ScRt.left+19;

            for( int i = len - 1; i >= 0; i-- )
            {
                if( (InfoNum[i] >= '1' && InfoNum[i] <= '9') || InfoNum[i] == '0' )
                {
                    HsRt.top = (InfoNum[i]-'0')*14;
                    HsRt.bottom = HsRt.top+14;
                    ScRt.top = 119-(len-1-i)*14;
                    ScRt.bottom = ScRt.top+14;

                    if( 0 != Check_Blt_Image_Size(HsRt, ScRt) )
                        continue;
                    r = MyDrawBitmap( m_pArmyTableImage.Army_Info_Num, HsRt, ScRt );

                    if( IsFailed( r ) )
                    {
                        //出現錯誤畫面
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString( "Draw Army Info Table Max Hp Num Error" );
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * Resolves one frame of a monster's downward laser in two lanes. Lane 0 keeps its stop point
     * in Attack_Army_BlockNum and lane 1 in Attack_Army_Floor. A negative value means the lane is
     * still open. Once a lane gets a stop point, later blocks skip it. After that, the beam is
     * checked against a guardian.
     */
    void Check_Laser_End_Block_And_ArmyDamage( int MapMonIndex )
    {
        int i;
        int j;
        int EndBlock=0;


        // Finds the block row the beam starts in, with rows 70 pixels tall. For example, nY 158
        // gives (158+52)/70 = 3.
        int LaserStartBlock = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY+52)/70;

        //從剛好經過的方塊起往下判定
        for( i = LaserStartBlock; i < 19; i++ )
        {
            //判定左右兩邊方塊有無部隊佔據 若有則砍血並歸零 若無則繼續往下判定
            for( j = 0; j < 2; j++ )
            {
                //歸零
                if( j == 0 )
                    EndBlock = m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum;
                else if( j == 1 )
                    EndBlock = m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor;


                // Only open lanes take part. A plain army is damaged but does not close the lane,
                // so the beam keeps going to lower blocks.
                if( EndBlock < 0 )
                {
                    if( m_pDGData.m_BlockInfo[i].MapArmy[j].Tier > 0 && m_pDGData.m_BlockInfo[i].MapArmy[j].NowHp > 0 )
                    {
                        m_pDGData.m_BlockInfo[i].MapArmy[j].HpShowTime = 10;

                        //聖結界或神樹遇到光束沒反應
                        if( m_pDGData.m_BlockInfo[i].MapArmy[j].ArmyNum == 3
                                || m_pDGData.m_BlockInfo[i].MapArmy[j].ShieldEffectTime > 0 )
                        {
                            // A tree unit (ArmyNum 3) or a shielded army stops the lane 20 pixels
                            // into its block, so i = 5 gives 370. The continue then moves on to
                            // the next lane without the damage below.
                            if( j == 0 )//Set End Block
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i*70 + 20;
                            else if( j == 1 )
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = i*70 + 20;

                            //多出的一行作用是聖結界遇到其他部隊
                            if( m_pDGData.m_BlockInfo[i].MapArmy[j].ShieldEffectTime > 0 )
                                m_pDGData.Decrease_Army_Hp( i, j, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower );

                            // In infinity mode, each block pass in which a tree unit closes a lane
                            // adds 100 to the score.
                            if( m_pDGData.m_nIsInfinityMode == 1 && m_pDGData.m_BlockInfo[i].MapArmy[j].ArmyNum == 3 )
                            {
                                m_pDGData.m_InfinityPlayInfo.PlayScore += 100;
                            }

                            continue;
                        }

                        //Cancel Defence State
                        if( m_pDGData.m_BlockInfo[i].MapArmy[j].State == 3 )
                        {
                            m_pDGData.m_BlockInfo[i].MapArmy[j].State = 6;
                            m_pDGData.m_BlockInfo[i].MapArmy[j].AniTime = 0;
                        }

                        //If Foot Army 就扣掉總攻擊力的0.5倍
                        if( m_pDGData.m_BlockInfo[i].MapArmy[j].ArmyNum == 1 )
                            m_pDGData.Decrease_Army_Hp( i, j, (int)( m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower*0.5 ) );
                        else
                            m_pDGData.Decrease_Army_Hp( i, j, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower );

                        m_pDGData.Set_Army_Beaten_Effect( i, j, 1, MapMonIndex );
                    }
                    //若沒找到就往下找下個方塊(如果該方塊有一支騎兵正在攻擊也可以視為有部隊)
                    else if( j == 1 && m_pDGData.m_BlockInfo[i].MapArmy[j].Tier == 0 &&
                            m_pDGData.m_BlockInfo[i].MapArmy[j-1].Tier == 2 && m_pDGData.m_BlockInfo[i].MapArmy[j-1].ArmyNum == 5 &&
                            m_pDGData.m_BlockInfo[i].MapArmy[j-1].NowHp > 0 )
                    {
                        m_pDGData.m_BlockInfo[i].MapArmy[j].HpShowTime = 10;
                        // The damage is applied before the shield check, so a shielded unit in
                        // this case still loses HP.
                        m_pDGData.Decrease_Army_Hp( i, j-1, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower );

                        //如果有聖結界則停止
                        if( m_pDGData.m_BlockInfo[i].MapArmy[j-1].ShieldEffectTime > 0 )
                        {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = i*70 + 20;
                            continue;
                        }

                        //Cancel Defence State
                        if( m_pDGData.m_BlockInfo[i].MapArmy[j-1].State == 3 )
                        {
                            m_pDGData.m_BlockInfo[i].MapArmy[j-1].State = 6;
                            m_pDGData.m_BlockInfo[i].MapArmy[j-1].AniTime = 0;
                        }

                        m_pDGData.Set_Army_Beaten_Effect( i, j-1, 1, MapMonIndex );
                    }
                    else
                    {
                        //減神樹HP
                        if( i >= 18 )
                        {
                            //Set End Block
                            if( j == 0 )
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = 1350;
                            else if( j == 1 )
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 1350;

                            m_pDGSound.StartVibrator( 1 );
                            m_pDGData.Set_Atea_Beaten_Effect();
                            boolean r = m_pDGData.Decrease_Atea_Tower_Hp( (int)( m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower*0.01 ));

                            // Loading_AteaTower_Image runs only when Decrease_Atea_Tower_Hp
                            // returns true. The error state is set only if that loading also
                            // returns true.
                            if( r && Loading_AteaTower_Image( 0 ) )
                            {
                                //出現錯誤畫面
                                m_pDGData.m_nGameState = 9000;
                                return;
                            }
                        }
                    }
                }
            }
        }

        //檢查有無撞到結界
        if( m_pDGData.mGuardianNo==2 && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 6 && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LpRatio == 1.0f ) {

            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 110) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 110;
            }
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor > m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 110) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 110;
            }

        } else {
            //檢查有無撞到姜維
            MYRECT Laser_DamageBox_0 = new MYRECT();
            MYRECT Laser_DamageBox_1 = new MYRECT();

            // Two 70-pixel damage columns at x 113–183 and 183–253 run from the beam's start down
            // to the lane-0 stop point. A hit from either one damages the guardian once, with the
            // full attack power.
            Laser_DamageBox_0.left = 113;
            Laser_DamageBox_0.right = 113+70;
            Laser_DamageBox_0.top = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 52;
            Laser_DamageBox_0.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum;
            Laser_DamageBox_1.left = 183;
            Laser_DamageBox_1.right = 183 + 70;
            Laser_DamageBox_1.top = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 52;
            Laser_DamageBox_1.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum;

            if (m_pDGData.Check_Multi_Guardian_DamageBox(Laser_DamageBox_0) || m_pDGData.Check_Multi_Guardian_DamageBox(Laser_DamageBox_1)) {
                m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower);
                //Cancel Defence State
                if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 3) {
                    // Knocks the guardian out of defence state 3 into state 7 and clears the
                    // image's animation time and bullet count, so its animation starts over.
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 7;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                    mGuardianImg.mAniTime = 0;
                    mGuardianImg.mBulletCnt = 0;
                }
            }
        }
    }


    /**
     * Draws the laser of the monster at MapMonIndex from Laser_Start_Y down to Laser_End_Y, in map
     * coordinates, centred on Laser_Start_X. It returns false without drawing when the beam has no
     * length.
     */
    boolean Draw_Monster_Laser_Image( int MapMonIndex, int Laser_Start_X, int Laser_Start_Y, int Laser_End_Y )
    {
        //起點未超過終點代表還沒出現
        if( Laser_Start_Y >= Laser_End_Y )
            return false;

        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        int AniNum = 0;

        // Picks one of four 59-pixel-wide frame columns from AniTime. From 2500 to 2819 the frame
        // rises by one every 80 ms (2660 gives frame 2). From 2820 to 2999 it holds at 3. From
        // 3000 to 3319 it runs back down (3100 gives 3-1 = 2). Any other time uses frame 0.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 2500 &&
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 2820 )
        {
            AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime-2500)/80;

            if( AniNum < 0 )
                AniNum = 0;
            else if( AniNum >= 4 )
                AniNum = 3;
        }
        else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 2820 &&
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 3000 )
        {
            AniNum = 3;
        }
        else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 3000 &&
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 3320 )
        {
            AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime-3000)/80;

            if( AniNum < 0 )
                AniNum = 0;
            else if( AniNum >= 4 )
                AniNum = 3;

            AniNum = 3-AniNum;
        }


        //直接印出整條光束
        if( Laser_End_Y - Laser_Start_Y > 55 )
        {
            int i;

            //Draw Start
            HsRt.left = 59 * AniNum;
            HsRt.right = HsRt.left + 59;
            HsRt.top = 0;
            HsRt.bottom = 55;
            // Subtracting 29 centres the 59-pixel strip on the beam's x position.
            ScRt.left = Laser_Start_X - 29;
            ScRt.right = ScRt.left + 59;
            ScRt.top = Laser_Start_Y - m_pDGData.m_nShowMapTop;
            ScRt.bottom = Laser_Start_Y + 55 - m_pDGData.m_nShowMapTop;

            if( 0 == Check_Blt_Image_Size(HsRt, ScRt) )
            {
                r = MyDrawBitmap( m_Monster_Type_E[2].Attack_Weapon, HsRt, ScRt);

                if( IsFailed( r ) )
                {
                    //出現錯誤畫面
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Map Monster 5-3 Attack Laser(Type 2) Draw Error" );
                    return true;
                }
            }

            //Draw Body
            for( i = Laser_Start_Y + 55 ; i + 99 < Laser_End_Y; i += 99 )
            {
                HsRt.left = 59 * AniNum;
                HsRt.right = HsRt.left + 59;
                HsRt.top = 55;
                HsRt.bottom = 154;
                ScRt.left = Laser_Start_X - 29;
                ScRt.right = ScRt.left + 59;
                ScRt.top = i - m_pDGData.m_nShowMapTop;
                ScRt.bottom = i + 99 - m_pDGData.m_nShowMapTop;

                if( 0 == Check_Blt_Image_Size(HsRt, ScRt) )
                {
                    r = MyDrawBitmap( m_Monster_Type_E[2].Attack_Weapon, HsRt, ScRt);

                    if( IsFailed( r ) )
                    {
                        //出現錯誤畫面
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString( "Map Monster 5-3 Attack Laser(Type 3) Draw Error" );
                        return true;
                    }
                }
            }

            //Draw Else Body
            HsRt.left = 59 * AniNum;
            HsRt.right = HsRt.left + 59;
            HsRt.top = 55;
            // The partial tile is cut from the top of the body rows to the gap's height, so its
            // source and screen heights match.
            HsRt.bottom = HsRt.top + Laser_End_Y - i;
            ScRt.left = Laser_Start_X - 29;
            ScRt.right = ScRt.left + 59;
            ScRt.top = i - m_pDGData.m_nShowMapTop;
            ScRt.bottom = Laser_End_Y - m_pDGData.m_nShowMapTop;
            if( 0 == Check_Blt_Image_Size(HsRt, ScRt) )
            {
                r = MyDrawBitmap( m_Monster_Type_E[2].Attack_Weapon, HsRt, ScRt );
                if( IsFailed( r ) )
                {
                    //出現錯誤畫面
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Map Monster 5-3 Attack Laser(Type 4) Draw Error" );
                    return true;
                }
            }
        }
        //直接印出一段比較短的光束
        else
        {
            //Draw Start
            HsRt.left = 59 * AniNum;
            HsRt.right = HsRt.left + 59;
            HsRt.top = 0;
            // The beam is at most 55 pixels here, so only the top part of the head, matching the
            // beam's length, is shown.
            HsRt.bottom = Laser_End_Y - Laser_Start_Y;
            ScRt.left = Laser_Start_X - 29;
            ScRt.right = ScRt.left + 59;
            ScRt.top = Laser_Start_Y - m_pDGData.m_nShowMapTop;
            ScRt.bottom = Laser_End_Y - m_pDGData.m_nShowMapTop;

            if( 0 == Check_Blt_Image_Size(HsRt, ScRt) )
            {
                r = MyDrawBitmap( m_Monster_Type_E[2].Attack_Weapon, HsRt, ScRt);

                if( IsFailed( r ) )
                {
                    //出現錯誤畫面
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Map Monster 5-3 Attack Laser(Type 1) Draw Error" );
                    return true;
                }
            }
        }

        //Draw End
        HsRt.left = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/50%4)*76;
        HsRt.right = HsRt.left+76;
        HsRt.top = 0;
        HsRt.bottom = 35;
        ScRt.left = Laser_Start_X - 38;
        ScRt.right = ScRt.left + 76;
        // The screen box runs from 15 pixels above the end to 35 below, 50 pixels tall, while the
        // source frame is 35 pixels tall.
        ScRt.top = Laser_End_Y - 15 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = Laser_End_Y + 35 - m_pDGData.m_nShowMapTop;

        if( 0 == Check_Blt_Image_Size(HsRt, ScRt) )
        {
            r = MyDrawBitmap( m_MonsterWeaponEffect.Laser_End, HsRt, ScRt);

            if( IsFailed( r ) )
            {
                //出現錯誤畫面
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 5-3 Attack Laser End Draw Error" );
                return true;
            }
        }

        return false;
    }


    /**
     * Draws one standby frame of a monster from the sheet set returned for MonsterType, indexed by
     * MonsterNum. It then moves the monster's animation clock forward.
     */
    boolean Draw_Monster_G_3_InMap_StandBy_Image( int MapMonIndex, int MonsterType, int MonsterNum )
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address( MonsterType );

        // Six frames of 80 ms each. The value is clamped so that an AniTime outside 0–479 still
        // picks a valid frame, 0 or 5.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        if( AniNum < 0 )
            AniNum = 0;
        else if( AniNum >= 6 )
            AniNum = 5;

        HsRt.left = 74 * AniNum;
        HsRt.right = HsRt.left+74;
        HsRt.top = 0;
        HsRt.bottom = 56;
        // The sprite sits on the monster's nY, so its bottom edge lines up with the monster's
        // position, and it is moved 3 pixels left of nX.
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 3;
        ScRt.right = ScRt.left + 74;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 56;

        if( 0 == Check_Blt_Image_Size(HsRt, ScRt) )
        {
            r = MyDrawBitmap( MonsterImage[MonsterNum].StandBy, HsRt, ScRt);

            if( IsFailed( r ) )
            {
                //出現錯誤畫面
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 7-3 StandBy Draw Error" );
                return true;
            }
        }

        // The clock advances even when the frame was skipped as off-screen, but not after a draw
        // failure, because that path has already returned.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // 480 is six frames of 80 ms. The wrap resets to 0 and drops any overshoot, so 470 plus a
        // 33 ms step gives 0, not 23.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;


        return false;
    }

    /**
     * Same timing and wrap as the standby drawing, but it draws 77×55 moving frames from the
     * Moving sheet.
     */
    boolean Draw_Monster_G_3_InMap_Moving_Image( int MapMonIndex, int MonsterType, int MonsterNum )
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address( MonsterType );


        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        if( AniNum < 0 )
            AniNum = 0;
        else if( AniNum >= 6 )
            AniNum = 5;


        HsRt.left = 77 * AniNum;
        HsRt.right = HsRt.left+77;
        HsRt.top = 0;
        HsRt.bottom = 55;
        // The wider moving frames are moved 6 pixels left of nX instead of 3, and are still
        // bottom-aligned on nY.
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 6;
        ScRt.right = ScRt.left + 77;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 55;

        if( 0 == Check_Blt_Image_Size(HsRt, ScRt) )
        {
            r = MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt);

            if( IsFailed( r ) )
            {
                //出現錯誤畫面
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 7-3 Moving Draw Error" );
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;


        return false;
    }


}
