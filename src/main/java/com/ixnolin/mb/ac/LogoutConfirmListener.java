/*
 * Runs when the exit confirmation is accepted and shuts the app down with App.exit, after calling
 * App.getInstance.
 */
package com.ixnolin.mb.ac;

import android.view.View;

import com.ixnolin.resources.App;

final class LogoutConfirmListener implements View.OnClickListener {
    final LogoutClickListener parent;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        parent = logoutClickListener;
    }

    @Override
    public final void onClick(View view) {
        App.getInstance();
        App.exit();
    }
}
