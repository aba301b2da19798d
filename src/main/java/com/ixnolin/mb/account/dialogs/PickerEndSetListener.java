/*
 * Stores the picked end date on TransactionFilterDialog: a Date tag and display text on the end
 * button, and a toDate string built by formatDate.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

import java.util.Calendar;

final class PickerEndSetListener implements View.OnClickListener {
	final PickerEndClickListener owner;
	final DatePickerDialog picker;
	
	PickerEndSetListener(PickerEndClickListener owner, DatePickerDialog picker) {
		this.owner = owner;
		this.picker = picker;
	}
	
	public final void onClick(View view) {
		Calendar calendar = Calendar.getInstance();
		
		// Calendar counts months from zero, while formatDate gets the picker's month unchanged.
		calendar.set(picker.getYear(), picker.getMonth() - 1, picker.getDay());
		
		owner.owner.endDateButton.setTag(calendar.getTime());
		owner.owner.endDateButton.setText(picker.getDisplayDate());
		owner.owner.toDate = TransactionFilterDialog.formatDate(picker.getYear(), picker.getMonth(), picker.getDay());
	}
}
