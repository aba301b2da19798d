/*
 * Gives read access to a static instance and its untyped selection. Neither field is assigned in
 * this class, and callers must cast the selection themselves.
 */
package app.core;

/**
 * The saved payment source picked for the bill payment screen. No screen picks one yet, so
 * getInstance gives null.
 */
public final class SelectedSource {
    private static SelectedSource instance;
    private Object selection;

    public static SelectedSource getInstance() {
        return instance;
    }

    public final Object getSelection() {
        return selection;
    }
}
