/*
 * Handles the reply to a transfer-list request for AchTransactionReportRepository. On success it
 * empties the repository, adds each TransferDto whose serial is not already present and reports
 * the added transfers in one ChangeEvent. A failed request, a wrong payload type or a null from
 * add reports a NotificationEvent instead. clearLoading runs afterwards on both the failure and
 * success paths.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.TransferDto;
import com.ixnolin.dto.TransferListDto;

final class RepositoryUpdateCallback implements Callback {
	final AchTransactionReportRepository repository; 
	
	RepositoryUpdateCallback(AchTransactionReportRepository repository) {
		this.repository = repository;
	}
	
	@Override
	public final void onFailure(RequestError error) {
		this.repository.setChanged();
		this.repository.notifyObservers(new NotificationEvent(error.getException()));
		AchTransactionReportRepository.clearLoading(repository);
	}

	@Override
	public final void onSuccess(RequestResult result) {
		try {
			// The timestamp is updated before parsing, so it moves even when the rebuild later
			// fails.
			this.repository.updateTimestamp();
			
			boolean found;
			ChangeEvent changeEvent = new ChangeEvent(ChangeType.ChangeOnInsert, "");
			Transfer transfer; 
			
			this.repository.clear();
			TransferListDto dto = (TransferListDto) result.getResponse().getPayload();
			for (TransferDto transferDto : dto.getTransfers()) {
				// stays true while no stored transfer has the same serial
				found = true;
				
				for (Object model : this.repository.items) {
					if (((Transfer) model).getSerial().equals(transferDto.getSerial())) {
						found = false;
						break;
					}
				}

				if (found) {
					// A null result from add aborts the loop. Transfers already added stay
					// cached, and observers get a NotificationEvent instead of the change event.
					transfer = (Transfer) this.repository.add(new Transfer(transferDto), false);
					if (transfer != null) {
						changeEvent.getItems().add(transfer);
					}
					else {
						throw new Exception("repository update failed");
					}
				}
			}
			
			this.repository.setChanged();
			this.repository.notifyObservers(changeEvent);
		}
		catch (Exception e) {
			this.repository.setChanged();
			this.repository.notifyObservers(new NotificationEvent(e));
		}
		
		// Placed after the try so the loading state is cleared whether or not rebuilding
		// succeeded.
		AchTransactionReportRepository.clearLoading(this.repository);
	}
}
