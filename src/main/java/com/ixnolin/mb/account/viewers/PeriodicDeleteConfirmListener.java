/*
 * When a delete is confirmed, this shows the deposit screen's loader and starts a
 * "PeriodicsDelete" fetch carrying the chosen periodic. The deposit is reached back through the
 * remove listener, the item listener and the view.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class PeriodicDeleteConfirmListener implements View.OnClickListener {

	final PeriodicRemoveListener owner;

	PeriodicDeleteConfirmListener(PeriodicRemoveListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.owner.depositInfo.getLoader().show();
		owner.owner.owner.depositInfo.deposit.fetch("PeriodicsDelete", owner.item);
	}
}
