/*
 * Converts a LoanPlanListDto payload into LoanPlan models, which ReplacingCallback stores in place
 * of the old list. done then clears the manager's loading flag so refresh can run again.
 */
package app.billing;

import app.db.Model;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.LoanPlanDto;
import com.ixnolin.client.service.model.dto.LoanPlanListDto;

import java.util.ArrayList;

/**
 * Replaces the stored loan plans with the answer's. Every path ends with loading = false.
 */
final class LoanPlanCallback extends ReplacingCallback {
    final LoanPlanManager manager;

    LoanPlanCallback(LoanPlanManager manager) {
        super(manager);
        this.manager = manager;
    }

    @Override
    ArrayList<Model> read(RequestResult result) {
        LoanPlanListDto list = (LoanPlanListDto) result.getResponse().getPayload();
        ArrayList<Model> plans = new ArrayList<Model>();
        // A null plan array yields an empty list rather than an exception.
        if (list.getPlans() != null) {
            for (LoanPlanDto dto : list.getPlans()) {
                plans.add(new LoanPlan(dto));
            }
        }
        return plans;
    }

    @Override
    void done() {
        manager.loading = false;
    }
}
