/*
 * Opens a date picker over the card security checker when the expiry date button is clicked.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

final class CardCheckerDateButtonListener implements View.OnClickListener {

    final PaymentCardSecurityChecker checker;

    CardCheckerDateButtonListener(PaymentCardSecurityChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(View view) {
        // The chosen date is handed to CardCheckerDateSelectListener, which writes it onto
        // expiryDateButton.
        final DatePickerDialog dialog = DatePickerDialog.show(checker, true);
        // The select listener gets this listener, to reach the checker, and the dialog, to read
        // the picked year and month.
        dialog.setOnDateSetListener(new CardCheckerDateSelectListener(this, dialog));
    }
}
