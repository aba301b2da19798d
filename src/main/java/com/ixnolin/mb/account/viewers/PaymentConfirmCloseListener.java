/*
 * Closes the payment confirm screen after reporting the cancel to PaymentCommandView's shared
 * refresh state.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class PaymentConfirmCloseListener implements View.OnClickListener {

    final PaymentConfirmView view;

    PaymentConfirmCloseListener(PaymentConfirmView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PaymentCommandView.getRefreshState().onCanceled();
        view.finish();
    }
}
