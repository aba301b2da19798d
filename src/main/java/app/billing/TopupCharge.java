/*
 * Holds one standing order and moves it between three places: the server's ChargeDto through read,
 * a database row through the Cursor constructor and toContentValues, and observers told through
 * ObservableRepository or the order itself. The Cursor constructor and toContentValues use the
 * same column names. sendRequest posts a Cancel or Detail request and sets busy.
 * TopupChargeCallback later updates the fields, persists the row and clears busy, so busy is state
 * shared by the two classes. Amounts the server left out are kept as -1 rather than null, so both
 * constructors leave every amount non-null.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import com.ixnolin.dto.ChargeDto;

import java.math.BigDecimal;

/**
 * A standing order, a row of the "standingorders" table held by ObservableRepository. The server
 * knows it by its serial. Amounts are stored as BigDecimal text, -1 when the server sent none.
 */
public final class TopupCharge extends Model
{
	private String serial = "";
	private String status = "";
	private String description = "";
	private String refer;
	private String source = "";
	private Account sourceAccount;
	private String sourceType = "";
	private Currency currency;
	private String destination = "";
	private BigDecimal totalAmount;
	private BigDecimal failedAmount;
	private BigDecimal successfulAmount;
	private BigDecimal balance;
	/**
	 * Nothing in this class clears it; TopupChargeCallback resets it on each outcome, which is why
	 * it is package-private.
	 */
	boolean busy;

	public TopupCharge(ChargeDto dto, DepositRepository deposits)
	{
		read(dto, deposits);
	}

	public TopupCharge(Cursor cursor, DepositRepository deposits, CurrencyRepository currencies)
	{
		super(cursor);
		serial = cursor.getString(cursor.getColumnIndex("serial"));
		status = cursor.getString(cursor.getColumnIndex("status"));
		description = cursor.getString(cursor.getColumnIndex("description"));
		refer = cursor.getString(cursor.getColumnIndex("refer"));
		source = cursor.getString(cursor.getColumnIndex("source"));
		// Looked up again through DepositRepository every time the row is read, so it reflects the
		// deposits loaded at that moment.
		sourceAccount = deposits.findDeposit(source);
		sourceType = cursor.getString(cursor.getColumnIndex("sourcetype"));
		// The row keeps only the currency's id, and -1 when toContentValues had no currency;
		// whatever findById returns for that id is cast to Currency.
		currency = (Currency) currencies.findById(cursor.getInt(cursor.getColumnIndex("currencyid")));
		destination = cursor.getString(cursor.getColumnIndex("destination"));
		// Amounts are BigDecimal text, so a stored "-1" comes back as -1; a null or non-numeric
		// cell throws here.
		totalAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("totalamount")));
		failedAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("failedamount")));
		successfulAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("successfulamount")));
		balance = new BigDecimal(cursor.getString(cursor.getColumnIndex("balance")));
	}

	/**
	 * Takes the server's fields. The source deposit is looked up by number and stays null when
	 * the user has no such deposit.
	 */
	final void read(ChargeDto dto, DepositRepository deposits)
	{
		serial = dto.getId();
		status = dto.getStatus();
		description = dto.getDescription();
		refer = dto.getRefer();
		source = dto.getSource();
		sourceAccount = deposits.findDeposit(source);
		sourceType = dto.getSourceType();
		// Unlike the Cursor constructor, the currency is found by its code through the
		// CurrencyRepository singleton, not through a passed-in repository.
		currency = CurrencyRepository.getInstance().findByCode(dto.getCurrency());
		destination = dto.getDestination();
		totalAmount = orUnset(dto.getTotalAmount());
		failedAmount = orUnset(dto.getFailedAmount());
		successfulAmount = orUnset(dto.getSuccessfulAmount());
		balance = orUnset(dto.getBalance());
	}

	private static BigDecimal orUnset(BigDecimal amount)
	{
		// For example, a DTO with no failed amount gives failedAmount -1, which toContentValues
		// stores as "-1".
		return amount != null ? amount : new BigDecimal(-1);
	}

	/**
	 * "Cancel" cancels the order at the server and "Detail" loads its events into
	 * TopupRepositoryManager. The answer reaches this order's observers under the same tag. While
	 * one request is pending, further calls do nothing.
	 */
	public final synchronized void sendRequest(String action)
	{
		// Blocks a second request before the first one's callback has run; synchronized makes this
		// check and the later busy = true a single step.
		if (busy)
			return;
		// For Detail, a source that is not one of the user's deposits is sent as a server-owned
		// Account built from the bare source number.
		app.net.message.Request message;
		// Any action other than these two tags returns without sending and without setting busy.
		if (action.equals("Cancel"))
			message = RequestFactory.cancelAutoTransferRequest(serial);
		else if (action.equals("Detail"))
			message = RequestFactory.autoTransferDetailRequest(
					sourceAccount != null ? sourceAccount : Account.create(source, OwnerType.Server), serial);
		else
			return;
		// Set before enqueue, so a callback that runs at once finds busy already true and its
		// reset is not overwritten.
		busy = true;
		Session.getInstance().enqueue(new Request(new TopupChargeCallback(this, action), message));
	}

	final void setStatus(String status)
	{
		this.status = status;
	}

	@Override
	public final void persist(boolean force, boolean notify)
	{
		Database.getInstance().open();
		// Rewrites this order's existing row, and the boolean from Database.update decides both
		// the changed flag and what is announced.
		boolean result = Database.getInstance().update(ObservableRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		// The changed flag is cleared only after a successful write of a changed order, and never
		// when force is set, so a forced persist keeps it set.
		if (hasChanged() && result && !force)
			clearChanged();
		// Repository observers get this order after a successful write and null after a failed
		// one.
		if (notify)
			ObservableRepository.getInstance().update(result ? this : null);
	}

	@Override
	public final ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("serial", serial);
		values.put("status", status);
		values.put("description", description);
		values.put("refer", refer);
		values.put("source", source);
		values.put("sourcetype", sourceType);
		// -1 marks no currency; the Cursor constructor passes it to findById unchanged.
		values.put("currencyid", currency != null ? currency.getId() : -1);
		values.put("destination", destination);
		// Amounts are never null here, because read fills gaps with orUnset and the Cursor
		// constructor always parses a value.
		values.put("totalamount", totalAmount.toString());
		values.put("failedamount", failedAmount.toString());
		values.put("successfulamount", successfulAmount.toString());
		values.put("balance", balance.toString());
		return values;
	}

	public final String getSerial()
	{
		return serial;
	}

	public final String getStatus()
	{
		return status;
	}

	public final String getDescription()
	{
		return description;
	}

	/**
	 * The order's reference id, or null when it has none.
	 */
	public final String getRefer()
	{
		return refer;
	}

	public final String getSource()
	{
		return source;
	}

	public final Account getSourceAccount()
	{
		return sourceAccount;
	}

	public final String getSourceType()
	{
		return sourceType;
	}

	public final Currency getCurrency()
	{
		return currency;
	}

	public final String getDestination()
	{
		return destination;
	}

	public final BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public final BigDecimal getFailedAmount()
	{
		return failedAmount;
	}

	public final BigDecimal getSuccessfulAmount()
	{
		return successfulAmount;
	}

	public final BigDecimal getBalance()
	{
		return balance;
	}

	@Override
	public final String toString()
	{
		// The order's text form is its server serial alone.
		return serial;
	}
}
