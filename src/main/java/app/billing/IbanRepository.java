/*
 * Keeps the IBAN records loaded from the "ibans" table in a lazily created singleton that release
 * discards. updateIban enqueues a deposit-info request for one record, guarded by the syncing
 * flag. IbanUpdateCallback then adds any new IBAN from the reply and clears that flag.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class IbanRepository extends ItemList
{
	private static IbanRepository instance;
	boolean syncing;

	private IbanRepository()
	{
		super();
		items = new ArrayList<>();

		Database.getInstance().open();
		final Cursor cursor = Database.getInstance().query("ibans", new String[]{"_id", "number", "name", "iban", "isremoved"});
		if (cursor != null)
		{
			while (cursor.moveToNext())
				items.add(new IbanAccount(cursor));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static IbanRepository getInstance()
	{
		if (instance == null)
		{
			instance = new IbanRepository();
		}
		return instance;
	}

	@Override
	public final Model findByName(String iban)
	{
		return findIban(iban);
	}

	@Override
	public final String getTableName()
	{
		return "ibans";
	}

	public final synchronized void updateIban(IbanAccount iban)
	{
		if (!syncing)
		{
			// While one request is in flight, later calls are dropped rather than queued.
			syncing = true;
			final Request request = new Request(new IbanUpdateCallback(this, iban), RequestFactory.depositInfoRequest(iban));
			Session.getInstance().enqueue(request);
		}
	}

	public final IbanAccount findIban(String key)
	{
		for (IbanAccount item : (ArrayList<IbanAccount>) items)
			if (item.getName().equals(key) || item.getNumber().equals(key) || item.getIban().equals(key))
				return item;
		return null;
	}

	@Override
	public final ArrayList getItems()
	{
		final ArrayList list = new ArrayList();
		for (IbanAccount item : (ArrayList<IbanAccount>) items)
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
}
