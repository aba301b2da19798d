/*
 * Handles long presses on the interest plan list. It shows an action menu with a single Remove
 * entry for the pressed plan. InterestPlanRemoveListener then asks for confirmation, and
 * InterestPlanDeleteConfirmListener removes the plan through the repository.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.InterestPlan;
import com.telvavex.ui.gadget.menu.MenuItem;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

final class InterestPlanItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final InterestPlanList activity;
	final ListView listView;

	InterestPlanItemLongClickListener(InterestPlanList activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		InterestPlan item = (InterestPlan) listView.getItemAtPosition(position);
		ArrayList<MenuItem> items = new ArrayList<MenuItem>();
		items.add(MenuItem.create(activity.getBaseContext(), "Remove", ResourceIds.remove, DrawableIds.removeIcon));
		ActionMenu.show(activity, items).setOnSelectListener(new InterestPlanRemoveListener(this, item));
		// Returning true consumes the long press, so the item click listener does not also open
		// the plan.
		return true;
	}
}
