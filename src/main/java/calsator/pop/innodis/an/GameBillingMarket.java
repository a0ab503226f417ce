/*
 * Connects the game to the in-app billing service and keeps a local purchase table in step with
 * the game's item counters. A single instance, built by getInstance, creates the billing service
 * and a purchase observer, registers the observer with ResponseHandler, and starts a support check
 * whose answer arrives asynchronously. Observer callbacks write purchases to DGPurchaseDatabase,
 * splitting bundle products into component rows keyed "bundleSku_componentSku", and raise counters
 * on the shared GameData object. doInitializeOwnedItems rebuilds those counters from the table,
 * doSaveOwnedItem writes the game's remaining HP and shield counts back into the rows, and
 * SyncCheckDatabase cancels rows that a restore did not confirm.
 */
package calsator.pop.innodis.an;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

import calsator.free.innodis.an.R;

import java.util.ArrayList;

/**
 * Singleton tying together the billing service, its observer and the shared game data objects; one
 * instance is created on the first getInstance call that has an activity, and every later call
 * reuses it.
 */
public class GameBillingMarket {
	
	//----------------------------------------------------------------------------------------------
	// Billing global variable
	//----------------------------------------------------------------------------------------------
	private static GameBillingMarket instance = null;	// static instance

	/**
	 * Log tag used by the observer callbacks and by GetNextProductId.
	 */
	private static final String TAG = "AndroidMarket";

	/**
	 * Context for every DGPurchaseDatabase and shared-preference access in this class; getInstance
	 * assigns it after the constructor returns.
	 */
	private Context mContext = null;
	/**
	 * Activity whose private preferences hold the DB_INITIALIZED flag, which restoreDatabase reads
	 * and onRestoreTransactionsResponse sets.
	 */
	private Activity mActivity = null;

	/**
	 * Observer registered with ResponseHandler in the constructor; its callbacks drive the
	 * database writes and the in-game item counts below.
	 */
	public AndroidMarketPurchaseObserver mAndroidMarketPurchaseObserver;
	/**
	 * Billing service given the constructor's context; the request methods check it for null
	 * before using it.
	 */
	public BillingService mBillingService;
	public Handler mHandler;

	/**
	 * Written by onBillingSupported; CheckBillingSupported returns this cached value instead of
	 * waiting for the answer to a new check.
	 */
	public boolean mbCheckSupport = false;	//checkBillingSupported변수(1회성 체크 목적)
	/**
	 * Product ids that onPurchaseStateChangeSync saw as PURCHASED, with bundles expanded to their
	 * component row ids; SyncCheckDatabase uses the list once and clears it, so an empty list
	 * means there is nothing to reconcile.
	 */
	public ArrayList<String> aListDBCheckInit = new ArrayList<String>();	// DB수량체크 변수(1회성 체크 목적)

	/**
	 * Pairs a store sku with a string resource for its name and a managed flag. CATALOG entries
	 * are referenced by index throughout: 0 to 8 are products sold directly, and 9 to 17 are
	 * component skus joined to a bundle sku to form row ids such as "gdnspade_hp05".
	 */
	public static class CatalogEntry {
		public String sku;
		public int nameId;
		public Managed managed;

		public CatalogEntry(String sku, int nameId, Managed managed) {
			this.sku = sku;
			this.nameId = nameId;
			this.managed = managed;
		}
	}

	/** An array of product list entries for the products that can be purchased. */
	public static final CatalogEntry[] CATALOG = new CatalogEntry[] {
		new CatalogEntry("hp20", R.string.healing, Managed.MANAGED),
		new CatalogEntry("shield20", R.string.shield, Managed.MANAGED),
		new CatalogEntry("gdnspade", R.string.spade, Managed.MANAGED),
		new CatalogEntry("gdnstoney", R.string.stoney, Managed.MANAGED),
		new CatalogEntry("package1", R.string.package1, Managed.MANAGED),
		new CatalogEntry("package2", R.string.package2, Managed.MANAGED),
		new CatalogEntry("redscorpion", R.string.redscorpion, Managed.MANAGED),		
		new CatalogEntry("applecannoneer", R.string.applecannoneer, Managed.MANAGED),
		new CatalogEntry("blackturtle", R.string.blackturtle, Managed.MANAGED),
		
		// 묶음상품의 구성 항목 (상품Id 조합용)
		new CatalogEntry("hp05", R.string.hp05, Managed.MANAGED),
		new CatalogEntry("shield05", R.string.shield05, Managed.MANAGED),
		new CatalogEntry("hp10", R.string.hp10, Managed.MANAGED),
		new CatalogEntry("hp30", R.string.hp30, Managed.MANAGED),
		new CatalogEntry("shield30", R.string.shield30, Managed.MANAGED),
		new CatalogEntry("hp50", R.string.hp50, Managed.MANAGED),
		new CatalogEntry("shield50", R.string.shield50, Managed.MANAGED),
		new CatalogEntry("spades", R.string.spades, Managed.MANAGED),
		new CatalogEntry("stoneys", R.string.stoneys, Managed.MANAGED),
	};

	/**
	 * Shared game data singleton whose m_ItemShopSelectInfo counters and toggle flags this class
	 * reads and overwrites.
	 */
	GameData m_pDGData = null;	//글로벌 변수 클래스 생성
	/**
	 * Image singleton used to load the item-shop popup after a purchase response.
	 */
	GameImage m_pDGImage = null;	//글로벌 변수 클래스 생성

	/**
	 * Sku from the latest RequestPurchase call, passed on to the billing service.
	 */
	public String mSku = null;	// sku데이터 임시저장
	/**
	 * Developer payload for the request; RequestPurchase resets it to null, so each request sends
	 * none.
	 */
	public String mPayloadContents = null;	// developer payload 데이터 임시저장

	//----------------------------------------------------------------------------------------------
	// Billing constant variable
	//----------------------------------------------------------------------------------------------
	private static final String DB_INITIALIZED = "db_initialized";

	//----------------------------------------------------------------------------------------------
	// Billing database variable
	//----------------------------------------------------------------------------------------------	
	public DGPurchaseDatabase mDGPurchaseDatabase;	// 게임 인앱 데이터베이스 생성자

