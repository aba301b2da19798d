/*
 * On a long press, offers a one-item action menu with "Cancel" for standing orders whose status is
 * "ACTIVE". The choice then goes to StandingOrderCancelClickListener along with the pressed order.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvavex.ui.gadget.menu.ActionMenu;
import com.telvavex.ui.gadget.menu.MenuItem;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.ResourceIds;

import app.billing.TopupCharge;

import java.util.ArrayList;

final class StandingOrderListItemLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final StandingOrderListView parent;

	final ListView listView;

	StandingOrderListItemLongClickListener(StandingOrderListView parent,
			ListView listView) {
		this.parent = parent;
		this.listView = listView;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int index, long id) {
		boolean isLongPressed = false;

		TopupCharge order = (TopupCharge) listView
				.getItemAtPosition(index);

		// Orders with any other status get no menu and return false, so the long press is left to
		// default handling.
		if (order.getStatus().equals("ACTIVE")) {
			isLongPressed = true;

			ArrayList<MenuItem> fields = new ArrayList<MenuItem>();
			// The key "Cancel" given here is the one StandingOrderCancelClickListener checks
			// before asking for confirmation.
			fields.add(MenuItem.create(this.parent.standingOrderList, "Cancel",
					ResourceIds.cancel, DrawableIds.cancel));
			ActionMenu menu = ActionMenu.show(this.parent.standingOrderList, fields);
			// The pressed order travels with the listener, so the cancel confirmation and request
			// act on that order.
			menu.setOnSelectListener(new StandingOrderCancelClickListener(this, order));
		}
		return isLongPressed;
	}
}
