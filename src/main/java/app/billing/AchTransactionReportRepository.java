/*
 * Keeps an in-memory list of ACH transfer report rows. The list is loaded from the local
 * achtransactionreport table when the single instance is first built, and server requests bring
 * new rows. The constructor turns each cursor row into a Transfer, built with the deposit
 * repository. fetchReport and refresh share one loading flag, so only one of them has a request in
 * flight at a time. release drops the shared instance, so the next getInstance reloads from the
 * table.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;

public class AchTransactionReportRepository extends ItemList {
    private static final Logger LOG = LoggerFactory.getLogger(AchTransactionReportRepository.class);
    static AchTransactionReportRepository instance;
    /**
     * Set by fetchReport or refresh when they enqueue a request; while it is true, further calls
     * to either do nothing.
     */
    boolean loading;

    public AchTransactionReportRepository() {
        items = new ArrayList<Model>();
        DepositRepository deposits = DepositRepository.getInstance();
        // The database stays open until the cursor has been read out and closed, so every row must
        // be built before the close below.
        Database.getInstance().open();

        Cursor query = Database.getInstance().query(getTableName(), new String[] {
                "_id",
                "sourceid",
                "serial",
                "amount",
                "note",
                "istransfercancelable",
                "registerdate",
                "status",
                "currency",
                "destinationiban",
                "destinationownername"
        });

        if (query != null) {
            while (query.moveToNext()) {
                items.add(new Transfer(query, deposits));
            }
            query.close();
        }

        Database.getInstance().close();
    }

    /**
     * Builds the instance on first use and then returns the same one until release clears it.
     */
    public static AchTransactionReportRepository getInstance() {
        if (instance == null)
            instance = new AchTransactionReportRepository();

        return instance;
    }

    @Override
    public final String getTableName() {
        return "achtransactionreport";
    }

    /**
     * context must be an AchReport. The cast runs before the loading check, so a wrong type
     * throws even while a request is pending.
     */
    public final synchronized void fetchReport(String tag, Object context) {

        AchReport reportParams = (AchReport) context;
        if (!loading) {
            loading = true;
            Request request =
                    new Request(
                            new OperatorUpdateCallback(this, tag),
                            RequestFactory.achReportRequest(reportParams));
            Session.getInstance().enqueue(request);
        }
    }

    @Override
    public final ArrayList getItems() {
        ArrayList r = new ArrayList();

        // Returns a new list holding the same Transfer objects, so adding to or removing from the
        // result leaves the repository's own list as it is.
        for (Transfer transfer : (ArrayList<Transfer>) items) {
            r.add(transfer);
        }
        return r;
    }

    @Override
    public final void release() {
        super.release();
        instance = null;
    }

    /**
     * Called by the response callbacks on every path, so the next fetch or refresh can run.
     */
    static void clearLoading(AchTransactionReportRepository repository) {
        repository.loading = false;
    }

    public final synchronized void refresh() {
        if (!loading) {
            loading = true;
            Request request =
                    new Request(
                            new RepositoryUpdateCallback(this),
                            RequestFactory.achReportDefaultRequest());
            Session.getInstance().enqueue(request);
        }
    }
}
