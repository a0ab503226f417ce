/*
 * Keeps the game's in-app purchase records in step with a local purchase database and the shared
 * GameData state. SyncCheckDatabase rebuilds the database rows from the purchase map,
 * initializeOwnedItems reads those rows back into GameData's shop selection info, and
 * doSaveOwnedItem writes that info back to the database and saves a toggle preference. All three
 * open their own DGSKTPurchaseDatabase and close it before returning. SendHandler passes a chosen
 * product id to whatever Handler was registered through SetHandlerSKTPurchase.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.net.ItemUse;

import calsator.free.innodis.an.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class GameSKTBillingMarket {
	/**
	 * Integer codes for purchase steps and outcomes; SendHandler itself posts with what set to 0,
	 * which is none of these.
	 */
	public static final int SKT_PURCHASE_WHOLEQUERY_REQ 		= 1;
	public static final int SKT_PURCHASE_WHOLEQUERY_COMPLETE 	= 2;
	public static final int SKT_PURCHASE_ITEMQUERY_REQ 			= 3;
	public static final int SKT_PURCHASE_ITEMQUERY_COMPLETE 	= 4;
	public static final int SKT_PURCHASE_ITEMPURCHASE_COMPLETE	= 5;
	public static final int SKT_PURCHASE_ITEMPURCHASE_CANCEL 	= 6;
	public static final int SKT_PURCHASE_DLG_ERROR 				= 7;
	public static final int SKT_PURCHASE_DLGPURCHASE_CANCEL		= 8;
	public static final int SKT_PURCHASE_ERROR 					= 9;
	public static final int SKT_PURCHASE_QUERY_END 				= 100;
	
	/**
	 * SyncCheckDatabase reads entries by position (0 is HP20 through 8 is BlackTurtle), so
	 * reordering this array changes which item each branch there matches.
	 */
	public static final CatalogEntry[] CATALOG = new CatalogEntry[] {
		new CatalogEntry("HP20",R.string.healing),
		new CatalogEntry("Shield20",R.string.shield),
		new CatalogEntry("Spade",R.string.spade),
		new CatalogEntry("Stoney",R.string.stoney),
		new CatalogEntry("Package1",R.string.package1),
		new CatalogEntry("Package2",R.string.package2),
		new CatalogEntry("RedScorpion",R.string.redscorpion),
		new CatalogEntry("AppleCannoneer",R.string.applecannoneer),
		new CatalogEntry("BlackTurtle",R.string.blackturtle),
	};
	String AppID = "YOUR_APP_ID";
	String PID_HP20            = "0900398791";
	String PID_Shield20        = "0900398793";
	String PID_HP30SP30        = "0900398804";
	String PID_Spade           = "0900398834";
	String PID_Stony           = "0900398838";
	String PID_Package1        = "0900398843";
	String PID_Package2        = "0900398850";
	String PID_Scorpion      = "0900398853";
	String PID_Hunter         = "0900398858";
	String PID_Turtle         = "0900398860";
	String BP_IP = null;
	int BP_Port = 0;
	
	/**
	 * Row names in the purchase database; initializeOwnedItems matches DG_productName against
	 * these exactly, so they must stay equal to what the insert calls write.
	 */
	String m_StrNameHP = "HP20";
	String m_StrNameShield = "Shield20";
	String m_StrNameHP30SP30 = "HealShield";
	String m_StrNameSpade = "Spade";
	String m_StrNameStoney = "Stoney";
	String m_StrNamePackage1 = "Package1";
	String m_StrNamePackage2 = "Package2";
	String m_StrNameScorpion = "RedScorpion";
	String m_StrNameHunter = "AppleCannoneer";
	String m_StrNameTurtle = "BlackTurtle";
	
	/**
	 * Row index keys passed as the first argument to every insert and update for the matching
	 * name.
	 */
	String m_StrIdxHP = "1";
	String m_StrIdxShield = "2";
	String m_StrIdxHPSP = "3";
	String m_StrIdxSpade = "4";
	String m_StrIdxStoney = "5";
	String m_StrIdxPackage1 = "6";
	String m_StrIdxPackage2 = "7";
	String m_StrIdxScorpion = "8";
	String m_StrIdxHunter = "9";
	String m_StrIdxTurtle = "10";
	
	private static GameSKTBillingMarket instance = null;
	Context mContext;
	GameData m_pDGData = null;
	IAPActivity mActivity = null;
	public String m_StrSelPID = "";
	int m_nSKTPurchaseStage = 0;
	String m_nSKTPurchaseItemQueryKey = "";
	/**
	 * Purchased items keyed by string; SyncCheckDatabase is the only shown reader, and an empty
	 * map makes it return before deleting anything.
	 */
	HashMap<String,ItemUse> m_hMapPurchaseItems = new HashMap<String,ItemUse>();
	
	private Handler mHandlerSKTPurchase = null; 
	
	/**
	 * Fills the fields only while no singleton exists; getInstance is the shown caller.
	 */
	public GameSKTBillingMarket(IAPActivity activity,Context pContext)
	{
		if(instance ==null)
		{
			mContext = pContext;
			mActivity = activity;
			m_pDGData = GameData.getInstance(mContext);
		}
	}
	
	/**
	 * Lazy, unsynchronized singleton: the first call's activity and context are kept, and later
	 * arguments are ignored.
	 */
	public static GameSKTBillingMarket getInstance(IAPActivity activity,Context pContext)
	{
		
		if(instance ==null){
			instance = new GameSKTBillingMarket(activity,pContext);
		}
		
		return instance;
	}
	
	/**
	 * Replaces the stored rows with totals summed from the purchase map, deleting first so stale
	 * rows do not remain. Example: HP20 with pCount 3 plus HealShield with pCount 2 gives nHP
	 * 60+60=120 and nShield 60.
	 */
	public void SyncCheckDatabase()
	{
		if(m_hMapPurchaseItems.size() == 0)
			return;
		
		DGSKTPurchaseDatabase db = new DGSKTPurchaseDatabase(mContext);
		boolean bStoney = false;
		boolean bSpade = false;
		boolean bScorpion = false;
		boolean bHunter = false;
		boolean bTurtle = false;
		boolean bPackage1 = false;
		boolean bPackage2 = false;
		int nHP = 0;
		int nShield = 0;
		// The combined HealShield row is removed here and not re-inserted; its amounts are folded
		// into the HP and Shield rows instead.
		db.deleteDGPurchasedItem(m_StrNameHP);
		db.deleteDGPurchasedItem(m_StrNameShield);
		db.deleteDGPurchasedItem(m_StrNameHP30SP30);
		db.deleteDGPurchasedItem(m_StrNameSpade);
		db.deleteDGPurchasedItem(m_StrNameStoney);
		db.deleteDGPurchasedItem(m_StrNamePackage1);
		db.deleteDGPurchasedItem(m_StrNamePackage2);
		db.deleteDGPurchasedItem(m_StrNameScorpion);
		db.deleteDGPurchasedItem(m_StrNameHunter);
		db.deleteDGPurchasedItem(m_StrNameTurtle);
		Set<String> set = m_hMapPurchaseItems.keySet();
		Iterator<String> itr = set.iterator();
		while(itr.hasNext())
		{
			String key = itr.next();
			ItemUse map_item = m_hMapPurchaseItems.get(key);
			if(map_item == null)
				continue;
			
			// Matching uses contains, so the first branch whose sku is a substring of pName wins;
			// branch order decides for names holding more than one sku.
			if(map_item.pName.contains(CATALOG[0].sku))  // HP20
			{
				nHP+=20*map_item.pCount;
			}
			else if(map_item.pName.contains(CATALOG[1].sku))  // Shield20
			{
				nShield+=20*map_item.pCount;
			}
			else if(map_item.pName.contains(m_StrNameHP30SP30)) // HP30SHD30
			{
				nHP+=30*map_item.pCount;
				nShield+=30*map_item.pCount;
			}
			else if(map_item.pName.contains(CATALOG[2].sku)) // Spade
			{
				bSpade = true;
				// Spade and Stoney add a flat 5 per map entry, whatever that entry's pCount.
				nHP+=5;
			}
			else if(map_item.pName.contains(CATALOG[3].sku)) // Stoney
			{
				bStoney = true;
				nShield+=5;
			}
			else if(map_item.pName.contains(CATALOG[4].sku)) // Package1
			{
				// The flag lets each package add its bonus once per sync, even if several map
				// entries match it.
				if(!bPackage1)
				{
					bPackage1 = true;
					bStoney = true;
					bSpade = true;
					nHP+=10;
				}	
			}
			else if(map_item.pName.contains(CATALOG[5].sku)) // Package2
			{
				if(!bPackage2)
				{
					bPackage2 = true;
					bStoney = true;
					bSpade = true;
					nHP+=50;
					nShield+=50;
				}
			}
			else if(map_item.pName.contains(CATALOG[6].sku)) // Scorpion
			{
				bScorpion = true;
				// Owning a unit unlocks its slot in GameData directly here, besides being recorded
				// as a 1 row below.
				m_pDGData.m_nArmyIsAvailable[2][4]  = 1;
			}
			else if(map_item.pName.contains(CATALOG[7].sku)) // Hunter
			{
				bHunter = true;
				m_pDGData.m_nArmyIsAvailable[3][1]  = 1;
			}
			else if(map_item.pName.contains(CATALOG[8].sku)) // Turtle
			{
				bTurtle = true;
				m_pDGData.m_nArmyIsAvailable[3][4]  = 1;
			}
		}
		
		// Counts are capped at 999 before storing, e.g. 52 HP20 purchases (1040) are saved as 999.
		if(nHP>999)
			nHP = 999;
		if(nShield>999)
			nShield = 999;
		
		db.insertDGPurchasedItem(m_StrIdxHP,m_StrNameHP, nHP);
		db.insertDGPurchasedItem(m_StrIdxShield,m_StrNameShield, nShield);
		// Owned flags are stored as quantity 1 or 0.
		db.insertDGPurchasedItem(m_StrIdxSpade,m_StrNameSpade, bSpade ? 1 : 0);
		db.insertDGPurchasedItem(m_StrIdxStoney,m_StrNameStoney, bStoney ? 1 : 0);
		db.insertDGPurchasedItem(m_StrIdxPackage1,m_StrNamePackage1, bPackage1 ? 1 : 0);
		db.insertDGPurchasedItem(m_StrIdxPackage2,m_StrNamePackage2, bPackage2 ? 1 : 0);
		db.insertDGPurchasedItem(m_StrIdxScorpion,m_StrNameScorpion, bScorpion ? 1 : 0);
		db.insertDGPurchasedItem(m_StrIdxHunter,m_StrNameHunter, bHunter ? 1 : 0);
		db.insertDGPurchasedItem(m_StrIdxTurtle,m_StrNameTurtle, bTurtle ? 1 : 0);
		
		db.close();
	}
	
	/**
	 * Rebuilds GameData's shop selection info from the database; a null cursor leaves GameData
	 * untouched.
	 */
	public void initializeOwnedItems() 
	{
		DGSKTPurchaseDatabase db = new DGSKTPurchaseDatabase(mContext);
		Cursor cursor = db.queryAllPurchasedItems();

		if (cursor != null) {
			boolean bStoney = false;
			boolean bSpade = false;
			boolean bScorpion = false;
			boolean bHunter = false;
			boolean bTurtle = false;
			int nHP = 0;
			int nShield = 0;
			// Retrieve COLUMN INDEXES in the cursor
			int productIdCol = cursor
					.getColumnIndexOrThrow("DG_productName");
			int quantityIdCol = cursor
					.getColumnIndexOrThrow("DG_quantity");

			try {
				while (cursor.moveToNext()) 
				{

					String productId = cursor.getString(productIdCol);
					int quantity = cursor.getInt(quantityIdCol);
					// Rows with quantity 0 or below are skipped, so unowned flag rows written as 0
					// grant nothing.
					if(quantity>0)
					{
						if(productId.compareTo(m_StrNameHP) == 0)
						{
							nHP+=quantity;
						}
						else if(productId.compareTo(m_StrNameShield) == 0)
						{
							nShield+=quantity;
						}
						else if(productId.compareTo(m_StrNameSpade) == 0)
						{
							bSpade = true;
						}
						else if(productId.compareTo(m_StrNameStoney) == 0)
						{
							bStoney = true;
						}
						else if(productId.compareTo(m_StrNamePackage1) == 0)
						{
							bSpade = true;
							bStoney = true;
						}
						else if(productId.compareTo(m_StrNamePackage2) == 0)
						{
							bSpade = true;
							bStoney = true;
						}
						else if(productId.compareTo(m_StrNameScorpion) == 0)
						{
							bScorpion = true;
						}
						else if(productId.compareTo(m_StrNameHunter) == 0)
						{
							bHunter = true;
						}
						else if(productId.compareTo(m_StrNameTurtle) == 0)
						{
							bTurtle = true;
						}
					}
				}
				
				m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP = nHP;
				m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield = nShield;
				m_pDGData.m_ItemShopSelectInfo.bBuyItem_Spade = bSpade;
				m_pDGData.m_ItemShopSelectInfo.bBuyItem_Stoney = bStoney;
				m_pDGData.m_ItemShopSelectInfo.bBuyItem_Scorpion = bScorpion;
				m_pDGData.m_ItemShopSelectInfo.bBuyItem_Hunter = bHunter;
				m_pDGData.m_ItemShopSelectInfo.bBuyItem_Turtle = bTurtle;
				
				// These checks run after the owned flags are set, so they see the freshly loaded
				// values.
				m_pDGData.Check_Red_Scorpion_Army_Use();
				m_pDGData.Check_Apple_Cannoneer();
				m_pDGData.Check_Black_Turtle_Army_Use();
				// Only when exactly one of the HP and Shield use toggles is on, the other is
				// switched on if its count is positive; both on or both off stay as they are.
				if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem != m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
				{
					if(!m_pDGData.m_ItemShopSelectInfo.bUseHPItem)
					{
						if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP>0)
							m_pDGData.m_ItemShopSelectInfo.bUseHPItem = true;
					}
					
					if(!m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
					{
						if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield>0)
							m_pDGData.m_ItemShopSelectInfo.bUseShieldItem = true;
					}
				}
			} finally {
				cursor.close();
				db.close();
			}
		}
	}

	/**
	 * Upserts each owned item from GameData: update when its row exists, insert otherwise. Package
	 * and HealShield rows are not written here.
	 */
	public void doSaveOwnedItem()
	{
		DGSKTPurchaseDatabase db = new DGSKTPurchaseDatabase(mContext);
		if(db.ExistDGPurchasedItem(m_StrNameHP))
		{
			db.updateDGPurchasedItem(m_StrIdxHP,m_StrNameHP, m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP);
		}
		else
		{
			db.insertDGPurchasedItem(m_StrIdxHP,m_StrNameHP, m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP);
		}	
		
		if(db.ExistDGPurchasedItem(m_StrNameShield))
		{
			db.updateDGPurchasedItem(m_StrIdxShield,m_StrNameShield, m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield);
		}
		else
		{
			db.insertDGPurchasedItem(m_StrIdxShield,m_StrNameShield, m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield);
		}
		
		if(db.ExistDGPurchasedItem(m_StrNameSpade))
		{
			// The matching Buy_ call on GameData runs only on the update path, when the row
			// already existed and the flag is true.
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Spade)
			{
				db.updateDGPurchasedItem(m_StrIdxSpade,m_StrNameSpade, 1);
				m_pDGData.Buy_Spade_Guardian();
			}
			else
			{
				db.updateDGPurchasedItem(m_StrIdxSpade,m_StrNameSpade, 0);
			}
		}
		else
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Spade)
				db.insertDGPurchasedItem(m_StrIdxSpade,m_StrNameSpade, 1);
			else
				db.insertDGPurchasedItem(m_StrIdxSpade,m_StrNameSpade, 0);
		}
		
		if(db.ExistDGPurchasedItem(m_StrNameStoney))
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Stoney )
			{
				db.updateDGPurchasedItem(m_StrIdxStoney,m_StrNameStoney, 1);
				m_pDGData.Buy_Stoney_Guardian();
			}
			else
			{
				db.updateDGPurchasedItem(m_StrIdxStoney,m_StrNameStoney, 0);
			}
		}
		else
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Stoney)
				db.insertDGPurchasedItem(m_StrIdxStoney,m_StrNameStoney, 1);
			else
				db.insertDGPurchasedItem(m_StrIdxStoney,m_StrNameStoney, 0);
		}
		
		if(db.ExistDGPurchasedItem(m_StrNameScorpion))
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Scorpion )
			{
				db.updateDGPurchasedItem(m_StrIdxScorpion,m_StrNameScorpion, 1);
				m_pDGData.Buy_Red_Scorpion_Army();
			}
			else
			{
				db.updateDGPurchasedItem(m_StrIdxScorpion,m_StrNameScorpion, 0);
			}
		}
		else
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Scorpion)
				db.insertDGPurchasedItem(m_StrIdxScorpion,m_StrNameScorpion, 1);
			else
				db.insertDGPurchasedItem(m_StrIdxScorpion,m_StrNameScorpion, 0);
		}
		
		if(db.ExistDGPurchasedItem(m_StrNameHunter))
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Hunter )
			{
				db.updateDGPurchasedItem(m_StrIdxHunter,m_StrNameHunter, 1);
				m_pDGData.Buy_Apple_Cannoneer_Army();
			}
			else
			{
				db.updateDGPurchasedItem(m_StrIdxHunter,m_StrNameHunter, 0);
			}
		}
		else
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Hunter)
				db.insertDGPurchasedItem(m_StrIdxHunter,m_StrNameHunter, 1);
			else
				db.insertDGPurchasedItem(m_StrIdxHunter,m_StrNameHunter, 0);
		}
		
		if(db.ExistDGPurchasedItem(m_StrNameTurtle))
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Turtle )
			{
				db.updateDGPurchasedItem(m_StrIdxTurtle,m_StrNameTurtle, 1);
				m_pDGData.Buy_Black_Turtle_Army();
			}
			else
			{
				db.updateDGPurchasedItem(m_StrIdxTurtle,m_StrNameTurtle, 0);
			}
		}
		else
		{
			if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Turtle)
				db.insertDGPurchasedItem(m_StrIdxTurtle,m_StrNameTurtle, 1);
			else
				db.insertDGPurchasedItem(m_StrIdxTurtle,m_StrNameTurtle, 0);
		}
		
		// Same toggle rule as in initializeOwnedItems, applied before the preference below is
		// computed.
		if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem != m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
		{
			if(!m_pDGData.m_ItemShopSelectInfo.bUseHPItem)
			{
				if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP>0)
					m_pDGData.m_ItemShopSelectInfo.bUseHPItem = true;
			}
			
			if(!m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
			{
				if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield>0)
					m_pDGData.m_ItemShopSelectInfo.bUseShieldItem = true;
			}
		}
		
		
		db.close();
		
		// Mode 0 is Context.MODE_PRIVATE; the stored value is 0 when both use toggles are off,
		// otherwise 1.
		SharedPreferences pref = mContext.getSharedPreferences("ITEMTOGGLE_STATE", 0);
		SharedPreferences.Editor prefEdit = pref.edit();  
		if(!m_pDGData.m_ItemShopSelectInfo.bUseHPItem&&!m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
			prefEdit.putInt("ITEMTOGGLE_STATE", 0);
		else
			prefEdit.putInt("ITEMTOGGLE_STATE", 1);
		// commit writes synchronously and returns whether the write succeeded; the result is not
		// checked.
		prefEdit.commit();
	}	
	
	/**
	 * Must be called before SendHandler, which posts to this handler without a null check.
	 */
	public void SetHandlerSKTPurchase(Handler pHandler)
	{
		mHandlerSKTPurchase = pHandler;
	}
	
	public Handler GetHandlerSKTPurchase() 
	{
		return mHandlerSKTPurchase;
	}
	
	/**
	 * Records the product id as the current selection, then posts it as the message object with
	 * what 0 to the registered handler.
	 */
	public void SendHandler(String StrPID)
	{
		m_StrSelPID = StrPID;
		Message msg = Message.obtain(mHandlerSKTPurchase, 0, StrPID);
	    mHandlerSKTPurchase.sendMessage(msg);
	}
	
	/**
	 * Pairs a product name matched against purchase names with the string resource id for its
	 * display name.
	 */
	public static class CatalogEntry {
	    public String sku;
	    public int nameId;
	
	    public CatalogEntry(String sku, int nameId) {
	        this.sku = sku;
	        this.nameId = nameId;
	    }
	}
}
