package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.billing.BillReport;
import app.registry.CardValidator;
import app.billing.CurrencyRepository;

import com.telvavex.android.widget.TextView;
import com.ixnolin.mb.ui.FormActivity;
import com.ixnolin.resources.AmountFormatter2;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.format.LabelFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-only bill report built from "KeyNameData", with one row per non-empty field.
 */
public class BillReportageView extends FormActivity {

	private BillReport report;
	private LinearLayout container;
	private int rowIndex;

	/**
	 * Empty values add no row, and rowIndex keeps rows in call order. Example: with an empty pay
	 * id, the type row lands at index 1 instead of 2.
	 */
	private void addRow(String label, String value) {
		if (!CardValidator.isEmpty(value)) {
			View linearLayout = getLayoutInflater().inflate(
					LayoutIds.bill_reportage_row, null);
			((TextView) linearLayout.findViewById(ViewIds.row_label)).setText(label);
			((TextView) linearLayout.findViewById(ViewIds.row_value)).setText(value);
			container.addView(linearLayout, rowIndex++);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bill_reportage);
		setupLayout();
		titleDimen = DimenIds2.bill_reportage;
		// Unparseable data finishes the activity before any row is added.
		try {
			String data = getIntent().getExtras().get("KeyNameData").toString();
			report = new BillReport(new JSONObject(data));
		} catch (JSONException e) {
			finish();
			return;
		}
		// Reset so the rows start at the top of the container.
		rowIndex = 0;
		container = (LinearLayout) findViewById(ViewIds.rows_container);

		String status = report.isPaid() ? getString(ResourceIds.bill_paid)
				: getString(ResourceIds.bill_unpaid);
		addRow(getString(ResourceIds.bill_id_label), report.getBillId());
		addRow(getString(ResourceIds.pay_id_label), report.getPayId());
		addRow(getString(ResourceIds.bill_type_label),
				LabelFormatter.format(this, report.getType()));
		// The amount is always formatted with the repository's "IRR" currency.
		addRow(getString(ResourceIds.amount_label), AmountFormatter2.format(report
				.getAmount(), CurrencyRepository.getInstance().findByCode(
				"IRR")));
		addRow(getString(ResourceIds.status_label), status);
		addRow(getString(ResourceIds.pay_date_label), AmountFormatter.format(report
				.getPayDate()));
		addRow(getString(ResourceIds.reference_number_label), report.getReferenceNumber());
	}
}
