package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

    public class GameThread extends Thread {
        /**
         * m_DGData and m_DGSound start null and must be assigned before any method below runs, or
         * the first access throws NullPointerException.
         */
        GameData m_DGData = null;
        GameSound m_DGSound = null;

        // 전사 병사 Tier 1
        boolean Check_Army_1_1_Bullet_Info_And_Action(int BulletIndex)
        {
            double MoveSpeed = 1.0;

            MYRECT Arms_DamageBox = new MYRECT();

            if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit!=1)
            {
                // Fy loses 0.98 each tick and is then added to nX, so the bullet slows, stops and
                // moves back. With Fy at 5.0 the steps are 4.02, 3.04, 2.06 and so on. Once nX
                // falls to 113.0 or below, the else branch retires the bullet.
                m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - (0.98)*MoveSpeed;

                m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

                if(!(m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113.0))
                {
                    // The damage box is a square at the bullet position, 63, 61 or 72 units wide
                    // for upgrades 1, 2 and 3.
                    if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==1)
                    {
                        Arms_DamageBox.left = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nX;
                        Arms_DamageBox.right = Arms_DamageBox.left + 63;
                        Arms_DamageBox.top = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nY;
                        Arms_DamageBox.bottom = Arms_DamageBox.top + 63;
                    }
                    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==2)
                    {
                        Arms_DamageBox.left = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nX;
                        Arms_DamageBox.right = Arms_DamageBox.left + 61;
                        Arms_DamageBox.top = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nY;
                        Arms_DamageBox.bottom = Arms_DamageBox.top + 61;
                    }
                    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3)
                    {
                        Arms_DamageBox.left = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nX;
                        Arms_DamageBox.right = Arms_DamageBox.left + 72;
                        Arms_DamageBox.top = (int)m_DGData.m_ArmyBulletInfo[BulletIndex].nY;
                        Arms_DamageBox.bottom = Arms_DamageBox.top + 72;
                    }

                    // Only the 50 monster slots that have a type, HP left and a positive nY can be
                    // hit.
                    for(int i=0;i<50;i++)
                    {
                        if(m_DGData.m_MapMonsterInfo[i].Type>0 && m_DGData.m_MapMonsterInfo[i].NowHp>0 && m_DGData.m_MapMonsterInfo[i].nY>0)
                        {
                            int IsCollision = 0;
                            // Type 601 never collides, so bullets pass through it. Type 1001 is
                            // tested against several damage boxes instead of one.
                            if(m_DGData.m_MapMonsterInfo[i].Type != 601) {
                                if (m_DGData.m_MapMonsterInfo[i].Type != 1001) {
                                    MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);

                                    if (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox)) {
                                        IsCollision = 1;
                                    }
                                }
                                else if (m_DGData.m_MapMonsterInfo[i].Type == 1001)
                                {
                                    if(m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))
                                        IsCollision = 1;
                                }
                            }

                            if(IsCollision==1)
                            {
                                // A 1103 monster in state 12 ends the scan without setting IsHit.
                                // The bullet keeps flying, and no damage, sound or effect is
                                // applied.
                                if(m_DGData.m_MapMonsterInfo[i].Type==1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12)
                                {
                                    return (false);
                                }
                                else
                                {
                                    m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                                    int SkillMonster_Def = 0;

                                    // This test runs before the group split. Type 1101 takes
                                    // triple damage only from an upgrade 3 bullet, and lower
                                    // upgrades fall through to group 1100, which takes plain
                                    // damage.
                                    if(m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
                                    {
                                        m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3 );
                                        m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                    }
                                    else if (m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1) {
                                        m_DGData.Add_MonDamageNum_Info(i, 1, 0);
                                    }
                                    else
                                    {
                                        // Type splits into a hundreds group and an index. Type 305
                                        // gives MonsterNum 5 and MonsterType 300, and Type 1101
                                        // gives 1 and 1100.
                                        int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
                                        int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;

                                        // Groups 200, 300, 500 and 800 take double damage. Group
                                        // 400 loses its full MaxHp in one hit. Every other group
                                        // takes plain Attack_Power.
                                        if (MonsterType == 200 || MonsterType == 300 || MonsterType == 500 || MonsterType == 800)
                                        {
                                            m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                            m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                        }
                                        else if (MonsterType == 400) {
                                            m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                            m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                        }
                                        else {
                                            m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power - SkillMonster_Def);
                                            m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power - SkillMonster_Def);
                                        }
                                    }

                                    // 302 몬스터가 상태 1일 때는 피격 상태로 바꾸지 않음
                                    if(m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != 1)
                                    {
                                        m_DGData.Check_Monster_State_Beaten_Chagne(i);
                                    }
                                    m_DGData.Set_Monster_Beaten_Effect(i, -1);
                                    // Setting IsHit stops all further movement and collision for
                                    // this slot. Returning here means a bullet damages at most one
                                    // monster, the first match in slot order.
                                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                                    m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

                                    return (false);
                                }
                            }
                        }
                    }
                }
                else
                {
                    //해당 화살은 소멸시키기.
                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                }

            }

            // Always returns false, so a tier 1, ArmyNum 1 bullet never stops the dispatch loop.
            return(false);
        }

        boolean Check_Army_State_And_Action()
        {
            // Only blocks 7 to 33 are scanned, each with three floors. A block with no army is
            // skipped whole.
            for(int i=7;i<34;i++)
            {
                if(m_DGData.m_BlockInfo[i].Total_Army_Num>0)
                {
                    for(int Floor=0;Floor<3;Floor++)
                    {
                        if(m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier > 0)
                        {
                            if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State==3 || m_DGData.m_BlockInfo[i].MapArmy[Floor].State==6 || m_DGData.m_BlockInfo[i].MapArmy[Floor].State==11)
                            {
                                // A dead unit is set to state 5 before the branches below, so none
                                // of them match it and it neither changes form nor attacks this
                                // tick.
                                if(m_DGData.m_BlockInfo[i].MapArmy[Floor].NowHp <= 0)
                                {
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].State = 5;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay = 0;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;

                                    m_DGData.Army_Death_Decrease_Stage_Score(i, Floor);
                                }
                            }

                            int Army_nY = 0;
                            boolean IsAttack = false;

                            // Army_nY is set only in states 3 and 6. In any other state it stays
                            // 0, and the attack test below is skipped.
                            if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 3)
                            {
                                Army_nY = m_DGData.Get_Army_DamageBox_left_nY(i, Floor);
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 4)
                            {

                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 6)
                            {
                                Army_nY = m_DGData.Get_Army_DamageBox_left_nY(i, Floor);
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 5 || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 9 || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 10)
                            {

                            }

                            // States 14 and 15 count FrogChangeTime down by the frame term. At
                            // zero or below the unit returns to state 3 with the timer cleared,
                            // which keeps the next branch from starting the change again.
                            if(m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 14 || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 15)
                            {
                                m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime -= m_DGData.m_nTimeTerm;

                                if(m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime <= 0)
                                {
                                    m_DGData.Set_Army_Frog_Change_Effect(i, Floor);

                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime = 0;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;
                                    m_DGData.m_BlockInfo[i].MapArmy[Floor].State = 3;
                                }
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime == 0 && m_DGData.m_BlockInfo[i].MapArmy[Floor].NowHp > 0 && m_DGData.m_BlockInfo[i].MapArmy[Floor].FrogChangeTime > 0 && (m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 3  || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 6 || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 11))
                            {
                                m_DGData.Set_Army_Frog_Change_Effect( i, Floor);
                                m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;
                                m_DGData.m_BlockInfo[i].MapArmy[Floor].State = 14;
                            }
                            else if(m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum != 3 && m_DGData.m_BlockInfo[i].MapArmy[Floor].IsSellUpgrade==0 && (m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 6 || m_DGData.m_BlockInfo[i].MapArmy[Floor].State == 3))
                            {
                                int AttackDelay = 0;
                                if((i - 1 >= 0) && (Floor==0) && (m_DGData.m_BlockInfo[i - 1].MapArmy[Floor].Tier > 0) && m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier==1 && m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum==1)
                                {
                                    // A tier 1, ArmyNum 1 unit on floor 0 whose left block (i - 1)
                                    // has a floor 0 unit gets a flat 10% cut, so a base of 1000
                                    // becomes 900. The int cast truncates the cut, so a base of 45
                                    // becomes 41.
                                    AttackDelay =
                                            m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay
                                    - (int)(m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay * (0.1));
                                }
                                else
                                {
                                    // Otherwise the cut is 10% per floor. A base of 1000 stays
                                    // 1000 on floor 0, becomes 900 on floor 1 and 800 on floor 2.
                                    AttackDelay =
                                            m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay
                                            - (int)(m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[i].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[i].MapArmy[Floor].ArmyNum - 1][m_DGData.m_BlockInfo[i].MapArmy[Floor].UpgradeNum - 1].AttackDelay * 0.1 * Floor);
                                }

                                // SpeedUpSum shortens the delay further. It is in the same time
                                // units as m_nTimeTerm, because NowAttackDelay grows by that term.
                                if(m_DGData.m_BlockInfo[i].MapArmy[Floor].SpeedUpSum != 0)
                                {
                                    AttackDelay = AttackDelay - m_DGData.m_BlockInfo[i].MapArmy[Floor].SpeedUpSum;
                                }

                                if(Army_nY!=0)
                                {
                                    // The unit fires only once NowAttackDelay has reached
                                    // AttackDelay and Check_Arrmy_Attack accepts the target.
                                    // Firing resets the delay and switches to state 4.
                                    if(!(m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay<AttackDelay))
                                    {
                                        if(m_DGData.Check_Arrmy_Attack(i, Floor, Army_nY))
                                        {
                                            IsAttack = true;

                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].State = 4; // 공격 바로 하기
                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].AniTime = 0;
                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay = 0;
                                        }
                                    }
                                }

                                if(IsAttack==false)
                                {
                                    // The delay grows only while below AttackDelay and while
                                    // Mon_StunTime is 0. A stun freezes the charge, and a ready
                                    // unit waits without the counter growing further.
                                    if(m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay < AttackDelay)
                                    {
                                        if(m_DGData.m_BlockInfo[i].MapArmy[Floor].Mon_StunTime == 0)
                                            m_DGData.m_BlockInfo[i].MapArmy[Floor].NowAttackDelay += m_DGData.m_nTimeTerm;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return(false);
        }

        // 총알의 Tier, ArmyNum에 따라 해당 처리 함수로 분기
        boolean Check_Army_Bullet_Info_And_Action()
        {
            // All 100 bullet slots are checked each call. A slot whose Tier and ArmyNum pair
            // matches no handler is ignored. Tier 99 marks guardian bullets.
            for(int i=0;i<100;i++)
            {
                boolean RetValue = false;
                if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_1_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==101)
                {
                    RetValue = Check_Army_1_101_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue = Check_Army_1_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==1 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue = Check_Army_1_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_2_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==201)
                {
                    RetValue = Check_Army_2_201_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue = Check_Army_2_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==2 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue = Check_Army_2_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_3_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==301)
                {
                    RetValue = Check_Army_3_301_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue = Check_Army_3_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==3 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue = Check_Army_3_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue = Check_Army_4_1_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==401)
                {
                    RetValue =Check_Army_4_401_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue =Check_Army_4_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==4 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==5)
                {
                    RetValue =Check_Army_4_5_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==99 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==1)
                {
                    RetValue =Check_Guardian_2_Bullet_Info_And_Action(i);
                }
                else if(m_DGData.m_ArmyBulletInfo[i].Tier==99 && m_DGData.m_ArmyBulletInfo[i].ArmyNum==2)
                {
                    RetValue =Check_Guardian_3_Bullet_Info_And_Action(i);
                }

                // The first handler that returns true ends the scan, so later slots are not
                // processed this call.
                if(RetValue)
                {
                    return (true);
                }
            }


            return(false);
        }

    }
}
