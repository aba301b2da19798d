/*
 * When a delete is confirmed, this marks the chosen IBAN entry removed, saves it, and repopulates
 * the GetIban list.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class IbanDeleteConfirmListener implements View.OnClickListener {

	final IbanRemoveListener owner;

	IbanDeleteConfirmListener(IbanRemoveListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.item.setRemoved(true);
		owner.item.save();
		owner.owner.activity.populateList();
	}
}
