/*
 * Models one destination of a receipt, built from a database cursor or from server data and
 * written back through Database.update and ReceiptDestinationRepository. It links upward by
 * receiptId to a Receipt and downward to ReceiptDestParam objects, which come from
 * ReceiptDestParamRepository by this row's _id or are created by setParams. Amounts missing from
 * the server become -1, and the date is stored as epoch milliseconds in text.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.registry.CardValidator;
import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.ReceiptDestinationParameter;
import com.ixnolin.dto.ReceiptDestinationParameterDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * presents destination origin for a transaction
 */
public final class ReceiptDestination extends Model {
	private String type;
	private String destination;
	private String issuer;
	private String ownerName;
	private String operationStatus;
	private BigDecimal amount;
	private Date destDate;
	private int receiptId;
	/**
	 * ReceiptDestParam objects; null for the empty and server constructors until setParams runs.
	 */
	private ArrayList params;
	
	/**
	 * initialize an empty object
	 */
	public ReceiptDestination() {
	}
	
	/**
	 * initialize object using cursor
	 */
	public ReceiptDestination(Cursor cursor) {
		super(cursor);
		
		this.type = cursor.getString(cursor.getColumnIndex("type"));
		this.destination = cursor.getString(cursor.getColumnIndex("destination"));
		this.issuer = cursor.getString(cursor.getColumnIndex("issuer"));
		this.ownerName = cursor.getString(cursor.getColumnIndex("ownername"));
		this.operationStatus = cursor.getString(cursor.getColumnIndex("operationstatus"));
		// amount and destdate must hold numeric text, as toContentValues writes them; a null or
		// non-numeric value throws here.
		this.amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
		this.destDate = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("destdate"))));
		this.receiptId = cursor.getInt(cursor.getColumnIndex("receiptid"));
		// Parameters are matched by this row's _id, so loading any row here builds
		// ReceiptDestParamRepository on first use.
		this.params = ReceiptDestParamRepository.getInstance().getByReceiptDestId(cursor.getInt(cursor.getColumnIndex("_id")));
	}

	/**
	 * initialize object using data from server
	 */
	public ReceiptDestination(ReceiptDestinationParameterDto dto, int receiptId) {
		this.type = dto.getType();
		this.destination = dto.getDestination();
		this.issuer = dto.getIssuer();
		this.ownerName = dto.getOwnerName();
		this.operationStatus = dto.getOperationStatus();
		String amount = dto.getAmount();
		
		// Same rule as Receipt.parseAmount: null or "" gives -1, "40" gives 40.
		if (amount != null && amount.length() > 0)
			this.amount = new BigDecimal(amount);
		else
			this.amount = new BigDecimal("-1");
		
		this.destDate = dto.getOperationDate();
		this.receiptId = receiptId;
	}
	
	/**
	 * add parameters to current object
	 */
	public final void setParams(ArrayList params) {
		ReceiptDestinationParameter param;
		ReceiptDestParam _param;
		
		// Each call starts a new list; every ReceiptDestinationParameter becomes a
		// ReceiptDestParam keyed by this destination's current getId() and is added to
		// ReceiptDestParamRepository.
		this.params = new ArrayList();
		
		for (int i = 0 ; i < params.size() ; i++) {
			param = (ReceiptDestinationParameter) params.get(i);
			_param = new ReceiptDestParam(param, this.getId());
			ReceiptDestParamRepository.getInstance().add(_param);
			this.params.add(_param);
		}
	}

	/**
	 * @see Model#persist(boolean, boolean)
	 */
	@Override
	public final void persist(boolean force, boolean silent) {
		boolean result = false;
		
		Database.getInstance().open();
		result = Database.getInstance().update(ReceiptDestinationRepository.getInstance().getTableName(), this);
		Database.getInstance().close();

		// reset hasChanged if result is true and persist is not forced.
		if (this.hasChanged() && result && !force) {
			this.clearChanged();
		}

		// Unlike Receipt.persist, the repository is updated on every call, with null when the
		// database update failed.
		ReceiptDestinationRepository.getInstance().update(!result ? null : this);
	}

	public final String getType() {
		return type;
	}

	public final String getDestination() {
		return destination;
	}

	/**
	 * @see Model#toContentValues()
	 */
	@Override
	public final ContentValues toContentValues() {
		ContentValues result = new ContentValues();
		
		result.put("type", this.type);
		result.put("destination", this.destination);
		result.put("issuer", this.issuer);
		result.put("ownername", this.ownerName);
		result.put("operationstatus", this.operationStatus);
		// amount is written without a null check, so it must be set; destdate goes through
		// getDestDate, which fills a default first.
		result.put("amount", this.amount.toString());
		result.put("receiptid", this.receiptId);
		result.put("destdate", String.valueOf(this.getDestDate().getTime()));
		
		return result;
	}

	public final String getIssuer() {
		return issuer;
	}

	public final String getOwnerName() {
		return ownerName;
	}

	public final String getOperationStatus() {
		return operationStatus;
	}

	public final BigDecimal getAmount() {
		return this.amount;
	}

	/**
	 * A null date is replaced once by the CardValidator default and kept, so toContentValues
	 * always has a date to write.
	 */
	public final Date getDestDate() {
		if (this.destDate == null) {
			this.destDate = CardValidator.defaultValue(Date.class);
		}
		
		return this.destDate;
	}

	public final int getReceiptId() {
		return receiptId;
	}

	public final ArrayList<ReceiptDestParam> getParams() {
		return this.params;
	}
}
