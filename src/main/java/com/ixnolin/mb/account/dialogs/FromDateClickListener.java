/*
 * Opens a date picker over the standing-order filter's activity for the start date. It hands the
 * picked value to FromDatePickedListener, which writes it back onto the filter.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

final class FromDateClickListener implements View.OnClickListener {
    final StandingOrderFilterDialog parent;

    FromDateClickListener(StandingOrderFilterDialog dialog)
    {parent = dialog;}

    @Override
    public final void onClick(View view)
    {
        final DatePickerDialog datePicker = DatePickerDialog.show(parent.getActivity(), false);
        datePicker.setOnDateSetListener(new FromDatePickedListener(this, datePicker));
    }
}
