/*
 * Closes the bill confirmation screen: a click reports cancellation to the shared bill payment
 * session, then finishes the confirm activity.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class BillConfirmCloseListener implements View.OnClickListener
{
    final BillConfirmView billConfirmView;

    BillConfirmCloseListener(BillConfirmView view)
    {
        billConfirmView = view;
    }

    @Override
    public final void onClick(View view)
    {
        BillPaymentView.getSession().onCanceled();
        billConfirmView.finish();
    }
}
