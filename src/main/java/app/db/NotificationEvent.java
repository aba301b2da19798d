/*
 * Carries a failure to observers. The message constructors wrap the text in a new Exception, so
 * every form is read back through getError, and the tag defaults to null.
 */
package app.db;

/**
 * Tells observers that a load or a change failed, with the error and the tag it was made under.
 */
public class NotificationEvent implements StatementItem {

    private final Exception error;
    private final String tag;

    public NotificationEvent(Exception error) {
        this(error, null);
    }

    public NotificationEvent(Exception error, String tag) {
        this.error = error;
        this.tag = tag;
    }

    public NotificationEvent(String message) {
        this(new Exception(message), null);
    }

    public NotificationEvent(String message, String tag) {
        this(new Exception(message), tag);
    }

    public final Exception getError() {
        return error;
    }

    @Override
    public final String getType() {
        return tag;
    }
}
