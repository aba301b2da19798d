/*
 * Runs on the UI thread after a transfer confirm callback. It packs the TransferResult as JSON
 * under "KeyNameTransaction" into an Intent for TransferConfirm, passes it to the shared refresh
 * state's navigate with the "ACH" key, then hides the progress dialog.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.TransferResult;

final class TransferDposConfirmRunnable implements Runnable
{
    final TransferDposCallbackImpl callback;
    final TransferResult result;

    TransferDposConfirmRunnable(TransferDposCallbackImpl impl, TransferResult transferResult)
    {
        callback = impl;
        result = transferResult;
    }

    @Override
    public final void run()
    {
        Intent intent = new Intent(callback.transferDposView, TransferConfirm.class);
        intent.putExtra("KeyNameTransaction", result.toJson().toString());
        TransferDposACH.getRefreshState().navigate(callback.transferDposView, intent, "ACH");
        callback.transferDposView.progressDialog.hide();
    }
}
