/*
 * Draws certain boss-stage map monsters and one monster missile for a frame, then updates their
 * animation and state in the shared GameData singleton. Each draw method builds a source rectangle
 * inside a sprite sheet and a screen rectangle whose y is the world y minus m_nShowMapTop. It
 * draws only when Check_Blt_Image_Size returns 0. A failed draw sets m_nGameState to 9000 and
 * returns true; every other path returns false. After drawing, AniTime is advanced by m_nTimeTerm
 * and the monster's state may change, with state 5 always followed by
 * Monster_Death_InMap_ReOrdering_Array on the same index. The rushing attack method also applies
 * damage to the guardian, the tower or army units.
 */
package calsator.pop.innodis.an;
import android.graphics.Bitmap;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Both singletons are fetched once when the object is built; every method below reads and
     * writes the state they hold rather than keeping its own.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    /*************************************************************************************************************************
     * 함 수 명 : Draw_Monster_C_3_InMap_Beaten_Image
     * 설    명 : 던전 오브젝트 보스 3번째 몬스터 1, 2 이미지 출력함수
     * 인    수 : MapMonIndex - 맵 오브젝트 몬스터 배열번호
     *             MonsterType  - 몬스터 종류
     *             MonsterNum   - 1,... 몬스터 번호
     * 복 귀 값 : TRUE - 실패, FALSE - 성공
     *************************************************************************************************************************/
    boolean Draw_Monster_C_3_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        MONSTER_IMAGE[] MonsterImage;
        BASIC_MON_INFO[] MonsterInfo;
        MYRECT ScRt = new MYRECT();;
        MYRECT HsRt = new MYRECT();;
        int Army_nY;

        // Only type 300 with monster number 2 is handled; any other pair skips drawing and state
        // changes and returns false.
        if(MonsterType == 300 && MonsterNum == 2) // 3번째 - 2번 몬스터
        {
            MonsterImage = Get_Monster_Image_Address(MonsterType);
            MonsterInfo  = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

            // AniNum alternates every 80 time units: AniTime 0–79 gives 0, 80–159 gives 1, 160–239
            // gives 0 again.
            int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80 % 2;

            // 피격시 이미지 출력     
            HsRt.left = 0;
            // The whole 79x92 Beaten frame is always used; the two phases differ only in vertical
            // screen position.
            HsRt.right = 79;
            HsRt.top = 0;
            HsRt.bottom = 92;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + 79;

            // 2장의 비트맵이 각기 다른 방향으로 흔들림 때문에 이렇게 설정
            if (AniNum == 0) {
                // Phase 0 puts the bottom 11 pixels above the monster's screen y and phase 1 puts
                // it 5 above, a 6-pixel shake; with nY 500 and m_nShowMapTop 200, bottom is 289 or
                // 295 and top 197 or 203.
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
                        - m_pDGData.m_nShowMapTop - 8 - 3;
            } else {
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
                        - m_pDGData.m_nShowMapTop - 8 + 3;
            }

            ScRt.top = ScRt.bottom - 92;

            // 이미지 출력
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                // When the size check is nonzero the draw is skipped, but the state update below
                // still runs.
                boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt );

                // 이미지 출력 에러체킹
                if (IsFailed(r)) {
                    // A failed draw puts the game into state 9000 and returns true so the caller
                    // can stop this frame.
                    m_pDGData.m_nGameState = 9000;

                    OutputDebugString("Map Monster 3 - 3 Beaten  Draw Error");
                    return true;
                }
            }

            // The fields at MapMonIndex are set to the death state before that index is passed to
            // Monster_Death_InMap_ReOrdering_Array.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                // 리스트 정리
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            } else {
                // MonsterNum indexes MonsterInfo directly here. If Check_Monster_Attack succeeds,
                // the delay and damage flag reset and the state stays; if it fails, the monster
                // goes to state 2. Either way AniTime restarts.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay) {
                    // 공격시
                    Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                            0);

                    if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange,
                            Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    }

                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                } else {
                    // Without an attack, the beaten pose holds for 4 * 80 = 320 time units. The
                    // monster then returns to state 2 if nY is under 300, else state 1.
                    // AttackDelayTime is not advanced here.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (80 * 4)) { // 80 = 0.08초까지 애니메이션
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                        } else { // 벽에 처박혀 부술때까지 제자리에서 유지
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                        }
                    }
                }
            }
        }

        // Reached when the draw succeeded or was skipped, or the type and number did not match.
        return false;
    }

    /*************************************************************************************************************************
     * 함 수 명 : Draw_Mon_3_3_Bullet_Image
     * 설    명 : 던전 오브젝트 보스 3번째 몬스터 공격 미사일 출력함수
     * 인    수 : BulletIndex - 몬스터 미사일 인덱스
     * 복 귀 값 : TRUE - 실패, FALSE - 성공
     *************************************************************************************************************************/
    boolean Draw_Mon_3_3_Bullet_Image(int BulletIndex)
    {
        MONSTER_IMAGE[] MonsterImage;
        Point BitmapPoint;
        Point CanvasPoint;
        int MonsterNum;
        int MonsterType;
        BitmapPoint = new Point(0, 0);;
        CanvasPoint = new Point(0, 0);;

        // Type packs type and number: Type 302 gives MonsterNum 2 and MonsterType 300. The
        // decrement then makes the 1-based number a 0-based index, 1, into MonsterImage.
        MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
        MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
        MonsterNum--;

        MonsterImage = Get_Monster_Image_Address(MonsterType);

        // 비트맵 제대로 있는지 체크
        if(MonsterImage != null)
        {
            // 애니메이션   
            int    AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
            // AniTime / 50 is clamped to 0–3, picking one of four 89x35 frames stacked vertically.
            // AniTime 120 gives frame 2, cropped from rows 70–104.
            if(AniNum < 0) AniNum = 0;
            else if(AniNum >= 4) AniNum = 3;


            // createBitmap returns a new bitmap holding only the chosen frame, made on every call.
            Bitmap Missile_Bitmap = Bitmap.createBitmap(	MonsterImage[MonsterNum].Attack_Weapon, 0, AniNum * 35, 89, 35);

            int Angle;

            // The pivot passed for rotation is the frame's right edge at its vertical middle (35 /
            // 2 rounded down is 17).
            BitmapPoint.x = 89;
            BitmapPoint.y = 17;
            CanvasPoint.x = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
            // The bullet's world coordinates are truncated to int and shifted by the map scroll to
            // screen space.
            CanvasPoint.y = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop;

            // Both branches give Angle + 270, since 0 + 270 is 270; an Angle of 30 is drawn at
            // 300.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].Angle == 0)
                Angle = 270;
            else
                Angle = m_pDGData.m_MonBulletInfo[BulletIndex].Angle + 270;

            MyRotateDrawBitmap(CanvasPoint, Missile_Bitmap, BitmapPoint, Angle);

            // AniTime wraps at 200, so the four 50-unit frames loop.
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;

            if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200)
            {
                m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
            }

            // Once nX is 113 or less, the bullet record is cleared with memset(0) after this
            // frame's draw.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].nX <= 113)
                m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
        }

        return false;
    }

    /*************************************************************************************************************************
     * 함 수 명 : Draw_Monster_D_3_InMap_Moving_Image
     * 설    명 : 던전 오브젝트 보스 4번째 몬스터 이동중 이미지 출력함수
     * 인    수 : MapMonIndex - 맵 오브젝트 몬스터 배열번호
     *             MonsterType  - 몬스터 종류
     *             MonsterNum   - 1,... 몬스터 번호
     * 복 귀 값 : TRUE - 실패, FALSE - 성공
     *************************************************************************************************************************/
    boolean Draw_Monster_D_3_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MONSTER_IMAGE[] MonsterImage;
        BASIC_MON_INFO[] MonsterInfo;
        MYRECT ScRt = new MYRECT(); ;
        MYRECT HsRt = new MYRECT();;
        double ratio = 0.0;
        int Image_Width, Image_Height;


        // MonsterInfo is read first because the shrink ratio decides whether anything is drawn.
        MonsterInfo   = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        // The ratio is RushNum / Army_Rush_Num scaled by 0.49. When Army_Rush_Num is 0, the
        // division is skipped and the ratio stays 0.
        if(MonsterInfo[MonsterNum].Army_Rush_Num > 0) {
            ratio = ((double)m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum].Army_Rush_Num) * 0.7 * 0.7;
        }

        // A ratio of 1 or more returns without drawing. With the 0.49 factor, RushNum must be at
        // least about twice Army_Rush_Num for that.
        if(ratio <= 0.000000) ratio = 0.000000;
        else if(ratio >= 1.000000) return false;

        // 비율 만큼 이미지 크기 줄여서 출력		
        Image_Width  = (int)((1.0 - ratio) * 77);
        // With Army_Rush_Num 4 and RushNum 2 the ratio is 0.245, so the monster draws 58x125
        // instead of 77x166.
        Image_Height = (int)((1.0 - ratio) * 166);


        MonsterImage = Get_Monster_Image_Address(MonsterType);


        // 애니메이션
        int AniNum  = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        // AniTime / 80 is clamped to 0–5, selecting one of six 77-wide frames laid side by side.
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 6) AniNum = 5;

        // 이동시 이미지 출력
        HsRt.left   = AniNum * 77;
        HsRt.right  = HsRt.left + 77;
        HsRt.top    = 0;
        // The source stays the full 77x166 frame while the destination may be smaller, so the draw
        // scales the frame down.
        HsRt.bottom = 166;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 4;
        ScRt.right  = ScRt.left + Image_Width;
        // The bottom is anchored at the monster's screen y, so shrinking keeps its base in place
        // and removes height from the top.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top    = ScRt.bottom - Image_Height;

        // 이미지 출력
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            boolean r = MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt);

            // 이미지 출력 에러체킹
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;

                OutputDebugString("Map Monster 4-3 Moving Draw Error");
                return true;
            }
        }

        // AniTime wraps at 480, six frames of 80 units.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (80 * 6)) // 80 = 0.08초까지 애니메이션
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }

    /*************************************************************************************************************************
     * 함 수 명 : Draw_Monster_D_3_InMap_Attack_Image
     * 설    명 : 던전 오브젝트 보스 4번째 몬스터 출력함수
     * 인    수 : MapMonIndex - 맵 오브젝트 몬스터 배열번호
     *             MonsterType  - 몬스터 종류
     *             MonsterNum   - 1,... 몬스터 번호
     * 복 귀 값 : TRUE - 실패, FALSE - 성공
     *************************************************************************************************************************/
    boolean Draw_Monster_D_3_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MONSTER_IMAGE[] MonsterImage;
        BASIC_MON_INFO[] MonsterInfo;
        MYRECT ScRt = new MYRECT(); ;
        MYRECT HsRt = new MYRECT();;
        double ratio = 0.0;
        int Image_Width, Image_Height;


        // Shrink, frame and rectangle computation match the moving method exactly, including the
        // early return when the ratio reaches 1.
        MonsterInfo   = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        if(MonsterInfo[MonsterNum].Army_Rush_Num > 0) {
            ratio = ((double)m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum].Army_Rush_Num) * 0.7 * 0.7;
        }

        if(ratio <= 0.000000) ratio = 0.000000;
        else if(ratio >= 1.000000) return false;

        // 비율 만큼 이미지 크기 줄여서 출력		
        Image_Width  = (int)((1.0 - ratio) * 77);
        Image_Height = (int)((1.0 - ratio) * 166);


        MonsterImage = Get_Monster_Image_Address(MonsterType);


        // 애니메이션
        int AniNum  = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 6) AniNum = 5;

        // 공격시 이미지 출력
        HsRt.left   = AniNum * 77;
        HsRt.right  = HsRt.left + 77;
        HsRt.top    = 0;
        HsRt.bottom = 166;

        ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 4;
        ScRt.right  = ScRt.left + Image_Width;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top    = ScRt.bottom - Image_Height;

        // 이미지 출력
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            // This draws the Moving sheet, the same as the moving method.
            boolean r = MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt);

            // 이미지 출력 에러체킹
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;

                OutputDebugString("Map Monster 4-3 Attack Draw Error");
                return true;
            }
        }

        // Animation advances before the hit checks, so a monster removed below has still advanced
        // this frame.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (80 * 6)) // 80 = 0.08초까지 애니메이션
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;


        // A monster with no HP left is removed, and no collision checks run for it.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

            // 리스트 정리
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
        } else {
            // 가디언의 히트파운트가 남아있으면 몬스터와 충돌체크
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State != 0 &&
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 0 &&
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY  < m_pDGData.m_MapMonsterInfo[MapMonIndex].nY) {
                // Reached only while the guardian's state is nonzero, this monster has not hit it
                // yet, and the guardian's nY is smaller than the monster's.
                MYRECT Mon_DamageBox = m_pDGData.Get_Monster_DamageBox(MapMonIndex);

                if(m_pDGData.Check_Multi_Guardian_DamageBox(Mon_DamageBox)) {
                    // 생존 최종보스인 경우에만.
                    if(m_pDGData.mGuardianNo == 2 &&
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 6 &&
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LpRatio == 1.0000f)
                    {
                        // For guardian 2 in state 6 with LpRatio exactly 1, the monster is removed
                        // without harming the guardian and the method returns at once.
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                        // 리스트 정리
                        m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                        return false;
                    }
                    // IsGuardianAttack set to 1 keeps this monster from hitting the guardian again
                    // on later frames.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum++;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack = 1;

                    // The first hit has RushNum 1, so ratio 0 and full damage. With
                    // PowerDown_Ratio 20 the third hit gives 0.4, so 100 attack plus 20 power-up
                    // deals (int)(120 * 0.6) = 72.
                    ratio = MonsterInfo[MonsterNum].Army_Rush_PowerDown_Ratio * (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum - 1) / 100.0;

                    // 방어력 비율 0~100% 이외는 걸러냄
                    if(ratio <= 0.000000) ratio = 0.000000;
                    else if(ratio >= 1.000000) ratio = 1.000000;

                    m_pDGData.Decrease_Guardian_Hp((int)((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * (1 - ratio)));

                    // 아직 남아 있다면 임팩트 이펙트 추가..
                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum < MonsterInfo[MonsterNum].Army_Rush_Num) {
                        // The impact effect is added only while hits remain.
                        m_pDGData.Set_Rush_Impact_Effect(MapMonIndex, ratio);
                    }
                    // 일단 공격에 한번 성공했으니까 멈춘다
                    // 다음 몬스터로 넘어간다..
                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum >= MonsterInfo[MonsterNum].Army_Rush_Num) {
                        // 바로 어레이 지운다..
                        // 난 사용 횟수 만큼만 공격을 허용한다..
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                        // Using the last allowed hit removes the monster.
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        // 리스트 정리
                        m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                    }
                }
            }
            // 아군과 몬스터 충돌체크.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].getState() != 5 &&
                    m_pDGData.Check_RushMonster_Army_Collision(MapMonIndex)) {
                // The state test above keeps a monster just removed by the guardian hit from also
                // colliding with the army this frame. Each collision counts as one rush hit.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum++;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

                // 방어력 비율 계산
                ratio = MonsterInfo[MonsterNum].Army_Rush_PowerDown_Ratio * (m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum - 1) / 100.0;

                // 방어력 비율 0~100% 이외는 걸러냄
                if(ratio <= 0.000000) ratio = 0.000000;
                else if(ratio >= 1.000000) ratio = 1.000000;

                // 최종 보스가 살아있는 경우에만 해당 블럭 관련 상태체크를 우선적으로 한다.
                if(m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18) {
                    // Tower branch: a tower Type of 1–6 and a target block of 18 or more. It
                    // vibrates, plays the beaten effect and subtracts AttackPower * (1 - ratio),
                    // without PowerUpSum.
                    m_pDGSound.StartVibrator(1);

                    m_pDGData.Set_Atea_Beaten_Effect();

                    if(m_pDGData.Decrease_Atea_Tower_Hp((int)(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower * (1.0 - ratio)))){
                        // When Decrease_Atea_Tower_Hp returns true, the tower image is reloaded. A
                        // failed reload sets state 9000 and returns true.
                        if(Loading_AteaTower_Image(0))  {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }

                    // One tower hit removes the monster whatever its remaining rush count.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                    // 리스트 정리
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                } else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34) {
                    // 동네방네 엑시트 블럭.
                    if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime == 0) {

                        // 아군 공격시 효과
                        if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum == 3) {
                            // The floor 0–2 and block 0–33 bounds checked above keep these array
                            // indexes valid. A ShieldEffectTime of 0 leads to damage. ArmyNum 3
                            // always loses half its MaxHp, ignoring attack power and ratio; MaxHp
                            // 250 loses 125.
                            int Half_Damage = (int)(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].MaxHp * 0.50);
                            m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, Half_Damage);

                            // A unit left in state 3 after the damage is moved to state 6 with its
                            // animation restarted.
                            if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3) {
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                            }
                        } else {
                            // Any other unit takes attack plus power-up, reduced by the rush
                            // ratio.
                            m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, (int)((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum) * (1 - ratio)));

                            if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State == 3) {
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].State = 6;
                                m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].AniTime = 0;
                            }
                        }

                        // 아직 남아 있다면 임팩트 이펙트 추가..
                        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum < MonsterInfo[MonsterNum].Army_Rush_Num) {
                            // As with the guardian, the impact effect appears only while hits
                            // remain.
                            m_pDGData.Set_Rush_Impact_Effect(MapMonIndex, ratio);
                        }
                    } else if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime > 0) {
                        // 쉴드 회복중인 시간이 음수면... 회복중인거임...
                        if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime < 10000) {
                            // A positive shield time is raised to at least 10000: 3000 becomes
                            // 10000, and 12000 stays as it is.
                            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ShieldEffectTime  = 10000;
                        }

                        // 방어력 감소하는 쉴드 이펙트
                        m_pDGData.Set_Army_Shield_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
                                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);

                        //공격에 한번 성공했으니까 멈춘다
                        //다음 몬스터로 넘어간다..
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                        // A shielded target stops the rush at once: the monster is removed after
                        // the shield effect.
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        // 리스트 정리
                        m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);

                        // 무한 모드 점수 계산
                        if(m_pDGData.m_nIsInfinityMode == 1) {
                            // In infinity mode, stopping a rush on a shield adds 100 to the score.
                            m_pDGData.m_InfinityPlayInfo.PlayScore += 100;
                        }
                    }
                } // 아군 공격 체크 끝

                // 공격 횟수 완료시 다음몬스터로 넘어간다.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum >= MonsterInfo[MonsterNum].Army_Rush_Num) {
                    // 바로 어레이 지운다..
                    // 난 사용 횟수 만큼만 공격을 허용한다..
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    // With Army_Rush_Num 3, the third collision reaches the limit and removes the
                    // monster, even if no damage branch above matched.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                    // 리스트 정리
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
            }
        }

        // Reached on every path that did not hit a draw or tower-image failure.
        return false;
    }
}
