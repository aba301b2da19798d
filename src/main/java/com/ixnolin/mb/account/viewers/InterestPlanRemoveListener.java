/*
 * Reacts to a choice in the interest plan action menu. For Remove it shows a yes/no warning and
 * attaches InterestPlanDeleteConfirmListener to its confirm button.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.InterestPlan;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.ResourceIds;

final class InterestPlanRemoveListener implements View.OnClickListener {

	final InterestPlanItemLongClickListener owner;
	final InterestPlan item;

	InterestPlanRemoveListener(InterestPlanItemLongClickListener owner, InterestPlan item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionMenu menu = (ActionMenu) v;
		if (menu.getSelectedItem().getKey().equals("Remove")) {
			// Unlike the IBAN version, the warning text here names no item, only the stored
			// confirmation message.
			String deleteMessage = owner.activity.getResources().getString(ResourceIds.deleteConfirmMessage);
			MessageBox.show(owner.activity, deleteMessage, MessageButtons.YesNo, MessageBoxIcon.Warning)
					.setOnConfirmListener(new InterestPlanDeleteConfirmListener(this));
		}
	}
}
