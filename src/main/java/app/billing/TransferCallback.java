/*
 * Turns the server's answer to cancelling a Transfer into an event for that transfer's observers.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;

/**
 * Answer to Transfer.cancel. The transfer's observers hear the outcome under the "Cancel" tag, and
 * busy is cleared on both paths so another cancel can be sent.
 */
final class TransferCallback implements Callback
{
	final Transfer transfer;

	TransferCallback(Transfer transfer)
	{
		this.transfer = transfer;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		transfer.busy = false;
		transfer.setChanged();
		transfer.notifyObservers(new NotificationEvent(error.getException(), "Cancel"));
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		// Success only reports: it changes none of the transfer's fields and does not persist it.
		// busy is cleared before observers run, so they may cancel again.
		transfer.busy = false;
		ChangeEvent event = new ChangeEvent(ChangeType.ChangeOnUpdate, "Cancel");
		event.getItems().add(transfer);
		transfer.setChanged();
		transfer.notifyObservers(event);
	}
}
