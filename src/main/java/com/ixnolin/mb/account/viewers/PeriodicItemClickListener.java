/*
 * Handles taps on the periodics list. A plain tap, not a long press, shows an action menu with a
 * single Remove entry for the tapped periodic, and PeriodicRemoveListener handles the choice.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.Periodic;
import com.telvavex.ui.gadget.menu.MenuItem;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

final class PeriodicItemClickListener implements AdapterView.OnItemClickListener {

	final PeriodicsView owner;
	final ListView listView;

	PeriodicItemClickListener(PeriodicsView owner, ListView listView) {
		this.owner = owner;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Periodic item = (Periodic) listView.getItemAtPosition(position);
		ArrayList<MenuItem> items = new ArrayList<MenuItem>();
		items.add(MenuItem.create(owner.getContext(), "Remove", ResourceIds.remove, DrawableIds.removeIcon));
		// The menu is shown on the deposit activity, while the menu item uses the view's context.
		ActionMenu.show(owner.depositInfo, items).setOnSelectListener(new PeriodicRemoveListener(this, item));
	}
}
