/*
 * Lazily created singleton that loads every row of the topupchargers table once, in its
 * constructor, and answers lookups by operator id from that list. release drops the singleton, so
 * the next getInstance call reloads the table.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

public final class TopupChargerRepository extends ItemList
{
	private static TopupChargerRepository instance = null;

	private TopupChargerRepository()
	{
		super();
		items = new ArrayList<>();
		Database.getInstance().open();
		Cursor cursor = Database.getInstance().query(getTableName(), new String[]{"_id", "amount", "operatorid"});
		if(cursor != null)
		{
			while(cursor.moveToNext())
				items.add(new TopupCharger(cursor));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static TopupChargerRepository getInstance()
	{
		if(instance == null)
			instance = new TopupChargerRepository();
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "topupchargers";
	}

	/**
	 * Scans in load order; an operator with no chargers gets an empty list.
	 */
	public final ArrayList<TopupCharger> findByOperatorId(int operatorId)
	{
		ArrayList<TopupCharger> oCharges = new ArrayList<>();
		for(TopupCharger charger : (ArrayList<TopupCharger>)items)
		{
			if(charger.getOperatorId() == operatorId)
				oCharges.add(charger);
		}
		return oCharges;
	}

	/**
	 * Returns a new list holding the same charger objects, so a caller can change the list without
	 * changing the repository's own, although the chargers themselves are shared.
	 */
	@Override
	public final ArrayList getItems()
	{
		ArrayList<TopupCharger> chargers = new ArrayList<>();
		for(TopupCharger charger : (ArrayList<TopupCharger>)items)
			chargers.add(charger);
		return chargers;
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}
}
