/*
 * Draws one frame per call of map monsters attacking, dying or being beaten, and of tier-4 army
 * ghost overlays, and advances the state machine those animations drive. Each draw picks a source
 * rectangle (HsRt) from a horizontal sprite strip and a destination rectangle (ScRt) whose
 * vertical position is the map Y minus m_nShowMapTop. It then blits, adds m_nTimeTerm to the
 * monster's AniTime and changes state once the animation ends. All shared state lives in the
 * GameData singleton: m_MapMonsterInfo, m_BlockInfo, guardian and tower info. A true return always
 * comes after a failed draw or load that set m_nGameState to 9000; false means carry on.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
    GameData m_pDGData = GameData.getInstance(mContext);

    GameSound m_pDGSound = GameSound.getInstance(mContext);

    /**
     * Holds the ArmyGhost bitmaps, indexed [ArmyTier-1][ArmyNum-1] by the ghost draws, so it must
     * be assigned before any of them runs.
     */
    UI_TIER_IMAGE m_pTier;

    /**
     * Runs one tick of a monster's attack animation, deals its hit once per swing, and on the last
     * frame picks between a repeat swing, state 1 or death.
     */
    boolean Draw_Monster_A_5_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MyInt TotalAniTime = new MyInt();
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // The frame index comes back as the result, and the cycle length comes back through the
        // MyInt out-parameter. A result of 99999 skips the whole tick, so AniTime does not advance
        // either.
        int AniNum = this.m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        if (AniNum != 99999) {
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
            // Clamps to nine frames of 136x191 pixels. For example, frame 4 reads source x
            // 544..680.
            if (AniNum <= 0) {
                AniNum = 0;
            } else if (AniNum >= 9) {
                AniNum = 8;
            }
            HsRt.left = AniNum * 136;
            HsRt.right = HsRt.left + 136;
            HsRt.top = 0;
            HsRt.bottom = 191;
            // The sprite sits 6 pixels left of nX, with its bottom 80 below the screen Y. With nY
            // 400 and m_nShowMapTop 100, bottom is 380 and top is 189.
            ScRt.left = this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 6;
            ScRt.right = ScRt.left + 136;
            ScRt.bottom = (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - this.m_pDGData.m_nShowMapTop) + 80;
            ScRt.top = ScRt.bottom - 191;
            // The blit runs only when Check_Blt_Image_Size returns 0. Any other result skips the
            // draw, but damage and timing below still run.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt))) {
                this.m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 1-5 Attack Draw Error");
                return true;
            }
            // Damage lands from frame 3 onward. Attack_IsDamage is set to 1 at once and cleared
            // only at cycle end, so later frames of the same swing do not hit again.
            if (AniNum >= 3 && this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 && this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
                int Guardian_nY = 0;
                // Guardian_nY stays 0 unless the current guardian is owned, so the guardian branch
                // needs both IsGuardianAttack and a positive left side.
                if (this.m_pDGData.mGuardianInfoAry[this.m_pDGData.mGuardianNo].IsGet == 1) {
                    Guardian_nY = this.m_pDGData.Get_Guardian_Left_Side();
                }
                if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && Guardian_nY > 0) {
                    this.m_pDGData.Set_Guardian_Beaten_Effect(this.m_pDGData.mGuardianInfoAry[this.m_pDGData.mGuardianNo].nX + 30, this.m_pDGData.mGuardianInfoAry[this.m_pDGData.mGuardianNo].nY + 10, 0);
                    this.m_pDGData.Decrease_Guardian_Hp(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + this.m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
                } else if (this.m_pDGData.m_AteaTowerInfo.Type >= 1 && this.m_pDGData.m_AteaTowerInfo.Type <= 6 && this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18) {
                    this.m_pDGSound.StartVibrator(1);
                    this.m_pDGData.Set_Army_Beaten_Effect(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);
                    this.m_pDGData.Set_Atea_Beaten_Effect();
                    // Because of short-circuit evaluation, the tower image loads only when
                    // Decrease_Atea_Tower_Hp returns true. A true result from the loader aborts
                    // the frame.
                    if (this.m_pDGData.Decrease_Atea_Tower_Hp(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower) && Loading_AteaTower_Image(0)) {
                        this.m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 && this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34 && this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].Tier > 0 && this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].NowHp > 0) {
                    // The condition above keeps the floor in 0..2 and the block in 0..33 before
                    // m_BlockInfo is indexed, and requires a live army (Tier > 0, NowHp > 0).
                    // Otherwise the hit is used up with no effect.
                    this.m_pDGData.Set_Army_Beaten_Effect(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);
                    // For ArmyNum 3 the defense check runs before HP is lowered, so it sees the
                    // army's HP from before this hit.
                    if (this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3) {
                        this.m_pDGData.Check_Army_Defense_Success(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                    }
                    if (this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3) {
                        // ArmyNum 3 takes half damage, truncated. For example, AttackPower 25 plus
                        // PowerUpSum 6 gives 31, which deals 15.
                        this.m_pDGData.Decrease_Army_Hp(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, (int) ((this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + this.m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * 0.5d));
                    } else {
                        this.m_pDGData.Decrease_Army_Hp(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + this.m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
                    }
                    // Stun and state changes apply only while no shield time is left. State 3
                    // becomes 6 with AniTime 0, so the new animation starts at its first frame.
                    if (this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime == 0) {
                        if (this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3) {
                            this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
                            this.m_pDGData.m_BlockInfo[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                        }
                        this.m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                    }
                }
            }
            // Time advances on every tick that got past the 99999 check, whether or not anything
            // was drawn.
            this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += this.m_pDGData.m_nTimeTerm;
            if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
                // Ending a cycle clears the timer, the damage flag and the attack delay, so the
                // next swing starts from zero.
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp>0) {
                    // On the first completion Check_MonDoubleAttack may set IsDoubleAttack and
                    // leave the state unchanged, which replays the attack. The second completion
                    // clears the flag and returns to state 1, so at most two swings run back to
                    // back.
                    if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
                        if (this.m_pDGData.Check_MonDoubleAttack(MapMonIndex)) {
                            this.m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                        } else {
                            this.m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                        }
                    } else {
                        this.m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                        this.m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                } else if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<= 0) {
                    // A monster that died during its own attack moves to state 5 and is reordered
                    // in the map array.
                    this.m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    this.m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
            }
        }
        return false;
    }

    /**
     * Plays the death animation, and when it ends awards star points, counts the monster off and
     * removes it from the map array.
     */
    boolean Draw_Monster_A_5_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if (MonsterImage != null) {
            // Uses 80 units of AniTime per frame, clamped to seven 103x103 frames. For example,
            // AniTime 250 gives frame 3, source x 309..412.
            int AniNum = this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum >= 7) {
                AniNum = 6;
            }
            HsRt.left = AniNum * 103;
            HsRt.right = HsRt.left + 103;
            HsRt.top = 0;
            HsRt.bottom = 103;
            ScRt.left = this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + 103;
            ScRt.bottom = this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - this.m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - 103;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt))) {
                this.m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 1-5 Death Draw Error");
                return true;
            }
            this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += this.m_pDGData.m_nTimeTerm;
            // 560 is seven frames of 80, so the last frame has been shown once before removal.
            if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 560) {
                Monster_Death_Add_StarPoint(MapMonIndex);
                this.m_pDGData.m_GamePlayInfo.TotalMonNum--;
                // When the last monster dies, a Tier of 0 loads the stage-clear message; any other
                // Tier sets up army card creation instead.
                if (this.m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
                    if (this.m_pDGData.m_ArmyCardInfo.Tier == 0) {
                        // If loading fails, the method returns before
                        // Monster_Del_InMap_ReOrdering_Array, so the entry stays in the array.
                        if (Loading_Stage_Clear_Msg()) {
                            this.m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    } else {
                        this.m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                    }
                }
                this.m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
            }
        }
        return false;
    }

    /**
     * Handles only MonsterType 100, MonsterNum 4. Any other pair draws nothing, leaves the state
     * alone and returns false.
     */
    boolean Draw_Monster_A_5_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        if (MonsterType == 100 && MonsterNum == 4) {
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
            BASIC_MON_INFO[] MonsterInfo = this.m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
            // The beaten pose is a single 104x97 frame. Movement comes only from shifting the
            // destination.
            HsRt.left = 0;
            HsRt.right = 104;
            HsRt.top = 0;
            HsRt.bottom = 97;
            int AniNum = this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum >= 8) {
                AniNum = 7;
            }
            // Frame parity makes the sprite shake, with odd frames 3 pixels lower and even frames
            // 3 higher. For example, AniTime 170 gives frame 2, which is even, so the sprite is
            // raised 3.
            int AniNum2 = AniNum % 2;
            ScRt.left = this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + 104;
            if (AniNum2 == 0) {
                ScRt.bottom = (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - this.m_pDGData.m_nShowMapTop) - 3;
            } else if (AniNum2 == 1) {
                ScRt.bottom = (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - this.m_pDGData.m_nShowMapTop) + 3;
            }
            ScRt.top = ScRt.bottom - 97;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0 && IsFailed(MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt))) {
                this.m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster Beaten Draw Error");
                return true;
            }
            // Checks run in priority order: death first, then a ready attack, then the beaten
            // timer.
            if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                this.m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            } else if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay) {
                int Army_nY = this.m_pDGData.Get_Block_First_Army_Left_Side(this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
                // If the army's first unit at floor 0 is within AttackRange, the delay and damage
                // flag are reset and the state is not changed here. Otherwise the monster goes to
                // state 2. AniTime restarts either way.
                if (this.m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
                    this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                    this.m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                } else {
                    this.m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            } else {
                this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += this.m_pDGData.m_nTimeTerm;
                // The beaten pose lasts 320 units of AniTime, four 80-unit frames. After that, a
                // monster with nY below 300 goes to state 2 and any other to state 1.
                if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
                    this.m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                    if (this.m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) {
                        this.m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    } else {
                        this.m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Draws a 70x84 ghost overlay for an army slot. Floor, ArmyTier and ArmyNum are 1-based.
     * Unlike the monster draws, there is no Check_Blt_Image_Size gate.
     */
    boolean Draw_Tier_4_Army_1_Ghost_Floor_Image(int BlockNum, int Floor, int ArmyTier, int ArmyNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        HsRt.left = 0;
        HsRt.right = 70;
        HsRt.top = 0;
        HsRt.bottom = 84;
        // The slot column is (Floor-1)*70 + 113, nudged 2 pixels left, and the row is BlockNum*70
        // on screen, raised 1. For example, Floor 2, BlockNum 3 and m_nShowMapTop 100 give left
        // 181, top 109 and bottom 193.
        ScRt.left = (((Floor - 1) * 70) + 113) - 2;
        ScRt.right = ScRt.left + 70;
        ScRt.top = (BlockNum * 70) - this.m_pDGData.m_nShowMapTop;
        ScRt.top--;
        ScRt.bottom = ScRt.top + 84;
        boolean r = MyDrawBitmap(this.m_pTier.ArmyGhost[ArmyTier - 1][ArmyNum - 1], HsRt, ScRt);
        if (!IsFailed(r)) {
            return false;
        }
        this.m_pDGData.m_nGameState = 9000;
        OutputDebugString("Draw Tier 4 Army 1 Ghost Error");
        return true;
    }

    boolean Draw_Tier_4_Army_2_Ghost_Floor_Image(int BlockNum, int Floor, int ArmyTier, int ArmyNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        HsRt.left = 0;
        HsRt.right = 66;
        HsRt.top = 0;
        HsRt.bottom = 94;
        // This ghost is 66x94, aligned to the slot column with no horizontal nudge.
        ScRt.left = ((Floor - 1) * 70) + 113;
        ScRt.right = ScRt.left + 66;
        ScRt.top = (BlockNum * 70) - this.m_pDGData.m_nShowMapTop;
        // Raised 6 so the taller 94-pixel sprite overhangs the 70-pixel row above.
        ScRt.top -= 6;
        ScRt.bottom = ScRt.top + 94;
        boolean r = MyDrawBitmap(this.m_pTier.ArmyGhost[ArmyTier - 1][ArmyNum - 1], HsRt, ScRt);
        if (!IsFailed(r)) {
            return false;
        }
        this.m_pDGData.m_nGameState = 9000;
        OutputDebugString("Draw Tier 4 Army 2 Ghost Error");
        return true;
    }

    boolean Draw_Tier_4_Army_3_Ghost_Floor_Image(int BlockNum, int Floor, int ArmyTier, int ArmyNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        HsRt.left = 0;
        HsRt.right = 75;
        HsRt.top = 0;
        HsRt.bottom = 70;
        // This ghost is 75x70, shifted 7 pixels left so its wider frame is centred over the
        // 70-pixel slot.
        ScRt.left = (((Floor - 1) * 70) + 113) - 7;
        ScRt.right = ScRt.left + 75;
        ScRt.top = (BlockNum * 70) - this.m_pDGData.m_nShowMapTop;
        ScRt.top -= 4;
        ScRt.bottom = ScRt.top + 70;
        boolean r = MyDrawBitmap(this.m_pTier.ArmyGhost[ArmyTier - 1][ArmyNum - 1], HsRt, ScRt);
        if (!IsFailed(r)) {
            return false;
        }
        this.m_pDGData.m_nGameState = 9000;
        OutputDebugString("Draw Tier 4 Army 3 Ghost Error");
        return true;
    }

    boolean Draw_Tier_4_Army_5_Ghost_Floor_Image(int BlockNum, int Floor, int ArmyTier, int ArmyNum) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        HsRt.left = 0;
        HsRt.right = 104;
        HsRt.top = 0;
        HsRt.bottom = 93;
        ScRt.left = ((Floor - 1) * 70) + 113;
        ScRt.right = ScRt.left + 104;
        ScRt.top = (BlockNum * 70) - this.m_pDGData.m_nShowMapTop;
        // This ghost is 104x93, raised 12. For example, Floor 1, BlockNum 0 and m_nShowMapTop 0
        // give left 113 and top -12.
        ScRt.top -= 12;
        ScRt.bottom = ScRt.top + 93;
        boolean r = MyDrawBitmap(this.m_pTier.ArmyGhost[ArmyTier - 1][ArmyNum - 1], HsRt, ScRt);
        if (!IsFailed(r)) {
            return false;
        }
        this.m_pDGData.m_nGameState = 9000;
        OutputDebugString("Draw Tier 4 Army 5 Ghost Error");
        return true;
    }
}
