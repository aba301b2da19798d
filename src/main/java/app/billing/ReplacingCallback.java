/*
 * Swaps a list's whole contents for a server answer. A subclass supplies read, which turns the
 * answer into models, and done, which is run last. On success the list is emptied and refilled,
 * and observers get one ChangeEvent with the stored items; any exception becomes a
 * NotificationEvent.
 */
package app.billing;

import app.db.ChangeEvent;
import app.db.ChangeType;
import app.db.ItemList;
import app.db.Model;
import app.db.NotificationEvent;
import app.net.Callback;
import app.net.RequestError;
import app.net.RequestResult;

import java.util.ArrayList;

/**
 * Replaces a list's stored items with the answer's. Every path ends with done(), which clears the
 * list's loading flag.
 */
abstract class ReplacingCallback implements Callback {
    final ItemList list;

    ReplacingCallback(ItemList list) {
        this.list = list;
    }

    /** The items the answer holds, to be stored. */
    abstract ArrayList<Model> read(RequestResult result) throws Exception;

    /**
     * Run on every path after observers have been told.
     */
    abstract void done();

    @Override
    public void onFailure(RequestError err) {
        list.setChanged();
        list.notifyObservers(new NotificationEvent(err.getException()));
        done();
    }

    @Override
    public void onSuccess(RequestResult result) {
        try {
            // read runs before clear, so an answer that cannot be read leaves the stored items in
            // place.
            ArrayList<Model> items = read(result);
            // If an add fails part way, the list keeps only the items added before it.
            list.clear();
            list.updateTimestamp();
            ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnInsert);
            for (Model item : items) {
                Model added = list.add(item, false);
                if (added == null) throw new Exception("repository update failed");
                // The event holds what add returned, the stored model.
                evt.getItems().add(added);
            }
            list.setChanged();
            list.notifyObservers(evt);
        } catch (Exception e) {
            list.setChanged();
            list.notifyObservers(new NotificationEvent(e));
        }
        done();
    }
}
