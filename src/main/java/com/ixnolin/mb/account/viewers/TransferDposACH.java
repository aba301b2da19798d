/*
 * Form screen for an ACH transfer and base class for the other transfer screens. Each subclass
 * passes its own layout and title to the two-argument constructor and overrides submit, and may
 * also override getSources and getSource. onCreate fills the source picker, preselects the deposit
 * named in the intent, wires the submit button and reloads the transfer constraints. A submit
 * builds a TransferResult through create and sends a RequestFactory request with the shared
 * callback. The screen that follows leaves its result in the static RefreshState; onResume reads
 * it once and, on RESULT_OK, rebuilds the transaction from JSON and confirms it.
 */
package com.ixnolin.mb.account.viewers;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.billing.Account;
import app.billing.FinancialAccount;
import app.billing.DepositRepository;
import app.billing.EventType;
import app.billing.OwnerType;
import app.billing.TransferConstraints;
import app.billing.TransferDposCallback;
import app.billing.TransferResult;
import app.billing.TransferType;
import app.core.LoginOption;
import app.net.RequestFactory;

import com.telvavex.android.widget.TextEdit;
import com.telvavex.android.widget.specific.DigitGroupingTextEdit;
import com.telvavex.ui.gadget.ListPicker;
import com.ixnolin.resources.R;
import com.ixnolin.resources.RefreshState;
import com.ixnolin.mb.ui.FormActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.PrimitiveIterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ACH transfer from one of the user's deposits to an IBAN. The other transfer screens are built
 * on this one: each sends the transfer its fields describe; the server's answer goes to
 * TransferConfirm, whose result comes back here, and the confirmed transfer is sent on.
 */
public class TransferDposACH extends FormActivity {

	/**
	 * Shared by every instance and subclass, and created lazily, so read it only through
	 * getRefreshState.
	 */
	private static RefreshState refreshState;

	private final int layoutId;
	/**
	 * Built in onCreate, so it is null before then; it can't be cancelled, and its key presses go
	 * to TransferDposKeyListener.
	 */
	ProgressDialog progressDialog;
	// "IR" and the next value is the deposit id given to a destination that has none.
	final PrimitiveIterator.OfLong referenceGenerator = new Random().longs(1, Long.MAX_VALUE).iterator();
	/**
	 * One callback per screen, passed to both send and confirm.
	 */
	final TransferDposCallback callback = new TransferDposCallbackImpl(this);
	ListPicker sourcePicker;

	public TransferDposACH() {
		this(R.layout.transfer_dpos_ach, R.dimen.transfer_ach_title);
	}

	/**
	 * Subclasses supply their own layout and title here; titleId is inherited from FormActivity.
	 */
	TransferDposACH(int layoutId, int titleId) {
		this.layoutId = layoutId;
		this.titleId = titleId;
	}

	/**
	 * Where TransferConfirm leaves its result; one for every transfer screen.
	 */
	public static RefreshState getRefreshState() {
		// Created on first use and never replaced, so every transfer screen reads and clears the
		// same state.
		if (refreshState == null)
			refreshState = new RefreshState();
		return refreshState;
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		// The layout must be set before initHeader and the findViewById calls below, which look up
		// views in it.
		setContentView(layoutId);
		initHeader();

		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("...");
		progressDialog.setCancelable(false);
		progressDialog.setOnKeyListener(new TransferDposKeyListener(this));

		sourcePicker = (ListPicker) findViewById(R.id.source_picker);
		// Goes through the overridable getSources, so the card screen lists cards here instead of
		// deposits.
		sourcePicker.setItems(getSources());
		// From a deposit's menu, that deposit is the source.
		Account deposit = (Account) DepositRepository.getInstance().findById(getIntent().getIntExtra("KeyNameCornId", 0));
		// An intent without the extra looks up id 0; if that finds no deposit, nothing is
		// preselected.
		if (deposit != null)
			sourcePicker.setSelectedValue(deposit.getNumber());
		findViewById(R.id.submit_button).setOnClickListener(new TransferDposSubmitListener(this));
		// The confirmation asks for what these say.
		TransferConstraints.getInstance().reload();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A confirmed transfer is sent on with the inputs TransferConfirm asked for; a closed one
		// ends there.
		if (getRefreshState().isPending()) {
			// Cleared before the result is handled, so a later resume does not confirm the same
			// result twice.
			getRefreshState().setPending(false);
			if (getRefreshState().getResultCode() == RESULT_OK) {
				try {
					// The transaction comes back as a JSON string under KeyNameTransaction in the
					// result's data; it is rebuilt and confirmed through the same callback as the
					// send.
					new TransferResult(new JSONObject(getRefreshState().getData().getStringExtra("KeyNameTransaction")), callback).confirm();
				} catch (JSONException e) {
				}
			}
		}
	}

	/**
	 * The user's own deposits, which the transfer may come from.
	 */
	ArrayList<LoginOption> getSources() {
		// Each option carries the deposit number in both arguments; getSource later finds the
		// deposit from the picker's selected value.
		ArrayList<LoginOption> sources = new ArrayList<LoginOption>();
		for (Account deposit : (ArrayList<Account>) DepositRepository.getInstance().getSortedDeposits())
			if (deposit.getOwnership() != OwnerType.AddedByUserNotOwned)
				sources.add(new LoginOption(deposit.getNumber(), deposit.getNumber()));
		return sources;
	}

	FinancialAccount getSource() {
		// Maps the selected number back to a deposit; a subclass that overrides getSources must
		// override this as well, so the two agree.
		return DepositRepository.getInstance().findDeposit(sourcePicker.getSelectedValue());
	}

	String getValue(int fieldId) {
		return ((TextEdit) findViewById(fieldId)).getValue();
	}

	BigDecimal getAmount() {
		return ((DigitGroupingTextEdit) findViewById(R.id.amount_edit)).getAmount();
	}

	/**
	 * A transfer of this kind from the source to the destination, whose confirmation asks for what
	 * the server's constraints of the event type say.
	 */
	TransferResult create(TransferType type, FinancialAccount source, FinancialAccount destination, EventType eventType) {
		TransferResult transfer = new TransferResult(type);
		transfer.setSource(source);
		transfer.setDestination(destination);
		transfer.setAmount(getAmount());
		// A null event type, as the card screen passes, leaves the transfer with no constraints.
		transfer.setConstraints(eventType == null ? null : TransferConstraints.getInstance().get(eventType));
		return transfer;
	}

	/**
	 * Sends the transfer the checked fields describe.
	 */
	void submit() {
		Account source = (Account) getSource();
		// The destination Account built from the IBAN and name is only for the TransferResult; the
		// request itself gets the raw strings.
		String iban = getValue(R.id.destination_edit);
		String name = getValue(R.id.name_edit);
		create(TransferType.TransferACH, source, Account.create(iban, name, OwnerType.AddedByUserNotOwned), EventType.ACH)
				.send(RequestFactory.achTransferRequest(source, name, iban, getAmount()), callback);
	}
}
