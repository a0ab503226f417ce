package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_SUN_INFO;
import calsator.pop.innodis.an.struct.GOD_THUNDER_INFO;
import calsator.pop.innodis.an.struct.GOD_TORNADO_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class GameData {
	private Context		mContext		= null;

	int	m_nIsInfinityMode;
	int	m_nIsTutorial;
	int	m_nShowMapTop;
	
	int	m_nStageMonsterType[];
	
	BLOCK_INFO				m_BlockInfo[];
	MAP_MONSTER_INFO		m_MapMonsterInfo[];
	int						mGuardianNo;
	GUARDIAN_INFO			mGuardianInfoAry[];

	GAME_PLAY_INFO 			m_GamePlayInfo;
	GOD_THUNDER_INFO		m_GodThunderInfo;
	GOD_TORNADO_INFO		m_GodTornadoInfo;
	GOD_SUN_INFO			m_GodSunInfo;
	
	// Reads the stage script and counts the waves and monsters of the current stage.
	// Returns true only when reading the script failed.
	boolean Get_Total_Monster_Num_Add_Stage_Monster_Type()
	{
		MyInt MonsterType = new MyInt();
		MyInt MonsterNum = new MyInt();
		
		Init_Stage_monster_Type();

		String resName = null;
				
		if(m_nIsInfinityMode == 0)
		{
			if( m_nIsTutorial == 0 )
			{
				resName = String.format("constellation_%d", m_GamePlayInfo.Constellation);
			}
			else
			{
				resName = String.format("tutorial_01" );
			}
		}
		else if(m_nIsInfinityMode == 1)
 		{
			resName = String.format("infinitymode" );
 		}
		
		Resources	res		= mContext.getResources();
		int			resId	= res.getIdentifier(resName, "raw", mContext.getPackageName());

		InputStream		is	= res.openRawResource(resId);
		InputStreamReader	isr = new InputStreamReader(is);
		BufferedReader		bufReader = new BufferedReader(isr);

		try {
			String line = bufReader.readLine();
			while(line != null)
			{
				StringTokenizer st = new StringTokenizer(line, ",");
				int count = st.countTokens();

				for(int j=0; j<count && st.hasMoreTokens(); j++)
				{
					String token = st.nextToken();
					if(j == 0)
					{
						int StageNum = MyAtoi(token);
						// Script lines are ordered by stage number, so a larger stage number ends
						// the scan with success.
						if( StageNum > m_GamePlayInfo.StageNum ) return false;
						// lines of other stages are skipped
						if( StageNum != m_GamePlayInfo.StageNum ) break;
						m_GamePlayInfo.TotalWaveNum++;
					}
					else if( j >= 5 )
					{
						// Tokens from index 5 on are monster entries, and only those whose text
						// before the first "_" is "NPC" are counted.
						StringTokenizer st_monster = new StringTokenizer(token, "_");
						String Compare_text = st_monster.nextToken();
						
						if( Compare_text.compareTo("NPC") == 0 )
						{
							m_GamePlayInfo.TotalMonNum++;

							// Presetting -1 means a token that Set_Monster_Type leaves unset gives
							// non-positive values and is not added.
							MonsterType.val = -1;
							MonsterNum.val  = -1;
							
							Set_Monster_Type( token, MonsterType, MonsterNum );
							if( MonsterType.val > 0 && MonsterNum.val > 0 )
							{				
								Add_Stage_monster_Type( MonsterType.val, MonsterNum.val );
							}
						}
					}
				}

				line = bufReader.readLine();
			}

			bufReader.close();
		} catch (IOException e) {
			e.printStackTrace();

			return true;
		}

		return false;
	}
	
	void Init_Stage_monster_Type()
	{
		// A zero marks a free slot, so this must run before any Add_Stage_monster_Type call.
		for(int i=0; i<50; i++ )
		{
			m_nStageMonsterType[i] = 0;
		}		
	}
	
	void Add_Stage_monster_Type( int MonsterType, int MonsterNum )
	{
		for(int i=0; i<50; i++ )
		{
			if( m_nStageMonsterType[i] == 0 )
			{
				// Slots hold the sum of type and number, so type 100 with number 3 is stored as
				// 103. Pairs with the same sum count as one entry. Once all 50 slots are used, new
				// sums are dropped.
				m_nStageMonsterType[i] = MonsterType + MonsterNum;
				break;
			}
			else if( m_nStageMonsterType[i] > 0 && m_nStageMonsterType[i] == MonsterType + MonsterNum )
			{
				break;
			}
		}		
	}
	
	void Make_GodSkill_Thunder()
	{
		if(m_GodThunderInfo.Step == 0)
		{
			// Init resets Step to 0, so Step and nY must be set after it.
			Init_GodSkill_Thunder_Info();
			
			m_GodThunderInfo.Step++;
			m_GodThunderInfo.nY = m_nShowMapTop + 10;
		}
	}
	
	void Make_GodSkill_Tornado()
	{
		if( m_GodTornadoInfo.Step == 0)
		{
			// The tornado starts at least at block 7 (y 490), or lower at the deepest monster with
			// nX 113.
			int posY = 7*70;
			
			for(int i=0; i<50; i++)
			{
				if( m_MapMonsterInfo[i].nX == 113 && m_MapMonsterInfo[i].nY > posY )
				{
					posY = m_MapMonsterInfo[i].nY;
				}
			}
			
			// the tornado starts no higher than the first block holding an army
			for(int i=7; i<18; i++)
			{		
				if( m_BlockInfo[i].Total_Army_Num > 0 )
				{
					if( posY < i*70 ) posY = i*70;
					break;
				}
			}
			
			// Init clears Step, nY and DustTime, so they are set only after it; DustTime ends at
			// 1.
			Init_GodSkill_Tornado_Info();
			
			m_GodTornadoInfo.Step++;
			m_GodTornadoInfo.nY = posY;
			m_GodTornadoInfo.DustTime++;
		}
	}
	
	void Make_GodSkill_Sun()
	{
		if( m_GodSunInfo.Step == 0)
		{
			// Init clears Step and nY, so both are set only after it.
			Init_GodSkill_Sun_Info();
			
			m_GodSunInfo.Step++;
			m_GodSunInfo.nY = m_nShowMapTop;
		}
	}
	
	void Init_GodSkill_Thunder_Info()
	{
		m_GodThunderInfo.LifeTime = 0;
		m_GodThunderInfo.Step = 0;
		// -1 marks position, type, touch and cloud fields as unset.
		m_GodThunderInfo.nY = -1;
		
		for(int i=0; i<4; i++)
		{
			m_GodThunderInfo.CloudAniTime[i] = 0;
		}
		
		for(int i=0; i<6; i++)
		{
			m_GodThunderInfo.Lightning[i].Type = -1;
			m_GodThunderInfo.Lightning[i].nY = -1;
			m_GodThunderInfo.Lightning[i].Step = 0;
			m_GodThunderInfo.Lightning[i].AniTime = 0;
			m_GodThunderInfo.Lightning[i].PressTime = 0;
			m_GodThunderInfo.Lightning[i].TouchIndex = -1;
			m_GodThunderInfo.Lightning[i].CloudNo = -1;
			m_GodThunderInfo.Lightning[i].IsAttack = 0;
		}
		
		m_GodThunderInfo.Countdoun = 13000;
	}
	
	void Init_GodSkill_Tornado_Info()
	{
		m_GodTornadoInfo.Step = 0;
		m_GodTornadoInfo.nY = -1;
		m_GodTornadoInfo.Drag = 0;
		m_GodTornadoInfo.AniTime = 0;
		m_GodTornadoInfo.DustTime = 0;
	}
	
	void Init_GodSkill_Sun_Info()
	{
		m_GodSunInfo.Step = 0;
		m_GodSunInfo.nX = -1;
		m_GodSunInfo.nY = -1;
		m_GodSunInfo.Drag = 0;
		m_GodSunInfo.AniTime = 0;
		m_GodSunInfo.LifeTime = 0;
		m_GodSunInfo.OldTime = 0;
		m_GodSunInfo.OldY = -1;
	}

	
	void Init_Monster_Location_InMap()
	{
		// Clears the per-block monster counts for all 34 blocks, three counts per block.
		for(int i=0; i<34; i++)
		{
			for(int j=0; j<3; j++)
			{				
				m_BlockInfo[i].MonNum[j] = 0;
			}
		}
	}
	
	// A guardian number out of range resets all guardians.
	void Init_Guardian_Info( int GuardianNo )
	{	
		if( GuardianNo >= 0 && GuardianNo < 3 )
		{
			mGuardianInfoAry[GuardianNo].IsGet = 0;
			mGuardianInfoAry[GuardianNo].State = 0;
			mGuardianInfoAry[GuardianNo].IsDischarge = 0;
			mGuardianInfoAry[GuardianNo].Level = 1;
			// Row 0 of the guardian's table gives attack power [0], delay [1], HP total [2] and
			// level-point total [3].
			mGuardianInfoAry[GuardianNo].AttackPower = GdnDataAry[GuardianNo][0][0];
			
			// Guardian 0 gets range 450 and the others 400. The reset-all branch below gives every
			// guardian 450.
			if(GuardianNo == 0) mGuardianInfoAry[GuardianNo].AttackRange = 450;
			else				mGuardianInfoAry[GuardianNo].AttackRange = 400;
			
			mGuardianInfoAry[GuardianNo].AttackNum = 0;
			mGuardianInfoAry[GuardianNo].BasicDelayTime = 5000;
			mGuardianInfoAry[GuardianNo].BasicDelayTime = GdnDataAry[GuardianNo][0][1];
			mGuardianInfoAry[GuardianNo].NowDelayTime = 0;
			mGuardianInfoAry[GuardianNo].AniTime = 0;
			mGuardianInfoAry[GuardianNo].AddHpTime = 0;
			mGuardianInfoAry[GuardianNo].LowHpWarningTime = 0;
			mGuardianInfoAry[GuardianNo].HpAttackInfoShowTime = 0;
			mGuardianInfoAry[GuardianNo].nX = 0;
			mGuardianInfoAry[GuardianNo].nY = 0;
			mGuardianInfoAry[GuardianNo].Move_Remainder = 0;
			mGuardianInfoAry[GuardianNo].Hp.Now = 0;
			mGuardianInfoAry[GuardianNo].Hp.Total = GdnDataAry[GuardianNo][0][2];
			mGuardianInfoAry[GuardianNo].Hp.AniTime = 0;
			mGuardianInfoAry[GuardianNo].Lp.Now = 0;
			mGuardianInfoAry[GuardianNo].Lp.Total = GdnDataAry[GuardianNo][0][3];
			mGuardianInfoAry[GuardianNo].Lp.AniTime = 0;
			mGuardianInfoAry[GuardianNo].LpRatio = 0.02F;
		}
		else
		{
			// Resetting all guardians also selects guardian 0.
			mGuardianNo = 0;
			
			for(int i=0; i<3; i++)
			{
				mGuardianInfoAry[i].IsGet = 0;
				mGuardianInfoAry[i].State = 0;
				mGuardianInfoAry[i].IsDischarge = 0;
				mGuardianInfoAry[i].Level = 1;
				mGuardianInfoAry[i].AttackPower = GdnDataAry[i][0][0];
				mGuardianInfoAry[i].AttackRange = 450;
				mGuardianInfoAry[i].AttackNum = 0;
				mGuardianInfoAry[i].BasicDelayTime = 5000;
				mGuardianInfoAry[i].BasicDelayTime = GdnDataAry[i][0][1];
				mGuardianInfoAry[i].NowDelayTime = 0;
				mGuardianInfoAry[i].AniTime = 0;
				mGuardianInfoAry[i].AddHpTime = 0;
				mGuardianInfoAry[i].LowHpWarningTime = 0;
				mGuardianInfoAry[i].HpAttackInfoShowTime = 0;
				mGuardianInfoAry[i].nX = 0;
				mGuardianInfoAry[i].nY = 0;
				mGuardianInfoAry[i].Move_Remainder = 0;
				mGuardianInfoAry[i].Hp.Now = 0;
				mGuardianInfoAry[i].Hp.Total = GdnDataAry[i][0][2];
				mGuardianInfoAry[i].Hp.AniTime = 0;
				mGuardianInfoAry[i].Lp.Now = 0;
				mGuardianInfoAry[i].Lp.Total = GdnDataAry[i][0][3];
				mGuardianInfoAry[i].Lp.AniTime = 0;
				mGuardianInfoAry[i].LpRatio = 0.02F;
			}
		}
	}
	
	void Set_Guardian_Hide()
	{
		mGuardianInfoAry[mGuardianNo].State = 0;
		mGuardianInfoAry[mGuardianNo].IsDischarge = 0;
		mGuardianInfoAry[mGuardianNo].AttackNum = 0;
		mGuardianInfoAry[mGuardianNo].Attack_IsDamage = 0;
		mGuardianInfoAry[mGuardianNo].NowDelayTime = 0;
		mGuardianInfoAry[mGuardianNo].AniTime = 0;
		
		// AddHpTime survives hiding only when it lies between -60000 and 0. Hp.Now and Lp are
		// kept.
		if( mGuardianInfoAry[mGuardianNo].AddHpTime > 0 || mGuardianInfoAry[mGuardianNo].AddHpTime < -60000 )
			mGuardianInfoAry[mGuardianNo].AddHpTime = 0;
			
		mGuardianInfoAry[mGuardianNo].LowHpWarningTime = 0;
		mGuardianInfoAry[mGuardianNo].HpAttackInfoShowTime = 0;
		mGuardianInfoAry[mGuardianNo].nX = 0;
		mGuardianInfoAry[mGuardianNo].nY = 0;
		mGuardianInfoAry[mGuardianNo].Move_Remainder = 0;
		mGuardianInfoAry[mGuardianNo].Hp.AniTime = 0;
	}
	
	// True when the nearest monster in front of the guardian is within its attack range.
	boolean Check_Guardian_Attack()
	{
		MYRECT 	Monster_DamageBox = null;
		int 	Index_F0 = -1;
		
		int IsEnableAttack = 0;
		// With 70-pixel blocks, nY 1400 gives block 20.
		int BlockNum = mGuardianInfoAry[mGuardianNo].nY / 70;
		
		if( BlockNum >= 0 && BlockNum < 34 )
		{			
			Index_F0 = Get_First_Monster_Index_In_Floor_0( BlockNum );
			
			if( Index_F0 >= 0 && Index_F0 < 50 )
			{
				// Java division truncates toward zero, so any nX from 44 to 252 gives floor 0 or
				// 1.
				int MonFloor = (m_MapMonsterInfo[Index_F0].nX - 113) / 70;	
		
				if( MonFloor >= 0 && MonFloor < 2 ) 
				{
					Monster_DamageBox = new MYRECT();
					Monster_DamageBox.memset(0);
					
					if( m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0 )
					{
						Monster_DamageBox = Get_Monster_DamageBox( Index_F0 );

						// Type 101 in state 3 is measured from its nY instead of its damage box.
						if( m_MapMonsterInfo[Index_F0].Type == 101	&& 
							m_MapMonsterInfo[Index_F0].getState() == 3)
						{
							Monster_DamageBox.bottom = m_MapMonsterInfo[Index_F0].nY;	
						}
					}
					
					// A dead monster, or one with nY <= 0, leaves the zeroed box, so bottom stays
					// 0 and no attack is allowed.
					if( Monster_DamageBox.bottom > 0 )
					{
						if( (mGuardianInfoAry[mGuardianNo].nY - Monster_DamageBox.bottom ) <= mGuardianInfoAry[mGuardianNo].AttackRange )
						{					
							IsEnableAttack = 1;
						}
					}
				}
			}
		}

		return (IsEnableAttack == 1);
	} 

	// Damages every monster hit by the guardian's fire; returns true if any was hit.
	boolean Check_Monster_Damage_By_Guardian_Fire()
	{
		MYRECT FireRect = new MYRECT();
		MYRECT Monster_DamageBox = null;
		
		int IsSoundPlay = 0;
		
		int IsCollision = 0;
			
		FireRect.left 	= 113;
		// The fire covers both floors: x from 113 to 253. With nY 1400 and range 450, y runs from
		// 939 to 1389.
		FireRect.right 	= FireRect.left + 140;
		FireRect.bottom = mGuardianInfoAry[mGuardianNo].nY - 11;
		FireRect.top 	= FireRect.bottom - mGuardianInfoAry[mGuardianNo].AttackRange;
		
		for(int i=0; i<50; i++)
		{
			if( m_MapMonsterInfo[i].Type > 0 && m_MapMonsterInfo[i].NowHp > 0 && m_MapMonsterInfo[i].nY > 5 )
			{
				IsCollision = 0;
				
				// Type 601 is never hit, and type 1001 is tested against several boxes.
				if( m_MapMonsterInfo[i].Type != 601 )
				{
					if( m_MapMonsterInfo[i].Type != 1001 ) 
					{					
						Monster_DamageBox = Get_Monster_DamageBox( i );
					
						if( Check_Collision( Monster_DamageBox, FireRect ) )
						{
							IsCollision = 1;
						}
					}
					else if( m_MapMonsterInfo[i].Type == 1001 && 
							 Check_Multi_Monster_DamageBox( i, FireRect ) ) 
					{
						IsCollision = 1;
					}
				}
				
				if(IsCollision == 1)
				{
					// A RandNum below 30 adds 5% of MaxHp, from 30 to 49 adds the full MaxHp, and
					// 50 or more adds nothing.
					int RandNum = MyRand() % 100;
					
					if( m_MapMonsterInfo[i].Type == 302 )
					{
						if( m_MapMonsterInfo[i].Type == 302 && 
							 m_MapMonsterInfo[i].getState() == 1    )
						{
							// In state 1 a type 302 monster takes no damage and shows a zero
							// damage number one time in ten.
							if( MyRand() % 100 < 10 )
							{
								Add_MonDamageNum_Info( i, 1, 0 );
								Set_Monster_Beaten_Effect( i, -1 );
							}
						}	
						else
						{
							// For example, MaxHp 200 with AttackPower 7 deals 14. Damage is never
							// below 1.
							int damage = (int)(m_MapMonsterInfo[i].MaxHp * mGuardianInfoAry[mGuardianNo].AttackPower / 100.0);
							if(damage < 1) damage = 1;
							
							Decrease_Monster_Hp( i, damage );
							Add_MonDamageNum_Info( i, 1, damage );
							Set_Monster_Beaten_Effect( i, -1 );
													
	   						if( RandNum < 30 )
	   						{
	   							damage = (int)(m_MapMonsterInfo[i].MaxHp * 0.05);
	   							if(damage < 1) damage = 1;
	   							
								Decrease_Monster_Hp( i, damage );
							
								Add_MonDamageNum_Info( i, 1, damage);
	   						}
	   						else if( RandNum >= 30 && RandNum < 50 )
	   						{			   
	   							Decrease_Monster_Hp( i, m_MapMonsterInfo[i].MaxHp );
	   							
	   							Add_MonDamageNum_Info( i, 1, m_MapMonsterInfo[i].MaxHp);
	   						}
						}
					}				 
					else if( m_MapMonsterInfo[i].Type == 1001 	|| 
							 m_MapMonsterInfo[i].Type == 1101	|| 
							 m_MapMonsterInfo[i].Type == 1103	)
					{
						// These types take a flat 1% of MaxHp and are not switched to state 6 when
						// their HP runs out.
						int damage = (int)(m_MapMonsterInfo[i].MaxHp * 0.01);
						if(damage < 1) damage = 1;

						Decrease_Monster_Hp( i, damage );
					
						Add_MonDamageNum_Info( i, 1, damage);
						Set_Monster_Beaten_Effect( i, -1 );
					}	
					else
					{
						int damage = (int)(m_MapMonsterInfo[i].MaxHp * mGuardianInfoAry[mGuardianNo].AttackPower / 100.0);
						if(damage < 1) damage = 1; 
							
						Decrease_Monster_Hp( i, damage );
						
						Add_MonDamageNum_Info( i, 1, damage );
						Set_Monster_Beaten_Effect( i, -1 );
												
   						if( RandNum < 30 )
   						{
   							damage = (int)(m_MapMonsterInfo[i].MaxHp * 0.05);
   							if(damage < 1) damage = 1;
   							
							Decrease_Monster_Hp( i, damage );
						
							Add_MonDamageNum_Info( i, 1, damage);
   						}
   						else if( RandNum >= 30 && RandNum < 50 )
   						{			   
   							Decrease_Monster_Hp( i, m_MapMonsterInfo[i].MaxHp );
   							
   							Add_MonDamageNum_Info( i, 1, m_MapMonsterInfo[i].MaxHp);
   						}
					}
					
					if( m_MapMonsterInfo[i].NowHp <= 0 )
					{
						if(	m_MapMonsterInfo[i].Type != 1001	&&
							m_MapMonsterInfo[i].Type != 1101	&&
							m_MapMonsterInfo[i].Type != 1103	)
						{
							m_MapMonsterInfo[i].setState(6);	
							m_MapMonsterInfo[i].NowHp = 0;
							m_MapMonsterInfo[i].AniTime = 0;	
						}
						
						// Level points stop accumulating at level 15, and a level-up only happens
						// while the guardian has HP.
						if( mGuardianInfoAry[mGuardianNo].Level < 15 ) mGuardianInfoAry[mGuardianNo].Lp.Now++;
	
						if( mGuardianInfoAry[mGuardianNo].Lp.Now >= mGuardianInfoAry[mGuardianNo].Lp.Total && 
							mGuardianInfoAry[mGuardianNo].Hp.Now > 0 )
						{
							Set_Guardian_LevelUp_Info();
						}
					}
					
					IsSoundPlay = 1;
				}
			}
		}
		
		// True if at least one monster was hit this call.
		return (IsSoundPlay == 1);
	}
}
