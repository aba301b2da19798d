/*
 * Base for in-memory lists of Model objects mirrored in one database table, which observers watch
 * for changes. add, remove and clear each open the shared Database, write to the table named by
 * getTableName, change items only if the write succeeded, and then close. add and remove by
 * default notify observers with a ChangeEvent holding the item, or with a NotificationEvent
 * holding an exception on failure. update only notifies and writes nothing. items is not created
 * here, and Database.init must have succeeded before any of these write methods run.
 */
package app.db;

import app.registry.Registry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Observable;

public abstract class ItemList extends Observable implements Iterable {

    //inner store
    public ArrayList items;

    //logger
    final private static Logger log = LoggerFactory.getLogger(ItemList.class);

    /**
     * Linear scan that returns the first model with the id, or null when none matches.
     */
    public final Model findById(int id) {
        for (Object element : items) {
            Model item = (Model) element;
            if (item.getId() == id)
                return item;
        }
        return null;
    }

    public Model findByName(String name) {
        for (Object element : items) {
            Model item = (Model) element;
            // Compares the model's toString with the name, so matching follows each Model's own
            // toString; the first match wins.
            if (item.toString().equals(name)) return item;
        }
        return null;
    }

    abstract public String getTableName();

    // Callbacks mark the list changed from outside before they notify.
    @Override
    public synchronized void setChanged() {
        super.setChanged();
    }

    public final int size() {
        return items.size();
    }

    public final Model add(Model model) {
        return add(model, true);
    }

    public final Model add(Model model, boolean notify) {
        Model result = model;
        // Database.open is idempotent and close always closes, so a caller that already had the
        // connection open finds it closed after this returns.
        Database.getInstance().open();
        if (Database.getInstance().insert(getTableName(), model)) {
            items.add(model);
        } else {
            log.warn("failure", model);
            result = null;
        }
        Database.getInstance().close();
        //notify observers
        if (notify) {
            // Observable only delivers notifyObservers after setChanged, and clears the flag on
            // delivery, so this must come first on both the success and the failure branch.
            setChanged();
            if (result != null) {
                ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnInsert);
                evt.getItems().add(result);
                notifyObservers(evt);
            } else {
                notifyObservers(new NotificationEvent(new Exception("insert item failed")));
            }
        }
        return result;
    }

    public final boolean remove(Model model) {
        return remove(model, true);
    }

    public final boolean remove(Model model, boolean notify) {
        boolean result = false;
        Database.getInstance().open();
        if (Database.getInstance().delete(getTableName(), model)) {
            // The row is deleted by the model's _id, but the list entry is removed through
            // ArrayList.remove, which uses equals.
            items.remove(model);
            result = true;
        } else {
            log.warn("failure", model);
        }
        Database.getInstance().close();
        //notify observers
        if (notify) {
            setChanged();
            if (result) {
                ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnDelete);
                evt.getItems().add(model);
                notifyObservers(evt);
            } else {
                notifyObservers(new NotificationEvent(new Exception("delete item failed")));
            }
        }
        return result;
    }

    public final void clear() {
        Database.getInstance().open();
        // Unlike add and remove, clear sends no notification to observers.
        if (Database.getInstance().clearTable(getTableName())) {
            items.clear();
        } else {
            log.warn("failure");
        }
        Database.getInstance().close();
    }

    public final void update(Model model) {
        // Nothing is written to the database here; a null model yields a failure notification
        // instead of a change event.
        setChanged();
        if (model != null) {
            ChangeEvent evt = new ChangeEvent(ChangeType.ChangeOnUpdate);
            evt.getItems().add(model);
            notifyObservers(evt);
        } else {
            notifyObservers(new NotificationEvent(new Exception("update item failed")));
        }
    }

    public ArrayList getItems() {
        return items;
    }

    public final void updateTimestamp() {
        Calendar calendar = Calendar.getInstance();
        long millis = calendar.getTime().getTime();
        // Records the current time in epoch milliseconds under "<table>.updatedat". For table
        // "cards" the key is "cards.updatedat".
        Registry.getInstance().setValue(getTableName() + ".updatedat", String.valueOf(millis));
    }

    public void release() {
        items.clear();
        // After this, size, the find methods, add, remove and iterator throw NullPointerException
        // until items is assigned again.
        items = null;
    }

    public Iterator iterator() {
        return items.iterator();
    }
}
