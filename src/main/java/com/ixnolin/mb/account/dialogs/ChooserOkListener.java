/*
 * OK button handler for ListChooserDialog: dismisses the dialog, then hands the chooser itself to
 * the registered OK listener so it can read getSelectedCode.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class ChooserOkListener implements View.OnClickListener {
	final ListChooserDialog owner;
	
	ChooserOkListener(ListChooserDialog owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view) {
		this.owner.dialog.dismiss();
		this.owner.dialog = null;
		
		if (this.owner.onOkListener != null) {
			this.owner.onOkListener.onClick(owner);
		}		
	}
}
