/*
 * Receives transfer progress from the billing layer for TransferDposACH. Loading and progress show
 * its progress dialog directly. Confirm, success, error and failure each post a matching Runnable
 * with runOnUiThread, and that Runnable hides the dialog as it shows its result.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.TransferDposCallback;
import app.billing.TransferResult;

final class TransferDposCallbackImpl implements TransferDposCallback
{
    final TransferDposACH transferDposView;

    TransferDposCallbackImpl(TransferDposACH ach)
    {
        transferDposView = ach;
    }

    @Override
    public final void onLoading()
    {
        transferDposView.progressDialog.show();
    }

    @Override
    public final void onConfirm(TransferResult result)
    {
        transferDposView.runOnUiThread(new TransferDposConfirmRunnable(this, result));
    }

    @Override
    public final void onError(Exception error)
    {
        transferDposView.runOnUiThread(new TransferDposErrorRunnable(this, error));
    }

    @Override
    public final void onProgress()
    {
        transferDposView.progressDialog.show();
    }

    @Override
    public final void onSuccess(TransferResult result)
    {
        transferDposView.runOnUiThread(new TransferDposSuccessRunnable(this, result));
    }

    @Override
    public final void onFailure(Exception error)
    {
        transferDposView.runOnUiThread(new TransferDposFailureRunnable(this, error));
    }
}
