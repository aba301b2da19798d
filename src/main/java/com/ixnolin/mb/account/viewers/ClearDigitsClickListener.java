/*
 * Clears the loan payment amount field when the payment success message is confirmed. It looks the
 * field up on the owning activity each time it runs.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.android.widget.specific.DigitGroupingTextEdit;
import com.ixnolin.resources.LoanViewIds;

final class ClearDigitsClickListener implements View.OnClickListener {

	final LoanPaymentCallback owner;

	ClearDigitsClickListener(LoanPaymentCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		DigitGroupingTextEdit field = (DigitGroupingTextEdit) owner.activity.findViewById(LoanViewIds.amountEdit);
		field.setValue("");
	}
}
