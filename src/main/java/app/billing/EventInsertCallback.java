/*
 * Handles the reply to an insert made by IncomingEventRepository.insertEvent. Each event in the
 * reply is matched to held events by order serial. New events are built, which resolves their
 * deposits, and added to the repository. Every ChangeEvent and NotificationEvent sent here carries
 * the tag given to insertEvent, and syncing is cleared after either outcome.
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

final class EventInsertCallback implements Callback
{
	final IncomingEventRepository repository;
	/**
	 * The tag passed to insertEvent; every event this callback sends carries it.
	 */
	final String key;

	EventInsertCallback(IncomingEventRepository r, String key)
	{
		repository = r;
		this.key = key;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		repository.setChanged();
		repository.notifyObservers(new NotificationEvent(error.getException(), key));
		repository.syncing = false;
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		try
		{
			// The timestamp is updated before the payload is read, so it changes even when
			// processing fails later.
			repository.updateTimestamp();
			final ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnInsert, key);
			final DepositRepository depositRepository = DepositRepository.getInstance();

			final IncomingEventListDto list = (IncomingEventListDto) result.getResponse().getPayload();
			for (IncomingEventDto dto : list.getEvents())
			{
				boolean addNew = true;
				for (IncomingEvent item : (ArrayList<IncomingEvent>) repository.items)
				{
					// Events are deduplicated by order serial; events already held are listed
					// unchanged.
					if (item.getOrderSerial().equals(dto.getOrderSerial()))
					{
						event.getItems().add(item);
						addNew = false;
						break;
					}
				}
				if (addNew)
				{
					// Building the event may add deposits that are not yet known to
					// DepositRepository.
					final IncomingEvent incomingEvent = (IncomingEvent) repository.add(new IncomingEvent(dto, depositRepository), false);
					// A null from add ends the loop early, and observers then get a
					// NotificationEvent with the key instead of the change event.
					if (incomingEvent == null)
						throw new Exception("repository update failed");
					event.getItems().add(incomingEvent);
				}
			}
			repository.setChanged();
			repository.notifyObservers(event);
		}
		catch (Exception x)
		{
			repository.setChanged();
			repository.notifyObservers(new NotificationEvent(x, key));
		}
		repository.syncing = false;
	}
}
