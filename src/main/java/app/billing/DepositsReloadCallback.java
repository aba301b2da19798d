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

/**
 * Handles the loadDeposits() response. Every path ends with syncing = false, so later loads and
 * updates are accepted again.
 */
final class DepositsReloadCallback implements Callback
{
	final DepositRepository repository;

	DepositsReloadCallback(DepositRepository r)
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
			repository.updateTimestamp();
			final ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnInsert, ChangeReason.CompleteReload);
			final CurrencyRepository currencyRepository = CurrencyRepository.getInstance();

			final DepositListDto list = (DepositListDto) result.getResponse().getPayload();
			// Deposits are matched by number. A known deposit is un-removed, takes the server's
			// fields (number, name and ownership stay) and is saved. Deposits missing from the
			// response keep their removed flag.
			for (DepositDto dto : list.getDeposits())
			{
				boolean addNew = true;
				for (Account item : (ArrayList<Account>) repository.items)
					if (item.getNumber().equals(dto.getNumber()))
					{
						item.setRemoved(false);
						item.updateFrom(dto, currencyRepository);
						item.save(false, false);
						addNew = false;
						break;
					}
				if (addNew)
				{
					final Account deposit = (Account) repository.add(new Account(dto, currencyRepository), false);
					// A null from add aborts the loop. Deposits added before it stay, but
					// observers get a NotificationEvent instead of the change event.
					if (deposit == null)
						throw new Exception("repository update failed");
					event.getItems().add(deposit);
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
		repository.syncing = false;
	}
}
