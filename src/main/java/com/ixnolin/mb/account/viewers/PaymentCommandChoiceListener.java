/*
 * When the payment type choice changes, clears the account field and switches the view's source
 * type to the selected option's key.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.ChoiceGroup;
import com.telvavex.ui.gadget.ChoiceGroupListener;

final class PaymentCommandChoiceListener implements ChoiceGroupListener {

    final PaymentCommandView view;

    PaymentCommandChoiceListener(PaymentCommandView view) {
        this.view = view;
    }

    @Override
    public void onChoiceChanged(ChoiceGroup group) {
        // Clearing first drops any account text entered under the previous type.
        view.accountField.setText("");
        String paymentType = group.getSelection().getKey();
        view.setSourceType(paymentType);
    }
}
