/*
 * Routes a server answer to the TransferResult that sent it. The confirming flag tells send's
 * request from confirm's: the first is answered through onError or onConfirm, the second through
 * onFailure or onSuccess.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.RtgsTransferDto;

/**
 * Answer to a transfer's request or to its confirmation. The server's reference becomes the
 * transfer's reference number when it is sent and its tracking code when it is confirmed; the
 * transfer's callback hears the outcome of the step.
 */
final class TransferResultCallback implements Callback
{
	final TransferResult transfer;
	final boolean confirming;

	TransferResultCallback(TransferResult transfer, boolean confirming)
	{
		this.transfer = transfer;
		this.confirming = confirming;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		// Error paths change none of the transfer's fields, so a failed confirm keeps its
		// referenceNumber for another try.
		if (confirming)
			transfer.callback.onFailure(error.getException());
		else
			transfer.callback.onError(error.getException());
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		// Both steps read the payload as an RtgsTransferDto; a payload of another class throws
		// ClassCastException out of onSuccess before any callback runs.
		String reference = ((RtgsTransferDto) result.getResponse().getPayload()).getReferenceId();
		if (confirming)
		{
			transfer.trackingCode = reference;
			transfer.callback.onSuccess(transfer);
		}
		else
		{
			transfer.referenceNumber = reference;
			transfer.callback.onConfirm(transfer);
		}
	}
}
