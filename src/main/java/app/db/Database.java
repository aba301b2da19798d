/*
 * Keeps one SQLite file, gartavex.db in a directory given to init, behind a process-wide
 * singleton. init stores that directory and can delete an existing file. When the file can't be
 * opened it copies the bundled asset into place, and only then creates the instance that
 * getInstance returns, so getInstance returns null until an init succeeds. Callers bracket work
 * with open and close. While closed, query returns null and insert, clearTable, update and delete
 * return false; failures inside them are logged, not thrown. All instance methods are synchronized
 * on the instance, so one thread at a time uses the connection.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;

public final class Database {

    //singleton pattern, logger
    final private static Logger log = LoggerFactory.getLogger(Database.class);
    /**
     * Stays null until init succeeds, and a failed init never clears it; every caller reaches the
     * database through getInstance, so none may run before the first good init.
     */
    private static Database instance = null;

    public static Database getInstance() {
        return instance;
    }

    //database globals
    private static String dbPath;

    /**
     * dir is joined to "gartavex.db" without a separator, so it must end with one. recreate deletes
     * the existing file first. Any failure returns false and leaves instance unchanged.
     */
    public static synchronized boolean init(Context context, String dir, boolean recreate) {
        boolean result = false;
        // Set before anything else because databaseExists, copyDatabaseFromAssets and open all
        // build the file path from it. It keeps the new value even when init then fails.
        dbPath = dir;

        try {
            DatabaseHelper dbHelper = new DatabaseHelper(context, "gartavex.db");

            if (recreate) {
                File file = new File(dbPath + "gartavex.db");
                if (file.exists()) {
                    // A failed delete throws into the catch below, so init returns false and no
                    // instance is created.
                    if (!file.delete())
                        throw new Exception("unable to delete database");
                }
            }

            // A file that opens read-only is kept as it is, so an existing database is never
            // overwritten by the asset unless recreate deleted it first.
            if (!databaseExists()) {
                dbHelper.getReadableDatabase();
                boolean copied = copyDatabaseFromAssets(context);
                dbHelper.close();
                // A failed copy returns false before the instance is created, leaving getInstance
                // with its previous value.
                if (!copied) {
                    return result;
                }
            }

            instance = new Database(context);
            result = true;
        } catch (Throwable ex) {
            // Throwable is caught, so errors as well as exceptions end as a logged false rather
            // than a crash.
            log.error("DATABASE_INIT", ex);
        }
        return result;
    }

    /**
     * Probes for the file by opening it read-only; any exception, such as a missing or unreadable
     * file, counts as absent.
     */
    private static boolean databaseExists() {
        SQLiteDatabase dbContext;
        try {
            dbContext = SQLiteDatabase.openDatabase(dbPath + "gartavex.db", null, SQLiteDatabase.OPEN_READONLY);
            if (dbContext == null) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        dbContext.close();
        return true;
    }

    private static boolean copyDatabaseFromAssets(Context context) {
        boolean result = false;
        try {
            //open the database from assets
            InputStream databaseInput = context.getAssets().open("gartavex.db");
            //open an output stream to the newly-created database file.
            OutputStream fileOutput = new FileOutputStream(dbPath + "gartavex.db");
            //copy the whole content
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each chunk is at most 1024
            // bytes, and write uses length so a short last chunk adds no stale bytes.
            while ((length = databaseInput.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, length);
            }
            fileOutput.flush();
            fileOutput.close();
            databaseInput.close();

            result = true;
        } catch (Throwable ex) {
            log.error("", ex);
        }

        return result;
    }

    /**
     * Only init calls this, so the instance always has a valid dbPath and context.
     */
    private Database(Context applicationContext) {
        context = applicationContext;
    }

    //globals
    private Context context;
    private SQLiteDatabase database;
    /**
     * Makes open and close idempotent, and each data method checks it first, so a call made while
     * closed returns null or false without touching the database.
     */
    private boolean opened = false;      //flag variable for signaling database connection state
    private final ReentrantLock lock = new ReentrantLock();

    public final Context getContext() {
        return context;
    }

    /**
     * A failure in openDatabase propagates to the caller and leaves opened false, so the data
     * methods keep refusing work.
     */
    public final synchronized void open() {
        //opens connection
        if (!opened) {
            //open the database
            database = SQLiteDatabase.openDatabase(dbPath + "gartavex.db", null, SQLiteDatabase.OPEN_READWRITE);
            opened = true;
        }
    }

    public final synchronized void close() {
        //close connection
        if (opened) {
            database.close();
            opened = false;
        }
    }

    public final synchronized Cursor query(String tableName, String[] tableColumns) {
        if (!opened) return null;
        Cursor result = null;
        try {
            // distinct is true and there is no selection or order, so every distinct row over the
            // given columns comes back. The caller must close the cursor; null means not opened or
            // failed.
            result = database.query(true, tableName, tableColumns, null, null, null, null, null, null);
        } catch (Throwable ex) {
            log.error("", ex);
        }
        return result;
    }

    public final synchronized boolean insert(String tableName, Model model) {
        if (!opened) return false;
        boolean result = false;
        try {
            ContentValues values = model.getValues();
            // SQLite returns the new row id, or -1 on failure. On success the id is written back
            // into the model, which is what later lets update and delete target this row by _id.
            int retId = (int) database.insert(tableName, null, values);
            if (retId != -1)
                model.setId(retId);
            if (retId == -1) {
                result = false;
            } else {
                result = true;
            }
        } catch (Throwable ex) {
            log.error("", ex);
        }
        return result;
    }

    public final synchronized boolean clearTable(String tableName) {
        if (!opened) return false;
        boolean result = false;
        try {
            // Removes every row but keeps the table. The name is wrapped in brackets so it is read
            // as an identifier.
            database.execSQL("DELETE FROM [" + tableName + "];");
            result = true;
        } catch (Throwable ex) {
            log.error("", ex);
        }
        return result;
    }

    public final synchronized boolean update(String tableName, Model model) {
        if (!opened) return false;
        boolean result = false;
        try {
            // An id of -1 marks a model never inserted, so false is returned without touching the
            // database.
            if (model.getId() != -1) {
                ContentValues values = model.getValues();
                // For an id of 7 the clause is "_id=7"; a count of 0 means no row had that id,
                // which also returns false.
                String where = "_id=" + String.valueOf(model.getId());
                int count = database.update(tableName, values, where, null);
                if (count != 0) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Throwable ex) {
            log.error("", ex);
        }
        return result;
    }

    public final synchronized boolean delete(String tableName, Model model) {
        if (!opened) return false;
        boolean result = false;
        try {
            if (model.getId() != -1) {
                String where = "_id=" + String.valueOf(model.getId());
                // Same _id clause as update; false when no row matched or the id is -1.
                int count = database.delete(tableName, where, null);
                if (count != 0) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Throwable ex) {
            log.error("", ex);
        }
        return result;
    }
}
