/*
 * UI tests for the loan screens, each against a fresh BankServer from BankTestSupport. payoff
 * opens a loan's info screen through the loan list's action menu and waits for its figures. pay
 * fills and sends a payment. message reads the answer dialog. add fills the add-loan form. Tests
 * check the shown figures, the effect of a payment and how bad input is refused.
 */
package com.ixnolin.mb.ac;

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
import android.widget.ListView;
import android.widget.TextView;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.LoanRepository;
import app.billing.TransferRecipientStore;
import app.billing.TransferType;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.account.viewers.LoanAdd;
import com.ixnolin.mb.account.viewers.LoanInfo;
import com.ixnolin.mb.account.viewers.LoanPaymentConfirm;
import com.ixnolin.resources.LoanViewIds;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.resources.WidgetIds;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.LableValue;
import com.telvavex.ui.gadget.menu.ActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class LoansTest extends BankTestSupport {

    // Signs in as sara and opens her home loan through the loan list's menu, "Payoff".
    private static ActivityController<LoanInfo> payoff() {
        // This seed user has a loan, which the list shows at position 0.
        Square square = openSquare("sara", "sara1234");
        ListView list = square.loanList.loanList.getListView();
        // A long press on the first row opens the ActionMenu dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((ListView) find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ActionMenu.class).getChildAt(0))
                .performItemClick(null, 1, 1);
        // Item 1, the second entry, starts LoanInfo, and the wait is for that start.
        waitFor(() -> shadowOf(square).peekNextStartedActivity() != null);
        ActivityController<LoanInfo> info = Robolectric.buildActivity(LoanInfo.class, shadowOf(square).getNextStartedActivity()).setup();
        // "0 Rls" is what shows before the server's figures arrive.
        waitFor(() -> !text(info.get(), LoanViewIds.totalAmountValue).equals("0 Rls"));
        return info;
    }

    private static String text(Activity activity, int id) {
        // The value is the LableValue's second child. The first child is taken to be its label.
        return ((TextView) ((LableValue) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static void pay(LoanInfo info, String amount) {
        ((TextView) info.findViewById(LoanViewIds.accountField)).setText("101-810-1234567-1");
        ((TextEdit) info.findViewById(LoanViewIds.amountEdit)).setValue(amount);
        // Account and amount are set before the click, so the click sends a complete form.
        info.findViewById(LoanViewIds.payButton).performClick();
    }

    private static String message() {
        // The progress dialog stays the latest while the request runs, so the wait is for it to be
        // replaced by the answer dialog.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void loanInfoShowsTheServersFigures() {
        LoanInfo info = payoff().get();
        assertEquals("900,000,000 Rls", text(info, LoanViewIds.totalAmountValue));
        assertEquals("600,000,000 Rls", text(info, LoanViewIds.remainingAmountValue));
        assertEquals("450,000 Rls", text(info, LoanViewIds.delayPenaltyValue));
        assertEquals("24 instalments", text(info, LoanViewIds.remainingCountValue));
    }

    @Test
    public void anInstalmentPaidThroughTheConfirmScreenLowersWhatIsDue() {
        ActivityController<LoanInfo> info = payoff();
        pay(info.get(), "25450000");
        LoanPaymentConfirm confirm = next(info.get(), LoanPaymentConfirm.class);
        assertEquals("25,450,000", text(confirm, WidgetIds.EUM_LP_LoanPaymentConfirm_Amount));
        confirm.findViewById(WidgetIds.confirmButton).performClick();
        // Pausing and resuming brings LoanInfo back to the front, as on return from the confirm
        // screen, so its answer dialog can appear.
        info.pause().resume();
        assertTrue(message(), message().startsWith("The instalment is paid. Tracking code: "));
        // Pressing OK clears the amount field, which the next wait relies on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((TextEdit) info.get().findViewById(LoanViewIds.amountEdit)).getValue().isEmpty());
        // Exactly one PaymentLoan is recorded for this single payment.
        assertEquals(1, TransferRecipientStore.getInstance().getByType(TransferType.PaymentLoan).size());

        // A fresh activity with the same intent fetches the loan again from the server.
        LoanInfo next = Robolectric.buildActivity(LoanInfo.class, info.get().getIntent()).setup().get();
        // Out of 25,450,000, 450,000 clears the delay penalty and 25,000,000 is taken off the
        // remaining amount. 600,000,000 less 25,000,000 is 575,000,000, and the penalty drops to
        // 0.
        waitFor(() -> text(next, LoanViewIds.remainingAmountValue).equals("575,000,000 Rls"));
        assertEquals("0 Rls", text(next, LoanViewIds.delayPenaltyValue));
        Account deposit = DepositRepository.getInstance().findDeposit("101-810-1234567-1");
        deposit.fetch("Balance", null);
        // compareTo ignores scale, unlike equals. 154,550,000 plus 25,450,000 means the deposit
        // held 180,000,000 before the payment.
        waitFor(() -> deposit.getBalance().compareTo(new BigDecimal("154550000")) == 0);
    }

    // Pay pressed with no deposit is disabled until one is typed, then sends the payment.
    @Test
    public void payPressedWithNoDepositWorksOnceADepositIsTyped() {
        LoanInfo info = payoff().get();
        // With no deposit typed, the first press leaves Pay disabled.
        info.findViewById(LoanViewIds.payButton).performClick();
        assertFalse(info.findViewById(LoanViewIds.payButton).isEnabled());
        pay(info, "25450000");
        assertTrue(info.findViewById(LoanViewIds.payButton).isEnabled());
        next(info, LoanPaymentConfirm.class);
    }

    @Test
    public void aPaymentPastTheBalanceIsRefused() {
        // 200,000,000 is more than the deposit used in the previous test held (180,000,000), so
        // the server refuses it.
        pay(payoff().get(), "200000000");
        assertEquals("The balance is not enough for this amount.", message());
    }

    // Fills LoanAdd, opened from the loan list's add button, and sends it.
    private static LoanAdd add(Square square, String number) {
        square.loanList.findViewById(ViewIds.addButton).performClick();
        LoanAdd add = next(square, LoanAdd.class);
        ((TextEdit) add.findViewById(R.id.value_edit)).setValue(number);
        ((TextEdit) add.findViewById(R.id.title_edit)).setValue("Sara's home");
        add.findViewById(R.id.submit_button).performClick();
        return add;
    }

    @Test
    public void aLoanAddedByNumberIsListed() {
        Square square = openSquare("omid", "omid1234");
        // The expression before :: runs once, when the reference is made, so add is called a
        // single time and only isFinishing is polled.
        waitFor(add(square, "LN-300-1001")::isFinishing);
        ListView list = square.loanList.loanList.getListView();
        assertEquals(1, list.getAdapter().getCount());
        // The loan is found by its number and carries the title typed in the form.
        assertEquals("Sara's home", LoanRepository.getInstance().findByName("LN-300-1001").getName());
    }

    @Test
    public void anUnknownLoanNumberIsRefused() {
        LoanAdd add = add(openSquare("omid", "omid1234"), "LN-999");
        waitFor(() -> ShadowToast.showedToast("The loan details could not be fetched."));
        // A refused number stores nothing, and the form stays open so it can be corrected.
        assertEquals(0, LoanRepository.getInstance().size());
        assertTrue(!add.isFinishing());
    }
}
