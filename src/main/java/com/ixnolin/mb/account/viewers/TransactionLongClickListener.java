/*
 * Accepts long presses only on child rows of the expandable transaction list: it returns true for
 * them and false for group rows.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

final class TransactionLongClickListener implements AdapterView.OnItemLongClickListener
{
    final TransactionList transactionList;

    TransactionLongClickListener(TransactionList list)
    {
        transactionList = list;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapter, View view, int position, long id)
    {
        // id is read with the packed-position helpers, and its type separates child rows from
        // group rows.
        int itemType = ExpandableListView.getPackedPositionType(id);

        if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            int groupPosition = ExpandableListView.getPackedPositionGroup(id);
            int childPosition = ExpandableListView.getPackedPositionChild(id);
        }

        return itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD;
    }
}
