package calsator.pop.innodis.an;

import android.content.Context;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.INFINITY_MODE_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds block, army, monster and infinity-mode state. The methods below read it to place units and
 * to write the infinity-mode save file.
 */
public class GameData
{	
	private Context mContext = null;

	BLOCK_INFO[] m_BlockInfo;			// 블럭 정보
	BASIC_ARMY_INFO[][][] m_BasicArmyInfo;
	MAP_MONSTER_INFO[] m_MapMonsterInfo;

	INFINITY_MODE_INFO m_InfinityModeInfo;





	// 최초, 무한모드를 연습했는지 안 했는지에 대하여 파일로 저장한다.
	boolean Save_InfinityMode_Practicable_Info()
	{
		// The return value is true on failure and false on success, so callers must treat true as
		// the error case.
		boolean abort = false;

		// 최초의 무한모드 연습 정보
		m_InfinityModeInfo.IsPracticable = 0;



		// 저장 파일을 연다.
		int i;
		FileOutputStream out;

		try
		{
			// MODE_PRIVATE replaces any earlier file of this name instead of appending to it.
			out = mContext.openFileOutput("im_gp_if.dat", Context.MODE_PRIVATE);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			// If the file cannot be opened, nothing is written and the method reports failure.
			return true;
		}


		DataOutputStream outData = new DataOutputStream(out);
		try
		{
			// 무한모드의 최초 경험 유무.
			outData.writeInt(m_InfinityModeInfo.IsPracticable);



			// The selection and touch fields are reset before writing, so the saved file holds
			// these reset values, not the live ones.
			m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = -1;
			m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = -1;			
			
			
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = 1;				
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;				
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = -1;				
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
			


			///////////////////////////////////////////////////////////////
			// 평상시에 사용하던 UIbottomArmyInfo 정보를 저장한다.
			///////////////////////////////////////////////////////////////
			for(i = 0; i < 6; i++)
			{
				// The field order below is the file layout and must match the reader. It is one
				// int flag, 6 pairs of ints, 10 ints, then 3 longs: 4 + 48 + 40 + 24 = 116 bytes.
				outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier);
				outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum);
			}
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex);				
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime);
			outData.writeInt(m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime);

			///////////////////////////////////////////////////////////////
			// 기타 정보: 0 값 세 개를 기록한다.
			///////////////////////////////////////////////////////////////
			for(i = 0; i < 3; i++)
			{
				// The three longs are always 0. They still belong to the layout, so removing them
				// shortens the file by 24 bytes.
				outData.writeLong((long)0);				
			}
			
			// Closing the stream flushes it and closes the underlying file stream as well.
			outData.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// A write or close error still returns normally, with true to signal failure.
			abort = true;
		}


		////////////////////////////////////////////////////////////////////////

		return abort;
	} 


	





	// 블럭의 첫 유닛의 상태, 업그레이드, 공격 애니메이션에 따른 y 위치를 구한다.
	int Get_Block_First_Army_4_1_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		// The result starts from BlockNum * 70, so each block is 70 pixels tall. For example,
		// block 2 in state 3 with upgrade 1 gives 2 * 70 - 1 = 139. A state other than 3, 4, 5 or
		// 6, or an upgrade outside 1..3 in those branches, returns 0.
		int Army_nY = 0;

		if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
				Army_nY = FirstArmyBlock * 70 - 1;				
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
				Army_nY = FirstArmyBlock * 70 - 6;	
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
				Army_nY = FirstArmyBlock * 70 - 10;				
			}
		}			
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4)
		{
			// Only the frame number is needed here, so no time holder is passed.
			int AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);


			// Floor 0 uses separate offsets for each frame. Floors 1 and 2 share one table, and
			// frames are grouped {0,1,5} and {2,3,4} instead of floor 0's {0,4,5}.
			if(MonFloor == 0)
			{
				if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 80 - 25;
					}
					else if(AniNum == 1)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 60 - 30;
					}
					else if(AniNum == 2)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 70 - 50;
					}		
					else if(AniNum == 3)
					{
						Army_nY = FirstArmyBlock * 70 - 57 + 64 - 28;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 82 - 25;
					}
					else if(AniNum == 1)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 60 - 30;
					}
					else if(AniNum == 2)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 70 - 50;
					}		
					else if(AniNum == 3)
					{
						Army_nY = FirstArmyBlock * 70 - 62 + 78 - 35;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 89 - 28;
					}
					else if(AniNum == 1)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 38;
					}
					else if(AniNum == 2)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 72 - 48;
					}		
					else if(AniNum == 3)
					{
						Army_nY = FirstArmyBlock * 70 - 72 + 85 - 37;
					}
				}								
			}
			else if(MonFloor == 1 || MonFloor == 2)
			{
				if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {


					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 69 + 71 - 3;
					}						
					else if(AniNum == 2 || AniNum == 3 || AniNum == 4)
					{
						Army_nY = FirstArmyBlock * 70 - 69 + 59 - 9;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {

					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 70 + 69 - 3;
					}						
					else if(AniNum == 2 || AniNum == 3 || AniNum == 4)
					{
						Army_nY = FirstArmyBlock * 70 - 70 + 55 - 8;
					}
				}
				else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_nY = FirstArmyBlock * 70 - 77 + 71 - 4;
					}						
					else if(AniNum == 2 || AniNum == 3 || AniNum == 4)
					{
						Army_nY = FirstArmyBlock * 70 - 77 + 60 - 13;
					}			
				}								
			}

			// 공격 가능거리가 55 이상이고, 몬스터와의 거리가 55 이상이면
			// 넘어간 만큼 위치를 보정한다.
			if(m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 55)
			{
				// Tier, ArmyNum and UpgradeNum are used as 1-based indexes, so each must be at
				// least 1 or the lookup goes out of bounds.
				if(Army_nY - m_MapMonsterInfo[MonFloor].nY >= 55)
				{
					// This subtracts the range beyond 55, not the distance. For example, with
					// range 70 the position moves up by 15.
					Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 55;
				}									
			}		

		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
				Army_nY = FirstArmyBlock * 70 - 6;				
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
				Army_nY = FirstArmyBlock * 70 - 9;
			}
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
				Army_nY = FirstArmyBlock * 70 - 15;
			}
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5)
		{
			// State 5 has no per-upgrade offset.
			Army_nY = FirstArmyBlock * 70;
		}




		// 요기서 리턴.
		return Army_nY;
	}




	// 유닛의 데미지 상자를 구한다.
	MYRECT Get_Army_4_1_DamageBox(int BlockNum, int Floor)
	{
		// The box's x comes from Floor and its y from BlockNum, with both steps 70 pixels wide.
		MYRECT Army_DamageBox = new MYRECT();
		MyInt TotalAniTime = new MyInt();

		int AniNum;



		// This default box lies at negative coordinates. It is returned unchanged for state 5, for
		// other unmatched states, and for upgrades outside 1..3.
		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				// For example, with Floor 0, BlockNum 1 and upgrade 1, the box is left 113, right
				// 174, top 139 - 66 = 73, bottom 138.
				Army_DamageBox.left = Floor * 70 + 113 - 2 + 2;
				Army_DamageBox.right = Army_DamageBox.left + 61;
				Army_DamageBox.top = (BlockNum * 70 - 1 + 70) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				// TotalAniTime receives the attack animation time, but only the frame number is
				// used afterwards.
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);


				// On floor 0, frames outside 0..5 leave the default box in place.
				if(Floor == 0) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 65;
						Army_DamageBox.bottom = Army_DamageBox.top + 63;
					}
					else if(AniNum == 1)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 69;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 99;
						Army_DamageBox.bottom = Army_DamageBox.top + 75;
					}
					else if(AniNum == 2)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 68;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 109;
						Army_DamageBox.bottom = Army_DamageBox.top + 76;
					}		
					else if(AniNum == 3)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 70;

						Army_DamageBox.top = (BlockNum * 70 - 121 + 193) - 91;
						Army_DamageBox.bottom = Army_DamageBox.top + 79;
					}


				}
				else
				{
					// Every floor other than 0 takes this branch. Any frame not in {0,1,5},
					// including ones outside 0..5, gets the second box.
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 41;
						Army_DamageBox.right = Army_DamageBox.left + 60;

						Army_DamageBox.top = (BlockNum * 70 - 69 + 140) - 69;
						Army_DamageBox.bottom = Army_DamageBox.top + 65;
					}						
					else
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 61;
						Army_DamageBox.right = Army_DamageBox.left + 59;

						Army_DamageBox.top = (BlockNum * 70 - 69 + 140) - 88;
						Army_DamageBox.bottom = Army_DamageBox.top + 81;
					}
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 63;

				Army_DamageBox.top = (BlockNum * 70 - 6 + 78) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;				
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113 - 3 + 2;
				Army_DamageBox.right = Army_DamageBox.left + 68;
				Army_DamageBox.top = (BlockNum * 70 - 6 + 70) - 64;
				Army_DamageBox.bottom = Army_DamageBox.top + 71;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);


				if(Floor == 0) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 138;
						Army_DamageBox.bottom = Army_DamageBox.top + 69;
					}
					else if(AniNum == 1)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 74;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 166;
						Army_DamageBox.bottom = Army_DamageBox.top + 83;
					}
					else if(AniNum == 2)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 74;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 177;
						Army_DamageBox.bottom = Army_DamageBox.top + 84;
					}		
					else if(AniNum == 3)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 74;

						Army_DamageBox.top = (BlockNum * 70 - 138 + 276) - 158;
						Army_DamageBox.bottom = Army_DamageBox.top + 82;
					}


				}
				else
				{
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 43;
						Army_DamageBox.right = Army_DamageBox.left + 62;

						Army_DamageBox.top = (BlockNum * 70 - 70 + 140) - 73;
						Army_DamageBox.bottom = Army_DamageBox.top + 72;
					}						
					else
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 60;
						Army_DamageBox.right = Army_DamageBox.left + 63;

						Army_DamageBox.top = (BlockNum * 70 - 70 + 140) - 90;
						Army_DamageBox.bottom = Army_DamageBox.top + 84;
					}

				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 65;

				Army_DamageBox.top = (BlockNum * 70 - 9 + 78) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;				
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113 - 3 + 3;
				Army_DamageBox.right = Army_DamageBox.left + 66;
				Army_DamageBox.top = (BlockNum * 70 - 10 + 12 + 55) - 65;
				Army_DamageBox.bottom = Army_DamageBox.top + 71;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);


				if(Floor == 0) {

					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 151;
						Army_DamageBox.bottom = Army_DamageBox.top + 68;
					}
					else if(AniNum == 1)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 75;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 177;
						Army_DamageBox.bottom = Army_DamageBox.top + 80;
					}
					else if(AniNum == 2)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 75;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 190;
						Army_DamageBox.bottom = Army_DamageBox.top + 80;
					}		
					else if(AniNum == 3)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 3;
						Army_DamageBox.right = Army_DamageBox.left + 75;

						Army_DamageBox.top = (BlockNum * 70 - 145 + 290) - 170;
						Army_DamageBox.bottom = Army_DamageBox.top + 80;
					}


				}
				else
				{
					if(AniNum == 0 || AniNum == 1 || AniNum == 5)
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 43;
						Army_DamageBox.right = Army_DamageBox.left + 61;

						Army_DamageBox.top = (BlockNum * 70 - 77 + 145) - 75;
						Army_DamageBox.bottom = Army_DamageBox.top + 70;
					}						
					else
					{
						Army_DamageBox.left = Floor * 70 + 113 - 43 + 61;
						Army_DamageBox.right = Army_DamageBox.left + 64;

						Army_DamageBox.top = (BlockNum * 70 - 77 + 145) - 99;
						Army_DamageBox.bottom = Army_DamageBox.top + 87;
					}

				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = (-2 + Floor * 70 + 113);
				Army_DamageBox.right = Army_DamageBox.left + 65;

				Army_DamageBox.top = (BlockNum * 70 - 15 + 78) - 66;
				Army_DamageBox.bottom = Army_DamageBox.top + 67;				
			}
		}


		return Army_DamageBox;
	}
}
