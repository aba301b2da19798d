package com.ixnolin.mb.account.viewers;

import android.view.View;

import com.ixnolin.resources.ViewIds;

final class ChequesOutgoingClickListener implements View.OnClickListener {

    final ChequesOutgoingView owner;

    ChequesOutgoingClickListener(ChequesOutgoingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.addButton) {
            // Disabled until ChequesOutgoingView.bind re-enables it, so repeated taps start no
            // extra fetches while one is pending.
            v.setEnabled(false);
            owner.depositInfo.getLoader().show();
            owner.listOverlay.showLoading();
            owner.depositInfo.deposit.fetch("ChequesOutgoing", null);
        } else if (v.getId() == ViewIds.infoButton) {
            // this button has no action here
        }
    }
}
