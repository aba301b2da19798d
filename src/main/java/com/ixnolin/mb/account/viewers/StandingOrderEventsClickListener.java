/*
 * Re-requests a standing order's detail from the events view's refresh icon.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.resources.ViewIds;

final class StandingOrderEventsClickListener implements
		View.OnClickListener {
	final StandingOrderEventsView parent;

	StandingOrderEventsClickListener(StandingOrderEventsView parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		// Only the refresh view's id starts a request.
		if (view.getId() == ViewIds.refresh) {
			// The icon stays disabled until StandingOrderEventsView.bind enables it again when a
			// reply arrives.
			parent.detailIcon.setEnabled(false);
			parent.standingOrderInfo.getLoader().show();
			parent.standingOrderInfo.order.sendRequest("Detail");
		}
	}
}
