/*
 * Builds a row of three NumberPickers for year, month and day and shows them in an AlertDialog
 * with OK and Cancel. The Calendar chosen at construction supplies the starting values and then
 * works out each picked month's length, so it stays in the same calendar system as the pickers.
 * Year and month changes recompute the day picker's maximum. OK only notifies the listener, which
 * reads the numbers back through the getters or getDisplayDate.
 */
package com.telvavex.ui.gadget.datepicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.calendar.persian.PersianCalendar;
import com.ixnolin.resources.R;
import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.LayoutDirection;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * A dialog picking a date in the calendar of the app's language (Persian when it is written right
 * to left, Gregorian otherwise), or a card's expiry month and year, which are always Persian. The
 * month counts from 1. OK
 * hands the listener this picker as the view.
 */
public final class DatePickerDialog extends LinearLayout
        implements NumberPicker.OnValueChangeListener, DialogInterface.OnClickListener {

    /**
     * Shared scratch calendar: it starts at today and later moves to the first day of whichever
     * month is picked.
     */
    private final Calendar calendar;
    private final boolean monthOnly;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private View.OnClickListener listener;

    private DatePickerDialog(BaseActivity activity, boolean monthOnly) {
        super(activity);
        this.monthOnly = monthOnly;
        calendar = monthOnly || activity.getDirection() == LayoutDirection.RightToLeft ? new PersianCalendar() : Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The year range spans ten years on either side of the current one: current year Y gives
        // Y-10 to Y+10.
        yearPicker = addPicker(year - 10, year + 10, year);
        // Calendar.MONTH counts from 0, so one is added for the picker, and onValueChange
        // subtracts it again.
        monthPicker = addPicker(1, 12, calendar.get(Calendar.MONTH) + 1);
        // The day's maximum starts at the current month's length.
        dayPicker = addPicker(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The day picker is built even when hidden, so getDay still returns a value in monthOnly
        // mode.
        dayPicker.setVisibility(monthOnly ? GONE : VISIBLE);
        // Only year and month listen, because a new day never changes the month's length.
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        addView(picker);
        return picker;
    }

    /**
     * With monthOnly the day is not asked for.
     */
    public static DatePickerDialog show(BaseActivity activity, boolean monthOnly) {
        DatePickerDialog picker = new DatePickerDialog(activity, monthOnly);
        new AlertDialog.Builder(activity).setView(picker)
                .setPositiveButton(R.string.button_ok, picker)
                .setNegativeButton(R.string.button_cancel, null)
                .show();
        return picker;
    }

    public void setOnDateSetListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDay() {
        return dayPicker.getValue();
    }

    /**
     * The date as year/month/day, or year/month, with two-digit month and day.
     */
    public String getDisplayDate() {
        DecimalFormat twoDigits = new DecimalFormat("00");
        // The "00" pattern pads month 3 as "03", using the default locale's digit symbols, while
        // the year is joined as a plain int; year Y, month 3 and day 7 give "Y/03/07".
        String text = getYear() + "/" + twoDigits.format(getMonth());
        return monthOnly ? text : text + "/" + twoDigits.format(getDay());
    }

    /**
     * A new month or year limits the day to that month's length.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Day 1 keeps the calendar inside the picked month; a leftover day 31 in a 30-day month
        // would roll over into the next one and give that month's length.
        calendar.set(getYear(), getMonth() - 1, 1);
        // NumberPicker clamps a value above the new maximum, so day 31 becomes 30 when a 30-day
        // month is picked.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel has no handler, so only OK reaches this method, and the dialog then closes by
        // itself.
        if (listener != null)
            listener.onClick(this);
    }
}
