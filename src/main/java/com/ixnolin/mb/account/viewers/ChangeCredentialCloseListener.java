/*
 * Finishes ChangeCredential when clicked. ChangeCredentialCallback attaches it to the message box
 * shown after a successful change.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

/**
 * Closes ChangeCredential once the message of a done change is closed.
 */
final class ChangeCredentialCloseListener implements View.OnClickListener {
	final ChangeCredential changeCredential;

	ChangeCredentialCloseListener(ChangeCredential changeCredential) {
		this.changeCredential = changeCredential;
	}

	@Override
	public final void onClick(View view) {
		changeCredential.finish();
	}
}
