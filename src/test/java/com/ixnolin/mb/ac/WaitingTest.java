/*
 * Tests the Waiting screen that follows sign-in, which starts several loads and opens the main
 * screen, Square, once they finish. The class extends BankTestSupport, whose openSquare signs in,
 * passes through Waiting and returns the main screen. The tests cover what a finished load shows,
 * a failed load that still lets the main screen open, a Waiting closed before its loads finish,
 * and leaving Waiting through a confirmation that ends the session.
 */
package com.ixnolin.mb.ac;

import static com.ixnolin.mb.BankTestSupport.openSquare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.ReceiptRepository;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaitingTest extends BankTestSupport {

    @Test
    public void theLoansPageListsTheLoans() {
        // The loans page of the main screen is reached through its loanList field, whose own
        // loanList holds the ListView.
        ListView list = ((Square) openSquare("sara", "sara1234")).loanList.loanList.getListView();
        List<String> loans = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built by the adapter with no view to reuse, so every row is read even if it
            // would be off screen.
            View row = list.getAdapter().getView(i, null, list);
            loans.add(((TextView) row.findViewById(ViewIds.titleText)).getText() + " " + ((TextView) row.findViewById(ViewIds.subtitleText)).getText());
        }
        // Each entry is the row's title and subtitle joined by a space, in adapter order.
        assertEquals("[LN-300-1001 900,000,000 Rls, LN-300-1002 300,000,000 Rls]", loans.toString());
    }

    // omid has no receipts: that load ends in an error, and the main screen opens all the same.
    @Test
    public void aFailedLoadStillOpensTheMainScreen() {
        assertNotNull(openSquare("omid", "omid1234"));
        // The failed receipts load leaves the receipt repository empty rather than stopping the
        // way to the main screen.
        assertEquals(0, ReceiptRepository.getInstance().size());
    }

    @Test
    public void aClosedWaitingOpensNothingWhenTheLoadsComeIn() {
        BankTestSupport.signIn("sara", "sara1234");
        Waiting waiting = org.robolectric.Robolectric.setupActivity(Waiting.class);
        waiting.findViewById(ViewIds.waitingCloseButton).performClick();
        // pending holds the loads still running; waiting until it is empty makes sure every reply
        // has come in before checking that nothing was opened.
        BankTestSupport.waitFor(waiting.pending::isEmpty);
        assertNull(org.robolectric.Shadows.shadowOf(waiting).getNextStartedActivity());
    }

    @Test
    public void leavingFromWaitingEndsTheSessionAfterAsking() {
        BankTestSupport.signIn("sara", "sara1234");
        Waiting waiting = org.robolectric.Robolectric.setupActivity(Waiting.class);
        waiting.findViewById(ViewIds.waitingExitButton).performClick();
        android.app.AlertDialog box = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog is the asking step; the session then ends asynchronously, hence
        // the wait on Session.isLoggedIn.
        box.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BankTestSupport.waitFor(() -> !app.net.Session.isLoggedIn());
    }
}
