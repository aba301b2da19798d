/*
 * A ProgressBar whose show and hide switch it between visible and gone.
 */
package com.ixnolin.mb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress sign in a form's header.
 */
public final class Loader extends ProgressBar {

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden sign takes no room in the header.
        setVisibility(GONE);
    }
}
