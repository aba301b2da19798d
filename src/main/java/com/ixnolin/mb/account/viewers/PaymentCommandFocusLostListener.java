/*
 * When a payment input loses focus, copies its text into the PaymentField stored as that input's
 * tag.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.android.widget.TextEdit;

import app.billing.PaymentField;

final class PaymentCommandFocusLostListener implements View.OnFocusChangeListener {

    final PaymentCommandView view;

    PaymentCommandFocusLostListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // Works only on TextEdit views whose tag is a PaymentField; anything else fails the
            // casts.
            TextEdit field = (TextEdit) view;
            PaymentField payField = (PaymentField) field.getTag();
            payField.setValue(field.getValue());
        }
    }
}
