/*
 * Receives the reply to the single-deposit request made by DepositRepository.updateDeposit, and
 * uses only the first deposit in it. A held deposit with the same number is un-removed and saved;
 * otherwise a new Account is added. Observers get a ChangeEvent on success or a NotificationEvent
 * on any failure, and the repository's syncing flag is cleared on every path.
 */
package app.billing;

import java.util.ArrayList;

import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.DepositDto;
import com.ixnolin.dto.DepositListDto;

final class DepositUpdateCallback implements Callback
{
	final DepositRepository repository;
	/**
	 * The deposit the update was requested for; a newly created record copies its name and
	 * ownership.
	 */
	final Account deposit;

	DepositUpdateCallback(DepositRepository r, Account d)
	{
		repository = r;
		deposit = d;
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
			final ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnUpdate, ChangeReason.CompleteReload);
			final CurrencyRepository currencyRepository = CurrencyRepository.getInstance();

			final DepositListDto list = (DepositListDto) result.getResponse().getPayload();
			// An empty reply skips matching, so observers still get the change event, with no
			// items.
			if (list.getDeposits().length != 0)
			{
				final DepositDto dto = list.getDeposits()[0];
				boolean addNew = true;
				for (Account item : (ArrayList<Account>) repository.items)
					if (item.getNumber().equals(dto.getNumber()))
					{
						// A known deposit is un-removed and saved with save(false, false); one that
						// was removed is sent in the event. Fields from the DTO are not copied onto it.
						if (item.isRemoved())
							event.getItems().add(item);
						item.setRemoved(false);
						item.save(false, false);
						addNew = false;
						break;
					}

				if (addNew)
				{
					final Account created = new Account(dto, currencyRepository);
					// The new record takes the name and ownership of the requested deposit.
					created.setName(deposit.getName());
					created.setOwnership(deposit.getOwnership());
					final Account added = (Account) repository.add(created, false);
					// A null from add becomes an exception, so observers receive a
					// NotificationEvent instead of the change event.
					if (added == null)
						throw new Exception("repository update failed");
					event.getItems().add(added);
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
		// Cleared after both success and a caught failure, which lets the next updateDeposit or
		// loadDeposits call proceed.
		repository.syncing = false;
	}
}
