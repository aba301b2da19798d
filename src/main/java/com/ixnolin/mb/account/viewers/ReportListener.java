/*
 * Receives the progress and outcome of a bill report request for BillReportageRequestView. It
 * shows the view's loader on onComplete and hides it on either outcome.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;

import app.billing.BillReport;
import app.billing.BillReportListener;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.ErrorMessages;

/**
 * The bank's answer to a bill status request: the report opens on BillReportageView, a refusal is
 * shown on the form. Nothing opens once the form is no longer shown.
 */
final class ReportListener implements BillReportListener {
	final BillReportageRequestView view;

	ReportListener(BillReportageRequestView view) {
		this.view = view;
	}

	@Override
	public void onComplete() {
		view.getLoader().show();
	}

	@Override
	public void onReported(BillReport billReport) {
		view.getLoader().hide();
		// The visible flag is read when the answer arrives, so a late answer still hides the
		// loader but opens nothing.
		if (view.visible) {
			Intent intent = new Intent(view, BillReportageView.class);
			intent.putExtra("KeyNameData", billReport.toJson().toString());
			view.startActivity(intent);
		}
	}

	@Override
	public void onReportFailed(Exception e) {
		view.getLoader().hide();
		if (view.visible)
			MessageBox.show(view, ErrorMessages.getMessage(e, null, "common"), MessageButtons.Default, MessageBoxIcon.Error);
	}
}
