/*
 * Builds the Square's bottom tile from its layout and sends clicks on its payment command, bill
 * payment, bill reportage and top-up buttons to one shared BottomTileClickListener.
 */
package com.ixnolin.mb.ac;

import android.content.Context;

import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

final class BottomTile extends InflatedRelativeLayout {
    final Square square;
    /**
     * Created before the constructor body sets square; this works because the listener reads
     * tile.square only at click time.
     */
    private OnClickListener listener = new BottomTileClickListener(this);

    public BottomTile(Square square, Context context) {
        super(context, LayoutIds.bottomTile);
        this.square = square;
        position = DimenIds2.bottomTile;

        findViewById(ViewIds.paymentCommandButton).setOnClickListener(listener);
        findViewById(ViewIds.billPaymentButton).setOnClickListener(listener);
        findViewById(ViewIds.billReportageButton).setOnClickListener(listener);
        findViewById(ViewIds.topupButton).setOnClickListener(listener);
    }
}
