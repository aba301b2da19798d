package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.resources.LoanViewIds;

import app.billing.LoanPaymentData;

final class LoanPaymentDialogSubmitListener implements View.OnClickListener {

    final LoanPaymentDialog dialog;

    LoanPaymentDialogSubmitListener(LoanPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        View sendBtn = dialog.findViewById(LoanViewIds.payButton);

        String debitaccount = dialog.loanInfo.accountField.getValue();
        // An empty debit account disables the send button until a deposit is typed
        // (LoanPaymentAccountWatcher).
        if (debitaccount.equals("")) {
            sendBtn.setEnabled(false);
        }

        // A payment is sent only after validate passes. The raw amount is used, so digit
        // grouping is not part of the value sent.
        if (dialog.loanInfo.validate()) {
            (new LoanPaymentData(
                    dialog.loanInfo.loan,
                    dialog.loanInfo.amountEdit.getRawValue(),
                    dialog.loanInfo.accountField.getValue(),
                    dialog.loanInfo.loanListener)).send();
        }
    }
}
