/*
 * Draws and times several screens from pre-loaded image sheets: the third prologue page, the
 * in-game option popup, the selected stage number and the floating damage numbers over monsters.
 * Every draw or load method returns true to stop the caller, after setting m_nGameState to 9000
 * and logging, and returns false to carry on. The methods are meant to run once per frame, because
 * their timers grow by the frame time kept in GameData (m_nTimeTerm, or m_nTimeTermForPopup for
 * popups). Animation state lives in fields here and in GameData, not in locals.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.EXPLANATION_TEXT_IMAGE;
import calsator.pop.innodis.an.struct.MON_DAMAGE_NUM_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;
import calsator.pop.innodis.an.struct.SKIP_BUTTON_IMAGE;
import calsator.pop.innodis.an.struct.STAGE_SELECT_IMAGE;

public class GameImage 
{
	GameData m_pDGData = GameData.getInstance( mContext );
	GameSound m_pDGSound = GameSound.getInstance( mContext );

	///////////////////////////////////
	int m_nShowSumTick;
	
	/**
	 * Image set for the prologue pages; its AniTime drives the change from the prologue to the
	 * tutorial.
	 */
	EXPLANATION_TEXT_IMAGE m_pExpText;
	/////////////////////////////////////////////////////////////
	boolean Draw_Prolog_3_2( )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// A true result from the map object layer stops the page before anything else is drawn.
		if( Draw_MapOB_Image() )
		{
			return true;
		}
		ScRt.left = 113;	
		ScRt.right = 356;
		ScRt.top = 30;
		ScRt.bottom = 209;
		boolean r;
		r = MyDrawBitmap( m_pExpText.God_Or_Drum, ScRt );
		if( IsFailed( r ) )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Prolog 3 Old God Draw Error" );
			return true;
		}
		
		// Shows the mouth image during the first half of each 1000 ms cycle. For example, tick 300
		// gives 300/500 = 0, which is even, so it is drawn; tick 700 gives 1, so it is hidden.
		if( ( m_nShowSumTick / 500 % 2 ==  0 ) )
		{
			ScRt.left = 161;	
			ScRt.right = 212;
			ScRt.top = 102;
			ScRt.bottom = 174;
			r = MyDrawBitmap( m_pExpText.Ani_Image, ScRt );
			if( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Prolog 3 Old God Mouth Draw Error" );
				return true;
			}
		}
		// The clock advances after the blink test, so the frame that wraps it to 0 still used the
		// old value.
		m_nShowSumTick += m_pDGData.m_nTimeTerm;
		if( m_nShowSumTick >= 1000 )
		{
			m_nShowSumTick = 0;
		}
		
		// Builds a 10 by 16 grid of 30 px tiles (i is the column, j is the row) covering x 140 to
		// 440 and y 220 to 700. Each tile is cut from a 90 by 90 sheet laid out as 3 by 3 cells:
		// corners, edges and the middle. Column offset 0, 30 or 60 follows i (first, inner, last)
		// and row offset follows j, so corner (9,15) uses the cell at (60,60).
		for( int i = 0 ; i < 10 ; i++ )
		{
			for( int j = 0 ; j < 16 ; j++ )
			{
				if( i == 0 && j == 0 )
				{
					HsRt.left = 0;
					HsRt.top = 0;
				}
				else if( i == 0 && j == 15 )
				{
					HsRt.left = 0;
					HsRt.top = 60;
				}
				else if( i == 9 && j == 0 )
				{
					HsRt.left = 60;
					HsRt.top = 0;
				}
				else if( i == 9 && j == 15 )
				{
					HsRt.left = 60;
					HsRt.top = 60;
				}
				else if( j == 0 )
				{
					HsRt.left = 30;
					HsRt.top = 0;
				}
				else if( j == 15 )
				{
					HsRt.left = 30;
					HsRt.top = 60;
				}
				else if( i == 0 )
				{
					HsRt.left = 0;
					HsRt.top = 30;
				}
				else if( i == 9 )
				{
					HsRt.left = 60;
					HsRt.top = 30;
				}
				else 
				{
					HsRt.left = 30;
					HsRt.top = 30;
				}
				HsRt.right = HsRt.left + 30;
				HsRt.bottom = HsRt.top + 30;
				
				ScRt.left = i * 30 + 140;
				ScRt.right = ScRt.left + 30;
				ScRt.top = j * 30 + 220;
				ScRt.bottom = ScRt.top + 30;
				r = MyDrawBitmap( m_pExpText.Text_Box, HsRt, ScRt );
				if( IsFailed( r ) )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Prolog 3 - 2 Text Box Draw Error" );
					return true;
				}
			}
		}
		// The 240 by 420 text image goes inside the box, 30 px in from its left and top edges.
		HsRt.left = 0;
		HsRt.right = 240;
		HsRt.top = 0;
		HsRt.bottom = 420;
		
		ScRt.left = 170;
		ScRt.right = 410;
		ScRt.top = 250;
		ScRt.bottom = 670;
		r = MyDrawBitmap( m_pExpText.Text, HsRt, ScRt );
		if( IsFailed( r ) )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Prolog 3 - 2 - 1 2 3 Draw Error" );
			return true;
		}
		
		// The prologue clock stands still while the skip button's delay runs.
		if( m_pSkipButton.RunDelayTime == 0 )
		{
			m_pExpText.AniTime += m_pDGData.m_nTimeTerm;
			// At 10 s the loading background is prepared and the music closed. This test is true
			// on every later frame too, so these steps repeat until 11 s.
			if( m_pExpText.AniTime >= 10000 )
			{
				m_pDGData.m_nIsLoading = 5;
				
				m_pDGSound.Close_Sound( m_pDGSound.m_pBgmSound );
				if( Loading_Loading_BackGround( 0 ) )
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
			
			// At 11 s the prologue images are freed and the tutorial starts; a positive loading
			// flag is then moved from 5 to 10.
			if( m_pExpText.AniTime >= 11000 )
			{
				FreeSurface_ExpText_Image();
				m_nShowSumTick = 0;
				if( Tutorial_Start() )
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				if( m_pDGData.m_nIsLoading > 0 )
					m_pDGData.m_nIsLoading = 10;
			}
		}
		
		return false;
	}
	
	/**
	 * Skip button state; only its RunDelayTime is read here, to pause the prologue clock.
	 */
	SKIP_BUTTON_IMAGE m_pSkipButton;
	////////////////////////////////////////////////////////////////////////////
	STAGE_SELECT_IMAGE m_pStageSelect;
	/**
	 * Popup image sets, indexed by the same PopIndex that GameData uses for popup info.
	 */
	POP_UP_WINDOW_IMAGE m_pPopUpWindow[];
	
	/**
	 * Draws the option popup for PopIndex: background, title, text, the volume and vibration
	 * markers and three buttons. It then counts down each button's press timer and closes the
	 * popup when one runs out. Drawing comes before the countdown because closing frees these
	 * images.
	 */
	boolean Draw_PopUp_GampPlay_Menu_Option_Image( int PopIndex )
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		ScRt.left = 99;
		ScRt.right = ScRt.left + 301;
		ScRt.top = 153;
		ScRt.bottom = ScRt.top + 493;
		
		boolean r;
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mBg, ScRt );
			if( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw PopUp Option BackGround Error" );
				return true;
			}
		ScRt.left = 331;
		ScRt.right = ScRt.left + 64;
		ScRt.top = 170;
		ScRt.bottom = ScRt.top + 182;
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mTitle, ScRt );
			if( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw PopUp Option BackGround Error" );
				return true;
			}
		ScRt.left = 196;
		ScRt.right = ScRt.left + 123;
		ScRt.top = 203;
		ScRt.bottom = ScRt.top + 406;
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mText, ScRt );
		if( IsFailed( r ) )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw PopUp Option BackGround Error" );
			return true;
		}
		
		// The two markers use the same 49 px square cut from sheet 2. Only the y value changes:
		// 361 when the option is on (non-zero) and 478 when it is off.
		HsRt.left = 0;
		HsRt.right = HsRt.left + 49;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 49;
		
		if( m_pDGData.m_popUpOptionInfo.Volume != 0 )
		{
			ScRt.left = 258;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 361;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}
		else
		{
			ScRt.left = 258;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 478;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mBtnAry[2], HsRt, ScRt );
			if( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw PopUp Option - Volume Button Error" );
				return true;
			}
			
		if( m_pDGData.m_popUpOptionInfo.IsVibration != 0 )
		{
			ScRt.left = 206;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 361;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}
		else
		{
			ScRt.left = 206;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 478;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mBtnAry[2], HsRt, ScRt );
			if( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw PopUp Option - Vibration Button Error" );
				return true;
			}
		
		// A running press timer picks the pressed frame, 70 px to the right on the sheet. This
		// button uses the lower row (top 139) and the next one the upper row (top 0).
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 139;
		HsRt.bottom = HsRt.top + 139;
		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 252;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt );
			if( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw_PopUp_GampPlay_Menu_Option_Image Error" );
				return true;
			}
		
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 139;
		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 413;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt );
			if( IsFailed( r ) )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw_PopUp_GampPlay_Menu_Option_Image Error" );
				return true;
			}
		
		// The 56 by 58 button from sheet 0 also shifts 56 px to its pressed frame while its timer
		// runs.
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;
		HsRt.top = 0;
		HsRt.bottom = 58;
		
		ScRt.left = 336;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 581;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap( m_pPopUpWindow[PopIndex].mBtnAry[0], HsRt, ScRt );
		if( IsFailed( r ) )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_PopUp_GampPlay_Menu_Option_Image Error" );
			return true;
		}
		
		// Press timers count down by the popup frame time. For example, 300 ms at 100 ms per frame
		// shows the pressed frame for three frames, and the popup closes on the third. The timer
		// is clamped to 0 so the next frame does not act again.
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] -= m_pDGData.m_nTimeTermForPopup;
			if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = 0;
				
				// Only this button copies the popup's volume and vibration choices into the sound
				// object and saves them before the volumes are applied.
				m_pDGSound.m_nVolume = m_pDGData.m_popUpOptionInfo.Volume;
				m_pDGSound.m_nIsVibration = m_pDGData.m_popUpOptionInfo.IsVibration;
				m_pDGSound.Save_Option_Info();
				m_pDGSound.Change_All_Sound_Volume();
				// Images are freed before the popup info is reset. Closing popup 0 returns to main
				// menu choice 0; closing popup 1 clears the sub-popup state of its parent, popup
				// 0.
				FreeSurface_PopUp_Window_Image( PopIndex );
				m_pDGData.Init_PopUp_Window_Info( PopIndex );
				if( PopIndex == 0 )
				{
					m_pDGData.m_nSelectedMainMenu = 0;
					m_nShowSumTick = 0;
				}
				else if( PopIndex == 1 )
				{
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}
		
		// This button and the one below apply volumes without copying the popup's choices into the
		// sound object, so the sound keeps its earlier settings.
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] -= m_pDGData.m_nTimeTermForPopup;
			if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = 0;
				
				m_pDGSound.Change_All_Sound_Volume();
				FreeSurface_PopUp_Window_Image( PopIndex );
				m_pDGData.Init_PopUp_Window_Info( PopIndex );
				if( PopIndex == 0 )
				{
					m_pDGData.m_nSelectedMainMenu = 0;
					m_nShowSumTick = 0;
				}
				else if( PopIndex == 1 )
				{
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}
		
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] -= m_pDGData.m_nTimeTermForPopup;
			if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 0;
				
				m_pDGSound.Change_All_Sound_Volume();
				FreeSurface_PopUp_Window_Image( PopIndex );
				m_pDGData.Init_PopUp_Window_Info( PopIndex );
				if( PopIndex == 0 )
				{
					m_pDGData.m_nSelectedMainMenu = 0;
					m_nShowSumTick = 0;
				}
				else if( PopIndex == 1 )
				{
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}
		return false;
	}
	
	/**
	 * Draws the selected stage number one digit at a time, stacked downward from y 114 at x 382.
	 * Each glyph is 19 by 14, taken from a sheet where digit d starts at row d*14. For example,
	 * stage 12 draws '1' from source top 14 at y 114, then '2' from source top 28 at y 128.
	 */
	boolean Draw_Stage_Select_Selected_StateNum()
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		String resName = String.format( "%d", Integer.valueOf( m_pDGData.m_StageSelectInfo.Select_Stage ) );
		char[] StageNum = resName.toCharArray();
		
		HsRt.left = 0;
		HsRt.right = 19;
		
		ScRt.left = 382;
		ScRt.right = ScRt.left + 19;
		
		int len = StageNum.length;
		for( int i = 0 ; i < len ; i++ )
		{
			// This test accepts exactly the characters '0' to '9'; subtracting 48 ('0') turns the
			// character into its digit value.
			if( StageNum[i] >= '1' && StageNum[i] <= '9' || StageNum[i] == '0' )
			{
				HsRt.top = ( StageNum[i] - 48 ) * 14;
				HsRt.bottom = HsRt.top + 14;
				
				ScRt.top = i * 14 + 114;
				ScRt.bottom = ScRt.top + 14;
				
				// A digit is drawn only when the size check returns 0; otherwise it is skipped
				// without an error.
				if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					boolean r = MyDrawBitmap( m_pStageSelect.StageInfo_Num, HsRt, ScRt );
					if( IsFailed( r ) )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString( "Draw Stage Select StageInfo Stage Number Error" );
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Holds four digit sheets: normal and special damage, each in a big and a small size.
	 */
	MON_DAMAGE_NUM_IMAGE m_pMonDamageNumImage;
	/*--------------------------------------------------------------------------------------
                      몬스터가 입은 데미지 보여주기 위한 이미지 해제
	--------------------------------------------------------------------------------------*/
	void FreeSurface_MonDamageNum_Image( ) 
	{
		// Setting a field to null drops this object's reference to the image; fields that are
		// already null are left alone.
		if( m_pMonDamageNumImage.Special_Small_Damage != null )
		{
			m_pMonDamageNumImage.Special_Small_Damage = null;
		}
		
		if( m_pMonDamageNumImage.Special_Big_Damage != null )
		{
			m_pMonDamageNumImage.Special_Big_Damage = null;
		}
		
		if( m_pMonDamageNumImage.Normal_Small_Damage != null )
		{
			m_pMonDamageNumImage.Normal_Small_Damage = null;
		}
		
		if( m_pMonDamageNumImage.Normal_Big_Damage != null )
		{
			m_pMonDamageNumImage.Normal_Big_Damage = null;
		}
	}
	/*-------------------------------------------------------------------------------------------
  	                       몬스터 획득 데미지 보여주기위한 이미지 로딩
	-------------------------------------------------------------------------------------------*/
	boolean Loading_MonDamageNum_Image() 
	{
		// Freeing first means a reload never mixes old and new sheets. If a load fails, the method
		// stops there and the sheets after it stay null.
		FreeSurface_MonDamageNum_Image(  );
		
		m_pMonDamageNumImage.Special_Small_Damage = Loading_Image_And_Change_Bmp_Image( R.drawable.mon_small_special_damage_num );
		if( m_pMonDamageNumImage.Special_Small_Damage == null )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Monster  Special Small Damage Number Error" );
			return true;
		}
		
		m_pMonDamageNumImage.Special_Big_Damage = Loading_Image_And_Change_Bmp_Image( R.drawable.mon_big_special_damage_num );
		if( m_pMonDamageNumImage.Special_Big_Damage == null )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Monster Special Big Damage Number Error" );
			return true;
		}
		
		m_pMonDamageNumImage.Normal_Small_Damage = Loading_Image_And_Change_Bmp_Image( R.drawable.mon_small_damage_num );
		if( m_pMonDamageNumImage.Normal_Small_Damage == null )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Monster Normal Small Damage Number Error" );
			return true;
		}
		
		m_pMonDamageNumImage.Normal_Big_Damage = Loading_Image_And_Change_Bmp_Image( R.drawable.mon_big_damage_num );
		if( m_pMonDamageNumImage.Normal_Big_Damage == null )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Monster Normal Big Damage Number Error" );
			return true;
		}
		
		return false;
	}
	/*--------------------------------------------------------------------------------------------
        											몬스터가 입은 데미지를 보여준다.						
	--------------------------------------------------------------------------------------------*/
	boolean Draw_MonDamageNum_Image() 
	{
		// Walks all 100 damage slots in GameData; a slot whose Type is 0 is free and is skipped.
		boolean r = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int i, j;
		for( i = 0 ; i < 100 ; i++ )
		{
			if( m_pDGData.m_MonDamageNumInfo[i].Type > 0 )
			{
				int NumWidth = 0, NumHeight = 0;
				
				// Type 1 selects the normal sheets and Type 2 the special ones. For the first 500
				// ms a slot uses the big glyphs (33 by 19), then the small ones (27 by 16); the
				// draw below picks the matching sheet under the same rule.
				if( m_pDGData.m_MonDamageNumInfo[i].Type == 1 )
				{
					if( m_pDGData.m_MonDamageNumInfo[i].AniTime < 500 )
					{
						NumWidth = 33;NumHeight = 19;
					}
					else
					{
						NumWidth = 27;NumHeight = 16;
					}
				}
				else if( m_pDGData.m_MonDamageNumInfo[i].Type == 2 )
				{
					if( m_pDGData.m_MonDamageNumInfo[i].AniTime < 500 )
					{
						NumWidth = 33;NumHeight = 19;
					}
					else
					{
						NumWidth = 27;NumHeight = 16;
					}
				}
				
				HsRt.left = 0;
				HsRt.right = NumWidth;
				
				ScRt.left = m_pDGData.m_MonDamageNumInfo[i].nX;
				ScRt.right = ScRt.left + NumWidth;
				
				// Digits are stacked downward from the slot's map position. The map's top offset
				// is subtracted to get a screen y value, so for nY 400, map top 100 and small
				// glyphs, digit 1 lands at 400 + 16 - 100 = 316.
				for( j = 0 ; j < m_pDGData.m_MonDamageNumInfo[i].len ; j++ )
				{
					if( m_pDGData.m_MonDamageNumInfo[i].Dameage[j] >= '1' && m_pDGData.m_MonDamageNumInfo[i].Dameage[j] <= '9' || m_pDGData.m_MonDamageNumInfo[i].Dameage[j] == '0' )
					{
						HsRt.top = ( m_pDGData.m_MonDamageNumInfo[i].Dameage[j] - 48 ) * NumHeight;
						HsRt.bottom = HsRt.top + NumHeight;
						
						ScRt.top = m_pDGData.m_MonDamageNumInfo[i].nY + j * NumHeight - m_pDGData.m_nShowMapTop;
						ScRt.bottom = ScRt.top + NumHeight;
						
						if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
						{
							if( m_pDGData.m_MonDamageNumInfo[i].Type == 1 )
							{
								if( m_pDGData.m_MonDamageNumInfo[i].AniTime < 500 )
									r = MyDrawBitmap( m_pMonDamageNumImage.Normal_Big_Damage, HsRt, ScRt );
								else
									r = MyDrawBitmap( m_pMonDamageNumImage.Normal_Small_Damage, HsRt, ScRt );
							}
							else if( m_pDGData.m_MonDamageNumInfo[i].Type == 2 )
							{
								if( m_pDGData.m_MonDamageNumInfo[i].AniTime < 500 )
									r = MyDrawBitmap( m_pMonDamageNumImage.Special_Big_Damage, HsRt, ScRt );
								else
									r = MyDrawBitmap( m_pMonDamageNumImage.Special_Small_Damage, HsRt, ScRt );
							}
							
							if( IsFailed( r ) )
							{
								m_pDGData.m_nGameState = 9000;
								OutputDebugString( "Draw Monster Damage Number Error" );
								return true;
							}
						}
					}
					// The animation time advances once per drawn digit
					m_pDGData.m_MonDamageNumInfo[i].AniTime += m_pDGData.m_nTimeTerm;
					// Once AniTime reaches 1000 ms the slot is cleared for reuse. Setting len to 0
					// also ends this digit loop.
					if( m_pDGData.m_MonDamageNumInfo[i].AniTime >= 1000 )
					{
						m_pDGData.m_MonDamageNumInfo[i].Type = 0;
						m_pDGData.m_MonDamageNumInfo[i].AniTime = 0;
						
						m_pDGData.m_MonDamageNumInfo[i].nX = 0;
						m_pDGData.m_MonDamageNumInfo[i].nY = 0;
						m_pDGData.m_MonDamageNumInfo[i].len = 0;
						for( int n = 0 ; n < 16 ; n++ )
							m_pDGData.m_MonDamageNumInfo[i].Dameage[n] = '\0';
					}
				}
			}
		}
		return false;
	}
}
