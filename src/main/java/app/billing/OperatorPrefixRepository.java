/*
 * Lazily created singleton that loads every row of the operatorsprefix table into memory once,
 * then answers per-operator prefix lookups from that list. release clears the loaded state through
 * the superclass and drops the singleton, so the next getInstance call reads the table again.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

public final class OperatorPrefixRepository extends ItemList
{
	private static OperatorPrefixRepository instance = null;

	private OperatorPrefixRepository()
	{
		super();
		items = new ArrayList<>();
		Database.getInstance().open();
		Cursor cursor = Database.getInstance().query(getTableName(), new String[]{"_id", "prefix", "operatorid"});
		if(cursor != null)
		{
			while(cursor.moveToNext())
				items.add(new OperatorPrefix(cursor));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static OperatorPrefixRepository getInstance()
	{
		if(instance == null)
			instance = new OperatorPrefixRepository();
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "operatorsprefix";
	}

	/**
	 * Linear scan that returns prefixes in load order; an operator with no rows gets an empty
	 * list, never null.
	 */
	public final ArrayList<String> findPrefixes(int operatorId)
	{
		ArrayList<String> strings = new ArrayList<>();
		for(Object item : items)
		{
			OperatorPrefix prefix = (OperatorPrefix)item;
			if(prefix.getOperatorId() == operatorId)
				strings.add(prefix.getPrefix());
		}
		return strings;
	}
	
	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}
}
