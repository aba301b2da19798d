/*
 * Routes CardListView's toolbar clicks by view id, either to starting a screen or to a card
 * reload; a click from any other id does nothing.
 */
package com.ixnolin.mb.account;

import android.content.Intent;
import android.view.View;

import app.billing.CardRepository;

import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.dialogs.IncomingEventsFilterEx;

/**
 * Handles the toolbar of CardListView: add opens the card form (IncomingEventsFilterEx), refresh
 * reloads the cards.
 */
final class CardListButtonListener implements View.OnClickListener
{
    final CardListView owner;

    CardListButtonListener(CardListView listView) { owner = listView; }

    @Override
    public final void onClick(View view)
    {
        if (view.getId() == ViewIds.addButton)
            owner.square.startActivity(new Intent(owner.square, IncomingEventsFilterEx.class));
        else if (view.getId() == ViewIds.refreshButton)
        {
            // Stays disabled until bind reports the load ended, so reloads cannot overlap.
            owner.refreshButton.setEnabled(false);
            // The screen's loader and the list's loading state show before the reload starts, so
            // they are visible however soon it reports.
            owner.square.getLoader().show();
            owner.cardList.showLoading();
            CardRepository.getInstance().reloadCards();
        }
    }
}
