/*
 * Shows LoanRepository's loans in a list overlay. reload reads the items and either shows the
 * empty state or sets a new adapter and long-click handler. bind reacts to a finished operation,
 * and refresh redraws the current adapter without reading the repository again.
 */
package com.ixnolin.mb.ac;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.billing.LoanRepository;
import app.db.NotificationEvent;
import app.db.StatementItem;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.LoanListAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.ArrayList;

/**
 * The loans of LoanRepository; a long press on one opens its menu, the add button LoanAdd.
 */
final class LoanList extends InflatedRelativeLayout {
    final Square context;
    ListViewOverlay loanList;

    LoanList(Square square, Context context) {
        super(context, LayoutIds.loanList);
        this.context = square;
        position = DimenIds2.loanList;
        loanList = (ListViewOverlay) findViewById(ViewIds.listOverlay);
        findViewById(ViewIds.addButton).setOnClickListener(new LoanAddClickListener(this));
        // The first reload runs in the constructor after the overlay is found, so the page is
        // filled as soon as it exists.
        reload();
    }

    /**
     * Lists the loans again from the repository.
     */
    void reload() {
        ArrayList items = LoanRepository.getInstance().getItems();
        if (items.size() == 0)
            loanList.showEmpty();
        else {
            ListView listView = loanList.getListView();
            // Each reload builds a new adapter and long-click listener over the fresh item list
            // instead of updating the old ones.
            listView.setAdapter(new LoanListAdapter(getContext(), items));
            listView.setOnItemLongClickListener(new LoanLongClickListener(this, listView));
            loanList.showList();
        }
    }

    @Override
    public final void bind(StatementItem item) {
        if (item instanceof NotificationEvent) {
            // For a NotificationEvent the overlay shows the list only if loans remain, and the
            // message that ErrorMessages gives for the event is shown as a toast.
            loanList.showResult(LoanRepository.getInstance().size() != 0);
            ToastMessage.show(getContext(), ErrorMessages.getMessage(item, "common"));
        } else
            reload();
    }

    @Override
    public final void refresh() {
        // With no adapter yet, as after an empty first load, there is nothing to redraw and the
        // call does nothing.
        if (loanList.getListView().getAdapter() != null)
            ((BaseAdapter) loanList.getListView().getAdapter()).notifyDataSetChanged();
    }
}
