/*
 * Merges the default event list requested by IncomingEventRepository.loadEvents into the
 * repository. Events are matched by order serial. Only events not already held are built, added
 * and reported in the ChangeEvent, which carries no key. A request failure or any exception is
 * sent to observers as a NotificationEvent, and the syncing flag is cleared either way.
 */
package app.billing;

import java.util.ArrayList;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.IncomingEventDto;
import com.ixnolin.dto.IncomingEventListDto;

final class EventsLoadCallback implements Callback
{
	final IncomingEventRepository repository;

	EventsLoadCallback(IncomingEventRepository r)
	{
		repository = r;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		repository.setChanged();
		repository.notifyObservers(new NotificationEvent(error.getException()));
		repository.syncing = false;
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		try
		{
			// Runs before the payload is read, so the timestamp moves even if merging fails later.
			repository.updateTimestamp();
			final ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnInsert);
			final DepositRepository depositRepository = DepositRepository.getInstance();

			final IncomingEventListDto list = (IncomingEventListDto) result.getResponse().getPayload();
			for (IncomingEventDto dto : list.getEvents())
			{
				boolean addNew = true;
				for (IncomingEvent item : (ArrayList<IncomingEvent>) repository.items)
				{
					// Events already held are skipped without being reported, unlike in
					// EventInsertCallback, which lists them too.
					if (item.getOrderSerial().equals(dto.getOrderSerial()))
					{
						addNew = false;
						break;
					}
				}
				if (addNew)
				{
					// Building the event can add missing deposits to DepositRepository even if
					// add then fails.
					final IncomingEvent incomingEvent = (IncomingEvent) repository.add(new IncomingEvent(dto, depositRepository), false);
					// A null from add aborts the loop. Events added before it stay, but observers
					// get a NotificationEvent instead.
					if (incomingEvent == null)
						throw new Exception("repository update failed");
					// The change event holds only newly added events, so a reply made up of known
					// events yields an empty one.
					event.getItems().add(incomingEvent);
				}
			}
			repository.setChanged();
			repository.notifyObservers(event);
		}
		catch (Exception x)
		{
			repository.setChanged();
			repository.notifyObservers(new NotificationEvent(x));
		}
		// Cleared on every path, so loadEvents and insertEvent can enqueue again.
		repository.syncing = false;
	}
}
