package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

// The GameThread inner class checks enemy and army bullets each frame for hits against blocks,
// towers, guardians and monsters, and applies the resulting damage.
public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

    public class GameThread extends Thread	{

        /**
         * These start null and must be set before any check method runs.
         */
        GameData m_DGData = null;
        GameSound m_DGSound = null;
        GameImage m_DGImage = null;

        /**
         * Moves one falling monster bullet by Fx and applies its hits to the tower, the armies in
         * its block and the guardian. Returns true only when the tower falls and the game state
         * becomes 9000.
         */
        boolean Check_Mon_11_1_Bullet_Info_And_Action(int BulletIndex)
        {
            int Army_Floor = 0;
            int Now_BlockNum = 0;
            if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0)
            {

                // The block number is the falling coordinate split into 70-pixel rows, e.g. nY 139
                // gives block 1 and nY 140 gives block 2. Comparing the block before and after the
                // move clears IsHit only on entering a new block, so an army in one block is
                // struck at most once per pass.
                int Old_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
                m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx;
                Now_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
                if(m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && Now_BlockNum != Old_BlockNum)
                {
                    m_DGData.m_MonBulletInfo[BulletIndex].IsHit=0;
                }
                if    (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
                {

                    int Army_BlockNum = Now_BlockNum;
                    // While the tower type is 1 to 6, the tower takes the hit from block 19 on,
                    // that is once nY reaches 1330. This branch retires the bullet and never sets
                    // IsHit.
                    if    (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum >= 19)
                    {
                        m_DGSound.StartVibrator(1);
                        m_DGData.Set_Atea_Beaten_Effect();
                        if    (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) == true)
                        {
                            if    (m_DGImage.Loading_AteaTower_Image(0) == true)
                            {
                                // This is the only path that returns true. The tower's HP reached
                                // zero and its image loaded, so the caller sees the state change
                                // to 9000 at once.
                                m_DGData.m_nGameState = 9000;
                                return true;
                            }
                        }
                        // A nonzero TotalTime skips all movement and hit checks at the top of this
                        // method, so setting it here retires the bullet. The range and guardian
                        // checks below still run in this same frame.
                        m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                        m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                    }
                    else if(m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num >0)
                    {
                        // Every living floor in the block takes the full hit in the same frame,
                        // not just the first one found.
                        for    (Army_Floor = 0; Army_Floor <3; Army_Floor ++)
                        {
                            if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)
                            {

                                m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;
                                // Only blocks below 18 lose HP. Block 18 and beyond still get the
                                // beaten effect and the stun check.
                                if (Army_BlockNum < 18)
                                {
                                    m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                                }

                                m_DGData.Set_Army_Beaten_Effect_By_Tetis(Army_BlockNum,Army_Floor);

                                // While a shield effect runs, the army still loses HP but keeps
                                // its state and is not checked for stun.
                                if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0)
                                {
                                    if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3)    // if state is skill, change it to beaten
                                    {
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
                                        m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                    }
                                    m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
                                }
                            }
                        }
                    }
                }

                // 540 pixels of travel from Start_Y is about seven and a half blocks of 70.
                if    (m_DGData.m_MonBulletInfo[BulletIndex].nY >= (m_DGData.m_MonBulletInfo[BulletIndex].Start_Y + 540))    // fell past its range
                {
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                    m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                }
                else if    (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < m_DGData.m_MonBulletInfo[BulletIndex].nY && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State != 0)    // collide with guardian
                {

                    // A 210 by 50 box with its bottom-left corner at the bullet point. The other
                    // monster bullet uses a 70-wide box.
                    MYRECT Weapon_DamageBox = new MYRECT();
                    Weapon_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX;
                    Weapon_DamageBox.right = Weapon_DamageBox.left + 210;
                    Weapon_DamageBox.bottom = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY;
                    Weapon_DamageBox.top = Weapon_DamageBox.bottom - 50;
                    if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox))
                    {
                        m_DGData.Set_Guardian_Beaten_Effect(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX + 130,m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY,14);
                        m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                        m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                        m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                    }
                }
            }

            return false;

        }

        boolean Check_Mon_11_3_Bullet_Info_And_Action(int BulletIndex)
        {
            int Army_Floor = 0;
            int Now_BlockNum = 0;
            // Same movement and hit rules as Check_Mon_11_1_Bullet_Info_And_Action, except only
            // floor 0 is hit and the guardian box is 70 wide.
            if    (m_DGData.m_MonBulletInfo[BulletIndex].TotalTime != 0)
            {
                return false;
            }

            int Old_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
            m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx;
            Now_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
            if    (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 1 && Now_BlockNum != Old_BlockNum)
            {
                m_DGData.m_MonBulletInfo[BulletIndex].IsHit=0;
            }

            if    (m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
            {

                int Army_BlockNum = Now_BlockNum;
                if    (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum >= 19)
                {
                    m_DGSound.StartVibrator(1);
                    m_DGData.Set_Atea_Beaten_Effect();
                    if    (m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) == true)
                    {
                        if    (m_DGImage.Loading_AteaTower_Image(0) == true)
                        {
                            m_DGData.m_nGameState = 9000;
                            // Unlike the other monster bullet, this returns false even after
                            // setting state 9000, so callers must read m_nGameState rather than
                            // the return value.
                            return false;
                        }
                    }
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                    m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                }
                else if(m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num >0)
                {
                    // only the ground floor is hit
                    for    (Army_Floor = 0; Army_Floor <1; Army_Floor ++)
                    {
                        if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0)
                        {

                            m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;
                            if    (Army_BlockNum < 18)
                            {
                                m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            }

                            m_DGData.Set_Army_Beaten_Effect_By_Titan(Army_BlockNum,Army_Floor);

                            if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime == 0)
                            {
                                if    (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3)    // if state is skill, change it to beaten
                                {
                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
                                    m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
                                }
                                m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
                            }
                        }
                    }
                }
            }

            if    (m_DGData.m_MonBulletInfo[BulletIndex].nY >= (m_DGData.m_MonBulletInfo[BulletIndex].Start_Y + 540))    // fell past its range
            {
                m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
            }
            else if    (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < m_DGData.m_MonBulletInfo[BulletIndex].nY && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State != 0)    // collide with guardian
            {

                MYRECT Weapon_DamageBox = new MYRECT();
                Weapon_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX;
                Weapon_DamageBox.right = Weapon_DamageBox.left + 70;
                Weapon_DamageBox.bottom = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY;
                Weapon_DamageBox.top = Weapon_DamageBox.bottom - 50;
                if (m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox))
                {
                    m_DGData.Set_Guardian_Beaten_Effect(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX + 130, m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY, 15);
                    m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                    m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 10;
                    m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
                }
            }
            return false;
        }

        boolean Check_Army_4_1_Bullet_Info_And_Action(int BulletIndex)
        {
            double WeaponImage_Size_X = 0;
            double WeaponImage_Size_Y = 0;
            double MoveSpeed = 1;    // 1 is normal
            boolean IsCollision = false;

            // IsHit 1 means landed or spent, and a nonzero TotalTime also skips the bullet. Both
            // army bullet methods always return false.
            if    (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit !=1 && m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime==0)
            {
                MYRECT Arms_DamageBox = new MYRECT();
                WeaponImage_Size_X = 46.0;
                WeaponImage_Size_Y = 42.0;
                // The bullet moves along Y at a fixed rate and arcs along X: Fy drops by 0.98 each
                // frame before it is added to nX. With Fy at 10, the next frames move nX by 9.02,
                // then 8.04.
                m_DGData.m_ArmyBulletInfo[BulletIndex].nY      -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].Fy      -= 0.98*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX        += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

                // The bullet lands once its left edge reaches 113 or below. Snapping nX to 136
                // puts that edge exactly at 113 (136 - 46/2).
                if    ( !(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-WeaponImage_Size_X/2 <= 113.0))
                {
                    Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-WeaponImage_Size_X/2);
                    Arms_DamageBox.right = Arms_DamageBox.left + (int)WeaponImage_Size_X;
                    Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-WeaponImage_Size_Y/2);
                    Arms_DamageBox.bottom = Arms_DamageBox.top + (int)WeaponImage_Size_Y;
                }
                else
                {
                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                    m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 136;
                    return false;
                }

                // Scans the 50 monster slots in order. The first one hit takes the damage and the
                // bullet is spent, so one bullet never damages two monsters.
                for    (int i=0; i<50; i++)
                {
                    IsCollision = false;
                    // Only spawned, living monsters with a positive nY are tested.
                    if    (m_DGData.m_MapMonsterInfo[i].Type > 0 && m_DGData.m_MapMonsterInfo[i].NowHp > 0 && m_DGData.m_MapMonsterInfo[i].nY > 0)
                    {

                        // Type 601 never collides, and type 1001 is tested against its several
                        // damage boxes.
                        if ((m_DGData.m_MapMonsterInfo[i].Type != 601) && (m_DGData.m_MapMonsterInfo[i].Type != 1001))
                        {
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);

                            if    (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox) == true)
                            {
                                IsCollision = true;
                            }
                        }
                        else if    (m_DGData.m_MapMonsterInfo[i].Type == 1001)
                        {
                            if (m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))
                            {
                                IsCollision = true;
                            }
                        }
                    }

                    if    (IsCollision == true)
                    {
                        // Returning without setting IsHit lets the bullet keep flying through this
                        // monster. No later slot is checked this frame.
                        if    (m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12)
                        {
                            return false;
                        }
                        else
                        {
                            // The hit sound plays here and again just before returning.
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

                            if    (m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
                            {
                                m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                            }
                            else if    (m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)
                            {
                                // Type 302 in state 1 takes no damage and shows a zero. It also
                                // skips the beaten-state change below.
                                m_DGData.Add_MonDamageNum_Info(i,1,0);
                            }
                            else
                            {
                                // check monster shield
                                int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
                                // The hundreds part picks the damage rule. For example, Type 305
                                // gives MonsterNum 5 and MonsterType 300, which takes double
                                // damage. Type 1101 gives 1100 and takes normal damage unless
                                // caught by the upgrade check above.
                                int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
                                if    (MonsterType==200 || MonsterType==300 || MonsterType==500 || MonsterType==800)
                                {

                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                    m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);

                                }

                                else if    (MonsterType==400)
                                {
                                    // Damage equals MaxHp. The shown number is recorded before the
                                    // HP is reduced.
                                    m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_MapMonsterInfo[i].MaxHp);
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                }
                                else
                                {
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                    m_DGData.Add_MonDamageNum_Info(i,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                }
                            }

                            if (m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != 1)
                            {
                                m_DGData.Check_Monster_State_Beaten_Chagne(i);
                            }
                            m_DGData.Set_Monster_Beaten_Effect(i, -1);
                            m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                            return false;

                        }
                    }
                }
            }
            return false;
        }

        boolean Check_Army_4_401_Bullet_Info_And_Action(int BulletIndex)
        {
            double WeaponImage_Size_X=0;
            double WeaponImage_Size_Y=0;
            double MoveSpeed = 2;    // 1 is normal
            boolean IsCollision = false;
            if    (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit !=1 && m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime==0)
            {
                MYRECT Arms_DamageBox = new MYRECT();
                WeaponImage_Size_X = 46.0;
                WeaponImage_Size_Y = 42.0;
                // This bullet moves at twice the speed of the 4_1 bullet: Y moves by 2*Fx and Fy
                // drops by 1.96 per frame.
                m_DGData.m_ArmyBulletInfo[BulletIndex].nY      -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].Fy      -= 0.98*MoveSpeed;
                m_DGData.m_ArmyBulletInfo[BulletIndex].nX        += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

                // Here the right edge is tested, so landing needs nX at 90 or below instead of
                // 136. The bullet flies 46 pixels further than the 4_1 kind, and nX is not
                // snapped.
                if    ( !(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+WeaponImage_Size_X/2 <= 113.0))
                {
                    Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-WeaponImage_Size_X/2);
                    Arms_DamageBox.right = Arms_DamageBox.left + (int)WeaponImage_Size_X;
                    Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-WeaponImage_Size_Y/2);
                    Arms_DamageBox.bottom = Arms_DamageBox.top + (int)WeaponImage_Size_Y;
                }
                else
                {
                    m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                    return false;
                }


                for    (int i=0; i<50; i++)
                {
                    IsCollision = false;
                    if    (m_DGData.m_MapMonsterInfo[i].Type > 0 && m_DGData.m_MapMonsterInfo[i].NowHp > 0 && m_DGData.m_MapMonsterInfo[i].nY > 0)
                    {
                        if ((m_DGData.m_MapMonsterInfo[i].Type != 601) && (m_DGData.m_MapMonsterInfo[i].Type != 1001))
                        {
                            MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);

                            if    (m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox) == true)
                            {
                                IsCollision = true;
                            }
                        }
                        else if    (m_DGData.m_MapMonsterInfo[i].Type == 1001)
                        {
                            if (m_DGData.Check_Multi_Monster_DamageBox(i, Arms_DamageBox))
                            {
                                IsCollision = true;
                            }
                        }
                    }

                    if    (IsCollision == true)
                    {

                        if    (m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12)
                        {
                            return false;
                        }
                        else
                        {
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

                            if    (m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
                            {
                                m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                m_DGData.Add_MonDamageNum_Info(i,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                            }
                            else if    (m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)
                            {
                                m_DGData.Add_MonDamageNum_Info(i,1,0);
                            }
                            else
                            {
                                // check monster shield
                                int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
                                int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
                                if    (MonsterType==200 || MonsterType==300 || MonsterType==500 || MonsterType==800)
                                {
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                    m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 2);
                                }

                                else if    (MonsterType==400)
                                {
                                    m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp);
                                }
                                else
                                {
                                    m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                    m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                }
                            }

                            if    (m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != 1)
                            {
                                m_DGData.Check_Monster_State_Beaten_Chagne(i);
                            }
                            m_DGData.Set_Monster_Beaten_Effect(i, -1);
                            m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                            m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
                            return false;
                        }
                    }
                }
            }
            return false;
        }
    }
}
