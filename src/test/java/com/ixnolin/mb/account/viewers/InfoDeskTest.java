/*
 * Drives the info desk's screens under Robolectric with a signed-in user. Each test opens a screen
 * from a desk button, waits for its list to load, and then checks the rows, a row's detail screen,
 * or the list after a row is removed. The helpers all find the ListViewOverlay by id and take its
 * inner ListView. They read each row by asking the adapter for a fresh view per position and
 * flattening it with text. Loads, searches and lookups finish later than the click, so every check
 * waits with waitFor before it reads.
 */
package com.ixnolin.mb.account.viewers;

import static com.ixnolin.mb.BankTestSupport.find;
import static com.ixnolin.mb.BankTestSupport.next;
import static com.ixnolin.mb.BankTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import app.billing.CurrencyRepository;
import app.billing.InterestPlan;

import com.ixnolin.client.service.model.dto.InterestPlanDto;
import com.ixnolin.mb.BankTestSupport;
import com.ixnolin.mb.adapter.InterestPlanAdapter;
import com.ixnolin.mb.account.dialogs.ListChooserDialog;
import com.ixnolin.resources.R;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.resources.WidgetIds;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.telvavex.ui.gadget.chooser.ChooserDialog;
import com.telvavex.ui.gadget.menu.ActionMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoDeskTest extends BankTestSupport {

    @Before
    public void start() throws Exception {
        // Runs before each test, so every screen that open starts finds a signed-in session. The
        // credentials must belong to a user the test backend knows.
        BankTestSupport.signIn("sara", "sara1234");
    }

    // The screen a button of the info desk opens.
    private static <T extends Activity> T open(int button, Class<T> type) {
        // setup takes the desk through create, start and resume, so its buttons exist and respond
        // before performClick.
        InfoDesk desk = Robolectric.buildActivity(InfoDesk.class).setup().get();
        desk.findViewById(button).performClick();
        // next returns the activity that the click started, typed as the requested class.
        return next(desk, type);
    }

    // Each row the list shows, once it shows.
    private static List<String> rows(Activity activity, int overlay) {
        ListView list = ((ListViewOverlay) activity.findViewById(overlay)).getListView();
        // The list stays hidden until its data arrives, so reading getCount any earlier could give
        // zero rows.
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        List<String> rows = new ArrayList<String>();
        // A null convertView makes the adapter build a new row for every position, so recycling
        // can't affect what is read. text flattens the row, which is why the expected values read
        // as label and value run together.
        for (int i = 0; i < list.getCount(); i++)
            rows.add(text(list.getAdapter().getView(i, null, list)));
        return rows;
    }

    // Opens the details of the list's first row.
    private static <T extends Activity> String details(Activity activity, int overlay, Class<T> type) {
        ListView list = ((ListViewOverlay) activity.findViewById(overlay)).getListView();
        // Only the position and id are passed, with no row view. Position 0 opens the first row's
        // detail screen.
        list.performItemClick(null, 0, 0);
        // form_content is flattened the same way as the rows, giving labels and values in layout
        // order.
        return text(next(activity, type).findViewById(R.id.form_content));
    }

    // Removes the list's first row through its long-press menu, and waits for the list to change.
    private static void removeFirst(Activity activity, int overlay) {
        ListView list = ((ListViewOverlay) activity.findViewById(overlay)).getListView();
        // The count is taken before the removal so that the wait below can tell when the list has
        // shrunk.
        int count = list.getCount();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((ListView) find(dialog(), ActionMenu.class).getChildAt(0)).performItemClick(null, 0, 0);
        // The menu's first entry asks for confirmation, and the positive button sends the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the last row hides the list instead of shrinking it, so either condition ends
        // the wait. The IBAN test removes its only row and expects GONE.
        waitFor(() -> list.getVisibility() == View.GONE || list.getCount() < count);
    }

    private static View dialog() {
        // Always reads the newest dialog, so callers must use it right after the dialog they mean
        // has opened.
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    @Test
    public void currencyRatesAreListedAndARowShowsItsPrices() {
        CurrencyRateList rates = open(ViewIds.currencyRateButton, CurrencyRateList.class);
        // Three currencies, each showing a buy and a sell price with grouping commas.
        assertEquals("[US Dollar Buy 820,000, sell 830,000, Euro Buy 900,000, sell 915,000, UAE Dirham Buy 223,000, sell 226,000]",
                rows(rates, R.id.list_overlay).toString());
        ((ListViewOverlay) rates.findViewById(R.id.list_overlay)).getListView().performItemClick(null, 1, 1);
        // Position 1 is the second row, Euro, and its alert's first message line gives the same
        // 900,000 buy price with the Rls suffix.
        assertEquals("Buy: 900,000 Rls", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().split("\n")[0]);
    }

    @Test
    public void interestPlansNarrowToTheChosenGroupARowOpensThePlanAndALongPressRemovesIt() {
        InterestPlanList plans = open(ViewIds.interestPlanButton, InterestPlanList.class);
        // Before any group is chosen, the list holds all three plans.
        assertEquals(3, rows(plans, R.id.list_overlay).size());
        // clear_button opens a ListChooserDialog. Its picker opens a ChooserDialog, position 2 of
        // that list is chosen, and ok applies the choice.
        plans.findViewById(R.id.clear_button).performClick();
        ListChooserDialog chooser = find(dialog(), ListChooserDialog.class);
        chooser.findViewById(ViewIds.pickerButton).performClick();
        ((ListView) find(dialog(), ChooserDialog.class).getChildAt(0)).performItemClick(null, 2, 2);
        chooser.findViewById(ViewIds.okButton).performClick();
        // After narrowing, two of the three plans remain, each with its name, rate and currency.
        assertEquals("[One-year deposit 23 % Currency: Iranian Rial, Dollar deposit 4.5 % Currency: US Dollar]",
                rows(plans, R.id.list_overlay).toString());
        // The first remaining plan's details also carry its code and cash amount.
        assertEquals("Name One-year deposit Code LT1 Rate 23 % Currency Iranian Rial Cash amount 50,000,000",
                details(plans, R.id.list_overlay, InterestPlanItem.class));
        removeFirst(plans, R.id.list_overlay);
        // Removing one of the two rows leaves one, so the list stays visible and rows can read it
        // again.
        assertEquals(1, rows(plans, R.id.list_overlay).size());
    }

    // A reused row takes the next plan's name even when it is empty.
    @Test
    public void aPlanWithoutANameShowsNoName() {
        InterestPlanList plans = open(ViewIds.interestPlanButton, InterestPlanList.class);
        ListView list = ((ListViewOverlay) plans.findViewById(R.id.list_overlay)).getListView();
        // Only the adapter is awaited here, because getView needs it to build a real row to reuse
        // below.
        waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        // An InterestPlan built from an empty InterestPlanDto carries no name.
        ArrayList unnamed = new ArrayList(Arrays.asList(new InterestPlan(new InterestPlanDto(), CurrencyRepository.getInstance())));
        // The first plan's row is passed as convertView, so title2 must be overwritten with an
        // empty string rather than keep the earlier name.
        assertEquals("", text(new InterestPlanAdapter(plans, unnamed).getView(0, row, list).findViewById(R.id.title2)));
    }

    @Test
    public void loanPlansAreListedARowOpensThePlanAndALongPressRemovesIt() {
        LoanPlanList plans = open(ViewIds.loanPlanButton, LoanPlanList.class);
        // Loan plans sit in a container with a different id, which is why the helpers take the
        // overlay id as a parameter.
        assertEquals("[Marriage loan 3,000,000,000 IRR, Home purchase 8,000,000,000 IRR, Car purchase 1,000,000,000 IRR]",
                rows(plans, WidgetIds.EUM_Card_List_Container).toString());
        assertEquals("Title Marriage loan Description 4% a year, 10 years Type Qarz al-hasaneh Months 120 Amount 3,000,000,000",
                details(plans, WidgetIds.EUM_Card_List_Container, LoanPlanItem.class));
        removeFirst(plans, WidgetIds.EUM_Card_List_Container);
        // Three plans minus the removed one leaves two.
        assertEquals(2, rows(plans, WidgetIds.EUM_Card_List_Container).size());
    }

    @Test
    public void aSearchWordNarrowsTheBranchesAndARowOpensTheBranch() {
        BranchInfoList branches = open(ViewIds.branchInfoButton, BranchInfoList.class);
        // All three branches show before any search.
        assertEquals(3, rows(branches, R.id.list_overlay).size());
        ((TextEdit) branches.findViewById(R.id.search_edit)).setValue("tehran");
        // The search word is set before the click. The test expects lower-case "tehran" to match
        // rows ending in "Tehran".
        branches.findViewById(R.id.search_button).performClick();
        assertEquals("[Central branch Ferdowsi Sq., Tehran, Vanak branch Vanak Sq., Tehran]", rows(branches, R.id.list_overlay).toString());
        assertEquals("Name Central branch Code 101 Address Ferdowsi Sq., Tehran Phone 021-66700101 Fax 021-66700102",
                details(branches, R.id.list_overlay, BranchInfoItem.class));
    }

    // An answer that lists nothing is an empty list: the rows go and no error is shown.
    @Test
    public void aSearchThatMatchesNothingShowsTheEmptyListAndNoError() {
        BranchInfoList branches = open(ViewIds.branchInfoButton, BranchInfoList.class);
        // Kept as a reference so its visibility can be read after the search.
        ListView list = ((ListViewOverlay) branches.findViewById(R.id.list_overlay)).getListView();
        // Waits for the first load, so that the later GONE comes from the search and not from the
        // list's starting hidden state.
        rows(branches, R.id.list_overlay);
        ((TextEdit) branches.findViewById(R.id.search_edit)).setValue("shiraz");
        branches.findViewById(R.id.search_button).performClick();
        // The search button is enabled again once the answer has been handled, which marks the end
        // of the request.
        waitFor(() -> branches.findViewById(R.id.search_button).isEnabled());
        assertEquals(View.GONE, list.getVisibility());
        // A null latest toast means no error message was shown.
        assertNull(ShadowToast.getLatestToast());
    }

    // Looks the number up through IbanAdd, opened from the IBAN list.
    private static void lookUp(GetIban ibans, String number) {
        // add_button opens IbanAdd, where the typed number is submitted.
        ibans.findViewById(R.id.add_button).performClick();
        IbanAdd add = next(ibans, IbanAdd.class);
        ((TextEdit) add.findViewById(R.id.value_edit)).setValue(number);
        add.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void aDepositsIbanIsListedAndCanBeRemoved() {
        GetIban ibans = open(ViewIds.ibanButton, GetIban.class);
        lookUp(ibans, "101-810-1234567-1");
        // The row pairs the deposit number with its IBAN.
        assertEquals("[101-810-1234567-1 IR250170000101810123456701]", rows(ibans, R.id.list_overlay).toString());
        removeFirst(ibans, R.id.list_overlay);
        // Removing the only row hides the list instead of leaving an empty one.
        assertEquals(View.GONE, ((ListViewOverlay) ibans.findViewById(R.id.list_overlay)).getListView().getVisibility());
    }

    @Test
    public void anUnknownDepositNumberIsRefused() {
        GetIban ibans = open(ViewIds.ibanButton, GetIban.class);
        // A number the test backend doesn't know.
        lookUp(ibans, "999-999");
        // The refusal arrives as a toast, which the wait polls for.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The request could not be completed. Please try again.", ShadowToast.getTextOfLatestToast());
        // The loader must be hidden again after the failure.
        assertEquals(View.GONE, ibans.getLoader().getVisibility());
    }
}
