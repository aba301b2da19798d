/*
 * Receives long presses on card rows for CardListView, keeping the owner and list; returning false
 * tells the list the press went unhandled, so its default long-press handling goes on.
 */
package com.ixnolin.mb.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A long press on a card row. Cards have no menu, so the press is not consumed.
 */
final class CardListLongClickListener implements AdapterView.OnItemLongClickListener
{
    final CardListView owner;
    final ListView listView;

    CardListLongClickListener(CardListView listView, ListView view)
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
