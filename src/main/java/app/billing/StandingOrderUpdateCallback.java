/*
 * Merges a topup charges answer into an ObservableRepository. After an optional wipe, each
 * answered charge is matched by serial against the stored ones and added when not found. Observers
 * get a ChangeEvent listing every charge in the answer, or a NotificationEvent on failure, both
 * tagged with changeTag. The repository's loading state is cleared last on every path.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.ChargeDto;
import com.ixnolin.dto.TopupChargesResponse;

/**
 * Applies a topup charges response to the repository and reports the outcome to its observers
 * under changeTag.
 */
final class StandingOrderUpdateCallback implements Callback
{
	final ObservableRepository repository;
	/**
	 * Carried on both event kinds, so observers can tell which request the outcome belongs to.
	 */
	final String changeTag;

	StandingOrderUpdateCallback(ObservableRepository repository, String changeTag)
	{
		this.repository = repository;
		this.changeTag = changeTag;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		repository.setChanged();
		repository.notifyObservers(new NotificationEvent(error.getException(), changeTag));
		// Observers hear of the failure before the loading state is cleared.
		ObservableRepository.clearLoading(repository);
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		try
		{
			ChangeEvent changeEvent = new ChangeEvent(ChangeType.ChangeOnUpdate, changeTag);
			// Passed to each new TopupCharge, which takes what it needs from the deposits.
			DepositRepository depositRepository = DepositRepository.getInstance();
			TopupChargesResponse response = (TopupChargesResponse)result.getResponse().getPayload();
			// A nonzero response code wipes both this repository and the topup manager before the
			// charges are merged.
			if(response.getCode() != 0)
			{
				// After the wipe nothing matches, so every answered charge is added anew.
				repository.clear();
				TopupRepositoryManager.getInstance().clear();
			}
			ChargeDto[] charges = response.getCharges();
			// each charge of the answer is listed: the stored one, or the one added
			TopupCharge topupCharge = null;
			// A null charges array throws here and ends as a NotificationEvent.
			for(ChargeDto charge : charges)
			{
				// found stays true when no stored charge matches, and only then is a new one
				// added.
				boolean found = true;
				for(Object item : repository.items)
				{
					// Stored serials are compared with equals, so a stored charge with a null
					// serial throws and ends as a NotificationEvent.
					if(((TopupCharge)item).getSerial().equals(charge.getId()))
					{
						topupCharge = (TopupCharge)item;
						found = false;
						break;
					}
				}
				if(found)
				{
					// A null from add throws; charges added before it stay stored.
					topupCharge = (TopupCharge)repository.add(new TopupCharge(charge, depositRepository), false);
					if(topupCharge == null)
						throw new Exception("repository update failed");
				}
				changeEvent.getItems().add(topupCharge);
			}
			repository.setChanged();
			repository.notifyObservers(changeEvent);
		}
		catch(Exception ex)
		{
			repository.setChanged();
			repository.notifyObservers(new NotificationEvent(ex, changeTag));
		}
		// Runs on every path, so the loading state is cleared whether the update succeeded or
		// threw.
		ObservableRepository.clearLoading(repository);
	}
}
