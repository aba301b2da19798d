package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.TransferDto;
import com.ixnolin.dto.TransferListDto;

/**
 * Response callback for AchTransactionReportRepository. It replaces the cached transfers with
 * those in the response and reports the ones it inserted.
 */
final class RepositoryUpdateCallback implements Callback {
	final AchTransactionReportRepository repository; 
	
	RepositoryUpdateCallback(AchTransactionReportRepository repository) {
		this.repository = repository;
	}
	
	@Override
	public final void onFailure(RequestError err) {
		this.repository.setChanged();
		this.repository.notifyObservers(new NotificationEvent(err.getException()));
		// Loading is reset on failure and on every success path.
		AchTransactionReportRepository.clearLoading(repository);
	}

	@Override
	public final void onSuccess(RequestResult rslt) {
		try {
			this.repository.updateTimestamp();
			
			boolean found;
			// The event collects only the transfers actually added in this response.
			ChangeEvent changeEvent = new ChangeEvent(ChangeType.ChangeOnInsert, "");
			Transfer atr; 
			
			// The cache is emptied first, so the serial check below only skips a serial repeated
			// within this same response.
			this.repository.clear();
			TransferListDto dto = (TransferListDto) rslt.getResponse().getPayload();
			for (TransferDto atrDto : dto.getTransfers()) {
				// stays true while no stored transfer has the same serial
				found = true;
				
				for (Object model : this.repository.items) {
					if (((Transfer) model).getSerial().equals(atrDto.getSerial())) {
						found = false;
						break;
					}
				}

				if (found) {
					// A null result from add aborts the loop. Transfers already added stay
					// cached, and observers get a NotificationEvent instead of the change event.
					atr = (Transfer) this.repository.add(new Transfer(atrDto), false);
					if (atr != null) {
						changeEvent.getItems().add(atr);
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
		
		AchTransactionReportRepository.clearLoading(this.repository);
	}
}
