/*
 * Keeps one purchase row per product id in an on-device SQLite file, holding an order id, a bought
 * quantity, a maximum quantity and a state. The constructor opens the database through the inner
 * helper, which builds the table on first open, and every later insert, update, delete and query
 * runs on that shared handle. Since product id is the primary key, callers pick insert or update
 * by first asking ExistDGPurchasedItem, and close should come last.
 */
package calsator.pop.innodis.an;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DGPurchaseDatabase {
	private static final String TAG = "DGDatabase_popanen";
	private static final String DATABASE_NAME = "dfg_popanen.db";
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Public, so other code can run its own statements on this connection until close is called.
	 */
	public SQLiteDatabase mDb; // 用于保存数据库句柄
	private DGDatabaseHelper mDatabaseHelper;
		
	public static final String PURCHASED_ITEMS_TABLE_NAME = "DG_purchased";
	public static final String[] PURCHASE_COLUMNS = {"_id", "DG_productId", "DG_quantity", "DG_max_quantity", "DG_state"};
	static final String PURCHASE_ORDER_ID_COL = "_id";
    static final String PURCHASE_PRODUCT_ID_COL = "DG_productId";
    static final String PURCHASE_QUANTITY_COL = "DG_quantity"; //已购数量
    static final String PURCHASE_MAX_QUANTITY_COL = "DG_max_quantity";//最大可购数量
    static final String PURCHASE_STATE_COL = "DG_state";
    
    GameData m_pDGData = null;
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
        		// Dropping the table discards every stored purchase row before an empty table is
        		// rebuilt.
        		db.execSQL("DROP TABLE IF EXISTS " + PURCHASED_ITEMS_TABLE_NAME);
        		createPurchaseTable(db);
        	}
            
        }

        private void createPurchaseTable(SQLiteDatabase db) {
            // Only the product id is a key, so at most one row exists per product, while order ids
            // may repeat.
            String sql = "CREATE TABLE " + PURCHASED_ITEMS_TABLE_NAME +
                    '(' + PURCHASE_ORDER_ID_COL + " TEXT, " +
                    		PURCHASE_PRODUCT_ID_COL + " TEXT PRIMARY KEY, " +
                    		PURCHASE_QUANTITY_COL + " INTEGER, " +
                    		PURCHASE_MAX_QUANTITY_COL + " INTEGER, " +
                    		PURCHASE_STATE_COL + " INTEGER)";
            db.execSQL(sql);
        }

        
    }
    
    public DGPurchaseDatabase(Context context) {
		mDatabaseHelper = new DGDatabaseHelper(context);
		// Opening for write here may create the file and run onCreate; if it cannot be opened this
		// throws, so a constructed object always has a handle.
		mDb = mDatabaseHelper.getWritableDatabase();
		m_pDGData = GameData.getInstance(context);
	}
    
    public void close() {
		mDatabaseHelper.close();
	}
    
    /**
     * A second insert for a stored product id breaks the primary key; insert then returns -1,
     * which is ignored, so the old row stays unchanged.
     */
    synchronized public void insertDGPurchasedItem(String orderId,
    		String productId, int quantity, int maxQuantity, int state) {
        ContentValues cv = new ContentValues();
        cv.put(PURCHASE_ORDER_ID_COL, orderId);
        cv.put(PURCHASE_PRODUCT_ID_COL, productId);
        cv.put(PURCHASE_QUANTITY_COL, quantity);
        cv.put(PURCHASE_MAX_QUANTITY_COL, maxQuantity);
        cv.put(PURCHASE_STATE_COL, state);
        mDb.insert(PURCHASED_ITEMS_TABLE_NAME, null, cv);
    }
    /***
     * 更新数据库中消耗品的购买数量
     * @param orderId
     * @param productId
     * @param quantity
     */
    public void updateDGPurchasedItem(String orderId,
    		String productId, int quantity, int maxQuantity, int state) {
        ContentValues cv = new ContentValues();
        // A null order id is left out of the values, so the stored one is kept; update(null, "p1",
        // 3, 5, 1) rewrites only quantity, max and state of row p1.
        if(orderId!=null) {
        	cv.put(PURCHASE_ORDER_ID_COL, orderId);
        }
        cv.put(PURCHASE_PRODUCT_ID_COL, productId);
        cv.put(PURCHASE_QUANTITY_COL, quantity);
        cv.put(PURCHASE_MAX_QUANTITY_COL, maxQuantity);
        cv.put(PURCHASE_STATE_COL, state);
        // When no row has this product id nothing changes, so update never creates a row.
        mDb.update(PURCHASED_ITEMS_TABLE_NAME, cv,
        		PURCHASE_PRODUCT_ID_COL+"=?", new String[]{productId});
    }
    /***
     * 删除数据库中的消耗品
     * @param productId
     */
    public void deleteDGPurchasedItem(String productId) {
    	mDb.delete(DGPurchaseDatabase.PURCHASED_ITEMS_TABLE_NAME, 
				DGPurchaseDatabase.PURCHASE_PRODUCT_ID_COL+"=?",	new String[]{productId});
    }
    
    public Cursor QueryItems(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit){
    	// The caller owns the returned cursor and must close it.
    	return mDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }
    
    public boolean ExistDGPurchasedItem(String productId) {
    	Cursor cursor = mDb.query(PURCHASED_ITEMS_TABLE_NAME, PURCHASE_COLUMNS, 
    								PURCHASE_PRODUCT_ID_COL+"=?", new String[]{productId}, null, null, null, null);
    	
    	boolean bFind = false;	 
		if(cursor != null){
			int nCount = 0;
			try {
				// One step is enough, as the key allows at most one matching row.
				if (cursor.moveToNext()) {
					bFind = true;
					nCount++;
				}
			} finally {
				if (cursor != null)
					cursor.close();
				}	
			}
		
		return bFind;
    }
    
    public Cursor queryAllPurchasedItems() {
        // With no ordering, rows come back in SQLite's own order; the caller closes the cursor.
        return mDb.query(PURCHASED_ITEMS_TABLE_NAME, PURCHASE_COLUMNS,
                null /* all items */, null, null, null, null);
    }
}
