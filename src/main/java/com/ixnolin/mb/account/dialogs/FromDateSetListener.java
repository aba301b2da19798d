/*
 * Writes the picked date to FilterDialog's from date: a Date tag and display text on its button,
 * plus a year-month-day string.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.Calendar;

final class FromDateSetListener implements View.OnClickListener {
	final FilterFromDateClickListener owner;
	final DatePickerDialog picker;
	
	FromDateSetListener(FilterFromDateClickListener owner, DatePickerDialog picker) {
		this.owner = owner;
		this.picker = picker;
	}
	
	public final void onClick(View view) {
		Calendar calendar = Calendar.getInstance();
		
		// Only the date fields change, so the time of day stays that of Calendar.getInstance; the
		// month drops by one because Calendar counts months from zero.
		calendar.set(picker.getYear(), picker.getMonth() - 1, picker.getDay());
		
		owner.owner.fromDateButton.setTag(calendar.getTime());
		owner.owner.fromDateButton.setText(picker.getDisplayDate());
		DecimalFormat df = new DecimalFormat("00");
		owner.owner.fromDate = picker.getYear() + df.format(picker.getMonth()) + df.format(picker.getDay());
	}
}
