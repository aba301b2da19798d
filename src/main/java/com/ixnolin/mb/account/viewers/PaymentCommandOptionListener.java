/*
 * Submits a payment with this option's card for the PaymentItem on top of the view's back stack.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.Card;
import app.billing.PaymentItem;

final class PaymentCommandOptionListener implements View.OnClickListener {

    final PaymentCommandView view;

    final Card card;

    PaymentCommandOptionListener(PaymentCommandView view, Card card) {
        this.view = view;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // peek leaves the item on the stack; the top must be a PaymentItem at click time.
        view.submitPayment((PaymentItem) view.backStack.peek(), card);
    }
}
