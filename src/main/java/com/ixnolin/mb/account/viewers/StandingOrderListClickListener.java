/*
 * Routes clicks from the list screen's three buttons by view id: refresh, transfer and filter.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.dialogs.FilterDialog;
import com.ixnolin.mb.account.dialogs.StatusFilter;

import app.billing.ObservableRepository;

final class StandingOrderListClickListener implements
		View.OnClickListener {

	final StandingOrderListView parent;

	StandingOrderListClickListener(StandingOrderListView parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == ViewIds.refresh) {
			parent.refreshButton.setEnabled(false);
			// A refresh resets the status filter to ALL, so the reloaded list is not narrowed by
			// an earlier filter.
			parent.filter = StatusFilter.ALL;
			parent.standingOrderList.getLoader().show();
			parent.overlay.showLoading();
			ObservableRepository.getInstance().refresh();
		} else {
			if (id == ViewIds.transfer) {
				Intent intent = new Intent(
						parent.standingOrderList, TransferDposSOT.class);
				// The intent carries an id only when cornOrder is set. Otherwise TransferDposSOT
				// starts without the "KeyNameCornId" extra.
				if (parent.standingOrderList.cornOrder != null) {
					intent.putExtra("KeyNameCornId",
							parent.standingOrderList.cornOrder.getId());
				}
				parent.standingOrderList.startActivity(intent);
			} else {
				if (id == ViewIds.filter) {
					FilterDialog dialog = FilterDialog
							.showDialog(parent.standingOrderList);
					// StandingOrderFilterListener runs only when the dialog's OK is pressed.
					dialog.setOnOkListener(new StandingOrderFilterListener(this, dialog));
				}
			}
		}
	}
}
