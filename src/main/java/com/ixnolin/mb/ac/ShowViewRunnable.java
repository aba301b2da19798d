/*
 * Reveals the splash notice view; SplashLoader posts it with runOnUiThread because views may only
 * be changed on the UI thread.
 */
package com.ixnolin.mb.ac;

import android.view.View;

import com.ixnolin.resources.ViewIds;

final class ShowViewRunnable implements Runnable {
    final SplashLoader loader;

    ShowViewRunnable(SplashLoader splashLoader) {
        loader = splashLoader;
    }

    @Override
    public final void run() {
        loader.splash.findViewById(ViewIds.splashNotice).setVisibility(View.VISIBLE);
    }
}
