package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

    public class GameThread extends Thread {
        GameData m_DGData = null;
        GameSound m_DGSound = null;
        GameImage m_DGImage = null;

        // witch bullet
        boolean Check_Mon_8_3_Bullet_Info_And_Action(int BulletIndex) {
            // init
            int Army_BlockNum = 0, Army_Floor = 0, Old_BlockNum = 0, Now_BlockNum = 0, Old_Floor = 0, Now_Floor = 0;
            MYRECT Weapon_DamageBox = null, Army_DamageBox = null;
            double radian = 0.0, MoveSpeed = 1.0;


            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0)
            {
                // 設定紀錄
                Old_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                // The old cell is taken before the move. Comparing it with the cell after the move
                // shows whether the bullet crossed into a new block or floor.
                Old_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                // 改變座標
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;//改變魔法彈x
                // Fx moves nY and Fy moves nX. nY runs along the 70-wide blocks, and nX runs
                // across the floors above the tower line at 113. Gravity of 0.98 is taken from Fy
                // before Fy is added to nX, so each tick bends the arc back toward the tower line.
                m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy - ((0.98) * MoveSpeed); // 改變魔法彈y

                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;//改變魔法彈y

                // 更新角度
                Now_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                // When the cell after the move differs from the old one, IsHit is cleared below,
                // so one bullet can wound one army in each new cell it enters.
                Now_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);
                radian = m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx);
                // 57.295828 is about 180/π, so the radian result is stored in degrees.
                m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int) (57.295828 * radian);

                // 這擊還拋在空中 && 換區塊 -> 解除傷害限制
                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && (Now_BlockNum != Old_BlockNum || Now_Floor != Old_Floor))
                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;

                // 碰到塔
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    // 調整
                    if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) // 避免飛太後面
                    {
                        // The impact effect receives only the index, so it must run while the slot
                        // still holds the clamped position, before memset clears it.
                        m_DGData.m_MonBulletInfo[BulletIndex].nX = 113;
                    }

                    // 怪物攻擊塔特效

                    m_DGData.Set_Witch_Bomb_Impact_Effect(BulletIndex);
                    // 釋放彈
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                } else {
                    // init
                    Weapon_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                    // For example, nY 1300 gives block 18, and nX 260 gives floor (260-113)/70 =
                    // 2.1, truncated to 2. Values outside 0..33 and 0..2 are skipped below because
                    // they index m_BlockInfo and MapArmy.
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                    // avoid out of range
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 攻擊判定箱 更新 及設定
                        Weapon_DamageBox.left = (int) m_DGData.m_MonBulletInfo[BulletIndex].nX;
                        // The box is 30 wide and starts at nX. It is 30 tall and ends at nY, so it
                        // lies on one side of the bullet point, not centred on it.
                        Weapon_DamageBox.right = Weapon_DamageBox.left + 30;
                        Weapon_DamageBox.bottom = (int) m_DGData.m_MonBulletInfo[BulletIndex].nY;
                        Weapon_DamageBox.top = Weapon_DamageBox.bottom - 30;

                        // 有擊中多結界的防禦傷害判定箱 && 沒有被擊中過
                        if (m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0 && m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                            // 如果是死神 並且處於扭曲狀態則撞不死
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY + 10, 993);
                                // 釋放魔法彈
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                // Guardian no.2 in this state frees the bullet without losing HP
                                // and without any army test. On the other branch IsGuardianHit
                                // stays 1 for the bullet's life, so the guardian is damaged by it
                                // at most once, and that hit does not stop the bullet.
                                return false;
                            } else {
                                // 怪物攻擊多結界免疫特效
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY, 13);

                                // 減少結界血量
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);

                                // 設定已經攻擊過
                                m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;
                            }
                        }

                        // 有遠城 或 此格有守軍
                        if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)
                                || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            // 士兵攻擊判定箱
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // 有擊中
                            if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox)) {
                                // 還沒有傷害過
                                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                    // 這顆彈已經傷害過了 不能再對別的塔造成傷害
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                    //怪物攻擊守軍特效
                                    if (Army_BlockNum >= 18) {
                                        // Every block from 18 upward shows its effect at block 18.
                                        m_DGData.Set_Army_Beaten_Effect(18, Army_Floor, 2, BulletIndex);
                                    } else {
                                        m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
                                    }

                                    // 遠城補償
                                    if (Army_BlockNum < 18) {
                                        // Only blocks below 18 take army damage. A cell with
                                        // ArmyNum 1 takes half, truncated: power 7 gives 3, power
                                        // 1 gives 0.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1) {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                        } else {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        }
                                    }

                                    // 有遠城
                                    if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // 震動
                                        m_DGSound.StartVibrator(1);

                                        // 遠城被怪物攻擊特效
                                        m_DGData.Set_Atea_Beaten_Effect();

                                        m_DGData.Set_Witch_Bomb_Impact_Effect(BulletIndex);
                                        // 遠城血量減少
                                        if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                            // 讀取塔壞掉的非占用性圖片
                                            if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                // The game ends only when Decrease_Atea_Tower_Hp
                                                // returns true and the image loads. If the load
                                                // fails, execution falls through and the bullet is
                                                // freed. This is the only place the method returns
                                                // true.
                                                m_DGData.m_nGameState = 9000;
                                                return true; // 遊戲結束
                                            }
                                        }
                                        // 釋放彈+釋放
                                        m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                    } else {
                                        // 沒有遠城 並且 目前沒無敵
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                            // 狀態切換
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3)
                                            {
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6; // 指定好行走狀態 此時不會有攻撃狀態 隨後就會判定新動畫避免暈眩
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                            }
                                            // 施放Stun
                                            m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                        }
                                    }
                                }
                            } else {
                                // Leaving the army box clears IsHit, so re-entering it hits again.
                                // In the army branch above, the bullet is not freed after a hit.
                                // It keeps flying with IsHit 1 until it leaves the box or changes
                                // cell.
                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                            }
                        }
                    }
                }
            }
            // The method returns false in every case except the game end above. It also returns
            // false when TotalTime is not 0, in which case the bullet neither moves nor tests for
            // hits.
            return false;
        }

        // 牛蛙的子彈-液態彈
        boolean Check_Mon_10_1_Bullet_Info_And_Action(int BulletIndex) {
            // init
            int Army_BlockNum = 0, Army_Floor = 0, ImgWidth = 0, ImgHeight = 0;
            MYRECT Weapon_DamageBox = null, Army_DamageBox = null;
            double MoveSpeed = 1.0;

            // No gravity is applied, so this bullet moves in a straight line by the same step
            // every tick.
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // 改變座標
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                // 圖可用到的寬高 & 判斷
                if (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power == 1)
                {
                    // The size depends on Attack_Power 1 to 3. Any other value leaves 0 by 0, so
                    // the hit box is a point and the off-screen test has no margin.
                    ImgWidth = 42;
                    ImgHeight = 46;
                } else if (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power == 2)
                {
                    ImgWidth = 50;
                    // With power 2 the bullet is dropped once nX <= -25, nX >= 505, or nY >= 2428.
                    // Small or negative nY is never dropped by this test.
                    ImgHeight = 56;
                } else if (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power == 3)
                {
                    ImgWidth = 58;
                    ImgHeight = 64;
                }
                // 飛出畫面就刪掉
                if (!((m_DGData.m_MonBulletInfo[BulletIndex].nX + ImgWidth / 2 <= 0) || (m_DGData.m_MonBulletInfo[BulletIndex].nX - ImgWidth / 2 >= 480) || (m_DGData.m_MonBulletInfo[BulletIndex].nY - ImgHeight / 2 >= 2400))) {
                    // init
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                    // (int) truncates toward zero, and this path has no tower-line check before
                    // it. Any nX above 43 up to 113 therefore also gives floor 0.
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                    // avoid out of range
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 有遠城 或 此格有守軍
                        if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)
                                || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&

                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].FrogChangeTime == 0)) {
                            // 攻擊判定箱 更新 及設定 攻擊防禦判定
                            Weapon_DamageBox = new MYRECT();
                            // This box is centred on the bullet point. The target test above
                            // requires FrogChangeTime 0, so an army that is already a frog is not
                            // a target and the bullet passes it.
                            Weapon_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - ImgWidth / 2);
                            Weapon_DamageBox.right = Weapon_DamageBox.left + ImgWidth;
                            Weapon_DamageBox.bottom = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY + ImgHeight / 2);
                            Weapon_DamageBox.top = Weapon_DamageBox.bottom - ImgHeight;

                            // 士兵攻擊判定箱
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // 有擊中
                            if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox)) {
                                // 還沒有傷害過
                                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                    // 攻擊特效
                                    m_DGData.Set_Liquid_Bomb_Impact_Effect(BulletIndex);

                                    // 這顆彈已經傷害過了 不能再對別的塔造成傷害
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                    // 沒有遠城 並且 目前沒無敵
                                    if (!(m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // In a tower cell only the impact effect plays and nothing
                                        // loses HP. After any collision the bullet is freed below,
                                        // even when IsHit was already 1.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                            // FrogChangeTime is set on a successful roll even when
                                            // the state is neither 3 nor 6. In that case only the
                                            // timer changes.
                                            if (m_DGData.MyRand() % 100 < 50) { // 50% 機率
                                                // 青蛙變身時間
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].FrogChangeTime = 3000;

                                                // 狀態切換
                                                if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3 || m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 6) {
                                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0) {
                                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 14; // 青蛙
                                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0; // 動變初始化
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // 釋放彈+釋放
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            }
                        }
                    }
                }


                else {
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0); //出界刪除
                }
            }

            return false;
        }

        // 電蜘蛛蛛網炸彈
        boolean Check_Mon_7_3_Bullet_Info_And_Action(int BulletIndex) {
            // init
            int Army_BlockNum = 0, Army_Floor = 0;
            MYRECT Weapon_DamageBox = null, Army_DamageBox = null;
            double MoveSpeed = 1.0;

            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // 改變座標
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;//改變魔法彈x
                m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy - ((0.98) * MoveSpeed); // 改變魔法彈y
                // Once nX reaches 113, it is pinned to 108 below and the bullet is not freed. Each
                // later tick, gravity pulls it under 113 again and re-pins it, while nY still
                // moves by Fx.
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;//改變魔法彈y

                // 碰到塔
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    // 改變座標 維持在塔的地方
                    m_DGData.m_MonBulletInfo[BulletIndex].nX = 108;
                } else {
                    // init
                    Weapon_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);

                    // 攻擊判定箱 更新 及設定
                    Weapon_DamageBox.left = (int) m_DGData.m_MonBulletInfo[BulletIndex].nX;
                    // This is a 49 by 49 box anchored the same way as the witch bullet's box. It
                    // is built before the bounds test, but it is only used inside that test.
                    Weapon_DamageBox.right = Weapon_DamageBox.left + 49;
                    Weapon_DamageBox.bottom = (int) m_DGData.m_MonBulletInfo[BulletIndex].nY;
                    Weapon_DamageBox.top = Weapon_DamageBox.bottom - 49;

                    // avoid out of range
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 電蜘蛛蛛絲有擊中多結界
                        if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                            // 如果是死神 並且處於扭曲狀態則撞不死
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                // Either branch frees the bullet and skips the army test. Because
                                // of that, no IsGuardianHit flag is needed here.
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY + 10, 993);
                            } else {

                                // 怪物攻擊多結界免疫特效
                                m_DGData.Set_Guardian_Beaten_Effect((int) m_DGData.m_MonBulletInfo[BulletIndex].nX, (int) m_DGData.m_MonBulletInfo[BulletIndex].nY, 10);

                                // 減少結界血量
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            }

                            // 釋放彈
                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                        }
                        // 直接攻擊塔和守軍
                        else {
                            // 有遠城 或 此格有守軍
                            if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                                // 士兵攻擊判定箱
                                Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                                // 有擊中
                                if (m_DGData.Check_Collision(Weapon_DamageBox, Army_DamageBox)) {
                                    //怪物攻擊守軍特效
                                    m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);

                                    // 遠城補償
                                    if (Army_BlockNum < 18) {
                                        // This uses the same halving as the witch bullet,
                                        // truncated toward zero.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1) {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                        } else {
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                        }
                                    }

                                    // 有遠城
                                    if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // 震動
                                        m_DGSound.StartVibrator(1);

                                        // 遠城被怪物攻擊特效
                                        m_DGData.Set_Atea_Beaten_Effect();

                                        // Unlike the witch bullet, no bomb impact effect plays
                                        // here. After any army or tower hit, the bullet is freed
                                        // once this if/else finishes, unless the game ends first.
                                        if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                            // 讀取塔壞掉的非占用性圖片
                                            if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                m_DGData.m_nGameState = 9000;
                                                return true; // 遊戲結束
                                            }
                                        }
                                    } else {
                                        // A nonzero ShieldEffectTime skips both the state switch
                                        // and the stun, but damage above has already been applied.
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                            // 狀態切換
                                            if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3)
                                            {
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6; // 指定好行走狀態 此時不會有攻撃狀態 隨後就會判定新動畫避免暈眩
                                                m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                            }

                                            // 施放Stun
                                            m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                        }
                                    }

                                    // 釋放彈+釋放
                                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                }
                            }
                        }
                    }
                }
            }
            // The method returns false unless the tower branch ended the game.
            return false;
        }
    }
}
