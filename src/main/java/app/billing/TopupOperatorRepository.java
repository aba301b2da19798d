/*
 * Builds the operator list from the database on first use. When that list is empty, it starts a
 * server load through refresh and TopupOperatorCallback, which refills this list and the charger
 * and prefix repositories. loading is shared with that callback and keeps refresh from sending a
 * second request while one is pending. release drops the singleton, so the next getInstance reads
 * the table again.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.util.ArrayList;

/**
 * Singleton cache of the mobile operators, read from the "topupoperators" table on the first
 * getInstance. An empty table is filled from the server at once, with each operator's charge
 * amounts and number prefixes.
 */
public final class TopupOperatorRepository extends ItemList
{
	private static TopupOperatorRepository instance;
	/**
	 * Package-private so TopupOperatorCallback can reset it.
	 */
	boolean loading;

	// The charger and prefix repositories open and close the database themselves, so they are
	// loaded before this open(). Each operator row takes its chargers and prefixes from them.
	private TopupOperatorRepository()
	{
		items = new ArrayList<>();
		TopupChargerRepository.getInstance();
		OperatorPrefixRepository.getInstance();
		Database.getInstance().open();
		Cursor cursor = Database.getInstance().query(getTableName(), new String[]{"_id", "title", "foreigntitle"});
		// A null cursor leaves the list empty, and getInstance then loads the operators from the
		// server.
		if (cursor != null)
		{
			while (cursor.moveToNext())
				items.add(new TopupOperator(cursor));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static TopupOperatorRepository getInstance()
	{
		if (instance == null)
		{
			instance = new TopupOperatorRepository();
			// The instance is assigned before refresh, so a callback that reaches getInstance
			// finds it instead of building another.
			if (instance.size() == 0)
				instance.refresh();
		}
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "topupoperators";
	}

	/**
	 * Replaces the operators with the server's list. While a load is pending, further calls do
	 * nothing.
	 */
	public final synchronized void refresh()
	{
		if (!loading)
		{
			loading = true;
			Session.getInstance().enqueue(new Request(new TopupOperatorCallback(this), RequestFactory.topUpListRequest()));
		}
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}
}
