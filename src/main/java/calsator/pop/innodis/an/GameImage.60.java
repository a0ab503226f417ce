/*
 * Draws the stage-result popup each frame and, after a result button is pressed, runs a timed
 * hand-off to the main menu, stage select or ending screens. It also draws the standby and moving
 * animation frames of map monsters. Every drawing method returns true only on failure, after
 * setting m_nGameState to 9000; false means the frame is finished. Progress is kept in shared
 * GameData fields (m_nStageResultButton, m_nIsLoading, resultSaved, m_nGameState) together with
 * this object's m_nShowSumTick and m_nAniNum.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_RESULT_IMAGE;

public class GameImage {

	GameData m_pDGData= GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	STAGE_RESULT_IMAGE m_pStageResult;
	/**
	 * m_nShowSumTick adds up m_nTimeTerm while a pressed result button plays out, and is reset to
	 * 0 once the screen changes.
	 */
	int m_nAniNum,m_nShowSumTick;


	/**
	 * Layers go in a fixed order: popup background, scores, constellation and stage labels, grade,
	 * then buttons. Later layers draw over earlier ones, and any failed draw stops the frame at
	 * once.
	 */
	boolean Draw_Stage_Result_Image()
	{
		MYRECT ScRt=new MYRECT();;
		MYRECT HsRt=new MYRECT();; //Bitmap Size

		boolean r=true;

		//Stage Result PopUp Background
		ScRt.left = 70;
		ScRt.right = 480;
		ScRt.top = 93;
		ScRt.bottom = 707;
		r = MyDrawBitmap(m_pStageResult.PopUpBg,ScRt);
		if (IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;	// Exit Game Run
			return true;
		}

		//Stage Score
		r = Draw_Stage_Result_Score(m_pDGData.m_GamePlayInfo.StageScore,ScRt.left+134+70,ScRt.top+384);
		// A true result from Draw_Stage_Result_Score counts as failure, the opposite of the
		// IsFailed check used after MyDrawBitmap.
		if (r)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		//Retention Star
		r = Draw_Stage_Result_Score(m_pDGData.m_GamePlayInfo.RetentionStar,ScRt.left+102+70,ScRt.top+384);
		if (r)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		//Stage Level Bonus
		r = Draw_Stage_Result_Score(Def.StageLevelBonusAry[m_pDGData.m_GamePlayInfo.LevelOfDifficulty-1],ScRt.left+140,ScRt.top+384);
		if (r)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		//Stage Run Score
		r = Draw_Stage_Result_Score(m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum-1].RunScore[m_pDGData.m_GamePlayInfo.LevelOfDifficulty-1],ScRt.left+91,ScRt.top+384);
		if (r)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		//High Score Image
		ScRt.left = 39;
		ScRt.right = ScRt.left + 28;
		ScRt.top = 625;
		ScRt.bottom = ScRt.top + 169;
		r = MyDrawBitmap(m_pStageResult.HighScore,ScRt);
		if (IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		//Constellation Number
		HsRt.left = 0;
		HsRt.right = 16;
		// Roma is a vertical strip of 16x18 glyphs, and Constellation picks the row. For example,
		// Constellation 3 selects source rows 36 to 54.
		HsRt.top = (m_pDGData.m_GamePlayInfo.Constellation-1) * 18;
		HsRt.bottom = HsRt.top + 18;
		ScRt.left = 275;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 704-133;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap(m_pStageResult.Roma,HsRt,ScRt);
		if (IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		// The same glyph rectangle HsRt is reused for a second label at another screen spot.
		ScRt.left = 46;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 856-133;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap(m_pStageResult.Roma,HsRt,ScRt);
		if (IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		//Stage Number
		int num=m_pDGData.Get_GamePlay_StageNum();
		// Stage numbers below 10 are drawn at different anchor points than numbers 10 and up, in
		// both labels.
		if (num<10)
		{
			r=Draw_Stage_Result_Score(num,244+29,886-268);
			if (r)
			{
				m_pDGData.m_nGameState=9000;
				return true;
			}

			r=Draw_Stage_Result_Score(num,44,775);
			if (r)
			{
				m_pDGData.m_nGameState=9000;
				return true;
			}
		}
		else
		{
			r=Draw_Stage_Result_Score(num,246+29,899-268);
			if (r)
			{
				m_pDGData.m_nGameState=9000;
				return true;
			}

			r=Draw_Stage_Result_Score(num,44,782);
			if (r)
			{
				m_pDGData.m_nGameState=9000;
				return true;
			}
		}

		//High Score
		r=Draw_Stage_Result_Score(m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum-1].HighScore[m_pDGData.m_GamePlayInfo.LevelOfDifficulty-1],15,782);
		if (r)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		//Grade
		ScRt.left = 183;
		ScRt.right = 267;
		ScRt.top = 524;
		ScRt.bottom = 608;
		r = MyDrawBitmap(m_pStageResult.Grade,ScRt);
		if (IsFailed(r))
		{
			m_pDGData.m_nGameState=9000;
			OutputDebugString("Draw Stage Result Grade Error");
			return true;
		}

		//Button
		if(m_pDGData.m_nStageResultButton == 0 || m_pDGData.m_nStageResultButton == 2)
		{
			//Go To Menu Button (X)
			HsRt.left = 0;
			HsRt.right = 63;
			HsRt.top = 0;
			HsRt.bottom = 194;
			ScRt.left = 57;
			ScRt.right = 120;
			ScRt.top = 182;
			ScRt.bottom = 376;
			r = MyDrawBitmap(m_pStageResult.Button,HsRt,ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;	// Exit Game Run
				OutputDebugString("Draw Stage Result Go To Menu Button (X) Error");
				return true;
			}
		}

		if(m_pDGData.m_nStageResultButton == 0 || m_pDGData.m_nStageResultButton == 1)
		{
			//Stage Select Button (X)
			HsRt.left = 0;
			HsRt.right = 63;
			HsRt.top = 194;
			HsRt.bottom = 388;
			ScRt.left = 57;
			ScRt.right = 120;
			ScRt.top = 429;
			ScRt.bottom = 623;
			r = MyDrawBitmap(m_pStageResult.Button,HsRt,ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;	// Exit Game Run
				OutputDebugString("Draw Stage Result Stage Select Button (X) Error");
				return true;
			}
		}

		if(m_pDGData.m_nStageResultButton == 1)
		{
			//Go To Menu Button (O)
			HsRt.left = 63;
			HsRt.right = 63+63;
			HsRt.top = 0;
			HsRt.bottom = 194;

			// A pressed button sits 5 pixels higher for the first 300 ticks, then drops back to
			// its normal spot, which makes a short press animation.
			if (m_nShowSumTick < 300)
			{
				ScRt.left = 57;
				ScRt.right = 120;
				ScRt.top = 177;
				ScRt.bottom = 371;
			}
			else
			{
				ScRt.left = 57;
				ScRt.right = 120;
				ScRt.top = 182;
				ScRt.bottom = 376;
			}
			r = MyDrawBitmap(m_pStageResult.Button,HsRt,ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;	// Exit Game Run
				OutputDebugString("Draw Stage Result Go To Menu Button (O) Error");
				return true;
			}
		}

		if(m_pDGData.m_nStageResultButton == 2)
		{
			//Stage Select Button (O)
			HsRt.left = 63;
			HsRt.right = 63+63;
			HsRt.top = 194;
			HsRt.bottom = 388;

			if (m_nShowSumTick < 300)
			{
				ScRt.left = 57;
				ScRt.right = 120;
				ScRt.top = 434;
				ScRt.bottom = 628;
			}
			else
			{
				ScRt.left = 57;
				ScRt.right = 120;
				ScRt.top = 429;
				ScRt.bottom = 623;
			}
			r = MyDrawBitmap(m_pStageResult.Button,HsRt,ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;	// Exit Game Run
				OutputDebugString("Draw Stage Result Stage Select Button (O) Error");
				return true;
			}
		}

		// resultSaved makes sure play and stage-run info are saved only once, even though this
		// method runs every frame.
		if (m_pDGData.resultSaved==false)
		{
			m_pDGData.Save_GamePlay_And_StageRun_Info();
			m_pDGData.resultSaved=true;
		}

		if(m_pDGData.m_nStageResultButton == 1 || m_pDGData.m_nStageResultButton == 2 )
		{
			// The tick advances only after a button is pressed, so the popup stays up for as long
			// as no choice is made.
			m_nShowSumTick += m_pDGData.m_nTimeTerm;

			// At 200 ticks, a loading value of 1 moves to 5 and the BGM is closed, before the
			// screen changes at 500.
			if(m_pDGData.m_nIsLoading ==1 && m_nShowSumTick >= 200)
			{
				m_pDGData.m_nIsLoading =5;
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
			}

			if(m_nShowSumTick >= 500)
			{
				if(m_pDGData.m_nStageResultButton == 1)

				{	//Stage Result to Menu..

					// Returning to the menu clears the grade, popup and infinity-mode state. It
					// then loads menu background 1 and starts BGM 4.
					FreeSurface_Game_Play_Image();
					m_pDGData.m_nGameState =200;
					m_pDGData.m_GamePlayInfo.Grade = 0;
					m_pDGData.m_nIsMenuPopUpRun = 0;
					m_pDGData.m_nIsInfinityMode= 0;
					m_pDGData.Init_Infinity_PlayInfo();

					int BgNum = 1;
					r = Loading_Main_Menu_Image(BgNum);
					if (r)
					{
						m_pDGData.m_nGameState=9000;	// Exit Game Run
						return true;
					}
					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
					m_pDGSound.Loading_BGM_Sound(4);
					m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

					SnsApplication._gs.msgShowAdWeb(1);
				}
				else if(m_pDGData.m_nStageResultButton == 2)
				{
					//Stage Result to Stage Select..

					m_pDGData.m_nIsReTry = 0;
					FreeSurface_Game_Play_Image();
					// The stage number is read before and after Set_StageSelect_Constellation(2)
					// so the next check can tell whether the stage moved from 11 back to 1.
					int stage1 = m_pDGData.m_GamePlayInfo.StageNum;
					m_pDGData.m_StageSelectInfo.memset(0);
					m_pDGData.Set_StageSelect_Constellation(2);
					int stage2 = m_pDGData.m_GamePlayInfo.StageNum;

					// A constellation of 0 after the reset means there is no next stage-select
					// screen. Play then resets to stage 1 and goes to the 7500 to-be-continued
					// screen.
					if (m_pDGData.m_StageSelectInfo.Constellation > 0)	//Next Stage
					{
						int RunScore = 0;
						for(int i = 0; i < 3; i++)
							RunScore += m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum-1].RunScore[i];

						// Going from stage 11 to stage 1 shows the full-version info screen (state
						// 7700) instead of stage select.
						if (stage1==11 && stage2==1)	//Show Last Stage Message
						{
							m_pDGData.m_nGameState = 7700;
							FreeSurface_Game_Play_Image();
							r = Loading_Full_Version_Info_Image();
							if (r)
							{
								m_pDGData.m_nGameState=9000;	// Exit Game Run
								return true;
							}

						}
						else
						{
							r = Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation);
							if (r)
							{
								m_pDGData.m_nGameState=9000;	// Exit Game Run
								return true;
							}
							m_pDGData.m_nGameState = 7200;
							m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
							m_pDGSound.Loading_BGM_Sound(5);
							m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
						}
					}
					else
					{
						m_nShowSumTick = 0;
						m_nAniNum = 0;
						m_pDGData.m_GamePlayInfo.StageNum = 1;
						m_pDGData.m_nGameState = 7500;
						m_pDGData.m_GamePlayInfo.Grade = 0;
						FreeSurface_Game_Play_Message_Image();
						FreeSurface_Game_Play_Image();
						r = Loading_ToBeContinue_Image();
						if (r)
						{
							m_pDGData.m_nGameState=9000;	// Exit Game Run
							return true;
						}
					}
				}

				// These resets run after any branch that did not fail, so the next result popup
				// starts with no button pressed and a zero tick. A loading value above 0 is set to
				// 10.
				m_nAniNum =0;
				m_nShowSumTick =0;
				m_pDGData.m_nStageResultButton=0;
				if(m_pDGData.m_nIsLoading > 0)
					m_pDGData.m_nIsLoading =10;
			}
		}
		return false;
	}

	/**
	 * Plays a 7-frame standby strip, each frame 56x75, with the frame picked as AniTime/80 and
	 * clamped to 0 to 6. For example, AniTime 250 gives frame 3, source x 168 to 224. The sprite's
	 * bottom edge sits at nY minus the map scroll m_nShowMapTop. It is drawn only when
	 * Check_Blt_Image_Size returns 0, but AniTime always advances and wraps to 0 at 560, which is
	 * 7 frames of 80.
	 */
	boolean Draw_Monster_A_2_InMap_StandBy_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		MYRECT ScRt=new MYRECT();;
		MYRECT HsRt=new MYRECT();; //Bitmap Size

		MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

		boolean r=false;
		int AniNum =0;

		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
		if(AniNum <0)
			AniNum =0;
		else if(AniNum >= 7)
			AniNum =6;

		HsRt.left = AniNum * 56;
		HsRt.right = HsRt.left + 56;
		HsRt.top = 0;
		HsRt.bottom = 75;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 56;
		// The position is bottom-anchored, so top is worked out upward from the sprite's feet.
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 75;

		if(Check_Blt_Image_Size(HsRt,ScRt) ==0)
		{
			r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy,HsRt,ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;	// Exit Game Run
				OutputDebugString("Map Monster 1-2 StandBy Draw Error");
				return true;
			}
		}

		// Time advances even when the draw was skipped, so off-screen monsters stay in step with
		// visible ones.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 560)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime =0;
		return false;
	}

	/**
	 * Same scheme as the standby animation, but with 17 frames of 126x75. The clamp is 0 to 16 and
	 * the wrap is at 1360, which is 17 frames of 80. For example, AniTime 900 gives frame 11,
	 * source x 1386 to 1512.
	 */
	boolean Draw_Monster_A_2_InMap_Moving_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		MYRECT ScRt=new MYRECT();;
		MYRECT HsRt=new MYRECT();; //Bitmap Size

		MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

		boolean r=false;
		int AniNum =0;


		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
		if(AniNum <0)
			AniNum =0;
		else if(AniNum >= 17)
			AniNum =16;

		HsRt.left = AniNum * 126;
		HsRt.right = HsRt.left + 126;
		HsRt.top = 0;
		HsRt.bottom = 75;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 126;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 75;

		if(Check_Blt_Image_Size(HsRt,ScRt) ==0)
		{
			r = MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;	// Exit Game Run
				OutputDebugString("Map Monster 1-2 Moving Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 1360)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime =0;
		return false;
	}

}
