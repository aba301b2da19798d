package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.ResourceIds;

import app.billing.TopupCharge;

/**
 * Handles a choice from the long-press action menu on a standing order. For the "Cancel" item it
 * shows a Yes/No warning whose text ends with the order's description, and Yes leads to
 * StandingOrderCancelYesListener.
 */
final class StandingOrderCancelClickListener implements
		View.OnClickListener {

	final StandingOrderListItemLongClickListener parent;
	final TopupCharge item;

	StandingOrderCancelClickListener(
			StandingOrderListItemLongClickListener parent, TopupCharge order) {
		this.parent = parent;
		this.item = order;
	}

	@Override
	public final void onClick(View view) {
		ActionMenu clickedItem = (ActionMenu) view;
		// The menu built in StandingOrderListItemLongClickListener has one item, keyed "Cancel".
		// Any other key does nothing.
		if (clickedItem.getSelectedItem().getKey().equals("Cancel")) {

			// The description is appended directly after the confirmation string, with no
			// separator added here.
			String text = parent.parent.getResources().getString(ResourceIds.cancelConfirm)
					+ item.getDescription();

			// Only Yes gets a listener. No closes the box without further action.
			MessageBox.show(parent.parent.standingOrderList, text,
					MessageButtons.YesNo, MessageBoxIcon.Warning)
					.setOnConfirmListener(new StandingOrderCancelYesListener(this));
		}
	}
}
