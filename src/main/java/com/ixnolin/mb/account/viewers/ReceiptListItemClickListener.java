/*
 * Opens the ReceiptItem screen for the tapped row of a receipt list. It passes the receipt's id so
 * the new screen can look up that receipt.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.Receipt;

final class ReceiptListItemClickListener implements AdapterView.OnItemClickListener {

	final ReceiptList receiptList;
	final ListView listView;

	ReceiptListItemClickListener(ReceiptList receiptList, ListView listView) {
		this.receiptList = receiptList;
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row is read from the stored listView, not from the AdapterView argument. The cast
		// assumes every row the adapter holds is a Receipt.
		Receipt receipt = (Receipt) listView.getItemAtPosition(position);

		Intent intent = new Intent(receiptList.getBaseContext(),
				ReceiptItem.class);
		// Only the id crosses to ReceiptItem, under the "KeyNameCornId" key.
		intent.putExtra("KeyNameCornId", receipt.getId());
		receiptList.startActivity(intent);
	}
}
