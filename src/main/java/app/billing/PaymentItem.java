/*
 * Maps one payable item of a category between a database row, a server DTO and ContentValues. It
 * adds serverSideId and an optional preset value. Its parent category and its fields are found in
 * the repositories on each call. The PaymentField objects it returns are the repository's own, so
 * values set on them stay there for later calls.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnolin.dto.PaymentItemDto;

import java.util.ArrayList;

/**
 * A payable service of a category, a row of "paymentitems". Its fields are the inputs the payment
 * sends; an item with a preset value has none to fill in.
 */
public final class PaymentItem extends NamedPaymentRow {
	private String serverSideId;
	private String value;

	public PaymentItem() {
	}

	public PaymentItem(Cursor cursor) {
		super(cursor);
		this.serverSideId = cursor.getString(cursor.getColumnIndex("serversideid"));
		// value may be null for an item whose amount comes from the user's fields.
		this.value = cursor.getString(cursor.getColumnIndex("value"));
	}

	public PaymentItem(PaymentItemDto dto, PaymentCategory parent) {
		// The category's getId becomes parentid, so the category must already be stored.
		super(parent.getId(), dto.getEnglishName(), dto.getPersianName(), dto.getEnglishTitle(), dto.getPersianTitle());
		this.serverSideId = dto.getId();
		this.value = dto.getValue();
	}

	public final PaymentCategory getParent() {
		// Looked up on each call; an id not in PaymentServiceRepository gives whatever findById
		// returns for a miss.
		return (PaymentCategory) PaymentServiceRepository.getInstance().findById(getParentId());
	}

	/**
	 * The id the server knows the item by; payments send it.
	 */
	public final String getServerSideId() {
		return serverSideId;
	}

	public final ArrayList<PaymentField> getFields() {
		// The list is new on each call, but its elements are shared, so setValue on one is seen by
		// every later getFields.
		return PaymentFieldRepository.getInstance().getByParentId(this.getId());
	}

	public final String getValue() {
		return value;
	}

	@Override
	public final ContentValues toContentValues() {
		ContentValues result = super.toContentValues();
		result.put("serversideid", this.serverSideId);
		result.put("value", this.value);
		return result;
	}
}
