/*
 * Focus handler for BillPaymentView's number field; losing focus, or gaining it while the field
 * holds text, does nothing.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

final class TypeFocusListener implements View.OnFocusChangeListener {
	final BillPaymentView view;

	TypeFocusListener(BillPaymentView view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean focused) {
		// An empty number field opens its suggestions when it gains focus.
		if (focused && view.sourceNumberEdit.getValue().length() == 0) {
			view.sourceNumberEdit.showDropDown();
		}
	}
}
