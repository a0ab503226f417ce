/*
 * Draws one animation frame of a map monster per call and, for the D_1 kind, also settles what
 * that frame means for the game. Each method takes the monster's slot in m_MapMonsterInfo, its
 * type and its index within that type. It picks a source frame from the monster's AniTime, places
 * it on screen under the current map scroll m_nShowMapTop, blits it through MyDrawBitmap, then
 * advances AniTime by m_nTimeTerm and wraps it. The D_1 attack method then applies rush hits to
 * the guardian, the Atea tower or an army slot, and both D_1 methods retire a monster by setting
 * state 5 and calling Monster_Death_InMap_ReOrdering_Array. Every true return comes with
 * m_nGameState set to 9000.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Shared game state singleton; every monster, guardian, army slot, score and timing value read
	 * or written below goes through it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Used here only for the vibration when a monster reaches the Atea tower.
	 */
	GameSound m_pDGSound = GameSound.getInstance(mContext);

/**
 * Draws the attack frame for a D_1 rush monster, then resolves its hits in a fixed order: draw and
 * advance AniTime, check HP, try the guardian, then try the army slot or tower. Each retirement
 * either returns or leaves state 5 set, so later steps can skip the monster. Returns true only
 * when drawing or tower image loading fails.
 */
boolean    Draw_Monster_D_1_InMap_Attack_Image(int  MapMonIndex , int  MonsterType , int  MonsterNum )
{
        MYRECT        ScRt = new MYRECT(), HsRt = new MYRECT();
        double              ratio = 0;
        int              AniNum;
        MONSTER_IMAGE[]        MonsterImage;
        BASIC_MON_INFO[]         MonsterInfo;
        int              Image_Width;
        int              Image_Height;
        boolean		r;

        // 다단 공격 감소율 객체정보
        MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        ratio = 0;
        // The sprite shrinks as rushes are used up, e.g. RushNum 2 with Army_Rush_Num 4 gives
        // 2/4*0.7 = 0.35; with Army_Rush_Num 0 or less the ratio stays 0 and the sprite keeps full
        // size.
        if (MonsterInfo[MonsterNum].Army_Rush_Num > 0)
                ratio = (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum / (double) MonsterInfo[MonsterNum].Army_Rush_Num) * 0.7;
        // At a ratio of 1 or more the sprite would have no size, so the method returns false
        // before drawing or touching state, e.g. RushNum 3 with Army_Rush_Num 2 gives 1.05.
        if (ratio <= 0)		ratio = 0;
        else if (ratio >= 1)	return false;

        // With ratio 0.35 the size is (int)(0.65*72) = 46 by (int)(0.65*97) = 63, against a full
        // 72 by 97 frame.
        Image_Width = (int) ((1 - ratio) * 72);
        Image_Height = (int) ((1 - ratio) * 97);

        MonsterImage = Get_Monster_Image_Address( MonsterType );
        
        // 공격 모션
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        // AniTime wraps at 480, so AniTime/80 normally lies in 0..5; the clamp keeps the source
        // rectangle inside the six-frame strip if AniTime is negative or overshoots. For example,
        // AniTime 250 gives frame 3, source x 216 to 288.
        if (AniNum < 0)		AniNum = 0;
        else if (AniNum >= 6)	AniNum = 5;

        HsRt.left = AniNum * 72;
        HsRt.right = HsRt.left + 72;
        HsRt.top = 0;
        HsRt.bottom = 97;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + Image_Width;
        // The bottom edge sits at the monster's nY converted from map to screen by subtracting the
        // scroll offset; left and bottom stay fixed, so a shrunken sprite shrinks toward its
        // bottom-left corner.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - Image_Height;

        // A blit happens only when Check_Blt_Image_Size returns 0; otherwise drawing is skipped
        // but animation and hit handling below still run.
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
                r = MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);

                if( IsFailed( r))
                {
                        // A failed blit returns at once, so AniTime is not advanced and no hit is
                        // handled for this call.
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Map Monster 4-1 Attack Draw Error");
                        return true;
                }
        }

        // AniTime grows by the elapsed frame time and wraps at 480, six frames of 80.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        // HP of zero or less retires the monster before any hit handling, and the return keeps the
        // later blocks from using the slot after the array is reordered.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)        // Death 처리
        {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

                return false;
        }

        //-------------------------------------------- 근접공격 처리 -----------------------------------------------
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State != 0 &&
                m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 0 &&
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY < m_pDGData.m_MapMonsterInfo[MapMonIndex].nY)
        {
                MYRECT     Mon_DamageBox;

                // The guardian is tried only when its State is not 0, this monster has not hit it
                // yet and the guardian lies above the monster (smaller nY); the hit counts only if
                // the monster's damage box meets a guardian damage box.
                Mon_DamageBox = m_pDGData.Get_Monster_DamageBox(MapMonIndex);

                if (m_pDGData.Check_Multi_Guardian_DamageBox(Mon_DamageBox))   // 기둥에 피격
                {
                        // With guardian 2 in State 6 and LpRatio 1, the monster is retired without
                        // dealing damage or counting a rush.
                        if (m_pDGData.mGuardianNo == 2 &&
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 6 &&
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LpRatio == 1)
                        {
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

                                return false;
                        }

                        // RushNum counts hits; IsGuardianAttack set to 1 keeps this branch from
                        // firing again for this monster while the flag stays set.
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum++;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack = 1;


                        //************************************************************************************
                        //* 공격력 감소                                                                      *
                        //************************************************************************************
                        ratio = (MonsterInfo[MonsterNum].Army_Rush_PowerDown_Ratio * (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum - 1)) / (double) 100;      // 비율적용
                        // Damage falls by Army_Rush_PowerDown_Ratio percent per earlier hit, e.g.
                        // ratio 20 on the third hit gives 20*2/100 = 0.4, while the first hit
                        // (RushNum 1) gives 0 and full damage.
                        if (ratio <= 0)		ratio = 0;
                        else if (ratio >= 1)	ratio = 1;

                        // With AttackPower 50, PowerUpSum 10 and ratio 0.4, the guardian loses
                        // (int)(60*0.6) = 36.
                        m_pDGData.Decrease_Guardian_Hp((int) ((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * (1 - ratio)));       // 절대값 공격력에 감소 비율 적용한 값을 준다.
                        // The impact effect plays only while rushes remain; the hit that reaches
                        // Army_Rush_Num retires the monster instead.
                        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum < MonsterInfo[MonsterNum].Army_Rush_Num)
                                m_pDGData.Set_Rush_Impact_Effect(MapMonIndex, ratio);

                        //*****************************************
                        //* 객체 소멸처리                                   *
                        //*****************************************
                        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum >= MonsterInfo[MonsterNum].Army_Rush_Num)
                        {
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                        }
                }
        }

        //-------------------------------------------- 근접공격 처리 -----------------------------------------------
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].getState() != 5 && m_pDGData.Check_RushMonster_Army_Collision(MapMonIndex))
        {
                // Skipped when the guardian block already set state 5 in this call, so the monster
                // is not retired and reordered twice. RushNum is raised before the ratio is
                // computed, so the same per-hit reduction as the guardian hit applies.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum++;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

                //************************************************************************************
                //* 공격력 감소                                                                      *
                //************************************************************************************
                ratio = (MonsterInfo[MonsterNum].Army_Rush_PowerDown_Ratio * (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum - 1)) / (double) 100;      // 비율적용
                // The clamp keeps damage from going negative; with a ratio of 20 per rush, the
                // sixth hit reaches exactly 1 and deals 0.
                if (ratio <= 0)		ratio = 0;
                else if (ratio >= 1)	ratio = 1;

                //************************************************************************************
                //* 아테아 타워 처리                                                                 *
                //************************************************************************************
                if (m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)
                {
                        // The tower branch applies when m_AteaTowerInfo.Type is 1 to 6 and the
                        // target block number is 18 or more, and it takes priority over the army
                        // branch.
                        m_pDGSound.StartVibrator(1);
                        m_pDGData.Set_Atea_Beaten_Effect();

                        // Tower damage scales AttackPower alone by (1 - ratio), without
                        // PowerUpSum. When Decrease_Atea_Tower_Hp returns true,
                        // Loading_AteaTower_Image(0) runs, and a true result from it sets state
                        // 9000 and returns true with the monster not retired; every other outcome
                        // retires it.
                        if (m_pDGData.Decrease_Atea_Tower_Hp((int) (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower * (1 - ratio))))
                        {
                                if( Loading_AteaTower_Image(0) )
                                {
                                        m_pDGData.m_nGameState = 9000;
                                        return true;
                                }
                        }

                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
                else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 &&
                         m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34)
                {
                        // Floor 0..2 and block 0..33 were checked just above, so these m_BlockInfo
                        // and MapArmy lookups stay inside those ranges. Damage is applied only at
                        // ShieldEffectTime 0, the shield path runs above 0, and a negative value
                        // takes neither path.
                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime == 0)
                        {
                                //************************************************************************************
                                //* 1. 공격력 적용 및 다단 공격 감소 로직 적용 처리                                                               *
                                //************************************************************************************
                                if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3)
                                {
                                        // A slot whose ArmyNum is 3 loses a fixed half of its
                                        // MaxHp per hit, whatever the attack power or rush count,
                                        // e.g. MaxHp 300 loses 150.
                                        m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, (int) (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].MaxHp * 0.5));

                                        // After damage, an army in State 3 is switched to State 6
                                        // with its AniTime reset; the other branch does the same.
                                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3)      // 방어시설 상태 전환
                                        {
                                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
                                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                                        }
                                }
                                else
                                {
                                        // Other slots take the same reduced damage as a guardian
                                        // hit, AttackPower plus PowerUpSum times (1 - ratio).
                                        m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, (int) ((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * (1 - ratio)));       // 절대값 공격력에 감소 비율 적용한 값을 준다.

                                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3)      // 방어시설 상태 전환
                                        {
                                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
                                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                                        }
                                }


                                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum < MonsterInfo[MonsterNum].Army_Rush_Num)
                                        m_pDGData.Set_Rush_Impact_Effect(MapMonIndex, ratio);
                        }
                        else if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime > 0)
                        {
                                //************************************************************************************
                                //* 2-1. 보호막이 걸린 상태: 보호막 시간을 보장하고 몬스터를 소멸시킨다              *
                                //************************************************************************************
                                if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime < 10000)
                                        m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime = 10000;

                                // With a shield up, its time is raised to at least 10000, the
                                // shield effect plays and the monster is retired without hurting
                                // the army. When m_nIsInfinityMode is 1, the score also gains 100.
                                m_pDGData.Set_Army_Shield_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

                                //************************************************************
                                //* 무한 모드일 때는 몬스터 다단 피격 100점 추가               *
                                //************************************************************
                                if (m_pDGData.m_nIsInfinityMode == 1)
                                        m_pDGData.m_InfinityPlayInfo.PlayScore = m_pDGData.m_InfinityPlayInfo.PlayScore + 100;
                        }
                }

                // Runs after every branch above, so a monster whose counted hits reach
                // Army_Rush_Num is retired here even if no branch retired it, e.g. Army_Rush_Num 3
                // ends it on the third collision.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum >= MonsterInfo[MonsterNum].Army_Rush_Num)
                {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                        m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
        }

        // Every path that does not hit a draw or tower-loading failure ends here or earlier with
        // false, retirement included.
        return( false );
}

