/*
 * Singleton list of interest plans, first filled from the local interestplans table and then
 * refreshed from the server for the current group. refresh enqueues a request whose
 * InterestPlanUpdateCallback replaces the list and resets the loading flag. While a request is
 * pending, further refresh calls do nothing.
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

public final class InterestPlanRepository extends ItemList {
    static InterestPlanRepository instance;
    private static final Logger LOG = LoggerFactory.getLogger(InterestPlanRepository.class);

    boolean loading;
    String group;

    private InterestPlanRepository() {
        // AL is the group that refresh sends until setGroup changes it.
        group = "AL";
        items = new ArrayList<Model>();
        CurrencyRepository currencies = CurrencyRepository.getInstance();
        // Each row's currencyid is resolved against the currency list, so the currency repository
        // is obtained before any row is read.
        Database.getInstance().open();

        Cursor query = Database.getInstance().query(getTableName(), new String[] {
                "_id",
                "name",
                "code",
                "rate",
                "description",
                "currencyid",
                "updatedat",
                "groups",
                "cashamount"
        });

        if (query != null) {
            while (query.moveToNext()) {
                items.add(new InterestPlan(query, currencies));
            }
            query.close();
        }

        Database.getInstance().close();
    }

    public static InterestPlanRepository getInstance() {
        if (instance == null)
            instance = new InterestPlanRepository();

        return instance;
    }

    /**
     * Takes effect on the next refresh only; the plans already loaded stay as they are.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public void release() {
        super.release();
        // Clearing the instance makes the next getInstance build a new repository and reload it
        // from the table.
        instance = null;
    }

    @Override
    public String getTableName() {
        return "interestplans";
    }

    public synchronized void refresh() {
        if (!loading) {
            loading = true;
            Request request =
                    new Request(
                            new InterestPlanUpdateCallback(this),
                            RequestFactory.depositTypeRequest(group));
            Session.getInstance().enqueue(request);
        }
    }
}
