/*
 * Builds a confirmation screen from a payment request carried as JSON text under the "KeyNameData"
 * intent extra. onCreate parses the request, then fills labelled rows for the payment item, the
 * amount, the optional descriptions and one row per payment field. It then picks one of two
 * set-ups by request type: bills show a bill id, and other types show a phone number plus up to
 * three data inputs with matching validators. The OK button goes to the
 * PaymentConfirmSubmitListener made in the constructor, and Cancel goes to a
 * PaymentConfirmCloseListener; both are given this activity, whose input fields and paymentData
 * are package-visible.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.billing.PaymentField;
import app.billing.PaymentItem;
import app.billing.PaymentRequest;
import com.telvavex.Language;
import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.LableValue;
import com.telvavex.ui.validation.EmptyValueValidator;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.AppSettings;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.LayoutUtils;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a payment request, passed as JSON in the intent, and lets the user confirm or cancel it.
 */
public final class PaymentConfirmView extends FormActivity {

	/** The first data input */
	TextEdit editFirst;
	/** The third data input */
	TextEdit editThird;
	/** The second data input */
	TextEdit editSecond;
	/** the payment data object */
	PaymentRequest paymentData;

	/** the click listener */
	private View.OnClickListener clickListener;

	/**
	 * Instantiates a new payment confirm view.
	 */
	public PaymentConfirmView() {
		// The submit listener is made once per instance, before onCreate runs, and is only
		// attached to the OK button at the very end of onCreate.
		clickListener = new PaymentConfirmSubmitListener(this);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.paymentConfirm);
		titleId = DimenIds2.paymentConfirm;
		initHeader();
		try {
			// The extra is taken as text through toString and parsed as a JSON object; the second
			// argument of the PaymentRequest constructor is passed as null.
			String data = getIntent().getExtras().get("KeyNameData").toString();
			paymentData = new PaymentRequest(new JSONObject(data), null);
		} catch (JSONException e) {
			// Malformed JSON closes the screen before any view is looked up, so the rest of
			// onCreate never runs without a parsed paymentData.
			finish();
			return;
		}
		LayoutUtils.setup((LinearLayout) findViewById(ViewIds.paymentConfirmRoot));
		LinearLayout container = (LinearLayout) findViewById(ViewIds.paymentFieldsLayout);
		LableValue lblRefValue = (LableValue) findViewById(ViewIds.paymentItemValue);
		LableValue lblAmount = (LableValue) findViewById(ViewIds.paymentAmountValue);

		// Because index is pre-incremented, field rows go in at positions 1, 2, 3 and so on; with
		// three fields, they land at child positions 1 to 3, below whatever the layout holds at
		// position 0, and stay in request order.
		int index = 0;
		for (PaymentField field : paymentData.getPaymentItem().getFields()) {
			LableValue lvField = (LableValue) View.inflate(this, LayoutIds.paymentFieldRow, null);
			// Only English gets the English field title here; any other language gets the Persian
			// one.
			lvField.setLabel(AppSettings.getLanguage().equals(Language.English) ? field.getEnglishTitle() : field.getPersianTitle());
			lvField.setValue(field.getValue());
			container.addView(lvField, ++index);
		}

		LableValue lvEng = (LableValue) findViewById(ViewIds.englishDescriptionValue);
		LableValue lvPer = (LableValue) findViewById(ViewIds.persianDescriptionValue);
		Button ok = (Button) findViewById(ViewIds.confirmButton);
		Button cancel = (Button) findViewById(ViewIds.cancelButton);

		PaymentItem paymentItem = this.paymentData.getPaymentItem();
		// Only Persian gets the Persian item title here; any other language gets the English one,
		// the opposite default from the field labels above.
		lblRefValue.setValue(AppSettings.getLanguage() == Language.Persian ? paymentItem.getPersianTitle() : paymentItem.getEnglishTitle());
		lblAmount.setValue(AmountFormatter.format(paymentData.getAmount(), paymentData.getCurrency()));

		// a missing description arrives as the text "null"
		if (!this.paymentData.getEnglishDescription().equals("null")) {
			// The description rows are only ever switched to visible, never hidden, so when there
			// is no text their visibility is whatever the layout sets.
			lvEng.setVisibility(View.VISIBLE);
			lvEng.setValue(this.paymentData.getEnglishDescription());
		}
		if (!this.paymentData.getPersianDescription().equals("null")) {
			lvPer.setVisibility(View.VISIBLE);
			lvPer.setValue(this.paymentData.getPersianDescription());
		}

		editFirst = (TextEdit) findViewById(ViewIds.firstDataEdit);
		editSecond = (TextEdit) findViewById(ViewIds.secondDataEdit);
		editThird = (TextEdit) findViewById(ViewIds.thirdDataEdit);

		// Bill requests reuse the same id row as phone-number requests, only with a different
		// label; the three inputs and their validators are left as the layout defines them.
		if (paymentData.getType() == PaymentRequest.BILL_TYPE) {
			LableValue payBillID = (LableValue) findViewById(ViewIds.paymentIdValue);
			payBillID.setLabel(getString(ResourceIds.billIdTitle));
			payBillID.setValue(paymentData.getBillId());
			// A missing bill id or phone number is the text "null": its row is hidden.
			payBillID.setVisibility(paymentData.getBillId().equals("null") ? View.GONE : View.VISIBLE);
		} else {
			LableValue phoneNumber = (LableValue) findViewById(ViewIds.paymentIdValue);
			phoneNumber.setLabel(getString(ResourceIds.phoneNumberTitle));
			phoneNumber.setValue(paymentData.getPhoneNumber());
			phoneNumber.setVisibility(paymentData.getPhoneNumber().equals("null") ? View.GONE : View.VISIBLE);
			EmptyValueValidator dataValidationFirst = (EmptyValueValidator) findViewById(ViewIds.firstDataValidator);
			EmptyValueValidator dataValidationSecond = (EmptyValueValidator) findViewById(ViewIds.secondDataValidator);
			EmptyValueValidator dataValidationThird = (EmptyValueValidator) findViewById(ViewIds.thirdDataValidator);

			// Each input is shown only when the request's input config requires it, and the
			// matching EmptyValueValidator is enabled by that same flag, so a hidden input also
			// has its validator switched off.
			editFirst.setVisibility(paymentData.getInputConfig().isFirstRequired() ? View.VISIBLE : View.GONE);
			editSecond.setVisibility(paymentData.getInputConfig().isSecondRequired() ? View.VISIBLE : View.GONE);
			editThird.setVisibility(paymentData.getInputConfig().isThirdRequired() ? View.VISIBLE : View.GONE);

			dataValidationFirst.setEnabled(paymentData.getInputConfig().isFirstRequired());
			dataValidationSecond.setEnabled(paymentData.getInputConfig().isSecondRequired());
			dataValidationThird.setEnabled(paymentData.getInputConfig().isThirdRequired());
		}
		ok.setOnClickListener(clickListener);
		cancel.setOnClickListener(new PaymentConfirmCloseListener(this));

	} //onCreate
}
