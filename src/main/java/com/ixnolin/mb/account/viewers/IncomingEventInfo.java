/*
 * Shows one incoming event, looked up in IncomingEventRepository by the integer id under
 * "KeyNameCornId", as label/value rows. The rows are the owner name, the order, event and cheque
 * serials, the transaction and transferred amounts, and their dates. Both the amounts and the
 * dates go through AmountFormatter.format. Without intent extras the screen finishes.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.R;
import com.ixnolin.mb.ui.FormActivity;

import app.billing.IncomingEvent;
import app.billing.IncomingEventRepository;

public final class IncomingEventInfo
	extends FormActivity {

	private IncomingEvent incomingEvent;
	
	@Override public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.incoming);
		initHeader();
		if (getIntent().getExtras()!=null) {
			Bundle extras = getIntent().getExtras();
			
			// The rows below read incomingEvent with no null check, so the id must be present and
			// known to the repository.
			if(extras.containsKey("KeyNameCornId"))
				incomingEvent = (IncomingEvent) IncomingEventRepository.getInstance().findById(extras.getInt("KeyNameCornId"));


			// One local is reused for each row in turn.
			LableValue lv;
			
			lv = (LableValue) findViewById(R.id.lv_owner);
			lv.setValue(incomingEvent.getTarget().getName());
			
			lv = (LableValue) findViewById(R.id.lv_order_serial);
			lv.setValue(incomingEvent.getOrderSerial());

			lv = (LableValue) findViewById(R.id.lv_event_serial);
			lv.setValue(incomingEvent.getEventSerial());

			lv = (LableValue) findViewById(R.id.lv_cheque_serial);
			lv.setValue(incomingEvent.getDocumentNumber());

			lv = (LableValue) findViewById(R.id.lv_amount_trx);
			lv.setValue(AmountFormatter.format(incomingEvent.getTransactionAmount()));

			lv = (LableValue) findViewById(R.id.lv_amount_tra);
			lv.setValue(AmountFormatter.format(incomingEvent.getTransferredAmount()));

			lv = (LableValue) findViewById(R.id.lv_trx_date);
			lv.setValue(AmountFormatter.format(incomingEvent.getTransactionAt()));

			lv = (LableValue) findViewById(R.id.lv_tra_date);
			lv.setValue(AmountFormatter.format(incomingEvent.getTransferredAt()));

		} else {
			finish();
		}
	}
	
	
}
