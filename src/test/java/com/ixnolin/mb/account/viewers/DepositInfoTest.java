/*
 * Tests DepositInfo, the screen opened by tapping a deposit on the main screen, whose pager holds
 * one section per page. Each section fetches on demand: its button stays disabled until the reply
 * arrives, so tap waits until it is enabled again. Lists are read through each section's
 * ListViewOverlay, and dialog presses are passed on through the main looper, which confirm runs
 * before returning. Other tests open DepositInfo or related screens straight from an intent
 * carrying an account id under KeyNameCornId, including an id the app does not hold.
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
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.OwnerType;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.Square;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListPicker;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.telvavex.ui.gadget.datepicker.DatePickerDialog;
import com.telvavex.ui.gadget.menu.ActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DepositInfoTest extends BankTestSupport {

    // Taps sara's current account on the main screen. Its pages: balance, statement, outgoing
    // cheques, incoming cheques, periodic orders.
    private static DepositInfo open() {
        Square square = openSquare("sara", "sara1234");
        ExpandableListView list = find(square.getWindow().getDecorView(), ExpandableListView.class);
        // The group is expanded first because the flat position of a child, which performItemClick
        // needs, counts only visible rows.
        list.expandGroup(0);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        return next(square, DepositInfo.class);
    }

    // Taps a section's fetch button and waits for the answer.
    private static void tap(View section, int id) {
        section.findViewById(id).performClick();
        // The button is looked up again on every poll, so the check always reads the section's
        // current view.
        waitFor(() -> section.findViewById(id).isEnabled());
    }

    private static String value(View view, int id) {
        // Same layout rule as the value rows elsewhere: the text sits in the second child of the
        // group found by id.
        return ((TextView) ((ViewGroup) view.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static ListView list(View section) {
        return ((ListViewOverlay) section.findViewById(ViewIds.listOverlay)).getListView();
    }

    // The text of this view of each row the section lists.
    private static List<String> rows(View section, int id) {
        ListView list = list(section);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        return rows;
    }

    // Presses the shown dialog's OK; the dialog hands the press on through the main looper.
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling the main looper the press would still be queued when the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aTappedDepositShowsItsBalanceAndIban() {
        View balance = open().getPager().getChildAt(0);
        // The add button fetches the balance and the info button the IBAN, each waited for in
        // turn.
        tap(balance, ViewIds.addButton);
        tap(balance, ViewIds.infoButton);
        assertEquals("101-810-1234567-1 180,000,000 Rls IR250170000101810123456701", value(balance, ViewIds.numberValue)
                + " " + value(balance, ViewIds.balanceValue) + " " + value(balance, ViewIds.ibanValue));
        // No toast means neither fetch reported a failure.
        assertNull(ShadowToast.getLatestToast());
    }

    // Another customer's deposit added by number: the bank tells its IBAN and refuses its balance.
    @Test
    public void theBankRefusesTheBalanceOfAnotherCustomersDeposit() {
        openSquare("sara", "sara1234");
        // Builds an account that is not in the user's own list, adds it to the repository and
        // opens DepositInfo on its id directly.
        Account other = Account.create("102-810-5550001-1", OwnerType.AddedByUserHisOwned);
        DepositRepository.getInstance().add(other);
        Intent intent = new Intent().putExtra("KeyNameCornId", other.getId());
        View balance = Robolectric.buildActivity(DepositInfo.class, intent).setup().get().getPager().getChildAt(0);
        tap(balance, ViewIds.infoButton);
        assertEquals("IR490170000102810555000101", value(balance, ViewIds.ibanValue));
        tap(balance, ViewIds.addButton);
        // The refused balance is reported with the generic retry toast, while the IBAN request for
        // the same deposit was answered.
        assertEquals("The request could not be completed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    // A screen opened with an id the app does not hold closes, and is destroyed without a crash.
    @Test
    public void aScreenOpenedWithAnUnknownIdCloses() {
        for (Class<? extends Activity> type : Arrays.asList(DepositInfo.class, StatementInfo.class, PeriodicAdd.class, LoanInfo.class,
                BranchInfoItem.class, ShopingItem.class, StandingOrderInfo.class, StandingEventInfo.class)) {
            // An id of -1 is not held by the app, so each screen is expected to finish during
            // setup.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent().putExtra("KeyNameCornId", -1)).setup();
            assertTrue(type.getSimpleName(), screen.get().isFinishing());
            // Destroying each screen as well shows that tearing down a screen with nothing loaded
            // does not throw.
            screen.destroy();
        }
    }

    // Sets the date picker shown and presses OK.
    private static void pick(int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's first three children are its year, month and day NumberPickers, set before
        // OK is pressed.
        DatePickerDialog picker = find(dialog.getWindow().getDecorView(), DatePickerDialog.class);
        ((NumberPicker) picker.getChildAt(0)).setValue(year);
        ((NumberPicker) picker.getChildAt(1)).setValue(month);
        ((NumberPicker) picker.getChildAt(2)).setValue(day);
        confirm();
    }

    @Test
    public void theStatementListsTheLinesAndTheFilterNarrowsThem() {
        View statement = open().getPager().getChildAt(1);
        tap(statement, ViewIds.addButton);
        assertEquals("[-25,000,000, -40,000,000, 250,000,000]", rows(statement, ViewIds.title).toString());
        statement.findViewById(ViewIds.infoButton).performClick();
        // The infoButton opens two pickers in turn, for the start and then the end of the range.
        pick(2025, 5, 5);
        pick(2025, 5, 15);
        waitFor(() -> statement.findViewById(ViewIds.infoButton).isEnabled());
        // Only one of the three lines falls in the picked range.
        assertEquals("[-40,000,000]", rows(statement, ViewIds.title).toString());
    }

    @Test
    public void aStatementLineKeepsTheNoteSavedOnIt() {
        DepositInfo info = open();
        View statement = info.getPager().getChildAt(1);
        tap(statement, ViewIds.addButton);
        // Position 1 is the second line, the 40,000,000 debit.
        list(statement).performItemClick(null, 1, 1);
        StatementInfo line = next(info, StatementInfo.class);
        assertEquals("Debit 40,000,000", ((TextView) ((ViewGroup) line.findViewById(ViewIds.statement_amount)).getChildAt(0)).getText()
                + " " + value(line.getWindow().getDecorView(), ViewIds.statement_amount));
        ((TextEdit) line.findViewById(ViewIds.statement_description)).setValue("Rent for May");
        // This button saves the note, which is then reported by a toast.
        line.findViewById(ViewIds.search_button).performClick();
        assertEquals("The note is saved", ShadowToast.getTextOfLatestToast());
        // A new StatementInfo built from the same intent shows the note read back, not the text
        // left in the old screen.
        line = Robolectric.buildActivity(StatementInfo.class, line.getIntent()).setup().get();
        assertEquals("Rent for May", ((TextEdit) line.findViewById(ViewIds.statement_description)).getValue());
    }

    @Test
    public void aChequeRowOpensChequeInfo() {
        DepositInfo info = open();
        View outgoing = info.getPager().getChildAt(2);
        tap(outgoing, ViewIds.addButton);
        // Each row title holds the cheque number and amount; the second row opens ChequeInfo for
        // cheque 448202.
        assertEquals("[448201  12,000,000, 448202  8,000,000]", rows(outgoing, ViewIds.title).toString());
        list(outgoing).performItemClick(null, 1, 1);
        View cheque = next(info, ChequeInfo.class).getWindow().getDecorView();
        assertEquals("448202 Issued", value(cheque, ViewIds.chequeNumberValue) + " " + value(cheque, ViewIds.chequeStatusValue));
    }

    @Test
    public void anAddedPeriodicOrderIsListedAndARemovedOneIsGone() {
        DepositInfo info = open();
        View periodics = info.getPager().getChildAt(4);
        tap(periodics, ViewIds.addButton);
        assertEquals("[Balance]", rows(periodics, ViewIds.typeText).toString());
        periodics.findViewById(ViewIds.infoButton).performClick();
        PeriodicAdd add = next(info, PeriodicAdd.class);
        ((ListPicker) add.findViewById(ViewIds.durationPicker)).setSelection(1);
        ((ListPicker) add.findViewById(ViewIds.frequencyPicker)).setSelection(1);
        add.findViewById(ViewIds.saveButton).performClick();
        // Waits until the save reply replaces the progress dialog, then confirms it.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        confirm();
        // onResume is called directly, since the test stays on the same screen, so the periodic
        // orders are fetched again.
        info.onResume();
        waitFor(() -> periodics.findViewById(ViewIds.addButton).isEnabled());
        assertEquals("[Balance, Statement]", rows(periodics, ViewIds.typeText).toString());
        list(periodics).performItemClick(null, 0, 0);
        ((ListView) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ActionMenu.class).getChildAt(0)).performItemClick(null, 0, 0);
        confirm();
        waitFor(() -> rows(periodics, ViewIds.typeText).size() == 1);
        // Fetching again after the removal shows the list as the server now holds it.
        tap(periodics, ViewIds.addButton);
        assertEquals("[Statement]", rows(periodics, ViewIds.typeText).toString());
    }
}
