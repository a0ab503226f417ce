/*
 * Draws animation frames for one god-spell effect, the flame shower's bottom fire, and for the
 * prolog screens, straight from the shared GameData fields. Each method is called once per frame:
 * it draws its rectangles, then advances timers by m_pDGData.m_nTimeTerm and may change
 * m_nGameState. Draw_Prolog picks a stage from the state value (300, 301, 302), and each stage
 * loads the next stage's image set through Loading_ExpText_Image when its timer runs out. Any
 * failed draw or load sets state 9000 and returns true, so callers must stop on a true result.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.EXPLANATION_TEXT_IMAGE;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SKIP_BUTTON_IMAGE;

public class GameImage {
	/**
	 * Every value read or changed here lives on this shared object: the game state, the frame time
	 * m_nTimeTerm, the map scroll m_nShowMapTop, the flame shower records and the prolog drum
	 * timers.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	
	/**
	 * Milliseconds used by Draw_Prolog_3_1 to time the mouth frame. It wraps at 1000 and is reset
	 * to 0 when that stage moves on to state 304.
	 */
	int  m_nShowSumTick; 
	
	/**
	 * Flame shower bitmaps are picked from the BottomFire and BottomFireEnd arrays at index
	 * Type-2, so Type 2 uses slot 0 and Type 3 uses slot 1.
	 */
	GOD_SPELL_UI_IMAGE   m_pGodSpell;
	
	/**
	 * Images for the current prolog stage, which change when Loading_ExpText_Image is called, plus
	 * the AniTime timer that every stage shares and resets on each switch.
	 */
	EXPLANATION_TEXT_IMAGE  m_pExpText;
	/**
	 * While RunDelayTime is nonzero, the stage timers that advance the prolog are frozen, though
	 * drawing goes on.
	 */
	SKIP_BUTTON_IMAGE  m_pSkipButton;
	
	/*----------------------------------------------------------------------------------------------------------------*/
	/*!
	产生火场的底部火花动画
	@param[in]	FireIndex  火的下标
	@return			boolean, 成功为false，失败为true。
	*/
	/*----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_GodSkill_FlameShower_Bottom_Fire_Image(int FireIndex){
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
	    int Height = 0;
	    int AniNum = 0;
	    boolean r;

	    // A fire passes through three phases, chosen by AttackNum and AniTime: burning while
	    // AttackNum>0, a short end strip while AniTime<=1000, and smoke once AniTime reaches the
	    // 100000 marker.
	    if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackNum>0){
	        // AniTime wraps at 400 below, so this gives five 80 ms frames; for example AniTime 250
	        // gives frame 3, which is source x 156 to 208.
	        AniNum=m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime/80;
	        if(AniNum<=0)AniNum=0;
	        else if(AniNum>=5)AniNum=4;
	        // Only Types 2 and 3 set a height; any other type leaves Height at 0.
	        if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].Type==2)
	            Height=69;
	        else if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].Type==3)
	            Height=125;

	        HsRt.left=AniNum*52;
	        HsRt.right=HsRt.left+52;
	        HsRt.top=0;
	        HsRt.bottom=Height;
	        ScRt.left=113;
	        ScRt.right=ScRt.left+52;
	        // The frame is centred on the fire's nY in map coordinates and shifted by the scroll;
	        // for example nY 400, Height 69 and m_nShowMapTop 100 give top 400-34-100=266.
	        ScRt.top=m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].nY-Height/2-m_pDGData.m_nShowMapTop;
	        ScRt.bottom=ScRt.top+Height;
	        // The bitmap is drawn only when Check_Blt_Image_Size returns 0, but the timers below
	        // advance either way, so the animation keeps going off screen.
	        if(Check_Blt_Image_Size(HsRt,ScRt)==0){
	            r=MyDrawBitmap(m_pGodSpell.FlameShower.BottomFire[m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].Type-2],HsRt,ScRt); 
	            if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Draw Flame Shower Bottom Fire Error");
	                return true;
	            }
	        }
	        m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime+=m_pDGData.m_nTimeTerm;
	        if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime>=400)
	            m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime=0;
	        // AttackTime is kept apart from AniTime, so damage lands once per 1000 ms no matter
	        // where the frame loop is.
	        m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackTime+=m_pDGData.m_nTimeTerm;
	        if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackTime>=1000)
	        {
	            m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackTime=0;
	            m_pDGData.Check_GodSkill_FlameShower_Bottom_Fire_Damage(FireIndex);
	            m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackNum--;
	            // AniTime is set back to 0 here so that on the next call the AniTime<=1000 branch
	            // draws the end strip.
	            if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackNum<=0)
	            {
	                m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackNum=0;
	                m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime=0;
	            }
	        }
	    }
	    else if(	m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackNum==0	&&
	   				m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime<=1000)
	    {
	        if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].Type==2)
	            Height=69;
	        else if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].Type==3)
	            Height=125;

	        // The end strip is a single 11-pixel-wide frame at the same position and height as the
	        // burning fire.
	        HsRt.left=0;
	        HsRt.right=11;
	        HsRt.top=0;
	        HsRt.bottom=Height;
	        ScRt.left=113;
	        ScRt.right=ScRt.left+11;
	        ScRt.top=m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].nY-Height/2-m_pDGData.m_nShowMapTop;
	        ScRt.bottom=ScRt.top+Height;


	        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
	        {
	            r=MyDrawBitmap(m_pGodSpell.FlameShower.BottomFireEnd[m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].Type-2],HsRt,ScRt);
	            if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Draw Flame Shower Bottom Fire End Error");
	                return true;
	            }
	        }
	        m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime+=m_pDGData.m_nTimeTerm;
	        // After 80 ms AniTime jumps to 100000, which takes the fire out of this branch and
	        // into the smoke branch, whose frame count starts from that marker.
	        if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime>=80)
	            m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime=100000;
	    }
	    else if(	m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AttackNum==0	&&
	    			m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime>=100000)
	    {
	        // The smoke has seven 80 ms frames of 109x75; for example AniTime 100250 gives frame
	        // 3, which is source x 327 to 436. Here 37 is half of 75 rounded down, to centre the
	        // frame on nY.
	        AniNum=(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime-100000)/80;
	        if(AniNum<=0)AniNum=0;
	        else if(AniNum>=7)AniNum=6;

	        HsRt.left=AniNum*109;
	        HsRt.right=HsRt.left+109;
	        HsRt.top=0;
	        HsRt.bottom=75;
	        ScRt.left=113;
	        ScRt.right=ScRt.left+109;
	        ScRt.top=m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].nY-37-m_pDGData.m_nShowMapTop;
	        ScRt.bottom=ScRt.top+75;
	        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
	        {
	            r=MyDrawBitmap(m_pGodSpell.FlameShower.BottomFireEndSmoke,HsRt,ScRt);
	            if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Draw Flame Shower Bottom Fire End Smoke Error");
	                return true;
	            }
	        }
	        m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime+=m_pDGData.m_nTimeTerm;
	        // 100560 is the marker plus 7 frames of 80 ms. The record is then zeroed and the live
	        // fire count drops, with a floor of 0.
	        if(m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].AniTime>=100560)
	        {
	            m_pDGData.m_GodFlameShowerInfo.BottomFire[FireIndex].memset(0);
	            m_pDGData.m_GodFlameShowerInfo.BottomFireNum--;
	            if(m_pDGData.m_GodFlameShowerInfo.BottomFireNum<=0)
	                m_pDGData.m_GodFlameShowerInfo.BottomFireNum=0;
	        }
	        return false;
	    }
	    return false;
	}
	
	/*----------------------------------------------------------------------------------------------------------------*/
	/*!
	产生所有的引导状态的动画。
	@param[in]	NONE
	@return			boolean, 成功返回false，失败返回true。
	*/
	/*----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Prolog(){
		// Only one stage runs per call; a state outside 300 to 302 draws no stage, but the skip
		// button is still drawn.
		if(m_pDGData.m_nGameState==300){
			if(Draw_Prolog_1_1())
				return true;
		}else if(m_pDGData.m_nGameState==301){
			if(Draw_Prolog_1_2())
				return true;
		}else if(m_pDGData.m_nGameState==302){
			if(Draw_Prolog_2())
				return true;
		}
		// The skip button is drawn last so that it sits on top of every stage.
		if(Draw_Skip_Button())
			return true;
		return false;
	}
	
	/*----------------------------------------------------------------------------------------------------------------*/
	/*!
	产生第一个引导状态的动画。 1-1
	@param[in]	NONE
	@return			boolean, 成功返回false，失败返回true。
	*/
	/*----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Prolog_1_1(){
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;
		// Source and screen rectangles are the same size (133x587), so the text is copied without
		// scaling.
		HsRt.left=0;
		HsRt.right=133;
		HsRt.top=0;
		HsRt.bottom=587;
		ScRt.left=217;
		ScRt.right=350;
		ScRt.top=107;
		ScRt.bottom=694;
		r=MyDrawBitmap(m_pExpText.Text,HsRt,ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			OutputDebugString("Prolog 1 - 1 - 1 Draw Error");
			return true;
		}
		
		ScRt.left=119;
		ScRt.right=150;
		ScRt.top=650;
		ScRt.bottom=754;
		// The button uses the overload that takes only a screen rectangle.
		r=MyDrawBitmap(m_pExpText.Button,ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			OutputDebugString("Prolog 1 - 1 Next Button Draw Error");
			return true;
		}
		
		if(m_pSkipButton.RunDelayTime==0)
		{
			m_pExpText.AniTime+=m_pDGData.m_nTimeTerm;
			// After 10 s of unpaused time the stage moves to 301, and image set 2 replaces the
			// current images.
			if(m_pExpText.AniTime>=10000)
			{
				m_pDGData.m_nGameState=301;
				m_pExpText.AniTime=0;
				if(Loading_ExpText_Image(2))
				{
					m_pDGData.m_nGameState=9000;
					return true;
				}
			}
		}	
		return false;
	}
	
	/*----------------------------------------------------------------------------------------------------------------*/
	/*!
	产生第一个引导状态的动画。 1-2
	@param[in]	NONE
	@return			boolean, 成功返回false，失败返回true。
	*/
	/*----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Prolog_1_2(){
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;
		// Same layout as stage 1-1 but with a wider text image (202x589).
		HsRt.left=0;
		HsRt.right=202;
		HsRt.top=0;
		HsRt.bottom=589;
		ScRt.left=168;
		ScRt.right=370;
		ScRt.top=106;
		ScRt.bottom=695;
		r=MyDrawBitmap(m_pExpText.Text,HsRt,ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			OutputDebugString("Prolog 1 - 1 - 2Draw Error");
			return true;
		}

		ScRt.left=119;
		ScRt.right=150;
		ScRt.top=650;
		ScRt.bottom=754;
		r=MyDrawBitmap(m_pExpText.Button,ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			OutputDebugString("Prolog 1 - 1 Next Button Draw Error");
			return true;
		}

		if(m_pSkipButton.RunDelayTime==0)
		{
			m_pExpText.AniTime+=m_pDGData.m_nTimeTerm;
			if(m_pExpText.AniTime>=10000)
			{
				// Entering the drum stage clears both drums' run flags and timers, so no flash is
				// carried over.
				m_pDGData.m_nGameState=302;
				m_pDGData.m_PrologDrums.Left_Run=0;
				m_pDGData.m_PrologDrums.Left_AniTime=0;
				m_pDGData.m_PrologDrums.Right_Run=0;
				m_pDGData.m_PrologDrums.Right_AniTime=0;
				if(Loading_ExpText_Image(3))
				{
					m_pDGData.m_nGameState=9000;
					return true;
				}
				// A negative AniTime keeps the touch prompts in Draw_Prolog_2 hidden until the
				// frame time has added up to 10000 ms.
				m_pExpText.AniTime=-10000;
			}
		}	
		return false;
	}
	
	/*----------------------------------------------------------------------------------------------------------------*/
	/*!
	产生第一个引导状态的动画。 敲鼓时机
	@param[in]	NONE
	@return			boolean, 成功返回false，失败返回true。
	*/
	/*----------------------------------------------------------------------------------------------------------------*/

	boolean Draw_Prolog_2(){
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

	    boolean r;
	    // A full-screen background of 480x800 is drawn first, then the vertical text strip over
	    // it.
	    ScRt.left=0;
	    ScRt.right=480;
	    ScRt.top=0;
	    ScRt.bottom=800;
	    r=MyDrawBitmap(m_pExpText.God_Or_Drum,ScRt);
	    if(IsFailed(r))
	    {
	        m_pDGData.m_nGameState=9000;
	        OutputDebugString("Prolog 2 Drum Draw Error");
	        return true;
	    }
	    ScRt.left=400;
	    ScRt.right=440;
	    ScRt.top=148;
	    ScRt.bottom=652;
	    r=MyDrawBitmap(m_pExpText.Text,ScRt);
	    if(IsFailed(r))
	    {
	        m_pDGData.m_nGameState=9000;
	        OutputDebugString("Prolog 2 Text Draw Error");
	        return true;
	    }

	    // Left_AniTime is a countdown; the highlight shows in alternating 100 ms slices, so 250
	    // gives slice 2 (drawn) and 350 gives slice 3 (hidden).
	    if(m_pDGData.m_PrologDrums.Left_AniTime>0)
	    {
	        if((m_pDGData.m_PrologDrums.Left_AniTime/100)%2==0)
	        {
	            // The left drum uses the upper half of Ani_Image, rows 0 to 167, and the right
	            // drum uses the lower half, rows 167 to 334.
	            HsRt.left=0;
	            HsRt.right=128;
	            HsRt.top=0;
	            HsRt.bottom=167;
	            ScRt.left=198;
	            ScRt.right=326;
	            ScRt.top=180;
	            ScRt.bottom=347;
	            r=MyDrawBitmap(m_pExpText.Ani_Image,HsRt,ScRt);
	            if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Prolog 2 Drums Left Run Draw Error");
	                return true;
	            }
	        }
	        m_pDGData.m_PrologDrums.Left_AniTime-=m_pDGData.m_nTimeTerm;
	        if(m_pDGData.m_PrologDrums.Left_AniTime<=0)
	        {
	            m_pDGData.m_PrologDrums.Left_AniTime=0;
	            // When one drum finishes while the other is still flashing, the touch prompts are
	            // hidden again for 10 s.
	            if(m_pDGData.m_PrologDrums.Right_AniTime>0)
	                m_pExpText.AniTime=-10000;
	        }
	    }
	    if(m_pDGData.m_PrologDrums.Right_AniTime>0)
	    {
	        if((m_pDGData.m_PrologDrums.Right_AniTime/100)%2==0)
	        {
	            HsRt.left=0;
	            HsRt.right=128;
	            HsRt.top=167;
	            HsRt.bottom=334;
	            ScRt.left=198;
	            ScRt.right=326;
	            ScRt.top=446;
	            ScRt.bottom=613;
	            r=MyDrawBitmap(m_pExpText.Ani_Image,HsRt,ScRt);
	            if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Prolog 2 Drums Right Run Draw Error");
	                return true;
	            }
	        }
	        m_pDGData.m_PrologDrums.Right_AniTime-=m_pDGData.m_nTimeTerm;
	        if(m_pDGData.m_PrologDrums.Right_AniTime<=0)
	        {
	            m_pDGData.m_PrologDrums.Right_AniTime=0;
	            if(m_pDGData.m_PrologDrums.Left_AniTime>0)
	                m_pExpText.AniTime=-10000;
	        }
	    }
	    if(m_pExpText.AniTime>=0)
	    {
	        ScRt.left=254;
	        ScRt.right=285;
	        ScRt.top=215;
	        ScRt.bottom=322;
	        
	        // AniTime wraps at 1000, so each prompt shows for 0 to 300 ms of every 500 ms and is
	        // hidden for the rest. Both prompts share the same phase, one over each drum.
	        if(m_pExpText.AniTime%500<=300)
	        {
	            r=MyDrawBitmap(m_pExpText.TouchText,ScRt);
	            if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Prolog 2 Drums Touch Text Draw Error");
	                return true;
	            }
	        }
	        ScRt.left=254;
	        ScRt.right=285;
	        ScRt.top=475;
	        ScRt.bottom=582;
	        
	        if(m_pExpText.AniTime%500<=300)
	        {
	            r=MyDrawBitmap(m_pExpText.TouchText,ScRt);
	            if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Prolog 2 Drums Touch Text Draw Error");
	                return true;
	            }
	        }
	    }
	    // This always runs, so a negative AniTime climbs back toward 0 and the prompts return.
	    m_pExpText.AniTime+=m_pDGData.m_nTimeTerm;
	    if(m_pExpText.AniTime>=1000)
	        m_pExpText.AniTime=0;

	    return false;
	}

	/*----------------------------------------------------------------------------------------------------------------*/
	/*!
	产生第一个引导状态的动画。 3 -1
	@param[in]	NONE
	@return			boolean, 成功返回false，失败返回true。
	*/
	/*----------------------------------------------------------------------------------------------------------------*/

	boolean Draw_Prolog_3_1(){

		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

	    boolean r;
	    // The map objects are drawn first so that the god, the mouth and the text box sit on top
	    // of them.
	    if(Draw_MapOB_Image())
	        return true;
	    ScRt.left=113;
	    ScRt.right=356;
	    ScRt.top=30;
	    ScRt.bottom=209;
	    r=MyDrawBitmap(m_pExpText.God_Or_Drum,ScRt);
	    if(IsFailed(r))
	    {
	        m_pDGData.m_nGameState=9000;
	        OutputDebugString("Prolog 3 Old God Draw Error");
	        return true;
	    }
	    // The mouth frame is drawn for 0 to 499 ms and hidden for 500 to 999 ms of each 1000 ms
	    // cycle.
	    if((m_nShowSumTick/500)%2==0)
	    {
	        ScRt.left=161;
	        ScRt.right=212;
	        ScRt.top=102;
	        ScRt.bottom=174;
	        r=MyDrawBitmap(m_pExpText.Ani_Image,ScRt);
	        if(IsFailed(r))
	        {
	            m_pDGData.m_nGameState=9000;
	            OutputDebugString("Prolog 3 Old God Mouth Draw Error");
	            return true;
	        }
	    }
	    m_nShowSumTick+=m_pDGData.m_nTimeTerm;
	    if(m_nShowSumTick>=1000)
	        m_nShowSumTick=0;

	    // Text box built from 30x30 tiles: corners, edges and center picked from a 3x3 tile sheet
	    for(int i=0;i<10;i++)
	    {
	        // i is the screen column (x) and j is the row (y) of a 10x16 grid covering x 140 to
	        // 440 and y 220 to 700. Column 0 uses source x 0, column 9 uses 60 and the rest use
	        // 30; row 0 uses source y 0, row 15 uses 60 and the rest use 30. For example i=9, j=15
	        // copies tile (60,60) to screen (410,670).
	        for(int j=0;j<16;j++)
	        {
	            if(i==0&&j==0){
					HsRt.left=0;
					HsRt.top=0;
				}else if(i==0&&j==15){
					HsRt.left=0;
					HsRt.top=60;
				}else if(i==9&&j==0){
					HsRt.left=60;
					HsRt.top=0;
				}else if(i==9&&j==15){
					HsRt.left=60;
					HsRt.top=60;
				}else if(j==0){
					HsRt.left=30;
					HsRt.top=0;
				}else if(j==15){
					HsRt.left=30;
					HsRt.top=60;
				}else if(i==0){
					HsRt.left=0;
					HsRt.top=30;
				}else if(i==9){
					HsRt.left=60;
					HsRt.top=30;
				}else{
					HsRt.left=30;
					HsRt.top=30;
				}
				HsRt.right=HsRt.left+30;
				HsRt.bottom=HsRt.top+30;

				ScRt.left=i*30+140;
				ScRt.right=ScRt.left+30;
				ScRt.top=j*30+220;
				ScRt.bottom=ScRt.top+30;
				r=MyDrawBitmap(m_pExpText.Text_Box,HsRt,ScRt);
				if(IsFailed(r))
	            {
	                m_pDGData.m_nGameState=9000;
	                OutputDebugString("Prolog 3 Text Box Draw Error");
	                return true;
	            }
	        }
	    }
	    HsRt.left=1;
		HsRt.right=241;
		HsRt.top=0;
		HsRt.bottom=420;
		ScRt.left=170;
		ScRt.right=410;
		ScRt.top=250;
		ScRt.bottom=670;

		// The text is copied without scaling (240x420) into the inside of the box, one 30-pixel
		// tile in from its edges.
		r=MyDrawBitmap(m_pExpText.Text,HsRt,ScRt);
		if(IsFailed(r))
		{

			m_pDGData.m_nGameState=9000;
			OutputDebugString("Prolog 3 - 1 - 1 2 3 Draw Error");
			return true;
		}

	    if(m_pSkipButton.RunDelayTime==0)
	    {
	        m_pExpText.AniTime+=m_pDGData.m_nTimeTerm;
	        // As in the other stages, 10 s of unpaused time moves to state 304. The mouth timer is
	        // reset too, and image set 5 is loaded.
	        if(m_pExpText.AniTime>=10000)
	        {

	            m_pDGData.m_nGameState=304;
	            m_pExpText.AniTime=0;
	            m_nShowSumTick=0;
	            if(Loading_ExpText_Image(5))
	            {
	                m_pDGData.m_nGameState=9000;
	                return true;
	            }
	        }
	    }
	    return false;
	}

}
