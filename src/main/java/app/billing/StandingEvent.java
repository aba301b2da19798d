/*
 * Maps one execution of a standing order between a server DTO, a database row and ContentValues.
 * The owning TopupCharge is held as an object but stored only as its id. The cursor constructor
 * therefore needs the orders repository to look it up. toDate and toText turn the four date
 * columns into millisecond text and back, using 0 for a null date.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;
import com.ixnolin.dto.StandingEventDto;

import java.util.Date;

/**
 * One execution of a standing order, a row of the "standingevents" table linked to its order by
 * orderid. Dates are stored as millisecond text, 0 for a missing date.
 */
public final class StandingEvent extends Model
{
	/**
	 * Resolved once, when the event is built; it is not refreshed from the repository later.
	 */
	private TopupCharge standingOrder;
	private String description;
	private String frequency;
	private Date creationDate;
	private Date executionDate;
	private Date nextExecutionDate;
	private Date endDate;

	public StandingEvent(StandingEventDto dto, TopupCharge order)
	{
		standingOrder = order;
		description = dto.getDescription();
		frequency = dto.getFrequency();
		creationDate = dto.getCreationDate();
		executionDate = dto.getExecutionDate();
		nextExecutionDate = dto.getNextExecutionDate();
		endDate = dto.getEndDate();
	}

	public StandingEvent(Cursor cursor, ObservableRepository orders)
	{
		super(cursor);
		// The orders must be loaded before the events, or the lookup cannot find the order.
		standingOrder = (TopupCharge) orders.findById(cursor.getInt(cursor.getColumnIndex("orderid")));
		description = cursor.getString(cursor.getColumnIndex("description"));
		frequency = cursor.getString(cursor.getColumnIndex("frequency"));
		creationDate = toDate(cursor.getString(cursor.getColumnIndex("creationdate")));
		executionDate = toDate(cursor.getString(cursor.getColumnIndex("executiondate")));
		nextExecutionDate = toDate(cursor.getString(cursor.getColumnIndex("nextexecutiondate")));
		endDate = toDate(cursor.getString(cursor.getColumnIndex("enddate")));
	}

	private static Date toDate(String millis)
	{
		// Long.parseLong throws NumberFormatException on null or non-numeric text; for example "0"
		// gives null and "1500" gives the Date 1500 ms after the epoch.
		long value = Long.parseLong(millis);
		return value == 0L ? null : new Date(value);
	}

	private static String toText(Date date)
	{
		// null becomes "0", so toDate(toText(null)) is null again; a Date at exactly 0 ms is also
		// stored as "0" and so reads back as null.
		return String.valueOf(date == null ? 0L : date.getTime());
	}

	@Override
	public final ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		// Only the order's id is stored; the cursor constructor finds the order again from it.
		values.put("orderid", standingOrder.getId());
		values.put("description", description);
		values.put("frequency", frequency);
		values.put("creationdate", toText(creationDate));
		values.put("executiondate", toText(executionDate));
		values.put("nextexecutiondate", toText(nextExecutionDate));
		values.put("enddate", toText(endDate));
		return values;
	}

	/**
	 * The order this event belongs to; null if that order is no longer stored.
	 */
	public final TopupCharge getStandingOrder()
	{
		return standingOrder;
	}

	public final String getDescription()
	{
		return description;
	}

	public final String getFrequency()
	{
		return frequency;
	}

	public final Date getCreationDate()
	{
		return creationDate;
	}

	public final Date getExecutionDate()
	{
		return executionDate;
	}

	public final Date getNextExecutionDate()
	{
		return nextExecutionDate;
	}

	public final Date getEndDate()
	{
		return endDate;
	}
}
