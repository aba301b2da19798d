/*
 * Opens TransactionItem for a tapped child row of the expandable transaction list, looking up the
 * TransferResult by group and child position in TransactionList.items.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import app.billing.TransactionGroup;
import app.billing.TransferResult;

final class TransactionChildClickListener implements ExpandableListView.OnChildClickListener
{
    final TransactionList transactionList;

    TransactionChildClickListener(TransactionList list)
    {
        transactionList = list;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
    {
        // The casts require items to hold TransactionGroup entries, in adapter order, whose
        // transfers are TransferResult objects.
        TransactionGroup transactionGroup = (TransactionGroup)transactionList.items.get(groupPosition);
        TransferResult transactionItem = (TransferResult) transactionGroup.getTransfers().get(childPosition);

        Intent intent = new Intent(transactionList, TransactionItem.class);
        // Only the id is passed, under "KeyNameCornId".
        intent.putExtra("KeyNameCornId", transactionItem.getId());
        transactionList.startActivity(intent);

        // Returning true marks the click as handled.
        return true;
    }
}
