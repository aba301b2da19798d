/*
 * Opens StandingOrderInfo for a tapped standing order and passes the order's id.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.TopupCharge;

final class StandingOrderListItemClickListener implements
		AdapterView.OnItemClickListener {

	final StandingOrderListView parent;

	final ListView listView;

	StandingOrderListItemClickListener(StandingOrderListView parent,
			ListView listView) {
		this.parent = parent;
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row comes from the stored listView. The cast assumes the rows are TopupCharge items.
		TopupCharge order = (TopupCharge) listView
				.getItemAtPosition(position);

		// this.parent is the list view. The bare parent is the AdapterView argument.
		Intent intent = new Intent(this.parent.standingOrderList, StandingOrderInfo.class);
		intent.putExtra("KeyNameCornId", order.getId());
		this.parent.standingOrderList.startActivity(intent);
	}

}
