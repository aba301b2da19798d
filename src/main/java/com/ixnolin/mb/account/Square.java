/*
 * Concrete main screen. Its addPages registers the deposits page and then the cards page, each
 * against its repository, before the base adds the loans and tiles. Its result handler reloads the
 * deposits after a successful result for request code 1.
 */
package com.ixnolin.mb.account;

import android.app.Activity;
import android.content.Intent;

import app.billing.CardRepository;
import app.billing.DepositRepository;

/**
 * The main screen as Waiting opens it: the deposits, grouped, and the cards come first.
 */
public final class Square extends com.ixnolin.mb.ac.Square
{
    ExpandableDepositsView depositsView;
    CardListView cardsView;

    @Override
    protected void addPages()
    {
        depositsView = new ExpandableDepositsView(this, this);
        addPage(DepositRepository.getInstance(), depositsView);
        cardsView = new CardListView(this, this);
        addPage(CardRepository.getInstance(), cardsView);
    }

    /**
     * Request code 1 is DepositAdd: a deposit was added, so the deposits are listed again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Reached both from the framework and from the RefreshState replay in the base onResume;
        // other codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            depositsView.loadDeposits();
    }
}
