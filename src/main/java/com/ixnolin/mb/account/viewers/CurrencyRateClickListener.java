/*
 * Handles CurrencyRateList's buttons. The refresh button fetches the rates from CurrencyRateStore,
 * and any other view wired to this listener clears them.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.CurrencyRateStore;

final class CurrencyRateClickListener implements View.OnClickListener {

	final CurrencyRateList activity;

	CurrencyRateClickListener(CurrencyRateList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Refresh fetches the rates again, its button disabled until update re-enables it; clear
		// empties the stored rates.
		if (v == activity.refreshButton) {
			activity.refreshButton.setEnabled(false);
			activity.rateOverlay.showLoading();
			CurrencyRateStore.getInstance().refresh();
		} else {
			// The overlay switches to its empty state here, right after the clear.
			CurrencyRateStore.getInstance().clear();
			activity.rateOverlay.showEmpty();
		}
	}
}
