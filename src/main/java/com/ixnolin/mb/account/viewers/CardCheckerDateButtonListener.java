package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.picker.ExpiryDatePicker;

final class CardCheckerDateButtonListener implements View.OnClickListener {

    final PaymentCardSecurityChecker checker;

    CardCheckerDateButtonListener(PaymentCardSecurityChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(View view) {
        // The chosen date is handed to CardCheckerDateSelectListener, which writes it onto
        // submitButton.
        final ExpiryDatePicker dialog = ExpiryDatePicker.show(checker, true);
        dialog.setOnSelectListener(new CardCheckerDateSelectListener(this, dialog));
    }
}
