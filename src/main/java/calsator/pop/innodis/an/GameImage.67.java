/*
 * Draws the stage-select map for three constellations and an item-giving event popup, reading
 * progress and selection state from the shared GameData instance. Each constellation method holds
 * a fixed table of symbol top-left positions and a list of index pairs. It then draws, in order,
 * the connecting lines, the stage symbols with their rank and star marks and, when a stage is
 * selected, a retention-star counter panel and an animated arrow, so later layers sit over earlier
 * ones. Every draw method returns true on failure after setting m_nGameState to 9000, and false on
 * success, so callers stop at the first failed blit.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import android.graphics.Rect;
import calsator.pop.innodis.an.struct.EVENT_POPUP_GIVEITEM_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_SELECT_IMAGE;

public class GameImage {
	/**
	 * Shared game state: stage run records, selection and animation info, frame time and the game
	 * state code that failures overwrite.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	EVENT_POPUP_GIVEITEM_IMAGE mEventPopUpGiveItemImage;
	/**
	 * Bitmaps for the stage-select screen; each method below picks a source sub-rectangle from one
	 * of these sheets.
	 */
	STAGE_SELECT_IMAGE m_pStageSelect;
	
	/**
	 * Simbol holds 68x81 symbol top-left corners in screen pixels, and each Line row names two
	 * Simbol indices to join. StartIndex maps symbol 0 to its entry in m_StageRunInfo. The panel
	 * and arrow are drawn only when Select_Stage is positive, because both index
	 * Simbol[Select_Stage-1].
	 */
	boolean Draw_Stage_Select_Aries_Stage_Info(int StartIndex)
	{
		int[][] Simbol = { {125, 106}, {187, 221}, {339, 366}, 
									  {288, 517}, {204, 604} };
		int[][] Line = new int[4][];
		Line[0] = new int[2];
		Line[0][0] = 0;
		Line[0][1] = 1;
		Line[1] = new int[2];
		Line[1][0] = 1;
		Line[1][1] = 2;
		Line[2] = new int[2];
		Line[2][0] = 2;
		Line[2][1] = 3;
		Line[3] = new int[2];
		Line[3][0] = 3;
		Line[3][1] = 4;
		
		if( Draw_Stage_Select_Stage_To_Stage_Line(Simbol, 5, Line, 4, StartIndex) )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else if( Draw_Stage_Select_Stage_Simbol(Simbol, 5, StartIndex) )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else if( m_pDGData.m_StageSelectInfo.Select_Stage > 0 )
		{
			if(  Draw_Stage_Select_First_RetentionStar_Info(Simbol, StartIndex) )
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			else if( Draw_Stage_Select_Stage_Arrow(Simbol) )
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Lines run between symbol centres, which are 34 pixels in from the top-left corner. Each
	 * line's length and angle are computed, and one 9-pixel-high strip from the Line sheet is
	 * rotated into place. The shown loop never reports a failure, so the return value is always
	 * false.
	 */
	boolean Draw_Stage_Select_Stage_To_Stage_Line(int[][] Simbol, int SimbolNum, int[][] Line, int LineNum, int StartIndex)
	{
		for( int i = 0; i < LineNum; ++i )
		{
			
			int X1 = Simbol[Line[i][0]][0]+34;
			int Y1 = Simbol[Line[i][0]][1]+34;
			int X2 = Simbol[Line[i][1]][0]+34;
			int Y2 = Simbol[Line[i][1]][1]+34;
			
			int Dis = (int)m_pDGData.MySqrt((X2-X1)*(X2-X1)+(Y2-Y1)*(Y2-Y1));
			
			int Angle = 0;
			if( Y2 != Y1 )
			{
				// The ratio is dx over |dy|, so the angle is measured from the vertical. 57.295828
				// converts radians to degrees. When Y2 is above Y1 the angle is mirrored to 180
				// minus it. A horizontal pair keeps Angle 0, which becomes 270 after the shift
				// below.
				double radian =(double)(X2-X1)/(double)(m_pDGData.MyAbs(Y2-Y1));
				radian =  m_pDGData.MyArcTan(radian);
				Angle = (int)(radian*57.295828);
				if( Y2 < Y1 )
					Angle = 180-Angle;
			}
			// Shifts by -90 and wraps negatives, keeping Angle in 0..359 for the rotation call.
			Angle -= 90;
			if( Angle < 0 )
				Angle += 360;
			
			if( Dis > 0 )
			{
				Rect LineRt = new Rect();
				Point BitmapPoint = new Point();
				Point Point = new Point();
				// A stage counts as played when the sum of its three HighScore entries is above
				// zero.
				int Run1 = m_pDGData.m_StageRunInfo[Line[i][0]+StartIndex].HighScore[0]+
					   	   m_pDGData.m_StageRunInfo[Line[i][0]+StartIndex].HighScore[1]+
					       m_pDGData.m_StageRunInfo[Line[i][0]+StartIndex].HighScore[2];
				
				int Run2 = m_pDGData.m_StageRunInfo[Line[i][1]+StartIndex].HighScore[0]+
					   	   m_pDGData.m_StageRunInfo[Line[i][1]+StartIndex].HighScore[1]+
					       m_pDGData.m_StageRunInfo[Line[i][1]+StartIndex].HighScore[2];
				LineRt.left = 0;
				LineRt.right = (Dis);
				// Lines between two played stages use the top band (rows 0-8), otherwise rows
				// 9-17.
				if( Run1 > 0 && Run2 > 0 )
					LineRt.top = 0;
				else
					LineRt.top = 9;
				LineRt.bottom = LineRt.top+9;
				// The rotation pivot is 5 pixels down the strip's left edge, near its vertical
				// middle.
				BitmapPoint.x = (0);
				BitmapPoint.y = (5);
				
				Rect destRect = new Rect();
				destRect.left = X1;
				destRect.right = (X1+Dis);
				destRect.top = Y1;
				destRect.bottom = Y1+9;
				MyRotateDrawBitmap(m_pStageSelect.Line, LineRt, destRect, BitmapPoint, Angle);
			}
		}
		
		return false;
	}
	
	/**
	 * Walks the symbols in order and chooses each one's look from its own high-score sum and the
	 * previous symbol's. BeforRun starts at 0 on every call, so the first symbol of a group is
	 * always drawn as the next stage to run when it is unplayed, whatever the stage before the
	 * group holds. In every branch, Select_Stage == i+1 marks the selected symbol, so Select_Stage
	 * is 1-based within the group.
	 */
	boolean Draw_Stage_Select_Stage_Simbol(int[][] Simbol, int SimbolNum, int StartIndex)
	{
		int BeforRun = 0;
		int NowRun = 0;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		for( int i = 0; i < SimbolNum; ++i )
		{
			NowRun = m_pDGData.m_StageRunInfo[i+StartIndex].HighScore[0]+
					 m_pDGData.m_StageRunInfo[i+StartIndex].HighScore[1]+
					 m_pDGData.m_StageRunInfo[i+StartIndex].HighScore[2];
			boolean r = true;
			
			if( BeforRun > 0 && NowRun == 0 )
			{
				// Next Draw Run Stage
				if( m_pDGData.m_StageSelectInfo.Select_Stage == i+1 )
				{
					// The Run_Stage sheet holds four 68-wide frames: 0-68 next-to-run, 68-136
					// next-to-run selected, 136-204 cleared, 204-272 cleared selected.
					HsRt.left = 68;
					HsRt.right = 136;
					HsRt.top = 0;
					HsRt.bottom = 81;
				}
				else
				{
					HsRt.left = 0;
					HsRt.right = 68;
					HsRt.top = 0;
					HsRt.bottom = 81;
				}
				ScRt.left = Simbol[i][0];
				ScRt.right = ScRt.left+68;
				ScRt.top = Simbol[i][1];
				ScRt.bottom = ScRt.top+81;
				
				r = MyDrawBitmap(m_pStageSelect.Run_Stage, HsRt, ScRt);
				if( IsFailed(r) == true )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Select Next Run Stage Error");
					return true;
				}
			}
			else if( BeforRun == 0 && NowRun == 0 && i == 0 )
			{
				// Next Draw Run Stage
				if( m_pDGData.m_StageSelectInfo.Select_Stage == i+1 )
				{
					HsRt.left = 68;
					HsRt.right = 136;
					HsRt.top = 0;
					HsRt.bottom = 81;
				}
				else
				{
					HsRt.left = 0;
					HsRt.right = 68;
					HsRt.top = 0;
					HsRt.bottom = 81;
				}
				ScRt.left = Simbol[i][0];
				ScRt.right = ScRt.left+68;
				ScRt.top = Simbol[i][1];
				ScRt.bottom = ScRt.top+81;
				
				r = MyDrawBitmap(m_pStageSelect.Run_Stage, HsRt, ScRt);
				if( IsFailed(r) == true )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Select Next Run Stage Error");
					return true;
				}
			}
			else if( BeforRun == 0 && NowRun == 0 && i > 0 )
			{
				// Not Run Stage
				ScRt.left = Simbol[i][0]+34-22;
				ScRt.right = (ScRt.left+44);
				ScRt.top = Simbol[i][1]+34-22;
				ScRt.bottom = (ScRt.top+44);
				
				r = MyDrawBitmap(m_pStageSelect.Not_Stage, ScRt);
				if( IsFailed(r) == true )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Select Not Run Stage Error");
					return true;
				}
			}
			else if( NowRun > 0 )
			{
				// Clear Stage
				if( m_pDGData.m_StageSelectInfo.Select_Stage == i+1 )
				{
					HsRt.left = 204;
					HsRt.right = 272;
					HsRt.top = 0;
					HsRt.bottom = 81;
				}
				else
				{
					HsRt.left = 136;
					HsRt.right = 204;
					HsRt.top = 0;
					HsRt.bottom = 81;
				}
				
				ScRt.left = Simbol[i][0];
				ScRt.right = ScRt.left+68;
				ScRt.top = Simbol[i][1];
				ScRt.bottom = ScRt.top+81;
				
				r = MyDrawBitmap(m_pStageSelect.Run_Stage, HsRt, ScRt);
				if( IsFailed(r) == true )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Select Run Stage Error");
					return true;
				}
				
				// Only cleared stages get rank and stars, drawn relative to the same symbol
				// corner.
				if( Draw_Stage_Select_Clear_Stage_Rank_And_Level(i+StartIndex, Simbol[i][0], Simbol[i][1]) )
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
			
			BeforRun = NowRun;
		}
		
		return false;
	}
	
	/**
	 * StageNum is an absolute index into m_StageRunInfo. LastRunLevel is used 1-based to index
	 * RunScore, so the record is expected to hold a level of at least 1 here.
	 */
	boolean Draw_Stage_Select_Clear_Stage_Rank_And_Level(int StageNum, int Simbol_X, int Simbol_Y)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		int Level = m_pDGData.m_StageRunInfo[StageNum].LastRunLevel;
		int Score = m_pDGData.m_StageRunInfo[StageNum].RunScore[Level-1];
		int Grade = m_pDGData.Get_Grad_Info(Score, Level, m_pDGData.m_GamePlayInfo.Constellation);
		boolean r = true;
		
		// The Rank sheet stacks five 14x15 grade icons. Grade 3, for example, reads rows 30-44,
		// and the icon lands 10 right and 58 down from the symbol corner.
		if( Grade >= 1 && Grade <= 5 )
		{
			HsRt.left = 0;
			HsRt.right = 14;
			HsRt.top = (Grade-1)*15;
			HsRt.bottom = HsRt.top+15;
			
			ScRt.left = Simbol_X+10;
			ScRt.right = ScRt.left+14;
			ScRt.top = Simbol_Y+58;
			ScRt.bottom = ScRt.top+15;
			r = MyDrawBitmap(m_pStageSelect.Rank, HsRt, ScRt);
			if( IsFailed(r) == true )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Stage Select Run Stage Grade Error");
				return true;
			}
		}
		
 		// One star is drawn per level, up to three. The offsets accumulate: star 1 sits at (X+33,
 		// Y+67), star 2 at (X+46, Y+63) and star 3 at (X+59, Y+55), giving a rising arc.
 		if( Level >= 1 && Level <= 3 )
		{
			ScRt.left = Simbol_X+33;
			ScRt.top = Simbol_Y+ 67;
			for( int i = 0; i < Level; ++i )
			{
				if( i == 0 ){}
				else if( i == 1 )
				{
					ScRt.left += 13;
					ScRt.top -= 4;
				}
				else if( i == 2 )
				{
					ScRt.left += 13;
					ScRt.top -= 8;
				}
				
				ScRt.right = (ScRt.left+12);
				ScRt.bottom = (ScRt.top+13);
				r = MyDrawBitmap(m_pStageSelect.Star, ScRt);
				if( IsFailed(r) == true )
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Select Run Stage Level Error");
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * GameStage is the 1-based absolute stage of the selected symbol, so its own record sits at
	 * GameStage-1 and the previous stage's at GameStage-2. The 39x101 panel is placed 43 left and
	 * 15 above the selected symbol.
	 */
	boolean Draw_Stage_Select_First_RetentionStar_Info(int[][] Simbol, int StartIndex)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		int GameStage = StartIndex+m_pDGData.m_StageSelectInfo.Select_Stage;
		int BgLeft = Simbol[m_pDGData.m_StageSelectInfo.Select_Stage-1][0]-43;
		int BgTop = Simbol[m_pDGData.m_StageSelectInfo.Select_Stage-1][1]-15;
		int nStone = 0;
		int Grade = 0;
		// Draw Background
		HsRt.left = 0;
		HsRt.right = 39;
		HsRt.top = 0;
		HsRt.bottom = 101;
		
		ScRt.left = BgLeft;
		ScRt.right = ScRt.left+39;
		ScRt.top = BgTop;
		ScRt.bottom = ScRt.top+101;
		boolean r = MyDrawBitmap(m_pStageSelect.First_RetentionStar_bg, HsRt,ScRt);
		if( IsFailed(r) == true )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Stage Select First RetentionStar Background Error");
			return true;
		}
		
		// Draw Number
		if( GameStage == 1 )
			Grade = 0;
		else
		{
			// The grade of the previous stage's last run, together with the selection's
			// Constellation, decides the count Set_First_RetentionStar returns. The very first
			// stage has no predecessor and uses grade 0.
			Grade = m_pDGData.Get_Grad_Info(m_pDGData.m_StageRunInfo[GameStage-2].RunScore[m_pDGData.m_StageRunInfo[GameStage-2].LastRunLevel-1], 
										    m_pDGData.m_StageRunInfo[GameStage-2].LastRunLevel, 
										    m_pDGData.m_StageSelectInfo.Constellation);
		}
		nStone = m_pDGData.Set_First_RetentionStar(m_pDGData.m_StageSelectInfo.Constellation, GameStage, Grade);
		
		String SS = String.format("%d", nStone);
		char[] StarNum = SS.toCharArray();
		
		HsRt.left = 0;
		HsRt.right = 19;
		ScRt.left = (BgLeft+2);
		ScRt.right = ScRt.left+19;
		int len = 0;
		if (StarNum == null) {
			len = 0;
		} else {
			len = StarNum.length;
		}
		
		// Digits are stacked vertically from the bottom. The last digit sits at BgTop+80 and each
		// earlier one 14 pixels higher. For a count of 25, '5' reads source rows 70-83 at BgTop+80
		// and '2' reads rows 28-41 at BgTop+66.
		for( int i = len-1; i >= 0; --i )
		{
			if( (StarNum[i] >= '1' && StarNum[i] <= '9') ||
				StarNum[i] == '0')
			{
				HsRt.top = 14*((int)StarNum[i]-(int)'0');
				HsRt.bottom = (HsRt.top+14);
				
				ScRt.top = BgTop+80-((len-1-i)*14);
				ScRt.bottom = (ScRt.top+14);
				
				// The digit is drawn only when Check_Blt_Image_Size returns 0 for this source and
				// destination pair; otherwise it is skipped without failing.
				if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
				{
					r = MyDrawBitmap(m_pStageSelect.StageInfo_Num, HsRt, ScRt);
					if( IsFailed(r) == true )
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Stage Select First RetentionStar Number Error");
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * ArrowAniTime cycles through 0..999 and gives a horizontal offset of 0..10 pixels. The offset
	 * climbs by one every 50 units in the first half and falls back in the second. For example, at
	 * 750 the offset is 10-(250/50)=5.
	 */
	boolean Draw_Stage_Select_Stage_Arrow(int[][] Simbol)
	{
		MYRECT ScRt = new MYRECT();
		int nAniTime = 0;
		int nAdd = 0;
		ScRt.top = Simbol[m_pDGData.m_StageSelectInfo.Select_Stage-1][1]+35-22;
		ScRt.bottom = ScRt.top+45;
		
		if( m_pDGData.m_StageSelectInfo.ArrowAniTime < 500 )
			nAniTime = m_pDGData.m_StageSelectInfo.ArrowAniTime/50;
		else
		{
			nAniTime = (m_pDGData.m_StageSelectInfo.ArrowAniTime-500)/50;
			nAniTime = 10-nAniTime;
		}
		
		// Clamps the offset to 0..10 before it shifts the arrow right of the symbol.
		if( nAniTime <= 0 )
			nAdd = 0;
		else if( nAniTime > 10 )
			nAdd = 10;
		else
			nAdd = nAniTime;
		
		ScRt.left = Simbol[m_pDGData.m_StageSelectInfo.Select_Stage-1][0]+35+5+nAdd;
		ScRt.right = (ScRt.left+58);
		
		boolean r = MyDrawBitmap( m_pStageSelect.Arrow, ScRt);
		if( IsFailed(r) == true )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Stage Select StageInfo Arrow Error");
			return true;
		}
		
		// The timer advances by the frame term on every successful draw, so this method must run
		// once per frame to animate. It resets to 0 rather than wrapping, so any overshoot past
		// 1000 is dropped.
		m_pDGData.m_StageSelectInfo.ArrowAniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_StageSelectInfo.ArrowAniTime >= 1000 )
			m_pDGData.m_StageSelectInfo.ArrowAniTime = 0;
		
		return false;
	}
	/**
	 * Draws the popup in fixed order: background, title, comment button, cancel button and one
	 * message image, stopping at the first failed blit. Each button shows its pressed image when
	 * the event selection's Select equals that button's value.
	 */
	boolean Draw_Event_PopUp_GiveItem_Image(int nEvent)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;
		
		ScRt.left = 79;
		ScRt.right =  ScRt.left+322;
		ScRt.top = 154;
		ScRt.bottom =  ScRt.top+493;
		
		r = MyDrawBitmap(mEventPopUpGiveItemImage.mBg, ScRt);
		if( IsFailed(r) == true )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_Event_PopUp_GiveItem_Image Error");
			return true;
		}
		
		//타이틀
		HsRt.left = 0;
		HsRt.right = (HsRt.left+64);
		HsRt.top = 0;
		HsRt.bottom = 216;
		
		ScRt.left = 334;
		// The destination takes its size from the source rectangle, so these parts are blitted
		// unscaled.
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 171;
		ScRt.bottom  =  ScRt.top + HsRt.getHeight();
		
		r = MyDrawBitmap(mEventPopUpGiveItemImage.mTitle, HsRt, ScRt);
		if( IsFailed(r) == true )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_Event_PopUp_GiveItem_Image Error");
			return true;
		}
		
		//버튼
		HsRt.left = 0;
		HsRt.right = (HsRt.left+70);
		HsRt.top = 0;
		HsRt.bottom = 146;
		
		ScRt.left = 110;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 246;
		ScRt.bottom  =  ScRt.top + HsRt.getHeight();
		
		if( m_pDGData.m_EventPopUpGiveItemSelectInfo.Select == 7491 )
			r = MyDrawBitmap(mEventPopUpGiveItemImage.mBtnComment_Press, HsRt, ScRt);
		else
			r = MyDrawBitmap(mEventPopUpGiveItemImage.mBtnComment_Normal, HsRt, ScRt);
	
		if( IsFailed(r) == true )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_Event_PopUp_GiveItem_Image Error");
			return true;
		}
		
		HsRt.left = 0;
		HsRt.right =(HsRt.left+70);
		HsRt.top = 0;
		HsRt.bottom = 139;
		
		ScRt.left = 110;
		ScRt.right =  ScRt.left +  HsRt.getWidth();
		ScRt.top = 424;
		ScRt.bottom  =   ScRt.top + HsRt.getHeight();
		
		if( m_pDGData.m_EventPopUpGiveItemSelectInfo.Select == 7490 )
			r = MyDrawBitmap(mEventPopUpGiveItemImage.mBtnCancel_Press, HsRt, ScRt);
		else
			r = MyDrawBitmap(mEventPopUpGiveItemImage.mBtnCancel_Normal, HsRt, ScRt);
		
		if( IsFailed(r) == true )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_Event_PopUp_GiveItem_Image Error");
			return true;
		}
		
		//메세지
		HsRt.left = 0;
		HsRt.right = (HsRt.left + 132);
		HsRt.top = 0;
		HsRt.bottom = 448;
		
		ScRt.left = 188;
		ScRt.right = (ScRt.left + HsRt.getWidth());
		ScRt.top = 174;
		ScRt.bottom = (ScRt.top + HsRt.getHeight());
		
		//텍스트를 3개로 나눠놓음.
		switch(nEvent)
		{
		case 1:
			r = MyDrawBitmap(mEventPopUpGiveItemImage.mMSG1, HsRt, ScRt);
			if( IsFailed(r) == true )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("mEventPopUpGiveItemImage1 Error");
				return true;
			}
			break;
		case 2:
			r = MyDrawBitmap(mEventPopUpGiveItemImage.mMSG2, HsRt, ScRt);
			if( IsFailed(r) == true )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("mEventPopUpGiveItemImage2 Error");
				return true;
			}
			break;
		default:
			r = MyDrawBitmap(mEventPopUpGiveItemImage.mMSG, HsRt, ScRt);
			if( IsFailed(r) == true )
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("mEventPopUpGiveItemImage Error");
				return true;
			}
			break;
		}
		
		return false;
	}
	
	/**
	 * Same layering and failure flow as the Aries method, with seven symbols. The seventh pair
	 * joins symbol 3 to symbol 6, closing a loop instead of a plain chain.
	 */
	boolean Draw_Stage_Select_BigDipper_Stage_Info(int StartIndex)
	{
		int[][] Simbol = 
		{ 
			{176, 64}, {256, 158}, {274, 278}, {251, 399}, 
			{146, 467}, {175, 617}, {299, 608} 
		};
		int[][] Line = new int[7][];
		Line[0] = new int[2];
		Line[0][0] = 0;
		Line[0][1] = 1;
		Line[1] = new int[2];
		Line[1][0] = 1;
		Line[1][1] = 2;
		Line[2] = new int[2];
		Line[2][0] = 2;
		Line[2][1] = 3;
		Line[3] = new int[2];
		Line[3][0] = 3;
		Line[3][1] = 4;
		Line[4] = new int[2];
		Line[4][0] = 4;
		Line[4][1] = 5;
		Line[5] = new int[2];
		Line[5][0] = 5;
		Line[5][1] = 6;
		Line[6] = new int[2];
		Line[6][0] = 3;
		Line[6][1] = 6;
		
		if( Draw_Stage_Select_Stage_To_Stage_Line(Simbol, 7, Line, 7, StartIndex) ){
			m_pDGData.m_nGameState = 9000;
			return true;
		} else if( Draw_Stage_Select_Stage_Simbol(Simbol, 7, StartIndex) ){
			m_pDGData.m_nGameState = 9000;	
			return true;				
		} else if( m_pDGData.m_StageSelectInfo.Select_Stage > 0 )
		{
			if( Draw_Stage_Select_First_RetentionStar_Info(Simbol, StartIndex) ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			} else if( Draw_Stage_Select_Stage_Arrow(Simbol) ){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Same flow with ten symbols. The last pair joins symbol 6 to symbol 8, adding a cross link
	 * beside the 0-9 chain.
	 */
	boolean Draw_Stage_Select_Aquarius_Stage_Info(int StartIndex)
	{
		int[][] Simbol = { {102, 130}, {174, 89}, {251, 63}, {310, 180}, {310, 286}, 
									  {357, 424}, {301, 564}, {223, 674}, {177, 476}, {151, 342} };
		int[][] Line = new int[10][];
		Line[0] = new int[2];
		Line[0][0] = 0;
		Line[0][1] = 1;
		Line[1] = new int[2];
		Line[1][0] = 1;
		Line[1][1] = 2;
		Line[2] = new int[2];
		Line[2][0] = 2;
		Line[2][1] = 3;
		Line[3] = new int[2];
		Line[3][0] = 3;
		Line[3][1] = 4;
		Line[4] = new int[2];
		Line[4][0] = 4;
		Line[4][1] = 5;
		Line[5] = new int[2];
		Line[5][0] = 5;
		Line[5][1] = 6;
		Line[6] = new int[2];
		Line[6][0] = 6;
		Line[6][1] = 7;
		Line[7] = new int[2];
		Line[7][0] = 7;
		Line[7][1] = 8;
		Line[8] = new int[2];
		Line[8][0] = 8;
		Line[8][1] = 9;
		Line[9] = new int[2];
		Line[9][0] = 6;
		Line[9][1] = 8;
		
		if( Draw_Stage_Select_Stage_To_Stage_Line(Simbol, 10, Line, 10, StartIndex) )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		} 
		else if( Draw_Stage_Select_Stage_Simbol(Simbol, 10, StartIndex) )
		{
			m_pDGData.m_nGameState = 9000;
			return true;				
		} 
		else if( m_pDGData.m_StageSelectInfo.Select_Stage > 0 )
		{
			if( Draw_Stage_Select_First_RetentionStar_Info(Simbol, StartIndex) ) 
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			else if( Draw_Stage_Select_Stage_Arrow(Simbol) ){
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		return false;
	}
}
