/*
 * Starts a load for each repository that is still empty and tracks every started load in Waiting's
 * pending counter, with Waiting registered as observer. If nothing needed loading, it calls
 * Waiting.onLoaded itself.
 */
package com.ixnolin.mb.ac;

import app.billing.CardRepository;
import app.billing.DepositRepository;
import app.billing.LoanRepository;
import app.billing.PaymentServiceRepository;
import app.billing.ReceiptRepository;

final class LoadRepositoriesTask implements Runnable {
    final Waiting waiting;

    LoadRepositoriesTask(Waiting waiting) {
        this.waiting = waiting;
    }

    @Override
    public final void run() {
        if (DepositRepository.getInstance().size() == 0) {
            // The count is raised and Waiting registered before the load call, so a load that
            // reports back at once still reaches Waiting with the count already raised.
            waiting.pending.increment();
            DepositRepository.getInstance().addObserver(waiting);
            DepositRepository.getInstance().loadDeposits();
        }

        if (CardRepository.getInstance().size() == 0) {
            waiting.pending.increment();
            CardRepository.getInstance().addObserver(waiting);
            CardRepository.getInstance().reloadCards();
        }

        if (LoanRepository.getInstance().size() == 0) {
            waiting.pending.increment();
            LoanRepository.getInstance().addObserver(waiting);
            LoanRepository.getInstance().load();
        }

        if (PaymentServiceRepository.getInstance().size() == 0) {
            waiting.pending.increment();
            PaymentServiceRepository.getInstance().addObserver(waiting);
            PaymentServiceRepository.getInstance().refresh();
        }

        if (ReceiptRepository.getInstance().size() == 0) {
            waiting.pending.increment();
            ReceiptRepository.getInstance().addObserver(waiting);
            ReceiptRepository.getInstance().refresh();
        }

        // Example: with all five repositories already filled, no load starts and the count stays
        // 0. No observer would fire, so onLoaded must be called here.
        if (waiting.pending.isEmpty()) {
            waiting.onLoaded();
        }
    }
}
