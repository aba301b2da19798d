/*
 * Lazily built singleton holding no data; release only drops the instance, so the next getInstance
 * call builds a new one.
 */
package app.core.billing;

/**
 * Released with the other stores at logout. Nothing is kept here yet.
 */
public final class ReceiptSettingsRepository {
    private static ReceiptSettingsRepository instance;

    public static ReceiptSettingsRepository getInstance() {
        if (instance == null) {
            instance = new ReceiptSettingsRepository();
        }
        return instance;
    }

    public final void release() {
        instance = null;
    }
}
