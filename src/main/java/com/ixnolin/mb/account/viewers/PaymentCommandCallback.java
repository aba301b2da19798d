/*
 * Relays payment events to the payment command view. The two start events show its load dialog
 * directly. Confirm-required, done and failure events each post a task to the UI thread, which
 * opens the next screen or shows an error.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.PaymentListener;
import app.billing.PaymentRequest;

final class PaymentCommandCallback implements PaymentListener {

    final PaymentCommandView view;

    PaymentCommandCallback(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onConfirmStarted() {
        view.loadDialog.show();
    }

    @Override
    public void onPaymentStarted() {
        view.loadDialog.show();
    }

    @Override
    public void onConfirmRequired(PaymentRequest paymentRequest) {
        // The request travels in the task, which opens the confirm screen with it.
        view.runOnUiThread(new PaymentCommandShowConfirmTask(this, paymentRequest));
    }

    @Override
    public void onPaymentDone(PaymentRequest paymentRequest) {
        view.runOnUiThread(new PaymentCommandShowShopTask(this, paymentRequest));
    }

    @Override
    public void onConfirmFailed(Exception responseError) {
        view.runOnUiThread(new PaymentCommandShowErrorTask(this, responseError));
    }

    @Override
    public void onPaymentFailed(Exception responseError) {
        // Payment failures use PaymentCommandShowPaymentErrorTask, while confirm failures use
        // PaymentCommandShowErrorTask.
        view.runOnUiThread(new PaymentCommandShowPaymentErrorTask(this, responseError));
    }
}
