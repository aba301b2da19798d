/*
 * Cancel button handler for TextInputDialog: cancels the dialog and drops the reference, without
 * calling the OK listener.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class TextInputCancelListener implements View.OnClickListener {
	final TextInputDialog owner;
	
	TextInputCancelListener(TextInputDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		this.owner.dialog.cancel();
		this.owner.dialog = null;
	}
}
