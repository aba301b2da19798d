/*
 * Starts a refresh of the receipt repository from the refresh button and puts the list into its
 * loading state first.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.ReceiptRepository;

final class ReceiptListRefreshListener implements View.OnClickListener {

	final ReceiptList receiptList;

	ReceiptListRefreshListener(ReceiptList receiptList) {
		this.receiptList = receiptList;
	}

	@Override
	public final void onClick(View view) {
		ReceiptList.log.info("ReceiptList refresh button clicked");
		// The button is disabled before the request goes out. Nothing in this listener enables it
		// again.
		receiptList.refreshButton.setEnabled(false);
		receiptList.getLoader().show();
		receiptList.receiptOverlay.showLoading();
		ReceiptRepository.getInstance().refresh();
	}
}
