/*
 * A singleton that reads every row of the fields table into memory on the first getInstance.
 * Lookups only filter that list. release drops the instance, so the next getInstance reads the
 * table again.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

/**
 * The input fields of the payment items, rows of "paymentfields". PaymentServiceCallback refills
 * them with the tree.
 */
public final class PaymentFieldRepository extends ItemList {
	private static PaymentFieldRepository instance;

	private PaymentFieldRepository() {
		// The list is made before the query, so a null cursor leaves an empty repository rather
		// than a null list.
		this.items = new ArrayList();
		Database.getInstance().open();
		// These columns must cover every one that the PaymentField cursor constructor and its
		// parent class read.
		Cursor cursor = Database.getInstance().query(this.getTableName(), new String[]{"_id", "parentid", "name", "maxlength", "minlength", "englishname", "persianname", "englishtitle", "persiantitle"});
		if (cursor != null) {
			while (cursor.moveToNext()) {
				this.items.add(new PaymentField(cursor));
			}
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static PaymentFieldRepository getInstance() {
		if (instance == null) {
			instance = new PaymentFieldRepository();
		}
		return instance;
	}

	@Override
	public final String getTableName() {
		return "paymentfields";
	}

	/**
	 * The fields stored under this parent _id, in stored order.
	 */
	final ArrayList getByParentId(int parentId) {
		// A linear scan of all fields; an unknown parent gives an empty list, not null.
		ArrayList result = new ArrayList();
		for (PaymentField field : (ArrayList<PaymentField>) this.items) {
			if (field.getParentId() == parentId) {
				result.add(field);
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
