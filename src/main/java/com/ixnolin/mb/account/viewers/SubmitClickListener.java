/*
 * Serves two forms with one click handler, chosen by the constructor used. Built for
 * BillReportageRequestView, it starts a BillReport for the from and to values. Built for
 * DepositAdd, it checks the form and the confirmation box, creates an account from the amount and
 * description fields marked as added by the user but not owned, shows the progress dialog, and
 * hands the account to DepositRepository.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.Account;
import app.billing.BillReport;
import app.billing.DepositRepository;
import app.billing.OwnerType;

import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.R;

/**
 * Sends the deposit typed in DepositAdd, its number and title, to the server. DepositAdd hears
 * the answer as an observer of the deposit repository. On BillReportageRequestView it asks for the
 * status of the bill typed; the view's ReportListener hears the answer.
 */
final class SubmitClickListener implements View.OnClickListener {
	final DepositAdd depositAdd;
	BillReportageRequestView reportView;

	SubmitClickListener(DepositAdd depositAdd) {
		this.depositAdd = depositAdd;
	}

	SubmitClickListener(BillReportageRequestView reportView) {
		this.depositAdd = null;
		this.reportView = reportView;
	}

	@Override
	public final void onClick(View view) {
		// reportView is set only by the second constructor, and that branch always returns, so the
		// null depositAdd is never reached.
		if (reportView != null) {
			if (reportView.validate())
				new BillReport(reportView.fromEdit.getValue(), reportView.toEdit.getValue(), reportView.updateListener).execute();
			return;
		}
		if (!depositAdd.validate())
			return;
		// Nothing is sent until the user ticks the confirmation.
		if (!depositAdd.confirmCheckBox.isChecked()) {
			ToastMessage.show(depositAdd, depositAdd.getString(R.string.deposit_confirm_required));
			return;
		}
		Account deposit = Account.create(depositAdd.amountEdit.getValue(), depositAdd.descriptionEdit.getValue(),
				OwnerType.AddedByUserNotOwned);
		depositAdd.progressDialog.show();
		DepositRepository.getInstance().updateDeposit(deposit);
	}
}
