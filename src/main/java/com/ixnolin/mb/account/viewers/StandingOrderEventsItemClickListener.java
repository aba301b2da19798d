/*
 * Opens StandingEventInfo for a tapped event row. It passes the event's id and starts the screen
 * from the StandingOrderInfo activity.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.StandingEvent;

final class StandingOrderEventsItemClickListener implements
		AdapterView.OnItemClickListener {

	final StandingOrderEventsView parent;

	final ListView listView;

	StandingOrderEventsItemClickListener(StandingOrderEventsView parent,
			ListView listView) {
		this.parent = parent;
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row comes from the stored listView. The cast assumes the adapter holds StandingEvent
		// items.
		StandingEvent event = (StandingEvent) listView
				.getItemAtPosition(position);

		// Inside this method the bare name parent is the AdapterView argument, so the events view
		// is reached through this.parent.
		Intent intent = new Intent(this.parent.standingOrderInfo
				.getBaseContext(), StandingEventInfo.class);
		intent.putExtra("KeyNameCornId", event.getId());
		this.parent.standingOrderInfo.startActivity(intent);
	}
}
