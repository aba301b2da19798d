/*
 * Shows a bill payment for the user to confirm before it is sent. The payment arrives as JSON
 * under "KeyNameData" and is parsed into a BillPayment without a listener; bad JSON finishes the
 * screen before any view is filled. The amount, fee, ids, optional contact details and payment
 * source are displayed. For account payments, each of up to three extra fields is shown and
 * validated according to the bill's validation flags. The confirm and close buttons hand off to
 * BillConfirmListener and BillConfirmCloseListener.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.billing.BillPayment;

import com.telvavex.android.widget.TextEdit;
import com.telvavex.ui.gadget.LableValue;
import com.telvavex.ui.validation.EmptyValueValidator;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.LayoutUtils;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.format.LabelFormatter;
import com.ixnolin.mb.ui.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillConfirmView extends FormActivity {

	BillPayment bill;
	TextEdit firstEdit;
	TextEdit secondEdit;
	TextEdit thirdEdit;

	/**
	 * Created with the instance, so it already exists when onCreate attaches it to the confirm
	 * button.
	 */
	private View.OnClickListener confirmListener = new BillConfirmListener(this);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bill_confirm);
		findViewById(com.ixnolin.mb.ui.ResourceIds.header_action_button).setVisibility(View.INVISIBLE);
		initHeader();
		try {
			String data = getIntent().getExtras().get("KeyNameData").toString();
			// This copy gets a null listener. The payment is sent from BillPaymentView, which
			// rebuilds it from the returned JSON with its own listener.
			bill = new BillPayment(new JSONObject(data),null);
		} catch (JSONException e) {
			finish();
			return;
		}
		LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.bill_confirm_layout);
		LayoutUtils.setup(linearLayout);

		LableValue amountLabelValue = (LableValue) findViewById(ViewIds.bill_amount_value);
		LableValue feeLabelValue = (LableValue) findViewById(ViewIds.amount_value);
		LableValue idLabelValue = (LableValue) findViewById(ViewIds.bill_id_value);
		LableValue payIdLabelValue = (LableValue) findViewById(ViewIds.pay_id_value);
		LableValue emailLabelValue = (LableValue) findViewById(ViewIds.email_value);
		LableValue phoneLabelValue = (LableValue) findViewById(ViewIds.phone_value);
		Button confirmBtn = (Button) findViewById(ViewIds.confirm_button);

		Button closeBtn = (Button) findViewById(ViewIds.close_button);
		
	
		
		// The bill's own amount goes through LabelFormatter, while the payment amount, shown in
		// the fee row, goes through AmountFormatter.
		amountLabelValue.setValue(LabelFormatter.format(this,
				bill.getReport().getAmount()));
		feeLabelValue.setValue(AmountFormatter.format(
				bill.getAmount()));
		idLabelValue.setValue(bill.getReport().getBillId());
		payIdLabelValue.setValue(bill.getPayId());
		
		
		// The email and phone rows are made visible only when the value is not the literal text
		// "null"; otherwise they keep their layout visibility.
		if (!bill.getEmail().equals("null")) {
			emailLabelValue.setVisibility(View.VISIBLE);
			emailLabelValue.setValue(bill.getEmail());
		}
		if (!bill.getPhone().equals("null")) {
			phoneLabelValue.setVisibility(View.VISIBLE);
			phoneLabelValue.setValue(bill.getPhone());
		}

		firstEdit = (TextEdit) findViewById(ViewIds.first_field_edit);
		secondEdit = (TextEdit) findViewById(ViewIds.second_field_edit);
		thirdEdit = (TextEdit) findViewById(ViewIds.third_field_edit);
		
		// Card payments show the card name and leave the three extra fields as laid out. Other
		// sources show the account name and switch each field and its validator on or off
		// together.
		if (bill.getType() == BillPayment.TYPE_CARD) {
			LableValue sourceLabelValue = (LableValue) findViewById(ViewIds.payment_source_value);
			sourceLabelValue.setLabel(getString(ResourceIds.source_card_label));
			sourceLabelValue.setValue(bill.getCard().getName());
		} else {
			LableValue sourceLabelValue = (LableValue) findViewById(ViewIds.payment_source_value);
			sourceLabelValue.setLabel(getString(ResourceIds.source_account_label));
			sourceLabelValue.setValue(bill.getAccount().getName());
			
			EmptyValueValidator emptyValueValidator1 = (EmptyValueValidator)findViewById(ViewIds.first_field_validator);
			EmptyValueValidator emptyValueValidator2 = (EmptyValueValidator)findViewById(ViewIds.second_field_validator);
			EmptyValueValidator emptyValueValidator3 = (EmptyValueValidator)findViewById(ViewIds.third_field_validator);

			
			 // Each field's visibility and its validator's enabled state use the same flag, so a
			 // hidden field is not checked for emptiness.
			 firstEdit.setVisibility(bill.getValidation().isFirstRequired() ? View.VISIBLE : View.GONE);
			 secondEdit.setVisibility(bill.getValidation().isSecondRequired() ? View.VISIBLE : View.GONE);
			 thirdEdit.setVisibility(bill.getValidation().isThirdRequired() ? View.VISIBLE : View.GONE);
			 
			 emptyValueValidator1.setEnabled(bill.getValidation().isFirstRequired());
			 emptyValueValidator2.setEnabled(bill.getValidation().isSecondRequired());
			 emptyValueValidator3.setEnabled(bill.getValidation().isThirdRequired());
		}
		confirmBtn.setOnClickListener(confirmListener);
		closeBtn.setOnClickListener(new BillConfirmCloseListener(this));
	}
}
