/*
 * Shows one loan plan read-only. The id in the "KeyNameCornId" extra is looked up in
 * LoanPlanManager, and the plan's fields fill the card item labels. A missing extras bundle closes
 * the screen.
 */
package com.ixnolin.mb.account.viewers;

import android.os.Bundle;
import android.view.View;

import app.billing.LoanPlan;
import app.billing.LoanPlanManager;

import com.telvavex.ui.gadget.LableValue;
import com.ixnolin.resources.AmountFormatter;
import com.ixnolin.resources.App;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.WidgetIds;
import com.ixnolin.mb.ui.FormActivity;
import com.ixnolin.resources.ViewIds;

public final class LoanPlanItem extends FormActivity {
    private LoanPlan loanPlan;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening the screen counts as activity for the idle timer.
        App.getInstance().resetIdleTimer();
        setContentView(LayoutIds.LEUM_Card_Item);
        findViewById(ViewIds.titleButton).setVisibility(View.INVISIBLE);
        initHeader();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("KeyNameCornId")) {
                loanPlan = (LoanPlan) LoanPlanManager.getInstance().findById(bundle.getInt("KeyNameCornId"));
            }
            ((LableValue) findViewById(WidgetIds.EUM_Card_Title)).setValue(loanPlan.getTitle());
            ((LableValue) findViewById(WidgetIds.EUM_Card_Description)).setValue(loanPlan.getDescription());
            ((LableValue) findViewById(WidgetIds.EUM_Card_Type)).setValue(loanPlan.getType());
            ((LableValue) findViewById(WidgetIds.EUM_Interest_Rate)).setValue(String.valueOf(loanPlan.getDuration()));
            ((LableValue) findViewById(WidgetIds.EUM_Card_Amount)).setValue(AmountFormatter.format(loanPlan.getAmount()));
        } else {
            // Without extras there is no plan id to look up, so the screen closes at once.
            finish();
        }
    }

}
