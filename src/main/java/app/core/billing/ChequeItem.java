/*
 * Holds a fetched cheque as a fixed value: the five fields are set once in the constructor and
 * only read back, while the inherited id stays -1 until CheckStatusRepository.add assigns one.
 */
package app.core.billing;

import android.content.ContentValues;

import app.billing.ChequeType;
import app.db.Model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One cheque of a deposit's incoming or outgoing list. Cheques live only in memory, on the
 * deposit that fetched them, so toContentValues gives null.
 */
public final class ChequeItem extends Model
{
	private ChequeType type;
	private String number;
	private BigDecimal amount;
	private Date date;
	private String status;

	public ChequeItem(ChequeType type, String number, BigDecimal amount, Date date, String status)
	{
		this.type = type;
		this.number = number;
		this.amount = amount;
		this.date = date;
		this.status = status;
	}

	@Override
	public final ContentValues toContentValues()
	{
		return null;
	}

	public final ChequeType getType()
	{
		return type;
	}

	public final String getNumber()
	{
		return number;
	}

	public final BigDecimal getAmount()
	{
		return amount;
	}

	public final Date getDate()
	{
		return date;
	}

	public final String getStatus()
	{
		return status;
	}

	@Override
	public final String toString()
	{
		// Printing the item, or showing it by toString, gives just the cheque number, which may be
		// null.
		return number;
	}
}
