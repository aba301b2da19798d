package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.ReceiptDestinationParameter;

/**
 * presents destination parameter for destination origin for a transaction
 *
 */
public final class ReceiptDestParam extends Model {
	private String title;
	private String value;
	private int receiptDestId;
	
	/**
	 * initialize an empty object
	 */
	public ReceiptDestParam() {
	}
	
	/**
	 * initialize object using cursor
	 */
	public ReceiptDestParam(Cursor cursor) {
		super(cursor);

		this.title = cursor.getString(cursor.getColumnIndex("title"));
		this.value = cursor.getString(cursor.getColumnIndex("value"));
		// receiptdestid is the _id of the owning destination and is used by getByReceiptDestId.
		this.receiptDestId = cursor.getInt(cursor.getColumnIndex("receiptdestid"));
	}

	/**
	 * initialize object using data from server
	 */
	public ReceiptDestParam(ReceiptDestinationParameter param, int receiptDestId) {
		this.title = param.getTitle();
		this.value = param.getValue();
		// setParams passes the owning destination's id here.
		this.receiptDestId = receiptDestId;
	}
	
	/**
	 * @see Model#persist(boolean, boolean)
	 */
	@Override
	public final void persist(boolean force, boolean silent) {
		boolean result = false;
	
		Database.getInstance().open();
		result = Database.getInstance().update(ReceiptDestParamRepository.getInstance().getTableName(), this);
		Database.getInstance().close();

		// reset hasChanged if result is true and persist is not forced.
		if (this.hasChanged() && result && !force) {
			// A forced persist leaves the changed flag set even after a successful update.
			this.clearChanged();
		}

		// The repository receives null when the database update failed, and this object otherwise.
		ReceiptDestParamRepository.getInstance().update(!result ? null : this);
	}

	public final String getTitle() {
		return title;
	}

	public final String getValue() {
		return value;
	}

	/**
	 * @see Model#toContentValues()
	 */
	@Override
	public final ContentValues toContentValues() {
		ContentValues result = new ContentValues();
		
		// title and value are written as received and may be null.
		result.put("title", this.title);
		result.put("value", this.value);
		result.put("receiptdestid", this.receiptDestId);
		
		return result;
	}

	public final int getReceiptDestId() {
		return this.receiptDestId;
	}
}
