/*
 * Carries a payment failure, together with the callback whose view displays it, so that the error
 * can be shown later as a Runnable.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.StringIds;

/**
 * Runs on the UI thread for payment failures. It hides the load dialog, then shows the error built
 * from the paymentError text and the "payment" key.
 */
final class PaymentCommandShowPaymentErrorTask implements Runnable {

    final PaymentCommandCallback callback;

    /**
     * This can be any failure; ErrorMessages turns it into the text that is shown.
     */
    final Exception responseError;

    PaymentCommandShowPaymentErrorTask(PaymentCommandCallback callback, Exception responseError) {
        this.callback = callback;
        this.responseError = responseError;
    }

    @Override
    public void run() {
        // The dialog is hidden before the message box opens, so the two never show at once.
        callback.view.loadDialog.hide();
        String noConnectionMessage = callback.view.getResources().getString(StringIds.paymentError);
        String message = ErrorMessages.getMessage(responseError, noConnectionMessage, "payment");
        MessageBox.show(callback.view, message, MessageButtons.Default, MessageBoxIcon.Error);
    }
}
