/*
 * Opens a date picker for TransactionFilterDialog's end date and binds a PickerEndSetListener to
 * that picker so the chosen date gets stored.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

final class PickerEndClickListener implements View.OnClickListener {
	final TransactionFilterDialog owner;
	
	PickerEndClickListener(TransactionFilterDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		DatePickerDialog picker = DatePickerDialog.show(this.owner.getActivity(), false);
		
		picker.setOnDateSetListener(new PickerEndSetListener(this, picker));
	}
}
