/*
 * Draws the blizzard and flame-shower spell effects on the map each frame and moves their
 * animation timers on, with all state kept in the shared GameData object. Each draw method builds
 * a source rectangle in a sprite sheet (HsRt) and a screen rectangle shifted up by m_nShowMapTop.
 * It blits only when Check_Blt_Image_Size returns 0. A failed blit sets m_nGameState to 9000 and
 * returns true, which tells the caller to stop drawing this frame. Timers advance by m_nTimeTerm
 * after drawing, and set AniTime ranges act as phase markers, so one field both times a phase and
 * selects it.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	
	/**
	 * Every method reads and changes this shared state directly, so the order in which the draw
	 * methods run within a frame decides what each one sees.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	
	/**
	 * Holds the effect sprite sheets; the methods below pick from them by IsMiddle or by a Type
	 * offset.
	 */
	GOD_SPELL_UI_IMAGE m_pGodSpell;
	
	/**
	 * IceFlower.AniTime encodes the phase: below 0 is inactive, 0 to 99999 is the growing phase
	 * counting down, and 200000 and up is the shatter phase counting up. Returns true only on a
	 * draw failure or when the stage-clear message loads.
	 */
	boolean Draw_GodSkill_IceFlower_InMap() { //블리자드 얼음꽃
        boolean r;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // A negative AniTime, such as the -10 written when the shatter ends, means there is no
        // flower to draw.
        if(m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime < 0) {
            return false;
        }

        if((m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime >= 0) && (m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime < 100000)) { //얼음꽃(생성시작)
            // IsMiddle picks between the small 171x230 and the large 259x316 frame sizes, and it
            // also indexes the IceFlower sheet array used for the blit.
            if(m_pDGData.m_GodBlizzardSkillInfo.IceFlower.IsMiddle == 0) {
                //얼음꽃
                HsRt.left = 0;
                HsRt.right = 171;
                HsRt.top = 0;
                HsRt.bottom = 230;
                ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nX-50;
                ScRt.right = ScRt.left+178;
                ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nY-115-m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top+230;
            }
            else {
                //얼음꽃
                HsRt.left = 0;
                HsRt.right = 259;
                HsRt.top = 0;
                HsRt.bottom = 316;
                ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nX-55;
                ScRt.right = ScRt.left+259;
                ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nY-158-m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top+316;
            }

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
                r = MyDrawBitmap(m_pGodSpell.Blizzard.IceFlower[m_pDGData.m_GodBlizzardSkillInfo.IceFlower.IsMiddle], HsRt, ScRt);

                if(IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Blizzard IceFlower Error");

                    return true;
                }
            }

            // The growing phase counts down, and once it reaches 0 or less it jumps to 200000 to
            // start shattering. AniTime values from 100000 to 199999 match neither branch, so
            // nothing is drawn and nothing advances for them.
            m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime -= m_pDGData.m_nTimeTerm;
            if(m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime <= 0) {
                m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = 200000;
            }
        }
        else if(m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime >= 200000) { //얼음꽃 깨짐시작
            // Shatter frames last 50 units each and are clamped to 0..6, then shifted by one
            // because the growing phase uses sheet frame 0. Example: AniTime 200175 gives 175/50 =
            // 3, then 4, so the small flower's source left is 4*171 = 684.
            int AniNum = (m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime - 200000) / 50;
            if(AniNum <= 0) {
                AniNum = 0;
            }
            else if(AniNum >= 7) {
                AniNum = 6;
            }
            AniNum++;

            if(m_pDGData.m_GodBlizzardSkillInfo.IceFlower.IsMiddle == 0) {
                //얼음꽃
                HsRt.left = AniNum*171;
                HsRt.right = HsRt.left+171;
                HsRt.top = 0;
                HsRt.bottom = 230;
                ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nX-50;
                ScRt.right = ScRt.left+171;
                ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nY-115-m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top+230;
            }
            else {
                //얼음꽃
                HsRt.left = AniNum*259;
                HsRt.right = HsRt.left+259;
                HsRt.top = 0;
                HsRt.bottom = 316;
                ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nX-55;
                ScRt.right = ScRt.left+259;
                ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nY-158-m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top+316;
            }

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
                r = MyDrawBitmap(m_pGodSpell.Blizzard.IceFlower[m_pDGData.m_GodBlizzardSkillInfo.IceFlower.IsMiddle], HsRt, ScRt);

                if(IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Blizzard IceFlower Error");

                    return true;
                }
            }

            m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime += m_pDGData.m_nTimeTerm;
            // After 350 units of shatter, which is seven frames of 50, the flower is reset to
            // inactive with its position cleared. Check_Monster_InMap_Remove_IceFlower then runs
            // before the stage-clear test.
            if(m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime >= 200350) {
                m_pDGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = -10;
                m_pDGData.m_GodBlizzardSkillInfo.IceFlower.IsMiddle = 0;
                m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nX = 0;
                m_pDGData.m_GodBlizzardSkillInfo.IceFlower.nY = 0;

                Check_Monster_InMap_Remove_IceFlower();

                // Stage clear is tried only when no monsters remain and Tier is 0. A true from
                // Loading_Stage_Clear_Msg sets state 9000 and ends the frame early.
                if((m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) && (m_pDGData.m_ArmyCardInfo.Tier == 0)) { 
                    if(Loading_Stage_Clear_Msg() == true) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }
        }
		return false;
	}
	
	/**
	 * Draws ashes first, then the 8 flame slots, then the 20 bottom-fire slots. The first sub-draw
	 * that returns true stops the whole method.
	 */
	boolean Draw_GodSkill_FlameShower_Image() { //파이어레인 (불비)
        // Because of short-circuit evaluation, the ashes method is called only while AshesNum is
        // positive.
        if((m_pDGData.m_GodFlameShowerInfo.AshesNum > 0) && (Draw_GodSkill_FlameShower_Ashes_Image() == true)) {
            return true;
        }

        int i;

        if(m_pDGData.m_GodFlameShowerInfo.FlameNum > 0) { //이동중인 불
            for(i = 0; i < 8; i++) {
                // Type 1 is a flying flame, and types 2 and 3 are the two explosion variants that
                // the move method gives it on arrival.
                if(m_pDGData.m_GodFlameShowerInfo.Flame[i].Type == 1) {
                    if(Draw_GodSkill_FlameShower_Move_Image(i) == true) {
                        return true;
                    }
                }
                else if((m_pDGData.m_GodFlameShowerInfo.Flame[i].Type == 2) || (m_pDGData.m_GodFlameShowerInfo.Flame[i].Type == 3)) {
                    if(Draw_GodSkill_FlameShower_Explosion_Effect_Image(i) == true) {
                        return true;
                    }
                }
            }
        }

        if(m_pDGData.m_GodFlameShowerInfo.BottomFireNum > 0) { //아이템 왼쪽하단에 유지되는 불
            for(i = 0; i < 20; i++) {
                // Slots whose Type is 0 or less are empty and are skipped.
                if(m_pDGData.m_GodFlameShowerInfo.BottomFire[i].Type <= 0) {
                    continue;
                }
                if(Draw_GodSkill_FlameShower_Bottom_Fire_Image(i) == true) {
                    return true;
                }
            }
        }

        return false;
    }
	
	/**
	 * Goes through 30 ash slots and draws only Types 6 to 8, each mapping to one 13x9 frame in the
	 * Ashes sheet. For example, Type 7 gives source left (7-6)*13 = 13. Returns true only on a
	 * draw failure.
	 */
	boolean Draw_GodSkill_FlameShower_Ashes_Image() { //파이어레인 궁극기 재
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        for(int i = 0; i < 30; i++) {
            if(m_pDGData.m_GodFlameShowerInfo.Ashes[i].Type < 6) {
                continue;
            }
            if(m_pDGData.m_GodFlameShowerInfo.Ashes[i].Type > 8) {
                continue;
            }
            // A negative AniTime acts as a start delay: it counts up by m_nTimeTerm, and the ash
            // stays undrawn until it reaches 0.
            if(m_pDGData.m_GodFlameShowerInfo.Ashes[i].AniTime < 0) {
                m_pDGData.m_GodFlameShowerInfo.Ashes[i].AniTime += m_pDGData.m_nTimeTerm;
                continue;
            }

            //재
            HsRt.left = (m_pDGData.m_GodFlameShowerInfo.Ashes[i].Type-6)*13;
            HsRt.right = HsRt.left+13;
            HsRt.top = 0;
            HsRt.bottom = 9;
            ScRt.left = m_pDGData.m_GodFlameShowerInfo.Ashes[i].nX-6;
            ScRt.right = ScRt.left+13;
            ScRt.top = m_pDGData.m_GodFlameShowerInfo.Ashes[i].nY-4-m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top+9;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
                r = MyDrawBitmap(m_pGodSpell.FlameShower.Ashes, HsRt, ScRt);

                if(IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Blizzard Flame Shower Ashes Error");

                    return true;
                }
            }

            // When the drawn left edge reaches x = 113 or less, the slot is zeroed and the count
            // goes down by one. While FlameTime is still positive,
            // Re_Make_GodSkill_Flame_Shower_Ashes is called for the same slot.
            if((m_pDGData.m_GodFlameShowerInfo.Ashes[i].nX-6) <= 113) { //왼쪽 끝에 왔을 때
                m_pDGData.m_GodFlameShowerInfo.Ashes[i].memset(0);
                m_pDGData.m_GodFlameShowerInfo.AshesNum--;

                if(m_pDGData.m_GodFlameShowerInfo.FlameTime > 0) {
                    m_pDGData.Re_Make_GodSkill_Flame_Shower_Ashes(i);
                }

                // Clamps the count at 0 so repeated removals never leave it negative.
                if(m_pDGData.m_GodFlameShowerInfo.AshesNum <= 0) {
                    m_pDGData.m_GodFlameShowerInfo.AshesNum = 0;
                }
            }

            // Runs last for every drawn ash, after any clear or remake above, so whatever AniTime
            // the slot holds at this point becomes 0.
            m_pDGData.m_GodFlameShowerInfo.Ashes[i].AniTime = 0;
        }

        return false;
    }
	
	/**
	 * Returns true only on a draw failure. While AniTime is negative, nothing is drawn and only
	 * the timer advances.
	 */
	boolean Draw_GodSkill_FlameShower_Move_Image(int Index) { //파이어레인 궁극기 날아가는 불
        if(m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime >= 0) {
            MYRECT ScRt = new MYRECT();
            MYRECT HsRt = new MYRECT();
            boolean r;
            // The flight uses 8 frames of 140x62 at 50 units each, clamped to 0..7. Example:
            // AniTime 260 gives frame 5, so the source left is 700.
            int AniNum = m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime/50;
            if(AniNum <= 0) {
                AniNum = 0;
            }
            else if(AniNum >= 8) {
                AniNum = 7;
            }

            //불 이동
            HsRt.left = AniNum*140;
            HsRt.right = HsRt.left+140;
            HsRt.top = 0;
            HsRt.bottom = 62;
            ScRt.left = m_pDGData.m_GodFlameShowerInfo.Flame[Index].nX-30;
            ScRt.right = ScRt.left+140;
            ScRt.top = m_pDGData.m_GodFlameShowerInfo.Flame[Index].nY-31-m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top+62;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
                r = MyDrawBitmap(m_pGodSpell.FlameShower.FlameMove, HsRt, ScRt);

                if(IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Blizzard Flame Shower Move Error");

                    return true;
                }
            }

            // On reaching x = 113 or less, the flame becomes explosion type 2 or 3 with equal odds
            // and is pinned at 113. It returns before the timer step below, so the explosion
            // starts at AniTime 0.
            if((m_pDGData.m_GodFlameShowerInfo.Flame[Index].nX-30) <= 113) { //목적지에 도달하였다.
                int Rand = m_pDGData.MyRand()%2;
                if(Rand == 0) {
                    m_pDGData.m_GodFlameShowerInfo.Flame[Index].Type = 2;
                }
                else {
                    m_pDGData.m_GodFlameShowerInfo.Flame[Index].Type = 3;
                }

                m_pDGData.m_GodFlameShowerInfo.Flame[Index].nX = 113;
                m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime = 0;

                return false;
            }
        }

        // The flight animation loops: reaching 400 units, which is 8 frames of 50, wraps AniTime
        // back to 0.
        m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime >= 400) {
            m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime = 0;
        }

        return false;
    }
	
	/**
	 * IceBlock AniTime phases are 0..999 for appearing, 100000..199999 for travelling left, and
	 * 500000 and up for breaking. Returns true on a draw failure or when the stage-clear message
	 * loads.
	 */
	boolean Draw_Monster_InMap_small_IceBlock_Image(int IceIndex) { //블리자드눈송이 얼음블럭
        boolean r;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        if((m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime >= 0) && (m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime < 1000)) { //생성 이동중
            //얼음 이동
            HsRt.left = 0;
            HsRt.right = 74;
            HsRt.top = 0;
            HsRt.bottom = 132;
            ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nX-2;
            ScRt.right = ScRt.left+74;
            ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nY-80-m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top+132;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
                r = MyDrawBitmap(m_pGodSpell.Blizzard.IceBlock[0], HsRt, ScRt);

                if(IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Blizzard IceBlock Error");

                    return true;
                }
            }

            // After 50 units the hold time is set by BladeOrder: order 1 gets 110000 and each
            // later order gets 2000 less, down to 102000 for order 5, while any other order gets
            // 100100. The travel phase counts down to 100000, so order 1 spends 10000 units
            // travelling and the default spends only 100.
            m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime += m_pDGData.m_nTimeTerm;
            if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime >= 50) {
                if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].BladeOrder == 1) {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime = 110000;
                }
                else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].BladeOrder == 2) {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime = 108000;
                }
                else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].BladeOrder == 3) {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime = 106000;
                }
                else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].BladeOrder == 4) {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime = 104000;
                }
                else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].BladeOrder == 5) {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime = 102000;
                }
                else {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime = 100100;
                }
            }
        }
        else if((m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime >= 100000) && (m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime < 200000)) { //몬스터에 옮겨갈때
            // Moves 3 pixels per call toward x = 113 and stops there. This step is per frame and
            // is not scaled by m_nTimeTerm.
            if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nX > 113) {
                m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nX -= 3;
                if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nX <= 113) {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nX = 113;
                }
            }

            // The travel phase always shows sheet frame 1.
            int AniNum = 1;

            //얼음 이동
            HsRt.left = AniNum*74;
            HsRt.right = HsRt.left+74;
            HsRt.top = 0;
            HsRt.bottom = 132;
            ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nX-2;
            ScRt.right = ScRt.left+74;
            ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nY-80-m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top+132;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
                r = MyDrawBitmap(m_pGodSpell.Blizzard.IceBlock[0], HsRt, ScRt);

                if(IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Blizzard IceBlock Error");

                    return true;
                }
            }

            m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime -= m_pDGData.m_nTimeTerm;
            // When the countdown reaches 100000, the block jumps to 500000 to begin breaking.
            if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime <= 100000) {
                m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime = 500000;
            }
        }
        else if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime >= 500000) { //깨지는 시작
            // Breaking shows sheet frames 2..4 at 50 units each. Example: AniTime 500120 gives 2,
            // then 4, so the source left is 4*74 = 296.
            int AniNum = (m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime - 500000)/50;
            if(AniNum <= 0) {
                AniNum = 0;
            }
            else if(AniNum >= 3) {
                AniNum = 2;
            }
            AniNum += 2;

            //깨지는 얼음
            HsRt.left = AniNum*74;
            HsRt.right = HsRt.left+74;
            HsRt.top = 0;
            HsRt.bottom = 132;
            ScRt.left = m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nX-2;
            ScRt.right = ScRt.left+74;
            ScRt.top = m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].nY-80-m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top+132;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
                r = MyDrawBitmap(m_pGodSpell.Blizzard.IceBlock[0], HsRt, ScRt);

                if(IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Blizzard IceBlock Error");

                    return true;
                }
            }

            m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime += m_pDGData.m_nTimeTerm;
            // After 150 units of breaking, the monster link is removed first and stage clear is
            // tested next. Only then is the slot zeroed and IceBlockNum decremented, with a floor
            // of 0. If the stage-clear message loads, the method returns before the slot is
            // cleared.
            if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].AniTime >= 500150) {
                Del_GodBlizzardSkill_IceBlock_Monster(IceIndex);

                if((m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) && (m_pDGData.m_ArmyCardInfo.Tier == 0)) {
                    if(Loading_Stage_Clear_Msg() == true) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }

                m_pDGData.m_GodBlizzardSkillInfo.IceBlock[IceIndex].memset(0);
                m_pDGData.m_GodBlizzardSkillInfo.IceBlockNum--;
                if(m_pDGData.m_GodBlizzardSkillInfo.IceBlockNum <= 0) {
                    m_pDGData.m_GodBlizzardSkillInfo.IceBlockNum = 0;
                }
            }
        }

        return false;
    }
	
	/**
	 * Walks the 6 IceBlock slots and draws those whose Type is 1. An IceBlockNum of exactly 0
	 * skips the loop entirely.
	 */
	boolean Draw_GodSkill_IceBlock_InMap() { //블리자드 얼음블럭
        if(m_pDGData.m_GodBlizzardSkillInfo.IceBlockNum == 0) {
            return false;
        }

        boolean r;

        for(int i = 0; i < 6; i++) {
            if(m_pDGData.m_GodBlizzardSkillInfo.IceBlock[i].Type != 1) {
                continue;
            }

            r = Draw_Monster_InMap_small_IceBlock_Image(i);
            if( r == true) {
                // A true from the slot method, whether from a draw failure or a stage-clear load,
                // sets state 9000 and stops the loop.
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }

        return false;
    }
	
	/**
	 * Draws an explosion for Flame types 2 and 3 over six frames of 80 units each, clamped to
	 * 0..5. Type 2 uses 101x101 frames and type 3 uses 145x145, and Type-2 indexes the
	 * Explosion_Effect sheet. Returns true only on a draw failure.
	 */
	boolean Draw_GodSkill_FlameShower_Explosion_Effect_Image(int Index) { //파이어레인 궁극기 날아가던 불 터지는 효과
        boolean r;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        int AniNum = m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime / 80;
        if(AniNum <= 0) {
            AniNum = 0;
        }
        else if(AniNum >= 6) {
            AniNum = 5;
        }

        if(m_pDGData.m_GodFlameShowerInfo.Flame[Index].Type == 2) {
            HsRt.left = AniNum*101;
            HsRt.right = HsRt.left+101;
            HsRt.top = 0;
            HsRt.bottom = 101;
            ScRt.left = m_pDGData.m_GodFlameShowerInfo.Flame[Index].nX-13;
            ScRt.right = ScRt.left+101;
            ScRt.top = m_pDGData.m_GodFlameShowerInfo.Flame[Index].nY-50-m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top+101;
        }
        else if(m_pDGData.m_GodFlameShowerInfo.Flame[Index].Type == 3) {
            HsRt.left = AniNum*145;
            HsRt.right = HsRt.left+145;
            HsRt.top = 0;
            HsRt.bottom = 145;
            ScRt.left = m_pDGData.m_GodFlameShowerInfo.Flame[Index].nX-19;
            ScRt.right = ScRt.left+145;
            ScRt.top = m_pDGData.m_GodFlameShowerInfo.Flame[Index].nY-72-m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top+145;
        }

        if(Check_Blt_Image_Size(HsRt,ScRt) == 0) {
            r = MyDrawBitmap(m_pGodSpell.FlameShower.Explosion_Effect[m_pDGData.m_GodFlameShowerInfo.Flame[Index].Type-2], HsRt, ScRt);

            if(IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Flame Shower Explosion Effect Error");

                return true;
            }
        }

        m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime += m_pDGData.m_nTimeTerm;
        // After 480 units, which is six frames of 80, MyRand()%100 below 30 gives a 30% chance of
        // adding a bottom fire. That call runs before memset, so it still reads this flame's Type.
        // The slot is then cleared, and while FlameTime is positive a new flame is remade at the
        // same index.
        if(m_pDGData.m_GodFlameShowerInfo.Flame[Index].AniTime >= 480) {
            int Rand = m_pDGData.MyRand()%100;
            if(Rand < 30) {
                m_pDGData.Add_GodSkill_FlameShower_Bottom_Fire(Index,m_pDGData.m_GodFlameShowerInfo.Flame[Index].Type);
            }

            m_pDGData.m_GodFlameShowerInfo.Flame[Index].memset(0);
            m_pDGData.m_GodFlameShowerInfo.FlameNum--;
            if(m_pDGData.m_GodFlameShowerInfo.FlameTime > 0) {
                m_pDGData.Re_Make_GodSkill_Flame_Shower_Del_Flame(Index);
            }

            // Clamps FlameNum at 0 so the count never goes negative.
            if(m_pDGData.m_GodFlameShowerInfo.FlameNum <= 0) {
                m_pDGData.m_GodFlameShowerInfo.FlameNum = 0;
            }
        }

        return false;
    }
}
