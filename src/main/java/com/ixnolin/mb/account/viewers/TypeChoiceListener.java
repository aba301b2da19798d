/*
 * Reacts to a change of source type in BillPaymentView's choice group: it clears the number field,
 * then applies the selected choice's key through BillPaymentView.applySourceType.
 */
package com.ixnolin.mb.account.viewers;

import com.telvavex.ui.gadget.ChoiceGroup;
import com.telvavex.ui.gadget.ChoiceGroupListener;

final class TypeChoiceListener implements ChoiceGroupListener {
	final BillPaymentView view;

	TypeChoiceListener(BillPaymentView view) {
		this.view = view;
	}

	@Override
	public void onChoiceChanged(ChoiceGroup group) {
		// A number typed for the other source type is not carried over.
		view.sourceNumberEdit.setText("");
		BillPaymentView.applySourceType(view, group.getSelection().getKey());
	}
}
