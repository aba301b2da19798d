/*
 * Shows the number, amount, date and status of one cheque, taken from CheckStatusRepository by the
 * int id in the intent.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;

import app.core.billing.CheckStatusRepository;
import app.core.billing.ChequeItem;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.FormActivity;

/**
 * Shows one cheque of a deposit, looked up by the id passed under "KeyNameCornId". With no intent
 * extras the activity closes at once.
 */
public final class ChequeInfo extends FormActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.chequeInfo);
		titleId = DimenIds2.chequeInfo;
		initHeader();

		// Only the presence of extras is checked. An intent that has other extras but no
		// "KeyNameCornId" reads the default id 0.
		if (getIntent().getExtras() != null) {
			// The amount and the date both go through AmountFormatter before display, while the
			// number and the status are shown as returned.
			ChequeItem cheque = CheckStatusRepository.getInstance().findById(getIntent().getExtras().getInt("KeyNameCornId"));
			((LableValue) findViewById(ViewIds.chequeNumberValue)).setValue(cheque.getNumber());
			((LableValue) findViewById(ViewIds.chequeAmountValue)).setValue(AmountFormatter.format(cheque.getAmount()));
			((LableValue) findViewById(ViewIds.chequeDateValue)).setValue(AmountFormatter.format(cheque.getDate()));
			((LableValue) findViewById(ViewIds.chequeStatusValue)).setValue(cheque.getStatus());
		} else
			finish();
	}
}
