/*
 * Thin SQLiteOpenHelper for the named file, using the default cursor factory; the schema is left
 * entirely to the copied asset.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Makes the database file exist so that Database can copy the bundled one over it; the tables come
 * with the asset, so nothing is created here.
 */
final class DatabaseHelper extends SQLiteOpenHelper {

    DatabaseHelper(Context context, String name) {
        // Since onUpgrade is empty, raising this version would not change any table.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
