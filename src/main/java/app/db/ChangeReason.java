/*
 * Optional reason on a ChangeEvent; events built without one report null.
 */
package app.db;

public enum ChangeReason {
    CompleteReload, ShowResultOnly
}
