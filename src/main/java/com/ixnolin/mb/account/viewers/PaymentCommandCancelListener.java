/*
 * Cancel listener for a dialog of the payment command view; onCancel has an empty body, so
 * cancelling triggers nothing here.
 */
package com.ixnolin.mb.account.viewers;

import android.content.DialogInterface;

final class PaymentCommandCancelListener implements DialogInterface.OnCancelListener {

    final PaymentCommandView view;

    PaymentCommandCancelListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
