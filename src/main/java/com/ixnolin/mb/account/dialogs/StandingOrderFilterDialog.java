/*
 * Builds the standing-order filter form for a StandingOrderList activity and shows it in an
 * AlertDialog through create. The date range lives in fromDate and toDate, which start null and
 * are read back through the getters. The source field suggests the server deposits and resolves
 * through getSource. submit runs validate and, only when it passes, dismisses the dialog, clears
 * the field and calls the apply listener with this form.
 */
package com.ixnolin.mb.account.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.billing.Account;
import app.billing.DepositRepository;
import app.cardlist.CardSourceListFactory;

import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.Button;
import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.mb.adapter.suggestion.SuggestionAdapter;
import com.ixnolin.mb.account.viewers.StandingOrderList;
import com.ixnolin.mb.ui.BaseLayout;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Filter form of the incoming standing-order transfers, shown inside an AlertDialog: a date range
 * and the deposit paid into. Dates are kept as yyyyMMdd strings so they compare as text; the
 * request takes them in the slots EventData names orderSerial and eventSerial.
 */
public final class StandingOrderFilterDialog extends BaseLayout
{
    /**
     * Both start null; a null end leaves out the range check, and a null start skips both checks.
     */
    String fromDate;
    String toDate;
    Dialog dialog;
    Button fromDateButton;
    Button toDateButton;
    private AutoCompleteTextView sourceField;
    private View.OnClickListener applyListener;

    private StandingOrderFilterDialog(BaseActivity activity)
    {
        super(activity);
        inflate(activity, R.layout.standing_order_filter_dialog, this);
        setActivity(activity);
        fromDateButton = (Button) findViewById(R.id.fromDateButton);
        fromDateButton.setOnClickListener(new FromDateClickListener(this));
        toDateButton = (Button) findViewById(R.id.toDateButton);
        toDateButton.setOnClickListener(new ToDateClickListener(this));
        sourceField = (AutoCompleteTextView) findViewById(R.id.searchEdit);
        sourceField.setAdapter(new SuggestionAdapter(activity, CardSourceListFactory.listServerDeposits()));
        sourceField.setOnEditorActionListener(new EditorActionSearchListener(this));
        findViewById(R.id.okButton).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.cancelButton).setOnClickListener(new CancelClickListener(this));
    }

    public static StandingOrderFilterDialog create(StandingOrderList list)
    {
        StandingOrderFilterDialog box = new StandingOrderFilterDialog(list);
        // AlertDialog.Builder.show creates and shows the dialog in one call, and the result is
        // kept for closing later.
        box.dialog = new AlertDialog.Builder(list).setView(box).show();
        return box;
    }

    public final void setApplyListener(View.OnClickListener listener)
    {
        applyListener = listener;
    }

    /**
     * The start of the date range, or null.
     */
    public final String getOrderSerial()
    {
        return fromDate;
    }

    /**
     * The end of the date range, or null.
     */
    public final String getEventSerial()
    {
        return toDate;
    }

    /**
     * The user's deposit of that number, or null.
     */
    public final Account getSource()
    {
        String number = sourceField.getValue();
        // A value of zero or one character yields null without a lookup; otherwise the
        // repository's findDeposit decides.
        return number.length() > 1 ? DepositRepository.getInstance().findDeposit(number) : null;
    }

    // builds a yyyyMMdd string from the picked date parts
    static String formatDate(int year, int month, int day)
    {
        // The pattern 00 pads month and day to two digits, so month 3 and day 7 add 03 and 07
        // after the year, which is appended as is.
        DecimalFormat format = new DecimalFormat("00");
        return year + format.format(month) + format.format(day);
    }

    static void clearDialog(StandingOrderFilterDialog filterDialog)
    {
        filterDialog.dialog = null;
    }

    /**
     * With valid dates the dialog closes and the apply listener runs; otherwise it stays open.
     */
    static void submit(StandingOrderFilterDialog filterDialog)
    {
        // validate shows its own message on failure, so nothing more is done here in that case.
        if (filterDialog.validate())
        {
            filterDialog.dialog.dismiss();
            clearDialog(filterDialog);
            if (filterDialog.applyListener != null)
                filterDialog.applyListener.onClick(filterDialog);
        }
    }

    /**
     * The start date may not follow the end date or today (in the calendar the dates are picked in).
     */
    @Override
    public final boolean validate()
    {
        // Today is the formatted current date with its slashes removed, compared as text like the
        // picked dates.
        String today = AmountFormatter.format(new Date()).replace("/", "");
        int message = 0;
        // Equal-length digit strings in year, month, day order sort as text the same way as by
        // date, so compareTo above zero means later.
        if (fromDate != null && toDate != null && fromDate.compareTo(toDate) > 0)
            message = ResourceIds.fromDateAfterToDate;
        else if (fromDate != null && fromDate.compareTo(today) > 0)
            message = ResourceIds.fromDateAfterToday;
        // A message id of 0 stands for no error; the range check wins when both rules fail.
        if (message != 0)
            MessageBox.show(getActivity(), getContext().getString(message));
        return message == 0;
    }
}
