/*
 * Subclasses the platform TextView under the same simple name without adding behaviour; both
 * constructors pass their arguments straight to the parent.
 */
package com.telvavex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text shown on a screen; code sets it with setText.
 */
public class TextView extends android.widget.TextView {

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
