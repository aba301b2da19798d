/*
 * Opens the Settings activity from the Square when the settings image is clicked.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;
import android.view.View;

import com.ixnolin.resources.ViewIds;
import com.ixnolin.mb.account.viewers.Settings;

final class SettingsTileClickListener implements View.OnClickListener {
    final SettingsTile tile;

    SettingsTileClickListener(SettingsTile tile) {
        this.tile = tile;
    }

    @Override
    public final void onClick(View v) {
        // The id check makes the listener do nothing if it is attached to any other view.
        int viewId = v.getId();
        if (viewId == ViewIds.settingsImage) {
            tile.square.startActivity(new Intent(tile.square, Settings.class));
        }
    }

}
