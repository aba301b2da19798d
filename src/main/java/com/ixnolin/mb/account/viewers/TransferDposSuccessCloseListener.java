/*
 * Click handler for the close control of the success message. It reaches the transfer screen
 * through the runnable's callback and finishes that activity.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Closing the success message closes the transfer screen.
 */
final class TransferDposSuccessCloseListener implements View.OnClickListener
{
    final TransferDposSuccessRunnable runnable;

    TransferDposSuccessCloseListener(TransferDposSuccessRunnable successRunnable)
    {
        runnable = successRunnable;
    }

    @Override
    public final void onClick(View view)
    {
        runnable.callback.transferDposView.finish();
    }
}
