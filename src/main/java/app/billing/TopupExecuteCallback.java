/*
 * Handles the answer to the request that TopupRequest.execute sends. On success it copies the
 * amount, both titles and the request id into the request, then calls onConfirm on its callback.
 * On failure it calls onError. Both paths reset executing before reporting.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.TopupResponseDto;

import java.math.BigDecimal;

final class TopupExecuteCallback implements Callback
{
	final TopupRequest topup;

	TopupExecuteCallback(TopupRequest topup)
	{
		this.topup = topup;
	}

	@Override
	public final void onFailure(RequestError error)
	{
        topup.LOG.info("Topup execution failed", error.getException());
        topup.executing = false;
        topup.callback.onError(error.getException());
	}

	@Override
	public final void onSuccess(RequestResult result)
	{
        TopupResponseDto dto = (TopupResponseDto)result.getResponse().getPayload();
		topup.amount = (dto.getAmount() == null || dto.getAmount().equals("null") || dto.getAmount().length() == 0) ? null : new BigDecimal(dto.getAmount());
		topup.title = (dto.getTitle() == null || dto.getTitle().equals("null") || dto.getTitle().length() == 0) ? null : dto.getTitle();
		topup.foreignTitle = (dto.getForeignTitle() == null || dto.getForeignTitle().equals("null") || dto.getForeignTitle().length() == 0) ? null : dto.getForeignTitle();
        // The id is kept as text because confirm later sends it in the status request that
        // TopupConfirmCallback handles.
        topup.requestId = String.valueOf(dto.getRequestId());
        topup.LOG.info("Topup executed successfully");
        topup.executing = false;
        topup.callback.onConfirm(topup);
	}
}
