package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.EFF_SOUND_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback{
	
	/**
	 * All methods here dereference m_DGData, and the sound checks m_DGSound, so both must be set
	 * before any of them runs. Touch methods take an index into m_ClickPosition whose State 1, 2
	 * and 3 mean press, lift and move.
	 */
	public class GameThread extends Thread
	{
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		
		// 检测雷神天怒
        boolean Check_GodSkill_Thunder_InMap( int TouchIndex )
        {                
        	// Each touch method returns true after acting on one slot, so a call changes at most
        	// one lightning.
        	if( m_DGData.m_GodThunderInfo.Step==2 )                                                // 可以使用状态
        	{
        		if( m_DGData.m_ClickPosition[TouchIndex].State==1 )					// 触摸点按
        		{
        			// 查找是否有正在使用的雷劫
        			for( int k=0; k<6; k++ )
        			{
        				// One touch may drive only one slot at a time. A second press event for
        				// the same touch allocates nothing.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex==TouchIndex )
        				{
        					return false;
        				}
        			}
        			// 查找一个未使用的, 分配雷劫使用
        			for( int k=0; k<6; k++ )
                    {
        				// A new strike is only accepted from a down point in the X range 340..400.
        				// Vertically it must fall inside the skill area converted to screen space
        				// by subtracting the map scroll.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].Step==0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X>=340 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=400 && 
        					m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=m_DGData.m_GodThunderInfo.nY-m_DGData.m_nShowMapTop && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=m_DGData.m_GodThunderInfo.nY+780-m_DGData.m_nShowMapTop )
        				{
        					// The point is stored in map coordinates and clamped to
        					// nY+100..nY+700. For example, with the area at 0 and scroll 0, a
        					// touch at Y 20 becomes 100.
        					m_DGData.m_GodThunderInfo.Lightning[k].nY = m_DGData.m_ClickPosition[TouchIndex].nDown_Y+m_DGData.m_nShowMapTop;
        					if( m_DGData.m_GodThunderInfo.Lightning[k].nY<m_DGData.m_GodThunderInfo.nY+100 )
        					{
        						m_DGData.m_GodThunderInfo.Lightning[k].nY = m_DGData.m_GodThunderInfo.nY+100;
        					}
        					if( m_DGData.m_GodThunderInfo.Lightning[k].nY>m_DGData.m_GodThunderInfo.nY+700 )
        					{
        						m_DGData.m_GodThunderInfo.Lightning[k].nY = m_DGData.m_GodThunderInfo.nY+700;
        					}
        					m_DGData.m_GodThunderInfo.Lightning[k].Step = 1;
        					m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex = TouchIndex;
        					return true;
        				}
        			}
        		}
        		else if( m_DGData.m_ClickPosition[TouchIndex].State==3 )			// 触摸点移动
        		{
        			// 检测可移动的雷劫
        			for( int k=0; k<6; k++ )
                    {
        				// A stroke is committed only when the finger is more than 20 px left of
        				// where it went down, e.g. down at X 380 commits once X drops below 360.
        				// PressTime then picks the strength and how much LifeTime it adds.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex==TouchIndex && m_DGData.m_ClickPosition[TouchIndex].nX+20<m_DGData.m_ClickPosition[TouchIndex].nDown_X &&
        					m_DGData.m_GodThunderInfo.Lightning[k].Step==1 )
        				{
        					// 分配雷劫属性
                            if( m_DGData.m_GodThunderInfo.Lightning[k].PressTime<1000 )
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[k].Type = 0;                                // 微雷
                            	m_DGData.m_GodThunderInfo.LifeTime+=1250;
                            }
                            else if( m_DGData.m_GodThunderInfo.Lightning[k].PressTime<3000 )
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[k].Type = 1;                                // 中雷
                            	m_DGData.m_GodThunderInfo.LifeTime+=1600;
                            }
                            else
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[k].Type = 2;                                // 强雷
                            	m_DGData.m_GodThunderInfo.LifeTime+=2000;
                            }
         					// Clearing TouchIndex detaches the slot from the finger but leaves
         					// Step at 1. A later lift on the same touch no longer matches it, so a
         					// committed stroke is not cancelled.
         					m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex = -1;
         					return true;
         				}
                    }
            	}
        		else if( m_DGData.m_ClickPosition[TouchIndex].State==2 )			// 触摸点抬起
        		{
        			// 检测可移动的雷劫
        			for( int k=0; k<6; k++ )
                    {
        				// A lift while the slot is still bound to the finger means no qualifying
        				// leftward stroke happened. The slot is fully reset so it can be
        				// reallocated.
        				if( m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex==TouchIndex && m_DGData.m_GodThunderInfo.Lightning[k].Step==1 )
        				{
        					m_DGData.m_GodThunderInfo.Lightning[k].Type = -1;
        					// 清除该项
        					m_DGData.m_GodThunderInfo.Lightning[k].AniTime = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].PressTime = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].TouchIndex = -1;
                            m_DGData.m_GodThunderInfo.Lightning[k].Step = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].nY = 0;
                            m_DGData.m_GodThunderInfo.Lightning[k].CloudNo = -1;
        					return true;
        				}
                    }
        		}
        	}
        	return false;
        }
		
		// 检测圣阳神辉
        boolean Check_GodSkill_Sun_InMap( int TouchIndex )
        {           
        	if( m_DGData.m_GodSunInfo.Step==1 )                            // 等待拾取状态
        	{
        		// The pickup box is the sprite size shrunk by 50 on each side, i.e. ±50 by ±57
        		// around the centre. For nX 200 that is X 150..250.
        		if( m_DGData.m_GodSunInfo.Drag==0 && m_DGData.m_ClickPosition[TouchIndex].nDown_X>=m_DGData.m_GodSunInfo.nX-100+50 && 
        			m_DGData.m_ClickPosition[TouchIndex].nDown_X<=m_DGData.m_GodSunInfo.nX+100-50 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=m_DGData.m_GodSunInfo.nY-107+50 &&
        			m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=m_DGData.m_GodSunInfo.nY+107-50 )
        		{
        			m_DGData.m_GodSunInfo.Step = 2;
        			m_DGData.m_GodSunInfo.Drag = 1;
        			m_DGData.m_GodSunInfo.nX = m_DGData.m_ClickPosition[TouchIndex].nDown_X;
        			// From here on nY is held in map coordinates by adding the scroll offset.
        			m_DGData.m_GodSunInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nDown_Y+m_DGData.m_nShowMapTop;
        			return true;
        		}
        	}
        	else if( m_DGData.m_GodSunInfo.Step==2 )// 可以使用状态
        	{
        		if( m_DGData.m_GodSunInfo.Drag==0 )								// 等待触摸移动
        		{
        			if( m_DGData.m_ClickPosition[TouchIndex].nDown_X>=m_DGData.m_GodSunInfo.nX-100+50 && 
        				m_DGData.m_ClickPosition[TouchIndex].nDown_X<=m_DGData.m_GodSunInfo.nX+100-50 && 
        				m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=m_DGData.m_GodSunInfo.nY-107+50-m_DGData.m_nShowMapTop &&
        				m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=m_DGData.m_GodSunInfo.nY+107-m_DGData.m_nShowMapTop-50 )
        			{
        				m_DGData.m_GodSunInfo.Drag = 1;
            			m_DGData.m_GodSunInfo.nX = m_DGData.m_ClickPosition[TouchIndex].nDown_X;
            			m_DGData.m_GodSunInfo.nY = m_DGData.m_ClickPosition[TouchIndex].nDown_Y+m_DGData.m_nShowMapTop;
        				return true;
        			}
        		}
        		else if( m_DGData.m_GodSunInfo.Drag==1 )				// 触摸移动中
        		{
        			// A lift only ends the drag. Step stays 2, so the sun stays active and can be
        			// grabbed again through the Drag 0 branch.
        			if( m_DGData.m_ClickPosition[TouchIndex].State==2 )			// 触摸点抬起
        			{
        				m_DGData.m_GodSunInfo.Drag = 0;
        			}
        			else if( m_DGData.m_ClickPosition[TouchIndex].State==3 )			// 触摸点移动
        			{
        				// Dragging near the top or bottom edge scrolls the map at 800 px per 2000
        				// ms of frame time. A 50 ms frame moves it 20 px, clamped to
        				// 0..m_nMaxShowMapTop.
        				if( m_DGData.m_ClickPosition[TouchIndex].nY<157 )
                        {
                            m_DGData.m_nShowMapTop-=m_DGData.m_nTimeTerm*800/2000;
                            if( m_DGData.m_nShowMapTop<0 )
                            {
                            	m_DGData.m_nShowMapTop = 0;
                            }
                            // While scrolling, the sun is pinned just inside the edge rather than
                            // under the finger.
                            m_DGData.m_GodSunInfo.nY = m_DGData.m_nShowMapTop+107+50;
                        }
                        else if( 800-m_DGData.m_ClickPosition[TouchIndex].nY<157 )
                        {
                            m_DGData.m_nShowMapTop+=m_DGData.m_nTimeTerm*800/2000;
                            if( m_DGData.m_nShowMapTop>m_DGData.m_nMaxShowMapTop ) m_DGData.m_nShowMapTop = m_DGData.m_nMaxShowMapTop;
                            m_DGData.m_GodSunInfo.nY = m_DGData.m_nShowMapTop+800-107+50;
                        }
                        else
                        {
                            m_DGData.m_GodSunInfo.nY = m_DGData.m_nShowMapTop+m_DGData.m_ClickPosition[TouchIndex].nY;
                        }
                        m_DGData.m_GodSunInfo.nX = m_DGData.m_ClickPosition[TouchIndex].nX;
                        // The horizontal position is always clamped to 163..380 during a drag,
                        // whatever the finger X is.
                        if( m_DGData.m_GodSunInfo.nX<163 )
        				{
        					m_DGData.m_GodSunInfo.nX=163;
        				}
                        if( m_DGData.m_GodSunInfo.nX>380 )
        				{
        					m_DGData.m_GodSunInfo.nX=380;
        				}
                        return true;
        			}
        		}
        	}
            return false;
        }
		
		// 神技 雷劫伏诛
		boolean Check_GodSpell_Skill_Thunder_Action()
        {
        	MYRECT MonBox = new MYRECT();
            MYRECT SkillRt = new MYRECT();
            int MonType = 0;
            int[] DieHeight = { 63, 119, 156 };

            for( int i=0; i<6; i++ )
            {
            	// IsAttack is set on the first monster hit but the monster loop keeps going. One
            	// strike damages every overlapping monster in a single pass, and the flag stops it
            	// hitting again on later frames.
            	if( m_DGData.m_GodThunderInfo.Lightning[i].Step==3 && m_DGData.m_GodThunderInfo.Lightning[i].IsAttack==0 )
                {
                    SkillRt.left = 113;
                    SkillRt.right = SkillRt.left+261;
                    // Type indexes DieHeight, so it must be 0..2 by the time Step reaches 3. The
                    // -1 written on cancel is only ever paired with Step 0. The band is centred on
                    // nY, e.g. Type 1 at nY 500 covers 441..560.
                    SkillRt.top = m_DGData.m_GodThunderInfo.Lightning[i].nY-DieHeight[m_DGData.m_GodThunderInfo.Lightning[i].Type]/2;
                    SkillRt.bottom = SkillRt.top+DieHeight[m_DGData.m_GodThunderInfo.Lightning[i].Type];
                    // Only the top edge is moved. A band that pokes above the map keeps its
                    // original bottom and so gets shorter.
                    if( SkillRt.top<=0 )
                    {
                    	SkillRt.top = 3;
                    }

                    for( int j=0; j<50; j++ )
                    {
                        // Only live, placed monsters with nY above 10 are tested. The sun check
                        // uses nY above 0 instead.
                        if( m_DGData.m_MapMonsterInfo[j].Type>0 && m_DGData.m_MapMonsterInfo[j].nY>10 && m_DGData.m_MapMonsterInfo[j].NowHp>0 )
                        {
                        	MonBox = m_DGData.Get_Monster_DamageBox(j);

                            if( m_DGData.Check_Collision(MonBox, SkillRt) )
                            {
                            	m_DGData.m_GodThunderInfo.Lightning[i].IsAttack = 1;
                                
                            	// 判定对象类型     妖兽
                            	if( m_DGData.m_MapMonsterInfo[j].Type==701 || m_DGData.m_MapMonsterInfo[j].Type==702 || m_DGData.m_MapMonsterInfo[j].Type==703 ) MonType=16;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==801 || m_DGData.m_MapMonsterInfo[j].Type==802 || m_DGData.m_MapMonsterInfo[j].Type==803 ) MonType=8;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==1001 || m_DGData.m_MapMonsterInfo[j].Type==1101 || m_DGData.m_MapMonsterInfo[j].Type==1103 ) MonType=4;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==501 || m_DGData.m_MapMonsterInfo[j].Type==502 || m_DGData.m_MapMonsterInfo[j].Type==503 ) MonType=3;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==304 || m_DGData.m_MapMonsterInfo[j].Type==403 || m_DGData.m_MapMonsterInfo[j].Type==901 ||
                                		m_DGData.m_MapMonsterInfo[j].Type==902 || m_DGData.m_MapMonsterInfo[j].Type==903
                                		|| m_DGData.m_MapMonsterInfo[j].Type==10401 || m_DGData.m_MapMonsterInfo[j].Type==10402 || m_DGData.m_MapMonsterInfo[j].Type==10403) MonType=2;
                                else if( m_DGData.m_MapMonsterInfo[j].Type==201 || m_DGData.m_MapMonsterInfo[j].Type==202 || m_DGData.m_MapMonsterInfo[j].Type==203 ) MonType=1;
                                else MonType=0;

                                if( MonType==0 )          // 主动一般型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(14);
                                    if( m_DGData.MyRand()%100<50 )
                                    {
                                    	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);       // 计数伤害
                                    }
                                    else
                                    {
                                    	// The damage is integer percent of MaxHp, truncated. With
                                    	// MaxHp 200 it is 100 for a weak strike, 150 medium and
                                    	// 200 strong. The same amount is passed to both calls so
                                    	// the shown number matches the HP lost.
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+50)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+50)/100);      // 计数伤害
                                    }
                                }
                                else if( MonType==1 )		// 被动活动型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(14);
                                	if( m_DGData.MyRand()%100<50 )
                                    {
                                		m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                		m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                    }
                                    else
                                    {
                                    	// For this group the percentage passes 100 at medium
                                    	// strength (105%) and reaches 130% when strong.
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+80)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+80)/100);
                                    }
                                }
                                else if( MonType==2 )         // 主动粉碎型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(14);
                                	if( m_DGData.MyRand()%100<50 )
                                    {
                                    	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                    }
                                    else
                                    {
                                    	// This group takes the smallest share: 30%, 40% or 50% of
                                    	// MaxHp by strength.
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*10+30)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*10+30)/100);
                                    }
                                }
                                else if( MonType==3 )         // 被动一般型
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(14);
                                	if( m_DGData.MyRand()%100<50 )
                                    {
                                    	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                    }
                                    else
                                    {
                                    	m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+60)/100);
                                    	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp*(m_DGData.m_GodThunderInfo.Lightning[i].Type*25+60)/100);
                                    }
                                }
                                else if( MonType==4 )         // 人参
                                {
                                	// This group takes no damage; only a zero damage number is
                                	// recorded.
                                	m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                                }
                                else if( MonType==8 )         // 青铜箭塔
                                {
                                	m_DGData.m_MapMonsterInfo[j].setState(14);
                                	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                                	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                                }
                                else if( MonType==16 )        // 白玉能量石
                                {
                                	// This group is not hurt. Its state is switched and its
                                	// animation restarted from 0.
                                	m_DGData.m_MapMonsterInfo[j].setState(10);		// 获得射击动画
                                	m_DGData.m_MapMonsterInfo[j].AniTime = 0;
                                	m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                                }
                            }
                        }
                    }
                }
            }
            // This method always returns false; its effect is only on monster and lightning state.
            return false;
        }
		
		// 神技 天女散花
		boolean Check_GodSpell_Skill_Tornado_Action()
        {
            
            return false;
        }
        
        // 神技 圣阳神辉
        boolean Check_GodSpell_Skill_Sun_Action()
        {
            if( m_DGData.m_GodSunInfo.Step==2 )       // 使用圣阳神辉中
            {
            	MYRECT MonBox = new MYRECT();
                MYRECT SkillRt = new MYRECT();

                // The area is 201 by 214 around the sun centre in map coordinates. As with the
                // thunder band, only its top is clamped to 3.
                SkillRt.left = m_DGData.m_GodSunInfo.nX-100;
                SkillRt.right = SkillRt.left+201;
                SkillRt.top = m_DGData.m_GodSunInfo.nY-107;
                SkillRt.bottom = SkillRt.top+214;
                if( SkillRt.top<=0 )
                {
                	SkillRt.top = 3;
                }

                for( int j=0; j<50; j++ )
                {
                	if( m_DGData.m_MapMonsterInfo[j].Type>0 && m_DGData.m_MapMonsterInfo[j].nY>0 && m_DGData.m_MapMonsterInfo[j].NowHp>0 )
                    {
                		MonBox = m_DGData.Get_Monster_DamageBox(j);

                        if( m_DGData.Check_Collision(MonBox, SkillRt) )
                        {
                        	// 判定不会被圣阳烧死的妖兽
                            if( m_DGData.m_MapMonsterInfo[j].Type==1001 || m_DGData.m_MapMonsterInfo[j].Type==1101 || m_DGData.m_MapMonsterInfo[j].Type==1103 )
                            {
                            	// Monsters of these types are never killed by the sun. The damage
                            	// number appears only in the first 80 ms of each 480 ms animation
                            	// cycle, and then only half the time, so it does not show every
                            	// frame.
                            	if( (m_DGData.m_GodSunInfo.AniTime/80%6)==0 && m_DGData.MyRand()%100<50 )
                                {
                					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                                }
                            }
                            else        // 玩家控制单位 或 一般妖兽
                            {
                            	// All other monsters are killed on every frame the sun overlaps
                            	// them while Step is 2, regardless of HP.
                            	m_DGData.m_MapMonsterInfo[j].setState(6);			// 获得死亡状态
                            	m_DGData.m_MapMonsterInfo[j].NowHp = 0;
                            	m_DGData.m_MapMonsterInfo[j].AniTime = 0;
                            	m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                            }
                        }
                    }
                }
            }

            return false;
        }
        
        
        // 检测音效加载
        void Check_Effect_Sound_Load(int nType, EFF_SOUND_INFO clSound)
        {
        	// Nothing happens once DelayTime is 0. A sound in state 4 is closed and reloaded by
        	// its type number, and in state 0 the delay counts down by frame time and stops at 0.
        	// Other states leave the delay untouched.
        	if( clSound.DelayTime>0 )
            {
        		if( clSound.State==4 )
                {
        			m_DGSound.Close_Effect_Sound(clSound);
        			m_DGSound.Loading_Eff_Sound( nType );	// 重新加载
                }
                else if( clSound.State==0 )
                {
                	clSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( clSound.DelayTime<=0 )
                    {
                    	clSound.DelayTime = 0;
                    }
                }
            }
        }
        
        // 检测音效播放
        void Check_Effect_Sound_State()
        {
        	// The vibrator delay only counts down to 0 and does not depend on any sound state.
        	if( m_DGSound.m_VibratorInfo.DelayTime>0 )
            {
        		m_DGSound.m_VibratorInfo.DelayTime-=m_DGData.m_nTimeTerm;
                if( m_DGSound.m_VibratorInfo.DelayTime<=0 )
                {
                	m_DGSound.m_VibratorInfo.DelayTime = 0;
                }
            }
            // Each block below follows the same pattern as Check_Effect_Sound_Load, pairing a
            // sound field with the type number given to Loading_Eff_Sound.
            if( m_DGSound.m_EffMonBetenSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffMonBetenSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffMonBetenSound);
            		m_DGSound.Loading_Eff_Sound( 1 );	// to Load
                }
                else if( m_DGSound.m_EffMonBetenSound.State==0 )
                {
                	m_DGSound.m_EffMonBetenSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffMonBetenSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffMonBetenSound.DelayTime = 0;
                    }
                }
            }
            if( m_DGSound.m_EffArmyWeaponSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffArmyWeaponSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffArmyWeaponSound);
            		m_DGSound.Loading_Eff_Sound( 2 );	// to Load
                }
                else if( m_DGSound.m_EffArmyWeaponSound.State==0 )
                {
                	m_DGSound.m_EffArmyWeaponSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffArmyWeaponSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffArmyWeaponSound.DelayTime = 0;
                    }
                }
            }
            if( m_DGSound.m_EffArmyCreateSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffArmyCreateSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffArmyCreateSound);
            		m_DGSound.Loading_Eff_Sound( 3 );	// to Load
                }
                else if( m_DGSound.m_EffArmyCreateSound.State==0 )
                {
                	m_DGSound.m_EffArmyCreateSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffArmyCreateSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffArmyCreateSound.DelayTime = 0;
                    }
                }
            }
            if( m_DGSound.m_EffButtonSound.DelayTime>0 )
            {
            	if( m_DGSound.m_EffButtonSound.State==4 )
                {
            		m_DGSound.Close_Effect_Sound(m_DGSound.m_EffButtonSound);
            		m_DGSound.Loading_Eff_Sound( 4 );	// to Load
                }
                else if( m_DGSound.m_EffButtonSound.State==0 )
                {
                	m_DGSound.m_EffButtonSound.DelayTime-=m_DGData.m_nTimeTerm;
                    if( m_DGSound.m_EffButtonSound.DelayTime<=0 )
                    {
                    	m_DGSound.m_EffButtonSound.DelayTime = 0;
                    }
                }
            }
            Check_Effect_Sound_Load( 15, m_DGSound.m_EffStarGet);
        }
        
	}
	
}
