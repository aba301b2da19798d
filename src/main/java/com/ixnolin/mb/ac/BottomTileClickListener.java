/*
 * Turns a click on one of the bottom tile's buttons into a new activity started from the tile's
 * Square, chosen by the clicked view's id.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;
import android.view.View;

import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.viewers.BillPaymentView;
import com.ixnolin.mb.account.viewers.BillReportageRequestView;
import com.ixnolin.mb.account.viewers.PaymentCommandView;
import com.ixnolin.mb.account.viewers.TopupView;

final class BottomTileClickListener implements View.OnClickListener {
    final BottomTile tile;

    BottomTileClickListener(BottomTile bottomTile) {
        this.tile = bottomTile;
    }

    @Override
    public final void onClick(View view) {
        // All four buttons share one listener instance, so the view id is the only thing that
        // tells them apart; an id other than the four does nothing.
        int viewId = view.getId();

        if (viewId == ViewIds.billPaymentButton) {
            tile.square.startActivity(new Intent(tile.square, BillPaymentView.class));

        } else if (viewId == ViewIds.paymentCommandButton) {
            tile.square.startActivity(new Intent(tile.square, PaymentCommandView.class));

        } else if (viewId == ViewIds.billReportageButton) {
            tile.square.startActivity(new Intent(tile.square, BillReportageRequestView.class));

        } else if (viewId == ViewIds.topupButton) {
            tile.square.startActivity(new Intent(tile.square, TopupView.class));
        }
    }
}
