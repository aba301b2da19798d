/*
 * Opens a date picker for the from-date of a FilterDialog, on the dialog's activity, and gives it
 * a FromDateSetListener holding both this listener and the picker.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

final class FilterFromDateClickListener implements View.OnClickListener {
	final FilterDialog owner;
	
	FilterFromDateClickListener(FilterDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		// A new picker is shown on every click, and its set listener fills the from-date fields.
		DatePickerDialog picker = DatePickerDialog.show(this.owner.getActivity(), false);
		
		picker.setOnDateSetListener(new FromDateSetListener(this, picker));
	}
}
