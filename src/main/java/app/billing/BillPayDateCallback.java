/*
 * Handles the reply that gives a BillPayment its pay id. On success it stores the id, stamps the
 * pay date, saves the report and the owner, clears loading and calls onUpdated. On failure it
 * clears loading and calls onUpdateFailed.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.PaymentResult;
import java.util.Calendar;

final class BillPayDateCallback implements Callback {
    final BillPayment                   owner;

    BillPayDateCallback(BillPayment owner)
    {
        this.owner = owner;
    }

    // region Methods (2)

    // Public Methods (2)

    @Override
    public final void onFailure(RequestError error)
    {
        BillPayment.resetLoading(owner);
        owner.listener.onUpdateFailed(error.getException());
    }

    @Override
    public final void onSuccess(RequestResult result)
    {
        PaymentResult   response;
        response = (PaymentResult)result.getResponse().getPayload();
        owner.setPayId(String.valueOf(response.getPayId()));
        // The pay date is the device clock when the reply arrives, not a value taken from the
        // response.
        owner.setPayDate(Calendar.getInstance().getTime());
        // The report is saved only when BillStore has no entry for its pay id, so a repeated reply
        // does not save it twice.
        if ((BillStore.getInstance()).findByPayId(owner.getReport().getPayId()) == null)
            owner.getReport().save();
        owner.save();
        BillPayment.resetLoading(owner);
        owner.listener.onUpdated(owner);
    }

    // endregion Methods
}
