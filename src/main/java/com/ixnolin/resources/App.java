/*
 * The Application object: it publishes itself through getInstance, opens the database in the app's
 * databases folder and sets the resources' locale at start. AppSettings, ErrorMessages and
 * getAppContext all reach the context through instance, so they work only after onCreate has run.
 * exit and reset end a signed-in session by reopening the database with its third argument true
 * and clearing the Registry.
 */
package com.ixnolin.resources;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.db.Database;
import app.net.Session;
import app.registry.Registry;

import com.telvavex.Language;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The application: opens the local database at start and applies the chosen language.
 */
public final class App extends Application {

    private static App instance;
    private boolean initialized;
    private long lastActivity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before applyLanguage, which reads AppSettings, whose preferences come from
        // App.getInstance().
        instance = this;
        // The database lives in the app's own databases folder; Database joins the name to it.
        File dir = getDatabasePath("gartavex.db").getParentFile();
        // mkdirs makes the folder on first run, when it may not exist yet; if the folder already
        // exists, it does nothing.
        dir.mkdirs();
        initialized = Database.init(this, dir.getPath() + File.separator, false);
        applyLanguage();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Notes that the user is active now; screens call it as they open.
     */
    public void resetIdleTimer() {
        lastActivity = System.currentTimeMillis();
    }

    /**
     * The values every request carries as headers.
     */
    public static Hashtable getAppContext() {
        // A new table is built on each call, so a caller may add its own headers without touching
        // anyone else's.
        Hashtable headers = new Hashtable();
        headers.put("Version", instance.getString(R.string.app_version));
        headers.put("Bank", instance.getString(R.string.bank_name));
        return headers;
    }

    /**
     * Puts the saved language into the resources, so later lookups and inflations use it.
     */
    public void applyLanguage() {
        Locale locale = AppSettings.getLanguage() == Language.Persian ? new Locale("fa") : Locale.ENGLISH;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Leaves the app: the session ends, its user's data is dropped and the home screen comes back.
     */
    public static void exit() {
        if (Session.isLoggedIn()) {
            Session.logout();
            reset();
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context rather than from an activity.
        instance.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Drops what the signed-out user left: the database is copied afresh from the asset and the
     * registry keeps only the server address, so the next sign-in loads everything anew.
     */
    public static void reset() {
        File dir = instance.getDatabasePath("gartavex.db").getParentFile();
        // initialized follows the result of the new open, so isInitialized reports whether the
        // reset database opened.
        instance.initialized = Database.init(instance, dir.getPath() + File.separator, true);
        Registry.getInstance().clear();
    }
}
