package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.AchTransactionReportRepository;
import app.billing.AchReport;
import com.ixnolin.mb.account.dialogs.TransactionFilterDialog;

final class FilterClickListener implements View.OnClickListener {

	final ACHTransactionList owner;
	final TransactionFilterDialog dialog;

	FilterClickListener(ACHTransactionList owner, TransactionFilterDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AchReport filter = new AchReport();
		filter.fromRegisterDate = dialog.getFromDate();
		filter.toRegisterDate = dialog.getToDate();
		filter.sourceDeposit = dialog.getDeposit();
		filter.referenceId = dialog.getSheba();
		// Prefixed with "IR" only when non-empty. For example, "1234" becomes "IR1234", and null
		// or empty gives "".
		filter.destinationIban = ((dialog.getDepositNumber() != null) && (dialog.getDepositNumber().length() != 0)) ?
				"IR" + dialog.getDepositNumber() : "";

		// The filter is stored on the button's tag before the progress sign and the list's loading
		// state show, then a "filter" fetch runs.
		owner.filterButton.setTag(filter);
		owner.getLoader().show();
		owner.reportOverlay.showLoading();
		AchTransactionReportRepository.getInstance().fetchReport("filter", filter);
	}
}
