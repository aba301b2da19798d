/*
 * Immutable success record handed to Callback.onSuccess; it keeps the message-level request and
 * exposes only the payload.
 */
package app.net;

import app.net.message.EncryptedPayload;
import app.net.message.Request;

/**
 * A successful answer, holding the decoded DTO.
 */
public final class RequestResult {

    private final Request request;
    private final EncryptedPayload response;

    public RequestResult(Request request, EncryptedPayload response) {
        this.request = request;
        this.response = response;
    }

    public final EncryptedPayload getResponse() {
        return response;
    }
}
