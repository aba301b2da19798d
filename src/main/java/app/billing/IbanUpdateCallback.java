/*
 * Handles the deposit-info reply for one IbanAccount. If no non-removed record already has the
 * returned IBAN, one is created from the requested account's number and name and the reply's IBAN.
 * It is added to the repository and listed in a ChangeEvent. Failures become a NotificationEvent,
 * and syncing is cleared on every path.
 */
package app.billing;

import java.util.ArrayList;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.IbanDto;

final class IbanUpdateCallback implements Callback
{
	final IbanRepository repository;
	final IbanAccount iban;

	IbanUpdateCallback(IbanRepository r, IbanAccount i)
	{
		repository = r;
		iban = i;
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
			final ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnUpdate);
			final IbanDto dto= (IbanDto) result.getResponse().getPayload();

			boolean addNew = true;
			for (IbanAccount item : (ArrayList<IbanAccount>) repository.items)
				if (item.getIban().equals(dto.getIban()) && !item.isRemoved())
				{
					addNew = false;
					break;
				}
			if (addNew)
			{
				final IbanAccount record = IbanAccount.create(iban.getNumber(), dto.getIban(), iban.getName());
				final IbanAccount ibanRecord = (IbanAccount) repository.add(record, false);
				if (ibanRecord == null)
					throw new Exception("repository update failed");
				event.getItems().add(ibanRecord);
			}
			// When the IBAN was already known, observers still get an update event, with no items.
			repository.setChanged();
			repository.notifyObservers(event);
		}
		catch (Exception x)
		{
			repository.setChanged();
			repository.notifyObservers(new NotificationEvent(x));
		}
		repository.syncing = false;
	}
}
