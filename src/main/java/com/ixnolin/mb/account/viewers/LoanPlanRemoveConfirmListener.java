/*
 * Runs when the remove confirmation is accepted, removing the parent listener's plan through the
 * LoanPlanManager singleton.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.LoanPlanManager;

final class LoanPlanRemoveConfirmListener implements View.OnClickListener {

    final LoanPlanRemoveListener parent;

    LoanPlanRemoveConfirmListener(LoanPlanRemoveListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        LoanPlanManager.getInstance().remove(parent.item);
    }
}
