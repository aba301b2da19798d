/*
 * Rewrites a view's current text in place when AppSettings.isLocalDigits() is on, and leaves it
 * untouched otherwise.
 */
package com.telvavex.ui.style;

import android.content.Context;
import android.widget.TextView;

import com.ixnolin.resources.AppSettings;

/**
 * Styles shown text after the user's settings: with the local-digits setting on, its digits are
 * written as Persian digits.
 */
public final class TextStyler {

    public static void apply(Context context, TextView view) {
        if (!AppSettings.isLocalDigits())
            return;
        char[] text = view.getText().toString().toCharArray();
        for (int i = 0; i < text.length; i++)
            if (text[i] >= '0' && text[i] <= '9')
                text[i] = (char) ('\u06F0' + text[i] - '0');
        // The view gets a plain String, so any spans on its old text are dropped.
        view.setText(new String(text));
    }
}
