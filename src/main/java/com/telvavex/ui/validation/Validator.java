/*
 * Base for field checks that show or hide themselves. Subclasses supply isValid, and validate
 * reads the field, applies the check and sets visibility. validateAll walks a layout, so one call
 * checks a whole form.
 */
package com.telvavex.ui.validation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavex.android.widget.TextEdit;

/**
 * A check on one input field, placed in a layout next to the field. While the check fails it
 * shows its message; otherwise it is hidden. A disabled validator passes. The field is set with
 * setTarget, or named in the layout with android:labelFor.
 */
public abstract class Validator extends TextView {

    private View target;

    public Validator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts hidden, so no message shows until the first validate call.
        setVisibility(GONE);
    }

    public void setTarget(TextEdit target) {
        this.target = target;
    }

    public void setMessage(int stringId) {
        setText(stringId);
    }

    /**
     * Whether the field's value passes this check.
     */
    protected abstract boolean isValid(String value);

    public boolean validate() {
        // A disabled validator never calls isValid and always hides its message.
        boolean valid = !isEnabled() || isValid(getValue());
        setVisibility(valid ? GONE : VISIBLE);
        return valid;
    }

    private String getValue() {
        // A target set by setTarget takes priority. Otherwise the view named by labelFor is looked
        // up from the root of the tree.
        View field = target != null ? target : getRootView().findViewById(getLabelFor());
        return field instanceof TextEdit ? ((TextEdit) field).getValue() : ((TextView) field).getText().toString();
    }

    /**
     * Runs every validator in the view and below it, so that each shows its state; true when all
     * pass.
     */
    public static boolean validateAll(View view) {
        if (view instanceof Validator)
            return ((Validator) view).validate();
        boolean valid = true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                valid = validateAll(group.getChildAt(i)) && valid;
        }
        return valid;
    }
}
