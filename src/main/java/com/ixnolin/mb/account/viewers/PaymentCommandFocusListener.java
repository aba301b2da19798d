/*
 * Opens the account field's suggestion drop-down when the field gains focus while still empty.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class PaymentCommandFocusListener implements View.OnFocusChangeListener {

    final PaymentCommandView view;

    PaymentCommandFocusListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // The parameter shadows the field, hence this.view for the command view.
        if (focused && this.view.accountField.getValue().length() == 0) {
            this.view.accountField.showDropDown();
        }
    }
}
