/*
 * Exercises the bill payment screen. open signs in, builds PaymentCommandView and taps a path of
 * service buttons by their labels. pay then fills the field, chooses the deposit source and sends.
 * The tests follow a payment through PaymentConfirmView, the ShopingItem purchase screen and the
 * payment history. They also check that the screen catches an empty field, recomputes deposit
 * suggestions, shows a server refusal, and gives up its dialog and its repository observer when
 * destroyed.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.find;
import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.openSquare;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.PaymentServiceRepository;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.Square;
import com.ixnolin.mb.account.dialogs.CardSecurityDialog;
import com.ixnolin.resources.R;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ArrowButton;
import com.telvavex.ui.gadget.ChoiceGroup;
import com.telvavex.ui.gadget.ExpandableListViewOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentCommandViewTest extends BankTestSupport {

    /**
     * Set by every open call, so it always holds the main screen of the current test. The first
     * test later reaches the transfer hub through it.
     */
    private static Square square;

    // Signs in, opens the payment screen and taps the buttons of this path through the services.
    private static ActivityController<PaymentCommandView> open(String... path) {
        // openSquare signs in and returns the main screen.
        square = openSquare("sara", "sara1234");
        ActivityController<PaymentCommandView> screen = Robolectric.buildActivity(PaymentCommandView.class).setup();
        // The same container is searched for every name in the path, so a path works only if
        // clicking a button puts the next level's buttons into it, as the two-step paths in these
        // tests expect.
        ViewGroup buttons = (ViewGroup) screen.get().findViewById(R.id.EUM_Bill_Container);
        // The inner loop runs one step past the last child, and reaching i == getChildCount means
        // no button carried the label, so fail reports it. With 3 buttons, i runs 0 to 3 and fails
        // at 3.
        for (String name : path)
            for (int i = 0; i <= buttons.getChildCount(); i++)
                if (i == buttons.getChildCount())
                    fail(name);
                else if (((ArrowButton) buttons.getChildAt(i)).getText().toString().equals(name)) {
                    buttons.getChildAt(i).performClick();
                    // Stops at the first match so that the next name is searched among the updated
                    // buttons.
                    break;
                }
        // The controller is returned so that tests can drive pause, resume and destroy.
        return screen;
    }

    // Fills the item's field, picks the deposit and pays.
    private static void pay(PaymentCommandView screen, String value, String deposit) {
        ((TextEdit) screen.findViewById(R.id.EUM_Payment_Field_Text)).setValue(value);
        ChoiceGroup source = (ChoiceGroup) screen.findViewById(R.id.EUM_Login_Tab_Group);
        // Checks the group's second child as the deposit source. aRefusalIsShown leaves this out
        // and enters a card number instead.
        source.check(source.getChildAt(1).getId());
        // setText fills the field directly, without choosing from the suggestions.
        screen.accountField.setText(deposit);
        screen.findViewById(R.id.EUM_Inquiry_Button).performClick();
    }

    @Test
    public void aServicePaidFromADepositShowsThePurchaseAndIsListed() {
        ActivityController<PaymentCommandView> screen = open("Internet", "ADSL monthly");
        pay(screen.get(), "02188776655", "101-820-7654321-1");
        PaymentConfirmView confirm = next(screen.get(), PaymentConfirmView.class);
        // This service shows no payment id on the confirm screen.
        assertEquals(View.GONE, confirm.findViewById(R.id.paymentIdValue).getVisibility());
        confirm.findViewById(R.id.confirmButton).performClick();
        // Pausing and resuming brings the payment screen back after confirming, and the next call
        // expects it to have started ShopingItem.
        screen.pause().resume();
        // Each row is a ViewGroup with the label at child 0 and the value at child 1.
        ViewGroup rows = (ViewGroup) next(screen.get(), ShopingItem.class).findViewById(R.id.shopFieldsLayout);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < rows.getChildCount(); i++)
            shown.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText() + " "
                    + ((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText());
        assertEquals("[Line number 02188776655, Amount 1500000, Reference number 700101]", shown.toString());
        Account deposit = DepositRepository.getInstance().findDeposit("101-820-7654321-1");
        // fetch asks for a fresh balance, and the wait polls until it arrives. compareTo ignores
        // scale, whereas BigDecimal.equals would treat 518500000 and 518500000.00 as different.
        deposit.fetch("Balance", null);
        waitFor(() -> new BigDecimal("518500000").compareTo(deposit.getBalance()) == 0);
        square.findViewById(R.id.transferButton).performClick();
        TransferOn hub = next(square, TransferOn.class);
        // The history is reached from the main screen through the transfer hub's payments button.
        hub.findViewById(R.id.payments_button).performClick();
        ShopingList history = next(hub, ShopingList.class);
        ExpandableListView list = ((ExpandableListViewOverlay) history.findViewById(R.id.listOverlay)).getListView();
        // A child view built straight from the adapter needs no expanded group. Group 2's first
        // child shows 2001 as its title.
        View row = list.getExpandableListAdapter().getChildView(2, 0, true, null, list);
        assertEquals("2001", ((TextView) row.findViewById(R.id.title)).getText().toString());
        list.expandGroup(2);
        // The group must be expanded before its child has a row in the list. getFlatListPosition
        // turns the packed (group 2, child 0) position into the row index that is clicked.
        int at = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        list.performItemClick(null, at, at);
        View reference = next(history, TransactionItem.class).findViewById(R.id.reference_number);
        // The transaction's reference matches the one the purchase screen showed, 700101.
        assertEquals("700101", ((TextView) ((ViewGroup) reference).getChildAt(1)).getText().toString());
    }

    // A refresh shows the send dialog and its answer hides it: leaving takes the window and the
    // screen's place among the repository's observers.
    @Test
    public void leavingAfterARefreshLeavesNothingBehind() {
        ActivityController<PaymentCommandView> screen = open();
        // The observer count is taken before the refresh, so the check below can compare against
        // it.
        int observers = PaymentServiceRepository.getInstance().countObservers();
        screen.get().refreshButton.performClick();
        // refreshButton is enabled again once the answer has arrived.
        waitFor(screen.get().refreshButton::isEnabled);
        // Runs the full teardown, after which the send dialog must be dismissed and the observer
        // count restored.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(screen.get().sendDialog).hasBeenDismissed());
        assertEquals(observers, PaymentServiceRepository.getInstance().countObservers());
    }

    @Test
    public void anEmptyFieldIsCaughtByTheScreen() {
        PaymentCommandView screen = open("Internet", "ADSL monthly").get();
        pay(screen, "", "101-820-7654321-1");
        // The empty-field validator shows, and no next screen is started.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.EUM_Payment_Field_EmptyValidator).getVisibility());
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    // Deleting a character widens the suggestions again.
    @Test
    public void aShorterNumberWidensTheSuggestions() {
        PaymentCommandView screen = open().get();
        ChoiceGroup source = (ChoiceGroup) screen.findViewById(R.id.EUM_Login_Tab_Group);
        source.check(source.getChildAt(1).getId());
        // The adapter is cast to Filterable to drive its filter directly.
        ListAdapter deposits = screen.accountField.getAdapter();
        ((Filterable) deposits).getFilter().filter("101-81");
        // Filtering finishes later, so the count is polled. The prefix "101-81" leaves one
        // deposit, and the shorter "101-8" must bring back two, so each filter starts from the
        // full list.
        waitFor(() -> deposits.getCount() == 1);
        ((Filterable) deposits).getFilter().filter("101-8");
        waitFor(() -> deposits.getCount() == 2);
    }

    // A card is asked for its PIN first; the server refuses the wrong CVV2 given on the confirm screen.
    @Test
    public void aRefusalIsShown() {
        ActivityController<PaymentCommandView> screen = open("Charity", "Children's charity");
        ((TextEdit) screen.get().findViewById(R.id.EUM_Payment_Field_Text)).setValue("250000");
        // A card number is entered without checking the deposit tab, and sending then opens a
        // CardSecurityDialog that asks for the PIN.
        screen.get().accountField.setText("6037991234567890");
        screen.get().findViewById(R.id.EUM_Inquiry_Button).performClick();
        CardSecurityDialog dialog = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), CardSecurityDialog.class);
        ((TextEdit) dialog.findViewById(R.id.pinEdit)).setValue("1234");
        dialog.findViewById(R.id.okButton).performClick();
        // The confirm screen takes three more values, and the CVV2 entered here is the one the
        // server refuses.
        PaymentConfirmView confirm = next(screen.get(), PaymentConfirmView.class);
        ((TextEdit) confirm.findViewById(R.id.firstDataEdit)).setValue("1234");
        ((TextEdit) confirm.findViewById(R.id.secondDataEdit)).setValue("999");
        ((TextEdit) confirm.findViewById(R.id.thirdDataEdit)).setValue("0812");
        confirm.findViewById(R.id.confirmButton).performClick();
        // Brings the payment screen back, where the answer is shown.
        screen.pause().resume();
        // A ProgressDialog is also the latest alert while the request runs, so the wait skips past
        // it to read the answer's message.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("The card's second PIN, CVV2 or expiry date is wrong.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
