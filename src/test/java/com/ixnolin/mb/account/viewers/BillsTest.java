/*
 * Tests paying a bill and asking for a bill's status through the screens started from the main
 * screen's payments tile. open signs in, clicks a tile button, checks that the started intent
 * names the expected screen and builds that screen from the intent. A payment passes from
 * BillPaymentView to BillConfirmView and back to the form, which sends it and then starts
 * BillPaymentResultView; a card payment adds a CardSecurityDialog step before confirmation. The
 * static square field keeps the main screen from the last open call, so a test can refresh its
 * deposits afterwards.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.find;
import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.openSquare;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.Square;
import com.ixnolin.mb.account.dialogs.CardSecurityDialog;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ChoiceGroup;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class BillsTest extends BankTestSupport {

    /**
     * Set by each call to open and read after a payment to check the refreshed balance; static, so
     * every test overwrites it.
     */
    private static Square square;

    // Signs in and opens the screen behind this button of the main screen's payments tile.
    private static <T extends Activity> ActivityController<T> open(int button, Class<T> type) {
        square = openSquare("sara", "sara1234");
        square.findViewById(button).performClick();
        Intent intent = shadowOf(square).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the screen is built and set up from it
        // here.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void type(Activity screen, int id, String value) {
        ((TextEdit) screen.findViewById(id)).setValue(value);
    }

    // Fills the bill form with the source type at this place (0 card, 1 deposit) and presses pay.
    private static BillPaymentView pay(ActivityController<BillPaymentView> form, String billId, String payId, int type, String source) {
        BillPaymentView view = form.get();
        type(view, ViewIds.bill_id_edit, billId);
        type(view, ViewIds.pay_id_edit, payId);
        ChoiceGroup choice = (ChoiceGroup) view.findViewById(ViewIds.source_type_choice);
        // The group's children are the source-type options in order; checking a child's id selects
        // it, so type 1 picks the second option, a deposit.
        choice.check(choice.getChildAt(type).getId());
        ((AutoCompleteTextView) view.findViewById(ViewIds.source_number_edit)).setText(source);
        view.findViewById(ViewIds.pay_button).performClick();
        return view;
    }

    // Confirms on BillConfirmView, with a card's PIN, CVV2 and expiry if given, and comes back to
    // the form, which sends the payment.
    private static void confirm(ActivityController<BillPaymentView> form, String... card) {
        BillConfirmView confirm = next(form.get(), BillConfirmView.class);
        int[] fields = {ViewIds.first_field_edit, ViewIds.second_field_edit, ViewIds.third_field_edit};
        // Only as many fields as values given are filled: none for a deposit payment, and PIN,
        // CVV2 and expiry for a card.
        for (int i = 0; i < card.length; i++)
            type(confirm, fields[i], card[i]);
        confirm.findViewById(ViewIds.confirm_button).performClick();
        // Pausing and resuming the form plays its return from the confirmation screen.
        form.pause().resume();
    }

    private static String value(Activity screen, int id) {
        // The value is the text in the second child of the LinearLayout found by id.
        return ((TextView) ((LinearLayout) screen.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static String alert() {
        // While the request runs the latest dialog is a progress dialog, so this waits until the
        // reply's dialog replaces it.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aBillPaidFromADepositIsConfirmedTakenAndShown() {
        ActivityController<BillPaymentView> form = open(ViewIds.billPaymentButton, BillPaymentView.class);
        pay(form, "1234567890123", "45000123", 1, "101-810-1234567-1");
        confirm(form);
        BillPaymentResultView result = next(form.get(), BillPaymentResultView.class);
        // The bill's amount as shown on the result screen.
        assertEquals("450,000", value(result, ViewIds.amount_value));
        assertTrue(value(result, ViewIds.reference_number_value).length() > 0);
        // The deposits page's refresh lists the bank's new balance.
        View refresh = square.findViewById(ViewIds.refreshButton);
        refresh.performClick();
        // The refresh button is disabled until the reply arrives, so its being enabled again means
        // the new balances are in.
        waitFor(refresh::isEnabled);
        ExpandableListView list = find(square.getWindow().getDecorView(), ExpandableListView.class);
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        // The first deposit held 180,000,000 Rls before the payment; 180,000,000 minus 450,000
        // gives 179,550,000.
        assertEquals("179,550,000 Rls", ((TextView) row.findViewById(ViewIds.amount)).getText().toString());
    }

    @Test
    public void anInactiveCardAsksForItsPinThenTheConfirmationForItsDetails() {
        ActivityController<BillPaymentView> form = open(ViewIds.billPaymentButton, BillPaymentView.class);
        pay(form, "9876543210987", "120000456", 0, "6037991234567890");
        // Paying with the card first raises a CardSecurityDialog in an alert dialog, where the PIN
        // is entered.
        CardSecurityDialog dialog = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), CardSecurityDialog.class);
        ((TextEdit) dialog.findViewById(ViewIds.pinEdit)).setValue("1234");
        dialog.findViewById(ViewIds.okButton).performClick();
        // The confirmation screen then asks for the card's PIN, CVV2 and expiry in its three
        // fields.
        confirm(form, "1234", "321", "0812");
        assertEquals("1,200,000", value(next(form.get(), BillPaymentResultView.class), ViewIds.amount_value));
    }

    @Test
    public void aWrongBillIdIsRefusedAndShown() {
        ActivityController<BillPaymentView> form = open(ViewIds.billPaymentButton, BillPaymentView.class);
        pay(form, "1111111111111", "45000123", 1, "101-810-1234567-1");
        confirm(form);
        assertEquals("There is no bill with this bill id and payment id.", alert());
    }

    @Test
    public void anEmptyBillIdIsCaughtByTheForm() {
        ActivityController<BillPaymentView> form = open(ViewIds.billPaymentButton, BillPaymentView.class);
        BillPaymentView view = pay(form, "", "45000123", 1, "101-810-1234567-1");
        // The form refuses the empty bill id itself, so no confirmation screen is started.
        assertNull(shadowOf(view).getNextStartedActivity());
        View edit = view.findViewById(ViewIds.bill_id_edit);
        ViewGroup fields = (ViewGroup) edit.getParent();
        // The view right after the bill id field in its parent becomes visible to flag the empty
        // field.
        assertEquals(View.VISIBLE, fields.getChildAt(fields.indexOfChild(edit) + 1).getVisibility());
    }

    // Asks for a bill's status and gives the status row of the report shown.
    private static String status(BillReportageRequestView request, String billId, String payId) {
        type(request, ViewIds.bill_id_edit, billId);
        type(request, ViewIds.pay_id_edit, payId);
        request.findViewById(ViewIds.submit_button).performClick();
        BillReportageView report = next(request, BillReportageView.class);
        LinearLayout rows = (LinearLayout) report.findViewById(ViewIds.rows_container);
        // Walks the report's rows until the label reads Status and returns null if no row has that
        // label.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(ViewIds.row_label)).getText().toString().equals("Status"))
                return ((TextView) row.findViewById(ViewIds.row_value)).getText().toString();
        }
        return null;
    }

    // On a device set to Tehran time, whose zone name a date's text does not carry back.
    @Test
    public void theStatusOfAPaidBillSaysPaidOfAnUnpaidOneNotPaid() {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is global to the JVM, so it is saved first and restored in finally
        // so later tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        try {
            BillReportageRequestView request = open(ViewIds.billReportageButton, BillReportageRequestView.class).get();
            assertEquals("Paid", status(request, "5555555555551", "30000789"));
            // The same request screen is used again for the second bill, so both queries run from
            // one open.
            assertEquals("Not paid", status(request, "1234567890123", "45000123"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
