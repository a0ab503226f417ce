/*
 * Draws the per-frame sprites for one monster kind's attack, death and beaten states, all active
 * monster bullets, and the heal-skill and item-toggle HUD. It also advances the animation clocks
 * and state machines kept in the shared GameData object. Each Draw method builds a source
 * rectangle (HsRt) on a sprite sheet and a screen rectangle (ScRt), and draws only when
 * Check_Blt_Image_Size returns 0. It then adds m_nTimeTerm to an AniTime counter and changes state
 * when that counter runs out. A failed draw sets m_nGameState to 9000, logs and returns true so
 * the caller stops the frame, and timers assume one call per frame.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_USER_SKILL_IMAGE;

public class GameImage {
    /**
     * Every method reads and changes monster, bullet and play state through this one shared
     * GameData instance, so state changes made here are seen by the rest of the game.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Sprite set for the HUD methods below; its Base, Recovery, Recovery_Ripple, Icon and
     * ItemGaugeToggleButton bitmaps are drawn directly from this field.
     */
    UI_USER_SKILL_IMAGE m_pUserSkill;

    /**
     * Draws the attack frame for the monster in slot MapMonIndex, fires its bullet once in the
     * second half of the swing, and picks the next state when the swing's total time has passed;
     * returns true only when drawing fails.
     */
    boolean Draw_Monster_B_1_InMap_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum){
        MYRECT ScRt = new MYRECT();						//스크린 렉트를 생성한다
        MYRECT HsRt = new MYRECT();						//히든 렉트를 생성한다
        MyInt TotalAniTime = new MyInt();

        // TotalAniTime is an out-parameter filled by the call; a frame of 99999 means nothing is
        // drawn and no timer moves this frame.
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex,MonsterType,MonsterNum,TotalAniTime);
        if(AniNum!=99999){
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
            // Clamps the frame into 0..9 so the strip of ten 55-pixel frames is never read past
            // its end; e.g. a frame of 12 becomes 9 and reads source x 495..550.
            if(AniNum<=0)
                AniNum=0;
            else if(AniNum>=10)
                AniNum=9;

            HsRt.left = AniNum*55;	HsRt.right = HsRt.left+55;
            HsRt.top = 0;			HsRt.bottom = 116;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left+55;
            // Converts the map y to screen y by subtracting the map scroll, then adds 20 and grows
            // the 116-pixel sprite upward; e.g. nY 400 with m_nShowMapTop 100 gives bottom 320 and
            // top 204.
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop +20;
            ScRt.top = ScRt.bottom-116;

            if(Check_Blt_Image_Size(HsRt,ScRt)==0){
                boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack,HsRt,ScRt);
                if(IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 2-1 Attack Draw Error");
                    return true;
                }
            }
            // From frame 5 on, Attack_IsDamage acts as a latch, so only one bullet is added per
            // swing even though frames 6..9 pass through here too; it also needs a target block
            // number above 0 and a floor of at least 0.
            if(AniNum>=5){
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage==0 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>0 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor>=0){
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage++;
                    m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
                }
            }
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
            // At the end of the swing, the time, the damage latch and the attack delay are all
            // reset, so the next swing starts from a clean state.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=TotalAniTime.val){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime=0;
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp>0) {
                    // A living monster that has not yet used a double attack may be given one by
                    // Check_MonDoubleAttack; in that case its state is left as it is, so the swing
                    // plays again. After that second swing, or when no double attack is given, the
                    // state goes to 1.
                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack==0) {
                        if (m_pDGData.Check_MonDoubleAttack(MapMonIndex))
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                        else
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                    else{
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
                else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0) {
                    // A monster that died during the swing goes to state 5 and is moved by
                    // Monster_Death_InMap_ReOrdering_Array.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
            }
        }
        return false;
    }

    /**
     * Plays nine 104x87 death frames at 60 ms each. Once they finish, it awards star points,
     * lowers the live monster count and removes the monster from the map arrays.
     */
    boolean Draw_Monster_B_1_InMap_Death_Image(int MapMonIndex,int MonsterType,int MonsterNum){
        MYRECT ScRt = new MYRECT();						//스크린 렉트를 생성한다
        MYRECT HsRt = new MYRECT();						//히든 렉트를 생성한다

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage!=null){
            // The frame is elapsed time over 60, clamped to 0..8; e.g. AniTime 250 gives frame 4,
            // source x 416..520.
            int AniNum = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/60);
            if(AniNum<0)
                AniNum=0;
            else if(AniNum>=9)
                AniNum=8;

            HsRt.left = AniNum*104;	HsRt.right = HsRt.left+104;
            HsRt.top = 0;			HsRt.bottom = 87;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left+104;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop +11;
            ScRt.top = ScRt.bottom-87;

            if(Check_Blt_Image_Size(HsRt,ScRt)==0){
                boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Death,HsRt,ScRt);
                if(IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 2-1 Death Draw Error");
                    return true;
                }
            }
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
            // 540 is 9 frames times 60 ms, so the removal happens only after the last frame has
            // been shown.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=540){
                Monster_Death_Add_StarPoint(MapMonIndex);
                m_pDGData.m_GamePlayInfo.TotalMonNum--;
                // Only the death that brings TotalMonNum to zero or below ends the wave. With Tier
                // 0 it loads the stage-clear message; otherwise it sets up army-card creation for
                // this slot.
                if(m_pDGData.m_GamePlayInfo.TotalMonNum<=0){
                    if(m_pDGData.m_ArmyCardInfo.Tier==0) {
                        // A true result from Loading_Stage_Clear_Msg is handled like a draw
                        // failure: the game state becomes 9000 and true is returned before the
                        // monster is removed.
                        if (Loading_Stage_Clear_Msg()){
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else{
                        m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                    }
                }
                // Runs for every finished death, including the card path, so the slot is removed
                // whether or not the wave ended.
                m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
            }
        }

        return false;
    }

    /**
     * Handles only type 200 number 0; any other pair returns false without drawing or moving a
     * timer. Draws one 42x92 frame that bobs up and down, then decides between death, a new
     * attack, or leaving this state.
     */
    boolean Draw_Monster_B_1_InMap_Beaten_Image(int MapMonIndex,int MonsterType,int MonsterNum){
        MYRECT ScRt = new MYRECT();						//스크린 렉트를 생성한다
        MYRECT HsRt = new MYRECT();						//히든 렉트를 생성한다
        if(MonsterType!=200 || MonsterNum!=0)
            return false;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        // Alternates every 80 ms between two vertical offsets; e.g. AniTime 170 gives 170/80 = 2,
        // and 2 % 2 = 0, so the bottom offset is 14.
        int AniNum = (int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80)%2;

        HsRt.left = 0;			HsRt.right = 42;
        HsRt.top = 0;			HsRt.bottom = 92;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left+42;
        if(AniNum==0) {
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 14;
        }
        else{
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 11;
        }
        ScRt.top = ScRt.bottom-92;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0){
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten,HsRt,ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster Beaten Draw Error");
                return true;
            }
        }

        // Checks are in priority order: death first, then a ready attack once AttackDelayTime
        // reaches the monster's AttackDelay, then the timed return to movement.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0) {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
        }
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime>=MonsterInfo[MonsterNum].AttackDelay){
            // The y of the first army unit in the target block and the monster's AttackRange
            // decide whether the attack can land. If it can, the delay and latch are reset and the
            // state is kept; if not, the state becomes 2. AniTime is reset in both cases.
            int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);
            if(m_pDGData.Check_Monster_Attack(MapMonIndex,MonsterType,MonsterInfo[MonsterNum].AttackRange,Army_nY,
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            }
            else
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        else{
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
            // After 40*8 = 320 ms in this state, a monster above y 300 goes to state 2 and any
            // other goes to state 1.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=(40*8)){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY<300)
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                else
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
            }
        }

        return false;
    }

    /**
     * Scans all 100 bullet slots and sends each to the drawer for its Type code; any Type not
     * listed, such as a cleared slot, is skipped. The first drawer that returns true stops the
     * scan and is passed up.
     */
    boolean Draw_Mon_Bullet_Image(){
        for(int i=0;i<100;i++){
            if(m_pDGData.m_MonBulletInfo[i].Type==201){
                if(Draw_Mon_2_1_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==202){
                if(Draw_Mon_2_2_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==203){
                if(Draw_Mon_2_3_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==204){
                if(Draw_Mon_2_4_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==301){
                if(Draw_Mon_3_1_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==302){
                if(Draw_Mon_3_2_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==303){
                if(Draw_Mon_3_3_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==501){
                if(Draw_Mon_5_1_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==502){
                if(Draw_Mon_5_2_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==703){
                if(Draw_Mon_7_3_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==801){
                if(Draw_Mon_8_1_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==802){
                if(Draw_Mon_8_2_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==803){
                if(Draw_Mon_8_3_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==1001){
                if(Draw_Mon_10_1_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==1101){
                if(Draw_Mon_11_1_Bullet_Image(i))
                    return true;
            }
            else if(m_pDGData.m_MonBulletInfo[i].Type==1103){
                if(Draw_Mon_11_3_Bullet_Image(i))
                    return true;
            }
        }
        return false;
    }

    boolean Draw_Mon_2_1_Bullet_Image(int BulletIndex){
        Point BitmapPoint = new Point();	        //비트맵 좌표를 입력한다
        Point CanvasPoint = new Point();            //캔버스 좌표를 입력한다
        // Type packs the monster type and number together; e.g. 201 gives MonsterNum 1 and
        // MonsterType 200, and the image array is read at MonsterNum-1, which is 0.
        int MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type%100;
        int MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage!=null){
            BitmapPoint.x = 66;
            BitmapPoint.y = 4;

            CanvasPoint.x = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
            CanvasPoint.y = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY-m_pDGData.m_nShowMapTop);

            int Angle2 = 0;
            // Both branches give 270 plus Angle; e.g. Angle 0 draws at 270 and Angle 30 draws at
            // 300.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].Angle==0)
                Angle2 = 270;
            else
                Angle2 = 270 + m_pDGData.m_MonBulletInfo[BulletIndex].Angle;

            MyRotateDrawBitmap(CanvasPoint,MonsterImage[MonsterNum-1].Attack_Weapon,BitmapPoint,Angle2);

            // The bullet is not moved here. Once its x is at or below 113, it counts time until
            // 2000 ms have passed, then memset(0) clears the slot. This drawer never reports
            // failure.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].nX<=113){
                if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime<2000) {
                    m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime+=m_pDGData.m_nTimeTerm;
                }
                else{
                    m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
                }
            }
        }

        return false;
    }

    /**
     * Draws the heal-skill gauge: a base frame, a left-to-right fill sized by Now/Total, a ripple
     * at the fill's edge, a frame overlay, and the skill icon, which blinks when m_nUserSkillType
     * is 1. TopSkill_Heal.AniTime drives all of these and wraps at 960.
     */
    boolean Draw_UserHp_Recovery_Skill_Image(){
        boolean r;
        MYRECT ScRt = new MYRECT();					//스크린 렉트를 생성한다
        MYRECT HsRt = new MYRECT();					//히든 렉트를 생성한다

        HsRt.top = 0;					HsRt.bottom = 76;
        HsRt.left = 0;					HsRt.right = 77;
        ScRt.top = 3;				ScRt.bottom = ScRt.top +76;
        ScRt.left = 399;				ScRt.right = ScRt.left+77;

        r = MyDrawBitmap(m_pUserSkill.Base,HsRt,ScRt);
        if(IsFailed(r)){
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("User Skill Base UI Draw Error");
            return true;
        }

        if(m_pDGData.m_GamePlayInfo.TopSkill_Heal.Now>0){
            // Clamped to 0..1. With Now above 0 and Total 0, the double division gives infinity,
            // which is clamped to 1.0; e.g. Now 30 of Total 60 gives 0.5, a fill of 35 pixels.
            double Ratio = m_pDGData.m_GamePlayInfo.TopSkill_Heal.Now/(double)m_pDGData.m_GamePlayInfo.TopSkill_Heal.Total;
            if(Ratio<0.0)
                Ratio=0.0;
            else if(Ratio>1.0)
                Ratio=1.0;

            // Twelve fill frames of 80 ms each; 12 times 80 is the 960 wrap point used at the end
            // of the method.
            int AniNum = m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime/80;
            if(AniNum<0)
                AniNum=0;
            else if(AniNum>=12)
                AniNum=11;

            int length = (int)(71*Ratio);
            if(length<0)
                length=0;
            else if(length>71)
                length=71;

            // The source width is the fill length, so only the left part of the 71-pixel frame is
            // copied, unscaled, to the screen.
            HsRt.left = AniNum*71;	HsRt.right = HsRt.left+length;
            HsRt.top = 0;			HsRt.bottom = 70;

            ScRt.left = 402;
            ScRt.right = ScRt.left+(HsRt.right-HsRt.left);
            ScRt.top = 6;
            ScRt.bottom = ScRt.top+70;

            r = MyDrawBitmap(m_pUserSkill.Recovery,HsRt,ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("User Skill Recovery UI Draw Error");
                return true;
            }

            // When the gauge is near empty or full no ripple is drawn, only the overlay from the
            // right half (77..154) of the Base sheet.
            if(Ratio<0.00001 || Ratio>0.99999){
                HsRt.left = 77;	HsRt.right = 154;
                HsRt.top = 0;					HsRt.bottom = 76;
                ScRt.left = 399;
                ScRt.right = ScRt.left+77;
                ScRt.top = 3;
                ScRt.bottom = ScRt.top+76;

                r = MyDrawBitmap(m_pUserSkill.Base,HsRt,ScRt);
                if(IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("User Skill Base UI Draw Error");
                    return true;
                }
            }
            else{
                // Turns the fill length into a distance from the centre of a 35-pixel-radius
                // circle; e.g. length 50 gives 15, and 35*35 - 15*15 = 1000 is passed to MySqrt to
                // size the chord.
                if(length>=70)
                    length=70;
                if(length<35)
                    length = 35-length;
                else if(length>=35)
                    length -= 35;

                int chord = (int)(4+2*m_pDGData.MySqrt(35*35-length*length));
                if(chord>=70)	chord=70;
                AniNum = (m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime/96)%5;
                if(AniNum<=0)	AniNum=0;
                else if(AniNum>=5)	AniNum=4;

                HsRt.left = AniNum*4;			HsRt.right = HsRt.left+4;
                HsRt.top = 0;					HsRt.bottom = chord;

                // ScRt.right still holds the fill's right edge from before, so the ripple starts
                // one pixel inside it; e.g. a fill of 50 gives right edge 452 and a ripple at
                // 451..455. It is centred on y 41, the middle of the 76-pixel base placed at 3.
                ScRt.left = ScRt.right-1;
                ScRt.right = ScRt.left+4;
                ScRt.top = 76/2+3-chord/2;
                ScRt.bottom = ScRt.top+chord;

                r = MyDrawBitmap(m_pUserSkill.Recovery_Ripple,HsRt,ScRt);
                if(IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("User Skill Recovery Ripple UI Draw Error");
                    return true;
                }

                // The overlay is drawn after the fill and the ripple so that it sits on top of
                // both.
                HsRt.left = 77;	HsRt.right = 154;
                HsRt.top = 0;			HsRt.bottom = 76;
                ScRt.left = 399;
                ScRt.right = ScRt.left+77;
                ScRt.top = 3;
                ScRt.bottom = ScRt.top+76;

                r = MyDrawBitmap(m_pUserSkill.Base,HsRt,ScRt);
                if(IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("User Skill Base UI Draw Error");
                    return true;
                }
            }
        }

        // The plain icon is always drawn, whatever the gauge state.
        HsRt.top = 0;				HsRt.bottom = 40;
        HsRt.left = 0;				HsRt.right = 36;
        ScRt.top = 40;	ScRt.bottom = ScRt.top+40;
        ScRt.left = 399;				ScRt.right = ScRt.left+36;

        r = MyDrawBitmap(m_pUserSkill.Icon,HsRt,ScRt);
        if(IsFailed(r)){
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("User Skill Icon1 UI Draw Error");
            return true;
        }

        // The highlighted icon row is drawn only while AniTime is in 0..250 or 500..750, so it
        // blinks twice in each 960 ms cycle.
        if(m_pDGData.m_nUserSkillType==1) {
            HsRt.top = 40;				HsRt.bottom = HsRt.top + 40;
            HsRt.left = 0;				HsRt.right = 0 + 36;
            ScRt.top = 40;	ScRt.bottom = ScRt.top + 40;
            ScRt.left = 399;				ScRt.right = ScRt.left + 36;
            if((m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime>=0 && m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime<=250) ||
                    (m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime>=500 && m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime<=750)) {
                r = MyDrawBitmap(m_pUserSkill.Icon, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("User Skill Icon2 UI Draw Error");
                    return true;
                }
            }
        }
        // The clock moves forward even when Now is 0, so the icon keeps blinking while the gauge
        // is empty.
        m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime>=960)
            m_pDGData.m_GamePlayInfo.TopSkill_Heal.AniTime=0;

        return false;
    }

    /**
     * Draws the item toggle at fixed screen position 348,724. It uses the left 52-pixel half of
     * the sheet when either the HP or the shield item is in use, and the right half otherwise;
     * returns true only if the draw fails.
     */
    boolean Draw_Item_Switch(){
        boolean r;
        MYRECT ScRt = new MYRECT();					//스크린 렉트를 생성한다
        MYRECT HsRt = new MYRECT();					//히든 렉트를 생성한다

        HsRt.top = 0;			HsRt.bottom = 68;
        if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem || m_pDGData.m_ItemShopSelectInfo.bUseShieldItem){
            HsRt.left = 0;		HsRt.right = 52;
        }else{
            HsRt.left = 52;		HsRt.right = 104;
        }

        ScRt.left = 348;
        ScRt.right = ScRt.left+52;
        ScRt.top = 724;
        ScRt.bottom = ScRt.top+68;

        r = MyDrawBitmap(m_pUserSkill.ItemGaugeToggleButton,HsRt,ScRt);
        if(IsFailed(r)){
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("User Skill ItemCountBox UI Draw Error");
            return true;
        }

        return false;
    }
}
