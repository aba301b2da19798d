/*
 * Stores the picked start date on StandingOrderFilterDialog in three places: a Date tag on
 * fromDateButton, the picker's display text on that button, and a string in fromDate built by
 * formatDate.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

import java.util.Calendar;

final class FromDatePickedListener implements View.OnClickListener
{
    final DatePickerDialog picker;
    final FromDateClickListener parent;

    FromDatePickedListener(FromDateClickListener clickListener,
                           DatePickerDialog datePicker)
    {
        parent = clickListener;
        picker = datePicker;
    }

    @Override
    public final void onClick(View view)
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from zero, so the picker month is reduced by one here but passed
        // unchanged to formatDate. For example, picker month 3 becomes Calendar month 2, which is
        // March.
        calendar.set(picker.getYear(),
                     picker.getMonth() - 1, picker.getDay());
        parent.parent.fromDateButton.setTag(calendar.getTime());
        parent.parent.fromDateButton.setText(picker.getDisplayDate());
        parent.parent.fromDate = StandingOrderFilterDialog.formatDate(picker.getYear(),
                                                                      picker.getMonth(),
                                                                      picker.getDay());
    }
}
