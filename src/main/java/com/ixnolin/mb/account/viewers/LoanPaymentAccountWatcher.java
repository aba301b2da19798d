/*
 * Watches the deposit field of LoanPaymentDialog and re-enables its pay button after each edit
 * that leaves text in the field.
 */
package com.ixnolin.mb.account.viewers;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnolin.resources.LoanViewIds;

/**
 * Enables the pay button again once the deposit field holds a deposit; the submit listener
 * disables it on an empty one.
 */
final class LoanPaymentAccountWatcher implements TextWatcher {

    final LoanPaymentDialog dialog;

    LoanPaymentAccountWatcher(LoanPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An edit that empties the field leaves the button as it was, so only a non-empty field
        // changes anything.
        if (editable.length() > 0)
            dialog.findViewById(LoanViewIds.payButton).setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
