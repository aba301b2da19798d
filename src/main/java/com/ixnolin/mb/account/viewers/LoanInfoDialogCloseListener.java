/*
 * Closes the loan details by finishing the owning LoanInfo screen and then releasing its loan.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class LoanInfoDialogCloseListener implements View.OnClickListener {

    final LoanInfoDialog dialog;

    LoanInfoDialogCloseListener(LoanInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.loanInfo.finish();
        // Release comes after finish, once the screen is already finishing.
        this.dialog.loanInfo.loan.release();
    }
}
