/*
 * When a delete is confirmed, this hands the interest plan chosen in the long-press menu to the
 * interest plan repository for removal.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.InterestPlanRepository;

final class InterestPlanDeleteConfirmListener implements View.OnClickListener {

	final InterestPlanRemoveListener owner;

	InterestPlanDeleteConfirmListener(InterestPlanRemoveListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		InterestPlanRepository.getInstance().remove(owner.item);
	}
}
