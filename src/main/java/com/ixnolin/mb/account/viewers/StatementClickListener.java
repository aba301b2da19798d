/*
 * Handles StatementView's two buttons. The add button fetches statement lines for the deposit, and
 * the info button starts the two-date filter by opening a date picker with a StatementDateListener
 * that has no first day yet.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;
import com.ixnolin.resources.ViewIds;

final class StatementClickListener implements View.OnClickListener {

	final StatementView owner;

	StatementClickListener(StatementView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.addButton) {
			// Disabled until StatementView.bind re-enables it.
			v.setEnabled(false);
			owner.depositInfo.getLoader().show();
			owner.listOverlay.showLoading();
			owner.depositInfo.deposit.fetch("Statement", null);
		} else if (v.getId() == ViewIds.infoButton) {
			// The filter asks for the first day, then the last.
			DatePickerDialog.show(owner.depositInfo, false).setOnDateSetListener(new StatementDateListener(owner, null));
		}
	}
}
