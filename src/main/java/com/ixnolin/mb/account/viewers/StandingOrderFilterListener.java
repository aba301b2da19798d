/*
 * Reads the filter dialog's values into an AccountSummary. It stores the chosen status on the list
 * view and sends a "filter" update to the repository with the loader and loading overlay showing.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.mb.account.dialogs.FilterDialog;

import app.billing.AccountSummary;
import app.billing.ObservableRepository;

final class StandingOrderFilterListener implements View.OnClickListener {

	final StandingOrderListClickListener parent;
	final FilterDialog filterDialog;

	StandingOrderFilterListener(StandingOrderListClickListener parent,
			FilterDialog filterDialog) {
		this.parent = parent;
		this.filterDialog = filterDialog;
	}

	@Override
	public final void onClick(View view) {
		AccountSummary criteria = new AccountSummary();
		criteria.minRegisterDate = filterDialog
				.getFromDate();
		criteria.maxRegisterDate = filterDialog.getToDate();
		criteria.minTransferDate = filterDialog
				.getThirdDate();
		criteria.maxTransferDate = filterDialog
				.getFourthDate();
		// minAmount comes from getSecondAmount() and maxAmount from getFirstAmount().
		criteria.minAmount = filterDialog
				.getSecondAmount();
		criteria.maxAmount = filterDialog
				.getFirstAmount();
		criteria.deposit = filterDialog.getSearchItem();
		criteria.status = filterDialog.getStatus()
				.name();
		// The status is saved on the list view before the request, so showItems can filter the
		// rows by it when the result arrives.
		parent.parent.filter = filterDialog.getStatus();
		// The criteria object is kept as the filter button's tag.
		parent.parent.filterButton.setTag(criteria);
		parent.parent.standingOrderList.getLoader()
				.show();
		parent.parent.overlay.showLoading();
		// The "filter" type is what StandingOrderListView.bind checks to show the items carried by
		// the reply.
		ObservableRepository.getInstance().update("filter", criteria);

	}
}
