package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameData {
    MAP_MONSTER_INFO[] m_MapMonsterInfo; //맵몬스터노드정보
    int mGuardianNo; //수호신번호

    GUARDIAN_INFO[] mGuardianInfoAry; //수호신정보
    ATEA_TOWER_INFO m_AteaTowerInfo; //필드정보

    int Get_Guardian_Left_Side() {

//상대가 수호신일 경우에 Y좌표값~Y+자신길이///내목숨이 0일 경우엔 체크하지 않는다

        int LeftSide = 0;
        // A guardian with no life left, or in a state not listed below, gives 0.
        if (mGuardianInfoAry[mGuardianNo].Hp.Now <= 0) {

            LeftSide = 0;
        } else {
            if (mGuardianNo == 0) //대왕대빠구리
            {
                if (mGuardianInfoAry[mGuardianNo].State == 3)
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY - 20 + 10;

                else if (mGuardianInfoAry[mGuardianNo].State == 4)
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY - 20 + 10;

                else if (mGuardianInfoAry[mGuardianNo].State == 7)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY - 7;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == 5) {
                    if (mGuardianInfoAry[mGuardianNo].AniTime < 480)
                    {
                        LeftSide = mGuardianInfoAry[mGuardianNo].nY - 12 + 10;
                    } else {
                        LeftSide = mGuardianInfoAry[mGuardianNo].nY - 11 + 10;
                    }
                } else if (mGuardianInfoAry[mGuardianNo].State == 6)
                    if ((mGuardianNo == 1) || (mGuardianNo == 2)) {
                        LeftSide = 0;
                    } else  //대왕만 해당
                    {
                        // Outside the AniTime range 40000 to 59999, the left side stays 0.
                        if ((mGuardianInfoAry[mGuardianNo].AniTime >= 40000) && (mGuardianInfoAry[mGuardianNo].AniTime < 50000)) {
                            LeftSide = mGuardianInfoAry[mGuardianNo].nY - 7 + 7;     //왼쪽 뛰기 상
                        } else if ((mGuardianInfoAry[mGuardianNo].AniTime >= 50000) && (mGuardianInfoAry[mGuardianNo].AniTime < 60000)) {
                            LeftSide = mGuardianInfoAry[mGuardianNo].nY - 4 + 10;     //왼쪽 뛰기 하
                        }
                    }
            } else if (mGuardianNo == 1) //수호신비사표
            {
                if (mGuardianInfoAry[mGuardianNo].State == 3)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == 4)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == 7)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == 5) {

                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 5;

                } else if (mGuardianInfoAry[mGuardianNo].State == 6) {

                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
            } else if (mGuardianNo == 2) //제갈공명
            {
                if (mGuardianInfoAry[mGuardianNo].State == 3)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == 4)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 40;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == 7)
                {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 10;
                }
                else if (mGuardianInfoAry[mGuardianNo].State == 5) {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY + 5;

                } else if (mGuardianInfoAry[mGuardianNo].State == 6) {
                    LeftSide = mGuardianInfoAry[mGuardianNo].nY;
                }
            }
        }

        return LeftSide;
    }

    int
    Check_Monster_Guardian_Attack(int MonIndex,
                                  int MonsterType,  //몬스터의타입
                                  int MonAttackRange, //몬스터 공격거리범위
                                  int Army_nY)      //상대 군부대의 값이다(nY여야 한다 Block번호X)
    {
        // A block is 70 units of nY. For example, nY 150 falls in block 2.
        int GuardianBlock = mGuardianInfoAry[mGuardianNo].nY / 70;
        // Integer division truncates toward zero, so nX from 44 to 112 also gives floor 0 and
        // passes the range check below. For example, nX 253 gives (253-113)/70 = 2.
        int GuardianFloor = (mGuardianInfoAry[mGuardianNo].nX - 113) / 70;
        int MonFloor = (m_MapMonsterInfo[MonIndex].nX - 113) / 70;

        // Valid blocks are 0 to 34 and valid floors are 0 to 2.
        if ((GuardianBlock < 0) || (GuardianBlock > 34) || (GuardianFloor < 0) ||
                (GuardianFloor > 2) || (MonFloor < 0) || (MonFloor > 2)) {
            return 0;   //이세가지조건중 한가지라도 해당되면 진행 불가능
        }

        // Field types 7 and 8 put the monster back in state 1 before any distance check, so no
        // monster attacks on these fields.
        if ((m_AteaTowerInfo.Type == 7) || (m_AteaTowerInfo.Type == 8)) {
            m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
            m_MapMonsterInfo[MonIndex].setState(1); //우기는 못공격

            return 0;
        }

        //인접한 블럭에 군부대가 있는지 체크한다

        int Distance = 0;

        if (m_MapMonsterInfo[MonIndex].Type == 101) {
            // The cast truncates, so a range of 100 gives 20 and any range below 5 gives 0.
            Distance = (int) (MonAttackRange * 0.2); //소대소총병공격거리는 1블럭이기에(옆면도 1블럭이평면에 경우 거리가 증가하므로0.2곱해준다)
        } else {
            Distance = MonAttackRange;
        }

        // Only a target more than Distance ahead in Y is rejected. A negative difference, with the
        // army behind the monster, never returns here.
        if (Distance < (Army_nY - m_MapMonsterInfo[MonIndex].nY)) //군부대Y-몬스터Y    
            return 0;

        // An Army_nY of 0 means there is no army to attack, and the call always ends with 0.
        if (Army_nY != 0) {
            if (MonsterType != 400) {
                m_MapMonsterInfo[MonIndex].AniTime = 0; //공격을 한다
                m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
                m_MapMonsterInfo[MonIndex].IsGuardianAttack = 1; //수호신을 공격한다

                if (m_MapMonsterInfo[MonIndex].Type == 103) {
                    // Type 103 rounds its target block by the guardian's offset within its block.
                    // For example, nY 170 gives block 2 with offset 30, so it targets 2. nY 171
                    // targets 3.
                    if ((mGuardianInfoAry[mGuardianNo].nY - GuardianBlock * 70) <= 30) {
                        m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock + 0;
                    } else {
                        m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock + 1;
                    }
                } else {
                    m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock;
                }

                // Both branches enter state 3. Only type 1000 also resets LiquidAttackNum.
                if ((MonsterType == 1000)) {
                    m_MapMonsterInfo[MonIndex].setState(3); //원거리공격(독공격)

                    m_MapMonsterInfo[MonIndex].LiquidAttackNum = 0; //거대트롤의 독공 초기설정을 해준다
                } else {
                    m_MapMonsterInfo[MonIndex].setState(3); //근거리공격
                }

                //몬스터가 속한 층에 따라 공격하는 층을 다르게 설정한다
                if ((MonsterType == 700)) {
                    // For type 700, a MonIndex other than 0, 1 or 2 keeps whatever
                    // Attack_Army_Floor it already had.
                    if ((MonIndex == 0) || (MonIndex == 2)) {
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                    } else if (MonIndex == 1) {
                        m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
                    }
                } else if ((MonsterType == 800) || (MonsterType == 1000) || (MonsterType == 1100)) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
                } else if ((MonsterType == 10400)) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = MonFloor;
                } else if ((MonsterType == 200) || (MonsterType == 300) || (MonsterType == 500)) {
                    // Even odds between floor 2 and floor 1. Floor 0 is never picked here.
                    if (MyRand() % 100 < 50) m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 2;
                    else m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 1;
                    //랜덤가운데아니면 제일 아래(무작위 타겟설정이기에)
                }//마법몬스터의 경우는 한층으로만 이동하면서 타겟을 찾기에
                //자신의 아래층에 타겟이 없으면 다른 블럭으로 이동하면서 타겟을 찾기에
                //그 블럭의 아래층만 체크하면 된다
                else if ((MonsterType == 100) || (MonsterType == 10100)) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = 0;
                }

                //거대박쥐의경우일 경우 원거리공격이기에 층에 상관없이 z축범위안에 들어오면 공격을 한다
                if (m_MapMonsterInfo[MonIndex].Type == 503) {
                    m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = -1; //이방향성이필요없다는 o/x플러그를 세워둔다
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = -1; //이방향성이필요없다는 o/x플러그를 세워둔다
                }
                return 1;
            } else //공중공격인 몬스터일경우
            {
                //군부대가 공중으로 보이기때문에 이를 피해서 공격하려면 층위치로 공격해야한다
                //그러나 층위치로 공격할락카면 수호신의 층위치의 범위안에 들어있지 않으면 않된다
                //그래야 피격판정으로 수호신 공격이 된다
                if ((MonFloor == 0) || (MonFloor == 1)) {
                    m_MapMonsterInfo[MonIndex].setState(3); //근거리공격

                    m_MapMonsterInfo[MonIndex].Attack_Army_BlockNum = GuardianBlock;
                    m_MapMonsterInfo[MonIndex].Attack_Army_Floor = GuardianFloor;
                    m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
                    m_MapMonsterInfo[MonIndex].IsGuardianAttack = 0;

                    return 1;
                }
            }
        }

        return 0;
    }

    boolean Check_Multi_Guardian_DamageBox(MYRECT Mon_DamageBox)    //수호신DamageBox
    {
        if (mGuardianNo == 0) {
            MYRECT[] Gudian_DamageBox = new MYRECT[5];

            for (int i = 0; i < 5; i++) {
                Gudian_DamageBox[i] = new MYRECT();
                Gudian_DamageBox[i].memset(0);
            }

            // The returned count must not exceed 5, the size of the array filled here.
            int Total_Check_DamageBox_Num = Get_Guardian_Multi_DamageBox(Gudian_DamageBox);

            for (int i = 0; i < Total_Check_DamageBox_Num; i++) {
                if (Check_Collision(Gudian_DamageBox[i], Mon_DamageBox)) {
                    return true;
                }
            }
            return false;
        } else if (mGuardianNo == 1) {
            MYRECT gdnBox = new MYRECT();

            if (mGuardianInfoAry[mGuardianNo].State == 3) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 140 - 15;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 140;
            } else if (mGuardianInfoAry[mGuardianNo].State == 4) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 128;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 146;
            } else if (mGuardianInfoAry[mGuardianNo].State == 7) {
                gdnBox.left = 128;
                gdnBox.right = gdnBox.left + 115;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 5;
                gdnBox.bottom = gdnBox.top + 161;
            } else if (mGuardianInfoAry[mGuardianNo].State == 5) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 141;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 5;
                gdnBox.bottom = gdnBox.top + 161;

                //대기

            } else if (mGuardianInfoAry[mGuardianNo].State == 6) {
                // In state 6 this guardian cannot be hit.
                return false;
            }
            if (Check_Collision(gdnBox, Mon_DamageBox)) {
                return true;
            }
        } else if (mGuardianNo == 2) {
            MYRECT gdnBox = new MYRECT();

            if (mGuardianInfoAry[mGuardianNo].State == 3) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 140;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 140;
            } else if (mGuardianInfoAry[mGuardianNo].State == 4) {
                gdnBox.left = 113;
                gdnBox.right = gdnBox.left + 146;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                gdnBox.bottom = gdnBox.top + 134;
            } else if (mGuardianInfoAry[mGuardianNo].State == 7) {
                gdnBox.left = 113 + 10;
                gdnBox.right = gdnBox.left + 139;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 20;
                gdnBox.bottom = gdnBox.top + 139;
            } else if (mGuardianInfoAry[mGuardianNo].State == 5) {
                gdnBox.left = 113 + 15;
                gdnBox.right = gdnBox.left + 135;
                gdnBox.top = mGuardianInfoAry[mGuardianNo].nY + 15;
                gdnBox.bottom = gdnBox.top + 135;
            } else if (mGuardianInfoAry[mGuardianNo].State == 6) {
                // The taller box is used only when LpRatio is exactly 1.0f. It runs from 150 above
                // nY to 150 below it, 300 in all.
                if (mGuardianInfoAry[mGuardianNo].LpRatio == 1.0f) {
                    gdnBox.left = 113;
                    gdnBox.right = gdnBox.left + 170;
                    gdnBox.top = mGuardianInfoAry[mGuardianNo].nY - 150 + 0;
                    gdnBox.bottom = gdnBox.top + 100 + 200;
                } else {
                    gdnBox.left = 113;
                    gdnBox.right = gdnBox.left + 146;
                    gdnBox.top = mGuardianInfoAry[mGuardianNo].nY;
                    gdnBox.bottom = gdnBox.top + 154;
                }
            }
            if (Check_Collision(gdnBox, Mon_DamageBox)) {
                return true;
            }
        }
        // A guardian number other than 0, 1 or 2 is never hit.
        return false;
    }

}
