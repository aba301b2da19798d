/*
 * Model for the registry table: a row is built from a cursor or from a key and value, only the
 * value can change afterwards, and save writes both columns back through the shared Database.
 */
package app.registry;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.Database;
import app.db.Model;

/**
 * One key and value row of the "registry" table.
 */
public final class RegistryEntry extends Model {

    private String key;
    private String value;

    public RegistryEntry() {
        super();
    }

    public RegistryEntry(Cursor cursor) {
        super(cursor);
        // The cursor must also carry the key and value columns.
        key = cursor.getString(cursor.getColumnIndex("key"));
        value = cursor.getString(cursor.getColumnIndex("value"));
    }

    public RegistryEntry(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

    /**
     * Lists _id first, then the two columns that toContentValues writes.
     */
    public final String[] getColumns() {
        return new String[]{"_id", "key", "value"};
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Writes the row back under its _id.
     */
    @Override
    public final void save() {
        // An entry built without a cursor still has id -1 from Model when this runs.
        Database.getInstance().open();
        Database.getInstance().update("registry", this);
        Database.getInstance().close();
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        return values;
    }
}
