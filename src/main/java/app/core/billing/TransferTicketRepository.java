/*
 * Same lazy singleton as the other stores: getInstance builds on first use, and release clears the
 * reference so a later call starts over.
 */
package app.core.billing;

/**
 * Released with the other stores at logout. Nothing is kept here yet.
 */
public final class TransferTicketRepository {
    private static TransferTicketRepository instance;

    public static TransferTicketRepository getInstance() {
        if (instance == null) {
            instance = new TransferTicketRepository();
        }
        return instance;
    }

    public final void release() {
        instance = null;
    }
}
