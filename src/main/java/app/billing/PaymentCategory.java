/*
 * Turns a service tree node into and out of a database row, a server DTO and ContentValues. It
 * holds no references to other nodes, only parentId. getParent, getSubCategories and getItems ask
 * the singleton repositories on every call, so their answers follow what those repositories hold
 * at that moment.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import com.ixnolin.dto.PaymentServiceDto;

import java.util.ArrayList;

/**
 * A node of the payment service tree, a row of "paymentservices". parentid is the parent's _id,
 * 0 for a root. Parent, sub-categories and items are looked up in the repositories when asked for.
 */
public final class PaymentCategory extends Model {
	private int parentId;
	private String serverSideId;
	private String englishName;
	private String persianName;

	public PaymentCategory() {
	}

	public PaymentCategory(Cursor cursor) {
		super(cursor);
		// The base Model constructor reads the row's own _id, and here parentid links the node to
		// its parent.
		this.parentId = cursor.getInt(cursor.getColumnIndex("parentid"));
		this.serverSideId = cursor.getString(cursor.getColumnIndex("serversideid"));
		this.englishName = cursor.getString(cursor.getColumnIndex("englishname"));
		this.persianName = cursor.getString(cursor.getColumnIndex("persianname"));
	}

	/**
	 * parent is null for a root service; otherwise it must already be stored.
	 */
	public PaymentCategory(PaymentServiceDto dto, PaymentCategory parent) {
		// The parent's getId is stored as parentid, so the parent must already have its _id; a
		// root, with parent null, gets 0, which getParent reads back as null.
		this.parentId = parent == null ? 0 : parent.getId();
		this.serverSideId = dto.getId();
		this.englishName = dto.getEnglishName();
		this.persianName = dto.getPersianName();
	}

	public final PaymentCategory getParent() {
		// A parentId of 0 returns null without asking the repository; any other value is looked up
		// again on each call.
		return parentId == 0 ? null : (PaymentCategory) PaymentServiceRepository.getInstance().findById(parentId);
	}

	/**
	 * The categories directly under this one, in stored order.
	 */
	public final ArrayList getSubCategories() {
		ArrayList result = new ArrayList();
		// Scans every stored category, so the cost grows with the whole tree, not with the number
		// of children.
		for (PaymentCategory category : (ArrayList<PaymentCategory>) PaymentServiceRepository.getInstance().items) {
			if (category.parentId == this.getId()) {
				result.add(category);
			}
		}
		return result;
	}

	/**
	 * The payment items of this category, in stored order.
	 */
	public final ArrayList getItems() {
		return PaymentItemRepository.getInstance().getByParentId(this.getId());
	}

	public final String getEnglishName() {
		return englishName;
	}

	public final String getPersianName() {
		return persianName;
	}

	@Override
	public final ContentValues toContentValues() {
		// _id is not put here; only the columns this class reads from a row, apart from _id, are
		// written.
		ContentValues result = new ContentValues();
		result.put("parentid", this.parentId);
		result.put("serversideid", this.serverSideId);
		result.put("englishname", this.englishName);
		result.put("persianname", this.persianName);
		return result;
	}
}
