/*
 * Opens the LoanPlanItem screen for a tapped row of the loan plan list, passing the plan's id
 * under "KeyNameCornId".
 */
package com.ixnolin.mb.account.viewers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.billing.LoanPlan;

final class LoanPlanItemClickListener implements AdapterView.OnItemClickListener {

    final LoanPlanList list;

    final ListView listView;

    LoanPlanItemClickListener(LoanPlanList list, ListView listView) {
        this.list = list;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row item is read from the list view and must be a LoanPlan, or the cast fails.
        LoanPlan loanPlan = (LoanPlan) listView.getItemAtPosition(position);
        Intent intent = new Intent(list.getBaseContext(), LoanPlanItem.class);
        intent.putExtra("KeyNameCornId", loanPlan.getId());
        list.startActivity(intent);
    }
}
