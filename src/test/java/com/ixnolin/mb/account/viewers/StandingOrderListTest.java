/*
 * Drives the standing-order screens the way a user does, from the square through the transfer hub
 * into StandingOrderList, and checks what they show. Each test starts from the list opened in
 * start(). The helpers rows, dialog, message and pick read the loaded overlay rows, the latest
 * alert dialog and its message, and set dates, so the tests can assert on text. The tests cover
 * the orders page and its filter, the incoming-transfers page, order and transfer details,
 * cancelling an order, dropping repository observers on destroy, and the card-code filter screen.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.find;
import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.billing.IncomingEventRepository;
import app.billing.ObservableRepository;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.dialogs.FilterDialog;
import com.ixnolin.mb.account.dialogs.IncomingEventsFilterEx;
import com.ixnolin.mb.account.dialogs.StandingOrderFilterDialog;
import com.ixnolin.resources.R;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.telvavex.ui.gadget.chooser.ChooserDialog;
import com.telvavex.ui.gadget.datepicker.DatePickerDialog;
import com.telvavex.ui.gadget.menu.ActionMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandingOrderListTest extends BankTestSupport {

    /**
     * The StandingOrderList that start() reaches; every test begins from it.
     */
    private StandingOrderList list;

    @Before
    public void start() throws Exception {
        // Opened as a user does: the transfer tile, then the hub's standing-order button.
        Activity square = BankTestSupport.openSquare("sara", "sara1234");
        // Each next call below takes the screen the click before it started, so the clicks must
        // run in this order.
        square.findViewById(com.ixnolin.resources.ViewIds.transferButton).performClick();
        TransferOn hub = next(square, TransferOn.class);
        hub.findViewById(R.id.sot_button).performClick();
        list = next(hub, StandingOrderList.class);
    }

    // The rows the overlay shows once it has loaded (the rows drawn, not rebuilt from the adapter).
    private static List<String> rows(ListViewOverlay overlay) {
        // The overlay holds the list view; its child at index 1 is the view shown in its place, so
        // either one becoming visible means loading has ended.
        ListView view = overlay.getListView();
        waitFor(() -> view.getVisibility() == View.VISIBLE || overlay.getChildAt(1).getVisibility() == View.VISIBLE);
        // Idling the main looper lets the list lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<String>();
        // If the other view won and the list stays hidden, the loop never runs and the result is
        // empty.
        for (int i = 0; view.getVisibility() == View.VISIBLE && i < view.getChildCount(); i++)
            rows.add(text(view.getChildAt(i)));
        return rows;
    }

    /**
     * The alert dialog opened last; the filter, chooser, menu and date pickers are all found
     * inside it.
     */
    private static View dialog() {
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    // Picks a date through the date button's picker.
    private static void pick(View button, int year, int month, int day) {
        button.performClick();
        // The picker's first three children are the year, month and day NumberPickers, in that
        // order.
        DatePickerDialog picker = find(dialog(), DatePickerDialog.class);
        ((NumberPicker) picker.getChildAt(0)).setValue(year);
        ((NumberPicker) picker.getChildAt(1)).setValue(month);
        ((NumberPicker) picker.getChildAt(2)).setValue(day);
        // Confirming the picker writes the date to the button; idling runs the resulting posts
        // before the caller reads it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The filter opens as an alert dialog, and the FilterDialog view is found inside it.
     */
    private FilterDialog openFilter(StandingOrderListView orders) {
        orders.filterButton.performClick();
        return find(dialog(), FilterDialog.class);
    }

    @Test
    public void ordersAreListedAndTheFilterNarrowsThemByDatesAndStatus() {
        StandingOrderListView orders = find(list.getPager(), StandingOrderListView.class);
        // Three orders are drawn, each row as name, status, deposit number.
        assertEquals("[Allowance Active 102-810-5550001-1, Savings Finished 101-810-1234567-1, Rent share Canceled 102-810-5550001-1]",
                rows(orders.overlay).toString());
        FilterDialog filter = openFilter(orders);
        // A start date of 2024/11/01 drops the Savings row, leaving two of three.
        pick(filter.findViewById(R.id.fromDateButton), 2024, 11, 1);
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("[Allowance Active 102-810-5550001-1, Rent share Canceled 102-810-5550001-1]", rows(orders.overlay).toString());
        filter = openFilter(orders);
        filter.findViewById(R.id.statusButton).performClick();
        ((ListView) find(dialog(), ChooserDialog.class).getChildAt(0)).performItemClick(null, 1, 1);
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("[Allowance Active 102-810-5550001-1]", rows(orders.overlay).toString());
    }

    @Test
    public void aClosedListNoLongerHearsTheRepositories() {
        // Both observer counts go into one string so a single assertion compares them.
        String before = ObservableRepository.getInstance().countObservers() + " " + IncomingEventRepository.getInstance().countObservers();
        // A second list is built from the same intent, set up and destroyed; the counts can only
        // match if destroying drops every observer that creating added.
        Robolectric.buildActivity(StandingOrderList.class, list.getIntent()).setup().destroy();
        assertEquals(before, ObservableRepository.getInstance().countObservers() + " " + IncomingEventRepository.getInstance().countObservers());
    }

    @Test
    public void theTransferButtonOpensANewStandingOrder() {
        find(list.getPager(), StandingOrderListView.class).findViewById(R.id.transfer).performClick();
        // next only has to find the started TransferDposSOT screen; there is nothing else to
        // assert.
        next(list, TransferDposSOT.class);
    }

    @Test
    public void anOrderOpensWithItsTransfersAndATransferOpens() {
        StandingOrderListView orders = find(list.getPager(), StandingOrderListView.class);
        // Called only to wait until the rows are loaded, so the clicks below land on real orders.
        rows(orders.overlay);
        orders.overlay.getListView().performItemClick(null, 0, 0);
        // Row 0 is the Active "Allowance" order.
        StandingOrderInfo info = next(list, StandingOrderInfo.class);
        assertTrue(text(find(info.getPager(), StandingOrderInfoView.class)),
                text(find(info.getPager(), StandingOrderInfoView.class)).contains("Status Active Source type Deposit Currency"));
        // Page 1 of the details pager is the order's transfers.
        info.getPager().setCurrentPage(1);
        ListViewOverlay events = (ListViewOverlay) find(info.getPager(), StandingOrderEventsView.class).findViewById(R.id.listOverlay);
        assertEquals(3, rows(events).size());
        events.getListView().performItemClick(null, 1, 1);
        assertTrue(text(next(info, StandingEventInfo.class).findViewById(R.id.form_content)).startsWith(
                "Source 101-810-1234567-1 Destination 102-810-5550001-1 Description Done 10000000, document 883002 How often Monthly"));
        // The second order, "Savings", has 2 transfers against the first order's 3.
        orders.overlay.getListView().performItemClick(null, 1, 1);
        info = next(list, StandingOrderInfo.class);
        info.getPager().setCurrentPage(1);
        assertEquals(2, rows((ListViewOverlay) find(info.getPager(), StandingOrderEventsView.class).findViewById(R.id.listOverlay)).size());
    }

    @Test
    public void cancellingAnActiveOrderShowsItCancelled() {
        StandingOrderListView orders = find(list.getPager(), StandingOrderListView.class);
        rows(orders.overlay);
        ListView view = orders.overlay.getListView();
        // A long click on the Finished order returns false, so no action menu is offered for it.
        assertTrue(!view.getOnItemLongClickListener().onItemLongClick(view, null, 1, 1));
        view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0);
        ((ListView) find(dialog(), ActionMenu.class).getChildAt(0)).performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel call finishes later, so the test waits for the result message.
        waitFor(() -> message().equals("The standing order is cancelled."));
        assertEquals("Allowance Canceled 102-810-5550001-1", rows(orders.overlay).get(0));
    }

    @Test
    public void incomingTransfersAreListedTheFilterNarrowsThemAndARowOpens() {
        // Page 1 of the list pager holds the incoming transfers.
        list.getPager().setCurrentPage(1);
        StandingOrderFilterView incoming = find(list.getPager(), StandingOrderFilterView.class);
        assertEquals("[101-810-1234567-1 Paid 2015/05/01, 101-820-7654321-1 Not paid 2015/06/01]", rows(incoming.listOverlay).toString());
        incoming.filterButton.performClick();
        StandingOrderFilterDialog filter = find(dialog(), StandingOrderFilterDialog.class);
        ((TextView) filter.findViewById(R.id.searchEdit)).setText("101-820-7654321-1");
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("[101-820-7654321-1 Not paid 2015/06/01]", rows(incoming.listOverlay).toString());
        incoming.listOverlay.getListView().performItemClick(null, 0, 0);
        // Only the text before the " Transferred on" label is compared.
        assertEquals("Destination 101-820-7654321-1 Order serial SO-7002 Transfer serial EV-72 Document Amount 7,000,000 Transferred 0 Date 2015/06/01",
                text(next(list, IncomingEventInfo.class).findViewById(R.id.form_content)).split(" Transferred on")[0]);
    }

    @Test
    public void aFilterStartingAfterTodayIsRefused() {
        list.getPager().setCurrentPage(1);
        StandingOrderFilterView incoming = find(list.getPager(), StandingOrderFilterView.class);
        rows(incoming.listOverlay);
        incoming.filterButton.performClick();
        StandingOrderFilterDialog filter = find(dialog(), StandingOrderFilterDialog.class);
        // January 1 of next year is always after today, whatever day the test runs.
        pick(filter.findViewById(R.id.fromDateButton), Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
        filter.findViewById(R.id.okButton).performClick();
        assertEquals("The start date is after today.", message());
        // The refused filter stays open so the dates can be corrected.
        assertTrue(filter.isShown());
    }

    @Test
    public void theCardCodeFilterClosesOnlyWithACode() {
        Activity form = Robolectric.buildActivity(IncomingEventsFilterEx.class).setup().get();
        // With the code empty, apply leaves the form open.
        form.findViewById(R.id.applyButton).performClick();
        assertTrue(!form.isFinishing());
        ((TextEdit) form.findViewById(R.id.codeEdit)).setValue("6037991234567890");
        form.findViewById(R.id.applyButton).performClick();
        // With a code entered, apply sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
