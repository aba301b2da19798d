/*
 * Wraps the platform AutoCompleteTextView under the same simple name, adding getValue so callers
 * read its text as a String the way they read the other input widgets here.
 */
package com.telvavex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text field offering suggestions from its adapter (setAdapter); showDropDown opens them.
 */
public class AutoCompleteTextView extends android.widget.AutoCompleteTextView {

    public AutoCompleteTextView(Context context) {
        super(context);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The typed or picked text.
     */
    public String getValue() {
        return getText().toString();
    }
}
