package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{

	/**
	 * GameThread holds the data, sound and image references that the bullet handlers read and
	 * update.
	 */
	public class GameThread extends Thread 
	{   
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		
		/**
		 * Moves bullet BulletIndex one step while TotalTime is 0, then checks ground, guardian,
		 * army and tower contact. Returns true only when the tower falls and the game state
		 * becomes 9000.
		 */
		boolean Check_Mon_5_2_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;
			
			if( m_DGData.m_MonBulletInfo[BulletIndex].TotalTime  == 0    ) //飛行狀態
			{
				// Fx moves nY by the same amount every call. Fy loses 0.98 before it moves nX, so
				// the path is a falling arc: an Fy of 5.0 becomes 4.02 and nX rises by 4.02 this
				// step.
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy-0.98*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;
		  		
		  		//碰撞判斷
		  		if( (double)m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0 )
		  		{
		  			//碰底爆炸
		  			m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0 ;
		  			m_DGData.m_MonBulletInfo[BulletIndex].nX = 113.0;
		  			// A nonzero TotalTime keeps later calls out of the flight branch, so the bomb
		  			// stays at the ground line instead of being cleared here.
		  			m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000 ;
		  			m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ;
		  			
		  		}
		  		else //沒碰地面
		  		{
		  			MYRECT Bomb_DamageBox = new MYRECT();	  			
		  			// nY is the horizontal axis and nX the vertical one, measured up from the
		  			// ground line at 113. Cells are 70 wide, giving blocks 0 to 33 and floors 0 to
		  			// 2. Example: nY 1300 and nX 253 give block 18, floor 2. The int cast
		  			// truncates toward zero, so an nY between -70 and 0 also lands in block 0.
		  			int Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  	  		int Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);		
		  	  		
		  	  		if( (Army_BlockNum>=0)&&(Army_BlockNum<34)&&(Army_Floor>=0)&&(Army_Floor<3) )
		  	  		{
		  	  			//命中寶石盾
		  		  		{		  		  			
		  			  		Bomb_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX;
		  					Bomb_DamageBox.right = Bomb_DamageBox.left + 61 ;
		  					Bomb_DamageBox.bottom = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY;
		  					Bomb_DamageBox.top = Bomb_DamageBox.bottom - 63 ;
		  		  			
	  		        		//判斷 怪物子彈是否 碰到流星子彈
		  					if( m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit==0 && m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox) )
		  					{// 打到DamageBox
	  		  			   		  					           
		  						// Guardian 2 in state 6 at full LpRatio only shows effect 993 and
		  						// takes no damage; the bomb is removed before any army check.
		  						if( (m_DGData.mGuardianNo==2)&&
		  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==6)&&
		  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1.0f)
		  						  )
		  						{
		  							m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10 ,993 );
		  							//清除掉彈						
			  		  	 			m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
			  		  	 			return false ;
		  						}
		  						
		  						m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY ,9 );
			  					// The guardian takes a tenth of Attack_Power, truncated: 25 does
			  					// 2, and anything under 10 does 0.
			  					m_DGData.Decrease_Guardian_Hp( (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.1) );	  					
		  		 
			  					// IsGuardianHit is never reset in this method, so one bomb damages
			  					// the guardian at most once.
			  					m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1 ;
		  					}
	  		        		
	  		        		// && binds tighter than ||, so this reads as (tower type 1 to 6 and
	  		        		// block 18 or beyond) or (every army field of this cell above zero). A
	  		        		// tower block passes even with no army on it.
	  		        		if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ||
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>0)&&
		  		  			 (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0 ) )
		  		  			{//如果有客家軍 或 軍符站
		  		  			  		  				
		  		  				MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum,Army_Floor) ;
		  	        			
		  						if( m_DGData.Check_Collision(Bomb_DamageBox,Army_DamageBox) )
		  						{//子彈打到客家軍
		  							//判斷子彈是否已經打過客家軍了
		  							if( m_DGData.m_MonBulletInfo[BulletIndex].IsHit==0 )
		  							{	  								
		  								//被打到特效
		  								m_DGData.Set_Army_Beaten_Effect(Army_BlockNum,Army_Floor,2,BulletIndex);
		  								
		  								m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1 ; //不要再打一次
		  								
		  								// Unit HP is only reduced below block 18. A hit at block
		  								// 18 or beyond with a tower type outside 1 to 6 still
		  								// reaches the stun check below.
		  								if( Army_BlockNum<18 )
		  								{//如果是打到 客家軍 不算到打到軍符站
			  								//計算客家軍傷害
			  			  					if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1 )
			  			  					{
			  			  						// A lone unit (ArmyNum 1) takes half damage,
			  			  						// truncated: Attack_Power 15 does 7.
			  			  						m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5) );
			  			  					}
			  			  					else
			  			  					{
			  			  						m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power );
			  			  					}
		  								}
		  								
		  								if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ) 
			  							{
			  								m_DGSound.StartVibrator(1) ;			  								
			  								m_DGData.Set_Atea_Beaten_Effect();				  								
			  								
			  								// The game switches to state 9000 and returns true
			  								// only when the tower HP call returns true and the
			  								// image loads; if loading fails the method goes on and
			  								// returns false.
			  								if( m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) )
			  								{
			  									if( m_DGImage.Loading_AteaTower_Image(0) )
			  									{			  												  								
					  								m_DGData.m_nGameState = 9000 ;
			  										return true ;
					  							}
			  								}
			  								
			  							}
			  							else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0 )
			  							{
			  								//如果不是碰到客家軍 就要判斷客家軍是否要Shield
		  									  			                	        			 
		  	        			        	//如果客家軍是在防禦狀態改變成普通狀態
		  	        			        	if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==3 )
		  	        			        	{
		  	        			        		// A unit in state 3 moves to state 6 with its
		  	        			        		// animation restarted before the stun check runs.
		  	        			        		m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
		  	        			        		m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
		  	        			        	}  	        			        	
			  			       			  
			  								m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
			  							}			  									  							
		  							}
		  						}
		  						else
		  						{		  							
		  							// Leaving the army box resets IsHit, so a bullet that exits
		  							// and re-enters the box can hit the same unit again.
		  							m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ; 
		  						}
		
		  		  			}

		  		  		}
		  	  		}
		  	  		
		  		}
		  		
			}
			
			return false ;
			
		}
		
		
		
		boolean Check_Mon_3_3_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;
			
			if( m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0 ) //飛行狀態
			{
				// The cell before the move is kept so IsHit can be cleared when the missile
				// crosses into another cell.
				int Old_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  		int Old_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);		
				
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy-0.98*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;
		  		
		  		//計算流星子彈 格子位置如果移動到另外一格後 命中狀態歸零
		  		int Now_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  		int Now_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);
			  		  		
		  		// Fy/Fx is a plain double division; an Fx of 0 gives an infinite or NaN ratio, not
		  		// an exception.
		  		double radian =m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy/m_DGData.m_MonBulletInfo[BulletIndex].Fx);
		  		// 57.295828 is about 180/π and turns radians into degrees: 0.5 rad becomes 28
		  		// after truncation.
		  		m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int)(radian*57.295828);
		  		
		  		// Clearing IsHit on entering a new cell lets the missile damage each cell it
		  		// passes through once, rather than once in total.
		  		if( (m_DGData.m_MonBulletInfo[BulletIndex].IsHit==1)&&
		  			((Now_BlockNum!=Old_BlockNum)||(Now_Floor!=Old_Floor)	) )
		  		{//已經打到那個位置		  			
		  			m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ;
		  		}
		  		//計算流星子彈 end
		  		
		  		//碰撞判斷
		  		if( (double)m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0 )
		  		{		  			 
		  			//碰底爆炸
		  			m_DGData.m_MonBulletInfo[BulletIndex].nX = 113.0;
		  			m_DGData.Set_Missile_Impact_Effect(BulletIndex);	
  		  	 	  	m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;  
		  			
		  		}
		  		
		  		else //沒碰地面
		  		{
		  		
		  			int Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  	  		int Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);		
		  	  		
		  	  		if( (Army_BlockNum>=0)&&(Army_BlockNum<34)&&(Army_Floor>=0)&&(Army_Floor<3) )
		  	  		{
		  	  			//命中客家軍
		  			  		//進入客家軍格中
			  				MYRECT Weapon_DamageBox = new MYRECT();
			  				// The missile box is 30 wide, centred on nX, and reaches 20 below nY.
			  				Weapon_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-15.0) ;
		  	  				Weapon_DamageBox.right = Weapon_DamageBox.left + 30 ;
		  	  				Weapon_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY) ;
		  	  				Weapon_DamageBox.top = Weapon_DamageBox.bottom- 20 ;
			  			  		  			
			  				//判斷 怪物子彈是否 碰到流星子彈		  			  		
			  				if( m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit==0  && m_DGData.Check_Multi_Guardian_DamageBox(Weapon_DamageBox) )
			  				{// 打到DamageBox
			  			   		  					           
			  					if( (m_DGData.mGuardianNo==2)&&
			  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==6)&&
			  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1.0f)
			  						  )
			  					{
			  						m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10 ,993 );
			  						//清除掉彈						
				  		  	 		m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
				  		  	 		return false ;
			  					}
			  							
			  					m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY ,7 );
			  					// Guardian 2 takes triple Attack_Power from this missile; the
			  					// others take it as is.
			  					if( m_DGData.mGuardianNo==2 )
			  						m_DGData.Decrease_Guardian_Hp(  m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3  );
			  					else
			  						m_DGData.Decrease_Guardian_Hp(  m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power  );	  					
			  		 
				  				m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1 ;	  					
			  				}
			  				
			  				if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ||
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>0)&&
				  			   (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0 ) )
				  			{//如果有客家軍 或 軍符站
				  			  		  				
				  				MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum,Army_Floor) ;
			  			        			
			  					if( m_DGData.Check_Collision(Army_DamageBox,Weapon_DamageBox) )
			  					{//子彈打到客家軍
			  						//判斷子彈是否已經打過客家軍了
			  						if( m_DGData.m_MonBulletInfo[BulletIndex].IsHit==0 )
			  						{	  								
			  							m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1 ;		  							
			  							
			  							// Any tower block shows its hit effect at block 18.
			  							if (Army_BlockNum >= 18)
			  								m_DGData.Set_Army_Beaten_Effect(18,Army_Floor,2,BulletIndex);
				  						else
				  							m_DGData.Set_Army_Beaten_Effect(Army_BlockNum,Army_Floor,2,BulletIndex);
			  							
			  							if( Army_BlockNum<18 )
			  							{//如果是打到 客家軍 不算到打到軍符站
				  								
				  							  // Damage depends on unit count: one unit takes half,
				  							  // three take triple, any other count takes
				  							  // Attack_Power as is.
				  							  if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1 )
				  			  				  {
				  			  						m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,(int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
				  			  				  }
				  			  				  else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==3 )
				  			  				  {
				  			  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3);
				  			  				  }
				  			  				  else
				  			  				  {
				  			  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
				  			  				  }			  			
			  							}
			  							
		  				  				if( (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ) 
		  				  				{
		  				  					m_DGSound.StartVibrator(1) ;		
		  				  					m_DGData.Set_Missile_Impact_Effect(BulletIndex);
		  				  					m_DGData.Set_Atea_Beaten_Effect();		
		  					  							
		  				  					if( m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) )
		  				  					{
		  				  						if( m_DGImage.Loading_AteaTower_Image(0) )
		  				  						{
						  							m_DGData.m_nGameState = 9000 ;
				  									return true ;
						  						}				  									
		  				  					}				  						
		  				  					
		  				  					// A tower hit uses up the missile. An army hit does
		  				  					// not, so the missile keeps flying through further
		  				  					// cells.
		  				  					m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;  
		  				  				}
		  				  				else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0 ) 
		  				  				{
				  				        	//判斷客家軍是否要Shield
			  	        			        	
			  	        			//如果客家軍是在防禦狀態改變成普通狀態
			  	        			if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==3 )
			  	        			{
			  	        				m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
			  	        				m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
			  	        			}
			  							 
			  							m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
		  				  					  				  					  				
								}			  							  							
			  						}
			  					}
			  					else
			  					{		  							
			  						m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0 ; 
			  					}
		
				  			}
		  	  		}
		  	  		
		  		}
		  		
			}
			
			return false ;
			
		}
		
		
		
		
		boolean Check_Mon_2_4_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;
			
			if( m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0 ) //飛行狀態
			{
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].Fy = m_DGData.m_MonBulletInfo[BulletIndex].Fy-0.98*MoveSpeed;
		  		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;
		  		
		  		//碰撞判斷
		  		if( (double)m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0 )
		  		{		  			 
		  			//碰底爆炸 
		  			if( m_DGData.m_MonBulletInfo[BulletIndex].nX<=113.0)
		  			{
							m_DGData.m_MonBulletInfo[BulletIndex].nX = 113.0 ; 
		  			}	
		  			
		  			// A ground impact shows the bead-bomb effect and then removes the bomb.
		  			m_DGData.Set_BeadBomb_Impact_Effect(BulletIndex);
		  			//清除掉彈
  		  	 		m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
		  			
		  		}
		  		else //沒碰地面
		  		{
		  			MYRECT Bomb_DamageBox = new MYRECT();
		  			int Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
		  			int Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0)/70.0);
		  			
		  	  		// This box runs 38 toward larger nX and nY, unlike the boxes of the other two
		  	  		// bullets, which extend below nY.
		  	  		Bomb_DamageBox.left = (int)m_DGData.m_MonBulletInfo[BulletIndex].nX     ;
		  	  		Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+38.0) ;
		  	  		Bomb_DamageBox.top = (int)m_DGData.m_MonBulletInfo[BulletIndex].nY ;
		  	  		Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+38.0) ;
		  			
		  			if( (Army_BlockNum>=0)&&(Army_BlockNum<34)&&(Army_Floor>=0)&&(Army_Floor<3) )
		  			{
		  				//命中寶石盾
			  		        	if( m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox) )
			  					{// 打到DamageBox
			  						// No IsGuardianHit flag is needed here because the bomb is
			  						// removed after any guardian contact, with or without damage.
			  						if( (m_DGData.mGuardianNo==2)&&
				  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==6)&&
				  							(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1.0f)
				  						  )
				  					{
				  						m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10 ,993 );
				  					}
			  						else
			  						{
			  							m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX ,(int)m_DGData.m_MonBulletInfo[BulletIndex].nY ,4 );
				  						m_DGData.Decrease_Guardian_Hp( m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power  );
			  						}
			  		        	
			  		        		//清除掉彈						
			  						m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
			  						
			  						return false ;
			  					}
	
		  				if(   (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) ||
		  					  (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>0)&&
				  			  (m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0) )
				  			{//如果有客家軍
				  			  		  				
				  				MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum,Army_Floor) ;
			  			        			
			  					// There is no IsHit test here: every army or tower contact removes
			  					// the bomb, so it hits only once.
			  					if( m_DGData.Check_Collision(Bomb_DamageBox,Army_DamageBox) )
			  					{//子彈打到客家軍
	  								m_DGData.Set_BeadBomb_Impact_Effect(BulletIndex);	  							
			  		  	 			
				  					m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1 ;

				  					//計算客家軍傷害
				  					if( Army_BlockNum<18 )
					  				{
					  					if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1 )
					  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,(int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
					  					else
					  					  m_DGData.Decrease_Army_Hp(Army_BlockNum,Army_Floor,m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
					  					
					  					// HpShowTime is set only for army blocks, never for the
					  					// tower.
					  					m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].HpShowTime = 10 ;	  					
				  					}
				  										
									if( (m_DGData.m_AteaTowerInfo.Type>=1)&&(m_DGData.m_AteaTowerInfo.Type<=6)&&(Army_BlockNum>=18) )												
									{
										m_DGSound.StartVibrator(1) ;
										m_DGData.Set_Atea_Beaten_Effect();
										//計算傷害
			  							if( m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) )
			  							{
			  								// Returning here skips the clear at the end of the
			  								// branch, so the bomb slot is left as it is once the
			  								// game enters state 9000.
			  								if( m_DGImage.Loading_AteaTower_Image(0) )  //讀取死亡的圖形
			  								{	
				  								m_DGData.m_nGameState = 9000 ;
			  									return true ;
				  							}
			  							}
												  								
									}
									else if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0 ) //沒有盾 才會被擊暈
									{
					        			//判斷客家軍是否要Shield
				        			   	 	  			       			
				        			    //如果客家軍是在防禦狀態改變成普通狀態
				        			    if( m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==3 )
				        			    {
				        			       	m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
				        			       	m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
				        			    }  	        			        	
				        			        
					        			m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex,Army_BlockNum,Army_Floor);
									}  			          				
									
									//清除掉彈
				  		  	 		m_DGData.m_MonBulletInfo[BulletIndex].memset(0) ;
				  		  	 		
				  		  	 	 }
				  			  			
				  			}
			  				
		  			}
		  			  			
		  		}
		  		
			}
			
			return false ;
			
		}
				
	}//public class GameThread
	
}//public class GameCore extends SurfaceView implements SurfaceHolder.Callback
