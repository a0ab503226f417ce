/*
 * Advances and draws short-lived hit and impact animations held in a fixed table of 100 slots
 * (m_Beaten_EffectInfo) inside the shared GameData object. On each call, Draw_Beaten_Effect_Image
 * walks every slot and picks a sprite strip and geometry from the slot's Type code. It turns the
 * slot's elapsed AniTime into a clamped frame index, cuts that frame out of a horizontal strip,
 * and places it on screen at the slot's map position shifted by m_nShowMapTop. After drawing, it
 * adds m_nTimeTerm to AniTime and resets the slot once the type's lifetime is reached, so each
 * call moves every active animation forward by one time step. The image fields supply the bitmaps,
 * while GameData supplies the slots, scroll offset, time step and the game state that is set to
 * 9000 when a draw fails.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ATEA_TOWER_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOSS_TETIS_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOS_TITAN_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_MIDDLE_BOSS_KAISER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds the bitmap groups the effect drawer reads from; all mutable animation state lives in
 * m_pDGData rather than in this class.
 */
public class GameImage {

	/**
	 * Shared GameData instance obtained once when the object is built; this class reads its effect
	 * slots, m_nShowMapTop and m_nTimeTerm, and writes AniTime, slot resets and m_nGameState.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

    //유닛들 공통이미지들..

    COMMON_IMAGE m_pCommonImage;

    /**
     * Source strips for the fire bomb (50000), black bomb (60000), rush (70000 to 79999), green
     * bomb (1), pumpkin bomb (2), missile (3), bead (4) and witch bomb (5) types.
     */
    MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;

    /**
     * Supplies Tower_Beaten_Effect, the 13-frame strip drawn for Type 40000.
     */
    ATEA_TOWER_IMAGE m_pAteaTower;

    /**
     * Supplies Attack_Chip for Type 80000 and FrogChange_Effect for Type 6.
     */
    MONSTER_MIDDLE_BOSS_KAISER_IMAGE m_pKaiserImage;

    /**
     * Supplies the strip drawn for Type 7; the next field supplies the one for Type 8.
     */
    MONSTER_LAST_BOSS_TETIS_IMAGE m_pTetisImage;
    MONSTER_LAST_BOS_TITAN_IMAGE m_pTitanImage;

    /**
     * Only mWeaponEffectAry[1][0] is read here, for Type 993.
     */
    GuardianImage mGuardianImg;


