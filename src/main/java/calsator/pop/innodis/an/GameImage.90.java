/*
 * Draws one frame of a map monster's attack, death, beaten or rush animation and advances that
 * monster's state in the shared GameData. Each method picks a frame from the monster's AniTime (or
 * from Get_Mon_Attack_AniNum), cuts it from a horizontal sprite strip into HsRt, places it
 * relative to nX/nY minus m_nShowMapTop in ScRt, and draws only when Check_Blt_Image_Size returns
 * 0. It then adds m_nTimeTerm to AniTime and changes state when the clip ends. Attacks deal damage
 * once per cycle, and death clips update the remaining-monster count and remove the monster. Every
 * method returns true only after setting m_nGameState to 9000; otherwise it returns false.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage
{
    /**
     * Shared game state that every method reads and changes; all per-monster data lives in
     * m_MapMonsterInfo, indexed by MapMonIndex.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    // ---------------- Attack -------------------------------------------------------------------
    boolean Draw_Monster_A_3_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Out-parameter filled by Get_Mon_Attack_AniNum with the clip length, which ends the
        // attack cycle further down.
        MyInt TotalAniTime = new MyInt();
        boolean r;
        int AniNum = 0;

        AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        // 99999 is the value on which nothing is drawn and AniTime is not advanced, so the monster
        // stays frozen for this frame.
        if(AniNum == 99999)
        {
            return false;
        }

        // 단체 몬스터 이미지 처리
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // MapMonIndex 몬스터 바디 이미지 출력
        int BodyAniNum = 0;
        // AniNum is clamped to 0..8. The body strip has only frames 0..3, so the body holds frame
        // 3 while the weapon plays frames 1..5. For example, AniNum 6 gives body source x 240 and
        // weapon source x 630.
        if(AniNum <= 0) AniNum = 0;
        else if(AniNum >= 9) AniNum = 8;

        if(AniNum <= 0)         BodyAniNum = 0;
        else if(AniNum >= 4)    BodyAniNum = 3;
        else                    BodyAniNum = AniNum;

        HsRt.left             = BodyAniNum*80;
        HsRt.right            = HsRt.left+80;
        HsRt.top              = 0;
        HsRt.bottom           = 74;

        // Destination is 80x74, shifted 3 px left of nX and 4 px below the monster's screen y, so
        // the sprite's feet sit on nY.
        ScRt.left             = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-3;
        ScRt.right            = ScRt.left+80;
        ScRt.bottom           = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+4;
        ScRt.top              = ScRt.bottom-74;

        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
            if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster 1-2 Attack Draw Error"); return true; }
        }

        // The weapon strip is drawn only in the second half of the clip, and weapon frame 0 is
        // never used.
        if(AniNum >= 4)
        {
            // MapMonIndex 몬스터 Attack Weapon 이미지 출력
            int WeaponAniNum;
            WeaponAniNum = AniNum-3;
            HsRt.left               = WeaponAniNum*210;
            HsRt.right              = HsRt.left+210;
            HsRt.top                = 0;
            HsRt.bottom             = 79;

            ScRt.left               = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-1;
            ScRt.right              = ScRt.left+210;
            // The weapon's vertical position comes from the targeted block (70 px per block), not
            // from the monster. Block 5 gives top = 345 - m_nShowMapTop.
            ScRt.top                = m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum*70 - 5 - m_pDGData.m_nShowMapTop;
            ScRt.bottom             = ScRt.top+79;

            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon, HsRt, ScRt);
                if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster 1-3 Attack Weapon Draw Error"); return true; }
            }
        }

        // 공격 위치좌표와 맞는 아군/가디언을 공격한다.
        if(AniNum >= 4 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0)
        {
            // A block number of 0 or less never deals damage, although Attack_IsDamage is still
            // checked.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

                // 가디언 영향권안에 있으면 가디언을 공격
                int Guardian_nY = 0;
                // Guardian_nY stays 0 unless the current guardian has been obtained, so the
                // guardian branch needs both IsGet == 1 and IsGuardianAttack == 1.
                if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1)
                    Guardian_nY = m_pDGData.Get_Guardian_Left_Side();

                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && Guardian_nY > 0)
                {
                    m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX+30,
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY+10,
                            0);
                    m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower +  m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
                }
                else if(m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)
                {
                    // 개선치 거점을 공격
                    m_pDGSound.StartVibrator(1);
                    m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                            0,
                            1,
                            MapMonIndex);
                    m_pDGData.Set_Atea_Beaten_Effect();
                    if(m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower))
                    {
                        // The tower image is reloaded only when Decrease_Atea_Tower_Hp returns
                        // true. A true result from the load aborts the frame.
                        if(Loading_AteaTower_Image(0))
                        {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                }
                else
                {
                    // 군단 공격
                    for(int i=0; i<3; i++)
                    {
                        // Every living unit in the block's three slots is hit, not just the first.
                        // The range check 0..33 guards the m_BlockInfo index.
                        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34
        && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].Tier > 0
        && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].NowHp > 0)
{
    m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
            i,
            1,
            MapMonIndex);

    // 방어 성공 체크
    if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].ArmyNum == 3)
        m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, i);

    // ArmyNum 3 takes half damage, truncated by the int cast. For example, AttackPower 40 plus
    // PowerUpSum 11 gives 51 * 0.5 = 25.5, which becomes 25.
    if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].ArmyNum == 3)
        m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, i, (int)((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum)*0.5)); // 피해 50%
    else
        m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, i, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower +  m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);

    // A unit with a running shield effect skips both the state change and the stun check, but it
    // still takes the damage above.
    if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].ShieldEffectTime == 0)
    {
        // A unit in state 3 is switched to state 6 and its animation restarts from 0.
        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].State == 3)
        {
            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].State  = 6;
            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].AniTime = 0;
        }
        m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, i);
    }
                        }

                    }
                }
            }
        }

        // The clip ends once accumulated time reaches TotalAniTime. Frames that come late simply
        // finish it sooner.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val )
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            // Resetting AttackDelayTime starts the wait before the next attack from the end of
            // this clip.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
            {
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0)
                {
                    // At most two attacks run back to back. The first end may set IsDoubleAttack
                    // and leave the state unchanged, so the clip replays. The second end clears
                    // the flag and moves to state 1.
                    if(m_pDGData.Check_MonDoubleAttack(MapMonIndex))
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    else
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
                else
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
            else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                // A monster killed during its own attack goes straight to state 5 at the end of
                // the clip.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
        }
        return false;
    }

    // ---------------- Death -------------------------------------------------------------------
    boolean Draw_Monster_A_3_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;
        int AniNum = 0;

        // 단체 몬스터 이미지 처리
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        // Returns without drawing or advancing time when no image array exists for this type.
        if(MonsterImage == null) return false;

        // Six 56x82 frames, 80 ms each, so the clip lasts 480 ms. The frame index is clamped so a
        // late frame stays on frame 5.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 6) AniNum = 5;

        HsRt.left             = AniNum*56;
        HsRt.right            = HsRt.left+56;
        HsRt.top              = 0;
        HsRt.bottom           = 82;

        ScRt.left             = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-11;
        ScRt.right            = ScRt.left+56;
        ScRt.bottom           = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+8;
        ScRt.top              = ScRt.bottom-82;

        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
            if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster 1-3 Death Draw Error"); return true; }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // The end-of-death steps run once, because Monster_Del_InMap_ReOrdering_Array is called
        // after every use of MapMonIndex in this method.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
        {
            Monster_Death_Add_StarPoint(MapMonIndex);                   // 죽음 포인트 추가

            // The stage-clear message loads only when the last monster dies while
            // m_ArmyCardInfo.Tier is 0. With a nonzero tier, Set_ArmyCard_Create_Info runs
            // instead.
            m_pDGData.m_GamePlayInfo.TotalMonNum--;

            if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
            {
                if(m_pDGData.m_ArmyCardInfo.Tier == 0)
                {
                    if(Loading_Stage_Clear_Msg())
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
                else
                {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }

            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }

        return false;
    }

    // ---------------- Beaten -------------------------------------------------------------------
    boolean Draw_Monster_A_3_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        // Only type 100, number 2 has this beaten clip. Any other monster returns at once with no
        // drawing and no state change.
        if(MonsterType != 100 || MonsterNum != 2)
            return false;

        // 단체 몬스터 이미지 처리
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        // A single 45x72 source frame is used. The motion comes only from the vertical offset
        // below.
        HsRt.left             = 0;
        HsRt.right            = HsRt.left+45;
        HsRt.top              = 0;
        HsRt.bottom           = 72;

        // AniNum alternates 0,1 every 80 ms, moving the sprite between 4 px above and 2 px below
        // nY - m_nShowMapTop, which makes it shake.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 8) AniNum = 7;
        AniNum   = AniNum%2;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-1;
        ScRt.right = ScRt.left+45;
        if(AniNum == 0) ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop-1-3;
        else if(AniNum == 1) ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop-1+3;
        ScRt.top = ScRt.bottom-72;

        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
            if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster Beaten Draw Error"); return true; }
        }

        // Death takes priority over the delay and timer checks. AniTime and Attack_IsDamage are
        // reset so the death clip starts at frame 0.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)      // 몬스터 쥬금
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
        }
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)     // 공격딜레이가 되어서, 군단이 공격범위에 들어오면 딜레이타임을 리셋하고 멈춘상태 그대로 공격
        {
            int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);

            if(m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY,
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true)
            {
                // On a successful check, the delay and damage flag are cleared without a state
                // change here. On failure, the monster goes to state 2.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            }
            else
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
            }

            // AniTime is reset in both outcomes, so whichever clip comes next starts at frame 0.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        else
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            // After 320 ms of shaking, the monster leaves the beaten state: state 2 above screen y
            // 300, state 1 at or below it.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320 )
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                else
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
            }
        }
        return false;
    }

    // ---------------- Rush Movement -------------------------------------------------------------------
    boolean Draw_Monster_D_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;
        double ratio = 0;
        BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        // ratio grows with RushNum, scaled by 0.49. For example, RushNum 1 and Army_Rush_Num 7
        // give 0.07, so the sprite is drawn at 66x90 instead of 72x97.
        if(MonsterInfo[MonsterNum].Army_Rush_Num > 0)   ratio = (double)m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum/MonsterInfo[MonsterNum].Army_Rush_Num*0.7*0.7;
        // When Army_Rush_Num is 0 or less, ratio stays 0 and the sprite is full size.
        if(ratio <= 0.0) ratio = 0.0;
        else if(ratio >= 1.0) return false;

        int Image_Width = (int)(72*(1.0-ratio));
        int Image_Height = (int)(97*(1.0-ratio));

        // 단체 몬스터 이미지 처리
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 6) AniNum = 5;

        // The source is always a full 72x97 frame, while the destination shrinks by ratio and
        // stays anchored at the bottom-left corner (nX, screen y).
        HsRt.left             = AniNum*72;
        HsRt.right            = HsRt.left+72;
        HsRt.top              = 0;
        HsRt.bottom           = 97;

        ScRt.left             = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right            = ScRt.left+Image_Width;
        ScRt.bottom           = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop;
        ScRt.top              = ScRt.bottom-Image_Height;

        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
            if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster 4-1 Moving Draw Error"); return true; }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // The six-frame walk loops every 480 ms and never changes state on its own.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        return false;
    }

    // ---------------- Rush Death -------------------------------------------------------------------
    boolean Draw_Monster_D_1_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;
        int AniNum = 0;

        // 단체 몬스터 이미지 처리
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage == null) return false;

        // Ten 60 ms slots (600 ms) map onto frames 0,1,0,1,0,2,3,4,5,6, so the first two frames
        // flicker before the rest of the collapse plays.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/60;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 10) AniNum = 9;

        if(AniNum == 2 || AniNum == 4) AniNum = 0;
        else if(AniNum == 3)    AniNum = 1;
        else if(AniNum >= 5)   AniNum = AniNum-3;

        HsRt.left             = AniNum*113;
        HsRt.right            = HsRt.left+113;
        HsRt.top              = 0;
        HsRt.bottom           = 143;

        // The 113x143 death frame is offset 19 px left and 50 px below the monster's y, so it
        // extends past the walking sprite's footprint.
        ScRt.left             = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-19;
        ScRt.right            = ScRt.left+113;
        ScRt.bottom           = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+50;
        ScRt.top              = ScRt.bottom-143;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
            if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster 4-1 Death Draw Error"); return true; }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // When the clip ends, this follows the same sequence as the other death clip: star points,
        // count decrement, stage-clear or army-card check, then removal.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 600 )
        {
            Monster_Death_Add_StarPoint(MapMonIndex);                   // 죽음 포인트 추가

            m_pDGData.m_GamePlayInfo.TotalMonNum--;

            if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
            {
                if(m_pDGData.m_ArmyCardInfo.Tier == 0)
                {
                    if(Loading_Stage_Clear_Msg())
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
                else
                {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }

            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }
        return false;
    }
}
