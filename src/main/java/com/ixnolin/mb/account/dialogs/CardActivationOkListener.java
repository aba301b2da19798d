package com.ixnolin.mb.account.dialogs;

import android.view.View;

import com.telvavex.android.widget.TextEdit;
import com.ixnolin.resources.ViewIds;

final class CardActivationOkListener implements View.OnClickListener {
	final CardActivationDialog owner;

	CardActivationOkListener(CardActivationDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		// An empty field keeps the dialog open and shows its message.
		if (this.owner.validate()) {
			// The card keeps them for this session, which makes it activated.
			this.owner.card.setCardNumber(((TextEdit) this.owner.findViewById(ViewIds.pinEdit)).getValue());
			this.owner.card.setCvv2(((TextEdit) this.owner.findViewById(ViewIds.cvv2Edit)).getValue());
			this.owner.card.setExpireDate(((TextEdit) this.owner.findViewById(ViewIds.expiryEdit)).getValue());
			this.owner.dialog.dismiss();
			if (this.owner.onConfirmListener != null) {
				this.owner.onConfirmListener.onClick(owner);
			}
		}
	}
}
