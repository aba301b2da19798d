/*
 * Closes the Waiting screen by calling its finish method when the close control is clicked.
 */
package com.ixnolin.mb.ac;

import android.view.View;

final class WaitingCloseListener implements View.OnClickListener {
    final Waiting waiting;

    WaitingCloseListener(Waiting waiting) {
        this.waiting = waiting;
    }

    @Override
    public final void onClick(View view) {
        waiting.finish();
    }
}
