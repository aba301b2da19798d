/*
 * Stores the server's answer for one EventType in TransferConstraints and notifies its observers.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.DepositTransferDto;

/**
 * Answer to one transfer constraint request: keeps the constraints of its EventType and tells the
 * observers, with the type's name as tag.
 */
final class TransferConstraintsCallback implements Callback
{
	final TransferConstraints owner;
	final EventType type;

	TransferConstraintsCallback(TransferConstraints owner, EventType type)
	{
		this.owner = owner;
		this.type = type;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		// A failure leaves any earlier constraints for this type in place.
		owner.setChanged();
		owner.notifyObservers(new NotificationEvent(error.getException(), type.toString()));
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		// A payload of another class throws ClassCastException, and a null payload makes
		// Hashtable.put throw NullPointerException.
		owner.constraints.put(type, (DepositTransferDto) result.getResponse().getPayload());
		owner.setChanged();
		// The tag is the EventType's toString, so observers can tell which type was answered.
		owner.notifyObservers(new ChangeEvent(ChangeType.ChangeOnUpdate, type.toString()));
	}
}
