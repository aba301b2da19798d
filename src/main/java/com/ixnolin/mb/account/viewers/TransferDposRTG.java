/*
 * RTGS form built on TransferDposACH. Its submit reads the IBAN, first name, last name and phone,
 * then sends them with the amount as an RTG transfer under the RTG constraints.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.Account;
import app.billing.EventType;
import app.billing.OwnerType;
import app.billing.TransferType;
import app.net.RequestFactory;

import com.ixnolin.resources.R;

/**
 * An RTGS transfer from one of the user's deposits to an IBAN, naming its owner.
 */
public final class TransferDposRTG extends TransferDposACH {

	public TransferDposRTG() {
		super(R.layout.transfer_dpos_rtg, R.dimen.transfer_rtg_title);
	}

	@Override
	void submit() {
		Account source = (Account) getSource();
		String iban = getValue(R.id.destination_edit);
		String firstName = getValue(R.id.first_name_edit);
		String lastName = getValue(R.id.last_name_edit);
		// The destination's name is first and last name joined by one space, so A and B give "A
		// B". The request gets the two names separately, plus the phone, which only it receives.
		create(TransferType.TransferRTG, source, Account.create(iban, firstName + " " + lastName, OwnerType.AddedByUserNotOwned), EventType.RTG)
				.send(RequestFactory.rtgTransferRequest(source, firstName, lastName, getValue(R.id.phone_edit), iban, getAmount()), callback);
	}
}
