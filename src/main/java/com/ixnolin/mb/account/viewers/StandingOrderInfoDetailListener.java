/*
 * Re-requests a standing order's detail from the info view's refresh icon.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.resources.ViewIds;

final class StandingOrderInfoDetailListener implements View.OnClickListener {

	final StandingOrderInfoView parent;

	StandingOrderInfoDetailListener(StandingOrderInfoView parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == ViewIds.refresh) {
			// StandingOrderInfoView.bind enables the icon again on the next reply.
			parent.detailIcon.setEnabled(false);
			parent.standingOrderInfo.getLoader().show();
			parent.standingOrderInfo.order.sendRequest("Detail");
		}
	}
}
