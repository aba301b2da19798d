/*
 * Keeps StandingEvent objects in memory; each row read from the database is tied to a TopupCharge
 * from ObservableRepository. TopupChargeCallback uses getByOrder to remove an order's old events
 * before adding new ones. release clears the singleton, so the table is read again on next use.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

/**
 * Singleton cache of the standing orders' events, read from the "standingevents" table on the
 * first getInstance and filled by TopupCharge.sendRequest("Detail").
 */
public final class TopupRepositoryManager extends ItemList
{
	private static TopupRepositoryManager instance;

	private TopupRepositoryManager()
	{
		items = new ArrayList<>();
		// Loaded before this database open, so the orders are in memory when each event row is
		// linked to one.
		ObservableRepository orders = ObservableRepository.getInstance();
		Database.getInstance().open();
		Cursor cursor = Database.getInstance().query(getTableName(), new String[]{"_id", "orderid", "description",
				"frequency", "creationdate", "executiondate", "nextexecutiondate", "enddate"});
		if (cursor != null)
		{
			while (cursor.moveToNext())
				items.add(new StandingEvent(cursor, orders));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static TopupRepositoryManager getInstance()
	{
		if (instance == null)
			instance = new TopupRepositoryManager();
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "standingevents";
	}

	/**
	 * The stored events of one order.
	 */
	public final ArrayList<StandingEvent> getByOrder(TopupCharge order)
	{
		ArrayList<StandingEvent> result = new ArrayList<StandingEvent>();
		// Orders are compared by reference, so only events linked to this same TopupCharge object
		// are returned; an equal order read again into another object matches none.
		for (StandingEvent event : (ArrayList<StandingEvent>) items)
			if (event.getStandingOrder() == order)
				result.add(event);
		return result;
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}
}
