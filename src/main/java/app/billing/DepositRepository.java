/*
 * Keeps the in-memory list of deposits, loaded from the "deposits" table when the singleton is
 * first requested and discarded by release. Most reads filter out removed deposits, but
 * getAllDeposits and findDeposit also see removed ones. updateDeposit and loadDeposits each
 * enqueue a server request. Its callback, DepositUpdateCallback or DepositsReloadCallback, merges
 * the reply into items, notifies observers and clears the shared syncing flag.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import app.registry.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DepositRepository extends ItemList
{
	static DepositRepository instance;
	// Set when a request is enqueued and cleared by its callback; while it is set, both
	// updateDeposit and loadDeposits drop new calls instead of queueing them.
	boolean syncing;

	private DepositRepository()
	{
		super();
		items = new ArrayList<>();

		final CurrencyRepository currencyRepository = CurrencyRepository.getInstance();
		Database.getInstance().open();
		final Cursor cursor = Database.getInstance().query("deposits", new String[]
			{
				"_id", "number", "name", "currencyid", "type", "withdrawable", "netdeposited", "updatedat", "iban", "isremoved",
				"ownership", "ispreferred", "blockedbalance", "ischequeaswithdrawalmethod"
			});
		if (cursor != null)
		{
			// Each row becomes an Account built with the currency repository; a null cursor leaves
			// the list empty.
			while (cursor.moveToNext())
				items.add(new Account(cursor, currencyRepository));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static DepositRepository getInstance()
	{
		// Creation is lazy and unsynchronized; after release, the next call rebuilds the list from
		// the database.
		if (instance == null)
		{
			instance = new DepositRepository();
		}
		return instance;
	}

	private Account getLastUsedDeposit() {
		Account account = null;
		// The registry stores the id as text; a value that is not an integer makes parseInt throw
		// NumberFormatException.
		String lastUsedDepositId = Registry.getInstance().getValue("lastuseddepositid");
		if (lastUsedDepositId != null)
			account = (Account) findById(Integer.parseInt(lastUsedDepositId));
		return account;
	}

	@Override
	public final Model findByName(String number)
	{
		return findDeposit(number);
	}

	@Override
	public final String getTableName()
	{
		return "deposits";
	}

	public final synchronized void updateDeposit(Account deposit)
	{
		if (!syncing)
		{
			// The flag is set inside this synchronized method, before the request is enqueued, so
			// a second caller sees it; DepositUpdateCallback clears it.
			syncing = true;
			final Request request = new Request(new DepositUpdateCallback(this, deposit), RequestFactory.accountRequest(deposit));
			Session.getInstance().enqueue(request);
		}
	}

	public final Account findDeposit(String number)
	{
		// Matches on name or number and returns the first hit in load order, removed deposits
		// included; a null number yields null.
		if (number != null)
			for (Account deposit : (ArrayList<Account>) items)
				if (deposit.getName().equals(number) || deposit.getNumber().equals(number))
					return deposit;
		return null;
	}

	@Override
	public final ArrayList getItems()
	{
		final ArrayList list = new ArrayList();
		for (Account item : (ArrayList<Account>) items)
			if (!item.isRemoved())
				list.add(item);
		return list;
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}

	// Sorted by ownership, highest first, then by number. The last-used deposit, if listed, is
	// then moved to index 0.
	public final ArrayList getSortedDeposits () {
		ArrayList<Account> allDeposits = getItems();
		Collections.sort(allDeposits, new DepositComparator(this));
		// Only a deposit still listed by getItems is moved. For example, sorted [A, B, C] with C
		// last used gives [C, A, B], while a removed last-used deposit is not inserted at all.
		if (getLastUsedDeposit() != null && allDeposits.remove(getLastUsedDeposit())) {
			allDeposits.add(0, getLastUsedDeposit());
		}
		return allDeposits;
	}

	public final ArrayList getAllDeposits () {
		ArrayList<Account> allDeposits = new ArrayList<>();
		// Unlike getItems, this copy keeps removed deposits.
		for (Account deposit: (ArrayList<Account>) items) {
			allDeposits.add(deposit);
		}
		return allDeposits;
	}

	public final List getDepositList()
	{
		final List list = new ArrayList();
		for (Account deposit : (ArrayList<Account>) getItems())
			list.add(deposit);
		return list;
	}



	public final synchronized void loadDeposits()
	{
		if (!syncing)
		{
			// Shares the syncing flag with updateDeposit, so an update in flight blocks a reload
			// and the other way round.
			syncing = true;
			final Request request = new Request(new DepositsReloadCallback(this), RequestFactory.accountListRequest());
			Session.getInstance().enqueue(request);
		}
	}
}
