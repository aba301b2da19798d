/*
 * Caches rows of the receiptdestparam table as ReceiptDestParam objects, loaded once when
 * getInstance first builds the singleton; ReceiptDestination reads its parameters from here
 * through getByReceiptDestId. release drops the singleton so the next getInstance reloads the
 * table.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;

import java.util.ArrayList;

public final class ReceiptDestParamRepository extends ItemList {
	private static ReceiptDestParamRepository instance;

	private ReceiptDestParamRepository() {
		super();
		
		this.items = new ArrayList<Model>(); 
		Database.getInstance().open();
		
		ReceiptDestParam param = new ReceiptDestParam();
		Cursor cursor = Database.getInstance().query(this.getTableName(), new String[]{"_id", "title", "value", "receiptdestid"});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				param = new ReceiptDestParam(cursor);
				this.items.add(param);
			}
			
			cursor.close();
		}
		
		Database.getInstance().close();	
	}
	
	public static ReceiptDestParamRepository getInstance() {
		if (instance == null) {
			instance = new ReceiptDestParamRepository();
		}
		
		return instance;
	}
	
	/**
	 * @see ItemList#getTableName()
	 */
	@Override
	public final String getTableName() {
		return "receiptdestparam";
	}

	/**
	 * Linear scan of the cache; an unknown id yields an empty list, never null.
	 */
	public final ArrayList getByReceiptDestId(int receiptDestId) {
		ArrayList result = new ArrayList();
		
		for (ReceiptDestParam parameter : (ArrayList<ReceiptDestParam>) this.items) {
			if (parameter.getReceiptDestId() == receiptDestId) {
				result.add(parameter);
			}
		}
		
		return result;
	}

	/**
	 * @see ItemList#getItems()
	 */
	@Override
	public final ArrayList getItems() {
		// Returns a new list holding the same objects, so callers can add or remove entries
		// without changing the cache.
		ArrayList result = new ArrayList();
		
		for (ReceiptDestParam p : (ArrayList<ReceiptDestParam>) this.items) {
			result.add(p);
		}
		
		return result;
	}

	@Override
	public final void release() {
		super.release();
		instance = null;
	}
}
