/*
 * Stores the picked start date on TransactionFilterDialog: a Date tag and display text on the
 * start button, and a fromDate string built by formatDate.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

import java.util.Calendar;

final class PickerStartSetListener implements View.OnClickListener {
	final PickerStartClickListener owner;
	final DatePickerDialog picker;
	
	PickerStartSetListener(PickerStartClickListener owner, DatePickerDialog picker) {
		this.owner = owner;
		this.picker = picker;
	}
	
	public final void onClick(View view) {
		Calendar calendar = Calendar.getInstance();
		
		// The month drops by one for Calendar, and the time of day stays the current one.
		calendar.set(picker.getYear(), picker.getMonth() - 1, picker.getDay());
		
		owner.owner.startDateButton.setTag(calendar.getTime());
		owner.owner.startDateButton.setText(picker.getDisplayDate());
		owner.owner.fromDate = TransactionFilterDialog.formatDate(picker.getYear(), picker.getMonth(), picker.getDay());
	}
}
