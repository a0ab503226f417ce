/*
 * Draws one boss monster's map animations frame by frame and advances their timers, reading and
 * writing the shared GameData state. Each draw method divides an elapsed-time counter by a
 * per-frame length and clamps the result to pick a frame. It then builds a source rectangle in the
 * sprite sheet and a destination rectangle from the monster's or bullet's map position minus
 * m_nShowMapTop. It draws only when Check_Blt_Image_Size returns 0, then adds m_nTimeTerm to the
 * counter and wraps or ends it. The moving and attack methods draw the ripple overlay afterwards,
 * while the attack, beaten and death methods also change monster state, add bullets, update play
 * counters and switch background music. A failed draw sets m_nGameState to 9000 and is reported
 * through the boolean return, which is true on failure.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOSS_TETIS_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Shared game state that every method here reads and writes: map monsters, monster bullets,
     * the tick length m_nTimeTerm, the scroll offset m_nShowMapTop and the play counters.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Used only by the death method, to reload and play background music.
     */
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    /**
     * Holds the Ripple_Effect and Weapon_Del sheets; it has no initializer here, so it must
     * reference loaded images before a ripple or weapon-removal frame is drawn, or the field
     * access throws NullPointerException.
     */
    MONSTER_LAST_BOSS_TETIS_IMAGE m_pTetisImage;

    /**
     * Draws one frame of a four-frame ripple overlay, each frame 40 wide and 248 tall and lasting
     * 120 units of RippleAniTime. Returns true only when the draw fails.
     */
    boolean Draw_Monster_K_1_InMap_Ripple_Effect_Image(int MapMonIndex)
    {
        boolean result = false;

        MYRECT ScRt = new MYRECT();//화면에 찍힐 최종 그림 좌표
        MYRECT HsRt = new MYRECT();//핵심그림의 그림 좌표

        // Example: RippleAniTime 250 gives 250 / 120 = 2, the third frame, at source x 80 to 120.
        // The clamp keeps a negative or oversized counter inside the four frames.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].RippleAniTime / 120;
        if(AniNum < 0){
            AniNum = 0;
        }else if(AniNum >= 4){
            AniNum = 3;
        }

        //각각 이미지의 왼쪽 위 모서리 좌표입니다.
        HsRt.left   = AniNum * 40;
        HsRt.right  = HsRt.left + 40;
        HsRt.top    = 0;
        HsRt.bottom = 248;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right  = ScRt.left +  40;
        // The bottom edge sits 2 px above the monster's map Y, converted to screen Y by
        // subtracting m_nShowMapTop. The top follows from the fixed 248 height, so source and
        // destination are the same size.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 2;
        ScRt.top    = ScRt.bottom - 248;

        // When Check_Blt_Image_Size returns anything other than 0, only the draw is skipped. The
        // timer below still advances, so the animation keeps time.
        if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
            if( IsFailed( MyDrawBitmap(m_pTetisImage.Ripple_Effect, HsRt, ScRt) ) ){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 11-1 Ripple_Effect Draw Error" );
                return true;
            }
        }

        // The counter advances after the draw, so this tick shows the frame for the time before
        // m_nTimeTerm was added. At 480 it resets to 0, and any overshoot is dropped rather than
        // carried over.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].RippleAniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].RippleAniTime >= 120 * 4){  //4장을 다 보여주면 처음으로 돌아간다.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].RippleAniTime = 0;
        }

        return result;
    }

    /**
     * Draws the same four-frame ripple as the map-monster version, but positioned at a monster
     * bullet. The bullet's Angle field is the animation counter, so this method keeps rewriting
     * Angle and resets it to 0 every 480 units.
     */
    boolean Draw_Monster_K_1_Weapon_Ripple_Effect_Image(int BulletIndex)
    {
        boolean result = false;

        MYRECT ScRt = new MYRECT();//화면에 찍힐 최종 그림 좌표
        MYRECT HsRt = new MYRECT();//핵심그림의 그림 좌표

        int AniNum = (int)m_pDGData.m_MonBulletInfo[BulletIndex].Angle / 120; //Angle 값을 애니메이션 시간으로 쓴다.
        if(AniNum < 0){
            AniNum = 0;
        }else if(AniNum >= 4){
            AniNum = 3;
        }

        //각각 이미지의 왼쪽 위 모서리 좌표입니다.
        HsRt.left   = AniNum * 40;
        HsRt.right  = HsRt.left + 40;
        HsRt.top    = 0;
        HsRt.bottom = 248;

        // Bullet coordinates are cast to int here, which truncates the fraction to get a pixel
        // position.
        ScRt.left   = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
        ScRt.right  = ScRt.left +  40;
        ScRt.bottom = (int)( m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop - 2 );
        ScRt.top    = ScRt.bottom - 248;

        if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
            if( IsFailed( MyDrawBitmap(m_pTetisImage.Ripple_Effect, HsRt, ScRt) ) ){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 11-1 Weapon Ripple_Effect Draw Error" );
                return true;
            }
        }


        m_pDGData.m_MonBulletInfo[BulletIndex].Angle += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MonBulletInfo[BulletIndex].Angle >= 120 * 4){  //4장을 다 보여주면 처음으로 돌아간다.
            m_pDGData.m_MonBulletInfo[BulletIndex].Angle = 0;
        }

        return result;
    }

    /**
     * Draws the six-frame stand-by loop, with frames 195 by 244 lasting 100 units each, then the
     * ripple overlay, which therefore appears on top. Returns true if either draw fails and false
     * otherwise.
     */
    boolean Draw_Monster_K_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        boolean result = true;

        MYRECT ScRt = new MYRECT();//화면에 찍힐 최종 그림 좌표
        MYRECT HsRt = new MYRECT();//핵심그림의 그림 좌표

        MONSTER_IMAGE MonsterImage[];
        // The returned array is indexed by MonsterNum. This method does no null check on it,
        // unlike the death method.
        MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Example: AniTime 430 gives 430 / 100 = 4, so source x runs from 780 to 975.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
        if (AniNum < 0){
            AniNum = 0;
        }else if(AniNum >= 6){
            AniNum = 5;
        }

        //각각 이미지의 왼쪽 위 모서리 좌표입니다.
        HsRt.left   = AniNum * 195;
        HsRt.right  = HsRt.left + 195;
        HsRt.top    = 0;
        HsRt.bottom = 244;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right  = ScRt.left +  195;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top    = ScRt.bottom - 244;

        if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
            if( IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt) ) ){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 11-1 Move Draw Error" );
                // On failure the method returns true without advancing AniTime or drawing the
                // ripple.
                return result;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 100 * 6){  //6장을 다 보여주면 처음으로 돌아간다.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }

        // The ripple method has already set state 9000 on failure, and this line sets it again.
        // result stays true, and only the success path clears it.
        if( Draw_Monster_K_1_InMap_Ripple_Effect_Image( MapMonIndex ) ){
            m_pDGData.m_nGameState = 9000;
        }else{
            result = false;
        }

        return result;
    }

    /**
     * Plays a three-frame attack, with frames 210 by 288. The frame index and total length come
     * from Get_Mon_Attack_AniNum. One bullet is added when the last frame is reached, and the next
     * state is chosen when the animation ends. Returns true on draw failure and false otherwise.
     */
    boolean Draw_Monster_K_1_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        boolean result = true;

        MYRECT ScRt = new MYRECT();//화면에 찍힐 최종 그림 좌표
        MYRECT HsRt = new MYRECT();//핵심그림의 그림 좌표

        MONSTER_IMAGE MonsterImage[];
        // A holder object that Get_Mon_Attack_AniNum fills in, giving this method a second result:
        // the total attack animation time, used below to detect the end.
        MyInt TotalAniTime = new MyInt();
        int AniNum;

        AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        // On 99999 the method leaves before drawing anything or advancing any timer, and returns
        // false.
        if(AniNum == 99999){
            return false;
        }

        MonsterImage = Get_Monster_Image_Address(MonsterType);

        if (AniNum <= 0){
            AniNum = 0;
        }else if(AniNum >= 3){
            AniNum = 2;
        }

        //각각 이미지의 왼쪽 위 모서리 좌표입니다.
        HsRt.left   = AniNum * 210;
        HsRt.right  = HsRt.left + 210;
        HsRt.top    = 0;
        HsRt.bottom = 288;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right  = ScRt.left +  210;
        // The bottom edge is anchored 45 px below map Y, unlike the stand-by frame, which ends at
        // map Y.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 45 - m_pDGData.m_nShowMapTop;
        ScRt.top    = ScRt.bottom - 288;

        if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
            if( IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt) ) ){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 11-1 Attack Draw Error" );
                return result;
            }
        }

        // Attack_IsDamage works as a once-per-attack latch. It is set when the bullet is added and
        // cleared only when the animation ends, so later ticks that are still on frame 2 add no
        // second bullet. If the block or floor check fails, the latch stays 0 and the check
        // repeats on every frame-2 tick.
        if (AniNum >= 2 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0){
            //데미지를 정해진 위치에서 정해진 시간에 1번 준다.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 &&
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
                m_pDGData.Add_Last_Boss_Mon_Tetis_Bullet_Info( MapMonIndex );
            }
        }

        // Example: with TotalAniTime.val 900, AniTime 880 and m_nTimeTerm 40, the sum is 920,
        // which is at least 900, so the attack ends this tick.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val){  //공격 애니메이션이 끝났다면
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;  //다음 공격에서 다시 1번 데미지를 줄 수 있게 한다.
            // The delay before the next attack starts again from zero.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0){
                // IsDoubleAttack alternates. After a first attack with it at 0, a true
                // Check_MonDoubleAttack sets it to 1 and leaves the state unchanged, so the attack
                // plays again. The second ending clears it and sets state 1. This allows at most
                // two attacks in a row.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
                    //더블 어택 가능성 체크해서 다시 ISDOUBLE을 1로 만들어 줘야 한다.
                    if( m_pDGData.Check_MonDoubleAttack( MapMonIndex ) ){
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    }else{
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 1 );
                    }
                }else{
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 1 );
                }
            }else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 5 );
                //체력이 0이니까 죽었다.
                m_pDGData.Monster_Death_InMap_ReOrdering_Array( MapMonIndex);
            }
        }


        // The ripple is drawn even on the tick the state changes. If it fails, the method returns
        // true.
        if( Draw_Monster_K_1_InMap_Ripple_Effect_Image( MapMonIndex ) ){
            m_pDGData.m_nGameState = 9000;
            return result;
        }
        return false;
    }

    /**
     * Plays seven death frames of unequal width from one packed sheet, 700 units each. When the
     * last frame ends it updates counters, may start the stage-clear message or a card drop,
     * removes the monster and restores music. Returns true on draw failure or when
     * Loading_Stage_Clear_Msg returns true, and false when the image array is null, in which case
     * nothing happens.
     */
    boolean Draw_Monster_K_1_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        boolean result = false;

        MYRECT ScRt = new MYRECT();//화면에 찍힐 최종 그림 좌표
        MYRECT HsRt = new MYRECT();//핵심그림의 그림 좌표

        MONSTER_IMAGE MonsterImage[];
        MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage != null){

            int AniNum;

            // This is set on every tick while the monster is dying and cleared once the animation
            // finishes.
            m_pDGData.m_nIsBossMonDeath = 1; //실제로는 보스 몬스터만 죽는가를 체크하지 않는다

            // Example: AniTime 1500 gives 1500 / 700 = 2, so frame 2 spans source x 398 to 509,
            // which is 111 wide.
            AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 700;

            // BmpLeft holds running sums of BmpSize, so each frame starts where the previous one
            // ends. The destination uses the same width, so frames are drawn unscaled.
            int BmpSize[] = {237, 161, 111, 103, 83, 36, 20};
            int BmpLeft[] = new int[7];
            BmpLeft[0] = 0;
            BmpLeft[1] = 237;
            BmpLeft[2] = 237 + 161;
            BmpLeft[3] = 237 + 161 + 111;
            BmpLeft[4] = 237 + 161 + 111 + 103;
            BmpLeft[5] = 237 + 161 + 111 + 103 + 83;
            BmpLeft[6] = 237 + 161 + 111 + 103 + 83 + 36;

            if (AniNum < 0){
                AniNum = 0;
            }else if(AniNum >= 7){
                AniNum = 6;

            }

            //각각 이미지의 왼쪽 위 모서리 좌표입니다.
            HsRt.left   = BmpLeft[AniNum];
            HsRt.right  = HsRt.left + BmpSize[AniNum];
            HsRt.top    = 0;
            HsRt.bottom = 251;

            ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right  = ScRt.left +  BmpSize[AniNum];
            // The bottom edge is anchored 4 px above map Y.
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - 4 - m_pDGData.m_nShowMapTop;
            ScRt.top    = ScRt.bottom - 251;

            if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
                if( IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt) ) ){
                    m_pDGData.m_nGameState = 9000; //에러 발생
                    OutputDebugString( "Map Monster 11-1 Death Draw Error" );
                    return true;
                }
            }

            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            // The threshold is 4900, that is 7 frames of 700 units each.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 700 * 7){
                m_pDGData.m_nIsBossMonDeath = 0;
                m_pDGData.m_GamePlayInfo.BosMonNumInMap--;
                // The clamp keeps the boss count from going below zero.
                if(m_pDGData.m_GamePlayInfo.BosMonNumInMap < 0){
                    m_pDGData.m_GamePlayInfo.BosMonNumInMap = 0;
                }
                Monster_Death_Add_StarPoint( MapMonIndex );

                m_pDGData.m_GamePlayInfo.TotalMonNum--;//죽었다면 전체 몬스터 숫자를 1개 줄이고
                if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0){//전체 몬스터가 하나도 없다면
                    // When Tier is 0, the stage-clear message loads at once. Otherwise
                    // Set_ArmyCard_Create_Info runs instead. If Loading_Stage_Clear_Msg returns
                    // true, the method returns before removing the monster or restoring music.
                    if(m_pDGData.m_ArmyCardInfo.Tier == 0){//아무 카드 아이템도 새로운 줄을 만들면서 나오지 않을 때면

                        if( Loading_Stage_Clear_Msg()){
                            result = true;
                            m_pDGData.m_nGameState = 9000;
                            return result;
                        }
                    }else{
                        //스테이지 카드 아이템이 드롭 될 수 있게 처리
                        m_pDGData.Set_ArmyCard_Create_Info( MapMonIndex );
                    }

                }

                // This call comes after every other use of MapMonIndex in this block, so the star
                // points and card-drop setup above all read the dying monster's own entry.
                m_pDGData.Monster_Del_InMap_ReOrdering_Array( MapMonIndex );


                // Music changes only when mBgmNo is 3. Stages 1 to 12 and 35 to 47 get track 2,
                // stages 13 to 22 and 48 to 62 get track 8, and stages 23 to 34 and above 62 get
                // track 9. For example, StageNum 40 loads track 2.
                if(m_pDGSound.mBgmNo == 3){
                    // 스테이지 구간에 맞는 배경음으로 되돌린다.
                    if(m_pDGData.m_GamePlayInfo.StageNum <= 12){
                        m_pDGSound.Loading_BGM_Sound(2);
                    }else if(m_pDGData.m_GamePlayInfo.StageNum <= 22){
                        m_pDGSound.Loading_BGM_Sound(8);
                    }else if(m_pDGData.m_GamePlayInfo.StageNum <= 34){
                        m_pDGSound.Loading_BGM_Sound(9);
                    }else if(m_pDGData.m_GamePlayInfo.StageNum <= 47){
                        m_pDGSound.Loading_BGM_Sound(2);
                    }else if(m_pDGData.m_GamePlayInfo.StageNum <= 62){
                        m_pDGSound.Loading_BGM_Sound(8);
                    }else{
                        m_pDGSound.Loading_BGM_Sound(9);
                    }
                    m_pDGSound.PlaySound( m_pDGSound.m_pBgmSound );
                }
            }
        }


        return result;
    }

    /**
     * Handles the hit reaction for MonsterType 1100 with MonsterNum 0 only; every other pair
     * returns false at once without drawing. It shows a single 224 by 218 frame jolted up and
     * down, picks the next state, then draws the HP gauge. Returns true on any draw failure.
     */
    boolean Draw_Monster_K_1_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        boolean result = false;

        MYRECT ScRt = new MYRECT();//화면에 찍힐 최종 그림 좌표
        MYRECT HsRt = new MYRECT();//핵심그림의 그림 좌표

        MONSTER_IMAGE MonsterImage[];
        int AniNum;
        if(MonsterType != 1100 || MonsterNum != 0){
            return result;
        }

        MonsterImage = Get_Monster_Image_Address(MonsterType);
        BASIC_MON_INFO MonsterInfo[] = m_pDGData.Get_Basic_MonInfo_Address( MonsterType );

        // Example: AniTime 170 gives 170 / 80 = 2, and 2 % 2 = 0, so the bottom is +13. AniTime
        // 250 gives 3, and 3 % 2 = 1, so the bottom is +7. The image jumps 6 px every 80 units.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        AniNum = AniNum % 2;  //위아래로 흔들리게 0, 1을 번갈아 쓴다.
        //각각 이미지의 왼쪽 위 모서리 좌표입니다.
        HsRt.left   = 0;
        HsRt.right  = HsRt.left + 224;
        HsRt.top    = 0;
        HsRt.bottom = 218;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right  = ScRt.left +  224;
        if(AniNum == 0){
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 10 + 3;
        }else{
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 10 - 3;
        }
        ScRt.top    = ScRt.bottom - 218;

        if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
            if( IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt) ) ){
                m_pDGData.m_nGameState = 9000; //에러 발생
                OutputDebugString( "Map Monster Beaten Draw Error" );
                return true;
            }
        }

        // The checks run in priority order: zero HP first, then an elapsed attack delay, and only
        // otherwise the shake timer advances.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0){
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 5 );
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            // Clearing the latch lets the next attack animation add its bullet again.
            m_pDGData.Monster_Death_InMap_ReOrdering_Array( MapMonIndex);
        }else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay){
            //공격 딜레이 타임이 되었다면
            int Army_nY = 0;
            // The result of Get_Block_First_Army_Left_Side is passed to Check_Monster_Attack along
            // with AttackRange. When the check is true, the delay and latch reset and the state is
            // left as it is. When it is false, the state becomes 2. AniTime resets in both cases.
            Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
            if( m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType,
                    MonsterInfo[MonsterNum].AttackRange, Army_nY,
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) ){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            }else{
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 2 );
            }
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }else{
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            // After 320 units, four 80-unit jolts with neither death nor attack, the state becomes
            // 2 when nY is below 300 and 1 otherwise.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 80 * 4){
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300){
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 2 );
                }else{
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 1 );
                }
            }
        }

        // The gauge sits 230 px right of the frame's left edge and 30 px above its bottom, so it
        // shakes with the monster. It is drawn even on the tick the monster's state changes to 5.
        if( Draw_Boss_Monster_Hp_GaugeBar_Image(MapMonIndex, ScRt.left + 230, ScRt.bottom - 30) ){
            //몬스터 HP 게이지 출력, 좌표는 몬스터 이미지 좌표를 기준으로 계산한다.
            m_pDGData.m_nGameState = 9000; //에러 발생
            return true;
        }

        return false;
    }

    /**
     * Draws a monster bullet in one of two phases chosen by TotalTime. At 0 it shows a looping
     * flight of four 193 by 307 frames. At 10 it shows a seven-frame removal, after which the
     * bullet record is cleared. Any other TotalTime draws nothing. Returns true only on draw
     * failure.
     */
    boolean Draw_Mon_11_1_Bullet_Image(int BulletIndex){
        boolean result = false;

        MYRECT ScRt = new MYRECT();//화면에 찍힐 최종 그림 좌표
        MYRECT HsRt = new MYRECT();//핵심그림의 그림 좌표

        MONSTER_IMAGE MonsterImage[];
        int AniNum;
        int BmpSize[];
        int BmpLeft[];

        int MonsterType = 0;
        int MonsterNum = 0;
        // Example: Type 1101 gives MonsterNum 1 and MonsterType 1100, and the decrement below
        // turns MonsterNum into index 0.
        MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
        MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
        MonsterNum--;  //0부터 시작하는 번호로 바꾼다.
        MonsterImage = Get_Monster_Image_Address(MonsterType);

        if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 0){
            //날아가는 중인 무기
            AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 80;
            if(AniNum < 0){
                AniNum = 0;
            }else if(AniNum >= 4){
                AniNum = 3;
            }
            //각각 이미지의 왼쪽 위 모서리 좌표입니다.
            HsRt.left   = AniNum * 193;
            HsRt.right  = HsRt.left + 193;
            HsRt.top    = 0;
            HsRt.bottom = 307;

            ScRt.left   = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
            ScRt.right  = ScRt.left +  193;
            // The flight frame is anchored 100 px below the bullet's Y.
            ScRt.bottom = (int)( m_pDGData.m_MonBulletInfo[BulletIndex].nY + 100 - m_pDGData.m_nShowMapTop );
            ScRt.top    = ScRt.bottom - 307;

            if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
                if( IsFailed( MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon, HsRt, ScRt) ) ){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Monster 11-1 Attack Weapon Error" );
                    return true;
                }
            }

            // This phase only loops. Nothing in this method moves the bullet on to the removal
            // phase.
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;

            if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 80 * 4){  //4장을 다 보여주면 처음으로 돌아간다.
                m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
            }
        }else if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 10){
            //무기가 사라지는 애니메이션
            // 7프레임이다  0~6
            AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 60;
            if (AniNum < 0){
                AniNum = 0;
            }else if(AniNum >= 7){
                AniNum = 6;
            }

            BmpSize = new int[]{133, 71, 111, 103, 83, 36, 19};
            BmpLeft = new int[7];
            BmpLeft[0] = 0;
            BmpLeft[1] = 133;
            BmpLeft[2] = 133 + 71;
            BmpLeft[3] = 133 + 71 + 111;
            BmpLeft[4] = 133 + 71 + 111 + 103;
            BmpLeft[5] = 133 + 71 + 111 + 103 + 83;
            BmpLeft[6] = 133 + 71 + 111 + 103 + 83 + 36;

            //각각 이미지의 왼쪽 위 모서리 좌표입니다.
            HsRt.left   = BmpLeft[AniNum];
            HsRt.right  = HsRt.left + BmpSize[AniNum];
            HsRt.top    = 0;
            HsRt.bottom = 250;

            ScRt.left   = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
            ScRt.right  = ScRt.left +  BmpSize[AniNum];
            ScRt.bottom = (int)( m_pDGData.m_MonBulletInfo[BulletIndex].nY + 70 - m_pDGData.m_nShowMapTop );
            ScRt.top    = ScRt.bottom - 250;

            if( Check_Blt_Image_Size(HsRt, ScRt) == 0){
                // Removal frames come from m_pTetisImage.Weapon_Del, so this phase never reads
                // MonsterImage.
                if( IsFailed( MyDrawBitmap(m_pTetisImage.Weapon_Del, HsRt, ScRt) ) ){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Monster 11-1 Attack Weapon Delete1 Error" );
                    return true;
                }
            }

            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;

            // After 420 units (7 frames of 60), memset(0) clears the whole bullet record,
            // including TotalTime and AniTime.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 60 * 7){  //그림이 7개 나왔다면 총알 정보를 지운다.
                m_pDGData.m_MonBulletInfo[BulletIndex].memset( 0 );
            }

        }

        return false;
    }

}
