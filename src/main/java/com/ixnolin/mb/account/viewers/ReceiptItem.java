/*
 * Shows one stored receipt, found in ReceiptRepository by the integer "KeyNameCornId" extra, as a
 * column of title and value rows. onCreate first adds the receipt-wide rows: source, date,
 * reference, tracking, amounts, description and type. Then, for each destination, it adds a thin
 * separator followed by that destination's rows and any extra parameters. Every row goes through
 * addRow, which skips empty values and inserts at the running rowCount position. The separators
 * are inserted at that same position, so everything stays in the order it is added.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.registry.CardValidator;
import app.billing.Receipt;
import app.billing.ReceiptDestination;
import app.billing.ReceiptDestParam;
import app.billing.ReceiptRepository;
import com.telvavex.android.widget.TextView;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.ColorIds;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ResourceIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.CommonViewIds;
import com.ixnolin.mb.ui.FormActivity;

/**
 * The Class ReceiptItem
 */
public class ReceiptItem extends FormActivity {

	/** the transfer data */
	private Receipt receipt;

	/** the LinearLayout for transfer items */
	private LinearLayout itemsLayout;
	/** the rowCount */
	private int rowCount;

	/**
	 * Inflates each row and adds it to the LinearLayout; rows with an empty value are skipped
	 *
	 * @param label the label
	 * @param value the value
	 */
	private void addRow(String label, String value) {
		// CardValidator.isEmpty decides emptiness; a row with no value is dropped entirely, so
		// rowCount counts only the views actually inserted.
		if (!CardValidator.isEmpty(value)) {
			View child = getLayoutInflater().inflate(LayoutIds.receipt_row,
			null);
			((TextView) child.findViewById(ViewIds.row_title)).setText(label);
			((TextView) child.findViewById(ViewIds.row_value)).setText(value);
			// Inserting at rowCount instead of appending keeps these rows in call order, ahead of
			// any views the layout already places in the container.
			itemsLayout.addView(child, rowCount++);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.receiptItem);
		findViewById(
		CommonViewIds.headerButton).setVisibility(View.INVISIBLE);
		initHeader();

		// Without extras the activity finishes and no row is built.
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("KeyNameCornId")) {
				receipt = (Receipt) ReceiptRepository.getInstance().findById(bundle.getInt("KeyNameCornId"));
			}

			// rowCount starts at zero before anything is added, so the first row goes to the top
			// of the container.
			rowCount = 0;
			itemsLayout = (LinearLayout) findViewById(ViewIds.receiptItemsLayout);
			((TextView) findViewById(ViewIds.receiptTitleText)).setText(receipt.getTitle());

			// Any source type other than "CARD" is labelled as a deposit source.
			String source = receipt.getSourceType().equals("CARD")
				? getString(ResourceIds.cardSourceTitle)
				: getString(ResourceIds.depositSourceTitle);

			// Any receipt type other than "FINAL" is shown as temporary.
			String receiptType = receipt.getReceiptType().equals("FINAL")
				? getString(ResourceIds.finalReceiptType)
				: getString(ResourceIds.temporaryReceiptType);

			addRow(source, receipt.getSource());
			addRow(getString(
			ResourceIds.dateTitle), AmountFormatter.format(receipt.getDate()));
			addRow(getString(
			ResourceIds.referenceTitle), receipt.getRefer());
			addRow(getString(
			ResourceIds.trackingTitle), receipt.getChannel());
			addRow(getString(
			ResourceIds.totalAmountTitle), AmountFormatter.format(receipt.getTotalAmount(), receipt.getCurrency()));
			addRow(getString(
			ResourceIds.amountTitle), AmountFormatter.format(receipt.getSuccessfulAmount(), receipt.getCurrency()));
			addRow(getString(
			ResourceIds.feeTitle), AmountFormatter.format(receipt.getFailedAmount(), receipt.getCurrency()));
			addRow(getString(
			ResourceIds.payableAmountTitle), AmountFormatter.format(receipt.getBalance(), receipt.getCurrency()));
			addRow(getString(
			ResourceIds.descriptionTitle), receipt.getDescription());
			addRow(getString(
			ResourceIds.receiptTypeTitle), receiptType);

			for (ReceiptDestination destination : receipt.getDestinations()) {

				// Each destination opens with a full-width separator 2 pixels high with 4-pixel
				// top and bottom margins. It is inserted at the same running position as the rows,
				// so it sits between the previous block and this one.
				View separator = new View(ReceiptItem.this);
				LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 2);
				lparam.setMargins(0, 4, 0, 4);
				separator.setLayoutParams(lparam);
				separator.setBackgroundColor(getResources().getColor(
						ColorIds.separator));
				itemsLayout.addView(separator, rowCount++);

				String destinationTitle = null;
				String destinationType = destination.getType();
				// Destination types are matched as exact strings; anything other than the four
				// known types gets the generic "other" title.
				if (destinationType.equals("CARD")) {
					destinationTitle = getString(
					ResourceIds.cardDestinationTitle);
				} else if (destinationType.equals("DEPOSIT")) {
					destinationTitle = getString(
					ResourceIds.depositDestinationTitle);
				} else if (destinationType.equals("IBAN")) {
					destinationTitle = getString(
					ResourceIds.ibanDestinationTitle);
				} else if (destinationType.equals("LOAN")) {
					destinationTitle = getString(
					ResourceIds.loanDestinationTitle);
				} else {
					destinationTitle = getString(
					ResourceIds.otherDestinationTitle);
				}
				addRow(destinationTitle, destination.getDestination());
				addRow(getString(ResourceIds.destinationAmountTitle), AmountFormatter.format(destination.getAmount(),
						receipt.getCurrency()));
				addRow(getString(ResourceIds.destinationOwnerTitle), destination.getOwnerName());
				addRow(getString(ResourceIds.destinationDescriptionTitle), destination.getIssuer());
				addRow(getString(
				ResourceIds.dateTitle), AmountFormatter.format(destination.getDestDate()));
				String statusTitle = getString(
				ResourceIds.statusTitle);
				String destinationStatus = destination.getOperationStatus();
				// Only the two known status codes are replaced with localized text; any other
				// status is shown as it arrives.
				if (destinationStatus.equals("SUCCESSFUL")) {
					destinationStatus = getString(
					ResourceIds.successfulStatus);
				} else if (destinationStatus.equals("FAILED")) {
					destinationStatus = getString(
					ResourceIds.failedStatus);
				}
				addRow(statusTitle, destinationStatus);
				// Parameters are optional: a null or empty list adds nothing, and each parameter
				// row still passes addRow's empty-value check.
				if (destination.getParams() != null
					&& destination.getParams().size() != 0) {
					for (ReceiptDestParam param : destination.getParams()) {
						addRow(param.getTitle(), param.getValue());
					}
				}
			}
		} else {
			finish();
		}
	}
}
