/*
 * Implemented by ChangeEvent and NotificationEvent, whose getType returns their tag, possibly
 * null.
 */
package app.db;

/**
 * What a repository hands its observers: a change or a notification, told apart by its type tag.
 */
public interface StatementItem {

    String getType();
}
