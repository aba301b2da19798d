package com.ixnolin.mb.account;

import android.view.View;

import app.billing.CardRepository;

import com.ixnolin.resources.ViewIds;

/**
 * Handles the toolbar of DepositsListView. Only the refresh button has a branch; cards are not
 * added from here.
 */
final class DepositsListButtonListener implements View.OnClickListener
{
    final DepositsListView owner;

    DepositsListButtonListener(DepositsListView listView) { owner = listView; }

    @Override
    public final void onClick(View view)
    {
        if (view.getId() == ViewIds.refreshButton)
        {
            // Stays disabled until bind reports the load ended, so reloads cannot overlap.
            owner.refreshButton.setEnabled(false);
            owner.square.getLoader().show();
            owner.depositList.showLoading();
            CardRepository.getInstance().reloadCards();
        }
    }
}
