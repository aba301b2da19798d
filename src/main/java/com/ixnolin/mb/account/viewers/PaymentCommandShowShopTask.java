/*
 * Runs on the UI thread after a payment is done. It hides the load dialog, opens ShopingItem for
 * the request's shop item id under "KeyNameCornId", and finishes the payment command view.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.PaymentRequest;

final class PaymentCommandShowShopTask implements Runnable {

    final PaymentCommandCallback callback;

    final PaymentRequest request;

    PaymentCommandShowShopTask(PaymentCommandCallback callback, PaymentRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        callback.view.loadDialog.hide();
        Intent i = new Intent(callback.view, ShopingItem.class);
        i.putExtra("KeyNameCornId", request.getShopItem().getId());
        callback.view.startActivity(i);
        // Finishing after startActivity removes the command view, so going back from the shop item
        // does not return to it.
        callback.view.finish();
    }
}
