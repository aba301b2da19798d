/*
 * Confirms a bill payment form. Once the form checks out, a card payment takes the PIN, CVV2 and
 * expiry typed on the form, the payment is packed as JSON into a result intent handed to
 * BillPaymentView's session, and the screen closes.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import app.billing.BillPayment;

/**
 * Hands the confirmed payment back to BillPaymentView, which sends it when it resumes.
 */
final class BillConfirmListener implements View.OnClickListener {
	final BillConfirmView view;

	BillConfirmListener(BillConfirmView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A failed check keeps the screen open and stores nothing.
		if (!view.validate())
			return;
		// A card gets the PIN, CVV2 and expiry typed here; the payment finds the same card again
		// from the JSON.
		if (view.bill.getType() == BillPayment.TYPE_CARD) {
			view.bill.getCard().setPin(view.firstEdit.getValue());
			view.bill.getCard().setCvv2(view.secondEdit.getValue());
			view.bill.getCard().setExpireDate(view.thirdEdit.getValue());
		}
		Intent intent = new Intent();
		intent.putExtra("KeyNameData", view.bill.toJson().toString());
		BillPaymentView.getSession().setResultData(intent);
		view.finish();
	}
}
