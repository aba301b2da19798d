/*
 * Caches rows of the receiptdestination table as ReceiptDestination objects, loaded once when
 * getInstance first builds the singleton; each row pulls its parameters from
 * ReceiptDestParamRepository while loading. Receipt reads its destinations from here through
 * getByReceiptId. release drops the singleton so the next getInstance reloads the table.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;

import java.util.ArrayList;

public final class ReceiptDestinationRepository extends ItemList {
	private static ReceiptDestinationRepository instance;

	private ReceiptDestinationRepository() {
		super();
		
		this.items = new ArrayList<Model>(); 
		Database.getInstance().open();
		
		ReceiptDestination dest = new ReceiptDestination();
		Cursor cursor = Database.getInstance().query(this.getTableName(), new String[]{"_id", "type", "destination", "issuer", "ownername", "operationstatus", "amount", "receiptid", "destdate"});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				dest = new ReceiptDestination(cursor);
				this.items.add(dest);
			}
			
			cursor.close();
		}
		
		Database.getInstance().close();	
	}
	
	public static ReceiptDestinationRepository getInstance() {
		if (instance == null) {
			instance = new ReceiptDestinationRepository();
		}
		
		return instance;
	}
	
	/**
	 * @see ItemList#getTableName()
	 */
	@Override
	public final String getTableName() {
		return "receiptdestination";
	}

	/**
	 * Linear scan by receiptId; a receipt with no destinations yields an empty list, never null.
	 */
	public final ArrayList getByReceiptId(int receiptId) {
		ArrayList result = new ArrayList();
		
		for (ReceiptDestination receiptDestination : (ArrayList<ReceiptDestination>) this.items) {
			if (receiptDestination.getReceiptId() == receiptId) {
				result.add(receiptDestination);
			}
		}
		
		return result;
	}

	/**
	 * @see ItemList#getItems()
	 */
	@Override
	public final ArrayList getItems() {
		// Returns a new list of the same objects, so changes to it leave the cache untouched.
		ArrayList result = new ArrayList();
		
		for (ReceiptDestination p : (ArrayList<ReceiptDestination>) this.items) {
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
