/*
 * Base model for rows tied to a parent row by parentid, each with English and Persian names and
 * titles. The cursor constructor and toContentValues use the same five column names, so a row that
 * is read and written back keeps them. The getters are final, while toContentValues stays
 * overridable.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;

/**
 * A row under a parent with English and Persian names and titles: what PaymentItem and
 * PaymentField share.
 */
public abstract class NamedPaymentRow extends Model {
	private int parentId;
	private String englishName;
	private String persianName;
	private String englishTitle;
	private String persianTitle;

	/**
	 * Leaves parentId at 0 and every string null.
	 */
	NamedPaymentRow() {
	}

	NamedPaymentRow(Cursor cursor) {
		super(cursor);
		this.parentId = cursor.getInt(cursor.getColumnIndex("parentid"));
		this.englishName = cursor.getString(cursor.getColumnIndex("englishname"));
		this.persianName = cursor.getString(cursor.getColumnIndex("persianname"));
		this.englishTitle = cursor.getString(cursor.getColumnIndex("englishtitle"));
		this.persianTitle = cursor.getString(cursor.getColumnIndex("persiantitle"));
	}

	/**
	 * For rows built in code rather than read from a cursor.
	 */
	NamedPaymentRow(int parentId, String englishName, String persianName, String englishTitle, String persianTitle) {
		this.parentId = parentId;
		this.englishName = englishName;
		this.persianName = persianName;
		this.englishTitle = englishTitle;
		this.persianTitle = persianTitle;
	}

	/**
	 * Package-private, so only app.billing code reads the parent link.
	 */
	final int getParentId() {
		return parentId;
	}

	public final String getEnglishName() {
		return englishName;
	}

	public final String getPersianName() {
		return persianName;
	}

	public final String getEnglishTitle() {
		return englishTitle;
	}

	public final String getPersianTitle() {
		return persianTitle;
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues result = new ContentValues();
		result.put("parentid", this.parentId);
		result.put("englishname", this.englishName);
		result.put("persianname", this.persianName);
		result.put("englishtitle", this.englishTitle);
		result.put("persiantitle", this.persianTitle);
		return result;
	}
}
