/*
 * Opens StatementInfo for a tapped row of StatementView's list, and the row's item must be an
 * AccountStatement. The intent is built on the owning DepositInfo's base context and started from
 * DepositInfo.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.AccountStatement;

final class StatementItemClickListener implements AdapterView.OnItemClickListener {

	final StatementView owner;
	final ListView listView;

	StatementItemClickListener(StatementView owner, ListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// StatementInfo gets the line's id under "KeyNameCornId".
		AccountStatement item = (AccountStatement) listView.getItemAtPosition(position);
		Intent intent = new Intent(owner.depositInfo.getBaseContext(), StatementInfo.class);
		intent.putExtra("KeyNameCornId", item.getId());
		owner.depositInfo.startActivity(intent);
	}
}
