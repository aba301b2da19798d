package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeReason;
import app.db.ChangeType;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;
import com.ixnolin.dto.BranchInfoListDto;
import com.ixnolin.dto.BranchInfoDto;

import java.util.ArrayList;

/**
 * Handles the reply to a keyword-filtered branch request. Each branch in the reply is matched by
 * code against the store's items: a match is reused, otherwise a new BranchInfo is added. Either
 * way the branch goes into a ChangeEvent marked as an update that shows results only, so observers
 * see exactly the filtered set. Failures are sent as a NotificationEvent. loading is cleared at
 * the end on every path, letting the store send another request.
 */
final class BranchInfoFilterCallback implements Callback {
    final BranchInfoStore   owner;

    BranchInfoFilterCallback(BranchInfoStore owner)
    {
        this.owner = owner;
    }

    // region Methods (2)

    // Public Methods (2)

    @Override
    public final void onFailure(RequestError error)
    {
        owner.setChanged();
        owner.notifyObservers(new NotificationEvent(error.getException()));
        owner.loading = false;
    }

    @Override
    public final void onSuccess(RequestResult result)
    {
        BranchInfoListDto data;

        try {
            ChangeEvent event =
                new ChangeEvent(ChangeType.ChangeOnUpdate, ChangeReason.ShowResultOnly);
            data = (BranchInfoListDto)result.getResponse().getPayload();
            for (BranchInfoDto source: data.getItems()) {
                // found stays true when no stored branch has this code, which means the branch
                // must be added.
                boolean    found = true;

                // Each incoming branch scans every stored item, so the work grows with incoming
                // times stored items.
                for (BranchInfo existingItem: (ArrayList<BranchInfo>)owner.items)
                {
                    if (existingItem.getCode().equals(String.valueOf(source.getCode())))
                    {
                        found = false;
                        event.getItems().add(existingItem);
                        break;
                    }
                }
                if (found) {
                    BranchInfo branchInfo =
                        (BranchInfo)owner.add(new BranchInfo(source), false);
                    // A null from add aborts the whole loop and the reply turns into a
                    // NotificationEvent; branches already added stay in the store.
                    if (branchInfo == null)
                        throw new Exception("fatal");
                    event.getItems().add(branchInfo);
                }
            }
            owner.setChanged();
            owner.notifyObservers(event);
        } catch (Exception e) {
            owner.setChanged();
            owner.notifyObservers(new NotificationEvent(e));
        }
        // Cleared only after observers have been notified.
        owner.loading = false;
    }

    // endregion Methods
}
