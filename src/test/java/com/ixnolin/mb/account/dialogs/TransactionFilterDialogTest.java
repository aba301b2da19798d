/*
 * Checks that TransactionFilterDialog, shown over an ACHTransactionList activity, stays open and
 * shows an alert when its input fails validation. The test writes the dialog's date fields
 * directly as eight-digit year, month and day strings, presses apply, and reads the message of the
 * latest alert dialog. Two checks run in order, so the second one shows that valid dates alone do
 * not let the filter through.
 */
package com.ixnolin.mb.account.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixnolin.mb.account.viewers.ACHTransactionList;
import com.telvavex.android.widget.AutoCompleteTextView;
import com.ixnolin.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TransactionFilterDialogTest {

    @Test
    public void aStartAfterTheEndOrAMalformedDepositIsRefused() {
        TransactionFilterDialog filter = TransactionFilterDialog.show(Robolectric.buildActivity(ACHTransactionList.class).setup().get());
        filter.fromDate = "20250601";
        // The end date is one month before the start date, so apply must refuse.
        filter.toDate = "20250501";
        filter.findViewById(ViewIds.filterApplyButton).performClick();
        // The dialog is still showing, so the refused filter was not applied or closed.
        assertTrue(filter.dialog.isShowing());
        assertEquals("The start date is after the end date.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Valid dates do not let a malformed deposit through.
        filter.toDate = "20250701";
        ((AutoCompleteTextView) filter.findViewById(ViewIds.cardField)).setText("12-ab");
        filter.findViewById(ViewIds.filterApplyButton).performClick();
        assertTrue(filter.dialog.isShowing());
        assertEquals("The deposit number is not valid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
