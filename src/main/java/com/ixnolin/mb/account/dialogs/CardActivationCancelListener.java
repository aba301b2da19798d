package com.ixnolin.mb.account.dialogs;

import android.view.View;

final class CardActivationCancelListener implements View.OnClickListener {
	final CardActivationDialog owner;

	CardActivationCancelListener(CardActivationDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		// Closes without touching the card or calling the confirm listener.
		this.owner.dialog.cancel();
	}
}
