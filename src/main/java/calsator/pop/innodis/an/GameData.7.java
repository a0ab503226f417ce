package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;

public class GameData {
    BLOCK_INFO[] m_BlockInfo;
    MAP_MONSTER_INFO[] m_MapMonsterInfo;
    ATEA_TOWER_INFO m_AteaTowerInfo;

    //------------------------------------------------
    // 몬스터가 아군 부대를 공격할 수 있는지 체크
    //------------------------------------------------
    boolean Check_Monster_Attack(int MonIndex, int MonsterType, int MonAttackRange,
                                 int Army_nY, int AttackArmyBlock)
    {
        // Only blocks 0 to 33 are accepted. Rejecting others before any state change keeps the
        // m_BlockInfo indexing below in range.
        if (AttackArmyBlock < 0 || AttackArmyBlock >= 34)
            return false;

        // Tower types 7 and 8 force state 1 with no delay, even when the army is within range.
        if (m_AteaTowerInfo.Type == 7 || m_AteaTowerInfo.Type == 8) // 타워 타입 7, 8 에서는 공격하지 않음
        {
            m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
            m_MapMonsterInfo[MonIndex].setState(1);
            return false;
        } else if (MonAttackRange < Army_nY - m_MapMonsterInfo[MonIndex].nY || Army_nY == 0)
            return false; // 공격 거리 안이외라면

        // This is zeroed before the type-400 branch and the block exclusion check, so it stays
        // zero even when the call later returns false.
        m_MapMonsterInfo[MonIndex].AttackDelayTime = 0; // 바로 공격할 수 있게 해주기 위해서

        // 타입 400 몬스터는 자기 위치의 층을 공격
        if (MonsterType == 400) {
            // Type 400 returns here before the army-state exclusion check, so it attacks even a
            // block whose armies would otherwise be skipped.
            m_MapMonsterInfo[MonIndex].setState(3);
            m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = AttackArmyBlock;

            int nX = m_MapMonsterInfo[MonIndex].nX;
            // Integer division truncates toward zero. For example, nX 253 gives floor 2, nX 100
            // gives floor 0, and nX 40 gives -1.
            nX -= 113; // 시작 X 좌표 빼주기
            nX /= 70; // 블럭 가로 길이 나눠주기
            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = nX;
            
            m_MapMonsterInfo[MonIndex].AttackDelayTime = 0; // 몬스터 곧바로 공격할 수 있게
            m_MapMonsterInfo[MonIndex].IsGuardianAttack = 0; // 수호성에 의해 공격받고 있는건 아닌 상태
            return true;
        }
        
        // 공격할 수 없는 상태의 부대 블럭은 제외
        if (m_BlockInfo[AttackArmyBlock].MapArmy[0].State == 5
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == 7
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == 8
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == 10
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == 12
            || m_BlockInfo[AttackArmyBlock].MapArmy[0].State == 13
            || (m_BlockInfo[AttackArmyBlock].MapArmy[0].Tier <= 0
                && (m_BlockInfo[AttackArmyBlock].MapArmy[1].State == 9
                    || m_BlockInfo[AttackArmyBlock].MapArmy[1].State == 10
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == 9
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == 10
                    || m_BlockInfo[AttackArmyBlock].MapArmy[1].State == 12
                    || m_BlockInfo[AttackArmyBlock].MapArmy[1].State == 13
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == 12
                    || m_BlockInfo[AttackArmyBlock].MapArmy[2].State == 13))
            || (m_BlockInfo[AttackArmyBlock].Total_Army_Num <= 0 && AttackArmyBlock != 18) //총합 부대갯수가 0개면 예외 처리
           )                                                                                //부대가 없을 때는 18번 블럭만 때릴수 있음
            return false;
        
        // 몬스터를 공격 상태로 만든다.
        m_MapMonsterInfo[MonIndex].AniTime = 0;
        m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = AttackArmyBlock;
        m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;  // 즉시 공격이 되도록 해줌
        
        switch (MonsterType) {
            case 1100:
                // Any other Type under 1100 falls through without setState, so its state is left
                // as it was.
                if (m_MapMonsterInfo[MonIndex].Type == 1101) {
                    if (MyRand() % 100 < 15) // 액체 공격
                        m_MapMonsterInfo[MonIndex].setState(11);
                    else // 일반 공격
                        m_MapMonsterInfo[MonIndex].setState(3);
                } else if (m_MapMonsterInfo[MonIndex].Type == 1103) {
                    // Two separate draws give roughly 45% state 3, 45% state 11 and 10% state 12.
                    if (MyRand() % 100 < 90)
                    {
                        if (MyRand() % 100 < 50) {
                            m_MapMonsterInfo[MonIndex].setState(3);
                        }
                        else {
                            m_MapMonsterInfo[MonIndex].setState(11);
                        }
                    }
                    else {
                        m_MapMonsterInfo[MonIndex].setState(12);
                    }
                }
                break;
            case 1000:
                //액체 공격 확률이 30%
                if (MyRand() % 100 < 30) { // 액체 공격
                    m_MapMonsterInfo[MonIndex].setState(11);
                    m_MapMonsterInfo[MonIndex].LiquidAttackNum = MyRand() % 4 + 5; // 액체 공격 횟수 5~8회
                } else {
                    m_MapMonsterInfo[MonIndex].setState(3);
                    // The count is reset so a value left over from an earlier liquid attack is not
                    // reused.
                    m_MapMonsterInfo[MonIndex].LiquidAttackNum = 0;
                }
                break;
            default:
                m_MapMonsterInfo[MonIndex].setState(3);
                break;
        } // switch(MonsterType) end


        // SP몬스터가 공격하는 부대블럭 층수 설정
        if (MonsterType == 100
            || MonsterType == 10100)
            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
        else if (MonsterType == 700) {
            if (m_MapMonsterInfo[MonIndex].Type == 701 || m_MapMonsterInfo[MonIndex].Type == 703)
                m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
            else if (m_MapMonsterInfo[MonIndex].Type == 702) {
                int MonFloor = (m_MapMonsterInfo[MonIndex].nX - 113) / 70; // 몬스터 위치의 층
                m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
            }
        }
        else {
            // Monster types not listed in this chain, or 700 with a Type other than 701 to 703,
            // leave Attack_Army_Floor at whatever value it already had.
            if (MonsterType == 200
                || MonsterType == 300
                || MonsterType == 500
                || MonsterType == 800
                || MonsterType == 1000
                || MonsterType == 1100) {
                int Rn = 0;
                // The seed is changed before the single Rn roll, and that one roll is shared by
                // whichever branch below is used.
                MySrand(); // seed값 변경
                Rn = MyRand() % 100; // 공격 목표 floor에 대한 확률

                // Block 18 is the only block that may be attacked with no army present, so its
                // floor is picked at random without looking at the armies.
                if (AttackArmyBlock == 18) { // 18번 블럭이면 랜덤 층 공격
                    if (Rn < 30) // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    else if (Rn >= 30 && Rn < 70) // 40%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    else // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                } else {
                    if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 0) { // 부대가 없는 곳이라면 위치0 로 공격
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    }
                    else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 1) { // 부대가 한 부대만 있는곳이라면 해당 floor로 공격
                        // Takes the first floor whose army has HP above 0 and Tier above 0. If no
                        // floor matches, the previous Attack_Army_Floor is kept.
                        for (int i = 0; i < 3; i++) {
                            if(m_BlockInfo[AttackArmyBlock].MapArmy[i].NowHp > 0)
                                if(m_BlockInfo[AttackArmyBlock].MapArmy[i].Tier > 0) {
                                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = i;
                                    break;
                                }
                        }
                    }
                    else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 2) { // 두곳에 부대가몰려 있다면 확률로 때린다.
                        int Order = 0;
                        
                        // Rn below 50 hits the first live floor, otherwise the second. If only one
                        // floor qualifies and Rn is 50 or more, the floor stays unchanged.
                        for (int i = 0; i < 3; i++) {
                            if(m_BlockInfo[AttackArmyBlock].MapArmy[i].NowHp > 0)
                                if(m_BlockInfo[AttackArmyBlock].MapArmy[i].Tier > 0) {
                                    Order ++;
                                    if(Rn < 50 && Order == 1) { // 50의 확률로 첫번째 부대 먼져 때린다
                                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = i;
                                        break;
                                    }
                                    else if(Order == 2) { // 나머지는 두번째 부대를 때린다
                                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = i;
                                        break;
                                    }
                                }
                        }
                    }
                    else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 3) { // 세곳에 부대가몰려 있다면 확률로 때린다.
                        // With three armies, the floor is chosen purely by chance, 40/30/30,
                        // without checking HP.
                        if (Rn < 40) // 40%
                        {
                            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                        }
                        else if (Rn >= 40 && Rn < 70) { // 30%
                            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                        }
                        else { // 30%
                            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                        }
                    }
                }
            }
            else if (MonsterType == 10400) {
                if (AttackArmyBlock == 18) { // 18번 블럭이면 랜덤 층 공격
                    MySrand(); // seed값 변경
                    int Rn = MyRand() % 100;
                    if (Rn < 30) // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    else if (Rn >= 30 && Rn < 70) // 40%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    else // 30%
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                }
                else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num == 0
                         || m_BlockInfo[AttackArmyBlock].Total_Army_Num == 1) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                }
                else if (m_BlockInfo[AttackArmyBlock].Total_Army_Num >= 2) { // 1층에 부대가 있으면 1층 공격
                    // Floor 1 is chosen if its Tier is above 0, regardless of its HP.
                    if (m_BlockInfo[AttackArmyBlock].MapArmy[1].Tier > 0)
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    else
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                }
            }
        }
        
        // 타입 503 몬스터는 공격 대상 블럭과 층을 비워 둔다
        if(m_MapMonsterInfo[MonIndex].Type == 503)
        {
            // This runs after the state has been set and overrides any block or floor chosen
            // above, yet the call still returns true.
            m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = -1;
            m_MapMonsterInfo[MonIndex].Attack_Army_Floor = -1;
        }
        
        // This is cleared on every successful attack, the same as in the type-400 branch.
        m_MapMonsterInfo[MonIndex].IsGuardianAttack = 0; // 수호성에 의해 공격받고 있는건 아닌 상태
        return true;
    };
}
