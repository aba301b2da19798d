/*
 * Apply handler of a TransactionFilterDialog; the click listener receives the clicked button, not
 * the form, and is called without a null check, so it must be set first.
 */
package com.ixnolin.mb.account.dialogs;

import android.view.View;

/**
 * Applies the filter when its values pass the dialog's checks: the dialog closes and its click
 * listener runs.
 */
final class TransactionFilterApplyListener implements View.OnClickListener {
	final TransactionFilterDialog owner;

	TransactionFilterApplyListener(TransactionFilterDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		if (owner.validate()) {
			owner.dialog.dismiss();
			owner.clickListener.onClick(view);
		}
	}
}
