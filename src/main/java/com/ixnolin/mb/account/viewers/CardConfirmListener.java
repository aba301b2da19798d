/*
 * On click, passes the payment view and the card fixed at construction to
 * BillPaymentView.payWithCard.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.Card;

/**
 * Goes on with the payment once CardSecurityDialog has the card's PIN.
 */
final class CardConfirmListener implements View.OnClickListener {
	final BillPaymentView view;
	final Card card;

	CardConfirmListener(BillPaymentView view, Card card) {
		this.view = view;
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		BillPaymentView.payWithCard(view, card);
	}
}
