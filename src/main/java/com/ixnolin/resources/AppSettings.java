/*
 * Static getters and setters over the "settings" shared-preferences file, fetched from
 * App.getInstance() on every call, so none of them works before App.onCreate. Each setter writes
 * with commit, which stores the value before returning. Each getter has its own default, such as
 * false for remembering the username and true for auto-load.
 */
package com.ixnolin.resources;

import android.content.Context;
import android.content.SharedPreferences;

import app.net.Session;

import com.telvavex.Language;

/**
 * The user's settings, kept in the app's shared preferences.
 */
public final class AppSettings {

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives defaultValue; the value is read afresh each time, so a change shows on
     * the next call.
     */
    private static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    private static void setBoolean(String key, boolean value) {
        // Shared by the boolean setters, so each of them writes through commit.
        preferences().edit().putBoolean(key, value).commit();
    }

    /**
     * The locale picked on the sign-in screen ("en" or "fa"), or null when none was picked.
     */
    public static String getLocale() {
        return preferences().getString("locale", null);
    }

    public static void setLocale(String locale) {
        preferences().edit().putString("locale", locale).commit();
    }

    /**
     * True while a session with the bank's server is open, so lists can be fetched from it.
     */
    public static boolean isOnline() {
        return Session.isLoggedIn();
    }

    /**
     * English unless the Persian locale was picked.
     */
    public static Language getLanguage() {
        // Any stored value other than "fa", null included, gives English.
        return "fa".equals(getLocale()) ? Language.Persian : Language.English;
    }

    public static void setLanguage(Language language) {
        // Every language but Persian is stored as "en".
        setLocale(language == Language.Persian ? "fa" : "en");
    }

    public static boolean isRememberUsername() {
        return getBoolean("rememberusername", false);
    }

    public static void setRememberUsername(boolean value) {
        setBoolean("rememberusername", value);
    }

    public static String getSavedUsername() {
        // Null until a username has been saved.
        return preferences().getString("username", null);
    }

    public static void setSavedUsername(String username) {
        preferences().edit().putString("username", username).commit();
    }

    public static boolean isLocalDigits() {
        return getBoolean("localdigits", false);
    }

    public static void setLocalDigits(boolean value) {
        setBoolean("localdigits", value);
    }

    /**
     * Whether a list screen loads its data when it finds none held; on unless turned off.
     */
    public static boolean isAutoLoad() {
        return getBoolean("autoload", true);
    }

    public static void setAutoLoad(boolean value) {
        setBoolean("autoload", value);
    }

    public static boolean isLocalFont() {
        return getBoolean("localfont", false);
    }

    public static void setLocalFont(boolean value) {
        setBoolean("localfont", value);
    }
}
