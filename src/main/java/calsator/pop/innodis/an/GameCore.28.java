package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback{

    /**
     * This thread holds the shared data, sound and image objects. They start null and the handlers
     * below use them unchecked, so all three must be assigned before any handler runs.
     */
    public class GameThread extends Thread {

        /**
         * mRun starts false; the quit popup's leave button clears it again.
         */
        private boolean mRun = false;
    	GameData        m_DGData = null;
    	GameSound       m_DGSound= null;
        GameImage       m_DGImage= null;
    	/*================================================
		 * Bullet Section
		 ================================================*/
    	boolean Check_Army_3_2_Bullet_Info_And_Action(int BulletIndex){
    		int    i,j,Calc;
     		double MoveSpeed = 2;
    		
	     	//ANIMATION TYPE 1 ARMS ATTACK
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 ) { 					//MOVE STATE				
				// The axes are swapped here. Fx moves the bullet along Y. Fy, which gravity
				// reduces every frame, moves it along X, so the arc falls toward smaller nX. With
				// MoveSpeed 2, Fy drops by 1.96 per frame, so an Fy of 5 gives X steps of 3.04,
				// 1.08, then -0.88.
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY  = m_DGData.m_ArmyBulletInfo[BulletIndex].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed; //JUMP FLY
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy  = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - 0.98*MoveSpeed; //THROW GRAVITY
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX  = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + m_DGData.m_ArmyBulletInfo[BulletIndex].Fy; //X+de X MOVE
				
				//FOR ARMS ANGLE AND IMAGE ANIMATION ACTOR ANGLE
				if( m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001 ) {
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				}
				else { //NOT DIV.0
					// Fx is not near zero here, so the ratio stays finite. 57.295828 is degrees
					// per radian and the int cast truncates, so a result of 1.0 radian becomes 57.
					double radian = m_DGData.MyArcTan(m_DGData.m_ArmyBulletInfo[BulletIndex].Fy/m_DGData.m_ArmyBulletInfo[BulletIndex].Fx);
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)(radian*57.295828);
				}
				
			// An nX of 113 is the ground line. The bullet is pinned to it, and TotalTime 10 with
			// AniTime 0 is set, the same values a monster hit sets. That takes the bullet out of
			// the move branch above.
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113) {
					///IS BOMB
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0; 					
				}
				else //CHECK MONSTER BODY
				{ 
					//COLLISION BOX, SIZE BY UPGRADE LEVEL
					MYRECT ToolsBox = new MYRECT();
		
					// The box is centred on nX and runs from nY down 20. Its width grows with
					// UpgradeNum: 30, 32, then 39 (nX-19 to nX+20). Any other UpgradeNum leaves
					// the box as MYRECT constructs it.
					if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1) {
				        ToolsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-15); ToolsBox.right  = ToolsBox.left+30; ToolsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY); ToolsBox.bottom = ToolsBox.top+20;
					}
				    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2) {
				        ToolsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-16); ToolsBox.right  = ToolsBox.left+32; ToolsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY); ToolsBox.bottom = ToolsBox.top+20;
				    }
				    else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
				        ToolsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX-19); ToolsBox.right  = ToolsBox.left+39; ToolsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY); ToolsBox.bottom = ToolsBox.top+20;
				    }
					
					// This scans 50 monster slots, so m_MapMonsterInfo must hold at least 50
					// entries. Calc is reset for each slot. Only the first slot that collides is
					// handled, because every hit path returns.
					for (i=0; i<50; i=i+1) {
						//MAP MONSTER TYPE(601)
						//SPECIAL MONSTER TYPE(1001)
						Calc = 0;
					   	// A slot is a target only when it has a Type, HP left and an nY above 0.
					   	// Type 601 never collides. Type 1001 is tested with its several damage
					   	// boxes instead of one.
					   	if(m_DGData.m_MapMonsterInfo[i].Type>0 && m_DGData.m_MapMonsterInfo[i].NowHp>0 && m_DGData.m_MapMonsterInfo[i].nY>0) {
					       	 if(m_DGData.m_MapMonsterInfo[i].Type != 601) {
					           if(m_DGData.m_MapMonsterInfo[i].Type != 1001) {
					        	    MYRECT MonBox = m_DGData.Get_Monster_DamageBox(i);
					                if( m_DGData.Check_Collision( MonBox, ToolsBox ) ) {
					                	Calc = 1; 
					                }
					           }
					           else if( m_DGData.m_MapMonsterInfo[i].Type == 1001) {
					               if(m_DGData.Check_Multi_Monster_DamageBox(i, ToolsBox) ) {
					            	   Calc = 1; 
					               } 
					           }
					       }
					   
					   //SHOOT MONSTER SUCCESS
					   if( Calc == 1 ) {
					           //IS LUMINOUS STATE
					           if( m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12)
					           {
					           // Type 1103 in state 12 takes nothing. The method leaves with the
					           // bullet still moving, and slots after this one are not checked
					           // this frame.
					           return false;
					           }
					           
					           //SE_MONSTER_BETEN
					           m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound); 
					           
					           // Calc is reused to split Type into its hundreds group: Type 215
					           // gives Calc 15 and j 200. Only group 200 takes half damage,
					           // truncated by the int cast, so an Attack_Power of 7 deals 3.
					           Calc = m_DGData.m_MapMonsterInfo[i].Type%100;
					           j    = m_DGData.m_MapMonsterInfo[i].Type-Calc;
					           //CHECK MONSTER TYPE
					           if( j == 200 ) { 
					        	   m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5) );
								   m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5) ); 	
					           } //ATK
					           else
					           { 
					           //ITEM LUCK 3
					           if( m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 )
					           {
					        	   // Type 1101 takes triple damage only from an UpgradeNum 3
					        	   // bullet.
					        	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
								   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 ); 	            
					           }//LUCK FLAG 3
					           else
					           { 
					           //STONE
					           if( m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1 )
					           {
					               //SHOOT STONE MATTER 
					        	   m_DGData.Add_MonDamageNum_Info(i, 1, 0); 	
					           } //STONE  
					           else
					           {
					        	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power );
								   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power ); 	 
					           }//STONE
					           }//ITEM LUCK 3
					           }//ITEM ATK
					           
					           //MONSTER STATE CHANGE
					           if( m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != 1 ) {
					        	   // Type 302 in state 1 loses no HP and shows a 0 damage number.
					        	   // This call is also skipped for it, so its state is left as it
					        	   // was.
					        	   m_DGData.Check_Monster_State_Beaten_Chagne( i );
				               }
					           
					           //ACTOR STATUS SETTING
					           m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					           m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					           // This passes BulletIndex; the other two bullet handlers pass -1.
					           m_DGData.Set_Monster_Beaten_Effect( i, BulletIndex );
				              
					          //SE_MONSTER_BETEN
					          m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							  return false;
					   }
					   }
					}//for;
				}//MOVE
		}//BULLET CALCULATION
		
			// Every path returns false, so a hit is read from TotalTime or IsHit, not from the
			// result.
			return false;
    	}
    	
		/*================================================
		 * Bullet Section
		================================================*/
    	boolean Check_Army_3_1_Bullet_Info_And_Action(int BulletIndex) {
        	int i=0,j=0,Calc=0;
        	double MoveSpeed = 1;
	        
        	//ANIMATION TYPE 1 (Not Bullet Rotation)
        	if( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit != 1) {
            	//MOVE STATE
            	if( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 ) { 
            		//COLLISION MONSTER CHECK USE
            		MYRECT ArmsBox = new MYRECT();
           			// This uses the same swapped-axis step as the other bullets, but MoveSpeed 1
           			// halves it. Gravity takes 0.98 from Fy per frame, so an Fy of 5 gives X steps
           			// of 4.02, 3.04, then 2.06.
           			m_DGData.m_ArmyBulletInfo[BulletIndex].nY  = m_DGData.m_ArmyBulletInfo[BulletIndex].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed; //JUMP FLY 
           			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy  = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - 0.98*MoveSpeed; //THROW GRAVITY
           			m_DGData.m_ArmyBulletInfo[BulletIndex].nX  = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + m_DGData.m_ArmyBulletInfo[BulletIndex].Fy; //X+de X MOVE
           
           			//MOVE STATE TO LEFT
           			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113 ) {
           				// Reaching the ground line ends this bullet through IsHit alone. nX is not
           				// pinned, and no monster is checked this frame.
           				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
           			}
           			else //CHECK MONSTER BODY
           			{ 
           				//COLLISION BOX SIZE BY UPGRADE LEVEL
           				if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1) {
		                    // The box starts 3 past nX and reaches forward. Vertically it sits
		                    // around nY; UpgradeNum 1 spans nY-22 to nY+23.
		                    ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+46;
		                    ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-22); ArmsBox.bottom = ArmsBox.top+45; 
           				}
           				else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2) {
           					ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+46;
           					ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-29); ArmsBox.bottom = ArmsBox.top+59;    
           				}
           				else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
           					ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+54;
           					ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-27); ArmsBox.bottom = ArmsBox.top+55;         	
           				}
           			
           				//CHECK MAP MONSTER STATE
           				for (i=0; i<50; i++) {
           					//MAP MONSTER TYPE(601)
           					//SPECIAL MONSTER TYPE(1001)
        			    	Calc = 0;
        			    	if( m_DGData.m_MapMonsterInfo[i].Type>0 && m_DGData.m_MapMonsterInfo[i].NowHp>0 && m_DGData.m_MapMonsterInfo[i].nY>0 ) {
           			    		if(  m_DGData.m_MapMonsterInfo[i].Type != 601 ) {
           			    			if( m_DGData.m_MapMonsterInfo[i].Type != 1001 ) {
           			    				MYRECT MonBox = m_DGData.Get_Monster_DamageBox( i );
           			    				if( m_DGData.Check_Collision( MonBox, ArmsBox ) ) { Calc = 1; }    
           			    			}//TYPE != SPECIFIC MONSTER
           			    			else if( m_DGData.m_MapMonsterInfo[i].Type == 1001 ) {
           			    				if(m_DGData.Check_Multi_Monster_DamageBox( i, ArmsBox ) ) { Calc = 1; }
           			    			}
        			    		}//TYPE != 601
        			   
        			    	//SHOOT MONSTER SUCCESS
        			    	if( Calc == 1 ) {
        			    		//IS LUMINOUS STATE
        			    		if( m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12 )
        			    		{
        			    			return false;
        			    		}
        			    		
        			    		//SE_MONSTER_BETEN
        			    		m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
        			    		
        			    		//CHECK ARMS TYPE
        			    		if( m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 ) {
        			    			m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
        			    			m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );             
               				 	}//LUCK FLAG 3
               				 	else {
               				 		//STONE
               				 		if( m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1 )
               				 		{
                    					//SHOOT STONE MATTER 
                    					m_DGData.Add_MonDamageNum_Info(i, 1, 0); 	
                    				} //STONE  
                    				else{
                    					// Type minus its last two digits gives the group, so 302
                    					// gives 300 and 1101 gives 1100. Group 300 takes double
                    					// damage, except the stone case checked above. Type 1101
                    					// below UpgradeNum 3 falls through to normal damage.
                    					j = m_DGData.m_MapMonsterInfo[i].Type%100;
                    					j = m_DGData.m_MapMonsterInfo[i].Type-j;
                    					//MONSTER TYPE(MAGIC)
                    					if( j == 200 || j == 300 || j == 500 || j == 800 )
                    					{
                        					m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
                        					m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 ); 	           	
                    					}//ATK
                    					else{
                    						if( j == 400 ) {
                        						// Group 400 loses its full MaxHp in one hit, and the
                        						// damage number shows MaxHp rather than the bullet's
                        						// power.
                        						m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp );
                        						m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp );	          
                    						}//TYPE 400
                    						else {
                        						m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power );
               									m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power ); 	
                    						}//THE OTHER MONSTER
               				 			}//ATK
               				 		}//STONE
               				 	}//LUCK FLAG 3
               				 
           			   			//MONSTER STATE CHANGE
           			   			if(m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != 1) {
           			   				m_DGData.Check_Monster_State_Beaten_Chagne( i ); 
           			   			}
           			   
           			   			//ACTOR STATUS SETTING
           			   			m_DGData.Set_Monster_Beaten_Effect(i, -1);
           			   			// IsHit 1 stops all further movement and collision for this
           			   			// bullet, because the whole body is guarded by IsHit != 1.
           			   			m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
           			   			
             			    	//SE_MONSTER_BETEN
             			    	m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
         			    		
           			   			return false;
           			    	}//SHOOT MONSTER
        			    	}//CHECK VALUE
           				}//CHECK MONSTER
           			}//MOVE OR COLLISION
           		}//CHECK RANGE     
        	}//ANIMATION TYPE
	    
        	return false;
    	}
    	
		/*================================================
		Section: Arms Bullet 3_301
		------------------------------------------------
		================================================*/
    	boolean Check_Army_3_301_Bullet_Info_And_Action(int BulletIndex){
    
        	int i,Calc,j;
        	double MoveSpeed = 2;
        	
	        //ANIMATION TYPE1
        	if (m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit != 1 && m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
        	{ 
        		//MOVE STATE                
           		//COLLISION MONSTER CHECK USE
           		MYRECT ArmsBox = new MYRECT();
        
           		// Fy is updated before nX, so the X step already includes this frame's gravity.
           		m_DGData.m_ArmyBulletInfo[BulletIndex].nY  = m_DGData.m_ArmyBulletInfo[BulletIndex].nY - m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*MoveSpeed; //JUMP FLY
           		m_DGData.m_ArmyBulletInfo[BulletIndex].Fy  = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - 0.98*MoveSpeed; //THROW GRAVITY
           		m_DGData.m_ArmyBulletInfo[BulletIndex].nX  = m_DGData.m_ArmyBulletInfo[BulletIndex].nX + m_DGData.m_ArmyBulletInfo[BulletIndex].Fy; //X+de X MOVE
           
           		//MOVE STATE TO LEFT
           		if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX <= 113 ) {
        			// The ground rule matches the 3_1 bullet: IsHit becomes 1 without pinning nX.
        			// The angle keeps last frame's value, since it is only refreshed above the
        			// ground.
        			m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
           		}
           		else //CHECK MONSTER BODY
           		{ 
				   	if(m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001 ) {
				    	m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				   	}
				   	else { //NOT DIV.0
				        //ANGLE FROM VELOCITY
						double radian = m_DGData.MyArcTan((m_DGData.m_ArmyBulletInfo[BulletIndex].Fy/m_DGData.m_ArmyBulletInfo[BulletIndex].Fx));
			    		m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)(radian*57.295828);
				   	}
	
                	// This is a fixed 50 by 50 box, from nX+3 forward and from nY-25 to nY+25,
                	// whatever the UpgradeNum.
                	ArmsBox.left   = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX+3); ArmsBox.right  = ArmsBox.left+50;
                	ArmsBox.top    = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY-25); ArmsBox.bottom = ArmsBox.top+50; 
        
        	   		//CHECK MAP MONSTER STATE
	        	    
	        	    for (i=0; i<50; i++) {
	        	    	//MAP MONSTER TYPE(601)
	        	    	//SPECIAL MONSTER TYPE(1001)
	        	    	Calc = 0;
	        	    	if((m_DGData.m_MapMonsterInfo[i].Type>0) && (m_DGData.m_MapMonsterInfo[i].NowHp>0) && (m_DGData.m_MapMonsterInfo[i].nY>0) ) {
	        	       	 if(m_DGData.m_MapMonsterInfo[i].Type != 601) {
	        	           if(m_DGData.m_MapMonsterInfo[i].Type != 1001) {
	        	        	   MYRECT MonBox = m_DGData.Get_Monster_DamageBox( i ); 
	        	                if( m_DGData.Check_Collision( MonBox, ArmsBox ) ){ Calc = 1; } 
	        	           }
	        	           else if( m_DGData.m_MapMonsterInfo[i].Type == 1001) {
	        	               if(m_DGData.Check_Multi_Monster_DamageBox( i , ArmsBox )){ Calc = 1; } 
	        	           }
	        	       }
				   
	        	   //SHOOT MONSTER SUCCESS
				   if( Calc == 1 ) {
				           //IS LUMINOUS STATE
				           if( m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12 )
				           {
				           return false;
				           }
				           
				           //SE_MONSTER_BETEN
				           m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound); 
				           
				           //CHECK ARMS TYPE
				           if( m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 )
				           {
				           		m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
				        		m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );             
				           } //LUCK FLAG 3
				           else
				           {
				               //STONE
				               if( m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1 )
				               {
				                   //SHOOT STONE MATTER 
				            	   m_DGData.Add_MonDamageNum_Info(i, 1, 0); 	
				               } //STONE  
				               else
				               {
				                   // This is the same grouping as the 3_1 bullet. Type 415 gives
				                   // 400, which loses its full MaxHp whatever the Attack_Power.
				                   j = m_DGData.m_MapMonsterInfo[i].Type%100;
				                   j = m_DGData.m_MapMonsterInfo[i].Type-j;
				                   //MONSTER TYPE(MAGIC)
				                   if( j == 200 || j == 300 || j == 500 || j == 800 )
				                   {
				                	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 );
				                	   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2 ); 	           
				                   }//ATK
				                   else
				                   {
				                       if( j == 400 ) {
				                           //MONSTER TYPE 400 TAKES ITS MAX HP
				                    	   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_MapMonsterInfo[i].MaxHp ); 	           
				                    	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_MapMonsterInfo[i].MaxHp ); 	           
				                       }//TYPE 400
				                       else {
				                           //THE OTHER MONSTER
				                    	   m_DGData.Decrease_Monster_Hp(i, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
					                	   m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power); 	           
				                       }//THE OTHER MONSTER
				                   }// ATK
				               }//STONE
				           }//LUCK FLAG 3
				           
				           //MONSTER STATE CHANGE
				           if( m_DGData.m_MapMonsterInfo[i].Type != 302 || m_DGData.m_MapMonsterInfo[i].getState() != 1 ) {
				        	   m_DGData.Check_Monster_State_Beaten_Chagne(i);    //CHECK MONSTER
				           }
				           
				           //ACTOR STATUS SETTING
				           m_DGData.Set_Monster_Beaten_Effect(i, -1);
			        	   m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				           
				           //SE_MONSTER_BETEN
				           m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound); 
				           
				           return false;
						}//SHOOT MONSTER
	        	    	}
	        	    }//FOR-MAP MONSTER
           		}//MOVING
        	}
        	
        	return false;
    	}
    	
    	/*================================================
		 * PopUp Function
		 ================================================*/
    	boolean Check_Main_Menu_Quit_PopUp(int TouchIndex) {
    		int IsButtonClick=0;
    
    		// Buttons are checked only while popup 0 is of Type 100. They are tested against the
    		// press position (nDown), unlike the About popup, which uses the release.
    		if( m_DGData.m_PopUpWindow[0].Type == 100 ) { 
	    		
    			//CHECK FIRST BUTTON: LEAVE THE GAME LOOP
        		if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 189 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 252 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 391 )
        		{
        			// The leave button sets state 9000 and clears mRun, then returns true, the
        			// only true result here. No button sound is played on this path.
        			m_DGData.m_nGameState = 9000;
        			mRun = false;
        			return true;
        		}
        		
        		//CHECK SECOND BUTTON
        		if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 189 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 413 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 552 )
        		{
        			// The second button and close exclude each other. Setting that button's
        			// animation time to 100 is all they do here, and the result stays false.
        			m_DGImage.m_pPopUpWindow[0].mAniTimeBtnAry[1][1] = 100;
        			IsButtonClick = 1;
        		}
        
        		//CHECK CLOSE
        		else if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 400 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 581 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 650 )
        		{
        			m_DGImage.m_pPopUpWindow[0].mAniTimeBtnAry[0][0] = 100;
        			IsButtonClick = 1;
        		}
    		}
    		
    		// The sound plays at most once per call, and only when one of the two lower buttons
    		// matched.
    		if(IsButtonClick == 1)
    		{
    			m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
    		}
    		return false;
    	}
    	
    	boolean Check_Main_Menu_About_PopUp(int PopIndex, int TouchIndex) {
    		int IsButtonClick = 0;
    
    		// Close is checked only while this popup is Type 12 with no sub popup. It is tested on
    		// the release position (nUp), within the same bounds as the quit popup's close.
    		if( m_DGData.m_PopUpWindow[PopIndex].Type == 12 && m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 0 )
    		{
    			//CHECK 關閉SUB POP UP WINDOW
    			if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 650 )
    			{
    				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 100;
    				IsButtonClick = 1;
    			} //CHECK CLOSE
    		}
    		if(IsButtonClick == 1)
    		{
    			m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
    		}
    		return false;
    	}
    }
}
