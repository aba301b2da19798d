package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton list of every stored bill payment, read from the billpayments table the first time
 * getInstance is called. Each row becomes a BillPayment built from the cursor together with
 * BillStore. release drops the instance, so the next getInstance reads the table again.
 */
public final class BillPaymentStore extends ItemList {
    private BillPaymentStore()
    {
        BillStore   bills;
        Cursor      c;

        items = new ArrayList<>();
        // BillStore is fetched before the query so that each BillPayment row can be built against
        // it.
        bills = BillStore.getInstance();
        Database.getInstance().open();
        c = Database.getInstance().query("billpayments",
            new String[]{"_id", "billingid", "paymentid", "amount", "committedat", "referralnumber"});
        // A null cursor leaves the list empty instead of failing.
        if (c != null) {
            while (c.moveToNext())
                items.add(new BillPayment(c, bills));
            c.close();
        }
        // The database is closed only after the cursor has been read and closed.
        Database.getInstance().close();
    }

    private static BillPaymentStore    instance;

    private static final Logger         logger = LoggerFactory.getLogger(BillPaymentStore.class);

    // region Methods (3)

    // Public Methods (3)

    public static BillPaymentStore getInstance()
    {
        if (instance == null)
            instance = new BillPaymentStore();
        return instance;
    }

    @Override
    public final String getTableName()
    {
        return "billpayments";
    }

    @Override
    public final void release()
    {
        super.release();
        // Clearing the instance makes the next getInstance build a fresh store from the database.
        instance = null;
    }

    // endregion Methods
}
