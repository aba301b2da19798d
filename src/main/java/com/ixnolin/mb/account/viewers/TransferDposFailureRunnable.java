/*
 * Runs on the UI thread when a transfer fails: it hides the progress dialog, then shows an error
 * MessageBox. The text comes from ErrorMessages with the same arguments that
 * TransferDposErrorRunnable uses for onError.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.ResourceIds;

final class TransferDposFailureRunnable implements Runnable
{
    final TransferDposCallbackImpl callback;
    final Exception error;

    TransferDposFailureRunnable(TransferDposCallbackImpl impl, Exception exception)
    {
        callback = impl;
        error = exception;
    }

    @Override
    public final void run()
    {
        callback.transferDposView.progressDialog.hide();
        String message = ErrorMessages.getMessage(error, ResourceIds.transferAchFailed, "transferach");
        MessageBox.show(callback.transferDposView, message, MessageButtons.Default, MessageBoxIcon.Error);
    }
}
