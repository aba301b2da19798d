/*
 * Starts a refresh of the loan plans: it disables the refresh button and shows the list's loading
 * overlay before asking the LoanPlanManager singleton to refresh.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;

import app.billing.LoanPlanManager;

final class LoanPlanRefreshListener implements View.OnClickListener {

    final LoanPlanList list;

    LoanPlanRefreshListener(LoanPlanList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.refreshButton.setEnabled(false);
        list.listOverlay.showLoading();
        LoanPlanManager.getInstance().refresh();
    }
}
