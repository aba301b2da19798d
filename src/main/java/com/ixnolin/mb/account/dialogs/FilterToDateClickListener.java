/*
 * Opens a date picker for the to-date of a FilterDialog, on the dialog's activity, and gives it a
 * ToDateSetListener holding both this listener and the picker.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

final class FilterToDateClickListener implements View.OnClickListener {
	final FilterDialog owner;
	
	FilterToDateClickListener(FilterDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		// A new picker is shown on every click, and its set listener fills the to-date fields.
		DatePickerDialog picker = DatePickerDialog.show(this.owner.getActivity(), false);
		
		picker.setOnDateSetListener(new ToDateSetListener(this, picker));
	}
}
