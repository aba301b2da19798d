package com.ixnolin.mb.account.viewers;

import android.os.Bundle;

import app.billing.BillPayment;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.format.LabelFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the outcome of a bill payment, built from the JSON in the "KeyNameData" extra.
 */
public class BillPaymentResultView extends com.ixnolin.mb.ui.FormActivity {

	private BillPayment result;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bill_payment_result);
		setupLayout();
		// setupLayout has already run. A parse failure finishes the activity before any value is
		// set.
		try {
			String data = getIntent().getExtras().get("KeyNameData").toString();
			// No listener is passed, because the object is only read for display.
			result = new BillPayment(new JSONObject(data),null);
		} catch (JSONException e) {
			finish();
			return;
		}
		LableValue amount = (LableValue) findViewById(ViewIds.paid_bill_amount_value);
		LableValue bill = (LableValue) findViewById(ViewIds.bill_id_value);
		LableValue id = (LableValue) findViewById(ViewIds.pay_id_value);
		LableValue fee = (LableValue) findViewById(ViewIds.amount_value);
		LableValue ref = (LableValue) findViewById(ViewIds.reference_number_value);
		
		
		
		// Same formatter split as the confirmation screen: LabelFormatter for the bill amount,
		// AmountFormatter for the payment amount.
		amount.setValue(LabelFormatter.format(this,result.getReport().getAmount()));
		bill.setValue(result.getReport().getBillId());
		id.setValue(result.getPayId());
		fee.setValue(AmountFormatter.format(result.getAmount()));
		ref.setValue(result.getReferenceNumber());
		
		
	}

	

}
