package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvavex.ui.gadget.menu.MbMenuItem;
import com.telvavex.ui.gadget.menu.MenuView;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.StringIds;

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
        ArrayList<MbMenuItem> menuItems = new ArrayList<MbMenuItem>();
        // The "Remove" key must match the key that LoanPlanRemoveListener checks.
        menuItems.add(MbMenuItem.create(list.getBaseContext(), "Remove", StringIds.remove, DrawableIds.removeIcon));
        MenuView menu = MenuView.show(list, menuItems);
        // The plan is captured now, so the remove acts on the plan that was long-clicked.
        menu.setOnMenuClickListener(new LoanPlanRemoveListener(this, loanPlan));
        // Returning true marks the long click as handled.
        return true;
    }
}
