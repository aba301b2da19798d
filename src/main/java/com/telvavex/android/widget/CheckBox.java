/*
 * Subclasses the platform CheckBox under the same simple name without adding behaviour; one
 * constructor serves code, the other layout inflation.
 */
package com.telvavex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A check box; code listens with setOnCheckedChangeListener and sets its caption with setText.
 */
public class CheckBox extends android.widget.CheckBox {

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
