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
 * Handles the reply to the full branch list request. It stamps the store's timestamp, then adds
 * each branch whose code is not yet stored and puts only those new branches into a ChangeEvent
 * marked as an insert for a complete reload. Stored branches with a matching code are left as they
 * are. Failures are sent as a NotificationEvent, and loading is cleared on every path.
 */
final class BranchInfoRefreshCallback implements Callback {
    final BranchInfoStore owner;

    BranchInfoRefreshCallback(BranchInfoStore owner)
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
            // The timestamp moves before the payload is read, so it is updated even when the
            // payload then fails.
            owner.updateTimestamp();
            ChangeEvent event =
                new ChangeEvent(ChangeType.ChangeOnInsert, ChangeReason.CompleteReload);
            data = (BranchInfoListDto)result.getResponse().getPayload();
            for (BranchInfoDto source: data.getItems()) {
                boolean    found = true;
                // A match only skips the branch; the stored fields are not refreshed from the
                // reply.
                for (BranchInfo existingItem: (ArrayList<BranchInfo>)owner.items) {
                    if (existingItem.getCode().equals(String.valueOf(source.getCode())))
                    {
                        found = false;
                        break;
                    }
                }
                if (found) {
                    BranchInfo branchInfo =
                        (BranchInfo)owner.add(new BranchInfo(source), false);
                    // A null from add stops the loop and reports failure, while branches added
                    // earlier remain.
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
        owner.loading = false;
    }

    // endregion Methods
}
