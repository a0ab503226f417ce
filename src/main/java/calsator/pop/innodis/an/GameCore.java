package calsator.pop.innodis.an;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import calsator.free.innodis.an.R;
import java.util.Date;

/**
 * Surface view that owns the game thread and a notice thread. It scales raw touch coordinates to a
 * 480x800 layout and drives the foreground/screen-on timer flags in GameData.
 */
public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

	private static final String LOG_TAG = GameCore.class.getSimpleName();
	/**
	 * Static, so this flag is shared by every GameCore instance; GamePause sets it.
	 */
	private static boolean bIsPause = false; 
   
	public class GameThread extends Thread {

		private boolean mRun = false;
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		GameThread m_DGCore = this;
		
		GameBillingMarket m_DGBillingMarket = null;	
		GameSKTBillingMarket m_DGSKTBillingMarket = null;

		private int mYear = 0;
		private int mMonth = 0;
		private int mDay = 0;
		double mTodayVal = 0;
		
                
        private SurfaceHolder mSurfaceHolder;
        private Handler mHandler;
        private Context mContext;
        
            
		/**
		 * Fetches the shared GameData, GameSound and GameImage instances. It then restores
		 * event-item and unlock flags from the "EventPopUpGiveItem" preferences. The thread is not
		 * started here.
		 */
		public GameThread(SurfaceHolder surfaceHolder, Context context,Handler handler) {
			mSurfaceHolder = surfaceHolder;
			mHandler = handler;
			mContext = context;
            
			m_DGData = GameData.getInstance(mContext);
			m_DGSound = GameSound.getInstance(mContext);
			m_DGImage = GameImage.getInstance(mContext);
			/** Initialization */
			OnAppInitializing();
			mRun = true;
			Date today;
			int round = (int) Math.pow(10, 7.304077363784260000);
			// The rounded value is read as decimal digits yyyymmdd: the top digits become the
			// year, the next two the month and the last two the day.
			mYear  = (int)round/10000;
			mMonth = ((int)round%10000)/100;
			mDay      = (int)round%100;

			today = new Date(System.currentTimeMillis());     
			// Builds the same yyyymmdd form from the current date. Date.getYear counts from 1900
			// and getMonth is zero-based, hence the +1900 and +1.
			int todayInt = (today.getYear()+1900)*10000+ (today.getMonth()+1)*100 + today.getDate();	
			// Only the base-10 logarithm of the yyyymmdd integer is kept.
			double todayDouble = Math.log10(todayInt);
			mTodayVal = todayDouble;

			
			SharedPreferences pref;		
			pref = mContext.getSharedPreferences("EventPopUpGiveItem",mContext.MODE_PRIVATE);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse =pref.getBoolean("GiveItem", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 =pref.getBoolean("GiveItem1", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 =pref.getBoolean("GiveItem2", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 =pref.getBoolean("GiveItem3", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 =pref.getBoolean("GiveItem4", false);
			m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 =pref.getBoolean("GiveItem5", false);
			
			m_DGData.m_EventPopUpGiveItemSelectInfo.hp =pref.getInt("hp", 0);
			m_DGData.m_EventPopUpGiveItemSelectInfo.sp =pref.getInt("sp", 0);
			// Stored gift counts are added on top of whatever counts GameData already holds, each
			// time a GameThread is constructed.
			m_DGData.m_ItemShopSelectInfo.nBuyItem_HP += m_DGData.m_EventPopUpGiveItemSelectInfo.hp;
			m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield += m_DGData.m_EventPopUpGiveItemSelectInfo.sp;
			
			// A gift popup is shown only while its matching "GiveItem" flag is still unset.
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4;
			m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = !m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5;
			
			m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse =pref.getBoolean("ShowGuardWin", false);
			m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 =pref.getBoolean("ShowGuardWin1", false);
			m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 =pref.getBoolean("ShowGuardWin2", false);
			
			// The base shop has 6 entries. Each unlock below overwrites the count rather than
			// adding to it, so the last set flag wins. Turtle alone still gives 9.
			m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 6;
			m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion =pref.getBoolean("UseScorpion", false);
			if(m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion)m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 7;
			m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter =pref.getBoolean("UseCannoneer", false);
			if(m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter)m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 8;
			m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle =pref.getBoolean("UseTurtle", false);
			if(m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle)m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 9;	
			
			
			// Runs only when exactly one of the HP/shield flags is set. The other flag is switched
			// on if its stock is above zero. When both flags match, nothing changes.
			if(m_DGData.m_ItemShopSelectInfo.bUseHPItem != m_DGData.m_ItemShopSelectInfo.bUseShieldItem){
				if(!m_DGData.m_ItemShopSelectInfo.bUseHPItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0)
					m_DGData.m_ItemShopSelectInfo.bUseHPItem = true;
				if(!m_DGData.m_ItemShopSelectInfo.bUseShieldItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0)
					m_DGData.m_ItemShopSelectInfo.bUseShieldItem = true;				
			}
			
		}
		/**
		 * Interrupts and drops the notice thread only while it is alive. A thread that has already
		 * finished keeps its reference.
		 */
		public void NoticeThreadDestroy()
		{
			if(mNoticeThread!=null)
			{
				if(mNoticeThread.isAlive())
				{
					mNoticeThread.interrupt();
					mNoticeThread = null;
				}
			}
		}
		/**
		 * Resets the shared data, sound and image state, then reloads the sound options after the
		 * sound reset.
		 */
		void Class_Variable_All_Init()
		{					
			m_DGData.Class_Variable_All_Init();
			m_DGSound.Class_Variable_All_Init();
			m_DGImage.Class_Variable_All_Init();
			m_DGSound.Load_Option_Info();
		}
		
		void OutputDebugString( String Message )
		{
		}
		
	}

	private TextView mStatusText;
	public Point mTrackPoint;
	public boolean  IsBackKey = false;
	/** A pointer to the thread that runs the animation */
	public GameThread mThread;
	public NoticeThread mNoticeThread;

	public int IsRun = 0;
	boolean IsWait = false;

	public String strMsg = "";
	
	// vibration
	boolean IsVibrate = true;
	
	// Activity - invoking
	Activity mActivity = null;
	
	// SKT결제 정보
	public Handler mHandlerSKTPurchase = null;

    /**
     * This constructor creates no threads and registers no surface callback, so mThread stays
     * null.
     */
    public GameCore(Context context) {
        super(context);

    }

    /**
     * Constructor called by XML
     */
    public GameCore(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // register our interest in hearing about changes to our surface
        SurfaceHolder holder = getHolder();
        // Registers for surface callbacks before the thread exists. The thread is started later in
        // surfaceCreated.
        holder.addCallback(this);

        // create thread only; it's started in surfaceCreated()
        mThread = new GameThread(holder, context, new Handler() {
            @Override
            public void handleMessage(Message m) {
            }
        });

        setFocusable(true); // make sure we get key events
        
        mNoticeThread = new NoticeThread(holder, context, new Handler() {
			@Override
            public void handleMessage(Message m) {
			
			}});
        // As a daemon, the notice thread does not keep the process alive. It starts right away,
        // unlike the game thread.
        mNoticeThread.setDaemon(true);
	    mNoticeThread.start();

    }
    
    public void setActivity(Activity a) {
    	mActivity = a;
    }

	/**
	 * Returns early if there is no activity or no game thread. While "BillingSeq" is 0, the
	 * billing object is created only when the network is up. "BillingSeq" becomes 1 only after
	 * that creation, so an offline first run repeats this branch next time.
	 */
	void InitBillingService(Activity activity){
		if ( activity == null ) return;	
		if ( mThread == null ) return;	
		setActivity(activity);
		
		SharedPreferences pref = mThread.mContext.getSharedPreferences("BILLING", activity.MODE_PRIVATE);  		
		int iiSeq = pref.getInt("BillingSeq",0);
		if(iiSeq ==0) {
			SharedPreferences pref1 = mThread.mContext.getSharedPreferences("DB_INIT_SYNC_CHECK", activity.MODE_PRIVATE);								
			SharedPreferences.Editor edit1 = pref1.edit();
			edit1.putBoolean("DB_INIT_SYNC_CHECK",false); 
			edit1.commit();
			boolean bNetWork = mThread.m_DGImage.IsConnectionNet();
			if(bNetWork){
				mThread.m_DGBillingMarket = GameBillingMarket.getInstance(mActivity, mThread.mContext,mThread.mHandler); 												
				SharedPreferences.Editor prefEdit = pref.edit();
				prefEdit.putInt("BillingSeq",1); 
				prefEdit.commit();	 
			}
		}else{
			// On later runs, going online clears "db_initialized" and sets "DB_INIT_SYNC_CHECK".
			// The billing object is created here whether or not the network is up.
			boolean bNetWork = mThread.m_DGImage.IsConnectionNet();
			if(bNetWork){					
				SharedPreferences kpref = mActivity.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor Ekedit = kpref.edit();
				Ekedit.putBoolean("db_initialized", false);
				Ekedit.commit();
				
				SharedPreferences pref1 = mThread.mContext.getSharedPreferences("DB_INIT_SYNC_CHECK", activity.MODE_PRIVATE);								
				SharedPreferences.Editor edit1 = pref1.edit();
				edit1.putBoolean("DB_INIT_SYNC_CHECK",true); 
				edit1.commit();
			}
			mThread.m_DGBillingMarket = GameBillingMarket.getInstance(mActivity, mThread.mContext,mThread.mHandler); 	
		}
	}
    
    public void onDraw(Canvas canvas) {
    	 Bitmap bm =
       		 BitmapFactory.decodeResource(getResources(), R.drawable.icon);
	    canvas.drawColor(Color.parseColor("#dedede"));
	    canvas.drawBitmap(bm, 70, 70, null);
    }

    /**
     * Fetches the game thread of this view.
     * 
     * @return the game thread
     */
    public GameThread getThread() {
        return mThread;
    }

    /* Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {


    }

    /*
     * Callback invoked when the Surface has been created and is ready to be
     * used.
     */
    public void surfaceCreated(SurfaceHolder holder) {
    	// Thread.start may run only once per Thread object; a second call throws
    	// IllegalThreadStateException. GamePause sets IsRun to 1, so a surface recreated after a
    	// pause skips the start. In that case IsRun is reset to 0 instead.
    	synchronized (holder) {
	        // start the thread here so that we don't busy-wait in run()
	        // waiting for the surface to be created
	        if (!mThread.isAlive() && IsRun==0 ) {
	
	            // Foreground and screen-on are marked right after the start, so the timer runs
	            // from the first frame.
	            mThread.start();
			 	OnForeground();
				OnScreenOn();
	        	
	
	        } else {
	        	IsRun=0;
	        }
    	}

    }

    /*
     * Callback invoked when the Surface has been destroyed.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /* Callback invoked when the user touches the screen. */

	@Override
	public boolean onTouchEvent(MotionEvent event) {	
     
		// An IsRun value of 2 is cleared on any touch.
		if(IsRun==2) IsRun = 0;

		int mX = -1;
		int mY = -1;
			
		int action = event.getAction();

		if ( event.getPointerCount() > 1 ) {
			// 멀티 포인터: 포인터 ID와 동작을 분리한다.
			int pointerId = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			action = action & MotionEvent.ACTION_MASK;
			
			int inx = event.findPointerIndex(pointerId);
			if ( inx >= 0 ) {
				// 480x800 is the layout size, so its coordinates pass through unscaled.
				if(Def.DISPLAY_MODE_WIDTH==480&&Def.DISPLAY_MODE_HEIGHT==800){  
					mX = (int)event.getX(inx);
					mY = (int)event.getY(inx);			
				}else{
				
					switch(Def.DISPLAY_MODE_WIDTH){
					case 240: //240X400 50x50
						if (Def.DISPLAY_MODE_HEIGHT==400) {
							// Each factor is the screen size as a percentage of the 480x800
							// layout. For example, at 720x1280, x*100/150 maps 720 to 480 and
							// y*100/160 maps 1280 to 800.
							mX = (int)(event.getX(inx)*100f/50f);
							mY = (int)(event.getY(inx)*100f/50f);
						} 					
						break;
					case 320: //320X480 66x60
						if (Def.DISPLAY_MODE_HEIGHT==480) {
							mX = (int)(event.getX(inx)*100f/66f);
							mY = (int)(event.getY(inx)*100f/60f);
						} 					
						break;	
					case 480: //480X854 100x106
						if(Def.DISPLAY_MODE_HEIGHT==854){
							mX = (int)(event.getX(inx));
							mY = (int)(event.getY(inx)*100f/106f);
						}
						break;
					case 540: //540X960 112x120
						if(Def.DISPLAY_MODE_HEIGHT==960){
							mX = (int)(event.getX(inx)*100f/112f);
							mY = (int)(event.getY(inx)*100f/120f);
						}
						break;	
					case 600: //600x1024 125x128
						if(Def.DISPLAY_MODE_HEIGHT==1024){
							mX = (int)(event.getX(inx)*100f/125f);
							mY = (int)(event.getY(inx)*100f/128f);
						}
						break;	
				
					case 720: //720X1280 150x160		/ 720X1184 150x148
						if(Def.DISPLAY_MODE_HEIGHT==1280){
							mX = (int)(event.getX(inx)*100f/150f);
							mY = (int)(event.getY(inx)*100f/160f);						
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1184){  
							mX = (int)(event.getX(inx)*100f/150f);
							mY = (int)(event.getY(inx)*100f/148f);
						}
						break;	
					case 752: 
					case 800: //800X1280/1232
						if(Def.DISPLAY_MODE_HEIGHT==1280){
							mX = (int)(event.getX(inx)*100f/166f);
							if(Def.GALLAXY_NOTE){
								mY = (int)(event.getY(inx)*100f/160f);
							}else{
								mY = (int)(event.getY(inx)*100f/154f);
							}
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1232){
							mX = (int)(event.getX(inx)*100f/166f);
							mY = (int)(event.getY(inx)*100f/154f);
						}					
						break;
					case 768: //768X1280 or 768X1184 148x160
						if(Def.DISPLAY_MODE_HEIGHT==1280){
							mX = (int)(event.getX()*100f/148f);
							mY = (int)(event.getY()*100f/160f);  
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1184){
							mX = (int)(event.getX()*100f/148f);
							mY = (int)(event.getY()*100f/160f); 
						}				
						break;
					case 1080: 
						//1080X1920 240x225
						if(Def.DISPLAY_MODE_HEIGHT==1920){
							mX = (int)(event.getX()*100f/240f);
							mY = (int)(event.getY()*100f/225f); 
						}
						else if(Def.DISPLAY_MODE_HEIGHT==1776){
							mX =    (int)(event.getX()*100f/224f); 
							mY =    (int)(event.getY()*100f/225f);
						}
						break;	 					
					case 1440: 
						//1440x2392   300 x 300
						//1440x2560  300x320
						if(Def.DISPLAY_MODE_HEIGHT==2392){
							mX = (int)(event.getX()*100f/300f);
							mY = (int)(event.getY()*100f/300f);								
						}						
						else if(Def.DISPLAY_MODE_HEIGHT==2560){ 
							mX = (int)(event.getX()*100f/300f);
							mY = (int)(event.getY()*100f/320f);								
						}
					 	break;	
								
					// An unlisted width passes coordinates through unscaled. A listed width with
					// an unlisted height leaves mX and mY at -1.
					default :
						mX = (int)event.getX(inx);
						mY = (int)event.getY(inx);
						break;						
					}
				}  //end
				mThread.onTouchEvent(action, inx, mX, mY, event);
			}
		} 
		else if(Def.DISPLAY_MODE_WIDTH==480&&Def.DISPLAY_MODE_HEIGHT==800){  
			int touchX = (int)event.getX();
			int touchY = (int)event.getY();
			mThread.onTouchEvent(event.getAction(), event.getPointerId(0), event.getX(), event.getY(), event);			
		}else{
			// scaling resolution
			switch(Def.DISPLAY_MODE_WIDTH){			
			case 240: //240X400 50x50
				if (Def.DISPLAY_MODE_HEIGHT==400) {
					mX = (int)(event.getX()*100f/50f);
					mY = (int)(event.getY()*100f/50f);
				} 					
				break;
			case 320: //320X480 66x60
				if (Def.DISPLAY_MODE_HEIGHT==480) {
					mX = (int)(event.getX()*100f/66f);
					mY = (int)(event.getY()*100f/60f);
				} 					
				break;	
			case 480: //480X854 100x106
				if(Def.DISPLAY_MODE_HEIGHT==854){
					mX = (int)(event.getX());
					mY = (int)(event.getY()*100f/106f);
				}
				break;
			case 540: //540X960 112x120
				if(Def.DISPLAY_MODE_HEIGHT==960){
					mX = (int)(event.getX()*100f/112f);
					mY = (int)(event.getY()*100f/120f);
				}
				break;	
			case 600: //600x1024 125x128
				if(Def.DISPLAY_MODE_HEIGHT==1024){
					mX = (int)(event.getX()*100f/125f);
					mY = (int)(event.getY()*100f/128f);
				}
				break;	
			
			case 720: //720X1280 150x160		/ 720X1184 150x148
				if(Def.DISPLAY_MODE_HEIGHT==1280){
					mX = (int)(event.getX()*100f/150f);
					mY = (int)(event.getY()*100f/160f);						
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1184){  
					mX = (int)(event.getX()*100f/150f);
					mY = (int)(event.getY()*100f/148f);
				}
				break;	
			case 752: 
			case 800: //800X1280/1232
				if(Def.DISPLAY_MODE_HEIGHT==1280){
					mX = (int)(event.getX()*100f/166f);
					if(Def.GALLAXY_NOTE){
						mY = (int)(event.getY()*100f/160f);
					}else{
						mY = (int)(event.getY()*100f/154f);
					}
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1232){
					mX = (int)(event.getX()*100f/166f);
					mY = (int)(event.getY()*100f/154f);
				}					
				break;
			case 768: //768X1280 or 768X1184 160x160
				if(Def.DISPLAY_MODE_HEIGHT==1280){
					mX = (int)(event.getX()*100f/160f);
					mY = (int)(event.getY()*100f/160f);  
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1184){
					mX = (int)(event.getX()*100f/160f);
					mY = (int)(event.getY()*100f/160f); 
				}				
				break;
			case 1080: 
				//1080X1920 225x240
				if(Def.DISPLAY_MODE_HEIGHT==1920){
					mX = (int)(event.getX()*100f/225f);
					mY = (int)(event.getY()*100f/240f); 
				}
				else if(Def.DISPLAY_MODE_HEIGHT==1776){
					mX =    (int)(event.getX()*100f/225f); 
					mY =    (int)(event.getY()*100f/222f);
				}
				break;	 					
			case 1440: 
				//1440x2392   300 x 300
				//1440x2560  300x320
				if(Def.DISPLAY_MODE_HEIGHT==2392){
					mX = (int)(event.getX()*100f/300f);
					mY = (int)(event.getY()*100f/300f);								
				}						
				else if(Def.DISPLAY_MODE_HEIGHT==2560){ 
					mX = (int)(event.getX()*100f/300f);
					mY = (int)(event.getY()*100f/320f);								
				}
			 	break;	
						
			default :
				mX = (int)event.getX();
				mY =(int)event.getY();
				break;						
			}
			
			mThread.onTouchEvent(event.getAction(), event.getPointerId(0), mX, mY, event);			
		}

		return true;


	}

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
    	super.onRestoreInstanceState(state);   
    }
    
    /**
     * IsRun = 1 stops surfaceCreated from starting the thread again. Owned items are re-read
     * before the timer is stopped.
     */
    public void GamePause(){
         	IsRun = 1;
        	bIsPause = true;
        	if(mThread.m_DGBillingMarket!=null){
        		mThread.m_DGBillingMarket.initializeOwnedItems();
        	}	 
			OnBackground();
			OnScreenOff();
    } 
    
	
    /**
     * The timer starts only when the app is in the foreground and the screen is on. OnScreenOn
     * holds the mirror check, so the two may be called in either order.
     */
    void OnForeground()
	{
		mThread.m_DGData.m_nIsForeground = 1;
 
		// 화면이 켜져 있고 아직 타이머가 켜져있지 않으면 
		// 타이머를 가동시킨다.
		if ( mThread.m_DGImage.m_nIsScreenOn == 1
				&& mThread.m_DGData.m_nIsTimerRun == 0 ) {

			// The current tick and the last update are set to the same instant, so the first
			// elapsed interval measured after a resume is zero, not the time spent paused.
			mThread.m_DGData.m_nCcurrTick = System.currentTimeMillis();
			mThread.m_DGData.m_nLastUpdate = mThread.m_DGData.m_nCcurrTick;
			mThread.m_DGData.m_nIsTimerRun = 1;
		}
	}
    
    void OnBackground()
	{
		mThread.m_DGData.m_nIsForeground = 0;
				
		// Click positions are cleared so that a touch in progress does not carry over the pause.
		mThread.m_DGData.Init_ClickPosition_Info();		
	   
		// Background로 가면 타이머를 정지시킨다. 
		if ( mThread.m_DGData.m_nIsTimerRun == 1 ) {
			mThread.m_DGData.m_nIsTimerRun = 0;
		}		
	}
    
    // 화면이 켜질경우 Tick Count를 할당하고 이때부터 시작으로 한다.
	void OnScreenOn()
	{
		mThread.m_DGImage.m_nIsScreenOn = 1;
		
		// 타이머가 동작하고 있지 않고, Background에 있는 상황이 아니라면
		// Timer를 가동한다.

		if ( mThread.m_DGData.m_nIsForeground == 1
				&& mThread.m_DGData.m_nIsTimerRun == 0 ) {
			mThread.m_DGData.m_nCcurrTick = System.currentTimeMillis();
			mThread.m_DGData.m_nLastUpdate = mThread.m_DGData.m_nCcurrTick;
			mThread.m_DGData.m_nIsTimerRun = 1;
		}
	}
	
	// 화면 동작이 꺼졌을 경우는 타이머를 정지시킨다.
	void OnScreenOff()
	{
		mThread.m_DGImage.m_nIsScreenOn = 0;
			
		// Clears the first five click slots, so m_ClickPosition must hold at least five entries.
		for (int i = 0; i < 5; i++) {
			mThread.m_DGData.m_ClickPosition[i].init();
		}

		if ( mThread.m_DGData.m_nIsTimerRun == 1 ) {
			mThread.m_DGData.m_nIsTimerRun = 0;
		}
	}
    
    /**
     * Sets the TextView that will be used to give information (such as "Game
     * Over") to the user.
     * 
     * @param newView
     */
    public void setTextView(TextView newView) {
        mStatusText = newView;
    }
    

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        
        // Losing focus pauses the game and all sounds. Regaining focus restarts the timer and
        // sounds, but the thread is not started again.
        if (!hasWindowFocus) {
        	GamePause();
			mThread.m_DGSound.Playing_Sound_All_Pause();
        }
		else
		{
			OnForeground();
			OnScreenOn();
			mThread.m_DGSound.RePlaying_Sound_All_Paused();
		}
    }

}
