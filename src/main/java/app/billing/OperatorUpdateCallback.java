/*
 * Handles the answer to a transfers request for an AchTransactionReportRepository. On failure it
 * notifies observers with a NotificationEvent carrying the error. On success it clears the
 * repository, takes each transfer of the answer either from a stored item with the same serial or
 * by adding a new Transfer, and notifies observers with a ChangeEvent listing them. Both paths end
 * by calling clearLoading, and each notifyObservers call is preceded by setChanged.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.TransferDto;
import com.ixnolin.dto.TransfersResponse;

final class OperatorUpdateCallback implements Callback
{
    final AchTransactionReportRepository repository;
    /**
     * Tag that is passed into every event this callback raises.
     */
    final String changeTag;

    OperatorUpdateCallback(AchTransactionReportRepository repository, String changeTag)
    {
        this.repository = repository;
        this.changeTag = changeTag;
    }

    @Override
    public final void onFailure(RequestError error)
    {
        repository.setChanged();
        repository.notifyObservers(new NotificationEvent(error.getException(), changeTag));
        AchTransactionReportRepository.clearLoading(repository);
    }

    @Override
    public final void onSuccess(RequestResult result)
    {
        try
        {
            // The event is created before the list is refilled, and it collects the transfers in
            // the order the answer gives them.
            ChangeEvent changeEvent = new ChangeEvent(ChangeType.ChangeOnUpdate, changeTag);
            repository.clear();
            TransfersResponse response = (TransfersResponse)result.getResponse().getPayload();
            if(response.getCode() != 0)
            {
                repository.clear();
            }
            TransferDto[] transfers = response.getTransfers();
            // each transfer of the answer is listed: the stored one, or the one added
            Transfer newTransfer = null;
            for(TransferDto transfer : transfers)
            {
                // found stays true while no stored transfer with the same serial has been seen; a
                // match sets it false and reuses the stored object.
                boolean found = true;
                for(Object temp : repository.items)
                {
                    Transfer currentTransfer = (Transfer)temp;
                    if(currentTransfer.getSerial().equals(transfer.getSerial()))
                    {
                        newTransfer = currentTransfer;
                        found = false;
                        break;
                    }
                }
                if(found)
                {
                    // If add returns null, the exception below jumps to the catch, so observers
                    // get a NotificationEvent instead of a partly filled ChangeEvent.
                    newTransfer = (Transfer)repository.add(new Transfer(transfer), false);
                    if(newTransfer == null)
                        throw new Exception("repository update failed");
                }
                changeEvent.getItems().add(newTransfer);
            }
            repository.setChanged();
            repository.notifyObservers(changeEvent);
        }
        catch(Exception ex)
        {
            repository.setChanged();
            repository.notifyObservers(new NotificationEvent(ex, changeTag));
        }
        AchTransactionReportRepository.clearLoading(repository);
    }
}
