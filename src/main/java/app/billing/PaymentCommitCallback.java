/*
 * Handles the server's answer to the payment step. On success it copies the amount and reference
 * number into the request and stores the purchase in ShopItemRepository. It records a
 * TransferResult in TransferRecipientStore, clears the request's loading flag and only then calls
 * the listener. On failure it clears the flag and reports the exception.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.PaymentResult;

/**
 * Answer to PaymentRequest.resume: the purchase is stored in ShopItemRepository and the payment
 * history before the listener hears of it, so the shop screen can find it by id.
 */
final class PaymentCommitCallback implements Callback
{
	final PaymentRequest request;

	PaymentCommitCallback(PaymentRequest request)
	{
		this.request = request;
	}

	@Override
	public final void onFailure(RequestError error)
	{
		// The flag is cleared before the listener runs, so a handler can call resume again
		// straight away.
		PaymentRequest.clearLoading(request);
		request.listener.onPaymentFailed(error.getException());
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
		PaymentResult response = (PaymentResult) result.getResponse().getPayload();
		// The committed amount replaces the one the preview step set.
		request.amount = response.getAmount();
		request.referenceNumber = response.getReferenceNumber();
		// The stored ShopItem is kept on the request; a null result from add is checked only after
		// the history entry is written.
		request.shopItem = (ShopItem) ShopItemRepository.getInstance().add(request.toShopItem(), false);
		// Kept in the payment history as well, under the item's server id.
		TransferResult transfer = new TransferResult(TransferType.PaymentShop);
		// The cast gives both branches the type FinancialAccount, so a card or a deposit can be
		// the source.
		transfer.setSource(request.getType() == PaymentRequest.TYPE_CARD ? (FinancialAccount) request.getCard() : request.getDeposit());
		transfer.setNumber(request.getPaymentItem().getServerSideId());
		transfer.setAmount(request.amount);
		transfer.setReferenceNumber(request.referenceNumber);
		TransferRecipientStore.getInstance().add(transfer);
		PaymentRequest.clearLoading(request);
		if (request.shopItem == null)
			request.listener.onPaymentFailed(new Exception("repository update failed"));
		else
			request.listener.onPaymentDone(request);
	}
}
