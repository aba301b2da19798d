/*
 * Two-page view of one TopupCharge, found in ObservableRepository by the "KeyNameCornId" extra: a
 * summary panel and an events panel. After the pages are built, the activity observes that order.
 * Each non-null notification hides the loader, refreshes the title and binds the data, cast to
 * StatementItem, to both panels. onDestroy removes the observer only when an order was loaded.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;

import app.billing.ObservableRepository;
import app.billing.TopupCharge;
import app.db.StatementItem;
import com.ixnolin.mb.ui.PanoActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * The Class StandingOrderInfo.
 *
 */
public final class StandingOrderInfo extends PanoActivity
		implements
			Observer {
	/** the order. */
	TopupCharge order;

	/** StandingOrderInfoView */
	private StandingOrderInfoView summaryPanel;

	/** StandingOrderEventsView */
	private StandingOrderEventsView detailPanel;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Pages are built only when extras name a known order. Otherwise the activity finishes.
		super.onCreate(savedInstanceState);

		if (getIntent().getExtras() != null) {

			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("KeyNameCornId")) {

				order = (TopupCharge) ObservableRepository.getInstance().findById(bundle.getInt(
						"KeyNameCornId"));
			}
			if (order == null) {
				finish();
				return;
			}

			summaryPanel = new StandingOrderInfoView(this, this);
			sections.add(summaryPanel);
			detailPanel = new StandingOrderEventsView(this, this);
			sections.add(detailPanel);
			super.buildPages();
			// Observing starts only after both panels exist, since update binds to both of them.
			order.addObserver(this);
		} else {
			finish();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (order != null)
			order.deleteObserver(this);
	}

	@Override
	public final void update(Observable observable, Object data) {
		// Notifications with null data are ignored, leaving the loader and the panels unchanged.
		if (data != null) {
			getLoader().hide();
			getTitleBar().updateTitle();
			summaryPanel.bind((StatementItem) data);
			detailPanel.bind((StatementItem) data);
		}
	}
}
