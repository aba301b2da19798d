/*
 * Cancel button handler for ListChooserDialog: cancels the hosting dialog and drops the reference,
 * without calling the OK listener.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class ChooserCancelListener implements View.OnClickListener {
	final ListChooserDialog owner;
	
	ChooserCancelListener(ListChooserDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		this.owner.dialog.cancel();
		this.owner.dialog = null;
	}
}
