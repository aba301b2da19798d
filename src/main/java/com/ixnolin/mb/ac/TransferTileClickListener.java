/*
 * Maps each transfer tile button to the activity it opens from the Square: transfer, info desk,
 * settings or receipt list.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;
import android.view.View;

import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.viewers.InfoDesk;
import com.ixnolin.mb.account.viewers.ReceiptList;
import com.ixnolin.mb.account.viewers.Settings;
import com.ixnolin.mb.account.viewers.TransferOn;

final class TransferTileClickListener implements View.OnClickListener {
    final TransferTile tile;

    TransferTileClickListener(TransferTile transferTile) {
        this.tile = transferTile;
    }

    @Override
    public final void onClick(View view) {
        // All four buttons share this listener, so the view id picks the screen. The settings
        // button opens the same Settings activity as the settings tile. Unknown ids do nothing.
        int viewId = view.getId();
        if (viewId == ViewIds.transferButton) {
            tile.square.startActivity(new Intent(tile.square, TransferOn.class));
        } else if (viewId == ViewIds.infoDeskButton) {
            tile.square.startActivity(new Intent(tile.square, InfoDesk.class));
        } else if (viewId == ViewIds.settingsButton) {
            tile.square.startActivity(new Intent(tile.square, Settings.class));
        } else if (viewId == ViewIds.receiptListButton) {
            tile.square.startActivity(new Intent(tile.square, ReceiptList.class));
        }
    }
}
