/*
 * Checks the receipt list against the test backend. One user has a single transfer receipt, whose
 * row is coloured by its type and opens a detail screen of title=value pairs. Another user has no
 * receipts, so the list hides and the empty view shows. A row's colour is read from the
 * backgroundLayer of the row's LayerDrawable.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.openSquare;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.billing.Receipt;

import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReceiptListTest extends BankTestSupport {

    @Test
    public void theServersReceiptsAreListedAndARowOpensItsDetails() {
        openSquare("sara", "sara1234");
        // No wait comes before the count, so the receipts must already be there when setupActivity
        // returns.
        ReceiptList list = Robolectric.setupActivity(ReceiptList.class);
        ListView rows = list.receiptOverlay.getListView();
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Transfer", ((TextView) row.findViewById(ViewIds.titleText)).getText().toString());
        // A transfer's row takes the transfer colour.
        assertEquals(list.getColor(R.color.transferColor), ((GradientDrawable) ((LayerDrawable) row.getBackground())
                .findDrawableByLayerId(R.id.backgroundLayer)).getColor().getDefaultColor());

        // Clicking the row opens ReceiptItem, which next returns.
        rows.performItemClick(row, 0, 0);
        LinearLayout items = (LinearLayout) next(list, ReceiptItem.class).findViewById(ViewIds.receiptItemsLayout);
        StringBuilder shown = new StringBuilder();
        // Children without a row_title are skipped, so only title and value rows enter the string.
        for (int i = 0; i < items.getChildCount(); i++)
            if (items.getChildAt(i).findViewById(ViewIds.row_title) != null)
                shown.append(((TextView) items.getChildAt(i).findViewById(ViewIds.row_title)).getText()).append('=')
                        .append(((TextView) items.getChildAt(i).findViewById(ViewIds.row_value)).getText()).append(';');
        // Order matters: the source section comes first, then the destination with its own amount
        // and status.
        assertEquals("Source deposit=101-810-1234567-1;Date=2025/05/10;Reference number=NT-500123;Channel=Mobile;"
                + "Total amount=40,000,000 Rls;Amount=40,000,000 Rls;Failed amount=0 Rls;Balance after=210,000,000 Rls;"
                + "Description=Rent;Receipt type=Final;Destination deposit=102-810-5550001-1;Amount=40,000,000 Rls;"
                + "Owner=Omid Karimi;Issuer=Bank;Date=2025/05/10;Status=Successful;Reference=55012;", shown.toString());
        // A receipt without destinations still gets its row, in the default colour.
        ((Receipt) rows.getAdapter().getItem(0)).setDestinations(new ArrayList());
        // A fresh row is built after destinations are cleared, and it must take the default colour
        // instead of the transfer colour.
        assertEquals(list.getColor(R.color.defaultColor), ((GradientDrawable) ((LayerDrawable) rows.getAdapter().getView(0, null, rows)
                .getBackground()).findDrawableByLayerId(R.id.backgroundLayer)).getColor().getDefaultColor());
    }

    @Test
    public void withNoReceiptsTheEmptyViewShows() {
        openSquare("omid", "omid1234");
        ReceiptList list = Robolectric.setupActivity(ReceiptList.class);
        // Refreshes explicitly, and the re-enabled button marks that the answer has been handled.
        list.refreshButton.performClick();
        waitFor(list.refreshButton::isEnabled);
        assertEquals(View.GONE, list.receiptOverlay.getListView().getVisibility());
        // Child 1 of the overlay is the empty view.
        assertEquals(View.VISIBLE, list.receiptOverlay.getChildAt(1).getVisibility());
        // The loader must be hidden once the empty answer has been handled.
        assertEquals(View.GONE, list.getLoader().getVisibility());
    }
}
