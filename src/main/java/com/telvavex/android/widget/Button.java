/*
 * Subclasses the platform Button under the same simple name, adding nothing; both constructors
 * only pass their arguments up.
 */
package com.telvavex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A push button; code sets its caption with setText.
 */
public class Button extends android.widget.Button {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
