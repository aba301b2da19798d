/*
 * Submits a new loan once the add screen validates. It reads the amount and description, logs the
 * amount, shows progress, and adds the loan through the loan repository.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.Loan;
import app.billing.LoanRepository;

final class LoanAddConfirmListener implements View.OnClickListener {

	final LoanAdd activity;

	LoanAddConfirmListener(LoanAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validate()) {
			String amount = activity.amountEdit.getValue();
			String description = activity.descriptionEdit.getValue();
			LoanAdd.logger.info(amount);
			activity.progressDialog.show();
			Loan loan = Loan.create(amount, description);
			LoanRepository.getInstance().add(loan);
		}
	}
}
