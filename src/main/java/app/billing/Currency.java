/*
 * Holds one row of the currencies table and writes it back as ContentValues under the same four
 * column names, so a cursor row and toContentValues round-trip the code, both names and the
 * symbol. The _id is left to Model: super(cursor) runs first, and toContentValues never puts it.
 */
package app.billing;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Model;

/**
 * A currency of the pre-filled "currencies" table. Other rows point at it by its _id
 * (currencyid) and the server names it by its code ("IRR", "USD" ...).
 */
public final class Currency extends Model {
    private String code;
    private String englishName;
    private String persianName;
    private String symbol;

    /**
     * Builds an empty currency; there are no setters, so every field stays null.
     */
    public Currency() {
    }

    public Currency(Cursor cursor) {
        super(cursor);
        code = cursor.getString(cursor.getColumnIndex("code"));
        englishName = cursor.getString(cursor.getColumnIndex("englishname"));
        persianName = cursor.getString(cursor.getColumnIndex("persianname"));
        symbol = cursor.getString(cursor.getColumnIndex("symbol"));
    }

    public final String getCode() {
        return code;
    }

    public final String getEnglishName() {
        return englishName;
    }

    public final String getPersianName() {
        return persianName;
    }

    public final String getSymbol() {
        return symbol;
    }

    @Override
    public String toString() {
        return code;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("code", code);
        values.put("englishname", englishName);
        values.put("persianname", persianName);
        values.put("symbol", symbol);
        return values;
    }
}
