/*
 * Draws the attack, death and hit animations of one map monster kind, and the standby and moving
 * animations of its split offspring. Each call draws one frame and moves the monster's state on.
 * Each method picks a sprite-sheet column from the monster's AniTime, clips the source and screen
 * rectangles with Check_Blt_Image_Size, and draws with MyDrawBitmap. It then adds m_nTimeTerm to
 * AniTime and changes the shared m_MapMonsterInfo entry when the cycle ends. Every method returns
 * true only after a failed draw or load, having first set m_nGameState to 9000. Otherwise it
 * returns false.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * 이미지에 관한 클래스
 */
public class GameImage {

    /**
     * Shared game state, fetched once when a GameImage is built; every method reads and writes
     * monster, army, guardian and tower data through it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Sound singleton; here it is used only to start the vibrator when the tower is hit.
     */
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    /**
     * 맵 몬스터 A-2 공격 애니메이션을 그리고, 타격 프레임에 대상에게 피해를 준다.
     */
    boolean Draw_Monster_A_2_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MyInt TotalAniTime = new MyInt();
        // Returns the frame index, with 99999 meaning nothing is drawn and nothing advances this
        // call; it also fills TotalAniTime with the cycle length that ends the attack below.
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        if (AniNum != 99999) {
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
            // Clamps to the 11 columns of the attack sheet, so any index above 10 repeats the last
            // frame.
            if (AniNum <= 0) {
                AniNum = 0;
            } else if (AniNum >= 11) {
                AniNum = 10;
            }
            // Each frame is 79 wide and 181 tall; for example AniNum 3 reads source columns 237 to
            // 316.
            HsRt.left = AniNum * 79;
            HsRt.right = HsRt.left + 79;
            HsRt.top = 0;
            HsRt.bottom = 181;
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + 79;
            // Anchors the sprite's bottom 66 below the monster's map y, shifted by the scroll top;
            // with nY 400 and m_nShowMapTop 100 the bottom is 366 and the top is 185.
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 66;
            ScRt.top = ScRt.bottom - 181;
            // A non-zero result skips only the drawing; the damage and timing below still run, so
            // an off-screen attack still lands.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 1-2 Attack Draw Error");
                    return true;
                }
            }
            // 타격 프레임에 한 번만 피해를 적용한다
            if (AniNum >= 5 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0
                    && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
                    && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
                int Guardian_nY = 0;
                // Guardian_nY stays 0 unless the current guardian has been obtained, which rules
                // out the guardian branch.
                if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1) {
                    Guardian_nY = m_pDGData.Get_Guardian_Left_Side();
                }
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && Guardian_nY > 0) {
                    // The guardian takes the full AttackPower plus PowerUpSum, and the army and
                    // tower branches are skipped.
                    m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 30,
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10, 0);
                    m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower
                            + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
                } else {
                    m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);
                    // Blocks 18 and up hit the tower when its Type is 1 to 6; the tower loses
                    // AttackPower only, without PowerUpSum.
                    if (m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6
                            && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18) {
                        m_pDGSound.StartVibrator(1);
                        m_pDGData.Set_Atea_Beaten_Effect();
                        // Because of short-circuit evaluation, the tower image is reloaded only
                        // when Decrease_Atea_Tower_Hp returns true, and a true result from the
                        // loader aborts the frame.
                        if (m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower)
                                && Loading_AteaTower_Image(0)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    } else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0
                            && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3
                            && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0
                            && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34
                            && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].Tier
                            > 0
                            && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].NowHp
                            > 0) {
                        // The defense check runs before the HP is lowered, so it sees the unit's
                        // HP before this hit.
                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum
                                == 3) {
                            m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                        }
                        // ArmyNum 3 은 피해를 절반만 받는다
                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum
                                == 3) {
                            // The cast truncates the halved sum; AttackPower 25 plus PowerUpSum 6
                            // gives 31, times 0.5 is 15.5, so 15 is taken.
                            m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor,
                                    (int) ((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower
                                    + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * 0.5));
                        } else {
                            m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor,
                                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower
                                    + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
                        }
                        // A unit with a running shield time keeps its state and gets no stun
                        // check; it has still taken the damage above.
                        if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime
                                == 0) {
                            if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State
                                    == 3) {
                                // State 3 becomes state 6 with its animation time reset, so the
                                // new animation starts at frame 0.
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                            }
                            m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum,
                                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                        }
                    }
                }
            }
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            // At the end of the cycle the timer, damage flag and attack delay are cleared, so the
            // next attack waits for a fresh delay.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
                    // A first pass may set IsDoubleAttack and leave the state alone, which replays
                    // the attack once; the second pass clears the flag and returns to state 1.
                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
                        if (m_pDGData.Check_MonDoubleAttack(MapMonIndex)) {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                        } else {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                        }
                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                } else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
                    // A monster killed during its own attack goes to state 5 and is moved within
                    // the monster array by Monster_Death_InMap_ReOrdering_Array.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
            }
        }
        return false;
    }

    /**
     * 맵 몬스터 A-2 사망 애니메이션을 그리고, 끝나면 분열 몬스터 추가와 스테이지 클리어를 처리한다.
     */
    boolean Draw_Monster_A_2_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        // Holds the value returned on every failure path.
        boolean errorResult = true;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if (MonsterImage != null) {
            // Eight frames of 60 time units each; AniTime 250 gives frame 4, which reads source
            // columns 220 to 275.
            int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum >= 8) {
                AniNum = 7;
            }
            HsRt.left = AniNum * 55;
            HsRt.right = HsRt.left + 55;
            HsRt.top = 0;
            HsRt.bottom = 84;
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + 55;
            // The death sprite is 55 by 84 and sits 10 below the monster's map y, a different
            // anchor from the attack sprite.
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 10;
            ScRt.top = ScRt.bottom - 84;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 1-2 Death Draw Error");
                    return errorResult;
                }
            }
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            // When AniTime reaches 480, the end of frame 7, the death is settled once, because the
            // entry is deleted at the end of this block.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480) {
                Monster_Death_Add_StarPoint(MapMonIndex);
                // The split monsters are added before their images are loaded, and a failed load
                // aborts before the count and the deletion below.
                m_pDGData.Add_Separation_Monster(MapMonIndex, MonsterType, MonsterNum);
                if (Loading_Add_Separation_Monster_Image()) {
                    m_pDGData.m_nGameState = 9000;
                    return errorResult;
                }
                // Counts this monster off the stage total; at zero or below the stage ends with
                // either the clear message or army card creation, chosen by the card's Tier.
                m_pDGData.m_GamePlayInfo.TotalMonNum--;
                if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
                    if (m_pDGData.m_ArmyCardInfo.Tier == 0) {
                        if (Loading_Stage_Clear_Msg()) {
                            m_pDGData.m_nGameState = 9000;
                            return errorResult;
                        }
                    } else {
                        m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                    }
                }
                // Removes the entry last, after every step above has read MapMonIndex.
                m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
            }
        }
        return false;
    }

    /**
     * 맵 몬스터 A-2 피격 이미지를 흔들어 그리고, 다음 상태를 정한다.
     */
    boolean Draw_Monster_A_2_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Only MonsterType 100 with MonsterNum 1 is handled; any other pair returns false with no
        // drawing and no state change.
        if (MonsterType == 100 && MonsterNum == 1) {
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
            BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
            HsRt.left = 0;
            HsRt.right = 52;
            HsRt.top = 0;
            HsRt.bottom = 72;
            // A single 52 by 72 image is drawn; the frame index only chooses the vertical offset.
            int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum >= 8) {
                AniNum = 7;
            }
            // Even frames draw 3 above the anchor and odd frames 3 below, so the sprite jumps 6
            // every 80 time units. For example, AniTime 170 gives 2, then 0, and so the higher
            // position.
            AniNum %= 2;
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + 52;
            if (AniNum == 0) {
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 3;
            } else if (AniNum == 1) {
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 3;
            }
            ScRt.top = ScRt.bottom - 72;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster Beaten Draw Error");
                    return true;
                }
            }
            // The order sets priority: death first, then a ready attack, then the timed return
            // from the hit pose.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            } else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay) {
                int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                        0);
                if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange,
                        Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
                    // A successful attack check clears the delay and the damage flag here. It does
                    // not set a state itself.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                } else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            } else {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
                // After 320 time units the hit pose ends; monsters above map y 300 go to state 2
                // and the rest go to state 1.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 분열 몬스터 A-S-1 대기 애니메이션을 그린다.
     */
    boolean Draw_Monster_A_S_1_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        // Stays false; only a failed draw returns true.
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        // Seven frames of 80 time units loop every 560, each 25 by 30; AniTime 500 gives frame 6,
        // which reads columns 150 to 175.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (AniNum < 0) {
            AniNum = 0;
        } else if (AniNum >= 7) {
            AniNum = 6;
        }
        HsRt.left = AniNum * 25;
        HsRt.right = HsRt.left + 25;
        HsRt.top = 0;
        HsRt.bottom = 30;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 25;
        // The standby sprite's bottom sits exactly on the monster's map y minus the scroll top,
        // with no extra offset.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 30;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Separation Monster 1-2-1 StandBy Draw Error");
                return true;
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // Wraps to 0 to replay the loop; the standby state itself is left unchanged here.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 560) {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        return result;
    }

    /**
     * 분열 몬스터 A-S-1 이동 애니메이션을 그린다.
     */
    boolean Draw_Monster_A_S_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        // Seventeen frames of 80 time units loop every 1360, each 75 by 43; AniTime 1300 gives
        // frame 16, which reads columns 1200 to 1275.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (AniNum < 0) {
            AniNum = 0;
        } else if (AniNum >= 17) {
            AniNum = 16;
        }
        HsRt.left = AniNum * 75;
        HsRt.right = HsRt.left + 75;
        HsRt.top = 0;
        HsRt.bottom = 43;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 75;
        // The moving sprite sits 9 below the map y, unlike the standby sprite, so switching
        // between them shifts the drawn bottom by 9.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 9;
        ScRt.top = ScRt.bottom - 43;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Separation Monster 1-2-1 Moving Draw Error");
                return true;
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // Wrapping keeps the frame index within the 17 columns; movement itself is not changed by
        // this method.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 1360) {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        return result;
    }
}
