/*
 * OK button handler of CardSecurityDialog: once the form validates, it stores the PIN on the card,
 * closes the dialog and then passes the form itself to the confirm listener.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class CardSecurityOkListener implements View.OnClickListener {
	final CardSecurityDialog owner;

	CardSecurityOkListener(CardSecurityDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		// With no PIN entered the dialog stays open.
		if (this.owner.validate()) {
			this.owner.card.setPin(this.owner.getPin());
			this.owner.dialog.dismiss();
			if (this.owner.onConfirmListener != null) {
				this.owner.onConfirmListener.onClick(owner);
			}
		}
	}
}
