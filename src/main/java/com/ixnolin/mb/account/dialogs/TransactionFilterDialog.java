/*
 * Builds a transaction filter form for a date range, a card, a deposit number and a Sheba value,
 * laid out for the activity's text direction. show() creates the form, wraps it in an AlertDialog
 * and shows it. The date buttons get picker listeners, and apply and cancel get listeners that are
 * handed this instance. validate() checks the date order against today and the formats of the card
 * and deposit fields. The getters return field values, treating empty or one-character input as
 * absent.
 */
package com.ixnolin.mb.account.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import app.registry.CardValidator;
import app.billing.Account;
import app.billing.DepositRepository;
import app.cardlist.CardSourceListFactory;

import com.calendar.persian.PersianCalendar;
import com.telvavex.Language;
import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.android.widget.TextView;
import com.telvavex.ui.BaseActivity;
import com.telvavex.ui.DirectionUtils;
import com.telvavex.ui.LayoutDirection;
import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.suggestion.SuggestionAdapter;
import com.ixnolin.mb.ui.BaseLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TransactionFilterDialog extends BaseLayout {
    /**
     * fromDate and toDate are digit strings, and null means not picked. validate compares them as
     * text, so they must share one fixed-width form.
     */
    String fromDate;
    String toDate;
    private LayoutDirection direction;
    /**
     * Set by show() to the AlertDialog holding this view; clearDialog sets it back to null.
     */
    Dialog dialog;
    Button startDateButton;
    Button endDateButton;
    private AutoCompleteTextView cardField;
    private TextEdit depositField;
    private TextEdit shebaField;
    View.OnClickListener clickListener;

    private TransactionFilterDialog(Context context, LayoutDirection direction)
    {
        super(context);
        inflate(context, LayoutIds.transactionFilter, this);
        this.direction = direction;
        setActivity((BaseActivity) context);
        DirectionUtils.applyDirection(this.direction, (TableLayout) findViewById(ViewIds.filterTable));
        TextView dateDirectionLabelView = (TextView) findViewById(ViewIds.dateLabel);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                                          RelativeLayout.LayoutParams.WRAP_CONTENT);
        // For LeftToRight the date label is pinned to the parent's left edge, and for any other
        // direction to its right edge. It is also centered vertically.
        layoutParams.addRule(direction == LayoutDirection.LeftToRight ? RelativeLayout.ALIGN_PARENT_LEFT
                                                           : RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dateDirectionLabelView.setLayoutParams(layoutParams);
        // The label text is right-aligned only for RightToLeft and left-aligned otherwise, and it
        // is always vertically centered.
        dateDirectionLabelView.setGravity(
                (direction == LayoutDirection.RightToLeft ? Gravity.RIGHT
                                                        : Gravity.LEFT)
                | Gravity.CENTER_VERTICAL);

        // when the direction is not left-to-right, swap the two child views
        if (this.direction != LayoutDirection.LeftToRight)
        {
            // Removing the children and re-adding them reverses their order: children A, B become
            // B, A. Only the first two children are put back, so any others would be dropped.
            LinearLayout layout = (LinearLayout) findViewById(ViewIds.dateRow);
            View rightView = layout.getChildAt(0);
            View leftView = layout.getChildAt(1);
            layout.removeAllViews();
            layout.addView(leftView);
            layout.addView(rightView);
        }

        startDateButton = (Button) findViewById(ViewIds.startDateButton);
        startDateButton.setOnClickListener(new PickerStartClickListener(this));
        endDateButton = (Button) findViewById(ViewIds.endDateButton);
        endDateButton.setOnClickListener(new PickerEndClickListener(this));

        cardField = (AutoCompleteTextView) findViewById(ViewIds.cardField);
        cardField.setAdapter(new SuggestionAdapter(getActivity(),
                                                             CardSourceListFactory.listServerDeposits()));
        depositField = (TextEdit) findViewById(ViewIds.depositField);
        shebaField = (TextEdit) findViewById(ViewIds.shebaField);

        Button applyButton = (Button) findViewById(ViewIds.filterApplyButton);
        applyButton.setOnClickListener(new TransactionFilterApplyListener(this));
        Button cancelButton = (Button) findViewById(ViewIds.filterCancelButton);
        cancelButton.setOnClickListener(new TransactionFilterCancelListener(this));
    }

    /**
     * Creates the form with the activity's direction, places it in a new AlertDialog, stores that
     * dialog on the form and shows it at once.
     */
    public static TransactionFilterDialog show(BaseActivity baseActivity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        TransactionFilterDialog box = new TransactionFilterDialog(baseActivity,
                                                                  baseActivity.getDirection());
        builder.setView(box);

        AlertDialog dialog = builder.create();
        box.dialog = dialog;
        box.setActivity(baseActivity);

        dialog.show();

        return box;
    }

    // builds a yyyyMMdd string from the picked date parts
    static String formatDate(int year, int month, int day)
    {
        // DecimalFormat("00") pads month and day to two digits, so month 3 and day 7 become "03"
        // and "07" after the year. The year is appended unpadded.
        DecimalFormat format = new DecimalFormat("00");
        return year + format.format((double) month) + format.format((double) day);
    }

    /**
     * Only drops the form's reference to its dialog and does not dismiss it. The return value is
     * always null.
     */
    static Dialog clearDialog(TransactionFilterDialog filterDialog)
    {
        filterDialog.dialog = null;
        return null;
    }

    public final String getFromDate()
    {
        return fromDate;
    }

    public final void setClickListener(View.OnClickListener listener)
    {
        clickListener = listener;
    }

    public final String getToDate()
    {
        return toDate;
    }

    public final Account getDeposit()
    {
        Account deposit;
        // Null, empty or one-character card text gives null without a lookup; otherwise
        // findDeposit decides the result.
        if (cardField.getValue() == null || cardField.getValue().length() <= 1)
            deposit = null;
        else
            deposit = DepositRepository.getInstance().findDeposit(cardField
                                                                          .getValue());

        return deposit;
    }

    public final String getDepositNumber()
    {
        String depositNumber;
        if (depositField.getValue() == null || depositField.getValue().length() <= 1)
            depositNumber = null;
        else
            depositNumber = depositField.getValue();

        return depositNumber;
    }

    public final String getSheba()
    {
        String sheba;
        // Null, empty or one-character input counts as not entered. For example, "5" gives null,
        // but "51" is returned unchanged.
        if (shebaField.getValue() == null || shebaField.getValue().length() <= 1)
            sheba = null;
        else
            sheba = shebaField.getValue();

        return sheba;
    }

    @Override
    public final boolean validate()
    {
        SimpleDateFormat dateFormatter;
        String today;
        Date todayDate = new Date();
        // If CardValidator.isInvalid rejects the current date, today is empty. Any non-empty
        // fromDate then compares greater than "", so a range with both dates set ends in the
        // fromDateAfterToday message.
        if (CardValidator.isInvalid(todayDate))
            today = "";
        else
        {
            // Today is formatted with the Persian calendar when the app language is Persian. The
            // slashes are then removed so that today compares as text with fromDate.
            dateFormatter = new SimpleDateFormat("yyyy/MM/dd");
            if (AppSettings.getLanguage() == Language.Persian)
                dateFormatter.setCalendar(new PersianCalendar());
            today = dateFormatter.format(todayDate);
        }
        today = today.replace("/", "");

        // compare From and To dates
        if (fromDate != null && toDate != null && fromDate.compareTo(toDate) > 0)
        {
            MessageBox.show(getActivity(), getContext().getString(
                    ResourceIds.fromDateAfterToDate));
            return false;
        }
        else if (fromDate != null && toDate != null && fromDate.compareTo(
                today) == 0)
        {
            // Both dates are set and valid; the card and deposit checks below still run.
        }
        else if (fromDate != null && toDate != null && fromDate.compareTo(
                today) < 0)
        {
        }
        else if (fromDate != null && toDate != null && fromDate.compareTo(
                today) > 0)
        {
            // Reached only when both dates are set, fromDate is not after toDate, and fromDate is
            // later than today.
            MessageBox.show(getActivity(), getContext().getString(
                    ResourceIds.fromDateAfterToday));
            return false;
        }

        // check the format of the card field
        String cardNumber;
        // Digit groups are joined by dashes, as in
        // "1234-123-12345678-1". find() accepts a match anywhere, so extra characters around it
        // still pass.
        if (cardField.getValue() != null && cardField.getValue().length() != 0)
        {
            cardNumber = cardField.getValue();
            // Each group allows a range of lengths, so "12-3-45-6" also passes. An empty field
            // skips this check.
            Pattern cardNumPattern = Pattern.compile(
                    "\\d{1,4}-\\d{1,3}-\\d{1,8}-\\d{1,3}");
            Matcher matcher = cardNumPattern.matcher(cardNumber);
            if (!matcher.find())
            {
                MessageBox.show(getActivity(), getContext().getString(
                        ResourceIds.invalidCardNumber));
                return false;
            }
        }

        // check the format of the deposit field
        String depositNumber;
        if (depositField.getValue() != null && depositField.getValue().length() != 0)
        {
            depositNumber = depositField.getValue();
            // Twenty-four digits in a row are required. Because find() searches anywhere in the
            // text, a longer run of digits or surrounding text also passes, and an empty field
            // skips the check.
            Pattern depositPattern = Pattern.compile("\\d{24}");
            Matcher matcher = depositPattern.matcher(depositNumber);
            if (!matcher.find())
            {
                MessageBox.show(getActivity(), getContext().getString(
                        ResourceIds.invalidDepositNumber));
                return false;
            }
        }

        // Returns true when no check failed; missing dates, card or deposit are not errors.
        return true;
    }


}
