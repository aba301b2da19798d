/*
 * Lists loan plans from the shared LoanPlanManager and keeps the list in step with it by observing
 * the manager. onCreate registers as an observer, then draws cached plans at once. When there are
 * none and the app is online, it shows a loading state and asks the manager to refresh. Each later
 * notification either redraws the list or reports an event, and onDestroy removes the observer
 * again.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.billing.LoanPlanManager;
import app.db.NotificationEvent;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.WidgetIds;
import com.ixnolin.mb.adapter.PlanListAdapter;
import com.ixnolin.mb.ui.FormActivity;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class LoanPlanList extends FormActivity implements Observer{
    ImageView refreshButton;
    ListViewOverlay listOverlay;
    private View.OnClickListener refreshListener = new LoanPlanRefreshListener(this);

    /**
     * Builds a fresh adapter and fresh item listeners on every call, so each redraw reflects the
     * manager's current items. An empty list shows the overlay's empty state instead.
     */
    private void showList() {
        ArrayList list = LoanPlanManager.getInstance().getItems();
        if (list.size() == 0) {
            listOverlay.showEmpty();
        } else {
            ListView listView = listOverlay.getListView();
            listView.setAdapter(new PlanListAdapter(getBaseContext(), list));
            listView.setOnItemClickListener(new LoanPlanItemClickListener(this, listView));
            listView.setOnItemLongClickListener(new LoanPlanItemLongClickListener(this, listView));
            listOverlay.showList();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.LEUM_Card_List);
        initHeader();
        titleId = DimenIds2.LoanPlanList;
        refreshButton = (ImageView) findViewById(WidgetIds.EUM_Refresh_Button);
        refreshButton.setOnClickListener(refreshListener);
        listOverlay = (ListViewOverlay) findViewById(WidgetIds.EUM_Card_List_Container);
        LoanPlanManager.getInstance().addObserver(this);
        if (LoanPlanManager.getInstance().size() != 0) {
            showList();
        } else {
            // Offline with no cached plans, nothing is requested and the overlay stays as the
            // layout sets it.
            if (AppSettings.isOnline()) {
                listOverlay.showLoading();
                LoanPlanManager.getInstance().refresh();
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with addObserver in onCreate, so the manager stops calling update on
        // a destroyed screen.
        LoanPlanManager.getInstance().deleteObserver(this);
    }

    @Override
    public final void update(Observable observable, Object object) {
        // Every notification re-enables refresh, whether it carries plans or an event.
        refreshButton.setEnabled(true);
        if (object instanceof NotificationEvent) {
            // An event notification shows the list if any plans are cached and the empty state
            // otherwise, then toasts the message looked up for that event under the "loanplan"
            // key.
            listOverlay.showResult(LoanPlanManager.getInstance().size() != 0);
            ToastMessage.show(this, ErrorMessages.getMessage((NotificationEvent) object, "loanplan"));
        } else {
            showList();
        }
    }
}
