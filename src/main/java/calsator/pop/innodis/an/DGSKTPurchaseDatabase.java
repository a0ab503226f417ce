/*
 * Records a quantity per product name in its own SQLite file, separate from the purchase database,
 * with only an order id, the name and the quantity. The constructor opens the file through the
 * inner helper, which creates the table the first time, and all methods then share that handle.
 * The name column is the primary key, so insert fits a new name and update an existing one, and
 * ExistDGPurchasedItem tells which applies; close should be the last call.
 */
package calsator.pop.innodis.an;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DGSKTPurchaseDatabase {
	private static final String TAG = "DGDatabase_popsk";
	private static final String DATABASE_NAME = "dfg_popsk.db";
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Public, so callers can issue their own statements on it, but it is no longer usable after
	 * close.
	 */
	public SQLiteDatabase mDb; // 用于保存数据库句柄
	private DGDatabaseHelper mDatabaseHelper;
		
	public static final String PURCHASED_ITEMS_TABLE_NAME = "DG_purchased";
	public static final String[] PURCHASE_COLUMNS = {"_id", "DG_productName", "DG_quantity"};
	static final String PURCHASE_ORDER_ID_COL = "_id";
    static final String PURCHASE_PRODUCT_ID_COL = "DG_productName";
    static final String PURCHASE_QUANTITY_COL = "DG_quantity"; //售出物品数量
    
    private class DGDatabaseHelper extends SQLiteOpenHelper {

        public DGDatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createPurchaseTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        	if(newVersion != DATABASE_VERSION){
        		// All stored rows are lost here, since the table is dropped before being recreated
        		// empty.
        		db.execSQL("DROP TABLE IF EXISTS " + PURCHASED_ITEMS_TABLE_NAME);
        		createPurchaseTable(db);
        	}
            
        }

        private void createPurchaseTable(SQLiteDatabase db) {
            // The product name, not the order id, is the primary key, giving one row per name.
            String sql = "CREATE TABLE " + PURCHASED_ITEMS_TABLE_NAME +
                    '(' + PURCHASE_ORDER_ID_COL + " TEXT, " +
                    		PURCHASE_PRODUCT_ID_COL + " TEXT PRIMARY KEY, " +
                    		PURCHASE_QUANTITY_COL + " INTEGER)";
            db.execSQL(sql);
        }

        
    }
    
    public DGSKTPurchaseDatabase(Context context) {
		mDatabaseHelper = new DGDatabaseHelper(context);
		// Opening for write may create the file and run onCreate, and throws if the file cannot be
		// opened.
		mDb = mDatabaseHelper.getWritableDatabase();
	}
    
    public void close() {
		mDatabaseHelper.close();
	}
    
    /**
     * Inserting a name already present breaks the key; insert returns -1, which is dropped, so the
     * existing quantity is not changed.
     */
    synchronized public void insertDGPurchasedItem(String orderId,
    		String productId, int quantity) {
        ContentValues cv = new ContentValues();
        cv.put(PURCHASE_ORDER_ID_COL, orderId);
        cv.put(PURCHASE_PRODUCT_ID_COL, productId);
        cv.put(PURCHASE_QUANTITY_COL, quantity);
        mDb.insert(PURCHASED_ITEMS_TABLE_NAME, null, cv);
    }
    /***
     * 更新数据库中消耗品的购买数量
     * @param orderId
     * @param productId
     * @param quantity
     */
    public void updateDGPurchasedItem(String orderId,
    		String productId, int quantity) {
        ContentValues cv = new ContentValues();
        // Passing null keeps the stored order id; update(null, "sword", 4) sets only the quantity
        // of row "sword" to 4.
        if(orderId!=null) {
        	cv.put(PURCHASE_ORDER_ID_COL, orderId);
        }
        cv.put(PURCHASE_PRODUCT_ID_COL, productId);
        cv.put(PURCHASE_QUANTITY_COL, quantity);
        // Matching is by name, and a name with no row leaves the table unchanged.
        mDb.update(PURCHASED_ITEMS_TABLE_NAME, cv,
        		PURCHASE_PRODUCT_ID_COL+"=?", new String[]{productId});
    }
    /***
     * 删除数据库中的已售出物品
     * @param productId
     */
    public void deleteDGPurchasedItem(String productId) {
    	// Deleting a name that is not stored removes nothing and raises no error.
    	mDb.delete(DGSKTPurchaseDatabase.PURCHASED_ITEMS_TABLE_NAME, 
				DGSKTPurchaseDatabase.PURCHASE_PRODUCT_ID_COL+"=?",	new String[]{productId});
    }
    
    public Cursor QueryItems(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit){
    	// Works on any table over the same handle; the returned cursor must be closed by the
    	// caller.
    	return mDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }
    
    public boolean ExistDGPurchasedItem(String productId) {
    	Cursor cursor = mDb.query(PURCHASED_ITEMS_TABLE_NAME, PURCHASE_COLUMNS, 
    								PURCHASE_PRODUCT_ID_COL+"=?", new String[]{productId}, null, null, null, null);
    	
    	boolean bFind = false;	 
		if(cursor != null){
			int nCount = 0;
			try {
				if (cursor.moveToNext()) {
					bFind = true;
					nCount++;
				}
			} finally {
				// Closing in finally releases the cursor even if moving it throws.
				if (cursor != null)
					cursor.close();
				}	
			}
		
		return bFind;
    }
    
    public Cursor queryAllPurchasedItems() {
        // No order is requested, and the caller must close the returned cursor.
        return mDb.query(PURCHASED_ITEMS_TABLE_NAME, PURCHASE_COLUMNS,
                null /* all items */, null, null, null, null);
    }
}
