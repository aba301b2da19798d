/*
 * Opens the IBAN add screen from GetIban. It starts it with request code 0 through GetIban's
 * shared refresh state rather than with a plain startActivity.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;

final class IbanAddClickListener implements View.OnClickListener {

	final GetIban activity;

	IbanAddClickListener(GetIban activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, IbanAdd.class);
		GetIban.getRefreshState().startForResult(activity, 0, intent);
	}
}
