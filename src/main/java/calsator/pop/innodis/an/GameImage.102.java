/*
 * Draws the attack and death animation frames of monsters standing on the map, and each frame also
 * advances that monster's animation clock and applies what the animation causes in the game. Each
 * method handles one map monster per call. It picks a sprite-sheet column from elapsed time, blits
 * it relative to the monster's position and the map scroll offset, then changes the shared
 * GameData. Attack methods apply damage to soldiers, the guardian or the tower described by
 * m_AteaTowerInfo. Death methods award star points, lower the remaining-monster count and remove
 * the entry. Every method returns true only after setting m_nGameState to 9000, when a blit failed
 * or an end image loaded; false covers normal progress and early outs.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Every method reads and writes the instance returned by GameData.getInstance, so the state
 * changes made here are seen by all other code using that instance.
 */
public class GameImage {

    /**
     * Shared game state lives here: per-monster entries in m_MapMonsterInfo, per-block soldier
     * slots in m_BlockInfo, guardian and tower info, the per-frame time step m_nTimeTerm and the
     * global m_nGameState.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Used only for the vibration when a hit lands on the tower path.
     */
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    //================================================================================== 7-1.맵 위의 몬스터(G.2) 공격 애니메이션 부분=================================================================

    //-----------------------------------------------------------------------------------------------------------------------------
    // 7-1-5.맵 위의 몬스터 공격 G.2형 화면 출력 77*126
    //-----------------------------------------------------------------------------------------------------------------------------
    boolean Draw_Monster_G_2_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum) {

        // Draws one frame of a 77x126 attack strip of five columns and applies the hit once per
        // attack cycle. Attack_IsDamage latches at 1 when the hit is applied at frame 2 or later,
        // so later frames of the same cycle skip step 6 until the cycle ends and resets it.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        //1.애니메이션 횟수 파악
        MyInt TotalAniTime = new MyInt();
        // Get_Mon_Attack_AniNum also fills TotalAniTime with the length of the whole cycle, which
        // step 7 compares against AniTime. A return of 99999 makes the method return false without
        // drawing or advancing time.
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        if (AniNum == 99999) return false;  //에러냐?

        //2.몬스터 GImage 읽기
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        //3.애니메이션 횟수를 0~4 범위로 제한
        if (AniNum <= 0) AniNum = 0;
        else if (AniNum >= 5) AniNum = 4;

        //4.해당 애니메이션 횟수의 화면 출력
        HsRt.left = AniNum * 77;
        // Frame 3 selects source columns 231 to 308. AniNum is already clamped to 0..4, so the
        // rectangle stays inside a strip 385 pixels wide.
        HsRt.right = HsRt.left + 77;
        HsRt.top = 0;
        HsRt.bottom = 126;

        //5.위치 좌표를 지정하고 화면에 출력
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7;
        // The destination starts 7 pixels left of nX, and its bottom edge is 55 pixels below nY
        // after subtracting m_nShowMapTop. Example: nX 200, nY 500, m_nShowMapTop 100 give left
        // 193, right 270, bottom 455, top 329.
        ScRt.right = ScRt.left + 77;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 55;
        ScRt.top = ScRt.bottom - 126;
        // A non-zero result from Check_Blt_Image_Size skips only the blit; the damage and timing
        // steps below still run on this frame.
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean drawOk = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
            if (IsFailed(drawOk)) {
                // A failed blit sets state 9000 and returns before AniTime advances, so that frame
                // applies neither damage nor timing.
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 7-2 Attack Draw Error");
                return true;
            }
        }
        //6.데미지 체크 로직
        if (AniNum >= 2 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 &&
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 &&
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {

            //6-1.아군 데미지 입었음 설정
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
            // nY stays 0 unless the current guardian has been obtained. The guardian branch needs
            // nY > 0, so a Get_Guardian_Left_Side result of 0 or less also sends the hit down the
            // soldier path.
            int nY = 0;

            //수호신 관련
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1) {
                nY = m_pDGData.Get_Guardian_Left_Side();
            }

            //6-2.아군 이펙트 시작
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && nY > 0) {
                //수호신 공격 모드 일때(수호신 정가운데에 타격 효과 출력)
                m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 50, m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10, 0);

                //수호룡 Hp 감소시키기
                m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);

            } else {
                //아군 피격 이펙트(해당구역 적 위치에 타격효과 출력)
                m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);

                // The soldier beaten effect above always plays on this path. The tower branch then
                // takes priority whenever m_AteaTowerInfo.Type is 1..6 and the target block is 18
                // or higher. Tower damage is AttackPower alone, without PowerUpSum. A true result
                // from Decrease_Atea_Tower_Hp leads to state 9000 only if
                // Loading_AteaTower_Image(0) also returns true.
                if (m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 &&/*아테아 타워가 존재하냐?*/
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)/*아테아 타워 근처냐?*/ {//18 = 아테아 맵 참조

                    //진동 효과 출력
                    m_pDGSound.StartVibrator(1);
                    //아테아 이펙트
                    m_pDGData.Set_Atea_Beaten_Effect();
                    //아테아 Hp 감소
                    if (m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower)) {
                        //아테아 타워 HP 바닥 => 측정 종료

                        //게임 종료 이미지 로딩

                        if (Loading_AteaTower_Image(0) == true) {
                            // Returning true here also skips step 7, so AniTime is not advanced on
                            // the frame the game state changes.
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }

                } else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34) {
                    // The bounds test above (floor 0..2, block 0..33) guards these array indexes.
                    // For ArmyNum 3 the defense check runs before the HP is reduced.
                    if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3) {
                        //방패 병사가 있는 경우 방어 성공 체크해야함.
                        m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                    }

                    //병사데미지 실행
                    m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
                    // Stun handling is skipped entirely while ShieldEffectTime is non-zero.
                    // Otherwise a soldier in State 3 is forced to State 6 with AniTime reset, so
                    // its new animation starts at 0. Check_Army_Stun_By_Monster then runs whatever
                    // the soldier's earlier state was.
                    if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime == 0) {//방패가 있는 아군에게는 스턴이 발생하지 않는다.

                        //아군 스턴
                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3) {
                            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;                //아군상태변경(공격->스턴)
                            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                        }

                        //스턴판정
                        m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                    }
                }
            }
        }

        //7.1회 실행 후 시간 대기
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // AniTime grows by m_nTimeTerm each call. With a step of 60 and a TotalAniTime of 300, the
        // cycle ends on the fifth call.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {

            //공격 마무리
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            // Clearing Attack_IsDamage re-arms the hit for the next cycle, and AttackDelayTime
            // restarts from 0.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

            //공격 1회 완료
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
                // IsChange 1 takes priority over the double-attack logic and sends the monster to
                // state 10.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange == 1) {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(10);
                } else {
                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {

                        // On the first finished cycle IsDoubleAttack is 0. If
                        // Check_MonDoubleAttack allows a second hit, the flag becomes 1 and the
                        // state is left unchanged, so the attack plays again. The next completion
                        // lands in the else branch, which clears the flag and returns to state 1.
                        if (m_pDGData.Check_MonDoubleAttack(MapMonIndex)) {/*몬스터가 2연격 능력이 존재하는가?*/
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                        } else {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                        }

                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;                 //2연격에서 사용되는 값을 초기화 시켜준다.
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);//데미지 적용하고 초기상태로 상태 변경

                    }
                }
            } else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
                //몬스터 죽음
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);                               //몬스터 사망 상태
                // The NowHp <= 0 test is the exact complement of the first branch, so one of the
                // two always runs when a cycle ends. State 5 is set before the reordering call
                // receives this index.
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);//죽은 몬스터 재정렬

            }
        }
        // The 99999 early return also yields false, so callers cannot tell it apart from a normal
        // frame by the result.
        return false;
    }

    //-----------------------------------------------------------------------------------------------------------------------------
    // 7-1-6.맵 위의 몬스터 공격 Change G.M.2형 화면 출력 223*241
    //-----------------------------------------------------------------------------------------------------------------------------
    boolean Draw_Monster_G_M_2_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        // Runs the same attack cycle as the 77x126 version on a 223x241 strip, with three
        // differences. There is no IsChange transition. The tower branch is tested before the
        // soldier path and plays the soldier beaten effect itself. The soldier path hits up to two
        // adjacent floors chosen from the monster's x position instead of using Attack_Army_Floor.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        //1.애니메이션 횟수 파악
        MyInt TotalAniTime = new MyInt();
        int i;
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        if (AniNum == 99999) return false;                  //에러냐?

        //2.몬스터 GImage 읽기
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        //3.애니메이션 횟수를 0~4 범위로 제한
        if (AniNum <= 0) AniNum = 0;
        else if (AniNum >= 5) AniNum = 4;

        //4.해당 애니메이션 횟수의 화면 출력
        HsRt.left = AniNum * 223;
        // Frame 4, the last after clamping, covers source x 892 to 1115.
        HsRt.right = HsRt.left + 223;
        HsRt.top = 0;
        HsRt.bottom = 241;

        //5.위치 좌표를 지정하고 화면에 출력
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 49;
        // Example: nX 300, nY 500, m_nShowMapTop 100 give left 251, right 474, bottom 488, top
        // 247, using offsets of 49 left and 88 down.
        ScRt.right = ScRt.left + 223;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 88;
        ScRt.top = ScRt.bottom - 241;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean drawOk = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
            if (IsFailed(drawOk)) {
                // As in the smaller version, a failed blit returns before any damage or timing for
                // this frame.
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Change Monster 7-2 Attack Draw Error");
                return true;
            }
        }
        //6.데미지 체크 로직
        if (AniNum >= 2 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
            //6-1.아군 데미지 입었음 설정
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
            int nY = 0;

            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1) {
                nY = m_pDGData.Get_Guardian_Left_Side();
            }

            //6-2.아군 이펙트 시작
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && nY > 0) {
                //수호신 공격 모드 일때(수호신 정가운데에 타격 효과 출력)
                m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 50, m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10, 0);

                //수호룡 Hp 감소시키기
                m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);

            } else if (m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 &&/*아테아 타워가 존재하냐?*/
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18) {/*아테아 타워 근처냐?*/ //18 = 아테아 맵 참조

                //진동 효과 출력
                m_pDGSound.StartVibrator(1);
                //아군 피격 이펙트
                m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);

                //아테아 이펙트
                m_pDGData.Set_Atea_Beaten_Effect();
                //아테아 Hp 감소
                if (m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower)) {
                    //아테아 타워 HP 바닥 => 측정 종료

                    //게임 종료 이미지 로딩
                    if (Loading_AteaTower_Image(0) == true) {
                        // Returning true skips step 7, so the cycle does not advance on this
                        // frame.
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            } else {//몬스터 사정거리 내의 mapArmy에 대해 데미지를 준다.
                //몬스터 x좌표를 이용하여 몬스터가 몇 번째 칸에 있는지 파악
                int MonFloor = 0;
                // Java integer division truncates toward zero. nX 200 gives 87 / 70 = 1, so floors
                // 1 and 2 are hit. nX 253 gives 2, and the loop's i < 3 test limits the hit to
                // floor 2. nX 0 gives -1, which is clamped to 0.
                MonFloor = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 113) / 70;

                //칸 번호를 0~2로 제한하고, 해당 칸과 다음 칸을 공격한다.
                if (MonFloor < 0) MonFloor = 0;
                else if (MonFloor >= 3) MonFloor = 2;

                // A floor is hit only if the block index is within 0..33 and the slot has Tier > 0
                // and NowHp > 0. Empty or dead slots are skipped, and at most two soldiers take
                // damage from one hit.
                for (i = MonFloor; i <= MonFloor + 1; i++) {
                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34 && i < 3 && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].Tier > 0 && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].NowHp > 0) {
                        //아군 피격 이펙트(해당구역 적 위치에 타격효과 출력)
                        m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, i, 1, MapMonIndex);

                        // For each soldier the order matches the single-target version: beaten
                        // effect, shield defense check, HP reduction, then stun handling.
                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].ArmyNum == 3) {
                            //방패 병사가 있는 경우 방어 성공 체크해야함.
                            m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, i);
                        }

                        //병사데미지 실행
                        m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, i, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);

                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].ShieldEffectTime == 0) {
                            //아군 스턴
                            if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].State == 3) {
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].State = 6;                //아군상태변경(공격->스턴)
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[i].AniTime = 0;
                            }

                            // This call receives Attack_Army_Floor rather than i, so both passes
                            // give it the same floor.
                            m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                        }
                    }
                }
            }
        }

        //7.1회 실행 후 시간 대기
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // The cycle ends the same way as in the smaller version: once accumulated AniTime reaches
        // TotalAniTime.val, the timers and hit latch are reset.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
            //공격 마무리
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

            //공격 1회 완료
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
                // There is no IsChange check here, so a finished cycle goes straight to the
                // double-attack logic.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {

                    if (m_pDGData.Check_MonDoubleAttack(MapMonIndex)) {/*몬스터가 2연격 능력이 존재하는가?*/
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }

                } else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;                 //2연격에서 사용되는 값을 초기화 시켜준다.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);//데미지 적용하고 초기상태로 상태 변경

                }
            } else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
                //몬스터 죽음
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);                               //몬스터 사망 상태
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);                 //죽은 몬스터 재정렬
            }
        }
        // Both the 99999 early return and normal frames end here with false.
        return false;
    }


    //================================================================================== 7-2.몬스터 사망 애니메이션 부분=================================================================

    //-----------------------------------------------------------------------------------------------------------------------------
    // 7-2-4.맵 위의 몬스터 사망 G.2형 화면 출력 133*77
    //-----------------------------------------------------------------------------------------------------------------------------
    boolean Draw_Monster_G_2_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        // Plays a five-frame 133x77 death strip over a fixed 300 time units, then counts the kill.
        // There is no AniNum sentinel here; a null image array is the only early return.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        //1.몬스터 GImage 읽기
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        // A null array returns before any state changes, so AniTime does not advance and this
        // method never removes the monster.
        if (MonsterImage == null) return false;        //잘못된 타입의 몬스터냐?

        //2.몬스터 애니메이션 횟수 파악
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;

        //3.몬스터 애니메이션 횟수를 0~4 범위로 제한
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 5) AniNum = 4;

        //4.해당 죽음 애니메이션 횟수의 화면 출력
        HsRt.left = AniNum * 133;
        // The frame is AniTime / 60, so 0..59 shows frame 0 and 240..299 shows frame 4. Example:
        // AniTime 130 gives 2, which selects source columns 266 to 399.
        HsRt.right = HsRt.left + 133;
        HsRt.top = 0;
        HsRt.bottom = 77;

        //5.위치 좌표를 지정하고 화면에 출력
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 5;
        ScRt.right = ScRt.left + 133;
        // The bottom edge sits 1 pixel above the monster's screen y, and the left edge is 5 pixels
        // right of nX.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 1;
        ScRt.top = ScRt.bottom - 77;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean drawOk = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
            if (IsFailed(drawOk)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 7-2 Death Draw Error");
                return true;
            }
        }

        //6.사망 후 처리
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // Once AniTime reaches 300 the kill is counted: star points, then TotalMonNum decremented,
        // then the entry goes to Monster_Del_InMap_ReOrdering_Array. AniTime itself is not reset
        // here.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 300) {
            Monster_Death_Add_StarPoint(MapMonIndex);                                                   //몬스터 잡고 별 추가

            m_pDGData.m_GamePlayInfo.TotalMonNum--;
            // When the count reaches 0 or below, m_ArmyCardInfo.Tier 0 ends the stage only if
            // Loading_Stage_Clear_Msg returns true. Otherwise Set_ArmyCard_Create_Info receives
            // the dying monster's index.
            if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {//남은 몬스터 수가 더 이상 없을 때
                if (m_pDGData.m_ArmyCardInfo.Tier == 0) {//게임이 끝났다..
                    //게임 종료 이미지 로딩
                    if (Loading_Stage_Clear_Msg() == true) {
                        m_pDGData.m_nGameState = 9000;
                        // Returning here skips Monster_Del_InMap_ReOrdering_Array for this monster
                        // on the frame the state changes.
                        return true;
                    }
                } else {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }
            // If Loading_Stage_Clear_Msg returned false, execution still reaches this deletion.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);//몬스터 사망 애니메이션 종료 후 해당 몬스터 삭제
        }
        return false;
    }

    //-----------------------------------------------------------------------------------------------------------------------------
    // 7-2-5.맵 위의 몬스터 사망 G.M.2형 화면 출력 189*156
    //-----------------------------------------------------------------------------------------------------------------------------
    boolean Draw_Monster_G_M_2_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        // Follows the same flow as the 133x77 death method, with a 189x156 strip drawn 4 pixels
        // left of nX. The 300-unit duration, star award and count bookkeeping are the same.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        //1.몬스터 GImage 읽기
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if (MonsterImage == null) return false;        //잘못된 타입의 몬스터냐?

        //2.몬스터 애니메이션 횟수 파악
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;

        //3.몬스터 애니메이션 횟수를 0~4 범위로 제한
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 5) AniNum = 4;

        //4.해당 죽음 애니메이션 횟수의 화면 출력
        HsRt.left = AniNum * 189;
        // The frame is AniTime / 60, clamped to 0..4. Frame 4 covers source x 756 to 945.
        HsRt.right = HsRt.left + 189;
        HsRt.top = 0;
        HsRt.bottom = 156;

        //5.위치 좌표를 지정하고 화면에 출력
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 4;
        ScRt.right = ScRt.left + 189;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 1;
        ScRt.top = ScRt.bottom - 156;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean drawOk = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
            if (IsFailed(drawOk)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Change Monster 7-2 Death Draw Error");
                return true;
            }
        }

        //6.사망 후 처리
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // The same 300-unit threshold applies, so the strip shows each of its five frames for 60
        // units before the kill is counted.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 300) {
            Monster_Death_Add_StarPoint(MapMonIndex);       //몬스터 잡고 별 추가
            m_pDGData.m_GamePlayInfo.TotalMonNum--;

            // TotalMonNum was decremented just above, so the last monster brings it to 0 here.
            if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {   //남은 몬스터 수가 더 이상 없을 때
                if (m_pDGData.m_ArmyCardInfo.Tier == 0) {   //게임이 끝났다..

                    //게임 종료 이미지 로딩
                    if (Loading_Stage_Clear_Msg() == true) {
                        m_pDGData.m_nGameState = 9000;
                        // Returning true skips the deletion below for this frame.
                        return true;
                    }
                } else {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }

            }

            // Reached both after a normal kill and when the stage-clear image failed to load.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);//몬스터 사망 애니메이션 종료 후 해당 몬스터 삭제
        }

        return false;
    }
}
