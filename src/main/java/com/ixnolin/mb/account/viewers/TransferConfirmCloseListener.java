package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Closing reports onCanceled to the callback, then finishes. Submit uses setResultData instead.
 */
final class TransferConfirmCloseListener implements View.OnClickListener
{
    final TransferConfirm transferConfirm;

    TransferConfirmCloseListener(TransferConfirm confirm)
    {
        transferConfirm = confirm;
    }

    @Override
    public final void onClick(View view)
    {
        transferConfirm.getCallback().onCanceled();
        transferConfirm.finish();
    }
}
