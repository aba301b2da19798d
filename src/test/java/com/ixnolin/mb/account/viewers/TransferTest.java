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
import app.billing.TransferResult;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.Square;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListPicker;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.telvavex.ui.validation.EmptyValueValidator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Before
    public void start() throws Exception {
        BankTestSupport.startBank();
    }

    @After
    public void stop() {
        BankTestSupport.stopBank();
    }

    // The transfer hub, from the transfer tile.
    private static TransferOn hub() {
        Square square = openSquare("sara", "sara1234");
        square.findViewById(ViewIds.transferButton).performClick();
        return next(square, TransferOn.class);
    }

    // The screen the hub button opens, kept with its controller so that it can be resumed.
    private static <T extends TransferDposACH> ActivityController<T> open(TransferOn hub, int button, Class<T> type) {
        hub.findViewById(button).performClick();
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        ActivityController<T> screen = Robolectric.buildActivity(type, shadowOf(hub).getNextStartedActivity()).setup();
        waitFor(() -> TransferConstraints.getInstance().get(EventType.RTG) != null);
        return screen;
    }

    private static void fill(Activity screen, int field, String value) {
        ((TextEdit) screen.findViewById(field)).setValue(value);
    }

    // Sends the screen's transfer, confirms it in TransferConfirm with these inputs and returns
    // the message the outcome shows.
    private static String send(ActivityController<? extends TransferDposACH> screen, String... inputs) {
        screen.get().findViewById(R.id.submit_button).performClick();
        TransferConfirm confirm = next(screen.get(), TransferConfirm.class);
        int[] fields = {ViewIds.dtms1, ViewIds.dtms2, ViewIds.dtms3};
        for (int i = 0; i < inputs.length; i++)
            fill(confirm, fields[i], inputs[i]);
        confirm.findViewById(ViewIds.submit_button).performClick();
        screen.pause().resume();
        return message();
    }

    private static String message() {
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static TransferResult lastTransfer() {
        return (TransferResult) TransferRecipientStore.getInstance().getItems().get(TransferRecipientStore.getInstance().size() - 1);
    }

    // The deposit's balance, fetched again.
    private static BigDecimal balance(String number) {
        Account deposit = DepositRepository.getInstance().findDeposit(number);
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
        assertEquals("170000000 530000000", balance("101-810-1234567-1") + " " + balance("101-820-7654321-1"));
    }

    @Test
    public void aTransferPastTheBalanceIsRefused() {
        nft("300000000").get().findViewById(R.id.submit_button).performClick();
        assertEquals("The balance is not enough for this amount.", message());
    }

    @Test
    public void anEmptyFieldIsCaughtBeforeSending() {
        TransferDposNFT screen = open(hub(), R.id.nft_button, TransferDposNFT.class).get();
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals(View.VISIBLE, find(screen.findViewById(R.id.form_content), EmptyValueValidator.class).getVisibility());
        assertFalse(screen.progressDialog.isShowing());
    }

    // From the first deposit's menu, through TransferOnDpos.
    @Test
    public void anAchTransferIsRecorded() {
        Square square = openSquare("sara", "sara1234");
        ExpandableListView list = find(square.getWindow().getDecorView(), ExpandableListView.class);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, ExpandableListView.getPackedPositionForChild(0, 0));
        ListView entries = (ListView) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ActionMenu.class).getChildAt(0);
        entries.performItemClick(null, 1, 1);
        ActivityController<TransferDposACH> screen = open(next(square, TransferOnDpos.class), R.id.ach_button, TransferDposACH.class);
        fill(screen.get(), R.id.destination_edit, "IR640560000000000123456789");
        fill(screen.get(), R.id.name_edit, "Ali Moradi");
        fill(screen.get(), R.id.amount_edit, "20000000");
        assertTrue(send(screen, "5931", "520417").contains("Tracking code"));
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
        waitFor(() -> table.getChildCount() == 6);
        LinearLayout ach = (LinearLayout) table.getChildAt(4);
        assertEquals("ACH: second password, one-time password",
                ((TextView) ach.getChildAt(0)).getText() + ": " + ((TextView) ach.getChildAt(1)).getText());
    }
}
