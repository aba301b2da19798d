/*
 * Deposit-to-deposit form built on TransferDposACH. Only submit changes: it sends the source
 * deposit's number, the typed destination and the amount as an NFT transfer under the NTO
 * constraints.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.Account;
import app.billing.EventType;
import app.billing.OwnerType;
import app.billing.TransferType;
import app.net.RequestFactory;

import com.ixnolin.resources.R;

/**
 * A transfer from one of the user's deposits to another deposit of the bank.
 */
public final class TransferDposNFT extends TransferDposACH {

	public TransferDposNFT() {
		super(R.layout.transfer_dpos_nft, R.dimen.transfer_nft_title);
	}

	@Override
	void submit() {
		Account source = (Account) getSource();
		// The raw field text serves both as the destination account's number and as the request
		// argument.
		String target = getValue(R.id.destination_edit);
		create(TransferType.TransferNFT, source, Account.create(target, OwnerType.AddedByUserNotOwned), EventType.NTO)
				.send(RequestFactory.sourceTransferRequest(source.getNumber(), target, getAmount()), callback);
	}
}
