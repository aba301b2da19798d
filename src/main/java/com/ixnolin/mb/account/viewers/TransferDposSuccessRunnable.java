/*
 * Runs on the UI thread after a successful transfer. If the destination is an Account without a
 * deposit, it gives the account an id from the screen's reference generator and saves it through
 * DepositRepository. It then records the result in TransferRecipientStore, hides the progress
 * dialog and shows a success MessageBox whose text ends with the tracking code.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.TransferRecipientStore;
import app.billing.TransferResult;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.ResourceIds;

final class TransferDposSuccessRunnable implements Runnable
{
    final TransferDposCallbackImpl callback;
    final TransferResult result;

    TransferDposSuccessRunnable(TransferDposCallbackImpl impl, TransferResult transferResult)
    {
        callback = impl;
        result = transferResult;
    }

    @Override
    public final void run()
    {
        if (result.getDestination() instanceof Account && !((Account)result.getDestination()).hasDeposit())
        {
            Account account = (Account)result.getDestination();
            // The id is "IR" followed by the generator's next value, e.g. next() returning 42
            // gives "IR42".
            account.setDepositId("IR" + callback.transferDposView.referenceGenerator.next());
            DepositRepository.getInstance().updateDeposit(account);
        }

        TransferRecipientStore.getInstance().add(result);
        callback.transferDposView.progressDialog.hide();

        final String message = callback.transferDposView.getResources().getString(ResourceIds.transferAchSucceeded) + result.getTrackingCode();
        String title = callback.transferDposView.getResources().getString(ResourceIds.successTitle);
        MessageBox.show(callback.transferDposView, message, title).setOnCloseListener(new TransferDposSuccessCloseListener(this));
    }
}
