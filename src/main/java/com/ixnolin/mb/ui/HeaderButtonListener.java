/*
 * A click listener that finishes the FormActivity it was made for; initHeader puts one on the
 * header's action button.
 */
package com.ixnolin.mb.ui;

import android.view.View;

/**
 * The header's action button: closes the screen.
 */
final class HeaderButtonListener implements View.OnClickListener {

    final FormActivity activity;

    HeaderButtonListener(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
