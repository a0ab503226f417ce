/*
 * Draws per-frame sprite animations for one monster's bullet, for stunned army units and for two
 * sizes of map monster, and advances the timers that pick each frame. Every draw method builds a
 * source rectangle from a horizontal strip of equal-width frames and a screen rectangle anchored
 * at the object's position minus the map scroll m_nShowMapTop. It then blits only if
 * Check_Blt_Image_Size returns 0 and adds m_nTimeTerm to the timer afterwards. A failed blit sets
 * m_nGameState to 9000, logs a message and returns true at once, skipping the timer update. The
 * bullet method also applies the ice-awl damage through Check_Army_Damage_By_Monster_Middle_Snow.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Sheet source for the army stun effect frames.
     */
    COMMON_IMAGE m_pCommonImage;
    /**
     * Sheet source for the snow bomb impact and ice awl frames of the bullet's second phase.
     */
    MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;
    /**
     * Only its mAniTime and mBulletCnt are touched here, and both are zeroed when the guardian is
     * knocked from state 3 to 7.
     */
    GuardianImage          mGuardianImg;

    /**
     * Shared game state that every method reads and writes: bullet, map monster, block, army and
     * guardian records, the frame time and the scroll offset.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Returns true only when a blit fails; a TotalTime other than 0 or 1000 draws nothing and
     * returns false.
     */
    boolean Draw_Mon_5_2_Bullet_Image(int BulletIndex) {
        boolean r;
        MYRECT ScRt = new MYRECT(); MYRECT HsRt = new MYRECT();
        int MonsterNum, MonsterType;
        MONSTER_IMAGE []MonsterImage;

        // Type packs a one-based sprite number in its last two digits and the type in the
        // hundreds. For example, 502 gives MonsterNum 2, then index 1, and MonsterType 500.
        MonsterNum = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].Type%100); MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type-MonsterNum; MonsterNum -= 1;
        MonsterImage = Get_Monster_Image_Address((int)MonsterType);
        if(MonsterImage == null) return false;
        // TotalTime 0 is the flight loop, which uses the monster's own Attack_Weapon sheet.
        if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 0){
            int AniNum;
            // Four 64x71 frames of 50 ms each. For example, AniTime 130 gives frame 2, so the
            // source spans x 128 to 192.
            AniNum = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime/50);
            if(AniNum < 0) AniNum = (int)0;
            else if(AniNum >= 4) AniNum = (int)3;
            HsRt.left = (int)(AniNum*64);
            HsRt.right = (int)(HsRt.left+64);
            HsRt.top = (int)0;
            HsRt.bottom = (int)(HsRt.top+71);
            ScRt.left = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
            ScRt.right = (int)(ScRt.left+64);
            // The sprite's bottom edge sits on the bullet's nY, shifted into screen space by the
            // current map scroll.
            ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY-m_pDGData.m_nShowMapTop);
            ScRt.top = (int)(ScRt.bottom-71);
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
                r = MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon,HsRt,ScRt);
                if(IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Monster 5-2 Attack Weapon Error");
                    return(true);
                }
            }
            // The timer advances even when the size check skipped the blit, so the animation keeps
            // time while off screen.
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += (int)m_pDGData.m_nTimeTerm;
            // 200 is four frames times 50 ms, so the flight animation loops.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200) m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
        }else if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 1000){
            int AniNum;
            AniNum = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime/50);
            if(AniNum < 0) AniNum = (int)0;
            else if(AniNum >= 6) AniNum = (int)5;
            // The snow bomb impact shows on the first four frames. Its 140x161 frame bottom is
            // drawn 80 px below nY.
            if(AniNum >= 0 && AniNum <= 3){
                HsRt.left = (int)(AniNum*140);
                HsRt.right = (int)(HsRt.left+140);
                HsRt.top = (int)0;
                HsRt.bottom = (int)(HsRt.top+161);
                ScRt.left = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
                ScRt.right = (int)(ScRt.left+140);
                ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY-m_pDGData.m_nShowMapTop+80.0);
                ScRt.top = (int)(ScRt.bottom-161);
                if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
                    r = MyDrawBitmap(m_MonsterWeaponEffect.SnowBombImpact,HsRt,ScRt);
                    if(IsFailed(r)){
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString( "Monster 5-2 Attack Weapon Snow Bomb Impact Error");
                        return(true);
                    }
                }
            }
            // The ice awl starts two frames later, so its own strip index is AniNum minus 2. For
            // example, AniNum 5 reads source x 630 to 840, 45 px below nY.
            if(AniNum >= 2){
                HsRt.left = (int)((AniNum-2)*210);
                HsRt.right = (int)(HsRt.left+210);
                HsRt.top = (int)0;
                HsRt.bottom = (int)(HsRt.top+92);
                ScRt.left = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
                ScRt.right = (int)(ScRt.left+210);
                ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY-m_pDGData.m_nShowMapTop+45.0);
                ScRt.top = (int)(ScRt.bottom-92);
                if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
                    r = MyDrawBitmap(m_MonsterWeaponEffect.Ice_Awl,HsRt,ScRt);
                    if(IsFailed(r)){
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString( "Monster 5-2 Attack Weapon Ice Awl Error");
                        return(true);
                    }
                }
                // damage is applied once, when the ice awl reaches its strike frame
                if(AniNum >= 4 && m_pDGData.m_MonBulletInfo[BulletIndex].IsHit == 0){
                    Check_Army_Damage_By_Monster_Middle_Snow(BulletIndex);
                    m_pDGData.m_MonBulletInfo[BulletIndex].IsHit = (int)1;
                }
            }
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += (int)m_pDGData.m_nTimeTerm;
            // At 300 ms the record goes through memset(0), which ends the sequence; nothing is
            // drawn for it after that.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 300){
                m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
            }
        }
        return(false);
    }

    /**
     * Finds the 70-px map block holding the bullet's nY and damages the guardian and each living
     * army unit on that block.
     */
    void Check_Army_Damage_By_Monster_Middle_Snow(int BulletIndex){
        MYRECT AwlRt = new MYRECT();
        int Floor, AwlBlock;
        // The cast binds to nY before the division. For example, nY 455 gives block 6, a hit box
        // from y 420 to 490.
        AwlBlock = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nY/70;
        // Only blocks 0 to 17 exist in m_BlockInfo here, so a bullet below that range deals no
        // damage at all, not even to the guardian.
        if(AwlBlock >= 18) return;
        AwlRt.top = (int)(AwlBlock*70);
        AwlRt.bottom = (int)(AwlRt.top+70);
        AwlRt.left = (int)113;
        // The hit box is a fixed column from x 113 to 323, the same 210 px width as the ice awl
        // frame.
        AwlRt.right = (int)(AwlRt.left+210);
        if(m_pDGData.Check_Multi_Guardian_DamageBox(AwlRt))
        {
            // The guardian takes the full Attack_Power when its damage box overlaps the block,
            // independently of the army loop below.
            m_pDGData.Decrease_Guardian_Hp((int)m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power);
            // Only a guardian in state 3 is switched to state 7. Its animation clock and the
            // image's counters restart so the new state animates from its first frame.
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 3)
            {
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 7;
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;

                mGuardianImg.mAniTime = 0;
                mGuardianImg.mBulletCnt = 0;
            }
        }

        // Three floors are checked per block; a slot counts only if it has a Tier and hit points
        // left.
        for(Floor = (int)0; Floor < 3; Floor++){
            if(m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].Tier > 0 && m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].NowHp > 0){
                // A unit with ArmyNum 1 takes half damage, truncated. For example, Attack_Power 25
                // deals 12.
                if(m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].ArmyNum == 1) m_pDGData.Decrease_Army_Hp((int)AwlBlock, (int)Floor, (int)(m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
                else m_pDGData.Decrease_Army_Hp((int)AwlBlock, (int)Floor, (int)m_pDGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                // HpShowTime is set to 10 on every hit.
                m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].HpShowTime = (int)10;
                // A unit with any ShieldEffectTime left keeps its state. Otherwise a unit in state
                // 3 moves to state 6 with its animation restarted.
                if(m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].ShieldEffectTime == 0){
                    if(m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].State == 3){
                        m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].State = 6;
                        m_pDGData.m_BlockInfo[AwlBlock].MapArmy[Floor].AniTime = 0;
                    }
                }
            }
        }
    }

    /**
     * Draws one frame of the stun effect at the army's top-right corner and counts the stun time
     * down, stopping at zero. It returns true only on a failed blit.
     */
    boolean Draw_One_Army_Stun_Effect_Image(int BlockNum, int Floor, MYRECT ArmyScRt){
        boolean r; boolean z = false;
        MYRECT ScRt = new MYRECT(); MYRECT HsRt = new MYRECT();
        int AniNum;
        // The frame index comes from the remaining stun time, 80 ms per frame and cycling through
        // four. For example, 400 ms gives 5 % 4, which is frame 1.
        AniNum = (int)((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime)/80)%4;
        if(AniNum < 0) AniNum = (int)0;
        else if(AniNum >= 4) AniNum = (int)3;
        HsRt.left = (int)(AniNum*30);
        HsRt.right = (int)(HsRt.left+30);
        HsRt.top = (int)0;
        HsRt.bottom = (int)(HsRt.top+63);
        // The 30x63 effect is placed 10 px left of the army's right edge and 10 px above its top,
        // so it overlaps the corner.
        ScRt.left = (int)(ArmyScRt.right-10);
        ScRt.right = (int)(ScRt.left+30);
        ScRt.top = (int)(ArmyScRt.top-10);
        ScRt.bottom = (int)(ScRt.top+63);
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
            r = MyDrawBitmap(m_pCommonImage.Stun_Effect,HsRt,ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Draw Army Stun Effect Error");
                return(true);
            }
        }
        // The stun time is counted down here during drawing, so it only runs out while this method
        // is called each frame.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime -= (int)m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime <= 0) m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime = (int)0;
        return(z);
    }

    /**
     * Draws the smaller stand-by sprite of a map monster. Its timer is shared with the moving draw
     * through the same AniTime field.
     */
    boolean Draw_Monster_G_2_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum){
        boolean r; boolean z = false;
        MYRECT ScRt = new MYRECT(); MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE []MonsterImage;
        int AniNum;

        MonsterImage = Get_Monster_Image_Address((int)MonsterType);
        // Eight frames of 80 ms each. The loop point of 640 below equals 8 times 80, so AniNum
        // never needs clamping in normal play.
        AniNum = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80);
        if(AniNum < 0) AniNum = (int)0;
        else if(AniNum >= 8) AniNum = (int)7;
        HsRt.left = (int)(AniNum*51);
        HsRt.right = (int)(HsRt.left+51);
        HsRt.top = (int)0;
        HsRt.bottom = (int)(HsRt.top+77);
        // The 51x77 frame is drawn 5 px right of nX, with its bottom on nY in screen space.
        ScRt.left = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+5);
        ScRt.right = (int)(ScRt.left+51);
        ScRt.bottom = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop);
        ScRt.top = (int)(ScRt.bottom-77);
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
            r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy,HsRt,ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 7-2 StandBy Draw Error");
                return(true);
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += (int)m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = (int)0;
        return(z);
    }

    /**
     * Same timing as the smaller stand-by draw but with 144x168 frames. It is drawn 8 px left of
     * nX, so the wider frame stays near the monster's x position.
     */
    boolean Draw_Monster_G_M_2_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum){
        boolean r; boolean z = false;
        MYRECT ScRt = new MYRECT(); MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE []MonsterImage;
        int AniNum;

        MonsterImage = Get_Monster_Image_Address((int)MonsterType);
        AniNum = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80);
        if(AniNum < 0) AniNum = (int)0;
        else if(AniNum >= 8) AniNum = (int)7;
        HsRt.left = (int)(AniNum*144);
        HsRt.right = (int)(HsRt.left+144);
        HsRt.top = (int)0;
        HsRt.bottom = (int)(HsRt.top+168);
        ScRt.left = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-8);
        ScRt.right = (int)(ScRt.left+144);
        ScRt.bottom = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop);
        ScRt.top = (int)(ScRt.bottom-168);
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
            r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy,HsRt,ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Change Monster 7-2 StandBy Draw Error");
                return(true);
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += (int)m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = (int)0;
        return(z);
    }

    /**
     * Uses the same frame layout and timer as the smaller stand-by draw, but reads the Moving
     * sheet. Switching between the two keeps the current AniTime instead of restarting it.
     */
    boolean Draw_Monster_G_2_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum){
        boolean r; boolean z = false;
        MYRECT ScRt = new MYRECT(); MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE []MonsterImage;
        int AniNum;

        MonsterImage = Get_Monster_Image_Address((int)MonsterType);
        AniNum = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80);
        if(AniNum < 0) AniNum = (int)0;
        else if(AniNum >= 8) AniNum = (int)7;
        HsRt.left = (int)(AniNum*51);
        HsRt.right = (int)(HsRt.left+51);
        HsRt.top = (int)0;
        HsRt.bottom = (int)(HsRt.top+77);
        ScRt.left = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+5);
        ScRt.right = (int)(ScRt.left+51);
        ScRt.bottom = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop);
        ScRt.top = (int)(ScRt.bottom-77);
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
            r = MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 7-2 Moving Draw Error");
                return(true);
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += (int)m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = (int)0;
        return(z);
    }

    /**
     * The larger counterpart of the moving draw: 144x168 frames from the Moving sheet, placed 8 px
     * left of nX.
     */
    boolean Draw_Monster_G_M_2_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum){
        boolean r; boolean z = false;
        MYRECT ScRt = new MYRECT(); MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE []MonsterImage;
        int AniNum;

        MonsterImage = Get_Monster_Image_Address((int)MonsterType);
        AniNum = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80);
        if(AniNum < 0) AniNum = (int)0;
        else if(AniNum >= 8) AniNum = (int)7;
        HsRt.left = (int)(AniNum*144);
        HsRt.right = (int)(HsRt.left+144);
        HsRt.top = (int)0;
        HsRt.bottom = (int)(HsRt.top+168);
        ScRt.left = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-8);
        ScRt.right = (int)(ScRt.left+144);
        ScRt.bottom = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop);
        ScRt.top = (int)(ScRt.bottom-168);
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0){
            r = MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Change Monster 7-2 Moving Draw Error");
                return(true);
            }
        }
        // As in the other map monster draws, the 640 ms wrap keeps AniTime within the eight-frame
        // strip.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += (int)m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = (int)0;
        return(z);
    }
}
