/*
 * Kind of change each ChangeEvent is built with and reports back.
 */
package app.db;

public enum ChangeType {
    ChangeOnInsert, ChangeOnUpdate, ChangeOnDelete
}
