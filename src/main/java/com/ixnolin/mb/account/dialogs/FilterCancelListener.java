/*
 * Cancel button handler of a FilterDialog; the dialog field is cleared after cancelling so the
 * form no longer holds the closed dialog.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class FilterCancelListener implements View.OnClickListener {
	final FilterDialog owner;
	
	FilterCancelListener(FilterDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		// Closes without calling the OK listener; values already picked stay in the fields.
		this.owner.dialog.cancel();
		this.owner.dialog = null;
	}
}
