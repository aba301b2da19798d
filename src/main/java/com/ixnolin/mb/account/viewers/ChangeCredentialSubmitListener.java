/*
 * Submits the ChangeCredential form: it checks the fields, builds the request, and queues the
 * request on the session.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.MessageBox;
import com.ixnolin.resources.R;

import app.net.Request;
import app.net.Session;

/**
 * Sends the change typed in ChangeCredential; ChangeCredentialCallback hears the answer.
 */
final class ChangeCredentialSubmitListener implements View.OnClickListener {
	final ChangeCredential changeCredential;

	ChangeCredentialSubmitListener(ChangeCredential changeCredential) {
		this.changeCredential = changeCredential;
	}

	@Override
	public final void onClick(View view) {
		if (!changeCredential.validate())
			return;
		app.net.message.Request request = changeCredential.createRequest();
		// createRequest returns null only when the card typed for a PIN change is not found, so
		// that case gets its own message and nothing is sent.
		if (request == null) {
			MessageBox.show(changeCredential, changeCredential.getString(R.string.card_not_found));
			return;
		}
		changeCredential.getLoader().show();
		Session.getInstance().enqueue(new Request(new ChangeCredentialCallback(changeCredential), request));
	}
}
