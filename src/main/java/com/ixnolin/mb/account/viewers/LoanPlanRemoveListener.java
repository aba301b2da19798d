/*
 * Handles a selection in the loan plan action menu. When the chosen entry's key is "Remove", it
 * asks for confirmation in a Yes/No warning box, and on confirm LoanPlanRemoveConfirmListener
 * removes item. Any other key does nothing.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.telvavex.ui.gadget.MessageBox;
import com.telvavex.ui.gadget.MessageButtons;
import com.telvavex.ui.gadget.MessageBoxIcon;
import com.telvavex.ui.gadget.menu.MenuItem;
import com.telvavex.ui.gadget.menu.ActionMenu;
import com.ixnolin.resources.StringIds;

import app.billing.LoanPlan;

final class LoanPlanRemoveListener implements View.OnClickListener {

    final LoanPlanItemLongClickListener parent;

    /**
     * The plan that was long-pressed; the confirm listener reads it from here.
     */
    final LoanPlan item;

    LoanPlanRemoveListener(LoanPlanItemLongClickListener parent, LoanPlan item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be the ActionMenu; any other view would throw ClassCastException
        // here.
        ActionMenu menu = (ActionMenu) view;
        MenuItem action = menu.getSelectedItem();
        if (action.getKey().equals("Remove")) {
            // The confirmation is shown on the list screen, reached through the parent long-click
            // listener.
            String message = parent.list.getResources().getString(StringIds.removeLoanPlanConfirm);
            MessageBox.show(parent.list, message, MessageButtons.YesNo, MessageBoxIcon.Warning).setOnConfirmListener(
                    new LoanPlanRemoveConfirmListener(this));
        }
    }
}
