/*
 * Card transfer form built on TransferDposACH. It lists and looks up cards instead of deposits.
 * Its submit stores the typed PIN, CVV2 and expiry on the selected Card, then picks the transfer
 * type from the destination text. No event type is passed, so these transfers carry no
 * constraints.
 */
package com.ixnolin.mb.account.viewers;

import app.billing.Account;
import app.billing.FinancialAccount;
import app.billing.Card;
import app.billing.CardRepository;
import app.billing.OwnerType;
import app.billing.TransferType;
import app.core.LoginOption;
import app.net.RequestFactory;

import com.ixnolin.resources.R;

import java.util.ArrayList;

/**
 * A transfer from one of the user's cards, with its PIN, CVV2 and expiry date: to an IBAN (CIT),
 * to a card number (CCT) or to a deposit number (CDT).
 */
public final class TransferOnCard extends TransferDposACH {

	public TransferOnCard() {
		super(R.layout.transfer_on_card, R.dimen.transfer_card_title);
	}

	@Override
	ArrayList<LoginOption> getSources() {
		ArrayList<LoginOption> sources = new ArrayList<LoginOption>();
		for (Card card : (ArrayList<Card>) CardRepository.getInstance().getSortedCards())
			sources.add(new LoginOption(card.getNumber(), card.getNumber()));
		return sources;
	}

	@Override
	FinancialAccount getSource() {
		return CardRepository.getInstance().findCard(sourcePicker.getSelectedValue());
	}

	@Override
	void submit() {
		Card card = (Card) getSource();
		card.setPin(getValue(R.id.pin_edit));
		card.setCvv2(getValue(R.id.cvv2_edit));
		card.setExpireDate(getValue(R.id.expiry_edit));
		String target = getValue(R.id.destination_edit);
		Account destination = Account.create(target, OwnerType.AddedByUserNotOwned);
		// A destination starting with IR is a card-to-IBAN transfer. Any other destination is CCT
		// only when it is exactly 16 digits, such as "1234567890123456"; anything else, such as
		// "12345" or 16 digits with spaces, becomes CDT.
		if (target.startsWith("IR"))
			create(TransferType.TransferCIT, card, destination, null)
					.send(RequestFactory.cardToIbanTransferRequest(card, target, getAmount()), callback);
		else
			// Card and deposit numbers go in the same slot of the same command.
			create(target.matches("\\d{16}") ? TransferType.TransferCCT : TransferType.TransferCDT, card, destination, null)
					.send(RequestFactory.cardTransferRequest(card, destination, getAmount()), callback);
	}
}
