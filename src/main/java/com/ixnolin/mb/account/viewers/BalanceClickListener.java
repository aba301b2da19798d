/*
 * Handles BalanceView's two buttons: it disables the clicked one, shows the deposit screen's
 * loader and asks the deposit to fetch Balance for the add button and IBAN for any other.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.resources.ViewIds;

final class BalanceClickListener implements View.OnClickListener {

	final BalanceView owner;

	BalanceClickListener(BalanceView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Disabled until BalanceView.bind re-enables it.
		v.setEnabled(false);
		owner.depositInfo.getLoader().show();
		owner.depositInfo.deposit.fetch(v.getId() == ViewIds.addButton ? "Balance" : "IBAN", null);
	}
}
