/*
 * Runs on the UI thread after a confirm failure: it hides the load dialog, then shows an error box
 * with the text that ErrorMessages derives for the failure.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.StringIds;

final class PaymentCommandShowErrorTask implements Runnable {

    final PaymentCommandCallback callback;

    final Exception responseError;

    PaymentCommandShowErrorTask(PaymentCommandCallback callback, Exception responseError) {
        this.callback = callback;
        this.responseError = responseError;
    }

    @Override
    public void run() {
        callback.view.loadDialog.hide();
        String noConnectionMessage = callback.view.getResources().getString(StringIds.paymentError);
        // ErrorMessages.getMessage gets the exception, the paymentError text and the "payment" key,
        // and returns the message to show.
        String message = ErrorMessages.getMessage(responseError, noConnectionMessage, "payment");
        // Only default buttons with no confirm listener, so nothing else happens once the box is
        // dismissed and the view stays open.
        MessageBox.show(callback.view, message, MessageButtons.Default, MessageBoxIcon.Error);
    }
}
