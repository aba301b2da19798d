/*
 * Key-value settings kept in the "registry" table and cached in memory as RegistryEntry objects.
 * The first getInstance builds the singleton and loads every row through Database, so
 * Database.init must have succeeded before that. getValue reads only the cache. setValue updates
 * and saves an existing entry, or inserts a new row and caches it only when the insert succeeds.
 * clear empties the table and the cache, then writes the previous "serverurl" value back.
 */
package app.registry;

import android.database.Cursor;

import app.db.Database;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class Registry {

    //implement singleton pattern
    private static Registry instance;

    protected ArrayList entries;    //inner store
    final private static Logger log = LoggerFactory.getLogger(Registry.class);

    public static Registry getInstance() {
        // Lazy creation without synchronization; the first call does a database read.
        if (instance == null)
            instance = new Registry();
        return instance;
    }

    private Registry() {
        entries = new ArrayList();
        Database.getInstance().open();
        // query returns null when the database couldn't be read, and the registry then starts
        // empty rather than failing.
        Cursor cursor = Database.getInstance().query("registry", (new RegistryEntry()).getColumns());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                entries.add(new RegistryEntry(
                        cursor
                ));
            }
            cursor.close();
        }
        Database.getInstance().close();
    }

    public final String getValue(String key) {
        for (Object element : entries) {
            RegistryEntry entry = (RegistryEntry) element;
            // The first entry with an equal key wins; a missing key yields null.
            if (entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public final void setValue(String key, String value) {

        for (Object element : entries) {
            RegistryEntry entry = (RegistryEntry) element;
            if (entry.getKey().equals(key)) {
                entry.setValue(value);
                entry.save();
                return;
            }
        }

        RegistryEntry entry = new RegistryEntry(key, value);
        Database.getInstance().open();
        if (Database.getInstance().insert("registry", entry)) {
            entries.add(entry);
        } else {
            log.warn("failure", entry);
        }
        Database.getInstance().close();
    }

    public final void clear() {
        Database.getInstance().open();
        // Read before the table is cleared so the server URL survives the reset.
        String value = getValue("serverurl");
        if (Database.getInstance().clearTable("registry")) {
            entries.clear();
        } else {
            log.warn("failure");
        }
        // After a successful clear no cached entry matches, so setValue takes its insert path,
        // which closes the database itself; the close below then does nothing.
        setValue("serverurl", value);
        Database.getInstance().close();
    }
}
