/*
 * Models one incoming transfer event, stored in the "incomingevents" table together with its
 * source and target deposits. An event is built either from a database row, with deposits resolved
 * by id, or from a server DTO, with deposits resolved by name or number and created when not
 * found. Amounts are stored as decimal strings and dates as millisecond strings, so saving and
 * reloading gives back the same values. save writes the row through Database.update and hands the
 * result to IncomingEventRepository.update.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;
import com.ixnolin.dto.IncomingEventDto;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("WeakerAccess")
public final class IncomingEvent extends Model
{
	private Account source;
	private Account target;
	/**
	 * These defaults (empty strings, amounts of -1, dates at epoch 0) stay until a DTO supplies a
	 * value.
	 */
	private String orderSerial = "";
	private String eventSerial = "";
	private String status = "";
	private String documentNumber = "";
	private boolean success;
	private int tryCount;
	private BigDecimal transactionAmount = new BigDecimal(-1);
	private BigDecimal transferredAmount = new BigDecimal(-1);
	private Date transactionAt = new Date(0);
	private Date transferredAt = new Date(0);


	public IncomingEvent()
	{
		super();
	}

	public IncomingEvent(Cursor cursor, DepositRepository repository)
	{
		super(cursor);
		// The ids are the ones written from getIndex() in toContentValues, and findById resolves
		// them in the already loaded DepositRepository.
		source = (Account) repository.findById(cursor.getInt(cursor.getColumnIndex("sourceid")));
		target = (Account) repository.findById(cursor.getInt(cursor.getColumnIndex("targetid")));
		orderSerial = cursor.getString(cursor.getColumnIndex("orderserial"));
		eventSerial = cursor.getString(cursor.getColumnIndex("eventserial"));
		documentNumber = cursor.getString(cursor.getColumnIndex("documentnumber"));
		status = cursor.getString(cursor.getColumnIndex("status"));
		success = cursor.getInt(cursor.getColumnIndex("issuccess")) != 0;
		tryCount = cursor.getInt(cursor.getColumnIndex("trycount"));
		// Amounts are parsed from their string form, so scale is kept: "12.50" reads back as
		// 12.50, not 12.5.
		transactionAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("transactionamount")));
		transferredAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("transferredamount")));
		// Dates are epoch milliseconds stored as text, so "0" reads back as the epoch default.
		transactionAt = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("transactionat"))));
		transferredAt = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("transferredat"))));
	}

	public IncomingEvent(IncomingEventDto dto, DepositRepository repository)
	{
		// findDeposit matches on name or number, removed deposits included. A source it does not
		// find is created with Server ownership, and a target with an empty second argument and
		// Client ownership; both are added to the repository.
		if (repository.findDeposit(dto.getSource()) == null)
			source = (Account) repository.add(Account.create(dto.getSource(), OwnerType.Server));
		else
			source = repository.findDeposit(dto.getSource());
		if (repository.findDeposit(dto.getTarget()) == null)
			target = (Account) repository.add(Account.create(dto.getTarget(), "", OwnerType.Client));
		else
			target = repository.findDeposit(dto.getTarget());
		String temp;
		// Each text field is taken only when the DTO value is non-null and differs from the
		// current one. Every field still holds its default at this point, so any supplied
		// non-default value flags a change.
		if ((temp = dto.getOrderSerial()) != null && !orderSerial.equals(temp))
		{
			orderSerial = temp;
			setChanged();
		}
		if ((temp = dto.getEventSerial()) != null && !eventSerial.equals(temp))
		{
			eventSerial = temp;
			setChanged();
		}
		if ((temp = dto.getDocumentNumber()) != null && !documentNumber.equals(temp))
		{
			documentNumber = temp;
			setChanged();
		}
		if ((temp = dto.getStatus()) != null && !status.equals(temp))
		{
			status = temp;
			setChanged();
		}
		// The success flag is copied as sent and the try count restarts at 0, and neither of these
		// flags a change.
		success = dto.isSuccess();
		tryCount = 0;
		BigDecimal value;
		// The amounts are taken as sent. equals() also compares scale, so 1.0 and 1 differ.
		if (!transactionAmount.equals(value = dto.getTransactionAmount()))
		{
			transactionAmount = value;
			setChanged();
		}
		if (!transferredAmount.equals(value = dto.getTransferredAmount()))
		{
			transferredAmount = value;
			setChanged();
		}
		Date date;
		// A null date leaves the epoch default in place.
		if ((date = dto.getTransactionAt()) != null && !transactionAt.equals(date))
		{
			transactionAt = date;
			setChanged();
		}
		if ((date = dto.getTransferredAt()) != null && !transferredAt.equals(date))
		{
			transferredAt = date;
			setChanged();
		}
	}

	@Override
	public final void save()
	{
		// Delegates with updateRepository set to false, so a successful write clears the change
		// flag.
		save(false, true);
	}

	@Override
	public final void save(boolean updateRepository, boolean synchronize)
	{
		Database.getInstance().open();
		final boolean inserted = Database.getInstance().update(IncomingEventRepository.getInstance().getTableName(), this);
		Database.getInstance().close();
		// The change flag is cleared only when the write returned true and updateRepository is
		// false; when the write returned false, the repository is given null.
		if (hasChanged() && inserted && !updateRepository)
			clearChanged();
		IncomingEventRepository.getInstance().update(!inserted ? null : this);
	}

	public final Account getTarget()
	{
		return target;
	}

	public final String getOrderSerial()
	{
		return orderSerial;
	}

	@Override
	public final ContentValues toContentValues()
	{
		final ContentValues values = new ContentValues();
		// Source and target must be set, because their indices become the stored ids.
		values.put("sourceid", source.getIndex());
		values.put("targetid", target.getIndex());
		values.put("orderserial", orderSerial);
		values.put("eventserial", eventSerial);
		values.put("documentnumber", documentNumber);
		values.put("status", status);
		values.put("issuccess", success);
		values.put("trycount", tryCount);
		// String.valueOf keeps the BigDecimal's scale, which matches the parsing in the cursor
		// constructor.
		values.put("transactionamount", String.valueOf(transactionAmount));
		values.put("transferredamount", String.valueOf(transferredAmount));
		values.put("transactionat", String.valueOf(transactionAt.getTime()));
		values.put("transferredat", String.valueOf(transferredAt.getTime()));
		return values;
	}

	public final String getEventSerial()
	{
		return eventSerial;
	}

	public final String getDocumentNumber()
	{
		return documentNumber;
	}

	public final boolean isSuccess()
	{
		return success;
	}

	public final BigDecimal getTransactionAmount()
	{
		return transactionAmount;
	}

	public final BigDecimal getTransferredAmount()
	{
		return transferredAmount;
	}

	public final Date getTransactionAt()
	{
		return transactionAt;
	}

	public final Date getTransferredAt()
	{
		return transferredAt;
	}

	@Override
	public final String toString()
	{
		return documentNumber;
	}
}
