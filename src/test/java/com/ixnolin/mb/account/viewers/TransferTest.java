/*
 * Tests the transfer screens reached from the hub: deposit to deposit, ACH, card to card, the
 * limits view, the ACH report and the history. open rebuilds the screen the hub started in its own
 * ActivityController, so tests can pause and resume it. send submits, fills TransferConfirm and
 * then resumes the screen so the outcome shows. message reads it once the progress dialog has
 * gone. Results are checked through TransferRecipientStore and through balances fetched again from
 * DepositRepository.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.find;
import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.openSquare;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.EventType;
import app.billing.TransferConstraints;
import app.billing.TransferRecipientStore;
import app.billing.Transfer;
import app.billing.TransferResult;
import app.billing.TransferType;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.Square;
import com.ixnolin.mb.account.dialogs.TransactionFilterDialog;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListPicker;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.telvavex.ui.validation.EmptyValueValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class TransferTest extends BankTestSupport {

    // The transfer hub, from the transfer tile.
    private static TransferOn hub() {
        Square square = openSquare("sara", "sara1234");
        square.findViewById(ViewIds.transferButton).performClick();
        return next(square, TransferOn.class);
    }

    // The screen the hub button opens, kept with its controller so that it can be resumed.
    private static <T extends Activity> ActivityController<T> open(TransferOn hub, int button, Class<T> type) {
        hub.findViewById(button).performClick();
        // The hub may start the screen later, so the test waits for the intent before building
        // from it.
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        // Building from the hub's intent gives the test the controller, which a plain next would
        // not.
        return Robolectric.buildActivity(type, shadowOf(hub).getNextStartedActivity()).setup();
    }

    private static void fill(Activity screen, int field, String value) {
        ((TextEdit) screen.findViewById(field)).setValue(value);
    }

    // Sends the screen's transfer, confirms it in TransferConfirm with these inputs and returns
    // the message the outcome shows.
    private static String send(ActivityController<? extends TransferDposACH> screen, String... inputs) {
        // The submit click needs the transfer limits, so the test waits until the RTG entry has
        // loaded.
        waitFor(() -> TransferConstraints.getInstance().get(EventType.RTG) != null);
        screen.get().findViewById(R.id.submit_button).performClick();
        // TransferDposNFT and TransferOnCard are passed here, so both extend TransferDposACH.
        TransferConfirm confirm = next(screen.get(), TransferConfirm.class);
        // Inputs fill these fields in order; more than three would run past the array.
        int[] fields = {ViewIds.dtms1, ViewIds.dtms2, ViewIds.dtms3};
        for (int i = 0; i < inputs.length; i++)
            fill(confirm, fields[i], inputs[i]);
        confirm.findViewById(ViewIds.submit_button).performClick();
        // Pausing and resuming the screen that sent the transfer lets it show the outcome.
        screen.pause().resume();
        return message();
    }

    private static String message() {
        // The outcome dialog follows the progress dialog, so only a dialog of another type is
        // read.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static TransferResult lastTransfer() {
        // The transfer just made is the store's last item.
        return (TransferResult) TransferRecipientStore.getInstance().getItems().get(TransferRecipientStore.getInstance().size() - 1);
    }

    // The deposit's balance, fetched again.
    private static BigDecimal balance(String number) {
        Account deposit = DepositRepository.getInstance().findDeposit(number);
        // The wait compares references, so it ends when fetch stores a new value object, even one
        // equal to the old balance.
        BigDecimal before = deposit.getBalance();
        deposit.fetch("Balance", null);
        waitFor(() -> deposit.getBalance() != before);
        return deposit.getBalance();
    }

    private static ActivityController<TransferDposNFT> nft(String amount) {
        ActivityController<TransferDposNFT> screen = open(hub(), R.id.nft_button, TransferDposNFT.class);
        fill(screen.get(), R.id.destination_edit, "101-820-7654321-1");
        fill(screen.get(), R.id.amount_edit, amount);
        return screen;
    }

    @Test
    public void aDepositTransferMovesTheMoney() {
        assertTrue(send(nft("10000000"), "5931").startsWith("The transfer was made. Tracking code: "));
        // 10,000,000 moves between the deposits: 180,000,000 to 170,000,000 on the source and
        // 520,000,000 to 530,000,000 on the destination.
        assertEquals("170000000 530000000", balance("101-810-1234567-1") + " " + balance("101-820-7654321-1"));
    }

    @Test
    public void aTransferPastTheBalanceIsRefused() {
        // 300,000,000 is refused at the first submit, before any confirm screen.
        nft("300000000").get().findViewById(R.id.submit_button).performClick();
        assertEquals("The balance is not enough for this amount.", message());
    }

    @Test
    public void anEmptyFieldIsCaughtBeforeSending() {
        TransferDposNFT screen = open(hub(), R.id.nft_button, TransferDposNFT.class).get();
        screen.findViewById(R.id.submit_button).performClick();
        // The empty-value validator shows, and no progress dialog appears, so nothing is sent.
        assertEquals(View.VISIBLE, find(screen.findViewById(R.id.form_content), EmptyValueValidator.class).getVisibility());
        assertFalse(screen.progressDialog.isShowing());
    }

    private static String ach(ActivityController<TransferDposACH> screen) {
        fill(screen.get(), R.id.destination_edit, "IR640560000000000123456789");
        fill(screen.get(), R.id.name_edit, "Ali Moradi");
        fill(screen.get(), R.id.amount_edit, "20000000");
        // ACH needs two confirm inputs, so dtms1 and dtms2 are filled and dtms3 is left as it is.
        return send(screen, "5931", "520417");
    }

    // From the first deposit's menu, through TransferOnDpos.
    @Test
    public void anAchTransferIsRecorded() {
        Square square = openSquare("sara", "sara1234");
        ExpandableListView list = find(square.getWindow().getDecorView(), ExpandableListView.class);
        // The packed position is the first deposit of group 0; the long click opens its action
        // menu.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, ExpandableListView.getPackedPositionForChild(0, 0));
        ListView entries = (ListView) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ActionMenu.class).getChildAt(0);
        // Menu entry 1 opens TransferOnDpos for that deposit, so the ACH source is this deposit.
        entries.performItemClick(null, 1, 1);
        assertTrue(ach(open(next(square, TransferOnDpos.class), R.id.ach_button, TransferDposACH.class)).contains("Tracking code"));
        assertEquals("TransferACH IR640560000000000123456789 101-810-1234567-1", lastTransfer().getType() + " "
                + lastTransfer().getDestination().getNumber() + " " + lastTransfer().getSource().getNumber());
    }

    @Test
    public void aCardToCardTransferIsRecorded() {
        ActivityController<TransferOnCard> screen = open(hub(), R.id.card_button, TransferOnCard.class);
        ((ListPicker) screen.get().findViewById(R.id.source_picker)).setSelectedValue("6037991234567890");
        fill(screen.get(), R.id.pin_edit, "1234");
        fill(screen.get(), R.id.cvv2_edit, "321");
        fill(screen.get(), R.id.expiry_edit, "0812");
        fill(screen.get(), R.id.destination_edit, "6037995550001234");
        fill(screen.get(), R.id.amount_edit, "1000000");
        // No inputs are given, so no confirm field is filled.
        assertTrue(send(screen).contains("Tracking code"));
        assertEquals("TransferCCT 6037995550001234", lastTransfer().getType() + " " + lastTransfer().getDestination().getNumber());
    }

    @Test
    public void theLimitsScreenShowsTheServersConstraints() {
        TransferOn hub = hub();
        hub.findViewById(R.id.constraints_button).performClick();
        TransferConstraintsView view = next(hub, TransferConstraintsView.class);
        view.findViewById(ViewIds.refresh_button).performClick();
        LinearLayout table = (LinearLayout) view.findViewById(R.id.constraints_table);
        // After refresh, the table fills with six rows; row 4 is ACH, with its label and its
        // needs.
        waitFor(() -> table.getChildCount() == 6);
        LinearLayout ach = (LinearLayout) table.getChildAt(4);
        assertEquals("ACH: second password, one-time password",
                ((TextView) ach.getChildAt(0)).getText() + ": " + ((TextView) ach.getChildAt(1)).getText());
    }

    // The ACH report from the hub, loaded.
    private static ActivityController<ACHTransactionList> report(TransferOn hub) {
        ActivityController<ACHTransactionList> list = open(hub, R.id.ach_report_button, ACHTransactionList.class);
        // The report loads only when this button is pressed; the adapter appears once data has
        // arrived.
        list.get().findViewById(ViewIds.list_action_button).performClick();
        waitFor(() -> rows(list).getAdapter() != null);
        return list;
    }

    private static ListView rows(ActivityController<ACHTransactionList> list) {
        return list.get().reportOverlay.getListView();
    }

    private static String row(ActivityController<ACHTransactionList> list, int position) {
        // The row view is built from the adapter with no view to reuse, so it does not depend on
        // layout.
        View row = rows(list).getAdapter().getView(position, null, rows(list));
        return ((TextView) row.findViewById(ViewIds.titleText)).getText() + " " + ((TextView) row.findViewById(ViewIds.statusText)).getText();
    }

    @Test
    public void theReportListsAnAchTransferMade() {
        TransferOn hub = hub();
        ach(open(hub, R.id.ach_button, TransferDposACH.class));
        ActivityController<ACHTransactionList> list = report(hub);
        // The report's two rows plus the one just made; the new one comes last, at position 2, as
        // Registered.
        assertEquals(3, rows(list).getAdapter().getCount());
        assertEquals("IR640560000000000123456789 Registered", row(list, 2));
    }

    @Test
    public void theFilterNarrowsTheReport() {
        ActivityController<ACHTransactionList> list = report(hub());
        list.get().findViewById(ViewIds.filter_button).performClick();
        TransactionFilterDialog dialog = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), TransactionFilterDialog.class);
        ((TextEdit) dialog.findViewById(ViewIds.shebaField)).setValue("ACH-4002");
        dialog.findViewById(ViewIds.filterApplyButton).performClick();
        waitFor(() -> rows(list).getAdapter().getCount() == 1);
        assertEquals("ACH-4002", ((Transfer) rows(list).getAdapter().getItem(0)).getSerial());
    }

    @Test
    public void cancellingAnAchTransferGivesTheMoneyBack() {
        ActivityController<ACHTransactionList> list = report(hub());
        rows(list).performItemClick(null, 1, 1);
        AchReportListInfo info = next(list.get(), AchReportListInfo.class);
        // A second details screen, once closed, no longer hears the transfer.
        Robolectric.buildActivity(AchReportListInfo.class, info.getIntent()).setup().destroy();
        assertEquals(1, info.report.countObservers());
        info.findViewById(ViewIds.cancel_transfer_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling finishes later; the wait ends when the report can no longer be cancelled.
        waitFor(() -> !info.report.isTransferCancelable());
        // Resuming the list refreshes it, so row 1 shows its new status.
        list.pause().resume();
        assertEquals("IR640560000000000123456789 Canceled", row(list, 1));
        assertEquals("185000000", balance("101-810-1234567-1").toString());
    }

    @Test
    public void theHistoryGroupsRecordedTransfersAndOpensOne() {
        TransferOn hub = hub();
        // An NFT result of 7,000 is added to the store before the history opens, so it forms the
        // one deposit-to-deposit group.
        TransferResult nft = new TransferResult(TransferType.TransferNFT);
        nft.setAmount(new BigDecimal(7000));
        TransferRecipientStore.getInstance().add(nft);
        TransactionList list = open(hub, R.id.history_button, TransactionList.class).get();
        ExpandableListView groups = find(list.findViewById(R.id.form_content), ExpandableListView.class);
        assertEquals("Deposit to deposit (1)", ((TextView) groups.getExpandableListAdapter().getGroupView(0, false, null, groups)).getText());
        groups.expandGroup(0);
        // In the expanded list, position 0 is the group header, so position 1 is its first
        // transfer.
        groups.performItemClick(null, 1, 1);
        LinearLayout amount = (LinearLayout) next(list, TransactionItem.class).findViewById(ViewIds.amount);
        assertEquals("7,000", ((TextView) amount.getChildAt(1)).getText());
    }
}
