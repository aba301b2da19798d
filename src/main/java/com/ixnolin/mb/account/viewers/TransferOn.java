/*
 * Hub screen whose nine buttons share one TransferOnClickListener, which opens the matching
 * screen. TransferOnDpos reuses this screen for a single deposit by setting deposit after this
 * onCreate has run.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;

import app.billing.Account;

import com.ixnolin.resources.R;
import com.ixnolin.mb.ui.FormActivity;

/**
 * The transfers hub, opened from the transfer tile: a button for each kind of transfer, for the
 * transfer limits, and for the lists of past transfers and payments and of ACH transfers.
 */
public class TransferOn extends FormActivity {

	/**
	 * The deposit the transfers start from; none here (TransferOnDpos).
	 */
	Account deposit;

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.transfer_on);
		initHeader();
		// Assigned after initHeader has already run, unlike the transfer screens, which set
		// titleId in their constructors.
		titleId = R.dimen.transfer_on_title;

		TransferOnClickListener listener = new TransferOnClickListener(this);
		// Each id must exist in the transfer_on layout; otherwise findViewById returns null and
		// setOnClickListener throws.
		for (int id : new int[] {R.id.nft_button, R.id.ach_button, R.id.rtg_button, R.id.sot_button, R.id.card_button,
				R.id.constraints_button, R.id.history_button, R.id.payments_button, R.id.ach_report_button})
			findViewById(id).setOnClickListener(listener);
	}
}
