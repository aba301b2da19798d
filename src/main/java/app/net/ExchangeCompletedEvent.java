/*
 * Immutable pair given to EventListener.onExchangeCompleted. Its request is the message-level
 * app.net.message.Request, not the queued app.net.Request, and only package code can build or read
 * it.
 */
package app.net;

import app.net.message.EncryptedPayload;
import app.net.message.Request;

/**
 * The sent request and the text the server answered with.
 */
final class ExchangeCompletedEvent {

    private final Request request;
    private final EncryptedPayload response;

    ExchangeCompletedEvent(Request request, EncryptedPayload response) {
        this.request = request;
        this.response = response;
    }

    final Request getRequest() {
        return request;
    }

    final EncryptedPayload getResponse() {
        return response;
    }
}
