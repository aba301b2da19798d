/*
 * Builds the Square's transfer tile from its layout and sends clicks on its transfer, info desk,
 * receipt list and settings buttons to one shared TransferTileClickListener.
 */
package com.ixnolin.mb.ac;

import android.content.Context;
import android.view.View;

import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

final class TransferTile extends InflatedRelativeLayout {
    final Square square;
    /**
     * Initialised before the constructor sets square; the listener reads tile.square only at click
     * time.
     */
    private View.OnClickListener listener = new TransferTileClickListener(this);

    public TransferTile(Square square, Context context) {
        super(context, LayoutIds.transferTile);
        this.square = square;
        position = DimenIds2.transferTile;

        findViewById(ViewIds.transferButton).setOnClickListener(listener);
        findViewById(ViewIds.infoDeskButton).setOnClickListener(listener);
        findViewById(ViewIds.receiptListButton).setOnClickListener(listener);
        findViewById(ViewIds.settingsButton).setOnClickListener(listener);
    }
}
