package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView
        implements SurfaceHolder.Callback {

    /**
     * Holds the game data, sound and image objects that the checks below read and change. All
     * three start as null and are used without checks, so they must be assigned before any check
     * runs.
     */
    public class GameThread extends Thread {
        GameData m_DGData = null;        // 遊戲相關資料
        GameSound m_DGSound = null;        // 遊戲音效物件
        GameImage m_DGImage = null;    // 遊戲圖像物件

        // ---------------------------------------------------------------------------
        // 函數: Check_Screen_Attack_Block_Clean
        // 功能: 判斷該按鍵是否點擊到螢幕上出現的攻擊障礙
        // ---------------------------------------------------------------------------
        boolean Check_Screen_Attack_Block_Clean(int TouchIndex) {
            int x, y, ImgWidth, ImgHeight; // 圖像資訊

            // The scan is skipped when AttackBlockNum is 0. x runs from 10 down and y from 3 down,
            // so ScreenBlockInfo must be at least 11 by 4. The highest matching index wins, and
            // only one block is cleared per touch.
            if (m_DGData.m_ScreenAttackInfo.AttackBlockNum > 0) {
                // The touch area is the image less 30 px on each side and 20 px at top and bottom,
                // about 132 by 243 around (nX, nY). For example, nX 300 accepts nUp_X from 234 to
                // 366.
                ImgWidth = 192;        // 圖像寬度
                ImgHeight = 283;    // 圖像高度
                for (x = 10; x >= 0; x--) {
                    for (y = 3; y >= 0; y--) {
                        if (m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].AttackNum > 0 &&
                                m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].IsClean == 0 &&
                                m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].ratio >= 1 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_X >= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nX - ImgWidth / 2.0 + 30 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_X <= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nX + ImgWidth / 2.0 - 30 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nY - ImgHeight / 2.0 + 20 &&
                                m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].nY + ImgHeight / 2.0 - 20) {
                            // 碰到該圖像
                            m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].AniTime = 0;
                            // IsClean = 1 keeps this block from matching a later touch.
                            m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[x][y].IsClean = 1;
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        // ---------------------------------------------------------------------------
        // 函數: Check_Mon_2_3_Bullet_Info_And_Action
        // 功能: 判斷綠色炸彈子彈是否與軍隊碰撞
        // ---------------------------------------------------------------------------
        boolean Check_Mon_2_3_Bullet_Info_And_Action(int BulletIndex)
        {
            MYRECT Bomb_DamageBox = null;        // 子彈攻擊範圍
            MYRECT Army_DamageBox = null;        // 攻擊目標範圍
            int Army_BlockNum, Army_Floor;

            double MoveSpeed = 1;    // 移動加速系數

            // 炸彈動態判斷
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // The axes are crossed against the names. nY moves by Fx each frame and picks the
                // block (nY / 70). nX moves by Fy, which loses 0.98 per frame, and picks the floor
                // above 113. Example: Fy = -2 and nX = 150 give Fy = -2.98 and nX = 147.02.
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= 0.98 * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                // The bomb lands once its lower edge, nX - 23, reaches 113. For example, nX = 130
                // lands, since 130 - 23 = 107. An nX at or below 113 is clamped to 113 so the
                // impact effect sits on that line.
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX - 23 <= 113) {
                    if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113)
                        m_DGData.m_MonBulletInfo[BulletIndex].nX = 113;
                    m_DGData.Set_GreenBomb_Impact_Effect(BulletIndex);
                    // Frees the slot. It stays after the impact effect, which is handed this
                    // bullet's index.
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                } else {
                    Bomb_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                    // nX is above 113 in this branch, so the floor is never negative. For example,
                    // nX = 260 gives (260 - 113) / 70 = 2.
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);
                    Bomb_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - 20);
                    Bomb_DamageBox.right = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX + 20);
                    Bomb_DamageBox.top = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY - 23);
                    Bomb_DamageBox.bottom = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY + 23);

                    // m_BlockInfo and MapArmy are indexed only inside this range of 34 blocks and
                    // 3 floors. Outside it the bomb keeps flying.
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 判斷守護神防禦
                        if (m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)) {

                            // The guardian is tested before any army or tower, so it shields
                            // everything behind it. Guardian 2 in state 6 with LpRatio exactly 1.0
                            // loses no HP and shows effect 993 ten pixels further in nY. Any other
                            // guardian loses Attack_Power. Either way the bullet is removed and
                            // false is returned.
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                            } else {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 3);
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            }
                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            return false;
                        }
                        // 判斷要攻擊的箭塔或軍隊
                        else if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) ||
                                (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            // A target exists when a tower of type 1 to 6 stands and the bomb is
                            // in block 18 or beyond. It also exists when the cell holds an army
                            // with Tier, ArmyNum, UpgradeNum and NowHp all positive.
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // Army HP is reduced only below block 18. A lone unit takes half,
                            // truncated, so Attack_Power 25 deals 12.
                            if (m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)) {
                                m_DGData.Set_GreenBomb_Impact_Effect(BulletIndex);
                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;    // 表示已經打中
                                // 對該軍隊進行攻擊
                                if (Army_BlockNum < 18) {
                                    // 如果該軍隊只有一個, 則傷害減半
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                    else
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].HpShowTime = 10;
                                }
                                // 判斷該炸彈是否炸中箭塔
                                if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                    // 開啟智慧型手機震動效果
                                    m_DGSound.StartVibrator(1);
                                    m_DGData.Set_Atea_Beaten_Effect();
                                    if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                        if (m_DGImage.Loading_AteaTower_Image(0)) {
                                            // True is returned only here, after the tower HP call
                                            // reports true and its image loads. The state becomes
                                            // 9000, and the method returns before the slot is
                                            // cleared.
                                            m_DGData.m_nGameState = 9000;
                                            return true;
                                        }
                                    }
                                }
                                // 檢查軍隊是否能夠被瘀暈
                                else if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                    // 判斷瘀暈
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3) {
                                        // Stun applies only while ShieldEffectTime is 0. An army
                                        // in state 3 is switched to 6 with its animation
                                        // restarted. The stun check then runs whatever the state.
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                    }
                                    m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                }

                                // Without a collision the bomb stays in flight for the next frame.
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            }
                        }
                    }
                }
            }
            return false;
        }

        // ---------------------------------------------------------------------------
        // 函數: Check_Mon_3_2_Bullet_Info_And_Action
        // 功能: 判斷南瓜炸彈子彈是否與軍隊碰撞
        // ---------------------------------------------------------------------------
        boolean Check_Mon_3_2_Bullet_Info_And_Action(int BulletIndex)
        {
            MYRECT Army_DamageBox = null;                // 攻擊目標範圍
            MYRECT Bomb_DamageBox = null;                // 攻擊範圍
            int Army_BlockNum, Army_Floor;        // 軍隊所在位置

            double MoveSpeed = 1;    // 移動加速系數

            // 如果該子彈有被使用
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= 0.98 * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                // Landing needs nX itself at or below 113, with no edge offset and no clamp. The
                // effect gets -1, -1 for no cell.
                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    m_DGData.Set_PumpkinBomb_Impact_Effect(BulletIndex, -1, -1);
                    m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                } else {
                    Bomb_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);
                    // The damage box is 27 by 43 and hangs from (nX, nY) rather than being
                    // centred. nX = 200 and nY = 500 give left 200, right 227, top 457, bottom
                    // 500.
                    Bomb_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX);
                    Bomb_DamageBox.right = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX + 27);
                    Bomb_DamageBox.bottom = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY);
                    Bomb_DamageBox.top = Bomb_DamageBox.bottom - 43;

                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // 判斷守護神防禦
                        if (m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)) {

                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                            } else {
                                // Effect code 6 here. Guardian 2 outside the shielding case takes
                                // triple damage, while other guardians take Attack_Power.
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 6);
                                if (m_DGData.mGuardianNo == 2) {
                                    m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 3);
                                } else {
                                    m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                }
                            }
                            m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            return false;
                        }
                        // 判斷要攻擊的箭塔或軍隊
                        else if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) ||
                                (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            // Below block 18, damage depends on group size: one unit takes half,
                            // three units take triple, and any other count takes normal damage.
                            // Attack_Power 20 deals 10, 60 or 20. The tower always takes triple.
                            if (m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)) {
                                // 對該軍隊進行攻擊
                                if (Army_BlockNum < 18) {
                                    // 如果該軍隊只有一個, 則傷害減半
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                    else if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 3)    // 如果該軍隊有三個, 則傷害三倍
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 3);
                                    else
                                        m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                }
                                // 判斷該炸彈是否炸中箭塔
                                if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                    // 開啟智慧型手機震動效果
                                    m_DGSound.StartVibrator(1);
                                    // The impact effect is set before the tower HP check, so it
                                    // shows even when true is returned.
                                    m_DGData.Set_PumpkinBomb_Impact_Effect(BulletIndex, -1, -1);
                                    m_DGData.Set_Atea_Beaten_Effect();
                                    if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 3)) {
                                        if (m_DGImage.Loading_AteaTower_Image(0)) {
                                            m_DGData.m_nGameState = 9000;
                                            return true;
                                        }
                                    }
                                } else {
                                    // An army hit passes its block and floor to the effect instead
                                    // of -1, -1.
                                    m_DGData.Set_PumpkinBomb_Impact_Effect(BulletIndex, Army_BlockNum, Army_Floor);
                                    // 檢查軍隊是否能夠被瘀暈
                                    if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                        // 判斷瘀暈
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3) {
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                        }
                                        m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                    }
                                }
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                            }
                        }
                    }
                }
            }
            return false;
        }

        // ---------------------------------------------------------------------------
        // 函數: Check_Mon_8_2_Bullet_Info_And_Action
        // 功能: 判斷怪物穿透子彈是否與軍隊碰撞 軌道
        // y = Fy*x/Fx - a*x*x/(2*Fx*Fx)  a: 重力加速度 (Fx,Fy):起始點速度
        // ---------------------------------------------------------------------------
        boolean Check_Mon_8_2_Bullet_Info_And_Action(int BulletIndex)
        {
            MYRECT Army_DamageBox = null;                // 軍隊攻擊範圍
            MYRECT Weapon_DamageBox = null;            // 子彈攻擊範圍
            int Army_BlockNum, Army_Floor;        // 軍隊所在位置
            int Old_BlockNum, Now_BlockNum, Old_Floor, Now_Floor;    // 經過破壞範圍的格子

            double MoveSpeed = 1;    // 移動加速系數

            // 如果該子彈有被使用
            if (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0) {
                // The cell is read before and after the move. A change of block or floor re-arms
                // IsHit, so the piercing bullet can damage each cell it enters once.
                Old_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                Old_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].Fy -= 0.98 * MoveSpeed;
                m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

                Now_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                Now_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                // 重設角度
                double Ratio = (double) (m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx);

                double radian = m_DGData.MyArcTan(Ratio);
                // 57.295828 is degrees per radian. The int cast truncates toward zero, so 44.9
                // becomes 44.
                m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int) (57.295828 * radian);

                // 判斷是否已經離開上次命中的格子
                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && (Now_BlockNum != Old_BlockNum || Now_Floor != Old_Floor)) {
                    // 將命中狀態復原
                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                }

                if (m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113) {
                    // On reaching 113 the bullet is parked at 105 and TotalTime is set to 1000.
                    // The movement step above then stops running for it. The slot is not cleared
                    // here.
                    m_DGData.m_MonBulletInfo[BulletIndex].nX = 105;
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
                } else {
                    Weapon_DamageBox = new MYRECT();
                    Army_BlockNum = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY / 70);    // 軍隊所在格子
                    Army_Floor = (int) ((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113) / 70);

                    // 判斷格子是否有效
                    if (Army_BlockNum >= 0 && Army_BlockNum < 34 && Army_Floor >= 0 && Army_Floor < 3) {
                        // A 10 by 10 box centred on the bullet.
                        Weapon_DamageBox.left = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nX - 5);
                        Weapon_DamageBox.right = Weapon_DamageBox.left + 10;
                        Weapon_DamageBox.top = (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY - 5);
                        Weapon_DamageBox.bottom = Weapon_DamageBox.top + 10;

                        // 如果還未打中守護神
                        if (m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0 && m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox)) {
                            // 第 2 號守護神在狀態 6 且 LpRatio 滿時
                            if (m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY) + 10, 993);
                                // Only the guardian-2 shielding case removes this bullet.
                                m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                return false;
                            } else {
                                m_DGData.Set_Guardian_Beaten_Effect((int) (m_DGData.m_MonBulletInfo[BulletIndex].nX), (int) (m_DGData.m_MonBulletInfo[BulletIndex].nY), 12);
                                m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                // IsGuardianHit lets one bullet damage the guardian at most once.
                                // The bullet is not removed and can still hit an army in the same
                                // frame.
                                m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;
                            }
                        }

                        // 檢查是否有可攻擊的目標
                        if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18) ||
                                (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0 &&
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)) {
                            Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

                            if (m_DGData.Check_Collision(Army_DamageBox, Weapon_DamageBox)) {
                                // IsHit = 1 marks the current army as already damaged. It is
                                // cleared when the bullet leaves the army box or changes cell, so
                                // each pass hits once.
                                if (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0) {
                                    // 設定該狀態為打中而且穿透狀態
                                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

                                    // 加入命中效果
                                    if (Army_BlockNum >= 18) {
                                        // Every block from 18 up shares the effect position of
                                        // block 18.
                                        m_DGData.Set_Army_Beaten_Effect(18, Army_Floor, 2, BulletIndex);
                                    } else {
                                        m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
                                    }

                                    // 對該軍隊進行攻擊
                                    if (Army_BlockNum < 18) {
                                        // 如果該軍隊只有一個, 則傷害減半
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int) (m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
                                        else
                                            m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                    }
                                    if ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 && Army_BlockNum >= 18)) {
                                        // 開啟智慧型手機震動效果
                                        m_DGSound.StartVibrator(1);
                                        m_DGData.Set_Atea_Beaten_Effect();
                                        if (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)) {
                                            if (m_DGImage.Loading_AteaTower_Image(0)) {
                                                m_DGData.m_nGameState = 9000;
                                                return true;
                                            }
                                        }
                                        // A tower hit removes the bullet. Army hits leave it in
                                        // flight so it can pierce on.
                                        m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                                    }
                                    // 檢查軍隊是否能夠被瘀暈
                                    else if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0) {
                                        // 判斷瘀暈
                                        if (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3) {
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
                                            m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                        }
                                        m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
                                    }
                                }
                            } else
                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
                        }
                    }
                }
            }
            return false;
        }

    }

}
