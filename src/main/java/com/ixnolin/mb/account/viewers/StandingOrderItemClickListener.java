/*
 * Opens IncomingEventInfo for the tapped row of the standing order list, reading the IncomingEvent
 * from the ListView at the tapped position and starting the activity from the owning
 * StandingOrderList.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.IncomingEvent;

final class StandingOrderItemClickListener implements AdapterView.OnItemClickListener
{
    final StandingOrderFilterView filterView;
    final ListView listView;

    StandingOrderItemClickListener(StandingOrderFilterView view, ListView list) {
       filterView = view;
        listView = list;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The cast requires the list's adapter to hold IncomingEvent objects; position is the row
        // index within the ListView.
        IncomingEvent event = (IncomingEvent)listView.getItemAtPosition(position);
        Intent intent = new Intent(filterView.standingOrderList.getBaseContext(), IncomingEventInfo.class);
        // Only the event id is passed, under "KeyNameCornId".
        intent.putExtra("KeyNameCornId", event.getId());
        filterView.standingOrderList.startActivity(intent);
    }
}
