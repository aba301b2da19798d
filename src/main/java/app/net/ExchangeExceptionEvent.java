/*
 * Immutable pair given to EventListener.onExchangeException; like the completed event, it is
 * package-private and holds the message-level request.
 */
package app.net;

import app.net.message.Request;

/**
 * The sent request and the exception its exchange failed with.
 */
final class ExchangeExceptionEvent {

    private final Request request;
    private final Exception exception;

    ExchangeExceptionEvent(Request request, Exception exception) {
        this.request = request;
        this.exception = exception;
    }

    final Request getRequest() {
        return request;
    }

    final Exception getException() {
        return exception;
    }
}
