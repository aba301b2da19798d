/*
 * Builds the statement date filter over two picker steps, each step with its own listener. The
 * first day, once picked, is carried to the next listener in fromDate.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

import java.text.DecimalFormat;

/**
 * A date of the statement filter picked. With no first day yet it is the first day, and the last
 * is asked for; otherwise the lines between the two are fetched.
 */
final class StatementDateListener implements View.OnClickListener {

	final StatementView owner;
	final String fromDate;

	StatementDateListener(StatementView owner, String fromDate) {
		this.owner = owner;
		this.fromDate = fromDate;
	}

	@Override
	public void onClick(View v) {
		DatePickerDialog picker = (DatePickerDialog) v;
		DecimalFormat twoDigits = new DecimalFormat("00");
		// Month and day are padded to two digits and the year is not, so month 3 and day 7 appear
		// as 03 then 07 after the year.
		String date = picker.getYear() + twoDigits.format(picker.getMonth()) + twoDigits.format(picker.getDay());
		if (fromDate == null) {
			DatePickerDialog.show(owner.depositInfo, false).setOnDateSetListener(new StatementDateListener(owner, date));
		} else {
			owner.infoButton.setEnabled(false);
			owner.depositInfo.getLoader().show();
			owner.listOverlay.showLoading();
			owner.depositInfo.deposit.fetch("StatementFiltered", new String[] {fromDate, date});
		}
	}
}
