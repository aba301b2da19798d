/*
 * Cancel handler of a TransactionFilterDialog: it cancels the dialog first, then clearDialog drops
 * the form's reference to it.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

/**
 * Closes the filter without applying it.
 */
final class TransactionFilterCancelListener implements View.OnClickListener {
	final TransactionFilterDialog owner;

	TransactionFilterCancelListener(TransactionFilterDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		owner.dialog.cancel();
		TransactionFilterDialog.clearDialog(owner);
	}
}
