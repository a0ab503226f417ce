/*
 * Draws one frame of a map monster's sprite for a given state (attack, death and beaten for one
 * monster kind; standby and moving for another) and advances that monster's animation timer and
 * state. Each method derives a frame index from the monster's AniTime, clamps it, and cuts that
 * cell from a horizontal sprite strip. It places the cell on screen using the monster's map
 * position minus the scroll offset m_nShowMapTop, and draws only when Check_Blt_Image_Size returns
 * 0. All state is shared through the GameData singleton: m_MapMonsterInfo entries, m_nTimeTerm as
 * the per-call time step, and m_nGameState, set to 9000 on any draw or load failure. Methods
 * return true only on such a failure, and since every call adds m_nTimeTerm to AniTime, each
 * should run once per frame.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_MIDDLE_BOSS_KAISER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Every method reads and writes monster, army, guardian, tower and stage state through this
     * shared instance rather than through parameters.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);
    /**
     * Supplies the Death_Effect strip drawn over the death animation while its frame is 2 to 4.
     */
    MONSTER_MIDDLE_BOSS_KAISER_IMAGE m_pKaiserImage;

    /**
     * Draws one attack frame, applies this attack's damage once per cycle when the frame reaches
     * 3, and picks the next state when the cycle ends; returns true only on a draw or tower-image
     * load failure.
     */
    boolean Draw_Monster_J_1_InMap_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        MyInt TotalAniTime=new MyInt();
        int AniNum;
        int Guardian_nY;
        boolean r=false;

        // Besides the frame number, this fills TotalAniTime with the cycle length that decides
        // below when the attack ends.
        AniNum=m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex,MonsterType,MonsterNum,TotalAniTime);
        // 99999: 애니메이션 번호를 구하지 못한 경우
        if(AniNum==99999)
            return false;
        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        // 지정 스프라이트 이미지를 그리기 위해, 지정 스프라이트 이미지의 해당 부분을 화면내의 적당한 위치에 복사한다.
        if(AniNum<=0) AniNum=0;
        else if(AniNum>=6) AniNum=5;
        // Frames are 380 by 385 cells laid left to right, so frame 2 reads x 760 to 1140; the
        // clamp keeps the index in 0 to 5.
        HsRt.left = AniNum * 380;
        HsRt.right = HsRt.left + 380;
        HsRt.top = 0;
        HsRt.bottom = 385;
        // The cell sits 51 px left of nX with its bottom 78 px below nY in screen space; for nY
        // 400 and m_nShowMapTop 100 the bottom is 378 and the top is -7.
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-51;
        ScRt.right = ScRt.left + 380;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY+78 - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 385;
        // 지정 스프라이트 이미지가 비트맵 이미지의 범위를 벗어나는 경우를 점검한다.
        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            // 스프라이트를 복사한다.
            r=MyDrawBitmap(MonsterImage[MonsterNum].Attack,HsRt,ScRt);
            // On a failed draw the game state becomes 9000 and the method returns before any
            // damage or timer update for this frame.
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Map Monster 10-1 Attack Draw Error");
                return true;
            }
        }

        // Damage needs frame 3 or later, Attack_IsDamage still 0, a target block above 0 and a
        // floor of 0 or more.
        if(AniNum>=3 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage==0 &&
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor>=0 )
        {
            // Setting the flag first makes the later frames of the same cycle skip this block; it
            // is cleared only when the cycle ends.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=1;
            Guardian_nY=0;
            // Guardian_nY stays 0 unless the current guardian has been obtained, so the guardian
            // branch needs both ownership and a left side above 0.
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet==1) Guardian_nY=m_pDGData.Get_Guardian_Left_Side();
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack==1 && Guardian_nY>0)
            {
                m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX+50,m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY+10,0);
                // Guardian damage adds PowerUpSum to AttackPower, while the tower branch below
                // subtracts AttackPower alone.
                m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower+m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
            }
            else if(m_pDGData.m_AteaTowerInfo.Type>=1 && m_pDGData.m_AteaTowerInfo.Type<=6 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>=18)
            {
                // The tower branch runs when the tower Type is 1 to 6 and the target block is 18
                // or higher; Attack_Army_Floor is passed as the slot for the beaten effect.
                m_pDGSound.StartVibrator(1);
                m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor,1,MapMonIndex);
                m_pDGData.Set_Atea_Beaten_Effect();
                // When the tower HP call returns true the tower image is reloaded with 0, and a
                // true result from that load counts as a failure.
                if(m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower))
                {
                    r=Loading_AteaTower_Image(0);
                    if(r)
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }
            else
            {
                // Otherwise each of the block's three slots that holds a living unit (Tier above
                // 0, NowHp above 0) takes the full hit; the block index is kept within 0 to 33
                // before m_BlockInfo is indexed.
                for(int i=0;i<3;i++)
                {
                    if( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>=0 &&
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum<34 &&
                            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].Tier>0 &&
                            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].NowHp>0 )
                    {
                        m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,i,1,MapMonIndex);
                        // For ArmyNum 3 the defense check runs before Decrease_Army_Hp lowers the
                        // HP.
                        if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].ArmyNum==3)
                        {
                            m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,i);
                        }
                        m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,i,m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower+m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
                        // State and stun changes apply only when ShieldEffectTime is 0; a unit in
                        // state 3 moves to state 6 with AniTime 0, so its new animation starts at
                        // its first frame.
                        if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].ShieldEffectTime==0)
                        {
                            if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].State==3)
                            {
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].State=6;
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].AniTime=0;
                            }
                            m_pDGData.Check_Army_Stun_By_Monster(MonsterType,MonsterNum,m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,i);
                        }
                    }
                }
            }

            // The chip effect is added only when damage lands on frame 3 or 4; a large time step
            // that jumps from frame 2 to 5 applies damage without it.
            if(AniNum==3 || AniNum==4)
            {
                m_pDGData.Add_Claw_Attack_Chip_Effect( MapMonIndex );
            }
        }

        // 스프라이트에 대한 애니메이션 타이머를 증가시킨다.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // 지정 스프라이트 애니메이션을 계속 사용하지 않음을 검사한다.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
        {
            // At cycle end the timer, damage flag and attack delay are all reset, so the next
            // attack needs a fresh delay.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp>0)
            {
                // After a first cycle Check_MonDoubleAttack may set IsDoubleAttack and leave the
                // state unchanged, which replays the attack; after that second cycle the flag is
                // cleared and the state becomes 1, so at most two cycles run back to back.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack==0)
                {
                    if(m_pDGData.Check_MonDoubleAttack(MapMonIndex) == true)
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
            else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0)
            {
                // With HP at or below 0 the monster enters state 5 instead of returning to state
                // 1.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array( MapMonIndex ); 		// 게임중 활동하는 던전 몬스터중 HP가 0미만인 몬스터 처리
            }
        }

        return false;
    }

    /**
     * Plays a six-frame death strip over 4200 ms with an effect overlay on frames 2 to 4, then
     * updates counters, removes the monster and restores stage music; m_nIsBossMonDeath stays 1
     * while it runs.
     */
    boolean Draw_Monster_J_1_InMap_Death_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        int AniNum;
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        boolean r=false;
        MONSTER_IMAGE[] MonsterImage;

        //몬스터 인덱스와 몬스터 번호를 이용하여 이미지 시작점을 구한다.
        MonsterImage=Get_Monster_Image_Address(MonsterType);
        // With no image table it returns false at once, leaving m_nIsBossMonDeath and the timer
        // unchanged.
        if(MonsterImage==null) return false;
        m_pDGData.m_nIsBossMonDeath=1;

        //시간에 따라 죽어가는 이미지 번호를 구한다.
        AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/700;

        //지정 스프라이트 이미지를 그리기 위해, 지정 스프라이트 이미지의 해당 부분을 화면내의 적당한 위치에 복사한다.
        if(AniNum<0) AniNum=0;
        else if(AniNum>=6) AniNum=5;
        // Each frame lasts 700 ms, so six frames span the 4200 ms end threshold; AniTime 1500
        // gives frame 2 and source x 630 to 945.
        HsRt.left = AniNum * 315;
        HsRt.right = HsRt.left + 315;
        HsRt.top = 0;
        HsRt.bottom = 305;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-95;
        ScRt.right = ScRt.left + 315;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY+35 - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 305;

        //지정 스프라이트 이미지가 비트맵 이미지의 범위를 벗어나는 경우를 점검한다.
        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            //스프라이트를 복사한다.
            r=MyDrawBitmap(MonsterImage[MonsterNum].Death,HsRt,ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 10-1 Death Draw Error");
                return true;
            }
        }
        // The overlay uses frame AniNum minus 2 from a 42 px wide strip, so x runs 0 to 126, drawn
        // 3 px left of nX with its bottom 62 px below nY.
        if(AniNum>=2 && AniNum<=4)
        {
            //지정 스프라이트 이미지를 그리기 위해, 지정 스프라이트 이미지의 해당 부분을 화면내의 적당한 위치에 복사한다.
            HsRt.left = (AniNum-2) * 42;
            HsRt.right = HsRt.left + 42;
            HsRt.top = 0;
            HsRt.bottom = 361;
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-3;
            ScRt.right = ScRt.left + 42;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY+62 - m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - 361;

            //지정 스프라이트 이미지가 비트맵 이미지의 범위를 벗어나는 경우를 점검한다.
            if(Check_Blt_Image_Size(HsRt,ScRt)==0)
            {
                //스프라이트를 복사한다.
                r=MyDrawBitmap(m_pKaiserImage.Death_Effect,HsRt,ScRt);
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 10-1 Death Effect Draw Error");
                    return true;
                }
            }
        }

        //스프라이트에 대한 애니메이션 타이머를 증가시킨다.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // At 4200 ms the boss count is decremented and clamped at 0, and the star points are
        // added.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 4200)	{
            m_pDGData.m_nIsBossMonDeath=0;
            m_pDGData.m_GamePlayInfo.BosMonNumInMap--;
            if(m_pDGData.m_GamePlayInfo.BosMonNumInMap<0) m_pDGData.m_GamePlayInfo.BosMonNumInMap=0;
            Monster_Death_Add_StarPoint( MapMonIndex );

            // When the remaining monster count drops to 0 or below, a stage-clear message loads if
            // the army card Tier is 0; otherwise an army card is set up at this monster.
            m_pDGData.m_GamePlayInfo.TotalMonNum--;
            if(m_pDGData.m_GamePlayInfo.TotalMonNum<=0)
            {
                if(m_pDGData.m_ArmyCardInfo.Tier==0)
                {
                    // A true result from the stage-clear load counts as a failure and returns
                    // before the removal and the music change.
                    if (Loading_Stage_Clear_Msg()) {
                        m_pDGData.m_nGameState=9000;
                        return true;
                    }
                }
                else
                {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }
            m_pDGData.Monster_Del_InMap_ReOrdering_Array( MapMonIndex); 		// 게임중 활동하는 던전 몬스터중 삭제를 원하는 몬스터 처리
            // 보스 배경음이 재생 중이면 스테이지에 맞는 배경음으로 되돌린다.
            if(m_pDGSound.mBgmNo == 3) {
                if(m_pDGData.m_GamePlayInfo.StageNum<=12) {
                    m_pDGSound.Loading_BGM_Sound(2);
                } else if(m_pDGData.m_GamePlayInfo.StageNum<=22) {
                    m_pDGSound.Loading_BGM_Sound(8);
                } else if(m_pDGData.m_GamePlayInfo.StageNum<=34) {
                    m_pDGSound.Loading_BGM_Sound(9);
                } else if(m_pDGData.m_GamePlayInfo.StageNum<=47) {
                    m_pDGSound.Loading_BGM_Sound(2);
                } else if(m_pDGData.m_GamePlayInfo.StageNum<=62) {
                    m_pDGSound.Loading_BGM_Sound(8);
                } else {
                    m_pDGSound.Loading_BGM_Sound(9);
                }
                // The newly loaded track is started right after loading.
                m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
            }
        }
        return false;
    }

    /**
     * Handles only type 1000 number 0; any other monster returns false with nothing drawn and no
     * timer change. It draws one 224 by 286 cell that shakes vertically.
     */
    boolean Draw_Monster_J_1_InMap_Beaten_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        int AniNum;
        int Army_nY;
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        boolean r=false;
        MONSTER_IMAGE[] MonsterImage;
        BASIC_MON_INFO[] MonsterInfo;

        if(MonsterType!=1000 || MonsterNum!=0)
            return false;
        //몬스터 인덱스와 몬스터번호를 이용하여 이미지시작점과 데이터 시작점을 구한다.
        MonsterImage=Get_Monster_Image_Address(MonsterType);
        MonsterInfo=m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        //애니메이션 번호와 타이머를 이용하여 애니메이션 번호를 구한다.( 0 ~ 1 반복 )
        AniNum=m_pDGData.m_MapMonsterInfo[ MapMonIndex ].AniTime/80%2;

        //지정 스프라이트 이미지를 그리기 위해, 지정 스프라이트 이미지의 해당 부분을 화면내의 적당한 위치에 복사한다.
        HsRt.left = 0;
        HsRt.right = HsRt.left + 224;
        HsRt.top = 0;
        HsRt.bottom = 286;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-4;
        ScRt.right = ScRt.left + 224;
        // AniNum flips between 0 and 1 every 80 ms, putting the bottom 3 px below or above nY+16,
        // a 6 px shake; AniTime 170 gives 170/80 = 2, 2 % 2 = 0, so +19.
        if(AniNum==0) { ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+16+3; }
        else { ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+16-3; }
        ScRt.top = ScRt.bottom - 286;

        //지정 스프라이트 이미지가 비트맵 이미지의 범위를 벗어나는 경우를 점검한다.
        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            //스프라이트를 복사한다.
            r= MyDrawBitmap(MonsterImage[MonsterNum].Beaten,HsRt,ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster Beaten Draw Error");
                return true;
            }
        }

        //몬스터의 HP가 0이하라면 상태를 초기화하고 사망 상태로 설정한다.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0)
        {
            // The timer and damage flag are reset so the death animation starts at frame 0 with no
            // pending hit.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;
            m_pDGData.Monster_Death_InMap_ReOrdering_Array( MapMonIndex ); 		// 게임중 활동하는 던전 몬스터중 HP가 0미만인 몬스터 처리
        }
        //몬스터의 공격딜레이가 몬스터의 공격딜레이보다 길면서 사정거리내에 적이 있다면 몬스터의 상태를 공격상태로 설정한다.
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime>=MonsterInfo[MonsterNum].AttackDelay)
        {
            //사정거리내에 적이 없을경우 몬스터의 상태를 이동상태로 설정한다.
            Army_nY=m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);
            if(m_pDGData.Check_Monster_Attack(MapMonIndex,MonsterType,MonsterInfo[MonsterNum].AttackRange,Army_nY,
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)==true)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime=0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;
            }
            else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
            // AniTime is reset in both outcomes so the next animation starts at its first frame.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
        }
        else
        {
            // The timer grows only when the monster is neither dead nor ready to attack.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                // After 320 ms, or four shake frames, the monster goes to state 2 if nY is below
                // 300, otherwise to state 1.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
            }
        }
        // The HP gauge sits 160 px right of the sprite's left edge and 80 px above its bottom, and
        // is drawn even on the frame the monster was set to state 5; a true result counts as a
        // failure.
        if(Draw_Boss_Monster_Hp_GaugeBar_Image(MapMonIndex,ScRt.left+160,ScRt.bottom-80)) {
            m_pDGData.m_nGameState=9000;
            return true;
        }
        return false;
    }

    /**
     * Loops five 67 by 89 standby frames at 80 ms each, with the cell's left at nX and its bottom
     * at nY in screen space.
     */
    boolean Draw_Monster_B_3_InMap_StandBy_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        int AniNum;
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        boolean r=false;
        MONSTER_IMAGE[] MonsterImage;

        //몬스터번호를 이용하여 이미지시작점과 데이터 시작점을 구한다.
        MonsterImage=Get_Monster_Image_Address(MonsterType);

        //애니메이션 번호와 타이머를 이용하여 애니메이션 번호를 구한다.( 0 ~ 4 반복 )
        AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        //지정 스프라이트 이미지를 그리기 위해, 지정 스프라이트 이미지의 해당 부분을 화면내의 적당한 위치에 복사한다.
        if(AniNum<0) AniNum=0;
        else if(AniNum>=5) AniNum=4;
        HsRt.left = AniNum * 67;
        HsRt.right = HsRt.left + 67;
        HsRt.top = 0;
        HsRt.bottom = 89;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 67;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 89;

        //지정 스프라이트 이미지가 비트맵 이미지의 범위를 벗어나는 경우를 점검한다.
        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            //스프라이트를 복사한다.
            r=MyDrawBitmap(MonsterImage[MonsterNum].StandBy,HsRt,ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-3 StandBy Draw Error");
                return true;
            }
        }
        //스프라이트에 대한 애니메이션 타이머를 증가시킨다.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // 400 ms is five frames of 80 ms; the reset drops any overshoot, so AniTime 390 plus a 30
        // ms step becomes 0, not 20.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }

    /**
     * Loops eight 91 by 110 moving frames at 80 ms each, with the cell's bottom 7 px below nY in
     * screen space.
     */
    boolean Draw_Monster_B_3_InMap_Moving_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        int AniNum;
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        boolean r=false;
        MONSTER_IMAGE[] MonsterImage;

        //몬스터번호를 이용하여 이미지시작점과 데이터 시작점을 구한다.
        MonsterImage=Get_Monster_Image_Address(MonsterType);

        //시간에 따라 이미지 번호를 구한다.( 0~7 반복 )
        AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        //지정 스프라이트 이미지를 그리기 위해, 지정 스프라이트 이미지의 해당 부분을 화면내의 적당한 위치에 복사한다.
        if(AniNum<0) AniNum=0;
        else if(AniNum>=8) AniNum=7;
        // AniTime 500 gives frame 6, so the source spans x 546 to 637.
        HsRt.left = AniNum * 91;
        HsRt.right = HsRt.left + 91;
        HsRt.top = 0;
        HsRt.bottom = 110;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 91;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 7;
        ScRt.top = ScRt.bottom - 110;

        //지정 스프라이트 이미지가 비트맵 이미지의 범위를 벗어나는 경우를 점검한다.
        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            //스프라이트를 복사한다.
            r=MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-3 Moving Draw Error");
                return true;
            }
        }
        //스프라이트에 대한 애니메이션 타이머를 증가시킨다.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // 640 ms is eight frames of 80 ms, so the walk cycle restarts at frame 0.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }
}
