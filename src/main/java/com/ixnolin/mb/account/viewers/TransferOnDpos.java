/*
 * Hub variant for one deposit. After the base onCreate wires the buttons, it loads the deposit
 * named in the intent, titles the bar with its number and hides the hub_more section.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import app.billing.Account;
import app.billing.DepositRepository;

import com.ixnolin.resources.R;

/**
 * The transfers from one deposit, opened from its menu with "KeyNameCornId": the deposit
 * transfers only, each starting from that deposit.
 */
public final class TransferOnDpos extends TransferOn {

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		// Setting deposit after super.onCreate is enough, because the shared listener reads it
		// only when a button is clicked.
		deposit = (Account) DepositRepository.getInstance().findById(getIntent().getIntExtra("KeyNameCornId", 0));
		getTitleBar().setTitle(deposit.getNumber());
		findViewById(R.id.hub_more).setVisibility(View.GONE);
	}
}
