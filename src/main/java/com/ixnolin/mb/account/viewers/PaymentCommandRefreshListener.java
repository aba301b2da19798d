/*
 * Reloads the payment services. It disables the refresh button, shows the send dialog, registers
 * the view as an observer of the PaymentServiceRepository singleton and starts a refresh.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.PaymentServiceRepository;

final class PaymentCommandRefreshListener implements View.OnClickListener {

    final PaymentCommandView view;

    PaymentCommandRefreshListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.refreshButton.setEnabled(false);
        view.sendDialog.show();
        // The observer is added before refresh is called.
        PaymentServiceRepository.getInstance().addObserver(view);
        PaymentServiceRepository.getInstance().refresh();
    }
}
