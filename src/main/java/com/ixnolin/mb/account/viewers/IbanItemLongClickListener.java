/*
 * Handles long presses on the IBAN list. It shows an action menu with a single Remove entry for
 * the pressed account. IbanRemoveListener handles the choice by asking for confirmation, and
 * IbanDeleteConfirmListener performs the removal.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.IbanAccount;
import com.telvavex.ui.gadget.menu.MenuItem;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

final class IbanItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final GetIban activity;
	final ListView listView;

	IbanItemLongClickListener(GetIban activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		IbanAccount item = (IbanAccount) listView.getItemAtPosition(position);
		ArrayList<MenuItem> items = new ArrayList<MenuItem>();
		items.add(MenuItem.create(activity, "Remove", ResourceIds.remove, DrawableIds.removeIcon));
		ActionMenu.show(activity, items).setOnSelectListener(new IbanRemoveListener(this, item));
		// Returning true consumes the long press, so no ordinary item click fires after it.
		return true;
	}
}
