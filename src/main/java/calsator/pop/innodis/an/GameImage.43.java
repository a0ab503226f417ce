/*
 * Draws and advances the tutorial overlays of a skill tutorial, returns to the stage select or
 * main menu when it ends, and loads, draws and frees the full version info screen. All of it reads
 * and writes the GameData object held in m_pDGData, where the step codes in m_nIsTutorial and
 * m_nGameState and the timers advanced by m_nTimeTerm each frame act as the shared state machine.
 * Every boolean method returns true on failure, usually after setting m_nGameState to the 9000
 * error state, and false on success, so callers stop the frame as soon as one step returns true.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.FULL_VERSION_INFO_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;

public class GameImage {

	int                     m_nAniNum;               //애니메이션 번호
	int                     m_nShowSumTick;          //합계 시간


	/**
	 * Every method here reads and changes game state only through this GameData object and its
	 * nested info structs, so the tutorial and menu flow depends on the values other code leaves
	 * in it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);     // 접근자
	GameSound m_pDGSound = GameSound.getInstance(mContext);   // 접근자

	//튜토리얼이미지
	TUTORIAL_IMAGE           m_pTutorialImage;  //튜토리얼이미지

	
	//전체판본정보그림
	FULL_VERSION_INFO_IMAGE     m_FullVersionInfoImage;   // 전체판본정보Image    
	
	
	
	
	
	
	
	/**
	 * Draws the tutorial message box, its text and the continue button, and when the button's
	 * closing phase ends it moves the tutorial to its next step. Continue_Button_AniTime below
	 * 10000 drives a looping three frame button animation; this method never raises it to 10000 or
	 * more itself, but once it is there it counts up to 11000 and then closes the box.
	 */
	boolean Draw_Tutorial_Alpha_Message_Box_Image() //튜토리얼 메세지상자 그림 그리기
	{
		boolean r=true;
		MYRECT ScRt=new MYRECT();//스크린(출력용) 렉트앵글(사각형)      
		MYRECT HsRt=new MYRECT();//히트스크린 렉트앵글(사각형)

		//메세지상자
		{
			// The box is 320 wide and 536 tall, spanning x 137 to 457 and y 132 to 668.
			ScRt.left=137; ScRt.right=ScRt.left+320;
			ScRt.top=132; ScRt.bottom=ScRt.top+536;
			r=MyDrawBitmap(m_pTutorialImage.Message_Box,ScRt);//출력하기
			
			//출력이실패
			if(IsFailed(r))               
			{
				m_pDGData.m_nGameState=9000;//OUTPUT ERROR
				OutputDebugString("Draw Tutorial Message Box Error");
				return true;
			}
			//정상
			else                         
			{
				//문자
				ScRt.left=261; ScRt.right=ScRt.left+188;
				ScRt.top=146; ScRt.bottom=ScRt.top+512;
				r=MyDrawBitmap(m_pTutorialImage.Screen_Msg,ScRt);//출력하기

				//출력이실패
				if(IsFailed(r))            
				{
					m_pDGData.m_nGameState=9000;//OUTPUT ERROR
					OutputDebugString("Draw Tutorial Message Box Text Error");
					return true;
				}
				
				//정상
				else                         
				{
					
					//버튼 1
					if(m_pDGData.m_TutorialInfo.Continue_Button_AniTime<10000) 
					{	
						// Each frame lasts 200 ms and the timer wraps at 600, so the frames run 0,
						// 1, 2; for example a time of 450 gives frame 2, which reads source x 174
						// to 261 from the strip of 87 pixel wide frames.
						int AniNum=m_pDGData.m_TutorialInfo.Continue_Button_AniTime/200;
						if(AniNum<0) AniNum=0;
						else if(AniNum>=3) AniNum=2;				
						
						HsRt.left=AniNum*87; HsRt.right=HsRt.left+87; //가로줄 만들기
						HsRt.top=0; HsRt.bottom=86;  //넓이가 86
						ScRt.left=162; ScRt.right=ScRt.left+87; //가로줄 만들기
						ScRt.top=560; ScRt.bottom=ScRt.top+86;
						r=MyDrawBitmap(m_pTutorialImage.Continue_Button,HsRt,ScRt);//출력하기
						//출력이실패
						if(IsFailed(r))
						{
							m_pDGData.m_nGameState=9000;//OUTPUT ERROR
							OutputDebugString("Draw Tutorial Message Box Button 1 Error");
							return true;
						}
						
				//시간증가
					m_pDGData.m_TutorialInfo.Continue_Button_AniTime+=m_pDGData.m_nTimeTerm;          				
					// After the wrap the time stays below 600 in this branch, so the closing phase
					// check below cannot fire on the same frame.
					if(m_pDGData.m_TutorialInfo.Continue_Button_AniTime>=600)
						m_pDGData.m_TutorialInfo.Continue_Button_AniTime=0;
					}
					 //버튼 2
					else if(m_pDGData.m_TutorialInfo.Continue_Button_AniTime>=10000)
					{
						ScRt.left=162; ScRt.right=ScRt.left+87; //가로줄 만들기
						ScRt.top=560; ScRt.bottom=ScRt.top+86;
						r=MyDrawBitmap(m_pTutorialImage.Continue_Button2,ScRt);//출력하기                        
						//출력이실패
						if(IsFailed(r))
						{
							m_pDGData.m_nGameState=9000;//OUTPUT ERROR
							OutputDebugString("Draw Tutorial Message Box Button 2 Error");
							return true;
						}
					}
					
					//상태값
					if(m_pDGData.m_TutorialInfo.Continue_Button_AniTime>=10000)
					{
						// In the closing phase the second button image stays on screen for about
						// 1000 ms, from 10000 up to 11000.
						m_pDGData.m_TutorialInfo.Continue_Button_AniTime+=m_pDGData.m_nTimeTerm;
						
						if(m_pDGData.m_TutorialInfo.Continue_Button_AniTime>=11000)
						{
							// Closing the box here stops the caller from drawing it again on the
							// next frame, because the caller only draws it while Message_Box is 1.
							m_pDGData.m_TutorialInfo.Message_Box=0;
							m_pDGData.m_TutorialInfo.Continue_Button_AniTime=0;
							
							// Step 100 ends the tutorial, clearing its info and freeing its
							// images; steps 1101 and 1201 advance to 1102 and 1202 and set up the
							// map army used by the skill steps.
							if(m_pDGData.m_nIsTutorial==100)
							{
								m_pDGData.m_nIsTutorial=0;
								m_pDGData.Init_Tutorial_Info(); //튜토리얼정보 초기화하기
								FreeSurface_Tutorial_Image(); //그림 해제하기
							}                    
							else if(m_pDGData.m_nIsTutorial==1101)
							{
								m_pDGData.m_TutorialInfo.Message_Box=0;
								m_pDGData.m_TutorialInfo.Continue_Button_AniTime=0;
								m_pDGData.m_nIsTutorial=1102; 
								// The next step's images and army must exist before the HP fields
								// of m_BlockInfo[7].MapArmy[0] are written below.
								if(Loading_Tutorial_Image(0,1,4))
								{
									m_pDGData.m_nGameState=9000;
									return true;
								}
								if(Tutorial_Make_Army_InMap(7,0,1,1))
								{
									m_pDGData.m_nGameState=9000;
									return true;
								}					
								m_pDGData.m_BlockInfo[7].MapArmy[0].HpShowTime=10; 					
								// Sets that unit to half its maximum HP, truncated; for example a
								// MaxHp of 301 gives 150.
								m_pDGData.m_BlockInfo[7].MapArmy[0].NowHp=(int)(1.*m_pDGData.m_BlockInfo[7].MapArmy[0].MaxHp/2);
							}
							else if(m_pDGData.m_nIsTutorial==1201)
							{
								m_pDGData.m_TutorialInfo.Message_Box=0;
								m_pDGData.m_TutorialInfo.Continue_Button_AniTime=0;
								m_pDGData.m_nIsTutorial=1202;
								if(Loading_Tutorial_Image(0,1,4))
								{
									m_pDGData.m_nGameState=9000;
									return true;
								}
								
								if(Tutorial_Make_Army_InMap(7,0,1,1))
								{
									m_pDGData.m_nGameState=9000;
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	
	
	
	
	//유저스킬 특징적인 그림출력
	boolean Draw_UserSkill_Tutorial_Image() 
	{
		// Steps 1102, 1103, 1202 and 1203 draw the screen message and then the arrow; each draw is
		// skipped once an earlier step has put the game in the 9000 error state.
		if((m_pDGData.m_nIsTutorial==1102)||(m_pDGData.m_nIsTutorial==1103)||(m_pDGData.m_nIsTutorial==1202)||(m_pDGData.m_nIsTutorial==1203))
		{
			if(m_pDGData.m_nGameState!=9000)
			{
				if(Draw_UserSkill_Tutorial_Screen_Msg_Image())//유저스킬튜토리얼 스크린문자 출력하기
				{
					m_pDGData.m_nGameState=9000;
					return true;
				}
			}

			if(m_pDGData.m_nGameState!=9000)
			{
				if(Draw_UserSkill_Tutorial_Arrow_Image())//유저스킬튜토리얼 화살그림 출력하기
				{
					m_pDGData.m_nGameState=9000;
					return true;
				}
			}
		}
		                
		else if((m_pDGData.m_nIsTutorial==1104)||(m_pDGData.m_nIsTutorial==1204))
		{
			//돌파 게이지
			m_pDGData.m_GamePlayInfo.WaveBar.Now=100000;
			//체력 게이지
			m_pDGData.m_BlockInfo[7].MapArmy[0].HpShowTime=10;
			
			
			//시간증가
			if(m_pDGData.m_TutorialInfo.Run_Delay_Time>0) 
			{
				// The countdown only runs while Run_Delay_Time is positive, so a value of zero or
				// less on entry leaves step 1104 or 1204 waiting without advancing.
				m_pDGData.m_TutorialInfo.Run_Delay_Time-=m_pDGData.m_nTimeTerm;
				
				if(m_pDGData.m_TutorialInfo.Run_Delay_Time<=0)
				{
					// When the delay runs out the loading background is loaded first; only if that
					// succeeds does the step advance to 1105 or 1205.
					if(Loading_Loading_BackGround(0)) 
					{
						m_pDGData.m_nGameState=9000;
						return true; 
					}
					m_pDGData.m_nIsLoading=5;//로딩용
					//튜토리얼증가
					if(m_pDGData.m_nIsTutorial==1104) m_pDGData.m_nIsTutorial=1105;
					else if(m_pDGData.m_nIsTutorial==1204) m_pDGData.m_nIsTutorial=1205;
					// Gives the follow-up step its own 2500 ms delay before the game is started.
					m_pDGData.m_TutorialInfo.Run_Delay_Time=2500;
				}
			}
		}
		
		//지연시간
		else if((m_pDGData.m_nIsTutorial==1105)||(m_pDGData.m_nIsTutorial==1205))
		{
			//돌파 게이지
			m_pDGData.m_GamePlayInfo.WaveBar.Now=100000;                              
			//체력 게이지
			m_pDGData.m_BlockInfo[7].MapArmy[0].HpShowTime=10;
			//시간증가
			if(m_pDGData.m_TutorialInfo.Run_Delay_Time>0) 
			{
				// Each frame this step keeps the gauge at 100000 and shows the unit's HP until the
				// delay runs out, then it frees the tutorial and play images, clears the tutorial
				// info and starts the stage.
				m_pDGData.m_TutorialInfo.Run_Delay_Time-=m_pDGData.m_nTimeTerm;
				if(m_pDGData.m_TutorialInfo.Run_Delay_Time<=0)
				{
					FreeSurface_Tutorial_Image();//해제
					FreeSurface_Game_Play_Image();//해제
					m_pDGData.Init_Tutorial_Info();
					m_pDGData.m_nIsTutorial=0;
					if(Draw_Stage_Select_Game_Start()) //게임시작하기
					{
						m_pDGData.m_nGameState=9000;//OUTPUT ERROR
						return true;
					}
					// Setting m_nIsTutorial to 0 here also makes the drawing block below skip the
					// title and message box on this frame.
					m_pDGData.m_nIsLoading=10;
		            m_pDGData.m_nIsTutorial=0;   
				}                     
			}
		}
		
		


		// Runs after the step handling above, so a step changed on this frame is drawn with its
		// new value; the title text is drawn for steps 1102 to 1104 and 1202 to 1204 but not for
		// 1105 or 1205.
		if(m_pDGData.m_nIsTutorial>0)
		{
			//메인그림
			if(m_pDGData.m_nGameState!=9000)
			{
				if ((m_pDGData.m_nIsTutorial==1102)||(m_pDGData.m_nIsTutorial==1103)||(m_pDGData.m_nIsTutorial==1104)||(m_pDGData.m_nIsTutorial==1202)||(m_pDGData.m_nIsTutorial==1203)||(m_pDGData.m_nIsTutorial==1204))
				{
					if(Draw_Tutorial_Title_Text_Image())
					{
						m_pDGData.m_nGameState=9000;
						return true;
					}
				}
			}

			// While the message box is open the gauge is held at 100000 and the box draw may
			// itself move the tutorial to its next step.
			if(m_pDGData.m_TutorialInfo.Message_Box==1)
			{
				m_pDGData.m_GamePlayInfo.WaveBar.Now=100000;
				if(Draw_Tutorial_Alpha_Message_Box_Image())//튜토리얼 메세지상자 그림 출력하기
				{
					m_pDGData.m_nGameState=9000;
					return true;
				}
			}
		}
		return false;
	}
	
	
	
	/**
	 * Draws one frame of the animated arrow at the spot that belongs to the current skill tutorial
	 * step, then advances its timer.
	 */
	boolean Draw_UserSkill_Tutorial_Arrow_Image() //유저스킬튜토리얼 화살 그림 출력하기
	{
		MYRECT ScRt=new MYRECT();//스크린(출력용) 렉트앵글(사각형)      
		MYRECT HsRt=new MYRECT();//히트스크린 렉트앵글(사각형)
		
		//화살
		int AniNum=m_pDGData.m_TutorialInfo.Arrow_AniTime/200;
		// Frames last 200 ms and the timer wraps at 1000, but the frame is capped at 3, so times 0
		// to 599 give frames 0 to 2 and times 600 to 999 all show frame 3 for 400 ms.
		if(AniNum<0) AniNum=0;
		else if(AniNum>=4) AniNum=3;
		
		//위쪽에 있는 화살
		if(m_pDGData.m_nIsTutorial==1102)
		{
			// Frames are 102 by 81 and sit side by side in the source strip; step 1102 places the
			// arrow at the top of the screen, at y 3.
			HsRt.left=AniNum*102; HsRt.right=HsRt.left+102; //가로줄 만들기
			HsRt.top=0; HsRt.bottom=81;  //넓이가 81
			ScRt.left=320; ScRt.right=ScRt.left+102; //가로줄 만들기
			ScRt.top=3; ScRt.bottom=ScRt.top+81;
		}
		//아래쪽에 있는 화살
		else if(m_pDGData.m_nIsTutorial==1103)
		{
			HsRt.left=AniNum*102; HsRt.right=HsRt.left+102; //가로줄 만들기
			HsRt.top=0; HsRt.bottom=81;  //넓이가 81
			ScRt.left=180; ScRt.right=ScRt.left+102; //가로줄 만들기
			ScRt.top=490; ScRt.bottom=ScRt.top+81;
		}
		
		//위쪽에 있는 화살
		else if(m_pDGData.m_nIsTutorial==1202)
		{
			HsRt.left=AniNum*102; HsRt.right=HsRt.left+102; //가로줄 만들기
			HsRt.top=0; HsRt.bottom=81;  //넓이가 81
			ScRt.left=320; ScRt.right=ScRt.left+102; //가로줄 만들기
			ScRt.top=87; ScRt.bottom=ScRt.top+81;
		}
		//아래쪽에 있는 화살
		else if(m_pDGData.m_nIsTutorial==1203)
		{
			HsRt.left=AniNum*102; HsRt.right=HsRt.left+102; //가로줄 만들기
			HsRt.top=0; HsRt.bottom=81;  //넓이가 81
			ScRt.left=180; ScRt.right=ScRt.left+102; //가로줄 만들기
			ScRt.top=490; ScRt.bottom=ScRt.top+81;
		}
		
		
		
		// The same source frame is used for all four steps; only the screen position differs.
		boolean r=MyDrawBitmap(m_pTutorialImage.Arrow,HsRt,ScRt); //출력하기
		
		//출력이실패
		if(IsFailed(r)) 
		{
			m_pDGData.m_nGameState=9000;//OUTPUT ERROR
			OutputDebugString("Draw Tutorial Arrow Error");
			return true;
		}
		//정상
		else 
		{
			//시간증가
			m_pDGData.m_TutorialInfo.Arrow_AniTime+=m_pDGData.m_nTimeTerm; 
			
			// The timer only advances after a successful draw, so a failed frame leaves the
			// animation where it was.
			if(m_pDGData.m_TutorialInfo.Arrow_AniTime>=1000) m_pDGData.m_TutorialInfo.Arrow_AniTime=0;
		}
		return false;
	}
	
	
	
	
	
	
	
	/**
	 * Draws the message box and then its text image into the same screen rectangle, chosen by the
	 * current skill tutorial step, so the text lands on top of the box.
	 */
	boolean Draw_UserSkill_Tutorial_Screen_Msg_Image() //유저스킬 튜토리얼 스크린 메세지용 그림 출력하기
	{
		MYRECT ScRt=new MYRECT();//스크린(출력용) 렉트앵글(사각형)      
		
		//위쪽 그림
		if(m_pDGData.m_nIsTutorial==1102)
		{
			// The upper box is 87 wide and 202 tall; the lower box used by steps 1103 and 1203 is
			// 278 tall, starting at y 391.
			ScRt.left=245; ScRt.right=ScRt.left+87; 
			ScRt.top=4; ScRt.bottom=ScRt.top+202;
		}
		
		//아래쪽 그림
		else if(m_pDGData.m_nIsTutorial==1103)
		{
			ScRt.left=268; ScRt.right=ScRt.left+87; 
			ScRt.top=391; ScRt.bottom=ScRt.top+278;
		}
		//위쪽 그림
		else if(m_pDGData.m_nIsTutorial==1202)
		{
			ScRt.left=245; ScRt.right=ScRt.left+87; 
			ScRt.top=24; ScRt.bottom=ScRt.top+202;
		}
		//아래쪽 그림
		else if(m_pDGData.m_nIsTutorial==1203)
		{
			ScRt.left=268; ScRt.right=ScRt.left+87; 
			ScRt.top=391; ScRt.bottom=ScRt.top+278;
		}
		
		
		
		//메세지상자
		boolean r=MyDrawBitmap(m_pTutorialImage.Message_Box,ScRt); //출력하기
		//출력이실패
		if(IsFailed(r)) 
		{
			// If the box fails the text is not drawn at all.
			m_pDGData.m_nGameState=9000;//OUTPUT ERROR
			OutputDebugString("Draw Tutorial Screen Message Box Error");
			return true;
		}
		//정상
		else 
		{
			//설명문자 이미지
			r=MyDrawBitmap(m_pTutorialImage.Screen_Msg,ScRt); //출력하기
			
			//출력이실패
			if(IsFailed(r)) 
			{
				// Failures of the box and of the text give different debug messages, so the log
				// shows which image could not be drawn.
				m_pDGData.m_nGameState=9000;//OUTPUT ERROR
				OutputDebugString("Draw Tutorial Screen Message Error");
				return true;
			}
		}
		return false;
	}	
	
	
	
	
	
	
	
	/**
	 * Leaves the play screen for the stage select screen, for a help screen on some stages, or for
	 * the end screen when no constellation is set.
	 */
	boolean Check_UserSkill_Tutorial_End_Start_StageSelect()
	{
		// The retry flag and play images are cleared before anything is loaded, so every path
		// below starts without play screen images.
		m_pDGData.m_nIsReTry=0;
		FreeSurface_Game_Play_Image();
		
		
		//스테이지 선택화면 만들기
		m_pDGData.m_StageSelectInfo.memset(0);
		m_pDGData.Set_StageSelect_Constellation(2);//별자리 설정하기
		
		//시작
		if(m_pDGData.m_StageSelectInfo.Constellation>0)
		{
			//기록합계 
			int RunSum=0;
			// Adds the three run scores of the current stage; StageNum is 1-based, so stage 13
			// reads index 12. A sum of 0 means no score was recorded for that stage.
			for(int i=0;i<3;i++) 
				RunSum+=m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum-1].RunScore[i];

			//도움말스테이지13
			if((m_pDGData.m_GamePlayInfo.StageNum==13)&&(RunSum==0)) m_pDGData.m_nGameState=400; 
			
			//도움말스테이지23
			else if((m_pDGData.m_GamePlayInfo.StageNum==23)&&(RunSum==0)) m_pDGData.m_nGameState=401; 
			
			//도움말스테이지35
			else if((m_pDGData.m_GamePlayInfo.StageNum==35)&&(RunSum==0)) m_pDGData.m_nGameState=402; 
			
			//도움말스테이지48
			else if((m_pDGData.m_GamePlayInfo.StageNum==48)&&(RunSum==0)) m_pDGData.m_nGameState=403; 
			
			//도움말스테이지63
			else if((m_pDGData.m_GamePlayInfo.StageNum==63)&&(RunSum==0)) m_pDGData.m_nGameState=404; 
			
			//스테이지선택그림 불러오기
			else
			{
				// Stages 13, 23, 35, 48 and 63 with no recorded score go to help states 400 to 404
				// instead and skip this load and the music change.
				if(Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation) ) //일반적인 스테이지 선택 그림 불러오기
				{
					m_pDGData.m_nGameState=9000;//OUTPUT ERROR
		            return true; 
				}
				else m_pDGData.m_nGameState=7200; //스테이지 선택화면 상태로

				//음악재생하기
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound); //앞의 음악을 중단하기
				// The old background music is closed before the track for the stage select screen
				// is loaded and played, so only one background track is active.
				m_pDGSound.Loading_BGM_Sound(5);      //음악을 불러오기
				m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);     //음악재생하기
			}
		}
		else  
		{
			// When no constellation is set, play moves to state 7500 with the stage reset to 1 and
			// the grade to 0, after freeing the message and play images to make room for the
			// continue screen images.
			m_nAniNum=0; //애니메이션 번호
			m_nShowSumTick=0; //값 표시하는 합계
			m_pDGData.m_GamePlayInfo.StageNum=1; //스테이지
			m_pDGData.m_nGameState=7500;
			m_pDGData.m_GamePlayInfo.Grade=0; //등급

			//특징적인 메모리 그림 삭제
			FreeSurface_Game_Play_Message_Image(); //게임이미지 메세지 메모리 해제하기
			FreeSurface_Game_Play_Image(); //게임이미지 메모리 해제하기

			//To Be Continue 메세지 그리기위해 준비사항작업
			if(Loading_ToBeContinue_Image()) 
			{
					// A failed load of the continue images overrides the 7500 state with the 9000
					// error state.
					m_pDGData.m_nGameState=9000;//OUTPUT ERROR
					return true; 
			}
		}
		// Reached by every path that did not fail, so the animation counters and the result button
		// always start at 0 on the next screen.
		m_nAniNum=0; //이미지번호
		m_nShowSumTick=0; //표시값합계
		m_pDGData.m_nStageResultButton=0; //스테이지 결과버튼
		return false;
	}
	
	
	
	
	
	
	
	/**
	 * Drops the references to the three full version info images; only the null checks and
	 * assignments are done here.
	 */
	void FreeSurface_Full_Version_Info_Image() //전체판본정보 그림 해제하기
	{
		if(m_FullVersionInfoImage.Background!=null){m_FullVersionInfoImage.Background=null;}
		if(m_FullVersionInfoImage.Button!=null){m_FullVersionInfoImage.Button=null;}
		if(m_FullVersionInfoImage.Button2!=null){m_FullVersionInfoImage.Button2=null;}
	}
	

	
	
	/**
	 * Loads the background and the two button images of the full version info screen, each of
	 * which must be present before the draw method is used.
	 */
	boolean Loading_Full_Version_Info_Image() //전체판본정보 그림 불러오기
	{
		// Freeing first means a repeated load never keeps images from an earlier load.
		FreeSurface_Full_Version_Info_Image(); //전체판본정보 그림 해제하기

		//배경그림 만들기
		m_FullVersionInfoImage.Background = Loading_Image_And_Change_Bmp_Image(R.drawable.full_version_info);
		// Each load that fails stops the method at once, so images loaded before it stay set while
		// later ones stay null.
		if(m_FullVersionInfoImage.Background == null)
		{
			m_pDGData.m_nGameState=9000;//OUTPUT ERROR
			OutputDebugString("Full Version Info Background Error");
			return true;
		}

		//버튼 그림
		m_FullVersionInfoImage.Button = Loading_Image_And_Change_Bmp_Image(R.drawable.full_version_info_button);
		if(m_FullVersionInfoImage.Button == null)
		{
			m_pDGData.m_nGameState=9000;//OUTPUT ERROR
			OutputDebugString("Full Version Info Button Error");
			return true;
		}

		//버튼 그림
		m_FullVersionInfoImage.Button2 = Loading_Image_And_Change_Bmp_Image(R.drawable.full_version_info_button2);
		// The second button shares its failure message with the first, so the log alone cannot
		// tell the two apart.
		if(m_FullVersionInfoImage.Button2 == null)
		{
			m_pDGData.m_nGameState=9000;//OUTPUT ERROR
			OutputDebugString("Full Version Info Button Error");
			return true;
		}
		// Reaching here means all three images loaded.
		return false;
	}
	
	
	
	
	/**
	 * Draws the full version info screen and, once a button has been selected, waits 2000 ms
	 * before returning to the main menu.
	 */
	boolean Draw_Full_Version_Info() //전체판본정보 그림 출력하기
	{
		MYRECT ScRt=new MYRECT();//스크린(출력용) 렉트앵글(사각형)    	
		MYRECT HsRt=new MYRECT();//히트스크린 렉트앵글(사각형)


		//배경그림 출력하기
		{                  
			// The background covers the whole 480 by 800 screen and is drawn before any button, so
			// buttons appear on top of it.
			ScRt.left=0; ScRt.right=480; 
			ScRt.top=0; ScRt.bottom=800;
			boolean r=MyDrawBitmap(m_FullVersionInfoImage.Background,ScRt); //출력하기
			
			//출력이실패
			if(IsFailed(r)) //실패
			{
				m_pDGData.m_nGameState=9000;//OUTPUT ERROR
				OutputDebugString("Draw Full Version Info Background Error");
				return true;
			}
			//정상
			else 
			{
				//선택된 버튼 그리기
				if(m_pDGData.m_FullVersionInfo.SelectedButton==1) //첫번째버튼
				{
					// The first button's pressed image is a single 126 by 125 picture drawn at x
					// 72, y 62.
					HsRt.left=0; HsRt.right=126; //히트스크린 그림줄달기
					HsRt.top=0; HsRt.bottom=125; //히트스크린 그림줄 넓이는 125
					
					//스크린에 그림 출력하기
					ScRt.left=72; ScRt.right=ScRt.left+126; //스크린 그림줄달기
					ScRt.top=62; ScRt.bottom=ScRt.top+125; //스크린 그림줄 넓이는 125
					r=MyDrawBitmap(m_FullVersionInfoImage.Button, HsRt, ScRt); //출력하기
					
					//출력이실패
					if(IsFailed(r)) //실패
					{
						m_pDGData.m_nGameState=9000;//OUTPUT ERROR
						OutputDebugString("Draw Full Version Info Selected Button Error");
						return true;
					}
				}
				
				//선택된 버튼2 그리기
				else if(m_pDGData.m_FullVersionInfo.SelectedButton==2) //두번째버튼
				{
					
					// The second button's pressed image is 79 by 78 and drawn at x 83, y 536, near
					// the bottom of the screen.
					HsRt.left=0; HsRt.right=79; //히트스크린 그림줄달기
					HsRt.top=0; HsRt.bottom=78; //히트스크린 그림줄 넓이는 78
					
					//스크린에 그림 출력하기
					ScRt.left=83; ScRt.right=ScRt.left+79; //스크린 그림줄달기
					ScRt.top=536; ScRt.bottom=ScRt.top+78; //스크린 그림줄 넓이는 78
					r=MyDrawBitmap(m_FullVersionInfoImage.Button2, HsRt, ScRt); //출력하기
					
					//출력이실패
					if(IsFailed(r)) //실패
					{
						m_pDGData.m_nGameState=9000;//OUTPUT ERROR
						OutputDebugString("Draw Full Version Info Selected Button Error");
						return true;
					}
				}
				
				//상태값
				if(m_pDGData.m_FullVersionInfo.SelectedButton>0)
				{
					// The timer runs only while a button is selected; with SelectedButton at 0 the
					// screen just shows the background and nothing changes.
					m_pDGData.m_FullVersionInfo.AniTime+=m_pDGData.m_nTimeTerm;
					
					//2초지난후
					if(m_pDGData.m_FullVersionInfo.AniTime>=2000)
					{
						if(m_pDGData.m_FullVersionInfo.SelectedButton==1)
						{
						}
						
						//메모리초기화
						m_pDGData.m_FullVersionInfo.memset(0);
						
						//메인화면 초기화 하기
						FreeSurface_Game_Play_Image(); //메인화면 초기화하기
						// After the full version info is cleared, the game returns to the main
						// menu state 200 with the grade, the menu popup and infinity mode reset.
						m_pDGData.m_nGameState=200; //main_menu 출력
						m_pDGData.m_GamePlayInfo.Grade=0; //등급
						m_pDGData.m_nIsMenuPopUpRun=0; //메뉴의 팝업메세지 처리중
						m_pDGData.m_nIsInfinityMode=0;//무한모드 진행중

						//무한 게임 진행용 부분 초기화하기
						m_pDGData.Init_Infinity_PlayInfo(); //무한 사용자 게임 진행용 상태 변수 초기화

						//메인화면만들기
						if(Loading_Main_Menu_Image(1)) //일반적인 배경 메인메뉴 그림 불러오기
						{
							// If the main menu images fail to load the method stops here, so the
							// music change and the ad page call below are skipped.
							m_pDGData.m_nGameState=9000;//OUTPUT ERROR
							return true; 
						}

						//음악재생하기
						m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound); //앞의 음악을 중단하기
						// The old track is closed before background track 4 is loaded and played,
						// and only then is msgShowAdWeb(1) called.
						m_pDGSound.Loading_BGM_Sound(4); //메인용 배경음악 불러오기
						m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound); //음악재생하기
						
						//광고페이지 보이기
						SnsApplication._gs.msgShowAdWeb(1);
					}
				}
			}
		}
		// Returns false both while waiting and after switching to the main menu; only drawing or
		// loading failures return true.
		return false;
	}

	
	
	
	
}
