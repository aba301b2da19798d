/*
 * Shows the details of one standing-order event, found in TopupRepositoryManager by the integer
 * "KeyNameCornId" extra, as a column of labelled values. Without extras or a matching event, the
 * activity finishes before any value is set. One LableValue variable is reused for each row in
 * turn. Dates are formatted with AmountFormatter, and the frequency with LabelFormatter.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import app.registry.CardValidator;
import app.billing.StandingEvent;
import app.billing.TopupRepositoryManager;
import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.CommonViewIds;
import com.ixnolin.mb.ui.FormActivity;
import com.ixnolin.mb.format.LabelFormatter;

/**
 * The Class StandingEventInfo shows the details of one standing order event.
 *
 */
public final class StandingEventInfo extends FormActivity {

	/** the event. */
	private StandingEvent standingEvent;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.standingEventInfo);
		findViewById(
		CommonViewIds.headerButton).setVisibility(View.INVISIBLE);
		initHeader();

		if (getIntent().getExtras() != null) {

			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("KeyNameCornId")) {

				standingEvent = (StandingEvent) TopupRepositoryManager.getInstance().findById(bundle.getInt("KeyNameCornId"));

			}
			if (standingEvent == null) {
				finish();
				return;
			}

			// A standing order without a source account shows empty text in place of an account
			// number.
			String source = standingEvent.getStandingOrder().getSourceAccount() == null ? "" : standingEvent.getStandingOrder().getSourceAccount()
					.getNumber();

			LableValue data = (LableValue) findViewById(ViewIds.eventSourceValue);
			data.setValue(source);
			data = (LableValue) findViewById(ViewIds.eventDestinationValue);
			data.setValue(standingEvent.getStandingOrder().getDestination());
			data = (LableValue) findViewById(ViewIds.eventDescriptionValue);
			data.setValue(standingEvent.getDescription());
			data = (LableValue) findViewById(ViewIds.eventFrequencyValue);
			// The frequency text is built by LabelFormatter, which receives this activity as context.
			data.setValue(LabelFormatter.format(this, standingEvent.getFrequency()));
			data = (LableValue) findViewById(ViewIds.eventCreationDateValue);
			data.setValue(AmountFormatter.format(
			standingEvent.getCreationDate()));
			data = (LableValue) findViewById(ViewIds.eventExecutionDateValue);
			data.setValue(AmountFormatter.format(standingEvent.getExecutionDate()));
			data = (LableValue) findViewById(ViewIds.eventNextExecutionDateValue);
			data.setValue(AmountFormatter.format(standingEvent.getNextExecutionDate()));
			// The end date is optional: when CardValidator.isEmpty reports it empty, its row is
			// given empty text instead of a formatted date, so the row is set either way.
			if (!CardValidator.isEmpty(standingEvent.getEndDate())) {
				data = (LableValue) findViewById(ViewIds.eventEndDateValue);
				data.setValue(AmountFormatter.format(
				standingEvent.getEndDate()));
			} else {
				data = (LableValue) findViewById(ViewIds.eventEndDateValue);
				data.setValue("");
			}
		} else {
			finish();
		}
	}
}
