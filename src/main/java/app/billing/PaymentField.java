package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import com.ixnolin.dto.PaymentFieldDto;

/**
 * An input of a payment item, a row of "paymentfields". The value the user types is kept in
 * memory only and goes out with the payment; a length of 0 means no limit.
 */
public final class PaymentField extends Model {
	private int parentId;
	private String name;
	private String value;
	private int maxLength;
	private int minLength;
	private String englishName;
	private String persianName;
	private String englishTitle;
	private String persianTitle;

	public PaymentField() {
	}

	public PaymentField(Cursor cursor) {
		super(cursor);
		this.parentId = cursor.getInt(cursor.getColumnIndex("parentid"));
		this.name = cursor.getString(cursor.getColumnIndex("name"));
		this.maxLength = cursor.getInt(cursor.getColumnIndex("maxlength"));
		this.minLength = cursor.getInt(cursor.getColumnIndex("minlength"));
		this.englishName = cursor.getString(cursor.getColumnIndex("englishname"));
		this.persianName = cursor.getString(cursor.getColumnIndex("persianname"));
		this.englishTitle = cursor.getString(cursor.getColumnIndex("englishtitle"));
		this.persianTitle = cursor.getString(cursor.getColumnIndex("persiantitle"));
	}

	public PaymentField(PaymentFieldDto dto, PaymentItem parent) {
		this.parentId = parent.getId();
		this.name = dto.getName();
		this.maxLength = dto.getMaxLength();
		this.minLength = dto.getMinLength();
		this.englishName = dto.getEnglishName();
		this.persianName = dto.getPersianName();
		this.englishTitle = dto.getEnglishTitle();
		this.persianTitle = dto.getPersianTitle();
	}

	final int getParentId() {
		return parentId;
	}

	/**
	 * The parameter name the server reads the value under.
	 */
	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final Integer getMaxLength() {
		return maxLength;
	}

	public final Integer getMinLength() {
		return minLength;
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
	public final ContentValues toContentValues() {
		ContentValues result = new ContentValues();
		result.put("parentid", this.parentId);
		result.put("name", this.name);
		result.put("maxlength", this.maxLength);
		result.put("minlength", this.minLength);
		result.put("englishname", this.englishName);
		result.put("persianname", this.persianName);
		result.put("englishtitle", this.englishTitle);
		result.put("persiantitle", this.persianTitle);
		return result;
	}
}
