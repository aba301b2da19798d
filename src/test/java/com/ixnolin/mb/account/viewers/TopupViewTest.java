/*
 * Tests the phone top-up path: picking an amount, checking the card in PaymentCardSecurityChecker,
 * confirming, and the receipt. open logs in, builds TopupView, waits for the operators and types
 * the number. pay chooses an amount and fills the checker. Because the checker and the confirm
 * screen are built separately, their results are handed back to TopupView by calling
 * onActivityResult directly, with request codes 1 and 2. The other tests check that the amounts
 * follow the number's prefix, that a wrong CVV2 is refused without moving on, and that a cancelled
 * checker is destroyed once.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.find;
import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.openSquare;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.TopupOperatorRepository;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.resources.App;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.resources.WidgetIds;
import com.telvavex.Language;
import com.telvavex.ui.gadget.datepicker.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class TopupViewTest extends BankTestSupport {

    @Before
    public void start() throws Exception {
        // The seed's card expiries are Persian years, which the picker offers in Persian.
        AppSettings.setLanguage(Language.Persian);
        // The language is applied to the app, not only stored, so the picker's values follow it
        // before any screen is built.
        App.getInstance().applyLanguage();
    }

    // The top-up screen once the operators are in, with this number typed.
    private static TopupView open(String phone) {
        // The session has to exist before TopupView is built.
        openSquare("sara", "sara1234");
        TopupView topup = Robolectric.buildActivity(TopupView.class).setup().get();
        // The amounts depend on the operators, so the number is typed only after the repository
        // has loaded some.
        waitFor(() -> TopupOperatorRepository.getInstance().size() > 0);
        topup.phoneNumberInput.setText(phone);
        return topup;
    }

    // Checks the amount at this place, submits, fills the card checker and hands its result back.
    private static void pay(TopupView topup, int amount, String cvv2) {
        // amount is an index into the offered amounts, not a sum; 1 picks the second button.
        topup.amountContainer.getChildAt(amount).performClick();
        topup.findViewById(ViewIds.submit_button).performClick();
        PaymentCardSecurityChecker checker = next(topup, PaymentCardSecurityChecker.class);
        checker.accountField.setText("6037991234567890");
        checker.pinField.setValue("1234");
        checker.cvv2Field.setValue(cvv2);
        checker.expiryDateButton.performClick();
        // The picker's child 0 is the year and child 1 the month; the values are Persian to match
        // the seed's expiry.
        LinearLayout picker = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), DatePickerDialog.class);
        ((NumberPicker) picker.getChildAt(0)).setValue(1408);
        ((NumberPicker) picker.getChildAt(1)).setValue(12);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picked date reach the button before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        checker.findViewById(WidgetIds.EUM_Confirm_Button).performClick();
        // Request code 1 with the checker's own result code and intent, as if the system had
        // delivered them.
        topup.onActivityResult(1, shadowOf(checker).getResultCode(), shadowOf(checker).getResultIntent());
    }

    @Test
    public void aPhoneIsToppedUpFromACardThroughTheConfirmScreenToTheReceipt() {
        TopupView topup = open("09121234567");
        // The prefix 0912 offers five amounts.
        assertEquals(5, topup.amountContainer.getChildCount());
        pay(topup, 1, "321");
        TopupConfirmView confirm = next(topup, TopupConfirmView.class);
        confirm.findViewById(ViewIds.ok_button).performClick();
        // Request code 2 carries the confirm screen's result; no intent is needed.
        topup.onActivityResult(2, shadowOf(confirm).getResultCode(), null);
        TopupReceiptView receipt = next(topup, TopupReceiptView.class);
        LinearLayout rows = (LinearLayout) receipt.findViewById(ViewIds.receipt_container);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++)
            text.append(((TextView) rows.getChildAt(i).findViewById(ViewIds.row_value)).getText()).append('|');
        assertEquals("Hamrah Aval|20,000 Rls|20,000 Rls|700102|", text.toString());
        // The card draws on the current account: its balance falls by the amount.
        Account deposit = DepositRepository.getInstance().findDeposit("101-810-1234567-1");
        deposit.fetch("Balance", null);
        // Paying 20,000 Rls leaves 179,980,000, a fall of 20,000 from 180,000,000; compareTo
        // ignores scale differences such as 179980000.00.
        waitFor(() -> new BigDecimal("179980000").compareTo(deposit.getBalance()) == 0);
        // The next visit offers the number just topped up.
        assertEquals("09121234567", Robolectric.buildActivity(TopupView.class).setup().get().phoneNumberInput.getValue());
    }

    @Test
    public void theAmountsFollowTheNumbersPrefix() {
        TopupView topup = open("0912");
        topup.phoneNumberInput.setText("0999");
        // An unknown prefix clears the amounts and shows the invalid-phone status.
        assertEquals(0, topup.amountContainer.getChildCount());
        assertEquals(topup.getString(ResourceIds.topup_invalid_phone), ((TextView) topup.findViewById(ViewIds.topup_status)).getText().toString());
        topup.phoneNumberInput.setText("0935");
        // Changing the prefix rebuilds the amounts; 0935 offers four.
        assertEquals(4, topup.amountContainer.getChildCount());
    }

    @Test
    public void wrongCardDataIsRefusedAndShown() {
        TopupView topup = open("09351234567");
        // CVV2 "999" is refused, unlike "321" in the paying test.
        pay(topup, 0, "999");
        // The progress dialog is shown first; the error dialog replaces it once the check has
        // failed.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(topup.getString(R.string.error_invalidCardInformation),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Nothing is started, so the flow stays on TopupView.
        assertNull(shadowOf(topup).getNextStartedActivity());
    }

    // Cancel only finishes the checker: the system destroys it, once.
    @Test
    public void aCancelledCardCheckerIsDestroyedOnce() {
        openSquare("sara", "sara1234");
        ActivityController<PaymentCardSecurityChecker> checker = Robolectric.buildActivity(PaymentCardSecurityChecker.class).setup();
        // A one-item array, because the lambda can only capture effectively final locals.
        int[] destroyed = {0};
        // A dynamic proxy implements every lifecycle callback; only onActivityDestroyed is
        // counted, and null is right because each callback returns void.
        checker.get().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    destroyed[0] += method.getName().equals("onActivityDestroyed") ? 1 : 0;
                    return null;
                }));
        checker.get().findViewById(WidgetIds.EUM_Cancel_Button).performClick();
        // The controller destroys the finished checker; a second destroy from the cancel itself
        // would make the count 2.
        checker.destroy();
        assertEquals(1, destroyed[0]);
    }
}
