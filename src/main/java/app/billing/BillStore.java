/*
 * Keeps one shared in-memory list of bills, created on first getInstance and dropped by release.
 * Lookups scan it in insertion order.
 */
package app.billing;

import app.db.ItemList;

import java.util.ArrayList;

/**
 * Singleton list of the bills that stored payments refer to. BillReport has no columns of its own
 * (toContentValues gives null), so the list lives only in memory and BillPaymentStore fills it
 * while loading the billpayments table.
 */
public final class BillStore extends ItemList
{
	private static BillStore instance;

	private BillStore()
	{
		items = new ArrayList<>();
	}

	public static BillStore getInstance()
	{
		if (instance == null)
			instance = new BillStore();
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "bills";
	}

	/**
	 * The first bill with this pay id, or null.
	 */
	public final BillReport findByPayId(String payId)
	{
		for (BillReport bill : (ArrayList<BillReport>) items)
			if (bill.getPayId().equals(payId))
				return bill;
		return null;
	}

	@Override
	public final void release()
	{
		super.release();
		// Clearing the instance makes the next getInstance start over with an empty list.
		instance = null;
	}
}
