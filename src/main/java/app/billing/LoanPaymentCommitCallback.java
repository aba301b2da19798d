/*
 * Finishes a payment commit. On success it records the local commit time and the amount the server
 * returned, then tells the payment's listener. On failure it passes the exception on to the
 * listener.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.LoanPaymentDto;

import java.util.Calendar;

final class LoanPaymentCommitCallback implements Callback {
    final LoanPaymentData payment;

    LoanPaymentCommitCallback(LoanPaymentData p) {
        payment = p;
    }

    @Override
    public void onFailure(RequestError err) {
        LoanPaymentData.clearFetching(payment);
        payment.listener.onCommitFailed(err.getException());
    }

    @Override
    public void onSuccess(RequestResult result) {
        LoanPaymentDto dto = (LoanPaymentDto) result.getResponse().getPayload();
        payment.committedAt = Calendar.getInstance().getTime();
        payment.amount = dto.getAmount();
        // The flag is cleared before the listener runs, so the listener can start another request
        // right away.
        LoanPaymentData.clearFetching(payment);
        payment.listener.onPaymentCommitted(payment);
    }
}
