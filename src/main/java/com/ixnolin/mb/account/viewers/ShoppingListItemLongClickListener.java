/*
 * Consumes long presses on child rows of an expandable list and lets group rows fall through. It
 * decodes the packed position id to tell the two apart.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

final class ShoppingListItemLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final ShopingList shoppingList;

	ShoppingListItemLongClickListener(ShopingList shoppingList) {
		this.shoppingList = shoppingList;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean isLongPressed = false;
		// For an ExpandableListView the id is a packed position, so its type tells a group row
		// from a child row.
		int itemType = ExpandableListView.getPackedPositionType(id);
		if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {

			int groupPosition = ExpandableListView
					.getPackedPositionGroup(id);
			int childPosition = ExpandableListView
					.getPackedPositionChild(id);

			// Only child rows return true. Group rows return false, so the default long-press
			// handling still runs for them.
			isLongPressed = true;
		}
		return isLongPressed;
	}
}
