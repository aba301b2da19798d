/*
 * Pairs a TransferType with a display name and filters TransferRecipientStore's transfers by that
 * type whenever they are asked for.
 */
package app.billing;

import java.util.ArrayList;

/**
 * One group of the transfer history lists: a transfer type, its title, and the stored transfers
 * of that type.
 */
public final class TransactionGroup
{
	/**
	 * Used only as the filter key for getTransfers.
	 */
	private final TransferType type;
	private final String name;

	public TransactionGroup(TransferType type, String name)
	{
		this.type = type;
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * Read from TransferRecipientStore on each call, so transfers added since are included.
	 */
	public final ArrayList getTransfers()
	{
		return TransferRecipientStore.getInstance().getByType(type);
	}
}
