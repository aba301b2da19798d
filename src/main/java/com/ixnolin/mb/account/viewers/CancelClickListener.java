package com.ixnolin.mb.account.viewers;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final AchReportDeleteListener parent;

	CancelClickListener(AchReportDeleteListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		// Registers the receipt list as observer before the "Cancel" action is sent.
		parent.receiptList.getLoader().show();
		parent.receiptList.log.addObserver(parent.receiptList);
		parent.receiptList.log.sendAction("Cancel");
	}
}