	//----------------------------------------------------------------------------------------------
	// Billing constructor 
	//----------------------------------------------------------------------------------------------
	public GameBillingMarket(Activity activity, Context context, Handler handler)
	{
		//---------------------------------------------------
		// 게임 데이터/이미지 클래스 생성
		//---------------------------------------------------		
		m_pDGData = GameData.getInstance(mContext);		//글로벌 변수 클래스 생성
		m_pDGImage = GameImage.getInstance(mContext); 	//글로벌 데이터 클래스 생성
		
		//---------------------------------------------------
		// Android Market 구매 요소관련 클래스 생성
		//---------------------------------------------------
		mAndroidMarketPurchaseObserver = new AndroidMarketPurchaseObserver(activity, context, handler);
		
		//---------------------------------------------------
		// Android Market 구매 요소1 빌링 서비스 생성
		//---------------------------------------------------
		mBillingService = new BillingService();		
		// The service gets its context before any request is made, so it is set right after
		// construction and before checkBillingSupported runs.
		mBillingService.setContext(context);
		
		//---------------------------------------------------
		// Android Market 구매 요소2 빌링 서비스와 마켓옵저버를 연동
		//---------------------------------------------------
		ResponseHandler.register(mAndroidMarketPurchaseObserver);
		
		//---------------------------------------------------
		// Android Market 구매 요소 빌링 서비스 생성자 확인
		//---------------------------------------------------
		if(mBillingService != null) {
			// Starts the support check; the result is delivered later to onBillingSupported, which
			// on success calls restoreDatabase.
			mBillingService.checkBillingSupported();
		}
	}
	
	//----------------------------------------------------------------------------------------------
	// Billing generate instance 
	//----------------------------------------------------------------------------------------------
	public static GameBillingMarket getInstance(Activity activity, Context pContext, Handler handler)
	{
		// Only the first call that has a non-null activity builds the instance; later calls ignore
		// their arguments and return the same object.
		if (instance == null) {
			// With no instance yet and a null activity, this returns null and nothing is built, so
			// the first caller has to supply an activity.
			if (activity == null) return instance;
			// Context, activity and handler are stored on the instance after construction, so the
			// constructor works only from its own parameters.
			instance = new GameBillingMarket(activity, pContext, handler); 	// 레퍼런스 생성
			instance.mContext = pContext;
			instance.mActivity = activity;
			instance.mHandler = handler;
		}
		return instance;
	}
	
	//----------------------------------------------------------------------------------------------
	// Billing 빌링지원체크
	//----------------------------------------------------------------------------------------------
	public boolean CheckBillingSupported() 
	{
		// Starts from the last onBillingSupported answer, which can still be false on an early
		// call because the answer arrives asynchronously.
		boolean bRet = mbCheckSupport;
		if(mBillingService != null) {
			// service not null
			if (mBillingService.checkBillingSupported() == false) {
				// check billing supported or not
				bRet =  mbCheckSupport;
				// A failed check is only logged; the method still returns the cached flag, not the
				// result of this check.
				String resMsg = "CHECK BILLING SUPPORTED FAILED!!";
				Log.d("error", resMsg);
			}			
		}
		
		return bRet;
	}
	
	//----------------------------------------------------------------------------------------------
	// Billing 빌링요청
	//----------------------------------------------------------------------------------------------
	public boolean RequestPurchase(String strId) 
	{
		// Returns false without a request when the service is missing or strId is the empty
		// string; a null strId passes the empty-string test and is handed to the service.
		boolean bRet = false;
		if(mBillingService != null && !"".equals(strId)) {
			// service not null / item id check
			mSku = strId;
			mPayloadContents = null;
			
			// A true result only means the service accepted the request; the outcome comes later
			// through onRequestPurchaseResponse and the purchase-state callbacks.
			bRet = mBillingService.requestPurchase(mSku, mPayloadContents);
			if (bRet == false) {
				// request purchase failed
				Log.d("error", "checkBillingSupported error!");
				bRet = false;
			}
		}
		
		return bRet;
	}	
	
	//----------------------------------------------------------------------------------------------
	// Billing 결제복원관련
	//----------------------------------------------------------------------------------------------
	private void restoreDatabase() {
		// The flag becomes true only after a restore returns RESULT_OK, so restoreTransactions is
		// requested on each supported-billing callback until one restore succeeds.
		boolean initialized = mActivity.getPreferences(Context.MODE_PRIVATE)
		.getBoolean(DB_INITIALIZED, false);
		if (!initialized) {
			mBillingService.restoreTransactions();
		}
	}	
	
	//----------------------------------------------------------------------------------------------
	// Billing 데이터베이스 API 공유목적함수
	//----------------------------------------------------------------------------------------------
	/** 결제 1회성 체크 Function API */
	public void SyncCheckDatabase() 
	{
		//-----------------------------------
		// 사전에 체크된 상태여부 확인 / 1회성체크목적
		//-----------------------------------
		if(aListDBCheckInit.size() == 0)
			return;
			
		//-----------------------------------
		// 데이터베이스 PURCHASED 구매상태
		//-----------------------------------
		DGPurchaseDatabase database = new DGPurchaseDatabase(mContext);
		// Selects only rows whose DG_state equals PURCHASED, with the state bound as a string
		// argument.
		Cursor cursor = database.QueryItems("DG_purchased",
												DGPurchaseDatabase.PURCHASE_COLUMNS,
												"DG_state=?",
												new String[] {
					Integer.toString(Consts.PurchaseState.PURCHASED.value())},
					null,
					null,
					null,
					null);

		// With a null cursor the list is kept, so a later call can still reconcile it.
		if (cursor != null) {
			int idColumn = cursor.getColumnIndexOrThrow("_id");
			int productIdColumn = cursor.getColumnIndexOrThrow("DG_productId");
			// The index is not kept; the call only makes the query fail early when the state
			// column is missing.
			cursor.getColumnIndexOrThrow("DG_state");
			int QuantityIdColumn = cursor.getColumnIndexOrThrow("DG_quantity");
			try {
				while (cursor.moveToNext()) {
					// The _id value is read as a string and passed as the row key to
					// updateDGPurchasedItem.
					String samp_idx = cursor.getString(idColumn);
					String productId = cursor.getString(productIdColumn);
					int quantity = cursor.getInt(QuantityIdColumn);
					
					//-----------------------------------
					// 이번에 확인된 목록에 없는 보유 항목은 취소 처리
					//-----------------------------------
					if(aListDBCheckInit.contains(productId) == false) {
						// Rows that already hold no units are left alone. ArrayList.contains
						// compares whole strings, so a row id must equal a recorded id exactly.
						// Example: the list holds "hp20" and "gdnspade_hp05"; a PURCHASED row
						// "shield20" with quantity 20 is rewritten with quantity 0, maximum 0 and
						// state CANCELED.
						if(quantity > 0) {
							//-----------------------------------
							// 수량변경업데이트(구매취소/구매환불)
							//-----------------------------------
							database.updateDGPurchasedItem(samp_idx, 
									productId, 
									0, 
									0, 
									Consts.PurchaseState.CANCELED.value());								
						} // if
					} // if					
				} // end while
				
			} 
			finally {
				// Cursor and database are closed even if an update throws; the list is cleared
				// only after the loop completes.
				cursor.close();
				database.close();
			} // end try
			
			//-----------------------------------
			// 검사모드 완료, 1회성체크목적으로 모드전환
			//-----------------------------------
			aListDBCheckInit.clear();			
			
		} // end if		
	} // end function
	
