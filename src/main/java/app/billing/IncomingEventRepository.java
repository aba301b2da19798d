/*
 * Holds incoming events loaded from the "incomingevents" table in a lazily created singleton that
 * release discards. insertEvent and loadEvents each enqueue one server request, guarded by a
 * shared syncing flag. EventInsertCallback or EventsLoadCallback then merges the reply, notifies
 * observers and clears the flag.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class IncomingEventRepository extends ItemList
{
	static IncomingEventRepository instance;
	// Shared by insertEvent and loadEvents; while it is set, further calls to either are dropped
	// rather than queued.
	boolean syncing;

	// DepositRepository's constructor opens and closes the database itself, so it is created
	// before this open(). Event rows resolve their deposits through it.
	private IncomingEventRepository()
	{
		super();
		items = new ArrayList<>();

		final DepositRepository repository = DepositRepository.getInstance();
		Database.getInstance().open();
		final Cursor cursor = Database.getInstance().query("incomingevents", new String[]
			{"_id", "sourceid", "targetid", "orderserial", "eventserial", "documentnumber", "status", "issuccess", "trycount", "transactionamount", "transferredamount", "transactionat", "transferredat"});
		if (cursor != null)
		{
			while (cursor.moveToNext())
				items.add(new IncomingEvent(cursor, repository));
			cursor.close();
		}
		Database.getInstance().close();
	}

	public static IncomingEventRepository getInstance()
	{
		// Creation is lazy and unsynchronized, and building the repository also creates
		// DepositRepository if it does not exist yet.
		if (instance == null)
		{
			instance = new IncomingEventRepository();
		}
		return instance;
	}

	@Override
	public final String getTableName()
	{
		return "incomingevents";
	}

	public final synchronized void insertEvent(String tag, Object parameter)
	{
		// The cast happens before the syncing check, so a parameter that is not EventData throws
		// even when the call would have been dropped.
		final EventData event = (EventData) parameter;
		if (!syncing)
		{
			syncing = true;
			// The tag travels with the callback, which attaches it to every event it sends.
			final Request request = new Request(new EventInsertCallback(this, tag), RequestFactory.destinationAutoTransferListRequest(event));
			Session.getInstance().enqueue(request);
		}
	}

	@Override
	public final void release()
	{
		super.release();
		instance = null;
	}

	public final synchronized void loadEvents()
	{
		if (!syncing)
		{
			syncing = true;
			// Unlike insertEvent, no tag is passed, so the resulting events carry no key.
			final Request request = new Request(new EventsLoadCallback(this), RequestFactory.destinationAutoTransferDefaultRequest());
			Session.getInstance().enqueue(request);
		}
	}
}
