/*
 * Handles the pay-id reply of the detailed payment flow. It reads a BillPayResult, stores the pay
 * id and the current time as the pay date, saves the report and the owner, then clears loading and
 * calls onUpdated. On failure it clears loading and calls onUpdateFailed.
 */
package app.billing;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.BillPayResult;
import java.util.Calendar;

final class BillPayDetailDateCallback implements Callback {
    final BillPayment                   owner;

    BillPayDetailDateCallback(BillPayment owner)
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
        BillPayResult   response;
        response = (BillPayResult)result.getResponse().getPayload();
        owner.setPayId(String.valueOf(response.getPayId()));
        owner.setPayDate(Calendar.getInstance().getTime());
        // The report is saved only when BillStore holds nothing under its pay id, so a repeated
        // reply does not save a duplicate.
        if ((BillStore.getInstance()).findByPayId(owner.getReport().getPayId()) == null)
            owner.getReport().save();
        owner.save();
        BillPayment.resetLoading(owner);
        owner.listener.onUpdated(owner);
    }

    // endregion Methods
}
