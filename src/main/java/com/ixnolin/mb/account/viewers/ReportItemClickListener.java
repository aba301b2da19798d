/*
 * Passes the tapped row's transfer id to AchReportListInfo under "KeyNameCornId".
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.Transfer;

/**
 * Opens AchReportListInfo for the tapped transfer of the report.
 */
final class ReportItemClickListener implements AdapterView.OnItemClickListener {

	final ACHTransactionList reportList;
	final ListView listView;

	ReportItemClickListener(ACHTransactionList list, ListView view) {
		reportList = list;
		listView = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The transfer is read from the adapter of the list view given at construction, at the
		// tapped position. Every item must be a Transfer, or the cast fails.
		Transfer transfer = (Transfer) listView.getAdapter().getItem(position);
		Intent intent = new Intent(reportList, AchReportListInfo.class);
		intent.putExtra("KeyNameCornId", transfer.getId());
		reportList.startActivity(intent);
	}
}