	/** 결제 인벤토리 초기화 Function API */
	public void initializeOwnedItems() 
	{
		// Public entry point; onRequestPurchaseResponse also calls it after every purchase
		// response.
		doInitializeOwnedItems();
	}
	
	//-----------------------------------
	// 결제 인벤토리 초기화 내부서브
	//-----------------------------------
	public void doInitializeOwnedItems() 
	{
		//-----------------------------------
		// 데이터베이스 PURCHASED 구매상태
		//-----------------------------------
		DGPurchaseDatabase database = new DGPurchaseDatabase(mContext);
		// Reads all rows from queryAllPurchasedItems; the loop below still checks each row for the
		// PURCHASED state.
		Cursor cursor = database.queryAllPurchasedItems();
		if (cursor != null) {
			//-----------------------------------
			// 게임정수 초기화처리
			//-----------------------------------
			int nBuyItem_HP = 0;
			// The totals start at zero and later overwrite the game counters, so repeated calls do
			// not add to earlier results.
			int nBuyItem_Shield = 0;
			boolean bBuyItem_Spade = false;
			boolean bBuyItem_Stoney = false;
			boolean bBuyItem_Scorpion = false;
			boolean bBuyItem_Hunter = false;
			boolean bBuyItem_Turtle = false;
			
			int productIdColumn = cursor.getColumnIndexOrThrow("DG_productId");
			int QuantityIdColumn = cursor.getColumnIndexOrThrow("DG_quantity");
			int stateColumn = cursor.getColumnIndexOrThrow("DG_state");
			try {
				while (cursor.moveToNext()) {
					String productId = cursor.getString(productIdColumn);
					int quantity = cursor.getInt(QuantityIdColumn);
					int nPStateId = cursor.getInt(stateColumn);
					
					// Only PURCHASED rows count; CANCELED or REFUNDED rows add nothing whatever
					// quantity they still store.
					if(nPStateId == Consts.PurchaseState.PURCHASED.value() ) {
				        // Rows are matched by substring in CATALOG order, and the first matching
				        // sku wins. Component rows such as "gdnspade_hp05" or "package1_hp10"
				        // contain neither "hp20" nor "shield20", so they fall through to the
				        // bundle branches.
				        if(productId.contains(CATALOG[0].sku)) {
							nBuyItem_HP += quantity;
				        } else if(productId.contains(CATALOG[1].sku)) {
							nBuyItem_Shield += quantity;
				        } else if(productId.contains(CATALOG[2].sku)) {
							// hp05 / spades
				        	if(productId.contains( CATALOG[2].sku + "_" + CATALOG[9].sku) == true) {
				                // Adds the stored DG_quantity, which doSaveOwnedItem may have
				                // lowered, so the total reflects unused units. Example:
				                // "gdnspade_hp05" holding 5 plus "hp20" holding 12 gives an HP
				                // total of 17.
				                nBuyItem_HP += quantity;    
				        	} else if(productId.contains( CATALOG[2].sku + "_" + CATALOG[16].sku) == true) {
				                // Guardian flags need only a PURCHASED row to exist; the row's
				                // quantity is ignored.
				                bBuyItem_Spade = true;
				        	}						
				        } else if(productId.contains(CATALOG[3].sku)) {
							// shield05 / stoneys
				        	if(productId.contains( CATALOG[3].sku + "_" + CATALOG[10].sku) == true) {
				        		nBuyItem_Shield += quantity;
				        	} else if(productId.contains( CATALOG[3].sku + "_" + CATALOG[17].sku) == true) {
				        		bBuyItem_Stoney = true;
				        	}				        	
				        } else if(productId.contains(CATALOG[4].sku)) {
							// hp10 / stoneys / spades
				        	if(productId.contains( CATALOG[4].sku + "_" + CATALOG[11].sku) == true) {
				                // package1 has three component rows: the HP row adds its quantity,
				                // and the stoney and spade rows set flags.
				                nBuyItem_HP += quantity;
				            } else if(productId.contains( CATALOG[4].sku + "_" + CATALOG[17].sku) == true) {
				                bBuyItem_Stoney = true;
				            } else if(productId.contains( CATALOG[4].sku + "_" + CATALOG[16].sku) == true) {
				                bBuyItem_Spade = true;
				            }
				        } else if(productId.contains(CATALOG[5].sku)) {
							// hp50 / shield50 / stoneys / spades
				        	if(productId.contains( CATALOG[5].sku + "_" + CATALOG[14].sku) == true) {
				                // package2 has four component rows: HP and shield add their
				                // quantities, and the stoney and spade rows set flags.
				                nBuyItem_HP += quantity;
				            } else if(productId.contains( CATALOG[5].sku + "_" + CATALOG[15].sku) == true) {
				                nBuyItem_Shield += quantity;
				            } else if(productId.contains( CATALOG[5].sku + "_" + CATALOG[17].sku) == true) {
				                bBuyItem_Stoney = true;
				            } else if(productId.contains( CATALOG[5].sku + "_" + CATALOG[16].sku) == true) {
				                bBuyItem_Spade = true;
				            }
				        } else if(productId.contains(CATALOG[6].sku)) {
							// red-scorpion-army
				        	bBuyItem_Scorpion = true;
				        } else if(productId.contains(CATALOG[7].sku)) {
							// apple-hunter-army
				        	bBuyItem_Hunter = true;
				        } else if(productId.contains(CATALOG[8].sku)) {
							// black-turtle-army
				        	bBuyItem_Turtle = true;
				        }					
					}
				}
			} 
			finally {
				// Resources are closed before the game state is written; the totals already sit in
				// locals.
				cursor.close();
				database.close();
			}
				
			//-----------------------------------
			// 게임정보 아이템 빌링정보 세팅
			//-----------------------------------
			m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP = nBuyItem_HP;
			// Together with the HP line above, this replaces the game counters with the database
			// totals, dropping any in-memory change that doSaveOwnedItem has not yet written back.
			m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield = nBuyItem_Shield;
			m_pDGData.m_ItemShopSelectInfo.bBuyItem_Spade = bBuyItem_Spade;
			m_pDGData.m_ItemShopSelectInfo.bBuyItem_Stoney = bBuyItem_Stoney;
			m_pDGData.m_ItemShopSelectInfo.bBuyItem_Scorpion = bBuyItem_Scorpion;
			m_pDGData.m_ItemShopSelectInfo.bBuyItem_Hunter = bBuyItem_Hunter;
			m_pDGData.m_ItemShopSelectInfo.bBuyItem_Turtle = bBuyItem_Turtle;
			
			//-----------------------------------
			// 특수메카닉형 아이템적용
			//-----------------------------------
			m_pDGData.Check_Red_Scorpion_Army_Use();
			// These checks are called after the ownership flags are assigned, so they run against
			// the values just loaded.
			m_pDGData.Check_Apple_Cannoneer();
			m_pDGData.Check_Black_Turtle_Army_Use();
							
			//-----------------------------------
			// 이벤트 팝업에 의한 아이템수량 저장
			//-----------------------------------
			SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", Activity.MODE_PRIVATE);				
			// Event-granted HP and shield amounts are written to their own preference file before
			// being added to the counters, keeping them apart from the purchase table.
			SharedPreferences.Editor prefEdit = pref.edit();
			prefEdit.putInt("hp", m_pDGData.m_EventPopUpGiveItemSelectInfo.hp);
			prefEdit.putInt("sp", m_pDGData.m_EventPopUpGiveItemSelectInfo.sp);
			prefEdit.commit();
							
			//-----------------------------------
            // 이벤트 팝업에 의한 아이템수량 추가
			//-----------------------------------
			m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP += m_pDGData.m_EventPopUpGiveItemSelectInfo.hp;
            // Event gifts are added on top of the database totals. Example: 17 HP from the table
            // plus an event grant of 3 sets nBuyItem_HP to 20.
            m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield += m_pDGData.m_EventPopUpGiveItemSelectInfo.sp;
		    
            //-----------------------------------
            // 아이템 토글상태에 따른 결제아이템 변동 처리.
			//-----------------------------------
            if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem != m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
            {
            	//-----------------------------------
                // 아이템 토글상태에 따른 결제아이템 변동.
				//-----------------------------------
                if(!m_pDGData.m_ItemShopSelectInfo.bUseHPItem) {
                	// This runs only when exactly one toggle is on: the toggle that is off is
                	// switched on if its item has stock. Example: HP off, shield on, HP count 4
                	// turns HP on. When both are on or both are off, nothing changes.
                	if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP > 0) {
                    	m_pDGData.m_ItemShopSelectInfo.bUseHPItem = true;
                	}
                }
                if(!m_pDGData.m_ItemShopSelectInfo.bUseShieldItem) {
                	if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0) {
                    	m_pDGData.m_ItemShopSelectInfo.bUseShieldItem = true;
                	}
                }
            }
            
