/*
 * Draws animated sprites for units and guardian projectiles on a scrolling map, and advances their
 * animation timers in the shared GameData singleton. Each draw method builds a source rectangle
 * (HsRt) that picks a frame from a horizontal sprite strip and a screen rectangle (ScRt) shifted
 * up by m_nShowMapTop. It then blits the frame only when Check_Blt_Image_Size returns 0. A failed
 * blit sets m_nGameState to 9000 and returns true; every other path returns false. The guardian-3
 * projectile also applies explosion damage to monsters and grants guardian level points, so
 * drawing it changes game state as well as the screen.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * The methods return true only when a blit fails, so callers can tell a draw error from an
 * ordinary frame.
 */
public class GameImage {
    /**
     * Shared map, unit, bullet, monster and guardian state that every method reads and mutates.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);
    /**
     * Unit sprites indexed by [Tier - 1][ArmyNum - 1][UpgradeNum - 1], so the three fields must be
     * 1-based and within bounds.
     */
    ARMY_IMAGE[][][] m_pArmy;
    COMMON_IMAGE m_pCommonImage;
    GuardianImage mGuardianImg;

    /**
     * Plays the spawn effect for a unit at map cell (BlockNum, Floor) and switches the unit to
     * State 3 once the effect has run its course.
     */
    boolean Draw_Army_1_2_Create_Effect(int BlockNum, int Floor) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Each frame lasts 80 AniTime units, and the result is clamped to frames 0..7. For
        // example, AniTime 250 gives frame 3, so the strip offset is 3 * 111 = 333.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (AniNum < 0) {
            AniNum = 0;
        } else if (AniNum >= 8) {
            AniNum = 7;
        }
        // From frame 2 onward (AniTime >= 160), the unit's StandBy image is drawn first so it
        // appears beneath the effect.
        if (AniNum >= 2) {
            HsRt.left = 0;
            HsRt.right = 52;
            HsRt.top = 0;
            HsRt.bottom = 71;
            // Cells are 70 px apart; columns start 113 px from the left edge, and rows are offset
            // by the current scroll position m_nShowMapTop.
            ScRt.left = (Floor * 70) + 113;
            ScRt.right = ScRt.left + 52;
            ScRt.top = (BlockNum * 70) - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 71;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                if (IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].StandBy, HsRt, ScRt))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Tier 1 Army 2 StandBy Image Error");
                    return true;
                }
            }
        }
        HsRt.left = AniNum * 111;
        HsRt.right = HsRt.left + 111;
        HsRt.top = 0;
        HsRt.bottom = 167;
        ScRt.left = (Floor * 70) + 113;
        ScRt.right = ScRt.left + 111;
        // The effect frame is 167 px tall, so it is lifted 49 px to start above the cell row it
        // covers.
        ScRt.top = ((BlockNum * 70) - 49) - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 167;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt))) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Small Army Create Effect Error");
            return true;
        }
        // The timer advances only after both blits succeed, so a failed frame does not move the
        // animation forward.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        // 640 equals 8 frames * 80, so the effect ends right after its last frame. The timer is
        // reset so the next state starts from 0.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            return false;
        }
        return false;
    }

    /**
     * Draws only bullets with Tier 99 and ArmyNum 1 and ignores all others. This method never
     * advances AniTime, so the frame comes from whatever timer the bullet already has.
     */
    boolean Draw_Guardian_2_Bullet_Image(int BulletIndex) {
        if (m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier != 99 || m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum != 1) {
            return false;
        }
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // The frame cycles every 50 units through three 87 px frames. For example, AniTime 120
        // gives (2 % 3) * 87 = 174.
        HsRt.left = ((m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50) % 3) * 87;
        HsRt.right = HsRt.left + 87;
        HsRt.top = 0;
        HsRt.bottom = 207;
        ScRt.left = (int) m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
        ScRt.right = ScRt.left + HsRt.getWidth();
        ScRt.top = ((int) m_pDGData.m_ArmyBulletInfo[BulletIndex].nY) + 5 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + HsRt.getHeight();
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(mGuardianImg.mWeaponAry[0][0], HsRt, ScRt))) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Guardian Attack StandBy Error");
            return true;
        }
        // The bullet is cleared after its hit has been flagged elsewhere, but only after it is
        // drawn one last time.
        if (m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1) {
            m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
            return false;
        }
        return false;
    }

    /**
     * Draws a projectile with a five-slot trail. While in flight (TotalTime 0) it draws the
     * projectile; at TotalTime 10 it plays an explosion that damages monsters once.
     */
    boolean Draw_Guardian_3_Bullet_Image(int BulletIndex) {
        int i;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        HsRt.left = 0;
        HsRt.right = 12;
        HsRt.top = 0;
        HsRt.bottom = 13;
        // Draw the trail and shift every trace point one slot back
        for (i = 4; i > 0; i--) {
            // (-1, -1) marks an empty trail slot, which is skipped but still shifted.
            if (!m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[i].equals(-1, -1)) {
                ScRt.left = m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[i].x - 6;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = (m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[i].y - 6) - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(mGuardianImg.mWeaponAry[0][2], HsRt, ScRt))) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }
            // Copying slot i - 1 into slot i from the tail forward moves each point one step older
            // without overwriting data that has not yet been copied.
            m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[i].set(m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[i - 1].x, m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[i - 1].y);
        }
        // Slot 0 is the newest point and gets a larger 22x20 image centred on it.
        if (!m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[0].equals(-1, -1)) {
            HsRt.left = 0;
            HsRt.right = 22;
            HsRt.top = 0;
            HsRt.bottom = 20;
            ScRt.left = m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[0].x - 11;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = (m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[0].y - 10) - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(mGuardianImg.mWeaponAry[0][1], HsRt, ScRt))) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }
        // In flight, the current position becomes the newest trail point. Otherwise (-1, -1) is
        // written, so the trail drains over the next four frames.
        if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {
            m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[0].set((int) m_pDGData.m_ArmyBulletInfo[BulletIndex].nX, (int) m_pDGData.m_ArmyBulletInfo[BulletIndex].nY);
        } else {
            m_pDGData.m_ArmyBulletInfo[BulletIndex].mTraceAry[0].set(-1, -1);
        }
        if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {
            HsRt.left = 0;
            HsRt.right = 43;
            HsRt.top = 0;
            HsRt.bottom = 56;
            ScRt.left = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nX - 21.0d);
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = (int) ((m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - 28.0d) - m_pDGData.m_nShowMapTop);
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(mGuardianImg.mWeaponAry[0][0], HsRt, ScRt))) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        } else if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 10) {
            // The explosion frame is taken from the guardian image's own mAniTime, not from the
            // bullet's AniTime, which only decides when the explosion ends.
            int AniNum = mGuardianImg.mAniTime / 80;
            if (AniNum > 7) {
                AniNum = 7;
            }
            HsRt.left = AniNum * 121;
            HsRt.right = HsRt.left + 121;
            HsRt.top = 0;
            HsRt.bottom = 111;
            ScRt.left = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nX - 60.0d);
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = (int) ((m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - 55.0d) - m_pDGData.m_nShowMapTop);
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(mGuardianImg.mWeaponEffectAry[0][0], HsRt, ScRt))) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            // The explosion hits once, from the fourth frame on
            if (AniNum >= 3 && m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0) {
                m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                mGuardianImg.mTargetHit = 1;
                // BulletCnt is the guardian's Level + 2, capped at 10. For example, Level 3 gives
                // 5, and Level 9 gives 11, which is capped to 10.
                int BulletCnt = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level + 2;
                if (BulletCnt > 10) {
                    BulletCnt = 10;
                }
                MYRECT BombRect = new MYRECT();
                MYRECT Monster_DamageBox = new MYRECT();
                // The blast box is 120 by 100 and reaches 70 px left and 50 px right of the target
                // x, and 50 px above and below the target y.
                BombRect.left = m_pDGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.x - 70;
                BombRect.right = BombRect.left + 120;
                BombRect.top = m_pDGData.m_ArmyBulletInfo[BulletIndex].mTargetPos.y - 50;
                BombRect.bottom = BombRect.top + 100;
                // All 50 monster slots are scanned. Only slots with a positive Type, HP left, a
                // positive nY and a Type other than 601 are considered.
                for (i = 0; i < 50; i++) {
                    if (m_pDGData.m_MapMonsterInfo[i].Type > 0 && m_pDGData.m_MapMonsterInfo[i].NowHp > 0 && m_pDGData.m_MapMonsterInfo[i].nY > 0 && m_pDGData.m_MapMonsterInfo[i].Type != 601) {
                        if (m_pDGData.m_MapMonsterInfo[i].Type == 1001 || m_pDGData.m_MapMonsterInfo[i].Type == 1101 || m_pDGData.m_MapMonsterInfo[i].Type == 1103) {
                            Monster_DamageBox = m_pDGData.Get_Monster_DamageBox(i);
                            if (m_pDGData.Check_Collision(Monster_DamageBox, BombRect)) {
                                // Types 1001, 1101 and 1103 take 1% of MaxHp split over BulletCnt,
                                // with a minimum of 1. For example, MaxHp 50000 with BulletCnt 5
                                // gives 100.
                                int damage = (int) (m_pDGData.m_MapMonsterInfo[i].MaxHp * 0.01d / BulletCnt);
                                if (damage < 1) {
                                    damage = 1;
                                }
                                m_pDGData.Decrease_Monster_Hp(i, damage);
                                m_pDGData.Add_MonDamageNum_Info(i, 1, damage);
                                m_pDGData.Set_Monster_Beaten_Effect(i, -1);
                                m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);
                            }
                        } else {
                            Monster_DamageBox = m_pDGData.Get_Monster_DamageBox(i);
                            if (m_pDGData.Check_Collision(Monster_DamageBox, BombRect)) {
                                m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);
                                // Type 302 in state 1 shows a zero-damage number and loses no HP.
                                if (m_pDGData.m_MapMonsterInfo[i].Type == 302 && m_pDGData.m_MapMonsterInfo[i].getState() == 1) {
                                    m_pDGData.Add_MonDamageNum_Info(i, 1, 0);
                                } else {
                                    int damage;
                                    // When MyRand() returns less than 20, the damage equals MaxHp.
                                    // Otherwise it is Attack_Power percent of MaxHp; for example,
                                    // MaxHp 400 at power 15 gives 60.
                                    if (m_pDGData.MyRand() < 20) {
                                        damage = m_pDGData.m_MapMonsterInfo[i].MaxHp;
                                    } else {
                                        damage = (m_pDGData.m_MapMonsterInfo[i].MaxHp * m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power) / 100;
                                    }
                                    if (damage <= 0) {
                                        damage = 1;
                                    }
                                    m_pDGData.Decrease_Monster_Hp(i, damage);
                                    m_pDGData.Add_MonDamageNum_Info(i, 1, damage);
                                    if (m_pDGData.m_MapMonsterInfo[i].NowHp <= 0) {
                                        // A kill adds one level point only while the guardian's
                                        // Level is below 15. A level-up is triggered once the
                                        // points reach Total and the guardian still has HP.
                                        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level < 15) {
                                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now++;
                                        }
                                        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now >= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Total && m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now > 0) {
                                            m_pDGData.Set_Guardian_LevelUp_Info();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The explosion lasts 640 bullet AniTime units, after which the bullet record is
            // zeroed and freed.
            m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
            if (m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 640) {
                m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Dispatches on Tier (1–4) and ArmyNum (1, 2 or 5) to the matching attack renderer and returns
     * its result. Any other combination draws nothing and returns false.
     */
    boolean Draw_Army_Attack_Image(int BlockNum, int Floor) {
        return m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ? Draw_Army_1_1_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ? Draw_Army_1_2_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 ? Draw_Army_1_5_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ? Draw_Army_2_1_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ? Draw_Army_2_2_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 ? Draw_Army_2_5_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ? Draw_Army_3_1_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ? Draw_Army_3_2_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 ? Draw_Army_3_5_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ? Draw_Army_4_1_Attack_Image(BlockNum, Floor) : m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 ? Draw_Army_4_2_Attack_Image(BlockNum, Floor) : (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) && Draw_Army_4_5_Attack_Image(BlockNum, Floor);
    }
}
