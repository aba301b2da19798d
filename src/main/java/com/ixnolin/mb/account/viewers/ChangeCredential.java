/*
 * A form that changes one sign-in credential. onCreate reads the credential kind from the intent,
 * sets the title, and hides or adapts fields for that kind. ChangeCredentialSubmitListener then
 * calls createRequest, which turns the typed old and new values into the matching RequestFactory
 * request.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.telvavex.android.widget.TextEdit;
import com.ixnolin.resources.R;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.Card;
import app.billing.CardRepository;
import app.net.RequestFactory;
import app.net.message.Request;

/**
 * Changes one credential, chosen by the int extra "Credential": 1 and 5 the password, 2 the
 * second password, 3 a card's PIN, 4 the user name. The current value goes with the new one, and
 * the server refuses the change when it is wrong.
 */
public final class ChangeCredential extends FormActivity {

	/** The title for each credential, 1 to 5. */
	private static final int[] TITLES = {R.dimen.changePassword, R.dimen.changeSecondPassword,
			R.dimen.changePin, R.dimen.changeUsername, R.dimen.changePassword};

	/**
	 * The credential kind, from 1 to 5. It is read once in onCreate and used by createRequest.
	 */
	int credential;

	TextEdit
		cardEdit,
		cvv2Edit,
		expiryEdit,
		oldEdit,
		newEdit;

	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.change_credential);
		// With no extra, the kind defaults to 1, the password.
		credential = getIntent().getIntExtra("Credential", 1);
		// Kind k takes TITLES[k - 1], so kind 3 takes changePin; a kind outside 1 to 5 throws
		// ArrayIndexOutOfBoundsException.
		titleId = TITLES[credential - 1];
		initHeader();

		cardEdit = (TextEdit) findViewById(R.id.card_edit);
		cvv2Edit = (TextEdit) findViewById(R.id.cvv2_edit);
		expiryEdit = (TextEdit) findViewById(R.id.expiry_edit);
		oldEdit = (TextEdit) findViewById(R.id.old_edit);
		newEdit = (TextEdit) findViewById(R.id.new_edit);

		// Only a PIN needs its card; a user name is typed in plain text.
		if (credential != 3)
			findViewById(R.id.card_group).setVisibility(View.GONE);
		if (credential == 4) {
			oldEdit.setInputType(InputType.TYPE_CLASS_TEXT);
			newEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		findViewById(R.id.submit_button).setOnClickListener(new ChangeCredentialSubmitListener(this));
	}

	/**
	 * The request changing this credential; null when the card typed for a PIN is not the user's.
	 */
	Request createRequest() {
		String oldValue = oldEdit.getValue();
		String newValue = newEdit.getValue();
		switch (credential) {
			case 2:
				return RequestFactory.changeSecondPasswordRequest(oldValue, newValue);
			case 3:
				// The card is looked up by the number typed in cardEdit, so only cards held by
				// CardRepository can have their PIN changed.
				Card card = CardRepository.getInstance().findCard(cardEdit.getValue());
				if (card == null)
					return null;
				// The card carries the typed data into the request, then gets back what it held.
				String pin = card.getPin(), cvv2 = card.getCvv(), expiry = card.getExpiresAt();
				card.setPin(oldValue);
				card.setCvv2(cvv2Edit.getValue());
				card.setExpireDate(expiryEdit.getValue());
				Request request = RequestFactory.changePinRequest(card, newValue);
				card.setPin(pin);
				card.setCvv2(cvv2);
				card.setExpireDate(expiry);
				return request;
			case 4:
				return RequestFactory.changeUsernameRequest(oldValue, newValue);
			// Kinds 1 and 5, and any other value not matched above, change the password.
			default:
				return RequestFactory.changePasswordRequest(oldValue, newValue);
		}
	}
}
