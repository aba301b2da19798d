/*
 * Sends each request through a new HttpRequestTask built with this client, the URL and the
 * listener. A caller checks isRunning and then calls process, and the busy flag stays set until
 * finishRequest runs.
 */
package app.net;

import app.net.message.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Hashtable;

/**
 * Posts one request at a time to the server URL; the handler gets each answer.
 */
final class RequestClient {

    static final Logger log = LoggerFactory.getLogger(RequestClient.class);

    private final String url;
    private final EventListener handler;
    final Hashtable headers;
    /**
     * Declared volatile, so a change made on one thread is seen at once by a thread reading
     * isRunning.
     */
    private volatile boolean running = false;

    RequestClient(String url, EventListener handler, Hashtable headers) {
        this.url = url;
        this.handler = handler;
        this.headers = headers;
    }

    final boolean isRunning() {
        return running;
    }

    /**
     * Marks the client busy before the task starts, so the worker sends nothing else meanwhile.
     */
    final void process(Request request) {
        running = true;
        new HttpRequestTask(this, url, handler).execute(new Request[]{request});
    }

    final void finishRequest() {
        running = false;
    }
}
