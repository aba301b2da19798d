/*
 * Opens BranchInfoItem for a tapped branch row, reading the branch from the list view the listener
 * was built with rather than from the parent argument.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.BranchInfo;

final class BranchInfoItemClickListener implements AdapterView.OnItemClickListener {

	final BranchInfoList activity;
	final ListView listView;

	BranchInfoItemClickListener(BranchInfoList activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// BranchInfoItem finds the branch by its id under "KeyNameCornId".
		BranchInfo item = (BranchInfo) listView.getItemAtPosition(position);
		// The intent is built on the activity's base context but started from the activity itself.
		Intent intent = new Intent(activity.getBaseContext(), BranchInfoItem.class);
		intent.putExtra("KeyNameCornId", item.getId());
		activity.startActivity(intent);
	}
}
