/*
 * Handles the reply to a bill payment request for its BillPayment owner. On success it reads a
 * PaymentResult, puts the bill id into the owner's report and the amount and reference number into
 * the owner, then clears loading and calls onPaid. On failure it clears loading and calls
 * onPayFailed.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.PaymentResult;

final class BillPayCallback implements Callback {
    final BillPayment                   owner;

    BillPayCallback(BillPayment owner)
    {
        this.owner = owner;
    }

    // region Methods (2)

    // Public Methods (2)

    @Override
    public final void onFailure(RequestError error)
    {
        BillPayment.resetLoading(owner);
        owner.listener.onPayFailed(error.getException());
    }

    @Override
    public final void onSuccess(RequestResult result)
    {
        PaymentResult response;
        response = (PaymentResult)result.getResponse().getPayload();
        owner.getReport().setBillId(response.getBillId());
        owner.setAmount(response.getAmount());
        owner.referralNumber = String.valueOf(response.getReferenceNumber());
        // Loading is cleared before the listener is told, so the listener sees the owner idle.
        BillPayment.resetLoading(owner);
        owner.listener.onPaid(owner);
    }

    // endregion Methods
}
