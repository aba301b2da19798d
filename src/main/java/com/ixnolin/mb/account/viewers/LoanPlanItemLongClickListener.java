/*
 * On a long press in the loan plan list, shows an action menu with a single Remove entry. The
 * pressed plan goes to a LoanPlanRemoveListener, which handles the menu selection.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvavex.ui.gadget.menu.MenuItem;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

import app.billing.LoanPlan;

final class LoanPlanItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final LoanPlanList list;

    final ListView listView;

    LoanPlanItemLongClickListener(LoanPlanList list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        LoanPlan loanPlan = (LoanPlan) listView.getItemAtPosition(position);
        ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
        // LoanPlanRemoveListener compares the selected key against "Remove", so the two strings
        // must stay equal.
        menuItems.add(MenuItem.create(list.getBaseContext(), "Remove", ResourceIds.remove, DrawableIds.removeIcon));
        ActionMenu menu = ActionMenu.show(list, menuItems);
        menu.setOnSelectListener(new LoanPlanRemoveListener(this, loanPlan));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
