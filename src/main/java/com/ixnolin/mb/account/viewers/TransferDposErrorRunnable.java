/*
 * Runs on the UI thread for a transfer error: it hides the progress dialog, then shows an error
 * MessageBox. ErrorMessages builds the text from the exception, the transferAchFailed resource id
 * and the "transferach" key.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.ResourceIds;

final class TransferDposErrorRunnable implements Runnable
{
    final TransferDposCallbackImpl callback;
    final Exception error;

    TransferDposErrorRunnable(TransferDposCallbackImpl impl, Exception exception)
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
