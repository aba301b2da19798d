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
		// The dialog values are packed into one AccountSummary, which is both stored as the filter
		// button's tag and sent with the "filter" update.
		AccountSummary symbol2 = new AccountSummary();
		symbol2.minRegisterDate = filterDialog
				.getFromDate();
		symbol2.maxRegisterDate = filterDialog.getToDate();
		symbol2.minTransferDate = filterDialog
				.getThirdDate();
		symbol2.maxTransferDate = filterDialog
				.getFourthDate();
		symbol2.minAmount = filterDialog
				.getSecondAmount();
		symbol2.maxAmount = filterDialog
				.getFirstAmount();
		symbol2.deposit = filterDialog.getSearchItem();
		symbol2.status = filterDialog.getStatus()
				.name();
		// The filter is set before the update is sent, so when the reply reaches showItems this
		// status is applied to it.
		parent.parent.filter = filterDialog.getStatus();
		parent.parent.filterButton.setTag(symbol2);
		parent.parent.standingOrderList.getLoader()
				.show();
		parent.parent.overlay.showLoading();
		ObservableRepository.getInstance().update("filter", symbol2);

	}
}
