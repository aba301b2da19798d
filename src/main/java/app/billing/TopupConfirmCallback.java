/*
 * Handles the answer to the status request that TopupRequest.confirm sends: it copies the receipt
 * fields into the request and reports the outcome to the request's callback. Both paths reset
 * executing, so execute or confirm can run again.
 */
package app.billing;

import app.registry.Registry;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.TopupResponseDto;

import java.math.BigDecimal;

final class TopupConfirmCallback implements Callback
{
	final TopupRequest topup;

	TopupConfirmCallback(TopupRequest topup)
	{
		this.topup = topup;
	}

	@Override
	public final void onFailure(RequestError error)
	{
        topup.LOG.info("Topup execution confirmation failed", error.getException());
        topup.executing = false;
        topup.callback.onFailure(error.getException());
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
        TopupResponseDto dto = (TopupResponseDto)result.getResponse().getPayload();
		// A value that is null, empty or the literal text "null" is stored as null, so the getters
		// fall back to their defaults later; the same test is applied to each text field below.
		topup.title = (dto.getTitle() == null || dto.getTitle().equals("null") || dto.getTitle().length() == 0) ? null : dto.getTitle();
		topup.foreignTitle = (dto.getForeignTitle() == null || dto.getForeignTitle().equals("null") || dto.getForeignTitle().length() == 0) ? null : dto.getForeignTitle();
        topup.amount = (dto.getAmount() == null || dto.getAmount().equals("null") || dto.getAmount().length() == 0) ? null : new BigDecimal(dto.getAmount());
        topup.appliedAmount = (dto.getAppliedAmount() == null || dto.getAppliedAmount().equals("null") || dto.getAppliedAmount().length() == 0) ? null : new BigDecimal(dto.getAppliedAmount());
        topup.referenceNumber = dto.getReferenceNumber();
        topup.currency = (dto.getCurrency() == null || dto.getCurrency().equals("null") || dto.getCurrency().length() == 0) ? null : CurrencyRepository.getInstance().findByCode(dto.getCurrency());
        topup.LOG.info("Topup executed confirmation successfully");
        topup.executing = false;
        // Only a confirmed top-up records its phone number in the registry under
        // topuplastphonenumber.
        Registry.getInstance().setValue("topuplastphonenumber", topup.phoneNumber);
        topup.callback.onReceipt(topup);
	}
}