            //-----------------------------------
            // 아이템 토글상태 0x00: 모두 꺼짐, 0x01: 하나 이상 켜짐
			//-----------------------------------
            pref = mContext.getSharedPreferences("ITEMTOGGLE_STATE", Activity.MODE_PRIVATE);
			// Stores 0x01 when at least one toggle is on and 0x00 when both are off, in a
			// preference file and key of the same name.
			prefEdit = pref.edit();
			if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem || m_pDGData.m_ItemShopSelectInfo.bUseShieldItem) {
				prefEdit.putInt("ITEMTOGGLE_STATE", 0x01); // AllOn
			} else {
				prefEdit.putInt("ITEMTOGGLE_STATE", 0x00); // AllOff 
			}
			prefEdit.commit();				
		}
	}
	
	//----------------------------------------------------------------------
	// 체력아이템/쉴드아이템 결제저장
	//----------------------------------------------------------------------
	public void doSaveOwnedItem() {
		//----------------------------------------------------------------------
		// 체력아이템 결제저장
		//----------------------------------------------------------------------
		DGPurchaseDatabase database = new DGPurchaseDatabase(mContext);
		// The literal pattern '%hp%' selects every row whose id contains "hp", covering "hp20" and
		// component rows such as "package1_hp10" or "package2_hp50".
		Cursor cursor = database.QueryItems("DG_purchased",
												DGPurchaseDatabase.PURCHASE_COLUMNS,
												"DG_productId like '%hp%'",
												null,
						null,
						null,
						null,
						null);

		try{
		// A null or empty cursor skips reconciliation, but the finally block still adjusts the
		// toggles and closes resources.
		if (cursor != null && cursor.getCount() > 0) {
			int idColumn = cursor.getColumnIndexOrThrow("_id");
			int productIdColumn = cursor.getColumnIndexOrThrow("DG_productId");
			int stateColumn = cursor.getColumnIndexOrThrow("DG_state");
			int QuantityIdColumn = cursor.getColumnIndexOrThrow("DG_quantity");
			int pcountColumn = cursor.getColumnIndexOrThrow("DG_max_quantity");
			
			// 현재 Cursor는 체력아이템만을 보유하고있음.
			
			int nTotalQuantity_HP = 0;
			// First pass: sums positive quantities on PURCHASED rows and leaves the cursor past
			// the last row, where the second pass starts.
			while (cursor.moveToNext()) {				
				int state = cursor.getInt(stateColumn);
				int quantity = cursor.getInt(QuantityIdColumn);
				
				if(state == Consts.PurchaseState.PURCHASED.value()) {
					if(quantity > 0) {	
						// 구매에 대한 누적
						nTotalQuantity_HP += quantity;
					}
				}					
			}	
		
			//	DB 누적 수량이 게임 보유 수량보다 많으면 뒤에서부터 DB 수량을 맞춘다
			if(nTotalQuantity_HP > m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP) {
				// Remaining game-side HP to spread back over the rows, starting from the last row.
				int LocalQuantity_HP = m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP;
				// moveToPrevious from the position after the last row visits the rows from last to
				// first.
				while (cursor.moveToPrevious()) {
					String samp_idx = cursor.getString(idColumn);
					String productId = cursor.getString(productIdColumn);
					int state = cursor.getInt(stateColumn);
					int pcount = cursor.getInt(pcountColumn);
					
					if(state == Consts.PurchaseState.PURCHASED.value()) {				
						// If the remainder fits within the row's maximum, the row takes all of it
						// and the remainder becomes 0, so every earlier row is then set to 0. If
						// not, the row is filled to its maximum and the rest carries on. Example:
						// rows with maxima 20 and 10, database total 30, game holds 15: the last
						// row gets 10 with 5 left, and the first row gets 5.
						if(LocalQuantity_HP <= pcount && LocalQuantity_HP >= 0) {
							database.updateDGPurchasedItem(samp_idx, productId, 
									LocalQuantity_HP, 
									pcount, 
									state);
							LocalQuantity_HP = 0;					
						} else if(LocalQuantity_HP > pcount) {
							database.updateDGPurchasedItem(samp_idx, productId, pcount, 
									pcount, 
									state);
							LocalQuantity_HP = LocalQuantity_HP - pcount;
						}
					} // end if					
				} // end while
			} // end if	
			
		} // end if	
		} finally {
			// The toggle adjustment sits in finally, so it runs even when no HP rows exist, and it
			// is repeated after the shield pass.
			if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem != m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
            {
				//-----------------------------------
                // 아이템 토글상태에 따른 결제아이템 변동.
				//-----------------------------------
                if(!m_pDGData.m_ItemShopSelectInfo.bUseHPItem) {
                	if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP > 0) {
                    	m_pDGData.m_ItemShopSelectInfo.bUseHPItem = true;
                	}
                }
                if(!m_pDGData.m_ItemShopSelectInfo.bUseShieldItem) {
                	if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0) {
                    	m_pDGData.m_ItemShopSelectInfo.bUseShieldItem = true;
                	}
                }
            }
			database.close();
			cursor.close();
		} // end try

		//----------------------------------------------------------------------
		// 쉴드아이템 결제저장
		//----------------------------------------------------------------------
		database = new DGPurchaseDatabase(mContext);
		// Same reconciliation for rows whose id contains "shield", such as "shield20",
		// "gdnstoney_shield05" and "package2_shield50".
		cursor = database.QueryItems("DG_purchased",
										DGPurchaseDatabase.PURCHASE_COLUMNS,
										"DG_productId like '%shield%'",
										null,
										null,
										null,
										null,
										null);

		try{
		if (cursor != null && cursor.getCount() > 0) {
			int idColumn = cursor.getColumnIndexOrThrow("_id");
			int productIdColumn = cursor.getColumnIndexOrThrow("DG_productId");
			int stateColumn = cursor.getColumnIndexOrThrow("DG_state");
			int QuantityIdColumn = cursor.getColumnIndexOrThrow("DG_quantity");
			int pcountColumn = cursor.getColumnIndexOrThrow("DG_max_quantity");

			// 현재 Cursor는 쉴드아이템만을 보유하고있음.

			int mTotalQuantity_Shield = 0;
			// Sums positive PURCHASED shield quantities and leaves the cursor past the last row
			// for the backward pass.
			while (cursor.moveToNext()) {				
				int state = cursor.getInt(stateColumn);
				int quantity = cursor.getInt(QuantityIdColumn);

				if(state == Consts.PurchaseState.PURCHASED.value()) {
					if(quantity > 0) {						
						// 구매에 대한 누적
						mTotalQuantity_Shield += quantity;
					}
				}					
			}

			// DB 누적 수량이 게임 보유 수량보다 많으면 뒤에서부터 DB 수량을 맞춘다
			if(mTotalQuantity_Shield > m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield) {
				// Same back-to-front fill as the HP pass, with each row capped by its
				// DG_max_quantity.
				int LocalQuantity_Shield = m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield;			
				while (cursor.moveToPrevious()) {					
					String samp_idx = cursor.getString(idColumn);
					String productId = cursor.getString(productIdColumn);
					int state = cursor.getInt(stateColumn);					
					int pcount = cursor.getInt(pcountColumn);
										
					if(state == Consts.PurchaseState.PURCHASED.value()) {
						if(LocalQuantity_Shield <= pcount && LocalQuantity_Shield >= 0) {
							database.updateDGPurchasedItem(samp_idx, productId, LocalQuantity_Shield, 
									pcount, 
									state);
							LocalQuantity_Shield = 0;					
						} else if(LocalQuantity_Shield > pcount) {
							database.updateDGPurchasedItem(samp_idx, productId, pcount, 
									pcount, 
									state);
							LocalQuantity_Shield = LocalQuantity_Shield - pcount;
						}						
					} // end if				
				} // end while				
			} // end if				

		} // end if
		} finally {
			database.close();
			cursor.close();
		} // end try
		
		//-----------------------------------
        // 아이템 토글상태에 따른 결제아이템 변동 처리.
		//-----------------------------------
        if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem != m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
        {
        	//-----------------------------------
            // 아이템 토글상태에 따른 결제아이템 변동.
			//-----------------------------------
            if(!m_pDGData.m_ItemShopSelectInfo.bUseHPItem) {
            	// After both passes the toggles are adjusted once more, and the toggle preference
            	// is written by the same 0x00 or 0x01 rule used in doInitializeOwnedItems.
            	if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP > 0) {
                	m_pDGData.m_ItemShopSelectInfo.bUseHPItem = true;
            	}
            }
            if(!m_pDGData.m_ItemShopSelectInfo.bUseShieldItem) {
            	if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0) {
                	m_pDGData.m_ItemShopSelectInfo.bUseShieldItem = true;
            	}
            }
        }
        //-----------------------------------
        // 아이템 토글상태 0x00: 모두 꺼짐, 0x01: 하나 이상 켜짐
		//-----------------------------------
        SharedPreferences pref = mContext.getSharedPreferences("ITEMTOGGLE_STATE", Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefEdit = pref.edit();
		if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem || m_pDGData.m_ItemShopSelectInfo.bUseShieldItem) {
			prefEdit.putInt("ITEMTOGGLE_STATE", 0x01); // AllOn
		} else {
			prefEdit.putInt("ITEMTOGGLE_STATE", 0x00); // AllOff 
		}
		prefEdit.commit();
	}
	
	//-----------------------------------
	// 빌링 아이템Id 유니크 중복버퍼 생성
	//-----------------------------------
	public String GetNextProductId(String productId) 
	{
		//-----------------------------------
		// sku아이템을 기준으로 중복된 상품Id Array 추출
		//-----------------------------------
		DGPurchaseDatabase database = new DGPurchaseDatabase(mContext);	
		Log.i(TAG, "momo_onPurchaseStateChangeSync() name: DG_purchased " + DGPurchaseDatabase.PURCHASE_COLUMNS + " DG_productId");
		// The bound pattern "%productId%" matches every row containing the sku anywhere, including
		// bundle component rows.
		Cursor cursor = database.QueryItems("DG_purchased",
												DGPurchaseDatabase.PURCHASE_COLUMNS,
												"DG_productId like ?",
												new String[] { "%" + productId + "%" },
												null,
												null,
												null,
												null);

		// Highest positive numeric suffix found so far; it stays 0 when no row has one.
		int nNextNum = 0;
		
		try {
			if (cursor != null && cursor.getCount() > 0) {
				int productIdColumn = cursor.getColumnIndexOrThrow("DG_productId");
				while (cursor.moveToNext()) {
					// id: '"sku"', '"_"' '"post_number"'의 조합
					try {
						String sampId = cursor.getString(productIdColumn);
						// Removing the sku and then the underscores leaves the suffix. Example:
						// productId "hp20" and row "hp20_3" give "_3", then "3", then 3. A bare
						// "hp20" row leaves "", and a row "gdnspade_hp05" searched with "hp05"
						// leaves "gdnspade"; both fail parseInt and are skipped.
						String strReplace = sampId.replace(productId, "");
						
						strReplace = strReplace.replace("_", "");
						
						// 상품코드 형식이 잘못된 경우 예외처리
						int nNumber = Integer.parseInt(strReplace);
						// Zero and negative suffixes do not change the maximum.
						if(nNumber > 0) {
							if(nNextNum < nNumber) nNextNum = nNumber;
						}
					} catch (NumberFormatException e) {
						// 숫자가 아닌 접미사는 무시
					}
				} // endwhile
			} // endif
		} finally {
			cursor.close();
			database.close();
		} // endtry
		
		//-----------------------------------
		// Generate order id / Max version
		//-----------------------------------
		String StrNextId = "";
		// nNextNum starts at 0 and only grows, so an id is always built as the highest suffix plus
		// one. Example: rows "hp20_1" and "hp20_3" give "hp20_4", and no suffixed row gives
		// "hp20_1".
		if(nNextNum >= 0) {
			StrNextId = productId + "_" + Integer.toString(nNextNum + 1);
			Log.i(TAG, "momo_onPurchaseStateChangeSync() itemId: " + StrNextId);
		}
		
		return StrNextId;
	}
	
	//-----------------------------------
	// 구매이력 조회
	//-----------------------------------
	public boolean CheckPurchasedHistory(String productId) 
	{
		boolean bRet = false;
		
		//-----------------------------------
		// 선택된 sku아이템으로 결제이력조회
		//-----------------------------------
		DGPurchaseDatabase database = new DGPurchaseDatabase(mContext);	
		// Matching by substring means a query for "hp05" also matches "gdnspade_hp05".
		Cursor cursor = database.QueryItems("DG_purchased",
		        DGPurchaseDatabase.PURCHASE_COLUMNS,
				"DG_productId like ?",
				new String[] { "%" + productId + "%" },
				null,
				null,
				null,
				null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				int stateColumn = cursor.getColumnIndexOrThrow("DG_state");
				// The loop stops at the first PURCHASED row; a cursor with no rows, or with only
				// canceled or refunded rows, leaves the result false.
				while (cursor.moveToNext()) {
                        try {
			    			int nPStateId = cursor.getInt(stateColumn);
                            if(nPStateId == Consts.PurchaseState.PURCHASED.value() ) {
    			    			bRet = true;
			    				break;
			            	} // endif
                        } catch (NumberFormatException e) {
                        } // endtry
                } // endwhile
			} // endif
		} finally {
			cursor.close();
			database.close();
		} // endtry
		
		return bRet;
	}
	
	//-----------------------------------------------------------------------------------------
	// 결제 데이터베이스 Data setting function
	//-----------------------------------------------------------------------------------------
	private void UpdateDBPurchasedItemInfo(String orderId, String productId, int quantity, int pcount, int state)
	{
		// Inserts a row when none exists for productId and otherwise updates the existing one.
		// quantity is written as both the current and the maximum quantity, and doSaveOwnedItem
		// later uses the maximum as the cap.
		DGPurchaseDatabase database = new DGPurchaseDatabase(mContext);
		try { // 중복터질 가능성이 있으므로...
			if(database.ExistDGPurchasedItem(productId) == false) {
				database.insertDGPurchasedItem(orderId, productId, quantity,
												quantity, 
												state);
			} else { // 기존 항목 갱신
				database.updateDGPurchasedItem(orderId, productId, quantity,
												quantity, 
												state);
			}
		} catch (Exception e) {
		} //endtry
		// Exceptions from the insert or update are caught and ignored, the database is closed, and
		// the caller gets no sign of the failure.
		database.close();
	}
	
	private void UpdateDBRefundedItemInfo(String orderId, String productId, int quantity, int pcount, int state)
	{
		DGPurchaseDatabase database = new DGPurchaseDatabase(mContext);
		// Only an existing row is touched, set to quantity 0, maximum 0 and the given state; a
		// refund for an id with no row changes nothing.
		if(database.ExistDGPurchasedItem(productId) == true) {
			database.updateDGPurchasedItem(orderId, productId, 0,
					0, 
					state);
		}
		database.close();
	}
	
	//-----------------------------------------------------------------------------------------
	// Billing PurchaseObserver class
	//-----------------------------------------------------------------------------------------
	private class AndroidMarketPurchaseObserver extends PurchaseObserver {
		public AndroidMarketPurchaseObserver(Activity activity, Context context, Handler handler) 
		{
			super(activity, context, handler);
		}

		@Override
		public void onBillingSupported(boolean supported) 
		{
			Log.i(TAG, "supported: " + supported);
			// When billing is supported, restoreDatabase asks for restoreTransactions unless a
			// restore has already succeeded.
			if (supported) {
				mbCheckSupport = true;
				restoreDatabase();
			} else {
				mbCheckSupport = false;
			}
		}

		@Override
		public void onPurchaseStateChangeSync(Consts.PurchaseState purchaseState, String itemId,
				String orderId, long purchaseTime, String developerPayload) 
		{
			// Runs for each reported purchase state and only records ids; the database and game
			// counters are left to onPurchaseStateChange.
			Log.i(TAG, "onPurchaseStateChangeSync() itemId: " + itemId + " " + purchaseState);
			
			//-----------------------------------
            // 구매 확인된 상품Id 목록 기록
			//-----------------------------------
			if(purchaseState == Consts.PurchaseState.PURCHASED)
			{
				//-----------------------------------
				// 묶음상품은 구성 항목별 Id로 기록
				//-----------------------------------
				if(itemId.contains(CATALOG[2].sku)) {
					//-----------------------------------
					// CATALOG[2]: 주사위아이템
					// CATALOG[9]: 하트 5개
					// CATALOG[16]: 에이스주사위 1개
					//-----------------------------------
					String item_sup_Id = CATALOG[2].sku + "_" + CATALOG[9].sku;
					// Bundles are recorded under their component row ids, the same ids
					// onPurchaseStateChange writes, so the exact comparison in SyncCheckDatabase
					// finds them.
					aListDBCheckInit.add(item_sup_Id);
					
					item_sup_Id = CATALOG[2].sku + "_" + CATALOG[16].sku;
					aListDBCheckInit.add(item_sup_Id);
				} else if(itemId.contains(CATALOG[3].sku)) {
					//-----------------------------------
					// CATALOG[3]: 돌맹이아이템
					// CATALOG[10]: 쉴드 5개
					// CATALOG[17]: 수호석 1개
					//-----------------------------------
					String item_sup_Id = CATALOG[3].sku + "_" + CATALOG[10].sku;
					aListDBCheckInit.add(item_sup_Id);
					
					item_sup_Id = CATALOG[3].sku + "_" + CATALOG[17].sku;
					aListDBCheckInit.add(item_sup_Id);
				} else if(itemId.contains(CATALOG[4].sku)) {
					//-----------------------------------
					// CATALOG[4] / HP10 세트 상품
					// CATALOG[11]: 하트 10개
					// CATALOG[17]: 수호석 1개
					// CATALOG[16]: 에이스주사위 1개
					//-----------------------------------
					String item_sup_Id = CATALOG[4].sku + "_" + CATALOG[11].sku;
					aListDBCheckInit.add(item_sup_Id);
					
					item_sup_Id = CATALOG[4].sku + "_" + CATALOG[17].sku;
					aListDBCheckInit.add(item_sup_Id);
					
					item_sup_Id = CATALOG[4].sku + "_" + CATALOG[16].sku;
					aListDBCheckInit.add(item_sup_Id);
				} else if(itemId.contains(CATALOG[5].sku)) {
					//-----------------------------------
					// CATALOG[5] / HP50 세트 상품
					// CATALOG[14]: 하트 50개
					// CATALOG[15]: 쉴드 50개
					// CATALOG[17]: 수호석 1개
					// CATALOG[16]: 에이스주사위 1개
					//-----------------------------------
					String item_sup_Id = CATALOG[5].sku + "_" + CATALOG[14].sku;
					aListDBCheckInit.add(item_sup_Id);
					
					item_sup_Id = CATALOG[5].sku + "_" + CATALOG[15].sku;
					aListDBCheckInit.add(item_sup_Id);
					
					item_sup_Id = CATALOG[5].sku + "_" + CATALOG[17].sku;
					aListDBCheckInit.add(item_sup_Id);
					
					item_sup_Id = CATALOG[5].sku + "_" + CATALOG[16].sku;
					aListDBCheckInit.add(item_sup_Id);
				} else {
					// Other products are recorded under their reported id. Only PURCHASED states
					// add entries, so a product that is not reported as purchased is absent, and
					// SyncCheckDatabase zeroes its row.
					aListDBCheckInit.add(itemId);
				}
			}						
		}
		
		//-----------------------------------------------------------------------------------------
		// Callback reserved ok(아이템수량반영)
		//-----------------------------------------------------------------------------------------
		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
				String orderId, long purchaseTime, String developerPayload) {
			// For PURCHASED, the first sku that the item id contains picks the grant. Each branch
			// raises the in-memory counters where it applies and writes one row per component
			// through UpdateDBPurchasedItemInfo.
			if(purchaseState == Consts.PurchaseState.PURCHASED) {
                // An exception thrown in any branch is caught and ignored, which ends that grant
                // at the step that failed.
                try{
					if(itemId.contains(CATALOG[0].sku)) {
						//-----------------------------------
                        // CATALOG[0]: HeartPackage1
						//-----------------------------------
						int quantity = 20;
						// Example: item "hp20" adds 20 to the HP counter and stores a row "hp20"
						// with quantity and maximum 20.
						m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP += quantity;
						UpdateDBPurchasedItemInfo(orderId, itemId, quantity, quantity, purchaseState.value());
						Log.i(TAG, "onPurchaseStateChange() orderId: " + orderId + "itemId: " + itemId + " " + purchaseState + " " + quantity);
					} else if(itemId.contains(CATALOG[1].sku)) {
						//-----------------------------------
                        // CATALOG[1]: ShieldPackage1
						//-----------------------------------
						int quantity = 20;
						m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield += quantity;
						UpdateDBPurchasedItemInfo(orderId, itemId, quantity, quantity, purchaseState.value());
						Log.i(TAG, "onPurchaseStateChange() orderId: " + orderId + "itemId: " + itemId + " " + purchaseState + " " + quantity);
					} else if(itemId.contains(CATALOG[2].sku)) {
						//-----------------------------------
						// CATALOG[2]: 주사위아이템
						// CATALOG[9]: 하트 5개
						// CATALOG[16]: 에이스주사위 1개
						//-----------------------------------
						int quantity = 5;
						
						// This bundle is stored as two rows, "gdnspade_hp05" holding 5 and
						// "gdnspade_spades" holding 1, which are the ids doInitializeOwnedItems
						// looks for.
						String item_sup_Id = CATALOG[2].sku + "_" + CATALOG[9].sku;
						m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP += quantity;
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
						
						quantity = 1;
						item_sup_Id = CATALOG[2].sku + "_" + CATALOG[16].sku;						
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Spade_Guardian();
					} else if(itemId.contains(CATALOG[3].sku)) {
						//-----------------------------------
						// CATALOG[3]: 돌맹이아이템
						// CATALOG[10]: 쉴드 5개
						// CATALOG[17]: 수호석 1개
						//-----------------------------------
						int quantity = 5;
						
						String item_sup_Id = CATALOG[3].sku + "_" + CATALOG[10].sku;
						m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield += quantity;
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
						
                        quantity = 1;
                        item_sup_Id = CATALOG[3].sku + "_" + CATALOG[17].sku;
                        UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Stoney_Guardian();
					} else if(itemId.contains(CATALOG[4].sku)) {
						//-----------------------------------
						// CATALOG[4] / HP10 세트 상품
						// CATALOG[11]: 하트 10개
						// CATALOG[17]: 수호석 1개
						// CATALOG[16]: 에이스주사위 1개
						//-----------------------------------
						int quantity = 10;
						
						// package1 adds 10 HP and stores three rows (HP 10, one stoney, one
						// spade), calling the matching guardian purchase after each guardian row.
						String item_sup_Id = CATALOG[4].sku + "_" + CATALOG[11].sku;
						m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP += quantity;
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
						
                        quantity = 1;
                        item_sup_Id = CATALOG[4].sku + "_" + CATALOG[17].sku;
                        UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Stoney_Guardian();
				        
				        quantity = 1;
						item_sup_Id = CATALOG[4].sku + "_" + CATALOG[16].sku;						
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Spade_Guardian();
					} else if(itemId.contains(CATALOG[5].sku)) {
						//-----------------------------------
						// CATALOG[5] / HP50 세트 상품
						// CATALOG[14]: 하트 50개
						// CATALOG[15]: 쉴드 50개
						// CATALOG[17]: 수호석 1개
						// CATALOG[16]: 에이스주사위 1개
						//-----------------------------------
						//-----------------------------------
						// HeatPackage
						//-----------------------------------
						int quantity = 50;
						
						// package2 stores four rows: 50 HP and 50 shield, both also added to the
						// counters, and one stoney and one spade, each followed by its guardian
						// purchase call.
						String item_sup_Id = CATALOG[5].sku + "_" + CATALOG[14].sku;
						m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP += quantity;
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
						
						//-----------------------------------
						// ShieldPackage
						//-----------------------------------
						quantity = 50;						
						item_sup_Id = CATALOG[5].sku + "_" + CATALOG[15].sku;
						m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield += quantity;
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
						
                        quantity = 1;
                        item_sup_Id = CATALOG[5].sku + "_" + CATALOG[17].sku;
                        UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Stoney_Guardian();
				        
				        quantity = 1;
						item_sup_Id = CATALOG[5].sku + "_" + CATALOG[16].sku;						
						UpdateDBPurchasedItemInfo(orderId, item_sup_Id, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Spade_Guardian();
					} else if(itemId.contains(CATALOG[6].sku)) {
						//-----------------------------------
						// CATALOG[6] / RED-SCOR-PION-ARMY
						//-----------------------------------
						int quantity = 1;						
						// Army products store one row with quantity 1 under the reported item id,
						// then call their game-side purchase method.
						UpdateDBPurchasedItemInfo(orderId, itemId, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Red_Scorpion_Army();
					} else if(itemId.contains(CATALOG[7].sku)) {
						//-----------------------------------
						// CATALOG[7] / APPLE-HUNTER-ARMY
						//-----------------------------------
						int quantity = 1;
						UpdateDBPurchasedItemInfo(orderId, itemId, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Apple_Cannoneer_Army();
					} else if(itemId.contains(CATALOG[8].sku)) {
						//-----------------------------------
						// CATALOG[8] / BLACK-TURTLE-ARMY
						//-----------------------------------
						int quantity = 1;
						UpdateDBPurchasedItemInfo(orderId, itemId, quantity, quantity, purchaseState.value());
                        m_pDGData.Buy_Black_Turtle_Army();
					}
				} catch (Exception ex)	{
				} // endtry		 
			} else if(purchaseState == Consts.PurchaseState.REFUNDED || purchaseState == Consts.PurchaseState.CANCELED) {
                // Refunds and cancellations of package1 and package2 set each component row to
                // zero with the new state; the in-memory counters are not changed here.
                if(itemId.contains(CATALOG[4].sku)) {
					//-----------------------------------
					// CATALOG[4] / HP10 세트 상품취소
					// CATALOG[11]: 하트 10개
					// CATALOG[17]: 수호석 1개
					// CATALOG[16]: 에이스주사위 1개
					//-----------------------------------
					//-----------------------------------
					// HeatPackage
					//-----------------------------------
					String item_sup_Id = CATALOG[4].sku + "_" + CATALOG[11].sku;
					UpdateDBRefundedItemInfo(orderId, item_sup_Id, 0, 0, purchaseState.value());
					
					//-----------------------------------
					// Stoney
					//-----------------------------------
					item_sup_Id = CATALOG[4].sku + "_" + CATALOG[17].sku;
					UpdateDBRefundedItemInfo(orderId, item_sup_Id, 0, 0, purchaseState.value());
					
					//-----------------------------------
					// Spade
					//-----------------------------------
					item_sup_Id = CATALOG[4].sku + "_" + CATALOG[16].sku;						
					UpdateDBRefundedItemInfo(orderId, item_sup_Id, 0, 0, purchaseState.value());
				} else if(itemId.contains(CATALOG[5].sku)) {
					//-----------------------------------
					// CATALOG[5] / HP50 세트 상품취소
					// CATALOG[14]: 하트 50개
					// CATALOG[15]: 쉴드 50개
					// CATALOG[17]: 수호석 1개
					// CATALOG[16]: 에이스주사위 1개
					//-----------------------------------
					//-----------------------------------
					// HeatPackage
					//-----------------------------------
					String item_sup_Id = CATALOG[5].sku + "_" + CATALOG[14].sku;
					UpdateDBRefundedItemInfo(orderId, item_sup_Id, 0, 0, purchaseState.value());
                    
					//-----------------------------------
					// ShieldPackage
					//-----------------------------------
					item_sup_Id = CATALOG[5].sku + "_" + CATALOG[15].sku;
					UpdateDBRefundedItemInfo(orderId, item_sup_Id, 0, 0, purchaseState.value());
                        
		        	//-----------------------------------
					// Stoney
					//-----------------------------------
                    item_sup_Id = CATALOG[5].sku + "_" + CATALOG[17].sku;
					UpdateDBRefundedItemInfo(orderId, item_sup_Id, 0, 0, purchaseState.value());
				        
					//-----------------------------------
					// Spade
					//-----------------------------------
					item_sup_Id = CATALOG[5].sku + "_" + CATALOG[16].sku;						
					UpdateDBRefundedItemInfo(orderId, item_sup_Id, 0, 0, purchaseState.value());
				} else {
					//-----------------------------------
	                // Refunded or Canceled Check counter 
					//-----------------------------------
					UpdateDBPurchasedItemInfo(orderId, itemId, 0, 0, purchaseState.value());
				}
            } // end if
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
				Consts.ResponseCode responseCode) {
			// Logs the requested product id with the response code; the owned items are reloaded
			// before the code is examined, so counts refresh on success, cancellation and failure
			// alike.
			Log.d(TAG, request.mProductId + ": " + responseCode);

			//-----------------------------------------------------------------------------------------
			// 보유 아이템 재초기화
			//-----------------------------------------------------------------------------------------
			initializeOwnedItems();
			
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.i(TAG, "purchase was successfully sent to server");
				if(m_pDGData != null) {
                    // RESULT_OK opens the item-shop popup with one kind code, failures other than
                    // a user cancel use another, and a user cancel shows no popup.
                    m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7471;
    				m_pDGImage.Loading_ItemShop_PopUp_Image();
                    m_pDGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
                }
				
			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				Log.i(TAG, "user canceled purchase");
			} else {
				Log.i(TAG, "purchase failed");
				// Unlike the success branch, this one also checks the image object for null before
				// loading the popup.
				if((m_pDGData != null) && (m_pDGImage != null)) {
                    m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7470;
    				m_pDGImage.Loading_ItemShop_PopUp_Image();
                    m_pDGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
                }
			}
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
				Consts.ResponseCode responseCode) {
			// Only RESULT_OK sets DB_INITIALIZED; after any other code the flag stays false, and
			// restoreDatabase asks again on the next supported-billing callback.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.d(TAG, "completed RestoreTransactions request");
				// Update the shared preferences so that we don't perform
				// a RestoreTransactions again.
				SharedPreferences prefs = mActivity.getPreferences(Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean(DB_INITIALIZED, true);
				edit.commit();
			} else {
				Log.d(TAG, "RestoreTransactions error: " + responseCode);
			}
		}
	}
	
	//----------------------------------------------------------------------------------------------
	// GameBillingMarket Item Structure
	//----------------------------------------------------------------------------------------------
	public enum Managed { MANAGED, UNMANAGED }
}
