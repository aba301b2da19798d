/*
 * Starts a bill payment from BillPaymentView. After both checks pass, the choice key "Card" pays
 * by card number and any other key pays by account number, both using the typed source number.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Checks the form, then pays from the card or the deposit whose number is typed.
 */
final class PayClickListener implements View.OnClickListener {
	final BillPaymentView view;

	PayClickListener(BillPaymentView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// validateInput turns the pattern check on for unknown numbers; the second pass applies it.
		if (!BillPaymentView.validateInput(view) || !view.validate())
			return;
		if (view.typeChoice.getSelection().getKey().equals("Card")) {
			BillPaymentView.payByCardNumber(view, view.sourceNumberEdit.getValue());
		} else {
			BillPaymentView.payByAccountNumber(view, view.sourceNumberEdit.getValue());
		}
	}
}
