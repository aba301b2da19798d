/*
 * Form for requesting a bill report: two text fields and a submit button handled by
 * SubmitClickListener, with ReportListener receiving the results. The visible flag records whether
 * the activity is between onStart and onStop.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;

import com.telvavex.android.widget.Button;
import com.telvavex.android.widget.TextEdit;
import com.ixnolin.mb.ui.FormActivity;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.resources.DimenIds2;

import app.billing.BillReportListener;

public class BillReportageRequestView extends FormActivity {

	TextEdit fromEdit;
	TextEdit toEdit;
	Button submitButton;
	boolean visible;

	BillReportListener updateListener = new ReportListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bill_reportage_request);
		initHeader();
		titleId = DimenIds2.bill_reportage_request;

		// The from and to fields reuse the layout's bill id and pay id view ids.
		fromEdit = (TextEdit) findViewById(ViewIds.bill_id_edit);
		toEdit = (TextEdit) findViewById(ViewIds.pay_id_edit);
		submitButton = (Button) findViewById(ViewIds.submit_button);
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		visible = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		visible = false;
	}
}
