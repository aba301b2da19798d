package com.ixnolin.mb.account.viewers;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.billing.Account;
import app.billing.DepositRepository;
import app.billing.Periodic;
import app.billing.PeriodicalType;
import app.billing.Period;
import app.net.Callback;
import app.net.RequestFactory;
import app.net.Session;
import app.net.Request;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.ListPicker;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

/**
 * The Class PeriodicAdd is the Activity for creating a periodic payment from an account.
 */
public final class PeriodicAdd extends FormActivity {

	/** The amount input */
	private TextEdit amountEdit;

	/** The frequency of create of payment into the cron jon */
	ListPicker frequencyPicker;

	/** The time period of created cron job */
	ListPicker durationPicker;

	/** The source account */
	Account cornData;

	/** The periodic request */
	Periodic periodicRequest;

	/** The progressDialog in is refresh state */
	ProgressDialog progressDialog;

	/** The periodic request listener */
	Callback requestListener;

	/**
	 * Instantiates a new periodic add.
	 */
	public PeriodicAdd() {
		// The callback is created once per activity and passed to every request this screen sends.
		requestListener = new PeriodicAddCallback(this);
	}

	/**
	 * Sends the periodic request when the form is valid.
	 */
	static void submit(PeriodicAdd add) {
		// Nothing is sent unless validation passes. The progress dialog is shown before the
		// request is dispatched.
		if (add.validate()) {
			add.progressDialog.show();
			add.periodicRequest = new Periodic();
			// valueOf needs the picker's selected value to match a constant name exactly. Any
			// other value throws IllegalArgumentException.
			add.periodicRequest.setFrequency(Period.valueOf(add.frequencyPicker.getSelectedValue()));
			add.periodicRequest.setAccount(add.cornData);
			add.periodicRequest.setType(PeriodicalType.valueOf(add.durationPicker.getSelectedValue()));
			// prepare runs after frequency, account and duration are set and before the message is
			// built from the request.
			add.periodicRequest.prepare();
			Request request = new Request(add.requestListener, RequestFactory.addPeriodicRequest(add.periodicRequest));
			Session.getInstance().enqueue(request);
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleId = DimenIds2.periodicAdd;
		setContentView(LayoutIds.periodicAdd);
		initHeader();

		// Without extras, or without a deposit for the id, the activity finishes, and the dialog,
		// pickers and save button are never set up.
		if (getIntent().getExtras() != null) {

			Bundle bundle = getIntent().getExtras();

			if (bundle.containsKey("KeyNameCornId")) {

				cornData = (Account) DepositRepository.getInstance().findById(bundle.getInt("KeyNameCornId"));
			}
			if (cornData == null) {
				finish();
				return;
			}

			progressDialog = new ProgressDialog(this);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("...");
			// The dialog cannot be cancelled, so the user cannot dismiss it while the request is
			// pending.
			progressDialog.setCancelable(false);

			frequencyPicker = (ListPicker) findViewById(ViewIds.frequencyPicker);
			durationPicker = (ListPicker) findViewById(ViewIds.durationPicker);
			amountEdit = (TextEdit) findViewById(ViewIds.amountEdit);

			findViewById(ViewIds.saveButton).setOnClickListener(new PeriodicAddClickListener(this));
		} else {
			finish();
		}

	} //onCreate
}
