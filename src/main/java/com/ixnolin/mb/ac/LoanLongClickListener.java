/*
 * Shows an action menu when a loan row is long-pressed and hands the chosen item to a
 * LoanMenuClickListener bound to that loan.
 */
package com.ixnolin.mb.ac;

import app.billing.Loan;
import app.billing.OwnerType;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvavex.ui.gadget.menu.MenuItem;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.DrawableIds;
import com.ixnolin.resources.ResourceIds;

import java.util.ArrayList;

final class LoanLongClickListener implements AdapterView.OnItemLongClickListener {
    final LoanList list;
    final ListView listView;

    LoanLongClickListener(LoanList list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, final View view, int position, long id) {
        // The row is read from the ListView by position, so the list's items must be Loan objects
        // or this cast throws.
        final Loan loan = (Loan) listView.getItemAtPosition(position);

        ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
        menuItems.add(MenuItem.create(list.context, "Remove", ResourceIds.menuRemove, DrawableIds.iconRemove));
        // Remove and NameSet are always offered. Payoff is offered only when the loan has details
        // available or is client-owned. These string keys are the ones LoanMenuClickListener
        // compares against.
        if (loan.isDetailAvailable() || loan.getOwnership().equals(OwnerType.Client)) {
            menuItems.add(MenuItem.create(list.context, "Payoff", ResourceIds.menuPayoff, DrawableIds.iconPayoff));
        }
        menuItems.add(MenuItem.create(list.context, "NameSet", ResourceIds.menuNameSet, DrawableIds.iconNameSet));
        ActionMenu menu = ActionMenu.show(list.context, menuItems);
        menu.setOnSelectListener(new LoanMenuClickListener(this, loan));
        return true;
    }
}
