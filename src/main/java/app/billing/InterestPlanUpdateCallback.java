/*
 * Applies the server's plan list to InterestPlanRepository. On success it empties the repository,
 * adds one plan per DTO and notifies observers with a single insert event listing them. On a
 * request failure or any exception it sends a NotificationEvent instead. Both paths reset the
 * repository's loading flag, so refresh can run again.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.InterestPlanDto;
import com.ixnolin.client.service.model.dto.InterestPlanListDto;

final class InterestPlanUpdateCallback implements Callback {
    final InterestPlanRepository repository;

    InterestPlanUpdateCallback(InterestPlanRepository r) {
        repository = r;
    }

    @Override
    public void onFailure(RequestError err) {
        repository.setChanged();
        repository.notifyObservers(new NotificationEvent(err.getException()));
        repository.loading = false;
    }

    @Override
    public void onSuccess(RequestResult result) {
        try {
            // The list is cleared before the answer is parsed, so if a later step throws, the
            // repository keeps only the plans added before the failure.
            repository.clear();
            repository.updateTimestamp();

            ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnInsert);
            InterestPlanListDto plansContainer =
                    (InterestPlanListDto) result.getResponse().getPayload();

            CurrencyRepository currencies = CurrencyRepository.getInstance();

            for (InterestPlanDto dto : plansContainer.getPlans()) {
                InterestPlan plan = new InterestPlan(dto, currencies);
                plan = (InterestPlan) repository.add(plan, false);

                if (plan != null) {
                    evt.getItems().add(plan);
                } else {
                    // A null from add ends the loop, and observers get a NotificationEvent
                    // instead of the ChangeEvent.
                    throw new Exception("repository update failed");
                }
            }

            repository.setChanged();
            repository.notifyObservers(evt);

        } catch (Exception e) {
            repository.setChanged();
            repository.notifyObservers(new NotificationEvent(e));
        }

        // Reset after the catch so it runs whether or not the update threw.
        repository.loading = false;
    }
}
