/*
 * Completes the request that TopupCharge.sendRequest started. It writes the answer back into that
 * same order object, saves it with persist and resets busy before observers are told, so an
 * observer can send the next request from its handler.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.ChargeDto;
import com.ixnolin.dto.StandingEventDto;
import com.ixnolin.dto.TopupChargesResponse;

/**
 * Answer to TopupCharge.sendRequest. "Cancel" marks the order CANCELED; "Detail" takes the order's
 * fields from the first charge of the answer and replaces its events in TopupRepositoryManager.
 * The order's observers get the outcome under the action's tag, and busy is cleared on every path.
 */
final class TopupChargeCallback implements Callback
{
	final TopupCharge order;
	final String action;

	TopupChargeCallback(TopupCharge order, String action)
	{
		this.order = order;
		this.action = action;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		order.busy = false;
		order.setChanged();
		order.notifyObservers(new NotificationEvent(error.getException(), action));
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		try
		{
			if (action.equals("Cancel"))
			{
				order.setStatus("CANCELED");
			}
			else
			{
				// Only the first charge is read; an empty array throws, and the catch turns that
				// into a NotificationEvent.
				ChargeDto dto = ((TopupChargesResponse) result.getResponse().getPayload()).getCharges()[0];
				order.read(dto, DepositRepository.getInstance());
				TopupRepositoryManager events = TopupRepositoryManager.getInstance();
				// The order's old events are removed first, so a Detail answer replaces them
				// rather than adding to them.
				for (StandingEvent event : events.getByOrder(order))
					events.remove(event, false);
				// A charge with no events leaves the order with none. A failed add stops the loop
				// and is reported like any other error, and the events added before it stay in
				// place.
				if (dto.getEvents() != null)
					for (StandingEventDto eventDto : dto.getEvents())
						if (events.add(new StandingEvent(eventDto, order), false) == null)
							throw new Exception("repository update failed");
			}
			order.persist(false, false);
			ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnUpdate, action);
			event.getItems().add(order);
			// Cleared before notifying, so observers can call sendRequest again at once.
			order.busy = false;
			order.setChanged();
			order.notifyObservers(event);
		}
		catch (Exception e)
		{
			order.busy = false;
			order.setChanged();
			order.notifyObservers(new NotificationEvent(e, action));
		}
	}
}
