/*
 * Finds the first map position where the currently selected army unit may be placed and draws a
 * ghost image there. Draw_Tier_Army_Location_Ghost_Image reads the selection, the tower and the
 * scroll position from the shared GameData object. It turns the visible area into a range of
 * 70-unit blocks, clamped to 7..33, and walks those blocks upward. For each block without a boss
 * monster, it asks GameData's three Check_IsShow_Ghost_Block_Army_* methods whether slots 1, 2 and
 * 3 may show a ghost. For any slot that may, it calls the Draw_Tier_N_Army_M_Ghost_Floor_Image
 * method that matches the unit's tier and army number. The first draw that returns true ends the
 * search; if none does, fixed slots in blocks 20 and 21 are tried before returning false.
 */
package calsator.pop.innodis.an;

//GameImage
public class GameImage {

	/**
	 * Every value read below comes from this shared GameData instance, so the result depends only
	 * on its state at call time; this class keeps no state of its own.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

	//----------------------------------------------------------------------------------
	//타워에 유닛이 있고 , 선택한 아틀라스가 있을때 고스트 이미지 보여줌
	// 선택한 아틀라스 티어 / 수치 
	boolean Draw_Tier_Army_Location_Ghost_Image()
	{
		// SelectedArmy indexes UseArmyInfo below, so it is range-checked first; anything outside
		// 0..6 returns false before any array access.
		if(m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy <0 || m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy >6 )
			return false;							// 선택된 건 없다..
		// The tower type must be 1..6; the same test is repeated before the fallback section and
		// is therefore always true there.
		if(m_pDGData.m_AteaTowerInfo.Type <1 || m_pDGData.m_AteaTowerInfo.Type >6 )	
			return false;							// 타워가 없다... 이타입은 안됨
		// Tier picks the method family in the dispatch chains; tiers outside 1..4 match no branch,
		// so nothing is drawn for them.
		int				nUserTier = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier;		//선택된 유저 Army티어
		int				nUserNum  = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum;	//선택된 유저 Army위치
		// Army number 4 is rejected here, and the check further down only admits 1..5, so the
		// dispatch chains only ever see 1, 2, 3 or 5.
		if(nUserNum == 4 )	return false;							// 선택된 아군 군대.. 에러다 

		int				temp0;
		// Converts the top of the visible map into a block index at 70 units per block; for
		// example, m_nShowMapTop 1400 gives block 20.
		int				nStartBlock = m_pDGData.m_nShowMapTop/70;
		int				nEndBlock = 0;
		// If the tower lies inside the 800-unit window, the scan stops at the tower's own block,
		// since (nY/70+1)-1 is just nY/70 (nY 1750 gives 25). Otherwise the scan ends one block
		// past the window bottom: top 1400 gives 2200/70+1 = 32.
		if(m_pDGData.m_AteaTowerInfo.nY >=  m_pDGData.m_nShowMapTop &&  m_pDGData.m_AteaTowerInfo.nY<= (m_pDGData.m_nShowMapTop + 800))
			nEndBlock = (m_pDGData.m_AteaTowerInfo.nY /70+1) -1;
		else
			nEndBlock =  (m_pDGData.m_nShowMapTop + 800)/70+1;		// 타워위치도 그건줌 

		// Clamps the start to 7..33; any value of 34 or more becomes 33.
		if(nStartBlock <7)	nStartBlock = 7;
		else			if(nStartBlock >= 34)	nStartBlock = 33;
		
		// Same clamp for the end. The loop uses "<", so an end of 7 scans nothing and block 33 is
		// never scanned; a start at or past the end also scans nothing.
		if(nEndBlock <7)	  nEndBlock =7;
		else			if(nEndBlock >= 34) nEndBlock =33;

		// temp0 becomes the larger of 7 and nStartBlock; since the start was already clamped to at
		// least 7, this is always nStartBlock.
		temp0 = 7;
		if(nUserNum > 0 && nUserNum <=5)
		{
			int				nMonHave;
			if(temp0  > nStartBlock )
				temp0  =7;
			else
				temp0  =nStartBlock;
			// Blocks are tried from the lowest index upward, and the first successful draw
			// returns, so lower blocks take priority over higher ones.
			for(; temp0  < nEndBlock; temp0 ++)
			{//-------------------------------------------//-------------------------------------------//-------------------------------------------
				// 스크린안에있는 몬스터 정보 들여와야함 ... , 보스몹이 있는지 없는지를 판단해야함 ...
				nMonHave = 0;
				// The boss lookup is only made while the map holds at least one boss; a block that
				// holds a boss is skipped for all three slots.
				if(m_pDGData.m_GamePlayInfo.BosMonNumInMap>0 )		//해당 블록에 캐릭터있는것확인..., 블록내에 보스몬이 있는지 판별
				{
					if(m_pDGData.Check_Boss_Monster_Block(temp0 ) ==true )		nMonHave = 1;				
				}
				if(nMonHave == 0 )
				{
					
					// Slot 1 check; unlike the slot 3 check, it also receives nEndBlock. The
					// second argument to the draw calls below (1) is the slot being drawn.
					if(m_pDGData.Check_IsShow_Ghost_Block_Army_0(temp0 , nEndBlock, nUserTier, nUserNum ) == true)
					{//유저 대기 브릭은 비었고 
						// The chains pick one of sixteen methods by tier and army number. A draw
						// that returns false does not stop the loop; control falls through to the
						// next slot check and then to the next block.
						if(nUserTier ==1 && nUserNum ==1)		
						 {
							 if(Draw_Tier_1_Army_1_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;
						 }
						 else if(nUserTier ==1 && nUserNum ==2)		{if(Draw_Tier_1_Army_2_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==1 && nUserNum ==3)		{if(Draw_Tier_1_Army_3_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==1 && nUserNum ==5)		{if(Draw_Tier_1_Army_5_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==2 && nUserNum ==1)		{if(Draw_Tier_2_Army_1_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==2 && nUserNum ==2)		{if(Draw_Tier_2_Army_2_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==2 && nUserNum ==3)		{if(Draw_Tier_2_Army_3_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==2 && nUserNum ==5)		{if(Draw_Tier_2_Army_5_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==3 && nUserNum ==1)		{if(Draw_Tier_3_Army_1_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==3 && nUserNum ==2)		{if(Draw_Tier_3_Army_2_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==3 && nUserNum ==3)		{if(Draw_Tier_3_Army_3_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==3 && nUserNum ==5)		{if(Draw_Tier_3_Army_5_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==4 && nUserNum ==1)		{if(Draw_Tier_4_Army_1_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==4 && nUserNum ==2)		{if(Draw_Tier_4_Army_2_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==4 && nUserNum ==3)		{if(Draw_Tier_4_Army_3_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
						 else if(nUserTier ==4 && nUserNum ==5)		{if(Draw_Tier_4_Army_5_Ghost_Floor_Image(temp0, 1, nUserTier, nUserNum ) ==true) return true;}
					}
					// Slot 2 check, passing an extra 0; the matching draws use slot value 2.
					if(m_pDGData.Check_IsShow_Ghost_Block_Army_1(temp0 , nEndBlock, nUserTier, nUserNum,0 ) == true)
					{//유저 대기 브릭은 비었고 
						if(nUserTier ==1 && nUserNum ==1)		{if(Draw_Tier_1_Army_1_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==1 && nUserNum ==2)		{if(Draw_Tier_1_Army_2_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==1 && nUserNum ==3)		{if(Draw_Tier_1_Army_3_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==1 && nUserNum ==5)		{if(Draw_Tier_1_Army_5_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==1)		{if(Draw_Tier_2_Army_1_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==2)		{if(Draw_Tier_2_Army_2_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==3)		{if(Draw_Tier_2_Army_3_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==5)		{if(Draw_Tier_2_Army_5_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==1)		{if(Draw_Tier_3_Army_1_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==2)		{if(Draw_Tier_3_Army_2_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==3)		{if(Draw_Tier_3_Army_3_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==5)		{if(Draw_Tier_3_Army_5_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==1)		{if(Draw_Tier_4_Army_1_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==2)		{if(Draw_Tier_4_Army_2_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==3)		{if(Draw_Tier_4_Army_3_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==5)		{if(Draw_Tier_4_Army_5_Ghost_Floor_Image(temp0, 2, nUserTier, nUserNum ) ==true) return true;}						
					}
					// Slot 3 check, without nEndBlock; the matching draws use slot value 3.
					if(m_pDGData.Check_IsShow_Ghost_Block_Army_2(temp0 , nUserTier, nUserNum, 0 ) == true)
					{//유저 대기 브릭은 비었고 
						if(nUserTier ==1 && nUserNum ==1)		{if(Draw_Tier_1_Army_1_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==1 && nUserNum ==2)		{if(Draw_Tier_1_Army_2_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==1 && nUserNum ==3)		{if(Draw_Tier_1_Army_3_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==1 && nUserNum ==5)		{if(Draw_Tier_1_Army_5_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==1)		{if(Draw_Tier_2_Army_1_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==2)		{if(Draw_Tier_2_Army_2_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==3)		{if(Draw_Tier_2_Army_3_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2 && nUserNum ==5)		{if(Draw_Tier_2_Army_5_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==1)		{if(Draw_Tier_3_Army_1_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==2)		{if(Draw_Tier_3_Army_2_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==3)		{if(Draw_Tier_3_Army_3_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==3 && nUserNum ==5)		{if(Draw_Tier_3_Army_5_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==1)		{if(Draw_Tier_4_Army_1_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==2)		{if(Draw_Tier_4_Army_2_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==3)		{if(Draw_Tier_4_Army_3_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==4 && nUserNum ==5)		{if(Draw_Tier_4_Army_5_Ghost_Floor_Image(temp0, 3, nUserTier, nUserNum ) ==true) return true;}				
					}
					
				}
				
			}//-------------------------------------------//-------------------------------------------//-------------------------------------------
			
	
			// Fallback, reached only when no draw in the block loop returned true; it tests fixed
			// entries in blocks 20 and 21.
			if(m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 )
			{
				// A MapArmy entry with Tier <= 0 counts as free. MapArmy index i here maps to slot
				// i+1 in the draw call, so entry 1 is drawn as slot 2.
				if(m_pDGData.m_BlockInfo[20].MapArmy[1].Tier <=0)
				{
					// Only army number 2 may use this position.
					if(nUserNum == 2)				//  탱커만 가능하게...
					{
						if(nUserTier ==1)		{if(Draw_Tier_1_Army_2_Ghost_Floor_Image(20, 2, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2)		{if(Draw_Tier_2_Army_2_Ghost_Floor_Image(20, 2, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==3)		{if(Draw_Tier_3_Army_2_Ghost_Floor_Image(20, 2, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==4)		{if(Draw_Tier_4_Army_2_Ghost_Floor_Image(20, 2, nUserTier, nUserNum ) ==true) return true;}			
					}

				}
				// Entry 2 of block 20 is drawn as slot 3, again only for army number 2.
				if(m_pDGData.m_BlockInfo[20].MapArmy[2].Tier <=0)
				{
					if(nUserNum ==2)				//  탱커만 가능하게...
					{
						if(nUserTier ==1)		{if(Draw_Tier_1_Army_2_Ghost_Floor_Image(20, 3, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2)		{if(Draw_Tier_2_Army_2_Ghost_Floor_Image(20, 3, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==3)		{if(Draw_Tier_3_Army_2_Ghost_Floor_Image(20, 3, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==4)		{if(Draw_Tier_4_Army_2_Ghost_Floor_Image(20, 3, nUserTier, nUserNum ) ==true) return true;}			
					}
				}
				// Entry 0 of block 21 is drawn as slot 1 and accepts army numbers 2 and 5; number
				// 2 is tried first, and the number 5 branch can only match when it was not.
				if(m_pDGData.m_BlockInfo[21].MapArmy[0].Tier <=0)
				{
					if(nUserNum == 2)				//  탱커만 가능하게...
					{
						if(nUserTier ==1)		{if(Draw_Tier_1_Army_2_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2)		{if(Draw_Tier_2_Army_2_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==3)		{if(Draw_Tier_3_Army_2_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==4)		{if(Draw_Tier_4_Army_2_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}								
					}
					// Army number 5 is allowed only at this fallback position, not in block 20.
					if(nUserNum == 5)
					{
						if(nUserTier ==1)		{if(Draw_Tier_1_Army_5_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}
						else if(nUserTier ==2)		{if(Draw_Tier_2_Army_5_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==3)		{if(Draw_Tier_3_Army_5_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}			
						else if(nUserTier ==4)		{if(Draw_Tier_4_Army_5_Ghost_Floor_Image(21, 1, nUserTier, nUserNum ) ==true) return true;}			
					}
				}
			}
		}	// nUserNum 1 ~ 5
			
		// Reached when nothing was drawn, including army number 0 or above 5, tiers outside 1..4,
		// or an empty block range.
		return false;
	}
	//----------------------------------------------------------------------------------
	
}
