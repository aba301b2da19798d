/*
 * Lazily created singleton whose items are TopupCharge objects built from the standingorders rows,
 * with deposits and currencies resolved through their repositories. refresh and update both
 * enqueue a StandingOrderUpdateCallback carrying the repository and an observer tag. Both are
 * gated by the one loading flag that clearLoading resets. release drops the singleton, so the next
 * getInstance rereads the table.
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
 * Singleton cache of the standing orders, read from the "standingorders" table on the first
 * getInstance. refresh and update ask the server; StandingOrderUpdateCallback merges the answer.
 */
public final class ObservableRepository extends ItemList
{
	private static ObservableRepository instance;
	boolean loading;

	private ObservableRepository()
	{
		items = new ArrayList<>();
		// Both repositories are fetched before the database opens, so their first-time loads
		// finish their own open and close before this query.
		DepositRepository deposits = DepositRepository.getInstance();
		CurrencyRepository currencies = CurrencyRepository.getInstance();
		Database.getInstance().open();
		Cursor cursor = Database.getInstance().query(getTableName(), new String[]{"_id", "serial", "status",
				"description", "refer", "source", "sourcetype", "currencyid", "destination", "totalamount",
				"failedamount", "successfulamount", "balance"});
		if (cursor != null)
		{
			while (cursor.moveToNext())
				items.add(new TopupCharge(cursor, deposits, currencies));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static ObservableRepository getInstance()
	{
		if (instance == null)
			instance = new ObservableRepository();
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "standingorders";
	}

	/**
	 * Loads every standing order. Observers hear the outcome under the tag "". loading is shared
	 * with update, so while either request is pending the other call does nothing.
	 */
	public final synchronized void refresh()
	{
		if (!loading)
		{
			loading = true;
			Session.getInstance().enqueue(new Request(new StandingOrderUpdateCallback(this, ""),
					RequestFactory.autoTransferListRequest()));
		}
	}

	/**
	 * Asks for the standing orders matching the filter; observers hear the outcome under tag.
	 */
	public final synchronized void update(String tag, AccountSummary filter)
	{
		// A call made while refresh or another update is pending is dropped, not queued, so
		// observers never hear its tag.
		if (!loading)
		{
			loading = true;
			Session.getInstance().enqueue(new Request(new StandingOrderUpdateCallback(this, tag),
					RequestFactory.standOrderListRequest(filter)));
		}
	}

	/**
	 * Called by the response callback on every path, so the next request can run.
	 */
	static void clearLoading(ObservableRepository repository)
	{
		repository.loading = false;
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}
}
