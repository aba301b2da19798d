/*
 * Reads every stored purchase into memory once. PaymentCommitCallback adds new ones. release drops
 * the instance, so the next getInstance reads the table again.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

/**
 * Singleton cache of the paid services, read from the "shopitems" table on the first getInstance.
 */
public final class ShopItemRepository extends ItemList
{
	private static ShopItemRepository instance;

	private ShopItemRepository()
	{
		// Made before the query, so a null cursor leaves an empty list.
		items = new ArrayList<>();
		Database.getInstance().open();
		// These columns must cover every one that the ShopItem cursor constructor reads.
		Cursor cursor = Database.getInstance().query(getTableName(), new String[]{"_id", "title", "fields"});
		if (cursor != null)
		{
			while (cursor.moveToNext())
				items.add(new ShopItem(cursor));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static ShopItemRepository getInstance()
	{
		if (instance == null)
			instance = new ShopItemRepository();
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "shopitems";
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}
}
