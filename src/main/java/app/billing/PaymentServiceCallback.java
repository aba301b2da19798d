/*
 * Handles the reply to a payment-service request enqueued by PaymentServiceRepository.refresh. On
 * success it empties the field, item and service caches, rebuilds the service tree from the
 * ServiceListDto through saveServices and sends observers one ChangeEvent. On failure, or on an
 * exception while rebuilding, observers get a NotificationEvent instead. Both paths reset the
 * repository's updating flag so a later refresh can enqueue again.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.PaymentServiceDto;
import com.ixnolin.dto.ServiceListDto;

/**
 * Response callback for PaymentServiceRepository
 */
final class PaymentServiceCallback implements Callback {
	final PaymentServiceRepository repository;
	
	/**
	 * Constructor for callback
	 */
	PaymentServiceCallback(PaymentServiceRepository repository) {
		this.repository = repository;
	}
	
	/**
	 * @see Callback#onFailure(RequestError)
	 */
	@Override
	public final void onFailure(RequestError error) {
		repository.setChanged();
		repository.notifyObservers(new NotificationEvent(error.getException()));
		repository.updating = false;
	}

	/**
	 * @see Callback#onSuccess(RequestResult)
	 */
	@Override
	public final void onSuccess(RequestResult result) {
		try {
			// Field and item caches are cleared along with the services because saveServices
			// refills all three; an exception later in this block leaves them partly filled.
			PaymentFieldRepository.getInstance().clear();
			PaymentItemRepository.getInstance().clear();
			repository.clear();
			repository.updateTimestamp();
			
			ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnInsert);
			ServiceListDto dto = (ServiceListDto) result.getResponse().getPayload();
			
			for (PaymentServiceDto sDto : dto.getServices()) {
				repository.saveServices(sDto, null);
			}
			
			repository.setChanged();
			repository.notifyObservers(event);
		}
		catch (Exception e) {
			repository.setChanged();
			repository.notifyObservers(new NotificationEvent(e));
		}
	
		repository.updating = false;
	}
}
