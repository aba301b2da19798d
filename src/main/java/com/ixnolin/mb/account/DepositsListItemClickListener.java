package com.ixnolin.mb.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A tap on a card row. No screen in the app shows one card, so the tap opens nothing.
 */
final class DepositsListItemClickListener implements AdapterView.OnItemClickListener
{
    final DepositsListView owner;
    final ListView listView;

    DepositsListItemClickListener(DepositsListView listView, ListView view)
    {
        owner = listView;
        this.listView = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    }
}
