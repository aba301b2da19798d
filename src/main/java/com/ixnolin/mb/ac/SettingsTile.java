/*
 * Builds the Square's settings tile from its layout and wires its settings image to a
 * SettingsTileClickListener, which opens the Settings screen.
 */
package com.ixnolin.mb.ac;

import android.content.Context;
import android.widget.ImageView;

import com.ixnolin.resources.DimenIds2;
import com.ixnolin.resources.LayoutIds;
import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.ui.InflatedRelativeLayout;

final class SettingsTile extends InflatedRelativeLayout {
    final Square square;
    /**
     * Created before the constructor sets square; this works because the listener reads
     * tile.square only when clicked.
     */
    private OnClickListener listener = new SettingsTileClickListener(this);
    private ImageView imageView;

    public SettingsTile(Square square, Context context) {
        super(context, LayoutIds.settingsTile);
        this.square = square;
        position = DimenIds2.settingsTile;

        imageView = (ImageView) this.findViewById(ViewIds.settingsImage);
        imageView.setOnClickListener(listener);
    }
}
