/*
 * Reconciles LoanRepository with the server's loan list in two passes over one payload. It then
 * sends one ChangeEvent tagged CompleteReload whose items are only the newly added loans. Only
 * server-owned loans can be flagged removed, so loans the user added by number survive a reload.
 * Errors reach observers as a NotificationEvent, and loading is cleared after failure and success
 * alike.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.client.service.model.dto.LoanListDto;
import com.ixnolin.client.service.model.dto.LoanSummaryDto;

/**
 * Handles the load() answer. Server loans missing from it are flagged removed, known ones stay as
 * they are, new ones are added. Every path ends with loading = false.
 */
final class LoanReloadCallback implements Callback {
    final LoanRepository repository;

    LoanReloadCallback(LoanRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailure(RequestError error) {
        repository.setChanged();
        repository.notifyObservers(new NotificationEvent(error.getException()));
        repository.loading = false;
    }

    @Override
    public final void onSuccess(RequestResult result) {
        try {
            final ChangeEvent change = new ChangeEvent(ChangeType.ChangeOnInsert, ChangeReason.CompleteReload);
            final LoanListDto list = (LoanListDto) result.getResponse().getPayload();
            // A null loan array counts as empty, which flags every server-owned loan removed.
            final LoanSummaryDto[] loans = list.getLoans() == null ? new LoanSummaryDto[0] : list.getLoans();
            repository.updateTimestamp();

            // Example: the repository holds server loans A and B, and the answer lists B and C. A
            // is flagged removed and saved, B is untouched, and C is added and put in the event.
            for (Object item : repository.items) {
                Loan loan = (Loan) item;
                if (loan.getOwnership() == OwnerType.Server && !contains(loans, loan.getNumber())) {
                    loan.markRemoved();
                    loan.saveChanges(false, false);
                }
            }

            for (LoanSummaryDto dto : loans) {
                Loan loan = repository.findByName(dto.getNumber());
                // findByName also sees removed loans, so a loan that reappears is not added again
                // and stays flagged.
                if (loan == null) {
                    // The false flag, unlike LoanAddCallback's true, keeps add from telling
                    // observers about each loan; the single event below reports them all.
                    loan = (Loan) repository.add(new Loan(dto), false);
                    // A null from add ends the loop; loans added before it stay stored, but
                    // observers get only the error.
                    if (loan == null) throw new Exception("repository update failed");
                    change.getItems().add(loan);
                }
            }

            repository.setChanged();
            repository.notifyObservers(change);
        } catch (Exception e) {
            repository.setChanged();
            repository.notifyObservers(new NotificationEvent(e));
        }
        repository.loading = false;
    }

    private static boolean contains(LoanSummaryDto[] loans, String number) {
        for (LoanSummaryDto dto : loans) {
            if (dto.getNumber().equals(number)) return true;
        }
        return false;
    }
}
