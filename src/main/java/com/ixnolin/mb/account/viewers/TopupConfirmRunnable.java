/*
 * Runs on the UI thread after a topup confirm callback: it serializes the TopupRequest to JSON
 * under "KeyNameData", starts TopupConfirmView for a result and hides the progress dialog.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.TopupRequest;

final class TopupConfirmRunnable implements Runnable
{
    final TopupCallbackImpl callback;
    final TopupRequest result;

    TopupConfirmRunnable(TopupCallbackImpl impl, TopupRequest request)
    {
        callback = impl;
        result = request;
    }

    @Override
    public final void run()
    {
        Intent intent = new Intent(callback.topupView, TopupConfirmView.class);
        intent.putExtra("KeyNameData", result.toJson().toString());
        callback.topupView.startActivityForResult(intent, 2);
        callback.topupView.progressDialog.hide();
    }
}
