/*
 * Opens the cheque detail screen when a row of the incoming cheque list is tapped. The tapped
 * cheque's id goes into the intent as an extra.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.core.billing.ChequeItem;

final class ChequeIncomingItemClickListener implements AdapterView.OnItemClickListener {

	final ChequesIncomingView owner;
	final ListView listView;

	ChequeIncomingItemClickListener(ChequesIncomingView owner, ListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The row comes from the list's adapter, which ChequesIncomingView fills with ChequeItem
		// rows, so the cast relies on that adapter.
		ChequeItem item = (ChequeItem) listView.getItemAtPosition(position);
		Intent intent = new Intent(owner.depositInfo.getBaseContext(), ChequeInfo.class);
		intent.putExtra("KeyNameCornId", item.getId());
		owner.depositInfo.startActivity(intent);
	}
}
