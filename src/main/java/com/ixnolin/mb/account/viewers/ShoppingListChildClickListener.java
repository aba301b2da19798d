/*
 * Opens TransactionItem for a tapped child row of the grouped list. It finds the transfer through
 * the group's transfers and passes the transfer's id.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import app.billing.TransactionGroup;
import app.billing.TransferResult;

final class ShoppingListChildClickListener implements
		ExpandableListView.OnChildClickListener {

	final ShopingList shoppingList;

	ShoppingListChildClickListener(ShopingList shoppingList) {
		this.shoppingList = shoppingList;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// groupPosition indexes shoppingList.items. childPosition then indexes that group's
		// getTransfers() list.
		TransactionGroup item = (TransactionGroup) shoppingList.items
				.get(groupPosition);
		TransferResult transfer = (TransferResult) item.getTransfers().get(childPosition);

		Intent intent = new Intent(shoppingList, TransactionItem.class);
		intent.putExtra("KeyNameCornId", transfer.getId());
		this.shoppingList.startActivity(intent);

		// Returning true marks the child click as handled.
		return true;
	}
}
