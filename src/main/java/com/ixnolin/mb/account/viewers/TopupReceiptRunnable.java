/*
 * Runs on the UI thread once a topup receipt arrives: it passes the TopupRequest as JSON under
 * "KeyNameData" to TopupReceiptView, which is started without a result, then hides the progress
 * dialog.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.TopupRequest;

final class TopupReceiptRunnable implements Runnable
{
    final TopupCallbackImpl callback;
    final TopupRequest result;

    TopupReceiptRunnable(TopupCallbackImpl impl, TopupRequest request)
    {
        callback = impl;
        result = request;
    }

    @Override
    public final void run()
    {
        Intent intent = new Intent(callback.topupView, TopupReceiptView.class);
        intent.putExtra("KeyNameData", result.toJson().toString());
        callback.topupView.startActivity(intent);
        callback.topupView.progressDialog.hide();
    }
}
