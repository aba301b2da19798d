/*
 * Validator that tests the field's value against a regular expression read from a string resource.
 */
package com.telvavex.ui.validation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Fails while the whole value does not match the pattern.
 */
public class RegExValidator extends Validator {

    private String pattern = ".*";

    public RegExValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPattern(int stringId) {
        pattern = getResources().getString(stringId);
    }

    @Override
    protected boolean isValid(String value) {
        // String.matches needs the whole value to match. Until setPattern is called, ".*" accepts
        // any line of text.
        return value.matches(pattern);
    }
}
