package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.LoanPlanDto;
import com.ixnolin.client.service.model.dto.LoanPlanListDto;

/**
 * Replaces the stored loan plans with the answer's. Every path ends with loading = false.
 */
final class LoanPlanCallback implements Callback {
    final LoanPlanManager manager;

    LoanPlanCallback(LoanPlanManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(RequestError err) {
        manager.setChanged();
        manager.notifyObservers(new NotificationEvent(err.getException()));
        manager.loading = false;
    }

    @Override
    public void onSuccess(RequestResult result) {
        try {
            LoanPlanListDto list = (LoanPlanListDto) result.getResponse().getPayload();
            manager.clear();
            manager.updateTimestamp();
            ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnInsert);
            if (list.getPlans() != null) {
                for (LoanPlanDto dto : list.getPlans()) {
                    LoanPlan plan = (LoanPlan) manager.add(new LoanPlan(dto), false);
                    if (plan == null) throw new Exception("repository update failed");
                    evt.getItems().add(plan);
                }
            }
            manager.setChanged();
            manager.notifyObservers(evt);
        } catch (Exception e) {
            manager.setChanged();
            manager.notifyObservers(new NotificationEvent(e));
        }
        manager.loading = false;
    }
}
