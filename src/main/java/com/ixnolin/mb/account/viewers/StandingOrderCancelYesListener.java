/*
 * Sends the "Cancel" request for a standing order once the user says Yes, reaching the list
 * activity through three parent links.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class StandingOrderCancelYesListener implements View.OnClickListener {

	final StandingOrderCancelClickListener parent;

	StandingOrderCancelYesListener(
			StandingOrderCancelClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		parent.parent.parent.standingOrderList.getLoader().show();
		// The list activity is added as an observer of the order before the request is sent.
		parent.item.addObserver(parent.parent.parent.standingOrderList);
		parent.item.sendRequest("Cancel");
	}
}
