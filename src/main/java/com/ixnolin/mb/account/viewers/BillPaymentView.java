/*
 * Collects a bill id, a pay id, contact details and a card or account number, then runs a bill
 * payment in two stages. Static helpers validate the number and resolve it to a Card or an
 * Account; a BillPayment is then built and BillConfirmView is started through the shared
 * RefreshState session. After the user confirms, the result comes back through onActivityResult,
 * or through onResume when the session holds a pending result, and the payment is sent by card or
 * by account according to the selected source type. Request code 1 instead fills the bill and pay
 * ids from a saved PaymentSource.
 */
package com.ixnolin.mb.account.viewers;

import app.registry.Registry;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import app.core.SelectedSource;
import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.BillPayment;
import app.billing.Card;
import app.billing.CardRepository;
import app.core.billing.saved.PaymentSource;
import app.cardlist.CardListFactory;
import app.cardlist.CardSourceListFactory;

import com.telvavex.android.widget.AutoCompleteTextView;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ChoiceGroup;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.validation.EmptyValueValidator;
import com.telvavex.ui.validation.RegExValidator;
import com.ixnolin.resources.App;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.dialogs.CardSecurityDialog;
import com.ixnolin.mb.adapter.suggestion.SuggestionAdapter;
import com.ixnolin.mb.ui.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillPaymentView extends FormActivity {

	TextEdit billIdEdit;
	TextEdit payIdEdit;
	AutoCompleteTextView sourceNumberEdit;
	ChoiceGroup typeChoice;
	TextEdit emailEdit;
	TextEdit phoneEdit;
	ProgressDialog progressDialog;

	/**
	 * Static, so one session is shared by all instances of this screen; getSession creates it on
	 * first use.
	 */
	private static RefreshState session;

	/**
	 * Each BillPayment built in this class gets this listener, so payment results reach
	 * BillPaymentListener.
	 */
	app.billing.BillPaymentListener listener = new BillPaymentListener(this);

	/**
	 * Builds a payment from the current form fields with the given card as source, and asks for
	 * its confirmation.
	 */
	private void createPayment(Card card) {
		BillPayment payment = new BillPayment(billIdEdit.getValue(),
				payIdEdit.getValue(), listener);
		payment.setEmail(emailEdit.getValue());
		payment.setPhone(phoneEdit.getValue());
		payment.setSource(card);
		confirm(payment);
	}

	// BillConfirmView shows the payment; a confirmed one comes back through the session.
	private void confirm(BillPayment payment) {
		Intent intent = new Intent(this, BillConfirmView.class);
		intent.putExtra("KeyNameData", payment.toJson().toString());
		// Request code 0 marks a confirmation; onResume treats any code other than 1 this way.
		getSession().startForResult(this, 0, intent);
	}

	/**
	 * Package-level static entry that starts a card payment through the private createPayment.
	 */
	static void payWithCard(BillPaymentView view, Card card) {
		view.createPayment(card);
	}

	// Switches suggestions, hint and validation messages between card and account numbers
	static void applySourceType(BillPaymentView view, String type) {
		EmptyValueValidator emptyValidator = (EmptyValueValidator) view.findViewById(ViewIds.source_number_validator);
		RegExValidator patternValidator = (RegExValidator) view.findViewById(ViewIds.source_number_pattern_validator);
		// Any type other than "Card" is treated as an account, with deposit suggestions and
		// account-number messages and pattern.
		if (type.equals("Card")) {
			view.sourceNumberEdit.setAdapter(new SuggestionAdapter(view, CardListFactory.listAllCards()));
			view.sourceNumberEdit.setHint(ResourceIds.card_number_hint);
			emptyValidator.setMessage(ResourceIds.card_number_required);
			patternValidator.setMessage(ResourceIds.card_number_invalid);
			patternValidator.setPattern(ResourceIds.card_number_pattern);
		} else {
			view.sourceNumberEdit.setAdapter(new SuggestionAdapter(view, CardSourceListFactory.listAllDeposits()));
			view.sourceNumberEdit.setHint(ResourceIds.account_number_hint);
			emptyValidator.setMessage(ResourceIds.account_number_required);
			patternValidator.setMessage(ResourceIds.account_number_invalid);
			patternValidator.setPattern(ResourceIds.account_number_pattern);
		}
	}

	static void payByCardNumber(BillPaymentView view, String number) {
		// There are three outcomes: an unknown card shows an error, a card that is not yet
		// activated goes through CardSecurityDialog first, and an active card goes straight to
		// confirmation.
		Card card = CardRepository.getInstance().findCard(number);
		if (card == null) {
			MessageBox.show(view, view.getResources().getString(ResourceIds.card_not_found),
					MessageButtons.Default, MessageBoxIcon.Error);
		} else if (!card.isActivated()) {
			CardSecurityDialog.show(view, card).setOnConfirmListener(new CardConfirmListener(view, card));
		} else {
			view.createPayment(card);
		}
	}

	// The pattern validator is only enforced for numbers that are not already known
	static boolean validateInput(BillPaymentView view) {
		boolean valid = true;
		RegExValidator validator = (RegExValidator) view.findViewById(ViewIds.source_number_pattern_validator);
		// The pattern validator is disabled so validate skips it. The result therefore
		// reflects only the other validators.
		validator.setEnabled(false);
		// When the other checks pass, the pattern validator is turned back on only if the number
		// is unknown to the repository for the selected type. For example, a saved card number
		// leaves it off. The method still returns true in this case.
		if (view.validate()) {
			String number = view.sourceNumberEdit.getValue();
			validator.setEnabled(CardRepository.getInstance().findCard(view.sourceNumberEdit.getValue()) == null);
			if (view.typeChoice.getSelection().getKey().equals("Card")) {
				validator.setEnabled(CardRepository.getInstance().findCard(number) == null);
			} else {
				validator.setEnabled(DepositRepository.getInstance().findDeposit(number) == null);
			}
		} else {
			// On failure the pattern validator is enabled again and false is returned.
			validator.setEnabled(true);
			valid = false;
		}
		return valid;
	}

	/**
	 * Lazily creates the shared session; every caller gets the same instance.
	 */
	public static RefreshState getSession() {
		if (session == null) {
			session = new RefreshState();
		}
		return session;
	}

	static void payByAccountNumber(BillPaymentView view, String number) {
		Account account = DepositRepository.getInstance().findDeposit(number);
		if (account == null) {
			MessageBox.show(view, view.getResources().getString(ResourceIds.account_not_found),
					MessageButtons.Default, MessageBoxIcon.Error);
		} else {
			BillPayment payment = new BillPayment(view.billIdEdit.getValue(), view.payIdEdit.getValue(), view.listener);
			payment.setEmail(view.emailEdit.getValue());
			payment.setPhone(view.phoneEdit.getValue());
			payment.setSource(account);
			view.confirm(payment);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		try {
			// Only RESULT_OK is acted on, so a cancelled confirmation leaves the form unchanged.
			// The payment is rebuilt from the returned JSON, which may differ from the one sent.
			if (resultCode == Activity.RESULT_OK) {
				JSONObject jsonObject = new JSONObject(data.getExtras()
						.getString("KeyNameData"));
				BillPayment payment = new BillPayment(jsonObject, listener);
				progressDialog.show();
				// The source type is read from the choice group at this point, not from the
				// payment, so it reflects the current selection.
				if (typeChoice.getSelection().getKey().equals("Card")) {
					payment.payByCard();
				} else {
					payment.payByAccount();
				}
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bill_payment);
		initHeader();
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		// The dialog is built once here, cannot be cancelled by the user, and is shown in
		// onActivityResult just before the payment is sent.
		progressDialog.setMessage("...");
		progressDialog.setCancelable(false);
		billIdEdit = (TextEdit) findViewById(ViewIds.bill_id_edit);
		payIdEdit = (TextEdit) findViewById(ViewIds.pay_id_edit);
		sourceNumberEdit = (AutoCompleteTextView) findViewById(ViewIds.source_number_edit);
		typeChoice = (ChoiceGroup) findViewById(ViewIds.source_type_choice);
		typeChoice.setOnChoiceChangedListener(new TypeChoiceListener(this));

		// The first suggestions come from listNonClientCards; applySourceType later swaps them for
		// all cards or all deposits.
		sourceNumberEdit.setAdapter(new SuggestionAdapter(BillPaymentView.this, 
				CardListFactory.listNonClientCards()));
		sourceNumberEdit.setOnFocusChangeListener(new TypeFocusListener(this));
		emailEdit = (TextEdit) findViewById(ViewIds.email_edit);
		// Email and phone are prefilled from the registry only when the stored values are
		// non-empty.
		if (Registry.getInstance().getValue("email") != null
				&& Registry.getInstance().getValue("email").length() > 0) {
			emailEdit.setValue(Registry.getInstance().getValue("email"));
		}
		phoneEdit = (TextEdit) findViewById(ViewIds.phone_edit);
		if (Registry.getInstance().getValue("phonenumber") != null
				&& Registry.getInstance().getValue("phonenumber").length() > 0) {
			phoneEdit.setValue(Registry.getInstance().getValue("phonenumber"));
		}
		findViewById(ViewIds.pay_button)
				.setOnClickListener(new PayClickListener(this));
		findViewById(ViewIds.back_button).setOnClickListener(
				new CloseClickListener(this));
		titleId = DimenIds2.bill_payment;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Returning to this screen resets the idle timer.
		App.getInstance().resetIdleTimer();
		// A pending session holds the result of the last screen started through it. Request code 1
		// copies a selected saved source's number into the bill id and its description into the
		// pay id. Other codes replay the stored result through onActivityResult. Pending is then
		// cleared so each result is handled once.
		if (getSession().isPending()) {
			if (getSession().getRequestCode() == 1) {
				if (SelectedSource.getInstance() != null
						&& SelectedSource.getInstance().getSelection() != null) {
					PaymentSource selection = (PaymentSource) SelectedSource
							.getInstance().getSelection();
					billIdEdit.setValue(selection.getNumber());
					payIdEdit.setValue(selection.getDescription());
				}
			}else{
				onActivityResult(getSession().getRequestCode(), getSession().getResultCode(), getSession().getData());
			}
			getSession().setPending(false);
		}
	}
}
