/*
 * Pairs the message to send with the Callback for its answer. The field's type is written out in
 * full because this class shares the simple name Request with the message class.
 */
package app.net;

/**
 * A queued request: the message to send and the callback that gets its answer.
 */
public class Request {

    private final Callback callback;
    private final app.net.message.Request request;

    public Request(Callback callback, app.net.message.Request request) {
        this.callback = callback;
        this.request = request;
    }

    public final Callback getCallback() {
        return callback;
    }

    public final app.net.message.Request getRequest() {
        return request;
    }
}
