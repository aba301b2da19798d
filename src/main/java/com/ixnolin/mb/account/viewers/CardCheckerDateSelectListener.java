/*
 * Copies the date picked in the dialog onto the checker's expiry date button, with the display
 * date as its text and a compact year-month code as its tag.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

import java.text.DecimalFormat;

final class CardCheckerDateSelectListener implements View.OnClickListener {

    final CardCheckerDateButtonListener listener;

    final DatePickerDialog dialog;

    CardCheckerDateSelectListener(CardCheckerDateButtonListener listener, DatePickerDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.checker.expiryDateButton.setText(dialog.getDisplayDate());
        String code = String.valueOf(dialog.getYear());
        // Keeps the year from its third character on and appends the month padded to two digits;
        // for example, year 2027 and month 3 give "27" + "03" = "2703".
        code = code.substring(2) + new DecimalFormat("00").format(dialog.getMonth());
        listener.checker.expiryDateButton.setTag(code);
    }
}
