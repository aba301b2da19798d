/*
 * A Pager listener that copies the shown page's getPosition into the screen's titleId and then
 * redraws the header title from it.
 */
package com.ixnolin.mb.ui;

import android.view.View;

/**
 * Shows the title of the page the pager shows: the panel's position names it.
 */
final class PageTitleListener implements View.OnClickListener {

    final PanoActivity activity;

    PageTitleListener(PanoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The shown page must be an InflatedRelativeLayout, or this cast fails.
        activity.titleId = ((InflatedRelativeLayout) ((Pager) view).getCurrentView()).getPosition();
        activity.getTitleBar().updateTitle();
    }
}
