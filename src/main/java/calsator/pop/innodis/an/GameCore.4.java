package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback{
	public class GameThread extends Thread 
	{
		GameData     m_DGData    	 	= null ;
		GameSound    m_DGSound       	= null ;
		GameImage    m_DGImage       	= null ;		
		
		/**
		 * 檢查是否有下軍隊,以及顯示對應軍隊結合動畫
		 * @param TouchIndex
		 * @return true:產生軍隊成功, false:不產生軍隊
		 */
		boolean Check_Tier_Army_Create_InMap( int TouchIndex )
		{
			int Tier = 0 ; 
			int ArmyNum = 0 ; 
			
			// SelectedArmy must be 0 to 6 and the tower Type 1 to 6, or nothing is placed.
			if( m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0  || m_DGData.m_UIbottomUserArmyInfo.SelectedArmy > 6 )
			  return false ;			
			else if ( m_DGData.m_AteaTowerInfo.Type <= 0 || m_DGData.m_AteaTowerInfo.Type >= 7 )
			  return false ;
			
			Tier    = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier ;
			ArmyNum = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum ;
			
			// Tier 1 to 4 and ArmyNum 1 to 5 are needed because m_BasicArmyInfo is indexed with
			// Tier-1 and ArmyNum-1.
			if( Tier <= 0 || Tier > 4 || ArmyNum <= 0 || ArmyNum > 5 )
			  return false ;			
			
			int ClickBlock = 0 ;			//玩家按的方格為哪一個
			int Lane       = 0 ;			//放在地圖哪一 Lane
			int AddArmy    = 0 ;			//是否有加軍隊
			int FirstBlock = 0 ;        
			int EndBlock   = 0 ;       
			
			if( m_DGData.m_UIbottomUserArmyInfo.SelectedArmy < 0  )
			  return false ;
			
			// Map blocks are 70 pixels tall. For example, a scroll top of 350 gives block 5.
			FirstBlock = m_DGData.m_nShowMapTop/70 ;
				
			// EndBlock is the tower's block when the tower is inside the 800-pixel view. Otherwise
			// it is one past the view's bottom block. For example, top 700 and tower nY 1200 give
			// 17; with the tower off screen, top 700 gives 1500/70+1 = 22.
			if( m_DGData.m_AteaTowerInfo.nY >= m_DGData.m_nShowMapTop && m_DGData.m_AteaTowerInfo.nY 
					<= m_DGData.m_nShowMapTop+800 )
				EndBlock = m_DGData.m_AteaTowerInfo.nY/70+1-1 ;
			else
				EndBlock = (m_DGData.m_nShowMapTop+800)/70+1 ;
			
			// EndBlock is kept within 7 to 33, the same block range accepted for clicks.
			if( EndBlock < 7 )
			  EndBlock = 7 ;
			else if( EndBlock >= 34 )
			  EndBlock = 34-1 ;
			
			// ArmyNum 4 is dropped as a bomb and skips the block and lane rules.
			if( ArmyNum != 4 )
			{
    			if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 113+70*3 )
    			{
    				// The tap's Y is on screen, so the scroll top is added to get a map block. For
    				// example, top 700 and nUp_Y 150 give 850/70 = 12.
    				ClickBlock = (m_DGData.m_nShowMapTop+m_DGData.m_ClickPosition[TouchIndex].nUp_Y)/70 ;
    				// Three lanes 70 pixels wide start at x 113. For example, nUp_X 200 gives lane
    				// 1, and x 323 gives lane 3, which the check below rejects.
    				Lane = (m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70 ;
    				
    				// Only blocks 7 to 33 can be built on. A block whose lane holds a live monster
    				// is refused, using the MonNum counts built in Check_Monster_State_And_Action.
    				if( Lane < 0 || Lane >= 3 || ClickBlock < 7 || ClickBlock >= 34 )
    				  return false ;
    				else if( m_DGData.m_BlockInfo[ClickBlock].MonNum[Lane] > 0 )
    				  return false ;
    				else if( m_DGData.m_AteaTowerInfo.BlockNum <= 7 )
    				  m_DGData.m_AteaTowerInfo.BlockNum = 7+1 ;				  
    				else if( m_DGData.m_AteaTowerInfo.BlockNum >= 34 )    			    
    				  m_DGData.m_AteaTowerInfo.BlockNum = 34-3 ;
    				//-----------------------------特例處理區
    				if( m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6 )
    				{//-----------------世紀哨塔
    					// Cells beside the tower (BlockNum+2 in lanes 1 and 2, BlockNum+3 in lane
    					// 0) take only certain ArmyNum values, and only when the slot is empty.
    					// They set AddArmy to 2, which skips the above-the-tower rule and the lane
    					// helpers.
    					if( ClickBlock == m_DGData.m_AteaTowerInfo.BlockNum+2 && Lane == 1 )
    					{//中間 1
    						if( m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier <= 0 )    						
    							if( ArmyNum == 2 )
    								AddArmy = 2 ;
    					}
    					else if( ClickBlock == m_DGData.m_AteaTowerInfo.BlockNum+2 && Lane == 2 )
    					{//右邊 1
    						if( m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier <= 0 )    						
    							if( ArmyNum == 2 )
    								AddArmy = 2 ;
    					}
    					else if( ClickBlock == m_DGData.m_AteaTowerInfo.BlockNum+3 && Lane == 0 )
    					{//左邊 0
    						if( m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier <= 0 )    						
    							if( ArmyNum == 2 || ArmyNum == 5 )
    								AddArmy = 2 ;
    					}
    				}
    				
    				//-----------------如果有增加 就不走產生邏輯 ------------------------
    				if( AddArmy == 0 && ClickBlock >= m_DGData.m_AteaTowerInfo.BlockNum )
    				{
    					return false ;
    				}
    				
    				//-----------------挖坑單位
    				if( AddArmy == 0 && Lane == 0 )
    				{
    					if( m_DGData.Check_IsShow_Ghost_Block_Army_0( ClickBlock , EndBlock , Tier ,ArmyNum) )
    					{
    						AddArmy = 1 ;
    					}
    				}
    				//-----------------樹幹單位
    				else if( AddArmy == 0 && Lane == 1 )
    				{
    					if( m_DGData.Check_IsShow_Ghost_Block_Army_1( ClickBlock , EndBlock , Tier ,ArmyNum , 1) )
    					{
    						AddArmy = 1 ;
    						
    						// A Tier 2 or 4 unit with ArmyNum 5 that passes the lane 1 check is
    						// stored in lane 0.
    						if( (Tier == 2 || Tier == 4 )  && ArmyNum == 5 )
    						{
    							Lane = 0 ;    							
    						}
    						else if( (Tier == 1 || Tier == 3 )  && ArmyNum == 5 && ClickBlock-1 >= 7 && 
    						   ( m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[0].Tier == 1 || m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[0].Tier == 3 )  &&
    		    			   m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[0].ArmyNum == 5 )
    						{
    							ClickBlock = ClickBlock-1 ;
							}    						
    					}
    				}
    				else if( AddArmy == 0 && Lane == 2 )
    				{					
    					if( m_DGData.Check_IsShow_Ghost_Block_Army_2( ClickBlock , Tier ,ArmyNum , 1) )
    					{
    						AddArmy = 1 ;
    						
		    				// In lane 2 the move up one block depends only on lane 1 of the block
		    				// above having ArmyNum 5.
		    				if( (Tier == 1 || Tier == 3 ) && ArmyNum == 5 && ClickBlock-1 >= 7 &&
		    					m_DGData.m_BlockInfo[ClickBlock-1].MapArmy[1].ArmyNum == 5 )
		    				{
		    					ClickBlock = ClickBlock-1 ;
							}   
    					}    					
    				}
    				
    				if( AddArmy == 1 )
    				{//一般單位    						
    					m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound) ;
    					
    					m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye ;
    					
    					// On the first placement before wave 1, a WaveBar total between 5000 and
    					// 35000 is cut to 5000 and Now is refilled to it.
    					if( m_DGData.m_GamePlayInfo.WaveNum == 0 && m_DGData.m_GamePlayInfo.WaveBar.Total >= 5000 
    							&& m_DGData.m_GamePlayInfo.WaveBar.Total <= 35000 )
    					{
    						m_DGData.m_GamePlayInfo.WaveBar.Total = 5000 ;
    				    	m_DGData.m_GamePlayInfo.WaveBar.Now   = m_DGData.m_GamePlayInfo.WaveBar.Total ;
    					}
    							
    				    // Every field of the slot is reset, because it may still hold values from
    				    // an earlier army.
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier     = Tier ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].ArmyNum  = ArmyNum ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].UpgradeNum = 1 ;
    				    
        			    // Lane 0 units start in State 2. Lanes 1 and 2 start in State 1, with a
        			    // longer TreeAniTime for the Tier 1 or 3, ArmyNum 5 unit.
        			    if( Lane == 0 )
        			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = 2 ;
        			    else if( Lane == 1 )
        			    {
        			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = 1 ;
        			    	if( (Tier == 1 || Tier == 3 )  && ArmyNum == 5 )
        			    	  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 60000 ;
        			    	else
                			  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 20000 ;
        			    }
        			    else if( Lane == 2 )
        			    {
        			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = 1 ;
        			    	if( (Tier == 1 || Tier == 3 )  && ArmyNum == 5 )
        			    	  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 70000 ;
        			    	else
        			    	  m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].TreeAniTime = 30000 ;
        			    }
        			    	
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].AniTime  = 0 ;
        			    
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowAttackDelay = 0 ;
        			    
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownRatio = 0 ;
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownTime  = 0 ;       			        
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_StunTime       = 0 ;        			    
        			    
        			    // HP comes from the level-0 entry of the base table, which matches
        			    // UpgradeNum 1.
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].MaxHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
        			    
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].HpUpSum = 0 ;
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].PowerUpSum = 0 ;  
        			    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].SpeedUpSum = 0 ;  
        			    //------------------------------------------------------					
        			    m_DGData.m_BlockInfo[ClickBlock].Total_Army_Num += 1 ;  // 一個軍隊 算一格
        			    
        			    //更新占格資料
        			    if( ArmyNum != 3 )
        			    {
                		   	m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ; 
        			    }
                		else if( ArmyNum == 3 )
                		{
                			m_DGData.Check_Army_Add_Ability_By_Add_Tower( ClickBlock , Lane , 1 ) ;
                			m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ;
						} 
                		//---------------部隊圖片讀取
                		if( m_DGImage.Loading_One_Army_Image( Tier-1 , ArmyNum-1 , 0 , Lane ) )
                		{
                			m_DGData.m_nGameState = 9000 ;
                			return true ;
                		}
                		//--------------軍隊之後需要del
						m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1 ;	
						m_DGData.m_UIbottomUserArmyInfo.AniTime     = 0 ;
    		    	    m_DGData.m_UIbottomUserArmyInfo.ShowTime    = 0 ;
							
        	    	    return true ;
    				}   				
    				else if( AddArmy == 2 )
    				{//軍隊增加方格 
    					m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound) ;
    					
    					m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye ;
    					
    					if( m_DGData.m_GamePlayInfo.WaveNum == 0 && m_DGData.m_GamePlayInfo.WaveBar.Total >= 5000 
    							&& m_DGData.m_GamePlayInfo.WaveBar.Total <= 35000 )
    					{
    						m_DGData.m_GamePlayInfo.WaveBar.Total = 5000 ;
    				    	m_DGData.m_GamePlayInfo.WaveBar.Now   = m_DGData.m_GamePlayInfo.WaveBar.Total ;
    					}
    							
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Tier     = Tier ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].ArmyNum  = ArmyNum ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].UpgradeNum = 1 ;
    				    
   			    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].State = 2 ;
    		    	    		
    			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].AniTime  = 0 ;
    			    	
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowAttackDelay = 0 ;
    	    			
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownRatio = 0 ;
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_SpeedDownTime  = 0 ;       			        
    		    		m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].Mon_StunTime       = 0 ;       
    			    				    			    
    			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].MaxHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
    			    	m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].NowHp  = m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].BasicHp ; 
    				    	
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].HpUpSum = 0 ;
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].PowerUpSum = 0 ;    				       
    				    m_DGData.m_BlockInfo[ClickBlock].MapArmy[Lane].SpeedUpSum = 0 ;  
    				    //------------------------------------------------------
    				    m_DGData.m_BlockInfo[ClickBlock].Total_Army_Num += 1 ;  // 一個軍隊 算一格	
    				    
    				    //更新占格資料
    				    if( ArmyNum != 3 )
    				    {
    				    	m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ; 
    				    }
    				    else if( ArmyNum == 3 )
    				    {
    				    	m_DGData.Check_Army_Add_Ability_By_Add_Tower( ClickBlock , Lane , 1 ) ;
    				    	m_DGData.Check_Add_Ability_By_Tower_Army( ClickBlock , Lane , 1 ) ;
    				    }
    				    //---------------部隊圖片讀取
    			        if( m_DGImage.Loading_One_Army_Image( Tier-1 , ArmyNum-1 , 0 , Lane ) )
    				    {
    					    m_DGData.m_nGameState = 9000 ;
    					    return true ;
    				    }
    				  //--------------軍隊之後需要del
    				    m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1 ;	
    				    m_DGData.m_UIbottomUserArmyInfo.AniTime     = 0 ;
    				    m_DGData.m_UIbottomUserArmyInfo.ShowTime    = 0 ;
    				    
        	    	    return true ;
					}    			    			    			    	    				    
    		    }    				
    		}
    		else
  		    {//投彈   			    
  		    	if( ArmyNum == 4 )
    			{
  		    		if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 113+70*3 )
        			{
  		    			// The sound plays before Add_Map_Bomb_Army_Info, so it plays even when the
  		    			// bomb is refused. Stars are charged only on success.
  		    			m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound) ;
  		    			//--------------------------------------------不考慮格式 就放進去
    		    		if( m_DGData.Add_Map_Bomb_Army_Info( Tier , TouchIndex , -1 ) )
    		    		{
    		    			m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye ;
    		    			
    		    			if( m_DGImage.Loading_Bom_Army_Image( Tier-1 ) )
    				    	{
    					    	m_DGData.m_nGameState = 9000 ;
    					    	return true ;
    				    	}
    		    			//--------------軍隊之後需要del
    		    			m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1 ;	
    		    			m_DGData.m_UIbottomUserArmyInfo.AniTime     = 0 ;
    		    			m_DGData.m_UIbottomUserArmyInfo.ShowTime    = 0 ;
    		    				
        		    	    return true ;
    		    		}    				  
        			}
    			}	
  		    }
			
			return false;
		}
		/* 檢查是否有按下選單按鈕,以及選單彈出視窗中的按鈕 */
		boolean Check_Menu_Run_UseArmy_Table( int TouchIndex )
		{
			//------------------檢查玩家是否有按到menu
		    if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 0+60 && 
			    m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 0+135 )
			{
				// The menu opens only when the touch both started and ended on the 60x135 button.
				if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 0+60 && 
					m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 0+135 )
				{
					if( m_DGData.m_nIsMenuPopUpRun == 0 )
				    {
				 	   m_DGData.m_PopUpWindow[0].Type = 7 ;			 	   
					   if( m_DGImage.Loading_PopUp_Window_Image(0) )
					   {//需要等待
						  //------------------等待中就會進入等待狀態 
						  m_DGData.m_nGameState = 9000 ;					 
				          return true ;
					   }
					   
					   // The popup counts as open only after its image has loaded. A wait leaves
					   // m_nIsMenuPopUpRun at 0.
					   m_DGData.m_nIsMenuPopUpRun = 1 ;
					   m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;	
				    }
				}
			}			
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[0].Type == 7 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 0 )
			{
				for( int Loop = 0 ; Loop < 3 ; Loop++ )
				{			
					// The three buttons sit 94 pixels apart from x 99 and are 65 wide.
					// SelectedButton 0 lets only the first tap on them act.
					if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 99+Loop*94    && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 99+Loop*94+65 && 
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 273 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 527 &&
							m_DGData.m_PopUpWindow[0].SelectedButton == 0 ) //表示還沒產生動作
					{
						m_DGData.m_PopUpWindow[0].SelectedButton = Loop+1 ;
						
						if( Loop == 0 || Loop == 3 )
						{//繼續或重新開始 					
						    // Only the first button sets m_nIsLoading and loads the loading
						    // background.
						    m_DGData.m_nIsLoading = 1 ;
							//------------------更新掃描線
			                if( m_DGImage.Loading_Loading_BackGround(0) )
			                {
		                 	   m_DGData.m_nGameState = 9000 ;				
		                	   return true ; 
			                }
						}
						
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;
						//----------------------------------------------
						SnsApplication._gs.msgShowAdWeb( 0 ) ;
						return true ;							
					}	
				}
				
				if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 389 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 389+71 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 496 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 496+74 )
				{
					// Close only starts the button animation. Freeing the popup is left to
					// whatever reads mAniTimeBtnAry.
					m_DGImage.m_pPopUpWindow[0].mAniTimeBtnAry[0][0] = 100 ;
					m_DGSound.PlayEffSound( m_DGSound.m_EffButtonSound ) ;
					return true ;
				}
			}
			//---------------------------------針對介面選項另外處理
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[1].Type == 8 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 1 )
			{
				Check_GamePlay_Menu_Option_PopUp( 1 ,TouchIndex ); 
				   
			}
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[1].Type == 13 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 1 )
			{
				Check_Main_Menu_Help_Image( 1 ,TouchIndex );				
			}
				
			// While the menu is open, every touch is reported as handled, so it never reaches the
			// map.
			if( m_DGData.m_nIsMenuPopUpRun == 1 )
			  return true ;		   			
			
			return false ;
		}
		/* 檢查遊戲中是否有按下選單按鈕,以及選單彈出視窗中的按鈕 */
		boolean Check_Menu_Run_GamePlaying( int TouchIndex )
		{
			//------------------檢查玩家是否有按到menu
		    if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 0+60 && 
			    m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 0+135 )
			{
				if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 0+60 && 
					m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 0+135 )
				{
					if( m_DGData.m_nIsMenuPopUpRun == 0 )
				    {
				 	   m_DGData.m_PopUpWindow[0].Type = 20 ;
					   		   
					   if( m_DGImage.Loading_PopUp_Window_Image(0) )
					   {//需要等待
						  //------------------等待中就會進入等待狀態 
						  m_DGData.m_nGameState = 9000 ;					 
				          return true ;
					   }
					   
					   m_DGData.m_nIsMenuPopUpRun = 1 ;
					   m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;	
				    }
				}
			}			
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[0].Type == 20 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 0 )
			{
				for( int Loop = 0 ; Loop < 3 ; Loop++ )
				{			
					if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 99+Loop*94     && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 99+Loop*94+65 && 
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 273 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 527 &&
							m_DGData.m_PopUpWindow[0].SelectedButton == 0 ) //表示還沒產生動作
					{
						m_DGData.m_PopUpWindow[0].SelectedButton = Loop+1 ;
						
						if( Loop == 0 || Loop == 3 )
						{//繼續或重新開始 					
						    m_DGData.m_nIsLoading = 1 ;
							//------------------更新掃描線
			                if( m_DGImage.Loading_Loading_BackGround(0) )
			                {
		                 	   m_DGData.m_nGameState = 9000 ;				
		                	   return true ; 
			                }
						}
						
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;
						//----------------------------------------------
						SnsApplication._gs.msgShowAdWeb( 0 ) ;
						return true ;							
					}	
				}
				
				if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 400  && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 450 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 510 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 561 )
				{
					// In play, close frees the popup image and resets its info at once.
					m_DGImage.FreeSurface_PopUp_Window_Image(0) ;
					m_DGData.Init_PopUp_Window_Info( 0 ) ;
					
					m_DGData.m_nIsMenuPopUpRun = 0 ;
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound) ;	
				    return true ;
				}
			}
			//---------------------------------針對介面選項另外處理
			else if( m_DGData.m_nIsMenuPopUpRun == 1 && 
					m_DGData.m_PopUpWindow[1].Type == 8 &&
					m_DGData.m_PopUpWindow[0].IsSubPopUp == 1 )
			{				
				Check_GamePlay_Menu_Option_PopUp( 1 ,TouchIndex ); 
				   
			}
				
			if( m_DGData.m_nIsMenuPopUpRun == 1 )
			  return true ;		   			
			
			return false ;
		}
		
		
		boolean Check_Monster_State_And_Action()
		{
			//---------------初始化
			m_DGData.Init_Monster_Location_InMap() ;
			
			boolean IsMonster = false ;						//目前是否有怪物
			int     NowMonBlock  = 0 ;              //怪物目前在哪一個方格
			int     MonFloor     = 0 ;              //怪物目前在哪一 Lane
			
			for( int Loop = 0 ; Loop < 50 ; Loop++ )
			{
			    if( m_DGData.m_MapMonsterInfo[Loop].Type > 0  )
			    {  //裡面有怪物
			    	IsMonster = true ;
			    	
			    	// Type 601 monsters run their own routine and never add to the block counts.
			    	if( m_DGData.m_MapMonsterInfo[Loop].Type != 601 )
			    	{
			    		// A true result means the game must wait. The remaining slots and the sort
			    		// are skipped until the next call.
			    		if( Monster_State_And_Action( Loop ) )
				        {    		      
			    			m_DGData.m_nGameState = 9000 ;
				            return true ;
				        }
				    	
				    	if( m_DGData.m_MapMonsterInfo[Loop].NowHp > 0 )
				    	{//只將活動怪物放在Block 若不是說明怪物死亡（不也是門神死亡）
					    	// For example, nY 850 and nX 260 put the monster in block 12, lane 2.
					    	NowMonBlock = m_DGData.m_MapMonsterInfo[Loop].nY/70 ;          // 怪物目前在哪一個方格
					    	MonFloor    = (m_DGData.m_MapMonsterInfo[Loop].nX-113)/70 ;    // 怪物目前在哪一 Lane
					    	
							if( NowMonBlock >= 0 && NowMonBlock < 34 && MonFloor >= 0 && MonFloor < 3 ) 
							  m_DGData.m_BlockInfo[NowMonBlock].MonNum[MonFloor] += 1 ;	
				    	}
			    	}
			    	else if( m_DGData.m_MapMonsterInfo[Loop].Type == 601 )
			    	{//門神
			    		if( ScreenAttack_Monster_State_And_Action( Loop ) )
				        {
			    			m_DGData.m_nGameState = 9000 ;
				            return true ;
				        }
			    	}			    				    		
			    }
			}
			
			// Sorting runs only when at least one slot holds a monster.
			if( IsMonster == true )
			{// 只有有怪物 才需要排序
			    m_DGData.Sort_Monster_InMap_MoveDis() ; 
			}
			
			return false ;
		}			
	}
}
