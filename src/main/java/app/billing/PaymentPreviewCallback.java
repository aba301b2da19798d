/*
 * Handles the server's answer to the confirmation step and hands the filled request to the
 * listener.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.PaymentResult;

/**
 * Answer to PaymentRequest.submit: takes the amount and bill id to confirm.
 */
final class PaymentPreviewCallback implements Callback
{
	final PaymentRequest request;

	PaymentPreviewCallback(PaymentRequest request)
	{
		this.request = request;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		PaymentRequest.clearLoading(request);
		request.listener.onConfirmFailed(error.getException());
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		PaymentResult response = (PaymentResult) result.getResponse().getPayload();
		request.amount = response.getAmount();
		// When the answer has no bill id, billId keeps its earlier value, at first the text
		// "null".
		if (response.getBillId() != null)
			request.billId = response.getBillId();
		// Cleared before the listener runs, so onConfirmRequired can call resume at once.
		PaymentRequest.clearLoading(request);
		request.listener.onConfirmRequired(request);
	}
}
