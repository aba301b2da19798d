package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.billing.IncomingEventRepository;
import app.db.ChangeEvent;
import app.db.NotificationEvent;
import app.db.StatementItem;
import com.telvavex.android.widget.MessageToast;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.TransactionAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.ArrayList;

/**
 * Header view for the standing order list. The owning list is registered with the event
 * repository. The view then fills itself from cached events or starts a load.
 */
final class StandingOrderFilterView extends InflatedRelativeLayout
{
    private View.OnClickListener clickListener = new StandingOrderFilterClickListener(this);

    final StandingOrderList standingOrderList;
    ImageView refreshButton;
    ImageView filterButton;
    ListViewOverlay listOverlay;

    public StandingOrderFilterView(StandingOrderList list, Context ctx)
    {
        super(ctx, LayoutIds.standingOrderFilter);
        standingOrderList = list;

        resourceId = DimenIds2.standingOrderFilter;

        refreshButton = (ImageView) findViewById(ViewIds.refreshButton);
        filterButton = (ImageView) findViewById(ViewIds.filterButton);

        refreshButton.setOnClickListener(clickListener);
        filterButton.setOnClickListener(clickListener);

        listOverlay = (ListViewOverlay) findViewById(ViewIds.listOverlay);

        IncomingEventRepository.getInstance().addObserver(list);

        // Cached events are shown at once. A load starts only when the cache is empty and the app
        // is online. Offline with an empty cache, the overlay is left as it is.
        if (IncomingEventRepository.getInstance().size() != 0)
        {
            showItems(IncomingEventRepository.getInstance().getItems());
        }
        else if (AppSettings.isOnline())
        {
            list.getLoader().showProgress();
            listOverlay.showLoading();
            IncomingEventRepository.getInstance().loadEvents();
        }
    }

    /**
     * An empty list shows the empty state. Otherwise a new adapter and a new item listener replace
     * any earlier ones.
     */
    private void showItems(ArrayList list)
    {
        if (list.size() == 0)
        {
            listOverlay.showEmpty();
        }
        else
        {
            ListView listView = listOverlay.getListView();

            TransactionAdapter adapter = new TransactionAdapter(getContext(), list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new StandingOrderItemClickListener(this, listView));

            listOverlay.showList();
        }
    }

    @Override
    public final void bind(StatementItem item)
    {
        // Any bind ends a pending refresh, so the refresh button is re-enabled first.
        refreshButton.setEnabled(true);

        if (item instanceof NotificationEvent)
        {
            // Passes whether cached events exist before the message is toasted.
            listOverlay.finishLoading(IncomingEventRepository.getInstance().size() != 0);

            String message = ErrorMessages.getMessage(item, "standingorderlist");
            MessageToast.show(this.getContext(), message);
        }
        else if (item.getType() != null)
        {
            showItems(((ChangeEvent)item).getItems());
        }
        else
        {
            // Anything else shows the full cached event list.
            showItems(IncomingEventRepository.getInstance().getItems());
        }
    }
}
