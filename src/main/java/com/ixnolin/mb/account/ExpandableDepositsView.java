package com.ixnolin.mb.account;

import app.billing.AccountGroup;
import app.billing.DepositRepository;
import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.NotificationEvent;
import app.db.StatementItem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ExpandableListViewOverlay;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.ExpandableAccountAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.List;

/**
 * Lists deposits grouped by AccountGroup and reacts to repository events through bind.
 */
final class ExpandableDepositsView extends InflatedRelativeLayout {
    final Square square;
    private View.OnClickListener buttonClickListener = new SquareButtonClickListener(this);
    private ImageView addButton;
    ImageView refreshButton;
    private ImageView helpButton;
    ExpandableListViewOverlay depositList;
    private ExpandableAccountAdapter adapter;
    List items;

    public ExpandableDepositsView(Square square, Context context)
    {
        super(context, LayoutIds.expandableDeposits);
        this.square = square;

        position = DimenIds2.expandableDepositsToolbar;
        addButton = (ImageView) findViewById(ViewIds.addButton);
        refreshButton = (ImageView) findViewById(ViewIds.refreshButton);
        helpButton = (ImageView) findViewById(ViewIds.helpButton);
        depositList = (ExpandableListViewOverlay) findViewById(ViewIds.listOverlay);

        addButton.setOnClickListener(buttonClickListener);
        refreshButton.setOnClickListener(buttonClickListener);
        helpButton.setOnClickListener(buttonClickListener);

        // Deposits already held are listed at once. With an empty repository a fetch starts only
        // when auto-load is on, and progress shows until bind. With auto-load off nothing is
        // fetched.
        if (DepositRepository.getInstance().size() != 0)
            loadDeposits();
        else if (AppSettings.isAutoLoad())
        {
            square.getLoader().show();
            depositList.showLoading();
            DepositRepository.getInstance().loadDeposits();
        }
    }

    public final void loadDeposits()
    {
        // items is rebuilt on every load. The click listeners index into it by group and child
        // position, so it must match what the adapter shows.
        items = AccountGroup.groupAccounts(square);
        // Emptiness is judged by the repository's items, not by the grouped list.
        if (DepositRepository.getInstance().getItems().size() == 0)
            depositList.showEmpty();
        else
        {
            adapter = new ExpandableAccountAdapter(square, depositList.getListView(), items);
            depositList.getListView().setAdapter(adapter);
            depositList.getListView().setOnChildClickListener(new DepositChildClickListener(this));
            depositList.getListView().setOnItemLongClickListener(new DepositLongClickListener(this));
            depositList.showList();
        }
    }

    @Override
    public final void bind(StatementItem event)
    {
        // Re-enabled on every event, success or failure, because the refresh button disables it
        // while loading.
        refreshButton.setEnabled(true);
        if (event instanceof NotificationEvent)
        {
            // After a failure the list stays visible only if deposits are already held.
            depositList.showResult(DepositRepository.getInstance().size() != 0);
            String message = ErrorMessages.getMessage(event, "common");
            ToastMessage.show(getContext(), message);
        }
        else
        {
            // Any event other than a NotificationEvent is taken as a ChangeEvent. A complete
            // reload rebuilds the groups and the adapter, as does any change while no adapter is
            // there yet; other changes only redraw.
            ChangeReason reason = ((ChangeEvent) event).getReason();
            if (reason == ChangeReason.CompleteReload || adapter == null)
                loadDeposits();
            else
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refresh()
    {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
