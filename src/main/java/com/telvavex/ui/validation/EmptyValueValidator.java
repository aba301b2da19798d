/*
 * Validator that passes any value of at least one character.
 */
package com.telvavex.ui.validation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Fails while the field is empty.
 */
public class EmptyValueValidator extends Validator {

    public EmptyValueValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isValid(String value) {
        // Only the length counts, so a value of a single space passes.
        return value.length() != 0;
    }
}
