package com.ixnolin.mb.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A long press on a card row. Cards have no menu, so the press is not consumed.
 */
final class DepositsListLongClickListener implements AdapterView.OnItemLongClickListener
{
    final DepositsListView owner;
    final ListView listView;

    DepositsListLongClickListener(DepositsListView listView, ListView view)
    {
        owner = listView;
        this.listView = view;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        return false;
    }
}
