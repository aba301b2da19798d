/*
 * Lazily created singleton holding every loans row, removed ones included. getItems hides the
 * removed loans while findByName still finds them, so duplicate checks see the whole table. load
 * and add(Loan) only enqueue requests; LoanReloadCallback and LoanAddCallback change the list when
 * the answers arrive. The loading flag guards load alone.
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
 * The loans of the "loans" table: the server's list and the loans the user added by number.
 */
public final class LoanRepository extends ItemList {
    private static LoanRepository instance;
    boolean loading;

    private LoanRepository() {
        items = new ArrayList();
        Database.getInstance().open();
        // Loan supplies its own column list, so this query and Loan's cursor constructor agree.
        Cursor cursor = Database.getInstance().query(getTableName(), Loan.getColumnNames());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new Loan(cursor));
            }
            cursor.close();
        }
        Database.getInstance().close();
    }

    public static LoanRepository getInstance() {
        if (instance == null) {
            instance = new LoanRepository();
        }
        return instance;
    }

    @Override
    public final String getTableName() {
        return "loans";
    }

    /**
     * The loan with this number, removed loans included.
     */
    @Override
    public final Loan findByName(String number) {
        for (Loan loan : (ArrayList<Loan>) items) {
            // The first match by number wins; a null argument matches nothing.
            if (loan.getNumber().equals(number)) {
                return loan;
            }
        }
        return null;
    }

    /**
     * A new list without the loans flagged removed.
     */
    @Override
    public final ArrayList getItems() {
        // Builds a fresh list on each call, so changing it leaves items alone; e.g. three stored
        // loans with one removed give a list of two.
        ArrayList result = new ArrayList();
        for (Loan loan : (ArrayList<Loan>) items) {
            if (!loan.isRemoved()) {
                result.add(loan);
            }
        }
        return result;
    }

    @Override
    public final void release() {
        super.release();
        instance = null;
    }

    /**
     * Asks the server for a loan the user adds by number; LoanAddCallback adds it if the server
     * knows it. A Loan argument picks this over ItemList.add(Model).
     */
    public final void add(Loan loan) {
        // There is no loading guard here: each call sends its own request, and LoanAddCallback
        // skips a number already present when its answer comes.
        Session.getInstance().enqueue(new Request(new LoanAddCallback(this, loan), RequestFactory.loanRequest(loan)));
    }

    /**
     * Asks the server for the user's loans unless a load is in flight; LoanReloadCallback ends it.
     */
    public final synchronized void load() {
        // Only LoanReloadCallback clears the flag, after a failure or after a success.
        if (!loading) {
            loading = true;
            Session.getInstance().enqueue(new Request(new LoanReloadCallback(this), RequestFactory.loanListRequest()));
        }
    }
}