/**
 * Draws a D_1 monster's hit reaction with the same shrink, frame and placement rules as the attack
 * method and the same Moving strip, then picks the next state from HP. No damage is applied here.
 */
boolean    Draw_Monster_D_1_InMap_Beaten_Image(int  MapMonIndex , int  MonsterType , int  MonsterNum )
{
        MYRECT        ScRt = new MYRECT(), HsRt = new MYRECT();

        double              ratio = 0;
        int              AniNum;

        MONSTER_IMAGE[]        MonsterImage;
        BASIC_MON_INFO[]         MonsterInfo;
        int              Image_Width,Image_Height;

        boolean		r;

        // 다단 공격 감소율 객체정보
        MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        ratio = 0;
        if (MonsterInfo[MonsterNum].Army_Rush_Num > 0)
                ratio = (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum / (double) MonsterInfo[MonsterNum].Army_Rush_Num) * 0.7;
        // As in the attack method, a ratio of 1 or more returns false before drawing, leaving
        // state and AniTime unchanged.
        if (ratio <= 0)		ratio = 0;
        else if (ratio >= 1)	return false;

        Image_Width = (int) ((1 - ratio) * 72);
        Image_Height = (int) ((1 - ratio) * 97);

        MonsterImage = Get_Monster_Image_Address( MonsterType );
        
        // 피격 모션
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (AniNum < 0)		AniNum = 0;
        else if (AniNum >= 6)	AniNum = 5;

        HsRt.left = AniNum * 72;
        HsRt.right = HsRt.left + 72;
        HsRt.top = 0;
        HsRt.bottom = 97;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - Image_Height;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
                r = MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);

                if( IsFailed( r))
                {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Map Monster 4-1 Beaten Draw Error");
                        return true;
                }
        }
        // Same 80-per-frame advance and wrap at 480 as the attack frame.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        // HP of zero or less retires the monster; any other HP sets state 2 on every call that
        // gets this far, whatever frame was drawn.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)         // Death 처리
        {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
        }
        else		// 체력이 남았을 경우
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);

        return false;
}

