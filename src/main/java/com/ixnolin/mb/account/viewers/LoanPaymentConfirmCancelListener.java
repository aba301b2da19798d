/*
 * Cancels the loan payment confirmation by reporting the cancel to LoanInfo's shared refresh state
 * and then closing the confirm screen.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class LoanPaymentConfirmCancelListener implements View.OnClickListener {

    final LoanPaymentConfirm confirm;

    LoanPaymentConfirmCancelListener(LoanPaymentConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View view) {
        LoanInfo.getRefreshState().onCanceled();
        confirm.finish();
    }
}
