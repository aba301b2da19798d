/*
 * Maps one input of a payment item between a database row, a server DTO and ContentValues. The row
 * holds the parameter name and the length limits. Names, titles and parentid are handled by
 * NamedPaymentRow. The typed value is set by the screen or by PaymentRequest and read back when
 * the payment is built.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnolin.dto.PaymentFieldDto;

/**
 * An input of a payment item, a row of "paymentfields". The value the user types is kept in
 * memory only and goes out with the payment; a length of 0 means no limit.
 */
public final class PaymentField extends NamedPaymentRow {
	private String name;
	private String value;
	private int maxLength;
	private int minLength;

	public PaymentField() {
	}

	public PaymentField(Cursor cursor) {
		super(cursor);
		// value is not read from the row, so a field loaded from the database starts with a null
		// value.
		this.name = cursor.getString(cursor.getColumnIndex("name"));
		this.maxLength = cursor.getInt(cursor.getColumnIndex("maxlength"));
		this.minLength = cursor.getInt(cursor.getColumnIndex("minlength"));
	}

	public PaymentField(PaymentFieldDto dto, PaymentItem parent) {
		// parent.getId becomes parentid, so the parent item must already be stored.
		super(parent.getId(), dto.getEnglishName(), dto.getPersianName(), dto.getEnglishTitle(), dto.getPersianTitle());
		this.name = dto.getName();
		this.maxLength = dto.getMaxLength();
		this.minLength = dto.getMinLength();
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

	/**
	 * The int is boxed, so these getters never return null; 0 comes back as 0.
	 */
	public final Integer getMaxLength() {
		return maxLength;
	}

	public final Integer getMinLength() {
		return minLength;
	}

	@Override
	public final ContentValues toContentValues() {
		// Starts from the parent class's columns and adds this class's; no value column is
		// written.
		ContentValues result = super.toContentValues();
		result.put("name", this.name);
		result.put("maxlength", this.maxLength);
		result.put("minlength", this.minLength);
		return result;
	}
}
