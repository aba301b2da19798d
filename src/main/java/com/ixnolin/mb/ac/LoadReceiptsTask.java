/*
 * Reloads receipts for Waiting by counting one pending load, registering Waiting as observer, and
 * only then asking the repository to refresh.
 */
package com.ixnolin.mb.ac;

import app.billing.ReceiptRepository;

final class LoadReceiptsTask implements Runnable {
    final Waiting waiting;

    LoadReceiptsTask(Waiting waiting) {
        this.waiting = waiting;
    }

    @Override
    public final void run() {
        waiting.pending.increment();
        ReceiptRepository.getInstance().addObserver(waiting);
        ReceiptRepository.getInstance().refresh();
    }
}
