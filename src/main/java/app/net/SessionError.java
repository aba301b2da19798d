/*
 * Immutable wrapper passed to SessionListener.onError, exposing only its exception.
 */
package app.net;

/**
 * Why a login failed.
 */
public final class SessionError {

    private final Exception exception;

    public SessionError(Exception exception) {
        this.exception = exception;
    }

    public final Exception getException() {
        return exception;
    }
}
