/*
 * Standing-order form built on TransferDposACH. Its submit sends the source deposit, the
 * destination, the amount and the schedule fields (term size, count, start date and term type) as
 * an SOT transfer under the SOO constraints.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.Account;
import app.billing.EventType;
import app.billing.OwnerType;
import app.billing.TransferType;
import app.net.RequestFactory;

import com.telvavex.ui.gadget.ListPicker;
import com.ixnolin.resources.R;

/**
 * A standing order: transfers from one of the user's deposits to another deposit, every given
 * number of days, weeks or months, a given number of times from a first date.
 */
public final class TransferDposSOT extends TransferDposACH {

	public TransferDposSOT() {
		super(R.layout.transfer_dpos_sot, R.dimen.transfer_sot_title);
	}

	@Override
	void submit() {
		Account source = (Account) getSource();
		Account target = Account.create(getValue(R.id.destination_edit), OwnerType.AddedByUserNotOwned);
		// The term type is the picker's selected value; term size, count and start date go to the
		// request as the raw text of their fields.
		String termType = ((ListPicker) findViewById(R.id.term_type_picker)).getSelectedValue();
		create(TransferType.TransferSOT, source, target, EventType.SOO)
				.send(RequestFactory.autoTransferRequest(source, target, getAmount(), getValue(R.id.term_size_edit),
						getValue(R.id.count_edit), getValue(R.id.start_date_edit), termType), callback);
	}
}