/**
 * Draws an E_1 monster's standby frame at a fixed 73 by 110 from the StandBy strip and advances
 * AniTime; it reads no HP and changes no state.
 */
boolean    Draw_Monster_E_1_InMap_StandBy_Image(int  MapMonIndex , int  MonsterType , int  MonsterNum )
{
        MYRECT	ScRt = new MYRECT(), HsRt = new MYRECT();
        int     AniNum;
        MONSTER_IMAGE[]        MonsterImage;
        boolean		r;

        MonsterImage = Get_Monster_Image_Address( MonsterType );
        
        // 대기 모션
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (AniNum < 0)		AniNum = 0;
        else if (AniNum >= 6)	AniNum = 5;

        // AniTime/80 picks one of six 73-pixel frames, e.g. AniTime 400 gives frame 5 at x 365 to
        // 438; the wrap at 480 keeps the index in 0..5.
        HsRt.left = AniNum * 73;
        HsRt.right = HsRt.left + 73;
        HsRt.top = 0;
        HsRt.bottom = 110;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 73;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 110;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
                r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy,HsRt,ScRt);

                if( IsFailed( r))
                {
                        // A failed blit returns true at once, so AniTime is not advanced for this
                        // call.
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Map Monster 5-1 StandBy Draw Error");
                        return true;
                }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return( false );
}

