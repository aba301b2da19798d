/*
 * Runs on the UI thread when a topup fails: it hides the progress dialog, then shows an error
 * MessageBox. ErrorMessages builds the text from the exception, the resolved topupFailed string
 * and the "topup" key, the same output TopupErrorRunnable gives for onError.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.ResourceIds;

final class TopupFailureRunnable implements Runnable
{
    final TopupCallbackImpl callback;
    final Exception error;

    TopupFailureRunnable(TopupCallbackImpl impl, Exception exception)
    {
        callback = impl;
        error = exception;
    }

    @Override
    public final void run()
    {
        callback.topupView.progressDialog.hide();
        String message = ErrorMessages.getMessage(error, callback.topupView.getResources().getString(ResourceIds.topupFailed), "topup");
        MessageBox.show(callback.topupView, message, MessageButtons.Default, MessageBoxIcon.Error);
    }
}
