/*
 * Applies the server's operator list to TopupOperatorRepository, TopupChargerRepository and
 * OperatorPrefixRepository together. All three are cleared first and then refilled operator by
 * operator. Observers of TopupOperatorRepository get either one insert event listing every stored
 * operator or a NotificationEvent carrying the error.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.TopupOperatorDto;
import com.ixnolin.dto.TopupOperatorListDto;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Answer to TopupOperatorRepository.refresh: the stored operators, chargers and prefixes are
 * replaced by the server's. loading is cleared on every path.
 */
final class TopupOperatorCallback implements Callback
{
	final TopupOperatorRepository repository;

	TopupOperatorCallback(TopupOperatorRepository repository)
	{
		this.repository = repository;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		repository.setChanged();
		repository.notifyObservers(new NotificationEvent(error.getException()));
		repository.loading = false;
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		try
		{
			ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnInsert);
			TopupOperatorListDto list = (TopupOperatorListDto) result.getResponse().getPayload();
			// Clearing comes before the operators are stored, so an error midway leaves the
			// repositories holding only the operators added up to that point.
			repository.clear();
			TopupChargerRepository.getInstance().clear();
			OperatorPrefixRepository.getInstance().clear();
			for (TopupOperatorDto dto : list.getOperators())
			{
				// A null from add counts as a failed insert and aborts the rest of the refresh.
				TopupOperator operator = (TopupOperator) repository.add(new TopupOperator(dto), false);
				if (operator == null)
					throw new Exception("repository update failed");
				// The operator's row id is known only now, and its chargers and prefixes are
				// stored under it.
				operator.setChargers(new ArrayList<>(Arrays.asList(dto.getCharges())));
				operator.setPrefixes(new ArrayList<>(Arrays.asList(dto.getPrefixes())));
				event.getItems().add(operator);
			}
			// The timestamp moves only after every operator has been stored.
			repository.updateTimestamp();
			repository.setChanged();
			repository.notifyObservers(event);
		}
		catch (Exception e)
		{
			repository.setChanged();
			repository.notifyObservers(new NotificationEvent(e));
		}
		// Reset last, after observers have been told, on both the success and the error path.
		repository.loading = false;
	}
}
