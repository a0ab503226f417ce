/*
 * Draws in-game sprites for the warning and boss-appear banners and for one monster kind's
 * standby, moving, attack, death, beaten and bullet animations, plus a dispatcher for special
 * attacks. Every draw method follows the same pattern: pick a frame index from an accumulated
 * AniTime, cut that frame from a horizontal sprite strip (HsRt), place it on screen relative to
 * m_nShowMapTop (ScRt), draw it if Check_Blt_Image_Size returns 0, then advance AniTime by
 * m_nTimeTerm and wrap or finish. The methods share the GameData and GameSound instances and
 * change their state, so one call per frame is what moves each animation and state machine
 * forward. A true return always means a draw or load failed and m_nGameState was set to 9000;
 * false means carry on.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Shared game state read and written by every method here: map monsters, bullets, play info,
     * timing and the game state code.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Sound instance used only to switch the background music when the boss banner shows.
     */
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    /**
     * Holds the Warning and Boss_Appear banner strips. It is not assigned in this code, so it must
     * be set before the banner method runs.
     */
    GAME_PLAY_MESSAGE_IMAGE m_pPlayMsg;



    //=========================================
    //  메세지 창 출력
    //=========================================
    boolean Draw_Game_Common_Play_Message_Image()
    {
        // CommonType 0 or below means no banner is active, so nothing is drawn and the timer does
        // not advance.
        if(m_pDGData.m_GamePlayInfo.CommonType<=0) return false;

        MYRECT    ScRt=new MYRECT();
        MYRECT    HsRt=new MYRECT();
        int       AniNum;
        boolean   Err;

        // Two frames swap every 300 time units. For example, CommonAniTime 650 gives 650/300=2,
        // and 2%2=0, so frame 0 is used; 950 gives 3%2=1, so frame 1 is used.
        AniNum=(m_pDGData.m_GamePlayInfo.CommonAniTime/300)%2;

        if(m_pDGData.m_GamePlayInfo.CommonType==1){     // Warning
            HsRt.left=60*AniNum;
            HsRt.right=HsRt.left+60;
            HsRt.top=0;
            HsRt.bottom=425;

            ScRt.left=266;
            ScRt.right=ScRt.left+60;
            ScRt.top=188;
            ScRt.bottom=ScRt.top+425;

            // The source rectangle picks a 60-pixel-wide column at x 0 or 60, and it is drawn at a
            // fixed screen position of 266,188.
            Err=MyDrawBitmap(m_pPlayMsg.Warning,HsRt,ScRt);

            if(IsFailed(Err)) {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Draw Warning Message Error");
                return true;
            }
        }else if(m_pDGData.m_GamePlayInfo.CommonType==2){ // Boss Appear
            // Infinity mode or stage 63 uses BGM 7, and other stages use BGM 3. Checking mBgmNo
            // first stops the track from being reloaded and restarted on every frame the banner is
            // shown.
            if(m_pDGData.m_nIsInfinityMode==1 || m_pDGData.m_GamePlayInfo.StageNum==63){
                if(m_pDGSound.mBgmNo!=7){
                    m_pDGSound.Loading_BGM_Sound(7);
                    m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
                }
            }else if(m_pDGSound.mBgmNo!=3){
                m_pDGSound.Loading_BGM_Sound(3);
                m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
            }

            HsRt.left=59*AniNum;
            HsRt.right=HsRt.left+59;
            HsRt.top=0;
            HsRt.bottom=221;

            ScRt.left=267;
            ScRt.right=ScRt.left+59;
            ScRt.top=290;
            ScRt.bottom=ScRt.top+221;

            Err=MyDrawBitmap(m_pPlayMsg.Boss_Appear,HsRt,ScRt);

            if(IsFailed(Err)) {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Draw Boss Appear Message Error");
                return true;
            }
        }

        // The banner lasts until 4000 accumulated units. After that, both fields are cleared so
        // the early-return check at the top hides it on the next call.
        m_pDGData.m_GamePlayInfo.CommonAniTime+=m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_GamePlayInfo.CommonAniTime>=4000){
            m_pDGData.m_GamePlayInfo.CommonType=0;
            m_pDGData.m_GamePlayInfo.CommonAniTime=0;
        }

        return false;
    }


    //----------------------------------------------------------------------------
    boolean Draw_Monster_H_3_InMap_StandBy_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT    ScRt=new MYRECT();
        MYRECT    HsRt=new MYRECT();
        int       AniNum;
        boolean   Err;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Six frames of 80 units each, and AniTime wraps at 480 below. For example, AniTime 250
        // gives frame 3, and its source x is 94*3=282. The clamp protects against AniTime outside
        // 0..479.
        AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum<0) AniNum=0;
        else if(AniNum>=6) AniNum=5;

        HsRt.left=94*AniNum;
        HsRt.right=HsRt.left+94;
        HsRt.top=0;
        HsRt.bottom=104;

        ScRt.left=m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right=ScRt.left+94;
        // Monster coordinates are in map space, and subtracting m_nShowMapTop turns them into
        // screen space. nY marks the sprite's bottom edge. For example, nY 900 with a map top of
        // 600 gives bottom 300 and top 196.
        ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop;
        ScRt.top=ScRt.bottom-104;

        // Drawing is skipped when the check returns non-zero, but the animation timer below still
        // advances.
        if(Check_Blt_Image_Size(HsRt,ScRt)==0){
            Err=MyDrawBitmap(MonsterImage[MonsterNum].StandBy,HsRt,ScRt);

            if(IsFailed(Err)) {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Map Monster 8-3 StandBy Draw Error");
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=480){
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
        }

        return false;

    }


    //----------------------------------------------------------------------------
    boolean Draw_Monster_H_3_InMap_Moving_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        int       AniNum;
        boolean   Err;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Same six-frame, 80-unit timing as standby, but on an 85x89 strip with a small x/y offset
        // so the frames line up with the standby pose.
        AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum<0) AniNum=0;
        else if(AniNum>=6) AniNum=5;

        HsRt.left=85*AniNum;
        HsRt.right=HsRt.left+85;
        HsRt.top=0;
        HsRt.bottom=89;

        ScRt.left=m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+4;
        ScRt.right=ScRt.left+85;
        ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop -11;
        ScRt.top=ScRt.bottom-89;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0){
            Err=MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);

            if(IsFailed(Err)) {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Map Monster 8-3 Moving Draw Error");
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=480){
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
        }

        return false;
    }


    //----------------------------------------------------------------------------
    boolean Draw_Monster_H_3_InMap_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        MyInt TotalAniTime = new MyInt();
        int AniNum;
        boolean Err;

        // Get_Mon_Attack_AniNum fills TotalAniTime through the MyInt out parameter. A result of
        // 99999 skips the whole method, so nothing is drawn and AniTime does not advance.
        if((AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime))==99999)
            return false;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        // The strip has five frames, so any index is clamped to 0..4.
        if(AniNum<=0) AniNum=0;
        else if(AniNum>=5) AniNum=4;

        HsRt.left=93*AniNum;
        HsRt.right=HsRt.left+93;
        HsRt.top=0;
        HsRt.bottom=104;

        ScRt.left=m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+3;
        ScRt.right=ScRt.left+93;
        ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop + 11;
        ScRt.top=ScRt.bottom-104;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0){
            Err=MyDrawBitmap(MonsterImage[MonsterNum].Attack,HsRt,ScRt);

            if(IsFailed(Err)) {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Map Monster 8-3 Attack Draw Error");
                return true;
            }
        }

        // Damage is applied once per attack cycle, from frame 2 onward. Attack_IsDamage blocks
        // repeats until the cycle resets, and a bullet is only added when a target block number
        // (above 0) and a floor (0 or more) are set.
        if(AniNum>=2){
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage==0
                    && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>0
                    && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor>=0
                    ){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=1;

                m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);

                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp>0){ //Monster Self Recovery 5%
                    // On each damaging hit, the monster heals 5% of MaxHp, truncated. For example,
                    // MaxHp 1000 adds 50, while MaxHp 19 adds (int)0.95=0.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp+=(int) (m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp*0.05);
                }
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
        // The cycle ends when AniTime reaches the total duration from Get_Mon_Attack_AniNum. Then
        // the timer, the damage flag and the attack delay all reset together.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val){
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime=0;

            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp>0){
                // If the first cycle passes Check_MonDoubleAttack, IsDoubleAttack is set and the
                // state stays unchanged, so the attack plays one more time. The second cycle
                // clears the flag and moves to state 1. A failed check moves to state 1 at once.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack==0){
                    if(m_pDGData.Check_MonDoubleAttack(MapMonIndex)){
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack=1;
                    }else{
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }else{
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack=0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0){
                // A monster with 0 or less HP at the end of the cycle moves to state 5 and is
                // reordered in the map array through Monster_Death_InMap_ReOrdering_Array.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
        }
        return false;
    }


    //----------------------------------------------------------------------------
    boolean Draw_Monster_H_3_InMap_Death_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        int       AniNum;
        boolean   Err;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage == null) return false;

        // Seven frames of 60 units, 420 in total, which matches the end check below. For example,
        // AniTime 130 gives frame 2.
        AniNum=m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
        if(AniNum<0) AniNum=0;
        else if(AniNum>=7) AniNum=6;

        HsRt.left=112*AniNum;
        HsRt.right=HsRt.left+112;
        HsRt.top=0;
        HsRt.bottom=87;

        ScRt.left=m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-7;
        ScRt.right=ScRt.left+112;
        ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop -11;
        ScRt.top=ScRt.bottom-87;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0){
            Err=MyDrawBitmap(MonsterImage[MonsterNum].Death,HsRt,ScRt);

            if(IsFailed(Err)) {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Map Monster 8-3 Death Draw Error");
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
        // When the death animation finishes, star points are awarded and the live monster count
        // drops by one. The last monster triggers either the stage-clear message (Tier 0) or army
        // card creation (any other Tier).
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=420){
            Monster_Death_Add_StarPoint(MapMonIndex);
            m_pDGData.m_GamePlayInfo.TotalMonNum--;

            if(m_pDGData.m_GamePlayInfo.TotalMonNum<=0){
                if(m_pDGData.m_ArmyCardInfo.Tier==0){
                    if(Loading_Stage_Clear_Msg()){
                        // If loading the stage-clear message fails, the method returns before
                        // Monster_Del_InMap_ReOrdering_Array, so this monster stays in the array.
                        m_pDGData.m_nGameState=9000;
                        return true;
                    }
                }else{
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }
            // Removes the monster from the map array. Because it runs last, the earlier calls
            // above can still use MapMonIndex.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }
        return false;
    }


    //----------------------------------------------------------------------------
    boolean Draw_Monster_H_3_InMap_Beaten_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();
        int       AniNum;
        boolean   Err;

        // Only monster type 800, number 2 is handled. Any other combination draws nothing, changes
        // no state and returns false.
        if(MonsterType==800 && MonsterNum==2){

            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
            BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

            // The beaten pose is a single 84x103 image. AniNum only alternates every 80 units to
            // move it 3 pixels up or down. For example, nY 500 with a map top of 200 gives bottom
            // 305 on even steps and 311 on odd steps.
            AniNum=(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80)%2;

            HsRt.left=0;
            HsRt.right=84;
            HsRt.top=0;
            HsRt.bottom=103;

            ScRt.left=m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+3;
            ScRt.right=ScRt.left+84;
            if(AniNum==0) ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop + 8 - 3;
            else ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop + 8 + 3;
            ScRt.top=ScRt.bottom-103;

            if(Check_Blt_Image_Size(HsRt,ScRt)==0){
                Err=MyDrawBitmap(MonsterImage[MonsterNum].Beaten,HsRt,ScRt);

                if(IsFailed(Err)) {
                    m_pDGData.m_nGameState=9000;
                    OutputDebugString("Map Monster Beaten Draw Error");
                    return true;
                }
            }

            // Death takes priority. The monster goes to state 5 with its timer and damage flag
            // cleared, so the death animation starts from frame 0.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

            }else if((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)){
                // Gets a Y value for the first army unit on the target block. It is passed to
                // Check_Monster_Attack together with the monster's attack range.
                int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
                if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange
                        , Army_nY
                        , m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime=0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage=0;
                } else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
            }else{
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime+=m_pDGData.m_nTimeTerm;
                // If no attack happens, the beaten pose ends after 320 units. A monster with nY
                // below 300 goes to state 2, and any other goes to state 1.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=320){
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime=0;
                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY<300) m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
        }
        return false;
    }


    //----------------------------------------------------------------------------
    boolean Draw_Mon_8_3_Bullet_Image(int BulletIndex)
    {
        MYRECT ScRt=new MYRECT();
        MYRECT HsRt=new MYRECT();

        int       AniNum;
        boolean   Err;
        int       MonsterType, MonsterNum;

        // Type stores the monster type in the hundreds and a 1-based number in the remainder. For
        // example, Type 803 gives MonsterNum 3, then MonsterType 800, then the zero-based number
        // 2.
        MonsterNum=m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
        MonsterType=m_pDGData.m_MonBulletInfo[BulletIndex].Type-MonsterNum;
        MonsterNum--;

        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage == null) return false;

        // Four frames of 50 units, looping at 200. For example, AniTime 120 gives frame 2.
        AniNum=m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
        if(AniNum<0) AniNum=0;
        else if(AniNum>=4) AniNum=3;

        HsRt.left=67*AniNum;
        HsRt.right=HsRt.left+67;
        HsRt.top=0;
        HsRt.bottom=75;

        // The casts truncate the bullet position. The sprite is shifted 15 pixels left and its
        // bottom 20 pixels below the bullet point.
        ScRt.left=(int) (m_pDGData.m_MonBulletInfo[BulletIndex].nX - 15.0);
        ScRt.right=ScRt.left+67;
        ScRt.bottom=(int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop + 20.0);
        ScRt.top=ScRt.bottom-75;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0){
            Err=MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon,HsRt,ScRt);

            if(IsFailed(Err)) {
                m_pDGData.m_nGameState=9000;
                OutputDebugString("Monster 8-3 Attack Weapon Error");
                return true;
            }
        }

        m_pDGData.m_MonBulletInfo[BulletIndex].AniTime+=m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime>=200){
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime=0;
        }

        return false;
    }


    //----------------------------------------------------------------------------
    // Special attack draw, chosen by monster type
    //----------------------------------------------------------------------------
    boolean Draw_Monster_InMap_Special_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        // Routes to a per-monster special attack method by exact type and number. Unmatched pairs
        // draw nothing and return false.
        if(MonsterType==1000 && MonsterNum==0){
            return Draw_Monster_J_1_InMap_Special_Attack_Image(MapMonIndex, MonsterType, MonsterNum);
        }else if(MonsterType==1100 && MonsterNum==0){
            return Draw_Monster_K_1_InMap_Special_Attack_Image(MapMonIndex, MonsterType, MonsterNum);
        }else if(MonsterType==1100 && MonsterNum==2){
            // Only a true result (failure) is passed straight back. A false result falls through
            // to the shared false return.
            if(Draw_Monster_K_3_InMap_Special_Attack_Image(MapMonIndex,MonsterType,MonsterNum)) return true;
        }
        return false;
    }

}
