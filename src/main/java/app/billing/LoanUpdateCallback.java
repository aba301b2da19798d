/*
 * Applies a loan detail answer to its Loan and notifies the loan's observers with an update event.
 * When the request fails or handling throws, observers get a NotificationEvent instead. fetching
 * is reset in both cases.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.LoanDetailDto;

final class LoanUpdateCallback implements Callback {
    final Loan loan;

    LoanUpdateCallback(Loan l) {
        loan = l;
    }

    @Override
    public void onFailure(RequestError err) {
        loan.setChanged();
        loan.notifyObservers(new NotificationEvent(err.getException()));
        loan.fetching = false;
    }

    @Override
    public void onSuccess(RequestResult result) {
        try {
            ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnUpdate);
            LoanDetailDto dto =
                    (LoanDetailDto) result.getResponse().getPayload();

            // A missing status keeps the loan's current one, instead of letting updateFrom fall
            // back to the default.
            if (dto.getStatus() == null) {
                dto.setStatus(loan.getStatus());
            }

            // Passing the loan's own name leaves the name unchanged.
            loan.updateFrom(dto, loan.getName());
            evt.getItems().add(loan);

            loan.setChanged();
            loan.notifyObservers(evt);

        } catch (Exception e) {
            loan.setChanged();
            loan.notifyObservers(new NotificationEvent(e));
        }

        loan.fetching = false;
    }
}
