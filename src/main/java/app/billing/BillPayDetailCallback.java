/*
 * Handles a bill payment reply that carries details. From the BillPayResult it sets the report's
 * bill id, the owner's amount and reference number, and a BillPaymentDetail built from the whole
 * result, then clears loading and calls onPaid. On failure it clears loading and calls
 * onPayFailed.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.BillPayResult;

final class BillPayDetailCallback implements Callback {
    final BillPayment                   owner;

    BillPayDetailCallback(BillPayment owner)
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
        BillPayResult   response;
        response = (BillPayResult)result.getResponse().getPayload();
        owner.getReport().setBillId(response.getBillId());
        owner.setAmount(response.getAmount());
        owner.referralNumber = String.valueOf(response.getReferenceNumber());
        owner.setDetail(new BillPaymentDetail(response));
        BillPayment.resetLoading(owner);
        owner.listener.onPaid(owner);
    }

    // endregion Methods
}
