/*
 * Extends TextEdit with a watcher on its inner field that rewrites the text after every change,
 * putting grouping commas into the whole part. The readers strip the commas again, so getRawValue
 * and getAmount see plain digits while the user sees grouped ones.
 */
package com.telvavex.android.widget.specific;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.telvavex.android.widget.TextEdit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * An amount field that groups the digits of its whole part in threes as they are typed or set:
 * "1500000.5" shows as "1,500,000.5".
 */
public class DigitGroupingTextEdit extends TextEdit {

    /**
     * English symbols keep the separator a comma whatever the device locale, and the comma
     * stripping in the watcher and in getRawValue depends on that.
     */
    private static final DecimalFormat GROUPING = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public DigitGroupingTextEdit(Context context) {
        this(context, null);
    }

    public DigitGroupingTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                String raw = text.toString().replace(",", "");
                int dot = raw.indexOf('.');
                String whole = dot < 0 ? raw : raw.substring(0, dot);
                // Text whose whole part is not all ASCII digits is left as typed; this covers an
                // empty field, a leading dot and a minus sign.
                if (!whole.matches("\\d+")) {
                    return;
                }
                // BigInteger keeps long digit strings exact, and everything from the dot on is
                // appended unchanged; raw "1500000.5" gives whole "1500000", formatted as
                // "1,500,000", plus ".5". Leading zeros are dropped, so "007" becomes "7".
                String grouped = GROUPING.format(new BigInteger(whole)) + raw.substring(whole.length());
                // Replacing calls this again, which then finds nothing to change.
                if (!grouped.equals(text.toString())) {
                    text.replace(0, text.length(), grouped);
                }
            }
        });
    }

    /**
     * The value without its grouping commas.
     */
    public String getRawValue() {
        return getValue().replace(",", "");
    }

    /**
     * The amount typed, or null when the field is empty.
     */
    public BigDecimal getAmount() {
        String raw = getRawValue();
        // new BigDecimal throws NumberFormatException for text the watcher left ungrouped that is
        // not a number, such as "." or "-".
        return raw.length() == 0 ? null : new BigDecimal(raw);
    }
}
