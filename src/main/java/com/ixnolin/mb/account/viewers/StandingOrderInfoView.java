/*
 * Shows one standing order's fields as label/value rows, read from the order held by
 * StandingOrderInfo. populate() fills every row, both when the view is built and again when bind
 * gets a ChangeEvent. The refresh icon goes to StandingOrderInfoDetailListener, which disables it
 * and sends a "Detail" request, and bind enables it again on any reply.
 */
package com.ixnolin.mb.account.viewers;

import android.content.Context;
import android.widget.ImageView;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.format.LabelFormatter;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

import app.billing.TopupCharge;
import app.db.ChangeEvent;
import app.db.StatementItem;

final class StandingOrderInfoView extends InflatedRelativeLayout {

	final StandingOrderInfo standingOrderInfo;

	ImageView detailIcon;
	
	private OnClickListener clickListener;

	public StandingOrderInfoView(StandingOrderInfo standingOrderInfo,
			Context context) {
		super(context, LayoutIds.standingOrderInfo);
		// The listener only reads standingOrderInfo when clicked, so creating it before that field
		// is assigned causes no problem.
		this.clickListener = new StandingOrderInfoDetailListener(this);
		this.standingOrderInfo = standingOrderInfo;
		position = DimenIds2.standingOrderInfo;

		// populate() does not use detailIcon, so it can run before the icon is looked up.
		populate();

		detailIcon = (ImageView) findViewById(ViewIds.refresh);
		detailIcon.setOnClickListener(clickListener);
	}

	private void populate() {
		// The order is read from standingOrderInfo on every call, so a later populate() shows
		// whatever object that field holds then.
		TopupCharge order = this.standingOrderInfo.order;

		LableValue idField = (LableValue) findViewById(ViewIds.referenceLabel);
		// A null reference shows the noReference string in its place.
		String refId = order.getRefer() != null ? order.getRefer()
				: getResources().getString(ResourceIds.noReference);
		idField.setValue(refId);

		LableValue description = (LableValue) findViewById(ViewIds.descriptionLabel);
		description.setValue(order.getDescription());

		LableValue status = (LableValue) findViewById(ViewIds.statusLabel);
		// Status and source type go through LabelFormatter rather than being shown raw.
		status.setValue(LabelFormatter.format(getContext(), order.getStatus()));

		LableValue sourceType = (LableValue) findViewById(ViewIds.sourceTypeLabel);
		sourceType.setValue(LabelFormatter.format(getContext(), order.getSourceType()));

		LableValue currency = (LableValue) findViewById(ViewIds.currencyLabel);
		// The currency row shows only the currency's symbol.
		currency.setValue(order.getCurrency().getSymbol());

		LableValue totalAmount = (LableValue) findViewById(ViewIds.totalAmountLabel);
		// The counts and amounts are shown with String.valueOf, so they appear in Java's default
		// number text.
		totalAmount.setValue(String.valueOf(order.getTotalAmount()));

		LableValue failedCount = (LableValue) findViewById(ViewIds.failedAmountLabel);
		failedCount.setValue(String.valueOf(order.getFailedAmount()));

		LableValue successCount = (LableValue) findViewById(ViewIds.successfulAmountLabel);
		successCount.setValue(String.valueOf(order.getSuccessfulAmount()));

		LableValue currentAmount = (LableValue) findViewById(ViewIds.balanceLabel);
		currentAmount.setValue(String.valueOf(order.getBalance()));

		LableValue source = (LableValue) findViewById(ViewIds.sourceLabel);
		source.setValue(order.getSource());
	}

	@Override
	public final void bind(StatementItem item) {
		// The icon is enabled again for any reply, failures included. Only a ChangeEvent refreshes
		// the fields; anything else leaves them as they were.
		detailIcon.setEnabled(true);
		if (item instanceof ChangeEvent) {
			populate();
		}
	}
}
