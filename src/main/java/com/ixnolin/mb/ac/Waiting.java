/*
 * Waits on the user's data loads after sign-in, observing the repositories and counting reports
 * with a PendingCounter. Each update call lowers the count. When the count is empty, onLoaded
 * unregisters from all five repositories and opens the account main screen, and this screen always
 * finishes.
 */
package com.ixnolin.mb.ac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.billing.CardRepository;
import app.billing.DepositRepository;
import app.billing.LoanRepository;
import app.billing.PaymentServiceRepository;
import app.billing.ReceiptRepository;
import app.net.Session;

import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;

import java.util.Observable;
import java.util.Observer;

/**
 * Shown after sign-in while the user's data loads; opens the main screen when every load is in.
 */
public final class Waiting extends Activity implements Observer {
    PendingCounter pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.waiting);
        findViewById(ViewIds.waitingCloseButton).setOnClickListener(new WaitingCloseListener(this));
        findViewById(ViewIds.waitingExitButton).setOnClickListener(new LogoutClickListener(this));
        // Created before any load starts, so a report arriving during onCreate already has a
        // counter to lower.
        pending = new PendingCounter(this);
        // Receipts held from before are loaded again; the other loads run only for what is empty.
        if (ReceiptRepository.getInstance().size() != 0) {
            new LoadReceiptsTask(this).run();
        }
        new LoadRepositoriesTask(this).run();
    }

    /**
     * Each load reports once, with a change or an error; a failed load counts as finished too.
     */
    @Override
    public void update(Observable observable, Object data) {
        pending.decrement();
        if (pending.isEmpty()) {
            onLoaded();
        }
    }

    void onLoaded() {
        // Unregistered here so later changes in these repositories no longer reach a counter that
        // is already empty.
        DepositRepository.getInstance().deleteObserver(this);
        CardRepository.getInstance().deleteObserver(this);
        LoanRepository.getInstance().deleteObserver(this);
        PaymentServiceRepository.getInstance().deleteObserver(this);
        ReceiptRepository.getInstance().deleteObserver(this);
        // A Waiting that was closed, or whose session ended, opens nothing.
        if (!isFinishing() && Session.isLoggedIn()) {
            startActivity(new Intent(this, com.ixnolin.mb.account.Square.class));
        }
        // Finished even when nothing is opened, so this screen does not stay behind in the back
        // stack.
        finish();
    }
}
