/*
 * Cancel button handler of CardSecurityDialog, which closes the AlertDialog that show placed the
 * form in.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class CardSecurityCancelListener implements View.OnClickListener {
	final CardSecurityDialog owner;

	CardSecurityCancelListener(CardSecurityDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		// Closes without calling the confirm listener; the card stays without a PIN.
		this.owner.dialog.cancel();
	}
}
