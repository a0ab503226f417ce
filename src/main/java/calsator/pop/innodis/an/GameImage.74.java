/*
 * Draws parts of the battle screen from the shared GameData state: the max attack and HP digits
 * for the selected army slot in the bottom UI, and the looping standby animation of an army unit
 * placed on a map block and floor. Every draw cuts a source rectangle (HsRt) out of a sprite sheet
 * and places it on a screen rectangle (ScRt), drawing only when Check_Blt_Image_Size returns 0.
 * The standby methods pick a frame from the unit's AniTime and then advance it by m_nTimeTerm, so
 * each should run once per frame per unit. All methods return true only after a failed draw,
 * having first set m_nGameState to 9000.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.HP_ATTACK_INFO_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

	/**
	 * Shared state that every method reads or writes: selection, army stats, map units and their
	 * animation clocks, scroll offset, frame time, and the game state set on failure.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

	/**
	 * Sprite sets indexed [Tier-1][ArmyNum-1][UpgradeNum-1]; the standby methods take the StandBy
	 * sheet from the entry matching the map unit.
	 */
	ARMY_IMAGE [][][]m_pArmy ;
	/**
	 * Supplies the BackGround panel and the Number digit strip used by the selected-army info
	 * display.
	 */
	HP_ATTACK_INFO_IMAGE	m_pHpAttackInfoImage ;

    // ------------------------------------------------------------------------------------

    
    // 현재 선택된 병사의 병사 정보 상에 최대 체력과 공격력을 표시해 주는 함수
    boolean  Draw_Selected_Army_InUI_Max_HP_And_Attack_Num_Image(int Tier, int ArmyNum)
    {
    	// Tier and ArmyNum are 1-based, so zero or negative values are rejected; this and a
    	// missing selection return false, which callers treat as no error even though nothing is
    	// drawn.
    	if (Tier<=0 || ArmyNum<=0)
    		return false;
    	  
    	if (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy<0)
    		return false;
    	   
    	int i;
    	MYRECT   ScRt = new MYRECT();
    	MYRECT  HsRt = new MYRECT();
    	// 선택된 병사 슬롯별 표시 위치의 top 좌표 //
    	int Army_Top[]= {
    		226,
			304,
			381,
			479,
			567,
			655,
    	};
    	// 최대 체력과 최대 공격력을 출력할 바탕 이미지를 출력한다 //
    	HsRt.left = 0;             HsRt.right = 33+HsRt.left;
    	// The panel source is 33x60, and the screen rectangle copies that size, so the image is
    	// placed at x 80 without scaling.
    	HsRt.top = 0;             HsRt.bottom = 60+HsRt.top;
    	
    	ScRt.left = 80;               ScRt.right = ScRt.left+ HsRt.right-HsRt.left;
    	// Army_Top has six entries, so SelectedArmy must be 0 to 5 here; the same slot top is
    	// reused for every digit below.
    	ScRt.top = Army_Top[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy];  ScRt.bottom = ScRt.top+ HsRt.bottom-HsRt.top;

    	if (Check_Blt_Image_Size(HsRt, ScRt)==0)
    	{
    		// A failed background draw stops the method before any digit is drawn.
    		boolean r = MyDrawBitmap(m_pHpAttackInfoImage.BackGround, HsRt, ScRt);
    		if (IsFailed(r))
    		{            
    			// 그리기를 실패 했습니다 //
    		    m_pDGData.m_nGameState = 9000;
    		    OutputDebugString("Draw Max Hp And Max Attack Info Background Error");
    			return true;
    		}
    	}

    	//------------------------------------------------------------------------------------------

    	// 병사의 최대 공격력을 출력 한다 //
    	String resName = String.format("%d",  m_pDGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].AttackPower );


        // Attack is formatted in decimal and drawn one character at a time from the last one back,
        // so the least significant digit lands lowest.
        char [] InfoNum = resName.toCharArray();
        int len = InfoNum.length;
    	if (len>0) 
    	{
    		// Each digit is 12 wide and 10 tall; attack digits use column x 99, while the HP
    		// digits below use x 87 with the same vertical layout.
    		HsRt.left = 0;                              HsRt.right = HsRt.left+ 12;
    		ScRt.left = 99;                               ScRt.right = ScRt.left+ 12;
    		for (i=len-1 ; i>=0 ; i--)
    		{
    			// Only '0' to '9' are drawn, so a minus sign of a negative value is skipped but
    			// still counts toward len and therefore toward the offsets.
    			if ( (InfoNum[i]>='1' && InfoNum[i]<='9') || InfoNum[i] == '0')
    			{
    				// Digit d is the d-th 10-pixel band of the Number strip: '7' minus 48 gives 7,
    				// so rows 70 to 80.
    				HsRt.top = (InfoNum[i]-48) * 10;                                 HsRt.bottom = HsRt.top+10;
    				// Digits stack upward from Army_Top+43. For attack 125 in slot 0 (top 226),
    				// '5' goes at 269, '2' at 259 and '1' at 249.
    				ScRt.top = Army_Top[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy] + 43 - ((len-1-i) * 10 );  ScRt.bottom = ScRt.top+10;

    				if (Check_Blt_Image_Size(HsRt, ScRt)==0)
    				{             
    					boolean r= MyDrawBitmap(m_pHpAttackInfoImage.Number, HsRt, ScRt);
        				if (IsFailed(r))
        				{            
        					// 그리기를 실패 했습니다 //
        				    m_pDGData.m_nGameState = 9000;
        				    OutputDebugString("Draw Max Attack Info Num Error");
        					return true;
        				}
    				}
    			}
    		}
    	}

    	//------------------------------------------------------------------------------------------

    	// 병사의 최대 체력을 출력 한다 //
    	InfoNum = String.format("%d",  m_pDGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ).toCharArray();
        // HP is read from the same stat entry as attack, at third index 0, so both numbers come
        // from one [Tier-1][ArmyNum-1] record.
        len = InfoNum.length;
    	if (len>0) 
    	{
    		HsRt.left = 0;                              HsRt.right = HsRt.left+ 12;
    		ScRt.left = 87;                               ScRt.right = ScRt.left+ 12;
    		for (i=len-1 ; i>=0 ; i--)
    		{
    			if ( (InfoNum[i]>='1' && InfoNum[i]<='9') || InfoNum[i] == '0')
    			{
    				HsRt.top = (InfoNum[i]-48) * 10;                                 HsRt.bottom = HsRt.top+10;
    				ScRt.top = Army_Top[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy] + 43 - ( (len-1-i) * 10);  ScRt.bottom = ScRt.top+10;

    				if (Check_Blt_Image_Size(HsRt, ScRt)==0)
    				{             
    					boolean r= MyDrawBitmap(m_pHpAttackInfoImage.Number, HsRt, ScRt);
        				if (IsFailed(r))
        				{            
        					// 그리기를 실패 했습니다 //
        				    m_pDGData.m_nGameState = 9000;
        				    OutputDebugString("Draw Max Attack Info Num Error");
        					return true;
        				}
    				}
    			}
    		}
    	}
    	// Reached after both numbers, including when a value produced no drawable digits.
    	return false;
    }
    
    //------------------------------------------------------------------------------------------------
    
    // [2 - 1] 병사의 StandBy 애니 메이션
    boolean Draw_Army_2_1_StandBy_Image(int BlockNum, int Floor)
    {
    	// Both rectangles are freshly allocated each call, and ScRt is later handed to the gauge
    	// and stun drawers.
    	MYRECT   ScRt = new MYRECT();
    	MYRECT  HsRt = new MYRECT();
    	// Sizes stay 0 when UpgradeNum is not 1, 2 or 3; for this unit, every upgrade uses the
    	// same 72x68 frame.
    	int  Image_Width=0, Image_Height=0;    

    	// 업그레이드 개수에 따른 해당 병사의 이미지 폭과 높이 //
    	if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
    	{
    		Image_Width = 72;
    		Image_Height = 68;
    	}
    	else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
    	{
    		Image_Width = 72;
    		Image_Height = 68;
    	}
    	else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
    	{
    		Image_Width = 72;
    		Image_Height = 68;
    	}

    	// 해당 병사의 애니 메이션 중 애니 번호 //
    	int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
    	if (AniNum<0)
    	{
    		AniNum = 0;
    	}
    	else if (AniNum>=10)
    	{
    		AniNum = 9;
    	}

    	// 해당 병사의 해당 애니 프레임 중 출력 대상 이미지 공간 지정 //
    	// 해당 부분을 clipping 함으로 해서 해당하는 애니 프레임을 출력 한다 //
    	HsRt.left = AniNum * Image_Width;                                        HsRt.right = HsRt.left+ Image_Width;
    	HsRt.top = 0;                                      HsRt.bottom = HsRt.top+ Image_Height;

    	// 해당 병사가 스크린 상에 출력될 영역 지정 //
    	ScRt.left = 113+ (Floor * 70);                                                ScRt.right = ScRt.left+ Image_Width;
    	// Floors sit 70 pixels apart starting at x 113, and blocks sit 70 apart vertically,
    	// shifted up by the scroll m_nShowMapTop: block 3, floor 1, scroll 100 gives (183, 110).
    	ScRt.top = 0+ (BlockNum * 70)-m_pDGData.m_nShowMapTop;   ScRt.bottom = ScRt.top+ Image_Height;

    	// 해당 병사의 스크린 상에 출력 확인 //
    	if (Check_Blt_Image_Size(HsRt, ScRt)==0)
    	{             
    		// The lookup subtracts 1 from Tier, ArmyNum and UpgradeNum, so all three must be at
    		// least 1 for the placed unit.
    		boolean r= MyDrawBitmap(m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
    				                                           [ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
    				                                           [ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum -1 ].StandBy, HsRt, ScRt);

			if (IsFailed(r))
			{            
				// 그리기를 실패 했습니다 //
			    m_pDGData.m_nGameState = 9000;
			    OutputDebugString("Army 2 - 1 StandBy Error");
				return true;
			}
    	}

    	//-------------------------------------------------------------------
    	// 다음 애니 프레임 표시를 위해 해당 애니 타임을 경과 타임 만큼 추가 한다 //
    	// 단, 해당 애니 전체 경과 타임을 확인하여 해당 전체 애니 프레임 사이클 정지를 감안한다 //

    	m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;   // 경과 시간 추가 //
        // 애니 타임이 전체 애니 프레임 수를 넘는 경우에는 애니 타임을 초기화 한다 //
    	if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 80 * 10)
    	{
    		// The clock advances only after the frame is chosen, so this call shows the frame for
    		// the time before m_nTimeTerm was added. It resets to 0 at 800 rather than
    		// subtracting, so any overshoot is dropped and the loop restarts at frame 0.
    		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
    	}

    	// 해당 병사의 체력 상태를 나타내는 Bar를  표시 해주는 부분 //
    	if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt))
    	{             
    		// 그리기를 실패 했습니다 //
    		m_pDGData.m_nGameState = 9000;
    		// The gauge and stun effect take the computed ScRt so they follow the sprite on
    		// screen; a gauge failure returns here without a debug string and skips the stun
    		// effect.
    		return true;
    	}
    	else
    	{
    		// 기절 상태인 경우 기절 효과를 표시한다 //
    		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime>0)
    		{
    			if (Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt))
    			{             
    				// 그리기를 실패 했습니다 //
    				m_pDGData.m_nGameState = 9000;
    				return true;
    			}
    		}
    	}

    	// False means every attempted draw succeeded or was skipped by the size check.
    	return false;
    }
    
    //---------------------------------------------------------------------------------------------------------------

    // [2 - 2] 병사의 StandBy 애니 메이션
    boolean Draw_Army_2_2_StandBy_Image(int BlockNum, int Floor)
    {
    	MYRECT   ScRt = new MYRECT();
    	MYRECT  HsRt = new MYRECT();
    	// Add_Top shifts the sprite vertically per upgrade so taller frames start higher: upgrade
    	// 2 is 75 tall and begins 8 pixels above the block row, while upgrade 1 is 51 tall and
    	// begins 10 below it.
    	int  Image_Width=0, Image_Height=0, Add_Top =0;    

    	// 업그레이드 개수에 따른 해당 병사의 이미지 폭과 높이 //
    	if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
    	{
    		Image_Width = 59;
    		Image_Height = 51;
    		Add_Top = 10;
    	}
    	else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
    	{
    		Image_Width = 71;
    		Image_Height = 75;
    		Add_Top = -8;
    	}
    	else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
    	{
    		Image_Width = 67;
    		Image_Height = 76;
    		Add_Top = -6;
    	}

    	// 해당 병사의 애니 메이션 중 애니 번호 //
    	int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
    	if (AniNum<0)
    	{
    		AniNum = 0;
    	}
    	else if (AniNum>=8)
    	{
    		AniNum = 7;
    	}

    	// 해당 병사의 해당 애니 프레임 중 출력 대상 이미지 공간 지정 //
    	// 해당 부분을 clipping 함으로 해서 해당하는 애니 프레임을 출력 한다 //
    	HsRt.left = AniNum * Image_Width;                                        HsRt.right = HsRt.left+ Image_Width;
    	HsRt.top = 0;                                      HsRt.bottom = HsRt.top+ Image_Height;

    	// 해당 병사가 스크린 상에 출력될 영역 지정 //
    	ScRt.left = 113+ (Floor * 70);                                                ScRt.right = ScRt.left+ Image_Width;
    	// Uses the same grid as the [2 - 1] unit plus Add_Top; for example, block 2, upgrade 3 and
    	// no scroll give top 134.
    	ScRt.top = (BlockNum * 70)+Add_Top-m_pDGData.m_nShowMapTop;   ScRt.bottom = ScRt.top+ Image_Height;

    	// 해당 병사의 스크린 상에 출력 확인 //
    	if (Check_Blt_Image_Size(HsRt, ScRt)==0)
    	{             
    		boolean r= MyDrawBitmap(m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
    				                                           [ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
    				                                           [ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum -1 ].StandBy, HsRt, ScRt);

			if (IsFailed(r))
			{            
				// 그리기를 실패 했습니다 //
			    m_pDGData.m_nGameState = 9000;
			    OutputDebugString("Army 2 - 2 StandBy Error");
				return true;
			}
    	}

    	//-------------------------------------------------------------------
    	// 다음 애니 프레임 표시를 위해 해당 애니 타임을 경과 타임 만큼 추가 한다 //
    	// 단, 해당 애니 전체 경과 타임을 확인하여 해당 전체 애니 프레임 사이클 정지를 감안한다 //

    	m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;   // 경과 시간 추가 //
        // 애니 타임이 전체 애니 프레임 수를 넘는 경우에는 애니 타임을 초기화 한다 //
    	if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 80 * 8)
    	{
    		// The cycle here is 640, matching the eight frames, so the wrap and the clamp agree.
    		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
    	}

    	// 해당 병사의 체력 상태를 나타내는 Bar를  표시 해주는 부분 //
    	if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt))
    	{             
    		// 그리기를 실패 했습니다 //
    		m_pDGData.m_nGameState = 9000;
    		// As in [2 - 1], the stun effect is drawn only after the gauge succeeds.
    		return true;
    	}
    	else
    	{
    		// 기절 상태인 경우 기절 효과를 표시한다 //
    		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime>0)
    		{
    			if (Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt))
    			{             
    				// 그리기를 실패 했습니다 //
    				m_pDGData.m_nGameState = 9000;
    				return true;
    			}
    		}
    	}

    	return false;
    }

    //--------------------------------------------------------------------------------------------------------------------

   
    // [2 - 5] 병사의 StandBy 애니 메이션
    boolean Draw_Army_2_5_StandBy_Image(int BlockNum, int Floor)
    {
    	MYRECT   ScRt = new MYRECT();
    	MYRECT  HsRt = new MYRECT();
    	int  Image_Width=0, Image_Height=0, Add_Top =0;    

    	// 업그레이드 개수에 따른 해당 병사의 이미지 폭과 높이 //
    	if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
    	{
    		// Frames are 130 wide, wider than the 70-pixel floor spacing, so this sprite extends
    		// 60 pixels into the next floor's column.
    		Image_Width = 130;
    		Image_Height = 83;
    		Add_Top = -4;
    	}
    	else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
    	{
    		Image_Width = 130;
    		Image_Height = 95;
    		Add_Top = -4;
    	}
    	else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
    	{
    		Image_Width = 130;
    		Image_Height = 98;
    		Add_Top = -4;
    	}

    	// 해당 병사의 애니 메이션 중 애니 번호 //
    	int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
    	if (AniNum<0)
    	{
    		AniNum = 0;
    	}
    	else if (AniNum>=16)
    	{
    		AniNum = 15;
    	}

    	// 해당 병사의 해당 애니 프레임 중 출력 대상 이미지 공간 지정 //
    	// 해당 부분을 clipping 함으로 해서 해당하는 애니 프레임을 출력 한다 //
    	HsRt.left = AniNum * Image_Width;                                        HsRt.right = HsRt.left+ Image_Width;
    	HsRt.top = 0;                                      HsRt.bottom = HsRt.top+ Image_Height;

    	// 해당 병사가 스크린 상에 출력될 영역 지정 //
    	ScRt.left = 113+ (Floor * 70);                                                ScRt.right = ScRt.left+ Image_Width;
    	// Every upgrade uses Add_Top -4, so only the height changes between upgrades, and the
    	// extra rows extend downward.
    	ScRt.top = (BlockNum * 70)+Add_Top-m_pDGData.m_nShowMapTop;   ScRt.bottom = ScRt.top+ Image_Height;

    	// 해당 병사의 스크린 상에 출력 확인 //
    	if (Check_Blt_Image_Size(HsRt, ScRt)==0)
    	{             
    		boolean r= MyDrawBitmap(m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
    				                                           [ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
    				                                           [ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum -1 ].StandBy, HsRt, ScRt);

			if (IsFailed(r))
			{            
				// 그리기를 실패 했습니다 //
			    m_pDGData.m_nGameState = 9000;
			    OutputDebugString("Army 2 - 5 StandBy Error");
				return true;
			}
    	}

    	//-------------------------------------------------------------------
    	// 다음 애니 프레임 표시를 위해 해당 애니 타임을 경과 타임 만큼 추가 한다 //
    	// 단, 해당 애니 전체 경과 타임을 확인하여 해당 전체 애니 프레임 사이클 정지를 감안한다 //

    	m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;   // 경과 시간 추가 //
        // 애니 타임이 전체 애니 프레임 수를 넘는 경우에는 애니 타임을 초기화 한다 //
    	if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 80 * 16)
    	{
    		// The clock wraps at 1280, the length of the sixteen-frame cycle.
    		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
    	}

    	// 해당 병사의 체력 상태를 나타내는 Bar를  표시 해주는 부분 //
    	if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt))
    	{             
    		// 그리기를 실패 했습니다 //
    		m_pDGData.m_nGameState = 9000;
    		return true;
    	}
    	else
    	{
    		// 기절 상태인 경우 기절 효과를 표시한다 //
    		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime>0)
    		{
    			// The stun effect is drawn only while Mon_StunTime is positive; this method reads
    			// that value but never changes it.
    			if (Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt))
    			{             
    				// 그리기를 실패 했습니다 //
    				m_pDGData.m_nGameState = 9000;
    				return true;
    			}
    		}
    	}

    	return false;
    }

    
}
