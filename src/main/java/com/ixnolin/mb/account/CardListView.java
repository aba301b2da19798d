/*
 * Shows the card repository's items in a ListViewOverlay, with add, refresh and help buttons
 * sharing one click listener. The constructor lists cached cards or starts a reload. Repository
 * events then reach bind, which re-enables refresh and either shows the failure or rebuilds or
 * notifies the adapter through loadCards. refresh, run when the screen resumes, only notifies
 * whatever adapter the list already holds.
 */
package com.ixnolin.mb.account;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.billing.CardRepository;
import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.NotificationEvent;
import app.db.StatementItem;
import app.net.Callback;

import com.telvavex.android.widget.ToastMessage;
import com.telvavex.ui.gadget.ListViewOverlay;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.adapter.CardListAdapter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import java.util.ArrayList;

/**
 * Flat list of the card repository's items, with the same toolbar as ExpandableDepositsView.
 */
final class CardListView extends InflatedRelativeLayout
{
    final Square square;
    private CardListAdapter adapter;
    /**
     * One listener serves all three buttons and tells them apart by view id.
     */
    private View.OnClickListener buttonClickListener = new CardListButtonListener(this);
    /**
     * Passes a request's outcome to bind as a change or notification event.
     */
    Callback adapterListener = new CardListCallback(this);
    private ImageView addButton;
    ImageView refreshButton;
    private ImageView helpButton;
    ListViewOverlay cardList;

    public CardListView(Square square, Context context)
    {
        // Inflates the depositsList layout, so the view ids found below come from that layout.
        super(context, LayoutIds.depositsList);
        this.square = square;

        position = DimenIds2.depositsListToolbar;
        addButton = (ImageView) findViewById(ViewIds.addButton);
        refreshButton = (ImageView) findViewById(ViewIds.refreshButton);
        helpButton = (ImageView) findViewById(ViewIds.helpButton);
        cardList = (ListViewOverlay) findViewById(ViewIds.listOverlay);

        addButton.setOnClickListener(buttonClickListener);
        refreshButton.setOnClickListener(buttonClickListener);
        helpButton.setOnClickListener(buttonClickListener);

        // Cached cards are listed at once. With none cached a reload starts only when auto-load is
        // on, and progress shows until bind.
        if (CardRepository.getInstance().size() != 0)
            loadCards();
        else if (AppSettings.isAutoLoad())
        {
            // Same sequence as a refresh click, so bind ends the loading state by listing, showing
            // empty or showing the result. With auto-load off and nothing cached, no load starts
            // here.
            square.getLoader().show();
            cardList.showLoading();
            CardRepository.getInstance().reloadCards();
        }
    }

    public final void loadCards()
    {
        // An empty list shows the empty placeholder and leaves the adapter and listeners as they
        // were.
        ArrayList items = CardRepository.getInstance().getItems();
        // The items list is handed to the adapter as the repository returns it.
        if (items.size() == 0)
            cardList.showEmpty();
        else
        {
            ListView listView = cardList.getListView();
            // A new adapter each time, kept in the field so bind can later notify it of partial
            // changes.
            adapter = new CardListAdapter(getContext(), items);
            listView.setAdapter(adapter);
            // Listeners are created anew on every non-empty load.
            listView.setOnItemClickListener(new CardListItemClickListener(this, listView));
            listView.setOnItemLongClickListener(new CardListLongClickListener(this, listView));
            cardList.showList();
        }
    }

    @Override
    public final void bind(StatementItem item)
    {
        // Re-enabled on every event because a refresh disables it while loading.
        refreshButton.setEnabled(true);
        // Any event that is not a NotificationEvent is cast to ChangeEvent, so repository events
        // must be one of the two.
        if (item instanceof NotificationEvent) {
            // After a failure the list stays visible only if cards are already cached.
            cardList.showResult(CardRepository.getInstance().size() != 0);
            // The message is looked up from the event itself with the common key.
            String message = ErrorMessages.getMessage(item, "common");
            ToastMessage.show(getContext(), message);
        }
        else
        {
            ChangeReason reason = ((ChangeEvent) item).getReason();
            // A complete reload rebuilds the adapter and listeners and picks the empty or list
            // state again.
            if (reason == ChangeReason.CompleteReload)
                loadCards();
            else
            {
                // A partial change can arrive before any adapter exists, for instance when the
                // first load found no cards. Loading first builds one from the current items.
                if (adapter == null)
                    loadCards();
                else
                    adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void refresh()
    {
        // Uses whatever adapter the list view holds, so nothing happens before the first non-empty
        // load.
        if (cardList.getListView().getAdapter() != null)
            ((BaseAdapter) cardList.getListView().getAdapter()).notifyDataSetChanged();
    }
}
