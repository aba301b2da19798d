/*
 * Registered as a dialog cancel listener for the payment command view; its onCancel body is empty,
 * so it takes no action.
 */
package com.ixnolin.mb.account.viewers;

import android.content.DialogInterface;

final class PaymentCommandDismissListener implements DialogInterface.OnCancelListener {

    final PaymentCommandView view;

    PaymentCommandDismissListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
