/*
 * Caches, per EventType, the DepositTransferDto the server returns for a constraint request.
 * reload sends one request per type, each with its own TransferConstraintsCallback, which stores
 * its answer in constraints and notifies observers. Observers are therefore told once per type, in
 * the order the answers arrive.
 */
package app.billing;

import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import com.ixnolin.dto.DepositTransferDto;

import java.util.Hashtable;
import java.util.Observable;

/**
 * The server's confirmation demands (second password, one-time password, ticket) for each kind of
 * transfer. reload asks for every EventType; observers are told after each answer.
 */
public final class TransferConstraints extends Observable
{
	private static TransferConstraints instance;

	/**
	 * Hashtable is synchronized and rejects null keys and values. Entries are only replaced, never
	 * removed, so a failed reload keeps the previous answer.
	 */
	final Hashtable<EventType, DepositTransferDto> constraints = new Hashtable<EventType, DepositTransferDto>();

	private TransferConstraints()
	{
	}

	public static TransferConstraints getInstance()
	{
		if (instance == null)
			instance = new TransferConstraints();
		return instance;
	}

	public final void reload()
	{
		for (EventType type : EventType.values())
			Session.getInstance().enqueue(new Request(new TransferConstraintsCallback(this, type),
					RequestFactory.transferConstraintRequest(type)));
	}

	/**
	 * What the server last said a kind of transfer asks for; null until it has answered.
	 */
	public final DepositTransferDto get(EventType type)
	{
		return constraints.get(type);
	}

	// Lets the callback notify observers.
	@Override
	protected final synchronized void setChanged()
	{
		super.setChanged();
	}
}
