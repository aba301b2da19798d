/*
 * Closes BillPaymentView on click by finishing the activity; nothing else is saved or cancelled
 * first.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final BillPaymentView view;

	CloseClickListener(BillPaymentView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.finish();
	}
}
