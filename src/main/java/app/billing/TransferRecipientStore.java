/*
 * Loads every TransferResult row into memory once and lets TransactionGroup and other callers
 * filter them by TransferType through getByType. Each row is rebuilt by TransferResult's Cursor
 * constructor, which looks up its source and destination in the deposit and card repositories, so
 * those repositories are consulted during this load. release discards the singleton, so the next
 * getInstance reads the table again.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

/**
 * Singleton cache of the transfers and payments made from this device, read from the "transfers"
 * table on the first getInstance.
 */
public final class TransferRecipientStore extends ItemList
{
	private static TransferRecipientStore instance;

	private TransferRecipientStore()
	{
		items = new ArrayList<>();
		Database.getInstance().open();
		Cursor cursor = Database.getInstance().query(getTableName(), new String[]{"_id", "type", "status",
				"sourcenumber", "destinationnumber", "number", "amount", "transferdate", "description",
				"referencenumber", "trackingcode"});
		// A null cursor leaves the store empty rather than failing.
		if (cursor != null)
		{
			while (cursor.moveToNext())
				items.add(new TransferResult(cursor));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static TransferRecipientStore getInstance()
	{
		if (instance == null)
			instance = new TransferRecipientStore();
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "transfers";
	}

	/**
	 * The stored transfers of one type, oldest first.
	 */
	public final ArrayList getByType(TransferType type)
	{
		ArrayList result = new ArrayList();
		// Types are compared with ==, which for enum constants matches equals.
		for (TransferResult transfer : (ArrayList<TransferResult>) items)
			if (transfer.getType() == type)
				result.add(transfer);
		return result;
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}
}
