/*
 * Receives taps on card rows; it keeps the owning CardListView and its ListView, and onItemClick
 * has an empty body, so a tap changes nothing.
 */
package com.ixnolin.mb.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A tap on a card row. No screen in the app shows one card, so the tap opens nothing.
 */
final class CardListItemClickListener implements AdapterView.OnItemClickListener
{
    final CardListView owner;
    final ListView listView;

    CardListItemClickListener(CardListView listView, ListView view)
    {
        owner = listView;
        this.listView = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    }
}
