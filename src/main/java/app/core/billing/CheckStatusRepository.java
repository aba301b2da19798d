/*
 * Keeps one shared, lazily built list of cheques in memory and numbers each added cheque itself.
 * add and findById work on the same list, and release empties it and drops the instance so that
 * the next getInstance call starts afresh.
 */
package app.core.billing;

import java.util.ArrayList;

/**
 * The cheques fetched for the deposits, held in memory only. Each gets an id of its own here, so
 * a screen handed a cheque's id finds it with findById.
 */
public final class CheckStatusRepository {
    private static CheckStatusRepository instance;
    private final ArrayList<ChequeItem> items = new ArrayList<ChequeItem>();
    /**
     * Starts at 0 and is pre-incremented, so ids run 1, 2, 3; a new instance created after release
     * starts again at 1.
     */
    private int lastId;

    public static CheckStatusRepository getInstance() {
        if (instance == null) {
            instance = new CheckStatusRepository();
        }
        return instance;
    }

    public final ChequeItem add(ChequeItem cheque) {
        // Overwrites any id the cheque already had, so adding the same cheque twice lists it twice
        // under the newer id, and its old id then finds nothing.
        cheque.setId(++lastId);
        items.add(cheque);
        return cheque;
    }

    public final ChequeItem findById(int id) {
        for (ChequeItem cheque : items) {
            if (cheque.getId() == id) {
                return cheque;
            }
        }
        return null;
    }

    public final void release() {
        items.clear();
        instance = null;
    }
}
