/*
 * Handles the answer to a payment detail request. It copies the referral number and a
 * LoanPaymentDetail into the payment before telling its listener; failures go to onLoadFailed.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.LoanPaymentDto;

final class LoanPaymentDetailCallback implements Callback {
    final LoanPaymentData payment;

    LoanPaymentDetailCallback(LoanPaymentData p) {
        payment = p;
    }

    @Override
    public void onFailure(RequestError err) {
        LoanPaymentData.clearFetching(payment);
        payment.listener.onLoadFailed(err.getException());
    }

    @Override
    public void onSuccess(RequestResult result) {
        LoanPaymentDto dto = (LoanPaymentDto) result.getResponse().getPayload();
        // The referral number is kept as text, the form LoanPaymentRepository.findByName compares
        // against.
        payment.referralNumber = String.valueOf(dto.getReferralNumber());
        payment.detail = new LoanPaymentDetail(dto);
        LoanPaymentData.clearFetching(payment);
        payment.listener.onPaymentLoaded(payment);
    }
}
