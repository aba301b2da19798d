/*
 * Shows the details of one ACH transfer and lets the user cancel it when the transfer allows. The
 * transfer is looked up in AchTransactionReportRepository by the integer id passed under
 * "KeyNameCornId". onCreate fills the label rows, shows the note only when it is non-empty,
 * reveals the cancel button for cancelable transfers and starts observing the transfer; onDestroy
 * stops observing. A successful cancel reported through update marks the transfer cancelled on
 * this screen and flags ACHTransactionList to reload on its next resume.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import app.billing.Transfer;
import app.billing.AchTransactionReportRepository;
import app.db.NotificationEvent;
import app.db.StatementItem;

import com.telvavex.android.widget.Button;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.LableValue;
import com.telvavex.android.widget.ToastMessage;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.ErrorMessages;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.format.LabelFormatter;
import com.ixnolin.mb.ui.FormActivity;

import java.util.Observable;
import java.util.Observer;

public class AchReportListInfo extends FormActivity implements Observer {

	Transfer report;
	private Button cancelButton;
	/**
	 * Attached to the cancel button only when the transfer is cancelable.
	 */
	private View.OnClickListener cancelListener = new AchReportDeleteListener(this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ach_report_info);
		findViewById(com.ixnolin.mb.ui.ResourceIds.header_action_button).setVisibility(
				View.INVISIBLE);
		// Without extras the screen finishes at once, and no views are filled.
		if (getIntent().getExtras() != null) {
			Bundle extra = getIntent().getExtras();
			if (extra.containsKey("KeyNameCornId")) {
				report = (Transfer) AchTransactionReportRepository.getInstance().findById(
						extra.getInt("KeyNameCornId"));
			}
			((LableValue) findViewById(ViewIds.source_value)).setValue(report.getSource()
					.getName());
			((LableValue) findViewById(ViewIds.status_value)).setValue(LabelFormatter
					.format(this, report.getStatus()));
			((LableValue) findViewById(ViewIds.register_date_value)).setValue(AmountFormatter.format(report.getRegisterDate()));
			((LableValue) findViewById(ViewIds.amount_value)).setValue(AmountFormatter.format(report.getAmount()));
			((LableValue) findViewById(ViewIds.serial_value)).setValue(report.getSerial());
			((LableValue) findViewById(ViewIds.destination_iban_value)).setValue(report
					.getDestinationIban());
			// The description row appears only for a non-empty note. A note of "" leaves the row
			// at its layout visibility.
			if (!report.getNote().equals("")) {
				if (report.getNote().length() != 0) {
					LableValue desc = (LableValue) findViewById(ViewIds.description_value);
					desc.setVisibility(View.VISIBLE);
					desc.setValue(report.getNote());
				}
			}
			((LableValue) findViewById(ViewIds.destination_owner_value)).setValue(report
					.getDestinationOwner());
			if (report.isTransferCancelable()) {
				cancelButton = (Button) findViewById(ViewIds.cancel_transfer_button);
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setOnClickListener(cancelListener);
			}

			super.initHeader();
			// Cancel results for this transfer reach update once it is registered here.
			report.addObserver(this);
		}else{
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// report stays null when the screen finished at once, without extras.
		if (report != null)
			report.deleteObserver(this);
	}

	@Override
	public void update(Observable observable, Object data) {
		if (data != null) {
			getLoader().hide();
			StatementItem statementItem = (StatementItem) data;
			// Only "Cancel" events are acted on. Any other event just hides the progress sign.
			if (statementItem.getType().equals("Cancel")) {
				// A NotificationEvent means the cancel failed, and its message is built with the
				// "achcancel" key.
				if (statementItem instanceof NotificationEvent)
					MessageBox.show(
							this,
							ErrorMessages
									.getMessage(
											statementItem,
											getResources()
													.getString(
															ResourceIds.cancel_failed),
											"achcancel"));
				else {
					ToastMessage
							.show(
									this,
									getResources()
											.getString(
													ResourceIds.cancel_succeeded));
					// Updates the transfer on this screen to match the cancel: status becomes
					// CANCEL, it is no longer cancelable, and the button is hidden so it cannot be
					// pressed again.
					report.setStatus("CANCEL");
					report.setTransferCancelable(false);
					cancelButton.setVisibility(View.INVISIBLE);
					// The report list shows the new state when it comes back.
					ACHTransactionList.refreshState.setPending(true);
				}
			}
		}
	}
}
