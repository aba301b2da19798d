/*
 * Lazily created singleton that reads every loanplans row into items on first use. refresh sets
 * the package-private loading flag under the lock and LoanPlanCallback.done clears it, so calls
 * made while a request is pending are ignored. release drops the singleton, so the next
 * getInstance rereads the table.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.net.Request;
import app.net.RequestFactory;
import app.net.Session;

import java.util.ArrayList;

/**
 * The loan plans of the "loanplans" table; refresh replaces them with the server's list.
 */
public final class LoanPlanManager extends ItemList {
    private static LoanPlanManager instance;
    boolean loading;

    /**
     * The database is open only for this one query; a null cursor leaves the list empty.
     */
    private LoanPlanManager() {
        items = new ArrayList();
        Database.getInstance().open();
        Cursor cursor = Database.getInstance().query(getTableName(),
                new String[]{"_id", "title", "description", "type", "duration", "amount"});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new LoanPlan(cursor));
            }
            cursor.close();
        }
        Database.getInstance().close();
    }

    public static LoanPlanManager getInstance() {
        if (instance == null) {
            instance = new LoanPlanManager();
        }
        return instance;
    }

    @Override
    public final String getTableName() {
        return "loanplans";
    }

    @Override
    public final void release() {
        super.release();
        instance = null;
    }

    /**
     * Asks the server for the loan plans unless a request is in flight; LoanPlanCallback ends it.
     */
    public final synchronized void refresh() {
        if (!loading) {
            loading = true;
            Session.getInstance().enqueue(new Request(new LoanPlanCallback(this), RequestFactory.loanPlanListRequest()));
        }
    }
}
