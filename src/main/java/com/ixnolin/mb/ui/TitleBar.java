/*
 * A TextView that reads the title's resource id from the FormActivity it was inflated in, so it
 * must live on such a screen.
 */
package com.ixnolin.mb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title in a form's header.
 */
public final class TitleBar extends TextView {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text set here stays until updateTitle runs with a non-zero titleId, which replaces it.
     */
    public void setTitle(String title) {
        setText(title);
    }

    /**
     * Shows the text of the screen's titleId; with none chosen the title stays as it is.
     */
    public void updateTitle() {
        int titleId = ((FormActivity) getContext()).titleId;
        if (titleId != 0)
            setText(getResources().getText(titleId));
    }
}
