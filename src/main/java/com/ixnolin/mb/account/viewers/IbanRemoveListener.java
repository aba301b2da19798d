/*
 * Reacts to a choice in the IBAN action menu. For Remove it shows a yes/no warning that names the
 * account number, with IbanDeleteConfirmListener attached to the confirm button.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.IbanAccount;
import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.ResourceIds;

final class IbanRemoveListener implements View.OnClickListener {

	final IbanItemLongClickListener owner;
	final IbanAccount item;

	IbanRemoveListener(IbanItemLongClickListener owner, IbanAccount item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The menu passes itself as the view, and the chosen item is read from it.
		ActionMenu menu = (ActionMenu) v;
		// This matches the "Remove" key given to MenuItem.create by IbanItemLongClickListener; any
		// other key does nothing.
		if (menu.getSelectedItem().getKey().equals("Remove")) {
			String deleteMessage = owner.activity.getResources().getString(ResourceIds.deleteConfirmMessage);
			deleteMessage += "\n" + this.item.getNumber();
			MessageBox.show(owner.activity, deleteMessage, MessageButtons.YesNo, MessageBoxIcon.Warning)
					.setOnConfirmListener(new IbanDeleteConfirmListener(this));
		}
	}
}
