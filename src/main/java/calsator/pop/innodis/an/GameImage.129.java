/*
 * Draws one kind of army unit on the block/floor grid in four states (standby, attack, beaten,
 * death), along with its HP gauge and its bullet with the hit effect. Each frame is cut from a
 * horizontal sprite strip, and each call advances a per-unit timer by m_nTimeTerm. All timers and
 * states live in m_pDGData: m_BlockInfo[BlockNum].MapArmy[Floor] for units and m_ArmyBulletInfo
 * for bullets, and these methods both read and write them. The attack method calls
 * Add_Army_Bullet_Info, which produces the entries Draw_Army_3_2_Bullet_Image later draws. A
 * failed draw sets m_nGameState to 9000 and the method returns true.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Shared game data. Every unit's timer, state and HP, plus the map scroll offset, is read and
     * changed through this object.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Used only to play the weapon sound when an attack reaches its damage frame.
     */
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    /*==============================  Basic Objects  ================================*/
    ARMY_IMAGE m_pArmy[][][];
    /**
     * HP gauge images. Only HpGauge[0] is used here.
     */
    COMMON_IMAGE  m_pCommonImage;

    //	***************************************************************************************************************************
    //	****************************				Army 3 - 2 Drawing Functions				***************************************
    //	***************************************************************************************************************************
    /*=========================================================================*/
    boolean Draw_Army_3_2_StandBy_Image(int  BlockNum, int  Floor)
    {
        // Ends up true if drawing the HP gauge or the stun effect fails, otherwise false.
        boolean r;
        int    Image_Width=0, Image_Height=0;
        int    Add_Top=0;
        MYRECT	ScRt = new MYRECT(), HsRt = new MYRECT();

        // The upgrade level picks the frame size and a vertical nudge. For an UpgradeNum outside
        // 1..3, width and height stay 0, so both rectangles have no area.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
        {
            Image_Width = 69;		Image_Height = 77;
            Add_Top = -1;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
        {
            Image_Width = 72;		Image_Height = 82;
            Add_Top = -7;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
        {
            Image_Width = 73;		Image_Height = 90;
            Add_Top = -10;
        }

        // Each standby frame lasts 80 time units, clamped to frames 0..5. For example, an AniTime
        // of 250 gives frame 3.
        int  AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 6) AniNum = 5;

        // Selects frame AniNum in the strip. At upgrade 2, frame 3 spans source x from 216 to 288.
        HsRt.left = AniNum * Image_Width;	   	HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;	HsRt.bottom = Image_Height;

        // Floors are columns 70 pixels wide starting at x 113, and blocks are rows 70 pixels tall.
        // Floor 2 gives left 253. Subtracting m_nShowMapTop applies the map's vertical scroll.
        ScRt.left = Floor * 70 + 113;	ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;	ScRt.bottom = ScRt.top + Image_Height;

        // The bitmap is drawn only when the size check returns 0. The timer below still advances
        // when the draw is skipped.
        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 3 - 2 StandBy Error");
                return true;
            }
        }
        // Wraps at 480, six frames of 80, so the standby animation loops indefinitely.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 480) m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

        // The gauge is placed relative to ScRt. The stun effect is drawn only if the gauge drew
        // without error.
        r = Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt);
        if(r) m_pDGData.m_nGameState = 9000;                                //  Check Error Occur
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0)        //  If Army is Stunning, Draw one Stun Effect(Star and Mulmul Shield)
        {
            r = Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt);
            if (r) m_pDGData.m_nGameState = 9000;
        }

        return r;

    }

    /*=========================================================================*/
    boolean Draw_Army_3_2_Attack_Image(int  BlockNum, int  Floor)
    {
        int    Image_Width=0, Image_Height=0;
        int    Add_Top=0, Add_Left=0;
        MyInt    TotalAniTime = new MyInt();
        MYRECT	ScRt = new MYRECT(), HsRt = new MYRECT();

        // Returns the current attack frame and fills TotalAniTime with the length of the whole
        // cycle. The value 99999 means the attack delay is still running: nothing is drawn and no
        // timer advances.
        int   AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
        if(AniNum == 99999)  return false;			//  Attack Delay Time

        // Clamped to the eight-frame attack strip, 0..7.
        if(AniNum <= 0) AniNum = 0;
        else if(AniNum >= 8) AniNum = 7;

        // Attack frames are larger than standby frames, so Add_Left and Add_Top shift the image up
        // and left to keep it anchored on its cell.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
        {
            Image_Width = 75;		Image_Height = 83;
            Add_Left = -4; 			Add_Top = -6;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
        {
            Image_Width = 76;		Image_Height = 90;
            Add_Left = -3; 			Add_Top = -15;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
        {
            Image_Width = 79;		Image_Height = 95;
            Add_Left = -3; 			Add_Top = -15;
        }

        HsRt.left = AniNum * Image_Width;	  HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;	HsRt.bottom = Image_Height;

        ScRt.left = Floor * 70 + 113 + Add_Left;		ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;			ScRt.bottom = ScRt.top + Image_Height;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army(3-2) Foor 1 Attack Error");
                return true;
            }

        }

        // A gauge failure returns before any damage is applied or time advances.
        boolean r = Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt);
        if(r)
        {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        // Damage starts from frame 3. Attack_IsDamage works as a latch, so the bullet is added
        // only once per cycle even though frames 3..7 span several calls.
        if(AniNum >= 3)                //  m_pAni의 3일때부터 데미지 계산을 해주어야 한다.
        {
            if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0 )
            {
                m_pDGSound.PlayEffSound(m_pDGSound.m_EffArmyWeaponSound);
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;			//  공격이 이루어졌기때문에 아무리 시간의 delay가 있어도 한번만 실행하게 하기 위해 1로 표시한다.
                m_pDGData.Add_Army_Bullet_Info(BlockNum, Floor);//  공격에 해당한 Bullet Move 정보위해 Bullet정보를 set한다.
                m_pDGSound.PlayEffSound(m_pDGSound.m_EffArmyWeaponSound);
            }
        }

        // The cycle ends when accumulated time reaches TotalAniTime. A unit with zero or less HP
        // goes to State 5 and its stage score is reduced. Otherwise it goes to State 3 and gets a
        // sell-upgrade effect of level 1 or 2 if one is pending.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val)
        {
            if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0)
            {
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;
                m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum, Floor);            //  Army가 죽었으니 Stage Score감소와 관련한 함수를 실행해야 한다.(위 함수는 Army의 종류에 판계업시 동일한 방식을 적용한다.)
            }
            else
            {
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
                if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1 )
                    m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1); 			//  Add 1 Upgrade Effect
                else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2 )
                    m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2); 			//  Add 2 Upgrade Effect
            }

            // Clearing the timer, the damage latch and the attack delay lets the next attack cycle
            // start from frame 0 and deal damage again.
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
        }

        return false;
    }


    /*=========================================================================*/
    boolean Draw_Army_3_2_Beaten_Image(int  BlockNum, int  Floor)
    {
        // Beaten uses a single image. Only the screen position changes between frames.
        int    Image_Width=0, Image_Height=0;
        int    Add_Top=0;
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

        // Frame size and vertical offset per upgrade level. As in the other states, they stay 0
        // for an UpgradeNum outside 1..3.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
        {
            Image_Width = 66;		Image_Height = 77;
            Add_Top = 1;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
        {
            Image_Width = 69;		Image_Height = 82;
            Add_Top = -5;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
        {
            Image_Width = 70;		Image_Height = 90;
            Add_Top = -8;
        }

        // The source is always the whole single frame starting at x 0.
        HsRt.left = 0;
        HsRt.right = Image_Width;	  	HsRt.top = 0;	HsRt.bottom = Image_Height;

        // Frames of 80 are clamped to 0..7 and then reduced mod 2. An AniTime of 170 gives frame
        // 2, hence 0, and draws at the base height. An AniTime of 250 gives frame 3, hence 1, and
        // draws 5 pixels lower, producing a shake.
        int  AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 8) AniNum = 7;

        AniNum = AniNum % 2;

        ScRt.left = Floor * 70 + 113;	ScRt.right = ScRt.left + Image_Width;

        if(AniNum == 0) ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;
        else if(AniNum == 1) ScRt.top = BlockNum * 70 + Add_Top + 5 - m_pDGData.m_nShowMapTop;

        ScRt.bottom = ScRt.top + Image_Height;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Beaten, HsRt, ScRt);
            if (IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 3 - 2 Beaten Error");
                return true;
            }
        }

        boolean r;
        // In this state the stun effect is drawn before the HP gauge, and a failure returns at
        // once.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0)              //  If Army is Stunning, Draw Effect Start & Mulmul Shield
        {
            r = Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt );
            if (r)
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }

        // After 640, eight frames of 80, Check_Army_Beaten_Next_State decides what follows.
        // AniTime is not reset here.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)                 //  When Army Beaten Time is Over, Check Army is Death or Alive
            m_pDGData.Check_Army_Beaten_Next_State(BlockNum, Floor);

        // The gauge is drawn last, and its result is the method's result.
        r = Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt);
        if(r) m_pDGData.m_nGameState = 9000;

        return r;
    }


    /*=========================================================================*/
    boolean Draw_Army_3_2_Death_Image(int  BlockNum, int  Floor)
    {
        boolean r;
        int   Image_Width=0, Image_Height=0;
        int    Add_Top=0, Add_Left=0;
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

        // Death frames are slightly wider, and all levels shift 2 pixels left.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
        {
            Image_Width = 77;		Image_Height = 79;
            Add_Left = -2; 			Add_Top = -1;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
        {
            Image_Width = 80;		Image_Height = 84;
            Add_Left = -2; 			Add_Top = -7;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
        {
            Image_Width = 80;		Image_Height = 92;
            Add_Left = -2; 			Add_Top = -10;
        }

        // Seven death frames of 80 each, clamped to 0..6.
        int  AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 7) AniNum = 6;

        HsRt.left = AniNum * Image_Width;	  HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;	HsRt.bottom = Image_Height;

        ScRt.left = Floor * 70 + 113 + Add_Left;	  ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;	  ScRt.bottom = ScRt.top + Image_Height;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Death, HsRt, ScRt);
            if (IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 3 - 2  Death Error");
                return true;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        // At 560, seven frames of 80, the animation ends: the timer is cleared and the unit moves
        // to State 7.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 560)
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
        }

        return false;
    }

    /*=========================================================================*/
    boolean Draw_One_Army_3_2_Hp_GaugeBar_Image(int  BlockNum, int  Floor, int  NowHpBarRatio, MYRECT ArmyScRt)
    {
        //	****************************************************************
        //	*****				Army 의 현재 Hp Bar Draw				*****
        //	****************************************************************

        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

        // The background is 9 by 59, placed just right of the army's screen rectangle and 10
        // pixels below its top.
        HsRt.left = 0;		   HsRt.right = 9;
        HsRt.top = 0;		   HsRt.bottom = 59;

        ScRt.left = ArmyScRt.right;	   ScRt.right = ScRt.left + 9;
        ScRt.top = ArmyScRt.top + 10;	ScRt.bottom = ScRt.top + 59;

        boolean r;
        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            r =  MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt);
            if(IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army 3-2-1 MaxHpGauge Error");
                return true;
            }
        }

        // The fill is 5 pixels wide and inset 2 pixels inside the background. NowHpBarRatio is
        // used directly as its height in pixels, so the caller must keep it within the background.
        HsRt.left = 0;		  HsRt.right = 5;
        HsRt.top = 0;		  HsRt.bottom = NowHpBarRatio;

        ScRt.left = ArmyScRt.right + 2;	  ScRt.right = ScRt.left + 5;
        ScRt.top = ArmyScRt.top + 10 + 2;		  ScRt.bottom = ScRt.top + NowHpBarRatio;

        if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
        {
            r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt);
            if (IsFailed(r)){
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army 3-2 HpGauge Error");
                return true;
            }
        }

        // HpShowTime accumulates every call. Once it reaches 2000, it restarts at 10 when
        // NowHpBarRatio is below 30, otherwise at 0.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000)
        {
            if(NowHpBarRatio < 30)
            {
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
            }
            else m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
        }

        return false;
    }

    /*=========================================================================*/
    boolean Draw_Army_3_2_Bullet_Image(int  BulletIndex)
    {
        //	For Effect Time
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
        // Used only in the hit-effect phase.
        int   AniNum;

        // TotalTime serves as a phase flag for the bullet: 0 means in flight, 10 means the hit
        // effect is playing. Any other value draws nothing.
        if ( m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 )	            //  Bullet Move Drawing
        {
            Point BitmapPoint = new Point(), CanvasPoint = new Point();
            BitmapPoint.x = 0;		   BitmapPoint.y = 0;
            // The pivot y inside the weapon bitmap differs for each upgrade level. The pivot x is
            // always 0.
            if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1) BitmapPoint.y = 15;				//  1단계 업그레이드
            else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2) BitmapPoint.y = 16;    		//  2단계 업그레이드
            else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) BitmapPoint.y = 19;    		//  3단계 업그레이드

            // Bullet coordinates are map coordinates. Only y is shifted by the scroll offset.
            CanvasPoint.x = (int)m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
            CanvasPoint.y = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);

            // An angle of 0 is drawn at 270. Any other angle is subtracted from 270, so an Angle
            // of 30 draws at 240.
            int   Angle = (m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle == 0) ? 270 : 270-m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle;

            MyRotateDrawBitmap(CanvasPoint, m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon,
                    BitmapPoint, Angle);

            // A bullet that reaches x 113, the left edge of floor column 0, is pinned there. It
            // then switches to the hit phase with its animation timer cleared.
            if(m_pDGData.m_ArmyBulletInfo[BulletIndex].nX <= 113)
            {
                m_pDGData.m_ArmyBulletInfo[BulletIndex].nX = 113;

                m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
                m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
            }
        }
        else if ( m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 10 )			//  Bullet Hit Effect Drawing
        {
            // Each hit-effect frame lasts 50, clamped to 0..6.
            AniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
            if(AniNum < 0)
                AniNum = 0;
            else if(AniNum >= 7) AniNum = 6;

            // Each hit-effect frame is 71 by 83 in the strip.
            HsRt.left = AniNum * 71;	      HsRt.right = HsRt.left + 71;
            HsRt.top = 0;		   HsRt.bottom = HsRt.top + 83;

            // The effect sits 30 pixels left of the bullet, with its bottom 35 pixels below the
            // bullet's scrolled y. With nX at 113, the left edge is 83.
            ScRt.left = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nX - 30);   ScRt.right = ScRt.left + 71;
            ScRt.bottom = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop + 35);    ScRt.top = ScRt.bottom - 83;

            if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
            {
                boolean r;
                r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon_Effect,
                        HsRt, ScRt);
                if (IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Army 3 - 2 Attack Weapon Effect Error");
                    return true;
                }
            }

            // After 350, seven frames of 50, the bullet entry is reset with memset(0).
            m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
            if(m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 350)
                m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
        }
        return false;
    }
}
