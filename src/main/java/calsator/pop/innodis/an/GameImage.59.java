/*
 * Draws the animated collapse and attack of the Atea tower, applies the tower's attack damage to
 * monsters, and loads and draws the stage result popup images. Each draw routine builds a source
 * rectangle (HsRt) into a sprite sheet and a screen rectangle (ScRt), draws only when
 * Check_Blt_Image_Size returns 0, then advances its timer by m_nTimeTerm. Timers and positions
 * live in the shared GameData singleton, so each routine is called once per frame and its state
 * carries between frames. Every boolean method returns true on failure, usually after setting
 * m_nGameState to 9000, and false otherwise.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ATEA_TOWER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_RESULT_IMAGE;

public class GameImage {
	/**
	 * Reset to 0 when the infinity-mode result screen is entered at the end of the collapse.
	 */
	int m_nShowSumTick;
	public Context mContext = null;
	
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	/**
	 * Sprite holder read by both tower draw routines; it must be assigned before they run.
	 */
	ATEA_TOWER_IMAGE m_pAteaTower;
	STAGE_RESULT_IMAGE m_pStageResult;
	
	boolean Draw_Atea_Tower_Type_7_Image()
	{
		MYRECT ScRt, HsRt;
		int AniNum;
		boolean DrawResult;
		ScRt = new MYRECT();
		HsRt = new MYRECT();

		AniNum = m_pDGData.m_AteaTowerInfo.AniTime / 50;
		if (AniNum <= 0)
			AniNum = 0;

		/********************************* Atea Tower Image ***********************************/
		HsRt.left = 0;									HsRt.right = 261; 
		HsRt.top = 0;									HsRt.bottom = 220;
		// AniNum is never negative here, so exactly one branch runs: the tower shakes 4 pixels
		// every 50 ms of AniTime, e.g. AniTime 120 gives AniNum 2 and top +2.
		if (AniNum%2 == 1)
		{
			ScRt.top	= m_pDGData.m_AteaTowerInfo.nY - m_pDGData.m_nShowMapTop - 2;
		}
		else if (AniNum%2 == 0)
		{
			ScRt.top	= m_pDGData.m_AteaTowerInfo.nY - m_pDGData.m_nShowMapTop + 2;
		}

		ScRt.bottom	= ScRt.top + 220;
		ScRt.left	= 113;
		
		// After 1000 ms the drawn width shrinks by 3 pixels per frame past 20, e.g. AniTime 2000
		// gives AniNum 40 and right = 113 + 261 - 60 = 314.
		if (m_pDGData.m_AteaTowerInfo.AniTime < 1000) ScRt.right = ScRt.left + 261;
		else ScRt.right = ScRt.left + 261 - (AniNum - 20)*3;

		if (ScRt.right <= 113)
			ScRt.right = 113;

		// Keeps the source's right edge at 261 so the right-hand part of the tower stays visible;
		// for width 201 the source starts at 60.
		HsRt.left = HsRt.right - (ScRt.right - ScRt.left);

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			DrawResult = MyDrawBitmap(m_pAteaTower.Tower, HsRt, ScRt);
			if (IsFailed(DrawResult))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Atea Tower Image Error");
				return true;
			}
		}

		/********************************* Atea Tower Dust Image ***********************************/
		HsRt.left = (AniNum%15) * 35;					HsRt.right = HsRt.left + 35; 
		HsRt.top = 0;									HsRt.bottom = 246;
		ScRt.left	= 113;								ScRt.right = ScRt.left + 35;
		ScRt.top	= m_pDGData.m_AteaTowerInfo.nY - m_pDGData.m_nShowMapTop - 13;
		ScRt.bottom	= ScRt.top + 246;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			DrawResult = MyDrawBitmap(m_pAteaTower.Tower_Dust, HsRt, ScRt);
			if (IsFailed(DrawResult))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Atea Tower Dust Image Error");
				return true;
			}
		}

		/********************************* Atea Tower Crystal Ruins Image ***********************************/
		if (m_pDGData.m_AteaTowerInfo.Crystal_AniTime < 880)
		{
			// One frame per 80 ms, held at frame 10; since this block only runs below 880, the
			// ruin animation plays once and then is no longer drawn or advanced.
			AniNum = m_pDGData.m_AteaTowerInfo.Crystal_AniTime / 80;
			if (AniNum < 0) AniNum = 0;
			else if (AniNum >= 11) AniNum = 10;

			HsRt.left	= 123 * (AniNum); 				HsRt.right = HsRt.left + 123;
			HsRt.top	= 0;							HsRt.bottom	= 123;
			ScRt.left	= 324;							ScRt.right	= ScRt.left + 123;
			ScRt.top	= m_pDGData.m_AteaTowerInfo.nY + 58 - m_pDGData.m_nShowMapTop; 
			ScRt.bottom	= ScRt.top + 123;

			if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				DrawResult = MyDrawBitmap(m_pAteaTower.Crystal_Ruin, HsRt, ScRt);
				if (IsFailed(DrawResult))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Atea Tower Crystal Ruin Image Error");
					return true;
				}
			}
			m_pDGData.m_AteaTowerInfo.Crystal_AniTime += m_pDGData.m_nTimeTerm;	
		}

		// Advanced after drawing, so the next frame uses the new value.
		m_pDGData.m_AteaTowerInfo.AniTime += m_pDGData.m_nTimeTerm; 

		if (m_pDGData.m_AteaTowerInfo.AniTime >= 4500)
		{
			// Rewinding to 3000 keeps the shrink in the 3000 to 4500 range (AniNum 60 to 89) on
			// later frames instead of ending it.
			m_pDGData.m_AteaTowerInfo.AniTime = 3000;
			if (m_pDGData.m_nGameState == 1100	&& m_pDGData.m_AteaTowerInfo.Type == 7)
			{
				if (m_pDGData.m_nIsInfinityMode == 0)
				{
					if (Loading_Game_Play_Message_Image(4))
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
				else if (m_pDGData.m_nIsInfinityMode == 1)
				{
					if (Loading_Infinity_Result_Image())
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					m_pDGData.m_nGameState = 7600;
					m_pDGData.m_nStageResultButton = 0;
					m_nShowSumTick = 0;
					m_pDGSound.StopVibrator();
					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
				}
			} //END if
			// Type leaves 7 on the first wrap, so the result handling above cannot run twice.
			m_pDGData.m_AteaTowerInfo.Type = 8;
		} //END if

		return false;
	}

	boolean Draw_Atea_Tower_Attack_Image()
	{
		MYRECT ScRt, HsRt;
		int AniNum;
		boolean DrawResult;
		ScRt = new MYRECT();
		HsRt = new MYRECT();

		// AttackTime carries a 1000000 offset; frames advance every 80 ms and are clamped to
		// 0..13, then mirrored so 7..13 map to 6..0, e.g. offset 900 gives 11 and then frame 2,
		// making the beam open and close.
		AniNum = (m_pDGData.m_AteaTowerInfo.AttackTime - 1000000)/80; 
		if (AniNum <= 0) AniNum = 0;
		else if (AniNum >= 13) AniNum = 13; 
		if (AniNum >= 7) AniNum = 13 - AniNum; 

		HsRt.left	= 0;								HsRt.right	= 210; 
		HsRt.top	= ((AniNum))*59;					HsRt.bottom	= HsRt.top + 59;
			
		ScRt.left	= 113;								ScRt.right	= ScRt.left + 210;
		ScRt.top	= m_pDGData.m_AteaTowerInfo.Attack_nY + 6 - m_pDGData.m_nShowMapTop; 
		ScRt.bottom = ScRt.top + 59;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			DrawResult = MyDrawBitmap(m_pAteaTower.Attack, HsRt, ScRt); 
			if (IsFailed(DrawResult))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Atea Tower Attack Error");
				return true;
			}
		}
		
		m_pDGData.m_AteaTowerInfo.AttackTime += m_pDGData.m_nTimeTerm; 

		// 14 frames of 80 ms end the attack; forcing AniNum to 0 keeps the hit check below from
		// firing on the reset frame.
		if (m_pDGData.m_AteaTowerInfo.AttackTime >= 1001120) 
		{
			AniNum = 0;
			m_pDGData.m_AteaTowerInfo.AttackTime = 0;
			m_pDGData.m_AteaTowerInfo.Attack_nY = -1;
			m_pDGData.m_AteaTowerInfo.IsAttack = 0;
		} //END if
		
		// Frame 3 appears twice in the mirrored sequence (raw 3 and raw 10); the IsAttack flag
		// makes the damage apply once per attack.
		if (AniNum == 3 && m_pDGData.m_AteaTowerInfo.IsAttack == 0)
		{
			Check_Attack_Atea_Tower();
			m_pDGData.m_AteaTowerInfo.IsAttack = 1;
		} //END if

		return false;
	}

	boolean Check_Attack_Atea_Tower()
	{
		int i=0;
		MYRECT AteaRect, MonRect;
		
		AteaRect = new MYRECT();
		
		AteaRect.left	= 113;
		AteaRect.right	= AteaRect.left + 210;
		// Uses map coordinates, unlike the drawn rectangle, which subtracts m_nShowMapTop.
		AteaRect.top	= m_pDGData.m_AteaTowerInfo.Attack_nY + 6;
		AteaRect.bottom	= AteaRect.top + 59;

		// Scans all 50 monster slots; only monsters with HP above 0 can be hit.
		for (i=0; i<50; i++)
		{
			if (m_pDGData.m_MapMonsterInfo[i].NowHp > 0)
			{
				// multi-part monsters use their own damage boxes and take a smaller share
				if (m_pDGData.m_MapMonsterInfo[i].Type == 1001	|| 
					m_pDGData.m_MapMonsterInfo[i].Type == 1101	||
					m_pDGData.m_MapMonsterInfo[i].Type == 1103	)
				{
					if (m_pDGData.Check_Multi_Monster_DamageBox(i, AteaRect) == true)
					{
						// Damage is truncated to int, e.g. MaxHp 250 gives 2, and MaxHp under 100
						// gives 0.
						m_pDGData.Decrease_Monster_Hp(i, (int)(m_pDGData.m_MapMonsterInfo[i].MaxHp*0.01));
						m_pDGData.Add_MonDamageNum_Info(i, 1, (int)(m_pDGData.m_MapMonsterInfo[i].MaxHp*0.01));
						m_pDGData.Set_Monster_Beaten_Effect(i, -1);

						if (m_pDGData.m_MapMonsterInfo[i].NowHp>0)
						{
							m_pDGData.Check_Monster_State_Beaten_Chagne(i);
						} //end if
						else
						{
							m_pDGData.m_MapMonsterInfo[i].AniTime = 0;
							m_pDGData.m_MapMonsterInfo[i].setState(5);
							m_pDGData.Monster_Death_InMap_ReOrdering_Array(i);							
						} //end else
					} //end if
				} //end if 
				else
				{
					MonRect = m_pDGData.Get_Monster_DamageBox(i);
					if (m_pDGData.Check_Collision(MonRect, AteaRect) == true)
					{
						// Other monsters lose 10 percent of MaxHp, e.g. 250 gives 25.
						m_pDGData.Decrease_Monster_Hp(i, (int)(m_pDGData.m_MapMonsterInfo[i].MaxHp*0.1));
						m_pDGData.Add_MonDamageNum_Info(i, 1, (int)(m_pDGData.m_MapMonsterInfo[i].MaxHp*0.1));
						m_pDGData.Set_Monster_Beaten_Effect(i, -1);

						if (m_pDGData.m_MapMonsterInfo[i].NowHp > 0)
						{
							m_pDGData.Check_Monster_State_Beaten_Chagne(i);
						} //end if
						else
						{
							m_pDGData.m_MapMonsterInfo[i].AniTime = 0;
							m_pDGData.m_MapMonsterInfo[i].setState(5);
							m_pDGData.Monster_Death_InMap_ReOrdering_Array(i);
						} //end else
					} //end if
				} //end else
			} //end if
		} //end for

		return false;
	}
	
	boolean Loading_Stage_Result_Image()
	{
		int resId;
		// Old references are dropped first; on a later failure the method returns with the images
		// loaded so far still set.
		FreeSurface_Stage_Result_Image();
		m_pStageResult.PopUpBg = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_result_bg);			
		if (m_pStageResult.PopUpBg == null)
			return true;		
		m_pStageResult.Button = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_result_button);				
		if (m_pStageResult.Button == null)
			return true;	

		Resources res = mContext.getResources();
		String resName = String.format("stage_result_grade_%d", m_pDGData.m_GamePlayInfo.Grade);
		// getIdentifier returns 0 for an unknown name, e.g. Grade 3 looks up stage_result_grade_3;
		// only this failure also sets game state 9000.
		resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
		if (resId == 0) {
			m_pDGData.m_nGameState = 9000;
			return true; 
		}
		
		m_pStageResult.Grade = Loading_Image_And_Change_Bmp_Image(resId);		
		if (m_pStageResult.Grade == null)
			return true;	
		
		m_pStageResult.Number = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_result_num);				
		if (m_pStageResult.Number == null)
			return true;		
		
		m_pStageResult.Roma = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_roma);		
		if (m_pStageResult.Roma == null)
			return true;		
			
		m_pStageResult.HighScore = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_result_high_score);				
		if (m_pStageResult.HighScore == null)
			return true;
				
		return false;
	}
		
	void FreeSurface_Stage_Result_Image()
	{
		// The null checks do not change the result: every image field ends up null.
		if (m_pStageResult.PopUpBg != null)
		{
			m_pStageResult.PopUpBg = null; 
		} //end if
		
		if(m_pStageResult.Button != null)
		{
			m_pStageResult.Button = null;
		} //end if

		if(m_pStageResult.Grade != null)
		{
			m_pStageResult.Grade = null;
		} //end if
		
		if(m_pStageResult.Number != null)
		{
			m_pStageResult.Number = null;
		} //end if
		
		if(m_pStageResult.Roma != null)
		{
			m_pStageResult.Roma = null;
		} //end if
		
		if(m_pStageResult.HighScore != null)
		{
			m_pStageResult.HighScore = null; 
		} //end if
	}

	boolean Draw_Stage_Result_Score(int score, int left, int bottom)
	{
		int i, num;
		MYRECT ScRt, HsRt;
		char[] StageScore; 
	
		// The %,d format uses the default locale's grouping; characters other than digits and ','
		// fall outside 0..10 below and are skipped, such as '-' for a negative score.
		StageScore = String.format("%,d", score).toCharArray();
				
		HsRt = new MYRECT();	
		ScRt = new MYRECT();	
		
		HsRt.left = 0;						HsRt.right = 19; 
		ScRt.left = left;					ScRt.right = ScRt.left + 19;
		// The bottom argument becomes the first glyph's top, then is moved to its bottom inside
		// the loop.
		ScRt.top = bottom;

		// digits are drawn from the last one upward, each above the previous
		for (i=StageScore.length-1; i>=0; i--)
		{
			if(StageScore[i] == ',') 
				num = 10;
			else 
				num = StageScore[i] - 48;

			if(num >= 0 && 10 >= num)
			{
				// The number sheet holds rows 14 pixels high: digits 0 to 9, then the comma in row
				// 10.
				HsRt.top = num*14;					HsRt.bottom = HsRt.top + 14;
				ScRt.bottom	= ScRt.top;			ScRt.top = ScRt.bottom - HsRt.getHeight();

				boolean DrawResult = MyDrawBitmap(m_pStageResult.Number, HsRt, ScRt);
				if(IsFailed(DrawResult)) 
				{
					m_pDGData.m_nGameState	= 9000;
					OutputDebugString("Draw Stage Result Info Score Num Error");
					return true;
				} //end if
			} //end if
		}	//end for

		return false;
	}
}
