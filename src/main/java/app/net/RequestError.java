/*
 * Immutable failure record handed to Callback.onFailure; it keeps the message-level request and
 * exposes only the exception.
 */
package app.net;

import app.net.message.Request;

/**
 * A failed request: the transport error, or an exception holding the server's error key.
 */
public final class RequestError {

    private final Request request;
    private final Exception exception;

    public RequestError(Request request, Exception exception) {
        this.request = request;
        this.exception = exception;
    }

    public final Exception getException() {
        return exception;
    }
}
