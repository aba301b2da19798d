/*
 * Handles the buttons of ACHTransactionList. The list action button reloads the ACH report through
 * AchTransactionReportRepository, and any other view wired here opens the filter dialog.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.AchTransactionReportRepository;

import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.dialogs.TransactionFilterDialog;

/**
 * The ACH report's buttons: the list action reloads the whole report (the button stays disabled
 * until the answer); the filter button opens TransactionFilterDialog, whose apply fetches the
 * matching transfers.
 */
final class ReportClickListener implements View.OnClickListener {

	final ACHTransactionList reportList;

	ReportClickListener(ACHTransactionList list) {
		reportList = list;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == ViewIds.list_action_button) {
			reportList.refreshButton.setEnabled(false);
			reportList.getLoader().show();
			AchTransactionReportRepository.getInstance().refresh();
		} else {
			TransactionFilterDialog dialog = TransactionFilterDialog.show(reportList);
			// The dialog's click listener is attached only after show returns the dialog, and it
			// is given both the list and the dialog.
			dialog.setClickListener(new FilterClickListener(reportList, dialog));
		}
	}
}
