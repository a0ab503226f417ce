/*
 * Loads and frees the images of popup windows and drives stage-select drawing for three
 * constellation layouts, all through the object returned by GameData.getInstance. Each
 * stage-select method passes its own coordinate and link tables to shared helpers in a fixed
 * order: links, then symbols, then the star and arrow helpers, which run only while a stage is
 * selected. If any helper returns true, the method sets m_nGameState to 9000 and stops. Popup
 * loading always frees the slot first, then fills it according to the popup's Type, and every
 * failed image load sets the same state.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;

public class GameImage {

	/**
	 * Shared game data; the methods below read stage selection, infinity mode and popup types from
	 * it and write m_nGameState on every failure path.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	
	/**
	 * Returns true after setting m_nGameState to 9000 as soon as any helper returns true, so later
	 * drawing steps are skipped for that call; returns false only when every step ran.
	 */
	boolean Draw_Stage_Select_Capricorn_Stage_Info(int StartIndex) // 염소자리 스테이지 
	{
		// One coordinate pair per stage, 12 stages indexed 0 to 11; the same table is passed to
		// every helper so links, symbols, stars and the arrow all line up.
		int			Sconstellation_Pos[][] = {	{222,45},{250,128},{282,278},{302,374},{355,595},{384,680},{156,549},{92,476},{97,376},{114,282},{134,201},{149,105} };
		
		// Each pair names two indexes into the coordinate table; {4,5} and {4,6} both start at
		// stage 4, so the path forks there instead of forming one chain.
		int			Sline[][]			   = { {0,1},{1,2},{2,3},{3,4},{4,5},{4,6},{6,7},{7,8},{8,9},{9,10},{10,11} };
		
		// The counts 12 and 11 are passed separately and must match the lengths of the two tables,
		// or a helper may read too few entries or past the end.
		if( Draw_Stage_Select_Stage_To_Stage_Line( Sconstellation_Pos, 12, Sline, 11, StartIndex ) == true )
		{
			m_pDGData.m_nGameState	= 9000;

			return true; 
		}

		if( Draw_Stage_Select_Stage_Simbol( Sconstellation_Pos, 12, StartIndex) == true )
		{
			m_pDGData.m_nGameState	= 9000;

			return true; 
		}
		
		// The star info and arrow are drawn only while Select_Stage is above zero; at zero the
		// method returns false after drawing links and symbols.
		if(m_pDGData.m_StageSelectInfo.Select_Stage > 0)
		{
			if(Draw_Stage_Select_First_RetentionStar_Info( Sconstellation_Pos, StartIndex ) == true)
			{
				m_pDGData.m_nGameState	= 9000;
				return true;
			}
			
			if( Draw_Stage_Select_Stage_Arrow( Sconstellation_Pos) == true )
			{
				m_pDGData.m_nGameState	= 9000;

				return true; 
			}
		}
		
		return false;

	}
	
	/**
	 * Same step order and early return on true as the Capricorn method, with 13 stages and 14
	 * links.
	 */
	boolean Draw_Stage_Select_Pisces_Stage_Info(int StartIndex) // 물고기자리 스테이지 
	{
		int			Sconstellation_Pos[][] = {	{273,35},{201,80},{292,138},{229,226},{155,290},{82,360},{147,432},{219,494},{261,577},{274,662},{346,686},{382,601},{335,521} }; // 13개 
		
		// Besides the chain 0 to 12, {0,2} and {8,12} add two closing links, making the triangle
		// 0-1-2 and the loop 8 through 12.
		int			Sline[][]			   = { {0,1},{1,2},{2,3},{3,4},{4,5},{5,6},{6,7},{7,8},{8,9},{9,10},{10,11},{11,12},{0,2},{8,12} };
		
		if( Draw_Stage_Select_Stage_To_Stage_Line( Sconstellation_Pos, 13, Sline, 14, StartIndex ) == true )
		{
			m_pDGData.m_nGameState	= 9000;

			return true; 
		}

		if( Draw_Stage_Select_Stage_Simbol( Sconstellation_Pos, 13, StartIndex) == true )
		{
			m_pDGData.m_nGameState	= 9000;

			return true; 
		}
		
		if(m_pDGData.m_StageSelectInfo.Select_Stage > 0)
		{
			if(Draw_Stage_Select_First_RetentionStar_Info( Sconstellation_Pos, StartIndex ) == true)
			{
				m_pDGData.m_nGameState	= 9000;
				return true;
			}
			
			if( Draw_Stage_Select_Stage_Arrow( Sconstellation_Pos) == true )
			{
				m_pDGData.m_nGameState	= 9000;

				return true; 
			}
		}
		
		return false;
	}
	
	/**
	 * Same step order as the other layouts, with 15 stages and 15 links; both counts are passed as
	 * 15 below.
	 */
	boolean Draw_Stage_Select_Draco_Stage_Info(int StartIndex) // 용자리 스테이지 
	{
		int			Sconstellation_Pos[][] = {	{145,35},{216,94},{305,125},{379,182},{372,264},{300,269},{228,310},
												{157,350},{107,432},{72,514},{156,555},{250,593},{350,681},{386,575},{313,506} }; // 15개 
		
		// The chain 0 to 14 plus {11,14} closes the loop 11-12-13-14 back to 11.
		int			Sline[][]			   = { {0,1},{1,2},{2,3},{3,4},{4,5},{5,6},{6,7},{7,8},{8,9},{9,10},
												{10,11},{11,12},{12,13},{13,14},{11,14} };
		
		if( Draw_Stage_Select_Stage_To_Stage_Line( Sconstellation_Pos, 15, Sline, 15, StartIndex ) == true )
		{
			m_pDGData.m_nGameState	= 9000;

			return true; 
		}

		if( Draw_Stage_Select_Stage_Simbol( Sconstellation_Pos, 15, StartIndex) == true )
		{
			m_pDGData.m_nGameState	= 9000;

			return true; 
		}
		
		if(m_pDGData.m_StageSelectInfo.Select_Stage > 0)
		{
			if(Draw_Stage_Select_First_RetentionStar_Info( Sconstellation_Pos, StartIndex ) == true)
			{
				m_pDGData.m_nGameState	= 9000;
				return true;
			}
			
			if( Draw_Stage_Select_Stage_Arrow( Sconstellation_Pos) == true )
			{
				m_pDGData.m_nGameState	= 9000;

				return true; 
			}
		}
		
		return false;
	}
	
	/**
	 * One slot per popup, indexed the same way as m_PopUpWindow in the game data; it must be
	 * assigned before either method below runs, or indexing throws NullPointerException.
	 */
	POP_UP_WINDOW_IMAGE m_pPopUpWindow[];
		
	// 팝업 창
	void FreeSurface_PopUp_Window_Image(int Index) // 팝업창 이미지 할당 해제 
	{
		// Dropping the references lets the bitmaps be collected; each slot's button array needs at
		// least four entries and its timer array at least four rows of two.
		m_pPopUpWindow[Index].mBg = null;
		
		// 버튼
		for( int i = 0; i < 4; i++ )
		{
			m_pPopUpWindow[Index].mBtnAry[i] = null;
			
			for(int j = 0; j < 2;j++)
			{
				// Both timer values of each button go back to zero so a reused slot does not
				// inherit animation state from the previous popup.
				m_pPopUpWindow[Index].mAniTimeBtnAry[i][j] = 0;
			}
		}
		
		// Title and text are cleared too, because popup types that never load them rely on them
		// staying null.
		m_pPopUpWindow[Index].mTitle = null;
		m_pPopUpWindow[Index].mText  = null;
		
	}

	// 팝업창 이미지 로딩 - 실패 시 true, 성공 시 false 반환 
	boolean Loading_PopUp_Window_Image(int Index)
	{
		// 이전데이터 삭제 
		FreeSurface_PopUp_Window_Image(Index);
		
		// 기본 공통 이미지 설정 
		int SelectType = m_pDGData.m_PopUpWindow[Index].Type;
		
		// Every case loads background and first button before anything else; the first null result
		// sets state 9000 and returns true immediately, leaving later slots null.
		switch( SelectType )
		{
		// Loads a background, one button and text but no title, so mTitle remains null from the
		// free step.
		case 12 : // 무시 확인 
			// popup_bg_12
					m_pPopUpWindow[Index].mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_bg_12);
					if( m_pPopUpWindow[Index].mBg == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					// 확인
					m_pPopUpWindow[Index].mBtnAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_1);
					if( m_pPopUpWindow[Index].mBtnAry[0] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					// 텍스트
					m_pPopUpWindow[Index].mText = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_text_12);
					if( m_pPopUpWindow[Index].mText == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
			break;
			
		// Types 8 and 3 load the same background, three buttons and title; they differ only in the
		// main text image.
		case 8 : // 친구 신청 
					m_pPopUpWindow[Index].mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_bg_3);
					if( m_pPopUpWindow[Index].mBg == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}

					// 입력 
					m_pPopUpWindow[Index].mBtnAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_1);
					if( m_pPopUpWindow[Index].mBtnAry[0] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					// 삭제 
					m_pPopUpWindow[Index].mBtnAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_2);
					if( m_pPopUpWindow[Index].mBtnAry[1] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					// 취소 
					m_pPopUpWindow[Index].mBtnAry[2] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_3);
					if( m_pPopUpWindow[Index].mBtnAry[2] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					//타이틀 
					m_pPopUpWindow[Index].mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_title_3);
					if( m_pPopUpWindow[Index].mTitle == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					// 메인 텍스트 
					m_pPopUpWindow[Index].mText = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_text_8);
					if( m_pPopUpWindow[Index].mText == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					break;		
			
		case 3 : // 친구 수락 
					m_pPopUpWindow[Index].mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_bg_3);
					if( m_pPopUpWindow[Index].mBg == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					// 수락 
					m_pPopUpWindow[Index].mBtnAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_1);
					if( m_pPopUpWindow[Index].mBtnAry[0] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					// 삭제 
					m_pPopUpWindow[Index].mBtnAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_2);
					if( m_pPopUpWindow[Index].mBtnAry[1] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					// 취소 
					m_pPopUpWindow[Index].mBtnAry[2] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_3);
					if( m_pPopUpWindow[Index].mBtnAry[2] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					// 타이틀
					m_pPopUpWindow[Index].mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_title_3);
					if( m_pPopUpWindow[Index].mTitle == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					// 메인 텍스트  
					m_pPopUpWindow[Index].mText = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_text_3);
					if( m_pPopUpWindow[Index].mText == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					break;		
			
		// Loads only a background and two buttons; title and text stay null.
		case 7 : // 문의
					m_pPopUpWindow[Index].mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_bg_7);
					if( m_pPopUpWindow[Index].mBg == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}

					// 확인
					m_pPopUpWindow[Index].mBtnAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_1);
					if( m_pPopUpWindow[Index].mBtnAry[0] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					
					// 취소
					if( m_pDGData.m_nIsInfinityMode == 1 ){
						// Only infinity mode value 1 picks the infinite variant; any other value,
						// for example 0, falls to the plain image below.
						m_pPopUpWindow[Index].mBtnAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_7_2_infinite);
					}
					else{
						m_pPopUpWindow[Index].mBtnAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_7_2);
					}
					
					// Checked once after the branch, so a failure from either image takes the same
					// path.
					if( m_pPopUpWindow[Index].mBtnAry[1] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
		
				break;		
			
		// Same layout as type 7, except the second button image is fixed and does not depend on
		// infinity mode.
		case 20 : // 네트워크 문의
					m_pPopUpWindow[Index].mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_bg_7);
					if( m_pPopUpWindow[Index].mBg == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}

					// 확인
					m_pPopUpWindow[Index].mBtnAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_1);
					if( m_pPopUpWindow[Index].mBtnAry[0] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					
					// 취소
					m_pPopUpWindow[Index].mBtnAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_20_2);
					if( m_pPopUpWindow[Index].mBtnAry[1] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
		
				break;					
			
		// Types 100 and 10 share background, buttons and title; the branch below is the only
		// difference, so for 100 the text is popup_text_100 and for 10 it is popup_text_10.
		case 100 : // 메모 
		case 10 : // 탈퇴 
					m_pPopUpWindow[Index].mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_bg_3);
					if( m_pPopUpWindow[Index].mBg == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
			
					// 확인 
					m_pPopUpWindow[Index].mBtnAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_1);
					if( m_pPopUpWindow[Index].mBtnAry[0] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
					// 취소 
					m_pPopUpWindow[Index].mBtnAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_10_2);
					if( m_pPopUpWindow[Index].mBtnAry[1] == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
		
					// 타이틀 
					m_pPopUpWindow[Index].mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_title_10);
					if( m_pPopUpWindow[Index].mTitle == null ) // 이미지 파일을 로드 할수 없을 경우 
					{
						m_pDGData.m_nGameState	= 9000;
						return true;
					}
		
					// 메인 텍스트 
					if( SelectType == 100 ) // 메모의 경우
					{
						m_pPopUpWindow[Index].mText = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_text_100);
						if( m_pPopUpWindow[Index].mText == null ) // 이미지 파일을 로드 할수 없을 경우 
						{
							m_pDGData.m_nGameState	= 9000;
							return true;
						}
					}
					else // 탈퇴의 경우  
					{
						m_pPopUpWindow[Index].mText = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_text_10);
						if( m_pPopUpWindow[Index].mText == null ) // 이미지 파일을 로드 할수 없을 경우 
						{
							m_pDGData.m_nGameState	= 9000;
							return true;
						}
					}
			
					break;		
			
		// An unknown type, for example 5, loads nothing: the slot was already cleared, so it stays
		// empty while the method reports failure.
		default :
			
			m_pDGData.m_nGameState	= 9000;
			return true;
		}
		
		// 이미지 로드가 성공했을 경우 
		return false;
	}

	
}
