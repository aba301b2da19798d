/*
 * Base of stored rows: keeps the row id, inherits java.util.Observable so observers can be
 * notified, and gets its column values from the subclass through toContentValues. The save and
 * refresh hooks do nothing here and are overridden where needed, as RegistryEntry does with save.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Observable;

/**
 * A row of one of the app's tables. The id is the row's _id, -1 until it is inserted.
 */
public abstract class Model extends Observable {

    protected int id = -1;

    public Model() {
    }

    public Model(Cursor cursor) {
        // The cursor must be positioned on a row and include an _id column.
        id = cursor.getInt(cursor.getColumnIndex("_id"));
    }

    public int getId() {
        return id;
    }

    /**
     * The id other rows store to point at this one.
     */
    public int getIndex() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The columns Database writes for this row.
     */
    public final ContentValues getValues() {
        // Returns whatever the subclass builds, null included, as ChequeItem does.
        return toContentValues();
    }

    public abstract ContentValues toContentValues();

    // Repositories and callbacks mark models changed from outside.
    @Override
    public void setChanged() {
        super.setChanged();
    }

    @Override
    public void clearChanged() {
        super.clearChanged();
    }

    public void save() {
    }

    public void save(boolean updateRepository, boolean synchronize) {
    }

    public void persist(boolean force, boolean notify) {
    }

    public void saveChanges(boolean updateRepository, boolean synchronize) {
    }

    public void onChange(boolean updateRepository, boolean synchronize) {
    }

    public void refresh() {
    }
}
