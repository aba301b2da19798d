/*
 * Shared click handler for the hub buttons. It maps the clicked view's id to a screen class and
 * starts that screen, adding the hub's deposit id as an extra when the hub has one.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

import com.ixnolin.resources.R;

/**
 * Opens the screen of the clicked hub button; from a deposit's hub, with that deposit under
 * "KeyNameCornId".
 */
final class TransferOnClickListener implements View.OnClickListener {
	final TransferOn transferOn;

	TransferOnClickListener(TransferOn hub) {
		transferOn = hub;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		// Any id not matched here, constraints_button included, falls through to
		// TransferConstraintsView.
		Class screen = id == R.id.nft_button ? TransferDposNFT.class
				: id == R.id.ach_button ? TransferDposACH.class
				: id == R.id.rtg_button ? TransferDposRTG.class
				: id == R.id.sot_button ? StandingOrderList.class
				: id == R.id.card_button ? TransferOnCard.class
				: id == R.id.history_button ? TransactionList.class
				: id == R.id.payments_button ? ShopingList.class
				: id == R.id.ach_report_button ? ACHTransactionList.class : TransferConstraintsView.class;
		Intent intent = new Intent(transferOn, screen);
		// The plain hub has no deposit, so its screens get no extra and fall back to id 0 when
		// they read it.
		if (transferOn.deposit != null)
			intent.putExtra("KeyNameCornId", transferOn.deposit.getId());
		transferOn.startActivity(intent);
	}
}
