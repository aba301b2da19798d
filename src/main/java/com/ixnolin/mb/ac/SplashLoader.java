/*
 * Sleeps for the resource splash delay, then opens SignIn and finishes the splash if App is
 * initialised, or else shows the splash notice on the UI thread.
 */
package com.ixnolin.mb.ac;

import android.content.Intent;

import com.ixnolin.resources.App;
import com.ixnolin.resources.DimenIds;

final class SplashLoader implements Runnable {
    final Splash splash;

    SplashLoader(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        // Any throwable, including an interrupted sleep, is swallowed, leaving the splash as it
        // is.
        try {
            Thread.sleep(splash.getBaseContext().getResources().getInteger(DimenIds.splashDelay));
            if (App.getInstance().isInitialized()) {
                Intent intent = new Intent(splash.getApplicationContext(), SignIn.class);
                splash.startActivity(intent);
                splash.finish();
            } else {
                splash.runOnUiThread(new ShowViewRunnable(this));
            }

        } catch (Throwable e) {
        }
    }
}
