/*
 * Receives the server's answer to a credential change sent by ChangeCredentialSubmitListener. Both
 * outcomes hide the loader that the submit listener showed, then a message box appears.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageButtons;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.R;

import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;

/**
 * Hears the answer to a credential change: a done change closes the screen after its message, a
 * refused one leaves it open to try again.
 */
final class ChangeCredentialCallback implements Callback {
	final ChangeCredential changeCredential;

	ChangeCredentialCallback(ChangeCredential changeCredential) {
		this.changeCredential = changeCredential;
	}

	@Override
	public final void onSuccess(RequestResult result) {
		changeCredential.getLoader().hide();
		// ChangeCredentialCloseListener finishes the screen only after the user dismisses this
		// message.
		MessageBox.show(changeCredential, changeCredential.getString(R.string.credential_changed))
				.setOnCloseListener(new ChangeCredentialCloseListener(changeCredential));
	}

	@Override
	public final void onFailure(RequestError error) {
		changeCredential.getLoader().hide();
		// The error text comes from ErrorMessages under the "credential" key.
		MessageBox.show(changeCredential, ErrorMessages.getMessage(error.getException(), null, "credential"),
				MessageButtons.Default, MessageBoxIcon.Error);
	}
}
