/*
 * Draws one animation frame per call for a map monster in its hit, transform, standby, moving,
 * attack or death state, and advances that monster's timer and state in the m_MapMonsterInfo array
 * shared through GameData. Each method picks a frame from AniTime at 80 time units per frame and
 * cuts that frame out of a horizontal sprite strip. It places the destination rect from the
 * monster's nX and nY minus m_nShowMapTop and draws only when Check_Blt_Image_Size returns 0. It
 * then adds m_nTimeTerm to AniTime and changes state with setState when the cycle ends. A draw or
 * load failure sets m_nGameState to 9000 and returns true; every other path returns false.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Every method reads and writes monster records, timers and game state through this one shared
     * GameData instance.
     */
    GameData m_pDGData = GameData.getInstance(mContext); // GameData 클래스

    //맵에 있는 몬스터 피격 이미지 출력
    boolean Draw_Monster_G_2_InMap_Beaten_Image(int MapMonIndex, int MonsterType,int MonsterNum)
    {
        // Stays false, so the only true result is the draw-failure return.
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // Only type 700 with number 1 is handled; any other pair draws nothing, changes no state
        // and returns false.
        if(MonsterType == 700 &&  MonsterNum == 1)
        {
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

            BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

            // Alternates 0 and 1 every 80 units: AniTime 0–79 gives 0, 80–159 gives 1, 160–239
            // gives 0 again.
            int AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80)%2;

            // One fixed 48×74 frame taken from the origin of the Beaten bitmap; AniNum moves only
            // the destination.
            HsRt.left = 0; HsRt.right = 48; HsRt.top = 0; HsRt.bottom = 74;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 7;
            ScRt.right = ScRt.left + 48;

            // Bobs the sprite 3 pixels up or down around nY - m_nShowMapTop + 2, e.g. nY 250 and
            // m_nShowMapTop 100 give bottom 149 or 155.
            if(AniNum == 0)
                ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 2)-3;
            else
                ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 2)+3;

            // Deriving top from bottom keeps the drawn height equal to the 74-pixel source.
            ScRt.top = ScRt.bottom - 74;

            // A nonzero result skips only the draw; the HP and timer logic below still runs this
            // frame.
            if( Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
                // Returning here skips the state update, so AniTime and state stay as they were.
                if(IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt) ))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 7 - 2 Beaten  Draw Error");
                    return true;
                }
            }

            // Death is checked before any attack or timer logic: state 5, timers cleared, then the
            // map order is rebuilt without this index.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex); //몬스터가 죽으면 있으면 다시 좌표순으로 재정렬
            }
            else
            {
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay
                        && m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
                {
                    // The Y of the first army on the left of the target block is passed to the
                    // attack check. A passing check restarts the attack delay and clears the
                    // damage flag; a failing one switches to state 2. AniTime is reset either way.
                    int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);
                    if(m_pDGData.Check_Monster_Attack(MapMonIndex,MonsterType,MonsterInfo[MonsterNum].AttackRange,
                            Army_nY,m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum))
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    }

                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                }
                else
                {
                    // The hit reaction lasts until AniTime reaches 320, four 80-unit frames, so
                    // two full bob cycles.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        // A pending IsChange sends the monster to state 10 instead of the usual
                        // choice by nY: below 300 gives state 2, otherwise state 1.
                        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange == 1)
                        {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(10);
                        }
                        else
                        {
                            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                            else
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                        }
                    }
                }
            }
        }

        return result;
    }

    //맵에 있는 변신 몬스터 피격 이미지 출력
    boolean Draw_Monster_G_M_2_InMap_Beaten_Image(int MapMonIndex, int MonsterType,int MonsterNum)
    {
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // Only type 10400 with number 1 is handled. The flow matches the type 700 hit method, but
        // with a 133×154 frame, a base bottom of nY - m_nShowMapTop - 3, and no IsChange branch
        // when the timer runs out.
        if(MonsterType == 10400 &&  MonsterNum == 1)
        {
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

            BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

            // Same 0/1 alternation every 80 units as the type 700 version.
            int AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80)%2;

            HsRt.left = 0; HsRt.right = 133; HsRt.top = 0; HsRt.bottom = 154;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 4;
            ScRt.right = ScRt.left + 133;

            if(AniNum == 0)
                ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 3)-3;
            else
                ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 3)+3;

            ScRt.top = ScRt.bottom - 154;

            if( Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
                if(IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt) ))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Change Monster 7 - 2 Beaten  Draw Error");
                    return true;
                }
            }

            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex); //몬스터가 죽으면 있으면 다시 좌표순으로 재정렬
            }
            else
            {
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay
                        && m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
                {
                    int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);
                    if(m_pDGData.Check_Monster_Attack(MapMonIndex,MonsterType,MonsterInfo[MonsterNum].AttackRange,
                            Army_nY,m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum))
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    }

                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                }
                else
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
                    // When the 320-unit hit reaction ends, the only choice is by nY: below 300
                    // gives state 2, otherwise state 1.
                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                        else
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
            }
        }

        return result;
    }

    //맵에 있는 몬스터 변신 이미지 출력
    boolean Draw_Monster_G_2_InMap_Change_Image(int MapMonIndex, int MonsterType,int MonsterNum)
    {
        // Returned only on failure paths; the normal end of the method returns false.
        boolean result = true;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Seven 110-pixel frames; the clamp holds frame 6 from AniTime 480 until the 560 cutoff.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 7) AniNum = 6;

        HsRt.left = AniNum*110; HsRt.right = HsRt.left + 110; HsRt.top = 0; HsRt.bottom = 131;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 6;
        ScRt.right = ScRt.left + 110;
        // The +29 places the 131-pixel-high frame so that it reaches 29 pixels below the monster's
        // nY on screen.
        ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 29);
        ScRt.top = ScRt.bottom - 131;


        if( Check_Blt_Image_Size(HsRt,ScRt) == 0)
        {
            if(IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Change, HsRt, ScRt) ))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 7-2 Change Draw Error");
                return result;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // After 560 units (7 frames × 80) the monster leaves the transform. NowHp, MaxHp and
        // AttackPower are doubled, e.g. 150/400 HP become 300/800. Type becomes 10402.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 560)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange = 0;

            m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp*2;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp = m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp*2;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower = m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower*2;

            m_pDGData.m_MapMonsterInfo[MapMonIndex].Type = 10402;

            // A true result is handled as a failure. The doubled stats, new Type and state 1 are
            // already stored before this load runs.
            if(Loading_One_Monster_Type_Image(10400,1))
            {
                m_pDGData.m_nGameState = 9000;
                return result;
            }
        }
        return false;
    }

    //맵에 있는 몬스터 대기 이미지 출력
    boolean Draw_Monster_C_3_InMap_StandBy_Image(int MapMonIndex, int MonsterType,int MonsterNum)
    {
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Six 89-pixel frames, clamped to 0–5.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 6) AniNum = 5;

        HsRt.left = AniNum*89; HsRt.right = HsRt.left + 89; HsRt.top = 0; HsRt.bottom = 90;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 89;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 90;


        if( Check_Blt_Image_Size(HsRt,ScRt) == 0)
        {
            if(IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt) ))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 3-3 StandBy Draw Error");
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // Loops every 480 units, six frames of 80, with no state change; leaving standby is
        // decided elsewhere.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }

        return result;
    }

    //맵에 있는 몬스터 이동 이미지 출력
    boolean Draw_Monster_C_3_InMap_Moving_Image(int MapMonIndex, int MonsterType,int MonsterNum)
    {
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Six 82-pixel frames, clamped to 0–5, drawn 6 pixels above the monster's base line.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 6) AniNum = 5;

        HsRt.left = AniNum*82; HsRt.right = HsRt.left + 82; HsRt.top = 0; HsRt.bottom = 84;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 82;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 6;
        ScRt.top = ScRt.bottom - 84;


        if( Check_Blt_Image_Size(HsRt,ScRt) == 0)
        {
            if(IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt) ))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 3-3 Moving Draw Error");
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // Same 480-unit loop as standby; the position is not changed here.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }

        return result;
    }


    //맵에 있는 몬스터 공격 이미지 출력
    boolean Draw_Monster_C_3_InMap_Attack_Image(int MapMonIndex, int MonsterType,int MonsterNum)
    {
        boolean result = true;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // Filled by Get_Mon_Attack_AniNum with the length of the whole attack, which later decides
        // when the attack ends.
        MyInt TotalAniTime = new MyInt();

        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex,MonsterType,MonsterNum,TotalAniTime);
        // 99999 is a sentinel: nothing is drawn, AniTime does not advance and no state changes.
        if(AniNum == 99999) return false;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Five 109×149 frames. The +46 offset lets the taller attack sprite reach below the
        // monster's nY.
        if(AniNum <= 0) AniNum = 0;
        else
        if(AniNum >= 5) AniNum = 4;

        HsRt.left = AniNum*109; HsRt.right = HsRt.left + 109; HsRt.top = 0; HsRt.bottom = 149;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;; ScRt.right = ScRt.left + 109;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 46;
        ScRt.top = ScRt.bottom - 149;

        if( Check_Blt_Image_Size(HsRt,ScRt) == 0)
        {
            if(IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt) ))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 3-3 Attack Draw Error");
                return result;
            }
        }

        // Fires once per attack, from frame 2 on. It needs a target block above 0 and a floor of 0
        // or more. Setting Attack_IsDamage to 1 stops later frames of the same attack from adding
        // another bullet.
        if(AniNum >= 2 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0
                && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
            m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);  //몬스터 탄환 추가
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // At the end of the attack, the damage flag and delay reset so that the next attack must
        // wait a full AttackDelay again.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
            {
                // Double attack: at the first end, a passing Check_MonDoubleAttack sets the flag
                // and keeps the attack state, so the animation replays. At the second end, the
                // flag clears and the monster returns to state 1.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0)
                {
                    if(m_pDGData.Check_MonDoubleAttack(MapMonIndex))
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
                else
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
            else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
        }

        return false;
    }

    //맵에 있는 몬스터 죽음 이미지 출력
    boolean Draw_Monster_C_3_InMap_Death_Image(int MapMonIndex, int MonsterType,int MonsterNum)
    {
        boolean result = true;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        // This is the only draw method here that checks for a missing image table; it returns
        // false without drawing or advancing.
        if(MonsterImage == null) return false;

        // Five 139×139 frames, clamped to 0–4, shifted 11 pixels left of nX.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 5) AniNum = 4;

        HsRt.left = AniNum*139; HsRt.right = HsRt.left + 139; HsRt.top = 0; HsRt.bottom = 139;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 11;; ScRt.right = ScRt.left + 139;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 16;
        ScRt.top = ScRt.bottom - 139;

        if( Check_Blt_Image_Size(HsRt,ScRt) == 0)
        {
            if(IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt) ))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 3-3 Death Draw Error");
                return result;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // The death ends after 400 units (5 frames × 80). This block does not reset AniTime.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400)
        {
            Monster_Death_Add_StarPoint(MapMonIndex);//스타 포인트 추가 처리

            // The monster that brings TotalMonNum to 0 ends the stage. Tier 0 loads the
            // stage-clear message; any other tier sets up army card creation with this monster's
            // index.
            m_pDGData.m_GamePlayInfo.TotalMonNum--;
            if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
            {
                if(m_pDGData.m_ArmyCardInfo.Tier == 0)
                {
                    // On a load failure the method returns before
                    // Monster_Del_InMap_ReOrdering_Array, so the monster stays in the array.
                    if( Loading_Stage_Clear_Msg() ){
                        m_pDGData.m_nGameState = 9000;
                        return result;
                    }
                }
                else
                {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }

            // Runs only after the star points and count update, so those use this monster's record
            // before it is reordered away.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex); // 몬스터 맵번호 순서로 재정렬
        }

        return false;
    }

}
