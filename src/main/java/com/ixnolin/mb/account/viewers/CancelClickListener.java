package com.ixnolin.mb.account.viewers;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final AchReportDeleteListener parent;

	CancelClickListener(AchReportDeleteListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// Registers the transfer's screen as observer before the "Cancel" action is sent.
		parent.listInfo.getLoader().show();
		parent.listInfo.report.addObserver(parent.listInfo);
		parent.listInfo.report.cancel("Cancel");
	}
}
