/*
 * Subclasses this package's Button without adding behaviour, giving layouts and code a separate
 * type to name.
 */
package com.telvavex.ui.gadget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavex.android.widget.Button;

/**
 * A button leading on to a further list; code sets its caption with setText.
 */
public class ArrowButton extends Button {

    public ArrowButton(Context context) {
        super(context);
    }

    public ArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
