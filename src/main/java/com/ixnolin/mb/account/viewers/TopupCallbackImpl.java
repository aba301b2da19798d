/*
 * Receives topup progress from the billing layer for TopupView. Loading and progress show the
 * progress dialog directly. Confirm, receipt, error and failure are each wrapped in a Runnable and
 * posted with runOnUiThread, and that Runnable hides the dialog and moves the screen on.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.TopupRequest;
import app.billing.topup.TopupCallback;

final class TopupCallbackImpl implements TopupCallback
{
    final TopupView topupView;

    TopupCallbackImpl(TopupView view)
    {
        topupView = view;
    }

    @Override
    public final void onLoading()
    {
        topupView.progressDialog.show();
    }

    @Override
    public final void onConfirm(TopupRequest result)
    {
        topupView.runOnUiThread(new TopupConfirmRunnable(this, result));
    }

    @Override
    public final void onError(Exception error)
    {
        topupView.runOnUiThread(new TopupErrorRunnable(this, error));
    }

    @Override
    public final void onProgress()
    {
        topupView.progressDialog.show();
    }

    @Override
    public final void onReceipt(TopupRequest result)
    {
        topupView.runOnUiThread(new TopupReceiptRunnable(this, result));
    }

    @Override
    public final void onFailure(Exception error)
    {
        topupView.runOnUiThread(new TopupFailureRunnable(this, error));
    }
}
