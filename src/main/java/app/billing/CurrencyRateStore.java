/*
 * Lazily created singleton that reads every rate row once, resolving each currencyid through
 * CurrencyRepository. refresh enqueues one request for all non-rial currencies, and
 * CurrencyRateCallback replaces the items with the answer. release drops the singleton, so the
 * next getInstance rereads the table.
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
 * The currency rates of the "currencyrates" table; refresh asks the server for the rate of every
 * currency but the rial.
 */
public final class CurrencyRateStore extends ItemList {
    private static CurrencyRateStore instance;
    boolean loading;

    private CurrencyRateStore() {
        items = new ArrayList();
        // Fetched before the database is opened, so a first-time load of the currencies does its
        // own open and close before this query.
        CurrencyRepository currencies = CurrencyRepository.getInstance();
        Database.getInstance().open();
        Cursor cursor = Database.getInstance().query(getTableName(),
                new String[]{"_id", "currencyid", "buyrate", "sellrate", "updatedat"});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new CurrencyRate(cursor, currencies));
            }
            cursor.close();
        }
        Database.getInstance().close();
    }

    public static CurrencyRateStore getInstance() {
        if (instance == null) {
            instance = new CurrencyRateStore();
        }
        return instance;
    }

    public static ArrayList getRates() {
        return getInstance().getItems();
    }

    @Override
    public final String getTableName() {
        return "currencyrates";
    }

    @Override
    public final void release() {
        super.release();
        instance = null;
    }

    public final synchronized void refresh() {
        // The flag is set under the lock and cleared by the callback's done, so further calls are
        // dropped while a request is pending.
        if (!loading) {
            loading = true;
            ArrayList<Currency> currencies = new ArrayList<Currency>();
            for (Currency currency : (ArrayList<Currency>) CurrencyRepository.getInstance().getItems()) {
                // The rial is skipped because the rates are in rials; e.g. stored IRR, USD and EUR
                // send a request for USD and EUR only.
                if (!currency.getCode().equals("IRR")) {
                    currencies.add(currency);
                }
            }
            Session.getInstance().enqueue(new Request(new CurrencyRateCallback(this), RequestFactory.currencyRequest(currencies)));
        }
    }
}
