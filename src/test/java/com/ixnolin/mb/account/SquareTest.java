/*
 * Tests the main screen, Square, after a seed user signs in through openSquare. It covers the
 * deposits page grouped by account group, the long-press menu for renaming and removing a deposit,
 * adding deposits through DepositAdd, the cards page and its add form, and the tile buttons that
 * start other screens. Helpers read lists by asking their adapters for each row, so rows off
 * screen or in collapsed groups are included. Server results arrive asynchronously, so tests wait
 * for a list size, a finishing activity or a dialog that is no longer a progress dialog before
 * asserting, and read DepositRepository or CardRepository to confirm what was saved.
 */
package com.ixnolin.mb.account;

import static com.ixnolin.mb.BankTestSupport.find;
import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.openSquare;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.AccountGroup;
import app.billing.Card;
import app.billing.CardRepository;
import app.billing.DepositRepository;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.dialogs.IncomingEventsFilterEx;
import com.ixnolin.mb.account.dialogs.TextInputDialog;
import com.ixnolin.mb.account.viewers.DepositAdd;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.telvavex.android.widget.CheckBox;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.menu.ActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SquareTest extends BankTestSupport {

    // "group: number amount" for each deposit the deposits page shows.
    private static List<String> rows(Square square) {
        ExpandableListView list = square.depositsView.depositList.getListView();
        List<String> rows = new ArrayList<String>();
        // The group name comes from the AccountGroup object and the number and amount from the
        // built child view; for example a group with one child gives "Current accounts:
        // 101-810-1234567-1 180,000,000 Rls".
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++)
            for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                View row = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
                rows.add(((AccountGroup) list.getExpandableListAdapter().getGroup(g)).getName() + ": "
                        + ((TextView) row.findViewById(ViewIds.title)).getText() + " "
                        + ((TextView) row.findViewById(ViewIds.amount)).getText());
            }
        return rows;
    }

    // Long-presses the first deposit and picks the menu entry at this place.
    private static void menu(Square square, int entry) {
        ExpandableListView list = square.depositsView.depositList.getListView();
        // Calls the long-click listener directly with the packed position of group 0, child 0, the
        // first deposit; flat position 1 is the row just after the first group header.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, ExpandableListView.getPackedPositionForChild(0, 0));
        // The menu opens in an alert dialog; the first child of its ActionMenu is the ListView of
        // entries, so entry is used as both the position and the id of the click.
        ListView entries = (ListView) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ActionMenu.class).getChildAt(0);
        entries.performItemClick(null, entry, entry);
    }

    @Test
    public void afterSignInTheDepositsAreListedGroupedWithBalances() {
        Square square = openSquare("sara", "sara1234");
        assertEquals("[Current accounts: 101-810-1234567-1 180,000,000 Rls, Savings accounts: 101-820-7654321-1 520,000,000 Rls]",
                rows(square).toString());
    }

    @Test
    public void signingOutOnSignInLeavesNothingForTheNextUser() {
        openSquare("sara", "sara1234");
        // A new SignIn form is opened only to press logout, after which the second user's main
        // screen must list only that user's own deposit.
        org.robolectric.Robolectric.setupActivity(com.ixnolin.mb.ac.SignIn.class).findViewById(ViewIds.logoutButton).performClick();
        assertEquals("[Current accounts: 102-810-5550001-1 64,000,000 Rls]", rows(openSquare("omid", "omid1234")).toString());
    }

    @Test
    public void aRenamedDepositKeepsItsNameAfterAReload() {
        Square square = openSquare("sara", "sara1234");
        menu(square, 2);
        TextInputDialog dialog = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), TextInputDialog.class);
        ((TextEdit) dialog.findViewById(ViewIds.inputField)).setValue("Rent");
        dialog.findViewById(ViewIds.okButton).performClick();
        // After release, findDeposit has to get the deposit again, so the name found shows the
        // rename was kept beyond the list on screen.
        DepositRepository.getInstance().release();
        assertEquals("Rent", DepositRepository.getInstance().findDeposit("101-810-1234567-1").getName());
    }

    @Test
    public void aRemovedDepositLeavesTheList() {
        Square square = openSquare("sara", "sara1234");
        menu(square, 0);
        // The positive button confirms the removal; the list shrinks asynchronously, hence the
        // wait on its size.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(square).size() == 1);
        assertEquals("[Savings accounts: 101-820-7654321-1 520,000,000 Rls]", rows(square).toString());
        // Added back, it is listed again and the form closes.
        waitFor(add(square, "101-810-1234567-1", "Current").get()::isFinishing);
        assertEquals(2, rows(square).size());
    }

    // Fills DepositAdd, opened from the deposits page, and sends it.
    private static ActivityController<DepositAdd> add(Square square, String number, String title) {
        square.depositsView.findViewById(ViewIds.addButton).performClick();
        waitFor(() -> shadowOf(square).peekNextStartedActivity() != null);
        // Robolectric only records the intent Square started, so DepositAdd is built and set up
        // from that intent here.
        ActivityController<DepositAdd> add = Robolectric.buildActivity(DepositAdd.class, shadowOf(square).getNextStartedActivity()).setup();
        ((TextEdit) add.get().findViewById(R.id.value_edit)).setValue(number);
        ((TextEdit) add.get().findViewById(R.id.title_edit)).setValue(title);
        ((CheckBox) add.get().findViewById(R.id.confirm_check)).setChecked(true);
        add.get().findViewById(R.id.submit_button).performClick();
        return add;
    }

    @Test
    public void aDepositAddedThroughDepositAddIsListed() {
        Square square = openSquare("sara", "sara1234");
        ActivityController<DepositAdd> add = add(square, "102-810-5550001-1", "Omid");
        waitFor(add.get()::isFinishing);
        // Closed, the form takes its progress window with it.
        add.destroy();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).hasBeenDismissed());
        waitFor(() -> rows(square).size() == 3);
        assertEquals("Omid", DepositRepository.getInstance().findDeposit("102-810-5550001-1").getName());
        // The new deposit lands in a third group and its amount text is empty, which leaves the
        // trailing space after the number.
        assertEquals("Other deposits: 102-810-5550001-1 ", rows(square).get(2));
    }

    // The server confirms a deposit already listed, so nothing is added.
    @Test
    public void addingAListedDepositSaysItWasNotAdded() {
        add(openSquare("sara", "sara1234"), "101-820-7654321-1", "Savings");
        // While the request runs the latest dialog is a progress dialog; waiting until it is
        // something else catches the reply message.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("The deposit was not added", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theCardsPageListsTheCards() {
        Square square = openSquare("sara", "sara1234");
        ListView list = square.cardsView.cardList.getListView();
        List<String> cards = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            cards.add(((Card) list.getAdapter().getItem(i)).getNumber());
        assertEquals("[6037991234567890, 6037997777000011]", cards.toString());
    }

    // A code the form can't read is refused there; a card of another customer is listed with its description.
    @Test
    public void aCardAddedFromTheCardsPageIsListed() {
        Square square = openSquare("sara", "sara1234");
        square.cardsView.findViewById(ViewIds.addButton).performClick();
        IncomingEventsFilterEx form = next(square, IncomingEventsFilterEx.class);
        ((TextEdit) form.findViewById(ViewIds.codeEdit)).setValue("603");
        form.findViewById(ViewIds.applyButton).performClick();
        // A three-digit code fails the form's pattern check, so the validator is shown and the
        // form stays open for a second try.
        assertEquals(View.VISIBLE, form.findViewById(R.id.codePatternValidator).getVisibility());
        ((TextEdit) form.findViewById(ViewIds.codeEdit)).setValue("6037995550001234");
        ((TextEdit) form.findViewById(ViewIds.descriptionEdit)).setValue("Omid's card");
        form.findViewById(ViewIds.applyButton).performClick();
        // The card is added asynchronously; the list grows from two cards to three.
        waitFor(() -> square.cardsView.cardList.getListView().getAdapter().getCount() == 3);
        assertEquals("Omid's card", CardRepository.getInstance().findCard("6037995550001234").getName());
    }

    @Test
    public void eachTileControlOpensItsScreen() {
        Square square = openSquare("sara", "sara1234");
        // controls and screens are parallel arrays: the control at each index must start the
        // screen at the same index, and both settings controls lead to Settings.
        int[] controls = {ViewIds.transferButton, ViewIds.infoDeskButton, ViewIds.receiptListButton,
                ViewIds.settingsButton, ViewIds.paymentCommandButton, ViewIds.billPaymentButton,
                ViewIds.billReportageButton, ViewIds.topupButton, ViewIds.settingsImage};
        String[] screens = {"TransferOn", "InfoDesk", "ReceiptList", "Settings", "PaymentCommandView",
                "BillPaymentView", "BillReportageRequestView", "TopupView", "Settings"};
        for (int i = 0; i < controls.length; i++) {
            square.findViewById(controls[i]).performClick();
            // getNextStartedActivity takes the recorded intent off the queue, so each pass sees
            // only the screen its own click started.
            assertEquals("com.ixnolin.mb.account.viewers." + screens[i],
                    shadowOf(square).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
