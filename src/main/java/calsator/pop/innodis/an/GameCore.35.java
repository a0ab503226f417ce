package calsator.pop.innodis.an;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.object.CGameObject;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback{
	
	public GameThread mThread;
	
	public boolean IsBackKey = false;
	
	/**
	 * Game loop thread. Each pass reads time, handles the back key and up to 5 touch slots, then
	 * updates and draws once the refresh interval has passed.
	 */
	public class GameThread extends Thread {

		private SurfaceHolder mSurfaceHolder;
		private boolean mRun = false;
		
		GameData  m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		GameThread m_DGCore = this;
		   
		public void GameRender(Canvas c)
		{
			// lockCanvas can return null, for example when the surface is not ready.
			if (c==null) return;
			
			// Overwrites the text layout values in Def on every frame. Sizes not listed keep their
			// current values, and 480x854 changes only the top offsets.
			if (Def.DISPLAY_MODE_WIDTH!=480 || Def.DISPLAY_MODE_HEIGHT!=800)
			{
				switch(Def.DISPLAY_MODE_WIDTH)
				{
					case 240:
						if (Def.DISPLAY_MODE_HEIGHT==400)
						{
							Def.DISPLAY_TEXT_SIZE    = 9;
							Def.DISPLAY_TEXT_LEFT    = 30;
							Def.DISPLAY_TEXT_TOP     = 183;
							Def.DISPLAY_TEXT_LEFT_TOP = 100;
						}						
						break;
					case 320:
						if (Def.DISPLAY_MODE_HEIGHT==480)
						{
							Def.DISPLAY_TEXT_SIZE     = 11;
							Def.DISPLAY_TEXT_LEFT     = 34;
							Def.DISPLAY_TEXT_TOP      = 219;
							
							Def.DISPLAY_TEXT_LEFT_TOP = 120;
						}						
						break;
					case 480:
						if (Def.DISPLAY_MODE_HEIGHT==854)
						{
							Def.DISPLAY_TEXT_TOP      = 387;
							Def.DISPLAY_TEXT_LEFT_TOP = 206;
						}						
						break;
					case 540:
						if (Def.DISPLAY_MODE_HEIGHT==960)
						{
							Def.DISPLAY_TEXT_SIZE     = 20;
							Def.DISPLAY_TEXT_LEFT     = 65;
							Def.DISPLAY_TEXT_TOP      = 438;
							
							Def.DISPLAY_TEXT_LEFT_TOP = 232;
						}						
						break;
					case 600:
						if (Def.DISPLAY_MODE_HEIGHT==1024)
						{
							Def.DISPLAY_TEXT_SIZE     = 23;
							Def.DISPLAY_TEXT_LEFT     = 72;
							Def.DISPLAY_TEXT_TOP      = 467;
							
							Def.DISPLAY_TEXT_LEFT_TOP = 252;
						}						
						break;
					case 720:
						if (Def.DISPLAY_MODE_HEIGHT==1280)
						{
							Def.DISPLAY_TEXT_SIZE     = 27;
							Def.DISPLAY_TEXT_LEFT     = 100;
							Def.DISPLAY_TEXT_TOP      = 562;
							Def.DISPLAY_TEXT_LEFT_TOP = 304;
						}else
						if (Def.DISPLAY_MODE_HEIGHT==1184)
						{
							Def.DISPLAY_TEXT_SIZE     = 27;
							Def.DISPLAY_TEXT_LEFT     = 100;
							Def.DISPLAY_TEXT_TOP      = 562;
							Def.DISPLAY_TEXT_LEFT_TOP = 304;
						}
						break;
					case 752:
					case 800:
						if (Def.DISPLAY_MODE_HEIGHT==1280 || Def.DISPLAY_MODE_HEIGHT==1232)
						{
							Def.DISPLAY_TEXT_SIZE     = 28;
							Def.DISPLAY_TEXT_LEFT     = 100;
							Def.DISPLAY_TEXT_TOP      = 562;
							Def.DISPLAY_TEXT_LEFT_TOP = 320;
						}						
						break;						
				}
			}
			
			int i;
			
			// The canvas is cleared to black only when there is something to draw.
			if (m_DGImage.mObjects.size()>0) {
				Paint paintBlack = new Paint();
		        paintBlack.setColor(Color.BLACK);
		        c.drawPaint(paintBlack);
			}
			
			for (CGameObject temp: m_DGImage.mObjects) {
					temp.Render(c);
			}
			
			if (GameCore.this.mThread.m_DGData.m_nIsMenuPopUpRun==0 && GameCore.this.mThread.m_DGData.m_nGameState == 200)
			{
				if (GameCore.this.mThread.m_DGImage.IsWhatsNewView && GameCore.this.mThread.m_DGImage.sWhatsNewMessage.length()>1)
				{
					int nTotalH = 0;
					// A limit of 0 drops trailing empty pieces. Each line goes 2 text sizes lower,
					// so size 27 gives 54 px steps, drawn rotated 90 degrees about the screen
					// center.
					String[] Msg = GameCore.this.mThread.m_DGImage.sWhatsNewMessage.split("/", 0);
					

					Paint txtPaint = new Paint();
					txtPaint.setTextSize(Def.DISPLAY_TEXT_SIZE);
					txtPaint.setAntiAlias(true);
					txtPaint.setColor(Color.argb(0xFF, 0xCC, 0xFF, 0x29));
					c.save();				
					c.rotate(90,Def.DISPLAY_MODE_WIDTH/2,Def.DISPLAY_MODE_HEIGHT/2);
					for(i=0; i<Msg.length; i++)
					{
						c.drawText(Msg[i], Def.DISPLAY_TEXT_LEFT, Def.DISPLAY_TEXT_TOP+nTotalH, txtPaint);
						nTotalH += (Def.DISPLAY_TEXT_SIZE*2);
					}
					 
					c.restore();					
				}
			}
		}

		@Override
		public void run() 
		{
			boolean bTouched;
			int i;
				
			while (mRun) 
			{		
				Canvas  m_pBackBuffer=null;
				try
				{
					m_DGImage.mObjects.clear();
					
					m_DGData.m_nIsTimerRun = 0;
					
					m_DGData.m_nCcurrTick = System.currentTimeMillis();
					m_DGData.m_nTimeTerm = (int)(m_DGData.m_nCcurrTick - m_DGData.m_nLastUpdate);
					// Copied before the 500 ms clamp below, so the popup timing sees the real
					// elapsed time even after a long stall.
					m_DGData.m_nTimeTermForPopup = m_DGData.m_nTimeTerm;
					
					if (Def.DISPLAY_MODE_WIDTH==480 && Def.DISPLAY_MODE_HEIGHT==800)
					{
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
		
					// Caps one step at 500 ms and moves the last update back to match. After a
					// 2000 ms stall the term becomes 500 and m_nLastUpdate becomes now minus 500,
					// so the game does not jump ahead.
					if(m_DGData.m_nTimeTerm>=500)
					{
						m_DGData.m_nTimeTerm=500;
						m_DGData.m_nLastUpdate = m_DGData.m_nCcurrTick - 500;
					}
					
					// finished state: nothing to update or draw
					if (m_DGData.m_nGameState == 9000)
					{
						// Leaves through the finally block with no canvas locked, so nothing is
						// posted. The loop keeps spinning here while mRun stays true.
						continue;
					}
					
					if (Check_Back_Key())
					{
						m_DGData.m_nGameState = 9000;
						// Leaves the loop for good, so GameDestroy runs after the finally block.
						break;
					}
					
					for(i=0; i<5; i++)
					{
						// Only pressed (1), released (2) and moved (3) slots are processed. The
						// first handler that returns true ends this pass.
						if (!(m_DGData.m_ClickPosition[i].State==1 || m_DGData.m_ClickPosition[i].State==2 || m_DGData.m_ClickPosition[i].State==3)) continue;
		
						if (m_DGCore.Processing_TouchEvent(i))
						{
							break;
						}
					}
	
					if (m_DGData.m_nGameState != 9000)
					{
						// m_nLastUpdate only moves when a frame is drawn, so the term keeps
						// growing across passes until it reaches m_nRefreshRate. Nothing is
						// updated or drawn while m_nIsForeground is not 1.
						if (m_DGData.m_nTimeTerm >= m_DGData.m_nRefreshRate && m_DGData.m_nIsForeground == 1)
						{
							bTouched = false;
							// bTouched is true only when more than 50 ms have passed since the
							// last accepted move tick. That tick is reset only in that case.
							if (m_DGData.mLastMoveTick+50<m_DGData.m_nCcurrTick)	bTouched = true;
			    			
			    			if (m_DGCore.GamePlaying(bTouched))
			    			{
		    					m_DGData.m_nGameState = 9000;
			    			}

							m_DGData.m_nLastUpdate = m_DGData.m_nCcurrTick;
							
							if (bTouched) m_DGData.mLastMoveTick = m_DGData.m_nCcurrTick;
		
		    				m_pBackBuffer = mSurfaceHolder.lockCanvas(null);
		    				synchronized (mSurfaceHolder) 
		    				{
		    					GameRender( m_pBackBuffer );
		    				}
						}
					}
					
				}
				finally
				{
					if (m_pBackBuffer != null)
					{
						mSurfaceHolder.unlockCanvasAndPost(m_pBackBuffer);
					}
				}
			}
			

			GameDestroy();		
		}
		   
		void OnTouchPressed(final int x, final int y, final int row_ID)
		{
			Point currentPoint = new Point();
			currentPoint.x = x;
			currentPoint.y = y;
			
			// These toggles run before the loading and foreground checks, so they also react
			// during loading. The three windows share one rectangle, so every shown window
			// toggles.
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow && (x >= 105 && x <= 158) && (y >= 372 && y <= 662))
			{
				if(!m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck)
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck = true;
				else
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck = false;
			}	
			
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1 && (x >= 105 && x <= 158) && (y >= 372 && y <= 662))
			{
				if(!m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1)
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1 = true;
				else
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1 = false;
			}	
			
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2 && (x >= 105 && x <= 158) && (y >= 372 && y <= 662))
			{
				if(!m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2)
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2 = true;
				else
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2 = false;
			}	
			
			if(m_DGData.m_nIsLoading != 0 && m_DGData.m_PopUpWindow[0].Type != 100)
				return;
			
			if(m_DGData.m_EventPopUpGiveItemSelectInfo.bShow ||m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 ||m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 ||m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5)
			{
				// Set on press; OnTouchReleased sets Select back to 0 in the same two rectangles.
				if((x >= 110 && x <= 180) && (y >= 246 && y <= 392))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 7491;
				if((x >= 110 && x <= 180) && (y >= 424 && y <= 570))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 7490;
			}
			
			if (m_DGData.m_nIsForeground!=1)
				return;
			
			// Takes the first free slot out of 5. When all are busy the press is dropped.
			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].State==0)
				{
					m_DGData.m_ClickPosition[i].nDown_X = currentPoint.x;
					m_DGData.m_ClickPosition[i].nDown_Y = currentPoint.y;
					m_DGData.m_ClickPosition[i].nX = currentPoint.x;
					m_DGData.m_ClickPosition[i].nY = currentPoint.y;
					m_DGData.m_ClickPosition[i].MoveDirection = 0;
					
					m_DGData.m_ClickPosition[i].ID = row_ID;
					m_DGData.m_ClickPosition[i].State = 1;
					
					break;
				}
			}
		}

		void OnTouchLongPressed(final int x, final int y, final int row_ID)
		{
			
			if(m_DGData.m_nIsLoading != 0)
				return;

			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].ID==row_ID 
					&& m_DGData.m_ClickPosition[i].State!=0)
				{
					m_DGData.m_ClickPosition[i].nIsLongPressed = 1;			
					break;
				}
			}			
		}
		
		
		void OnTouchReleased(final int x, final int y, final int row_ID)
		{
			Point currentPoint = new Point();
			currentPoint.x = x;
			currentPoint.y = y;
			
			if(m_DGData.m_EventPopUpGiveItemSelectInfo.bShow || m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 || m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 ||
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 || m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5)
			{
				if((x >= 110 && x <= 180) && (y >= 246 && y <= 392))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 0;
				if((x >= 110 && x <= 180) && (y >= 424 && y <= 570))
					m_DGData.m_EventPopUpGiveItemSelectInfo.Select = 0;
			}
			
			if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow)
			{
				if(x >= 320 && x <= (373) && y >= 569 && y <= (622))
				{
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow = false;
					m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 0;
				}
			}else if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1)
			{
				if(x >= 320 && x <= (373) && y >= 569 && y <= (622))
				{
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1 = false;
					m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 0;
				}
			}
			else if(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2)
			{
				if(x >= 320 && x <= (373) && y >= 569 && y <= (622))
				{
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2 = false;
					m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 0;
				}
			}
			
			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].ID==row_ID && m_DGData.m_ClickPosition[i].State!=0)
				{
					if(m_DGData.m_nIsLoading != 0)  
					{
						m_DGData.m_ClickPosition[i].init();
						break;
					}
					
					// A slot whose down point has x or y at 0 is skipped, so a touch on the left
					// or top edge never completes.
					if(!(m_DGData.m_ClickPosition[i].nDown_X > 0 && m_DGData.m_ClickPosition[i].nDown_Y > 0))
						continue;
					
					// The direction is taken from the down point only if nothing was recorded yet
					// (0 or 5). It works as a 3x3 grid: 1 is left-down, 2 down, 3 right-down, 4
					// left, 6 right, 7 left-up, 8 up, 9 right-up. A release at the down point
					// leaves the direction unchanged.
					if(m_DGData.m_ClickPosition[i].MoveDirection == 0 || m_DGData.m_ClickPosition[i].MoveDirection == 5)
					{
						if(m_DGData.m_ClickPosition[i].nDown_X > currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y < currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 1;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X == currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y < currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 2;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X < currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y < currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 3;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X > currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y == currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 4;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X < currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y == currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 6;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X > currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y > currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 7;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X == currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y > currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 8;
						
						else if(m_DGData.m_ClickPosition[i].nDown_X < currentPoint.x && m_DGData.m_ClickPosition[i].nDown_Y > currentPoint.y)
							m_DGData.m_ClickPosition[i].MoveDirection = 9;
					}
					
					m_DGData.m_ClickPosition[i].nUp_X = currentPoint.x;
					m_DGData.m_ClickPosition[i].nUp_Y = currentPoint.y;
					m_DGData.m_ClickPosition[i].State = 2;
					break;
				}
			}
			
			if(m_DGData.m_ClickPosition[row_ID].ID >= 0)
					m_DGData.m_ClickPosition[row_ID].State = 2;
		}
		
		void OnTouchMoved(final int x, final int y, final int row_ID)
		{
			Point currentPoint = new Point();
			currentPoint.x = x;
			currentPoint.y = y;
			
			for(int i = 0; i < 5; i++)
			{
				if (m_DGData.m_ClickPosition[i].ID==row_ID
					&& (
						m_DGData.m_ClickPosition[i].State == 1 || 
						m_DGData.m_ClickPosition[i].State == 4 || 
						m_DGData.m_ClickPosition[i].State == 3))
				{
					if(m_DGData.m_nIsLoading != 0)
					{
						m_DGData.m_ClickPosition[i].init();
						return;
					}
					
					if(!(m_DGData.m_ClickPosition[i].nDown_X > 0 && m_DGData.m_ClickPosition[i].nDown_Y > 0))
						continue;
					
					// a freshly pressed point that has not moved yet
					if(m_DGData.m_ClickPosition[i].State == 1
						&& m_DGData.m_ClickPosition[i].nDown_X == x && m_DGData.m_ClickPosition[i].nDown_Y == y)
						return;
					
					// Unlike on release, the direction here is measured from the last reported
					// position, not from the down point.
					if(m_DGData.m_ClickPosition[i].nX > currentPoint.x && m_DGData.m_ClickPosition[i].nY < currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 1;
					
					else if(m_DGData.m_ClickPosition[i].nX == currentPoint.x && m_DGData.m_ClickPosition[i].nY < currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 2;
					
					else if(m_DGData.m_ClickPosition[i].nX < currentPoint.x && m_DGData.m_ClickPosition[i].nY < currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 3;
					
					else if(m_DGData.m_ClickPosition[i].nX > currentPoint.x && m_DGData.m_ClickPosition[i].nY == currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 4;
					
					else if(m_DGData.m_ClickPosition[i].nX < currentPoint.x && m_DGData.m_ClickPosition[i].nY == currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 6;
					
					else if(m_DGData.m_ClickPosition[i].nX > currentPoint.x && m_DGData.m_ClickPosition[i].nY > currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 7;
					
					else if(m_DGData.m_ClickPosition[i].nX == currentPoint.x && m_DGData.m_ClickPosition[i].nY > currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 8;
					
					else if(m_DGData.m_ClickPosition[i].nX < currentPoint.x && m_DGData.m_ClickPosition[i].nY > currentPoint.y)
						m_DGData.m_ClickPosition[i].MoveDirection = 9;
					
					// Scrolling counts only at x of 113 or more when y changed. Moving from y 400
					// to 380 adds 20 to m_nScrollDis. A TouchIndex of 0 to 4 resets it instead.
					if(currentPoint.x >= 113 && m_DGData.m_ClickPosition[i].nY != currentPoint.y)
					{
						if(m_DGData.m_UIbottomUserArmyInfo.TouchIndex >= 0 && m_DGData.m_UIbottomUserArmyInfo.TouchIndex < 5)
							m_DGData.m_nScrollDis = 0;
						else
							m_DGData.m_nScrollDis += m_DGData.m_ClickPosition[i].nY - currentPoint.y;
					}
					
					m_DGData.m_ClickPosition[i].nX = currentPoint.x;
					m_DGData.m_ClickPosition[i].nY = currentPoint.y;
					m_DGData.m_ClickPosition[i].State = 3;
					break;
				}
			}
		}
		
		public void onTouchEvent(int touchType, int id, float x, float y, MotionEvent event) 
		{
			// Locks the same monitor as GameRender, so touch slots do not change while a frame is
			// drawn.
			synchronized (mSurfaceHolder) 
			{
					Point currentPoint = new Point();
					switch(touchType)
					{
					case MotionEvent.ACTION_DOWN:
						{
							currentPoint.x =(int)x;
							currentPoint.y =(int)y;
							OnTouchPressed(currentPoint.x, currentPoint.y, id);
						}
						break;
	
					case MotionEvent.ACTION_UP:
						{
							currentPoint.x =(int)x;
							currentPoint.y =(int)y;
							OnTouchReleased(currentPoint.x, currentPoint.y, id);
							// Long press is judged only on release, once the finger has been down
							// for more than 1000 ms. The slot is already in state 2 by then.
							if(event.getDownTime()+1000 < event.getEventTime())
								OnTouchLongPressed(currentPoint.x, currentPoint.y, id);
						}
						break;
	
					case MotionEvent.ACTION_MOVE:
						{
							currentPoint.x =(int)x;
							currentPoint.y =(int)y;
							OnTouchMoved(currentPoint.x, currentPoint.y, id);
						}
						break;				
					}
			}			
		}
		
		boolean Check_Back_Key()
		{
			if (IsBackKey==false) return false;
			IsBackKey = false;
	
			
			// The back key flag is cleared before this check, so a press below state 150 is
			// dropped, not queued.
			if(m_DGData.m_nGameState<150) return false;
			
			
			if(m_DGData.m_PopUpWindow[0].Type == 0)
			{
				m_DGData.m_nIsMenuPopUpRun = 1;	
				m_DGImage.m_nShowSumTick = 0;
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				m_DGData.m_PopUpWindow[0].SelectedButton = 0;
				m_DGData.m_PopUpWindow[0].IsSubPopUp = 0;
				m_DGData.m_PopUpWindow[0].DelayRunTime = 0;
				// Type 100 is the only popup type that OnTouchPressed still accepts while loading.
				m_DGData.m_PopUpWindow[0].Type = 100;
				
				// If the popup image fails to load, the popup fields above stay set but the state
				// is not changed to 9000.
				if (m_DGImage.Loading_PopUp_Window_Image(0)==false) return false;
	
				m_DGData.m_nGameState = 9000;
				return true;
			}
			return false;			
		}		
		
	}

}
