/*
 * Finishes LoanRepository.add(Loan). A request failure, or any exception while applying the
 * answer, reaches the repository's observers as a NotificationEvent. On success the number is
 * looked up first, so a loan already listed only triggers an empty ChangeOnInsert event.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.LoanDetailDto;

/**
 * Handles the answer to LoanRepository.add(Loan): the loan takes the server's details and is
 * added. A loan of that number already listed is not added again: the event then has no items.
 */
final class LoanAddCallback implements Callback {
    final LoanRepository repository;
    final Loan loan;

    LoanAddCallback(LoanRepository repository, Loan loan) {
        this.repository = repository;
        this.loan = loan;
    }

    @Override
    public final void onFailure(RequestError error) {
        repository.setChanged();
        repository.notifyObservers(new NotificationEvent(error.getException()));
    }

    @Override
    public final void onSuccess(RequestResult result) {
        try {
            // The check runs when the answer arrives, and findByName also sees loans flagged
            // removed.
            if (repository.findByName(loan.getNumber()) == null) {
                loan.updateFrom((LoanDetailDto) result.getResponse().getPayload(), loan.getName());
                // Two arguments: ItemList's add, which stores the loan and tells the observers.
                repository.add(loan, true);
                return;
            }
            repository.setChanged();
            repository.notifyObservers(new ChangeEvent(ChangeType.ChangeOnInsert));
        } catch (Exception e) {
            repository.setChanged();
            repository.notifyObservers(new NotificationEvent(e));
        }
    }
}
