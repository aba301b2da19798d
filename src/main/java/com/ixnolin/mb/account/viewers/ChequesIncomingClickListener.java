package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.resources.ViewIds;

final class ChequesIncomingClickListener implements View.OnClickListener {

	final ChequesIncomingView owner;

	ChequesIncomingClickListener(ChequesIncomingView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Disabled until bind re-enables it, so repeated taps start no extra fetches.
		if (v.getId() == ViewIds.addButton) {
			v.setEnabled(false);
			owner.depositInfo.getLoader().show();
			owner.listOverlay.showLoading();
			owner.depositInfo.deposit.fetch("ChequesIncoming", null);
		} else if (v.getId() == ViewIds.infoButton) {
			// this button has no action here
		}
	}
}
