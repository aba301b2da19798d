/*
 * Two-page standing-order screen with a list panel and a filter panel, for the account named by
 * the optional "KeyNameCornId" extra. As an Observer, it sends each non-null item to a panel by
 * its source: ObservableRepository and TopupCharge updates go to the list panel, and
 * IncomingEventRepository updates go to the filter panel. A static RefreshState shared by all
 * instances may hold a pending result. onResume replays that result through onActivityResult once,
 * then clears it.
 */
package com.ixnolin.mb.account.viewers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.IncomingEventRepository;
import app.billing.ObservableRepository;
import app.billing.TopupCharge;
import app.db.StatementItem;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.mb.ui.PanoActivity;

import java.util.Observable;
import java.util.Observer;

/**
 * The Class StandingOrderList.
 *
 */
public final class StandingOrderList extends PanoActivity
		implements
			Observer {

	/** the cornOrder. */
	Account cornOrder;

	/** The shared pending activity result */
	private static RefreshState sharedState;

	/** StandingOrderListView */
	private StandingOrderListView orderPanel;

	/** StandingOrderFilterView */
	private StandingOrderFilterView historyPanel;

	/**
	 * Returns the shared state, creating it on first use.
	 *
	 * @return the shared state
	 */
	private static RefreshState getSharedState() {
		// Created lazily and held in a static field, so the same state object outlives any single
		// activity instance.
		if (sharedState == null) {
			sharedState = new RefreshState();
		}
		return sharedState;
	}

	@Override
	protected final void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// This is reached both from the framework and from onResume, which passes the stored
		// request code, result code and data from the shared state.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				default :
					break;
			}
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without extras or the key, cornOrder stays null; the panels are still built, and
		// onDestroy then skips the release.
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("KeyNameCornId")) {
				int id = bundle.getInt("KeyNameCornId");
				cornOrder = (Account) DepositRepository.getInstance().findById(id);
			}
		}

		orderPanel = new StandingOrderListView(this, this);
		sections.add(orderPanel);
		historyPanel = new StandingOrderFilterView(this, this);
		sections.add(historyPanel);
		super.buildPages();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The panels registered this activity on both repositories.
		ObservableRepository.getInstance().deleteObserver(this);
		IncomingEventRepository.getInstance().deleteObserver(this);
		if (cornOrder != null) {
			cornOrder.release();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The pending flag is cleared right after the replay, so the same result is not delivered
		// again on the next resume.
		if (getSharedState().isPending()) {
			onActivityResult(getSharedState().getRequestCode(),
					getSharedState().getResultCode(), getSharedState().getData());
			getSharedState().setPending(false);
		}
	}

	@Override
	public final void update(Observable observable, Object data) {
		if (data != null) {
			getLoader().hide();
			getTitleBar().updateTitle();
			// The observable's type decides which panel gets the data, and a source of any other
			// type is ignored after the loader and title are updated.
			if (observable instanceof ObservableRepository) {
				orderPanel.bind((StatementItem) data);
			} else if (observable instanceof IncomingEventRepository) {
				historyPanel.bind((StatementItem) data);
			} else if (observable instanceof TopupCharge) {
				orderPanel.bind((StatementItem) data);
			}
		}
	}
}
