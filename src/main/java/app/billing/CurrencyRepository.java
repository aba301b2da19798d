/*
 * Lazily loads every currency row into items on the first getInstance; unlike the other stores
 * here, it has no refresh and no release override. Server answers resolve currencies by code
 * through findByCode. Rows of other tables resolve them by _id through findById.
 */
package app.billing;

import android.database.Cursor;

import app.db.Database;
import app.db.ItemList;

import java.util.ArrayList;

/**
 * The currencies of the "currencies" table. The table comes filled with the asset database and
 * nothing loads it from the server.
 */
public final class CurrencyRepository extends ItemList {
    private static CurrencyRepository instance;

    private CurrencyRepository() {
        items = new ArrayList();
        Database.getInstance().open();
        Cursor cursor = Database.getInstance().query(getTableName(),
                new String[]{"_id", "code", "englishname", "persianname", "symbol"});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new Currency(cursor));
            }
            cursor.close();
        }
        Database.getInstance().close();
    }

    public static CurrencyRepository getInstance() {
        if (instance == null) {
            instance = new CurrencyRepository();
        }
        return instance;
    }

    @Override
    public final String getTableName() {
        return "currencies";
    }

    /**
     * The currency with this code, or null for an unknown or null code.
     */
    public final Currency findByCode(String code) {
        // Linear scan that compares each stored code with equals, so a null argument matches
        // nothing and the first of two equal codes wins.
        for (Currency currency : (ArrayList<Currency>) items) {
            if (currency.getCode().equals(code)) {
                return currency;
            }
        }
        return null;
    }
}
