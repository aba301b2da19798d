/*
 * Reacts to a choice in the periodic action menu. For Remove it shows a yes/no warning on the
 * deposit activity, and confirming leads to PeriodicDeleteConfirmListener's delete fetch.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.Periodic;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.ResourceIds;

final class PeriodicRemoveListener implements View.OnClickListener {

	final PeriodicItemClickListener owner;
	final Periodic item;

	PeriodicRemoveListener(PeriodicItemClickListener owner, Periodic item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionMenu menu = (ActionMenu) v;
		// Matches the "Remove" key set by PeriodicItemClickListener; other keys are ignored.
		if (menu.getSelectedItem().getKey().equals("Remove")) {
			String deleteMessage = owner.owner.getResources().getString(ResourceIds.deleteConfirmMessage);
			MessageBox.show(owner.owner.depositInfo, deleteMessage, MessageButtons.YesNo, MessageBoxIcon.Warning)
					.setOnConfirmListener(new PeriodicDeleteConfirmListener(this));
		}
	}
}