/**
 * Draws an E_1 monster's moving frame from the Moving strip at 99 by 114 with 100 per frame, and
 * changes no state.
 */
boolean    Draw_Monster_E_1_InMap_Moving_Image(int  MapMonIndex , int  MonsterType , int  MonsterNum )
{
        MYRECT	ScRt = new MYRECT(), HsRt = new MYRECT();
        int     AniNum;
        MONSTER_IMAGE[]        MonsterImage;
        boolean		r;

        MonsterImage = Get_Monster_Image_Address( MonsterType );

        // 이동 모션
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
        // AniTime/100 picks one of six 99-pixel frames, e.g. AniTime 550 gives frame 5, source x
        // 495 to 594.
        if (AniNum < 0)		AniNum = 0;
        else if (AniNum >= 6)	AniNum = 5;

        HsRt.left = AniNum * 99;
        HsRt.right = HsRt.left + 99;
        HsRt.top = 0;
        HsRt.bottom = 114;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 99;
        // The +1 puts this sprite's bottom edge one pixel below where the standby frame's bottom
        // sits for the same nY.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 1;
        ScRt.top = ScRt.bottom - 114;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
                r = MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);

                if( IsFailed( r))
                {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Map Monster 5-1 Moving Draw Error");
                        return true;
                }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // The wrap at 600 matches six frames of 100, so the walk cycle plays every frame before
        // restarting.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 600)
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return( false );
}

}
