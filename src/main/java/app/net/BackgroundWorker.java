package app.net;

import app.net.message.Request;

final class BackgroundWorker implements Runnable {
    final private Session session;

    private volatile boolean running;

    BackgroundWorker(Session session) {
        this.session = session;
    }

    public final synchronized void start() {
        if (!running) {
            // Set here, not only in run, so a second enqueue before the thread runs starts no
            // second worker.
            running = true;
            Thread thread = new Thread(this);
            thread.start();
        }
    }

    public final void run() {
        this.running = true;
        try {
            //polls the queue until it is empty, sending the head whenever the client is idle
            while (!session.requestQueue.isEmpty()) {
                if (!session.client.isRunning()) {
                    try {
                        // The head is only peeked. RequestEventHandler removes it when its
                        // response or error arrives, and a new send waits until the client is
                        // idle.
                        Request request = ((app.net.Request) session.requestQueue.peek()).getRequest();
                        Session.log.debug("i", request.getContent());
                        session.client.process(request);
                    } catch (Throwable e) {
                        Session.log.error("fatal error occurred in BackgroundWorker while exchange client is running", e);
                    }
                }
            }
        } catch (Throwable e) {
            Session.log.error("fatal error occurred in BackgroundWorker", e);
        }
        // Cleared once the queue is empty, so the next start spawns a new thread; a request queued
        // after the loop's last look starts one here.
        this.running = false;
        if (!session.requestQueue.isEmpty()) start();
    }
}
