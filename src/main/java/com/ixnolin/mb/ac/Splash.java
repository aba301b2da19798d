/*
 * Launcher activity that shows the splash layout and hands itself to a SplashLoader run on a new
 * background thread, leaving the UI thread free.
 */
package com.ixnolin.mb.ac;

import android.app.Activity;
import android.os.Bundle;

import com.ixnolin.resources.LayoutIds;

/**
 * The launcher: shows the splash while SplashLoader waits, then SignIn follows.
 */
public final class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.splash);
        new Thread(new SplashLoader(this)).start();
    }
}
