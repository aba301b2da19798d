/*
 * Gives every screen one way to ask for its layout direction. The direction is read from the
 * application context's resource configuration, not from the activity's own, so all screens answer
 * alike.
 */
package com.telvavex.ui;

import android.app.Activity;
import android.view.View;

/**
 * Base of every screen of the app.
 */
public class BaseActivity extends Activity {

    /**
     * Right to left while the app's resources are in a right-to-left language (Persian);
     * App.applyLanguage puts the saved language there.
     */
    public LayoutDirection getDirection() {
        return getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? LayoutDirection.RightToLeft : LayoutDirection.LeftToRight;
    }
}
