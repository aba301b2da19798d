/*
 * Singleton list of stored loan payments, read from the loanpayments table when the instance is
 * first requested. Each row becomes a LoanPaymentData built with the loan repository. findByName
 * searches by referral number, and release drops the instance so the next getInstance reloads the
 * table.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;
import app.db.Model;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;

public final class LoanPaymentRepository extends ItemList {
    private static final Logger LOG = LoggerFactory.getLogger(LoanPaymentRepository.class);

    private static LoanPaymentRepository instance;

    private LoanPaymentRepository() {
        items = new ArrayList<>();
        LoanRepository loans = LoanRepository.getInstance();
        Database.getInstance().open();

        Cursor query = Database.getInstance().query(getTableName(),
                new String[]{"_id", "loanid", "referralnumber", "amount", "description", "committedat"});

        if (query != null) {
            while (query.moveToNext()) {
                items.add(new LoanPaymentData(query, loans));
            }
            query.close();
        }

        Database.getInstance().close();
    }

    public static LoanPaymentRepository getInstance() {
        if (instance == null)
            instance = new LoanPaymentRepository();

        return instance;
    }

    @Override
    public Model findByName(String referral) {
        // Linear search by referral number that returns the first match, or null when none
        // matches; every stored item must have a non-null referral number.
        for (Object item : items) {
            if (((LoanPaymentData) item).getReferralNumber().equals(referral)) {
                return (Model) item;
            }
        }
        return null;
    }

    @Override
    public String getTableName() {
        return "loanpayments";
    }

    @Override
    public void release() {
        super.release();
        instance = null;
    }
}
