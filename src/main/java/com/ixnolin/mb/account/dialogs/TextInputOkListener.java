/*
 * OK button handler for TextInputDialog: when validate passes, it dismisses the dialog and calls
 * the OK listener; otherwise nothing happens and the dialog stays open.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class TextInputOkListener implements View.OnClickListener {
	final TextInputDialog owner;
	
	TextInputOkListener(TextInputDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		if (this.owner.validate()) {
			this.owner.dialog.dismiss();
			this.owner.dialog = null;
			
			if (this.owner.onOkListener != null) {
				this.owner.onOkListener.onClick(owner);
			}		
		}
	}
}
