/*
 * Runs on the UI thread when a payment needs confirmation, opening PaymentConfirmView with the
 * request as JSON under "KeyNameData" and then hiding the load dialog.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.PaymentRequest;

final class PaymentCommandShowConfirmTask implements Runnable {

    final PaymentCommandCallback callback;

    final PaymentRequest request;

    PaymentCommandShowConfirmTask(PaymentCommandCallback callback, PaymentRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        Intent intent = new Intent(callback.view, PaymentConfirmView.class);
        intent.putExtra("KeyNameData", request.toJson().toString());
        // The screen is started through PaymentCommandView.getRefreshState() with request code 0.
        PaymentCommandView.getRefreshState().startForResult(callback.view, 0, intent);
        // The load dialog is hidden only after the confirm screen has been started.
        callback.view.loadDialog.hide();
    }
}
