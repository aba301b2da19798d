package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import com.ixnolin.dto.PaymentItemDto;

import java.util.ArrayList;

/**
 * A payable service of a category, a row of "paymentitems". Its fields are the inputs the payment
 * sends; an item with a preset value has none to fill in.
 */
public final class PaymentItem extends Model {
	private int parentId;
	private String serverSideId;
	private String value;
	private String englishName;
	private String persianName;
	private String englishTitle;
	private String persianTitle;

	public PaymentItem() {
	}

	public PaymentItem(Cursor cursor) {
		super(cursor);
		this.parentId = cursor.getInt(cursor.getColumnIndex("parentid"));
		this.serverSideId = cursor.getString(cursor.getColumnIndex("serversideid"));
		this.value = cursor.getString(cursor.getColumnIndex("value"));
		this.englishName = cursor.getString(cursor.getColumnIndex("englishname"));
		this.persianName = cursor.getString(cursor.getColumnIndex("persianname"));
		this.englishTitle = cursor.getString(cursor.getColumnIndex("englishtitle"));
		this.persianTitle = cursor.getString(cursor.getColumnIndex("persiantitle"));
	}

	public PaymentItem(PaymentItemDto dto, PaymentCategory parent) {
		this.parentId = parent.getId();
		this.serverSideId = dto.getId();
		this.value = dto.getValue();
		this.englishName = dto.getEnglishName();
		this.persianName = dto.getPersianName();
		this.englishTitle = dto.getEnglishTitle();
		this.persianTitle = dto.getPersianTitle();
	}

	final int getParentId() {
		return parentId;
	}

	public final PaymentCategory getParent() {
		return (PaymentCategory) PaymentServiceRepository.getInstance().findById(parentId);
	}

	/**
	 * The id the server knows the item by; payments send it.
	 */
	public final String getServerSideId() {
		return serverSideId;
	}

	public final ArrayList<PaymentField> getFields() {
		return PaymentFieldRepository.getInstance().getByParentId(this.getId());
	}

	public final String getValue() {
		return value;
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
		result.put("serversideid", this.serverSideId);
		result.put("value", this.value);
		result.put("englishname", this.englishName);
		result.put("persianname", this.persianName);
		result.put("englishtitle", this.englishTitle);
		result.put("persiantitle", this.persianTitle);
		return result;
	}
}
