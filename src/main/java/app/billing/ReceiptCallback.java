/*
 * Merges a receipts answer into ReceiptRepository instead of replacing its contents. Each answered
 * receipt is matched against the stored ones; only new ones are added, together with their
 * destinations. Observers get a ChangeEvent listing the new receipts, or a NotificationEvent on
 * failure. The repository's updating flag is cleared last on every path.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Arrays;

import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.ReceiptDto;
import com.ixnolin.dto.ReceiptsDto;

/**
 * Response callback for ReceiptRepository. Receipts already held (same date and source) are kept;
 * the others are added with their destinations. Every path ends with updating = false.
 */
final class ReceiptCallback implements Callback {
	final ReceiptRepository repository;

	ReceiptCallback(ReceiptRepository repository) {
		this.repository = repository;
	}

	/**
	 * An empty receipt list arrives here as the error "notFindAnswer".
	 */
	@Override
	public final void onFailure(RequestError error) {
		// Observers hear of the failure before updating is cleared.
		repository.setChanged();
		repository.notifyObservers(new NotificationEvent(error.getException()));
		repository.updating = false;
	}

	@Override
	public final void onSuccess(RequestResult result) {
		try {
			// The event collects only the receipts added by this answer.
			ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnInsert, ChangeReason.CompleteReload);
			ReceiptsDto dto = (ReceiptsDto) result.getResponse().getPayload();
			// The timestamp is moved before the merge, so it stays moved even if the merge then
			// fails.
			repository.updateTimestamp();

			// A null list gives an event with no items.
			if (dto.getReceiptDtos() != null) {
				for (ReceiptDto rDto : dto.getReceiptDtos()) {
					boolean known = false;
					// Each answered receipt scans every stored one, so the cost is answered times
					// stored.
					for (Receipt receipt : (ArrayList<Receipt>) repository.items) {
						if (receipt.matches(rDto)) {
							known = true;
							break;
						}
					}
					if (!known) {
						// The receipt is inserted first: its destinations are stored under its id.
						Receipt receipt = (Receipt) repository.add(new Receipt(rDto), false);
						// Receipts added before the failure stay stored; observers get a
						// NotificationEvent instead.
						if (receipt == null) throw new Exception("repository update failed");
						ArrayList destinations = new ArrayList();
						// A null destination array becomes an empty list.
						if (rDto.getDestinations() != null) {
							destinations.addAll(Arrays.asList(rDto.getDestinations()));
						}
						receipt.setDestinations(destinations);
						event.getItems().add(receipt);
					}
				}
			}

			repository.setChanged();
			repository.notifyObservers(event);
		}
		catch (Exception e) {
			repository.setChanged();
			repository.notifyObservers(new NotificationEvent(e));
		}
		// Runs after the success or the error notification, so updating is cleared on both.
		repository.updating = false;
	}
}
