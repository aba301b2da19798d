/*
 * Opens the detail screen for a tapped interest plan and passes the plan's id as an intent extra.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.InterestPlan;

final class InterestPlanItemClickListener implements AdapterView.OnItemClickListener {

	final InterestPlanList activity;
	final ListView listView;

	InterestPlanItemClickListener(InterestPlanList activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The cast expects the list's adapter to supply InterestPlan rows.
		InterestPlan item = (InterestPlan) listView.getItemAtPosition(position);
		Intent intent = new Intent(activity.getBaseContext(), InterestPlanItem.class);
		intent.putExtra("KeyNameCornId", item.getId());
		activity.startActivity(intent);
	}
}
