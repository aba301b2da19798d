/*
 * Validator that bounds the value's length on each side, with each bound set or left open on its
 * own.
 */
package com.telvavex.ui.validation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Fails while the value is shorter than the minimum or longer than the maximum length; -1 means
 * no limit.
 */
public class ValueLengthValidator extends Validator {

    private int minLength = -1;
    private int maxLength = -1;

    public ValueLengthValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinLength(int length) {
        minLength = length;
    }

    public void setMaxLength(int length) {
        maxLength = length;
    }

    @Override
    protected boolean isValid(String value) {
        // Bounds are inclusive. With min 3 and max 5, "ab" fails, "abc" and "abcde" pass, and
        // "abcdef" fails. With both at -1, every value passes.
        return (minLength == -1 || value.length() >= minLength) && (maxLength == -1 || value.length() <= maxLength);
    }
}
