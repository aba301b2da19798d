/*
 * A singleton that reads every row of the items table into memory on the first getInstance.
 * getByParentId filters that list by category. release drops the instance, so the next getInstance
 * reads the table again.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

/**
 * The payment items of the service tree, rows of "paymentitems". PaymentServiceCallback refills
 * them with the tree.
 */
public final class PaymentItemRepository extends ItemList {
	private static PaymentItemRepository instance;

	private PaymentItemRepository() {
		// The list is made before the query, so a null cursor leaves an empty repository.
		this.items = new ArrayList();
		Database.getInstance().open();
		// These columns must cover every one that the PaymentItem cursor constructor and its
		// parent class read.
		Cursor cursor = Database.getInstance().query(this.getTableName(), new String[]{"_id", "parentid", "serversideid", "value", "englishname", "persianname", "englishtitle", "persiantitle"});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				this.items.add(new PaymentItem(cursor));
			}
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static PaymentItemRepository getInstance() {
		if (instance == null) {
			instance = new PaymentItemRepository();
		}
		return instance;
	}

	@Override
	public final String getTableName() {
		return "paymentitems";
	}

	/**
	 * The items stored under this parent _id, in stored order.
	 */
	final ArrayList getByParentId(int parentId) {
		// A linear scan; a category with no items gives an empty list.
		ArrayList result = new ArrayList();
		for (PaymentItem item : (ArrayList<PaymentItem>) this.items) {
			if (item.getParentId() == parentId) {
				result.add(item);
			}
		}
		return result;
	}

	@Override
	public final void release() {
		super.release();
		// The next getInstance reloads the table.
		instance = null;
	}
}