    /*
     * 각종 유닛들의 데미지 효과이미지들을 그려준다.
     *
     */
    boolean Draw_Beaten_Effect_Image()
    {
        // Both rectangles are allocated once per call and reused for every slot; each branch
        // assigns all four sides of HsRt (source frame in the strip) and ScRt (screen target)
        // before drawing, so no values carry over from the previous slot.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int i, AniNum;
        // Holds the MyDrawBitmap result, which IsFailed inspects right after each draw.
        boolean r;

        // The bound is a fixed 100, so the table must hold at least 100 entries; slots are visited
        // in index order, which is also the draw order.
        for(i=0; i<100; i++)
        {
            // A slot counts as active only when both nX and nY are non-zero; a slot with either
            // coordinate at zero is neither drawn nor advanced.
            if(m_pDGData.m_Beaten_EffectInfo[i].nX!=0 && m_pDGData.m_Beaten_EffectInfo[i].nY!=0)
            {
                if(m_pDGData.m_Beaten_EffectInfo[i].Type == 10000)  //아군타격(일반)
                {
                    // Every branch maps elapsed time to a frame the same way: AniTime divided by
                    // the frame duration, clamped to the strip's last frame. Here AniTime 130
                    // gives 130/50 = 2, so the source is the 63-pixel column starting at x = 126.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=6) AniNum = 5;
                    HsRt.left = AniNum * 63;
                    HsRt.right = HsRt.left + 63;
                    HsRt.top = 0;
                    HsRt.bottom = 71;

                    // The 63 by 71 frame is placed 30 pixels left of and 35 pixels above the slot
                    // position.
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX - 30;
                    ScRt.right = ScRt.left + 63;
                    // Subtracting m_nShowMapTop turns the map y coordinate into a screen y, so
                    // effects scroll with the map.
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - 35 - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 71;


                    // Drawing happens only when Check_Blt_Image_Size returns 0. When it returns
                    // anything else the draw is skipped but the timer below still advances, so the
                    // effect still expires on schedule.
                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_pCommonImage.Army_Beaten_Effect[0], HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            // On a failed draw the game state is set to 9000 and the whole pass
                            // ends at once. This slot's AniTime is not advanced, and the remaining
                            // slots are neither drawn nor advanced this call.
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect Draw Error");
                            return true;
                        }
                    }

                    // Time advances only after drawing, so with a lifetime of 300 = 6 frames × 50,
                    // the last frame is shown while AniTime is between 250 and 299.
                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 300)
                    {
                        // Reaching the lifetime resets the whole slot through memset(0) rather
                        // than rewinding AniTime, so the animation plays once.
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 20000) //몬스터용사다운 도착후 이펙트 (뽀끔)
                {
                    // Five frames, each 23 by 70; the lifetime of 250 below equals 5 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=5) AniNum = 4;
                    HsRt.left = AniNum * 23;
                    HsRt.right = HsRt.left + 23;
                    HsRt.top = 0;
                    HsRt.bottom = 70;

                    // Unlike Type 10000, the frame's top-left corner sits exactly on the slot
                    // position, with no offset.
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX;
                    ScRt.right = ScRt.left + 23;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 70;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_pCommonImage.Army_MoveDownEnd_Effect, HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Move Down End Effect Draw Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 250)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 30000) //몬스터용사업 도착후 이펙트
                {
                    // Same 6-frame, 63 by 71 strip layout and 300 lifetime as Type 10000, but
                    // drawn from Mon_Beaten_Effect[0] with no position offset.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=6) AniNum = 5;
                    HsRt.left = AniNum * 63;
                    HsRt.right = HsRt.left + 63;
                    HsRt.top = 0;
                    HsRt.bottom = 71;

                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX;
                    ScRt.right = ScRt.left + 63;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 71;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_pCommonImage.Mon_Beaten_Effect[0], HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Monster Beaten Effect Draw Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 300)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 40000) //아테아 타워
                {
                    // Thirteen frames, each 152 by 107, at 50 per frame, matching the 650 lifetime
                    // below.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=13) AniNum = 12;
                    HsRt.left = AniNum * 152;
                    HsRt.right = HsRt.left + 152;
                    HsRt.top = 0;
                    HsRt.bottom = 107;

                    // This frame is right-anchored: its right edge is at nX and it extends 152
                    // pixels to the left.
                    ScRt.right = m_pDGData.m_Beaten_EffectInfo[i].nX;
                    ScRt.left = ScRt.right - 152;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 107;

                    //왼쪽 경계(113)를 넘으면 이미지 왼쪽을 잘라낸다.
                    if(ScRt.left<113) {
                        ScRt.left = 113;
                        // Moving the source left edge by the same amount keeps source and target
                        // the same width, so the left part of the frame is dropped. Example: nX =
                        // 200 and frame 2 give ScRt.left = 48, clipped to 113, a width of 87, and
                        // a source of 369 to 456.
                        HsRt.left = HsRt.right - (ScRt.right-ScRt.left);
                       }

                    // The clipped rectangles go through the same size check as every other type
                    // before drawing.
                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_pAteaTower.Tower_Beaten_Effect, HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Atea Tower Beaten Effect Draw Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 650)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }

                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 50000) // 파이어붐 폭발 이펙트
                {
                    // Four frames, each 69 by 80; the lifetime of 200 below equals 4 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=4) AniNum = 3;
                    HsRt.left = AniNum * 69;
                    HsRt.right = HsRt.left + 69;
                    HsRt.top = 0;
                    HsRt.bottom = 80;


                    // Right edge nX+34 and width 69 put the left edge at nX-35; the top at nY-40
                    // is half the height of 80, so the frame is centred on the slot position.
                    ScRt.right = m_pDGData.m_Beaten_EffectInfo[i].nX+34;
                    ScRt.left = ScRt.right - 69;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop-40;
                    ScRt.bottom = ScRt.top + 80;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.FireBombImpactNormal, HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster B 2 Draw Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 200)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 60000) // 블랙붐
                {

                    // Six frames, each 80 by 90, and a lifetime of 300 = 6 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=6) AniNum = 5;//6장씩 들어있음
                    HsRt.left = AniNum * 80;
                    HsRt.right = HsRt.left + 80;
                    HsRt.top = 0;
                    HsRt.bottom = 90;

                    // Shifted 30 pixels left of nX, with the top edge at the slot's screen y.
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX - 30;
                    ScRt.right = ScRt.left + 80;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 90;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.BlackBombImpact, HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 3-1 Draw Error");
                            return true;
                        }
                    }



                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 300)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type >= 70000 && m_pDGData.m_Beaten_EffectInfo[i].Type < 80000) // 몬스터가 돌격할때
                {//돌격시 다양한 길이의 광파가 나옴

                    //예) 70040 --> 40% 축소된 광파
                    double ratio =0.00;
                    // The last two digits of the code give the shrink fraction: Type 70040 gives
                    // ratio 0.40, and 70000 gives a full-size frame. Codes from 70100 up give
                    // ratio 1.0 or more, which makes the target width and height zero or negative.
                    ratio = (  (m_pDGData.m_Beaten_EffectInfo[i].Type-70000) /(double) 100 );



                    // This type uses 70 per frame instead of 50, so its six frames fill the 420
                    // lifetime checked below (6 × 70).
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 70;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=6) AniNum = 5;//6장씩 들어있음

                    // The source is always the full 77 by 144 frame; only the target rectangle
                    // shrinks.
                    HsRt.left = AniNum * 77;
                    HsRt.right = HsRt.left + 77;
                    HsRt.top = 0;
                    HsRt.bottom = 144;

                    ScRt.left =  m_pDGData.m_Beaten_EffectInfo[i].nX;
                    // With ratio 0.40 the width is 77 × 0.6 = 46.2, and the int cast of left +
                    // 46.2 truncates it to left + 46.
                    ScRt.right = (int)(ScRt.left + 77.0*( 1-ratio) );
                    // The frame is bottom-anchored at the slot's screen y, so shrinking lowers its
                    // top. With a bottom of 300 and ratio 0.40, the top is (int)(300 - 86.4) =
                    // 213.
                    ScRt.bottom = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop;
                    ScRt.top = (int)(ScRt.bottom - 144.0*( 1-ratio));

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.RushImpact, HsRt, ScRt);
                        if (IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Draw Army Beaten Effect By Monster Rush Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 420)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type ==80000 ) //10-1용
                {
                    // Three tall frames, each 123 by 247, and a lifetime of 150 = 3 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=3) AniNum = 2;

                    HsRt.left = AniNum * 123;
                    HsRt.right = HsRt.left + 123;
                    HsRt.top = 0;
                    HsRt.bottom = 247;

                    // Top-left anchored at the slot position with no offset, like Type 20000.
                    ScRt.left =  m_pDGData.m_Beaten_EffectInfo[i].nX;
                    ScRt.right = ScRt.left+123;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top+247;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_pKaiserImage.Attack_Chip, HsRt, ScRt);
                        if (IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Claw Attack Chip Effect By Monster 10-1 Draw Error");
                            return true;
                        }
                    }


                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 150)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }




                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 1) //3총사의 그린붐
                {
                    // Four frames, each 78 by 82. The left edge at nX-39 is half the width, so the
                    // frame is centred horizontally; its top is 20 pixels above nY.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=4) AniNum = 3;

                    HsRt.left = AniNum * 78;
                    HsRt.right = HsRt.left + 78;
                    HsRt.top = 0;
                    HsRt.bottom = 82;

                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX -39;
                    ScRt.right = ScRt.left + 78;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop-20;
                    ScRt.bottom = ScRt.top + 82;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.GreenBombImpact, HsRt, ScRt);
                        if (IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 2-3 Draw Error");
                            return true;
                        }
                    }


                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 200)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 2) //3총사의 펌킨붐
                {
                    // Four frames, each 72 by 95, and a lifetime of 200 = 4 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=4) AniNum = 3;

                    HsRt.left = AniNum * 72;
                    HsRt.right = HsRt.left + 72;
                    HsRt.top = 0;
                    HsRt.bottom = 95;

                    // The offsets of 42 left and 35 up are fixed and are not half the frame size,
                    // so this frame sits slightly left of centre on nX.
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX -42;
                    ScRt.right = ScRt.left + 72;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop-35;
                    ScRt.bottom = ScRt.top + 95;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.PumpkinBombImpact, HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 3-2 Draw Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 200)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 3) //3-3 미사일 임팩트 임.
                {
                    // Five frames, each 62 by 82, and a lifetime of 250 = 5 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=5) AniNum = 4;

                    HsRt.left = AniNum * 62;
                    HsRt.right = HsRt.left + 62;
                    HsRt.top = 0;
                    HsRt.bottom = 82;

                    // The left edge sits at nX, and the top is raised by 41, half of 82, so the
                    // frame is centred vertically only.
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX;
                    ScRt.right = ScRt.left + 62;
                    ScRt.top = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop-41;
                    ScRt.bottom = ScRt.top + 82;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.Missile_Impact, HsRt, ScRt);
                        if (IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 3-3 Draw Error");
                            return true;
                        }
                    }


                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 250)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 4) //구슬 임팩트
                {
                    // Six frames, each 85 by 91, and a lifetime of 300 = 6 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=6) AniNum = 5;//6장씩 들어있음

                    HsRt.left = AniNum * 85;
                    HsRt.right = HsRt.left + 85;
                    HsRt.top = 0;
                    HsRt.bottom = 91;

                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX -42;
                    ScRt.right = ScRt.left + 85;
                    // Placed from the bottom: bottom = nY+45 and top = bottom-91 = nY-46, so the
                    // frame is about centred vertically, with its left edge at nX-42.
                    ScRt.bottom = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop+45;
                    ScRt.top = ScRt.bottom - 91;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.Bead_Impact, HsRt, ScRt);
                        if (IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 2-4 Draw Error");
                            return true;
                        }
                    }


                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 300)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 5) //마녀 폭탄 임팩트
                {
                    // Five frames, each 88 by 121, and a lifetime of 250 = 5 × 50.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 50;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=5) AniNum = 4;

                    HsRt.left = AniNum * 88;
                    HsRt.right = HsRt.left + 88;
                    HsRt.top = 0;
                    HsRt.bottom = 121;

                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX -20;
                    ScRt.right = ScRt.left + 88;
                    // Bottom at nY+60 and top at nY-61 centre the frame vertically, while the left
                    // edge at nX-20 leaves most of it to the right of nX.
                    ScRt.bottom = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop+60;
                    ScRt.top = ScRt.bottom - 121;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_MonsterWeaponEffect.WitchBomb_Impact, HsRt, ScRt);
                        if (IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 8-3 Draw Error");
                            return true;
                        }
                    }


                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 250)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }

                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 6) //10-3 프로그 체인지
                {
                    // This type uses 60 per frame, so its four frames fill the 240 lifetime
                    // checked below (4 × 60).
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 60;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=4) AniNum = 3;

                    HsRt.left = AniNum * 128;
                    HsRt.right = HsRt.left + 128;
                    HsRt.top = 0;
                    HsRt.bottom = 134;

                    // Centred on the slot in both axes: the left edge is nX-64 (half of 128) and
                    // the bottom is nY+67, so the top is nY-67 (half of 134).
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX -64;
                    ScRt.right = ScRt.left + 128;
                    ScRt.bottom = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop+67;
                    ScRt.top = ScRt.bottom - 134;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_pKaiserImage.FrogChange_Effect, HsRt, ScRt);
                        if (IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 10-3 Draw Error");
                            return true;
                        }
                    }


                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 240)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 7) //* 11-1 테티스 타격
                {
                    // Five frames, each 80 by 75, at 60 per frame, matching the 300 lifetime (5 ×
                    // 60).
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 60;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=5) AniNum = 4;

                    HsRt.left = AniNum * 80;
                    HsRt.right = HsRt.left + 80;
                    HsRt.top = 0;
                    HsRt.bottom = 75;

                    // Placed from the bottom: bottom = nY+65 and top = nY-10, with the left edge
                    // 25 pixels left of nX.
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX -25;
                    ScRt.right = ScRt.left + 80;
                    ScRt.bottom = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop+65;
                    ScRt.top = ScRt.bottom - 75;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_pTetisImage.Army_Beaten_Effect, HsRt, ScRt);
                        if(IsFailed(r))
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 11-1 Draw Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 300)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }
                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 8) //* 11-3 타이탄 타격
                {
                    // Frames are 72 by 64 at 60 per frame, clamped to index 7, and the slot resets
                    // at 420.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 60;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>=8) AniNum = 7;

                    HsRt.left = AniNum * 72;
                    HsRt.right = HsRt.left + 72;
                    HsRt.top = 0;
                    HsRt.bottom = 64;

                    // Bottom-anchored at nY+55, so the top is nY-9, with the left edge 10 pixels
                    // left of nX.
                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX - 10;
                    ScRt.right = ScRt.left + 72;
                    ScRt.bottom = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop + 55;
                    ScRt.top = ScRt.bottom - 64;

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        r = MyDrawBitmap(m_pTitanImage.Army_Beaten_Effect, HsRt, ScRt);
                        if(IsFailed(r))
                        {

                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Army Beaten Effect By Monster 11-3 Draw Error");
                            return true;
                        }
                    }

                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 420)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }

                else if(m_pDGData.m_Beaten_EffectInfo[i].Type == 993) // 가디언 무기 타격

                {
                    // Testing AniNum > 5 clamps exactly as AniNum >= 6 does in the other branches,
                    // so there are six frames of 60 each.
                    AniNum = m_pDGData.m_Beaten_EffectInfo[i].AniTime / 60;
                    if(AniNum < 0) AniNum = 0;
                    else if(AniNum>5) AniNum = 5;//6장씩 들어있음

                    HsRt.left = AniNum * 73;
                    HsRt.right = HsRt.left + 73;
                    HsRt.top = 0;
                    HsRt.bottom = 70;

                    ScRt.left = m_pDGData.m_Beaten_EffectInfo[i].nX -10;
                    // The target width and height come from HsRt through getWidth and getHeight
                    // instead of repeating 73 and 70, so the target always matches the source
                    // frame.
                    ScRt.right = ScRt.left + HsRt.getWidth();
                    ScRt.bottom = m_pDGData.m_Beaten_EffectInfo[i].nY - m_pDGData.m_nShowMapTop+55;
                    ScRt.top = ScRt.bottom - HsRt.getHeight();

                    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                    {
                        // Only entry [1][0] of the guardian weapon effect array is drawn for this
                        // code.
                        r = MyDrawBitmap(mGuardianImg.mWeaponEffectAry[1][0], HsRt, ScRt);
                        if(IsFailed(r))
                        {

                            // On failure this branch sets the game state and returns like the
                            // others, but writes no debug message.
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }

                    // The lifetime of 360 equals six frames of 60.
                    m_pDGData.m_Beaten_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.m_Beaten_EffectInfo[i].AniTime >= 360)
                    {
                        m_pDGData.m_Beaten_EffectInfo[i].memset(0);
                    }
                }

            }
        }
        // false means every slot was processed; true is returned only from a failed draw, after
        // m_nGameState has been set.
        return false;
    }
}
