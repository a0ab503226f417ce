package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

    public class GameThread extends Thread {
        GameData m_DGData = null;
        GameSound m_DGSound = null;
        GameImage m_DGImage = null;

        /**
         * Advances monster bullet BulletIndex by one step and resolves its hits. Returns true only
         * when the Atea tower's hit points run out and its image loads, after the game state is
         * set to 9000; otherwise false.
         */
        boolean Check_Mon_8_1_Bullet_Info_And_Action(int BulletIndex) {
            int Army_BlockNum, Army_Floor, Old_BlockNum, Old_Floor, Now_BlockNum, Now_Floor;
            double radian;
            MYRECT Army_DamageBox, Weapon_DamageBox;
            double MoveSpeed = 1;

            // Only bullets with TotalTime 0 move. Setting it to 1000 at ground level parks the
            // bullet so later calls skip it.
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // nY indexes blocks and nX indexes floors, both 70 wide, with floors starting at
                // 113. For example, nY 150 and nX 260 give block 2 and floor (260-113)/70 = 2.
                Old_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);
                Old_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                m_DGData.m_MonBulletInfo[BulletIndex].nY += (m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed);
                // Each step lowers Fy by 0.98, so nX rises and then falls back toward the ground.
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= (0.98 * MoveSpeed);
                m_DGData.m_MonBulletInfo[BulletIndex].nX += (m_DGData.m_MonBulletInfo[BulletIndex].Fy);

                Now_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);
                Now_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                // A Fx of 0 yields an infinite or NaN ratio in double arithmetic rather than an
                // exception.
                radian = m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx);
                // radians to degrees
                m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int) (57.295828 * radian);

                // IsHit allows one army hit per cell. It is cleared once the bullet enters a new
                // block or floor.
                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1) {
                    if (Now_BlockNum != Old_BlockNum || Now_Floor != Old_Floor) m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                }

                // At or below 113 the bullet is snapped to 105 and parked without any hit test.
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    m_DGData.m_MonBulletInfo[BulletIndex].nX = 105;
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
                } else {
                    Weapon_DamageBox = new MYRECT();

                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                    // Hits are only checked inside the grid of 34 blocks and 3 floors.
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34) {
                        if (Army_Floor >= 0 && Army_Floor < 3) {

                            Weapon_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - 5);
                            Weapon_DamageBox.right = Weapon_DamageBox.left + 10;
                            Weapon_DamageBox.top = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY - 5);
                            Weapon_DamageBox.bottom = Weapon_DamageBox.top + 10;

                            // A bullet can hurt the guardian at most once.
                            if (m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0) {
                                if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                                    // Against guardian 2 in state 6 with LpRatio 1, the bullet is
                                    // cleared with effect 993 and does no damage.
                                    if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1) {
                                        m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                                        m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                        return false;
                                    } else {
                                        m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 11);
                                        m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;
                                    }
                                }
                            }


                            // With a tower of type 1 to 6, any block from 18 up counts as a target
                            // even without a living army there.
                            if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)
                                    || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {

                                Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                                if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox) == true) {
                                    if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                        m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                        // Every block from 18 up shows its effect at block 18.
                                        if (Army_BlockNum >= 18) {
                                            m_DGData.Set_Army_Beaten_Effect(18, Army_Floor, 2, BulletIndex);
                                        }
                                        else {
                                            m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
                                        }

                                        if (Army_BlockNum < 18) {
                                            // A cell holding a single army takes half damage,
                                            // truncated. For example, power 15 deals 7.
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                                m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                            else
                                                m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        }


                                        if (m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) {
                                            m_DGSound.StartVibrator(1);
                                            m_DGData.Set_Atea_Beaten_Effect();
                                            if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                                if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                    m_DGData.m_nGameState = 9000;
                                                    return true;
                                                }
                                            }
                                            // The bullet is cleared after hitting the tower. An
                                            // army hit leaves it in flight.
                                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                        } else {
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                                if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3) {
                                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
                                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                                }

                                                m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                            }
                                        }
                                    }

                                } else {
                                    // Leaving the army's box re-arms the bullet for another hit.
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }
}
